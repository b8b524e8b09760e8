/*
 * Shows a list of NextStepsList items, each labelled with its content key and a completed or
 * pending status line. The refer-friends item gets its label rebuilt from its referral figures,
 * and completed items show the item image.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.NextStepsList;

import java.util.ArrayList;

public class NextStepsListAdapter extends BaseAdapter {
	public Activity context;
	public LayoutInflater inflater;
	public ArrayList<NextStepsList> list;
	private String type;

	public NextStepsListAdapter(Activity context, ArrayList<NextStepsList> list) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		public ImageView imgItemImage;
		public MyTextView txtItemName, txtStatus;
		public LinearLayout lv_nextStep;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View vi = convertView;
		// A fresh row gets a holder stored as its tag; a recycled row reuses it, so the three
		// views are looked up once per inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.next_steps_item_view, null);
			holder.txtItemName = (MyTextView) vi.findViewById(R.id.txtItemName);
			holder.txtStatus = (MyTextView) vi.findViewById(R.id.txtStatus);
			holder.imgItemImage = (ImageView) vi.findViewById(R.id.imgItemImage);
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		NextStepsList nextStepsList = list.get(position);
	    
	    holder.txtItemName.setText(nextStepsList.getContentKey());

		// The match is against the IDS_REFER_FRIENDS text itself, ignoring case. Every "0"
		// character in that text is replaced with the minimum friend count and the bonus amount is
		// appended after a space, so a text like "Refer 0 friends" with 3 and "5" becomes "Refer 3
		// friends 5". Any exception leaves the plain content key set above.
		if (nextStepsList.getContentKey().equalsIgnoreCase(context.getResources().getString(R.string.IDS_REFER_FRIENDS))) {
			try {
				String replaceStr = context.getResources().getString(R.string.IDS_REFER_FRIENDS).replace("0", "" + nextStepsList.getReferralMinimumFriends()) + " " + nextStepsList.getReferralBonusAmount();
				holder.txtItemName.setText(replaceStr);
			}
			catch (Exception e) {
				e.printStackTrace();
			}

		}

		holder.txtStatus.setText(String.valueOf(nextStepsList.getIsComplete()));
		// Both branches set visibility, colour and the underline flag explicitly because a
		// recycled row carries the previous item's settings. Completed clears the underline bit
		// with AND-NOT, pending adds it with OR, and INVISIBLE keeps the image's space in the
		// layout.
		if (nextStepsList.getIsComplete()) {

			holder.imgItemImage.setVisibility(View.VISIBLE);
			holder.txtStatus.setText(context.getResources().getString(R.string.IDS_COMPLETED_STATUS));
			holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
			holder.txtStatus.setPaintFlags(holder.txtStatus.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
		}
		else {
			holder.imgItemImage.setVisibility(View.INVISIBLE);
			holder.txtStatus.setText(context.getResources().getString(R.string.IDS_PENDING_STATUS));
			holder.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.blue));
			holder.txtStatus.setPaintFlags(holder.txtStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		}

		return vi;

	}

}
