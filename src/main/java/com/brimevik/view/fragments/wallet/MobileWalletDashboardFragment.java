/*
 * Drives the mobile wallet home screen: a four-column grid of menu tiles, a balance figure, a
 * swipeable pair of chart pages and a switch that suspends or unsuspends the wallet. The grid is
 * rebuilt in place for the wallet, send, load, request and bill-payment submenus. Each tile
 * carries the ordinal of the screen it was built on and of its item, and getItem routes a tap by
 * those two numbers either to another submenu or, through menuActon, to a new fragment. At
 * start-up several requests go out through the shared service-call manager, and their replies come
 * back as EventBus events whose tokens onEventMainThread matches, storing results in Info's static
 * fields and preferences. A local "Balance" broadcast carries the balance reply back to the
 * on-screen figure, and the screen ordinal saved in preferences before navigating lets the same
 * submenu reappear when the fragment is rebuilt.
 */
package com.brimevik.view.fragments.wallet;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppMenuItem;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CreditCardOption;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NextStepsData;
import com.brimevik.model.NextStepsList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.WalletMenuAdapter;
import com.brimevik.view.adapters.WalletMonetInOutAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;
import com.brimevik.view.fragments.wallet.loadmoney.BankTellerLoadWebFragment;
import com.brimevik.view.fragments.wallet.loadmoney.CheckDepositFragment;
import com.brimevik.view.fragments.wallet.loadmoney.LoadMoneyFragment_New;
import com.brimevik.view.fragments.wallet.loadmoney.LoadMoneyToPayMerchant;
import com.brimevik.view.fragments.wallet.requestfunds.GroupFundsRequestFragment;
import com.brimevik.view.fragments.wallet.requestfunds.RequestQRCodeFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayCancelTransactionFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayUsingSigueFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.QRCodeScanFragment;
import com.brimevik.view.fragments.wallet.sendmoney.SendMoneyToPayMerchant;
import com.brimevik.view.fragments.wallet.walletIdManagement.MainWalletIdFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Serves as the tap callback for the menu adapter through OnItemSelection and as the change
 * listener for the suspend switch.
 */
public class MobileWalletDashboardFragment extends Fragment implements OnItemSelection, CompoundButton.OnCheckedChangeListener {

    /**
     * Preference key holding the MenuScreen ordinal to reopen; menuActon writes it before
     * navigating, and setGridMenu reads it and then resets it to "-1".
     */
    public static String WALLET_SCREEN = "wallet_screen";
    /**
     * Preference key read by backMenuHandle; when it holds "true", a back press only clears it and
     * reports true.
     */
    public static String IS_WALLET = "is_wallet";
    /**
     * Static, so it outlives this instance: the CREDIT_CARD_OPTION reply stores the server value
     * here, and the load-money grid offers the credit card tile only when it equals "true",
     * ignoring case. Until that reply arrives it is empty and the tile stays hidden.
     */
    public static String allowCreditCardLoad = "";
    private RecyclerView listMenu;
    private RecyclerView listChart;
    private WalletMenuAdapter menuAdapter;
    private WalletMonetInOutAdapter monetInOutAdapter;
    private MyTextView tv_CurrentMenu;
    private MyTextView pageTitle;
    /**
     * Submenu now shown in the grid; its ordinal is stamped into every tile built and saved by
     * menuActon. It stays null until setGridMenu runs in initView.
     */
    private MenuScreen currentScreen;
    private SwitchMaterial switchMaterial;
    /**
     * Suppresses the suspend confirmation for one switch change. It is set true before any
     * code-driven setChecked that may fire onCheckedChanged, so only a change made by the user
     * reaches showAlert.
     */
    private boolean isFirstTime = true;
    LinearLayout strip_layout, lv_logo, lv_debit;
    private MyTextView tv_heading;
    View view_line_bal, view_line_baldown;
    private ViewPager2 lineChartViewPager;
    private Handler sliderHandler = new Handler();
    /**
     * One indicator image per chart page; dotscount records how many were built so onPageSelected
     * can reset them all.
     */
    private ImageView[] dots;
    private Integer dotscount = 0;
    private LinearLayout layoutDots;

    /**
     * Runs on the local "Balance" broadcast, which this class sends itself after a balance or
     * crypto-balance reply, and redraws the available balance from Info. The message extra is only
     * logged.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            setWalletValues();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Announces this screen on the local "Header" channel before the view exists; any header
        // listener receives the "mWallet-" message.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as this fragment's view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBalanceReceiver, new IntentFilter("Balance"));

        return inflater.inflate(R.layout.fragment_mobile_wallet_dashboard, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has returned the inflated layout, so getView() is non-null
        // inside initView.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus hands service replies to onEventMainThread only between onStart and onStop. A
        // reply posted while the fragment is unregistered does not reach this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds views and builds the screen in a set order. Every view that the menu builders and the
     * colour code touch is looked up, and the adapter exists, before setGridMenu and
     * dynamicColorChanges run, because those write to tv_CurrentMenu, the divider views and
     * refreshList. The switch listener is attached before the balance request goes out, so the
     * reply's setChecked passes through onCheckedChanged while isFirstTime is still true.
     */
    private void initView() {
        if (getView() == null) {
            return;
        }
        // Reset on each build so that the first switch state set by the balance reply is not
        // treated as a user action.
        isFirstTime = true;
        Constants.setHeaderContent(getActivity(), getView(), 9);

        view_line_baldown = this.getView().findViewById(R.id.view_line_baldown);
        view_line_bal = this.getView().findViewById(R.id.view_line_bal);

        strip_layout = (LinearLayout) getView().findViewById(R.id.strip_layout);
        lv_logo = (LinearLayout) getView().findViewById(R.id.lv_logo);
        lv_debit = (LinearLayout) getView().findViewById(R.id.lv_debit);
        tv_heading = (MyTextView) getView().findViewById(R.id.tv_heading);

        lineChartViewPager = (ViewPager2) getView().findViewById(R.id.lineChartViewPager);
        layoutDots = (LinearLayout) getView().findViewById(R.id.layoutDots);

        pageTitle = (MyTextView) getView().findViewById(R.id.pageTitle);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(getActivity().getApplicationContext().getString(R.string.IDS_NON_US_BANK_TRANSFER_WALLET));


        // Starts empty and is filled by setGridMenu through refreshList; passing this makes
        // getItem the tap handler.
        menuAdapter = new WalletMenuAdapter(getContext(), new ArrayList<>(), this);

        listMenu = (RecyclerView) getView().findViewById(R.id.list_menu);
        // Four tiles per row; nested scrolling is off so the grid does not take nested-scroll
        // gestures itself.
        listMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        listMenu.setHasFixedSize(true);
        listMenu.setNestedScrollingEnabled(false);

        listMenu.setAdapter(menuAdapter);


        tv_CurrentMenu = (MyTextView) getView().findViewById(R.id.tv_current_menu);
        // Must follow the tv_CurrentMenu lookup above, since every menu builder writes to that
        // view.
        setGridMenu();

        dynamicColorChanges();
        // Shows the cached Info balance right away; the balance reply refreshes it later through
        // the "Balance" broadcast.
        setWalletValues();

        generateWalletGraphList();


        switchMaterial = (SwitchMaterial) getView().findViewById(R.id.switch_suspend);
        switchMaterial.setOnCheckedChangeListener(this);
        // Six requests are sent back to back and may be answered in any order. Only
        // getCommunicationMessage shows the loading indicator, while every reply dismisses it at
        // the top of onEventMainThread.
        getCreditcardOption();
        getCommunicationMessage();
        getCryptoBalance();
        getChannelAllowCheckbookLoad();
        getNextSteps();
        getMCommunicationList();

    }

