/*
 * Changes the wallet PIN. The user enters the old, new and confirm PIN, validate checks them, and
 * ChangePinAsyn sends a PUT request tagged "WALLET_CHANGE_PIN". The result comes back as a
 * CustomEvent on the main thread. A local "ChangePin_FingerPrint" broadcast can also fill a field
 * and submit. On success the new PIN is stored encrypted under "Pin" in sf, which the fingerprint
 * path reads later, and the back stack is popped. A "Count" preference equal to 1 sends the user
 * to WalletForgotPinFragment when the view is created.
 */
package com.brimevik.view.fragments.wallet;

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
import androidx.fragment.app.FragmentTransaction;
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
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

public class WalletChangePinFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Set in onCreateView and used afterwards by the receiver, event handler and lifecycle
     * callbacks, including onStart, which runs after the view exists.
     */
    private Activity activity;

    private MyEditText et_old_pin;
    private MyEditText et_new_pin;
    private MyEditText et_confirm_pin;
    private MyButton btn_submit;
    MyTextView pageTitle;
    private View view_old_pin, view_new_pin, view_confirm_pin;

    /**
     * Holds the encrypted "Pin" value: written after a successful change and read by the
     * fingerprint path to fill the old PIN.
     */
    private SharedPreferences sf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        // The receiver is registered each time the view is created and again in onStart, and
        // unregistered in onStop, onDetach and onDestroy, so fingerprint broadcasts arrive while
        // the fragment is started.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("ChangePin_FingerPrint"));

        // If "Count" is missing, the default "" makes parseInt throw, the catch swallows it and no
        // redirect happens. With "1" the forgot-PIN screen replaces this one and "0" is stored, so
        // the next creation stays here. A value such as "2" is left untouched.
        try {
            int count = Integer.parseInt(Info.getPreferenceItem(activity,"Count", ""));

            if (count == 1) {
                Fragment fragment = new WalletForgotPinFragment();
                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                if (count >= 0) {
                    count--;
                    Info.setPreferenceItem(getActivity(),"Count","" + count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The commit above is asynchronous, so this view is still inflated and returned even when
        // the redirect ran.
        View view = inflater.inflate(R.layout.fragment_change_pin, container, false);
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_CHANGE_MWALLET_PIN));
        Utils.dismissLoading(activity);
        et_old_pin = view.findViewById(R.id.et_old_pin);
        et_new_pin = view.findViewById(R.id.et_new_pin);
        et_confirm_pin = view.findViewById(R.id.et_confirm_pin);
        btn_submit = view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);

        view_old_pin = view.findViewById(R.id.view_old_pin);
        view_new_pin = view.findViewById(R.id.view_new_pin);
        view_confirm_pin = view.findViewById(R.id.view_confirm_pin);
        MyTextView text_forget_pin = view.findViewById(R.id.text_forget_pin);

        // Gives the old PIN underline the focused colour before any focus event; the other two
        // underlines change only in onFocusChange.
        view_old_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        et_old_pin.setOnFocusChangeListener(this);
        et_new_pin.setOnFocusChangeListener(this);
        et_confirm_pin.setOnFocusChangeListener(this);
        text_forget_pin.setOnFocusChangeListener(this);

        // Clearing the transformation method stops the button from showing its text in all caps,
        // so the label appears as written.
        btn_submit.setTransformationMethod(null);
        btn_submit.setOnClickListener(this);
        text_forget_pin.setOnClickListener(this);

        AppData.activityResumed();

        return view;
    }

    /**
     * Shared by the submit click and both fingerprint runnables. If validate fails, the button
     * stays enabled and validate has already shown the reason.
     */
    private void requestSubmission() {
        if (validate()) {
            // The button is re-enabled by resetFields after a "WALLET_CHANGE_PIN True" event, and
            // also when there is no connection or after the False event.
            btn_submit.setEnabled(false);
            Boolean isInternetPresent = Connection.CheckInternet(activity);
            if (isInternetPresent) {
                ChangePinAsyn();
            } else {
                Connection.showAlert(activity);
                btn_submit.setEnabled(true);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Each underline follows its own field: sign_in_color while the field is focused,
        // grey_line otherwise. When v is that field, reading the field's hasFocus gives the same
        // answer as the parameter.
        if (v == et_old_pin) {
            if (et_old_pin.hasFocus()) {
                view_old_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_old_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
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
        // Paired with activityPaused in onPause; onCreateView makes the same call once when the
        // view is built.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Broadcast Receiver. for receiving values from other Activities or fragments.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Get extra data included in the Intent
            final String message = intent.getStringExtra("message");
            // "withFingerprint" fills the old PIN field from the encrypted "Pin" preference saved
            // after a successful change. Any other message is used directly as the confirm PIN.
            // Either way, submission runs 200 ms later.
            if (message.equalsIgnoreCase("withFingerprint")) {
                // LocalBroadcastManager delivers onReceive on the main thread, so this Handler
                // posts to the main looper and the runnables can touch the views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_old_pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        requestSubmission();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_confirm_pin.setText(message);
                        requestSubmission();
                    }
                }, 200);
            }
            // Logged as soon as the delayed submission is scheduled, before the runnable has run.
            LogFile.d("receiver", "Got message");

        }

    };

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registrations in onStart so no broadcasts or events reach a stopped
        // fragment.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the unregistration from onStop; LocalBroadcastManager ignores a receiver that is
        // no longer registered.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                requestSubmission();
                break;

            // Same navigation as the Count redirect; adding to the back stack lets Back return to
            // this screen.
            case R.id.text_forget_pin:
                Fragment fragment = new WalletForgotPinFragment();
                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, which focuses that field and shows a
     * toast. Old and confirm values are trimmed, but the new value is not, and letters compare
     * case-insensitively. For example, old " 1234" and new "1234" count as equal and fail. New
     * "1234" with confirm "1234 " passes.
     */
    public boolean validate() {
        boolean valid = false;

        if (et_old_pin.getText().toString().length() == 0) {
            et_old_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_OLD_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (et_new_pin.getText().toString().length() == 0) {
            et_new_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (et_old_pin.getText().toString().trim().equalsIgnoreCase(et_new_pin.getText().toString())) {
            et_new_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.new_pin_should_be_different), Toast.LENGTH_SHORT).show();
        } else if (et_confirm_pin.getText().toString().length() == 0) {
            et_confirm_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (!et_confirm_pin.getText().toString().trim().equalsIgnoreCase(et_new_pin.getText().toString())) {
            et_confirm_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION), Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Old and new PIN go into the URL and the PUT body is null. onEventMainThread listens for this
     * tag followed by " True" or " False".
     */
    public void ChangePinAsyn() {
        Utils.showLoading(activity);
        final String changePinUrl = UrlBuilder.changeMobileWalletPin(et_old_pin.getText().toString(), et_new_pin.getText().toString());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, changePinUrl, null, "WALLET_CHANGE_PIN");
    }

    /**
     * Also refocuses the old PIN field, and onFocusChange then highlights its underline.
     */
    private void resetFields() {
        btn_submit.setEnabled(true);
        et_old_pin.setText("");
        et_new_pin.setText("");
        et_confirm_pin.setText("");
        et_old_pin.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing the receiver first stops the onCreateView registration from being doubled.
        // LocalBroadcastManager keeps duplicate entries, which would deliver each broadcast twice
        // and submit twice.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("ChangePin_FingerPrint"));
        // Balanced by the unregister in onStop, so each start registers once; greenrobot EventBus
        // rejects registering a subscriber twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every CustomEvent posted while registered; tokens other than the two below are
     * ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("WALLET_CHANGE_PIN True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" throws, the catch keeps success false, and
                // the response is handled as a failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                SharedPreferences.Editor editor = sf.edit();
                // Reads the new PIN before resetFields clears the fields below; with the order
                // reversed, the encrypted value would be built from an empty field.
                editor.putString("Pin", new Utils(activity).encryptInfo(et_new_pin.getText().toString()));
                editor.apply();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                try {
                    // Info.response is a static field shared with other screens. If "errorMessage"
                    // is missing, an empty toast is shown.
                    Info.response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    Info.response = "";
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            resetFields();
            // Cleared after the toast so other readers of Info.response do not see this message.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("WALLET_CHANGE_PIN False")) {
            // On a False token the fields keep their values and the submit button is re-enabled.
            btn_submit.setEnabled(true);
            // Shows the error text carried by the event and then closes the loading indicator
            // opened in ChangePinAsyn.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
