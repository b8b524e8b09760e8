/*
 * Shows one wallet transaction passed in through the arguments' "map" entry and lets the user
 * approve or decline it, then sends that decision with a PIN to the server. The map fills the
 * labels and decides which optional inputs (size, quantity, shipping address, tip) appear. Accept
 * or decline sets the shared approve field first, then a PIN comes either from the PIN dialog or
 * from the "Pending_FingerPrint" local broadcast, and both paths end in
 * ApproveOrDeclineTransaction. Server replies come back as CustomEvent objects over EventBus.
 * onEventMainThread matches each request tag used here with a " True" or " False" suffix and
 * routes it to filling the address spinner, showing the result, or refreshing the balance.
 */
package com.brimevik.view.fragments.wallet;

import android.annotation.SuppressLint;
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
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerShippingAddress;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.AddressListingDopdown;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDetailsFragment extends Fragment {


    /**
     * Arguments map for the shown transaction, read both when building the view and when sending
     * the decision. Its size, tip, quantity, shippingAddress and transactionId entries are read
     * with toString or String.valueOf when sending, so the first four must be present there.
     */
    private Map<String, Object> map;
    private Activity activity;
    /**
     * approve is "true" or "false", set by the accept or decline button before any PIN is
     * collected; later read when building the request and choosing the result text. A non-empty
     * requestAutopay selects the short request form without the optional fields.
     */
    private String approve = "", requestAutopay = "";
    private String[] sNamelist;
    private EditText pin;
    private Button ok;
    private Dialog pinDialog;
    /**
     * PIN sent with the decision, taken from the dialog's text or from the fingerprint broadcast
     * just before each submit.
     */
    private String pinNum = "";
    private Spinner et_ShippingAddress;
    /**
     * Null until the GET_SHIPPING_ADDRESSES reply arrives; the spinner adapter is built from this
     * list, so spinner positions index straight into it.
     */
    List<Map<String, Object>> shippingListing;

    private EditText et_size, et_quantity, et_tip;
    private File pictureDirectory;
    private AnimationDrawable animationDrawable;
    String productId;
    private SharedPreferences preferences;
    ImageView mainView;
    String serverUrl;
    /**
     * "1" sends a successful approval to the order confirmation screen and lets the Invalid PIN
     * alert appear; it defaults to "0" when the arguments cannot be read.
     */
    String SQSFlag = "0";

    /**
     * The order fields below are filled from the triggerOrderDetails object of an approved reply
     * and passed on in the order screen's arguments.
     */
    String triggerOrderDetails;
    String orderNumber;
    String orderDate;
    String orderFor;
    String amount;
    String paidTo;

    /**
     * Stays false in history mode, because it is set only in the non-history branch of
     * onCreateView, so history mode always uses the PIN dialog.
     */
    private boolean is_fingerPrintEnable = false;
    /**
     * Receives the fingerprint result on the "Pending_FingerPrint" action. The "withFingerprint"
     * message means the stored encrypted PIN is decrypted and used; any other message is taken as
     * the PIN itself. Either way the decision is submitted immediately, using whatever approve
     * value the last button press set.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");

            if (message.equalsIgnoreCase("withFingerprint")) {

                pinNum = (new Utils(activity)).decryptInfo((preferences).getString("Pin", ""));
            } else {
                pinNum = message;
            }

            ApproveOrDeclineTransaction();

            // the message may carry the PIN itself, so its content is not logged
            LogFile.d("receiver", "Got message");

        }
    };

    public HistoryDetailsFragment() {
        // Required empty public constructor
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The activity field is assigned inline here, and every later call in this class uses it.
        // onStart unregisters and registers this receiver again, so only one registration is
        // active.
        LocalBroadcastManager.getInstance(activity = getActivity()).registerReceiver(mFingerPrint, new IntentFilter("Pending_FingerPrint"));

        View view = inflater.inflate(R.layout.fragment_history_details_v2, container, false);
        Constants.setHeaderContent(activity, view, 0);

        // A missing arguments Bundle throws here; the exception is caught and SQSFlag keeps its
        // default of "0".
        try {
            SQSFlag = getArguments().getString("SQSFlag");
            Log.e("SQSFlag", "SQSFlag" + SQSFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Preferences are loaded only outside history mode. The button handlers read them only
        // when is_fingerPrintEnable is true, and that can only happen after this block has run.
        if (!Info.isHistory) {
            preferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
            is_fingerPrintEnable = ((MainActivity) activity).getPin();
        }
        // Sent before the rest of the view is built; the reply comes back later through
        // onEventMainThread, and until then shippingListing is null.
        getShippingData();

        // The image URL is the image server base plus "channelId=<id>&locId=205", for example
        // "...channelId=12&locId=205" for channel 12. Any failure, such as a server URL shorter
        // than 15 characters making substring throw, is caught and leaves the image empty.
        try {
            int channelId = ChannelID.getValue().getchannelID();

            serverUrl = UrlBuilder.SERVER_API_URL;

            mainView = (ImageView) view.findViewById(R.id.mainView);
            if (serverUrl.substring(0, 15).equalsIgnoreCase("https://staging")) {

                String flickrApiUrl = "";
                String apiKey = "";
                flickrApiUrl = AppData.getImageServerUrl("") + apiKey;

                flickrApiUrl = flickrApiUrl + "channelId=" + channelId + "&locId=205";
                Glide.with(activity).load(flickrApiUrl).into(mainView);
            } else {

                String flickrApiUrl = "";
                String apiKey = "";
                flickrApiUrl = AppData.getImageServerUrl("Prod") + apiKey;
                flickrApiUrl = flickrApiUrl + "channelId=" + channelId + "&locId=205";
                Glide.with(activity).load(flickrApiUrl).into(mainView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        final MyTextView transName = (MyTextView) view.findViewById(R.id.transaction_name);

        final RelativeLayout layoutSize = (RelativeLayout) view.findViewById(R.id.sizeLayout);
        final RelativeLayout layoutQuantity = (RelativeLayout) view.findViewById(R.id.quantityLayout);
        final RelativeLayout layoutAddress = (RelativeLayout) view.findViewById(R.id.addressLayout);
        final RelativeLayout layoutTip = (RelativeLayout) view.findViewById(R.id.tipLayout);
        final MyTextView paymentRequest = (MyTextView) view.findViewById(R.id.payment_request);
        final MyTextView transAmount = (MyTextView) view.findViewById(R.id.transaction_amount);
        final MyTextView transDate = (MyTextView) view.findViewById(R.id.transaction_date);

        final MyTextView txtSize = (MyTextView) view.findViewById(R.id.tv_size);
        final MyTextView txtQuantity = (MyTextView) view.findViewById(R.id.tv_qty);
        final MyTextView txtAddress = (MyTextView) view.findViewById(R.id.select_address);
        final MyTextView txtTip = (MyTextView) view.findViewById(R.id.tv_tip);


        final MyButton acceptBtn = (MyButton) view.findViewById(R.id.accept);
        final MyButton declineBtn = (MyButton) view.findViewById(R.id.decline);

        // Only "black" or "white", compared case-insensitively, recolor the labels; any other
        // value keeps the layout's colors.
        String pendingPaymentFontColor = Info.getPreferenceItem(activity, "pendingPaymentFontColor", "");
        if (pendingPaymentFontColor.equalsIgnoreCase("black")) {
            transName.setTextColor(Color.BLACK);
            paymentRequest.setTextColor(Color.BLACK);
            transAmount.setTextColor(Color.BLACK);
            transDate.setTextColor(Color.BLACK);

            txtSize.setTextColor(Color.BLACK);
            txtQuantity.setTextColor(Color.BLACK);
            txtAddress.setTextColor(Color.BLACK);
            txtTip.setTextColor(Color.BLACK);

        } else if (pendingPaymentFontColor.equalsIgnoreCase("white")) {
            transName.setTextColor(Color.WHITE);
            paymentRequest.setTextColor(Color.WHITE);
            transAmount.setTextColor(Color.WHITE);
            transDate.setTextColor(Color.WHITE);

            txtSize.setTextColor(Color.WHITE);
            txtQuantity.setTextColor(Color.WHITE);
            txtAddress.setTextColor(Color.WHITE);
            txtTip.setTextColor(Color.WHITE);
        }


        et_size = (EditText) view.findViewById(R.id.et_size);


        et_quantity = (EditText) view.findViewById(R.id.et_quantity);

        et_tip = (EditText) view.findViewById(R.id.et_tip);

        et_ShippingAddress = (Spinner) view.findViewById(R.id.et_ShippingAddress);
        // The selected position indexes shippingListing directly. The adapter is built with the
        // "ADDSHIPPING" marker, and an entry whose NickName equals it opens
        // AddShippingAddressFragment on the back stack instead of being treated as an address.
        et_ShippingAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int postion, long id) {
                String selectedAddress = shippingListing.get(postion).get("NickName").toString();
                LogFile.i("selectedAddress", selectedAddress);
                if ("ADDSHIPPING".equals(selectedAddress)) {
                    Fragment gotoshpngAdrs = new AddShippingAddressFragment();
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, gotoshpngAdrs, gotoshpngAdrs.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(gotoshpngAdrs.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // With a null map the labels stay empty and neither button gets a click listener.
        map = (Map<String, Object>) getArguments().getSerializable("map");
        if (map != null) {
            try {
                // A missing key makes toString throw. The catch at the end shows the exception in
                // a toast and skips the rest of the setup, including both button listeners.
                requestAutopay = map.get("requestAutopay").toString();
                if (requestAutopay != null && !requestAutopay.equalsIgnoreCase("")) {
                    paymentRequest.setText(requestAutopay);
                }
                transName.setText(String.valueOf(map.get("description")));
                transAmount.setText(String.valueOf(map.get("amount")));
                transDate.setText(String.valueOf(map.get("date")));

                transAmount.setText(map.get("amount").toString());

                productId = map.get("productID").toString();

                // A "Y" flag shows its input row. ApproveOrDeclineTransaction checks the same
                // flags to decide whether to send that row's value or the literal "N".
                if (map.get("size").toString().equalsIgnoreCase("Y")) {
                    layoutSize.setVisibility(View.VISIBLE);
                }
                if (map.get("quantity").toString().equalsIgnoreCase("Y")) {
                    layoutQuantity.setVisibility(View.VISIBLE);
                }
                if (map.get("shippingAddress").toString().equalsIgnoreCase("Y")) {
                    layoutAddress.setVisibility(View.VISIBLE);
                }
                if (map.get("tip").toString().equalsIgnoreCase("Y")) {
                    layoutTip.setVisibility(View.VISIBLE);
                }

                //submitting  request to server

                acceptBtn.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {

                        // Without a connection only an alert is shown and approve keeps its
                        // previous value. Otherwise the fingerprint prompt is used only when it is
                        // enabled and the stored PIN decrypts to a non-empty string; in every
                        // other case the PIN dialog is shown.
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            approve = "true";
                            if (is_fingerPrintEnable) {
                                String encryptedPin = (preferences).getString("Pin", "");
                                String decryptedPin = (new Utils(activity)).decryptInfo(encryptedPin);

                                if (decryptedPin.length() > 0) {
                                    ((MainActivity) activity).fingerPrintAlert();
                                } else {
                                    showMyDialog();
                                }
                            } else {
                                showMyDialog();
                            }
                        }
                    }
                });
                // Same flow as accept, differing only in setting approve to "false".
                declineBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            approve = "false";
                            if (is_fingerPrintEnable) {
                                String encryptedPin = (preferences).getString("Pin", "");
                                String decryptedPin = (new Utils(activity)).decryptInfo(encryptedPin);

                                if (decryptedPin.length() > 0) {
                                    ((MainActivity) activity).fingerPrintAlert();
                                } else {
                                    showMyDialog();
                                }
                            } else {
                                showMyDialog();
                            }
                        }


                    }
                });

            } catch (Exception e) {
                Toast.makeText(activity, "" + e, Toast.LENGTH_LONG).show();
            }
        }


        AppData.activityResumed();
        return view;
    }

    /**
     * Shows the loader and requests the customer's shipping addresses with a GET and no body. Both
     * GET_SHIPPING_ADDRESSES branches of onEventMainThread dismiss the loader.
     */
    void getShippingData() {
        Utils.showLoading(activity);
        String urlDisplayCategory = UrlBuilder.getCustomerShippingAddress();
        JSONObject jsonObjectForDisplayCategory = null;
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlDisplayCategory, jsonObjectForDisplayCategory, "GET_SHIPPING_ADDRESSES");
    }


    @Override
    public void onResume() {
        // Sends the header title to the activity, chosen by Info.isHistory, each time the fragment
        // resumes.
        Intent intent = new Intent("Header");
        if (Info.isHistory) {
            intent.putExtra("message", "mWallet-Transaction History");
        } else {
            intent.putExtra("message", "mWallet-Pending Payments");
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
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

        // EventBus and the fingerprint receiver are registered in onStart and released here, so
        // server replies and fingerprint results are handled only between onStart and onStop.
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
     * Builds a new PIN dialog on each call and keeps it in pinDialog so the result alert can
     * dismiss it. Input is numeric and masked. Any exception from show is swallowed, so no dialog
     * appears and nothing is submitted.
     */
    public void showMyDialog() {

        this.pinDialog = new Dialog(activity);
        pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        pinDialog.setContentView(R.layout.enter_pin);
        pinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pin = (EditText) pinDialog.findViewById(R.id.pinEditText);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ok = (Button) pinDialog.findViewById(R.id.okBtn);

        Button clear = (Button) pinDialog.findViewById(R.id.cancelBtn);

        ok.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {

                // An empty PIN after trimming keeps the dialog open with a toast. Otherwise ok
                // stops taking clicks, so a second tap cannot send a duplicate request, until the
                // APPROVE_OR_DECLINE_PENDING_PAYMENTS True handler re-enables it.
                pinNum = pin.getText().toString().trim();
                if (pinNum.length() > 0) {
                    buttonClickable(ok, false);
                    pinDialog.dismiss();

                    ApproveOrDeclineTransaction();
                } else {
                    Toast.makeText(activity, "Enter PIN ",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinDialog.dismiss();
            }
        });

        try {
            pinDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Switches clickable, focusable and long-clickable together.
     */
    private void buttonClickable(Button btnClick, boolean click) {
        btnClick.setClickable(click);
        btnClick.setFocusable(click);
        btnClick.setLongClickable(click);
    }

    /**
     * Each optional value is "N" when its map flag is not "Y", otherwise the trimmed text the user
     * typed, which may be empty. For example, size flag "Y" with text " M " sends "M", and flag
     * "N" sends "N". The shipping value is the selected entry's RecordId, or null when the address
     * list is empty. The loader started here is dismissed by the
     * APPROVE_OR_DECLINE_PENDING_PAYMENTS handlers.
     */
    void ApproveOrDeclineTransaction() {
        Utils.showLoading(activity);

        String et_size_var = "N";
        if (map.get("size").toString().equalsIgnoreCase("Y")) {
            et_size_var = et_size.getText().toString();
            if (et_size_var.trim() != null) {
                et_size_var = et_size_var.trim();
            }

        }
        String et_tip_var = "N";
        if (map.get("tip").toString().equalsIgnoreCase("Y")) {
            et_tip_var = et_tip.getText().toString();

            if (et_tip_var.trim() != null) {
                et_tip_var = et_tip_var.trim();
            }
        }

        String et_quantity_var = "N";
        if (map.get("quantity").toString().equalsIgnoreCase("Y")) {
            et_quantity_var = et_quantity.getText().toString();
            if (et_quantity_var.trim() != null) {
                et_quantity_var = et_quantity_var.trim();
            }
        }

        String et_ShippingAddress_var = "N";
        if (map.get("shippingAddress").toString().equalsIgnoreCase("Y")) {
            if (shippingListing != null && shippingListing.size() > 0) {
                et_ShippingAddress_var = shippingListing.get(et_ShippingAddress.getSelectedItemPosition()).get("RecordId").toString();
            } else {
                et_ShippingAddress_var = null;
            }
        }

        JSONObject jsonObject;
        // An autopay request sends only PIN, transaction id and approve; the optional values and
        // productId are used only in the longer form.
        if (requestAutopay != null && !requestAutopay.equalsIgnoreCase("")) {
            jsonObject = JsonBuilder.approveDeclinePendingPayments(pinNum, String.valueOf(map.get("transactionId")), approve);
        } else {
            jsonObject = JsonBuilder.approveDeclinePendingPayments(pinNum, String.valueOf(map.get("transactionId")), approve, et_tip_var, et_size_var,
                    et_quantity_var, et_ShippingAddress_var, productId);
        }

        String urlTransactionEnquiry = UrlBuilder.approveDeclinePendingPayments();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlTransactionEnquiry, jsonObject, "APPROVE_OR_DECLINE_PENDING_PAYMENTS");
    }

    /**
     * Shows an alert only when the message is "Invalid PIN", approve is "true" and SQSFlag is "1";
     * any other message shows nothing.
     */
    public void showMyDialog(final String message, final boolean isLogin, final String SQSFlag) {
        if (message.equalsIgnoreCase("Invalid PIN") && approve.equalsIgnoreCase("true") && SQSFlag.equalsIgnoreCase("1")) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage(message);
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    try {
                        // This repeats the outer check, so OK normally opens the pending payments
                        // list with pendingPaymentFlag "1" and returns. The lines after the catch
                        // run only if that navigation throws or if approve has changed since the
                        // alert opened.
                        if (message.equalsIgnoreCase("Invalid PIN") && approve.equalsIgnoreCase("true") && SQSFlag.equalsIgnoreCase("1")) {
                            Info.pendingPaymentFlag = "1";
                            Fragment fragment = new PendingPaymentsFragment();
                            FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialog.dismiss();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    if (!isLogin) {
                        if (pinDialog != null) {
                            pinDialog.dismiss();
                        }

                    }
                }
            });

            alertDialog.show();
        }
    }

    /**
     * Requests the current balance with the GET_CURRENT_BALANCE tag; it is called after a
     * successful approve or decline.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String urlDisplayCategory = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlDisplayCategory, null, "GET_CURRENT_BALANCE");

    }


    /**
     * Unregistering before registering keeps a single receiver registration even though
     * onCreateView has already registered it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Pending_FingerPrint"));
    }


    /**
     * greenrobot EventBus delivers events to a method named onEventMainThread on the main thread,
     * so views can be changed directly here.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            Utils.dismissLoading(activity);

            boolean success = false;
            String message = "";
            try {
                // A reply without a "success" key leaves success false and is treated as a
                // failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (success) {
                if (approve.equalsIgnoreCase("true")) {

                    try {
                        // A missing triggerOrderDetails object is caught, and the order fields
                        // keep their earlier values, which are null the first time.
                        triggerOrderDetails = event.getJsonObject().getJSONObject("triggerOrderDetails").toString();
                        JSONObject object = new JSONObject(triggerOrderDetails);
                        orderNumber = object.getString("orderNumber");
                        orderDate = object.getString("orderDate");
                        orderFor = object.getString("orderFor");
                        amount = object.getString("amount");
                        paidTo = object.getString("paidTo");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        // With SQSFlag "1" the order screen replaces the current one and the
                        // return skips the rest of this branch: the result alert, the balance
                        // refresh, the ok re-enable and the Info.response reset.
                        if (SQSFlag.equalsIgnoreCase("1")) {
                            Fragment fragment = new Fragment_Payment_Order();
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNumber", orderNumber);
                            bundle.putString("orderDate", orderDate);
                            bundle.putString("orderFor", orderFor);
                            bundle.putString("amount", amount);
                            bundle.putString("paidTo", paidTo);
                            fragment.setArguments(bundle);

                            FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                            fragmentTransaction.commit();
                            Info.pendingPaymentFlag = "0";
                            return;
                        } else {
                            if (approve.equalsIgnoreCase("true")) {
                                Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_APPROVED);
                            } else {
                                Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED);
                }

                // The result text goes through showMyDialog, which shows it only for the Invalid
                // PIN case. The balance is then refreshed and this screen is popped.
                try {
                    showMyDialog(Info.response, false, SQSFlag);
                } catch (Exception e) {
                }

                MyTaskForGetCommunicationMessage();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {

                try {
                    // A reply without errorMessage leaves message empty.
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                showMyDialog(Info.response, false, SQSFlag);
            }
            // Lets the PIN dialog's OK button take clicks again for another attempt.
            if (ok != null) {
                ok.setEnabled(true);
                ok.setClickable(true);
            }

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean success = false;
            String message = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            // On success the balances and pending count go into Info, other screens are told
            // through the "Balance" broadcast, and the pending count is written to the icon badge.
            if (success) {
                CurrentMCashBalanceResponse response = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (response != null) {

                    //store balance details in quick balance
                    Info.currentBalance = response.getCurrentBalance();
                    Info.availableBalance = response.getAvailableBalance();

                    Info.pendingCount = response.getPendingTransactionCount();
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    Info.response = null;
                    Utils.dismissLoading(activity);
                }

            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                Utils.showMessage(activity, message);

            }
            // The back stack is popped after a balance reply whether or not it reported success.
            Info.response = null;
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            String message = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            // Each address becomes a map with the keys the spinner code reads: NickName for the
            // add-address check and RecordId for the request. A failed reply leaves an empty list.
            if (success) {

                shippingListing = new ArrayList<>();
                ArrayList<CustomerShippingAddress> responses = CustomerShippingAddress.listFromJson(event.getJsonObject());
                if (responses != null && responses.size() > 0) {

                    for (CustomerShippingAddress response : responses) {
                        Map<String, Object> map = new HashMap<>();

                        map.put("Primary", response.getIsDefault());
                        map.put("RecordId", response.getRecordId());
                        map.put("CustomerId", response.getCustomerId());
                        map.put("NameOfAccount", response.getNameOfAccount());
                        map.put("firstName", response.getFirstName());
                        map.put("lastName", response.getLastName());
                        map.put("NickName", response.getNickName());
                        map.put("address", response.getAddress());
                        map.put("address2", response.getAddress2());
                        map.put("Address3", response.getAddress3());
                        map.put("city", response.getCity());
                        map.put("state", response.getState());
                        map.put("zip", response.getZip());
                        map.put("Country", response.getCountry());
                        map.put("DaytimePhone", response.getDaytimePhone());
                        map.put("emailaddress", response.getEmailAddress());

                        shippingListing.add(map);
                    }
                }

            } else {
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                shippingListing = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // An empty list clears the adapter, so a transaction that asks for a shipping address
            // sends null for it.
            if (shippingListing.size() == 0) {
                et_ShippingAddress.setAdapter(null);
            } else {
                AddressListingDopdown customAdapter = new AddressListingDopdown(getActivity(), shippingListing, "ADDSHIPPING");
                et_ShippingAddress.setAdapter(customAdapter);
            }

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES False")) {
            Utils.dismissLoading(activity);

        }
    }

    /**
     * Counts the '#' characters in str, for example 2 for "a#b#c" and 0 for an empty string; a
     * null str throws.
     */
    public int countNoOfMessage(String str) {
        int count = 0;

        // Counts each '#' character
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#')
                count++;
        }

        return count;
    }

}
