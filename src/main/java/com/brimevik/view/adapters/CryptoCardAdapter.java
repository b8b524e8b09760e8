/*
 * Shows cryptocurrency cards in one of two layouts, chosen by isTrade. The plain layout shows
 * price, percentage, 7-day change, quantity and a local icon. The trade layout loads the coin icon
 * from a URL built from its symbol and marks one selected card with a check. Clicks go to the
 * CustomItemClickListener with the adapter position; in trade mode they also update selected and
 * redraw every row so the check moves. isTrade must be set at construction, because the view
 * holder reads it to decide which views to look up.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.util.Utils;

import java.math.RoundingMode;
import java.util.List;

public class CryptoCardAdapter extends RecyclerView.Adapter<CryptoCardAdapter.CryptoViewHolder> {

    private Context mCtx;
    private List<CryptoCurrency> cryptoList;
    private boolean isTrade = false;
    /**
     * Adapter position of the highlighted card; it starts at 0, so the first card shows the check
     * until another is clicked or setSelected is called.
     */
    private int selected = 0;
    CustomItemClickListener listener;
    /**
     * Volley image loader from the shared request queue, used only for trade-mode icons.
     */
    ImageLoader mImageLoader;

    public CryptoCardAdapter(){

    }

    public CryptoCardAdapter(Context mCtx, CustomItemClickListener listener, List<CryptoCurrency> cryptoList) {
        this.mCtx = mCtx;
        this.cryptoList = cryptoList;
        this.listener = listener;

        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx)
                .getImageLoader();
    }

    public CryptoCardAdapter(Context mCtx, CustomItemClickListener listener, List<CryptoCurrency> cryptoList, boolean isTrade) {
        this.mCtx = mCtx;
        this.cryptoList = cryptoList;
        this.isTrade = isTrade;
        this.listener = listener;
        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx)
                .getImageLoader();
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so rows change only after a
     * notify call or a later rebind.
     */
    public void setListData(List<CryptoCurrency> cryptoList) {
        this.cryptoList = cryptoList;
    }

    @Override
    public CryptoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View listItem = inflater.inflate(isTrade ? R.layout.crypto_card_trade : R.layout.crypto_card, null);
        final CryptoViewHolder mViewHolder =  new CryptoViewHolder(listItem);
        listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it matches the
                // row's current place in the adapter.
                selected = mViewHolder.getAdapterPosition();
                listener.onItemClick(v, selected);

                if(isTrade)
                notifyDataSetChanged();
            }
        });
        return mViewHolder;
    }

    /**
     * Sets the highlight without redrawing, so only rows bound afterwards show it.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public void onBindViewHolder(CryptoViewHolder holder, final int position) {
        CryptoCurrency currency = cryptoList.get(position);
        holder.textCryptoName.setText(currency.getName());
        holder.textCryptoValue.setText(currency.getPrice());
        if (isTrade){
            // Example: the symbol "BTC" gives CRYPTO_IMAGES_URL followed by "BTC.png".
            String url = AppData.CRYPTO_IMAGES_URL + currency.getSymbol() + ".png";
            System.out.println("alex__" + url);
            // Resource id 0 means no placeholder and no error image, so the icon stays blank while
            // loading or after a failed load.
            holder.imageViewTrade.setDefaultImageResId(0);
            holder.imageViewTrade.setErrorImageResId(0);

            holder.imageViewTrade.setImageUrl(url, mImageLoader);
            holder.imageViewTrade.setTag(url);
        } else{
            holder.imageView.setImageDrawable(mCtx.getResources().getDrawable(currency.getImage()));
        }


        if (!isTrade) {
            holder.textCryptoPercentage.setText("(" + currency.getPercentage() + "%)");
            holder.textCryptoChange.setText(Utils.formatDouble(currency.getChange()) + "% in last 7 Days");
            holder.imgArrow.setImageDrawable(mCtx.getResources().getDrawable(currency.getArrow()));

            // The quantity is rounded up, with at most five decimals kept by the "#.#####"
            // pattern, and the symbol is appended.
            holder.textQty.setText(Utils.formatDouble(currency.getCurrentValue(), RoundingMode.CEILING, "#.#####") + " " + currency.getSymbol());
        } else {
            holder.textCryptoValue.setText("@ " + currency.getPrice());
            // Visibility is set in both branches so a recycled row loses an old check; INVISIBLE
            // keeps the arrow's space, so the row layout does not shift.
            if (position == selected) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            } else {
                holder.imgArrow.setVisibility(View.INVISIBLE);
            }
            holder.imgArrow.setImageDrawable(mCtx.getResources().getDrawable(currency.getCheck()));
        }
    }

    @Override
    public int getItemCount() {
        return cryptoList.size();
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {

        TextView textCryptoName, textCryptoValue, textCryptoPercentage, textCryptoChange, textQty;
        ImageView imageView, imgArrow;
        NetworkImageView imageViewTrade;

        public CryptoViewHolder(View itemView) {
            super(itemView);

            textCryptoName = (TextView) itemView.findViewById(R.id.crypto_name);
            textCryptoValue = (TextView) itemView.findViewById(R.id.crypto_value);
            // Reads the enclosing adapter's isTrade; in trade mode these three views stay null,
            // and binding never touches them.
            if (!isTrade) {
                textCryptoPercentage = (TextView) itemView.findViewById(R.id.crypto_percentage);
                textCryptoChange = (TextView) itemView.findViewById(R.id.crypto_change);
                textQty = (TextView) itemView.findViewById(R.id.crypto_qty);
            }
            imageViewTrade = (NetworkImageView) itemView.findViewById(R.id.img_chart_trade);
            imageView = (ImageView) itemView.findViewById(R.id.img_chart);
            imgArrow = (ImageView) itemView.findViewById(R.id.img_arrow);

        }
    }
}
