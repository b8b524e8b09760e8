/*
 * Lets the user pick a trouble-ticket type, enter a subject and description, and submit them in a
 * POST request, while a header shows the selected wireless line. When the view is created it fills
 * the header from the stored "LineNo" preference and requests the account's lines with a GET. Both
 * requests are answered through EventBus as a CustomEvent whose token is the request tag followed
 * by "True" or "False". The fragment is registered on the bus only between onStart and onStop.
 * State is shared through the fields mdn and value and the static Info.wirelessLine_list, which
 * the line picker reads.
 */
package com.brimevik.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTroubleTicketFragment extends Fragment implements
		View.OnClickListener {
	private View rootView;
	private Activity activity;
	private MyTextView pageTitle, ticketDropDown;
	private MyEditText et_subject;
	private ActionEditText et_description;
	private Dialog dropDownDialog;
	/**
	 * Public counter that countNoOfMessage resets and overwrites, so it only holds the result of
	 * the most recent count.
	 */
	public int count = 0;
	private ArrayList<String> ticketList = new ArrayList<>();
	/**
	 * Ticket type code sent with the ticket. It stays 0 until a type is picked in the type dialog,
	 * which sets it to 2 or 1.
	 */
	private int value=0;
	/**
	 * Line shown in the header: first the "LineNo" preference, then the first loaded line, then
	 * whatever the user picks in showMyDialog.
	 */
	private String mdn="";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		activity = getActivity();
		// Local broadcast with action "Header" and message "mWallet-", for any receiver registered
		// in this process.
		Intent intent = new Intent("Header");
		intent.putExtra("message", "mWallet-");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		rootView = inflater.inflate(R.layout.fragment_create_trouble_ticket,
				container, false);

		// The header is only filled here when the preference is non-empty; otherwise it waits for
		// the line list response.
		if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {

			mdn = Info.getPreferenceItem(activity, "LineNo", "");
			Constants.setCreateTroubleTicketHeader(activity, rootView, mdn);
		}
		
		// The list is a field that survives view recreation, so it is cleared first to keep the
		// three entries from being added again.
		ticketList.clear();
		ticketList.add("Account Questions");
		ticketList.add("General Customer Support");
		ticketList.add("Other");
		
		pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
		pageTitle.setText(activity.getString(R.string.IDS_TROUBLE_TICKET));
		ImageView drop_down = (ImageView) rootView
				.findViewById(R.id.dropdown_icon);
		ticketDropDown = (MyTextView) rootView.findViewById(R.id.dropdown_rateplan);

		et_subject = (MyEditText) rootView.findViewById(R.id.et_subject);
		et_description = (ActionEditText) rootView
				.findViewById(R.id.et_description);

		MyButton submitBtn = (MyButton) rootView.findViewById(R.id.submit_btn);
		ChannelColor.dynamicBackgroundResource(submitBtn,activity);
		// A null transformation method stops the button's default all-caps transform, so its label
		// shows as written.
		submitBtn.setTransformationMethod(null);

		// Lines are only fetched when online; offline, the static line list keeps whatever an
		// earlier load left in it.
		if (Connection.CheckInternet(activity)) {
			WirelessLines();
		} else {
			Connection.showAlert(activity);
		}

		drop_down.setOnClickListener(this);
		ticketDropDown.setOnClickListener(this);
		submitBtn.setOnClickListener(this);

		AppData.activityResumed();
		return rootView;
	}

	/**
	 * Line picker built over Info.wirelessLine_list; with an empty list the dialog is never shown.
	 * A tap copies that entry's "mobileNo" into mdn and refreshes the header.
	 */
	private void showMyDialog() {
		final Dialog d = new Dialog(activity);

		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.credit_card_listview);
		Window window = d.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		MyTextView title_tv = (MyTextView) d.findViewById(R.id.title_name);
		title_tv.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));
		ListView selectCard = (ListView) d.findViewById(R.id.credit_card_list);
		if (Info.wirelessLine_list.size() > 0) {

			WirelessLineAdapter adapter = new WirelessLineAdapter(activity,Info.wirelessLine_list);
			selectCard.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			d.show();
		} else {
			selectCard.setAdapter(null);
		}

		selectCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				mdn = Info.wirelessLine_list.get(position).get("mobileNo").toString();
				setData();
				d.dismiss();


			}
		});

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.dropdown_icon:
			showMyDialog();
			break;
		case R.id.dropdown_rateplan:
			showDropDownDialog();
			break;
		case R.id.submit_btn:

			// Checks run in order (type, subject, description) and stop at the first empty trimmed
			// field, so a subject of "  " counts as empty.
			if(ticketDropDown.getText().toString().trim().length()==0){
				Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_TICKET_TYPE), Toast.LENGTH_SHORT).show();
			}
				else if(et_subject.getText().toString().trim().length()==0){
				et_subject.requestFocus();
				Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_SUBJECT), Toast.LENGTH_SHORT).show();
				}
				else if(et_description.getText().toString().trim().length()==0){
					et_description.requestFocus();
					Toast.makeText(activity, activity.getString(R.string.IDS_VALIDATE_DESCRIPTION), Toast.LENGTH_SHORT).show();
				}
						
			else {
				// Connectivity is checked again at submit time because it may have changed since
				// the view was created.
				if (!Connection.CheckInternet(activity)) {
					Connection.showAlert(activity);
				} else {
					SubmitTicket();
					
				}
			}
			break;
		default:
			break;
		}

	}

	private void showDropDownDialog() {
		 // Kept in a field so the item listener can dismiss it.
		 dropDownDialog = new Dialog(activity);

		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		Window window = dropDownDialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		MyTextView title_tv = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
		title_tv.setText(activity.getString(R.string.select_ticket));
		if (ticketList.size() > 0) {

			UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(
					activity, ticketList);
			list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dropDownDialog.show();
		} else {
			list.setAdapter(null);
		}

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The first two ticket types are sent as type 2, the rest as type 1
				if(position == 0 || position == 1){
					value = 2;
				}else{
					value=1;
				}

			// This text is what submit validation checks, so a ticket cannot be sent until a type
			// is chosen here.
			ticketDropDown.setText(ticketList.get(position));
				dropDownDialog.dismiss();

			}
		});
		
		// This call shows the dialog in every case, including when the ticket list is empty and no
		// adapter is set.
		dropDownDialog.show();

	}

	@Override
	public void onResume() {
		super.onResume();
		AppData.activityResumed();

	}

	@Override
	public void onPause() {
		super.onPause();
		AppData.activityPaused();
	}

	/**
	 * Redraws the header from the current mdn; callers must update mdn first.
	 */
	private void setData() {

		Constants.setCreateTroubleTicketHeader(activity, rootView, mdn);

	}

	/**
	 * Counts '#' characters: "a#b#" returns 2, and an empty string returns 0.
	 */
	private int countNoOfMessage(String sentence) {
		count = 0;

		for (int i = 0; i < sentence.length(); i++) {
			if (sentence.charAt(i) == '#') {
				count++;
			}
		}
		return count;
	}

	/**
	 * Sends the trimmed subject and description, with value as a string, for example "2" for
	 * "Account Questions". The reply comes back under the "CREATE_TROUBLE_TICKET" token.
	 */
	private void SubmitTicket() {
		JSONObject jsonObject = JsonBuilder.createTroubleTicket(
				et_subject.getText().toString().trim(),
				et_description.getText().toString().trim(),
				value+"");
		String url = UrlBuilder.createTroubleTicket();
		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
						url, jsonObject, "CREATE_TROUBLE_TICKET");
	}

	private void WirelessLines() {

		String url = UrlBuilder.getGetAllMDNs();
		// GET with no body; the reply is handled under "LIST_OF_WIRELESS_LINES" in
		// onEventMainThread.
		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
						url, null, "LIST_OF_WIRELESS_LINES");

	}

	@Override
	public void onStart() {
		super.onStart();
		// Registering in onStart and unregistering in onStop means responses that arrive while the
		// fragment is stopped are not handled here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus runs this on the main thread, so toasts and view updates are allowed. Tokens are
	 * compared without regard to case.
	 */
	public void onEventMainThread(CustomEvent event) {
		// Stays false when "success" is missing or not a boolean, so that case is treated as
		// failure.
		boolean status = false;
		if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
			Utils.dismissLoading(activity);
			try {
				status = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (status) {
				// A fresh list replaces the static one, so entries from an earlier load do not
				// pile up.
				Info.wirelessLine_list = new ArrayList<Map<String, Object>>();

				ArrayList<AllMDNs> wirelessLIMDN = AllMDNs
						.listFromJson(event.getJsonObject());
				if (wirelessLIMDN != null && wirelessLIMDN.size() > 0) {
					for (AllMDNs wirelessLineModel : wirelessLIMDN) {
						Map<String, Object> item = new HashMap<>();
						item.put("mobileNo",
								wirelessLineModel.getMobileNumber());
						item.put("formattedMobileNo",
								wirelessLineModel.getFormatedMobileNumber());
						item.put("activationId",
								wirelessLineModel.getActivationId());
						item.put("status",
								wirelessLineModel.getStatusCode());
						item.put("state",
								wirelessLineModel.getDescription());
						Info.wirelessLine_list.add(item);
					}
				}
			} else {
				try {
					Info.response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
					// An absent errorMessage leaves an empty response string.
					Info.response ="";
				}
				Info.wirelessLine_list = new ArrayList<>();
			}

			Utils.dismissLoading(activity);
			// Looks for a line whose mobileNo matches the "MobileNo" preference. If none matches,
			// including when the list is empty, a wallet/debit-card entry is appended whose
			// activationId is that stored number. For example, lines "111" and "222" with
			// preference "333" give three entries.
			boolean flag = false;
			if (Info.wirelessLine_list.size() > 0) {
				for (int i = 0; i < Info.wirelessLine_list.size(); i++) {
					String mob_no = "" + Info.wirelessLine_list.get(i).get("mobileNo").toString();
					if (mob_no.equalsIgnoreCase(Info.getPreferenceItem(activity, "MobileNo", ""))) {
						flag = true;
						break;
					}
				}
			}
						
			if(!flag){
				Map<String, Object> item = new HashMap<>();
				item.put("mobileNo", activity.getString(R.string.IDS_MOBILE_WALLET)+"/"+activity.getString(R.string.IDS_DEBIT_CARD_CAPS));
				item.put("formattedMobileNo", activity.getString(R.string.IDS_MOBILE_WALLET)+"/"+activity.getString(R.string.IDS_DEBIT_CARD_CAPS));
				item.put("activationId", Info.getPreferenceItem(activity, "MobileNo", ""));
				Info.wirelessLine_list.add(item);
			}
		
			// By this point the list has at least one entry, either a matched line or the appended
			// one, so index 0 exists. Its mobileNo replaces any value taken from the preference.
			mdn = Info.wirelessLine_list.get(0).get("mobileNo").toString();
			setData();

		} else if (event.getToken()
				.equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
			// Failure token: the error text comes from the event, not from a JSON body.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase(
				"CREATE_TROUBLE_TICKET True")) {
					Utils.dismissLoading(activity);
			try {
				status = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (status) {
				// On success the fragment is popped off the back stack, returning the user to the
				// previous screen.
				Toast.makeText(activity,activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
			((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
			} else {
				try {
					Info.response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
					Info.response ="";
				}
				// Appending "" shows the text "null" rather than failing when response is null.
				Toast.makeText(activity, Info.response+"", Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			// Cleared so a later screen does not reuse this error text.
			Info.response = null;

		} else if (event.getToken().equalsIgnoreCase(
				"CREATE_TROUBLE_TICKET False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}

}
