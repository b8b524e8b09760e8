package com.brimevik.view.adapters.sendmoney;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * Dropdown adapter that shows the "occupationName" value of each map on AgentSubAgentsAdapter's rows.
 */
public class OccupationTypeAdapter extends AgentSubAgentsAdapter {

    public OccupationTypeAdapter(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        super(ctx, l, lis);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dropdown_text.setText(list.get(position).get("occupationName").toString());
    }
}
