/*
 * Shows a menu of currency symbols in which one entry has a button background and blue text. The
 * selection lives in selected. A tap or setSelected updates it, hands the chosen CryptoCurrency
 * itself to the CurrencyClickListener, and rebinds all rows. setListData refills the list passed
 * to the constructor in place, so that list must be mutable and is shared with the caller.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.CryptoCurrency;

import java.util.List;

public class CurrencyMenuAdapter extends RecyclerView.Adapter<CurrencyMenuAdapter.CryptoViewHolder> {

    private List<CryptoCurrency> cryptoList;
    private Context mCtx;
    private int selected = 0;
    /**
     * Receives the item object rather than a position, so the receiver needs no access to the
     * list.
     */
    private CurrencyClickListener listener;

    public interface CurrencyClickListener {
        void onItemClick(CryptoCurrency cryptoCurrency);
    }

    /**
     * Leaves every field unset; rows can only be bound after the three-argument constructor.
     */
    public CurrencyMenuAdapter() {

    }

    public CurrencyMenuAdapter(Context mCtx, CurrencyClickListener listener, List<CryptoCurrency> metals) {
        this.mCtx = mCtx;
        this.cryptoList = metals;
        this.listener = listener;
    }

    /**
     * Null or empty input is ignored, and the old entries and selection stay. Otherwise the new
     * items are copied in, the selection returns to the first entry, and all rows rebind.
     */
    public void setListData(List<CryptoCurrency> currencies) {
        if (currencies != null && currencies.size() > 0) {
            cryptoList.clear();
            cryptoList.addAll(currencies);
            selected = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public CryptoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.inflate_currency_menu, null);
        final CryptoViewHolder mViewHolder = new CryptoViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = mViewHolder.getAdapterPosition();
                // RecyclerView reports NO_POSITION when the holder is no longer bound to an item,
                // so the click is dropped instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selected = position;
                listener.onItemClick(cryptoList.get(position));
                notifyDataSetChanged();
            }
        });
        return mViewHolder;
    }

    /**
     * Unlike the crypto card adapter, this also fires the listener and redraws, so a selection
     * made in code behaves like a tap. The index must lie within the list, since it is passed
     * straight to get.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        listener.onItemClick(cryptoList.get(selected));
        notifyDataSetChanged();
    }

    public int getSelected() {
        return this.selected;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CryptoViewHolder holder, int position) {
        CryptoCurrency metal = cryptoList.get(position);

        // The menu shows the symbol, not the full name.
        holder.textCryptoName.setText(metal.getSymbol());

        // Both branches reset background and text colour, so a recycled row cannot keep another
        // entry's highlight.
        if (position == selected) {
            holder.textCryptoName.setBackground(mCtx.getDrawable(R.drawable.bg_trade_button));
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.blue_strip));
        } else {
            holder.textCryptoName.setBackgroundColor(Color.TRANSPARENT);
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.text_color));
        }
    }

    @Override
    public int getItemCount() {
        return cryptoList.size();
    }

    class CryptoViewHolder extends RecyclerView.ViewHolder {

        TextView textCryptoName;

        public CryptoViewHolder(View itemView) {
            super(itemView);
            textCryptoName = itemView.findViewById(R.id.crypto_name);
        }
    }
}
