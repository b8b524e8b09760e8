/*
 * Shows the user's linked ACH bank accounts or payment cards in one list, with two tabs that
 * switch between them, and lets the user add, edit, delete or mark an entry as primary. The
 * whichAcc flag selects the tab. Every listing, delete and set-default request reads it to choose
 * its URL and JSON body, and the adapter reads it to choose which map keys to display. Requests go
 * through the shared service-call manager with a tag string, and their results return as
 * CustomEvent objects on the EventBus, handled in onEventMainThread, so responses reach the
 * fragment only while it is registered between onStart and onStop. Row taps store the chosen id
 * and position in fragment fields, and a confirmation dialog then starts the request that reads
 * them.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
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
 * This fragment displays the accounts and cards on file.
 */
public class ManageAccountFragment_New extends Fragment implements View.OnClickListener {

    /**
     * Shown when a listing response has at least one row; hidden, with its adapter removed, when a
     * response has none.
     */
    public ListView account_list;
    /**
     * Map of the row currently being bound in getView; it is shared by all rows, so the row
     * listeners capture a final copy instead of reading this field later.
     */
    HashMap<String, Object> MyMap;
    LinearLayout linked_tab, bank_info, lv_instant, lv_manual;
    /**
     * Position of the card row last chosen as default; the SET_DEFAULT_ACC failure branch uses it
     * to pick the row whose verify button is shown.
     */
    int adapterPosition;
    /**
     * Row view most recently passed to the verifyMicro callback; after a failed set-default in the
     * card tab it becomes prev_view.
     */
    View currentView;
    /**
     * getActivity() cached in onCreate; onCreateView, the dialogs, the requests and the adapter
     * listeners all use this field.
     */
    private Activity activity = null;
    private MyTextView pageTitle;
    /**
     * Rows for the current tab as maps of display values; each listing response builds a new list
     * and hands it to a new adapter.
     */
    private List<Map<String, Object>> list;
    private ManageAccountAdapter adapter;

