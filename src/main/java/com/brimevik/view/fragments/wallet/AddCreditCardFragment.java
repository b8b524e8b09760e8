/*
 * Shows a form for adding a payment card or editing a stored one, checks the input and posts it to
 * the server. On creation it fills the pick lists for card type, month, year, state and country.
 * It then sends up to three requests: the stored card when an id argument is present, the customer
 * profile, and the load amounts. A card-type check is also sent whenever the card number reaches
 * 16 characters. Each request goes through the shared service manager with a tag, and its outcome
 * comes back as an EventBus event whose token is that tag plus " True" or " False", handled in
 * onEventMainThread while the fragment is started. Submitting runs validate, then a confirmation
 * dialog, then AddCheckingAsync, which adds a card or updates one depending on whether id is set,
 * and a card.io scan can fill the number, name and expiry.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CreditCardEdit;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.DefaultLoadMethodResponse;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click and focus listener, so onClick and onFocusChange switch on the
 * view id to tell the pickers, the scan icon, the submit button and the edit texts apart.
 */
public class AddCreditCardFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Host activity captured in onCreateView; every later call uses it for strings, dialogs,
     * toasts, loading indicators and requests.
     */
    private Activity activity;

    private MyEditText et_name, et_card_number, et_nickname, et_firstname, et_lastname, et_address_1, et_address_2,
            et_city, et_zip;
    private MyTextView txt_month, txt_year, txt_state, txt_card_type, txt_country, pageTitle;
    /**
     * Card id. Empty means the form adds a new card, and non-empty means it updates that card. It
     * comes from the "id" argument and is replaced by the cardId the server returns in setData.
     */
    private String id = "";
    /**
     * Set once setData fills the form from a stored card, so a customer-profile response that
     * arrives later no longer overwrites those fields.
     */
    private boolean cardDataLoaded = false;
    /**
     * Labels shown in the card-type picker. The American Express label is turned into "Amex"
     * before sending, and the other labels are sent as shown.
     */
    private ArrayList<String> cardType = new ArrayList<String>();
    /**
     * Months as "1" to "12" with no leading zero, the same form that validate parses and that a
     * scanned expiry month is written in.
     */
    private ArrayList<String> monthCount = new ArrayList<String>();
    /**
     * If the current year is Y, this holds Y through Y+24, 25 entries, so the year picker offers
     * no earlier years.
     */
    private ArrayList<String> yearList = new ArrayList<String>();
    /**
     * Parallel to stateCodeList: index i of one names the region whose code is index i of the
     * other, so both must be filled and cleared together.
     */
    private ArrayList<String> stateList = new ArrayList<String>();
    private ArrayList<String> stateCodeList = new ArrayList<String>();
    private ArrayList<String> countryList = new ArrayList<String>();
    /**
     * Code of the chosen state, sent in the request. It is empty when no state is picked or the
     * chosen country has no state list.
     */
    private String stateCode = "";
    /**
     * Holds at most one map, built from the stored-card response. It stays null until that
     * response arrives, and setData reads only its first entry.
     */
    private List<Map<String, Object>> list;
    /**
     * Underline views paired one to one with the edit texts; onFocusChange recolors them.
     */
    private View view_name, view_card_number, view_nickname, view_firstname, view_lastname,
            view_address_1, view_address_2, view_city, view_zip;
    private ImageView imgCamera;
    /**
     * Request code for the card.io scan, matched in onActivityResult.
     */
    private static final int REQUEST_SCAN = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_add_credit_card, container, false);
        Constants.setHeaderContent(activity, view, 9);


        // The order of these adds sets the order shown in the picker, and a tapped position maps
        // straight back to the same index here.
        cardType.add(activity.getString(R.string.american_express));
        cardType.add(activity.getString(R.string.IDS_DISCOVER));
        cardType.add(activity.getString(R.string.IDS_MASTERCARD));
        cardType.add(activity.getString(R.string.IDS_VISA));
        for (int i = 1; i < 13; i++) {
            monthCount.add(i + "");
        }
        // The year list starts at the current calendar year and runs 25 years forward.
        int yearStart = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = yearStart; i < (yearStart + 25); i++) {
            yearList.add(i + "");
        }

        // Loads the first region set into the still-empty lists. setCountryState appends, so any
        // later change of country clears both lists first.
        setCountryState(0);

        final String[] country = activity.getResources().getStringArray(R.array.country_name);
        Collections.addAll(countryList, country);

        et_name = (MyEditText) view.findViewById(R.id.et_name);
        et_card_number = (MyEditText) view.findViewById(R.id.et_card_number);
        et_nickname = (MyEditText) view.findViewById(R.id.et_nickname);
        et_firstname = (MyEditText) view.findViewById(R.id.et_firstname);
        et_lastname = (MyEditText) view.findViewById(R.id.et_lastname);
        et_address_1 = (MyEditText) view.findViewById(R.id.et_address_1);
        et_address_2 = (MyEditText) view.findViewById(R.id.et_address_2);
        et_city = (MyEditText) view.findViewById(R.id.et_city);
        et_zip = (MyEditText) view.findViewById(R.id.et_zip);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        // When the HIDE_CREDIT_CARD_LOAD preference is "true" the page is titled for a debit card.
        // The same flag later makes a card that the server reports as credit trigger a warning.
        if (Info.getPreferenceItem(this.getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
            pageTitle.setText(getActivity().getString(R.string.IDS_ADD_DEBIT_CARD));
        } else {
            pageTitle.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_CARD));
        }
        txt_card_type = (MyTextView) view.findViewById(R.id.txt_card_type);
        txt_state = (MyTextView) view.findViewById(R.id.txt_state);
        txt_country = (MyTextView) view.findViewById(R.id.txt_country);
        txt_month = (MyTextView) view.findViewById(R.id.txt_month);
        txt_year = (MyTextView) view.findViewById(R.id.txt_year);
        view_address_1 = view.findViewById(R.id.view_address_1);
        view_address_2 = view.findViewById(R.id.view_address_2);
        view_name = view.findViewById(R.id.view_name);
        view_nickname = view.findViewById(R.id.view_nickname);
        view_firstname = view.findViewById(R.id.view_firstname);
        view_lastname = view.findViewById(R.id.view_lastname);
        view_card_number = view.findViewById(R.id.view_card_number);
        view_city = view.findViewById(R.id.view_city);
        view_zip = view.findViewById(R.id.view_zip);
        imgCamera = (ImageView) view.findViewById(R.id.img_camera);

        // The default country is a fixed position in the country array, so reordering that array
        // changes which country is shown first.
        txt_country.setText(countryList.get(232));
        txt_state.setHint(activity.getResources().getString(R.string.ID_STATE));
        Bundle args = getArguments();
        if (args != null) {
            id = String.valueOf(args.getString("id"));
        }
        // Only edit mode fetches the stored card, and only with a connection. Without one an alert
        // is shown and the form stays empty.
        if (id.length() > 0) {
            if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
            } else {
                editCardDetails();
            }
        }
        // The profile and load-amount requests are sent in both modes. Each one shows a loading
        // indicator that its response branch dismisses.
        getCustomInfo();
        LoadOneTouchDesc();
        MyButton btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);
        // Clearing the transformation method shows the button text exactly as written instead of
        // in the default all-caps form.
        btn_submit.setTransformationMethod(null);
        imgCamera.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        txt_card_type.setOnClickListener(this);
        txt_month.setOnClickListener(this);
        txt_year.setOnClickListener(this);
        txt_country.setOnClickListener(this);
        txt_state.setOnClickListener(this);
        // The card-number underline starts highlighted, matching the field that is expected to be
        // filled first.
        view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        et_card_number.setOnFocusChangeListener(this);
        et_name.setOnFocusChangeListener(this);
        et_nickname.setOnFocusChangeListener(this);
        et_firstname.setOnFocusChangeListener(this);
        et_lastname.setOnFocusChangeListener(this);
        et_address_1.setOnFocusChangeListener(this);
        et_address_2.setOnFocusChangeListener(this);
        et_city.setOnFocusChangeListener(this);
        et_zip.setOnFocusChangeListener(this);
        et_card_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every edit, including setText from a scan or from setData. Once
                // the text is 16 characters or longer, each further change sends another card-type
                // check; shorter text sends nothing.
                if (s.toString().length() >= 16) {
                    validateCardTypeAPI(s.toString());
                }

            }
        });

        return view;
    }

    /**
     * Sends the card number to the card-type check without showing a loading indicator, so the
     * VERIFY_CARD branches dismiss none.
     */
    private void validateCardTypeAPI(String cardNumber) {
        try {
            // Non-digits are stripped so the number sits bare as a JSON number: "1234 5678 9012
            // 3456" becomes cardNumber 1234567890123456. If no digits remain, the text does not
            // parse and the exception is only printed.
            JSONObject jsonObject = new JSONObject("{\"cardNumber\":" + cardNumber.replaceAll("[^0-9]", "") + "}");
            String url = UrlBuilder.verifyCardType();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "VERIFY_CARD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Load amounts filled by the load-description response. Until it arrives they are empty
     * strings in the confirmation message.
     */
    private String ccLoadAmtWithVerification = "", ccLoadAmtWithoutVerification = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_camera:
                scanCard();
                break;
            case R.id.btn_submit:
                // The message template takes the amount without verification first and the amount
                // with verification second; nothing is sent until the user confirms.
                if (validate()) {
                    String msg = String.format(activity.getString(R.string.IDS_ADD_CARD_MESSAGE), ccLoadAmtWithoutVerification, ccLoadAmtWithVerification);
                    showVerifyDetailsAlert(msg);

                }
                break;

            case R.id.txt_card_type:
                showDropDownDialog(0);

                break;

            case R.id.txt_month:
                showDropDownDialog(1);

                break;

            case R.id.txt_year:
                showDropDownDialog(2);

                break;
            // The country picker uses type 4 and the state picker uses type 3. showDropDownDialog
            // treats any type above 3 as the country list.
            case R.id.txt_country:
                showDropDownDialog(4);

                break;
            case R.id.txt_state:
                showDropDownDialog(3);

                break;
            default:
                break;
        }
    }

    /**
     * Posts the dialog to the UI thread. Because setCancelable(false) is set, only the two buttons
     * close it.
     */
    private void showVerifyDetailsAlert(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);

                alert.setMessage(message).setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // OK sends the card only when a connection is present and
                                // otherwise shows the offline alert. The dialog closes in both
                                // cases, so a retry means pressing submit again.
                                Boolean isInternetPresent = Connection.CheckInternet(activity);
                                // check for Internet status
                                if (isInternetPresent) {
                                    // Internet Connection is Present
                                    // make HTTP requests

                                    AddCheckingAsync();


                                } else {
                                    // Internet connection is not present
                                    // Ask user to connect to Internet
                                    Connection.showAlert(activity);
                                }
                                dialog.cancel();


                            }


                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                dialog.cancel();

                            }
                        });

                AlertDialog alertDialog = alert.create();

                alertDialog.show();


            }

        });
    }

    /**
     * Appends region names and codes to stateList and stateCodeList: index 0 uses the us_state_*
     * arrays and any other index uses the canada_state_* arrays. It does not clear the lists
     * first, so callers clear both. The two arrays must match in length and order for lookups by
     * index to hold.
     */
    private void setCountryState(int index) {
        int stateName, stateCode;
        if (index == 0) {
            stateName = R.array.us_state_name;
            stateCode = R.array.us_state_code;
        } else {
            stateName = R.array.canada_state_name;
            stateCode = R.array.canada_state_code;
        }
        final String[] state = activity.getResources().getStringArray(stateName);
        Collections.addAll(stateList, state);
        final String[] statecode = activity.getResources().getStringArray(stateCode);
        Collections.addAll(stateCodeList, statecode);
    }

    /**
     * Colors the underline of the edit text that gained focus with sign_in_color and the one that
     * lost focus with grey_line. Each case reads the field's own hasFocus, which matches the
     * hasFocus argument for that view.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        switch (v.getId()) {

            case R.id.et_card_number:
                if (et_card_number.hasFocus()) {
                    view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_name:
                if (et_name.hasFocus()) {
                    view_name.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_name.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_nickname:
                if (et_nickname.hasFocus()) {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));

                }
                break;
            case R.id.et_firstname:
                if (et_firstname.hasFocus()) {
                    view_firstname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_firstname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_lastname:
                if (et_lastname.hasFocus()) {
                    view_lastname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_lastname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_address_1:
                if (et_address_1.hasFocus()) {
                    view_address_1.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_address_1.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }

                break;
            case R.id.et_address_2:
                if (et_address_2.hasFocus()) {
                    view_address_2.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_address_2.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_city:
                if (et_city.hasFocus()) {
                    view_city.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_city.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_zip:
                if (et_zip.hasFocus()) {
                    view_zip.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_zip.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
        }

    }

    /**
     * Builds a fresh untitled dialog on each call, with a list chosen by type: 0 card type, 1
     * month, 2 year, 3 state, anything else country. A tap writes the chosen item into the
     * matching field and closes the dialog.
     */
    private void showDropDownDialog(final int type) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        // A transparent window background lets only the layout's own background show around the
        // list.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView list = (ListView) dialog.findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter adapter;
        if (type == 0) {
            title_name.setText(activity.getString(R.string.select_card_type));
            adapter = new UsageHistoryDropDownAdapter(activity, cardType);
        } else if (type == 1) {
            title_name.setText(activity.getString(R.string.select_month));
            adapter = new UsageHistoryDropDownAdapter(activity, monthCount);
        } else if (type == 2) {
            title_name.setText(activity.getString(R.string.select_year));
            adapter = new UsageHistoryDropDownAdapter(activity, yearList);
        } else if (type == 3) {
            title_name.setText(activity.getString(R.string.select_state));
            adapter = new UsageHistoryDropDownAdapter(activity, stateList);
        } else {
            title_name.setText(activity.getString(R.string.select_country));
            adapter = new UsageHistoryDropDownAdapter(activity, countryList);
        }
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The tapped position indexes the same list the adapter was built from, so these
                // lookups stay in step with what was shown.
                if (type == 0) {
                    txt_card_type.setText(cardType.get(position));
                } else if (type == 1) {
                    txt_month.setText(monthCount.get(position));
                } else if (type == 2) {
                    txt_year.setText(yearList.get(position));
                } else if (type == 3) {
                    // Code and name share the tapped position. For example, picking position 4
                    // stores stateCodeList entry 4 as stateCode and shows stateList entry 4.
                    stateCode = stateCodeList.get(position);
                    txt_state.setText(stateList.get(position));
                } else if (type == 4) {

                    // Only the names "United States of America" and "Canada", ignoring case, have
                    // state lists. Choosing either clears the old state and code and reloads the
                    // lists. Any other country empties the lists and disables the state picker.
                    if (countryList.get(position).equalsIgnoreCase("United States of America")) {
                        txt_state.setEnabled(true);
                        txt_state.setText("");
                        stateCode = "";
                        stateList.clear();
                        stateCodeList.clear();
                        txt_state.setHint("--UNITED STATES--");
                        setCountryState(0);
                    } else if (countryList.get(position).equalsIgnoreCase("Canada")) {
                        txt_state.setEnabled(true);
                        txt_state.setText("");
                        stateCode = "";
                        txt_state.setHint("--CANADA--");
                        stateList.clear();
                        stateCodeList.clear();
                        setCountryState(1);
                    } else {
                        stateList.clear();
                        stateCodeList.clear();
                        txt_state.setEnabled(false);
                        txt_state.setText("");
                        stateCode = "";
                    }

                    txt_country.setText(countryList.get(position));

                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a toast and, for edit
     * texts, moving focus there; later fields are not looked at. State and country are not
     * checked.
     */
    private boolean validate() {
        boolean result = true;
        // Calendar.MONTH counts from zero, hence the +1 to match the "1" to "12" picker values.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        if (txt_card_type.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_select_card_type), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (et_card_number.getText().toString().trim().length() == 0) {
            et_card_number.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_PLEASE_ENTER_CARD_NUMBER), Toast.LENGTH_SHORT).show();
            result = false;
        }  else if (et_name.getText().toString().trim().length() == 0) {
            et_name.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_account_name), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (txt_month.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_expiration_month), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (txt_year.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_expiration_year), Toast.LENGTH_SHORT).show();
            result = false;
        } else if ((Integer.parseInt(txt_month.getText().toString().trim()) < (month)) && (Integer.parseInt(txt_year.getText().toString().trim()) == year)) {
            Toast.makeText(activity, activity.getString(R.string.expire_month_and_year_not_valid), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (et_nickname.getText().toString().trim().length() == 0) {
            et_nickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_nickname), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (et_firstname.getText().toString().trim().length() == 0) {
            et_firstname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (et_lastname.getText().toString().trim().length() == 0) {
            et_lastname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (et_address_1.getText().toString().trim().length() == 0 && et_address_2.getText().toString().trim().length() == 0) {
            et_address_1.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_address), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (et_city.getText().toString().trim().length() == 0) {
            et_city.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_city), Toast.LENGTH_SHORT).show();
            result = false;
        } else if (et_zip.getText().toString().trim().length() == 0) {
            et_zip.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_zip), Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    /**
     * Reads the form, encodes the free-text fields and posts either an update (id set) or a new
     * card. Both paths use the ADD_CREDIT_CARD tag, so one event branch handles both outcomes and
     * dismisses the loading indicator shown here.
     */
    public void AddCheckingAsync() {
        Utils.showLoading(activity);

        String strNickName = et_nickname.getText().toString().trim();
        String strCardNamOnCard = et_name.getText().toString().trim();
        String strFirstname = et_firstname.getText().toString().trim();
        String strLastname = et_lastname.getText().toString().trim();
        String strCardType = txt_card_type.getText().toString().trim();
        String strMonth = txt_month.getText().toString().trim();
        String strYear = txt_year.getText().toString().trim();
        String strAddress1 = et_address_1.getText().toString().trim();
        String strAddress2 = et_address_2.getText().toString().trim();
        String strCity = et_city.getText().toString().trim();
        String strZip = et_zip.getText().toString().trim();
        String strCountry = txt_country.getText().toString().trim();
        String strCardNumber = et_card_number.getText().toString().trim();

        // Only the nickname, both address lines and the city are encoded, and setData decodes the
        // same four. The name on the card, first and last name and zip are sent as typed.
        String strNickName1 = replaceString(strNickName);
        String strCardAdressline1 = replaceString(strAddress1);
        String strCardAddressLine2 = replaceString(strAddress2);
        String strCardCity = replaceString(strCity);

        JSONObject jsonObject;
        String url;
        if (strCardType.equalsIgnoreCase(activity.getString(R.string.american_express))) {
            strCardType = "Amex";
        }
        if (id.length() > 0) {
            jsonObject = JsonBuilder.updateCreditCard(id, strCardNumber, strCardType, strMonth, strYear,
                    strCardNamOnCard, strNickName1, strFirstname, strLastname, strCardAdressline1,
                    strCardAddressLine2, strCardCity, stateCode, strZip, strCountry);
            url = UrlBuilder.updateCreditCard();

        } else {
            jsonObject = JsonBuilder.addCreditCard(strCardNumber, strCardType, strMonth, strYear,
                    strCardNamOnCard, strNickName1, strFirstname, strLastname, strCardAdressline1,
                    strCardAddressLine2, strCardCity, stateCode, strZip, strCountry, true);
            url = UrlBuilder.addCreditCard();

        }

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "ADD_CREDIT_CARD");


    }

    /**
     * Swaps "#" for "<==>" and ":" for ">==<". For example, "Apt #4: rear" becomes "Apt <==>4>==<
     * rear". Neither pattern has special regex meaning, so replaceAll acts as a plain replacement.
     */
    private String replaceString(String strValue) {
        strValue = strValue.replaceAll("#", "<==>");
        strValue = strValue.replaceAll(":", ">==<");
        return strValue;
    }

    /**
     * Inverse of replaceString, applied to values read back from the server: "Apt <==>4>==< rear"
     * returns to "Apt #4: rear".
     */
    private String reverseString(String strValue) {
        strValue = strValue.replaceAll("<==>", "#");
        strValue = strValue.replaceAll(">==<", ":");
        return strValue;
    }

    /**
     * Clears the text fields and pickers after a successful save. The country and stateCode are
     * left unchanged.
     */
    private void resetFields() {
        et_card_number.setText("");
        et_name.setText("");
        et_nickname.setText("");
        et_firstname.setText("");
        et_lastname.setText("");
        et_address_1.setText("");
        et_address_2.setText("");
        et_city.setText("");
        et_zip.setText("");
        txt_state.setText("");
        txt_card_type.setText("");
        txt_month.setText("");
        txt_year.setText("");

    }

    /**
     * Looks up the state in the current code list. If the code is not found, the state text is
     * blanked and stateCode keeps its previous value. Nickname, names, address, city, zip and
     * state are also written by setData, and once setData has filled the form this prefill is skipped.
     */
    private void updateUIPreFiled(CustomerInfo customerInfo) {
        String state_name = "";
        et_nickname.setText(customerInfo.getNickName());
        et_firstname.setText(customerInfo.getFirstName());
        et_lastname.setText(customerInfo.getLastName());
        et_address_1.setText(customerInfo.getAddress());
        et_address_2.setText(customerInfo.getAddress1());
        et_city.setText(customerInfo.getCity());
        et_zip.setText(customerInfo.getZip());
        for (int i = 0; i < stateCodeList.size(); i++) {
            if (stateCodeList.get(i).equalsIgnoreCase(customerInfo.getState())) {
                state_name = stateList.get(i);
                stateCode = customerInfo.getState();
                break;
            }
        }
        txt_state.setText(state_name);
    }

    /**
     * Fetches the stored card for id. The EDIT_CREDIT_CARD branch turns the reply into list and
     * calls setData.
     */
    public void editCardDetails() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCreditCardDetailsById(id);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "EDIT_CREDIT_CARD");
    }

    /**
     * Fills the form from the first map in list and does nothing for an empty list, which is what
     * a failed or unparsable response leaves.
     */
    private void setData() {
        if (list.size() > 0) {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) list.get(0);
            cardDataLoaded = true;
            String state_name = "";
            // Taking id from the returned cardId keeps a later submit on the update path.
            id = hashMap.get("cardId").toString();
            et_card_number.setText(hashMap.get("cardNumber").toString());
            et_name.setText(hashMap.get("cardNameOnCard").toString());
            String strNickName = reverseString(hashMap.get("nickName").toString());

            et_nickname.setText(strNickName);
            et_firstname.setText(hashMap.get("firstName").toString());
            et_lastname.setText(hashMap.get("lastName").toString());
            String strAddress1 = reverseString(hashMap.get("addressline1").toString());
            String strAddress2 = reverseString(hashMap.get("addressline2").toString());
            String strCity = reverseString(hashMap.get("city").toString());

            et_address_1.setText(strAddress1);
            et_address_2.setText(strAddress2);
            et_city.setText(strCity);
            et_zip.setText(hashMap.get("zip").toString());
            // The stored country is matched with contains, and only the United States of America
            // or Canada reloads the state lists. For any other country the lists keep what they
            // held.
            if (hashMap.get("country").toString().contains("United States of America")) {
                stateList.clear();
                stateCodeList.clear();
                setCountryState(0);
            } else if (hashMap.get("country").toString().contains("Canada")) {
                stateList.clear();
                stateCodeList.clear();
                setCountryState(1);
            }
            txt_country.setText(hashMap.get("country").toString());
            // The code is kept even when no state name matches it. An empty code leaves the state
            // text untouched.
            stateCode = hashMap.get("state").toString();
            if (stateCode.length() > 0) {
                for (int i = 0; i < stateCodeList.size(); i++) {
                    if (stateCodeList.get(i).equalsIgnoreCase(stateCode)) {
                        state_name = stateList.get(i);
                        break;
                    }
                }
                txt_state.setText(state_name);
            }
            txt_card_type.setText(hashMap.get("cardType").toString());
            txt_month.setText(hashMap.get("cardExpirationMonth").toString());
            txt_year.setText(hashMap.get("cardExpirationYear").toString());
        }

    }

    /**
     * Counts "#" characters. For example, "a#b#c" gives 2 and an empty string gives 0.
     */
    public int countNoOfMessage(String message) {
        int count = 0;
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) == '#') {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * Registration follows the started state, so responses that arrive while the fragment is
     * stopped are not handled here.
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

    /**
     * Fetches the two load amounts used in the confirmation message.
     */
    public void LoadOneTouchDesc() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getDefaultLoadMethod();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ONE_TOUCH_LOAD_DESCRIPTION");
    }

    /**
     * Fetches the customer profile used to prefill the name and address when no stored card has
     * filled the form.
     */
    public void getCustomInfo() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CUSTOM_INFO");
    }

    /**
     * EventBus calls this on the main thread for each CustomEvent, and it branches on the token.
     * Each " True" branch reads the success flag and treats a missing flag as false. Info.response
     * is a shared field that is set to the error text and set back to null within the same branch.
     */
    public void onEventMainThread(CustomEvent event) {
        String response;
        if (event.getToken().equalsIgnoreCase("ADD_CREDIT_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // On success the fields are cleared and the back stack is popped, returning to the
                // previous screen.
                resetFields();
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("ADD_CREDIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("EDIT_CREDIT_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // A new list is built for each response. A null parse result leaves it empty, so
                // setData does nothing.
                list = new ArrayList<Map<String, Object>>();
                Map<String, Object> map;

                CreditCardEdit creditCardEdit = CreditCardEdit.fromJson(event.getJsonObject());
                if (creditCardEdit != null) {
                    map = new HashMap<String, Object>();
                    map.put("cardId", creditCardEdit.getCardId());
                    map.put("cardType", creditCardEdit.getCardType());
                    map.put("cardExpirationMonth", creditCardEdit.getCardExpirationMonth());
                    map.put("cardExpirationYear", creditCardEdit.getCardExpirationYear());
                    map.put("cardNameOnCard", creditCardEdit.getCardNameOnCard());
                    map.put("cardNumber", creditCardEdit.getCardNumber());
                    map.put("firstName", creditCardEdit.getFirstName());
                    map.put("lastName", creditCardEdit.getLastName());
                    map.put("addressline1", creditCardEdit.getAddressLine1());
                    map.put("addressline2", creditCardEdit.getAddressLine2());
                    map.put("city", creditCardEdit.getCity());
                    map.put("state", creditCardEdit.getState());
                    map.put("zip", creditCardEdit.getZip());
                    map.put("country", creditCardEdit.getCountry());
                    map.put("nickName", creditCardEdit.getNickName());
                    list.add(map);
                }

            } else {
                response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // setData runs on both success and failure; after a failure the empty list makes it a
            // no-op.
            setData();
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("EDIT_CREDIT_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION True")) {
            // process success response
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {

                DefaultLoadMethodResponse defaultLoadMethodResponse = DefaultLoadMethodResponse.fromJson(event.getJsonObject());

                // process data
                if (defaultLoadMethodResponse != null) {
                    defaultLoadMethodResponse.getLoadText();
                    ccLoadAmtWithVerification = defaultLoadMethodResponse.getCcLoadAmtWithVerification();
                    ccLoadAmtWithoutVerification = defaultLoadMethodResponse.getCcLoadAmtWithoutVerification();

                }
            } else {
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // When errorMessage is absent, the generic failure string is shown instead.
                    response = activity.getString(R.string.failure);
                }
                Info.response = response;
                Toast toast = Toast.makeText(activity, Info.response, Toast.LENGTH_LONG);
                toast.show();
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO True")) {
            // process success response
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                CustomerInfo customerInfo = CustomerInfo.fromJson(event.getJsonObject());
                // process data
                if (customerInfo != null && !cardDataLoaded) {
                    updateUIPreFiled(customerInfo);
                }
            } else {
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = activity.getString(R.string.failure);
                }
                Info.response = response;
                Utils.showMessage(activity, response);
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("VERIFY_CARD True")) {
            try {
                if (event.getJsonObject().getBoolean("success")) {
                    JSONObject jsonObject = event.getJsonObject().getJSONObject("data");
                    if (jsonObject.has("cardType")) {
                        String cardType = jsonObject.optString("cardType");
                        // The check acts only when HIDE_CREDIT_CARD_LOAD is "true" and the server
                        // reports the type "credit". It then warns, and OK on the warning clears
                        // the number. Other types, or a response with success false, change
                        // nothing on screen.
                        if (Info.getPreferenceItem(this.getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true") && cardType.equalsIgnoreCase("credit")) {
                            alertShow(getString(R.string.IDS_CREDIT_CARD_CONTROL_MESSAGE));
                        }
                    }

                } else {
                    try {
                        response = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                        response = activity.getString(R.string.failure);
                    }
                    Info.response = response;
                    Info.response = null;
                }
            } catch (JSONException e) {

            }

        } else if (event.getToken().equalsIgnoreCase("VERIFY_CARD False")) {
            // Transport failures of the check show a message; no loading indicator is involved.
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    /**
     * Each time the fragment resumes, it sends a local "Header" intent with the message "mWallet-"
     * before super.onResume. Only receivers registered with LocalBroadcastManager for that action
     * get it.
     */
    @Override
    public void onResume() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        super.onResume();
    }

    /* CardIO Scan Card Information */


    private void scanCard() {
        // Opens card.io requiring the expiry and cardholder name but not the CVV, with the card.io
        // logo and four digits left unblurred. The result returns to onActivityResult under
        // REQUEST_SCAN.
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);

        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);

        scanIntent.putExtra(CardIOActivity.EXTRA_USE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_UNBLUR_DIGITS, 4);
        // keeps the manual entry button visible
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, false);

        startActivityForResult(scanIntent, REQUEST_SCAN);
    }

    /**
     * Copies only the parts of a scan that are present: an empty name or number leaves that field
     * as it was. Setting the number fires the text watcher, so a long enough scanned number is
     * checked at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_SCAN) {
            // A result without the scan-result extra, or with another request code, changes
            // nothing.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard result = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);


                if (!TextUtils.isEmpty(result.cardholderName)) {
                    et_name.setText(result.cardholderName);
                }
                if (!TextUtils.isEmpty(result.cardNumber)) {
                    et_card_number.setText(result.cardNumber);
                }

                // The expiry is written only when card.io reports it valid. A scanned month 3
                // becomes "3", the same form the month picker uses.
                if (result.isExpiryValid()) {
                    txt_month.setText("" + result.expiryMonth);
                    txt_year.setText(result.expiryYear + "");
                }
            }
        }

    }

    /**
     * Shows an attention alert with one button; an empty or null message shows nothing.
     */
    private void alertShow(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                // Set Dialog Title
                .setTitle(getString(R.string.IDS_ATTENTION_TITLE))
                // Set Dialog Message
                .setMessage(message)

                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the number fires the text watcher with an empty string, which
                        // is under 16 characters, so no new check is sent.
                        et_card_number.setText("");
                    }
                })


                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
