/*
 * Shows a list of transaction maps as tappable rows with date, type name, amount, description and
 * a debit or credit icon. getView reuses a view and its holder when given one, blanks every field,
 * stores the row map on the amount view, and then fills the fields. Tapping a row reads that
 * stored map back and opens a details fragment in the hosting activity's frame container, passing
 * the map and its list position. The tap only works if the hosting Activity is a FragmentActivity,
 * because the click handler casts to it.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragmentOlder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryAdapter extends BaseAdapter {

    private List<Map<String, Object>> list;
    private Activity activity;

    public HistoryAdapter(final Activity activity, List<Map<String, Object>> list) {
        this.list = list;
        this.activity = activity;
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
        // Every row reports id 0; the click handler finds the position with indexOf instead.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CompleteListViewHolder viewHolder;

        if (view == null) {

            @SuppressLint("InflateParams") LayoutInflater vi = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.trancs_history_list_view, null);

            viewHolder = new CompleteListViewHolder(view);

            view.setTag(viewHolder);

        } else {
            viewHolder = (CompleteListViewHolder) view.getTag();
        }


        // A missing key or a row that is not a HashMap throws and is swallowed. The fields not
        // reached before the failure stay blank.
        viewHolder.transactionDate.setText("");
        viewHolder.transactionName.setText("");
        viewHolder.transactionAmount.setText("");
        viewHolder.transactionDesc.setText("");
        viewHolder.transactionIcon.setImageDrawable(null);
        try {
            @SuppressWarnings("unchecked") HashMap<String, Object> data = (HashMap<String, Object>) list
                    .get(i);
            // The tag links a row to its click handler. It is rewritten on each bind, so a
            // recycled view opens the transaction it shows now, not the one it was made for.
            viewHolder.transactionAmount.setTag(data);

            // The listener is set before any key is read, so a row stays tappable even when a
            // later lookup throws.
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HashMap<String, Object> data = (HashMap<String, Object>) viewHolder.transactionAmount.getTag();
                    Fragment fragment = new HistoryDetailsFragmentOlder();
                    Bundle bundle = new Bundle();
                    // indexOf compares maps by content and returns the first match, so two rows
                    // with equal maps both pass the first row's index. The index is sent as a
                    // string.
                    bundle.putString("pos", "" + list.indexOf(data));
                    bundle.putSerializable("map", data);
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager()
                            .beginTransaction();
                    // replace swaps out whatever is in frame_container, and the back stack entry
                    // lets the back button return to this list.
                    fragmentTransaction.replace(R.id.frame_container, fragment, "HistoryDetailsFragmentOlder");
                    fragmentTransaction.addToBackStack("HistoryDetailsFragmentOlder");
                    fragmentTransaction.commit();

                }
            });


            viewHolder.transactionDate.setText(data.get("date").toString());

            viewHolder.transactionName.setText(data.get("transactionType").toString());

            viewHolder.transactionAmount.setText(data.get("amount").toString());

            // The description is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            viewHolder.transactionDesc.setText(Html.fromHtml(data.get("description").toString()));
            // A type of "0" marks a debit, drawn in red with the debit icon; any other value,
            // including a blank one, is treated as a credit in green.
            if (data.get("type").toString().equalsIgnoreCase("0")) {
                viewHolder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.red));
                viewHolder.transactionIcon.setImageResource(R.drawable.icon_debit);
            } else {
                viewHolder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.green_btn_bg));
                viewHolder.transactionIcon.setImageResource(R.drawable.icon_credit);
            }
        } catch (Exception e) {
        }
        return view;
    }


    class CompleteListViewHolder {
        public MyTextView transactionName, transactionAmount, transactionDesc, transactionDate;
        public ImageView transactionIcon;

        public CompleteListViewHolder(View view) {
            transactionName = (MyTextView) view.findViewById(R.id.transaction_name);
            transactionAmount = (MyTextView) view.findViewById(R.id.transaction_amount);
            transactionDesc = (MyTextView) view.findViewById(R.id.transaction_description);
            transactionDate = (MyTextView) view.findViewById(R.id.transaction_date);
            transactionIcon = (ImageView) view.findViewById(R.id.transaction_type_icon);
        }
    }

}
