/*
 * Shows the payment history of the selected wireless line in a list. When the view is created it
 * sends a "Header" title broadcast and checks connectivity. If a line is already stored under the
 * "LineNo" preference, it requests the history at once; otherwise it first requests all lines, and
 * that reply stores the first line's details in preferences before the history is requested.
 * Server replies come back as EventBus CustomEvents, which are received only between onStart and
 * onStop, and are told apart by their tokens. The handlers share the Info.response message and the
 * Info.wirelessLine_list line list with other code through Info.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PaymentHistoryList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PaymentHistoryAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * This class is used to display WirelessPaymentHistoryFragment information.
 */
public class WirelessPaymentHistoryFragment extends Fragment {

    /**
     * Set in onCreateView and used by every later request, toast and preference call, so the event
     * handlers rely on onCreateView having run.
     */
    private Activity activity;
    private View rootView;
    private PaymentHistoryAdapter adapter;
    private ListView plan_detail_list;
    /**
     * One map per payment with the keys id, payment_for, amount, status, date, product_name, type
     * and mdn, which is the input PaymentHistoryAdapter receives; it stays null until the first
     * history reply arrives.
     */
    private List<Map<String, Object>> usageDetailList;

    public WirelessPaymentHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        //Update title
        Intent headerIntent = new Intent("Header");
        // The title is "mWallet-" followed by the localized payment history caption.
        headerIntent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_PAYMENT_HISTORY_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);
        rootView = inflater.inflate(R.layout.mcommunications, container, false);
        ImageView spinner = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        plan_detail_list = (ListView) rootView.findViewById(R.id.mcommunictns_listview);

        // Offline, only the alert is shown: no request is made, so the list stays empty and no
        // loading indicator is started.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // A non-empty LineNo means a line was chosen earlier, so its stored ActivationID can
            // be used directly; an empty one needs the line list first.
            if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
                Constants.setHeaderWithNoDropDown(activity, rootView, 2);
                PaymentHistory();

            } else
                WirelessLines();
        }

        spinner.setVisibility(View.GONE);
        // The list is assigned only by a history reply, so it is non-null here only when this
        // instance already received one and its view is being rebuilt; the kept list is then shown
        // without waiting for a new reply.
        if (usageDetailList != null) {
            adapter = new PaymentHistoryAdapter(activity, usageDetailList);
            plan_detail_list.setAdapter(adapter);

        }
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

    /**
     * Counts the '#' characters in input, e.g. "a#b#c" gives 2 and an empty string gives 0.
     */
    private int countNoOfMessage(String input) {
        int count = 0;
        char ch;
        for (int i = 0; i < input.length(); i++) {
            ch = input.charAt(i);
            if (ch == '#') {
                ++count;
            }
        }
        return count;
    }

    /**
     * Starts the loading indicator and issues a GET for the stored ActivationID with the tag
     * "GET_PAYMENT_HISTORY"; onEventMainThread handles the reply under the tokens
     * "GET_PAYMENT_HISTORY True" and "GET_PAYMENT_HISTORY False".
     */
    public void PaymentHistory() {

        Utils.showLoading(activity);
        String getPaymentHistory_api = UrlBuilder.getPaymentHistory(Info.getPreferenceItem(activity, "ActivationID", null));
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        getPaymentHistory_api, null, "GET_PAYMENT_HISTORY");

    }

    /**
     * Requests every line of the account; the "LIST_OF_WIRELESS_LINES" reply later selects a line
     * and chains into PaymentHistory.
     */
    private void WirelessLines() {
        Utils.showLoading(activity);
        String getAllMDNs_api = UrlBuilder.getGetAllMDNs();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        getAllMDNs_api, null, "LIST_OF_WIRELESS_LINES");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means a reply that arrives while the
        // fragment is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for each posted CustomEvent, with tokens compared
     * case-insensitively. A "True" token carries a JSON body whose own "success" flag picks the
     * branch; a "False" token carries only an error message.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {

            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" leaves the flag false, so the reply takes the
                // error path.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // The shared list is rebuilt on every reply, so lines from an earlier reply are
                // dropped.
                Info.wirelessLine_list = new ArrayList<>();

                ArrayList<AllMDNs> allMDNsArrayList = AllMDNs.listFromJson(event.getJsonObject());
                if (allMDNsArrayList != null && allMDNsArrayList.size() > 0) {
                    for (AllMDNs allMDNsLine : allMDNsArrayList) {

                        Map<String, Object> item = new HashMap<>();


                        item.put("mobileNo", allMDNsLine.getMobileNumber());
                        item.put("formattedMobileNo", allMDNsLine.getFormatedMobileNumber());
                        item.put("activationId", allMDNsLine.getActivationId());
                        item.put("status", allMDNsLine.getStatusCode());
                        item.put("state", allMDNsLine.getDescription());
                        Info.wirelessLine_list.add(item);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                // The server's error text, or "" when it has none, is kept in Info.response, so an
                // empty history reply can show it later.
                Info.response = errorMessage;
                Info.wirelessLine_list = new ArrayList<>();
            }


            Utils.dismissLoading(activity);
            if (Info.wirelessLine_list.size() > 0) {
                // Only when no line is saved yet: the first line in server order becomes the
                // selection, and all five of its fields are written together.
                if (Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                    Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());
                }
            }
            // The history request follows even when the line list failed or is empty, in which
            // case ActivationID may still be unset.
            Constants.setHeaderWithNoDropDown(activity, rootView, 2);
            PaymentHistory();

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
            // Transport failure: the message is shown and no history request is made.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_PAYMENT_HISTORY True")) {

            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {

                // Each reply builds a fresh list, so rows from an earlier reply are not kept.
                usageDetailList = new ArrayList<>();
                ArrayList<PaymentHistoryList> paymentHistoryListArrayList = PaymentHistoryList.listFromJson(event.getJsonObject());
                if (paymentHistoryListArrayList != null && paymentHistoryListArrayList.size() > 0) {
                    for (PaymentHistoryList paymentHistory : paymentHistoryListArrayList) {

                        Map<String, Object> item = new HashMap<>();

                        String id = paymentHistory.getPaymentId();
                        String recordType = paymentHistory.getRecordType();
                        String date = paymentHistory.getPaymentDate();
                        String amount = paymentHistory.getPaymentAmount();
                        String status = paymentHistory.getBillingStatus();
                        String product_name = paymentHistory.getProductName();
                        String mdn = paymentHistory.getMobileNumber();
                        String type = paymentHistory.getPaymentType();

                        item.put("id", id);
                        item.put("payment_for", recordType);
                        item.put("amount", amount);
                        item.put("status", status);
                        item.put("date", date);
                        item.put("product_name", product_name);
                        item.put("type", type);
                        item.put("mdn", mdn);
                        usageDetailList.add(item);

                    }
                }

                if (usageDetailList == null) {
                    Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                } else {

                    // An empty history shows Info.response, when set, and pops this fragment off
                    // the back stack.
                    if (usageDetailList.size() > 0) {

                        adapter = new PaymentHistoryAdapter(activity, usageDetailList);
                        plan_detail_list.setAdapter(adapter);

                    } else {
                        // Clears rows left over from an earlier reply before the fragment leaves.
                        plan_detail_list.setAdapter(null);

                        if (Info.response != null)
                            Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                }
            } else {

                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // A refused history request shows its error text but keeps the fragment on screen
                // with an empty list, unlike an empty successful reply.
                Info.response = errorMessage;
                usageDetailList = new ArrayList<>();
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                plan_detail_list.setAdapter(null);


            }
            Utils.dismissLoading(activity);
            // Cleared after every history reply. For example, if the line list fails with "X", the
            // following empty history toasts "X" and pops the fragment, and a later history reply
            // will not show "X" again.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_PAYMENT_HISTORY False")) {
            // Transport failure: only the message is shown; the list keeps whatever it held.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
