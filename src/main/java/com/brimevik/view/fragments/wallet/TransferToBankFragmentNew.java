/*
 * Shows a form that moves money from the wallet to a bank account, either to a verified account on
 * file picked from a dropdown or to bank details typed in under the "other" tab. On creation it
 * sends a request for the account list. Replies arrive later as CustomEvents through EventBus on
 * the main thread, and onEventMainThread routes them by token. Tapping the transfer button, or a
 * PIN arriving through the local "Move_FingerPrint" broadcast, runs executionProcess, which
 * validates the form and posts one of two transfer requests. Static fields in Info are shared with
 * the rest of the app and hold the balances, a reply message and a flag that marks a transfer
 * screen as open.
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
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click and focus listener, so onClick dispatches by view id and
 * onFocusChange by view identity for every view wired in onCreateView.
 */
public class TransferToBankFragmentNew extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Set in onCreateView and used by every later method, including the event handler and the
     * broadcast receiver, so all of them rely on onCreateView having run first.
     */
    private Activity activity;
    private MyTextView pageTitle;
    private MyEditText amount;
    private MyEditText toMdn;
    private MyEditText pin;
    private ActionEditText descToSend;

    private View vw_amount;
    private View vw_mobile;
    private View vw_pin;

    private SharedPreferences sharedPreferences;

    /**
     * Holds the verified accounts from the last GET_ACCOUNTS reply, one map per account with the
     * keys nick_name, ach_type, shortName, status, acctInfo and primaryAccount. Each reply
     * replaces the list rather than appending to it.
     */
    private ArrayList<Map<String, Object>> nickNameList = new ArrayList<>();
    /**
     * Identifies the chosen account on file and is sent by TransferMoney. The primary-account
     * preselection or a dropdown pick sets it, and it stays empty until one of them runs.
     */
    private String acctInfo = "";
    /**
     * Kept as a field so the item listener in showDropDownDialog can dismiss the nickname dialog.
     * showAccountTypeDropDownDialog uses its own local dialog with the same name.
     */
    private Dialog dropDownDialog;
    private MyButton transferMoneyBtn;
    private MyTextView pendingBalance;
    private MyTextView availableBalance;

    private LinearLayout layOtherTab;
    private LinearLayout layAccountMobile;
    private MyTextView tabAccountOnFile;
    private MyTextView tabOther;
    private MyTextView txt_AccountType;
    /**
     * Account type labels from the account_type array, shown by the account type dialog and
     * indexed by the row that is picked.
     */
    private ArrayList<String> accType = new ArrayList<>();
    /**
     * True while the "other" tab is shown. It decides which checks executionProcess applies and
     * which transfer request it sends.
     */
    private boolean isOtherTabOn = false;
    private MyEditText edtNameOnAccount;
    private MyEditText edtRoutingNumber;
    private MyEditText edtAccountNumber;
    private MyEditText edtConfirmAccountNumber;
    private View view_NameOnAccount;
    private View view_RoutingNumber;
    private View view_ConfirmAccountNumber;
    private View view_AccountNumber;
    private View view_AccountType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        // When Info still marks a transfer screen as open, the top back stack entry is popped. The
        // flag is then set again for this instance.
        if (Info.isTransferAlreadyOpened) {
            ((FragmentActivity) activity)
                    .getSupportFragmentManager()
                    .popBackStack();
        }

        Info.isTransferAlreadyOpened = true;

        // The receiver that feeds the PIN back from the fingerprint or PIN prompt is registered in
        // onStart and stays registered until the fragment stops.

        View rootView = inflater.inflate(R.layout.fragment_transfer_to_bank_new, container, false);


        // This preferences file holds the encrypted "Pin". onCreateView and the fingerprint
        // receiver read it, and a successful transfer writes it.
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);


        // The value from MainActivity is checked together with a stored PIN at the end of this
        // method to decide whether the PIN field is typed into or opens the fingerprint prompt.
        boolean isUpdatePin = ((MainActivity) activity).getPin();

