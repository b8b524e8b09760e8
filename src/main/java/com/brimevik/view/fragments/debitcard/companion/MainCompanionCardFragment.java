/*
 * Shows the selected companion card's balance and a menu of card actions, and keeps the current
 * card in static fields on Info and in stored preferences. onCreateView announces the header, asks
 * the server for the card list when online, builds the menu from whatever Info already holds, and
 * wires the dropdown and menu clicks. Server replies come back as CustomEvent tokens through the
 * EventBus between onStart and onStop; the card-list reply rebuilds Info.companion_List, reselects
 * the remembered card through setData and rebuilds the menu. Deactivation runs showAlert, then
 * Suspension, then the DEACTIVATE_COMPANION_CARD reply, with the flag field carrying the toggle
 * direction between them.
 */
package com.brimevik.view.fragments.debitcard.companion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.CompanionCardAdapter;
import com.brimevik.view.adapters.MainCompanionCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainCompanionCardFragment extends Fragment {

    /**
     * Cached in onCreateView and used by every callback, dialog and event handler below.
     */
    private Activity activity;
    private MyTextView availableBalance;
    private ListView option_list;
    /**
     * Menu rows in display order; the click handlers choose an action by comparing the title of
     * the row at the clicked position.
     */
    private ArrayList<ListItem> headings = new ArrayList<>();
    private View rootView;
    private Dialog dialog;
    /**
     * Replaced by a new instance each time makeCompanionCardOptionsListItems runs; setData, the
     * receiver and the deactivate reply all call notifyDataSetChanged on it, so it must already be
     * built when they run.
     */
    private MainCompanionCardAdapter adapter;
    /**
     * Hidden when the card-list reply contains no cards.
     */
    private LinearLayout layCardBalanceMain;
    /**
     * Set in showAlert and read when the deactivate reply arrives: 0 means the stored suspend
     * preference was "0" and becomes "1" on success, 1 means the reverse.
     */
    private int flag;

    /**
     * Refreshes the balance text and the menu whenever a broadcast reaches it; the message extra
     * is only logged.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = super.getActivity();

        // LocalBroadcastManager delivers this Header action, with its message extra, to receivers
        // registered for it inside this app process.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        rootView = inflater.inflate(R.layout.fragment_main_companion_card, container, false);

        layCardBalanceMain = (LinearLayout) rootView.findViewById(R.id.layCardBalanceMain);

        ImageView dropDown_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        option_list = (ListView) rootView.findViewById(R.id.option_list);

        // A stored card number means a card was chosen before, giving header mode 3; otherwise
        // mode 6. setData also switches to mode 3 once a card is chosen.
        if (Info.getPreferenceItem(activity, "CompanionCard", "").length() > 0)
            Constants.setHeaderContent(activity, rootView, 3);
        else
            Constants.setHeaderContent(activity, rootView, 6);

        // When offline only the alert is shown and no request is sent; the menu and balance below
        // are still built from the values left in Info by an earlier visit.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getCompanionCardList();
        }

        makeCompanionCardOptionsListItems();

        // Shows the cached balance straight away; the card-list reply updates it later through
        // setData.
        setValues();

        dropDown_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDialog();
            }
        });

        option_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    // Rows are matched case-insensitively against the same string resources used
                    // in makeCompanionCardOptionsListItems, so the titles here and there must stay
                    // in step.
                    if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_DEACTIVE_CAPS))) {
                        showAlert();
                    } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_ACTIVE_CAMPION_CARD_CAPS))) {
                        // Activation is done on a web page whose host comes from the
                        // CHANNEL_DOMAIN preference; an empty preference gives a URL with no host.
                        String url = "https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "") + "/store/mcash/activatedebitcard.aspx";
                        LogFile.e("MainDebitCardFragment", "DEBIT_CARD_BALANCE click URL: " + url);
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The new-task flag lets the browser intent start outside this activity's
                        // task.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(i);
                    } else {
                        displayView(position);
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Asks the user to confirm the suspend toggle in a non-cancelable dialog built on the UI
     * thread, so only OK or Cancel closes it.
     */
    private void showAlert() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // A missing preference counts as "0", i.e. not suspended,
                                        // giving flag 0; any other value gives flag 1. Both paths
                                        // send the same request, and flag is read again when its
                                        // reply arrives.
                                        if (Info.getPreferenceItem(activity, "CompanionCardSuspend", "0").equalsIgnoreCase("0")) {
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
     * Rebuilds the rows from Info: card info when cards exist, order when canOrderCards is set,
     * activate every time, and deactivate when cards exist. For example, two cards with
     * canOrderCards false give info, activate, deactivate.
     */
    private void makeCompanionCardOptionsListItems() {

        headings.clear();

        //user had companion card
        if (Info.companion_List != null && Info.companion_List.size() > 0) {
            headings.add(new ListItem(activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS), R.drawable.debit_card_unchecked, true));
        }

        //user may order a companion card
        if (Info.canOrderCards) {
            headings.add(new ListItem(activity.getString(R.string.IDS_CARD_CAMPION_CAPS), R.drawable.order_companion_card, true));
        }

        //user can activate a companion card
        headings.add(new ListItem(activity.getString(R.string.IDS_ACTIVE_CAMPION_CARD_CAPS), R.drawable.activate_companion_card, true));

        //user had companion card
        if (Info.companion_List != null && Info.companion_List.size() > 0) {
            headings.add(new ListItem(activity.getString(R.string.IDS_DEACTIVE_CAPS), R.drawable.icon_unsuspend, true));
        }

        // A fresh adapter is bound to the list each time, so the adapter field points at the one
        // currently shown.
        adapter = new MainCompanionCardAdapter(activity, headings);
        option_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the info and order rows lead to fragments; any other title is logged as an error and
     * nothing changes.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS))) {
            fragment = new CompanionCardInfoFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CARD_CAMPION_CAPS))) {
            fragment = new OrderCompanionCardFragment();
        }

        if (fragment != null) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The new fragment replaces this one in frame_container and is added to the back stack
            // under its simple class name, so Back returns here.
            ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.commit();
        } else {
            LogFile.e("MainDebitCardFragment :", "Error in creating fragment");
        }

    }

    /**
     * Lists the cards from Info.companion_List in a borderless dialog; picking one makes it the
     * current card through setData.
     */
    private void showMyDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ListView creditCardList = (ListView) dialog.findViewById(R.id.credit_card_list);

        TextView title_name = (TextView) dialog.findViewById(R.id.title_name);
        title_name.setText(activity.getResources().getString(R.string.IDS_COMAPNION_CARD));

        // The dialog is shown only when cards exist; with an empty or null list the adapter is
        // cleared and nothing appears.
        if (Info.companion_List != null && Info.companion_List.size() > 0) {
            CompanionCardAdapter creditCardAdapter = new CompanionCardAdapter(activity, Info.companion_List);
            creditCardList.setAdapter(creditCardAdapter);
            creditCardAdapter.notifyDataSetChanged();
            dialog.show();
        } else {
            creditCardList.setAdapter(null);
        }

        creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes Info.companion_List directly, which matches because the
                // dialog adapter was built from that same list.
                setData(position);
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the loading indicator; the reply arrives in onEventMainThread under the tokens
     * LIST_OF_COMPANION_CARDS True or False.
     */
    public void getCompanionCardList() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_COMPANION_CARDS");
    }

    /**
     * Copies the card at position into the preferences and Info fields that the header, balance
     * and suspend dialog read. toString is called on every value, so each key must hold a non-null
     * value; onEventMainThread fills all these keys.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "CompanionCard", Info.companion_List.get(position).get("cardNumber").toString());
        Info.setPreferenceItem(activity, "CompanionCardID", Info.companion_List.get(position).get("id").toString());

        Info.firstName = Info.companion_List.get(position).get("firstName").toString();
        Info.lastName = Info.companion_List.get(position).get("lastName").toString();
        Info.mobileWalletNumber = Info.companion_List.get(position).get("mobileWallet").toString();
        Info.companionAvailableBalance = Info.companion_List.get(position).get("availableBalance").toString();
        Info.companionCardNumber = Info.companion_List.get(position).get("cardNumber").toString();
        Info.status = Info.companion_List.get(position).get("status").toString();

        // A status of False, in any case, stores suspend "1"; any other status stores "0".
        // showAlert reads this value to pick flag.
        if (Info.companion_List.get(position).get("status").toString().equalsIgnoreCase("False"))
            Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
        else
            Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");

        setValues();
        adapter.notifyDataSetChanged();

        // Header mode 3 matches the stored-card case in onCreateView.
        Constants.setHeaderContent(activity, rootView, 3);
    }

    /**
     * An empty balance leaves the previous text on screen; the field must not be null because
     * equalsIgnoreCase is called on it.
     */
    private void setValues() {
        if (!Info.companionAvailableBalance.equalsIgnoreCase("")) {
            availableBalance.setText(Info.companionAvailableBalance);
        }
    }

    public void Suspension() {
        Utils.showLoading(activity);

        // Volley sends a DELETE without its body, so the card is named in the query as well.
        String url = UrlBuilder.deactivateCompanionCard() + "?companionCardId=" + Info.getPreferenceItem(activity, "CompanionCardID", null);

        // The stored id is pasted in without quotes, so it must be a valid JSON value: id 42 gives
        // {"companionCardId":42}. If parsing fails, the stack trace is printed and no request is
        // sent.
        String jsonData = "{\"companionCardId\":" + Info.getPreferenceItem(activity, "CompanionCardID", null) + "}";
        JSONObject json = null;
        try {
            json = new JSONObject(jsonData);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectDeleteWithHeader(activity, Request.Method.DELETE, url, json, "DEACTIVATE_COMPANION_CARD");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means replies posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls methods with this name on the main thread, so views and toasts can
     * be touched here. Each branch handles one request tag with a True (response received) or
     * False (request failed) suffix.
     */
    public void onEventMainThread(CustomEvent event) {
        int old_position = 0;
        if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            String errorMessage = "";
            // A missing or non-boolean success key leaves success false and leads to the error
            // branch.
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The old list is discarded before parsing, so a null parse result leaves an empty
                // list.
                Info.companion_List = new ArrayList<>();
                CompanionCardList cardList = CompanionCardList.fromJson(event.getJsonObject());
                if (cardList != null) {
                    Info.canOrderCards = cardList.getCanOrderCards();
                    if (cardList.getCards() != null && cardList.getCards().size() > 0) {
                        for (CompanionCard card : cardList.getCards()) {
                            // These keys are the ones setData and showMyDialog's adapter read;
                            // isActive is stored but not read in this class.
                            Map<String, Object> companionList = new HashMap<String, Object>();
                            companionList.put("id", card.getId());
                            companionList.put("firstName", card.getFirstName());
                            companionList.put("lastName", card.getLastName());
                            companionList.put("mobileWallet", card.getMobileWallet());
                            companionList.put("availableBalance", card.getAvailableBalance());
                            companionList.put("cardNumber", card.getCardNumber());
                            companionList.put("status", card.getStatus());
                            companionList.put("isActive", card.isActive());
                            Info.companion_List.add(companionList);
                        }
                    }
                }
            } else {
                // A server error shows its message, or the generic failure text, and returns
                // without touching the selection or the menu.
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            Utils.dismissLoading(activity);
            if (Info.companion_List.size() > 0) {
                // Looks for the card number saved in preferences; when none matches, old_position
                // stays 0 and the first card is selected. For example, a saved number matching
                // index 2 calls setData(2).
                for (int i = 0; i < Info.companion_List.size(); i++) {
                    if (Info.getPreferenceItem(activity, "CompanionCard", "").equalsIgnoreCase(Info.companion_List.get(i).get("cardNumber").toString())) {
                        LogFile.e("LIST_OF_COMPANION_CARDS", "LIST_OF_COMPANION_CARDS last viewed position: Info.companion_List " + Info.companion_List.get(i).get("cardNumber").toString());
                        old_position = i;
                        break;
                    }
                }
                setData(old_position);
            } else {
                // With no cards the stored number and id are cleared, so the next onCreateView
                // uses header mode 6.
                Info.setPreferenceItem(activity, "CompanionCard", "");
                Info.setPreferenceItem(activity, "CompanionCardID", "");
                layCardBalanceMain.setVisibility(View.GONE);
            }
            // Rebuilds the menu so the info and deactivate rows follow the new list and
            // canOrderCards.
            makeCompanionCardOptionsListItems();
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS False")) {
            // A failed request shows the error carried by the event and closes the loading
            // indicator.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEACTIVATE_COMPANION_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            String errorMessage = "";
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // flag 0 means the card was not suspended and now is, so "1" is stored; flag 1
                // stores "0". The next showAlert reads the new value.
                if (flag == 0)
                    Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
                else if (flag == 1)
                    Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }
            Utils.dismissLoading(activity);
            // Redraws the menu rows after the stored suspend state may have changed.
            adapter.notifyDataSetChanged();
        } else if (event.getToken().equalsIgnoreCase("DEACTIVATE_COMPANION_CARD False")) {
            // A failed deactivate request leaves the stored suspend state as it was.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
