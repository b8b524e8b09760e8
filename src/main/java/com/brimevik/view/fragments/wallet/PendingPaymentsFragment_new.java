/*
 * Loads the user's pending payments from the server and lists them with PendingPaymentAdapter. The
 * page title and the empty-list message use the pendingPaymentLabel preference when it is
 * non-empty, and string resources otherwise. A GET tagged PENDING_PAYMENTS is sent from
 * onCreateView when online. onEventMainThread, active only between onStart and onStop, turns the
 * reply into row maps in the static Info.pending_list, which is handed to the adapter. When no
 * rows come back, a dialog appears whose OK button pops the back stack, first calling
 * MainActivity.selections when exactly two entries are on it.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.PendingPaymentAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PendingPaymentsFragment_new extends Fragment {
    private Activity activity = null;
    private ListView payments_list;
    MyTextView pageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_pending_payments_new, container, false);

        Constants.setHeaderContent(activity, rootView, 9);

        pageTitle=rootView.findViewById(R.id.pageTitle);
        // A non-empty pendingPaymentLabel preference replaces the default title. An unset or empty
        // one falls back to the resource string.
        if( !Info.getPreferenceItem(getContext(), "pendingPaymentLabel","").equalsIgnoreCase("")){
            pageTitle.setText(Info.getPreferenceItem(getContext(), "pendingPaymentLabel",""));
        }
        else {
            pageTitle.setText(activity.getString(R.string.IDS_PENDINGPAYMENTS));
        }
        payments_list = rootView.findViewById(R.id.listItems);

        // Reset to false before the request is made.
        Info.isHistory = false;
        if (Connection.CheckInternet(activity)) {
            // The list is fetched only when a connection is present. Otherwise an alert is shown
            // and the list stays empty.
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
        // No loading indicator is started here, though the handler's dismissLoading calls still
        // run when the reply arrives.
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
                        // Every row map gets the same eleven keys. transactionType holds the
                        // merchant value, and requestAutopay holds the autopay request status.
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
                // The error text is stored, but the empty dialog shows only its fixed or
                // label-based message.
                Info.response = error_msg;
                Info.pending_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            if (Info.pending_list.size() == 0) {
                payments_list.setAdapter(null);
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                // With a custom label, the message is rebuilt from the resource's space-separated
                // words 0, 1, 2 and 5, with the label in place of words 3 and 4. For example, "A B
                // C D E F" with label "Bills" gives "A B C Bills F". Words after the sixth are
                // dropped.
                if( !Info.getPreferenceItem(activity, "pendingPaymentLabel","").equalsIgnoreCase("")){
                    try {
                        String[] resourceString = activity.getString(R.string.IDS_PENDING_PAYMENTS_MSG).split(" ");
                        String label = resourceString[0] + " " + resourceString[1] + " " + resourceString[2] + " " + Info.getPreferenceItem(activity, "pendingPaymentLabel", "") + " " + resourceString[5];
                        builder.setMessage(label);
                    }catch (Exception e){
                        e.printStackTrace();
                        builder.setMessage(activity.getString(R.string.IDS_PENDING_PAYMENTS_MSG));
                    }
                }
                else {
                    builder.setMessage(activity.getString(R.string.IDS_PENDING_PAYMENTS_MSG));
                }
                builder.setPositiveButton(activity.getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // With exactly two back stack entries, the host's selections
                                // method is called before popping. The cast requires the host
                                // activity to be MainActivity.
                                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 2) {
                                    ((MainActivity) activity).selections();
                                }
                                ((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
                            }
                        });

                // Any exception from show is swallowed, and no dialog appears.
                try {
                    builder.show();
                } catch (Exception e) {

                }
            } else {
                Info.isHistory = false;
                // Info.response is cleared only in this branch. The empty branch leaves the error
                // text in place.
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
