/*
 * Fills a ListView with pending payment transactions and opens a detail fragment for the row that
 * is tapped. Each row is built from a map holding date, transactionType, description and amount
 * entries. Views are recycled through a CompleteListViewHolder kept in each row's tag. The row's
 * map is also stored as the tag of the amount view, so the click handler reads the map the row
 * currently shows rather than the one it was first built for. Tapping replaces the content of
 * frame_container in the hosting FragmentActivity and adds the step to the back stack, so Back
 * returns to this list.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingPaymentAdapter  extends BaseAdapter {

	private List<Map<String, Object>> list;
	private Activity activity;

	class CompleteListViewHolder {
        public MyTextView transactionName;
        public MyTextView transactionAmount;
        public MyTextView transactionDesc;
        public MyTextView transactionDate;
        public ImageView transactionIcon;

		public CompleteListViewHolder(View baseView) {
			transactionName = (MyTextView) baseView.findViewById(R.id.transaction_name);
            transactionAmount = (MyTextView) baseView.findViewById(R.id.transaction_amount);
            transactionDesc = (MyTextView) baseView.findViewById(R.id.transaction_description);
            transactionDate = (MyTextView) baseView.findViewById(R.id.transaction_date);
            transactionIcon = (ImageView) baseView.findViewById(R.id.transaction_type_icon);
		}
	}

	public PendingPaymentAdapter(Activity act,
			List<Map<String, Object>> l) {
		list = l;
		activity = act;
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
		// Every row reports the same id of zero.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
        final CompleteListViewHolder viewHolder;
		// A new row is inflated only when the ListView has none to reuse; otherwise the holder
		// stored in the recycled row's tag is used.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.trancs_history_list_view_new, null);
			viewHolder = new CompleteListViewHolder(v);

			v.setTag(viewHolder);
		} else {
			viewHolder = (CompleteListViewHolder) v.getTag();
		}
		try {
			// The cast requires each list entry to be a HashMap; any other Map type throws here,
			// and the row is returned without its values filled in.
			HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);

            // SETTING ALL VALUES TO TAG
            viewHolder.transactionAmount.setTag(map);
            // A fresh listener replaces the previous one each time the row is rebound, so a reused
            // row never acts on an older item.
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Sets a shared static flag on Info before the details screen is shown.
                    Info.backForm= "1";
                    HashMap<String, Object> mapval = (HashMap<String, Object>)viewHolder.transactionAmount.getTag();
                    Fragment currentFragment = new HistoryDetailsFragment_new();
                    Bundle args = new Bundle();
                    // The position sent is found again with indexOf, which returns the first entry
                    // equal to the map, so two equal maps both yield the lower index.
                    args.putString("pos", list.indexOf(mapval)+"");
                    args.putString("SQSFlag",Info.pendingPaymentFlag);
                    args.putSerializable("map",mapval);
                    currentFragment.setArguments(args);

                    // The hosting activity must be a FragmentActivity, or this cast throws when a
                    // row is tapped.
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, currentFragment,"HistoryDetailsFragment");
                    fragmentTransaction.addToBackStack("HistoryDetailsFragment");
                    fragmentTransaction.commit();


                }

            });
            // A missing key makes toString throw; the catch below then leaves the remaining views
            // showing what they last held.
            viewHolder.transactionDate.setText(map.get("date").toString());
            viewHolder.transactionName.setText(map.get("transactionType").toString());
            viewHolder.transactionDesc.setText(map.get("description").toString());

            // A leading minus after trimming picks the red debit styling, and anything else picks
            // the green credit styling. Both branches display the amount without its first
            // character, so -25.00 is shown as 25.00 in red.
            if (map.get("amount").toString().trim().startsWith("-")) {
                viewHolder.transactionAmount.setText(map.get("amount").toString().substring(1, map.get("amount").toString().length()));
                viewHolder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.red));
                viewHolder.transactionIcon.setImageResource(R.drawable.icon_debit);
            } else {
                viewHolder.transactionAmount.setText(map.get("amount").toString().substring(1, map.get("amount").toString().length()));
                viewHolder.transactionAmount.setTextColor(Constants.setColor(activity, R.color.green_btn_bg));
                viewHolder.transactionIcon.setImageResource(R.drawable.icon_credit);
            }

		} catch (Exception e) {
		}
		return v;
	}
}
