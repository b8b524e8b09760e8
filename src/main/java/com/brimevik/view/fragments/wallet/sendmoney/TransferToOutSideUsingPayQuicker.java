/*
 * Collects beneficiary and bank details for a money transfer outside the US through a chosen
 * supplier, loads the lookup data the form needs, and posts the transfer. onCreateView binds the
 * views, attaches picker dialogs, then starts several server requests, each tagged with a token.
 * Their answers arrive as CustomEvent objects on the main thread in onEventMainThread, which fills
 * shared static lists in Info and BeneficiaryAdapter. The pickers read those lists, and their item
 * listeners store the chosen ids in fields, while the beneficiary answer decides which extra bank
 * fields the recycler shows. The send button copies those extra fields into two parallel lists,
 * runs validations, and builds the POST body from them plus the fixed inputs. Events reach the
 * fragment only between onStart, which registers it with EventBus, and onStop.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.BankAccountList;
import com.brimevik.model.Beneficiary_List;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.sendmoney.BankAccountAdapter;
import com.brimevik.view.adapters.sendmoney.BeneficiaryAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapter;
import com.brimevik.view.adapters.sendmoney.OwnershipAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment also serves as its own click listener, but only for the two beneficiary country
 * fields; every other view gets an anonymous listener.
 */
public class TransferToOutSideUsingPayQuicker extends Fragment implements View.OnClickListener {

    MyTextView txtCurrency;
    MyTextView pageTitle;
    MyEditText et_transfer_currency;
    MyEditText et_account;
    MyEditText et_BankName;
    MyEditText et_description;
    MyEditText et_beneficiaryName;
    MyEditText et_swiftCode;
    MyEditText et_bankAccNo;
    MyEditText et_bankCode;
    MyEditText et_bankAddress;
    MyEditText et_bankCity;
    MyEditText et_bankregion;
    MyEditText et_bankPostalCode;
    MyTextView tv_account_type;
    MyTextView tv_account_owner;
    MyEditText et_taxID;
    MyEditText et_pin;
    MyEditText et_beneficiaryAddress1;
    MyEditText et_beneficiaryAddress2;
    MyEditText et_beneficiary_city;
    MyEditText et_beneficiary_state;
    MyEditText et_beneficiary_zipcode;
    MyEditText et_beneficiary_CountryOfBirth;
    MyEditText et_beneficiary_Nationality;
    MyEditText et_beneficiary_Phone;
    RecyclerView rv_beneficiaryInfo;
    MyButton buttonSendMoney;
    MyTextView tv_counrty;

    MyTextView txtAvailableBalance;
    MyTextView availableBalance;
    MyTextView pendingBalance;


    RecyclerView beneficiaryInfo;
    CountryAdapter.RecyclerViewClick listener;
    OwnershipAdapter.RecyclerViewClick ownershipListener;
    BankAccountAdapter.RecyclerViewClick bankAccountListener;
    BeneficiaryAdapter adapter;
    RecyclerView rv_layout;
    /**
     * Id of the chosen account type, taken from the "id" key of an Info.BankAccountList entry;
     * null until the user picks one, and sent as is in the transfer body.
     */
    String accountTypeID;
    /**
     * Id of the chosen account owner type, taken from the "id" key of an Info.OwnershipList entry;
     * null until a pick.
     */
    String accountOwnerTypeID;
    /**
     * Id string of the last country picked in any of the three country pickers, whichever one was
     * open.
     */
    String countryID;
    /**
     * Parallel lists: index i of fieldSName is a server field name and the same index of
     * fieldSValue is its entered value. The send button appends to both, and
     * setFundTransferUsingPayQuicker pairs them by index.
     */
    ArrayList<String> fieldSValue = new ArrayList<String>();
    ArrayList<String> fieldSName = new ArrayList<String>();
    String beneficary;
    String countryType;
    private SharedPreferences sf;
    /**
     * Rows for the beneficiary recycler, one map per required field holding only its "name";
     * replaced on each successful beneficiary answer and left as before on a failed one.
     */
    private List<Map<String, Object>> list;
    JSONObject nameAns = new JSONObject();
    String fieldValue,fieldName,bankName,bankCode,transferInCurrency ;
    /**
     * Supplier id copied from the selected Info.supplierList entry; stays 0 when no supplier is
     * selected, and is sent with both the required-information request and the transfer.
     */
    int mcnSupplierId;
    TextView tv_select;
    /**
     * Holds whichever picker dialog was opened last, so each item listener can dismiss it after a
     * pick.
     */
    AlertDialog myDialog;
    String beneficiaryNationality,beneficiaryCountryofBirth;
    /**
     * countryTypeValue routes a country pick: null for the header country, "countryBirth" or
     * "nationality" for the beneficiary fields.
     */
    String countryTypeValue,beneficiaryName;
    private Activity activity;
    /**
     * Numeric id of the header country, set from Info on create and from the header picker; sent
     * to the server in both POST bodies.
     */
    int counrtId;
    String bankTransitCodes;
    Double amount;
    String resultvalue,mdn;
    /**
     * Amount of the selected supplier entry, sent as a float in both POST requests.
     */
    Double amountValue;
    /**
     * Parsed from the "totalCost" argument; null when the argument is missing or not a number.
     */
    Double totalCost;


