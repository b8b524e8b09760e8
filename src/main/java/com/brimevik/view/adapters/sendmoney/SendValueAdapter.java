package com.brimevik.view.adapters.sendmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.List;
import java.util.Map;

/**
 * Dropdown adapter that shows the "text" value of each map, one row per map.
 */
public class SendValueAdapter extends RecyclerView.Adapter<SendValueAdapter.ViewHolder> {

    Context context;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;

    public SendValueAdapter(Context ctx, List<Map<String, Object>> l, RecyclerViewClick lis) {
        this.context = ctx;
        this.list = l;
        this.listener = lis;
    }

    @Override
    public SendValueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SendValueAdapter.ViewHolder holder, int position) {
        holder.dropdown_text.setText(list.get(position).get("text").toString());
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
