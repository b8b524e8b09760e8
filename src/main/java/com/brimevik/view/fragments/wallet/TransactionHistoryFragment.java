/*
 * Shows the wallet's transaction history and balances: fetches the history from a network service
 * and lists it. onCreateView fills the balance labels from static fields on Info, shows any list
 * already cached in Info.list, and, when online, starts a GET request tagged
 * "TRANSACTION_HISTORY". The reply comes back as a CustomEvent through EventBus, which this
 * fragment receives only between onStart and onStop. onEventMainThread rebuilds Info.list as maps
 * of display fields and shows either the list or a placeholder message.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MCashTransaction;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.HistoryAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TransactionHistoryFragment extends Fragment {

    private Activity activity;
    public ListView histry_list;
    private HistoryAdapter adapter;
    private MyTextView placeHolder;
    public MyTextView curr_bal;
    public MyTextView ava_bal;
    public MyTextView page_title;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept for the event handler, which needs it for strings and the loading
        // dialog.
        activity = super.getActivity();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.fragment_transaction_history, container, false);

        Constants.setHeaderContent(activity, view, 9);

        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_TRANSACTION_HISTORY));


        placeHolder = (MyTextView) view.findViewById(R.id.placeHolder);
        placeHolder.setVisibility(View.GONE);

        curr_bal = (MyTextView) view.findViewById(R.id.pending_balance);
        ava_bal = (MyTextView) view.findViewById(R.id.available_balance);

        // An empty shared balance is replaced by a zero amount, and that value is written back to
        // Info for later screens.
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  $0.00";
        }

        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  $0.00";
        }

        curr_bal.setText(" " + Info.currentBalance);
        ava_bal.setText(" " + Info.availableBalance);


        histry_list = (ListView) view.findViewById(R.id.trans_list);


        // The request only starts here and its reply arrives later as an event. So the cached list
        // bound below appears first and is replaced once the reply is handled. When offline, an
        // alert is shown and no request is made.
        if (Connection.CheckInternet(activity))
            TransHistoryAsyn();
        else
            Connection.showAlert(activity);


        if (Info.list != null) {
            adapter = new HistoryAdapter(activity, Info.list);
            histry_list.setAdapter(adapter);
        }

        AppData.activityResumed();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }



    private int countNoOfMessage(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows a loading indicator that stays up until onEventMainThread receives either the success
     * or the failure token.
     */
    private void TransHistoryAsyn() {
        Utils.showLoading(activity);

        String accountHistoryMethod = UrlBuilder.getMCashTransactionHistory();
        ModelManager
                .getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, accountHistoryMethod, null, "TRANSACTION_HISTORY");

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart/onStop. A reply that arrives while the fragment is
        // stopped is not delivered here, and the loading indicator stays up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread, so views can be changed directly. Tokens are
     * compared ignoring case against the request tag followed by " True" or " False". Any other
     * token is ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_HISTORY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // If "success" is missing or is not a boolean, success stays false and the error
                // branch runs.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String msg = "";
            if (success) {
                // Info.list is replaced, not appended to, so each reply fully replaces the earlier
                // history.
                Info.list = new ArrayList<>();

                ArrayList<MCashTransaction> transactions = MCashTransaction.listFromJson(customEvent.getJsonObject());
                // A null or empty parsed list leaves Info.list empty, which leads to the
                // placeholder below.
                if (transactions != null && transactions.size() > 0) {

                    for (MCashTransaction transaction : transactions) {

                        Map<String, Object> tempHash = new HashMap<>();
                        String date = transaction.getDate();
                        // The English phrases are swapped for localized strings before the split
                        // below. The split then looks for the localized "money sent to" text.
                        String description = transaction.getDescription().replace("Money sent to",
                                activity.getString(R.string.money_sent_to))
                                .replace("from", activity.getString(R.string.from))
                                .replace("Money received",
                                        activity.getString(R.string.money_received));
                        String transactionType = description;
                        String subItem = "";

                        // Split "money sent to" descriptions into the label and the recipient part
                        if (description.contains(activity.getString(R.string.money_sent_to))) {
                            // A "@#@" marker is inserted after the label and the text is split on
                            // it. For example, "Money sent to 5551234" gives transactionType "Money sent to"
                            // and subItem "5551234". Only the first two pieces are used.
                            description = description.replace(activity.getString(R.string.money_sent_to),
                                    activity.getString(R.string.money_sent_to) + "@#@");
                            String[] splitedStrings = description.split("@#@");
                            transactionType = splitedStrings[0];
                            if (splitedStrings.length > 1) {
                                subItem = splitedStrings[1].trim();
                            }
                        }
                        String amount = transaction.getAmount();
                        tempHash.put("date", date);
                        // The "description" key holds only the recipient part. It is an empty
                        // string for entries that are not "money sent to" entries.
                        tempHash.put("description", subItem);
                        tempHash.put("amount", amount);
                        tempHash.put("transactionType", transactionType);
                        tempHash.put("type", transaction.getTranType());
                        Info.list.add(tempHash);
                    }
                }

                // This message is set even on success. It is used only if the list turns out
                // empty, and is cleared at the end.
                Info.response = activity.getString(R.string.IDS_NO_TRANSACTIONS_HISTORY);

            } else {
                try {
                    // A missing "errorMessage" leaves msg as "". The placeholder then keeps its
                    // current text instead of showing an error.
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = msg;
                Info.list = new ArrayList<>();
            }

            // For example, a success reply with no transactions shows the "no transactions" text,
            // and a failure reply with "errorMessage" shows that message. In both cases the list
            // view is hidden.
            if (Info.list.size() == 0) {
                if (Info.response != null && !Info.response.isEmpty()) {
                    placeHolder.setText(Info.response);
                }
                placeHolder.setVisibility(View.VISIBLE);
                histry_list.setVisibility(View.GONE);
            } else {
                // Info.isHistory is set only when at least one transaction is shown.
                Info.isHistory = true;
                // A new adapter is built over the rebuilt list. This replaces the one set in
                // onCreateView, which still refers to the old list object.
                adapter = new HistoryAdapter(activity, Info.list);
                histry_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                placeHolder.setVisibility(View.GONE);
                histry_list.setVisibility(View.VISIBLE);
            }
            // Clearing the shared response keeps the next load from showing this message again.
            Info.response = null;
            Utils.dismissLoading(activity);

        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_HISTORY False")) {
            // The failure token comes with its own error message, shown as a message. Info.list
            // and the views stay unchanged.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
