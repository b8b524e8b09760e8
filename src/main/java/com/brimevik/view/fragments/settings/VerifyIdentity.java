/*
 * Collects a user's name, address, city, state, ZIP, SSN and date of birth and submits them for an
 * identity check. On creation it loads the state lists, wires up the form and requests the stored
 * customer record under the GET_CUSTOM_INFO tag. The reply arrives through EventBus at
 * onEventMainThread and prefills the fields. The button runs validtion and then setVerifyIdentity,
 * whose LIST_OF_VERIFY_IDENTITY reply confirms the check, opens Que_Ans_Form for a CHALLENGE, or
 * shows an error. The view fields, dobMonth, dobYear and stateSelectedPosition are shared state:
 * the listeners fill them and the request builder reads them.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfoData;
import com.brimevik.model.ModelManager;
import com.brimevik.model.VerifyList;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events reach this fragment only between onStart and onStop, because that is when it is
 * registered with the default EventBus.
 */
public class VerifyIdentity extends Fragment {
    private Activity activity;
    private SharedPreferences preferences;
    private MyTextView page_title;
    /**
     * State codes from R.array.us_state_code. The spinner position indexes into this array to pick
     * the code sent with the request, so it must stay parallel to the state names.
     */
    String[] us_state_codes;
    MyTextView tv_country;
    MyEditText et_firstname, et_lastname, et_addressone, et_addresstwo, et_city, et_zipcode, et_ssn,
            et_dob;
    Spinner  et_state;
    MyButton btn_verfity_identity;
    /**
     * Last spinner position reported by the selection listener. It starts at 0, so the first code
     * is sent if the spinner never reports a choice.
     */
    int stateSelectedPosition;
    /**
     * Verification id from the latest successful reply, passed on to the question form.
     */
    String kycIdNumber;
    /**
     * Two-digit month and four-digit year of the birth date, set by the picker or the prefill.
     * Both stay empty until one of those runs, and only these two parts are sent, never the day.
     */
    String dobMonth = "", dobYear = "";
    Calendar myCalendar;
    /**
     * Parallel lists built by setCountryState: entry i of stateCodeList is the code for the name
     * at entry i of stateList, which updateUIPreFiled relies on.
     */
    private ArrayList<String> stateCodeList = new ArrayList<>();
    private ArrayList<String> stateList = new ArrayList<>();
    DatePickerDialog.OnDateSetListener date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_identity, container, false);
        us_state_codes = getResources().getStringArray(R.array.us_state_code);
        activity = super.getActivity();
        preferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        // Announces the header text to local receivers registered for the Header action.
        Intent headerIntent = new Intent("Header");

        headerIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);
        Constants.setHeaderContent(getActivity(), view, 9);

        // Must run after activity is assigned, since setCountryState reads resources through it.
        // With 0 it loads the US lists.
        setCountryState(0);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_VERIFY_IDENTITY));
        btn_verfity_identity = (MyButton) view.findViewById(R.id.btn_verfity_identity);
        ChannelColor.dynamicBackgroundResource(btn_verfity_identity,activity);
        btn_verfity_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only when every required field is non-empty. validtion shows a toast for
                // the first empty one.
                if (validtion()) {
                    setVerifyIdentity();
                }

            }
        });
        et_firstname = (MyEditText) view.findViewById(R.id.et_firstname);
        et_lastname = (MyEditText) view.findViewById(R.id.et_lastname);
        et_addressone = (MyEditText) view.findViewById(R.id.et_addressone);
        et_addresstwo = (MyEditText) view.findViewById(R.id.et_addresstwo);
        et_zipcode = (MyEditText) view.findViewById(R.id.et_zipcode);
        et_ssn = (MyEditText) view.findViewById(R.id.et_ssn);
        et_dob = (MyEditText) view.findViewById(R.id.et_dob);
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh calendar on each tap opens the picker on today's date rather than on the
                // last chosen one.
                myCalendar = Calendar.getInstance();
                date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Formats the date as yyyy-MM-dd, parses it back and reformats it as
                        // MM/dd/yyyy. For 5 March 1990 (monthOfYear 2, since Calendar months start
                        // at 0), the field shows 03/05/1990, dobMonth becomes 03 and dobYear
                        // becomes 1990.
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        String strDate = sdf.format(myCalendar.getTime());

                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
                            DateFormat df = new SimpleDateFormat("MM/dd/yyyy");

                            et_dob.setText(df.format(date));

                            String todayAsString = df.format(date);
                            // The fixed MM/dd/yyyy layout puts the month at characters 0 to 1 and
                            // the year at characters 6 to 9.
                            String strMon = todayAsString.substring(0, 2);
                            dobMonth = strMon;
                            String dobyear = todayAsString.substring(6, 10);
                            dobYear = dobyear;

                        } catch (ParseException e) {
                            // A parse failure leaves the field, dobMonth and dobYear unchanged.
                            e.printStackTrace();
                        }


                    }
                };
                DatePickerDialog mDateDialog
                        = new DatePickerDialog(activity, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                mDateDialog.show();
            }
        });
        et_city = (MyEditText) view.findViewById(R.id.et_city);
        tv_country = (MyTextView) view.findViewById(R.id.tv_country);
        // The country is fixed text, matching the US lists loaded by setCountryState(0).
        tv_country.setText("United States of America");
        et_state = (Spinner) view.findViewById(R.id.et_state);
        // Keeps the chosen position for setVerifyIdentity. onNothingSelected only logs, so the
        // previous position stays in effect.
        et_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateSelectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                LogFile.e("Nothing Selected", "Yes");
            }


        });
        // Asks for the stored customer record. The reply fills the form through onEventMainThread,
        // so the fields above must be found before it arrives.
        getCustomInfo();
        return view;
    }

    /**
     * Returns the position of a state code in us_state_codes, ignoring case. An unknown code gives
     * 0, which cannot be told apart from a real match at the first entry.
     */
    private int getIndex(String st) {
        for (int i = 0; i < us_state_codes.length; i++) {
            if (us_state_codes[i].equalsIgnoreCase(st)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Builds the request from the current field text and the code at stateSelectedPosition,
     * putting the same values into both the JSON body and the URL. The call is asynchronous: its
     * outcome comes back as a LIST_OF_VERIFY_IDENTITY event, whose handler hides the loading
     * indicator shown here.
     */
    public void setVerifyIdentity() {
        Utils.showLoading(getActivity());
        String first_name = et_firstname.getText().toString();
        String last_name = et_lastname.getText().toString();
        String address = et_addressone.getText().toString();
        String city = et_city.getText().toString();
        String state = String.valueOf(stateSelectedPosition);
        String zipcode = et_zipcode.getText().toString();
        String ssn = et_ssn.getText().toString();
        String phoneNumber = "";
        JSONObject json = JsonBuilder.VerifyIdentity(first_name, last_name,
                address, city, us_state_codes[stateSelectedPosition], zipcode, ssn,
                dobMonth, dobYear, phoneNumber);
        String VerifyIdentityList = UrlBuilder.VerifyIdentity(first_name, last_name,
                address, city, us_state_codes[stateSelectedPosition], zipcode, ssn,
                dobMonth, dobYear, phoneNumber);
        // The tag ties the reply to this request; onEventMainThread matches it followed by a True
        // or False suffix.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (getActivity(), Request.Method.POST, VerifyIdentityList, json, "LIST_OF_VERIFY_IDENTITY");

    }

    /**
     * EventBus calls this on the main thread for each CustomEvent while the fragment is
     * registered, and it branches on the token. True events carry a JSON reply to inspect, while
     * False events only show their error message.
     */
    @SuppressWarnings("deprecation")
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_VERIFY_IDENTITY True")) {
            Utils.dismissLoading(activity);
            boolean updateSucces = false;
            try {
                // A missing or non-boolean success key throws, leaving false, so the reply is
                // handled as a failure.
                updateSucces = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (updateSucces) {
                VerifyList list = VerifyList.fromJson(event.getJsonObject());
                String kyc_Result = list.getKYC_Result();
               kycIdNumber = list.getKYC_id_number();

                // PASS only shows a confirmation and CHALLENGE opens the question form. Any other
                // result shows nothing further.
                if ("PASS".equalsIgnoreCase(kyc_Result)) {
                    Toast.makeText(activity, "Your Identity Successfully Verified", Toast.LENGTH_SHORT).show();
                } else if ("CHALLENGE".equalsIgnoreCase(kyc_Result)) {
                    Que_Ans_Form que_ans_form = new Que_Ans_Form();
                    try {
                        // If the data object is missing, the exception is caught and the form
                        // still opens, just without arguments.
                        JSONObject resultObj = event.getJsonObject().getJSONObject("data");
                        String data = resultObj.toString();
                       kycIdNumber = list.getKYC_id_number();
                        Bundle bundle = new Bundle();
                        bundle.putString("data", data);
                        bundle.putString("kycIdNumber", kycIdNumber);
                        que_ans_form.setArguments(bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Replaces the content of frame_container and adds this step to the back
                    // stack, so Back returns to this form.
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, que_ans_form, que_ans_form.getClass().getSimpleName());
                    transaction.addToBackStack(que_ans_form.getClass().getSimpleName());
                    transaction.commit();
                }
            } else {

                // errormessage comes as string

                String errorMsg = "";
                // If the reply has no errorMessage, errorMsg stays empty and the generic failure
                // text is shown instead.
                try {
                    errorMsg = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }

                if (!errorMsg.equalsIgnoreCase("")) {

                    // Info.response is a shared static field; the text stored here is what the
                    // toast below displays.
                    Info.response = errorMsg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                try{

                    // A failed reply with no KYC result gets a fixed dialog instead of the server
                    // text. The return skips the toast; loading was already dismissed on entry.
                    VerifyList getResultError = VerifyList.fromJson(event.getJsonObject());
                    String kyc_Result_Error = getResultError.getKYC_Result();

                        if(kyc_Result_Error==null ) {
                            new AlertDialog.Builder(activity)
                                    .setTitle("")
                                    .setMessage("Sorry we can't verify your identity at this moment. Please try after some time.")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, null)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                            return;
                        }



                }
                catch(Exception e){
                    // If parsing throws, no dialog appears and the toast below still shows the
                    // stored message.
                    e.printStackTrace();
                }



                // Shows the shared static Info.response, which is the text stored above.
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_VERIFY_IDENTITY False")) {
            // On a network-level failure, the manager's error text is shown and the loading
            // indicator is removed.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // A null parse result leaves the form empty for the user to fill in.
                CustomerInfoData customerInfoData = CustomerInfoData.fromJson(event.getJsonObject());
                if (customerInfoData != null) {
                    updateUIPreFiled(customerInfoData);
                }


            } else {
                String errorMsg;
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // Without an errorMessage key, the generic failure text is used instead.
                    errorMsg = activity.getString(R.string.failure);
                }
                Info.response = errorMsg;
                Utils.showMessage(activity, errorMsg);
                // Cleared after display so the text does not linger in the shared static field.
                Info.response = null;
            }

        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Copies each stored value into its field, then selects the spinner entry whose code matches
     * the stored state.
     */
    private void updateUIPreFiled(CustomerInfoData customerInfoData) {
        et_firstname.setText(customerInfoData.getFirstName());
        et_lastname.setText(customerInfoData.getLastName());
        et_addressone.setText(customerInfoData.getAddress());
        et_addresstwo.setText(customerInfoData.getAddress1());
        et_city.setText(customerInfoData.getCity());
        // The server's date text is shown as is. In the picker's MM/dd/yyyy form it also gives
        // dobMonth and dobYear, so a prefilled date is sent without opening the picker.
        et_dob.setText(customerInfoData.getDateOfBirth());
        String dob = et_dob.getText().toString();
        if (dob.matches("\\d\\d/\\d\\d/\\d{4}")) {
            dobMonth = dob.substring(0, 2);
            dobYear = dob.substring(6, 10);
        }
        et_ssn.setText(customerInfoData.getSsn());
        et_zipcode.setText(customerInfoData.getZip());
        String selectedState = "";

        // Looks up the stored state code in stateCodeList, ignoring case, and takes the name at
        // the same index. For example, a code found at position 4 selects the fifth name.
        for (int i = 0; i < stateCodeList.size(); i++) {
            if (stateCodeList.get(i).equalsIgnoreCase(customerInfoData.getState())) {
                selectedState = stateList.get(i);
                String selectedStateCode = customerInfoData.getState();
                break;
            }
        }

        try {
            // An unmatched code leaves selectedState empty, so indexOf gives -1. Any exception
            // from setSelection is caught and printed.
            int selectedPos = stateList.indexOf(selectedState);
            et_state.setSelection(selectedPos);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops event delivery while the fragment is stopped, so a reply posted in that time is
        // not handled here.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Hides any loading indicator still showing when the fragment is destroyed.
        Utils.dismissLoading(activity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells AppData that the screen resumed; onPause reports the matching pause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so replies are received only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    /**
     * Checks the required fields in form order and stops at the first empty one with a toast
     * naming it. Only zero-length text fails, so spaces pass; the second address line and the
     * state are not checked.
     */
    public boolean validtion() {
        boolean vaild = true;
        if (et_firstname.getText().toString().length() == 0) {
            vaild = false;
            Toast.makeText(activity, "Enter First Name", Toast.LENGTH_SHORT).show();
            return vaild;
        } else if (et_lastname.getText().toString().length() == 0) {
            vaild = false;
            Toast.makeText(activity, "Enter Last Name", Toast.LENGTH_SHORT).show();
            return vaild;

        } else if (et_addressone.getText().toString().length() == 0) {
            vaild = false;
            Toast.makeText(activity, "Enter Address", Toast.LENGTH_SHORT).show();
            return vaild;

        } else if (et_city.getText().toString().length() == 0) {
            vaild = false;
            Toast.makeText(activity, "Enter City", Toast.LENGTH_SHORT).show();
            return vaild;

        } else if (et_zipcode.getText().toString().length() == 0) {
            vaild = false;
            Toast.makeText(activity, "Enter ZipCode", Toast.LENGTH_SHORT).show();
            return vaild;

        } else if (et_ssn.getText().toString().length() == 0) {
            vaild = false;
            Toast.makeText(activity, "Enter SSN", Toast.LENGTH_SHORT).show();
            return vaild;

        } else if (et_dob.getText().toString().length() == 0) {
            vaild = false;
            Toast.makeText(activity, "Enter Date", Toast.LENGTH_SHORT).show();
            return vaild;

        }
        return vaild;
    }

    /**
     * Appends the US names and codes when id is 0, and the Canadian ones otherwise. Each call adds
     * to the existing lists rather than replacing them.
     */
    private void setCountryState(int id) {
        int idState = id == 0 ? R.array.us_state_name : R.array.canada_state_name;
        int idCode = id == 0 ? R.array.us_state_code : R.array.canada_state_code;
        String[] state = activity.getResources().getStringArray(idState);
        Collections.addAll(stateList, state);
        String[] country_code = activity.getResources().getStringArray(idCode);
        Collections.addAll(stateCodeList, country_code);
    }

    /**
     * Shows the loading indicator and sends a GET with no body. The GET_CUSTOM_INFO handler in
     * onEventMainThread dismisses the indicator.
     */
    public void getCustomInfo() {
        Utils.showLoading(activity);
        String customURL = UrlBuilder.getCustomInfoData();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        customURL, null, "GET_CUSTOM_INFO");

    }


}