    ImageView add_account;
    /**
     * Server id of the row chosen for delete or set-default: cardId in the card tab, acctInfo in
     * the bank tab. Row listeners assign it before calling showAlert, and deleteMessage and
     * defaultAcc read it once the user confirms.
     */
    private String id = "";
    /**
     * Value of the Section argument; "OTHER" and "BANK" change which controls are shown, and any
     * other value keeps the default layout.
     */
    private String section = "";
    MyButton btn_add_companionCard;
    MyButton btn_instantlyverify;
    MyButton btn_mannualverify;
    MyButton btn_creditcard;
    private MyTextView ac_notes;
    TextView add_Bank, add_Credit;
    /**
     * false selects the bank account tab, true the card tab. It keeps its value when the view of
     * the same fragment instance is re-created, so onCreateView restores the matching tab colours
     * and button text.
     */
    private boolean whichAcc = false;
    private MyTextView wallet_listing_txt, credit_card_txt;
    private List<Map<String, Object>> verifiedCreditCard;
    /**
     * Last position for which a set-default confirmation was shown; the starting value -1 lets the
     * first tap on any row prompt. It is reassigned only when the position differs, so after a
     * prompt for row 2 a later tap on row 2 opens no dialog until another row has been chosen.
     */
    int pos = -1;
    /**
     * Card row whose verify button was last shown after a failed set-default; its button is hidden
     * and its checkbox cleared when another row takes its place.
     */
    View prev_view = null;
    /**
     * Assigned by each CompleteListViewHolder constructor, so it refers to the verify button of
     * the row whose holder was created most recently.
     */
    Button btn_verifyMicro;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once; onCreateView and all later handlers use this field rather than calling
        // getActivity again.
        activity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewhome = inflater.inflate(R.layout.fragment_manage_accounts_new, container, false);
        // Must run before any adapter is built, because it creates verifyMicro, which each
        // ManageAccountAdapter receives and which card-row taps call.
        onClick_new();
        // Set text to Header txt
        Constants.setHeaderContent(activity, viewhome, 9);
        pageTitle = (MyTextView) viewhome.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_MANAGE_ACCOUNT_ON_FILE));

        // The list, the add buttons and the tab headers are looked up here because the response
        // handlers toggle their visibility later.
        account_list = (ListView) viewhome.findViewById(R.id.listItems);
        add_account = (ImageView) viewhome.findViewById(R.id.add_account);
        btn_add_companionCard = (MyButton) viewhome.findViewById(R.id.btn_add_companionCard);
        btn_instantlyverify = (MyButton) viewhome.findViewById(R.id.btn_instantlyverify);
        btn_mannualverify = (MyButton) viewhome.findViewById(R.id.btn_mannualverify);
        btn_creditcard = (MyButton) viewhome.findViewById(R.id.btn_creditcard);

        ChannelColor.dynamicBackgroundResource(btn_add_companionCard, activity);
        ChannelColor.dynamicBackgroundResource(btn_instantlyverify, activity);
        ChannelColor.dynamicBackgroundResource(btn_mannualverify, activity);
        ChannelColor.dynamicBackgroundResource(btn_creditcard, activity);
        // A value of "true" for HIDE_CREDIT_CARD_LOAD switches card wording to debit wording here,
        // in the tab title, on the add button and in the empty-list link.
        String hideCreditCardLoad = Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "");
        if (hideCreditCardLoad.equalsIgnoreCase("true")) {
            btn_creditcard.setText(getActivity().getString(R.string.IDS_ADD_NEW_DEBITCARD));
        } else {
            btn_creditcard.setText(getActivity().getString(R.string.IDS_ADD_NEW_CREDITCARD));
        }
        // Instant-verify button in the bank_info panel: it records BANK_ACCOUNT in the shared
        // static Info.allowCheckBookType and then opens AllowCheckbookFragment.
        btn_instantlyverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fm = null;
                Info.allowCheckBookType = "BANK_ACCOUNT";
                fm = new AllowCheckbookFragment();
                // Each navigation replaces frame_container and adds the transaction to the back
                // stack under the fragment's simple class name, so Back returns to this screen.
                FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, fm, fm.getClass().getSimpleName());
                ft.addToBackStack(fm.getClass().getSimpleName());
                ft.commit();
            }
        });
        // Manual-verify button: opens AddCheckingAccountFragment without touching
        // Info.allowCheckBookType.
        btn_mannualverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fm = null;
                fm = new AddCheckingAccountFragment();
                FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, fm, fm.getClass().getSimpleName());
                ft.addToBackStack(fm.getClass().getSimpleName());
                ft.commit();
            }
        });
        // Opens AddCreditCardFragment with no arguments; the row edit icon opens the same fragment
        // with id, pos and map arguments.
        btn_creditcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fm = null;
                fm = new AddCreditCardFragment();
                FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, fm, fm.getClass().getSimpleName());
                ft.addToBackStack(fm.getClass().getSimpleName());
                ft.commit();

            }
        });

        linked_tab = (LinearLayout) viewhome.findViewById(R.id.linked_tab);
        bank_info = (LinearLayout) viewhome.findViewById(R.id.bank_info);
        lv_instant = (LinearLayout) viewhome.findViewById(R.id.lv_instant);
        lv_manual = (LinearLayout) viewhome.findViewById(R.id.lv_manual);

        // In either branch the add button is hidden exactly when AllowACHLoad equals "false",
        // ignoring case; AllowCCLoad being "false" on its own hides nothing. A missing preference
        // reads as "" and leaves the button visible.
        if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("false") && Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("false")) {
            btn_add_companionCard.setVisibility(View.GONE);
        } else {
            if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("false")) {
                btn_add_companionCard.setVisibility(View.GONE);
            }
        }

        // add_Bank and add_Credit are the underlined links shown in place of the list when a
        // listing comes back empty.
        add_Bank = (TextView) viewhome.findViewById(R.id.add_Bank);
        add_Credit = (TextView) viewhome.findViewById(R.id.add_Credit);
        wallet_listing_txt = (MyTextView) viewhome.findViewById(R.id.wallet_listing_txt);
        credit_card_txt = (MyTextView) viewhome.findViewById(R.id.credit_card_txt);
        String creditCard = Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "");
        if (creditCard.equalsIgnoreCase("true")) {
            credit_card_txt.setText(getActivity().getString(R.string.IDS_DEBIT_CARDS));
        } else {
            credit_card_txt.setText(getActivity().getString(R.string.IDS_CREDIT_CARDS));
        }
        ac_notes = (MyTextView) viewhome.findViewById(R.id.ac_notes);
        // The selected tab is drawn with a sign_in_color background and white text and the other
        // tab with the colours inverted; the label of the add button follows the selected tab.
        if (whichAcc) {
            wallet_listing_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
            wallet_listing_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
            credit_card_txt.setTextColor(Constants.setColor(activity, R.color.white));
            credit_card_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            if (creditCard.equalsIgnoreCase("true")) {
                btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_DEBIT_CARDS));
            } else {
                btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_CREDIT_CARDS));
            }
        } else {
            wallet_listing_txt.setTextColor(Constants.setColor(activity, R.color.white));
            wallet_listing_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            credit_card_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
            credit_card_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
            btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_US_BANK));
        }
        btn_add_companionCard.setOnClickListener(this);
        wallet_listing_txt.setOnClickListener(this);
        credit_card_txt.setOnClickListener(this);
        // Any exception while reading the arguments is printed and ignored. For example, a bundle
        // without Section gives a null section, the first equalsIgnoreCase throws, and the default
        // layout stays.
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                section = bundle.getString("Section");
                // OTHER shows cards only: the tabs, the bank panel and the shared add button are
                // hidden, and the dedicated card button is shown.
                if (section.equalsIgnoreCase("OTHER")) {
                    linked_tab.setVisibility(View.GONE);
                    bank_info.setVisibility(View.GONE);
                    btn_add_companionCard.setVisibility(View.GONE);
                    btn_creditcard.setVisibility(View.VISIBLE);
                    credit_card_txt.setTextColor(Constants.setColor(activity, R.color.white));
                    credit_card_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                    wallet_listing_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                    wallet_listing_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
                    // callOnClick runs onClick for the card tab, which sets whichAcc to true and
                    // requests the card list; the getServiceData call below then lists cards as
                    // well.
                    credit_card_txt.callOnClick();
                } else if (section.equalsIgnoreCase("BANK")) {
                    linked_tab.setVisibility(View.GONE);
                    // Both panels keep their inflated visibility when the verification preference
                    // is "true" and checkbook loading is allowed. With checkbook loading alone
                    // only the instant panel shows; otherwise only the manual panel shows.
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
                    wallet_listing_txt.setTextColor(Constants.setColor(activity, R.color.white));
                    wallet_listing_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
                    credit_card_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
                    credit_card_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests the listing for the tab whichAcc selects, after all views are bound, so the
        // response handlers can update them.
        getServiceData();

        return viewhome;
    }
    /**
     * Sends the listing request only when Connection.CheckInternet passes; otherwise the
     * connection alert is shown and the list keeps its current content.
     */
    private void getServiceData() {
        if (Connection.CheckInternet(activity)) {
            ListOfAccount();
        } else {
            Connection.showAlert(activity);
        }
    }
    @Override
    public void onClick(View view) {
        // This local id shadows the field that holds the selected row's server id; here it only
        // holds the clicked view's resource id.
        int id = view.getId();
        if (id == R.id.btn_add_companionCard) {
            Fragment fm = null;
            FragmentTransaction ft;
            // The choice dialog appears only in the bank tab, with the instant/manual preference
            // set to "true" and checkbook loading allowed; every other case navigates directly.
            if (!whichAcc && Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.allowCheckbookLoad) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so only the three links close it, and each link cancels the
                // dialog before it navigates.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.instance_mannual_dialog);
                TextView tv_manual = (TextView) dialog.findViewById(R.id.tv_manualVerification);
                TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                TextView tv_instance = (TextView) dialog.findViewById(R.id.tv_instanceVerification);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.cancel();
                    }
                });
                tv_instance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fm = null;
                        dialog.cancel();
                        Info.allowCheckBookType = "BANK_ACCOUNT";
                        fm = new AllowCheckbookFragment();
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.frame_container, fm, fm.getClass().getSimpleName());
                        ft.addToBackStack(fm.getClass().getSimpleName());
                        ft.commit();

                    }
                });
                tv_manual.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fm = null;
                        dialog.cancel();
                        fm = new AddCheckingAccountFragment();
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.frame_container, fm, fm.getClass().getSimpleName());
                        ft.addToBackStack(fm.getClass().getSimpleName());
                        ft.commit();

                    }
                });
                dialog.show();
            } else {
                // Direct route: the bank tab opens AllowCheckbookFragment when checkbook loading
                // is allowed and AddCheckingAccountFragment otherwise; the card tab opens
                // AddCreditCardFragment.
                if (!whichAcc) {
                    if (Info.allowCheckbookLoad) {
                        Info.allowCheckBookType = "BANK_ACCOUNT";
                        fm = new AllowCheckbookFragment();
                    } else {
                        fm = new AddCheckingAccountFragment();
                    }
                } else {
                    fm = new AddCreditCardFragment();
                }
                ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_container, fm, fm.getClass().getSimpleName());
                ft.addToBackStack(fm.getClass().getSimpleName());
                ft.commit();
            }
        } else if (id == R.id.wallet_listing_txt) {
            // Bank tab: the add button shows only when AllowACHLoad equals "true". Unlike in
            // onCreateView, a missing preference ("") hides it here.
            whichAcc = false;
            if (Info.getPreferenceItem(activity, "AllowACHLoad", "").equalsIgnoreCase("true")) {
                btn_add_companionCard.setVisibility(View.VISIBLE);
                btn_add_companionCard.setText(activity.getApplicationContext().getString(R.string.IDS_ADD_US_BANK));

            } else {
                btn_add_companionCard.setVisibility(View.GONE);
            }
            wallet_listing_txt.setTextColor(Constants.setColor(activity, R.color.white));
            wallet_listing_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            credit_card_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
            credit_card_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
            // Reloads the list for the newly selected tab; the response replaces both list and
            // adapter.
            getServiceData();
        } else if (id == R.id.credit_card_txt) {
            // Card tab: the add button shows only when AllowCCLoad equals "true" and the section
            // is not OTHER; writing "OTHER".equalsIgnoreCase(section) keeps a null section from
            // throwing.
            whichAcc = true;
            if (Info.getPreferenceItem(activity, "AllowCCLoad", "").equalsIgnoreCase("true")) {
                if ("OTHER".equalsIgnoreCase(section)) {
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
            wallet_listing_txt.setTextColor(Constants.setColor(activity, R.color.sign_in_color));
            wallet_listing_txt.setBackgroundColor(Constants.setColor(activity, R.color.white));
            credit_card_txt.setTextColor(Constants.setColor(activity, R.color.white));
            credit_card_txt.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));
            getServiceData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies AppData on every resume; no data is reloaded here, because the list is fetched
        // in onCreateView and on tab taps.
        AppData.activityResumed();

    }

    // show alert dialog box
    private void showAlert(final int type) {

        // Builds the confirmation on the UI thread. Type 0 leads to deleteMessage and type 1 to
        // defaultAcc; any other value just closes the dialog. Both requests read the id field, so
        // the calling row listener sets id before calling this.
        activity.runOnUiThread(new Runnable() {
            @Override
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
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL),
                                new DialogInterface.OnClickListener() {
                                    // Cancel sends nothing; id and pos keep the values set by the
                                    // row tap.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog suspendAlert = builder.create();
                suspendAlert.show();
            }
        });
    }

    /**
     * Method is to call the Manage Account web service.
     */
    public void ListOfAccount() {
        // Dispatches on whichAcc: true lists cards under the tag GET_CREDIT_CARD_ACC, false lists
        // ACH accounts under GET_ACCOUNTS.
        if (whichAcc) {
            ListOfAccount_CreditCards();
        } else {
            ListOfAccount_AchAccounts();
        }
    }

    /****
     * The below method is used to Call method for Creditcard information
     *****/
    public void ListOfAccount_CreditCards() {

        // The loading indicator stays up until the matching response event calls
        // Utils.dismissLoading.
        Utils.showLoading(activity);

        // Get Url
        String allCreditCards = UrlBuilder.getAllCreditCards();

        // GET with no body. The tag comes back in the CustomEvent token with " True" or " False"
        // appended, and onEventMainThread matches on that token.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, allCreditCards, null, "GET_CREDIT_CARD_ACC");

    }


    /****
     * The below method is used to Call method for Account information
     *****/
    public void ListOfAccount_AchAccounts() {

        // Same pattern as the card listing; the response returns under GET_ACCOUNTS.
        Utils.showLoading(activity);

        // Get Url
        String allAchAccounts = UrlBuilder.getAllAchAccounts();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, allAchAccounts, null, "GET_ACCOUNTS");
    }

    /**
     * Method is to call delete Account web service.
     */
    public void deleteMessage() {

        // Deletes the row whose id the delete icon stored; whichAcc picks the card or ACH URL and
        // JSON body.
        Utils.showLoading(activity);

        JSONObject jsonObject = null;
        String deleteAchAccount = null;
        // Get Url and JSON Request
        if (whichAcc) {
            jsonObject = JsonBuilder.deleteCreditCard(id);
            deleteAchAccount = UrlBuilder.deleteCreditCard();
        } else {
            jsonObject = JsonBuilder.deleteAchAccount(id);
            deleteAchAccount = UrlBuilder.deleteAchAccount();
        }
        // POST under DELETE_ACC; a successful response triggers ListOfAccount, so the removed row
        // disappears.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, deleteAchAccount, jsonObject, "DELETE_ACC");

    }

    /**
     * Method is to call default Account web service.
     */
    public void defaultAcc() {
        // Marks the stored id as primary, using the card or ACH endpoint that whichAcc selects.
        Utils.showLoading(activity);

        JSONObject jsonObject = null;
        String setPrimaryAchAccount = null;
        // Get Url and JSON Request
        if (whichAcc) {
            jsonObject = JsonBuilder.setPrimaryCreditCard(id);
            setPrimaryAchAccount = UrlBuilder.setPrimaryCreditCard();
        } else {
            jsonObject = JsonBuilder.setPrimaryAchAccount(id);
            setPrimaryAchAccount = UrlBuilder.setPrimaryAchAccount();
        }
        // POST under SET_DEFAULT_ACC; success reloads the list so the primary marker moves.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, setPrimaryAchAccount, jsonObject, "SET_DEFAULT_ACC");

    }

    /**
     * Method is to start EventBus Registry.
     */
    @Override
    public void onStart() {
        // Registration pairs with onStop, so response events posted while the fragment is stopped
        // are not delivered to it.
        super.onStart();
        // Register the event Bus
        EventBus.getDefault().register(this);

    }

    /**
     * Method is to Stop EventBus Registry.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Unregister the event Bus
        EventBus.getDefault().unregister(this);
    }


    /**
     * Callback passed to every adapter; onClick_new creates it, and it stores the tapped row view
     * in currentView.
     */
    ManageAccountFragment.VerifyMicro verifyMicro;

    // Called by the event bus to handle the service responses.
    public void onEventMainThread(CustomEvent event) {

        // Reused by the branches below for the errorMessage text; each branch resets it before
        // use.
        String strresponse = "";

        /*
         * Handling response to Manage Account listing
         */

        if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS True")) {

            Utils.dismissLoading(activity);

            boolean flag = false;

            try {
                // getBoolean throws JSONException when success is absent or not a boolean; the
                // empty catch leaves flag false, which sends the response down the error branch.
                flag = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

            }

            if (flag) {
                // A fresh list is built for each response, so rows from the previous tab or
                // request do not mix in.
                list = new ArrayList<Map<String, Object>>();
                // Each account becomes a map keyed by the names the adapter's bank branch reads:
                // nick_name, ach_type, shortName, status, acctInfo, primaryAccount and
                // isPendingtransaction.
                ArrayList<AchAccountList> accountsList = AchAccountList.listFromJson(event.getJsonObject());
                if (accountsList != null && accountsList.size() > 0) {

                    for (AchAccountList account : accountsList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("nick_name", account.getNickName());
                        map.put("ach_type", account.getAchType());
                        map.put("shortName", account.getShortName());
                        map.put("status", account.getStatus());
                        map.put("acctInfo", account.getAcctInfo());
                        map.put("primaryAccount", account.getPrimaryAccount());
                        map.put("isPendingtransaction", account.getIsPendingtransaction());
                        account_list.setVisibility(View.VISIBLE);
                        list.add(map);
                    }
                }
                if (list.size() > 0) {
                    ac_notes.setVisibility(View.VISIBLE);
                }
            } else {
                strresponse = "";
                try {
                    // A missing errorMessage leaves strresponse empty, and the toast then shows
                    // empty text.
                    strresponse = event.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {

                }

                Info.response = strresponse;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            if (list.size() == 0) {
                ac_notes.setVisibility(View.GONE);

                // isAdded guards the empty-state changes against a fragment that is no longer
                // attached to its activity.
                if (isAdded()) {

                    // Empty bank list: the add button, the bank panel and the list are hidden, and
                    // the underlined add_Bank link takes their place.
                    btn_add_companionCard.setVisibility(View.GONE);
                    bank_info.setVisibility(View.GONE);
                    account_list.setVisibility(View.GONE);
                    add_Bank.setVisibility(View.VISIBLE);
                    add_Bank.setPaintFlags(add_Bank.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    add_Bank.setText(R.string.IDS_ADD_BANK_ACCOUNT);
                    add_Bank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // callOnClick invokes the add button's listener directly even though
                            // the button is GONE, so the link runs the same add flow as onClick
                            // for btn_add_companionCard.
                            btn_add_companionCard.callOnClick();
                        }
                    });
                }
                // Removing the adapter drops the rows of an earlier response.
                account_list.setAdapter(null);
            } else {
                adapter = new ManageAccountAdapter(activity, list, verifyMicro);
                account_list.setAdapter(adapter);
            }
            // Info.response is static and shared; clearing it stops the next handler from reading
            // this response's text.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_ACCOUNTS False")) {

            // The False token is handled by showing event.getErrorMessage() and closing the
            // loader; list and adapter stay unchanged.
            Utils.showMessage(activity,event.getErrorMessage());

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC True")) {

            strresponse = "";
            boolean flag = false;

            try {
                flag = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

            }

            if (flag) {
                list = new ArrayList<Map<String, Object>>();
                ArrayList<CreditCardsList> creditCardsList = CreditCardsList.listFromJson(event.getJsonObject());

                if (creditCardsList != null && creditCardsList.size() > 0) {

                    for (CreditCardsList creditCards : creditCardsList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        // Nick names have "<==>" replaced by "#" and ">==<" replaced by ":" before
                        // display; for example, "Visa<==>2" becomes "Visa#2". Neither pattern
                        // contains a regex metacharacter, so replaceAll matches them literally.
                        String nickName = creditCards.getNickName().replaceAll("<==>","#").replaceAll(">==<",":");
                        // Keys match the card branch of the adapter: cardId, nickName, cardNumber,
                        // cardType, cardExpires, expired and primaryCard.
                        map.put("cardId", creditCards.getCardId());
                        map.put("nickName", nickName);
                        map.put("cardNumber", creditCards.getCardNumber());
                        map.put("cardType", creditCards.getCardType());
                        map.put("cardExpires", creditCards.getCardExpires());
                        map.put("expired", creditCards.getExpired());
                        map.put("primaryCard", creditCards.getPrimaryCard());
                        account_list.setVisibility(View.VISIBLE);
                        list.add(map);

                    }
                }
                if (list.size() > 0)
                    ac_notes.setVisibility(View.VISIBLE);
            } else {

                strresponse = "";
                try {
                    strresponse = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // An empty or missing errorMessage falls back to the failure string resource;
                // either text sits in Info.response until it is reset to null after the list is
                // redrawn.
                if (!strresponse.equalsIgnoreCase("")) {
                    Info.response = strresponse;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            if (list.size() == 0) {
                // An empty card list hides both add buttons and shows the add_Credit link,
                // labelled for debit when HIDE_CREDIT_CARD_LOAD is "true".
                ac_notes.setVisibility(View.GONE);
                btn_add_companionCard.setVisibility(View.GONE);
                btn_creditcard.setVisibility(View.GONE);
                add_Credit.setVisibility(View.VISIBLE);
                account_list.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                add_Credit.setPaintFlags(add_Credit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                String HIDE_CREDIT_CARD_LOAD = Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "");
                if (HIDE_CREDIT_CARD_LOAD.equalsIgnoreCase("true")) {
                    add_Credit.setText(getActivity().getString(R.string.IDS_ADD_DEBIT_CARD));
                } else {
                    add_Credit.setText(getActivity().getString(R.string.IDS_ADD_CREDIT_CARD));
                }
                add_Credit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same direct listener call as the bank link; with whichAcc true, onClick
                        // skips the choice dialog and opens AddCreditCardFragment.
                        btn_add_companionCard.callOnClick();
                    }
                });
                account_list.setAdapter(null);
            } else {
                add_Bank.setVisibility(View.GONE);
                adapter = new ManageAccountAdapter(activity, list, verifyMicro);
                account_list.setAdapter(adapter);
            }

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC False")) {

            Utils.showMessage(activity,event.getErrorMessage());

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("SET_DEFAULT_ACC True")) {
            // The "S" sentinel in Info.response marks success. A failure stores the server's
            // errorMessage, or "" when there is none, so the later equalsIgnoreCase call always
            // has a non-null string.
            Utils.dismissLoading(activity);
            strresponse = "";
            boolean flag = false;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (flag) {
                Info.response = "S";
            } else {
                strresponse = "";
                try {
                    strresponse = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = strresponse;
            }

            Utils.dismissLoading(activity);

            if (Info.response.equalsIgnoreCase("S")) {
                // Reloads the list for the current tab so the primary marker matches the server.
                ListOfAccount();

            } else {
                // On failure the existing adapter is refreshed and the error is shown as a toast.
                adapter.notifyDataSetChanged();
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                // Only in the card tab does the loop act, and only at the row matching
                // adapterPosition. There the previous row's verify button is hidden and its
                // checkbox cleared; then currentView, set by verifyMicro during the tap, shows its
                // verify button and becomes prev_view. For example, with adapterPosition 1 and
                // three rows, only i == 1 does this work.
                for (int i = 0; i < list.size(); i++) {
                    if (whichAcc && i == adapterPosition) {
                        if (prev_view != null) {
                            prev_view.findViewById(R.id.btn_verifyMicro).setVisibility(View.GONE);
                            CheckBox checkBox = (CheckBox) prev_view.findViewById(R.id.set_default_check);
                            // Clearing the checkbox fires its change listener, which does nothing
                            // for an unchecked box.
                            checkBox.setChecked(false);
                        }
                        currentView.findViewById(R.id.btn_verifyMicro).setVisibility(View.VISIBLE);
                        prev_view = currentView;

                    }
                }
            }

            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("SET_DEFAULT_ACC False")) {

            Utils.showMessage(activity,event.getErrorMessage());

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("DELETE_ACC True")) {

            // Handled like SET_DEFAULT_ACC: success reloads the list, and failure shows the
            // message as a toast.
            Utils.dismissLoading(activity);
            strresponse = "";
            boolean flag = false;
            try {
                flag = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (flag) {
                Info.response = "S";
            } else {
                strresponse = "";
                try {
                    strresponse = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = strresponse;
            }

            Utils.dismissLoading(activity);

            if (Info.response.equalsIgnoreCase("S")) {

                ListOfAccount();

            } else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("DELETE_ACC False")) {

            Utils.showMessage(activity,event.getErrorMessage());

            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD True")) {

            // The verified card listing is parsed like the card listing into the same map keys;
            // the adapter displays these rows through its card branch, which it takes only when
            // whichAcc is true.
            strresponse = "";
            boolean flag = false;

            try {
                flag = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {

            }

            if (flag) {
                list = new ArrayList<Map<String, Object>>();
                ArrayList<VerifiedCreditCard> verifiedCreditCardList = VerifiedCreditCard.listFromJson(event.getJsonObject());

                if (verifiedCreditCardList != null && verifiedCreditCardList.size() > 0) {

                    for (VerifiedCreditCard creditCards : verifiedCreditCardList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String nickName = creditCards.getNickName().replaceAll("<==>","#").replaceAll(">==<",":");
                        map.put("cardId", creditCards.getCardId());
                        map.put("nickName", nickName);
                        map.put("cardNumber", creditCards.getCardNumber());
                        map.put("cardType", creditCards.getCardType());
                        map.put("cardExpires", creditCards.getCardExpires());
                        map.put("expired", creditCards.getExpired());
                        map.put("primaryCard", creditCards.getPrimaryCard());
                        account_list.setVisibility(View.VISIBLE);
                        list.add(map);

                    }
                }
                if (list.size() > 0)
                    ac_notes.setVisibility(View.VISIBLE);
            } else {

                strresponse = "";
                try {
                    strresponse = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!strresponse.equalsIgnoreCase("")) {
                    Info.response = strresponse;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Unlike the card listing, the empty case here leaves the visibility of both add
            // buttons unchanged.
            if (list.size() == 0) {
                ac_notes.setVisibility(View.GONE);

                account_list.setVisibility(View.GONE);
                add_Bank.setVisibility(View.GONE);
                add_Credit.setVisibility(View.VISIBLE);
                add_Credit.setPaintFlags(add_Credit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                String HIDE_CREDIT_CARD_LOAD = Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "");
                if (HIDE_CREDIT_CARD_LOAD.equalsIgnoreCase("true")) {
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

        } else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD False")) {

            Utils.showMessage(activity,event.getErrorMessage());
            Utils.dismissLoading(activity);

        }


    }

    // Adapter listing the bank accounts or cards on file
    private class ManageAccountAdapter extends BaseAdapter {

        private Activity activity;
        private List<Map<String, Object>> list;
        ManageAccountFragment.VerifyMicro verifyMicro;

        /**
         * Keeps the activity, a reference to the given row list and the callback. getCount and
         * getView read the list on each call, and the event handlers build a new adapter whenever
         * they build a new list.
         */
        private ManageAccountAdapter(Activity activity, List<Map<String, Object>> list, ManageAccountFragment.VerifyMicro verifyMicro) {
            this.list = list;
            this.activity = activity;
            this.verifyMicro = verifyMicro;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; row identity comes from the row maps, as in list.indexOf in
            // the edit listener.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CompleteListViewHolder holder = null;
            // Rows are recycled: a new view is inflated and its holder stored as the tag only when
            // convertView is null. Otherwise the stored holder is reused, and every field and
            // listener below is set again for the new position.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_manage_account_new, null);
                holder = new CompleteListViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CompleteListViewHolder) convertView.getTag();
            }
            try {
                MyMap = (HashMap<String, Object>) list.get(position);

                if (!whichAcc) {

                    // In the bank tab a row with a pending transaction ("True", ignoring case)
                    // gets no delete icon.
                    if (MyMap.get("isPendingtransaction").toString().equalsIgnoreCase("True")) {
                        holder.icon_delete.setVisibility(View.GONE);
                    } else {
                        holder.icon_delete.setVisibility(View.VISIBLE);
                    }

                    // Primary rows get "( primary )" appended, so "Checking" becomes "Checking(
                    // primary )", and they show the check mark.
                    if (MyMap.get("primaryAccount").toString().equalsIgnoreCase("True")) {

                        holder.nickName.setText(MyMap.get("nick_name").toString() + "( primary )");
                    } else {
                        holder.nickName.setText(MyMap.get("nick_name").toString());
                    }

                    holder.walletNumber.setText(MyMap.get("shortName").toString());

                    String achType = MyMap.get("ach_type").toString();
                    holder.accTypeTxt.setText(achType);
                    holder.statusTxt.setText(MyMap.get("status").toString());

                    if (MyMap.get("primaryAccount").toString().equalsIgnoreCase("True")) {
                        holder.checkImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkImage.setVisibility(View.GONE);
                    }

                    // Edit is offered only in the card tab.
                    holder.icon_edit.setVisibility(View.GONE);

                } else {
                    holder.icon_edit.setVisibility(View.VISIBLE);
                    if (MyMap.get("primaryCard").toString().equalsIgnoreCase("True")) {
                        holder.nickName.setText(MyMap.get("nickName").toString() + "( primary )");
                    } else {
                        holder.nickName.setText(MyMap.get("nickName").toString());
                    }
                    holder.walletNumber.setText(MyMap.get("cardNumber").toString());
                    String cardType = MyMap.get("cardType").toString();
                    holder.accTypeTxt.setText(cardType);
                    holder.statusTxt.setText(MyMap.get("cardExpires").toString());
                    if (MyMap.get("primaryCard").toString().equalsIgnoreCase("True")) {
                        holder.checkImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkImage.setVisibility(View.GONE);
                    }
                }
                // The row map is stored on walletNumber so the edit listener can read it back
                // through the holder.
                holder.walletNumber.setTag(MyMap);
                // Row listeners act on this row's data, not on the last bound row
                final HashMap<String, Object> rowMap = MyMap;

                // The listener goes on btn_verifyMicro, the fragment field last set by a holder
                // constructor, and opens VerifyMicroDepositFragment with verifyNo set to "1".
                btn_verifyMicro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fragment fragment = null;
                        fragment = new VerifyMicroDepositFragment();
                        Bundle b = new Bundle();
                        b.putString("verifyNo", "1");
                        fragment.setArguments(b);
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        ft.addToBackStack(fragment.getClass().getSimpleName());
                        ft.commit();
                    }
                });
                // Final holder reference for the listeners below; on a recycled view it is the
                // same holder, now bound to this position.
                final CompleteListViewHolder viewHolder = holder;

                holder.icon_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads the map from the tag set above. pos becomes the map's index in
                        // list, for example "2" for the third row or "-1" if it is not found, and
                        // the map itself is passed as a Serializable HashMap.
                        HashMap<String, Object> mapping = (HashMap<String, Object>) viewHolder.walletNumber.getTag();

                        Fragment fragment = new AddCreditCardFragment();
                        String id = rowMap.get("cardId").toString();
                        Bundle bun = new Bundle();
                        bun.putString("id", "" + id);
                        bun.putString("pos", "" + list.indexOf(mapping));
                        bun.putSerializable("map", mapping);
                        fragment.setArguments(bun);
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        ft.addToBackStack(fragment.getClass().getSimpleName());
                        ft.commit();
                    }
                });

                // Ask for confirmation before deleting this row's account or card
                holder.icon_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Stores cardId in the card tab or acctInfo in the bank tab, then asks for
                        // confirmation; OK runs deleteMessage with that id.
                        if (whichAcc) {
                            id = rowMap.get("cardId").toString();
                        } else {
                            id = rowMap.get("acctInfo").toString();
                        }
                        showAlert(0);
                    }
                });

                /****
                 * The below listeners are used to set the row as default
                 *****
                 */
                holder.checkImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the check mark itself only hides it; no request is made.
                        viewHolder.checkImage.setVisibility(View.GONE);
                    }
                });
                // Captured so the verifyMicro callback receives this row's view as currentView.
                final View finalTemp_view = convertView;
                holder.checkImageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Acts only when the row's primaryAccount value is non-empty and "False":
                        // the check mark is shown, id is set from acctInfo, and the confirmation
                        // opens unless this position has already prompted.
                        if (!whichAcc) {
                            if (!TextUtils.isEmpty(rowMap.get("primaryAccount").toString())) {
                                if (rowMap.get("primaryAccount").toString().equalsIgnoreCase("False")) {
                                    viewHolder.checkImage.setVisibility(View.VISIBLE);
                                    if (whichAcc) {
                                        verifyMicro.verifyMicroTn(finalTemp_view, position);
                                        adapterPosition = position;
                                        id = rowMap.get("cardId").toString();
                                    } else {
                                        id = rowMap.get("acctInfo").toString();
                                    }
                                    if (position != pos) {
                                        pos = position;
                                        showAlert(1);
                                    }
                                }
                            }

                        } else {
                            // Card branch: the same checks on primaryCard. The tap also passes
                            // this row to verifyMicro and records its position in adapterPosition
                            // for the set-default failure handling.
                            if (!TextUtils.isEmpty(rowMap.get("primaryCard").toString())) {
                                if (rowMap.get("primaryCard").toString().equalsIgnoreCase("False")) {
                                    viewHolder.checkImage.setVisibility(View.VISIBLE);
                                    if (whichAcc) {
                                        verifyMicro.verifyMicroTn(finalTemp_view, position);
                                        adapterPosition = position;
                                        id = rowMap.get("cardId").toString();
                                    } else {
                                        id = rowMap.get("acctInfo").toString();
                                    }
                                    if (position != pos) {
                                        pos = position;
                                        showAlert(1);
                                    }
                                }
                            }
                        }
                    }
                });

                // Fires on both check and uncheck, but only a checked box acts: it records the row
                // as the layout tap does and opens the confirmation for a new position. Binding
                // the row again replaces this listener, so it always uses the row currently shown.
                holder.set_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (viewHolder.set_default.isChecked()) {
                            if (whichAcc) {
                                verifyMicro.verifyMicroTn(finalTemp_view, position);
                                adapterPosition = position;
                                id = rowMap.get("cardId").toString();
                            } else {
                                id = rowMap.get("acctInfo").toString();
                            }
                            if (position != pos) {
                                pos = position;
                                showAlert(1);
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
            // Returned even when binding threw, for example when a map lacks an expected key; such
            // a row keeps whatever was set before the exception, because the catch ignores it.
            return convertView;
        }

        /**
         * Caches a row's child views once per inflated row; its constructor also points the
         * fragment's btn_verifyMicro at this row's button.
         */
        class CompleteListViewHolder {

            private MyTextView nickName, walletNumber, accTypeTxt, statusTxt;

            private ImageView icon_delete, icon_edit, checkImage;

            private CheckBox set_default;

            LinearLayout checkImageLayout;

            public CompleteListViewHolder(View base) {
                nickName = (MyTextView) base.findViewById(R.id.nickname_text);
                walletNumber = (MyTextView) base.findViewById(R.id.acc_no_text);
                accTypeTxt = (MyTextView) base.findViewById(R.id.acc_type_text);
                statusTxt = (MyTextView) base.findViewById(R.id.status_text);
                icon_delete = (ImageView) base.findViewById(R.id.icon_delete);
                icon_edit = (ImageView) base.findViewById(R.id.icon_edit);
                checkImage = (ImageView) base.findViewById(R.id.checkImage);
                btn_verifyMicro = (Button) base.findViewById(R.id.btn_verifyMicro);
                set_default = (CheckBox) base.findViewById(R.id.set_default_check);
                checkImageLayout = (LinearLayout) base.findViewById(R.id.checkImageLayout);
            }
        }
    }

    private void onClick_new() {
        // The callback only records the tapped row view in currentView; the adapter stores the
        // position separately in adapterPosition.
        verifyMicro = new ManageAccountFragment.VerifyMicro() {
            @Override
            public void verifyMicroTn(View temp_view, int position) {
                currentView = temp_view;
            }
        };
    }

    /**
     * Requests the verified card list under GET_VERIFIED_CREDITCARD; its response replaces list
     * and adapter in the same way as the card listing.
     */
    public void ListOfVerifiedCreditCards() {

        /****
         * The below method is used to Call method for getting all the Verified Credit Cards
         *
         *****/

        Utils.showLoading(activity);

        // Get Url
        String verifiedCreditCards = UrlBuilder.getVerifiedCreditCards();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, verifiedCreditCards, null, "GET_VERIFIED_CREDITCARD");

    }

    /**
     * Callback taking a row view and its position; the fields and adapter here are typed with
     * ManageAccountFragment.VerifyMicro, which declares the same method.
     */
    public interface VerifyMicro {
        void verifyMicroTn(View temp_view, int position);
    }


}
