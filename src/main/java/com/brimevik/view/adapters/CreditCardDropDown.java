/*
 * Dropdown adapter for choosing a payment source from maps: either saved credit cards under the
 * key "nickName" or US bank accounts under "nick_name". The bank_credit string picks which kind,
 * and the constructor may append a marker entry, "New Credit Card" or "New US Bank Account", whose
 * firstName holds a localized label for adding a new one. The int type then picks which key
 * getView reads: 0 for cards and anything else for bank accounts. Callers must therefore pass a
 * matching type and bank_credit.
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

public class CreditCardDropDown extends BaseAdapter {

    private LayoutInflater inflater;

    private List<Map<String, Object>> list;
    private int type;
    String bank_credit;

    public CreditCardDropDown(Activity activity, List<Map<String, Object>> list, int type, String bank_credit) {
        this.list = list;
        this.type = type;
        this.bank_credit = bank_credit;
        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (bank_credit.equalsIgnoreCase("New Credit Card")) {
            try {
                // On an empty list, index stays 0 and list.get(0) throws; the catch then appends
                // the marker, so an empty list still gets one "new card" entry.
                int index = 0;
                if (list.size() > 0) {
                    index = list.size() - 1;
                }
                String s = list.get(index).get("nickName").toString();
                if (bank_credit == "New Credit Card" && s != "New Credit Card") {
                    Map<String, Object> data = new HashMap<>();
                    data.put("firstName", activity.getString(R.string.IDS_NEW_CREDIT));
                    data.put("nickName", "New Credit Card");
                    // Appending leaves the existing cards at their positions, with the marker
                    // last.
                    list.add(list.size(), data);
                }
            } catch (Exception e) {
                Map<String, Object> data = new HashMap<>();
                data.put("firstName", activity.getString(R.string.IDS_NEW_CREDIT));
                data.put("nickName", "New Credit Card");
                list.add(list.size(), data);
                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
            }
        } else if (bank_credit.equalsIgnoreCase("New US Bank Account")) {
            try {
                int index = 0;
                if (list.size() > 0) {
                    index = list.size() - 1;
                }
                // Bank accounts use the key "nick_name", not "nickName", and the marker entry uses
                // the same key so getView can find it.
                String s = list.get(index).get("nick_name").toString();
                if (bank_credit == "New US Bank Account" && s != "New US Bank Account") {
                    Map<String, Object> data = new HashMap<>();
                    data.put("firstName", activity.getString(R.string.IDS_NEW_US_BANK_ACCOUNT));
                    data.put("nick_name", "New US Bank Account");
                    list.add(list.size(), data);
                }
            } catch (Exception e) {
                // This is the same fallback as for cards: an empty list, or a last entry without
                // the key, still ends up with the marker appended.
                Map<String, Object> data = new HashMap<>();
                data.put("firstName", activity.getString(R.string.IDS_NEW_US_BANK_ACCOUNT));
                data.put("nick_name", "New US Bank Account");
                list.add(list.size(), data);
                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
            }
        }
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
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.usage_history_dropdown_view, null);
            holder.bt = (MyTextView) view.findViewById(R.id.dropdown_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Each entry must be a HashMap for this cast, and the same map is also read through
        // list.get(i).
        HashMap result = (HashMap) list.get(i);

        // Example: type 0 shows each card's nickName, except the marker row, which shows its
        // firstName label.
        if (type == 0) {
            if (list.get(i).get("nickName").toString() == "New Credit Card") {
                holder.bt.setText(list.get(i).get("firstName").toString());
            } else {
                holder.bt.setText(result.get("nickName").toString());
            }
        } else {
            if (list.get(i).get("nick_name").toString() == "New US Bank Account") {
                holder.bt.setText(list.get(i).get("firstName").toString());
            } else {
                holder.bt.setText(result.get("nick_name").toString());
            }
        }

        return view;
    }

    public class ViewHolder {
        MyTextView bt;
    }

}
