/*
 * Runs a debit card PIN change screen with three input panels: credentials, security code, and
 * old/new/confirm PIN. The panel that is visible decides what Submit, or a fingerprint broadcast,
 * validates and which request it sends through the shared service-call manager. Every response
 * comes back as an EventBus CustomEvent whose token is the request tag followed by " True" or "
 * False", and onEventMainThread dispatches on that token. The stored "DebitPin" flag lets the
 * screen reopen on the security-code step: a successful login sets it, and a successful code check
 * clears it and leaves the screen. The fields cardId, type and debitcardTokenInfo carry state
 * between these asynchronous steps.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentChangeDebitPinBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.DebitcardTokenInfo;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * To process the Change ATM Pin.
 */
public class DebitChangePinFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used by every handler below, including event callbacks that arrive
     * while the view exists.
     */
    private FragmentChangeDebitPinBinding binding;
    /**
     * Starts empty. It is filled from the "DebitCardID" preference, from a pick in the card
     * dialog, or from the first card of a fetched list. It is sent only in the non-PCI change-PIN
     * request.
     */
    private String cardId = "";
    /**
     * Set to 1 for a credential login and 2 for a security-code check just before SubmitRequest.
     * Both requests answer under the same "M_VALIDATE_SECURITY_CODE" tag, so the handler reads
     * this value to tell them apart.
     */
    private int type;
    /**
     * The "unified_tunity" preferences file, opened in initView. It holds the "DebitPin" step flag
     * and the encrypted "Password" value that the fingerprint path reads.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Kept from the token-info response so that callPciDataURL, reached one event later through
     * CARD_INFO_DATA, can still read the user and destination tokens.
     */
    DebitcardTokenInfo debitcardTokenInfo;

    /**
     * Listens on the local "DebitPin_FingerPrint" action. It is registered in initView and removed
     * in onDestroyView, so it only fires while this view exists.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {    //RECEIVE THE MESSAGE FROM FINGER PRINT
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
           // "withFingerprint" means the stored password is used: it is decrypted through Utils
           // and put in the password field. Any other message text is written into the field
           // unchanged.
           if (message.equalsIgnoreCase("withFingerprint")){

               binding .etPassword.setText(new Utils(getActivity()).decryptInfo(sharedPreferences.getString("Password", "")));
           }else {
               binding.etPassword.setText(message);
           }

            // Submits right away, so validate and the request both act on whichever panel is
            // visible at that moment, not only the credential panel.
            requestSubmission();//CALL THE METHOD FOR THIS VALIES


            LogFile.d("receiver", "Got message");
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout here. Listeners, receivers and preferences are wired later in
        // initView, once the activity is available.
        binding = FragmentChangeDebitPinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on each view creation and needs getActivity() for preferences, colors and the
        // broadcast manager.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart, paired with the unregister in onStop, means responses posted
        // while the fragment is stopped never reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with AppData.activityPaused in onPause.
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
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        // The receiver is registered here and removed in onDestroyView, which keeps one
        // registration per created view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFingerPrint,
                new IntentFilter("DebitPin_FingerPrint"));
        sharedPreferences = getActivity().getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        binding.header.pageTitle.setText(getActivity().getString(R.string.IDS_CHANGE_MWALLET_PIN));
        ChannelColor.dynamicBackgroundResource(binding.btnSubmit, getActivity());// from here to get the color
        // A card name stored under "DebitCard" means a card was already chosen, so its label and
        // id come straight from preferences. Otherwise the card list is fetched when online, and
        // debitCardListResponse picks a default card.
        if (Info.getPreferenceItem(getActivity(), "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(getActivity(), binding.getRoot(), 5);
            binding.dropdownDebitCard.setText(Info.getPreferenceItem(getActivity(), "DebitCard", ""));
            cardId = Info.getPreferenceItem(getActivity(), "DebitCardID", ""); // read from SharedPreference
        } else {
            if (!Connection.CheckInternet(getActivity())) {
                Connection.showAlert(getActivity());
            } else
                DebitCards(); // if debitCard not exists the call API
        }
        // A "true" flag means an earlier login succeeded but the security code was never
        // confirmed. The screen therefore opens directly on the code panel and hides the other
        // two.
        if (sharedPreferences.getString("DebitPin", "").equalsIgnoreCase("true")) {
            binding.credentialLayout.setVisibility(View.GONE);
            binding.pinLayout.setVisibility(View.GONE);
            binding.codeLayout.setVisibility(View.VISIBLE);
        }
        // give the color to the view according to the backeround
        binding.viewOldPin.setBackgroundColor(Constants.setColor(getActivity(), R.color.sign_in_color));
        // Clearing the transformation stops the button from applying its default text
        // transformation to the label, such as forcing it to capitals.
        binding.btnSubmit.setTransformationMethod(null);
        binding.btnSubmit.setOnClickListener(this);
        binding.dropdownDebitCard.setOnClickListener(this);
        binding.textForgetPin.setOnClickListener(this); // text_forget_pin click to call


    }


    private void requestSubmission() {
        // Checks the credential panel first, then the code panel, then the PIN panel, and acts on
        // the first visible one. The PIN panel calls ChangePinAsyn directly and leaves type
        // unchanged. When no panel is visible, nothing is sent.
        if (validate()) {
            if (Connection.CheckInternet(getActivity())) {
                if (binding.credentialLayout.getVisibility() == View.VISIBLE) {
                    type = 1;
                    SubmitRequest();
                } else if (binding.codeLayout.getVisibility() == View.VISIBLE) {
                    type = 2;
                    SubmitRequest();
                } else if (binding.pinLayout.getVisibility() == View.VISIBLE) {
                    ChangePinAsyn();
                }
            } else
                Connection.showAlert(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three clickable views that initView registered. Any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.dropdown_debit_card:
                showMyDialog();
                break;
            case R.id.btn_submit:
                requestSubmission();
                break;
            case R.id.text_forget_pin:
                addFragment(new DebitForgotPinFragment());// DebitForgotPinFragment
                break;
        }
    }


    /**
     * Replaces the content of frame_container and adds the change to the back stack under the
     * fragment's simple class name, so pressing back returns to this screen.
     */
    private void addFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());// give the name to the object
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    private void showMyDialog() {

        // Builds an untitled dialog with a transparent background that lists Info.debitCard_list.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ListView debitCardListView = dialog.findViewById(R.id.credit_card_list);
        // The dialog is shown only when the list has entries. With an empty list it is built but
        // never shown, so the click listener below never runs.
        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter debitCardAdapter = new DebitCardAdapter(getActivity(), Info.debitCard_list);
            debitCardListView.setAdapter(debitCardAdapter);
            debitCardAdapter.notifyDataSetChanged();
            dialog.show();
        } else {
            debitCardListView.setAdapter(null);
        }
