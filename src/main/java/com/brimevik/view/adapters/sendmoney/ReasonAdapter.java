package com.brimevik.view.adapters.sendmoney;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Dropdown adapter for the Sigue reason types: BankType already shows the "reasonName" value of each map.
 */
public class ReasonAdapter extends BankType {

    public ReasonAdapter(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        super(ctx, l, lis);
    }
}
