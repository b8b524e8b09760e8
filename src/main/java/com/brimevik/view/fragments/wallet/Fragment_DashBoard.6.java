package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.model.AppDashboardItem;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.Dashboard_Debitcard;
import com.brimevik.view.adapters.dashboard.QuickLinkAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.MktValuesFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.wallet.loadmoney.MainLoadMoneyFragment;
import com.brimevik.view.fragments.wallet.requestfunds.MainRequestFundsFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MainSendMoneyFragment;

import java.util.ArrayList;

/**
 * Wallet dashboard screen. It fills the quick-link grid, builds the card pager with its dot
 * indicator, and applies the saved colour theme to buttons and labels.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished {
    /**
     * Each constant's ordinal is the item id stored in AppDashboardItem and matched in
     * goldenMenuClick. Reordering or inserting constants changes those ids, so add new ones at the
     * end. DEFAULT is ordinal 0 and has no menu action.
     */
    private enum GoldenMenuItems {
        DEFAULT, IDS_LOAD_FUNDS_TITLE, IDS_CRYPTO_ASSETS, IDS_LOAD_MONEY_VIRTUAL_CARD, IDS_SEND_MONEY_VIRTUAL_CARD,
        IDS_SEND_MONEY_OTIONS, IDS_MOVE_MONEY_GLOBALLY, IDS_MANAGE_ACCOUNT_CONTACTS, IDS_INVITE_FRIEND, IDS_REQUEST_FUNDS,
        IDS_LONG_DISTANCE, IDS_ACCOUNT_ADDRESS, IDS_TRANSACTION_HISTORY
    }

    private enum MenuScreen {
        DEFAULT, GOLDEN_SCREEN,
    }

    private ImageView[] dots;
    private LinearLayout layoutDots;
    private ViewPager2 availableCardsViewPager;
    private MenuScreen currentScreen;
    private int cardSelectedPosition;
    private Integer dotscount;
    private Activity activity;
    ArrayList<String> webURLs;

    //############# End Golden Members

    LinearLayout lv_quickLink;
    LinearLayout lv_allDetails;
    LinearLayout lv_security;
    LinearLayout lv_add_companion;

    /*TextView*/
    TextView tv_pcards, tv_cards;
    String customerID;
    Button btn_change_pin,
            btn_change_password,
            btn_security,
            btn_add_companionCard,
            btn_Email_Now,
            btn_Sms_Now,
            btn_send_money,
            btn_request_money,
            btn_send_moneys,
            btn_load_money,
            btn_transferCard,
            btn_transferNow,
            btn_request_Card,
            btn_Physicalrequest_Card;

    TextView tv_accBalance,
            tv_badges,
            tv_moveMoney,
            tv_companion,
            tv_yourCard,
            tv_balHistory,
            tv_referAfriend,
            tv_com_acc,
            tv_security,
            tv_recentTrans;


    // Quick Link
    QuickLinkAdapter quickLinkAdapter;

    //#############################  Start Golden Menu System.
    private void goldenMenuClick(int id) {
        if (id == GoldenMenuItems.IDS_LOAD_FUNDS_TITLE.ordinal()) { //Load Funds
            menuActon(new MainLoadMoneyFragment());
        } else if (id == GoldenMenuItems.IDS_CRYPTO_ASSETS.ordinal()) {
            menuActon(new MktValuesFragment());
        } else if (id == GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()) { //Load Money Virtual card
            // The debit card screen reads IS_BACK and DEBIT_SCREEN from preferences. They must be
            // written before the fragment is created and committed.
            Info.setPreferenceItem(activity, MainDebitCardFragment_New.IS_BACK, true);
            Info.setPreferenceItem(activity, String.valueOf(MainDebitCardFragment_New.DEBIT_SCREEN), "LOADMONEY");
            bundle.putString("CARDTYPE", "V");
            menuActon(new MainDebitCardFragment_New());
        } else if (id == GoldenMenuItems.IDS_SEND_MONEY_VIRTUAL_CARD.ordinal()) { //Send Money to Virtual Card
            Info.setPreferenceItem(activity, MainDebitCardFragment_New.IS_BACK, true);
            Info.setPreferenceItem(activity, String.valueOf(MainDebitCardFragment_New.DEBIT_SCREEN), "SENDMONEY");
            bundle.putString("CARDTYPE", "V");
            menuActon(new MainDebitCardFragment_New());
        } else if (id == GoldenMenuItems.IDS_SEND_MONEY_OTIONS.ordinal()) { //Send Options
            menuActon(new MainSendMoneyFragment());
        } else if (id == GoldenMenuItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()) { //Move Money Globally
            // Earlier outside-transfer data is cleared first, so the transfer flow starts empty.
            Info.clearAllDataTransferOutside();
            menuActon(new TransferToOutSideTheUSFragment_New());
        } else if (id == GoldenMenuItems.IDS_MANAGE_ACCOUNT_CONTACTS.ordinal()) { //Manage Account Contacts
            menuActon(new NickNameFragment());
        } else if (id == GoldenMenuItems.IDS_INVITE_FRIEND.ordinal()) { //Invite a Friend
            menuActon(new ReferAFriendFragment());
        } else if (id == GoldenMenuItems.IDS_REQUEST_FUNDS.ordinal()) { //Request Funds
            menuActon(new MainRequestFundsFragment());
        } else if (id == GoldenMenuItems.IDS_LONG_DISTANCE.ordinal()) {
            bundle.putString("CARDTYPE", "V");
            menuActon(new MakeILDCallsFragment());
        } else if (id == GoldenMenuItems.IDS_ACCOUNT_ADDRESS.ordinal()) {
            menuActon(new MyShippingAddressFragment());
        } else if (id == GoldenMenuItems.IDS_TRANSACTION_HISTORY.ordinal()) {
            menuActon(new TransactionHistoryFragment());
        }
    }


    /**
     * This one bundle is shared by every fragment opened through menuActon. Keys such as CARDTYPE
     * stay in it after being put, so they also reach fragments opened later from this screen.
     */
    Bundle bundle;

    /**
     * The fragment's simple class name is both its tag and its back-stack name. Back navigation
     * therefore returns to this dashboard.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) return;
        if (bundle != null) fragment.setArguments(bundle);
        FragmentTransaction transaction = getLifecycleActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Every item carries currentScreen's ordinal, so currentScreen must be set before this runs,
     * as setGridMenu does.
     */
    private void goldenWalletView() {
        ArrayList<AppDashboardItem> datum = new ArrayList<>();
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_LOAD_FUNDS_TITLE), R.drawable.addloadmoney_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_FUNDS_TITLE.ordinal()));
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_CRYPTO_ASSETS), R.drawable.crypto_purchages_q, currentScreen.ordinal(), GoldenMenuItems.IDS_CRYPTO_ASSETS.ordinal()));
        // The two virtual card items appear only when DEBITCARD_ENABLED equals "true" (any case)
        // and LinkedAcc contains "DC". A missing preference defaults to "" and hides them.
        if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "LinkedAcc", "").contains("DC")) {
            datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_LOAD_MONEY_VIRTUAL_CARD), R.drawable.loadtovirtual_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()));
            datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_SEND_MONEY_VIRTUAL_CARD), R.drawable.sendmoneyto_virtuals_q, currentScreen.ordinal(), GoldenMenuItems.IDS_SEND_MONEY_VIRTUAL_CARD.ordinal()));
        }
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_SEND_MONEY_OTIONS), R.drawable.send_options_q, currentScreen.ordinal(), GoldenMenuItems.IDS_SEND_MONEY_OTIONS.ordinal()));
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_MOVE_MONEY_GLOBALLY), R.drawable.intl_move_money_q, currentScreen.ordinal(), GoldenMenuItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()));
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_MANAGE_ACCOUNT_CONTACTS), R.drawable.scheduleds_transaction_q, currentScreen.ordinal(), GoldenMenuItems.IDS_MANAGE_ACCOUNT_CONTACTS.ordinal()));
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_INVITE_FRIEND), R.drawable.invitefriend_q, currentScreen.ordinal(), GoldenMenuItems.IDS_INVITE_FRIEND.ordinal()));
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_REQUEST_FUNDS), R.drawable.requested_funds_q, currentScreen.ordinal(), GoldenMenuItems.IDS_REQUEST_FUNDS.ordinal()));
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_LONG_DISTANCE), R.drawable.idscall_dash_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LONG_DISTANCE.ordinal()));
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_ACCOUNT_ADDRESS), R.drawable.address_dashs_q, currentScreen.ordinal(), GoldenMenuItems.IDS_ACCOUNT_ADDRESS.ordinal()));
        datum.add(new AppDashboardItem(getLifecycleActivity().getString(R.string.IDS_TRANSACTION_HISTORY), R.drawable.transaction_dash_q, currentScreen.ordinal(), GoldenMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));
        quickLinkAdapter.refreshList(datum);
    }

    private void setGridMenu() {
        currentScreen = MenuScreen.GOLDEN_SCREEN;
        goldenWalletView();
    }


    /*
     *  Adds the matching card page to the wallet pager and rebuilds it.
     * */
    private void generateWalletGraphList(String type) {
        Utils.dismissLoading(activity);
        // webURLs is appended to, never reset here. Each matching call adds one more card page.
        // The pager is rebuilt even when the type does not match.
        if (type.equalsIgnoreCase("v_visible")) {
            try {
                // "#00000000" has alpha 0, so the labels become fully transparent while the card
                // page is shown.
                tv_pcards.setTextColor(Color.parseColor("#00000000"));
                tv_cards.setTextColor(Color.parseColor("#00000000"));
                tv_pcards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
                tv_cards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?customerID=" + customerID + "&isFrontImage=true");
        }

        setViewPagerWithAdapter(webURLs);
    }

    private void generateWalletGraphListP(String type) {
        Utils.dismissLoading(activity);
        if (type.equalsIgnoreCase("p_visible")) {
            // The physical card page is added only when isInternationalCustomer is exactly "false"
            // (any case). A missing value ("") adds no page.
            if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                tv_pcards.setTextColor(Color.parseColor("#00000000"));
                tv_cards.setTextColor(Color.parseColor("#00000000"));
                webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?customerid=" + customerID + "&isPhysical=true");
            }
        }

        setViewPagerWithAdapter(webURLs);
    }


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
     * The pager and dots are rebuilt from scratch, so the selection resets to the first page. This
     * keeps it in step with the first dot, which is drawn active.
     */
    private void setViewPagerWithAdapter(ArrayList<String> webURLs) {
        cardSelectedPosition = 0;
        // Page navigation is only programmatic, because user swipes are disabled further down.
        availableCardsViewPager.setAdapter(new Dashboard_Debitcard(getContext(), webURLs, this));
        // Turning off clipping lets neighbouring pages show beside the current one. Those
        // neighbours are drawn smaller by the transformer.
        availableCardsViewPager.setClipToPadding(false);
        availableCardsViewPager.setClipChildren(false);
        availableCardsViewPager.setOffscreenPageLimit(1);
        // Child 0 of ViewPager2 is its internal RecyclerView. This removes the overscroll glow at
        // the first and last page.
        availableCardsViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // scaleY = 0.88 + (1 - |position|) * 0.17. The centred page (position 0) gets
                // 1.05, a page half off-centre gets 0.965, and an adjacent page (±1) gets 0.88.
                page.setScaleY((float) (0.88f + (1 - Math.abs(position)) * (0.17f)));
            }
        });
        availableCardsViewPager.setPageTransformer(compositePageTransformer);
        availableCardsViewPager.setUserInputEnabled(false);
        setDotsPoint(webURLs);
    }

    /**
     * Draws one dot per card page and marks the first as active.
     */
    private void setDotsPoint(ArrayList<String> webURLs) {
        layoutDots.removeAllViews();
        // With an empty list no dots are drawn, and dots and dotscount keep their previous values.
        if (webURLs.size() > 0) {
            dotscount = webURLs.size();
            dots = new ImageView[dotscount];
            for (int i = 0; i < dotscount; i++) {
                dots[i] = new ImageView(getLifecycleActivity());
                dots[i].setImageDrawable(getLifecycleActivity().getDrawable(R.drawable.deactive_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are in raw pixels, not dp.
                params.setMargins(8, 0, 8, 0);
                layoutDots.addView(dots[i], params);
            }

            dots[0].setImageDrawable(getLifecycleActivity().getDrawable(R.drawable.active_dot));
        }
    }

    /**
     * Any BGColor value not listed, including a missing one, falls through to the blue theme.
     * Matching ignores case.
     */
    public void dynamicColorChanges() {
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck(R.drawable.btn_background_border, R.drawable.button_design_black, R.drawable.bg_balck_transparent, "#000000", "#ffffff");
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck(R.drawable.btn_background_border_red, R.drawable.button_design_red, R.drawable.bg_red_transparent, "#FF0000", "#ffffff");
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            // Green passes the same drawable for both the border group and the filled-button
            // group.
            dynamicCheck(R.drawable.btn_background_border_green, R.drawable.btn_background_border_green, R.drawable.bg_green_transparent, "#008000", "#ffffff");
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck(R.drawable.btn_background_border_lime, R.drawable.button_design_lime, R.drawable.bg_lime_transparent, "#1ad800", "#ffffff");
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck(R.drawable.btn_background_border_purple, R.drawable.button_design_purple, R.drawable.bg_purple_transparent, "#374185", "#ffffff");
            LogFile.e("Color : ", "Purple");
        }  else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            // KinesisBlue reuses the purple transparent background for the card request buttons.
            dynamicCheck(R.drawable.btn_background_border_kinesisblue, R.drawable.button_design_kinesisblue, R.drawable.bg_purple_transparent, "#283655", "#ffffff");
        } else {
            dynamicCheck(R.drawable.btn_background_border_blue, R.drawable.button_design_blue, R.drawable.bg_blues_transparent, "#0000FF", "#ffffff");
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Group 1 is the bordered account and security buttons. Group 2 is the action buttons. Group 3
     * is the card request buttons. btn_textcolor also colours the section backgrounds.
     */
    public void dynamicCheck(int btn_backgroundcolor1,
                             int btn_backgroundcolor2,
                             int btn_backgroundcolor3,
                             String btn_textcolor,
                             String tv_textColor) {
        btn_change_pin.setBackgroundResource(btn_backgroundcolor1);
        btn_change_password.setBackgroundResource(btn_backgroundcolor1);
        btn_security.setBackgroundResource(btn_backgroundcolor1);
        btn_add_companionCard.setBackgroundResource(btn_backgroundcolor1);
        btn_Email_Now.setBackgroundResource(btn_backgroundcolor2);
        btn_Sms_Now.setBackgroundResource(btn_backgroundcolor2);
        btn_send_money.setBackgroundResource(btn_backgroundcolor2);
        btn_request_money.setBackgroundResource(btn_backgroundcolor2);
        btn_send_moneys.setBackgroundResource(btn_backgroundcolor2);
        btn_load_money.setBackgroundResource(btn_backgroundcolor2);
        btn_transferCard.setBackgroundResource(btn_backgroundcolor2);
        btn_transferNow.setBackgroundResource(btn_backgroundcolor2);
        btn_request_Card.setBackgroundResource(btn_backgroundcolor3);
        btn_Physicalrequest_Card.setBackgroundResource(btn_backgroundcolor3);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Every
        // caller here passes #RRGGBB.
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

        // These two labels sit on sections filled with btn_textcolor, so they take the contrasting
        // tv_textColor.
        tv_com_acc.setTextColor(Color.parseColor(tv_textColor));
        tv_security.setTextColor(Color.parseColor(tv_textColor));

    }

}
