/*
 * Collects an amount, a recipient mobile number, a four-digit PIN and an optional description,
 * then posts a fund request through the shared service-call manager. Replies come back
 * asynchronously as CustomEvent objects on the EventBus, and onEventMainThread tells them apart by
 * a token made of the request tag plus " True" or " False". A local "Request_FingerPrint"
 * broadcast fills the PIN, either from the encrypted stored PIN or from the broadcast text, and
 * then resubmits. Tip and shipping choices live in static Info fields, so they outlive this
 * fragment. A successful request triggers a balance refresh, and the balance reply pops the back
 * stack.
 */
package com.brimevik.view.fragments.wallet;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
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
import com.brimevik.view.adapters.ManageRatePlanAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestFundFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private Activity activity;
    private MyTextView page_title;
    private MyEditText pin, amount, toMdn;
    private ActionEditText desc;
    private SharedPreferences preferences;
    private Button movemny;
    private ImageView  requestTipImage,requestShippingImage;
    private LinearLayout  requestTipLayout,requestShippingLayout;
    private CheckBox has_tip,requestShippingAddress;
    private Dialog dropDownDialog;
    /**
     * Nickname rows as maps with "Name" and "MobileNo" keys. Each nickname reply replaces the
     * whole list, and the drop-down dialog and its click handler read it by position.
     */
    private ArrayList<Map<String, Object>> list1 = new ArrayList<Map<String, Object>>();
    /**
     * Registered in onStart. A message of "withFingerprint" means the stored PIN is decrypted from
     * preferences; any other message is used as the PIN text itself.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")){
                // Both branches wait 200 ms on a main-thread Handler before filling the PIN field
                // and running the same validation and submit path as the button.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(new Utils(activity).decryptInfo(preferences.getString("Pin","")));
                        requestSubmission();
                    }
                }, 200);
            }else {
                // the message carries the entered PIN
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pin.setText(message);
                        requestSubmission();
                    }
                }, 200);
            }
            LogFile.d("receiver", "Got message");
        }
    };
    /**********************************************************************
     * ON CREATE VIEW METHOD
     **********************************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached here and used by every later callback, including the unregister calls in onStop,
        // onDetach and onDestroy.
        activity = super.getActivity();
        // Sent before the layout is inflated, with the message "mWallet-", on the "Header" action.
        final Intent intent = new Intent("Header");
        // You can also include some extra data.
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_request_fund, container,
                false);
        // The "Pin" key in this file holds the encrypted PIN, written only after a successful
        // request reply.
        preferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        // The cast requires the host to be MainActivity. The boolean result decides, further down,
        // whether tapping the PIN field opens the fingerprint prompt.
        boolean fingerPrint = ((MainActivity) activity).getPin();

        Constants.setHeaderContent(activity, view,9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_INDIVIDUAL_REQUEST));

        amount = (MyEditText) view.findViewById(R.id.et_amount);
        toMdn = (MyEditText) view.findViewById(R.id.et_acc_mobile);
        pin = (MyEditText) view.findViewById(R.id.et_pin);
        desc = (ActionEditText) view.findViewById(R.id.et_description);
        movemny = (Button) view.findViewById(R.id.request_funds_btn);
        ChannelColor.dynamicBackgroundResource(movemny,activity);

        requestShippingLayout = (LinearLayout)view.findViewById(R.id.requestShippingLayout);
        requestTipLayout = (LinearLayout)view.findViewById(R.id.requestTipLayout);
        requestShippingImage = (ImageView)view.findViewById(R.id.requestShippingImage);
        requestTipImage = (ImageView)view.findViewById(R.id.requestTipImage);
        has_tip = (CheckBox) view.findViewById(R.id.has_tip);
        requestShippingAddress = (CheckBox) view.findViewById(R.id.requestShippingAddress);
        // Restores the checkbox and the tip image from static Info.hasTip, so an earlier choice
        // shows again when the view is recreated.
        has_tip.setChecked(Info.hasTip);
        if (Info.hasTip)
            requestTipImage.setVisibility(View.VISIBLE);
        else
            requestTipImage.setVisibility(View.GONE);
        requestShippingAddress.setChecked(Info.requestShippingAddress);
        // for has_tip checkbox
        has_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Info.hasTip = isChecked;
            }
        });

        // for requestShippingAddress checkbox
        requestShippingAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Info.requestShippingAddress = isChecked;
            }
        });
        // Tapping the tip row shows the tip image and sets hasTip. Tapping the image itself hides
        // it and clears the flag.
        requestTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTipImage.setVisibility(View.VISIBLE);
                Info.hasTip = true;
            }
        });
        requestTipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTipImage.setVisibility(View.GONE);
                Info.hasTip = false;
            }
        });
        ImageView dropdown = (ImageView) view.findViewById(R.id.dropDownView);
        // onFocusChange has an empty body, so these registrations trigger nothing on focus
        // changes.
        amount.setOnFocusChangeListener(this);
        toMdn.setOnFocusChangeListener(this);
        pin.setOnFocusChangeListener(this);
        desc.setOnFocusChangeListener(this);

        // Without a transformation method, the button text is shown as written rather than through
        // the theme's all-caps transformation.
        movemny.setTransformationMethod(null);
        movemny.setOnClickListener(this);
        dropdown.setOnClickListener(this);

        // Nicknames load only when online. Offline, an alert is shown and list1 stays empty, so
        // the drop-down opens with no rows.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }else{
            GetNicknames();
        }
        AppData.activityResumed();
        // The PIN field becomes non-focusable and click-routed to onClick only when the flag is
        // true and the decrypted stored PIN is non-empty. Otherwise the user types the PIN
        // normally.
        if (fingerPrint){
            if (new Utils(activity).decryptInfo(preferences.getString("Pin","")).length()>0){
                pin.setFocusable(false);
                pin.setOnClickListener(this);
            }else {
                pin.setFocusable(true);
                pin.setOnClickListener(null);
            }
        }else {
            pin.setFocusable(true);
            pin.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Amount and recipient are checked first, then the PIN after trimming. Empty gives one
     * message, and any length other than 4 gives another: "123" and "12345" are rejected, while "
     * 1234 " passes. The button is disabled before sending so repeat taps do not send twice. It is
     * re-enabled here when offline, in resetFields, or on a REQUEST_MONEY False reply.
     */
    private void requestSubmission(){

        if (validate()) {
            if (pin.getText().toString().trim().length() == 0) {
                pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_EMPTY_PIN),
                        Toast.LENGTH_SHORT).show();
            } else if (pin.getText().toString().trim().length() != 4) {
                pin.requestFocus();
                Toast.makeText(activity,
                        getString(R.string.IDS_INVALID_PIN),
                        Toast.LENGTH_SHORT).show();
            } else {

                movemny.setEnabled(false);
                if (Connection.CheckInternet(activity)) {
                    RequestMoneyAsyn();

                }else{movemny.setEnabled(true); Connection.showAlert(activity);}
            }
        }
    }
    /**
     * Builds a new dialog on every call, showing the current list1 through ManageRatePlanAdapter
     * keyed on "NickName".
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView titlename = (MyTextView) dropDownDialog
                .findViewById(R.id.title_name);
        ListView listView = (ListView) dropDownDialog
                .findViewById(R.id.credit_card_list);
        titlename.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));


        ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(activity,
                list1, "NickName");
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dropDownDialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                // The chosen row's MobileNo either opens AddNickNameFragment, replacing this
                // fragment in frame_container with a back-stack entry, or is copied into the
                // recipient field. The dialog closes either way.
                String nickName_no = list1.get(pos).get("MobileNo")
                        .toString();
                if (nickName_no == "ADDNICKNAME"){
                    AddNickNameFragment addNickname = new AddNickNameFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, addNickname, "AddNickNameFragment");
                    fragmentTransaction.addToBackStack("AddNickNameFragment");
                    fragmentTransaction.commit();
                }else {
                    toMdn.setText(nickName_no);
                }
                dropDownDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        // Reports the resumed and paused states to AppData. onCreateView also reports a resume.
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

    /**********************************************************************
     * ON CLICK METHOD
     **********************************************************************/
    @Override
    public void onClick(View v) {
        // The et_pin case is reached only when onCreateView attached this listener to the PIN
        // field. The fingerprint alert opens only after amount and recipient pass validate, and
        // the resulting broadcast submits through requestSubmission again.
        switch (v.getId()) {


            case R.id.request_funds_btn:
                requestSubmission();
                break;
            case R.id.dropDownView:
                showDropDownDialog();
                break;
            case R.id.et_pin:
                if (validate()){
                    ((MainActivity) activity).fingerPrintAlert();
                }
                break;
        }
    }

    /**
     * Checks only that amount and recipient are non-empty, not their format. On the first empty
     * field it focuses that field, shows a toast, and returns false.
     */
    public boolean validate() {

        boolean valid = false;

        if (amount.getText().length() == 0) {
            amount.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_AMOUNT_VALIDATION),
                    Toast.LENGTH_SHORT).show();
        } else if (toMdn.getText().length() == 0) {
            toMdn.requestFocus();
            Toast.makeText(activity,
                    getString(R.string.IDS_PHONENUMBER_INVALID),
                    Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Counts '#' characters in the text: "a#b##" gives 3, and an empty string gives 0.
     */
    private int countNoOfMessage(String text) {
        int count = 0;

        for (int i = 0; i < text.length(); i++) {

            if (text.charAt(i) == '#') {
                count++;
            }
        }

        return count;

    }

    /**
     * Shows the loading indicator. The reply arrives in onEventMainThread under the
     * GET_MWALLET_NICKNAMES tokens, which dismiss the indicator.
     */
    public void GetNicknames() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getMWalletNicknames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_MWALLET_NICKNAMES");
    }
    /************************************************************************
     * webservice for Request Funds
     *****************************************************/
    public void RequestMoneyAsyn() {
        // A blank or whitespace-only description is sent as "Mobile App". The sender number comes
        // from the "MobileNo" preference, the tip flag becomes "Y" or "N", and the last argument
        // is fixed at "N".
        Utils.showLoading(activity);
        String reason;
        if (desc.getText().toString().trim().length() > 0)
            reason = desc.getText().toString().trim();
        else
            reason = "Mobile App";
        JSONObject jsObj = JsonBuilder.requestFunds(Info.getPreferenceItem(activity, "MobileNo", null), pin.getText().toString().trim(), amount.getText().toString().trim(), toMdn.getText().toString().trim(), reason, Info.hasTip?"Y":"N", "N");
        String url = UrlBuilder.requestFunds();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsObj, "REQUEST_MONEY");
        // Both static flags are cleared right after dispatch, before any reply. The REQUEST_MONEY
        // False branch rebuilds hasTip from the screen state.
        Info.hasTip=false;
        Info.requestShippingAddress=false;
    }


    /************************************************************************
     * webservice for Get Current Balance
     *****************************************************/
    public void MyTaskForGetCommunicationMessage() {
        // Called after a successful fund request. Its GET_CURRENT_BALANCE reply updates the shared
        // balance figures and pops the back stack.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }
    /**
     * Runs after every REQUEST_MONEY True reply, whether or not the request succeeded. The
     * shipping checkbox and Info.requestShippingAddress are not touched here.
     */
    private void resetFields() {
        movemny.setEnabled(true);
        amount.setText("");
        toMdn.setText("");
        pin.setText("");
        desc.setText("");
        has_tip.setChecked(false);
        requestTipImage.setVisibility(View.GONE);
        Info.hasTip=false;
        amount.requestFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on each start; unregistered in onStop, onDetach and onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Request_FingerPrint"));
        // Lets greenrobot EventBus deliver CustomEvent replies to onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
    }
    /**
     * A " True" token carries the server JSON, which is read through getJsonObject. A " False"
     * token carries a call error, which is read through getErrorMessage.
     */
    public  void onEventMainThread(CustomEvent event) {
        /*************************************************************
         * Response data of current balance, nicknames and request funds
         ***************************************************************/
        if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")){
            // If the "success" key is missing or not a boolean, the JSONException is swallowed and
            // success stays false, which takes the error branch.
            boolean success = false;
            String errorMessage = "";

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                CurrentMCashBalanceResponse currentMCashBalanceResponse = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());

                if (currentMCashBalanceResponse != null) {
                    // Copies the balances and the pending count into static Info fields. A
                    // "Balance" broadcast then tells listeners to refresh, and the app icon badge
                    // is set to the pending count.
                    Info.currentBalance=currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance=currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount=currentMCashBalanceResponse.getPendingTransactionCount();
                    final Intent intent = new Intent("Balance");
                    // You can also include some extra data.
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);

                }
            } else{
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response briefly holds the error text and is nulled after the loading
                // indicator is dismissed. The back stack is popped on both the success and the
                // error path.
                Info.response=errorMessage;
                Utils.showMessage(activity, errorMessage);
            }
            Utils.dismissLoading(activity);
            Info.response=null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        }
        else if (event.getToken()
                .equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase(
                "GET_MWALLET_NICKNAMES True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The list is rebuilt from scratch. String.valueOf turns the wallet number into
                // the "MobileNo" text that is later copied into the recipient field.
                list1= new ArrayList<>();
                ArrayList<MWalletNickNameList> nickName_list = MWalletNickNameList.listFromJson(event.getJsonObject());
                if (nickName_list != null && nickName_list.size() > 0) {
                    for (MWalletNickNameList nickName : nickName_list) {
                        Map<String, Object> items = new HashMap<String, Object>();
                        String name = nickName.getNickName();
                        String mdn = String.valueOf(nickName.getmWalletNumber());
                        items.put("Name",name);
                        items.put("MobileNo",mdn);
                        list1.add(items);
                    }
                }
                // A pending value in Utils.NewNickName is copied into the recipient field once and
                // then cleared, so later nickname reloads do not overwrite what the user typed.
                if(Utils.NewNickName !=""){
                    toMdn.setText(Utils.NewNickName);
                    Utils.NewNickName ="";
                }
            } else {
                String errMsg = "";
                try {
                    errMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // A blank error text leaves Info.response as it was. The list is emptied either
                // way, so stale rows cannot be picked.
                if(!errMsg.equalsIgnoreCase(""))
                    Info.response=errMsg;
                list1 = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_MWALLET_NICKNAMES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase(
                "REQUEST_MONEY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String errorMessage = "";
            if (success) {
                // Saving the encrypted PIN makes the stored-PIN check in onCreateView pass next
                // time, which turns on the fingerprint path.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(pin.getText().toString()));
                editor.apply();
                MyTaskForGetCommunicationMessage();
                Toast.makeText(activity,
                        activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_SHORT).show();


            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
            // Clears the inputs and re-enables the button for both success and server-reported
            // failure.
            resetFields();
        } else if (event.getToken().equalsIgnoreCase("REQUEST_MONEY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            movemny.setEnabled(true);
            // On a call failure the inputs stay filled for a retry. hasTip was already cleared by
            // RequestMoneyAsyn, so it is restored as true if either the checkbox is ticked or the
            // tip image is visible.
            Info.hasTip = has_tip.isChecked() || requestTipImage.getVisibility() == View.VISIBLE;
        }
    }
}
