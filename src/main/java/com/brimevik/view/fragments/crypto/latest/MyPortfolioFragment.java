/*
 * Shows the user's portfolio holdings, recent activity and pending orders, in either a crypto or a
 * metals variant picked by the parent fragment's selectedType. onActivityCreated builds the views
 * and then fires tagged network requests through the shared service call manager. Their replies
 * come back as EventBus CustomEvents to onEventMainThread, which routes on the token and fills the
 * matching adapter. A local broadcast with the action "TotalPortFolioValue" supplies the total
 * value string. The total value and the activity list arrive in either order, and together they
 * decide whether the buy-now button is shown. Row taps and cancel requests go out again as local
 * broadcasts or as a POST whose reply re-enters the same event handler.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoActivity;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InvestmentRecentActivity;
import com.brimevik.model.ModelManager;
import com.brimevik.model.MyPortfolio;
import com.brimevik.model.PendingOrder;
import com.brimevik.model.PendingOrderActivity;
import com.brimevik.model.metal.MyPortfolioMetals;
import com.brimevik.model.metal.OrderHistory;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.adapter.MyPortfolioAdapter;
import com.brimevik.view.fragments.crypto.latest.adapter.MyPortfolioMetalAdapter;
import com.brimevik.view.fragments.crypto.latest.adapter.PortfolioActivityAdapter;
import com.brimevik.view.fragments.crypto.latest.adapter.PortfolioPendingOrderAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own header views, the cancel callback for the pending order
 * adapter, and the selection callback for both holdings adapters.
 */
