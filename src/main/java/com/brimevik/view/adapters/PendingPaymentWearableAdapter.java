/*
 * Binds a list of transaction maps to rows of a wearable list. The constructor keeps the list and
 * an inflater built from the activity. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder fills that holder's three text views from the map at each position.
 * getItemCount and onBindViewHolder read the list live, so changes to it appear only after the
 * list view is notified.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimevik.R;
import com.brimevik.utils.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingPaymentWearableAdapter extends WearableListView.Adapter {
    public Context con;
    private Activity activity;
    public String TAG = PendingPaymentWearableAdapter.class.getName();
    /**
     * Each element is cast to HashMap on bind and must hold non-null "date", "description" and
     * "amount" values, or toString throws.
     */
    public List<Map<String, Object>> list;
    private LayoutInflater mInflater;

    public PendingPaymentWearableAdapter(Activity con, List<Map<String, Object>> list) {
        this.con = con;
        this.list = list;
        this.activity = con;

        mInflater = LayoutInflater.from(con);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.trancs_history_list_view, null));
    }


    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final HashMap listdata = (HashMap) list.get(position);
        itemHolder.transactionAmount.setTag(listdata);

        itemHolder.transactionDate.setText(listdata.get("date").toString());
        // Shows characters 4 through 13 of the description, as far as it reaches.
        String description = listdata.get("description").toString();
        // A description shorter than 5 characters gives an empty name, and one of 8 characters
        // gives its characters 4 to 7.
        String temp = description.substring(Math.min(4, description.length()), Math.min(14, description.length()));
        itemHolder.transactionName.setText(temp);

        // The sign decides only the colour. Both branches drop the first character, so "-12.50"
        // shows as "12.50" in red, and any other value also loses its first character and shows in
        // green.
        if (listdata.get("amount").toString().trim().startsWith("-")) {
            itemHolder.transactionAmount.setText(listdata.get("amount").toString().substring(1, listdata.get("amount").toString().length()));
            itemHolder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.red));
        } else {

            itemHolder.transactionAmount.setText(listdata.get("amount").toString().substring(1, listdata.get("amount").toString().length()));
            itemHolder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.green_btn_bg));
        }

        // Set the tag of the itemView in the holder to the position. We do this so that we can get
        // the layout position from the ViewHolder when it's clicked.
        holder.itemView.setTag(position);
    }

    // Provide a reference to the type of views you're using
    public static class ItemViewHolder extends WearableListView.ViewHolder {
        public TextView transactionName;
        public TextView transactionAmount;
        public TextView transactionDate;

        /**
         * The three views are looked up once per inflated row, so every later bind of this holder
         * reuses them.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            // find the text view within the custom item's layout
            transactionName = (TextView) itemView.findViewById(R.id.transaction_name);
            transactionAmount = (TextView) itemView.findViewById(R.id.transaction_amount);
            transactionDate = (TextView) itemView.findViewById(R.id.transaction_date);
        }
    }
}