    /**
     * Fires when code calls setChecked with a different state, not only on user taps. The flag
     * lets one change pass silently and then clears, so the next change asks for confirmation.
     * Example: after the balance reply moves the switch from off to on with the flag true, no
     * dialog appears; a later user tap with the flag false opens showAlert.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isFirstTime) {
            showAlert();
        }
        isFirstTime = false;

    }

    /**
     * Restores the submenu saved by menuActon. The stored value is a MenuScreen ordinal: "3" gives
     * LOAD_MONEY and "5" gives BILL_PAYMENTS, while empty text, "1", "-1" or any other number
     * gives the main wallet grid. parseInt needs integer text, and menuActon and this method only
     * ever store such text.
     */
    private void setGridMenu() {
        if (TextUtils.isEmpty(Info.getPreferenceItem(getContext(), WALLET_SCREEN, ""))) {
            currentScreen = MenuScreen.WALLET;
            makeMobileWalletItemList();
        } else {
            switch (Integer.parseInt(Info.getPreferenceItem(getContext(), WALLET_SCREEN, ""))) {
                case 2:
                    currentScreen = MenuScreen.SEND_MONEY;
                    makeSendMoneyOptionsListItems();
                    break;
                case 3:
                    currentScreen = MenuScreen.LOAD_MONEY;
                    makeLoadMoneyOptionsListItems();
                    break;
                case 4:
                    currentScreen = MenuScreen.REQUEST_MONEY;
                    makeRequestMoneyOptionsListItems();
                    break;
                case 5:
                    currentScreen = MenuScreen.BILL_PAYMENTS;
                    makeBillPaymentsListItems();
                    break;
                default:
                    currentScreen = MenuScreen.WALLET;
                    makeMobileWalletItemList();
                    break;
            }
        }
        // Consumes the saved screen: the next build shows the wallet grid unless menuActon saves a
        // screen again before leaving.
        Info.setPreferenceItem(getContext(), WALLET_SCREEN, "-1");
    }

    /**
     * Reads Info.availableBalance, which the balance reply writes; an empty or null value shows
     * "0.00". The null-view check lets the broadcast receiver call this without relying on a live
     * layout.
     */
    private void setWalletValues() {
        if (getView() == null) {
            return;
        }

        if (TextUtils.isEmpty(Info.availableBalance)) {
            ((MyTextView) getView().findViewById(R.id.available_balance)).setText("0.00");
        } else {
            ((MyTextView) getView().findViewById(R.id.available_balance)).setText(Info.availableBalance);
        }


    }

