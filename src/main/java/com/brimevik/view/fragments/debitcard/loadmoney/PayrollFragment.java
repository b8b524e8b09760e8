/*
 * Shows a direct-deposit web page in a WebView for the debit card held in preferences, and fetches
 * the card list first when no card is stored yet. onCreateView sets up the WebView and builds the
 * page URL from the stored card id and mobile number. It appends a routing-number flag when the
 * capitalised screen type matches the direct-deposit-info string. The list reply arrives through
 * EventBus in onEventMainThread, which only receives events between onStart and onStop. That
 * handler rebuilds the shared Info.debitCard_list and, when no card was stored, picks the first
 * one through setData, which saves the card and reloads the page. The web client closes the shared
 * loading indicator whenever a page finishes or fails.
 */
package com.brimevik.view.fragments.debitcard.loadmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayrollFragment extends Fragment {
    private View rootView;
    private Activity activity;
    MyTextView pageTitle;
    String screenType="";
    ImageView dropdown_icon;
    private Dialog dialog;
    private WebView graphView;
    ProgressDialog progressDialog;



    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        // The fragment must be created with an arguments bundle, because a null getArguments()
        // throws here.
        screenType=getArguments().getString("SCREEN_TYPE");
        rootView = inflater.inflate(R.layout.fragment_payroll, container, false);
        pageTitle=(MyTextView)rootView.findViewById(R.id.pageTitle);
        String screenHeader=Utils.capSentence(screenType,true);
        pageTitle.setText(screenHeader);
        dropdown_icon=(ImageView)rootView.findViewById(R.id.dropdown_icon);
        dropdown_icon.setVisibility(View.GONE);
        graphView = (WebView)rootView.findViewById(R.id.webViewChart);
        progressDialog = new ProgressDialog(activity);

        // A stored card number means a card was already chosen, so only the header is drawn.
        // Otherwise the list is requested, and the header is drawn later by setData once the reply
        // picks a card.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 5);
        } else {
            if (Connection.CheckInternet(activity)) {
                graphView.getSettings().setLoadsImagesAutomatically(true);
                DebitCards();
            } else {
                Connection.showAlert(activity);
            }
        }

        // These settings are applied before any loadUrl call below, so even the first page load
        // runs with JavaScript on, no cache and the custom client.
        graphView.getSettings().setJavaScriptEnabled(true);
        graphView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        graphView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        graphView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        graphView.getSettings().setBuiltInZoomControls(true);
        graphView.setWebChromeClient(new WebChromeClient());
        graphView.setWebViewClient(new PayrollWebClient());

        // The same base URL serves both screens. Only the direct-deposit-info title adds
        // isRoutingNumber=Y. MobileNo must already be stored: its default is null, so trim() would
        // throw a NullPointerException if it is absent.
        if (screenHeader.equalsIgnoreCase(activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO_SMALL))){
            // On a first visit with no stored DebitCardID the parameter is sent empty. setData
            // reloads the page with the real id once the card list reply selects a card.
            graphView.loadUrl(AppData.DIRECT_DEPOSIT + "&debitcardid=" + Info.getPreferenceItem(activity,"DebitCardID","") + "&mdn=" + Info.getPreferenceItem(activity,"MobileNo",null).trim()+"&isRoutingNumber=Y");
        } else {
            graphView.loadUrl(AppData.DIRECT_DEPOSIT + "&debitcardid=" + Info.getPreferenceItem(activity,"DebitCardID","") + "&mdn=" + Info.getPreferenceItem(activity,"MobileNo",null).trim());
            LogFile.e("URL : ", AppData.DIRECT_DEPOSIT + "&debitcardid=" + Info.getPreferenceItem(activity,"DebitCardID","") + "&mdn=" + Info.getPreferenceItem(activity,"MobileNo",null));
        }

        ImageView img= (ImageView)rootView.findViewById(R.id.dropdown_icon);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        return rootView;
    }


    private class PayrollWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Closes the shared loading indicator once any page finishes, including pages reached
            // through shouldOverrideUrlLoading.
            Utils.dismissLoading(activity);


        }

        /**
         * Both error overloads dismiss the loader so it does not stay up after a failed load. The
         * request-based one is called on newer platform levels and the deprecated one on older
         * levels.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Utils.dismissLoading(activity);
        }

        /**
         * HTTP error statuses such as 4xx or 5xx on a resource also close the loader.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            Utils.dismissLoading(activity);
        }

        /**
         * Every navigation is loaded inside this same WebView and not handed to another app.
         * Returning true tells WebView the host has handled the URL.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {

            view.loadUrl(url);
            return true;
        }

        /**
         * Any certificate error cancels the load. The user only sees an alert whose single button
         * closes it, and the page is not shown.
         */
        @Override
        public void onReceivedSslError(WebView view,final SslErrorHandler handler, SslError error) {
            handler.cancel();
            Utils.dismissLoading(activity);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

    }



    /**
     * Builds a card picker from Info.debitCard_list and shows it only when the list has entries.
     * Picking a row applies that card through setData and closes the dialog.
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
                dialog.dismiss();
            }
        });
    }

    //service call for debit card
    public void DebitCards(){
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * The position must be a valid index into Info.debitCard_list. The map at that position needs
     * non-null cardNo, id, cardTypeAlias and availableBal values, or toString() throws. Saving
     * them to preferences is what makes later onCreateView calls treat a card as chosen.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity,"DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity,"DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity,"cardTypeAlias",Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();

        // Selecting a card reloads the direct-deposit page for that card.
        graphView.loadUrl(AppData.DIRECT_DEPOSIT + "&debitcardid=" + Info.getPreferenceItem(activity,"DebitCardID","") + "&mdn=" + Info.getPreferenceItem(activity,"MobileNo",null).trim()
                + (Utils.capSentence(screenType,true).equalsIgnoreCase(activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO_SMALL)) ? "&isRoutingNumber=Y" : ""));
        // The header is drawn only now, once a card is stored.
        Constants.setHeaderWithNoDropDown(activity, rootView, 5);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop keep reply events from reaching a
        // fragment that is no longer started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this method on the main thread because of its name. It therefore runs for
     * every CustomEvent posted, and the token check filters out the ones meant for the list call.
     */
    public void onEventMainThread(CustomEvent customerEvent) {
        if (customerEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            JSONObject JObject = customerEvent.getJsonObject();
            boolean success;
            try{
                // A missing or non-boolean "success" field is treated as a failure.
                success = JObject.getBoolean("success");
            } catch (JSONException e) {
                success = false;
            }
            if (success) {
                // The shared list is replaced, not appended to, so each reply fully defines the
                // available cards.
                Info.debitCard_list = new ArrayList<>();
                ArrayList<DebitCards> listDebitCardDetails = DebitCards.listFromJson(JObject);
                if (listDebitCardDetails != null && listDebitCardDetails.size() > 0) {
                    for (DebitCards obj : listDebitCardDetails) {
                        Map<String, Object> hm = new HashMap<>();
                        String id   = obj.getId();
                        String nickname  = obj.getNickName();
                        String cardNo = obj.getCardNumber();
                        String dddNo = obj.getDdaAccountNumber();
                        String currentBal = obj.getCurrentBalance();
                        String availableBal = obj.getAvailableBalance();
                        // These keys are the ones setData reads when a card is chosen.
                        hm.put("cardTypeAlias", obj.getCardTypeAlias());
                        hm.put("name",nickname);
                        hm.put("id",id);
                        hm.put("cardNo",cardNo);
                        hm.put("ddaAcc",dddNo);
                        hm.put("currentBal",currentBal);
                        hm.put("availableBal",availableBal);
                        Info.debitCard_list.add(hm);
                    }
                }
            } else {
                // If "errorMessage" is missing, errMsg stays empty and the generic failure string
                // is stored instead. Info.response is only stored here, not shown.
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
            // A card is selected automatically only when none is stored. For example, with three
            // cards and no stored DebitCard, setData(0) saves the first card and reloads the page.
            // If a card is already stored, the list is refreshed but the selection stays the same.
            if(Info.debitCard_list.size()>0) {
                if(Info.getPreferenceItem(activity,"DebitCard","").length()==0){
                    setData(0);
                    return;
                }
            }


        }  else if (customerEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, customerEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
