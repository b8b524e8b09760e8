/*
 * Adapter for a RecyclerView of debit card menu entries, where each row shows the item's icon and
 * a title with its capitalization rewritten. Clicking a row hands that row's VirtualMenuItem to
 * the OnItemSelection callback. The adapter keeps and mutates the list it was given, and
 * refreshList swaps that list's contents in place.
 */
package com.brimevik.view.fragments.debitcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

public class MainDebitCardAdapter_New extends RecyclerView.Adapter<MainDebitCardAdapter_New.ViewHolder> {
    private Context context;
    private ArrayList<VirtualMenuItem> listItems;
    private OnItemSelection onItemSelection;

    public MainDebitCardAdapter_New(Context context, ArrayList<VirtualMenuItem> listItems, OnItemSelection onItemSelection) {
        this.context = context;
        this.listItems = listItems;
        this.onItemSelection = onItemSelection;
    }

    /**
     * A null or empty list is ignored, so the rows already shown stay; otherwise the held list is
     * cleared, refilled and the whole view rebinds.
     */
    public void refreshList(ArrayList<VirtualMenuItem> list) {
        if (list != null && list.size() > 0) {
            listItems.clear();
            listItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public MainDebitCardAdapter_New.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.debitcard_item_menu, null);
        ViewHolder obj = new ViewHolder(v);
        return obj;
    }

    @Override
    public void onBindViewHolder(MainDebitCardAdapter_New.ViewHolder viewHolder, final int position) {

        StringBuilder descText = setCaptitalize(position);
        viewHolder.tvTitle.setText(descText.toString());
        viewHolder.imgMenu.setImageResource(listItems.get(position).getIcon());
        // With no callback the click does nothing; otherwise the item at the bound position is
        // passed on.
        viewHolder.rlMenu.setOnClickListener(v -> {
            if (onItemSelection == null)
                return;
            onItemSelection.getItem(listItems.get(position));
        });


    }

    /**
     * Splits the title on spaces and title-cases each word; words containing "/" get each part
     * title-cased, while "US", "PIN" and "ID" stay as written. For example "ATM/POS PIN CHANGE"
     * gives "Atm/Pos PIN Change ", and each word keeps the trailing space.
     */
    private StringBuilder setCaptitalize(int position) {
        String[] words = listItems.get(position).getTitle().split(" ");
        StringBuilder sb = new StringBuilder();
        StringBuilder partBuilder = null;
        for (String word : words) {  // no need to check words length, split function always returns an array with at least a single element
            String[] slashParts = word.split("/");
            partBuilder = new StringBuilder();
            if (slashParts.length > 1) {
                for (String s : slashParts) {
                    String ch = s.substring(0, 1).toUpperCase();
                    ch += s.substring(1).toLowerCase();
                    partBuilder.append(ch + "/");
                }
                word = partBuilder.toString();
                // Drops the "/" appended after the last part, so "Atm/Pos/" becomes "Atm/Pos".
                word = word.substring(0, word.length() - 1);
            } else {
                switch (word) {
                    // These exact-case words pass through unchanged; a lowercase "pin" would still
                    // be title-cased to "Pin".
                    case "US":
                    case "PIN":
                    case "ID":
                        break;
                    default:
                        String ch = word.substring(0, 1).toUpperCase();
                        ch += word.substring(1).toLowerCase();
                        word = ch;
                        break;
                }

            }
            sb.append(word + " ");
        }
        return sb;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return listItems == null ? 0 : listItems.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextView tvTitle;
        ImageView imgMenu;
        LinearLayout rlMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imgMenu = itemView.findViewById(R.id.img_menu);
            rlMenu = itemView.findViewById(R.id.rl_menu);
        }
    }
}
