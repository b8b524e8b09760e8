/*
 * Shows the user's balances and a list of companion cards, and lets the user send amounts to those
 * cards, order a new card, reorder a card or suspend one, all through asynchronous service calls.
 * Each request is started with a string tag, and its result comes back as a CustomEvent whose
 * token is that tag followed by " True" or " False"; onEventMainThread dispatches on that token.
 * Loading the card list fills `cards` and then fetches each card's balance one at a time, using
 * the `cardNumber` field as a cursor that each balance reply advances. Balances and the selected
 * card's details live in static fields on Info, which setValues reads into the text views. The
 * fragment is subscribed to EventBus only between onStart and onStop, so replies that arrive
 * outside that window are not handled here.
 */
package com.brimevik.view.fragments.debitcard.companion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SendMoneyCardItem;
import com.brimevik.model.SendMoneyToCompanionRequest;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.CompanionCardAdapter;
import com.brimevik.view.adapters.NewCompanionCardAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemSelection so that the card adapter can hand a chosen CompanionCard back through
 * getItem, which starts a reorder request.
 */
public class MainNewCompanionCardFragment extends Fragment implements OnItemSelection {

    private View rootView;
    private MyTextView pendingBalance;
    private MyTextView availableBalance;
    private Dialog dialog;
    private MyTextView pageTitle;
    private ListView listView;
    /**
     * Replaced by a new adapter on every call to makeCompanionCardOptionsListItems; the load funds
     * click handler reads its amount array and card list.
     */
    private NewCompanionCardAdapter adapter;
    private Activity activity;
    /**
     * Set to 0 or 1 from the "CompanionCardSuspend" preference in showAlert; Suspension reads it
     * to pick the URL, and the DEACTIVATE reply reads it to decide which value to store back.
     */
    private int flag;
    private MyButton btn_add_companionCard;
    private MyButton load_funds_btn;
    /**
     * Starts empty, so the first render shows no rows and hides the send money layout; it is
     * replaced by the server's list when the list reply succeeds.
     */
    private ArrayList<CompanionCard> cards=new ArrayList<>();
    private LinearLayout sendMoneyLayout;

    /**
     * Index into `cards` of the card whose balance is being fetched; it must be reset to 0 before
     * every list reload so the balance chain starts from the first card.
     */
    int cardNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because every click handler, dialog and event handler below uses it as
        // its Context.
        activity = super.getActivity();

        rootView = inflater.inflate(R.layout.fragment_main_companion_card, container, false);

