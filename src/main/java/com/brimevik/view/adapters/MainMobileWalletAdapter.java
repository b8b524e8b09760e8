/*
 * Builds the rows of the mobile wallet menu, inflating a fresh row on each call. The branch is
 * picked in a fixed order: the pending payment row first, then the last row as the suspend toggle,
 * then the notification row, then any other row. The pending and notification rows show a badge
 * from counts held in Info's static fields, and the toggle reads the stored mWalletSuspend
 * preference.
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

public class MainMobileWalletAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<ListItem> headings = new ArrayList<>();

    public MainMobileWalletAdapter(Activity activity, ArrayList<ListItem> headings) {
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
        MyTextView badgeText = (MyTextView) view1.findViewById(R.id.badge_txt);

        ImageView iconImage = (ImageView) view1.findViewById(R.id.heading_icon);
        ImageView arrowImage = (ImageView) view1.findViewById(R.id.arrow_icon);

        try {
            String item = headings.get(i).getTitle();
            // Because this test comes first, a pending payment title wins even when it is the last
            // row.
            if (item.equalsIgnoreCase(activity.getString(R.string.IDS_PENDING_PAYMENT_CAPS))) {

                // A null count leaves the badge as the layout inflated it. A count that is not a
                // number throws from parseInt, and the catch leaves this row's heading and icon
                // unset.
                if(Info.pendingCount != null) {
                    int count = Integer.parseInt(Info.pendingCount);
                    if (count == 0) {
                        badgeText.setVisibility(View.GONE);
                    } else {
                        // Counts above nine are capped: "12" shows 9+, "3" shows 3, and "0" hides
                        // the badge.
                        if (count > 9) {
                            badgeText.setText("9+");
                        } else {
                            badgeText.setText(Info.pendingCount);
                        }
                        badgeText.setVisibility(View.VISIBLE);
                    }
                }

                headingText.setText(headings.get(i).getTitle());
                iconImage.setImageResource(headings.get(i).getIcon());

            } else if (i == (headings.size() - 1)) {
                // the last row is the suspend toggle

                if (Info.getPreferenceItem(activity,"mWalletSuspend","0").equalsIgnoreCase("1")) {
                    // A stored "1" gives the suspended icon with the toggle on; an absent
                    // preference reads as "0" and takes the else branch. The badge is left as
                    // inflated in both cases.
                    iconImage.setImageResource(R.drawable.icon_suspended);
                    arrowImage.setVisibility(View.VISIBLE);
                    arrowImage.setImageResource(R.drawable.toggle_on);
                } else {
                    iconImage.setImageResource(R.drawable.icon_unsuspend);
                    arrowImage.setVisibility(View.VISIBLE);
                    arrowImage.setImageResource(R.drawable.toggle_off);
                }

                // The label is always the unsuspend string, whatever title this last item carries.
                headingText.setText(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT));

            } else if (item.equalsIgnoreCase(activity.getString(R.string.IDS_NOTIFICATION))) {

                if(Info.unreadCount != null) {
                    if (Integer.parseInt(Info.unreadCount) == 0) {
                        badgeText.setVisibility(View.GONE);
                    } else {
                        // Unlike the pending badge, the unread count is shown in full with no
                        // nine-plus cap.
                        badgeText.setText(Info.unreadCount);
                        badgeText.setVisibility(View.VISIBLE);
                    }
                }

                headingText.setText(headings.get(i).getTitle());
                iconImage.setImageResource(headings.get(i).getIcon());
            } else {
                // Ordinary rows always hide the badge.
                badgeText.setVisibility(View.GONE);
                headingText.setText(headings.get(i).getTitle());
                iconImage.setImageResource(headings.get(i).getIcon());
            }
        } catch (Exception e) {
        }
        return view1;
    }


}
