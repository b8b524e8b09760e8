/*
 * Shows the user's linked bank (ACH) accounts or payment cards in one list, with two tab labels to
 * switch between them and row actions to add, edit, delete or choose a primary entry. onCreateView
 * builds the screen from stored preferences and the "Section" argument, then getServiceData
 * requests the list that matches the whichAcc flag. Each request goes through the shared
 * service-call manager with a tag. The reply reaches onEventMainThread through EventBus, which
 * rebuilds the list of maps and sets a new ManageAccountAdapter. Row listeners write the chosen id
 * and position into fragment fields (id, pos, adapterPosition, currentView), and showAlert,
 * deleteMessage and defaultAcc read those fields later, so a row action must come before the
 * request that uses them.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AchAccountList;
import com.brimevik.model.CreditCardsList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.VerifiedCreditCard;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for three views: the add button and the two tab labels. onClick tells
 * them apart by view id.
 */
public class ManageAccountFragment extends Fragment implements View.OnClickListener {
    public ListView account_list;
    ImageView add_account;
    /**
     * Captured in onCreate. onCreateView and every callback dereference it, so nothing here works
     * before onCreate has run.
     */
    private Activity activity = null;
    /**
     * Server identifier of the row picked for delete or set-primary: the cardId for cards, the
     * acctInfo value for bank accounts. Row listeners write it and deleteMessage and defaultAcc
     * read it, so it always refers to the most recently touched row.
     */
    private String id = "";
    /**
     * Holds the "Section" argument. It stays empty when the fragment has no arguments, and the
     * empty value matches neither "OTHER" nor "BANK", so onClick then takes its general paths.
     */
    private String section = "";
    /**
     * Rows currently shown, one map per account or card. Every list reply replaces it with a new
     * list, including failed replies, which give an empty one. It is null until the first reply
     * arrives.
     */
    private List<Map<String, Object>> list;
    private List<Map<String, Object>> verifiedCreditCard;
    private MyTextView credit_card_txt;
    private MyTextView wallet_listing_txt;
    /**
     * Adapter from the latest non-empty list reply. A failed set-default reply refreshes it.
     */
    private ManageAccountAdapter adapter;
    private MyTextView page_title;
    private MyTextView ac_notes;
    /**
     * false means bank accounts are shown and true means cards. The flag picks the endpoint in
     * ListOfAccount, deleteMessage and defaultAcc, the row layout in the adapter, and which add
     * screen the add button opens.
     */
    private boolean whichAcc = false;
    MyButton btn_add_companionCard, btn_creditcard;
    MyButton btn_instantlyverify, btn_mannualverify;
    TextView add_Bank, add_Credit;
    LinearLayout lv_instant, lv_manual;
    /**
     * Callback created in onClick_new and handed to each adapter. It records the row view last
     * chosen as default while the card tab is active.
     */
    VerifyMicro verifyMicro;
    /**
     * Every CompleteListViewHolder constructor assigns this field, so it holds the button from
     * whichever row view was inflated most recently.
     */
    Button btn_verifyMicro;
    /**
     * linked_tab holds the two tab labels and is hidden for both recognised sections. bank_info is
     * the panel with the instant and manual verification rows.
     */
    LinearLayout linked_tab, bank_info;
    View view_line;


