/*
 * Lets the user load money onto their account from a linked bank account or a verified credit
 * card. The "bankCredit" argument picks the mode: "1" for bank, "2" for card. On creation it
 * requests the matching source list, and the primary entry becomes the default source. The results
 * handled here arrive through onEventMainThread, keyed by a request tag plus " True" or " False".
 * The Load button, or a fingerprint broadcast that fills the PIN, validates the form and posts the
 * load; a successful load leads to a balance refresh that pops this screen. EventBus and the
 * broadcast receiver are registered in onStart, so results reach this instance only while it is
 * started.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccount;
import com.brimevik.model.CreditCardsList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DefaultLoadMethodResponse;
import com.brimevik.model.ModelManager;
import com.brimevik.model.VerifiedCreditCard;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.CreditCardDropDown;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.dashboard.BankAccount;
import com.brimevik.view.adapters.dashboard.LoadCreditCard;
import com.brimevik.view.fragments.wallet.AddCheckingAccountFragment;
import com.brimevik.view.fragments.wallet.AddCreditCardFragment;
import com.brimevik.view.fragments.wallet.AllowCheckbookFragment;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and focus listener. onClick dispatches on view id, and onFocusChange
 * recolours the underline view beneath each of the three input fields.
 */
public class LoadMoneyFragment extends Fragment implements OnClickListener,OnFocusChangeListener {

    /**
     * Values of acc_type. TYPE_BANK makes showAccountDialog list bankList and TYPE_CREDIT makes it
     * list the card list. showDropDownDialog is only ever called with TYPE_CREDIT, which is the
     * one value its item handler acts on.
     */
    private final int TYPE_BANK = 0;
    private final int TYPE_CREDIT = 1;
    /**
     * Receives "Load_FingerPrint" broadcasts from onStart to onStop and fills the PIN field from
     * them before submitting. It is built once in the constructor, so the same instance is the one
     * registered and unregistered.
     */
    private final BroadcastReceiver mFingerPrint;
    private Activity activity;
    private MyEditText amount;
    private LinearLayout cvv_layout;
    private LinearLayout layout_oneTouch;
    private LinearLayout layout_other;
    private MyButton loadMoney;
    private MyEditText entr_cvv;
    private MyEditText pin;
    private MyTextView txt_transaction_type, txt_acc_dropdown;
    private MyTextView one_touch_txt;
    private MyTextView other_txt;
    /**
     * Private preferences file that holds the encrypted PIN under "Pin". It is written after a
     * successful load, and read on the fingerprint path and when deciding whether the PIN field
     * accepts typing.
     */
    private SharedPreferences sf;
    private View view_cvv;
    private View vw_amount;
    private View vw_pin;
    /**
     * Labels for the transaction-type picker, loaded from R.array.load_tran_type. Entries are
     * matched by substring ("Credit Card", "Bank Account"), and the label for the mode not in use
     * is removed from the list.
     */
    private ArrayList<String> transactionTypeList = new ArrayList<>();
    /**
     * Cards from the GET_CREDIT_CARD_ACC_LOAD reply, one map per card with keys cardId, nickName,
     * cardNumber, cardType, cardExpires, expired and primaryCard. showAccountDialog reads it, and
     * the type picker reads it to decide whether to ask the user to link a card.
     */
    private List<Map<String, Object>> list = new ArrayList<>();
    /**
     * Cards from the GET_VERIFIED_CREDITCARD reply, with the same keys as list. It backs the Load
     * From popup in card mode. That popup's click listener casts each entry back to HashMap, which
     * holds because the reply handler builds every entry as one.
     */
    private List<Map<String, Object>> verifiedCreditCard = new ArrayList<>();
    /**
     * Bank accounts from GET_BANK_ACC_LOAD, one map per account keyed nick_name, acctInfo (the eft
     * id), achType, shortName and primaryAccount. While it is empty, showDropDownDialog prunes the
     * type labels by preference.
     */
    private List<Map<String, Object>> bankList = new ArrayList<>();
    /**
     * Holds TYPE_BANK or TYPE_CREDIT. It is passed to showAccountDialog to choose which list that
     * dialog shows.
     */
    private int acc_type = 0;
    private boolean isCreditCard = false;
    private boolean oneTouchLoad = true;
    /**
     * bankCredit is the mode read from the arguments. Most branches call equalsIgnoreCase on it,
     * so it must be set before any of them run. cardId holds the choice made in showAccountDialog
     * and is reset to "" whenever card mode is entered.
     */
    private String cardId, bankCredit;
    /**
     * This holds the source id sent with the load request. It is a
     * card id when bankCredit is "2" and an eft id when it is "1". It is set from the primary
     * entry in a list result, or from the "Load From" picker.
     */
    String loadSourceId;
    private MyTextView txt_loadFrom;
    /**
     * Shows the chosen load source, and a click on it opens the Load From popup. The list reply
     * handlers enable it, or disable it with the empty-table text.
     */
    private MyEditText txt_loadFromNumber;
    TextView tv_select,tv_countryCode;
    RecyclerView rv_layout;
    /**
     * The Load From popup, created anew on each click of txt_loadFromNumber. Both RecyclerView
     * pick listeners dismiss it. That is sound because their adapters exist only inside this
     * popup, so it has always been assigned by the time they fire.
     */
    AlertDialog myDialog;
    /**
     * Shows the transaction-type picker. When no bank account is loaded, it first trims the labels
     * by the AllowACHLoad and AllowCCLoad preferences: ACH only removes the credit card label,
     * card only removes the bank label, and both "true" removes nothing. If both read "false", it
     * shows a message and returns without the picker. Other values, including the "" default,
     * leave the list as it is.
     */
    private void showDropDownDialog(final int type) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView dialogHeadingText = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView lv1 = (ListView) dialog.findViewById(R.id.credit_card_list);
        dialogHeadingText.setText(activity.getString(R.string.IDS_TRANSACTION_TYPE));
        if (bankList == null || bankList.size() == 0) {
            if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("true")
                    && Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {

            } else if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("true")) {
                for (String tranType : transactionTypeList) {
                    if (tranType.contains("Credit Card")) {
                        // break follows the remove at once. Continuing the for-each after a
                        // removal would make the list iterator throw
                        // ConcurrentModificationException, so at most one matching label is
                        // removed per pass.
                        transactionTypeList.remove(tranType);
                        break;
                    }
                }
            } else if (Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {
                for (String tranType : transactionTypeList) {
                    if (tranType.contains("Bank Account")) {
                        transactionTypeList.remove(tranType);
                        break;
                    }
                }
            }

            if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("false")
                    && Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("false")) {
                new AlertDialog.Builder(getActivity()).setTitle("Message")
                        .setMessage("No payment option available.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                return;
            }
        }

        UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(activity, transactionTypeList);
        lv1.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lv1.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only TYPE_CREDIT calls act on the choice. The label decides the mode by
                // substring: any label containing "Credit Card" switches to card mode and clears
                // the earlier card choice and dropdown text.
                if (type == TYPE_CREDIT) {
                    txt_transaction_type.setText(transactionTypeList.get(position));
                    if (transactionTypeList.get(position).contains("Credit Card")) {
                        acc_type = TYPE_CREDIT;
                        cardId = "";
                        txt_acc_dropdown.setText("");
                        isCreditCard = true;
                        // With no cards in list, the user is sent to link one instead of picking
                        // from an empty dropdown.
                        if (list.size() == 0) {
                            showLinkCreditCardAlert();
                        }
                    } else {
                        acc_type = TYPE_BANK;
                        isCreditCard = false;
                    }

                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Posts an uncancelable alert to the UI thread. Its OK button replaces frame_container with
     * AddCreditCardFragment, added to the back stack under its simple class name so Back returns
     * here.
     */
    private void showLinkCreditCardAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_LINK_A_CREDIT_CARD)).setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                Fragment fragment = new AddCreditCardFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction;
                                fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                        .getSimpleName());
                                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                fragmentTransaction.commit();
                                dialog.cancel();
                            }
                        });
                android.app.AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Builds the fingerprint receiver. A "withFingerprint" message means the PIN comes from the
     * encrypted "Pin" preference; any other message is used as the PIN text itself. Either way,
     * filling the field and calling executionProcess are posted 200 ms later, so the same checks
     * as the Load button apply. The sender must include the "message" extra, because it is
     * dereferenced without a check.
     */
    public LoadMoneyFragment() {
        mFingerPrint = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String message = intent.getStringExtra("message");
                if (message.equalsIgnoreCase("withFingerprint")) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                            executionProcess();
                        }
                    }, 200);
                } else {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pin.setText(message);
                            executionProcess();
                        }
                    }, 200);
                }
                // the message may carry the PIN, so it is not logged
                LogFile.d("receiver", "Got message");
            }
        };
    }

    /**
     * Inflates the form, sets the header through a "Header" broadcast and wires the listeners. It
     * reloads the type labels, then starts the source-list request when online or only reads the
     * mode when offline. It ends by creating the two pick listeners that the Load From popup later
     * hands to its adapters. The host must be MainActivity for the getPin cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_LOAD_MONEY_FROMLINKED_ACCOUNT_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
        // The receiver is registered in onStart. Unregistering happens in onStop, onDetach and
        // onDestroy.
        View rootView = inflater.inflate(R.layout.fragment_load_money, container, false);
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        // Host flag read once here. When a PIN is also saved, it turns the PIN field into a tap
        // target for the fingerprint flow, as set up below.
        final boolean isPin = ((MainActivity) activity).getPin();

        Constants.setHeaderContent(activity, rootView, 0);
        cvv_layout = (LinearLayout) rootView.findViewById(R.id.cvv_layout);
        layout_other = (LinearLayout) rootView.findViewById(R.id.layout_other);
        layout_oneTouch = (LinearLayout) rootView.findViewById(R.id.layout_oneTouch);
        pin = (MyEditText) rootView.findViewById(R.id.entr_pin);
        entr_cvv = (MyEditText) rootView.findViewById(R.id.entr_cvv);
        amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        loadMoney = (MyButton) rootView.findViewById(R.id.load_funds_btn);
        txt_transaction_type = (MyTextView) rootView.findViewById(R.id.txt_transaction_type);
        txt_acc_dropdown = (MyTextView) rootView.findViewById(R.id.txt_acc_dropdown);
        one_touch_txt = (MyTextView) rootView.findViewById(R.id.one_touch_txt);
        other_txt = (MyTextView) rootView.findViewById(R.id.other_txt);
        vw_amount = rootView.findViewById(R.id.view_amount);
        vw_pin = rootView.findViewById(R.id.view_pin);
        view_cvv = rootView.findViewById(R.id.view_cvv);
        txt_loadFrom = (MyTextView) rootView.findViewById(R.id.txt_loadFrom);
        txt_loadFromNumber = (MyEditText) rootView.findViewById(R.id.txt_loadFromNumber);

        // Opens the Load From popup for the current mode. Mode "2" lists verifiedCreditCard
        // through LoadCreditCard, and mode "1" lists bankList through BankAccount, each in a
        // one-column vertical grid. A pick sets loadSourceId and this field's text and closes
        // myDialog. Any other mode leaves the RecyclerView without an adapter.
        txt_loadFromNumber.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                View alertLayout1 = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder genderBuilder1 = new AlertDialog.Builder(getActivity());
                tv_select=(TextView) alertLayout1.findViewById(R.id.tv_select);
                tv_select.setText("Load From");
                rv_layout= (RecyclerView)alertLayout1.findViewById(R.id.rv_layout);
                if(bankCredit.equalsIgnoreCase("2")){
                    if(verifiedCreditCard.size()!=0){
                        LoadCreditCard adapter = new LoadCreditCard(getActivity(), verifiedCreditCard,listener);
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                        rv_layout.setLayoutManager(mLayoutManager);
                        rv_layout.setAdapter(adapter);
                    }else{
                        LoadCreditCard adapter = new LoadCreditCard(getActivity(), verifiedCreditCard,listener);
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                        rv_layout.setLayoutManager(mLayoutManager);
                        rv_layout.setAdapter(adapter);
                    }

                }else if(bankCredit.equalsIgnoreCase("1")){
                    BankAccount adapter = new BankAccount(getActivity(), bankList,banklistener);
                    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                    rv_layout.setLayoutManager(mLayoutManager);
                    rv_layout.setAdapter(adapter);
                }

                // A fresh inflate with attachToRoot false has no parent, so this normally does
                // nothing. It keeps setView from receiving a view that is already attached to a
                // parent.
                if (alertLayout1.getParent() != null) {
                    ((ViewGroup) alertLayout1.getParent()).removeView(alertLayout1);
                }
                genderBuilder1.setView(alertLayout1);
                myDialog = genderBuilder1.create();
                myDialog.show();
            }
        });

        // The amount underline starts in the focused colour.
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        amount.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        entr_cvv.setOnFocusChangeListener(this);
        // A null transformation shows the button text as written instead of applying the theme's
        // text transformation.
        loadMoney.setTransformationMethod(null);
        loadMoney.setOnClickListener(this);
        one_touch_txt.setOnClickListener(this);
        other_txt.setOnClickListener(this);
        txt_transaction_type.setOnClickListener(this);
        txt_acc_dropdown.setOnClickListener(this);

        // Clearing first stops repeated view creation on the same instance from appending the
        // labels twice. After the clear, the size check passes unless the array is empty.
        transactionTypeList.clear();
        String[] array = activity.getResources().getStringArray(R.array.load_tran_type);
        if (transactionTypeList.size() != array.length) {
            Collections.addAll(transactionTypeList, array);
        }

        // LoadOneTouchDesc runs only with a connection and reads bankCredit from the arguments.
        // Without a connection, bankCredit is read from the arguments here.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
            if (getArguments() != null) {
                bankCredit = getArguments().getString("bankCredit");
            }
        } else {
            LoadOneTouchDesc();
        }
        AppData.activityResumed();


        // The saved PIN is used only when the host allows it and the decrypted "Pin" is non-empty.
        // In that case the field is not focusable, and a tap goes to the entr_pin case in onClick,
        // which checks the amount and asks MainActivity for a fingerprint. Otherwise the user
        // types the PIN.
        if (isPin) {
            boolean flag = new Utils(activity).decryptInfo(sf.getString("Pin", "")).length() > 0;
            if (flag) {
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


        // Creates listener and banklistener. Each popup adapter receives whatever these fields
        // hold when the popup is built, so they must be set before the first click.
        onCreditCardClick();
        onBankAccountClick();

        return rootView;
    }

    /* (non-Javadoc)
         * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
        */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == pin) {
            if (pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }

        if (v == entr_cvv) {
            if (entr_cvv.hasFocus()) {
                view_cvv.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                view_cvv.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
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
     * Checks only that the trimmed amount is non-empty; otherwise it focuses the field and shows a
     * toast. It gates the fingerprint prompt, and executionProcess runs its own fuller checks.
     */
    public boolean validate() {
        boolean validate = false;
        int amountLength = amount.getText().toString().trim().length();
        if (amountLength == 0) {
            amount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * Validates the form and sends the load. Card mode ("2") checks CVV, then amount, then PIN;
     * every other mode skips the CVV. An empty field gets focus and a toast, and the run stops.
     * The PIN must be exactly 4 characters after trimming: " 1234 " passes, while "123" and
     * "12345" show the invalid-PIN toast. Offline, the connection alert is shown and nothing is
     * sent.
     */
    private void executionProcess() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pin.getWindowToken(), 0);
        if (bankCredit.equalsIgnoreCase("2")) {
            int cvvlength = entr_cvv.getText().toString().trim().length();
            if (cvvlength == 0) {
                entr_cvv.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_CVV), Toast.LENGTH_SHORT).show();
            } else {
                int amountLength = amount.getText().toString().trim().length();
                if (amountLength == 0) {
                    amount.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
                } else {
                    int pinLength = pin.getText().toString().trim().length();
                    if (pinLength == 0) {
                        pin.requestFocus();
                        Toast.makeText(activity, activity.getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
                    } else if (pinLength == 4) {
                        Boolean isInternetPresent = Connection.CheckInternet(activity);
                        if (isInternetPresent) {
                            // The button is disabled to block a second submission while the
                            // request runs. The shown code re-enables it when the load result
                            // fails.
                            if (!loadMoney.isEnabled()) {
                                return;
                            }
                            loadMoney.setEnabled(false);
                            loadMoneyWithPaymentMethod();
                        } else {
                            Connection.showAlert(activity);
                        }
                    } else {
                        pin.requestFocus();
                        Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // Bank mode and any mode other than "2" take this branch, where the CVV is neither
            // required nor checked.
            int amountLength = amount.getText().toString().trim().length();
            if (amountLength == 0) {
                amount.requestFocus();
                Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
            } else {
                int pinLength = pin.getText().toString().trim().length();
                if (pinLength == 0) {
                    pin.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
                } else if (pinLength == 4) {
                    Boolean isInternetPresent = Connection.CheckInternet(activity);
                    if (isInternetPresent) {
                        if (!loadMoney.isEnabled()) {
                            return;
                        }
                        loadMoney.setEnabled(false);
                        loadMoneyWithPaymentMethod();
                    } else {
                        Connection.showAlert(activity);
                    }
                } else {
                    pin.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_acc_dropdown:
                showAccountDialog(acc_type);
                break;

            case R.id.txt_transaction_type:
                // The type picker is always opened with TYPE_CREDIT, the value its item handler
                // requires.
                showDropDownDialog(TYPE_CREDIT);
                break;

            case R.id.entr_pin:
                boolean val = validate();
                if (val) {
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;

            case R.id.load_funds_btn:
                executionProcess();
                break;

            // The two tabs are styled as a pair: the chosen tab gets white text on sign_in_color
            // and the other gets the reverse. Choosing one-touch also clears the shown transaction
            // type.
            case R.id.one_touch_txt:
                layout_oneTouch.setVisibility(View.VISIBLE);
                one_touch_txt.setTextColor(Constants.setColor(activity, R.color.white));
                one_touch_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                other_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                other_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
                txt_transaction_type.setText("");
                oneTouchLoad = true;

                break;

            case R.id.other_txt:
                layout_oneTouch.setVisibility(View.GONE);
                other_txt.setTextColor(Constants.setColor(activity, R.color.white));
                other_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                one_touch_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                one_touch_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
                oneTouchLoad = false;
                break;

            default:
                break;
        }

    }

    /**
     * Prepares the form for the mode in the arguments and starts the matching list request. Mode
     * "1" hides the CVV row and requests bank accounts; mode "2" shows it and requests verified
     * cards. It also removes the other mode's label from the type list and sets acc_type and
     * isCreditCard to match. Any exception during this setup is printed and swallowed.
     */
    public void LoadOneTouchDesc() {
        Utils.showLoading(activity);
        try {
            Bundle extras = getArguments();
            if (extras != null) {
                bankCredit = extras.getString("bankCredit");

                if (bankCredit.equalsIgnoreCase("1")) {
                    cvv_layout.setVisibility(View.GONE);
                    ListOfBankAccount();
                    for (String tranType : transactionTypeList) {
                        if (tranType.contains("Credit Card")) {
                            transactionTypeList.remove(tranType);
                            // The label is set inside the loop, so it changes only when a credit
                            // card label was found and removed.
                            txt_transaction_type.setText("Load Your Account from a Bank Account");
                            acc_type = TYPE_BANK;
                            isCreditCard = false;
                            break;
                        }
                    }
                } else if (bankCredit.equalsIgnoreCase("2")) {
                    cvv_layout.setVisibility(View.VISIBLE);
                    ListOfVerifiedCreditCards();
                    for (String tranType : transactionTypeList) {
                        if (tranType.contains("Bank Account")) {
                            transactionTypeList.remove(tranType);
                            txt_transaction_type.setText("Load Your Account from a Credit Card");
                            acc_type = TYPE_CREDIT;
                            cardId = "";
                            txt_acc_dropdown.setText("");
                            isCreditCard = true;
                            break;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts only the trimmed PIN and amount to the card load endpoint. Its reply uses the same
     * LOAD_MONEY_TO_MCASH_CARD tag, so onEventMainThread handles it exactly like a load with a
     * payment method.
     */
    public void LoadMoneyAsyn() {
        Utils.showLoading(activity);
        JSONObject jsonObj = JsonBuilder.loadMoneyTomCashCard(pin.getText().toString().trim(), amount.getText().toString().trim());
        String serviceUrl = UrlBuilder.loadMoneyTomCashCard();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, serviceUrl, jsonObj, "LOAD_MONEY_TO_MCASH_CARD");

    }

    /**
     * Builds the load body from the trimmed PIN, amount and CVV, plus loadSourceId. loadSourceId
     * goes in as the fourth argument in card mode and the third in bank mode, with the other
     * position left as "". The reply returns under the LOAD_MONEY_TO_MCASH_CARD tag. The caller
     * disables the Load button before calling.
     */
    public void loadMoneyWithPaymentMethod() {
        Utils.showLoading(activity);
        JSONObject jsonObj = null;
        if (bankCredit.equalsIgnoreCase("2")) {
            jsonObj = JsonBuilder.loadMoneyTomCashCard(pin.getText().toString().trim(), amount.getText().toString().trim(), "", loadSourceId, entr_cvv.getText().toString()
                    .trim());
        } else if (bankCredit.equalsIgnoreCase("1")) {
            jsonObj = JsonBuilder.loadMoneyTomCashCard(pin.getText().toString().trim(), amount.getText().toString().trim(), loadSourceId, "", entr_cvv.getText().toString()
                    .trim());
        }
        String serviceUrl = UrlBuilder.loadMoneyWithPaymentMethod();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, serviceUrl, jsonObj, "LOAD_MONEY_TO_MCASH_CARD");
    }

    /**
     * Requests the current balance after a successful load. The GET_CURRENT_BALANCE handler stores
     * the balance and then pops the back stack.
     */
    public void MyTaskForGetCommunicationMessage() {

        Utils.showLoading(activity);
        String serviceUrl = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, serviceUrl, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Counts Ok taps on the link and info dialogs. Only a tap made while it is 0 opens
     * ManageAccountFragment, so stacked prompts navigate once. It is only ever incremented, and
     * the default-method handler also skips showing the server's load text once it is non-zero.
     */
    int flag = 0;

    /**
     * Uncancelable message with one Ok button. Ok opens ManageAccountFragment only when the text
     * equals the fixed one-touch text (ignoring case) and flag is 0. Any other text, such as the
     * server's load text, simply closes.
     */
    private void showMyDialog(final String dYnText) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setMessage(dYnText);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (dYnText.equalsIgnoreCase("One touch load uses your default payment method. You currently do not have a valid payment method on file.")) {
                    if (flag == 0) {
                        arg0.dismiss();
                        Fragment fragment = new ManageAccountFragment();
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                .getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                    flag++;

                } else {
                    arg0.dismiss();
                }
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Uncancelable card-linking prompt. Ok always opens ManageAccountFragment with Section
     * "OTHER", without consulting flag.
     */
    private void showCreditDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(R.string.IDS_CREDITCARD_MESSAGE);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                Fragment fragment = new ManageAccountFragment();
                Bundle args = new Bundle();
                args.putString("Section", "OTHER");
                fragment.setArguments(args);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                        .getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();

            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Lists saved cards (TYPE_CREDIT) or bank accounts, and shows the dialog only when that list
     * is non-empty. A pick stores the id in cardId and the name in the dropdown text, while
     * loadMoneyWithPaymentMethod sends loadSourceId rather than cardId. The "New ..." names lead
     * to the screens for adding a card or an account.
     */
    private void showAccountDialog(final int type) {
        final Dialog d1 = new Dialog(activity);
        d1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d1.setContentView(R.layout.credit_card_listview);
        d1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        CreditCardDropDown adapter;
        MyTextView dialogHeadingText = (MyTextView) d1.findViewById(R.id.title_name);
        ListView cardList = (ListView) d1.findViewById(R.id.credit_card_list);
        if (type == TYPE_CREDIT) {
            if (list.size() > 0) {
                dialogHeadingText.setText(activity.getString(R.string.IDS_CREDIT_CARD));
                adapter = new CreditCardDropDown(activity, list, 0, "New Credit Card");
                cardList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                d1.show();
            } else {
                adapter = new CreditCardDropDown(activity, list, 0, "New Credit Card");
                cardList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (bankList.size() > 0) {
                dialogHeadingText.setText(activity.getString(R.string.IDS_SAVED_BANK_ACCOUNT));
                adapter = new CreditCardDropDown(activity, bankList, 1, "New US Bank Account");
                cardList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                d1.show();
            } else {
                // The adapter is attached and then removed, so the empty list ends with no
                // adapter, and this branch never shows the dialog.
                cardList.setAdapter(new CreditCardDropDown(activity, bankList, 1, "New US Bank Account"));
                cardList.setAdapter(null);
            }
        }

        cardList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception while reading the entry, such as IndexOutOfBoundsException for a
                // position past the end of list, is handled the same as choosing "New Credit
                // Card".
                if (type == TYPE_CREDIT) {
                    try {
                        String nickName = list.get(position).get("nickName").toString();
                        if (nickName.equalsIgnoreCase("New Credit Card")) {
                            Fragment fragment = new AddCreditCardFragment();
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                    .getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                        } else {
                            cardId = list.get(position).get("cardId").toString();
                            txt_acc_dropdown.setText(list.get(position).get("nickName").toString());

                        }
                    } catch (Exception e) {
                        Fragment fragment = new AddCreditCardFragment();
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                .getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // Adding a bank account has three routes. If
                        // allowInstantManualVerificationACH reads "true" and
                        // Info.allowCheckbookLoad is set, a chooser offers instant verification
                        // (AllowCheckbookFragment with allowCheckBookType "BANK_ACCOUNT"), manual
                        // entry (AddCheckingAccountFragment) or cancel. With only
                        // allowCheckbookLoad, instant verification opens directly; otherwise
                        // manual entry opens.
                        String nickName = bankList.get(position).get("nick_name").toString();
                        if (nickName.equalsIgnoreCase("New US Bank Account")) {
                            if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.allowCheckbookLoad) {
                                final Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.instance_mannual_dialog);
                                TextView tv_manualVerification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
                                TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                                TextView tv_instanceVerification = (TextView) dialog.findViewById(R.id.tv_instanceVerification);

                                tv_cancel.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                    }
                                });

                                tv_instanceVerification.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        Info.allowCheckBookType = "BANK_ACCOUNT";
                                        Fragment fragment = new AllowCheckbookFragment();
                                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction;
                                        fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                                .getSimpleName());
                                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                        fragmentTransaction.commit();
                                    }
                                });

                                tv_manualVerification.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                        Fragment fragment = new AddCheckingAccountFragment();
                                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                        FragmentTransaction fragmentTransaction;
                                        fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                                .getSimpleName());
                                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                        fragmentTransaction.commit();
                                    }
                                });

                                dialog.show();
                                // Returning here skips the d1.dismiss() at the end of this
                                // listener. The catch path dismisses d1 itself before showing its
                                // chooser.
                                return;
                            } else if (Info.allowCheckbookLoad) {
                                Info.allowCheckBookType = "BANK_ACCOUNT";
                                Fragment fragment = new AllowCheckbookFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction;
                                fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                        .getSimpleName());
                                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                fragmentTransaction.commit();
                            } else {
                                Fragment fragment = new AddCheckingAccountFragment();
                                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction;
                                fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                        .getSimpleName());
                                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                fragmentTransaction.commit();
                            }
                        } else {
                            // For a saved account, the eft id stored under "acctInfo" goes into
                            // cardId.
                            cardId = bankList.get(position).get("acctInfo").toString();
                            txt_acc_dropdown.setText(bankList.get(position).get("nick_name").toString());
                        }
                    } catch (Exception e) {
                        // A failure while reading the entry, including a position past the end of
                        // bankList, takes the same three routes as choosing "New US Bank Account".
                        if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.allowCheckbookLoad) {
                            final Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.instance_mannual_dialog);
                            TextView tv_manualVerification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
                            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                            TextView tv_instanceVerification = (TextView) dialog.findViewById(R.id.tv_instanceVerification);

                            tv_cancel.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });

                            tv_instanceVerification.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                    Info.allowCheckBookType = "BANK_ACCOUNT";
                                    Fragment fragment = new AllowCheckbookFragment();
                                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction;
                                    fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                            .getSimpleName());
                                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                    fragmentTransaction.commit();
                                }
                            });

                            tv_manualVerification.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                    Fragment fragment = new AddCheckingAccountFragment();
                                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction;
                                    fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                            .getSimpleName());
                                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                                    fragmentTransaction.commit();
                                }
                            });

                            d1.dismiss();
                            dialog.show();
                            return;
                        } else if (Info.allowCheckbookLoad) {
                            Info.allowCheckBookType = "BANK_ACCOUNT";
                            Fragment fragment = new AllowCheckbookFragment();
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction;
                            fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                    .getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                        } else {
                            Fragment fragment = new AddCheckingAccountFragment();
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction;
                            fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                    .getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                        }
                        d1.dismiss();
                        e.printStackTrace();
                    }

                }
                d1.dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Load_FingerPrint"));
    }

    /**
     * Requests all credit cards; the reply fills list under the GET_CREDIT_CARD_ACC_LOAD tag.
     */
    public void ListOfAccount() {
        Utils.showLoading(activity);

        String serviceUrl = UrlBuilder.getAllCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, serviceUrl, null, "GET_CREDIT_CARD_ACC_LOAD");
    }

    /**
     * Requests the ACH accounts. The GET_BANK_ACC_LOAD handler fills bankList, makes the primary
     * account the default source and hides the loading indicator.
     */
    public void ListOfBankAccount() {
        Utils.showLoading(activity);

        String serviceUrl = UrlBuilder.getAchAccountList();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, serviceUrl, null, "GET_BANK_ACC_LOAD");
    }

    /**
     * Receives each CustomEvent on the main thread and dispatches on its token: the request tag
     * followed by " True" or " False", compared ignoring case. In " True" branches the JSON body
     * is read and its own "success" flag decides the outcome, treated as false when the flag
     * cannot be read. " False" branches show event.getErrorMessage(). Tokens for any other tag
     * fall through untouched.
     */
    public void onEventMainThread(final CustomEvent event) {
        boolean success = false;
        String errorMessage = "";
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE" + " " + "True")) {

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                CurrentMCashBalanceResponse baseResponse = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (baseResponse != null) {
                    // The balance figures are kept in static Info fields and published through the
                    // "Balance" broadcast and the app icon badge.
                    Info.currentBalance = baseResponse.getCurrentBalance();
                    Info.availableBalance = baseResponse.getAvailableBalance();
                    Info.pendingCount = baseResponse.getPendingTransactionCount();
                    Intent i = new Intent("Balance");
                    i.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    Info.response = null;
                    Utils.dismissLoading(activity);
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();

            }
            // This runs whether or not the balance call succeeded, and it pops the top back-stack
            // entry, ending the flow that a completed load started.
            Utils.dismissLoading(activity);
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();

        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE" + " " + "False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION" + " " + "True")) {
            Utils.dismissLoading(activity);
            boolean success1 = false;
            try {
                success1 = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success1) {
                DefaultLoadMethodResponse baseResponse = DefaultLoadMethodResponse.fromJson(event.getJsonObject());
                String msg;
                if (baseResponse != null) {
                    msg = baseResponse.getLoadText();

                    if (baseResponse.getLoadMethod().equalsIgnoreCase("NA")) {
                        if (bankCredit.equalsIgnoreCase("2")) {
                            showMyDialogDeflaut("One touch load money uses your default Credit Card. You currently do not have a valid credit card on file. Click OK to Link a Credit Card."
                                    , "2");
                        }
                        if (bankCredit.equalsIgnoreCase("1")) {
                            showMyDialogDeflaut("One touch load money uses your default Bank Account. You currently do not have a valid bank account on file. Click OK to Link US Bank Account."
                                    , "1");
                        }
                        Utils.dismissLoading(activity);
                        return;
                    } else {
                        if (bankCredit.equalsIgnoreCase("2")) {
                            if (baseResponse.getLoadMethod().equalsIgnoreCase("ccp")) {
                                for (String tranType : transactionTypeList) {
                                    if (tranType.contains("Bank Account")) {
                                        transactionTypeList.remove(tranType);
                                        txt_transaction_type.setText("Load Your Account from a Credit Card");
                                        acc_type = TYPE_CREDIT;
                                        cardId = "";
                                        txt_acc_dropdown.setText("");
                                        isCreditCard = true;
                                        break;
                                    }
                                }

                                // Once any prompt's Ok has been tapped, flag is non-zero and the
                                // load text is no longer shown.
                                if (flag == 0) {
                                    if (bankCredit.equalsIgnoreCase("2")) {
                                        if (baseResponse.getLoadMethod().equalsIgnoreCase("ccp")) {
                                            showMyDialog(msg);
                                        }
                                    }
                                }
                            } else if (baseResponse.getLoadMethod().equalsIgnoreCase("eft")) {
                                showMyDialogCredit();
                            }
                        }
                        if (bankCredit.equalsIgnoreCase("1")) {
                            if (baseResponse.getLoadMethod().equalsIgnoreCase("eft")) {
                                for (String tranType : transactionTypeList) {
                                    if (tranType.contains("Credit Card")) {
                                        transactionTypeList.remove(tranType);
                                        txt_transaction_type.setText("Load Your Account from a Bank Account");
                                        acc_type = TYPE_BANK;
                                        isCreditCard = false;
                                        break;
                                    }
                                }

                                if (flag == 0) {
                                    if (bankCredit.equalsIgnoreCase("1")) {
                                        if (baseResponse.getLoadMethod().equalsIgnoreCase("eft")) {
                                            showMyDialogs(msg);
                                        }
                                    }
                                }
                            } else if (baseResponse.getLoadMethod().equalsIgnoreCase("ccp")) {
                                showMyDialogBank();
                            }
                        }

                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = activity.getString(R.string.failure);
                }

                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                Info.response = null;
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_ONE_TOUCH_LOAD_DESCRIPTION" + " " + "False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LOAD_MONEY_TO_MCASH_CARD" + " " + "True")) {
            Utils.dismissLoading(activity);
            boolean success1 = false;
            try {
                success1 = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success1) {
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString()));
                editor.apply();
                String serviceLabel = Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "");
                String loadSuccess = activity.getResources().getString(R.string.IDS_Load_Money_Success);
                // The "$0.00" placeholder in the success text becomes the currency symbol
                // preference plus the typed amount; with the symbol "€" and amount "25" it reads
                // "€25". This must run before the amount field is cleared below.
                loadSuccess = loadSuccess.replace("$0.00", serviceLabel + amount.getText().toString());

                if (bankCredit.equalsIgnoreCase("1")) {
                    new AlertDialog.Builder(activity).setTitle("").setMessage(loadSuccess)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The balance request starts only when Ok is tapped, so the
                                    // success alert stays up until then.
                                    MyTaskForGetCommunicationMessage();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else if (bankCredit.equalsIgnoreCase("2")) {
                    MyTaskForGetCommunicationMessage();
                    Toast.makeText(activity, activity.getResources().getString(R.string.IDS_MONEY_LOADED), Toast.LENGTH_SHORT).show();

                }
            } else {
                try {
                    // If the reply carries no errorMessage, errorMessage keeps the "" assigned at
                    // the top of this method, and the toast shows that.
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                loadMoney.setEnabled(true);
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                Info.response = null;
            }
            pin.setText("");
            amount.setText("");


        } else if (event.getToken().equalsIgnoreCase("LOAD_MONEY_TO_MCASH_CARD" + " " + "False")) {
            // Transport failure: the message is shown, loading is hidden and the Load button is
            // re-enabled so the user can try again.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            loadMoney.setEnabled(true);
        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC_LOAD" + " " + "True")) {

            boolean success1 = false;
            try {
                success1 = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success1) {
                // Each successful reply replaces list with a new object, and a failed reply
                // empties it, so no cards from an earlier reply remain after any reply.
                list = new ArrayList<>();
                ArrayList<CreditCardsList> listCrediList = CreditCardsList.listFromJson(event.getJsonObject());

                if (listCrediList != null && listCrediList.size() > 0) {

                    for (CreditCardsList data : listCrediList) {
                        Map<String, Object> m = new HashMap<>();
                        String nickName = data.getNickName();
                        // Nicknames use "<==>" for "#" and ">==<" for ":", so "Home<==>1>==<A"
                        // becomes "Home#1:A". The bank and verified-card branches apply the same
                        // mapping.
                        nickName = nickName.replaceAll("<==>", "#");
                        nickName = nickName.replaceAll(">==<", ":");

                        m.put("cardId", data.getCardId());
                        m.put("nickName", nickName);
                        m.put("cardNumber", data.getCardNumber());
                        m.put("cardType", data.getCardType());
                        m.put("cardExpires", data.getCardExpires());
                        m.put("expired", data.getExpired());
                        m.put("primaryCard", data.getPrimaryCard());
                        list.add(m);
                    }

                }


            } else {
                errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);

            int size = list.size();
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC_LOAD" + " " + "False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD" + " " + "True")) {

            boolean success1 = false;
            try {
                success1 = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success1) {
                // bankList is rebuilt here, and the picker below is enabled even when the reply
                // lists no accounts.
                bankList = new ArrayList<>();
                ArrayList<AchAccount> listBankList = AchAccount.listFromJson(event.getJsonObject());

                if (listBankList != null && listBankList.size() > 0) {
                    for (AchAccount data : listBankList) {
                        Map<String, Object> m = new HashMap<>();

                        String nickName = data.getNickName();
                        nickName = nickName.replaceAll("<==>", "#");
                        nickName = nickName.replaceAll(">==<", ":");

                        m.put("nick_name", nickName);
                        m.put("acctInfo", data.getEftId());
                        m.put("achType", data.getAchType());
                        m.put("shortName", data.getShortName());
                        m.put("primaryAccount", data.getPrimaryAccount());
                        bankList.add(m);
                        // Each entry flagged primary overwrites the default source, so with
                        // several primaries the last one wins. With none, loadSourceId keeps its
                        // earlier value.
                        if (data.getPrimaryAccount().equalsIgnoreCase("true")) {
                            // The default is shown as nickname plus short name, and its eft id
                            // becomes the source sent with the load.
                            txt_loadFromNumber.setText(nickName + " " + data.getShortName());
                            loadSourceId = data.getEftId();
                        }
                    }

                }

                txt_loadFromNumber.setEnabled(true);

            } else {
                errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // On failure, bankList is emptied and the picker shows the empty-table text and is
                // disabled. In bank mode the user is also prompted, through showMyDialogDeflaut,
                // to link an account.
                bankList = new ArrayList<>();
                txt_loadFromNumber.setText(R.string.IDS_EMPTY_TABLE_MESSAGE);
                txt_loadFromNumber.setEnabled(false);
                if (bankCredit.equalsIgnoreCase("1")) {
                    showMyDialogDeflaut(activity.getResources().getString(R.string.IDS_BANK_ACCOUNT_MESSAGE), "1");
                }
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD" + " " + "False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD" + " " + "True")) {
            boolean success1 = false;
            try {
                success1 = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success1) {
                // Unlike the bank branch, this branch enables the picker only when at least one
                // verified card comes back.
                verifiedCreditCard = new ArrayList<>();
                ArrayList<VerifiedCreditCard> listCrediList = VerifiedCreditCard.listFromJson(event.getJsonObject());

                if (listCrediList != null && listCrediList.size() > 0) {

                    for (VerifiedCreditCard data : listCrediList) {
                        Map<String, Object> m = new HashMap<>();
                        String nickName = data.getNickName();
                        nickName = nickName.replaceAll("<==>", "#");
                        nickName = nickName.replaceAll(">==<", ":");


                        m.put("cardId", data.getCardId());
                        m.put("nickName", nickName);
                        m.put("cardNumber", data.getCardNumber());
                        m.put("cardType", data.getCardType());
                        m.put("cardExpires", data.getCardExpires());
                        m.put("expired", data.getExpired());
                        m.put("primaryCard", data.getPrimaryCard());
                        verifiedCreditCard.add(m);
                        // The primary check has its own try, so a card with a null primary flag is
                        // logged and the loop still builds the remaining cards.
                        try {
                            if (data.getPrimaryCard().equalsIgnoreCase("true")) {
                                String cardType = data.getCardType();
                                // The default is shown as nickname, number, two spaces, then the
                                // type in parentheses, for example "Travel 1111  (debit)". The
                                // card id becomes the source sent with the load.
                                txt_loadFromNumber.setText(nickName + " " + data.getCardNumber() + "  " + "(" + cardType + ")");
                                loadSourceId = data.getCardId();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    txt_loadFromNumber.setEnabled(true);
                }

            } else {
                // A failed reply disables the picker with the empty-table text while
                // verifiedCreditCard keeps its earlier entries. In card mode the user is also
                // prompted to link a card.
                errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                txt_loadFromNumber.setText(R.string.IDS_EMPTY_TABLE_MESSAGE);
                txt_loadFromNumber.setEnabled(false);
                if (bankCredit.equalsIgnoreCase("2")) {
                    showMyDialogDeflaut(activity.getResources().getString(R.string.IDS_CREDITCARD_MESSAGE), "2");
                }
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD" + " " + "False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }


    }


    /**
     * Shown when bank mode finds a card as the default method. The first Ok opens
     * ManageAccountFragment; every Ok then removes the credit card label and puts the form in bank
     * mode.
     */
    private void showMyDialogBank() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(R.string.IDS_BANK_ACCOUNT_MESSAGE);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (flag == 0) {
                    arg0.dismiss();
                    Fragment fragment = new ManageAccountFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                            .getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
                flag++;
                arg0.dismiss();
                for (String tranType : transactionTypeList) {
                    if (tranType.contains("Credit Card")) {
                        transactionTypeList.remove(tranType);
                        txt_transaction_type.setText("Load Your Account from a Bank Account");
                        acc_type = TYPE_BANK;
                        isCreditCard = false;
                        break;
                    }
                }

            }
        });
        alertDialogBuilder.show();
    }


    /**
     * Link-a-source prompt chosen by flags. With "1", Ok goes to ManageAccountFragment without
     * arguments and switches the form to bank mode. With "2", it passes Section "OTHER" and
     * switches to card mode, clearing cardId and the dropdown text. Navigation happens only while
     * flag is 0; any other flags value makes Ok just close the dialog.
     */
    private void showMyDialogDeflaut(final String dYnText, final String flags) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setMessage(dYnText);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {


                if (flags.equalsIgnoreCase("1")) {
                    if (flag == 0) {
                        arg0.dismiss();
                        Fragment fragment = new ManageAccountFragment();
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                .getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                    flag++;
                    arg0.dismiss();
                    for (String tranType : transactionTypeList) {
                        if (tranType.contains("Credit Card")) {
                            transactionTypeList.remove(tranType);
                            txt_transaction_type.setText("Load Your Account from a Bank Account");
                            acc_type = TYPE_BANK;
                            isCreditCard = false;
                            break;
                        }
                    }

                } else if (flags.equalsIgnoreCase("2")) {
                    if (flag == 0) {
                        arg0.dismiss();
                        Fragment fragment = new ManageAccountFragment();
                        Bundle args = new Bundle();
                        args.putString("Section", "OTHER");
                        fragment.setArguments(args);
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                .getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                    flag++;
                    arg0.dismiss();
                    for (String tranType : transactionTypeList) {
                        if (tranType.contains("Bank Account")) {
                            transactionTypeList.remove(tranType);
                            txt_transaction_type.setText("Load Your Account from a Credit Card");
                            acc_type = TYPE_CREDIT;
                            cardId = "";
                            txt_acc_dropdown.setText("");
                            isCreditCard = true;
                            break;
                        }
                    }
                }


            }
        });
        alertDialogBuilder.show();
    }


    /**
     * Card-mode counterpart of showMyDialogBank, shown when the default method is a bank account.
     * The first Ok opens ManageAccountFragment with Section "OTHER"; every Ok then removes the
     * bank label and sets card mode.
     */
    private void showMyDialogCredit() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setMessage(R.string.IDS_CREDITCARD_MESSAGE);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {


                if (flag == 0) {
                    arg0.dismiss();
                    Fragment fragment = new ManageAccountFragment();
                    Bundle args = new Bundle();
                    args.putString("Section", "OTHER");
                    fragment.setArguments(args);
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                            .getSimpleName());
                    fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
                flag++;
                arg0.dismiss();
                for (String tranType : transactionTypeList) {
                    if (tranType.contains("Bank Account")) {
                        transactionTypeList.remove(tranType);
                        txt_transaction_type.setText("Load Your Account from a Credit Card");
                        acc_type = TYPE_CREDIT;
                        cardId = "";
                        txt_acc_dropdown.setText("");
                        isCreditCard = true;
                        break;
                    }
                }
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Shows the server's load text in bank mode. As in showMyDialog, Ok navigates to
     * ManageAccountFragment only when the text matches the fixed one-touch message and flag is 0;
     * otherwise it just closes.
     */
    private void showMyDialogs(final String dYnText) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setMessage(dYnText);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {


                if (dYnText.equalsIgnoreCase("One touch load uses your default payment method. You currently do not have a valid payment method on file.")) {
                    if (flag == 0) {
                        arg0.dismiss();
                        Fragment fragment = new ManageAccountFragment();
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass()
                                .getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                    flag++;

                } else {
                    arg0.dismiss();
                }
            }
        });
        alertDialogBuilder.show();
    }
    /**
     * Set by onCreditCardClick and passed to each LoadCreditCard adapter the popup creates.
     */
    LoadCreditCard.RecyclerViewClick listener;
    /**
     * A card pick shows nickname, number and type separated by single spaces, sets loadSourceId to
     * the card id and closes the popup. position indexes verifiedCreditCard, so the field must
     * still hold the list the adapter was built with.
     */
    private void onCreditCardClick() {
        listener = new LoadCreditCard.RecyclerViewClick() {
            public void onClick(View view, int position) {
                final HashMap<String, Object> productList = (HashMap<String, Object>) verifiedCreditCard.get(position);

                txt_loadFromNumber.setText(productList.get("nickName").toString() + " " + productList.get("cardNumber").toString() + " " + productList.get("cardType").toString());
                loadSourceId = productList.get("cardId").toString();
                myDialog.dismiss();
            }
        };
    }
    /**
     * Set by onBankAccountClick and passed to each BankAccount adapter the popup creates.
     */
    BankAccount.RecyclerViewClick banklistener;
    /**
     * Bank counterpart of the card pick: it shows nickname and short name, and sets loadSourceId
     * to the eft id stored under "acctInfo".
     */
    private void onBankAccountClick() {
        banklistener = new BankAccount.RecyclerViewClick() {
            public void onClick(View view, int position) {
                final HashMap<String, Object> productList = (HashMap<String, Object>) bankList.get(position);

                txt_loadFromNumber.setText(productList.get("nick_name").toString() + " " + productList.get("shortName").toString());
                loadSourceId = productList.get("acctInfo").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Requests the verified cards for card mode. The GET_VERIFIED_CREDITCARD handler fills
     * verifiedCreditCard, makes the primary card the default source and hides the loading
     * indicator.
     */
    public void ListOfVerifiedCreditCards() {
        Utils.showLoading(activity);

        String serviceUrl = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, serviceUrl, null, "GET_VERIFIED_CREDITCARD");
    }

}
