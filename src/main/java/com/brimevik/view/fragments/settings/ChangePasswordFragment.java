/*
 * Lets the user change the account password. The old, new and confirm fields are validated, and
 * then a POST is sent through the common service call manager carrying the decrypted stored
 * username and the three values. A submission starts from the submit button or from a local
 * "ChangePass_FingerPrint" broadcast. That broadcast first fills the confirm field, with the
 * stored PIN for "withFingerprint" and with the message text otherwise. The reply arrives as an
 * EventBus CustomEvent on the main thread. Success stores the encrypted new password, clears the
 * form and pops the back stack. The broadcast receiver and the EventBus subscription follow the
 * fragment lifecycle, and onStart re-registers both.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Registered as focus listener on all three fields, but onFocusChange has an empty body, so focus
 * changes trigger nothing.
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private MyEditText et_old_password, et_new_password, et_confirm_password;
    private MyButton btn_submit;
    private View view_old_password, view_new_password, view_confirm_password;
    /**
     * Captured in onCreateView and read later by the delayed runnables, the lifecycle unregister
     * calls and the event handler, so those paths assume the view has been created.
     */
    private Activity activity;
    /**
     * Points to the "unified_tunity" preferences. The encrypted "Pin" and "Username" are read from
     * it, and the encrypted new password is written to it after a successful change.
     */
    private SharedPreferences sharedPreferences;
    private MyTextView pageTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        Intent bIntent = new Intent("Header");
        bIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(bIntent);
        // Registered here and again in onStart. onStop, onDetach and onDestroy each unregister it, and
        // LocalBroadcastManager ignores a receiver that is not registered, so the repeated calls
        // do not throw.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("ChangePass_FingerPrint"));

        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        Constants.setHeaderContent(activity, view, 9);

        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_CHANGE_PASSWORD));

        et_old_password = (MyEditText) view.findViewById(R.id.et_old_password);
        et_new_password = (MyEditText) view.findViewById(R.id.et_new_password);
        et_confirm_password = (MyEditText) view.findViewById(R.id.et_confirm_password);

        btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        et_old_password.setOnFocusChangeListener(this);
        et_new_password.setOnFocusChangeListener(this);
        et_confirm_password.setOnFocusChangeListener(this);
        // Clearing the transformation method shows the button label as written, instead of
        // transformed (for example to all caps) by the theme.
        btn_submit.setTransformationMethod(null);
        btn_submit.setOnClickListener(this);

        AppData.activityResumed();
        return view;
    }

    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            // With a fingerprint the stored PIN is used, otherwise the received text
            if (message.equalsIgnoreCase("withFingerprint")) {
                // A Handler built without a looper uses the current thread's looper.
                // LocalBroadcastManager delivers onReceive on the main thread, so the runnable
                // runs on the UI thread 200 ms later.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Utils utils = new Utils(activity);
                        String encryptedPin = sharedPreferences.getString("Pin", "");
                        String pin = utils.decryptInfo(encryptedPin);
                        // The decrypted PIN becomes the confirmation value, so validate passes
                        // only if it equals the new password field.
                        et_confirm_password.setText(pin);
                        requestSubmission();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The broadcast text itself becomes the confirmation value and goes
                        // through the same checks as typed input.
                        et_confirm_password.setText(message);
                        requestSubmission();
                    }
                }, 200);
            }
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    /**
     * Runs validate first, so the confirm text already matches the new password. It
     * must then have at least 4 characters: "abc" is rejected with IDS_INVALID_PIN. The length
     * counts the untrimmed text. Without a connection only an alert is shown and nothing is sent.
     */
    private void requestSubmission() {
        if (validate()) {
            if (et_confirm_password.getText().length() == 0) {
                et_confirm_password.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (et_confirm_password.getText().length() < 4) {
                et_confirm_password.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
            } else {
                if (Connection.CheckInternet(activity)) {
                    ChangePassAsyn();
                } else {
                    Connection.showAlert(activity);
                }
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

    @Override
    public void onStop() {
        super.onStop();

        // While stopped, neither fingerprint broadcasts nor service replies reach this fragment. A
        // reply that arrives in that window is not handled here.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                requestSubmission();
                break;
            case R.id.et_confirm_password:
                // The fingerprint prompt comes from the host activity, which this cast requires to
                // be MainActivity, and it appears only after validate passes.
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, focusing that field and
     * showing its toast. The order is: old not empty, new not empty, new differs from old, confirm
     * not empty, confirm equals new. Empty means zero characters, so a field holding only spaces
     * passes the emptiness checks.
     */
    public boolean validate() {
        if (et_old_password.getText().toString().length() == 0) {
            et_old_password.requestFocus();
            Toast.makeText(activity, activity.getResources().getString(R.string.IDS_OLD_PASWORD_VALIDATION),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_new_password.getText().toString().length() == 0) {
            et_new_password.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_PASWORD_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        }else if (et_old_password.getText().toString().trim().equalsIgnoreCase(et_new_password.getText().toString())) {
            et_new_password.requestFocus();
            Toast.makeText(activity, getString(R.string.new_password_should_be_different), Toast.LENGTH_SHORT).show();
            return false;
        }else if (et_confirm_password.getText().toString().length() == 0) {
            et_confirm_password.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_CONFIRM_NEW_PASWORD_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(et_confirm_password.getText().toString().trim().equals(et_new_password.getText()
                .toString()))) {
            et_confirm_password.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    public void ChangePassAsyn() {
        // The old password is sent exactly as typed, while the new and confirm values are trimmed,
        // so spaces around the new password never reach the request.
        String currentPassword = et_old_password.getText().toString();
        String newPassword = et_new_password.getText().toString().trim();
        String confirmPassword = et_confirm_password.getText().toString().trim();
        Utils utils = new Utils(activity);
        String encryptedUsername = sharedPreferences.getString("Username", "");
        // The username is kept encrypted in preferences and is decrypted only to build the request
        // body.
        String username = utils.decryptInfo(encryptedUsername);
        JSONObject jsonObject = JsonBuilder.changePassword(username, currentPassword, newPassword, confirmPassword);
        String url = UrlBuilder.changePassword();
        // onEventMainThread handles the reply under the tokens "CHANGE_PASSWORD True" and
        // "CHANGE_PASSWORD False", which are built on this tag.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, jsonObject, "CHANGE_PASSWORD");
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Unregistering first keeps a single registration after the one made in onCreateView.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("ChangePass_FingerPrint"));
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CustomEvent event) {
        // For the True token, the JSON "success" flag decides the outcome. The False token carries
        // only an error message, which is shown with Utils.showMessage.
        if (event.getToken().equalsIgnoreCase("CHANGE_PASSWORD True")) {
        	boolean status = false;
            try {
            	// A missing or non-boolean "success" leaves status false, so the reply is handled
            	// as a failure.
            	status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignore) {
            }
            if (status) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Utils utils = new Utils(activity);
                // The saved value is trimmed and encrypted the same way the request trimmed it, so
                // it matches what the server received.
                String password = utils.encryptInfo(et_new_password.getText().toString().trim());
                editor.putString("Password", password);
                editor.apply();
                resetFields();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_SHORT).show();
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // Popping the back stack leaves this screen once the change succeeds.
                fragmentManager.popBackStack();
            } else {
            	String response = "";
            	try {
            		// Without an "errorMessage" field, the toast shows an empty string.
            		response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException ignore) {
				}
            	Info.response = response;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            // Info.response is a shared static, cleared after every handled True reply so its
            // message does not linger.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("CHANGE_PASSWORD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Restores the form to its start state: submit enabled, all three fields empty and focus on
     * the old password.
     */
    private void resetFields() {
        btn_submit.setEnabled(true);
        et_old_password.setText("");
        et_new_password.setText("");
        et_confirm_password.setText("");
        et_old_password.requestFocus();
    }
}
