/*
 * Runs a multi-step form for sending money abroad. On creation it requests payment methods, the
 * registered sender, country codes and the available balance; initView later requests saved
 * receivers when a country name was passed in. The user then picks a payment method, passes the
 * city and state check, and picks an agent, a currency and an agent location before the sender,
 * receiver and bank sections appear. Each server call passes a string tag, and onEventMainThread
 * handles the reply by matching that tag followed by " True" or " False". Picker popups share one
 * dialog field and per-list row callbacks, and fundTransfer posts the collected values.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AgentLocation;
import com.brimevik.model.AgentsOrSubAgents;
import com.brimevik.model.Beneficiary;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CurrencyList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfoData;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PaymentMethodData;
import com.brimevik.model.ReceiverBeneficiaryData;
import com.brimevik.model.RegisteredSender;
import com.brimevik.model.SigueCurrencyLocationInfo;
import com.brimevik.model.SigueGenderType;
import com.brimevik.model.SigueInfoData;
import com.brimevik.model.Sigue_AccountType;
import com.brimevik.model.Sigue_BankType;
import com.brimevik.model.Sigue_OccupationType;
import com.brimevik.model.Sigue_ReasonType;
import com.brimevik.model.Sigue_RelationType;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.sendmoney.AccountTypeAdapter;
import com.brimevik.view.adapters.sendmoney.AgentLocationAdapter;
import com.brimevik.view.adapters.sendmoney.AgentSubAgentsAdapter;
import com.brimevik.view.adapters.sendmoney.BankTypeAdapter;
import com.brimevik.view.adapters.sendmoney.BeneficiaryReceiverAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.adapters.sendmoney.CurrencyAdapter;
import com.brimevik.view.adapters.sendmoney.GenderTypeAdapter;
import com.brimevik.view.adapters.sendmoney.OccupationTypeAdapter;
import com.brimevik.view.adapters.sendmoney.PaymentMethodAdapter;
import com.brimevik.view.adapters.sendmoney.ReasonAdapter;
import com.brimevik.view.adapters.sendmoney.RelationTypeAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with the default EventBus in onStart and unregisters in onStop, so server replies
 * reach this fragment only while it is started. Replies arrive only through onEventMainThread,
 * which greenrobot EventBus calls on the main thread, so every handler there can write to views
 * directly.
 */
public class TransferToOutSideUsingSigue extends Fragment implements View.OnClickListener {
    View view;
    Activity activity;
    private SharedPreferences sf;
    /**
     * Labels and pickers of the form. Most of the sender and receiver labels open a list popup
     * when tapped, show the chosen row's name, and keep the row's id in a matching String field.
     */
    MyTextView pageTitle, pendingBalance, availableBalance, txtAvailableBalance,txtHeadingDsc,
            tv_receiverReason, tv_receiver_relationship, tv_receiveroccupation, tv_receiverGender, tv_senderreason,
            tv_Senderrelationship, tv_Senderoccupation, tv_Sendergender, tv_receiverCountry, tv_Sendercountry,tv_banks;

    /**
     * tv_agents, tv_currency, tv_agentLocation and tv_paymentmethod get their own anonymous click
     * listeners in initView. The other pickers are routed through the switch in onClick.
     */
    MyTextView tv_agentLocation, tv_agents, tv_currency, tv_paymentmethod, tv_counrty, tv_reciverName, tv_accountType;
    /**
     * Reassigned every time a popup is built, so it always points at the title of the latest popup
     * rather than at any one dialog.
     */
    TextView tv_select;
    MyEditText et_state, et_City, et_securityPin;
    MyButton btn_verify, btn_cancel, buttonFundTransfer;
    /**
     * Like tv_select, this is rebound to the RecyclerView of the newest popup each time one is
     * created.
     */
    RecyclerView rv_layout;
    /**
     * Holds the picker that was shown last. Every row callback closes its popup through this
     * field, so a selection can only dismiss the most recently opened dialog.
     */
    AlertDialog myDialog;
    /**
     * These sections are revealed step by step. lv_agents appears after a non-empty agent list,
     * lv_loc_currency after an agent is picked, and lv_sender_receiver after a currency is picked.
     * lv_account appears when the method named ACCOUNT DEPOSIT is chosen. Choosing any payment
     * method hides the first three again.
     */
    LinearLayout lv_agents, lv_loc_currency, lv_sender_receiver, lv_account;
    AgentSubAgentsAdapter.RecyclerViewClick agentListener;
    /**
     * Ids chosen in pickers, plus string flags that hold "1" while a shared popup was opened by
     * one side and "0" otherwise. For example, senderGenderValue and receiverGenderValue tell
     * genderListener which label and id to fill. s_dob and r_dob do the same for the shared date
     * callback. Ids never picked or loaded stay null, or "0" where initialized so, and are sent
     * that way by fundTransfer.
     */
    String agentId, paymentID, currencyId, countryID, agentLocationId, bankTypeId,
            city, citys, country, state,senderId, receiverCountryID, senderCountryID, senderGenderValue ="0", receiverGenderValue = "0" ,
            senderOccupationValue ="0", receiverOccupationValue = "0",senderRelationValue = "0", receiverRelationValue = "0",
            senderReasonValue = "0", receiverReasonValue = "0",s_dob = "0", r_dob = "0",receiverBeneficiaryID = "0" , accountTypeId = "0" ;
    /**
     * The transfer amount comes from the selected supplier in initView. It stays 0.0 when no
     * supplier is selected, and fundTransfer converts it to a float before sending.
     */
    Double amountValue = 0.0;

    /**
     * Row callbacks are created by the on...Click methods called from onCreateView. They are
     * handed to each adapter at the moment its popup is built, and initView only wires the tap
     * targets later, from onActivityCreated.
     */
    BankTypeAdapter.RecyclerViewClick backTypeListener;
    BeneficiaryReceiverAdapter.RecyclerViewClick beneficiaryReceiverlistener;
    CountryAdapterId.RecyclerViewClick countrylistener, countryReceiverlistener;
    GenderTypeAdapter.RecyclerViewClick genderListener;
    OccupationTypeAdapter.RecyclerViewClick occupationListener;
    RelationTypeAdapter.RecyclerViewClick relationListener;
    ReasonAdapter.RecyclerViewClick reasonListener;
    CurrencyAdapter.RecyclerViewClick currencyListener;
    AgentLocationAdapter.RecyclerViewClick locationListener;
    AccountTypeAdapter.RecyclerViewClick accountListener;


    // Sender tab
    MyEditText et_SenderfirstName,et_sendermiddleName,et_senderlastName,et_sendersecondlastName,et_Senderdob, et_senderaddress_1, et_Senderaddress_2, et_Sendercity, et_Senderstates, et_Senderzipcode, et_Senderphone, et_Sendercell, et_Senderemail  ;

    //Receiver tab

    MyEditText et_receiverPhone,et_receiverAddress2, et_receiverEmail, et_receivercity, et_receiverState, et_receiverZipcode,et_receiverCellPhone,et_receiverReason,et_receiverAddress,et_receiverDob,et_receiverGender, et_receiverFirstName,et_receiverLastName,et_receiverNickName,et_rec_SecLastName, et_receiverbeneficiaryInfo, et_receivermiddleName, et_receiveroccupation;

    // bank Details
     MyEditText  et_accountNumber;

    /**
     * Sender ids for gender, occupation, reason and relationship. They are set from the registered
     * sender or from the sender pickers. The LIST_OF_SIGUE_INFO_DATA handler matches them against
     * its rows to show names, and fundTransfer sends them.
     */
    String s_OccupationId,s_reasonId,s_relationId, sendergenderId ;

    /**
     * Receiver ids for the same four lists. They are filled from a saved receiver's details or
     * from the receiver pickers, and matched by the LIST_OF_SIGUE_INFO_DATA_R handler.
     */
    String r_OccupationId ,r_reasonId,r_relationId,r_genderId ;

