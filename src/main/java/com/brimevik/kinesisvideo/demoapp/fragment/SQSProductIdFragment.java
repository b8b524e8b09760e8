/*
 * Shows the products held in the shared Info.productListFromTriggerList. The first product fills a
 * detail section with its image, name, description and buttons, and the products after it appear
 * in a two-column grid. Buying posts a create-payment request. Its response, delivered through
 * EventBus while the fragment is started, gives a transaction id that starts a pending-payments
 * request. That second response rebuilds Info.pending_list and opens HistoryDetailsFragment for
 * the entry with the same transaction id. Results and error text are passed on through static Info
 * fields.
 */
package com.brimevik.kinesisvideo.demoapp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CreatePaymentForTrigger;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PendingTransactionApprovalList;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.SQSProductListAdapter;
import com.brimevik.view.fragments.settings.Fragment_Video_capture;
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

public class SQSProductIdFragment extends Fragment {
    private View rootView;

    private RecyclerView recyclerView;
    /**
     * The product shown in the top section. It stays null until setValues finds a non-empty list,
     * and both button handlers do nothing while it is null.
     */
    private ProductListFromTrigger sqsProductIdFirstItem = null;

    private MyButton btnBuy, getMoreInfo;
    private MyTextView productName, product_description,productDetails;
    private NetworkImageView productImage;
    private ImageLoader mImageLoader;
    private LinearLayout noResultLayout, dataLayout, debitCardDetailsLayout;
    private ImageView prod123;
    private Activity activity;
    private Dialog dialog;
    private int flag;
    /**
     * Read from the "flag" argument. A value of "1" makes "search again" open the video capture
     * screen instead of going back. It stays null when the fragment has no arguments.
     */
    String checkFlag;
    ImageView img_backserach;
    TextView tv_serachAgain;

    List<Map<String, Object>> list = new ArrayList<>();
    /**
     * Set from the create-payment response. The pending-payments handler compares each entry's id
     * with it, ignoring case, to pick the entry to open.
     */
    String transactionId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the click listeners, the image loader and the event handler all
        // use it after this method returns.
        activity = super.getActivity();

        rootView = inflater.inflate(R.layout.fragment_sqs_product_id, container, false);
        try{
            // getArguments() is null when the fragment was created without a bundle. The exception
            // is then caught and checkFlag stays null.
            checkFlag = getArguments().getString("flag");
            Log.e("checkFlag","checkFlag"+checkFlag);
        }catch (Exception e){
            e.printStackTrace();
        }

        tv_serachAgain=rootView.findViewById(R.id.tv_serachAgain);
        img_backserach=rootView.findViewById(R.id.img_backserach);

        ImageView dropdown_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        noResultLayout = (LinearLayout) rootView.findViewById(R.id.noResultLayout);
        dataLayout = (LinearLayout) rootView.findViewById(R.id.dataLayout);

        productImage = (NetworkImageView) rootView.findViewById(R.id.productImage);
        // Kept hidden. The first product's image goes into prod123 through LoadImage instead.
        productImage.setVisibility(View.GONE);
        productName = (MyTextView) rootView.findViewById(R.id.productName);
        product_description = (MyTextView) rootView.findViewById(R.id.product_description);
        btnBuy = (MyButton) rootView.findViewById(R.id.btnBuy);
        getMoreInfo = (MyButton) rootView.findViewById(R.id.getMoreInfo);
        productDetails = (MyTextView) rootView.findViewById(R.id.productDetails);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        prod123 = (ImageView) rootView.findViewById(R.id.prod123);


        Constants.setHeaderContent(activity, rootView, 5);
        mImageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();

