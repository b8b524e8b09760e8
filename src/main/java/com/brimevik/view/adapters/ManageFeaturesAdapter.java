/*
 * Shows a list of feature maps as rows with a name and an on or off toggle image. getView reuses a
 * passed-in view with its holder, or inflates one and stores a new holder as its tag. It then
 * fills the name and picks the toggle image from the map's isEnable value.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageFeaturesAdapter extends BaseAdapter {

    private Activity activity;
    private List<Map<String, Object>> headings = new ArrayList<>();

    public ManageFeaturesAdapter(final Activity activity, List<Map<String, Object>> headings) {
        this.activity = activity;
        this.headings = headings;
    }

    @Override
    public int getCount() {
        return headings.size();
    }

    @Override
    public Object getItem(int i) {
        return headings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CompleteListViewHolder viewHolder;

        // The holder caches the two child views so a recycled row avoids another lookup.
        if (view == null) {

            @SuppressLint("InflateParams") LayoutInflater vi = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.row_manage_features, null);

            viewHolder = new CompleteListViewHolder(view);

            view.setTag(viewHolder);

        } else {
            viewHolder = (CompleteListViewHolder) view.getTag();
        }

        // Nothing is cleared before this block, so if a lookup throws, a recycled row keeps
        // whatever the failed field showed for its earlier feature.
        try {
            @SuppressWarnings("unchecked") HashMap<String, Object> data = (HashMap<String, Object>) headings
                    .get(i);
            viewHolder.featureName.setText(data.get("name").toString());

            // Only "Y", in either case, turns the toggle on; "N", blank or any other value shows
            // it off. A missing isEnable throws after the name is already set.
            if(data.get("isEnable").toString().equalsIgnoreCase("Y")) {
                viewHolder.status_icon.setImageResource(R.drawable.toggle_on);
            }else{
                viewHolder.status_icon.setImageResource(R.drawable.toggle_off);
            }


        } catch (Exception e) {
        }
        return view;
    }

    class CompleteListViewHolder {
        public MyTextView featureName;
        public ImageView status_icon;

        public CompleteListViewHolder(View view) {
            featureName = (MyTextView) view.findViewById(R.id.feature_name_text);
            status_icon = (ImageView) view.findViewById(R.id.status_icon);
        }
    }

}
