/*
 * Lets the user buy a cash card for the current line and pay by credit card or, when
 * MainActivity.mWallet is set, by a second wallet option. On creation it requests rate plans. The
 * GET_RATEPLANS reply fills ratePlansList, and setData then picks the plan whose RateplanID
 * matches its currentRatePlanId, shows its amount and requests cash cards. The GET_CASH_CARDS
 * reply fills accessoryList and preselects its first row. Replies arrive through EventBus as
 * CustomEvent tokens of the form "TAG True" or "TAG False" and are handled in onEventMainThread.
 * Submit asks for confirmation; PayCash then posts the chosen card and mode, and a successful
 * reply shows the order id and pops this fragment.
 */
package com.brimevik.view.fragments.wireless;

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
import android.widget.CheckBox;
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.RatePlanCashCard;
import com.brimevik.model.ReplenishRatePlans;
import com.brimevik.model.ReplenishWithCCMWResponse;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ManageRatePlanAdapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCashFragment extends Fragment implements View.OnClickListener {
    /**
     * Public counter written by countNoOfMessage; it holds the tally from its most recent call.
     */
    public int count = 0;
    private Activity activity;
    private MyTextView paymentModeDropDown, ratePlanDropDown, amountToPay;
    /**
     * Payment choices for the payment dialog, rebuilt in onCreateView so entries do not pile up
     * when the view is recreated.
     */
    private ArrayList<String> paymentModeList = new ArrayList<>();
    private Dialog dropDownDialog;
    private LinearLayout amountLayout;
    /**
     * One map per rate plan with the keys RateplanID, RatePlanName, currentRatePlanId, ItemID and
     * amount, all holding strings. Each GET_RATEPLANS reply replaces the whole list.
     */
    private ArrayList<Map<String, Object>> ratePlansList = new ArrayList<>();
    /**
     * Index into accessoryList of the cash card to buy. The value -1 means no card list has loaded
     * yet.
     */
    private int position = -1;
    /**
     * Cash cards keyed by AccessoryName and ItemID. A row clicked in the plan dialog is stored as
     * an index into this list, so the dialog rows must keep this list's order for PayCash to read
     * the right ItemID.
     */
    private ArrayList<Map<String, Object>> accessoryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity is cached because the network callbacks and dialogs use it after this
        // method returns.
        activity = getActivity();
        // Local broadcast on the "Header" action carrying this screen's title, built from a fixed
        // prefix and the add-cash string.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_ADD_CASH_SMALL));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        View v = inflater.inflate(R.layout.fragment_manage_rateplan, container, false);

        if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, v, 2);
        }

        paymentModeList.clear();
        // Credit card is always the first entry, so the text set below makes credit card the
        // default mode, which PayCash maps to CC.
        paymentModeList.add(activity.getString(R.string.IDS_CREDIT_CARD));

        if (MainActivity.mWallet)
            paymentModeList.add(activity.getString(R.string.app_name));

        final ImageView dropDownImage = v.findViewById(R.id.dropdown_icon);
        ratePlanDropDown = v.findViewById(R.id.dropdown_rateplan);
        amountToPay = v.findViewById(R.id.amount_to_pay_txt);
        paymentModeDropDown = v.findViewById(R.id.dropdown_payment_mode);
        MyTextView resetTitle = v.findViewById(R.id.reset_description_text);
        CheckBox resetCheckBox = v.findViewById(R.id.reset_plan);
        amountLayout = v.findViewById(R.id.amount_pay_layout);
        MyButton payBtn = v.findViewById(R.id.submit_btn);
        payBtn.setTransformationMethod(null);
        paymentModeDropDown.setText(paymentModeList.get(0));

        // Without a connection no plans are requested, so both lists stay empty and position stays
        // -1. A later payment attempt then sends nothing.
        if (Boolean.valueOf(Connection.CheckInternet(activity))) {
            GetMonthlyRatePlan();
        } else {
            Connection.showAlert(activity);
        }

        // The shared layout also holds a reset-plan option that this screen keeps hidden.
        resetCheckBox.setVisibility(View.GONE);
        resetTitle.setVisibility(View.GONE);

        dropDownImage.setOnClickListener(this);
        ratePlanDropDown.setOnClickListener(this);
        paymentModeDropDown.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        AppData.activityResumed();
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.dropdown_rateplan:
                // Opens the plan picker over the cash cards in accessoryList; picking a row
                // updates position and the shown card name.
                showDropDownDialog(paymentModeList, "Rateplan", accessoryList);
                break;

            case R.id.dropdown_payment_mode:
                showDropDownDialog(paymentModeList, "Payment", accessoryList);
                break;

            case R.id.submit_btn:
                // Payment is not sent directly; the confirmation dialog starts it.
                showAlert();
                break;
        }
    }

    /**
     * Non-cancelable confirmation. OK checks the connection at that moment and calls PayCash only
     * if it is up. Both buttons close the dialog.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                if (!Connection.CheckInternet(activity)) {
                                    Connection.showAlert(activity);
                                } else {
                                    PayCash();
                                }
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Builds a fresh dialog on every call and keeps it in dropDownDialog so the item listener can
     * dismiss it. For type "Payment" it lists the strings in detailedList; any other type lists
     * ratePlan through ManageRatePlanAdapter. The emptiness check in both branches uses
     * detailedList.
     */
    private void showDropDownDialog(final ArrayList<String> detailedList, String type, final ArrayList<Map<String, Object>> ratePlan) {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        MyTextView titleText = dropDownDialog
                .findViewById(R.id.title_name);
        ListView realCreditCardList = dropDownDialog
                .findViewById(R.id.credit_card_list);

        if (type.equalsIgnoreCase("Payment")) {
            titleText.setText(activity.getString(R.string.select_payment_mode));
            if (detailedList.size() > 0) {
                UsageHistoryDropDownAdapter adp = new UsageHistoryDropDownAdapter(activity, detailedList);
                realCreditCardList.setAdapter(adp);
                adp.notifyDataSetChanged();
                dropDownDialog.show();
            } else {
                realCreditCardList.setAdapter(null);
            }
        } else {
            titleText.setText(activity.getString(R.string.IDS_SELECT_PLAN));
            if (detailedList.size() > 0) {
                ManageRatePlanAdapter adp = new ManageRatePlanAdapter(activity, ratePlan, "Cash");
                realCreditCardList.setAdapter(adp);
                adp.notifyDataSetChanged();
                dropDownDialog.show();
            } else {
                realCreditCardList.setAdapter(null);
            }
        }

        realCreditCardList
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(final AdapterView<?> a, View v,
                                            int position, long id) {

                        // A payment pick only changes the displayed text, which PayCash reads back
                        // to choose the mode. A plan pick records the row so that PayCash sends
                        // that card's ItemID.
                        if (type.equalsIgnoreCase("Payment")) {
                            paymentModeDropDown.setText(detailedList.get(position));
                        } else {
                            // The qualified name is needed because the position parameter hides
                            // the field.
                            AddCashFragment.this.position = position;
                            ratePlanDropDown.setText(ratePlan.get(position).get("AccessoryName").toString());
                        }
                        dropDownDialog.dismiss();
                    }
                });

        dropDownDialog.show();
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

    /**
     * Counts how many characters of str1 equal c. The public count field is reset first so the
     * tally does not add to an earlier call. For "a,b,c" and ',' it returns 2. A null str1 throws.
     */
    private int countNoOfMessage(final String str1, final char c) {
        count = 0;
        for (int i = 0; i < str1.length(); i++)
            if (str1.charAt(i) == c)
                count++;
        return count;
    }

    /**
     * Success dialog titled with the success string, showing the your_order_id label followed by
     * the given id. OK pops the back stack, leaving this screen. An empty id still shows the
     * dialog.
     */
    private void showAlert(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setTitle(activity.getString(R.string.IDS_SUCCESS_TITLE));
                builder.setMessage(
                        activity.getString(R.string.your_order_id) + " " + message)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            final DialogInterface dialog,
                                            final int id) {

                                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                                        dialog.cancel();
                                    }
                                });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Uses only the first plan whose RateplanID equals its own currentRatePlanId. An amount of "$"
     * or an empty amount hides the amount row. An amount such as "$25" shows the amount_to_pay
     * label, then ": " and "$25". Cash cards are requested only when a plan matches; with no
     * match, position stays -1.
     */
    private void setData() {
        for (int i = 0; i < ratePlansList.size(); i++) {
            if (ratePlansList.get(i).get("RateplanID").toString().equalsIgnoreCase(ratePlansList.get(i).get("currentRatePlanId").toString())) {
                if (ratePlansList.get(i).get("amount").toString().equalsIgnoreCase("$") || ratePlansList.get(i).get("amount").toString().length() == 0) {
                    amountLayout.setVisibility(View.GONE);
                } else {
                    amountLayout.setVisibility(View.VISIBLE);
                    amountToPay.setText(activity.getString(R.string.amount_to_pay) + ": " + ratePlansList.get(i).get("amount").toString());
                }
                GetAccessoryList(ratePlansList.get(i).get("RateplanID").toString());
                break;
            }
        }
    }

    /**
     * position is -1 until GET_CASH_CARDS returns a non-empty list, and nothing is sent then.
     * Afterwards it is 0 or the row picked in the plan dialog.
     */
    public void PayCash() {
        String url;

        if (position < 0) {
            return;
        }

        Utils.showLoading(activity);

        String mode = "";

        // The mode comes from the visible text. Only a case-insensitive match with the credit card
        // label gives CC, so the wallet entry or any other text gives MW.
        if (paymentModeDropDown.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_CREDIT_CARD))) {
            mode = "CC";
        } else {
            mode = "MW";
        }

        // The body carries the stored LineMobileNo, the ItemID of the card at position, the mode
        // and an empty final argument.
        JSONObject jsonObject = JsonBuilder.replenishCashCard(Info.getPreferenceItem(activity, "LineMobileNo", ""),
                accessoryList.get(position).get("ItemID").toString(), mode, "");

        url = UrlBuilder.replenishCashCard();

        // The tag passed here comes back as the prefix of the token that onEventMainThread
        // matches. The loading indicator shown above is dismissed in that handler.
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject,
                        "GET_ORDER_ID_WITH_CASH_CARD");
    }

    /**
     * Requests rate plans for the stored ActivationID and shows a loading indicator. The reply
     * comes back under the GET_RATEPLANS token.
     */
    private void GetMonthlyRatePlan() {
        String url;

        Utils.showLoading(activity);

        url = UrlBuilder.getReplenishRatePlans(Info.getPreferenceItem(activity, "ActivationID", null));

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
                        "GET_RATEPLANS");
    }

    /**
     * Requests the cash cards for the stored ActivationID. The loading indicator shown here is
     * dismissed by the GET_CASH_CARDS handler.
     */
    private void GetAccessoryList(String ratePlanId) {
        String url;

        Utils.showLoading(activity);

        url = UrlBuilder.getRatePlanCashCards(Info.getPreferenceItem(activity, "ActivationID", null));

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
                        "GET_CASH_CARDS");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop means replies posted while the fragment is
        // stopped do not reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each CustomEvent and branches on its token. A True token means a
     * body came back, but the body's success flag still decides the outcome; a missing or
     * non-boolean flag counts as failure. A False token shows the event's error message.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_RATEPLANS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // Ids are turned into strings with String.valueOf so that setData can compare
            // RateplanID and currentRatePlanId as text.
            if (success) {
                ratePlansList = new ArrayList<Map<String, Object>>();
                ArrayList<ReplenishRatePlans> list = ReplenishRatePlans.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (ReplenishRatePlans eachRatePlan : list) {
                        Map<String, Object> ratePlansMap = new HashMap<String, Object>();

                        String iD = String.valueOf(eachRatePlan.getRatePlanId());
                        String ratePlanName = eachRatePlan.getRatePlanName();
                        String ratePlanId = String.valueOf(eachRatePlan.getCurrentRatePlanId());
                        String itemId = String.valueOf(eachRatePlan.getItemId());
                        String monthlyRate = eachRatePlan.getMonthlyFee();

                        ratePlansMap.put("RateplanID", iD);
                        ratePlansMap.put("RatePlanName", ratePlanName);
                        ratePlansMap.put("currentRatePlanId", ratePlanId);
                        ratePlansMap.put("ItemID", itemId);
                        ratePlansMap.put("amount", monthlyRate);
                        ratePlansList.add(ratePlansMap);
                    }
                }
                // Info.response is shared scratch text. It holds the toast message for this reply
                // and is reset to null before the branch ends.
                Info.response = "success";
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;
                ratePlansList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // No plans ends the screen with a toast and a back-stack pop. The toast shows
            // "success" for an empty successful list, or the server's errorMessage, possibly
            // empty, on failure. Otherwise setData picks the current plan.
            if (ratePlansList.size() == 0) {
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                setData();
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_RATEPLANS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_ORDER_ID_WITH_CASH_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            String orderId = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // A successful reply whose order cannot be parsed still shows the success dialog, with
            // an empty id.
            if (success) {
                ReplenishWithCCMWResponse response = ReplenishWithCCMWResponse.from(event.getJsonObject());
                if (response != null) {
                    orderId = response.getOrderID();
                }

                showAlert(activity, orderId);
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;

                // On failure the screen stays open, so the user can confirm again.
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_ORDER_ID_WITH_CASH_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_CASH_CARDS True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // The list is rebuilt from scratch on each reply. Only AccessoryName and ItemID
                // are kept per card.
                accessoryList = new ArrayList<Map<String, Object>>();
                ArrayList<RatePlanCashCard> list = RatePlanCashCard.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (RatePlanCashCard eachRatePlan : list) {
                        Map<String, Object> ratePlansMap = new HashMap<String, Object>();
                        String accessoryName = eachRatePlan.getAccessoryName();
                        String itemId = String.valueOf(eachRatePlan.getItemId());

                        ratePlansMap.put("AccessoryName", accessoryName);
                        ratePlansMap.put("ItemID", itemId);
                        accessoryList.add(ratePlansMap);
                    }
                }
                Info.response = "success";
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString(
                            "errorMessage");
                } catch (JSONException e) {

                }

                Info.response = errorMessage;
                accessoryList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // An empty card list leaves the screen the same way an empty plan list does. Otherwise
            // the first card is preselected by setting position to 0, which is what lets PayCash
            // send a request.
            if (accessoryList.size() == 0) {
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                position = 0;
                ratePlanDropDown.setText(accessoryList.get(0).get("AccessoryName").toString());
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_CASH_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
