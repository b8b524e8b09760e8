/*
 * Drives a screen for ordering a companion card. On creation it fills the pick lists, requests the
 * initial order data and wires taps and focus changes to the form. The reply to that request
 * arrives through EventBus in onEventMainThread, which builds the parallel companionCreditCardLst
 * and payFrom lists and calls showDataOnUI to preselect a card to pay from. Submitting runs
 * validate and then apiCallOrderCompanionCard, which posts either a saved card's id or the full
 * new-card details; that reply also lands in onEventMainThread. existingCompanionCardId is the
 * shared switch: empty or "0" means a new card must be entered, and any other value means a saved
 * card is used.
 */
package com.brimevik.view.fragments.debitcard.companion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CompanionCreditCard;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InitialCompanionCardOrder;
import com.brimevik.model.ModelManager;
import com.brimevik.model.OrderCompanionCardRequestPacket;
import com.brimevik.model.OrderCompanionCreditCardRequestItem;
import com.brimevik.model.OrderCompanionItemRequest;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click and focus listener for its own views, so onClick and onFocusChange dispatch on
 * the view id instead of each view having its own listener.
 */
public class OrderCompanionCardFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Cached in onCreateView and used as the Context for resources, dialogs, toasts and network
     * calls in every method below.
     */
    private Activity activity;
    private View view;
    private MyButton btnSubmit;
    private MyEditText edtFirstNameCompanion, edtLastNameCompanion, edtAgeCompanion, edtEmailAddress;
    private MyEditText et_card_number, et_name, et_cvv, et_address_1, et_address_2, et_city, et_zip;
    private MyTextView txt_card_type, txt_month, txt_year, txt_state, txtPayFrom;
    private View view_address_1, view_address_2, view_zip, view_city;
    private View view_firstname, view_lastname, view_card_number, view_name, view_nickname;
    /**
     * Set only by setData, from the cardId of the first entry in companionCreditCardLst.
     */
    private String id = "";
    private MyTextView txtMessage_1, txtCompanionCardNo, txtSubTotalAmount, txtShippingChargeAmount, txtTotalAmount;
    /**
     * stateCode is the code paired with the chosen state name, and it is what a new-card request
     * carries. existingCompanionCardId set to empty or "0" is treated as no saved card; any other
     * value is the cardId of a saved card.
     */
    private String stateCode = "", existingCompanionCardId = "";
    /**
     * Backing lists for the pick dialogs. showDropDownDialog reads the tapped row's text back from
     * the same list by position, so each list must match the adapter built from it.
     */
    private ArrayList<String> cardType = new ArrayList<String>();
    private ArrayList<String> monthCount = new ArrayList<String>();
    private ArrayList<String> yearList = new ArrayList<String>();
    private ArrayList<String> stateList = new ArrayList<String>();
    private ArrayList<String> payFrom = new ArrayList<String>();
    /**
     * Parallel to stateList: index i in one names the same state as index i in the other.
     */
    private ArrayList<String> stateCodeList = new ArrayList<String>();
    private ArrayList<String> countryList = new ArrayList<String>();
    /**
     * One map per pay-from choice, with keys cardId, nickName and primaryCard, in the same order
     * as payFrom, so a row position in the pay-from picker indexes both lists.
     */
    private List<Map<String, Object>> companionCreditCardLst;
    /**
     * Holds the new-card inputs; it is hidden while a saved card is selected.
     */
    private LinearLayout layCardDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // Change Header
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_CARD_CAMPION_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        view = inflater.inflate(R.layout.fragment_order_companion_card, container, false);
        Constants.setHeaderContent(activity, view, 6);

        // The list fields belong to the fragment instance, which can outlive its view, so they are
        // cleared before refilling; without this a recreated view would list each option twice.
        // payFrom is not cleared here; it is rebuilt when the card data reply arrives.
        cardType.clear();
        monthCount.clear();
        yearList.clear();
        stateList.clear();
        stateCodeList.clear();
        countryList.clear();
        cardType.add(activity.getString(R.string.american_express));
        cardType.add(activity.getString(R.string.IDS_DISCOVER));
        cardType.add(activity.getString(R.string.IDS_MASTERCARD));
        cardType.add(activity.getString(R.string.IDS_VISA));

        // Months 1 to 12 as plain strings, which validate later parses back to integers.
        for (int i = 1; i < 13; i++) {
            monthCount.add("" + i);
        }

        // Offers 25 years from the current one: if the current year is Y, the list runs from Y to
        // Y+24.
        int maxYear = 25;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = currentYear; i < (currentYear + maxYear); i++) {
            yearList.add("" + i);
        }
        // Loads the United States states by default, matching the hint set on txt_state below.
        setCountryState(0);
        String[] countryArray = activity.getResources().getStringArray(R.array.country_name);
        Collections.addAll(countryList, countryArray);
        layCardDetails = (LinearLayout) view.findViewById(R.id.layCardDetails);

        txtCompanionCardNo = (MyTextView) view.findViewById(R.id.txtCompanionCardNo);
        txtSubTotalAmount = (MyTextView) view.findViewById(R.id.txtSubTotalAmount);
        txtShippingChargeAmount = (MyTextView) view.findViewById(R.id.txtShippingChargeAmount);
        txtTotalAmount = (MyTextView) view.findViewById(R.id.txtTotalAmount);

        txtMessage_1 = (MyTextView) view.findViewById(R.id.txtMessage_1);
        edtFirstNameCompanion = (MyEditText) view.findViewById(R.id.edtFirstNameCompanion);
        edtLastNameCompanion = (MyEditText) view.findViewById(R.id.edtLastNameCompanion);
        edtAgeCompanion = (MyEditText) view.findViewById(R.id.edtAgeCompanion);
        edtEmailAddress = (MyEditText) view.findViewById(R.id.edtEmailAddress);

        et_name = (MyEditText) view.findViewById(R.id.et_name);
        et_card_number = (MyEditText) view.findViewById(R.id.et_card_number);
        et_cvv = (MyEditText) view.findViewById(R.id.et_cvv);
        et_address_1 = (MyEditText) view.findViewById(R.id.et_address_1);
        et_address_2 = (MyEditText) view.findViewById(R.id.et_address_2);
        et_city = (MyEditText) view.findViewById(R.id.et_city);
        et_zip = (MyEditText) view.findViewById(R.id.et_zip);

        txtPayFrom = (MyTextView) view.findViewById(R.id.txtPayFrom);
        txt_card_type = (MyTextView) view.findViewById(R.id.txt_card_type);
        txt_state = (MyTextView) view.findViewById(R.id.txt_state);
        txt_month = (MyTextView) view.findViewById(R.id.txt_month);
        txt_year = (MyTextView) view.findViewById(R.id.txt_year);

        view_address_1 = view.findViewById(R.id.view_address_1);
        view_address_2 = view.findViewById(R.id.view_address_2);
        view_name = view.findViewById(R.id.view_name);
        view_nickname = view.findViewById(R.id.view_nickname);
        view_firstname = view.findViewById(R.id.view_firstname);
        view_lastname = view.findViewById(R.id.view_lastname);
        view_card_number = view.findViewById(R.id.viewCardNumber);
        view_city = view.findViewById(R.id.view_city);
        view_zip = view.findViewById(R.id.view_zip);

        txt_state.setHint("--UNITED STATES--");

        // The initial order data is requested before the listeners are attached; the reply is
        // handled in onEventMainThread.
        if (Connection.CheckInternet(activity)) {
            getCompanionCardOrder();
        } else {
            Connection.showAlert(activity);
        }
        btnSubmit = (MyButton) view.findViewById(R.id.btn_submit);
        // Removes any text transformation, such as all caps, so the label shows as written.
        btnSubmit.setTransformationMethod(null);

        btnSubmit.setOnClickListener(this);

        txtPayFrom.setOnClickListener(this);
        txt_card_type.setOnClickListener(this);
        txt_month.setOnClickListener(this);
        txt_year.setOnClickListener(this);
        txt_state.setOnClickListener(this);


        // Only the card and address fields have a case in onFocusChange. The companion fields
        // registered below also reach it but match no case, so their focus changes alter nothing.
        et_card_number.setOnFocusChangeListener(this);
        et_name.setOnFocusChangeListener(this);
        et_cvv.setOnFocusChangeListener(this);
        et_address_1.setOnFocusChangeListener(this);
        et_address_2.setOnFocusChangeListener(this);
        et_city.setOnFocusChangeListener(this);
        et_zip.setOnFocusChangeListener(this);

        edtFirstNameCompanion.setOnFocusChangeListener(this);
        edtLastNameCompanion.setOnFocusChangeListener(this);
        edtAgeCompanion.setOnFocusChangeListener(this);
        edtEmailAddress.setOnFocusChangeListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {

        // Maps each tappable view to a picker type code for showDropDownDialog: 0 card type, 1
        // month, 2 year, 3 state, 4 country, 5 pay from. Submit calls the API only when validate
        // returns true.
        switch (v.getId()) {
            case R.id.btn_submit:
                if (validate()) {
                    apiCallOrderCompanionCard();
                }
                break;

            case R.id.txt_card_type:
                showDropDownDialog(0);
                break;

            case R.id.txt_country:
                showDropDownDialog(4);
                break;

            case R.id.txt_month:
                showDropDownDialog(1);
                break;

            case R.id.txt_state:
                showDropDownDialog(3);
                break;

            case R.id.txt_year:
                showDropDownDialog(2);
                break;

            case R.id.txtPayFrom:
                showDropDownDialog(5);
                break;
        }
    }

    /**
     * Shows a confirmation dialog that re-checks connectivity and submits the order on OK.
     * runOnUiThread lets it be called from any thread, and setCancelable(false) means only the two
     * buttons close it.
     */
    private void showVerifyDetailsAlert() {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder dialogAlert = new AlertDialog.Builder(activity);
                dialogAlert.setMessage(activity.getString(R.string.IDS_ADD_CARD_MESSAGE)).setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (Connection.CheckInternet(activity)) {
                                    apiCallOrderCompanionCard();
                                } else {
                                    Connection.showAlert(activity);
                                }
                                dialog.cancel();
                            }
                        }).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = dialogAlert.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Appends the state names and codes for the given country to stateList and stateCodeList: 0
     * selects the United States and any other value selects Canada. It never clears the lists, so
     * a caller that wants one country's states alone must clear both first, as onCreateView does.
     * The two resource arrays must match in length and order for the index pairing to hold.
     */
    private void setCountryState(int country) {
        int stateNameArray = 0, stateCodeArray = 0;
        if (country == 0) {
            stateNameArray = R.array.us_state_name;
            stateCodeArray = R.array.us_state_code;
        } else {
            stateNameArray = R.array.canada_state_name;
            stateCodeArray = R.array.canada_state_code;
        }

        String[] option_array = activity.getResources().getStringArray(stateNameArray);
        Collections.addAll(stateList, option_array);

        String[] option_array1 = activity.getResources().getStringArray(stateCodeArray);
        Collections.addAll(stateCodeList, option_array1);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Colors the underline view paired with the field while it has focus and restores the grey
        // line when focus leaves; et_cvv is paired with view_nickname.
        switch (v.getId()) {
            case R.id.et_name:
                if (et_name.hasFocus()) {
                    view_name.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_name.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;

            case R.id.et_card_number:
                if (et_card_number.hasFocus()) {
                    view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_card_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;

            case R.id.et_cvv:
                if (et_cvv.hasFocus()) {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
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
     * Builds a new untitled dialog on each call and fills its list from the list that matches the
     * type code. Any code other than 0, 1, 2, 3 or 5 falls through to the country list.
     */
    private void showDropDownDialog(final int type) {
        final Dialog menudialog = new Dialog(activity);
        menudialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        menudialog.setContentView(R.layout.credit_card_listview);
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        menudialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        UsageHistoryDropDownAdapter adapter = null;
        final MyTextView title = (MyTextView) menudialog.findViewById(R.id.title_name);
        ListView list = (ListView) menudialog.findViewById(R.id.credit_card_list);
        if (type == 0) {
            title.setText(activity.getString(R.string.select_card_type));
            adapter = new UsageHistoryDropDownAdapter(activity, cardType);
        } else if (type == 1) {
            title.setText(activity.getString(R.string.select_month));
            adapter = new UsageHistoryDropDownAdapter(activity, monthCount);
        } else if (type == 2) {
            title.setText(activity.getString(R.string.select_year));
            adapter = new UsageHistoryDropDownAdapter(activity, yearList);
        } else if (type == 3) {
            title.setText(activity.getString(R.string.select_state));
            adapter = new UsageHistoryDropDownAdapter(activity, stateList);
        } else if (type == 5) {
            title.setText(activity.getString(R.string.IDS_SELECT_PAY_FROM));
            adapter = new UsageHistoryDropDownAdapter(activity, payFrom);
        } else {
            title.setText(activity.getString(R.string.select_country));
            adapter = new UsageHistoryDropDownAdapter(activity, countryList);
        }

        list.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long rowId) {

                // Writes the tapped row back to the matching field. The country type 4 has no
                // branch here, so picking a country only closes the dialog.
                if (type == 0)
                    txt_card_type.setText(cardType.get(pos));
                else if (type == 1)
                    txt_month.setText(monthCount.get(pos));
                else if (type == 2)
                    txt_year.setText(yearList.get(pos));
                else if (type == 3) {
                    // Keeps the code for the request and the name for display, both taken at the
                    // same index; a tap on row 4 takes stateCodeList.get(4) and stateList.get(4).
                    stateCode = stateCodeList.get(pos);
                    txt_state.setText(stateList.get(pos));
                } else if (type == 5) {
                    // Reads the card id at the same position in companionCreditCardLst as the
                    // tapped payFrom row. Choosing the trailing Use another card entry yields "0",
                    // which shows the new-card section; a real card id hides it.
                    existingCompanionCardId = companionCreditCardLst.get(pos).get("cardId").toString();
                    txtPayFrom.setText(payFrom.get(pos));
                    if (!existingCompanionCardId.equalsIgnoreCase("") && !existingCompanionCardId.equalsIgnoreCase("0"))
                        layCardDetails.setVisibility(View.GONE);
                    else
                        layCardDetails.setVisibility(View.VISIBLE);
                }
                menudialog.dismiss();
            }
        });

        menudialog.show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: it focuses that field
     * when it is an input, shows a toast and returns false. It returns true only when every check
     * in the active branch passes. The branch is chosen by the same existingCompanionCardId test
     * that apiCallOrderCompanionCard uses to shape the request.
     */
    private boolean validate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to compare with the 1 to 12 values from
        // the month picker.
        int Month = Calendar.getInstance().get(Calendar.MONTH) + 1;

        // With a saved card, only the companion's name, age and email are required; the hidden
        // card and address fields are not checked.
        if (!(existingCompanionCardId.equalsIgnoreCase("") || existingCompanionCardId.equalsIgnoreCase("0"))) {
            if (edtFirstNameCompanion.getText().toString().trim().length() == 0) {
                edtFirstNameCompanion.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();
            } else if (edtLastNameCompanion.getText().toString().trim().length() == 0) {
                edtLastNameCompanion.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();
            } else if (edtAgeCompanion.getText().toString().trim().length() == 0) {
                edtAgeCompanion.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_AGE_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(edtAgeCompanion.getText().toString().trim()) < 13) {
                edtAgeCompanion.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_AGE_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (edtEmailAddress.getText().toString().trim().length() == 0) {
                edtEmailAddress.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_EMAIL_VALIDATION), Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        } else {
            // For a new card, every companion, card, expiry, address and email field must be
            // filled.
            if (edtFirstNameCompanion.getText().toString().trim().length() == 0) {
                edtFirstNameCompanion.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_first_name), Toast.LENGTH_SHORT).show();
            } else if (edtLastNameCompanion.getText().toString().trim().length() == 0) {
                edtLastNameCompanion.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();
            } else if (edtAgeCompanion.getText().toString().trim().length() == 0) {
                edtAgeCompanion.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_AGE_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(edtAgeCompanion.getText().toString().trim()) < 13) {
                edtAgeCompanion.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_AGE_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (txt_card_type.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.please_select_card_type), Toast.LENGTH_SHORT).show();
            } else if (et_card_number.getText().toString().trim().length() == 0) {
                et_card_number.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (et_name.getText().toString().trim().length() == 0) {
                et_name.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_CARD_NAME_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (txt_month.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.please_enter_expiration_month), Toast.LENGTH_SHORT).show();
            } else if (txt_year.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.please_enter_expiration_year), Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(txt_month.getText().toString().trim()) < Month && Integer.parseInt(txt_year.getText().toString().trim()) == year) {
                Toast.makeText(activity, activity.getString(R.string.expire_month_and_year_not_valid), Toast.LENGTH_SHORT).show();
            } else if (et_cvv.getText().toString().trim().length() == 0) {
                et_cvv.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_CCV_VALIDATION), Toast.LENGTH_SHORT).show();
            } else if (et_address_1.getText().toString().trim().length() == 0) {
                et_address_1.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_address), Toast.LENGTH_SHORT).show();
            } else if (et_address_2.getText().toString().trim().length() == 0) {
                et_address_2.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_address), Toast.LENGTH_SHORT).show();
            } else if (et_city.getText().toString().trim().length() == 0) {
                et_city.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_city), Toast.LENGTH_SHORT).show();
            } else if (txt_state.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.please_select_state), Toast.LENGTH_SHORT).show();
            } else if (et_zip.getText().toString().trim().length() == 0) {
                et_zip.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_zip), Toast.LENGTH_SHORT).show();
            } else if (edtEmailAddress.getText().toString().trim().length() == 0) {
                edtEmailAddress.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_EMAIL_VALIDATION), Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads and encodes the form, wraps the companion in a one-item list and posts the packet as
     * JSON under the tag ORDER_COMPANION_CARD. The loading indicator shown first is dismissed when
     * the matching reply reaches onEventMainThread. It expects validate to have passed, because it
     * parses the age as an integer.
     */
    public void apiCallOrderCompanionCard() {
        Utils.showLoading(activity);
        String apiName = UrlBuilder.OrderCompanionCard();

        String cvvStr = et_cvv.getText().toString().trim();
        String cardName = et_name.getText().toString().trim();
        String cardType = txt_card_type.getText().toString().trim();
        String expirationMonth = txt_month.getText().toString().trim();
        String expirationYear = txt_year.getText().toString().trim();
        String addressline1Str = et_address_1.getText().toString().trim();
        String addressline2Str = et_address_2.getText().toString().trim();
        String city = et_city.getText().toString().trim();
        String zipStr = et_zip.getText().toString().trim();
        String cardNumberStr = et_card_number.getText().toString().trim();

        // Only the CVV, the address lines and the city are encoded; the card number, the name on
        // the card and the zip go as entered.
        cvvStr = replaceString(cvvStr);
        addressline1Str = replaceString(addressline1Str);
        addressline2Str = replaceString(addressline2Str);
        city = replaceString(city);

        // The picker shows the American Express label from resources, but the request carries Amex
        // for that type; other labels are sent as shown.
        if (cardType.equalsIgnoreCase(activity.getString(R.string.american_express)))
            cardType = "Amex";

        OrderCompanionCardRequestPacket packet = new OrderCompanionCardRequestPacket();
        OrderCompanionItemRequest itemObj = new OrderCompanionItemRequest(edtFirstNameCompanion.getText().toString().trim(), edtLastNameCompanion.getText().toString().trim(), Integer.parseInt(edtAgeCompanion.getText().toString().trim()));
        ArrayList<OrderCompanionItemRequest> items = new ArrayList<OrderCompanionItemRequest>();
        items.add(itemObj);

        // Same test as validate. A saved card sends only its id and no credit card object; a new
        // card sends the full details, with stateCode from the state picker.
        if (!(existingCompanionCardId.equalsIgnoreCase("") || existingCompanionCardId.equalsIgnoreCase("0"))) {
            packet.setUseExistingCreditCard(true);
            packet.setExistingCreditCardId(existingCompanionCardId);
            packet.setEmailAddress(edtEmailAddress.getText().toString().trim());
            packet.setItems(items);
        } else {
            OrderCompanionCreditCardRequestItem creditCardObj = new OrderCompanionCreditCardRequestItem(cardNumberStr, cardType, expirationMonth, expirationYear, cardName, cvvStr, addressline1Str, addressline2Str, city, stateCode, zipStr);
            packet.setUseExistingCreditCard(false);
            // existingCreditCardId is still sent on this path, holding empty or "0".
            packet.setExistingCreditCardId(existingCompanionCardId);
            packet.setEmailAddress(edtEmailAddress.getText().toString().trim());
            packet.setItems(items);
            packet.setCreditCard(creditCardObj);
        }
        JSONObject jsonObj = OrderCompanionCardRequestPacket.toJson(packet);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, apiName, jsonObj, "ORDER_COMPANION_CARD");
    }

    /**
     * Encodes each # as <==> and each : as >==<, so "Apt #2: rear" becomes "Apt <==>2>==< rear".
     * The patterns are regular expressions, but neither character is special in one, and the
     * replacements contain no $ or backslash.
     */
    private String replaceString(String str) {
        str = str.replaceAll("#", "<==>");
        str = str.replaceAll(":", ">==<");
        return str;
    }

    /**
     * Inverse of replaceString: turns <==> back into # and >==< back into :. The card data reply
     * handler applies the same two replacements inline to nicknames.
     */
    private String reverseString(String str) {
        str = str.replaceAll("<==>", "#");
        str = str.replaceAll(">==<", ":");
        return str;
    }

    /**
     * Clears the new-card inputs and pickers after an order reply; the companion fields, stateCode
     * and existingCompanionCardId keep their values.
     */
    private void resetFields() {
        et_card_number.setText("");
        et_name.setText("");
        et_cvv.setText("");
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
     * Requests the initial order data with a GET and no body under the tag COMPANION_CARD_DETAILS;
     * the reply is handled in onEventMainThread.
     */
    private void getCompanionCardOrder() {
        Utils.showLoading(activity);
        String apiName = UrlBuilder.getInitCompanionCardOrder();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, apiName, null, "COMPANION_CARD_DETAILS");
    }

    /**
     * Fills the price labels from the values the card data reply stored in Info, then picks the
     * default pay-from card and shows or hides the new-card section to match.
     */
    private void showDataOnUI() {

        // The label numbers the next card, so with Info.noOfCards at 2 it reads #3.
        String car = activity.getResources().getString(R.string.IDS_COMAPNION_CARD) + " #" + (Info.noOfCards + 1);
        txtCompanionCardNo.setText(car);
        txtSubTotalAmount.setText("$" + Info.priceOfCard);
        txtShippingChargeAmount.setText("$" + Info.shippingChargePerCard);
        txtTotalAmount.setText("$" + (Info.priceOfCard + Info.shippingChargePerCard));

        if (companionCreditCardLst != null && companionCreditCardLst.size() > 0) {
            // Takes the first card marked primary and stops. With no primary card, each entry
            // overwrites the one before, so the trailing Use another card entry with id "0" is
            // selected last and the new-card section shows. Cards A (N) and B (Y) select B; cards
            // A (N) and C (N) end on Use another card.
            for (Map<String, Object> primaryCardMap : companionCreditCardLst) {
                if (primaryCardMap.get("primaryCard").toString().equalsIgnoreCase("Y")) {
                    existingCompanionCardId = primaryCardMap.get("cardId").toString();
                    txtPayFrom.setText(primaryCardMap.get("nickName").toString());
                    break;
                } else {
                    existingCompanionCardId = primaryCardMap.get("cardId").toString();
                    txtPayFrom.setText(primaryCardMap.get("nickName").toString());
                }
            }
        }
        // Empty or "0" means no saved card is selected, so the card entry section must be visible.
        if (!existingCompanionCardId.equalsIgnoreCase("") && !existingCompanionCardId.equalsIgnoreCase("0"))
            layCardDetails.setVisibility(View.GONE);
        else
            layCardDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the card form from the first map in companionCreditCardLst. It decodes the nickname,
     * the address lines and the city with reverseString, loads the country's states and turns the
     * stored state code back into a name.
     */
    private void setData() {
        String countryStr = "", address1 = "", address2 = "", city = "", stateStr = "", nickName = "";

        if (companionCreditCardLst.size() > 0) {
            HashMap<String, Object> details = (HashMap<String, Object>) companionCreditCardLst.get(0);
            id = details.get("cardId").toString();
            et_card_number.setText(details.get("cardNumber").toString());
            et_name.setText(details.get("cardNameOnCard").toString());

            // The decoded nickname is written into et_cvv.
            nickName = details.get("nickName").toString();
            nickName = reverseString(nickName);
            et_cvv.setText(nickName);

            address1 = details.get("addressline1").toString();
            address2 = details.get("addressline2").toString();
            city = details.get("city").toString();
            address1 = reverseString(address1);
            address2 = reverseString(address2);
            city = reverseString(city);
            et_address_1.setText(address1);
            et_address_2.setText(address2);
            et_city.setText(city);
            et_zip.setText(details.get("zip").toString());
            countryStr = details.get("country").toString();

            // Matching uses contains on the country text; a country that matches neither leaves
            // the state lists unchanged.
            if (countryStr.contains("United States of America"))
                setCountryState(0);
            else if (countryStr.contains("Canada"))
                setCountryState(1);

            stateStr = "";
            stateCode = details.get("state").toString();
            // Looks up the code in stateCodeList, ignoring case, and shows the name at the same
            // index; when no code matches, the state field is set to empty.
            if (stateCode.length() > 0) {
                for (int i = 0; i < stateCodeList.size(); i++) {
                    if (stateCodeList.get(i).equalsIgnoreCase(stateCode)) {
                        stateStr = stateList.get(i);
                        break;
                    }
                }
                txt_state.setText(stateStr);
            }
            txt_card_type.setText(details.get("cardType").toString());
            txt_month.setText(details.get("cardExpirationMonth").toString());
            txt_year.setText(details.get("cardExpirationYear").toString());
        }
    }

    /**
     * Counts the # characters in str: "a#b#c" gives 2 and an empty string gives 0.
     */
    public int countNoOfMessage(String str) {
        int count = 0;

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Subscribes to EventBus while started, so network replies reach onEventMainThread; onStop
     * unsubscribes, so a reply that arrives while stopped is not handled by this fragment.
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

    // event
    public void onEventMainThread(final CustomEvent event) {
        // Replies are told apart by the request tag followed by " True" or " False". In an order
        // reply with True, the JSON success flag decides between closing the screen and showing
        // errorMessage.
        if (event.getToken().equalsIgnoreCase("ORDER_COMPANION_CARD" + " True")) {
            Utils.dismissLoading(activity);
            boolean isClearResponse = false;
            // A missing success key leaves isClearResponse false, so the reply is treated as a
            // failure.
            try {
                isClearResponse = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // On success a toast is shown and this fragment is popped off the back stack;
            // otherwise errorMessage, or an empty string when it is absent, is shown through
            // Info.response.
            if (isClearResponse) {
                Toast.makeText(activity, "" + activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                String errormessage = "";
                try {
                    errormessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errormessage;
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);

            // Both outcomes clear the card form and reset Info.response to null.
            resetFields();
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("ORDER_COMPANION_CARD" + " False")) {
            // The False form carries its own error text, which is shown through Utils.showMessage.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("COMPANION_CARD_DETAILS" + " True")) {
            Utils.dismissLoading(activity);
            boolean isClearResponse = false;
            try {
                isClearResponse = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (isClearResponse) {
                InitialCompanionCardOrder initialCompanionCardOrder;
                // Both lists are rebuilt from scratch in the same order, so positions in the
                // pay-from picker keep matching entries in companionCreditCardLst.
                companionCreditCardLst = new ArrayList<Map<String, Object>>();
                payFrom.clear();
                initialCompanionCardOrder = InitialCompanionCardOrder.fromJson(event.getJsonObject());

                // The card count and prices are kept in static fields of Info, where showDataOnUI
                // reads them.
                Info.noOfCards = Integer.parseInt(initialCompanionCardOrder.getNoOfCards().toString());
                Info.shippingChargePerCard = initialCompanionCardOrder.getShippingChargePerCard();
                Info.priceOfCard = initialCompanionCardOrder.getPriceOfCard();

                if (initialCompanionCardOrder != null) {
                    ArrayList<CompanionCreditCard> companionCardMenuList = initialCompanionCardOrder.getCreditCards();
                    if (companionCardMenuList != null && companionCardMenuList.size() > 0) {
                        for (CompanionCreditCard obj : companionCardMenuList) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            String nickName = obj.getNickName();
                            // Decodes nicknames with the same rules as reverseString before they
                            // are stored and shown.
                            nickName = nickName.replaceAll("<==>", "#");
                            nickName = nickName.replaceAll(">==<", ":");

                            map.put("cardId", obj.getCardId());
                            map.put("nickName", nickName);
                            map.put("primaryCard", obj.getPrimaryCard());
                            companionCreditCardLst.add(map);
                            payFrom.add(nickName);
                        }
                    }
                }

                // A final entry with cardId "0" and primaryCard N offers Use another card;
                // choosing it, or ending on it in showDataOnUI, shows the new-card section.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("cardId", "0");
                map.put("nickName", activity.getResources().getString(R.string.IDS_USE_ANOTHER_CARD));
                map.put("primaryCard", "N");
                companionCreditCardLst.add(map);
                payFrom.add(activity.getResources().getString(R.string.IDS_USE_ANOTHER_CARD));
            } else {
                String errormessage = "";
                try {
                    errormessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errormessage;
                // On failure both lists are left empty, so showDataOnUI selects nothing, and the
                // section's visibility follows the existingCompanionCardId already held.
                companionCreditCardLst = new ArrayList<Map<String, Object>>();
                payFrom.clear();
            }
            Utils.dismissLoading(activity);
            // showDataOnUI runs after this reply whether it reported success or failure.
            showDataOnUI();
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("COMPANION_CARD_DETAILS" + " False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
