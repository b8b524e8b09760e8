/*
 * Renders a list of maps as RecyclerView rows, each displaying the map's "name" value in the
 * shared dropdown row layout. Selection is left to the caller. Every row tap is passed on as the
 * tapped view plus the row's adapter position through the nested RecyclerViewClick interface.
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

public class AgentSubAgentsAdapter extends RecyclerView.Adapter<AgentSubAgentsAdapter.ViewHolder> {

    Context context;;
    List<Map<String, Object>> list;
    AgentSubAgentsAdapter.RecyclerViewClick listener;

    public AgentSubAgentsAdapter(Context ctx, List<Map<String, Object>> l, AgentSubAgentsAdapter.RecyclerViewClick lis) {
        this.context = ctx;
        this.list = l;
        this.listener = lis;
    }

    @Override
    public AgentSubAgentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new AgentSubAgentsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AgentSubAgentsAdapter.ViewHolder holder, int position) {
        Map<String, Object> locationMap = new HashMap<>();
        locationMap = list.get(position);
        // The "name" value must be present and non-null, since toString is called on it directly.
        holder.dropdown_text.setText(locationMap.get("name").toString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner, non-static class so that onClick can reach the enclosing adapter's listener; the
     * click listener goes on the whole row view, not only on the text.
     */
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
