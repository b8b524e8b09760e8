/*
 * Lets the user move funds from a debit card to the mobile wallet by entering an amount, a
 * description and a 4-digit PIN. onCreateView wires the views, shows the cached card balance and
 * requests a fresh balance. Each network call goes through the common service call manager with a
 * tag, and its reply comes back as a CustomEvent whose token is that tag plus " True" or " False";
 * onEventMainThread handles it. The PIN is either typed in, or filled in by the mFingerPrint
 * receiver once the host activity's fingerprint alert reports back; either way executionProcess
 * validates the input and posts the transfer. The EventBus subscription and the receiver
 * registration both depend on onStart having run.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCardBalance;
import com.brimevik.model.DebitCards;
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
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class is use for entering amount to transfer of fund from debit card to mobile wallet
 * and also enter pin for verification
 */

public class MoveMoneyToMobileWalletFragment extends Fragment implements  View.OnClickListener, View.OnFocusChangeListener {
    private MyEditText amount, toMdn,pin;
    private ActionEditText desc;
    private MyButton movemny;
    private MyTextView txt_available_balance,pageTitle;
    private View rootView, vw_amount, vw_pin, vw_desc;
    private Activity activity;

    /**
     * Each card is a map with keys cardTypeAlias, name, id, cardNo, ddaAcc, currentBal,
     * availableBal and status. It is filled from the LIST_OF_DEBIT_CARDS reply, shares its list
     * object with Info.debitCard_list, and is read by showDropDownDialog.
     */
    private List<Map<String,Object>> cardList = new ArrayList<>();
    private  Dialog dropDownDialog;
    private SharedPreferences sf;
    /**
     * An empty value means no card is chosen, and validate and the PIN click then refuse to
     * continue.
     */
    private String cardId="";