public class MyPortfolioFragment extends Fragment implements View.OnClickListener, PortfolioPendingOrderAdapter.OnPendingOrderCancel, OnItemSelection {
    private View rootView;
    private RecyclerView listPortfolio, listActivity;
    private MyPortfolioAdapter myPortfolioAdapter;
    private MyPortfolioMetalAdapter myPortfolioMetalsAdapter;
    /**
     * Stays null until the first activity response arrives, which lets the balance receiver tell
     * "no reply yet" apart from "reply with no rows".
     */
    private ArrayList<CryptoActivity> activityList;
    private MyTextView mTotalValue;
    private LinearLayout mLayout, llCrypto;
    private RelativeLayout mPendingOrderLayout, mRecentActivityTitle;
    private PortfolioPendingOrderAdapter portfolioPendingOrderAdapter;
    private RecyclerView listPending;
    private MyButton mBuyNowButton;
    /**
     * Last total value taken from the balance broadcast; it stays null until that broadcast
     * arrives, and the activity branches skip the buy-now check while it is null.
     */
    private String totalValue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_portfolio, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are looked up through getView(), so initView can only run here, after onCreateView
        // has returned rootView.
        super.onActivityCreated(savedInstanceState);
        initView();
        // The same selectedType test is made in initView, so only the adapter that matches the
        // requests sent here exists when their responses arrive.
        if (((CryptoPortfolioFragment) getParentFragment()).selectedType == 1) {
            getPortFolioList();
            getActivityList();

        } else {

            getPortFolioListMetal();
            getActivityListMetal();

        }
        // Pending orders are fetched for both variants, which means three requests start, each
        // showing the loading indicator and each dismissing it from its own response branch.
        getUnSetteledOrders();
        setOnClickListener();
    }

    private void setOnClickListener() {
        // Switches the parent to the "Buy / Sell" tab and then selects tab index 2; if the tab
        // layout has no such tab, the exception is caught and only logged, so the click still
        // changes the view named by SwitchTab.
        mBuyNowButton.setOnClickListener(view -> {
            ((CryptoPortfolioFragment) getParentFragment()).SwitchTab("Buy / Sell");
            try {
                ((CryptoPortfolioFragment) getParentFragment()).tab_portfolio.getTabAt(2).select();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivers events only to registered subscribers, so responses that arrive while
        // the fragment is stopped are not handled by this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so the receiver is tied to the view's lifetime
        // and not to onStart and onStop.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPortfolioBalanceReceiver);
    }

    /**
     * Accepts a total only when it holds four zero decimals with a dot or comma separator and
     * every digit is zero. For example, "0.0000" gives digits "00000" and returns true, "10.0000"
     * gives "100000" and returns false, and an empty string fails the contains test and returns
     * false. A null value throws.
     */
    private boolean isZeroTotal(String value) {
        return (value.contains("0.0000") || value.contains("0,0000")) && value.replaceAll("[^0-9]", "").matches("0+");
    }

    private void initView() {
        // Registered before any request is sent, so a balance broadcast that comes during loading
        // is not lost.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPortfolioBalanceReceiver, new IntentFilter("TotalPortFolioValue"));
        listPortfolio = getView().findViewById(R.id.portfolio_list);
        mTotalValue = getView().findViewById(R.id.crypto_totalvalue);
        mBuyNowButton = getView().findViewById(R.id.buyNowButton);


        ChannelColor.dynamicBackgroundResource(mBuyNowButton, getActivity());
        // Hidden at start; only the zero-total and empty-activity checks in the receiver and in
        // the activity branches can make it visible.
        mBuyNowButton.setVisibility(View.GONE);

        mLayout = getView().findViewById(R.id.layout);
        // The activity section stays hidden until an activity response has at least one row.
        mLayout.setVisibility(View.GONE);

        llCrypto = getView().findViewById(R.id.ll_crypto);
        if (((CryptoPortfolioFragment) getParentFragment()).selectedType == 1) {
            llCrypto.setVisibility(View.VISIBLE);
        } else {
            llCrypto.setVisibility(View.GONE);
        }
        mPendingOrderLayout = getView().findViewById(R.id.pendingOrderLayout);
        mPendingOrderLayout.setVisibility(View.VISIBLE);

        mRecentActivityTitle = getView().findViewById(R.id.recentActivityTitle);


        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listPortfolio.setLayoutManager(layoutManager);
        listPortfolio.setHasFixedSize(true);

        // Only one of the two holdings adapters is created, and the other stays null, so callers
        // must pick the one that matches selectedType.
        if (((CryptoPortfolioFragment) getParentFragment()).selectedType == 1) {
            myPortfolioAdapter = new MyPortfolioAdapter(getContext(), new ArrayList<>(), this);
            listPortfolio.setAdapter(myPortfolioAdapter);

        } else {
            myPortfolioMetalsAdapter = new MyPortfolioMetalAdapter(getContext(), new ArrayList<>(), this);
            listPortfolio.setAdapter(myPortfolioMetalsAdapter);

        }
        listActivity = getView().findViewById(R.id.activity_list);
        RecyclerView.LayoutManager activityLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listActivity.setLayoutManager(activityLayoutManager);
        listActivity.setHasFixedSize(true);
        listPending = getView().findViewById(R.id.pending_order_list);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listPending.setLayoutManager(layoutManager2);
        listPending.setHasFixedSize(true);

        // Starts empty; the unsettled-orders branch fills it, and its cancel callback comes back
        // to onCancelOrder.
        portfolioPendingOrderAdapter = new PortfolioPendingOrderAdapter(getActivity(), new ArrayList<>(), this);
        listPending.setAdapter(portfolioPendingOrderAdapter);
        getView().findViewById(R.id.viewyourac).setOnClickListener(this);
        getView().findViewById(R.id.view_pending_order).setOnClickListener(this);
        getView().findViewById(R.id.ll_total_portfolio).setOnClickListener(this);
    }

    public void getPortFolioList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getMyPortfolio();

        // The last argument is the tag that comes back as the start of the CustomEvent token,
        // where onEventMainThread matches it as "PORTFOLIO_LIST true".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "PORTFOLIO_LIST");

    }

    public void getPortFolioListMetal() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getMyPortfolioMetals();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "PORTFOLIO_LIST_METAL");

    }

    /**
     * Crypto activity goes to ACTIVITY_LIST; the metals variant uses getActivityListMetal below,
     * which reads order history from another endpoint.
     */
    public void getActivityList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getRecentActivities();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "ACTIVITY_LIST");
    }

    public void getActivityListMetal() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getMetalsOrderHistory();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "ACTIVITY_LIST_METAL");
    }

    /**
     * EventBus calls this on the main thread for every CustomEvent. Each branch parses one
     * response and updates its view. Every branch dismisses the loading dialog, and every branch
     * except ORDER_CANCEL also clears Info.response.
     */
    public void onEventMainThread(CustomEvent event) {
        // Only tokens that are a request tag followed by a space and "true" match a branch,
        // ignoring case; any other token passes every test and the event is ignored.
        if (event.getToken().equalsIgnoreCase("PORTFOLIO_LIST" + " " + true)) {
            boolean success = false;
            String errorMessage = "";
            ArrayList<CryptoCurrency> list = new ArrayList<>();
            try {
                // A missing or non-boolean "success" leaves success false, so the response is
                // treated as a failure and goes to the errorMessage path.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                String currencyId, currencyName, currencySymbol, eachCurrencyTotalValue;
                Double currencyValue;
                String currencyPercentage;
                ArrayList<MyPortfolio> myPortfolios = MyPortfolio.listFromJson(event.getJsonObject());
                if (myPortfolios != null && myPortfolios.size() > 0) {
                    for (MyPortfolio myPortfolio : myPortfolios) {
                        HashMap<String, String> map = new HashMap<String, String>();

                        currencyName = myPortfolio.getCurrencyName();
                        currencySymbol = myPortfolio.getCurrencySymbol();
                        // Unlike the quantity below, this parse is not guarded, so a value that
                        // cannot be parsed throws out of the handler before the loading indicator
                        // is dismissed.
                        currencyValue = Double.valueOf(myPortfolio.getCurrencyValue());
                        currencyPercentage = String.valueOf(myPortfolio.getCurrencyPercentage());
                        eachCurrencyTotalValue = myPortfolio.getEachCurrencyTotalValue();
                        currencyId = myPortfolio.getCurrencyId();

                        // Defaults to 0.0 when the quantity cannot be parsed, so one bad row still
                        // shows instead of breaking the list.
                        Double currentQuantity = 0.0;
                        try {
                            currentQuantity = Double.valueOf(myPortfolio.getCurrentQuantity());
                        } catch (Exception ignored) {
                        }


                        // The icon is picked by a case-insensitive "lincoln" substring in the
                        // currency name; any other name gets the default icon.
                        CryptoCurrency data = new CryptoCurrency(0, currencyName, currencySymbol, currencyValue, currentQuantity, eachCurrencyTotalValue, currencyPercentage, 0.0, currencyName.toLowerCase().contains("lincoln") ? R.drawable.icon_lincoin : R.drawable.kinesis_money, currencyId);
                        list.add(data);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
                list = new ArrayList<>();
            }

            // Both a failure and a successful empty reply clear the list, but the toast appears
            // only when Info.response is non-empty, and this branch sets it only on failure.
            if (list.size() == 0) {
                myPortfolioAdapter.refreshList(new ArrayList<CryptoCurrency>());
                if (Info.response != null && !Info.response.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
                }
            } else {
                myPortfolioAdapter.refreshList(list);
            }
            Utils.dismissLoading(getActivity());

            // Cleared so that the next branch that reads Info.response does not show this error
            // again.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("PORTFOLIO_LIST_METAL" + " " + true)) {
            boolean success = false;
            String errorMessage = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                // On success the adapter always gets a list, even an empty one; on failure it is
                // not refreshed and keeps its earlier rows.
                ArrayList<MyPortfolioMetals> myPortfolios = MyPortfolioMetals.listFromJson(event.getJsonObject());
                if (myPortfolios != null && myPortfolios.size() > 0) {
                    myPortfolioMetalsAdapter.refreshList(myPortfolios);
                } else {
                    myPortfolioMetalsAdapter.refreshList(new ArrayList<MyPortfolioMetals>());
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
                if (!errorMessage.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
            Utils.dismissLoading(getActivity());

            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("ACTIVITY_LIST" + " " + true)) {
            // Reassigned before parsing, so from this point the balance receiver sees a non-null
            // list and can apply its own buy-now check.
            activityList = new ArrayList<>();
            boolean success = false;
            String errorMessage = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                ArrayList<InvestmentRecentActivity> recentActivities = InvestmentRecentActivity.listFromJson(event.getJsonObject());
                if (recentActivities != null && recentActivities.size() > 0) {
                    for (InvestmentRecentActivity recentActivity : recentActivities) {
                        HashMap<String, String> map = new HashMap<String, String>();

                        String datetime = recentActivity.getDate();
                        String volume = String.valueOf(recentActivity.getVolume());
                        String showrate = recentActivity.getDisplayPrice();
                        String orderType = recentActivity.getTradeType();
                        String info = recentActivity.getDescription();
                        String cryptoCurrencySymbol = recentActivity.getCurrencySymbol();
                        String status = recentActivity.getCurrentStatus();
                        String orderFee = recentActivity.getTransactionFee();
                        String totalCost = recentActivity.getTotalCost();
                        // Every crypto row uses the "bought" icon whatever its trade type.
                        CryptoActivity cryptoActivity = new CryptoActivity(datetime, volume, showrate, orderType, info, cryptoCurrencySymbol, R.drawable.bought, status, orderFee, totalCost);
                        activityList.add(cryptoActivity);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
                activityList = new ArrayList<>();
            }
            // Shows buy-now only if the total is already known and zero; if the total comes later,
            // the receiver makes the same check against this empty list.
            if (activityList.size() == 0) {
                listActivity.setAdapter(null);
                if (totalValue != null) {
                    if (isZeroTotal(totalValue)) {
                        mBuyNowButton.setVisibility(View.VISIBLE);
                    }
                }
                mLayout.setVisibility(View.GONE);

            } else {
                mLayout.setVisibility(View.VISIBLE);
                // A fresh adapter is built for each response rather than refreshing an existing
                // one; the "0" argument is passed through unchanged.
                PortfolioActivityAdapter portfolioActivityAdapter = new PortfolioActivityAdapter(getContext(), activityList, "0");
                listActivity.setAdapter(portfolioActivityAdapter);

            }

            Info.response = null;
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("ACTIVITY_LIST_METAL" + " " + true)) {
            // Mirrors the crypto activity branch, but maps order history fields into the same
            // CryptoActivity rows so the shared adapter can show them.
            activityList = new ArrayList<>();
            boolean success = false;
            String errorMessage = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                ArrayList<OrderHistory> recentActivities = OrderHistory.listFromJson(event.getJsonObject());
                if (recentActivities != null && recentActivities.size() > 0) {
                    for (OrderHistory recentActivity : recentActivities) {
                        HashMap<String, String> map = new HashMap<String, String>();

                        String datetime = recentActivity.getOrderDate();
                        String volume = String.valueOf(recentActivity.getMetalQuantity());
                        String showrate = recentActivity.getMetalCost();
                        String orderType = recentActivity.getOrderType();
                        String info = recentActivity.getOrderDesc();
                        // Metal orders have no currency symbol, so an empty string fills that
                        // CryptoActivity slot.
                        String otherDate = "";
                        String status = recentActivity.getOrderStatus();
                        String orderFee = recentActivity.getTransactionFee();
                        String totalCost = recentActivity.getOrderTotal();
                        CryptoActivity cryptoActivity = new CryptoActivity(datetime, volume, showrate, orderType, info, otherDate, R.drawable.bought, status, orderFee, totalCost);
                        activityList.add(cryptoActivity);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
                activityList = new ArrayList<>();
            }
            // Same buy-now and layout rules as the crypto activity branch, using the same
            // totalValue field.
            if (activityList.size() == 0) {
                listActivity.setAdapter(null);
                if (totalValue != null) {
                    if (isZeroTotal(totalValue)) {
                        mBuyNowButton.setVisibility(View.VISIBLE);
                    }
                }
                mLayout.setVisibility(View.GONE);

            } else {
                mLayout.setVisibility(View.VISIBLE);
                PortfolioActivityAdapter portfolioActivityAdapter = new PortfolioActivityAdapter(getContext(), activityList, "0");
                listActivity.setAdapter(portfolioActivityAdapter);

            }

            Info.response = null;
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("UNSETTELED_ORDER" + " " + true)) {
            boolean success = false;
            String errorMessage = "";
            List<PendingOrderActivity> list = new ArrayList<>();
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException ignored) {
            }
            if (success) {
                ArrayList<PendingOrder> pendingActivities = PendingOrder.listFromJson(event.getJsonObject());
                if (pendingActivities != null && pendingActivities.size() > 0) {
                    for (PendingOrder pendingOrder : pendingActivities) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        String otherDate = pendingOrder.getDate();
                        String currency = pendingOrder.getCurrency();
                        String tradeType = pendingOrder.getTradeType();
                        String description = pendingOrder.getDescription();
                        String currentStatus = pendingOrder.getCurrentStatus();
                        String volume = pendingOrder.getVolume();
                        String cryptoSymbol = pendingOrder.getCryptoCurrencySymbol();
                        String displayPrice = pendingOrder.getDisplayPrice();
                        String orderId = pendingOrder.getId();
                        String cryptoId = pendingOrder.getCryptoID();

                        PendingOrderActivity pendingOrderActivity = new PendingOrderActivity(otherDate, currency, tradeType, description, currentStatus, volume, cryptoSymbol, displayPrice, orderId, cryptoId);

                        list.add(pendingOrderActivity);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
                list = new ArrayList<>();
            }

            // The pending list is refreshed only when rows exist, so an empty or failed reply
            // leaves the previous rows on screen.
            if (list.size() > 0) {
                portfolioPendingOrderAdapter.refreshList(list);
            }
            Info.response = null;
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("ORDER_CANCEL" + " " + true)) {
            boolean success = false;
            String errorMessage = "";
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }

            // On success a new CryptoPortfolioFragment replaces the container and goes on the back
            // stack, which reloads every list through its own requests instead of removing the one
            // cancelled row.
            if (success) {
                Toast.makeText(getActivity(), "Your cancellation request processed successfully", Toast.LENGTH_SHORT).show();
                Fragment fragment = new CryptoPortfolioFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();

            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
            // Unlike the other branches, this one leaves Info.response untouched, and its error
            // goes straight to a toast.
            Utils.dismissLoading(getActivity());
        }
    }

    public void getUnSetteledOrders() {
        Utils.showLoading(getActivity());

        String url = UrlBuilder.getUnSetteledOrders();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "UNSETTELED_ORDER");
    }

    @Override
    public void onClick(View view) {
        // Used by the two view-link cases; the total portfolio case builds its own intent.
        Intent intent = new Intent("SwitchViewTAB");
        switch (view.getId()) {
            case R.id.ll_total_portfolio:
                Intent intent1 = new Intent("SwitchViewTAB");

                Bundle mBundle = new Bundle();
                // Sending a null CRYPTO_DATA with the PORTFOLIO message stands for no single
                // holding, i.e. the whole portfolio, and the selected value text is cleared to
                // match.
                mBundle.putSerializable("CRYPTO_DATA", null);
                intent1.putExtra("message", "PORTFOLIO");
                intent1.putExtras(mBundle);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);
                ((MyTextView) getView().findViewById(R.id.crypto_value)).setText("");


                break;
            case R.id.viewyourac:
                // Each link sends the SwitchViewTAB action with a short message code, which the
                // receiver registered for that action uses to pick a view.
                intent.putExtra("message", "ACACT");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                break;
            case R.id.view_pending_order:
                intent.putExtra("message", "PENO");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                break;
        }
    }

    public void getcancelOrder(String orderID, String cryptoID) {
        Utils.showLoading(getActivity());

        // The order and crypto ids go both into the JSON body and into the URL of the POST; the
        // reply comes back under the ORDER_CANCEL token.
        JSONObject params = JsonBuilder.cancel_order(orderID, cryptoID);
        String url = UrlBuilder.getcancelOrder(orderID, cryptoID);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, params, "ORDER_CANCEL");
    }

    /**
     * Hold the ids of the order chosen last; the dialog's yes handler reads them when it is
     * clicked, not when the dialog is built.
     */
    Integer id, cryId;

    @Override
    public void onCancelOrder(PendingOrderActivity pendingOrder) {
        // Both ids are parsed as integers, so a non-numeric id throws here, before any dialog is
        // shown.
        id = Integer.valueOf(pendingOrder.getId());
        cryId = Integer.valueOf(pendingOrder.getCryptoID());
        Dialog cancelDialog = new Dialog(getActivity());
        cancelDialog.setContentView(R.layout.dialog_cancel);
        Button txt_yes = cancelDialog.findViewById(R.id.txt_yes);
        Button txt_no = cancelDialog.findViewById(R.id.txt_no);

        TextView tv_title = cancelDialog.findViewById(R.id.tv_title);

        tv_title.setText("Are you sure you want to cancel this orderId #" + id);

        // The ids are turned back into strings from the fields, so the request uses the values
        // stored by the latest onCancelOrder call.
        txt_yes.setOnClickListener(v -> {
            String ordId = String.valueOf(id);
            String cryId1 = String.valueOf(cryId);
            getcancelOrder(ordId, cryId1);
            cancelDialog.dismiss();

        });
        // Declining only closes the dialog; no request is sent.
        txt_no.setOnClickListener(v -> cancelDialog.dismiss());

        cancelDialog.show();
    }


    @Override
    public <T> void getItem(T data) {
        // Adapters report a tap with either a CryptoCurrency or a MyPortfolioMetals row; each type
        // sends its own extra key, and any other type is ignored.
        if (data instanceof CryptoCurrency) {
            Intent intent = new Intent("SwitchViewTAB");

            Bundle mBundle = new Bundle();
            CryptoCurrency mData = (CryptoCurrency) data;
            // The tapped holding goes under CRYPTO_DATA, the same key that the total portfolio
            // click sends as null.
            mBundle.putSerializable("CRYPTO_DATA", mData);
            intent.putExtra("message", "PORTFOLIO");
            intent.putExtras(mBundle);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            ((MyTextView) getView().findViewById(R.id.crypto_value)).setText(mData.getCurrentValue() + "");
            myPortfolioAdapter.setSelected(0);
        }
        if (data instanceof MyPortfolioMetals) {
            Intent intent = new Intent("SwitchViewTAB");

            Bundle mBundle = new Bundle();
            MyPortfolioMetals mData = (MyPortfolioMetals) data;
            // Metal rows go under METALS_DATA, so a receiver can tell them apart from crypto
            // selections.
            mBundle.putSerializable("METALS_DATA", mData);
            intent.putExtra("message", "PORTFOLIO");
            intent.putExtras(mBundle);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            ((MyTextView) getView().findViewById(R.id.crypto_value)).setText(mData.getCurrencyValue() + "");
            myPortfolioMetalsAdapter.setSelected(0);
        }

    }

    /**
     * Reads the total from the "message" extra as colon-separated tokens: the second token is the
     * total, and a third must follow. For "A:0.0000:B" the total is "0.0000". A null message or
     * fewer tokens throws, and the catch only logs it. With exactly two tokens, totalValue is
     * already stored when the third read fails, so the field changes but the header text does not.
     */
    private final BroadcastReceiver mPortfolioBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("message");
                StringTokenizer tokenizer = new StringTokenizer(message, ":");
                tokenizer.nextToken();
                totalValue = tokenizer.nextToken();

                tokenizer.nextToken();

                mTotalValue.setText(totalValue);

                // Checks in the other direction from the activity branches: buy-now appears only
                // if the activity reply has already arrived with no rows.
                if (isZeroTotal(totalValue)) {
                    if (activityList != null && activityList.size() == 0) {
                        mBuyNowButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
}
