package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SendMoneyCardItem;
import com.brimevik.model.SendMoneyToCompanionRequest;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.dashboard.CompanionAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapterTo;
import com.brimevik.view.adapters.dashboard.NextStepsAdapter;
import com.brimevik.view.adapters.dashboard.QuickLinkAdapter;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.PhysicalViewInfo;
import com.brimevik.view.dashboard.ViewDetails;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.NextStepsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

/*
 * Dashboard screen: inflates the layout, binds the widgets, loads the chart
 * web views and balances, and wires click handlers for transfers, referrals
 * and card actions.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished {
    NextStepsAdapter nextStepsAdapter;
    QuickLinkAdapter quickLinkAdapter;
    TextView tv_referAfriend,bank_info, tv_com_acc, tv_recentTrans, tv_security, tv_balHistory,tv_moveMoney,tv_accBalance,tv_cards,tv_badges,tv_virtualCard,tv_physicalCard,activate_physical_card,
            card_details,money_in_amt,money_out_amt,month_out,month_In,tv_investment,tv_pendingpayment,tv_yourCard,tvMetalsBalance, tv_pcards;
    MyTextView ava_bal,digital_currency_balance,curr_bal,physical_card_balance,virtial_card_balance,badge_txt,badgetxt_notification;
    LinearLayout lv_recentTransation, lv_balanceHistory,lv_allDebitCards,lv_golden,lv_security,lv_move_money,lv_send_money,lv_allDetails,lv_addPayment
            ,lv_request_money,lv_addMoneyLoad,lv_account_address,lv_nicknames,lv_webview,lv_add_companion,
            lv_transCompanion, lv_schedule_trans, lv_debit,lv_virtual_btn,lv_virtual_dot,virtual_balance,lv_moveMoney,lv_physical_dot,lv_physicalCard,
            lv_physical_btn,lv_physical_card_balance,digital_balance,lv_notification, lv_quickLink;
    TextView tv_companion_mess,tv_companion,companion_number;
    Button btn_security,btn_change_password,btn_doc_physicalreview,btn_physical_doc, btn_send_money,btn_orderCard,btn_activate_Card,btn_request_Card, btn_Physicalrequest_Card, btn_transferNow, btn_request_money, btn_load_money,
            btn_Email_Now,btn_Sms_Now, btn_send_moneys,btn_doc_review,btn_virtual_doc,btn_Get_morebadges,btn_physicalorderCard, btn_transferCard,btn_physicalrejected, btn_change_pin, btn_add_companionCard,btn_virtualRejected;
    /**
     * Compared with mobileNumber to decide whether the destination picker opens.
     */
    public String formdata;
    MyEditText refer_edtMobile,refer_edtEmail,moveMoneyamount,companion_Card_amount;
    public String email;
    public RecyclerView histry_list, rv_goldenwallet,rv_securitycheckup;
    RecyclerView rv_nextstep, rv_layout;
    View view_one,view_two,view_money,view_physicalcard,view_virtual,vw_addCompanionOne,vw_addCompanionTwo;
    TransationAdapter adapter;
    private Activity activity;
    MyTextView txt_move_from, txt_move_to,txt_Country_Name, txt_companion_card;
    private LinearLayout layoutDots;
    WebView webViewTransChart,money_In_Out, virtual_card, physical_card;
    String mobileNumber, customerID;
    ImageView leftArrow, rightArrow,img_golden_left,img_golden_right,img_wallet;
    private ViewPager2 availableCardsViewPager;
    String strCountryID, countryCode,firstDigit,fourDigit;
    private List<Map<String, Object>> countryCodeList;
    private SharedPreferences sf;
    String myNumber;
    ArrayList<String> number;
    String serverUrl;
    CountryAdapterId.RecyclerViewClick listener;
    CompanionAdapter.RecyclerViewClick listeners;
    AlertDialog myDialog;
    TextView tv_select;
    DebitCardAdapter.RecyclerViewClick debitlistener;
    DebitCardAdapterTo.RecyclerViewClick debitlisteners;
    /**
     * The card id sent as the single item of the companion transfer.
     */
    Integer cardID;
    private final BroadcastReceiver mFingerPrint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_dashboard, container, false);
        activity = super.getLifecycleActivity();
        // The locale is set before any getString call below, so the header and labels resolve in
        // the chosen language.
        setDefaultLocale(activity);

        Constants.setHeaderContent(activity, view, 0);

        Intent intent = new Intent("Header");
        // The header text is "mWallet-" followed by the dashboard title in the current language.
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_DASH_BOARDS));
        // mobileNumber is a display label such as "Mobile wallet:5551234", not a bare number. The
        // move-money pickers compare formdata against this exact text.
        mobileNumber = "Mobile wallet:" + Info.getPreferenceItem(activity, "MobileNo", "");
        customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // The receiver is registered through LocalBroadcastManager, so mFingerPrint only receives
        // "MoveMoney_FingerPrint" intents sent through that same local manager. Every onCreateView
        // registers it again.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("MoveMoney_FingerPrint"));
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
        vw_addCompanionTwo = (View)view.findViewById(R.id.vw_addCompanionTwo);
        vw_addCompanionOne = (View)view.findViewById(R.id.vw_addCompanionOne);
        lv_quickLink = view.findViewById(R.id.lv_quickLink);
        lv_allDetails = (LinearLayout) view.findViewById(R.id.lv_allDetails);
        lv_security = (LinearLayout) view.findViewById(R.id.lv_security);
        lv_moveMoney = (LinearLayout) view.findViewById(R.id.lv_moveMoney);
        lv_allDebitCards = (LinearLayout) view.findViewById(R.id.lv_allDebitCards);
        lv_golden = (LinearLayout) view.findViewById(R.id.lv_golden);
        lv_debit = (LinearLayout) view.findViewById(R.id.lv_debit);
        lv_recentTransation = (LinearLayout) view.findViewById(R.id.lv_recentTransation);
        lv_notification = view.findViewById(R.id.lv_notification);
        lv_notification.setOnClickListener(this);
        lv_balanceHistory = (LinearLayout) view.findViewById(R.id.lv_balanceHistory);
        rv_nextstep = (RecyclerView) view.findViewById(R.id.rv_nextstep);
        card_details = (TextView) view.findViewById(R.id.card_details);
        bank_info = (TextView) view.findViewById(R.id.bank_info);
        activate_physical_card = (TextView) view.findViewById(R.id.btn_activate_card);
        rv_goldenwallet = view.findViewById(R.id.rv_goldenwallet);
        quickLinkAdapter = new QuickLinkAdapter(getContext(), new ArrayList<>(), this);
        // Quick links are shown in a 3-column grid. The adapter starts with an empty list, and
        // nested scrolling is off so the outer scroll view handles scrolling.
        rv_goldenwallet.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 3));
        rv_goldenwallet.setHasFixedSize(true);
        rv_goldenwallet.setNestedScrollingEnabled(false);
        rv_goldenwallet.setAdapter(quickLinkAdapter);
        availableCardsViewPager = view.findViewById(R.id.lineChartViewPager);
        layoutDots = (LinearLayout) view.findViewById(R.id.cardDots);
        leftArrow =  (ImageView)view.findViewById(R.id.leftArrow);
        rightArrow = (ImageView)view.findViewById(R.id.rightArrow);

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.GONE);
                // The left arrow scrolls to the last next-step item and hides itself, and the
                // right arrow does the reverse, so only one arrow is visible after a tap.
                // nextStepsAdapter must already be set when the left arrow is tapped.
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
        img_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDialog();
            }
        });

        // The transaction chart loads only when a MobileNo is stored. Otherwise webViewTransChart
        // stays null, and any later use must check for that.
        if(!Info.getPreferenceItem(activity, "MobileNo", "").equalsIgnoreCase("")){
            webViewTransChart = (WebView) view.findViewById(R.id.webViewTransChart);
            webViewTransChart.getSettings().setLoadsImagesAutomatically(true);
            webViewTransChart.getSettings().setJavaScriptEnabled(true);
            webViewTransChart.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webViewTransChart.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webViewTransChart.setWebChromeClient(new WebChromeClient());
            // For example, MobileNo "5551234" gives COMMON_BASE_URL_FOR_USE +
            // "Pages/TransactionChart.aspx?mdn=5551234&isIpad=true".
            String url_api = AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionChart.aspx?mdn=" +
                    Info.getPreferenceItem(activity, "MobileNo", "") + "&isIpad=true";
            webViewTransChart.loadUrl(url_api);
        }

        virtual_card = (WebView) view.findViewById(R.id.virtual_card);
        physical_card = (WebView) view.findViewById(R.id.physical_card);


        tv_investment = (TextView) view.findViewById(R.id.tv_investment);

        // The card web views are only configured here; no page is loaded. LOAD_NO_CACHE makes
        // every later load fetch fresh content. Without a CUSTOMERID they keep default settings,
        // but the long-press handlers below are attached either way.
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

       virtual_card.setOnLongClickListener(new View.OnLongClickListener() {
           @Override
           public boolean onLongClick(View v) {

               // CUSTOMERID is read again at press time instead of reusing the value read in
               // onCreateView, so a value stored since then is passed on.
               customerID = Info.getPreferenceItem(activity, "CUSTOMERID", "");
               Fragment fragment = new ViewDetails();
               Bundle bundle = new Bundle();
               bundle.putString("customerID", customerID);
               fragment.setArguments(bundle);
               FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
               FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
               // replace together with addToBackStack means back returns to the dashboard, which
               // then runs onCreateView again and repeats every request below.
               fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
               fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
               fragmentTransaction.commit();
               // Returning false leaves the long press unconsumed, so the view's normal touch
               // handling still runs after the details screen is opened.
               return false;
           }
       });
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

        money_In_Out = (WebView) view.findViewById(R.id.money_In_Out);
        money_In_Out.getSettings().setLoadsImagesAutomatically(true);
        money_In_Out.getSettings().setJavaScriptEnabled(true);
        money_In_Out.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        money_In_Out.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        money_In_Out.setWebChromeClient(new WebChromeClient());
        // Unlike the transaction chart, this chart loads even without a stored MobileNo, in which
        // case mdn is empty.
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
        view_money = (View) view.findViewById(R.id.view_money);
        view_physicalcard = (View) view.findViewById(R.id.view_physicalcard);
        view_virtual = (View) view.findViewById(R.id.view_virtual);
        tv_companion = (TextView) view.findViewById(R.id.tv_companion);
        tv_companion_mess = (TextView) view.findViewById(R.id.tv_companion_mess);

        try {
            // Without a transaction list, no adapter is set and the history list shows nothing.
            if (Info.transList != null) {
                adapter = new TransationAdapter(activity, Info.transList);
                histry_list.setAdapter(adapter);
            }
            // These empty checks call equalsIgnoreCase on the value itself. A null in any of these
            // four balances therefore throws, and the catch below skips every balance setText in
            // this block, including the physical card one. An empty string becomes "  $0.00", with
            // two leading spaces.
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
            // Only this balance has no empty-string default above, so it is the one that can still
            // be null here. The fallback order is CUST_CURRENCY_SYMBOL, then
            // customerCurrencyShortSymbol, then a fixed "  $0.00".
            if (Info.availablePhysicalCardBalance != null)
            {
                // A known balance is shown with one leading space, while a built fallback such as
                // "$0.00" gets none.
                physical_card_balance.setText(" " + Info.availablePhysicalCardBalance);
            }else {
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    // CUST_CURRENCY_SYMBOL must contain a '-' with the symbol after it. "USD-$"
                    // splits into ["USD", "$"] and shows "$0.00". A value without '-' has no
                    // cs[1], so it throws ArrayIndexOutOfBoundsException, and the catch skips the
                    // remaining balances.
                    String[] cs = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").split("-");
                    physical_card_balance.setText(cs[1] + "0.00");
                } else if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                        !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                    physical_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                } else {
                    physical_card_balance.setText("  $0.00");
                }
            }
            // Reaching this line means currentBalance passed the empty check above and so is
            // non-null. The same holds for the available, crypto and virtual card balances below.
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
        txt_move_from = (MyTextView) view.findViewById(R.id.txt_move_from);
        txt_move_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View mView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                tv_select = mView.findViewById(R.id.tv_select);
                tv_select.setText("Select Account");
                rv_layout = mView.findViewById(R.id.rv_layout);


                DebitCardAdapter adapters = new DebitCardAdapter(activity, Info.debitcardDashBoard, debitlistener, mobileNumber);
                // reverseLayout is true only for this source list, so its items are laid out from
                // the bottom up; the other pickers use normal order.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getLifecycleActivity(), 1, RecyclerView.VERTICAL, true);
                rv_layout.setLayoutManager(linearLayoutManager);
                rv_layout.setAdapter(adapters);
                if (mView.getParent() != null) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                builder.setView(mView);
                // All pickers share myDialog, so it always refers to the most recently opened
                // dialog.
                myDialog = builder.create();
                myDialog.show();

            }
        });
        txt_move_to = (MyTextView) view.findViewById(R.id.txt_move_to);
        txt_move_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // formdata holds the chosen source. When it equals the wallet label in
                    // mobileNumber, the destination can be picked from the card list; otherwise
                    // the destination is set to the wallet label. While formdata is still null the
                    // comparison throws, and the catch leaves the destination unchanged.
                    if (formdata.equalsIgnoreCase(mobileNumber)) {
                        View mView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                        tv_select = mView.findViewById(R.id.tv_select);
                        tv_select.setText("Select Account");
                        rv_layout = mView.findViewById(R.id.rv_layout);


                        // The destination list gets an empty label where the source list gets
                        // mobileNumber.
                        DebitCardAdapterTo adaptersTo = new DebitCardAdapterTo(activity, Info.debitcardDashBoard, debitlisteners, "");
                        GridLayoutManager linearLayoutManager = new GridLayoutManager(getLifecycleActivity(), 1, RecyclerView.VERTICAL, false);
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
                        // Any source other than the wallet sets the destination to the wallet
                        // label without opening a picker.
                        txt_move_to.setText(mobileNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        txt_companion_card = (MyTextView) view.findViewById(R.id.txt_companion_card);
        txt_companion_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View mView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                tv_select = mView.findViewById(R.id.tv_select);
                tv_select.setText("Select Companion");
                rv_layout = mView.findViewById(R.id.rv_layout);

                CompanionAdapter adapter = new CompanionAdapter(activity, Info.companion_List, listeners);
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getLifecycleActivity(), 1, RecyclerView.VERTICAL, false);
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
        try {
            int completedBadges = Info.nextStep;
            String textNext = activity.getResources().getString(R.string.IDS_ACCOUNT_BADGES);
            // replace swaps every '0' character in the IDS_ACCOUNT_BADGES text, so the string must
            // contain '0' only where the count goes. For example, "0 badges" with a count of 3
            // becomes "3 badges".
            textNext = textNext.replace("0", "" + completedBadges);
            tv_badges.setText(textNext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!Info.getPreferenceItem(activity, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
            // tv_pendingpayment is looked up only when a label is stored; otherwise the field
            // stays null.
            tv_pendingpayment = (TextView) view.findViewById(R.id.tv_pendingpayment);
            tv_pendingpayment.setText(Info.getPreferenceItem(activity, "pendingPaymentLabel", ""));
        }
        companion_number = (TextView) view.findViewById(R.id.companion_number);
        money_in_amt = (TextView) view.findViewById(R.id.money_in_amt);
        money_out_amt = (TextView) view.findViewById(R.id.money_out_amt);
        month_out = (TextView) view.findViewById(R.id.month_out);
        month_In = (TextView) view.findViewById(R.id.month_In);
        lv_move_money = (LinearLayout) view.findViewById(R.id.lv_move_money);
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

        btn_virtual_doc = view.findViewById(R.id.btn_virtual_doc);
        btn_doc_review = view.findViewById(R.id.btn_doc_review);
        btn_orderCard = view.findViewById(R.id.btn_orderCard);

        btn_physical_doc = view.findViewById(R.id.btn_physical_doc);
        btn_doc_physicalreview = view.findViewById(R.id.btn_doc_physicalreview);
        btn_physicalorderCard = view.findViewById(R.id.btn_physicalorderCard);

        btn_virtualRejected = view.findViewById(R.id.btn_virtualRejected);
        btn_physicalrejected = view.findViewById(R.id.btn_physicalrejected);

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
        btn_transferNow = (Button) view.findViewById(R.id.btn_transferNow);
        btn_transferNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host activity to be MainActivity. Nothing is sent here:
                // once validationMoveMoney passes, only the fingerprint prompt is started.
                if (validationMoveMoney()) {
                    ((MainActivity) activity).fingerPrintAlert();
                }

            }
        });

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


        btn_transferCard = (Button) view.findViewById(R.id.btn_transferCard);
        btn_transferCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validationCompanion()) {
                    ArrayList<SendMoneyCardItem> transData = new ArrayList<>();
                    // parseDouble accepts only plain decimal text such as "12.50". An empty field
                    // or "12,50" throws NumberFormatException, so validationCompanion has to
                    // reject those before this line.
                    double amt = Double.parseDouble(companion_Card_amount.getText().toString());
                    // The request always carries exactly one item: cardID with amt and the false
                    // flag.
                    transData.add(new SendMoneyCardItem(cardID, amt, false));
                    if (transData.size() > 0) {
                        // The loading indicator is shown before the request is sent, and this
                        // listener never hides it.
                        Utils.showLoading(activity);
                        String url = UrlBuilder.SendMoneyCompanionCard();
                        SendMoneyToCompanionRequest transferMoneyToCompanionRequest = new SendMoneyToCompanionRequest();
                        transferMoneyToCompanionRequest.setItems(transData);
                        JSONArray sendMoneyJsonArray = SendMoneyToCompanionRequest.toJson(transferMoneyToCompanionRequest);
                        // The last argument is the tag naming this request; anything that matches
                        // responses on "SEND_MONEY_COMPANION_CARD" must use the same text.
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonArrayWithHeader(activity,
                                1,
                                url,
                                sendMoneyJsonArray,
                                "SEND_MONEY_COMPANION_CARD");
                    }
                }
            }
        });


        btn_change_pin = (Button) view.findViewById(R.id.btn_change_pin);
        btn_change_pin.setOnClickListener(this);
        btn_Email_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validates()) {
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    email = refer_edtEmail.getText().toString();
                    // Email referrals need the email field filled. An empty field only moves focus
                    // there; with text present, the referral is sent by email with an empty phone.
                    if (email.length() > 0) {

                        String phone = "+" + strCountryID + refer_edtMobile.getText().toString().trim();
                        if (email.length() > 0) {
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
        btn_Sms_Now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    // A missing country code blocks the send only when no email is given. With an
                    // email present, strCountryID may stay null, because the email path never
                    // reads it.
                    if (strCountryID == null && refer_edtEmail.getText().toString().length() == 0) {
                        Toast.makeText(activity, "Please select country code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    email = refer_edtEmail.getText().toString();
                    if (email.length() > 0 || refer_edtMobile.getText().toString().trim().length() > 0) {
                        // phone, with its leading "+", is only used for isValidE123. The value
                        // passed to sendRefferal has no "+": country "44" and number "7700900123"
                        // give "447700900123".
                        String phone = "+" + strCountryID + refer_edtMobile.getText().toString().trim();
                        // Email wins when both fields are filled: the referral goes by email with
                        // an empty phone, and the mobile number is not used.
                        if (email.length() > 0) {
                            sendRefferal("", email);
                        } else {
                            if (strCountryID.equalsIgnoreCase("1")) {
                                myNumber = refer_edtMobile.getText().toString().trim();
                                firstDigit = myNumber.substring(0, 1);
                                // fourDigit is the country code followed by the first four digits
                                // of the entered number, so "2425551234" gives "12425". A match
                                // against any entry of number rejects the number as outside the
                                // U.S. A number shorter than four characters makes substring throw
                                // StringIndexOutOfBoundsException here.
                                fourDigit = strCountryID + myNumber.substring(0, 4);
                                // This branch handles numbers whose first digit differs from the
                                // country code "1". Numbers starting with "1" go to the
                                // isValidE123 check instead, and if that check fails there, no
                                // alert is shown.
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
                                    // A leading zero is rejected, not stripped, so the user has to
                                    // edit the number before it is sent.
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
                                            // The field is rewritten with its trimmed text, and
                                            // setSelection keeps the cursor at the end after that
                                            // rewrite.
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
                                    // For a country other than "1", a number that fails
                                    // isValidE123 is treated as still carrying the country code,
                                    // and the alert asks the user to remove it.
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
                        refer_edtMobile.requestFocus();
                    }
                }
            }
        });

        onCountryClick();
        onComapnionClick();
        onDebitClick();
        txt_Country_Name = (MyTextView) view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View mView = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                tv_select = mView.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = mView.findViewById(R.id.rv_layout);
                CountryAdapterId adapter = new CountryAdapterId(getLifecycleActivity(), countryCodeList, listener);
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getLifecycleActivity(), 1, RecyclerView.VERTICAL, false);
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
        btn_add_companionCard = (Button) view.findViewById(R.id.btn_add_companionCard);
        btn_add_companionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuActon(new NewOrderCardFragment());
            }
        });

        // Every onCreateView, including a return from the back stack, issues all of these requests
        // again.
        getMCommunicationList();
        getCommunicationMessage();
        ListOfBankAccount();
        ListOfVerifiedCreditCards();
        GetAvailableBalances();
        getNextSteps();
        getChannelAllowCheckbookLoad();
        getCountryList();
        GetAvailableOptions();
        DebitCards();
        getCryptoBalance();
        getmoneyInOutList();
        TransHistoryAsyn();
        getAllSecurity();


        // The visibility blocks below run in order, and later ones override earlier ones. With
        // DEBITCARD_ENABLED "true", virtualDebitCardOnly "false" and isInternationalCustomer
        // "false", the physical card row is shown and the virtual row hidden, whatever this first
        // block set. If virtualDebitCardOnly is neither "true" nor "false", only this block and
        // the international block apply.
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
        // International customers lose every physical card row. The later branch that shows the
        // physical buttons requires isInternationalCustomer to be "false", so these rows stay
        // hidden.
        if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {
            tv_physicalCard.setVisibility(View.GONE);
            lv_physicalCard.setVisibility(View.GONE);
            lv_physical_dot.setVisibility(View.GONE);
            lv_physical_btn.setVisibility(View.GONE);
            lv_physical_card_balance.setVisibility(View.GONE);
        }
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
            // In virtual-only mode, Move Money is shown only when the virtual card link is shown,
            // and every physical card row is hidden.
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
            lv_allDebitCards.setVisibility(View.GONE);
            lv_debit.setVisibility(View.GONE);
        }
        dynamicColorChanges();

        setCardButtonsDynamicColor();
        setOnClickListener();
        getTotalPortFolioValuesMetal();
        return view;
    }

    /**
     * This is a public static helper that reads selectedLanguage from the "languagePrefernce"
     * store, defaulting to "1". A non-numeric stored value makes parseInt throw
     * NumberFormatException. Locale.setDefault changes the default locale for the whole process,
     * not just this activity.
     */
    public static void setDefaultLocale(Activity activity) {
        int languageId = Integer.parseInt(Preference.getPreferenceItem(activity,
                "languagePrefernce", "selectedLanguage", "1"));
        String languageLocale = Utils.getLanguageLocaleByCode(languageId);
        Locale locale = new Locale(languageLocale);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }


}
