/*
 * Dropdown adapter over shipping addresses kept as maps with the keys NickName, address, city and
 * firstName. With type "ADDSHIPPING", the constructor may append one extra map marked with
 * NickName "ADDSHIPPING", whose firstName holds the localized "add shipping address" label.
 * getView draws that entry as a single label with empty address and city, and draws any other
 * entry as nickname-address. The list is changed in place, so the caller's list also gains the
 * entry.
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
import com.brimevik.util.LogFile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListingDopdown extends BaseAdapter {

    private String type;
    private Activity activity;
    List<Map<String, Object>> list;

    public AddressListingDopdown(Activity activity, List<Map<String, Object>> list, String type) {
        this.activity = activity;
        this.type = type;
        if (type.equalsIgnoreCase("ADDSHIPPING")) {
            // Append an "add shipping address" entry unless the last one already is it
            try {
                // On an empty list, index stays 0 and list.get(0) throws, so the catch logs the
                // error and nothing is appended.
                int index = 0;
                if (list.size() > 0) {
                    index = list.size() - 1;
                }
                String s = list.get(index).get("NickName").toString();
                if (type == "ADDSHIPPING" && s != "ADDSHIPPING") {
                    Map<String, Object> data = new HashMap<>();
                    data.put("firstName", activity.getString(R.string.add_shipping_address));
                    data.put("NickName", "ADDSHIPPING");
                    // Adding at index size appends the entry at the end.
                    list.add(list.size(), data);
                }
            } catch (Exception e) {
                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
            }
        }
        this.list = list;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        CompleteListViewHolder holder;
        // A new row is inflated only when no recycled view is given, and its holder travels in the
        // view's tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_shipping_address_dropdown, null);
            holder = new CompleteListViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CompleteListViewHolder) view
                    .getTag();
        }
        // A missing key makes toString throw, and the empty catch leaves the row with whatever
        // text it had before.
        try {
            if(list.get(i).get("NickName").toString() == "ADDSHIPPING"){
                holder.nickName.setText(list.get(i).get("firstName").toString());
                holder.address.setText("");
                holder.city.setText("");
            }else{
                holder.nickName.setText(list.get(i).get("NickName").toString() + "-"
                        + list.get(i).get("address").toString() );
                holder.address.setText(list.get(i).get("address").toString());
                holder.city.setText(list.get(i).get("city").toString());
                // Tags the nickname view with the row's map, while the add entry gets no such tag
                // here.
                holder.nickName.setTag(list.get(i));
            }
        }
        catch (Exception e){}


        return view;
    }

    class CompleteListViewHolder {
        private MyTextView nickName, address, city, zip;

        public CompleteListViewHolder(View base) {
            nickName = (MyTextView) base
                    .findViewById(R.id.nickname_text);
            address = (MyTextView) base.findViewById(R.id.address);
            city = (MyTextView) base.findViewById(R.id.city);
            zip = (MyTextView) base.findViewById(R.id.zip);
        }
    }

}
