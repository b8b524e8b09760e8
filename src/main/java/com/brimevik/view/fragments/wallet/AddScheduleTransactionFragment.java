/*
 * Collects and submits a scheduled wallet transaction, either one-time or repeating on a weekly,
 * monthly or week-and-day pattern. When the view is created, the fragment fills its label lists
 * from resources, wires its listeners and starts a chain of GET requests: debit cards, then credit
 * cards, then saved bank accounts, then nicknames. onEventMainThread fires each next request only
 * when the previous one returns with a "True" token. The chosen transaction type sets action and
 * acc_type and decides which layouts are visible, and validate() checks only the visible fields.
 * Submitting, whether by button or by the fingerprint broadcast, runs executionProcess(), which
 * checks the form, the PIN and connectivity before AddScheduleAsync() posts the request.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccount;
import com.brimevik.model.CreditCardsList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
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
import com.brimevik.view.adapters.CreditCardDropDown;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and focus listener, so onClick() dispatches on the id of whichever view
 * was tapped. Form state is kept in fields shared between the click handlers, the dialogs and the
 * EventBus handler rather than being passed between them.
 */
public class AddScheduleTransactionFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Containers whose visibility encodes the current mode; validate() and AddScheduleAsync() read
     * getVisibility() on these to decide which inputs matter.
     */
    private LinearLayout us_bank_account_layout, mobile_layout, acc_dropdown_layout, trans_date_layout, repeat_pattern_layout, cvv_layout;
    private MyEditText et_routing_number, et_acc_number, et_acc_name, et_acc_mobile, et_amount, et_pin, et_cvv;
    private MyTextView txt_transaction_type, txt_acc_type, txt_acc_dropdown, txt_transaction_date, txt_start_on, txt_end_on, txt_week_days, txt_month_days, txt_days, txt_week_no, one_time_txt, reoccurring_txt, page_title;
    private Activity activity;
    /**
     * list holds credit card maps keyed cardId and nickName, and bankList holds bank account maps
     * keyed nick_name and acctInfo. Both stay null until their responses arrive, so showMyDialog()
     * checks for null before using them.
     */
    private List<Map<String, Object>> list, bankList;
    /**
     * Display labels and their server values are kept as parallel lists (weekDays with
     * weekDaysValue, monthDays with monthDaysValue, weekCount with weekCountValue). A picked
     * position indexes both lists of a pair, so each pair must stay the same length and in the
     * same order.
     */
    private ArrayList<String> transactionTypeList = new ArrayList<>();
    private ArrayList<String> weekDays = new ArrayList<>();
    private ArrayList<String> monthDays = new ArrayList<>();
    private ArrayList<String> weekCount = new ArrayList<>();
    private ArrayList<String> accountType = new ArrayList<>();
    private ArrayList<String> weekDaysValue = new ArrayList<>();
    private ArrayList<String> monthDaysValue = new ArrayList<>();
    private ArrayList<String> weekCountValue = new ArrayList<>();
    /**
     * Selects which list the account dropdown opens: 1 opens saved bank accounts, 2 opens credit
     * cards and 3 opens debit cards. 0 and 4 open nothing, and 4 also adds the stored mobile
     * number to the request.
     */
    private int acc_type = 0;
    /**
     * One calendar is shared by all three date pickers; each pick overwrites it, so the next
     * picker opens on the last date chosen.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private RadioGroup radio_group;
    private RadioButton weeklyRadio, monthlyRadio, comboRadio;
    /**
     * Schedule mode sent as-is in the request. "onetime" is the default, "repeat" means the
     * recurring tab is open but no pattern is picked yet, and "weekly", "monthly" or
     * "week_and_day" is the chosen pattern.
     */
    private String whichRadio = "";
    /**
     * A transaction type position indexes this array directly (position 4 gives
     * "credit_card_load"), so its order must follow R.array.transaction_type. Index 6 is used for
     * the saved-account choice and index 1 for the other-account choice.
     */
    private String[] actionName = {"load_account", "ach_transfer", "mCASH_transfer", "request_payment", "credit_card_load", "debit_card_load", "offload_account"};
    private ArrayList<Map<String, Object>> nickNameList;
    private SharedPreferences sharedPreferences;
    /**
     * cardId is the id of the card or account picked in showMyDialog(); action is the server
     * action string, and the transaction type or account radio sets it last.
     */
    private String cardId = "", action = "";

    /**
     * Plain layouts and images act as radio buttons: a click swaps the blue and grey drawables by
     * hand, since these views are not grouped.
     */
    private LinearLayout weeklyRadioButton,dailyRadioButton,monthlyRadioButton,savedAccountRadioButton,otherAccountRadioButton, radioGroupLayout;
    private ImageView weeklyRadioImage,dailyRadioImage,monthlyRadioImage,savedAccountRadioImage,otherAccountRadioImage;
    /**
     * Server values for the repeat pattern. Each mode keeps only the values it uses and sets the
     * rest to "", so stale choices do not go into the request.
     */
    private String weekValue = "",monthDayValue = "",countValue = "",dayValue = "";

    /**
     * Builds the form, fills the lookup lists once per fragment instance, wires every listener and
     * starts the account fetch chain.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cached for every later callback, dialog and date listener in this class.
        activity = getActivity();
        // Sends a local "Header" broadcast carrying "mWallet-" to any receiver registered for that
        // action.
        Intent mIntent = new Intent("Header");
        mIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(mIntent);
        // Registered here as well as in onStart(); onStart() unregisters first, so the receiver is
        // not registered twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Schedule_FingerPrint"));

        View view = inflater.inflate(R.layout.fragment_add_schedule_transaction, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        // The cast requires the host activity to be MainActivity; its getPin() result decides
        // below whether the PIN field uses the fingerprint path.
        boolean isFingerPrint = ((MainActivity) activity).getPin();

        Constants.setHeaderContent(activity, view, 9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.add_schedule_transactions));

        String[] transactionType = activity.getResources().getStringArray(R.array.transaction_type);
        // The lists are instance fields, so they outlive a recreated view, for example after
        // returning from a pushed fragment. The size check fills all seven lists only on the first
        // pass: at first the size is 0 and differs from the array length, so they are filled; on
        // return the sizes match and nothing is added twice.
        if (transactionTypeList.size() != transactionType.length) {
            Collections.addAll(transactionTypeList, transactionType);

            String[] week_days = activity.getResources().getStringArray(R.array.week_days);
            Collections.addAll(weekDays, week_days);
            String[] month_days = activity.getResources().getStringArray(R.array.month_days);
            Collections.addAll(monthDays, month_days);
            String[] weeks = activity.getResources().getStringArray(R.array.monthly_weeks);
            Collections.addAll(weekCount, weeks);
            String[] week_days_value = activity.getResources().getStringArray(R.array.week_days_value);
            Collections.addAll(weekDaysValue, week_days_value);
            String[] month_days_value = activity.getResources().getStringArray(R.array.month_days_value);
            Collections.addAll(monthDaysValue, month_days_value);
            String[] weeks_value = activity.getResources().getStringArray(R.array.monthly_weeks_value);
            Collections.addAll(weekCountValue, weeks_value);
        }
        // accountType is cleared and rebuilt on every call, so it needs no guard.
        accountType.clear();
        accountType.add(activity.getString(R.string.IDS_CHECKING));
        accountType.add(activity.getString(R.string.IDS_SAVINGS));

        us_bank_account_layout = (LinearLayout) view.findViewById(R.id.us_bank_account_layout);
        mobile_layout = (LinearLayout) view.findViewById(R.id.mobile_layout);
        acc_dropdown_layout = (LinearLayout) view.findViewById(R.id.acc_dropdown_layout);
        trans_date_layout = (LinearLayout) view.findViewById(R.id.trans_date_layout);
        repeat_pattern_layout = (LinearLayout) view.findViewById(R.id.repeat_pattern_layout);
        cvv_layout = (LinearLayout) view.findViewById(R.id.cvv_layout);

        txt_transaction_type = (MyTextView) view.findViewById(R.id.txt_transaction_type);
        txt_acc_type = (MyTextView) view.findViewById(R.id.txt_acc_type);
        txt_acc_dropdown = (MyTextView) view.findViewById(R.id.txt_acc_dropdown);
        txt_transaction_date = (MyTextView) view.findViewById(R.id.txt_transaction_date);
        txt_start_on = (MyTextView) view.findViewById(R.id.txt_start_on);
        txt_end_on = (MyTextView) view.findViewById(R.id.txt_end_on);
        txt_week_days = (MyTextView) view.findViewById(R.id.txt_week_days);
        txt_month_days = (MyTextView) view.findViewById(R.id.txt_month_days);
        txt_days = (MyTextView) view.findViewById(R.id.txt_days);
        txt_week_no = (MyTextView) view.findViewById(R.id.txt_week_no);
        one_time_txt = (MyTextView) view.findViewById(R.id.one_time_txt);
        reoccurring_txt = (MyTextView) view.findViewById(R.id.reoccurring_txt);

        et_routing_number = (MyEditText) view.findViewById(R.id.et_routing_number);
        et_acc_number = (MyEditText) view.findViewById(R.id.et_acc_number);
        et_acc_name = (MyEditText) view.findViewById(R.id.et_acc_name);
        et_acc_mobile = (MyEditText) view.findViewById(R.id.et_acc_mobile);
        et_amount = (MyEditText) view.findViewById(R.id.et_amount);
        et_pin = (MyEditText) view.findViewById(R.id.et_pin);
        et_cvv = (MyEditText) view.findViewById(R.id.et_cvv);

        MyButton btn_submit = (MyButton) view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit,activity);
        // A null transformation method stops the button from applying its default all-caps
        // transformation to the label.
        btn_submit.setTransformationMethod(null);

        radio_group = (RadioGroup) view.findViewById(R.id.radio_group);
        weeklyRadio = (RadioButton) view.findViewById(R.id.weekly_radio);
        // The fields are bound to ids that differ from their names: monthlyRadio to daily_radio
        // and comboRadio to monthly_radio. The whichRadio value each one sets follows the field,
        // not the id.
        monthlyRadio = (RadioButton) view.findViewById(R.id.daily_radio);
        comboRadio = (RadioButton) view.findViewById(R.id.monthly_radio);
        weeklyRadioButton = (LinearLayout) view.findViewById(R.id.weeklyRadio);
        dailyRadioButton = (LinearLayout) view.findViewById(R.id.dailyRadio);
        monthlyRadioButton = (LinearLayout) view.findViewById(R.id.monthlyRadio);
        savedAccountRadioButton = (LinearLayout) view.findViewById(R.id.savedAccountRadio);
        otherAccountRadioButton = (LinearLayout) view.findViewById(R.id.otherAccountRadio);
        radioGroupLayout = (LinearLayout) view.findViewById(R.id.radioGroupLayout);
        weeklyRadioImage = (ImageView) view.findViewById(R.id.weeklyRadioImage);
        dailyRadioImage = (ImageView) view.findViewById(R.id.dailyRadioImage);
        monthlyRadioImage = (ImageView) view.findViewById(R.id.monthlyRadioImage);
        savedAccountRadioImage = (ImageView) view.findViewById(R.id.savedAccountRadioImage);
        otherAccountRadioImage = (ImageView) view.findViewById(R.id.otherAccountRadioImage);
        ImageView dropDownImage = (ImageView) view.findViewById(R.id.dropDownView);

        // Weekly mode clears the monthly and week-and-day values but keeps weekValue, which
        // setValues() has already set to the first weekday when the recurring tab opened.
        weeklyRadioButton.setOnClickListener(view1 -> {
            whichRadio = "weekly";
            weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.blue_radio));
            dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
            monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
            countValue = "";dayValue = "";monthDayValue = "";
        });
        // Sets whichRadio to "monthly", then refills every default through setValues() and clears
        // all values except monthDayValue. This leaves monthDayValue equal to
        // monthDaysValue.get(0) until the user picks another day.
        dailyRadioButton.setOnClickListener(view1 -> {
            whichRadio = "monthly";
            weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
            dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.blue_radio));
            monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
            setValues();
            countValue = "";dayValue = "";weekValue = "";
        });
        // Week-and-day mode keeps both countValue and dayValue from setValues() and clears only
        // the single-part values.
        monthlyRadioButton.setOnClickListener(view1 -> {
            whichRadio = "week_and_day";
            weeklyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
            dailyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
            monthlyRadioImage.setImageDrawable(activity.getDrawable(R.drawable.blue_radio));
            setValues();
            monthDayValue = "";weekValue = "";
        });

        // Mirrors the layout handlers for the RadioButton widgets. Unchecking the other two fires
        // their listeners, but each listener acts only when its own button is checked, so the
        // calls do not cascade.
        weeklyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (weeklyRadio.isChecked()) {
                    whichRadio = "weekly";
                    weeklyRadio.setChecked(true);
                    monthlyRadio.setChecked(false);
                    comboRadio.setChecked(false);
                    countValue = "";dayValue = "";monthDayValue = "";
                }
            }
        });
        monthlyRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (monthlyRadio.isChecked()) {
                    whichRadio = "monthly";
                    monthlyRadio.setChecked(true);
                    weeklyRadio.setChecked(false);
                    comboRadio.setChecked(false);
                    setValues();
                    countValue = "";dayValue = "";weekValue = "";
                }
            }
        });
        comboRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (comboRadio.isChecked()) {
                    whichRadio = "week_and_day";
                    comboRadio.setChecked(true);
                    weeklyRadio.setChecked(false);
                    monthlyRadio.setChecked(false);
                    setValues();
                    monthDayValue = "";weekValue = "";
                }
            }
        });

        // Switches between a saved account, where the dropdown is shown and action is index 6, and
        // another account, where the bank entry fields are shown and action is index 1. Clearing
        // the dropdown text makes validate() demand a fresh pick while the dropdown is visible.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_saved_account) {
                    txt_acc_dropdown.setText("");
                    acc_type = 1;
                    action = actionName[6];
                    acc_dropdown_layout.setVisibility(View.VISIBLE);
                    us_bank_account_layout.setVisibility(View.GONE);
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radio_other_account) {
                    txt_acc_dropdown.setText("");
                    acc_type = 0;
                    action = actionName[1];
                    acc_dropdown_layout.setVisibility(View.GONE);
                    us_bank_account_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Does the same switch as the radio group above for the image-based buttons;
        // setSavedBankAccount() repeats the saved-account branch.
        savedAccountRadioButton.setOnClickListener(view1 -> {
            otherAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
            savedAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.blue_radio));
            txt_acc_dropdown.setText("");
            acc_type = 1;
            action = actionName[6];
            acc_dropdown_layout.setVisibility(View.VISIBLE);
            us_bank_account_layout.setVisibility(View.GONE);
        });
        otherAccountRadioButton.setOnClickListener(view1 -> {
            savedAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
            otherAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.blue_radio));
            txt_acc_dropdown.setText("");
            acc_type = 0;
            action = actionName[1];
            acc_dropdown_layout.setVisibility(View.GONE);
            us_bank_account_layout.setVisibility(View.VISIBLE);
        });

        // The form opens in one-time mode, matching the one-time tab that onClick() restores.
        whichRadio = "onetime";
        btn_submit.setOnClickListener(this);
        txt_transaction_type.setOnClickListener(this);
        txt_acc_type.setOnClickListener(this);
        txt_acc_dropdown.setOnClickListener(this);
        txt_transaction_date.setOnClickListener(this);
        txt_start_on.setOnClickListener(this);
        txt_end_on.setOnClickListener(this);
        txt_week_days.setOnClickListener(this);
        txt_month_days.setOnClickListener(this);
        txt_days.setOnClickListener(this);
        txt_week_no.setOnClickListener(this);
        one_time_txt.setOnClickListener(this);
        reoccurring_txt.setOnClickListener(this);
        dropDownImage.setOnClickListener(this);

        et_amount.setOnFocusChangeListener(this);
        et_routing_number.setOnFocusChangeListener(this);
        et_acc_number.setOnFocusChangeListener(this);
        et_acc_name.setOnFocusChangeListener(this);
        et_acc_mobile.setOnFocusChangeListener(this);
        et_pin.setOnFocusChangeListener(this);
        et_cvv.setOnFocusChangeListener(this);

        // DebitCards() is the only call in this class that starts the fetch chain; without
        // connectivity an alert is shown and none of the account lists load.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            DebitCards();
        }

        // When fingerprint is on and a stored PIN decrypts to a non-empty value, the PIN field
        // cannot be typed into, and a tap goes to onClick()'s et_pin case instead. In every other
        // case the field is typed normally and has no click handler.
        if (isFingerPrint) {
            String pin = new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", ""));
            if (pin.length() > 0) {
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

        return view;
    }

    /**
     * Fills all four pattern pickers with the first entry of each list and sets the matching
     * server values. Both weekday pickers show weekDays.get(0), and both weekValue and dayValue
     * take weekDaysValue.get(0). get(0) needs the lists filled, which onCreateView() does before
     * any handler can run.
     */
    private void setValues() {
        txt_month_days.setText(monthDays.get(0));
        txt_week_no.setText(weekCount.get(0));
        txt_week_days.setText(weekDays.get(0));
        txt_days.setText(weekDays.get(0));

        weekValue = weekDaysValue.get(0);
        monthDayValue = monthDaysValue.get(0);
        countValue = weekCountValue.get(0);
        dayValue = weekDaysValue.get(0);
    }

    /**
     * Single submit path shared by the button and the fingerprint receiver. The order is form
     * validation, which shows its own toast, then a non-empty PIN, then a PIN of exactly 4
     * characters after trimming, then connectivity. For example, " 123 " trims to length 3 and is
     * rejected.
     */
    private void executionProcess() {
        if (validate()) {
            // Each check returns on its first failure by falling through the else-if chain, so
            // only one toast appears per attempt.
            if (et_pin.getText().toString().trim().length() == 0) {
                et_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (et_pin.getText().toString().trim().length() != 4) {
                et_pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
            } else if (Connection.CheckInternet(activity)) {
                AddScheduleAsync();
            } else {
                Connection.showAlert(activity);
            }
        }
    }

    /**
     * Nickname picker for the mobile field. nickNameList stays null until the
     * GET_MWALLET_NICKNAMES response arrives, so tapping earlier, or when the list is empty, shows
     * a toast instead of the dialog.
     */
    private void showDropDownDialog() {
        Dialog listDialog = new Dialog(activity);
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.setContentView(R.layout.credit_card_listview);
        listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) listDialog.findViewById(R.id.title_name);
        ListView listView = (ListView) listDialog.findViewById(R.id.credit_card_list);

        title.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));

        ManageRatePlanAdapter gridViewAdapter;
        if (nickNameList != null && nickNameList.size() > 0) {
            gridViewAdapter = new ManageRatePlanAdapter(activity, nickNameList, "NickName");
            listView.setAdapter(gridViewAdapter);
            gridViewAdapter.notifyDataSetChanged();
            listDialog.show();

        } else {
            Toast.makeText(activity, activity.getString(R.string.no_nick_name_list), Toast.LENGTH_SHORT).show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                String mobileNo = nickNameList.get(position).get("MobileNo").toString();

                if (mobileNo == "ADDNICKNAME") {
                    AddNickNameFragment addNickNameFragment = new AddNickNameFragment();
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.frame_container, addNickNameFragment, "AddNickNameFragment");
                    transaction.addToBackStack("AddNickNameFragment");
                    transaction.commit();
                } else {
                    // A normal pick copies that nickname's wallet number into the mobile field.
                    et_acc_mobile.setText(mobileNo);
                }
                // The dialog closes after either branch, including after the fragment replacement
                // is committed.
                listDialog.dismiss();
            }
        });
    }

    /**
     * Routes taps from the submit button, the PIN field, the two tabs, the dropdown texts and the
     * date fields; a view whose id is not listed here is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                executionProcess();
                break;
            // The PIN click handler is set only on the fingerprint path in onCreateView().
            // Validating first means the prompt appears only once the rest of the form is
            // complete; mFingerPrint, registered for "Schedule_FingerPrint", then fills the PIN
            // and resubmits.
            case R.id.et_pin:
                if (validate()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
            // Returning to one-time mode wipes every pattern label, the start and end dates and
            // all four pattern values, so none of them are sent with a one-time request.
            case R.id.one_time_txt:
                whichRadio = "onetime";
                enableOneTimeTab();
                trans_date_layout.setVisibility(View.VISIBLE);
                repeat_pattern_layout.setVisibility(View.GONE);
                txt_month_days.setText("");txt_week_no.setText("");txt_week_days.setText("");txt_days.setText("");
                txt_start_on.setText("");txt_end_on.setText("");
                weekValue = "";monthDayValue = "";countValue = "";dayValue = "";
                break;
            // "repeat" makes validate() reject the form until a pattern is picked, while
            // setValues() pre-fills the pattern pickers with their first entries.
            case R.id.reoccurring_txt:
                whichRadio = "repeat";
                enableReonenningTab();
                trans_date_layout.setVisibility(View.GONE);
                repeat_pattern_layout.setVisibility(View.VISIBLE);
                setValues();
                // Only the RadioButton widgets are unchecked here; the image-based pattern buttons
                // keep whatever drawables they last showed.
                comboRadio.setChecked(false);weeklyRadio.setChecked(false);monthlyRadio.setChecked(false);
                break;
            case R.id.txt_transaction_type:
                showDropDownDialog(1);
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                break;
            // Maps acc_type to the list to open: 1 opens bank accounts (2), 2 opens credit cards
            // (1) and 3 opens debit cards (0). For 0 and 4 the tap does nothing.
            case R.id.txt_acc_dropdown:
                if (acc_type == 1) {

                    showMyDialog(2);

                } else if (acc_type == 2) {

                    showMyDialog(1);

                } else if (acc_type == 3) {
                    showMyDialog(0);
                }
                break;
            case R.id.txt_acc_type:
                showDropDownDialog(2);
                break;
            // All three pickers open on myCalendar's current date and differ only in the listener
            // that receives the pick.
            case R.id.txt_transaction_date:
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, transaction_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // The minimum date is the current time plus one day in milliseconds, so today
                // cannot be picked and the earliest date is tomorrow.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                datePickerDialog.show();
                break;
            case R.id.txt_start_on:
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity, start_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog2.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                datePickerDialog2.show();
                break;
            case R.id.txt_end_on:
                DatePickerDialog datePickerDialog3 = new DatePickerDialog(activity, end_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog3.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                datePickerDialog3.show();
                break;
            case R.id.txt_week_days:
                showDropDownDialog(3);
                break;
            case R.id.txt_month_days:
                showDropDownDialog(4);
                break;
            case R.id.txt_days:
                showDropDownDialog(5);
                break;
            case R.id.txt_week_no:
                showDropDownDialog(6);
                break;
        }
    }

    /**
     * Writes the pick into the shared calendar and shows it as MM/dd/yyyy. monthOfYear is 0-based
     * like Calendar.MONTH, so 0 is stored as-is and prints as "01".
     */
    DatePickerDialog.OnDateSetListener transaction_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Locale.US keeps the digits and separators fixed whatever the device locale, which
            // matters because the same text is parsed again and sent to the server.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            txt_transaction_date.setText(dateFormat.format(myCalendar.getTime()));
        }

    };

    /**
     * A new start date clears the end date and the one-time date, so an end date chosen for an
     * earlier start cannot remain.
     */
    DatePickerDialog.OnDateSetListener start_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            txt_start_on.setText(dateFormat.format(myCalendar.getTime()));
            txt_end_on.setText("");txt_transaction_date.setText("");
        }

    };

    /**
     * Accepts the end date only when it is on or after the start date. Otherwise the end date is
     * cleared and the comparison toast is shown.
     */
    DatePickerDialog.OnDateSetListener end_date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            String dateSelected = dateFormat.format(myCalendar.getTime());

            Date startDate=null,endDate=null;
            try {
                // An empty start date makes parse() throw, so startDate stays null and the end
                // date is rejected by the null check below.
                startDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(txt_start_on.getText().toString());
                endDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(dateSelected);

            } catch (ParseException pe) {

            }

            // equals() lets the start and end fall on the same day, since before() alone would
            // reject that case.
            if (startDate != null && endDate != null && (startDate.equals(endDate)||startDate.before(endDate))) {
                txt_end_on.setText(dateSelected);
            } else {
                txt_end_on.setText("");
                Toast.makeText(activity, activity.getString(R.string.IDS_COMPARE_DATE_VALIDATION), Toast.LENGTH_SHORT).show();
            }
            // The one-time date is cleared whether or not the end date was accepted.
            txt_transaction_date.setText("");
        }

    };

    /**
     * Styles the recurring tab as selected and the one-time tab as plain; enableOneTimeTab() does
     * the reverse.
     */
    private void enableReonenningTab() {
        one_time_txt.setTextColor(Constants.setColor(activity, R.color.textColor));
        one_time_txt.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
        reoccurring_txt.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        reoccurring_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
    }

    private void enableOneTimeTab() {
        one_time_txt.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        one_time_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
        reoccurring_txt.setTextColor(Constants.setColor(activity, R.color.textColor));
        reoccurring_txt.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, so fields later
     * in the order are not checked yet. A field is required only when its layout is visible, so
     * the current transaction type and tab decide which inputs count.
     */
    private boolean validate() {
        if (txt_transaction_type.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.IDS_TRANSACTION_TYPE_VALIDATION), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The dropdown text, not cardId, is what gets checked; every mode switch clears this
            // text to force a new pick.
            if (acc_dropdown_layout.getVisibility() == View.VISIBLE && txt_acc_dropdown.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.please_select_account), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (mobile_layout.getVisibility() == View.VISIBLE && et_acc_mobile.getText().toString().trim().length() == 0) {
                et_acc_mobile.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
                return false;
            }
            // Routing number, account number, account name and account type are required only
            // while the bank entry layout is visible, which means the other-account mode.
            if (us_bank_account_layout.getVisibility() == View.VISIBLE && et_routing_number.getText().toString().trim().length() == 0) {
                et_routing_number.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_routing_number), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (us_bank_account_layout.getVisibility() == View.VISIBLE && et_acc_number.getText().toString().trim().length() == 0) {
                    et_acc_number.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.please_enter_account_number), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (us_bank_account_layout.getVisibility() == View.VISIBLE && et_acc_name.getText().toString().trim().length() == 0) {
                et_acc_name.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.please_enter_account_name), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (us_bank_account_layout.getVisibility() == View.VISIBLE && txt_acc_type.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.IDS_ACCOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (cvv_layout.getVisibility() == View.VISIBLE && et_cvv.getText().toString().trim().length() == 0) {
                et_cvv.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_CCV_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
            // The amount is checked only for being non-empty; its format is not checked here.
            if (et_amount.getText().toString().trim().length() == 0) {
                et_amount.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (trans_date_layout.getVisibility() == View.VISIBLE && txt_transaction_date.getText().toString().trim().length() == 0) {
                Toast.makeText(activity, activity.getString(R.string.IDS_TRANSACTION_DATE_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
            // A repeating schedule needs a start date first, and an end date is optional. Leaving
            // the end date empty makes AddScheduleAsync() mark the schedule as open-ended.
            if (repeat_pattern_layout.getVisibility() == View.VISIBLE) {
                if (txt_start_on.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_START_DATE_VALIDATION), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (whichRadio.equalsIgnoreCase("repeat")) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_REPEAT_PATTERNS_VALIDATION), Toast.LENGTH_SHORT).show();
                    return false;
                }else if (whichRadio.equalsIgnoreCase("weekly") && txt_week_days.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.please_select_week_day), Toast.LENGTH_SHORT).show();
                    return false;
                }else if (whichRadio.equalsIgnoreCase("monthly") && txt_month_days.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.please_select_month_day), Toast.LENGTH_SHORT).show();
                    return false;
                }else if (whichRadio.equalsIgnoreCase("daily") && txt_days.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.please_select_week_day), Toast.LENGTH_SHORT).show();
                    return false;
                }else if (whichRadio.equalsIgnoreCase("daily") && txt_week_no.getText().toString().trim().length() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.please_select_week_no), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            return true;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Shared picker for the list fields. type 1 lists transaction types, 2 account types, 3
     * weekdays for the weekly pattern, 4 month days, 5 weekdays for the week-and-day pattern, and
     * any other value week numbers. A pick writes the label and the index-matched server value.
     */
    private void showDropDownDialog(final int type) {
        Dialog listDialog = new Dialog(activity);
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.setContentView(R.layout.credit_card_listview);
        listDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) listDialog.findViewById(R.id.title_name);
        ListView listView = (ListView) listDialog.findViewById(R.id.credit_card_list);

        UsageHistoryDropDownAdapter gridViewAdapter;
        // Every branch reuses the same dialog layout and adapter class; only the title and the
        // backing list change.
        if (type == 1) {
            title.setText(activity.getString(R.string.IDS_TRANSACTION_TYPE));
            gridViewAdapter = new UsageHistoryDropDownAdapter(activity, transactionTypeList);

        } else if (type == 2) {
            title.setText(activity.getString(R.string.select_account_type));
            gridViewAdapter = new UsageHistoryDropDownAdapter(activity, accountType);

        } else if (type == 3) {
            title.setText(activity.getString(R.string.week_days));
            gridViewAdapter = new UsageHistoryDropDownAdapter(activity, weekDays);

        } else if (type == 4) {
            title.setText(activity.getString(R.string.month_days));
            gridViewAdapter = new UsageHistoryDropDownAdapter(activity, monthDays);

        } else if (type == 5) {
            title.setText(activity.getString(R.string.week_days));
            gridViewAdapter = new UsageHistoryDropDownAdapter(activity, weekDays);

        } else {
            title.setText(activity.getString(R.string.week_number));
            gridViewAdapter = new UsageHistoryDropDownAdapter(activity, weekCount);
        }

        listView.setAdapter(gridViewAdapter);
        gridViewAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                // A transaction type pick sets action from the position first; later branches may
                // overwrite it. For example, position 4 gives action "credit_card_load", acc_type
                // 2 and a visible CVV field.
                if (type == 1) {
                    action = actionName[position];
                    txt_transaction_type.setText(transactionTypeList.get(position));
                    // Positions 0, 4 and 5 pick an account from a dropdown: 0 opens bank accounts,
                    // 4 opens credit cards with CVV, and 5 opens debit cards. The radio group and
                    // mobile field are hidden for these.
                    if (position == 0 || position == 4 || position == 5) {
                        cvv_layout.setVisibility(View.GONE);
                        if (position == 0)
                            acc_type = 1;
                        else if (position == 4) {
                            cvv_layout.setVisibility(View.VISIBLE);
                            acc_type = 2;
                        } else
                            acc_type = 3;
                        txt_acc_dropdown.setText("");
                        acc_dropdown_layout.setVisibility(View.VISIBLE);
                        us_bank_account_layout.setVisibility(View.GONE);
                        radioGroupLayout.setVisibility(View.GONE);
                        mobile_layout.setVisibility(View.GONE);
                    } else if (position == 1) {
                        acc_type = 1;
                        action = actionName[6];
                        txt_acc_dropdown.setText("");
                        acc_dropdown_layout.setVisibility(View.VISIBLE);
                        cvv_layout.setVisibility(View.GONE);
                        radioGroupLayout.setVisibility(View.VISIBLE);
                        setSavedBankAccount();
                        us_bank_account_layout.setVisibility(View.GONE);
                        mobile_layout.setVisibility(View.GONE);

                    } else {
                        // Any other position uses the mobile number field. Position 3 sets
                        // acc_type 4, which makes AddScheduleAsync() add the stored MobileNo; the
                        // rest use 0.
                        acc_type = (position == 3) ? 4 : 0;
                        cvv_layout.setVisibility(View.GONE);
                        acc_dropdown_layout.setVisibility(View.GONE);
                        us_bank_account_layout.setVisibility(View.GONE);
                        radioGroupLayout.setVisibility(View.GONE);
                        mobile_layout.setVisibility(View.VISIBLE);
                    }
                } else if (type == 2) {
                    txt_acc_type.setText(accountType.get(position));
                } else if (type == 3) {
                    // The weekly pattern uses one value, so picking a weekday clears the other
                    // three.
                    weekValue = weekDaysValue.get(position);
                    monthDayValue = "";dayValue = "";countValue = "";
                    txt_week_days.setText(weekDays.get(position));
                } else if (type == 4) {
                    monthDayValue = monthDaysValue.get(position);
                    weekValue = "";dayValue = "";countValue = "";
                    txt_month_days.setText(monthDays.get(position));
                } else if (type == 5) {
                    dayValue = weekDaysValue.get(position);
                    monthDayValue = "";weekValue = "";
                    txt_days.setText(weekDays.get(position));
                } else {
                    countValue = weekCountValue.get(position);
                    monthDayValue = "";weekValue = "";
                    txt_week_no.setText(weekCount.get(position));
                }
                listDialog.dismiss();
            }
        });
        listDialog.show();
    }

    /**
     * Puts the form in the same state as tapping the saved-account button, with matching radio
     * images, acc_type 1, action index 6 and the dropdown shown.
     */
    private void setSavedBankAccount() {
        otherAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.grey_radio));
        savedAccountRadioImage.setImageDrawable(activity.getDrawable(R.drawable.blue_radio));
        txt_acc_dropdown.setText("");
        acc_type = 1;
        action = actionName[6];
        acc_dropdown_layout.setVisibility(View.VISIBLE);
        us_bank_account_layout.setVisibility(View.GONE);

    }

    /**
     * Opens the account list for the selectType: 0 for debit cards from the shared
     * Info.debitCard_list, 1 for credit cards and anything else for bank accounts. The dialog is
     * shown only when its list has entries; otherwise nothing appears, except for the bank account
     * case handled below.
     */
    private void showMyDialog(int selectType) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView listView = (ListView) dialog.findViewById(R.id.credit_card_list);

        CreditCardDropDown gridViewAdapter;
        // A null adapter is set on the empty paths, but the dialog is never shown on those paths.
        if (selectType == 0) {
            if (Info.debitCard_list.size() > 0) {
                title.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD));
                DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.show();
            } else {
                listView.setAdapter(null);
            }
        } else if (selectType == 1) {
            if (list != null && list.size() > 0) {
                title.setText(activity.getString(R.string.IDS_CREDIT_CARD));
                gridViewAdapter = new CreditCardDropDown(activity, list, 0, "");
                listView.setAdapter(gridViewAdapter);
                gridViewAdapter.notifyDataSetChanged();
                dialog.show();
            } else {
                listView.setAdapter(null);
            }
        } else {
            if (bankList != null && bankList.size() > 0) {
                title.setText(activity.getString(R.string.IDS_SAVED_BANK_ACCOUNT));
                gridViewAdapter = new CreditCardDropDown(activity, bankList, 1, "");
                listView.setAdapter(gridViewAdapter);
                gridViewAdapter.notifyDataSetChanged();
                dialog.show();
            } else {
                // With no saved bank accounts, the preference must equal "true" (ignoring case),
                // because the outer check excludes "false" and the inner one requires "true", and
                // Info.allowCheckbookLoad must be set. Only then does a choice dialog offer
                // instant or manual verification. Any other preference value leaves nothing on
                // screen.
                if (!Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("false")) {
                    if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true")) {

                        if (Info.allowCheckbookLoad) {
                            final Dialog dialog1 = new Dialog(activity);
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Not cancelable, so only its three buttons can close it.
                            dialog1.setCancelable(false);
                            dialog1.setContentView(R.layout.instance_mannual_dialog);

                            TextView tv_manualVerification = (TextView) dialog1.findViewById(R.id.tv_manualVerification);
                            TextView tv_cancel = (TextView) dialog1.findViewById(R.id.tv_cancel);
                            TextView tv_instanceVerification = (TextView) dialog1.findViewById(R.id.tv_instanceVerification);

                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.cancel();
                                }
                            });
                            tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.cancel();
                                    // Sets the shared Info.allowCheckBookType to "BANK_ACCOUNT"
                                    // before replacing this fragment with AllowCheckbookFragment
                                    // on the back stack.
                                    Info.allowCheckBookType = "BANK_ACCOUNT";
                                    AllowCheckbookFragment fragment = new AllowCheckbookFragment();
                                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager()
                                            .beginTransaction();
                                    transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                                    transaction.commit();
                                }
                            });
                            tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.cancel();
                                    AddCheckingAccountFragment fragment = new AddCheckingAccountFragment();
                                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager()
                                            .beginTransaction();
                                    transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                                    transaction.commit();
                                }
                            });
                            dialog1.show();
                            return;

                        } else {
                            listView.setAdapter(null);
                        }
                    } else {
                        listView.setAdapter(null);
                    }
                } else {
                    listView.setAdapter(null);
                }
            }
        }
        // Each list stores its id under a different key: "id" for debit cards, "cardId" for credit
        // cards and "acctInfo" for bank accounts. The list is read at click time, so it indexes
        // whichever list the latest response built.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                if (selectType == 0) {
                    cardId = Info.debitCard_list.get(position).get("id").toString();
                    txt_acc_dropdown.setText(Info.debitCard_list.get(position).get("name").toString());
                } else if (selectType == 1) {
                    cardId = list.get(position).get("cardId").toString();
                    txt_acc_dropdown.setText(list.get(position).get("nickName").toString());
                } else {
                    cardId = bankList.get(position).get("acctInfo").toString();
                    txt_acc_dropdown.setText(bankList.get(position).get("nick_name").toString());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives the PIN outcome for the fingerprint path. A "withFingerprint" message uses the
     * stored encrypted PIN; any other message text is put into the PIN field as-is. Either way the
     * form is resubmitted after a 200 ms delay.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");

            // LocalBroadcastManager delivers on the main thread, so new Handler() binds to the
            // main looper and the posted runnables may touch views.
            if (message.equalsIgnoreCase("withFingerprint")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(new Utils(activity).decryptInfo(sharedPreferences.getString("Pin", "")));
                        executionProcess();
                    }
                }, 200);
            } else {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        et_pin.setText(message);
                        executionProcess();
                    }
                }, 200);
            }
            // The message may carry the PIN, so it is not written to the log.
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * Unregisters from both buses when the fragment stops, so responses that arrive while stopped
     * are not handled here; onStart() registers again.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Repeats the unregistering in case the fragment detaches without a matching stop.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Last unregister of the receiver at destroy; LocalBroadcastManager ignores a receiver that is
     * no longer registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
    }

    /**
     * Counts '#' characters in the string; for example, "a#b#" gives 2, and an empty string gives
     * 0.
     */
    private int countNoOfMessage(String string) {
        int count = 0;
        for (int i = 0; i < string.length(); i++) {
            char s = string.charAt(i);
            if (s == '#') {
                count++;
            }
        }
        return count;
    }


    /**
     * First link of the fetch chain. The loading indicator shown here is dismissed by the
     * "LIST_OF_DEBIT_CARDS" handler, and the response comes back on EventBus tagged with this
     * token plus " True" or " False".
     */
    public void DebitCards() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");

    }

    /**
     * Second link, called after the debit card response; its response is tagged
     * "GET_CREDIT_CARD_ACC".
     */
    public void ListOfAccount() {

        String url = UrlBuilder.getAllCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_CREDIT_CARD_ACC");
    }

    /**
     * Third link, called after the credit card response; its response is tagged "GET_BANK_ACC".
     */
    public void ListOfBankAccount() {

        String url = UrlBuilder.getAchAccountList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_BANK_ACC");
    }

    /**
     * Last link, called after the bank account response; the nickname response ends the chain.
     */
    public void GetNicknames() {

        String url = UrlBuilder.getMWalletNicknames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "GET_MWALLET_NICKNAMES");
    }

    /**
     * Builds the request body from the current form and posts it; the "AddSchedule" handler hides
     * the loading indicator and reports the result.
     */
    public void AddScheduleAsync() {
        Utils.showLoading(activity);
        // The arguments are positional. The account-number slot carries the CVV while the CVV
        // field is visible. The open-ended flag is "true" only when the pattern layout is visible
        // and the end date is empty. acc_type 4 adds "true" and the stored MobileNo preference.
        JSONObject jsonObject = JsonBuilder.addScheduleTransactions(action, cardId, txt_acc_dropdown.getText().toString(), et_acc_name.getText().toString(), et_routing_number.getText().toString(), ((cvv_layout.getVisibility() == View.VISIBLE) ? et_cvv.getText().toString() : et_acc_number.getText().toString()), txt_acc_type.getText().toString(), et_acc_mobile.getText().toString(), et_amount.getText().toString(), et_pin.getText().toString(), whichRadio, txt_transaction_date.getText().toString(), weekValue, monthDayValue, countValue, dayValue, txt_start_on.getText().toString(), txt_end_on.getText().toString(), ((repeat_pattern_layout.getVisibility() == View.VISIBLE && txt_end_on.getText().toString().length() == 0) ? "true" : "false"), "", (acc_type == 4) ? "true" : "false", (acc_type == 4) ? Info.getPreferenceItem(activity, "MobileNo", null) : "");

        String url = UrlBuilder.addScheduleTransactions();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.POST, url, jsonObject, "AddSchedule");
    }


    /**
     * Unregistering first keeps the receiver from being registered twice, because onCreateView()
     * has already registered it on a fresh start.
     */
    @Override
    public void onStart() {
        super.onStart();
        // EventBus registration is paired with the unregister in onStop(), so a stopped fragment
        // receives no response events.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Schedule_FingerPrint"));
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread for every CustomEvent. The token is the request tag
     * followed by " True" or " False"; a " False" token shows the event's error, hides the loading
     * indicator and ends the fetch chain there.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES True")) {

            Utils.dismissLoading(activity);

            boolean success;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {

                nickNameList = new ArrayList<>();

                // Each response builds a fresh list, so nicknames do not pile up across repeated
                // loads.
                ArrayList<MWalletNickNameList> allDescriptionList = MWalletNickNameList.listFromJson(event.getJsonObject());
                if (allDescriptionList != null && allDescriptionList.size() > 0) {
                    for (MWalletNickNameList item : allDescriptionList) {

                        Map<String, Object> map = new HashMap<String, Object>();
                        // Rewrites each "<==>" to "#" and each ">==<" to ":", so "A<==>B" becomes
                        // "A#B"; the same rewrite is applied to every nickname list below.
                        String Name = item.getNickName().replaceAll("<==>", "#").replaceAll(">==<", ":");
                        String MobileNo = String.valueOf(item.getmWalletNumber());

                        map.put("Name", Name);
                        map.put("MobileNo", MobileNo);

                        nickNameList.add(map);
                    }
                }

                // Info.response is set but then reset to null before this branch ends, so it
                // carries nothing out of the handler.
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                nickNameList = new ArrayList<>();
            }
            // Nicknames are the end of the chain, so no further request is made.
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES False")) {

            // The same pattern repeats for each " False" token: show the event's error message and
            // stop, with no next request.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            boolean success;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // Debit cards go into the static Info.debitCard_list, shared beyond this fragment,
                // and are rebuilt on every success or emptied on failure.
                Info.debitCard_list = new ArrayList<>();

                ArrayList<DebitCards> debitCardsArrayList = DebitCards.listFromJson(event.getJsonObject());
                if (debitCardsArrayList != null && debitCardsArrayList.size() > 0) {
                    for (DebitCards item : debitCardsArrayList) {

                        Map<String, Object> map = new HashMap<String, Object>();
                        String id = item.getId();
                        String name = item.getNickName();
                        String cardNo = item.getCardNumber();
                        String ddaAcc = item.getDdaAccountNumber();
                        String currentBal = item.getCurrentBalance();
                        String availableBal = item.getAvailableBalance();
                        String status = item.getIsSuspended();

                        // Only the display name is rewritten; the card number, account and
                        // balances are stored as the model returns them.
                        String newStr = name.replaceAll("<==>", "#").replaceAll(">==<", ":");

                        map.put("cardTypeAlias", item.getCardTypeAlias());
                        map.put("name", newStr);
                        map.put("id", id);
                        map.put("cardNo", cardNo);
                        map.put("ddaAcc", ddaAcc);
                        map.put("currentBal", currentBal);
                        map.put("availableBal", availableBal);
                        map.put("status", status);
                        Info.debitCard_list.add(map);
                    }
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // The chain continues to credit cards whether the debit response reported success or
            // failure.
            ListOfAccount();
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC True")) {
            boolean success;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // Credit card entries fill the instance list that showMyDialog(1) reads; a failed
                // response leaves it empty rather than null.
                list = new ArrayList<>();

                ArrayList<CreditCardsList> all_desc_list = CreditCardsList.listFromJson(event.getJsonObject());

                if (all_desc_list != null && all_desc_list.size() > 0) {
                    for (CreditCardsList item : all_desc_list) {

                        Map<String, Object> map = new HashMap<String, Object>();
                        String name = item.getNickName().replaceAll("<==>", "#").replaceAll(">==<", ":");

                        map.put("cardId", item.getCardId());
                        map.put("nickName", name);
                        map.put("cardNumber", item.getCardNumber());
                        map.put("cardType", item.getCardNumber());
                        map.put("cardExpires", item.getCardExpires());
                        map.put("expired", item.getExpired());
                        map.put("primaryCard", item.getPrimaryCard());
                        list.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {

                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // Continues to bank accounts whatever the success flag of the credit card response.
            ListOfBankAccount();
        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC True")) {
            boolean success;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // Bank entries keep only the display name and the EFT id, which becomes cardId
                // when picked.
                bankList = new ArrayList<>();

                ArrayList<AchAccount> all_desc_list = AchAccount.listFromJson(event.getJsonObject());

                if (all_desc_list != null && all_desc_list.size() > 0) {
                    for (AchAccount item : all_desc_list) {

                        Map<String, Object> map = new HashMap<String, Object>();
                        String new_str = item.getNickName().replaceAll("<==>", "#").replaceAll(">==<", ":");

                        map.put("nick_name", new_str);
                        // acctInfo holds the EFT id, which showMyDialog() copies into cardId when
                        // the account is picked.
                        map.put("acctInfo", item.getEftId());
                        bankList.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {

                    Info.response = activity.getString(R.string.failure);
                }
                bankList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // Requests nicknames next, the final link of the chain.
            GetNicknames();
        } else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("AddSchedule True")) {

            // Submit result: success shows a toast and pops this fragment off the back stack,
            // returning to the previous screen.
            Utils.dismissLoading(activity);
            boolean success;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // The toast is shown before the pop, using the cached activity, so it stays
                // visible after this fragment leaves.
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                // On failure the server's errorMessage, or "" if the field is missing, is shown in
                // a long toast.
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("AddSchedule False")) {

            // A failed request reports the event's error and hides the loading indicator; the form
            // stays as filled in for another attempt.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }
    }
}
