/*
 * Shows the maps of a list as RecyclerView rows, each labelled with its "bankName" value in the
 * shared dropdown row layout. A row tap is forwarded to the RecyclerViewClick passed to the
 * constructor, together with the tapped view and the row's adapter position.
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

public class BankTypeAdapter extends RecyclerView.Adapter<BankTypeAdapter.ViewHolder> {

    Context context;;
    List<Map<String, Object>> list;
    BankTypeAdapter.RecyclerViewClick listener;

    /**
     * Stores the caller's list and callback as given; the list is not copied.
     */
    public BankTypeAdapter(Context ctx, List<Map<String, Object>> l, BankTypeAdapter.RecyclerViewClick lis) {
        this.context = ctx;
        this.list = l;
        this.listener = lis;
    }

    @Override
    public BankTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new BankTypeAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BankTypeAdapter.ViewHolder holder, int position) {
        Map<String, Object> locationMap = new HashMap<>();
        locationMap = list.get(position);
        // "bankName" must hold a non-null value in every map, or toString throws
        // NullPointerException while binding.
        holder.dropdown_text.setText(locationMap.get("bankName").toString());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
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
            listener.onClick(v, getAdapterPosition());
        }
    }

    public interface RecyclerViewClick {
        void onClick(View view, int pos);
    }

}
