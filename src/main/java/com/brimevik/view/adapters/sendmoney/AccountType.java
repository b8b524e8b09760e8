/*
 * Backs a RecyclerView whose rows are the maps of the given list, each shown as the text stored
 * under its "reasonName" key in the shared dropdown row layout. The adapter keeps no selection
 * state. Tapping a row hands the tapped view and that row's adapter position to the
 * RecyclerViewClick callback, which decides what the choice means.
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

public class AccountType extends RecyclerView.Adapter<AccountType.ViewHolder> {

    Context context;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    /**
     * Keeps the caller's list itself, not a copy, so counting and binding read whatever it holds
     * at that moment; the callback must be non-null before a row is tapped.
     */
    public AccountType(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        this.context = ctx;
        this.list = l;
        this.listener = lis;
    }

    @Override
    public AccountType.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountType.ViewHolder holder, int position) {
        Map<String, Object> locationMap = new HashMap<>();
        locationMap = list.get(position);
        // A map with no "reasonName" entry, or a null one, makes toString throw
        // NullPointerException while binding.
        holder.dropdown_text.setText(locationMap.get("reasonName").toString());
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
            listener.onClick(v, getAdapterPosition());
        }
    }

    public interface RecyclerViewClick {
        void onClick(View view, int pos);
    }

}
