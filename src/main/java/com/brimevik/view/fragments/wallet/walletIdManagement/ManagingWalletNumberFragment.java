/*
 * Lets the user change the mobile wallet number or, when the "SHOWALTERNATE" argument is "Y",
 * request an alternate id, and fills a country picker from a server list. Each request goes
 * through the common service call manager with a tag, and the reply comes back on the EventBus as
 * a CustomEvent whose token is that tag plus " True" or " False"; onEventMainThread branches on
 * that token. The fingerprint receiver and the PIN field tap feed the alternate id request: the
 * receiver fills the PIN and then calls SetAlternateId. After a successful number change, stored
 * credentials drive a fresh login, and its new access token is saved before the fragment is
 * popped.
 */
package com.brimevik.view.fragments.wallet.walletIdManagement;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.brimevik.model.AlternateIdResponse;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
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

/**
 * This Fragment is used to Managing Wallet Number , that is to Update Mobile
 * number of the user . For Updating Mobile number , This view required the
 * Credentials and generated Pin value .
 */
public class ManagingWalletNumberFragment extends Fragment implements
		OnClickListener, OnFocusChangeListener {
	/**
	 * Underline under the number field whose color follows that field's focus in onFocusChange.
	 */
	private View view_wallet_number;
	private MyButton btn_verify, btn_altid;
	private MyEditText et_wallet_number, et_alternateId, et_pin;
	private MyTextView dropdown_carrier,alternateid_optionstext;
	private RadioButton option1, option2, option3, option4;
	private RadioGroup rbtngroup;
	private Activity activity;
	private MyTextView pageTitle;
	private Dialog dropDownDialog;
	private View rootView;
	LinearLayout mw_layout, alterneteid_layout, layout_aidmsg;
	private ArrayList<Map<String, Object>> carrierList = new ArrayList<Map<String, Object>>();
	/**
	 * Assigned in onCreateView and read by the fingerprint receiver for the stored encrypted PIN.
	 */
	private SharedPreferences sf;
	private String id = "";
	/**
	 * Null until a "GET_COUNTRY_CODE True" event arrives. It then holds one map per country with
	 * keys "id", "countryCode" and "countryText", and it is replaced by an empty list when the
	 * server reports failure.
	 */
	private List<Map<String, Object>> countryCodeList;
	private MyTextView txt_Country_Code;
	/**
	 * Holds the countryCode value of the picked row, not its "id". It stays empty if the user
	 * never opens the picker, and VerifyAsyn sends it as is.
	 */
	private String strCountryID = "";

	/**
	 * This Broadcast Receiver receives the fingerprint authentication result
	 * as a broadcast message. After getting the message it fills in the pin
	 * and initiates the service call to ChangeAlternateId which is used to
	 * update the required Alternate Id
	 */
	private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			final String message = intent.getStringExtra("message");
			// "withFingerprint" means the stored encrypted PIN is decrypted and used; any other
			// message is taken as the PIN itself.
			if (message.equalsIgnoreCase("withFingerprint")) {
				// Both branches wait 200 ms on a Handler for the thread that runs onReceive, which
				// is the main thread for LocalBroadcastManager. The request then starts with the
				// PIN already in the field.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						et_pin.setText(new Utils(activity)
								.decryptInfo(sf.getString("Pin", "")));
						SetAlternateId();
					}
				}, 200);
			} else {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						et_pin.setText(message);
						SetAlternateId();
					}
				}, 200);
			}
			LogFile.d("receiver", "Got message");
		}
	};

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		activity = getActivity();
		// onStart unregisters and then registers the same receiver again, so it stays registered
		// just once while the fragment is started.
		LocalBroadcastManager.getInstance(activity).registerReceiver(
				mFingerPrint, new IntentFilter("Request_FingerPrint"));
		rootView = inflater.inflate(R.layout.fragment_managing_wallet_number,
				container, false);
		Constants.setHeaderContent(activity, rootView, 9);
		pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
		pageTitle.setText(activity.getString(R.string.IDS_MOBILE_WALLET_NUMBER));
		mw_layout = (LinearLayout) rootView.findViewById(R.id.mw_layout);
		alterneteid_layout = (LinearLayout) rootView
				.findViewById(R.id.alterneteid_layout);
		dropdown_carrier = (MyTextView) rootView
				.findViewById(R.id.dropdown_carrier);
		alternateid_optionstext=(MyTextView) rootView.findViewById(R.id.alternateid_optionstext);
		et_wallet_number = (MyEditText) rootView
				.findViewById(R.id.et_wallet_number);
		et_alternateId = (MyEditText) rootView.findViewById(R.id.et_alternateId);
		et_pin = (MyEditText) rootView.findViewById(R.id.et_pin);
		txt_Country_Code = (MyTextView) rootView.findViewById(R.id.txt_Country_Code);
		txt_Country_Code.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showCountryCodeDropDownDialog();
			}
		});

		btn_verify = (MyButton) rootView.findViewById(R.id.btn_verify);
		ChannelColor.dynamicBackgroundResource(btn_verify, activity);
		btn_altid = (MyButton) rootView.findViewById(R.id.btn_altid);
		ChannelColor.dynamicBackgroundResource(btn_altid, activity);
		option1 = (RadioButton) rootView.findViewById(R.id.option1);
		option2 = (RadioButton) rootView.findViewById(R.id.option2);
		option3 = (RadioButton) rootView.findViewById(R.id.option3);
		option4 = (RadioButton) rootView.findViewById(R.id.option4);
		 rbtngroup=(RadioGroup) rootView.findViewById(R.id.rbtngroup);
		view_wallet_number = rootView
				.findViewById(R.id.view_wallet_number);
		// Starts with the focused color because the number field takes focus below before its
		// focus listener is attached, so no focus callback colors it for that first focus.
		view_wallet_number.setBackgroundColor(Constants.setColor(activity,
				R.color.sign_in_color));

		et_wallet_number.requestFocus();
		// Apply listeners to have the functionality of changing the
		// border color
		et_wallet_number.setOnFocusChangeListener(this);

		// Method to remove the caps
		btn_verify.setTransformationMethod(null);

		btn_verify.setOnClickListener(this);
		btn_altid.setOnClickListener(this);
		et_pin.setOnFocusChangeListener(this);
		layout_aidmsg=(LinearLayout) rootView.findViewById(R.id.layout_aidmsg);

		dropdown_carrier.setOnClickListener(this);

		/**
		 * Checks whether is it Alternate Id Screen or Mobile Number change
		 */
		if ("Y".equals(this.getArguments().getString("SHOWALTERNATE"))) {
			alterneteid_layout.setVisibility(View.VISIBLE);
			mw_layout.setVisibility(View.GONE);
		}

		if (!Connection.CheckInternet(activity)) {

			Connection.showAlert(activity);
		}

		sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

		// The host activity must be a MainActivity; the same cast is used again when the PIN field
		// is tapped.
		boolean is_fingerPrintEnable = ((MainActivity) activity).getPin();
		LogFile.d("receiver", "is_fingerPrintEnable: " + is_fingerPrintEnable);
		if (is_fingerPrintEnable) {
			String decryPin = new Utils(activity).decryptInfo(sf.getString(
					"Pin", ""));
			// The PIN field becomes a non-focusable tap target only when fingerprint is enabled
			// and the stored PIN decrypts to something non-empty. A tap then goes through onClick
			// to fingerPrintAlert, and the PIN comes back through mFingerPrint.
			if (decryPin.length() > 0) {
				et_pin.setFocusable(false);
				et_pin.setOnClickListener(this);
			} else {
				et_pin.setFocusable(true);
				et_pin.setOnClickListener(null);
			}

		} else {
			et_pin.setFocusable(true);
			et_pin.setOnClickListener(null);
		}

		if (!Connection.CheckInternet(activity)) {
			Connection.showAlert(activity);
		} else {
			// Fetched only when online. Otherwise countryCodeList stays null and opening the
			// picker shows the empty-list toast.
			getCountryCodeList();
		}
		AppData.activityResumed();
		return rootView;
	}

	private void getCountryCodeList() {
		// The loading indicator is dismissed by the "GET_COUNTRY_CODE True" or "GET_COUNTRY_CODE
		// False" branch of onEventMainThread.
		Utils.showLoading(activity);
		String url = UrlBuilder.getCountryCodeList();
		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity,
						Request.Method.GET, url, null,
						"GET_COUNTRY_CODE");
	}

	/**
	 * The purpose of this method is for calling the respective task on button
	 * clicks based on the internet connection. If the input is valid and the
	 * device has internet connection then calls {@link #VerifyAsyn()}
	 * otherwise shows the no internet connection alert.
	 */
	private void executionProcess() {
		// validate shows its own toast and moves focus on failure, so nothing more is done here in
		// that case.
		if (validate() == true) {

			// Blocks repeated submits while the request is pending. resetFields enables the button
			// again after a "CHANGE_MOBILE_NUMBER True" or "CREATE_ALTERNATEID True" response, and
			// it is also enabled again when offline or after a "CHANGE_MOBILE_NUMBER False" event.
			btn_verify.setEnabled(false);
			Boolean isInternetPresent = Connection
					.CheckInternet(activity);
			if (isInternetPresent) {
				VerifyAsyn();
			} else {
				btn_verify.setEnabled(true);
				Connection.showAlert(activity);
			}
		}
	}
	private void showDropDownDialog() {
		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		MyTextView tv = (MyTextView) dropDownDialog
				.findViewById(R.id.title_name);
		ListView lv = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);
		tv.setText(activity.getString(R.string.IDS_MOBILE_CARRIER_VALIDATION));
		if (carrierList.size() > 0) {
			WirelessLineAdapter adapter = new WirelessLineAdapter(activity,
					carrierList);

			lv.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dropDownDialog.show();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.no_nick_name_list),
					Toast.LENGTH_SHORT).show();
		}
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dropdown_carrier.setText(carrierList.get(position)
						.get("formattedMobileNo").toString());
				ManagingWalletNumberFragment.this.id = carrierList.get(position)
						.get("id").toString();
				dropDownDialog.dismiss();
			}
		});
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The PIN field also uses this listener, but only the number field has an underline to
		// recolor.
		if (view == et_wallet_number) {
			if (et_wallet_number.hasFocus()) {
				view_wallet_number.setBackgroundColor(Constants.setColor(
						activity, R.color.sign_in_color));
			} else {
				view_wallet_number.setBackgroundColor(Constants.setColor(
						activity, R.color.grey_line)); // Grey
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
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_verify:
			executionProcess();
			break;

		case R.id.btn_altid:
			// Unlike btn_verify, this goes straight to the request with whatever is in the fields,
			// without validation or a connectivity check.
			SetAlternateId();
			break;

		case R.id.et_pin:
			((MainActivity) activity).fingerPrintAlert();
			break;
		}

	}

	/**
	 * The purpose of this method is to validate that the entered mobile number
	 * has at least 10 characters. If it has fewer then shows a toast saying
	 * enter valid mobile number and requests focus to the mobile number text
	 * box.
	 * 
	 * @return true if the mobile number has at least 10 characters otherwise false.
	 */
	public boolean validate() {
		boolean isValid = false;
		// Counts raw characters, spaces included. For example "98765 4321" has length 10 and
		// passes, and VerifyAsyn then trims only its ends.
		int length = et_wallet_number.getText().length();
		if (length < 10) {
			et_wallet_number.requestFocus();
			Toast.makeText(activity,
					getString(R.string.IDS_MOBILE_WALLET_NUMBER_VALIDATION),
					Toast.LENGTH_SHORT).show();
		} else {
			isValid = true;
		}
		return isValid;
	}
	
	private int countNoOfMessage(String text)
	{
		int count = 0;
		for(int i = 0; i < text.length(); i++) {
		    if(text.charAt(i) == '#')
		        count++;
		}
		return count;
	}

	/**
	 * SetAlternateId Service Call
	 */
	public void SetAlternateId() {

		// The loading indicator is dismissed in the "CREATE_ALTERNATEID True" or
		// "CREATE_ALTERNATEID False" branch.
		Utils.showLoading(activity);
		String aid=et_alternateId.getText().toString();
		// While the suggestion panel is shown, a checked radio button overrides the typed text and
		// is copied back into the field. With nothing checked the id is -1, findViewById returns
		// null, and the typed text is kept.
		if(layout_aidmsg.getVisibility()==View.VISIBLE){
			int selectedId = rbtngroup.getCheckedRadioButtonId();
			RadioButton b=(RadioButton) rootView.findViewById(selectedId);
			if(b!=null){
				aid=b.getText().toString();
				et_alternateId.setText(aid);
			}
		}
		// create JsonObject
		JSONObject jsresponse = JsonBuilder.changeAlternateId(aid,et_pin
				.getText().toString());

		// Url
		String url = UrlBuilder.changeAlternateId();

		ModelManager.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity,
						Request.Method.POST, url, jsresponse,
						"CREATE_ALTERNATEID");
	}



	/**
	 * Sends the new mobile wallet number to the server.
	 */
	public void VerifyAsyn() {
		Utils.showLoading(activity);

		// create JsonObject
		JSONObject jsresponse = JsonBuilder.changeMobileWalletNumber(
				"Android", et_wallet_number.getText().toString().trim(),strCountryID);

		// Url
		String url = UrlBuilder.changeMobileWalletNumber();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
				Request.Method.POST, url, jsresponse,
				"CHANGE_MOBILE_NUMBER");
	}

	/**
	 * This method is used to reset  fields.
	 */
	private void resetFields() {
		// Runs after both successful and failed server replies, so the number field is cleared and
		// the button enabled again in either case.
		btn_verify.setEnabled(true);
		et_wallet_number.setText("");
		et_wallet_number.requestFocus();
	}

	private void loginCall() {

		SharedPreferences sf = activity.getSharedPreferences("unified_tunity",
				Context.MODE_PRIVATE);

		// Logs in again only when the stored, decrypted username matches AppData.USERNAME,
		// ignoring case. Otherwise no "LoginAGAIN" request is sent and the fragment is not popped.
		if (new Utils(activity).decryptInfo(sf.getString("Username", ""))
				.equalsIgnoreCase(AppData.USERNAME)) {
			String securityCode = new Utils(activity).decryptInfo(sf.getString(
					"SecurityCode", ""));

			JSONObject loginJson = JsonBuilder.login(new Utils(activity)
					.decryptInfo(sf.getString("Username", "")), new Utils(
					activity).decryptInfo(sf.getString("Password", "")),
					securityCode);

			String url = UrlBuilder.login();
			Utils.showLoading(activity);
			// Unlike the other calls here, this one uses serviceCallJsonObject, not the WithHeader
			// variant; its reply is tagged "LoginAGAIN".
			ModelManager.getInstance()
					.getCommonServiceCallManager()
					.serviceCallJsonObject(activity,
							Request.Method.POST, url,
							loginJson, "LoginAGAIN");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Events are received only between onStart and onStop, so replies that arrive while the
		// fragment is stopped are not handled here.
		EventBus.getDefault().register(this);
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);
		LocalBroadcastManager.getInstance(activity).registerReceiver(
				mFingerPrint, new IntentFilter("Request_FingerPrint"));
	}

	@Override
	public void onStop() {
		super.onStop();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Handles the common service call callback for the repeated login, the
	 * mobile number change, the alternate id and the country code list.
	 */
	public void onEventMainThread(CustomEvent event) {
		boolean success;
		// If "data.apiAccessToken" is missing, the JSONException is swallowed and an empty token
		// is stored. Popping the back stack then leaves this screen.
		if (event.getToken().equalsIgnoreCase("LoginAGAIN True")) {
			String apiAccessToken = "";
			try {
				apiAccessToken = event.getJsonObject()
						.getJSONObject("data")
						.getString("apiAccessToken");
			} catch (JSONException e) {
			}
			Info.apiAccessToken = apiAccessToken;
			Info.setPreferenceItem(activity, "ApiAccessToken", apiAccessToken);
			((FragmentActivity) activity).getSupportFragmentManager()
			.popBackStack();

		} else if (event.getToken().equalsIgnoreCase("CHANGE_MOBILE_NUMBER True")) {
			Utils.dismissLoading(activity);
			// Defaults to false, so a reply without a boolean "success" takes the error branch.
			success = false;
			try {
				success = event.getJsonObject().getBoolean(
						"success");
			} catch (JSONException e) {
			}
			if (success) {
				// Saves the number still in the field; this has to happen before resetFields
				// clears it below.
				Info.setPreferenceItem(activity, "MobileNo", et_wallet_number.getText()
						.toString().trim());
				Constants.setHeaderContent(activity, rootView, 0);
				Toast.makeText(
						activity,
						activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
						Toast.LENGTH_SHORT).show();
				// A new login is requested after the number change, and its result is handled by
				// the "LoginAGAIN True" branch.
				loginCall();
			} else {
				String errorMessage = "";
				try {
					errorMessage = event.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
				}
				Info.response = errorMessage;
				Toast toast = Toast.makeText(activity, "" + Info.response,
						Toast.LENGTH_LONG);
				toast.show();
			}
			Utils.dismissLoading(activity);
			resetFields();
			Info.response = null;
		} else if (event.getToken().equalsIgnoreCase("CHANGE_MOBILE_NUMBER False")) {
			// A " False" token shows the error from the event itself. The typed number is kept,
			// and only the button is enabled again.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
			btn_verify.setEnabled(true);
		}  else if (event.getToken().equalsIgnoreCase("CREATE_ALTERNATEID True")) {
			Utils.dismissLoading(activity);
			success = false;
			try {
				success = event.getJsonObject().getBoolean(
						"success");
			} catch (JSONException e) {
			}
			if (success) {
			AlternateIdResponse alternateIdResponse = AlternateIdResponse
					.fromJson(event.getJsonObject());
				
				if(alternateIdResponse!=null)
				{
					String message="";
					ArrayList<String> values = alternateIdResponse.getAlternateIdSuggestions();
				
				String AidAvability=alternateIdResponse.getIsAlternateIdAvailable();
				// Only the exact string "false" shows the suggestion panel. That path reads four
				// suggestions by index, so the list must hold at least four, or get throws
				// IndexOutOfBoundsException. Any other value hides the panel.
				if(AidAvability.equals("false"))
				{
					message=alternateIdResponse.getAlternateIdMessage();
					alternateid_optionstext.setText(message);
					 option1.setText(values.get(0));
					 option2.setText(values.get(1));
					 option3.setText(values.get(2));
					 option4.setText(values.get(3));
					 layout_aidmsg.setVisibility(View.VISIBLE);
				}
				else {layout_aidmsg.setVisibility(View.GONE);
				}
				
				}
				// The PIN is cleared after each successful reply, so another request needs the PIN
				// entered or fingerprinted again.
				et_pin.setText("");

				Toast.makeText(
						activity,
						activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
						Toast.LENGTH_SHORT).show();
			} else {
				String errorMessage = "";
				try {
					errorMessage = event.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
				}
				Info.response = errorMessage;
				Toast toast = Toast.makeText(activity, "" + Info.response,
						Toast.LENGTH_LONG);
				toast.show();
			}
			Utils.dismissLoading(activity);
			// Also clears the hidden number field and enables btn_verify, even though this reply
			// came from the alternate id form.
			resetFields();
			Info.response = null;
		} else if (event.getToken().equalsIgnoreCase("CREATE_ALTERNATEID False")) {
			// The PIN and the suggestion panel are left as they were.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
			Utils.dismissLoading(activity);
			success = false;
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (success) {
				// Each successful reply rebuilds the list from scratch, so duplicates from earlier
				// replies never build up.
				countryCodeList = new ArrayList<Map<String, Object>>();
				ArrayList<CountryCodeList> countryCodeArrayList = CountryCodeList.listFromJson(event
						.getJsonObject());
				// A null or empty parse result leaves an empty list, and the picker then shows the
				// empty-list toast.
				if(countryCodeArrayList != null && countryCodeArrayList.size() > 0){
					for (CountryCodeList list : countryCodeArrayList) {
						Map<String, Object> map = new HashMap<String, Object>();

						String id = list.getId();
						String countryCode = list.getCountryCode();
						String countryText = list.getCountryText();

						map.put("id", id);
						map.put("countryCode", countryCode);
						map.put("countryText", countryText);
						countryCodeList.add(map);
					}
				}
			} else {
				String errorMessage = "";
				try {
					errorMessage = event.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
				}
				Info.response = errorMessage;
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
				countryCodeList = new ArrayList<Map<String, Object>>();
			}
			Info.response = null;
			Utils.dismissLoading(activity);
		}else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
			// The list is left unchanged here; it stays null if no list was loaded before.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}

	/**
	 * Renders one row per country map, showing only its "countryText", and reuses row views
	 * through a ViewHolder kept in the view tag.
	 */
	public class CountryCodeDropDownAdapter extends BaseAdapter {

		public Activity context;
		public LayoutInflater inflater;
		public List<Map<String, Object>> list;

		public CountryCodeDropDownAdapter(Activity activity, List<Map<String, Object>> list) {
			this.context = activity;
			this.inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			// Row ids are just positions; the country "id" from the map is not used.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.usage_history_dropdown_view, null);
				holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Each entry must be a HashMap; the maps built in onEventMainThread are HashMaps.
			HashMap<String, Object> localList = (HashMap<String, Object>) list
					.get(position);
			holder.bt.setText(localList.get("countryText").toString());
			return convertView;
		}

		public class ViewHolder {
			MyTextView bt;
		}
	}

	private void showCountryCodeDropDownDialog() {
		// A local final dialog, separate from the dropDownDialog field, so the click listener
		// below can dismiss this one.
		final Dialog dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		MyTextView tvTitleName = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
		ListView lv = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);
		tvTitleName.setText(activity.getString(R.string.IDS_CUNTRY_NAME));

		// The dialog is shown only when the list has entries; the click listener is attached
		// either way.
		if (countryCodeList != null && countryCodeList.size() > 0) {
			CountryCodeDropDownAdapter adapter = new CountryCodeDropDownAdapter(activity,
					countryCodeList);
			lv.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dropDownDialog.show();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.no_country_code_list), Toast.LENGTH_SHORT).show();
		}
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Shows the country text but stores its countryCode in strCountryID, which
				// VerifyAsyn later sends to the server.
				txt_Country_Code.setText(countryCodeList.get(position).get("countryText").toString());
				strCountryID = countryCodeList.get(position).get("countryCode").toString();
				dropDownDialog.dismiss();
			}
		});
	}
}
