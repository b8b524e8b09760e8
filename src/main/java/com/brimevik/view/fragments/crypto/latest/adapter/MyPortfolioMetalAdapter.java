/*
 * Shows the user's metal entries as rows. Each row has name, quantity and total value strings from
 * a MyPortfolioMetals item, plus a gold or silver image picked from its symbol. The highlighted
 * row is tracked by position in selected. A tap records the holder's position, reports the item at
 * the bound position to OnItemSelection.getItem and rebinds every row. refreshList refills the
 * constructor's list in place and puts the highlight back on the first row.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.metal.MyPortfolioMetals;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.List;

public class MyPortfolioMetalAdapter extends RecyclerView.Adapter<MyPortfolioMetalAdapter.MetalViewHolder> {

    private List<MyPortfolioMetals> metalList;
    private Context mCtx;
    private OnItemSelection onItemSelection;
    /**
     * Position of the highlighted row; 0 highlights the first row at start and after refreshList.
     */
    private int selected = 0;

    public MyPortfolioMetalAdapter(Context mCtx, List<MyPortfolioMetals> inventoryModels, OnItemSelection onItemSelection) {
        this.mCtx = mCtx;
        this.metalList = inventoryModels;
        this.onItemSelection = onItemSelection;
    }

    /**
     * Null or empty data is ignored, keeping rows and highlight. Otherwise the contents are
     * replaced and the highlight returns to position 0.
     */
    public void refreshList(List<MyPortfolioMetals> data) {
        if (data != null && data.size() > 0) {
            metalList.clear();
            metalList.addAll(data);
            selected = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public MetalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.inflate_portfolio_metals, null);
        return new MetalViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MetalViewHolder holder, int position) {
        holder.textMetalName.setText(metalList.get(position).getCurrencyName());
        holder.textMetalUnit.setText(metalList.get(position).getCurrentQuantity());
        holder.textMetalTotalValue.setText(metalList.get(position).getEachCurrencyTotalValue());

        // selected is compared with the holder's adapter position, not the position argument. The
        // selected row gets grey #DBDBDB and the others white.
        if (selected == holder.getAdapterPosition()) {
            holder.llCurrency.setBackgroundColor(Color.parseColor("#DBDBDB"));
        } else {
            holder.llCurrency.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The symbol must not be null, since equalsIgnoreCase is called on it. "au" or "AU" picks
        // the gold image and "ag" or "AG" the silver one; other symbols set no image in this
        // method.
        if (metalList.get(position).getCurrencySymbol().equalsIgnoreCase("AU")) {
            holder.imageView.setImageResource(R.drawable.bg_gold);
        } else if (metalList.get(position).getCurrencySymbol().equalsIgnoreCase("AG")) {
            holder.imageView.setImageResource(R.drawable.bg_silver);
        }

        holder.llCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selected changes before the null check, so with no listener the value moves but
                // no redraw follows.
                selected = holder.getAdapterPosition();
                if (onItemSelection == null)
                    return;
                // Reports the item at the position captured when this row was bound.
                onItemSelection.getItem(metalList.get(position));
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
        if (metalList != null) {
            return metalList.size();
        }
        return 0;
    }

    class MetalViewHolder extends RecyclerView.ViewHolder {

        MyTextView textMetalName, textMetalUnit, textMetalTotalValue;
        LinearLayout llCurrency;
        ImageView imageView;

        public MetalViewHolder(View itemView) {
            super(itemView);
            llCurrency = itemView.findViewById(R.id.ll_currency);
            textMetalName = itemView.findViewById(R.id.metal_name);
            textMetalUnit = itemView.findViewById(R.id.metal_unit);
            textMetalTotalValue = itemView.findViewById(R.id.metal_totalvalue);
            imageView = itemView.findViewById(R.id.img_metal);
        }
    }
}
