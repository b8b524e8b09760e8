/*
 * Runs a three-step forgot-PIN flow: checking username and password through the login API, then
 * checking a security code, then sending the new PIN. The step in progress is whichever of the
 * three layouts is visible, and requestSubmission reads that visibility to pick the call. Replies
 * arrive asynchronously through EventBus in onEventMainThread, matched by token strings, and that
 * method moves to the next layout. The "Forgot" shared-preference flag and the `type` field are
 * the state shared between the submit path and the reply handler. A local fingerprint broadcast
 * can fill in the password and submit the current step.
 */
package com.brimevik.view.fragments.wallet;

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
import androidx.fragment.app.FragmentManager;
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

public class WalletForgotPinFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    //UI
    private Activity activity;
    /**
     * Preferences file "unified_tunity", shared with the rest of the app; holds the "Forgot" flag,
     * the encrypted "Password" and the encrypted "Pin".
     */
    private SharedPreferences sf;
    /**
     * Exactly one of these is expected to be visible at a time, and validate, requestSubmission
     * and onEventMainThread all branch on which one it is.
     */
    private LinearLayout credential_layout, pin_layout, code_layout;
    MyTextView pageTitle;
    private MyEditText et_username, et_password, et_security_code, et_new_pin, et_confirm_pin;
    private View view_username, view_password, view_security_code, view_new_pin, view_confirm_pin;

    /**
     * Set to 1 before the credential call and 2 before the security-code call; both calls reply
     * under the same "M_AUTH_USER" token, so this value is the only way the reply handler knows
     * which step answered (any value other than 1 is handled as the code step).
     */
    private int type = -1;
    /**
     * Number of security-code submissions made by this fragment instance; it starts at 0 for each
     * new instance and is mirrored to the "Count" preference after every code attempt.
     */
    private int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.activity = super.getActivity();
        // Registered here and again in onStart, which unregisters first so the receiver is never
        // held twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("ForgotPin_FingerPrint"));
        View rootView = inflater.inflate(R.layout.fragment_forget_pin, container, false);
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        // Header type 9 is passed through to the shared header setup unchanged.
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitle = rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_FORGOT_PIN));

        et_username = rootView.findViewById(R.id.et_username);
        et_password = rootView.findViewById(R.id.et_password);
        et_security_code = rootView.findViewById(R.id.et_security_code);
        et_new_pin = rootView.findViewById(R.id.et_new_pin);
        et_confirm_pin = rootView.findViewById(R.id.et_confirm_pin);
        MyButton btn_submit = rootView.findViewById(R.id.btn_submit);

        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        view_username = rootView.findViewById(R.id.view_username);
        view_password = rootView.findViewById(R.id.view_password);
        view_security_code = rootView.findViewById(R.id.view_security_code);
        view_new_pin = rootView.findViewById(R.id.view_new_pin);
        view_confirm_pin = rootView.findViewById(R.id.view_confirm_pin);
        credential_layout = rootView.findViewById(R.id.credential_layout);
        code_layout = rootView.findViewById(R.id.code_layout);
        pin_layout = rootView.findViewById(R.id.pin_layout);


        // The username underline starts in the focused colour; onFocusChange switches each
        // underline between this colour and grey_line afterwards.
        view_username.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        et_username.setOnFocusChangeListener(this);
        et_password.setOnFocusChangeListener(this);
        et_security_code.setOnFocusChangeListener(this);
        et_new_pin.setOnFocusChangeListener(this);
        et_confirm_pin.setOnFocusChangeListener(this);


        btn_submit.setTransformationMethod(null);
        btn_submit.setOnClickListener(this);

        // When a previous credential check left the flag at "true", the credential layout is
        // forced to be the only visible step; without the flag the layouts keep their visibility
        // from the layout file.
        if (sf.getString("Forgot", "").equalsIgnoreCase("true")) {
            credential_layout.setVisibility(View.VISIBLE);
            pin_layout.setVisibility(View.GONE);
            code_layout.setVisibility(View.GONE);
        }


        AppData.activityResumed();
        return rootView;

    }

    /**
     * Validates only the visible step, then chooses the request from layout visibility:
     * credentials give the login call, the code layout gives the code check plus a counter bump,
     * and anything else sends the new PIN. With no connection an alert is shown and nothing is
     * sent.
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
                    // The counter is written as a string, e.g. after the third code attempt
                    // "Count" holds "3".
                    count++;
                    Info.setPreferenceItem(getActivity(), "Count", "" + count);
                } else {
                    ChangePinAsyn();
                }

            } else
                Connection.showAlert(activity);

        }
    }

    /**
     * Each field owns one underline view; the same two-colour toggle is repeated for all five
     * pairs.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == et_username) {
            if (et_username.hasFocus()) {
                view_username.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_username.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (v == et_password) {
            if (et_password.hasFocus()) {
                view_password.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_password.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == et_security_code) {
            if (et_security_code.hasFocus()) {
                view_security_code.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_security_code.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (v == et_new_pin) {
            if (et_new_pin.hasFocus()) {
                view_new_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_new_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == et_confirm_pin) {
            if (et_confirm_pin.hasFocus()) {
                view_confirm_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_confirm_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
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

    /**
     * Unregisters from both the local broadcast and EventBus as the fragment leaves the screen;
     * onStart registers both again when it becomes visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The same unregistration is repeated in onDetach and onDestroy as well as onStop.
     */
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

    /**
     * Only the submit button gets this listener in onCreateView, so the submit case is the path
     * that runs.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_submit:
                requestSubmission();
                break;

            case R.id.et_password:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;

        }
    }

    /**
     * Checks only the visible sections and shows a toast for the first empty or mismatched field.
     * An empty password returns at once, while the other failures clear `valid` and fall through.
     * The PIN match is case-insensitive and trims only the confirmation, so a new PIN "1234 " with
     * confirmation "1234 " compares "1234" to "1234 " and fails.
     */
    public boolean validate() {
        boolean valid = true;

        if (credential_layout.getVisibility() == View.VISIBLE) {
            if (et_username.getText().toString().length() == 0) {
                valid = false;
                et_username.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_USERNAME_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (et_password.getText().toString().length() == 0) {
                et_password.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_PASSWORD_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (code_layout.getVisibility() == View.VISIBLE) {
            if (et_security_code.getText().toString().length() == 0) {
                valid = false;
                et_security_code.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_SECURITYCODE_INVALID), Toast.LENGTH_SHORT).show();
            }
        }

        if (pin_layout.getVisibility() == View.VISIBLE) {
            if (et_new_pin.getText().toString().length() == 0) {
                valid = false;
                et_new_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_NEW_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (et_confirm_pin.getText().toString().length() == 0) {
                valid = false;
                et_confirm_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (!et_confirm_pin.getText().toString().trim().equalsIgnoreCase(et_new_pin.getText().toString())) {
                valid = false;
                et_confirm_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION), Toast.LENGTH_SHORT).show();
            }
        }


        return valid;
    }

    /**
     * 1 selects the login call; every other value goes to the security-code check.
     */
    public void SubmitRequest(int i) {
        if (i == 1) {
            loginCall();
        } else {
            validateSecurityCode();
        }
    }

    /**
     * Sends the stored username, the typed code and the "MobileNo" preference; the reply comes
     * back under the "M_AUTH_USER" token, the same one as the login call.
     */
    public void validateSecurityCode() {

        JSONObject jsonObject = JsonBuilder.validateSecurityCode(AppData.USERNAME, et_security_code.getText().toString(), Info.getPreferenceItem(activity, "MobileNo", ""));
        String url = UrlBuilder.validateSecurityCode();

        Utils.showLoading(activity);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "M_AUTH_USER");
    }


    /**
     * Calls the login API with the entered username and password.
     */

    private void loginCall() {

        // Both fields are trimmed before sending, unlike the PIN fields in validate.
        JSONObject jsonObject = JsonBuilder.login(et_username.getText().toString().trim(), et_password.getText().toString().trim(), "untrustedDevice");
        String url = UrlBuilder.login();

        Utils.showLoading(activity);
        // Logs only the URL, not the credentials.
        LogFile.e("Debug : ", "Debug: Login url: " + UrlBuilder.login());

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "M_AUTH_USER");
    }

    /**
     * API call for forgot pin with the new pin.
     */
    private void ChangePinAsyn() {

        // The new PIN is put into the request URL and the PUT has no body (null JSON).
        String url = UrlBuilder.forgotPin(et_new_pin.getText().toString());

        Utils.showLoading(activity);

        // The reply is tagged "FORGOT_PIN", which onEventMainThread handles separately from the
        // two "M_AUTH_USER" steps.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null, "FORGOT_PIN");
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus registration is needed before any reply arrives, or onEventMainThread is never
        // called and the loading indicator stays up.
        EventBus.getDefault().register(this);
        // Unregistering first keeps this re-registration from adding a second copy of the receiver
        // that onCreateView already registered.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("ForgotPin_FingerPrint"));
    }

    /**
     * Tokens are the request tag plus " True" or " False"; the False form carries only an error
     * message. In a True reply, a missing or non-boolean "success" leaves the flag false and is
     * handled as a failure.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CustomEvent customEvent) {

        // receive the message and the jsonobject based on the token from different apis
        if (customEvent.getToken().equalsIgnoreCase("M_AUTH_USER True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // do nothing
            }
            if (success) {
                // The credential step succeeded, so the code layout is shown and "Forgot" is set
                // to "true".
                if (type == 1) {
                    credential_layout.setVisibility(View.GONE);
                    code_layout.setVisibility(View.VISIBLE);
                    pin_layout.setVisibility(View.GONE);
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("Forgot", "true");
                    editor.apply();
                } else {

                    // The code step succeeded, so the flag is cleared and the new-PIN layout is
                    // shown.
                    SharedPreferences.Editor editor = sf.edit();
                    editor.putString("Forgot", "");
                    editor.apply();

                    credential_layout.setVisibility(View.GONE);
                    pin_layout.setVisibility(View.VISIBLE);
                    code_layout.setVisibility(View.GONE);
                }
            } else {
                // An empty or missing "errorMessage" falls back to the generic failure string;
                // either way the text is also kept in the static Info.response.
                String errorMsg = "";
                try {
                    errorMsg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    //do nothing
                }

                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }


        } else if (customEvent.getToken().equalsIgnoreCase("M_AUTH_USER False")) {
            // Transport-level failure: the error text comes from the event, and no layout changes,
            // so the same step can be retried.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);


        } else if (customEvent.getToken().equalsIgnoreCase("FORGOT_PIN True")) {
            Utils.dismissLoading(activity);

            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // do nothing
            }

            if (isSuccess) {
                SharedPreferences.Editor editor = sf.edit();
                // The new PIN is stored in encrypted form under "Pin", and only after the server
                // reports success.
                editor.putString("Pin", new Utils(activity).encryptInfo(et_new_pin.getText().toString()));
                editor.apply();
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                // Popping the back stack leaves this screen once the PIN has been changed.
                fm.popBackStack();
            } else {
                // Same error fallback as the authentication branch: the server's "errorMessage" if
                // it is present and not empty, otherwise the generic failure string.
                String errorMsg = "";
                try {
                    errorMsg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    //do nothing
                }

                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }
        } else if (customEvent.getToken().equalsIgnoreCase("FORGOT_PIN False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    /**
     * Fingerprint receiver
     */

    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            // "withFingerprint" means the saved encrypted "Password" is decrypted into the
            // password field; any other message text is used as the password itself.
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils utils = new Utils(activity);
                String password = utils.decryptInfo(sf.getString("Password", ""));
                et_password.setText(password);
            } else
                et_password.setText(message);


            // Submits at once with the filled password, going through the same validation and
            // visible-layout choice as the submit button.
            requestSubmission();

            LogFile.d("receiver", "Got message");
        }
    };
}