    /**
     * Caches the host activity before onCreateView needs it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tells the host's header which title to show through a local broadcast with action
        // "Header". Whatever receives it lives outside this fragment.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View v = inflater.inflate(R.layout.fragment_manage_accounts, container, false);
        // Must run before any adapter is built, because every adapter is given the verifyMicro
        // instance that this call creates.
        onClick_new();
        Constants.setHeaderContent(activity, v, 9);
        view_line = v.findViewById(R.id.view_line);
        page_title = (MyTextView) v.findViewById(R.id.pageTitle);
        // The title is a title-cased copy of the linked-accounts string resource, with one
        // trailing space.
        StringBuilder stringBuilder = setCaptitalize();
        page_title.setText(stringBuilder.toString());
        account_list = (ListView) v.findViewById(R.id.listItems);
        add_account = (ImageView) v.findViewById(R.id.add_account);
        btn_add_companionCard = (MyButton) v.findViewById(R.id.btn_add_companionCard);
        btn_instantlyverify = (MyButton) v.findViewById(R.id.btn_instantlyverify);
        btn_mannualverify = (MyButton) v.findViewById(R.id.btn_mannualverify);
        btn_creditcard = (MyButton) v.findViewById(R.id.btn_creditcard);

        // Applies the channel's dynamic background to all four action buttons before their labels
        // and visibility are set.
        ChannelColor.dynamicBackgroundResource(btn_add_companionCard, activity);
        ChannelColor.dynamicBackgroundResource(btn_instantlyverify, activity);
        ChannelColor.dynamicBackgroundResource(btn_mannualverify, activity);
        ChannelColor.dynamicBackgroundResource(btn_creditcard, activity);

        // When the HIDE_CREDIT_CARD_LOAD preference is "true", card wording switches to debit
        // cards. The same check repeats for the tab label, the add button and the empty-list link.
        // The default "" keeps the credit card wording.
        if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
            btn_creditcard.setText(getActivity().getString(R.string.IDS_ADD_NEW_DEBITCARD));
        } else {
            btn_creditcard.setText(getActivity().getString(R.string.IDS_ADD_NEW_CREDITCARD));
        }
        // These three buttons open their screen directly, without the choice dialog in onClick.
        // Instant verification first sets Info.allowCheckBookType to "BANK_ACCOUNT" so the
        // checkbook screen knows which kind of account it handles.
        btn_instantlyverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Info.allowCheckBookType = "BANK_ACCOUNT";
                Fragment fragment = new AllowCheckbookFragment();
                // Replaces the content of frame_container and pushes the transaction onto the back
                // stack under the fragment's simple class name. Back therefore returns here, and
                // onCreateView runs again.
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
            }
        });
        btn_mannualverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new AddCheckingAccountFragment();
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
            }
        });
        btn_creditcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new AddCreditCardFragment();
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
            }
        });
        linked_tab = (LinearLayout) v.findViewById(R.id.linked_tab);
        bank_info = (LinearLayout) v.findViewById(R.id.bank_info);
        lv_instant = (LinearLayout) v.findViewById(R.id.lv_instant);
        lv_manual = (LinearLayout) v.findViewById(R.id.lv_manual);
        // The net effect is that the add button is hidden exactly when AllowACHLoad equals
        // "false", whatever AllowCCLoad holds. For example, AllowACHLoad "false" with AllowCCLoad
        // "true" hides it, and AllowACHLoad "true" leaves it visible.
        if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("false")) {
            btn_add_companionCard.setVisibility(View.GONE);
        } else {
            if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("false")) {
                btn_add_companionCard.setVisibility(View.GONE);
            }

        }
        add_Bank = (TextView) v.findViewById(R.id.add_Bank);
        add_Credit = (TextView) v.findViewById(R.id.add_Credit);
        // The two tab labels; their click handling is in onClick.
        wallet_listing_txt = (MyTextView) v.findViewById(R.id.wallet_listing_txt);
        credit_card_txt = (MyTextView) v.findViewById(R.id.credit_card_txt);
        if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
            credit_card_txt.setText(getActivity().getString(R.string.IDS_DEBIT_CARDS));
        } else {
            credit_card_txt.setText(getActivity().getString(R.string.IDS_CREDIT_CARDS));

        }

        // Note text and the divider line (view_line), both shown only while the list has rows.
        ac_notes = (MyTextView) v.findViewById(R.id.ac_notes);

        // A new instance starts with whichAcc false and so opens on the bank tab. The card branch
        // applies when the same instance rebuilds its view, for example after returning from the
        // back stack while the card tab was active.
        if (whichAcc) {
            disableBankAccountTab();
            enableCardTab();
            if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
                btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_DEBIT_CARDS));
            } else {
                btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_CREDIT_CARDS));
            }

        } else {
            enableBankAccountTab();
            disableCardTab();
            btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_US_BANK));
        }

        btn_add_companionCard.setOnClickListener(this);
        wallet_listing_txt.setOnClickListener(this);
        credit_card_txt.setOnClickListener(this);
        // Arguments reshape the screen. For "OTHER", calling callOnClick on the card label runs
        // onClick's card branch, which sets whichAcc to true and fetches cards, so the
        // getServiceData call at the end fetches cards as well.
        try {
            Bundle bundle = this.getArguments();

            if (bundle != null) {
                // Bundle.getString returns null for a missing key. equalsIgnoreCase then throws,
                // the catch below absorbs it, and the layout stays as already set.
                section = bundle.getString("Section");
                if (section.equalsIgnoreCase("OTHER")) {
                    linked_tab.setVisibility(View.GONE);
                    bank_info.setVisibility(View.GONE);
                    btn_add_companionCard.setVisibility(View.GONE);
                    btn_creditcard.setVisibility(View.VISIBLE);
                    enableCardTab();
                    disableBankAccountTab();
                    credit_card_txt.callOnClick();
                } else if (section.equalsIgnoreCase("BANK")) {
                    linked_tab.setVisibility(View.GONE);
                    // For BANK there are three cases. Both the preference and
                    // Info.allowCheckbookLoad true: the panel shows as laid out. Only checkbook
                    // allowed: only the instant row shows. Neither: only the manual row shows.
                    if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.allowCheckbookLoad) {
                        bank_info.setVisibility(View.VISIBLE);
                    } else if (Info.allowCheckbookLoad) {
                        Info.allowCheckBookType = "BANK_ACCOUNT";
                        bank_info.setVisibility(View.VISIBLE);
                        lv_instant.setVisibility(View.VISIBLE);
                        lv_manual.setVisibility(View.GONE);
                    } else {
                        bank_info.setVisibility(View.VISIBLE);
                        lv_instant.setVisibility(View.GONE);
                        lv_manual.setVisibility(View.VISIBLE);
                    }
                    btn_add_companionCard.setVisibility(View.GONE);
                    btn_creditcard.setVisibility(View.GONE);
                    enableBankAccountTab();
                    disableCardTab();

                }
            }
        } catch (Exception e) {
            // An exception here leaves the layout as configured so far, and the list still loads
            // below.
            e.printStackTrace();
        }
        // Loads the list for the active tab. With no connection it shows an alert instead, and the
        // list stays as it was.
        getServiceData();
        return v;
    }

    /**
     * Title-cases each space-separated word of the resource string. A word containing "/" has each
     * part capitalised and rejoined. For example, "ADD/REMOVE linked US accounts" becomes
     * "Add/Remove Linked US Accounts " with a trailing space. A doubled space produces an empty
     * word, and substring(0, 1) throws on it.
     */
    private StringBuilder setCaptitalize() {
        String s = activity.getResources().getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS);

