/*
 * Shows the current debit card's type label and available balance above a list of send-money
 * options, and opens a screen for the option tapped. Requests go through the common service call
 * manager with a tag such as "DEBIT_CARD_BALANCE". Each reply comes back on the EventBus as a
 * CustomEvent whose token is that tag plus " True" or " False", and onEventMainThread dispatches
 * on that token. State is shared with other screens through static fields on Info (card type
 * alias, cached balance, card list, last response text) and through stored preference items such
 * as DebitCardID and DebitSuspend. The EventBus subscription exists only between onStart and
 * onStop, and the "DebitBalance" receiver only between onCreateView and onDestroyView, so replies
 * or broadcasts arriving outside those windows are not handled here.
 */
package com.brimevik.view.fragments.debitcard.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCardBalance;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.debitcard.sendmoney.DebitCardMainSendMoneyAdapter;
import com.brimevik.view.fragments.debitcard.MoveMoneyToMobileWalletFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitCardMainSendMoneyFragment extends Fragment {

    /**
     * Host activity captured in onCreateView; every later call (strings, preferences, dialogs,
     * network) goes through it, so the other methods assume onCreateView has already run.
     */
    private Activity activity;
    private ListView listView;
    /**
     * Card type and balance labels, written by setValues from the Info statics and by the
     * DEBIT_CARD_BALANCE reply handler.
     */
    private MyTextView txtDebitCardType, txtDebitCardBalance;
    private View rootView;
    private DebitCardMainSendMoneyAdapter adapter;
    /**
     * Card picker dialog, rebuilt on each showMyDialog call and dismissed after a pick.
     */
    private Dialog d;
    /**
     * Option rows in display order. The list view and its click handler both index into this list,
     * so a clicked position maps to headings.get(position) only while the adapter is built on this
     * same list.
     */
    private ArrayList<ListItem> headings = new ArrayList<>();
    /**
     * Chooses the suspension request: 1 selects the suspend endpoint, 0 the unsuspend one. It is
     * set in showAlert before Suspension runs, and read again when the SUSPEND_DEBITCARD reply
     * arrives to decide which DebitSuspend value to store.
     */
    private int flag;
    private boolean isPhysicalCard = false;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        activity = super.getActivity();
        // Sends a local "Header" broadcast with a message extra before the view is built.
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
        // This registration pairs with unregisterReceiver in onDestroyView.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

        //Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_debit_card_main_send_money, container, false);

        //Header
        ImageView imgAddMoneyDownArrow = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        //Hide the drop-down icon
        imgAddMoneyDownArrow.setVisibility(View.GONE);

        txtDebitCardType = (MyTextView) rootView.findViewById(R.id.txtDebitCardType);
        txtDebitCardBalance = (MyTextView) rootView.findViewById(R.id.txtDebitCardBalance);
        listView = (ListView) rootView.findViewById(R.id.option_list);


        //Set Header
        Constants.setHeaderWithNoDropDown(activity, rootView, 3);


        // When offline, only an alert is shown: the CARDTYPE argument is not read, the labels keep
        // their previous text and no balance is requested, but the option list below is still
        // built.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // The arguments must carry "CARDTYPE". A missing bundle or value throws when the alias
            // is used. The alias is stored on Info so setValues and other screens see it.
            Bundle arg = getArguments();
            Info.cardTypeAlias = arg.getString("CARDTYPE");
            if (Info.cardTypeAlias.equalsIgnoreCase("P")) {
                isPhysicalCard = true;
            }

            // Cached values are shown first; the balance reply then overwrites the labels with
            // fresh data.
            setValues();
            DebitCardBalance();
        }

        // Built whatever the connectivity, since the rows come only from string resources and one
        // preference item.
        makeDebitCardOptionsListItems();

        //Shows the card picker dialog
        imgAddMoneyDownArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });

        // Connectivity is checked again on every tap, not only at creation.
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    // Rows are told apart by comparing their title with string resources, ignoring
                    // case. The suspend and remove rows ask for confirmation first; any other row
                    // opens its screen.
                    if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
                        showAlert();
                    } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_REMOVE_DEBIT_CARD))) {
                        showRemoveCardAlert();
                    } else {
                        displayView(position);
                    }
                }
            }
        });
        return rootView;

    }

    /**
     * Clearing first lets the balance reply call this again without duplicating rows. The mobile
     * wallet row appears only when the MoveFundToWallet item reads "True" in any case, with "True"
     * as its default. With that row there are six rows (wallet at 0, PayPal/Venmo at 5); without
     * it there are five, and every later row shifts up by one.
     */
    private void makeDebitCardOptionsListItems() {

        headings.clear();
        if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
            headings.add(new ListItem(activity.getString(R.string.IDS_TO_MOBILE_WALLET_CAPS), R.drawable.send_money_to_mobile_wallet, true));
        }

        headings.add(new ListItem(activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS), R.drawable.pay_bills_icon, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_APPLE_PAY_CAPS), R.drawable.apple_pay_icon, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_ANDROID_PAY_CAPS), R.drawable.icon_google_logo, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS), R.drawable.samsung_pay_icon, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS), R.drawable.paypal_venmo_icon, true));

        // A new adapter is made on each rebuild, and the adapter field then points to it for later
        // notifyDataSetChanged calls.
        adapter = new DebitCardMainSendMoneyAdapter(activity, headings);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    // Show alert box when remove card is clicked.
    private void showRemoveCardAlert() {
        // Posted through runOnUiThread so the dialog is built on the main thread whichever thread
        // calls; it is non-cancelable, so only OK or Cancel closes it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // RemoveCard only sends the request; the outcome arrives
                                        // later as a REMOVE_DEBITCARD event.
                                        RemoveCard();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL),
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

    // Show alert box when Suspended is clicked.
    private void showAlert() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.alert_suspend))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // A DebitSuspend value of "0" (also the default) sets flag
                                        // 0, and any other value sets flag 1. The flag must be set
                                        // before Suspension, because Suspension reads it to pick
                                        // the endpoint.
                                        if (Info.getPreferenceItem(activity, "DebitSuspend", "0").
                                                equalsIgnoreCase("0")) {
                                            flag = 0;
                                            Suspension();
                                        } else {
                                            flag = 1;
                                            Suspension();
                                        }

                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL),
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
     * Displays the fragment for the selected option
     */

    private void displayView(int position) {
        // update the main content by replacing fragments
        Fragment fragment = null;

        // Only the informational screens get SCREEN_TYPE; the wallet screen receives this bundle
        // empty.
        Bundle args = new Bundle();

        // A title that matches none of the option strings leaves fragment null, which falls
        // through to the toast below.
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_TO_MOBILE_WALLET_CAPS))) {

            fragment = new MoveMoneyToMobileWalletFragment();

        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS))) {

            // SCREEN_TYPE carries the same localized title as the tapped row, so one
            // InformationalScreenFragment class serves all five informational rows.
            args.putString("SCREEN_TYPE", activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS));
            fragment = new InformationalScreenFragment();

        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_APPLE_PAY_CAPS))) {


            args.putString("SCREEN_TYPE", activity.getString(R.string.IDS_APPLE_PAY_CAPS));
            fragment = new InformationalScreenFragment();

        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_ANDROID_PAY_CAPS))) {


            args.putString("SCREEN_TYPE", activity.getString(R.string.IDS_ANDROID_PAY_CAPS));
            fragment = new InformationalScreenFragment();

        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS))) {

            args.putString("SCREEN_TYPE", activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS));
            fragment = new InformationalScreenFragment();

        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS))) {

            args.putString("SCREEN_TYPE", activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS));
            fragment = new InformationalScreenFragment();

        }
        if (fragment != null) {
            fragment.setArguments(args);
            // Assumes the host is a FragmentActivity with a frame_container. Replacing there and
            // adding to the back stack under the class's simple name lets Back return to this
            // list.
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();

        } else {
            // error in creating fragment
            Toast.makeText(getActivity(), "Work in progress", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a title-less dialog with a transparent background that lists Info.debitCard_list.
     */
    private void showMyDialog() {
        d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ListView credit_card_list = (ListView) d.findViewById(R.id.credit_card_list);

        // The dialog is shown only when the cached list has entries; with a null or empty list it
        // is built but never shown, so nothing can be picked.
        if (Info.debitCard_list != null && Info.debitCard_list.size() > 0) {
            DebitCardAdapter ca = new DebitCardAdapter(activity,
                    Info.debitCard_list);

            credit_card_list.setAdapter(ca);
            ca.notifyDataSetChanged();
            d.show();

        } else {
            credit_card_list.setAdapter(null);
        }

        credit_card_list.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick stores that card as current, requests its balance, and only then
                // dismisses the dialog.
                setData(position);
                DebitCardBalance();

                d.dismiss();
            }
        });

    }

    /**
     * Refreshes the labels from cached statics without any network call. Alias "V" gives the
     * virtual label and "P" the physical one; any other alias leaves the type label as it was. The
     * balance label changes only when the cached balance is non-empty, and
     * Info.txtDebitCardBalance must not be null.
     */
    private void setValues() {
        if (Info.cardTypeAlias.equalsIgnoreCase("V")) {
            txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
        } else if (Info.cardTypeAlias.equalsIgnoreCase("P")) {
            txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
        }
        if (!Info.txtDebitCardBalance.equalsIgnoreCase("")) {
            txtDebitCardBalance.setText(Info.txtDebitCardBalance);
        }

    }

    /**
     * The LIST_OF_DEBIT_CARDS reply rebuilds Info.debitCard_list, picks the current card and
     * dismisses the loading indicator shown here.
     */
    public void DebitCards(String appUserId) {

        Utils.showLoading(activity);

        String url = UrlBuilder.getCustomerDebitCards(appUserId);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");

    }

    /**
     * Makes the card at this position current by storing its number, id, type alias and supplier
     * id. The position must be a valid index into Info.debitCard_list, and each of those map
     * values must be non-null, since toString is called on it.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard",
                Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID",
                Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias",
                Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        /* Update supplier id here */
        Info.setPreferenceItem(activity, "supplierId",
                Info.debitCard_list.get(position).get("supplierId").toString());
        // A status of "False" in any case stores DebitSuspend "1"; any other value stores "0". For
        // example, "false" gives "1" and "True" gives "0".
        if (Info.debitCard_list.get(position).get("status").toString().equalsIgnoreCase("False"))
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        else
            Info.setPreferenceItem(activity, "DebitSuspend", "0");

        // Labels, rows and header are refreshed so the screen matches the newly stored card.
        setValues();
        adapter.notifyDataSetChanged();
        Constants.setHeaderContent(activity, rootView, 1);


        // Get PIN status
        SharedPreferences getPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        // When the DebitPin flag equals "true" ignoring case, this jumps straight to the row at
        // index 4. With the wallet row present that opens the Samsung Pay screen; without it, the
        // PayPal/Venmo screen.
        String pinCreation = getPreferences.getString("DebitPin", "");
        if (pinCreation.equalsIgnoreCase("true")) {
            displayView(4);
        }
    }

    /**
     * Sends a PUT with the stored mobile number and DebitCardID. A flag other than 0 or 1 leaves
     * the URL empty. The reply comes back under SUSPEND_DEBITCARD.
     */
    public void Suspension() {

        Utils.showLoading(activity);

        JSONObject json = JsonBuilder.suspendUnSuspendDebitCard(Info.getPreferenceItem(activity, "MobileNo", null), Info.getPreferenceItem(activity, "DebitCardID", null));

        String url = "";
        if (flag == 1) {
            url = UrlBuilder.suspendDebitCard();
        } else if (flag == 0) {
            url = UrlBuilder.unSuspendDebitCard();
        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, json, "SUSPEND_DEBITCARD");

    }

    /**
     * Sends nothing unless a non-empty DebitCardID is stored. The id is parsed with
     * Integer.valueOf, so a non-numeric id throws NumberFormatException. A successful reply pops
     * this screen off the back stack.
     */
    public void RemoveCard() {

        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "DebitCardID", null))) {
            Utils.showLoading(activity);
            JSONObject json = JsonBuilder.removeDebitCard(Integer.valueOf(Info.getPreferenceItem(activity, "DebitCardID", null)));
            String url = UrlBuilder.removeDebitCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json, "REMOVE_DEBITCARD");
        }
    }

    /**
     * Fetches the balance for the stored DebitCardID without showing a loading indicator. The
     * reply rewrites the labels, the suspension, companion and card type items, and the option
     * rows.
     */
    public void DebitCardBalance() {

        String url = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");

    }

    /**
     * Counts '#' characters; for example, "a#b##" gives 3, an empty string gives 0 and null
     * throws.
     */
    private int countNoOfMessage(String foo) {
        int count = 0;
        for (int i = 0; i < foo.length(); i++) {
            if (foo.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * EventBus 2 delivers events to the onEventMainThread method on the main thread, and only
     * while registered here, so a reply arriving after onStop is not handled.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unregisters before super, matching the registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * A tag plus " True" means the call produced a JSON body, which is then checked for "success".
     * A tag plus " False" shows the event's error message and hides the loading indicator. Tokens
     * of other tags are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            // Hide loading if shown
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" key leaves success false, so a malformed body
                // is handled as a failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                // A fresh list replaces the old one before parsing, so no stale cards remain. Each
                // card becomes a map keyed by the names setData reads.
                Info.debitCard_list = new ArrayList<>();
                Map<String, Object> mymap;
                ArrayList<DebitCards> debitCardsList = DebitCards.listFromJson(event.getJsonObject());
                if (debitCardsList != null && debitCardsList.size() > 0) {

                    for (DebitCards result : debitCardsList) {
                        mymap = new HashMap<>();
                        String id = result.getId();
                        String cardName = result.getNickName();
                        String cardNo = result.getCardNumber();
                        String ddaAcc = result.getDdaAccountNumber();
                        String currentBal = result.getCurrentBalance();
                        String availableBal = result.getAvailableBalance();
                        String status = result.getIsSuspended();
                        String cardTypeAlias = result.getCardTypeAlias();
                        String supplierId = result.getSupplierId();

                        mymap.put("cardTypeAlias", cardTypeAlias);
                        mymap.put("name", cardName);
                        mymap.put("id", id);
                        mymap.put("cardNo", cardNo);
                        mymap.put("ddaAcc", ddaAcc);
                        mymap.put("currentBal", currentBal);
                        mymap.put("availableBal", availableBal);
                        mymap.put("status", status);
                        mymap.put("supplierId", supplierId);
                        Info.debitCard_list.add(mymap);
                    }
                }
            } else {
                // Error text from the body when present, otherwise the generic failure string, is
                // kept in Info.response, and the card list is emptied so the picker has nothing to
                // show.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                Info.debitCard_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // Restores the card chosen earlier: the first entry whose cardNo matches the stored
            // DebitCard ignoring case, otherwise the first card. If the stored number matches
            // entry 2, setData(2) runs; with no match, setData(0). An empty list selects nothing
            // and requests no balance.
            if (Info.debitCard_list.size() > 0) {
                int pos = 0;
                for (int i = 0; i < Info.debitCard_list.size(); i++) {
                    if (Info.getPreferenceItem(activity, "DebitCard", "")
                            .equalsIgnoreCase(Info.debitCard_list.get(i).get("cardNo").toString())) {
                        pos = i;
                        break;
                    }
                }
                setData(pos);
                if (Info.debitCard_list.size() > 0) {
                    DebitCardBalance();
                }
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("REMOVE_DEBITCARD True")) {
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        } else if (event.getToken().equalsIgnoreCase("REMOVE_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD True")) {

            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // On success the DebitSuspend value stored is the one opposite the flag: flag 0 stores
            // "1" and flag 1 stores "0".
            if (success) {
                if (flag == 0)
                    Info.setPreferenceItem(activity, "DebitSuspend", "1");
                else if (flag == 1)
                    Info.setPreferenceItem(activity, "DebitSuspend", "0");

                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);

            // Redraws the rows so they reflect the new suspension state.
            adapter.notifyDataSetChanged();
        } else if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE True")) {
            // Hide loading if shown
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // Defaults apply when the reply fails or parses to null. The empty balance leaves the
            // label untouched, status "False" stores DebitSuspend "1", "False" stores
            // COMPANION_ENABLED "False", and the empty alias shows the physical label and is
            // stored as cardTypeAlias.
            String availableBalance = "";
            String status = "False";
            String showOrderCard = "False";
            String cardTypeAlias = "";
            if (success) {
                DebitCardBalance debitCardBalance = DebitCardBalance.fromJson(event.getJsonObject());
                if (debitCardBalance != null) {
                    availableBalance = debitCardBalance.getAvailableBalance();
                    status = String.valueOf(debitCardBalance.isStatus());
                    showOrderCard = debitCardBalance.getShowOrderCard();
                    cardTypeAlias = debitCardBalance.getCardType();
                    // The server's card type also replaces Info.cardTypeAlias, so later setValues
                    // calls use it.
                    Info.cardTypeAlias = cardTypeAlias;
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
            }

            Utils.dismissLoading(activity);
            // Unlike setValues, only "V" is tested here; every other alias, including empty, gets
            // the physical label.
            if (cardTypeAlias.equalsIgnoreCase("V")) {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
            } else {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
            }
            if (!availableBalance.equalsIgnoreCase("")) {
                txtDebitCardBalance.setText(availableBalance);
                // Cached on Info so setValues and the DebitBalance receiver can show it again
                // later.
                Info.txtDebitCardBalance = availableBalance;
            }

            // status is the text form of isStatus(): "true" stores DebitSuspend "0" and "false"
            // stores "1".
            if (status.equalsIgnoreCase("False")) {
                Info.setPreferenceItem(activity, "DebitSuspend", "1");
            } else {
                Info.setPreferenceItem(activity, "DebitSuspend", "0");
            }

            // Only "Y", ignoring case, enables the companion item; any other value, including the
            // default, disables it.
            if (showOrderCard.equalsIgnoreCase("Y")) {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            } else {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");
            }

            Info.setPreferenceItem(activity, "cardTypeAlias", cardTypeAlias);
            // The rows are rebuilt after the preference items are updated, since the wallet row
            // depends on a stored item.
            makeDebitCardOptionsListItems();
            adapter.notifyDataSetChanged();


        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE False")) {
            // A transport-level failure only shows the event's message; the labels and stored
            // items keep their previous values.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Re-shows the cached Info values whenever a local "DebitBalance" broadcast arrives; the
     * message extra is only logged.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            setValues();
            adapter.notifyDataSetChanged();
            LogFile.d("receiver", "Got message: " + message);
        }
    };
}
