/*
 * Shows supplier types as a list of checkboxes and keeps each item's selected flag in step with
 * its checkbox. Binding copies the model's flag and name into the checkbox. A check change writes
 * the flag back into the shared list and redraws all rows. Several items may be selected at once.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.SupplierTypeList;

import java.util.ArrayList;

public class SupplierTypeAdapter extends RecyclerView.Adapter<SupplierTypeAdapter.SupplierTypeItemView> {

    private ArrayList<SupplierTypeList> supplierTypeList;
    private Activity mActivity;

    public SupplierTypeAdapter(ArrayList<SupplierTypeList> supplierTypeList, Activity mActivity) {
        this.supplierTypeList = supplierTypeList;
        this.mActivity = mActivity;
    }

    @Override
    public SupplierTypeItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(mActivity).inflate(R.layout.supplier_type_item_view, parent, false);
        SupplierTypeItemView holder = new SupplierTypeItemView(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(SupplierTypeItemView holder, final int position) {
        final SupplierTypeList supplierTypeListItem = supplierTypeList.get(position);
        // The old listener is detached before setChecked, because a recycled holder still holds
        // the listener bound to its earlier item. Without this, restoring the state would write
        // into the wrong item's flag.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(supplierTypeListItem.isSelected());
        holder.mCheckBox.setText(supplierTypeListItem.getTypeName());
        // Attached only after the state is restored, so only user changes reach the model.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                supplierTypeList.get(position).setSelected(isChecked);
                // Rebinds every row after each toggle.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base adapter; stable ids are not set here.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (supplierTypeList != null) ? supplierTypeList.size() : 0;
    }

    class SupplierTypeItemView extends RecyclerView.ViewHolder {

        public CheckBox mCheckBox;
        MyTextView txt_name;

        public SupplierTypeItemView(View v) {

            super(v);
            // Only the checkbox is looked up; it shows both the type name and the selection.
            mCheckBox = (CheckBox) v.findViewById(R.id.checkbox);

        }
    }
}