    /**
     * this is onCreateView that is use to create the view(or ui) for this class;
     * it shows the cached balance and requests the available balance of the saved debit card
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached for every later method, including the receiver and the event handler.
        activity = super.getActivity();
        rootView = inflater.inflate(R.layout.fragment_move_money_to_mobile_wallet, container, false);
        // Holds the encrypted "Pin" entry, which is read to decide the PIN field mode and by the
        // fingerprint path, and written after a successful transfer.
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        boolean pinSaved = ((MainActivity)activity).getPin();
        Constants.setHeaderWithNoDropDown(activity, rootView, 3);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_MOVE_FUNDS_TO_MOBILE_WALLET));

        amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        toMdn = (MyEditText) rootView.findViewById(R.id.et_acc_mobile);
        pin = (MyEditText) rootView.findViewById(R.id.et_pin);
        desc = (ActionEditText) rootView.findViewById(R.id.et_description);
        movemny = (MyButton) rootView.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(movemny, activity);
        txt_available_balance = (MyTextView) rootView.findViewById(R.id.txt_available_balance);

        vw_amount = rootView.findViewById(R.id.view_amount);
        vw_pin = rootView.findViewById(R.id.view_pin);
        vw_desc = rootView.findViewById(R.id.view_description);

        ImageView iDepositMore = (ImageView) rootView.findViewById(R.id.dropDownView);
        iDepositMore.setVisibility(View.GONE);
        LinearLayout debitCardLayout = (LinearLayout) rootView.findViewById(R.id.debit_card_layout);


        // The amount underline starts highlighted; onFocusChange switches the colour afterwards.
        vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        desc.setOnFocusChangeListener(this);

        // Clearing the transformation method shows the button label as written, without the
        // default all-caps transformation.
        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        debitCardLayout.setOnClickListener(this);
        iDepositMore.setOnClickListener(this);
        toMdn.setOnClickListener(this);

        // When offline, only the alert is shown, so neither the cached balance nor a fresh balance
        // request appears.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // The cached balance is shown first so the label isn't empty until the
            // DEBIT_CARD_BALANCE reply overwrites it.
            if(!Info.txtDebitCardBalance.equalsIgnoreCase("")) {
                txt_available_balance.setText(Info.txtDebitCardBalance);
            }
            DebitCardBalance();

        }
        AppData.activityResumed();

        // The PIN field becomes a tap-only target only when MainActivity reports a saved PIN and
        // the decrypted stored PIN is non-empty. The tap then reaches the et_pin case of onClick;
        // in every other case the PIN is typed normally and has no click listener.
        if(pinSaved){
            if(new Utils(activity).decryptInfo(sf.getString("Pin", "")).length()>0){
                pin.setFocusable(false);
                pin.setOnClickListener(this);
            }else{
                pin.setFocusable(true);
                pin.setOnClickListener(null);
            }
        }else{
            pin.setFocusable(true);
            pin.setOnClickListener(null);
        }
        return rootView;
    }

    /**
     * This is the shared entry point for the submit button and the fingerprint receiver.
     * Validation runs first, then the PIN must trim to exactly 4 characters, and the internet must
     * be available before the transfer is posted. For example, " 1234 " passes, while "123" shows
     * the invalid-PIN toast.
     */
    private void executionProcess(){
        if (validate()) {
            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            } else if (pin.getText().toString().trim().length() != 4) {
                pin.requestFocus();
                Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
            } else {
                if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                    MoveMoneyAsyn();
                } else {
                    Connection.showAlert(activity);
                }
            }

        }

    }

    /**
     * The receiver is registered in onStart for the "MoveWallet_FingerPrint" action. The message
     * "withFingerprint" (compared ignoring case) means the stored encrypted PIN is decrypted into
     * the field; any other message is used as the PIN text itself. Either way the transfer is then
     * attempted.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            if(message.equalsIgnoreCase("withFingerprint")){
                // The no-argument Handler posts to the looper of the thread running onReceive, and
                // LocalBroadcastManager delivers on the main thread, so the field is updated on
                // the UI thread about 200 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(sf.getString("Pin", "")));
                        executionProcess();
                    }
                }, 200);

            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(message);
                        executionProcess();
                    }
                }, 200);

            }
            LogFile.d("receiver", "Got message");
        }
    };

    /**
     * this is used to load the dialog box on screen when user click for selecting debit card
     * for indicating the source of fund for fund transfer from debit card to mobile wallet
     */
    private void showDropDownDialog() {
        // A new dialog is built on every call, and the field is overwritten, so a later dismiss
        // acts on the newest one.
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        MyTextView title = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView listView1 = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        title.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD));

        // The dialog appears only when at least one card is loaded; otherwise only a toast is
        // shown.
        if(cardList.size()>0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity, cardList);
            listView1.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        }else{
            Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
        }



        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long rowId) {
                // The picked card's number fills the card field and its id is copied to cardId,
                // then the balance is refreshed before the dialog closes.
                toMdn.setText(cardList.get(position).get("cardNo").toString());
                cardId = cardList.get(position).get("id").toString();
                DebitCardBalance();
                dropDownDialog.dismiss();

            }
        });

    }


    @Override
    public void onFocusChange(View view, boolean b) {
        // The focused state is read from the view rather than from the boolean argument, which
        // gives the same result here. toMdn is also registered but has no underline branch, so its
        // focus changes do nothing.
        if (view == amount) {
            if (amount.hasFocus()) {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (view == pin) {
            if (pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_pin.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
        if (view == desc) {
            if (desc.hasFocus()) {
                vw_desc.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            } else {
                vw_desc.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are reported to AppData in step with the fragment lifecycle.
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
        // Unregistering here pairs with the registration in onStart.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removing a receiver from LocalBroadcastManager when it is not registered just finds no
        // entry, so the repeated unregister calls in onDetach and onDestroy have no effect after
        // onStop.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {

        // The et_pin case is only reachable when the PIN field got a click listener, that is, when
        // a saved PIN exists. It checks the amount and the card before opening the fingerprint
        // alert, and the result of that alert arrives through mFingerPrint.
        switch (view.getId()) {
            case R.id.et_pin: {
                Constants.closeKeyboard(activity, amount.getWindowToken());
                if (amount.getText().length() == 0) {
                    amount.requestFocus();
                    Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
                } else if (cardId.length() == 0) {
                    toMdn.requestFocus();
                    Toast.makeText(activity, getString(R.string.IDS_DEBIT_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
                } else {
                    ((MainActivity)activity).fingerPrintAlert();
                }
                break;
            }


            case R.id.request_funds_btn:
                executionProcess();

                break;
        }
    }

    /**
     * The amount and card check and the PIN check run independently, so a bad PIN overrides an
     * earlier true status. For example, an empty amount and an empty PIN show two toasts and leave
     * focus on the PIN field. The amount is only checked for being non-empty, not for its numeric
     * value.
     */
    public boolean validate() {

        boolean status = false;
        if (amount.getText().length() == 0) {
            amount.requestFocus();
            status = false;
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (cardId.length() == 0) {
            toMdn.requestFocus();
            status = false;
            Toast.makeText(activity, getString(R.string.IDS_DEBIT_CARD_VALIDATION), Toast.LENGTH_SHORT).show();
        } else {
            status = true;
        }

        if (pin.getText().toString().trim().length() == 0) {
            pin.requestFocus();
            status = false;
            Toast.makeText(activity, getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
        } else if (pin.getText().toString().trim().length() != 4) {
            pin.requestFocus();
            status = false;
            Toast.makeText(activity, getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
        }

        return status;
    }

    //This method will count the total number of '#' in a string
    private int countNoOfMessage(String text) {
        int j = 0;

        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '#') {
                j++;
            }
        }
        return j;
    }

    /**
     * Shows the loading indicator and GETs the customer's cards. The reply is handled in the
     * LIST_OF_DEBIT_CARDS branches, which dismiss the indicator.
     */
    public void DebitCards(){
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * POSTs the trimmed PIN, the amount, cardId and the description. A blank description, for
     * example "  ", is sent as "Mobile App".
     */
    public void MoveMoneyAsyn(){
        Utils.showLoading(activity);
        JSONObject params = JsonBuilder.transferFundFromPrepaidDebitCard(pin.getText().toString().trim(), amount.getText().toString().trim(), cardId, desc.getText().toString().trim().length() > 0 ? desc.getText().toString().trim() : "Mobile App");
        String url = UrlBuilder.transferFundFromPrepaidDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, params, "MOVE_MONEY_TO_MWALLET");
    }


    public void DebitCardBalance(){
        // cardId is always replaced here by the stored DebitCardID preference (empty when none is
        // stored), so any id the caller assigned just before is not the one that is kept or sent.
        cardId = Info.getPreferenceItem(activity, "DebitCardID", "");
        // The reply lands in the DEBIT_CARD_BALANCE branches, which update the balance label and
        // several preferences.
        String url = UrlBuilder.getDebitCardBalance(cardId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
    }

    /**
     * Clears the amount, PIN and description but keeps the chosen card and cardId, so the user can
     * send again from the same card.
     */
    private void resetFields() {
        movemny.setEnabled(true);
        amount.setText("");
        pin.setText("");
        desc.setText("");
        amount.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start and unregistered in onStop, so events are delivered only while
        // the fragment is started. The fingerprint receiver follows the same rule.
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveWallet_FingerPrint"));
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread. Tokens are compared
     * ignoring case. The True branches read the JSON body's "success" flag, and the False branches
     * show the event's error message and close the loading indicator.
     */
    public void onEventMainThread(CustomEvent event) {
        boolean success = false;
        if(event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            try {
                // If "success" is missing or not a boolean, the JSONException is swallowed and
                // success stays false, so the reply is treated as a failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // The shared static list is replaced on every reply, so other screens reading
                // Info.debitCard_list see the new cards.
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> list = DebitCards.listFromJson(event.getJsonObject());
                if(list != null && list.size() > 0) {
                    for (DebitCards card : list) {
                        Map<String, Object> item = new HashMap<>();
                        String id = card.getId();
                        String nickName = card.getNickName();
                        String number = card.getCardNumber();
                        String accountNumber = card.getDdaAccountNumber();
                        String ledbal = card.getCurrentBalance();
                        String availbal = card.getAvailableBalance();
                        String isSuspended = card.getIsSuspended();
                        item.put( "cardTypeAlias", card.getCardTypeAlias());
                        item.put("name", nickName);
                        item.put("id", id);
                        item.put("cardNo", number);
                        item.put("ddaAcc", accountNumber);
                        item.put("currentBal", ledbal);
                        item.put("availableBal", availbal);
                        item.put("status", isSuspended);
                        Info.debitCard_list.add(item);
                    }
                }

            } else {
                String response = "";

                try {
                    response  = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // In this branch the error text is only stored in Info.response and not shown
                // here; an empty errorMessage falls back to the generic failure string.
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.debitCard_list = new ArrayList<>();

            }
            cardList = Info.debitCard_list;


            // The first card becomes the stored default only when no "DebitCard" preference exists
            // yet, and the header is redrawn so it shows that card.
            if(Info.debitCard_list.size()>0) {
                if (Info.getPreferenceItem(activity, "DebitCard", "").length() == 0) {
                    Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(0).get("cardNo").toString());
                    Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(0).get("id").toString());
                    Info.txtDebitCardBalance = Info.debitCard_list.get(0).get("availableBal").toString();
                    Constants.setHeaderWithNoDropDown(activity, rootView, 3);
                }
            }


            Utils.dismissLoading(activity);
            if (cardList.size() > 0) {
                // The first card is preselected in the field and in cardId before the balance
                // request.
                toMdn.setText(cardList.get(0).get("cardNo").toString());
                cardId = cardList.get(0).get("id").toString();
            }
            DebitCardBalance();

        }else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
        	Utils.showMessage(activity, event.getErrorMessage());
        	Utils.dismissLoading(activity);
		
		}
        else if(event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET True")) {
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {

                // The typed PIN is stored encrypted only after a successful transfer. That entry
                // is what lets the next visit switch the PIN field to the fingerprint path.
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString().trim()));
                editor.apply();

                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                ((FragmentActivity)activity).getSupportFragmentManager().popBackStack();
            } else {
                String response = "";

                try {
                    response  = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            // The fields are reset after both success and failure, and Info.response is cleared so
            // the shared value isn't left set.
            resetFields();
            Info.response = null;
        } else if(event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET False")) {
        	Utils.showMessage(activity, event.getErrorMessage());
        	Utils.dismissLoading(activity);
		}
        else if(event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE True")) {

            Utils.dismissLoading(activity);
            String currentBalance = "";
            String availableBalance = "";
            // These defaults apply when the reply fails or does not parse. COMPANION_ENABLED then
            // becomes "False", cardTypeAlias becomes empty, and the balance label is blanked.
            String orderCardStatus = "False";
            String cardType = "";

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                DebitCardBalance debitCard = DebitCardBalance.fromJson(event.getJsonObject());
                if(debitCard != null)
                {
                    currentBalance = debitCard.getCurrentBalance();
                    availableBalance = debitCard.getAvailableBalance();
                    orderCardStatus = debitCard.getShowOrderCard();
                    cardType = debitCard.getCardType();
                }

            } else {
                String response = "";

                try {
                    response  = event.getJsonObject().getString("errorMessage");
                }
                catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase("")) {
                    Info.response = response;
                }

            }

            // "DebitSuspend" is set to "1" on every True reply, whether or not it succeeded.
            Info.setPreferenceItem(activity, "DebitSuspend", "1");

            // Only a showOrderCard value of "Y", in any case, enables the companion option.
            if(orderCardStatus.equalsIgnoreCase("Y")) {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            } else {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");
            }

            Info.setPreferenceItem(activity, "cardTypeAlias", cardType);

            Utils.dismissLoading(activity);

            LogFile.e("current & available", currentBalance + ", " + availableBalance);
            txt_available_balance.setText(availableBalance);


        } else if(event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE False")) {
        	Utils.showMessage(activity, event.getErrorMessage());
        	Utils.dismissLoading(activity);
		}

    }

}
