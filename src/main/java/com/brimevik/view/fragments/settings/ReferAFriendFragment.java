/*
 * Lets the user refer someone by email or by mobile number, after picking a dialling code and, if
 * wanted, a number from the phone's contacts. onCreateView sets up the views, asks the server for
 * the dialling-code list and loads device contacts. Server replies arrive later through EventBus
 * in onEventMainThread, which fills countryCodeList and the number list. The refer button runs
 * validate, then the dialling-code and number checks, and finally sendRefferal, which posts the
 * referral through ReferFriendAsyn. The chosen code lives in strCountryID, shared by the refer
 * checks and the contacts picker, and replies are handled only between onStart and onStop.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PhoneContacts;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.PhoneContactsAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnFocusChangeListener so the fragment can be set on both input fields, though its
 * onFocusChange has an empty body.
 */
public class ReferAFriendFragment extends Fragment implements View.OnFocusChangeListener {
    /**
     * Cached in onCreate and used as the Context for toasts, dialogs, network calls and the
     * broadcast in the later callbacks.
     */
    private Activity activity;
    public String email;
    Cursor cursor;
    /**
     * These are scratch fields, not locals. phoneNumber and name are overwritten per cursor row in
     * GetContactsIntoArrayList, and myNumber, firstDigit, fourDigit and countryCode are
     * overwritten on each refer click. strCountryID holds the dialling code chosen in the picker,
     * without the plus sign, and stays null until a code is picked.
     */
    String phoneNumber,myNumber , firstDigit, fourDigit, name, phoneEmail, strCountryID, countryCode;
    /**
     * Holds ids collected from both the GET_COUNTRY_CODE and LIST_OF_COUNTRY replies. It is never
     * cleared, so repeated replies append the same ids again, which only repeats compares in the
     * U.S. number check.
     */
    ArrayList<String> number = new ArrayList<>();
    /**
     * Filled from the device contacts by GetContactsIntoArrayList and shown by showDropDownDialog;
     * the position reported by the list dialog on item click indexes this list.
     */
    ArrayList<PhoneContacts> phoneContactsList = new ArrayList<PhoneContacts>();

    public EditText refer_edtMobile, refer_edtEmail;
    /**
     * Each entry is a map with the keys id, countryCode and countryText, built in
     * onEventMainThread. It stays null until the first GET_COUNTRY_CODE reply and is replaced, not
     * appended to, on each reply.
     */
    private List<Map<String, Object>> countryCodeList;
    private View vw_mobile, vw_email;
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;
    private Dialog dropDownDialog;

    MyButton refer_btnrefer;
    private MyTextView pageTitle;
    MyTextView txt_Country_Name;
    /**
     * Holds the dialling-code list dialog, kept as a field so the picker listener can dismiss it
     * after a choice.
     */
    AlertDialog myDialog;
    TextView tv_select, tv_countryCode;
    RecyclerView rv_layout;
    /**
     * Built by onCountryClick before any click can open the picker, and passed to each new
     * CountryAdapterId.
     */
    CountryAdapterId.RecyclerViewClick listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sends a local broadcast with action Header and the message extra; only receivers
        // registered with LocalBroadcastManager in this app process get it.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.refer, container, false);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_REFER_MY_FRIEND));

