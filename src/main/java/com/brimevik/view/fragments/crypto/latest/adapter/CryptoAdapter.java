/*
 * Shows CryptoCurrency items as cards with the coin name, an image loaded by URL through a Volley
 * ImageLoader, and a price prefixed with "@ ". One card at a time is highlighted, tracked by
 * position in selected. A tap stores the tapped position, reports it to the
 * CustomItemClickListener and rebinds every row, so the old card loses its highlight. setListData
 * and setSelected only store values, so the caller must trigger the redraw.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.model.CryptoCurrency;

import java.util.List;

public class CryptoAdapter extends RecyclerView.Adapter<CryptoAdapter.CryptoViewHolder> {

    /**
     * Held by reference; setListData swaps it without notifying, so notifyDataSetChanged must
     * follow for the rows to change.
     */
    private List<CryptoCurrency> cryptoList;
    private Context mCtx;
    /**
     * Adapter position of the highlighted card; starting at 0 highlights the first item until a
     * tap or setSelected changes it.
     */
    private int selected = 0;
    CustomItemClickListener listener;
    ImageLoader mImageLoader;

    /**
     * All fields stay unset here; rows can only be counted and bound after the three-argument
     * constructor has set the list, context and loader.
     */
    public CryptoAdapter() {

    }

    public CryptoAdapter(Context mCtx, CustomItemClickListener listener, List<CryptoCurrency> metals) {
        this.mCtx = mCtx;
        this.cryptoList = metals;
        this.listener = listener;
        // The loader comes from CustomVolleyRequestQueue.getInstance for this context, and every
        // image in onBindViewHolder is fetched through it.
        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx).getImageLoader();
    }

    public void setListData(List<CryptoCurrency> cryptoCurrencies) {
        this.cryptoList = cryptoCurrencies;
    }

    @Override
    public CryptoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, layout parameters declared on the row layout's root are not applied
        // to the inflated view.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.inflate_crypto_item_layout, null);
        final CryptoViewHolder mViewHolder = new CryptoViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time rather than captured at
                // creation, because a recycled holder shows different items over time.
                selected = mViewHolder.getAdapterPosition();
                listener.onItemClick(view, selected);
                // A full rebind is what repaints both the previously selected card and the new
                // one; a single-item notify would leave the old highlight in place.
                notifyDataSetChanged();
            }
        });
        return mViewHolder;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CryptoViewHolder holder, int position) {
        CryptoCurrency metal = cryptoList.get(position);

        holder.textCryptoName.setText(metal.getName());
        // The URL is the base address, then the symbol, then ".png": symbol BTC gives
        // CRYPTO_IMAGES_URL + "BTC.png". The same URL is stored as the view's tag.
        String flagUrl = AppData.CRYPTO_IMAGES_URL + metal.getSymbol() + ".png";
        holder.imageViewTrade.setImageUrl(flagUrl, mImageLoader);
        holder.imageViewTrade.setTag(flagUrl);

        // A non-null bid price switches the text to the formatted currency bid value; otherwise
        // the plain price is shown.
        if (metal.getBidPrice() != null) {
            holder.textCryptoValue.setText("@ " + metal.getCurrencyBidValue());
        } else {
            holder.textCryptoValue.setText("@ " + metal.getPrice());
        }


        // Both branches set both colours, so a recycled card never keeps the highlight of the item
        // it showed before.
        if (position == selected) {
            holder.cardCrypto.setCardBackgroundColor(mCtx.getColor(R.color.crypto_background));
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.white));
        } else {
            holder.cardCrypto.setCardBackgroundColor(mCtx.getColor(R.color.portfolio_blue));
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.text_color));
        }
    }

    @Override
    public int getItemCount() {
        return cryptoList.size();
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {

        TextView textCryptoName, textCryptoValue, textCryptoPercentage, textCryptoChange, textQty;
        NetworkImageView imageViewTrade;
        CardView cardCrypto;

        public CryptoViewHolder(View itemView) {
            super(itemView);

            textCryptoName = itemView.findViewById(R.id.crypto_name);
            textCryptoValue = itemView.findViewById(R.id.crypto_value);
            imageViewTrade = itemView.findViewById(R.id.img_chart_trade);
            cardCrypto = itemView.findViewById(R.id.card_crypto);
        }
    }
}
