/*
 * Shows one wireless line's usage history as a list, filtered by a bill cycle and a usage type
 * that the user picks from pop-up lists. onCreateView starts a chain of server requests. If no
 * line is stored in preferences, it asks for all lines first, and that response stores a line and
 * asks for bill cycles. The bill-cycle response selects the first cycle and asks for usage
 * details, which fill the list. Each request is tagged with a token, and its reply comes back as a
 * CustomEvent on EventBus that onEventMainThread matches by that token with a " True" or " False"
 * suffix. The steps share the line preferences, Info.wirelessLine_list, Info.response and the text
 * of the two drop-down views.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.BillCycleList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.Sms;
import com.brimevik.model.UsageDetails;
import com.brimevik.model.Voice;
import com.brimevik.model.WebData;
import com.brimevik.model.Wifi;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class UsageHistoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept so the line picker's click handler can redraw the header after a new line is chosen.
     */
    private View rootView;

    private Activity activity;

    /**
     * The text of these views is the current selection: UsageDetails reads both as request
     * parameters, so they act as state as well as display.
     */
    private MyTextView planDropDown,billCycleDropDown;
    private ListView plan_detail_list;

    /**
     * One map per record with the keys date, to, from, callDuration and direction, filled for
     * every usage type. As an instance field it outlives the view and is rebound when the view is
     * rebuilt.
     */
    private List<Map<String, Object>> usageDetailList;
    private UsageHistoryAdapter adapter;

    /**
     * The first letter of each label becomes the one-letter type code sent to the server, e.g.
     * "Voice" gives "V".
     */
    private ArrayList<String> planType = new ArrayList<>();
    /**
     * Replaced as a whole on each bill-cycle response, and empty until the first successful one.
     */
    private ArrayList<String> billCycleList = new ArrayList<>();

    private Dialog dropDownDialog,wirelessLineDialog;
    /**
     * One-letter code of the most recently requested type. The details handler reads it when the
     * reply arrives to choose which section of the response to map.
     */
    private String plan = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();

        // Sent through LocalBroadcastManager, so only receivers registered in this app process can
        // see it.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" +
                activity.getString(R.string.IDS_USAGE_HISTORY_SMALL));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        rootView = inflater.inflate(R.layout.fragment_usage_history, container, false);

        // The view can be recreated while the fragment instance is kept
        planType.clear();
        // Index 0 is the type shown when the screen opens.
        planType.add("Voice");
        planType.add("Data");
        planType.add("SMS");
        planType.add("Wifi");

        ImageView dropDownIcon = (ImageView)rootView.findViewById(R.id.dropdown_icon);
        billCycleDropDown = (MyTextView)rootView.findViewById(R.id.bill_cycle_text);
        planDropDown = (MyTextView)rootView.findViewById(R.id.plan_type_text);

        planDropDown.setText(planType.get(0));

        plan_detail_list = (ListView)rootView.findViewById(R.id.trans_list);

        // Non-null only after an earlier details response on this instance. Rebinding shows the
        // old rows again without a new request.
        if(usageDetailList != null) {
            adapter = new UsageHistoryAdapter(activity, usageDetailList);
            plan_detail_list.setAdapter(adapter);
        }

        dropDownIcon.setOnClickListener(this);
        billCycleDropDown.setOnClickListener(this);
        planDropDown.setOnClickListener(this);


        // A stored line number means a line was already chosen, so the line-list request is
        // skipped and bill cycles are loaded for the stored ActivationID.
        if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity,rootView,2);
            BillCycles();
        } else {
            if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
            } else {
                WirelessLines();
            }
        }

        // Paired with the activityPaused call in onPause.
        AppData.activityResumed();

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Routes the three clickable views: the icon opens the line picker, the two texts open the
        // bill-cycle and type lists.
        switch (view.getId()) {
            case R.id.dropdown_icon:

                showMyDialog();

                break;
            case R.id.bill_cycle_text:

                showDropDownDialog(billCycleList,"Bill");

                break;
            case R.id.plan_type_text:
                showDropDownDialog(planType,"Plan");
                break;
        }
    }

    private void showMyDialog() {

        wirelessLineDialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no system title bar and the
        // layout's own heading is used.
        wirelessLineDialog.requestWindowFeature(1);
        wirelessLineDialog.setContentView(R.layout.credit_card_listview);
        wirelessLineDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        MyTextView heading = (MyTextView) wirelessLineDialog.findViewById(R.id.title_name);
        heading.setText(activity.getString(R.string.IDS_LINES));

        ListView lv = (ListView) wirelessLineDialog.findViewById(R.id.credit_card_list);

        // The dialog is shown only when the shared line list has entries. With an empty list
        // nothing appears and the listener below never fires.
        if (Info.wirelessLine_list.size() > 0) {

            WirelessLineAdapter adapter = new WirelessLineAdapter(activity,
                    Info.wirelessLine_list);
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            wirelessLineDialog.show();
        } else {
            lv.setAdapter(null);
        }

        // Stores the tapped row's formatted number, raw number and activation id. ActivationID is
        // the value the bill-cycle and details URLs are built from. Status and State are not
        // updated here, unlike the automatic first-line choice.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {


                Info.setPreferenceItem(activity, "LineNo",
                        Info.wirelessLine_list.get(position).get("formattedMobileNo")
                                .toString());
                Info.setPreferenceItem(activity, "LineMobileNo",
                        Info.wirelessLine_list.get(position).get("mobileNo").toString());

                Info.setPreferenceItem(activity, "ActivationID",
                        Info.wirelessLine_list.get(position).get("activationId").toString());

                // Redraws the header so it reflects the newly stored LineNo.
                Constants.setHeaderWithNoDropDown(activity,rootView,2);

                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    BillCycles();
                }

                // The dialog closes whether or not the request was sent.
                wirelessLineDialog.dismiss();

            }
        });
    }

    /**
     * The type argument is either "Bill" or "Plan", compared ignoring case. It picks both the
     * dialog heading and which text view receives the chosen item.
     */
    private void showDropDownDialog(final ArrayList<String> dropDownList,final String type) {

        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(1);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        MyTextView heading = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        if(type.equalsIgnoreCase("Bill")) {
            heading.setText(activity.getString(R.string.bill_cycle_date));
        }else {
            heading.setText(activity.getString(R.string.plan_type));
        }

        ListView lv = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        // When the list is empty no adapter is set, but the show call at the end still opens the
        // dialog with an empty body.
        if (dropDownList.size() > 0) {

            UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(activity,
                    dropDownList);
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            dropDownDialog.show();
        } else {
            lv.setAdapter(null);
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {

                // Only the tapped drop-down's text changes. UsageDetails then rereads both texts,
                // so each new request pairs this choice with the other drop-down's current value.
                if(type.equalsIgnoreCase("Bill")) {
                    billCycleDropDown.setText(dropDownList.get(position));
                }else if(type.equalsIgnoreCase("Plan")){
                    planDropDown.setText(dropDownList.get(position));
                }

                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    UsageDetails();
                }

                dropDownDialog.dismiss();

            }
        });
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
     * Counts '#' characters by scanning each char. For example, "a#b##" returns 3 and an empty
     * string returns 0.
     */
    private int countNoOfMessage(String statementBody) {
        int count = 0;
        for (int i = 0; i < statementBody.length(); i++) {
            if (statementBody.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    private void UsageDetails(){
        Utils.showLoading(activity);

        // The type code is the first character of the shown label, e.g. "Wifi" gives "W". An empty
        // label would make substring throw StringIndexOutOfBoundsException.
        plan = planDropDown.getText().toString();
         plan = plan.substring(0, 1);

        // ActivationID falls back to null when no line has been stored. The bill cycle is sent as
        // the text currently shown, which before any cycle loads is the layout's initial text.
        String uRl = UrlBuilder.getUsageDetails(Info.getPreferenceItem(activity, "ActivationID", null),
                billCycleDropDown.getText().toString(), plan);

        // The reply arrives in onEventMainThread under the DETAIL_OF_BILL_CYCLE token.
        ModelManager.getInstance()
                .getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, uRl, null,
                "DETAIL_OF_BILL_CYCLE");

    }

    private void BillCycles() {
        // The loading indicator opened here is closed by the BILL_CYCLE_DROPDOWN branch of the
        // event handler.
        Utils.showLoading(activity);
        String url = UrlBuilder.getBillCycles(Info.getPreferenceItem(activity,"ActivationID",null));

        ModelManager.getInstance()
                .getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
                "BILL_CYCLE_DROPDOWN");
    }

    private void WirelessLines() {
        // Fetches every line for the account. The reply decides whether a line is stored
        // automatically before bill cycles are requested.
        Utils.showLoading(activity);
        String uRl = UrlBuilder.getGetAllMDNs();
        ModelManager.getInstance()
                .getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, uRl, null,
                "LIST_OF_WIRELESS_LINES");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the
        // fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Under greenrobot EventBus naming, this handler runs on the main thread, so it may touch
     * views directly. Tokens are compared ignoring case. The " True" branches handle a reply body,
     * the " False" ones a failed call.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {

            Utils.dismissLoading(activity);

            boolean result = false;
            try {
                // A missing or non-boolean "success" field leaves result false, so the reply is
                // treated as an error.
                result = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (result) {
                // The shared list is replaced, not appended to, so the line picker shows only this
                // reply's lines.
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();

                ArrayList<AllMDNs> al_data = AllMDNs.listFromJson(event.getJsonObject());
                if (al_data != null && al_data.size() > 0) {
                    for (AllMDNs ob : al_data) {
                        Map<String, Object> map = new HashMap<String, Object>();

                        map.put("mobileNo", ob.getMobileNumber());
                        map.put("formattedMobileNo", ob.getFormatedMobileNumber());
                        map.put("activationId", ob.getActivationId());
                        map.put("status", ob.getStatusCode());
                        map.put("state", ob.getDescription());
                        Info.wirelessLine_list.add(map);
                    }
                }
            } else {

                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // The server's error text is kept in Info.response. It is an empty string when the
                // field is absent.
                Info.response = errorMessage;
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
            }

            Utils.dismissLoading(activity);


            // Picks the first line automatically only when no line number is stored yet, and also
            // stores its status and state.
            if(Info.wirelessLine_list.size() > 0 && Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {
                Info.setPreferenceItem(activity, "LineNo",
                        Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                Info.setPreferenceItem(activity, "LineMobileNo",
                        Info.wirelessLine_list.get(0).get("mobileNo").toString());
                Info.setPreferenceItem(activity, "ActivationID",
                        Info.wirelessLine_list.get(0).get("activationId").toString());

                Info.setPreferenceItem(activity, "Status",
                        Info.wirelessLine_list.get(0).get("status").toString());
                Info.setPreferenceItem(activity, "State",
                        Info.wirelessLine_list.get(0).get("state").toString());
            }

            // Requested on both success and failure. With no stored line the request is built with
            // a null ActivationID.
            BillCycles();

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {

            // The call itself failed, so the message comes from the event rather than from a JSON
            // body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }else if (event.getToken().equalsIgnoreCase("DETAIL_OF_BILL_CYCLE True")) {

            Utils.dismissLoading(activity);

            boolean result = false;
            try {
                result = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (result) {
                // A fresh list for each reply, so rows from an earlier type or cycle never mix
                // with new ones.
                usageDetailList = new ArrayList<Map<String, Object>>();

                UsageDetails ob = UsageDetails.fromJson(event.getJsonObject());
                if (ob != null) {
                    // The code saved at request time selects the response section. Data rows carry
                    // only date and number, SMS rows have no duration, and blank strings fill the
                    // remaining keys so every map has the same five keys.
                    if(plan.equalsIgnoreCase("V")){
                        ArrayList<Voice> al_data = ob.getVoice();
                        if (al_data != null && al_data.size() > 0) {

                            for (Voice object : al_data) {
                                Map<String, Object> map = new HashMap<String, Object>();

                                String date = object.getConnectDateTime();
                                String to = object.getNumberCalled();
                                String from = object.getTheCallerID();
                                String callDuration = object.getMinutes();
                                String direction = object.getCalledPlace();

                                map.put("date", date);
                                map.put("to", to);
                                map.put("from", from);
                               map.put("callDuration", callDuration);
                                map.put("direction", direction);

                                usageDetailList.add(map);



                            }

                        }
                    }else if(plan.equalsIgnoreCase("D")){
                        // For a "D" request only the date and number are read, and the other three
                        // keys are set to "".
                        ArrayList<WebData> al_data = ob.getWebData();
                        if (al_data != null && al_data.size() > 0) {

                            for (WebData object : al_data) {
                                Map<String, Object> map = new HashMap<String, Object>();

                                String date = object.getConnectDateTime();
                                String to = object.getNumberCalled();

                                map.put("date", date);
                                map.put("to", to);
                                map.put("from", "");
                                map.put("callDuration", "");
                                map.put("direction", "");

                                usageDetailList.add(map);



                            }

                        }
                    }else if(plan.equalsIgnoreCase("S")){
                        // SMS rows take the direction from the incoming/outgoing field and leave
                        // the duration blank.
                        ArrayList<Sms> al_data = ob.getSms();
                        if (al_data != null && al_data.size() > 0) {

                            for (Sms object : al_data) {
                                Map<String, Object> map = new HashMap<String, Object>();

                                String date = object.getConnectDateTime();
                                String to = object.getNumberCalled();
                                String from = object.getTheCallerID();
                                String direction = object.getInComingOutGoing();

                                map.put("date", date);
                                map.put("to", to);
                                map.put("from", from);
                                map.put("callDuration", "");
                                map.put("direction", direction);

                                usageDetailList.add(map);



                            }

                        }
                    }
                    else if(plan.equalsIgnoreCase("W")){
                        // Wifi records use different getters, but they map onto the same five keys
                        // as voice records.
                        ArrayList<Wifi> al_data = ob.getWifi();
                        if (al_data != null && al_data.size() > 0) {

                            for (Wifi object : al_data) {
                                Map<String, Object> map = new HashMap<String, Object>();

                                    String date = object.getDate();
                                    String to = object.getTo();
                                    String from = object.getFrom();
                                    String callDuration = object.getMinutes();
                                    String direction = object.getCallType();

                                    map.put("date", date);
                                    map.put("to", to);
                                    map.put("from", from);
                                    map.put("callDuration", callDuration);
                                    map.put("direction", direction);

                                    usageDetailList.add(map);


                            }

                        }
                    }

                }

                if(usageDetailList == null){
                    Toast.makeText(activity,""+Info.response,Toast.LENGTH_SHORT).show();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();

                }
                else if (usageDetailList.size() > 0) {

                    // A new adapter is made over the new list instead of updating the old one.
                    adapter = new UsageHistoryAdapter(activity, usageDetailList);
                    plan_detail_list.setAdapter(adapter);

                } else {
                    // An empty reply clears the list rather than leaving the previous rows on
                    // screen.
                    plan_detail_list.setAdapter(null);
                }


            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;

                // On failure an empty list is kept, so a rebuilt view binds an empty adapter
                // rather than older rows.
                usageDetailList = new ArrayList<Map<String, Object>>();
                Toast.makeText(activity,""+Info.response,Toast.LENGTH_SHORT).show();
                plan_detail_list.setAdapter(null);
            }

            Utils.dismissLoading(activity);
            // Cleared after the toast so a later screen does not show this message again.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("DETAIL_OF_BILL_CYCLE False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }else if (event.getToken().equalsIgnoreCase("BILL_CYCLE_DROPDOWN True")) {

            Utils.dismissLoading(activity);

            boolean result = false;
            try {
                result = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (result) {
                // Each bill cycle is listed by its end date string, in reply order.
                billCycleList = new ArrayList<String>();

                ArrayList<BillCycleList> al_data = BillCycleList.listFromJson(event.getJsonObject());
                if (al_data != null && al_data.size() > 0) {
                    for (BillCycleList ob : al_data) {
                        Map<String, Object> map = new HashMap<String, Object>();

                        String cycle = ob.getBillCycleEndDate();
                        billCycleList.add(cycle);
                    }
                }
                // The first cycle becomes the selection. If the reply had none, the text keeps its
                // previous value and that value is sent.
                if(billCycleList.size() > 0){
                    billCycleDropDown.setText(billCycleList.get(0));
                }
                    // Requests details straight away so the list fills without user action.
                    UsageDetails();


            } else {

                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMessage;

                // On failure the list is emptied but the shown bill cycle text is left as it was,
                // and no details are requested.
                billCycleList = new ArrayList<String>();
                Toast.makeText(activity,""+Info.response,Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("BILL_CYCLE_DROPDOWN False")) {

            // The call itself failed, so the event's own message is shown and no list is changed.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }
    }
}
