/*
 * Shows the bank teller load screen and keeps the wallet's selected debit card up to date.
 * onCreateView broadcasts the header title, registers a logging receiver for "DebitBalance" and
 * opens a card picker when the wallet row is tapped. Picking a card copies its fields into Info
 * statics and preferences through setData, then requests that card's balance. onEventMainThread
 * runs while the fragment is registered on EventBus, between onStart and onStop. It rebuilds
 * Info.debitCard_list from a card-list response and reselects the stored card.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.InformationScreenListItem;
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

public class BankTellerLoadFragment extends Fragment
{
    private Activity activity;
    private View rootView;
    private ArrayList<InformationScreenListItem> informationScreenListItems;
    private InformationScreenAdapter adapter;
    private int flag;
    /**
     * Held as a field so the item-click listener created in showMyDialog can dismiss the same
     * dialog it was shown in.
     */
    private Dialog d;

    /**
     * Registered in onCreateView and removed in onDestroyView; it only logs the "message" extra
     * and changes no state.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = super.getActivity();
        getArguments();

        // Sends the capitalised title, prefixed with "mWallet-", to any local receiver listening
        // for the "Header" action.
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
        // Each onCreateView registers once, and the matching onDestroyView unregisters, so the
        // receiver is never registered twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

        rootView = inflater.inflate(R.layout.fragment_bank_teller_load, container, false);

        ImageView dropdown_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        LinearLayout wallet_and_dropdown_lay = (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);

        // Header mode 0 is used before any card is picked; setData redraws it with mode 1 after a
        // selection.
        Constants.setHeaderContent(activity, rootView,0);

        // The check only shows an alert; the view is still built and returned when there is no
        // connection.
        if (!Connection.CheckInternet(activity))
            Connection.showAlert(activity);

        wallet_and_dropdown_lay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showMyDialog();
            }
        });

        return rootView;
    }
    //Show debit card list dialog
    private void showMyDialog()
    {
        // Every call builds a new title-less Dialog and overwrites d. The dialog is shown only
        // when Info.debitCard_list has entries; with an empty list it is never shown.
        d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        d.setContentView(R.layout.credit_card_listview);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ListView credit_card_list = (ListView) d.findViewById(R.id.credit_card_list);

        // Info.debitCard_list must be non-null here; this method never creates it.
        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter mAdapter = new DebitCardAdapter(activity, Info.debitCard_list);
            credit_card_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            d.show();
        } else {
            credit_card_list.setAdapter(null);
        }

        // Order matters: setData writes the DebitCardID preference, and DebitCardBalance reads it
        // back, so the balance request targets the tapped card.
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id)
            {
                setData(pos);
                DebitCardBalance();
                d.dismiss();

            }
        });
    }
    /**
     * Shows the loading indicator and issues a GET tagged "LIST_OF_DEBIT_CARDS". The indicator is
     * dismissed in onEventMainThread when the matching True or False event arrives.
     */
    public void DebitCards()
    {
        Utils.showLoading(activity);

        String url = UrlBuilder.getCustomerDebitCards();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");

    }
    /**
     * Copies one card map from Info.debitCard_list into preferences and Info statics. position
     * must be a valid index, and every key read must hold a non-null value, or toString throws.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());


        Info.nickName = Info.debitCard_list.get(position).get("name").toString();
        Info.cardNumber = Info.debitCard_list.get(position).get("cardNo").toString();
        Info.accountNumber = Info.debitCard_list.get(position).get("ddaAcc").toString();
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();
        Info.cardTypeAlias = Info.debitCard_list.get(position).get("cardTypeAlias").toString();
        Info.cardType = Info.debitCard_list.get(position).get("cardType").toString();
        Info.routingNumber = Info.debitCard_list.get(position).get("routingNumber").toString();
        Info.PRN = Info.debitCard_list.get(position).get("prn").toString();

        // status holds the card's getIsSuspended value. "False" in any case sets DebitSuspend to
        // "1"; any other value, for example "true", sets it to "0".
        if(Info.debitCard_list.get(position).get("status").toString().equalsIgnoreCase("False"))
            Info.setPreferenceItem(activity,"DebitSuspend","1");
        else
            Info.setPreferenceItem(activity,"DebitSuspend","0");

        Constants.setHeaderContent(activity, rootView,1);
    }

    /**
     * Reads DebitCardID with a null default, so it depends on setData having stored a card first.
     * The request is tagged "DEBIT_CARD_BALANCE".
     */
    public void DebitCardBalance()
    {
        Utils.showLoading(activity);

        String url = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity,"DebitCardID",null));

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
    }

    /**
     * Counts '#' characters one by one: "a#b#" gives 2 and "" gives 0. A null str throws.
     */
    private int countNoOfMessage(String str)
    {
        int count = 0;

        for (int i=0; i<str.length(); i++)
            if (str.charAt(i) == '#')
                count++;
        return count;
    }

    @Override
    public void onStart() {

        super.onStart();
        // The event handler receives events only between onStart and onStop; events posted while
        // stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Uses the activity cached in onCreateView, the same context the receiver was registered
        // with.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * EventBus calls this on the main thread. Tokens are compared case-insensitively, and any
     * other token is ignored.
     */
    public void onEventMainThread(CustomEvent event)
    {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True"))
        {
            Utils.dismissLoading(activity);
            // A missing or non-boolean "success" value leaves this false, which takes the failure
            // branch below.
            boolean success = false;
            try
            {
                success = event.getJsonObject().getBoolean("success");
            }
            catch (JSONException e)
            {}
            if (success) {
                // The list is replaced rather than cleared, so cards from an earlier response are
                // dropped. A null or empty parse leaves the new list empty.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();

                ArrayList<DebitCards> debitList = DebitCards.listFromJson(event.getJsonObject());

                if(debitList != null && debitList.size() >0) {

                    for (DebitCards debitcard : debitList) {
                        //Adding card details
                        Map<String, Object> debit = new HashMap<>();

                        String id = debitcard.getId();
                        String cardName = debitcard.getNickName();
                        String cardNo = debitcard.getCardNumber();
                        String ddaAcc = debitcard.getDdaAccountNumber();
                        String currentBal = debitcard.getCurrentBalance();
                        String availableBal = debitcard.getAvailableBalance();
                        // This suspension value is stored under "status" and later interpreted by
                        // setData.
                        String status = debitcard.getIsSuspended();
                        String cardType = debitcard.getCardType();
                        String routingNumber = debitcard.getRoutingNumber();
                        String PRN = debitcard.getPrn();

                        debit.put("cardTypeAlias", debitcard.getCardTypeAlias());
                        debit.put("name", cardName);
                        debit.put("id", id);
                        debit.put("cardNo", cardNo);
                        debit.put("ddaAcc", ddaAcc);
                        debit.put("currentBal", currentBal);
                        debit.put("availableBal", availableBal);
                        debit.put("status", status);
                        debit.put("cardType", cardType);
                        debit.put("routingNumber", routingNumber);
                        debit.put("prn", PRN);

                        Info.debitCard_list.add(debit);
                    }

                }
            } else {
                // Info.response takes the server's "errorMessage" when it is present and
                // non-empty; otherwise it takes the generic failure string. Neither is displayed
                // here.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {}
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);

                // Resetting the list on failure makes the size check below skip selection.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Reselects the stored card by comparing the DebitCard preference with each cardNo,
            // ignoring case. If no card matches, index 0 is used. For example, a stored "1234"
            // with cards ["9999","1234"] gives index 1.
            if(Info.debitCard_list.size() > 0)
            {
                // Select the stored card, or the first one if it is no longer listed
                int flag = 0;
                for(int i = 0 ; i<Info.debitCard_list.size();i++){
                    if(Info.getPreferenceItem(activity,"DebitCard","").equalsIgnoreCase(Info.debitCard_list.get(i).get("cardNo").toString()))
                    {
                        flag = i;
                        break;
                    }
                }
                setData(flag);
            }
        }
        else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
