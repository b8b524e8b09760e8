/*
 * Lists products tied to triggers. Each row shows the product name, an image downloaded in the
 * background, and a buy button labelled with the formatted price. Tapping buy shows a loading
 * indicator, then sends a POST that creates a payment for the row's trigger id through the shared
 * service-call manager in ModelManager. Images are fetched on AsyncTask's executor and applied on
 * the UI thread only if the ImageView is still tagged with the same URL. This keeps a recycled row
 * from showing a picture meant for an earlier item.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class SQSProductListAdapter extends RecyclerView.Adapter<SQSProductListAdapter.ListItemHolder> {

    /**
     * Held by reference; the adapter never copies or changes it.
     */
    private List<ProductListFromTrigger> sqsProductIds;
    private Activity mActivity;
    ImageLoader mImageLoader;


    public SQSProductListAdapter(List<ProductListFromTrigger> sqsProductIds,Activity mActivity) {
            this.sqsProductIds = sqsProductIds;
            this.mActivity = mActivity;

        }

        @Override
    public SQSProductListAdapter.ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity)
                .inflate(R.layout.sqs_product_list_item_new, parent, false);

        return new SQSProductListAdapter.ListItemHolder(v);
    }

    private  void LoadImage(final String imgUrl, final  ImageView imgView) {
        try {
            // The URL is stored under the imageSupplier1 key to mark which request the view is
            // waiting for.
            imgView.setTag(R.id.imageSupplier1, imgUrl);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs off the UI thread; any failure to fetch or decode is swallowed and
                        // the view keeps its current image.
                        final InputStream stream = (InputStream) new URL(imgUrl).getContent();
                        final Drawable drawable;
                        try {
                            drawable = Drawable.createFromStream(stream, "src");
                        } finally {
                            // The stream is closed even when decoding fails.
                            stream.close();
                        }
                        mActivity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // This is a reference comparison, so only the exact URL string
                                // object passed for the latest bind matches, and an earlier
                                // download that finishes late is dropped.
                                if (imgView.getTag(R.id.imageSupplier1) == imgUrl) {
                                    imgView.setImageDrawable(drawable);
                                }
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

    @Override
    public void onBindViewHolder(SQSProductListAdapter.ListItemHolder holder, int position) {
        final ProductListFromTrigger item = sqsProductIds.get(position);

        holder.productName.setText(item.getProductName());
        LoadImage(item.getImageOfProduct(),holder.imageSupplierIcon1);
        // The price string must parse as a double; otherwise NumberFormatException is thrown out
        // of the bind.
        double  price = Double.parseDouble(item.getPriceOfProduct());
        // The label is the localized prefix followed directly by the formatted price.
        holder.btnBuy.setText(mActivity.getResources().getString(R.string.IDS_SQS_BUY_NOW_FOR) + Utils.formatDoubleTrade(price));
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the trigger id of the item captured at bind time.
                createPaymentForTrigger(item.getTriggerId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return sqsProductIds.size();
    }


    void createPaymentForTrigger(int triggerId) {
        // The loading indicator is shown before the request is built and queued.
        Utils.showLoading(mActivity);
        JSONObject jsonObject = JsonBuilder.createPaymentForTrigger(triggerId);
        String strUrl = UrlBuilder.createPaymentForTrigger();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(mActivity, Request.Method.POST, strUrl, jsonObject, "CREATE_PAYMENT_FOR_TRIGGER");

    }


    class ListItemHolder extends RecyclerView.ViewHolder {
        public ImageView imageSupplierIcon1;
        public MyTextView productName;
        public MyTextView btnBuy;

        public ListItemHolder(View v) {
            super(v);
            imageSupplierIcon1 = (ImageView) v.findViewById(R.id.imageSupplier1);
            productName = (MyTextView) v.findViewById(R.id.productName);
            btnBuy = (MyTextView) v.findViewById(R.id.btnBuy);
        }
    }
}
