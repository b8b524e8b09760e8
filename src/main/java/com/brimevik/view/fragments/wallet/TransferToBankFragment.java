/*
 * Runs the screen that moves money from the wallet balance to a verified bank account. The screen
 * loads the account list when it opens, fills the account field with the primary entry, and shows
 * balances kept in the shared Info fields. Submitting checks the amount and a 4-character PIN,
 * then posts the transfer. Every network call is fired through ModelManager and answered later as
 * a CustomEvent whose token is the request tag plus " True" or " False". onEventMainThread picks a
 * branch by that token. A successful transfer triggers a balance refresh, and the reply to that
 * refresh pops this fragment.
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
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccountList;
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
import com.brimevik.view.adapters.ManageRatePlanAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes clicks from the PIN field, the submit button and the drop-down icon, and focus changes
 * from the three input fields.
 */
public class TransferToBankFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private MyEditText amount;
    private MyEditText toMdn;
    private MyEditText pin;
    private MyTextView pendingBalance;
    private MyTextView availableBalance;
    private ActionEditText descToSend;
    private MyButton transferMoneyBtn;
    /**
     * Preferences file holding the encrypted "Pin" value, which is read when the screen is built
     * and when a "withFingerprint" broadcast arrives.
     */
    private SharedPreferences sf;
    private Activity activity;
    private View vw_amount, vw_mobile, vw_pin;
    /**
     * One map per verified bank account, keyed by nick_name, ach_type, shortName, status, acctInfo
     * and primaryAccount; it is rebuilt on each GET_ACCOUNTS reply and feeds the drop-down.
     */
    private ArrayList<Map<String, Object>> nickNameList = new ArrayList<>();
    private ImageView dropDown;
    private Dialog dropDownDialog;
    /**
     * Account value sent with the transfer; it stays empty until the primary account is
     * preselected or the user picks a row in the drop-down.
     */
    private String acctInfo = "";

    public TransferToBankFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        Intent message = new Intent("Header");
        message.putExtra("message", "mWallet-" + activity.getString(R.string.hdr_transfer_to_bank));
        // If the flag is already set, the top back-stack entry is popped before this screen marks
        // itself as open.
        if (Info.isTransferAlreadyOpened) {
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        }
        Info.isTransferAlreadyOpened = true;
        // The "Header" broadcast carries the title text shown for this screen.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(message);
        View view = inflater.inflate(R.layout.fragment_transfer_to_bank, container, false);
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        // The cast means the host activity must be MainActivity; its getPin flag decides how the
        // PIN field behaves below.
        boolean isPin_Enable = ((MainActivity) activity).getPin();

        Constants.setHeaderContent(activity, view, 0);

        pendingBalance = view.findViewById(R.id.pending_balance);
        availableBalance = view.findViewById(R.id.available_balance);

        amount = view.findViewById(R.id.et_amount);
        toMdn = view.findViewById(R.id.et_acc_mobile);
        dropDown = view.findViewById(R.id.dropDownView);
        dropDown.setOnClickListener(this);
        pin = view.findViewById(R.id.et_pin);
        descToSend = view.findViewById(R.id.et_description);
        transferMoneyBtn = view.findViewById(R.id.request_funds_btn);

        vw_amount = view.findViewById(R.id.view_amount);
        vw_mobile = view.findViewById(R.id.view_mobile);
        vw_pin = view.findViewById(R.id.view_pin);

        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        transferMoneyBtn.setTransformationMethod(null);
        transferMoneyBtn.setOnClickListener(this);

        // The account list is requested only when online; offline, an alert shows and the account
        // field stays empty.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            ListOfAccount();
        }

        setValues();

        AppData.activityResumed();

        // With PIN login on and a non-empty decrypted stored PIN, the field cannot take focus and
        // a tap goes to onClick, which asks MainActivity for the fingerprint prompt; in every
        // other case the PIN is typed in by hand.
        if (isPin_Enable) {
            String lastPin = new Utils(activity).decryptInfo(sf.getString("Pin", ""));
            if (lastPin.length() > 0) {
                pin.setFocusable(false);
                pin.setOnClickListener(this);
            } else {
                pin.setFocusable(true);
                pin.setOnClickListener(null);
            }
        } else {
            pin.setFocusable(true);
            pin.setOnClickListener(null);
        }

        return view;
    }

    private void setValues() {
        // Empty shared balances are replaced in place, so "" becomes "  0.00" both on screen and
        // in Info for later readers.
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }

        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    /**
     * Checks run in a fixed order: amount, then empty PIN, then PIN length. Only the first failure
     * gets a toast and takes focus.
     */
    private void executionProcess() {
        if (validate()) {

            // The PIN is trimmed before it is counted, so " 1234 " passes with 4 characters, while
            // "123" fails with IDS_INVALID_PIN.
            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (!(pin.getText().toString().trim().length() == 4)) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_LONG).show();
            } else {
                // The button is disabled before the request to block a second submit. It is set
                // enabled again when the request is not sent or when a reply arrives.
                if (!transferMoneyBtn.isEnabled()) {
                    return;
                }
                // Disabling comes before the online check so a second tap is rejected at once.
                // resetFields or the TRANSFER_MONEY False branch enables the button again after a
                // reply.
                transferMoneyBtn.setEnabled(false);
                Boolean isInternetPresent = Connection.CheckInternet(activity);
                if (isInternetPresent) {
                    TransferMoney();
                } else {
                    Connection.showAlert(activity);
                    transferMoneyBtn.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field has a separate underline view, which turns sign_in_color while the field has
        // focus and grey_line once focus leaves.
        if (v == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (v == toMdn) {
            if (toMdn.hasFocus()) {
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (v == pin) {
            if (pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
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
        // The receiver and the EventBus subscription are registered in onStart, and they are
        // removed here and again in onDetach and onDestroy.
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

    @Override
    public void onClick(View view) {
        // The et_pin case is reached only when the PIN field has a click listener, which is the
        // stored-PIN mode set in onCreateView.
        switch (view.getId()) {

            case R.id.et_pin:
                // The fingerprint prompt opens only after the amount passes validate. The result
                // comes back as a "Move_FingerPrint" broadcast handled by mFingerPrint.
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;

            case R.id.request_funds_btn:
                executionProcess();
                break;

            case R.id.dropDownView:
                showDropDownDialog();
                break;
        }
    }

    /**
     * Row from nickNameList last chosen in the drop-down.
     */
    private Map<String, Object> listItemMap;

    /**
     * Builds a new untitled dialog with a transparent background on each tap. The dialog lists
     * nickNameList through ManageRatePlanAdapter in its "BankNickName" mode.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final MyTextView cardTitle = dropDownDialog.findViewById(R.id.title_name);
        final ListView creditCard = dropDownDialog.findViewById(R.id.credit_card_list);

        cardTitle.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));
        // With no verified accounts, only a toast appears and the dialog is never shown.
        if (nickNameList.size() > 0) {
            ManageRatePlanAdapter mrpa = new ManageRatePlanAdapter(activity, nickNameList, "BankNickName");
            creditCard.setAdapter(mrpa);
            mrpa.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list), Toast.LENGTH_SHORT).show();
        }

        // A chosen row puts its shortName in the account field and its acctInfo in the transfer
        // payload. The dialog then closes.
        creditCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listItemMap = nickNameList.get(position);
                String shortName = listItemMap.get("shortName").toString();
                toMdn.setText(shortName);
                acctInfo = nickNameList.get(position).get("acctInfo").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * Only the amount is checked, and only for being non-empty. It is not parsed, so any text of
     * length 1 or more passes and returns true.
     */
    public boolean validate() {
        boolean flag = true;
        int i = amount.getText().length();

        if (i == 0) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
            flag = false;
        } else {
            int j = pin.getText().toString().trim().length();
        }
        return flag;
    }

    /**
     * The loading overlay stays up until a GET_ACCOUNTS reply reaches onEventMainThread.
     */
    public void ListOfAccount() {
        Utils.showLoading(activity);

        String url = UrlBuilder.getAllAchAccounts(true);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ACCOUNTS");
    }

    /**
     * Values are trimmed before they go into the body. acctInfo is taken as it stands and may
     * still be empty if no account was picked.
     */
    public void TransferMoney() {
        Utils.showLoading(activity);

        JSONObject jsonObject = JsonBuilder.transferToBankFromMWallet(pin.getText().toString().trim(), amount.getText().toString().trim(), descToSend.getText().toString().trim(), acctInfo);

        String url = UrlBuilder.transferToBankFromMWallet();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "TRANSFER_MONEY");
    }


    /**
     * Requests the current wallet balance. The reply is handled under the GET_CURRENT_BALANCE
     * tokens.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);

        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Clears only the amount and the PIN. The chosen account and the description stay for another
     * transfer, and the button is enabled again.
     */
    private void resetFields() {
        transferMoneyBtn.setEnabled(true);
        amount.setText("");
        pin.setText("");
        amount.requestFocus();
    }

    /**
     * Receives the result of the fingerprint prompt on "Move_FingerPrint". It fills the PIN field
     * and then runs the same submit path as the button.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            final String message = intent.getStringExtra("message");
            // "withFingerprint" puts the decrypted stored PIN in the field. Any other message text
            // is itself used as the PIN.
            if (message.equalsIgnoreCase("withFingerprint")) {
                // The work is posted to the current thread's looper and runs 200 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        setValues();
                        executionProcess();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pin.setText(message);
                        setValues();
                        executionProcess();
                    }
                }, 200);
            }
            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart so that replies and fingerprint results are received only while
        // the fragment is started.
        EventBus.getDefault().register(TransferToBankFragment.this);
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /**
     * Modal message with a single "Ok" button. Cancelable is false, so the button is the only way
     * to close it.
     */
    private void showMyDialog(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * greenrobot EventBus delivers CustomEvent here on the main thread, so the views can be
     * changed directly. Each token's " True" branch reads the reply's JSON body, and each " False"
     * branch shows the event's own error message.
     */
    public void onEventMainThread(CustomEvent requestCall) {
        if (requestCall.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean successFailedStaus = false;
            try {
                // A missing or non-boolean "success" leaves the flag false, and the code treats
                // that as a failure.
                successFailedStaus = requestCall.getJsonObject().getBoolean("success");
            } catch (JSONException err) {
            }
            if (successFailedStaus) {
                CurrentMCashBalanceResponse currentMCashBalanceResponse =
                        CurrentMCashBalanceResponse.fromJson(requestCall.getJsonObject());

                if (currentMCashBalanceResponse != null) {
                    // The new balances go into the shared Info fields, so other screens reading
                    // Info see the same values.
                    Info.currentBalance = currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentMCashBalanceResponse.getPendingTransactionCount();

                    Intent message = new Intent("Balance");
                    message.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(message);
                    // The pending transaction count becomes the app icon badge.
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = requestCall.getJsonObject().getString("errorMessage");
                } catch (JSONException err) {
                }
                Info.response = errorMessage;
                Utils.showAlert(activity, errorMessage);
            }
            // This runs on success and on failure alike. The balance refresh is only started after
            // a successful transfer, so this pop closes the transfer screen.
            Utils.dismissLoading(activity);
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();

        } else if (requestCall.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {

            Utils.dismissLoading(activity);
            showMyDialog(requestCall.getErrorMessage());
        } else if (requestCall.getToken().equalsIgnoreCase("TRANSFER_MONEY True")) {

            Utils.dismissLoading(activity);

            boolean successFailedStaus = false;
            try {
                successFailedStaus = requestCall.getJsonObject().getBoolean("success");
            } catch (JSONException err) {
            }
            if (successFailedStaus) {
                // A confirmed transfer chains straight into the balance refresh, and the screen
                // closes when that reply arrives.
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_LONG).show();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = requestCall.getJsonObject().getString("errorMessage");
                } catch (JSONException err) {
                }
                Utils.showAlert(activity, errorMessage);
            }
            // This runs for both outcomes, so a rejected transfer also clears the PIN and amount
            // and enables the button again.
            resetFields();

        } else if (requestCall.getToken().equalsIgnoreCase("TRANSFER_MONEY False")) {

            Utils.dismissLoading(activity);
            // The button is enabled again here because resetFields is not called on this path.
            transferMoneyBtn.setEnabled(true);
            showMyDialog(requestCall.getErrorMessage());
        } else if (requestCall.getToken().equalsIgnoreCase("GET_ACCOUNTS True")) {

            Utils.dismissLoading(activity);

            boolean successFailedStaus = false;
            try {
                successFailedStaus = requestCall.getJsonObject().getBoolean("success");
            } catch (JSONException err) {
            }
            if (successFailedStaus) {
                // The list is replaced, not appended to, so repeated loads hold no duplicates.
                // Accounts whose status is not "Verified" (case ignored) are skipped.
                nickNameList = new ArrayList<Map<String, Object>>();
                ArrayList<AchAccountList> achAccountList = AchAccountList.listFromJson(requestCall.getJsonObject());
                if (achAccountList != null) {
                    if (achAccountList.size() > 0) {
                        for (AchAccountList achAccount : achAccountList) {
                            if(achAccount.getStatus().equalsIgnoreCase("Verified")) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("nick_name", achAccount.getNickName());
                                map.put("ach_type", achAccount.getAchType());
                                map.put("shortName", achAccount.getShortName());
                                map.put("status", achAccount.getStatus());
                                map.put("acctInfo", achAccount.getAcctInfo());
                                map.put("primaryAccount", achAccount.getPrimaryAccount());
                                nickNameList.add(map);
                            }
                        }
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = requestCall.getJsonObject().getString("errorMessage");
                } catch (JSONException err) {
                }
                Info.response = errorMessage;
                nickNameList = new ArrayList<Map<String, Object>>();
                Utils.showAlert(activity, errorMessage);
            }
            Utils.dismissLoading(activity);
            // The first row whose primaryAccount is "True" is preselected. For example, with rows
            // A (False) and B (True), the field shows B's shortName and acctInfo takes B's value.
            if (nickNameList.size() != 0) {
                for (int i = 0; i < nickNameList.size(); i++) {
                    if (nickNameList.get(i).get("primaryAccount").toString().equalsIgnoreCase("True")) {
                        toMdn.setText(nickNameList.get(i).get("shortName").toString());
                        acctInfo = nickNameList.get(i).get("acctInfo").toString();
                        break;
                    }
                }
            } else if (successFailedStaus) {
                showNoAccountFoundDialog(activity.getResources().getString(R.string.IDS_NO_ACCOUNT_FOUND));
            }
            // Info.response is cleared again after it was set from any error message above.
            Info.response = null;

        } else if (requestCall.getToken().equalsIgnoreCase("GET_ACCOUNTS False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, requestCall.getErrorMessage());
        }

    }

    /**
     * OK replaces frame_container with ManageAccountFragment and adds that change to the back
     * stack. Cancel pops the back stack. Neither button can be skipped, because the dialog is not
     * cancelable.
     */
    private void showNoAccountFoundDialog(String msgError) {
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(activity);
        builder1.setMessage(msgError);
        builder1.setCancelable(false);
        builder1.setPositiveButton(activity.getResources().getString(R.string.IDS_OK),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        FragmentTransaction transaction;
                        ManageAccountFragment manageAccountFragment = new ManageAccountFragment();
                        transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_container, manageAccountFragment, manageAccountFragment.getClass().getSimpleName());
                        transaction.addToBackStack(manageAccountFragment.getClass().getSimpleName());
                        transaction.commit();

                        dialog.dismiss();
                    }
                });
        builder1.setNegativeButton(activity.getResources().getString(R.string.IDS_CANCEL),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                        dialog.dismiss();
                    }
                });
        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();

    }

}
