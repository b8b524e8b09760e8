/*
 * Lists maps in a RecyclerView, one row each, showing the "receiverName" value in the shared
 * dropdown row layout. Choosing an entry happens in the caller. The holder hands the tapped view
 * and the row's adapter position to the RecyclerViewClick passed in.
 */
package com.brimevik.view.adapters.sendmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeneficiaryReceiverAdapter extends RecyclerView.Adapter<BeneficiaryReceiverAdapter.ViewHolder> {

    Context context;;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    /**
     * The list is kept by reference, so its current contents are what getItemCount and binding
     * see; the callback must be non-null when rows become tappable.
     */
    public BeneficiaryReceiverAdapter(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        this.context = ctx;
        this.list = l;
        this.listener = lis;
    }

    @Override
    public BeneficiaryReceiverAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BeneficiaryReceiverAdapter.ViewHolder holder, int position) {
        Map<String, Object> countryMap = new HashMap<>();
        countryMap = list.get(position);
        // Needs a non-null "receiverName" in each map; otherwise toString throws
        // NullPointerException.
        holder.dropdown_text.setText(countryMap.get("receiverName").toString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;
        public ViewHolder(View itemView) {
            super(itemView);
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The index may be RecyclerView.NO_POSITION (-1) for a row whose item was just
            // removed.
            listener.onClick(v, getAdapterPosition());
        }
    }

    public interface RecyclerViewClick {
        void onClick(View view, int pos);
    }

}
