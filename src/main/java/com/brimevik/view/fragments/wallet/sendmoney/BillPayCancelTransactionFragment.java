/*
 * Shows the user's active bill payments, lets them cancel one after confirming, or open its
 * receipt in place of the list. Each request goes through the shared service call manager with a
 * tag, and the reply comes back as a CustomEvent on EventBus. onEventMainThread matches reply
 * tokens made of that tag followed by " True" or " False". The fragment is subscribed only between
 * onStart and onStop, so replies arriving outside that window are not handled here. The receipt
 * view and the list swap visibility, and isBackPressed together with backMenuHandle let the host
 * step back from the receipt to the list.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.BillPayTransactionList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.BillPayTransactionListAdapter;

import de.greenrobot.event.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillPayCancelTransactionFragment extends Fragment implements CustomItemClickListener {

    /**
     * Cached in onCreateView and used by every request, toast and dialog afterwards, so none of
     * them should run before the view is created.
     */
    private Activity activity;
    private BillPayTransactionListAdapter adapter;
    /**
     * Holds only the "Active" entries and is handed to the adapter by reference, so clearing and
     * refilling it, then calling notifyDataSetChanged, updates the screen; the positions in
     * onItemClick index into this list.
     */
    private ArrayList<BillPayTransactionList> transactionList = new ArrayList<>();
    private RecyclerView cancelTransactionRecycler;
    private WebView webView;
    private LinearLayout receiptLayout;
    /**
     * True while the list is showing; set to false once a receipt is displayed and read by
     * backMenuHandle.
     */
    private boolean isBackPressed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        activity = getActivity();
        // Sends the header text as a local broadcast on the "Header" action, so only receivers in
        // this app registered for that action get it.
        Intent intentHeader = new Intent("Header");
        intentHeader.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intentHeader);
        View view = inflater.inflate(R.layout.fragment_bill_pay_cancel_transaction, container, false);

        Constants.setHeaderContent(activity, view, 9);

        MyTextView pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_CANCEL_BILL_PAYMENTS));

        cancelTransactionRecycler = (RecyclerView) view.findViewById(R.id.cancelTransactionList);
        // Stays hidden until the first successful list reply that contains entries creates the
        // adapter.
        cancelTransactionRecycler.setVisibility(View.GONE);

        webView = (WebView) view.findViewById(R.id.webView);
        receiptLayout = (LinearLayout) view.findViewById(R.id.viewReceiptLayout);

        // Without connectivity only an alert is shown, no request is sent and the list stays
        // hidden.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getAllTransactionDetail();
        }
        return view;
    }

    /**
     * Asks for the receipt as HTML; the reply is handled by the GET_TRANSACTION_RECEIPT branches.
     */
    private void getTransactionReceipt(String receiptId) {
        Utils.showLoading(activity);
        JSONObject postJson = JsonBuilder.transactionReceipt(receiptId, "html");
        String url = UrlBuilder.billPayTransactionReceipt();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.POST, url, postJson, "GET_TRANSACTION_RECEIPT");
    }

    /**
     * No branch of onEventMainThread here matches this request's tokens, so its reply only
     * dismisses the loading indicator.
     */
    public void getTransactionInterval() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getTransactionInterval();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_TRANSACTION_INTERVAL");
    }

    public void getAllTransactionDetail() {
        Utils.showLoading(activity);
        // The count is passed as a string to the URL builder.
        String count = "20";
        String url = UrlBuilder.getAllTransactionDetails(count);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_ALL_TRANSACTION_DETAILS");
    }

    /**
     * On a successful reply the handler reloads the whole list instead of removing the row
     * locally.
     */
    public void cancelTransaction(String createTransactionKey, String transactionReferenceId, String billerId, String transactionId, double amount) {
        Utils.showLoading(activity);
        JSONObject postJson = JsonBuilder.billPaymentCancelTransaction(createTransactionKey, transactionReferenceId, billerId, transactionId, amount);
        String url = UrlBuilder.billPaymentCancelTransaction();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, postJson, "CANCEL_TRANSACTION");
    }


    public void onEventMainThread(final CustomEvent event) {
        // Runs for every CustomEvent posted while subscribed, whatever its token, so the loading
        // indicator is dismissed even for replies meant for other screens.
        Utils.dismissLoading(activity);
        String errorMsg = "";
        // Defaults keep failures quiet: a missing or non-boolean "success" leaves isStatus false
        // and takes the error path, and a missing "errorMessage" leaves the toast text empty.
        boolean isStatus = false;
        if (event.getToken().equalsIgnoreCase("GET_ALL_TRANSACTION_DETAILS True")) {
            try {
                isStatus = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isStatus) {
                // Cleared first so that a reload after a cancel does not add the same entries
                // twice.
                transactionList.clear();
                ArrayList<BillPayTransactionList> list = BillPayTransactionList.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (BillPayTransactionList details : list) {
                        // The comparison is exact and case-sensitive; for example, three entries
                        // with statuses "Active", "Active" and "Cancelled" leave two rows.
                        if (details.status.equals("Active")) {
                            transactionList.add(details);
                        }
                    }
                    // The adapter is created only on the first reply that has entries; if that
                    // reply is empty, the adapter stays null and the recycler stays hidden until a
                    // later non-empty reply arrives.
                    if (adapter == null) {
                        adapter = new BillPayTransactionListAdapter(activity, transactionList, this);
                        cancelTransactionRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        cancelTransactionRecycler.setAdapter(adapter);
                        cancelTransactionRecycler.setVisibility(View.VISIBLE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_ALL_TRANSACTION_DETAILS False")) {
            // A "False" token carries its message on the event itself, not in a JSON body.
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("CANCEL_TRANSACTION True")) {
            try {
                isStatus = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isStatus) {
                // Refetches so the list matches the server after the cancel.
                getAllTransactionDetail();
            } else {
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("CANCEL_TRANSACTION False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_TRANSACTION_RECEIPT True")) {
            try {
                isStatus = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isStatus) {
                JSONObject jsonObject = event.getJsonObject();
                String htmlText = null;
                try {
                    htmlText = jsonObject.getJSONObject("data").getString("template");
                    if (htmlText != null) {
                        // The HTML is Base64-encoded and loaded with the "base64" encoding so that
                        // characters such as '#' or '%' in the template are not taken as URL
                        // syntax by loadData.
                        webView.loadData(Base64.encodeToString(htmlText.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html", "base64");
                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.getSettings().setDisplayZoomControls(false);
                    }
                    // Swaps the list for the receipt, and clearing isBackPressed makes the next
                    // backMenuHandle call return to the list.
                    cancelTransactionRecycler.setVisibility(View.GONE);
                    receiptLayout.setVisibility(View.VISIBLE);
                    isBackPressed = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_TRANSACTION_RECEIPT False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
        }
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

    @Override
    public void onStart() {
        super.onStart();
        // Subscription is paired with onStop, so replies arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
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
    public void onItemClick(final View view, final int position) {
        // A click whose view is a MyButton starts the cancel flow; any other click opens the
        // receipt. The amount is parsed with Double.parseDouble, which throws if originAmount is
        // not numeric.
        if (view instanceof MyButton) {
            showConfirmationDialog(transactionList.get(position).getCreateTransationKey(),
                    transactionList.get(position).getTransactionReferenceId(),
                    transactionList.get(position).getBillerId(),
                    transactionList.get(position).getTransactionId(),
                    Double.parseDouble(transactionList.get(position).getOriginAmount()));
        } else {
            getTransactionReceipt(transactionList.get(position).receiptId);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must pick one of the
     * two buttons; OK sends the cancel request and then closes the dialog.
     */
    private void showConfirmationDialog(final String billKey, final String billerRef, final String billerId, final String transactionId, final double amount) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(activity.getString(R.string.IDS_CANCEL_PAYMENT_CONFIRMATION))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.IDS_OK), (dialog, which) -> {
                    cancelTransaction(billKey, billerRef, billerId, transactionId, amount);
                    dialog.cancel();
                })
                .setNegativeButton(activity.getString(R.string.IDS_CANCEL), (dialog, which) -> dialog.cancel());
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Returns true when the list is already showing, meaning nothing was handled here; from the
     * receipt view it restores the list and returns false.
     */
    public boolean backMenuHandle() {
        if (isBackPressed) {
            return true;
        } else {
            isBackPressed = true;
            cancelTransactionRecycler.setVisibility(View.VISIBLE);
            receiptLayout.setVisibility(View.GONE);
            return false;
        }
    }
}
