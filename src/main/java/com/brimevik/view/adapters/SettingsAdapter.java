/*
 * Fills a settings ListView with rows that each show a ListItem's title and icon. Every call to
 * getView inflates a new row and ignores convertView, so no row is reused as the list scrolls.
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
import com.brimevik.model.ListItem;

import java.util.ArrayList;

public class SettingsAdapter extends BaseAdapter {

	private ArrayList<ListItem> headings = new ArrayList<>();
	private Activity activity;


	public SettingsAdapter(Activity act,
			ArrayList<ListItem> strings) {
		this.activity = act;
		// The empty default list is replaced by the caller's list, which the adapter uses
		// directly.
		this.headings = strings;
	}

	@Override
	public int getCount() {
		return headings.size();
	}

	@Override
	public Object getItem(int position) {
		return headings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater vi = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = vi.inflate(R.layout.row_main_mobile_wallet_list, null);

        MyTextView tv = v.findViewById(R.id.heading_txt);
        ImageView im = v.findViewById(R.id.heading_icon);
        ImageView arrow_icon = v.findViewById(R.id.arrow_icon);
		
		 // If reading the item or setting the icon throws, the row is still returned with the
		 // layout's default text and image.
		 try
		 {
			 
			 tv.setText(headings.get(position).getTitle());
			 im.setImageResource(headings.get(position).getIcon());

		 }
		 catch (Exception e)
		 {
		 }
		
		return v;
	}

}
