/*
 * Lists auto-pay settings, one row per map with the keys rateplan, paymentMethod and status,
 * showing the plan, how it is paid and an on/off toggle icon. Rows are recycled through a holder
 * kept in the view's tag.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoPayAdapter extends BaseAdapter {
    private Activity activity;
    private List<Map<String, Object>> list;

    public AutoPayAdapter(Activity activity, List<Map<String, Object>> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CompleteListViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_manage_auto_pay, null);
            holder = new CompleteListViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (CompleteListViewHolder)view.getTag();
        }
        try{
            // Entries must be HashMaps; any other Map type fails this cast, and the ignored
            // exception leaves the row unbound.
            HashMap resultp = (HashMap) list.get(position);
            // A rateplan of "nil", in any case, means there is no plan: the payment method fills
            // the plan slot and the paid-by text shows "NA".
            if(resultp.get("rateplan").toString().equalsIgnoreCase("nil")) {
                holder.ratePlanName.setText(resultp.get("paymentMethod").toString());
                holder.paymentMode.setText("NA");
            } else{
                holder.ratePlanName.setText(resultp.get("rateplan").toString());
                holder.paymentMode.setText(resultp.get("paymentMethod").toString());
            }

            // Only "False", ignoring case, shows the off toggle; "true", an empty string or any
            // other value shows it on.
            if (resultp.get("status").toString().equalsIgnoreCase("False")) {
                holder.autoPayIcon.setImageResource(R.drawable.toggle_off);
            } else {
                holder.autoPayIcon.setImageResource(R.drawable.toggle_on);
            }
        }catch(Exception e){}
        return view;
    }

    /**
     * Holds the two text views and the status icon of one row.
     */
    class CompleteListViewHolder {
        public MyTextView ratePlanName, paymentMode;
        public ImageView autoPayIcon;

        public CompleteListViewHolder(View base) {
            ratePlanName = (MyTextView) base.findViewById(R.id.plan_text);
            paymentMode = (MyTextView) base.findViewById(R.id.paid_by_text);
            autoPayIcon = (ImageView) base.findViewById(R.id.icon_auto_pay_status);
        }
    }
}
