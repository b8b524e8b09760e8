/*
 * Shows the transaction history of one debit card and lets the user switch cards and include
 * pending items. On creation it either requests history at once for the card saved in preferences
 * or, when no card is saved and the device is online, first requests the card list. Both requests
 * go through the shared service call manager, and their replies reach onEventMainThread as
 * CustomEvent tokens. A card list reply rebuilds Info.debitCard_list and, if no card was saved,
 * selects the first one through setData, which saves it and requests its history. pendingStatus is
 * sent with every history request and is flipped by the pending toggle.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCardTransactionListItem;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.DebitTransactionAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ViewTransactionFragment extends Fragment {

    private View rootView;

    public ListView histry_list;

    private DebitTransactionAdapter adapter;
    /**
     * Rows built from the latest history reply, one map per transaction with the keys date,
     * description, deposite_amount and withdrawl_amount; each reply replaces the whole list rather
     * than adding to it.
     */
    private List<Map<String, Object>> view_list;
    private Dialog dialog;
    private MyTextView page_title;

    private ImageView showPendingView;
    /**
     * Holds "N" or "Y" once onCreateView has run, and is passed unchanged as the pending filter of
     * each history request.
     */
    private String pendingStatus = "";
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Sends the "Header" broadcast through LocalBroadcastManager, so only receivers registered
        // in this app's process get it.
        Intent headerIntent = new Intent("Header");
        headerIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);

        rootView = inflater.inflate(R.layout.fragment_view_debit_transaction, container, false);

        ImageView dropdown_icon = rootView.findViewById(R.id.dropdown_icon);


        showPendingView = rootView.findViewById(R.id.show_pending_icon);

        LinearLayout showPendingLayout = rootView.findViewById(R.id.show_pending_layout);


        histry_list = rootView.findViewById(R.id.trans_list);


        // Connectivity is checked once here, and it gates only the card list request, not the
        // history request for an already saved card.
        Boolean chk = Connection.CheckInternet(activity);

        page_title = rootView.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_TRANSACTION_HISTORY));


        // Replaces the empty initial value because the toggle handler only matches "N" or "Y";
        // with "" a click would match neither branch and the toggle image would never change.
        pendingStatus = "N";

        // A non-empty saved card number means a card was chosen earlier, so the card list is
        // skipped and history is requested for the saved DebitCardID.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 5);
            TransHistoryAsyn();
        } else {
            if (chk) {
                DebitCards();


            } else {
                Connection.showAlert(activity);
            }
        }


        // Shows any history already held in Info.debitTransaction straight away; the reply handler
        // later replaces this adapter.
        if (Info.debitTransaction != null) {
            adapter = new DebitTransactionAdapter(activity, Info.debitTransaction);
            histry_list.setAdapter(adapter);
        }


        // Opens the card picker only when online, because picking a card immediately sends a
        // history request through setData.
        dropdown_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Boolean chk = Connection.CheckInternet(activity);
                if (chk) {
                    showMyDialog();

                } else {
                    Connection.showAlert(activity);
                }

            }
        });

        showPendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the flag and swaps the toggle image, then always requests history again so
                // the list matches the new filter. For example, the first click after creation
                // sends "Y".
                if (pendingStatus.equalsIgnoreCase("N")) {
                    pendingStatus = "Y";
                    showPendingView.setImageResource(R.drawable.toggle_on);
                } else if (pendingStatus.equalsIgnoreCase("Y")) {
                    pendingStatus = "N";
                    showPendingView.setImageResource(R.drawable.toggle_off);
                }
                TransHistoryAsyn();


            }
        });

        AppData.activityResumed();
        return rootView;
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


    // counts the '#' characters in the given text
    private int countNoOfMessage(String str) {
        int asciCode;
        int cnt = 0;
        for (int i = 0; i < str.length(); i++) {
            asciCode = str.charAt(i);
            if (asciCode == 35) {
                cnt = cnt + 1;
            }
        }
        return cnt;
    }

    /**
     * Creates a new untitled dialog over Info.debitCard_list on each call. If the list is empty
     * the dialog is built but never shown. A tap passes the row position to setData as an index
     * into that same list, then closes the dialog.
     */
    private void showMyDialog() {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView revised_list = dialog.findViewById(R.id.credit_card_list);
        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
            revised_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            revised_list.setAdapter(null);
        }

        revised_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                setData(position);

                dialog.dismiss();


            }
        });
    }

    /**
     * Makes the card at position the current one. Its number, id and alias go to preferences,
     * where onCreateView and TransHistoryAsyn read them back, and its available balance goes to
     * Info.txtDebitCardBalance. The history request must come after DebitCardID is saved, since
     * TransHistoryAsyn reads the id from preferences. The map must hold non-null cardNo, id,
     * cardTypeAlias and availableBal values, or toString throws.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();
        TransHistoryAsyn();
        Constants.setHeaderWithNoDropDown(activity, rootView, 1);
    }


    /**
     * Shows the loading indicator and sends a GET for the customer's cards, tagged
     * LIST_OF_DEBIT_CARDS; both reply branches for that tag hide the indicator.
     */
    public void DebitCards() {
        Utils.showLoading(activity);
        String strReq = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, strReq, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Sends a GET for the saved card's transactions with the current pending flag, tagged
     * VIEW_TRANSAC_DEBIT_CARDS. When no DebitCardID is saved, the id passed is null.
     */
    public void TransHistoryAsyn() {
        Utils.showLoading(activity);

        String id = Info.getPreferenceItem(activity, "DebitCardID", null);
        String strReq = UrlBuilder.getDebitCardTransactions(id, pendingStatus);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, strReq, null, "VIEW_TRANSAC_DEBIT_CARDS");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies are handled only while the
        // fragment is started; a reply that arrives while it is stopped never reaches this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives every CustomEvent on the default bus but acts only on the two request tags followed
     * by True or False, matched without regard to case. The False variants show the event's error
     * message and hide the indicator.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);

            // A reply without a boolean success field throws JSONException, so success stays false
            // and the reply is handled as a failure.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }

            if (success) {
                // The list is rebuilt from scratch, so a success reply with no cards leaves it
                // empty and nothing further is requested.
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> projectList = DebitCards.listFromJson(event.getJsonObject());
                if (projectList != null && projectList.size() > 0) {
                    for (DebitCards debitCards : projectList) {
                        // Each card becomes a map whose cardNo, id, cardTypeAlias and availableBal
                        // entries are the ones setData reads.
                        Map<String, Object> map = new HashMap<>();
                        String cardId = debitCards.getId();
                        String nickName = debitCards.getNickName();
                        String cardNumber = debitCards.getCardNumber();
                        String account = debitCards.getDdaAccountNumber();
                        String currentBalance = debitCards.getCurrentBalance();
                        String availableBalance = debitCards.getAvailableBalance();
                        String status = debitCards.getIsSuspended();
                        map.put("cardTypeAlias", debitCards.getCardTypeAlias());
                        map.put("name", nickName);
                        map.put("id", cardId);
                        map.put("cardNo", cardNumber);
                        map.put("ddaAcc", account);
                        map.put("currentBal", currentBalance);
                        map.put("availableBal", availableBalance);
                        map.put("status", status);
                        Info.debitCard_list.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {

                }


                // errorMessage stays empty when the field is missing; for example,
                // {"success":false} stores the generic failure string instead.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                Info.debitCard_list = new ArrayList<>();
            }


            Utils.dismissLoading(activity);


            // With at least one card: if none was saved, the first card is selected, which saves
            // it and requests its history; otherwise history is requested for the saved card.
            if (Info.debitCard_list.size() > 0) {
                if (Info.getPreferenceItem(activity, "DebitCard", "").length() == 0) {
                    setData(0);
                } else {
                    TransHistoryAsyn();
                }
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("VIEW_TRANSAC_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }

            if (success) {
                view_list = new ArrayList<>();
                ArrayList<DebitCardTransactionListItem> projectList = DebitCardTransactionListItem.listFromJson(event.getJsonObject());
                if (projectList != null && projectList.size() > 0) {
                    for (DebitCardTransactionListItem debitCardTransactionListItem : projectList) {
                        Map<String, Object> map = new HashMap<>();
                        String date = debitCardTransactionListItem.getTransactionDate();
                        String description = debitCardTransactionListItem.getDescription();
                        String depositAmount = debitCardTransactionListItem.getDepositAmount();
                        String withdrawlAmount = debitCardTransactionListItem.getWithdrawalAmount();
                        map.put("date", date);
                        map.put("description", description);
                        map.put("deposite_amount", depositAmount);
                        map.put("withdrawl_amount", withdrawlAmount);
                        view_list.add(map);
                    }
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {

                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                view_list = new ArrayList<>();

                // After a failed history reply the flag and the toggle image both go back to "N"
                // and off, so the toggle and the next request agree again.
                Toast.makeText(activity, Info.response + "", Toast.LENGTH_SHORT).show();
                showPendingView.setImageResource(R.drawable.toggle_off);
                pendingStatus = "N";


            }

            Utils.dismissLoading(activity);

            if (view_list == null) {
                Toast.makeText(activity, Info.response + "", Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                // An empty list still replaces the adapter, which clears rows shown earlier, and a
                // no-transactions toast is shown as well.
                if (view_list.size() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_NO_TRANSACTIONS_HISTORY), Toast.LENGTH_SHORT).show();
                }
                adapter = new DebitTransactionAdapter(activity, view_list);
                histry_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            // Reset so no message from this reply is left in Info.response for later code.
            Info.response = null;


        } else if (event.getToken().equalsIgnoreCase("VIEW_TRANSAC_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }


    }
}
