/*
 * Shows the details and balance of the user's selected debit card, driven by a chain of network
 * requests whose replies come back through EventBus. When the view is created, the fragment fills
 * its text views from static fields on Info and requests token info for the card type passed in
 * the arguments. Depending on the stored "debitCardSupplierId", that reply leads either to a
 * card-info and PCI request chain or to a request for the card list. A card-list reply rebuilds
 * Info.debitCard_list and selects the card whose number matches the stored preference; choosing
 * another card from the dialog stores it and requests its balance. State is shared through Info's
 * static fields and preferences, and replies are received only between onStart and onStop, while
 * the fragment is registered with EventBus.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCardBalance;
import com.brimevik.model.DebitCards;
import com.brimevik.model.DebitcardTokenInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * This class displays DebitCard Information.
 */
public class DebitCardInfoFragment extends Fragment {
    /**
     * Captured in onCreateView and used for every preference, resource and loading-indicator call,
     * so none of the methods below can run before the view is created.
     */
    private Activity activity;
    /**
     * Read from the "CARDTYPE" argument; stays null if the arguments are missing, and is then
     * passed as-is to the token URL builder.
     */
    String cardType;
    /**
     * Set only by a successful token-info reply; its user and destination tokens build the
     * card-info and PCI URLs, and its account, routing and card type fill the views when PCI data
     * arrives.
     */
    DebitcardTokenInfo debitcardTokenInfo;
    /**
     * A new dialog is built on every tap of the wallet strip; an item click dismisses it.
     */
    private Dialog cardListDialog;
    MyTextView pageTitle;
    private LinearLayout debitcardDetailesLayout;
    private MyTextView txtDebitCardType, txtDebitCardBalance, txtNicName,
            txtCardNumber, txtCardType, txtRoutingNumber, txtAccountNumber,
            txtPRN;
    private int flag;

    private View rootView;

    /**
     * Refreshes all views from Info's static fields whenever a "DebitBalance" local broadcast
     * arrives; the "message" extra is only logged.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            setValues();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();
        // Registered with the view's lifetime and unregistered in onDestroyView, so broadcasts are
        // handled only while the views exist.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("DebitBalance"));

        rootView = inflater.inflate(R.layout.fragment_debit_card_info,
                container, false);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        String headerTitle = activity.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS);
        headerTitle = Utils.capSentence(headerTitle, true);
        pageTitle.setText(headerTitle);

        LinearLayout wallet_and_dropdown_lay = (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);

        debitcardDetailesLayout = (LinearLayout) rootView
                .findViewById(R.id.debitCardDetailsLayout);
        // INVISIBLE keeps the layout's space while the details stay hidden until a card-list or
        // PCI-data reply makes them visible.
        debitcardDetailesLayout.setVisibility(View.INVISIBLE);
        txtDebitCardType = (MyTextView) rootView
                .findViewById(R.id.txtDebitCardType);
        txtDebitCardBalance = (MyTextView) rootView
                .findViewById(R.id.txtDebitCardBalance);
        txtNicName = (MyTextView) rootView.findViewById(R.id.txtNicName);
        txtCardNumber = (MyTextView) rootView.findViewById(R.id.txtCardNumber);
        txtCardType = (MyTextView) rootView.findViewById(R.id.txtCardType);
        txtRoutingNumber = (MyTextView) rootView
                .findViewById(R.id.txtRoutingNumber);
        txtAccountNumber = (MyTextView) rootView
                .findViewById(R.id.txtAccountNumber);
        txtPRN = (MyTextView) rootView.findViewById(R.id.txtPRN);

        // getArguments may return null; the resulting exception is caught and cardType is left
        // null.
        try {
            cardType = this.getArguments().getString("CARDTYPE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When a card number is already stored, the header is set without a drop-down and the
        // strip and account icon are hidden.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {

            Constants.setHeaderWithNoDropDown(activity, rootView, 5);
            LinearLayout strip_layout = (LinearLayout) rootView.findViewById(R.id.strip_layout);
            strip_layout.setVisibility(View.GONE);
            ImageView iv_account = (ImageView) rootView.findViewById(R.id.account_icon);
            iv_account.setVisibility(View.GONE);
        }
        // Without a connection only an alert is shown and no request is made, so the views keep
        // whatever setValues writes from earlier state.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            DebitCardsTokenInfo(cardType);
        }

        // Fills the views from the static Info values left by an earlier selection, before any
        // reply for this view arrives.
        setValues();
        wallet_and_dropdown_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });

        return rootView;
    }

    /**
     * This method displays List
     */