// select a debit card from the list
        debitCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The label uses the "name" key, which is the card nickname. The default chosen in
                // debitCardListResponse shows "cardNo" instead, so the dropdown text differs by
                // path.
                binding.dropdownDebitCard.setText(Info.debitCard_list.get(position).get("name").toString());   //show the selected card name
                cardId = Info.debitCard_list.get(position).get("id").toString();  //keep the selected card id
                dialog.dismiss();
            }
        });
    }

    //for validation
    private boolean validate() {
        // Checks panels in the order PIN, credentials, code, which differs from requestSubmission.
        // The two orders only give different results if more than one panel is visible at once.
        if (binding.pinLayout.getVisibility() == View.VISIBLE) {
            if (binding.etOldPin.getText().toString().length() == 0) {
                binding.etOldPin.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.IDS_OLD_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (binding.etNewPin.getText().toString().length() == 0) {
                binding.etNewPin.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.IDS_NEW_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            } else if (binding.etOldPin.getText().toString().trim().equalsIgnoreCase(binding.etNewPin.getText().toString())) {
                binding.etNewPin.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.new_pin_should_be_different), Toast.LENGTH_SHORT).show();
                return false;
            } else if (binding.etConfirmPin.getText().toString().length() == 0) {
                binding.etConfirmPin.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            } else if (!binding.etConfirmPin.getText().toString().trim().equalsIgnoreCase(binding.etNewPin.getText().toString())) {
                binding.etConfirmPin.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else if (binding.credentialLayout.getVisibility() == View.VISIBLE) {
            if (binding.etUsername.getText().toString().length() == 0) {
                binding.etUsername.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.IDS_USERNAME_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            } else if (binding.etPassword.getText().toString().length() == 0) {
                binding.etPassword.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.IDS_PASSWORD_VALIDATION), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else if (binding.codeLayout.getVisibility() == View.VISIBLE) {
            if (binding.etSecurityCode.getText().toString().length() == 0) {
                binding.etSecurityCode.requestFocus();
                Toast.makeText(getActivity(), getString(R.string.IDS_SECURITYCODE_INVALID), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else
            return true;
    }

    /*
    Function    :   DebitCards
    Description :   Service call for getting the Customer Debit Cards
    */
    public void DebitCards() {

        // The loading indicator stays up until onEventMainThread handles "LIST_OF_DEBIT_CARDS
        // True" or "False".
        Utils.showLoading(getActivity());

        String Url = UrlBuilder.getCustomerDebitCards();

        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, Url, null, "LIST_OF_DEBIT_CARDS");

    }

    /*
    Function    :   ChangePinAsyn
    Description :   Service call for changing the debit card PIN of Customer
    */
    public void ChangePinAsyn() {
        // The loading indicator is cleared by the matching DEBIT_CARD_TOKEN or DEBIT_CHANGE_PIN
        // handler.
        Utils.showLoading(getActivity());
        String debitCardSupplierId = Info.getPreferenceItem(getActivity(), "debitCardSupplierId", "");
        // A stored supplier id of "3" selects the PCI token path. That path sends the three PIN
        // fields but no card id or mobile number. Any other value, including a missing one, takes
        // the direct change-PIN call with the mobile number and cardId.
        if (!TextUtils.isEmpty(debitCardSupplierId) && debitCardSupplierId.equalsIgnoreCase("3")) {
            JSONObject requestObj = JsonBuilder.debitCardChangePinPCI(binding.etOldPin.getText().toString(),
                    binding.etNewPin.getText().toString(),
                    binding.etConfirmPin.getText().toString());
            String url = UrlBuilder.setDebitCardToken();
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, requestObj,
                            "DEBIT_CARD_TOKEN");
        } else {
            JSONObject requestObj = JsonBuilder.debitCardChangePin(Info.getPreferenceItem(getActivity(), "MobileNo", null),
                    cardId,
                    binding.etOldPin.getText().toString(),
                    binding.etNewPin.getText().toString());
            String url = UrlBuilder.debitCardChangePin();
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, requestObj,
                            "DEBIT_CHANGE_PIN");
        }
    }


    //for validation with the security code
    public void SubmitRequest() {
        // Any type other than 1 is treated as a security-code check.
        if (type == 1) {
            loginCall();
        } else
            validateSecurityCode();
    }

    public void validateSecurityCode() {
        // Combines the global AppData.USERNAME, the entered code and the stored mobile number. The
        // reply arrives as "M_VALIDATE_SECURITY_CODE True" or "False".
        JSONObject requestObj = JsonBuilder.validateSecurityCode(AppData.USERNAME, binding.etSecurityCode.getText().toString(),
                Info.getPreferenceItem(getActivity(), "MobileNo", ""));
        String url = UrlBuilder.validateSecurityCode();
        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, requestObj,
                        "M_VALIDATE_SECURITY_CODE");
    }


    //for validation login code
    private void loginCall() {
        // Username and password are trimmed and sent with the "untrustedDevice" value. The reply
        // comes under the security-code tag, and type 1 routes it in the handler.
        JSONObject requestObj = JsonBuilder.login(binding.etUsername.getText().toString().trim(),
                binding.etPassword.getText().toString().trim(), "untrustedDevice");
        String url = UrlBuilder.login();
        Utils.showLoading(getActivity());
        LogFile.e("Debug : ", "Debug: Login url: " + UrlBuilder.login());
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, requestObj,
                        "M_VALIDATE_SECURITY_CODE");
    }

    /**
     * Counts '#' characters in the string, so "a#b#c" gives 2 and an empty string gives 0.
     */
    private int countNoOfMessage(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    // to reset the PIN fields
    private void resetFields() {
        // Re-enables submit, clears the three PIN fields and puts the cursor back on the old PIN,
        // ready for another attempt.
        binding.btnSubmit.setEnabled(true);
        binding.etOldPin.setText("");
        binding.etNewPin.setText("");
        binding.etConfirmPin.setText("");
        binding.etOldPin.requestFocus();
    }

    /**
     * The de.greenrobot EventBus delivers events to this method on the main thread. Each request
     * tag has a " True" variant, whose response body is inspected, and a " False" variant, which
     * only shows the event's error message and dismisses loading.
     */
    public void onEventMainThread(CustomEvent event) {
        // for when the debit card list is true
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(getActivity());
            debitCardListResponse(event);
            // when thedebit show the false list
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
        // for the true of the debit card pin
        else if (event.getToken().equalsIgnoreCase("DEBIT_CHANGE_PIN True")) {
            Utils.dismissLoading(getActivity());
            String messg = "";
            boolean status = false;
            JSONObject json;
            try {
                json = event.getJsonObject();
                // A missing or non-boolean "success" key throws, leaving status false, so the
                // error branch below runs.
                status = json.getBoolean("success");
            } catch (JSONException e) {
            }
            // if the status is true then switch to the credential layout
            if (status) {
                // After a successful PIN change the screen moves to the credential panel, so the
                // next Submit goes to loginCall and then to the security-code step.
                binding.pinLayout.setVisibility(View.GONE);
                binding.codeLayout.setVisibility(View.GONE);
                binding.credentialLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    json = event.getJsonObject();
                    messg = json.getString("errorMessage");

                } catch (JSONException e) {
                }

                // An empty or missing server message falls back to the generic failure text.
                // Info.response only holds the text for the toast and is cleared afterwards.
                if (!messg.equalsIgnoreCase(""))
                    Info.response = messg;
                else
                    Info.response = getActivity().getString(R.string.failure);
                Toast.makeText(getActivity(), Info.response,
                        Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(getActivity());
            // Runs after both success and failure, so the PIN fields are always emptied once this
            // response is handled.
            resetFields();
            Info.response = null;
        }
        // show the false of thedebit card pin
        else if (event.getToken().equalsIgnoreCase("DEBIT_CHANGE_PIN False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
        // display the true for security code and show the message accordingly
        else if (event.getToken().equalsIgnoreCase("M_VALIDATE_SECURITY_CODE True")) {
            Utils.dismissLoading(getActivity());
            JSONObject json;
            boolean status = false;
            try {
                json = event.getJsonObject();
                status = json.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // after the login, ask for the security code
                if (type == 1) {
                    binding.credentialLayout.setVisibility(View.GONE);
                    binding.codeLayout.setVisibility(View.VISIBLE);
                    binding.pinLayout.setVisibility(View.GONE);

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("DebitPin", "true");
                    editor.apply();
                } else {
                    // A type 2 reply is the code check. Success clears the flag and pops the back
                    // stack, which ends the flow.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("DebitPin", "");
                    editor.apply();
                    getActivity().getSupportFragmentManager().popBackStack();
                }

            } else {
                String messg = "";
                try {
                    json = event.getJsonObject();
                    messg = json.getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!messg.equalsIgnoreCase(""))
                    Info.response = messg;
                else
                    Info.response = getActivity().getString(R.string.failure);
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("M_VALIDATE_SECURITY_CODE False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }

        //For PCI
        else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_TOKEN True")) {
            Utils.dismissLoading(getActivity());
            try {
                String message = "";
                // Only when both "success" and data.status are true does the chain go on to fetch
                // the token info. In that case message stays empty and is still passed to
                // showMessage.
                if (event.getJsonObject().getBoolean("success")) {
                    if (event.getJsonObject().optJSONObject("data").optBoolean("status")) {
                        debitCardsTokenInfo();
                    } else {
                        message = event.getJsonObject().getString("errorMessage");
                    }
                } else {
                    message = event.getJsonObject().getString("errorMessage");
                }
                Utils.showMessage(getActivity(), message);
            } catch (JSONException e) {
                Utils.showMessage(getActivity(), getActivity().getString(R.string.failure));
            }
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_TOKEN False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO True")) {
            // This local variable shadows the field, but the assignment below also saves it to the
            // field for callPciDataURL.
            DebitcardTokenInfo debitcardTokenInfo;
            Utils.dismissLoading(getActivity());
            String message = "";
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                debitcardTokenInfo = DebitcardTokenInfo.fromJson(event.getJsonObject());
                this.debitcardTokenInfo = debitcardTokenInfo;
                // fromJson may give null, and only a non-null result moves on to the card-info
                // request.
                if (debitcardTokenInfo != null) {
                    callCardInfoDataURL(debitcardTokenInfo);
                }
            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    message = getActivity().getString(R.string.failure);
                }
                Utils.showMessage(getActivity(), message);
            }
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA True")) {
            Utils.dismissLoading(getActivity());
            try {
                // Stores a non-empty access_token under "PCI_CARD_TOKEN". callPciDataURL runs
                // afterwards whether or not the token was stored.
                if (!TextUtils.isEmpty(event.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", event.getJsonObject().getString("access_token"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callPciDataURL();
        } else if (event.getToken().equalsIgnoreCase("CARD_INFO_DATA False")) {

            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA True")) {
            try {
                String url = event.getJsonObject().getString("url");
                // Appends the trimmed confirm PIN to the URL from the server, so a URL ending
                // "?a=1" becomes "?a=1&cardPin=1234". The request is a PUT with no body.
                url = url + "&cardPin=" + binding.etConfirmPin.getText().toString().trim();
                if (!TextUtils.isEmpty(url))
                    ModelManager.getInstance().getCommonServiceCallManager().
                            serviceCallJsonObjectWithHeaderPCI(getActivity(), Request.Method.PUT, url, null, "PCI_DATA");
            } catch (JSONException e) {
                // Loading is dismissed only when parsing fails. Otherwise it stays up until the
                // PCI_DATA handler dismisses it.
                Utils.dismissLoading(getActivity());
                e.printStackTrace();
            }
        } else if (event.getToken().equalsIgnoreCase("PCI_INFO_DATA False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("PCI_DATA True")) {
            try {
                // A true "result" shows the success title and false shows the no-record text. Any
                // exception skips the message, but loading is still dismissed below.
                if (event.getJsonObject().getBoolean("result")) {
                    Utils.showMessage(getActivity(), getString(R.string.IDS_SUCCESS_TITLE));
                } else {
                    Utils.showMessage(getActivity(), getString(R.string.IDS_SQS_OOPS_NO_RECORD));
                }
            } catch (Exception e) {
                Utils.dismissLoading(getActivity());
                e.printStackTrace();
            }

            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("PCI_DATA False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
    }

    /**
     * Turns the card list response into the shared Info.debitCard_list of maps with fixed keys:
     * cardTypeAlias, name, id, cardNo, ddaAcc, currentBal, availableBal and status. The dialog
     * adapter and the default-card logic read these keys.
     */
    private void debitCardListResponse(CustomEvent event) {
        JSONObject json;
        boolean status = false;
        try {
            json = event.getJsonObject();
            status = json.getBoolean("success");
        } catch (JSONException e) {
        }
        if (status) {
            // The list is replaced, not appended to, so a repeated fetch does not duplicate cards.
            // A failed fetch also replaces it with an empty list.
            Info.debitCard_list = new ArrayList<>();
            ArrayList<DebitCards> debitCardsArrayList = DebitCards.listFromJson(event.getJsonObject());
            if (debitCardsArrayList != null && debitCardsArrayList.size() > 0) {
                for (DebitCards fieldObj : debitCardsArrayList) {
                    Map<String, Object> map = new HashMap<>();
                    String id = fieldObj.getId();
                    String name = fieldObj.getNickName();
                    String cardNo = fieldObj.getCardNumber();
                    String ddaAcc = fieldObj.getDdaAccountNumber();
                    String currentBal = fieldObj.getCurrentBalance();
                    String availableBal = fieldObj.getAvailableBalance();
                    String status1 = fieldObj.getIsSuspended();
                    map.put("cardTypeAlias", fieldObj.getCardTypeAlias());
                    map.put("name", name);
                    map.put("id", id);
                    map.put("cardNo", cardNo);
                    map.put("ddaAcc", ddaAcc);
                    map.put("currentBal", currentBal);
                    map.put("availableBal", availableBal);
                    map.put("status", status1);
                    Info.debitCard_list.add(map);

                }
            }

        } else {
            String messg = "";
            try {
                json = event.getJsonObject();
                messg = json.getString("errorMessage");
            } catch (JSONException e) {
            }
            if (!messg.equalsIgnoreCase(""))
                Info.response = messg;
            else
                Info.response = getActivity().getString(R.string.failure);
            Info.debitCard_list = new ArrayList<>();
        }
        Utils.dismissLoading(getActivity());

        // If cards exist and none is stored yet, the first card becomes the default. Its number
        // and id go to preferences, its available balance to Info.txtDebitCardBalance, and it
        // fills the label and cardId.
        if (Info.debitCard_list.size() > 0) {
            if (Info.getPreferenceItem(getActivity(), "DebitCard", "").length() == 0) {
                Info.setPreferenceItem(getActivity(), "DebitCard",
                        Info.debitCard_list.get(0).get("cardNo").toString());
                Info.setPreferenceItem(getActivity(), "DebitCardID",
                        Info.debitCard_list.get(0).get("id").toString());
                Info.txtDebitCardBalance = Info.debitCard_list.get(0).get("availableBal").toString();
                binding.dropdownDebitCard.setText(Info.debitCard_list.get(0).get("cardNo").toString());
                cardId = Info.debitCard_list.get(0).get("id").toString();
                Constants.setHeaderWithNoDropDown(getActivity(), binding.getRoot(), 5);
            }
        }
    }

    /**
     * Needs a non-empty "CARDTYPE" argument to build the token URL. Without it, a failure toast is
     * shown and back is pressed through MainActivity, so the host activity must be that class.
     */
    public void debitCardsTokenInfo() {
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("CARDTYPE"))) {
            Utils.showLoading(getActivity());
            String url = UrlBuilder.getDebitCardToken(getArguments().getString("CARDTYPE"));
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null,
                            "DEBIT_CARDS_TOKEN_INFO");
        } else {
            Toast.makeText(getActivity(), getString(R.string.failure), Toast.LENGTH_SHORT).show();
            ((MainActivity) getActivity()).onBackPressed();
        }
    }

    private void callCardInfoDataURL(DebitcardTokenInfo debitcardTokenInfo) {
        // Uses the plain serviceCallJsonObject, not the header variant, and posts no body. An
        // exception is only printed, which leaves the loading indicator shown.
        Utils.showLoading(getActivity());
        try {
            String url = UrlBuilder.getCardInfoDataURL(debitcardTokenInfo.getUserToken());
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObject(getActivity(), Request.Method.POST, url, null,
                            "CARD_INFO_DATA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callPciDataURL() {
        Utils.showLoading(getActivity());
        try {
            // Reads the debitcardTokenInfo field, so it must run after the DEBIT_CARDS_TOKEN_INFO
            // handler has stored that field. It sends the "pintoken" kind with the user and
            // destination tokens.
            String url = UrlBuilder.getReqPciDataURL("pintoken", debitcardTokenInfo.getUserToken(),
                    debitcardTokenInfo.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObject(getActivity(), Request.Method.POST, url, null,
                            "PCI_INFO_DATA");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the receiver registered in initView before the view goes away, so a later
        // broadcast cannot touch a binding that no longer exists.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
        super.onDestroyView();
    }
}
