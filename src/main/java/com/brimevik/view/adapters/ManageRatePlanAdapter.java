/*
 * Shows a list of map-backed rows in a single-text row layout, where the type string passed in
 * picks which map key supplies each row's label. For the "NickName" type the constructor appends
 * an extra "add name" row to the caller's list, so that row becomes part of the data the caller
 * holds.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ManageRatePlanAdapter extends BaseAdapter {
	public Activity context;
	public LayoutInflater inflater;
	public ArrayList<Map<String, Object>> list;
	private String type;

	/**
	 * Every type except "Currency" runs the nick-name check below, but only "NickName" changes the
	 * list; the other types just read the last row.
	 */
	public ManageRatePlanAdapter(Activity context, ArrayList<Map<String, Object>> list, String type) {

		this.type = type;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// append the "add name" row to the nick name list unless it is already the last row
		if (!type.equalsIgnoreCase("Currency")) {
			try {
				// On an empty list this asks for index 0 and throws, and a last row without a
				// "MobileNo" key throws too. Both cases land in the catch, which still appends the
				// add-name row for "NickName", so an empty nick-name list shows one row.
				String lastMobileNo = list.get(list.size() > 0 ? list.size() - 1 : 0).get("MobileNo").toString();
				if (type.equals("NickName")) {
					if (!"ADDNICKNAME".equals(lastMobileNo)) {

						Map<String, Object> addMobTree = new HashMap<String, Object>();
						addMobTree.put("Name", context.getString(R.string.IDS_ADDNAME));
						addMobTree.put("MobileNo", "ADDNICKNAME");
						// Adding to the parameter also changes the caller's list, since this.list
						// is later set to this same reference.
						list.add(list.size(), addMobTree);
					}
				}
			} catch (Exception e) {
				if (type.equals("NickName")) {
					Map<String, Object> addMobTree = new HashMap<String, Object>();
					addMobTree.put("Name", context.getString(R.string.IDS_ADDNAME));
					addMobTree.put("MobileNo", "ADDNICKNAME");
					list.add(list.size(), addMobTree);
				}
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
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ViewHolder {
		MyTextView bt;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View vi = convertView;
		// A fresh row gets a holder stored as its tag; a recycled row reuses that holder, so
		// findViewById runs once per inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.row_credit_card_list, null);
			holder.bt = (MyTextView) vi.findViewById(R.id.card_name);
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// Rows must be HashMap instances for this cast. The type then selects the key: "Manage"
		// reads "RatePlanName", "Currency" and "AccountType" both read "text", and any unmatched
		// type falls back to "AccessoryName".
		HashMap<String, Object> hashMap = (HashMap<String, Object>) list.get(position);
		if (type.equalsIgnoreCase("Manage")) {
			holder.bt.setText(hashMap.get("RatePlanName").toString());
		}
		else if (type.equalsIgnoreCase("NickName")) {
			holder.bt.setText(hashMap.get("Name").toString());
		}
		else if (type.equalsIgnoreCase("BankNickName")) {
			holder.bt.setText(hashMap.get("nick_name").toString());
		}
		else if (type.equalsIgnoreCase("Currency")) {
			holder.bt.setText(hashMap.get("text").toString());
		} else if (type.equalsIgnoreCase("AccountType")) {
			holder.bt.setText(hashMap.get("text").toString());
		} else {
			holder.bt.setText(hashMap.get("AccessoryName").toString());
		}
		return vi;

	}

}
