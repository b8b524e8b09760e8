/*
 * Lets the user choose a monthly rate plan and a payment mode for a wireless line, then submits a
 * replenish order. Creating the view fills the payment modes. If a line number is already saved in
 * preferences it requests rate plans at once; otherwise it first fetches all lines and saves the
 * first as the current line. Network replies come back as CustomEvent objects over EventBus, which
 * is registered only between onStart and onStop. Each reply is told apart by its tag string plus a
 * " True" or " False" suffix. Rate plans are kept as string maps in ratePlansList, and position
 * marks the chosen entry; submit asks for confirmation, then PayCash posts the order and the
 * success dialog pops this screen off the back stack.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ReplenishRatePlans;
import com.brimevik.model.ReplenishWithCCMWResponse;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageRatePlanFragment extends Fragment implements View.OnClickListener{
	
	private Activity activity;
	private Dialog dropDownDialog;
	private MyTextView paymentModeDropDown,ratePlanDropDown,amountToPay,resetText;
	private CheckBox resetPlanBox;
	public int count = 0;
	/**
	 * The credit card entry is always at index 0 and is the default text; the app-name entry is
	 * added only when MainActivity.mWallet is set, and PayCash sends "MW" for it.
	 */
	private ArrayList<String> paymentModeList = new ArrayList<String>();
	/**
	 * Each map holds the keys RateplanID, RatePlanName, currentRatePlanId, ItemID, amount and
	 * flag, all stored as strings; every GET_RATEPLANS reply replaces the whole list.
	 */
	private ArrayList<Map<String, Object>> ratePlansList = new ArrayList<Map<String,Object>>();
	private LinearLayout amountLayout;
	/**
	 * Index into ratePlansList of the chosen plan; -1 means none is chosen, and submit refuses any
	 * value outside the list.
	 */
	private int position = -1;
	/**
	 * Sent as the text "true" or "false" in the replenish request, not as a boolean.
	 */
	private String isReset = "false";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){	
		activity = getActivity();
		// Sends a local broadcast with action "Header" whose message carries this screen's title
		// text.
		Intent intent = new Intent("Header");
		intent.putExtra("message","mWallet-"+activity.getString(R.string.IDS_MANAGE_RATE_PLANS_SMALL));
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		View v = inflater.inflate(R.layout.fragment_manage_rateplan,container,false); 
		// The fragment object can outlive its view on the back stack, so onCreateView may run
		// again; clearing first stops the modes from being added twice.
		paymentModeList.clear();
		paymentModeList.add(activity.getString(R.string.IDS_CREDIT_CARD));
		if(MainActivity.mWallet)
		paymentModeList.add(activity.getString(R.string.app_name));
		ImageView droDown = (ImageView)v.findViewById(R.id.dropdown_icon);
		ratePlanDropDown = (MyTextView)v.findViewById(R.id.dropdown_rateplan);
		amountToPay = (MyTextView)v.findViewById(R.id.amount_to_pay_txt);
		paymentModeDropDown = (MyTextView)v.findViewById(R.id.dropdown_payment_mode);
		resetText = (MyTextView)v.findViewById(R.id.reset_description_text);
		resetPlanBox = (CheckBox)v.findViewById(R.id.reset_plan);
		amountLayout = (LinearLayout)v.findViewById(R.id.amount_pay_layout);
		MyButton submit = (MyButton)v.findViewById(R.id.submit_btn);
		submit.setTransformationMethod(null);
		paymentModeDropDown.setText(paymentModeList.get(0));
		// With no connection only the alert is shown and no request is made, but the listeners
		// below are still attached.
		if(!Connection.CheckInternet(activity))
			Connection.showAlert(activity);
		else if(Info.getPreferenceItem(activity, "LineNo", "").length()>0){
			Constants.setHeaderWithNoDropDown(activity, v,2);
		GetMonthlyRatePlan();
		}else WirelessLines();
		
		droDown.setOnClickListener(this);		
		ratePlanDropDown.setOnClickListener(this);
		paymentModeDropDown.setOnClickListener(this);
		submit.setOnClickListener(this);
		// Checking the box sets isReset to true before the user answers the confirm dialog. Cancel
		// unchecks the box, which fires this listener again with false and sets isReset back to
		// "false".
		resetPlanBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				if(!Connection.CheckInternet(activity))
					Connection.showAlert(activity);
				else if(isChecked){
					showAlert(1);
					isReset = "true";
				}else {
					isReset = "false";
				}
			}
		});
		AppData.activityResumed();
		return v;
	}
	
	/**
	 * Type 0 is the submit confirmation, whose OK starts PayCash. Any other type is the reset
	 * confirmation, whose message names the saved LineNo. The dialog is built on the UI thread.
	 */
	private void showAlert(final int type){
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				if(type==0)
					builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE));
				else
				builder.setMessage(activity.getString(R.string.IDS_MANAGE_RATE_PLAN_RESET_ALERT)+" "+Info.getPreferenceItem(activity,"LineNo","")+"?\n"+activity.getString(R.string.reset_alert_part_2));
				builder.setCancelable(false).setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						if(type==0)
							PayCash();
						else
						isReset = "true";
						dialog.cancel();
					}
				})
				.setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						// Only the reset dialog unchecks the box on cancel; cancelling the submit
						// dialog just closes it.
						if(type==1)
							resetPlanBox.setChecked(false);
						dialog.cancel();
					}
				});
				// Create the AlertDialog object and show it
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both dropdowns pass the same arguments, and only the type string decides which list the
		// dialog shows.
		case R.id.dropdown_payment_mode:
			showDropDownDialog(paymentModeList,"Payment",ratePlansList);
			break;
		case R.id.dropdown_rateplan:
			showDropDownDialog(paymentModeList,"Rateplan",ratePlansList);
			break;
		case R.id.dropdown_icon:

			break;
		// A plan must be chosen, either by setData or by a pick in the dropdown, before the
		// confirm dialog opens.
		case R.id.submit_btn:
			if(!Connection.CheckInternet(activity))
				Connection.showAlert(activity);
			else if(position<0||position>=ratePlansList.size())
				Toast.makeText(activity, activity.getString(R.string.IDS_SELECT_PLAN), Toast.LENGTH_SHORT).show();
			else
				showAlert(0);
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a new Dialog on each call and stores it in dropDownDialog, which the item click
	 * handler uses to dismiss it. The "Payment" type lists the mode strings, and any other type
	 * lists the rate plan maps.
	 */
	private void showDropDownDialog(final ArrayList<String> dropDownList, final String type,final ArrayList<Map<String, Object>> ratePlan){
		
		dropDownDialog = new Dialog(activity);
		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dropDownDialog.setContentView(R.layout.credit_card_listview);
		dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		MyTextView title_txt = (MyTextView)dropDownDialog.findViewById(R.id.title_name);
		ListView credit_card_listView = (ListView)dropDownDialog.findViewById(R.id.credit_card_list);

		if(type.equalsIgnoreCase("Payment")){
			title_txt.setText(activity.getString(R.string.select_payment_mode));
			if(dropDownList.size()>0){
			UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(activity, dropDownList);
			credit_card_listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dropDownDialog.show();	
			}else credit_card_listView.setAdapter(null);
		}else {
			title_txt.setText(activity.getString(R.string.IDS_SELECT_PLAN));
			if(dropDownList.size()>0){
			ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(activity, ratePlan,"Manage");
			credit_card_listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dropDownDialog.show();	
			}else credit_card_listView.setAdapter(null);
		}

		// A payment pick only changes the mode text. A plan pick sets position and updates the
		// amount row and the reset controls in the same way setData does.
		credit_card_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int i, long k){

				if(type.equalsIgnoreCase("Payment"))
					paymentModeDropDown.setText(dropDownList.get(i));
				else {
					position = i;
					ratePlanDropDown.setText(ratePlan.get(i).get("RatePlanName").toString());
					// An amount that is empty or only "$" hides the amount row; for example, "$"
					// hides it, while "$30" shows "amount_to_pay text: $30".
					if(ratePlansList.get(i).get("amount").toString().equalsIgnoreCase("$")||ratePlansList.get(i).get("amount").toString().length()==0)
						amountLayout.setVisibility(View.GONE);
					else{
						amountLayout.setVisibility(View.VISIBLE);
						amountToPay.setText(activity.getString(R.string.amount_to_pay)+": "+ratePlansList.get(i).get("amount").toString());
					}
					// The reset checkbox and its description appear only when the plan's flag text
					// equals "True", ignoring case, so both "true" and "True" show them.
					if(ratePlansList.get(i).get("flag").toString().equalsIgnoreCase("True")){
						resetPlanBox.setVisibility(View.VISIBLE);
						resetText.setVisibility(View.VISIBLE);
					}else {
						resetPlanBox.setVisibility(View.GONE);
						resetText.setVisibility(View.GONE);
					}
				}		
				dropDownDialog.dismiss();
			}
		});
		dropDownDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with activityPaused in onPause so AppData is told when this screen is in the
		// foreground; onCreateView makes the same resumed call.
		AppData.activityResumed();
	}

	@Override
	public void onPause() {
		super.onPause();
		AppData.activityPaused();
	}
	

	// Counts the '#' characters in the message
	private int countNoOfMessage(String message) {
		int messageCount = 0; 
		for(int i=0;i<message.length();i++) {
			if(message.charAt(i)=='#') { 
				messageCount++;
			}
		}
		// For example, "a#b#c" returns 2.
		return messageCount;
	}
	
	/**
	 * Success dialog that shows the order id. OK pops the back stack, which leaves this screen.
	 * The activity parameter hides the field of the same name.
	 */
	private void showAlert(final Activity activity,final String message) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getString(R.string.IDS_SUCCESS_TITLE));
				builder.setMessage(activity.getString(R.string.your_order_id)+" "+message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
						dialog.cancel();
					}
				});
				// Create the AlertDialog object and show it
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}
	
	/**
	 * Preselects the line's current plan: the first map whose RateplanID matches its own
	 * currentRatePlanId as text, ignoring case. For example, with IDs "10" and "12" and
	 * currentRatePlanId "12" in each, position becomes 1. If nothing matches, position and the
	 * views stay unchanged.
	 */
	private void setData(){
		for(int i=0;i<ratePlansList.size();i++){
			if(ratePlansList.get(i).get("RateplanID").toString().equalsIgnoreCase(ratePlansList.get(i).get("currentRatePlanId").toString())){
				position = i;
				ratePlanDropDown.setText(ratePlansList.get(i).get("RatePlanName").toString());
				if(ratePlansList.get(i).get("amount").toString().equalsIgnoreCase("$")||ratePlansList.get(i).get("amount").toString().length()==0)
					amountLayout.setVisibility(View.GONE);
				else{
					amountLayout.setVisibility(View.VISIBLE);
					amountToPay.setText(activity.getString(R.string.amount_to_pay)+": "+ratePlansList.get(i).get("amount").toString());
				}
				if(ratePlansList.get(i).get("flag").toString().equalsIgnoreCase("True")){
					resetPlanBox.setVisibility(View.VISIBLE);
					resetText.setVisibility(View.VISIBLE);
				}else {
					resetPlanBox.setVisibility(View.GONE);
					resetText.setVisibility(View.GONE);
				}
				break;
			}
		}
	}
	
	private void WirelessLines() {
		Utils.showLoading(activity);
		String urlWirelessLines = UrlBuilder.getGetAllMDNs();
		// The reply arrives in onEventMainThread under the tag "LIST_OF_WIRELESS_LINES" followed
		// by " True" or " False".
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlWirelessLines, null, "LIST_OF_WIRELESS_LINES");
	}
	public void PayCash() {
		Utils.showLoading(activity);
		// The choice is read back from the dropdown text: if it equals the credit card string the
		// type is "CC", and any other text gives "MW".
		String paymentType = paymentModeDropDown.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_CREDIT_CARD))?"CC":"MW";
		// Sends the RateplanID together with the ItemID of the selected
		// entry. Position must already be 0 or more, set by setData or a rate plan pick, or
		// get(position) throws.
		JSONObject jsOnObject = JsonBuilder.replenishMonth(Info.getPreferenceItem(activity, "LineMobileNo", ""),ratePlansList.get(position).get("RateplanID").toString(),paymentType,
				ratePlansList.get(position).get("ItemID").toString(),"",isReset);
		String url = UrlBuilder.replenishMonth();
		// The reply is handled under the tag "GET_ORDER_ID_WITH_MONTHLY_CARD".
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsOnObject, "GET_ORDER_ID_WITH_MONTHLY_CARD");
	}
	private void GetMonthlyRatePlan(){
		Utils.showLoading(activity);
		// Uses the saved ActivationID, which the wireless-lines handler stores when no line was
		// saved before.
		String urlLines = UrlBuilder.getReplenishRatePlans(Info.getPreferenceItem(activity, "ActivationID", null));
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlLines, null, "GET_RATEPLANS");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration is paired with the unregister in onStop, so network replies reach this
		// fragment only while it is started.
		EventBus.getDefault().register(this);
	}


	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
	

	/**
	 * EventBus calls this method on the main thread because of its name. A " True" tag means the
	 * call returned JSON whose "success" field must still be checked. A " False" tag shows the
	 * event's error message and hides the loading view.
	 */
	public void onEventMainThread(final CustomEvent customEvent) {
		if (customEvent.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
  			// A missing or non-boolean "success" field is treated as failure.
  			try {
  				isSuccess = customEvent.getJsonObject().getBoolean("success");
  			} catch (JSONException e) {}

  			if(isSuccess){
  				// The shared line list is replaced, not added to, so old lines do not remain.
  				Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
  				ArrayList<AllMDNs> list = AllMDNs.listFromJson(customEvent.getJsonObject());
  				if(list!=null&&list.size()>0){
  					for(AllMDNs allMDNs : list){
  						Map<String, Object> data = new HashMap<String, Object>();
  						data.put("mobileNo", allMDNs.getMobileNumber());
  						data.put("formattedMobileNo", allMDNs.getFormatedMobileNumber());
  						data.put("activationId", allMDNs.getActivationId());
  						data.put("status", allMDNs.getStatusCode());
  						data.put("state", allMDNs.getDescription());
  						Info.wirelessLine_list.add(data);
  					}
  				}
  			}else {
  				String errMsg ="";
  				try {
  					errMsg = customEvent.getJsonObject().getString("errorMessage");
  				} catch (JSONException e) {}
  				Info.response = errMsg;
  				Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
  			}
  			Utils.dismissLoading(activity);
  			if(Info.wirelessLine_list.size()>0) {
  				// Only when no line has been saved does the first returned line become current,
  				// with all five of its preferences written together.
  				if(Info.getPreferenceItem(activity, "LineNo", "").length()==0){
  					Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
  					Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
  					Info.setPreferenceItem(activity, "ActivationID",Info.wirelessLine_list.get(0).get("activationId").toString());
  					Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
  					Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());
  				}
  			} 
  			// Rate plans are requested whether the line list succeeded or not.
  			GetMonthlyRatePlan();
		} else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		}else if (customEvent.getToken().equalsIgnoreCase("GET_ORDER_ID_WITH_MONTHLY_CARD True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
			try {
				isSuccess = customEvent.getJsonObject().getBoolean("success");
			} catch (JSONException e) {}

			if(isSuccess){
				ReplenishWithCCMWResponse response = ReplenishWithCCMWResponse.from(customEvent.getJsonObject());
				// A reply that cannot be parsed gives an empty order id in the success dialog.
				String orderID = response!=null?response.getOrderID():"";
				showAlert(activity, orderID);
			}else {
				String errMsg = "";
				try {
					errMsg = customEvent.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {}
				Info.response = errMsg;
				Toast.makeText(activity, Info.response+"",Toast.LENGTH_SHORT).show();
			}
			Utils.dismissLoading(activity);
			// Info.response is cleared after use so a later handler does not see this message.
			Info.response = null;
		}else if (customEvent.getToken().equalsIgnoreCase("GET_ORDER_ID_WITH_MONTHLY_CARD False")) {
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (customEvent.getToken().equalsIgnoreCase("GET_RATEPLANS True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
			try {
				isSuccess = customEvent.getJsonObject().getBoolean("success");
			} catch (JSONException e) {}
			if(isSuccess){
				ratePlansList = new ArrayList<Map<String,Object>>();
				ArrayList<ReplenishRatePlans> list = ReplenishRatePlans.listFromJson(customEvent.getJsonObject());
				if(list!=null&&list.size()>0){
					for(ReplenishRatePlans plans : list){
						Map<String, Object> data = new HashMap<String, Object>();
						// Every field is turned into text with String.valueOf, so setData and the
						// dropdown can compare and show the values as strings.
						String rateplanId = String.valueOf(plans.getRatePlanId());
						String ratePlanName = plans.getRatePlanName();
						String currentRatePlanId = String.valueOf(plans.getCurrentRatePlanId());
						String itemId= String.valueOf(plans.getItemId());
						String amount = String.valueOf(plans.getMonthlyFee());
						String flag = String.valueOf(plans.getAllowRatePlanResets());
						data.put("RateplanID",rateplanId);
						data.put("RatePlanName",ratePlanName);
						data.put("currentRatePlanId",currentRatePlanId);
						data.put("ItemID",itemId);
						data.put("amount",amount);
						data.put("flag",flag);
						ratePlansList.add(data);
					}
				}
				Info.response = "success";
			}else {
				String errMsg = "";
				try {
					errMsg = customEvent.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {}
				Info.response = errMsg;
				ratePlansList = new ArrayList<Map<String,Object>>();
			}

			Utils.dismissLoading(activity);

			// A failed load shows the error and leaves the screen. A successful one preselects the
			// current plan through setData.
			if(!isSuccess) {
				Toast.makeText(activity,Info.response+"",Toast.LENGTH_SHORT).show();
				((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
			}else setData();
			Info.response = null;
		}else if (customEvent.getToken().equalsIgnoreCase("GET_RATEPLANS False")) {
			Utils.showMessage(activity, customEvent.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}
}
