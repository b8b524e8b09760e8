/*
 * Shows a scrolling information page for one payment topic, chosen by the SCREEN_TYPE argument,
 * and lets the user switch the selected debit card by tapping the header. onCreateView reads the
 * argument, sets the title, builds the page rows with getTextList and gives them to
 * InformationScreenAdapter. Tapping the wallet header opens a card-picker dialog filled from the
 * static Info.debitCard_list. Picking a card runs setData, which copies that card's map entries
 * into Info's static fields and stored preferences, and then DebitCardBalance requests its
 * balance. onEventMainThread runs while the fragment is registered with EventBus, between onStart
 * and onStop; it rebuilds Info.debitCard_list from a card-list response and reselects the stored
 * card.
 */
package com.brimevik.view.fragments.debitcard.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.InformationScreenListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.debitcard.sendmoney.InformationScreenAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class InformationalScreenFragment extends Fragment {

    /**
     * Set in onCreateView and used by every helper for preferences, resources, dialogs and network
     * calls, so no helper here may run before onCreateView has set it.
     */
    private Activity activity;
    private View rootView;
    private ListView listView;
    private Dialog cardDialog;
    private InformationScreenAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so the rows shown are exactly what
     * getTextList returned for the current screenType.
     */
    private ArrayList<InformationScreenListItem> informationScreenListItems;
    private int flag;
    /**
     * Overwritten from the arguments in onCreateView; getTextList compares it, ignoring case, with
     * the uppercase topic strings, and a value that matches none of them gives an empty page.
     */
    String screenType = "";

    MyTextView pageTitle;

    /**
     * Only logs the "message" extra of each local broadcast. It is registered for the DebitBalance
     * action in onCreateView and unregistered in onDestroyView, so it listens for as long as the
     * view exists.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogFile.d("receiver", "Got message: " + intent.getStringExtra("message"));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        activity = super.getActivity();
        // getArguments() must be non-null here; if SCREEN_TYPE is absent, screenType becomes null
        // and the equalsIgnoreCase calls in getTextList throw.
        screenType = getArguments().getString("SCREEN_TYPE");
        // Paired with unregisterReceiver in onDestroyView; both calls use the activity captured
        // above, so the same LocalBroadcastManager instance handles both.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                mBalanceReceiver, new IntentFilter("DebitBalance"));
        rootView = inflater.inflate(R.layout.fragment_informational_screen,
                container, false);
        pageTitle = (MyTextView)rootView.findViewById(R.id.pageTitle);
        // The formatted text is used only for display; getTextList matches the raw screenType, not
        // this text.
        String text = Utils.capSentence(screenType, true);
        pageTitle.setText(text);

        listView = (ListView) rootView.findViewById(R.id.option_list);
        // Only the dropdown arrow is hidden; the whole wallet layout below still opens the card
        // picker when tapped.
        ImageView dropDownIcon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        dropDownIcon.setVisibility(View.GONE);

        LinearLayout walletAndDropdownLay = (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);
        // The header is filled only when a card number was stored earlier. Otherwise it stays
        // blank until onEventMainThread or a dialog pick calls setData, which fills it with the
        // same call.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 5);
        }

        // check internet connection
        if (!Connection.CheckInternet(activity)) {
            // The alert does not stop the flow: the page rows come from local string and drawable
            // resources, so the list is still built with no connection.
            Connection.showAlert(activity);
        }
        initializeListAndSetAdapter();
        // Each tap builds a new dialog through showMyDialog instead of reusing the previous one.
        walletAndDropdownLay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMyDialog();
            }

        });
        return rootView;
    }

    /**
     * Builds the rows once per view creation. notifyDataSetChanged runs right after setAdapter, so
     * the list draws with its full content.
     */
    private void initializeListAndSetAdapter() {
        informationScreenListItems = getTextList(screenType);
        adapter = new InformationScreenAdapter(activity,
                informationScreenListItems);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void showMyDialog() {
        // A new Dialog replaces cardDialog on every call, so the field always refers to the most
        // recently opened picker.
        cardDialog = new Dialog(activity);
        cardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardDialog.setContentView(R.layout.credit_card_listview);
        cardDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        ListView lv = (ListView) cardDialog.findViewById(R.id.credit_card_list);

         {
            // Reads the static card list as it stands at tap time; onEventMainThread fills it
            // after a LIST_OF_DEBIT_CARDS response. With zero cards the dialog is never shown, and
            // the dismiss call on a dialog that was never shown has no visible effect.
            if (Info.debitCard_list.size() > 0) {
                DebitCardAdapter adapter = new DebitCardAdapter(activity,
                        Info.debitCard_list);
                lv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                cardDialog.show();

            } else {
                lv.setAdapter(null);
                cardDialog.dismiss();
            }
        }

        // Order matters: setData writes the DebitCardID preference before DebitCardBalance reads
        // it to build the URL, so the balance request targets the card just tapped. The row index
        // matches Info.debitCard_list because the adapter was given that same list.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                setData(index);
                DebitCardBalance();
                cardDialog.dismiss();
            }
        });
    }

    /**
     * Sends a GET for the customer's cards tagged LIST_OF_DEBIT_CARDS. onEventMainThread acts on
     * events whose tokens are that tag followed by True or False.
     */
    public void DebitCards() {
            String url = UrlBuilder.getCustomerDebitCards();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");

    }

    /**
     * Makes card i the current card: three values go into stored preferences and the rest into
     * Info's static fields. i must be a valid index into Info.debitCard_list. The values under
     * cardNo, id, cardTypeAlias, name, ddaAcc, availableBal and status must be non-null because
     * toString is called on them directly. cardType, routingNumber and prn are copied only when
     * present; when absent, the matching field keeps its previous value.
     */
    private void setData(int i) {
        Info.setPreferenceItem(activity, "DebitCard",
                Info.debitCard_list.get(i).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID",
                Info.debitCard_list.get(i).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias",
                Info.debitCard_list.get(i).get("cardTypeAlias").toString());

        // Values are stored as strings taken from the map. cardNo goes both into the DebitCard
        // preference above and into Info.cardNumber here.
        Info.nickName = Info.debitCard_list.get(i).get("name").toString();
        Info.cardNumber = Info.debitCard_list.get(i).get("cardNo").toString();
        Info.accountNumber = Info.debitCard_list.get(i).get("ddaAcc").toString();
        Info.txtDebitCardBalance = Info.debitCard_list.get(i).get("availableBal").toString();
        Info.cardTypeAlias = Info.debitCard_list.get(i).get("cardTypeAlias").toString();
        if (Info.debitCard_list.get(i).get("cardType") != null)
            Info.cardType = Info.debitCard_list.get(i).get("cardType").toString();
        if (Info.debitCard_list.get(i).get("routingNumber") != null)
            Info.routingNumber = Info.debitCard_list.get(i).get("routingNumber").toString();
        if (Info.debitCard_list.get(i).get("prn") != null)
            Info.PRN = Info.debitCard_list.get(i).get("prn").toString();

        // A status equal to "False", ignoring case, stores DebitSuspend "1"; any other value, such
        // as "TRUE" or "no", stores "0".
        if (Info.debitCard_list.get(i).get("status").toString().equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "DebitSuspend", "1");
        } else{
            Info.setPreferenceItem(activity, "DebitSuspend", "0");
        }

        // Redraws the header with the newly selected card, using the same call onCreateView makes
        // when a card was already stored.
        Constants.setHeaderWithNoDropDown(activity, rootView, 5);
    }

    /**
     * Builds the balance URL from the DebitCardID preference that setData writes; if no ID is
     * stored, the null default is passed to UrlBuilder. The request is tagged DEBIT_CARD_BALANCE.
     */
    public void DebitCardBalance() {
        String url = UrlBuilder
                .getDebitCardBalance(Info.getPreferenceItem(
                        activity,
                        "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
    }

    /**
     * Counts the '#' characters in s: for example, "a#b##" gives 3 and "" gives 0; a null s
     * throws.
     */
    private int countNoOfMessage(String s) {
        int count=0;
        for (int i=0;i<s.length();i++)
        {
            if(s.charAt(i)=='#')
            {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This call and the unregister in onStop bound the window in which onEventMainThread
        // receives events; results posted while the fragment is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerReceiver call in onCreateView, so each created view registers the
        // receiver once and removes it once.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
    }

    /**
     * EventBus calls this on the main thread for each posted CustomEvent. Only the tokens
     * "LIST_OF_DEBIT_CARDS True" and "LIST_OF_DEBIT_CARDS False", compared ignoring case, are
     * acted on; all other tokens are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean response = false;
            try {
                // A missing or non-boolean success field counts as failure instead of throwing.
                response = event.getJsonObject().getBoolean("success");
            } catch (JSONException e)
            {
                response = false;
            }
            if (response) {
                // Replaces the static list outright, so cards from an earlier response never mix
                // with new ones; a null or empty parse result leaves the list empty.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> debitCards = DebitCards
                        .listFromJson(event.getJsonObject());
                if (debitCards != null && debitCards.size() > 0) {
                    for (DebitCards debitCard : debitCards) {
                        // Each card becomes one map whose keys are exactly the ones setData looks
                        // up. setData needs the values for cardNo, id, cardTypeAlias, name,
                        // ddaAcc, availableBal and status to be non-null.
                        Map<String, Object> map = new HashMap<String, Object>();
                        String accId = debitCard.getId();
                        String nickname = debitCard.getNickName();
                        String cardNoDisplay = debitCard.getCardNumber();
                        String accNoDisplay = debitCard.getDdaAccountNumber();
                        String currentBalance = debitCard.getCurrentBalance();
                        String availableBal = debitCard.getAvailableBalance();
                        // The suspension value is stored under "status", which setData compares
                        // with "False" to set DebitSuspend.
                        String status = debitCard.getIsSuspended();
                        String cardType = debitCard.getCardType();
                        String routingNumber = debitCard.getRoutingNumber();
                        String prn = debitCard.getPrn();
                        map.put("cardTypeAlias", debitCard.getCardTypeAlias());
                        map.put("name", nickname);
                        map.put("id", accId);
                        map.put("cardNo", cardNoDisplay);
                        map.put("ddaAcc", accNoDisplay);
                        map.put("currentBal", currentBalance);
                        map.put("availableBal", availableBal);
                        map.put("status", status);
                        map.put("cardType", cardType);
                        map.put("routingNumber", routingNumber);
                        map.put("prn", prn);
                        Info.debitCard_list.add(map);
                    }
                }
            } else {
                // Stays empty when errorMessage is missing, so the failure string resource is used
                // instead; for example, a body with only success false sets Info.response to
                // R.string.failure.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // A failed response also empties the card list, so the picker dialog will not open
                // until a later call succeeds.
                Info.debitCard_list = new ArrayList<>();
            }

            Utils.dismissLoading(activity);
            // On the success path, this runs only when at least one card was parsed; the failure
            // path always empties the list, so no card is selected then.
            if (Info.debitCard_list.size() > 0) {
                // select the stored card, or the first one if it is not in the list
                int cardIndex = 0;
                // Example: if the cards' cardNo values are A, B and C and "b" is stored, the loop
                // stops at index 1. If the stored number is not in the list, cardIndex stays 0 and
                // the first card is chosen.
                String debitCardNumer = Info.getPreferenceItem(activity, "DebitCard", "");
                {
                    for (int i = 0; i < Info.debitCard_list.size(); i++) {
                        // The match ignores case and compares the full card number string; break
                        // keeps the first match when two entries share the same number.
                        if (debitCardNumer.equalsIgnoreCase(Info.debitCard_list.get(i)
                                .get("cardNo").toString())) {
                            cardIndex = i;
                            break;
                        }
                    }

                }
                // Selecting here also rewrites the stored preferences and the header, so a stored
                // card that is no longer in the list is replaced by the first card.
                setData(cardIndex);
            }
        }
        else if(event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False"))
        {
            // On the False token, the event's error message is shown and the loading indicator is
            // closed; Info.debitCard_list is left as it was.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Returns one topic's rows in display order. screenType is compared, ignoring case, with five
     * uppercase string resources, and any other value returns an empty list. Each item carries its
     * text (empty for lines and images), a row type from AppData, a drawable resource (0 when the
     * row has none) and a boolean. That boolean is true only on the final row built from an
     * IDS_*_PAY_LINK string in the three wallet branches.
     */
    private ArrayList<InformationScreenListItem> getTextList(String screenType) {
       ArrayList<InformationScreenListItem> textList = new ArrayList<>();
       if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS)))
       {
           textList = new ArrayList<>();

           // Bill-payment page: headings and sub-headings are each followed by text. Three divider
           // lines, each followed by a badge image, separate the sections.
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_TITLE_1),
                   AppData.TYPE_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_1),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_1),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
           textList.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.firewall_image,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_2),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_2),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
           textList.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.secure_seal,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_TITLE_2),
                   AppData.TYPE_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_3),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_3),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_4),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_4),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
           textList.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.fdic_backed_logo,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_TITLE_5),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_BILL_PAYMENT_SUB_DESC_5),
                   AppData.TYPE_TEXT,0,false));
       }
       else if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_APPLE_PAY_CAPS)))
       {
           // The three wallet topics share one layout: a logo, then two heading-and-text blocks.
           // Next come sub-headings that reuse the shared IDS_SAFE_AND_SECURE, IDS_SET_UP_IT_EASY,
           // IDS_WHERE_TO_PAY, IDS_HOW_TO_PLAY and IDS_MORE_INFORMATION strings, and the page ends
           // with the topic's link row.
           textList.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.apple_pay_logo,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_TITLE_1),
                   AppData.TYPE_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_DESC_1),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAFE_AND_SECURE),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_1),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_TITLE_2),
                   AppData.TYPE_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_DESC_2),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SET_UP_IT_EASY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_2),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_WHERE_TO_PAY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_3),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_HOW_TO_PLAY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_SUB_DESC_4),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_MORE_INFORMATION),
                   AppData.TYPE_SUB_HEADING,0,false));
           // Only this last row passes true, for the IDS_APPLE_PAY_LINK text.
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_APPLE_PAY_LINK),
                   AppData.TYPE_TEXT,0,true));

       }
       else if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_ANDROID_PAY_CAPS)))
       {
           // Same row sequence as the Apple Pay branch, with the Google Pay icon and the
           // IDS_ANDROID_PAY strings. Nothing is shared between the wallet branches, so a layout
           // change must be made in each of the three.
           textList.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.icon_google_pay,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_TITLE_1),
                   AppData.TYPE_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_DESC_1),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAFE_AND_SECURE),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_1),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_TITLE_2),
                   AppData.TYPE_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_DESC_2),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SET_UP_IT_EASY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_2),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_WHERE_TO_PAY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_3),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_HOW_TO_PLAY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_SUB_DESC_4),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_MORE_INFORMATION),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_ANDROID_PAY_LINK),
                   AppData.TYPE_TEXT,0,true));

       }
       else if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS)))
       {
           // Third copy of the wallet layout, using the Samsung Pay logo and the IDS_SAMSUNG_PAY
           // strings.
           textList.add(new InformationScreenListItem("",AppData.TYPE_IMAGE, R.drawable.samsung_pay_logo,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_TITLE_1),
                   AppData.TYPE_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_DESC_1),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAFE_AND_SECURE),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_1),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_TITLE_2),
                   AppData.TYPE_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_DESC_2),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SET_UP_IT_EASY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_2),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_WHERE_TO_PAY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_3),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_HOW_TO_PLAY),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_SUB_DESC_4),
                   AppData.TYPE_TEXT,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_MORE_INFORMATION),
                   AppData.TYPE_SUB_HEADING,0,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_SAMSUNG_PAY_LINK),
                   AppData.TYPE_TEXT,0,true));

       }
       else if(screenType.equalsIgnoreCase(activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS)))
       {

           // PayPal and Venmo share one page. It opens with a heading and text, then a divider and
           // the PayPal logo before five sub-heading and text pairs. A second divider and the
           // Venmo logo come before the closing heading and text.
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_TITLE_1),
                   AppData.TYPE_HEADING, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_DESC_1),
                   AppData.TYPE_TEXT, 0, false));
           textList.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
           textList.add(new InformationScreenListItem("", AppData.TYPE_IMAGE, R.drawable.paypal_logo,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_TITLE_2),
                   AppData.TYPE_HEADING, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_1),
                   AppData.TYPE_SUB_HEADING, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_1),
                   AppData.TYPE_TEXT, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_2),
                   AppData.TYPE_SUB_HEADING, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_2),
                   AppData.TYPE_TEXT, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_3),
                   AppData.TYPE_SUB_HEADING, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_3),
                   AppData.TYPE_TEXT, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_4),
                   AppData.TYPE_SUB_HEADING, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_4),
                   AppData.TYPE_TEXT, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_TITLE_5),
                   AppData.TYPE_SUB_HEADING, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_SUB_DESC_5),
                   AppData.TYPE_TEXT, 0, false));

           textList.add(new InformationScreenListItem("",AppData.TYPE_LINE,0,false));
           textList.add(new InformationScreenListItem("", AppData.TYPE_IMAGE, R.drawable.venmo_logo,false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_TITLE_3),
                   AppData.TYPE_HEADING, 0, false));
           textList.add(new InformationScreenListItem(
                   getActivity().getResources().getString(R.string.IDS_PAYPAL_DESC_3),
                   AppData.TYPE_TEXT, 0, false));


       }

        // Builds a new list on every call, so each onCreateView gives the adapter its own list of
        // rows.
        return textList;
    }
}
