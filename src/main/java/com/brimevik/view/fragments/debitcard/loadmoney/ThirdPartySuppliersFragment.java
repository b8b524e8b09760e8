/*
 * Shows a third-party suppliers information screen. Its title and description have the "[%#]"
 * placeholder replaced by the channel name, and two supplier layouts are shown or hidden by the
 * stored supplierId. A local broadcast receiver for the "DebitBalance" action lives from
 * onCreateView to onDestroyView and only logs the message it gets. While the fragment is started,
 * onEventMainThread handles debit card list replies. It rebuilds the shared Info.debitCard_list,
 * reselects the stored card (or the first card when none matches) and passes it to setData.
 * setData copies the card's fields into preferences and Info statics and records a suspension
 * flag.
 */
package com.brimevik.view.fragments.debitcard.loadmoney;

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
import org.json.JSONObject;

public class ThirdPartySuppliersFragment extends Fragment {
    private View rootView;
    private Activity activity;
    MyTextView pageTitle;
    private MyTextView txtTitle_1,txtDesc_1;
    String screenType="";
    ImageView dropdown_icon;
    private Dialog dialog;
    private int flag;
    private InformationScreenAdapter adapter;
    private ArrayList<InformationScreenListItem> informationScreenListItems;
    private LinearLayout moneyGramLayout, westernLayout;

