/*
 * A screen where the user confirms the two small trial amounts sent to a checking account or to a
 * card. On creation it asks the server for the last failed verification message. When that reply
 * arrives, it requests the unverified account list and the unverified card list, skipping any
 * section whose Info flag is "2". Picking an entry from a dropdown dialog stores its id in id or
 * ccId. A verify button validates its own section, disables itself and posts the amounts. Every
 * reply comes back through onEventMainThread, keyed by the request tag plus " True" or " False",
 * and the handler there re-enables buttons, clears fields, reloads lists, or fetches the balance
 * and leaves the screen.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.LastFailedVerification;
import com.brimevik.model.ModelManager;
import com.brimevik.model.UnVerifiedAchAccount;
import com.brimevik.model.UnVerifiedCreditCards;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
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
 * Fragment with two independent sections, checking account and card, that share one reply handler;
 * each section keeps its own list, selected id, amount fields, error view and verify button.
 */
public class VerifyMicroDepositFragment extends Fragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * Host activity captured in onCreateView; every dialog, toast, request and broadcast here goes
     * through it.
     */
    private Activity activity;
    /**
     * Filled from the GET_UNVERIFIED_ACCOUNT reply; each map has "Name" for display and "acc_id"
     * for the value sent on verify. Each successful reply replaces the whole list.
     */
    private ArrayList<Map<String, Object>> verifiedAccountList = new ArrayList<>();
    private MyTextView dropdown_account;
    private MyEditText et_first_deposit, et_second_deposit;
    private MyButton btn_verify, btn_verify_cc;
    private View view_first_deposit, view_second_deposit;
    private MyTextView txt_error_message;
    /**
     * Each tap on a dropdown builds a fresh dialog and stores it here, so the item listener can
     * dismiss that same dialog.
     */
    private Dialog dropDownDialog, dropDownDialog2;
    private String verifyAcc, unVerifyCredit;
    private MyTextView page_title;
    private LinearLayout layout_checking, lv_creditcard;
    private MyTextView dropdown_account_cc;
    /**
     * Filled from the GET_UNVERIFIED_CREDITCARDS reply; each map has "Name" for display and "id"
     * for the card id sent on verify.
     */
    private ArrayList<Map<String, Object>> unverifiedCCList = new ArrayList<>();
    private MyEditText et_first_deposit_cc, et_second_deposit_cc;
    private MyTextView txt_error_message_cc;
    /**
     * Id of the checking account picked last, sent by VerifyAsyn.
     */
    private String id = "";
    /**
     * Id of the card picked last, sent by VerifyCCAsyn.
     */
    private String ccId = "";
    /**
     * Read from the fragment arguments under "verifyNo"; when it equals "1", a successful card
     * verification leaves the screen at once instead of resetting the form.
     */
    private String verifyNo;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        activity = super.getActivity();

        // Sends a local "Header" broadcast with message "mWallet-" to whatever header listeners
        // the activity has registered.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View view = inflater.inflate(R.layout.fragment_verify_micro_deposite,
                container, false);
        // getArguments() can be null when the fragment is created without a bundle; the catch then
        // leaves verifyNo null, and the later "1".equalsIgnoreCase(verifyNo) check stays false for
        // null.
        try {
            verifyNo = getArguments().getString("verifyNo");

        } catch (Exception e) {
            e.printStackTrace();
        }

        Constants.setHeaderContent(activity, view, 9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(Utils.capSentence(
                activity.getResources().getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS), true));

        layout_checking = view.findViewById(R.id.layout_checking);
        lv_creditcard = view.findViewById(R.id.lv_creditcard);

        // A flag value of "2" hides a section: Info.verifyAccount controls checking and
        // Info.verifyCreditCard controls cards.
        if (Info.verifyAccount.equalsIgnoreCase("2")) {

            layout_checking.setVisibility(View.GONE);
        }
        if (Info.verifyCreditCard.equalsIgnoreCase("2")) {

            lv_creditcard.setVisibility(View.GONE);
        }

        // With both sections hidden, an alert is shown and its OK button pops this fragment off
        // the back stack. The rest of onCreateView still runs, so the failure-message request is
        // still sent.
        if (Info.verifyCreditCard.equalsIgnoreCase("2") &&
                Info.verifyAccount.equalsIgnoreCase("2")) {

            new AlertDialog.Builder(activity)
                    .setTitle("Alert")
                    .setMessage("No Micro Transactions available to verify.")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                        }
                    })
                    .show();
        }
        dropdown_account = (MyTextView) view.findViewById(R.id.dropdown_account);
        txt_error_message = (MyTextView) view.findViewById(R.id.txt_error_message);
        et_first_deposit = (MyEditText) view.findViewById(R.id.et_first_deposit);
        et_second_deposit = (MyEditText) view.findViewById(R.id.et_second_deposit);
        btn_verify = (MyButton) view.findViewById(R.id.btn_verify);
        ChannelColor.dynamicBackgroundResource(btn_verify, activity);
        dropdown_account_cc = view.findViewById(R.id.dropdown_account_cc);
        txt_error_message_cc = (MyTextView) view.findViewById(R.id.txt_error_message_cc);
        et_first_deposit_cc = (MyEditText) view.findViewById(R.id.et_first_deposit_cc);
        et_second_deposit_cc = (MyEditText) view.findViewById(R.id.et_second_deposit_cc);
        btn_verify_cc = (MyButton) view.findViewById(R.id.btn_verify_cc);
        ChannelColor.dynamicBackgroundResource(btn_verify_cc, activity);

        // When the HIDE_CREDIT_CARD_LOAD preference is "true" in any letter case, the card
        // section's button and heading use debit-card wording; the default "" falls through to the
        // credit-card wording.
        if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {

            btn_verify_cc.setText(getActivity().getString(R.string.IDS_VERIFY_DEBIT_CARD));

        } else {

            btn_verify_cc.setText(getActivity().getString(R.string.IDS_VERIFY_CREDIT_CARD));
        }
        if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
            ((MyTextView) view.findViewById(R.id.tv_verify_credit))
                    .setText(getActivity().getString(R.string.IDS_DEBIT_CARD_VERIFICATION));

        } else {
            ((MyTextView) view.findViewById(R.id.tv_verify_credit))
                    .setText(getActivity().getString(R.string.IDS_CREDIT_CARD_VERIFICATION));
        }
        et_first_deposit.setOnFocusChangeListener(this);
        et_second_deposit.setOnFocusChangeListener(this);
        // Clearing the transformation method keeps the button label in the case of the string
        // resource instead of the button's default text transform.
        btn_verify.setTransformationMethod(null);
        btn_verify.setOnClickListener(this);
        dropdown_account.setOnClickListener(this);
        et_first_deposit_cc.setOnFocusChangeListener(this);
        et_second_deposit_cc.setOnFocusChangeListener(this);
        btn_verify_cc.setTransformationMethod(null);
        btn_verify_cc.setOnClickListener(this);
        dropdown_account_cc.setOnClickListener(this);

        // The whole loading chain starts from GetFailureMessage; when offline nothing is
        // requested, so both dropdowns stay empty and show the no-list toast when tapped.
        if (!Connection.CheckInternet(activity)) {

            Connection.showAlert(activity);

        } else {

            GetFailureMessage();
        }

        AppData.activityResumed();

        return view;
    }

    /**
     * Runs one verify attempt: event true means the card section and false means the checking
     * section. Only the chosen section is validated and sent.
     */
    private void executionProcess(boolean event) {

        // A failed validation has already shown its toast, so nothing else happens and the button
        // stays enabled.
        if ((!event && validate()) || (event && validateCC())) {

            if (event) {

                // The button is disabled before the request goes out. It is turned back on when
                // the request cannot be sent or when its response arrives.
                btn_verify_cc.setEnabled(false);
            } else {

                btn_verify.setEnabled(false);
            }

            // The connection is checked again after disabling the button; when offline the alert
            // is shown and the button is turned back on, so the user can retry.
            if (Connection.CheckInternet(activity)) {

                if (event) {

                    VerifyCCAsyn();
                } else {

                    VerifyAsyn();
                }

            } else {

                Connection.showAlert(activity);
                if (event) {
                    btn_verify_cc.setEnabled(true);
                } else {
                    btn_verify.setEnabled(true);
                }
            }
        }
    }

    /**
     * Builds the checking-account picker over verifiedAccountList. When the list is empty it shows
     * a toast instead of the dialog; the item listener is still attached but can never fire.
     */
    private void showDropDownDialog() {

        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.IDS_SELECT_ACCOUNT));

        if (verifiedAccountList.size() > 0) {

            // The adapter is given the list and the key "NickName"; the item shape it reads is
            // defined by ManageRatePlanAdapter.
            ManageRatePlanAdapter manageRatePlanAdapter = new ManageRatePlanAdapter(activity,
                    verifiedAccountList, "NickName");
            credit_card_list.setAdapter(manageRatePlanAdapter);
            manageRatePlanAdapter.notifyDataSetChanged();

            dropDownDialog.show();
        } else {

            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list),
                    Toast.LENGTH_SHORT).show();
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // An entry whose "Name" matches the IDS_ADDNAME string opens AddNickNameFragment
                // in frame_container on the back stack instead of being selected.
                if (verifiedAccountList.get(i).get("Name").toString() == activity.getString(R.string.IDS_ADDNAME)) {

                    AddNickNameFragment addNickNameFragment = new AddNickNameFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity)
                            .getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, addNickNameFragment, "AddNickNameFragment");
                    transaction.addToBackStack("AddNickNameFragment");
                    transaction.commit();

                } else {

                    // Shows the entry's "Name" and keeps its "acc_id" as the account id to send.
                    dropdown_account.setText(verifiedAccountList.get(i).get("Name").toString());
                    id = verifiedAccountList.get(i).get("acc_id").toString();
                }

                // Dismisses the dialog in both branches, including after the add-nickname
                // transaction.
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * Builds the card picker over unverifiedCCList the same way as showDropDownDialog, with the
     * select_cc_verify title; an empty list shows the toast instead.
     */
    private void showDropDownDialog2() {

        dropDownDialog2 = new Dialog(activity);
        dropDownDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog2.setContentView(R.layout.credit_card_listview);
        dropDownDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dropDownDialog2.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog2.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.select_cc_verify));

        if (unverifiedCCList.size() > 0) {

            ManageRatePlanAdapter manageRatePlanAdapter = new ManageRatePlanAdapter(activity,
                    unverifiedCCList, "NickName");
            credit_card_list.setAdapter(manageRatePlanAdapter);
            manageRatePlanAdapter.notifyDataSetChanged();
            dropDownDialog2.show();
        } else {

            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list),
                    Toast.LENGTH_SHORT).show();
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // An entry matching IDS_ADDNAME opens AddNickNameFragment; any other entry becomes
                // the selected card.
                if (unverifiedCCList.get(i).get("Name").toString() == activity.getString(R.string.IDS_ADDNAME)) {
                    AddNickNameFragment addNickNameFragment = new AddNickNameFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity)
                            .getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, addNickNameFragment, "AddNickNameFragment");
                    transaction.addToBackStack("AddNickNameFragment");
                    transaction.commit();
                } else {

                    // Keeps the card's "id" as the card id to send.
                    dropdown_account_cc.setText(unverifiedCCList.get(i).get("Name").toString());
                    ccId = unverifiedCCList.get(i).get("id").toString();
                    dropDownDialog2.dismiss();
                }
                dropDownDialog2.dismiss();
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();

        // Makes the same AppData.activityResumed() call as onCreateView; onPause makes the
        // matching activityPaused() call.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {

        super.onPause();

        AppData.activityPaused();
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id: the two verify buttons go to executionProcess and the two
        // dropdown fields open their pickers.
        switch (v.getId()) {

            case R.id.btn_verify:

                executionProcess(false);
                break;

            case R.id.btn_verify_cc:

                executionProcess(true);
                break;

            case R.id.dropdown_account:

                showDropDownDialog();
                break;

            case R.id.dropdown_account_cc:

                showDropDownDialog2();
                break;
        }
    }

    /**
     * Checks the checking section in order and stops at the first failure, showing one toast. The
     * dropdown must hold text, and each amount must be present and between .01 and .15 inclusive.
     * For example, "0.07" passes, "0.2" fails the upper bound, and "abc" parses to -1 and fails
     * the lower bound. The range checks show a toast but do not move focus.
     */
    public boolean validate() {

        boolean isValidated = false;

        // The dropdown text is set only by picking an entry, so non-empty text means id was set at
        // the same time. resetFields leaves this dropdown and id unchanged.
        if (dropdown_account.getText().length() == 0) {

            dropdown_account.requestFocus();
            Toast.makeText(activity, getString(R.string.please_select_account),
                    Toast.LENGTH_SHORT).show();
        } else if (et_first_deposit.getText().length() == 0) {

            et_first_deposit.requestFocus();
            Toast.makeText(activity, getString(R.string.please_enter_first_deposit),
                    Toast.LENGTH_SHORT).show();
        } else if (parseAmount(et_first_deposit.getText().toString()) > .15 ||
                parseAmount(et_first_deposit.getText().toString()) < .01) {

            Toast.makeText(activity, "Invalid Amount for first deposit. Should be between .01 "
                    + "to .15", Toast.LENGTH_SHORT).show();
        } else if (et_second_deposit.getText().length() == 0) {

            et_second_deposit.requestFocus();
            Toast.makeText(activity, getString(R.string.please_enter_second_deposit),
                    Toast.LENGTH_SHORT).show();
        } else if (parseAmount(et_second_deposit.getText().toString()) > .15 ||
                parseAmount(et_second_deposit.getText().toString()) < .01) {

            Toast.makeText(activity, "Invalid Amount for second deposit. Should be between .01 "
                    + "to .15", Toast.LENGTH_SHORT).show();
        } else {

            isValidated = true;
        }

        return isValidated;
    }

    /**
     * Same rules as validate for the card section, but both empty-field checks run before either
     * range check. For example, with first "0.5" and second empty, the missing second amount is
     * reported first.
     */
    public boolean validateCC() {

        boolean isValidated = false;

        // resetFields clears this dropdown after every card reply that stays on screen, so the
        // user must pick a card again before the next attempt.
        if (dropdown_account_cc.getText().length() == 0) {

            dropdown_account_cc.requestFocus();
            Toast.makeText(activity, getString(R.string.please_select_account),
                    Toast.LENGTH_SHORT).show();
        } else if (et_first_deposit_cc.getText().length() == 0) {

            et_first_deposit_cc.requestFocus();
            Toast.makeText(activity, getString(R.string.please_enter_first_deposit),
                    Toast.LENGTH_SHORT).show();
        } else if (et_second_deposit_cc.getText().length() == 0) {

            et_second_deposit_cc.requestFocus();
            Toast.makeText(activity, getString(R.string.please_enter_second_deposit),
                    Toast.LENGTH_SHORT).show();
        } else if (parseAmount(et_first_deposit_cc.getText().toString()) > .15 ||
                parseAmount(et_first_deposit_cc.getText().toString()) < .01) {

            Toast.makeText(activity, "Invalid Amount for first deposit. Should be between .01 "
                    + "to .15", Toast.LENGTH_SHORT).show();
        } else if (parseAmount(et_second_deposit_cc.getText().toString()) > .15 ||
                parseAmount(et_second_deposit_cc.getText().toString()) < .01) {

            Toast.makeText(activity, "Invalid Amount for second deposit. Should be between .01 "
                    + "to .15", Toast.LENGTH_SHORT).show();
        } else {

            isValidated = true;
        }

        return isValidated;
    }

    /**
     * Counts '#' characters in the text; for example, "a#b#c" gives 2.
     */
    private int countNoOfMessage(String text) {

        int count = 0;

        for (int i = 0; i < text.length(); i++) {

            if (text.charAt(i) == '#')
                count++;
        }

        return count;
    }

    /**
     * Parses an entered amount; text that is not a number gives -1.
     */
    private double parseAmount(String text) {

        try {
            // Double.parseDouble ignores leading and trailing whitespace and accepts a leading
            // dot, so " .05 " gives 0.05.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void GetFailureMessage() {

        // Starts the load chain: its reply, under GET_FAILURE_MESSAGE True or False, shows the
        // last failure text. On True it then calls GetNicknames and GetCreditCards for the
        // sections that are not hidden.
        Utils.showLoading(activity);
        String url = UrlBuilder.getLastFailedVerification();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                        null, "GET_FAILURE_MESSAGE");
    }

    public void GetNicknames() {

        // GET of the unverified checking accounts; the reply is handled under the
        // GET_UNVERIFIED_ACCOUNT tokens and fills verifiedAccountList.
        Utils.showLoading(activity);
        String url = UrlBuilder.getUnVerifiedAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                        null, "GET_UNVERIFIED_ACCOUNT");
    }

    public void GetCreditCards() {

        // GET of the unverified cards; the reply is handled under the GET_UNVERIFIED_CREDITCARDS
        // tokens and fills unverifiedCCList.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerUnVerifiedCreditCard();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                        null, "GET_UNVERIFIED_CREDITCARDS");
    }

    public void VerifyAsyn() {

        Utils.showLoading(activity);
        // Sends the selected account id and both amounts as trimmed text, exactly as entered;
        // validate has only checked that they parse into range.
        JSONObject queryProfile = JsonBuilder.verifyMicroDeposits(id,
                et_first_deposit.getText().toString().trim(),
                et_second_deposit.getText().toString().trim());
        String url = UrlBuilder.verifyMicroDeposits();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
                        queryProfile, "VERIFY_MICRO_DEPOSIT");
    }

    public void VerifyCCAsyn() {

        Utils.showLoading(activity);
        // Sends ccId with the two trimmed card amounts; the reply arrives under the
        // VERIFY_CREDITCARD tokens.
        JSONObject queryProfile = JsonBuilder.verifyCustomerCreditCard(ccId,
                et_first_deposit_cc.getText().toString().trim(),
                et_second_deposit_cc.getText().toString().trim());
        String url = UrlBuilder.verifyCustomerCreditCard();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
                        queryProfile, "VERIFY_CREDITCARD");
    }

    /***************************************************************************/
    //				Get Current Balance
    /***************************************************************************/
    public void MyTaskForGetCommunicationMessage() {

        // Requested only after a successful checking verification. Its True reply stores the new
        // balances and then pops this fragment, so that success path ends on the previous screen.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                        null, "GET_CURRENT_BALANCE");
    }

    /**
     * Re-enables both verify buttons and clears both pairs of amount fields, but clears only the
     * card dropdown. The checking selection and id survive, while the card selection must be
     * picked again.
     */
    private void resetFields() {

        btn_verify.setEnabled(true);
        et_first_deposit.setText("");
        et_second_deposit.setText("");
        et_first_deposit.requestFocus();
        btn_verify_cc.setEnabled(true);
        et_first_deposit_cc.setText("");
        et_second_deposit_cc.setText("");
        dropdown_account_cc.setText("");
        dropdown_account_cc.setHint(R.string.IDS_SELECT_ACCOUNT);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onStart() {

        super.onStart();
        // Registration lasts from onStart to onStop, so replies that arrive while the fragment is
        // stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single handler for every request made here, run on the main thread. The token is the request
     * tag followed by " True" or " False" and is compared ignoring case. In each True branch, a
     * missing "success" key throws JSONException, which is swallowed and leaves success false, so
     * the reply is handled as a failure.
     */
    public void onEventMainThread(CustomEvent event) {

        // Balance reply: on success it copies the current balance, available balance and pending
        // count into Info, broadcasts "Balance" and updates the icon badge with the pending count.
        // Success or not, it then hides the loader and pops this fragment.
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {

            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {

                CurrentMCashBalanceResponse response = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());

                if (response != null) {

                    Info.currentBalance = response.getCurrentBalance();
                    Info.availableBalance = response.getAvailableBalance();
                    Info.pendingCount = response.getPendingTransactionCount();

                    Intent intent_header = new Intent("Balance");
                    intent_header.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent_header);

                    String count = Info.pendingCount;
                    AppData.updateIconBadge(MainActivity.getInstance(), count);
                    Info.response = null;

                    Utils.dismissLoading(activity);
                }

            } else {

                String errorMessage = "";

                try {

                    // A missing "errorMessage" key leaves the message as "", which is then shown.
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;
                Utils.showMessage(activity, errorMessage);
            }

            Utils.dismissLoading(activity);
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();

        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_FAILURE_MESSAGE True")) {

            boolean success = false;
            String str = "";

            try {

                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {

                // When the model returns null, str stays "" and the error view is hidden.
                LastFailedVerification response = LastFailedVerification.fromJson(event.getJsonObject());

                if (response != null) {

                    str = response.getLastFailure();
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {

                String errorMessage = "";

                try {

                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;
            }

            Utils.dismissLoading(activity);

            if (str.length() > 0) {

                txt_error_message.setVisibility(View.VISIBLE);
            } else {

                txt_error_message.setVisibility(View.GONE);
            }

            txt_error_message.setText(str);

            Info.response = null;

            // Both list requests start here, each showing the loader; they can finish in either
            // order.
            if (!Info.verifyAccount.equalsIgnoreCase("2")) {
                GetNicknames();
            }
            if (!Info.verifyCreditCard.equalsIgnoreCase("2")) {
                GetCreditCards();
            }
        } else if (event.getToken().equalsIgnoreCase("GET_FAILURE_MESSAGE False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS True")) {

            // Card list reply: the list is rebuilt from scratch, so cards missing from the reply
            // disappear from the picker. On failure it is emptied, so the picker shows the no-list
            // toast.
            Utils.dismissLoading(activity);
            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {

                unverifiedCCList = new ArrayList<Map<String, Object>>();

                ArrayList<UnVerifiedCreditCards> unVerifiedCreditCards =
                        UnVerifiedCreditCards.listFromJson(event.getJsonObject());

                if (unVerifiedCreditCards != null && unVerifiedCreditCards.size() > 0) {

                    for (UnVerifiedCreditCards unverifiedCards : unVerifiedCreditCards) {

                        Map<String, Object> map = new HashMap<String, Object>();
                        String id = unverifiedCards.getCardId();
                        // Display text is nickname, number and type joined by single spaces. For
                        // example, nickname "Travel", number "1234" and type "Debit" give "Travel
                        // 1234 Debit".
                        String cardNumber = unverifiedCards.getNickName() + " " +
                                unverifiedCards.getCardNumber();
                        String typeOfCard = cardNumber + " " + unverifiedCards.getTypeOfCard();

                        map.put("Name", typeOfCard);
                        map.put("id", id);
                        unverifiedCCList.add(map);
                    }
                }

                Info.response = activity.getString(R.string.no_record_found);

            } else {

                String errorMessage = "";

                try {

                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;
                unverifiedCCList = new ArrayList<Map<String, Object>>();
            }

            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT True")) {

            // Account list reply: rebuilt the same way as the card list. On failure the list is
            // emptied.
            Utils.dismissLoading(activity);
            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {

                verifiedAccountList = new ArrayList<Map<String, Object>>();
                ArrayList<UnVerifiedAchAccount> unVerifiedAchAccounts =
                        UnVerifiedAchAccount.listFromJson(event.getJsonObject());

                if (unVerifiedAchAccounts != null && unVerifiedAchAccounts.size() > 0) {

                    for (UnVerifiedAchAccount unverifiedAccount : unVerifiedAchAccounts) {

                        Map<String, Object> map = new HashMap<String, Object>();
                        String displayName = unverifiedAccount.getDisplayName();
                        String achAccountNumber = unverifiedAccount.getAchAccountNumber();

                        map.put("Name", displayName);
                        // The ACH account number is stored as "acc_id", and that value becomes id
                        // and is sent by VerifyAsyn.
                        map.put("acc_id", achAccountNumber);
                        verifiedAccountList.add(map);
                    }
                }

                Info.response = activity.getString(R.string.no_record_found);
            } else {

                String errorMessage = "";

                try {

                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;
                verifiedAccountList = new ArrayList<Map<String, Object>>();
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("VERIFY_CREDITCARD True")) {

            Utils.dismissLoading(activity);
            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {

                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_SHORT).show();

                // With verifyNo "1", success leaves via the back press and returns at once, so
                // resetFields and the list reload below do not run.
                if ("1".equalsIgnoreCase(verifyNo)) {
                    getActivity().onBackPressed();
                    return;
                }

            } else {

                String errorMessage = "";

                try {

                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }

            Utils.dismissLoading(activity);
            resetFields();

            // Reloads the card list after each card verification response that stays on the
            // screen, so a card that was just verified drops out of the dropdown.
            if (!Info.verifyCreditCard.equalsIgnoreCase("2")) {
                GetCreditCards();
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("VERIFY_CREDITCARD False")) {

            // Re-enables only the card button and keeps the entered amounts and selection, so the
            // user can retry without retyping.
            btn_verify_cc.setEnabled(true);

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("VERIFY_MICRO_DEPOSIT True")) {

            Utils.dismissLoading(activity);
            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {

                // This balance request shows the loader again, and its reply later pops the
                // fragment.
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_SHORT).show();
            } else {

                String errorMessage = "";

                try {

                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }

            Utils.dismissLoading(activity);
            resetFields();
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("VERIFY_MICRO_DEPOSIT False")) {

            // Re-enables only the checking button and keeps its fields for a retry.
            btn_verify.setEnabled(true);

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
