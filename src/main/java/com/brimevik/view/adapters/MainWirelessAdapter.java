/*
 * Builds the rows of a wireless menu from title and icon items, inflating a fresh row on each
 * call. A row whose title matches the short unsuspend string, ignoring case, is drawn as a toggle
 * labelled with the long unsuspend string, with its state taken from the stored WirelessSuspend
 * preference. Every other row gets its own title, icon and a grey arrow.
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

public class MainWirelessAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<ListItem> headings = new ArrayList<>();

    public MainWirelessAdapter(Activity activity, ArrayList<ListItem> headings) {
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

        MyTextView headingText = view1.findViewById(R.id.heading_txt);
        ImageView iconImage = view1.findViewById(R.id.heading_icon);
        ImageView arrowImage = view1.findViewById(R.id.arrow_icon);

        try {
            String item = headings.get(i).getTitle();

            // The toggle row is found by its title equalling the short string; its label is then
            // replaced with the long one.
            if (item.equalsIgnoreCase(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT_SMALL))) {

                headingText.setText(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT));
                // Here "1" means toggle on with the suspended icon; an absent preference reads as
                // "0" and shows it off with the unsuspend icon.
                if(Info.getPreferenceItem(activity,"WirelessSuspend","0").equalsIgnoreCase("1")) {
                    arrowImage.setImageResource(R.drawable.toggle_on);
                    iconImage.setImageResource(R.drawable.icon_suspended);
                } else {
                    arrowImage.setImageResource(R.drawable.toggle_off);
                    iconImage.setImageResource(R.drawable.icon_unsuspend);
                }
            } else {
                arrowImage.setImageResource(R.drawable.arrow_grey);
                headingText.setText(headings.get(i).getTitle());
                iconImage.setImageResource(headings.get(i).getIcon());
            }
        } catch (Exception e) {
        }
        // A null title throws at the comparison, and the row is returned blank.
        return view1;
    }


}
