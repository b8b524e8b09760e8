/*
 * Builds the rows of a card menu from a list of title and icon items, inflating a fresh row on
 * every call rather than reusing the recycled view. Most rows show their own title, icon and a
 * grey arrow. The row whose title matches the deactivate string is drawn as a toggle, with its
 * state taken from the stored CompanionCardSuspend preference.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ListItem;
import com.brimevik.view.activity.Info;

import java.util.ArrayList;

public class MainCompanionCardAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<ListItem> headings = new ArrayList<>();

    public MainCompanionCardAdapter(Activity activity, ArrayList<ListItem> headings) {
        this.activity = activity;
        this.headings = headings;
    }

    @Override
    public int getCount() {
        return headings.size();
    }

    @Override
    public Object getItem(int i) {
        return headings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        @SuppressLint("InflateParams") View view1 = null;

        LayoutInflater vi = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view1 = vi.inflate(R.layout.row_main_mobile_wallet_list, null);

        MyTextView headingText = (MyTextView) view1.findViewById(R.id.heading_txt);
        ImageView iconImage = (ImageView) view1.findViewById(R.id.heading_icon);
        ImageView arrowImage = (ImageView) view1.findViewById(R.id.arrow_icon);

        try {
            String item = headings.get(i).getTitle();
            // The grey arrow is set first so ordinary rows keep it; the toggle branch below
            // overwrites it.
            arrowImage.setImageResource(R.drawable.arrow_grey);
            headingText.setText(item);
            int icon;

            // Titles are compared ignoring case, so a title that differs only in case still
            // becomes the toggle row.
            if (item.equalsIgnoreCase(activity.getString(R.string.IDS_DEACTIVE_CAPS))) {
                headingText.setText(activity.getString(R.string.IDS_DEACTIVE_CAPS));

                // The preference defaults to "0" when absent. "0" shows the toggle on with the
                // suspended icon; any other value shows it off with the unsuspend icon.
                if (Info.getPreferenceItem(activity,"CompanionCardSuspend","0").equalsIgnoreCase("0")) {
                    arrowImage.setImageResource(R.drawable.toggle_on);
                    iconImage.setImageResource(R.drawable.icon_suspended);
                } else {
                    arrowImage.setImageResource(R.drawable.toggle_off);
                    iconImage.setImageResource(R.drawable.icon_unsuspend);
                }
            } else {
                icon = headings.get(i).getIcon();
                iconImage.setImageResource(icon);
            }
        } catch (Exception ignored) {
        }
        return view1;
    }


}
