/*
 * Runs the screen that moves wallet money onto one of the customer's debit cards, choosing virtual
 * or physical cards from the "CardType" argument. On creation it fetches the card list. Every
 * server reply comes back through onEventMainThread as a tag followed by " True" or " False". A
 * transfer is sent by executionProcess, either from the submit button or from the fingerprint/PIN
 * broadcast. A successful transfer stores the PIN, refreshes the balance and then leaves the
 * screen. Balances, card lists and the last response text live in static fields on Info, which
 * other screens share.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks and focus on its own views. Its EventBus and local broadcast registrations
 * follow the lifecycle: they are made in onStart (and the broadcast one also in onCreateView) and
 * dropped in onStop, onDetach and onDestroy.
 */
public class MoveMoneyDebitCardFragment extends Fragment
        implements View.OnClickListener, View.OnFocusChangeListener {

    private MyEditText amount, toMdn, pin;
    private ActionEditText desc;
    private MyButton movemny;
    private Activity activity;
    private MyTextView pendingBalance, availableBalance, myTextView;
    private Dialog dropDownDialog;
    private MyTextView mTitleText;
    private SharedPreferences sf;
    /**
     * Points at Info.debitVirtualCardList or Info.debitPhysicalCardList once the card list
     * arrives, so the dropdown shows that shared list, not a copy.
     */
    private List<Map<String, Object>> cardList = new ArrayList<Map<String, Object>>();
    /**
     * Server id of the chosen card. An empty value means no card is chosen, and validate rejects
     * it even if the card field shows text.
     */
    private String cardId = "";
    /**
     * Only "V" selects the virtual card list and title; every other value, including the default
     * "P", selects the physical ones.
     */
    String screenTitle = "", debitCardType = "P";
    private View vw_amount, vw_pin, vw_desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arg2) {
        activity = super.getActivity();
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            screenTitle = mBundle.getString("Title");
            debitCardType = mBundle.getString("CardType");
        }

        // The host activity shows the header from "mWallet-" plus the given title, or the
        // move-money caption when no title was passed, for example "mWallet-Cards".
        Intent i = new Intent("Header");
        // Data you need to pass to activity
        i.putExtra("message", "mWallet-" + (!screenTitle.equalsIgnoreCase("") ? screenTitle : activity.getString(R.string.IDS_MOVE_MONEY_CAPS)));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
        // onStart unregisters this receiver before registering it again, so the two registrations
        // do not stack.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("MoveDebit_FingerPrint"));

        View rootView = inflater.inflate(R.layout.fragment_move_money_to_debit_card, container, false);
        sf = activity.getSharedPreferences("unified_tunity",
                Context.MODE_PRIVATE);

        // The cast needs the host activity to be MainActivity. pinTag decides below whether the
        // PIN field is typed or filled through the fingerprint flow.
        boolean pinTag = ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, rootView, 0);
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        mTitleText = (MyTextView) rootView.findViewById(R.id.title_text2);

        // The title string gets the stored "MCASH_NAME" preference and the channel name as its two
        // format arguments.
        if (debitCardType.equalsIgnoreCase("V"))
            mTitleText.setText(getActivity().getResources()
                    .getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_TITLE,
                            Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""),
                            AppData.ChannelName));
        else
            mTitleText.setText(getActivity().getResources()
                    .getString(R.string.IDS_MOVE_MONEY_TO_PHYSICAl_DEBIT_CARD_TITLE,
                            Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""),
                            AppData.ChannelName));


        myTextView = (MyTextView) rootView.findViewById(R.id.myTextView2);
        myTextView.setText(getActivity().getResources()
                .getString(R.string.IDS_SEND_MONEY_ACCOUNT_NOTES,
                        Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""),
                        AppData.ChannelName));

        amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        toMdn = (MyEditText) rootView.findViewById(R.id.et_acc_mobile);
        pin = (MyEditText) rootView.findViewById(R.id.et_pin);
        desc = (ActionEditText) rootView.findViewById(R.id.et_description);
        movemny = (MyButton) rootView.findViewById(R.id.request_funds_btn);
        vw_amount = rootView.findViewById(R.id.view_amount);
        vw_pin = rootView.findViewById(R.id.view_pin);
        vw_desc = rootView.findViewById(R.id.view_description);
        ImageView ivDropDown = (ImageView) rootView.findViewById(R.id.dropDownView);
        LinearLayout llDebitCard = (LinearLayout) rootView.findViewById(R.id.debit_card_layout);
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        desc.setOnFocusChangeListener(this);

        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        llDebitCard.setOnClickListener(this);
        ivDropDown.setOnClickListener(this);
        toMdn.setOnClickListener(this);

        // Without a connection no card list is requested, so cardList stays empty and the dropdown
        // only shows "no record found".
        if (!Connection.CheckInternet(activity))
            Connection.showAlert((activity));
        else {
            DebitCards();
        }
        setValues();
        AppData.activityResumed();
        // The PIN field is made tap-only when pinTag is set and a PIN is already stored. Tapping
        // it then reaches onClick, which opens the fingerprint alert instead of the keyboard. In
        // every other case the user types the PIN.
        if (pinTag) {
            if (new Utils(activity).decryptInfo(sf.getString("Pin", "")).length() > 0) {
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
     * Writes "  0.00" back into the shared Info fields when they are empty, so other readers see
     * the same default. Then it shows both balances.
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
     * Checks run in order: amount and card, then the PIN. The PIN must be non-empty and exactly 4
     * characters after trimming, so "123" and "12345" are both rejected with the invalid-PIN
     * toast.
     */
    private void executionProcess() {
        if (validate()) {
            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN),
                        Toast.LENGTH_SHORT).show();
            } else if (pin.getText().toString().trim().length() != 4) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Disabling the button stops a second submit while a request is running. It is
                // enabled again when there is no connection, on a failed transfer event, or by
                // resetFields.
                if (!movemny.isEnabled()) {
                    return;
                }
                movemny.setEnabled(false);
                Boolean isInternetPresent = Connection.CheckInternet(activity);
                if (isInternetPresent) {
                    MoveMoneyAsyn();
                } else {
                    Connection.showAlert((activity));
                    movemny.setEnabled(true);
                }
            }
        }
    }

    /**
     * A new dialog is built on each call. It opens only when cards exist; otherwise just a toast
     * appears.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        MyTextView mHeaderText = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView mListView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        mHeaderText.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD));
        if (cardList.size() > 0) {
            DebitCardAdapter debitCardAdapter = new DebitCardAdapter(
                    activity, cardList);
            mListView.setAdapter(debitCardAdapter);
            debitCardAdapter.notifyDataSetChanged();

            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
        }

        mListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View view, int position, long id) {
                        // Shows the card number in the card field, and keeps the id in cardId for
                        // the transfer request.
                        toMdn.setText(cardList.get(position).get("cardNo").toString());
                        cardId = cardList.get(position).get("id").toString();
                        dropDownDialog.dismiss();
                    }
                });
    }

    /**
     * Colours each field's underline view: sign-in colour while focused, grey otherwise. toMdn has
     * no underline view, so its focus changes have no effect here.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == amount) {
            if (amount.hasFocus())
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            else
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
        }
        if (v == pin) {
            if (pin.hasFocus())
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            else
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
        }
        if (v == desc) {
            if (desc.hasFocus())
                vw_desc.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            else
                vw_desc.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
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
     * Three views open the same card picker: the card row, its arrow and the card field.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.debit_card_layout:
                showDropDownDialog();
                break;

            case R.id.et_acc_mobile:
                showDropDownDialog();
                break;

            // This listener is attached only when the PIN field was made tap-only. The fingerprint
            // alert opens only after amount and card pass validate, and its result comes back
            // through mFingerPrint.
            case R.id.et_pin:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;

            case R.id.dropDownView:
                showDropDownDialog();
                break;

            case R.id.request_funds_btn:
                executionProcess();
                break;
        }
    }

    /**
     * The amount is only checked for being non-empty; its format is not checked here. The card
     * check uses cardId, not the text in toMdn. Shows a toast and moves focus to the first failing
     * field.
     */
    public boolean validate() {
        boolean isValid = false;
        if (amount.getText().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION),
                    Toast.LENGTH_SHORT).show();
        } else if (cardId.length() == 0) {
            toMdn.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_DEBIT_CARD_VALIDATION),
                    Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    private int countNoOfMessage(String value) {
        int count, i;
        count = 0;
        for (i = 0; i < value.length(); i++) {
            if (value.charAt(i) == '#') {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * Shows the loading indicator; onEventMainThread hides it when the "LIST_OF_DEBIT_CARDS" reply
     * arrives.
     */
    public void DebitCards() {
        Utils.showLoading(activity);
        String strUrl = UrlBuilder.getCustomerDebitCards();

        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, strUrl, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Sends the stored "MobileNo" preference, cardId, PIN and amount. A blank description is
     * replaced by "Mobile App".
     */
    public void MoveMoneyAsyn() {

        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder
                .transferFundtoPrepaidDebitCard(Info.getPreferenceItem(activity,
                        "MobileNo", null), cardId, pin.getText().toString()
                        .trim(), amount.getText().toString().trim(),
                        desc.getText().toString().trim().length() > 0
                                ? desc.getText().toString().trim() : "Mobile App");

        String strUrl = UrlBuilder.transferFundToPrepaidDebitCard();

        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, strUrl, jsonObject, "MOVE_MONEY_TO_DEBIT_CARDS");
    }

    /**
     * Called only after a successful transfer. Its "GET_CURRENT_BALANCE" reply updates the
     * balances and then leaves this screen.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);

        String strUrl = UrlBuilder.getCurrentmCashBalance();

        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, strUrl, null, "GET_CURRENT_BALANCE");

    }

    /**
     * Re-enabling the button here is what unlocks it after a transfer reply with status True,
     * whether that transfer succeeded or failed.
     */
    private void resetFields() {
        movemny.setEnabled(true);
        amount.setText("");
        toMdn.setText("");
        cardId = "";
        pin.setText("");
        desc.setText("");
        amount.requestFocus();
    }

    /**
     * Registering with EventBus here is what lets onEventMainThread receive replies. It pairs with
     * the unregister calls in onStop and the later callbacks.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveDebit_FingerPrint"));
    }

    /**
     * Called on the main thread for each posted CustomEvent. Tags are matched without regard to
     * case. A " True" tag means the call returned a JSON body, whose own "success" flag is then
     * checked. A " False" tag carries an error message instead.
     */
    public void onEventMainThread(CustomEvent event) {
        boolean isSuccess = false;
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            try {
                // If "success" is missing or not a boolean, isSuccess stays false and the reply is
                // treated as a failure.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (isSuccess) {
                // All three shared lists are rebuilt. Every card goes into debitCard_list and also
                // into either the virtual list (alias "V") or the physical list.
                Info.debitCard_list = new ArrayList<>();
                Info.debitVirtualCardList = new ArrayList<>();
                Info.debitPhysicalCardList = new ArrayList<>();
                List<DebitCards> mPrepaidCreditCardList = DebitCards.listFromJson(event
                        .getJsonObject());
                DebitCards mPrepaidCreditCards;
                if (mPrepaidCreditCardList != null && mPrepaidCreditCardList.size() > 0) {
                    for (int i = 0; i < mPrepaidCreditCardList.size(); i++) {
                        mPrepaidCreditCards = mPrepaidCreditCardList.get(i);
                        Map<String, Object> map = new HashMap<>();

                        String strId = mPrepaidCreditCards.getId();
                        String strNickName = mPrepaidCreditCards.getNickName();
                        String strCardNumber = mPrepaidCreditCards.getCardNumber();
                        String strDDAAccountNumber = mPrepaidCreditCards.getDdaAccountNumber();
                        String strCurrentBalance = mPrepaidCreditCards.getCurrentBalance();
                        String strAvailanleBalance = mPrepaidCreditCards.getAvailableBalance();
                        String strISSuspended = mPrepaidCreditCards.getIsSuspended();
                        String strCardTypeAlias = mPrepaidCreditCards.getCardTypeAlias();
                        map.put("cardTypeAlias", strCardTypeAlias);
                        map.put("name", strNickName);
                        map.put("id", strId);
                        map.put("cardNo", strCardNumber);
                        map.put("ddaAcc", strDDAAccountNumber);
                        map.put("currentBal", strCurrentBalance);
                        map.put("availableBal", strAvailanleBalance);
                        map.put("status", strISSuspended);
                        if (strCardTypeAlias.equalsIgnoreCase("V"))
                            Info.debitVirtualCardList.add(map);
                        else
                            Info.debitPhysicalCardList.add(map);
                        Info.debitCard_list.add(map);
                    }
                }
            } else {
                // The server's "errorMessage" is used when present and non-empty; otherwise the
                // generic failure string is stored in Info.response.
                String strErrorMessage = "";

                try {
                    strErrorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }

                if (!strErrorMessage.equalsIgnoreCase("")) {
                    Info.response = strErrorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<>();
            }
            // The card list is read after either branch, from whatever the shared Info lists now
            // hold.
            if (debitCardType.equalsIgnoreCase("V"))
                cardList = Info.debitVirtualCardList;
            else
                cardList = Info.debitPhysicalCardList;
            // With no matching cards the screen closes, because no transfer could be made.
            if (cardList.size() == 0) {
                Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            Utils.dismissLoading(activity);
            // Preselect the first card, if any
            if (cardList.size() > 0) {
                toMdn.setText(cardList.get(0).get("cardNo").toString());
                cardId = cardList.get(0).get("id").toString();
            }

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS True")) {
            // Success stores the trimmed PIN, encrypted, under "Pin". onCreateView later checks
            // that key to make the PIN field tap-only, and the "withFingerprint" broadcast
            // decrypts it.
            Utils.dismissLoading(activity);
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (isSuccess) {
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString().trim()));
                editor.apply();
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
            } else {
                String strErrorMessage = "";

                try {
                    strErrorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }

                if (!strErrorMessage.equalsIgnoreCase("")) {
                    Info.response = strErrorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            // Runs after both success and failure, and enables the submit button again after
            // executionProcess() disabled it.
            resetFields();
            // Clearing Info.response keeps this error text from being shown again by whatever
            // reads it next.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS False")) {
            // With no response body the fields are kept, so the user can retry once the button is
            // enabled again.
            movemny.setEnabled(true);
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            // A successful parse updates the shared balances and broadcasts "Balance" so the host
            // can refresh. It also updates the app icon badge with the pending count.
            if (isSuccess) {
                CurrentMCashBalanceResponse mBalanceResponse = CurrentMCashBalanceResponse
                        .fromJson(event.getJsonObject());
                if (mBalanceResponse != null) {
                    Info.currentBalance = mBalanceResponse.getCurrentBalance();
                    Info.availableBalance = mBalanceResponse.getAvailableBalance();
                    Info.pendingCount = mBalanceResponse.getPendingTransactionCount();
                    Intent i = new Intent("Balance");
                    i.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            }
            // The screen closes after any "GET_CURRENT_BALANCE True" reply, even when "success" is
            // false.
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            LogFile.e("Debug : ", "Debug LinkedAccounts False error message : "
                    + event.getErrorMessage());
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }
    }

    /**
     * Receives the result of the fingerprint alert. The message "withFingerprint" means the stored
     * PIN is decrypted into the field; any other message is used as the PIN itself. After a 200 ms
     * delay, executionProcess submits. A null message would throw at equalsIgnoreCase.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(
                                sf.getString("Pin", "")));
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
            // The message may carry the PIN, so it is not logged
            LogFile.d("receiver", "Got message");
        }
    };

}
