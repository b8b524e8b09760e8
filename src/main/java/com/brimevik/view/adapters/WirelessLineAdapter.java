/*
 * Feeds a dropdown from a list of maps. Each inflated row's text view is cached in a ViewHolder
 * stored as the view's tag, so recycled rows skip findViewById.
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
 * Dropdown rows of wireless lines (or carriers), each showing its "formattedMobileNo".
 */
public class WirelessLineAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Map<String, Object>> list;

	public WirelessLineAdapter(Activity activity, List<Map<String, Object>> list) {
		this.list = list;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Ids are the positions, so they are unique only within the current list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the layout params of the layout's root are not
			// applied.
			vi = inflater.inflate(R.layout.usage_history_dropdown_view, null);
			holder.bt = (MyTextView) vi.findViewById(R.id.dropdown_text);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// String.valueOf keeps a missing key from throwing; the row shows "null" instead.
		holder.bt.setText(String.valueOf(list.get(position).get("formattedMobileNo")));
		return vi;
	}

	public class ViewHolder {
		MyTextView bt;
	}
}
