/*
 * Builds navigation drawer rows from ListMenuItem objects, colouring each one from the "BGColor"
 * preference read through Info. Heading items get the dark shade and show their own icon on the
 * right; other items get the light shade and hide it. The menu number given to the constructor
 * only matters for the first row of menu 2.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ListMenuItem;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {
	private Activity context;
	private ArrayList<ListMenuItem> navDrawerItems;
	public int selectedPossition = 0;
	private int navMenu = 0;

	public NavDrawerListAdapter(Activity context,ArrayList<ListMenuItem> navDrawerItems, int navMenu) {
		this.context = context;
		this.navMenu = navMenu;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a missing row is inflated; a recycled row keeps its earlier state, which is why the
		// background and right-icon visibility are set on every call.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.drawer_list_item, null);
		}
		LinearLayout layout_row = (LinearLayout) convertView.findViewById(R.id.layout_row);
		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		MyTextView txtTitle = (MyTextView) convertView.findViewById(R.id.title);
		ImageView rightIcon = (ImageView) convertView.findViewById(R.id.righticon);
		View view = convertView.findViewById(R.id.line);
		txtTitle.setText(navDrawerItems.get(position).getTitle());
		// The defaults are the blue shades, and an empty or unknown preference keeps them. "Black"
		// changes only the row colour and the divider, leaving the dark blue heading; each other
		// named theme changes heading and row but keeps the default divider.
		int headingColor = R.color.dark_blue_strip;
		int rowColor = R.color.light_blue_strip;
		int lineBg = R.color.opacity_black;
		if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Black")) {
			rowColor = R.color.black;
			lineBg = R.color.grey_line;
		}
		else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Red")) {
			headingColor = R.color.dark_red_stripe;
			rowColor = R.color.light_red_stripe;
		}
		else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Green")) {
			headingColor = R.color.dark_green_strip;
			rowColor = R.color.light_green_strip;
		}
		else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Lime")) {
			headingColor = R.color.dark_lime_color;
			rowColor = R.color.lime_color;
		}
		else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Purple")) {
			headingColor = R.color.dark_purple_color;
			rowColor = R.color.purple_color;
		}
		else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
			headingColor = R.color.dark_kinesis_color;
			rowColor = R.color.kinesis_color;
		}
		txtTitle.setTextColor(Color.WHITE);
		// The values chosen above are colour resource ids, which go through Utils.setColor before
		// being applied to a view.
		view.setBackgroundColor(Utils.setColor(context, lineBg));

		if (navDrawerItems.get(position).isHeading()) {
			layout_row.setBackgroundColor(Utils.setColor(context, headingColor));
			rightIcon.setVisibility(View.VISIBLE);
			rightIcon.setImageResource(navDrawerItems.get(position).getIcon());
		}
		else {
			layout_row.setBackgroundColor(Utils.setColor(context, rowColor));
			rightIcon.setVisibility(View.GONE);
		}
		// For menu 2 the leading icon is made visible on the first row; no case here hides it, so
		// otherwise its visibility is left as it already is.
		if (navMenu == 2) {
			if (position == 0) {
				imgIcon.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}
}
