/*
 * Shows the user's wireless lines in a list with a suspend toggle on each row, and lets the user
 * suspend or unsuspend a line. On creation it sets the screen title by local broadcast and, when
 * online, requests all lines. The reply reaches onEventMainThread through EventBus, which builds
 * one string-keyed map per AllMDNs, saves the first line to preferences when none is chosen, and
 * binds the maps to the adapter. Tapping a row copies its activationId and status into fields that
 * the confirmation dialog and Suspension read later. A suspend reply with the True token triggers
 * a fresh fetch of the list.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AllWirelessLinesFragment extends Fragment {


	private ListView listView;
	private Activity activity;
	/**
	 * One map per line with keys mobileNo, formattedMobileNo, activationId, status and state. It
	 * is null until the first list reply arrives, and each later reply replaces it.
	 */
	private List<Map<String, Object>> list;
	/**
	 * activationId and status hold the row tapped last. The row click listener writes them before
	 * showAlert, and the dialog's OK handler reads them afterwards, so a later tap overwrites
	 * them.
	 */
	private String activationId = "";
	private String status = "";

	/**
	 * Replaces the view's children with a newly inflated layout for the new configuration. Because
	 * onCreateView runs again, the title is rebroadcast and, when online, the list is fetched
	 * again.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ViewGroup group = (ViewGroup)getView();
		group.removeAllViewsInLayout();
		group.addView(this.onCreateView(getActivity().getLayoutInflater(),group, null));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = super.getActivity();

		// Sets the screen title by a local broadcast with action Header and the text in the
		// message extra.
		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet-"+activity.getString(R.string.IDS_WIRELESS));
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);


		View rootView = inflater.inflate(R.layout.fragment_common_listview, container, false);

		// The header is set up here only when a LineNo preference is already stored.
		if(Info.getPreferenceItem(activity, "LineNo","").length()>0){
			Constants.setHeaderWithNoDropDown(activity,rootView,2);
		}
		listView = (ListView) rootView.findViewById(R.id.common_listview);

		// When offline, only the alert is shown and no request is sent, so list stays null and no
		// adapter is set.
		if(!Connection.CheckInternet(activity)){
			Connection.showAlert(activity);
		}else {
			WirelessLines();
		}
		return rootView;
	}



	/**
	 * Asks the user to confirm toggling the stored line. OK picks the opposite action from the
	 * stored status, and Cancel only closes the dialog, leaving the fields as they were.
	 */
	private void showAlert(){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
						.setCancelable(false)
						.setPositiveButton(activity.getString(R.string.IDS_OK),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										// Example: a row with status "0" reaches Suspension(0),
										// which builds the suspend URL for that row's
										// activationId. Status "1" reaches Suspension(1), which
										// unsuspends.
										if (status.equalsIgnoreCase("1")) {
											Suspension(1);
										}else{
											Suspension(0);
										}


										dialog.cancel();
									}
								})
						.setNegativeButton(activity.getString(R.string.IDS_CANCEL),
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int id) {

										dialog.cancel();

									}

								});

				AlertDialog alert = builder.create();
				alert.show();
			}
		});


	}

	/**
	 * Used for rows whose status is neither "0" nor "1". The message is the first resource, a
	 * space, the row's state text, a space and the second resource, and OK only closes it.
	 */
	private void showDisableAlert(final String string){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.IDS_SUSPEND_ALERT_MESSAGE) +" "+string+" "+activity.getString(R.string.IDS_SUSPEND_ALERT_MESSAGE2))
						.setCancelable(false)
						.setPositiveButton(activity.getString(R.string.IDS_OK),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										dialog.cancel();
									}
								});

				AlertDialog alert = builder.create();
				alert.show();
			}
		});


	}


	/**
	 * Creates a new adapter over the current list on every call. It needs list to be non-null, and
	 * both branches of the True list reply set it before calling.
	 */
	private void setValues() {

		AllWirelessLinesAdapter adapter = new AllWirelessLinesAdapter(activity,list);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Counts the '#' characters in msg; for example "a#b#" gives 2 and an empty string gives 0.
	 */
	private int countNoOfMessage(String msg) {
		int count = 0;
		for (int i = 0; i < msg.length(); i++) {

			if (msg.charAt(i) == '#') {
				count++;
			}
		}
		return count;
	}

	/**
	 * Binds each line map to a row_suspend_list row. It keeps the list it is given, so when the
	 * fragment's list is replaced, setValues supplies a new adapter.
	 */
	private class AllWirelessLinesAdapter extends BaseAdapter {


		private List<Map<String, Object>> list;
		LayoutInflater inflater;

		private AllWirelessLinesAdapter(Activity context, List<Map<String, Object>> values) {
			this.list = values;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			return 0;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {

			final ViewHolder holder;

			// A recycled row brings its ViewHolder in the tag, so findViewById runs only when a
			// row is first inflated.
			if (view == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.row_suspend_list, null);
				holder.text_heading = (MyTextView) view.findViewById(R.id.text_heading);
				holder.text_detail = (MyTextView) view.findViewById(R.id.text_detail);
				holder.icon = (ImageView) view.findViewById(R.id.icon);
				holder.icon_toggle = (ImageView) view.findViewById(R.id.icon_toggle);
				holder.row_layout = (LinearLayout) view.findViewById(R.id.row_layout);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// The keys read here must match the ones written in onEventMainThread.
			final HashMap MyMap = (HashMap) list.get(i);

			holder.text_heading.setText(MyMap.get("formattedMobileNo").toString());
			holder.text_detail.setText(MyMap.get("state").toString());

			// Status "0" shows the toggle off with the unsuspend icon. Every other value,
			// including codes other than "1", shows the toggle on with the suspended icon.
			if (MyMap.get("status").toString().equalsIgnoreCase("0")) {
				holder.icon_toggle.setImageResource(R.drawable.toggle_off);
				holder.icon.setImageResource(R.drawable.icon_unsuspend);
			}else{
				holder.icon_toggle.setImageResource(R.drawable.toggle_on);
				holder.icon.setImageResource(R.drawable.icon_suspended);

			}

			// A new listener is attached on every bind, so the captured map always matches the
			// row's current position after recycling.
			holder.row_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only statuses "0" and "1" can be toggled. Any other code shows that line's
					// state description instead.
					if (MyMap.get("status").toString().equalsIgnoreCase("1") || MyMap.get("status").toString().equalsIgnoreCase("0")) {

						if (Connection.CheckInternet(activity)) {
							// These are kept in fields because the dialog callback runs later and
							// reads them there.
							activationId = MyMap.get("activationId").toString();
							status = MyMap.get("status").toString();
							showAlert();
						}else{
							Connection.showAlert(activity);
						}
					}
					else{

						showDisableAlert(MyMap.get("state").toString());
					}

				}
			});

			return view;
		}

		private class ViewHolder{
			MyTextView text_heading, text_detail;
			ImageView icon, icon_toggle;
			LinearLayout row_layout;
		}
	}

	/**
	 * Shows the loading indicator and sends a GET for all lines. The tag LIST_OF_WIRELESS_LINES is
	 * the start of the reply tokens that onEventMainThread matches.
	 */
	private void WirelessLines() {

		Utils.showLoading(activity);
		final String url = UrlBuilder.getGetAllMDNs();

		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
						"LIST_OF_WIRELESS_LINES");
	}

	/**
	 * Option 0 suspends and option 1 unsuspends; both URLs are built from the activationId of the
	 * tapped row.
	 */
	public void Suspension(int option) {

		Utils.showLoading(activity);
		String url = "";

		if(option == 0){
			url = UrlBuilder.suspendWirelessAccount(activationId);
		}else if(option == 1){
			url = UrlBuilder.UnSuspendWirelessAccount(activationId);
		}

		// Sent as a PUT with no body. The SUSPEND_WIRELESS tag starts the reply tokens handled
		// below.
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null,
						"SUSPEND_WIRELESS");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered here and unregistered in onStop, so this fragment's handlers receive events
		// only while it is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Dispatches on the event token, ignoring case. A token ending in True carries a JSON reply
	 * whose success flag is checked, and one ending in False carries an error message that is
	 * shown.
	 */
	public void onEventMainThread(CustomEvent event) {

		if (event.getToken().equalsIgnoreCase(
				"LIST_OF_WIRELESS_LINES True")) {
			Utils.dismissLoading(activity);

			// A missing or non-boolean success field leaves response false, so the reply is
			// treated as a failure.
			boolean response = false;
			try {
				response = event.getJsonObject().getBoolean("success");


			}catch (JSONException e){}

			if (response) {

				// Each reply builds a new list, so repeated fetches never duplicate rows.
				list = new ArrayList<Map<String, Object>>();
				Map<String, Object> map;

				ArrayList<AllMDNs> mAllMDNsList = null;
				AllMDNs allMDNs;
				mAllMDNsList = AllMDNs.listFromJson(event.getJsonObject());
				if (mAllMDNsList != null && mAllMDNsList.size() > 0) {
					for (Iterator<AllMDNs> iterator = mAllMDNsList.iterator(); iterator
							.hasNext();) {
						allMDNs = iterator.next();
						map = new HashMap<String, Object>();
						map.put("mobileNo", allMDNs.getMobileNumber());
						map.put("formattedMobileNo",
								allMDNs.getFormatedMobileNumber());
						map.put("activationId", allMDNs.getActivationId());
						map.put("status", allMDNs.getStatusCode());
						map.put("state", allMDNs.getDescription());
						list.add(map);
					}
				}
			} else {
				String errMsg = "";
				try {
					errMsg = event.getJsonObject().getString("errorMessage");
				}catch(JSONException e){}
				// The error text goes into Info.response without being shown here, and the empty
				// list leaves the adapter with no rows.
				Info.response = errMsg;
				list = new ArrayList<>();
			}
			Utils.dismissLoading(activity);
			if (list.size() > 0) {

				// No line chosen yet: default to the first one returned
				if (Info.getPreferenceItem(activity, "LineNo","").length() == 0) {
					Info.setPreferenceItem(activity,"LineNo", list
									.get(0).get("formattedMobileNo").toString());
					Info.setPreferenceItem(activity,"LineMobileNo", list
							.get(0).get("mobileNo").toString());
					Info.setPreferenceItem(activity,"ActivationID", list
							.get(0).get("activationId").toString());
					Info.setPreferenceItem(activity,"Status",list
							.get(0).get("status").toString());
					Info.setPreferenceItem(activity,"State", list
							.get(0).get("state").toString());
				}
			}
			// The list is always rebound, so a failed reply clears any rows shown before.
			setValues();

		}else if (event.getToken().equalsIgnoreCase(
				"LIST_OF_WIRELESS_LINES False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);

		}

		else if (event.getToken().equalsIgnoreCase(
				"SUSPEND_WIRELESS True")) {
			// Success shows a toast. Failure shows the reply's errorMessage, or the generic
			// failure string when that is empty or absent.
			Utils.dismissLoading(activity);
			boolean response = false;
			try {
				response = event.getJsonObject().getBoolean("success");
			}catch(JSONException e){}

			if (response) {

				Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE),
						Toast.LENGTH_SHORT).show();

			} else {
				String errMsg ="";
				try {
					errMsg = event.getJsonObject().getString("errorMessage");
				}catch(JSONException e){}

				if (!errMsg.equalsIgnoreCase("")) {
					Info.response = errMsg;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
						.show();
			}

			Utils.dismissLoading(activity);
			// Info.response is cleared after the toast, then the list is fetched again so each row
			// shows its new status.
			Info.response = null;
			WirelessLines();

		}
		else if (event.getToken().equalsIgnoreCase(
				"SUSPEND_WIRELESS False")) {
			// The False token shows its error message and does not fetch the list again.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}
}