        // With no connection only the alert is shown and setValues is skipped. Both layouts then
        // keep their inflated visibility and sqsProductIdFirstItem stays null, so the buy and info
        // buttons do nothing.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            setValues();
        }

        img_backserach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset before popping, because this screen is being left.
                Info.isProductScreen=false;
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack(); // goto previous fragment
            }
        });

        tv_serachAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If checkFlag is null this call throws. The catch below swallows the
                    // exception, so the click has no effect.
                    if(checkFlag.equalsIgnoreCase("1")){
                        Fragment newFragment = new Fragment_Video_capture();
                        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_container, newFragment, newFragment.getClass().getSimpleName());
                        transaction.addToBackStack(newFragment.getClass().getSimpleName());
                        transaction.commit();
                    }else {
                        Info.isProductScreen=false;
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An Informational trigger opens its external URL with an ACTION_VIEW intent. Any
                // other trigger type, null included, starts a payment for the trigger id.
                if (sqsProductIdFirstItem != null) {
                    String triggerType = sqsProductIdFirstItem.getTriggerType();
                    if (triggerType != null && triggerType.equalsIgnoreCase("Informational")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(sqsProductIdFirstItem.getExternalWebPageURL()));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(i);
                    } else {
                        createPaymentForTrigger(sqsProductIdFirstItem.getTriggerId());
                    }
                }
            }
        });

        getMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the Informational and Both trigger types open the external URL, and other
                // types do nothing. setFirstItem already hides this button when the URL is null or
                // empty.
                if (sqsProductIdFirstItem != null) {
                    String triggerType = sqsProductIdFirstItem.getTriggerType();
                    if (triggerType != null && triggerType.equalsIgnoreCase("Informational")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(sqsProductIdFirstItem.getExternalWebPageURL()));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(i);
                    } else if (triggerType != null && triggerType.equalsIgnoreCase("Both")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(sqsProductIdFirstItem.getExternalWebPageURL()));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(i);
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Fetches the image on AsyncTask's background executor and decodes it into a Drawable. It then
     * posts the Drawable to the view through runOnUiThread, because views may only be changed on
     * the UI thread. A download or decode failure is dropped inside the runnable and the view
     * keeps its old image. The outer catch only covers scheduling the task.
     */
    private void LoadImage(final String imgUrl, final ImageView imgView) {
        // Set image
        try {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(imgUrl);
                        InputStream is = (InputStream) url.getContent();
                        final Drawable d;
                        try {
                            d = Drawable.createFromStream(is, "src");
                        } finally {
                            // Closed in finally so the stream is released even when decoding
                            // throws.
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
        } catch (Exception ex) {
            Log.e("Img ksk", "onCreateView: ", ex);
        }
    }


    /**
     * Binds the shared Info list to a two-column grid. Fixed size is set and nested scrolling is
     * turned off before the adapter is attached.
     */
    public void setSupplierTypeAdapter() {

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        SQSProductListAdapter adapter = new SQSProductListAdapter(Info.productListFromTriggerList, getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Picks which layout to show and splits the products. For example, with three products the
     * first fills the detail section, two remain in tempList and the grid is shown. With one
     * product the grid is hidden. With a null or empty list only the no-result layout is visible.
     */
    private void setValues() {
        StringBuilder stringBuilder = new StringBuilder();
        if (Info.productListFromTriggerList != null && Info.productListFromTriggerList.size() > 0) {
            noResultLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);


            // A copy, so removing the first element leaves the shared Info list unchanged. Its
            // remaining size decides whether the grid is shown.
            List<ProductListFromTrigger> tempList = new ArrayList<ProductListFromTrigger>();
            tempList.addAll(Info.productListFromTriggerList);
            sqsProductIdFirstItem = tempList.get(0);
            setFirstItem();
            tempList.remove(0);
            if (tempList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                setSupplierTypeAdapter();
            } else recyclerView.setVisibility(View.GONE);
        } else {
            noResultLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the top section from sqsProductIdFirstItem, so setValues must assign that field before
     * calling this.
     */
    private void setFirstItem() {

        LoadImage(sqsProductIdFirstItem.getImageOfProduct(), prod123);
        productName.setText(sqsProductIdFirstItem.getProductName());
        product_description.setText(sqsProductIdFirstItem.getProductDescription());
        // The price string must parse as a double. Otherwise NumberFormatException propagates out
        // of setValues and onCreateView, and the controls below are left as inflated.
        double price = Double.parseDouble(sqsProductIdFirstItem.getPriceOfProduct());
        String triggerType = sqsProductIdFirstItem.getTriggerType();
        String externalWebPageURL = sqsProductIdFirstItem.getExternalWebPageURL();
        // A null or empty URL hides "more info", since there would be nothing to open.
        if (externalWebPageURL == null || externalWebPageURL.equalsIgnoreCase("")){
            getMoreInfo.setVisibility(View.GONE);
        }
        // Informational triggers have nothing to buy, so the buy button is hidden. Other types
        // show the buy label followed by the price, so a price string of "12.5" is parsed to 12.5
        // and formatted by Utils.formatDoubleTrade.
        if (triggerType != null && triggerType.equalsIgnoreCase("Informational")) {
            btnBuy.setText("View details");
            btnBuy.setVisibility(View.GONE);
        } else {
            btnBuy.setVisibility(View.VISIBLE);
            btnBuy.setText(activity.getResources().getString(R.string.IDS_SQS_BUY_NOW_FOR) + Utils.formatDoubleTrade(price));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop. Responses that arrive while the fragment is
        // stopped never reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shows the loading indicator and posts the trigger id as JSON under the
     * CREATE_PAYMENT_FOR_TRIGGER tag. The handler below reacts to tokens made of that tag followed
     * by True or False.
     */
    void createPaymentForTrigger(int triggerId) {
        Utils.showLoading(getActivity());
        JSONObject jsObj = JsonBuilder.createPaymentForTrigger(triggerId);
        String urlCrop = UrlBuilder.createPaymentForTrigger();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, urlCrop, jsObj, "CREATE_PAYMENT_FOR_TRIGGER");
    }

    /**
     * Only logs the "message" extra of any intent it receives.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {


            LogFile.d("receiver", "Got message: " + intent.getStringExtra("message"));

        }
    };

    /**
     * Named by EventBus convention, so it runs on the main thread for each posted CustomEvent.
     * Tokens other than the four handled here are ignored. A True token still needs "success" to
     * be true in the body, and a missing or non-boolean field counts as failure.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("CREATE_PAYMENT_FOR_TRIGGER True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                CreatePaymentForTrigger createPaymentForTrigger = CreatePaymentForTrigger.fromJson(event.getJsonObject());
                if (createPaymentForTrigger != null) {

                    // Saved for matching, and then the pending-payments request goes out at once.
                    transactionId = createPaymentForTrigger.getTransactionId();

                    LogFile.e("Debug : ", "Debug CREATE_PAYMENT_FOR_TRIGGER list transactionId: " + transactionId);
                    getPendingPayments();

                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // The server's message is preferred. An empty or missing errorMessage falls back
                // to the generic failure string.
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("CREATE_PAYMENT_FOR_TRIGGER False")) {
            // A False token carries its error text on the event itself, not in a JSON body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }   else if (event.getToken().equalsIgnoreCase("PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // Replaced with a new list on each successful response, so entries from earlier
                // calls never remain.
                Info.pending_list = new ArrayList<>();
                List<PendingTransactionApprovalList> list = PendingTransactionApprovalList.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (PendingTransactionApprovalList map : list) {

                        // Each pending transaction becomes a key/value map with the keys that
                        // HistoryDetailsFragment receives through its "map" argument.
                        Map<String, Object> each = new HashMap<>();
                        String productID = map.getProductID();
                        String merchant_code = map.getMerchant();
                        each.put("date", map.getRequestDate());
                        each.put("description", map.getDescription());
                        each.put("amount", map.getAmount());
                        each.put("transactionId", map.getTransactionId());
                        each.put("tip", map.getTip());
                        each.put("size", map.getSize());
                        each.put("quantity", map.getQuantity());
                        each.put("shippingAddress", map.getShippingAddress());
                        // A "Payment Request" product id is stored as "0". productID must not be
                        // null here, or equals throws.
                        if (productID.equals("Payment Request"))
                            productID = "0";
                        each.put("productID", productID);
                        each.put("transactionType", merchant_code);
                        each.put("requestAutopay", map.getRequestAutopay());
                        Info.pending_list.add(each);
                        // The matching entry opens HistoryDetailsFragment with SQSFlag "1" and the
                        // entry map as a serializable argument. The loop keeps going, so later
                        // entries are still added to Info.pending_list.
                        if(map.getTransactionId().equalsIgnoreCase(transactionId)){

                            Info.backForm = "2";
                            Fragment newFragment = new HistoryDetailsFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("SQSFlag", "1");
                            bundle.putString("pos", "" + this.list.indexOf(each));
                            bundle.putSerializable("map", (Serializable) each);
                            newFragment.setArguments(bundle);
                            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_container, newFragment, newFragment.getClass().getSimpleName());
                            transaction.addToBackStack(newFragment.getClass().getSimpleName());
                            transaction.commit();
                        }
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                // On failure the message is stored even when empty, and the pending list is
                // emptied.
                Info.response = errorMsg;
                Info.pending_list = new ArrayList<>();
            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("PENDING_PAYMENTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * A GET with no body under the PENDING_PAYMENTS tag. Its response is handled by the
     * PENDING_PAYMENTS branches of onEventMainThread.
     */
    private void getPendingPayments() {
        Utils.showLoading(activity);
        String urlCrop2 = UrlBuilder.getPendingPayments();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlCrop2, null, "PENDING_PAYMENTS");
    }

}
