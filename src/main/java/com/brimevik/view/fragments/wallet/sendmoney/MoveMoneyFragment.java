/*
 * Runs the screen that sends money from the user's wallet to another wallet number. onCreateView
 * wires up the form, shows the cached balances held in Info and requests the saved nickname list.
 * The send button, or the PIN field when a stored PIN exists, leads through validate and
 * executionProcess, which posts a MOVE_MONEY request. Every server reply comes back as a
 * CustomEvent token on the EventBus main thread; a successful transfer triggers a balance refresh
 * whose reply updates Info and pops the back stack. A PIN from the fingerprint prompt arrives
 * through the local "Move_FingerPrint" broadcast, registered in onStart and removed in onStop,
 * onDetach and onDestroy.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MWalletNickNameList;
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
import com.brimevik.view.fragments.wallet.AddNickNameFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listeners itself, so onClick switches on view ids and onFocusChange compares the
 * view against each of the three input fields.
 */
public class MoveMoneyFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private final String TAG = MoveMoneyFragment.class.getName();
    private MyTextView myTextView, pendingBalance, availableBalance, mTitleText;
    private MyEditText amount, toMdn, pin;
    private ActionEditText descToSend;
    private MyButton movemny;
    private View vw_amount, vw_mobile, vw_pin;
    private Activity activity;
    private Dialog dropDownDialog;
    private SharedPreferences sharedPreferences;
    /**
     * Each entry maps "Name" to the nickname and "MobileNo" to the wallet number as strings; it
     * starts empty, so the dropdown only shows a toast until a nickname reply has filled it.
     */
    private ArrayList<Map<String, Object>> nickNameList = new ArrayList<>();

    // Receives either the fingerprint confirmation or the entered PIN and continues the transfer.
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");
            // "withFingerprint" means the prompt succeeded, so the PIN is taken from the encrypted
            // "Pin" preference; any other message text is used as the PIN itself.
            if (message.equalsIgnoreCase("withFingerprint")) {
                // The work runs 200 ms later on the main thread; setValues refreshes the balance
                // labels, then executionProcess validates the form again and sends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")));
                        setValues();
                        executionProcess();
                    }
                }, 200);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the receiver, dialogs and event handler all need a Context after
        // this method returns.
        activity = super.getActivity();
        // Asks the host to set its header title, sent as the "mWallet-" prefix followed by the
        // localized screen title.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // onStart unregisters before registering again, so this early registration is never held
        // twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View rootView = inflater.inflate(R.layout.fragment_move_money, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        // The cast requires the host activity to be MainActivity; getPin decides below whether the
        // PIN field opens the fingerprint prompt.
        boolean pinReq = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, rootView, 0);
        mTitleText = (MyTextView) rootView.findViewById(R.id.title_text1);
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        // Both format arguments are the same MCASH_NAME preference value, defaulting to an empty
        // string.
        mTitleText.setText(getActivity().getResources().getString(R.string.IDS_MOVEMONEY_FORM_MESSAGE, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "")));
        myTextView = (MyTextView) rootView.findViewById(R.id.myTextView2);
        myTextView.setText(getActivity().getResources().getString(R.string.IDS_SEND_MONEY_WALLET_NOTES, Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "")));
        amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        toMdn = (MyEditText) rootView.findViewById(R.id.et_acc_mobile);
        pin = (MyEditText) rootView.findViewById(R.id.et_pin);
        descToSend = (ActionEditText) rootView.findViewById(R.id.et_description);
        movemny = (MyButton) rootView.findViewById(R.id.request_funds_btn);
        vw_amount = rootView.findViewById(R.id.view_amount);
        vw_mobile = rootView.findViewById(R.id.view_mobile);
        vw_pin = rootView.findViewById(R.id.view_pin);
        ImageView dropDownView = (ImageView) rootView.findViewById(R.id.dropDownView);
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        // Clearing the transformation method drops the all-caps rendering, so the button label is
        // shown exactly as written.
        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        dropDownView.setOnClickListener(this);
        // Nicknames are fetched only when online; otherwise an alert is shown and nickNameList
        // stays empty.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            GetNicknames();
        }
        setValues();
        AppData.activityResumed();
        // Only when a PIN is required and the stored PIN decrypts to a non-empty string is the
        // field made non-focusable and tappable, which routes taps to the et_pin case of onClick;
        // in every other case the PIN is typed normally.
        if (pinReq) {
            if (new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")).length() > 0) {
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
        return rootView;
    }

    /**
     * Empty global balances are replaced with "  0.00" (two leading spaces) and written back into
     * Info, so other readers of Info also see the placeholder.
     */
    private void setValues() {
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
     * Replaces the contents of frame_container_debit_card with a new MoveMoneyDebitCardFragment
     * tagged by its simple class name, without adding it to the back stack.
     */
    private void loadMoveMoneyDebitCardFragment() {
        Fragment fragment = new MoveMoneyDebitCardFragment();
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container_debit_card, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Checks run in order: amount, then recipient (through validate), then a non-empty PIN, then a
     * PIN of exactly four characters after trimming; for example "12345" shows the invalid-PIN
     * toast, while " 1234 " trims to four characters and goes on to send.
     */
    private void executionProcess() {
        if(validate()) {
            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (pin.getText().toString().trim().length() != 4) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
            } else {
                // The send button is disabled before the request is made; it is re-enabled when
                // offline, on a MOVE_MONEY False event, or by resetFields after a MOVE_MONEY True
                // response.
                if (!movemny.isEnabled()) {
                    // Stops a second request while one is pending, for example a double tap or a
                    // receiver callback arriving during a send.
                    return;
                }
                movemny.setEnabled(false);
                if(Connection.CheckInternet(activity)) {
                    MoveMoneyAsyn();
                } else {
                    Connection.showAlert(activity);
                    movemny.setEnabled(true);
                }
            }
        }
    }

    /**
     * A new Dialog is built on each call and shown only when the list has entries; the item
     * listener is attached in both cases.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView titleName = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView creditCardList = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        titleName.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));
        if (nickNameList.size() > 0) {
            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(activity, nickNameList, "NickName");
            creditCardList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list), Toast.LENGTH_SHORT).show();
        }

        creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected entry's MobileNo value chooses the action: the branch for the
                // ADDNICKNAME marker opens AddNickNameFragment in frame_container and adds it to
                // the back stack, and any other value is copied into the recipient field.
                String nickname = nickNameList.get(position).get("MobileNo").toString();
                if (nickname == "ADDNICKNAME") {
                    AddNickNameFragment fragment = new AddNickNameFragment();
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, "AddNickNameFragment");
                    fragmentTransaction.addToBackStack("AddNickNameFragment");
                    fragmentTransaction.commit();
                } else {
                    toMdn.setText(nickname);
                }
                // Closes the dialog after either action.
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * Colors the underline view of the amount, recipient or PIN field with the sign-in color while
     * that field holds focus, and with the grey line color otherwise.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == amount) {
            if (amount.hasFocus())
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            else
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
        }

        if (v == toMdn) {
            if (toMdn.hasFocus())
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            else
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
        }

        if (v == pin) {
            if (pin.hasFocus())
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            else
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
        }
    }

    /**
     * Paired with activityPaused in onPause so AppData can track whether this screen is in the
     * foreground.
     */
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
     * EventBus and the receiver are registered in onStart, so onStop removes both for each start;
     * onDetach and onDestroy unregister them again.
     */
    @Override
    public void onStop() {
        super.onStop();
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
     * The et_pin case is reachable only when onCreateView attached this listener to the PIN field.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dropDownView:
                showDropDownDialog();
                break;

            case R.id.request_funds_btn:
                executionProcess();
                break;

            case R.id.et_pin:
                // The fingerprint prompt is opened only once amount and recipient are filled in;
                // its result comes back through mFingerPrint.
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
        }
    }

    /**
     * Returns true only when both fields are non-empty; otherwise the first empty field gets focus
     * and a toast. Length is taken untrimmed, so a field holding only spaces passes.
     */
    public boolean validate() {
        boolean result = false;
        if (amount.getText().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (toMdn.getText().length() == 0) {
            toMdn.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Counts '#' characters; for example "a#b#c" gives 2 and an empty string gives 0.
     */
    private int countNoOfMessage(String str) {
        int hashCount = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#') {
                hashCount++;
            }
        }
        return hashCount;

    }

    /**
     * The loading indicator is dismissed when the GET_MWALLET_NICKNAMES True or False event
     * reaches onEventMainThread.
     */
    public void GetNicknames() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getMWalletNicknames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_MWALLET_NICKNAMES");
    }

    /**
     * All four fields are trimmed before JsonBuilder builds the POST body; the reply arrives as a
     * MOVE_MONEY True or False event.
     */
    public void MoveMoneyAsyn() {
        Utils.showLoading(activity);
        JSONObject moveMoneyInput = JsonBuilder.moveMoney(pin.getText().toString().trim(), toMdn.getText().toString().trim(),
                                                        amount.getText().toString().trim(), descToSend.getText().toString().trim());
        String url = UrlBuilder.moveMoney();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, moveMoneyInput, "MOVE_MONEY");
    }

    /**
     * Fetches the current balance; the GET_CURRENT_BALANCE reply updates Info and leaves the
     * screen.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Clears amount, recipient and PIN but leaves the description, re-enables the send button and
     * returns focus to the amount field.
     */
    private void resetFields() {
        movemny.setEnabled(true);
        amount.setText("");
        toMdn.setText("");
        pin.setText("");
        amount.requestFocus();
    }

    /**
     * Unregistering first keeps the receiver from being held twice after the registration in
     * onCreateView or an earlier start.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /**
     * Tokens are the request tag followed by " True" or " False", compared case-insensitively;
     * True carries a response body whose "success" field decides the outcome, while False carries
     * only an error message.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean isSuccess = false;
            String errorMessage = "";
            try {
                // A missing or non-boolean "success" field throws JSONException and leaves
                // isSuccess false.
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // treated as failure
            }
            if (isSuccess) {
                CurrentMCashBalanceResponse response = CurrentMCashBalanceResponse.fromJson(customEvent.getJsonObject());
                // A null parsed response skips the update entirely, leaving the old balances on
                // screen.
                if (response != null) {
                    Info.currentBalance = response.getCurrentBalance();
                    Info.availableBalance = response.getAvailableBalance();
                    Info.pendingCount = response.getPendingTransactionCount();
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    // Tells other listeners the balance has changed, then updates the app icon
                    // badge with the pending transaction count.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                }
            } else {
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // no error message available
                }
                // Info.response holds the error only while the message is shown and is cleared
                // again below.
                Info.response = errorMessage;
                Utils.showMessage(activity, errorMessage);
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // Any GET_CURRENT_BALANCE True event received while this fragment is registered pops
            // the back stack, whether or not it reports success.
            fm.popBackStack();
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY True")) {
            // On success the balance refresh is started before the toast; in both outcomes
            // resetFields clears the PIN and re-enables the send button.
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // treated as failure
            }
            if (isSuccess) {
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESSFULL_TITLE) + " " + activity.getString(R.string.IDS_LOAD_MONEY_SUCCESS), Toast.LENGTH_SHORT).show();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // no error message available
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
            resetFields();
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY False")) {
            // Only the button is re-enabled here; the form keeps its values so the user can retry.
            movemny.setEnabled(true);
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // treated as failure
            }
            if (isSuccess) {
                // The list is rebuilt from scratch on each successful reply, with the wallet
                // number turned into a string by String.valueOf.
                nickNameList = new ArrayList<Map<String, Object>>();
                ArrayList<MWalletNickNameList> nickNameArrayList = MWalletNickNameList.listFromJson(customEvent.getJsonObject());
                if (nickNameArrayList != null && nickNameArrayList.size() > 0) {
                    for (MWalletNickNameList nickName : nickNameArrayList) {
                        String name = nickName.getNickName();
                        String MobileNo = String.valueOf(nickName.getmWalletNumber());
                        Map<String, Object> datanum = new HashMap<String, Object>();
                        datanum.put("Name", name);
                        datanum.put("MobileNo", MobileNo);
                        nickNameList.add(datanum);
                    }
                }
                // A pending Utils.NewNickName is copied into the recipient field and reset to an
                // empty string, so it is applied only once.
                if (Utils.NewNickName != "") {
                    toMdn.setText(Utils.NewNickName);
                    Utils.NewNickName = "";
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // no error message available
                }
                // Info.response is set only when the reply has a non-empty error message; the list
                // is emptied in either case.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                nickNameList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES False")) {
            // Shows the request error and hides the loading indicator; nickNameList keeps whatever
            // it held before.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
