/*
 * Collects a three-step money transfer form (bank details, beneficiary details, then intermediary
 * bank details with a PIN) on one screen, showing one section at a time, and posts the combined
 * data as JSON. informationState tracks the current step. The send button validates the visible
 * section, stores it in inputFieldFundTransfer and advances, while onBackPressed steps back
 * without clearing fields. Supplier, amount, currency and destination country come from static
 * fields on Info, which setHeaderContent and updateUIAsPerLastScreen use to fill and lock inputs.
 * Replies for the country list and the transfer arrive as CustomEvent objects through EventBus
 * while the fragment is started.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.unionaxepay.BankInformation;
import com.brimevik.model.unionaxepay.BeneficiaryInformation;
import com.brimevik.model.unionaxepay.InputFieldFundTransfer;
import com.brimevik.model.unionaxepay.IntermediaryInformation;
import com.brimevik.model.unionaxepay.Supplier;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the send button and the country picker, and for focus changes, which
 * recolour the underline view beneath each input.
 */
public class TransferToOutsideUSAUsingUnionPay extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private Activity activity;

    private LinearLayout layoutBankInformation;
    private LinearLayout layoutBeneficiaryInformation;
    private LinearLayout layoutIntermediaryInformation;
    private SharedPreferences sharedPreferences;
    /**
     * Id of the country chosen in the intermediary picker, kept as a string. It stays empty until
     * the user picks one and is sent as it is.
     */
    private String intermediaryBankCountryCode = "";

    MyTextView pageTitle;
    private MyButton buttonSendMoney;

    /**
     * Current form step. onClick uses it to pick which section to validate, and onBackPressed uses
     * it to pick where to go back. It starts at DEFAULT and initView moves it to BANK_INFO.
     */
    public INFORMATION_STATE informationState = INFORMATION_STATE.DEFAULT;

    /**
     * Request body built up across the steps: bank details first, then beneficiary details, then
     * intermediary details, supplier and PIN, after which Gson serializes the whole object. Each
     * step sets a new object for its section, so resubmitting after going back overwrites the
     * earlier values.
     */
    private InputFieldFundTransfer inputFieldFundTransfer = new InputFieldFundTransfer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_transfer_to_outside_unionpay, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        ((MainActivity) activity).getPin();

        setHeaderContent(view);

        // The country list is cached on Info, so it is fetched only when absent. onEventMainThread
        // handles the reply and either fills Info.countryList or closes this screen when no
        // countries come back.
        if (Info.countryList == null) {
            getCountryList();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView looks up views through getView(), which returns null until onCreateView has
        // returned, so it has to run here.
        initView();
    }

    private void initView() {
        pageTitle = (MyTextView) getView().findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(activity.getApplicationContext().getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS), true));

        layoutBankInformation = (LinearLayout) getView().findViewById(R.id.ll_bank_information);
        layoutBeneficiaryInformation = (LinearLayout) getView().findViewById(R.id.ll_beneficiary_information);
        layoutIntermediaryInformation = (LinearLayout) getView().findViewById(R.id.ll_intermediary_information);

        // The first step shows the bank section. Later steps call resetView before showing their
        // own section.
        informationState = INFORMATION_STATE.BANK_INFO;
        layoutBankInformation.setVisibility(View.VISIBLE);

        getView().findViewById(R.id.edt_account_number).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_bank_name).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_bank_swift_code).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_bank_routing_code).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_bank_address).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_bank_address_line).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_purpose_of_payment).setOnFocusChangeListener(this);
        getView().findViewById(R.id.txtBankCountryCode).setOnClickListener(this);

        getView().findViewById(R.id.edt_beneficiary_name).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_beneficiary_address).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_beneficiary_address_line2).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_beneficiary_city).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_beneficiary_postal_code).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edtAmount).setOnFocusChangeListener(this);
        getView().findViewById(R.id.txt_Beneficiary_Country_Code).setOnClickListener(this);
        getView().findViewById(R.id.txt_Currency).setOnClickListener(this);

        getView().findViewById(R.id.edt_Intermediary_Bank_Account_number).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_Intermediary_Bank_Name).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_Intermediary_Bank_Swift).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_Intermediary_Bank_Routing_Code).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_Intermediary_Account_Address).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_Intermediary_Account_Address_Line).setOnFocusChangeListener(this);
        getView().findViewById(R.id.edt_security_pin).setOnFocusChangeListener(this);
        getView().findViewById(R.id.txt_Intermediary_Bank_Country_Code).setOnClickListener(this);

        buttonSendMoney = (MyButton) getView().findViewById(R.id.buttonSendMoney);
        // Clearing the transformation method keeps the button text in the case given by the string
        // resource instead of any all-caps styling.
        buttonSendMoney.setTransformationMethod(null);
        buttonSendMoney.setOnClickListener(this);

        getView().findViewById(R.id.txt_Intermediary_Bank_Country_Code).setOnClickListener(this);

        // Runs last so that values left by the previous screen fill the views found above and lock
        // them.
        updateUIAsPerLastScreen();
    }

    /**
     * Fills the balance header and the form title and subtitle. When a supplier is selected, it
     * also copies that supplier's cost, total, amount and currency into Info, which
     * updateUIAsPerLastScreen and the later steps read.
     */
    private void setHeaderContent(View view) {
        Constants.setHeaderContent(activity, view, 9);
        // An empty balance is stored on Info as the text "  0.00". The view is set only when a
        // value was already present.
        if (TextUtils.isEmpty(Info.currentBalance)) {
            Info.currentBalance = "  0.00";
        } else {
            ((MyTextView) view.findViewById(R.id.pending_balance)).setText(Info.currentBalance);
        }

        if (TextUtils.isEmpty(Info.availableBalance)) {
            Info.availableBalance = "  0.00";
        } else {
            ((MyTextView) view.findViewById(R.id.available_balance)).setText(Info.availableBalance);
            ((MyTextView) view.findViewById(R.id.txtAvailableBalance)).setText(Info.availableBalance);
        }

        // Stays 0.00 when no supplier is selected, so the subtitle then shows $0.00 and $100.00.
        Double serviceCharge = 0.00;
        // A selection needs a non-empty list and a position of 0 or more, with -1 meaning none.
        if (Info.supplierList != null && Info.supplierList.size() > 0
                && Info.selectedSupplierPos > -1) {
            serviceCharge = Info.supplierList.get(Info.selectedSupplierPos).getTransactionCost();
            Info.totalTransferAmount = Info.supplierList.get(Info.selectedSupplierPos).getTotalCost();
            Info.amountToTransfer = Info.supplierList.get(Info.selectedSupplierPos).getAmount();
            Info.strCurrency = Info.supplierList.get(Info.selectedSupplierPos).getTransferInCurrency();
            String title = "";

            // union_pay is tested first, so an action page containing both markers gets that
            // title. One containing neither leaves the title empty.
            if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay")) {
                title = activity.getString(R.string.IDS_OUTSIDE_US_FORM_TITLE_UNION_PAY);
            } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")) {
                title = activity.getString(R.string.IDS_OUTSIDE_US_FORM_TITLE_AXE_PAY);
            }

            ((MyTextView) view.findViewById(R.id.tv_title)).setText(title);
        }

        // Fill the service fee and the required total into the subtitle template
        DecimalFormat df = new DecimalFormat("0.00");
        // Replaces literal tokens in the template: the placeholder [%#] with the MCASH_NAME
        // preference, $0.50 with the fee and $100.50 with 100 plus the fee. A fee of 2.5 gives
        // $2.50 and $102.50.
        String outsideUSA1 = activity.getResources().getString(R.string.IDS_OUTSIDE_US_FORM_SUBTITLE1)
                .replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""))
                .replace("$0.50", "$" + df.format(serviceCharge))
                .replace("$100.50", "$" + df.format(100 + serviceCharge));

        ((MyTextView) view.findViewById(R.id.txtHeadingDsc)).setText(outsideUSA1);
    }

    /**
     * Prefills the country, amount and currency views from values the previous screen left on Info
     * and locks them. Each view is locked only when its value is present, so otherwise the user
     * can still edit it.
     */
    private void updateUIAsPerLastScreen() {
        if (!TextUtils.isEmpty(Info.transfer_outside_country)) {
            if (!TextUtils.isEmpty(Info.transfer_outside_country)) {
                ((MyTextView) getView().findViewById(R.id.txtBankCountryCode)).setText(Info.transfer_outside_country);
                ((MyTextView) getView().findViewById(R.id.txt_Beneficiary_Country_Code)).setText(Info.transfer_outside_country);
                // Both country views are disabled because the request takes the country id from
                // Info.transfer_outside_countryId, not from these views.
                getView().findViewById(R.id.txtBankCountryCode).setClickable(false);
                getView().findViewById(R.id.txtBankCountryCode).setEnabled(false);

                getView().findViewById(R.id.txt_Beneficiary_Country_Code).setClickable(false);
                getView().findViewById(R.id.txt_Beneficiary_Country_Code).setEnabled(false);
            }
        }

        // The amount shown is the supplier's total cost. A non-zero total disables edtAmount, and
        // performBeneficiaryInformation then uses Info.totalTransferAmount instead of parsing the
        // field.
        if (Info.totalTransferAmount != 0.00) {
            ((MyEditText) getView().findViewById(R.id.edtAmount)).setText(String.valueOf(Info.totalTransferAmount));
            getView().findViewById(R.id.edtAmount).setClickable(false);
            getView().findViewById(R.id.edtAmount).setEnabled(false);
        }

        // The currency sent with the beneficiary details comes from Info.strCurrency, so this view
        // only displays it.
        if (!TextUtils.isEmpty(Info.strCurrency)) {
            ((MyTextView) getView().findViewById(R.id.txt_Currency)).setText(Info.strCurrency);
            getView().findViewById(R.id.txt_Currency).setClickable(false);
            getView().findViewById(R.id.txt_Currency).setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // One button drives all three steps. Each step method returns early on a missing field
            // and leaves the state unchanged. DEFAULT matches no case, so a click in that state
            // does nothing.
            case R.id.buttonSendMoney:
                switch (informationState) {
                    case BANK_INFO:
                        performBankInfo();
                        break;
                    case BENEFICIARY_INFO:
                        performBeneficiaryInformation();
                        break;
                    case INTERMEDIARY_INFO:
                        dataValidation();
                        break;
                }
                break;
            // Only the intermediary country opens the picker in this handler.
            case R.id.txt_Intermediary_Bank_Country_Code:
                showCountryCodeDropDownDialog();
                break;
            default:
                break;
        }
    }

    /**
     * First step. Account number, bank name, SWIFT code and purpose of payment are required and
     * checked in that order, and the first empty one shows its toast. Routing code and both
     * address lines are optional and stored trimmed, possibly empty.
     */
    private void performBankInfo() {
        // Returns if the view is already gone when the click arrives.
        if (getView() == null) {
            return;
        }

        if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_account_number)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_Account_Number), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_bank_name)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_Bank_Name), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_bank_swift_code)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_Bank_Swift_Code), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_purpose_of_payment)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_Purpose_of_Payment), Toast.LENGTH_SHORT).show();
            return;
        }

        BankInformation bankInformation = new BankInformation();
        bankInformation.setAccountNumber(((MyEditText) getView().findViewById(R.id.edt_account_number)).getText().toString().trim());
        bankInformation.setBankName(((MyEditText) getView().findViewById(R.id.edt_bank_name)).getText().toString().trim());
        bankInformation.setSwiftCode(((MyEditText) getView().findViewById(R.id.edt_bank_swift_code)).getText().toString().trim());
        bankInformation.setBankRoutingCode(((MyEditText) getView().findViewById(R.id.edt_bank_routing_code)).getText().toString().trim());
        bankInformation.setBankAddress(((MyEditText) getView().findViewById(R.id.edt_bank_address)).getText().toString().trim());
        bankInformation.setBankAddressLine2(((MyEditText) getView().findViewById(R.id.edt_bank_address_line)).getText().toString().trim());
        // The bank country is the id from the previous screen, not anything entered here.
        bankInformation.setBankCountryCode(Info.transfer_outside_countryId);
        bankInformation.setPurposeOfPayment(((MyEditText) getView().findViewById(R.id.edt_purpose_of_payment)).getText().toString().trim());

        inputFieldFundTransfer.setBankInformation(bankInformation);

        // The state changes only after the bank details are stored. resetView then hides every
        // section so that exactly one is visible afterwards.
        informationState = INFORMATION_STATE.BENEFICIARY_INFO;
        resetView();
        layoutBeneficiaryInformation.setVisibility(View.VISIBLE);
    }

    private void performBeneficiaryInformation() {
        if (getView() == null) {
            return;
        }

        if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_beneficiary_name)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_Beneficiary_Name), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_beneficiary_address)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_Beneficiary_Address), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_beneficiary_city)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_Beneficiary_City), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_beneficiary_postal_code)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_Beneficiary_Postal_Code), Toast.LENGTH_SHORT).show();
            return;
        }

        // Default amount for when updateUIAsPerLastScreen has locked edtAmount.
        double amount = Info.totalTransferAmount;
        MyEditText edtAmount = (MyEditText) getView().findViewById(R.id.edtAmount);
        // An editable field is parsed, and text that is not a number becomes 0. The check below
        // rejects zero, negatives, NaN (because !(NaN > 0) is true) and infinity. For example, abc
        // gives 0 and 1e400 parses to Infinity, and both show the validation toast.
        if (edtAmount.isEnabled()) {
            try {
                amount = Double.parseDouble(edtAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (!(amount > 0) || Double.isInfinite(amount)) {
                Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        BeneficiaryInformation beneficiaryInformation = new BeneficiaryInformation();
        beneficiaryInformation.setBeneficiaryName(((MyEditText) getView().findViewById(R.id.edt_beneficiary_name)).getText().toString().trim());
        beneficiaryInformation.setBeneficiaryAddress(((MyEditText) getView().findViewById(R.id.edt_beneficiary_address)).getText().toString().trim());
        beneficiaryInformation.setBeneficiaryAddressLine2(((MyEditText) getView().findViewById(R.id.edt_beneficiary_address_line2)).getText().toString().trim());
        beneficiaryInformation.setBeneficiaryCity(((MyEditText) getView().findViewById(R.id.edt_beneficiary_city)).getText().toString().trim());
        beneficiaryInformation.setBeneficiaryPostalCode(((MyEditText) getView().findViewById(R.id.edt_beneficiary_postal_code)).getText().toString().trim());
        // Same country id as the bank section.
        beneficiaryInformation.setBeneficiaryCountryCode(Info.transfer_outside_countryId);
        // Currency comes from the shared supplier value. The amount is the shared total unless
        // edtAmount is editable, in which case the typed amount is used.
        beneficiaryInformation.setAmount(amount);
        beneficiaryInformation.setCurrency(Info.strCurrency);

        inputFieldFundTransfer.setBeneficiaryInformation(beneficiaryInformation);

        informationState = INFORMATION_STATE.INTERMEDIARY_INFO;
        resetView();
        layoutIntermediaryInformation.setVisibility(View.VISIBLE);

        // Shows that the next press submits the transfer. onBackPressed restores the Next label.
        buttonSendMoney.setText(R.string.IDS_SEND_MONEY);
    }

    /**
     * Hides all three sections, and every caller then shows exactly one. Hiding does not clear the
     * inputs, so going back keeps the values already typed.
     */
    private void resetView() {
        layoutBankInformation.setVisibility(View.GONE);
        layoutBeneficiaryInformation.setVisibility(View.GONE);
        layoutIntermediaryInformation.setVisibility(View.GONE);
    }

    /**
     * Steps back one section. From the bank section it sets DEFAULT and passes the press to the
     * activity. In DEFAULT it does nothing.
     */
    public void onBackPressed() {
        switch (informationState) {
            case BANK_INFO:
                informationState = INFORMATION_STATE.DEFAULT;
                activity.onBackPressed();
                break;
            case BENEFICIARY_INFO:
                informationState = INFORMATION_STATE.BANK_INFO;
                resetView();
                layoutBankInformation.setVisibility(View.VISIBLE);
                break;
            case INTERMEDIARY_INFO:
                informationState = INFORMATION_STATE.BENEFICIARY_INFO;
                resetView();
                layoutBeneficiaryInformation.setVisibility(View.VISIBLE);
                // Undoes the label change made by performBeneficiaryInformation.
                buttonSendMoney.setText(R.string.IDS_NEXT);
                break;
        }

    }

    /**
     * Maps each input to its underline view by id. The focus flag is ignored because
     * editTextFocusColorChange reads hasFocus itself. Ids without a case are left unchanged.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (getView() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.edt_Intermediary_Account_Address:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewIntermediary_Account_Address));
                break;
            case R.id.edt_Intermediary_Account_Address_Line:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewIntermediary_Account_Address_Line));
                break;
            case R.id.edt_Intermediary_Bank_Account_number:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewIntermediary_Bank_Account_number));
                break;
            case R.id.edt_Intermediary_Bank_Name:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewIntermediary_Bank_Name));
                break;
            case R.id.edt_Intermediary_Bank_Routing_Code:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewIntermediary_Bank_Routing_Code));
                break;
            case R.id.edt_Intermediary_Bank_Swift:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewIntermediary_Bank_Swift));
                break;
            case R.id.edt_account_number:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewAccountNumber));
                break;
            case R.id.edt_bank_address:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBankAddress));
                break;
            case R.id.edt_bank_address_line:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBankAddressLine));
                break;
            case R.id.edt_bank_name:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBankName));
                break;
            case R.id.edt_bank_routing_code:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewRoutingCode));
                break;
            case R.id.edt_bank_swift_code:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBankSwiftCode));
                break;
            case R.id.edt_beneficiary_address:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBeneficiaryaddress));
                break;
            case R.id.edt_beneficiary_address_line2:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBeneficiaryaddressline));
                break;
            case R.id.edt_beneficiary_city:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBeneficiaryCity));
                break;
            case R.id.edt_beneficiary_name:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBeneficiaryName));
                break;
            case R.id.edt_beneficiary_postal_code:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewBeneficiaryPostalCode));
                break;
            case R.id.edt_purpose_of_payment:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewPurposeOfPayment));
                break;
            case R.id.edt_security_pin:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.view_security_pin));
                break;
            case R.id.edtAmount:
                editTextFocusColorChange((EditText) getView().findViewById(view.getId()), getView().findViewById(R.id.viewAmount));
                break;
        }
    }

    /**
     * Colours the underline with sign_in_color while the field has focus and with grey_line
     * otherwise. A null field or view is skipped.
     */
    private void editTextFocusColorChange(EditText editText, View view) {
        if (editText == null || view == null) {
            return;
        }

        if (editText.hasFocus()) {
            view.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        } else {
            view.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
        }

    }

    /**
     * Reports each resume and pause to AppData as a pair.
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
     * Registering in onStart and unregistering in onStop means EventBus delivers replies to
     * onEventMainThread only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Last step. Only the PIN is required. Intermediary fields are optional and sent trimmed, and
     * the intermediary country is the picker id or empty. It then adds the supplier and PIN and
     * sends the request.
     */
    private void dataValidation() {
        if (getView() == null) {
            return;
        }

        if (TextUtils.isEmpty(((MyEditText) getView().findViewById(R.id.edt_security_pin)).getText())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_Please_enter_pin), Toast.LENGTH_SHORT).show();
            return;
        }

        IntermediaryInformation intermediaryInformation = new IntermediaryInformation();
        intermediaryInformation.setIntermediaryBankAccountNumber(((MyEditText) getView().findViewById(R.id.edt_Intermediary_Bank_Account_number)).getText().toString().trim());
        intermediaryInformation.setIntermediaryBankName(((MyEditText) getView().findViewById(R.id.edt_Intermediary_Bank_Name)).getText().toString().trim());
        intermediaryInformation.setIntermediaryBankSwift(((MyEditText) getView().findViewById(R.id.edt_Intermediary_Bank_Swift)).getText().toString().trim());
        intermediaryInformation.setIntermediaryBankRountingCode(((MyEditText) getView().findViewById(R.id.edt_Intermediary_Bank_Routing_Code)).getText().toString().trim());
        intermediaryInformation.setIntermediaryBankAddress1(((MyEditText) getView().findViewById(R.id.edt_Intermediary_Account_Address)).getText().toString().trim());
        intermediaryInformation.setIntermediaryBankAddress2(((MyEditText) getView().findViewById(R.id.edt_Intermediary_Account_Address_Line)).getText().toString().trim());
        intermediaryInformation.setIntermediaryBankCountryCode(intermediaryBankCountryCode);

        // When no supplier is selected, an empty Supplier is sent.
        Supplier supplier = new Supplier();

        if (Info.supplierList != null && Info.supplierList.size() > 0
                && Info.selectedSupplierPos > -1) {
            supplier.setMcnSupplierId(Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId());
            supplier.setAmount(Info.supplierList.get(Info.selectedSupplierPos).getAmount());
            // The request takes a list of supplier type ids. Here it holds only the selected
            // supplier's one.
            List<Integer> supplierTypes = new ArrayList<>();
            supplierTypes.add(Info.supplierList.get(Info.selectedSupplierPos).getSupplierTypeId());
            supplier.setSupplierTypes(supplierTypes);
            // transfer_outside_countryId must be a decimal integer string when non-empty, because
            // parseInt throws otherwise.
            if (!TextUtils.isEmpty(Info.transfer_outside_countryId))
                supplier.setCountryId(Integer.parseInt(Info.transfer_outside_countryId));
        }

        inputFieldFundTransfer.setIntermediaryInformation(intermediaryInformation);
        inputFieldFundTransfer.setSupplier(supplier);
        // The PIN is set last, just before the body is serialized.
        inputFieldFundTransfer.setPin(((MyEditText) getView().findViewById(R.id.edt_security_pin)).getText().toString().trim());

        callUnionPayAPI();
    }

    /**
     * Serializes the accumulated request with Gson, wraps it in a JSONObject and POSTs it with the
     * tag FUND_TRANSFER_UNION_PAY. onEventMainThread matches tokens starting with that tag and
     * dismisses the loading indicator shown here. Without a connection, only the alert is shown
     * and nothing is sent.
     */
    private void callUnionPayAPI() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                Gson gson = new Gson();
                JSONObject jsonRequest = new JSONObject(gson.toJson(inputFieldFundTransfer));
                String strWalletToBank = UrlBuilder.fundTransferUsingAxeOrUnionPay();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, strWalletToBank, jsonRequest, "FUND_TRANSFER_UNION_PAY");
            } else {
                Connection.showAlert(activity);
            }
        } catch (Exception e) {
            // Failures while building or sending the request are only printed.
            e.printStackTrace();
        }
    }

    /**
     * EventBus calls this on the main thread for each CustomEvent posted while the fragment is
     * registered. A token is a request tag plus True or False, compared ignoring case. True
     * carries a JSON reply whose success field decides the outcome, and False carries an error
     * message.
     */
    public void onEventMainThread(CustomEvent events) {
        if(events.getToken().equalsIgnoreCase("GET_COUNTRY True")) {
            Utils.dismissLoading(activity);
            boolean jStatus = false;
            String strError= "";
            List<Map<String, Object>> countryList = null;
            try {

                // A missing or non-boolean success field counts as failure.
                jStatus = events.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                jStatus = false;
            }
            if(jStatus) {
                // Each country becomes a HashMap with the keys id and countryName, which is the
                // shape the picker and its adapter read.
                countryList = new ArrayList<Map<String, Object>>();
                ArrayList<CountryNameList> commentDetailsList = CountryNameList.listFromJson(events.getJsonObject());
                if (commentDetailsList != null && commentDetailsList.size() > 0) {
                    for (CountryNameList country : commentDetailsList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("id", country.getId());
                        map.put("countryName", country.getCountryName());
                        countryList.add(map);
                    }

                }
            }
            else {
                try {
                    strError = events.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // On failure, the server's errorMessage (or empty text if it is absent) is kept on
                // Info.response for the alert below.
                Info.response = strError;
                countryList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // No countries, whether from a failure or an empty list, shows an alert and pops this
            // screen. Otherwise the list is cached for the picker.
            if(countryList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            else {
                Info.countryList = countryList;
            }
            // Cleared so the next reply starts without an old message.
            Info.response = null;
        }
        else if(events.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            // A failed country request shows the error but, unlike an empty list, keeps this
            // screen open.
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, events.getErrorMessage());
        }
        else if(events.getToken().equalsIgnoreCase("FUND_TRANSFER_UNION_PAY True")) {
            Utils.dismissLoading(activity);
            boolean jStatus = false;
            String strError = "";
            try {
                jStatus = events.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // On success, the screen is popped at once. On failure, the server's message is shown
            // and the user stays on the PIN step and can send again.
            if (jStatus) {
                Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();
            } else {
                try {
                    strError = events.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = strError;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Info.response = null;
        }
        else if(events.getToken().equalsIgnoreCase("FUND_TRANSFER_UNION_PAY False")) {
            // A failed transfer request shows the error and leaves the PIN step in place.
            Utils.showMessage(activity, events.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    /**
     * DEFAULT is the state before initView runs and after backing out of the first step. The other
     * three values match the three sections.
     */
    public enum INFORMATION_STATE {
        DEFAULT,
        BANK_INFO,
        BENEFICIARY_INFO,
        INTERMEDIARY_INFO
    }


    /**
     * Shows the loading indicator and GETs the country list with the tag GET_COUNTRY.
     * onEventMainThread dismisses the indicator when the reply arrives.
     */
    public void getCountryList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_COUNTRY");
    }

    /**
     * Opens a list dialog over Info.countryList. If the list is missing or empty, only a toast
     * appears and the dialog is never shown.
     */
    private void showCountryCodeDropDownDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);
        title_name.setText(activity.getString(R.string.select_country));
        // add items
        if (Info.countryList != null && Info.countryList.size() > 0) {
            CountryCodeDropDownAdapter codeAdapter = new CountryCodeDropDownAdapter(activity, Info.countryList);
            credit_card_list.setAdapter(codeAdapter);
            codeAdapter.notifyDataSetChanged();

            dialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
        }
        // Positions index Info.countryList directly because the adapter wraps that same list in
        // the same order. The chosen name is displayed, and its id is kept for the request.
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                ((MyTextView) getView().findViewById(R.id.txt_Intermediary_Bank_Country_Code)).setText(Info.countryList.get(position).get("countryName").toString());
                intermediaryBankCountryCode = Info.countryList.get(position).get("id").toString();
                dialog.dismiss();
            }
        });

    }

    /**
     * Adapter over the country maps, where each row shows the countryName value.
     */
    public class CountryCodeDropDownAdapter extends BaseAdapter {

        public List<Map<String, Object>> list;
        public Activity context;
        public LayoutInflater inflater;

        public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Holds the given list reference, so the rows follow that list's order.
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

            // Rows have no stable ids, so the position is used as the id.
            return position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its holder when one is given, so the lookup by id runs
            // once per row view.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // The cast needs each entry to be a HashMap, which is how onEventMainThread builds
            // them.
            HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
            holder.bt.setText(map.get("countryName").toString());

            return convertView;
        }

        /**
         * Keeps the row's text view so getView can skip findViewById on recycled rows.
         */
        public class ViewHolder {
            MyTextView bt;
        }

    }

}
