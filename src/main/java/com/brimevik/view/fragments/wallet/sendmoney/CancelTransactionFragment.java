/*
 * Shows a page titled with the pay-bill string and a transaction recycler. When the device is
 * online, creating the view sends two GET requests: one for transaction details with a count of
 * "5" and one for the transaction interval. Replies arrive as CustomEvents on EventBus between
 * onStart and onStop. The handler only dismisses the loading indicator and reads nothing from the
 * event, so the recycler is never given an adapter here.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

public class CancelTransactionFragment extends Fragment {

    private RecyclerView transactionList;
    private Activity activity;
    private View rootView;
    private MyTextView pageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        activity = getActivity();
        Intent iHeader = new Intent("Header");
        iHeader.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(iHeader);

        rootView = inflater.inflate(R.layout.fragment_cancel_transaction, container, false);
        // Must run before pageTitle is used, because it is the step that assigns the views from
        // rootView.
        initViews();
        pageTitle.setText(activity.getString(R.string.IDS_PAY_BILL));

        Constants.setHeaderContent(getActivity(), rootView, 9);

        // When offline, an alert is shown and neither request is sent.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // Both requests show the loading indicator, and each reply dismisses it through
            // onEventMainThread.
            getAllTransactionDetail();
            getTransactionInterval();
        }
        return rootView;
    }

    /**
     * Looks views up in rootView, so it depends on the inflate call in onCreateView having run
     * first.
     */
    private void initViews() {
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        transactionList = (RecyclerView) rootView.findViewById(R.id.transactionRecyclerView);
    }

    public void getTransactionInterval() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getTransactionInterval();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_TRANSACTION_INTERVAL");
    }

    public void getAllTransactionDetail() {
        Utils.showLoading(activity);
        // The count is passed as a string to the URL builder.
        String count = "5";
        String url = UrlBuilder.getAllTransactionDetails(count);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_ALL_TRANSACTION_DETAILS");
    }

    public void onEventMainThread(final CustomEvent event) {
        // Runs for every CustomEvent posted while subscribed, including replies to other screens'
        // requests.
        Utils.dismissLoading(activity);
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
        // Paired with unregister in onStop, so events are received only while the fragment is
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
}
