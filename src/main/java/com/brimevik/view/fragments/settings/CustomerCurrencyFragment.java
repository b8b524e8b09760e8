/*
 * Shows the customer's currency and lets the user pick a new one from a server list. On creation
 * it displays the stored "CUST_CURRENCY" preference, defaulting to "USD", and sends a GET for the
 * available currencies. The reply arrives as an EventBus CustomEvent and is turned into the static
 * Info.linkList, a list of maps with "value" and "text" keys. Tapping the currency text opens a
 * dialog over that list; a pick puts the value in the text and keeps the text as currencySymbol.
 * Submitting sends a PUT, and on success the value and any picked symbol are saved as preferences.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ManageRatePlanAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCurrencyFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    /**
     * Holds the displayed currency code. Its trimmed text is what setCurrency sends, and its
     * untrimmed text is what gets saved on success.
     */
    private MyTextView currency;
    private Dialog dropDownDialog;
    LinearLayout lv_currency;
    private MyTextView pageTitle;
    /**
     * Stays null until a list item is picked, so submitting the unchanged currency saves no
     * symbol.
     */
    String currencySymbol;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        Intent bIntent = new Intent("Header");
        bIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(bIntent);
        View view = inflater.inflate(R.layout.fragment_cust_currency, container, false);

        Constants.setHeaderContent(activity, view, 0);
        currency = (MyTextView) view.findViewById(R.id.currency);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_SET_CURRENCY), true));
        currency = (MyTextView) view.findViewById(R.id.currency);
        currency.setText(Info.getPreferenceItem(activity.getBaseContext(), "CUST_CURRENCY","USD"));
        // Without connectivity only an alert is shown and Info.linkList keeps whatever it held
        // before. The dialog then shows that older list, or the not-found toast if the list is
        // null.
        if (Connection.CheckInternet(activity)) {
            LinksAsync();
        } else {
            Connection.showAlert(activity);
        }
        MyButton submit_currency = (MyButton) view.findViewById(R.id.submit_currency);
        ChannelColor.dynamicBackgroundResource(submit_currency, activity);
        submit_currency.setOnClickListener(this);
        currency.setOnClickListener(this);
        AppData.activityResumed();
        return view;
    }

    private void showDropDownDialog() {

        // A new dialog is built on every call, reusing the credit card list layout with a
        // currency-mode adapter.
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        title_name.setText("Change Currency");
        if(Info.linkList != null){
            // The cast requires Info.linkList to be an ArrayList, which is what the currency reply
            // handler creates.
            ManageRatePlanAdapter adapter = new ManageRatePlanAdapter(activity, (ArrayList<Map<String, Object>>) Info.linkList, "Currency");
            credit_card_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        }else{
            Toast.makeText(activity,"No Currency Found!",Toast.LENGTH_SHORT).show();
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // The clicked position indexes Info.linkList directly, so adapter rows must keep
                // list order. The entry's "value" goes into the text and its "text" becomes
                // currencySymbol.
                String selText = Info.linkList.get(pos).get("value").toString();
                currencySymbol = Info.linkList.get(pos).get("text").toString();
                currency.setText(selText);

                dropDownDialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {
        LogFile.e("dgsdfg", "onClick: " + view.getId());
        switch (view.getId()) {
            case R.id.dropDownView:
            case R.id.currency:
                showDropDownDialog();
                break;
            case R.id.submit_currency:
                LogFile.e("dgsdfg", "onClick: "+view.getId() );
                // Text that is empty or only whitespace is refused with a toast; anything else is
                // submitted.
                if (!currency.getText().toString().trim().equalsIgnoreCase("")) {
                    setCurrency();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.IDS_SELECT_CURRENCY),
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Fetches the available currencies from the server
     */
    public void LinksAsync() {
        // GET with no body. Its "GET_AVAILABLE_CURRENCIES" tag is the prefix of the True and False
        // tokens handled in onEventMainThread.
        Utils.showLoading(activity);
        String url = UrlBuilder.getAvailableCurrencies();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCIES");
    }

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
     * Sends the selected currency to the server
     */
    public void setCurrency() {
        Utils.showLoading(activity);
        // The request carries the trimmed text, while the success branch saves the untrimmed text.
        JSONObject jsonObject = JsonBuilder.setCustomerCurrency(currency.getText().toString().trim());
        String url = UrlBuilder.setCustomerCurrency();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, jsonObject, "SET_CUST_CURRENCY");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignore) {
            }
            if (status) {
                // A successful reply always replaces the list, even when it holds no currencies.
                // In that case the list is empty rather than null, so the dialog opens with no
                // rows instead of showing the not-found toast.
                Info.linkList = new ArrayList<Map<String, Object>>();
                Map<String, Object> linkMap;
                ArrayList<CountryCurrency> countryCurrencies = CountryCurrency.listFromJson(event.getJsonObject());
                if (countryCurrencies != null && countryCurrencies.size() > 0) {
                    for (CountryCurrency countryCurrency : countryCurrencies) {
                        linkMap = new HashMap<String, Object>();
                        // This local shadows the currencySymbol field, so loading the list never
                        // changes the user's current pick.
                        String currencySymbol = countryCurrency.getCurrencySymbol();
                        String currencySymbolText = countryCurrency.getCurrencySymbolText();
                        linkMap.put("value", currencySymbol);
                        linkMap.put("text", currencySymbolText);
                        Info.linkList.add(linkMap);
                    }
                }
            } else {
            	String response = "";
            	try {
            		response = event.getJsonObject().getString("errorMessage");
				} catch (JSONException ignore) {
				}
            	// Only a non-empty error overwrites Info.response. Otherwise the toast shows
            	// whatever Info.response already held.
            	if (!response.equalsIgnoreCase("")){
            		Info.response = response;
            	}
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            // Info.response is a shared static, cleared after each list reply so the message does
            // not carry over.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }  else if (event.getToken().equalsIgnoreCase("SET_CUST_CURRENCY True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException ignore) {
            }
            if (status) {
                // The currency preference is written only after the server reports success. The
                // symbol is written too when one was picked in this fragment instance.
                Info.setPreferenceItem(activity.getBaseContext(), "CUST_CURRENCY", currency.getText().toString());
                if (currencySymbol != null) {
                    Info.setPreferenceItem(activity.getBaseContext(), "CUST_CURRENCY_SYMBOL", currencySymbol);
                }
                Toast.makeText(activity, activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
                        Toast.LENGTH_SHORT).show();
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignore) {
                }
                // A failed PUT shows the server's "errorMessage", or an empty toast when that
                // field is absent.
                Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
            }
        } else if (event.getToken().equalsIgnoreCase("SET_CUST_CURRENCY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
