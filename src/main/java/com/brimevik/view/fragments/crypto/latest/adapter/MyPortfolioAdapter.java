/*
 * Shows the user's crypto entries as rows. Each row has the name with its symbol, a price string,
 * the total value floored to six decimals with the symbol, a signed and coloured current value,
 * and a coin image loaded by URL. The highlighted row is tracked by position in selected. A tap
 * stores the holder's current position, passes the bound CryptoCurrency to OnItemSelection.getItem
 * and rebinds all rows. refreshList refills the constructor's list in place and resets the
 * highlight to the first row.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.util.Utils;
import com.brimevik.view.dashboard.OnItemSelection;

import java.math.RoundingMode;
import java.util.List;

public class MyPortfolioAdapter extends RecyclerView.Adapter<MyPortfolioAdapter.CryptoViewHolder> {

    private List<CryptoCurrency> cryptoList;
    private Context mCtx;
    private OnItemSelection onItemSelection;
    /**
     * Position of the highlighted row; 0 highlights the first row until a tap, refreshList or
     * setSelected changes it.
     */
    private int selected = 0;
    ImageLoader mImageLoader;

    public MyPortfolioAdapter(Context mCtx, List<CryptoCurrency> inventoryModels, OnItemSelection onItemSelection) {
        this.mCtx = mCtx;
        this.cryptoList = inventoryModels;
        this.onItemSelection = onItemSelection;
        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx).getImageLoader();
    }

    /**
     * Null or empty data is ignored, keeping rows and highlight. Otherwise the contents are
     * replaced and the highlight moves back to position 0.
     */
    public void refreshList(List<CryptoCurrency> data) {
        if (data != null && data.size() > 0) {
            cryptoList.clear();
            cryptoList.addAll(data);
            selected = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public CryptoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.infllate_portfolio_item, null);
        return new CryptoViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CryptoViewHolder holder, int position) {
        CryptoCurrency inventoryModel = cryptoList.get(position);
        // For example name Bitcoin and symbol BTC give "Bitcoin (BTC)".
        holder.textCryptoName.setText(inventoryModel.getName() + " (" + inventoryModel.getSymbol() + ")");
        // The price string goes into the view bound to the total-value id.
        holder.textCryptoChange.setText(inventoryModel.getPrice());

        // RoundingMode.FLOOR rounds toward negative infinity at the pattern's sixth decimal:
        // 1.2345679 becomes 1.234567, and -1.2345671 becomes -1.234568.
        String percentage = Utils.formatDouble(inventoryModel.getTotalValue(), RoundingMode.FLOOR, "#.######");
        holder.textCryptoPercentage.setText(percentage + " " + inventoryModel.getSymbol());

        // Zero and positive values take the green "+ " branch. Negative values take the red "- "
        // branch, with only the magnitude appended.
        if (inventoryModel.getCurrentValue() >= 0) {
            holder.textCryptoValue.setText("+ " + inventoryModel.getCurrentValue());
            holder.textCryptoValue.setTextColor(mCtx.getColor(R.color.material_green));
        } else {
            holder.textCryptoValue.setText("- " + Math.abs(inventoryModel.getCurrentValue()));
            holder.textCryptoValue.setTextColor(mCtx.getColor(R.color.material_red));
        }

        // Grey marks the highlighted row and white the others; both branches set a colour, so
        // recycled rows reset.
        if (position == selected) {
            holder.llCurrency.setBackgroundColor(Color.parseColor("#D8D8D8"));
        } else {
            holder.llCurrency.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The URL is the base address, then the symbol, then ".png", the same pattern the crypto
        // card list uses.
        String flagUrl = AppData.CRYPTO_IMAGES_URL + inventoryModel.getSymbol() + ".png";
        holder.imageView.setImageUrl(flagUrl, mImageLoader);
        holder.imageView.setTag(flagUrl);

        // The handler captures inventoryModel from this bind and reports that object, while
        // selected is read fresh from the holder.
        holder.llCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selected is updated before the null check, so with no listener the highlight
                // value changes but rows are not redrawn until something else rebinds them.
                selected = holder.getAdapterPosition();
                if (onItemSelection == null)
                    return;
                onItemSelection.getItem(inventoryModel);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Only stores the position; the caller must notify the adapter for the highlight to move.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (cryptoList != null) {
            return cryptoList.size();
        }
        return 0;
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {

        MyTextView textCryptoName, textCryptoValue, textCryptoPercentage, textCryptoDate, textCryptoChange;
        LinearLayout llCurrency;
        NetworkImageView imageView;

        public CryptoViewHolder(View itemView) {
            super(itemView);
            llCurrency = itemView.findViewById(R.id.ll_currency);
            textCryptoName = itemView.findViewById(R.id.crypto_name);
            textCryptoValue = itemView.findViewById(R.id.crypto_value);
            textCryptoPercentage = itemView.findViewById(R.id.crypto_percentage);
            textCryptoChange = itemView.findViewById(R.id.crypto_totalvalue);
            imageView = itemView.findViewById(R.id.img_coin);
        }
    }
}
