/*
 * Presents maps in a RecyclerView, one row per map, labelled with the map's "name" value through
 * the shared dropdown row layout. Row taps go through bankAccountListener, which receives the view
 * and the row's adapter position. The adapter itself keeps no record of which row was picked.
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

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.ViewHolder> {
    Context context;;
    List<Map<String, Object>> list;
    RecyclerViewClick bankAccountListener;

    /**
     * The list is kept by reference rather than copied, and lis becomes bankAccountListener, which
     * must be non-null before any tap.
     */
    public BankAccountAdapter(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        this.context = ctx;
        this.list = l;
        this.bankAccountListener = lis;
    }

    @Override
    public BankAccountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new BankAccountAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BankAccountAdapter.ViewHolder holder, int position) {
        Map<String, Object> locationMap = new HashMap<>();
        locationMap = list.get(position);
        // A map lacking a non-null "name" makes toString throw during binding.
        holder.dropdown_text.setText(locationMap.get("name").toString());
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
            // The position can be RecyclerView.NO_POSITION (-1) if the row's item was just
            // removed.
            bankAccountListener.onClick(v, getAdapterPosition());
        }
    }

    public interface RecyclerViewClick {
        void onClick(View view, int pos);
    }
}
