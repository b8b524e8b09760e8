/*
 * Lists security activity records in a RecyclerView. Each record's activityTime, eventType and
 * ipAddress values are copied unchanged into three text fields of the security_items_adapter row
 * layout. The activity time is shown as one unsplit string.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityItemsAdapter extends RecyclerView.Adapter<SecurityItemsAdapter.ViewHolder> {
    Context context;
    List<Map<String, Object>> list;

    public SecurityItemsAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    public interface RecyclerViewClick {
        void onClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.security_items_adapter, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every element must be a HashMap with non-null values under all three keys, because each
        // value is converted with toString before display.
        final HashMap myList = (HashMap) this.list.get(position);
        holder.activity_time.setText(myList.get("activityTime").toString());
        holder.event_type.setText(myList.get("eventType").toString());
        holder.ip_address.setText(myList.get("ipAddress").toString());
    }

    @Override
    public int getItemCount() {
        // The list is read directly on each call, so it must not be null. Changes to it show only
        // after the owner notifies the adapter.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView activity_time, ip_address, event_type;

        public ViewHolder(View itemView) {
            super(itemView);
            activity_time = itemView.findViewById(R.id.activity_time);
            ip_address = itemView.findViewById(R.id.ip_address);
            event_type = itemView.findViewById(R.id.event_type);
        }
    }
}
