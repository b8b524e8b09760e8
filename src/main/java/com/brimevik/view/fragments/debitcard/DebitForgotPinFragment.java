/*
 * Runs a three-step forgot-PIN flow: sign in with username and password, validate a security code,
 * then set a new PIN. The current step is whichever of the three LinearLayouts is visible. Submit
 * checks only that step's fields and sends that step's request. Replies come back as CustomEvent
 * objects on EventBus, tagged "M_AUTH_USER" or "FORGOT_PIN" plus " True" or " False", and a
 * successful reply shows the next layout. A "Forgot" preference flag remembers that sign-in
 * succeeded, so a reopened screen starts at the code step. A local broadcast can also supply the
 * password and trigger a submit. The broadcast receiver and EventBus are registered in onStart and
 * unregistered in onStop.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitForgotPinFragment extends Fragment implements
        View.OnClickListener, View.OnFocusChangeListener {
    private Activity activity;
    private MyEditText et_username, et_password, et_security_code, et_new_pin,
            et_confirm_pin;
    private SharedPreferences sf;
    private View view_confirm_pin, view_new_pin, view_security_code,
            view_password, view_username;
    /**
     * Step of the last "M_AUTH_USER" request: 1 for sign-in, 2 for the security code, -1 before
     * any submit. The sign-in and code steps share one reply tag, so onEventMainThread reads this
     * value to pick the next layout.
     */
    private int type = -1;
    private LinearLayout credential_layout, code_layout, pin_layout;
    MyTextView pageTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_debit_forget_pin,
                container, false);
        // In this class the preferences hold three keys: the "Forgot" step flag, the encrypted
        // "Password" read for fingerprint sign-in, and the encrypted "Pin" written once the new
        // PIN is accepted.
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        Constants.setHeaderWithNoDropDown(activity, view, 5);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_FORGOT_PIN));
        et_username = (MyEditText) view.findViewById(R.id.et_username);
        et_password = (MyEditText) view.findViewById(R.id.et_password);
        et_security_code = (MyEditText) view
                .findViewById(R.id.et_security_code);
        et_new_pin = (MyEditText) view.findViewById(R.id.et_new_pin);
        et_confirm_pin = (MyEditText) view.findViewById(R.id.et_confirm_pin);
        MyButton btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);
        view_username = view.findViewById(R.id.view_username);
        view_password = view.findViewById(R.id.view_password);
        view_security_code = view.findViewById(R.id.view_security_code);
        view_new_pin = view.findViewById(R.id.view_new_pin);
        view_confirm_pin = view.findViewById(R.id.view_confirm_pin);
        credential_layout = (LinearLayout) view
                .findViewById(R.id.credential_layout);
        code_layout = (LinearLayout) view.findViewById(R.id.code_layout);
        pin_layout = (LinearLayout) view.findViewById(R.id.pin_layout);

        // The username underline starts highlighted before any focus event arrives; onFocusChange
        // turns it grey when the field loses focus.
        view_username.setBackgroundColor(Constants.setColor(activity,
                R.color.sign_in_color));
        et_username.setOnFocusChangeListener(this);
        et_password.setOnFocusChangeListener(this);
        et_security_code.setOnFocusChangeListener(this);
        et_new_pin.setOnFocusChangeListener(this);
        et_confirm_pin.setOnFocusChangeListener(this);

        btn_submit.setTransformationMethod(null);
        btn_submit.setOnClickListener(this);
        // "Forgot" is set to "true" after sign-in succeeds and cleared only after the code is
        // accepted. While it is set, the screen reopens straight at the security code step.
        // Otherwise each layout keeps the visibility set in the layout file.
        if (sf.getString("Forgot", "").equalsIgnoreCase("true")) {
            credential_layout.setVisibility(View.GONE);
            pin_layout.setVisibility(View.GONE);
            code_layout.setVisibility(View.VISIBLE);
        }
        AppData.activityResumed();
        return view;
    }

    /**
     * Picks the step in a fixed order: credentials if visible, else the code layout, else the PIN
     * step. Example: only code_layout visible gives type = 2 and a call to validateSecurityCode.
     * With no connection an alert is shown, nothing is sent and type keeps its last value.
     */
    private void requestSubmission() {
        if (validate()) {
            if (Connection.CheckInternet(activity)) {

                if (credential_layout.getVisibility() == View.VISIBLE) {

                    type = 1;
                    SubmitRequest(1);

                } else if (code_layout.getVisibility() == View.VISIBLE) {

                    type = 2;
                    SubmitRequest(2);

                } else {
                    // The PIN step leaves type alone because its reply carries its own
                    // "FORGOT_PIN" tag.
                    ChangePinAsyn();
                }

            } else {
                Connection.showAlert(activity);
            }

        }
    }

    /**
     * Each edit field has an underline view. The underline uses the sign-in colour while its field
     * has focus and grey once focus leaves. The field is checked with its own hasFocus() rather
     * than the callback's flag.
     */
    @Override
    public void onFocusChange(View viewFocus, boolean hasFocus) {
        if (viewFocus == et_username) {
            if (et_username.hasFocus()) {
                view_username.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else
                view_username.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));

        }
        if (viewFocus == et_password) {
            if (et_password.hasFocus()) {
                view_password.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else
                view_password.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
        }
        if (viewFocus == et_security_code) {
            if (et_security_code.hasFocus()) {
                view_security_code.setBackgroundColor(Constants.setColor(
                        activity, R.color.sign_in_color));
            } else
                view_security_code.setBackgroundColor(Constants.setColor(
                        activity, R.color.grey_line));
        }
        if (viewFocus == et_new_pin) {
            if (et_new_pin.hasFocus()) {
                view_new_pin.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else
                view_new_pin.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
        }
        if (viewFocus == et_confirm_pin) {
            if (et_confirm_pin.hasFocus()) {
                view_confirm_pin.setBackgroundColor(Constants.setColor(
                        activity, R.color.sign_in_color));
            } else
                view_confirm_pin.setBackgroundColor(Constants.setColor(
                        activity, R.color.grey_line));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView and onResume both report the resumed state to AppData, and onPause reports
        // the paused state.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the receiver and EventBus registration made in onStart, so the receiver and
        // subscriber stay registered only between onStart and onStop. onDetach and onDestroy below
        // make the same two calls.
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

    @Override
    public void onClick(View view) {

        // A click on the view with id et_password that passes validate asks MainActivity for its
        // fingerprint prompt. The outcome returns through the mFingerPrint broadcast, which calls
        // requestSubmission.
        switch (view.getId()) {

        case R.id.et_password:

            if (validate()) {
                ((MainActivity) activity).fingerPrintAlert();
            }
            break;

        case R.id.btn_submit:
            requestSubmission();
            break;
        default:
            break;
        }

    }

    /**
     * Checks only fields inside visible layouts and returns false when any is missing. An empty
     * username sets the flag but keeps checking the other layouts, while an empty password returns
     * at once. Each failure moves focus to the field and shows a toast.
     */
    public boolean validate() {

        boolean isValid = true;

        if (credential_layout.getVisibility() == View.VISIBLE) {
            if (et_username.getText().toString().length() == 0) {

                et_username.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_USERNAME_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                isValid = false;
            } else if (et_password.getText().toString().length() == 0) {

                et_password.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_PASSWORD_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (code_layout.getVisibility() == View.VISIBLE) {
            if (et_security_code.getText().toString().length() == 0) {
                et_security_code.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_SECURITYCODE_INVALID),
                        Toast.LENGTH_SHORT).show();
                isValid = false;
            }
        }

        if (pin_layout.getVisibility() == View.VISIBLE) {
            if (et_new_pin.getText().toString().length() == 0) {
                et_new_pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_NEW_PIN_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                isValid = false;
            } else if (et_confirm_pin.getText().toString().length() == 0) {
                et_confirm_pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                isValid = false;
            } else if (!et_confirm_pin.getText().toString().trim()
                    .equalsIgnoreCase(et_new_pin.getText().toString())) {
                et_confirm_pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION),
                        Toast.LENGTH_SHORT).show();
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * Receives the password (or the fingerprint result) and submits the request
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Senders must put a "message" extra in the intent; without it getStringExtra returns
            // null and the equalsIgnoreCase call below throws NullPointerException.
            String message = intent.getStringExtra("message");
            // "withFingerprint" means the stored encrypted "Password" preference is decrypted into
            // the field. Any other message is taken as the password text itself. Either way
            // requestSubmission then validates and sends for whichever layout is visible.
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils ut = new Utils(activity);
                String passwordStr = sf.getString("Password", "");
                String passwordStr1 = ut.decryptInfo(passwordStr);
                et_password.setText(passwordStr1);
            } else {
                et_password.setText(message);
            }
            requestSubmission();
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * Step 1 calls loginCall. Any other value, not only 2, goes to security code validation.
     */
    public void SubmitRequest(int step) {
        if (step == 1) {
            loginCall();
        } else {
            validateSecurityCode();
        }
    }

    /**
     * RequestStep 2 : Security code validation
     */
    public void validateSecurityCode() {
        // The username comes from AppData.USERNAME rather than the text field, so this step still
        // has one when the screen reopens straight at the code layout. The mobile number comes
        // from the "MobileNo" preference. The request uses the "M_AUTH_USER" tag, like loginCall.
        JSONObject requestObject = JsonBuilder.validateSecurityCode(
                AppData.USERNAME, et_security_code.getText().toString(),
                Info.getPreferenceItem(activity, "MobileNo", ""));

        String url = UrlBuilder.validateSecurityCode();

        Utils.showLoading(activity);
        (ModelManager.getInstance().getCommonServiceCallManager())
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
                        requestObject, "M_AUTH_USER");

    }

    /**
     * RequestStep 1 : Login call
     */
    private void loginCall() {

        // Username and password are trimmed before they go into the request, and the third
        // argument "untrustedDevice" is passed unchanged.
        JSONObject requestObject = JsonBuilder.login(
                et_username.getText().toString().trim(), et_password.getText()
                        .toString().trim(), "untrustedDevice");
        String url = UrlBuilder.login();
        Utils.showLoading(activity);
        LogFile.e("Debug : ", "Debug: Login url: " + UrlBuilder.login());
        (ModelManager.getInstance().getCommonServiceCallManager())
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
                        requestObject, "M_AUTH_USER");

    }

    /**
     * RequestStep 3 : New PIN call
     */
    private void ChangePinAsyn() {
        // The new PIN goes into the URL built by UrlBuilder.forgotPin and is sent as a PUT with a
        // null body. The reply arrives under the "FORGOT_PIN" tag.
        String url = UrlBuilder.forgotPin(et_new_pin.getText().toString());
        Utils.showLoading(activity);
        (ModelManager.getInstance().getCommonServiceCallManager())
                .serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null,
                        "FORGOT_PIN");

    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver listens for the "ForgotPin_FingerPrint" action. Registering here and
        // unregistering in onStop means broadcasts and bus events reach the fragment only while it
        // is started.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                mFingerPrint, new IntentFilter("ForgotPin_FingerPrint"));
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus's onEventMainThread naming makes delivery run on the main thread. Tokens are
     * matched case-insensitively, and a token that matches none of the four branches is ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        if (customEvent.getToken().equalsIgnoreCase("M_AUTH_USER True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            // If the reply has no boolean "success" field, the JSONException is ignored, isSuccess
            // stays false, and the reply is handled as a failure.
            try {
                isSuccess = customEvent.getJsonObject()
                        .getBoolean("success");
            } catch (JSONException e) {

            }
            if (isSuccess) {
                // After sign-in succeeds the code step is shown and "Forgot" is stored as "true".
                // Any other type, including the starting -1, means the code was accepted: the flag
                // is cleared and the PIN layout is shown.
                if (type == 1) {
                    credential_layout.setVisibility(View.GONE);
                    code_layout.setVisibility(View.VISIBLE);
                    pin_layout.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("Forgot", "true");
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("Forgot", "");
                    editor.apply();
                    credential_layout.setVisibility(View.GONE);
                    pin_layout.setVisibility(View.VISIBLE);
                    code_layout.setVisibility(View.GONE);
                }

            } else {
                // The server's "errorMessage" is used when present and not empty, otherwise the
                // failure string. The text goes into the static Info.response field as well as the
                // toast.
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject()
                            .getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }

        } else if (customEvent.getToken().equalsIgnoreCase("M_AUTH_USER False")) {
            // A " False" token shows the event's error message and hides the spinner but leaves
            // the layouts as they are, so the user can submit the same step again.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("FORGOT_PIN True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject()
                        .getBoolean("success");
            } catch (JSONException e) {

            }
            // When the PIN change succeeds, the new PIN is stored encrypted under "Pin". The
            // fragment is then popped from the back stack, which closes the screen. The "Forgot"
            // flag was already cleared at the code step.
            if (isSuccess) {
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin",
                        new Utils(activity).encryptInfo(et_new_pin.getText()
                                .toString()));
                editor.apply();
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .popBackStack();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject()
                            .getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }

        } else if (customEvent.getToken().equalsIgnoreCase("FORGOT_PIN False")) {
            // Same handling as the " False" sign-in branch: show the message, hide the spinner,
            // and keep the PIN layout so the user can try again.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

}
