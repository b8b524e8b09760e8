/*
 * Collects a bank account's nickname, type, holder name, routing and account numbers and an
 * initial amount. It checks these values and posts them as a JSON request through the shared
 * service call manager under the tag "AddChecking". A submit tap runs validate, then the
 * connectivity check, then AddCheckingAsync, which shows a loading indicator. The reply comes back
 * as a CustomEvent on the EventBus and is handled in onEventMainThread, which only receives events
 * while the fragment is registered between onStart and onStop. The account type comes from a
 * two-entry dialog list, and focus changes recolour the underline view paired with each input.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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
import com.brimevik.model.CustomEvent;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCheckingAccountFragment extends Fragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * Host activity captured in onCreateView and used afterwards for every string, colour, toast,
     * dialog and request; it stays null until the view is first created.
     */
    private Activity activity;
    private MyEditText et_nickname, et_acc_name, et_routing_number, et_confirm_routing_number, et_acc_no,
            et_confirm_acc_no, et_initial_amount;
    private MyTextView pageTitle, txt_acc_type;
    /**
     * Choices shown in the account type dialog; the row position a tap reports is used directly as
     * an index into this list to read the chosen label back.
     */
    private ArrayList<String> accType = new ArrayList<>();
    /**
     * Underline views, one per input, recoloured in onFocusChange to mark which field has focus.
     */
    private View view_nickname, view_acc_name, view_routing, view_confirm_routing, view_acc_number,
            view_confirm_acc_number, view_initial_amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();

        View view = inflater.inflate(R.layout.fragment_add_checking_acc, container, false);
        Constants.setHeaderContent(activity, view, 9);

        // The list is a field that outlives the view, so it is cleared before refilling; a
        // fragment whose view is rebuilt, for example after returning from the back stack, would
        // otherwise list each type twice.
        accType.clear();
        accType.add(activity.getString(R.string.IDS_CHECKING));
        accType.add(activity.getString(R.string.IDS_SAVINGS));
        et_acc_name = (MyEditText) view.findViewById(R.id.et_acc_name);
        et_routing_number = (MyEditText) view.findViewById(R.id.et_routing_number);
        et_nickname = (MyEditText) view.findViewById(R.id.et_nickname);
        et_nickname.setHint(Utils.capSentence(activity.getString(R.string
                .IDS_NICKNAME_MANAGEMENT_CAPS), true));
        et_confirm_routing_number = (MyEditText) view.findViewById(R.id.et_confirm_routing_number);
        et_acc_no = (MyEditText) view.findViewById(R.id.et_acc_number);
        et_confirm_acc_no = (MyEditText) view.findViewById(R.id.et_confirm_acc_number);
        et_initial_amount = (MyEditText) view.findViewById(R.id.et_initial_amount);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.add_checking));
        txt_acc_type = (MyTextView) view.findViewById(R.id.txt_acc_type);
        view_acc_name = view.findViewById(R.id.view_acc_name);
        view_routing = view.findViewById(R.id.view_routing);
        view_confirm_routing = view.findViewById(R.id.view_confirm_routing);
        view_nickname = view.findViewById(R.id.view_nickname);
        view_acc_number = view.findViewById(R.id.view_acc_number);
        view_confirm_acc_number = view.findViewById(R.id.view_confirm_acc_number);
        view_initial_amount = view.findViewById(R.id.view_initial_amount);
        MyButton submitUI = (MyButton) view.findViewById(R.id.btn_submit);

        ChannelColor.dynamicBackgroundResource(submitUI, activity);
        // Clearing the transformation method shows the button label as written instead of through
        // any all-caps transformation the style applies.
        submitUI.setTransformationMethod(null);
        submitUI.setOnClickListener(this);
        txt_acc_type.setOnClickListener(this);

        // The nickname underline starts highlighted, while the other underlines keep their layout
        // colour until their field first gains or loses focus.
        view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        et_initial_amount.setOnFocusChangeListener(this);
        et_nickname.setOnFocusChangeListener(this);
        et_acc_name.setOnFocusChangeListener(this);
        et_acc_no.setOnFocusChangeListener(this);
        et_confirm_acc_no.setOnFocusChangeListener(this);
        et_routing_number.setOnFocusChangeListener(this);
        et_confirm_routing_number.setOnFocusChangeListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Submit goes through validate first, so at most one error toast appears per tap; only
        // when every check passes is connectivity tested, and without a connection an alert is
        // shown and nothing is posted.
        switch (view.getId()) {
            case R.id.btn_submit:
                if (validate()) {
                    if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                        AddCheckingAsync();
                    } else {
                        Connection.showAlert(activity);
                    }
                }
                break;
            case R.id.txt_acc_type:
                showDropDownDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasfocus) {
        // Each case reads the field's current focus: its underline turns sign_in_color while it
        // has focus and grey_line once it loses it; views without a case are ignored.
        switch (v.getId()) {
            case R.id.et_acc_name:
                if (et_acc_name.hasFocus()) {
                    view_acc_name.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_acc_name.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_routing_number:
                if (et_routing_number.hasFocus()) {
                    view_routing.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_routing.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_confirm_routing_number:
                if (et_confirm_routing_number.hasFocus()) {
                    view_confirm_routing.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_confirm_routing.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_nickname:
                if (et_nickname.hasFocus()) {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_nickname.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_acc_number:
                if (et_acc_no.hasFocus()) {
                    view_acc_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_acc_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_confirm_acc_number:
                if (et_confirm_acc_no.hasFocus()) {
                    view_confirm_acc_number.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_confirm_acc_number.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
            case R.id.et_initial_amount:
                if (et_initial_amount.hasFocus()) {
                    view_initial_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                } else {
                    view_initial_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
                }
                break;
        }
    }

    /**
     * Builds a new dialog on every tap, listing accType; picking a row writes that label into
     * txt_acc_type and closes the dialog, while closing it without a pick leaves the earlier
     * choice as it was.
     */
    private void showDropDownDialog() {
        final Dialog dropDownDialog = new Dialog(activity);
        // no title for the dialog
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        // A transparent window background leaves only the layout's own background visible, without
        // the default dialog window background around it.
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        MyTextView titleName = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        titleName.setText(activity.getString(R.string.select_account_type));
        ListView listView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(activity,
                accType);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txt_acc_type.setText(accType.get(position));
                dropDownDialog.dismiss();
            }
        });
        dropDownDialog.show();
    }

    /**
     * Checks fields top to bottom and stops at the first problem, focusing that field (the account
     * type is a tapped text view and gets no focus) and showing one toast; returns true only when
     * every check passes.
     */
    private boolean validate() {
        boolean flag = true;
        if (TextUtils.isEmpty(et_nickname.getText().toString())) {
            et_nickname.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_nickname), Toast
                    .LENGTH_SHORT).show();
            flag = false;
        }  else if (TextUtils.isEmpty(txt_acc_type.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.IDS_ACCOUNT_VALIDATION), Toast
                    .LENGTH_SHORT).show();
            flag = false;
        } else if (TextUtils.isEmpty(et_acc_name.getText().toString())) {
            et_acc_name.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_account_name), Toast
                    .LENGTH_SHORT).show();
            flag = false;
        } else if (TextUtils.isEmpty(et_routing_number.getText().toString())) {
            et_routing_number.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_routing_number), Toast
                    .LENGTH_SHORT).show();
            flag = false;
        } else if (TextUtils.isEmpty(et_confirm_routing_number.getText().toString())) {
            et_confirm_routing_number.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_confirm_routing), Toast
                    .LENGTH_SHORT).show();
            flag = false;
        } else if (!et_confirm_routing_number.getText().toString().trim().equalsIgnoreCase
                (et_routing_number.getText().toString().trim())) {
            et_confirm_routing_number.requestFocus();
            Toast.makeText(activity, activity.getString(R.string
                    .routing_number_not_matched), Toast.LENGTH_SHORT).show();
            flag = false;
        } else if (TextUtils.isEmpty(et_acc_no.getText().toString())) {
            et_acc_no.requestFocus();
            Toast.makeText(activity, activity.getString(R.string
                    .please_enter_account_number), Toast.LENGTH_SHORT).show();
            flag = false;
        }  else if (TextUtils.isEmpty(et_confirm_acc_no.getText().toString())) {
            et_confirm_acc_no.requestFocus();
            Toast.makeText(activity, activity.getString(R.string
                            .ID_PLEASE_ENTER_CONFIRM_ACCOUNT_NUMBER),
                    Toast.LENGTH_SHORT).show();
            flag = false;
        } else if (!et_confirm_acc_no.getText().toString().trim().equalsIgnoreCase
                (et_acc_no.getText().toString().trim())) {
            et_confirm_acc_no.requestFocus();
            Toast.makeText(activity, activity.getString(R.string
                    .IDS_ACC_MATCH), Toast.LENGTH_SHORT).show();
            flag = false;
        }  else if (TextUtils.isEmpty(et_initial_amount.getText().toString())) {
            et_initial_amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.please_enter_initial_amount),
                    Toast.LENGTH_SHORT).show();
            flag = false;
        } else if (!TextUtils.isEmpty(Info.getPreferenceItem
                (getContext(), "MAX_INITIAL_LOAD_AMOUNT", ""))) {
            double amount;
            try {
                amount = Double.parseDouble(et_initial_amount.getText().toString().trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount > 5.00) {
                et_initial_amount.requestFocus();
                Toast.makeText(activity, activity.getString(R.string
                        .IDS_BANK_ACCOUNT_NOTE_MAX_AMOUNT), Toast.LENGTH_SHORT).show();
                flag = false;
            } else if (amount < 1.00) {
                et_initial_amount.requestFocus();
                Toast.makeText(activity, activity.getString(R.string
                        .IDS_BANK_ACCOUNT_NOTE), Toast.LENGTH_SHORT).show();
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Sends trimmed values, with the account type sent as the label picked in the dialog, which is
     * one of the two strings in accType. The loading indicator shown here stays up until
     * onEventMainThread dismisses it.
     */
    public void AddCheckingAsync() {
        Utils.showLoading(activity);
        String etSchNickName = et_nickname.getText().toString().trim();
        String initialAmount = et_initial_amount.getText().toString().trim();
        String etSchAccName = et_acc_name.getText().toString().trim();
        JSONObject jsonObject = JsonBuilder.addAchAccount
                (et_routing_number.getText().toString().trim(), et_acc_no.getText().toString()
                        .trim(), txt_acc_type.getText().toString().trim(), etSchAccName, initialAmount,
                        etSchNickName);
        String strUrl = UrlBuilder.addAchAccount();
        // The "AddChecking" tag here must stay in step with the "AddChecking True" and
        // "AddChecking False" tokens that onEventMainThread matches.
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, strUrl, jsonObject, "AddChecking");
    }

    /**
     * Clears every input and the account type choice; called after each reply carrying the "True"
     * token, whether the server reported success or not.
     */
    private void resetFields() {
        et_routing_number.setText("");
        et_acc_name.setText("");
        et_nickname.setText("");
        et_confirm_routing_number.setText("");
        et_initial_amount.setText("");
        et_acc_no.setText("");
        et_confirm_acc_no.setText("");
        txt_acc_type.setText("");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so events posted while it is
        // stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted CustomEvent; tokens other than the
     * two "AddChecking" ones are ignored, and the comparison ignores case.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("AddChecking True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A reply without a boolean "success" throws JSONException and leaves success
                // false, so it is treated as a failure.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On success the fragment is popped off the back stack. On failure the server's
            // errorMessage is shown in a long toast, or an empty text if that key is absent, and
            // the user stays on the form.
            if (success) {
                Toast.makeText(activity, activity.getString(R.string
                        .IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                String error = "";
                try {
                    error = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response is static and shared with other screens; it holds the error only
                // while the toast is built and is set back to null below.
                Info.response = error;

                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Utils.dismissLoading(activity);
            // Runs on both outcomes, so after a failed request every field and the account type
            // must be entered again.
            resetFields();
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("AddChecking False")) {
            // The "False" token carries its own error text, shown by Utils.showMessage; the form
            // keeps what the user typed.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
    @Override
    public void onResume() {
        // Each time the fragment resumes, it broadcasts a local "Header" intent with message
        // "mWallet-" before the superclass call.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        super.onResume();
    }
}
