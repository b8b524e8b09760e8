/*
 * Backs a dropdown with the caller's list of maps. getView inflates a row from
 * usage_history_dropdown_view, or reuses one, and sets its dropdown_text to text(map). Subclasses
 * override text to pick other keys.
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

import java.util.List;
import java.util.Map;

/**
 * Dropdown of the customer's debit cards. Each row shows the "name" and "cardNo" keys of its map,
 * for example "My card (4111)".
 */
public class DebitCardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Map<String, Object>> list;

    public DebitCardAdapter(Activity activity, List<Map<String, Object>> list) {
        // The list is held, not copied, so changes made by the caller show after
        // notifyDataSetChanged.
        this.list = list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        if (view == null) {
            view = inflater.inflate(R.layout.usage_history_dropdown_view, viewGroup, false);
        }
        ((MyTextView) view.findViewById(R.id.dropdown_text)).setText(text(list.get(i)));
        return view;
    }

    String text(Map<String, Object> card) {
        // Concatenation turns a missing key into "null"; for example, {name=My card} gives "My
        // card (null)".
        return card.get("name") + " (" + card.get("cardNo") + ")";
    }

}