    public TransferToOutSideUsingPayQuicker() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_transfer_to_pay_quicker, container, false);
        activity = getActivity();
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), rootView, 9);

        try {
            // The arguments carry totalCost as a string; a missing bundle or a non-numeric value
            // throws, the stack trace is printed, and totalCost stays null, so the amount field
            // then shows the text "null".
            totalCost = Double.valueOf(getArguments().getString("totalCost"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The static list is reset so that the send button, which reads it, sees no fields from an
        // earlier screen until the beneficiary answer fills it again.
        BeneficiaryAdapter.beneficiary_lists = new ArrayList<>();

        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_OUTSIDE_US_FORM_PAY_QUICKER));
        et_transfer_currency = (MyEditText) rootView.findViewById(R.id.et_transfer_currency);
        et_BankName = (MyEditText) rootView.findViewById(R.id.et_BankName);
        et_description = (MyEditText) rootView.findViewById(R.id.et_description);
        et_account = (MyEditText) rootView.findViewById(R.id.et_account);
        et_account.setText(String.valueOf(totalCost));
        et_beneficiaryName = (MyEditText) rootView.findViewById(R.id.et_beneficiaryName);
        et_swiftCode = (MyEditText) rootView.findViewById(R.id.et_swiftCode);
        et_bankAccNo = (MyEditText) rootView.findViewById(R.id.et_bankAccNo);
        et_bankCode = (MyEditText) rootView.findViewById(R.id.et_bankCode);
        et_bankAddress = (MyEditText) rootView.findViewById(R.id.et_bankAddress);
        et_bankCity = (MyEditText) rootView.findViewById(R.id.et_bankCity);
        et_bankregion = (MyEditText) rootView.findViewById(R.id.et_bankregion);
        et_bankPostalCode = (MyEditText) rootView.findViewById(R.id.et_bankPostalCode);
        et_taxID = (MyEditText) rootView.findViewById(R.id.et_taxID);
        et_pin = (MyEditText) rootView.findViewById(R.id.et_pin);
        et_beneficiaryAddress1 = (MyEditText) rootView.findViewById(R.id.et_beneficiaryAddress1);
        et_beneficiaryAddress2 = (MyEditText) rootView.findViewById(R.id.et_beneficiaryAddress2);
        et_beneficiary_city = (MyEditText) rootView.findViewById(R.id.et_beneficiary_city);
        et_beneficiary_state = (MyEditText) rootView.findViewById(R.id.et_beneficiary_state);
        et_beneficiary_zipcode = (MyEditText) rootView.findViewById(R.id.et_beneficiary_zipcode);
        et_beneficiary_CountryOfBirth = (MyEditText) rootView.findViewById(R.id.et_beneficiary_CountryOfBirth);
        // The two beneficiary country fields use the fragment's own onClick, which tells the
        // shared country listener which field to fill.
        et_beneficiary_CountryOfBirth.setOnClickListener(this);
        et_beneficiary_Nationality = (MyEditText) rootView.findViewById(R.id.et_beneficiary_Nationality);
        et_beneficiary_Nationality.setOnClickListener(this);
        et_beneficiary_Phone = (MyEditText) rootView.findViewById(R.id.et_beneficiary_Phone);
        buttonSendMoney = (MyButton) rootView.findViewById(R.id.buttonSendMoney);
        ChannelColor.dynamicBackgroundResource(buttonSendMoney, activity);
        txtAvailableBalance = (MyTextView) rootView.findViewById(R.id.txtAvailableBalance);
        rv_beneficiaryInfo = (RecyclerView) rootView.findViewById(R.id.rv_beneficiaryInfo);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        rv_beneficiaryInfo.setLayoutManager(llm);
        // Precondition: Info.supplierList must hold an entry at Info.selectedSupplierPos here,
        // since this read has no guard, unlike the one in updateUIAsPerLastScreen.
        amountValue = Info.supplierList.get(Info.selectedSupplierPos).getAmount().doubleValue();

        buttonSendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press appends every dynamic field's name and value to the parallel lists;
                // afterwards fieldName and fieldValue hold only the last entry.
                for (Beneficiary_List beneficiaryList : BeneficiaryAdapter.beneficiary_lists) {
                    fieldName = beneficiaryList.getName();
                    fieldValue = beneficiaryList.getValue();
                    fieldSValue.add(fieldValue);
                    fieldSName.add(fieldName);
                }
                // Only the fixed beneficiary fields are checked; when one is empty a toast names
                // it and no request is sent.
                if (validations()) {
                    setFundTransferUsingPayQuicker(fieldName, fieldValue);
                }
            }
        });

        tv_account_type = (MyTextView) rootView.findViewById(R.id.tv_account_type);
        tv_account_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup view and builder are made on every tap. The adapter gets
                // bankAccountListener, which onBackAccountClick assigns before onCreateView
                // returns, so it is set by the time a user can tap.
                View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Account Type");
                rv_layout = (RecyclerView) layout.findViewById(R.id.rv_layout);
                BankAccountAdapter adapter = new BankAccountAdapter(activity, Info.BankAccountList, bankAccountListener);
                // Span count 1, orientation 1 (RecyclerView.VERTICAL) and no reversal give a plain
                // one-column vertical list.
                final GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(getActivity(), 1, 1, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);
                // A view inflated with a null root and attachToRoot false has no parent, so this
                // is only a guard before setView.
                if (layout.getParent() != null)
                    ((ViewGroup) layout.getParent()).removeView(layout);
                builder.setView(layout);
                // The dialog is kept in myDialog so the item listener can close it.
                myDialog = builder.create();
                myDialog.show();
            }
        });
        tv_account_owner = (MyTextView) rootView.findViewById(R.id.tv_account_owner);
        tv_account_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same popup pattern as the account type picker, fed by Info.OwnershipList and
                // ownershipListener.
                View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Account Owner Type");
                rv_layout = (RecyclerView) layout.findViewById(R.id.rv_layout);
                OwnershipAdapter adapter = new OwnershipAdapter(activity, Info.OwnershipList, ownershipListener);
                final GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(getActivity(), 1, 1, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);
                if (layout.getParent() != null)
                    ((ViewGroup) layout.getParent()).removeView(layout);
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();
            }
        });

        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);

        txtCurrency = (MyTextView) rootView.findViewById(R.id.txtCurrency);
        // Opens the currency list that LinksAsync loads into Info.linkList.
        txtCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCurrencyDropDownDialog();
            }
        });

        tv_counrty = (MyTextView) rootView.findViewById(R.id.tv_counrty);
        tv_counrty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the route marks this as the header picker. A pick then updates
                // tv_counrty and counrtId and reloads the required bank fields, instead of filling
                // a beneficiary field.
                countryTypeValue = null;

                View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = (TextView) layout.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = (RecyclerView) layout.findViewById(R.id.rv_layout);
                // Info.countryList is filled by the LIST_OF_COUNTRY answer; a tap before it
                // arrives shows whatever the list holds at that moment.
                CountryAdapter adapter = new CountryAdapter(activity, Info.countryList, listener);
                final GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(getActivity(), 1, 1, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(adapter);
                if (layout.getParent() != null)
                    ((ViewGroup) layout.getParent()).removeView(layout);
                builder.setView(layout);
                myDialog = builder.create();
                myDialog.show();

            }
        });


        // updateUIAsPerLastScreen must run before the requests below, since it sets counrtId and
        // mcnSupplierId, which setBeneficiaryBankRequiredInformation puts into its body.
        updateUIAsPerLastScreen();
        setValues();
        // Only the balance request is skipped when offline; the other requests below are sent
        // either way.
        if(!Connection.CheckInternet(activity))
        {
            Connection.showAlert(getActivity());
        }
        else
        {
            initFundTransferOutsideUS();
        }
        // Each of these calls shows the loading indicator and fires an asynchronous request; the
        // answers come back through onEventMainThread in any order.
        setBeneficiaryBankRequiredInformation();
        getCountryList();
        getBankAccountTypeList();
        getOwnershipTypesList();
        LinksAsync();
        // The pick listeners are built last; they only need to exist before a user can open a
        // picker, which cannot happen until this method returns.
        onCountryClick();
        onBackAccountClick();
        onOwnerShipClick();
        return rootView;
    }

    /**
     * Requests the available currencies with the GET_AVAILABLE_CURRENCIES token; the answer fills
     * Info.linkList for the currency dialog.
     */
    public void LinksAsync() {

        Utils.showLoading(activity);
        String url = UrlBuilder.getAvailableCurrencies();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCIES");
    }

    /**
     * GET request tagged INIT_FUND_TRANSFER; its answer supplies the available balance shown in
     * txtAvailableBalance.
     */
    public void initFundTransferOutsideUS() {

        Utils.showLoading(getActivity());
        String url = UrlBuilder.initFundTransferOutsideUS();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "INIT_FUND_TRANSFER");
    }

    /**
     * Empty balances are written back into Info as "  0.00", so later readers of Info see that
     * text instead of an empty string; both labels then show the values.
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
     * Builds the listener that the account type adapter calls with the tapped position; the map
     * keys "name" and "id" match those written by the LIST_OF_BANK_ACCOUNT handler.
     */
    private void onBackAccountClick() {
        bankAccountListener = new BankAccountAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap map = (HashMap) Info.BankAccountList.get(position);
                tv_account_type.setText(map.get("name").toString());
                accountTypeID = map.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Builds the listener for the owner type adapter; the keys match those written by the
     * LIST_OF_OWNERSHIP handler.
     */
    private void onOwnerShipClick() {
        ownershipListener = new OwnershipAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap map = (HashMap) Info.OwnershipList.get(position);
                tv_account_owner.setText(map.get("name").toString());
                accountOwnerTypeID = map.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * One listener instance serves the header picker and both beneficiary pickers.
     */
    private void onCountryClick() {
        listener = new CountryAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                // The position indexes Info.countryList, the same list the CountryAdapter was
                // built from. countryID is always updated. countryTypeValue, set by onClick
                // before the picker opens, decides whether the header country label and id or
                // which beneficiary field and id get the pick.
                HashMap map = (HashMap) Info.countryList.get(position);
                countryID = map.get("id").toString();
                if (countryTypeValue == null) {
                    tv_counrty.setText(map.get("countryName").toString());
                    // Integer.parseInt throws NumberFormatException on a non-numeric id, so the id
                    // stored for each country must be an integer for the header pick to succeed.
                    counrtId = Integer.parseInt(countryID);
                    // A new header country can change which bank fields are required, so the field
                    // list is fetched again and redrawn when the answer arrives.
                    setBeneficiaryBankRequiredInformation();
                }
                if("countryBirth".equalsIgnoreCase(countryTypeValue))
                {
                    et_beneficiary_CountryOfBirth.setText(map.get("countryName").toString());
                    beneficiaryCountryofBirth= map.get("id").toString();
                }
                if("nationality".equalsIgnoreCase(countryTypeValue))
                {
                    et_beneficiary_Nationality.setText(map.get("countryName").toString());
                    beneficiaryNationality= map.get("id").toString();
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * Asks the server which bank fields the beneficiary needs for this supplier, country and
     * amount; the LIST_OF_BENEFICIARY answer builds the recycler. amountValue goes through its
     * string form to a Float, e.g. 250.75 becomes "250.75" and then 250.75f.
     */
    public void setBeneficiaryBankRequiredInformation() {

        Utils.showLoading(getActivity());
        JSONObject json = JsonBuilder.BeneficiaryBankRequiredInformation(mcnSupplierId, counrtId, Float.valueOf(String.valueOf(amountValue)), Info.selectedSupplierTypeId);
        String url = UrlBuilder.setBeneficiaryBankRequiredInformation();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, json, "LIST_OF_BENEFICIARY");
    }

    /**
     * Builds the transfer body from the fixed inputs plus the dynamic bank fields held in
     * fieldSName and fieldSValue. Every dynamic field defaults to an empty string, so a field the
     * server did not ask for is still sent, as "".
     */
    public void setFundTransferUsingPayQuicker(String format, String fieldValues) {
        Utils.showLoading(getActivity());
        String bankName = "";
        String bankCode = "";

        String swiftCode = "";
        String bankAccountNumber = "";
        String bankAddress = "";
        String bankCity = "";
        String bankRegion = "";
        String bankPostalCode = "";

        String bankAchAba = "";
        String bankBranchCode = "";
        String bankBsbCode = "";
        String bankClabe = "";
        String bankCurp = "";
        String bankNuban = "";
        String bankRfc = "";
        String bankSortCode = "";

        String bankTransitCode = "";
        String beneficiaryAccountNumber = "";
        String beneficiaryTaxId = "";
        String accountNumber = "";

        // Names match without regard to case; if a name appears more than once in the lists, the
        // later value wins because each match overwrites the local.
        for (int i = 0; i < fieldSName.size(); i++) {
            beneficary = fieldSName.get(i);
            if (beneficary.equalsIgnoreCase("bankTransitCode")) {
                bankTransitCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("beneficiaryAccountNumber")) {
                beneficiaryAccountNumber = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("accountNumber")) {
                accountNumber = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("beneficiaryName")) {
                String beneficiaryName = fieldSValue.get(i);
            }

            if (beneficary.equalsIgnoreCase("bankName")) {
                bankName = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankCode")) {
                bankCode = fieldSValue.get(i);
            }

            if (beneficary.equalsIgnoreCase("swiftCode")) {
                swiftCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankAccountNumber")) {
                bankAccountNumber = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankAddress")) {
                bankAddress = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankCity")) {
                bankCity = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankRegion")) {
                bankRegion = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankPostalCode")) {
                bankPostalCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankAchAba")) {
                bankAchAba = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankBranchCode")) {
                bankBranchCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankBsbCode")) {
                bankBsbCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankClabe")) {
                bankClabe = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankCurp")) {
                bankCurp = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankNuban")) {
                bankNuban = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankRfc")) {
                bankRfc = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("bankSortCode")) {
                bankSortCode = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("beneficiaryTaxId")) {
                beneficiaryTaxId = fieldSValue.get(i);
            }
            if (beneficary.equalsIgnoreCase("beneficiaryPhoneNumber")) {
                String beneficiaryPhoneNumber = fieldSValue.get(i);
            }
        }
        // Nationality and country of birth are sent as the ids stored by the country picker, not
        // the text in their fields; account type and owner likewise send the picked ids, null if
        // nothing was picked.
        JSONObject json = JsonBuilder.FundTransferUsingPayQuicker(et_pin.getText().toString(), accountTypeID, accountOwnerTypeID, et_BankName.getText().toString(),
                et_description.getText().toString(), et_beneficiaryName.getText().toString(), et_beneficiaryAddress1.getText().toString(), et_beneficiaryAddress2.getText().toString(),
                et_beneficiary_city.getText().toString(), et_beneficiary_state.getText().toString(), et_beneficiary_zipcode.getText().toString(), et_beneficiary_Phone.getText().toString(),
                beneficiaryNationality, beneficiaryCountryofBirth,
                bankName, bankCode, swiftCode, bankAccountNumber, bankAddress, bankCity, bankRegion, bankPostalCode, bankAchAba, bankBranchCode,
                bankBsbCode, bankClabe, bankCurp, bankNuban, bankRfc, bankSortCode, bankTransitCode, beneficiaryAccountNumber, beneficiaryTaxId,
                accountNumber, mcnSupplierId,counrtId, Float.valueOf(String.valueOf(amountValue)), Info.selectedSupplierTypeId);
        // The FUND_TRANSFER_OUT_SIDE_PAYQUICKER token routes the answer to the success dialog or
        // the error toast in onEventMainThread.
        String url = UrlBuilder.setFundTransferUsingPayQuicker();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, json, "FUND_TRANSFER_OUT_SIDE_PAYQUICKER");
    }


    /**
     * Fills Info.countryList through the LIST_OF_COUNTRY answer.
     */
    public void getCountryList() {

        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_COUNTRY");
    }

    /**
     * Fills Info.BankAccountList through the LIST_OF_BANK_ACCOUNT answer.
     */
    public void getBankAccountTypeList() {

        Utils.showLoading(getActivity());
        String url = UrlBuilder.getBankAccountType();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_BANK_ACCOUNT");
    }

    /**
     * Fills Info.OwnershipList through the LIST_OF_OWNERSHIP answer.
     */
    public void getOwnershipTypesList() {

        Utils.showLoading(getActivity());
        String url = UrlBuilder.getOwnershipTypes();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_OWNERSHIP");
    }

    /**
     * EventBus calls this on the main thread for every posted CustomEvent while the fragment is
     * registered. The token is a request tag followed by " True" or " False"; True branches read
     * the JSON "success" flag, and False branches show the event's error message. Because the
     * tokens differ, one event enters at most one branch, even though some blocks are separate ifs
     * and others are else-ifs.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY" + " True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                // A missing or non-boolean "success" key leaves status false, so the answer is
                // handled as a failure.
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status == true) {

                // The shared Info.countryList, which both country pickers display, is refilled
                // with the new countries.
                ArrayList<CountryData> list_country_data = CountryData.listFromJson(event.getJsonObject());
                // The old list is cleared only when the new one has entries, so an empty or
                // unparsable answer keeps the countries already loaded.
                if (list_country_data != null && list_country_data.size() > 0) {
                    Info.countryList.clear();
                    for (CountryData country : list_country_data) {
                        HashMap<String, Object> hmap = new HashMap<>();
                        hmap.put("countryName", country.getCountryName());
                        hmap.put("id", country.getId());
                        Info.countryList.add(hmap);
                        Utils.dismissLoading(activity);
                    }
                }
            } else {

                // The server's errorMessage replaces Info.response only when present; otherwise
                // the toast shows whatever Info.response already held.
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            // Clearing Info.response keeps this message from being reused by the next failed
            // answer.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE_PAYQUICKER" + " True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status == true) {
                // On success a dialog confirms the transfer, and its button unwinds the back
                // stack.
                new AlertDialog.Builder(activity)
                        .setTitle("Message")
                        .setMessage("Your Funds Transfer has been Processed")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                FragmentManager manager = getFragmentManager();
                                // The entry index works out to stackSize - (stackSize - 1) = 1 for
                                // any stack size. With four entries, entry 1 and everything above
                                // it are popped inclusively, leaving entry 0.
                                int count_size = manager.getBackStackEntryCount() - 1;
                                int stackSize = manager.getBackStackEntryCount();
                                FragmentManager.BackStackEntry backId = manager.getBackStackEntryAt(stackSize - count_size);
                                manager.popBackStack(backId.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                dialog.dismiss();

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();


            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE_PAYQUICKER" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        if (event.getToken().equalsIgnoreCase("LIST_OF_BANK_ACCOUNT" + " True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status == true) {

                // Each account type becomes a map with "id" and "name", the keys
                // onBackAccountClick reads; as with countries, an empty answer keeps the old list.
                ArrayList<BankAccountList> list_countrybank_data = BankAccountList.listFromJson(event.getJsonObject());
                if (list_countrybank_data != null && list_countrybank_data.size() > 0) {
                    Info.BankAccountList.clear();
                    for (BankAccountList bankAccountList : list_countrybank_data) {
                        HashMap<String, Object> hmap = new HashMap<>();
                        hmap.put("id", bankAccountList.getId());
                        hmap.put("name", bankAccountList.getName());
                        Info.BankAccountList.add(hmap);
                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_BANK_ACCOUNT" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        if (event.getToken().equalsIgnoreCase("LIST_OF_OWNERSHIP" + " True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status == true) {

                // Ownership types are parsed with the same id/name model as account types and
                // stored under the same keys that onOwnerShipClick reads.
                ArrayList<BankAccountList> list_ownership_type = BankAccountList.listFromJson(event.getJsonObject());
                if (list_ownership_type != null && list_ownership_type.size() > 0) {
                    Info.OwnershipList.clear();
                    for (BankAccountList ownership : list_ownership_type) {
                        HashMap<String, Object> hmap = new HashMap<>();
                        hmap.put("id", ownership.getId());
                        hmap.put("name", ownership.getName());
                        Info.OwnershipList.add(hmap);
                        Utils.dismissLoading(activity);
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_OWNERSHIP" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);


        }

        // Unlike the other success branches, this one dismisses loading only after the recycler is
        // updated.
        if (event.getToken().equalsIgnoreCase("LIST_OF_BENEFICIARY" + " True")) {
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status == true) {

                // list is replaced only on success. On failure it keeps the rows of an earlier
                // answer; before any success it is null, which clears the recycler below.
                list = new ArrayList<Map<String, Object>>();
                ArrayList<Beneficiary_List> list_beneficiary_list = Beneficiary_List.listFromJson(event.getJsonObject());
                if (list_beneficiary_list != null && list_beneficiary_list.size() > 0) {

                    for (Beneficiary_List beneficiaryLists : list_beneficiary_list) {
                        Map item = new HashMap();
                        item.put("name", beneficiaryLists.getName());
                        list.add(item);
                    }
                    // The send button reads field names and values back from this same static
                    // list.
                    BeneficiaryAdapter.beneficiary_lists = list_beneficiary_list;

                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            // A null or empty row list detaches any adapter, which hides the dynamic bank fields.
            if (list == null || list.size() == 0) {
                rv_beneficiaryInfo.setAdapter(null);
            } else {
                adapter = new BeneficiaryAdapter(activity, list, BeneficiaryAdapter.beneficiary_lists);
                rv_beneficiaryInfo.setAdapter(adapter);
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_BENEFICIARY" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);


        }

        if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES" + " True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status == true) {
                // A fresh list is set on every successful answer, even an empty one, so the
                // currency dialog then opens with no rows instead of showing its toast; on failure
                // the old list stays.
                Info.linkList = new ArrayList<Map<String, Object>>();
                ArrayList<CountryCurrency> list_banner_data = CountryCurrency.listFromJson(event.getJsonObject());
                if (list_banner_data != null && list_banner_data.size() > 0) {

                    for (CountryCurrency countryCurrency : list_banner_data) {
                        HashMap<String, Object> hmap = new HashMap<>();
                        // "value" holds the symbol that a selection in the currency dialog copies
                        // into txtCurrency.
                        hmap.put("value", countryCurrency.getCurrencySymbol());
                        hmap.put("text", countryCurrency.getCurrencySymbolText());

                        Info.linkList.add(hmap);
                    }

                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES" + " False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER" + " True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status == true) {
                // This local string shadows the availableBalance view field; the text goes to
                // txtAvailableBalance, and a missing data.availableBalance leaves it empty.
                String availableBalance = "";
                try {
                     availableBalance = event.getJsonObject().getJSONObject("data").getString("availableBalance");
                } catch (JSONException e) {
                }
                txtAvailableBalance.setText(availableBalance);

            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER" + " False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }


    /**
     * Pairs with the register call in onStart, so answers posted while the fragment is stopped are
     * not delivered to it.
     */
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports the resume to AppData; onPause reports the matching pause.
     */
    public void onResume() {
        super.onResume();
        AppData.activityResumed();

    }

    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * EventBus of this package finds onEventMainThread by its name on the subscriber, so that
     * method must keep its name and its single CustomEvent parameter.
     */
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    /**
     * Copies state that the previous screen left in Info: the chosen country name and id, and the
     * selected supplier's cost, amount, supplier id and transfer currency.
     */
    private void updateUIAsPerLastScreen() {

        if (Info.transfer_outside_country != null && !Info.transfer_outside_country.equalsIgnoreCase("")) {
            // A carried-over country is shown in the light grey text color.
            tv_counrty.setText(Info.transfer_outside_country);
            tv_counrty.setTextColor(getResources()
                    .getColor(R.color.grey_light));


        }
        if (Info.transfer_outside_countryId != null && !Info.transfer_outside_countryId.equalsIgnoreCase("")) {
            // The stored id must parse as an int; counrtId keeps 0 when none is stored.
            counrtId = Integer.parseInt(Info.transfer_outside_countryId);
        }

        // The currency is reset to "USD" every time the view is created, discarding any earlier
        // choice kept in Info.strCurrency.
        Info.strCurrency = "USD";
        txtCurrency.setText(Info.strCurrency);


        if (Info.strCurrency != null && !Info.strCurrency.equalsIgnoreCase("")) {
            txtCurrency.setText(Info.strCurrency);
        }
        Double transactionCost = 0.0;
        // With no list, an empty list or a position of -1, transactionCost stays 0.0 and the
        // supplier fields keep their defaults.
        if (Info.supplierList != null && Info.supplierList.size() > 0 && Info.selectedSupplierPos > -1) {
            transactionCost = Info.supplierList.get(Info.selectedSupplierPos).getTransactionCost();
            Info.totalTransferAmount = Info.supplierList.get(Info.selectedSupplierPos).getTotalCost();
            Info.amountToTransfer = Info.supplierList.get(Info.selectedSupplierPos).getAmount();
            mcnSupplierId = Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId();
            amount = Info.supplierList.get(Info.selectedSupplierPos).getAmount();
            transferInCurrency = Info.supplierList.get(Info.selectedSupplierPos).getTransferInCurrency();
            et_transfer_currency.setText(transferInCurrency);
        }

        // Puts the cost, formatted with two decimals, into the subtitle text by replacing literal
        // substrings. With a transaction cost of 1.5, "$0.50" becomes "$1.50" and "$100.50"
        // becomes "$101.50"; "[%#]" takes the MCASH_NAME preference.
        DecimalFormat f = new DecimalFormat("0.00");
        String outsideUS = activity.getResources().getString(R.string.IDS_OUTSIDE_US_FORM_SUBTITLE1);
        String newText = outsideUS.replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""));
        String newText2 = newText.replace("$0.50", "$" + f.format(transactionCost));
        String newText3 = newText2.replace("$100.50", "$" + f.format(transactionCost + 100));
    }

    /**
     * Builds a title-less dialog with a transparent background that lists Info.linkList. It is
     * shown only when the list exists; otherwise a toast reports that no currency was found.
     */
    private void showCurrencyDropDownDialog() {

        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title_name.setText("Change Currency");

        if (Info.linkList != null) {
            ManageRatePlanAdapter manageRatePlanAdapter = new ManageRatePlanAdapter(activity, (ArrayList) Info.linkList, "Currency");
            credit_card_list.setAdapter(manageRatePlanAdapter);
            manageRatePlanAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, "No Currency Found!", Toast.LENGTH_SHORT).show();
        }

        // Taps can only arrive after this method returns, so attaching the listener after show
        // still catches every pick; the symbol goes into mdn and the label.
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                mdn = Info.linkList.get(position).get("value").toString();
                txtCurrency.setText(mdn);
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * Sets the route before opening the shared picker, so the country listener fills the field
     * that was tapped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_beneficiary_CountryOfBirth:
                countryTypeValue = "countryBirth";
                showCountryList();
                break;
            case R.id.et_beneficiary_Nationality:
                countryTypeValue = "nationality";
                showCountryList();
                break;
        }
    }

    /**
     * Same picker as the header country, but countryTypeValue is left as onClick set it, so the
     * pick goes to a beneficiary field.
     */
    public void showCountryList() {
        View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        tv_select = (TextView) layout.findViewById(R.id.tv_select);
        tv_select.setText("Select Country");
        rv_layout = (RecyclerView) layout.findViewById(R.id.rv_layout);
        CountryAdapter adapter = new CountryAdapter(activity, Info.countryList, listener);
        final GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), 1, 1, false);
        rv_layout.setLayoutManager(gridLayoutManager);
        rv_layout.setAdapter(adapter);
        if (layout.getParent() != null)
            ((ViewGroup) layout.getParent()).removeView(layout);
        builder.setView(layout);
        myDialog = builder.create();
        myDialog.show();
    }

    /**
     * Checks the eight fixed beneficiary inputs in order and stops at the first empty one with a
     * toast naming it. Length is tested without trimming, so a field holding only spaces passes.
     */
    public boolean validations() {
        if (et_beneficiaryAddress1.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter BeneficiaryAddressLine1", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_beneficiaryAddress2.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter BeneficiaryAddressLine2", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_beneficiary_city.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter City", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_beneficiary_state.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter State", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_beneficiary_zipcode.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter ZipCode", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_beneficiary_Phone.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter Phone Number", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_beneficiary_Nationality.getText().toString().length() == 0) {
            Toast.makeText(activity, "Select Nationality", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_beneficiary_CountryOfBirth.getText().toString().length() == 0) {
            Toast.makeText(activity, "Select Country Of Birth", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


}