        // Set Text View
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);

        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(activity.getApplicationContext().getString(R.string.IDS_COMAPNION_CARD_CAPS), true));
        listView = (ListView) rootView.findViewById(R.id.option_list);
        sendMoneyLayout = (LinearLayout) rootView.findViewById(R.id.sendMoneyLayout);

        btn_add_companionCard = (MyButton) rootView.findViewById(R.id.btn_add_companionCard);

        ChannelColor.dynamicBackgroundResource(btn_add_companionCard,activity);
        btn_add_companionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps the order card screen into frame_container and adds it to the back stack
                // under its class name, so Back returns to this list.
                NewOrderCardFragment newOrderCardFragment=new NewOrderCardFragment();
                FragmentTransaction fragmentTransaction =((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, newOrderCardFragment, newOrderCardFragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(newOrderCardFragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });

        load_funds_btn = (MyButton) rootView.findViewById(R.id.load_funds_btn);

        ChannelColor.dynamicBackgroundResource(load_funds_btn,activity);

        load_funds_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter!=null){
                    // The amount array is taken to be parallel to the adapter's card list: entry i
                    // belongs to card i, so the card list must have at least as many entries as
                    // the array or get(i) throws.
                    String[] amountData = adapter.GetAmountArray();

                    ArrayList<SendMoneyCardItem> cardItemsList=new ArrayList<>();
                    ArrayList<CompanionCard> companionCardArrayList = adapter.getCards();
                    for (int i = 0; i < amountData.length; i++) {

                        String amountint = amountData[i];
                        // A card that is not mobile-wallet-only counts as a virtual card here; the
                        // negation is undone when the item is built below.
                        boolean isVirtualCard = !companionCardArrayList.get(i).isMobileWalletOnly();

                        if (amountint != null) {
                            // Only entries with an underscore after at least one character are
                            // parsed; null, plain numbers and entries that start with "_" are
                            // skipped.
                            if(amountint.indexOf("_")>0){

                                // For an entry "25_1234_true", enteredAmount is 25 and accountNo
                                // is 1234.0. A non-integer amount such as "25.5" makes parseInt
                                // throw NumberFormatException, which is not caught in this
                                // handler.
                                int enteredAmount = Integer.parseInt(amountint.split("_")[0]);
                                double accountNo = Double.parseDouble(amountint.split("_")[1]);
                                boolean loadCompanionCard = Boolean.parseBoolean(amountint.split("_")[2]);
                                // The third argument evaluates to the card's isMobileWalletOnly
                                // value, not to the flag parsed from the entry.
                                cardItemsList.add(new SendMoneyCardItem(enteredAmount,accountNo,!isVirtualCard));
                            }
                        }

                        Log.e("load_funds_btn", "onClick: load_funds_btn"+amountint );


                    }

                    // Nothing is sent when no entry parsed, so a click with no amounts entered
                    // does nothing and shows no loader.
                    if(cardItemsList.size()>0){
                        Utils.showLoading(activity);
                        String urlLoadFundsToCompanion = UrlBuilder.SendMoneyCompanionCard();
                        SendMoneyToCompanionRequest sendMoneyRequest = new SendMoneyToCompanionRequest();
                        sendMoneyRequest.setItems(cardItemsList);
                        // The request body is a JSON array of items, and the reply arrives with
                        // the token SEND_MONEY_COMPANION_CARD.
                        JSONArray requestArray = SendMoneyToCompanionRequest.toJson(sendMoneyRequest);
                        ModelManager.getInstance()
                                .getCommonServiceCallManager()
                                .serviceCallJsonArrayWithHeader(activity, Request.Method.POST, urlLoadFundsToCompanion, requestArray, "SEND_MONEY_COMPANION_CARD");

                    }

                }
            }
        });

        Constants.setHeaderContent(activity, rootView, 9);
        // Show the current balances
        setValues();

        // Check Network Connection
        if (!Connection.CheckInternet(activity)) Connection.showAlert(activity);
        else {
            // Resets the balance cursor before the list request so the chain of balance calls
            // starts at card 0.
            cardNumber = 0;
            getCompanionCardList();
        }

        // Renders immediately with whatever `cards` holds (empty on first creation); the list
        // reply handler calls this again once the server data arrives.
        makeCompanionCardOptionsListItems();

        return rootView;
    }

    /**
     * Asks for confirmation before changing the suspend state. Posting to the UI thread lets
     * callers invoke it from any thread.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(
                                activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // An unset preference reads as "0". A value of "0" gives
                                        // flag 0 and any other value gives flag 1; both paths then
                                        // call Suspension, which reads flag.
                                        String checkFlag = Info.getPreferenceItem(activity, "CompanionCardSuspend", "0");
                                        if (checkFlag.equalsIgnoreCase("0")) {
                                            flag = 0;
                                            Suspension();
                                        } else {
                                            flag = 1;
                                            Suspension();
                                        }
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(
                                activity.getString(R.string.IDS_CANCEL),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Make Companion Card Options List Data
     */
    private void makeCompanionCardOptionsListItems() {

        // Built from the current `cards` reference, so it must run again after `cards` is
        // reassigned for the list to show the new cards.
        adapter=new NewCompanionCardAdapter(activity,cards,this);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The send money controls are only shown when there is at least one card to send to.
        if(cards.size()>0){
            sendMoneyLayout.setVisibility(View.VISIBLE);
        }else{
            sendMoneyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Lists Info.companion_List in a dialog. The dialog is shown only when that list is non-empty,
     * so with no cards nothing appears.
     */
    private void showMyDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView cardListView = (ListView) dialog.findViewById(R.id.credit_card_list);
        TextView textView = (TextView) dialog.findViewById(R.id.title_name);

        textView.setText(activity.getResources().getString(R.string.IDS_COMAPNION_CARD));
        if (Info.companion_List != null && Info.companion_List.size() > 0) {

            CompanionCardAdapter companionCardAdapterspin = new CompanionCardAdapter(activity, Info.companion_List);
            cardListView.setAdapter(companionCardAdapterspin);
            companionCardAdapterspin.notifyDataSetChanged();

            //Dialog show after list loaded when Companion Card number is not equal 0
            dialog.show();

        } else cardListView.setAdapter(null);

        // Picking a row copies that card's details into Info and preferences through setData, then
        // closes the dialog.
        cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Show List Data with Position and Hide dialog
                setData(position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the loader and issues a GET; the reply is handled under the token
     * LIST_OF_COMPANION_CARDS_DETAILS, which also hides the loader.
     */
    public void getCompanionCardList() {

        Utils.showLoading(activity);
        String urlGetCompanionCardDetails = UrlBuilder.getCustomerCompanionCardsNO();

        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlGetCompanionCardDetails, null, "LIST_OF_COMPANION_CARDS_DETAILS");

    }


    // Assign data of the selected position
    private void setData(int position) {

        // Reads the selected entry of Info.companion_List by key and stores its card number and id
        // in preferences, where Suspension later reads "CompanionCardID".
        Info.setPreferenceItem(activity, "CompanionCard", Info.companion_List.get(position).get("cardNumber").toString());
        Info.setPreferenceItem(activity, "CompanionCardID", Info.companion_List.get(position).get("id").toString());
        Info.firstName = Info.companion_List.get(position).get("firstName").toString();
        Info.lastName = Info.companion_List.get(position).get("lastName").toString();
        Info.mobileWalletNumber = Info.companion_List.get(position).get("mobileWallet").toString();
        Info.companionAvailableBalance = Info.companion_List.get(position).get("availableBalance").toString();
        Info.companionCardNumber = Info.companion_List.get(position).get("cardNumber").toString();
        Info.status = Info.companion_List.get(position).get("status").toString();

        // A status of "False", in any case, is recorded as suspended ("1"); any other value is
        // recorded as "0". showAlert later turns this preference into flag.
        if (Info.companion_List.get(position).get("status").toString().equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");
        }

        // set values on there data
        setValues();
        adapter.notifyDataSetChanged();

        //To Re-initialise header

        Constants.setHeaderContent(activity, rootView, 3);
    }

    // set values to textview
    private void setValues() {
        //Set value
        if (Info.currentBalance.equalsIgnoreCase("")) {

            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {

            Info.availableBalance = "  0.00";
        }

        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    // Suspension Companion Card
    public void Suspension() {

        // Shows the loader, which the DEACTIVATE_COMPANION_CARD reply hides.
        Utils.showLoading(activity);
        String url = "";
        // The URL is assigned only when flag is 1.
        if (flag == 1) {
            url = UrlBuilder.deactivateCompanionCard();
        }

        // The id is placed in the JSON without quotes, so a numeric id such as 42 becomes
        // {"companionCardId":42}; an unset preference gives {"companionCardId":null}.
        String jsonData = "{\"companionCardId\":" + Info.getPreferenceItem(activity, "CompanionCardID", null) + "}";
        try {
            JSONObject str = new JSONObject(jsonData);
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectDeleteWithHeader(activity,
                            Request.Method.DELETE,
                            url,
                            str,
                            "DEACTIVATE_COMPANION_CARD");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop bound the window in which
        // onEventMainThread receives service replies.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Fetches the current balances; the GET_CURRENT_BALANCE reply updates Info and then pops the
     * back stack.
     */
    public void MyTaskForGetCommunicationMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CURRENT_BALANCE");
    }

    /**
     * Listener to the event bus
     *
     * @param event
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("SUSPEND_UNSUSPEND_COMPANION_CARD True")) {

            Utils.dismissLoading(activity);

            boolean success = false;

            try {

                // getBoolean throws when "success" is missing or not a boolean, and that case is
                // treated as a failure.
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

                success = false;
            }

            // After a successful suspend change the list is reloaded from the first card so that
            // status and balances are fresh.
            if (success) {
                cardNumber = 0;
                getCompanionCardList();
                Utils.showMessage(activity, activity.getString(R.string.IDS_SUCCESS_TITLE));
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = "";
                }
                // Falls back to the generic failure string when the server gives no errorMessage.
                if (!error.equalsIgnoreCase("")) {
                    Info.response = error;
                } else
                    Info.response = activity.getString(R.string.failure);
                Utils.showMessage(activity, Info.response);

            }
        } else if (event.getToken().equalsIgnoreCase("SUSPEND_UNSUSPEND_COMPANION_CARD False")) {
            Utils.dismissLoading(activity);

            Utils.showMessage(activity, event.getErrorMessage());

        }

        // A separate if chain from the one above, so tokens are still checked against the later
        // branches after a suspend reply.
        if (event.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD True")) {

            Utils.dismissLoading(activity);

            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

                success = false;
            }

            // On success the balances are refreshed, and that reply pops this fragment off the
            // back stack.
            if (success) {

                Utils.showMessage(activity, activity.getString(R.string.IDS_SUCCESS_TITLE));
                MyTaskForGetCommunicationMessage();
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = "";
                }
                if (!error.equalsIgnoreCase("")) {
                    Info.response = error;
                } else
                    Info.response = activity.getString(R.string.failure);
                Utils.showMessage(activity, Info.response);

            }
        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD False")) {
            Utils.dismissLoading(activity);

            Utils.showMessage(activity, event.getErrorMessage());

        }


        if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS_DETAILS True")) {

            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }

            if (success) {

                // Cleared before parsing, so a successful reply never leaves stale entries from an
                // earlier list.
                Info.companion_List = new ArrayList<>();

                CompanionCardList cardList = CompanionCardList.fromJson(event.getJsonObject());

                if (cardList != null) {

                    // canOrderCards can show the add button, but the card count check below then
                    // sets its final visibility.
                    Info.canOrderCards=cardList.getCanOrderCards();
                    if(Info.canOrderCards){
                        btn_add_companionCard.setVisibility(View.VISIBLE);
                    }

                    ArrayList<CompanionCard> cardList1 = cardList.getCards();
                    if(cardList1 !=null && cardList1.size() >0)
                    {
                        cards=cardList1;
                        // Starts the balance chain with the card at cardNumber, which the callers
                        // reset to 0; each balance reply then requests the next card.
                        getCompanionCardBal(cardList1.get(cardNumber).getId());
                    }

                    // With no list or fewer than 5 cards the add button is shown; with 5 or more
                    // it is hidden even when canOrderCards is true. For example, 6 cards and
                    // canOrderCards true leave it hidden.
                    if(cardList1 == null || cardList1.size()<5){
                        btn_add_companionCard.setVisibility(View.VISIBLE);
                    }else {
                        btn_add_companionCard.setVisibility(View.GONE);
                    }

                }
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = "";
                }
                if (!error.equalsIgnoreCase("")) {
                    Info.response = error;
                } else
                    Info.response = activity.getString(R.string.failure);
                Info.companion_List = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // Runs on both success and failure, so the list and the send money layout always match
            // `cards` after a reply.
            makeCompanionCardOptionsListItems();


        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS_DETAILS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("DEACTIVATE_COMPANION_CARD True")) {

            Utils.dismissLoading(activity);
            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

                success = false;
            }

            if (success) {
                // Stores the opposite of the state that led to the request: flag 0 records "1" and
                // flag 1 records "0".
                if (flag == 0) {
                    Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
                } else if (flag == 1)
                    Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = "";
                }
                if (!error.equalsIgnoreCase("")) {
                    Info.response = error;
                } else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            adapter.notifyDataSetChanged();
            // Reload the companion card list
            cardNumber = 0;
            // Reloads the list from card 0 after every DEACTIVATE reply, whether it succeeded or
            // failed.
            getCompanionCardList();

        } else if (event.getToken().equalsIgnoreCase("DEACTIVATE_COMPANION_CARD False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE True")) {

            boolean success = false;

            try {

                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

                success = false;

            }
            if (success) {
                // On success the balances go into Info, a local "Balance" broadcast carries the
                // update to listeners, and the app icon badge shows the pending transaction count.
                CurrentMCashBalanceResponse response = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (response != null) {


                    Info.currentBalance = response.getCurrentBalance();
                    Info.availableBalance = response.getAvailableBalance();
                    Info.pendingCount = response.getPendingTransactionCount();
                    Intent intent = new Intent("Balance");
                    String message = "mWallet-Updated Balance";
                    intent.putExtra("message", message);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    setValues();

                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            }

            // The back stack is popped whether or not the balance call succeeded, so this screen
            // closes after any successful send money reply.
            Info.response = null;
            ((FragmentActivity)activity).getSupportFragmentManager().popBackStack();

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CURRENT_BALANCE False")) {
            LogFile.e("Debug : ", "Debug GET_CURRENT_BALANCE False error message : " + event.getErrorMessage());
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_COMPANION_CARD_BALANCE True")) {
           Utils.dismissLoading(activity);
            boolean success=false;
            try {
                success = event.getJsonObject().getBoolean("success");
            }catch (JSONException e) {
                success = false;
            }
            if(success)
            {
                JSONObject jsonObject = event.getJsonObject();
                try {
                     // Example with 3 cards: the reply for card 0 stores its balance, cardNumber
                     // becomes 1 and card 1 is requested; after card 2's reply cardNumber is 3,
                     // which equals the size, and the chain stops.
                     String balance=jsonObject.getJSONObject("data").getString("currentBalance");
                    cards.get(cardNumber).setCardBalance(balance);
                    adapter.notifyDataSetChanged();
                    cardNumber ++;
                    // Request the balance of the next card, if any
                    if(cardNumber<cards.size()) {
                        getCompanionCardBal(cards.get(cardNumber).getId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
            else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = "";
                }
                Info.response = error;
            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_COMPANION_CARD_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);


        }else if (event.getToken().equalsIgnoreCase("REORDER_COMPANIONCARD True")) {

            Utils.dismissLoading(activity);
            boolean success=false;
            try {
                success = event.getJsonObject().getBoolean("success");
            }catch (JSONException e) {
                success = false;
            }
            // A successful reorder reply shows nothing; on failure only Info.response is set.
            if(!success)
            {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    error = "";
                }
                Info.response = error;
            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("REORDER_COMPANIONCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);


        }
    }

    public void getCompanionCardBal(String id) {

        Utils.showLoading(activity);
        String urlGetCompanionCardDetails = UrlBuilder.getCompanionCardBalance(id);

        ModelManager.getInstance()
                .getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlGetCompanionCardDetails, null, "GET_COMPANION_CARD_BALANCE");

    }

    /**
     * Called by the adapter; only CompanionCard items start a reorder POST, and any other item
     * type is ignored.
     */
    @Override
    public <T> void getItem(T item) {

        if(item instanceof CompanionCard) {
            CompanionCard card=(CompanionCard)item;

            Utils.showLoading(activity);

            // The body holds just the card id, and the reply arrives with the token
            // REORDER_COMPANIONCARD.
            JSONObject object=JsonBuilder.reorderCompanionCard(card.getId());

            String urlGetCompanionCardDetails = UrlBuilder.reOrderCompanionCard();

            ModelManager.getInstance()
                    .getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity, Request.Method.POST, urlGetCompanionCardDetails,object , "REORDER_COMPANIONCARD");
        }

    }

    /**
     * On a received broadcast it rereads the Info balances into the text views and redraws the
     * card list, logging the message extra.
     */
    private final BroadcastReceiver mBalanceReceiver  =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Get extra data included in the Intent
                    String message = intent.getStringExtra("message");
                    setValues();
                    adapter.notifyDataSetChanged();
                    LogFile.d("receiver", "Got message: " + message);
                }
            };
}
