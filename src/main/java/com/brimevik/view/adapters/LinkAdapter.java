/*
 * Lists links as text buttons, one per map, using each map's heading as the label and its url to
 * open a browser. A view's holder and click listener are made once, when the view is inflated.
 * Each later bind only updates the holder's position and label, and the listener reads the url for
 * that position at click time.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.List;
import java.util.Map;

public class LinkAdapter extends BaseAdapter {

    /**
     * Taken once from the activity in the constructor and reused for every row.
     */
    private LayoutInflater inflater;
    private List<Map<String, Object>> list;
    private Activity context;

    public LinkAdapter(final Activity context, List<Map<String, Object>> list) {
        this.context = context;
        inflater = (LayoutInflater) context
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        if (view == null) {
            viewHolder = new ViewHolder();

            view = inflater.inflate(R.layout.links_list_view, null);
            viewHolder.position = i;
            viewHolder.bt = (MyTextView) view.findViewById(R.id.link_btnlist);
            try {
                viewHolder.bt.setText(list.get(i).get("heading").toString());
            } catch (Exception e) {
            }
            viewHolder.listener = new View.OnClickListener() {
                public void onClick(View v) {

                    String url = list.get(viewHolder.position).get("url").toString();

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
                    context.startActivity(browserIntent);
                }
            };
            viewHolder.bt.setOnClickListener(viewHolder.listener);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // a recycled row must open the url of the row it now shows
        viewHolder.position = i;
        // Objects.toString turns a missing heading into an empty label instead of throwing. This
        // line overwrites the text set when the view was inflated.
        viewHolder.bt.setText(java.util.Objects.toString(list.get(i).get("heading"), ""));
        return view;
    }

    public static class ViewHolder {
        MyTextView bt;
        View.OnClickListener listener;
        int position;
    }
}
