package com.brimevik.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.firebase.iid.FirebaseInstanceId;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.fingerprint.MainFingerprintAuthenticationDialogFragment;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.ConfigDetails;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.GetCellularBalances;
import com.brimevik.model.LanguageList;
import com.brimevik.model.LinkedAccounts;
import com.brimevik.model.ListMenuItem;
import com.brimevik.model.MarketPlaceToken;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.pushnotification.RegistrationIntentService;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.NavDrawerListAdapter;
import com.brimevik.view.fragments.CreateTroubleTicketFragment;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.brimevik.view.fragments.debitcard.CardStolenFragment;
import com.brimevik.view.fragments.debitcard.DebitCardInfoFragment;
import com.brimevik.view.fragments.debitcard.DebitChangePinFragment;
import com.brimevik.view.fragments.debitcard.DirectDepositInfoFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.debitcard.NewDebitCardFragment;
import com.brimevik.view.fragments.debitcard.ViewTransactionFragment;
import com.brimevik.view.fragments.debitcard.VirtualDebitCardFragment;
import com.brimevik.view.fragments.debitcard.companion.MainCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.settings.AboutFragment;
import com.brimevik.view.fragments.settings.AddProfileFragmet;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.CustomerCurrencyFragment;
import com.brimevik.view.fragments.settings.Fragment_Video_capture;
import com.brimevik.view.fragments.settings.LanguagesFragmentNew;
import com.brimevik.view.fragments.settings.LinksFragment;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.NextStepsFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.wallet.ATMTransactionsFragment;
import com.brimevik.view.fragments.wallet.BrowserLinkFragment;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment;
import com.brimevik.view.fragments.wallet.MCommunicationFragment;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.MyShippingAddressFragment;
import com.brimevik.view.fragments.wallet.NickNameFragment;
import com.brimevik.view.fragments.wallet.PendingPaymentsFragment_new;
import com.brimevik.view.fragments.wallet.ScheduleTransactionFragment;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;
import com.brimevik.view.fragments.wallet.UpdateAlternateSecurityNumberFragment;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;
import com.brimevik.view.fragments.wallet.WalletChangePinFragment;
import com.brimevik.view.fragments.wallet.WalletForgotPinFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayCancelTransactionFragment;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayUsingSigueFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutsideUSAUsingUnionPay;
import com.brimevik.view.fragments.wallet.walletIdManagement.MainWalletIdFragment;
import com.brimevik.view.fragments.wireless.AllWirelessLinesFragment;
import com.brimevik.view.fragments.wireless.MainWirelessFragment;
import com.brimevik.view.fragments.wireless.ManageAutoPayFragment;
import com.brimevik.view.fragments.wireless.ManageFeaturesFragment;
import com.brimevik.view.fragments.wireless.ManageRatePlanFragment;
import com.brimevik.view.fragments.wireless.MarketPlaceFragment;
import com.brimevik.view.fragments.wireless.ReminderFragment;
import com.brimevik.view.fragments.wireless.UsageAnalysisFragment;
import com.brimevik.view.fragments.wireless.UsageHistoryFragment;
import com.brimevik.view.fragments.wireless.WirelessPaymentHistoryFragment;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the shared click listener for the header icons and most bottom tabs (onClick dispatches
 * on the view id) and as the connection callback for the Wearable client. The dashboard, market
 * place and video search tabs and the two scroll arrows use their own listeners, set up in
 * onCreate.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Matched in onRequestPermissionsResult. After a grant the code checks that a GPS or network
     * location provider is on, and offers the location settings screen if neither is.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 2021;
    /**
     * On a grant, the shown ReferAFriendFragment (if it is the current fragment) reloads its
     * contacts. On a refusal, a prompt lets the user ask again.
     */
    public static final int ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE = 2;
    /**
     * Passed by setAlert for its three-permission request. onRequestPermissionsResult has no case
     * with this value, so that result passes through the switch untouched.
     */
    private static final int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;
    /**
     * Whichever instance ran onCreate last. getInstance returns it, and many preference reads and
     * dialogs here use it as their Context, so onCreate sets it before GetAvailableDebitOptions
     * runs.
     */
    public static MainActivity instanse;
    /**
     * Alias shared by createKey, which generates the key under it, and fingerPrintAlert, which
     * loads it back. Changing one without the other makes the cipher set-up fail.
     */
    public static final String DEFAULT_KEY_NAME = "default_key";
    private static final String DIALOG_FRAGMENT_TAG = "myFragment";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String TAG = MainActivity.class.getName();
    /**
     * Static, so values survive from a previous instance. onCreate resets the first three; the
     * LinkedAccounts reply and createBottomMenu set them again from LinkedAcc before
     * makeLeftMenuList and onClick read them.
     */
    public static boolean mWallet = false, dCard = false, wAccount = false, dashboard = false;
    /**
     * How many of the virtual, physical and companion card links the server shows (0 to 3),
     * recounted on each available debit card reply. Exactly 1 switches the drawer and displayView
     * to the single-card layout; any other value gives the card screen the type "new".
     */
    private static int availableCardLinkCount = 0;
    /**
     * Created in onCreate only on Android M or later and left null below it. createKey and
     * fingerPrintAlert must therefore be reached only on M or later; getPin and fingerPrintAlert
     * check the version first.
     */
    KeyStore mKeyStore;
    KeyGenerator mKeyGenerator;
    /**
     * Handle on the "unified_tunity" file, opened in onCreate. switchToLogin writes SignOut to it,
     * and fingerPrintAlert reads the fingerprint choice from it.
     */
    SharedPreferences sharedPreferences;
    /**
     * Copied from the available debit card reply. Of this group only companionCardUser and
     * activatePhysicalCard are also published to Info for other screens.
     */
    boolean physicalSoftFailure, virtualSoftFailure;
    boolean virtualDocRejected, physicalDocRejected;
    String physicalSoftFailureId, virtualSoftFailureId;
    boolean virtualDocumentWait, physicalDocumentWait;
    boolean companionCardUser, physicalDocumentApproved, virtualCardDocumentApproved;
    /**
     * Filled from a successful MARKET_PLACE reply when MarketPlaceToken parses.
     */
    String accessToken;
    boolean activatePhysicalCard;
    private Activity act;
    private FragmentManager fragmentManager;
    private LinearLayout layoutBottomBar;
    private DrawerLayout mDrawerLayout;
    private ArrayList<ListMenuItem> navDrawerItemsList;
    private ArrayList<ListMenuItem> navDrawerItemsMain;
    private ArrayList<ListMenuItem> subNavDrawerListMW;
    private ArrayList<ListMenuItem> subNavDrawerListDC;
    private ArrayList<ListMenuItem> subNavDrawerListWA;
    private ListView mDrawerList;
    private NavDrawerListAdapter navAdapter;
    /**
     * Drawer level: 1 is the main list, 2 a section's sub menu, 3 a list nested under a sub menu
     * row. displayView reads it after choosing a fragment to move between levels, and each change
     * swaps in a new adapter.
     */
    private int navMenu = 1;
    /**
     * Section code that picks the sub menu list in getSubmenuList and the tab lit for a browser
     * link at level 2. "MW" and "DC" are matched; any other value is treated as wireless.
     */
    private String menuName = "MW";
    /**
     * Double-back exit guard. The first back press on a root screen sets it and shows a toast; a
     * second press finishes the activity. Ordinary pops and the wallet, debit card and wireless
     * tabs clear it.
     */
    private boolean backer = false;
    private LinearLayout mobileWalletLayout, wirelessLayout, debitCardLayout, musicLayout, cryptoLayout, layout_2ndph,
            layout_account;
    HorizontalScrollView hzview;
    private LinearLayout layout_dashboard, layout_marketplace, layout_leftarrow, layout_rightarrow, layout_videoSearch;
    private RelativeLayout fragmentContainer;
    private MyTextView tvTitle, debitText, wirelessText, musicText, cryptoText, accountText;
    static MyTextView mobileText, dashboardText, txt_marketPlace;
    /**
     * Serialized into HistoryDetailsFragment's arguments when displayView gets main-menu position
     * 40 while the map holds entries.
     */
    private HashMap<String, Object> pushData = new HashMap<String, Object>();
    /**
     * Set to "MW" once the linked accounts request has been sent from onCreate.
     */
    private String section = "";
    private ImageView debitView, wirelessView, imgMusic, imgCrypto, imgAccount, imgChatTop;
    static ImageView mobileView, img_dashboard, img_marketPlace;
    private ImageView imgLiveChat;
    public ImageView imgMenu;

    public ImageView showProfile;
    private GoogleApiClient googleClient;

    Dialog dialog;
    EditText pin;
    Button ok, cancel;
    /**
     * Wallet suspension direction: 0 asks for suspension and 1 for unsuspension. showSuspendAlert
     * picks it from mWalletSuspend, and both Suspension and its reply handler read it, so it must
     * not change while a request is outstanding.
     */
    private int flag;
    /**
     * Debit card counterpart of flag, chosen in showAlertToSuspendDebitCard from the DebitSuspend
     * item and read by SuspensionDebitCard and the SUSPEND_DEBITCARD reply handler.
     */
    private int debitCard_flag;
    /**
     * Lottie view shown and hidden by loaderShow and loaderHide, which look it up again each time.
     */
    LottieAnimationView animation_view;
    private boolean isPhysicalCard = false;

    /**
     * Order matters here: the locale comes before inflation, the static instance before any
     * request, the view lookups before the listeners, and the key store before anything may call
     * getPin or fingerPrintAlert. Replies to the requests fired here are handled only while the
     * activity is registered with EventBus, from onStart to onStop.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the inflated layout and every getString below resolve in
        // the stored language rather than the device one.
        setDefaultLocale(MainActivity.this);
        // Window features must be requested before setContentView; requesting them afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menu);
        act = this;
        // Later code reads the static instanse as its Context, starting with
        // GetAvailableDebitOptions two lines down, so it is published right away.
        instanse = this;
        fragmentManager = getSupportFragmentManager();
        // Cleared because static values may be left over from an earlier instance. Until the
        // LinkedAccounts reply arrives, the first drawer build sees no wallet, debit card or
        // wireless section.
        mWallet = false;
        dCard = false;
        wAccount = false;
        sharedPreferences = getSharedPreferences("unified_tunity", MODE_PRIVATE);
        // Paired with the unregister in onDestroy. "Header" broadcasts drive the title text and
        // the container's top margin through mHeaderReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHeaderReceiver, new IntentFilter("Header"));
        Utils.IS_SESSION_EXPIRED = false;
        // Starts the startup chain. When debit cards are enabled, its reply recounts the card
        // links and then requests linked accounts itself.
        GetAvailableDebitOptions();
        fragmentContainer = (RelativeLayout) findViewById(R.id.frame_container);
        tvTitle = (MyTextView) findViewById(R.id.heading_text);
        ImageView imgSettings = (ImageView) findViewById(R.id.imgSettings);
        imgLiveChat = (ImageView) findViewById(R.id.imgLiveChat);
        imgChatTop = (ImageView) findViewById(R.id.imgChat);
        layoutBottomBar = (LinearLayout) findViewById(R.id.layoutBottomBar);
        mobileWalletLayout = (LinearLayout) findViewById(R.id.layout_mobile_wallet);
        layout_marketplace = (LinearLayout) findViewById(R.id.layout_marketplace);
        layout_videoSearch = (LinearLayout) findViewById(R.id.layout_videoSearch);
        layout_leftarrow = (LinearLayout) findViewById(R.id.layout_leftarrow);
        layout_rightarrow = (LinearLayout) findViewById(R.id.layout_rightarrow);
        hzview = (HorizontalScrollView) findViewById(R.id.hzview);
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        // The two arrows are mutually exclusive: scrolling to the end hides the right arrow and
        // shows the left one, and the left arrow undoes both.
        layout_rightarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hzview.smoothScrollTo(hzview.getRight(), 0);
                layout_rightarrow.setVisibility(View.GONE);
                layout_leftarrow.setVisibility(View.VISIBLE);

            }
        });
        layout_leftarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // x = 0 is the start of the bar; a HorizontalScrollView ignores the vertical
                // argument.
                hzview.smoothScrollTo(0, hzview.getLeft());
                layout_rightarrow.setVisibility(View.VISIBLE);
                layout_leftarrow.setVisibility(View.GONE);
            }
        });
        layout_dashboard = (LinearLayout) findViewById(R.id.layout_dashboard);
        // Refreshes bill pay and config data, resets the tab highlight to home and pushes a new
        // Fragment_DashBoard. Unlike the tabs handled in onClick, it does not call tabClose, so
        // each tap adds one more back stack entry.
        layout_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each of these two calls shows the loader; the GET_BILL_PAY and
                // GET_CONFIG_DETAILS True replies dismiss it.
                getBillPayOption();
                getConfigDetails();
                selections();
                img_dashboard.setImageResource(R.drawable.home);
                dashboardText.setTextColor(Constants.setColor(MainActivity.this, R.color.black));
                Fragment_DashBoard fragment = new Fragment_DashBoard();
                FragmentTransaction transaction = ((FragmentActivity) act).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();


            }
        });
        // Pushes the video capture screen on top of the current stack and keeps the profile icon
        // visible.
        layout_videoSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showProfile.setVisibility(View.VISIBLE);
                Fragment_Video_capture fragment = new Fragment_Video_capture();
                FragmentTransaction transaction = ((FragmentActivity) act).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();


            }
        });
        layout_marketplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setTabBackground runs tabClose first, so the market place screen replaces
                // whatever sat above the bottom back stack entry. It also scrolls the tab bar to
                // its end.
                setTabBackground("MARKET_PLACE", act);
                MarketPlaceFragment fragment = new MarketPlaceFragment();
                FragmentTransaction transaction = ((FragmentActivity) act).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();


            }
        });
        debitCardLayout = (LinearLayout) findViewById(R.id.layout_debit_card);
        wirelessLayout = (LinearLayout) findViewById(R.id.layout_wireless);
        musicLayout = (LinearLayout) findViewById(R.id.layout_music);
        cryptoLayout = (LinearLayout) findViewById(R.id.layout_crypto);
        layout_2ndph = (LinearLayout) findViewById(R.id.layout_2ndph);
        layout_account = (LinearLayout) findViewById(R.id.layout_account);
        mobileText = (MyTextView) findViewById(R.id.mobile_wallet_text);
        debitText = (MyTextView) findViewById(R.id.debit_card_text);
        wirelessText = (MyTextView) findViewById(R.id.wireless_text);
        musicText = (MyTextView) findViewById(R.id.music_text);
        cryptoText = (MyTextView) findViewById(R.id.crypto_text);
        accountText = (MyTextView) findViewById(R.id.text_account);
        dashboardText = (MyTextView) findViewById(R.id.dashboardText);
        txt_marketPlace = (MyTextView) findViewById(R.id.txt_marketPlace);
        mobileView = (ImageView) findViewById(R.id.img_mobile_wallet);
        debitView = (ImageView) findViewById(R.id.img_debit_card);
        wirelessView = (ImageView) findViewById(R.id.img_wireless);
        imgMusic = (ImageView) findViewById(R.id.img_music);
        imgCrypto = (ImageView) findViewById(R.id.img_crypto);
        imgAccount = (ImageView) findViewById(R.id.img_account);
        img_dashboard = (ImageView) findViewById(R.id.img_dashboard);
        img_marketPlace = (ImageView) findViewById(R.id.img_marketPlace);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed, so a swipe cannot open it. The menu icon still opens it through
        // openDrawer, which the lock does not block.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        imgMenu = (ImageView) findViewById(R.id.imgMenu);
        showProfile = (ImageView) findViewById(R.id.showProfile);

        // The activity handles these views in onClick, which runs tabClose before acting on any of
        // them.
        imgMenu.setOnClickListener(this);
        setDrawerLayoutBackground();
        mobileWalletLayout.setOnClickListener(this);
        debitCardLayout.setOnClickListener(this);
        wirelessLayout.setOnClickListener(this);
        imgSettings.setOnClickListener(this);
        imgLiveChat.setOnClickListener(this);
        showProfile.setOnClickListener(this);
        imgChatTop.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        cryptoLayout.setOnClickListener(this);
        layout_2ndph.setOnClickListener(this);
        layout_account.setOnClickListener(this);

        // Both chat icons share one case in onClick; the header icon is shown and the floating one
        // hidden.
        imgChatTop.setVisibility(View.VISIBLE);
        imgLiveChat.setVisibility(View.GONE);

        // This first build runs with the three section flags just cleared, so it holds only the
        // crypto part (if its preferences allow) and the account part. It also picks a default
        // screen and pushes the dashboard. The LinkedAccounts reply rebuilds it with the real
        // flags.
        makeLeftMenuList();

        mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

        // Each sub menu holds a single support row with no icon. getSubmenuList hands one of them
        // to the adapter when the drawer returns to level 2.
        subNavDrawerListMW = new ArrayList<ListMenuItem>();
        subNavDrawerListMW.add(new ListMenuItem(getString(R.string.IDS_SUPPORT), 0));

        subNavDrawerListDC = new ArrayList<ListMenuItem>();
        subNavDrawerListDC.add(new ListMenuItem(getString(R.string.IDS_SUPPORT), 0));

        subNavDrawerListWA = new ArrayList<ListMenuItem>();
        subNavDrawerListWA.add(new ListMenuItem(getString(R.string.IDS_SUPPORT), 0));

        // Offline, only the alert is shown here. If the available debit card request was sent, its
        // reply still asks for linked accounts on its own.
        if (!Connection.CheckInternet(act)) {
            Connection.showAlert(act);
        } else {
            LinkedAccounts(act);//get account details
            section = "MW";
        }

        // Wearable-only client. It connects in onStart and disconnects in onPause, onStop and
        // onDestroy, so onConnected runs after every start and resends the login state.
        googleClient = new GoogleApiClient.Builder(act)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(2000);

        // used for Push notification purpose
        String token = Info.getPreferenceItem(act, "RegID", "");
        LogFile.e("Token : ", token);
        if (token != null) {
        } else {
            token = "";
        }
        // Push registration runs only when no token is stored and checkPlayServices passes. That
        // check may itself show the Play Services resolution dialog or finish the activity.
        if (token.length() == 0) {
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context,
                                      Intent intent) {

                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    boolean sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);

                    if (sentToken) {
                        Toast.makeText(act, getString(R.string.gcm_send_message), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(act, getString(R.string.token_error_message), Toast.LENGTH_SHORT).show();

                    }
                }
            };
            // getting push notification ID
            if (checkPlayServices()) {
                // Start IntentService to register this application for push notifications.
                Intent intent = new Intent(this, RegistrationIntentService.class);

                // Any exception from startService is only logged, so onCreate carries on without a
                // push token.
                try {
                    startService(intent);

                } catch (Exception e) {
                    LogFile.d(TAG, "onCreate: " + e.getMessage());
                }
            }
        }

        // Marks the app as in the foreground; onResume repeats this and onPause reverses it.
        AppData.activityResumed();

        // Set up the keystore to use when fetching the key to encrypt/decrypt
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The key store and key generator are obtained only on Android M or later. A failure
            // here is rethrown unchecked and stops onCreate.
            try {
                mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException e) {
                throw new RuntimeException("Failed to get an instance of KeyStore", e);
            }
            // Set up the keygenerator to create the key
            try {
                // AES keys generated through this provider stay inside the Android Keystore.
                // createKey sets the generator up with the fingerprint parameters before
                // generating.
                mKeyGenerator = KeyGenerator .getInstance( KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
            }
        }
        // Runs only on a fresh start. After a recreation the saved state is not null, so the
        // launch intent's inline reply is not sent a second time and the notification is not
        // cancelled again.
        if (savedInstanceState == null) {
            clearExistingNotifications();
        }

        // "0" means not yet checked, and each reply turns its value into "1" or "2". While either
        // value is still "0", both lookups run again on every onCreate.
        if(Info.verifyAccount.equalsIgnoreCase("0") || Info.verifyCreditCard.equalsIgnoreCase("0")) {
            GetNicknames();
            GetCreditCards();
        }
    }

    /**
     * Chooses the drawer background from the BGColor item written by the config reply, compared
     * without regard to case. An empty or unknown value falls to the blue background.
     */
    private void setDrawerLayoutBackground() {
        if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Black")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_black);
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Red")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_red);
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Green")) {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_green);
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Lime")) {
            mDrawerLayout.setBackgroundResource(R.drawable.lime_bg);
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("Purple")) {
            mDrawerLayout.setBackgroundResource(R.drawable.purple_bg);
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(act, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            mDrawerLayout.setBackgroundResource(R.drawable.kinesis_bg);

        } else {
            mDrawerLayout.setBackgroundResource(R.drawable.bg_header_blue);
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Sends the request only when DEBITCARD_ENABLED, upper-cased, contains "TRUE", so "true" and
     * "True" both pass. Otherwise no reply comes, availableCardLinkCount keeps whatever it held,
     * and linked accounts are fetched only from onCreate's online branch. The loader is dismissed
     * by the AVAILABLE_DEBIT_CARDS True handler; a False reply reaches the fallback branch of
     * onEventMainThread.
     */
    private void GetAvailableDebitOptions() {
        if(Info.getPreferenceItem(instanse,"DEBITCARD_ENABLED", "false").toUpperCase().contains("TRUE")) {
            Utils.showLoading(this);
            String url = UrlBuilder.getCustomerAvailableDebitCards();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this, Request.Method.GET, url,
                    null, "AVAILABLE_DEBIT_CARDS");
        }
    }

    /**
     * Static so other screens can call it. It turns the stored language number (default "1") into
     * a locale code through Utils, makes that locale the JVM default and applies a new
     * Configuration carrying it to the caller's resources. Views already inflated keep their text
     * until rebuilt. A stored value that is not a number makes parseInt throw.
     */
    public static void setDefaultLocale(Activity context) {
        String languageCode = Utils.getLanguageLocaleByCode(Integer.parseInt(Preference.getPreferenceItem(context, "languagePrefernce", "selectedLanguage", "1")));
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds Info.languageLists from scratch. Each entry pairs the server's numeric language id
     * with an ISO code, and list order is independent of the ids: for example Arabic is 10 while
     * French is 5.
     */
    private void initializeLanguage() {
        Info.languageLists.clear();
        Info.languageLists.add(new LanguageList(1, getResources().getString(R.string.IDS_ENGLISH), "en", false));
        Info.languageLists.add(new LanguageList(10, getResources().getString(R.string.IDS_ARABIC), "ar", false));
        Info.languageLists.add(new LanguageList(5, getResources().getString(R.string.IDS_FRENCH), "fr", false));
        Info.languageLists.add(new LanguageList(11, getResources().getString(R.string.IDS_GREEK), "el", false));
        Info.languageLists.add(new LanguageList(7, getResources().getString(R.string.IDS_GERMAN), "de", false));
        Info.languageLists.add(new LanguageList(14, getResources().getString(R.string.IDS_INDONESIAN), "id", false));
        Info.languageLists.add(new LanguageList(6, getResources().getString(R.string.IDS_ITALIAN), "it", false));
        Info.languageLists.add(new LanguageList(17, getResources().getString(R.string.IDS_JAPANESE), "ja", false));
        Info.languageLists.add(new LanguageList(13, getResources().getString(R.string.IDS_KOREAN), "ko", false));
        Info.languageLists.add(new LanguageList(4, getResources().getString(R.string.IDS_PORTUGUESE), "pt", false));
        Info.languageLists.add(new LanguageList(9, getResources().getString(R.string.IDS_POLISH), "pl", false));
        Info.languageLists.add(new LanguageList(8, getResources().getString(R.string.IDS_RUSSIAN), "ru", false));
        Info.languageLists.add(new LanguageList(3, getResources().getString(R.string.IDS_SPANISH), "es", false));
        Info.languageLists.add(new LanguageList(16, getResources().getString(R.string.IDS_TURKISH), "tr", false));
        Info.languageLists.add(new LanguageList(15, getResources().getString(R.string.IDS_THAI), "th", false));
        Info.languageLists.add(new LanguageList(12, getResources().getString(R.string.IDS_VIETNAMESE), "vi", false));
    }

    /**
     * Rebuilds the drawer as one flat list. Header rows (true flag) start each section, and every
     * row carries its section name as category, which displayView uses together with the title to
     * choose a screen, so a title may repeat across sections. Sections come in the order wallet,
     * debit card, wireless, crypto, account, each gated by its flag or preferences. After setting
     * a new adapter it opens the default section and then pushes the dashboard over it.
     */
    private void makeLeftMenuList() {
        navDrawerItemsMain = new ArrayList<ListMenuItem>();

        if (mWallet) {
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MOBILE_WALLET_CAPS), R.drawable.menu_icon_wallet, true, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_TRANSACTION_HISTORY).toUpperCase(), R.drawable.history, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            // A non-empty pendingPaymentLabel from config replaces the built-in title; displayView
            // accepts either text for the pending payments screen.
            if (!Info.getPreferenceItem(act, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
                navDrawerItemsMain.add(new ListMenuItem(Info.getPreferenceItem(act, "pendingPaymentLabel", "").toUpperCase(), R.drawable.pending_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            } else {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PENDING_PAYMENT_CAPS), R.drawable.pending_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            }
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_REQUEST_FUNDS_CAPS), R.drawable.request_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_LOADMONEY_ONETOUCH), R.drawable.load_funds, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MOVE_MONEY_CAPS), R.drawable.move_money, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS), R.drawable.icon_contact, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_NOTIFICATION), R.drawable.communicate, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_ACCOUNT_ON_FILE_CAPS), R.drawable.icon_manage_account, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS), R.drawable.icon_schedule, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PIN_MANAGEMENT_CAPS), R.drawable.icon_change_pin, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MOBILE_WALLET_NUMBER_CAPS), R.drawable.icon_mobile_wallet_number, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_UNSUSPEND_ACCOUNT), R.drawable.icon_unsuspend, false, getString(R.string.IDS_MOBILE_WALLET_CAPS)));
        }
        if (dCard) {

            // With exactly one card kind, the card's actions are listed directly in the drawer;
            // otherwise the section lists one row per available card kind.
            if (availableCardLinkCount == 1) {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_DEBIT_CARD_CAPS), R.drawable.menu_icon_debit, true, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                // VIRTUAL_ENABLED defaults to "True" when absent, so only an explicit other value
                // hides this row.
                if (Info.showVirtualCardLink && (Info.getPreferenceItem(act, "VIRTUAL_ENABLED", "True").equalsIgnoreCase("True"))) {
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_VIRTUAL_DEBIT_CARD), R.drawable.vitualdebitcard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
                // An activated virtual card unlocks the card actions. MoveFundToWallet also
                // defaults to "True", so the move money row shows unless config says otherwise.
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equals("ACTIVATED")) {
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_VIEW_TRANSACTIONS), R.drawable.icon_view_transactions, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    if (Info.getPreferenceItem(act, "MoveFundToWallet", "True").equalsIgnoreCase("True")) {
                        navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_MOVE_MONEY_CAPS), R.drawable.move_money, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    }
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_LOADMONEY_ONETOUCH), R.drawable.load_funds, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS), R.drawable.icon_change_pin, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_REPORT_CARD_LOST_CAPS), R.drawable.icon_card_stolen, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_DIRECT_DEPOSIT_INFO), R.drawable.icon_direct_deposit, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_MAKE_ILD_CALLS), R.drawable.icon_id_calls_new, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
                // COMPANION_ENABLED defaults to "False", so the companion order row needs an
                // explicit "True".
                if (Info.getPreferenceItem(act, "COMPANION_ENABLED", "False").equalsIgnoreCase("True")) {
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_CARD_CAMPION_CAPS), R.drawable.order_companion_card, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equals("ACTIVATED")) {
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS), R.drawable.icon_debit_card_info, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_REMOVE_DEBIT_CARD), R.drawable.remove_debitcard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                    navDrawerItemsMain.add(new ListMenuItem(act.getString(R.string.IDS_UNSUSPEND_ACCOUNT), R.drawable.icon_unsuspend, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
            } else {
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_DEBIT_CARD_CAPS), R.drawable.menu_icon_debit, true, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equals("ACTIVATED")) {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VIRTUAL_DEBIT_CARD), R.drawable.vitualdebitcard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
                // A physical card whose status is still "STAGED" gets no row here.
                if (Info.showPhysicalCardLink && !Info.physicalCardStatus.equals("STAGED")) {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS), R.drawable.physicaldebitcard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
                if (Info.showCompanionCardLink) {
                    navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_COMAPNION_DEBIT_CARD_CAPS), R.drawable.companioncard, false, getString(R.string.IDS_DEBIT_CARD_CAPS)));
                }
            }
        }
        if (wAccount) {
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_WIRELESS_CAPS), R.drawable.menu_icon_wireless, true, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_USAGE_ANALYSIS), R.drawable.icon_usage_analysis, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_AUTOPAY), R.drawable.icon_autopay, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_RATE_PLANS), R.drawable.icon_rate_plans, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MANAGE_FEATURES), R.drawable.icon_manage_features, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_USAGE_HISTORY), R.drawable.icon_usage_history, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_PAYMENT_HISTORY), R.drawable.icon_payment_history, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.main_reminders), R.drawable.icon_reminder, false, getString(R.string.IDS_WIRELESS_CAPS)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_UNSUSPEND_ACCOUNT), R.drawable.icon_unsuspend, false, getString(R.string.IDS_WIRELESS_CAPS)));

        }
        // Crypto needs the wallet enabled in config plus either crypto or precious metals trading.
        // Its rows pass 0 as the icon, and the send/receive row also needs enableSendReceiveCrypto
        // "true".
        if (Info.getPreferenceItem(instanse, "MW_ENABLED", "").toUpperCase().contains("TRUE")
                && (Info.getPreferenceItem(instanse, "CRYPTO_ENABLED","false").toUpperCase().contains("TRUE")
                || Info.getPreferenceItem(instanse, "METALS_ENABLED","false").toUpperCase().contains("TRUE"))){


            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CRYPTO).toUpperCase(), R.drawable.ic_crypto_white, true, getString(R.string.IDS_CRYPTO)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MY_PORTFOLIO).toUpperCase(), 0, false, getString(R.string.IDS_CRYPTO)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_BUY_SELL).toUpperCase(), 0, false, getString(R.string.IDS_CRYPTO)));
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MKT_VALUE).toUpperCase(), 0, false, getString(R.string.IDS_CRYPTO)));
            if (Info.getPreferenceItem(act, "enableSendReceiveCrypto", "").equalsIgnoreCase("true")){
                navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_SEND_RECEIVE).toUpperCase(), 0, false, getString(R.string.IDS_CRYPTO)));
            }
        }

        // The account section is always added; micro deposit verification appears in it only for
        // wallet users.
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ACCOUNT_TAB).toUpperCase(), R.drawable.icon_settings, true, getString(R.string.IDS_ACCOUNT_TAB)));
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_NEXT_STEPS), R.drawable.blue_next_step, false, getString(R.string.IDS_ACCOUNT_TAB)));
        if (mWallet) {
            navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS), R.drawable.icon_verify_amount_deposit, false, getString(R.string.IDS_ACCOUNT_TAB)));
        }
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_TROUBLE_TICKET_CAPS), R.drawable.icon_trouble_white, false, getString(R.string.IDS_ACCOUNT_TAB)));
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_LINKS_CAP), R.drawable.blue_resource, false, getString(R.string.IDS_ACCOUNT_TAB)));
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_REFER_A_FRIEND).toUpperCase(), R.drawable.blue_refer_friend, false, getString(R.string.IDS_ACCOUNT_TAB)));
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_LANGUAGES_CAP), R.drawable.blue_language, false, getString(R.string.IDS_ACCOUNT_TAB)));
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_ABOUT_CAP), R.drawable.blue_aboutus, false, getString(R.string.IDS_ACCOUNT_TAB)));
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_CHANGE_PASSWORD_CAPS), R.drawable.blue_change_password, false, getString(R.string.IDS_ACCOUNT_TAB)));
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_SET_CURRENCY), R.drawable.blue_currency, false, getString(R.string.IDS_ACCOUNT_TAB)));
        navDrawerItemsMain.add(new ListMenuItem(getString(R.string.IDS_MY_ADDRESSES_CAPS), R.drawable.blue_change_address, false, getString(R.string.IDS_ACCOUNT_TAB)));

        // Both fields now point to the same list object, so displayView's level logic works on the
        // main list.
        navDrawerItemsList = navDrawerItemsMain;

        // A fresh adapter at the current level; any row highlighted through the old adapter is
        // dropped with it.
        navAdapter = new NavDrawerListAdapter(MainActivity.this, navDrawerItemsList, navMenu);
        mDrawerList.setAdapter(navAdapter);
        mDrawerList.smoothScrollToPosition(0);

        // Priority for the first screen: DebitPin "true" in the unified_tunity file, then wallet,
        // debit card, wireless, and finally settings when LinkedAcc contains "MC". With none of
        // these, no section screen is pushed.
        if (getSharedPreferences("unified_tunity", MODE_PRIVATE).getString("DebitPin", "").equalsIgnoreCase("true")) {
            setBackground(1);
            displayView(1001);
        } else {
            if (mWallet) {
                displayView(1000);
            } else {
                if (dCard) {
                    setBackground(1);
                    displayView(1001);
                } else {
                    if (wAccount) {
                        setBackground(2);
                        displayView(1002);
                    } else {
                        if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("MC")) {
                            displayView(1004);
                        }
                    }
                }
            }
        }

        // The dashboard always ends up on top. It replaces the section screen chosen above, which
        // stays beneath it on the back stack, and because onBackPressed treats the dashboard as a
        // root screen, going back does not reach that section screen.
        Fragment_DashBoard fragment = new Fragment_DashBoard();
        FragmentTransaction transaction = ((FragmentActivity) act).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();

    }

    /**
     * Handles an inline reply carried by the launch intent, then cancels the notification whose id
     * came with it. A missing extra gives id 0, and cancelling an id with no posted notification
     * does nothing.
     */
    private void clearExistingNotifications(){
        // Get response text from the intent
        processInlineReply(getIntent());

        // Get notification id from the intent
        int notificationId = getIntent().getIntExtra("notificationId", 0);

        // Dismiss the appropriate notification
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The flag is cleared before recreate, so the rebuilt activity does not recreate again;
        // the inline reply below is still taken from this intent.
        if(Info.isNeedToRecreateActivity)
        {
            Info.isNeedToRecreateActivity = false;
            recreate();
        }

        processInlineReply(intent);
    }

    /**
     * Turns a notification's inline reply into a pending payment call. ACCEPT text wins over
     * DECLINE and is sent as the PIN argument with approve "true"; DECLINE text goes with "false".
     * For example, typing "1234" into ACCEPT for transaction "T9" calls
     * CallPendingPaymentApi("1234", "T9", "true"). Intents without remote input results, such as
     * ordinary launches, are skipped.
     */
    private void processInlineReply(Intent intent) {

        // Get results of DECLINE and ACCEPT remote inputs
        Bundle remoteInputBundle = RemoteInput.getResultsFromIntent(intent);

        if (remoteInputBundle != null) {

            // Get remote input results to send back to server
            CharSequence textReply = remoteInputBundle.getCharSequence("DECLINE");
            CharSequence textReply1 = remoteInputBundle.getCharSequence("ACCEPT");
            String transactionID = intent.getStringExtra("TransactionId");
            String approveValue = "", approve_status = "false";
            if (textReply1 != null) {
                approveValue = textReply1.toString();
                approve_status = "true";
            } else if (textReply != null) {
                approveValue = textReply.toString();
            }

            CallPendingPaymentApi(approveValue, transactionID, approve_status);
        }
    }

    /**
     * True only when READ_CONTACTS is granted right now; the application context is enough for the
     * check.
     */
    public boolean CheckReadContactsPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CONTACTS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestReadContactsPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.READ_CONTACTS},
                ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE);
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * Only the contacts and location request codes are handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE:
                // An interrupted request delivers an empty result array
                boolean isPermissionGranted = grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED);

                // On a refusal the user gets an OK/Cancel prompt. OK asks for the permission again
                // (on Android M or later only); Cancel just closes it.
                if (!isPermissionGranted) {
                    showMessageOKCancel("You need to allow access to permission",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS},
                                                ASK_READ_CONTACTS_PERMISSION_REQUEST_CODE);
                                    }
                                }
                            });

                } else {
                    Fragment frag = (getSupportFragmentManager().findFragmentById(R.id.frame_container));
                    if (frag instanceof ReferAFriendFragment) {
                        ((ReferAFriendFragment) (getSupportFragmentManager().findFragmentById(R.id.frame_container))).GetContactsIntoArrayList();
                    }
                }
                break;

            // A refusal or an empty result does nothing. A grant with both location providers off
            // opens the settings prompt.
            case LOCATION_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!isLocationEnabled()) {
                        showGPSNotEnabledDialog();
                        return;
                    }
                }
        }
    }

    /**
     * Cancelable prompt whose yes button opens the system location settings; nothing here checks
     * the outcome afterwards.
     */
    public void showGPSNotEnabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instanse);

        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_location_required));
        builder.setPositiveButton(android.R.string.yes, (dialog, id) -> {
            dialog.cancel();
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The negative button has no listener, so Cancel only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Either provider on is enough, so network-only location counts as enabled.
     */
    public boolean isLocationEnabled() {
        LocationManager lm = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Cancelable prompt whose yes button requests fine location, coarse location and phone state
     * together under ASK_MULTIPLE_PERMISSION_REQUEST_CODE.
     */
    private void setAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instanse);

        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_required_common));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ActivityCompat.requestPermissions(instanse, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE}, ASK_MULTIPLE_PERMISSION_REQUEST_CODE);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Reports whether fingerprint sign-in can be offered. On Android M or later with fingerprint
     * hardware, it needs a secure lock screen and then generates a fresh key under
     * DEFAULT_KEY_NAME, replacing any earlier key under that alias. Below M the answer is false. A
     * RuntimeException from key creation is caught and leaves the answer false.
     */
    public boolean getPin() {
        boolean isPinValid = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(MainActivity.this);
                if (fingerprintManagerCompat.isHardwareDetected()) {
                    if (getPermission()) {
                        createKey(DEFAULT_KEY_NAME);
                        isPinValid = true;
                    }

                } else if (fingerprintManagerCompat.hasEnrolledFingerprints()) {
                    isPinValid = true;
                }
                return isPinValid;
            }
        } catch (RuntimeException rte){
            LogFile.d(TAG, "getPin: " + rte.getMessage());
        }
        return isPinValid;
    }

    /**
     * Keys that require user authentication can only be created while the lock screen is secured,
     * so this gate runs before createKey. It returns false below Android M.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager mKeyguardManager = getSystemService(KeyguardManager.class);
            if (!mKeyguardManager.isKeyguardSecure()) {
                LogFile.d("Key guard manager : ", "Key guard manager");
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Prepares an AES/CBC/PKCS7 cipher with the stored key and shows the fingerprint dialog with
     * it. If loading or initialising fails, the dialog opens in the new-enrolment stage instead;
     * one cause is a key invalidated by a newly enrolled fingerprint, which is a kind of
     * InvalidKeyException. A cipher algorithm the platform lacks is rethrown unchecked.
     */
    public void fingerPrintAlert() {
        boolean isCryptoExecutionSuccess = false;
        Cipher cipher = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cipher = Cipher.getInstance( KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                throw new RuntimeException("Failed to get an instance of Cipher", e);
            }
            try {
                // Loading with null parameters is how the Android Keystore is opened, and its keys
                // need no password in getKey.
                mKeyStore.load(null);
                SecretKey key = (SecretKey) mKeyStore.getKey(DEFAULT_KEY_NAME, null);
                cipher.init(Cipher.ENCRYPT_MODE, key);
                isCryptoExecutionSuccess = true;
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                    | NoSuchAlgorithmException | InvalidKeyException e) {
                isCryptoExecutionSuccess = false;
            }
        }
        if (isCryptoExecutionSuccess) {
            MainFingerprintAuthenticationDialogFragment fragment = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            boolean useFingerprintPreference = sharedPreferences
                    .getBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                            false);
            if (useFingerprintPreference) {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            } else {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            }
            // Both branches show their fragment under the same tag, so a lookup by
            // DIALOG_FRAGMENT_TAG finds whichever one is on screen.
            fragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
        } else {
            // The key could not be initialised, so ask for a fresh fingerprint enrolment
            MainFingerprintAuthenticationDialogFragment fragment = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            fragment.setStage(
                    MainFingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
            fragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
        }
    }

    // Send the login state to the connected wearable nodes
    @Override
    public void onConnected(Bundle connectionHint) {
        // The JSON holds SecurityCode, MobileNo, Login true and AccountType (the LinkedAcc list).
        // org.json drops a key whose value is null, so MobileNo is absent when none is stored. A
        // JSONException leaves a partly filled object, which is still sent.
        JSONObject Json = new JSONObject();
        try {
            Json.put("SecurityCode", Info.getPreferenceItem(getApplicationContext(), "SecurityCode", ""));
            Json.put("MobileNo", Info.getPreferenceItem(getApplicationContext(), "MobileNo", null));
            Json.put("Login", true);
            Json.put("AccountType", Info.getPreferenceItem(getApplicationContext(), "LinkedAcc", ""));
        } catch (JSONException e) {
        }
        String message = Json.toString();
        // A separate thread is needed because await blocks until the Data Layer answers, and that
        // must not happen on the main thread.
        new SendToDataLayerThread("/message_path", message).start();

    }

    /**
     * Returns false when Play Services is unusable. A problem the user can resolve shows Google's
     * dialog under request code 9000; any other problem finishes this activity.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                LogFile.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Sends the same result to twelve local broadcast actions, one per payment or PIN screen. Each
     * screen listens for its own action, so every listener registered at that moment receives the
     * message.
     */
    public void onPurchased(String result) {
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Load_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Request_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Move_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveDebit_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Add_Edit_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Delete_Address_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Pending_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Schedule_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("ForgotPin_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("DebitPin_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveWallet_FingerPrint").putExtra("message", result));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveMoney_FingerPrint").putExtra("message", result));
    }

    /**
     * Generates the AES key used by fingerPrintAlert: CBC with PKCS7 padding, for encrypt and
     * decrypt, usable only after the user authenticates. It needs Android M or later, where
     * onCreate created mKeyGenerator. Checked exceptions come back as RuntimeException, which
     * getPin catches.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void createKey(String keyName) {
        try {
            mKeyStore.load(null);
            KeyGenParameterSpec.Builder builder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes( KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings( KeyProperties.ENCRYPTION_PADDING_PKCS7);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mKeyGenerator.init(builder.build());
            }
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    /**
     * Returns the last created instance, or null before any onCreate has run.
     */
    public static MainActivity getInstance() {
        return instanse;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        SharedPreferences.Editor editor = getSharedPreferences("unified_tunity", MODE_PRIVATE).edit();
        String Url = "https://" + Info.getPreferenceItem(instanse, "CHANNEL_DOMAIN", "");
        String Url2 = Info.getPreferenceItem(this, "CUSTOMERID", "");
        tabClose();
        switch (v.getId()) {
            case R.id.imgMenu:
                mDrawerList.smoothScrollToPosition(0);

                // Toggles the drawer; opening it also resets the tab highlight to home.
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                    selections();
                }
                Url = null;
                break;

            case R.id.imgSettings:
                // Settings is pushed only if it is not already the current screen, so repeated
                // taps add no entries.
                if (!(fragmentManager.findFragmentById(R.id.frame_container) instanceof SettingsFragment_New)) {
                    displayView(1004);
                }
                Url = null;
                break;

            // Both chat icons fetch the customer's details first; the GET_CUSTOM_INFO_MAIN reply
            // opens the chat window.
            case R.id.imgLiveChat:
            case R.id.imgChat:
                getCustomInfo();
                selections();
                return;

            case R.id.layout_mobile_wallet:
                if (mWallet) {
                    // Clears the Alternate, newMdn and carrierId items in the unified_tunity file
                    // before showing the section; the debit card and wireless tabs do the same.
                    editor.putString("Alternate", "");
                    editor.putString("newMdn", "");
                    editor.putString("carrierId", "");
                    editor.apply();
                    setBackground(0);
                    displayView(1000);
                    backer = false;
                    Url = null;
                } else {
                    Url = Url + "/store/mcash/order.aspx?cust=" + Url2;
                }
                break;

            case R.id.layout_debit_card:
                if (dCard) {
                    backer = false;
                    editor.putString("Alternate", "");
                    editor.putString("newMdn", "");
                    editor.putString("carrierId", "");
                    editor.apply();
                    setBackground(1);
                    displayView(1001);
                    Url = null;
                } else {
                    // Without a linked debit card, the tab opens the next-steps action screen
                    // keyed "ADD_PHYSICAL_DEBITCARD".
                    setBackground(1);
                    Fragment fragment1 = new NextStepsActionsFragment();
                    Bundle b = new Bundle();
                    b.putString("Title", act.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
                    b.putString("Key", "ADD_PHYSICAL_DEBITCARD");
                    fragment1.setArguments(b);
                    FragmentTransaction transaction1 = ((FragmentActivity) act).getSupportFragmentManager().beginTransaction();
                    transaction1.replace(R.id.frame_container, fragment1, fragment1.getClass().getSimpleName());
                    transaction1.addToBackStack(fragment1.getClass().getSimpleName());
                    transaction1.commit();
                    Url = null;
                }
                break;

            case R.id.layout_wireless:
                if (wAccount) {
                    backer = false;
                    editor.putString("Alternate", "");
                    editor.putString("newMdn", "");
                    editor.putString("carrierId", "");
                    editor.apply();
                    setBackground(2);
                    displayView(1002);
                    Url = null;
                } else {
                    // Without a wireless account, the rate plan page opens in the browser instead.
                    Url = Url + "/management/customerpos/en/rateplan/pos.aspx?redirect=1&cust=" + Url2;
                    selections();
                }
                break;
            case R.id.layout_music:
                // Music defaults to the web stream page. An "MC" entry in LinkedAcc replaces it
                // with the music app's own link when that package is installed, and with its store
                // page otherwise.
                Url = Url + "/store/mcash/musicstream.aspx?cust=" + Url2;
                if (Info.getPreferenceItem(instanse,"LinkedAcc","").contains("MC")) {
                    if (isPackageInstalled("com.rhapsody")) {
                        Url = "rhap://open?screen=home";
                    } else {
                        Url = "https://play.google.com/store/apps/details?id=com.rhapsody";
                    }
                }
                break;
            case R.id.layout_crypto:
                // Crypto, account and profile return early, so no URL is opened for them.
                setBackground(4);
                displayView(1003);
                return;

            case R.id.layout_2ndph:
                // The second phone line opens the same rate plan page as an unlinked wireless tab.
                Url = Url + "/management/customerpos/en/rateplan/pos.aspx?redirect=1&cust=" + Url2;
                break;

            case R.id.layout_account:
                setBackground(5);
                displayView(1004);
                return;
            case R.id.showProfile:
                setBackground(5);
                displayView(1005);
                return;
            default:
                break;
        }

        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK. A failure,
        // such as no app able to open the URL, is only printed.
        if (Url != null) {
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A package counts as installed when the package manager knows its name; NameNotFoundException
     * gives false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = act.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Greys every tab, including the home icon, then lights the one given: 0 wallet, 1 debit card,
     * 2 wireless, 3 music, 4 crypto, 5 account. Any other value leaves all tabs greyed. The market
     * place tab is lit only through setTabBackground.
     */
    private void setBackground(int i) {
        showProfile.setVisibility(View.VISIBLE);
        img_dashboard.setImageResource(R.drawable.home_white);
        mobileView.setImageResource(R.drawable.mobile_wallete_unchecked);
        debitView.setImageResource(R.drawable.debit_card_unchecked);
        wirelessView.setImageResource(R.drawable.wireless_unchecked);
        imgMusic.setImageResource(R.drawable.music);
        imgCrypto.setImageResource(R.drawable.crypto);
        imgAccount.setImageResource(R.drawable.ic_tab_setting);
        img_marketPlace.setImageResource(R.drawable.marketplacegrey);

        dashboardText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        mobileText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        debitText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        wirelessText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        musicText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        cryptoText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        accountText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        txt_marketPlace.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));

        switch (i) {
            case 0:
                mobileView.setImageResource(R.drawable.mobile_wallet_checked);
                mobileText.setTextColor(Constants.setColor(MainActivity.this, R.color.sign_in_color));
                break;

            case 1:
                debitView.setImageResource(R.drawable.debit_card_checked);
                debitText.setTextColor(Constants.setColor(MainActivity.this, R.color.sign_in_color));
                break;

            case 2:
                wirelessView.setImageResource(R.drawable.wireless_checked);
                wirelessText.setTextColor(Constants.setColor(MainActivity.this, R.color.sign_in_color));
                break;

            case 3:
                imgMusic.setImageResource(R.drawable.musicactive);
                musicText.setTextColor(Constants.setColor(MainActivity.this, R.color.sign_in_color));
                break;

            case 4:
                imgCrypto.setImageResource(R.drawable.cryptoactive);
                cryptoText.setTextColor(Constants.setColor(MainActivity.this, R.color.sign_in_color));
                break;

            case 5:
                imgAccount.setImageResource(R.drawable.ic_tab_setting_active);
                accountText.setTextColor(Constants.setColor(MainActivity.this, R.color.sign_in_color));
                break;

            default:
                break;
        }
    }

    /**
     * Runs on the UI thread, so callers on any thread may use it; the OK button only closes the
     * dialog.
     */
    private void showAlert(final String title, final String msg) {
        act.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setTitle(title);
                builder.setMessage(msg).setCancelable(false).setPositiveButton(getString(R.string.IDS_OK),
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
     * Logs out: drops the Firebase instance id (an IOException is ignored), opens the login screen
     * with NEW_TASK and CLEAR_TOP, writes SignOut "1" to the unified_tunity file, clears Info's
     * stored items and finishes this activity.
     */
    private void switchToLogin() {
        Intent intent = new Intent(act, LoginActivity.class);
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        Toast.makeText(act, "Logged out Successfully", Toast.LENGTH_LONG).show();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SignOut", "1");
        editor.apply();
        if (act != null) {
            Info.clearPreferenceItem(act);
            act.finish();
        }
    }

    /**
     * Each return to the foreground asks again for bill pay and config data; the config reply
     * rewrites many preference items and reapplies the locale.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("true");
        getBillPayOption();
        getConfigDetails();
        AppData.activityResumed();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus registration lasts from here until onStop, so replies posted while the activity
        // is stopped are not handled by it. Connecting the Wearable client leads to onConnected.
        googleClient.connect();

        EventBus.getDefault().register(this);
    }

    /**
     * Because the client disconnects here, the next onStart connects again and resends the login
     * state. Logout_Time is stamped here and again in onStop and onDestroy, so the latest of those
     * writes is kept.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }

        AppData.activityPaused();
        Info.setPreferenceItem(act, "Logout_Time", "" + Constants.currentTimeInMilliSecond());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The header receiver was registered in onCreate and is removed only here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHeaderReceiver);
        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
        Info.setPreferenceItem(act, "Logout_Time", "" + Constants.currentTimeInMilliSecond());
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        // Undoes onStart: disconnects the Wearable client and unregisters from EventBus, after
        // which replies are no longer handled.
        super.onStop();
        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
        Info.setPreferenceItem(act, "Logout_Time", "" + Constants.currentTimeInMilliSecond());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lights a tab from the tapped row's category and then opens the row. Crypto rows light index
     * 3 and account rows index 4 here, but displayView sets 4 and 5 for those categories right
     * after, so displayView's choice is what stays on screen.
     */
    private class SlideMenuClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position,
                                long id) {
            LogFile.e("Position : ", position + "");
            // display view for selected nav drawer item
            String categoryname = navDrawerItemsMain.get(position).getCategoryName();
            if (categoryname.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                setBackground(0);
            } else if (categoryname.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                setBackground(1);
            } else if (categoryname.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                setBackground(2);
            } else if (categoryname.equalsIgnoreCase(getString(R.string.IDS_CRYPTO))) {
                setBackground(3);
            } else if (categoryname.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB))) {
                setBackground(4);
            }

            setView(position);

        }
    }

    /**
     * Marks the row as selected in the adapter, redraws the list and opens the row's screen.
     */
    private void setView(int position) {
        mDrawerList.smoothScrollToPosition(0);
        navAdapter.selectedPossition = position;
        navAdapter.notifyDataSetChanged();
        displayView(position);
    }

    /**
     * OK picks the direction from mWalletSuspend: "0" (the default) gives flag 0, a suspend
     * request; any other value gives flag 1, an unsuspend request. Cancel only closes the dialog.
     */
    private void showSuspendAlert() {
        act.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage(act.getString(R.string.IDS_SUSPEND_MESSAGE)).setCancelable(false).setPositiveButton(act.getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (Info.getPreferenceItem(act, "mWalletSuspend", "0").equalsIgnoreCase("0")) {
                                    flag = 0;
                                    Suspension();
                                } else {
                                    flag = 1;
                                    Suspension();
                                }
                                dialog.cancel();
                            }
                        }).setNegativeButton(act.getString(R.string.IDS_CANCEL),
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
     * Opens a screen in frame_container. Values 1000 to 1005 are fixed screens: wallet dashboard,
     * debit card, wireless, crypto portfolio, settings, profile. Any other value is an index into
     * navDrawerItemsMain, whose category and title pick the screen. After that, the drawer level
     * logic may change the list or the fragment, a pending payments request overrides everything,
     * and a chosen fragment replaces the container, joins the back stack and closes the drawer.
     */
    private void displayView(int position) {
        Fragment fragment = null;

        if (position == 1000) {
            fragment = new MobileWalletDashboardFragment();

        } else if (position == 1001) {
            // With a card count other than 1, the card screen gets type "new". With exactly one
            // kind, it is virtual "V", physical "P" or companion, in that order of preference.
            String cardType = "P";
            if (availableCardLinkCount != 1) {
                cardType = "new";
                Bundle b = new Bundle();
                b.putString("CARDTYPE", cardType);
                fragment = new MainDebitCardFragment_New();
                fragment.setArguments(b);
            } else {
                if (Info.showVirtualCardLink) {
                    cardType = "V";
                    Bundle b = new Bundle();
                    b.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(b);
                } else if (Info.showPhysicalCardLink) {
                    cardType = "P";
                    Bundle b = new Bundle();
                    b.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(b);
                } else if (Info.showCompanionCardLink) {
                    cardType = "CC";
                    Bundle b = new Bundle();
                    b.putString("CARDTYPE", cardType);
                    fragment = new MainCompanionCardFragment();
                }
            }

        } else if (position == 1002) {
            fragment = new MainWirelessFragment();

        } else if (position == 1003) {
            fragment = new CryptoPortfolioFragment();

        } else if (position == 1004) {
            fragment = new SettingsFragment_New();

        } else if (position == 1005) {
            fragment = new AddProfileFragmet();

        } else {
            // A position outside navDrawerItemsMain throws here, so callers may pass only fixed
            // codes or indices of that list.
            String title = navDrawerItemsMain.get(position).getTitle();
            String categoryname = navDrawerItemsMain.get(position).getCategoryName();

            if (categoryname.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                setBackground(0);
                if (title.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                    fragment = new MobileWalletDashboardFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_REQUEST_FUNDS_CAPS))) {
                    // Request funds, load money and wallet move money all open the wallet
                    // dashboard. They differ only in the stored WALLET_SCREEN value ("4", "3" and
                    // "2"), written together with IS_WALLET true before the fragment is created.
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.IS_WALLET, true);
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.WALLET_SCREEN, "4");
                    fragment = new MobileWalletDashboardFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_LOADMONEY_ONETOUCH))) {
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.IS_WALLET, true);
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.WALLET_SCREEN, "3");
                    fragment = new MobileWalletDashboardFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.main_move_money))) {
                    fragment = new MoveMoneyFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_CAPS))) {
                    fragment = new MoveMoneyDebitCardFragment();

                } else if (title.equals(getString(R.string.IDS_MOVE_MONEY_CAPS))) {
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.IS_WALLET, true);
                    Info.setPreferenceItem(MainActivity.this, MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                    fragment = new MobileWalletDashboardFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_TRANSACTION_HISTORY))) {
                    fragment = new TransactionHistoryFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_NOTIFICATION))) {
                    fragment = new MCommunicationFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS))) {
                    fragment = new NickNameFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_CONTACT))) {
                    fragment = new NickNameFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MANAGE_ACCOUNT_ON_FILE_CAPS))) {
                    fragment = new ManageAccountFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS))) {
                    fragment = new ScheduleTransactionFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_PIN_MANAGEMENT_CAPS))) {
                    fragment = new WalletChangePinFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    fragment = new WalletChangePinFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_FORGOT_PIN_CAPS))) {
                    fragment = new WalletForgotPinFragment();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_NUMBER_CAPS))) {
                    fragment = new MainWalletIdFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_SHIPPING_ADDRESS_CAPS))) {
                    fragment = new MyShippingAddressFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MANAGE_NOTIFICATION_NUMBER_CAPS))) {
                    fragment = new UpdateAlternateSecurityNumberFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_PENDING_PAYMENT_CAPS)) || (!Info.getPreferenceItem(act, "pendingPaymentLabel", "").equalsIgnoreCase("") && title.equalsIgnoreCase(Info.getPreferenceItem(act, "pendingPaymentLabel", "")))) {
                    fragment = new PendingPaymentsFragment_new();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
                    if (navDrawerItemsMain.get(position).getCategoryName().equalsIgnoreCase(getString(R.string.IDS_MOBILE_WALLET_CAPS))) {
                        showSuspendAlert();
                    }
                }

            } else if (categoryname.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                setBackground(1);
                // The section header repeats the choice made for code 1001.
                if (title.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                    if (availableCardLinkCount == 1) {
                        if (Info.showVirtualCardLink) {
                            String cardType = "V";
                            Bundle b = new Bundle();
                            b.putString("CARDTYPE", cardType);
                            fragment = new MainDebitCardFragment_New();
                            fragment.setArguments(b);
                        } else if (Info.showPhysicalCardLink) {
                            String cardType = "P";
                            Bundle b = new Bundle();
                            b.putString("CARDTYPE", cardType);
                            fragment = new MainDebitCardFragment_New();
                            fragment.setArguments(b);
                        } else if (Info.showCompanionCardLink) {
                            fragment = new MainCompanionCardFragment();
                        }
                    } else {
                        String cardType = "new";
                        Bundle b = new Bundle();
                        b.putString("CARDTYPE", cardType);
                        fragment = new MainDebitCardFragment_New();
                        fragment.setArguments(b);
                    }

                } else if (title.equals(getString(R.string.IDS_VIRTUAL_DEBIT_CARD)) && availableCardLinkCount != 1) {
                    String cardType = "V";
                    Bundle b = new Bundle();
                    b.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(b);
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS))) {
                    String cardType = "P";
                    Bundle b = new Bundle();
                    b.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(b);

                } else if (title.equals(getString(R.string.IDS_COMAPNION_DEBIT_CARD_CAPS))) {
                    // Opening the companion card screen first clears Info.mobileWalletOnly.
                    Info.mobileWalletOnly = false;
                    String cardType = "C";
                    Bundle b = new Bundle();
                    b.putString("CARDTYPE", cardType);
                    fragment = new MainNewCompanionCardFragment();
                } else if (title.equals(act.getString(R.string.IDS_VIEW_TRANSACTIONS))) {
                    fragment = new ViewTransactionFragment();

                } else if (title.equals(act.getString(R.string.IDS_MAKE_ILD_CALLS))) {
                    fragment = new MakeILDCallsFragment();

                } else if (title.equals(act.getString(R.string.IDS_DIRECT_DEPOSIT_INFO))) {
                    fragment = new DirectDepositInfoFragment();

                } else if (title.equals(act.getString(R.string.IDS_REPORT_CARD_LOST_CAPS))) {
                    fragment = new CardStolenFragment();

                } else if (title.equals(act.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    fragment = new DebitChangePinFragment();
                } else if (title.equals(act.getString(R.string.IDS_LOADMONEY_ONETOUCH))
                        && categoryname.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.IS_BACK, true);
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.DEBIT_SCREEN, "LOADMONEY");
                    String cardType = "P";
                    if (Info.showVirtualCardLink)
                        cardType = "V";
                    Bundle b = new Bundle();
                    b.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(b);

                } else if (title.equals(act.getString(R.string.IDS_MOVE_MONEY_CAPS))
                        && categoryname.equalsIgnoreCase(getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.IS_BACK, true);
                    Info.setPreferenceItem(MainActivity.this, MainDebitCardFragment_New.DEBIT_SCREEN, "SENDMONEY");
                    String cardType = "P";
                    if (Info.showVirtualCardLink)
                        cardType = "V";

                    Bundle b = new Bundle();
                    b.putString("CARDTYPE", cardType);
                    fragment = new MainDebitCardFragment_New();
                    fragment.setArguments(b);

                } else if (title.equals(act.getString(R.string.IDS_VIRTUAL_DEBIT_CARD))) {
                    fragment = new VirtualDebitCardFragment();
                } else if (title.equals(act.getString(R.string.IDS_CARD_CAMPION_CAPS))) {
                    fragment = new NewOrderCardFragment();
                } else if (title.equals(act.getString(R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS))) {
                    fragment = new DebitCardInfoFragment();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MAKE_ILD_CALLS))) {
                    fragment = new MakeILDCallsFragment();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_DIRECT_DEPOSIT_INFO))) {
                    fragment = new DirectDepositInfoFragment();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_REPORT_CARD_LOST_CAPS))) {
                    fragment = new CardStolenFragment();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
                    fragment = new DebitChangePinFragment();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
                    // Suspension and removal only show confirmation alerts, so no fragment is
                    // pushed for them.
                    showAlertToSuspendDebitCard();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_REMOVE_DEBIT_CARD))) {
                    showRemoveCardAlert();
                }

            } else if (categoryname.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {

                setBackground(2);
                if (title.equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                    fragment = new MainWirelessFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_USAGE_ANALYSIS))) {
                    fragment = new UsageAnalysisFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MANAGE_AUTOPAY))) {
                    fragment = new ManageAutoPayFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MANAGE_RATE_PLANS))) {
                    fragment = new ManageRatePlanFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MANAGE_FEATURES))) {
                    // Manage features waits for a reply. With an ActivationID longer than one
                    // character, the cellular balances are fetched and their reply opens the
                    // features screen or a not-available alert; otherwise the wireless lines are
                    // fetched. Either way nothing is pushed now.
                    if (Info.getPreferenceItem(act, "ActivationID", "").length() > 1) {
                        GetCellularInfo();
                    } else {
                        WirelessLines();
                    }

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_USAGE_HISTORY))) {
                    fragment = new UsageHistoryFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_PAYMENT_HISTORY))) {
                    fragment = new WirelessPaymentHistoryFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.main_reminders))) {
                    fragment = new ReminderFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
                    if (navDrawerItemsMain.get(position).getCategoryName().equalsIgnoreCase(getString(R.string.IDS_WIRELESS_CAPS))) {
                        fragment = new AllWirelessLinesFragment();
                    }

                }

            } else if (categoryname.equalsIgnoreCase(getString(R.string.IDS_CRYPTO))) {
                setBackground(4);
                // Every crypto row opens the portfolio screen. Buy/sell, market value and
                // send/receive first set their Info flag to true, and nothing in this class sets
                // those flags back.
                if (title.equalsIgnoreCase(getString(R.string.IDS_CRYPTO).toUpperCase()) || title.equalsIgnoreCase(getString(R.string.IDS_MY_PORTFOLIO).toUpperCase())
                        || title.equals(getString(R.string.IDS_BUY_SELL).toUpperCase()) || title.equals(getString(R.string.IDS_MKT_VALUE).toUpperCase())
                    || title.equals(getString(R.string.IDS_SEND_RECEIVE).toUpperCase())){
                    if (title.equals(getString(R.string.IDS_BUY_SELL).toUpperCase())){
                        Info.ShowBuy=true;
                    }
                    if (title.equals(getString(R.string.IDS_MKT_VALUE).toUpperCase())){
                        Info.ShowMkt=true;
                    }
                    if (title.equals(getString(R.string.IDS_SEND_RECEIVE).toUpperCase())){
                        Info.ShowSendReceive=true;
                    }
                    fragment = new CryptoPortfolioFragment();
                }

            } else if (categoryname.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB))) {
                setBackground(5);
                if (title.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB).toUpperCase())) {
                    fragment = new SettingsFragment_New();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_NEXT_STEPS))) {
                    fragment = new NextStepsFragment();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_TROUBLE_TICKET_CAPS))) {
                    fragment = new CreateTroubleTicketFragment();
                } else if (title.equalsIgnoreCase(getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS))) {
                    fragment = new VerifyMicroDepositFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_LINKS_CAP))) {
                    fragment = new LinksFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_REFER_A_FRIEND))) {
                    fragment = new ReferAFriendFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_LANGUAGES_CAP))) {
                    fragment = new LanguagesFragmentNew();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_ABOUT_CAP))) {
                    fragment = new AboutFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_CHANGE_PASSWORD_CAPS))) {
                    fragment = new ChangePasswordFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_SET_CURRENCY))) {
                    fragment = new CustomerCurrencyFragment();

                } else if (title.equalsIgnoreCase(getString(R.string.IDS_MY_ADDRESSES_CAPS))) {
                    fragment = new MyShippingAddressFragment();

                }
            } else {
                // Rows of no known category open settings only for the account title; anything
                // else shows a toast naming the position.
                if (title.equalsIgnoreCase(getString(R.string.IDS_ACCOUNT_TAB).toUpperCase())) {
                    fragment = new SettingsFragment_New();
                } else {

                    Toast.makeText(act, "not valid option pos: " + position, Toast.LENGTH_LONG).show();

                }

            }

        }

        // At level 2, position 0 goes back to the main list, and a row with its own sub list opens
        // that list as level 3. Any other row opens BrowserLinkFragment with the row's category id
        // as the link and lights the tab for menuName.
        if (navMenu == 2) {
            if (position == 0) {
                navMenu = 1;
                navDrawerItemsList = navDrawerItemsMain;
                navAdapter = new NavDrawerListAdapter(MainActivity.this, navDrawerItemsList, navMenu);
                mDrawerList.setAdapter(navAdapter);
                mDrawerList.smoothScrollToPosition(0);

            } else {
                if (navDrawerItemsList.get(position).getSubList() != null
                        && navDrawerItemsList.get(position).getSubList().size() > 0) {

                    navMenu = 3;
                    navDrawerItemsList = navDrawerItemsList.get(position).getSubList();
                    navAdapter = new NavDrawerListAdapter(MainActivity.this, navDrawerItemsList, navMenu);
                    mDrawerList.setAdapter(navAdapter);
                    mDrawerList.smoothScrollToPosition(0);

                } else {

                    String link = navDrawerItemsList.get(position).getCategoryId();

                    fragment = new BrowserLinkFragment();
                    Bundle b = new Bundle();
                    b.putString("link", link);
                    fragment.setArguments(b);

                    if (menuName.equalsIgnoreCase("MW")) {
                        setBackground(0);
                    } else if (menuName.equalsIgnoreCase("DC")) {
                        setBackground(1);
                    } else if (menuName.equalsIgnoreCase("WA")) {
                        setBackground(2);
                    }
                }
            }
        } else if (navMenu == 3) {
            // At level 3, position 0 goes back to level 2 with the sub menu chosen by menuName.
            if (position == 0) {
                navMenu = 2;
                navDrawerItemsList = getSubmenuList();
                navAdapter = new NavDrawerListAdapter(MainActivity.this, navDrawerItemsList, navMenu);
                mDrawerList.setAdapter(navAdapter);
                mDrawerList.smoothScrollToPosition(0);
            }

        } else if (navMenu == 1) {
            // In the main list, position 40 with push data present replaces whatever the drawer
            // lookup chose with the history-details screen, built from pushData.
            if (position == 40 && !pushData.isEmpty()) {
                fragment = new HistoryDetailsFragment();
                Bundle b = new Bundle();
                b.putSerializable("map", pushData);
                fragment.setArguments(b);
            }
        }

        // When AppData.ShowPendingScreen is set, the pending payments screen replaces any choice
        // made above. The flag is cleared, so this happens only once per setting.
        if (AppData.ShowPendingScreen) {
            fragment = new PendingPaymentsFragment_new();
            AppData.ShowPendingScreen = false;
            setBackground(0);
        }
        // The fragment's simple class name serves as both its tag and its back stack entry name.
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            Log.e("Fragment Name : ", fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();

            mDrawerList.setItemChecked(position, true);
            mDrawerList.setSelection(position);
            mDrawerLayout.closeDrawer(mDrawerList);
            mDrawerList.smoothScrollToPosition(0);
        } else {
            // error in creating fragment
            Log.e(TAG, "Error in creating fragment");
        }
    }

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    /**
     * An open drawer is closed first. Otherwise config data is refreshed and the action depends on
     * the current fragment. Root screens exit on a second press. Screens with their own back
     * handling pop only when they report they are done. Settings, profile and crypto also scroll
     * the tab bar back to its start. When a single back stack entry remains afterwards, the tab
     * highlight resets to home.
     */
    @Override
    public void onBackPressed() {

        if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
            mDrawerLayout.closeDrawer(mDrawerList);
            mDrawerList.smoothScrollToPosition(0);
        } else {
            getConfigDetails();
            showProfile.setVisibility(View.VISIBLE);
            Fragment f = fragmentManager.findFragmentById(R.id.frame_container);
            try {
                if (f instanceof Fragment_DashBoard
                        || f instanceof NewDebitCardFragment
                        || f instanceof MainWirelessFragment) {

                    // backer is cleared by the pops below and by the wallet, debit card and
                    // wireless tabs, so the two presses must follow each other on a root screen.
                    if (backer) {
                        finish();

                    } else {
                        backer = true;
                        Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();

                    }

                } else if (f instanceof MainDebitCardFragment_New) {
                    // backMenuHandle returning false means the fragment handled the press itself,
                    // so nothing is popped.
                    if (((MainDebitCardFragment_New) f).backMenuHandle()) {
                        super.onBackPressed();
                        backer = false;
                    }
                } else if (f instanceof CryptoPortfolioFragment) {
                    if (((CryptoPortfolioFragment) f).backPressHandle()) {
                        super.onBackPressed();
                        backer = false;
                        hzview.smoothScrollTo(0, hzview.getLeft());
                        layout_rightarrow.setVisibility(View.VISIBLE);
                        layout_leftarrow.setVisibility(View.GONE);
                    }
                } else if (f instanceof SettingsFragment_New) {
                    super.onBackPressed();
                    backer = false;
                    hzview.smoothScrollTo(0, hzview.getLeft());
                    layout_rightarrow.setVisibility(View.VISIBLE);
                    layout_leftarrow.setVisibility(View.GONE);
                } else if (f instanceof AddProfileFragmet) {
                    super.onBackPressed();
                    backer = false;
                    hzview.smoothScrollTo(0, hzview.getLeft());
                    layout_rightarrow.setVisibility(View.VISIBLE);
                    layout_leftarrow.setVisibility(View.GONE);
                } else if (f instanceof MobileWalletDashboardFragment) {

                    if (((MobileWalletDashboardFragment) f).backMenuHandle()) {
                        super.onBackPressed();
                        backer = false;
                    }

                } else if (f instanceof TransferToOutsideUSAUsingUnionPay) {


                    // Only the default information state pops; in any other state the press goes
                    // to the fragment.
                    if (((TransferToOutsideUSAUsingUnionPay) f).informationState.equals(TransferToOutsideUSAUsingUnionPay.INFORMATION_STATE.DEFAULT)) {
                        super.onBackPressed();
                        backer = false;

                    } else {
                        ((TransferToOutsideUSAUsingUnionPay) f).onBackPressed();
                    }
                } else if (f instanceof ATMTransactionsFragment) {

                    if (((ATMTransactionsFragment) f).backMenuHandle()) {
                        super.onBackPressed();
                        backer = false;
                    }

                } else if (f instanceof BillPayUsingSigueFragment) {

                    if (((BillPayUsingSigueFragment) f).backMenuHandle()) {
                        super.onBackPressed();
                        backer = false;
                    }

                } else if (f instanceof BillPayCancelTransactionFragment) {

                    if (((BillPayCancelTransactionFragment) f).backMenuHandle()) {
                        super.onBackPressed();
                        backer = false;
                    }

                } else {
                    super.onBackPressed();
                    backer = false;
                }
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    selections();
                }
            } catch (Exception e) {
                // Any exception during this handling is printed and the press is otherwise
                // dropped.
                e.printStackTrace();
            }

        }
    }

    /**
     * "MW" and "DC" pick their own lists; any other menuName yields the wireless list.
     */
    private ArrayList<ListMenuItem> getSubmenuList() {

        if (menuName.equalsIgnoreCase("MW")) {
            return subNavDrawerListMW;

        } else {
            if (menuName.equalsIgnoreCase("DC")) {
                return subNavDrawerListDC;

            } else {
                return subNavDrawerListWA;

            }
        }
    }

    /**
     * Pushes the manage features screen. Called from the cellular info reply when the feature is
     * enabled or no balances came back.
     */
    private void gotoFragment() {

        Fragment fragment = new ManageFeaturesFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        LogFile.e("Fragment Name : ", fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
        mDrawerLayout.closeDrawer(mDrawerList);
        mDrawerList.smoothScrollToPosition(0);
    }

    /**
     * Plain notice with only an OK button, shown when the current line's features are not enabled.
     */
    private void askForFeatureAlert() {
        act.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage(act.getString(R.string.IDS_NOT_AVAILABLE_TEXT)).setCancelable(false).setNegativeButton(act.getString(R.string.IDS_OK),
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
     * Background thread for wearable messages. It sends the message's bytes (default charset) to
     * every node connected at that moment, logs each outcome, and sends nothing when no node is
     * connected.
     */
    private class SendToDataLayerThread extends Thread {
        String path;
        String message;

        // Constructor for sending information to the Data Layer
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        public void run() {
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await();
            for (Node node : nodes.getNodes()) {
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient, node.getId(), path, message.getBytes()).await();
                if (result.getStatus().isSuccess()) {
                    // The message carries the security code, so its content is not logged
                    LogFile.v("myTag", "Message sent to: " + node.getDisplayName());
                } else {
                    // Log an error
                    LogFile.v("myTag", "ERROR: failed to send Message");
                }
            }
        }
    }

    /**
     * Counts '#' characters: "a#b#c" gives 2 and an empty string gives 0.
     */
    private int countNoOfMessage(String msg) {
        int count = 0;
        for (int i = 0; i < msg.length(); i++) {
            if (msg.charAt(i) == '#')
                ++count;
        }
        return count;
    }

    /**
     * Requests the current wallet balance under the "Balance" token. The reply updates the
     * balances, the suspension item, the alternate number and the carrier, then broadcasts
     * "Balance" and updates the badge. No loader is shown for this call.
     */
    public void getCommunicationMessage() {
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "Balance");
    }

    /**
     * Switches taps, focus and long presses on or off together.
     */
    private void buttonClickable(Button b, boolean isClick) {
        b.setClickable(isClick);
        b.setFocusable(isClick);
        b.setLongClickable(isClick);
    }

    /**
     * Asks for a PIN before approving or declining a pending payment. ShowPendingScreen is cleared
     * first so displayView does not divert to pending payments. OK with a non-blank PIN disables
     * itself, closes the dialog and sends the call; a blank PIN only shows a toast. An exception
     * from show, such as when the activity is going away, is ignored and no dialog appears.
     */
    public void ApproveOrDeclineTransaction(final String tarnsactionID, final String approve) {
        AppData.ShowPendingScreen = false;
        dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enter_pin);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        pin = (EditText) dialog.findViewById(R.id.pinEditText);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.setTransformationMethod(PasswordTransformationMethod.getInstance());

        ok = (Button) dialog.findViewById(R.id.okBtn);
        cancel = (Button) dialog.findViewById(R.id.cancelBtn);

        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String pinno = pin.getText().toString().trim();

                if (pinno.length() > 0) {
                    buttonClickable(ok, false);
                    dialog.dismiss();
                    CallPendingPaymentApi(pinno, tarnsactionID, approve);
                } else {
                    Toast.makeText(act, "Enter PIN ", Toast.LENGTH_LONG).show();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The answer comes back as "PUSH_APPROVE_OR_DECLINE", a token of its own, so that the pending-payment
     * screens, which send the same call, do not take it: the loader closes, a refusal (a wrong PIN) is
     * shown, and the balance is refreshed.
     */
    void CallPendingPaymentApi(String pin, String tarnsactionID, String approve) {
        // pin holds whatever was typed, either in the PIN dialog or in a notification's inline
        // reply; approve is the string "true" or "false".
        Utils.showLoading(act);
        JSONObject json = JsonBuilder.approveDeclinePendingPayments(pin, tarnsactionID, approve);
        String url = UrlBuilder.approveDeclinePendingPayments();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.POST, url,
                json, "PUSH_APPROVE_OR_DECLINE");
    }

    /**
     * Static so other screens can send it with their own Activity. The loader shown here stays up
     * through a successful LinkedAccounts reply, which goes on to request the wireless lines; that
     * request's reply dismisses it.
     */
    public static void LinkedAccounts(Activity act) {
        System.out.println("bdjnwnqd");
        String url = UrlBuilder.getActiveAccountTypes();
        Utils.showLoading(act);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "LinkedAccounts");
    }

    /**
     * Uses the ActivationID stored from the first wireless line; the reply lands in the
     * GetCellularInfo branch.
     */
    private void GetCellularInfo() {
        String url = UrlBuilder.getCellularBalances(Info.getPreferenceItem(act, "ActivationID", null));
        Utils.showLoading(act);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "GetCellularInfo");
    }

    /**
     * Fetches every wireless line; the reply stores the first one as the current line.
     */
    private void WirelessLines() {
        Utils.showLoading(act);
        String url = UrlBuilder.getGetAllMDNs();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "WirelessLines");
    }

    /**
     * flag 0 sends the suspend URL and flag 1 the unsuspend URL, both as PUT with no body.
     */
    public void Suspension() {
        Utils.showLoading(act);
        String url = "";
        if (flag == 0) {
            url = UrlBuilder.suspendAccount();
        } else if (flag == 1) {
            url = UrlBuilder.unSuspendAccount();
        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.PUT, url,
                null, "Suspension");
    }

    // EventBus callback on the main thread
    public void onEventMainThread(CustomEvent customEvent) {


        // Each reply token is the request token plus " True" or " False": True carries the
        // response JSON with its own success field, False an error message. Tokens are compared
        // without regard to case and the first match wins. Any unlisted token, such as
        // "APPROVE_OR_DECLINE_PENDING_PAYMENTS True" or another screen's reply, falls to the last
        // branch, which refreshes the balance. The Balance tokens are listed, so that refresh does
        // not repeat itself.
        if (customEvent.getToken().equalsIgnoreCase("MARKET_PLACE True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            // A missing or non-boolean success field leaves false, so the reply is treated as a
            // failure.
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                MarketPlaceToken marketPlaceToken = MarketPlaceToken.fromJson(customEvent.getJsonObject());
                if (marketPlaceToken != null)
                    accessToken = marketPlaceToken.getAccessToken();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("MARKET_PLACE False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDS True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // Recounts card links from zero. For example, virtual and physical shown with
            // companion hidden gives 2, which gives later debit card screens the type "new".
            // Linked accounts are requested after any successful reply, whether or not the card
            // object parsed.
            if (success) {
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(customEvent.getJsonObject());
                if (availableDebitCard != null) {
                    availableCardLinkCount = 0;
                    Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();
                    // These status strings feed the drawer and tab tests: "ACTIVATED" for the
                    // virtual card and "STAGED" for the physical one.
                    Info.physicalCardStatus = availableDebitCard.getPhysicalCardStatus();
                    Info.virtualCardStatus = availableDebitCard.getVirtualCardStatus();
                    companionCardUser = availableDebitCard.isCompanionCardUser();
                    Info.isCompanionCardUser = companionCardUser;
                    virtualSoftFailure = availableDebitCard.isVirtualSoftFailure();
                    virtualDocumentWait = availableDebitCard.isVirtualDocumentWait();
                    virtualCardDocumentApproved = availableDebitCard.isVirtualCardDocumentApproved();
                    virtualSoftFailureId = availableDebitCard.getVirtualSoftFailureId();
                    physicalSoftFailureId = availableDebitCard.getPhysicalSoftFailureId();
                    physicalSoftFailure = availableDebitCard.isPhysicalSoftFailure();
                    physicalDocumentApproved = availableDebitCard.isPhysicalDocumentApproved();
                    physicalDocumentWait = availableDebitCard.isPhysicalDocumentWait();
                    activatePhysicalCard = availableDebitCard.isActivatePhysicalCard();
                    Info.isActivePhysicalCard = activatePhysicalCard;
                    virtualDocRejected = availableDebitCard.isVirtualDocRejected();
                    physicalDocRejected = availableDebitCard.isPhysicalDocRejected();
                    if (Info.showVirtualCardLink) {
                        ++availableCardLinkCount;
                    }
                    if (Info.showPhysicalCardLink) {
                        ++availableCardLinkCount;
                    }
                    if (Info.showCompanionCardLink) {
                        ++availableCardLinkCount;
                    }
                }
                LinkedAccounts(act);

            }

        } else if (customEvent.getToken().equalsIgnoreCase("Balance True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // Wallet status "Y" is stored as mWalletSuspend "0" and any other status as "1". A "-"
            // for the alternate number or carrier is stored as an empty string.
            if (success) {
                CurrentMCashBalanceResponse currentBalanceResponse = CurrentMCashBalanceResponse.fromJson(customEvent.getJsonObject());
                if (currentBalanceResponse != null) {
                    Info.currentBalance = currentBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentBalanceResponse.getPendingTransactionCount();
                    String status = currentBalanceResponse.getStatus();
                    if (status.equalsIgnoreCase("Y")) {
                        Info.setPreferenceItem(MainActivity.instanse, "mWalletSuspend", "0");
                    } else {
                        Info.setPreferenceItem(MainActivity.instanse, "mWalletSuspend", "1");
                    }

                    String alternate = currentBalanceResponse.getAlternateSmsNumber();
                    if (alternate.equalsIgnoreCase("-")) {
                        Info.setPreferenceItem(MainActivity.instanse, "AlternateNo", "");
                    } else {
                        Info.setPreferenceItem(MainActivity.instanse, "AlternateNo", alternate);
                    }

                    String carrierId = currentBalanceResponse.getCarrierID();
                    if (carrierId.equalsIgnoreCase("-")) {
                        Info.setPreferenceItem(MainActivity.instanse, "CarId", "");
                    } else {
                        Info.setPreferenceItem(MainActivity.instanse, "CarId", carrierId);
                    }

                    // The "Balance" broadcast and the app badge follow the values just stored; the
                    // badge shows the pending transaction count.
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(act).sendBroadcast(intent);
                    AppData.updateIconBadge(instanse, Info.pendingCount);

                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");

                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("Balance False")) {
            // A failed balance request shows its error and drops any loader.
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("LinkedAccounts True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // Account types are joined with commas and the trailing comma removed; for example MW
            // and DC give "MW,DC". Later tests use contains, so "MW" is found anywhere in the
            // string.
            if (success) {
                ArrayList<LinkedAccounts> linkedAccounts = LinkedAccounts.listFromJson(customEvent.getJsonObject());
                String linkedAccountsStr = "";
                if (linkedAccounts != null && linkedAccounts.size() > 0)
                    for (LinkedAccounts linkedAccounts1 : linkedAccounts) {
                        linkedAccountsStr = linkedAccountsStr + linkedAccounts1.getAccountType() + ",";
                    }
                if (linkedAccountsStr.length() > 0)
                    linkedAccountsStr = linkedAccountsStr.substring(0, linkedAccountsStr.length() - 1);
                Info.setPreferenceItem(MainActivity.instanse, "LinkedAcc", linkedAccountsStr);
                // c starts at 9 tab slots and drops by one for each tab hidden below; the music
                // tab is hidden and counted out in both branches. A market place or video search
                // value that is neither "true" nor "false", such as an empty one before config
                // arrives, leaves that tab as it was and uncounted.
                int c = 9;
                if (Info.getPreferenceItem(MainActivity.instanse, "MW_ENABLED", "false").toUpperCase().contains("TRUE")) {
                    mobileWalletLayout.setVisibility(View.VISIBLE);
                    if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("MW"))
                        mWallet = true;
                    else
                        mWallet = false;
                } else {
                    mobileWalletLayout.setVisibility(View.GONE);
                    --c;
                }

                if (Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("false")) {
                    --c;
                    layout_marketplace.setVisibility(View.GONE);
                } else if (Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("true")) {
                    layout_marketplace.setVisibility(View.VISIBLE);
                }
                if (Info.getPreferenceItem(instanse, "enableVideoSearch", "").equalsIgnoreCase("false")) {
                    --c;
                    layout_videoSearch.setVisibility(View.GONE);
                } else if (Info.getPreferenceItem(instanse, "enableVideoSearch", "").equalsIgnoreCase("true")) {
                    layout_videoSearch.setVisibility(View.VISIBLE);
                }

                // Debit enabled but not linked keeps the tab visible with dCard false, so a tap
                // leads to the add-card screen. Linked, but with neither an activated virtual card
                // nor a non-staged physical card, hides the tab.
                if(Info.getPreferenceItem(instanse,"DEBITCARD_ENABLED", "false").toUpperCase().contains("TRUE"))
                {
                    debitCardLayout.setVisibility(View.VISIBLE);
                    if (!Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("DC")) {
                        dCard = false;
                    } else {
                        if(Info.showVirtualCardLink && Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                            dCard = true;
                            debitCardLayout.setVisibility(View.VISIBLE);
                        } else if(Info.showPhysicalCardLink && !Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                            dCard = true;
                            debitCardLayout.setVisibility(View.VISIBLE);
                        } else {
                            debitCardLayout.setVisibility(View.GONE);
                            --c;
                        }
                    }

                }else {
                    debitCardLayout.setVisibility(View.GONE);
                    --c;
                }

                if (Info.getPreferenceItem(instanse, "WIRELESS_ENABLED", "False").toUpperCase().contains("TRUE")) {
                    wirelessLayout.setVisibility(View.VISIBLE);
                    if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("WA"))
                        wAccount = true;
                    else
                        wAccount = false;
                } else {
                    wirelessLayout.setVisibility(View.GONE);
                    c--;
                }

                if (Info.getPreferenceItem(instanse, "MUSIC_ENABLED", "false").toUpperCase().contains("TRUE")) {
                    --c;
                    musicLayout.setVisibility(View.GONE);
                } else {
                    --c;
                    musicLayout.setVisibility(View.GONE);
                }
                if (mWallet && Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) {
                    cryptoLayout.setVisibility(View.VISIBLE);
                } else {
                    --c;
                    cryptoLayout.setVisibility(View.GONE);
                }

                // Width split: 6 or more slots give each tab a sixth of the screen and show the
                // right scroll arrow; 5, 4 or 3 slots share the width evenly; fewer leave the
                // widths unchanged. For example, wallet and wireless on with debit, market place,
                // video search and crypto off gives 9 minus 5 = 4 slots, so a 1080-pixel screen
                // gives 270 pixels per tab.
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;

                if (c >= 6) {
                    setLayout(width / 6);
                    layout_rightarrow.setVisibility(View.VISIBLE);
                    layout_leftarrow.setVisibility(View.GONE);
                } else {
                    if (c == 6) {
                        setLayout(width / 6);
                    } else if (c == 5) {
                        setLayout(width / 5);
                    } else if (c == 4) {
                        setLayout(width / 4);
                    } else if (c == 3) {
                        setLayout(width / 3);
                    }
                }
                // createBottomMenu repeats these visibility and width steps, also counting
                // precious metals toward the crypto tab and clearing dCard when the debit tab is
                // hidden, so its outcome is what remains. The drawer is rebuilt afterwards so it
                // sees the final flags.
                createBottomMenu();
                makeLeftMenuList();

                // The loader shown by LinkedAccounts stays up until this request's reply.
                WirelessLines();
            } else {
                // A reply whose success is false shows its errorMessage (empty if absent) and
                // drops the loader.
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Utils.showMessage(act, errorMessage);
                Utils.dismissLoading(act);
            }
        } else if (customEvent.getToken().equalsIgnoreCase("LinkedAccounts False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("WirelessLines True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // Each line becomes a map with mobileNo, formattedMobileNo, activationId, status and
            // state, and the first line is stored as the current one. A reply with no lines leaves
            // the previously stored line items in place.
            if (success) {
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
                ArrayList<AllMDNs> allMDNs = AllMDNs.listFromJson(customEvent.getJsonObject());

                if (allMDNs != null && allMDNs.size() > 0) {
                    for (AllMDNs mdn : allMDNs) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("mobileNo", mdn.getMobileNumber());
                        map.put("formattedMobileNo", mdn.getFormatedMobileNumber());
                        map.put("activationId", mdn.getActivationId());
                        map.put("status", mdn.getStatusCode());
                        map.put("state", mdn.getDescription());
                        Info.wirelessLine_list.add(map);
                    }
                }

                if (Info.wirelessLine_list.size() > 0) {
                    Info.setPreferenceItem(act, "LineNo", Info.wirelessLine_list.get(0).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(act, "LineMobileNo", Info.wirelessLine_list.get(0).get("mobileNo").toString());
                    Info.setPreferenceItem(act, "ActivationID", Info.wirelessLine_list.get(0).get("activationId").toString());
                    Info.setPreferenceItem(act, "Status", Info.wirelessLine_list.get(0).get("status").toString());
                    Info.setPreferenceItem(act, "State", Info.wirelessLine_list.get(0).get("state").toString());
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("WirelessLines False")) {
            // A failed wireless lines request only drops the loader; Info.wirelessLine_list keeps
            // its previous contents.
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("Suspension True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // On success, flag 0 stores mWalletSuspend "1" and flag 1 stores "0". Success or not,
            // the wallet dashboard is pushed again afterwards.
            if (success) {
                if (flag == 0) {
                    Info.setPreferenceItem(act, "mWalletSuspend", "1");
                } else if (flag == 1) {
                    Info.setPreferenceItem(act, "mWalletSuspend", "0");
                }
                Toast.makeText(act, act.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = act.getString(R.string.failure);
                }
                Toast.makeText(act, Info.response, Toast.LENGTH_SHORT).show();
            }
            displayView(1000);
            setBackground(0);
        } else if (customEvent.getToken().equalsIgnoreCase("Suspension False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + customEvent.getErrorMessage());

            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("GetCellularInfo True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // The balances are stored at fixed indexes 0 to 16 in reply order, with the
            // enable-feature value last at 16. "True" there opens the features screen and anything
            // else shows the not-available alert. An empty list, from a failed or unparsed reply,
            // opens the features screen directly.
            if (success) {
                Info.cellularInfo = new ArrayList<String>();
                GetCellularBalances cellularBalances = GetCellularBalances.fromJson(customEvent.getJsonObject());
                if (cellularBalances != null) {
                    Info.cellularInfo.add(0, cellularBalances.getVoice().trim());
                    Info.cellularInfo.add(1, cellularBalances.getSms().trim());
                    Info.cellularInfo.add(2, cellularBalances.getMms().trim());
                    Info.cellularInfo.add(3, cellularBalances.getData().trim());
                    Info.cellularInfo.add(4, cellularBalances.getCashBalance().trim());
                    Info.cellularInfo.add(5, cellularBalances.getDueDate().trim());
                    Info.cellularInfo.add(6, cellularBalances.getEndDate().trim());
                    Info.cellularInfo.add(7, cellularBalances.getDayLeft().trim());
                    Info.cellularInfo.add(8, cellularBalances.getDayPercent().trim());
                    Info.cellularInfo.add(9, cellularBalances.getTotalSms().trim());
                    Info.cellularInfo.add(10, cellularBalances.getTotalWebData().trim());
                    Info.cellularInfo.add(11, cellularBalances.getTotalMinutes().trim());
                    Info.cellularInfo.add(12, cellularBalances.getSmsPercent().trim());
                    Info.cellularInfo.add(13, cellularBalances.getDataPercent().trim());
                    Info.cellularInfo.add(14, cellularBalances.getMinutesPercent().trim());
                    Info.cellularInfo.add(15, cellularBalances.getStatus().trim());
                    Info.cellularInfo.add(16, cellularBalances.getEnableFeature().trim());
                }
            } else {
                LogFile.e("Debug : ", "Debug Login Success User object null");
                Info.cellularInfo = new ArrayList<String>();
            }


            if (Info.cellularInfo.size() > 0) {
                if (Info.cellularInfo.get(16).equalsIgnoreCase("True")) {
                    gotoFragment();
                } else {
                    askForFeatureAlert();
                }
            } else {
                gotoFragment();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GetCellularInfo False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + customEvent.getErrorMessage());

            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());

            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("PUSH_APPROVE_OR_DECLINE True")) {
            Utils.dismissLoading(act);
            // The balance is refreshed whether the approval succeeded or not.
            if (!customEvent.getJsonObject().optBoolean("success")) {
                Utils.showMessage(act, customEvent.getJsonObject().optString("errorMessage"));
            }
            getCommunicationMessage();
        } else if (customEvent.getToken().equalsIgnoreCase("PUSH_APPROVE_OR_DECLINE False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("REMOVE_DEBITCARD_MAIN True")) {
            Utils.dismissLoading(act);
            // After a successful removal the card screen, if current, is popped so the previous
            // screen returns.
            if (!customEvent.getJsonObject().optBoolean("success")) {
                Utils.showMessage(act, customEvent.getJsonObject().optString("errorMessage"));
                return;
            }
            try {
                if (fragmentManager.findFragmentById(R.id.frame_container) instanceof MainDebitCardFragment_New) {
                    ((FragmentActivity) act).getSupportFragmentManager().popBackStack();
                }
            } catch (Exception e) {
            }
        } else if (customEvent.getToken().equalsIgnoreCase("REMOVE_DEBITCARD_MAIN False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // On success, debitCard_flag 0 stores DebitSuspend "1" and 1 stores "0". A failure
            // toasts the errorMessage or a generic failure text.
            if (success) {
                if (debitCard_flag == 0) {
                    Info.setPreferenceItem(act, "DebitSuspend", "1");
                } else if (debitCard_flag == 1) {
                    Info.setPreferenceItem(act, "DebitSuspend", "0");
                }
                Toast.makeText(act, act.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                String errorMessage = "";
                try {
                    errorMessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = act.getString(R.string.failure);
                }
                Toast.makeText(act, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(act);
            try {
                // Detaching and reattaching the current MainDebitCardFragment rebuilds its view so
                // it shows the new state.
                if (fragmentManager.findFragmentById(R.id.frame_container) instanceof MainDebitCardFragment) {
                    Fragment currentFragment = fragmentManager.findFragmentById(R.id.frame_container);
                    FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                    fragTransaction.detach(currentFragment);
                    fragTransaction.attach(currentFragment);
                    fragTransaction.commit();
                }
            } catch (Exception e) {
            }


        } else if (customEvent.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // "1" on success and "2" otherwise; either value ends the "0" state that makes
            // onCreate ask again.
            if (success){
                Info.verifyAccount = "1";
            } else {
                Info.verifyAccount = "2";
            }
            Utils.dismissLoading(act);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT False")) {
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success){
                Info.verifyCreditCard = "1";
            } else {
                Info.verifyCreditCard = "2";
            }
            Utils.dismissLoading(act);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS False")) {
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // A parsed customer record opens the chat window. A failed reply shows its
            // errorMessage, or a generic failure text when that field is absent.
            if (success) {
                CustomerInfo customerInfo = CustomerInfo.fromJson(customEvent.getJsonObject());
                if (customerInfo != null) {
                    goToLiveChatWindowActivity(customerInfo);
                }

            } else {
                String response;
                try {
                    response = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = act.getString(R.string.failure);
                }
                Info.response = response;
                Utils.showMessage(act, response);
                Info.response = null;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // A successful config reply is written out through setPreferenceItem.
            if (success) {
                ConfigDetails configDetails = ConfigDetails.fromJson(customEvent.getJsonObject());
                if (configDetails != null) {
                    setPreferenceItem(configDetails);
                }
            } else {
                String response;
                try {
                    response = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = act.getString(R.string.failure);
                }
                Info.response = response;
                Utils.showMessage(act, response);
                Info.response = null;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILL_PAY True")) {
            Utils.dismissLoading(act);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            // Stores data.showBillPay as "true" or "false" under ShowBillPay; a missing field
            // prints the exception and stores nothing. A failed reply is not shown to the user.
            if (success) {
                try {
                    JSONObject object = customEvent.getJsonObject().getJSONObject("data");
                    Info.setPreferenceItem(this, "ShowBillPay", "" + object.getBoolean("showBillPay"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                String response;
                try {
                    response = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    response = act.getString(R.string.failure);
                }
                Info.response = response;
                Info.response = null;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BILL_PAY False")) {
            Utils.showMessage(act, customEvent.getErrorMessage());
            Utils.dismissLoading(act);
        } else {
            // Every token not matched above ends here.
            getCommunicationMessage();
        }
    }

    /**
     * Runs only when DebitCardID is stored and non-empty. The value must be a decimal integer,
     * since Integer.valueOf throws otherwise.
     */
    public void RemoveCard() {
        if (!TextUtils.isEmpty(Info.getPreferenceItem(act, "DebitCardID", null))) {
            Utils.showLoading(act);
            JSONObject json = JsonBuilder.removeDebitCard(Integer.valueOf(Info.getPreferenceItem(act, "DebitCardID", null)));
            String url = UrlBuilder.removeDebitCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.POST, url,
                    json, "REMOVE_DEBITCARD_MAIN");
        }
    }

    /**
     * OK sends the removal request and Cancel only closes; a tap outside does not dismiss the
     * dialog.
     */
    private void showRemoveCardAlert() {
        act.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage(act.getString(R.string.IDS_REMOVE_DEBIT_CARD_MESSAGE)).setCancelable(false).setPositiveButton(act.getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                RemoveCard();
                                dialog.cancel();
                            }
                        }).setNegativeButton(act.getString(R.string.IDS_CANCEL),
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
     * debitCard_flag 1 sends the suspend URL and 0 the unsuspend URL, both as PUT with the mobile
     * number and card id.
     */
    public void SuspensionDebitCard() {
        Utils.showLoading(act);
        JSONObject json = JsonBuilder.suspendUnSuspendDebitCard(Info.getPreferenceItem(act, "MobileNo", null), Info.getPreferenceItem(act, "DebitCardID", null));
        String url = "";
        if (debitCard_flag == 1) {
            url = UrlBuilder.suspendDebitCard();
        } else if (debitCard_flag == 0) {
            url = UrlBuilder.unSuspendDebitCard();
        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.PUT, url,
                json, "SUSPEND_DEBITCARD");
    }

    /**
     * OK picks debitCard_flag from DebitSuspend, "0" (the default) giving 0 and any other value 1,
     * then sends the request; Cancel only closes.
     */
    private void showAlertToSuspendDebitCard() {
        act.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage(act.getString(R.string.IDS_SUSPEND_MESSAGE)).setCancelable(false).setPositiveButton(act.getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (Info.getPreferenceItem(act, "DebitSuspend", "0").equalsIgnoreCase("0")) {
                                    debitCard_flag = 0;
                                    SuspensionDebitCard();
                                } else {
                                    debitCard_flag = 1;
                                    SuspensionDebitCard();
                                }
                                dialog.cancel();
                            }
                        }).setNegativeButton(act.getString(R.string.IDS_CANCEL),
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
     * The loader stays up until the GET_CUSTOM_INFO_MAIN reply.
     */
    public void getCustomInfo() {
        Utils.showLoading(act);
        String url = UrlBuilder.getCustomInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "GET_CUSTOM_INFO_MAIN");
    }

    /**
     * Opens the chat window with a configuration bundle (licence number and the group from
     * getGroupID). It adds the visitor's name as "first last" and the email, or an empty email
     * when none is on file.
     */
    private void goToLiveChatWindowActivity(CustomerInfo customerInfo) {
        Intent liveChatIntent = new Intent(act, ChatWindowActivity.class);

        Bundle bundle = new ChatWindowConfiguration.Builder()
                .setLicenceNumber("LIVECHAT_LICENCE_NUMBER")
                .setGroupId(String.valueOf(getGroupID()))
                .build()
                .asBundle();
        liveChatIntent.putExtra("KEY_VISITOR_NAME",
                customerInfo.getFirstName() + " " + customerInfo.getLastName());
        liveChatIntent.putExtra("KEY_VISITOR_EMAIL",
                customerInfo.getEmailAddress() != null ? customerInfo.getEmailAddress() : "");
        liveChatIntent.putExtras(bundle);
        startActivity(liveChatIntent);
    }

    /**
     * Tests run in order and the first match wins, so a domain matching two patterns takes the
     * earlier group. Two tests look at AppData.COMMON_BASE_URL_FOR_USE instead of the domain. No
     * match gives group 1; for example, a domain containing "channel-charlie.example" gives 4.
     */
    private int getGroupID() {
        int groupID = 0;
        String channelDomain = Info.getPreferenceItem(instanse, "CHANNEL_DOMAIN", "");
        System.out.println("RRRR___" + channelDomain);
        if (channelDomain.contains("channel-alpha.example")) {
            groupID = 2;
        } else if (channelDomain.contains("channel-bravo.example")) {
            groupID = 3;
        } else if (channelDomain.contains("channel-charlie.example")) {
            groupID = 4;
        } else if (channelDomain.contains("channel-delta.example")) {
            groupID = 5;
        } else if (channelDomain.contains("channel-echo.example")) {
            groupID = 6;
        } else if (channelDomain.contains("channel-foxtrot.example")) {
            groupID = 7;
        } else if (channelDomain.contains("channel-golf.example")) {
            groupID = 8;
        } else if (channelDomain.contains("channel-hotel.example")) {
            groupID = 9;
        } else if (channelDomain.contains("channel-india.example")) {
            groupID = 10;
        } else if (AppData.COMMON_BASE_URL_FOR_USE.contains("partner-one")) {
            groupID = 11;
        } else if (channelDomain.contains("channel-juliet.example")) {
            groupID = 12;
        } else if (channelDomain.contains("channel-kilo.example")) {
            groupID = 13;
        } else if (channelDomain.contains("channel-lima.example")) {
            groupID = 0;
        } else if (channelDomain.contains("channel-mike.example")) {
            groupID = 15;
        } else if (AppData.COMMON_BASE_URL_FOR_USE.contains("partner-two")) {
            groupID = 0;
        } else {
            groupID = 1;
        }
        return groupID;
    }

    /**
     * Market place token request; a successful reply stores accessToken.
     */
    private void getMarketPlaceToken() {
        String url = UrlBuilder.getMarketPlace();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "MARKET_PLACE");
    }

    /**
     * The loader stays up until the GET_UNVERIFIED_CREDITCARDS reply, which sets
     * Info.verifyCreditCard.
     */
    public void GetCreditCards() {
        Utils.showLoading(act);
        String url = UrlBuilder.getCustomerUnVerifiedCreditCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "GET_UNVERIFIED_CREDITCARDS");
    }

    /**
     * The loader stays up until the GET_UNVERIFIED_ACCOUNT reply, which sets Info.verifyAccount.
     */
    public void GetNicknames() {
        Utils.showLoading(act);
        String url = UrlBuilder.getUnVerifiedAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "GET_UNVERIFIED_ACCOUNT");
    }

    /**
     * Home counterpart of setBackground: resets every other tab and makes the home text black. The
     * home icon turns active only when Constants.getSection() is not -1.
     */
    public void selections() {
        showProfile.setVisibility(View.VISIBLE);
        if (Constants.getSection() != -1) {
            img_dashboard.setImageResource(R.drawable.home);
        }
        dashboardText.setTextColor(Constants.setColor(MainActivity.this, R.color.black));

        mobileView.setImageResource(R.drawable.mobile_wallete_unchecked);
        debitView.setImageResource(R.drawable.debit_card_unchecked);
        wirelessView.setImageResource(R.drawable.wireless_unchecked);
        imgMusic.setImageResource(R.drawable.music);
        imgCrypto.setImageResource(R.drawable.crypto);
        imgAccount.setImageResource(R.drawable.ic_tab_setting);
        img_marketPlace.setImageResource(R.drawable.marketplacegrey);
        mobileText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        debitText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        wirelessText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        musicText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        cryptoText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        accountText.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));
        txt_marketPlace.setTextColor(Constants.setColor(MainActivity.this, R.color.bottom_bar_text));

    }

    /**
     * Gives all nine tab containers the same width with wrap-content height. The new LayoutParams
     * replace any weights or margins the layout file set.
     */
    public void setLayout(int width) {
        mobileWalletLayout.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        debitCardLayout.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        wirelessLayout.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        musicLayout.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        cryptoLayout.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_account.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_marketplace.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_videoSearch.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout_dashboard.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Trims the back stack to its bottom entry. popBackStack is asynchronous, so the count read in
     * the loop does not change while it runs: with 4 entries it queues 3 pops and leaves 1.
     */
    public void tabClose() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            for (int i = 1; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Lights a tab by name after trimming the back stack; the act parameter is a tab name, not an
     * activity. CRYPTO, ACCOUNT and MARKET_PLACE sit at the far end of the bar, so they also
     * scroll it there and swap the arrows. An unknown name leaves every tab greyed.
     */
    public void setTabBackground(String act, Activity activity) {
        tabClose();
        showProfile.setVisibility(View.VISIBLE);
        img_dashboard.setImageResource(R.drawable.home_white);
        mobileView.setImageResource(R.drawable.mobile_wallete_unchecked);
        debitView.setImageResource(R.drawable.debit_card_unchecked);
        wirelessView.setImageResource(R.drawable.wireless_unchecked);
        imgMusic.setImageResource(R.drawable.music);
        imgCrypto.setImageResource(R.drawable.crypto);
        imgAccount.setImageResource(R.drawable.ic_tab_setting);
        img_marketPlace.setImageResource(R.drawable.marketplacegrey);
        dashboardText.setTextColor(Constants.setColor(activity, R.color.bottom_bar_text));
        mobileText.setTextColor(Constants.setColor(activity, R.color.bottom_bar_text));
        debitText.setTextColor(Constants.setColor(activity, R.color.bottom_bar_text));
        wirelessText.setTextColor(Constants.setColor(activity, R.color.bottom_bar_text));
        musicText.setTextColor(Constants.setColor(activity, R.color.bottom_bar_text));
        cryptoText.setTextColor(Constants.setColor(activity, R.color.bottom_bar_text));
        accountText.setTextColor(Constants.setColor(activity, R.color.bottom_bar_text));
        txt_marketPlace.setTextColor(Constants.setColor(activity, R.color.bottom_bar_text));

        switch (act) {
            case "MOBILE WALLET":
                mobileView.setImageResource(R.drawable.mobile_wallet_checked);
                mobileText.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                break;
            case "DEBIT CARD":
                debitView.setImageResource(R.drawable.debit_card_checked);
                debitText.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                break;
            case "WIRELESS":
                wirelessView.setImageResource(R.drawable.wireless_checked);
                wirelessText.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                break;
            case "MUSIC":
                imgMusic.setImageResource(R.drawable.musicactive);
                musicText.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                break;
            case "CRYPTO":
                hzview.smoothScrollTo(hzview.getRight(), 0);
                layout_rightarrow.setVisibility(View.GONE);
                layout_leftarrow.setVisibility(View.VISIBLE);
                imgCrypto.setImageResource(R.drawable.cryptoactive);
                cryptoText.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                break;
            case "ACCOUNT":
                hzview.smoothScrollTo(hzview.getRight(), 0);
                layout_rightarrow.setVisibility(View.GONE);
                layout_leftarrow.setVisibility(View.VISIBLE);
                imgAccount.setImageResource(R.drawable.ic_tab_setting_active);
                accountText.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                break;
            case "MARKET_PLACE":
                hzview.smoothScrollTo(hzview.getRight(), 0);
                layout_rightarrow.setVisibility(View.GONE);
                layout_leftarrow.setVisibility(View.VISIBLE);
                img_marketPlace.setImageResource(R.drawable.market_place);
                txt_marketPlace.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                break;
        }

    }

    /**
     * The loader stays up until the GET_CONFIG_DETAILS reply.
     */
    public void getConfigDetails() {
        Utils.showLoading(act);
        String url = UrlBuilder.getConfigDetailsURl();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, Request.Method.GET, url,
                null, "GET_CONFIG_DETAILS");
    }

    /**
     * Copies the config reply into AppData and stored preference items, including the flags that
     * decide tabs and drawer sections when createBottomMenu and makeLeftMenuList next run. It then
     * stores the server's language id and reapplies the locale. It shows the migration notice once
     * per user name when enabled, and loads the profile picture into the header icon when that
     * icon is visible.
     */
    private void setPreferenceItem(ConfigDetails configDetails) {
        if (configDetails != null) {
            AppData.CUSTOMERID = configDetails.getCustomerId();
            AppData.ChannelID = configDetails.getChannelId() + "";
            Info.setPreferenceItem(this, "CUSTOMERID", AppData.CUSTOMERID);
            Info.setPreferenceItem(this, "ChannelID", AppData.ChannelID);
            AppData.MDN = configDetails.getMdn();
            AppData.ShowLoadMoney = configDetails.getShowLoadMoney();

            Info.setPreferenceItem(this, "AccountNo", "" + configDetails.getChannelId());
            Info.setPreferenceItem(this, "MobileNo", AppData.MDN);
            Info.setPreferenceItem(this, "MoveFundToWallet", "" + configDetails.getTransferToDebitCard());
            Info.setPreferenceItem(this, "BGColor", configDetails.getBgColor());
            Info.setPreferenceItem(this, "BX_MDN", configDetails.getMdn());
            Info.setPreferenceItem(this, "CUST_CURRENCY",
                    configDetails.getCustomerCurrency());
            Info.setPreferenceItem(this, "AllowACHLoad",configDetails.getAllowACHLoad());
            Info.setPreferenceItem(this, "AllowCCLoad", configDetails.getAllowCCLoad());

            Info.setPreferenceItem(this, "showLoadMoney", configDetails.getShowLoadMoney());
            Info.setPreferenceItem(this, "enableMarketPlace", configDetails.getEnableMarketPlace());
            Info.setPreferenceItem(this, "marketPlaceURL", configDetails.getMarketPlaceURL());
            Info.setPreferenceItem(this, "userGuideUrl", configDetails.getUserGuideUrl());
            Info.setPreferenceItem(this, "pendingPaymentFontColor", configDetails.getPendingPaymentFontColor());
            Info.setPreferenceItem(this, "enableVideoSearch", configDetails.getEnableVideoSearch());
            Info.setPreferenceItem(this, "isInternationalCustomer", configDetails.getIsInternationalCustomer());
            Info.setPreferenceItem(this, "allowInstantManualVerificationACH", configDetails.getAllowInstantManualVerificationACH());
            Info.setPreferenceItem(this, "customerCurrencyShortSymbol", configDetails.getCustomerCurrencyShortSymbol());
            Info.setPreferenceItem(this, "pendingPaymentLabel", configDetails.getPendingPaymentLabel());
            Info.setPreferenceItem(this, "virtualDebitCardOnly", configDetails.getVirtualDebitCardOnly());
            Info.setPreferenceItem(this, "enableSendReceiveCrypto", configDetails.getEnableSendReceiveCrypto());
            Info.setPreferenceItem(this, "allowCheckbookLoad", configDetails.getAllowCheckbookLoad());
            Info.setPreferenceItem(this, "EnableMobileDeposit", configDetails.getEnableMobileDeposit());


            Info.setPreferenceItem(this, "MobileDepositFee", configDetails.getMobileDepositFee().toString());
            Info.setPreferenceItem(this, "ApproveForFutureTrans", configDetails.getApproveForFutureTrans());

            Info.setPreferenceItem(this, "migrationPQAlert", configDetails.getMigrationPQAlert());
            Info.setPreferenceItem(this, "migrationPQAlertMessage", configDetails.getMigrationPQAlertMessage());
            Info.setPreferenceItem(this, "debitCardSupplierId", configDetails.getDebitCardSupplierId());

            // The server's language number becomes the stored choice, so setDefaultLocale just
            // below and later starts use it.
            int pos = configDetails.getLanguageID();

            Info.setPreferenceItem(this, "LANG_ID", "" + configDetails.getLanguageID());
            Preference.setPreference(MainActivity.this, "languagePrefernce", "selectedLanguage", String.valueOf(pos));

            setDefaultLocale(MainActivity.this);

            Info.setPreferenceItem(MainActivity.this, "MUSIC_ENABLED", "" + configDetails.getShowMusicToWallet());
            Info.setPreferenceItem(MainActivity.this, "CRYPTO_ENABLED", "" + configDetails.getShowCryptoToWallet());
            Info.setPreferenceItem(MainActivity.this, "METALS_ENABLED", "" + configDetails.getEnablePreciousMetalsTrading());
            Info.setPreferenceItem(MainActivity.this, "CHANNEL_DOMAIN", configDetails.getChannelDomain());
            Info.setPreferenceItem(MainActivity.this, "MW_ENABLED", "" + configDetails.getShowMobileWallet());
            Info.setPreferenceItem(MainActivity.this, "WIRELESS_ENABLED", configDetails.getShowWireless());
            Info.setPreferenceItem(MainActivity.this, "DEBITCARD_ENABLED", configDetails.getShowDebitCardWallet());
            Info.setPreferenceItem(MainActivity.this, "DEBITCARD_URL", configDetails.getIsSuccess());
            Info.setPreferenceItem(MainActivity.this, "VIRTUAL_ENABLED", configDetails.getHasVirtualCard());
            Info.setPreferenceItem(MainActivity.this, "MCASH_NAME", configDetails.getmCashName());
            Info.setPreferenceItem(MainActivity.this, "MCHANNEL_NAME", configDetails.getChannelName());

            Info.setPreferenceItem(MainActivity.this, "HIDE_CREDIT_CARD_LOAD", configDetails.getHideCreditCardLoad());
            Info.setPreferenceItem(MainActivity.this, "MAX_INITIAL_LOAD_AMOUNT", configDetails.getAddAchMaxInitialLoadAmount());

            AppData.ChannelName = configDetails.getChannelName();
            Info.setPreferenceItem(MainActivity.this, "showBillPay", configDetails.getShowBillpay());

            Info.setPreferenceItem(MainActivity.this, "QR_CODE_ENABLED", configDetails.getQrCodeEnabled());
            String proImg = configDetails.getProfileImageURL();
            Info.setPreferenceItem(MainActivity.this, "USER_IMAGE", configDetails.getProfileImageURL());

            // The list of user names that have already seen the notice is read, extended with the
            // current user when absent, and saved. The notice shows only that first time, and its
            // OK stores migrationMessage "1".
            boolean isPresent = false;
            ArrayList<String> getlist = new ArrayList<String>();
            if (Info.getPreferenceshowDialog(act) != null) {
                getlist = Info.getPreferenceshowDialog(MainActivity.this);
                for (String newKey : getlist) {
                    if (newKey.equalsIgnoreCase(AppData.USERNAME)) {
                        isPresent = true;
                        break;
                    }
                }
            }
            if (!isPresent) {
                getlist.add(AppData.USERNAME);
                Info.setPreferenceshowDialog(act, getlist, "key");
                if (Info.getPreferenceItem(act, "migrationPQAlert", "").equalsIgnoreCase("true")) {
                    new android.app.AlertDialog.Builder(act).setMessage(Info.getPreferenceItem(act, "migrationPQAlertMessage", "")).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Info.setPreferenceItem(act, "migrationMessage", "1");
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
            // Glide loads the profile picture URL into the header icon only while the icon is
            // visible.
            if (showProfile.getVisibility() == View.VISIBLE) {

                Glide.with(MainActivity.this).load(proImg).into(showProfile);

            }

        } else {
            LogFile.e("Debug : ", "Debug Login Success User object null");
        }
    }

    /**
     * The loader stays up until the GET_BILL_PAY reply.
     */
    private void getBillPayOption() {
        Utils.showLoading(this);
        String url = UrlBuilder.GetBillPayOption();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(this, Request.Method.GET, url,
                null, "GET_BILL_PAY");
    }

    /**
     * Looks the Lottie view up again before showing it; loaderHide does the same before hiding it.
     */
    public void loaderShow() {
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        animation_view.setVisibility(View.VISIBLE);

    }

    public void loaderHide() {
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        animation_view.setVisibility(View.GONE);

    }


    /**
     * Applies the same visibility and width rules as the LinkedAccounts reply, with two
     * differences. Crypto shows when the wallet is linked and either crypto or precious metals
     * trading is enabled. A hidden debit tab also sets dCard to false.
     */
    private void createBottomMenu() {

        int c = 9;
        if (Info.getPreferenceItem(instanse, "MW_ENABLED", "false").toUpperCase().contains("TRUE")) {
            mobileWalletLayout.setVisibility(View.VISIBLE);
            if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("MW"))
                mWallet = true;
            else
                mWallet = false;
        } else {
            mobileWalletLayout.setVisibility(View.GONE);
            --c;
        }

        if (Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("false")) {
            --c;
            layout_marketplace.setVisibility(View.GONE);
        } else if (Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("true")) {
            layout_marketplace.setVisibility(View.VISIBLE);
        }
        if (Info.getPreferenceItem(instanse, "enableVideoSearch", "").equalsIgnoreCase("false")) {
            --c;
            layout_videoSearch.setVisibility(View.GONE);
        } else if (Info.getPreferenceItem(instanse, "enableVideoSearch", "").equalsIgnoreCase("true")) {
            layout_videoSearch.setVisibility(View.VISIBLE);
        }

        if(Info.getPreferenceItem(instanse,"DEBITCARD_ENABLED", "false").toUpperCase().contains("TRUE"))
        {
            debitCardLayout.setVisibility(View.VISIBLE);
            if (!Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("DC")) {
                dCard = false;
            } else {
                if(Info.showVirtualCardLink && Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    dCard = true;
                    debitCardLayout.setVisibility(View.VISIBLE);
                } else if(Info.showPhysicalCardLink && !Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                    dCard = true;
                    debitCardLayout.setVisibility(View.VISIBLE);
                } else {
                    dCard = false;
                    debitCardLayout.setVisibility(View.GONE);
                    --c;
                }
            }

        }else {
            debitCardLayout.setVisibility(View.GONE);
            --c;
        }

        if (Info.getPreferenceItem(instanse, "WIRELESS_ENABLED", "False").toUpperCase().contains("TRUE")) {
            wirelessLayout.setVisibility(View.VISIBLE);
            if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("WA"))
                wAccount = true;
            else
                wAccount = false;
        } else {
            wirelessLayout.setVisibility(View.GONE);
            c--;
        }

        if (Info.getPreferenceItem(instanse, "MUSIC_ENABLED", "false").toUpperCase().contains("TRUE")) {
            --c;
            musicLayout.setVisibility(View.GONE);
        } else {
            --c;
            musicLayout.setVisibility(View.GONE);
        }
        boolean isCryptoEnable = Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")
                || Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE");
        if (mWallet && isCryptoEnable) {
            cryptoLayout.setVisibility(View.VISIBLE);
        } else {
            --c;
            cryptoLayout.setVisibility(View.GONE);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        if (c >= 6) {
            setLayout(width / 6);
            layout_rightarrow.setVisibility(View.VISIBLE);
            layout_leftarrow.setVisibility(View.GONE);
        } else {
            if (c == 6) {
                setLayout(width / 6);
            } else if (c == 5) {
                setLayout(width / 5);
            } else if (c == 4) {
                setLayout(width / 4);
            } else if (c == 3) {
                setLayout(width / 3);
            }
        }
    }

    private void startBandwidthX() {}

    // Updates the header title and the content margin from "Header" broadcasts
    private final BroadcastReceiver mHeaderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The title is the text after the first "-", with each word capitalised except "US"
            // and every word followed by a space: "Wallet-SEND TO US BANK" gives "Send To US Bank
            // ". Anything after a second "-" is dropped.
            String message = intent.getStringExtra("message");
            String tVTitle[];
            try {
                tVTitle = message.split("-");
            } catch (Exception e) {
                tVTitle = new String[2];
                tVTitle[0] = "";
                tVTitle[1] = "";
            }


            if (tVTitle.length > 1) {
                String str[] = tVTitle[1].split(" ");
                StringBuilder str1 = new StringBuilder();
                for (String name : str
                ) {
                    if(name.equals("US"))
                        str1.append(name+ " ");
                    else{
                        name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
                        str1.append(name + " ");
                    }

                }

                tvTitle.setText(str1.toString());


                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragmentContainer.getLayoutParams();
                // With a title, the container sits 80 pixels from the top; setMargins takes raw
                // pixels.
                params.setMargins(0, 80, 0, 0);
                fragmentContainer.setLayoutParams(params);
            } else {
                // A message without "-" means no title: the text is cleared and the top margin
                // shrinks to 14 pixels.
                tvTitle.setText("");
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragmentContainer.getLayoutParams();
                params.setMargins(0, 14, 0, 0);
                fragmentContainer.setLayoutParams(params);

            }

            LogFile.d("receiver", "Got message: " + message);
        }
    };
}
