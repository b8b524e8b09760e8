/*
 * Shows ATM locations in a RecyclerView, one row per ATMLocationModel, with its name, distance and
 * address. The constructor's list is held directly, so its size at each call sets the row count,
 * and each row is filled from it by position when bound.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ATMLocationModel;

import java.util.ArrayList;

public class ATMListAdapter extends RecyclerView.Adapter<ATMListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<ATMLocationModel> locationList;

    public ATMListAdapter(Context mContext, ArrayList<ATMLocationModel> locationList) {
        this.mContext = mContext;
        this.locationList = locationList;
    }

    @Override
    public ATMListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets layout parameters
        // from the RecyclerView, which then attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_atm_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ATMLocationModel aTMLocationModel = locationList.get(position);
        holder.bankName.setText(aTMLocationModel.getLocationName());
        holder.distance.setText(aTMLocationModel.getDistance());
        holder.address.setText(aTMLocationModel.getAddress());
    }


    @Override
    public int getItemCount() {
        return locationList.size();
    }

    /**
     * Holds the three text views of one row, so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MyTextView bankName, distance, address;

        public ViewHolder(View itemView) {
            super(itemView);
            bankName = (MyTextView) itemView.findViewById(R.id.bankName);
            distance = (MyTextView) itemView.findViewById(R.id.distance);
            address = (MyTextView) itemView.findViewById(R.id.address);
        }
    }
}
