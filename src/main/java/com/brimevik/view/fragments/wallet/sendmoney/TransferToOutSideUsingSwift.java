/*
 * Collects the details of a SWIFT transfer to a bank abroad, checks them, and passes them to the
 * confirmation screen through the static fields of Info. On creation, it shows the balances and
 * any values saved from an earlier visit. If a connection is available, it also starts a chain of
 * GET requests: the transfer-init reply sets the available balance and then triggers the currency
 * request, whose reply fills Info.linkList for the currency picker. Replies arrive as CustomEvent
 * objects through EventBus while the fragment is started. Three list dialogs let the user pick
 * account type, currency and country, and a local broadcast can run the same submit path as the
 * send button.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces itself, so one onClick switch and one onFocusChange handler
 * serve every clickable label and edit field. The host must be a MainActivity, because
 * onCreateView casts its activity to that type.
 */
public class TransferToOutSideUsingSwift extends Fragment implements
        View.OnClickListener, View.OnFocusChangeListener {
    /**
     * The three picker labels hold chosen text the same way the edit fields hold typed text:
     * validate reads txtAccountType, and setDataBeforeGoNextScreen copies all three into Info.
     */
    private MyTextView pageTitle, availableBalance, pendingBalance,
            txtAvailableBalance, txtAccountType, txtSelectCountry, txtCurrency,
            txtHeadingDsc;
    /**
     * Cached in onCreateView and used for every Toast, dialog, resource and broadcast-manager
     * call, so the other methods assume onCreateView has already run.
     */
    private Activity activity;
    private MyButton buttonSendMoney;
    private MyEditText edtNameOnAccount, edtSwiftNumber, edtAccountNumber,
            edtShortCode, edtAmount, edtPin, edtDescription, edtAddressOne,
            edtAddressTwo, edtCity, edtPostalCode, edtOtherDescription;
    private SharedPreferences preferences;
    /**
     * Id of the country last picked in the country dialog. It is kept on this fragment instance
     * rather than in Info.
     */
    private String strCountryID;
    /**
     * Underline views, one per input. onFocusChange colours each one sign_in_color while its field
     * has focus and grey_line once focus leaves.
     */
    private View viewNameOnAccount,
            viewSwiftNumber,
            viewAccountNumber,
            viewShortCode,
            viewAccountType,
            viewAmount,
            viewPin,
            viewDescription,
            viewSelectCountry,
            viewCurrency,
            viewAddressOne,
            viewAddressTwo,
            viewCity,
            viewPostalCode,
            viewOtherDescription;

    /**
     * Inflates the form, binds every view, seeds the account-type list, and starts the
     * transfer-init request when a connection is available. It then restores balances and earlier
     * entries from Info before returning the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls go through this cached reference rather than calling getActivity() again.
        activity = super.getActivity();
        View v = inflater.inflate(R.layout.fragment_transfer_to_outside_swift,
                container, false);
        // Opens the private preferences file with this name.
        preferences = activity.getSharedPreferences("unified_tunity",
                Context.MODE_PRIVATE);
        ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, v, 9);
        pageTitle = (MyTextView) v.findViewById(R.id.pageTitle);
        String str_value = activity.getResources().getString(
                R.string.IDS_TRANSFER_NON_US_BANK_CAPS);
        str_value = Utils.capSentence(str_value, true);
        pageTitle.setText(str_value);
        pendingBalance = (MyTextView) v.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) v.findViewById(R.id.available_balance);

        edtNameOnAccount = (MyEditText) v.findViewById(R.id.edtNameOnAccount);
        viewNameOnAccount = v.findViewById(R.id.viewNameOnAccount);
        edtSwiftNumber = (MyEditText) v.findViewById(R.id.edtSwiftNumber);
        viewSwiftNumber = v.findViewById(R.id.viewSwiftNumber);
        edtAccountNumber = (MyEditText) v.findViewById(R.id.edtAccountNumber);
        viewAccountNumber = v.findViewById(R.id.viewAccountNumber);
        edtShortCode = (MyEditText) v.findViewById(R.id.edtShortCode);
        viewShortCode = v.findViewById(R.id.viewShortCode);
        edtAmount = (MyEditText) v.findViewById(R.id.edtAmount);
        viewAmount = v.findViewById(R.id.viewAmount);
        edtPin = (MyEditText) v.findViewById(R.id.edtPin);
        viewPin = v.findViewById(R.id.viewPin);
        edtDescription = (MyEditText) v.findViewById(R.id.edtDescription);
        viewDescription = v.findViewById(R.id.viewDescription);
        edtAddressOne = (MyEditText) v.findViewById(R.id.edtAddressOne);
        viewAddressOne = v.findViewById(R.id.viewAddressOne);
        edtAddressTwo = (MyEditText) v.findViewById(R.id.edtAddressTwo);
        viewAddressTwo = v.findViewById(R.id.viewAddressTwo);
        edtCity = (MyEditText) v.findViewById(R.id.edtCity);
        viewCity = v.findViewById(R.id.viewCity);
        edtPostalCode = (MyEditText) v.findViewById(R.id.edtPostalCode);
        viewPostalCode = v.findViewById(R.id.viewPostalCode);
        edtOtherDescription = (MyEditText) v
                .findViewById(R.id.edtOtherDescription);
        viewOtherDescription = v.findViewById(R.id.viewOtherDescription);

        txtAccountType = (MyTextView) v.findViewById(R.id.txtAccountType);
        viewAccountType = v.findViewById(R.id.viewAccountType);
        txtSelectCountry = (MyTextView) v.findViewById(R.id.txtSelectCountry);
        viewSelectCountry = v.findViewById(R.id.viewSelectCountry);
        txtCurrency = (MyTextView) v.findViewById(R.id.txtCurrency);
        viewCurrency = v.findViewById(R.id.viewCurrency);
        txtAvailableBalance = (MyTextView) v
                .findViewById(R.id.txtAvailableBalance);

        txtHeadingDsc = (MyTextView) v.findViewById(R.id.txtHeadingDsc);

        // The name-on-account underline starts highlighted. The other underlines change only when
        // onFocusChange fires for their own field.
        viewNameOnAccount.setBackgroundColor(Constants.setColor(activity,
                R.color.sign_in_color));

        // Every edit field sends focus changes to this fragment. onFocusChange then finds the
        // matching underline by comparing view references.
        edtNameOnAccount.setOnFocusChangeListener(this);
        edtSwiftNumber.setOnFocusChangeListener(this);
        edtAccountNumber.setOnFocusChangeListener(this);
        edtShortCode.setOnFocusChangeListener(this);
        edtAmount.setOnFocusChangeListener(this);
        edtPin.setOnFocusChangeListener(this);
        edtDescription.setOnFocusChangeListener(this);
        edtAddressOne.setOnFocusChangeListener(this);
        edtAddressTwo.setOnFocusChangeListener(this);
        edtCity.setOnFocusChangeListener(this);
        edtPostalCode.setOnFocusChangeListener(this);
        edtOtherDescription.setOnFocusChangeListener(this);

        // Info.accountTypeList is shared static state, so it is cleared before the two fixed
        // entries go in. Without the clear, each rebuilt view would append the same two maps
        // again. Each entry is a map with an integer id and a display text, read by the
        // account-type dialog under the keys "id" and "text".
        Info.accountTypeList.clear();
        Map<String, Object> listMap1 = new HashMap<String, Object>();
        Map<String, Object> listMap2 = new HashMap<String, Object>();
        listMap1.put("id", 3);
        listMap1.put("text", "Checking");
        listMap2.put("id", 30);
        listMap2.put("text", "Savings");
        Info.accountTypeList.add(listMap1);
        Info.accountTypeList.add(listMap2);

        // Clicks on these labels reach onClick, which opens the matching picker dialog.
        txtAccountType.setOnClickListener(this);
        txtCurrency.setOnClickListener(this);

        buttonSendMoney = (MyButton) v.findViewById(R.id.buttonSendMoney);
        ChannelColor.dynamicBackgroundResource(buttonSendMoney, activity);
        // A null transformation method shows the button label exactly as written, instead of
        // applying the theme's default transform such as all caps.
        buttonSendMoney.setTransformationMethod(null);
        buttonSendMoney.setOnClickListener(this);

        // Without a connection, the user gets the shared alert and no request is sent. The
        // available-balance label and Info.linkList are then left as they were.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            initFundTransferOutsideUS();
        }
        boolean isNeedToGoBack = Info.isNeedToGoBack;
        // Both calls run whether or not the request started, since they only read Info and fill
        // views.
        setValues();
        updateUIAsPerLastScreen();
        // AppData is told the screen is active here, and again in each onResume.
        AppData.activityResumed();
        return v;
    }

    /**
     * for setting the values
     */
    private void setValues() {
        // Empty balance strings are replaced in Info itself with a padded zero, so later readers
        // also see "  0.00" instead of an empty value. Both balances must be non-null, because
        // equalsIgnoreCase is called on them directly.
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
     * Restores the form from Info, so values entered before moving to the confirmation screen
     * reappear when the view is rebuilt after going back. Each field is set only when its Info
     * value is non-null and non-empty; otherwise the field keeps what the layout gives it.
     */
    private void updateUIAsPerLastScreen() {
        /** Update the view as per last screen */
        if (Info.transfer_outside_country != null
                && !Info.transfer_outside_country.equalsIgnoreCase("")) {
            txtSelectCountry.setText(Info.transfer_outside_country);
        }

        // transaction_cost stays 0.0 unless the supplier list is non-empty and selectedSupplierPos
        // is zero or more. A negative position means nothing is selected. The position is not
        // compared with the list size before get is called.
        Double transaction_cost = 0.0;
        if (Info.supplierList != null && Info.supplierList.size() > 0) {
            if (Info.selectedSupplierPos > -1) {
                transaction_cost = Info.supplierList
                        .get(Info.selectedSupplierPos).getTransactionCost();
                // With a selected supplier, Info.totalTransferAmount and Info.amountToTransfer are
                // overwritten from that supplier, so the amount field below shows its total cost.
                Info.totalTransferAmount = Info.supplierList
                        .get(Info.selectedSupplierPos).getTotalCost();
                Info.amountToTransfer = Info.supplierList
                        .get(Info.selectedSupplierPos).getAmount();
            }
        }

        // A zero total leaves the amount field as it is. Any other value is written with Java's
        // default double text, so a total of 150 shows as 150.0, not 150.00.
        if (Info.totalTransferAmount != 0) {
            edtAmount.setText(String.valueOf(Info.totalTransferAmount));
        }

        // Two-decimal pattern for the money values spliced into the subtitle; for example, 1.5
        // formats as 1.50.
        DecimalFormat df = new DecimalFormat("0.00");
        String newStr1 = activity.getResources().getString(
                R.string.IDS_OUTSIDE_US_FORM_SUBTITLE1);
        // The subtitle resource is edited by plain text replacement. "[%#]" becomes the MCASH_NAME
        // preference, or empty if that preference is unset. The two literal dollar amounts become
        // the real cost and the cost plus 100. With a transaction cost of 1.25, "$0.50" becomes
        // "$1.25" and "$100.50" becomes "$101.25". Each replacement only happens if the resource
        // contains that exact text.
        newStr1 = newStr1.replace("[%#]",
                Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""));
        newStr1 = newStr1.replace("$0.50", "$" + df.format(transaction_cost));
        newStr1 = newStr1.replace("$100.50",
                "$" + df.format(transaction_cost + 100));
        txtHeadingDsc.setText(newStr1);

        // The PIN is never restored here. setDataBeforeGoNextScreen clears the PIN field after
        // copying it to Info, so validate will ask for it again on return.
        if (Info.strNameOnAccount != null
                && !Info.strNameOnAccount.equalsIgnoreCase("")) {
            edtNameOnAccount.setText(Info.strNameOnAccount);
        }
        if (Info.strSwiftNumber != null
                && !Info.strSwiftNumber.equalsIgnoreCase("")) {
            edtSwiftNumber.setText(Info.strSwiftNumber);
        }
        if (Info.strAccountNumber != null
                && !Info.strAccountNumber.equalsIgnoreCase("")) {
            edtAccountNumber.setText(Info.strAccountNumber);
        }
        if (Info.strTransitNumber != null
                && !Info.strTransitNumber.equalsIgnoreCase("")) {
            edtShortCode.setText(Info.strTransitNumber);
        }
        if (Info.strAccountType != null
                && !Info.strAccountType.equalsIgnoreCase("")) {
            txtAccountType.setText(Info.strAccountType);
        }

        if (Info.strDescription != null
                && !Info.strDescription.equalsIgnoreCase("")) {
            edtDescription.setText(Info.strDescription);
        }
        if (Info.strCurrency != null
                && !Info.strCurrency.equalsIgnoreCase("")) {
            txtCurrency.setText(Info.strCurrency);
        }
        if (Info.strAddressOne != null
                && !Info.strAddressOne.equalsIgnoreCase("")) {
            edtAddressOne.setText(Info.strAddressOne);
        }
        if (Info.strAddressTwo != null
                && !Info.strAddressTwo.equalsIgnoreCase("")) {
            edtAddressTwo.setText(Info.strAddressTwo);
        }
        if (Info.strCity != null && !Info.strCity.equalsIgnoreCase("")) {
            edtCity.setText(Info.strCity);
        }
        if (Info.strOtherDescription != null
                && !Info.strOtherDescription.equalsIgnoreCase("")) {
            edtOtherDescription.setText(Info.strOtherDescription);
        }

    }

    /**
     * Submit path shared by the send button and the fingerprint broadcast. When validation passes,
     * the button is disabled first, which blocks further taps while navigation happens. The button
     * is re-enabled here only when the connection check fails.
     */
    private void executionProcess() {
        if (validate()) {
            buttonSendMoney.setEnabled(false);
            // The connection is checked again because it may have changed since onCreateView ran.
            if (Connection.CheckInternet(activity))
                navigateToSwiftConfirmationScreen();
            else {
                buttonSendMoney.setEnabled(true);
                Connection.showAlert(activity);
            }
        }
    }

    /** Navigate to Confirmation Screen After Success Validating Account */
    private void navigateToSwiftConfirmationScreen() {
        // Info is filled before the transaction. The confirmation fragment is constructed without
        // arguments, so the form values travel to it through Info's static fields.
        setDataBeforeGoNextScreen();

        Fragment fragment = new TransferToOutSideUsingSwiftConfirmation();
        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                .getSupportFragmentManager().beginTransaction();
        // replace swaps this fragment out of frame_container. addToBackStack, under the class's
        // simple name, lets back navigation return here; onCreateView then rebuilds the form and
        // updateUIAsPerLastScreen refills it from Info.
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment
                .getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /** Set Data Before navigate to Confirmation Screen */
    private void setDataBeforeGoNextScreen() {
        // Copies every form value, trimmed, into Info, overwriting anything an earlier submission
        // left there.
        Info.strNameOnAccount = edtNameOnAccount.getText().toString().trim();
        Info.strSwiftNumber = edtSwiftNumber.getText().toString().trim();
        Info.strAccountNumber = edtAccountNumber.getText().toString().trim();
        Info.strTransitNumber = edtShortCode.getText().toString().trim();
        Info.strAccountType = txtAccountType.getText().toString().trim();
        Info.strAmount = edtAmount.getText().toString().trim();
        Info.strPin = edtPin.getText().toString().trim();
        // After this line the PIN exists only in Info.strPin. The emptied field means a user
        // coming back from confirmation must type it again.
        edtPin.setText("");
        Info.strDescription = edtDescription.getText().toString().trim();
        Info.strCountry = txtSelectCountry.getText().toString().trim();
        Info.strCurrency = txtCurrency.getText().toString().trim();
        Info.strAddressOne = edtAddressOne.getText().toString().trim();
        Info.strAddressTwo = edtAddressTwo.getText().toString().trim();
        Info.strCity = edtCity.getText().toString().trim();
        Info.strPostalCode = edtPostalCode.getText().toString().trim();
        Info.strOtherDescription = edtOtherDescription.getText().toString()
                .trim();
    }

    /**
     * Each branch compares the changed view by reference with one edit field and recolours that
     * field's underline. It reads the field's own hasFocus() rather than the hasFocus argument. A
     * view matching none of the fields changes nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Focus for Name On Account Edittext
        if (v == edtNameOnAccount) {
            if (edtNameOnAccount.hasFocus())
                viewNameOnAccount.setBackgroundColor(Constants.setColor(
                        activity, R.color.sign_in_color));
            else
                viewNameOnAccount.setBackgroundColor(Constants.setColor(
                        activity, R.color.grey_line));
        }

        // Focus for Swift Number Edittext
        if (v == edtSwiftNumber) {
            if (edtSwiftNumber.hasFocus()) {
                viewSwiftNumber.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewSwiftNumber.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for Account Number Edittext
        if (v == edtAccountNumber) {
            if (edtAccountNumber.hasFocus()) {
                viewAccountNumber.setBackgroundColor(Constants.setColor(
                        activity, R.color.sign_in_color));
            } else {
                viewAccountNumber.setBackgroundColor(Constants.setColor(
                        activity, R.color.grey_line));
            }
        }

        // Focus for Short Code/Transit Number Edittext
        if (v == edtShortCode) {
            if (edtShortCode.hasFocus()) {
                viewShortCode.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewShortCode.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for amount Edittext
        if (v == edtAmount) {
            if (edtAmount.hasFocus()) {
                viewAmount.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewAmount.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for Pin Text Edittext
        if (v == edtPin) {
            if (edtPin.hasFocus()) {
                viewPin.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewPin.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for Description Text Edittext
        if (v == edtDescription) {
            if (edtDescription.hasFocus()) {
                viewDescription.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewDescription.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for Address1 Edittext
        if (v == edtAddressOne) {
            if (edtAddressOne.hasFocus()) {
                viewAddressOne.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewAddressOne.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for Address2 Edittext
        if (v == edtAddressTwo) {
            if (edtAddressTwo.hasFocus()) {
                viewAddressTwo.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewAddressTwo.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for City Edittext
        if (v == edtCity) {
            if (edtCity.hasFocus()) {
                viewCity.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewCity.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for Postal Code Edittext
        if (v == edtPostalCode) {
            if (edtPostalCode.hasFocus()) {
                viewPostalCode.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
            } else {
                viewPostalCode.setBackgroundColor(Constants.setColor(activity,
                        R.color.grey_line));
            }
        }

        // Focus for Other Description Edittext
        if (v == edtOtherDescription) {
            if (edtOtherDescription.hasFocus()) {
                viewOtherDescription.setBackgroundColor(Constants.setColor(
                        activity, R.color.sign_in_color));
            } else {
                viewOtherDescription.setBackgroundColor(Constants.setColor(
                        activity, R.color.grey_line));
            }
        }
    }

    /**
     * Pairs with onPause, so AppData sees each resume and pause of this screen.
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
     * Undoes both registrations made in onStart, so events and fingerprint broadcasts stop
     * reaching the fragment once it stops. onDetach and onDestroy make the same two calls.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /** unregister the fingerprint receiver and the event bus */
    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, either to the submit path or to one of the three picker dialogs.
        // A view id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.buttonSendMoney:
                executionProcess();
                break;
            case R.id.txtAccountType:
                showAccountTypeDropDownDialog();
                break;
            case R.id.txtCurrency:
                showCurrencyDropDownDialog();
                break;
            case R.id.txtSelectCountry:
                showCountryCodeDropDownDialog();
                break;
        }

    }

    /** Dialog for Account Type */
    private void showAccountTypeDropDownDialog() {
        // All three pickers follow one pattern. Each builds a title-less Dialog on a shared list
        // layout, sets its title, and shows it only when there is data to list. Each dismisses the
        // dialog after writing the choice into its label.
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        // As an ARGB int, 0x000000 has zero alpha, so the window background is fully transparent
        // and only the layout's own drawing shows.
        ColorDrawable cd = new ColorDrawable(0x000000);
        dropDownDialog.getWindow().setBackgroundDrawable(cd);
        MyTextView title_name = (MyTextView) dropDownDialog
                .findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);
        String str_title = activity.getResources().getString(
                R.string.IDS_OUTSIDE_US_FORM_ACCTYPE);
        title_name.setText(str_title);

        // A null or empty list shows a toast instead of the dialog. The item listener below is
        // still attached, but it cannot fire because the dialog is never shown.
        if (Info.accountTypeList != null && Info.accountTypeList.size() > 0) {
            ManageRatePlanAdapter mngRatePlnAdapter = new ManageRatePlanAdapter(
                    activity, (ArrayList) Info.accountTypeList, "AccountType");
            credit_card_list.setAdapter(mngRatePlnAdapter);
            mngRatePlnAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, "No Account Type Found!",
                    Toast.LENGTH_SHORT).show();
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1,
                                    int pst, long id) {
                // Position pst indexes Info.accountTypeList directly, which matches the rows as
                // long as the adapter shows that list in order. The numeric id, 3 or 30, goes into
                // Info.strAccountTypeID as a string. Only the display text goes into the label
                // that validate checks.
                Info.strAccountTypeID = Info.accountTypeList.get(pst).get(
                        "id").toString();
                String accountType = Info.accountTypeList.get(pst).get("text")
                        .toString();
                txtAccountType.setText(accountType);
                dropDownDialog.dismiss();
            }
        });
    }

    /** Dialog for Currency Dropdown */
    private void showCurrencyDropDownDialog() {
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        ColorDrawable cd = new ColorDrawable(0x000000);
        dropDownDialog.getWindow().setBackgroundDrawable(cd);
        MyTextView title_name = (MyTextView) dropDownDialog
                .findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);
        String title = "Change Currency";
        title_name.setText(title);

        // A null Info.linkList shows a toast. A non-null list opens the dialog even when it holds
        // no entries, as after a successful currency reply with no items.
        if (Info.linkList != null) {
            ManageRatePlanAdapter mngRatePlnAdapter = new ManageRatePlanAdapter(
                    activity, (ArrayList) Info.linkList, "Currency");
            credit_card_list.setAdapter(mngRatePlnAdapter);
            mngRatePlnAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, "No Currency Found!",
                    Toast.LENGTH_SHORT).show();
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1,
                                    int pst, long id) {
                // The label gets the entry's "value", which the currency reply handler fills from
                // the currency symbol, not the "text" entry.
                String currency = Info.linkList.get(pst).get("value")
                        .toString();
                txtCurrency.setText(currency);
                dropDownDialog.dismiss();
            }
        });
    }

    /** Dialog for Country Dropdown */
    private void showCountryCodeDropDownDialog() {
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        ColorDrawable cd = new ColorDrawable(0x000000);
        dropDownDialog.getWindow().setBackgroundDrawable(cd);
        MyTextView title_name = (MyTextView) dropDownDialog
                .findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);
        String title = activity.getString(R.string.select_country);
        title_name.setText(title);

        // Uses the inner CountryCodeDropDownAdapter over Info.countryList. That list's maps carry
        // "id" and "countryName", as the GET_COUNTRY handler builds them.
        if (Info.countryList != null && Info.countryList.size() > 0) {
            CountryCodeDropDownAdapter countryCodeDropDownAdapter = new CountryCodeDropDownAdapter(
                    activity, Info.countryList);
            credit_card_list.setAdapter(countryCodeDropDownAdapter);
            countryCodeDropDownAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY),
                    Toast.LENGTH_SHORT).show();
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1,
                                    int pst, long id) {
                // The chosen name goes to the label, and from there into Info.strCountry on
                // submit. Its id stays in this fragment's strCountryID.
                String countryNames = Info.countryList.get(pst)
                        .get("countryName").toString();
                txtSelectCountry.setText(countryNames);
                strCountryID = Info.countryList.get(pst).get("id").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * for country code dropdown adapter
     */
    public class CountryCodeDropDownAdapter extends BaseAdapter {

        /**
         * The adapter keeps the list reference it was given, so changes made later to that same
         * list appear on the next notifyDataSetChanged.
         */
        public Activity context;
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;

        public CountryCodeDropDownAdapter(Activity context,
                                          List<Map<String, Object>> list) {
            this.context = context;
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so the click listener's id argument always equals its
            // position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the view-holder pattern. A row is inflated only when no recycled convertView is
            // offered, and its text view is cached in the tag so reused rows skip findViewById.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the layout params declared on the row's root
                // are not applied.
                convertView = inflater.inflate(
                        R.layout.usage_history_dropdown_view, null);
                holder.dropdownText = (MyTextView) convertView
                        .findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each entry must be a HashMap with a non-null "countryName". Maps built by the
            // GET_COUNTRY handler meet this. Another Map type would throw ClassCastException, and
            // a missing name would throw NullPointerException.
            HashMap<String, Object> map = (HashMap<String, Object>) list
                    .get(position);

            holder.dropdownText.setText(map.get("countryName").toString());

            return convertView;
        }

        /**
         * Holds the row's text view so getView can take it back from the tag.
         */
        public class ViewHolder {
            MyTextView dropdownText;
        }
    }

    /**
     * Checks fields from top to bottom and stops at the first failure, focusing that field and
     * usually showing a toast. It returns true only when every check passes. Most checks test for
     * zero length, so whitespace-only text passes them; the PIN is the exception, because it is
     * trimmed first.
     */
    public boolean validate() {
        boolean valid = false;
        if (edtNameOnAccount.getText().length() == 0) {
            edtNameOnAccount.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PLEASE_NAME_ON_ACCOUNT),
                    Toast.LENGTH_LONG).show();
        } else if (edtSwiftNumber.getText().length() == 0) {
            edtSwiftNumber.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PLEASE_SWIFT_NUMBER),
                    Toast.LENGTH_LONG).show();
        } else if (edtAccountNumber.getText().length() == 0) {
            edtAccountNumber.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PLEASE_ACCOUNT_NUMBER),
                    Toast.LENGTH_LONG).show();
        } else if (edtShortCode.getText().length() == 0) {
            edtShortCode.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PLEASE_TRANSIT_NUMBER),
                    Toast.LENGTH_LONG).show();
        } else if (txtAccountType.getText().length() == 0) {
            txtAccountType.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PLEASE_SELECT_ACCOUNT_TYPE),
                    Toast.LENGTH_LONG).show();
        } else if (edtAmount.getText().length() == 0) {
            edtAmount.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_AMOUNT_VALIDATION),
                    Toast.LENGTH_LONG).show();
        } else if (edtPin.getText().toString().trim().length() == 0) {
            edtPin.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PLEASE_PIN_NUMBER),
                    Toast.LENGTH_LONG).show();
        } else if ((edtPin.getText().toString().trim().length() < 4)
                || (edtPin.getText().toString().trim().length() > 4)) {
            edtPin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN),
                    Toast.LENGTH_LONG).show();
        } else if (edtDescription.getText().length() == 0) {
            edtDescription.requestFocus();
        } else if (edtAddressOne.getText().length() == 0) {
            edtAddressOne.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PLEASE_ADDRESS), Toast.LENGTH_LONG)
                    .show();
        } else if (edtCity.getText().length() == 0) {
            edtCity.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_CITY),
                    Toast.LENGTH_LONG).show();
        } else if (edtPostalCode.getText().length() == 0) {
            edtPostalCode.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PLEASE_POSTAL_CODE),
                    Toast.LENGTH_LONG).show();
        } else
            valid = true;
        return valid;
    }

    /**
     * Each request method here shows the loading indicator and sends a GET with no body through
     * the common service call manager, tagged with a string. The reply comes back as a CustomEvent
     * whose token starts with that tag.
     */
    public void getCountryList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "GET_COUNTRY");
    }

    /**
     * Called from the INIT_FUND_TRANSFER success branch, which chains the currency request after
     * the init call.
     */
    public void LinksAsync() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAvailableCurrencies();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "GET_AVAILABLE_CURRENCIES");
    }

    /**
     * First request of the screen, started from onCreateView. Its success reply sets the available
     * balance and then calls LinksAsync.
     */
    public void initFundTransferOutsideUS() {
        Utils.showLoading(activity);
        String url = UrlBuilder.initFundTransferOutsideUS();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "INIT_FUND_TRANSFER");
    }

    public void ListOfAccount() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAllAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        url, null, "GET_ACCOUNTS");
    }

    /**
     * EventBus calls this on the main thread for each CustomEvent posted while the fragment is
     * registered, from onStart to onStop. The token is a request tag followed by " True" or "
     * False". True branches parse getJsonObject(), False branches show getErrorMessage(), and any
     * other token falls through with no effect.
     */
    public void onEventMainThread(CustomEvent event) {
        // Starts empty, so a reply body without "errorMessage" leaves it empty and the
        // Info.response fallback decides the toast text.
        String errorMessage = "";
        if (event.getToken().equalsIgnoreCase(
                "GET_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            // A missing or non-boolean "success" is caught and leaves success false, which sends
            // the event to the error branch.
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // A new list replaces Info.linkList on each successful reply, so repeated replies
                // do not pile up entries. If listFromJson returns null or no items, the list stays
                // empty but non-null.
                Info.linkList = new ArrayList<Map<String, Object>>();
                ArrayList<CountryCurrency> list = CountryCurrency
                        .listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (CountryCurrency item : list) {
                        Map<String, Object> listMap = new HashMap<String, Object>();
                        String currencySymbol = item.getCurrencySymbol();
                        String currencySymbolText = item
                                .getCurrencySymbolText();
                        // "value" holds the symbol shown in the currency label after a pick;
                        // "text" holds the symbol text.
                        listMap.put("value", currencySymbol);
                        listMap.put("text", currencySymbolText);
                        Info.linkList.add(listMap);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }
            // Info.response is cleared after use, so an old message does not appear in a later
            // reply's toast.
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase(
                "GET_AVAILABLE_CURRENCIES False")) {
            // For a failed call, the event's own error message is shown and Info.response is left
            // alone.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "INIT_FUND_TRANSFER True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                String availableBalance = "";
                try {
                    // The balance is read from data.availableBalance. If "data" or the key is
                    // missing, the exception is swallowed and the label is set to an empty string.
                    JSONObject data = event.getJsonObject().getJSONObject(
                            "data");
                    availableBalance = data.getString("availableBalance");
                } catch (JSONException e) {
                }
                txtAvailableBalance.setText(availableBalance);
                // Chaining the currency request here means the currency picker gets fresh data
                // only after the init call reports success.
                LinksAsync();
            } else {
                // When the body has no "errorMessage", errorMessage stays empty and the toast shows
                // whatever Info.response already held.
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase(
                "INIT_FUND_TRANSFER False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase(
                "GET_COUNTRY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // The shared Info.countryList is refilled with the new entries.
                ArrayList<CountryNameList> listDetails = CountryNameList
                        .listFromJson(event.getJsonObject());
                if (listDetails != null && listDetails.size() > 0) {
                    // Old entries are cleared only when the reply holds at least one country, so a
                    // successful but empty reply keeps the previous list.
                    Info.countryList.clear();
                    for (CountryNameList item : listDetails) {
                        Map<String, Object> listMap = new HashMap<String, Object>();
                        listMap.put("id", item.getId());
                        listMap.put("countryName", item.getCountryName());
                        Info.countryList.add(listMap);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                }
                // On failure, the server message becomes Info.response, and Info.countryList is
                // replaced with a new empty list. The empty list then triggers the alert and exit
                // below.
                Info.response = errorMessage;
                Info.countryList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Whenever the country list ends up empty, Info.response is shown in an alert and the
            // back stack is popped, so the user leaves this screen.
            if (Info.countryList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .popBackStack();
            }
            Info.response = null;
        } else if (event.getToken()
                .equalsIgnoreCase("GET_COUNTRY False")) {
            // A failed country call shows its error but, unlike the empty-list case above, keeps
            // the user on this screen.
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }
    }

    /**
     * function for showing a dialog with the given message
     */
    private void showMyDialog(String StringValue) {
        // Builds an alert that cannot be cancelled, so back presses and outside taps do not close
        // it; the Ok button dismisses it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(StringValue);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        alertDialog.show();
    }

    /** Reset the fields */
    private void resetFields() {
        // Re-enables the send button that executionProcess disables, empties the name field and
        // moves focus back to it.
        buttonSendMoney.setEnabled(true);
        edtNameOnAccount.setText("");
        edtNameOnAccount.requestFocus();
    }

    /** register the event receiver */
    @Override
    public void onStart() {
        // Registration happens here and is undone in onStop, so events and broadcasts arrive only
        // while the fragment is started. mFingerPrint is created with the instance, so it already
        // exists when this runs.
        super.onStart();
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /** Receiver for the Move_FingerPrint broadcast */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            String message = intent.getStringExtra("message");
            message.equalsIgnoreCase("withFingerprint");
            // Balances are refreshed from Info first. Then executionProcess validates the form and
            // moves to confirmation just as a send-button tap would.
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + message);
        }
    };
}
