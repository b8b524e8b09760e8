/*
 * Shows supplier types as rows with a name and a check image that is visible only for selected
 * items. Tapping the row's check-image layout marks the item selected and redraws the list.
 * Tapping the visible check image unselects that item and hides the image in place. Selection
 * lives in each SupplierTypeList's flag, and selecting one item does not clear the others, so
 * several can be selected.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.SupplierTypeList;

import java.util.ArrayList;

public class SupplierTypeAdapter_New extends RecyclerView.Adapter<SupplierTypeAdapter_New.SupplierTypeItemView> {

    private ArrayList<SupplierTypeList> supplierTypeList;
    private Activity mActivity;

    public SupplierTypeAdapter_New(ArrayList<SupplierTypeList> supplierTypeList, Activity mActivity) {
        this.supplierTypeList = supplierTypeList;
        this.mActivity = mActivity;
    }

    @Override
    public SupplierTypeItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(mActivity).inflate(R.layout.supplier_type_item_view_new, parent, false);
        SupplierTypeItemView holder = new SupplierTypeItemView(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(SupplierTypeItemView holder, final int position) {
        final SupplierTypeList supplierTypeListItem = supplierTypeList.get(position);

        // Visibility is set in both branches because a recycled holder may still show the previous
        // item's check.
        if (supplierTypeListItem.isSelected()) {
            holder.checkImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkImage.setVisibility(View.GONE);
        }
        holder.txt_name.setText(supplierTypeListItem.getTypeName());
        // Deselecting hides only this row's image and does not redraw other rows. The bind-time
        // position picks the item to change.
        holder.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplierTypeList.get(position).setSelected(false);
                holder.checkImage.setVisibility(View.GONE);
            }
        });
        // Sets the flag and rebinds every row; the visibility set right after only matters until
        // the rebind runs.
        holder.checkImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplierTypeList.get(position).setSelected(true);
                notifyDataSetChanged();
                holder.checkImage.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Base behaviour only; stable ids are not set here.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return (supplierTypeList != null) ? supplierTypeList.size() : 0;
    }

    class SupplierTypeItemView extends RecyclerView.ViewHolder {

        public CheckBox mCheckBox;
        MyTextView txt_name;
        ImageView checkImage;
        LinearLayout checkImageLayout;

        public SupplierTypeItemView(View v) {

            super(v);
            // The checkbox and name view are looked up here, but binding drives only the name,
            // image and image layout.
            mCheckBox = (CheckBox) v.findViewById(R.id.checkbox);
            txt_name = v.findViewById(R.id.txt_name);
            checkImage = v.findViewById(R.id.checkImage);
            checkImageLayout = v.findViewById(R.id.checkImageLayout);

        }
    }
}
