/*
 * Shows one pending payment request, passed in as the "map" argument, and lets the user approve or
 * decline it after confirming with a PIN or a fingerprint. onCreateView fills in the labels, shows
 * each optional size, quantity, shipping-address or tip field whose flag is "Y", and starts
 * fetching the user's shipping addresses. Approve and Decline set the shared approve field, then
 * either ask MainActivity for a fingerprint prompt or open a PIN dialog; both paths end in
 * ApproveOrDeclineTransaction, which posts the request. Replies arrive as CustomEvent objects on
 * EventBus and are routed by token in onEventMainThread, which may open an order confirmation,
 * refresh the balance or leave the screen. The event bus and the fingerprint receiver are
 * registered in onStart.
 */
package com.brimevik.view.fragments.wallet;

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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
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

// Managed the Pending Payments Request Approve or Decline details for the user.
public class  HistoryDetailsFragment_new extends Fragment {
    //Declared the required variables and fields
    MyButton accept, decline;
    /**
     * Captured in onCreateView and used by every later callback, dialog and network call, so
     * nothing here may run before onCreateView.
     */
    private Activity activity;
    /**
     * Request details from the arguments. The keys "size", "quantity", "shippingAddress" and "tip"
     * hold "Y" when that field applies; they are read both when building the layout and when
     * building the request body.
     */
    private Map<String, Object> map;
    /**
     * The PIN field, OK button and dialog are created by showMyDialog() on each call; the OK
     * button is enabled again after a transaction reply.
     */
    private EditText pin;
    private Button ok;
    /**
     * Assigned only when Info.isHistory is false; the Approve and Decline handlers and the
     * fingerprint receiver read the stored "Pin" from it.
     */
    private SharedPreferences sf;
    private Dialog d;
    MyTextView pageTitle;
    private AnimationDrawable animationDrawable;
    /**
     * "true" for approve, "false" for decline. Set by the button that was pressed and read later
     * both to build the request and to pick how the reply is handled.
     */
    private String approve = "";
    /**
     * When non-empty, the request is sent with only PIN, transaction id and approve, and this text
     * replaces the request label.
     */
    private String requestAutopay = "";
    /**
     * Filled either from the PIN dialog or from the fingerprint broadcast just before
     * ApproveOrDeclineTransaction runs.
     */
    private String pinNum = "";
    /**
     * "1" switches reply handling to the order confirmation screen and dialogs; any other value
     * uses toasts and a balance refresh.
     */
    String SQSFlag = "0";
    /**
     * Taken from MainActivity.getPin(); when true and a PIN is stored, the buttons ask for a
     * fingerprint instead of opening the PIN dialog.
     */
    private boolean is_fingerPrintEnable = false;
    // Spinner list instantiation code
    List<Map<String, Object>> shippingListing;
    private String[] sNamelist;
    private Spinner et_ShippingAddress;
    private File pictureDirectory;
    private EditText et_size, et_quantity, et_tip;
    CardView card_rounded;
    RelativeLayout rv_alldetails;
    /**
     * Filled from the "triggerOrderDetails" object of a successful approval and passed as
     * arguments to Fragment_Payment_Order.
     */
    String orderNumber, orderDate, orderFor, amount, paidTo, productId;
    String mobile;
    /**
     * Its first 15 characters decide which image server the header picture comes from.
     */
    String serverUrl;
    String triggerOrderDetails;
    ShapeableImageView mainView;
    // receive message from Activity when Finger print authentication processed.
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message is either the marker "withFingerprint", meaning the stored PIN should be
            // used, or the PIN text itself.
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")){
                // get pin number
                pinNum = new Utils(activity).decryptInfo(sf.getString("Pin",""));
            }
            else {
                // Any other message is taken as the PIN as sent.
                pinNum = message;
            }
            // Whether this approves or declines depends on the approve value set by the last
            // button pressed.
            ApproveOrDeclineTransaction();
            // The message may carry the PIN itself, so it is not logged
            LogFile.d("receiver", "Got message");
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored first because every step below and every later callback uses it.
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_history_details_v2_new, container, false);
        Constants.setHeaderContent(activity, view, 9);
        try {
            // If there are no arguments the exception is caught, and a missing key is handled by
            // the null check below; in both cases SQSFlag stays "0".
            SQSFlag = getArguments().getString("SQSFlag");
            if(SQSFlag == null){
                SQSFlag = "0";
            }
            Log.e("SQSFlag", "SQSFlag"+SQSFlag);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The cast means this screen must be hosted by MainActivity whenever Info.isHistory is
        // false.
        if (!Info.isHistory) {
            // Every time init the SharedPreference Object
            sf = activity.getSharedPreferences("unified_tunity",Context.MODE_PRIVATE);
            is_fingerPrintEnable = ((MainActivity)activity).getPin();

        }

        pageTitle = view.findViewById(R.id.pageTitle);
        // A stored "pendingPaymentLabel" overrides the title; an empty value falls back to the
        // string resource.
        if(!Info.getPreferenceItem(getContext(),"pendingPaymentLabel","").equalsIgnoreCase("")){
            pageTitle.setText(Info.getPreferenceItem(getContext(),"pendingPaymentLabel",""));

        }else {
            pageTitle.setText(activity.getString(R.string.IDS_PENDINGPAYMENTS));
        }
        // The address list arrives later as a GET_SHIPPING_ADDRESSES event, so the spinner has no
        // adapter until that reply is handled.
        getShippingData();


        try {
            int getchannelID = ChannelID.getValue().getchannelID();
            serverUrl = UrlBuilder.SERVER_API_URL;
            mainView = (ShapeableImageView) view.findViewById(R.id.mainView);
            // Only the top two corners are rounded, using the padding_30 dimension as the radius.
            float radius = getResources().getDimension(R.dimen.padding_30);
            ShapeAppearanceModel roundedAppearance = mainView.getShapeAppearanceModel().toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, radius)
                    .setTopLeftCorner(CornerFamily.ROUNDED, radius)

                    .build();
            mainView.setShapeAppearanceModel(roundedAppearance);
            if (serverUrl.substring(0, 15).equalsIgnoreCase("https://staging")) {
                String mainViewImageUrl = AppData.getImageServerUrl("") + "channelId=" + getchannelID + "&locId=205";
                Glide.with(activity).load(mainViewImageUrl).into(mainView);
            } else {
                String mainViewImageUrl = AppData.getImageServerUrl("Prod") + "channelId=" + getchannelID + "&locId=205";
                Glide.with(activity).load(mainViewImageUrl).into(mainView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyTextView transactionName = view.findViewById(R.id.transaction_name);
        RelativeLayout sizeLayout = view.findViewById(R.id.sizeLayout);
        RelativeLayout quantityLayout = view.findViewById(R.id.quantityLayout);
        RelativeLayout addressLayout = view.findViewById(R.id.addressLayout);
        RelativeLayout tipLayout = view.findViewById(R.id.tipLayout);
        MyTextView pay_req = view.findViewById(R.id.payment_request);

        // The same label preference that set the page title also replaces the request label; a
        // non-empty requestAutopay overrides it again below.
        if(!Info.getPreferenceItem(activity,"pendingPaymentLabel","").equalsIgnoreCase("")){
            pay_req.setText(Info.getPreferenceItem(activity,"pendingPaymentLabel",""));

        }
        MyTextView transaction_amount = view.findViewById(R.id.transaction_amount);
        MyTextView transaction_date = view.findViewById(R.id.transaction_date);
        MyTextView tv_size = view.findViewById(R.id.tv_size);
        MyTextView tv_qty = view.findViewById(R.id.tv_qty);
        MyTextView tv_ship = view.findViewById(R.id.select_address);
        MyTextView tv_tip = view.findViewById(R.id.tv_tip);
        accept = view.findViewById(R.id.accept);
        decline = view.findViewById(R.id.decline);
        et_size = view.findViewById(R.id.et_size);
        et_quantity = view.findViewById(R.id.et_quantity);
        et_tip = view.findViewById(R.id.et_tip);
        et_ShippingAddress = view.findViewById(R.id.et_ShippingAddress);
        // Picking the entry that is checked against "ADDSHIPPING" replaces this screen with
        // AddShippingAddressFragment and adds it to the back stack.
        et_ShippingAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as an index into shippingListing, which assumes the adapter
                // lists entries in the same order as that list.
                String selectedAddress = shippingListing.get(position).get("NickName").toString();
                LogFile.i("selectedAddress",selectedAddress);
                if (selectedAddress == "ADDSHIPPING"){



                    Fragment fragment = new AddShippingAddressFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                    transaction.commit();


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //requestAutopay null check
        map = (Map<String, Object>) getArguments().getSerializable("map");
        // With no map, the labels stay empty and neither button gets a click listener.
        if (map != null) {
            try {
                // toString() on any missing key throws, and the catch below then skips every later
                // step, including both button listeners.
                requestAutopay= map.get("requestAutopay").toString();
                if (requestAutopay != null&& !requestAutopay.equalsIgnoreCase("")){
                    pay_req.setText(requestAutopay);
                }
                //Dynamic textview text setting code
                transactionName.setText(String.valueOf(map.get("description")));
                transaction_amount.setText(String.valueOf(map.get("amount")));
                transaction_date.setText(String.valueOf(map.get("date")));

                transaction_amount.setText(map.get("amount").toString());
                productId = map.get("productID").toString();


                // Each "Y" flag shows its input row. ApproveOrDeclineTransaction reads the same
                // flags to decide whether to send the typed value or "N".
                if (map.get("size").toString().equalsIgnoreCase("Y")) {
                    sizeLayout.setVisibility(View.VISIBLE);
                }
                if (map.get("quantity").toString().equalsIgnoreCase("Y")) {
                    quantityLayout.setVisibility(View.VISIBLE);
                }
                if (map.get("shippingAddress").toString().equalsIgnoreCase("Y")) {
                    addressLayout.setVisibility(View.VISIBLE);
                }
                if (map.get("tip").toString().equalsIgnoreCase("Y")) {
                    tipLayout.setVisibility(View.VISIBLE);
                }


                // When a user click on the Approve Button
                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Checks if the user internet connectivity is available.
                        if (!Connection.CheckInternet(activity)) {
                            //No connection
                            Connection.showAlert(activity);
                        } else {
                            // Set before authentication so that the PIN dialog or the fingerprint
                            // receiver sends an approval.
                            approve = "true";
                            //Checks if the finger print is enabled
                            if (is_fingerPrintEnable) {
                                //Checks if a pin is stored
                                if ((new Utils(activity).decryptInfo(sf.getString("Pin", ""))).length() > 0) {
                                    //If yes, redirected to the fingerprint alert
                                    ((MainActivity) activity).fingerPrintAlert();
                                } else {
                                    // else give pin number
                                    showMyDialog();
                                }
                            } else {
                                //else give pin number
                                showMyDialog();
                            }
                        }
                    }
                });

                // Mirrors Approve except that approve is "false", so the same PIN or fingerprint
                // flow sends a decline.
                decline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //Checks if the user internet connectivity is available.
                        if (!Connection.CheckInternet(activity)) {
                            //No connection
                            Connection.showAlert(activity);
                        } else {
                            // Set before authentication so that the PIN dialog or the fingerprint
                            // receiver sends a decline.
                            approve = "false";
                            //Checks if the finger print is enabled
                            if (is_fingerPrintEnable) {
                                //Checks if a pin is stored
                                if ((new Utils(activity).decryptInfo(sf.getString("Pin", ""))).length() > 0) {
                                    //If yes, redirected to the fingerprint alert
                                    ((MainActivity) activity).fingerPrintAlert();
                                } else {
                                    // else give pin number
                                    showMyDialog();
                                }
                            } else {
                                //else give pin number
                                showMyDialog();
                            }
                        }
                    }
                });

            } catch (Exception e) {
                // Shows the exception text itself, for example a NullPointerException from a
                // missing map key.
                Toast.makeText(activity, ""+e, Toast.LENGTH_LONG).show();

            }


        }
        AppData.activityResumed();
        return view;
    }
    /**
     * Shows the loading indicator and issues a GET tagged "GET_SHIPPING_ADDRESSES"; the matching
     * True or False event dismisses the indicator.
     */
    void getShippingData(){
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerShippingAddress();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_SHIPPING_ADDRESSES");
    }
    @Override
    public void onResume() {
        // Tells the header, through a local broadcast, which screen is active each time this
        // fragment resumes.
        Intent intent = new Intent("Header");
        // You can also include some extra data.
        intent.putExtra("message", "mWallet-");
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
        // Pairs with the registrations in onStart, so events and fingerprint results are handled
        // only while the fragment is started.
        super.onStop();
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver and bus are also unregistered here and in onDetach, as well as in onStop.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    // PIN number alert
    public void showMyDialog() {
        // custom dialog
        d = new Dialog(activity);
        // Builds a new title-less dialog with a transparent background on each call, replacing any
        // earlier one held in d.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.enter_pin);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pin = d.findViewById(R.id.pinEditText);
        // Numeric keypad with masked digits, so the PIN is not shown as it is typed.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ok = d.findViewById(R.id.okBtn);
        Button cancelBtn = d.findViewById(R.id.cancelBtn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed input; an empty result shows a toast and leaves the dialog open for
                // another try.
                pinNum = pin.getText().toString().trim();
                if (pinNum.length() > 0) {
                    // OK stops reacting to clicks until a transaction reply re-enables it, so one
                    // dialog cannot send a second request while the first is pending.
                    buttonClickable(ok, false);
                    d.dismiss();
                    ApproveOrDeclineTransaction();
                } else {
                    Toast.makeText(activity, "Enter PIN ", Toast.LENGTH_LONG).show();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        // Any exception from show(), for example if the window can no longer be shown, is ignored
        // and no dialog appears.
        try {
            d.show();

        } catch (Exception e) {

        }
    }
    // Sets whether the button reacts to clicks
    private void buttonClickable(Button btn, boolean is_Click) {
        // Clickable, focusable and long-clickable are all set to the same value, so the button is
        // turned on or off as a whole.
        btn.setClickable(is_Click);
        btn.setFocusable(is_Click);
        btn.setLongClickable(is_Click);
    }

    // API Code
    void ApproveOrDeclineTransaction() {
        // The loading indicator stays up until an APPROVE_OR_DECLINE_PENDING_PAYMENTS event
        // dismisses it.
        Utils.showLoading(activity);
        String sendSize = "";
        String sendTip = "";
        String sendQty = "";
        String sendShippingAddress = "";
        // Each optional field sends its trimmed text when its flag is "Y", or the literal "N"
        // otherwise. For example, size "Y" with "  M " typed sends "M", and size "N" sends "N".
        if (map.get("size").toString().equalsIgnoreCase("Y")) {
            sendSize = et_size.getText().toString();
            if (sendSize.trim() != null) {
                sendSize = sendSize.trim();
            }
        } else {
            sendSize = "N";
        }
        if (map.get("tip").toString().equalsIgnoreCase("Y")) {
            sendTip = et_tip.getText().toString();
            if (sendTip.trim() != null) {
                sendTip = sendTip.trim();
            }
        } else {
            sendTip = "N";
        }
        if (map.get("quantity").toString().equalsIgnoreCase("Y")) {
            sendQty = et_quantity.getText().toString();
            if (sendQty.trim() != null) {
                sendQty = sendQty.trim();
            }
        } else {
            sendQty = "N";
        }
        // Sends the RecordId of the selected spinner entry, or null when the address list came
        // back empty or has not arrived.
        if (map.get("shippingAddress").toString().equalsIgnoreCase("Y")) {
            // Index comes from the spinner position, matching the order in which the list was
            // built from the server reply.
            if (shippingListing != null && shippingListing.size() > 0)
                sendShippingAddress = shippingListing.get(et_ShippingAddress.getSelectedItemPosition()).get("RecordId").toString();
            else
                sendShippingAddress = null;
        } else {
            sendShippingAddress = "N";
        }
        // Build the Json object
        //If the request is a autopay
        JSONObject jsonObject = (requestAutopay != null && !requestAutopay.equalsIgnoreCase(""))
                // Json body(pin, transaction id, approve)
                ? JsonBuilder.approveDeclinePendingPayments(pinNum, String.valueOf(map.get("transactionId")),approve) :
                // else Json body(pin, transaction id, approve,"tip","size", "quantity","shipId","prodId"
                JsonBuilder.approveDeclinePendingPayments(pinNum, String.valueOf(map.get("transactionId")), approve,
                        sendTip, sendSize, sendQty, sendShippingAddress,productId);
        // pass the URL variable.
        String url = UrlBuilder.approveDeclinePendingPayments();
        // Api Call function
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "APPROVE_OR_DECLINE_PENDING_PAYMENTS");
    }
    // Response Alert Message
    public void showMyDialog(String responseMsg, boolean goBack, String SQSFlag) {

        // A dialog appears only for an "Invalid PIN" reply to an approval when SQSFlag is "1";
        // every other call, including the decline calls below, shows the message as a toast.
        if (SQSFlag != null && responseMsg.equalsIgnoreCase("Invalid PIN") && approve.equalsIgnoreCase("true") && SQSFlag.equalsIgnoreCase("1")) {
            // The positive button either opens the pending payments list or closes this screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(responseMsg);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Sets Info.pendingPaymentFlag to "1" and opens PendingPaymentsFragment.
                        // The return skips the dismiss and popBackStack below, so this screen
                        // stays on the back stack under the list.
                        if (responseMsg.equalsIgnoreCase("Invalid PIN") && approve.equalsIgnoreCase("true") && SQSFlag.equalsIgnoreCase("1")) {
                            Info.pendingPaymentFlag = "1";
                            PendingPaymentsFragment pendingPayment = new PendingPaymentsFragment();
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.frame_container, pendingPayment, pendingPayment.getClass().getSimpleName());
                            transaction.addToBackStack(pendingPayment.getClass().getSimpleName());
                            transaction.commit();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs only when the block above throws before reaching its return.
                    dialog.dismiss();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                    // Also closes the PIN dialog when goBack is false and one was opened.
                    if (!goBack  && d!=null) {
                        d.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            Toast.makeText(activity, "" + responseMsg, Toast.LENGTH_SHORT).show();
        }


    }
    // Get current balance after the approval of the transaction
    public void MyTaskForGetCommunicationMessage() {
        // Issues a GET tagged "GET_CURRENT_BALANCE"; its True event stores the balances and pops
        // this screen.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // The receiver listens for "Pending_FingerPrint" broadcasts, which carry either the
        // fingerprint marker or a PIN.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Pending_FingerPrint"));
    }

    // Bus Response
    public void onEventMainThread(CustomEvent event) {
        // Tokens are the request tag followed by " True" or " False", matched ignoring case. The
        // False form carries its own error message and no JSON body.
        if (event.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS True")) {
            Utils.dismissLoading(activity);
            Utils.dismissLoading(activity);
            // Stays false when the reply has no boolean "success" key, which sends it to the error
            // branch.
            boolean success = false;
            try {
                //success payment
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                if (approve.equalsIgnoreCase("true")) {
                    try {
                        // If the reply has no "triggerOrderDetails" or lacks any of its keys, the
                        // order fields keep their earlier values, which are null on the first
                        // reply.
                        triggerOrderDetails= event.getJsonObject().getJSONObject("triggerOrderDetails").toString();

                        JSONObject object = new JSONObject(triggerOrderDetails);
                        orderNumber = object.getString("orderNumber");
                        orderDate = object.getString("orderDate");
                        orderFor = object.getString("orderFor");
                        amount = object.getString("amount");
                        paidTo = object.getString("paidTo");

                    }catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        // With SQSFlag "1", the order confirmation screen opens and
                        // Info.pendingPaymentFlag is reset to "0", returning before any balance
                        // refresh. Otherwise a toast is shown, the balance is refreshed and this
                        // screen is popped when the balance reply arrives.
                        if(SQSFlag.equalsIgnoreCase("1")) {
                            Fragment paymentOrder = new Fragment_Payment_Order();
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNumber", orderNumber);
                            bundle.putString("orderDate", orderDate);
                            bundle.putString("orderFor", orderFor);
                            bundle.putString("amount", amount);
                            bundle.putString("paidTo", paidTo);
                            paymentOrder.setArguments(bundle);
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.frame_container, paymentOrder, paymentOrder.getClass().getSimpleName());
                            transaction.addToBackStack(paymentOrder.getClass().getSimpleName());
                            transaction.commit();
                            Info.pendingPaymentFlag = "0";
                            return;
                        }else {
                            if (approve.equalsIgnoreCase("true")) {
                                Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_APPROVED);
                            } else {
                                Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED);
                            }

                            //success message alert
                            Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();

                            // The balance reply pops this screen, so after an approval with
                            // SQSFlag other than "1" the user returns once the balance is updated.
                            MyTaskForGetCommunicationMessage();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // A successful decline always uses the declined string, whatever SQSFlag is.
                    Info.response = activity.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED);

                    try {
                        // Decline message alert
                        if (SQSFlag.equalsIgnoreCase("1")) { // true
                            showMyDialog(Info.response, false,SQSFlag);
                        } else { // false
                            Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {

                    }
                    // Pops this screen straight away; the balance reply handler also calls
                    // popBackStack when that reply arrives.
                    MyTaskForGetCommunicationMessage();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();

                }
            } else {
                // A failed reply with no "errorMessage" key gives an empty message.
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = error;
                //error message alert
                if (SQSFlag.equalsIgnoreCase("1")) { // true
                    // With SQSFlag "1", only an "Invalid PIN" reply to an approval opens the
                    // dialog that leads back to the pending payments list.
                    showMyDialog(Info.response, false, SQSFlag);
                } else { // false
                    Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                }
            }
            // Runs after every reply tagged True, so a failed PIN entry can be retried once the
            // dialog is opened again.
            if (ok != null) {
                ok.setEnabled(true);
                ok.setClickable(true);
            }
            // Cleared so the message does not remain in the static field for other screens.
            Info.response = null;
        }else if (event.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS False")) {

            // Transport-level failure: only the error is shown and the loading indicator is
            // dismissed.
            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            boolean success = false;
            try {
                // Stays false when the key is missing, which routes the reply to the error branch.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Copies current balance, available balance and pending count into the static Info
                // fields, broadcasts "Balance" so listeners refresh, and updates the launcher
                // badge with the pending count.
                CurrentMCashBalanceResponse obj = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (obj != null) {
                    Info.currentBalance = obj.getCurrentBalance();
                    Info.availableBalance = obj.getAvailableBalance();
                    Info.pendingCount = obj.getPendingTransactionCount();
                    Intent intent = new Intent("Balance");
                    // You can also include some extra data.
                    intent.putExtra("message", "mWallet-" + "Updated Balance");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    Info.response = null;
                    Utils.dismissLoading(activity);

                }
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = error;
                Utils.showMessage(activity, error);
            }
            // Runs for both success and error replies, so this screen is left after any balance
            // reply tagged True.
            Info.response = null;

            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {

            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES True")) {

            // Dismissed again after the list is built; both calls close the indicator opened by
            // getShippingData.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // A new list replaces any earlier one, so a repeated reply does not duplicate
                // entries.
                shippingListing = new ArrayList<Map<String, Object>>();
                ArrayList<CustomerShippingAddress> obj = CustomerShippingAddress.listFromJson(event.getJsonObject());
                if (obj != null && obj.size() > 0) {
                    for (CustomerShippingAddress shippingAddres:obj) {
                        // This local map shadows the request-details field of the same name; only
                        // the address entry is filled here.
                        Map<String, Object> map = new HashMap<>();
                        map.put("Primary", shippingAddres.getIsDefault());
                        map.put("RecordId", shippingAddres.getRecordId());
                        map.put("CustomerId", shippingAddres.getCustomerId());
                        map.put("NameOfAccount", shippingAddres.getNameOfAccount());
                        map.put("firstName", shippingAddres.getFirstName());
                        map.put("lastName", shippingAddres.getLastName());
                        map.put("NickName", shippingAddres.getNickName());
                        map.put("address", shippingAddres.getAddress());
                        map.put("address2", shippingAddres.getAddress2());
                        map.put("Address3", shippingAddres.getAddress3());
                        map.put("city", shippingAddres.getCity());
                        map.put("state", shippingAddres.getState());
                        map.put("zip", shippingAddres.getZip());
                        map.put("Country", shippingAddres.getCountry());
                        map.put("DaytimePhone", shippingAddres.getDaytimePhone());
                        map.put("emailaddress", shippingAddres.getEmailAddress());
                        shippingListing.add(map);

                    }
                }
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error;
                // An unsuccessful reply leaves an empty list, so the spinner has no adapter and
                // ApproveOrDeclineTransaction sends a null shipping address.
                shippingListing = new ArrayList<Map<String, Object>>();
            }

            Utils.dismissLoading(activity);
            // An empty list removes the adapter instead of showing an empty dropdown.
            if (shippingListing.size() == 0) {
                et_ShippingAddress.setAdapter(null);
            } else {
                // The adapter gets the same list the spinner listener and
                // ApproveOrDeclineTransaction index by position, together with the "ADDSHIPPING"
                // marker the listener checks against.
                AddressListingDopdown addres = new AddressListingDopdown(getActivity(), shippingListing,"ADDSHIPPING");
                et_ShippingAddress.setAdapter(addres);
            }
            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES False")) {

            // On a transport failure only the indicator is closed; shippingListing keeps its
            // previous value, which is null before the first successful reply.
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Counts the '#' characters in the message. For example, "a#b#c" gives 2 and an empty string
     * gives 0.
     */
    public int countNoOfMessage(String message) {
        int totalCount = 0;
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) == '#') {
                totalCount++;
            }
        }
        return totalCount;
    }

    /**
     * Only the drawable resource is applied, to both Accept and Decline as their background.
     */
    public void dynamicCheck(int Colour, String bgColor, String txtColour) {
        accept.setBackgroundResource(Colour);
        decline.setBackgroundResource(Colour);
    }

    public void dynamicColorChanges() {
        // The "BGColor" preference is matched ignoring case; an empty or unmatched value falls
        // through to the blue drawable.
        if(Info.getPreferenceItem(activity,"BGColor","").equalsIgnoreCase("Black")){
            dynamicCheck(R.drawable.button_design_black,"#000000","#ffffff");
            LogFile.e("Color : ","Black");
        }
        else if(Info.getPreferenceItem(activity,"BGColor","").equalsIgnoreCase("Red")){
            dynamicCheck(R.drawable.button_design_red,"#FF0000","#ffffff");
            LogFile.e("Color : ","Red");
        }
        else if(Info.getPreferenceItem(activity,"BGColor","").equalsIgnoreCase("Green")){
            dynamicCheck(R.drawable.btn_background_border_green,"#008000","#ffffff");
            LogFile.e("Color : ","Green");
        }
        else if(Info.getPreferenceItem(activity,"BGColor","").equalsIgnoreCase("Lime")){
            dynamicCheck(R.drawable.button_design_lime,"#1ad800","#ffffff");
            LogFile.e("Color : ","Lime");
        }
        else if(Info.getPreferenceItem(activity,"BGColor","").equalsIgnoreCase("Purple")){
            dynamicCheck(R.drawable.button_design_purple,"#374185","#ffffff");
            LogFile.e("Color : ","Purple");
        }
        else if(Info.getPreferenceItem(activity,"BGColor","").equalsIgnoreCase("KinesisBlue")){
            // Same as the other colours, but without a log entry.
            dynamicCheck(R.drawable.button_design_kinesisblue,"#283655","#ffffff");
        }
        else {
            // Reached for any value not listed above, including an empty preference.
            dynamicCheck(R.drawable.button_design_blue,"#0000FF","#ffffff");
            LogFile.e("Color : ","Blue");
        }
    }
}
