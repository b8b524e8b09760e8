package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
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
import com.brimevik.model.MoveMoney_In_Out;
import com.brimevik.model.NextStepsData;
import com.brimevik.model.NextStepsList;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.Security_Items;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.NextStepsAdapter;
import com.brimevik.view.adapters.dashboard.SecurityAdapter;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.dashboard.NextStepInterface;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

/**
 * Wallet dashboard fragment. Server responses reach onEventMainThread as CustomEvent tokens. Most
 * results are written both to the views and to static fields of Info, so they outlive this
 * fragment instance.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished {

    TextView activate_physical_card;
    private Activity activity;
    TransationAdapter adapter;
    MyTextView badge_txt, badgetxt_notification;
    MyTextView curr_bal;
    MyTextView ava_bal;
    MyTextView virtial_card_balance, physical_card_balance;
    TextView money_in_amt, money_out_amt, month_In, month_out;
    Button btn_orderCard, btn_physicalorderCard , btn_doc_review,btn_doc_physicalreview , btn_physical_doc , btn_virtual_doc ,btn_virtualRejected, btn_physicalrejected;
     MyEditText moveMoneyamount;
     MyTextView txt_move_from,txt_move_to;
     TextView tv_badges ,card_details, bank_info;
    TextView tv_physicalCard, tv_virtualCard,tv_cards,tv_pcards ,tv_yourCard ;
    MyTextView digital_currency_balance;
    MyEditText companion_Card_amount;
    TextView companion_number;
    String countryCode;
    private List<Map<String, Object>> countryCodeList;
    LinearLayout digital_balance;
    public RecyclerView histry_list;
    ImageView leftArrow;
    LinearLayout lv_add_companion, lv_allDebitCards, lv_debit, lv_moveMoney, lv_physicalCard, lv_physical_btn;
    LinearLayout lv_physical_card_balance, lv_physical_dot, lv_recentTransation, lv_transCompanion;
    LinearLayout lv_virtual_btn, lv_virtual_dot, lv_webview;
    NextStepsAdapter nextStepsAdapter;
    MyEditText refer_edtEmail, refer_edtMobile;
    RecyclerView rv_nextstep;
    public RecyclerView rv_securitycheckup;
    private SecurityAdapter securityAdapter;
    private SharedPreferences sf;
    String strCountryID;
    TextView tvMetalsBalance;
    MyTextView txt_Country_Name;
    MyTextView txt_companion_card;
    LinearLayout virtual_balance;
    /**
     * Collects ids from every country response, appended without clearing.
     */
    ArrayList<String> number;
    /**
     * Encrypted and stored under "Pin" after either move-money request succeeds.
     */
    private String value;
    String identityFlag;
    /**
     * Cleared on each successful card-options response and checked to limit how many wallet graph
     * lists are generated.
     */
    ArrayList<String> webURLs;
    Bundle bundle;
    NextStepInterface nextStepInterface;

    // Dispatches server response events by token and updates the dashboard views and shared state.
    public void onEventMainThread(final CustomEvent event) {

        // Tokens are compared ignoring case and end in " True" or " False". "True" branches still
        // check the payload's "success" flag. "False" branches show event.getErrorMessage() or do
        // nothing, and a token matching no branch is ignored.
        if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" leaves success false, so the payload takes
                // the failure path.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                ArrayList<CommunicationMessage> communicationMessages = CommunicationMessage.listFromJson(event.getJsonObject());
                if (communicationMessages != null && communicationMessages.size() > 0) {
                    for (final CommunicationMessage item : communicationMessages) {
                        // Each message overwrites Info.unreadCount, so the badge follows the last
                        // message in the list.
                        Info.unreadCount = item.getUnreadCount();
                        try {
                            if(Info.unreadCount != null){
                                // Zero hides the badge, and any count above 9 shows as "9+": "12"
                                // displays "9+" while "7" displays "7". A non-numeric count throws
                                // NumberFormatException, caught below, and the badge keeps its
                                // previous state.
                                final int     reCount = Integer.parseInt(Info.unreadCount);
                                if(reCount == 0){
                                    badgetxt_notification.setVisibility(View.GONE);
                                } else if(reCount > 9) {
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
                Info.response = response;
            }
            Utils.dismissLoading(activity);
        }   else  if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MainPageBalance True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e1) {
            }
            if (success) {
                CurrentMCashBalanceResponse currentMCashBalanceResponse = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
                if (currentMCashBalanceResponse != null) {
                    Info.currentBalance = currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentMCashBalanceResponse.getPendingTransactionCount();
                    curr_bal.setText(" " + Info.currentBalance);
                    ava_bal.setText(" " + Info.availableBalance);
                    try {
                        if(Info.pendingCount != null){
                            // Same badge rule as unread messages: 0 hides it, above 9 shows "9+",
                            // and unparsable text leaves it unchanged.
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
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS True")) {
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
                        physical_card_balance.setText(currentMCashBalanceResponse.PhysicalCardBalance());
                    } else {
                        // Fallback for a missing physical balance, in order: the part of
                        // CUST_CURRENCY_SYMBOL after "-", else customerCurrencyShortSymbol, else "
                        // $". Each is followed by "0.00".
                        if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                            // Only the part after the first "-" is shown, so a stored "A-B"
                            // becomes "B0.00". A stored value without "-" makes strings[1] throw,
                            // and nothing here catches it.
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
            boolean  success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (success) {
                try {
                    String currentTotalBalance = event.getJsonObject()
                            .getJSONObject("data").getString("currentTotalBalance");
                    // Visibility depends on totalBalance, while the text shows
                    // currentTotalBalance. A totalBalance of "0" hides the row even if
                    // currentTotalBalance has text. A missing field or unparsable number jumps to
                    // the catch before anything is set, so Info.showdigitalsLink keeps its
                    // previous value.
                    if(Float.parseFloat(event.getJsonObject()
                            .getJSONObject("data").getString("totalBalance")) > 0){
                        digital_balance.setVisibility(View.VISIBLE);
                        Info.showdigitalsLink = true;
                    }else{
                        digital_balance.setVisibility(View.GONE);
                        Info.showdigitalsLink = false;
                    }
                    digital_currency_balance.setText(currentTotalBalance);
                    Info.cryptoBalance = currentTotalBalance;
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
        else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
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
                        // number receives every id from both country responses and this method
                        // never clears it, so repeated responses append duplicates.
                        number.add(userData.getId());
                        // The entry with id "229" becomes the preselected dial code. If no entry
                        // has that id, txt_Country_Name and strCountryID keep their previous
                        // values.
                        if(id.equalsIgnoreCase("229")){
                            txt_Country_Name.setText("+" +countryCode);

                            strCountryID = id;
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

                countryCodeList = new ArrayList<>();
            }
            // Info.response is set to null at the end of both outcomes, so the error text stored
            // above does not outlive this branch.
            Info.response = null;
            Utils.dismissLoading(activity);
        }else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e1) {
            }
            if (success) {
                ArrayList<CountryData> moneyinArray = CountryData.listFromJson(event.getJsonObject());
                Map<String, Object> map;
                if (moneyinArray != null && moneyinArray.size() > 0) {
                    Info.countryList.clear();
                    for (CountryData item : moneyinArray) {
                        map = new HashMap<>();
                        String companyName = item.getCountryName();
                        String countryID = item.getId();
                        map.put("countryName", companyName);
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
                // If errorMessage is empty or absent, Info.response keeps whatever it held before,
                // and that earlier value is what the toast shows.
                if (!response.equalsIgnoreCase(""))
                    Info.response = response;
                Toast.makeText(getLifecycleActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getLifecycleActivity(), event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND True")) {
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
            // Referral inputs are cleared after both success and failure, so a rejected referral
            // has to be typed again.
            refer_edtMobile.setText("");
            refer_edtEmail.setText("");
        } else if (event.getToken().equalsIgnoreCase("REFER_A_FRIEND False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS True")) {
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                Info.companion_List = new ArrayList<>();
                CompanionCardList companionCardList = CompanionCardList.fromJson(event.getJsonObject());
                Info.canOrderCards = companionCardList.getCanOrderCards();
                if(!Info.canOrderCards){
                    lv_add_companion.setVisibility(View.GONE);
                }
                if (companionCardList!= null) {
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
                            // The transfer-to-companion row is shown if at least one card has
                            // status "Activated", ignoring case. With an empty card list the row
                            // keeps its state.
                            if (data.getStatus().equalsIgnoreCase("Activated")) {
                                checkFalg = true;
                            }
                            try {

                                String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS);
                                // Every "0" character in the resource text is replaced by the list
                                // size, so with 3 cards each "0" becomes "3". The text is
                                // rewritten once per card and ends with the full count.
                                companion = companion.replace("0", Info.companion_List.size() + "");
                                companion_number.setText(companion);
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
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
                Info.companion_List = new ArrayList<>();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
        }

        else if (event.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                Utils.showMessage(activity, activity.getString(R.string.IDS_SUCCESS_TITLE));
                companion_Card_amount.setText("");
                txt_companion_card.setText("");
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
                Utils.showMessage(activity, Info.response);
            }
        } else if (event.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, event.getErrorMessage());
        }
        else if (event.getToken().equalsIgnoreCase("LIST_OF_MOVE_MONEY True")) {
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
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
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
                        // The adapter is replaced for each row. The one installed after the loop,
                        // with its layout manager, is what finally shows.
                        adapter = new TransationAdapter(activity, Info.transList);
                        histry_list.setAdapter(adapter);

                    }

                }
                // This text is set back to null at the end of the branch, so it does not persist.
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

            // Recent transactions are visible only when rows exist. A failed response resets the
            // list to empty, which hides the section.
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
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(event.getJsonObject());
                if (availableDebitCard != null) {

                    // webURLs is emptied before any wallet graph list is generated, so the first
                    // size check below always passes. Each later check passes only while the list
                    // holds at most one entry.
                    webURLs.clear();
                    Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();
                    Info.physicalCardStatus = availableDebitCard.getPhysicalCardStatus();
                    Info.virtualCardStatus = availableDebitCard.getVirtualCardStatus();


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
                     Info.isActivePhysicalCard = availableDebitCard.isActivatePhysicalCard();
                     Info.isCompanionCardUser = availableDebitCard.isCompanionCardUser();


                        // A physical card in "STAGED" status with its link shown matches neither
                        // branch, so the companion row and physical balance keep whatever
                        // visibility they had. The companion card list is requested each time this
                        // response arrives for a non-staged physical card.
                        if(Info.showPhysicalCardLink && !Info.physicalCardStatus.equalsIgnoreCase("STAGED")){
                            lv_add_companion.setVisibility(View.VISIBLE);
                            getCompanionCardList();
                            lv_physical_card_balance.setVisibility(View.VISIBLE);
                        }else if(!Info.showPhysicalCardLink){
                            lv_add_companion.setVisibility(View.GONE);
                            lv_physical_card_balance.setVisibility(View.GONE);
                        }

                        if (!Info.showCompanionCardLink) {
                        }

                        if (Info.showVirtualCardLink) {
                            tv_virtualCard.setText(R.string.IDS_VIRTUAL_CARD);
                            lv_virtual_dot.setVisibility(View.GONE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            virtual_balance.setVisibility(View.VISIBLE);
                            tv_yourCard.setVisibility(View.VISIBLE);
                            tv_yourCard.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));

                            if(webURLs.size() == 0 || webURLs.size() == 1)
                                generateWalletGraphList("v_visible");
                        } else {
                            tv_virtualCard.setVisibility(View.GONE);
                            lv_webview.setVisibility(View.GONE);
                            virtual_balance.setVisibility(View.GONE);
                            lv_virtual_dot.setVisibility(View.VISIBLE);
                            lv_virtual_btn.setVisibility(View.VISIBLE);
                            tv_cards.setVisibility(View.VISIBLE);
                            tv_cards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                        }

                        // For companion card users the order buttons and the add-companion row are
                        // hidden whatever the card links say, and the physical status decides the
                        // rest. "PENDING_ACTIVATION" opens dialogActivate on every such response.
                        // "ACTIVATED" reveals move money, bank info and card details.
                        if(Info.isCompanionCardUser){
                            lv_virtual_btn.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_add_companion.setVisibility(View.GONE);
                            tv_yourCard.setVisibility(View.VISIBLE);
                            tv_yourCard.setText(activity.getApplicationContext().getString(R.string.IDS_COMPANION_VISA_CARD));
                            if(webURLs.size() == 0 || webURLs.size() == 1)
                                generateWalletGraphListCompanion("companion_visible");
                            if(Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")){
                                bank_info.setVisibility(View.GONE);
                                card_details.setVisibility(View.GONE);
                                activate_physical_card.setVisibility(View.VISIBLE);
                                card_details.setVisibility(View.GONE);
                                activate_physical_card.setText(activity.getApplicationContext().getString(R.string.IDS_Activate_YOUR_CARD));
                                dialogActivate();
                            }
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")){
                                lv_moveMoney.setVisibility(View.VISIBLE);
                                bank_info.setVisibility(View.VISIBLE);
                                card_details.setVisibility(View.VISIBLE);
                            }

                        }else{
                            if (Info.showPhysicalCardLink) {
                                tv_physicalCard.setText(R.string.IDS_PHYSICAL_CARD);
                                lv_physical_dot.setVisibility(View.GONE);
                                lv_physical_btn.setVisibility(View.GONE);
                                tv_yourCard.setVisibility(View.VISIBLE);
                                tv_yourCard.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                                if(webURLs.size() == 0 || webURLs.size() == 1)
                                    generateWalletGraphListP("p_visible");
                            } else {
                                tv_physicalCard.setVisibility(View.GONE);
                                lv_physicalCard.setVisibility(View.GONE);
                                lv_physical_dot.setVisibility(View.VISIBLE);
                                lv_physical_btn.setVisibility(View.VISIBLE);
                                tv_pcards.setVisibility(View.VISIBLE);
                                tv_pcards.setText(activity.getApplicationContext().getString(R.string.IDS_YOUR_CARD));
                            }
                        }



                    // These preference checks run after the card-link branches so they override
                    // what those branches made visible. Moving them earlier would let the branches
                    // show the physical card again. A preference counts only when it equals
                    // "true", ignoring case.
                    if(Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")){
                            tv_physicalCard.setVisibility(View.GONE);
                            lv_physicalCard.setVisibility(View.GONE);
                            lv_physical_dot.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                        }

                        if(Info.getPreferenceItem(activity, "virtualDebitCardOnly", "").equalsIgnoreCase("true")){
                            lv_physical_dot.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_physical_card_balance.setVisibility(View.GONE);
                            tv_physicalCard.setVisibility(View.GONE);
                            lv_physicalCard.setVisibility(View.GONE);
                        }
                        if(!Info.isCompanionCardUser) {
                            // The virtual document flags pick one state. Upload is offered when
                            // either card has a soft failure and the virtual document is neither
                            // waiting nor approved. Wait without approval shows review, approval
                            // without wait shows order, and wait plus rejection adds the rejected
                            // marker. Only review and rejected can be visible together; the wait
                            // and approved flags keep the others apart. These buttons are only
                            // ever made visible in this method, never hidden again.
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
                                        goToNextFragment(fragment);

                                    }
                                });


                            }

                            if (virtualSoftFailureFlag && virtualDocumentWaitFlag && !virtualCardDocumentApprovedFlag) {
                                btn_doc_review.setVisibility(View.VISIBLE);
                                btn_doc_review.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                            }

                            if (virtualSoftFailureFlag && !virtualDocumentWaitFlag && virtualCardDocumentApprovedFlag) {
                                btn_orderCard.setVisibility(View.VISIBLE);
                                btn_orderCard.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OrderVirtualCardAfterDocumentApproved(virtualSoftFailureId);

                                    }
                                });

                            }
                            if (virtualSoftFailureFlag && virtualDocumentWaitFlag && !virtualCardDocumentApprovedFlag && virtualDocRejectedFlag) {
                                btn_virtualRejected.setVisibility(View.VISIBLE);
                            }
                            // The virtual order button returns only when there is no virtual card
                            // link and no soft failure, wait or approval on the virtual side, and
                            // no physical soft failure.
                            if (!Info.showVirtualCardLink && !virtualSoftFailureFlag && !virtualDocumentWaitFlag && !virtualCardDocumentApprovedFlag && !physicalSoftFailureFlag) {
                                lv_virtual_btn.setVisibility(View.VISIBLE);
                            }
                        }
                        // This block sits outside the companion-user check, so physical document
                        // buttons follow the same flag rules for companion card users too. A
                        // virtual soft failure alone is enough to offer the physical upload.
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
                        if (physicalSoftFailureFlag && physicalDocumentWaitFlag && !physicalDocumentApprovedFlag) {
                            btn_doc_physicalreview.setVisibility(View.VISIBLE);
                            btn_doc_physicalreview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        }

                        if (physicalSoftFailureFlag && !physicalDocumentWaitFlag && physicalDocumentApprovedFlag) {
                            btn_physicalorderCard.setVisibility(View.VISIBLE);
                            btn_physicalorderCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    OrderPhyCardAfterDocumentApproved(physicalSoftFailureId);
                                }
                            });

                        }
                        if (physicalSoftFailureFlag && physicalDocumentWaitFlag && !physicalDocumentApprovedFlag && physicalDocRejectedFlag) {
                            btn_physicalrejected.setVisibility(View.VISIBLE);
                        }


                        // The physical order button is only considered for customers not stored as
                        // international, matching the hiding done above.
                        if(!Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")){
                            if (!Info.showPhysicalCardLink && !physicalSoftFailureFlag && !physicalDocumentWaitFlag && !physicalDocumentApprovedFlag && !virtualSoftFailureFlag)
                                lv_physical_btn.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                // On a failed lookup the physical card is treated as not active and all card rows
                // are hidden. The preference-driven defaults below then decide which order buttons
                // come back.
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
                // Only a stored "true" or "false" (any case) changes the layout. A missing
                // preference reads as "" and leaves the card rows as set above. The inner else-if
                // needs both virtualDebitCardOnly and isInternationalCustomer stored as "false".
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
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // On success all four lists are replaced rather than appended to, so cards from an
                // earlier response do not remain. On failure only debitcardDashBoard is reset, and
                // the virtual and physical lists keep the previous response.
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
                        // Only cardTypeAlias "V" (any case) goes to the virtual list, and every
                        // other alias goes to the physical list. Every card is also added to
                        // debitcardDashBoard.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            Info.debitVirtualCardList.add(map);
                        } else {
                            Info.debitPhysicalCardList.add(map);
                        }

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

                Info.debitcardDashBoard = new ArrayList<>();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                SharedPreferences.Editor editor = sf.edit();
                // The PIN entry is written, encrypted from the field value, only after the server
                // confirms the transfer, so a failed transfer leaves the stored "Pin" unchanged.
                // The move-to-mWallet branch below follows the same rule.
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
                    Info.response =activity.getString( R.string.failure);

                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET True")) {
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
                    Info.allCompleted = nextStepsData.isAllCompleted();
                    if (nextStepsList != null && nextStepsList.size() > 0) {
                        NextStepsList nextlist;
                        int badges = 0;
                        Info.nextStepsLists.clear();
                        for (int i = 0; i < nextStepsList.size(); i++) {
                            nextlist = nextStepsList.get(i);
                            // A step whose content key maps to an empty string through
                            // getStringById is left out of the list. It still counts toward badges
                            // and the identity check below.
                            if (!getStringById(nextlist.getContentKey()).equalsIgnoreCase("")) {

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

                                // The scroll arrow appears once more than three distinct steps are
                                // listed. Nothing in this method hides it again.
                                if (Info.nextStepsLists.size() > 3) {
                                    leftArrow.setVisibility(View.VISIBLE);
                                }

                                // The adapter and layout manager are rebuilt after every kept
                                // step, so the list on screen is the one built after the last
                                // step.
                                nextStepsAdapter = new NextStepsAdapter(Info.nextStepsLists, activity, nextStepInterface);
                                final LinearLayoutManager mgr = new LinearLayoutManager(getContext());
                                mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_nextstep.setLayoutManager(mgr);
                                rv_nextstep.setAdapter(nextStepsAdapter);
                            }

                            // This compares the key after getStringById replaced it, or the raw
                            // key when the step was left out.
                            if (nextlist.getContentKey().equalsIgnoreCase("Verify Identity")) {
                                // String.valueOf lets the completion value match "true" whatever
                                // its type. identityFlag is only ever set to "1" here and never
                                // cleared.
                                if (String.valueOf(nextlist.getIsComplete()).equalsIgnoreCase("true")) {
                                    identityFlag = "1";
                                }
                            }

                            if (String.valueOf(nextlist.getIsComplete()).equalsIgnoreCase("true"))
                                badges++;
                        }
                        try {

                            String next_badges = activity.getResources().getString(R.string.IDS_ACCOUNT_BADGES);
                            // Same replacement rule as the companion count: with 4 completed steps
                            // each "0" in the text becomes "4". The count includes completed steps
                            // left out of the list.
                            next_badges = next_badges.replace("0", badges + "");
                            tv_badges.setText(next_badges);
                            Info.nextStep = String.valueOf(badges);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        if (Info.nextStepsLists != null && Info.nextStepsLists.size() > 0) {
                            // While any step is incomplete, a stored isNextStepShown of "true" is
                            // put back to "false". Once all steps are complete the flag is left
                            // untouched.
                            String isNextStepShown = Info.getPreferenceItem(activity, "isNextStepShown", "false");
                            if (!Info.allCompleted && isNextStepShown.equalsIgnoreCase("true"))
                                Info.setPreferenceItem(activity, "isNextStepShown", "false");
                        }
                    }else{
                        Info.nextStepsLists = new ArrayList<>();
                    }
                }
            } else {
                Info.nextStepsLists = new ArrayList<>();
                LogFile.e("Debug : ", "Debug NEXT_STEPS Success User object null");
            }

        } else if (event.getToken().equalsIgnoreCase("NEXT_STEPS False")) {
            LogFile.e("Debug : ", "Debug NEXT_STEPS False error message : " + event.getErrorMessage());
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SECURITY_ITEMS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // The security list is replaced only on success. A failed response keeps the list
                // from the previous response.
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
                        // As with transactions, the adapter is rebuilt per row, and the one
                        // installed below is the one that remains.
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
            Utils.dismissLoading(activity);
            boolean  success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignored) {
            }
            if (success) {
                boolean allowCheckbookLoad = false;
                try {
                    // A missing data object or flag leaves allowCheckbookLoad false, so the stored
                    // flag turns true only when the server sends it. A failed response does not
                    // touch Info.allowCheckbookLoad.
                    allowCheckbookLoad = event.getJsonObject()
                            .getJSONObject("data").getBoolean
                                    ("allowCheckbookLoad");
                } catch (JSONException ignored) {
                }
                Info.allowCheckbookLoad = allowCheckbookLoad;
            }
        }
        else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD True")) {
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
                // This flag is only ever set to "1", and only when the request fails. A successful
                // response leaves it unchanged.
                Info.creditCardAvailable = "1";
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }   else if (event.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD True")) {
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
                // Same rule as creditCardAvailable: set to "1" only on failure, never reset here.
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
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // After a successful order, GetAvailableOptions is called again. On failure the
                // server message is shown as a toast instead.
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
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                // Same follow-up as the virtual card order: success calls GetAvailableOptions
                // again, failure shows the server message.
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
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (success) {
                PortfolioTotalValue totalValue = PortfolioTotalValue.fromJson(event.getJsonObject());
                if (totalValue.isMetalAvailable()) {
                    getView().findViewById(R.id.ll_precious_metals).setVisibility(View.VISIBLE);
                    // An empty total leaves the previous metals balance text in place, while the
                    // section is still made visible.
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
}
