/*
 * Shows the optional features of one wireless line and lets the user add or remove them. On
 * creation it sets the screen header. It then either loads features for the line already stored in
 * preferences or first loads the list of lines. Each request goes through the shared service-call
 * manager with a token. The reply comes back as a CustomEvent on EventBus, and onEventMainThread
 * routes it by that token plus " True" or " False". Replies reach this fragment only between
 * onStart and onStop. Preferences (LineNo, LineMobileNo, ActivationID), Info.wirelessLine_list and
 * featureList carry state between the requests.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.FeatureList;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ManageFeaturesAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageFeaturesFragment extends Fragment{
    private Activity activity;
    private View rootView;
    private Dialog d;
    private ListView listView;
    /**
     * One map per feature row, with keys "name" and "isEnable". Each GET_FEATURES reply replaces
     * the whole list, and setData builds the adapter from it, so click positions index straight
     * into this list.
     */
    private List<Map<String,Object>> featureList=new ArrayList<Map<String,Object>>();
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		 activity= getActivity();
		 // Local broadcast with action "Header" that carries the title text for whichever receiver
		 // draws the header.
		 Intent intent = new Intent("Header");
		 intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_MANAGE_FEATURES_SMALL));
		 LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		 
		 rootView = inflater.inflate(R.layout.fragment_common_listview, container, false);
		 ImageView dropdown_icon=(ImageView)rootView.findViewById(R.id.dropdown_icon);
		 listView=(ListView)rootView.findViewById(R.id.common_listview);
		
		 // When offline only an alert is shown and no request is made, so the list stays empty.
		 if (!Connection.CheckInternet(activity))
			 Connection.showAlert(activity);    
		 else{
			 // A non-empty stored LineNo means a line was chosen earlier, so the line list is not
			 // fetched and features load directly.
			 if(Info.getPreferenceItem(activity, "LineNo","").length()>0){
				 Constants.setHeaderWithNoDropDown(activity, rootView, 2);
				 GetFeatures();
			 }else
				 WirelessLines();
		 }
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

               public void onItemClick(AdapterView<?> a, View v, int i, long id) {
            	  String action ="";
            	  // "Y" (any case) means the feature is on, so clicking removes it. Any other
            	  // value, including an empty one, leads to "Add".
            	  if (featureList.get(i).get("isEnable").toString().equalsIgnoreCase("Y"))
            		  action="Remove";
            	  else
            		  action="Add";
            		  
            	  if (!Connection.CheckInternet(activity))
					   Connection.showAlert(activity);    
            	  else{
            		  // The reply arrives as ACTION_ON_FEATURES, after which the handler refetches
            		  // the feature list to refresh the rows.
            		  SettingFeature(featureList.get(i).get("name").toString(),action);
            	  }  
               }
		});
		
		
		// The dropdown opens the line chooser, which needs the network because choosing a line
		// refetches features.
		dropdown_icon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!Connection.CheckInternet(activity))
					   Connection.showAlert(activity);    
				 else{
					 showMyDialog();
				 }
			}
		});
			
			
		return rootView;
	}
	
	/*****Popup for choosing a wireless line*******/
	private void showMyDialog() {

	// A new Dialog is built on every open and overwrites d, which the row click listener uses to
	// dismiss it.
	d = new Dialog(activity);
        
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
        
        MyTextView title_name=(MyTextView)d.findViewById(R.id.title_name);
        title_name.setText(activity.getString(R.string.IDS_LINES));
         
	ListView creditcard_list=(ListView)d.findViewById(R.id.credit_card_list);
	// The dialog is shown only when there is at least one line. With none, nothing appears, though
	// the click listener below is still attached.
	if (Info.wirelessLine_list.size() > 0)
	{
		 WirelessLineAdapter adapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
		 creditcard_list.setAdapter(adapter);
		 adapter.notifyDataSetChanged();
		 d.show();
	}
	else
	{
		creditcard_list.setAdapter(null);
	}
	
	creditcard_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> a, View v, int i, long id) {
			// Stores the chosen line. GetFeatures reads ActivationID, and SettingFeature reads
			// ActivationID and LineMobileNo. Status and State are not written here, unlike the
			// automatic pick of the first line.
			Info.setPreferenceItem(activity,"LineNo", Info.wirelessLine_list.get(i).get("formattedMobileNo").toString());
			Info.setPreferenceItem(activity,"LineMobileNo", Info.wirelessLine_list.get(i).get("mobileNo").toString());
			Info.setPreferenceItem(activity,"ActivationID", Info.wirelessLine_list.get(i).get("activationId").toString());
			
			 if (!Connection.CheckInternet(activity))
				 Connection.showAlert(activity);    
			 else{
				 GetFeatures();
			 }
			 d.dismiss();
		}
	});
	}
	
	/**
	 * Builds a fresh adapter over the current featureList on every call, so it must run after
	 * featureList is replaced.
	 */
	private void setData()
    {
		ManageFeaturesAdapter adapter = new ManageFeaturesAdapter(activity,featureList);
    	listView.setAdapter(adapter);
    	adapter.notifyDataSetChanged();
		Constants.setHeaderWithNoDropDown(activity, rootView, 2);
    }
	
	/**
	 * Counts '#' characters in the text; for example "a#b#c" gives 2, and an empty string gives 0.
	 */
	private int countNoOfMessage(String message){
		int total=0;
		for (int i=0;i<message.length();i++){
			if (message.charAt(i)=='#')
				total++;
		}
		
		return total;
	}
	
		
	private void  GetFeatures(){

	    Utils.showLoading(activity);
	    // ActivationID falls back to null when no line has been stored yet.
	    String serviceUrl = UrlBuilder.getFeatureList(Info.getPreferenceItem(activity,"ActivationID", null));
	    // The token "GET_FEATURES" comes back with " True" or " False" appended, which is what
	    // onEventMainThread compares against.
	    ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, serviceUrl, null, "GET_FEATURES");
	 }
	
	private void  WirelessLines(){

	    Utils.showLoading(activity);
	    String serviceUrl = UrlBuilder.getGetAllMDNs();
	    ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, serviceUrl, null, "LIST_OF_WIRELESS_LINES");
	 }
	
	public void SettingFeature(String featurename,String type) {

	    Utils.showLoading(activity);
	    // The request body combines the stored activation id and mobile number with the feature
	    // name and "Add" or "Remove".
	    JSONObject jsonObj = JsonBuilder.suspendUnSuspendSMSData(Info.getPreferenceItem(activity,"ActivationID", null),Info.getPreferenceItem(activity,"LineMobileNo", null),featurename,type);
	    String serviceUrl = UrlBuilder.suspendUnSuspendSMSData();
	    ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, serviceUrl, jsonObj, "ACTION_ON_FEATURES");
	 }
	
	 @Override
	    public void onStart() {
	        super.onStart();
	        // Registering here and unregistering in onStop limits event delivery to the time the
	        // fragment is started.
	        EventBus.getDefault().register(this);
	  
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	        EventBus.getDefault().unregister(this);
	    }

	    /**
	     * Handles every reply for this fragment on the main thread. "True" branches parse the JSON
	     * body, and "False" branches show the event's error message.
	     */
	    public void onEventMainThread(CustomEvent event) {
	    	
		    if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
		    	Utils.dismissLoading(activity);
		    	
		    	boolean success = false;
		    	try {
		    		// A missing or non-boolean "success" leaves it false, so the error branch
		    		// runs.
		    		success = event.getJsonObject().getBoolean("success");
		    	} catch (JSONException ex) {
		    	
		    	}
		    	if (success) {
		    		// The shared line list is replaced rather than appended to, so lines from an
		    		// earlier reply do not remain.
		    		Info.wirelessLine_list=new ArrayList<Map<String,Object>>();
		    		
		    		ArrayList<AllMDNs> list = AllMDNs.listFromJson(event.getJsonObject());
					if (list != null && list.size() > 0) {
						for (AllMDNs wireLineList : list) {
							
							Map<String,Object> wireless_line=new HashMap<String, Object>();
							wireless_line.put("mobileNo", wireLineList.getMobileNumber());
							wireless_line.put("formattedMobileNo", wireLineList.getFormatedMobileNumber());
							wireless_line.put("activationId", wireLineList.getActivationId());
							wireless_line.put("status", wireLineList.getStatusCode());
							wireless_line.put("state", wireLineList.getDescription());
							
							
							Info.wirelessLine_list.add(wireless_line);
						}
					}
		    	   	 	
		    	} else { 
		    		String errorMessage = "";
		    		try {
		    			errorMessage = event.getJsonObject().getString("errorMessage");
				    } catch (JSONException ex) {	            	
				    }
		    	   
		    	   // The server's error text is kept in Info.response and is not shown on this
		    	   // screen.
		    	   Info.response = errorMessage;

		    	   Info.wirelessLine_list=new ArrayList<Map<String,Object>>();
		    	   } 
		    	
		    	Utils.dismissLoading(activity);
		    	
		    	if (Info.wirelessLine_list.size()>0)
		    	{
		    		// The first line is picked only when none is stored, so an earlier user choice
		    		// survives a reload of the list.
		    		if (Info.getPreferenceItem(activity, "LineNo","").length()==0){
		    		Info.setPreferenceItem(activity,"LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
		    		Info.setPreferenceItem(activity,"LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
		    		Info.setPreferenceItem(activity,"ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
		    		Info.setPreferenceItem(activity,"Status", Info.wirelessLine_list.get(0).get("status").toString());
		    		Info.setPreferenceItem(activity,"State", Info.wirelessLine_list.get(0).get("state").toString());
		    		}
		    	}
		    	
		    	// Features are requested even after a failed or empty line list, in which case
		    	// ActivationID may still be null.
		    	GetFeatures();
		    	
		    } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {

		    	// A failed transport call shows the error message and loads nothing further.
		    	Utils.showMessage(activity, event.getErrorMessage());
		        Utils.dismissLoading(activity);
		    }
		    else if (event.getToken().equalsIgnoreCase("GET_FEATURES True")) {
		    	Utils.dismissLoading(activity);
		   
		    	boolean success = false;
		    	try {
		    		success = event.getJsonObject().getBoolean("success");
		    	} catch (JSONException ex) {
		    	
		    	}
		    	if (success) {
		    		
		    		featureList=new ArrayList<Map<String,Object>>();
		    		

		    		ArrayList<FeatureList> list = FeatureList.listFromJson(event.getJsonObject());
					if (list != null && list.size() > 0) {
						for (FeatureList feature_list : list) {
							String name="";
							String success_flag="";
							Map<String,Object> feature=new HashMap<String, Object>();
							name=feature_list.getFeatureName();
							// The link text becomes "isEnable", which the row click handler
							// compares with "Y" to choose between Add and Remove.
							success_flag=feature_list.getLinkText();
							
							feature.put("name", name);
							feature.put("isEnable", success_flag);
						
							featureList.add(feature);
						}
						
						
					}
		    	   	 	
		    	} else  {
		    		String errorMessage = "";
		    		try {
		    			errorMessage = event.getJsonObject().getString("errorMessage");
				    } catch (JSONException ex) {	            	
				    }
		    	   
		    	   Info.response = errorMessage;

		    	  featureList=new ArrayList<Map<String,Object>>();
		    	   
		    	}  
		    	
		    	Utils.dismissLoading(activity);
		    	// An empty or failed feature list shows a toast and pops the back stack, leaving
		    	// this screen.
		    	if(featureList.size()>0)
			    setData();
			    
		    	else{
		    	    Toast.makeText(activity, activity.getString(R.string.IDS_COMMUNICATION_NOMESSAGES), Toast.LENGTH_SHORT).show();	
		    	    ((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
		    	}
			 } else if (event.getToken().equalsIgnoreCase("GET_FEATURES False")) {	 
		    		 Utils.showMessage(activity, event.getErrorMessage());
				     Utils.dismissLoading(activity);
			 }
		    
		    else if (event.getToken().equalsIgnoreCase("ACTION_ON_FEATURES True")) {
		    	Utils.dismissLoading(activity);
		   
		    	boolean success = false;
		    	try {
		    		success = event.getJsonObject().getBoolean("success");
		    	} catch (JSONException ex) {
		    	
		    	}
		    	// On a failed toggle the error is only recorded. The list is still refetched, so
		    	// the rows show the server's current state either way.
		    	if (!success) {
		    		String errorMessage = "";
		    		try {
		    			errorMessage = event.getJsonObject().getString("errorMessage");
				    } catch (JSONException ex) {	            	
				    }
		    	   
		    	   Info.response = errorMessage;
		    	}
		    	Utils.dismissLoading(activity);
		    	GetFeatures();	
			 } else if (event.getToken().equalsIgnoreCase("ACTION_ON_FEATURES False")) {	 
		    		 // A failed transport call on a toggle shows the error and does not refetch.
		    		 Utils.showMessage(activity, event.getErrorMessage());
				     Utils.dismissLoading(activity);
			 }
		    
	    }
	    

}
