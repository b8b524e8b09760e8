/*
 * Shows the details of one transaction, passed in as a serialized map under the argument "map",
 * and lets the user approve or decline it. Both buttons are set to GONE when the view is built,
 * but their listeners are still wired. A press first records the choice in approve. It then gets a
 * PIN either from a dialog or from a fingerprint result that MainActivity sends back as a local
 * "Pending_FingerPrint" broadcast. With that PIN it posts the decision under the tag
 * APPROVE_OR_DECLINE_PENDING_PAYMENTS. A successful decision triggers a balance request tagged
 * GET_CURRENT_BALANCE. Its reply is copied into static Info fields and broadcast as "Balance", and
 * then the back stack is popped. The broadcast receiver and EventBus are registered in onStart and
 * unregistered in onStop, onDetach and onDestroy.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDetailsFragmentOlder extends Fragment {

    private Activity activity;
    private Map<String, Object> map;
    private Button ok;
    private EditText pin;

    private SharedPreferences sharedPreferences;
    private Dialog dialog;
    /**
     * Holds "true" or "false", set by whichever button was pressed last, and sent as the decision.
     */
    private String approve = "";
    String productId;
    /**
     * Filled either from the PIN dialog or from the fingerprint broadcast just before the request
     * is sent.
     */
    private String pinNum = "";
    /**
     * Only set when Info.isHistory is false, the same branch that assigns sharedPreferences. The
     * button handlers therefore read sharedPreferences only after it exists.
     */
    private boolean is_fingerPrintEnable = false;

    public MyTextView page_title;
    List<Map<String, Object>> shippingListing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_history_details, container, false);

        Constants.setHeaderContent(activity, view,9);

         page_title = view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_TRANSACTION_HISTORY));

        if (!Info.isHistory) {
            sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
            // In this mode the host must be a MainActivity, or the cast throws.
            is_fingerPrintEnable = ((MainActivity) (activity)).getPin();
        }

        MyTextView tx_name = view.findViewById(R.id.transaction_name);
        MyTextView tx_amount = view.findViewById(R.id.transaction_amount);
        MyTextView tx_date = view.findViewById(R.id.transaction_date);

        final MyButton accept = view.findViewById(R.id.accept);
        final MyButton decline = view.findViewById(R.id.decline);
        accept.setVisibility(View.GONE);
        decline.setVisibility(View.GONE);

        // Requires arguments holding a serializable Map under "map".
        map = (Map<String, Object>) getArguments().getSerializable("map");
        if(map != null) {
            try {
                // Concatenation prints "null" for a missing key. For example, transactionType
                // "Payment" with description "Rent" shows "Payment Rent".
                tx_name.setText(map.get("transactionType") + " " + map.get("description"));
                tx_date.setText(String.valueOf(map.get("date")));

                // A missing "amount" or "type" throws here. The catch below turns that into a
                // toast of the exception text, and the button listeners are then never set.
                tx_amount.setText(map.get("amount").toString());
                // A type of "0" colours the amount red. Any other value, such as "1", colours it
                // green.
                if (map.get("type").toString().equalsIgnoreCase("0")) {
                    tx_amount.setTextColor(Constants.setColor(activity,R.color.red));
                } else {
                    tx_amount.setTextColor(Constants.setColor(activity,R.color.green_btn_bg));
                }

                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            approve = "true";
                            // A stored "Pin" that decrypts to non-empty text lets MainActivity
                            // show its fingerprint prompt, whose outcome comes back through
                            // mFingerPrint. Without a stored PIN the dialog is used instead.
                            if (is_fingerPrintEnable) {
                                if (new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")).length() > 0) {
                                    ((MainActivity) activity).fingerPrintAlert();
                                } else {
                                    showMyDialog();
                                }
                            } else {
                                showMyDialog();
                            }

                        }
                    }
                });


                decline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            // Mirrors accept, with the decision set to "false".
                            approve = "false";

                            if (is_fingerPrintEnable) {
                                if (new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")).length() > 0) {
                                    ((MainActivity) activity).fingerPrintAlert();
                                } else {
                                    showMyDialog();
                                }
                            } else {
                                showMyDialog();

                            }

                        }
                    }
                });

            } catch (Exception e) {

                Toast.makeText(activity, "" + e, Toast.LENGTH_LONG).show();
            }


        }
        AppData.activityResumed();
        return view;
    }

    /**
     * The broadcast must carry a "message" extra. The value "withFingerprint" means the stored PIN
     * is decrypted and used. Any other value is taken as the PIN itself. Either way the decision
     * request is sent immediately.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                pinNum = new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", ""));
            } else {
                pinNum = message;
            }
            ApproveOrDeclineTransaction();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public void onResume() {
        // Sends a "Header" broadcast with "mWallet-" before the fragment resumes.
        Intent broadcastIntent = new Intent("Header");
        broadcastIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);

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
        // Undoes the receiver and EventBus registration made in onStart.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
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

    /**
     * Builds the PIN prompt with a numeric, masked input. OK trims the entry and rejects an empty
     * one with a toast. Otherwise it disables OK, closes the dialog and sends the decision.
     */
    public void showMyDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enter_pin);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pin = dialog.findViewById(R.id.pinEditText);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());

        ok = dialog.findViewById(R.id.okBtn);
        Button cancel = dialog.findViewById(R.id.cancelBtn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinNum = pin.getText().toString().trim();
                if (pinNum.length() > 0) {
                    buttonClickable(ok, false);
                    dialog.dismiss();
                    ApproveOrDeclineTransaction();
                } else {
                    Toast.makeText(activity, "Enter PIN ", Toast.LENGTH_LONG).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Blocks click, focus and long-click on the button. The reply handler re-enables OK after a "
     * True" reply.
     */
    private void buttonClickable(Button button, boolean bool) {
        button.setClickable(bool);
        button.setFocusable(bool);
        button.setLongClickable(bool);
    }

    /**
     * Sends the PIN, the transactionId as text (String.valueOf gives "null" if the key is missing)
     * and the approve flag. The reply arrives in onEventMainThread with this tag plus " True" or "
     * False".
     */
    void ApproveOrDeclineTransaction() {
        Utils.showLoading(activity);
        JSONObject params = JsonBuilder.approveDeclinePendingPayments(pinNum,
                String.valueOf(map.get("transactionId")), approve);

        String url = UrlBuilder.approveDeclinePendingPayments();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, params, "APPROVE_OR_DECLINE_PENDING_PAYMENTS");
    }


    /**
     * Alert with a single OK button that pops the back stack. When isSameActivity is false it also
     * dismisses the PIN dialog if one was built.
     */
    public void showMyDialog(String message, final boolean isSameActivity) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                activity);
        builder.setMessage(message);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                if (!isSameActivity) {
                    if (HistoryDetailsFragmentOlder.this.dialog != null) {
                        HistoryDetailsFragmentOlder.this.dialog.dismiss();
                    }
                }
            }
        });

        builder.show();
    }

    /**
     * Requests the current balance. Its reply is handled under GET_CURRENT_BALANCE in
     * onEventMainThread.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver only hears the fingerprint result while the fragment is started.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                mFingerPrint, new IntentFilter("Pending_FingerPrint"));
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(CustomEvent event) {
        CurrentMCashBalanceResponse currentMCashBalance;
        if (event.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            // On success the approved or declined text is stored, and the balance is refreshed
            // before the fragment is closed.
            if (success) {
                if (approve.equalsIgnoreCase("true")) {
                    Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_APPROVED);
                } else {
                    Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED);
                }
                MyTaskForGetCommunicationMessage();
            } else {
                String errrorMsg = "";
                try {
                    errrorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errrorMsg;
                // The error alert pops the back stack and also dismisses the PIN dialog, because
                // isSameActivity is false.
                showMyDialog(Info.response, false);
            }

            // OK is re-enabled after any " True" reply, success or not, so another attempt is
            // possible.
            if (ok != null) {
                ok.setEnabled(true);
                ok.setClickable(true);
            }

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            // On success the balance fields are copied into the static Info values. A "Balance"
            // broadcast is then sent, and the app icon badge is updated with the pending
            // transaction count.
            if (success) {
                currentMCashBalance = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (currentMCashBalance != null) {
                    Info.currentBalance = currentMCashBalance.getCurrentBalance();
                    Info.availableBalance = currentMCashBalance.getAvailableBalance();
                    Info.pendingCount = currentMCashBalance.getPendingTransactionCount();
                    String Status = currentMCashBalance.getStatus();
                    Intent broadcastIntent = new Intent("Balance");
                    broadcastIntent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent);

                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                }
            } else {
                String errrorMsg = "";
                try {
                    errrorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errrorMsg;
                // Here the alert's OK pops the back stack. Only the success path pops it directly
                // below.
                showMyDialog(Info.response, true);
            }
            Info.response = null;
            if (success) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
