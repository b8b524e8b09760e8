/*
 * Shows dashboard quick-link entries as title-and-icon cells in a RecyclerView and hands a tapped
 * entry to an OnItemSelection callback. The adapter keeps the list it was built with. refreshList
 * rewrites that same list in place and then asks the view to rebind every row. onBindViewHolder
 * fills each cell and sets its tap handler, and getItemCount sizes the view from that list.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppDashboardItem;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class QuickLinkAdapter extends RecyclerView.Adapter<QuickLinkAdapter.ViewHolder> {

    private Context context;
    private ArrayList<AppDashboardItem> listItems;
    private OnItemSelection onSelectItem;

    public QuickLinkAdapter(Context context, ArrayList<AppDashboardItem> listItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;
    }

    public void refreshList(ArrayList<AppDashboardItem> listItems) {
        // Null or empty input is ignored, so this method cannot empty the adapter and the old
        // items stay on screen.
        if (listItems != null && listItems.size() > 0) {
            this.listItems.clear();
            this.listItems.addAll(listItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the root of item_quicklink_menu does not get
        // layout parameters from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quicklink_menu, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvTitle.setText(listItems.get(position).getTitle());
        holder.imgMenu.setImageResource(listItems.get(position).getIcon());
        // The listener captures the bound position and looks the item up only when tapped. With no
        // callback set, a tap does nothing.
        holder.rlMenu.setOnClickListener(v -> {
            if (onSelectItem == null) return;
            onSelectItem.getItem(listItems.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
        LinearLayout rlMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (MyTextView) itemView.findViewById(R.id.tv_title);
            imgMenu = itemView.findViewById(R.id.img_menu);
            rlMenu = itemView.findViewById(R.id.rl_menu);
        }
    }
}
