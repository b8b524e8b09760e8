/*
 * Shows a list of maps in a RecyclerView, one row per map, rendering each as its "accountTypeName"
 * value inside the shared dropdown row layout. Taps are not interpreted here; the holder forwards
 * the clicked view and the row's current adapter position to the RecyclerViewClick given to the
 * constructor.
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

public class AccountTypeAdapter extends RecyclerView.Adapter<AccountTypeAdapter.ViewHolder> {

    Context context;;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    public AccountTypeAdapter(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        this.context = ctx;
        this.list = l;
        this.listener = lis;
    }

    @Override
    public AccountTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountTypeAdapter.ViewHolder holder, int position) {
        Map<String, Object> locationMap = new HashMap<>();
        locationMap = list.get(position);
        // Binding needs a non-null "accountTypeName" in every map; a missing key gives null and
        // toString then throws.
        holder.dropdown_text.setText(locationMap.get("accountTypeName").toString());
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
            // getAdapterPosition is the row's present index in the list, or
            // RecyclerView.NO_POSITION (-1) right after its item is removed; the value reaches the
            // callback unchanged.
            listener.onClick(v, getAdapterPosition());
        }
    }

    public interface RecyclerViewClick {
        void onClick(View view, int pos);
    }

}