//Header Set up
        Constants.setHeaderContent(activity, rootView, 9);


        // Accounts info
        String[] accTypes = activity.getResources().getStringArray(R.array.account_type);
        // The list lives as long as the fragment instance, so a second onCreateView finds it
        // already filled. With two labels in the array and two already in the list, nothing is
        // added, which keeps duplicates out.
        if (accType.size() != accTypes.length)
            Collections.addAll(accType, accTypes);

        pageTitle = rootView.findViewById(R.id.pageTitle);

        pageTitle.setText(activity.getString(R.string.hdr_transfer_to_bank));


        pendingBalance = rootView.findViewById(R.id.pending_balance);
        availableBalance = rootView.findViewById(R.id.available_balance);

        layOtherTab = rootView.findViewById(R.id.layOtherTab);
        layAccountMobile = rootView.findViewById(R.id.layAccountMobile);
        edtNameOnAccount = rootView.findViewById(R.id.edtNameOnAccount);
        edtRoutingNumber = rootView.findViewById(R.id.edtRoutingNumber);
        edtAccountNumber = rootView.findViewById(R.id.edtAccountNumber);
        edtConfirmAccountNumber = rootView.findViewById(R.id.edtConfirmAccountNumber);
        txt_AccountType = rootView.findViewById(R.id.txt_AccountType);
        tabAccountOnFile = rootView.findViewById(R.id.tabAccountOnFile);
        tabOther = rootView.findViewById(R.id.tabOther);

        txt_AccountType.setOnClickListener(this);
        tabAccountOnFile.setOnClickListener(this);
        tabOther.setOnClickListener(this);

        view_NameOnAccount = rootView.findViewById(R.id.view_NameOnAccount);
        view_RoutingNumber = rootView.findViewById(R.id.view_RoutingNumber);
        view_AccountNumber = rootView.findViewById(R.id.view_AccountNumber);
        view_ConfirmAccountNumber = rootView.findViewById(R.id.view_ConfirmAccountNumber);
        view_AccountType = rootView.findViewById(R.id.view_AccountType);


        amount = rootView.findViewById(R.id.et_amount);
        toMdn = rootView.findViewById(R.id.et_acc_mobile);
        ImageView dropDownView = rootView.findViewById(R.id.dropDownView);
        dropDownView.setOnClickListener(this);

        pin = rootView.findViewById(R.id.et_pin);
        descToSend = rootView.findViewById(R.id.et_description);
        transferMoneyBtn = rootView.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(transferMoneyBtn, activity);


        vw_amount = rootView.findViewById(R.id.view_amount);
        vw_mobile = rootView.findViewById(R.id.view_mobile);
        vw_pin = rootView.findViewById(R.id.view_pin);

        // The amount underline starts in the focused colour, matching what onFocusChange sets
        // while that field has focus.
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        // Clears any text transformation on the button, such as all caps, so its label shows as
        // written in the resources.
        transferMoneyBtn.setTransformationMethod(null);

        transferMoneyBtn.setOnClickListener(this);

        // With no connection only an alert is shown and the account list is not requested.
        // nickNameList then stays empty, so the dropdown shows the no-nickname toast.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            ListOfAccount();
        }

        // Shows the balances already cached in Info. The account request above does not change
        // them.
        setValues();

        AppData.activityResumed();

        // Only when MainActivity reports true and the stored PIN decrypts to non-empty text does
        // the PIN field refuse focus. A tap on it then reaches the et_pin case in onClick, which
        // opens the fingerprint prompt. In every other case the field takes typed input and has no
        // click listener.
        if (isUpdatePin) {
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
     * Empty cached balances are replaced with "  0.00" in Info itself, not just on screen, so any
     * other reader of Info also gets the default.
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
     * Runs the checks in a fixed order and stops at the first that fails, focusing a view and
     * showing a toast. The six checks on the typed bank details apply only while isOtherTabOn is
     * true. The amount and PIN checks apply on both tabs. For example, a PIN of " 12345 " trims to
     * five characters and fails the length check.
     */
    private void executionProcess() {
        if (isOtherTabOn && edtNameOnAccount.getText().toString().trim().length() == 0) {
            view_NameOnAccount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_NAME_ON_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (isOtherTabOn && edtRoutingNumber.getText().toString().trim().length() == 0) {
            view_RoutingNumber.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ROUTING_NUMBER_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (isOtherTabOn && edtAccountNumber.getText().toString().trim().length() == 0) {
            view_AccountNumber.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ACCOUNT_NUMBER_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (isOtherTabOn && edtConfirmAccountNumber.getText().toString().trim().length() == 0) {
            view_ConfirmAccountNumber.requestFocus();
            Toast.makeText(activity, getString(R.string.ID_PLEASE_ENTER_CONFIRM_ACCOUNT_NUMBER), Toast.LENGTH_SHORT).show();
        } else if (isOtherTabOn && !edtAccountNumber.getText().toString().trim().equalsIgnoreCase(edtConfirmAccountNumber.getText().toString().trim())) {
            view_ConfirmAccountNumber.requestFocus();
            Toast.makeText(activity, getString(R.string.ID_ACC_NO_NOT_MATCHED), Toast.LENGTH_SHORT).show();
        } else if (isOtherTabOn && txt_AccountType.getText().toString().trim().length() == 0) {
            view_AccountType.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (amount.getText().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
        } else if (pin.getText().toString().trim().length() == 0) {
            pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
        } else if (pin.getText().toString().trim().length() != 4) {
            pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_LONG).show();
        } else {

            // The button is disabled before the request goes out so a second tap cannot send a
            // second transfer. resetFields, or the offline path below, enables it again.
            if (!transferMoneyBtn.isEnabled()) {
                return;
            }
            transferMoneyBtn.setEnabled(false);


            // Typed bank details go through transferFundNonLinkedAC. The account on file goes
            // through TransferMoney, which sends acctInfo.
            if (Connection.CheckInternet(activity)) {
                if (isOtherTabOn) {
                    transferFundNonLinkedAC();
                } else {
                    TransferMoney();
                }
            } else {
                Connection.showAlert(activity);
                // No request went out, so no reply will arrive to enable the button again. It is
                // enabled here instead.
                transferMoneyBtn.setEnabled(true);
            }
        }

    }

    /**
     * Each of the amount, mobile and PIN fields has its own underline view. It turns sign_in_color
     * while the field has focus and grey_line when focus leaves. Focus changes on other views are
     * ignored.
     */
    @Override
    public void onFocusChange(View view, boolean b) {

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
        if (view == pin) {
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
        // AppData is told of each resume and pause. onCreateView also reports a resume when the
        // view is first built.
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
        // Undoes the EventBus and receiver registrations made in onStart. Without this, replies
        // and PIN broadcasts would still reach a stopped fragment.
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

            case R.id.dropDownView:
                showDropDownDialog();
                break;
            // This case is reached only when onCreateView made the PIN field non-focusable. If
            // validate passes, MainActivity shows the fingerprint prompt, and its result comes
            // back through mFingerPrint.
            case R.id.et_pin:
                if (validate())
                    ((MainActivity) (activity)).fingerPrintAlert();
                break;
            case R.id.request_funds_btn:
                executionProcess();
                break;
            // Hides the account-on-file row, shows the manual bank fields and restyles both tabs.
            // The account type is cleared so a label picked earlier does not carry into a new
            // entry.
            case R.id.tabOther:
                layAccountMobile.setVisibility(View.GONE);
                layOtherTab.setVisibility(View.VISIBLE);
                tabAccountOnFile.setTextColor(Constants.setColor(activity, R.color.textColor));
                tabAccountOnFile.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                tabOther.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                tabOther.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));

                txt_AccountType.setText("");
                isOtherTabOn = true;
                edtNameOnAccount.requestFocus();
                break;
            // Switches back to the account on file. toMdn and acctInfo keep whatever account was
            // chosen before, so TransferMoney sends that account again.
            case R.id.tabAccountOnFile:
                layAccountMobile.setVisibility(View.VISIBLE);
                layOtherTab.setVisibility(View.GONE);
                tabAccountOnFile.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                tabAccountOnFile.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                tabOther.setTextColor(Constants.setColor(activity, R.color.textColor));
                tabOther.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                txt_AccountType.setText("");
                isOtherTabOn = false;
                amount.requestFocus();
                break;
            case R.id.txt_AccountType:
                showAccountTypeDropDownDialog();
                break;
        }
    }

    /**
     * Picking a row writes its label into txt_AccountType. transferFundNonLinkedAC later compares
     * that text with the IDS_SAVINGS string.
     */
    private void showAccountTypeDropDownDialog() {
        // This local variable hides the field of the same name, so the listener below dismisses
        // this dialog and leaves the nickname dialog field untouched.
        Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView titleName = dropDownDialog.findViewById(R.id.title_name);
        ListView creditCardList = dropDownDialog.findViewById(R.id.credit_card_list);

        titleName.setText(activity.getString(R.string.select_account_type));

        UsageHistoryDropDownAdapter dropDownAdapter = new UsageHistoryDropDownAdapter(activity, accType);
        creditCardList.setAdapter(dropDownAdapter);
        dropDownAdapter.notifyDataSetChanged();

        creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                txt_AccountType.setText(accType.get(position));
                dropDownDialog.dismiss();
            }
        });
        dropDownDialog.show();
    }

    /**
     * The dialog is shown only when nickNameList has entries. Otherwise a toast is shown instead.
     * The item listener is attached in both cases but can only fire on a shown dialog.
     */
    private void showDropDownDialog() {


        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView titleName = dropDownDialog.findViewById(R.id.title_name);
        ListView creditCardList = dropDownDialog.findViewById(R.id.credit_card_list);
        titleName.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));

        if (nickNameList.size() > 0) {
            ManageRatePlanAdapter manageRatePlanAdapter = new ManageRatePlanAdapter(activity, nickNameList, "BankNickName");
            creditCardList.setAdapter(manageRatePlanAdapter);
            manageRatePlanAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list),
                    Toast.LENGTH_SHORT).show();
        }

        creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position is used directly as an index into nickNameList. The
                // shortName goes to the visible field, and acctInfo goes to the field that
                // TransferMoney sends.
                String shortName = nickNameList.get(position).get("shortName").toString();
                toMdn.setText(shortName);
                acctInfo = nickNameList.get(position).get("acctInfo").toString();
                dropDownDialog.dismiss();


            }
        });
    }

    /**
     * Checked before the fingerprint prompt opens. It returns false only when the amount field is
     * empty, after focusing that field and showing a toast.
     */
    public boolean validate() {
        boolean valid = true;
        if (amount.getText().length() == 0) {
            valid = false;
            amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
        } else if (pin.getText().toString().trim().length() == 0) {
        }
        return valid;
    }

    private int countNoOfMessage(String message) {
        int count = 0;
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Sends a GET request tagged GET_ACCOUNTS. onEventMainThread matches the tag with a " True" or
     * " False" suffix and dismisses the loading indicator shown here.
     */
    public void ListOfAccount() {
        Utils.showLoading(activity);

        String mUrl = UrlBuilder.getAllAchAccounts(true);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, mUrl,
                        null, "GET_ACCOUNTS");
    }


    /**
     * The body carries the trimmed PIN, amount and description plus acctInfo from the selected
     * account on file. The reply comes back under the TRANSFER_MONEY tag.
     */
    public void TransferMoney() {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.transferToBankFromMWallet(pin.getText().toString().trim(),
                amount.getText().toString().trim(), descToSend.getText().toString().trim(), acctInfo);
        String urlString = UrlBuilder.transferToBankFromMWallet();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlString,
                        jsonObject, "TRANSFER_MONEY");
    }

    public void transferFundNonLinkedAC() {
        Utils.showLoading(activity);
        // Gives 30 when the chosen label equals the IDS_SAVINGS string ignoring case, and 3 for
        // any other label.
        Integer accountType = txt_AccountType
                .getText().toString().equalsIgnoreCase(activity.getResources()
                        .getString(R.string.IDS_SAVINGS)) ? 3 * 10 : 3;
        // Arguments are passed in this order: routing number, account number, account type, name,
        // PIN, amount, description. The confirmation field is not sent and serves only the match
        // check in executionProcess.
        JSONObject jsonObject = JsonBuilder.transferFundNonLinkedAC(edtRoutingNumber
                .getText().toString().trim(), edtAccountNumber.getText().toString()
                .trim(), accountType, edtNameOnAccount.getText().toString()
                .trim(), pin.getText().toString().trim(), amount.getText()
                .toString().trim(), descToSend.getText().toString().trim());
        String urlString = UrlBuilder.transferFundNonLinkedAC();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlString,
                        jsonObject, "TRANSFER_FUND_NON_LINKED_AC");
    }

    /**
     * Requests the current wallet balance under the GET_CURRENT_BALANCE tag. It is sent after a
     * successful transfer, and its reply updates the balances and pops this screen.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);

        String mUrl = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, mUrl,
                        null, "GET_CURRENT_BALANCE");
    }

    /**
     * Enables the button again and empties every input, including the PIN. It then focuses the
     * first field of the active tab. toMdn and acctInfo are left alone, so the account on file
     * stays selected.
     */
    private void resetFields() {

        transferMoneyBtn.setEnabled(true);
        edtRoutingNumber.setText("");
        edtAccountNumber.setText("");
        edtConfirmAccountNumber.setText("");
        edtNameOnAccount.setText("");
        txt_AccountType.setText("");
        amount.setText("");
        descToSend.setText("");
        pin.setText("");
        if (isOtherTabOn) {
            edtNameOnAccount.requestFocus();
        } else {
            amount.requestFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this fragment for CustomEvents and for "Move_FingerPrint" broadcasts. onStop
        // removes both registrations.
        EventBus.getDefault().register(TransferToBankFragmentNew.this);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /**
     * A non-cancellable alert with one Ok button, used for the balance and transfer " False"
     * tokens.
     */
    private void showMyDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * EventBus delivers each posted CustomEvent here on the main thread, and the token is compared
     * ignoring case. Tokens ending in " True" carry a JSON object whose "success" field decides
     * the outcome. Tokens ending in " False" carry only an error message.
     */
    public void onEventMainThread(CustomEvent custom) {
        if (custom.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean isSuccess = false;
            String response = "";

            try {
                // getBoolean throws JSONException when "success" is missing or not boolean. The
                // exception is ignored, so isSuccess stays false and the reply is handled as a
                // failure.
                isSuccess = custom.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                CurrentMCashBalanceResponse currentMCashBalanceResponse;
                currentMCashBalanceResponse = CurrentMCashBalanceResponse.fromJson(custom.getJsonObject());

                // If parsing returns null, neither the balances nor the badge change, but the
                // loading indicator still closes and the screen is still popped below.
                if (currentMCashBalanceResponse != null) {
                    Info.currentBalance = currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentMCashBalanceResponse.getPendingTransactionCount();

                    // A local "Balance" broadcast tells other receivers that the wallet balance
                    // changed. The app icon badge is then set to the new pending count.
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);


                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                }
            } else {
                try {
                    response = custom.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response holds the error message only until the alert is shown, then it is
                // set back to null below.
                Info.response = response;
                Utils.showAlert(activity, response);
            }

            // Whatever the outcome, the loading indicator closes and the screen is popped. A
            // transfer to an account on file therefore ends back on the previous screen once this
            // reply arrives.
            Utils.dismissLoading(activity);
            Info.response = null;
            ((FragmentActivity) activity)
                    .getSupportFragmentManager()
                    .popBackStack();
        } else if (custom.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {

            // If the balance request itself fails, a dialog is shown and the screen is not popped.
            Utils.dismissLoading(activity);
            showMyDialog(custom.getErrorMessage());
        } else if (custom.getToken().equalsIgnoreCase("TRANSFER_MONEY True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String response = "";

            try {
                isSuccess = custom.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // On success the balance refresh starts first, and its reply pops this screen later.
            if (isSuccess) {
                MyTaskForGetCommunicationMessage();

                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The PIN is saved, encrypted, before resetFields clears the field below. The
                // "withFingerprint" path in mFingerPrint later reads this value back. Reversing
                // the order would save an empty PIN.
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString()));
                editor.apply();

                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_LONG).show();


            } else {
                try {
                    response = custom.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Utils.showAlert(activity, response);
            }

            // Runs after both success and failure, so the form is cleared and the button enabled
            // again. "False" tokens show a dialog and enable the button again.
            resetFields();

        } else if (custom.getToken().equalsIgnoreCase("TRANSFER_MONEY False")) {
            Utils.dismissLoading(activity);
            showMyDialog(custom.getErrorMessage());
            // No resetFields runs on this token, so the button is enabled again here and the typed
            // values stay in place for another try.
            transferMoneyBtn.setEnabled(true);
        } else if (custom.getToken().equalsIgnoreCase("TRANSFER_FUND_NON_LINKED_AC True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String response = "";

            try {
                isSuccess = custom.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // After starting the balance refresh and saving the PIN, this path pops the screen at
            // once.
            if (isSuccess) {
                MyTaskForGetCommunicationMessage();

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString()));
                editor.apply();

                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_LONG).show();
                ((FragmentActivity) activity)
                        .getSupportFragmentManager()
                        .popBackStack();


            } else {
                try {
                    response = custom.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Utils.showAlert(activity, response);
            }

            // Runs on both success and failure, as in the TRANSFER_MONEY branch.
            resetFields();
        } else if (custom.getToken().equalsIgnoreCase("TRANSFER_FUND_NON_LINKED_AC False")) {
            Utils.dismissLoading(activity);
            showMyDialog(custom.getErrorMessage());
            transferMoneyBtn.setEnabled(true);
        } else if (custom.getToken().equalsIgnoreCase("GET_ACCOUNTS True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String response = "";

            try {
                isSuccess = custom.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                Map<String, Object> listingMap;
                // A fresh list is built, so a reload does not duplicate entries. Only accounts
                // whose status equals "Verified" ignoring case are kept. For example, statuses
                // Verified, Pending and verified give two entries.
                nickNameList = new ArrayList<>();
                ArrayList<AchAccountList> listAccount = AchAccountList.listFromJson(custom.getJsonObject());
                if (listAccount != null && listAccount.size() > 0) {
                    for (AchAccountList account : listAccount) {
                        if (account.getStatus().equalsIgnoreCase("Verified")) {
                            listingMap = new HashMap<>();
                            listingMap.put("nick_name", account.getNickName());
                            listingMap.put("ach_type", account.getAchType());
                            listingMap.put("shortName", account.getShortName());
                            listingMap.put("status", account.getStatus());
                            listingMap.put("acctInfo", account.getAcctInfo());
                            listingMap.put("primaryAccount", account.getPrimaryAccount());
                            nickNameList.add(listingMap);
                        }
                    }
                }
            } else {
                try {
                    response = custom.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                // On failure the list is emptied, so the dropdown shows the no-nickname toast and
                // no account is preselected.
                nickNameList = new ArrayList<>();
                Utils.showAlert(activity, response);
            }

            Utils.dismissLoading(activity);


            // The first entry whose primaryAccount reads "True" is preselected. If no entry is
            // primary, the field and acctInfo keep their earlier values. An empty list from a
            // successful reply opens the no-account dialog instead.
            if (nickNameList.size() != 0) {
                for (int i = 0; i < nickNameList.size(); i++) {
                    // primaryAccount is compared through toString ignoring case, so a Boolean true
                    // and the text "TRUE" both match.
                    if (nickNameList.get(i).get("primaryAccount").toString().equalsIgnoreCase("True")) {
                        toMdn.setText(nickNameList.get(i).get("shortName").toString());
                        acctInfo = nickNameList.get(i).get("acctInfo").toString();
                        break;
                    }
                }
            } else if (isSuccess) {
                showNoAccountFoundDialog(activity.getResources().getString(R.string.IDS_NO_USBANK_ACCOUNT));
            }


            Info.response = null;

        } else if (custom.getToken().equalsIgnoreCase("GET_ACCOUNTS False")) {
            // Only an alert is shown. nickNameList keeps whatever the previous load left in it.
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, custom.getErrorMessage());

        }
    }

    /**
     * The dialog cannot be dismissed without choosing. OK replaces the content of frame_container
     * with ManageAccountFragment and adds it to the back stack, so Back returns here. Cancel
     * simulates a tap on the "other" tab, switching to typed bank details.
     */
    private void showNoAccountFoundDialog(String warnMessage) {


        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(warnMessage);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getResources().getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ManageAccountFragment manageAccountFragment = new ManageAccountFragment();
                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, manageAccountFragment, manageAccountFragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(manageAccountFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tabOther.performClick();
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Receives "Move_FingerPrint" broadcasts. The "message" extra is either "withFingerprint",
     * which means use the stored PIN, or the PIN itself. In both cases, after a 200 ms delay
     * posted to the current thread's looper, the PIN field is filled, the balances are shown again
     * and executionProcess runs, so the transfer goes out whenever the rest of the form is valid.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");

            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Fills the field with the PIN decrypted from the value that the last
                        // successful transfer saved.
                        pin.setText(new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")));
                        setValues();
                        executionProcess();
                    }
                }, 200);
            } else {
                // the message carries the entered PIN here
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(message);
                        setValues();
                        executionProcess();
                    }
                }, 200);
            }
            // Logged when the broadcast arrives, before either delayed task has run.
            LogFile.d("receiver", "Got message");
        }
    };
}
