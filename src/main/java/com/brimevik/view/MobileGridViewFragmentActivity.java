/*
 * Fetches wallet balances and then the pending-transaction list from a connected node, and shows
 * them in a one-row grid pager. Each onResume shows a loading indicator and sends
 * "Mobile_Wallet:NA" on a background thread. Replies come back as local ACTION_SEND broadcasts
 * carrying a "message" extra, and MessageReceiver hands each one to getData. A successful "Mobile"
 * reply stores the balances in Constants and sends "Pending_List:NA". The "Pending" reply then
 * fills list and rebuilds the adapter, whose second column exists only when that list is
 * non-empty.
 */
package com.brimevik.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.FragmentGridPagerAdapter;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.brimevik.R;
import com.brimevik.utils.Constants;
import com.brimevik.view.fragments.PendingTransactionFragment;
import com.brimevik.view.fragments.WalletMainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class MobileGridViewFragmentActivity extends FragmentActivity {

    /**
     * Only the size of this list is read: the adapter uses it as the column count of the single
     * row, so it holds one entry when there is nothing pending and two otherwise.
     */
    private ArrayList<String> colNum = new ArrayList<>();
    private GridViewPager mViewPager;
    private DotsPageIndicator mPageIndicator;
    private GoogleApiClient MyGoogleApiClient;
    private MessageReceiver messageReceiver;
    /**
     * Rows parsed from the pending reply, each a map keyed by date, description, amount,
     * transactionId and transactionType. It is read by the adapter when it creates the pending
     * fragment.
     */
    private List<Map<String, Object>> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_grid_view_pager);

        // SendToDataLayerThread blocks on this client, so it is connected here before any send is
        // started.
        MyGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        MyGoogleApiClient.connect();
        messageReceiver = new MessageReceiver();
        mViewPager = (GridViewPager) findViewById(R.id.pager);
        mPageIndicator = (DotsPageIndicator) findViewById(R.id.page_indicator);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only while the activity is resumed, so replies that arrive
        // while it is paused are not handled.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(Intent.ACTION_SEND));
        // The indicator stays until getData handles a reply, or until the send thread finds that
        // no node was reached.
        Constants.showLoading(this, getString(R.string.please_wait));
        new SendToDataLayerThread("/data_message_path", "Mobile_Wallet:NA").start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        MyGoogleApiClient.disconnect();
    }

    /**
     * Replies carry a "Mobile" or "Pending" prefix, then 'S' or 'F', then '#'-separated fields.
     * For example, "MobileS#100#80#3" becomes data "S#100#80#3", which sets currentBalance "100",
     * availableBalance "80" and pendingCount "3".
     */
    private void getData(String message) {
        // The indicator is dismissed for every reply, including replies with neither prefix.
        Constants.dismissLoading();
        if (message.startsWith("Mobile")) {
            // Drops the six characters of "Mobile", leaving the status letter at index 0.
            String data = message.substring(6, message.length());
            if (data.charAt(0)== 'S') {
                StringTokenizer st = new StringTokenizer(data, "#");
                st.nextToken();
                Constants.currentBalance = st.nextToken();
                Constants.availableBalance = st.nextToken();
                Constants.pendingCount = st.nextToken();
                // Replaces the client with a newly built one and the receiver with a newly
                // registered one, then asks for the pending list. That reply comes back through
                // the "Pending" branch below.
                MyGoogleApiClient.disconnect();
                MyGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
                MyGoogleApiClient.connect();
                IntentFilter newFilter = new IntentFilter(Intent.ACTION_SEND);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
                messageReceiver = new MessageReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, newFilter);
                new SendToDataLayerThread("/data_message_path", "Pending_List:NA").start();

            } else if (data.charAt(0) == 'F') {
                // On failure the second token is the text shown. For example, "MobileF#Busy" shows
                // "Busy".
                StringTokenizer st = new StringTokenizer(data, "#");
                st.nextToken();
                Toast.makeText(getApplicationContext(), st.nextToken(), Toast.LENGTH_SHORT).show();
            }

        } else if (message.startsWith("Pending")){
            // Drops the seven characters of "Pending".
            String data = message.substring(7, message.length());
            if (data.charAt(0)== 'S') {
                StringTokenizer st = new StringTokenizer(data, "#");
                st.nextToken();
                list = new ArrayList<>();
                // Each '#'-separated entry holds date:description:amount:transactionId:transactionType

                int count = countNoOfMessage(data);
                // count is the number of '#' characters, one per entry after the leading "S"
                // token. For example, "S#a:b:c:d:e#f:g:h:i:j" gives two entries.
                if (count != 0) {
                    for (int l = 1; l <= count; l++) {
                        Map<String, Object> map = new HashMap<>();
                        String date = st.nextToken();
                        StringTokenizer st2 = new StringTokenizer(date, ":");
                        String date1 = st2.nextToken();
                        String desc = st2.nextToken();
                        String amount = st2.nextToken();
                        String transactionId = st2.nextToken();
                        // The type text "Payment Request" is replaced with its localized string
                        // before it is stored.
                        String transactionType = st2.nextToken().replace("Payment Request", getString(R.string.payment_request));
                        map.put("date", date1);
                        map.put("description", desc);
                        map.put("amount", amount);
                        map.put("transactionId", transactionId);
                        map.put("transactionType", transactionType);
                        list.add(map);

                    }
                }

            } else if (data.charAt(0) == 'F') {
                // A failed pending reply leaves an empty list, so only the wallet column is shown.
                list = new ArrayList<>();
            }

            // colNum is rebuilt on each pending reply: one column for the wallet page alone, or
            // two when pending rows exist.
            colNum.clear();
            if (list.size() == 0) {
                colNum.add("1");
            } else {
                colNum.add("1");
                colNum.add("2");
            }
            mPageIndicator.setDotColor(Color.parseColor("#555555"));
            mPageIndicator.setDotColorSelected(Color.parseColor("#555555"));
            mPageIndicator.setVisibility(View.VISIBLE);
            mPageIndicator.setDotSpacing(12);
            mPageIndicator.setDotRadius(3);
            mPageIndicator.setDotRadiusSelected(5);

            mPageIndicator.setPager(mViewPager);


            mViewPager.setConsumeWindowInsets(false);
            // A new adapter is set on each pending reply, so the pager picks up the current column
            // count and list.
            mViewPager.setAdapter(new GridPagerAdapter(getFragmentManager(), colNum));
        }

    }

    /**
     * Serves a grid of one row; the column count is taken from the colNum list passed in.
     */
    private class GridPagerAdapter extends FragmentGridPagerAdapter {
        ArrayList<String> mData;

        private GridPagerAdapter(FragmentManager fm, ArrayList<String> data) {
            super(fm);
            mData = data;
        }

        @Override
        //Return the particular fragment at position
        public Fragment getFragment(int row, int column) {
            //Returns the specified fragment

            Fragment fragment;
            // Column 0 is always the wallet page, and any other column is the pending page built
            // on the activity's current list. A new fragment is created on every call.
            if (column == 0) {
                fragment = new WalletMainFragment();
            } else {
                fragment = new PendingTransactionFragment(list);

            }
            return fragment;
        }

        //Returns the number of columns for a given row
        @Override
        public int getColumnCount(int row) {
            return mData.size();
        }

        @Override
        public int getRowCount() {
            return 1;
        }
    }

    /**
     * Sends one message to every connected node. Both await calls block, so this must run off the
     * main thread. If no node is connected or every send fails, no reply will come, so the loading
     * indicator is dismissed here.
     */
    class SendToDataLayerThread extends Thread {
        String path;
        String message;

        // Constructor to send a message to the data layer
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        @Override
        public void run() {
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(MyGoogleApiClient).await();
            boolean sent = false;
            for (Node node : nodes.getNodes()) {
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(MyGoogleApiClient, node.getId(), path, message.getBytes()).await();
                // sent becomes true if any node accepts the message; failures on other nodes do
                // not clear it.
                sent |= result.getStatus().isSuccess();
            }
            if (!sent) {
                runOnUiThread(Constants::dismissLoading);
            }
        }
    }

    /**
     * LocalBroadcastManager delivers on the main thread, so getData can update views and show
     * toasts directly.
     */
    public class MessageReceiver extends
            BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            getData(message);
        }
    }

    /**
     * Counts '#' separators; getData uses the count as the number of pending entries to read.
     */
    private int countNoOfMessage(String data) {
        int count = 0;
        for (int l = 0; l < data.length(); l++) {
            if (data.charAt(l) == '#') {
                count++;
            }

        }
        return count;
    }

}
