/*
 * Shows payment history rows from maps, writing six string fields into a row layout through a view
 * holder that is stored as the view's tag and reused when the list recycles a row.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentHistoryAdapter extends BaseAdapter {

    private Activity activity;
    private List<Map<String, Object>> list;

    public PaymentHistoryAdapter(Activity activity, List<Map<String, Object>> list) {
        super();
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

    /**
     * Every row reports id 0, so ids do not tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        CompleteListViewHolder completeListViewHolder;
        // Only a missing row is inflated and given a holder; a recycled row hands back the holder
        // stored in its tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.row_payment_history_list_view, null);

            completeListViewHolder = new CompleteListViewHolder(convertView);
            convertView.setTag(completeListViewHolder);
        } else {
            completeListViewHolder = (CompleteListViewHolder) convertView.getTag();
        }


        // Rows must be HashMap instances for this cast. Each value is read with toString, so a
        // missing key throws; the empty catch then stops binding, and the fields not yet set keep
        // the text they had.
        try {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) list.get(position);
            completeListViewHolder.txt_amount.setText(hashMap.get("amount").toString());
            completeListViewHolder.txt_ProductName.setText(hashMap.get("product_name").toString());
            // For example payment_for "Top up" and id "17" give "Top up - 17"; the date below gets
            // a trailing comma.
            completeListViewHolder.txt_payment_for.setText(hashMap.get("payment_for").toString() + " - " + hashMap.get("id").toString());
            completeListViewHolder.txt_date.setText(hashMap.get("date").toString() + ",");
            completeListViewHolder.txt_type.setText(hashMap.get("type").toString());
            completeListViewHolder.txt_status.setText(hashMap.get("status").toString());

        } catch (Exception e) {
        }
        return convertView;

    }

    /**
     * Looks up the six text views once, when the row is inflated, so later binds of a recycled row
     * skip findViewById.
     */
    class CompleteListViewHolder {

        public MyTextView txt_ProductName, txt_payment_for, txt_type, txt_amount, txt_date, txt_status;

        public CompleteListViewHolder(View view) {
            txt_ProductName = (MyTextView) view.findViewById(R.id.txt_product_name);
            txt_payment_for = (MyTextView) view.findViewById(R.id.txt_payment_for);
            txt_amount = (MyTextView) view.findViewById(R.id.txt_amount);
            txt_date = (MyTextView) view.findViewById(R.id.date);
            txt_type = (MyTextView) view.findViewById(R.id.txt_type);
            txt_status = (MyTextView) view.findViewById(R.id.txt_status);
        }

    }


}