        String[] words = s.split(" ");

        StringBuilder sb = new StringBuilder();
        for (String w : words) {
            String w1 = "";
            String[] words2 = w.split("/");

            StringBuilder sb2 = new StringBuilder();

            if (words2.length > 1) {

                for (String w2 : words2) {
                    // An empty part, as in "a//b", also makes substring(0, 1) throw.
                    String capitalize = w2.substring(0, 1).toUpperCase() + w2.substring(1).toLowerCase();
                    sb2.append(capitalize + "/");
                }
                w1 = sb2.toString();
                // Drops the slash appended after the last part.
                w = w1.substring(0, w1.length() - 1);
            } else {

                // Acronyms keep their upper case
                switch (w) {
                    // The switch matches case-sensitively, so only exact "US", "PIN" and "ID" are
                    // kept. Slash-joined words never reach this check.
                    case "US":
                    case "PIN":
                    case "ID":
                        break;
                    default:
                        w = w.substring(0, 1).toUpperCase() + w.substring(1).toLowerCase();
                        break;
                }

            }

            // Each word is followed by a space, so the result always ends with one space.
            sb.append(w + " ");
        }
        return sb;
    }

    /**
     * Tab styling: the active tab gets blue text on the button drawable, and the inactive tab gets
     * the normal text colour on a transparent background. Callers always pair enabling one tab
     * with disabling the other.
     */
    private void disableCardTab() {
        credit_card_txt.setTextColor(Constants.setColor(activity, R.color.textColor));
        credit_card_txt.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
    }

    private void enableCardTab() {
        credit_card_txt.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        credit_card_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
    }

    private void enableBankAccountTab() {
        wallet_listing_txt.setTextColor(Constants.setColor(activity, R.color.blue_strip));
        wallet_listing_txt.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
    }

    private void disableBankAccountTab() {

        wallet_listing_txt.setTextColor(Constants.setColor(activity, R.color.textColor));
        wallet_listing_txt.setBackgroundColor(Constants.setColor(activity, R.color.transparent));

    }

    /**
     * Entry point for every list reload. It runs only when Connection reports internet, and
     * otherwise it only shows the connection alert.
     */
    private void getServiceData() {
        if (Connection.CheckInternet(activity)) {
            ListOfAccount();
        } else {
            Connection.showAlert(activity);
        }

    }

    /**
     * Handles the add button and both tab labels. The add button opens a screen directly unless
     * the bank tab is active with both allowInstantManualVerificationACH "true" and
     * Info.allowCheckbookLoad true; in that case a dialog offers instant or manual verification.
     */
    @Override
    public void onClick(final View v) {
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.btn_add_companionCard:
                // Example: bank tab, preference "true", checkbook allowed → dialog. Bank tab,
                // preference "false", checkbook allowed → AllowCheckbookFragment. Bank tab,
                // checkbook not allowed → AddCheckingAccountFragment. Card tab →
                // AddCreditCardFragment.
                if (whichAcc || !Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") || !Info.allowCheckbookLoad) {
                    if (!whichAcc) {
                        if (Info.allowCheckbookLoad) {
                            Info.allowCheckBookType = "BANK_ACCOUNT";
                            fragment = new AllowCheckbookFragment();
                        } else {
                            fragment = new AddCheckingAccountFragment();
                        }

                    } else {
                        fragment = new AddCreditCardFragment();
                    }
                    FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                    transaction.commit();


                } else {

                    // The dialog cannot be dismissed by Back or an outside tap. Only its cancel,
                    // instant and manual labels close it, and the last two also navigate.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.instance_mannual_dialog);
                    final TextView tv_manualverification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
                    final TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                    final TextView tv_instance = (TextView) dialog.findViewById(R.id.tv_instanceVerification);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    tv_instance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            Info.allowCheckBookType = "BANK_ACCOUNT";
                            Fragment fragment = new AllowCheckbookFragment();
                            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            transaction.addToBackStack(fragment.getClass().getSimpleName());
                            transaction.commit();
                        }
                    });
                    tv_manualverification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            Fragment fragment = new AddCheckingAccountFragment();
                            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                            transaction.addToBackStack(fragment.getClass().getSimpleName());
                            transaction.commit();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.wallet_listing_txt:
                // Switching to bank accounts hides the empty-card link and shows the add button
                // only when AllowACHLoad is "true". It then restyles the tabs and refetches, so
                // the reply fills the bank layout.
                whichAcc = false;
                add_Credit.setVisibility(View.GONE);
                if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("true")) {
                    btn_add_companionCard.setVisibility(View.VISIBLE);
                    btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_US_BANK));
                } else {
                    btn_add_companionCard.setVisibility(View.GONE);
                }
                enableBankAccountTab();
                disableCardTab();
                getServiceData();
                break;
            case R.id.credit_card_txt:
                // add_Bank is hidden here, and add_Credit is hidden when switching back to
                // bank accounts.
                add_Bank.setVisibility(View.GONE);
                // whichAcc must be true before getServiceData below, so the card endpoint is
                // called and rows render in card layout.
                whichAcc = true;
                if (Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {
                    // In the OTHER section the add button stays hidden, because that layout offers
                    // btn_creditcard instead.
                    if (section.equalsIgnoreCase("OTHER")) {
                        btn_add_companionCard.setVisibility(View.GONE);

                    } else {
                        btn_add_companionCard.setVisibility(View.VISIBLE);
                    }

                    if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
                        btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_DEBIT_CARDS));
                    } else {
                        btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_CREDIT_CARDS));
                    }

                } else {
                    btn_add_companionCard.setVisibility(View.GONE);
                }
                disableBankAccountTab();
                enableCardTab();
                getServiceData();
                break;

        }
    }

    /**
     * Reports the resume to AppData on every return to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    /**
     * Confirmation for a row action. Type 0 deletes and type 1 sets the primary entry, both using
     * the id already stored. The dialog is built on the UI thread through runOnUiThread.
     * Cancelling type 1 resets pos to -1 so the same row can prompt again.
     */
    private void showAlert(final int type) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (type == 0) {
                                    deleteMessage();
                                } else if (type == 1) {
                                    defaultAcc();
                                }
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (type == 1) {
                                    pos = -1;
                                }
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Chooses the card or the bank endpoint from whichAcc. It is also called after a successful
     * delete or set-default to refresh the rows.
     */
    public void ListOfAccount() {
        if (whichAcc) {
            ListOfAccount_CreditCards();
        } else {
            ListOfAccount_AchAccounts();
        }
    }

    /**
     * Shows the loading indicator and sends a GET tagged GET_CREDIT_CARD_ACC. onEventMainThread
     * matches that tag followed by " True" or " False" and dismisses the indicator.
     */
    public void ListOfAccount_CreditCards() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAllCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_CREDIT_CARD_ACC");
    }

    /**
     * Same as the card request, but for bank accounts, with tag GET_ACCOUNTS.
     */
    public void ListOfAccount_AchAccounts() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAllAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ACCOUNTS");
    }

    /**
     * Posts a delete for the row whose id was stored by its delete icon. A successful "DELETE_ACC
     * True" reply reloads the list.
     */
    public void deleteMessage() {
        Utils.showLoading(activity);
        JSONObject json = null;
        String url;
        if (whichAcc) {
            json = JsonBuilder.deleteCreditCard(id);
            url = UrlBuilder.deleteCreditCard();
        } else {
            json = JsonBuilder.deleteAchAccount(id);
            url = UrlBuilder.deleteAchAccount();
        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json, "DELETE_ACC");
    }

    /**
     * Posts a set-primary request for the stored id on the endpoint chosen by whichAcc. On success
     * the list reloads; on failure the row state is restored in onEventMainThread.
     */
    public void defaultAcc() {
        Utils.showLoading(activity);
        JSONObject json = null;
        String url;
        if (whichAcc) {
            json = JsonBuilder.setPrimaryCreditCard(id);
            url = UrlBuilder.setPrimaryCreditCard();
        } else {
            json = JsonBuilder.setPrimaryAchAccount(id);
            url = UrlBuilder.setPrimaryAchAccount();
        }
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, json, "SET_DEFAULT_ACC");
    }

    /**
     * Registers for the service replies while visible. Replies posted after onStop are not
     * delivered to this fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches service replies by token. A "True" suffix means a response body arrived, and its
     * "success" field then decides the outcome. A "False" suffix shows the event's error message
     * and dismisses the loading indicator.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        String msg = "";
        boolean success = false;

        if (customEvent.getToken().equalsIgnoreCase("GET_ACCOUNTS" + " " + "True")) {
            Utils.dismissLoading(activity);
            try {
                // A missing or non-boolean "success" is caught and leaves success false, so the
                // reply is handled as a failure.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Builds one map per bank account, using the keys the adapter's bank branch reads.
                list = new ArrayList<Map<String, Object>>();
                ArrayList<AchAccountList> wallet_Items = AchAccountList.listFromJson(customEvent.getJsonObject());
                if (null != wallet_Items && wallet_Items.size() > 0) {
                    for (AchAccountList wallets : wallet_Items) {
                        Map<String, Object> item = new HashMap<String, Object>();
                        item.put("nick_name", wallets.getNickName());
                        item.put("ach_type", wallets.getAchType());
                        item.put("shortName", wallets.getShortName());
                        item.put("status", wallets.getStatus());
                        item.put("acctInfo", wallets.getAcctInfo());
                        item.put("primaryAccount", wallets.getPrimaryAccount());
                        item.put("isPendingtransaction", wallets.getIsPendingtransaction());
                        account_list.setVisibility(View.VISIBLE);
                        list.add(item);

                    }
                }
                // The note and divider appear only when at least one account came back.
                if (list.size() > 0) {
                    ac_notes.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);

                }


            } else {
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Info.response is a shared static slot. It carries the message to the toast and
                // is cleared to null once this reply is handled.
                Info.response = msg;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                list = new ArrayList<>();

            }
            Utils.dismissLoading(activity);
            // An empty list hides the note and divider. If the fragment is still attached, it also
            // hides the add button and panel and shows an underlined "add bank account" link.
            if (list.size() == 0) {
                ac_notes.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);

                if (isAdded()) {
                    btn_add_companionCard.setVisibility(View.GONE);
                    bank_info.setVisibility(View.GONE);
                    account_list.setVisibility(View.GONE);
                    add_Bank.setVisibility(View.VISIBLE);
                    add_Bank.setPaintFlags(add_Bank.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    add_Bank.setText(R.string.IDS_ADD_BANK_ACCOUNT);
                    add_Bank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // callOnClick runs the add button's listener even while the button is
                            // hidden, so the link follows the same add rules as onClick.
                            btn_add_companionCard.callOnClick();
                        }
                    });

                }

                account_list.setAdapter(null);
            } else {
                // Each reply gets a new adapter bound to this new list instance, so previous row
                // listeners no longer apply.
                adapter = new ManageAccountAdapter(activity, list, verifyMicro);
                account_list.setAdapter(adapter);
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_ACCOUNTS" + " " + "False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC" + " " + "True")) {
            // Unlike the bank branch, the loading indicator stays up until the rows are built.
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                list = new ArrayList<Map<String, Object>>();
                ArrayList<CreditCardsList> wallet_Items = CreditCardsList.listFromJson(customEvent.getJsonObject());
                if (null != wallet_Items && wallet_Items.size() > 0) {
                    for (CreditCardsList wallets : wallet_Items) {
                        Map<String, Object> item = new HashMap<String, Object>();
                        String name = wallets.getNickName();
                        // Nicknames arrive with "<==>" and ">==<" in place of "#" and ":", and are
                        // restored here. For example, "Home<==>1" becomes "Home#1". Neither
                        // pattern contains regex metacharacters, so replaceAll matches them
                        // literally.
                        name = name.replaceAll("<==>", "#");
                        name = name.replaceAll(">==<", ":");
                        item.put("cardId", wallets.getCardId());
                        item.put("nickName", name);
                        item.put("cardNumber", wallets.getCardNumber());
                        item.put("cardType", wallets.getCardType());
                        item.put("cardExpires", wallets.getCardExpires());
                        item.put("expired", wallets.getExpired());
                        item.put("primaryCard", wallets.getPrimaryCard());
                        account_list.setVisibility(View.VISIBLE);
                        list.add(item);
                    }
                }
                if (list.size() > 0) {
                    ac_notes.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);

                }
            } else {
                msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty error message falls back to the generic failure string.
                if (!msg.equalsIgnoreCase("")) {
                    Info.response = msg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // An empty card list also hides btn_creditcard, leaving the underlined link as the
            // only add action.
            if (list.size() == 0) {
                ac_notes.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                btn_add_companionCard.setVisibility(View.GONE);
                btn_creditcard.setVisibility(View.GONE);
                add_Credit.setVisibility(View.VISIBLE);
                account_list.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                add_Credit.setPaintFlags(add_Credit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
                    add_Credit.setText(getActivity().getString(R.string.IDS_ADD_DEBIT_CARD));

                } else {
                    add_Credit.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_CARD));
                }

                add_Credit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        btn_add_companionCard.callOnClick();
                    }
                });

                account_list.setAdapter(null);
            } else {
                adapter = new ManageAccountAdapter(activity, list, verifyMicro);
                account_list.setAdapter(adapter);
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC" + " " + "False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SET_DEFAULT_ACC" + " " + "True")) {
            Utils.dismissLoading(activity);

            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                Info.response = "S";
            } else {
                msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = msg;
            }
            Utils.dismissLoading(activity);
            if (Info.response.equalsIgnoreCase("S")) {
                ListOfAccount();

            } else {
                adapter.notifyDataSetChanged();
                pos = -1;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                // The body acts only when the card tab is active and i equals adapterPosition, so
                // it runs at most once, and only if the list has more than adapterPosition rows.
                // For example, with 3 rows and adapterPosition 1 it runs at i = 1.
                for (int i = 0; i < list.size(); i++) {

                    if (whichAcc && i == adapterPosition) {

                        // Hides the verify button and unchecks the box on the row handled by the
                        // previous failure, then shows the button on the row recorded through
                        // verifyMicro.
                        if (prev_view != null) {
                            prev_view.findViewById(R.id.btn_verifyMicro).setVisibility(View.GONE);
                            ((CheckBox) prev_view.findViewById(R.id.set_default_check)).setChecked(false);
                        }
                        currentView.findViewById(R.id.btn_verifyMicro).setVisibility(View.VISIBLE);

                        // Remembered so the next failure can reset this row.
                        prev_view = currentView;


                    }
                }
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("SET_DEFAULT_ACC" + " " + "False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DELETE_ACC" + " " + "True")) {
            Utils.dismissLoading(activity);
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Info.response = "S";
            } else {
                msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = msg;
            }
            Utils.dismissLoading(activity);
            if (Info.response.equalsIgnoreCase("S")) {
                ListOfAccount();
            } else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("DELETE_ACC" + " " + "False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD" + " " + "True")) {
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                list = new ArrayList<Map<String, Object>>();
                ArrayList<VerifiedCreditCard> wallet_Items = VerifiedCreditCard.listFromJson(customEvent.getJsonObject());
                if (null != wallet_Items && wallet_Items.size() > 0) {
                    for (VerifiedCreditCard wallets : wallet_Items) {
                        Map<String, Object> item = new HashMap<String, Object>();
                        String name = wallets.getNickName();
                        name = name.replaceAll("<==>", "#");
                        name = name.replaceAll(">==<", ":");
                        item.put("cardId", wallets.getCardId());
                        item.put("nickName", name);
                        item.put("cardNumber", wallets.getCardNumber());
                        item.put("cardType", wallets.getCardType());
                        item.put("cardExpires", wallets.getCardExpires());
                        item.put("expired", wallets.getExpired());
                        item.put("primaryCard", wallets.getPrimaryCard());
                        account_list.setVisibility(View.VISIBLE);
                        list.add(item);
                    }
                }
                if (list.size() > 0) {
                    ac_notes.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);

                }
            } else {
                msg = "";
                try {
                    msg = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!msg.equalsIgnoreCase("")) {
                    Info.response = msg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            if (list.size() == 0) {
                ac_notes.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                account_list.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                add_Credit.setVisibility(View.VISIBLE);
                add_Credit.setPaintFlags(add_Credit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase("true")) {
                    add_Credit.setText(getActivity().getString(R.string.IDS_ADD_DEBIT_CARD));

                } else {
                    add_Credit.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_CARD));
                }

                add_Credit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        btn_add_companionCard.callOnClick();
                    }
                });

                account_list.setAdapter(null);
            } else {
                adapter = new ManageAccountAdapter(activity, list, verifyMicro);
                account_list.setAdapter(adapter);
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD" + " " + "False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Row position of the last card picked as default. It is written by row listeners and read by
     * the set-default failure path.
     */
    int adapterPosition;

    /**
     * Inner (non-static) adapter, so it reads whichAcc when each row is drawn and writes the
     * fragment's id, pos and adapterPosition. Rows therefore use the layout of the tab that is
     * active at draw time, not at construction time.
     */
    private class ManageAccountAdapter extends BaseAdapter {
        private Activity activity;
        private List<Map<String, Object>> list;
        VerifyMicro verifyMicro;

        private ManageAccountAdapter(Activity a, List<Map<String, Object>> list, VerifyMicro verifyMicro) {
            this.list = list;
            activity = a;
            this.verifyMicro = verifyMicro;

        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * Every row reports id 0, so rows are identified by position only.
         */
        public long getItemId(int position) {
            return 0;
        }


        /**
         * Reuses convertView through its holder tag, and inflates and tags a new row only when
         * convertView is null. All listeners are reattached on every bind, so a recycled view acts
         * on its current row.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;

            CompleteListViewHolder holder;
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so layout params come from the ListView rather than
                // the row's root attributes.
                v = vi.inflate(R.layout.row_manage_account, null);
                holder = new CompleteListViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (CompleteListViewHolder) v.getTag();
            }
            // Any exception while binding, such as a missing key whose toString throws, is
            // swallowed. The row is returned as far as it was bound.
            try {
                // The cast holds because every list reply builds its rows as HashMap.
                final HashMap<?, ?> item = (HashMap<?, ?>) list.get(position);
                if (whichAcc == false) {
                    // An account with "isPendingtransaction" equal to "True" gets no delete icon.
                    if (item.get("isPendingtransaction").toString().equalsIgnoreCase("True")) {
                        holder.icon_delete.setVisibility(View.GONE);
                    } else {
                        holder.icon_delete.setVisibility(View.VISIBLE);
                    }

                    if (item.get("primaryAccount").toString().equalsIgnoreCase("True")) {
                        // A primary account gets a suffix; for example, "Checking" is shown as
                        // "Checking( primary )".
                        holder.nickName.setText(item.get("nick_name").toString() + "( primary )");
                    } else {
                        holder.nickName.setText(item.get("nick_name").toString());
                    }

                    holder.walletNumber.setText(item.get("shortName").toString());
                    String type = item.get("ach_type").toString();
                    holder.accTypeTxt.setText(type);
                    holder.statusTxt.setText(item.get("status").toString());
                    if (item.get("primaryAccount").toString().equalsIgnoreCase("True")) {
                        holder.setDefaultCheckImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.setDefaultCheckImage.setVisibility(View.GONE);
                    }
                    // Bank rows have no edit action; only card rows show the edit icon.
                    holder.icon_edit.setVisibility(View.GONE);
                } else {

                    holder.icon_edit.setVisibility(View.VISIBLE);

                    if (item.get("primaryCard").toString().equalsIgnoreCase("True")) {
                        holder.nickName.setText(item.get("nickName").toString() + "( primary )");
                    } else {
                        holder.nickName.setText(item.get("nickName").toString());
                    }

                    holder.walletNumber.setText(item.get("cardNumber").toString());
                    String type = item.get("cardType").toString();
                    holder.accTypeTxt.setText(type);
                    // For cards the status column shows the expiry value.
                    holder.statusTxt.setText(item.get("cardExpires").toString());
                    if (item.get("primaryCard").toString().equalsIgnoreCase("True")) {
                        holder.setDefaultCheckImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.setDefaultCheckImage.setVisibility(View.GONE);
                    }
                }

                // Stores the row map on the view, so the edit listener reads the map of the row
                // this view currently shows.
                holder.walletNumber.setTag(item);

                // Attaches to the fragment-level btn_verifyMicro, that is, the button of the most
                // recently created holder. It opens VerifyMicroDepositFragment with "verifyNo" set
                // to "1".
                btn_verifyMicro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Fragment fragment = new VerifyMicroDepositFragment();
                        Bundle args = new Bundle();
                        args.putString("verifyNo", "1");
                        fragment.setArguments(args);
                        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        transaction.addToBackStack(fragment.getClass().getSimpleName());
                        transaction.commit();

                    }
                });
                final CompleteListViewHolder viewHolder = holder;
                // Opens AddCreditCardFragment with the card id, the row's index (found with
                // indexOf, which compares maps by content) and the row map itself.
                holder.icon_edit.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        HashMap<?, ?> item1 = (HashMap<?, ?>) holder.walletNumber.getTag();
                        int index = list.indexOf(item1);
                        Fragment fragment = new AddCreditCardFragment();
                        String cardId = item.get("cardId").toString();
                        Bundle args = new Bundle();
                        args.putString("id", "" + cardId);
                        args.putString("pos", "" + index);
                        args.putSerializable("map", item1);
                        fragment.setArguments(args);
                        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        transaction.addToBackStack(fragment.getClass().getSimpleName());
                        transaction.commit();
                    }
                });
                // Stores the row's id and asks for confirmation with showAlert(0). deleteMessage
                // only runs after OK.
                holder.icon_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        if (whichAcc) {
                            id = item.get("cardId").toString();
                        } else {
                            id = item.get("acctInfo").toString();
                        }
                        showAlert(0);
                    }
                });

                final View finalTemp_view = v;
                // When checked in card mode, it records this row view through verifyMicro and
                // stores adapterPosition, so a failed reply can restore this row. The pos guard
                // prompts only when a different row is picked: tap row 2 and pos becomes 2 with a
                // dialog; tap row 2 again and there is no dialog; after Cancel, pos is -1 and the
                // next tap prompts again.
                holder.set_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (viewHolder.set_default.isChecked()) {
                            if (whichAcc) {
                                verifyMicro.verifyMicroTn(finalTemp_view, position);
                                adapterPosition = position;
                                System.out.println("jordanlee___");
                                id = item.get("cardId").toString();
                            } else {
                                id = item.get("acctInfo").toString();
                                System.out.println("jordanle___");
                            }
                            System.out.println("jordan___" + position + "  " + pos);
                            if (position != pos) {
                                pos = position;
                                showAlert(1);
                            }
                        }

                    }
                });

                // Tapping the check image only hides it and sends no request.
                holder.setDefaultCheckImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.setDefaultCheckImage.setVisibility(View.GONE);
                    }
                });

                // Shows the check image at once and stores the id. It asks for confirmation
                // through the holder's dialog, which hides the image again on Cancel.
                holder.setDefaultCheckLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.setDefaultCheckImage.setVisibility(View.VISIBLE);

                        if (whichAcc) {
                            verifyMicro.verifyMicroTn(finalTemp_view, position);
                            adapterPosition = position;
                            id = item.get("cardId").toString();
                        } else {
                            id = item.get("acctInfo").toString();
                        }
                        if (position != pos) {
                            pos = position;
                            viewHolder.showAlertDialog(viewHolder.setDefaultCheckImage);
                        }
                    }
                });


            } catch (Exception e) {
            }
            return v;
        }

        /**
         * Caches the row's child views. Its constructor also overwrites the fragment's
         * btn_verifyMicro.
         */
        class CompleteListViewHolder {
            private MyTextView walletNumber, nickName, accTypeTxt, statusTxt;
            private ImageView icon_edit, icon_delete;
            private CheckBox set_default;
            private ImageView setDefaultCheckImage;
            private LinearLayout setDefaultCheckLayout;

            public CompleteListViewHolder(View base) {
                nickName = (MyTextView) base.findViewById(R.id.nickname_text);
                walletNumber = (MyTextView) base.findViewById(R.id.acc_no_text);
                accTypeTxt = (MyTextView) base.findViewById(R.id.acc_type_text);
                statusTxt = (MyTextView) base.findViewById(R.id.status_text);
                icon_delete = (ImageView) base.findViewById(R.id.icon_delete);
                icon_edit = (ImageView) base.findViewById(R.id.icon_edit);
                btn_verifyMicro = (Button) base.findViewById(R.id.btn_verifyMicro);
                set_default = (CheckBox) base.findViewById(R.id.set_default_check);
                setDefaultCheckImage = (ImageView) base.findViewById(R.id.setDefaultCheckImage);
                setDefaultCheckLayout = (LinearLayout) base.findViewById(R.id.setDefaultCheckLayout);

            }

            /**
             * Works like showAlert(1). OK calls defaultAcc with the stored id, and Cancel also
             * hides the given check image before resetting pos to -1.
             */
            private void showAlertDialog(final ImageView checkImage) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                                .setCancelable(false)
                                .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        defaultAcc();
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        checkImage.setVisibility(View.GONE);
                                        pos = -1;
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });

            }


        }
    }

    /**
     * Row view recorded through verifyMicro when a card is picked as default. The set-default
     * failure path reads it.
     */
    View currentView;

    /**
     * -1 means no set-default confirmation is pending. Otherwise it holds the position of the row
     * last prompted, which blocks a second prompt for that row.
     */
    int pos = -1;
    /**
     * Row whose verify button was last shown by a failed set-default reply. It is null until the
     * first such failure.
     */
    View prev_view = null;

    /**
     * Creates the callback that records the chosen row's view. It keeps only the view, and the
     * caller stores the position in adapterPosition itself.
     */
    private void onClick_new() {

        verifyMicro = new VerifyMicro() {
            @Override
            public void verifyMicroTn(View view, int position) {
                currentView = view;
            }
        };

    }

    /**
     * Lets the adapter report the row view and position chosen as default back to the fragment.
     */
    public interface VerifyMicro {
        void verifyMicroTn(View view, int pos);
    }

    /**
     * Requests only the verified cards. The reply is handled under the GET_VERIFIED_CREDITCARD
     * tokens and replaces the shown rows.
     */
    public void ListOfVerifiedCreditCards() {

        Utils.showLoading(activity);
        String url = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_VERIFIED_CREDITCARD");
    }

}
