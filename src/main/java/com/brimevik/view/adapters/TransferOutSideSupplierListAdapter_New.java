/*
 * Binds a list of SupplierList entries to supplier rows, each showing delivery speed, four dollar
 * amounts formatted to two decimals, the supplier name and a logo fetched through a Volley
 * ImageLoader. Each row has two selection markers that are tracked separately. The radio button
 * follows the static Info.selectedSupplierPos, which is shared beyond this adapter. The
 * img_selection image follows the adapter's own selected field. Clicking either marker writes the
 * clicked position into Info.selectedSupplierPos. The image click also sets selected and reports
 * the position through OnItemSelection before refreshing all rows.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.model.SupplierList;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

import java.text.DecimalFormat;
import java.util.List;

public class TransferOutSideSupplierListAdapter_New extends RecyclerView.Adapter<TransferOutSideSupplierListAdapter_New.ListItemHolder>  {

    /**
     * Used as the inflater context; the constructor also uses the context to take the image loader
     * from the CustomVolleyRequestQueue instance.
     */
    private Activity  mActivity;
    ImageLoader mImageLoader;
    private OnItemSelection onItemSelection;
    private List<SupplierList> supplierListList;
    /**
     * Position whose img_selection shows the blue drawable; -1 matches no row, so every image
     * starts grey until a click or setSelected changes it.
     */
    private int selected=-1;

    public TransferOutSideSupplierListAdapter_New(List<SupplierList> supplierListList, Activity context, OnItemSelection onItemSelection) {
        this.supplierListList = supplierListList;
        mActivity = context;
        this.onItemSelection = onItemSelection;
        mImageLoader = CustomVolleyRequestQueue.getInstance(context).getImageLoader();
    }


    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.supplier_list_item_new,parent,false);
        ListItemHolder myViewHolder = new ListItemHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {

        // position comes from RecyclerView and is always below getItemCount, so this get stays in
        // range while the list is not changed without a notify call.
        SupplierList modelOfSupplier = supplierListList.get(position);


        holder.txtSpeedOfDelivery.setText(modelOfSupplier.getSpeedOfDelivery());

        // Always prints two decimals, e.g. 5 becomes "$5.00" and 0.5 becomes "$0.50".
        DecimalFormat df2 = new DecimalFormat("0.00");
        holder.txtMaxAmount.setText("$" + df2.format(modelOfSupplier.getMasterMaxAmount()));
        holder.txtAmountToTransfer.setText("$"+df2.format(modelOfSupplier.getAmount()));
        holder.txtTransactionCost.setText("$"+df2.format(modelOfSupplier.getTransactionCost()));
        holder.txtTotalCost.setText("$"+df2.format(modelOfSupplier.getTotalCost()));
        holder.txtsupplier_name.setText(modelOfSupplier.getMcnSupplierName());

        holder.imageSupplierIcon.setImageUrl(modelOfSupplier.getLogo(), mImageLoader);
        // The logo URL is also kept as the view tag, so other code can read which image this
        // holder was last bound to.
        holder.imageSupplierIcon.setTag(modelOfSupplier.getLogo());

        // The model flag is recomputed from the shared static position on every bind. With
        // Info.selectedSupplierPos at 2, rows 0 and 1 become unchecked and row 2 checked, so at
        // most one radio is on.
        supplierListList.get(position).setSelected(Info.selectedSupplierPos == position);
        holder.radioButton.setChecked(modelOfSupplier.isSelected());

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current adapter position at click time rather than the
                // captured bind position. notifyDataSetChanged then rebinds every row, so the
                // previously checked radio clears.
                Info.selectedSupplierPos = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

        // Driven by the selected field and not by Info.selectedSupplierPos, so the image can
        // disagree with the radio after a radio-only click.
        if (position == selected)
            holder.img_selection.setBackgroundResource(R.drawable.blue_radio);
        else
            holder.img_selection.setBackgroundResource(R.drawable.grey_radio);

        holder.img_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Info.selectedSupplierPos = holder.getAdapterPosition();
                selected = holder.getAdapterPosition();
                // With no listener the click still records both positions but returns before
                // notifyDataSetChanged, so the images repaint only when rows are next rebound.
                if (onItemSelection == null) {
                    return;
                } else {
                    onItemSelection.getItem(Info.selectedSupplierPos);
                }
                notifyDataSetChanged();
            }
        });

    }
    /**
     * Only stores the position; nothing is redrawn until the caller or a later click triggers a
     * rebind.
     */
    public void setSelected(int id)
    {
        selected=id;
    }

    @Override
    public int getItemCount() {
        return supplierListList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    class ListItemHolder extends RecyclerView.ViewHolder {

        public NetworkImageView imageSupplierIcon;
        public TextView txtSpeedOfDelivery;
        public TextView txtMaxAmount;
        public TextView txtAmountToTransfer;
        public TextView txtTransactionCost;
        public TextView txtTotalCost;
        public TextView txtsupplier_name;
        public RadioButton radioButton;
        ImageView img_selection;

        public ListItemHolder(View itemView) {
            super(itemView);

            imageSupplierIcon = itemView.findViewById(R.id.imageSupplier);
            txtSpeedOfDelivery = itemView.findViewById(R.id.txtSpeedOfDelivery);
            txtMaxAmount = itemView.findViewById(R.id.txtMaxAmount);
            txtAmountToTransfer = itemView.findViewById(R.id.txtAmountToTransfer);
            txtTransactionCost = itemView.findViewById(R.id.txtTransactionCost);
            txtTotalCost = itemView.findViewById(R.id.txtTotalCost);
            txtsupplier_name = itemView.findViewById(R.id.txtsupplier_name);
            radioButton = itemView.findViewById(R.id.radioButton);
            img_selection = itemView.findViewById(R.id.img_selection);

        }
    }

}
