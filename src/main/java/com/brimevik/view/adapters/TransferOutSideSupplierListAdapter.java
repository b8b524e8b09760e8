/*
 * Lists suppliers for a transfer and lets the user pick one with a radio button per row. Each row
 * shows the delivery speed, four money amounts formatted to two decimals, and a logo loaded from a
 * URL through a shared Volley ImageLoader. The chosen row is kept in the static
 * Info.selectedSupplierPos, not in the adapter. Every bind recomputes each item's selected flag
 * from it, so at most one row is checked. A tap stores the new position there and redraws all
 * rows.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.model.SupplierList;
import com.brimevik.view.activity.Info;

import java.text.DecimalFormat;
import java.util.List;

public class TransferOutSideSupplierListAdapter extends RecyclerView.Adapter<TransferOutSideSupplierListAdapter.ListItemHolder> {

    private List<SupplierList> supplierListList;
    private Activity mActivity;
    /**
     * Taken once from the CustomVolleyRequestQueue instance for this activity and shared by every
     * row's logo.
     */
    ImageLoader mImageLoader;

    public TransferOutSideSupplierListAdapter(List<SupplierList> supplierListList, Activity mActivity) {
        this.supplierListList = supplierListList;
        this.mActivity = mActivity;
        mImageLoader = CustomVolleyRequestQueue.getInstance(mActivity).getImageLoader();

    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(mActivity).inflate(R.layout.supplier_list_item, parent, false);
        ListItemHolder holder = new ListItemHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, final int position) {
        SupplierList obj = supplierListList.get(position);
        holder.txtSpeedOfDelivery.setText(obj.getSpeedOfDelivery());
        // "0.00" always gives two decimals and no grouping; for example 1234.5 shows as "$1234.50"
        // and 7 as "$7.00".
        DecimalFormat df = new DecimalFormat("0.00");
        holder.txtMaxAmount.setText("$"+df.format(obj.getMasterMaxAmount()));
        holder.txtAmountToTransfer.setText("$"+df.format(obj.getAmount()));

        holder.txtTransactionCost.setText("$"+df.format(obj.getTransactionCost()));
        holder.txtTotalCost.setText("$"+df.format(obj.getTotalCost()));

        // The URL is also stored as the view's tag, so the view carries the address of the logo it
        // shows.
        holder.imageSupplierIcon.setImageUrl(obj.getLogo(), mImageLoader);
        holder.imageSupplierIcon.setTag(obj.getLogo());

        // The flag is rewritten from the static position on every bind. So when the stored
        // position changes, earlier rows lose their selection as they rebind. A position outside
        // the list leaves every row unchecked.
        supplierListList.get(position).setSelected(Info.selectedSupplierPos == position);
        holder.radioButton.setChecked(obj.isSelected());

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the holder's current adapter position and then rebinds all rows, so the
                // previously checked radio is cleared.
                Info.selectedSupplierPos = holder.getAdapterPosition();
                notifyDataSetChanged();

            }
        });



    }

    @Override
    public int getItemCount() {
        // The list is used directly and must not be null.
        return supplierListList.size();
    }

    /**
     * Holds the row's views, looked up once per holder so binding does not search the view tree
     * again.
     */
    class ListItemHolder extends RecyclerView.ViewHolder {
        public NetworkImageView imageSupplierIcon;
        public TextView txtSpeedOfDelivery;
        public TextView txtMaxAmount;
        public TextView txtAmountToTransfer;
        public TextView txtTransactionCost;
        public TextView txtTotalCost;
        public RadioButton radioButton;


        public ListItemHolder(View v) {
            super(v);
            imageSupplierIcon = (NetworkImageView) v.findViewById(R.id.imageSupplier);
            txtSpeedOfDelivery = (TextView) v.findViewById(R.id.txtSpeedOfDelivery);
            txtMaxAmount = (TextView) v.findViewById(R.id.txtMaxAmount);
            txtAmountToTransfer = (TextView) v.findViewById(R.id.txtAmountToTransfer);
            txtTransactionCost = (TextView) v.findViewById(R.id.txtTransactionCost);
            txtTotalCost = (TextView) v.findViewById(R.id.txtTotalCost);
            radioButton = (RadioButton) v.findViewById(R.id.radioButton);


        }
    }
}