    /**
     * Logs the "message" extra of each local broadcast with the "DebitBalance" action, and changes
     * no state.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");

            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        screenType=getArguments().getString("SCREEN_TYPE");
        // Registered on every onCreateView and removed in onDestroyView, so each view creation
        // holds exactly one registration.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("DebitBalance"));
        rootView = inflater.inflate(R.layout.fragment_third_party_supplies, container, false);
        pageTitle=(MyTextView)rootView.findViewById(R.id.pageTitle);
        String screenHeader=Utils.capSentence(screenType,true);
        pageTitle.setText(screenHeader);
        dropdown_icon=(ImageView)rootView.findViewById(R.id.dropdown_icon);
        dropdown_icon.setVisibility(View.GONE);
        moneyGramLayout = (LinearLayout) rootView.findViewById(R.id.moneyGramLayout);
        westernLayout = (LinearLayout) rootView.findViewById(R.id.westernLayout);
        txtTitle_1 = (MyTextView) rootView.findViewById(R.id.txtTitle_1);
        txtDesc_1 = (MyTextView) rootView.findViewById(R.id.txtDesc_1);
        // String.replace with a CharSequence matches literally, not as a regex, so every "[%#]"
        // occurrence becomes the channel name.
        String title=activity.getResources().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_TITLE_1);
        title=title.replace("[%#]", AppData.ChannelName);
        txtTitle_1.setText(title);
        String desc=activity.getResources().getString(R.string.IDS_THIRD_PARTY_SUPPLIERS_DESC_1);
        desc=desc.replace("[%#]",AppData.ChannelName);
        txtDesc_1.setText(desc);
        ImageView img= (ImageView)rootView.findViewById(R.id.dropdown_icon);
        LinearLayout wallet_lay= (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);

        // Only the header is drawn here. This fragment does not request the card list on creation,
        // so it relies on list replies posted while it is registered.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 5);
        }
        // When offline, an alert is shown but the screen is still built from local data.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }


        // A stored supplierId of "3" hides both supplier layouts. Any other value, including the
        // empty default, shows them.
        if (Info.getPreferenceItem(activity, "supplierId", "").equalsIgnoreCase("3")) {
            moneyGramLayout.setVisibility(View.GONE);
            westernLayout.setVisibility(View.GONE);
        } else {
            moneyGramLayout.setVisibility(View.VISIBLE);
            westernLayout.setVisibility(View.VISIBLE);
        }

        wallet_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return rootView;
    }

    /**
     * Builds a card picker from Info.debitCard_list and shows it only when the list is non-empty.
     * A pick applies the card and then requests its balance.
     */
    private void showMyDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);

        // set background transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView card_list = (ListView) dialog.findViewById(R.id.credit_card_list);
        if(Info.debitCard_list.size()>0) {
            DebitCardAdapter debitCardAdapter = new DebitCardAdapter(activity, Info.debitCard_list);
            card_list.setAdapter(debitCardAdapter);
            debitCardAdapter.notifyDataSetChanged();
            dialog.show();

        }else{
            card_list.setAdapter(null);
        }

        card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                setData(position);
                DebitCardBalance();
                dialog.dismiss();
            }
        });
    }

    //service call for debit card
    public void DebitCards(){
        // The loader shown here is dismissed by onEventMainThread on both the success and the
        // failure token.
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * The position must index Info.debitCard_list. The map there must hold a non-null value for
     * every key read below, or toString() throws.
     */
    private void setData(int position) {


        Info.setPreferenceItem(activity,"DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity,"DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity,"cardTypeAlias",Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        Info.setPreferenceItem(activity,"supplierId",Info.debitCard_list.get(position).get("supplierId").toString());


        Info.nickName = Info.debitCard_list.get(position).get("name").toString();
        Info.cardNumber = Info.debitCard_list.get(position).get("cardNo").toString();
        Info.accountNumber = Info.debitCard_list.get(position).get("ddaAcc").toString();
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();
        Info.cardTypeAlias = Info.debitCard_list.get(position).get("cardTypeAlias").toString();
        Info.cardType = Info.debitCard_list.get(position).get("cardType").toString();
        Info.routingNumber = Info.debitCard_list.get(position).get("routingNumber").toString();
        Info.PRN = Info.debitCard_list.get(position).get("prn").toString();

        // The status value comes from getIsSuspended. "False" in any case stores DebitSuspend "1",
        // and any other value stores "0".
        if(Info.debitCard_list.get(position).get("status").toString().equalsIgnoreCase("False")){
            Info.setPreferenceItem(activity,"DebitSuspend","1");
        }
        else {
            Info.setPreferenceItem(activity,"DebitSuspend","0");
        }

        Constants.setHeaderWithNoDropDown(activity, rootView, 5);
        // The icon hidden in onCreateView is shown again once a card has been applied.
        dropdown_icon.setVisibility(View.VISIBLE);

    }

    //debit card balance
    public void DebitCardBalance(){
        // The balance is requested for the card id that setData has just stored. onEventMainThread
        // in this class does not act on the "DEBIT_CARD_BALANCE" tag.
        String url = UrlBuilder.getDebitCardBalance(Info.getPreferenceItem(activity, "DebitCardID", null));
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "DEBIT_CARD_BALANCE");
    }

    /**
     * Counts the '#' characters in the input. For example, "a#b#c" gives 2 and an empty string
     * gives 0, while a null input throws.
     */
    private int countNoOfMessage(String input){
        int count=0;

        for(int i=0; i< input.length(); i++)
        {
            if(input.charAt(i) == '#')
            {
                count++;
            }
        }

        return count;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so list replies are handled only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Releases the receiver registered in onCreateView before the view is torn down.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * EventBus calls this on the main thread for every CustomEvent posted, and the token
     * comparison selects the list replies.
     */
    public void onEventMainThread(CustomEvent customerEvent) {
        if (customerEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);

            JSONObject JObject = customerEvent.getJsonObject();
            boolean success;
            try{
                // A missing or non-boolean "success" field counts as a failure.
                success = JObject.getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // The shared list is replaced on each successful reply, so stale cards from
                // earlier replies are dropped.
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> listDebitCardDetails = DebitCards.listFromJson(JObject);
                if(listDebitCardDetails != null && listDebitCardDetails.size() > 0) {
                    for(DebitCards obj : listDebitCardDetails) {
                        Map<String, Object> hm = new HashMap<String, Object>();

                        String id   = obj.getId();
                        String nickname  = obj.getNickName();
                        String cardNo = obj.getCardNumber();
                        String dddNo = obj.getDdaAccountNumber();
                        String currentBal = obj.getCurrentBalance();
                        String availableBal = obj.getAvailableBalance();
                        String status = obj.getIsSuspended();
                        String cardType = obj.getCardType();
                        String routingNumber = obj.getRoutingNumber();
                        String prn = obj.getPrn();
                        hm.put("cardTypeAlias", obj.getCardTypeAlias());
                        hm.put("name",nickname);
                        hm.put("id",id);
                        hm.put("cardNo",cardNo);
                        hm.put("ddaAcc",dddNo);
                        hm.put("currentBal",currentBal);
                        hm.put("availableBal",availableBal);
                        hm.put("status",status);
                        hm.put("cardType",cardType);
                        hm.put("routingNumber",routingNumber);
                        hm.put("prn",prn);
                        Info.debitCard_list.add(hm);
                    }
                }
            } else {
                // If there is no "errorMessage", the generic failure string is stored in
                // Info.response, and the list is emptied so no card is selected below.
                String errMsg = "";
                try {
                    errMsg = JObject.getString("errorMessage");
                } catch (JSONException ignored) {
                }
                if (!errMsg.equalsIgnoreCase("")) {
                    Info.response = errMsg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<>();
            }

            Utils.dismissLoading(activity);

            // Unlike a plain first-card pick, this reselects the stored card by number. For
            // example, with three cards and the stored number matching index 2, setData(2) runs.
            // With no match, position stays 0 and the first card is applied.
            if(Info.debitCard_list.size()>0) {
                int position=0;
                for(int i=0; i<Info.debitCard_list.size(); i++){
                    if(Info.getPreferenceItem(activity,"DebitCard","").equalsIgnoreCase(Info.debitCard_list.get(i).get("cardNo").toString())){
                        position=i;
                        break;
                    }
                }

                setData(position);
                return;
            }


        } else if (customerEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, customerEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

}
