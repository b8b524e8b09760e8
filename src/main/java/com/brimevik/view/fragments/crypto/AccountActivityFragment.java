/*
 * Shows the signed-in user's trade activity in a scrolling list, either crypto activity or metal
 * order history depending on the TYPE argument. onCreateView sets up the list with an empty
 * adapter, shows a loading indicator and sends a GET request tagged with a string token. The
 * result comes back later as a CustomEvent through the default EventBus, which onEventMainThread
 * handles. It maps each returned item into a CryptoActivity row, or clears the list and shows a
 * toast. The fragment only receives those events between onStart and onStop, so a response that
 * arrives while it is stopped never reaches its handler.
 */
package com.brimevik.view.fragments.crypto;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.model.CryptoActivity;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InvestmentRecentActivity;
import com.brimevik.model.ModelManager;
import com.brimevik.model.metal.OrderHistory;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ActivitiyListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AccountActivityFragment extends Fragment {
    /**
     * Created in onCreateView; the event handler swaps its adapter once a response arrives.
     */
    RecyclerView activityView;

    private Activity activity;

    /**
     * Replaced with a fresh list on each handled response, so the adapter created in onCreateView
     * never sees the rows added later.
     */
    List<CryptoActivity> activityList;

    /**
     * TYPE 1 selects the crypto activity feed; any other value selects the metal order history.
     */
    public static AccountActivityFragment newInstance(int type) {
        AccountActivityFragment cardPaymentFragment = new AccountActivityFragment();

        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        cardPaymentFragment.setArguments(args);

        return cardPaymentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the crypto request and the toasts have a context after this call; the metal
        // request looks the activity up again instead.
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_account_activity, container, false);

        activityView = (RecyclerView) view.findViewById(R.id.activity_list);
        activityView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        activityView.setLayoutManager(layoutManager);
        // Starts with an empty adapter so the list has one before the network response arrives.
        activityList = new ArrayList<>();

        ActivitiyListAdapter adapter = new ActivitiyListAdapter(getContext(), activityList, "1");
        activityView.setAdapter(adapter);

        // Missing arguments fall through to the metal request, the same as any TYPE other than 1.
        if (getArguments() != null && getArguments().getInt("TYPE") == 1) {
            getActivityList();
        } else {
            getActivityListMetal();
        }

        return view;
    }

    /**
     * Sends the request and returns at once; the "ACTIVITY_LIST" token identifies the reply in
     * onEventMainThread, which also dismisses the loading indicator.
     */
    public void getActivityList() {
        Utils.showLoading(activity);
        String url1 = UrlBuilder.getRecentActivities();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url1, null, "ACTIVITY_LIST");
    }

    /**
     * Like getActivityList, but the reply carries the "ACTIVITY_LIST_METAL" token.
     */
    public void getActivityListMetal() {
        Utils.showLoading(getActivity());
        String url1 = UrlBuilder.getMetalsOrderHistory();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET,
                        url1, null, "ACTIVITY_LIST_METAL");
    }

    /**
     * Counts '#' characters, for example "a#b#c" gives 2; a null value throws.
     */
    public int countNoOfMessage(String value) {
        int cnt = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == '#')
                cnt++;
        }
        return cnt;
    }

    /**
     * The event bus runs this on the main thread because of the method name, so it can touch
     * views. It handles only the two "<token> True" values, compared case-insensitively, and
     * ignores any other token.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        String response = "";

        if (customEvent.getToken().equalsIgnoreCase(
                "ACTIVITY_LIST" + " True")) {
            activityList = new ArrayList<>();
            boolean success = false;

            try {
                // If the "success" key is missing or not a boolean, success stays false and the
                // error path runs.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                ArrayList<InvestmentRecentActivity> list = InvestmentRecentActivity.listFromJson(customEvent.getJsonObject());

                if (list != null && list.size() > 0) {
                    for (InvestmentRecentActivity item : list) {
                        HashMap<String, String> par = new HashMap();
                        String date = item.getDate();
                        String quantity = item.getVolume();
                        String atPrice = item.getDisplayPrice();
                        String status = item.getTradeType();
                        String name = item.getDescription();
                        String cryptoCurrencySymbol = item.getCurrencySymbol();
                        String cur_status = item.getCurrentStatus();
                        String fee = item.getTransactionFee();
                        String total = item.getTotalCost();
                        // Every crypto row uses the same bought icon whatever its trade type.
                        activityList.add(new CryptoActivity(date, quantity, atPrice, status, name, cryptoCurrencySymbol, R.drawable.bought, cur_status, fee, total));
                    }
                }
            } else {
                try {
                    response = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                // The error text goes through the shared static Info.response so the empty-list
                // branch below can show it; a missing "errorMessage" leaves it as "".
                Info.response = response;
                activityList = new ArrayList<>();
            }

            // This also covers a successful reply with no items, in which case the toast shows
            // whatever Info.response already held.
            if (activityList.size() == 0) {
                activityView.setAdapter(null);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            } else {
                ActivitiyListAdapter adapter = new ActivitiyListAdapter(getContext(), activityList, "1");
                activityView.setAdapter(adapter);
            }
            // Cleared after use so a later toast does not show a stale message.
            Info.response = null;
            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase(
                "ACTIVITY_LIST_METAL" + " True")) {
            activityList = new ArrayList<>();
            boolean success = false;

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                ArrayList<OrderHistory> list = OrderHistory.listFromJson(customEvent.getJsonObject());

                if (list != null && list.size() > 0) {
                    for (OrderHistory item : list) {
                        HashMap<String, String> par = new HashMap();
                        String date = item.getOrderDate();
                        String quantity = String.valueOf(item.getMetalQuantity());
                        String symbol = item.getMetalCost();
                        String status = item.getOrderType();
                        String name = item.getOrderDesc();
                        String value = item.getOrderStatus();
                        String fee = item.getTransactionFee();
                        String total = item.getOrderTotal();
                        // Metal rows fill the same CryptoActivity slots as crypto rows: the metal
                        // cost goes where the display price goes, the symbol is empty and the
                        // order status sits in the current status slot.
                        activityList.add(new CryptoActivity(date, quantity, symbol, status, name, "", R.drawable.bought, value, fee, total));
                    }
                }
            } else {
                try {
                    response = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                Info.response = response;
                activityList = new ArrayList<>();
            }

            if (activityList.size() == 0) {
                activityView.setAdapter(null);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            } else {
                ActivitiyListAdapter adapter = new ActivitiyListAdapter(getContext(), activityList, "1");
                activityView.setAdapter(adapter);
            }
            Info.response = null;
            Utils.dismissLoading(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and not in onCreateView, so events are only delivered while the fragment
        // is started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart; without it the bus would keep a reference to a
        // stopped fragment and keep calling its handler.
        EventBus.getDefault().unregister(this);
    }

}