    /**
     * Builds the top-level grid. Every tile records currentScreen's ordinal, so this must run with
     * currentScreen already set to WALLET, as each caller does; otherwise taps would be routed to
     * another submenu's handler. Tiles appear in the order they are added.
     */
    private void makeMobileWalletItemList() {
        tv_CurrentMenu.setVisibility(View.GONE);
        view_line_bal.setVisibility(View.VISIBLE);
        view_line_baldown.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText("");
        ArrayList<AppMenuItem> list = new ArrayList<>();
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_TRANSACTION_HISTORY), R.drawable.transaction_history_new, currentScreen.ordinal(), WalletMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));
        // A non-empty "pendingPaymentLabel" preference replaces the built-in caption; the tile's
        // item ordinal is the same either way.
        if (!Info.getPreferenceItem(getContext(), "pendingPaymentLabel", "").equalsIgnoreCase(""))
            list.add(new AppMenuItem(Info.getPreferenceItem(getContext(), "pendingPaymentLabel", ""), R.drawable.pending_payments_new, currentScreen.ordinal(), WalletMenuItems.IDS_PENDING_PAYMENT_CAPS.ordinal()));
        else
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_PENDING_PAYMENT_CAPS), R.drawable.pending_payments_new, currentScreen.ordinal(), WalletMenuItems.IDS_PENDING_PAYMENT_CAPS.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_REQUEST_FUNDS_CAPS), R.drawable.request_funds_new, currentScreen.ordinal(), WalletMenuItems.IDS_REQUEST_FUNDS_CAPS.ordinal()));
        // Load money is shown unless the preference is "false" in any case, so a missing
        // preference, which reads as "", shows the tile.
        if (!Info.getPreferenceItem(getActivity(), "showLoadMoney", "").equalsIgnoreCase("false"))
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_LOADMONEY_ONETOUCH), R.drawable.load_money_new, currentScreen.ordinal(), WalletMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_MOVE_MONEY_CAPS), R.drawable.send_money_new, currentScreen.ordinal(), WalletMenuItems.IDS_MOVE_MONEY_CAPS.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_NOTIFICATION), R.drawable.notification, currentScreen.ordinal(), WalletMenuItems.IDS_NOTIFICATION.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS), R.drawable.nicknames_new, currentScreen.ordinal(), WalletMenuItems.IDS_NICKNAME_MANAGEMENT_CAPS.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS), R.drawable.link_accounts_new, currentScreen.ordinal(), WalletMenuItems.IDS_ADD_REMOVE_LINKED_ACCOUNTS.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS), R.drawable.scheduled_transaction_new, currentScreen.ordinal(), WalletMenuItems.IDS_SCHEDULED_TRANSACTION_CAPS.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_PIN_MANAGEMENT_CAPS), R.drawable.pin_mgmt_new, currentScreen.ordinal(), WalletMenuItems.IDS_PIN_MANAGEMENT_CAPS.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_MOBILE_WALLET_NUMBER_CAPS), R.drawable.wallet_id_new, currentScreen.ordinal(), WalletMenuItems.IDS_MOBILE_WALLET_NUMBER_CAPS.ordinal()));
        if (!Info.getPreferenceItem(getActivity(), "enableMarketPlace", "").equalsIgnoreCase("false")) {
            if (Info.getPreferenceItem(getActivity(), "enableMarketPlace", "").equalsIgnoreCase("true")) {
            }
        }
        // Unlike load money, bill payments needs an explicit "true", so a missing preference hides
        // the tile.
        if (Info.getPreferenceItem(getActivity(), "ShowBillPay", "").equalsIgnoreCase("true")) {
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_BILL_PAYMENTS), R.drawable.bill_payments, currentScreen.ordinal(), WalletMenuItems.IDS_BILL_PAYMENTS.ordinal()));

        }
        menuAdapter.refreshList(list);
    }

    /**
     * Routes a tapped tile first by the screen ordinal it was built with, not by currentScreen,
     * and then by its item ordinal. Item ordinals from different enums overlap: 1 is transaction
     * history on the wallet screen but the virtual-card transfer on send money, so the screen
     * check must come first. Items of any other type are ignored.
     */
    @Override
    public <T> void getItem(T item) {
        if (item instanceof AppMenuItem) {
            AppMenuItem menuItem = (AppMenuItem) item;
            if (menuItem.getCurrentScreen() == MenuScreen.WALLET.ordinal()) {
                walletMenuClick(menuItem.getCurrentMenu());
            } else if (menuItem.getCurrentScreen() == MenuScreen.SEND_MONEY.ordinal()) {
                sendMoneyClick(menuItem.getCurrentMenu());
            } else if (menuItem.getCurrentScreen() == MenuScreen.LOAD_MONEY.ordinal()) {
                loadMoneyClick(menuItem.getCurrentMenu());
            } else if (menuItem.getCurrentScreen() == MenuScreen.REQUEST_MONEY.ordinal()) {
                requestMoneyClick(menuItem.getCurrentMenu());
            } else if (menuItem.getCurrentScreen() == MenuScreen.BILL_PAYMENTS.ordinal()) {
                billPaymentsClick(menuItem.getCurrentMenu());
            }
        }
    }

    /**
     * Handles taps on the main grid. Request funds, load money, move money and bill payments swap
     * the grid to a submenu in place; the other listed items open a fragment through menuActon.
     */
    private void walletMenuClick(int menuItemId) {
        if (menuItemId == WalletMenuItems.IDS_TRANSACTION_HISTORY.ordinal()) {
            menuActon(new TransactionHistoryFragment());
        } else if (menuItemId == WalletMenuItems.IDS_PENDING_PAYMENT_CAPS.ordinal()) {
            menuActon(new PendingPaymentsFragment_new());
        } else if (menuItemId == WalletMenuItems.IDS_REQUEST_FUNDS_CAPS.ordinal()) {
            currentScreen = MenuScreen.REQUEST_MONEY;
            makeRequestMoneyOptionsListItems();
            // Request funds and move money also refresh the debit card lists when online, or show
            // the connection alert when offline. The submenu has already been built from whatever
            // card lists Info held before that reply.
            if (!Connection.CheckInternet(getActivity()))
                Connection.showAlert(getActivity());
            else
                DebitCards();
        } else if (menuItemId == WalletMenuItems.IDS_LOADMONEY_ONETOUCH.ordinal()) {
            currentScreen = MenuScreen.LOAD_MONEY;
            makeLoadMoneyOptionsListItems();
        } else if (menuItemId == WalletMenuItems.IDS_MOVE_MONEY_CAPS.ordinal()) {
            currentScreen = MenuScreen.SEND_MONEY;
            makeSendMoneyOptionsListItems();
            if (!Connection.CheckInternet(getActivity()))
                Connection.showAlert(getActivity());
            else
                DebitCards();
        } else if (menuItemId == WalletMenuItems.IDS_NICKNAME_MANAGEMENT_CAPS.ordinal()) {
            menuActon(new NickNameFragment());
        } else if (menuItemId == WalletMenuItems.IDS_SCHEDULED_TRANSACTION_CAPS.ordinal()) {
            menuActon(new ScheduleTransactionFragment());
        } else if (menuItemId == WalletMenuItems.IDS_CONTACT.ordinal()) {
            menuActon(new NickNameFragment());
        } else if (menuItemId == WalletMenuItems.IDS_NOTIFICATION.ordinal() || menuItemId == WalletMenuItems.IDS_ALERTS.ordinal()) {
            // The notification and alerts items both open the same fragment.
            menuActon(new MCommunicationFragment());
        } else if (menuItemId == WalletMenuItems.IDS_ADD_REMOVE_LINKED_ACCOUNTS.ordinal()) {
            menuActon(new ManageAccountFragment());
        } else if (menuItemId == WalletMenuItems.IDS_PIN_MANAGEMENT_CAPS.ordinal()) {
            menuActon(new WalletChangePinFragment());
        } else if (menuItemId == WalletMenuItems.IDS_MOBILE_WALLET_NUMBER_CAPS.ordinal()) {
            menuActon(new MainWalletIdFragment());
        } else if (menuItemId == WalletMenuItems.IDS_UNSUSPEND_ACCOUNT.ordinal()) {
            menuActon(new UpdateAlternateSecurityNumberFragment());
        } else if (menuItemId == WalletMenuItems.IDS_BILL_PAYMENTS.ordinal()) {
            currentScreen = MenuScreen.BILL_PAYMENTS;
            makeBillPaymentsListItems();
        } else if (menuItemId == WalletMenuItems.IDS_ATM_TRANSACTIONS.ordinal()) {
            menuActon(new ATMTransactionsFragment());
        }
    }

    /**
     * Picks the fragment for a send-money tile and passes it to menuActon. A null fragment makes
     * menuActon do nothing; this happens for an unmatched ordinal and for the bill payments tile,
     * which swaps the grid instead.
     */
    private void sendMoneyClick(int menuItemId) {
        Fragment fragment = null;
        if (menuItemId == SendMoneyItems.SEND_MONEY_TO_VIRTUAL_CARD.ordinal()) {
            fragment = new MoveMoneyDebitCardFragment_New();
            Bundle bundle = new Bundle();
            bundle.putString("Title", getActivity().getString(R.string.DS_SEND_MONEY_TO_VIRTUAL_CARD));
            // Both card transfers open the same fragment; the "CardType" argument, "V" here and
            // "P" below, together with the title, tells the two cases apart.
            bundle.putString("CardType", "V");
            fragment.setArguments(bundle);
        } else if (menuItemId == SendMoneyItems.SEND_MONEY_TO_PHYSICAL_CARD.ordinal()) {
            fragment = new MoveMoneyDebitCardFragment_New();
            Bundle bundle = new Bundle();
            bundle.putString("Title", getActivity().getString(R.string.IDS_SEND_MONEY_TO_PHYSICAL_CARD));
            bundle.putString("CardType", "P");
            fragment.setArguments(bundle);
        } else if (menuItemId == SendMoneyItems.SEND_MONEY_TO_ANOTHER_WALLET.ordinal()) {
            fragment = new MoveMoneyFragment_New();
        } else if (menuItemId == SendMoneyItems.MAIN_TRANSFER_TO_BANK.ordinal()) {
            // Info here is the same class as the imported Info; its flag is cleared before the
            // bank transfer screen opens.
            com.brimevik.view.activity.Info.isTransferAlreadyOpened = false;
            fragment = new TransferToBankFragmentNew();
        } else if (menuItemId == SendMoneyItems.TRANSFER_NON_US_BANK_CAPS.ordinal()) {
            com.brimevik.view.activity.Info.clearAllDataTransferOutside();
            fragment = new TransferToOutSideTheUSFragment_New();
        } else if (menuItemId == SendMoneyItems.SEND_MONEY_TO_COMPANION_CAPS.ordinal()) {
            // Sets Info.mobileWalletOnly and passes the card type under "CARDTYPE", which is a
            // different key from the "CardType" used for the other card transfers.
            com.brimevik.view.activity.Info.mobileWalletOnly = true;
            Bundle bundle = new Bundle();
            bundle.putString("CARDTYPE", "C");
            fragment = new MainNewCompanionCardFragment();
            fragment.setArguments(bundle);
        } else if (menuItemId == SendMoneyItems.PAY_BILLS.ordinal()) {
            // Switches the grid to bill payments in place and leaves fragment null, so no
            // navigation happens.
            currentScreen = MenuScreen.BILL_PAYMENTS;
            makeBillPaymentsListItems();

        } else if (menuItemId == SendMoneyItems.SEND_MONEY_QR_CODE.ordinal()) {
            fragment = new QRCodeScanFragment();
        } else if (menuItemId == SendMoneyItems.PAY_BILLS.ordinal()) {
            fragment = new BillPayUsingSigueFragment();
        } else if (menuItemId == SendMoneyItems.IDS_PAY_MERCHNAT.ordinal()) {
            fragment = new SendMoneyToPayMerchant();
        }
        menuActon(fragment);
    }

    /**
     * Maps a load-money tile to its fragment. The bank and credit card loads share one fragment
     * told apart by "bankCredit" ("1" for bank, "2" for card), and the two add-account tiles share
     * ManageAccountFragment told apart by "Section".
     */
    private void loadMoneyClick(int menuItemId) {
        Fragment fragment = null;
        if (menuItemId == LoadMoneyItems.US_BANK_TELLER_LOAD_CAPS.ordinal()) {
            fragment = new BankTellerLoadWebFragment();
        } else if (menuItemId == LoadMoneyItems.LOAD_MONEY_US_BANK.ordinal()) {
            fragment = new LoadMoneyFragment_New();
            Bundle b1 = new Bundle();
            b1.putString("bankCredit", "1");
            fragment.setArguments(b1);

        } else if (menuItemId == LoadMoneyItems.LOAD_MONEY_CREDIT_CARD.ordinal()) {
            fragment = new LoadMoneyFragment_New();
            Bundle b1 = new Bundle();
            b1.putString("bankCredit", "2");
            fragment.setArguments(b1);


        } else if (menuItemId == LoadMoneyItems.ADD_NEW_BANK_ACCOUNT.ordinal()) {
            fragment = new ManageAccountFragment();
            Bundle b1 = new Bundle();
            b1.putString("Section", "BANK");
            fragment.setArguments(b1);
        } else if (menuItemId == LoadMoneyItems.ADD_NEW_CREDIT_CARD.ordinal()) {
            fragment = new ManageAccountFragment();
            Bundle b1 = new Bundle();
            b1.putString("Section", "OTHER");
            fragment.setArguments(b1);
        } else if (menuItemId == LoadMoneyItems.US_CHECK_DEPOSIT.ordinal()) {
            fragment = new CheckDepositFragment();
        } else if (menuItemId == LoadMoneyItems.IDS_FROM_MERCHANT.ordinal()) {
            fragment = new LoadMoneyToPayMerchant();
            Bundle b1 = new Bundle();
            b1.putString("Section", "OTHER");
            fragment.setArguments(b1);
        }
        menuActon(fragment);
    }

    /**
     * Group request and request history both open GroupFundsRequestFragment, told apart by
     * "PageKey" and each given its own "PageTitle".
     */
    private void requestMoneyClick(int menuItemId) {
        Fragment fragment = null;
        if (menuItemId == RequestMoneyItems.INDIVIDUAL_REQUEST.ordinal()) {
            fragment = new RequestFundFragment();

        } else if (menuItemId == RequestMoneyItems.GROUP_REQUEST.ordinal()) {
            fragment = new GroupFundsRequestFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PageKey", "GROUP_FUND_REQUEST");
            bundle.putString("PageTitle", getActivity().getString(R.string.IDS_GROUP_REQUEST));
            fragment.setArguments(bundle);
        } else if (menuItemId == RequestMoneyItems.REQUEST_FUND_HISTORY.ordinal()) {
            fragment = new GroupFundsRequestFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PageKey", "GROUP_FUND_REQUEST_HISTORY");
            bundle.putString("PageTitle", getActivity().getString(R.string.IDS_REQUEST_FUND_TRANSACTION_HISTORY));
            fragment.setArguments(bundle);
        } else if (menuItemId == RequestMoneyItems.REQUEST_USING_QR_CODE.ordinal()) {
            fragment = new RequestQRCodeFragment();
        }
        menuActon(fragment);
    }

    /**
     * BillPaymentsItems has no DEFAULT entry, so its ordinals start at 0; any other ordinal leaves
     * fragment null and nothing opens.
     */
    private void billPaymentsClick(int menuItemId) {
        Fragment fragment = null;
        if (menuItemId == BillPaymentsItems.ADD_NEW_PAYMENTS.ordinal()) {
            fragment = new BillPayUsingSigueFragment();

        } else if (menuItemId == BillPaymentsItems.CANCEL_PAYMENTS.ordinal()) {
            fragment = new BillPayCancelTransactionFragment();

        }
        menuActon(fragment);
    }


    /**
     * Saves the current submenu before leaving, so coming back rebuilds the same grid through
     * setGridMenu; a null fragment returns before saving. The new fragment replaces whatever
     * occupies frame_container, and its simple class name serves as both the fragment tag and the
     * back-stack entry name.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Example: leaving from the load money grid stores "3", which setGridMenu maps back to
        // LOAD_MONEY.
        Info.setPreferenceItem(getContext(), WALLET_SCREEN, String.valueOf(currentScreen.ordinal()));
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }


    /**
     * Each request method sends a GET with no body through the shared service-call manager. The
     * last argument is the tag that onEventMainThread later matches with " True" or " False"
     * appended; here it is "CryptoBal".
     */
    public void getCryptoBalance() {
        String url = UrlBuilder.getInvestmentTotalBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "CryptoBal");

    }


    public void getCreditcardOption() {
        String url = UrlBuilder.getCreditCardOption();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "CREDIT_CARD_OPTION");

    }

    /**
     * Requests the current mCash balance under the "MainPageBalance" tag. Its reply fills the
     * balance fields, the suspension state and the badge count. It is the only start-up request
     * that shows the loading indicator.
     */
    public void getCommunicationMessage() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "MainPageBalance");
    }

    /**
     * The reply sets Info.allowCheckbookLoad.
     */
    public void getChannelAllowCheckbookLoad() {
        String url = UrlBuilder.getChannelAllowCheckbookLoad();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "AllowCheckbookLoad");
    }

    /**
     * The reply rebuilds Info.nextStepsLists from the server's profile status items.
     */
    private void getNextSteps() {
        String url = UrlBuilder.GetNextSteps();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "NEXT_STEPS");
    }

    /**
     * The reply rebuilds Info's virtual and physical card lists and, while the send-money grid is
     * current, chains GetAvailableOptions.
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }


    /**
     * EventBus calls this on the main thread for every CustomEvent posted while this fragment is
     * registered; tokens that match nothing here only dismiss the loading indicator. Tokens are
     * request tags followed by " True" or " False" and are matched ignoring case. The else-if
     * chain starts over at WalletSuspension, but all tokens differ, so at most one branch runs per
     * event.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        Utils.dismissLoading(getActivity());
        if (customEvent.getToken().equalsIgnoreCase("MainPageBalance True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            // A reply without a boolean "success" field counts as a failure, the same as success
            // false.
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // fromJson may return null, in which case only a log line is written and the
                // switch stays untouched.
                CurrentMCashBalanceResponse balParser = CurrentMCashBalanceResponse.fromJson(customEvent.getJsonObject());
                if (balParser != null) {
                    // The balance fields are stored as Info statics so that setWalletValues and
                    // other screens can read them.
                    Info.currentBalance = balParser.getCurrentBalance();
                    Info.availableBalance = balParser.getAvailableBalance();
                    Info.pendingCount = balParser.getPendingTransactionCount();

                    // Status "Y" in any case stores "0" for mWalletSuspend, and anything else
                    // stores "1". The switch below reads that value, so "0" means unchecked (not
                    // suspended) and "1" means checked.
                    if (balParser.getStatus().equalsIgnoreCase("Y")) {
                        Info.setPreferenceItem(getActivity(), "mWalletSuspend", "0");
                    } else {
                        Info.setPreferenceItem(getActivity(), "mWalletSuspend", "1");
                    }
                    String alternateSmsNumber = balParser.getAlternateSmsNumber();
                    // The server's "-" placeholder is stored as an empty string, both here and for
                    // the carrier id below.
                    if (alternateSmsNumber.equalsIgnoreCase("-")) {
                        Info.setPreferenceItem(getActivity(), "AlternateNo", "");
                    } else {
                        Info.setPreferenceItem(getActivity(), "AlternateNo", alternateSmsNumber);
                    }

                    String carrier = balParser.getCarrierID();
                    if (carrier.equalsIgnoreCase("-")) {
                        Info.setPreferenceItem(getActivity(), "CarId", "");
                    } else {
                        Info.setPreferenceItem(getActivity(), "CarId", carrier);
                    }
                    // This broadcast also reaches this fragment's own mBalanceReceiver, which
                    // redraws the balance text from the Info value just stored.
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-" + "Updated Balance");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                    AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
                    // When the switch is already unchecked, setChecked(false) fires no change
                    // callback, so the flag is cleared directly to arm confirmation for the next
                    // user change. setChecked(true) on an unchecked switch fires onCheckedChanged
                    // while the flag is still true, which skips the dialog and clears the flag.
                    if (Info.getPreferenceItem(getActivity(), "mWalletSuspend", "0").equalsIgnoreCase("0")) {
                        switchMaterial.setChecked(false);
                        isFirstTime = false;
                    } else {
                        switchMaterial.setChecked(true);
                    }
                    switchMaterial.setVisibility(View.VISIBLE);
                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            }


        } else if (customEvent.getToken().equalsIgnoreCase("MainPageBalance False")) {
            String errorMessage = customEvent.getErrorMessage();
            Utils.showMessage(getActivity(), errorMessage);
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("CryptoBal True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {

                // Both strings start empty. If "data" or either field is missing, parsing stops
                // early and totalBalance may stay empty, which the next step turns into 0.
                String totalBalance = "";
                String currentTotalBalance = "";
                try {
                    currentTotalBalance = customEvent.getJsonObject().getJSONObject("data").getString("currentTotalBalance");
                    totalBalance = customEvent.getJsonObject().getJSONObject("data").getString("totalBalance");
                } catch (JSONException e) {
                    currentTotalBalance = "";
                }


                com.brimevik.view.activity.Info.cryptoBalance = currentTotalBalance;
                double balFloat = 0;
                try {
                    // The float is truncated to whole units: "12.75" gives 12 and shows the crypto
                    // balance, "0.40" gives 0 and hides it, and empty or non-numeric text throws
                    // NumberFormatException, which also leaves 0.
                    balFloat = Float.valueOf(totalBalance).longValue();
                } catch (NumberFormatException e) {
                    balFloat = 0;
                }
                // Info.showCryptoBalance holds a View visibility constant, and the "Balance"
                // broadcast that follows lets listeners refresh.
                com.brimevik.view.activity.Info.showCryptoBalance = (balFloat > 0) ? View.VISIBLE : View.GONE;
                Intent intent = new Intent("Balance");
                intent.putExtra("message", "mWallet-" + "Updated Balance");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            }

        } else if (customEvent.getToken().equalsIgnoreCase("AllowCheckbookLoad True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                boolean allowCheckbook = false;
                try {
                    // A missing flag leaves allowCheckbook false, so a successful reply without
                    // the field turns checkbook load off.
                    allowCheckbook = customEvent.getJsonObject().getJSONObject("data").getBoolean("allowCheckbookLoad");
                } catch (JSONException e) {
                }
                Info.allowCheckbookLoad = allowCheckbook;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("NEXT_STEPS True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // Only items whose content key maps to a known string resource are kept, and each
                // kept key is replaced by its localized text, because getStringById returns "" for
                // unknown keys. Example: items keyed "IDS_VERIFY_IDENTITY" and "XYZ" leave one
                // entry, whose contentKey now holds display text.
                NextStepsData nextStepsData = NextStepsData.fromJson(customEvent.getJsonObject());
                if (nextStepsData != null) {
                    ArrayList<NextStepsList> profileStatusItemsList = nextStepsData.getProfileStatusItems();
                    Info.allCompleted = nextStepsData.isAllCompleted();
                    if (profileStatusItemsList != null && profileStatusItemsList.size() > 0) {
                        // The list is cleared in place rather than replaced, so it must already be
                        // non-null when this line runs.
                        Info.nextStepsLists.clear();
                        for (NextStepsList item : profileStatusItemsList) {
                            String contentKey = getStringById(item.getContentKey());
                            if (!contentKey.equalsIgnoreCase("")) {
                                item.setContentKey(getStringById(item.getContentKey()));
                                Info.nextStepsLists.add(item);
                            }
                        }
                        // While steps remain incomplete, a stored "true" for isNextStepShown is
                        // reset to "false"; when all steps are completed the preference is left as
                        // it is.
                        if (Info.nextStepsLists != null && Info.nextStepsLists.size() > 0) {
                            String isNextStepsShown = Info.getPreferenceItem(getActivity(), "isNextStepShown", "false");
                            if (!Info.allCompleted) {
                                if (isNextStepsShown.equalsIgnoreCase("true")) {
                                    Info.setPreferenceItem(getActivity(), "isNextStepShown", "false");
                                }
                            }
                        }
                    } else {
                        // An empty or missing item list, and a failed reply in the else branch
                        // below, both replace Info.nextStepsLists with a new empty list.
                        Info.nextStepsLists = new ArrayList<NextStepsList>();
                    }
                }


            } else {
                Info.nextStepsLists = new ArrayList<NextStepsList>();
                LogFile.e("Debug : ", "Debug NEXT_STEPS Success User object null");
            }


        } else if (customEvent.getToken().equalsIgnoreCase("NEXT_STEPS False")) {
            String errorMessage = customEvent.getErrorMessage();
            LogFile.e("Debug : ", "Debug NEXT_STEPS False error message : " + errorMessage);
            Utils.showMessage(getActivity(), errorMessage);
            Utils.dismissLoading(getActivity());
        }

        // Reply to the PUT sent by Suspension. On success the stored mWalletSuspend follows the
        // switch, "1" when checked. On failure the switch is flipped back with the flag set, so
        // the revert does not reopen the confirmation dialog.
        if (customEvent.getToken().equalsIgnoreCase("WalletSuspension True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                if (switchMaterial.isChecked()) {
                    Info.setPreferenceItem(getActivity(), "mWalletSuspend", "1");
                } else {
                    Info.setPreferenceItem(getActivity(), "mWalletSuspend", "0");
                }
                Toast.makeText(getActivity(), getActivity().getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                String errorMessage = "";
                try {
                    // The server's errorMessage is preferred; an empty or missing one falls back
                    // to the failure string resource.
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    com.brimevik.view.activity.Info.response = errorMessage;
                } else {
                    com.brimevik.view.activity.Info.response = getActivity().getString(R.string.failure);
                }
                Toast.makeText(getActivity(), com.brimevik.view.activity.Info.response, Toast.LENGTH_SHORT).show();
                isFirstTime = true;
                switchMaterial.setChecked(!switchMaterial.isChecked());
            }

            Utils.dismissLoading(getActivity());

        } else if (customEvent.getToken().equalsIgnoreCase("WalletSuspension False")) {

            String errorMessage = customEvent.getErrorMessage();

            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + errorMessage);
            // A "False" token reverts the switch in the same way as a failed reply and shows the
            // event's error message.
            isFirstTime = true;
            switchMaterial.setChecked(!switchMaterial.isChecked());
            Utils.showMessage(getActivity(), errorMessage);

            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // The three card lists are replaced with new empty lists before filling, so cards
                // from an earlier reply do not linger.
                com.brimevik.view.activity.Info.debitCard_list = new ArrayList<Map<String, Object>>();
                com.brimevik.view.activity.Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
                com.brimevik.view.activity.Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();

                ArrayList<DebitCards> debitCardsList = DebitCards.listFromJson(customEvent.getJsonObject());
                if (debitCardsList != null && debitCardsList.size() > 0) {
                    for (DebitCards debitCardsItem : debitCardsList) {
                        Map<String, Object> item = new HashMap<>();
                        String cardId = debitCardsItem.getId();
                        String cardName = debitCardsItem.getNickName();
                        String cardNumber = debitCardsItem.getCardNumber();
                        String ddaaccountCurr = debitCardsItem.getDdaAccountNumber();
                        String currentBal = debitCardsItem.getCurrentBalance();
                        String availableBal = debitCardsItem.getAvailableBalance();
                        String status = debitCardsItem.getIsSuspended();
                        String cardtypeAlias = debitCardsItem.getCardTypeAlias();
                        item.put("cardTypeAlias", cardtypeAlias);
                        item.put("name", cardName);
                        item.put("id", cardId);
                        item.put("cardNo", cardNumber);
                        item.put("ddaAcc", ddaaccountCurr);
                        item.put("currentBal", currentBal);
                        item.put("availableBal", availableBal);
                        item.put("status", status);
                        // Cards are split on cardTypeAlias: "V" in any case goes to the virtual
                        // list, and every other alias goes to the physical list. Each entry is a
                        // map under fixed keys, and makeSendMoneyOptionsListItems checks only
                        // whether each list is empty.
                        if (cardtypeAlias.equalsIgnoreCase("V")) {
                            com.brimevik.view.activity.Info.debitVirtualCardList.add(item);
                        } else
                            com.brimevik.view.activity.Info.debitPhysicalCardList.add(item);
                    }
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    com.brimevik.view.activity.Info.response = errorMessage;
                } else {
                    com.brimevik.view.activity.Info.response = getActivity().getString(R.string.failure);
                }
                // A failed reply empties all lists, so both card tiles are left out of the next
                // send-money build.
                com.brimevik.view.activity.Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
                com.brimevik.view.activity.Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();
                com.brimevik.view.activity.Info.debitCard_list = new ArrayList<Map<String, Object>>();

            }
            // Runs after both success and failure, but only while the send-money grid is current,
            // and chains the available-cards request.
            if (currentScreen == MenuScreen.SEND_MONEY) {
                GetAvailableOptions();
            }


        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            String errorMessage = customEvent.getErrorMessage();
            Utils.showMessage(getActivity(), errorMessage);
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // These three link flags feed later grid builds; makeSendMoneyOptionsListItems
                // reads showCompanionCardLink.
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(customEvent.getJsonObject());
                if (availableDebitCard != null) {
                    com.brimevik.view.activity.Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    com.brimevik.view.activity.Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();
                    com.brimevik.view.activity.Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // A failure keeps the previous link flags and only records the message in
                // Info.response.
                if (!errorMessage.equalsIgnoreCase("")) {
                    com.brimevik.view.activity.Info.response = errorMessage;
                } else {
                    com.brimevik.view.activity.Info.response = getActivity().getString(R.string.failure);
                }

            }
            Utils.dismissLoading(getActivity());


        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN False")) {
            String errorMessage = customEvent.getErrorMessage();
            Utils.showMessage(getActivity(), errorMessage);
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // Info.unreadCount ends up as the count on the last message in the list: counts 2
                // then 7 leave 7. An empty list leaves the earlier value in place.
                ArrayList<CommunicationMessage> communicationMsgList = CommunicationMessage.listFromJson(customEvent.getJsonObject());
                if (communicationMsgList != null && communicationMsgList.size() > 0) {
                    for (CommunicationMessage msgItem : communicationMsgList) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("isPriority", msgItem.getIsPriority());
                        map.put("messageId", msgItem.getId());
                        map.put("type", msgItem.getMessageTypeId());
                        map.put("message", msgItem.getMessage());
                        map.put("language", msgItem.getLanguageId());
                        map.put("date", msgItem.getMessageDate());
                        map.put("subject", msgItem.getSubject());
                        map.put("optionalImage", msgItem.getOptional());
                        map.put("unreadCount", msgItem.getUnreadCount());
                        com.brimevik.view.activity.Info.unreadCount = msgItem.getUnreadCount();
                    }
                }
                // Rebinds every visible tile after the count changes.
                menuAdapter.notifyDataSetChanged();

            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                com.brimevik.view.activity.Info.response = errorMessage;
                // A failed reply resets the count to "0" and stores the server message, possibly
                // empty, in Info.response.
                com.brimevik.view.activity.Info.unreadCount = "0";
                menuAdapter.notifyDataSetChanged();

            }
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
            String errorMessage = customEvent.getErrorMessage();
            Utils.showMessage(getActivity(), errorMessage);
            Utils.dismissLoading(getActivity());
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("CREDIT_CARD_OPTION True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                CreditCardOption creditCardOption = CreditCardOption.fromJson(customEvent.getJsonObject());
                if (creditCardOption != null) {
                    // Stored in the static field read by makeLoadMoneyOptionsListItems; the tile
                    // reflects the new value only on the next build of that grid.
                    allowCreditCardLoad = creditCardOption.getAllowCreditCardLoad();
                }
            }
        }

    }

    /**
     * Chained from the debit card reply while the send-money grid is current; its reply sets
     * Info's card-link flags.
     */
    private void GetAvailableOptions() {

        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "AVAILABLE_DEBIT_CARDSIN");


    }

    /**
     * Maps a server content key to a string resource. The key must be non-null, because a switch
     * on a null String throws. Unknown keys return "", which the NEXT_STEPS handler uses to drop
     * the item. Example: "IDS_ADD_COMPANION_CARD" returns the text of that resource.
     */
    public String getStringById(String id) {
        String getString = "";
        switch (id) {
            case "IDS_VERIFY_IDENTITY":
                getString = getActivity().getResources().getString(R.string.IDS_VERIFY_IDENTITY);
                break;
            case "IDS_ATTACH_CREDITCARD":
                getString = getActivity().getResources().getString(R.string.IDS_ATTACH_CREDITCARD);
                break;
            case "IDS_ATTACH_DEBITCARD":
                getString = getActivity().getResources().getString(R.string.IDS_ATTACH_DEBITCARD);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION":
                getString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_DEBIT":
                getString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_ACH":
                getString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH);
                break;
            case "IDS_ATTACH_USCHECKING_ACC":
                getString = getActivity().getResources().getString(R.string.IDS_ATTACH_USCHECKING_ACC);
                break;
            case "IDS_ADD_VIRTUAL_DEBITCARD":
                getString = getActivity().getResources().getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD);
                break;
            case "IDS_ADD_PERSONALIZED_DEBITCARD":
                getString = getActivity().getResources().getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD);
                break;
            case "IDS_ADD_COMPANION_CARD":
                getString = getActivity().getResources().getString(R.string.IDS_ADD_COMPANION_CARD);
                break;
            case "IDS_ADD_INTERNATIONAL_VDC":
                getString = getActivity().getResources().getString(R.string.IDS_ADD_INTERNATIONAL_VDC);
                break;
            default:
                break;
        }
        return getString;

    }


    /**
     * Asks the user to confirm a change to the switch. Back and outside touches cannot dismiss the
     * dialog, so one of the two buttons must be chosen. OK sends the request that matches the
     * switch's new state; Cancel sets the flag and flips the switch back, so the revert does not
     * raise a second dialog.
     */
    private void showAlert() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getActivity().getString(R.string.alert_suspend))
                        .setCancelable(false)
                        .setPositiveButton(getActivity().getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                Suspension();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(getActivity().getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                isFirstTime = true;
                                switchMaterial.setChecked(!switchMaterial.isChecked());
                                dialog.cancel();
                            }
                        });

                final AlertDialog alert = builder.create();

                alert.show();
            }
        });


    }


    /**
     * The switch has already moved, so checked means the user asked to suspend. It picks the
     * suspend URL, otherwise the unsuspend URL, and sends a PUT with no body under the
     * "WalletSuspension" tag while the loading indicator shows.
     */
    public void Suspension() {
        Utils.showLoading(getActivity());
        String url = "";
        if (switchMaterial.isChecked())
            url = UrlBuilder.suspendAccount();
        else
            url = UrlBuilder.unSuspendAccount();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.PUT, url, null, "WalletSuspension");

    }


    /**
     * Builds the send-money grid from cached state. The virtual and physical card tiles need "DC"
     * inside the LinkedAcc preference and a non-empty matching card list; the companion tile needs
     * Info.showCompanionCardLink; bill pay and QR need "true" preferences. Example: LinkedAcc
     * containing "DC" with two virtual and no physical cards adds only the virtual card tile ahead
     * of the fixed tiles.
     */
    private void makeSendMoneyOptionsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        view_line_bal.setVisibility(View.VISIBLE);
        view_line_baldown.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_MOVE_MONEY_CAPS));

        boolean isDC = false;
        String linkedAcc = Info.getPreferenceItem(getActivity(), "LinkedAcc", "");
        if (linkedAcc.contains("DC")) {
            isDC = true;
        }
        ArrayList<AppMenuItem> list = new ArrayList<>();
        if (isDC) {
            if (com.brimevik.view.activity.Info.debitVirtualCardList != null && com.brimevik.view.activity.Info.debitVirtualCardList.size() > 0) {
                list.add(new AppMenuItem(getActivity().getString(R.string.IDS_TO_VIRTUAL_CARD), R.drawable.wallet_to_virtual_new, currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_VIRTUAL_CARD.ordinal()));
            }
            if (com.brimevik.view.activity.Info.debitPhysicalCardList != null && com.brimevik.view.activity.Info.debitPhysicalCardList.size() > 0) {
                list.add(new AppMenuItem(getActivity().getString(R.string.IDS_TO_PHYSICAL_CARD), R.drawable.wallet_to_physical_new, currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_PHYSICAL_CARD.ordinal()));
            }
        }
        // These three tiles are always present, whatever the card lists and preferences hold.
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_TO_ANOTHER_WALLET), R.drawable.wallet_to_wallet_new, currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_ANOTHER_WALLET.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.main_transfer_to_bank), R.drawable.transfer_to_bank_new, currentScreen.ordinal(), SendMoneyItems.MAIN_TRANSFER_TO_BANK.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS), R.drawable.send_outside_us_new, currentScreen.ordinal(), SendMoneyItems.TRANSFER_NON_US_BANK_CAPS.ordinal()));
        if (com.brimevik.view.activity.Info.showCompanionCardLink) {
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_TO_COMPANION_CAPS), R.drawable.companioncard_new, currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_TO_COMPANION_CAPS.ordinal()));
        }
        if (Info.getPreferenceItem(getActivity(), "ShowBillPay", "").equalsIgnoreCase("true")) {
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_BILL_PAYMENTS), R.drawable.bill_payments, currentScreen.ordinal(), SendMoneyItems.PAY_BILLS.ordinal()));
        }
        if (Info.getPreferenceItem(getActivity(), "QR_CODE_ENABLED", "").equalsIgnoreCase("true")) {
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_SEND_MONEY_QR_Code), R.drawable.qr_code, currentScreen.ordinal(), SendMoneyItems.SEND_MONEY_QR_CODE.ordinal()));
        }
        menuAdapter.refreshList(list);
    }


    /**
     * The grid is empty only when both AllowACHLoad and AllowCCLoad are "false". A missing value
     * counts as allowed, so AllowACHLoad "false" with AllowCCLoad missing still builds the tiles.
     */
    private void makeLoadMoneyOptionsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_LOADMONEY_ONETOUCH));

        ArrayList<AppMenuItem> list = new ArrayList<>();
        if (!Info.getPreferenceItem(getActivity(), "AllowACHLoad", "").equalsIgnoreCase("false") || !Info.getPreferenceItem(getActivity(), "AllowCCLoad", "").equalsIgnoreCase("false")) {
            // Info.bankAccountAvailable equal to "1" hides the bank load tile, and
            // creditCardAvailable equal to "1" hides the card load tile; both fields must be
            // non-null strings.
            if (!Info.bankAccountAvailable.equalsIgnoreCase("1")) {
                list.add(new AppMenuItem(getActivity().getString(R.string.IDS_US_BANK), R.drawable.loadmoneyusbank_new, currentScreen.ordinal(), LoadMoneyItems.LOAD_MONEY_US_BANK.ordinal()));
            }
            if (!Info.creditCardAvailable.equalsIgnoreCase("1")) {
                // The card load tile also needs the CREDIT_CARD_OPTION reply to have stored
                // "true". If the grid is built before that reply arrives, the tile is missing
                // until the next build.
                if (allowCreditCardLoad.equalsIgnoreCase("true")) {
                    list.add(new AppMenuItem(getActivity().getString(R.string.IDS_FROM_CREDIT_CARD), R.drawable.loadmoneycreditcard_new, currentScreen.ordinal(), LoadMoneyItems.LOAD_MONEY_CREDIT_CARD.ordinal()));
                }

            }
            // Teller load and add bank account are added whenever the outer condition holds,
            // whatever the account availability.
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS), R.drawable.bank_teller_new, currentScreen.ordinal(), LoadMoneyItems.US_BANK_TELLER_LOAD_CAPS.ordinal()));
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_NEW_BANK_ACCOUNT), R.drawable.usbankaccounts_new, currentScreen.ordinal(), LoadMoneyItems.ADD_NEW_BANK_ACCOUNT.ordinal()));

            // When credit card load is hidden, the card option is labelled as a debit card
            if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
                list.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_NEW_DEBIT_CARD), R.drawable.newcreditcards_new, currentScreen.ordinal(), LoadMoneyItems.ADD_NEW_CREDIT_CARD.ordinal()));
            } else list.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_NEW_CREDIT_CARD), R.drawable.newcreditcards_new, currentScreen.ordinal(), LoadMoneyItems.ADD_NEW_CREDIT_CARD.ordinal()));
        }

        menuAdapter.refreshList(list);
    }

    /**
     * The QR request tile needs QR_CODE_ENABLED set to "true"; the other three tiles are always
     * present.
     */
    private void makeRequestMoneyOptionsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_REQUEST_FUNDS_CAPS));
        ArrayList<AppMenuItem> list = new ArrayList<>();
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_INDIVIDUAL_REQUEST), R.drawable.request_funds_new, currentScreen.ordinal(), RequestMoneyItems.INDIVIDUAL_REQUEST.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_GROUP_REQUEST), R.drawable.group_request_funds_new, currentScreen.ordinal(), RequestMoneyItems.GROUP_REQUEST.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_REQUEST_FUND_HISTORY), R.drawable.request_funds_history_new, currentScreen.ordinal(), RequestMoneyItems.REQUEST_FUND_HISTORY.ordinal()));
        if (Info.getPreferenceItem(getActivity(), "QR_CODE_ENABLED", "").equalsIgnoreCase("true")) {
            list.add(new AppMenuItem(getActivity().getString(R.string.IDS_REQUEST_FUND_QR_Code), R.drawable.qr_code, currentScreen.ordinal(), RequestMoneyItems.REQUEST_USING_QR_CODE.ordinal()));

        }
        menuAdapter.refreshList(list);
    }

    /**
     * Two fixed tiles whose item ordinals are BillPaymentsItems 0 and 1.
     */
    private void makeBillPaymentsListItems() {
        tv_CurrentMenu.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText(getActivity().getString(R.string.IDS_BILL_PAYMENTS));
        ArrayList<AppMenuItem> list = new ArrayList<>();
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_ADD_NEW_PAYMENTS), R.drawable.add_bill_payment, currentScreen.ordinal(), BillPaymentsItems.ADD_NEW_PAYMENTS.ordinal()));
        list.add(new AppMenuItem(getActivity().getString(R.string.IDS_CANCEL_PAYMENTS), R.drawable.cancel_payments, currentScreen.ordinal(), BillPaymentsItems.CANCEL_PAYMENTS.ordinal()));
        menuAdapter.refreshList(list);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so no receiver remains once the view is
        // gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns false after moving a submenu back to the main grid in place, and true otherwise. A
     * stored IS_WALLET "true" takes priority: it is cleared and true is returned without touching
     * the grid. currentScreen must already be set, because a switch on a null enum throws.
     */
    public boolean backMenuHandle() {
        if (Info.getPreferenceItem(getContext(), IS_WALLET, "").equalsIgnoreCase("true")) {
            Info.setPreferenceItem(getContext(), IS_WALLET, false);
            return true;
        }
        switch (currentScreen) {
            case SEND_MONEY:
            case LOAD_MONEY:
            case REQUEST_MONEY:
            case BILL_PAYMENTS:
                currentScreen = MenuScreen.WALLET;
                makeMobileWalletItemList();
                return false;
        }
        return true;
    }


    //Generating Graph
    private void generateWalletGraphList() {
        // The timestamp makes both URLs differ on every build; the same ts and mobile number go
        // into both.
        String ts = String.valueOf(System.currentTimeMillis());
        String mdn = Info.getPreferenceItem(getActivity(), "MobileNo", "");

        ArrayList<String> chartArrayList = new ArrayList<>();
        // The order of this list is the page order, so the in/out chart is page 0 and holds the
        // first active dot.
        chartArrayList.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionInOutChart.aspx?mdn=" + mdn + "&ts=" + ts);
        chartArrayList.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionChart.aspx?mdn=" + mdn + "&ts=" + ts);
        setViewPagerWithAdapter(chartArrayList);


    }

    /**
     * Clipping is turned off so neighbouring chart pages can draw outside the padded area. Child 0
     * is ViewPager2's internal RecyclerView, and its overscroll effect is removed. An offscreen
     * limit of 1 keeps one page on each side laid out.
     */
    private void setViewPagerWithAdapter(ArrayList<String> chartArrayList) {
        WalletMonetInOutAdapter adapterViewPager = new WalletMonetInOutAdapter(getContext(), chartArrayList);
        lineChartViewPager.setAdapter(adapterViewPager);

        lineChartViewPager.setClipToPadding(false);
        lineChartViewPager.setClipChildren(false);
        lineChartViewPager.setOffscreenPageLimit(1);
        lineChartViewPager.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(0));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Scales only the height: position 0 (centred) gives 1.0, a page one full step
                // away gives 0.85, and halfway gives 0.925. The zero-margin transformer adds no
                // gap between pages.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);
            }
        });
        lineChartViewPager.setPageTransformer(compositePageTransformer);
        setDotsAboveViewPager(chartArrayList);
    }

    /**
     * Adds one inactive dot per chart page with 8-pixel side margins and marks the first one
     * active; each page selection then resets all dots and activates the selected one. An empty
     * list adds nothing and registers no callback, which also keeps dots[0] from being read on an
     * empty array.
     */
    private void setDotsAboveViewPager(ArrayList<String> chartArrayList) {
        if (chartArrayList.size() > 0) {
            dotscount = chartArrayList.size();
            dots = new ImageView[dotscount];

            for (int i = 0; i < dotscount; i++) {
                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);

                layoutDots.addView(dots[i], params);

            }

            dots[0].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));

            lineChartViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // dotscount equals the number of pages, so the selected position always
                    // indexes inside dots.
                    for (int i = 0; i < dotscount; i++) {
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                    }

                    dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }


    }


    /**
     * Maps the BGColor preference, compared ignoring case, to a fixed hex colour; any other value,
     * including a missing one, falls to the last branch. dynamicCheck applies the result and needs
     * the views bound in initView.
     */
    public void dynamicColorChanges() {
        if(Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        }
        else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck("#FF0000");
            LogFile.e("Color : ", "Red");
        }
        else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck("#008000");
            LogFile.e("Color : ", "Green");
        }
        else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck("#1ad800");
            LogFile.e("Color : ", "Lime");
        }
        else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck("#374185");
            LogFile.e("Color : ", "Purple");
        }
        else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            dynamicCheck("#283655");
        }
        else {
            dynamicCheck("#0000FF");
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Parses the same #RRGGBB string for three backgrounds and the heading text. Color.parseColor
     * throws IllegalArgumentException on malformed input, and the only caller passes literal
     * values.
     */
    public void dynamicCheck(String color){
        strip_layout.setBackgroundColor(Color.parseColor(color));
        lv_logo.setBackgroundColor(Color.parseColor(color));
        lv_debit.setBackgroundColor(Color.parseColor(color));
        tv_heading.setTextColor(Color.parseColor(color));
    }
    /**
     * Enum ordinals are the item ids stored in each AppMenuItem; this enum has no DEFAULT, so
     * ADD_NEW_PAYMENTS is 0.
     */
    private enum BillPaymentsItems {
        ADD_NEW_PAYMENTS,
        CANCEL_PAYMENTS
    }

    /**
     * DEFAULT takes ordinal 0 here and in the enums below, so real items start at 1. Inserting or
     * reordering constants changes the ids that the click handlers compare.
     */
    private enum RequestMoneyItems {
        DEFAULT,
        INDIVIDUAL_REQUEST,
        GROUP_REQUEST,
        REQUEST_FUND_HISTORY,
        REQUEST_USING_QR_CODE
    }

    private enum LoadMoneyItems {
        DEFAULT,
        US_BANK_TELLER_LOAD_CAPS,
        LOAD_MONEY_US_BANK,
        LOAD_MONEY_CREDIT_CARD,
        ADD_NEW_BANK_ACCOUNT,
        ADD_NEW_CREDIT_CARD,
        US_CHECK_DEPOSIT,
        IDS_FROM_MERCHANT
    }

    private enum SendMoneyItems {
        DEFAULT,
        SEND_MONEY_TO_VIRTUAL_CARD,
        SEND_MONEY_TO_PHYSICAL_CARD,
        SEND_MONEY_TO_ANOTHER_WALLET,
        MAIN_TRANSFER_TO_BANK,
        TRANSFER_NON_US_BANK_CAPS,
        SEND_MONEY_TO_COMPANION_CAPS,
        PAY_BILLS,
        SEND_MONEY_QR_CODE,
        IDS_PAY_MERCHNAT
    }

    private enum WalletMenuItems {
        DEFAULT,
        IDS_TRANSACTION_HISTORY,
        IDS_PENDING_PAYMENT_CAPS,
        IDS_REQUEST_FUNDS_CAPS,
        IDS_LOADMONEY_ONETOUCH,
        IDS_MOVE_MONEY_CAPS,
        IDS_CONTACT,
        IDS_ALERTS,
        IDS_NICKNAME_MANAGEMENT_CAPS,
        IDS_NOTIFICATION,
        IDS_ADD_REMOVE_LINKED_ACCOUNTS,
        IDS_SCHEDULED_TRANSACTION_CAPS,
        IDS_PIN_MANAGEMENT_CAPS,
        IDS_MOBILE_WALLET_NUMBER_CAPS,
        IDS_UNSUSPEND_ACCOUNT,
        IDS_ATM_TRANSACTIONS,
        IDS_BILL_PAYMENTS
    }


    /**
     * These ordinals are persisted: menuActon stores them under WALLET_SCREEN, and setGridMenu's
     * switch hardcodes 2 to 5 for SEND_MONEY through BILL_PAYMENTS, so the constant order must
     * stay in step with those cases.
     */
    private enum MenuScreen {
        DEFAULT,
        WALLET,
        SEND_MONEY,
        LOAD_MONEY,
        REQUEST_MONEY,
        BILL_PAYMENTS
    }

    /**
     * The reply sets Info.unreadCount and rebinds the grid.
     */
    private void getMCommunicationList() {
        String url = UrlBuilder.getMCommunicationMessages();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_MCOMMUNICATION_MSGS");
    }



}
