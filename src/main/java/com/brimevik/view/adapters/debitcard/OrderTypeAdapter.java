/*
 * Supplies text rows for a list or spinner from one of two lists, order types or time-in-force
 * choices. Which list is used is chosen once by the type string given at construction. getCount,
 * getItem and getView all test that same string, so the count and the rows come from the same
 * list. Row views are reused through a ViewHolder stored as the view tag.
 */
package com.brimevik.view.adapters.debitcard;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.OrderTypesItem;
import com.brimevik.model.TimeInForceItem;

import java.util.ArrayList;

public class OrderTypeAdapter extends BaseAdapter {
    public Activity context;
    public LayoutInflater inflater;

    public ArrayList<OrderTypesItem> mainList;
    public ArrayList<TimeInForceItem> subList;

    private String type;

    public OrderTypeAdapter(Activity context ,ArrayList<OrderTypesItem> mainList, ArrayList<TimeInForceItem> subList,String type) {
        this.type=type;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mainList = mainList;
        this.subList = subList;

    }

    @Override
    public int getCount() {
        // Only a case-insensitive match of Main_List selects mainList. Any other string selects
        // subList, which must then be non-null.
        if(type.equalsIgnoreCase("Main_List")) {
            return mainList.size();
        }
        else {
            return subList.size();
        }

    }

    public class ViewHolder{
        MyTextView bt;


    }

    @Override
    public Object getItem(int position) {
        if(type.equalsIgnoreCase("Main_List")) {
            return mainList.get(position);
        }
        else {
            return subList.get(position);
        }

    }

    @Override
    public long getItemId(int id) {
        // The position itself serves as the row id.
        return id;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final OrderTypeAdapter.ViewHolder holder;

        // A row is inflated and its text view cached in a new holder only when no recycled view is
        // passed in. Recycled rows reuse the holder from their tag.
        if (convertView == null) {
            holder = new OrderTypeAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.row_credit_card_list, null);

            holder.bt = (MyTextView) convertView.findViewById(R.id.card_name);

            convertView.setTag(holder);
        } else {
            holder = (OrderTypeAdapter.ViewHolder) convertView.getTag();
        }

        if (type.equalsIgnoreCase("Main_List")) {
            holder.bt.setText(mainList.get(position).getText());

        } else {

            holder.bt.setText(subList.get(position).getText());

        }

        return convertView;
    }
}
