/*
 * Shows the user's unsettled orders in a list and lets them cancel one. onCreateView sets up the
 * RecyclerView with an empty adapter and sends a GET tagged "UNSETTELED_ORDER" through the common
 * service call manager. Replies arrive as CustomEvent objects on the EventBus, which this fragment
 * receives only while registered, from onStart to onStop. onEventMainThread branches on the event
 * token: a list reply rebuilds the rows and swaps in a new adapter, and a cancel reply shows a
 * toast and, on success, opens CryptoPortfolioFragment. When the adapter reports a picked row
 * through list(), a confirmation dialog opens before the cancel POST is sent.
 */
package com.brimevik.view.fragments.crypto;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingOrder;
import com.brimevik.model.PendingOrderActivity;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PendingOrderAdapter;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingOrderFragment extends Fragment implements PendingOrderAdapter.PendingOrderAdapter_interFace {

    /**
     * Rows backing the adapter; each list reply assigns a new list instead of mutating this one,
     * so a new adapter must be set for the rows to show.
     */
    List<PendingOrderActivity> activityList;
    RecyclerView activityView;

    private Activity activity;
    /**
     * Ids of the row last picked in list(), read later by the dialog's confirm listener when it is
     * clicked.
     */
    Integer id;
    Integer cryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = this.getActivity();

        View view = inflater.inflate(R.layout.fragment_pending_order, container, false);
        activityView = (RecyclerView) view.findViewById(R.id.activity_list);

        activityView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        activityView.setLayoutManager(layoutManager);
        activityList = new ArrayList<>();
        PendingOrderAdapter activityAdapter = new PendingOrderAdapter(getContext(), activityList, this);
        activityView.setAdapter(activityAdapter);

        // The loading indicator shown by this call is dismissed in the list branch of
        // onEventMainThread.
        getUnSetteledOrders();
        return view;
    }

    /**
     * Counts '#' characters, so "a#b#" gives 2; a null txt throws inside the try, is swallowed and
     * returns 0.
     */
    public int countNoOfMessage(String txt) {
        int count = 0;
        try {
            for (int i = 0; i < txt.length(); i++) {
                if (txt.charAt(i) == '#') {
                    count++;
                }
            }
        } catch (Exception e) {
        }
        return count;
    }

    public void getUnSetteledOrders() {
        Utils.showLoading(activity);
        String getUnSetteledOrdersUrl = UrlBuilder.getUnSetteledOrders();
        // The handler matches the reply by this tag followed by " True", so the two strings must
        // stay in step.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, getUnSetteledOrdersUrl, null, "UNSETTELED_ORDER");
    }

    public void getcancelOrder(String order_Id, String account_fund_Id) {
        Utils.showLoading(this.getActivity());
        // The request body and the URL are both built from the same pair of ids: the order id and
        // the crypto id taken from the picked row.
        JSONObject jsonObject = JsonBuilder.cancel_order(order_Id,account_fund_Id);
        String getcancelOrdersUrl = UrlBuilder.getcancelOrder(order_Id,account_fund_Id);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, getcancelOrdersUrl, jsonObject, "ORDER_CANCEL");
    }

    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("UNSETTELED_ORDER True")) {
            activityList = new ArrayList<>();
            boolean isSuccess = false;
            try {
                // A missing or non-boolean "success" field leaves isSuccess false, so the reply is
                // handled as a failure.
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                try {
                    // Any exception while parsing is printed and stops the loop, but rows added
                    // before it stay in activityList and are still shown.
                    ArrayList<PendingOrder> unsettledOrderList = PendingOrder.listFromJson(customEvent.getJsonObject());
                    if (unsettledOrderList != null && unsettledOrderList.size() > 0) {
                        for (PendingOrder pendingOrder : unsettledOrderList) {
                            new HashMap<String, String>();

                            String orderDateTime = pendingOrder.getDate();
                            String orderCurrency = pendingOrder.getCurrency();
                            String orderType = pendingOrder.getTradeType();
                            String trade = pendingOrder.getDescription();
                            String status = pendingOrder.getCurrentStatus();
                            String quantity = pendingOrder.getVolume();
                            String cryptoCurrency = pendingOrder.getCryptoCurrencySymbol();
                            String value = pendingOrder.getDisplayPrice();
                            String orderId = pendingOrder.getId();
                            String cryptoId = pendingOrder.getCryptoID();

                            // Argument order must match the PendingOrderActivity constructor;
                            // orderId and cryptoId are later parsed as integers in list().
                            activityList.add(new PendingOrderActivity(orderDateTime, orderCurrency, orderType, trade,
                                    status, quantity, cryptoCurrency, value,orderId,cryptoId));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String errMsg = "";
                try {
                    errMsg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errMsg;
                activityList = new ArrayList<>();
            }

            // With no rows the adapter is detached, so the list shows nothing; otherwise a fresh
            // adapter wraps the new list.
            if (activityList.size() == 0) {
                activityView.setAdapter(null);
            } else {
                PendingOrderAdapter activityAdapter = new PendingOrderAdapter(getContext(), activityList, this);
                activityView.setAdapter(activityAdapter);
            }
            Info.response = null;
            Utils.dismissLoading(activity);

        }else if(customEvent.getToken().equalsIgnoreCase("ORDER_CANCEL True")){
            // Dismissed before the success check, so the loading indicator closes on both
            // outcomes.
            Utils.dismissLoading(activity);

            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                Toast.makeText(activity,"Your cancellation request processed successfully",Toast.LENGTH_SHORT).show();
                // On success this fragment is replaced in frame_container and the transaction is
                // added to the back stack, so Back returns here. The cast requires the host
                // activity to be a FragmentActivity.
                Fragment fragment = new CryptoPortfolioFragment();
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
            }else{

                String errMsg = "";
                try {
                    errMsg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An absent or empty errorMessage falls back to the R.string.failure text, so the
                // toast never shows an empty string.
                if (!errMsg.equalsIgnoreCase("")) {
                    Info.response = errMsg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                Toast.makeText(activity,Info.response,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the two calls paired, so events reach
        // this fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void list(PendingOrderActivity model) {

        // Integer.valueOf throws NumberFormatException for a non-numeric id before any dialog
        // opens. For example, "42" becomes 42 and the title reads "...orderId #42".
        id = Integer.valueOf(model.getId());
        cryId = Integer.valueOf(model.getCryptoID());

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_cancel);

        final Button txt_yes = (Button) dialog.findViewById(R.id.txt_yes);
        final Button txt_no = (Button) dialog.findViewById(R.id.txt_no);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText("Are you sure you want to cancel this orderId #" + id);
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored ints are turned back into strings, so an id sent as "007" would go
                // out as "7".
                String orderIdVal = String.valueOf(id);
                String cryIdVal = String.valueOf(cryId);

                getcancelOrder(orderIdVal,cryIdVal);
                dialog.dismiss();
            }
        });
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with No sends nothing; id and cryId keep the last picked values until
                // the next pick.
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
