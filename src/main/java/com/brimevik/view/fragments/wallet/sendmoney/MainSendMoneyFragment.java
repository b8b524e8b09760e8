/*
 * Shows a money-movement menu with the wallet's pending and available balances, and opens the
 * transfer screen the user picks. On view creation it sends a header broadcast, registers for
 * "DebitBalance" broadcasts that refresh the balances, and, when online, requests the customer's
 * debit cards. Replies come back through EventBus as CustomEvent tokens. The card-list reply fills
 * the virtual and physical card lists in Info and then starts the available-options request, whose
 * reply sets the companion-card flag and rebuilds the menu. The EventBus subscription lives from
 * onStart to onStop, and the broadcast receiver from onCreateView to onDestroyView.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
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
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;
import com.brimevik.view.fragments.wallet.TransferToBankFragmentNew;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MainSendMoneyFragment extends Fragment {

    private MyTextView pendingBalance, availableBalance;
    private Activity activity;
    private int flag;
    /**
     * Backs the menu adapter, and is read by displayView to turn a tapped position into an action
     * by comparing its title.
     */
    private ArrayList<ListItem> headings = new ArrayList<ListItem>();
    private LinearLayout layCardBalanceMain;
    private View rootView;
    private MainCompanionCardAdapter adapter;
    private Dialog dialog;
    private ListView listView;
    /**
     * Set only when the stored "LinkedAcc" preference contains "DC"; while false, the virtual and
     * physical card rows are left out even if card lists exist.
     */
    private boolean debitCardEnabled = false;

    public MainSendMoneyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();

        // Asks whoever listens for "Header" broadcasts to show the move-money title, prefixed with
        // "mWallet-".
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_MOVEMONEY));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Registered on every view creation and paired with the unregister in onDestroyView, so
        // balance updates reach only a live view.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

        rootView = inflater.inflate(R.layout.fragment_main_send_money, container, false);
        layCardBalanceMain = rootView.findViewById(R.id.layCardBalanceMain);
        ImageView dropdown_icon = rootView.findViewById(R.id.dropdown_icon);
        pendingBalance = rootView.findViewById(R.id.pending_balance);
        availableBalance = rootView.findViewById(R.id.available_balance);
        listView = rootView.findViewById(R.id.option_list);
        Constants.setHeaderContent(activity, rootView, 0);

        // When offline no request is made, so the menu below is built only from the card lists and
        // flags already held in Info.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            DebitCards();
        }

        // The default of "" has no "DC", so with no stored linked account the debit card options
        // stay hidden.
        String strLinkedAcc = Info.getPreferenceItem(activity, "LinkedAcc", "");
        if (strLinkedAcc.contains("DC"))
            debitCardEnabled = true;

        // First build from current Info state; the list is built again once the available-options
        // reply arrives.
        makeSendMoneyOptionsListItems();
        setValues();

        dropdown_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                }
                displayView(position);
            }
        });

        return rootView;
    }

    /**
     * Empty balances are replaced with "  0.00" and written back into Info, so other readers of
     * Info also see the placeholder instead of an empty string.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = String.format("  0.00");
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = String.format("  0.00");
        }
        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    /**
     * Rebuilds the menu from scratch in a fixed order: virtual card, then physical card (each only
     * when debit cards are enabled and that list is non-empty), then the three wallet and bank
     * transfers, then companion card when its flag is set. Example: debit enabled, one virtual
     * card, no physical cards, companion flag false gives four rows.
     */
    private void makeSendMoneyOptionsListItems() {
        headings.clear();

        if (debitCardEnabled) {
            if (Info.debitVirtualCardList != null && Info.debitVirtualCardList.size() > 0) {
                headings.add(new ListItem(activity.getString(R.string.DS_SEND_MONEY_TO_VIRTUAL_CARD), R.drawable.wallet_to_virtual, true));
            }
            if (Info.debitPhysicalCardList != null && Info.debitPhysicalCardList.size() > 0) {
                headings.add(new ListItem(activity.getString(R.string.IDS_SEND_MONEY_TO_PHYSICAL_CARD), R.drawable.wallet_to_physical, true));
            }
        }

        headings.add(new ListItem(activity.getString(R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET), R.drawable.wallet_to_wallet, true));
        headings.add(new ListItem(activity.getString(R.string.main_transfer_to_bank), R.drawable.transfer_to_bank, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS), R.drawable.transfer_to_bank, true));

        if (Info.showCompanionCardLink) {
            headings.add(new ListItem(activity.getString(R.string.IDS_SEND_MONEY_TO_COMPANION_CAPS), R.drawable.companioncard, true));
        }

        // A new adapter is made on each rebuild, so the adapter field always points at the current
        // headings list.
        adapter = new MainCompanionCardAdapter(activity, headings);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses the screen by title text, compared case-insensitively, rather than by position,
     * because the optional rows shift positions. With debit cards hidden, position 0 is the wallet
     * transfer; with one virtual card shown it is the virtual card transfer.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        Bundle args;
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.DS_SEND_MONEY_TO_VIRTUAL_CARD))) {
            fragment = new MoveMoneyDebitCardFragment();
            args = new Bundle();
            args.putString("Title", activity.getString(R.string.DS_SEND_MONEY_TO_VIRTUAL_CARD));
            // "V" and "P" below let the same debit card screen serve both card kinds, with its
            // title set to match.
            args.putString("CardType", "V");
            fragment.setArguments(args);
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_SEND_MONEY_TO_PHYSICAL_CARD))) {
            fragment = new MoveMoneyDebitCardFragment();
            args = new Bundle();
            args.putString("Title", activity.getString(R.string.IDS_SEND_MONEY_TO_PHYSICAL_CARD));
            args.putString("CardType", "P");
            fragment.setArguments(args);
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET))) {
            fragment = new MoveMoneyFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.main_transfer_to_bank))) {
            // Shared Info state is reset or set before some screens open, so they start from a
            // known state.
            Info.isTransferAlreadyOpened = false;
            fragment = new TransferToBankFragmentNew();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS))) {
            Info.clearAllDataTransferOutside();
            fragment = new TransferToOutSideTheUSFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_SEND_MONEY_TO_COMPANION_CAPS))) {
            Info.mobileWalletOnly = true;
            args = new Bundle();
            args.putString("CARDTYPE", "C");
            fragment = new MainNewCompanionCardFragment();
            fragment.setArguments(args);
        }
        // Replaces the content of frame_container and adds the step to the back stack under the
        // class's simple name, so Back returns to this menu.
        if (fragment != null) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } else {
            // error in creating fragment
            LogFile.e("MainSendMoneyFragment :", "Error in creating fragment");
        }
    }

    /**
     * Builds a dialog listing companion cards from Info.companion_List. It is shown only when that
     * list is non-empty; otherwise the list is cleared and nothing appears.
     */
    private void showMyDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        ListView list = (ListView) dialog.findViewById(R.id.credit_card_list);
        TextView title_name = (TextView) dialog.findViewById(R.id.title_name);
        title_name.setText(activity.getResources().getString(R.string.IDS_COMAPNION_CARD));

        if (Info.companion_List != null && Info.companion_List.size() > 0) {
            CompanionCardAdapter companionCardAdapter = new CompanionCardAdapter(
                    activity, Info.companion_List);
            list.setAdapter(companionCardAdapter);
            companionCardAdapter.notifyDataSetChanged();
            dialog.show();
        } else {
            list.setAdapter(null);
        }

        // Tapping any card only closes the dialog; the chosen position is not used further here.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                dialog.dismiss();
            }

        });
    }

    /**
     * The broadcast's "message" is only logged; the balances themselves are read again from Info
     * by setValues.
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

    /**
     * Shows the loading indicator and sends the request tagged "LIST_OF_DEBIT_CARDS"; the handler
     * below matches tokens formed from this tag followed by " True" or " False".
     */
    public void DebitCards() {
        Utils.showLoading(activity);
        String URL = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Second step of the chain, started only after a "LIST_OF_DEBIT_CARDS True" reply; its replies
     * carry the "AVAILABLE_DEBIT_CARDSIN" tag.
     */
    private void GetAvailableOptions() {
        Utils.showLoading(activity);
        String URL = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL, null, "AVAILABLE_DEBIT_CARDSIN");
    }

    private void setData(int tag) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        // Subscribing here and unsubscribing in onStop means replies that arrive while the
        // fragment is stopped are not handled.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this method on the main thread because of its name, so views and the adapter
     * can be touched directly. Tokens not listed are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                // A reply without a boolean "success" leaves isSuccess false and takes the failure
                // branch.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // Fresh lists are assigned rather than cleared, so each reply fully replaces the
                // earlier card data; debitCard_list is reset but not filled here.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
                Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();

                ArrayList<DebitCards> cardsList = DebitCards.listFromJson(event.getJsonObject());

                if (cardsList != null && cardsList.size() > 0) {
                    for (DebitCards cards : cardsList) {
                        Map<String, Object> hm = new HashMap<String, Object>();
                        String id = cards.getId();
                        String nickName = cards.getNickName();
                        String cardNumber = cards.getCardNumber();
                        String ddaAccNo = cards.getDdaAccountNumber();
                        String crntBalance = cards.getCurrentBalance();
                        String availableBalance = cards.getAvailableBalance();
                        String status = cards.getIsSuspended();
                        String cardType = cards.getCardTypeAlias();

                        hm.put("cardTypeAlias", cardType);
                        hm.put("name", nickName);
                        hm.put("id", id);
                        hm.put("cardNo", cardNumber);
                        hm.put("ddaAcc", ddaAccNo);
                        hm.put("currentBal", crntBalance);
                        hm.put("availableBal", availableBalance);
                        hm.put("status", status);

                        // Any alias other than "V" (case-insensitive), including an empty one,
                        // puts the card in the physical list.
                        if (cardType.equalsIgnoreCase("V")) {
                            Info.debitVirtualCardList.add(hm);
                        } else {
                            Info.debitPhysicalCardList.add(hm);
                        }
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    // Falls back to the generic failure string when the reply has no usable
                    // "errorMessage".
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);

                // On failure both card lists become empty, so the next rebuild drops the virtual
                // and physical rows.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
                Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();
            }
            // Runs after both success and failure of the card-list reply, so the options request
            // always follows a "True" token.
            GetAvailableOptions();
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // On a "False" token the chain stops here: no options request is sent and the menu is
            // not rebuilt.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                AvailableDebitCard cards = AvailableDebitCard.fromJson(event.getJsonObject());
                // The flags change only when the reply parses; the menu build above reads only
                // showCompanionCardLink of the three.
                if (cards != null) {
                    Info.showVirtualCardLink = cards.ShowVirtualCard();
                    Info.showPhysicalCardLink = cards.ShowPhysicalCard();
                    Info.showCompanionCardLink = cards.ShowCompanionCard();
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);
            }
            Utils.dismissLoading(activity);
            // The menu is rebuilt whatever the reply said, using the flags and card lists now held
            // in Info.
            makeSendMoneyOptionsListItems();
            adapter.notifyDataSetChanged();
        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN False")) {
            // Even after a failed options request the menu is rebuilt, keeping the fixed transfer
            // rows and any rows earlier state allows.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            makeSendMoneyOptionsListItems();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView, so a recreated view does not leave an
        // older receiver registered.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }
}
