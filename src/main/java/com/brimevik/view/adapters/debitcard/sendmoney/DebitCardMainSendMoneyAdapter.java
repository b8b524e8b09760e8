/*
 * Builds rows of the debit card menu list, each with a heading text, a leading icon and a trailing
 * arrow. The row whose title equals the unsuspend-account string shows a toggle instead, and the
 * toggle's state comes from the DebitSuspend preference. Every other row shows its own icon. A
 * fresh row is inflated on every getView call.
 */
package com.brimevik.view.adapters.debitcard.sendmoney;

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

public class DebitCardMainSendMoneyAdapter  extends BaseAdapter {

    private Activity activity;

    private ArrayList<ListItem> headings = new ArrayList<>();

    public DebitCardMainSendMoneyAdapter( Activity act,
                                          ArrayList<ListItem> listItems ) {

        this.activity = act;
        this.headings = listItems;
    }

    @Override
    public int getCount() {

        return headings.size();
    }

    @Override
    public Object getItem(int position) {

        return headings.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports the same id of zero.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.row_main_mobile_wallet_list, null);
        MyTextView heading_txt = (MyTextView) rowView.findViewById(R.id.heading_txt);
        ImageView heading_icon = (ImageView) rowView.findViewById(R.id.heading_icon);
        ImageView arrow_icon = (ImageView) rowView.findViewById(R.id.arrow_icon);


        // Any exception while filling the row is caught, and the row is returned with whatever was
        // set before the exception.
        try {
            String item = headings.get(position).getTitle();
            // The grey arrow is set first as the default, and only the unsuspend row replaces it
            // with a toggle image.
            arrow_icon.setImageResource(R.drawable.arrow_grey);
            heading_txt.setText(item);
            if (item.equalsIgnoreCase(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
                heading_txt.setText(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT));
                String isSuspend = "";
                // The preference defaults to 0 when unset. A value of 0 shows the toggle on with
                // the suspended icon; any other stored value shows it off with the unsuspend icon.
                isSuspend = Info.getPreferenceItem(activity, "DebitSuspend", "0");
                if (isSuspend.equalsIgnoreCase("0")) {
                    arrow_icon.setImageResource(R.drawable.toggle_on);
                    heading_icon.setImageResource(R.drawable.icon_suspended);

                } else {
                    arrow_icon.setImageResource(R.drawable.toggle_off);
                    heading_icon.setImageResource(R.drawable.icon_unsuspend);

                }
            } else {
                int icon = headings.get(position).getIcon();
                heading_icon.setImageResource(icon);
            }


        } catch (Exception ex) {
        }

        return rowView;
    }
}
