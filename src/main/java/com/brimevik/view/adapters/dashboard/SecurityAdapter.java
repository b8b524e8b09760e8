/*
 * Binds security activity records into RecyclerView rows. Each record is a map with eventType,
 * ipAddress and activityTime entries. The activityTime string of each record is split into a date
 * part and a time part, and the adapter keeps no selection or click state.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecurityAdapter extends RecyclerView.Adapter<SecurityAdapter.ViewHolder> {
    private final int limit = 4;
    Context context;
    List<Map<String, Object>> list;

    public interface RecyclerViewClick {
        void onClick(View view, int position);
    }

    public SecurityAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.security_adapter, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each element must be a HashMap holding all three keys with non-null values, because
        // every value is read through toString.
        final HashMap myList = (HashMap) this.list.get(position);
        holder.tv_info.setText(myList.get("eventType").toString());
        holder.tv_ipAddress.setText(myList.get("ipAddress").toString());
        if (!TextUtils.isEmpty(myList.get("activityTime").toString())) {
            // This is a fixed-offset split: the first nine characters go to the date field and the
            // rest to the time field. A 15-character value gives a 9-character date and a
            // 6-character time, and any non-empty value needs at least nine characters.
            holder.tv_date.setText(myList.get("activityTime").toString().substring(0, 9));
            holder.tv_time.setText(myList.get("activityTime").toString().substring(9));
        } else {
            // Blank values clear both fields, so a recycled row keeps no time from its previous
            // item.
            holder.tv_date.setText("");
            holder.tv_time.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_info, tv_ipAddress, tv_time, tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_ipAddress = itemView.findViewById(R.id.tv_ipAddress);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
