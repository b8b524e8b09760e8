/*
 * Shows a menu of metal names in which flagged entries get a button background and blue text.
 * Selection is held on each MetalType through isSelected. A tap clears every flag, sets the tapped
 * one, reports that item to OnItemSelection.getItem and rebinds all rows. setListData refills the
 * list given to the constructor, and getListData returns that same list object, so the caller sees
 * the flags that taps set.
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
import com.brimevik.model.metal.MetalType;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.List;

public class MetalsMenuAdapter extends RecyclerView.Adapter<MetalsMenuAdapter.ViewHolder> {

    private List<MetalType> metalList;
    private Context mCtx;
    private OnItemSelection listener;

    /**
     * Leaves the list unset; getItemCount then reports zero rows.
     */
    public MetalsMenuAdapter() {

    }

    public MetalsMenuAdapter(Context mCtx, OnItemSelection listener, List<MetalType> metals) {
        this.mCtx = mCtx;
        this.metalList = metals;
        this.listener = listener;
    }

    /**
     * Null or empty data is ignored and the current entries stay. The flags shown afterwards are
     * whatever the copied items carry.
     */
    public void setListData(List<MetalType> data) {
        if (null != data && data.size() > 0) {
            metalList.clear();
            metalList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list rather than a copy; changes made through it appear only after
     * the adapter is notified.
     */
    public List<MetalType> getListData() {
        return metalList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.inflate_currency_menu, null);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Unlike the currency menu, this menu shows the name, not the symbol.
        holder.textCryptoName.setText(metalList.get(position).getCurrencyName());

        if (metalList.get(position).isSelected()) {
            holder.textCryptoName.setBackground(mCtx.getDrawable(R.drawable.bg_trade_button));
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.blue_strip));
        } else {
            holder.textCryptoName.setBackgroundColor(Color.TRANSPARENT);
            holder.textCryptoName.setTextColor(mCtx.getColor(R.color.text_color));
        }

        // The click target is the text view, not the whole row view.
        holder.textCryptoName.setOnClickListener(view -> {
            // Clearing all flags first means exactly one item is flagged after a tap.
            for (MetalType d : metalList) {
                d.setSelected(false);
            }

            metalList.get(position).setSelected(true);
            listener.getItem(metalList.get(position));
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (metalList != null) {
            return metalList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textCryptoName;

        public ViewHolder(View itemView) {
            super(itemView);

            textCryptoName = itemView.findViewById(R.id.crypto_name);
        }
    }
}