    private void showMyDialog() {
        cardListDialog = new Dialog(activity);
        cardListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardListDialog.setContentView(R.layout.credit_card_listview);
        cardListDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        ListView debitlist = (ListView) cardListDialog
                .findViewById(R.id.credit_card_list);
        // With an empty list the dialog is never shown; the adapter is only cleared.
        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter debitAdapter = new DebitCardAdapter(activity,
                    Info.debitCard_list);
            debitlist.setAdapter(debitAdapter);
            debitAdapter.notifyDataSetChanged();
            cardListDialog.show();
        } else {
            debitlist.setAdapter(null);
        }
        debitlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View view,
                                                                     int position, long id) {

                                                 // setData must run first, because DebitCardBalance
                                                 // builds its URL from the "DebitCardID" preference
                                                 // that setData writes for this position.
                                                 setData(position);

                                                 DebitCardInfoFragment.this.DebitCardBalance();
                                                 cardListDialog.dismiss();
                                             }
                                         }

        );

    }


    /**
     * Issues a GET for the card type's token info; the loading indicator shown here is dismissed
     * by the "DEBIT_CARDS_TOKEN_INFO" branches of onEventMainThread.
     */
    public void DebitCardsTokenInfo(String cardType) {
        Utils.showLoading(activity);
        String url = UrlBuilder.getDebitCardToken(cardType);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null, "DEBIT_CARDS_TOKEN_INFO");
    }

    /**
     * This method requests the list of all debit cards
     */
    public void DebitCards() {
        // Issues a GET for the customer's cards; the reply is handled under the
        // "LIST_OF_DEBIT_CARDS" tokens, which rebuild Info.debitCard_list.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Copies the chosen card's map entries into preferences and Info's static fields, then
     * redraws. Each key read here must hold a non-null value, since toString on a null entry
     * throws.
     */
    private void setData(int position) {
        Info.setPreferenceItem(
                activity,
                "DebitCard",
                Info.debitCard_list.get(position).get("cardNo")
                        .toString());
        Info.setPreferenceItem(
                activity,
                "DebitCardID",
                Info.debitCard_list.get(position).get("id")
                        .toString());
        Info.setPreferenceItem(
                activity,
                "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        {
            // These static fields are what setValues and the broadcast receiver later display.
            Info.nickName = Info.debitCard_list
                    .get(position).get("name").toString();
            Info.cardNumber = Info.debitCard_list
                    .get(position).get("cardNo").toString();

            Info.accountNumber = Info.debitCard_list
                    .get(position).get("ddaAcc").toString();
            Info.cardTypeAlias = Info.debitCard_list.get(position).get("cardTypeAlias").toString();
            Info.cardType = Info.debitCard_list.get(position).get(
                    "cardType").toString();

            Info.routingNumber = Info.debitCard_list
                    .get(position).get("routingNumber").toString();

            Info.PRN = Info.debitCard_list.get(position).get(
                    "prn").toString();


        }

        // The comparison ignores case, so a status of "false" or "False" stores "1" under
        // "DebitSuspend"; any other value, including "true", stores "0".
        if (Info.debitCard_list.get(position).get("status").toString()
                .equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "DebitSuspend", "0");
        }

        setValues();

        // Called after setValues, so the header is refreshed with the selection just stored.
        Constants.setHeaderWithNoDropDown(activity, rootView, 5);

    }

    /**
     * This method sets the values to the specified fields.
     */
    private void setValues() {

        // Info.cardTypeAlias must be non-null; "V" in any case selects the virtual-card label, and
        // every other value selects the physical-card label.
        if (Info.cardTypeAlias.equalsIgnoreCase("V")) {
            txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
        } else {
            txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
        }


        // An empty stored balance leaves the balance view's current text unchanged.
        if (!Info.txtDebitCardBalance.equalsIgnoreCase("")) {
            txtDebitCardBalance.setText(Info.txtDebitCardBalance);
        }
        txtNicName.setText(Info.nickName);
        txtCardNumber.setText(Info.cardNumber);
        txtCardType.setText(Info.cardType);
        txtRoutingNumber.setText(Info.routingNumber);
        txtAccountNumber.setText(Info.accountNumber);
        txtPRN.setText(Info.PRN);

    }

    /**
     * This method requests the Debit Card Balance
     */

    public void DebitCardBalance() {
        // Uses the "DebitCardID" preference written by setData; if it was never set, the default
        // of null is passed to the URL builder.
        Utils.showLoading(activity);
        String url = UrlBuilder.getDebitCardBalance(Info
                .getPreferenceItem(activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
    }


    /**
     * This method counts no of messages present in response from the server.
     *
     * @param msg response from server
     * @return represents no of messages present in response
     */
    private int countNoOfMessage(String msg) {
        int count = 0;
        for (int i = 0; i < msg.length(); i++) {
            if (msg.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the started state, so service replies posted while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters with the activity captured in onCreateView, matching the registration made
        // there.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * Handles the responses of the service calls made by this fragment.
     *
     * @param event response event
     */
    public void onEventMainThread(CustomEvent event) {
        // A card-list reply was received; its own "success" flag still decides whether cards were
        // returned.
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean blnSucess = false;
            try {
                blnSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // a missing flag counts as failure
            }
            if (blnSucess) {
                // The list is replaced rather than appended to, so a repeated reply does not
                // duplicate cards.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> modelList = DebitCards
                        .listFromJson(event.getJsonObject());
                // A null or empty parse result leaves the list empty, so the details layout stays
                // hidden.
                if (modelList != null && modelList.size() > 0) {
                    for (DebitCards debit : modelList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String id = debit.getId();
                        String nickName = debit.getNickName();
                        String cardNo = debit.getCardNumber();
                        String ddaAcc = debit.getDdaAccountNumber();
                        String currentBal = debit.getCurrentBalance();
                        String availableBal = debit.getAvailableBalance();
                        String isSuspended = debit.getIsSuspended();
                        String cardType = debit.getCardType();
                        String routingNumber = debit.getRoutingNumber();
                        String prn = debit.getPrn();
                        String cardTypeAlias = debit.getCardTypeAlias();

                        // These keys are the ones setData reads back by name, so renaming any of
                        // them here breaks selection.
                        map.put("cardTypeAlias", cardTypeAlias);
                        map.put("name", nickName);
                        map.put("id", id);
                        map.put("cardNo", cardNo);
                        map.put("ddaAcc", ddaAcc);
                        map.put("currentBal", currentBal);
                        map.put("availableBal", availableBal);
                        map.put("status", isSuspended);
                        map.put("cardType", cardType);
                        map.put("routingNumber", routingNumber);
                        map.put("prn", prn);
                        Info.debitCard_list.add(map);
                    }
                }
            } else {
                // The server's "errorMessage" is kept in Info.response; when it is missing or
                // empty, the generic failure string is used.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity
                            .getString(R.string.failure);
                }
                // A failed reply also clears the list, so the dialog will show nothing.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Selects the card whose number matches the stored "DebitCard" preference; with no
            // match, position stays 0. For example, if the stored number equals entry 2's cardNo,
            // position becomes 2, and if nothing matches, the first card is shown.
            if (Info.debitCard_list.size() > 0) {
                int position = 0;
                for (int i = 0; i < Info.debitCard_list.size(); i++) {
                    if (Info
                            .getPreferenceItem(activity,
                                    "DebitCard", "")
                            .equalsIgnoreCase(
                                    Info.debitCard_list.get(i).get("cardNo")
                                            .toString())) {
                        position = i;
                        break;
                    }
                }
                setData(position);
                // The details become visible only after setData has filled every view for the
                // chosen card.
                debitcardDetailesLayout.setVisibility(View.VISIBLE);

                return;
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE True")) {
            Utils.dismissLoading(activity);
            // These defaults apply when the reply fails or does not parse: "False" leads to
            // DebitSuspend "1", "False" leads to COMPANION_ENABLED "False", and the empty alias
            // selects the physical-card label and is stored as "".
            String isSuspended = "False";
            String avlaBalance = "";
            String showOrderCard = "False";
            String cardTypeAlias = "";
            boolean blnSucess = false;
            try {
                blnSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // a missing flag counts as failure
            }
            if (blnSucess) {
                DebitCardBalance modelObj = DebitCardBalance
                        .fromJson(event.getJsonObject());
                if (modelObj != null) {
                    avlaBalance = modelObj.getAvailableBalance();
                    // The boolean status becomes "true" or "false"; "true" fails the "False" check
                    // below and stores DebitSuspend "0".
                    isSuspended = String.valueOf(modelObj.isStatus());
                    showOrderCard = modelObj.getShowOrderCard();
                    cardTypeAlias = modelObj.getCardType();
                }
            } else {
                {
                    String errorMessage = "";
                    try {
                        errorMessage = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                    }
                    if (!errorMessage.equalsIgnoreCase("")) {
                        Info.response = errorMessage;
                    }
                }
            }


            // The label here follows the alias in this reply, not Info.cardTypeAlias.
            if (cardTypeAlias.equalsIgnoreCase("V")) {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
            } else {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
            }

            // An empty balance keeps the previously shown text.
            if (!avlaBalance.equalsIgnoreCase("")) {
                txtDebitCardBalance.setText(avlaBalance);

            }
            if (isSuspended.equalsIgnoreCase("False")) {
                Info.setPreferenceItem(activity, "DebitSuspend", "1");
            } else {
                Info.setPreferenceItem(activity, "DebitSuspend", "0");
            }

            // Only "Y", in any case, enables the companion card; every other value, including an
            // empty one, stores "False".
            if (showOrderCard.equalsIgnoreCase("Y")) {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            } else

            {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");

            }
            // The alias preference is overwritten even when the reply gave no alias.
            Info.setPreferenceItem(activity, "cardTypeAlias", cardTypeAlias);

        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO True")) {
            Utils.dismissLoading(activity);
            boolean blnSucess = false;
            try {
                blnSucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // a missing flag counts as failure
            }

            if (blnSucess) {
                debitcardTokenInfo = DebitcardTokenInfo
                        .fromJson(event.getJsonObject());

                // The stored supplier id picks the next request: "3" starts the card-info and PCI
                // chain, and any other value requests the card list.
                String bankId = Info.getPreferenceItem(activity, "debitCardSupplierId", "");

                // If the reply does not parse, no further request is made and the details stay
                // hidden.
                if (debitcardTokenInfo != null) {
                    if (bankId.equalsIgnoreCase("3")) {
                        callCardInfoDataURL(debitcardTokenInfo);
                    } else {
                        DebitCards();
                    }

                }
            } else {
                // When token info fails, the fragment still falls back to requesting the card
                // list.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Info.response = null;
                DebitCards();
            }
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA True")) {
            Utils.dismissLoading(activity);
            try {
                // The access token is stored under "PCI_CARD_TOKEN" only when present and
                // non-empty; a missing key throws and is caught, and the PCI request below is
                // still made.
                if (!TextUtils.isEmpty(event.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(
                            this.getContext(),
                            "PCI_CARD_TOKEN",
                            event.getJsonObject().getString("access_token"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Requests the PCI data URL whether or not a token was stored.
            callPciDataURL();

        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA True")) {
            try {
                // The returned URL is posted through the PCI variant of the service call, and the
                // loading indicator stays up until the "PCI_DATA" reply dismisses it; an empty URL
                // ends the chain here.
                String dataUrl = event.getJsonObject().getString("url");
                if (!TextUtils.isEmpty(dataUrl)) {
                    ModelManager.getInstance().getCommonServiceCallManager()
                            .serviceCallJsonObjectWithHeaderPCI(this.getActivity(),
                                    Request.Method.POST, dataUrl, null, "PCI_DATA");
                } else {
                    Utils.dismissLoading(activity);
                }
            } catch (JSONException e) {
                ((MainActivity) getActivity()).onBackPressed();
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_DATA True")) {

            // optLong yields 0 when "cardNumber" is missing, so "0" is shown; a missing
            // "nameOnCard" gives an empty string.
            txtCardNumber.setText(String.valueOf(event.getJsonObject().optLong("cardNumber")));
            txtNicName.setText(event.getJsonObject().optString("nameOnCard"));
            // These fields come from the token info stored earlier, so this branch relies on that
            // token-info reply having been parsed.
            txtAccountNumber.setText(debitcardTokenInfo.getAccountNumber());
            txtRoutingNumber.setText(debitcardTokenInfo.getRoutingNumber());
            txtCardType.setText(debitcardTokenInfo.getCardType());


            // The details become visible once the card number and name from the PCI reply are in
            // place.
            debitcardDetailesLayout.setVisibility(View.VISIBLE);
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PCI_DATA False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    /**
     * Posts with no body to the card-info URL built from the user token; the reply is handled
     * under the "CARD_INFO_DATA" tokens, which store the access token and continue the chain.
     */
    private void callCardInfoDataURL(DebitcardTokenInfo debitcardTokenInfo) {
        Utils.showLoading(activity);
        try {
            String dataUrl = UrlBuilder.getCardInfoDataURL(debitcardTokenInfo.getUserToken());
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObject(this.getActivity(),
                            Request.Method.POST, dataUrl, null, "CARD_INFO_DATA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the PCI URL from "pci" and the user and destination tokens of the stored token info,
     * so it depends on a successful token-info reply; the reply carries the URL that is posted
     * next.
     */
    private void callPciDataURL() {
        Utils.showLoading(activity);
        try {
            String dataUrl = UrlBuilder.getReqPciDataURL("pci", debitcardTokenInfo.getUserToken(), debitcardTokenInfo.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObject(this.getActivity(),
                            Request.Method.POST, dataUrl, null, "PCI_INFO_DATA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
