/*
 * Displays a read-only summary of a SWIFT transfer to an outside bank, using values held in static
 * Info fields, and submits it to the server. A transfer starts from the send button or from a
 * "Move_FingerPrint" local broadcast. Both paths run executionProcess, which disables the send
 * button while a request is in flight. Replies arrive later as CustomEvent tokens on the EventBus
 * main thread. A successful transfer starts a balance fetch, and the balance reply updates Info,
 * broadcasts "Balance", clears the transfer fields and pops back through the back stack. The
 * receiver and the EventBus subscription are set up in onStart and released again in onStop,
 * onDetach and onDestroy.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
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

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class TransferToOutSideUsingSwiftConfirmation extends Fragment implements View.OnClickListener {
    private MyButton buttonSendMoney;
    private MyButton buttonPrevious;
    private MyTextView tv_pageTitle, availableBalance;
    private MyTextView txtNameOnAccount, txtSwiftNumber, txtAccountNumber, txtShortCode, txtAccountType, txtAmount, txtDescription, txtCountry, txtCurrency, txtAddressOne, txtAddressTwo, txtCity, txtPostalCode, txtOtherDescription;
    private LinearLayout layoutNameOnAccount, layoutSwiftNumber, layoutAccountNumber, layoutShortCode, layoutAccountType, layoutAmount,
            layoutDescription, layoutCountry, layoutCurrency, layoutAddressOne, layoutAddressTwo, layoutCity, layoutPostalCode, layoutOtherDescription;
    private String strCountryID;
    private Activity activity;
    private SharedPreferences sharedPreferences;


    /**
     * Any "Move_FingerPrint" message, whatever its text, refreshes the balance and starts the
     * transfer unless one is already running. The "message" extra must be present, because its
     * value is compared directly.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
            }
            if (!buttonSendMoney.isEnabled()) {
                return;
            }
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is cached here because the receiver, the event handler and the teardown
        // callbacks all use it after the view is built.
        activity = super.getActivity();
        // Tells the hosting header, through a local "Header" broadcast, which section is showing.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // The receiver is also registered here, and onStart unregisters it before registering
        // again, so it is never held twice.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));

        View rootView = inflater.inflate(R.layout.fragment_transfer_to_outside_swift_confirmation, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, rootView, 9);

        // Page Title
        tv_pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        tv_pageTitle.setVisibility(View.VISIBLE);
        tv_pageTitle.setText(getActivity().getApplicationContext().getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));

        // Balance
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        txtNameOnAccount = (MyTextView) rootView.findViewById(R.id.txtNameOnAccount);
        txtSwiftNumber = (MyTextView) rootView.findViewById(R.id.txtSwiftNumber);
        txtAccountNumber = (MyTextView) rootView.findViewById(R.id.txtAccountNumber);
        txtShortCode = (MyTextView) rootView.findViewById(R.id.txtShortCode);
        txtAccountType = (MyTextView) rootView.findViewById(R.id.txtAccountType);
        txtAmount = (MyTextView) rootView.findViewById(R.id.txtAmount);
        txtDescription = (MyTextView) rootView.findViewById(R.id.txtDescription);
        txtCountry = (MyTextView) rootView.findViewById(R.id.txtCountry);
        txtCurrency = (MyTextView) rootView.findViewById(R.id.txtCurrency);
        txtAddressOne = (MyTextView) rootView.findViewById(R.id.txtAddressOne);
        txtAddressTwo = (MyTextView) rootView.findViewById(R.id.txtAddressTwo);
        txtCity = (MyTextView) rootView.findViewById(R.id.txtCity);
        txtPostalCode = (MyTextView) rootView.findViewById(R.id.txtPostalCode);
        txtOtherDescription = (MyTextView) rootView.findViewById(R.id.txtOtherDescription);
        layoutDescription = (LinearLayout) rootView.findViewById(R.id.layoutDescription);
        layoutAddressTwo = (LinearLayout) rootView.findViewById(R.id.layoutAddressTwo);
        layoutOtherDescription = (LinearLayout) rootView.findViewById(R.id.layoutOtherDescription);

        // buttons
        buttonSendMoney = (MyButton) rootView.findViewById(R.id.buttonSendMoney);
        buttonPrevious = (MyButton) rootView.findViewById(R.id.buttonPrevious);

        ChannelColor.dynamicBackgroundResource(buttonSendMoney, activity);
        ChannelColor.dynamicBackgroundResource(buttonPrevious, activity);

        // Clearing the transformation method stops the default all-caps styling, so the button
        // labels show as written.
        buttonPrevious.setTransformationMethod(null);
        buttonSendMoney.setTransformationMethod(null);

        buttonSendMoney.setOnClickListener(this);
        buttonPrevious.setOnClickListener(this);

        // The balance is shown before the summary fields are filled, and setValues also turns
        // empty balances into a zero display.
        setValues();
        updateUIAsPerLastScreen();

        AppData.activityResumed();
        return rootView;
    }

    /**
     * Requires Info.currentBalance and Info.availableBalance to be non-null, since
     * equalsIgnoreCase is called on them directly. An empty value is replaced in the shared Info
     * field itself, so other screens reading it see "  0.00" too.
     */
    private void setValues() {

        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        availableBalance.setText(Info.availableBalance);
    }

    /**
     * Copies each non-empty Info value into its label. A null or empty value leaves the label with
     * its layout default. Only description, address two and other description hide their whole row
     * when empty, because those are the optional fields.
     */
    private void updateUIAsPerLastScreen() {
        if (Info.strNameOnAccount != null && !Info.strNameOnAccount.equalsIgnoreCase("")) {
            txtNameOnAccount.setText(Info.strNameOnAccount);
        }

        if (Info.strSwiftNumber != null && !Info.strSwiftNumber.equalsIgnoreCase("")) {
            txtSwiftNumber.setText(Info.strSwiftNumber);
        }

        if (Info.strAccountNumber != null && !Info.strAccountNumber.equalsIgnoreCase("")) {
            txtAccountNumber.setText(Info.strAccountNumber);
        }

        if (Info.strTransitNumber != null && !Info.strTransitNumber.equalsIgnoreCase("")) {
            txtShortCode.setText(Info.strTransitNumber);
        }

        if (Info.strAccountType != null && !Info.strAccountType.equalsIgnoreCase("")) {
            txtAccountType.setText(Info.strAccountType);
        }

        if (Info.strAmount != null && !Info.strAmount.equalsIgnoreCase("")) {
            txtAmount.setText(Info.strAmount);
        }

        if (Info.strDescription != null && !Info.strDescription.equalsIgnoreCase("")) {
            txtDescription.setText(Info.strDescription);
        } else {
            layoutDescription.setVisibility(View.GONE);
        }

        if (Info.strCountry != null && !Info.strCountry.equalsIgnoreCase("")) {
            txtCountry.setText(Info.strCountry);
        }

        if (Info.strCurrency != null && !Info.strCurrency.equalsIgnoreCase("")) {
            txtCurrency.setText(Info.strCurrency);
        }

        if (Info.strAddressOne != null && !Info.strAddressOne.equalsIgnoreCase("")) {
            txtAddressOne.setText(Info.strAddressOne);
        }

        if (Info.strAddressTwo != null && !Info.strAddressTwo.equalsIgnoreCase("")) {
            txtAddressTwo.setText(Info.strAddressTwo);
        } else {
            layoutAddressTwo.setVisibility(View.GONE);
        }

        if (Info.strCity != null && !Info.strCity.equalsIgnoreCase("")) {
            txtCity.setText(Info.strCity);
        }

        if (Info.strPostalCode != null && !Info.strPostalCode.equalsIgnoreCase("")) {
            txtPostalCode.setText(Info.strPostalCode);
        }

        if (Info.strOtherDescription != null && !Info.strOtherDescription.equalsIgnoreCase("")) {
            txtOtherDescription.setText(Info.strOtherDescription);
        } else {
            layoutOtherDescription.setVisibility(View.GONE);
        }
    }

    /**
     * The button is disabled before the request is sent, which makes the receiver's isEnabled
     * check reject a second fingerprint broadcast. It is re-enabled only on the transfer failure
     * paths. With no connection, only an alert is shown and the button stays enabled.
     */
    private void executionProcess() {
        Boolean isInternetPresent = Connection.CheckInternet(activity);
        if (isInternetPresent) {
            buttonSendMoney.setEnabled(false);
            fundTransferOutsideUS();
        } else {
            Connection.showAlert(activity);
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
        // onStop, onDetach and onDestroy each release both the receiver and the EventBus
        // subscription, matching the registration done in onStart.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSendMoney: {
                executionProcess();
                break;
            }

            case R.id.buttonPrevious: {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                break;
            }
        }
    }

    /**
     * Requests the currency list under the tag "GET_AVAILABLE_CURRENCIES". onEventMainThread has
     * no branch for that tag.
     */
    public void LinksAsync() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAvailableCurrencies();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCIES");
    }

    public void fundTransferOutsideUS() {
        Utils.showLoading(activity);
        // Every argument is read from the static Info fields. The SWIFT code and account number
        // are upper-cased with Locale.ROOT, so the result does not depend on the device language.
        // Integer.valueOf throws if the account type ID or country ID is not numeric, and
        // selectedSupplierPos must be a valid index into supplierList.
        JSONObject jsonObject = JsonBuilder.FundTransferOutsideUS(Info.strNameOnAccount, Info.strSwiftNumber.toUpperCase(Locale.ROOT), Info.strAccountNumber.toUpperCase(Locale.ROOT), Info.strTransitNumber, Integer.valueOf(Info.strAccountTypeID), Info.totalTransferAmount, Info.strPin, Info.strDescription, Info.strCountry, Info.strCurrency, Info.strAddressOne, Info.strAddressTwo, Info.strCity, Info.strPostalCode, Info.strOtherDescription, Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId(), Integer.valueOf(Info.transfer_outside_countryId), Info.amountToTransfer, Info.selectedSupplierTypeId);
        String url = UrlBuilder.FundTransferOutsideUS();
        // The tag "FUND_TRANSFER_OUT_SIDE" comes back to onEventMainThread with a " True" or "
        // False" suffix, depending on the outcome of the call.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "FUND_TRANSFER_OUT_SIDE");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing in onStart means transfer and balance replies are only handled while the
        // fragment is started.
        EventBus.getDefault().register(this);
        // Unregistering first keeps the receiver from being registered twice, once here and once
        // in onCreateView.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /**
     * Called only after a successful transfer, so the displayed and shared balance reflect the
     * money just sent.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Delivered on the main thread by EventBus. The handler dispatches on the service tag plus a "
     * True" or " False" suffix, and tokens it does not match are ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE True")) {
            Utils.dismissLoading(activity);
            // If the "success" key is missing or unreadable, the JSONException is swallowed and
            // the reply is treated as a failure.
            boolean success = false;

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                MyTaskForGetCommunicationMessage();
            } else {
                // When the server gives no "errorMessage", the toast falls back to whatever
                // Info.response already holds.
                String fullMessage = "";
                try {
                    String strMesssage = customEvent.getJsonObject().getString("errorMessage");

                    fullMessage = strMesssage;
                } catch (JSONException e) {
                }

                if (!fullMessage.equalsIgnoreCase("")) {
                    Info.response = fullMessage;
                }
                // show message
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                // The button is re-enabled after a rejected transfer so the user can try again.
                buttonSendMoney.setEnabled(true);
            }
            Utils.dismissLoading(activity);
            // Info.response is reset so a later failure cannot show this message again.
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE False")) {
            buttonSendMoney.setEnabled(true);
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                CurrentMCashBalanceResponse currentmcashbalanceresponse = CurrentMCashBalanceResponse.fromJson(customEvent.getJsonObject());

                if (currentmcashbalanceresponse != null) {
                    Info.currentBalance = currentmcashbalanceresponse.getCurrentBalance();
                    Info.availableBalance = currentmcashbalanceresponse.getAvailableBalance();
                    Info.pendingCount = currentmcashbalanceresponse.getPendingTransactionCount();
                    Intent i = new Intent("Balance");
                    i.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();
                } else {
                    LogFile.e("Debug : ", "Debug GET_CURRENT_BALANCE Success User object null");
                }

            }
            // These steps run after any " True" balance reply, even if "success" is false. The
            // transfer is already done at this point, so its fields are cleared and the screen
            // leaves.
            Info.response = null;
            Info.clearAllDataTransferOutside();
            goBack();
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            LogFile.e("Debug : ", "Debug GET_CURRENT_BALANCE False error message : " + customEvent.getErrorMessage());
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

    /**
     * Pops exactly four entries, and only when more than four exist. For example, a count of 6
     * leaves 2 entries, while a count of 4 pops nothing and leaves this screen showing.
     */
    private void goBack() {

        int count = ((FragmentActivity) activity).getSupportFragmentManager().getBackStackEntryCount();
        if (count > 4) {
            for (int i = 0; i < 4; i++) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();

            }
        }
    }
}
