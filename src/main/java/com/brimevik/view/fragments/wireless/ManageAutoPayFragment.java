/*
 * Shows the auto-pay entries of the selected wireless line and lets the user turn auto-pay on or
 * off. onCreateView either requests the auto-pay list at once, when a line is already stored in
 * preferences, or first requests all lines. Each request goes through the common service call
 * manager with a tag. Results come back as CustomEvent objects to onEventMainThread, which matches
 * the tag plus " True" or " False". State is shared through the static Info lists and the
 * "LineNo", "LineMobileNo" and "ActivationID" preferences. The EventBus subscription lasts only
 * from onStart to onStop.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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
import com.brimevik.model.AutoPayList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.AutoPayAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Auto-pay management screen; every network call here shows a loading indicator that the matching
 * event branch dismisses.
 */
public class ManageAutoPayFragment extends Fragment {
    private View rootView;
    private Activity activity;
    /**
     * termsConditionDialog is created only when the user taps an entry whose auto-pay is off, so
     * code that reads it must allow for null.
     */
    private Dialog lineDialog, termsConditionDialog;
    public ListView auto_pay_list;
    /**
     * Holds the result of the latest countNoOfMessage call; each call resets it to zero first.
     */
    public int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();

        // The host listens for the "Header" broadcast, and the "mWallet-" prefix is sent together
        // with the screen title.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.hdr_manage_auto_pay));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        rootView = inflater.inflate(R.layout.fragment_view_transaction, container, false);
        ImageView dropdown_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        LinearLayout show_pending_layout = (LinearLayout) rootView.findViewById(R.id.show_pending_layout);
        // This screen reuses the transaction layout, so the pending section is hidden and the
        // transaction list holds auto-pay rows instead.
        show_pending_layout.setVisibility(View.GONE);
        auto_pay_list = (ListView) rootView.findViewById(R.id.trans_list);

