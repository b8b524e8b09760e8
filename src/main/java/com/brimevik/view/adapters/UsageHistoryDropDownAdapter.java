/*
 * Shows a list of strings as dropdown rows, one text view per entry, reusing each inflated row
 * through a ViewHolder kept in its tag.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.ArrayList;

public class UsageHistoryDropDownAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public ArrayList<String> list;
	public Activity context;

	public UsageHistoryDropDownAdapter(Activity context, ArrayList<String> list) {
		this.context = context;
		// The inflater is fetched once here and reused for every new row.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the row's own root layout parameters are not taken
			// from the list.
			vi = inflater.inflate(R.layout.usage_history_dropdown_view, null);
			holder.bt = (MyTextView) vi.findViewById(R.id.dropdown_text);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		holder.bt.setText(list.get(position));
		return vi;
	}

	public class ViewHolder {
		MyTextView bt;

	}
}
