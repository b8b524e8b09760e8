/*
 * Shows debit card menu entries as square title-and-icon cells in a RecyclerView and hands a
 * tapped entry to an OnItemSelection callback. Each cell is sized from the screen width when it is
 * created. refreshList rewrites the list given at construction in place and rebinds all rows, and
 * getItemCount reads that same list.
 */
package com.brimevik.view.adapters.debitcard.sendmoney;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class DebitCardMainSendMoneyAdapter_New extends RecyclerView.Adapter<DebitCardMainSendMoneyAdapter_New.ViewHolder> {

    private Context context;
    private ArrayList<VirtualMenuItem> listItems;

    private OnItemSelection onItemSelection;

    public DebitCardMainSendMoneyAdapter_New(Context context, ArrayList<VirtualMenuItem> listItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onItemSelection = onSelectItem;
    }

    public void refreshList(ArrayList<VirtualMenuItem> listItems) {
        // Null or empty input leaves the current entries unchanged.
        if (listItems != null && listItems.size() > 0) {
            this.listItems.clear();
            this.listItems.addAll(listItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.debitcard_item_menu, null);

        // The context must be an Activity, because its window manager supplies the display size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Both sides are one third of the screen width, which makes the cells square. A screen
        // 1080 pixels wide gives cells of 360 by 360 pixels.
        int height = displayMetrics.widthPixels / 3;
        int width = displayMetrics.widthPixels / 3;
        view.setLayoutParams(new
                RelativeLayout.LayoutParams(height, width));


        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvTitle.setText(listItems.get(position).getTitle());
        holder.imgMenu.setImageResource(listItems.get(position).getIcon());
        // The tap looks up the entry at the position bound here. With no callback set, the tap
        // does nothing.
        holder.rlMenu.setOnClickListener(v -> {
            if (onItemSelection == null) return;
            onItemSelection.getItem(listItems.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
        RelativeLayout rlMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (MyTextView) itemView.findViewById(R.id.tv_title);
            imgMenu = itemView.findViewById(R.id.img_menu);
            rlMenu = itemView.findViewById(R.id.rl_menu);
        }
    }
}