        // When offline, only an alert is shown and no request is made, so the list stays empty
        // until the user retries through the dropdown.
        if (!Connection.CheckInternet(activity)) {

            Connection.showAlert(activity);

        } else {
            // A non-empty "LineNo" means a line was chosen earlier and its ActivationID is already
            // stored; otherwise the lines are fetched first, and their success branch picks a line
            // and then loads the auto-pay list.
            if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
                Constants.setHeaderWithNoDropDown(activity, rootView, 2);
                AutoPayList();
            } else {

                WirelessLines();
            }

        }

        // The dropdown opens the line picker, and connectivity is checked first because picking a
        // line starts a request.
        dropdown_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Connection.CheckInternet(activity)) {

                    Connection.showAlert(activity);

                } else {

                    showMyDialog();
                }
            }
        });

        AppData.activityResumed();

        return rootView;
    }

    // process to show List of Line Numbers
    private void showMyDialog() {

        // A new dialog is built on each call, and lineDialog is overwritten with it.
        lineDialog = new Dialog(activity);
        lineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lineDialog.setContentView(R.layout.credit_card_listview);
        lineDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) lineDialog.findViewById(R.id.title_name);
        title_name.setText(activity.getString(R.string.IDS_LINES));
        ListView category_list = (ListView) lineDialog.findViewById(R.id.credit_card_list);

        // The dialog is shown only when lines were loaded earlier; with an empty list nothing
        // appears and the tap does nothing.
        if (Info.wirelessLine_list.size() > 0) {
            WirelessLineAdapter lineAdapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
            category_list.setAdapter(lineAdapter);
            lineAdapter.notifyDataSetChanged();

            lineDialog.show();

        } else {
            category_list.setAdapter(null);
        }

        category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // store the selected line
                Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(position).get("formattedMobileNo").toString());
                // position indexes Info.wirelessLine_list, the same list the adapter shows, so it
                // matches the tapped row.
                Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(position).get("mobileNo").toString());
                Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(position).get("activationId").toString());

                Constants.setHeaderWithNoDropDown(activity, rootView, 2);

                if (!Connection.CheckInternet(activity)) {

                    Connection.showAlert(activity);

                } else {

                    // AutoPayList reads ActivationID from preferences, so the stores above must
                    // happen before this call.
                    AutoPayList();
                }

                // The picker closes whether or not the request could be sent.
                lineDialog.dismiss();

            }
        });
    }

    private void showStatusDialog() {

        // Confirmation shown before auto-pay is turned on; accepting sends "Y", and cancelling
        // sends nothing.
        termsConditionDialog = new Dialog(activity);
        termsConditionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        termsConditionDialog.setContentView(R.layout.dialog_auto_pay_confirmation);
        termsConditionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyButton cancelBtn = (MyButton) termsConditionDialog.findViewById(R.id.cancelBtn);
        MyButton acceptBtn = (MyButton) termsConditionDialog.findViewById(R.id.acceptBtn);

        // A null transformation makes the buttons show their label text as written, with no
        // transformation such as all caps.
        cancelBtn.setTransformationMethod(null);
        acceptBtn.setTransformationMethod(null);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                termsConditionDialog.dismiss();

            }
        });

        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!Connection.CheckInternet(activity)) {

                    Connection.showAlert(activity);

                } else {

                    // The dialog stays open here; the CHANGE_AUTO_PAY_STATUS success branch
                    // dismisses it when the response arrives.
                    AutoPayStatus("Y");
                }
            }
        });

        termsConditionDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the AppData resumed/paused flag in step with the fragment lifecycle, matching the
        // call made in onCreateView.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    // Counts the '#' delimiters in the given string
    private int countNoOfMessage(String strWord) {


        // Example: "a#b#c" gives 2 and "" gives 0; a null argument throws NullPointerException at
        // strWord.length().
        count = 0;

        for (int i = 0; i < strWord.length(); i++) {

            if (strWord.charAt(i) == '#') {
                count += 1;
            }
        }
        return count;
    }

    private void AutoPayList() {

        Utils.showLoading(activity);

        // ActivationID is read with a null default, and the value is passed to UrlBuilder as it
        // is.
        String url = UrlBuilder.getAutopayList(Info.getPreferenceItem(activity, "ActivationID", null));

        // The GET_AUTO_PAY_LIST tag is matched in onEventMainThread with " True" or " False"
        // appended.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_AUTO_PAY_LIST");

    }

    private void AutoPayStatus(String value) {

        Utils.showLoading(activity);

        // value is "Y" from the confirmation dialog or "N" from tapping an entry whose auto-pay is
        // on; the body carries it with the stored ActivationID.
        JSONObject jsonObject = JsonBuilder.changeAutoPayStatus(Info.getPreferenceItem(activity, "ActivationID",
                null), value);

        String url = UrlBuilder.changeAutopayStatus();

        // Sent as PUT; the CHANGE_AUTO_PAY_STATUS branches handle the reply.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.PUT, url, jsonObject, "CHANGE_AUTO_PAY_STATUS");

    }

    private void WirelessLines() {

        Utils.showLoading(activity);

        String url = UrlBuilder.getGetAllMDNs();

        // Fetches every line of the account; the LIST_OF_WIRELESS_LINES branches handle the reply.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "LIST_OF_WIRELESS_LINES");
    }

    @Override
    public void onStart() {
        super.onStart();

        // register the event subscriber
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // unregister from receiving events
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted CustomEvent. Tokens are compared
     * without regard to case, and tokens that match no branch are ignored.
     */
    public void onEventMainThread(final CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {

            Utils.dismissLoading(activity);

            boolean success = false;

            try {

                // A missing or non-boolean "success" field counts as failure.
                success = event.getJsonObject().getBoolean("success");
            }
            catch (JSONException e) {

                success = false;
            }

            if (success) {

                // The list is replaced, not appended to, so repeated fetches do not duplicate
                // lines.
                Info.wirelessLine_list = new ArrayList<>();

                ArrayList<AllMDNs> model = AllMDNs.listFromJson(event.getJsonObject());

                if (model != null && model.size() > 0) {

                    for (AllMDNs object : model) {

                        Map<String, Object> map = new HashMap<>();

                        // These keys are the ones read back by the picker's click handler and by
                        // the default-line code below.
                        map.put("mobileNo", object.getMobileNumber());
                        map.put("formattedMobileNo", object.getFormatedMobileNumber());
                        map.put("activationId", object.getActivationId());
                        map.put("status", object.getStatusCode());
                        map.put("state", object.getDescription());

                        Info.wirelessLine_list.add(map);
                    }
                }
            } else {

                // On failure the server's errorMessage, or "" if absent, goes into Info.response
                // and the line list is emptied.
                String errorMessage = "";

                try {

                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                    errorMessage = "";
                }

                Info.response = errorMessage;
                Info.wirelessLine_list = new ArrayList<>();
            }

            Utils.dismissLoading(activity);

            // The first line becomes the default only when no line is stored, so an earlier choice
            // is kept; "Status" and "State" are stored only in this case.
            if (Info.wirelessLine_list.size() > 0 && Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {

                Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
                Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());

            }

            Constants.setHeaderWithNoDropDown(activity, rootView, 2);

            // AutoPayList is called whether or not any line was loaded.
            AutoPayList();
        }

        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {

            // The " False" token carries its own error message, which is shown to the user.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

        if (event.getToken().equalsIgnoreCase("CHANGE_AUTO_PAY_STATUS True")) {

            Utils.dismissLoading(activity);

            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");
            }
            catch (JSONException e) {

                success = false;
            }

            if (success) {

                Info.response = "success";

            } else {

                Info.response = "failure";
            }

            Utils.dismissLoading(activity);

            // The dialog exists only if the user went through the confirmation; turning auto-pay
            // off with "N" never creates it.
            if (termsConditionDialog != null){

                termsConditionDialog.dismiss();
            }

            // On success the list is fetched again so the row shows the new status; otherwise a
            // generic failure toast is shown.
            if (Info.response.equalsIgnoreCase("success")) {

                AutoPayList();

            } else {

                Toast.makeText(activity, activity.getString(R.string.failure), Toast.LENGTH_SHORT).show();
            }

            // Info.response is cleared so later screens do not see this result.
            Info.response = null;
        }

        if (event.getToken().equalsIgnoreCase("CHANGE_AUTO_PAY_STATUS False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

        if (event.getToken().equalsIgnoreCase("GET_AUTO_PAY_LIST True")) {

            Utils.dismissLoading(activity);

            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");
            }
            catch (JSONException e) {

                success = false;
            }

            if (success) {

                // Rebuilt from scratch on each successful fetch.
                Info.autoPayList = new ArrayList<>();

                ArrayList<AutoPayList> model = AutoPayList.listFromJson(event.getJsonObject());

                if (model != null && model.size() > 0) {

                    for (AutoPayList object : model) {

                        Map<String, Object> map = new HashMap<>();

                        // String.valueOf gives "true" or "false", which the click handler compares
                        // case-insensitively against "False".
                        String status_payment = String.valueOf(object.isAutoPayStatus());
                        String payment_method = object.getPaymentMethod();
                        String ratePlanName = object.getRatePlanName();

                        map.put("status", status_payment);
                        map.put("paymentMethod", payment_method);
                        map.put("rateplan", ratePlanName);

                        Info.autoPayList.add(map);
                    }
                }

                Info.response = activity.getString(R.string.failure);

                AutoPayAdapter lvAdapter = new AutoPayAdapter(activity, Info.autoPayList);
                auto_pay_list.setAdapter(lvAdapter);
                auto_pay_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {

                        // The tap is acted on after 500 ms, posted on the main thread. Example:
                        // tapping a row with status "false" opens the confirmation dialog, while a
                        // row with "true" sends "N" at once, with no confirmation.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                // The row is read at run time, after the delay, from
                                // Info.autoPayList by position.
                                String rateplan = ((HashMap) Info.autoPayList.get(position)).get("status").toString();

                                if (rateplan.equalsIgnoreCase("False")) {

                                    showStatusDialog();

                                } else {

                                    AutoPayStatus("N");
                                }
                            }
                        }, 500);
                    }
                });

            } else {

                String errorMessage = "";

                try {

                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                    errorMessage = "";
                }

                Info.response = errorMessage;
                Info.autoPayList = new ArrayList<>();

                // On failure the error is shown and the screen is popped off the back stack, so
                // the user returns to the previous fragment.
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
            }

            Utils.dismissLoading(activity);

            // Clears the shared response whichever branch ran.
            Info.response = null;

        }

        if (event.getToken().equalsIgnoreCase("GET_AUTO_PAY_LIST False")) {

            // Shows the error carried by the event and dismisses the loading indicator; the list
            // is left unchanged.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }
}
