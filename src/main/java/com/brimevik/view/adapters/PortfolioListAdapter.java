/*
 * Shows crypto holdings in a RecyclerView, one row per CryptoCurrency. Each row gives the name,
 * formatted total value, percentage, price and a coin icon fetched over the network. The icon
 * comes through the image loader of the shared CustomVolleyRequestQueue, obtained once in the
 * constructor and used by every row's NetworkImageView. The date view in the row layout is hidden
 * for every item.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.util.Utils;

import java.math.RoundingMode;
import java.util.List;

public class PortfolioListAdapter extends RecyclerView.Adapter<PortfolioListAdapter.CryptoViewHolder> {
    ImageLoader mImageLoader;
    private Context mCtx;
    private List<CryptoCurrency> cryptoList;

    public PortfolioListAdapter(Context mCtx, List<CryptoCurrency> cryptoList) {
        this.mCtx = mCtx;
        this.cryptoList = cryptoList;
        // One image loader serves all rows for as long as the adapter lives.
        mImageLoader = CustomVolleyRequestQueue.getInstance(
                this.mCtx).getImageLoader();

    }

    @Override
    public CryptoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.portfolio_item, null);
        return new CryptoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CryptoViewHolder holder, int position) {
        CryptoCurrency c = cryptoList.get(position);
        holder.textCryptoName.setText(c.getName());
        // Total value is formatted with floor rounding and a four-decimal pattern, then followed
        // by a space and the symbol.
        holder.textCryptoValue.setText(Utils.formatDouble(c.getTotalValue(), RoundingMode.FLOOR, "#.####") + " " + c.getSymbol());
        holder.textCryptoPercentage.setText(c.getPercentage() + "%");
        holder.textCryptoChange.setText(c.getPrice());
        // Loading image from below url into imageView
        String url = AppData.CRYPTO_IMAGES_URL + c.getSymbol() + ".png";
        // Zero sets no placeholder image and no error image resource on the view.
        holder.imageView.setDefaultImageResId(0);
        holder.imageView.setErrorImageResId(0);
        holder.imageView.setImageUrl(url, mImageLoader);
        holder.imageView.setTag(url);
        holder.textCryptoDate.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return cryptoList.size();
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {

        MyTextView textCryptoName, textCryptoValue, textCryptoPercentage, textCryptoChange, textCryptoDate;
        NetworkImageView imageView;

        public CryptoViewHolder(View itemView) {
            super(itemView);

            textCryptoName = (MyTextView) itemView.findViewById(R.id.crypto_name);
            textCryptoValue = (MyTextView) itemView.findViewById(R.id.crypto_value);
            textCryptoPercentage = (MyTextView) itemView.findViewById(R.id.crypto_percentage);
            textCryptoChange = (MyTextView) itemView.findViewById(R.id.crypto_totalvalue);
            // The img_coin view in portfolio_item must be a NetworkImageView, or this cast throws
            // when the holder is created.
            imageView = (NetworkImageView) itemView.findViewById(R.id.img_coin);
            textCryptoDate = (MyTextView) itemView.findViewById(R.id.crypto_date);
        }
    }
}
