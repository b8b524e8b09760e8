/*
 * Shows MetalType items as cards with a name, a coloured gold or silver icon, and a price prefixed
 * with "@ ". Selection is kept on the items themselves through isSelected rather than in the
 * adapter, so after refreshData the highlight follows the flags of the new items. A tap clears the
 * flag on every item, sets it on the tapped one, passes that item to OnItemSelection.getItem and
 * rebinds all rows.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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
import com.brimevik.model.metal.MetalType;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.List;

public class MetalsAdapter extends RecyclerView.Adapter<MetalsAdapter.MetalsViewHolder> {

    private List<MetalType> metalList;
    private Context mCtx;
    OnItemSelection listener;
    ImageLoader mImageLoader;

    /**
     * Leaves the list unset; getItemCount then reports zero rows.
     */
    public MetalsAdapter() {

    }

    public MetalsAdapter(Context mCtx, OnItemSelection listener, List<MetalType> metals) {
        this.mCtx = mCtx;
        this.metalList = metals;
        this.listener = listener;
        mImageLoader = CustomVolleyRequestQueue.getInstance(mCtx).getImageLoader();
    }

    /**
     * Null or empty data is ignored and the current rows stay. Otherwise the contents of the list
     * passed to the constructor are replaced in place, so that list must be mutable.
     */
    public void refreshData(List<MetalType> data) {
        if (data != null && data.size() > 0) {
            metalList.clear();
            metalList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public MetalsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the crypto card layout, whose name and value fields carry the metal name and
        // price here.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.inflate_crypto_item_layout, null);
        return new MetalsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MetalsViewHolder holder, int position) {
        // A null or empty name is written as empty text, so a reused card does not keep the
        // previous metal's name.
        if (!TextUtils.isEmpty(metalList.get(position).getCurrencyName())) {
            holder.textName.setText("" + metalList.get(position).getCurrencyName());
        } else {
            holder.textName.setText("");
        }

        String flagUrl = AppData.CRYPTO_IMAGES_URL + metalList.get(position).getCurrencySymbol();
        // The network image view from the shared layout is hidden; metals show the coloured icon
        // view instead.
        holder.imageViewTrade.setVisibility(View.GONE);

        // The symbol is compared case-insensitively: "AU" gets the gold drawable and "AG" the
        // silver one. It must not be null, since equalsIgnoreCase is called on it. Other symbols
        // get the layout's grey line, so a reused holder does not keep a previous metal's icon.
        if (metalList.get(position).getCurrencySymbol().equalsIgnoreCase("AU")) {
            holder.viewIcon.setVisibility(View.VISIBLE);
            holder.viewIcon.setBackgroundResource(R.drawable.bg_gold);
        } else if (metalList.get(position).getCurrencySymbol().equalsIgnoreCase("AG")) {
            holder.viewIcon.setVisibility(View.VISIBLE);
            holder.viewIcon.setBackgroundResource(R.drawable.bg_silver);
        } else {
            holder.viewIcon.setBackgroundResource(R.color.grey_line);
        }

        // A non-empty bid price wins; an empty or null one falls back to the plain price after "@
        // ".
        if (!TextUtils.isEmpty(metalList.get(position).getBidPrice())) {
            holder.textValue.setText("@ " + metalList.get(position).getBidPrice());
        } else {
            holder.textValue.setText("@ " + metalList.get(position).getPrice());
        }


        // Colours follow each item's own flag, so the number of highlighted cards equals the
        // number of flagged items in the list.
        if (metalList.get(position).isSelected()) {
            holder.cardMetals.setCardBackgroundColor(mCtx.getColor(R.color.crypto_background));
            holder.textName.setTextColor(mCtx.getColor(R.color.white));
        } else {
            holder.cardMetals.setCardBackgroundColor(mCtx.getColor(R.color.portfolio_blue));
            holder.textName.setTextColor(mCtx.getColor(R.color.text_color));
        }

        // The listener is set again on every bind, and setOnClickListener replaces the previous
        // one, so only the handler from the latest bind runs.
        holder.cardMetals.setOnClickListener(view -> {
            // Clearing every flag before setting one keeps at most one item selected after a tap.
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
        // A null list counts as empty.
        if (metalList != null) {
            return metalList.size();
        }
        return 0;
    }

    class MetalsViewHolder extends RecyclerView.ViewHolder {

        TextView textName, textValue;
        CardView cardMetals;
        View viewIcon;
        NetworkImageView imageViewTrade;

        public MetalsViewHolder(View itemView) {
            super(itemView);

            textName = itemView.findViewById(R.id.crypto_name);
            textValue = itemView.findViewById(R.id.crypto_value);
            viewIcon = itemView.findViewById(R.id.img_metals);
            imageViewTrade = itemView.findViewById(R.id.img_chart_trade);
            cardMetals = itemView.findViewById(R.id.card_crypto);
        }
    }
}
