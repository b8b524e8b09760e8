/*
 * Runs the debit-card screen: virtual, physical and companion tabs, a grid menu whose taps open
 * other fragments, a balance line, a card-progress web page and a suspend switch. initView reads
 * the CARDTYPE argument, the static Info flags and stored preferences to pick a tab and a
 * MenuScreen, then requests the card list. Each network call goes through the common service
 * manager with a tag, and onEventMainThread branches on the event token, which is that tag
 * followed by True or False. A successful card-list reply fills Info.debitCard_list, setData
 * stores the chosen card's id, and only then is the balance requested; the balance reply rebuilds
 * the menu. State moves between methods through static Info fields and named preferences instead
 * of parameters, so the order of calls matters.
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCardBalance;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.debitcard.adapter.MainDebitCardAdapter_New;
import com.brimevik.view.fragments.debitcard.companion.MainCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.PayrollFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.ThirdPartySuppliersFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.USBankAccountFragment;
import com.brimevik.view.fragments.debitcard.sendmoney.InformationalScreenFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * getItem compares the ordinals stored in each VirtualMenuItem against these constants, and
     * initView turns the name stored under DEBIT_SCREEN back into a constant with valueOf.
     * Reordering constants changes the ordinals, and renaming one stops a stored name from being
     * restored. setGridMenu builds a grid only for DEBITCARD, SENDMONEY and LOADMONEY.
     */
    private enum MenuScreen {
        DEFAULT, DEBITCARD, COMPANIONCARD, SENDMONEY, LOADMONEY, SENDMONEYCLICK
    }

    /**
     * Only the ordinal of each constant is used, as the menu id of a grid item, so the order must
     * match what getItem tests. DEFAULT holds ordinal 0, so no real item has id 0. An item that
     * getItem has no branch for, such as IDS_UNSUSPEND_ACCOUNT, only shows its title in a Toast
     * when tapped.
     */
    private enum DebitCardMenuItems {
        DEFAULT, IDS_VIRTUAL_DEBIT_CARD, IDS_TRANSACTION_HISTORY, IDS_MOVE_MONEY_CAPS, IDS_LOADMONEY_ONETOUCH,
        IDS_CHANGE_MWALLET_PIN_CAPS, IDS_REPORT_CARD_LOST_CAPS, IDS_DIRECT_DEPOSIT_INFO, IDS_MAKE_ILD_CALLS, IDS_CARD_CAMPION_CAPS,
        IDS_DEBT_CARD_TITLE_INFO_CAPS, IDS_REMOVE_DEBIT_CARD, IDS_UNSUSPEND_ACCOUNT, IDS_COMPANION_CARD_INFO_CAPS, IDS_ACTIVE_CAMPION_CARD_CAPS,
        IDS_DEACTIVE_CAPS, IDS_COMAPNION_CARD
    }

    /**
     * Menu ids for the send-money grid, matched by ordinal in getItem's SENDMONEY branch; DEFAULT
     * keeps 0 free.
     */
    private enum SendMoneyMenuItems {
        DEFAULT, IDS_TO_MOBILE_WALLET_CAPS, IDS_Bill_PAYMENTS_ECOMMERCE_CAPS, IDS_APPLE_PAY_CAPS,
        IDS_ANDROID_PAY_CAPS, IDS_SAMSUNG_PAY_CAPS, IDS_PAYPAL_VENMO_CAPS
    }

    /**
     * Menu ids for the load-money grid, matched by ordinal in getItem's LOADMONEY branch.
     */
    private enum LoadMoneyMenuItems {
        DEFAULT, IDS_FROM_PAYROLL_CAPS, IDS_THIRD_PARTY_SUPPLIERS_CAPS, IDS_US_BANK_ACCOUNT_CAPS
    }

    /**
     * Gate for onCheckedChanged. While true, the next switch callback is swallowed and the flag is
     * cleared, so no suspend dialog opens. Code that changes the switch by itself sets this to
     * true just before a setChecked call that flips the state. CompoundButton notifies only on a
     * real change, so setting the flag before a call that changes nothing would leave it set for
     * the user's next toggle.
     */
    private boolean isFirstTime = true;
    /**
     * True until setData has first set the suspend switch, normally for the first card list reply.
     */
    private boolean isCallFirstTime = true;
    /**
     * Chooses the physical layout in makeDebitCardOptionsListItems, which adds the PIN and
     * companion items, and the staged-status check. It must be set before that method runs.
     */
    private boolean isPhysicalCard = false;

    /**
     * Takes the values "V", "P" or "new" from the CARDTYPE argument or from a tab tap, and stays
     * empty when no argument was given. The CARDTYPE entries of the shared bundle are copied from
     * it.
     */
    String cardType = "";
    String serverUrl;
    String mobileNumber;
    String customerID;
    /**
     * One list reused by all three grid builders. Each builder clears it, refills it and hands it
     * to the adapter's refreshList.
     */
    ArrayList<VirtualMenuItem> headings = new ArrayList();
    FragmentMainDebitCardNewBinding binding;
    Activity activity;
    MainDebitCardAdapter_New mainDebitCardAdapter_new;
    /**
     * Stays null until initView or a tab tap picks a screen. Every menu builder reads its ordinal,
     * so it must be set before they run.
     */
    public MenuScreen currentScreen;

    /**
     * Preference key that holds a MenuScreen name. initView restores it once, and setGridMenu
     * clears it on every call.
     */
    public static String DEBIT_SCREEN = "debit_screen";
    /**
     * Preference key read as a one-shot flag by backMenuHandle.
     */
    public static String IS_BACK = "is_back";

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentMainDebitCardNewBinding.inflate(inflater, container, false);
        // The cached host is the Context for every later UI, preference and network call in this
        // class.
        activity = super.getActivity();
        // Kept so Constants.setHeaderContent can receive the root in its mode-1 calls.
        rootView = binding.getRoot();
        return binding.getRoot();
    }

    /**
     * Held in a field so the list's item listener can dismiss the same dialog it was opened from.
     */
    private Dialog dialog;

    /*---------------------------------------- FOR CARD SELECTION
    ------------------ shows selection page ------------------------*/
    private void showMyDialog() {
        // Builds a card chooser over Info.debitCard_list. The dialog is shown only when that list
        // is non-null and non-empty; otherwise the list gets no adapter and nothing appears.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ListView lv = (ListView) dialog.findViewById(R.id.credit_card_list);
        if (null != Info.debitCard_list && Info.debitCard_list.size() > 0) {
            DebitCardAdapter debitCardAdapter = new DebitCardAdapter(activity, Info.debitCard_list);
            lv.setAdapter(debitCardAdapter);
            debitCardAdapter.notifyDataSetChanged();
            dialog.show();
        } else {
            lv.setAdapter(null);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setData must run first: it stores the chosen card's DebitCardID, which
                // DebitCardBalance reads to build its URL.
                setData(position);
                DebitCardBalance();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView needs both the view and the activity, and both exist by this callback.
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        // Returns early when no view exists, so later code can touch binding without null checks
        // on the root.
        if (getView() == null) {
            return;
        }

        // Sends a local broadcast on action "Header" with message "mWallet" to any receiver
        // registered for that action.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        // checking the intent filter for message passing
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("DebitBalance"));


        // Without a connection only the alert is shown. The rest of initView still runs with
        // cardType left empty, so the branches further down that test cardType for "V" or "P" do
        // nothing.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("CARDTYPE"))) {

            cardType = getArguments().getString("CARDTYPE");

            // "new" is skipped here and handled further down, where the choice depends on which
            // card links are shown.
            if (!cardType.equalsIgnoreCase("new")) {
                if (cardType.equalsIgnoreCase("V")) {
                    isPhysicalCard = false;
                    // Sets the tab and requests the list at once; the list reply later drives
                    // setData and the balance request.
                    DebitCards("V");
                    Info.tabcheck = "1";
                    tabManage();
                } else if (cardType.equalsIgnoreCase("P")) {
                    isPhysicalCard = true;
                    DebitCards("P");
                    Info.tabcheck = "2";
                    tabManage();
                }
            }
        }

        // Both flags are reset on every initView, so the switch change made by the first card-list
        // reply is treated as a change made by the code, not as a user toggle.
        isFirstTime = true;
        isCallFirstTime = true;
        binding.header.headingName.setVisibility(View.VISIBLE);
        binding.header.headingName.setText(activity.getApplicationContext().getString(R.string.IDS_DEBIT_CARD));
        serverUrl = UrlBuilder.SERVER_API_URL;
        mobileNumber = "Mobile wallet:" + Info.getPreferenceItem(activity, "MobileNo", "");
        customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");

        // Physical link shown, alone or together with the virtual one: the wallet-number text is
        // hidden and header mode 0 is used. Otherwise mode 1 is used, but only once a DebitCard
        // number has been stored.
        if (Info.showPhysicalCardLink && Info.showVirtualCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else if (Info.showPhysicalCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else {
            if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
                Constants.setHeaderContent(activity, rootView, 1);
            }
        }

        binding.tvTitle.setVisibility(View.GONE);

        // The listener is attached only after the flags above are set, so the first change made by
        // the code is swallowed.
        binding.switchSuspend.setOnCheckedChangeListener(this);
        tabManage();
        binding.header.dropdownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDialog();
            }
        });

        // Shows the balance cached in Info from an earlier reply until a fresh balance reply
        // arrives.
        if (!Info.txtDebitCardBalance.equalsIgnoreCase("")) {
            binding.availableBalance.setText(Info.txtDebitCardBalance);
        }
        // The adapter must exist before setShowHide runs, because setShowHide can click the
        // physical tab, which rebuilds the menu through refreshList.
        mainDebitCardAdapter_new = new MainDebitCardAdapter_New(getContext(), new ArrayList<>(), this);
        setShowHide();

        // tabcheck "3" is left by a companion-tab tap. Coming back here switches to the virtual
        // tab and the card menu.
        if (Info.tabcheck.equalsIgnoreCase("3")) {

            currentScreen = MenuScreen.DEBITCARD;
            DebitCards("V");
            isPhysicalCard = false;
            Info.tabcheck = "1";
            tabManage();
        }
        binding.btnVirtical.setOnClickListener(this);
        binding.btnPhysical.setOnClickListener(this);
        binding.btnCompanion.setOnClickListener(this);

        // listVirtualMenu lays the menu out as a four-column grid. Fixed size and disabled nested
        // scrolling suit a grid placed inside another scrolling layout.
        binding.listChart.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.listVirtualMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.listVirtualMenu.setHasFixedSize(true);
        binding.listVirtualMenu.setNestedScrollingEnabled(false);
        binding.listVirtualMenu.setAdapter(mainDebitCardAdapter_new);

        // Restores a stored screen name at most once, because setGridMenu clears the key. A name
        // that is not a MenuScreen makes valueOf throw; the exception is caught and the normal
        // selection below runs.
        if (!Info.getPreferenceItem(getContext(), DEBIT_SCREEN, "").equalsIgnoreCase("")) {

            try {
                currentScreen = MenuScreen.valueOf(String.valueOf(Info.getPreferenceItem(getContext(), DEBIT_SCREEN, "")));

                if (cardType.equalsIgnoreCase("V")) {
                    isPhysicalCard = false;
                    DebitCards("V");
                } else if (cardType.equalsIgnoreCase("P")) {
                    isPhysicalCard = true;
                    DebitCards("P");
                }

                setGridMenu(currentScreen);
                // With a screen restored, the tab and web-view selection below is skipped.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // currentScreen is null when nothing set it before. The tab then follows the shown links
        // and cardType. For example, with cardType "new", no virtual link and a physical link, the
        // code takes the physical branch: tab "2", isPhysicalCard true, request "P", physical
        // progress page.
        if (currentScreen == null) {

            if (Info.showVirtualCardLink || Info.showPhysicalCardLink) {

                // isPhysicalCard is assigned before setGridMenu because the menu builder reads it.
                if (Info.showVirtualCardLink && cardType.equalsIgnoreCase("V")) {
                    currentScreen = MenuScreen.DEBITCARD;
                    isPhysicalCard = false;
                    setGridMenu(currentScreen);
                    Info.tabcheck = "1";
                    tabManage();
                    DebitCards("V");
                } else if (Info.showPhysicalCardLink && cardType.equalsIgnoreCase("P")) {
                    currentScreen = MenuScreen.DEBITCARD;
                    isPhysicalCard = true;
                    setGridMenu(currentScreen);
                    Info.tabcheck = "2";
                    tabManage();
                    DebitCards("P");
                    webviewValue("2");
                } else if (cardType.equalsIgnoreCase("new")) {
                    if (Info.showVirtualCardLink) {
                        currentScreen = MenuScreen.DEBITCARD;
                        isPhysicalCard = false;
                        setGridMenu(currentScreen);
                        Info.tabcheck = "1";
                        tabManage();
                        DebitCards("V");
                        webviewValue("1");
                    } else if (Info.showPhysicalCardLink) {
                        currentScreen = MenuScreen.DEBITCARD;
                        isPhysicalCard = true;
                        setGridMenu(currentScreen);
                        Info.tabcheck = "2";
                        tabManage();
                        DebitCards("P");
                        webviewValue("2");
                    }
                }
            }

        } else {
            // currentScreen kept its value from before, so the tab recorded in Info.tabcheck
            // decides which list and which page to reload, and the stored screen is rebuilt.
            if (Info.tabcheck.equalsIgnoreCase("2")) {
                DebitCards("P");
                webviewValue("2");
            } else if (Info.tabcheck.equalsIgnoreCase("1")) {
                DebitCards("V");
                webviewValue("1");
            }
            setGridMenu(currentScreen);
        }
    }

    /**
     * The same instance is given as arguments to every fragment that menuActon opens, so keys put
     * for one tap, such as CARDTYPE, are still present for later taps.
     */
    Bundle bundle = new Bundle();

    @Override
    public void onClick(View view) {

        LogFile.e("sss", "onClick: " + view.getId());
        // Only the three tab buttons are handled. They share this listener, which initView sets.
        switch (view.getId()) {

            // Virtual tab: loads the front-image page, requests the virtual list and rebuilds the
            // menu at once from the current preferences. The balance reply rebuilds the menu again
            // later.
            case R.id.btn_virtical:
                binding.tvTitle.setVisibility(View.GONE);
                binding.tvTitle.setText("");
                webviewValue("1");
                currentScreen = MenuScreen.DEBITCARD;
                DebitCards("V");
                isPhysicalCard = false;
                cardType = "V";
                Info.tabcheck = "1";
                Info.cardTypeAlias = cardType;
                // These tab colours mark the selection, but dynamicColorChanges below resets the
                // text colour of all three tabs to the theme colour. In the end only the
                // background drawable marks the selected tab.
                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                makeDebitCardOptionsListItems();
                dynamicColorChanges();
                break;

            case R.id.btn_physical:
                webviewValue("2");
                binding.tvTitle.setVisibility(View.GONE);
                binding.tvTitle.setText("");
                currentScreen = MenuScreen.DEBITCARD;
                DebitCards("P");
                isPhysicalCard = true;
                cardType = "P";
                Info.tabcheck = "2";
                Info.cardTypeAlias = cardType;
                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnVirtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                binding.btnPhysical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                makeDebitCardOptionsListItems();
                dynamicColorChanges();
                break;

            // The companion tab changes neither currentScreen nor cardType. It records tab "3" for
            // initView and replaces this screen. With cardType "new" it opens
            // MainNewCompanionCardFragment with CARDTYPE "C"; otherwise it opens
            // MainCompanionCardFragment with no arguments.
            case R.id.btn_companion:
                Info.tabcheck = "3";
                binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnVirtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
                binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                binding.btnCompanion.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));

                if (cardType.equalsIgnoreCase("new")) {
                    Info.mobileWalletOnly = false;
                    Fragment companionCard = new MainNewCompanionCardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("CARDTYPE", "C");
                    companionCard.setArguments(bundle);
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, companionCard, companionCard.getClass().getSimpleName());
                    // Added to the back stack under its simple class name, so Back returns to this
                    // fragment, whose view is then built again.
                    fragmentTransaction.addToBackStack(companionCard.getClass().getSimpleName());
                    fragmentTransaction.commit();
                } else {
                    // This cast requires the host activity to be a FragmentActivity.
                    Fragment companionCard = new MainCompanionCardFragment();
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, companionCard, companionCard.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(companionCard.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }

                break;

        }

    }

    /**
     * Rebuilds the grid for one screen and records it in currentScreen. Any other value leaves
     * both currentScreen and the grid unchanged.
     */
    private void setGridMenu(MenuScreen menuScreen) {

        switch (menuScreen) {

            case DEBITCARD:
                currentScreen = MenuScreen.DEBITCARD;
                makeDebitCardOptionsListItems();
                break;

            case SENDMONEY:
                currentScreen = MenuScreen.SENDMONEY;
                makeSendMoneyOptionsListItems();
                break;

            case LOADMONEY:
                currentScreen = MenuScreen.LOADMONEY;
                makeLoadMoneyOptionsListItems();
                break;
        }

        // Cleared on every call, so the screen stored under DEBIT_SCREEN is restored only once.
        Info.setPreferenceItem(getContext(), DEBIT_SCREEN, "");
    }

    /**
     * Called by the grid adapter, which receives this fragment as its OnItemSelection. The item's
     * screen ordinal selects the enum, and its menu ordinal selects the action.
     */
    @Override
    public <T> void getItem(T response) {

        if (response instanceof VirtualMenuItem) {

            final VirtualMenuItem menuItem = (VirtualMenuItem) response;

            // Each card-menu action either opens a fragment through menuActon, switches the grid
            // in place, or asks for confirmation. Items without a branch show their title in a
            // Toast.
            if (menuItem.getCurrentScreen() == MenuScreen.DEBITCARD.ordinal()) {

                if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_TRANSACTION_HISTORY.ordinal()) {
                    Fragment viewTransactionFragment = new ViewTransactionFragment();
                    menuActon(viewTransactionFragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_MAKE_ILD_CALLS.ordinal()) {
                    Fragment fragment = new MakeILDCallsFragment();
                    bundle.putString("CARDTYPE", cardType);
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_DIRECT_DEPOSIT_INFO.ordinal()) {
                    Fragment fragment = new PayrollFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO_SMALL));
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_REPORT_CARD_LOST_CAPS.ordinal()) {
                    Fragment fragment = new CardStolenFragment();
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_CHANGE_MWALLET_PIN_CAPS.ordinal()) {
                    Fragment fragment = new DebitChangePinFragment();
                    bundle.putString("CARDTYPE", cardType);
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal()) {
                    // Load money and move money switch the grid instead of opening a fragment.
                    // CARDTYPE is put into the shared bundle so that it is present when a fragment
                    // is later opened from the new grid.
                    bundle.putString("CARDTYPE", cardType);
                    currentScreen = MenuScreen.LOADMONEY;
                    setGridMenu(currentScreen);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_MOVE_MONEY_CAPS.ordinal()) {
                    bundle.putString("CARDTYPE", cardType);
                    currentScreen = MenuScreen.SENDMONEY;
                    setGridMenu(currentScreen);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_VIRTUAL_DEBIT_CARD.ordinal()) {
                    Fragment fragment = new VirtualDebitCardFragment();
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()) {
                    Fragment fragment = new NewOrderCardFragment();
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()) {
                    bundle.putString("CARDTYPE", cardType);
                    Fragment fragment = new DebitCardInfoFragment();
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_REMOVE_DEBIT_CARD.ordinal()) {
                    // Removal happens only after the user confirms in showRemoveCardAlert.
                    showRemoveCardAlert();
                } else if (menuItem.getCurrentMenu() == DebitCardMenuItems.IDS_COMAPNION_CARD.ordinal()) {
                    Info.mobileWalletOnly = false;
                    bundle.putString("CARDTYPE", "C");
                    Fragment fragment = new MainNewCompanionCardFragment();
                    menuActon(fragment);
                } else
                    Toast.makeText(getContext(), menuItem.getTitle(), Toast.LENGTH_SHORT).show();

            } else if (menuItem.getCurrentScreen() == MenuScreen.SENDMONEY.ordinal()) {

                // Every send-money item except the mobile-wallet one opens
                // InformationalScreenFragment. SCREEN_TYPE carries the localized title, so one
                // fragment serves all five.
                if (menuItem.getCurrentMenu() == SendMoneyMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal()) {
                    Fragment moveMoneyToMobileWalletFragment = new MoveMoneyToMobileWalletFragment();
                    menuActon(moveMoneyToMobileWalletFragment);
                } else if (menuItem.getCurrentMenu() == SendMoneyMenuItems.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS.ordinal()) {
                    Fragment fragment = new InformationalScreenFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS));
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == SendMoneyMenuItems.IDS_APPLE_PAY_CAPS.ordinal()) {
                    Fragment fragment = new InformationalScreenFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_APPLE_PAY_CAPS));
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == SendMoneyMenuItems.IDS_ANDROID_PAY_CAPS.ordinal()) {
                    Fragment fragment = new InformationalScreenFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_ANDROID_PAY_CAPS));
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == SendMoneyMenuItems.IDS_SAMSUNG_PAY_CAPS.ordinal()) {
                    Fragment fragment = new InformationalScreenFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS));
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == SendMoneyMenuItems.IDS_PAYPAL_VENMO_CAPS.ordinal()) {
                    Fragment fragment = new InformationalScreenFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS));
                    menuActon(fragment);
                }

            } else if (menuItem.getCurrentScreen() == MenuScreen.LOADMONEY.ordinal()) {

                // All three load-money items pass their localized title as SCREEN_TYPE.
                if (menuItem.getCurrentMenu() == LoadMoneyMenuItems.IDS_FROM_PAYROLL_CAPS.ordinal()) {
                    Fragment fragment = new PayrollFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_FROM_PAYROLL_CAPS));
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == LoadMoneyMenuItems.IDS_THIRD_PARTY_SUPPLIERS_CAPS.ordinal()) {
                    Fragment fragment = new ThirdPartySuppliersFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_CAPS));
                    menuActon(fragment);
                } else if (menuItem.getCurrentMenu() == LoadMoneyMenuItems.IDS_US_BANK_ACCOUNT_CAPS.ordinal()) {
                    Fragment fragment = new USBankAccountFragment();
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_US_BANK_ACCOUNT_CAPS));
                    menuActon(fragment);
                }

            }
        }

    }

    /**
     * Opens a child screen in place of this one. The shared bundle becomes its arguments before
     * the commit, and the back-stack entry lets Back return here.
     */
    private void menuActon(Fragment fragment) {
        if (null == fragment) return;
        // Both key and value are the screen's name, for example "LOADMONEY" under key "LOADMONEY".
        // A null currentScreen stores "null" under "null".
        Info.setPreferenceItem(getContext(), String.valueOf(currentScreen), String.valueOf(currentScreen));
        if (null != bundle) fragment.setArguments(bundle);
        // Uses getActivity() rather than the cached activity, so the fragment must still be
        // attached when this runs.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /*---------------- when activity come to foreground ------------- */
    @Override
    public void onStart() {
        // Events are received only between onStart and onStop. A reply posted while the fragment
        // is stopped does not reach onEventMainThread.
        super.onStart();
        EventBus.getDefault().register(this);
    }
    /*--------------- when activity go to background -------------- */

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /*---------------------- all network call response are conrolled here --------------------
     * based on the applicable function, respective json parsing will be done. */
    public void onEventMainThread(CustomEvent event) {

        // This handler runs on the main thread because of its EventBus method name, so it may
        // touch views directly. Each pair of tokens matches one request tag: "True" carries a JSON
        // reply, and "False" carries an error message that is shown as is.
        if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD True")) {
            JSONObject response = null;
            Utils.dismissLoading(activity);
            // success stays false when the reply lacks a boolean "success" key, and the failure
            // path then runs.
            boolean success = false;

            try {
                response = event.getJsonObject();
                success = response.getBoolean("success");

            } catch (JSONException e) {

            }
            if (success) {
                // After a successful request the stored state follows the switch: checked means
                // suspended ("0") and unchecked means active ("1"), the same coding that setData
                // uses.
                if (binding.switchSuspend.isChecked()) {
                    Info.setPreferenceItem(activity, "DebitSuspend", "0");
                } else {
                    Info.setPreferenceItem(activity, "DebitSuspend", "1");
                }
                Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                // The server's errorMessage is used when present; otherwise the localized failure
                // text is used. Either one is kept in the shared Info.response.
                String errorMessage = "";
                try {
                    errorMessage = response.getString("errorMessage");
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

        }  // ************** IF SERVICE FAILURE *********************
        else if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {

            // The card-list reply: it rebuilds Info.debitCard_list, selects a card and triggers
            // the balance request.
            JSONObject response = null;
            boolean success = false;
            try {
                response = event.getJsonObject();
                success = response.getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // A new list replaces the old one, so cards from an earlier V or P request do not
                // remain.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> debitCardsList = DebitCards.listFromJson(response);
                if (null != debitCardsList && debitCardsList.size() > 0) {
                    for (DebitCards debitCards : debitCardsList) {
                        Map<String, Object> map = new HashMap<>();

                        String id = "";
                        String nickName = "";
                        String cardNumber = "";
                        String ddaAccountNumber = "";
                        String currentBalance = "";
                        String availableBalance = "";
                        String isSuspended = "";
                        String cardTypeAlias = "";
                        String supplierId = "";

                        id = debitCards.getId();
                        nickName = debitCards.getNickName();
                        cardNumber = debitCards.getCardNumber();
                        ddaAccountNumber = debitCards.getDdaAccountNumber();
                        currentBalance = debitCards.getCurrentBalance();
                        availableBalance = debitCards.getAvailableBalance();
                        isSuspended = debitCards.getIsSuspended();
                        cardTypeAlias = debitCards.getCardTypeAlias();
                        supplierId = debitCards.getSupplierId();

                        // These keys are the ones setData reads. "status" holds the isSuspended
                        // text that setData compares with "False".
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

                        // DebitSuspend is written for each V or P card, so after the loop it
                        // reflects the last such card. setData then overwrites it for the selected
                        // card. Example: a first card "true" and a second "false" leave "1", and
                        // setData(0) then writes "0".
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            if (isSuspended.equalsIgnoreCase("false")) {
                                Info.setPreferenceItem(getActivity(), "DebitSuspend", "1");
                            } else if (isSuspended.equalsIgnoreCase("true")) {
                                Info.setPreferenceItem(getActivity(), "DebitSuspend", "0");
                            }

                        } else if (cardTypeAlias.equalsIgnoreCase("P")) {
                            if (isSuspended.equalsIgnoreCase("false")) {
                                Info.setPreferenceItem(getActivity(), "DebitSuspend", "1");
                            } else if (isSuspended.equalsIgnoreCase("true")) {
                                Info.setPreferenceItem(getActivity(), "DebitSuspend", "0");
                            }
                        }
                    }
                }
            } else {
                // On failure the loading indicator is dismissed here. After a success it stays up
                // until the balance reply's branch dismisses it.
                Utils.dismissLoading(activity);
                String errorMessage = "";
                try {
                    errorMessage = response.getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // An empty list makes the selection below skip setData and the balance request.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }

            // Selects the card whose number equals the stored DebitCard preference, or the first
            // card when none matches. Example: a stored number equal to entry 2's cardNo gives
            // setData(2).
            int selectedIndex = 0;

            if (Info.debitCard_list.size() > 0) {

                for (int i = 0; i < Info.debitCard_list.size(); i++) {

                    if (Info.getPreferenceItem(activity, "DebitCard", "").equalsIgnoreCase(Info.debitCard_list.get(i).get("cardNo").toString())) {
                        selectedIndex = i;
                        break;
                    }
                }

                // setData runs before DebitCardBalance so the balance request uses the selected
                // card's DebitCardID.
                setData(selectedIndex);
                if (Info.debitCard_list.size() > 0)
                    DebitCardBalance();
            }
        }  // ************** IF SERVICE FAILURE *********************
        else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE True")) {
            // The balance reply. It updates the balance text and the suspend and companion
            // preferences, then rebuilds the card menu.
            JSONObject response = null;
            boolean success = false;
            try {
                response = event.getJsonObject();
                success = response.getBoolean("success");
            } catch (JSONException e) {

            }
            // These defaults apply when the reply fails or cannot be parsed. The code then writes
            // DebitSuspend "1", COMPANION_ENABLED "False" and an empty cardTypeAlias.
            String availableBal = "", isSuspended = "False", showOrderCard = "False", cardTypeAlias = "";
            if (success) {
                final DebitCardBalance balance = DebitCardBalance.fromJson(response);
                if (null != balance) {
                    availableBal = balance.getAvailableBalance();
                    // String.valueOf on a boolean gives "true" or "false", which the
                    // case-insensitive test below accepts.
                    isSuspended = String.valueOf(balance.isStatus());
                    showOrderCard = balance.getShowOrderCard();
                    cardTypeAlias = balance.getCardType();
                    Info.cardTypeAlias = cardTypeAlias;
                }
            } else {
                Utils.dismissLoading(activity);
                String errorMessage = "";
                try {
                    errorMessage = response.getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }

            }
            // An empty balance leaves both the text and the Info cache as they were.
            if (!availableBal.equalsIgnoreCase("")) {
                binding.availableBalance.setText(availableBal);
                Info.txtDebitCardBalance = availableBal;
            }

            // Only the preference changes here. The switch moves only in setData, so this reply
            // does not trigger the suspend dialog.
            if (isSuspended.equalsIgnoreCase("False")) {
                Info.setPreferenceItem(activity, "DebitSuspend", "1");
            } else {
                Info.setPreferenceItem(activity, "DebitSuspend", "0");
            }

            // "Y" turns on COMPANION_ENABLED, which adds the order-companion item to the full card
            // menu.
            if (showOrderCard.equalsIgnoreCase("Y")) {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "True");
            } else {
                Info.setPreferenceItem(activity, "COMPANION_ENABLED", "False");
            }
            Info.setPreferenceItem(activity, "cardTypeAlias", cardTypeAlias);
            // The menu is rebuilt only on the card grid, so an open send-money or load-money grid
            // stays as it is.
            if (MenuScreen.DEBITCARD.equals(currentScreen)) makeDebitCardOptionsListItems();

            Utils.dismissLoading(activity);

        } // ************** IF SERVICE FAILURE *********************
        else if (event.getToken().equalsIgnoreCase("DEBIT_CARD_BALANCE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        //********************** For DEBIT CARD REMOVE ********************

        else if (event.getToken().equalsIgnoreCase("REMOVE_DEBITCARD True")) {
            // The removal reply. On success, closing the alert requests the available cards again;
            // on failure the server message or the failure text is shown.
            Utils.dismissLoading(activity);
            JSONObject response = null;
            boolean success = false;
            try {
                response = event.getJsonObject();
                success = response.getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {
                new AlertDialog.Builder(activity)
                        .setTitle("Alert")
                        .setMessage("Card close successfully")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                GetAvailableOptions();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                Utils.showMessage(activity, response.optString("errorMessage", activity.getString(R.string.failure)));
            }


        } else if (event.getToken().equalsIgnoreCase("REMOVE_DEBITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        //********************** For AVAILABLE_DEBIT_BALS ********************

        else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS True")) {
            // Stores both balances in Info, but the balance text changes only when the virtual
            // link is shown.
            Utils.dismissLoading(activity);
            JSONObject response = null;
            boolean success = false;
            try {
                response = event.getJsonObject();
                success = response.getBoolean("success");
            } catch (JSONException e) {

            }


            if (success) {
                AvailableDebitCardBalances availableDebitCardBalances = AvailableDebitCardBalances.fromJson(response);
                if (null != availableDebitCardBalances) {

                    Info.availableVirtualCardBalance = availableDebitCardBalances.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = availableDebitCardBalances.PhysicalCardBalance();

                    if (Info.showVirtualCardLink) {
                        binding.availableBalance.setText(Info.availableVirtualCardBalance);
                    }
                }
            }


        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN True")) {
            // The available-cards reply, requested after a removal. It resets the link flags and
            // card state, then picks a tab or leaves the screen.
            Utils.dismissLoading(activity);
            JSONObject response = null;
            boolean success = false;
            try {
                response = event.getJsonObject();
                success = response.getBoolean("success");
            } catch (JSONException e) {

            }


            String errorMessage = "";
            if (success) {
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(response);
                if (null != availableDebitCard) {

                    // These Info flags drive setShowHide, the startup tab choice and the menu
                    // builders.
                    Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();

                    Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();

                    Info.physicalCardStatus = availableDebitCard.getPhysicalCardStatus();

                    virtualSoftFailure = availableDebitCard.isVirtualSoftFailure();
                    virtualDocumentWait = availableDebitCard.isVirtualDocumentWait();
                    virtualCardDocumentApproved = availableDebitCard.isVirtualCardDocumentApproved();
                    virtualSoftFailureId = availableDebitCard.getVirtualSoftFailureId();

                    physicalSoftFailureId = availableDebitCard.getPhysicalSoftFailureId();
                    physicalSoftFailure = availableDebitCard.isPhysicalSoftFailure();
                    physicalDocumentApproved = availableDebitCard.isPhysicalDocumentApproved();
                    physicalDocumentWait = availableDebitCard.isPhysicalDocumentWait();

                    // Only this flag is also copied to Info. The other flags here stay in fields
                    // of this fragment.
                    activatePhysicalCard = availableDebitCard.isActivatePhysicalCard();
                    Info.isActivePhysicalCard = activatePhysicalCard;

                    virtualDocRejected = availableDebitCard.isVirtualDocRejected();
                    physicalDocRejected = availableDebitCard.isPhysicalDocRejected();

                    // With neither card link shown there is nothing to display. LinkedAccounts
                    // runs and Back is pressed, which needs MainActivity as the host.
                    if (!Info.showVirtualCardLink && !Info.showPhysicalCardLink) {
                        MainActivity.LinkedAccounts(getActivity());
                        ((MainActivity) getActivity()).onBackPressed();
                    } else {
                        GetAvailableBalances();
                        if (Info.showVirtualCardLink) {
                            // performClick runs onClick at once, which requests that card type's
                            // list and rebuilds the menu.
                            binding.btnVirtical.performClick();
                        } else if (Info.showPhysicalCardLink) {
                            binding.btnPhysical.performClick();
                        }
                    }
                    // Runs after the click, so it can still hide the virtual tab and click the
                    // physical tab when only that one is shown.
                    setShowHide();
                }
            } else {
                try {
                    errorMessage = response.getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
            }
            Utils.dismissLoading(activity);


        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Writes the preferences the later requests read, and sets the suspend switch to the selected
     * card. DebitCardBalance, RemoveCard and Suspension all take DebitCardID from here, so this
     * must run before them. selectionIndex must lie inside Info.debitCard_list.
     */
    private void setData(int selectionIndex) {
        // Each optional key is stored only when present. "status" is read without a null check, so
        // every entry built by the list reply must carry it.
        if (null != Info.debitCard_list.get(selectionIndex).get("cardNo"))
            Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(selectionIndex).get("cardNo").toString());

        if (null != Info.debitCard_list.get(selectionIndex).get("id"))
            Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(selectionIndex).get("id").toString());

        if (null != Info.debitCard_list.get(selectionIndex).get("cardTypeAlias"))
            Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(selectionIndex).get("cardTypeAlias").toString());

        if (null != Info.debitCard_list.get(selectionIndex).get("supplierId"))
            Info.setPreferenceItem(activity, "supplierId", Info.debitCard_list.get(selectionIndex).get("supplierId").toString());

        // Example: status "True" stores "0", and the branch below checks the switch.
        if (Info.debitCard_list.get(selectionIndex).get("status").toString().equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "DebitSuspend", "0");
        }
        // The preference value "1" means the card is not suspended, which leaves the switch
        // unchecked. "0" means suspended, which checks it. So the switch always shows the
        // selected card, the one a suspend or unsuspend is sent for.
        if (Info.getPreferenceItem(getActivity(), "DebitSuspend", "0").equalsIgnoreCase("1")) {
            // On the first reply isFirstTime is cleared before unchecking. If the switch is
            // already unchecked, setChecked fires no callback and the next user toggle opens the
            // confirmation dialog.
            if (isCallFirstTime) {
                isFirstTime = false;
                binding.switchSuspend.setChecked(false);
                isCallFirstTime = false;
            } else {
                // The switch is checked, so this call flips it and fires the listener. Setting
                // isFirstTime first swallows that callback.
                if (binding.switchSuspend.isChecked()) {
                    isFirstTime = true;
                    binding.switchSuspend.setChecked(false);
                    isCallFirstTime = false;
                } else {
                    // The switch is already unchecked, so there is no callback, and isFirstTime is
                    // left as it is.
                    binding.switchSuspend.setChecked(false);
                    isCallFirstTime = false;
                }
            }
        } else {
            // Suspended card: isFirstTime is set only when the switch will actually flip. Example:
            // after initView a suspended first card sets the flag, and the change to checked is
            // swallowed.
            if (!binding.switchSuspend.isChecked()) {
                isFirstTime = true;
                binding.switchSuspend.setChecked(true);
                isCallFirstTime = false;
            } else {
                binding.switchSuspend.setChecked(true);
                isCallFirstTime = false;
            }
        }

        // Redraws the grid items after the preferences above change.
        mainDebitCardAdapter_new.notifyDataSetChanged();

        /*------------ LOADING THE ACTUAL NUMBER AS DEFAULT ------------*/
        if (Info.showPhysicalCardLink && Info.showVirtualCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else if (Info.showPhysicalCardLink) {
            binding.header.walletNoText1.setVisibility(View.GONE);
            Constants.setHeaderContent(getActivity(), getView(), 0);
        } else {
            if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
                Constants.setHeaderContent(activity, rootView, 1);
            }
        }
        // When the "DebitPin" entry in the "unified_tunity" preferences reads "true", the
        // PIN-change screen opens right after the card is selected, carrying the current cardType.
        SharedPreferences unifiedTunity = activity.getSharedPreferences("unified_tunity",
                Context.MODE_PRIVATE);
        String change_pin = unifiedTunity.getString("DebitPin", "");
        if (change_pin.equalsIgnoreCase("true")) {
            bundle.putString("CARDTYPE", cardType);
            menuActon(new DebitChangePinFragment());
        }
    }

    private void showRemoveCardAlert() {
        // The dialog is built on the UI thread and cannot be cancelled by tapping outside it, so
        // OK (which calls RemoveCard) and Cancel are the only exits.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        RemoveCard();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertObj = alert.create();
                alertObj.show();
            }
        });
    }

    /**
     * Counts '#' characters by scanning each char. Example: "a#b##" returns 3; a null text throws.
     */
    private int countNoOfMessage(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Colours the tabs from Info.tabcheck. "3" styles the same as "1", so the virtual tab appears
     * selected after a return from the companion screen. Other values change nothing, and
     * dynamicColorChanges then resets the text colours.
     */
    private void tabManage() {

        if (Info.tabcheck.equalsIgnoreCase("1")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            dynamicColorChanges();
        } else if (Info.tabcheck.equalsIgnoreCase("2")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnVirtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnPhysical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            dynamicColorChanges();
        } else if (Info.tabcheck.equalsIgnoreCase("3")) {
            binding.btnVirtical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
            binding.btnVirtical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
            binding.btnPhysical.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnPhysical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            binding.btnCompanion.setTextColor(Constants.setColor(activity, R.color.textColor));
            binding.btnCompanion.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
            dynamicColorChanges();
        }
    }

    /**
     * Builds the card menu for the selected card. A physical card whose status is neither STAGED
     * nor ACTIVATED gets the short list; every other card gets the full list.
     */
    private void makeDebitCardOptionsListItems() {

        headings.clear();

        // Info.physicalCardStatus is read only when isPhysicalCard is true, so it may be null for
        // a virtual card. Example: a physical card with status "PENDING_ACTIVATION", not a
        // companion user and no companion link gets three items: order companion, card info and
        // remove.
        if (isPhysicalCard && (!Info.physicalCardStatus.equalsIgnoreCase("STAGED") && !Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED"))) {
            if (!Info.isCompanionCardUser) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CARD_CAMPION_CAPS).toUpperCase(),
                        R.drawable.blue_ordercompanion_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()));
            }

            if (Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION") && !Info.isCompanionCardUser) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS).toUpperCase(),
                        R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));
            }

            if (Info.showCompanionCardLink) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_COMAPNION_CARD).toUpperCase(),
                        R.drawable.blue_companion_card, currentScreen.ordinal(), DebitCardMenuItems.IDS_COMAPNION_CARD.ordinal()));
            }

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_REMOVE_DEBIT_CARD).toUpperCase(),
                    R.drawable.blue_remove_card_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_REMOVE_DEBIT_CARD.ordinal()));

        } else {

            // VIRTUAL_ENABLED and MoveFundToWallet default to "True", so their items appear when
            // the preferences are unset. COMPANION_ENABLED defaults to "False". Example: a virtual
            // card with the defaults gets ten items.
            if (!isPhysicalCard && Info.getPreferenceItem(activity, "VIRTUAL_ENABLED", "True").equalsIgnoreCase("True")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_VIRTUAL_DEBIT_CARD).toUpperCase(),
                        R.drawable.blue_virtualcard_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_VIRTUAL_DEBIT_CARD.ordinal()));
            }

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_TRANSACTION_HISTORY).toUpperCase(),
                    R.drawable.blue_transation_history_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));

            if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_MOVE_MONEY_CAPS).toUpperCase(),
                        R.drawable.blue_sendmoney_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_MOVE_MONEY_CAPS.ordinal()));
            }

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_LOADMONEY_ONETOUCH).toUpperCase(),
                    R.drawable.blue_load_money_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal()));

            if (isPhysicalCard) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS).toUpperCase(),
                        R.drawable.blue_changepin_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CHANGE_MWALLET_PIN_CAPS.ordinal()));
            }

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_REPORT_CARD_LOST_CAPS).toUpperCase(),
                    R.drawable.blue_report_card_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_REPORT_CARD_LOST_CAPS.ordinal()));

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DIRECT_DEPOSIT_INFO).toUpperCase(),
                    R.drawable.blue_direct_deposit_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DIRECT_DEPOSIT_INFO.ordinal()));

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_MAKE_ILD_CALLS).toUpperCase(),
                    R.drawable.blue_idl_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_MAKE_ILD_CALLS.ordinal()));

            if (Info.getPreferenceItem(activity, "COMPANION_ENABLED", "False").equalsIgnoreCase("True")) {
                headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_CARD_CAMPION_CAPS).toUpperCase(),
                        R.drawable.blue_ordercompanion_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_CARD_CAMPION_CAPS.ordinal()));
            }

            // The inner if has no braces, so the companion-card item is added only for a physical
            // card with the companion link shown.
            if (isPhysicalCard)
                if (Info.showCompanionCardLink) {
                    headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_COMAPNION_CARD).toUpperCase(),
                            R.drawable.blue_companion_card, currentScreen.ordinal(), DebitCardMenuItems.IDS_COMAPNION_CARD.ordinal()));
                }

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS).toUpperCase(),
                    R.drawable.blue_dcard_info_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_DEBT_CARD_TITLE_INFO_CAPS.ordinal()));

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_REMOVE_DEBIT_CARD).toUpperCase(),
                    R.drawable.blue_remove_card_d, currentScreen.ordinal(), DebitCardMenuItems.IDS_REMOVE_DEBIT_CARD.ordinal()));

            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_UNSUSPEND_ACCOUNT).toUpperCase(),
                    R.drawable.icon_unsuspend, currentScreen.ordinal(), DebitCardMenuItems.IDS_UNSUSPEND_ACCOUNT.ordinal()));
        }
        // Hands over the shared headings list, which the next builder clears in place.
        mainDebitCardAdapter_new.refreshList(headings);
    }

    /**
     * Shows the send-money title and builds its grid. Only the mobile-wallet item depends on a
     * preference.
     */
    private void makeSendMoneyOptionsListItems() {

        headings.clear();
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(activity.getString(R.string.IDS_SEND_MONEY_CAPS));

        if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
            headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_TO_MOBILE_WALLET_CAPS).toUpperCase(),
                    R.drawable.blue_mw_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal()));
        }

        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS).toUpperCase(),
                R.drawable.blue_billpay_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS.ordinal()));

        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_APPLE_PAY_CAPS).toUpperCase(),
                R.drawable.blue_applepay_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_APPLE_PAY_CAPS.ordinal()));

        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ANDROID_PAY_CAPS).toUpperCase(),
                R.drawable.blue_gpay_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_ANDROID_PAY_CAPS.ordinal()));

        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_SAMSUNG_PAY_CAPS).toUpperCase(),
                R.drawable.blue_paypal_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_SAMSUNG_PAY_CAPS.ordinal()));

        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_PAYPAL_VENMO_CAPS).toUpperCase(),
                R.drawable.blue_samsung_d, currentScreen.ordinal(), SendMoneyMenuItems.IDS_PAYPAL_VENMO_CAPS.ordinal()));
        mainDebitCardAdapter_new.refreshList(headings);
    }

    /**
     * Shows the load-money title and three fixed items, always in the same order.
     */
    private void makeLoadMoneyOptionsListItems() {
        headings.clear();
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(activity.getString(R.string.IDS_LOADMONEY_ONETOUCH));
        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_FROM_PAYROLL_CAPS).toUpperCase(),
                R.drawable.blue_payroll_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_FROM_PAYROLL_CAPS.ordinal()));
        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_CAPS).toUpperCase(),
                R.drawable.blue_thirdparty_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_THIRD_PARTY_SUPPLIERS_CAPS.ordinal()));
        headings.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_US_BANK_ACCOUNT_CAPS).toUpperCase(),
                R.drawable.blus_usbank_d, currentScreen.ordinal(), LoadMoneyMenuItems.IDS_US_BANK_ACCOUNT_CAPS.ordinal()));
        mainDebitCardAdapter_new.refreshList(headings);
    }

    /*------------------------------- CARDS ALIAS -----------------------------------------
        ALIAS NAME:: ---> V = VIRTUAL
                     ---> P = PHYSICAL */
    public void DebitCards(String cardsAlias) {

        // Shows loading before the GET. The reply arrives as LIST_OF_DEBIT_CARDS with True or
        // False, and only that handler dismisses the indicator.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards(cardsAlias);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }


    //********************  Remove Debit Card  *****************************************

    public void RemoveCard() {

        Utils.showLoading(activity);

        // Sends the request only when a DebitCardID has been stored by setData. The loading
        // indicator is already showing at this point.
        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "DebitCardID", null))) {

            // The stored id is parsed as an integer, so an id that is not numeric throws
            // NumberFormatException.
            JSONObject requestObject = JsonBuilder.removeDebitCard(
                    Integer.valueOf(Info.getPreferenceItem(activity, "DebitCardID", null)));

            String url = UrlBuilder.removeDebitCard();

            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                    activity, Request.Method.POST, url, requestObject, "REMOVE_DEBITCARD");
        }
    }

    //********************  Get Debit Card Balance  *****************************************

    /**
     * Method to get debit card balance
     **/
    public void DebitCardBalance() {
        // Shows no loading indicator of its own. It reads the DebitCardID that setData stored,
        // which is why every caller runs setData first.
        String PostUrl = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, PostUrl, null, "DEBIT_CARD_BALANCE");
    }


    //********************  Get Available Debit Card  *****************************************
    private void GetAvailableOptions() {
        // The reply is handled in the AVAILABLE_DEBIT_CARDSIN branch, which resets the card links
        // and tabs.
        Utils.showLoading(activity);

        String url = UrlBuilder.getCustomerAvailableDebitCards();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "AVAILABLE_DEBIT_CARDSIN");
    }

    //********************  Get Available Debit Card Balances  *****************************************
    private void GetAvailableBalances() {
        // The reply arrives as AVAILABLE_DEBIT_BALS and fills the Info balance fields.
        String PostUrl = UrlBuilder.getCustomerAvailableDebitCardBalances();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, PostUrl, null, "AVAILABLE_DEBIT_BALS");
    }


    /*********************  Get COMPANION CARD LIST ********************************************/
    private void getCompanionCardList() {
        // Requests the companion cards under the tag LIST_OF_COMPANION_CARDS1.
        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "LIST_OF_COMPANION_CARDS1");
    }


    /**
     * Returns false when Back was used to go from the send-money or load-money grid back to the
     * card menu. Returns true when the caller should handle Back itself, also when no menu screen
     * was set (as after entering without internet). IS_BACK is a one-shot flag that skips the grid
     * step once.
     */
    public boolean backMenuHandle() {

        // Example: with currentScreen LOADMONEY and no IS_BACK flag, the grid returns to the card
        // menu and the method returns false. With the flag set, it is cleared and the method
        // returns true without touching the grid.
        boolean back = Info.getPreferenceItem(getContext(), IS_BACK, "").equalsIgnoreCase("true");

        if (back) {
            Info.setPreferenceItem(getContext(), IS_BACK, false);
        } else if (currentScreen != null)
            switch (currentScreen) {

                // COMPANIONCARD is also folded back to the card menu, though no code here sets
                // that screen.
                case SENDMONEY:
                case LOADMONEY:
                case COMPANIONCARD:
                    currentScreen = MenuScreen.DEBITCARD;
                    binding.tvTitle.setVisibility(View.GONE);
                    makeDebitCardOptionsListItems();
                    return false;

                case DEBITCARD:
                default:
                    break;
            }

        return true;
    }

    /**
     * Every switch change passes through here. A change the code made after setting isFirstTime is
     * swallowed once, and any other change asks for confirmation.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!isFirstTime) {
            showAlert();
        }
        isFirstTime = false;
    }

    /**
     * Confirms a suspend or unsuspend. OK sends the request for the switch's new state; Cancel
     * puts the switch back without sending anything.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Suspension();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                 /*..................................................
                                 * Checked Change not call*/
                                isFirstTime = true;
                                // Putting the switch back fires the listener again. The
                                // isFirstTime set just above swallows that callback, so the dialog
                                // does not reopen.
                                binding.switchSuspend.setChecked(!binding.switchSuspend.isChecked());
                                dialog.cancel();
                            }
                        });
                AlertDialog alertObj = alert.create();
                alertObj.show();
            }
        });
    }

    //******************** Debit Card Suspension, when user have to enable/Disable the Debit CARD *****************************************

    public void Suspension() {
        // Both URLs take the same body of mobile number and stored DebitCardID. Only the switch
        // position decides between suspend and unsuspend.
        JSONObject requestObject = JsonBuilder.suspendUnSuspendDebitCard(
                Info.getPreferenceItem(activity, "MobileNo", null),
                Info.getPreferenceItem(activity, "DebitCardID", null));

        String url;
        // This reads the switch after the user's toggle, so checked sends a suspend. The reply's
        // success branch then stores the matching DebitSuspend value.
        if (binding.switchSuspend.isChecked()) {
            url = UrlBuilder.suspendDebitCard();
        } else {
            url = UrlBuilder.unSuspendDebitCard();
        }

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.PUT, url, requestObject, "SUSPEND_DEBITCARD");

    }


    /*---------------- Viewing The WebView link depending upon Debit card selection ---------------------- */
    public void webviewValue(String tabcheckvalue) {
        // The settings are applied again on every call. JavaScript is enabled and the cache is
        // bypassed, so the progress page is always fetched fresh.
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setWebChromeClient(new WebChromeClient());
        String cardProgressurl;
        // With no stored customer id nothing is loaded, and the page shown before stays.
        if (!TextUtils.isEmpty(customerID)) {
            // "1" asks for the front image of the virtual card. Any other value asks for the
            // physical card.
            if (tabcheckvalue.equalsIgnoreCase("1")) {
                cardProgressurl = AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?customerid=" + customerID
                        + "&isFrontImage=true";
            } else {
                cardProgressurl = AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?customerid=" + customerID + "&isPhysical=true";
            }
            binding.webView.loadUrl(cardProgressurl);
        }
    }


    /*---------------------------------------- FOR PAGE THEME
    ------------------ applies the color chosen by the BGColor preference ------------------------*/

    public void dynamicColorChanges() {

        // Matches the BGColor preference by name, ignoring case. Any other value, including a
        // missing preference, falls through to the last branch.
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck("#FF0000");
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck("#008000");
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck("#1ad800");
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck("#374185");
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            dynamicCheck("#283655");
        } else {
            dynamicCheck("#0000FF");
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Applies one colour to the three tab texts and to the strip, lvDebit and wallet backgrounds.
     * Color.parseColor throws on a malformed string, so callers pass fixed literals.
     */
    public void dynamicCheck(String BgHexaColor) {
        binding.btnVirtical.setTextColor(Color.parseColor(BgHexaColor));
        binding.btnPhysical.setTextColor(Color.parseColor(BgHexaColor));
        binding.btnCompanion.setTextColor(Color.parseColor(BgHexaColor));
        binding.header.stripLayout.setBackgroundColor(Color.parseColor(BgHexaColor));
        binding.lvDebit.setBackgroundColor(Color.parseColor(BgHexaColor));
        binding.header.lvWallet.setBackgroundColor(Color.parseColor(BgHexaColor));
    }

    /**
     * Filled from the available-cards reply.
     */
    boolean activatePhysicalCard;
    boolean physicalDocRejected;
    boolean physicalDocumentApproved;
    boolean physicalDocumentWait;
    boolean physicalSoftFailure;
    boolean virtualCardDocumentApproved;
    boolean virtualDocRejected;
    boolean virtualDocumentWait;
    boolean virtualSoftFailure;
    String physicalSoftFailureId;
    String virtualSoftFailureId;

    /**
     * Sets which tabs are visible from the Info flags and statuses. Visibility alone can select
     * the physical tab.
     */
    private void setShowHide() {

        // The virtual tab needs both its link and an ACTIVATED status, and showing it also loads
        // the front-image page.
        if (Info.showVirtualCardLink && Info.virtualCardStatus.equals("ACTIVATED")) {
            binding.btnVirtical.setVisibility(View.VISIBLE);
            webviewValue("1");
        } else {
            binding.btnVirtical.setVisibility(View.GONE);
        }

        // The condition holds for any status other than STAGED. For example, "PENDING_ACTIVATION"
        // shows the button, while "STAGED" falls through to the companion test.
        if (Info.showPhysicalCardLink && (Info.physicalCardStatus.equals("ACTIVATED") || !Info.physicalCardStatus.equals("STAGED"))) {
            binding.btnPhysical.setVisibility(View.VISIBLE);
        } else if (Info.isCompanionCardUser) {
            // For a companion-card user the physical button is reused with the label "Companion
            // Card".
            binding.btnPhysical.setVisibility(View.VISIBLE);
            binding.btnPhysical.setText("Companion Card");
        } else {
            binding.btnPhysical.setVisibility(View.GONE);
        }

        // The companion tab is only ever hidden here, never made visible again.
        if (!Info.showCompanionCardLink) {
            binding.btnCompanion.setVisibility(View.GONE);
        }

        // When only the physical tab is visible it is clicked at once, which selects it and
        // requests the physical list.
        if (binding.btnVirtical.getVisibility() == View.GONE && binding.btnPhysical.getVisibility() == View.VISIBLE) {
            binding.btnPhysical.performClick();
        }
    }

    // Logs messages broadcast on "DebitBalance"
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra yields null, and the log line then shows "null".
            String message = intent.getStringExtra("message");
            LogFile.d("receiver", "Got message: " + message);
        }
    };


    @Override
    public void onDestroyView() {
        // Undoes the registration that initView makes each time it runs, so a destroyed view
        // leaves no receiver behind.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }
}
