package com.brimevik.view.adapters.sendmoney;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Dropdown adapter for the Sigue gender types:
 * AgentSubAgentsAdapter already shows the "name" value of each map.
 */
public class GenderTypeAdapter extends AgentSubAgentsAdapter {

    public GenderTypeAdapter(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        super(ctx, l, lis);
    }
}
