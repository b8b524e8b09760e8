/*
 * Lets the user choose one call-routing option and submit it. The labels and ids come from
 * Info.callRoutingList and are copied into two parallel lists, so one list position indexes both.
 * Tapping a row stores its id, and the submit button sends that id only once one has been chosen.
 * If no line is stored in preferences, the fragment first fetches the lines, saves the first one
 * and only then sets up the header. Replies arrive through EventBus in onEventMainThread, and a
 * successful submit pops this screen off the back stack.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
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
import java.util.Map;

import org.json.JSONException;

public class CallRoutingStrategyFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = super.getActivity();

		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet-"+activity.getString(R.string.IDS_WIRELESS));
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);


		try {
			Bundle args = getArguments();
			if (args != null) {
				// defaultValue stays "" when there are no arguments, and an exception while
				// reading them resets it to "".
				defaultValue = args.getString("defaultValue");
			}
		} catch (Exception e) {
			defaultValue = "";
		}
		rootView = inflater
				.inflate(R.layout.fragment_call_routing, container, false);


		ListView listView = (ListView) rootView.findViewById(R.id.list_rotuing);


		MyButton btn_submit = (MyButton)rootView.findViewById(R.id.btn_submit);
		btn_submit.setTransformationMethod(null);


		if(!Connection.CheckInternet(activity)){
			Connection.showAlert(activity);
		}else {
			// With a stored line the header is set now. Otherwise it is set after the list reply
			// has saved the first line.
			if (Info.getPreferenceItem(activity, "LineNo","").length() > 0) {
				Constants.setHeaderWithNoDropDown(activity, rootView,2);
			} else {
				WirelessLines();
			}
		}



		String description = "";
		String _id;
		// The lists are fields that outlive the view, and onCreateView can run again for the same
		// instance, so they are cleared first to keep options from repeating.
		descriptiveList.clear();
		idList.clear();
		if (Info.callRoutingList != null && Info.callRoutingList.size() > 0) {
			for(int i=0;i<Info.callRoutingList.size();i++){
				// Each entry needs description and id keys. Index i in descriptiveList and idList
				// refers to the same option.
				HashMap map = (HashMap) Info.callRoutingList.get(i);
				description = map.get("description").toString();
				_id = map.get("id").toString();
				descriptiveList.add(description);
				idList.add(_id);
			}
		}


		if(descriptiveList.size()>0){
			listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_single_choice,descriptiveList));
			// defaultValue is a 1-based option number; "0" means none selected
			if(defaultValue.length()>0) {
				if(!defaultValue.equalsIgnoreCase("0")) {
					// Example: defaultValue "3" selects and checks position 2, the third option.
					// This preselection does not set id, so submit still needs a tap.
					listView.setSelection(Integer.parseInt(defaultValue)-1);
					listView.setItemChecked(Integer.parseInt(defaultValue)-1,true);
				}
			}
		}


		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The outer class name is needed because the callback's own parameter is also
				// named id. The stored value is looked up by position in idList.
				CallRoutingStrategyFragment.this.id = idList.get(position);
			}

		});

		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// id stays "" until a row is tapped, so pressing submit before that only shows a
				// prompt.
				if(id.length()>0){
					SetRouting();
				}else{
					Toast.makeText(activity, activity.getString(R.string.please_select_call_routing_strategy_option),Toast.LENGTH_SHORT).show();
				}
			}
		});

		return rootView;
	}

	private void WirelessLines() {

		Utils.showLoading(activity);
		final String url = UrlBuilder.getGetAllMDNs();

		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
						"LIST_OF_WIRELESS_LINES");
	}

	/**
	 * Sends the chosen id as a GET. The SET_ROUTING_STRATEGY tag starts the reply tokens handled
	 * in onEventMainThread.
	 */
	private void SetRouting() {

		Utils.showLoading(activity);

		String URL = UrlBuilder.setCallroutingStrategy(id);

		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null,
						"SET_ROUTING_STRATEGY");
	}

	@Override
	public void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}


	private Activity activity;
	private String defaultValue = "";
	/**
	 * id is the option chosen by a tap. descriptiveList and idList are the parallel lists filled
	 * in onCreateView.
	 */
	private String id = "";
	private View rootView;
	private ArrayList<String> descriptiveList = new ArrayList<>();
	private ArrayList<String> idList = new ArrayList<>();

	/**
	 * Returns the number of '#' characters; for example "x#y" gives 1.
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
	 * The lines reply is handled as on the lines list screen, but the maps are stored in the
	 * shared Info.wirelessLine_list and the header is then set from the saved line. The routing
	 * reply shows a toast.
	 */
	public void onEventMainThread(CustomEvent event) {

		if (event.getToken().equalsIgnoreCase(
				"LIST_OF_WIRELESS_LINES True")) {
			Utils.dismissLoading(activity);

			boolean response = false;
			try {
				response = event.getJsonObject().getBoolean("success");


			}catch (JSONException e){}

			if (response) {

				// The shared list is replaced on each reply, not appended to.
				Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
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
						Info.wirelessLine_list.add(map);
					}
				}
			} else {
				String errMsg = "";
				try {
					errMsg = event.getJsonObject().getString("errorMessage");
				}catch(JSONException e){}
				Info.response = errMsg;
				Info.wirelessLine_list = new ArrayList<>();
			}
			Utils.dismissLoading(activity);
			if (Info.wirelessLine_list.size() > 0) {

				// The first line is stored in all five preferences only when no line is saved yet,
				// so the header has a line to show.
				if (Info.getPreferenceItem(activity, "LineNo","").length() == 0) {
					Info.setPreferenceItem(activity,"LineNo", Info.wirelessLine_list
							.get(0).get("formattedMobileNo").toString());
					Info.setPreferenceItem(activity,"LineMobileNo", Info.wirelessLine_list
							.get(0).get("mobileNo").toString());
					Info.setPreferenceItem(activity,"ActivationID", Info.wirelessLine_list
							.get(0).get("activationId").toString());
					Info.setPreferenceItem(activity,"Status",Info.wirelessLine_list
							.get(0).get("status").toString());
					Info.setPreferenceItem(activity,"State", Info.wirelessLine_list
							.get(0).get("state").toString());
				}
			}

			// The header is set even when the reply holds no lines.
			Constants.setHeaderWithNoDropDown(activity,rootView,2);
		}else if (event.getToken().equalsIgnoreCase(
				"LIST_OF_WIRELESS_LINES False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}

		else if (event.getToken().equalsIgnoreCase(
				"SET_ROUTING_STRATEGY True")) {
			Utils.dismissLoading(activity);


			// A missing success field counts as a failure.
			Boolean response = false;
			try {
				response = event.getJsonObject().getBoolean("success");

			}catch(JSONException e){}

			if (response) {

				// On success the toast is shown and the back stack is popped, which closes this
				// screen.
				Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();

				((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
			} else {


				String errormessage = "";
				try {
					errormessage = event.getJsonObject().getString("errorMessage");
				}catch(JSONException e){}

				// Info.response keeps the server's errorMessage, or "" when the field is absent,
				// and that value is shown in the toast.
				Info.response = errormessage;

				Toast.makeText(activity, ""+Info.response, Toast.LENGTH_SHORT).show();
			}
		}
		else if (event.getToken().equalsIgnoreCase(
				"SET_ROUTING_STRATEGY False")) {
			// The False token shows the event's error message and leaves the screen open.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}
}
