/*
 * Lists currency entries in a sign-up dropdown, one row per map, and shows each map's
 * "currencySymbol" value. Taps go to the RecyclerViewClick listener with the row's view and its
 * position.
 */
package com.brimevik.view.adapters;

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

public class Signup_CurrencyAdapter extends RecyclerView.Adapter<Signup_CurrencyAdapter.ViewHolder> {
    Context context;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    public Signup_CurrencyAdapter(Context context, List<Map<String, Object>> list, RecyclerViewClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Entries must be HashMap instances for this cast to succeed, and the "currencySymbol"
        // value is turned into text with toString().
        HashMap<String,Object> map  = (HashMap<String, Object>) list.get(position);
        holder.dropdown_text.setText(map.get("currencySymbol").toString());
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; the list is expected to be non-null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position comes from getAdapterPosition at tap time, and the receiver looks up
            // the chosen entry with it.
            listener.onClick(v,getAdapterPosition());
        }
    }

    /**
     * Callback receiving the tapped row's view and its adapter position.
     */
    public interface RecyclerViewClick {
        public void onClick(View v, int position);
    }
}