        ImageView imageView = view.findViewById(R.id.dropDownView);
        // The contacts picker opens only after a dialling code is chosen. txt_Country_Name gets
        // text only from the picker listener, which also sets strCountryID, so strCountryID is
        // non-null inside showDropDownDialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txt_Country_Name.getText().toString().trim().equals("")) {
                    Toast.makeText(activity, "Please Select the country code", Toast.LENGTH_SHORT).show();
                } else {
                    showDropDownDialog();
                }
            }
        });


        // The request is asynchronous, and countryCodeList is filled later by the GET_COUNTRY_CODE
        // True event. A picker opened before that reply builds its adapter from whatever
        // countryCodeList holds at that moment.
        getCountryCodeList();
        // Must run before the picker can be opened, because each picker adapter is given listener
        // when it is created.
        onCountryClick();

        txt_Country_Name = view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflater = getLayoutInflater();
                // A new dialog view and adapter are built on every tap, so the list shown always
                // reflects the current countryCodeList.
                View dialogV = layoutInflater.inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                tv_select = (TextView) dialogV.findViewById(R.id.tv_select);
                tv_select.setText("Select Code");
                rv_layout = (RecyclerView) dialogV.findViewById(R.id.rv_layout);
                CountryAdapterId adapterId;
                adapterId = new CountryAdapterId(getActivity(), countryCodeList,listener);
                // A one-column vertical grid, which lays the codes out as a plain vertical list.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),
                        1, GridLayoutManager.VERTICAL, false);
                rv_layout.setLayoutManager(layoutManager);
                rv_layout.setAdapter(adapterId);
                if (dialogV.getParent() != null) {
                    ((ViewGroup) dialogV.getParent()).removeView(dialogV);
                }
                builder.setView(dialogV);
                myDialog = builder.create();
                myDialog.show();
            }
        });

        refer_edtMobile = view.findViewById(R.id.mob_no_edt);

        refer_edtEmail = view.findViewById(R.id.refer_edtemail);
        refer_btnrefer = view.findViewById(R.id.refer_btnrefer);
        ChannelColor.dynamicBackgroundResource(refer_btnrefer, activity);
        refer_edtMobile.setOnFocusChangeListener(this);
        refer_edtEmail.setOnFocusChangeListener(this);

        // Removes any text transformation, such as all-caps, so the button label shows exactly as
        // set.
        refer_btnrefer.setTransformationMethod(null);

        refer_btnrefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate shows its own toast on failure, so nothing more is done here when it
                // returns false.
                if (validate()) {
                    // A code is needed only for a mobile number. After this check, every path that
                    // uses strCountryID has an empty email and therefore a non-null strCountryID.
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                    } else {
                        // When both email and mobile are filled in, the email branch below wins
                        // and only the email is sent.
                        email = refer_edtEmail.getText().toString();


                        // Example: code 44 and typed 7700900123 give +447700900123, while a typed
                        // +15551234567 is kept as is and the chosen code is ignored.
                        String mobileWithCountryCode = refer_edtMobile.getText().toString().trim();
                        /*Prefix "+" and the selected country code when the number has no "+"*/
                        if (!mobileWithCountryCode.contains("+")) {
                            mobileWithCountryCode = "+" + strCountryID + mobileWithCountryCode;
                        }

                        // Both checks use trimmed text, so a mobile field holding only spaces
                        // falls to the else branch and gets focus.
                        if (email.length() > 0 || refer_edtMobile.getText().toString().trim().length()>0) {
                            if (email.length() > 0) {
                                sendRefferal("", email);
                            } else if(strCountryID.equalsIgnoreCase("1")){
                                myNumber = refer_edtMobile.getText().toString().trim();
                                firstDigit = myNumber.substring(0,1);
                                // Example: typed 2125550100 gives firstDigit 2 and fourDigit
                                // 12125, which is then compared with every id in number.
                                fourDigit =  strCountryID+ myNumber.substring(0,4);
                                // Runs when the number does not start with the U.S. code 1. If
                                // fourDigit equals any collected id, the alert is shown and the
                                // handler returns before any request is sent.
                                if (!strCountryID.equals(firstDigit)) {                   // If Selected Country Code is US and First digit is not One.
                                    for (int i = 0; i < number.size(); i++) {
                                        countryCode = number.get(i);
                                        if (fourDigit.equals(countryCode)) {    //Check mobile number is belong to US or not
                                            new AlertDialog.Builder(activity)
                                                    .setTitle("Alert")
                                                    .setMessage("This number is not belong to U.S")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                                    {
                                                        public void onClick(DialogInterface dialog, int which)
                                                        {
                                                            dialog.cancel();
                                                        }})
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .show();
                                            // Leaves the whole click handler, so the zero check
                                            // and the referral below are skipped.
                                            return;
                                        }
                                    }
                                    // If Selected Country Code is US, but mobile number is a valied number

                                    //----------check zero at first digit
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0,1);
                                    // A leading zero is rejected, and the user must remove it
                                    // before a request is sent.
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity)
                                                .setTitle("Alert")
                                                .setMessage("Please remove the Zero in your mobile number "+myNumber)
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                                {
                                                    public void onClick(DialogInterface dialog, int which)
                                                    {
                                                        dialog.cancel();
                                                    }})
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();
                                    } else {
                                        String mobileNumber = strCountryID + refer_edtMobile.getText().toString().trim();
                                        // Sends the plus-prefixed form, and sendRefferal strips
                                        // the plus, so +12125550100 reaches the server as
                                        // 12125550100.
                                        sendRefferal(mobileWithCountryCode, "");
                                    }
                            } else if(isValidE123(mobileWithCountryCode)){                  //If Selected Country Code is US, and first digit is a one
                                //----------check zero at first digit
                                myNumber = refer_edtMobile.getText().toString().trim();
                                firstDigit = myNumber.substring(0,1);
                                if (firstDigit.equals("0")) {                        // Zero at First digit
                                    new AlertDialog.Builder(activity)
                                            .setTitle("Alert")
                                            .setMessage("Please remove the Zero in your mobile number "+myNumber)
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                            {
                                                public void onClick(DialogInterface dialog, int which)
                                                {
                                                    dialog.cancel();
                                                }})
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                } else {
                                    // Writes the trimmed text back and moves the cursor to the
                                    // end, so the field shows what was sent.
                                    refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                    refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                    String mobileNumber = strCountryID + refer_edtMobile.getText().toString().trim();
                                    sendRefferal(mobileWithCountryCode, "");
                                }
                            }
                            } else if(isValidE123(mobileWithCountryCode)){
                                //----------check zero at first digit
                                myNumber = refer_edtMobile.getText().toString().trim();
                                firstDigit = myNumber.substring(0,1);
                                // Example: code 44 and typed 07700900123 pass the pattern as
                                // +4407700900123, but the leading 0 stops the send here.
                                if (firstDigit.equals("0")) {
                                    new AlertDialog.Builder(activity)
                                            .setTitle("Alert")
                                            .setMessage("Please remove the Zero in your mobile number "+myNumber)
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                            {
                                                public void onClick(DialogInterface dialog, int which)
                                                {
                                                    dialog.cancel();
                                                }})
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                } else {
                                    refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                    refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                    String mobileNumber = strCountryID + refer_edtMobile.getText().toString().trim();
                                    sendRefferal(mobileWithCountryCode, "");
                                }
                            } else {
                            // Reached when the prefixed number fails the pattern. For example,
                            // code 44 with typed 447700900123456 gives 17 digits; the message
                            // assumes the cause is a code typed twice.
                            new AlertDialog.Builder(activity)
                                    .setTitle("Alert")
                                    .setMessage("You have already select the country code (+"+strCountryID+") So remove the country code in your mobile number "+ refer_edtMobile.getText().toString().trim())
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            dialog.cancel();
                                        }})
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                            }
                        } else {
                            // Reached when both trimmed fields are empty, such as a mobile field
                            // holding only spaces.
                            refer_edtMobile.requestFocus();
                        }
                    }
                }
            }
        });


        // Before Android 6.0 the contacts permission is granted at install, so contacts are read
        // directly. From 6.0 on, the host must be MainActivity, whose methods check and request
        // the runtime permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            // If the permission is missing it is only requested here, and phoneContactsList stays
            // empty in this call. The contacts picker then shows the no-contacts toast until the
            // list is loaded.
            if(((MainActivity)getActivity()).CheckReadContactsPermission()){
                // Calling method to get all contacts.
                GetContactsIntoArrayList();
            }
            else {
                ((MainActivity)getActivity()).requestReadContactsPermission();
            }
        } else{
            // Calling method to get all contacts.
            GetContactsIntoArrayList();
        }

        // Also called in onResume, so it runs twice when the view is first shown.
        AppData.activityResumed();
        return view;
    }

    /**
     * Builds an AndroidX AppCompat dialog whose OK button runs okListener and whose Cancel button
     * only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener)
    {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * The email path passes the literal "" and the mobile paths pass a plus-prefixed number. So
     * substring(1) runs, and drops the plus, only when a number is given.
     */
    private void sendRefferal(String mobileNumber, String emailIdToRefer) {
        if (Connection.CheckInternet(activity)) {
            String mobileLength = "";
            if (mobileNumber!="") {
                mobileLength = mobileNumber.substring(1);

            }

            ReferFriendAsyn(mobileLength, emailIdToRefer); // Call refer-a-friend service

        } else {
            Connection.showAlert(activity); // Alert that no Internet connection is available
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
    public void onFocusChange(View view, boolean focus) {
    }

    /**
     * Email Pattern Check..
     *
     * @param email - input string
     * @return true or false based on pattern matching
     */
    private boolean validateEmail(String email) {
        // Null or empty input is rejected before the pattern runs.
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Pattern.compile("^[\\w\\-]([\\.\\w\\-])*[\\w]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }

    /**
     * Method to validate the inputs
     *
     * @return boolean
     */
    private boolean validate() {
        // Checks run in order and the first failure shows its toast: both fields empty, then
        // mobile length outside 9 to 15 characters, then email format.
        String mobile_pattern = refer_edtMobile.getText().toString();
        if (TextUtils.isEmpty(mobile_pattern) && TextUtils.isEmpty(refer_edtEmail.getText().toString())) {
            Toast.makeText(activity, getString(R.string.IDS_ENTER_EMAIL_OR_PHONE), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(mobile_pattern) && (mobile_pattern.length() < 9 || mobile_pattern.length() > 15)) {
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(refer_edtEmail.getText().toString()) && !validateEmail(refer_edtEmail.getText().toString())) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * Api intergation on onclick of Submit Button
     *
     * @param mobile : input as mobile no
     *                @param emailId : input as emailId
     */
    public void ReferFriendAsyn(String mobile, String emailId) {
        // Prepare refer-a-friend Json object
        JSONObject jsonObject = JsonBuilder.referAFriend(mobile, emailId);

        // Final parsed url
        String referAFriend_url = UrlBuilder.referAFriend();
        // serviceCallJsonObject function call using ref of commonServiceCallManager handler
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, referAFriend_url, jsonObject, "REFER_A_FRIEND");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limit event delivery to the started
        // state, so replies arriving while stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the success response from Server
     *
     * @param event - On event API response
     */
    public void onEventMainThread(CustomEvent event) {
        /**
         * REFER A FRIEND API CALL SUCCESS CASE
         */
        if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND True")) {
            // Handles REFER_A_FRIEND True, where the request completed but the body's success flag
            // still decides between the success dialog and the server's errorMessage.
            Utils.dismissLoading(activity);
            String errorMessage = "";
            boolean success = false;
            try {
                // A missing or non-boolean success key leaves success false, so the error path
                // runs.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Show Alert message response on click of Ok Button

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Setting Dialog Message
                builder.setMessage(activity.getApplicationContext().getString(R.string.IDS_REFER_A_FRIEND_SUCCESS));

                // Setting Positive "Ok" Btn
                builder.setPositiveButton(activity.getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            // The empty listener is enough, because a positive button closes the
                            // dialog after its listener runs.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                // Showing Alert Dialog
                builder.show();

            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // errorMessage stays empty when the key is missing, so the toast can be blank.
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            // Runs for both outcomes: it closes the loading indicator, resets the shared
            // Info.response and empties both fields, so a rejected referral also clears the input.
            Utils.dismissLoading(activity);
            Info.response = null;
            refer_edtMobile.setText("");
            refer_edtEmail.setText("");
        }
        /**
         * REFER A FRIEND API CALL FAILURE CASE
         */

        else if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND False")) {
            // Handles a request failure; the message comes from the event rather than a JSON body,
            // and the fields keep their text.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }



        else if(event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);
            String errorMessage = "";
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // A fresh list replaces the old one, so the picker never shows entries from an
                // earlier reply; the countryCode key written below is what onCountryClick reads.
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> countryCodeList_mod = CountryCodeList.listFromJson(event.getJsonObject());

                if (countryCodeList_mod != null && countryCodeList_mod.size() > 0) {
                    for (CountryCodeList c : countryCodeList_mod) {
                        Map<String, Object> item = new HashMap<>();
                        String id = c.getId();
                        String code = c.getCountryCode();
                        String text = c.getCountryText();
                        item.put("id", id);
                        item.put("countryCode", code);
                        item.put("countryText", text);
                        countryCodeList.add(item);
                        // The same ids are appended to number for the U.S. check, but number is
                        // not cleared first, unlike countryCodeList.
                        number.add(c.getId());
                    }
                }
            }
            else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                // On a false success flag the picker list becomes empty rather than null.
                countryCodeList = new ArrayList<>();

            }
            Info.response = null;
            Utils.dismissLoading(activity);

        } else if(event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity,event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

        // A separate if rather than an else-if, but the tokens are distinct, so at most one branch
        // of the two chains runs per event.
        if(event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            Utils.dismissLoading(activity);
            String errorMessage = "";
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                ArrayList<CountryData> countryDataList = CountryData.listFromJson(event.getJsonObject());
                if (countryDataList != null && countryDataList.size() > 0) {
                    // The shared Info.countryList is cleared only when the reply holds at least
                    // one country, so an empty reply keeps the previous entries.
                    Info.countryList.clear();
                    for (CountryData c : countryDataList) {
                        Map<String, Object> item = new HashMap<>();
                        item.put("countryName", c.getCountryName());
                        item.put("id", c.getId());
                        Info.countryList.add(item);
                        Utils.dismissLoading(activity);
                        // These ids go into number alongside the dialling-code ids, so both lists
                        // feed the U.S. check.
                        number.add(c.getId());
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response is overwritten only by a non-empty server message; otherwise the
                // toast shows whatever Info.response already holds.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);
            Info.response = null;

        }
        /**
         * LIST_OF_COUNTRY LIST API CALL FAILURE CASE
         */
        else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    private void showDropDownDialog() {
        // A new Dialog is built on each call, and the item listener below is attached even when
        // the dialog is not shown for an empty list.
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView txtTitle = dropDownDialog.findViewById(R.id.title_name);
        ListView dropDownListView = dropDownDialog.findViewById(R.id.credit_card_list);
        txtTitle.setText(activity.getString(R.string.IDS_CONTACT_TITLE));

        // With no contacts, for instance when the read permission was not granted, only a toast
        // appears.
        if(phoneContactsList.size()>0) {

            PhoneContactsAdapter adapter = new PhoneContactsAdapter(activity, phoneContactsList);
            dropDownListView.setAdapter(adapter);
            (adapter).notifyDataSetChanged();
            dropDownDialog.show();
        }
        else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NO_CONTACTS_AVAILABLE), Toast.LENGTH_SHORT).show();
        }

        dropDownListView.setOnItemClickListener((parent, view, position, id) -> {

            refer_edtMobile.setText("");
            // Spaces are removed before the checks, so 212 555 0100 becomes 2125550100.
            String str = phoneContactsList.get(position).
                    getPhoneNumber().replace(" ", "").trim();

            boolean isValid = str.contains("*") || str.contains("#");

            // Numbers containing * or # and numbers shorter than ten characters are rejected. The
            // field stays empty because it was cleared just above.
            if ((isValid) || (str.length() < 10)) {

                Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_LONG).show();

            }
            else {

                /*<----- Validate with the country code prefixed if number does not contain + -----> */
                if (isValidE123(str.contains("+") ? str : "+" + strCountryID + " " + str)) {
                    // Example: code 44 and contact 2125550100 are checked as +44 2125550100,
                    // twelve digits, which passes, and the field then gets the contact number
                    // without the code. A contact already starting with + is checked as it is.
                    refer_edtMobile.setText(str);
                    refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                }
                else {
                    // For code 44, a contact 447700900123456 is checked as a plus sign followed by
                    // 17 digits and lands here.
                    new AlertDialog.Builder(activity)
                            .setTitle("Alert")
                            .setMessage("You have already select the country code (+"+strCountryID+") So remove the country code in your mobile number "+ str)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.cancel();
                                }})
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }

            // The dialog closes after every pick, valid or not.
            dropDownDialog.dismiss();
        });


    }

    public void GetContactsIntoArrayList() {

        // The Phone table has one row per phone number, so a contact with two numbers is listed
        // twice. phoneContactsList is cleared first, so every call, including each new view,
        // rebuilds it.
        phoneContactsList.clear();
        // Passing null for projection, selection and sort order returns every column of every
        // phone row.
        cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        while (cursor.moveToNext()) {

            // Getting contacts name from ‘cursor’ object using ‘column index’.
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

            // Getting contacts Phone No. from ‘cursor’ object using ‘column index’.
            phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            // Around in ‘While’ loop, adding all contacts related info and add to phoneContactsList.
            phoneContactsList.add(new PhoneContacts(phoneNumber, name, ""));

        }
        // close method is use to terminate access of cursor and to free resources close method is used
        cursor.close();
    }

    /**
     * Logs each entry's email, or a single line when the list is empty; the list itself is left
     * unchanged.
     */
    public void displayContactsIntoArrayList(){

        if(phoneContactsList != null && phoneContactsList.size() > 0)
        {
            for (PhoneContacts pc:
                    phoneContactsList) {

                Log.d("Contact Name:", "Contact: email" + pc.getEmail());

            }

        }
        else
        {
            Log.d("Contact Name:", "No Contact Found: ");

        }

    }

    /**
     * getCountryList  Call getCountryList Api Method
     */
    public void getCountryList() {
        // Tagged LIST_OF_COUNTRY, so its reply is handled by the LIST_OF_COUNTRY branches of
        // onEventMainThread, which fill Info.countryList and number.
        String get_country_list_url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, get_country_list_url, null, "LIST_OF_COUNTRY");
    }

    public void getCountryCodeList() {
        String get_country_code_url = UrlBuilder.getCountryCodeList();
        // Tagged GET_COUNTRY_CODE and sent with no body; the reply fills countryCodeList and
        // number.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, get_country_code_url, null, "GET_COUNTRY_CODE");
    }

    public static boolean isValidE123(String mobNo) {
        // Requires a plus sign, then 7 to 15 digits, each digit except the last optionally
        // followed by one space. +44 7700900123 passes, while +123456 (six digits) and a number
        // ending in a space fail.
        Pattern pattern = Pattern.compile("^\\+(?:[0-9] ?){6,14}[0-9]$");
        Matcher matcher = pattern.matcher(mobNo);
        // With ^ and $ in the pattern, the first match can only be the whole string, so comparing
        // the group with the input adds no further rule.
        return matcher.find() && matcher.group().equals(mobNo);
    }

    private void onCountryClick(){
        listener =new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {

                // The position indexes countryCodeList, which must be the same list the adapter
                // was built from. The cast needs HashMap entries, which is what onEventMainThread
                // creates.
                HashMap<String, Object> map = (HashMap<String, Object>) countryCodeList.get(position);
                // The label shows the code with a plus sign while strCountryID keeps it bare, for
                // example +44 shown and 44 stored; the refer checks add their own plus.
                txt_Country_Name.setText("+"+map.get("countryCode").toString());
                strCountryID = map.get("countryCode").toString();
                myDialog.dismiss();
            }
        };
    }

}
