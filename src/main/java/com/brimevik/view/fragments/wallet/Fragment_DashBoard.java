package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.dashboard.CompanionAdapter;
import com.brimevik.view.adapters.dashboard.Dashboard_Debitcard;
import com.brimevik.view.adapters.dashboard.DebitCardAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapterTo;
import com.brimevik.view.adapters.dashboard.NextStepsAdapter;
import com.brimevik.view.adapters.dashboard.QuickLinkAdapter;
import com.brimevik.view.adapters.dashboard.SecurityAdapter;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.dashboard.NextStepInterface;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished {
    MyTextView curr_bal, digital_currency_balance, ava_bal;
    Button btn_send_money, btn_send_moneys, btn_request_money, btn_load_money, btn_request_Card, btn_Sms_Now, btn_Email_Now;
    Button btn_security, btn_change_password, btn_change_pin, btn_transferCard, btn_transferNow;
    private SharedPreferences sf;
    LinearLayout lv_send_money, lv_security, lv_quickLink, lv_recentTransation, lv_moveMoney, lv_balanceHistory;
    RecyclerView rv_layout, rv_nextsetp, list_chart;
    LinearLayout lv_move_money, lv_request_money, layout_pending_balance, digital_balance;
    ImageView img_wallet;
    String customerID, countryCode;
    CountryAdapterId.RecyclerViewClick listener;
    private List<Map<String, Object>> countryCodeList;
    private ViewPager2 availableCardsViewPager;
    String strCountryID;
    MyTextView txt_move_to, txt_move_from;
    TransationAdapter adapter;
    Dialog dialog, dialogpopup;
    public RecyclerView rv_goldenwallet, rv_securitycheckup, histry_list;
    private MenuScreen currentScreen;
    AlertDialog myDialog;

    LinearLayout layout_credit_card, virtual_balance, lv_schedule_trans, lv_physicalCard, lv_allDebitCards,
            lv_addPayment, lv_notification,lv_addMoneyLoad,lv_nicknames;

    MyTextView badge_txt, txt_Country_Name,badgetxt_notification;
    TextView activate_physical_card;

    private enum MenuScreen {DEFAULT, GOLDEN_SCREEN}

    TextView tv_referAfriend, physical_bank_info, bank_info, tv_investment, tv_instanceVerification, tv_manualVerification;
    TextView tv_security, month_In, month_out, tv_recentTrans, money_in_amt, money_out_amt, tv_balHistory;
    String identityFlag = "0";
    TextView tv_cards, tv_pcards, card_details, physical_card_details, tv_badges, tvMetalsBalance, tv_pendingpayment, tv_yourCard;
    WebView webViewTransChart;

    public String cardidTo;
    Bundle bundle = new Bundle();

    DebitCardAdapter.RecyclerViewClick debitlistener;
    DebitCardAdapterTo.RecyclerViewClick debitlisteners;
    String myNumber;
    Button btn_Physicalrequest_Card;
    WebView physical_card, virtual_card;
    public  String  formdata;
    private int cardSelectedPosition;
    private Integer dotscount = 0;


    MyTextView virtial_card_balance, physical_card_balance;
    TextView tv_accBalance, tv_cancel, tv_physicalCard, tv_virtualCard, tv_select;
    TextView tv_com_acc, tv_companion, tv_companion_mess;
    View view_one, view_two, view_physicalcard, view_virtual, view_money, vw_addCompanionOne, vw_addCompanionTwo;
    LinearLayout lv_allDetails, lv_physical_dot, lv_virtual_dot;
    LinearLayout lv_physical_btn, lv_virtual_btn, layout_physical_card, layout_virtual_card;
    Dashboard_Debitcard dashboard_debitcard;
    CompanionAdapter.RecyclerViewClick listeners;

    MyTextView txt_companion_card;
    Button btn_orderCard, btn_Get_morebadges, btn_activate_Card, btn_physicalorderCard, btn_physical_doc, btn_doc_physicalreview,
            btn_physicalrejected;
    Button btn_virtualRejected, btn_virtual_doc, btn_doc_review;
    MyEditText companion_Card_amount, refer_edtEmail, refer_edtMobile;
    TextView companion_number, tv_moveto, tv_movefrom, tv_moveMoney;
    public String flag = "0";
    ImageView leftArrow, rightArrow;
    public String cardidFrom = "0";
    Integer cardID = 0;
    ArrayList<String> number = new ArrayList<>();
    public String email;
    private String value = "";
    MyEditText moveMoneyamount;

    String mobileNumber = "";

    WebView money_In_Out;
    LinearLayout lv_webview, lv_physical_card_balance, lv_golden, lv_account_address, lv_add_companion,
            layout_add_companion, layout_attach_bankAcc, layout_identity_verify;
    LinearLayout lv_transCompanion, lv_debit;
    private Activity activity;
    private LinearLayout layoutDots;
    private ImageView[] dots;
    NextStepsAdapter nextStepsAdapter;
    QuickLinkAdapter quickLinkAdapter;
    RecyclerView rv_nextstep;
    ImageView img_golden_left, img_golden_right;

    String firstDigit, fourDigit;
    private SecurityAdapter securityAdapter;

    String physicalcardLink, virtualcardLink;
    Button btn_add_companionCard;
    boolean direct = false;

    boolean completely_loaded = true;
    ArrayList<String> webURLs = new ArrayList<>();

    String serverUrl;

    NextStepInterface nextStepInterface = new NextStepInterface() {
        @Override
        public void nextStep(int position, String stepName, String status) {
            try {
                if (stepName.equalsIgnoreCase("Add a Personalized Debit Card") && status.equalsIgnoreCase("false")) {
                    if (identityFlag.equalsIgnoreCase("1")) {
                        navigateToNexStepScreen("Add a Personalized Debit Card");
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
                        return;

                    }
                }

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
                    return;
                } else {
                    navigateToNexStepScreen(stepName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Receives the PIN (or a fingerprint marker) and runs the pending money move.
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                value = new Utils(activity).decryptInfo(sf.getString("Pin", ""));
                LogFile.d("receiver", "Got message: " + message);
            } else {
                value = message;
            }
            if (flag.equalsIgnoreCase("1")) {

                MoveMoneyAsyns(cardidFrom, value);
            } else if (flag.equalsIgnoreCase("2")) {

                MoveMoneyAsyn(cardidFrom, value);

            }

        }
    };

}
