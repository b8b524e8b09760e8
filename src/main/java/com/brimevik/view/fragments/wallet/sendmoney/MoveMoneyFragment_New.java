/*
 * Runs a screen that sends money from the user's wallet to another wallet number. The user enters
 * an amount, a recipient and a four-digit PIN, or picks the recipient from a nickname list fetched
 * from the server. Each request goes through the shared service-call manager with a tag, and its
 * reply comes back through EventBus as a CustomEvent on the main thread, matched by the tag plus "
 * True" or " False". A successful transfer saves the encrypted PIN and starts a balance refresh;
 * that reply updates the shared Info balances and pops the back stack. A PIN can also arrive by a
 * local "Move_FingerPrint" broadcast, which fills the PIN field and reruns the submit path.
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
import android.text.TextUtils;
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
import com.brimevik.view.activity.ChannelColor;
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
 * The fragment is its own click and focus listener, so one onClick switch on view id and one
 * onFocusChange serve every widget that is wired up in onCreateView.
 */
public class MoveMoneyFragment_New extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    private final String TAG = MoveMoneyFragment.class.getName();
    private MyEditText amount, toMdn, et_pin;
    private MyButton movemny;
    private MyTextView mTitleText, myTextView, pageTitle;
    private ActionEditText descToSend;
    private Activity activity;
    private View vw_mobile, vw_pin, vw_amount;
    private Dialog dropDownDialog;
    private MyTextView pendingBalance, availableBalance;
    /**
     * Each entry maps "Name" to a nickname and "MobileNo" to the wallet number as a string, the
     * shape the list adapter reads. The list is replaced, not appended to, on each nickname reply.
     * Until a successful reply it stays empty, and the drop-down then shows a toast instead of a
     * dialog.
     */
    private ArrayList<Map<String, Object>> nickNameList = new ArrayList<Map<String, Object>>();
    /**
     * Opened in onCreateView. Holds the encrypted PIN under "Pin", which is written after a
     * successful transfer and read to decide whether the fingerprint path is offered.
     */
    private SharedPreferences sharedPreferences;

    /**
     * The account number travels in the arguments under "ACCOUNT_NUMBER". onCreateView copies it
     * into the recipient field only when it is non-empty, so a null or empty value leaves the
     * field blank.
     */
    public static MoveMoneyFragment_New getInstance(String accountNumber) {
        MoveMoneyFragment_New moveMoneyFragment = new MoveMoneyFragment_New();
        Bundle bundle = new Bundle();
        bundle.putString("ACCOUNT_NUMBER", accountNumber);
        moveMoneyFragment.setArguments(bundle);
        return moveMoneyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The activity is cached because the receiver, the event handler and the dialogs all use
        // it later, after onCreateView has returned.
        activity = super.getActivity();
        // onStart unregisters and then registers this same receiver, so registering here does not
        // leave two registrations once the fragment starts.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Move_FingerPrint"));

        View rootView = inflater.inflate(
                R.layout.fragment_move_money_new, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        // The cast requires the host to be MainActivity; any other host makes this line throw
        // ClassCastException.
        boolean fingerPrintFlag = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, rootView, 9);
        pageTitle = rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(ChannelColor.characterWiseCapital(activity, activity.
                getString(R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET)));

        mTitleText = (MyTextView) rootView.findViewById(R.id.title_text1);
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);

        // The format string receives the same "MCASH_NAME" preference twice, with "" as the
        // fallback when it is unset.
        mTitleText.setText(super.getActivity().getResources().getString(R.string.IDS_MOVEMONEY_FORM_MESSAGE,
                Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""),
                Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "")));

        myTextView = (MyTextView) rootView.findViewById(R.id.myTextView2);
        // The notes view is hidden, but its text is still filled in, so only the visibility has to
        // change to show it.
        myTextView.setVisibility(View.GONE);
        myTextView.setText(super.getActivity().getResources().getString(R.string.IDS_SEND_MONEY_WALLET_NOTES,
                Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""),
                Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "")));

        //init views
        amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        toMdn = (MyEditText) rootView.findViewById(R.id.et_acc_mobile);
        et_pin = (MyEditText) rootView.findViewById(R.id.et_pin);
        descToSend = (ActionEditText) rootView.findViewById(R.id.et_description);
        movemny = (MyButton) rootView.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(movemny, activity);

        //init Horizontal Views
        vw_amount = rootView.findViewById(R.id.view_amount);
        vw_mobile = rootView.findViewById(R.id.view_mobile);
        vw_pin = rootView.findViewById(R.id.view_pin);
        ImageView dropDownImage = rootView.findViewById(R.id.dropDownView);

        // The amount underline starts highlighted. The other underlines are only recoloured later
        // by onFocusChange.
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        //init Listeners
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        et_pin.setOnFocusChangeListener(this);
        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        dropDownImage.setOnClickListener(this);

        // Nicknames are fetched only when online. Otherwise an alert is shown and nickNameList
        // stays empty.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            GetNicknames();
        }
        setValues();

        AppData.activityResumed();

        // The PIN field becomes a button only when the host's fingerprint flag is set and the
        // saved PIN decrypts to something non-empty. A click then reaches the et_pin case in
        // onClick instead of opening the keyboard. In every other case the field stays an ordinary
        // typed input with no click handler.
        if (fingerPrintFlag) {
            if (new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")).length() > 0) {
                et_pin.setFocusable(false);
                et_pin.setOnClickListener(this);
            } else {
                et_pin.setFocusable(true);
                et_pin.setOnClickListener(null);
            }
        } else {
            et_pin.setFocusable(true);
            et_pin.setOnClickListener(null);
        }

        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("ACCOUNT_NUMBER"))) {
            toMdn.setText(getArguments().getString("ACCOUNT_NUMBER"));
        }

        return rootView;
    }

    private void setValues() {
        // An empty balance is replaced with "  0.00" in the shared Info fields themselves, not
        // just in the views, so other readers of Info see the same placeholder.
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    private void loadMoveMoneyDebitCardFragment() {
        Fragment fragment = new MoveMoneyDebitCardFragment();
        String backStateName = fragment.getClass().getSimpleName();
        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container_debit_card, fragment, backStateName);
        fragmentTransaction.commit();
    }

    /**
     * Checks run in order: amount and recipient through validate, then the trimmed PIN, which must
     * be exactly four characters. For example " 123 " trims to "123", length 3, so the invalid-PIN
     * toast is shown and no request is sent.
     */
    private void executionProcess() {
        if (validate()) {
            if (et_pin.getText().toString().trim().length() == 0) {
                et_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (et_pin.getText().toString().trim().length() != 4) {
                et_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
            } else {
                // Disabling the button blocks a second submit while the request is in flight. It
                // is re-enabled when offline, on a "MOVE_MONEY False" event, or by resetFields,
                // which runs on a "MOVE_MONEY True" event.
                if (!movemny.isEnabled()) {
                    return;
                }
                movemny.setEnabled(false);
                // When offline, the button is re-enabled here, because no reply event will arrive
                // to do it.
                if (Connection.CheckInternet(activity)) {
                    MoveMoneyAsyn();
                } else {
                    Connection.showAlert(activity);
                    movemny.setEnabled(true);
                }
            }
        }
    }

    /**
     * A new dialog is built on every call. It is shown only when nickNameList has entries,
     * although the item listener is attached in both cases.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView creditList = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));

        if (nickNameList.size() > 0) {
            ManageRatePlanAdapter manageRatePlanAdapter = new ManageRatePlanAdapter(activity, nickNameList, "NickName");
            creditList.setAdapter(manageRatePlanAdapter);
            manageRatePlanAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else
            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list), Toast.LENGTH_SHORT).show();

        creditList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View arg1,
                                    int position, long arg3) {
                // The position indexes nickNameList directly, since the adapter was built from
                // that same list.
                String mobileNo = nickNameList.get(position).get("MobileNo").toString();
                if (mobileNo == "ADDNICKNAME") {
                    Fragment fragment = new AddNickNameFragment();
                    String backStateName = "AddNickNameFragment";
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, backStateName);
                    fragmentTransaction.addToBackStack(backStateName);
                    fragmentTransaction.commit();
                } else {
                    // Picking an ordinary entry puts its wallet number into the recipient field.
                    toMdn.setText(mobileNo);
                }
                // The dialog is dismissed on both branches, so each selection closes it.
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * The flag argument is ignored and hasFocus is read instead. Each tracked field's underline
     * switches between sign_in_color when focused and grey_line when not.
     */
    @Override
    public void onFocusChange(View view, boolean flag) {
        if (view == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (view == toMdn) {
            if (toMdn.hasFocus()) {
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_mobile.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (view == et_pin) {
            if (et_pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
    }

    @Override
    public void onResume() {

        // The "Header" broadcast carries "mWallet-" so the host can update its header. It is sent
        // before super.onResume.
        Intent intent = new Intent("Header");
        // You can also include some extra data.
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        super.onResume();
        // This is paired with activityPaused in onPause. onCreateView also makes this call, so a
        // fresh view reports resumed before its first onResume.
        AppData.activityResumed();

    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * The "message" extra is either the literal "withFingerprint", meaning use the saved encrypted
     * PIN, or the PIN itself. A broadcast without that extra makes equalsIgnoreCase throw a
     * NullPointerException. Both branches then refresh the balances and run the same path as
     * pressing the send button.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String pinNumber = intent.getStringExtra("message");
            if (pinNumber.equalsIgnoreCase("withFingerprint")) {
                // The Handler binds to the looper of the thread running onReceive.
                // LocalBroadcastManager delivers on the main thread, so the delayed runnable
                // touches the views on the main thread after 200 ms.
                Handler handler = new Handler();
                Runnable postExecution = new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")));
                        setValues();
                        executionProcess();
                    }
                };
                handler.postDelayed(postExecution, 200);
            } else {
                Handler handler = new Handler();
                Runnable postExecution = new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(pinNumber);
                        setValues();
                        executionProcess();
                    }
                };
                handler.postDelayed(postExecution, 200);
            }
            LogFile.d("receiver", "Got message");
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering happens again in onDetach and onDestroy. onStart registers both the
        // receiver and the EventBus subscriber again whenever the fragment restarts.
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
        switch (view.getId()) {
            case R.id.request_funds_btn:
                executionProcess();
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                break;
            case R.id.et_pin:
                // The fingerprint prompt opens only after amount and recipient pass validate, so
                // the PIN it sends back can go straight into executionProcess.
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
        }
    }

    /**
     * Only emptiness is checked, not whether the amount is numeric. The first empty field, amount
     * before recipient, gets focus and a toast, and the method returns false.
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

    private int countNoOfMessage(String descToSend) {
        int unicode = 0;
        int count = 0;
        for (int i = 0; i < descToSend.length(); i++) {
            unicode = descToSend.charAt(i);
            if (unicode == 35) {
                count = count + 1;
            }
        }
        return count;
    }

    // Fetches the saved wallet nicknames
    public void GetNicknames() {
        // The loading indicator shown here is dismissed by either the "GET_MWALLET_NICKNAMES True"
        // or the "GET_MWALLET_NICKNAMES False" branch of onEventMainThread.
        Utils.showLoading(activity);
        String url = UrlBuilder.getMWalletNicknames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_MWALLET_NICKNAMES");
    }

    /**
     * The trimmed PIN, recipient, amount and description go into the JSON body of a POST. The
     * reply arrives as a "MOVE_MONEY" event, and the button stays disabled until then.
     */
    public void MoveMoneyAsyn() {
        Utils.showLoading(activity);
        JSONObject json = JsonBuilder.moveMoney(et_pin.getText().toString().trim(),
                toMdn.getText().toString().trim(), amount.getText().toString().trim(),
                descToSend.getText().toString().trim());
        String url = UrlBuilder.moveMoney();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.POST, url, json, "MOVE_MONEY");
    }

    /**
     * Starts the balance refresh after a successful transfer. The True reply pops the back stack,
     * so this screen closes after the balances are updated.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url =
                UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null, "GET_CURRENT_BALANCE");

    }

    /**
     * This re-enables the send button that executionProcess disabled. The description field is not
     * cleared.
     */
    private void resetFields() {
        movemny.setEnabled(true);
        amount.setText("");
        toMdn.setText("");
        et_pin.setText("");
        amount.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // The receiver is unregistered before it is registered because onCreateView has already
        // registered it. Otherwise the first start would leave two registrations and each
        // broadcast would submit twice.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /**
     * The token is the request tag plus " True" when the server answered, with the JSON body in
     * the event. It is the tag plus " False" when the call failed, with only an error message.
     * Tokens are compared ignoring case.
     */
    public void onEventMainThread(CustomEvent event) {
        boolean status = false;
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            try {
                // A JSONException is swallowed and leaves status false, so a body without
                // "success" is treated as a failure.
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {

                CurrentMCashBalanceResponse currentBalanceResponse = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());

                if (currentBalanceResponse != null) {

                    // The results go into the shared static Info fields, which setValues and other
                    // screens read.
                    Info.currentBalance = currentBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentBalanceResponse.getAvailableBalance();
                    Info.pendingCount = (currentBalanceResponse.getPendingTransactionCount());

                    Intent intent = new Intent("Balance");
                    // You can also include some extra data.
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    // The pending transaction count from the reply becomes the app icon badge.
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response holds the error only briefly; it is reset to null a few lines
                // below.
                Info.response = errorMessage;
                Utils.showMessage(activity, errorMessage);
            }
            // The loading indicator is dismissed and the back stack is popped on success and on a
            // failed reply alike.
            Utils.dismissLoading(activity);
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // The PIN is saved before resetFields clears the field at the end of this branch,
                // so this order matters. Saving it here is what lets onCreateView offer the
                // fingerprint path next time.
                MyTaskForGetCommunicationMessage();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(et_pin.getText().toString()));
                editor.apply();
                String message = activity.getString(R.string.IDS_SUCCESSFULL_TITLE) + " " + activity.getString(R.string.IDS_LOAD_MONEY_SUCCESS);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
            // Runs for success and failure replies alike, so the send button is always re-enabled
            // once a "MOVE_MONEY True" event arrives.
            resetFields();


        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            // A transport failure never reaches resetFields, so the button is re-enabled here and
            // the entered values are kept.
            movemny.setEnabled(true);

        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // A new list replaces the old one, so a repeated fetch does not duplicate entries.
                nickNameList = new ArrayList<Map<String, Object>>();

                ArrayList<MWalletNickNameList> nickNames =
                        MWalletNickNameList.listFromJson(event.getJsonObject());

                if (nickNames != null && nickNames.size() > 0) {
                    for (MWalletNickNameList nickNamesModel : nickNames) {
                        String nickName = "";
                        Map<String, Object> map = new HashMap<String, Object>();

                        nickName = nickNamesModel.getNickName();
                        // The wallet number is stored as a string because the recipient field and
                        // the drop-down listener expect text.
                        String mobileNo = String.valueOf(nickNamesModel.getmWalletNumber());
                        map.put("Name", nickName);
                        map.put("MobileNo", mobileNo);
                        nickNameList.add(map);
                    }
                }
                if (Utils.NewNickName != "") {
                    toMdn.setText(Utils.NewNickName);
                    Utils.NewNickName = "";
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {

                    Info.response = errorMessage;
                }
                // On a failed reply the list is emptied, so the drop-down shows its no-nicknames
                // toast.
                nickNameList = new ArrayList<Map<String, Object>>();

            }
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES False")) {
            // A transport failure leaves nickNameList as it was and only shows the error.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
