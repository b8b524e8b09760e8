/*
 * Binds each map of a list, held without copying, to a row inflated through
 * RecentTransAdapterBinding. The view holder keeps the binding, so onBindViewHolder reaches the
 * three text views directly, with no lookups.
 */
package com.brimevik.view.adapters.dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.databinding.RecentTransAdapterBinding;

import java.util.List;
import java.util.Map;

/**
 * Recent wallet transactions on the dashboard, from maps keyed date, description and amount.
 */
public class TransationAdapter extends RecyclerView.Adapter<TransationAdapter.ViewHolder> {
    private final Activity activity;
    private final List<Map<String, Object>> list;

    public TransationAdapter(Activity activity, List<Map<String, Object>> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        return new ViewHolder(RecentTransAdapterBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, Object> row = list.get(position);
        // String.valueOf writes "null" for a missing key instead of throwing; a numeric amount
        // such as 12.5 shows as "12.5", with no formatting.
        holder.binding.date.setText(String.valueOf(row.get("date")));
        holder.binding.transactionDesc.setText(String.valueOf(row.get("description")));
        holder.binding.amount.setText(String.valueOf(row.get("amount")));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RecentTransAdapterBinding binding;

        ViewHolder(RecentTransAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
