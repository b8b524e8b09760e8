/*
 * Renders wallet menu items as tiles, each with an icon, a recased title, and a click that hands
 * the AppMenuItem to OnItemSelection. Pending-payment and notification/alert tiles also show a
 * counter badge. The badge reads the static strings Info.pendingCount and Info.unreadCount, capped
 * at "9+". refreshList swaps the contents in place and rebinds.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppMenuItem;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Menu adapter for Wallet dashboard item
 *
 */
public class WalletMenuAdapter extends RecyclerView.Adapter<WalletMenuAdapter.ViewHolder> {

    private Context context;
    private ArrayList<AppMenuItem> listItems;
    private OnItemSelection onSelectItem;

    public WalletMenuAdapter(Context context, ArrayList<AppMenuItem> listItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;
    }

    /**
     * A null or empty list is ignored and the old items stay. Otherwise the list passed to the
     * constructor is cleared and refilled, not replaced.
     */
    public void refreshList(ArrayList<AppMenuItem> list) {
        if (list != null && list.size() > 0) {
            listItems.clear();
            listItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.inflate_menu_item, null);
        // The context must be an Activity because it is cast to one to reach the window manager.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The title is rebuilt on each bind rather than cached, so item changes show after the
        // next notify.
        StringBuilder stringBuilder = setCaptitalize(position);

        holder.tvTitle.setText(stringBuilder.toString());
        holder.imgMenu.setImageResource(listItems.get(position).getIcon());
        // The lambda captures the bind position, so the item passed is the one at that index when
        // the click happens.
        holder.rlMenu.setOnClickListener(view -> {
            if (onSelectItem == null) {
                return;
            } else {
                onSelectItem.getItem(listItems.get(position));
            }
        });


        // A tile counts as pending payment if its title matches the resource string or the label
        // stored under the "pendingPaymentLabel" preference, ignoring case.
        if(listItems.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_PENDING_PAYMENT_CAPS)) ||
                listItems.get(position).getTitle().equalsIgnoreCase(Info.getPreferenceItem(context,"pendingPaymentLabel",""))){
            if(Info.pendingCount != null){
                // The count must be a numeric string, or parseInt throws. For example "0" hides
                // the badge, "3" shows "3" and "12" shows "9+". When the count is null the badge
                // keeps whatever visibility the recycled view had.
                int count = Integer.parseInt(Info.pendingCount);
                if(count == 0){
                    holder.notificationCounter.setVisibility(View.GONE);
                }else{
                    if(count > 9)
                        holder.notificationCounter.setText("9+");
                    else
                        holder.notificationCounter.setText(Info.pendingCount);

                    holder.notificationCounter.setVisibility(View.VISIBLE);
                }
            }

        }else if(listItems.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_NOTIFICATION)) || listItems.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.IDS_ALERTS))){
            if(Info.unreadCount != null){
                int count = Integer.parseInt(Info.unreadCount);
                if(count == 0){
                    holder.notificationCounter.setVisibility(View.GONE);
                }else{
                    if(count > 9)
                        holder.notificationCounter.setText("9+");
                    else
                        holder.notificationCounter.setText(Info.unreadCount);

                    holder.notificationCounter.setVisibility(View.VISIBLE);
                }
            }

        }else{
            // Every other tile hides the badge, clearing any left over from a recycled counter
            // tile.
            holder.notificationCounter.setVisibility(View.GONE);
        }

    }
    
    /**
     * Splits the title on spaces. A word containing "/" has each part capitalised and lower-cased,
     * e.g. "MONEY/FUNDS" becomes "Money/Funds". A plain word is treated the same way unless it is
     * exactly ID, US, PIN or QR, a case-sensitive match. For example "SEND PIN" gives "Send PIN "
     * with a trailing space. Each piece must be non-empty, since substring(0, 1) throws on an
     * empty piece such as one from two adjacent spaces.
     */
    private StringBuilder setCaptitalize(int adapterPosition) {
        List <String> list = Arrays.asList(listItems.get(adapterPosition).getTitle().split(" "));
        StringBuilder stringBuilder = new StringBuilder();
            for (String string: list) {
                List <String> list1 = Arrays.asList(string.split("/"));
                StringBuilder stringBuilder1 = new StringBuilder();
                if (list1.size() > 1) {
                    for (String string1 : list1) {
                        stringBuilder1.append(string1.substring(0, 1).toUpperCase() + string1.substring(1).toLowerCase() + "/");
                    }
                    String s = stringBuilder1.toString();
                    // Drops the "/" appended after the last part.
                    string = s.substring(0, s.length() - 1);
                } else {
                    // Acronyms keep their upper case
                    switch (string) {
                        case "ID":
                        case "US":
                        case "PIN":
                        case "QR":
                            break;
                        default:
                            string = string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
                    }
                }
                // A space follows every word, including the last, so the result always ends with
                // one.
                stringBuilder.append(string + " ");
            }
        return stringBuilder;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return listItems == null ? 0 : listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        MyTextView tvTitle,notificationCounter;
        ImageView imgMenu;
        LinearLayout rlMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imgMenu = itemView.findViewById(R.id.img_menu);
            rlMenu = itemView.findViewById(R.id.rl_menu);
            notificationCounter = itemView.findViewById(R.id.counter);
        }
    }
}
