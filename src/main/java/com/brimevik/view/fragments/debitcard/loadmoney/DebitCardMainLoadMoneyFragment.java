/*
 * Shows the balance and type of the selected debit card, plus a list of load-money options that
 * open follow-on fragments. Card state is shared with other screens through static fields and
 * preference items on Info. When a card is picked from the dropdown dialog, setData writes it into
 * preferences and a balance request follows. Each network call goes through the common service
 * call manager under a tag. Replies return as CustomEvent objects whose token is that tag plus "
 * True" or " False", and onEventMainThread handles them. EventBus registration is tied to
 * onStart/onStop, and the "DebitBalance" receiver to onCreateView/onDestroyView.
 */
package com.brimevik.view.fragments.debitcard.loadmoney;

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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class DebitCardMainLoadMoneyFragment extends Fragment {
    /**
     * Card type and balance labels, rewritten by setValues and by the DEBIT_CARD_BALANCE reply
     * handler.
     */
    private MyTextView txtDebitCardBalance, txtDebitCardType;
    private View rootView;
    private Activity activity;
    private ListView listView;
    /**
     * Options shown in the list. Click handling matches each entry's title against string
     * resources rather than relying on position. makeDebitCardOptionsListItems rebuilds this list.
     */
    private ArrayList<ListItem> headings = new ArrayList<>();
    private DebitCardMainSendMoneyAdapter adapter;
    /**
     * Set to true only when the device is online and the CARDTYPE argument equals "P".
     */
    private boolean isPhysicalCard = false;
    /**
     * Kept as a field so the card list's item-click listener can dismiss the dialog after a
     * choice.
     */
    private Dialog d;
    /**
     * Chooses the endpoint in Suspension and the DebitSuspend value stored on success. 0 sends the
     * unsuspend request and stores "1"; 1 sends the suspend request and stores "0". showAlert sets
     * it just before calling Suspension.
     */
    private int flag;
    /**
     * Lets another fragment that has already updated the Info statics ask this screen to redraw.
     * It registers in onCreateView and unregisters in onDestroyView.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");

            // Labels are refreshed from Info fields, not from the intent; the message extra is
            // only logged.
            setValues();

            adapter.notifyDataSetChanged();

            LogFile.d("receiver", "Got message: " + message);
        }
    };

    public DebitCardMainLoadMoneyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached here because every later method and listener uses this field, so all of them
        // depend on onCreateView having run first.
        activity = getActivity();
        String message = "mWallet-";
        // Broadcast on the "Header" action so a listener can change the header text to this
        // message.
        Intent intent = new Intent("Header");

        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent); // Updates the header text.

        // To register receiver to get updated balance instantly from other fragments
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("DebitBalance"));

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_debit_card_main_load_money,
                container, false);
        ImageView dropDownIcon = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        txtDebitCardType = (MyTextView) rootView.findViewById(R.id.txtDebitCardType);
        txtDebitCardBalance = (MyTextView) rootView.findViewById(R.id.txtDebitCardBalance);
        listView = (ListView) rootView.findViewById(R.id.option_list);

        // The header is set up only when a card number is already stored. Otherwise setData sets
        // it once a card is chosen.
        if (!Info.getPreferenceItem(activity, "DebitCard", "").isEmpty()) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 3);
        }

        // The arguments must be non-null on this path, since getString is called on them directly.
        // setValues a few lines below rewrites this label from Info.cardTypeAlias either way.
        if (Connection.CheckInternet(activity)) {
            if ("P".equals(getArguments().getString("CARDTYPE"))) {
                isPhysicalCard = true;
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
            } else {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
            }
        } else {
            Connection.showAlert(activity);
        }

        // Must run before anything calls adapter.notifyDataSetChanged, such as the receiver or
        // setData, because this call creates the adapter.
        makeDebitCardOptionsListItems();
        setValues();

        dropDownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });

        // Titles are compared case-insensitively with resource strings. The unsuspend and
        // remove-card titles open confirmation dialogs, and any other title goes to displayView.
        // Nothing happens offline except the connection alert.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                if (Connection.CheckInternet(activity)) {
                    if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
                        showAlert();
                    } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_REMOVE_DEBIT_CARD))) {
                        showRemoveCardAlert();
                    } else {
                        displayView(position);
                    }
                } else {
                    Connection.showAlert(activity);
                }
            }
        });
        return rootView;
    }

    /**
     * Clearing first keeps the list from duplicating when the balance reply rebuilds it. A new
     * adapter is attached each time, replacing the old one.
     */
    private void makeDebitCardOptionsListItems() {
        headings.clear();
        headings.add(new ListItem(activity.getString(R.string.IDS_FROM_PAYROLL_CAPS), R.drawable.pay_roll_icon, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_CAPS), R.drawable.third_party_icon, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_US_BANK_ACCOUNT_CAPS), R.drawable.us_bank_account_icon, true));

        adapter = new DebitCardMainSendMoneyAdapter(activity, headings);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog is not cancelable, so the user must press OK or Cancel. OK calls RemoveCard,
     * whose reply arrives later under the REMOVE_DEBITCARD token.
     */
    private void showRemoveCardAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setMessage(activity.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        RemoveCard();
                                        dialog.cancel();
                                    }
                                }).setNegativeButton(activity.getString(R.string.IDS_CANCEL),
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
     * Confirmation for toggling suspension. OK picks a flag from the stored DebitSuspend value and
     * calls Suspension.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setMessage(activity.getString(R.string.alert_suspend))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // An unset or "0" DebitSuspend gives flag 0, which targets
                                        // the unsuspend endpoint; any other value gives flag 1,
                                        // the suspend endpoint. Example: setData stores "1" for a
                                        // card whose status is "False", so OK then sends flag 1.
                                        if (Info.getPreferenceItem(activity, "DebitSuspend", "0").equalsIgnoreCase("0")) {
                                            flag = 0;
                                            Suspension();
                                        } else {
                                            flag = 1;
                                            Suspension();
                                        }
                                        dialog.cancel();
                                    }
                                }).setNegativeButton(activity.getString(R.string.IDS_CANCEL),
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
     * Maps the title at this position to a fragment and passes that same title as SCREEN_TYPE. The
     * position must be inside headings, or get throws IndexOutOfBoundsException. If no title
     * matches, no transaction is made and a toast is shown.
     */
    private void displayView(int position) {
        Bundle bundle = new Bundle();
        Fragment fragment = null;
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string
                .IDS_FROM_PAYROLL_CAPS))) {
            bundle.putString("SCREEN_TYPE", activity.getString(R.string
                    .IDS_FROM_PAYROLL_CAPS));
            fragment = new PayrollFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string
                .IDS_THIRD_PARTY_SUPPLIERS_CAPS))) {
            bundle.putString("SCREEN_TYPE", activity.getString(R.string
                    .IDS_THIRD_PARTY_SUPPLIERS_CAPS));
            fragment = new ThirdPartySuppliersFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string
                .IDS_US_BANK_ACCOUNT_CAPS))) {
            bundle.putString("SCREEN_TYPE", activity.getString(R.string
                    .IDS_US_BANK_ACCOUNT_CAPS));
            fragment = new USBankAccountFragment();
        }

        if (fragment != null) {
            fragment.setArguments(bundle);
            // The cast requires the host activity to be a FragmentActivity.
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The new fragment replaces whatever is in frame_container. The back-stack entry is
            // named after its class, so Back returns to this screen.
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment
                    .getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } else {
            Toast.makeText(getActivity(), "Work in progress", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A new dialog is built on every call. It is shown only when Info.debitCard_list has entries;
     * otherwise the list gets no adapter and the dialog stays hidden.
     */
    private void showMyDialog() {
        d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
        // visible.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ListView list = (ListView) d.findViewById(R.id.credit_card_list);
        if (Info.debitCard_list != null && Info.debitCard_list.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
            list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            d.show();
        } else {
            list.setAdapter(null);
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The order matters: setData stores DebitCardID, and DebitCardBalance reads it
                // from preferences to build its URL.
                setData(position);
                DebitCardBalance();
                d.dismiss();
            }
        });
    }

    /**
     * A "V" alias selects the virtual label, and any other value, empty included, selects the
     * physical one. Info.cardTypeAlias must not be null. An empty balance string leaves the
     * previous balance text in place.
     */
    private void setValues() {
        if (Info.cardTypeAlias.equalsIgnoreCase("V")) {
            txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
        } else {
            txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
        }

        if (!Info.txtDebitCardBalance.equalsIgnoreCase("")) {
            txtDebitCardBalance.setText(Info.txtDebitCardBalance);
        }
    }

    /**
     * Fetches the customer's cards for this mobile number. The reply, tagged LIST_OF_DEBIT_CARDS,
     * fills Info.debitCard_list in onEventMainThread, which also dismisses the loading indicator.
     */
    public void DebitCards(String mobileNo) {
        Utils.showLoading(activity);

        String url = UrlBuilder.getCustomerDebitCards(mobileNo);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (activity,
                        Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Copies the chosen card's map entries into preference items that other requests read, such as
     * DebitCardID. Each value is converted with toString, so a missing key throws
     * NullPointerException.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position)
                .get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position)
                .get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position)
                .get("cardTypeAlias").toString());
        Info.setPreferenceItem(activity, "supplierId", Info.debitCard_list.get(position)
                .get("supplierId").toString());
        // Stored in a static field so that setValues, here or after a "DebitBalance" broadcast,
        // can show it.
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal")
                .toString();

        // A status of "False", in any case, marks the card as suspended by storing "1"; anything
        // else stores "0".
        if (Info.debitCard_list.get(position).get("status").toString().equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "DebitSuspend", "0");
        }

        setValues();
        adapter.notifyDataSetChanged();
        Constants.setHeaderWithNoDropDown(activity, rootView, 3);

        SharedPreferences prefs = activity.getSharedPreferences("unified_tunity", Context
                .MODE_PRIVATE);

        // displayView(4) runs only when the stored DebitPin flag is "true" and headings holds more
        // than four entries.
        if (prefs.getString("DebitPin", "").equalsIgnoreCase("true") && headings.size() > 4) {
            displayView(4);
        }

    }

    /**
     * The body carries the stored mobile number and card id. flag picks the URL; any value other
     * than 0 or 1 leaves the URL empty. The reply is tagged SUSPEND_DEBITCARD.
     */
    public void Suspension() {
        Utils.showLoading(activity);

        JSONObject json = JsonBuilder.suspendUnSuspendDebitCard(Info.getPreferenceItem(activity,
                "MobileNo", null), Info.getPreferenceItem(activity, "DebitCardID", null));

        String url = "";
        if (flag == 1) {
            url = UrlBuilder.suspendDebitCard();
        } else if (flag == 0) {
            url = UrlBuilder.unSuspendDebitCard();
        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (activity,
                        Request.Method.PUT, url, json, "SUSPEND_DEBITCARD");
    }

    public void RemoveCard() {

        // Nothing is sent when no card id is stored. Integer.valueOf throws NumberFormatException
        // if the stored id is not numeric.
        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "DebitCardID", null))) {
            Utils.showLoading(activity);

            JSONObject json = JsonBuilder.removeDebitCard(Integer.valueOf(Info
                    .getPreferenceItem(activity, "DebitCardID", null)));

            String url = UrlBuilder.removeDebitCard();

            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader
                            (activity,
                                    Request.Method.POST, url, json, "REMOVE_DEBITCARD");

        }

    }

    /**
     * Requests the balance of the card whose id is stored under DebitCardID. The reply, tagged
     * DEBIT_CARD_BALANCE, updates the labels, the suspend and companion flags, and the option
     * list.
     */
    public void DebitCardBalance() {
        String url = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity, "DebitCardID",
                null));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (activity,
                        Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
    }

    /**
     * Counts '#' characters in the string; for example, "a#b#c" gives 2. A null argument throws
     * NullPointerException.
     */
    private int countNoOfMessage(String userName) {
        int hash = 0;
        for (int i = 0; i < userName.length(); i++) {
            if (userName.charAt(i) == '#') hash++;
        }
        return hash;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replies are delivered only between onStart and onStop; a reply posted while this
        // fragment is unregistered does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // activity was cached in onCreateView, so this unregister uses the same
        // LocalBroadcastManager instance as the register call.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * By the EventBus naming convention, a method named onEventMainThread is invoked on the UI
     * thread. Tokens are compared case-insensitively. A " True" token still checks the reply's own
     * "success" field before trusting its data.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);

            CustomEvent customEvent = event;
            boolean haveResults = false;
            try {
                // A missing or non-boolean "success" field counts as failure instead of throwing.
                haveResults = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                haveResults = false;
            }

            if (haveResults) {
                // The list is replaced rather than appended, so cards that are no longer returned
                // disappear from the dropdown.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> arrayList = DebitCards.listFromJson(customEvent
                        .getJsonObject());
                if (arrayList != null && arrayList.size() > 0) {
                    for (DebitCards item : arrayList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String id = item.getId();
                        String nickName = item.getNickName();
                        String cardNumber = item.getCardNumber();
                        String ddaAccountNumber = item.getDdaAccountNumber();
                        String currentBalance = item.getCurrentBalance();
                        String availableBalance = item.getAvailableBalance();
                        String isSuspended = item.getIsSuspended();
                        String cardTypeAlias = item.getCardTypeAlias();
                        String supplierId = item.getSupplierId();

                        map.put("cardTypeAlias", cardTypeAlias);
                        map.put("name", nickName);
                        map.put("id", id);
                        map.put("cardNo", cardNumber);
                        map.put("ddaAcc", ddaAccountNumber);
                        map.put("currentBal", currentBalance);
                        map.put("availableBal", availableBalance);
                        map.put("status", isSuspended);
                        map.put("supplierId", supplierId);

                        Info.debitCard_list.add(map);
                    }

                }

            } else {
                String strErrorMessage = "";
                try {
                    strErrorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    strErrorMessage = "";
                }

                if (!strErrorMessage.equalsIgnoreCase("")) {
                    // Info.response holds the server's error text, or the generic failure string
                    // when no text is available.
                    Info.response = strErrorMessage;

                } else {
                    Info.response = activity.getString(R.string.failure);
                }

                // An empty list after a failure hides the dropdown dialog and skips card selection
                // below.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }

            Utils.dismissLoading(activity);

            if (Info.debitCard_list.size() > 0) {

                // Reselects the card whose number matches the stored DebitCard preference, falling
                // back to the first card. Example: if the stored number matches the entry at index
                // 2, setData(2) runs; with no match, setData(0) runs.
                int lastPosition = 0;
                for (int i = 0; i < Info.debitCard_list.size(); i++) {
                    if (Info.getPreferenceItem(activity, "DebitCard", "").equalsIgnoreCase
                            (Info.debitCard_list.get(i).get
                                    ("cardNo").toString())) {
                        lastPosition = i;
                        break;
                    }
                }

                setData(lastPosition);
                if (Info.debitCard_list.size() > 0)
                    DebitCardBalance();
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
            CustomEvent customEvent = event;
            boolean haveResults = false;
            try {
                haveResults = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                haveResults = false;
            }
            if (haveResults) {
                // flag 0 was an unsuspend request, so success stores "1"; flag 1 was a suspend
                // request, so success stores "0". The toggle in showAlert then sends the other
                // request next time.
                if (flag == 0) {
                    Info.setPreferenceItem(activity, "DebitSuspend", "1");
                } else if (flag == 1) {
                    Info.setPreferenceItem(activity, "DebitSuspend", "0");
                }
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast
                        .LENGTH_SHORT).show();

            } else {
                String strErrorMessage = "";
                try {
                    strErrorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    strErrorMessage = "";
                }

                if (!strErrorMessage.equalsIgnoreCase("")) {
                    Info.response = strErrorMessage;

                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Toast.makeText(activity, Info.response, Toast
                        .LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            adapter.notifyDataSetChanged();

        } else if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE True")) {
            Utils.dismissLoading(activity);

            boolean haveResults = false;
            try {
                haveResults = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                haveResults = false;
            }

            // Defaults used when the reply fails or cannot be parsed: cardType "" shows the
            // physical label, status "False" stores DebitSuspend "1", and companion is disabled.
            DebitCardBalance sendData = null;
            String availableBalance = "";
            String status = "False";
            String cardType = "";
            String companionEnabled = "False";

            if (haveResults) {
                sendData = DebitCardBalance.fromJson(event.getJsonObject());
                if (sendData != null) {
                    availableBalance = sendData.getAvailableBalance();
                    // isStatus yields "true" or "false", which is compared case-insensitively with
                    // "False" below.
                    status = String.valueOf(sendData.isStatus());
                    companionEnabled = sendData.getShowOrderCard();
                    cardType = sendData.getCardType();
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                    errorMessage = "";
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

            }
            Utils.dismissLoading(activity);

            if (cardType.equalsIgnoreCase("V")) {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_VIRTUAL_CARD_BALANCE));
            } else {
                txtDebitCardType.setText(activity.getResources().getString(R.string.IDS_PHYSICAL_CARD_BALANCE));
            }

            if (!availableBalance.equalsIgnoreCase("")) {
                txtDebitCardBalance.setText(availableBalance);
            }
            if (status.equalsIgnoreCase("False")) {
                Info.setPreferenceItem(activity, "DebitSuspend", "1");
            } else {
                Info.setPreferenceItem(activity, "DebitSuspend", "0");
            }

            // Only "Y" enables the companion flag; any other value, an empty one included, stores
            // "False".
            if (companionEnabled.equalsIgnoreCase("Y")) {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            } else {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");
            }

            // The card alias is stored even when empty. The option list is then rebuilt so the
            // adapter reflects the updated preference items.
            Info.setPreferenceItem(activity, "cardTypeAlias", cardType);
            makeDebitCardOptionsListItems();
            adapter.notifyDataSetChanged();
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
