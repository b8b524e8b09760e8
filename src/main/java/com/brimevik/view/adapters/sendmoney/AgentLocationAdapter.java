/*
 * Lists maps in a RecyclerView, with each row showing the "agentLocationName" value of the map at
 * its position in the shared dropdown row layout. The list and the click callback are fixed at
 * construction. A tap on any row reports the view and its adapter position to that callback, so
 * the caller can look the entry up by index.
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

public class AgentLocationAdapter extends RecyclerView.Adapter<AgentLocationAdapter.ViewHolder> {

    Context context;;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    /**
     * The list is stored by reference, so the row count and texts follow later changes to it as
     * the RecyclerView next counts and binds rows.
     */
    public AgentLocationAdapter(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        this.context = ctx;
        this.list = l;
        this.listener = lis;
    }

    @Override
    public AgentLocationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AgentLocationAdapter.ViewHolder holder, int position) {
        Map<String, Object> locationMap = new HashMap<>();
        locationMap = list.get(position);
        // Throws NullPointerException for a map without a non-null "agentLocationName" value.
        holder.dropdown_text.setText(locationMap.get("agentLocationName").toString());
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
