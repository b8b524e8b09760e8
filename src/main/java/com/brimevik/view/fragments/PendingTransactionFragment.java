/*
 * Shows pending transactions on a watch as a clickable list and opens a detail screen for the
 * tapped one. onCreateView inflates a WatchViewStub and, once the stub's layout is inflated, finds
 * the list view. It then installs the inner adapter when the list has entries, or shows a "No
 * record found" toast otherwise, and registers the fragment as click listener. The adapter reads
 * the fragment's list and activity fields directly. Each bound row carries its position as a tag,
 * which onClick uses to pick the map whose amount, sliced description and transaction id go to the
 * detail activity.
 */
package com.brimevik.view.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimevik.R;
import com.brimevik.utils.Constants;
import com.brimevik.view.PendingDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingTransactionFragment extends Fragment implements WearableListView.ClickListener {
    private WearableListView payments_list;
    private Activity activity;
    /**
     * Only the one-argument constructor sets this. A fragment built with the no-arg constructor,
     * as the framework does when it recreates one, keeps it null and takes the toast path.
     */
    private List<Map<String, Object>> list;

    public PendingTransactionFragment() {
    }

    public PendingTransactionFragment(List<Map<String, Object>> list) {
        this.list = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter and onClick both use this field, and both run only after this view exists.
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.activity_pending, container, false);

        final WatchViewStub stub = (WatchViewStub) view.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                // The list view exists only inside the stub's inflated layout, so it is looked up
                // here rather than on the outer view.
                payments_list = (WearableListView) stub.findViewById(R.id.listView1);
                if (list != null) {
                    if (list.size() > 0) {
                        setData();
                    } else {
                        Toast.makeText(activity, "No record found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "No record found", Toast.LENGTH_SHORT).show();

                }

                // The listener is registered on both paths, but with no adapter set there are no
                // rows to click.
                payments_list.setClickListener(PendingTransactionFragment.this);
            }
        });
        return view;
    }

    private void setData() {
        MyListAdapter adapter = new MyListAdapter();
        payments_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        payments_list.setGreedyTouchMode(true);
    }

    private final class MyItemView extends FrameLayout {
        public TextView transactionName;
        public TextView transactionAmount;
        public TextView transactionDate;

        public MyItemView(Context context) {
            super(context);
            // The row layout is inflated with this FrameLayout as its parent, so the three text
            // views found below are its descendants.
            View.inflate(context, R.layout.trancs_history_list_view, this);
            // find the text view within the custom item's layout
            transactionName = (TextView) findViewById(R.id.transaction_name);
            transactionAmount = (TextView) findViewById(R.id.transaction_amount);
            transactionDate = (TextView) findViewById(R.id.transaction_date);
        }
    }

    public class MyListAdapter extends WearableListView.Adapter {

        @Override
        public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a new MyItemView, and the views that view found are reused by
            // every later bind of that holder.
            return new WearableListView.ViewHolder(new MyItemView(activity));
        }

        @Override
        public void onBindViewHolder(WearableListView.ViewHolder holder, final int position) {
            MyItemView itemView = (MyItemView) holder.itemView;
            // HashMap elements with non-null "date", "description" and "amount".
            final HashMap listdata = (HashMap) list.get(position);

            itemView.transactionDate.setText(listdata.get("date").toString());
            String temp = name(listdata.get("description"));
            itemView.transactionName.setText(temp);

            if (listdata.get("amount").toString().trim().startsWith("-")) {
                itemView.transactionAmount.setText(listdata.get("amount").toString().substring(1, listdata.get("amount").toString().length()));
                itemView.transactionAmount.setTextColor(Constants.setColor(activity, R.color.red));
            } else {

                itemView.transactionAmount.setText(listdata.get("amount").toString().substring(1, listdata.get("amount").toString().length()));
                itemView.transactionAmount.setTextColor(Constants.setColor(activity, R.color.green_btn_bg));
            }
            // Set the tag of the itemView in the holder to the position. We do this so that we can get
            // the layout position from the ViewHolder when it's clicked.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {

        // The tag is the Integer set in onBindViewHolder, unboxed by the cast, and it indexes the
        // same list the adapter shows.
        int position = (int) viewHolder.itemView.getTag();
        Intent intent = new Intent(activity, PendingDetailActivity.class);
        // The amount is passed unchanged, sign and first character included, unlike the row text.
        intent.putExtra("amount", list.get(position).get("amount").toString());
        // Same slice, characters 4 to 13, that the row shows as its name.
        intent.putExtra("fromAcc", name(list.get(position).get("description")));
        // Each map must also hold a non-null "transactionId" here, a key the row binding never
        // reads.
        intent.putExtra("transactionId", list.get(position).get("transactionId").toString());
        activity.startActivity(intent);
    }

    /** Characters 4 to 13 of the description, as far as it reaches. */
    private static String name(Object description) {
        // Binding and onClick both use this, so the row and the detail screen get the same text.
        // For example, "abcdefghijklmnop" gives "efghijklmn", while a 3-character text gives ""
        // because both bounds clamp to 3.
        String text = description.toString();
        return text.substring(Math.min(4, text.length()), Math.min(14, text.length()));
    }

    @Override
    public void onTopEmptyRegionClick() {

    }
}
