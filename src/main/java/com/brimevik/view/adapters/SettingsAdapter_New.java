/*
 * Shows the app's setting entries as a list of rows, each with a title and an icon. Every title is
 * re-cased before display. A tap on a row hands the bound AppSettingItem to the OnItemSelection
 * callback given to the constructor. The adapter keeps and mutates the very list passed in.
 * refreshList replaces that list's contents in place and redraws all rows.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppSettingItem;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class SettingsAdapter_New extends RecyclerView.Adapter<SettingsAdapter_New.ViewHolder> {

    private Context context;
    /**
     * Same list object the caller passed to the constructor, so refreshList changes the caller's
     * list too.
     */
    private ArrayList<AppSettingItem> listItems;
    private OnItemSelection onSelectItem;

    public SettingsAdapter_New(Context context, ArrayList<AppSettingItem> listItems, OnItemSelection onSelectItem) {
        this.context = context;
        this.listItems = listItems;
        this.onSelectItem = onSelectItem;
    }

    /**
     * A null or empty argument is ignored, so this method can never empty the list. Otherwise the
     * contents are cleared, refilled from the argument and every row is rebound.
     */
    public void refreshList(ArrayList<AppSettingItem> listItems) {
        if (listItems != null && listItems.size() > 0) {
            this.listItems.clear();
            this.listItems.addAll(listItems);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_menu, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The title is rebuilt from the item on each bind, and the result keeps the trailing space
        // the builder appends.
        StringBuilder stringBuilder = setCaptitalize(position);
        holder.tvTitle.setText(stringBuilder.toString());
        holder.imgMenu.setImageResource(listItems.get(position).getIcon());

        // The listener captures the position at bind time and looks up the item when the row is
        // tapped; a null callback makes taps do nothing.
        holder.rlMenu.setOnClickListener(v -> {
            if (onSelectItem == null)
                return;
            onSelectItem.getItem(listItems.get(position));
        });

    }

    // Capitalizes each word of the title, also the parts of words joined by "/"; the abbreviations US, PIN and ID stay as they are.
    private StringBuilder setCaptitalize(int position) {
        // Words are split on single spaces; for example "reset PIN" gives "Reset PIN " and
        // "usd/eur rates" gives "Usd/Eur Rates ".
        String[] strWords = listItems.get(position).getTitle().split(" ");
        StringBuilder result = new StringBuilder();
        for (String word : strWords) {
            String[] strWords2 = word.split("/");
            StringBuilder result2 = new StringBuilder();
            // Slash-joined parts get no abbreviation exemption, so "ID/pin" becomes "Id/Pin".
            if (strWords2.length > 1) {
                for (String word2 : strWords2) {
                    String finalWord = word2.substring(0, 1).toUpperCase() + word2.substring(1).toLowerCase();
                    result2.append(finalWord + "/");
                }
                String temp = result2.toString();
                // Each part was appended with a trailing "/", so the last character is cut off:
                // "Usd/Eur/" becomes "Usd/Eur".
                word = temp.substring(0, temp.length() - 1);
            } else {
                // The comparison is case-sensitive, so "pin" is not exempt and becomes "Pin".
                if (!word.equals("US") && !word.equals("PIN") && !word.equals("ID")) {
                    word = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
                }
            }
            result.append(word + " ");
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listItems == null ? 0 : listItems.size();
    }

    /**
     * Looks the three views up once per holder, so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
        LinearLayout rlMenu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imgMenu = itemView.findViewById(R.id.img_menu);
            rlMenu = itemView.findViewById(R.id.rl_menu);
        }
    }
}
