/*
 * Runs a two-step screen for setting or removing the account's notification number. Step one takes
 * a country and a number and sends an SMS code request. When that succeeds, a pending flag and the
 * number are stored in the "unified_tunity" preferences and the credential step is shown. Step two
 * sends username, password and security code to change the number. On success it clears the flag
 * and asks for the current balance, whose reply closes the screen. Every request is sent through
 * the common service call manager with a token, and onEventMainThread picks the reply by that
 * token followed by " True" or " False".
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CarriersList;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAlternateSecurityNumberFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
	private MyTextView txt_Country_Code, dropdown_carrier;
	private MyEditText et_username;
	private MyButton btn_update_alternate, btn_remove_alternate, btn_submit;
	private Dialog dropDownDialog;
	/**
	 * Rows are maps with "id" (carrier id) and "formattedMobileNo" (company name), the keys both
	 * the adapter and the picker read. The list is empty until a LIST_OF_CARRIER reply arrives,
	 * and the carrier picker shows a toast while it is empty.
	 */
	private ArrayList<Map<String, Object>> carrierList = new ArrayList<Map<String, Object>>();
	/**
	 * id is the chosen carrier id, taken from "CarId" when a number already exists and saved as
	 * "CarrierId" after an SMS request succeeds. strCountryID is the chosen country id;
	 * validate(0) fails while it is empty.
	 */
	private String id = "", strCountryID = "";
	private SharedPreferences sharedPreferences;
	private Activity activity;
	/**
	 * Holds "true" or "false" as a string. It is sent with the SMS request and decides whether the
	 * change request sends the saved number or an empty one. onClick sets it before each add or
	 * remove.
	 */
	private String is_remove = "false";
	/**
	 * first_layout is the number-entry step and credential_layout is the credential step;
	 * resetFields moves focus according to which one is visible.
	 */
	private LinearLayout first_layout, credential_layout;
	private MyEditText et_wallet_number;
	private MyEditText et_password, et_security_code;
	private MyTextView pageTitle;
	private View view_wallet_number, view_username, view_password, view_security_code;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Dialogs, toasts and every event branch use this cached activity, so they work only after
		// the view has been created.
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_alternate_security_code, container, false);
		sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
		Constants.setHeaderContent(activity, view, 9);
		pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
		pageTitle.setText(activity.getString(R.string.IDS_MANAGE_NOTIFICATION_NUMBER));

		txt_Country_Code = (MyTextView) view.findViewById(R.id.txt_Country_Code);
		dropdown_carrier = (MyTextView) view.findViewById(R.id.dropdown_carrier);
		MyTextView txt_alternate = (MyTextView) view.findViewById(R.id.txt_alternate_no);
		et_wallet_number = (MyEditText) view.findViewById(R.id.et_wallet_number);
		et_username = (MyEditText) view.findViewById(R.id.et_username);
		et_password = (MyEditText) view.findViewById(R.id.et_password);
		et_security_code = (MyEditText) view.findViewById(R.id.et_security_code);
		btn_update_alternate = (MyButton) view.findViewById(R.id.btn_update_alternate);
		btn_remove_alternate = (MyButton) view.findViewById(R.id.btn_remove_alternate);
		btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
		
		ChannelColor.dynamicBackgroundResource(btn_update_alternate, activity);
		ChannelColor.dynamicBackgroundResource(btn_remove_alternate, activity);
		ChannelColor.dynamicBackgroundResource(btn_submit, activity);

		view_wallet_number = view.findViewById(R.id.view_wallet_number);
		view_username = view.findViewById(R.id.view_username);
		view_password = view.findViewById(R.id.view_password);
		view_security_code = view.findViewById(R.id.view_security_code);
		
		first_layout = (LinearLayout) view.findViewById(R.id.first_layout);
		credential_layout = (LinearLayout) view.findViewById(R.id.credential_layout);

		LinearLayout alternateLayout = (LinearLayout) view.findViewById(R.id.alternate_layout);

		// The wallet number underline starts in the focus colour; onFocusChange then switches it
		// between sign_in_color and grey_line.
		view_wallet_number.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
		et_wallet_number.setOnFocusChangeListener(this);
		et_username.setOnFocusChangeListener(this);
		et_password.setOnFocusChangeListener(this);
		et_security_code.setOnFocusChangeListener(this);

		// "Alternate" equal to "true" means an SMS code has already been sent, so the screen
		// reopens at the credential step. strCountryID is restored because the change request
		// sends it and step one is skipped.
		if (sharedPreferences.getString("Alternate", "").equalsIgnoreCase("true")) {
			credential_layout.setVisibility(View.VISIBLE);
			first_layout.setVisibility(View.GONE);
			strCountryID = sharedPreferences.getString("AlternateCountryId", "");
		}
		else
		{
			// A null or empty "AlternateNo" hides the remove button and the current-number row.
			// Otherwise the number is shown and id is preloaded from "CarId", so the carrier reply
			// can show the matching company name.
			if (Info.getPreferenceItem(activity, "AlternateNo", null) != null) {
				if (Info.getPreferenceItem(activity, "AlternateNo", null).length() > 0) {
					btn_remove_alternate.setVisibility(View.VISIBLE);
					alternateLayout.setVisibility(View.VISIBLE);
					txt_alternate.setText(Info.getPreferenceItem(activity, "AlternateNo", null));
					id = Info.getPreferenceItem(activity, "CarId", "");
				} else {
					btn_remove_alternate.setVisibility(View.GONE);
					alternateLayout.setVisibility(View.GONE);
				}
			} else {
				btn_remove_alternate.setVisibility(View.GONE);
				alternateLayout.setVisibility(View.GONE);
			}
		}
		

		// A null transformation shows the button labels as written, without the default all-caps
		// styling.
		btn_update_alternate.setTransformationMethod(null);
		btn_remove_alternate.setTransformationMethod(null);
		btn_submit.setTransformationMethod(null);
		btn_update_alternate.setOnClickListener(this);
		btn_remove_alternate.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		dropdown_carrier.setOnClickListener(this);
		txt_Country_Code.setOnClickListener(this);

		// Country codes and carriers are requested once per view creation. Without a connection the
		// country list stays null and the country picker only shows a toast.
		if (!Connection.CheckInternet(activity)) {
			Connection.showAlert(activity);
		} else {
			getCountryCodeList();
			CarrierNetwork();
		}
		AppData.activityResumed();
		return view;
	}

	// 0: request SMS code for a new number, 1: submit credentials, otherwise: confirm removal
	private void executionProcess(int key) {
		if (key == 0) {
			if (validate(key)) {
				// The button is re-enabled by resetFields once an SMS_ALTERNATE_NUMBER response
				// arrives, or straight away when there is no connection.
				btn_update_alternate.setEnabled(false);
				Boolean isInternetPresent = Connection.CheckInternet(activity);
				if (isInternetPresent) {
					SMSCodeRequestAsync();
				} else {
					btn_update_alternate.setEnabled(true);
					Connection.showAlert(activity);
				}

			}
		} else if (key == 1) {
			if (validate(key)) {
				// Re-enabled by resetFields once a CHANGE_ALTERNATE_NUMBER response arrives, or
				// straight away when there is no connection.
				btn_submit.setEnabled(false);
				Boolean isInternetPresent = Connection.CheckInternet(activity);
				if (isInternetPresent) {
					AlternateNumberChangeAsync();
				} else {
					btn_submit.setEnabled(true);
					Connection.showAlert(activity);
				}
			}
		}

		else {
			// Removal needs no field validation; it only asks for confirmation in showAlert.
			showAlert();
		}
	}

	/**
	 * Posts a non-cancelable confirmation dialog to the UI thread. OK sends the SMS request with
	 * is_remove already set to "true" by onClick, plus whatever the number field holds. Without a
	 * connection it only shows a toast. The dialog is closed in both cases.
	 */
	private void showAlert() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);

				builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE)).setCancelable(false)
						.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Boolean isInternetPresent = Connection.CheckInternet(activity);
								if (isInternetPresent) {
									// The remove button stays disabled until resetFields runs on
									// an SMS_ALTERNATE_NUMBER reply.
									btn_remove_alternate.setEnabled(false);
									SMSCodeRequestAsync();
								} else {
									Toast.makeText(activity, activity.getString(R.string.no_internet_connection),
											Toast.LENGTH_SHORT).show();
								}

								dialog.cancel();
							}
						}).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	/**
	 * Builds a new dialog on each call and keeps it in the field so the item listener can dismiss
	 * it. When carrierList is empty the dialog is not shown, though the listener is still
	 * attached.
	 */
	private void showDropDownDialog() {
		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);

		// Colour 0 gives the window a fully transparent background, so only the layout's own
		// drawing shows.
		dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		MyTextView title = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
		ListView listView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
		title.setText(activity.getString(R.string.IDS_MOBILE_CARRIER_VALIDATION));

		if (carrierList.size() > 0) {

			WirelessLineAdapter wirelessLineAdapter = new WirelessLineAdapter(activity, carrierList);

			listView.setAdapter(wirelessLineAdapter);
			wirelessLineAdapter.notifyDataSetChanged();
			dropDownDialog.show();
		} else {
			Toast.makeText(activity, activity.getString(R.string.no_nick_name_list), Toast.LENGTH_SHORT).show();
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
				// The position indexes carrierList directly, the same list the adapter was given.
				// Picking a row shows the company name and stores its carrier id in id.
				dropdown_carrier.setText(carrierList.get(position).get("formattedMobileNo").toString());
				id = carrierList.get(position).get("id").toString();
				dropDownDialog.dismiss();
			}
		});
	}

	/**
	 * Each of the four fields has an underline view. The focused field's underline gets
	 * sign_in_color and the others get grey_line. The field's own hasFocus is read rather than the
	 * parameter, which gives the same result.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (v == et_wallet_number) {
			if (et_wallet_number.hasFocus()) {
				view_wallet_number.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_wallet_number.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
		if (v == et_username) {
			if (et_username.hasFocus()) {
				view_username.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_username.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
		if (v == et_password) {
			if (et_password.hasFocus()) {
				view_password.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_password.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
		if (v == et_security_code) {
			if (et_security_code.hasFocus()) {
				view_security_code.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
			} else {
				view_security_code.setBackgroundColor(Constants.setColor(activity,R.color.grey_line));
			}
		}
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

	@Override
	public void onClick(View v) {
		// is_remove must be set before executionProcess, because the request builders read it.
		// Submit does not touch it, so it keeps the value from the last add or remove in this
		// fragment instance.
		switch (v.getId()) {

		case R.id.btn_submit:
			executionProcess(1);
			break;
		case R.id.btn_update_alternate:
			is_remove = "false";
			executionProcess(0);
			break;
		case R.id.btn_remove_alternate:
			is_remove = "true";
			executionProcess(2);
			break;

		case R.id.dropdown_carrier:
			showDropDownDialog();
			break;
		case R.id.txt_Country_Code:
			showCountryCodeDropDownDialog();
			break;
		}
	}
	/**
	 * For key 0, the country must be chosen and the number must have at least 10 characters; for
	 * example, "98765" has 5 and fails. For key 1, username, password and security code are
	 * checked in that order for being non-empty. The first field that fails gets focus and a
	 * toast. Any other key returns true.
	 */
	public boolean validate(int key) {
		if (key == 0) {
			// The country check relies on strCountryID, which is set by picking a row in the
			// country dialog (a pending change restores it from "AlternateCountryId").
			if (txt_Country_Code.getText().length() == 0 || strCountryID.equalsIgnoreCase("")) {
				txt_Country_Code.requestFocus();
				Toast.makeText(activity, getString(R.string.select_country_code), Toast.LENGTH_SHORT).show();
				return false;
			}
			if (et_wallet_number.getText().length() < 10) {
				et_wallet_number.requestFocus();
				Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_DESCRIPTION_HOME), Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		else if (key == 1) {
			if (et_username.getText().length() == 0) {
				et_username.requestFocus();
				Toast.makeText(activity, getString(R.string.IDS_USERNAME_VALIDATION), Toast.LENGTH_SHORT).show();
				return false;
			}
			if (et_password.getText().length() == 0) {
				et_password.requestFocus();
				Toast.makeText(activity, getString(R.string.IDS_PASSWORD_VALIDATION), Toast.LENGTH_SHORT).show();
				return false;
			}
			if (et_security_code.getText().length() == 0) {
				et_security_code.requestFocus();
				Toast.makeText(activity, getString(R.string.IDS_SECURITYCODE_INVALID), Toast.LENGTH_SHORT).show();
				return false;
			}
		} 
		return true;
	}

	/**
	 * Counts '#' characters one by one; for example, "a#b#c" gives 2 and an empty string gives 0.
	 */
	private int countNoOfMessage(String message) {
		int messageCount = 0;

		for (int i = 0; i < message.length(); i++) {

			if (message.charAt(i) == '#') {
				messageCount++;
			}
		}
		return messageCount;
	}

	/**
	 * Shows the loading indicator and sends a GET tagged "LIST_OF_CARRIER"; the indicator is
	 * dismissed in the matching event branch.
	 */
	private void CarrierNetwork() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getCarriersList();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
				"LIST_OF_CARRIER");
	}
	private void getCountryCodeList() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getCountryCodeList();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
				"GET_COUNTRY_CODE");
	}
	/*----------------------------------Add/Remove alternative number API section START------------------------------------*/
	public void AlternateNumberChangeAsync() {
		Utils.showLoading(activity);

		// A removal sends an empty number. An add sends the "newMdn" saved when the SMS request
		// succeeded.
		String newMDN = "";
		if (is_remove.equalsIgnoreCase("false")) {
			newMDN = sharedPreferences.getString("newMdn", "");
		}
		
		JSONObject json = JsonBuilder.changeAlternateSmsNumber(newMDN, strCountryID, et_username.getText().toString().trim(), et_password.getText()
				.toString().trim(), et_security_code.getText().toString().trim());
		
		String url = UrlBuilder.changeAlternateSmsNumber();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json,
				"CHANGE_ALTERNATE_NUMBER");
	}

	/**
	 * Used for both adding and removing; the request carries is_remove and the trimmed number
	 * field.
	 */
	public void SMSCodeRequestAsync() {
		Utils.showLoading(activity);
		JSONObject json = JsonBuilder.generateSMSCaptchaForAlternateNumber(is_remove, et_wallet_number.getText().toString().trim());
		String url = UrlBuilder.generateSMSCaptchaForAlternateNumber();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json,
				"SMS_ALTERNATE_NUMBER");
	}
	/*----------------------------------Add/Remove alternative number API Section STOP------------------------------------*/
	public void MyTaskForGetCommunicationMessage() {
		Utils.showLoading(activity);
		
		String url = UrlBuilder.getCurrentmCashBalance();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
				"GET_CURRENT_BALANCE");
	}

	/**
	 * Called after every SMS and change reply, success or failure. It re-enables all three
	 * buttons, clears the four fields and focuses the first field of the visible step.
	 */
	private void resetFields() {
		btn_update_alternate.setEnabled(true);
		btn_remove_alternate.setEnabled(true);
		btn_submit.setEnabled(true);
		et_wallet_number.setText("");
		et_password.setText("");
		et_security_code.setText("");
		et_username.setText("");
		if (first_layout.getVisibility() == View.VISIBLE)
		{
			et_wallet_number.requestFocus();
		}
		else
		{
			et_username.requestFocus();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Replies reach onEventMainThread only between onStart and onStop; events posted while the
		// fragment is stopped are not delivered here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/*
	 * Service call responses
	 */
	public void onEventMainThread(CustomEvent event) {
		
		if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {

			boolean isSuccess = false;
			try {
				isSuccess = event.getJsonObject().getBoolean("success");

			} catch (JSONException ignored) {
			}
			if (isSuccess) {
				CurrentMCashBalanceResponse messages = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
				if (messages != null) {
					// Stores the balances and pending count in Info, sends a local "Balance"
					// broadcast and updates the launcher badge with the pending count.
					Info.currentBalance = messages.getCurrentBalance();
					Info.availableBalance = messages.getAvailableBalance();
					Info.pendingCount = messages.getPendingTransactionCount();

					Intent balanceIntent = new Intent("Balance");
					balanceIntent.putExtra("message", "mWallet-Updated Balance");
					LocalBroadcastManager.getInstance(activity).sendBroadcast(balanceIntent);
					AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);

				}

			} else {
				String response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = response;
				Utils.showMessage(activity, response);
			}
			// The back stack is popped whether or not the balance request succeeded, so a
			// successful change always leaves this screen here.
			Info.response = null;
			((FragmentActivity) activity).getSupportFragmentManager()
					.popBackStack();
			Utils.dismissLoading(activity);

		} else if (event.getToken().equalsIgnoreCase(
				"GET_CURRENT_BALANCE False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
		else if (event.getToken().equalsIgnoreCase("LIST_OF_CARRIER True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
			try {
				isSuccess = event.getJsonObject().getBoolean("success");

			} catch (JSONException ignored) {
			}
			if (isSuccess) {
				// The list is rebuilt from scratch on each reply; on failure it is left empty, so
				// the picker shows a toast.
				carrierList = new ArrayList<Map<String, Object>>();
				ArrayList<CarriersList> messages = CarriersList.listFromJson(event.getJsonObject());
				if (messages != null && messages.size() > 0) {
					for (CarriersList msg : messages) {
						String carCode = msg.getCarrierId();
						String carText = msg.getCompany();
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("id", carCode);
						map.put("formattedMobileNo", carText);
						carrierList.add(map);
					}
				}

			} else {

				String response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = response;
				carrierList = new ArrayList<Map<String, Object>>();
			}
			Utils.dismissLoading(activity);
			Info.response = null;
			// Preselects the stored carrier by comparing ids without regard to case. For example,
			// with id "7" and a row whose id is "7", the dropdown shows that row's company name.
			if (id.length() > 0 && carrierList.size() > 0)
			{
				for (int j = 0; j < carrierList.size(); j++)
				{
					if (carrierList.get(j).get("id").toString().equalsIgnoreCase(id))
					{
						dropdown_carrier.setText(carrierList.get(j).get("formattedMobileNo").toString());
						break;
					}
				}
			}
			
		} 
		else if (event.getToken().equalsIgnoreCase("LIST_OF_CARRIER False")) {

			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} 
		else if (event.getToken().equalsIgnoreCase("CHANGE_ALTERNATE_NUMBER True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
			try {
				isSuccess = event.getJsonObject().getBoolean("success");

			} catch (JSONException ignored) {
			}
			// Clearing "Alternate" makes the next opening start at step one. "AlternateCountryId"
			// is left in place, but it is read only while "Alternate" is "true".
			if (isSuccess) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("Alternate", "");
				editor.putString("newMdn", "");
				editor.putString("CarrierId", "");
				editor.apply();
				Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
				// The balance request's reply pops the back stack, which closes this screen after
				// a successful change.
				MyTaskForGetCommunicationMessage();
			} else {

				String response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = response;
				Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
			}
			Utils.dismissLoading(activity);
			resetFields();
			Info.response = null;
		} 
		else if (event.getToken().equalsIgnoreCase("CHANGE_ALTERNATE_NUMBER False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
			resetFields();
		} 
		else if (event.getToken().equalsIgnoreCase("SMS_ALTERNATE_NUMBER True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
			try {
				isSuccess = event.getJsonObject().getBoolean("success");

			} catch (JSONException ignored) {
			}
			if (isSuccess) {
				// This moves to the credential step. The typed number is saved under "newMdn" here
				// because resetFields clears the field right after, and the country for a reopened screen.
				credential_layout.setVisibility(View.VISIBLE);
				first_layout.setVisibility(View.GONE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("Alternate", "true");
				editor.putString("newMdn", et_wallet_number.getText().toString().trim());
				// The carrier and country are saved with the number so a reopened screen can still
				// send them in the change request.
				editor.putString("CarrierId", id);
				editor.putString("AlternateCountryId", strCountryID);
				editor.apply();
				Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
			} else {

				String response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = response;
				Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			resetFields();
			Info.response = null;
		} 
		else if (event.getToken().equalsIgnoreCase("SMS_ALTERNATE_NUMBER False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
			resetFields();
		}
		else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
			try {
				isSuccess = event.getJsonObject().getBoolean("success");

			} catch (JSONException ignored) {
			}
			if (isSuccess) {
				countryCodeList = new ArrayList<Map<String, Object>>();
				ArrayList<CountryCodeList> messages = CountryCodeList.listFromJson(event.getJsonObject());
				if (messages != null && messages.size() > 0) {
					for (CountryCodeList msg : messages) {
						// This local id shadows the field id, so loading countries does not
						// overwrite the chosen carrier.
						String id = msg.getId();
						String coutryCode = msg.getCountryCode();
						String countryText = msg.getCountryText();
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("id", id);
						map.put("countryCode", coutryCode);
						map.put("countryText", countryText);
						countryCodeList.add(map);
					}
				}

			} else {

				String response = "";
				try {
					response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response = response;
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
				// An empty list makes the country picker show a toast instead of an empty dialog.
				countryCodeList = new ArrayList<Map<String, Object>>();
			}
			Info.response = null;
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} 
	}
	
	/*------------------------------------ Country Code Dropdown Section START ----------------------------------------*/
	private List<Map<String, Object>> countryCodeList;
	/**
	 * Uses a local final dialog that the item listener captures, unlike the carrier picker, which
	 * keeps its dialog in a field.
	 */
	private void showCountryCodeDropDownDialog() {
		final Dialog dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);

		dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		MyTextView title = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
		ListView listView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
		title.setText(activity.getString(R.string.IDS_CUNTRY_NAME));

		if (countryCodeList != null && countryCodeList.size() > 0) {
			CountryCodeDropDownAdapter adapter = new CountryCodeDropDownAdapter(activity, countryCodeList);

			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dropDownDialog.show();
		} else {
			Toast.makeText(activity, activity.getString(R.string.no_country_code_list), Toast.LENGTH_SHORT).show();
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
				// Sets both the shown country name and strCountryID; validate(0) needs both.
				txt_Country_Code.setText(countryCodeList.get(position).get("countryText").toString());
				strCountryID = countryCodeList.get(position).get("id").toString();
				dropDownDialog.dismiss();
			}
		});
	}
	
	/**
	 * Shows each row's "countryText", reusing recycled rows through a ViewHolder kept in the view
	 * tag.
	 */
	public class CountryCodeDropDownAdapter extends BaseAdapter {
		public Activity context;
		public LayoutInflater inflater = null;
		public List<Map<String, Object>> list;

		public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
			super();
			this.context = context;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			// The row position serves as the item id, since the maps carry no numeric key.
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			View vi = v;
			ViewHolder holder;

			if (v == null) {
				holder = new ViewHolder();
				vi = inflater.inflate(R.layout.usage_history_dropdown_view, null);
				holder.txt = (MyTextView) vi.findViewById(R.id.dropdown_text);
				vi.setTag(holder);
			} else
				holder = (ViewHolder) vi.getTag();

			// The cast holds because the event handler adds only HashMap rows to countryCodeList.
			HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
			holder.txt.setText(map.get("countryText").toString());

			return vi;
		}

		public class ViewHolder {
			MyTextView txt;
		}
	}

	/*------------------------------------ Country Code Dropdown Section END ----------------------------------------*/
}
