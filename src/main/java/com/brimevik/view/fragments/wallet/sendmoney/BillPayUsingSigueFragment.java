/*
 * Drives a wallet bill payment flow in a single fragment that swaps between a form panel, a fee
 * confirmation panel, a success panel and a receipt panel by toggling their visibility. On
 * creation it fires requests for category and lookup data, the customer's profile, states and
 * countries. Replies come back through EventBus to onEventMainThread, which routes each reply by
 * its token to a handler that fills the shared list fields or switches panels. A pick in one
 * dropdown feeds the next request: category, then sub-category, then billers, then biller
 * information. The form is validated, sent for a fee quote, and then sent again to create the
 * transaction, whose receipt number the receipt request needs.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import static android.view.View.GONE;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.BillerList;
import com.brimevik.model.CategoryList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.IdentificationTypeList;
import com.brimevik.model.ModelManager;
import com.brimevik.model.OccupationTypeList;
import com.brimevik.model.ProductTypeList;
import com.brimevik.model.QpcCodeList;
import com.brimevik.model.RuleList;
import com.brimevik.model.StateList;
import com.brimevik.model.SubCategoryList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.RuleListAdapter;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;

import de.greenrobot.event.EventBus;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the four panels ll_default, ll_confirmation, ll_success_layout and ll_print_receipt, each
 * handler that changes screens makes exactly one visible. Every network reply reaches this
 * fragment only between onStart and onStop, when it is registered on the default EventBus.
 */
public class BillPayUsingSigueFragment extends Fragment implements View.OnClickListener {
    private Activity activity;
    public static String WALLET_SCREEN = "wallet_screen";
    private MyTextView pageTitle;
    /**
     * Each dropdown list holds one HashMap per row, and the keys differ by list. These fields stay
     * null until their first reply arrives, so showDropDownDialog checks for null as well as for
     * empty. A failed reply replaces the list with an empty one rather than keeping the old rows.
     */
    private List<Map<String, Object>> categoryList;
    private List<Map<String, Object>> subCategoryList;
    /**
     * BILLERS holds the biller names in the same order as the rows of billerList, because both are
     * filled in one loop. A name's index in BILLERS is therefore the index of its row in
     * billerList, which is how the autocomplete pick finds the billerId.
     */
    private List<String> BILLERS;
    private List<Map<String, Object>> billerList;
    private List<Map<String, Object>> stateList;
    private List<Map<String, Object>> identificationTypeList;
    private List<Map<String, Object>> productTypeList;
    private List<Map<String, Object>> qpcCodeList;
    private List<Map<String, Object>> occupationTypeList;
    /**
     * Static, so the list is shared by every instance of this fragment and outlives any single
     * view. Each successful country reply assigns a fresh list, and the COUNTRY dropdown reads
     * from it.
     */
    public static List<Map<String, Object>> countryList = new ArrayList<>();

    private MyTextView txt_category, txt_sub_category, txt_biller_choice, txt_biller_fee, txt_biller_instruction, txt_product_type, txt_qpc_code, txt_state, txt_identification_type, txt_issue_country, txt_identification_delivery_date, txt_identification_void_date, txt_issue_date, txt_date_of_birth, txt_occupation_type, txt_origin_amount, txt_destination_amount, txt_payment_fee, txt_total, txt_biller_name, txt_delivery_option, txt_pay_from, txt_bill_payment_message, txt_message_title;
    private MyEditText et_first_name, et_last_name, et_name_in_account, et_city, et_phone, et_address1, et_address2, et_zip, et_mobile_number, et_security_number, et_amount_to_pay, et_account_number, et_order_number, et_biller_zip, et_identification_number, et_issue_place, et_both_sides, et_main_country, et_foreign_country, et_confirm_acc_number, et_pin;
    private MyButton buttonProcessPayment, buttonSendMoney, buttonPrevious, buttonPrintReceipt, buttonViewTransactionHistory;
    /**
     * createJSONObjet overwrites these fields with the current form text on every fee quote or
     * create call. firstName, lastName, city, address1, address2 and zip also serve as the values
     * that the pay-on-behalf and check-image toggles copy back into the form, so after a fee quote
     * they restore what was typed, not the profile.
     */
    private String categoryId, subCategoryId, accountNumber, orderNumber, billerZip, payFrom, nameInAccount, firstName, lastName, phone, city, state, address1, address2, zip;
    private String mobileNumber, dateOfBirth, securityNumber, occupationTypeId, identificationTypeId, identificationNumber, deliveryDate, identificationVoidDate, identificationIssueDate, issueCountry, mainCountryIdentification, foreignIdentification, pin;
    private String identificationIssuePlace, bothSides;
    private AutoCompleteTextView autocomplete_biller;
    private RecyclerView ruleRecycler;
    private LinearLayout ll_confirmation, ll_qpc_code, ll_product_type, ll_biller_choice, ll_biller_zip, ll_success_layout, ll_biller_instruction, ll_biller_fee, ll_biller_information, ll_foreign_country, ll_main_country, ll_print_receipt;
    private LinearLayout ll_identification_delivery_date, ll_identification_void_date, ll_issue_date, ll_state, ll_image_check, ll_more_info, ll_issue_country, ll_identification_number, ll_issue_place, ll_identification, ll_both_sides;
    private CheckBox pay_on_behalf_checkbox;
    private ImageView img_check;
    /**
     * Starts empty and is reset to empty when biller information lacks a bill choice, so the
     * request body carries an empty string rather than null for this value.
     */
    private String billerChoice = "";
    private NestedScrollView scrollView;
    private MyTextView txt_space, txt_current_balance, txt_biller_zip;
    private LinearLayout ll_default;
    /**
     * billerFee, billerInstruction, productType and qpcCode start empty for the same reason as
     * billerChoice. receiptNumber is only set by a successful create reply and is then sent by the
     * receipt request.
     */
    private String billerId, billerName, receiptNumber, billerFee = "", billerInstruction = "", productType = "", qpcCode = "";
    /**
     * isBackPressed is true while the back key may leave the fragment. It turns false when the
     * receipt panel is shown, so the next back press returns to the success panel instead.
     * payOnBehalf mirrors the checkbox at the time the request body is built.
     */
    private boolean isBackPressed = true, payOnBehalf;
    private WebView webView;
    /**
     * Parsed from the amount field in createJSONObjet and compared with the 2499 threshold there.
     */
    private double amount;

    public BillPayUsingSigueFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends a local "Header" broadcast before inflating, wires up views and listeners, then fires
     * four independent requests when online. Their replies may arrive in any order, so no handler
     * may assume another list is already loaded. Offline, no request is sent, every list stays
     * null, and each dropdown shows its "no items" toast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The broadcast goes through LocalBroadcastManager, so only receivers in this app
        // registered for the "Header" action get the message extra.
        Intent header = new Intent("Header");
        header.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(header);
        View view = inflater.inflate(R.layout.fragment_bill_pay_using_sigue, container, false);

        // initViews must run before setOnClickListener, because the listeners are attached to the
        // view fields it assigns. Before it runs those fields are null.
        initViews(view);
        pageTitle.setVisibility(GONE);
        Constants.setHeaderContent(getActivity(), view, 9);

