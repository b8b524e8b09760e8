/*
 * Fills a ListView with usage-history rows, each row being a map read by the keys direction, to,
 * callDuration, date and from. Rows are recycled through a holder stored in the view tag. On each
 * bind one of four display modes is chosen from the values. An empty "from" gives a compact row
 * showing only date and "to". An empty callDuration gives a row with no icon. "OUTGOING" in
 * callDuration or direction gives a debit icon, and any other row gets a credit icon. Every key
 * read must be present and non-null, since toString is called on each value.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsageHistoryAdapter extends BaseAdapter {
	private Activity activity;
	private List<Map<String, Object>> list;

	public UsageHistoryAdapter(Activity activity, List<Map<String, Object>> list) {
		this.list = list;
		this.activity = activity;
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompleteListViewHolder holder;
		// A view is inflated only when none is offered for reuse; otherwise the holder saved in
		// the tag is reused.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.trancs_history_list_view, null);
			holder = new CompleteListViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CompleteListViewHolder) convertView.getTag();
		}
		// The arrow is hidden on every row, including recycled ones.
		holder.right_arrow.setVisibility(View.GONE);
		@SuppressWarnings("unchecked")
		final HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
		// The whole row map is kept as a tag on the amount view for code that later reads it from
		// the view.
		holder.transactionAmount.setTag(map);
		holder.transactionDate.setText(map.get("direction").toString());
		holder.transactionName.setText(map.get("to").toString());
		holder.transactionAmount.setText(map.get("callDuration").toString());
		holder.transactionDesc.setText(map.get("date").toString());

		// Compact row: the icon stays invisible but keeps its space, date and description
		// collapse, and name and amount are swapped to show the date and the "to" value.
		if (map.get("from").toString().length() == 0) {
			holder.transactionIcon.setVisibility(View.INVISIBLE);
			holder.transactionDate.setVisibility(View.GONE);
			holder.transactionDesc.setVisibility(View.GONE);
			holder.transactionName.setText(map.get("date").toString());
			holder.transactionAmount.setText(map.get("to").toString());

		} else if (map.get("callDuration").toString().length() == 0) {
			holder.transactionIcon.setVisibility(View.INVISIBLE);
			holder.transactionDate.setVisibility(View.VISIBLE);
			holder.transactionDesc.setVisibility(View.VISIBLE);
		} else if (map.get("callDuration").toString().equalsIgnoreCase("OUTGOING")
				|| map.get("direction").toString().equalsIgnoreCase("OUTGOING")) {
			holder.transactionIcon.setVisibility(View.VISIBLE);
			holder.transactionIcon.setImageResource(R.drawable.icon_debit);
			holder.transactionDate.setVisibility(View.VISIBLE);
			holder.transactionDesc.setVisibility(View.VISIBLE);

		} else {
			holder.transactionIcon.setVisibility(View.VISIBLE);
			holder.transactionIcon.setImageResource(R.drawable.icon_credit);
			holder.transactionDate.setVisibility(View.VISIBLE);
			holder.transactionDesc.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class CompleteListViewHolder {
		public MyTextView transactionName, transactionAmount, transactionDesc, transactionDate;
		public ImageView transactionIcon;
		public ImageView right_arrow;

		public CompleteListViewHolder(View itemView) {
			transactionName = (MyTextView) itemView.findViewById(R.id.transaction_name);
			transactionAmount = (MyTextView) itemView.findViewById(R.id.transaction_amount);
			transactionDesc = (MyTextView) itemView.findViewById(R.id.transaction_description);

			transactionDate = (MyTextView) itemView.findViewById(R.id.transaction_date);
			transactionIcon = (ImageView) itemView.findViewById(R.id.transaction_type_icon);
			right_arrow = (ImageView) itemView.findViewById(R.id.right_arrow);
		}
	}

}
