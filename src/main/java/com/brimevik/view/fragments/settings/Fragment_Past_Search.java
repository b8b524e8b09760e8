/*
 * Shows one product whose name, description, image URL, price, external link and trigger id arrive
 * as string fragment arguments, and lets the user buy it. Tapping buy posts a create-payment
 * request for the trigger, and responses come back as EventBus CustomEvents that onEventMainThread
 * tells apart by token. A successful payment stores the returned transaction id and then requests
 * the pending payments. Those are rebuilt into Info.pending_list as maps, and a pending entry
 * whose id matches opens HistoryDetailsFragment. Events are delivered only between onStart and
 * onStop, and the product image loads on a background thread.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.model.CreatePaymentForTrigger;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Past_Search extends Fragment {
    private SharedPreferences sharedPreferences;
    TextView tv_productName, tv_productDescription;
    MyButton btnBuy, getMoreInfo;
    ImageView img_product;
    ImageView img_backserach;
    List<Map<String, Object>> list = new ArrayList<>();
    String productName, productDescription, imageOfProduct, externalWebPageURL, triggerId;
    /**
     * Set from the create-payment response and later compared, ignoring case, with each pending
     * payment's transaction id.
     */
    String transactionId;
    /**
     * Stays 0 when the price argument cannot be parsed, and the buy button then shows 0 as its
     * price.
     */
    double priceOfProduct;
    private Activity activity;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_past_search, container, false);


        activity = getActivity();
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        Constants.setHeaderContent(getActivity(), view, 0);

        tv_productName = (TextView) view.findViewById(R.id.tv_productName);
        tv_productDescription = (TextView) view.findViewById(R.id.tv_productDescription);
        img_product = (ImageView) view.findViewById(R.id.img_product);
        img_backserach = (ImageView) view.findViewById(R.id.img_backserach);
        img_backserach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        getMoreInfo = (MyButton) view.findViewById(R.id.getMoreInfo);


        // Any exception is only logged. Fields not read before it stay null on a new fragment, and
        // a missing argument bundle leaves every field null.
        try {
            productName = getArguments().getString("productName");
            productDescription = getArguments().getString("productDescription");
            imageOfProduct = getArguments().getString("imageOfProduct");
            externalWebPageURL = getArguments().getString("externalWebPageURL");
            // A missing or non-numeric price throws here, leaving the price at 0. triggerId is
            // read before it, so it is still set.
            triggerId = getArguments().getString("triggerId");
            priceOfProduct = Double.parseDouble(getArguments().getString("priceOfProduct"));
            Log.e("data", "data" + imageOfProduct + " " + productName + " " + productDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or absent link hides the more-info button, so its click handler only runs when
        // the link is non-empty.
        if (externalWebPageURL == null || externalWebPageURL.equalsIgnoreCase("")) {
            getMoreInfo.setVisibility(View.GONE);
        }
        btnBuy = (MyButton) view.findViewById(R.id.btnBuy);
        // The label is the localized buy prefix followed by the price as formatted by
        // Utils.formatDoubleTrade.
        btnBuy.setText(activity.getResources().getString(R.string.IDS_SQS_BUY_NOW_FOR) + Utils.formatDoubleTrade(priceOfProduct));
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // triggerId must be a decimal integer string when the button is tapped, because it
                // is parsed only at click time.
                createPaymentForTrigger(Integer.parseInt(triggerId));
            }
        });

        tv_productName.setText(productName);
        tv_productDescription.setText(productDescription);
        img_backserach = (ImageView) view.findViewById(R.id.img_backserach);

        getMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (externalWebPageURL != null) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalWebPageURL));
                    // The browser starts in its own task because the intent is launched from the
                    // fragment's context rather than for a result.
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(browserIntent);
                }
            }
        });


        // The view is returned before the image arrives, so the image view shows its layout
        // default until the download ends.
        LoadImage(imageOfProduct, img_product);
        return view;
    }

    /**
     * Fetches the URL's content as a stream and decodes it into a Drawable on AsyncTask's shared
     * executor, then posts setImageDrawable to the UI thread through the stored activity. The
     * stream is closed in a finally block even if decoding fails. Network, URL or decode errors
     * are swallowed, which leaves the image unchanged. The outer catch only covers errors in
     * scheduling the task.
     */
    private void LoadImage(final String imgUrl, final ImageView imgView) {

        try {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream is = (InputStream) new URL(imgUrl).getContent();
                        final Drawable d;
                        try {
                            d = Drawable.createFromStream(is, "src");
                        } finally {
                            is.close();
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imgView.setImageDrawable(d);
                            }
                        });

                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            android.util.Log.e("Img ksk", "onCreateView: ", e);
        }
    }

    /**
     * Runs on the main thread under EventBus's method-name convention. Each request tag pairs with
     * a "True" token, where the JSON success flag decides the path, and a "False" token, where
     * only the event's error message is shown. Tokens are matched ignoring case.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("CREATE_PAYMENT_FOR_TRIGGER True")) {
            Utils.dismissLoading(activity);
            // Stays false if the key is missing or is not a boolean, so such responses take the
            // error path.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {

            }
            if (success) {
                // If parsing returns null, nothing more happens and the pending-payments request
                // is never sent.
                CreatePaymentForTrigger createPaymentForTrigger = CreatePaymentForTrigger.fromJson(event.getJsonObject());
                if(createPaymentForTrigger != null) {
                    transactionId = createPaymentForTrigger.getTransactionId();
                    LogFile.e("Debug : ", "Debug CREATE_PAYMENT_FOR_TRIGGER list transactionId: " + transactionId);

                    // The pending list is requested only after transactionId is stored, so the
                    // match below has an id to compare with.
                    getPendingPayments();
                }
            } else {
                // The server's message, or the generic failure string when it is absent or empty,
                // goes into Info.response. This handler displays neither.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignored) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CREATE_PAYMENT_FOR_TRIGGER False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignore) {

            }
            if (success) {
                // A fresh list is made on each successful response, so entries from earlier
                // fetches do not pile up.
                Info.pending_list = new ArrayList<>();
                ArrayList<PendingTransactionApprovalList> payments = PendingTransactionApprovalList.listFromJson(event.getJsonObject());
                if (payments != null && payments.size() > 0) {
                    for (PendingTransactionApprovalList payment : payments) {
                        Map<String, Object> paymentMap = new HashMap<>();
                        String strID = payment.getProductID();
                        String merchant = payment.getMerchant();

                        paymentMap.put("date", payment.getRequestDate());
                        paymentMap.put("description", payment.getDescription());
                        paymentMap.put("amount", payment.getAmount());
                        paymentMap.put("transactionId", payment.getTransactionId());
                        paymentMap.put("tip", payment.getTip());
                        paymentMap.put("size", payment.getSize());
                        paymentMap.put("quantity", payment.getQuantity());
                        paymentMap.put("shippingAddress", payment.getShippingAddress());

                        // A product id of exactly "Payment Request" is stored as "0", and any
                        // other id is stored unchanged.
                        paymentMap.put("productID", strID.equals("Payment Request") ? "0" : strID);
                        paymentMap.put("transactionType", merchant);
                        paymentMap.put("requestAutopay", payment.getRequestAutopay());
                        Info.pending_list.add(paymentMap);

                        // Open the details of the payment just created for this trigger
                        if (payment.getTransactionId().equalsIgnoreCase(transactionId)) {


                            Fragment fragmentHistoryDetails = new HistoryDetailsFragment();
                            Bundle args = new Bundle();

                            args.putString("SQSFlag", "1");
                            args.putString("pos", "" + list.indexOf(paymentMap));
                            // The map is a HashMap, which implements Serializable, so the cast
                            // holds for the bundle.
                            args.putSerializable("map", (Serializable) paymentMap);
                            fragmentHistoryDetails.setArguments(args);

                            // The hosting activity must be a FragmentActivity or the cast throws.
                            // The detail screen replaces frame_container and goes on the back
                            // stack under its class name, so back returns to this product.
                            FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();

                            fragmentTransaction.replace(R.id.frame_container, fragmentHistoryDetails, fragmentHistoryDetails
                                    .getClass()
                                    .getSimpleName());
                            fragmentTransaction.addToBackStack(fragmentHistoryDetails
                                    .getClass()
                                    .getSimpleName());

                            fragmentTransaction.commit();

                        }
                    }
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignore) {

                }
                // The message may be empty here, and the pending list is cleared in any case.
                Info.response = errorMessage;
                Info.pending_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("PENDING_PAYMENTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart. A payment or pending-list response that arrives
        // after onStop is not delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the unregistration done in onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the unregistration done in onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with AppData.activityPaused in onPause.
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
        // Subscribing here lets the create-payment and pending-payments responses reach
        // onEventMainThread while the fragment is visible.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the loading indicator, then sends a POST with a JSON body built from the trigger id.
     * The reply is handled under the CREATE_PAYMENT_FOR_TRIGGER tokens, where the indicator is
     * dismissed.
     */
    void createPaymentForTrigger(int trigId) {
        Utils.showLoading(getActivity());
        JSONObject jsonObject = JsonBuilder.createPaymentForTrigger(trigId);
        String strURL = UrlBuilder.createPaymentForTrigger();
        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(),
                        Request.Method.POST,
                        strURL,
                        jsonObject,
                        "CREATE_PAYMENT_FOR_TRIGGER");
    }

    /**
     * Sends a GET with no body. The reply is handled under the PENDING_PAYMENTS tokens, which
     * rebuild Info.pending_list and may open the payment's details.
     */
    private void getPendingPayments() {
        Utils.showLoading(activity);
        String strURL = UrlBuilder.getPendingPayments();
        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        strURL,
                        null,
                        "PENDING_PAYMENTS");
    }

}