        // Shows the balance cached in Info; this method sends no request.
        setWalletValues();
        setOnClickListener();

        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // Each call shows the loading indicator and queues its own request. The category and
            // dropdown lists come from this first reply.
            getInitBillPayData();
            // The profile reply fills the payer fields and the state text, and stores the values
            // that the restore toggles use later.
            getCustomInfo();
            getStates();
            getCountryList();
        }
        AppData.activityResumed();
        return view;
    }

    /**
     * Attaches this fragment as the click handler for every dropdown, date and button view, so
     * onClick must dispatch on view id. The other listeners set up here are inline.
     */
    private void setOnClickListener() {
        txt_category.setOnClickListener(this);
        txt_sub_category.setOnClickListener(this);
        txt_identification_type.setOnClickListener(this);
        txt_issue_country.setOnClickListener(this);
        txt_product_type.setOnClickListener(this);
        txt_qpc_code.setOnClickListener(this);
        txt_state.setOnClickListener(this);
        txt_identification_delivery_date.setOnClickListener(this);
        txt_identification_void_date.setOnClickListener(this);
        txt_date_of_birth.setOnClickListener(this);
        txt_occupation_type.setOnClickListener(this);
        txt_issue_date.setOnClickListener(this);
        buttonProcessPayment.setOnClickListener(this);
        buttonSendMoney.setOnClickListener(this);
        buttonPrevious.setOnClickListener(this);
        buttonPrintReceipt.setOnClickListener(this);
        buttonViewTransactionHistory.setOnClickListener(this);

        // Checked clears the name and city so the user can type the payee's details. Unchecked
        // copies back firstName, lastName and city, which hold the profile values or, after any
        // fee quote, the last values sent.
        pay_on_behalf_checkbox.setOnCheckedChangeListener((buttonView, isPayOnBehalf) -> {
            if (pay_on_behalf_checkbox.isChecked()) {
                et_first_name.setText("");
                et_last_name.setText("");
                et_city.setText("");
            } else {
                et_first_name.setText(firstName);
                et_last_name.setText(lastName);
                et_city.setText(city);
            }
        });

        // Shows or hides the extra information section live as the amount changes, using the same
        // 2499 threshold that validate and createJSONObjet apply.
        et_amount_to_pay.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Empty text hides the section. Text that does not parse, such as "." or "1e",
                // counts as zero, so it also hides the section instead of throwing.
                if (s.length() != 0) {
                    double typed;
                    try {
                        typed = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        typed = 0;
                    }
                    // Example: "2500" gives 2500, which is at least 2499, so the section shows and
                    // the state row takes the bg_text_field drawable. "2498.99" hides it and the
                    // state row takes bg_bottom_rounded_field.
                    if (typed >= 2499) {
                        ll_more_info.setVisibility(View.VISIBLE);
                        ll_state.setBackground(activity.getDrawable(R.drawable.bg_text_field));
                    } else {
                        ll_more_info.setVisibility(GONE);
                        ll_state.setBackground(activity.getDrawable(R.drawable.bg_bottom_rounded_field));
                    }
                } else {
                    ll_more_info.setVisibility(GONE);
                    ll_state.setBackground(activity.getDrawable(R.drawable.bg_bottom_rounded_field));
                }
            }

        });

        // The position passed in refers to the adapter's filtered list, not to BILLERS. The code
        // therefore takes the chosen text and looks its index up in BILLERS, then reads billerId
        // from the row at the same index in billerList.
        autocomplete_biller.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                billerName = autocomplete_biller.getText().toString();
                int value = BILLERS.indexOf(billerName);
                billerId = billerList.get(value).get("billerId").toString();
                // The biller's name, not its id, is sent to the information request. The
                // information section is shown before the reply arrives, and its rows are toggled
                // when onBillerInformationSuccess runs.
                getBillerInformation(billerName);
                ll_biller_information.setVisibility(View.VISIBLE);
            }
        });
        // When the suggestion popup closes, warns if the typed text is neither empty nor an exact,
        // case-sensitive biller name. Example: "acme" with only "Acme" in BILLERS shows "acme
        // didn't match any item".
        autocomplete_biller.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
            @Override
            public void onDismiss() {
                String billerName = autocomplete_biller.getText().toString();
                if (!BILLERS.contains(billerName) && !billerName.equals("")) {
                    billerName += " didn't match any item";
                    Toast.makeText(activity, "" + billerName, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Showing img_check marks the form as cleared. All six payer address fields are emptied so
        // new details can be typed.
        ll_image_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_check.setVisibility(View.VISIBLE);
                et_first_name.setText("");
                et_last_name.setText("");
                et_city.setText("");
                et_address1.setText("");
                et_address2.setText("");
                et_zip.setText("");
            }
        });

        // The reverse of the check-image layout tap: it copies the stored name, city and address
        // values back into the form and hides the mark again. It uses the same stored fields as
        // the pay-on-behalf toggle.
        img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_first_name.setText(firstName);
                et_last_name.setText(lastName);
                et_city.setText(city);
                et_address1.setText(address1);
                et_address2.setText(address2);
                et_zip.setText(zip);
                img_check.setVisibility(GONE);
            }
        });
    }

    /**
     * Looks up every view and sets the starting visibility. Only the form panel, the check-image
     * layout and the pay section start visible; the zip, product type, QPC code, biller
     * information, more information, identification, rules, spacer, confirmation, success and
     * receipt views all start hidden.
     */
    private void initViews(View view) {
        pageTitle = view.findViewById(R.id.pageTitle);
        txt_current_balance = view.findViewById(R.id.available_balance);
        txt_biller_zip = view.findViewById(R.id.billerZipText);
        txt_biller_zip.setVisibility(GONE);
        txt_category = view.findViewById(R.id.selectCategory);
        txt_sub_category = view.findViewById(R.id.selectSubCategory);
        autocomplete_biller = view.findViewById(R.id.searchBillerName);
        ll_biller_choice = view.findViewById(R.id.billerChoiceLayout);
        txt_biller_choice = view.findViewById(R.id.billerChoice);
        ll_biller_fee = view.findViewById(R.id.billerFeeLayout);
        ll_success_layout = view.findViewById(R.id.paymentSuccessLayout);
        ll_success_layout.setVisibility(GONE);
        ll_product_type = view.findViewById(R.id.selectProductTypeLayout);
        ll_product_type.setVisibility(GONE);
        ll_qpc_code = view.findViewById(R.id.selectQpcCodeLayout);
        ll_qpc_code.setVisibility(GONE);
        ll_biller_information = view.findViewById(R.id.billerInformationLayout);
        ll_biller_information.setVisibility(GONE);
        txt_biller_fee = view.findViewById(R.id.billerFee);
        txt_pay_from = view.findViewById(R.id.payFrom);
        txt_product_type = view.findViewById(R.id.selectProductType);
        txt_qpc_code = view.findViewById(R.id.selectQpcCode);
        txt_state = view.findViewById(R.id.selectState);
        txt_occupation_type = view.findViewById(R.id.selectOccupation);
        txt_bill_payment_message = view.findViewById(R.id.billPaymentText);
        txt_message_title = view.findViewById(R.id.messageTitle);
        txt_identification_delivery_date = view.findViewById(R.id.identificationDeliveryDate);
        txt_identification_void_date = view.findViewById(R.id.identificationVoidDate);
        txt_date_of_birth = view.findViewById(R.id.dateOfBirth);
        ll_biller_instruction = view.findViewById(R.id.billerInstructionLayout);
        txt_biller_instruction = view.findViewById(R.id.billerInstruction);
        txt_identification_type = view.findViewById(R.id.selectIdentificationType);
        txt_issue_date = view.findViewById(R.id.issueDate);
        txt_origin_amount = view.findViewById(R.id.originAmount);
        txt_destination_amount = view.findViewById(R.id.destinationAmount);
        txt_payment_fee = view.findViewById(R.id.paymentFee);
        txt_total = view.findViewById(R.id.total);
        txt_biller_name = view.findViewById(R.id.billerName);
        txt_delivery_option = view.findViewById(R.id.deliveryOption);
        ll_identification = view.findViewById(R.id.identification);
        ll_identification_number = view.findViewById(R.id.identificationNumberLayout);
        ll_identification_delivery_date = view.findViewById(R.id.identificationDeliveryDateLayout);
        ll_identification_void_date = view.findViewById(R.id.identificationVoidDateLayout);
        ll_issue_date = view.findViewById(R.id.issueDateLayout);
        ll_issue_country = view.findViewById(R.id.issueCountryLayout);
        ll_issue_place = view.findViewById(R.id.issuePlaceLayout);
        ll_both_sides = view.findViewById(R.id.bothSidesLayout);
        ll_main_country = view.findViewById(R.id.mainCountryIdentificationLayout);
        ll_foreign_country = view.findViewById(R.id.foreignCountryIdentificationLayout);
        ll_more_info = view.findViewById(R.id.moreInformationLayout);
        ll_state = view.findViewById(R.id.selectStateLayout);
        ll_biller_zip = view.findViewById(R.id.billerZipLayout);
        ll_biller_zip.setVisibility(GONE);
        ll_default = view.findViewById(R.id.defaultLayout);
        ll_default.setVisibility(View.VISIBLE);
        ll_confirmation = view.findViewById(R.id.confirmationLayout);
        ll_confirmation.setVisibility(GONE);
        ll_image_check = view.findViewById(R.id.checkImageLayout);
        ll_image_check.setVisibility(View.VISIBLE);
        ll_more_info.setVisibility(GONE);
        ll_identification.setVisibility(GONE);
        et_first_name = view.findViewById(R.id.firstName);
        et_last_name = view.findViewById(R.id.lastName);
        et_name_in_account = view.findViewById(R.id.nameInAccount);
        et_city = view.findViewById(R.id.selectCity);
        et_phone = view.findViewById(R.id.phone);
        et_address1 = view.findViewById(R.id.address1);
        et_address2 = view.findViewById(R.id.address2);
        et_zip = view.findViewById(R.id.zip);
        et_mobile_number = view.findViewById(R.id.mobileNumber);
        et_security_number = view.findViewById(R.id.securityNumber);
        et_amount_to_pay = view.findViewById(R.id.usd);
        et_account_number = view.findViewById(R.id.accountNumber);
        et_order_number = view.findViewById(R.id.orderNumber);
        et_biller_zip = view.findViewById(R.id.billerZip);
        et_identification_number = view.findViewById(R.id.identificationNumber);
        txt_issue_country = view.findViewById(R.id.issueCountry);
        et_issue_place = view.findViewById(R.id.issuePlace);
        et_both_sides = view.findViewById(R.id.bothSides);
        et_main_country = view.findViewById(R.id.mainCountryIdentification);
        et_foreign_country = view.findViewById(R.id.foreignCountryIdentification);
        et_confirm_acc_number = view.findViewById(R.id.confirmAccountNumber);
        et_pin = view.findViewById(R.id.pin);
        pay_on_behalf_checkbox = view.findViewById(R.id.payOnBehalfCheckbox);
        scrollView = view.findViewById(R.id.scrollview);
        img_check = view.findViewById(R.id.checkImage);

        buttonProcessPayment = view.findViewById(R.id.btn_process_payment);
        buttonSendMoney = view.findViewById(R.id.btnSendMoney);
        buttonPrevious = view.findViewById(R.id.btnPrevious);
        buttonPrintReceipt = view.findViewById(R.id.btnPrintReceipt);
        buttonViewTransactionHistory = view.findViewById(R.id.btnViewTransactionHistory);
        // Each of the five buttons gets its background from ChannelColor.dynamicBackgroundResource
        // using the hosting activity.
        ChannelColor.dynamicBackgroundResource(buttonProcessPayment, activity);
        ChannelColor.dynamicBackgroundResource(buttonSendMoney, activity);
        ChannelColor.dynamicBackgroundResource(buttonPrevious, activity);
        ChannelColor.dynamicBackgroundResource(buttonPrintReceipt, activity);
        ChannelColor.dynamicBackgroundResource(buttonViewTransactionHistory, activity);

        img_check.setVisibility(GONE);
        ruleRecycler = view.findViewById(R.id.ruleList);
        ruleRecycler.setVisibility(GONE);
        txt_space = view.findViewById(R.id.spaceView);
        txt_space.setVisibility(GONE);
        webView = view.findViewById(R.id.webView);
        ll_print_receipt = view.findViewById(R.id.printReceipt);
        ll_print_receipt.setVisibility(GONE);
    }

    /**
     * A null or empty cached balance is shown as "0.00"; any other value is shown as stored,
     * without formatting.
     */
    private void setWalletValues() {
        if (TextUtils.isEmpty(Info.availableBalance))
            txt_current_balance.setText("0.00");
        else
            txt_current_balance.setText(Info.availableBalance);
    }

    /**
     * Each fetch method follows one pattern: show loading, build the URL, and queue a call tagged
     * with a name. onEventMainThread only handles the tag with " True" or " False" appended, so a
     * new request needs a matching pair of branches there.
     */
    public void getCountryList() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getSigueCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_COUNTRY_LIST");
    }

    public void getCustomInfo() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CUSTOM_INFO");
    }

    public void getInitBillPayData() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getInitBillPayData();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_INITBILLPAY");
    }

    public void getStates() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_STATES");
    }

    /**
     * Reads the categoryId field, so the category dropdown sets that field before calling here.
     */
    public void getSubCategoryList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getSubCategoryList(categoryId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_SUB_CATEGORY");
    }

    /**
     * Billers are requested by sub-category name rather than by the subCategoryId that is stored
     * alongside it.
     */
    public void getBiller(String subCategoryName) {
        Utils.showLoading(activity);
        String url = UrlBuilder.getBiller(subCategoryName);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_BILLER");
    }

    public void getBillerInformation(String billerName) {
        Utils.showLoading(activity);
        String url = UrlBuilder.getBillerInformation(billerName);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_BILLER_INFORMATION");
    }

    public void getIdentificationInformation(String identificationTypeName) {
        Utils.showLoading(activity);
        String url = UrlBuilder.getIdentificationInformation(identificationTypeName);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_IDENTIFICATION_INFORMATION");
    }

    /**
     * Builds the body with the same createJSONObjet used for creating the transaction, so the fee
     * quote and the payment send the same set of values. executionProcess calls validate before
     * this, and that check keeps the amount parse in createJSONObjet from failing on empty text or
     * ".".
     */
    public void billPayCalculateFee() {
        Utils.showLoading(activity);
        JSONObject jsonObject = createJSONObjet();
        String url = UrlBuilder.billPayCalculateFee();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "CALCULATE_FEE");
    }

    /**
     * Sends the receipt number from the last successful create reply and asks for the "html"
     * format, which onTransactionReceiptSuccess loads into the web view.
     */
    private void getTransactionReceipt() {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.transactionReceipt(receiptNumber, "html");
        String url = UrlBuilder.billPayTransactionReceipt();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "TRANSACTION_RECEIPT");
    }

    /**
     * Rebuilds the body from the form's current state, which is unchanged while the confirmation
     * panel hides the form, so it matches the fee quote unless the user went back with Previous
     * and edited it.
     */
    public void billPayCreateTransaction() {
        Utils.showLoading(activity);
        JSONObject jsonObject = createJSONObjet();
        String url = UrlBuilder.billPayCreateTransaction();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonObject, "CREATE_TRANSACTION");
    }

    /**
     * Copies the form into fields and passes them all to JsonBuilder. Each call overwrites
     * firstName, city, zip and the other fields that the restore toggles read. Double.parseDouble
     * throws on empty text or ".", so callers need the amount already checked.
     */
    private JSONObject createJSONObjet() {
        amount = Double.parseDouble(et_amount_to_pay.getText().toString());
        accountNumber = et_account_number.getText().toString();
        orderNumber = et_order_number.getText().toString();
        billerZip = et_biller_zip.getText().toString();
        // Always the fixed value "internal"; no view controls it.
        payFrom = "internal";
        nameInAccount = et_name_in_account.getText().toString();
        payOnBehalf = pay_on_behalf_checkbox.isChecked();
        firstName = et_first_name.getText().toString();
        lastName = et_last_name.getText().toString();
        phone = et_phone.getText().toString();
        city = et_city.getText().toString();
        address1 = et_address1.getText().toString();
        address2 = et_address2.getText().toString();
        // Mobile number, date of birth and security number are refreshed only at 2499 or more.
        // Below that they keep what an earlier call stored, or null if none. Example: a 3000 quote
        // followed by a 100 quote sends the 3000 call's values again.
        if (amount >= 2499) {
            mobileNumber = et_mobile_number.getText().toString();
            dateOfBirth = txt_date_of_birth.getText().toString();
            securityNumber = et_security_number.getText().toString();
        }
        zip = et_zip.getText().toString();
        identificationNumber = et_identification_number.getText().toString();
        deliveryDate = txt_identification_delivery_date.getText().toString();
        identificationVoidDate = txt_identification_void_date.getText().toString();
        identificationIssueDate = txt_issue_date.getText().toString();
        issueCountry = txt_issue_country.getText().toString();
        identificationIssuePlace = et_issue_place.getText().toString();
        bothSides = et_both_sides.getText().toString();
        mainCountryIdentification = et_main_country.getText().toString();
        foreignIdentification = et_foreign_country.getText().toString();
        pin = et_pin.getText().toString();
        // occupationTypeId and identificationTypeId are set only by dropdown picks, and stay null
        // until the user picks. If no state was picked, the state shown in txt_state is looked up
        // in stateList. productType and qpcCode are set by their dropdown picks.
        if (state == null) {
            state = findStateCode(txt_state.getText().toString());
        }
        // All arguments are positional and mostly Strings, so swapping two compiles silently. The
        // order here must match JsonBuilder.billPayCreateTransaction's parameter list exactly.
        return JsonBuilder.billPayCreateTransaction(categoryId, subCategoryId, billerId, billerName, billerChoice, billerFee, billerInstruction, productType, qpcCode, amount, accountNumber, orderNumber, billerZip, payFrom, nameInAccount, payOnBehalf, firstName, lastName, phone, city, state, address1, address2, zip, mobileNumber, dateOfBirth, securityNumber, occupationTypeId, identificationTypeId, identificationNumber, deliveryDate, identificationVoidDate, identificationIssueDate, issueCountry, identificationIssuePlace, bothSides, mainCountryIdentification, foreignIdentification, pin);
    }

    /**
     * The EventBus library calls methods named onEventMainThread on the main thread for each
     * posted CustomEvent while this fragment is registered. Loading is dismissed for every event,
     * including tokens this method ignores. Tokens are compared case-insensitively.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        Utils.dismissLoading(activity);
        boolean success = false;
        if (customEvent.getToken().equalsIgnoreCase("GET_INITBILLPAY True")) {
            Utils.dismissLoading(activity);
            try {
                // If "success" is missing or not a boolean, the exception is swallowed, success
                // stays false, and the handler takes its failure branch. Every True branch below
                // follows this same pattern.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // One reply carries the category list and the identification type, product type, QPC
            // code and occupation lists, all parsed in setDataToInitViews.
            setDataToInitViews(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_INITBILLPAY False")) {
            // A False token shows the event's error message and leaves the list fields untouched.
            // If no earlier success arrived they remain null, and their dropdowns show the "no
            // items" toast.
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_SUB_CATEGORY True")) {

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // Replaces the sub-category list. The sub-category text was already cleared when the
            // category was picked.
            onSubCategorySuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_SUB_CATEGORY False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER True")) {

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // Replaces both BILLERS and billerList, and refreshes the autocomplete adapter when at
            // least one biller came back.
            onGetBillerDataSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER_INFORMATION True")) {

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            onBillerInformationSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILLER_INFORMATION False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_STATES True")) {

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // The state list must have arrived before createJSONObjet can turn a profile state
            // name into a code.
            onGetStatesSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_STATES False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // Fills the payer fields and stores the profile values that the restore toggles use.
            onGetCustomerInfoSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_IDENTIFICATION_INFORMATION True")) {

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // Each flag in the reply decides whether one identification row is shown, which also
            // decides whether validate requires it.
            onGetIdentificationInfoSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_IDENTIFICATION_INFORMATION False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("CALCULATE_FEE True")) {

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // On success the confirmation panel replaces the form.
            onCalculateFeeSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("CALCULATE_FEE False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("CREATE_TRANSACTION True")) {

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // Failure here can reveal the biller zip, QPC and product type rows before the error
            // dialog opens.
            onCreateTransactionSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("CREATE_TRANSACTION False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_LIST True")) {
            Utils.dismissLoading(activity);

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }
            // Replaces the static country list shared across instances.
            onGetCountryListSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_LIST False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_RECEIPT True")) {
            Utils.dismissLoading(activity);

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException je) {

            }

            // On success the receipt panel replaces the success panel and the back key is
            // redirected.
            onTransactionReceiptSuccess(customEvent, success);
        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_RECEIPT False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
        }
    }

    /**
     * Needs data.template; if "data" or "template" is missing, the exception is printed and no
     * panel changes. On failure, a non-empty errorMessage replaces Info.response; otherwise the
     * toast shows whatever Info.response held before.
     */
    private void onTransactionReceiptSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            JSONObject jsonObject = customEvent.getJsonObject();
            String template;

            try {
                JSONObject data = jsonObject.getJSONObject("data");
                template = data.getString("template");

                if (template != null) {
                    // The receipt arrives as an HTML string in the requested "html" format and is
                    // loaded as base64 data. Zoom gestures are enabled while the on-screen zoom
                    // buttons stay hidden.
                    webView.loadData(Base64.encodeToString(template.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html", "base64");
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setDisplayZoomControls(false);
                }

                // Scrolling to the top first means the new panel is shown from its start rather
                // than at the old scroll offset.
                scrollView.fullScroll(View.FOCUS_UP);
                ll_success_layout.setVisibility(GONE);
                ll_confirmation.setVisibility(GONE);
                ll_default.setVisibility(GONE);
                ll_print_receipt.setVisibility(View.VISIBLE);
                // backMenuHandle sees false and returns the user to the success panel instead of
                // letting back leave the fragment.
                isBackPressed = false;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }

            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each row stores countryName and id. The name is what the COUNTRY dropdown displays and what
     * is later sent as issueCountry. On failure the previous static list is kept and only a toast
     * is shown.
     */
    private void onGetCountryListSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            // A fresh list is assigned even before parsing, so a success with no countries leaves
            // the dropdown empty and showing its "no country" toast.
            countryList = new ArrayList<>();
            ArrayList<CountryData> countries = CountryData.listFromJson(customEvent.getJsonObject());

            if (countries != null && countries.size() > 0) {
                Info.countryList.clear();
                for (CountryData countryListInfo : countries) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("countryName", countryListInfo.getCountryName());
                    map.put("id", countryListInfo.getId());
                    countryList.add(map);
                }
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }

            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * On success, reads messageText, billPaymentText and receiptNumber in order, then shows the
     * success panel. A missing key throws before the panel switch, so the confirmation panel
     * stays. On failure, the body can ask for fields the user must add before retrying.
     */
    private void onCreateTransactionSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            JSONObject jsonObject = customEvent.getJsonObject();

            try {
                JSONObject data = jsonObject.getJSONObject("data");
                String messageTitle = data.getString("messageText");

                if (messageTitle != null) {
                    txt_message_title.setText(messageTitle);
                }

                String billPaymentMessageInHtml = data.getString("billPaymentText");

                if (billPaymentMessageInHtml != null) {
                    // Html.fromHtml with a mode flag exists from API 24 (N). Older devices use the
                    // one-argument form, which has the same legacy behaviour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txt_bill_payment_message.setText(Html.fromHtml(billPaymentMessageInHtml, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        txt_bill_payment_message.setText(Html.fromHtml(billPaymentMessageInHtml));
                    }
                }

                String receipt = data.getString("receiptNumber");

                if (receipt != null) {
                    // Kept for the receipt request; the Print Receipt button depends on this value
                    // being set.
                    receiptNumber = receipt;
                }

                scrollView.fullScroll(View.FOCUS_UP);
                ll_success_layout.setVisibility(View.VISIBLE);
                ll_confirmation.setVisibility(GONE);
                ll_default.setVisibility(GONE);
                ll_print_receipt.setVisibility(GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Steps run in order inside one try block. errorMessage is read first, so a missing
            // "data" or "MissingBillerZip" key still leaves the message for the dialog but skips
            // the row changes after it. If errorMessage itself is missing, the dialog shows empty
            // text.
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
                JSONObject jsonObject = customEvent.getJsonObject().getJSONObject("data");
                boolean isMissingZip = jsonObject.getBoolean("MissingBillerZip");

                // Showing the zip row makes validate require the biller zip on the next attempt. A
                // false flag hides it again.
                if (isMissingZip) {
                    ll_biller_zip.setVisibility(View.VISIBLE);
                    et_biller_zip.requestFocus();
                    txt_biller_zip.setVisibility(View.VISIBLE);
                } else {
                    ll_biller_zip.setVisibility(GONE);
                    txt_biller_zip.setVisibility(GONE);
                }

                // QPC and PRODUCT TYPE rows are only ever shown here, never hidden. Once a reply
                // lists options, the row stays visible for the life of the view, but no check
                // requires a pick.
                JSONObject dynamicDataElements = jsonObject.getJSONObject("DynamicDataElements");

                if (dynamicDataElements != null) {
                    JSONArray qpcArray = dynamicDataElements.getJSONArray("QPC");

                    if (qpcArray != null) {
                        if (qpcArray.length() != 0) {
                            ll_qpc_code.setVisibility(View.VISIBLE);
                        }
                    }

                    JSONArray productTypeArray = dynamicDataElements.getJSONArray("PRODUCT TYPE");

                    if (productTypeArray != null) {
                        if (productTypeArray.length() != 0) {
                            ll_product_type.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }

            // The dialog's button returns to the form panel, where the newly shown rows can be
            // filled in.
            showErrorDialog(errorMessage);
        }
    }

    /**
     * All six amount and biller keys must be present, because any missing one throws before the
     * panel switch and leaves the form in place. The confirmation panel is shown before the rule
     * list is parsed, so an empty rule list still shows the panel with the spacer instead.
     */
    private void onCalculateFeeSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            JSONObject jsonObject = customEvent.getJsonObject();

            try {
                JSONObject data = jsonObject.getJSONObject("data");
                String originAmount = data.getString("originAmount");
                String destinationAmount = data.getString("destinationAmount");
                String paymentFee = data.getString("paymentFee");
                String totalAmount = data.getString("totalAmount");
                String feeBillerName = data.getString("billerName");
                String deliveryOption = data.getString("deliveryOption");
                txt_origin_amount.setText(originAmount);
                txt_destination_amount.setText(destinationAmount);
                txt_payment_fee.setText(paymentFee);
                txt_total.setText(totalAmount);
                txt_biller_name.setText(feeBillerName);
                txt_delivery_option.setText(deliveryOption);

                scrollView.fullScroll(View.FOCUS_UP);
                ll_confirmation.setVisibility(View.VISIBLE);
                ll_default.setVisibility(GONE);
                ll_success_layout.setVisibility(GONE);
                ll_print_receipt.setVisibility(GONE);

                ArrayList<RuleList> ruleDataArrayList = RuleList.listFromJson(data);

                // With one or more rules, the recycler shows them and the spacer hides. With none,
                // the recycler hides and the spacer keeps the layout gap.
                if (ruleDataArrayList != null && ruleDataArrayList.size() > 0) {
                    RuleListAdapter ruleListAdapter = new RuleListAdapter(activity, ruleDataArrayList);
                    ruleRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    ruleRecycler.setAdapter(ruleListAdapter);
                    ruleRecycler.setVisibility(View.VISIBLE);
                    txt_space.setVisibility(GONE);
                } else {
                    ruleRecycler.setVisibility(GONE);
                    txt_space.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            // Unlike the other failure handlers, this one overwrites Info.response even with an
            // empty message, so a reply without errorMessage shows an empty long toast.
            Info.response = errorMessage;
            Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each flag toggles one identification row, and validate checks a row only while it is
     * visible, so this reply decides which identification inputs are required. getBoolean throws
     * on a missing key, which stops the remaining toggles and leaves later rows as they were. On
     * failure only Info.response changes.
     */
    private void onGetIdentificationInfoSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            JSONObject jsonObject = customEvent.getJsonObject();

            try {
                JSONObject data = jsonObject.getJSONObject("data");

                // Flags are read in a fixed order: number, delivery date, void date, issue date,
                // issue country, issue place, both sides, main country, foreign country.
                if (data.getBoolean("numberRequired")) {
                    ll_identification_number.setVisibility(View.VISIBLE);
                } else {
                    ll_identification_number.setVisibility(GONE);
                }

                if (data.getBoolean("deliveryDateRequired")) {
                    ll_identification_delivery_date.setVisibility(View.VISIBLE);
                } else {
                    ll_identification_delivery_date.setVisibility(GONE);
                }

                if (data.getBoolean("voidDateRequired")) {
                    ll_identification_void_date.setVisibility(View.VISIBLE);
                } else {
                    ll_identification_void_date.setVisibility(GONE);
                }

                if (data.getBoolean("issueDateRequired")) {
                    ll_issue_date.setVisibility(View.VISIBLE);
                } else {
                    ll_issue_date.setVisibility(GONE);
                }

                if (data.getBoolean("issueCountryRequired")) {
                    ll_issue_country.setVisibility(View.VISIBLE);
                } else {
                    ll_issue_country.setVisibility(GONE);
                }

                if (data.getBoolean("issuePlaceRequired")) {
                    ll_issue_place.setVisibility(View.VISIBLE);
                } else {
                    ll_issue_place.setVisibility(GONE);
                }

                if (data.getBoolean("bothSidesRequired")) {
                    ll_both_sides.setVisibility(View.VISIBLE);
                } else {
                    ll_both_sides.setVisibility(GONE);
                }

                if (data.getBoolean("isMainCountryIdentification")) {
                    ll_main_country.setVisibility(View.VISIBLE);
                } else {
                    ll_main_country.setVisibility(GONE);
                }

                if (data.getBoolean("isForeignIdentification")) {
                    ll_foreign_country.setVisibility(View.VISIBLE);
                } else {
                    ll_foreign_country.setVisibility(GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            Info.response = errorMessage;
        }
    }

    /**
     * All five stored values are read before any view is touched, so a missing one of them leaves
     * the whole form unfilled. Keys read later, such as city or state, fail after some fields are
     * already set. "address" maps to address1 and "address1" maps to address2.
     */
    private void onGetCustomerInfoSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            JSONObject jsonObject = customEvent.getJsonObject();

            try {
                JSONObject data = jsonObject.getJSONObject("data");
                firstName = data.getString("firstName");
                lastName = data.getString("lastName");
                address1 = data.getString("address");
                address2 = data.getString("address1");
                zip = data.getString("zip");

                // Name in account is first name, one space, then last name, e.g. "Ana" and "Ruiz"
                // give "Ana Ruiz".
                et_name_in_account.setText(firstName + " " + lastName);
                et_first_name.setText(firstName);
                et_last_name.setText(lastName);
                // The phone field and the extra-information mobile field are both filled from
                // mobileWalletNumber.
                et_phone.setText(data.getString("mobileWalletNumber"));
                city = data.getString("city");
                et_city.setText(city);
                // Only the shown text is set here; the state code field stays null.
                // createJSONObjet later looks the text up in stateList by name or code.
                txt_state.setText(data.getString("state"));
                et_address1.setText(address1);
                et_address2.setText(address2);
                et_zip.setText(zip);
                et_mobile_number.setText(data.getString("mobileWalletNumber"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            Info.response = errorMessage;
        }
    }

    /**
     * Each row stores stateCode and stateName. The dropdown displays the name, and a pick stores
     * the code for the request. On failure, an empty list makes the state dropdown toast that no
     * states exist.
     */
    private void onGetStatesSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            stateList = new ArrayList<>();
            ArrayList<StateList> states = StateList.listFromJson(customEvent.getJsonObject());

            if (states != null && states.size() > 0) {
                for (StateList state : states) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("stateCode", state.getStateCode());
                    map.put("stateName", state.getStateName());
                    stateList.add(map);
                }
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            Info.response = errorMessage;
            stateList = new ArrayList<>();
        }
    }

    /**
     * Each of billChoice, billerFee and billerInstructions counts as absent when it is empty or is
     * the literal text "null". Absent hides the row and stores ""; present shows the row and
     * stores the value for the request. A missing key throws and skips the remaining checks.
     */
    private void onBillerInformationSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            JSONObject jsonObject = customEvent.getJsonObject();

            try {
                JSONObject data = jsonObject.getJSONObject("data");

                if (!data.getString("billChoice").equals("") && !data.getString("billChoice").equals("null")) {
                    ll_biller_choice.setVisibility(View.VISIBLE);
                    billerChoice = data.getString("billChoice");
                    txt_biller_choice.setText(billerChoice);
                } else {
                    ll_biller_choice.setVisibility(GONE);
                    billerChoice = "";
                }

                if (!data.getString("billerFee").equals("") && !data.getString("billerFee").equals("null")) {
                    ll_biller_fee.setVisibility(View.VISIBLE);
                    billerFee = data.getString("billerFee");
                    txt_biller_fee.setText(billerFee);
                } else {
                    ll_biller_fee.setVisibility(GONE);
                    billerFee = "";
                }

                if (!data.getString("billerInstructions").equals("") && !data.getString("billerInstructions").equals("null")) {
                    ll_biller_instruction.setVisibility(View.VISIBLE);
                    billerInstruction = data.getString("billerInstructions");
                    txt_biller_instruction.setText(billerInstruction);
                    // Case-sensitive: an instruction containing "zip" reveals and focuses the
                    // biller zip row, which validate then requires, but "ZIP" does not. This path
                    // only ever shows the row, so it stays visible after switching to another
                    // biller.
                    if (billerInstruction.contains("zip")) {
                        ll_biller_zip.setVisibility(View.VISIBLE);
                        et_biller_zip.requestFocus();
                        txt_biller_zip.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_biller_instruction.setVisibility(GONE);
                    billerInstruction = "";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");

            } catch (JSONException je) {

            }

            Info.response = errorMessage;
        }
    }

    /**
     * Builds BILLERS and billerList together so their indexes line up for the autocomplete pick.
     * The adapter is rebuilt only when at least one biller came back. On failure both lists become
     * empty.
     */
    private void onGetBillerDataSuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            billerList = new ArrayList<>();
            BILLERS = new ArrayList<>();
            ArrayList<BillerList> billers = BillerList.listFromJson(customEvent.getJsonObject());

            if (billers != null && billers.size() > 0) {
                for (BillerList billerListInfo : billers) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("billerId", billerListInfo.getBillerId());
                    map.put("billerName", billerListInfo.getBillerName());
                    BILLERS.add(billerListInfo.getBillerName());
                    billerList.add(map);
                }

                setDropdownAdapter();
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            Info.response = errorMessage;
            billerList = new ArrayList<>();
            BILLERS = new ArrayList<String>();
        }
    }

    /**
     * Rows store subCategoryId and subCategoryName. The pick sends the name to the biller request
     * and keeps the id for the payment body.
     */
    private void onSubCategorySuccess(CustomEvent customEvent, boolean success) {
        if (success) {
            subCategoryList = new ArrayList<>();
            ArrayList<SubCategoryList> subCategories = SubCategoryList.listFromJson(customEvent.getJsonObject());

            if (subCategories != null && subCategories.size() > 0) {
                for (SubCategoryList subCategoryListInfo : subCategories) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("subCategoryId", subCategoryListInfo.getSubCategoryId());
                    map.put("subCategoryName", subCategoryListInfo.getSubCategoryName());
                    subCategoryList.add(map);
                }
            }
        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            Info.response = errorMessage;
            subCategoryList = new ArrayList<>();
        }
    }

    /**
     * The same reply is parsed five times, each listFromJson taking its own part. Product type,
     * QPC code and occupation rows share the keys "id" and "name", which the adapter's shared case
     * depends on. On failure all five lists become empty, so their dropdowns show "no items"
     * toasts.
     */
    private void setDataToInitViews(CustomEvent customEvent, boolean success) {
        if (success) {
            categoryList = new ArrayList<>();
            identificationTypeList = new ArrayList<>();
            productTypeList = new ArrayList<>();
            qpcCodeList = new ArrayList<>();
            occupationTypeList = new ArrayList<>();
            ArrayList<CategoryList> categories = CategoryList.listFromJson(customEvent.getJsonObject());

            if (categories != null && categories.size() > 0) {
                for (CategoryList categoryListInfo : categories) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("categoryId", categoryListInfo.getCategoryId());
                    map.put("categoryName", categoryListInfo.getCategoryName());
                    categoryList.add(map);
                }
            }

            ArrayList<IdentificationTypeList> identificationTypes = IdentificationTypeList.listFromJson(customEvent.getJsonObject());
            if (identificationTypes != null && identificationTypes.size() > 0) {
                for (IdentificationTypeList identificationTypeListInfo : identificationTypes) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("identificationTypeId", identificationTypeListInfo.getIdentificationTypeId());
                    map.put("identificationTypeName", identificationTypeListInfo.getIdentificationTypeName());
                    identificationTypeList.add(map);
                }
            }

            ArrayList<ProductTypeList> productTypes = ProductTypeList.listFromJson(customEvent.getJsonObject());
            if (productTypes != null && productTypes.size() > 0) {
                for (ProductTypeList productTypeListInfo : productTypes) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", productTypeListInfo.getId());
                    map.put("name", productTypeListInfo.getName());
                    productTypeList.add(map);
                }
            }

            ArrayList<QpcCodeList> qpcCodes = QpcCodeList.listFromJson(customEvent.getJsonObject());
            if (qpcCodes != null && qpcCodes.size() > 0) {
                for (QpcCodeList qpcCodeListInfo : qpcCodes) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", qpcCodeListInfo.getId());
                    map.put("name", qpcCodeListInfo.getName());
                    qpcCodeList.add(map);
                }
            }

            ArrayList<OccupationTypeList> occupations = OccupationTypeList.listFromJson(customEvent.getJsonObject());
            if (occupations != null && occupations.size() > 0) {
                for (OccupationTypeList occupationTypeListInfo : occupations) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", occupationTypeListInfo.getId());
                    map.put("name", occupationTypeListInfo.getName());
                    occupationTypeList.add(map);
                }
            }

        } else {
            String errorMessage = "";

            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException je) {

            }

            Info.response = errorMessage;
            categoryList = new ArrayList<>();
            identificationTypeList = new ArrayList<>();
            productTypeList = new ArrayList<>();
            qpcCodeList = new ArrayList<>();
            occupationTypeList = new ArrayList<>();
        }
    }

    /**
     * The message is rendered as HTML, so markup in a server error shows formatted. The dialog
     * cannot be cancelled by back or an outside tap; only its button closes it, which also returns
     * to the form panel so the user can correct and resubmit.
     */
    private void showErrorDialog(String msg) {
        final Dialog errorDialog = new Dialog(activity);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(R.layout.dialog);
        errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        errorDialog.setCancelable(false);

        MyTextView description = errorDialog.findViewById(R.id.description);
        MyTextView cancelButton = errorDialog.findViewById(R.id.cancelButton);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            description.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT));
        } else {
            description.setText(Html.fromHtml(msg));
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_confirmation.setVisibility(GONE);
                ll_success_layout.setVisibility(GONE);
                ll_print_receipt.setVisibility(GONE);
                ll_default.setVisibility(View.VISIBLE);
                errorDialog.cancel();
            }
        });
        errorDialog.show();
    }

    /**
     * onResume and onPause report to AppData, and onCreateView also reports a resume.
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
     * Registration in onStart and unregistration in onStop limit delivery to the visible period. A
     * reply posted while the fragment is stopped is not delivered to it, and its loading indicator
     * is not dismissed by this fragment.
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
     * Only a valid form sends the fee request. The button is disabled while sending but re-enabled
     * as soon as the request is queued, not when the reply arrives. Offline, an alert shows and
     * nothing is sent.
     */
    private void executionProcess() {
        if (validate()) {
            buttonProcessPayment.setEnabled(false);

            if (Connection.CheckInternet(activity)) {
                billPayCalculateFee();
                buttonProcessPayment.setEnabled(true);
            } else {
                Connection.showAlert(activity);
                buttonProcessPayment.setEnabled(true);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which focuses the field where one
     * exists and shows a long toast. Returns true only when every check passes. Rows hidden by
     * biller or identification replies are checked only while visible.
     */
    public boolean validate() {
        boolean valid = false;

        if (txt_category.getText().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_SELECT_CATEGORY), Toast.LENGTH_LONG).show();
        } else if (txt_sub_category.getText().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_SELECT_SUB_CATEGORY), Toast.LENGTH_LONG).show();
        } else if (txt_sub_category.getText().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_SELECT_SUB_CATEGORY), Toast.LENGTH_LONG).show();
        } else if (autocomplete_biller.getText().length() == 0) {
            autocomplete_biller.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_SELECT_BILLER), Toast.LENGTH_LONG).show();
        } else if (et_amount_to_pay.getText().length() == 0 || et_amount_to_pay.getText().toString().equals(".")) {
            et_amount_to_pay.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_AMOUNT_TO_PAY), Toast.LENGTH_LONG).show();
        } else if (et_account_number.getText().length() == 0) {
            et_account_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_ACCOUNT_NUMBER), Toast.LENGTH_LONG).show();
        } else if (et_confirm_acc_number.getText().length() == 0) {
            et_confirm_acc_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_CONFIRM_ACCOUNT_NUMBER), Toast.LENGTH_LONG).show();
        } else if (!et_account_number.getText().toString().equals(et_confirm_acc_number.getText().toString())) {
            et_confirm_acc_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_ACCOUNT_NUMBER_NOT_MATCHED), Toast.LENGTH_LONG).show();
        } else if (ll_biller_zip.getVisibility() == View.VISIBLE && et_biller_zip.getText().length() == 0) {
            et_biller_zip.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_BILLER_ZIP), Toast.LENGTH_LONG).show();
        } else if (et_name_in_account.getText().length() == 0) {
            et_name_in_account.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_NAME_IN_ACCOUNT), Toast.LENGTH_LONG).show();
        } else if (et_first_name.getText().toString().trim().length() == 0) {
            et_first_name.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_FIRST_NAME), Toast.LENGTH_LONG).show();
        } else if (et_last_name.getText().toString().trim().length() == 0) {
            et_last_name.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_LAST_NAME), Toast.LENGTH_LONG).show();
        } else if (et_phone.getText().length() == 0) {
            et_phone.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_PHONE), Toast.LENGTH_LONG).show();
        } else if (et_city.getText().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_CITY), Toast.LENGTH_LONG).show();
        } else if (Double.parseDouble(et_amount_to_pay.getText().toString()) >= 2499 && et_address1.getText().length() == 0) {
            et_address1.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_ADDRESS), Toast.LENGTH_LONG).show();
        } else if (Double.parseDouble(et_amount_to_pay.getText().toString()) >= 2499 && et_zip.getText().length() == 0) {
            et_zip.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_ZIP), Toast.LENGTH_LONG).show();
        } else if (Double.parseDouble(et_amount_to_pay.getText().toString()) >= 2499 && et_mobile_number.getText().length() == 0) {
            et_mobile_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_MOBILE_NUMBER), Toast.LENGTH_LONG).show();
        } else if (Double.parseDouble(et_amount_to_pay.getText().toString()) >= 2499 && et_security_number.getText().length() == 0) {
            et_security_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_SECURITY_NUMBER), Toast.LENGTH_LONG).show();
        } else if (txt_identification_type.getText().length() == 0) {
            txt_identification_type.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_SELECT_IDENTIFICATION_TYPE), Toast.LENGTH_LONG).show();
        } else if (ll_identification_number.getVisibility() == View.VISIBLE && et_identification_number.getText().length() == 0) {
            et_identification_number.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_IDENTIFICATION_NUMBER), Toast.LENGTH_LONG).show();
        } else if (ll_identification_delivery_date.getVisibility() == View.VISIBLE && txt_identification_delivery_date.getText().length() == 0) {
            txt_identification_delivery_date.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_IDENTIFICATION_DELIVERY_DATE), Toast.LENGTH_LONG).show();
        } else if (ll_identification_void_date.getVisibility() == View.VISIBLE && txt_identification_void_date.getText().length() == 0) {
            txt_identification_void_date.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_IDENTIFICATION_VOID_DATE), Toast.LENGTH_LONG).show();
        } else if (ll_issue_date.getVisibility() == View.VISIBLE && txt_issue_date.getText().length() == 0) {
            txt_issue_date.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_ISSUE_DATE), Toast.LENGTH_LONG).show();
        } else if (ll_issue_country.getVisibility() == View.VISIBLE && txt_issue_country.getText().length() == 0) {
            txt_issue_country.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_ISSUE_COUNTRY), Toast.LENGTH_LONG).show();
        } else if (ll_issue_place.getVisibility() == View.VISIBLE && et_issue_place.getText().length() == 0) {
            et_issue_place.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_ISSUE_PLACE), Toast.LENGTH_LONG).show();
        } else if (ll_both_sides.getVisibility() == View.VISIBLE && et_both_sides.getText().length() == 0) {
            et_both_sides.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_BOTH_SIDES), Toast.LENGTH_LONG).show();
        } else if (ll_main_country.getVisibility() == View.VISIBLE && et_main_country.getText().length() == 0) {
            et_main_country.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_BOTH_SIDES), Toast.LENGTH_LONG).show();
        } else if (et_pin.getVisibility() == View.VISIBLE && et_pin.getText().length() == 0) {
            et_pin.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_PLEASE_ENTER_PIN), Toast.LENGTH_LONG).show();
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * All dropdown and button clicks registered in setOnClickListener land here. The four date
     * pickers open at myCalendar's current date, which the last picked date of any of them has
     * moved, not at today.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectCategory:
                showDropDownDialog("CATEGORY");
                break;

            case R.id.selectSubCategory:
                showDropDownDialog("SUB_CATEGORY");
                break;

            case R.id.selectProductType:
                showDropDownDialog("PRODUCT_TYPE");
                break;

            case R.id.selectQpcCode:
                showDropDownDialog("QPC_CODE");
                break;

            case R.id.selectState:
                showDropDownDialog("STATE");
                break;

            case R.id.selectOccupation:
                showDropDownDialog("OCCUPATION");
                break;

            case R.id.selectIdentificationType:
                showDropDownDialog("IDENTIFICATION_TYPE");
                break;

            case R.id.issueCountry:
                showDropDownDialog("COUNTRY");
                break;

            case R.id.identificationDeliveryDate:
                DatePickerDialog identification_delivery_date = new DatePickerDialog(activity, this.identification_delivery_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // The earliest date allowed is one day after now. Picking on any day therefore
                // starts at the next calendar day. Void dates use the same rule.
                identification_delivery_date.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                identification_delivery_date.show();
                break;

            case R.id.identificationVoidDate:
                DatePickerDialog identification_void_date = new DatePickerDialog(activity, this.identification_void_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                identification_void_date.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                identification_void_date.show();
                break;

            case R.id.issueDate:
                DatePickerDialog issue_date = new DatePickerDialog(activity, this.identification_issue_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // Issue date and date of birth are capped at the current moment, so no future day
                // can be picked.
                issue_date.getDatePicker().setMaxDate(System.currentTimeMillis());
                issue_date.show();
                break;

            case R.id.dateOfBirth:
                DatePickerDialog date_of_birth = new DatePickerDialog(activity, this.date_of_birth, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                date_of_birth.getDatePicker().setMaxDate(System.currentTimeMillis());
                date_of_birth.show();
                break;

            case R.id.btn_process_payment:
                executionProcess();
                break;

            // Returns to the form with all typed values kept, so the user can edit and quote
            // again.
            case R.id.btnPrevious:
                scrollView.fullScroll(View.FOCUS_UP);
                ll_confirmation.setVisibility(GONE);
                ll_default.setVisibility(View.VISIBLE);
                break;

            // Sends without running validate again, relying on the form having passed it for the
            // fee quote.
            case R.id.btnSendMoney:
                billPayCreateTransaction();
                break;

            // Pops the top back stack entry first, then puts the history fragment in
            // frame_container and adds it to the back stack under its simple class name.
            case R.id.btnViewTransactionHistory:
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                Fragment fragment = new TransactionHistoryFragment();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                break;

            case R.id.btnPrintReceipt:
                getTransactionReceipt();
                break;
        }
    }

    /**
     * The plain ArrayAdapter filters suggestions by prefix of the typed text, which is why
     * positions from the popup do not match BILLERS indexes.
     */
    private void setDropdownAdapter() {
        ArrayAdapter<String> billerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, BILLERS);
        autocomplete_biller.setAdapter(billerAdapter);
    }

    /**
     * Returns the code of the first state whose name or code equals the shown text, ignoring case;
     * returns null when nothing matches or the list has not arrived. Example: with a row stateCode
     * "TX" and stateName "Texas", both "texas" and "tx" give "TX".
     */
    private String findStateCode(String shown) {
        if (stateList != null) {
            for (Map<String, Object> row : stateList) {
                if (shown.equalsIgnoreCase(String.valueOf(row.get("stateName"))) || shown.equalsIgnoreCase(String.valueOf(row.get("stateCode")))) {
                    return String.valueOf(row.get("stateCode"));
                }
            }
        }
        return null;
    }

    /**
     * Maps the title to a flag and, for a non-empty list, fills the dialog with a
     * CommonDropDownAdapter for that list. An empty or null list shows a toast and the dialog is
     * never shown. A tap copies the row's display text and id into the matching fields, then
     * dismisses.
     */
    private void showDropDownDialog(String title) {
        int flag = -1;
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView titleName = dropDownDialog.findViewById(R.id.title_name);
        ListView listView = dropDownDialog.findViewById(R.id.credit_card_list);

        switch (title) {
            case "CATEGORY":
                flag = 0;
                break;
            case "SUB_CATEGORY":
                flag = 1;
                break;
            case "PRODUCT_TYPE":
                flag = 2;
                break;
            case "QPC_CODE":
                flag = 3;
                break;
            case "STATE":
                flag = 4;
                break;
            case "OCCUPATION":
                flag = 5;
                break;
            case "IDENTIFICATION_TYPE":
                flag = 6;
                break;
            case "COUNTRY":
                flag = 7;
                break;
        }

        switch (flag) {
            case 0:
                titleName.setText(activity.getString(R.string.select_category));

                // The same list object is passed to the adapter and read in the click handler, so
                // positions from the tap index the row that was displayed.
                if (categoryList != null && categoryList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, categoryList, title);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_CATEGORY), Toast.LENGTH_SHORT).show();
                }

                break;

            case 1:
                titleName.setText(activity.getString(R.string.select_sub_category));
                if (subCategoryList != null && subCategoryList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, subCategoryList, title);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_SUB_CATEGORY), Toast.LENGTH_SHORT).show();
                }

                break;

            case 2:
                titleName.setText(activity.getString(R.string.select_product_type));
                if (productTypeList != null && productTypeList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, productTypeList, title);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_PRODUCT_TYPE), Toast.LENGTH_SHORT).show();
                }

                break;

            case 3:
                titleName.setText(activity.getString(R.string.select_qpc_code));
                if (qpcCodeList != null && qpcCodeList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, qpcCodeList, title);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_QPC_CODE), Toast.LENGTH_SHORT).show();
                }

                break;

            case 4:
                titleName.setText(activity.getString(R.string.select_state));
                if (stateList != null && stateList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, stateList, title);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_STATE), Toast.LENGTH_SHORT).show();
                }

                break;

            case 5:
                titleName.setText(activity.getString(R.string.select_occupation_type));
                if (occupationTypeList != null && occupationTypeList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, occupationTypeList, title);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_OCCUPATION_TYPE), Toast.LENGTH_SHORT).show();
                }

                break;

            case 6:
                titleName.setText(activity.getString(R.string.select_identification_type));
                if (identificationTypeList != null && identificationTypeList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, identificationTypeList, title);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_IDENTIFICATION_TYPE), Toast.LENGTH_SHORT).show();
                }

                break;

            case 7:
                titleName.setText(activity.getString(R.string.IDS_NON_US_BANK_COUNTRY));

                if (countryList != null && countryList.size() > 0) {
                    CommonDropDownAdapter adapter = new CommonDropDownAdapter(activity, countryList, title);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }

                break;
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                switch (title) {
                    // A new category clears the sub-category and biller text, hides biller
                    // information, and fetches the sub-categories. subCategoryList still holds the
                    // previous category's rows until that reply arrives.
                    case "CATEGORY":
                        txt_category.setText(categoryList.get(position).get("categoryName").toString());
                        categoryId = categoryList.get(position).get("categoryId").toString();
                        txt_sub_category.setText("");
                        autocomplete_biller.setText("");
                        ll_biller_information.setVisibility(GONE);
                        getSubCategoryList();
                        break;
                    case "SUB_CATEGORY":
                        txt_sub_category.setText(subCategoryList.get(position).get("subCategoryName").toString());
                        subCategoryId = subCategoryList.get(position).get("subCategoryId").toString();
                        // Starts the biller fetch with the name; the id is kept for the request
                        // body.
                        getBiller(subCategoryList.get(position).get("subCategoryName").toString());
                        break;
                    case "PRODUCT_TYPE":
                        txt_product_type.setText(productTypeList.get(position).get("name").toString());
                        productType = productTypeList.get(position).get("id").toString();
                        break;
                    case "QPC_CODE":
                        txt_qpc_code.setText(qpcCodeList.get(position).get("name").toString());
                        qpcCode = qpcCodeList.get(position).get("id").toString();
                        break;
                    // A state pick stores its code, which makes createJSONObjet skip the name
                    // lookup from the profile text.
                    case "STATE":
                        txt_state.setText(stateList.get(position).get("stateName").toString());
                        state = stateList.get(position).get("stateCode").toString();
                        break;
                    case "OCCUPATION":
                        occupationTypeId = occupationTypeList.get(position).get("id").toString();
                        txt_occupation_type.setText(occupationTypeList.get(position).get("name").toString());
                        break;
                    // The identification section is shown at once. Its inner rows keep their
                    // previous visibility until the identification information reply toggles them.
                    case "IDENTIFICATION_TYPE":
                        txt_identification_type.setText(identificationTypeList.get(position).get("identificationTypeName").toString());
                        identificationTypeId = identificationTypeList.get(position).get("identificationTypeId").toString();
                        getIdentificationInformation(identificationTypeList.get(position).get("identificationTypeName").toString());
                        ll_identification.setVisibility(View.VISIBLE);
                        break;
                    // Only the display text is set. createJSONObjet later reads this text as
                    // issueCountry, so the country name, not its id, is sent.
                    case "COUNTRY":
                        txt_issue_country.setText(countryList.get(position).get("countryName").toString());
                        break;
                }
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * An inner adapter shared by every dropdown. type picks which map key is shown as the label,
     * and the keys must match those used when each list was built.
     */
    public class CommonDropDownAdapter extends BaseAdapter {
        public Activity context;
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;
        public String type;

        public CommonDropDownAdapter(Activity c, List<Map<String, Object>> m, String moduleType) {
            context = c;
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            list = m;
            type = moduleType;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // Reuses recycled rows through the ViewHolder tag so findViewById runs only when a row
            // is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                viewHolder.label = convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Every list in this class is built from HashMap rows, so this cast holds. A list made
            // with another Map type would throw ClassCastException here.
            HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);

            // An unknown type leaves the label as inflated, or showing a recycled row's old text.
            switch (type) {
                case "CATEGORY":
                    viewHolder.label.setText(map.get("categoryName").toString());
                    break;
                case "SUB_CATEGORY":
                    viewHolder.label.setText(map.get("subCategoryName").toString());
                    break;
                case "PRODUCT_TYPE":
                case "QPC_CODE":
                case "OCCUPATION":
                    viewHolder.label.setText(map.get("name").toString());
                    break;
                case "IDENTIFICATION_TYPE":
                    viewHolder.label.setText(map.get("identificationTypeName").toString());
                    break;
                case "STATE":
                    viewHolder.label.setText(map.get("stateName").toString());
                    break;
                case "COUNTRY":
                    viewHolder.label.setText(map.get("countryName").toString());
                    break;
            }
            return convertView;
        }

        public class ViewHolder {
            MyTextView label;
        }
    }

    /**
     * All four date listeners write into the one shared myCalendar, so the next picker opens at
     * this date. DatePicker and Calendar both count months from zero, so month is stored without
     * adjustment.
     */
    DatePickerDialog.OnDateSetListener date_of_birth = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Date of birth uses MM-dd-yyyy while the identification dates use yyyy-MM-dd.
            // Locale.US keeps the digits ASCII whatever the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            txt_date_of_birth.setText(simpleDateFormat.format(myCalendar.getTime()));
        }
    };

    DatePickerDialog.OnDateSetListener identification_void_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            txt_identification_void_date.setText(simpleDateFormat.format(myCalendar.getTime()));
        }
    };

    DatePickerDialog.OnDateSetListener identification_issue_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            txt_issue_date.setText(simpleDateFormat.format(myCalendar.getTime()));
        }
    };

    DatePickerDialog.OnDateSetListener identification_delivery_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            txt_identification_delivery_date.setText(simpleDateFormat.format(myCalendar.getTime()));
        }
    };

    /**
     * Initialized when the fragment is constructed. The listeners above read it only when a date
     * is set, by which time it is assigned, even though it is declared after them.
     */
    private Calendar myCalendar = Calendar.getInstance();

    //Custom Back button handle
    public boolean backMenuHandle() {
        // Returns true when the caller may handle back normally. While the receipt panel is
        // showing it returns false once, resets the flag, and switches back to the success panel,
        // so a second back press leaves.
        boolean isBackPress;

        if (isBackPressed) {
            isBackPress = true;
        } else {
            isBackPressed = true;
            isBackPress = false;
            scrollView.fullScroll(View.FOCUS_UP);
            ll_success_layout.setVisibility(View.VISIBLE);
            ll_confirmation.setVisibility(GONE);
            ll_default.setVisibility(GONE);
            ll_print_receipt.setVisibility(GONE);
        }

        return isBackPress;
    }
}
