package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.CompanionAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapterTo;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

/**
 * Dashboard screen that sends its service requests through the common service call manager. Each
 * request passes a tag string such as "NEXT_STEPS" as its last argument, and every request that
 * sends a JSON body uses 1 as the second argument, while body-less fetches use 0.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished {
    private Activity activity;
    public String formdata, cardidFrom, cardidTo, flag;
    Integer cardID;
    AlertDialog myDialog;
    MyTextView txt_move_from, txt_move_to;
    DebitCardAdapter.RecyclerViewClick debitlistener;
    DebitCardAdapterTo.RecyclerViewClick debitlisteners;
    MyEditText moveMoneyamount;
    CompanionAdapter.RecyclerViewClick listeners;
    MyTextView txt_companion_card;
    CountryAdapterId.RecyclerViewClick listener;
    MyTextView txt_Country_Name;
    MyEditText refer_edtEmail;
    MyEditText refer_edtMobile;
    String strCountryID;
    String mobileNumber;
    private List<Map<String, Object>> countryCodeList;

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with AppData.activityPaused() in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart. onStop, onDetach and onDestroy each unregister.
        EventBus.getDefault().register(this);
    }

    public void getCountryList() {
        // This local string shadows the countryCodeList field. The method only sends the request
        // and does not fill that field.
        String countryCodeList = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(this.getLifecycleActivity(),
                        0,
                        countryCodeList,
                        null, "GET_COUNTRY_CODE");
    }

    /**
     * Accepts '+' followed by 7 to 15 digits, with at most one space after any digit except the
     * last. For example "+1 555 0100" has 8 digits and passes, while "+1  555" (double space) and
     * "+12345" (5 digits) fail. A null number throws NullPointerException.
     */
    public static boolean isValidE123(String number) {
        Pattern pattern = Pattern.compile("^\\+(?:[0-9] ?){6,14}[0-9]$");
        Matcher matcher = pattern.matcher(number);
        // The pattern is anchored, so requiring the found group to equal the input means the whole
        // string must match.
        return (matcher.find() && matcher.group().equals(number));
    }

    private void onDebitClick() {
        debitlisteners = new DebitCardAdapterTo.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                // Picking the entry whose nickName equals mobileNumber, ignoring case, only
                // updates the label. Both card ids keep their earlier values. Any other pick
                // writes the same id into cardidTo and cardidFrom.
                HashMap hashMap = (HashMap) Info.debitcardDashBoard.get(position);
                txt_move_to.setText(hashMap.get("nickName").toString());
                if (!hashMap.get("nickName").toString().equalsIgnoreCase(mobileNumber)) {
                    cardidTo = hashMap.get("id").toString();
                    cardidFrom = cardidTo;
                }
                myDialog.dismiss();
            }
        };
        debitlistener = new DebitCardAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                try {
                    HashMap hashMap = (HashMap) Info.debitcardDashBoard.get(position);
                    txt_move_from.setText(hashMap.get("nickName").toString());
                    formdata = hashMap.get("nickName").toString();
                    if (mobileNumber.equalsIgnoreCase(hashMap.get("nickName").toString())) {
                        int s = Info.debitcardDashBoard.size() - 1;
                        Info.debitcardDashBoard.remove(s);
                        txt_move_to.setText("");
                        flag = "1";
                    } else {
                        cardidFrom = hashMap.get("id").toString();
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

    private void onComapnionClick() {
        listeners = new CompanionAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                HashMap hashMap = (HashMap) Info.companion_List.get(position);
                txt_companion_card.setText(hashMap.get("firstName").toString() + " (" + hashMap.get("cardNumber").toString() + ")");
                // Integer.parseInt throws NumberFormatException on a non-numeric id. Unlike the
                // debit source handler, nothing here catches it.
                cardID = Integer.parseInt(hashMap.get("id").toString());
                myDialog.dismiss();
            }
        };
    }

    private void onCountryClick() {
        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View v, int position) {
                // Reads the countryCodeList field, so position must index a list already stored
                // there.
                HashMap hashMap = (HashMap) countryCodeList.get(position);
                txt_Country_Name.setText(hashMap.get("countryText").toString());
                strCountryID = hashMap.get("countryCode").toString();
                myDialog.dismiss();
            }
        };
    }

    private void sendRefferal(String phone, String email) {
        // With no connection only the alert is shown and no request is sent.
        if (Connection.CheckInternet(activity)) {
            ReferFriendAsyn(phone, email);
        } else {
            Connection.showAlert(activity);
        }
    }

    public void ReferFriendAsyn(String phone, String email) {
        JSONObject obj = JsonBuilder.referAFriend(phone, email);
        String url = UrlBuilder.referAFriend();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 1, url, obj, "REFER_A_FRIEND");
    }

    public void ActivatePhysicalCard(String cardidFrom) {
        // The loading indicator is shown before the request is issued. All four card and transfer
        // methods follow this order.
        Utils.showLoading(activity);
        JSONObject obj = JsonBuilder.activatePhysicalCard(cardidFrom);
        String url = UrlBuilder.activatePhysicalCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 1, url, obj, "ACTIVATE_PHYSICAL_CARD");
    }

    public void OrderVirtualCardAfterDocumentApproved(String mRefferalCode) {
        Utils.showLoading(activity);
        JSONObject obj = JsonBuilder.orderVirtualCardAfterDoc(mRefferalCode);
        String url = UrlBuilder.orderVirtualCardAfterDocumentApproved();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 1, url, obj, "VIRTUAL_CARD_AFTER_DOC");
    }

    public void OrderPhyCardAfterDocumentApproved(String strRef) {
        Utils.showLoading(activity);
        JSONObject obj = JsonBuilder.orderPhysicalCardAfterDoc(strRef);
        String url = UrlBuilder.orderPhysicalCardAfterDocumentApproved();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 1, url, obj, "PHYSICAL_CARD_AFTER_DOC");
    }

    private boolean validateEmail(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\-]([\\.\\w])+[\\w]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * The result depends only on the mobile field. Empty text shows the invalid-number toast. A
     * length of 9 to 15 characters, counted untrimmed so spaces and '+' count, returns true. Any
     * other length shows the description toast.
     */
    private boolean validate() {
        String strmoblie = refer_edtMobile.getText().toString();
        if (strmoblie.length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            return false;
        } else if (strmoblie.length() > 0) {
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
     * Blank input after trimming is rejected first. The untrimmed text is then matched, so leading
     * or trailing spaces make an otherwise valid address fail.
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

    private void getNextSteps() {
        String url = UrlBuilder.GetNextSteps();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, url, null, "NEXT_STEPS");
    }

    private void TransHistoryAsyn() {
        String GdashListOfTransHistory = UrlBuilder.getDashBoardMCashTransHistory("30");
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        GdashListOfTransHistory,
                        null, "TRANSACTION_HISTORY");
    }

    public void getCompanionCardList() {
        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        url,
                        null, "LIST_OF_COMPANION_CARDS");
    }

    public void getmoneyInOutList() {
        String url = UrlBuilder.moneyINOUT();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        url,
                        null, "LIST_OF_MOVE_MONEY");
    }

    public void getCryptoBalance() {
        String cryptoBalanceUrl = UrlBuilder.getInvestmentTotalBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        cryptoBalanceUrl,
                        null, "CryptoBal");
    }

    private void GetAvailableBalances() {
        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        url,
                        null, "AVAILABLE_DEBIT_BALS");
    }

    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        url,
                        null, "LIST_OF_DEBIT_CARDS");
    }

    private void GetAvailableOptions() {
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        url,
                        null, "AVAILABLE_DEBIT_CARDSIN");
    }

    private void getAllSecurity() {
        String url = UrlBuilder.getAllSecurityItems();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        url,
                        null, "SECURITY_ITEMS");
    }

    public void getCommunicationMessage() {
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        0,
                        url,
                        null, "MainPageBalance");
    }

    public void MoveMoneyAsyn(String moneyamount, String cardidFrom) {
        Utils.showLoading(activity);
        // The amount sent is the trimmed text of moveMoneyamount. The moneyamount argument fills
        // the slot after it. The cardidFrom parameter shadows the field of the same name.
        JSONObject object = JsonBuilder.transferFundFromPrepaidDebitCard(cardidFrom, moveMoneyamount.getText().toString().trim(), moneyamount, "debitcardLoad");
        String url = UrlBuilder.transferFundFromPrepaidDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 1, url, object, "MOVE_MONEY_TO_MWALLET");
    }

    public void MoveMoneyAsyns(String moneyamounts, String cardidTo) {
        Utils.showLoading(activity);
        // The sender number is read from the "MobileNo" preference, with null passed as its
        // default when the preference is absent.
        JSONObject object = JsonBuilder
                .transferFundtoPrepaidDebitCard
                        (Info.getPreferenceItem(activity, "MobileNo", null),
                                moneyamounts, cardidTo, moveMoneyamount.getText().toString().trim(), "mobilewalletLoad");
        String url = UrlBuilder.transferFundToPrepaidDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 1, url, object, "MOVE_MONEY_TO_DEBIT_CARDS");
    }

    /**
     * Maps a resource name to its localized string. Names without a case here return an empty
     * string, so each new key needs its own case.
     */
    public String getStringById(String stringName) {
        String result = "";
        switch (stringName) {
            case "IDS_VERIFY_IDENTITY":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_VERIFY_IDENTITY);
                break;
            case "IDS_ATTACH_CREDITCARD":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_ATTACH_CREDITCARD);
                break;
            case "IDS_ATTACH_DEBITCARD":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_ATTACH_DEBITCARD);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_VERIFY_MICRO_TRANSACTION);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_DEBIT":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_ACH":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH);
                break;
            case "IDS_ATTACH_USCHECKING_ACC":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_ATTACH_USCHECKING_ACC);
                break;
            case "IDS_ADD_VIRTUAL_DEBITCARD":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD);
                break;
            case "IDS_ADD_PERSONALIZED_DEBITCARD":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD);
                break;
            case "IDS_ADD_COMPANION_CARD":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_ADD_COMPANION_CARD);
                break;
            case "IDS_ADD_INTERNATIONAL_VDC":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_ADD_INTERNATIONAL_VDC);
                break;
            case "IDS_BUY_CRYPTO_CURRENCY":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_BUY_CRYPTO_CURRENCY);
                break;
            case "IDS_REFER_FRIENDS":
                result = this
                        .getLifecycleActivity()
                        .getResources()
                        .getString(R.string.IDS_REFER_FRIENDS);
                break;
        }
        return result;
    }

}