    /**
     * Country rows keyed id, countryCode and countryText, built from GET_COUNTRY_CODE. The field
     * gets a new list on every reply instead of being cleared, and it is null until the first
     * reply is handled.
     */
    private List<Map<String, Object>> countryCodeList;
    private List<Map<String, Object>> paymentMethodList;
    /**
     * Numeric form of Info.transfer_outside_countryId, parsed in initView. It keeps its default 0
     * when that shared id is null or empty.
     */
    int counrtId;
    /**
     * Supplier id taken from Info.supplierList at Info.selectedSupplierPos and sent with the
     * transfer. It stays 0 when no supplier was read.
     */
    int mcnSupplierId;
    /**
     * Row callback for the payment-method popup, created in onPaymentMethodClick.
     */
    PaymentMethodAdapter.RecyclerViewClick listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout and starts work here. The widget lookups the reply handlers
        // write to happen later, in initView, which runs from onActivityCreated.
        view = inflater.inflate(R.layout.fragment_transfer_to_pay_sigue, container, false);
        activity = super.getActivity();
        sf = getActivity().getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), view, 9);
        // These requests start before onStart registers the fragment with EventBus. Each passes
        // its own tag, so onEventMainThread can tell the replies apart.
        initFundTransferOutsideUS();
        getPaymentMethods();
        getRegisteredSender();
        getCountryCodeList();
        // The on...Click methods only build listener objects and show nothing. They run here so
        // every callback field is set before initView makes any picker tappable.
        onPaymentMethodClick();
        onAgentSubAgentsClick();
        onCurrencyClick();
        onAgentLocationClick();
        onGenderLocationClick();
        onOccupationNameClick();
        onrelationShipClick();
        onreasonClick();
        onaccountTypeClick();
        onbankTypeClick();
        onSenderCountryClick();
        onReceiverCountryClick();
        onReceiverNameClick();
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called once onCreateView has returned, so getView() normally returns the inflated layout
        // that initView looks views up in.
        initView();
    }

    public void initView() {
        // With no view there is nothing to wire, so every widget field stays null and no listener
        // is attached.
        if (getView() == null) {
            return;
        }
        tv_counrty = getView().findViewById(R.id.tv_counrty);
        tv_receiverCountry = getView().findViewById(R.id.tv_receiverCountry);
        txtHeadingDsc = getView().findViewById(R.id.txtHeadingDsc);

        // Reads the destination country name and id from the arguments. If the fragment has no
        // arguments, getArguments() returns null and the exception is caught, leaving country and
        // countryID null and skipping the receiver list request.
        try {
            country = getArguments().getString("country");
            countryID = getArguments().getString("id");
            tv_counrty.setText(country);
            // Saved receivers are requested only when a country name was passed, because
            // getAllBeneficiary builds its URL from country.
            if (country != null) {
                getAllBeneficiary();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Stays 0.0 when no supplier is read below, in which case the subtitle shows $0.00 and
        // $100.00.
        Double selectedSupplierTransactionCost  = 0.0;

        // Shared id parsed once here; an empty or null value leaves counrtId at 0.
        if (Info.transfer_outside_countryId != null && !Info.transfer_outside_countryId.equalsIgnoreCase("")) {
            counrtId = Integer.parseInt(Info.transfer_outside_countryId);
        }

        // Supplier values are read only when the shared list is non-empty and the selected
        // position is not negative. Otherwise amountValue, mcnSupplierId and the cost keep their
        // defaults.
        if(Info.supplierList != null && Info.supplierList.size() > 0 && Info.selectedSupplierPos > -1) {
            amountValue = Info.supplierList.get(Info.selectedSupplierPos).getAmount().doubleValue();
            mcnSupplierId = Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId();
            selectedSupplierTransactionCost = Info.supplierList.get(Info.selectedSupplierPos).getTransactionCost();
        }

        // The [%#] marker in the subtitle resource is replaced by the stored MCASH_NAME preference
        // value.
        String desc = activity.getResources().getString(R.string.IDS_OUTSIDE_US_FORM_SUBTITLE1).
                replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""));

        // The literal amounts $0.50 and $100.50 in the resource text are swapped for the supplier
        // cost and the cost plus 100, each with two decimals. For example, a cost of 1.25 gives
        // $1.25 and $101.25, and a cost of 0.0 gives $0.00 and $100.00. Text without those
        // literals passes through unchanged.
        DecimalFormat df = new DecimalFormat("0.00");
        desc = desc.replace("$0.50", "$"+df.format(selectedSupplierTransactionCost));
        desc = desc.replace("$100.50", "$"+df.format(selectedSupplierTransactionCost+100.0));
        txtHeadingDsc.setText(desc);

        pendingBalance = view.findViewById(R.id.pending_balance);
        availableBalance = view.findViewById(R.id.available_balance);
        txtAvailableBalance = view.findViewById(R.id.txtAvailableBalance);

        tv_reciverName = view.findViewById(R.id.tv_reciverName);
        tv_accountType = view.findViewById(R.id.tv_accountType);
        tv_banks  = view.findViewById(R.id.tv_banks);
        et_City = view.findViewById(R.id.et_City);
        et_state = getView().findViewById(R.id.et_state);
        et_securityPin = getView().findViewById(R.id.et_securityPin);

        et_SenderfirstName = view.findViewById(R.id.et_SenderfirstName);
        et_sendermiddleName = view.findViewById(R.id.et_sendermiddleName);
        et_senderlastName = view.findViewById(R.id.et_senderlastName);
        et_sendersecondlastName = view.findViewById(R.id.et_sendersecondlastName);
        et_Senderdob = view.findViewById(R.id.et_Senderdob);
        et_senderaddress_1 = view.findViewById(R.id.et_senderaddress_1);
        et_Senderaddress_2 = view.findViewById(R.id.et_Senderaddress_2);
        et_Senderstates = view.findViewById(R.id.et_Senderstates);
        et_Sendercity = view.findViewById(R.id.et_Sendercity);
        et_Senderzipcode = view.findViewById(R.id.et_Senderzipcode);
        et_Senderphone = view.findViewById(R.id.et_Senderphone);
        et_Sendercell = view.findViewById(R.id.et_Sendercell);
        et_Senderemail = view.findViewById(R.id.et_Senderemail);


        et_receiverFirstName = view.findViewById(R.id.et_receiverFirstName);
        et_receivermiddleName = view.findViewById(R.id.et_receivermiddleName);
        et_receiverLastName = view.findViewById(R.id.et_receiverLastName);
        et_rec_SecLastName = view.findViewById(R.id.et_rec_SecLastName);
        et_receiverNickName = view.findViewById(R.id.et_receiverNickName);
        et_receiverDob = view.findViewById(R.id.et_receiverDob);
        et_receiverAddress = view.findViewById(R.id.et_receiverAddress);
        et_receiverAddress2 = view.findViewById(R.id.et_receiverAddress2);
        et_receiverZipcode = view.findViewById(R.id.et_receiverZipcode);
        et_receiverState = view.findViewById(R.id.et_receiverState);
        et_receivercity = view.findViewById(R.id.et_receivercity);
        et_receiverCellPhone = view.findViewById(R.id.et_receiverCellPhone);
        et_receiverPhone = view.findViewById(R.id.et_receiverPhone);
        et_receiverEmail = view.findViewById(R.id.et_receiverEmail);
        et_accountNumber = view.findViewById(R.id.et_accountNumber);


        tv_agents = getView().findViewById(R.id.tv_agents);
        tv_currency = getView().findViewById(R.id.tv_currency);
        tv_agentLocation = getView().findViewById(R.id.tv_agentLocation);
        tv_receiverGender = getView().findViewById(R.id.tv_receiverGender);
        tv_receiveroccupation = getView().findViewById(R.id.tv_receiveroccupation);
        tv_receiver_relationship = getView().findViewById(R.id.tv_receiver_relationship);
        tv_receiverReason = getView().findViewById(R.id.tv_receiverReason);
        tv_Sendercountry = getView().findViewById(R.id.tv_Sendercountry);
        tv_Sendergender = getView().findViewById(R.id.tv_Sendergender);
        tv_Senderoccupation = getView().findViewById(R.id.tv_Senderoccupation);
        tv_Senderrelationship = getView().findViewById(R.id.tv_Senderrelationship);
        tv_senderreason = getView().findViewById(R.id.tv_senderreason);
        buttonFundTransfer = getView().findViewById(R.id.buttonFundTransfer);
        ChannelColor.dynamicBackgroundResource(buttonFundTransfer,activity);
        lv_agents = getView().findViewById(R.id.lv_agents);
        lv_loc_currency = getView().findViewById(R.id.lv_loc_currency);
        lv_sender_receiver = getView().findViewById(R.id.lv_sender_receiver);
        lv_account = getView().findViewById(R.id.lv_account);

        // Every control registered with this fragment as listener is dispatched by the switch in
        // onClick. The four pickers further down get anonymous listeners of their own.
        tv_accountType.setOnClickListener(this);
        tv_banks.setOnClickListener(this);
        tv_reciverName.setOnClickListener(this);
        et_Senderdob.setOnClickListener(this);
        et_receiverDob.setOnClickListener(this);
        tv_senderreason.setOnClickListener(this);
        tv_Senderrelationship.setOnClickListener(this);
        tv_Senderoccupation.setOnClickListener(this);
        tv_receiverGender.setOnClickListener(this);
        tv_Sendergender.setOnClickListener(this);
        tv_receiveroccupation.setOnClickListener(this);
        tv_receiver_relationship.setOnClickListener(this);
        tv_receiverReason.setOnClickListener(this);
        tv_Sendercountry.setOnClickListener(this);
        tv_receiverCountry.setOnClickListener(this);
        buttonFundTransfer.setOnClickListener(this);



        btn_verify = getView().findViewById(R.id.btn_verify);
        btn_cancel = getView().findViewById(R.id.btn_cancel);

        // btn_verify triggers the city and state check. btn_cancel reaches onClick too, but no
        // case in the switch matches it.
        btn_verify.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        // setValues writes into pendingBalance and availableBalance, so it must run after those
        // lookups above.
        setValues();

        tv_paymentmethod = getView().findViewById(R.id.tv_paymentmethod);
        // Each popup inflates a fresh popup_layout_new, shows the shared Info list in a one-column
        // vertical grid, and stores the dialog in myDialog so that the row callback can close it.
        tv_paymentmethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Payment mode");

                rv_layout = layout.findViewById(R.id.rv_layout);

                // The adapter is given Info.paymentMethodList itself, so it shows whatever the
                // last LIST_OF_PAYMENT_METHOD reply stored. Before that reply, or after an empty
                // one, the popup has no rows.
                PaymentMethodAdapter adapter = new PaymentMethodAdapter(getActivity(), Info.paymentMethodList, listener);

                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(adapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }

                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
            }
        });

        // Agent locations are filled by the LIST_OF_CURRENCY reply, which is requested when an
        // agent is picked, so this popup is empty until then.
        tv_agentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Agent Location");

                rv_layout = layout.findViewById(R.id.rv_layout);

                AgentLocationAdapter adapter = new AgentLocationAdapter(getActivity(), Info.agentLocation, locationListener);

                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(adapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }

                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
            }
        });

        // Currencies come from the same LIST_OF_CURRENCY reply as agent locations, so picking an
        // agent must come first.
        tv_currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Currency");

                rv_layout = layout.findViewById(R.id.rv_layout);

                CurrencyAdapter adapter = new CurrencyAdapter(getActivity(), Info.currencyList, currencyListener);

                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(adapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }

                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
            }
        });

        // Lists the agents from the last LIST_OF_AGENT_SUBAGENT reply, which the verify button
        // requests after checking city, state and payment method.
        tv_agents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Agent");

                rv_layout = layout.findViewById(R.id.rv_layout);

                AgentSubAgentsAdapter adapter = new AgentSubAgentsAdapter(getActivity(), Info.agentOrSubAgents, agentListener);

                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(mLayoutManager);
                rv_layout.setAdapter(adapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }

                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();

            }
        });

    }


    /**
     * Empty balance strings in Info are replaced in place with "  0.00", two leading spaces
     * included. Later readers of Info therefore see the padded zero, not an empty value.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }


    /**
     * Single entry point for every server reply. The token is the request tag followed by " True"
     * or " False", compared ignoring case. A False token carries its text in
     * event.getErrorMessage(). A True token carries the JSON body, whose success flag picks
     * between the data path and an error toast. Tokens matching no branch are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_PAYMENT_METHOD True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            // A missing or non-boolean success field leaves isSuccess false, so the reply takes
            // the error path.
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                ArrayList<PaymentMethodData> paymentMethodDataArrayList = PaymentMethodData.listFromJson(event.getJsonObject());
                // The shared list is cleared before it is refilled, so a reply with no methods
                // leaves the popup empty instead of showing older entries.
                Info.paymentMethodList.clear();
                if (paymentMethodDataArrayList != null && paymentMethodDataArrayList.size() > 0) {
                    for (PaymentMethodData m : paymentMethodDataArrayList) {
                        // Each row becomes a map with keys name and id. These are the keys the
                        // payment-method callback reads back after casting the row to a HashMap.
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("name", m.getName());
                        datum.put("id", m.getId());


                        Info.paymentMethodList.add(datum);
                        Utils.dismissLoading(activity);
                    }
                }

            } else {
                // Info.response acts as a shared message slot. It takes errorMessage when the
                // reply has a non-empty one, is shown in the toast, and is reset to null after the
                // branch so a later reply does not repeat it.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_PAYMENT_METHOD False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_AGENT_SUBAGENT True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                ArrayList<AgentsOrSubAgents> agentsOrSubAgentsArrayList = AgentsOrSubAgents.listFromJson(event.getJsonObject());
                // The list is cleared before it is refilled. A success reply with no agents leaves
                // the list empty and shows the server's errorMessage in an alert instead of
                // revealing the agent section.
                Info.agentOrSubAgents.clear();

                if (agentsOrSubAgentsArrayList != null && agentsOrSubAgentsArrayList.size() > 0) {
                    for (AgentsOrSubAgents m : agentsOrSubAgentsArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("name", m.getName());
                        datum.put("id", m.getId());

                        Info.agentOrSubAgents.add(datum);
                        Utils.dismissLoading(activity);

                        // Showing the agents and hiding verify moves the form on one step. Verify
                        // reappears only when a payment method is chosen again.
                        lv_agents.setVisibility(View.VISIBLE);
                        btn_verify.setVisibility(View.GONE);
                    }
                }else{

                    // If the reply has no errorMessage, the JSONException skips the alert, and the
                    // user sees no agents and no message.
                    try {
                        String value = event.getJsonObject().getString("errorMessage");
                        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                        alert.setTitle("Alert");
                        alert.setMessage(""+value);
                        alert.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                        alert.setIcon(android.R.drawable.ic_dialog_alert);
                        alert.show();
                    } catch (JSONException e) {
                    }

                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_AGENT_SUBAGENT False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("LIST_OF_CURRENCY True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // One reply fills two lists. Currencies are keyed currencyName and currencyId, and
                // agent locations agentLocationName and agentLocationId; their callbacks read
                // these keys.
                SigueCurrencyLocationInfo sigueCurrencyLocationInfo = SigueCurrencyLocationInfo.fromJson(event.getJsonObject());

                ArrayList<CurrencyList> currencyArrayList = sigueCurrencyLocationInfo.getCurrency();

                ArrayList<AgentLocation> agentLocationArrayList = sigueCurrencyLocationInfo.getAgentLocation();

                // Both lists are cleared together, so a reply missing one of them empties that
                // popup rather than keeping the previous agent's data.
                Info.currencyList.clear();
                Info.agentLocation.clear();

                if (currencyArrayList != null && currencyArrayList.size() > 0) {
                    for (CurrencyList m : currencyArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("currencyName", m.getCurrencyName());
                        datum.put("currencyId", m.getCurrencyId());

                        Info.currencyList.add(datum);
                        Utils.dismissLoading(activity);
                    }
                }


                if (agentLocationArrayList != null && agentLocationArrayList.size() > 0) {
                    for (AgentLocation m : agentLocationArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("agentLocationName", m.getAgentLocationName());
                        datum.put("agentLocationId", m.getAgentLocationId());

                        Info.agentLocation.add(datum);
                        Utils.dismissLoading(activity);
                    }
                }


            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_CURRENCY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                // Fills the six lookup lists shared by the sender and receiver pickers. While
                // filling, any sender id already known is matched against each row to show the
                // sender's gender, occupation, relationship and reason names. Account type and
                // bank rows are only stored.
                SigueInfoData sigueInfoData = SigueInfoData.fromJson(event.getJsonObject());

                ArrayList<SigueGenderType> sigueGenderTypeArrayList = sigueInfoData.getGender();

                ArrayList<Sigue_OccupationType> occupationTypeArrayList = sigueInfoData.getOccupationType();

                ArrayList<Sigue_RelationType> relationTypeArrayList = sigueInfoData.getRelationship();

                ArrayList<Sigue_ReasonType> reasonTypeArrayList = sigueInfoData.getReason();

                ArrayList<Sigue_AccountType> sigue_accountTypeArrayList = sigueInfoData.getAccountType();

                ArrayList<Sigue_BankType> sigue_bankTypeArrayList = sigueInfoData.getBanks();

                // Clearing all six lists means this reply and the LIST_OF_SIGUE_INFO_DATA_R reply
                // overwrite each other, so whichever is handled last defines what every picker
                // shows.
                Info.genderType.clear();
                Info.ocuupationType.clear();
                Info.relationshipType.clear();
                Info.reasonType.clear();
                Info.accountType.clear();
                Info.bankType.clear();


                if (sigueGenderTypeArrayList != null && sigueGenderTypeArrayList.size() > 0) {
                    for (SigueGenderType m : sigueGenderTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("genderId", m.getGenderId());
                        datum.put("name", m.getName());

                        Info.genderType.add(datum);
                        Utils.dismissLoading(activity);

                        // the sender id is only known when a registered sender was loaded
                        if(sendergenderId != null && sendergenderId.equalsIgnoreCase(m.getGenderId())){
                            tv_Sendergender.setText(m.getName());
                        }
                    }
                }


                if (occupationTypeArrayList != null && occupationTypeArrayList.size() > 0) {
                    for (Sigue_OccupationType m : occupationTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("occupationId", m.getOccupationId());
                        datum.put("occupationName", m.getOccupationName());

                        Info.ocuupationType.add(datum);
                        Utils.dismissLoading(activity);

                        // Ids are compared as text, ignoring case, so an id of "7" matches a row
                        // id "7" but not "07". A null sender id matches nothing and the label
                        // stays as it was.
                        if(s_OccupationId != null && s_OccupationId.equalsIgnoreCase(m.getOccupationId())){
                            tv_Senderoccupation.setText(m.getOccupationName());
                        }
                    }
                }


                if (relationTypeArrayList != null && relationTypeArrayList.size() > 0) {
                    for (Sigue_RelationType m : relationTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("relationshipId", m.getRelationshipId());
                        datum.put("relationshipName", m.getRelationshipName());

                        Info.relationshipType.add(datum);
                        Utils.dismissLoading(activity);

                        if(s_relationId != null && s_relationId.equalsIgnoreCase(m.getRelationshipId())){
                            tv_Senderrelationship.setText(m.getRelationshipName());
                        }
                    }
                }


                if (reasonTypeArrayList != null && reasonTypeArrayList.size() > 0) {
                    for (Sigue_ReasonType m : reasonTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("reasonId", m.getReasonId());
                        datum.put("reasonName", m.getReasonName());

                        Info.reasonType.add(datum);
                        Utils.dismissLoading(activity);

                        if(s_reasonId != null && s_reasonId.equalsIgnoreCase(m.getReasonId())){
                            tv_senderreason.setText(m.getReasonName());
                        }
                    }
                }


                if (sigue_accountTypeArrayList != null && sigue_accountTypeArrayList.size() > 0) {
                    for (Sigue_AccountType m : sigue_accountTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("accountTypeId", m.getAccountTypeId());
                        datum.put("accountTypeName", m.getAccountTypeName());

                        Info.accountType.add(datum);
                        Utils.dismissLoading(activity);
                    }
                }


                if (sigue_bankTypeArrayList != null && sigue_bankTypeArrayList.size() > 0) {
                    for (Sigue_BankType m : sigue_bankTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("bankId", m.getBankId());
                        datum.put("bankName", m.getBankName());

                        Info.bankType.add(datum);
                        Utils.dismissLoading(activity);
                    }
                }


            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                // A fresh list replaces the field. Country popups built earlier keep the list they
                // were given, while popups opened from now on see this one.
                countryCodeList = new ArrayList<>();

                ArrayList<CountryCodeList> countryCodeListArrayList = CountryCodeList.listFromJson(event.getJsonObject());
                if (countryCodeListArrayList != null && countryCodeListArrayList.size() > 0) {

                    for (CountryCodeList m : countryCodeListArrayList) {
                        Map<String, Object> datum = new HashMap<>();

                        String id = m.getId();
                        String countryCode = m.getCountryCode();
                        String countryText = m.getCountryText();

                        datum.put("id", id);
                        datum.put("countryCode", countryCode);
                        datum.put("countryText", countryText);


                        countryCodeList.add(datum);

                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
                // A failed reply still leaves an empty, non-null list, so the country popups open
                // with no rows.
                countryCodeList = new ArrayList<>();
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // The balance is read from data.availableBalance. If either key is missing, the label
            // is set to an empty string.
            if (isSuccess) {
                String availableBalance = "";
                try {
                    availableBalance = event.getJsonObject().getJSONObject("data").getString("availableBalance");
                } catch (JSONException e) {
                }
                txtAvailableBalance.setText(availableBalance);
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);

            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_REGISTERED_SENDER True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                // A registered sender prefills the sender section and locks its non-empty fields.
                // A success reply that yields no sender object changes nothing.
                RegisteredSender registeredSender = RegisteredSender.fromJson(event.getJsonObject());
                if (registeredSender != null) {
                    updateUIPreFiled(registeredSender);
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Info.response = null;
                // When no registered sender comes back, the customer profile is requested as a
                // second source for the sender fields.
                getCustomInfo();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_REGISTERED_SENDER False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                CustomerInfoData customInfoData = CustomerInfoData.fromJson(event.getJsonObject());
                if (customInfoData != null) {
                    // Prefills the sender section from the customer profile; a null parse result
                    // leaves the fields untouched.
                    updateUICustomerPreFiled(customInfoData);
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // An unreadable errorMessage falls back to the failure string resource, which
                    // Utils.showMessage then displays.
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Utils.showMessage(activity, errorMessage);
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }


            if (isSuccess) {
                // Each saved receiver is added to Info.beneficiary with keys receiverId and
                // receiverName, the keys the receiver picker callback reads.
                ArrayList<Beneficiary> beneficiaryArrayList = Beneficiary.listFromJson(event.getJsonObject());
                if (beneficiaryArrayList != null && beneficiaryArrayList.size() > 0) {

                    for (Beneficiary m : beneficiaryArrayList) {
                        Map<String, Object> datum = new HashMap<>();

                        String receiverId = m.getReceiverId();
                        String receiverName = m.getReceiverName();

                        datum.put("receiverId", receiverId);
                        datum.put("receiverName", receiverName);


                        Info.beneficiary.add(datum);
                    }
                }
            } else {
                // Without saved receivers, the receiver picker label is hidden, so the receiver
                // fields have to be filled in by hand.
                tv_reciverName.setVisibility(View.GONE);
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE True")) {
            Utils.showLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }



            // A successful transfer only shows a confirmation alert. The form keeps every value,
            // and no further request is made.
            if (isSuccess) {

                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle("Message");
                alert.setMessage("Your Funds Transfer has been Processed");
                alert.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.show();


            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);

            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_USING_SIGUE False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY_DETAILS True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                // A saved receiver's details prefill the receiver section and lock its non-empty
                // fields through updateUIReceiverFiled.
                ReceiverBeneficiaryData receiverBeneficiary = ReceiverBeneficiaryData.fromJson(event.getJsonObject());
                if (receiverBeneficiary != null) {
                    updateUIReceiverFiled(receiverBeneficiary);
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Info.response = null;
                // As with the registered-sender reply, a failure requests the customer profile,
                // which refills the sender fields rather than the receiver ones.
                getCustomInfo();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_BENEFICIARY_DETAILS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA_R True")) {

            // The request behind this token shows no loading indicator, which is why parsing
            // starts without a dismissLoading call.
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                // Parsed the same way as LIST_OF_SIGUE_INFO_DATA. Names are matched against the
                // receiver ids and against accountTypeId and bankTypeId, so the receiver labels,
                // the account type and the bank are filled in.
                SigueInfoData sigueInfoData = SigueInfoData.fromJson(event.getJsonObject());

                ArrayList<SigueGenderType> sigueGenderTypeArrayList = sigueInfoData.getGender();

                ArrayList<Sigue_OccupationType> occupationTypeArrayList = sigueInfoData.getOccupationType();

                ArrayList<Sigue_RelationType> relationTypeArrayList = sigueInfoData.getRelationship();

                ArrayList<Sigue_ReasonType> reasonTypeArrayList = sigueInfoData.getReason();

                ArrayList<Sigue_AccountType> sigue_accountTypeArrayList = sigueInfoData.getAccountType();

                ArrayList<Sigue_BankType> sigue_bankTypeArrayList = sigueInfoData.getBanks();

                Info.genderType.clear();
                Info.ocuupationType.clear();
                Info.relationshipType.clear();
                Info.reasonType.clear();
                Info.accountType.clear();
                Info.bankType.clear();


                if (sigueGenderTypeArrayList != null && sigueGenderTypeArrayList.size() > 0) {
                    for (SigueGenderType m : sigueGenderTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("genderId", m.getGenderId());
                        datum.put("name", m.getName());

                        Info.genderType.add(datum);
                        Utils.dismissLoading(activity);

                        // This method's only caller is updateUIReceiverFiled, so r_genderId,
                        // r_OccupationId, r_reasonId and r_relationId are assigned before this
                        // response is handled. The comparisons below skip any id that came back
                        // null.
                        if(r_genderId != null && r_genderId.equalsIgnoreCase(m.getGenderId())){
                            tv_receiverGender.setText(m.getName());
                        }
                    }
                }


                if (occupationTypeArrayList != null && occupationTypeArrayList.size() > 0) {
                    for (Sigue_OccupationType m : occupationTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("occupationId", m.getOccupationId());
                        datum.put("occupationName", m.getOccupationName());

                        Info.ocuupationType.add(datum);
                        Utils.dismissLoading(activity);

                        if(r_OccupationId != null && r_OccupationId.equalsIgnoreCase(m.getOccupationId())){
                            tv_receiveroccupation.setText(m.getOccupationName());
                        }
                    }
                }


                if (relationTypeArrayList != null && relationTypeArrayList.size() > 0) {
                    for (Sigue_RelationType m : relationTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("relationshipId", m.getRelationshipId());
                        datum.put("relationshipName", m.getRelationshipName());

                        Info.relationshipType.add(datum);
                        Utils.dismissLoading(activity);

                        if(r_relationId != null && r_relationId.equalsIgnoreCase(m.getRelationshipId())){
                            tv_receiver_relationship.setText(m.getRelationshipName());
                        }
                    }
                }


                if (reasonTypeArrayList != null && reasonTypeArrayList.size() > 0) {
                    for (Sigue_ReasonType m : reasonTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("reasonId", m.getReasonId());
                        datum.put("reasonName", m.getReasonName());

                        Info.reasonType.add(datum);
                        Utils.dismissLoading(activity);

                        if(r_reasonId != null && r_reasonId.equalsIgnoreCase(m.getReasonId())){
                            tv_receiverReason.setText(m.getReasonName());
                        }
                    }
                }


                if (sigue_accountTypeArrayList != null && sigue_accountTypeArrayList.size() > 0) {
                    for (Sigue_AccountType m : sigue_accountTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("accountTypeId", m.getAccountTypeId());
                        datum.put("accountTypeName", m.getAccountTypeName());

                        Info.accountType.add(datum);
                        Utils.dismissLoading(activity);

                        // accountTypeId starts as "0", so before any account type is picked, this
                        // label is filled only if some row's id is "0".
                        if(accountTypeId != null && accountTypeId.equalsIgnoreCase(m.getAccountTypeId())){
                            tv_accountType.setText(m.getAccountTypeName());
                        }
                    }
                }


                if (sigue_bankTypeArrayList != null && sigue_bankTypeArrayList.size() > 0) {
                    for (Sigue_BankType m : sigue_bankTypeArrayList) {
                        Map<String, Object> datum = new HashMap<>();
                        datum.put("bankId", m.getBankId());
                        datum.put("bankName", m.getBankName());

                        Info.bankType.add(datum);
                        Utils.dismissLoading(activity);

                        // bankTypeId stays null until a bank is picked, so the bank label is
                        // filled only after an earlier bank choice.
                        if(bankTypeId != null && bankTypeId.equalsIgnoreCase(m.getBankId())){
                            tv_banks.setText(m.getBankName());
                        }
                    }
                }


            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SIGUE_INFO_DATA_R False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }


    }

    /**
     * Shared date callback for both date-of-birth fields. The flag set to "1" by onClick picks the
     * target field, and that flag is reset after the write. Months arrive zero-based, so year
     * 1990, monthOfYear 0 and day 5 are written as 01/05/1990.
     */
    DatePickerDialog.OnDateSetListener transaction_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Writing into the shared myCalendar makes the next date picker, for either field,
            // open on the last date chosen.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "MM/dd/yyyy";
            // Locale.US fixes the digits and separators of the output regardless of the device
            // language.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            // The sender flag is tested first. onClick always sets one flag to "1" and the other
            // to "0", so only one field is written.
            if (s_dob.equalsIgnoreCase("1")) {
                et_Senderdob.setText(sdf.format(myCalendar.getTime()));
                s_dob = "0";
            }else  if (r_dob.equalsIgnoreCase("1")) {
                et_receiverDob.setText(sdf.format(myCalendar.getTime()));
                r_dob = "0";
            }
        }
    };
    /**
     * Declared after transaction_date but read only inside onDateSet and onClick, which run long
     * after field initialization, so it is already set by then.
     */
    private Calendar myCalendar = Calendar.getInstance();

    /**
     * Copies a saved receiver into the receiver section, keeps its ids for name matching and for
     * fundTransfer, and locks every field that came back non-empty.
     */
    private void updateUIReceiverFiled(ReceiverBeneficiaryData receiverBeneficiaryData)  {

        // Reuses countryID from the arguments and the current paymentID. The reply fills the
        // receiver picker labels from the ids assigned below.
        initSigueInfoData_R(countryID, paymentID);

        et_receiverFirstName.setText(receiverBeneficiaryData.getReceiverFirstName());
        et_receivermiddleName.setText(receiverBeneficiaryData.getReceiverMiddleName());
        et_receiverLastName.setText(receiverBeneficiaryData.getReceiverLastName());
        et_rec_SecLastName.setText(receiverBeneficiaryData.getReceiverSecondLastName());
        et_receiverNickName.setText(receiverBeneficiaryData.getReceiverNickName());
        et_receiverDob.setText(receiverBeneficiaryData.getReceiverDob());
        et_receiverAddress.setText(receiverBeneficiaryData.getReceiverAddress1());
        et_receiverAddress2.setText(receiverBeneficiaryData.getReceiverAddress2());
        tv_receiverCountry.setText(receiverBeneficiaryData.getReceiverCountryName());
        et_receiverState.setText(receiverBeneficiaryData.getReceiverStateName());
        et_receivercity.setText(receiverBeneficiaryData.getReceiverCityName());
        et_receiverZipcode.setText(receiverBeneficiaryData.getReceiverZipcode());


        r_genderId = receiverBeneficiaryData.getReceiverGenderId();

        r_OccupationId = receiverBeneficiaryData.getReceiverOccupationTypeId();

        r_reasonId = receiverBeneficiaryData.getReceivingReasonId();

        r_relationId = receiverBeneficiaryData.getReceiverBeneficiaryRelationshipId();


        // Replaces the id the receiver picker stored with the one from the details reply. This is
        // the value fundTransfer sends.
        receiverBeneficiaryID = receiverBeneficiaryData.getRecieverId();

        et_receiverPhone.setText(receiverBeneficiaryData.getReceiverPhone());
        et_receiverCellPhone.setText(receiverBeneficiaryData.getReceiverCellPhone());

        et_receiverEmail.setText(receiverBeneficiaryData.getReceiverEmail());




        // Picker labels lose both focus and enabled state. Disabling stops the tap that would open
        // the popup, which setFocusable alone would not. TextUtils.isEmpty treats null as empty,
        // so a null id leaves its picker usable.
        if(!TextUtils.isEmpty(r_genderId)){
            tv_receiverGender.setFocusable(false);
            tv_receiverGender.setEnabled(false);
        }

        if(!TextUtils.isEmpty(r_OccupationId)){
            tv_receiveroccupation.setFocusable(false);
            tv_receiveroccupation.setEnabled(false);
        }
        if(!TextUtils.isEmpty(r_reasonId)){
            tv_receiverReason.setFocusable(false);
            tv_receiverReason.setEnabled(false);
        }
        if(!TextUtils.isEmpty(r_relationId)){
            tv_receiver_relationship.setFocusable(false);
            tv_receiver_relationship.setEnabled(false);
        }

        // Text fields are only made non-focusable. They can no longer take keyboard input, but
        // they stay enabled.
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverFirstName())){
            et_receiverFirstName.setFocusable(false);
        }

        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverMiddleName())){
            et_receivermiddleName.setFocusable(false);
        }

        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverLastName())){
            et_receiverLastName.setFocusable(false);
        }

        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverSecondLastName())){
            et_rec_SecLastName.setFocusable(false);
        }

        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverNickName())){
            et_receiverNickName.setFocusable(false);
        }

        // The date field opens a date picker when clicked, so it is disabled as well as made
        // non-focusable.
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverDob())){
            et_receiverDob.setFocusable(false);
            et_receiverDob.setEnabled(false);
        }

        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverAddress1())){
            et_receiverAddress.setFocusable(false);
        }
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverAddress2())){
            et_receiverAddress2.setFocusable(false);
        }

        // The country label opens the country popup when tapped, so it is disabled for the same
        // reason as the other pickers.
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverCountryName())){
            tv_receiverCountry.setFocusable(false);
            tv_receiverCountry.setEnabled(false);
        }

        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverStateName())){
            et_receiverState.setFocusable(false);
        }
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverCityName())){
            et_receivercity.setFocusable(false);
        }
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverZipcode())){
            et_receiverZipcode.setFocusable(false);
        }
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverPhone())){
            et_receiverPhone.setFocusable(false);
        }
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverCellPhone())){
            et_receiverCellPhone.setFocusable(false);
        }
        if(!TextUtils.isEmpty(receiverBeneficiaryData.getReceiverEmail())){
            et_receiverEmail.setFocusable(false);
        }

    }


    /**
     * Prefills the sender section from the customer profile. Only names, address lines, city, date
     * of birth, state and zip are filled; the sender ids are left as they were, so the gender,
     * occupation, reason and relationship pickers stay open.
     */
    private void updateUICustomerPreFiled(CustomerInfoData sendCustomerInfo)  {
        et_SenderfirstName.setText(sendCustomerInfo.getFirstName());
        et_senderlastName.setText(sendCustomerInfo.getLastName());
        et_senderaddress_1.setText(sendCustomerInfo.getAddress());
        et_Senderaddress_2.setText(sendCustomerInfo.getAddress1());
        et_Sendercity.setText(sendCustomerInfo.getCity());
        et_Senderdob.setText(sendCustomerInfo.getDateOfBirth());
        et_Senderstates.setText(sendCustomerInfo.getState());
        et_Senderzipcode.setText(sendCustomerInfo.getZip());


        // Each non-empty value makes its field non-focusable, the same locking rule as for the
        // registered sender.
        if(!TextUtils.isEmpty(sendCustomerInfo.getFirstName())){
            et_SenderfirstName.setFocusable(false);
        }
        if(!TextUtils.isEmpty(sendCustomerInfo.getLastName())){
            et_senderlastName.setFocusable(false);
        }
        if(!TextUtils.isEmpty(sendCustomerInfo.getDateOfBirth())){
            et_Senderdob.setFocusable(false);
        }
        if(!TextUtils.isEmpty(sendCustomerInfo.getAddress())){
            et_senderaddress_1.setFocusable(false);
        }
        if(!TextUtils.isEmpty(sendCustomerInfo.getAddress1())){
            et_Senderaddress_2.setFocusable(false);
        }
        if(!TextUtils.isEmpty(sendCustomerInfo.getState())){
            et_Senderstates.setFocusable(false);
        }
        if(!TextUtils.isEmpty(sendCustomerInfo.getCity())){
            et_Sendercity.setFocusable(false);
        }
        if(!TextUtils.isEmpty(sendCustomerInfo.getZip())){
            et_Senderzipcode.setFocusable(false);
        }

    }

    /**
     * Copies the registered sender into the sender section, stores its ids for name matching and
     * for fundTransfer, and locks each non-empty field.
     */
    private void updateUIPreFiled(RegisteredSender registeredSender) {
        et_SenderfirstName.setText(registeredSender.getSenderFirstName());
        et_sendermiddleName.setText(registeredSender.getSenderMiddleName());
        et_senderlastName.setText(registeredSender.getSenderLastName());
        et_sendersecondlastName.setText(registeredSender.getSenderSecondLastName());
        et_Senderdob.setText(registeredSender.getSenderDob());
        et_senderaddress_1.setText(registeredSender.getSenderAddressLine1());
        et_Senderaddress_2.setText(registeredSender.getSenderAddressLine2());
        tv_Sendercountry.setText(registeredSender.getSenderCountryName());
        et_Senderstates.setText(registeredSender.getSenderStateName());
        et_Sendercity.setText(registeredSender.getSenderCityName());
        et_Senderzipcode.setText(registeredSender.getSenderZipcode());


        // These ids are matched by the LIST_OF_SIGUE_INFO_DATA handler, which runs only after a
        // currency is picked, to show gender, occupation, reason and relationship names.
        sendergenderId = registeredSender.getSenderGenderId();

        s_OccupationId = registeredSender.getSenderOccupationTypeId();

        s_reasonId = registeredSender.getSenderSendingReasonId();

        s_relationId = registeredSender.getSenderBeneficiaryRelationshipId();

        // senderId is assigned only here, so fundTransfer sends it as null when no registered
        // sender was found.
        senderId = registeredSender.getSenderId();

        et_Senderphone.setText(registeredSender.getSenderPhone());
        et_Sendercell.setText(registeredSender.getSenderCellPhone());

        et_Senderemail.setText(registeredSender.getSenderEmail());




        // A stored id disables its picker, as on the receiver side. An empty or null id leaves the
        // picker tappable so the user can choose.
        if(!TextUtils.isEmpty(sendergenderId)){
            tv_Sendergender.setFocusable(false);
            tv_Sendergender.setEnabled(false);
        }

        if(!TextUtils.isEmpty(s_OccupationId)){
            tv_Senderoccupation.setFocusable(false);
            tv_Senderoccupation.setEnabled(false);
        }

        if(!TextUtils.isEmpty(s_reasonId)){
            tv_senderreason.setFocusable(false);
            tv_senderreason.setEnabled(false);
        }

        if(!TextUtils.isEmpty(s_relationId)){
            tv_Senderrelationship.setFocusable(false);
            tv_Senderrelationship.setEnabled(false);
        }

        if(!TextUtils.isEmpty(registeredSender.getSenderFirstName())){
            et_SenderfirstName.setFocusable(false);
        }

        if(!TextUtils.isEmpty(registeredSender.getSenderMiddleName())){
            et_sendermiddleName.setFocusable(false);
        }

        if(!TextUtils.isEmpty(registeredSender.getSenderLastName())){
            et_senderlastName.setFocusable(false);
        }

        if(!TextUtils.isEmpty(registeredSender.getSenderSecondLastName())){
            et_sendersecondlastName.setFocusable(false);
        }

        if(!TextUtils.isEmpty(registeredSender.getSenderDob())){
            et_Senderdob.setFocusable(false);
            et_Senderdob.setEnabled(false);
        }

        if(!TextUtils.isEmpty(registeredSender.getSenderAddressLine1())){
            et_senderaddress_1.setFocusable(false);
        }
        if(!TextUtils.isEmpty(registeredSender.getSenderAddressLine2())){
            et_Senderaddress_2.setFocusable(false);
        }

        if(!TextUtils.isEmpty(registeredSender.getSenderCountryName())){
            tv_Sendercountry.setFocusable(false);
            tv_Sendercountry.setEnabled(false);
        }

        if(!TextUtils.isEmpty(registeredSender.getSenderStateName())){
            et_Senderstates.setFocusable(false);
        }
        if(!TextUtils.isEmpty(registeredSender.getSenderCityName())){
            et_Sendercity.setFocusable(false);
        }
        if(!TextUtils.isEmpty(registeredSender.getSenderZipcode())){
            et_Senderzipcode.setFocusable(false);
        }
        if(!TextUtils.isEmpty(registeredSender.getSenderPhone())){
            et_Senderphone.setFocusable(false);
        }
        if(!TextUtils.isEmpty(registeredSender.getSenderCellPhone())){
            et_Sendercell.setFocusable(false);
        }
        if(!TextUtils.isEmpty(registeredSender.getSenderEmail())){
            et_Senderemail.setFocusable(false);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with register in onStart. Replies posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to AppData; onPause below reports the matching pause.
        AppData.activityResumed();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens here rather than in onCreateView, so it pairs with the unregister
        // in onStop across repeated start and stop cycles.
        EventBus.getDefault().register(this);
    }

    /**
     * Choosing a payment method resets the later steps. The agent, location and currency labels
     * are cleared, their sections are hidden, and verify is shown again, so the flow restarts from
     * the city and state check.
     */
    private void onPaymentMethodClick() {
        listener = new PaymentMethodAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                // The cast relies on each row being a HashMap, as built by the
                // LIST_OF_PAYMENT_METHOD handler.
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.paymentMethodList.get(position);

                // The method name is compared ignoring case, so "Account Deposit" also reveals the
                // account section.
                if(dataMap.get("name").toString().equalsIgnoreCase("ACCOUNT DEPOSIT")) {
                    lv_account.setVisibility(View.VISIBLE);
                }

                tv_paymentmethod.setText(dataMap.get("name").toString());
                // paymentID feeds the agent, currency and info requests as well as fundTransfer.
                paymentID = dataMap.get("id").toString();
                lv_agents.setVisibility(View.GONE);
                lv_loc_currency.setVisibility(View.GONE);
                lv_sender_receiver.setVisibility(View.GONE);
                btn_verify.setVisibility(View.VISIBLE);
                tv_agentLocation.setText("");
                tv_agents.setText("");
                tv_currency.setText("");
                myDialog.dismiss();
            }
        };
    }

    /**
     * Picking an agent stores agentId and at once requests currencies and agent locations for the
     * country, the typed city and the payment method.
     */
    private void onAgentSubAgentsClick() {
        agentListener = new AgentSubAgentsAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.agentOrSubAgents.get(position);

                tv_agents.setText(dataMap.get("name").toString());
                agentId = dataMap.get("id").toString();

                // The city is read from et_City again here, so an edit made after verification
                // changes this request. The typed text is passed in the cityId argument.
                currency(countryID, et_City.getText().toString().trim(), paymentID, agentId);
                myDialog.dismiss();
                lv_loc_currency.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Picking a currency stores currencyId, requests the lookup lists for the sender and receiver
     * pickers, and reveals the sender and receiver section.
     */
    private void onCurrencyClick() {
        currencyListener = new CurrencyAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.currencyList.get(position);

                tv_currency.setText(dataMap.get("currencyName").toString());
                currencyId = dataMap.get("currencyId").toString();

                // The request sends only country and payment method. currencyId is kept for
                // fundTransfer.
                initSigueInfoData(countryID, paymentID);
                myDialog.dismiss();
                lv_sender_receiver.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Choosing a location only records it. No request follows, and the id is used only by
     * fundTransfer.
     */
    private void onAgentLocationClick() {
        locationListener = new AgentLocationAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.agentLocation.get(position);

                tv_agentLocation.setText(dataMap.get("agentLocationName").toString());
                agentLocationId = dataMap.get("agentLocationId").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * One listener serves both gender popups, and the flag set by onClick decides which side gets
     * the choice. Tapping tv_receiverGender sets receiverGenderValue to "1" and senderGenderValue
     * to "0". Picking a row then writes its name to tv_receiverGender and its id to r_genderId and
     * resets the flag. If neither flag is "1", the dialog just closes.
     */
    private void onGenderLocationClick() {
        genderListener = new GenderTypeAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.genderType.get(position);

                // The receiver flag is tested first. onClick clears the other flag whenever it
                // sets one, so at most one is "1".
                if(receiverGenderValue.equalsIgnoreCase("1")){
                    tv_receiverGender.setText(dataMap.get("name").toString());
                    r_genderId = dataMap.get("genderId").toString();
                    receiverGenderValue = "0";
                }else if(senderGenderValue.equalsIgnoreCase("1")){
                    tv_Sendergender.setText(dataMap.get("name").toString());
                    sendergenderId = dataMap.get("genderId").toString();
                    senderGenderValue = "0";
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * Shared by both occupation popups and routed by senderOccupationValue and
     * receiverOccupationValue, exactly like the gender listener.
     */
    private void onOccupationNameClick() {
        occupationListener = new OccupationTypeAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.ocuupationType.get(position);

                if(receiverOccupationValue.equalsIgnoreCase("1")){
                    tv_receiveroccupation.setText(dataMap.get("occupationName").toString());
                    r_OccupationId = dataMap.get("occupationId").toString();
                    receiverOccupationValue = "0";
                }else if(senderOccupationValue.equalsIgnoreCase("1")){
                    tv_Senderoccupation.setText(dataMap.get("occupationName").toString());
                    s_OccupationId = dataMap.get("occupationId").toString();
                    senderOccupationValue = "0";
                }

                myDialog.dismiss();
            }
        };
    }

    /**
     * Shared by both relationship popups. The side flag is reset after each pick, so the next pick
     * needs a fresh tap on a label.
     */
    private void onrelationShipClick() {
        relationListener = new RelationTypeAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.relationshipType.get(position);

                if(receiverRelationValue.equalsIgnoreCase("1")){
                    tv_receiver_relationship.setText(dataMap.get("relationshipName").toString());
                    r_relationId = dataMap.get("relationshipId").toString();
                    receiverRelationValue = "0";
                }else if(senderRelationValue.equalsIgnoreCase("1")){
                    tv_Senderrelationship.setText(dataMap.get("relationshipName").toString());
                    s_relationId = dataMap.get("relationshipId").toString();
                    senderRelationValue = "0";
                }

                myDialog.dismiss();
            }
        };
    }

    /**
     * Account type has a single target, so no side flag is needed. The id replaces the initial
     * "0".
     */
    private void onaccountTypeClick() {
        accountListener = new AccountTypeAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.accountType.get(position);
                tv_accountType.setText(dataMap.get("accountTypeName").toString());
                accountTypeId = dataMap.get("accountTypeId").toString();

                myDialog.dismiss();
            }
        };
    }

    /**
     * Stores bankTypeId. The bank name shown in tv_banks is what fundTransfer sends.
     */
    private void onbankTypeClick() {
        backTypeListener = new BankTypeAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.bankType.get(position);
                tv_banks.setText(dataMap.get("bankName").toString());
                bankTypeId = dataMap.get("bankId").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Shared by both reason popups and routed by the senderReasonValue and receiverReasonValue
     * flags.
     */
    private void onreasonClick() {
        reasonListener = new ReasonAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.reasonType.get(position);

                if(receiverReasonValue.equalsIgnoreCase("1")){
                    tv_receiverReason.setText(dataMap.get("reasonName").toString());

                    r_reasonId = dataMap.get("reasonId").toString();
                    receiverReasonValue = "0";
                }else if(senderReasonValue.equalsIgnoreCase("1")){
                    tv_senderreason.setText(dataMap.get("reasonName").toString());

                    s_reasonId = dataMap.get("reasonId").toString();
                    senderReasonValue = "0";
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * position indexes the current countryCodeList field. The country id is stored while the shown
     * label carries countryText.
     */
    private void onSenderCountryClick() {
        countrylistener = new CountryAdapterId.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) countryCodeList.get(position);
                tv_Sendercountry.setText(dataMap.get("countryText").toString());
                senderCountryID = dataMap.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Same lookup as the sender country, writing to the receiver label and receiverCountryID.
     */
    private void onReceiverCountryClick() {
        countryReceiverlistener = new CountryAdapterId.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) countryCodeList.get(position);
                tv_receiverCountry.setText(dataMap.get("countryText").toString());
                receiverCountryID = dataMap.get("id").toString();
                myDialog.dismiss();
            }
        };
    }


    /**
     * Picking a saved receiver stores its id and requests the full details, whose reply prefills
     * and locks the receiver section.
     */
    private void onReceiverNameClick() {
        beneficiaryReceiverlistener = new BeneficiaryReceiverAdapter.RecyclerViewClick() {

            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> dataMap = (HashMap<String, Object>) Info.beneficiary.get(position);

                tv_reciverName.setText(dataMap.get("receiverName").toString());
                receiverBeneficiaryID = dataMap.get("receiverId").toString();

                getAllBeneficiaryDetails(receiverBeneficiaryID);
                myDialog.dismiss();
            }
        };
    }


    /**
     * GET with no body, tagged LIST_OF_PAYMENT_METHOD; the reply fills Info.paymentMethodList.
     */
    public void getPaymentMethods() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getPaymentMethods();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url,
                null, "LIST_OF_PAYMENT_METHOD");
    }


    /**
     * Checks city, state and payment method in that order and stops at the first empty one,
     * showing its message and sending nothing. countryId is not checked. For example, an empty
     * city with a payment method chosen shows only please_enter_city.
     */
    public void AgentsOrSubAgents(String city, String state, String countryId, String paymentMethodType) {
        if (TextUtils.isEmpty(city)) {
            Utils.showMessage(activity, activity.getString(R.string.please_enter_city));
            return;
        }
        if (TextUtils.isEmpty(state)) {
            Utils.showMessage(activity, activity.getString(R.string.please_enter_state));
            return;
        }
        if (TextUtils.isEmpty(paymentMethodType)) {
            Utils.showMessage(activity, activity.getString(R.string.please_select_payment_method));
            return;
        }
        Utils.showLoading(getActivity());
        JSONObject json = JsonBuilder.agentSubAgent(city, state, countryId, paymentMethodType);
        String url = UrlBuilder.agentOrSubAgents();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                json, "LIST_OF_AGENT_SUBAGENT");
    }

    /**
     * Builds a request from city, state, country and payment type, with no field checks, and posts
     * it tagged LIST_OF_AGENT_LOCATION.
     */
    public void AgentLocation(String city, String state, String countryId, String paymentMethodType) {

        Utils.showLoading(getActivity());
        JSONObject json = JsonBuilder.agentLocation(city, state, countryId, paymentMethodType);
        String url = UrlBuilder.agentLocation();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                json, "LIST_OF_AGENT_LOCATION");
    }

    /**
     * Shows the loading indicator. The LIST_OF_SIGUE_INFO_DATA branch dismisses it on both success
     * and failure.
     */
    public void initSigueInfoData(String countryId, String paymentType) {

        Utils.showLoading(getActivity());
        JSONObject json = JsonBuilder.initSigueSenderInfo(countryId, paymentType);
        String url = UrlBuilder.initSigueInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                json, "LIST_OF_SIGUE_INFO_DATA");
    }


    /**
     * Same body and URL as initSigueInfoData but a separate tag, so the reply is matched against
     * receiver ids instead of sender ids. It shows no loading indicator.
     */
    public void initSigueInfoData_R(String countryId, String paymentType) {

        JSONObject json = JsonBuilder.initSigueSenderInfo(countryId, paymentType);
        String url = UrlBuilder.initSigueInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                json, "LIST_OF_SIGUE_INFO_DATA_R");
    }

    /**
     * The tag LIST_OF_CURRENCY leads to a reply that fills both the currency and the agent
     * location lists.
     */
    public void currency(String countryId, String cityId, String paymentMethodType, String agentId) {

        Utils.showLoading(getActivity());
        JSONObject json = JsonBuilder.currency(countryId, cityId, paymentMethodType, agentId);
        String url = UrlBuilder.currency();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                json, "LIST_OF_CURRENCY");
    }

    /**
     * GET with no body. The reply replaces countryCodeList, which both country popups use.
     */
    public void getCountryCodeList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url,
                null, "GET_COUNTRY_CODE");
    }

    /**
     * POST with a null body. A failure reply makes the handler fall back to getCustomInfo.
     */
    public void getRegisteredSender() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getRegisteredSender();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                null, "GET_REGISTERED_SENDER");
    }

    /**
     * Builds the URL from the country name read in initView, not from countryID.
     */
    public void getAllBeneficiary(){
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getAllBeneficiary(country);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                null, "GET_ALL_BENEFICIARY");
    }

    /**
     * Sends the picked receiver id together with the country name. The reply carries the
     * receiver's stored fields.
     */
    public void getAllBeneficiaryDetails(String receiverID){
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getAllBeneficiaryDetails(receiverID, country);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                null, "GET_ALL_BENEFICIARY_DETAILS");
    }

    /**
     * Called only from the failure branches of the registered-sender and receiver-details replies,
     * as a second source for the sender fields.
     */
    public void getCustomInfo() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomInfoData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                null, "GET_CUSTOM_INFO");
    }

    /**
     * The reply writes data.availableBalance into txtAvailableBalance.
     */
    public void initFundTransferOutsideUS() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.initFundTransferOutsideUS();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url,
                null, "INIT_FUND_TRANSFER");
    }

    @Override
    public void onClick(View view) {
        // The popup layout and builder are prepared before the switch so that every picker case
        // can fill and show them.
        View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        switch (view.getId()) {
            case R.id.btn_verify:
                // Sends the typed city and state with countryID from the arguments and the chosen
                // paymentID. An empty city, state or payment method stops the request with a
                // message.
                AgentsOrSubAgents(et_City.getText().toString().trim(), et_state.getText().toString().trim(), countryID, paymentID);
                break;

            case R.id.buttonFundTransfer:
                fundTransfer();
                break;
            case R.id.et_Senderdob:
                // Marks the sender field as the date target before showing the picker; the
                // receiver flag is cleared so that only one field is written.
                s_dob = "1";
                r_dob = "0";
                new DatePickerDialog(activity, transaction_date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.et_receiverDob:
                 r_dob = "1";
                 s_dob = "0";
                new DatePickerDialog(activity, transaction_date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    break;
            // Account types come from the info replies, so this popup is empty until a currency
            // has been picked or a receiver loaded.
            case R.id.tv_accountType:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Account Type");

                rv_layout = layout.findViewById(R.id.rv_layout);

                AccountTypeAdapter accountTypeAdapter = new AccountTypeAdapter(getActivity(), Info.accountType, accountListener);

                GridLayoutManager adaccnd = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adaccnd);
                rv_layout.setAdapter(accountTypeAdapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }

                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
            case R.id.tv_banks:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Bank Type");

                rv_layout = layout.findViewById(R.id.rv_layout);

                BankTypeAdapter bankTypeAdapter = new BankTypeAdapter(getActivity(), Info.bankType, backTypeListener);

                GridLayoutManager adbank = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adbank);
                rv_layout.setAdapter(bankTypeAdapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }

                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
            // Lists Info.beneficiary as filled by GET_ALL_BENEFICIARY. Picking a row requests that
            // receiver's details.
            case R.id.tv_reciverName:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Receiver ID");

                rv_layout = layout.findViewById(R.id.rv_layout);

                BeneficiaryReceiverAdapter receiverNameAdapter = new BeneficiaryReceiverAdapter(getActivity(), Info.beneficiary, beneficiaryReceiverlistener);

                GridLayoutManager adr = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adr);
                rv_layout.setAdapter(receiverNameAdapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }

                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;

            case R.id.tv_Sendergender:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Gender");

                rv_layout = layout.findViewById(R.id.rv_layout);

                GenderTypeAdapter genderTypeList = new GenderTypeAdapter(getActivity(), Info.genderType, genderListener);

                GridLayoutManager adgender = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adgender);
                rv_layout.setAdapter(genderTypeList);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                // The side flags are set before show, so they are already in place when any row
                // can be tapped.
                senderGenderValue = "1";
                receiverGenderValue = "0";
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
            case R.id.tv_receiverGender:

                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Gender");

                rv_layout = layout.findViewById(R.id.rv_layout);

                GenderTypeAdapter genderTypeList_R = new GenderTypeAdapter(getActivity(), Info.genderType, genderListener);

                GridLayoutManager adgender_R = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adgender_R);
                rv_layout.setAdapter(genderTypeList_R);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                // Receiver side of the shared gender list. The flags are reversed from the sender
                // case above.
                receiverGenderValue = "1";
                senderGenderValue = "0";
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
            case R.id.tv_Senderoccupation:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Occupation");

                rv_layout = layout.findViewById(R.id.rv_layout);

                OccupationTypeAdapter occupationTypeAdapter = new OccupationTypeAdapter(getActivity(), Info.ocuupationType, occupationListener);

                GridLayoutManager adoccpaion = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adoccpaion);
                rv_layout.setAdapter(occupationTypeAdapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                senderOccupationValue = "1";
                receiverOccupationValue = "0";
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;

            case R.id.tv_receiveroccupation:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Occupation");

                rv_layout = layout.findViewById(R.id.rv_layout);

                OccupationTypeAdapter occupationTypeAdapter_R = new OccupationTypeAdapter(getActivity(), Info.ocuupationType, occupationListener);

                GridLayoutManager adoccpaion_R = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adoccpaion_R);
                rv_layout.setAdapter(occupationTypeAdapter_R);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                receiverOccupationValue = "1";
                senderOccupationValue = "0";

                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
            case R.id.tv_Senderrelationship:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select RelationType");

                rv_layout = layout.findViewById(R.id.rv_layout);

                RelationTypeAdapter relationTypeAdapter = new RelationTypeAdapter(getActivity(), Info.relationshipType, relationListener);

                GridLayoutManager adrelation = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adrelation);
                rv_layout.setAdapter(relationTypeAdapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                senderRelationValue = "1";
                receiverRelationValue = "0";
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
            case R.id.tv_receiver_relationship:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select RelationType");

                rv_layout = layout.findViewById(R.id.rv_layout);

                RelationTypeAdapter relationTypeAdapter_R = new RelationTypeAdapter(getActivity(), Info.relationshipType, relationListener);

                GridLayoutManager adrelation_R = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adrelation_R);
                rv_layout.setAdapter(relationTypeAdapter_R);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                receiverRelationValue = "1";
                senderRelationValue = "0";
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;

            case R.id.tv_senderreason:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Reason");

                rv_layout = layout.findViewById(R.id.rv_layout);

                ReasonAdapter reasonAdapter = new ReasonAdapter(getActivity(), Info.reasonType, reasonListener);

                GridLayoutManager adreason = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adreason);
                rv_layout.setAdapter(reasonAdapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                senderReasonValue = "1";
                receiverReasonValue = "0";
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;

            case R.id.tv_receiverReason:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Reason");

                rv_layout = layout.findViewById(R.id.rv_layout);

                ReasonAdapter reasonAdapter_R = new ReasonAdapter(getActivity(), Info.reasonType, reasonListener);

                GridLayoutManager adreason_R = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adreason_R);
                rv_layout.setAdapter(reasonAdapter_R);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                receiverReasonValue = "1";
                senderReasonValue = "0";
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
            // Both country popups use the current countryCodeList and differ only in the callback
            // that receives the pick.
            case R.id.tv_Sendercountry:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");

                rv_layout = layout.findViewById(R.id.rv_layout);

                CountryAdapterId countryAdapter = new CountryAdapterId(getActivity(), countryCodeList, countrylistener);

                GridLayoutManager adapterc = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adapterc);
                rv_layout.setAdapter(countryAdapter);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }


                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
            case R.id.tv_receiverCountry:
                tv_select = layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");

                rv_layout = layout.findViewById(R.id.rv_layout);

                CountryAdapterId countryAdapter_R = new CountryAdapterId(getActivity(), countryCodeList, countryReceiverlistener);

                GridLayoutManager adaptercR = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(adaptercR);
                rv_layout.setAdapter(countryAdapter_R);

                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }


                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
                break;
        }
    }


    /**
     * Posts every collected value without checking any of them. Most text fields are trimmed,
     * while the country label, city, state and PIN go as typed. Ids are sent as stored and may be
     * null or "0". Sender and receiver countries and the bank are sent as label text.
     */
    public void fundTransfer() {

        // The amount passes through its string form into a float: 100.5 becomes "100.5" and then
        // 100.5f.
        JSONObject json   = JsonBuilder.FundTransferUsingSigue(tv_counrty.getText().toString(),
                et_City.getText().toString(),
                et_state.getText().toString(),
                paymentID,
                agentId,
                agentLocationId,
                currencyId,
                et_securityPin.getText().toString(),

                   et_SenderfirstName.getText().toString().trim(),
                   et_sendermiddleName.getText().toString().trim(),
                   et_senderlastName.getText().toString().trim(),
                   et_sendersecondlastName.getText().toString().trim(),
                   et_Senderdob.getText().toString().trim(),
                   et_senderaddress_1.getText().toString().trim(),
                   et_Senderaddress_2.getText().toString().trim(),
                   tv_Sendercountry.getText().toString().trim(),
                   et_Senderstates.getText().toString().trim(),
                   et_Sendercity.getText().toString().trim(),
                   et_Senderzipcode.getText().toString().trim(),
                   sendergenderId,
                   s_OccupationId,
                   s_reasonId,
                   s_relationId,
                   et_Senderphone.getText().toString().trim(),
                   et_Sendercell.getText().toString().trim(),
                   et_Senderemail.getText().toString().trim(),
                   senderId,

                et_receiverFirstName.getText().toString().trim(),
                et_receivermiddleName.getText().toString().trim(),
                et_receiverLastName.getText().toString().trim(),
                et_rec_SecLastName.getText().toString().trim(),
                et_receiverNickName.getText().toString().trim(),
                et_receiverDob.getText().toString().trim(),
                et_receiverAddress.getText().toString().trim(),
                et_receiverAddress2.getText().toString().trim(),
                et_receiverZipcode.getText().toString().trim(),
                tv_receiverCountry.getText().toString().trim(),
                et_receiverState.getText().toString().trim(),
                et_receivercity.getText().toString().trim(),
                r_genderId,
                r_OccupationId,
                r_reasonId,
                r_relationId,
                et_receiverCellPhone.getText().toString().trim(),
                et_receiverPhone.getText().toString().trim(),
                et_receiverEmail.getText().toString().trim(),
                receiverBeneficiaryID,

                et_accountNumber.getText().toString().trim(),
                accountTypeId,
                tv_banks.getText().toString().trim(),
                mcnSupplierId, counrtId,
                Float.valueOf(String.valueOf(amountValue)),
                Info.selectedSupplierTypeId);

        // The reply comes back tagged FUND_TRANSFER_USING_SIGUE True or False. A successful one
        // shows a confirmation alert, and a failed one shows a toast or a message.
        String url = UrlBuilder.FundTransferUsingSigue();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json, "FUND_TRANSFER_USING_SIGUE");

    }

}
