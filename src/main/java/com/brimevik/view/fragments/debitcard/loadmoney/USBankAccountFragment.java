/*
 * Shows the US bank account details (name, account type, routing number, account number) of the
 * currently selected debit card and lets the user pick another card. On view creation it sets the
 * title from the "SCREEN_TYPE" argument, fills a description from a string resource, and requests
 * the customer's debit cards under the token "LIST_OF_DEBIT_CARDS". The reply comes back through
 * EventBus to onEventMainThread, which rebuilds the shared Info.debitCard_list, chooses the card
 * matching the saved "DebitCard" preference or else the first, and calls setData to copy it into
 * Info's static fields and preferences before setValues redraws the text. Tapping the wallet
 * layout opens a list dialog; choosing a card runs setData and then requests that card's balance.
 * EventBus registration spans onStart to onStop, so replies posted while the fragment is stopped
 * do not reach it.
 */
package com.brimevik.view.fragments.debitcard.loadmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.debitcard.sendmoney.InformationScreenAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class USBankAccountFragment extends Fragment {

    /**
     * Held in a field so the item-click listener can dismiss it; showMyDialog replaces it with a
     * new Dialog on every call.
     */
    private Dialog dialog;
    ImageView dropdown_icon;
    private View rootView;
    MyTextView pageTitle;
    private Activity activity;

    private MyTextView txtAccountName;
    private MyTextView txtAccountType;
    private MyTextView txtRoutingNumber;
    private MyTextView txtAccountNumber;
    private MyTextView txtUsBankDescription;
    private InformationScreenAdapter adapter;
    private int flag;
    /**
     * Read from the fragment arguments and used only to build the page title.
     */
    String screenType = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();

        // Requires arguments carrying "SCREEN_TYPE"; if the fragment was created without
        // arguments, getArguments() returns null and this line throws.
        screenType = getArguments().getString("SCREEN_TYPE");


        // Register to receive "DebitBalance" broadcasts.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("DebitBalance"));

        rootView = inflater.inflate(R.layout.fragment_us_bank_account,
                container, false);

        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);

        String capTitle = Utils.capSentence(screenType, true);
        pageTitle.setText(capTitle);

        dropdown_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        dropdown_icon.setVisibility(View.GONE);

        ImageView creditcard_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        LinearLayout wallet_and_dropdown_lay = (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);


        txtAccountName = (MyTextView) rootView.findViewById(R.id.txtAccountName);
        txtAccountType = (MyTextView) rootView.findViewById(R.id.txtAccountType);
        txtRoutingNumber = (MyTextView) rootView.findViewById(R.id.txtRoutingNumber);
        txtAccountNumber = (MyTextView) rootView.findViewById(R.id.txtAccountNumber);
        txtUsBankDescription = (MyTextView) rootView.findViewById(R.id.txtUsBankDescription);

        String message1 = activity.getResources().getString(R.string.IDS_US_BANK_ACCOUNT_DESC_1);

        String accName = AppData.ChannelName;


        // String.replace swaps the literal text "[%#]" rather than a regex, e.g. "Pay [%#]" with
        // channel "Acme" becomes "Pay Acme"; a null ChannelName would throw here.
        String name1 = message1.replace("[%#]", accName);

        txtUsBankDescription.setText(name1);

        String selDebitCard = Info.getPreferenceItem(activity, "DebitCard", "");

        // A card saved by an earlier session lets the header be drawn at once; otherwise it is
        // first drawn in setData after the card list arrives.
        if (selDebitCard.length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 5);
        }

        // The offline check only shows an alert; the card request below is still sent.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }

        DebitCards();

        // Shows whatever Info's static fields hold from an earlier selection, which may be empty
        // or stale until the card list reply reaches setData.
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
     * Copies Info's shared fields into the labels; the account type always shows the checking
     * label, whatever the selected card's cardType is.
     */
    private void setValues() {

        txtAccountName.setText(Info.nickName);
        txtAccountType.setText(activity.getResources().getString(R.string.IDS_CHECKING));
        txtRoutingNumber.setText(Info.routingNumber);
        txtAccountNumber.setText(Info.accountNumber);

    }


    private void showMyDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));


        ListView list = (ListView) dialog.findViewById(R.id.credit_card_list);

        // With an empty card list the dialog is never shown, so the click listener set below
        // cannot fire.
        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);

            list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            list.setAdapter(null);
        }


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                // setData must run first because DebitCardBalance builds its URL from the
                // "DebitCardID" preference that setData writes.
                setData(position);

                DebitCardBalance();

                dialog.dismiss();

            }
        });
    }

    /**
     * The reply is matched in onEventMainThread by this token followed by " True" or " False".
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }


    /**
     * Called by EventBus on the main thread for every CustomEvent; only the two debit card list
     * tokens are handled, so others such as "DEBIT_CARD_BALANCE" fall through unhandled.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS" + " True")) {

            Utils.dismissLoading(activity);

            boolean mStatus = false;
            String errorMessage = "";

            try {
                // A missing or non-boolean "success" leaves mStatus false and sends the reply down
                // the failure branch.
                mStatus = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }


            if (mStatus) {
                // The shared list is replaced, not appended to, so it holds only cards from the
                // latest reply; the picker dialog reads this same list.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> list = DebitCards.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (DebitCards card_values : list) {
                        Map<String, Object> map = new HashMap<String, Object>();

                        String id = card_values.getId();
                        String nickName = card_values.getNickName();
                        String cardNumber = card_values.getCardNumber();
                        String ddaAccountNumber = card_values.getDdaAccountNumber();
                        String currentBalance = card_values.getCurrentBalance();
                        String availableBalance = card_values.getAvailableBalance();
                        String isSuspended = card_values.getIsSuspended();

                        String cardType = card_values.getCardType();
                        String routingNumber = card_values.getRoutingNumber();

                        String prn = card_values.getPrn();

                        map.put("cardTypeAlias", card_values.getCardTypeAlias());
                        map.put("name", nickName);
                        map.put("id", id);
                        map.put("cardNo", cardNumber);
                        map.put("ddaAcc", ddaAccountNumber);
                        map.put("currentBal", currentBalance);
                        map.put("availableBal", availableBalance);
                        // Stores the card's isSuspended value; setData later compares it with
                        // "False".
                        map.put("status", isSuspended);
                        map.put("cardType", cardType);
                        map.put("routingNumber", routingNumber);
                        map.put("prn", prn);

                        Info.debitCard_list.add(map);
                    }
                }

            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty or missing errorMessage falls back to the generic failure string; the
                // list is emptied, so no card is selected below.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<Map<String, Object>>();

            }

            Utils.dismissLoading(activity);

            if (Info.debitCard_list.size() > 0) {

                // Select the card saved in preferences, otherwise the first one
                int selectedPosition = 0;
                // Compares each card number with the saved "DebitCard" preference, ignoring case,
                // and stops at the first match. Example: saved "1234" with cards "5678","1234"
                // selects position 1; with no match the position stays 0.
                for (int i = 0; i < Info.debitCard_list.size(); i++) {

                    Map<String, Object> selCard = Info.debitCard_list.get(i);


                    if (Info.getPreferenceItem(activity, "DebitCard", "").equalsIgnoreCase(selCard.get("cardNo").toString())) {
                        selectedPosition = i;

                        break;
                    } else {
                        selectedPosition = 0;
                    }

                }

                setData(selectedPosition);
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS" + " False")) {
            // Transport-level failure: only the event's error message is shown and Info's card
            // data is left untouched.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }


    /**
     * Expects selectedPosition within Info.debitCard_list, and every key read here must be present
     * and non-null, otherwise toString throws. Writes three preferences and several Info statics
     * that other screens read.
     */
    private void setData(int selectedPosition) {

        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(selectedPosition).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(selectedPosition).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(selectedPosition).get("cardTypeAlias").toString());
        Info.nickName = Info.debitCard_list.get(selectedPosition).get("name").toString();
        Info.cardNumber = Info.debitCard_list.get(selectedPosition).get("cardNo").toString();
        Info.accountNumber = Info.debitCard_list.get(selectedPosition).get("ddaAcc").toString();

        Info.txtDebitCardBalance = Info.debitCard_list.get(selectedPosition).get("availableBal").toString();

        Info.cardTypeAlias = Info.debitCard_list.get(selectedPosition).get("cardTypeAlias").toString();

        Info.cardType = Info.debitCard_list.get(selectedPosition).get("cardType").toString();
        Info.routingNumber = Info.debitCard_list.get(selectedPosition).get("routingNumber").toString();

        Info.PRN = Info.debitCard_list.get(selectedPosition).get("prn").toString();

        // A status of "False" in any letter case stores DebitSuspend "1"; any other value stores
        // "0".
        if (Info.debitCard_list.get(selectedPosition).get("status").toString().equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "DebitSuspend", "0");
        }

        setValues();

        Constants.setHeaderWithNoDropDown(activity, rootView, 5);

        // The dropdown hidden in onCreateView becomes visible only once a card has been applied.
        dropdown_icon.setVisibility(View.VISIBLE);

    }

    /**
     * Reads "DebitCardID" with a null default, so it needs setData to have run at least once; its
     * "DEBIT_CARD_BALANCE" reply is not handled in this class.
     */
    public void DebitCardBalance() {
        String url = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
    }

    private int countNoOfMessage(String message) {
        int noOfLines = 0;

        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) == '#') {

                noOfLines += 1;
            }
        }

        return noOfLines;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Uses the activity captured in onCreateView; unregistering before super keeps it
        // symmetric with the registration made during view creation.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only logs the "message" extra, which is null when the sender omitted it; no view or
            // Info field changes here.
            String message = intent.getStringExtra("message");
            LogFile.d("receiver", "Got message: " + message);
        }
    };

}
