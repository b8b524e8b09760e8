/*
 * Runs the reminder settings screen for one wireless line. The user can set low-minute, SMS, data
 * and cash thresholds, up to three email addresses and a mobile number with a carrier, and choose
 * whether and how often to get an account summary. When the view is created it starts a chain of
 * requests. If no line is stored in preferences, it first fetches the lines and stores the first
 * one; then it fetches carriers, then the saved reminders, which fill the form. Each response
 * comes back as a CustomEvent whose token is the request tag plus " True" or " False", and only
 * while the fragment is started, because EventBus registration runs from onStart to onStop. The
 * four checkboxes are mirrored in string fields, and a valid submit posts all fields together.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CarriersList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ReminderList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReminderFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The inflated layout; the header helper also gets it after the line list loads.
     */
    private View rootView;
    private MyTextView txt_reminder_type, txt_carrier_type;
    private MyEditText et_sms_threshold, et_data_threshold, et_minute_threshold, et_cash_threshold,
            et_email_address_1, et_email_address_2, et_email_address_3, et_acc_mobile;
    /**
     * Holds three labels in a fixed order: daily, weekly, monthly. setData maps SummaryType D, W
     * and M to indexes 0, 1 and 2.
     */
    private ArrayList<String> reminderType = new ArrayList<>();
    private CheckBox checkbox_data, account_summary_checkbox, checkbox_sms, checkbox_minute;
    private Activity activity;
    private View view_data_threshold, view_cash_threshold, view_email_address_1, view_email_address_2, view_email_address_3, view_mobile,
            view_minute_threshold, view_sms_threshold;
    /**
     * activationId picks the line whose reminders are read and saved; it stays empty until it is
     * set from preferences or from a line pick. carrierValue holds the id of the carrier picked in
     * the dialog and is sent as-is, so it stays empty if no carrier was picked.
     */
    private String activationId = "", carrierValue = "";
    /**
     * Hold the checkbox states as text, because they go to JsonBuilder as strings.
     * onCheckedChanged writes them in lowercase, setData copies them from the server data, and
     * every compare ignores case.
     */
    private String check_acc = "false", check_min = "false", check_sms = "false", check_data = "false";
    /**
     * Only the first entry is ever read, by setData. Each map is keyed by the field names used in
     * the GET_REMINDERS handler.
     */
    private List<Map<String, Object>> reminderList;
    /**
     * Each map holds a carrier's "id" and its company name under "formattedMobileNo". The field
     * stays null until the carrier response arrives, so the carrier picker checks for null.
     */
    private List<Map<String, Object>> carrierList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached for every later call, including the event handlers and dialog callbacks that run
        // after this method returns.
        activity = super.getActivity();
        // Sends a local broadcast with action "Header" that carries the screen title in the
        // "message" extra.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.reminder));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        rootView = inflater.inflate(R.layout.fragment_reminder, container, false);
        // The list is a field that outlives a single view, so clearing it first keeps a recreated
        // view from holding six or nine labels.
        reminderType.clear();
        reminderType.add(activity.getString(R.string.daily));
        reminderType.add(activity.getString(R.string.weekly));
        reminderType.add(activity.getString(R.string.monthly));
        et_sms_threshold = (MyEditText) rootView.findViewById(R.id.et_sms_threshold);
        et_data_threshold = (MyEditText) rootView.findViewById(R.id.et_data_threshold);
        et_minute_threshold = (MyEditText) rootView.findViewById(R.id.et_minute_threshold);
        et_cash_threshold = (MyEditText) rootView.findViewById(R.id.et_cash_threshold);
        et_email_address_1 = (MyEditText) rootView.findViewById(R.id.et_email_address_1);
        et_email_address_2 = (MyEditText) rootView.findViewById(R.id.et_email_address_2);
        et_email_address_3 = (MyEditText) rootView.findViewById(R.id.et_email_address_3);
        et_acc_mobile = (MyEditText) rootView.findViewById(R.id.et_acc_mobile);

        txt_reminder_type = (MyTextView) rootView.findViewById(R.id.txt_reminder_type);
        txt_carrier_type = (MyTextView) rootView.findViewById(R.id.txt_carrier_type);
        view_sms_threshold = rootView.findViewById(R.id.view_sms_threshold);
        view_data_threshold = rootView.findViewById(R.id.view_data_threshold);
        view_cash_threshold = rootView.findViewById(R.id.view_cash_threshold);
        view_minute_threshold = rootView.findViewById(R.id.view_minute_threshold);
        view_email_address_1 = rootView.findViewById(R.id.view_email_address_1);
        view_email_address_2 = rootView.findViewById(R.id.view_email_address_2);
        view_email_address_3 = rootView.findViewById(R.id.view_email_address_3);
        view_mobile = rootView.findViewById(R.id.view_mobile);
        checkbox_data = (CheckBox) rootView.findViewById(R.id.checkbox_data);
        account_summary_checkbox = (CheckBox) rootView.findViewById(R.id.account_summary_checkbox);
        checkbox_minute = (CheckBox) rootView.findViewById(R.id.checkbox_minute);
        checkbox_sms = (CheckBox) rootView.findViewById(R.id.checkbox_sms);


        MyButton btn_submit = (MyButton) rootView.findViewById(R.id.btn_submit);
        // Drops the button's text transformation so its label shows exactly as written, with no
        // change such as all caps.
        btn_submit.setTransformationMethod(null);

        // Offline, only an alert is shown and no request starts, so the form keeps its defaults.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // A stored "LineNo" means a line is already chosen, so the stored ActivationID is used
            // and the chain starts at carriers. Otherwise the lines are fetched first, and their
            // handler goes on to carriers.
            if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
                Constants.setHeaderWithNoDropDown(activity, rootView, 2);
                activationId = Info.getPreferenceItem(activity, "ActivationID", "");
                CarrierNetwork();
            } else {
                WirelessLines();
            }
        }

        // The default is the first label (daily); setData replaces it once saved reminders arrive
        // with a known SummaryType.
        txt_reminder_type.setText(reminderType.get(0));
        btn_submit.setOnClickListener(this);
        txt_reminder_type.setOnClickListener(this);
        txt_carrier_type.setOnClickListener(this);
        // Only the minute field's underline starts highlighted; the others keep their layout color
        // until their focus changes.
        view_minute_threshold.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        // All eight edit fields share onFocusChange, which recolors the underline that belongs to
        // each one.
        et_email_address_3.setOnFocusChangeListener(this);
        et_minute_threshold.setOnFocusChangeListener(this);
        et_sms_threshold.setOnFocusChangeListener(this);
        et_email_address_1.setOnFocusChangeListener(this);
        et_email_address_2.setOnFocusChangeListener(this);
        et_data_threshold.setOnFocusChangeListener(this);
        et_cash_threshold.setOnFocusChangeListener(this);
        et_acc_mobile.setOnFocusChangeListener(this);
        // The checkboxes report to onCheckedChanged so the matching check_* string follows each
        // toggle.
        checkbox_data.setOnCheckedChangeListener(this);
        account_summary_checkbox.setOnCheckedChangeListener(this);
        checkbox_minute.setOnCheckedChangeListener(this);
        checkbox_sms.setOnCheckedChangeListener(this);
        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox_data:
                if (buttonView.isChecked()) {
                    check_data = "true";
                } else {
                    check_data = "false";
                }
                break;
            case R.id.account_summary_checkbox:
                if (buttonView.isChecked()) {
                    check_acc = "true";
                } else {
                    check_acc = "false";
                }
                break;
            case R.id.checkbox_minute:
                if (buttonView.isChecked()) {
                    check_min = "true";
                } else {
                    check_min = "false";
                }
                break;
            case R.id.checkbox_sms:
                if (buttonView.isChecked()) {
                    check_sms = "true";
                } else {
                    check_sms = "false";
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_reminder_type:
                showMyDialog(2);
                break;
            case R.id.txt_carrier_type:
                showMyDialog(1);
                break;
            case R.id.btn_submit:
                if (validate()) {
                    if (Connection.CheckInternet(activity)) {
                        SetReminders();
                    } else {
                        Connection.showAlert(activity);
                    }

                }
                break;

        }
    }

    /**
     * Precondition: reminderList has at least one entry, and that entry has every key below with a
     * non-null value, because toString is called on each one.
     */
    private void setData() {
        et_minute_threshold.setText(reminderList.get(0).get("LowMinuteThreshold").toString());
        et_sms_threshold.setText(reminderList.get(0).get("LowSmsThreshold").toString());
        et_data_threshold.setText(reminderList.get(0).get("LowDataThreshold").toString());
        et_cash_threshold.setText(reminderList.get(0).get("LowCashBalance").toString());

        et_email_address_1.setText(reminderList.get(0).get("EmailAddress1").toString());
        et_email_address_2.setText(reminderList.get(0).get("EmailAddress2").toString());
        et_email_address_3.setText(reminderList.get(0).get("EmailAddress3").toString());
        // The mobile number is shown only when longer than nine characters. For example, a
        // 10-digit number appears, while an empty or short value leaves the field unchanged.
        if (reminderList.get(0).get("MobileNumber").toString().length() > 9) {
            et_acc_mobile.setText(reminderList.get(0).get("MobileNumber").toString());
        }

        // Any SummaryType other than D, W or M (ignoring case) leaves the current label as it is.
        if (reminderList.get(0).get("SummaryType").toString().equalsIgnoreCase("D")) {
            txt_reminder_type.setText(reminderType.get(0));
        } else if (reminderList.get(0).get("SummaryType").toString().equalsIgnoreCase("W")) {
            txt_reminder_type.setText(reminderType.get(1));
        } else if (reminderList.get(0).get("SummaryType").toString().equalsIgnoreCase("M")) {
            txt_reminder_type.setText(reminderType.get(2));
        }
        // These take the string form of the server values, so each may be "True" or "true"; the
        // checks below ignore case either way.
        check_data = reminderList.get(0).get("LowDataOnDemand").toString();
        check_min = reminderList.get(0).get("LowMinOnDemand").toString();
        check_sms = reminderList.get(0).get("LowSmsOnDemand").toString();
        check_acc = reminderList.get(0).get("ReceiveAccountSummary").toString();

        // setChecked calls onCheckedChanged only when the state actually changes, and that
        // rewrites the matching string in lowercase.
        if (check_acc.equalsIgnoreCase("True")) {
            account_summary_checkbox.setChecked(true);
        } else {
            account_summary_checkbox.setChecked(false);
        }
        if (check_data.equalsIgnoreCase("True")) {
            checkbox_data.setChecked(true);
        } else {
            checkbox_data.setChecked(false);
        }
        if (check_min.equalsIgnoreCase("True")) {
            checkbox_minute.setChecked(true);
        } else {
            checkbox_minute.setChecked(false);
        }
        if (check_sms.equalsIgnoreCase("True")) {
            checkbox_sms.setChecked(true);
        } else {
            checkbox_sms.setChecked(false);
        }
        // When the server hides the on-demand option, the three on-demand boxes are disabled but
        // keep their checked state, so their values are still sent on submit; the account summary
        // box stays enabled.
        if (reminderList.get(0).get("ShowOndemandOption").toString().equalsIgnoreCase("True")) {
            checkbox_data.setEnabled(true);
            checkbox_minute.setEnabled(true);
            checkbox_sms.setEnabled(true);
        } else {
            checkbox_data.setEnabled(false);
            checkbox_minute.setEnabled(false);
            checkbox_sms.setEnabled(false);

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_email_address_1:
                if (et_email_address_1.hasFocus()) {
                    view_email_address_1.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_email_address_1.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_email_address_2:
                if (et_email_address_2.hasFocus()) {
                    view_email_address_2.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_email_address_2.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_email_address_3:
                if (et_email_address_3.hasFocus()) {
                    view_email_address_3.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_email_address_3.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_acc_mobile:
                if (et_acc_mobile.hasFocus()) {
                    view_mobile.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_mobile.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_sms_threshold:
                if (et_sms_threshold.hasFocus()) {
                    view_sms_threshold.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_sms_threshold.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_data_threshold:
                if (et_data_threshold.hasFocus()) {
                    view_data_threshold.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_data_threshold.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_minute_threshold:
                if (et_minute_threshold.hasFocus()) {
                    view_minute_threshold.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_minute_threshold.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_cash_threshold:
                if (et_cash_threshold.hasFocus()) {
                    view_cash_threshold.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_cash_threshold.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
        }
    }

    /**
     * Reuses one list dialog for three pickers: type 0 lists lines, type 1 lists carriers and any
     * other value lists summary frequencies. For types 0 and 1 an empty list means the dialog is
     * never shown, so the tap does nothing visible.
     */
    private void showMyDialog(final int type) {
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        // A color of 0 is fully transparent, so the window adds no background of its own around
        // the dialog layout.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        MyTextView title_name = (MyTextView) d.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) d.findViewById(R.id.credit_card_list);
        if (type == 0) {
            title_name.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));
            if (Info.wirelessLine_list.size() > 0) {
                WirelessLineAdapter wirelessLineAdapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
                credit_card_list.setAdapter(wirelessLineAdapter);
                wirelessLineAdapter.notifyDataSetChanged();
                d.show();
            } else {
                credit_card_list.setAdapter(null);
            }
        } else if (type == 1) {
            title_name.setText(activity.getString(R.string.IDS_MOBILE_CARRIER_VALIDATION));
            // carrierList is null until the carrier response has been handled, which is why both
            // null and empty are checked.
            if (carrierList != null && carrierList.size() > 0) {
                WirelessLineAdapter wirelessLineAdapter = new WirelessLineAdapter(activity, carrierList);
                credit_card_list.setAdapter(wirelessLineAdapter);
                wirelessLineAdapter.notifyDataSetChanged();
                d.show();
            } else {
                credit_card_list.setAdapter(null);
            }
        } else {
            title_name.setText(activity.getString(R.string.IDS_SELECT_TYPE));
            UsageHistoryDropDownAdapter usageHistoryDropDownAdapter = new UsageHistoryDropDownAdapter(activity, reminderType);
            credit_card_list.setAdapter(usageHistoryDropDownAdapter);
            usageHistoryDropDownAdapter.notifyDataSetChanged();
            d.show();
        }

        // The listener captures type, and position indexes the same list the adapter shows. The
        // dialog closes after any pick.
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 0) {
                    // Picking a line switches activationId and reloads reminders for it; the
                    // stored preference line is not changed.
                    activationId = Info.wirelessLine_list.get(position).get("activationId").toString();
                    GetReminder();
                } else if (type == 1) {
                    // The label shows the company name stored under "formattedMobileNo", and the
                    // id goes into carrierValue for submit.
                    txt_carrier_type.setText(carrierList.get(position).get("formattedMobileNo").toString());
                    carrierValue = carrierList.get(position).get("id").toString();
                } else {
                    txt_reminder_type.setText(reminderType.get(position));
                }
                d.dismiss();
            }
        });

    }

    /**
     * Thresholds are optional, but each non-blank one must meet a minimum: minutes and SMS at
     * least 15, data and cash at least 1. If any threshold is filled or the account summary is
     * checked, at least one email or the mobile number is required. The first failing field takes
     * focus, shows a toast and makes the method return false.
     */
    private boolean validate() {
        boolean check = false;
        if (check_acc.equalsIgnoreCase("true")) {
            check = true;
        }
        if (et_minute_threshold.getText().toString().trim().length() != 0
                || et_sms_threshold.getText().toString().trim().length() != 0
                || et_data_threshold.getText().toString().trim().length() != 0
                || et_cash_threshold.getText().toString().trim().length() != 0) {

            if (et_minute_threshold.getText().toString().trim().length() != 0
                    ) {
                // The value is truncated before the check: "14.9" becomes 14 and fails, "15.5"
                // becomes 15 and passes, and non-numeric text becomes -1 and fails.
                if (toWholeNumber(et_minute_threshold.getText().toString()) < 15) {
                    et_minute_threshold.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_LOW_MINUTE_THRESHOLD_VALIDATION), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (et_sms_threshold.getText().toString().trim().length() != 0
                    ) {
                if (toWholeNumber(et_sms_threshold.getText().toString()) < 15) {
                    et_sms_threshold.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_LOW_SMS_THRESHOLD_VALIDATION), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (et_data_threshold.getText().toString().trim().length() != 0
                   ) {
                if (toWholeNumber(et_data_threshold.getText().toString()) < 1) {
                    et_data_threshold.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_LOW_DATA_THRESHOLD_VALIDATION), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (et_cash_threshold.getText().toString().trim().length() != 0
                    ) {
                if (toWholeNumber(et_cash_threshold.getText().toString().trim()) < 1) {
                    et_cash_threshold.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_LOW_CASH_BALANCE_THRESHOLD_VALIDATION), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // Reached only when every filled threshold passed, so a contact is now required.
            check = true;
        }
        if (check) {
            if (et_email_address_1.getText().toString().trim().length() == 0 && et_email_address_2.getText().toString().trim().length() == 0
                    && et_email_address_3.getText().toString().trim().length() == 0
                    && et_acc_mobile.getText().toString().trim().length() == 0) {
                et_email_address_1.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_email_or_mobile), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // Length is measured without trimming, so spaces count. A mobile entry needs at
                // least 10 characters, such as a 10-digit number.
                if (et_acc_mobile.getText().toString().length() != 0) {
                    if (et_acc_mobile.getText().toString().length() < 10) {
                        et_acc_mobile.requestFocus();
                        Toast.makeText(activity, activity.getString(R.string.IDS_PHONENUMBER_DESCRIPTION_HOME), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Cuts the number to a whole number. Text that is not a number gives -1.
     */
    private int toWholeNumber(String text) {
        try {
            // Double.parseDouble ignores leading and trailing whitespace, and the cast truncates
            // toward zero: "15.9" gives 15, "-0.5" gives 0, and "NaN" gives 0.
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Posts every field of the form for the current activationId along with the stored "LineNo". A
     * blank threshold is sent as "-1", and a non-blank one is sent exactly as typed, without
     * trimming. The reply arrives as SET_REMINDERS True or False in onEventMainThread.
     */
    public void SetReminders() {


        Utils.showLoading(activity);
        String tag_json_obj = "SET_REMINDERS";
        String summ = "";
        if (check_acc.equalsIgnoreCase("true")) {
            // The summary type is the first character of the label shown, the same kind of single
            // letter that setData reads from SummaryType. It stays empty when no account summary
            // is wanted.
            summ = txt_reminder_type.getText().toString().substring(0, 1);
        }

        JSONObject params = JsonBuilder.setReminder(activationId,
                et_minute_threshold.getText().toString().length() > 0 ? et_minute_threshold.getText().toString() : "-1",
                et_sms_threshold.getText().toString().length() > 0 ? et_sms_threshold.getText().toString() : "-1",
                et_data_threshold.getText().toString().length() > 0 ? et_data_threshold.getText().toString() : "-1",
                et_cash_threshold.getText().toString().length() > 0 ? et_cash_threshold.getText().toString() : "-1",
                et_email_address_1.getText().toString(), et_email_address_2.getText().toString(), et_email_address_3.getText().toString(), check_acc,
                summ, et_acc_mobile.getText().toString(), check_min, check_sms, check_data, carrierValue,
                Info.getPreferenceItem(activity, "LineNo", ""));
        String url = UrlBuilder.setReminder();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, params, tag_json_obj);
    }

    /**
     * Fetches the carrier list. Its handler calls GetReminder whether or not it succeeds, so
     * reminders always load after this step.
     */
    private void CarrierNetwork() {


        Utils.showLoading(activity);
        String tag_json_obj = "LIST_OF_CARRIER";
        String url = UrlBuilder.getCarriersList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, tag_json_obj);
    }

    /**
     * Fetches every line of the account; its handler stores the first line when none is stored
     * yet, then continues to CarrierNetwork.
     */
    private void WirelessLines() {


        Utils.showLoading(activity);
        String tag_json_obj = "LIST_OF_WIRELESS_LINES";
        String url = UrlBuilder.getGetAllMDNs();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, tag_json_obj);
    }

    /**
     * Requests reminders for the current activationId, so that must be set first; an empty id
     * still sends a request.
     */
    private void GetReminder() {


        Utils.showLoading(activity);
        String tag_json_obj = "GET_REMINDERS";
        String url = UrlBuilder.getReminder(activationId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, tag_json_obj);
    }

    /**
     * Clears the four thresholds and three emails after a successful save; the mobile number,
     * checkboxes and labels are left as they are.
     */
    private void resetFields() {
        et_data_threshold.setText("");
        et_sms_threshold.setText("");
        et_minute_threshold.setText("");
        et_cash_threshold.setText("");

        et_email_address_3.setText("");
        et_email_address_1.setText("");
        et_email_address_2.setText("");
    }

    /**
     * Counts '#' characters; for example, "12#34#" gives 2 and a string with none gives 0.
     */
    private int countNoOfMessage(String quiryID) {
        int count = 0;
        for (int i = 0; i < quiryID.length(); i++) {
            if (quiryID.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so responses that arrive after
        // onStop never reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event token, matching case-insensitively. In each " True" branch, a
     * missing or non-boolean "success" counts as failure, and on failure the "errorMessage" text,
     * or "" if absent, goes into Info.response.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {

            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String message = "";
            if (status) {
                // Info.wirelessLine_list is shared static state, also read by the type 0 picker,
                // and it is replaced on every response.
                Info.wirelessLine_list = new ArrayList<>();
                ArrayList<AllMDNs> mdNsArrayList = AllMDNs.listFromJson(event.getJsonObject());
                if (mdNsArrayList != null && mdNsArrayList.size() > 0) {
                    for (AllMDNs list : mdNsArrayList) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobileNo", list.getMobileNumber());
                        map.put("formattedMobileNo", list.getFormatedMobileNumber());
                        map.put("activationId", list.getActivationId());
                        map.put("status", list.getStatusCode());
                        map.put("state", list.getDescription());
                        Info.wirelessLine_list.add(map);
                    }
                }


            } else {

                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                Info.wirelessLine_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // With no lines the chain stops here. Otherwise the first line is stored under five
            // preference keys, but only if no line is stored yet, and the stored ActivationID is
            // then used to load carriers.
            if (Info.wirelessLine_list.size() > 0) {
                if (Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {
                    Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                    Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
                    Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                    Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(0).get("state").toString());
                }
                activationId = Info.getPreferenceItem(activity, "ActivationID", "");
                CarrierNetwork();
            }
            // The header is refreshed whether or not any lines came back.
            Constants.setHeaderWithNoDropDown(activity, rootView, 2);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_CARRIER True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String message = "";
            if (status) {
                carrierList = new ArrayList<>();
                ArrayList<CarriersList> mdNsArrayList = CarriersList.listFromJson(event.getJsonObject());
                if (mdNsArrayList != null && mdNsArrayList.size() > 0) {
                    for (CarriersList list : mdNsArrayList) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", list.getCarrierId());
                        map.put("formattedMobileNo", list.getCompany());
                        carrierList.add(map);
                    }


                }


            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                carrierList = new ArrayList<>();
            }
            // Both success and failure go on to load reminders. Info.response is cleared first so
            // a carrier error is not carried forward.
            Utils.dismissLoading(activity);
            Info.response = null;
            GetReminder();

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_CARRIER False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SET_REMINDERS True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String message = "";
            // On success the screen clears its fields, shows a toast and pops itself off the back
            // stack.
            if (status) {
                resetFields();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();


            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                // The server's error text, or an empty string when none was given, is shown as a
                // toast, and the screen stays open.
                Toast.makeText(activity, Info.response + "", Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("SET_REMINDERS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_REMINDERS True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String message = "";
            if (status) {
                reminderList = new ArrayList<>();
                ArrayList<ReminderList> mdNsArrayList = ReminderList.listFromJson(event.getJsonObject());
                if (mdNsArrayList != null && mdNsArrayList.size() > 0) {
                    for (ReminderList list : mdNsArrayList) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("LowMinuteThreshold", list.getLowMinsThreshold());
                        map.put("LowSmsThreshold", list.getLowSmsThreshold());
                        map.put("LowDataThreshold", list.getLowDataThreshold());
                        map.put("LowCashBalance", list.getLowCashBalance());
                        map.put("EmailAddress1", list.getEmailAddress1());
                        map.put("EmailAddress2", list.getEmailAddress2());
                        map.put("EmailAddress3", list.getEmailAddress3());
                        map.put("MobileNumber", list.getMobileNumber());
                        map.put("LowMinOnDemand", list.isLowMinOnDemand());
                        map.put("LowSmsOnDemand", list.isLowSmsOnDemand());
                        map.put("LowDataOnDemand", list.isLowDataOnDemand());
                        map.put("ReceiveAccountSummary", list.isReceiveAccountSummary());
                        map.put("SummaryType", list.getSummaryType());
                        map.put("ShowOndemandOption", list.isShowOnDemandOption());
                        reminderList.add(map);
                    }
                }


            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = message;
                reminderList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // An empty result leaves the form with its current values, so setData is called only
            // when at least one entry came back.
            if (reminderList.size() > 0) {
                setData();
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_REMINDERS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }




}
