/*
 * Shows pending orders in a RecyclerView, one row per PendingOrderActivity. When a row's cancel
 * button is pressed, the adapter hands that row's order to a callback supplied by the caller. The
 * adapter keeps the caller's list by reference, so getItemCount and each bind read the list as it
 * stands. Changes to that list appear only after the usual RecyclerView notify call. The callback
 * is the only way a row reaches code outside the adapter.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.PendingOrderActivity;
import com.brimevik.view.activity.ChannelColor;

import java.util.List;

public class PendingOrderAdapter extends RecyclerView.Adapter<PendingOrderAdapter.CryptoViewHolder> {

    /**
     * Used both to inflate rows and to restyle the cancel button on each bind.
     */
    private Context context;
    private List<PendingOrderActivity> pendingOrderActivities;

    public PendingOrderAdapter_interFace pendingOrderAdapter_interFace;

    public PendingOrderAdapter(Context context,List<PendingOrderActivity> pendingOrderActivities,PendingOrderAdapter_interFace pendingOrderAdapter_interFace ) {
        this.context = context;
        this.pendingOrderActivities = pendingOrderActivities;
        this.pendingOrderAdapter_interFace = pendingOrderAdapter_interFace;
    }

    @Override
    public CryptoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so layout_ attributes on the row's root element are not
        // applied and RecyclerView gives the row default layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.pending_order_adapter, null);
        return new CryptoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CryptoViewHolder holder, int position) {
        PendingOrderActivity businessListInfo = pendingOrderActivities.get(position);
        // Volume and currency symbol are joined with no separator, so a volume of 2 and symbol BTC
        // show as 2BTC.
        holder.textCryptoChange.setText(businessListInfo.getVolume()+businessListInfo.getCryptoCurrencySymbol());
        holder.textCryptoName.setText(businessListInfo.getDescription1());
        holder.textCryptoValue.setText(businessListInfo.getDisplayPrice());
        holder.trade_typeValue.setText(businessListInfo.getTradeType());
        holder.currency.setText(businessListInfo.getCurrency());
        holder.textCryptoPercentage.setText(businessListInfo.getDescription2());
        holder.textCryptoDate.setText(businessListInfo.getDate());
        // The cancel button's background is restyled on every bind, so recycled rows get the same
        // styling as new ones.
        ChannelColor.dynamicBackgroundResource(holder.btn_cancel,context);
        holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects which order from the list is passed
                // to the callback's list method.
                pendingOrderAdapter_interFace.list(pendingOrderActivities.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return pendingOrderActivities.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binds only set text.
     */
    class CryptoViewHolder extends RecyclerView.ViewHolder {

        Button btn_cancel;
        MyTextView textCryptoName, textCryptoValue, textCryptoPercentage,textCryptoChange,textCryptoDate,trade_typeValue,currency;
        ImageView imageView;

        public CryptoViewHolder(View itemView) {
            super(itemView);
            btn_cancel =(Button)itemView.findViewById(R.id.btn_cancel);
            textCryptoName = (MyTextView) itemView.findViewById(R.id.crypto_name);
            textCryptoValue = (MyTextView) itemView.findViewById(R.id.crypto_value);
            textCryptoPercentage = (MyTextView) itemView.findViewById(R.id.crypto_percentage);
            textCryptoChange = (MyTextView) itemView.findViewById(R.id.crypto_totalvalue);
            imageView = (ImageView) itemView.findViewById(R.id.img_coin);
            textCryptoDate = (MyTextView) itemView.findViewById(R.id.crypto_date);
            trade_typeValue = (MyTextView) itemView.findViewById(R.id.trade_typeValue);
            currency = (MyTextView) itemView.findViewById(R.id.currency);
        }
    }

    /**
     * Callback through which the hosting screen receives the order whose cancel button was tapped.
     */
    public interface PendingOrderAdapter_interFace {
        public void list(PendingOrderActivity PendingOrderActivity);
    }
}
