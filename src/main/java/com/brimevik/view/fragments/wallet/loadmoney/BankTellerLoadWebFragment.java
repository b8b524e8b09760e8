/*
 * Shows the bank teller load page in a WebView, loading TELLER_US_BANK with the stored mobile
 * number appended as "mdn". PayrollWebClient ties the loading indicator to page progress and keeps
 * links inside the same view. The card-list handling reuses the shared Info.debitCard_list. Here
 * setData replaces the WebView page instead of requesting a balance. onEventMainThread only
 * auto-selects the first card when no card is stored yet. Events arrive only between onStart and
 * onStop.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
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

public class BankTellerLoadWebFragment extends Fragment {
    private Activity activity;

    private View rootView;
    ProgressDialog progressDialog;
    private WebView graphView;
    private Dialog d;

    MyTextView pageTitle;
    String screenType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        activity = super.getActivity();

        rootView = inflater.inflate(R.layout.fragment_bank_teller_load_web, container, false);

        pageTitle = (MyTextView)rootView.findViewById(R.id.pageTitle);
        // The title comes from the capitalised resource string passed through Utils.capSentence
        // with true.
        String value = Utils.capSentence(activity.getResources().getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS),true);
        pageTitle.setText(value);

        graphView = (WebView) rootView.findViewById(R.id.webViewChart);
        progressDialog = new ProgressDialog(activity);

        ImageView dropdown_icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        // This screen draws the header with mode 9; setData switches to setHeaderWithNoDropDown
        // with mode 1.
        Constants.setHeaderContent(activity, rootView,9);

        if (!Connection.CheckInternet(activity))
            Connection.showAlert(activity);

        // The indicator is shown before the first load. PayrollWebClient dismisses it on finish or
        // on any error callback.
        Utils.showLoading(activity);

        graphView.getSettings().setLoadsImagesAutomatically(true);
        graphView.getSettings().setJavaScriptEnabled(true);
        graphView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        graphView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load, including back navigation, fetch from the network
        // instead of the WebView cache.
        graphView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        graphView.getSettings().setBuiltInZoomControls(true);

        graphView.setWebChromeClient(new WebChromeClient());

        graphView.setWebViewClient(new PayrollWebClient());
        // Expects a MobileNo preference to exist; it is trimmed before being appended. The log
        // line below prints the untrimmed value.
        graphView.loadUrl(AppData.TELLER_US_BANK + "&mdn=" + Info.getPreferenceItem(activity, "MobileNo", null).trim());
        LogFile.e("URL : ",AppData.TELLER_US_BANK + "&mdn=" + Info.getPreferenceItem(activity, "MobileNo", null));

        // The listener body is empty, so tapping the dropdown icon has no effect.
        dropdown_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            }
        });

        return rootView;
    }
    //Show debit card list dialog
    private void showMyDialog()
    {
        // Same picker as the non-web screen, but a tap only calls setData and dismisses; no
        // balance request is made.
        d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        d.setContentView(R.layout.credit_card_listview);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ListView credit_card_list = (ListView) d.findViewById(R.id.credit_card_list);

        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter mAdapter = new DebitCardAdapter(activity, Info.debitCard_list);
            credit_card_list.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            d.show();
        } else {
            credit_card_list.setAdapter(null);
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id)
            {
                setData(pos);
                d.dismiss();
            }
        });
    }
    public void DebitCards()
    {
        // The response is handled by onEventMainThread through the "LIST_OF_DEBIT_CARDS" True or
        // False tokens.
        Utils.showLoading(activity);

        String url = UrlBuilder.getCustomerDebitCards();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");

    }
    /**
     * Stores the card's number, id and alias as preferences and its available balance in Info. It
     * then navigates the WebView to MAKE_ILD_CALLS plus the trimmed MobileNo, which defaults to
     * "0". position must be a valid index.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();
        graphView.loadUrl(AppData.MAKE_ILD_CALLS + Info.getPreferenceItem(activity, "MobileNo", "0").trim());
        Constants.setHeaderWithNoDropDown(activity, rootView,1);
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

    public void onEventMainThread(CustomEvent event)
    {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True"))
        {
            boolean success = false;
            try
            {
                success = event.getJsonObject().getBoolean("success");
            }
            catch (JSONException e)
            {}

            if (success) {
                // These maps hold only the seven keys written below. That covers every key setData
                // here reads, but not the status, type, routing or prn keys the other fragment's
                // setData needs.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();

                ArrayList<DebitCards> debitList = DebitCards.listFromJson(event.getJsonObject());

                if(debitList != null && debitList.size() >0) {

                    for (DebitCards debitcard : debitList) {
                        //Adding card details
                        Map<String, Object> debit = new HashMap<>();

                        String id = debitcard.getId();
                        String cardName = debitcard.getNickName();
                        String cardNo = debitcard.getCardNumber();
                        String ddaAcc = debitcard.getDdaAccountNumber();
                        String currentBal = debitcard.getCurrentBalance();
                        String availableBal = debitcard.getAvailableBalance();

                        debit.put("cardTypeAlias", debitcard.getCardTypeAlias());
                        debit.put("name", cardName);
                        debit.put("id", id);
                        debit.put("cardNo", cardNo);
                        debit.put("ddaAcc", ddaAcc);
                        debit.put("currentBal", currentBal);
                        debit.put("availableBal", availableBal);

                        Info.debitCard_list.add(debit);
                    }

                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {}
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);

                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Auto-selects index 0 only when cards exist and no DebitCard is stored yet. If a card
            // is already stored, the current page is left as it is.
            if(Info.debitCard_list.size() > 0 && Info.getPreferenceItem(activity,"DebitCard","").length() == 0)
                setData(0);
        }
        else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Shows the loading indicator on each page start. It hides the indicator on finish and on
     * every error callback, including the old and new onReceivedError and HTTP errors, so a failed
     * load does not leave it showing.
     */
    private class PayrollWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Utils.showLoading(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);
        }

        @Deprecated
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Utils.dismissLoading(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loads every navigated link in this same WebView. Returning true tells the WebView
            // the navigation is handled, so it is not passed to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
        {
            // Certificate errors are handled by the platform default, which cancels the load
            super.onReceivedSslError(view, handler, error);
            // Hides the indicator because the cancelled load may not reach onPageFinished.
            Utils.dismissLoading(activity);
        }
    }
}
