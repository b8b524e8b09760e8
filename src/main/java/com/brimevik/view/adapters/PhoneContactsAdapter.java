/*
 * Lists phone contacts in a ListView, each row showing a contact's name followed by its phone
 * number in parentheses. Rows are reused through the convertView passed in. A ViewHolder kept in
 * the row's tag means the text view is looked up only once per row.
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
import com.brimevik.model.PhoneContacts;

import java.util.ArrayList;

public class PhoneContactsAdapter extends BaseAdapter {


	public ArrayList<PhoneContacts> list;
	public Activity context;
	public LayoutInflater inflater;
    private String type;
	public PhoneContactsAdapter(Activity context, ArrayList<PhoneContacts> list) {
		super();
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the item id.
		return i;
	}

	public class ViewHolder {
		MyTextView bt;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		PhoneContactsAdapter.ViewHolder holder = null;

		// Only a new row needs inflating and its text view located; a reused row already carries
		// its holder in the tag.
		if (rowView == null) {

			holder = new PhoneContactsAdapter.ViewHolder();
			rowView = inflater.inflate(R.layout.row_credit_card_list, null);
			holder.bt = (MyTextView) rowView.findViewById(R.id.card_name);
			rowView.setTag(holder);

		} else {
			holder = (PhoneContactsAdapter.ViewHolder) rowView.getTag();
		}
		PhoneContacts ci = list.get(position);
		// A contact named Home with number 555 reads Home (555).
		holder.bt.setText(ci.getName()+" ("+ci.getPhoneNumber()+")");
		return rowView;
	}
}
