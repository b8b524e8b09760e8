/*
 * Loads the user's pending payments from the server and shows them through PendingPaymentAdapter.
 * onCreateView updates the header by broadcast and, when online, sends a GET tagged
 * PENDING_PAYMENTS. The reply comes back as a CustomEvent, which onEventMainThread handles only
 * while the fragment is between onStart and onStop. Each payment becomes a row map in the static
 * Info.pending_list, and the adapter is handed that same list object. An empty result shows a
 * dialog whose OK button pops this fragment off the back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PendingPaymentAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PendingPaymentsFragment extends Fragment {
    private Activity activity = null;
    private ListView payments_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intent intent = new Intent("Header");
        // The header text is the mWallet- prefix followed by the pending payments title.
        intent.putExtra("message", "mWallet-"+activity.getString(R.string.IDS_PENDINGPAYMENTS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        final View rootView = inflater.inflate(R.layout.fragment_pending_payments, container, false);

        Constants.setHeaderContent(activity, rootView, 0);

        payments_list = rootView.findViewById(R.id.listItems);

        // Reset to false before the request is made.
        Info.isHistory = false;
        if (Connection.CheckInternet(activity)) {
            getPendingPayments();

        } else {
            Connection.showAlert(activity);

        }
        return rootView;
    }

    /**
     * for pending payments api
     */
    private void getPendingPayments() {
        // Starts the loading indicator, which the handler dismisses on either token.
        Utils.showLoading(activity);
        String url = UrlBuilder.getPendingPayments();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PENDING_PAYMENTS");

    }

    /**
     * Returns how many '#' characters the string holds, e.g. 2 for "#x#", or 0 for an empty
     * string. Null throws NullPointerException.
     */
    private int countNoOfMessage(String log_msg) {
        int x;
        int count = 0;
        for (x = 0; x < log_msg.length(); x++) {

            if (log_msg.charAt(x) == '#') {
                count++;
            }

        }
        return count;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so replies posted after onStop do not reach this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("PENDING_PAYMENTS True")) {

            Utils.dismissLoading(activity);

            boolean status = false;
            try {
                // A missing or non-boolean success field leaves status false, which sends the
                // reply down the error branch.
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // A new list replaces the static one, so rows from an earlier load never mix with
                // this one.
                Info.pending_list = new ArrayList<Map<String, Object>>();
                ArrayList<PendingTransactionApprovalList> myPendingPaymentList = PendingTransactionApprovalList.listFromJson(event.getJsonObject());

                if (myPendingPaymentList != null && myPendingPaymentList.size() > 0) {
                    for (PendingTransactionApprovalList pendingpaymentids : myPendingPaymentList) {
                        java.util.Map<String, Object> row = new HashMap<>();
                        // Every row map gets the same eleven keys. transactionType holds the
                        // merchant value, and requestAutopay holds the autopay request status.
                        String date = "";
                        String description = "";
                        String amount = "";
                        String transactionId = "";
                        String tip = "";
                        String quantity = "";
                        String size = "";
                        String shippingAddress = "";
                        String productID = pendingpaymentids.getProductID();
                        String transactionType = pendingpaymentids.getMerchant();
                        date = pendingpaymentids.getRequestDate();
                        description = pendingpaymentids.getDescription();
                        amount = pendingpaymentids.getAmount();
                        transactionId = pendingpaymentids.getTransactionId();
                        tip = pendingpaymentids.getTip();
                        size = pendingpaymentids.getSize();
                        quantity = pendingpaymentids.getQuantity();
                        shippingAddress = pendingpaymentids.getShippingAddress();
                        String reqStatus = pendingpaymentids.getRequestAutopay();
                        row.put("date", date);
                        row.put("description", description);
                        row.put("amount", amount);
                        row.put("transactionId", transactionId);
                        row.put("tip", tip);
                        row.put("size", size);
                        row.put("quantity", quantity);
                        row.put("shippingAddress", shippingAddress);
                        // A product id of exactly "Payment Request" is stored as "0", while any
                        // other value, e.g. "17", is kept. The match is case sensitive.
                        if (productID.equals("Payment Request")) {
                            productID = "0";
                        }
                        row.put("productID", productID);
                        row.put("transactionType", transactionType);
                        row.put("requestAutopay", reqStatus);
                        Info.pending_list.add(row);
                    }
                }
            } else {
                String error_msg = "";
                try {
                    error_msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The error text is stored, but the empty dialog below shows only its fixed
                // message.
                Info.response = error_msg;
                Info.pending_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // An empty list, whether from an error or from no payments, clears the adapter and
            // shows a dialog. Its OK button pops the back stack and leaves this screen.
            if (Info.pending_list.size() == 0) {
                payments_list.setAdapter(null);
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setMessage(activity.getString(R.string.IDS_PENDING_PAYMENTS_MSG));
                builder.setPositiveButton(activity.getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
                            }
                        });

                // Any exception from show is swallowed, and no dialog appears.
                try {
                    builder.show();
                } catch (Exception e) {

                }
            } else {
                // Info.response is cleared only in this branch. The empty branch leaves the error
                // text in place.
                Info.isHistory = false;
                Info.response = null;
                PendingPaymentAdapter adapter = new PendingPaymentAdapter(activity, Info.pending_list);
                payments_list.setAdapter(adapter);

            }

        } else if (event.getToken().equalsIgnoreCase("PENDING_PAYMENTS False")) {
            // A False token shows the event's own error message, and the list is left as it was.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }
}
