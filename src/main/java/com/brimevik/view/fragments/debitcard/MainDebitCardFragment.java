/*
 * Shows the debit-card home screen: a header with the selected card's type and balance, a dropdown
 * to switch cards, and a list of card actions that open other screens or confirm dialogs. On
 * creation it reads the CARDTYPE argument, builds the option rows, and, when online, requests the
 * customer's cards. Requests go out through the common service-call manager with a tag such as
 * LIST_OF_DEBIT_CARDS, and onEventMainThread handles the EventBus event whose token is that tag
 * followed by True or False. The card list, selected card, suspension state and balance live in
 * Info's static fields and preference items, which setData, setValues and the event handler read
 * and write. A "DebitBalance" local broadcast also refreshes the header labels.
 */
package com.brimevik.view.fragments.debitcard;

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
import com.brimevik.view.adapters.MainDebitCardAdapter;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.DebitCardMainLoadMoneyFragment;
import com.brimevik.view.fragments.debitcard.sendmoney.DebitCardMainSendMoneyFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainDebitCardFragment extends Fragment {
    private View rootView;
    private Activity activity;

    private ListView listView;
    private MainDebitCardAdapter adapter;
    /**
     * Rows of the option list. makeDebitCardOptionsListItems rebuilds them, and the click handler,
     * displayView and setData all look rows up here by title.
     */
    private ArrayList<ListItem> headings = new ArrayList<ListItem>();

    private MyTextView txtDebitCardType, txtDebitCardBalance;
    /**
     * True only when the CARDTYPE argument is "P". It decides whether the list shows the
     * virtual-card row or the change-PIN row.
     */
    private boolean isPhysicalCard = false;
    /**
     * CARDTYPE argument as received; passed on to the ILD-call, load-money and move-money screens.
     */
    String cardType = "";
    /**
     * Rebuilt on each dropdown tap, and dismissed from its own item click handler.
     */
    private Dialog cardListDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = super.getActivity();
        // Tells a local "Header" receiver to change its title, using the "message" extra.
        Intent headerChange = new Intent("Header");
        headerChange.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerChange);

        // Paired with the unregister in onDestroyView, so the receiver only runs while this view
        // exists.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("DebitBalance"));

        rootView = inflater.inflate(R.layout.fragment_main_debit_card, container, false);
        ImageView dropdown = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        txtDebitCardType = (MyTextView) rootView.findViewById(R.id.txtDebitCardType);
        txtDebitCardBalance = (MyTextView) rootView.findViewById(R.id.txtDebitCardBalance);

        listView = (ListView) rootView.findViewById(R.id.option_list);

        // The header is drawn now only if a card number is already stored under "DebitCard".
        // setData draws it again once a card is selected.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0)
            Constants.setHeaderContent(activity, rootView, 1);

        // When offline, the card request is skipped and isPhysicalCard stays false, so the rows
        // below are built for a non-physical card.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // The fragment must be given arguments that contain CARDTYPE; equalsIgnoreCase below
            // is called on the value.
            cardType = this.getArguments().getString("CARDTYPE");
            Info.cardTypeAlias = cardType;

            if (cardType.equalsIgnoreCase("P"))
                isPhysicalCard = true;

            setValues();
            // The response arrives later as a LIST_OF_DEBIT_CARDS event, after the adapter has
            // been created below.
            DebitCards(cardType);
        }
        // This must run before any card event or balance broadcast is handled, because those
        // handlers call adapter.notifyDataSetChanged.
        makeDebitCardOptionsListItems();

        setValues();

        dropdown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showMyDialog();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    // Unsuspend and remove open confirmation dialogs instead of a screen. Every
                    // other title goes to displayView, which matches the title to a fragment.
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
     * Builds rows in a fixed order and attaches a new adapter each call. For example, a physical
     * card with the default preferences and COMPANION_ENABLED "False" gives 10 rows: history, move
     * money, load, change PIN, report lost, direct deposit, ILD calls, card info, remove,
     * unsuspend. A virtual card gives the virtual-card row in place of change PIN.
     */
    private void makeDebitCardOptionsListItems() {
        headings.clear();

        if (!isPhysicalCard) {
            // A missing VIRTUAL_ENABLED or MoveFundToWallet value counts as "True", while a
            // missing COMPANION_ENABLED value counts as "False".
            if (Info.getPreferenceItem(activity, "VIRTUAL_ENABLED", "True").equalsIgnoreCase("True")) {
                headings.add(new ListItem(activity.getString(R.string.IDS_VIRTUAL_DEBIT_CARD),
                        R.drawable.vitualdebitcard, true));
            }
        }

        // Uppercased here. displayView still finds it because it compares titles with
        // equalsIgnoreCase.
        headings.add(new ListItem(activity.getString(R.string.IDS_TRANSACTION_HISTORY).toUpperCase(),
                R.drawable.icon_view_transactions, true));

        if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
            headings.add(new ListItem(activity.getString(R.string.IDS_MOVE_MONEY_CAPS),
                    R.drawable.move_money, true));
        }

        headings.add(new ListItem(activity.getString(R.string.IDS_LOADMONEY_ONETOUCH),
                R.drawable.load_funds, true));

        if (isPhysicalCard) {
            headings.add(new ListItem(activity.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS),
                    R.drawable.icon_change_pin, true));
        }

        headings.add(new ListItem(activity.getString(R.string.IDS_REPORT_CARD_LOST_CAPS),
                R.drawable.icon_card_stolen, true));

        headings.add(new ListItem(activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO),
                R.drawable.icon_direct_deposit, true));

        headings.add(new ListItem(activity.getString(R.string.IDS_MAKE_ILD_CALLS),
                R.drawable.icon_id_calls_new, true));


        // The DEBIT_CARD_BALANCE handler writes COMPANION_ENABLED from showOrderCard and then
        // calls this method again, so this row appears or disappears after each balance load.
        if (Info.getPreferenceItem(activity, "COMPANION_ENABLED", "False").equalsIgnoreCase("True")) {
            headings.add(new ListItem(activity.getString(R.string.IDS_CARD_CAMPION_CAPS),
                    R.drawable.order_companion_card, true));
        }
        headings.add(new ListItem(activity.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS),
                R.drawable.icon_debit_card_info, true));

        headings.add(new ListItem(activity.getString(R.string.IDS_REMOVE_DEBIT_CARD),
                R.drawable.remove_debitcard, true));

        headings.add(new ListItem(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT),
                R.drawable.icon_unsuspend, true));

        adapter = new MainDebitCardAdapter(activity, headings);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void showRemoveCardAlert() {
        // Builds and shows the dialog on the UI thread. Because it is not cancelable, the user
        // must pick OK or Cancel.
        MainDebitCardFragment.this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // Sends the remove request; its REMOVE_DEBITCARD events are
                                // handled in onEventMainThread.
                                RemoveCard();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                ;
                AlertDialog certDialog = builder.create();
                certDialog.show();
            }
        });
    }

    /**
     * Set only by the OK button in showAlert. Suspension reads it to pick the URL, and the
     * SUSPEND_DEBITCARD handler reads it to decide which DebitSuspend value to store.
     */
    private int flag; //0 - Un-Suspend  1 - Suspend

    private void showAlert() {
        MainDebitCardFragment.this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // With DebitSuspend "0", or no stored value, flag becomes 0 and
                                // Suspension calls the un-suspend URL. Any other value gives flag
                                // 1 and the suspend URL.
                                if (Info.getPreferenceItem(activity, "DebitSuspend", "0").equalsIgnoreCase("0")) {
                                    flag = 0;
                                    Suspension();
                                } else {
                                    flag = 1;
                                    Suspension();
                                }
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.cancel();
                            }

                        })
                ;
                AlertDialog certDialog = builder.create();
                certDialog.show();
            }
        });
    }

    /**
     * Maps a row's title to the screen to open. The remove and unsuspend rows have no match here,
     * so they end in the logged null case.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSACTION_HISTORY))) {
            fragment = new ViewTransactionFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MAKE_ILD_CALLS))) {
            // Only the ILD-call, load-money and move-money screens receive CARDTYPE. The others
            // get an empty bundle.
            bundle.putString("CARDTYPE", cardType);
            fragment = new MakeILDCallsFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO))) {
            fragment = new DirectDepositInfoFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_REPORT_CARD_LOST_CAPS))) {
            fragment = new CardStolenFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
            fragment = new DebitChangePinFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_LOADMONEY_ONETOUCH))) {
            bundle.putString("CARDTYPE", cardType);
            fragment = new DebitCardMainLoadMoneyFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MOVE_MONEY_CAPS))) {
            bundle.putString("CARDTYPE", cardType);
            fragment = new DebitCardMainSendMoneyFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_VIRTUAL_DEBIT_CARD))) {
            fragment = new VirtualDebitCardFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CARD_CAMPION_CAPS))) {
            fragment = new NewOrderCardFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(
                activity.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS))) {
            fragment = new DebitCardInfoFragment();
        }

        // update the main content by replacing fragments
        if (fragment != null) {
            fragment.setArguments(bundle);
            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            // The class simple name serves as both the fragment tag and the back-stack entry name,
            // so Back returns to this list.
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        } else {
            // error in creating fragment
            LogFile.e("MainDebitCardFragment :", "Error in creating fragment");
        }
    }

    /**
     * A new dialog is built on every tap, listing the cards from the last LIST_OF_DEBIT_CARDS
     * response.
     */
    private void showMyDialog() {
        cardListDialog = new Dialog(activity);
        cardListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardListDialog.setContentView(R.layout.credit_card_listview);
        cardListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView lView = (ListView) cardListDialog.findViewById(R.id.credit_card_list);

        // With no cards loaded, the dialog is never shown, so tapping the dropdown does nothing
        // visible.
        if (Info.debitCard_list == null || Info.debitCard_list.size() <= 0) {
            lView.setAdapter(null);
        } else {
            DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
            lView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            cardListDialog.show();
        }
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order matters here. setData stores the chosen card's DebitCardID first, and
                // DebitCardBalance then reads that preference to build its URL.
                setData(position);
                DebitCardBalance();
                cardListDialog.dismiss();
            }
        });
    }

    /**
     * The type label changes only for alias "V" or "P"; any other value leaves the current text.
     * The balance text is replaced only when the cached Info.txtDebitCardBalance is not empty.
     */
    private void setValues() {
        if (Info.cardTypeAlias.equalsIgnoreCase("V")) {
            txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
        } else if (Info.cardTypeAlias.equalsIgnoreCase("P")) {
            txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
        }
        if (!Info.txtDebitCardBalance.equalsIgnoreCase(""))
            txtDebitCardBalance.setText(Info.txtDebitCardBalance);
    }

    /**
     * Shows the loading indicator. The LIST_OF_DEBIT_CARDS handler dismisses it.
     */
    public void DebitCards(String cardType){
        Utils.showLoading(activity);
        String urlJsonObj = UrlBuilder.getCustomerDebitCards(cardType);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, urlJsonObj, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Copies the chosen card's map entries into preference items, which later requests read. A
     * status of "False" (in any case) is stored as DebitSuspend "1", and anything else as "0". The
     * map must hold all five keys, since toString is called on each value.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        Info.setPreferenceItem(activity, "supplierId", Info.debitCard_list.get(position).get("supplierId").toString());
        if (Info.debitCard_list.get(position).get("status").toString().equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "DebitSuspend", "0");
        }
        setValues();
        // Uses the adapter built in makeDebitCardOptionsListItems, which must already have run.
        adapter.notifyDataSetChanged();
        Constants.setHeaderContent(activity, rootView, 1);
        SharedPreferences pref = activity.getSharedPreferences("unified_tunity", Activity.MODE_PRIVATE);
        // The change-PIN row is found by its title, so the optional items built in
        // makeDebitCardOptionsListItems do not change which screen opens.
        if (pref.getString("DebitPin", "").equalsIgnoreCase("true")) {
            for (int i = 0; i < headings.size(); i++) {
                if (headings.get(i).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    displayView(i);
                    break;
                }
            }
        }
    }

    /**
     * The body comes from the stored mobile number and DebitCardID, so a card must already be
     * selected through setData.
     */
    public void Suspension() {

        Utils.showLoading(activity);
        JSONObject paramsObj = JsonBuilder.suspendUnSuspendDebitCard(Info.getPreferenceItem(activity, "MobileNo", null),
                Info.getPreferenceItem(activity, "DebitCardID", null));

        String urlJsonObj = "";
        // Only flag values 0 and 1 select a URL. The PUT result comes back as a SUSPEND_DEBITCARD
        // event.
        if (flag == 1)
            urlJsonObj = UrlBuilder.suspendDebitCard();
        else if (flag == 0)
            urlJsonObj = UrlBuilder.unSuspendDebitCard();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.PUT, urlJsonObj, paramsObj, "SUSPEND_DEBITCARD");
    }

    public void RemoveCard() {
        // Nothing is sent when no DebitCardID is stored. The stored ID must parse as an integer,
        // or Integer.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "DebitCardID", null))) {
            Utils.showLoading(activity);
            JSONObject paramsObj = JsonBuilder.removeDebitCard(Integer.valueOf(Info.getPreferenceItem(activity, "DebitCardID", null)));

            String urlJsonObj = UrlBuilder.removeDebitCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                    activity, Request.Method.POST, urlJsonObj, paramsObj, "REMOVE_DEBITCARD");
        }
    }

    /**
     * No loading indicator is shown here. The DEBIT_CARD_BALANCE handler applies the result to the
     * header labels, preferences and option rows.
     */
    public void DebitCardBalance() {

        String urlJsonObj = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, urlJsonObj, null, "DEBIT_CARD_BALANCE");
    }

    /**
     * Returns how many '#' characters the text holds; for example, "a#b#c" gives 2.
     */
    private int countNoOfMessage(String result) {
        int count = 0;
        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * On each "DebitBalance" broadcast, the labels are redrawn from Info's cached alias and
     * balance. The message extra is only logged.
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
    public void onStart() {
        super.onStart();
        // EventBus delivers events only between this register call and the unregister in onStop. A
        // response that arrives while the fragment is stopped does not reach this handler.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * Called by EventBus on the main thread for each CustomEvent. It branches on the token,
     * compared ignoring case, and each False branch shows the event's error message and hides the
     * loading indicator.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        JSONObject job = customEvent.getJsonObject();

        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            Boolean success = false;
            // If "success" is missing or not a boolean, the exception is ignored and success stays
            // false, which leads to the failure branch.
            try {
                success = job.getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                // Any earlier list is replaced, not added to. Each card becomes a map with the
                // keys that setData and the dropdown adapter read.
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> list = DebitCards.listFromJson(job);
                if (list != null && list.size() > 0) {

                    Map<String, Object> map;
                    for (DebitCards card : list) {
                        map = new HashMap<String, Object>();
                        String id = card.getId();
                        String name = card.getNickName();
                        String debitCardNo = card.getCardNumber();
                        String ddaAcc = card.getDdaAccountNumber();
                        String currentBal = card.getCurrentBalance();
                        String availableBal = card.getAvailableBalance();
                        String status = card.getIsSuspended();
                        String debitCardAlias = card.getCardTypeAlias();
                        String supplierId = card.getSupplierId();
                        map.put("cardTypeAlias", debitCardAlias);
                        map.put("name", name);
                        map.put("id", id);
                        map.put("cardNo", debitCardNo);
                        map.put("ddaAcc", ddaAcc);
                        map.put("currentBal", currentBal);
                        map.put("availableBal", availableBal);
                        map.put("status", status);
                        map.put("supplierId", supplierId);

                        Info.debitCard_list.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = job.getString("errorMessage");
                } catch (JSONException e) {
                }

                // Info.response gets the server's errorMessage, or the generic failure string when
                // there is none, and the card list is left empty.
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.debitCard_list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // For example, if "DebitCard" holds the second card's number in a two-card list,
            // selected becomes 1. The matching card is then made current and its balance
            // requested.
            if (Info.debitCard_list.size() > 0) {
                // falls back to the first card when the saved card is not in the list
                int selected = 0;
                int i = 0;
                while (i < Info.debitCard_list.size()) {
                    if (Info.getPreferenceItem(activity, "DebitCard", "")
                            .equalsIgnoreCase(Info.debitCard_list.get(i).get("cardNo").toString())) {
                        selected = i;
                        break;
                    }
                    i++;
                }
                setData(selected);
                if (Info.debitCard_list.size() > 0)
                    DebitCardBalance();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("REMOVE_DEBITCARD True")) {

        } else if (customEvent.getToken().equalsIgnoreCase("REMOVE_DEBITCARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD True")) {
            // On success, flag 0 stores DebitSuspend "1" and flag 1 stores "0". On failure, a
            // toast shows the server's error or the generic failure text.
            Utils.dismissLoading(activity);
            Boolean success = false;
            try {
                success = job.getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                if (flag == 0) {
                    Info.setPreferenceItem(activity, "DebitSuspend", "1");
                } else if (flag == 1) {
                    Info.setPreferenceItem(activity, "DebitSuspend", "0");
                }
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = job.getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            // Redraws the rows after the suspension state changes.
            adapter.notifyDataSetChanged();
        } else if (customEvent.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE True")) {
            Utils.dismissLoading(activity);
            Boolean success = false;
            try {
                success = job.getBoolean("success");
            } catch (JSONException e) {
            }
            // These defaults apply when the call fails or no balance object is parsed. Status
            // "False" then stores DebitSuspend "1", the empty alias gives the physical label, and
            // companion ordering is turned off.
            String balance = "", status = "False", showOrderCard = "False", cardTypeAlias = "";

            if (success) {
                DebitCardBalance cardBalance = DebitCardBalance.fromJson(job);
                if (cardBalance != null) {
                    balance = cardBalance.getAvailableBalance();
                    // isStatus is a boolean, so status becomes "true" or "false", which the
                    // case-insensitive check below handles.
                    status = String.valueOf(cardBalance.isStatus());
                    showOrderCard = cardBalance.getShowOrderCard();
                    cardTypeAlias = cardBalance.getCardType();
                    // Overwrites the alias that setValues reads, so later broadcasts show this
                    // card's type.
                    Info.cardTypeAlias = cardTypeAlias;
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = job.getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
            }
            Utils.dismissLoading(activity);
            if (cardTypeAlias.equalsIgnoreCase("V")) {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
            } else {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
            }
            // An empty balance keeps both the label and the cache unchanged, so a failed call
            // still shows the previous value.
            if (!balance.equalsIgnoreCase("")) {
                txtDebitCardBalance.setText(balance);
                Info.txtDebitCardBalance = balance;
            }

            if (status.equalsIgnoreCase("False"))
                Info.setPreferenceItem(activity, "DebitSuspend", "1");
            else
                Info.setPreferenceItem(activity, "DebitSuspend", "0");

            if (showOrderCard.equalsIgnoreCase("Y"))
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            else
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");
            // Stored even when empty, replacing the alias that setData saved from the card list.
            Info.setPreferenceItem(activity, "cardTypeAlias", cardTypeAlias);
            // Rebuilding the rows applies the new COMPANION_ENABLED value. isPhysicalCard is not
            // changed, so the virtual-card and change-PIN rows still follow the original CARDTYPE
            // argument.
            makeDebitCardOptionsListItems();
            adapter.notifyDataSetChanged();
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
