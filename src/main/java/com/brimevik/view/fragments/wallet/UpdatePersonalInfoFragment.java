/*
 * Shows an address and contact form filled from a CustomerPersonalInfo passed in the fragment
 * arguments, checks it, and posts the changes to the server. Submit runs validate, then
 * updatePersonalInfo, which copies the fields back into the same model object and sends a POST
 * tagged "UPDATE_PERSONAL_INFO". An "Add_Edit_FingerPrint" local broadcast takes the same path
 * after setting val. Server replies arrive as CustomEvent objects on EventBus and are handled in
 * onEventMainThread by token, so they are processed only between onStart and onStop. The country
 * list is fetched when the view is created and feeds a picker dialog, whose row taps write the
 * chosen name into the country field.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePersonalInfoFragment extends Fragment implements View.OnClickListener {
    private MyEditText et_firstname, et_lastname, et_middleName, et_phone, et_email,
            et_city, et_country,edit_State,  et_zip, et_address2;
    private View view_firstname, view_lastname, view_phone, view_email,
            view_city, view_country, view_state, view_zip, view_address2,view_address;
    private MyTextView pageTitle;
    private Activity activity;
    private SharedPreferences sf;
    /**
     * Value taken from the fingerprint broadcast. It stays empty unless that broadcast arrives,
     * and only a non-empty value is stored under "Pin" after a successful update.
     */
    String val = "";
    private MyEditText et_address;
    private CustomerPersonalInfo customerPersonalInfo;
    private boolean isDefaultAccount = false;
    /**
     * Null until the first "GET_COUNTRY_CODE True" reply arrives, then replaced by each reply.
     * Each entry is a HashMap with keys id, countryCode and countryText.
     */
    private List<Map<String, Object>> countryCodeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sends a local "Header" broadcast with message "mWallet-" to whatever listens on the
        // hosting side. onResume sends the same broadcast again whenever the fragment comes back.
        activity = getActivity();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Registered in onStart. onStop, onDetach and onDestroy all unregister it.
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        View view = inflater.inflate(R.layout.fragment_update_personal_info, container, false);

        Constants.setHeaderContent(activity, view, 9);

        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText("Primary Account Address");

        et_firstname = (MyEditText) view.findViewById(R.id.et_firstname);
        et_lastname = (MyEditText) view.findViewById(R.id.et_lastname);
        et_middleName = (MyEditText) view.findViewById(R.id.et_middlename);
        et_phone = (MyEditText) view.findViewById(R.id.et_phone);
        et_email = (MyEditText) view.findViewById(R.id.et_email);
        et_city = (MyEditText) view.findViewById(R.id.et_city);
        et_country = (MyEditText) view.findViewById(R.id.et_country);
        edit_State = (MyEditText) view.findViewById(R.id.edit_State);

        // Appends AllCaps to the filters the field already has instead of replacing them, so any
        // filters set by the layout stay in force. Typed "tx" is stored as "TX".
        InputFilter[] editFilters = edit_State.getFilters();
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters , 0, newFilters , 0, editFilters.length);
        newFilters [editFilters.length] = new InputFilter.AllCaps();
        edit_State.setFilters(newFilters);

        et_zip = (MyEditText) view.findViewById(R.id.et_zip);
        et_address2 = (MyEditText) view.findViewById(R.id.et_address2);
        et_address = (MyEditText) view.findViewById(R.id.et_address);


        // Without the "PERSONAL_INFO" argument the fields start empty. updatePersonalInfo later
        // writes the edited values into this same instance before serializing it, so the name
        // fields, which it never sets, go out as received.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            customerPersonalInfo = (CustomerPersonalInfo) bundle.getSerializable("PERSONAL_INFO");
            if (customerPersonalInfo != null) {
                try {
                    // Name fields are locked and filled only from the argument. Each setText is
                    // guarded, so a null or empty value leaves its field empty.
                    et_middleName.setClickable(false);
                    et_middleName.setEnabled(false);
                    et_lastname.setClickable(false);
                    et_lastname.setEnabled(false);
                    et_firstname.setClickable(false);
                    et_firstname.setEnabled(false);
                    if (!TextUtils.isEmpty(customerPersonalInfo.getMiddleName()))
                        et_middleName.setText(customerPersonalInfo.getMiddleName());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getLastName()))
                        et_lastname.setText(customerPersonalInfo.getLastName());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getFirstName()))
                        et_firstname.setText(customerPersonalInfo.getFirstName());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getCity()))
                        et_city.setText(customerPersonalInfo.getCity());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getZip()))
                        et_zip.setText(customerPersonalInfo.getZip());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getCountry()))
                        et_country.setText(customerPersonalInfo.getCountry());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getContactNumber()))
                        et_phone.setText(customerPersonalInfo.getContactNumber());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getState()))
                        edit_State.setText(customerPersonalInfo.getState());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getEmailAddress()))
                        et_email.setText(customerPersonalInfo.getEmailAddress());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getAddress()))
                        et_address.setText(customerPersonalInfo.getAddress());
                    if (!TextUtils.isEmpty(customerPersonalInfo.getAddress1()))
                        et_address2.setText(customerPersonalInfo.getAddress1());

                } catch (Exception e) {
                    // Any exception while filling is shown as raw text in a toast, and the form
                    // stays usable with whatever fields were already set.
                    Toast.makeText(activity, "" + e, Toast.LENGTH_LONG).show();
                }
            }
        }

        MyButton btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        // Submit checks validate first, then connectivity. When offline it shows Connection's
        // alert and sends nothing.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    if (Connection.CheckInternet(activity)) {
                        updatePersonalInfo();
                    } else {
                        Connection.showAlert(activity);
                    }
                }
            }
        });

        // The country request goes out on each view creation, and its reply lands in
        // onEventMainThread. onCountryClick has to run before the picker opens because getCountry
        // hands its listener to the adapter.
        getCountryCodeList();
        onCountryClick();
        return view;
    }


    /**
     * Checks fields in this order: city, state, zip, address, country, phone, email, first name,
     * last name. At the first failure it focuses that field, toasts a message and returns false.
     * It returns true only when every check passes.
     */
    private boolean validate() {
        if (et_city.getText().toString().trim().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_city), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(edit_State.getText().toString().trim())) {
            edit_State.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_state), Toast.LENGTH_SHORT).show();
            return false;
        }

        // \D{2} means exactly two non-digit characters after trimming: "TX" passes, while "TEX"
        // and "T1" fail. A failing value is also cleared from the field.
        if (!edit_State.getText().toString().trim().matches("\\D{2}")) {
            edit_State.requestFocus();
            edit_State.setText("");
            Toast.makeText(activity, activity.getString(R.string.please_enter_state), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (et_zip.getText().toString().trim().length() == 0) {
            et_zip.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_zip), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_address.getText().toString().trim().length() == 0) {
            et_address.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_address), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_country.getText().toString().trim().length() == 0) {
            et_country.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_country), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            et_phone.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_PHONE), Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_phone.getText().toString().trim().length() < 10 || et_phone.getText().toString().trim().length() > 15) {
            et_phone.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_PHONE), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(et_email.getText().toString().trim())) {
            et_email.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_EMAIL_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(et_email.getText().toString().trim()).matches()) {
            et_email.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (et_firstname.getText().toString().trim().length() == 0) {
            et_firstname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();
        } else if (et_lastname.getText().toString().trim().length() == 0) {
            et_lastname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

/**
 * Handles "Add_Edit_FingerPrint" broadcasts. The message "withFingerprint" reuses the value
 * already stored encrypted under "Pin"; any other message is taken as the value itself. Either way
 * the value lands in val and starts the same update as the button, without validate or the
 * connectivity check.
 */
private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        if (message.equalsIgnoreCase("withFingerprint")) {
            val = new Utils(activity).decryptInfo(sf.getString("Pin", ""));
        } else {
            val = message;
        }
        updatePersonalInfo();
        LogFile.d("receiver", "Got message");
    }
};


    /**
     * Copies each editable field, trimmed, into customerPersonalInfo, builds the JSON with
     * JsonBuilder and posts it. onEventMainThread matches the reply by the tokens
     * "UPDATE_PERSONAL_INFO True" and "UPDATE_PERSONAL_INFO False".
     */
    public void updatePersonalInfo() {
        customerPersonalInfo.setAddress(et_address.getText().toString().trim());
        customerPersonalInfo.setAddress1(et_address2.getText().toString().trim());
        customerPersonalInfo.setCity(et_city.getText().toString().trim());
        customerPersonalInfo.setState(edit_State.getText().toString().trim());
        customerPersonalInfo.setZip(et_zip.getText().toString().trim());
        customerPersonalInfo.setContactNumber(et_phone.getText().toString().trim());
        customerPersonalInfo.setEmailAddress(et_email.getText().toString().trim());
        customerPersonalInfo.setCountry(et_country.getText().toString().trim());
        JSONObject jsonObject = JsonBuilder.updateCustomerInfo(customerPersonalInfo);
        String url = UrlBuilder.updateCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "UPDATE_PERSONAL_INFO");
    }

    /**
     * Clears every field, the locked name fields included, right before the fragment is popped
     * after a successful update.
     */
    private void resetFields() {
        et_lastname.setText("");
        et_firstname.setText("");
        et_middleName.setText("");
        et_phone.setText("");
        et_country.setText("");
        et_city.setText("");
        et_zip.setText("");
        et_email.setText("");
        et_address2.setText("");
        et_address.setText("");
        edit_State.setText("");
    }

    /**
     * Pairs with onStop, so the receiver and the EventBus subscription live only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted CustomEvent. The token picks the
     * branch, and tokens that match no branch are ignored. "True" tokens carry a JSON body whose
     * "success" flag decides the outcome, and a missing or unreadable flag counts as false.
     * "False" tokens are answered with the event's error message.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("UPDATE_PERSONAL_INFO True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // val is non-empty only after a fingerprint broadcast. It is encrypted again and
                // stored under "Pin", so a plain message becomes the new stored value, while
                // "withFingerprint" writes back the value that was already there.
                if (!TextUtils.isEmpty(val)) {
                    SharedPreferences.Editor editor = sf.edit();
                    Utils utils = new Utils(activity);
                    String pin = utils.encryptInfo(val);
                    editor.putString("Pin", pin);
                    editor.apply();
                }
                // On success the form is cleared, the message is toasted, and the back stack is
                // popped at once, returning to the previous screen.
                resetFields();
                // Info.response is a shared static slot used as the toast text. It is set back to
                // null at the end of this branch whatever the outcome.
                Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                Toast.makeText(activity,"" +Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();

            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = message;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();

            }
            Info.response = null;
        }else if (event.getToken().equalsIgnoreCase("AddShippingAddress False")
                || event.getToken().equalsIgnoreCase("UPDATE_PERSONAL_INFO False")){
            // "AddShippingAddress False" is handled here too, showing the event's error message
            // and hiding the loader.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {}
            if (success) {
                countryCodeList = new ArrayList<>();

                // Each item becomes a HashMap. Its countryText keeps only the part before the
                // first '+': "Ghana +233" becomes "Ghana ", trailing space included, which the
                // trim in updatePersonalInfo removes on submit. Text with no '+' is kept whole,
                // and a null or empty list leaves countryCodeList empty.
                ArrayList<CountryCodeList> list = CountryCodeList.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (CountryCodeList item : list) {
                        Map<String, Object> map = new HashMap<>();
                        String id = item.getId();
                        String countryCode = item.getCountryCode();
                        String countryText = item.getCountryText();
                        String[] ids= countryText.split("\\+");
                        map.put("id", id);
                        map.put("countryCode", countryCode);
                        map.put("countryText", ids[0]);

                        countryCodeList.add(map);
                    }
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {}

                Info.response = message;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                // On failure the list is still replaced with an empty one, so the picker shows no
                // rows instead of earlier ones.
                countryCodeList = new ArrayList<>();

            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    /**
     * Resends the same header broadcast as onCreateView, so the host is told again each time this
     * fragment resumes.
     */
    @Override
    public void onResume() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        super.onResume();
        AppData.activityResumed();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }



    /*Setting Country DropDown*/


    RecyclerView rv_layout;
    TextView tv_select;
    CountryAdapterId.RecyclerViewClick listener;


    int stateSelectedPosition;
    AlertDialog myDialog;


    /**
     * Builds a new dialog on each call. The listener treats the position it receives as an index
     * into countryCodeList, so the adapter has to be given that same list, as it is here.
     */
    public void getCountry() {
        View promptView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        tv_select = (TextView) promptView.findViewById(R.id.tv_select);
        tv_select.setText("Select Code");
        rv_layout = (RecyclerView) promptView.findViewById(R.id.rv_layout);

        CountryAdapterId adapter = new CountryAdapterId(getActivity(), countryCodeList, listener);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(gridLayoutManager);
        rv_layout.setAdapter(adapter);

        // A view can have only one parent, and adding one that already has a parent throws, so it
        // is detached before setView.
        if (promptView.getParent() != null) {
            ((ViewGroup) promptView.getParent()).removeView(promptView);
        }
        builder.setView(promptView);
        // Kept in a field so the row listener can dismiss it after a pick.
        myDialog = builder.create();
        myDialog.show();

    }

    /**
     * Builds the row listener once. On a tap it reads the map at that position, writes its
     * countryText into et_country and closes the dialog. The cast to HashMap holds because the
     * event handler only adds HashMap instances to the list.
     */
    private void onCountryClick() {


        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                HashMap<String, Object> selectedItem = (HashMap<String, Object>) countryCodeList.get(position);
                et_country.setText(selectedItem.get("countryText").toString());
                myDialog.dismiss();
            }
        };
    }

    @Override
    public void onClick(View v) {

        // For the country field: while it has focus, view_country is painted with sign_in_color;
        // otherwise the picker dialog opens.
        if (v.getId() == R.id.et_country) {
            if (et_country.hasFocus())
                view_country.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            else
                getCountry();
            view_country.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));

        }
    }


    /**
     * Sends a GET with no body, tagged "GET_COUNTRY_CODE". The reply comes back through
     * onEventMainThread as "GET_COUNTRY_CODE True" or "GET_COUNTRY_CODE False".
     */
    public void getCountryCodeList() {
        String newUrl = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, newUrl, null, "GET_COUNTRY_CODE");
    }
}
