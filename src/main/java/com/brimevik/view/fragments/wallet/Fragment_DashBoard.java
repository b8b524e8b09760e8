/*
 * Runs a wallet dashboard screen. onCreateView binds the layout, fills the balance labels from
 * cached Info values (or a currency-symbol fallback), loads chart pages into web views and sends a
 * batch of tagged service requests. Replies come back as CustomEvent objects to onEventMainThread
 * while the fragment is registered with EventBus (from onStart to onStop); the handler branches on
 * a token made of the request tag plus "True" or "False", fills views, and writes results back
 * into static Info fields that the pickers and later handlers read. The card pager is built from
 * webURLs, a list of card-page addresses that the available-cards reply rebuilds; the bank-info
 * and card-details taps read it at cardSelectedPosition. A money move needs a PIN that arrives by
 * local broadcast, and flag plus cardidFrom, set by the account pickers, decide which transfer
 * request goes out.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppDashboardItem;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.MCashTransaction;
import com.brimevik.model.ModelManager;
import com.brimevik.model.MoveMoney_In_Out;
import com.brimevik.model.NextStepsData;
import com.brimevik.model.NextStepsList;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.Security_Items;
import com.brimevik.model.SendMoneyCardItem;
import com.brimevik.model.SendMoneyToCompanionRequest;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.dashboard.CompanionAdapter;
import com.brimevik.view.adapters.dashboard.Dashboard_Debitcard;
import com.brimevik.view.adapters.dashboard.DebitCardAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapterTo;
import com.brimevik.view.adapters.dashboard.NextStepsAdapter;
import com.brimevik.view.adapters.dashboard.QuickLinkAdapter;
import com.brimevik.view.adapters.dashboard.SecurityAdapter;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.dashboard.BankInfo;
import com.brimevik.view.dashboard.NextStepInterface;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.PhysicalBankInfo;
import com.brimevik.view.dashboard.PhysicalViewInfo;
import com.brimevik.view.dashboard.ViewDetails;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.brimevik.view.fragments.crypto.latest.MktValuesFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.NextStepsFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.settings.VerifyIdentity;
import com.brimevik.view.fragments.wallet.loadmoney.MainLoadMoneyFragment;
import com.brimevik.view.fragments.wallet.requestfunds.MainRequestFundsFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MainSendMoneyFragment;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dashboard screen: inflates the layout, binds the widgets, loads the chart
 * web views and balances, and wires click handlers for transfers, referrals
 * and card actions.
 *
 * Wallet dashboard fragment. Server responses reach onEventMainThread as CustomEvent tokens. Most
 * results are written both to the views and to static fields of Info, so they outlive this
 * fragment instance.
 *
 * Dashboard screen that sends its service requests through the common service call manager. Each
 * request passes a tag string such as "NEXT_STEPS" as its last argument, and every request that
 * sends a JSON body uses 1 as the second argument, while body-less fetches use 0.
 *
 * Dashboard screen that routes menu taps, item selections and next-step labels to other screens by
 * swapping fragments into R.id.frame_container, with each swap added to the back stack.
 *
 * Wallet dashboard screen. It fills the quick-link grid, builds the card pager with its dot
 * indicator, and applies the saved colour theme to buttons and labels.
 *
 * The dashboard shows the available cards in a ViewPager2 with dot indicators. It switches the
 * bank-info, details and activate buttons according to the status of the selected card.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished {
    /**
     * Balance labels. curr_bal is bound to the pending_balance view and shows Info.currentBalance,
     * ava_bal shows Info.availableBalance, and digital_currency_balance shows the investment total
     * from the CryptoBal reply. onCreateView seeds each one from its cached Info value, and its
     * reply handler overwrites it later.
     */
    MyTextView curr_bal, digital_currency_balance, ava_bal;
    /**
     * The send, request and load buttons route through onClick to the wallet screen. btn_Sms_Now
     * and btn_Email_Now have their own listeners, set in onCreateView, that submit the
     * refer-a-friend form.
     */
    Button btn_send_money, btn_send_moneys, btn_request_money, btn_load_money, btn_request_Card, btn_Sms_Now, btn_Email_Now;
    /**
     * btn_transferNow starts a move between the wallet and a debit card, and btn_transferCard
     * sends money to the chosen companion card. The other three open account and security screens.
     * dynamicCheck restyles all five.
     */
    Button btn_security, btn_change_password, btn_change_pin, btn_transferCard, btn_transferNow;
    /**
     * Private preference file. The PIN of the last successful move is kept here under "Pin",
     * written through Utils.encryptInfo and read back with decryptInfo when the fingerprint path
     * supplies no typed PIN.
     */
    private SharedPreferences sf;
    /**
     * Dashboard sections. lv_recentTransation is hidden when the transaction reply yields no rows,
     * and lv_moveMoney is hidden when debit cards are disabled.
     */
    LinearLayout lv_send_money, lv_security, lv_quickLink, lv_recentTransation, lv_moveMoney, lv_balanceHistory;
    /**
     * rv_layout is reassigned each time a picker dialog opens, so it points at the list inside the
     * most recent dialog. rv_nextsetp and list_chart are not bound in onCreateView.
     */
    RecyclerView rv_layout, rv_nextsetp, list_chart;
    LinearLayout lv_move_money, lv_request_money, layout_pending_balance, digital_balance;
    /**
     * Tapping the wallet icon opens the informational dialog from showMyDialog.
     */
    ImageView img_wallet;
    /**
     * customerID is read from the CUSTOMERID preference and built into the card-page addresses.
     * countryCode is a scratch value that the referral loop compares against fourDigit.
     */
    String customerID, countryCode;
    /**
     * Country picker click handler. onCountryClick builds it, and onCreateView calls
     * onCountryClick before any country dialog can be opened.
     */
    CountryAdapterId.RecyclerViewClick listener;
    /**
     * One map per country from the GET_COUNTRY_CODE reply, with keys "id", "countryCode" and
     * "countryText". It is null until that reply arrives, and each reply replaces the whole list.
     */
    private List<Map<String, Object>> countryCodeList;
    /**
     * Pager with one page per entry of webURLs. setViewPagerWithAdapter rebuilds it whenever a
     * card page is added.
     */
    private ViewPager2 availableCardsViewPager;
    /**
     * Dialling code without "+", taken from the country picker or from the default entry of the
     * country reply. The referral buttons stop with a toast while it is still null and no email is
     * entered.
     */
    String strCountryID;
    /**
     * Source and destination labels of the move-money form. validationMoveMoney treats an empty
     * label as not chosen, and a successful move reply clears both.
     */
    MyTextView txt_move_to, txt_move_from;
    /**
     * Transaction list adapter. It is rebuilt from Info.transList when the view is created and
     * again on each TRANSACTION_HISTORY reply.
     */
    TransationAdapter adapter;
    /**
     * dialog holds the bank-verification choice dialog opened from navigateToNexStepScreen.
     * dialogpopup is the activation reminder: dialogActivate builds it once and then reuses it.
     */
    Dialog dialog, dialogpopup;
    /**
     * rv_goldenwallet is the three-column quick-link grid, rv_securitycheckup lists recent
     * security events, and histry_list lists recent transactions.
     */
    public RecyclerView rv_goldenwallet, rv_securitycheckup, histry_list;
    /**
     * setGridMenu sets this to GOLDEN_SCREEN before goldenWalletView reads its ordinal, so
     * goldenWalletView must not run before setGridMenu.
     */
    private MenuScreen currentScreen;
    /**
     * The picker dialog currently open. Each picker click handler dismisses it, so opening a
     * second picker replaces the reference to the first.
     */
    AlertDialog myDialog;

    /**
     * Tappable rows that route through onClick. lv_physicalCard and lv_allDebitCards are hidden by
     * the debit-card feature flags and the available-cards reply.
     */
    LinearLayout layout_credit_card, virtual_balance, lv_schedule_trans, lv_physicalCard, lv_allDebitCards,
            lv_addPayment, lv_notification,lv_addMoneyLoad,lv_nicknames;

    /**
     * badge_txt shows the pending-transaction count, badgetxt_notification the unread-message
     * count, and txt_Country_Name the chosen dialling code for referrals.
     */
    MyTextView badge_txt, txt_Country_Name,badgetxt_notification;
    /**
     * Bound to the btn_activate_card view, which is a different view from the btn_activate_Card
     * button. It is shown while the physical card status is PENDING_ACTIVATION, and tapping it
     * opens activateCard.
     */
    TextView activate_physical_card;

    /**
     * getItem compares the ordinal stored in each quick-link item with GOLDEN_SCREEN's ordinal, so
     * reordering these constants changes which items are handled.
     */
    private enum MenuScreen {DEFAULT, GOLDEN_SCREEN}

    /**
     * Ordinals serve as quick-link ids. goldenWalletView writes them into items and
     * goldenMenuClick compares against them. DEFAULT takes ordinal 0, so the first real item is 1.
     */
    private enum GoldenMenuItems {
        DEFAULT, IDS_LOAD_FUNDS_TITLE, IDS_CRYPTO_ASSETS, IDS_LOAD_MONEY_VIRTUAL_CARD, IDS_SEND_MONEY_VIRTUAL_CARD,
        IDS_SEND_MONEY_OTIONS, IDS_MOVE_MONEY_GLOBALLY, IDS_MANAGE_ACCOUNT_CONTACTS, IDS_INVITE_FRIEND, IDS_REQUEST_FUNDS,
        IDS_LONG_DISTANCE, IDS_ACCOUNT_ADDRESS, IDS_TRANSACTION_HISTORY
    }

    /**
     * tv_instanceVerification, tv_manualVerification and tv_cancel are found inside the
     * bank-verification dialog, not in the fragment layout.
     */
    TextView tv_referAfriend, physical_bank_info, bank_info, tv_investment, tv_instanceVerification, tv_manualVerification;
    TextView tv_security, month_In, month_out, tv_recentTrans, money_in_amt, money_out_amt, tv_balHistory;
    /**
     * "0" until a NEXT_STEPS reply marks the Verify Identity step complete, then "1".
     * nextStepInterface reads it to decide whether the debit-card and bank-account steps may open
     * directly.
     */
    String identityFlag = "0";
    /**
     * tv_cards and tv_pcards are the card prompts' headings. They are hidden by making their text
     * transparent, and also 1sp in generateWalletGraphList, once a card page is added. tv_badges
     * shows the completed-step count.
     */
    TextView tv_cards, tv_pcards, card_details, physical_card_details, tv_badges, tvMetalsBalance, tv_pendingpayment, tv_yourCard;
    /**
     * Bound only when MobileNo is stored, so it stays null otherwise.
     */
    WebView webViewTransChart;

    /**
     * Destination card id chosen in the to-picker. The same value is copied into cardidFrom, which
     * is what the transfer request uses.
     */
    public String cardidTo;
    /**
     * One Bundle shared as arguments by every fragment opened from onClick and menuActon.
     * goldenMenuClick adds CARDTYPE "V" to it, and that key stays for every later navigation from
     * this instance.
     */
    Bundle bundle = new Bundle();

    /**
     * Click handlers for the from-picker and to-picker lists. onDebitClick builds both.
     */
    DebitCardAdapter.RecyclerViewClick debitlistener;
    DebitCardAdapterTo.RecyclerViewClick debitlisteners;
    String myNumber;
    /**
     * Opens the next-step action screen with key ADD_PHYSICAL_DEBITCARD.
     */
    Button btn_Physicalrequest_Card;
    /**
     * Card-image web views. They are configured only when customerID is known, and a long press
     * opens the details screen for that card kind.
     */
    WebView physical_card, virtual_card;
    /**
     * Nickname of the account chosen in the from-picker. The to-picker compares it with
     * mobileNumber to decide whether to list cards or to force the wallet as destination.
     */
    public  String  formdata;
    /**
     * Index into webURLs of the page on screen. It is reset to 0 when the pager is rebuilt and
     * updated in onPageSelected; bank_info and card_details read it.
     */
    private int cardSelectedPosition;
    /**
     * Number of dot views, equal to the size of webURLs at the last setDotsPoint call. The page
     * callback loops over this many entries of dots.
     */
    private Integer dotscount = 0;


    /**
     * Card balance labels, seeded in onCreateView and refreshed by the AVAILABLE_DEBIT_BALS reply.
     */
    MyTextView virtial_card_balance, physical_card_balance;
    /**
     * tv_select is rebound as the title of each picker dialog. tv_cancel belongs to the
     * bank-verification dialog.
     */
    TextView tv_accBalance, tv_cancel, tv_physicalCard, tv_virtualCard, tv_select;
    TextView tv_com_acc, tv_companion, tv_companion_mess;
    View view_one, view_two, view_physicalcard, view_virtual, view_money, vw_addCompanionOne, vw_addCompanionTwo;
    /**
     * lv_virtual_dot and lv_physical_dot with their _btn rows are the request-card prompts. They
     * are shown when the user has no card of that kind and hidden once a card page exists.
     */
    LinearLayout lv_allDetails, lv_physical_dot, lv_virtual_dot;
    LinearLayout lv_physical_btn, lv_virtual_btn, layout_physical_card, layout_virtual_card;
    Dashboard_Debitcard dashboard_debitcard;
    /**
     * Companion picker click handler, built by onComapnionClick.
     */
    CompanionAdapter.RecyclerViewClick listeners;

    /**
     * Shows "first name (card number)" of the chosen companion card and is cleared after a
     * successful transfer.
     */
    MyTextView txt_companion_card;
    /**
     * Card-order buttons that the AVAILABLE_DEBIT_CARDSIN reply shows or hides according to each
     * card's soft-failure, document-wait, approved and rejected flags.
     */
    Button btn_orderCard, btn_Get_morebadges, btn_activate_Card, btn_physicalorderCard, btn_physical_doc, btn_doc_physicalreview,
            btn_physicalrejected;
    Button btn_virtualRejected, btn_virtual_doc, btn_doc_review;
    /**
     * companion_Card_amount must parse as a double before a companion transfer is sent. The refer
     * fields are cleared after every REFER_A_FRIEND reply.
     */
    MyEditText companion_Card_amount, refer_edtEmail, refer_edtMobile;
    /**
     * companion_number shows the companion-count label, produced by replacing "0" in a string
     * template with the list size.
     */
    TextView companion_number, tv_moveto, tv_movefrom, tv_moveMoney;
    /**
     * Transfer direction: "0" means no source chosen, "1" means the source is the wallet (the move
     * goes to a card), and "2" means the source is a card (the move goes to the wallet).
     * mFingerPrint picks the request from this value.
     */
    public String flag = "0";
    /**
     * Scroll buttons for the next-steps row. leftArrow is shown once the reply yields more than
     * three steps.
     */
    ImageView leftArrow, rightArrow;
    /**
     * Card id used in the move request. For flag "1" the to-picker sets it, and for flag "2" the
     * from-picker sets it.
     */
    public String cardidFrom = "0";
    /**
     * Chosen companion card id. 0 means none chosen, and validationCompanion rejects it.
     */
    Integer cardID = 0;
    /**
     * Ids appended by both country replies and compared with fourDigit in the referral check. The
     * list is never cleared, so repeated replies add duplicate entries.
     */
    ArrayList<String> number = new ArrayList<>();
    public String email;
    /**
     * PIN used for the pending move. The success handlers store it in sf, so the fingerprint path
     * can reuse it.
     */
    private String value = "";
    /**
     * Amount field of the move form. Its trimmed text goes into the request unchanged.
     */
    MyEditText moveMoneyamount;

    /**
     * "Mobile wallet:" plus the stored MobileNo. It is compared with card nicknames to tell the
     * wallet entry apart from a card, and it is passed to the from-picker adapter.
     */
    String mobileNumber = "";

    /**
     * Money-in/out chart, loaded in onCreateView whether or not MobileNo is stored.
     */
    WebView money_In_Out;
    LinearLayout lv_webview, lv_physical_card_balance, lv_golden, lv_account_address, lv_add_companion,
            layout_add_companion, layout_attach_bankAcc, layout_identity_verify;
    LinearLayout lv_transCompanion, lv_debit;
    /**
     * Activity captured in onCreateView. Every later handler uses it, including reply handlers
     * that run long after the view was built.
     */
    private Activity activity;
    /**
     * Container for the pager dots. setDotsPoint clears and refills it whenever the pager is
     * rebuilt.
     */
    private LinearLayout layoutDots;
    private ImageView[] dots;
    /**
     * Null until the first NEXT_STEPS reply that yields a labelled step. leftArrow only becomes
     * visible after that point, so the arrow handlers can use it.
     */
    NextStepsAdapter nextStepsAdapter;
    /**
     * Quick-link grid adapter. It is created empty and then filled by goldenWalletView through
     * refreshList.
     */
    QuickLinkAdapter quickLinkAdapter;
    RecyclerView rv_nextstep;
    ImageView img_golden_left, img_golden_right;

    /**
     * Scratch values for the US referral check. firstDigit is the first typed digit and fourDigit
     * is the dialling code followed by the first four typed digits.
     */
    String firstDigit, fourDigit;
    private SecurityAdapter securityAdapter;

    String physicalcardLink, virtualcardLink;
    Button btn_add_companionCard;
    boolean direct = false;

    boolean completely_loaded = true;
    /**
     * Card-page addresses in pager order. Each successful AVAILABLE_DEBIT_CARDSIN reply clears it,
     * and the generateWalletGraph methods append to it only while it holds zero or one entries.
     */
    ArrayList<String> webURLs = new ArrayList<>();

    String serverUrl;

    /**
     * Called by NextStepsAdapter with a step's label and its completion flag as the text "true" or
     * "false". It opens the matching screen, first demanding identity verification for the
     * debit-card and bank-account steps.
     */
    NextStepInterface nextStepInterface = new NextStepInterface() {
        @Override
        public void nextStep(int position, String stepName, String status) {
            try {
                // Labels are the localized texts set in the NEXT_STEPS handler, so this English
                // literal matches only when the resource text is exactly the same.
                if (stepName.equalsIgnoreCase("Add a Personalized Debit Card") && status.equalsIgnoreCase("false")) {
                    if (identityFlag.equalsIgnoreCase("1")) {
                        navigateToNexStepScreen("Add a Personalized Debit Card");
                        // The return stops the chain below. Without it, the final else would call
                        // navigateToNexStepScreen a second time for the same incomplete step.
                        return;
                    } else {
                        // Identity not verified yet. The user can accept and go to identity
                        // verification, or cancel and stay on the dashboard.
                        new AlertDialog.Builder(getContext())
                                .setTitle("Verify Identity")
                                .setMessage("Your Account is not verified, Please press Ok to verify your identity.")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // This literal is compared with the localized
                                        // IDS_VERIFY_IDENTITY text inside navigateToNexStepScreen.
                                        navigateToNexStepScreen("Verify Identity");
                                    }
                                })

                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })

                                .show();
                        // Without this return, the final else would open the debit-card screen
                        // directly and skip the verification demand.
                        return;

                    }
                }

                // The bank-account step follows the same rule. Because the else-if and else below
                // belong to this if, only steps other than this one reach them.
                if (stepName.equalsIgnoreCase("Attach a US Checking/Savings Account") && status.equalsIgnoreCase("false")) {
                    if (identityFlag.equalsIgnoreCase("1")) {
                        navigateToNexStepScreen("Attach a US Checking/Savings Account");
                    } else {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Verify Identity")
                                .setMessage("Your Account is not verified, Please press Ok to verify your identity.")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        navigateToNexStepScreen("Verify Identity");
                                    }
                                })

                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })

                                .show();

                    }
                } else if (status.equalsIgnoreCase("true")) {
                    // A completed step is not actionable, so tapping it does nothing.
                    return;
                } else {
                    // Any other incomplete step goes straight to its screen. For example, an
                    // incomplete step labelled with the refer-friends text opens
                    // ReferAFriendFragment.
                    navigateToNexStepScreen(stepName);
                }
            } catch (Exception e) {
                // A null step name lands here, so a bad callback is only logged.
                e.printStackTrace();
            }
        }
    };

    // Receives the PIN (or a fingerprint marker) and runs the pending money move.
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra holds either the marker "withFingerprint" or the PIN the user typed. A
            // broadcast without the extra yields null, and the next line would throw.
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                // Fingerprint path. The PIN saved after the last successful move is decrypted from
                // sf and reused as the transfer PIN.
                value = new Utils(activity).decryptInfo(sf.getString("Pin", ""));
                LogFile.d("receiver", "Got message: " + message);
            } else {
                value = message;
            }
            // flag "1" sends wallet-to-card and flag "2" sends card-to-wallet. With flag "0" no
            // source was picked and nothing is sent.
            if (flag.equalsIgnoreCase("1")) {

                MoveMoneyAsyns(cardidFrom, value);
            } else if (flag.equalsIgnoreCase("2")) {

                MoveMoneyAsyn(cardidFrom, value);

            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the whole screen, then sends the data requests. Each view handler must be set up
        // before the reply that uses it can arrive.
        View view = inflater.inflate(R.layout.new_dashboard, container, false);
        // Captured before any other step, because every later call, including reply handlers, uses
        // this field.
        activity = super.getActivity();
        // The locale is applied before any getString call here, so labels come out in the chosen
        // language.
        setDefaultLocale(activity);

        Constants.setHeaderContent(activity, view, 0);

        // Sends the title "mWallet-" plus the dashboard label under the local action "Header", so
        // the hosting activity can update its header.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_DASH_BOARDS));
        mobileNumber = "Mobile wallet:" + Info.getPreferenceItem(activity, "MobileNo", "");
        customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // The PIN broadcast receiver is registered here and unregistered in onDestroyView. It
        // lives exactly as long as this view.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveMoney_FingerPrint"));
        // Preferences named "unified_tunity" in private mode; they hold the stored PIN.
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        serverUrl = UrlBuilder.SERVER_API_URL;
        tvMetalsBalance = (TextView) view.findViewById(R.id.tv_precious_metals_balance);
        tv_com_acc = (TextView) view.findViewById(R.id.tv_com_acc);
        tv_recentTrans = (TextView) view.findViewById(R.id.tv_recentTrans);
        tv_security = (TextView) view.findViewById(R.id.tv_security);
        tv_referAfriend = (TextView) view.findViewById(R.id.tv_referAfriend);
        tv_balHistory = (TextView) view.findViewById(R.id.tv_balHistory);
        tv_yourCard = (TextView) view.findViewById(R.id.tv_yourCard);
        tv_moveMoney = (TextView) view.findViewById(R.id.tv_moveMoney);
        tv_accBalance = (TextView) view.findViewById(R.id.tv_accBalance);
        tv_cards = (TextView) view.findViewById(R.id.tv_cards);
        tv_pcards= (TextView) view.findViewById(R.id.tv_pcards);
        badge_txt = (MyTextView) view.findViewById(R.id.badge_txt);
        badgetxt_notification = (MyTextView) view.findViewById(R.id.badgetxt_notification);
        vw_addCompanionTwo = view.findViewById(R.id.vw_addCompanionTwo);
        vw_addCompanionOne = view.findViewById(R.id.vw_addCompanionOne);
        lv_quickLink = view.findViewById(R.id.lv_quickLink);
        lv_allDetails = (LinearLayout) view.findViewById(R.id.lv_allDetails);
        lv_security = (LinearLayout) view.findViewById(R.id.lv_security);
        lv_moveMoney = (LinearLayout) view.findViewById(R.id.lv_moveMoney);
        lv_allDebitCards = (LinearLayout) view.findViewById(R.id.lv_allDebitCards);
        lv_golden = (LinearLayout) view.findViewById(R.id.lv_golden);
        lv_debit = (LinearLayout) view.findViewById(R.id.lv_debit);
        lv_recentTransation = (LinearLayout) view.findViewById(R.id.lv_recentTransation);
        lv_notification = view.findViewById(R.id.lv_notification);
        // Routes through onClick to the communications screen.
        lv_notification.setOnClickListener(this);
        lv_balanceHistory = (LinearLayout) view.findViewById(R.id.lv_balanceHistory);
        rv_nextstep = (RecyclerView) view.findViewById(R.id.rv_nextstep);
        card_details = (TextView) view.findViewById(R.id.card_details);
        bank_info = (TextView) view.findViewById(R.id.bank_info);
        activate_physical_card = (TextView) view.findViewById(R.id.btn_activate_card);
        rv_goldenwallet = view.findViewById(R.id.rv_goldenwallet);
        // The adapter starts with an empty list, and setGridMenu fills it below.
        quickLinkAdapter = new QuickLinkAdapter(getContext(), new ArrayList<>(), this);
        // Three columns. Fixed size and no nested scrolling let the grid sit inside the
        // dashboard's own scroll view without scrolling on its own.
        rv_goldenwallet.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_goldenwallet.setHasFixedSize(true);
        rv_goldenwallet.setNestedScrollingEnabled(false);
        rv_goldenwallet.setAdapter(quickLinkAdapter);
        // Must run after quickLinkAdapter is set, because goldenWalletView pushes its items into
        // that adapter.
        setGridMenu();
        availableCardsViewPager = view.findViewById(R.id.lineChartViewPager);
        layoutDots = (LinearLayout) view.findViewById(R.id.cardDots);
        leftArrow =  (ImageView)view.findViewById(R.id.leftArrow);
        rightArrow = (ImageView)view.findViewById(R.id.rightArrow);

        // The left arrow scrolls to the last step and swaps itself for the right arrow; the right
        // arrow scrolls back to the first step.
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.GONE);
                // Item count minus one is the last position. For example, five steps scroll to
                // position 4.
                rv_nextstep.smoothScrollToPosition(nextStepsAdapter.getItemCount() - 1);
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightArrow.setVisibility(View.GONE);
                leftArrow.setVisibility(View.VISIBLE);
                rv_nextstep.smoothScrollToPosition(0);
            }
        });


        img_golden_left = (ImageView)view.findViewById(R.id.img_golden_left);
        img_golden_right = (ImageView)view.findViewById(R.id.img_golden_right);

        img_wallet = (ImageView)view.findViewById(R.id.img_wallet);
        // The wallet icon shows a fixed informational message.
        img_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDialog();
            }
        });

        // The transaction chart needs the mobile number as its mdn parameter, so it is loaded only
        // when MobileNo is stored.
        if(!Info.getPreferenceItem(activity, "MobileNo", "").equalsIgnoreCase("")){
            webViewTransChart = (WebView) view.findViewById(R.id.webViewTransChart);
            webViewTransChart.getSettings().setLoadsImagesAutomatically(true);
            webViewTransChart.getSettings().setJavaScriptEnabled(true);
            webViewTransChart.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webViewTransChart.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webViewTransChart.setWebChromeClient(new WebChromeClient());
            // The address is the common base URL plus the transaction chart page, with the stored
            // MobileNo as mdn and isIpad=true.
            String url_api = AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionChart.aspx?mdn=" +
                    Info.getPreferenceItem(activity, "MobileNo", "") + "&isIpad=true";
            webViewTransChart.loadUrl(url_api);
        }

        virtual_card = (WebView) view.findViewById(R.id.virtual_card);
        physical_card = (WebView) view.findViewById(R.id.physical_card);


        tv_investment = (TextView) view.findViewById(R.id.tv_investment);

        // Card images need the customer id, so the web view is configured only when one is stored.
        // LOAD_NO_CACHE makes each load fetch the page fresh.
        if(!customerID.equalsIgnoreCase("")){
            virtual_card.getSettings().setLoadsImagesAutomatically(true);
            virtual_card.getSettings().setJavaScriptEnabled(true);
            virtual_card.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            virtual_card.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            virtual_card.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            virtual_card.setWebChromeClient(new WebChromeClient());
        }
        if(!customerID.equalsIgnoreCase("")){
            physical_card.getSettings().setLoadsImagesAutomatically(true);
            physical_card.getSettings().setJavaScriptEnabled(true);
            physical_card.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            physical_card.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            physical_card.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            physical_card.setWebChromeClient(new WebChromeClient());
        }

       // A long press on the virtual card opens its details screen. CUSTOMERID is re-read first,
       // because the preference may have changed since onCreateView.
       virtual_card.setOnLongClickListener(new View.OnLongClickListener() {
           @Override
           public boolean onLongClick(View v) {

               customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
               Fragment fragment = new ViewDetails();
               Bundle bundle = new Bundle();
               bundle.putString("customerID", customerID);
               fragment.setArguments(bundle);
               FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
               FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
               fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
               fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
               fragmentTransaction.commit();
               // Returning false leaves the long click unconsumed.
               return false;
           }
       });
        // A long press on the physical card opens its details screen, in the same way as the
        // virtual card.
        physical_card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                Fragment fragment = new PhysicalViewInfo();
                Bundle bundle = new Bundle();
                bundle.putString("customerID", customerID);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                return false;
            }
        });

        // The money-in/out chart is configured and loaded unconditionally. Its mdn comes from
        // MobileNo even when that preference is empty.
        money_In_Out = (WebView) view.findViewById(R.id.money_In_Out);
        money_In_Out.getSettings().setLoadsImagesAutomatically(true);
        money_In_Out.getSettings().setJavaScriptEnabled(true);
        money_In_Out.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        money_In_Out.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        money_In_Out.setWebChromeClient(new WebChromeClient());
        String url_api2 = AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionInOutChart.aspx?mdn=" +
                Info.getPreferenceItem(activity, "MobileNo", "") + "&isIpad=true";
        money_In_Out.loadUrl(url_api2);
        histry_list = (RecyclerView) view.findViewById(R.id.trans_list);
        rv_securitycheckup = (RecyclerView) view.findViewById(R.id.rv_securitycheckup);
        curr_bal = view.findViewById(R.id.pending_balance);
        ava_bal = view.findViewById(R.id.available_balance);
        virtial_card_balance = view.findViewById(R.id.virtial_card_balance);
        physical_card_balance = view.findViewById(R.id.physical_card_balance);
        digital_currency_balance = view.findViewById(R.id.digital_currency_balance);
        view_one = view.findViewById(R.id.view_one);
        view_two = view.findViewById(R.id.view_two);
        view_money = view.findViewById(R.id.view_money);
        view_physicalcard = view.findViewById(R.id.view_physicalcard);
        view_virtual = view.findViewById(R.id.view_virtual);
        tv_companion = (TextView) view.findViewById(R.id.tv_companion);
        tv_companion_mess = (TextView) view.findViewById(R.id.tv_companion_mess);

        // Shows cached balances at once, before the replies arrive. An empty cached value becomes
        // a dollar placeholder with two leading spaces.
        try {
            // Info.transList is null until the first TRANSACTION_HISTORY reply, and the list then
            // keeps its content across fragment instances.
            if (Info.transList != null) {
                adapter = new TransationAdapter(activity, Info.transList);
                histry_list.setAdapter(adapter);
            }
            // equalsIgnoreCase on a null cached balance throws here, and the catch below then
            // skips the rest of this block.
            if (Info.currentBalance.equalsIgnoreCase("")) {
                Info.currentBalance = "  $0.00";
            }

            if (Info.availableBalance.equalsIgnoreCase("")) {
                Info.availableBalance = "  $0.00";
            }
            if (Info.cryptoBalance.equalsIgnoreCase("")) {
                Info.cryptoBalance = "  $0.00";
            }
            if (Info.availableVirtualCardBalance.equalsIgnoreCase("")) {
                Info.availableVirtualCardBalance = "  $0.00";
            }
            // The physical card balance has no empty-string check above, so null here selects the
            // currency fallback.
            if (Info.availablePhysicalCardBalance != null)
            {
                physical_card_balance.setText(" " + Info.availablePhysicalCardBalance);
            }else {
                // Fallback label from CUST_CURRENCY_SYMBOL. The text after the first dash is used,
                // so a stored "A-B" gives "B0.00". A value without a dash makes cs[1] throw, and
                // the catch skips the remaining balances.
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String[] cs = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    physical_card_balance.setText(cs[1] + "0.00");
                } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                        !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                    // With no CUST_CURRENCY_SYMBOL, customerCurrencyShortSymbol is used as it is,
                    // so "X" gives "X0.00". With neither set, the dollar placeholder is shown.
                    physical_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                } else {
                    physical_card_balance.setText("  $0.00");
                }
            }
            // Same pattern for the current balance: a cached value with one leading space,
            // otherwise the currency fallback.
            if (Info.currentBalance != null) {
                curr_bal.setText(" " + Info.currentBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String[] cs = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    curr_bal.setText(cs[1] + "0.00");
                } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                        !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                    curr_bal.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                } else {
                    curr_bal.setText("  $0.00");
                }
            }
            // Same pattern for the available balance.
            if (Info.availableBalance != null) {
                ava_bal.setText(" " + Info.availableBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String[] cs = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    ava_bal.setText(cs[1] + "0.00");
                } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                        !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                    ava_bal.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                } else {
                    ava_bal.setText("  $0.00");
                }
            }
            // Same pattern for the investment balance.
            if (Info.cryptoBalance != null) {
                digital_currency_balance.setText(" " + Info.cryptoBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String[] cs = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    digital_currency_balance.setText(cs[1] + "0.00");
                } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                        !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                    digital_currency_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                } else {
                    digital_currency_balance.setText("  $0.00");
                }
            }
            // Same pattern for the virtual card balance.
            if (Info.availableVirtualCardBalance != null) {
                virtial_card_balance.setText(" " + Info.availableVirtualCardBalance);
            } else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String[] cs = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    virtial_card_balance.setText(cs[1] + "0.00");
                } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                        !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                    virtial_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                } else {
                    virtial_card_balance.setText("  $0.00");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The from-picker lists Info.debitcardDashBoard, which the LIST_OF_DEBIT_CARDS reply
        // fills. The chosen position is handled by debitlistener.
        txt_move_from = (MyTextView) view.findViewById(R.id.txt_move_from);
        txt_move_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated fresh on each tap, so each dialog has its own list and title views.
                View mView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = mView.findViewById(R.id.tv_select);
                tv_select.setText("Select Account");
                rv_layout = mView.findViewById(R.id.rv_layout);


                // The adapter also gets mobileNumber. The to-picker adapter gets an empty string
                // in that argument instead.
                DebitCardAdapter adapters = new DebitCardAdapter(activity, Info.debitcardDashBoard, debitlistener, mobileNumber);
                // The fourth argument true lays this list out reversed, unlike the other pickers.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, true);
                rv_layout.setLayoutManager(linearLayoutManager);
                rv_layout.setAdapter(adapters);
                if (mView.getParent() != null) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                builder.setView(mView);
                // Stored so that the click handler can dismiss this dialog after a choice.
                myDialog = builder.create();
                myDialog.show();

            }
        });
        // Destination picker. It depends on the source chosen first.
        txt_move_to = (MyTextView) view.findViewById(R.id.txt_move_to);
        txt_move_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A card list opens only when the source is the wallet. With a card as source,
                    // the destination is set to the wallet. If no source was picked, formdata is
                    // null and the catch below ends the tap.
                    if (formdata.equalsIgnoreCase(mobileNumber)) {
                        View mView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        tv_select = mView.findViewById(R.id.tv_select);
                        tv_select.setText("Select Account");
                        rv_layout = mView.findViewById(R.id.rv_layout);


                        // Lists the same shared Info.debitcardDashBoard. When the wallet was
                        // chosen as source, the from-picker has already removed that list's last
                        // entry.
                        DebitCardAdapterTo adaptersTo = new DebitCardAdapterTo(activity, Info.debitcardDashBoard, debitlisteners, "");
                        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                        rv_layout.setLayoutManager(linearLayoutManager);
                        rv_layout.setAdapter(adaptersTo);
                        adaptersTo.notifyDataSetChanged();
                        if (mView.getParent() != null) {
                            ((ViewGroup) mView.getParent()).removeView(mView);
                        }
                        builder.setView(mView);
                        myDialog = builder.create();
                        myDialog.show();
                    } else {
                        // A card-to-wallet move has only one possible destination, so no dialog is
                        // shown.
                        txt_move_to.setText(mobileNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Companion picker over Info.companion_List. The companion list is fetched only when a
        // physical card is shown, so this list can be empty.
        txt_companion_card = (MyTextView) view.findViewById(R.id.txt_companion_card);
        txt_companion_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View mView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = mView.findViewById(R.id.tv_select);
                tv_select.setText("Select Companion");
                rv_layout = mView.findViewById(R.id.rv_layout);

                // Positions map straight into Info.companion_List, because the adapter is built
                // over that same list.
                CompanionAdapter adapter = new CompanionAdapter(activity, Info.companion_List, listeners);
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(linearLayoutManager);
                rv_layout.setAdapter(adapter);
                if (mView.getParent() != null) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                builder.setView(mView);
                myDialog = builder.create();
                myDialog.show();
            }

        });
        tv_virtualCard = (TextView) view.findViewById(R.id.tv_virtualCard);
        tv_physicalCard = (TextView) view.findViewById(R.id.tv_physicalCard);
        tv_badges = (TextView) view.findViewById(R.id.tv_badges);
        // Shows the completed-step count cached from an earlier NEXT_STEPS reply. A null or
        // non-numeric count is only logged.
        try {
            int completedBadges = Integer.parseInt(Info.nextStep);
            String textNext = activity.getResources().getString(R.string.IDS_ACCOUNT_BADGES);
            // Every "0" in the template is replaced. For example, a template "0 badges" with a
            // count of 3 becomes "3 badges".
            textNext = textNext.replace("0", "" + completedBadges);
            tv_badges.setText(textNext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pending-payment label is bound and replaced only when the preference holds a value;
        // otherwise the layout's text remains.
        if (!Info.getPreferenceItem(activity, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
            tv_pendingpayment = (TextView) view.findViewById(R.id.tv_pendingpayment);
            tv_pendingpayment.setText(Info.getPreferenceItem(activity, "pendingPaymentLabel", ""));
        }
        companion_number = (TextView) view.findViewById(R.id.companion_number);
        money_in_amt = (TextView) view.findViewById(R.id.money_in_amt);
        money_out_amt = (TextView) view.findViewById(R.id.money_out_amt);
        month_out = (TextView) view.findViewById(R.id.month_out);
        month_In = (TextView) view.findViewById(R.id.month_In);
        lv_move_money = (LinearLayout) view.findViewById(R.id.lv_move_money);
        // These rows and the buttons below send their taps to onClick, which chooses the screen by
        // view id.
        lv_move_money.setOnClickListener(this);
        lv_send_money = (LinearLayout) view.findViewById(R.id.lv_send_money);
        lv_send_money.setOnClickListener(this);
        lv_request_money = (LinearLayout) view.findViewById(R.id.lv_request_money);
        lv_request_money.setOnClickListener(this);
        lv_addMoneyLoad = (LinearLayout) view.findViewById(R.id.lv_addMoneyLoad);
        lv_addMoneyLoad.setOnClickListener(this);
        lv_account_address = (LinearLayout) view.findViewById(R.id.lv_account_address);
        lv_account_address.setOnClickListener(this);
        lv_addPayment = (LinearLayout) view.findViewById(R.id.lv_addPayment);
        lv_addPayment.setOnClickListener(this);
        lv_schedule_trans = (LinearLayout) view.findViewById(R.id.lv_schedule_trans);
        lv_schedule_trans.setOnClickListener(this);
        lv_nicknames = (LinearLayout) view.findViewById(R.id.lv_nicknames);
        lv_nicknames.setOnClickListener(this);
        lv_physicalCard = (LinearLayout) view.findViewById(R.id.lv_physicalCard);
        lv_virtual_dot = (LinearLayout) view.findViewById(R.id.lv_virtual_dot);
        lv_virtual_btn = (LinearLayout) view.findViewById(R.id.lv_virtual_btn);
        lv_physical_dot = (LinearLayout) view.findViewById(R.id.lv_physical_dot);
        lv_physical_btn = (LinearLayout) view.findViewById(R.id.lv_physical_btn);
        lv_webview = (LinearLayout) view.findViewById(R.id.lv_webview);
        lv_transCompanion = (LinearLayout) view.findViewById(R.id.lv_transCompanion);
        lv_add_companion = (LinearLayout) view.findViewById(R.id.lv_add_companion);
        virtual_balance = view.findViewById(R.id.virtual_balance);
        lv_physical_card_balance = view.findViewById(R.id.lv_physical_card_balance);
        digital_balance = view.findViewById(R.id.digital_balance);
        refer_edtMobile = (MyEditText) view.findViewById(R.id.mob_no_edt);
        refer_edtEmail = (MyEditText) view.findViewById(R.id.refer_edtemail);
        companion_Card_amount = (MyEditText) view.findViewById(R.id.companion_Card_amount);
        moveMoneyamount = (MyEditText) view.findViewById(R.id.moveMoneyamount);
        btn_Sms_Now = (Button) view.findViewById(R.id.btn_Sms_Now);
        btn_Email_Now = (Button) view.findViewById(R.id.btn_Email_Now);
        btn_change_password = (Button) view.findViewById(R.id.btn_change_password);
        btn_change_password.setOnClickListener(this);
        btn_request_money = (Button) view.findViewById(R.id.btn_request_money);
        btn_request_money.setOnClickListener(this);
        btn_load_money = (Button) view.findViewById(R.id.btn_load_money);
        btn_load_money.setOnClickListener(this);
        btn_send_moneys = (Button) view.findViewById(R.id.btn_send_moneys);
        btn_send_moneys.setOnClickListener(this);
        btn_send_money = (Button) view.findViewById(R.id.btn_send_money);
        btn_send_money.setOnClickListener(this);
        btn_activate_Card = (Button) view.findViewById(R.id.btn_activate_Card);
        btn_activate_Card.setOnClickListener(this);

        // The document-flow buttons are only bound here. The AVAILABLE_DEBIT_CARDSIN reply shows
        // them and sets their listeners.
        btn_virtual_doc = view.findViewById(R.id.btn_virtual_doc);
        btn_doc_review = view.findViewById(R.id.btn_doc_review);
        btn_orderCard = view.findViewById(R.id.btn_orderCard);

        btn_physical_doc = view.findViewById(R.id.btn_physical_doc);
        btn_doc_physicalreview = view.findViewById(R.id.btn_doc_physicalreview);
        btn_physicalorderCard = view.findViewById(R.id.btn_physicalorderCard);

        btn_virtualRejected = view.findViewById(R.id.btn_virtualRejected);
        btn_physicalrejected = view.findViewById(R.id.btn_physicalrejected);

        // Visibility starts from flags cached by earlier replies, and the replies in this run
        // override it later.
        try {
            if (Info.showPhysicalCardLink) {
                lv_physical_card_balance.setVisibility(View.VISIBLE);
            } else if (!Info.showPhysicalCardLink) {
                lv_physical_card_balance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Info.showVirtualCardLink) {
                virtual_balance.setVisibility(View.VISIBLE);
            } else {
                virtual_balance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Info.showdigitalsLink) {
                digital_balance.setVisibility(View.VISIBLE);
            } else {
                digital_balance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the next-step action screen for ordering a personalized card, with key
        // ADD_PHYSICAL_DEBITCARD.
        btn_Physicalrequest_Card = (Button) view.findViewById(R.id.btn_Physicalrequest_Card);
        btn_Physicalrequest_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new NextStepsActionsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
                bundle.putString("Key", "ADD_PHYSICAL_DEBITCARD");
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });

        // Opens the same action screen for ordering a virtual card, with key
        // ADD_VIRTUAL_DEBITCARD.
        btn_request_Card = (Button) view.findViewById(R.id.btn_request_Card);
        btn_request_Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new NextStepsActionsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                bundle.putString("Key", "ADD_VIRTUAL_DEBITCARD");
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });
        // Starts a move. After validation, MainActivity asks for a PIN or fingerprint, and the
        // transfer itself is sent from mFingerPrint when the PIN broadcast arrives.
        btn_transferNow = (Button) view.findViewById(R.id.btn_transferNow);
        btn_transferNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that both accounts and an amount are filled in; the direction was
                // fixed by the pickers.
                if (validationMoveMoney()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }

            }
        });

        // Opens the security items screen.
        btn_security = (Button) view.findViewById(R.id.btn_security);
        btn_security.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Security_items fragment = new Fragment_Security_items();
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });


        // Sends money to one companion card as a one-item JSON array.
        btn_transferCard = (Button) view.findViewById(R.id.btn_transferCard);
        btn_transferCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card must be chosen and the amount must parse as a double. For example, "12.5"
                // passes and "abc" fails.
                if (validationCompanion()) {
                    ArrayList<SendMoneyCardItem> transData = new ArrayList<>();
                    // Already checked to parse, so this cannot throw here.
                    double amt = Double.parseDouble(companion_Card_amount.getText().toString());
                    transData.add(new SendMoneyCardItem(cardID, amt, false));
                    if (transData.size() > 0) {
                        // The loading indicator is cleared by the SEND_MONEY_COMPANION_CARD True
                        // or False branch.
                        Utils.showLoading(activity);
                        String url = UrlBuilder.SendMoneyCompanionCard();
                        SendMoneyToCompanionRequest transferMoneyToCompanionRequest = new SendMoneyToCompanionRequest();
                        transferMoneyToCompanionRequest.setItems(transData);
                        JSONArray sendMoneyJsonArray = SendMoneyToCompanionRequest.toJson(transferMoneyToCompanionRequest);
                        // POST with the array as body. The reply comes back under
                        // SEND_MONEY_COMPANION_CARD.
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonArrayWithHeader(activity,
                                Request.Method.POST,
                                url,
                                sendMoneyJsonArray,
                                "SEND_MONEY_COMPANION_CARD");
                    }
                }
            }
        });


        btn_change_pin = (Button) view.findViewById(R.id.btn_change_pin);
        btn_change_pin.setOnClickListener(this);
        // Email referral. validates() accepts only a well-formed email, so after it the email
        // branch below sends the referral.
        btn_Email_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validates()) {
                    // With an email present this check never stops the tap. It only blocks when
                    // the country code is unset and no email is entered.
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    email = refer_edtEmail.getText().toString();
                    if (email.length() > 0) {

                        // A "+" is prepended only for the E.123 check. The number sent later has
                        // no "+".
                        String phone = "+" + strCountryID + refer_edtMobile.getText().toString().trim();
                        if (email.length() > 0) {
                            // Sends the email referral with an empty phone.
                            sendRefferal("", email);
                        } else {
                            if (strCountryID.equalsIgnoreCase("1")) {
                                myNumber = refer_edtMobile.getText().toString().trim();
                                firstDigit = myNumber.substring(0, 1);
                                fourDigit = strCountryID + myNumber.substring(0, 4);
                                if (!strCountryID.equals(firstDigit)) {
                                    for (int i = 0; i < number.size(); i++) {
                                        countryCode = number.get(i);
                                        if (fourDigit.equals(countryCode)) {
                                            new AlertDialog.Builder(activity)
                                                    .setTitle("Alert")
                                                    .setMessage("This number is not belong to U.S")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    })
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .show();
                                            return;
                                        }
                                    }
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity)
                                                .setTitle("Alert")
                                                .setMessage("Please remove the Zero in your mobile number " + myNumber)
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();
                                    } else {
                                        phone = strCountryID + refer_edtMobile.getText().toString().trim();
                                        sendRefferal(phone, "");
                                    }
                                } else {
                                    if (isValidE123(phone)) {
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity)
                                                    .setTitle("Alert")
                                                    .setMessage("Please remove the Zero in your mobile number " + myNumber)
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();

                                                        }
                                                    })
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .show();
                                        } else {
                                            refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                            refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                            phone = strCountryID + refer_edtMobile.getText().toString().trim();
                                            sendRefferal(phone, "");
                                        }
                                    }
                                }
                            } else {
                                if (isValidE123(phone)) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity)
                                                .setTitle("Alert")
                                                .setMessage("Please remove the Zero in your mobile number " + myNumber)
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();
                                    } else {
                                        refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                        refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                        phone = strCountryID + refer_edtMobile.getText().toString().trim();
                                        sendRefferal(phone, "");
                                    }
                                } else {
                                    new AlertDialog.Builder(activity)
                                            .setTitle("Alert")
                                            .setMessage("You have already select the country code (+" + strCountryID + ") So remove the country code in your mobile number " + myNumber)
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            })
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                }
                            }

                        }

                    } else {
                        refer_edtEmail.requestFocus();
                    }
                }
            }
        });
        // SMS referral. validate() requires a mobile number of 9 to 15 characters before anything
        // below runs.
        btn_Sms_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    // With neither a country code nor an email there is no way to build a full
                    // number, so the tap stops.
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    email = refer_edtEmail.getText().toString();
                    // If an email was also typed, it wins and the referral goes by email.
                    if (email.length() > 0 || refer_edtMobile.getText().toString().trim().length() > 0) {
                        // Used only for the E.123 check below. The number actually sent is rebuilt
                        // without "+".
                        String phone = "+" + strCountryID + refer_edtMobile.getText().toString().trim();
                        if (email.length() > 0) {
                            sendRefferal("", email);
                        } else {
                            // Country code "1" gets an extra check against the ids in the number
                            // list. Other codes only get the E.123 and leading-zero checks.
                            if (strCountryID.equalsIgnoreCase("1")) {
                                myNumber = refer_edtMobile.getText().toString().trim();
                                firstDigit = myNumber.substring(0, 1);
                                // Dialling code plus the first four typed digits. For example,
                                // code "1" and "2125550100" give "12125". A number shorter than
                                // four digits cannot reach here because validate demands at least
                                // 9.
                                fourDigit = strCountryID + myNumber.substring(0, 4);
                                // The number does not start with the code, so the user did not
                                // type it. A fourDigit that equals any id in the number list is
                                // refused with an alert.
                                if (!strCountryID.equals(firstDigit)) {
                                    for (int i = 0; i < number.size(); i++) {
                                        countryCode = number.get(i);
                                        if (fourDigit.equals(countryCode)) {
                                            new AlertDialog.Builder(activity)
                                                    .setTitle("Alert")
                                                    .setMessage("This number is not belong to U.S")
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    })
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .show();
                                            return;
                                        }
                                    }
                                    // No id matched, so the only remaining check is for a leading
                                    // zero.
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity)
                                                .setTitle("Alert")
                                                .setMessage("Please remove the Zero in your mobile number " + myNumber)
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();
                                    } else {
                                        // Sends the code and the digits without "+". For example,
                                        // "1" and "2125550100" give "12125550100".
                                        phone = strCountryID + refer_edtMobile.getText().toString().trim();
                                        sendRefferal(phone, "");
                                    }
                                } else {
                                    // The number starts with "1", so with "+1" prepended it must
                                    // still be 7 to 15 digits for E.123.
                                    if (isValidE123(phone)) {
                                        myNumber = refer_edtMobile.getText().toString().trim();
                                        firstDigit = myNumber.substring(0, 1);
                                        if (firstDigit.equals("0")) {
                                            new AlertDialog.Builder(activity)
                                                    .setTitle("Alert")
                                                    .setMessage("Please remove the Zero in your mobile number " + myNumber)
                                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();

                                                        }
                                                    })
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .show();
                                        } else {
                                            // Puts back the trimmed text and moves the cursor to
                                            // its end before sending.
                                            refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                            refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                            phone = strCountryID + refer_edtMobile.getText().toString().trim();
                                            sendRefferal(phone, "");
                                        }
                                    }
                                }
                            } else {
                                // Other codes: "+" plus code plus number must pass E.123. Failing
                                // that, the user is told to remove the code from the number.
                                if (isValidE123(phone)) {
                                    myNumber = refer_edtMobile.getText().toString().trim();
                                    firstDigit = myNumber.substring(0, 1);
                                    if (firstDigit.equals("0")) {
                                        new AlertDialog.Builder(activity)
                                                .setTitle("Alert")
                                                .setMessage("Please remove the Zero in your mobile number " + myNumber)
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();
                                    } else {
                                        refer_edtMobile.setText(refer_edtMobile.getText().toString().trim());
                                        refer_edtMobile.setSelection(refer_edtMobile.getText().length());
                                        phone = strCountryID + refer_edtMobile.getText().toString().trim();
                                        sendRefferal(phone, "");
                                    }
                                } else {
                                    new AlertDialog.Builder(activity)
                                            .setTitle("Alert")
                                            .setMessage("You have already select the country code (+" + strCountryID + ") So remove the country code in your mobile number " + myNumber)
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            })
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                }
                            }
                        }
                    } else {
                        // Nothing to send, so focus returns to the mobile field.
                        refer_edtMobile.requestFocus();
                    }
                }
            }
        });

        // Builds the picker click handlers. The dialogs that use them can open only after this
        // point.
        onCountryClick();
        onComapnionClick();
        onDebitClick();
        txt_Country_Name = (MyTextView) view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View mView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                tv_select = mView.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = mView.findViewById(R.id.rv_layout);
                // countryCodeList is null until a GET_COUNTRY_CODE reply arrives.
                CountryAdapterId adapter = new CountryAdapterId(getActivity(), countryCodeList, listener);
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
                rv_layout.setLayoutManager(linearLayoutManager);
                rv_layout.setAdapter(adapter);
                if (mView.getParent() != null) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                builder.setView(mView);
                myDialog = builder.create();
                myDialog.show();
            }

        });
        // Opens the full next-steps list.
        btn_Get_morebadges = (Button) view.findViewById(R.id.btn_Get_morebadges);
        btn_Get_morebadges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextStepsFragment addMoney = new NextStepsFragment();
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, addMoney, addMoney.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(addMoney.getClass().getSimpleName());
                fragmentTransaction.commit();
            }
        });
        // Opens the companion card order screen, passing the shared bundle.
        btn_add_companionCard = (Button) view.findViewById(R.id.btn_add_companionCard);
        btn_add_companionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuActon(new NewOrderCardFragment());
            }
        });

        // Sends the data requests. Replies may come back in any order, and each one is handled by
        // its own branch of onEventMainThread.
        getMCommunicationList();
        // Despite its name, this requests the current wallet balance, answered under
        // MainPageBalance.
        getCommunicationMessage();
        ListOfBankAccount();
        ListOfVerifiedCreditCards();
        GetAvailableBalances();
        getNextSteps();
        getChannelAllowCheckbookLoad();
        getCountryList();
        // The available-cards reply builds the card pager and decides most card-section
        // visibility.
        GetAvailableOptions();
        DebitCards();
        getCryptoBalance();
        getmoneyInOutList();
        TransHistoryAsyn();
        getAllSecurity();


        // First pass at card-section visibility from cached flags and feature preferences. The
        // AVAILABLE_DEBIT_CARDSIN reply applies the same rules again with fresh data.
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
            if (!Info.showVirtualCardLink) {
                lv_virtual_dot.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.VISIBLE);
                tv_cards.setVisibility(View.VISIBLE);
                tv_cards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
            }
            if (!Info.showPhysicalCardLink) {
                lv_physical_dot.setVisibility(View.VISIBLE);
                lv_physical_btn.setVisibility(View.VISIBLE);
                tv_pcards.setVisibility(View.VISIBLE);
                tv_pcards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
            }
        } else {
            lv_moveMoney.setVisibility(View.GONE);
            lv_virtual_dot.setVisibility(View.GONE);
            lv_virtual_btn.setVisibility(View.GONE);
            lv_physical_dot.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
        }
        // International customers never see the physical card section.
        if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {
            tv_physicalCard.setVisibility(View.GONE);
            lv_physicalCard.setVisibility(View.GONE);
            lv_physical_dot.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            lv_physical_card_balance.setVisibility(View.GONE);
        }
        // With virtual-only cards, the physical section is hidden and the move-money form shows
        // only when a virtual card exists.
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
            if (Info.getPreferenceItem(activity, "virtualDebitCardOnly", "").equalsIgnoreCase("true")) {
                if (Info.showVirtualCardLink) {
                    lv_moveMoney.setVisibility(View.VISIBLE);
                } else {
                    lv_moveMoney.setVisibility(View.GONE);
                }
                lv_physical_dot.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                lv_physical_card_balance.setVisibility(View.GONE);
                tv_physicalCard.setVisibility(View.GONE);
                lv_physicalCard.setVisibility(View.GONE);
                lv_virtual_dot.setVisibility(View.VISIBLE);
                lv_virtual_btn.setVisibility(View.VISIBLE);
                tv_cards.setVisibility(View.VISIBLE);
                tv_cards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
            } else if (Info.getPreferenceItem(activity, "virtualDebitCardOnly", "").equalsIgnoreCase("false") &&
                    Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                lv_physical_dot.setVisibility(View.VISIBLE);
                lv_physical_btn.setVisibility(View.VISIBLE);
                tv_pcards.setVisibility(View.VISIBLE);
                tv_pcards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                lv_virtual_dot.setVisibility(View.GONE);
                lv_virtual_btn.setVisibility(View.GONE);
            }
        } else if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
            // Debit cards disabled: the whole card list and debit section are hidden.
            lv_allDebitCards.setVisibility(View.GONE);
            lv_debit.setVisibility(View.GONE);
        }
        // The theme is applied after every styled view is bound above.
        dynamicColorChanges();

        setCardButtonsDynamicColor();
        // Attaches the bank-info, card-details and activate taps, which read webURLs.
        setOnClickListener();
        // The reply shows or hides the precious-metals row.
        getTotalPortFolioValuesMetal();
        return view;
    }

    public static void setDefaultLocale(Activity activity) {
        // The stored language id defaults to "1". A non-numeric stored value makes parseInt throw
        // out of this method.
        int languageId = Integer.parseInt(Preference.getPreferenceItem(activity,
                "languagePrefernce", "selectedLanguage", "1"));
        // Maps the numeric id to a locale code.
        String languageLocale = Utils.getLanguageLocaleByCode(languageId);
        Locale locale = new Locale(languageLocale);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Updates the activity's resources, so later getString calls use this locale.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    // Dispatches server response events by token and updates the dashboard views and shared state.
    public void onEventMainThread(final CustomEvent event) {

        // Unread-message badge. Each message in the reply overwrites Info.unreadCount, so the last
        // message's count is the one shown.
        if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A reply without "success" keeps false and is treated as a failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                ArrayList<CommunicationMessage> communicationMessages = CommunicationMessage.listFromJson(event.getJsonObject());
                if (communicationMessages != null && communicationMessages.size() > 0) {
                    for (final CommunicationMessage item : communicationMessages) {
                        Info.unreadCount = item.getUnreadCount();
                        try {
                            if(Info.unreadCount != null){
                                // A non-numeric count is caught below and leaves the badge
                                // unchanged.
                                final int     reCount = Integer.parseInt(Info.unreadCount);
                                if(reCount == 0){
                                    badgetxt_notification.setVisibility(View.GONE);
                                } else if(reCount > 9) {
                                    // Counts above 9 collapse to "9+". For example, 12 shows "9+"
                                    // while 7 shows "7", and 0 hides the badge.
                                    badgetxt_notification.setText("9+");
                                    badgetxt_notification.setVisibility(View.VISIBLE);
                                } else {
                                    badgetxt_notification.setText(Info.unreadCount);
                                    badgetxt_notification.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception exception){
                            exception.printStackTrace();
                        }
                    }
                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Stores the error text for other screens; it is not shown here.
                Info.response = response;
            }
            Utils.dismissLoading(activity);
        }   else  if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
            // The failure token only clears the loading indicator, and the badge keeps its last
            // state.
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MainPageBalance True")) {
            // Wallet balance reply. It refreshes both balance labels and the pending-transaction
            // badge.
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e1) {
            }
            if (success) {
                // Stores the parsed balances in Info, so the next onCreateView can show them at
                // once.
                CurrentMCashBalanceResponse currentMCashBalanceResponse = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (currentMCashBalanceResponse != null) {
                    Info.currentBalance = currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentMCashBalanceResponse.getPendingTransactionCount();
                    curr_bal.setText(" " + Info.currentBalance);
                    ava_bal.setText(" " + Info.availableBalance);
                    try {
                        if(Info.pendingCount != null){
                            // Same badge rule as unread messages: 0 hides, 1 to 9 show the number,
                            // above 9 shows "9+".
                            final int reCount = Integer.parseInt(Info.pendingCount);
                            if(reCount == 0){
                                badge_txt.setVisibility(View.GONE);
                            }else if(reCount > 9) {
                                badge_txt.setText("9+");
                                badge_txt.setVisibility(View.VISIBLE);
                            } else {
                                badge_txt.setText(Info.pendingCount);
                                badge_txt.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception exception){
                        exception.printStackTrace();
                    }
                } else
                    LogFile.e("Debug : ", "Debug Login Success User object null");
            }
        } else if (event.getToken().equalsIgnoreCase("MainPageBalance False")) {
            // Error text for a failed balance call.
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS True")) {
            // Card balances reply. A null value selects the currency-symbol fallback, the same one
            // used in onCreateView.
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                AvailableDebitCardBalances currentMCashBalanceResponse = AvailableDebitCardBalances.fromJson(event.getJsonObject());
                if (currentMCashBalanceResponse != null) {
                    Info.availableVirtualCardBalance = currentMCashBalanceResponse.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = currentMCashBalanceResponse.PhysicalCardBalance();
                    if (Info.availablePhysicalCardBalance != null) {
                        // Shown without the leading space that onCreateView adds to cached values.
                        physical_card_balance.setText(currentMCashBalanceResponse.PhysicalCardBalance());
                    } else {
                        if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                            String[] strings = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                            String bal = strings[1] + "0.00";
                            physical_card_balance.setText(bal);
                        } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") && !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                            String bal = Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00";
                            physical_card_balance.setText(bal);
                        } else {
                            String bal = "  $0.00";
                            physical_card_balance.setText(bal);
                        }
                    }
                    if (Info.availableVirtualCardBalance != null) {
                        virtial_card_balance.setText(currentMCashBalanceResponse.VirtualCardBalance());
                    } else {
                        if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                            String[] strings = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                            String bal = strings[1] + "0.00";
                            virtial_card_balance.setText(bal);
                        } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") && !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                            String bal = Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00";
                            virtial_card_balance.setText(bal);
                        } else {
                            String bal = "  $0.00";
                            virtial_card_balance.setText(bal);
                        }
                    }
                }
            } else {
                // On failure only the physical label is reset; the virtual label keeps its earlier
                // text.
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String[] strings = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    String bal = strings[1] +"0.00" ;
                    physical_card_balance.setText( bal);
                } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") && !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                    String bal = Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") +"0.00" ;
                    physical_card_balance.setText( bal);
                } else {
                    String bal = "  $0.00";
                    physical_card_balance.setText( bal);
                }
            }
        } else if (event.getToken().equalsIgnoreCase("CryptoBal True")) {
            // Investment balance reply. The row's visibility comes from totalBalance, while the
            // label shows currentTotalBalance.
            boolean  success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (success) {
                try {
                    String currentTotalBalance = event.getJsonObject()
                            .getJSONObject("data").getString("currentTotalBalance");
                    // A totalBalance of "0.00" hides the row and "5" shows it. A non-numeric value
                    // throws to the catch before the label changes.
                    if(Float.parseFloat(event.getJsonObject()
                            .getJSONObject("data").getString("totalBalance")) > 0){
                        digital_balance.setVisibility(View.VISIBLE);
                        Info.showdigitalsLink = true;
                    }else{
                        digital_balance.setVisibility(View.GONE);
                        Info.showdigitalsLink = false;
                    }
                    digital_currency_balance.setText(currentTotalBalance);
                    // Cached so that the next onCreateView can show it before the reply arrives.
                    Info.cryptoBalance = currentTotalBalance;
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
        else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            // Country code reply. It builds the picker list and picks the default dialling code.
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // A new list replaces the old one, so a picker opened afterwards shows only this
                // reply's countries.
                countryCodeList = new ArrayList<>();
                ArrayList<CountryCodeList> userList = CountryCodeList.listFromJson(event.getJsonObject());
                if (userList != null && userList.size() > 0) {
                    Map<String, Object> map;

                    for (CountryCodeList userData : userList) {
                        map = new HashMap<>();
                        String id = userData.getId();
                        String countryCode = userData.getCountryCode();
                        String countryText = userData.getCountryText();
                        map.put("id", id);
                        map.put("countryCode", countryCode);
                        map.put("countryText", countryText);
                        countryCodeList.add(map);
                        // Ids are appended, never cleared, for the US number check in the referral
                        // flow.
                        number.add(userData.getId());
                        // The entry with id "229" becomes the default: its code is shown with "+"
                        // and stored as strCountryID.
                        if(id.equalsIgnoreCase("229")){
                            txt_Country_Name.setText("+" +countryCode);

                            strCountryID = countryCode;
                        }
                    }

                }
            } else {
                String response = "";

                try {
                    response = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                }
                Info.response = response;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

                // An empty list keeps the picker usable with nothing to choose.
                countryCodeList = new ArrayList<>();
            }
            // Cleared after use, so the error does not carry into a later screen.
            Info.response = null;
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            // Country list reply. It refills the shared Info.countryList and also appends each id
            // to the number list.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e1) {
            }
            if (success) {
                ArrayList<CountryData> countries = CountryData.listFromJson(event.getJsonObject());
                Map<String, Object> map;
                if (countries != null && countries.size() > 0) {
                    // Cleared in place rather than replaced, so other holders of this list see the
                    // new content.
                    Info.countryList.clear();
                    for (CountryData item : countries) {
                        map = new HashMap<>();
                        String countryName = item.getCountryName();
                        String countryID = item.getId();
                        map.put("countryName", countryName);
                        map.put("id", countryID);
                        Info.countryList.add(map);
                        Utils.dismissLoading(activity);
                        number.add(item.getId());
                    }

                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty error keeps the previous Info.response, and the toast shows that
                // previous value.
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND True")) {
            // Referral reply. Success shows a confirmation dialog and failure shows the server's
            // error text.
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                AlertDialog.Builder alertDialogStores = new AlertDialog.Builder(activity);
                alertDialogStores.setMessage(activity.getApplicationContext().getString(R.string.IDS_REFER_A_FRIEND_SUCCESS));
                alertDialogStores.setPositiveButton(activity.getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                alertDialogStores.show();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
            // Both referral fields are cleared whatever the outcome.
            refer_edtMobile.setText("");
            refer_edtEmail.setText("");
        } else if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS True")) {
            // Companion card reply. It fills Info.companion_List for the picker and sets the
            // companion section's visibility.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // A new list each time, so a picker opened later shows only current cards.
                Info.companion_List = new ArrayList<>();
                CompanionCardList companionCardList = CompanionCardList.fromJson(event.getJsonObject());
                if (companionCardList!= null) {
                    // When ordering is not allowed, the add-companion section is hidden.
                    Info.canOrderCards = companionCardList.getCanOrderCards();
                    if(!Info.canOrderCards){
                        lv_add_companion.setVisibility(View.GONE);
                    }
                    ArrayList<CompanionCard> cardCard = companionCardList.getCards();
                    if (cardCard != null && cardCard.size() > 0) {
                        Map<String, Object> map;
                        boolean checkFalg = false;
                        for (CompanionCard data : cardCard) {
                            map = new HashMap<>();
                            map.put("id", data.getId());
                            map.put("firstName", data.getFirstName());
                            map.put("lastName", data.getLastName());
                            map.put("mobileWallet", data.getMobileWallet());
                            map.put("availableBalance", data.getAvailableBalance());
                            map.put("cardNumber", data.getCardNumber());
                            map.put("status", data.getStatus());
                            map.put("isActive", data.isActive());
                            Info.companion_List.add(map);
                            // Any card with status "Activated" makes the transfer row visible.
                            if (data.getStatus().equalsIgnoreCase("Activated")) {
                                checkFalg = true;
                            }
                            try {

                                String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS);
                                // Redone on each pass, so the label ends with the final list size.
                                // For example, 2 cards turn a template "0 companions" into "2
                                // companions".
                                companion = companion.replace("0", Info.companion_List.size() + "");
                                companion_number.setText(companion);
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
                        // The transfer row shows only when at least one card is activated. For
                        // example, one "Activated" and one "Pending" card still show it.
                        if(checkFalg)
                        lv_transCompanion.setVisibility(View.VISIBLE);
                        else
                            lv_transCompanion.setVisibility(View.GONE);
                    }
                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                // On failure the picker is left with an empty list.
                Info.companion_List = new ArrayList<>();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
        }

        else if (event.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD True")) {
            // Companion transfer reply. Success clears the amount and the chosen card.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                Utils.showMessage(activity, activity.getString(R.string.IDS_SUCCESS_TITLE));
                companion_Card_amount.setText("");
                // Clearing the label does not reset cardID, so the previous card id stays set for
                // the next transfer.
                txt_companion_card.setText("");
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty error text falls back to the generic failure string.
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                Utils.showMessage(activity, Info.response);
            }
        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
        else if (event.getToken().equalsIgnoreCase("LIST_OF_MOVE_MONEY True")) {
            // Money-in/out summary. Both amounts are labelled with the same month name in
            // parentheses.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                MoveMoney_In_Out moneyinout = MoveMoney_In_Out.fromJson(event.getJsonObject());
                if (moneyinout != null) {
                    money_in_amt.setText(moneyinout.getMoneyInAmount());
                    money_out_amt.setText(moneyinout.getMoneyOutAmount());
                    month_In.setText("(" + moneyinout.getMonthName() + ")");
                    month_out.setText("(" + moneyinout.getMonthName() + ")");
                }else{
                    // A success without a parsable summary shows zero amounts with the
                    // currency-symbol fallback.
                    if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                        String[] strings = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                        String bal = strings[1] ;
                        money_in_amt.setText(bal+"0.00");
                        money_out_amt.setText(bal+"0.00");
                    }else if(Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") && !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")){
                        String bal = Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") ;
                        money_in_amt.setText(bal+"0.00");
                        money_out_amt.setText(bal+"0.00");
                    }else {
                        String bal = "  $";
                        money_in_amt.setText(bal+"0.00");
                        money_out_amt.setText(bal+"0.00");
                    }

                }

            }
        } else if (event.getToken().equalsIgnoreCase("TRANSACTION_HISTORY True")) {
            // Transaction history reply. Info.transList is rebuilt and the section is shown only
            // when it has rows.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // A fresh list, so rows from an earlier reply do not remain.
                Info.transList = new ArrayList<>();
                Info.transList.clear();
                ArrayList<MCashTransaction> tarnsList = MCashTransaction.listFromJson(event.getJsonObject());

                if (tarnsList != null && tarnsList.size() > 0) {
                    Map<String, Object> map;
                    for (MCashTransaction data : tarnsList) {
                        map = new HashMap<>();
                        String date1 = data.getDate();
                        String description = data.getDescription();
                        String tranType = data.getTranType();
                        String amount = data.getAmount();
                        map.put("date", date1);
                        map.put("description", description);
                        map.put("amount", amount);
                        map.put("transactionType", tranType);
                        map.put("type", data.getTranType());
                        map.put("balanceAmount", data.getBalanceAmount());
                        Info.transList.add(map);
                        // The adapter is rebuilt per row, and the block after the loop rebuilds it
                        // once more.
                        adapter = new TransationAdapter(activity, Info.transList);
                        histry_list.setAdapter(adapter);

                    }

                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                Info.transList = new ArrayList<>();
            }

            // No rows hides the whole section. Otherwise a vertical layout manager is attached and
            // the adapter is set again.
            if (Info.transList.size() == 0) {
                lv_recentTransation.setVisibility(View.GONE);
            } else {
                lv_recentTransation.setVisibility(View.VISIBLE);
                adapter = new TransationAdapter(activity, Info.transList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                histry_list.setLayoutManager(layoutManager);
                histry_list.setAdapter(adapter);
            }

            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("TRANSACTION_HISTORY False")) {

        }

        else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN True")) {
            // Available-cards reply. It records card flags in Info, rebuilds webURLs and the
            // pager, and chooses which card buttons and prompts show.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(event.getJsonObject());
                if (availableDebitCard != null) {

                    // Pages are rebuilt from this reply alone; see the size guards below.
                    webURLs.clear();
                    // These flags are cached for later instances and for the page callbacks, which
                    // read the two statuses.
                    Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();
                    Info.physicalCardStatus = availableDebitCard.getPhysicalCardStatus();
                    Info.virtualCardStatus = availableDebitCard.getVirtualCardStatus();


                    // Document-review flags for each card kind. They decide which of the document
                    // buttons below appear.
                    final boolean virtualSoftFailureFlag = availableDebitCard.isVirtualSoftFailure();
                    final boolean virtualDocumentWaitFlag = availableDebitCard.isVirtualDocumentWait();
                    final boolean virtualCardDocumentApprovedFlag = availableDebitCard.isVirtualCardDocumentApproved();
                    final String virtualSoftFailureId = availableDebitCard.getVirtualSoftFailureId();
                    final String physicalSoftFailureId = availableDebitCard.getPhysicalSoftFailureId();
                    final boolean physicalSoftFailureFlag = availableDebitCard.isPhysicalSoftFailure();
                    final boolean physicalDocumentApprovedFlag = availableDebitCard.isPhysicalDocumentApproved();
                    final boolean physicalDocumentWaitFlag = availableDebitCard.isPhysicalDocumentWait();
                     boolean virtualDocRejectedFlag = availableDebitCard.isVirtualDocRejected();
                     boolean physicalDocRejectedFlag = availableDebitCard.isPhysicalDocRejected();
                     // Whether the physical card can be activated is cached for other screens.
                     Info.isActivePhysicalCard = availableDebitCard.isActivatePhysicalCard();
                     Info.isCompanionCardUser = availableDebitCard.isCompanionCardUser();


                        // A shown physical card that is not STAGED makes the companion section
                        // available and fetches the companion list.
                        if(Info.showPhysicalCardLink && !Info.physicalCardStatus.equalsIgnoreCase("STAGED")){
                            lv_add_companion.setVisibility(View.VISIBLE);
                            getCompanionCardList();
                            lv_physical_card_balance.setVisibility(View.VISIBLE);
                        }else if(!Info.showPhysicalCardLink){
                            // No physical card means no companions or physical balance.
                            lv_add_companion.setVisibility(View.GONE);
                            lv_physical_card_balance.setVisibility(View.GONE);
                        }

                        if (!Info.showCompanionCardLink) {
                        }

                        // A virtual card adds its page first, while webURLs is still empty, and
                        // hides the virtual request prompt.
                        if (Info.showVirtualCardLink) {
                            tv_virtualCard.setText(R.string.IDS_VIRTUAL_CARD);
                            lv_virtual_dot.setVisibility(View.GONE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            virtual_balance.setVisibility(View.VISIBLE);
                            tv_yourCard.setVisibility(View.VISIBLE);
                            tv_yourCard.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));

                            // The guard lets a page be added only while zero or one exist. For
                            // example, virtual then physical gives two pages, at indexes 0 and 1.
                            if(webURLs.size() == 0 || webURLs.size() == 1)
                                generateWalletGraphList("v_visible");
                        } else {
                            // No virtual card: its section is hidden and the request prompt is
                            // shown.
                            tv_virtualCard.setVisibility(View.GONE);
                            lv_webview.setVisibility(View.GONE);
                            virtual_balance.setVisibility(View.GONE);
                            lv_virtual_dot.setVisibility(View.VISIBLE);
                            lv_virtual_btn.setVisibility(View.VISIBLE);
                            tv_cards.setVisibility(View.VISIBLE);
                            tv_cards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                        }

                        // A companion card user sees a companion page instead of the physical one,
                        // with no request prompts.
                        if(Info.isCompanionCardUser){
                            lv_virtual_btn.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_add_companion.setVisibility(View.GONE);
                            tv_yourCard.setVisibility(View.VISIBLE);
                            tv_yourCard.setText(activity.getApplicationContext().getString(R.string.IDS_COMPANION_VISA_CARD));
                            // The companion page uses the front-image address, so bank_info and
                            // card_details treat it like a virtual card.
                            if(webURLs.size() == 0 || webURLs.size() == 1)
                                generateWalletGraphListCompanion("companion_visible");
                            // The card awaits activation, so only the activate button shows and
                            // the timed reminder popup may appear.
                            if(Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")){
                                bank_info.setVisibility(View.GONE);
                                card_details.setVisibility(View.GONE);
                                activate_physical_card.setVisibility(View.VISIBLE);
                                card_details.setVisibility(View.GONE);
                                activate_physical_card.setText(activity.getApplicationContext().getString(R.string.IDS_Activate_YOUR_CARD));
                                dialogActivate();
                            }
                            // An activated card enables the move form and the card detail buttons.
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")){
                                lv_moveMoney.setVisibility(View.VISIBLE);
                                bank_info.setVisibility(View.VISIBLE);
                                card_details.setVisibility(View.VISIBLE);
                            }

                        }else{
                            // A physical card adds its page after any virtual one.
                            if (Info.showPhysicalCardLink) {
                                tv_physicalCard.setText(R.string.IDS_PHYSICAL_CARD);
                                lv_physical_dot.setVisibility(View.GONE);
                                lv_physical_btn.setVisibility(View.GONE);
                                tv_yourCard.setVisibility(View.VISIBLE);
                                tv_yourCard.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                                if(webURLs.size() == 0 || webURLs.size() == 1)
                                    generateWalletGraphListP("p_visible");
                            } else {
                                // No physical card: its section is hidden and the request prompt
                                // is shown.
                                tv_physicalCard.setVisibility(View.GONE);
                                lv_physicalCard.setVisibility(View.GONE);
                                lv_physical_dot.setVisibility(View.VISIBLE);
                                lv_physical_btn.setVisibility(View.VISIBLE);
                                tv_pcards.setVisibility(View.VISIBLE);
                                tv_pcards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                            }
                        }



                    // International customers have their physical section hidden again after the
                    // branches above.
                    if(Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")){
                            tv_physicalCard.setVisibility(View.GONE);
                            lv_physicalCard.setVisibility(View.GONE);
                            lv_physical_dot.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                        }

                        // Virtual-only customers have their physical section hidden again,
                        // including its balance.
                        if(Info.getPreferenceItem(activity, "virtualDebitCardOnly", "").equalsIgnoreCase("true")){
                            lv_physical_dot.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_physical_card_balance.setVisibility(View.GONE);
                            tv_physicalCard.setVisibility(View.GONE);
                            lv_physicalCard.setVisibility(View.GONE);
                        }
                        // Document-flow buttons for the virtual card; companion users skip them.
                        if(!Info.isCompanionCardUser) {
                            // An upload is offered when either card soft-failed and the virtual
                            // document is neither waiting nor approved. The request prompt is
                            // hidden in its place.
                            if ((virtualSoftFailureFlag || physicalSoftFailureFlag) && (!virtualDocumentWaitFlag && !virtualCardDocumentApprovedFlag)) {
                                btn_virtual_doc.setVisibility(View.VISIBLE);
                                lv_virtual_btn.setVisibility(View.GONE);
                                btn_virtual_doc.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Fragment fragment = new NextStepsActionsFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                                        bundle.putString("Key", "UPLOAD_DOCUMENT_VIRTUAL");
                                        fragment.setArguments(bundle);
                                        // Opens the upload step with key UPLOAD_DOCUMENT_VIRTUAL.
                                        goToNextFragment(fragment);

                                    }
                                });


                            }

                            // The document is awaiting review. The button shows with a listener
                            // that does nothing when tapped.
                            if (virtualSoftFailureFlag && virtualDocumentWaitFlag && !virtualCardDocumentApprovedFlag) {
                                btn_doc_review.setVisibility(View.VISIBLE);
                                btn_doc_review.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                            }

                            // The document is approved, so the card can now be ordered with the
                            // soft-failure id.
                            if (virtualSoftFailureFlag && !virtualDocumentWaitFlag && virtualCardDocumentApprovedFlag) {
                                btn_orderCard.setVisibility(View.VISIBLE);
                                btn_orderCard.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The reply triggers a fresh available-cards fetch, which
                                        // redraws these buttons.
                                        OrderVirtualCardAfterDocumentApproved(virtualSoftFailureId);

                                    }
                                });

                            }
                            // A rejected document shows the rejected label alongside the review
                            // button.
                            if (virtualSoftFailureFlag && virtualDocumentWaitFlag && !virtualCardDocumentApprovedFlag && virtualDocRejectedFlag) {
                                btn_virtualRejected.setVisibility(View.VISIBLE);
                            }
                            // The virtual request prompt returns only when no virtual card exists
                            // and no document flow is under way for either card.
                            if (!Info.showVirtualCardLink && !virtualSoftFailureFlag && !virtualDocumentWaitFlag && !virtualCardDocumentApprovedFlag && !physicalSoftFailureFlag) {
                                lv_virtual_btn.setVisibility(View.VISIBLE);
                            }
                        }
                        // Physical document flow: upload is offered under the same rule as for the
                        // virtual card, using the physical flags.
                        if ((physicalSoftFailureFlag || virtualSoftFailureFlag) && (!physicalDocumentWaitFlag && !physicalDocumentApprovedFlag)) {
                            btn_physical_doc.setVisibility(View.VISIBLE);
                            lv_physical_btn.setVisibility(View.GONE);
                            btn_physical_doc.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Fragment fragment = new NextStepsActionsFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
                                    bundle.putString("Key", "UPLOAD_DOCUMENT_PHYSICAL");
                                    fragment.setArguments(bundle);
                                    goToNextFragment(fragment);
                                }
                            });

                        }
                        // The physical document is awaiting review. The button shows with a
                        // listener that does nothing when tapped.
                        if (physicalSoftFailureFlag && physicalDocumentWaitFlag && !physicalDocumentApprovedFlag) {
                            btn_doc_physicalreview.setVisibility(View.VISIBLE);
                            btn_doc_physicalreview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        }

                        // The physical document is approved, so the card can be ordered with the
                        // physical soft-failure id.
                        if (physicalSoftFailureFlag && !physicalDocumentWaitFlag && physicalDocumentApprovedFlag) {
                            btn_physicalorderCard.setVisibility(View.VISIBLE);
                            btn_physicalorderCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    OrderPhyCardAfterDocumentApproved(physicalSoftFailureId);
                                }
                            });

                        }
                        // A rejected physical document shows the rejected label.
                        if (physicalSoftFailureFlag && physicalDocumentWaitFlag && !physicalDocumentApprovedFlag && physicalDocRejectedFlag) {
                            btn_physicalrejected.setVisibility(View.VISIBLE);
                        }


                        // The physical request prompt returns only for non-international customers
                        // with no physical card and no document flow under way.
                        if(!Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")){
                            if (!Info.showPhysicalCardLink && !physicalSoftFailureFlag && !physicalDocumentWaitFlag && !physicalDocumentApprovedFlag && !virtualSoftFailureFlag)
                                lv_physical_btn.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                // Failure hides all card sections, then reapplies the preference-based prompts
                // used in onCreateView.
                Info.isActivePhysicalCard = false;
                String response = "";
                tv_virtualCard.setVisibility(View.GONE);
                lv_webview.setVisibility(View.GONE);
                tv_physicalCard.setVisibility(View.GONE);
                lv_physicalCard.setVisibility(View.GONE);
                lv_physical_dot.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                lv_debit.setVisibility(View.GONE);
                if(Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")){
                    tv_physicalCard.setVisibility(View.GONE);
                    lv_physicalCard.setVisibility(View.GONE);
                    lv_physical_dot.setVisibility(View.GONE);
                    lv_physical_btn.setVisibility(View.GONE);
                    lv_physical_card_balance.setVisibility(View.GONE);
                }
                // With debit cards enabled, one request prompt is still offered, chosen by
                // virtualDebitCardOnly.
                if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true"))
            {
                if (Info.getPreferenceItem(activity, "virtualDebitCardOnly", "").equalsIgnoreCase("true")) {
                    lv_physical_dot.setVisibility(View.GONE);
                    lv_physical_btn.setVisibility(View.GONE);
                    lv_physical_card_balance.setVisibility(View.GONE);
                    tv_physicalCard.setVisibility(View.GONE);
                    lv_physicalCard.setVisibility(View.GONE);
                    lv_virtual_dot.setVisibility(View.VISIBLE);
                    lv_virtual_btn.setVisibility(View.VISIBLE);
                    tv_cards.setVisibility(View.VISIBLE);
                    tv_cards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                } else if (Info.getPreferenceItem(activity, "virtualDebitCardOnly", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    lv_physical_dot.setVisibility(View.VISIBLE);
                    lv_physical_btn.setVisibility(View.VISIBLE);
                    tv_pcards.setVisibility(View.VISIBLE);
                    tv_pcards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                    lv_virtual_dot.setVisibility(View.GONE);
                    lv_virtual_btn.setVisibility(View.GONE);
                }
            }
                else if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")){
                    lv_allDebitCards.setVisibility(View.GONE);
                    lv_debit.setVisibility(View.GONE);

                }

                // Stores the server error, or the generic failure text when it is empty.
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
            }
        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN False")) {

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            // Debit card list reply. It rebuilds the shared card lists that the pickers and other
            // screens use.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // Four fresh lists, so earlier cards do not remain.
                Info.debitcardDashBoard = new ArrayList<>();
                Info.debitCard_list = new ArrayList<>();
                Info.debitVirtualCardList = new ArrayList<>();
                Info.debitPhysicalCardList = new ArrayList<>();
                ArrayList<DebitCards> cardCard = DebitCards.listFromJson(event.getJsonObject());
                if (cardCard != null && cardCard.size() > 0) {
                    Map<String, Object> map;
                    for (DebitCards data : cardCard) {
                        map = new HashMap<>();
                        String id = data.getId();
                        String nickName = data.getNickName();
                        String cardNumber = data.getCardNumber();
                        String ddaAccountNumber = data.getDdaAccountNumber();
                        String currentBalance = data.getCurrentBalance();
                        String availableBalance = data.getAvailableBalance();
                        String isSuspended = data.getIsSuspended();
                        String cardType = data.getCardType();
                        String routingNumber = data.getRoutingNumber();
                        String prn = data.getPrn();
                        String cardTypeAlias = data.getCardTypeAlias();
                        // The map keys here are the ones the pickers read; nickName and id are
                        // required there.
                        map.put("cardTypeAlias", cardTypeAlias);
                        map.put("nickName", nickName);
                        map.put("id", id);
                        map.put("cardNo", cardNumber);
                        map.put("ddaAcc", ddaAccountNumber);
                        map.put("currentBal", currentBalance);
                        map.put("availableBal", availableBalance);
                        map.put("status", isSuspended);
                        map.put("cardType", cardType);
                        map.put("routingNumber", routingNumber);
                        map.put("prn", prn);
                        // Alias "V" goes to the virtual list and anything else to the physical
                        // list. A null alias would throw here.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            Info.debitVirtualCardList.add(map);
                        } else {
                            Info.debitPhysicalCardList.add(map);
                        }

                        // Every card, virtual or not, goes into the dashboard list in reply order.
                        Info.debitcardDashBoard.add(map);

                    }


                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);

                // On failure the pickers get an empty list.
                Info.debitcardDashBoard = new ArrayList<>();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // The failure token only clears the loading indicator.
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS True")) {
            // Wallet-to-card move reply. Success stores the PIN used and clears the form.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // Saving the PIN used lets the next fingerprint confirmation reuse it.
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(value));
                editor.apply();
                // The form is cleared but flag and cardidFrom are kept, so the next move starts
                // from the old direction until the pickers are used again.
                moveMoneyamount.setText("");
                txt_move_from.setText("");
                txt_move_to.setText("");
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response =activity.getString( R.string.failure);

                // A long toast for errors, so longer server messages can be read.
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET True")) {
            // Card-to-wallet move reply. It follows the same steps as the wallet-to-card branch.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(value));
                editor.apply();
                moveMoneyamount.setText("");
                txt_move_from.setText("");
                txt_move_to.setText("");
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response =activity. getString(R.string.failure);

                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("NEXT_STEPS True")) {
            // Next-steps reply. It rebuilds the step row, counts completed steps into the badge
            // label, and sets identityFlag.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                NextStepsData nextStepsData = NextStepsData.fromJson(event.getJsonObject());
                if (nextStepsData != null) {
                    ArrayList<NextStepsList> nextStepsList = nextStepsData.getProfileStatusItems();
                    // Cached for the isNextStepShown rule below.
                    Info.allCompleted = nextStepsData.isAllCompleted();
                    if (nextStepsList != null && nextStepsList.size() > 0) {
                        NextStepsList nextlist;
                        int badges = 0;
                        // Cleared once, then each labelled step is appended.
                        Info.nextStepsLists.clear();
                        for (int i = 0; i < nextStepsList.size(); i++) {
                            nextlist = nextStepsList.get(i);
                            // Keys that getStringById does not know give "", so those steps are
                            // left out of the row but still counted below.
                            if (!getStringById(nextlist.getContentKey()).equalsIgnoreCase("")) {

                                // The content key is replaced by its localized label.
                                // nextStepInterface and the identity check compare against these
                                // labels.
                                nextlist.setContentKey(getStringById(nextlist.getContentKey()));

                                Info.nextStepsLists.add(nextlist);
                                // drop later entries whose content key repeats an earlier one
                                for (int k = 0; k < Info.nextStepsLists.size(); k++) {
                                    String value = Info.nextStepsLists.get(k).getContentKey();
                                    for (int s = k + 1; s < Info.nextStepsLists.size(); s++) {
                                        if (value.equals(Info.nextStepsLists.get(s).getContentKey())) {
                                            Info.nextStepsLists.remove(s);
                                        }
                                    }
                                }

                                // More than three steps show the left arrow for scrolling; for
                                // example, four steps show it.
                                if (Info.nextStepsLists.size() > 3) {
                                    leftArrow.setVisibility(View.VISIBLE);
                                }

                                // The adapter and layout manager are rebuilt for each accepted
                                // step, so the row ends showing the final list.
                                nextStepsAdapter = new NextStepsAdapter(Info.nextStepsLists, activity, nextStepInterface);
                                final LinearLayoutManager mgr = new LinearLayoutManager(getContext());
                                mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_nextstep.setLayoutManager(mgr);
                                rv_nextstep.setAdapter(nextStepsAdapter);
                            }

                            // This compares the localized label with an English literal, so
                            // identityFlag becomes "1" only when the label text is exactly "Verify
                            // Identity".
                            if (nextlist.getContentKey().equalsIgnoreCase("Verify Identity")) {
                                if (String.valueOf(nextlist.getIsComplete()).equalsIgnoreCase("true")) {
                                    identityFlag = "1";
                                }
                            }

                            // Completion is compared as text, so only a value that prints as
                            // "true" counts. For example, three of five steps complete gives 3.
                            if (String.valueOf(nextlist.getIsComplete()).equalsIgnoreCase("true"))
                                badges++;
                        }
                        try {

                            // Every "0" in the template becomes the count. For example, "0 badges"
                            // with 3 becomes "3 badges". The count is cached in Info.nextStep for
                            // the next onCreateView.
                            String next_badges = activity.getResources().getString(R.string.IDS_ACCOUNT_BADGES);
                            next_badges = next_badges.replace("0", badges + "");
                            tv_badges.setText(next_badges);
                            Info.nextStep = String.valueOf(badges);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        if (Info.nextStepsLists != null && Info.nextStepsLists.size() > 0) {
                            String isNextStepShown = Info.getPreferenceItem(activity, "isNextStepShown", "false");
                            // When steps remain incomplete, the shown-once preference is reset, so
                            // the next-steps prompt can appear again.
                            if (!Info.allCompleted && isNextStepShown.equalsIgnoreCase("true"))
                                Info.setPreferenceItem(activity, "isNextStepShown", "false");
                        }
                    }else{
                        // A reply with no steps leaves an empty list for other screens.
                        Info.nextStepsLists = new ArrayList<>();
                    }
                }
            } else {
                Info.nextStepsLists = new ArrayList<>();
                LogFile.e("Debug : ", "Debug NEXT_STEPS Success User object null");
            }

        } else if (event.getToken().equalsIgnoreCase("NEXT_STEPS False")) {
            // Logs and shows the error, then clears the loading indicator.
            LogFile.e("Debug : ", "Debug NEXT_STEPS False error message : " + event.getErrorMessage());
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SECURITY_ITEMS True")) {
            // Security items reply. It lists recent activity times, event types and addresses.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // A fresh list each time.
                Info.securityitemList = new ArrayList<>();
                ArrayList<Security_Items> userList = Security_Items.listFromJson(event.getJsonObject());
                if (userList != null && userList.size() > 0) {
                    Map<String, Object> map;
                    for (Security_Items userData : userList) {
                        map = new HashMap<>();
                        String activitytime = userData.getActivityTime();
                        String eventType1 = userData.getEventType();
                        String ipaddress = userData.getIpAddress();
                        map.put("activityTime", activitytime);
                        map.put("eventType", eventType1);
                        map.put("ipAddress", ipaddress);
                        Info.securityitemList.add(map);
                        // Rebuilt per row; the block after the loop sets it once more with a
                        // layout manager.
                        securityAdapter = new SecurityAdapter(activity, Info.securityitemList);
                        rv_securitycheckup.setAdapter(securityAdapter);

                    }

                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }
                Info.response = response;
            }
            // No items hides the list.
            if (Info.securityitemList.size() == 0) {
                rv_securitycheckup.setVisibility(View.GONE);
            } else {
                securityAdapter = new SecurityAdapter(activity, Info.securityitemList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                rv_securitycheckup.setLayoutManager(layoutManager);
                rv_securitycheckup.setAdapter(securityAdapter);
            }
            Info.response = null;
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("SECURITY_ITEMS False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("AllowCheckbookLoad True")) {
            // Records whether checkbook load is allowed. navigateToNexStepScreen reads it for the
            // bank-account step.
            Utils.dismissLoading(activity);
            boolean  success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (success) {
                boolean allowCheckbookLoad = false;
                try {
                    allowCheckbookLoad = event.getJsonObject()
                            .getJSONObject("data").getBoolean
                                    ("allowCheckbookLoad");
                } catch (JSONException ignored) {
                }
                // A missing field or a failed parse leaves false.
                Info.allowCheckbookLoad = allowCheckbookLoad;
            }
        }
        else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD True")) {
            // Verified credit cards reply. Only a failure changes state, setting the availability
            // marker to "1".
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (!success) {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }

                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                // Success leaves Info.creditCardAvailable untouched.
                Info.creditCardAvailable = "1";
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }   else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD True")) {
            // Bank account list reply. Only a failure changes state, setting the availability
            // marker to "1".
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {

            }
            if (!success) {

                String  response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e1) {
                }

                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.bankAccountAvailable = "1";
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("ACTIVATE_PHYSICAL_CARD True")) {
            // Activation reply. Success and failure are both reported by toast.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                Toast.makeText(activity, getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("ACTIVATE_PHYSICAL_CARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("VIRTUAL_CARD_AFTER_DOC True")) {
            // Virtual card order reply. Success refetches the available cards, so the buttons and
            // pager are redrawn.
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                GetAvailableOptions();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("VIRTUAL_CARD_AFTER_DOC False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("PHYSICAL_CARD_AFTER_DOC True")) {
            // Physical card order reply. It is handled the same way as the virtual order reply.
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                GetAvailableOptions();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("PHYSICAL_CARD_AFTER_DOC False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
        else if (event.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE_DASHBOARD True")) {
            // Metals portfolio reply. It shows the metals row with its total when metals are
            // available.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                PortfolioTotalValue totalValue = PortfolioTotalValue.fromJson(event.getJsonObject());
                if (totalValue.isMetalAvailable()) {
                    // Looks the row up through getView() because it has no field.
                    getView().findViewById(R.id.ll_precious_metals).setVisibility(View.VISIBLE);
                    // An empty total keeps the label's previous text.
                    if(!TextUtils.isEmpty(totalValue.getTotalValue()))
                        tvMetalsBalance.setText(totalValue.getTotalValue());
                } else {
                    getView().findViewById(R.id.ll_precious_metals).setVisibility(View.GONE);
                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = response;
            }
        } else if (event.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE_DASHBOARD False")) {

           }


    }

    /**
     * Unregisters the PIN receiver registered in onCreateView. A broadcast after this point no
     * longer starts a move.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
    }

    /**
     * Stops reply delivery. A reply that returns while the fragment is stopped does not reach
     * onEventMainThread, so its loading indicator is not cleared here.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unregisters from EventBus again on detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unregisters from EventBus again on destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports to AppData that the screen is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    /**
     * Reports to AppData that the screen has left the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Registers for replies. Requests sent in onCreateView run before this, and their replies
     * reach the handler only once registration is done.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * GET with no body. The reply comes back under GET_COUNTRY_CODE.
     */
    public void getCountryList() {
        String countryCodeList = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.getActivity(),
                        Request.Method.GET,
                        countryCodeList,
                        null, "GET_COUNTRY_CODE");
    }

    /**
     * Checks a number in E.123 international form: "+" then 7 to 15 digits, each digit optionally
     * followed by one space, ending in a digit.
     */
    public static boolean isValidE123(String number) {
        // For example, "+4412345678" has 10 digits and passes, "4412345678" fails for lack of "+",
        // and "+12345" fails with only 5 digits.
        Pattern pattern = Pattern.compile("^\\+(?:[0-9] ?){6,14}[0-9]$");
        Matcher matcher = pattern.matcher(number);
        // The pattern is anchored at both ends, so the group equals the input whenever find
        // succeeds.
        return (matcher.find() && matcher.group().equals(number));
    }

    /**
     * Builds the two move-money picker handlers. Positions index Info.debitcardDashBoard because
     * both adapters are built over it.
     */
    private void onDebitClick() {
        debitlisteners = new DebitCardAdapterTo.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                // The chosen destination entry from the shared card list.
                HashMap hashMap = (HashMap) Info.debitcardDashBoard.get(position);
                txt_move_to.setText(hashMap.get("nickName").toString());
                // Choosing a card, not the wallet entry, records its id as the transfer card.
                if (!hashMap.get("nickName").toString().equalsIgnoreCase(mobileNumber)) {
                    cardidTo = hashMap.get("id").toString();
                    // MoveMoneyAsyns sends cardidFrom, so the destination id is copied there for
                    // flag "1".
                    cardidFrom = cardidTo;
                }
                myDialog.dismiss();
            }
        };
        // Source picker: picking the wallet means a move to a card, and picking a card means a
        // move to the wallet.
        debitlistener = new DebitCardAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                try {
                    HashMap hashMap = (HashMap) Info.debitcardDashBoard.get(position);
                    txt_move_from.setText(hashMap.get("nickName").toString());
                    // Read by the to-picker to decide between listing cards and forcing the
                    // wallet.
                    formdata = hashMap.get("nickName").toString();
                    // The wallet entry is recognised by its nickname matching mobileNumber.
                    if (mobileNumber.equalsIgnoreCase(hashMap.get("nickName").toString())) {
                        int s = Info.debitcardDashBoard.size() - 1;
                        // Removes the last entry of the shared list, which the to-picker shows
                        // next. Each time the wallet is picked, one more entry is removed.
                        Info.debitcardDashBoard.remove(s);
                        txt_move_to.setText("");
                        // The destination is cleared so that the user must pick a card.
                        flag = "1";
                    } else {
                        cardidFrom = hashMap.get("id").toString();
                        // Card as source: the destination is fixed to the wallet.
                        flag = "2";
                        txt_move_to.setText(mobileNumber);
                    }
                    myDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Builds the companion picker handler.
     */
    private void onComapnionClick() {
        listeners = new CompanionAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap hashMap = (HashMap) Info.companion_List.get(position);
                txt_companion_card.setText(hashMap.get("firstName").toString() + " (" + hashMap.get("cardNumber").toString() + ")");
                // A non-numeric id would throw here and leave the dialog open.
                cardID = Integer.parseInt(hashMap.get("id").toString());
                myDialog.dismiss();
            }
        };
    }

    /**
     * Builds the country picker handler.
     */
    private void onCountryClick() {
        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap hashMap = (HashMap) countryCodeList.get(position);
                txt_Country_Name.setText(hashMap.get("countryText").toString());
                // Stores the code without "+", and the label shows the country text.
                strCountryID = hashMap.get("countryCode").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Sends the referral only when connected; otherwise it shows the connection alert.
     */
    private void sendRefferal(String phone, String email) {
        if (Connection.CheckInternet(activity)) {
            ReferFriendAsyn(phone, email);
        } else {
            Connection.showAlert(activity);
        }
    }

    /**
     * One of phone or email is filled and the other is empty. The reply comes back under
     * REFER_A_FRIEND.
     */
    public void ReferFriendAsyn(String phone, String email) {
        JSONObject obj = JsonBuilder.referAFriend(phone, email);
        String url = UrlBuilder.referAFriend();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, obj, "REFER_A_FRIEND");
    }

    /**
     * The argument is the card number typed in activateCard's dialog. The reply comes back under
     * ACTIVATE_PHYSICAL_CARD.
     */
    public void ActivatePhysicalCard(String cardidFrom) {
        Utils.showLoading(activity);
        JSONObject obj = JsonBuilder.activatePhysicalCard(cardidFrom);
        String url = UrlBuilder.activatePhysicalCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, obj, "ACTIVATE_PHYSICAL_CARD");
    }

    /**
     * Sends the virtual soft-failure id after document approval. The reply comes back under
     * VIRTUAL_CARD_AFTER_DOC.
     */
    public void OrderVirtualCardAfterDocumentApproved(String mRefferalCode) {
        Utils.showLoading(activity);
        JSONObject obj = JsonBuilder.orderVirtualCardAfterDoc(mRefferalCode);
        String url = UrlBuilder.orderVirtualCardAfterDocumentApproved();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, obj, "VIRTUAL_CARD_AFTER_DOC");
    }

    /**
     * Sends the physical soft-failure id after document approval. The reply comes back under
     * PHYSICAL_CARD_AFTER_DOC.
     */
    public void OrderPhyCardAfterDocumentApproved(String strRef) {
        Utils.showLoading(activity);
        JSONObject obj = JsonBuilder.orderPhysicalCardAfterDoc(strRef);
        String url = UrlBuilder.orderPhysicalCardAfterDocumentApproved();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, obj, "PHYSICAL_CARD_AFTER_DOC");
    }

    /**
     * Local part of word characters, dots and dashes ending in a word character, then "@", labels
     * each followed by a dot, and a final label of at least two letters, ignoring case.
     */
    private boolean validateEmail(String email) {
        // For example, "ab@cd" fails because it has no dot in the domain, and a local part ending
        // in "." fails.
        Pattern pattern = Pattern.compile("^[\\w\\-]([\\.\\w\\-])*[\\w]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Used by the SMS button. The result depends only on the mobile field's length, so the email
     * checks further down never decide it.
     */
    private boolean validate() {
        String strmoblie = refer_edtMobile.getText().toString();
        if (strmoblie.length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            return false;
        } else if (strmoblie.length() > 0) {
            // Length counts raw characters, spaces included. For example, 10 characters pass and 8
            // fail.
            if (strmoblie.length() >= 9 && strmoblie.length() <= 15) {
                return true;
            } else {
                Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_DESCRIPTION_HOME), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (refer_edtEmail.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refer_edtEmail.getText().toString().length() > 0) {
            if (!(validateEmail(refer_edtEmail.getText().toString()))) {
                Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by the email button. It fails on an empty or malformed email and ignores the mobile
     * field.
     */
    private boolean validates() {
        String strmoblie = refer_edtMobile.getText().toString();
        if (refer_edtEmail.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refer_edtEmail.getText().toString().length() > 0) {
            if (!(validateEmail(refer_edtEmail.getText().toString()))) {
                Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * GET with no body. The reply comes back under NEXT_STEPS.
     */
    private void getNextSteps() {
        String url = UrlBuilder.GetNextSteps();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "NEXT_STEPS");
    }

    /**
     * GET with no body. The reply comes back under TRANSACTION_HISTORY.
     */
    private void TransHistoryAsyn() {
        // Passes "30" to the URL builder.
        String GdashListOfTransHistory = UrlBuilder.getDashBoardMCashTransHistory("30");
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        GdashListOfTransHistory,
                        null, "TRANSACTION_HISTORY");
    }

    /**
     * Called from the available-cards reply once a physical card is shown. The reply comes back
     * under LIST_OF_COMPANION_CARDS.
     */
    public void getCompanionCardList() {
        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        url,
                        null, "LIST_OF_COMPANION_CARDS");
    }

    /**
     * GET with no body. The reply comes back under LIST_OF_MOVE_MONEY.
     */
    public void getmoneyInOutList() {
        String url = UrlBuilder.moneyINOUT();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        url,
                        null, "LIST_OF_MOVE_MONEY");
    }

    /**
     * GET with no body. The reply comes back under CryptoBal.
     */
    public void getCryptoBalance() {
        String cryptoBalanceUrl = UrlBuilder.getInvestmentTotalBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        cryptoBalanceUrl,
                        null, "CryptoBal");
    }

    /**
     * GET with no body. The reply comes back under AVAILABLE_DEBIT_BALS.
     */
    private void GetAvailableBalances() {
        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        url,
                        null, "AVAILABLE_DEBIT_BALS");
    }

    /**
     * GET with no body. The reply comes back under LIST_OF_DEBIT_CARDS, which fills the picker
     * lists.
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        url,
                        null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Also called again after a card order succeeds, so the pager and buttons are redrawn.
     */
    private void GetAvailableOptions() {
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        url,
                        null, "AVAILABLE_DEBIT_CARDSIN");
    }

    /**
     * GET with no body. The reply comes back under SECURITY_ITEMS.
     */
    private void getAllSecurity() {
        String url = UrlBuilder.getAllSecurityItems();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        url,
                        null, "SECURITY_ITEMS");
    }

    /**
     * Requests the current wallet balance. The reply comes back under MainPageBalance.
     */
    public void getCommunicationMessage() {
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET,
                        url,
                        null, "MainPageBalance");
    }

    /**
     * Card-to-wallet move with the card id and PIN, tagged "debitcardLoad". The reply comes back
     * under MOVE_MONEY_TO_MWALLET.
     */
    public void MoveMoneyAsyn(String debitCardId, String pin) {
        Utils.showLoading(activity);
        // The amount sent is the trimmed text of moveMoneyamount.
        JSONObject object = JsonBuilder.transferFundFromPrepaidDebitCard(pin, moveMoneyamount.getText().toString().trim(), debitCardId, "debitcardLoad");
        String url = UrlBuilder.transferFundFromPrepaidDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, object, "MOVE_MONEY_TO_MWALLET");
    }

    /**
     * Wallet-to-card move from the stored MobileNo, with the card id, PIN and amount, tagged
     * "mobilewalletLoad".
     */
    public void MoveMoneyAsyns(String debitCardId, String pin) {
        Utils.showLoading(activity);
        // MobileNo is read with a null default, so a missing preference sends null.
        JSONObject object = JsonBuilder
                .transferFundtoPrepaidDebitCard
                        (Info.getPreferenceItem(activity, "MobileNo", null),
                                debitCardId, pin, moveMoneyamount.getText().toString().trim(), "mobilewalletLoad");
        String url = UrlBuilder.transferFundToPrepaidDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, object, "MOVE_MONEY_TO_DEBIT_CARDS");
    }

    /**
     * Maps a server content key to its localized label. An unknown key returns "", and the
     * NEXT_STEPS handler drops that step from the row.
     */
    public String getStringById(String stringName) {
        String result = "";
        // A switch on a null key throws, and the exception leaves the NEXT_STEPS handler.
        switch (stringName) {
            case "IDS_VERIFY_IDENTITY":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_VERIFY_IDENTITY);
                break;
            case "IDS_ATTACH_CREDITCARD":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_ATTACH_CREDITCARD);
                break;
            case "IDS_ATTACH_DEBITCARD":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_ATTACH_DEBITCARD);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_VERIFY_MICRO_TRANSACTION);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_DEBIT":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_ACH":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH);
                break;
            case "IDS_ATTACH_USCHECKING_ACC":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_ATTACH_USCHECKING_ACC);
                break;
            case "IDS_ADD_VIRTUAL_DEBITCARD":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD);
                break;
            case "IDS_ADD_PERSONALIZED_DEBITCARD":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD);
                break;
            case "IDS_ADD_COMPANION_CARD":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_ADD_COMPANION_CARD);
                break;
            case "IDS_ADD_INTERNATIONAL_VDC":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_ADD_INTERNATIONAL_VDC);
                break;
            case "IDS_BUY_CRYPTO_CURRENCY":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_BUY_CRYPTO_CURRENCY);
                break;
            case "IDS_REFER_FRIENDS":
                result = this
                        .getActivity()
                        .getResources()
                        .getString(R.string.IDS_REFER_FRIENDS);
                break;
        }
        // "" unless one of the known keys matched.
        return result;
    }

    /**
     * Opens the screen for a step label. Labels are compared with localized strings, so callers
     * must pass either the localized label or text equal to it.
     */
    private void navigateToNexStepScreen(String nextSteps) {
        Fragment fragment = null;
        // The channel domain preference with a secure web scheme prefixed. It is used only when no
        // step label matches.
        String channel = ("https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", ""));
        String url = null;
        // Identity verification opens with key VERIFY_IDENTITY.
        if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_IDENTITY))) {
            fragment = new VerifyIdentity();
            Bundle bundle = new Bundle();
            bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            bundle.putString("Key", "VERIFY_IDENTITY");
            fragment.setArguments(bundle);
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_CREDITCARD)) ||
                nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBITCARD))) {
            fragment = new AddCreditCardFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION)) ||
                nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT))) {
            fragment = new VerifyMicroDepositFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH))) {
            fragment = new VerifyMicroDepositFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC))) {
            // When both instant and manual bank verification are allowed, a choice dialog is shown
            // instead of a screen.
            if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.allowCheckbookLoad) {
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.instance_mannual_dialog);
                tv_manualVerification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
                tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                tv_instanceVerification = (TextView) dialog.findViewById(R.id.tv_instanceVerification);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                // The instant path marks the checkbook type as BANK_ACCOUNT before opening the
                // checkbook screen.
                tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        Info.allowCheckBookType = "BANK_ACCOUNT";
                        Fragment fragment = new AllowCheckbookFragment();
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                                .getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment,
                                fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                });
                // The manual path opens the checking-account form.
                tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        Fragment fragment = new AddCheckingAccountFragment();
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                                .getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment,
                                fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                });
                dialog.show();
                return;
            } else {
                // With only one option available, the matching screen opens directly: checkbook
                // when allowed, otherwise the manual form.
                if (Info.allowCheckbookLoad) {
                    Info.allowCheckBookType = "BANK_ACCOUNT";
                    Fragment fragment11 = new AllowCheckbookFragment();
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) this.activity)
                            .getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment11,
                            fragment11.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment11.getClass().getSimpleName());
                    fragmentTransaction.commit();
                } else {
                    Fragment fragment11 = new AddCheckingAccountFragment();
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) this.activity)
                            .getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment11,
                            fragment11.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment11.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
                // The screen was already committed, so the shared commit below must not run.
                return;
            }
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD))) {
            fragment = new NextStepsActionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            bundle.putString("Key", "ADD_VIRTUAL_DEBITCARD");
            fragment.setArguments(bundle);
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD))) {
            fragment = new NextStepsActionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
            bundle.putString("Key", "ADD_PHYSICAL_DEBITCARD");
            fragment.setArguments(bundle);
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC))) {
            fragment = new NextStepsActionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC));
            bundle.putString("Key", "ADD_INT_DEBITCARD");
            fragment.setArguments(bundle);
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_COMPANION_CARD))) {
            // Opens the companion card order screen.
            fragment = new NewOrderCardFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_BUY_CRYPTO_CURRENCY))) {
            // Set before opening the crypto portfolio, which reads it.
            Info.ShowBuy = true;
            fragment = new CryptoPortfolioFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_REFER_FRIENDS))) {
            fragment = new ReferAFriendFragment();
        } else {
            // unknown step: open the channel site in a browser
            url = channel;
        }
        // The same back-stack replace as the other navigations.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                    .getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment,
                    fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } else {
            // No matching screen: the channel site opens in an external app as a new task. The
            // error log below is written in this case too.
            if (url != null) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
            }
            LogFile.e("TAG", "Error in creating fragment");
        }
    }

    /**
     * GET with no body. The reply comes back under AllowCheckbookLoad.
     */
    public void getChannelAllowCheckbookLoad() {
        String urlChannelAllowCheckbookLoad = UrlBuilder.getChannelAllowCheckbookLoad();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlChannelAllowCheckbookLoad, null, "AllowCheckbookLoad");
    }

    /**
     * Shows the wallet-icon message with a single Ok button.
     */
    private void showMyDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.IDS_WALLET_ICON);
        // Not cancelable, so only Ok closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }
        );
        builder.show();
    }

    /**
     * GET with no body. The reply comes back under GET_VERIFIED_CREDITCARD.
     */
    public void ListOfVerifiedCreditCards() {
        String urlVerifiedCreditCards = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlVerifiedCreditCards, null, "GET_VERIFIED_CREDITCARD");

    }

    /**
     * GET with no body. The reply comes back under GET_BANK_ACC_LOAD.
     */
    public void ListOfBankAccount() {
        String urlAchAccountList = UrlBuilder.getAchAccountList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlAchAccountList, null, "GET_BANK_ACC_LOAD");
    }

    // ---get mobile communication list---//
    private void getMCommunicationList() {
        String urlgetMCommunication = UrlBuilder.getMCommunicationMessages();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlgetMCommunication, null, "GET_MCOMMUNICATION_MSGS");
    }

    /**
     * Routes taps on the dashboard rows and buttons. Most set the host's tab highlight and open a
     * screen with the shared bundle.
     */
    @Override
    public void onClick(View view) {
        Fragment fragment = null;
        switch (view.getId()) {
            // The wallet screen opens on a section chosen by WALLET_SCREEN: "4" for request, "2"
            // for send and "3" for load and add payment.
            case R.id.lv_request_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "4");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.btn_request_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "4");
                fragment = new MobileWalletDashboardFragment();
                break;
            // The send rows and buttons all open the wallet screen with section "2".
            case R.id.lv_send_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.btn_send_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.btn_send_moneys:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.lv_schedule_trans:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                fragment = new ScheduleTransactionFragment();
                break;
            case R.id.lv_notification:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                fragment = new MCommunicationFragment();
                break;
            case R.id.lv_addMoneyLoad:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                fragment = new PendingPaymentsFragment_new();
                break;
            // Add-payment and load-money both open section "3".
            case R.id.lv_addPayment:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "3");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.lv_nicknames:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                fragment = new NickNameFragment();
                break;
            case R.id.btn_change_pin:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new WalletChangePinFragment();
                break;
            case R.id.btn_load_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "3");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.lv_account_address:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new MyShippingAddressFragment();
                break;
            case R.id.btn_change_password:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new ChangePasswordFragment();
                break;
            // Activation opens a dialog rather than a screen, so fragment stays null and nothing
            // is committed.
            case R.id.btn_activate_Card:
                activateCard();
                break;
            // Clears any earlier international transfer data before that screen opens.
            case R.id.lv_move_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.clearAllDataTransferOutside();
                fragment = new TransferToOutSideTheUSFragment_New();
                break;
        }
        // Taps on views not listed above leave fragment null and do nothing.
        if (fragment != null) {
            // The shared bundle, including any CARDTYPE left by the quick links, becomes the new
            // screen's arguments.
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                    .getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment,
                    fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    /**
     * Quick-link grid callback. Only AppDashboardItem values from the golden screen are handled;
     * anything else is ignored.
     */
    @Override
    public <T> void getItem(T t) {
        if (t instanceof AppDashboardItem) {
            AppDashboardItem appDashboardItem = (AppDashboardItem) t;
            // Items carry the screen ordinal set in goldenWalletView.
            if (appDashboardItem.getCurrentScreen() == MenuScreen.GOLDEN_SCREEN.ordinal()) {
                goldenMenuClick(appDashboardItem.getCurrentMenu());
            }
        }
    }

    //#############################  Start Golden Menu System.
    private void goldenMenuClick(int id) {
        // Dispatches on the menu ordinal stored in the tapped item. An unknown id does nothing.
        if (id == GoldenMenuItems.IDS_LOAD_FUNDS_TITLE.ordinal()) { //Load Funds
            menuActon(new MainLoadMoneyFragment());
        } else if (id == GoldenMenuItems.IDS_CRYPTO_ASSETS.ordinal()) {
            menuActon(new MktValuesFragment());
        } else if (id == GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()) { //Load Money Virtual card
            // Marks the debit card screen to offer a back action and to open on its load-money
            // section.
            Info.setPreferenceItem(activity, MainDebitCardFragment_New.IS_BACK, true);
            Info.setPreferenceItem(activity, MainDebitCardFragment_New.DEBIT_SCREEN, "LOADMONEY");
            // The shared bundle gets CARDTYPE "V", which later navigations from this fragment also
            // carry.
            bundle.putString("CARDTYPE", "V");
            menuActon(new MainDebitCardFragment_New());
        } else if (id == GoldenMenuItems.IDS_SEND_MONEY_VIRTUAL_CARD.ordinal()) { //Send Money to Virtual Card
            Info.setPreferenceItem(activity, MainDebitCardFragment_New.IS_BACK, true);
            Info.setPreferenceItem(activity, MainDebitCardFragment_New.DEBIT_SCREEN, "SENDMONEY");
            bundle.putString("CARDTYPE", "V");
            menuActon(new MainDebitCardFragment_New());
        } else if (id == GoldenMenuItems.IDS_SEND_MONEY_OTIONS.ordinal()) { //Send Options
            menuActon(new MainSendMoneyFragment());
        } else if (id == GoldenMenuItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()) { //Move Money Globally
            Info.clearAllDataTransferOutside();
            menuActon(new TransferToOutSideTheUSFragment_New());
        } else if (id == GoldenMenuItems.IDS_MANAGE_ACCOUNT_CONTACTS.ordinal()) { //Manage Account Contacts
            menuActon(new NickNameFragment());
        } else if (id == GoldenMenuItems.IDS_INVITE_FRIEND.ordinal()) { //Invite a Friend
            menuActon(new ReferAFriendFragment());
        } else if (id == GoldenMenuItems.IDS_REQUEST_FUNDS.ordinal()) { //Request Funds
            menuActon(new MainRequestFundsFragment());
        } else if (id == GoldenMenuItems.IDS_LONG_DISTANCE.ordinal()) {
            // The calling screen is also opened with CARDTYPE "V" in the shared bundle.
            bundle.putString("CARDTYPE", "V");
            menuActon(new MakeILDCallsFragment());
        } else if (id == GoldenMenuItems.IDS_ACCOUNT_ADDRESS.ordinal()) {
            menuActon(new MyShippingAddressFragment());
        } else if (id == GoldenMenuItems.IDS_TRANSACTION_HISTORY.ordinal()) {
            menuActon(new TransactionHistoryFragment());
        }
    }

    /**
     * Opens a quick-link screen with the shared bundle on the back stack.
     */
    private void menuActon(Fragment fragment) {
        // A null fragment is ignored.
        if (fragment == null) return;
        // The field is created with the fragment, so this always passes it.
        if (bundle != null) fragment.setArguments(bundle);
        // Uses getActivity(), unlike the other navigations, which use the cached activity.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Builds the quick-link items in grid order, each tagged with the current screen's ordinal and
     * its own menu ordinal.
     */
    private void goldenWalletView() {
        ArrayList<AppDashboardItem> datum = new ArrayList<>();
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LOAD_FUNDS_TITLE), R.drawable.addloadmoney_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_FUNDS_TITLE.ordinal()));
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_CRYPTO_ASSETS), R.drawable.crypto_purchages_q, currentScreen.ordinal(), GoldenMenuItems.IDS_CRYPTO_ASSETS.ordinal()));
        // The two virtual-card links are added only when debit cards are enabled and LinkedAcc
        // contains "DC".
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "LinkedAcc", "").contains("DC")) {
            datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LOAD_MONEY_VIRTUAL_CARD), R.drawable.loadtovirtual_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()));
            datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_SEND_MONEY_VIRTUAL_CARD), R.drawable.sendmoneyto_virtuals_q, currentScreen.ordinal(), GoldenMenuItems.IDS_SEND_MONEY_VIRTUAL_CARD.ordinal()));
        }
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_SEND_MONEY_OTIONS), R.drawable.send_options_q, currentScreen.ordinal(), GoldenMenuItems.IDS_SEND_MONEY_OTIONS.ordinal()));
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_MOVE_MONEY_GLOBALLY), R.drawable.intl_move_money_q, currentScreen.ordinal(), GoldenMenuItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()));
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_MANAGE_ACCOUNT_CONTACTS), R.drawable.scheduleds_transaction_q, currentScreen.ordinal(), GoldenMenuItems.IDS_MANAGE_ACCOUNT_CONTACTS.ordinal()));
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_INVITE_FRIEND), R.drawable.invitefriend_q, currentScreen.ordinal(), GoldenMenuItems.IDS_INVITE_FRIEND.ordinal()));
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_REQUEST_FUNDS), R.drawable.requested_funds_q, currentScreen.ordinal(), GoldenMenuItems.IDS_REQUEST_FUNDS.ordinal()));
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LONG_DISTANCE), R.drawable.idscall_dash_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LONG_DISTANCE.ordinal()));
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_ACCOUNT_ADDRESS), R.drawable.address_dashs_q, currentScreen.ordinal(), GoldenMenuItems.IDS_ACCOUNT_ADDRESS.ordinal()));
        datum.add(new AppDashboardItem(getActivity().getString(R.string.IDS_TRANSACTION_HISTORY), R.drawable.transaction_dash_q, currentScreen.ordinal(), GoldenMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));
        // Replaces the grid's contents.
        quickLinkAdapter.refreshList(datum);
    }

    /**
     * Marks the golden screen before building its items, because goldenWalletView reads
     * currentScreen.
     */
    private void setGridMenu() {
        currentScreen = MenuScreen.GOLDEN_SCREEN;
        goldenWalletView();
    }

    /*
     *  Adds the matching card page to the wallet pager and rebuilds it.
     * */
    private void generateWalletGraphList(String type) {
        // Adds the virtual card page and rebuilds the pager. Other types only rebuild it.
        Utils.dismissLoading(activity);
        if (type.equalsIgnoreCase("v_visible")) {
            try {
                // "#00000000" has zero alpha, so the headings become invisible while staying in
                // the layout; size 1sp shrinks them as well.
                tv_pcards.setTextColor(Color.parseColor("#00000000"));
                tv_cards.setTextColor(Color.parseColor("#00000000"));
                tv_pcards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
                tv_cards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The page address carries customerID and the isFrontImage marker. bank_info and
            // card_details look for that marker to choose the virtual screens.
            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?customerID=" + customerID + "&isFrontImage=true");
        }

        // Rebuilds the pager even when no page was added.
        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Adds the physical card page for customers whose isInternationalCustomer is "false", then
     * rebuilds the pager.
     */
    private void generateWalletGraphListP(String type) {
        Utils.dismissLoading(activity);
        if (type.equalsIgnoreCase("p_visible")) {
            // Only the exact value "false" adds the page, so a missing preference adds nothing.
            if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                tv_pcards.setTextColor(Color.parseColor("#00000000"));
                tv_cards.setTextColor(Color.parseColor("#00000000"));
                webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?customerid=" + customerID + "&isPhysical=true");
            }
        }

        // Rebuilds the pager whether or not a page was added.
        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Adds a companion page with the front-image marker, so later taps treat it like the virtual
     * card.
     */
    private void generateWalletGraphListCompanion(String type) {
        Utils.dismissLoading(activity);
        if (type.equalsIgnoreCase("companion_visible")) {
            tv_pcards.setTextColor(Color.parseColor("#00000000"));
            tv_cards.setTextColor(Color.parseColor("#00000000"));
            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?customerID=" + customerID + "&isFrontImage=true");
        }

        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Rebuilds the card pager from the address list. Swiping stays disabled until
     * onPageLoadingFinished reports the first page loaded.
     */
    private void setViewPagerWithAdapter(ArrayList<String> webURLs) {
        // The adapter is new, so selection restarts at the first page.
        cardSelectedPosition = 0;
        // The adapter receives this fragment as the page-loaded callback.
        availableCardsViewPager.setAdapter(new Dashboard_Debitcard(getContext(), webURLs, this));
        availableCardsViewPager.setClipToPadding(false);
        availableCardsViewPager.setClipChildren(false);
        // Keeps one neighbour page on each side loaded.
        availableCardsViewPager.setOffscreenPageLimit(1);
        // Turns off the overscroll glow on the pager's first child.
        availableCardsViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // The centre page is scaled to 0.88 + 1 × 0.17 = 1.05 in height, a page one
                // position away to 0.88, and one halfway to 0.965.
                page.setScaleY(0.88f + (1 - Math.abs(position)) * (0.17f));
            }
        });
        availableCardsViewPager.setPageTransformer(compositePageTransformer);
        // Swiping is enabled in onPageLoadingFinished, so the user cannot scroll to a page that
        // has not loaded.
        availableCardsViewPager.setUserInputEnabled(false);
        // Dots must match the page count, because the page callback indexes dots by position.
        setDotsPoint(webURLs);
    }

    /**
     * Draws one dot per page with the first marked active. An empty list leaves no dots and keeps
     * the old dotscount.
     */
    private void setDotsPoint(ArrayList<String> webURLs) {
        // Old dots are removed first, so a rebuild does not double them.
        layoutDots.removeAllViews();
        if (webURLs.size() > 0) {
            dotscount = webURLs.size();
            // The array is replaced, so earlier page callbacks that index it read the new dots.
            dots = new ImageView[dotscount];
            for (int i = 0; i < dotscount; i++) {
                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 8 on each side.
                params.setMargins(8, 0, 8, 0);
                layoutDots.addView(dots[i], params);
            }

            // The first page is the selected one after a rebuild.
            dots[0].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
        }
    }

    /**
     * Applies the saved BGColor theme to buttons and headings. An empty or unknown value falls
     * back to blue.
     */
    public void dynamicColorChanges() {
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck(R.drawable.btn_background_border, R.drawable.button_design_black, R.drawable.bg_balck_transparent, "#000000", "#ffffff");
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck(R.drawable.btn_background_border_red, R.drawable.button_design_red, R.drawable.bg_red_transparent, "#FF0000", "#ffffff");
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck(R.drawable.btn_background_border_green, R.drawable.btn_background_border_green, R.drawable.bg_green_transparent, "#008000", "#ffffff");
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck(R.drawable.btn_background_border_lime, R.drawable.button_design_lime, R.drawable.bg_lime_transparent, "#1ad800", "#ffffff");
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck(R.drawable.btn_background_border_purple, R.drawable.button_design_purple, R.drawable.bg_purple_transparent, "#374185", "#ffffff");
            LogFile.e("Color : ", "Purple");
        }  else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            dynamicCheck(R.drawable.btn_background_border_kinesisblue, R.drawable.button_design_kinesisblue, R.drawable.bg_purple_transparent, "#283655", "#ffffff");
        } else {
            // The default theme is blue with a white text colour.
            dynamicCheck(R.drawable.btn_background_border_blue, R.drawable.button_design_blue, R.drawable.bg_blues_transparent, "#0000FF", "#ffffff");
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * First argument: outline buttons. Second: filled buttons. Third: card-request buttons. The
     * first colour is used for section backgrounds and heading text, and the second for headings
     * drawn on those backgrounds.
     */
    public void dynamicCheck(int btn_backgroundcolor1,
                             int btn_backgroundcolor2,
                             int btn_backgroundcolor3,
                             String btn_textcolor,
                             String tv_textColor) {
        // Outline style for the account, security and companion buttons.
        btn_change_pin.setBackgroundResource(btn_backgroundcolor1);
        btn_change_password.setBackgroundResource(btn_backgroundcolor1);
        btn_security.setBackgroundResource(btn_backgroundcolor1);
        btn_add_companionCard.setBackgroundResource(btn_backgroundcolor1);
        // Filled style for the referral, transfer, send, request and load buttons.
        btn_Email_Now.setBackgroundResource(btn_backgroundcolor2);
        btn_Sms_Now.setBackgroundResource(btn_backgroundcolor2);
        btn_send_money.setBackgroundResource(btn_backgroundcolor2);
        btn_request_money.setBackgroundResource(btn_backgroundcolor2);
        btn_send_moneys.setBackgroundResource(btn_backgroundcolor2);
        btn_load_money.setBackgroundResource(btn_backgroundcolor2);
        btn_transferCard.setBackgroundResource(btn_backgroundcolor2);
        btn_transferNow.setBackgroundResource(btn_backgroundcolor2);
        // The card-request buttons get the third background and the theme colour as text.
        btn_request_Card.setBackgroundResource(btn_backgroundcolor3);
        btn_Physicalrequest_Card.setBackgroundResource(btn_backgroundcolor3);
        // The theme colour fills these sections. Color.parseColor throws on a malformed colour
        // string.
        lv_add_companion.setBackgroundColor(Color.parseColor(btn_textcolor));
        lv_security.setBackgroundColor(Color.parseColor(btn_textcolor));
        lv_quickLink.setBackgroundColor(Color.parseColor(btn_textcolor));
        lv_allDetails.setBackgroundColor(Color.parseColor(btn_textcolor));

        tv_accBalance.setTextColor(Color.parseColor(btn_textcolor));
        tv_badges.setTextColor(Color.parseColor(btn_textcolor));
        tv_moveMoney.setTextColor(Color.parseColor(btn_textcolor));
        tv_companion.setTextColor(Color.parseColor(btn_textcolor));
        tv_yourCard.setTextColor(Color.parseColor(btn_textcolor));
        btn_request_Card.setTextColor(Color.parseColor(btn_textcolor));
        btn_Physicalrequest_Card.setTextColor(Color.parseColor(btn_textcolor));
        tv_balHistory.setTextColor(Color.parseColor(btn_textcolor));
        tv_referAfriend.setTextColor(Color.parseColor(btn_textcolor));
        tv_recentTrans.setTextColor(Color.parseColor(btn_textcolor));

        // These two headings sit on the coloured sections, so they take the second colour.
        tv_com_acc.setTextColor(Color.parseColor(tv_textColor));
        tv_security.setTextColor(Color.parseColor(tv_textColor));

    }

    /**
     * Attaches the bank-info, card-details and activate taps. Bank-info and card-details open the
     * screen that matches the selected card page.
     */
    private void setOnClickListener() {



        // Chooses the screen from the selected page's address. It needs a page at
        // cardSelectedPosition, so with an empty webURLs the lookup throws.
        bank_info.setOnClickListener(view -> {

            Bundle bundle;
            Fragment fragment = null;

            // cardSelectedPosition is kept in step with the pager by onPageSelected.
            String filePath = webURLs.get(cardSelectedPosition);
            // A front-image page (virtual or companion) opens BankInfo; a physical page opens
            // PhysicalBankInfo.
            if (filePath.contains("isFrontImage")) {
                String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                fragment = new BankInfo();
                bundle = new Bundle();
                bundle.putString("customerID", customerID);
            } else if (filePath.contains("isPhysical")) {
                String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                fragment = new PhysicalBankInfo();
                bundle = new Bundle();
                bundle.putString("customerID", customerID);
            }
            else {
                // An address with neither marker opens nothing.
                bundle = null;
            }

            if (fragment != null) {
                fragment.setArguments(bundle);
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
            }
        });


        // Same page rule as bank_info, opening ViewDetails or PhysicalViewInfo.
        card_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle;
                Fragment fragment = null;

                // Read at tap time, so the tap follows the page currently shown.
                String filePath = webURLs.get(cardSelectedPosition);
                if (filePath.contains("isFrontImage")) {
                    String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                    fragment = new ViewDetails();
                    bundle = new Bundle();
                    bundle.putString("customerID", customerID);
                } else if (filePath.contains("isPhysical")) {
                    String customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
                    fragment = new PhysicalViewInfo();
                    bundle = new Bundle();
                    bundle.putString("customerID", customerID);
                } else {
                    bundle = null;
                }

                if (fragment != null) {
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                    transaction.commit();
                }
            }
        });

        // The activate label opens the same dialog as the activate button.
        activate_physical_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activateCard();
            }
        });
    }

    /**
     * Dialog for entering the card number to activate.
     */
    public void activateCard() {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_activate_card);

        EditText card_Number = dialog.findViewById(R.id.card_Number);
        MyButton btn_activate_physicalcard = dialog.findViewById(R.id.btn_activate_physicalcard);
        MyButton btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btn_activate_physicalcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed number as typed. The result comes back as a toast from the
                // ACTIVATE_PHYSICAL_CARD branch.
                ActivatePhysicalCard(card_Number.getText().toString().trim());
                // Closed at once after sending; the loading indicator covers the wait.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Replaces the content frame and adds the screen to the back stack.
     */
    public void goToNextFragment(Fragment fragment) {
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Checks the companion form before a transfer and shows a toast for the first problem found.
     */
    public boolean validationCompanion() {
        // 0 means no companion was picked, because onComapnionClick sets the parsed id.
        if (cardID == 0) {
            Toast.makeText(activity, "Select Companion Card", Toast.LENGTH_SHORT).show();
            return false;
        } else if (companion_Card_amount.getText().toString().length() == 0) {
            Toast.makeText(activity, "Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only the parse outcome is checked, so "0" or a negative amount passes.
        try {
            Double.parseDouble(companion_Card_amount.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(activity, "Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Called by the pager adapter when a page finishes loading. The first page's load sets the
     * card buttons, and any load enables swiping and registers a page callback.
     */
    @Override
    public void onPageLoadingFinished(String filePath) {
        try {
            // Only the first page's load sets the buttons, because it is the page shown after a
            // rebuild.
            if (filePath.equals(webURLs.get(0))) {
                // An activated physical card shows both detail buttons and hides activation.
                if (webURLs.get(0).contains("isPhysical") && Info.physicalCardStatus.equals("ACTIVATED")) {
                    bank_info.setVisibility(View.VISIBLE);
                    card_details.setVisibility(View.VISIBLE);
                    activate_physical_card.setVisibility(View.GONE);
                } else if (webURLs.get(0).contains("isPhysical") && Info.physicalCardStatus.equals("PENDING_ACTIVATION")) {
                    // A card awaiting activation hides the details, shows activation, and may show
                    // the reminder popup.
                    bank_info.setVisibility(View.GONE);
                    card_details.setVisibility(View.GONE);
                    activate_physical_card.setVisibility(View.VISIBLE);
                    dialogActivate();
                } else if (webURLs.get(0).contains("isPhysical") && (Info.physicalCardStatus.equals("QUEUED") || Info.physicalCardStatus.equalsIgnoreCase("STAGED"))) {
                    // A queued or staged physical card offers no buttons.
                    bank_info.setVisibility(View.GONE);
                    card_details.setVisibility(View.GONE);
                    activate_physical_card.setVisibility(View.GONE);
                } else if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) && Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                    // A staged virtual card offers no buttons.
                    bank_info.setVisibility(View.GONE);
                    card_details.setVisibility(View.GONE);
                    activate_physical_card.setVisibility(View.GONE);
                } else if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) && Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    // An activated virtual card shows both detail buttons.
                    bank_info.setVisibility(View.VISIBLE);
                    card_details.setVisibility(View.VISIBLE);
                }
            }
            // The first loaded page unlocks swiping.
            availableCardsViewPager.setUserInputEnabled(true);
            // Each page load registers another callback, so they accumulate across loads.
            registerScrollChangeListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the dots, cardSelectedPosition and card buttons in step with the page shown.
     */
    private void registerScrollChangeListener() {
        // Only onPageSelected adds behaviour; the other overrides just call the base class.
        availableCardsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Read by the bank-info and card-details taps.
                cardSelectedPosition = position;

                // All dots are reset before the selected one is marked.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }

                // Assumes dots has an entry for each page position, as setDotsPoint builds it.
                dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                try {
                    // The same button rules as onPageLoadingFinished, applied to the newly
                    // selected page.
                    if(webURLs.get(position).contains("isPhysical") && Info.physicalCardStatus.equals("ACTIVATED")){
                        bank_info.setVisibility(View.VISIBLE);
                        card_details.setVisibility(View.VISIBLE);
                        activate_physical_card.setVisibility(View.GONE);
                    }else if(webURLs.get(position).contains("isPhysical") && Info.physicalCardStatus.equals("PENDING_ACTIVATION")){
                        bank_info.setVisibility(View.GONE);
                        card_details.setVisibility(View.GONE);
                        activate_physical_card.setVisibility(View.VISIBLE);
                        // The reminder popup may also appear when the user swipes back to a card
                        // awaiting activation.
                        dialogActivate();
                    }else if(webURLs.get(position).contains("isPhysical") && (Info.physicalCardStatus.equals("QUEUED")
                            ||Info.physicalCardStatus.equalsIgnoreCase("STAGED"))){
                        bank_info.setVisibility(View.GONE);
                        card_details.setVisibility(View.GONE);
                        activate_physical_card.setVisibility(View.GONE);
                    }
                    else if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) &&Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                        card_details.setVisibility(View.GONE);
                        bank_info.setVisibility(View.GONE);
                        activate_physical_card.setVisibility(View.GONE);
                    }
                    else if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) &&Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        bank_info.setVisibility(View.VISIBLE);
                        card_details.setVisibility(View.VISIBLE);
                        activate_physical_card.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

        }
    });
}

    /**
     * Colours bank_info and card_details with the BGColor theme, using the same colour mapping as
     * dynamicColorChanges.
     */
    private void setCardButtonsDynamicColor() {
        // Each theme sets a text colour and a matching transparent background drawable.
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            bank_info.setTextColor(Color.parseColor("#000000"));
            card_details.setTextColor(Color.parseColor("#000000"));

            card_details.setBackgroundResource(R.drawable.bg_balck_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_balck_transparent);

            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            bank_info.setTextColor(Color.parseColor("#FF0000"));
            card_details.setTextColor(Color.parseColor("#FF0000"));

            card_details.setBackgroundResource(R.drawable.bg_red_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_red_transparent);

            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            bank_info.setTextColor(Color.parseColor("#008000"));
            card_details.setTextColor(Color.parseColor("#008000"));

            card_details.setBackgroundResource(R.drawable.bg_green_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_green_transparent);

            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            bank_info.setTextColor(Color.parseColor("#1ad800"));
            card_details.setTextColor(Color.parseColor("#1ad800"));

            card_details.setBackgroundResource(R.drawable.bg_lime_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_lime_transparent);

            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            bank_info.setTextColor(Color.parseColor("#374185"));
            card_details.setTextColor(Color.parseColor("#374185"));

            card_details.setBackgroundResource(R.drawable.bg_purple_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_purple_transparent);

            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            bank_info.setTextColor(Color.parseColor("#283655"));
            card_details.setTextColor(Color.parseColor("#283655"));

            card_details.setBackgroundResource(R.drawable.bg_kinesisblue_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_kinesisblue_transparent);

        } else {
            // An empty or unknown theme falls back to blue.
            bank_info.setTextColor(Color.parseColor("#0000FF"));
            card_details.setTextColor(Color.parseColor("#0000FF"));

            card_details.setBackgroundResource(R.drawable.bg_blues_transparent);
            bank_info.setBackgroundResource(R.drawable.bg_blues_transparent);

            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Checks the move form before asking for the PIN and shows a toast for the first missing
     * field.
     */
    public boolean validationMoveMoney() {
        if (txt_move_from.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "Select Move Form", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txt_move_to.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, "Select Move To", Toast.LENGTH_SHORT).show();
            return false;
        } else if (moveMoneyamount.getText().toString().length() == 0) {
            // Only emptiness is checked; the text goes into the request as typed.
            Toast.makeText(activity, "Enter Amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Direction and card id come from the pickers and are not checked here.
        return true;
    }

    /**
     * Passes "" to the URL builder. The reply comes back under PORTFOLIO_TOTAL_VALUE_DASHBOARD.
     */
    public void getTotalPortFolioValuesMetal() {
        String url = UrlBuilder.getMetalPortfolioValue("");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (activity, Request.Method.GET, url, null, "PORTFOLIO_TOTAL_VALUE_DASHBOARD");
    }

    /**
     * Reminds the user to activate the card, throttled by a TIMER preference holding the last show
     * time in milliseconds.
     */
    public void dialogActivate() {

        // Built once and reused. Later calls only decide whether to show it.
        if (dialogpopup == null) {
            dialogpopup = new Dialog(activity);
            dialogpopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogpopup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogpopup.setCancelable(false);
            dialogpopup.setContentView(R.layout.dialog_activate_popup);

            ImageView img_close = dialogpopup.findViewById(R.id.img_close);
            MyTextView activate_popup = dialogpopup.findViewById(R.id.activate_popup);
            // Underlines the link text.
            activate_popup.setPaintFlags(activate_popup.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogpopup.cancel();
                }
            });
            // The link closes the popup and opens the activation dialog.
            activate_popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogpopup.cancel();
                    activateCard();
                }
            });
        }
        // Show the popup again only once 1440000 ms have passed since it was last shown
        if (!TextUtils.isEmpty(Info.getPreferenceItem(activity, "TIMER", ""))) {
            // Shown at time T, the popup is skipped on a call at T + 1,000,000 ms and shown again
            // at T + 1,500,000 ms. A non-numeric TIMER makes parseLong throw.
            long timerString = Long.parseLong(Info.getPreferenceItem(activity, "TIMER", ""));
            // Each show stores the current time, restarting the wait.
            if (System.currentTimeMillis() > (timerString + 1440000L)) {
                dialogpopup.show();
                Info.setPreferenceItem(activity, "TIMER", String.valueOf(System.currentTimeMillis()));
            }
        } else {
            // The first call ever shows the popup and starts the timer.
            Info.setPreferenceItem(activity, "TIMER", String.valueOf(System.currentTimeMillis()));
            dialogpopup.show();
        }
    }
}
