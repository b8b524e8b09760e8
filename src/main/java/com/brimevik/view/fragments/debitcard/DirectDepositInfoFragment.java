/*
 * Shows the direct-deposit page for the selected debit card in a WebView, loading
 * AppData.DIRECT_DEPOSIT with the stored "DebitCardID" preference appended as the debitcardid
 * parameter. On creation it broadcasts a header title and, when no card is stored yet, requests
 * the customer's card list through the shared service-call manager. The reply arrives as a
 * CustomEvent on EventBus while the fragment is started, rebuilds the shared Info.debitCard_list,
 * and may select the first card through setData, which writes that card into preferences and
 * reloads the page. Link clicks never navigate the WebView; only URLs containing "downloads" are
 * handed to the system DownloadManager.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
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

public class DirectDepositInfoFragment extends Fragment {


    /**
     * Inflated layout, kept so setData can refresh the header inside it after a card is chosen.
     */
    private View rootView;

    /**
     * Loaded once in onCreateView and again by setData whenever a card is selected.
     */
    private WebView graphView;

    /**
     * Host activity captured in onCreateView and used as the context by every callback below, so
     * those callbacks rely on onCreateView having run first.
     */
    private Activity activity;

    /**
     * Card picker dialog, held in a field so the row click listener can dismiss it.
     */
    private Dialog d;


    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
                             Bundle paramBundle) {
        activity = super.getActivity();

        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // the "Header" action receive the "mWallet-" prefixed title.
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-"+ activity.getString(R.string.IDS_DIRECT_DEPOSIT_INFO_SMALL));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);

        rootView = paramLayoutInflater.inflate(R.layout.fragment_web_data,
                paramViewGroup, false);
        // A non-empty stored "DebitCard" means a card is already selected, so only the header is
        // set; otherwise the card list is fetched and selection happens later in
        // onEventMainThread.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 1);
        } else {
            if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
            } else {
                // The request is asynchronous; onEventMainThread matches its reply by tokens that
                // begin with "LIST_OF_DEBIT_CARDS".
                DebitCards();
            }
        }
        graphView = (WebView) rootView.findViewById(R.id.graph_webView);

        // MyBrowser is installed before loadUrl so its link and SSL handling apply from the first
        // page.
        graphView.setWebViewClient(new MyBrowser());
        graphView.getSettings().setLoadsImagesAutomatically(true);
        graphView.getSettings().setJavaScriptEnabled(true);
        graphView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // LOAD_NO_CACHE fetches every load from the network, so a reload after a card change does
        // not show the previous card's page.
        graphView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        graphView.getSettings().setBuiltInZoomControls(true);
        // With no card stored yet the id is empty, so the URL ends in "&debitcardid="; setData
        // reloads with a real id once the card list arrives.
        graphView.loadUrl(AppData.DIRECT_DEPOSIT + "&debitcardid=" + Info.getPreferenceItem(activity, "DebitCardID", ""));
        LogFile.e("URL : ", AppData.DIRECT_DEPOSIT + "&debitcardid=" + Info.getPreferenceItem(activity, "DebitCardID", ""));

        // Handles downloads the page itself starts, rather than link clicks, by handing the URL to
        // whichever app resolves ACTION_VIEW for it.
        graphView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogFile.e("URL",""+url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the
                // application context instead of an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
            }
        });


        ImageView dropdownImage = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return rootView;
    }

    /**
     * Builds a card picker from the shared list; picking a row stores that card through setData
     * and closes the dialog.
     */
    private void showMyDialog() {
        d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        d.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView cardList = (ListView) d.findViewById(R.id.credit_card_list);

        // With an empty list the adapter is cleared and the dialog is never shown.
        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity,
                    Info.debitCard_list);

            cardList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            d.show();
        } else {
            cardList.setAdapter(null);
        }

        cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                setData(position);
                d.dismiss();
            }
        });
    }

    /**
     * GET request with headers and no body to the customer debit-card URL; "LIST_OF_DEBIT_CARDS"
     * tags the reply posted back on EventBus.
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning true in every case stops the WebView from loading the URL itself, so a link
         * without "downloads" in it leads to no action at all.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogFile.e("URL",""+url);

            if (url.contains("downloads")) {
                LogFile.e("URL",""+url);

                Uri source = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(source);
                // appears the same in Notification bar while downloading
                request.setDescription("Description for the DownloadManager Bar");
                // The title and target name are fixed, so every download is saved in the public
                // Downloads directory as Direct_Deposit_Agreement_Form.docx whatever the URL's own
                // file name is.
                request.setTitle("Direct_Deposit_Agreement_Form.docx");
                // HONEYCOMB is API 11. The notification stays after the download finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Direct_Deposit_Agreement_Form.docx");
                // get download service and enqueue file
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns at once; the system download service carries on even after this
                // fragment is gone.
                manager.enqueue(request);

            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       final SslErrorHandler handler, SslError error) {
            // The base WebViewClient cancels the load, so the page stays blocked and the dialog
            // only informs the user; its single button just closes it.
            super.onReceivedSslError(view, handler, error);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * Counts '#' characters, e.g. "a#b#c" gives 2 and "" gives 0; a null argument throws
     * NullPointerException.
     */
    private int countNoOfMessage(String value) {
        int count = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Copies the card at position from Info.debitCard_list into the "DebitCard", "DebitCardID" and
     * "cardTypeAlias" preferences and Info.txtDebitCardBalance. The position must be within the
     * list and those map values non-null, because toString is called on each.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();
        // Reads back the id just stored, so the reloaded page belongs to the newly selected card.
        graphView.loadUrl(AppData.DIRECT_DEPOSIT + "&debitcardid=" + Info.getPreferenceItem(activity, "DebitCardID", ""));
        Constants.setHeaderWithNoDropDown(activity, rootView, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so a card-list reply that arrives while
        // the fragment is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every posted CustomEvent; tokens other than the
     * two card-list ones are ignored.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String errorMessage = "";
            try {
                // A missing or non-boolean "success" leaves isSuccess false, so such a reply takes
                // the failure branch.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // A fresh list replaces the shared one before filling, so cards from an earlier
                // reply do not linger for other screens that read Info.debitCard_list.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();

                ArrayList<DebitCards> cardsList= DebitCards.listFromJson(event.getJsonObject());
                if (cardsList!=null && cardsList.size()>0){
                    for (DebitCards list : cardsList) {
                        // Each card becomes a map whose keys are the ones setData reads: "cardNo",
                        // "id", "cardTypeAlias" and "availableBal".
                        Map<String, Object> hashDebitCard = new HashMap<String, Object>();
                        String cardId = list.getId();
                        String cardNickName = list.getNickName();
                        String encodedCardNumber = list.getCardNumber();
                        String encodedDdaAccNumber = list.getDdaAccountNumber();
                        String currentBalance = list.getCurrentBalance();
                        String availableBalance = list.getAvailableBalance();
                        hashDebitCard.put("cardTypeAlias", list.getCardTypeAlias());
                        hashDebitCard.put("name", cardNickName);
                        hashDebitCard.put("id", cardId);
                        hashDebitCard.put("cardNo", encodedCardNumber);
                        hashDebitCard.put("ddaAcc", encodedDdaAccNumber);
                        hashDebitCard.put("currentBal", currentBalance);
                        hashDebitCard.put("availableBal", availableBalance);
                        Info.debitCard_list.add(hashDebitCard);
                    }
                }
            } else {
                errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The server's errorMessage is preferred; when it is missing or empty,
                // R.string.failure is stored in Info.response instead.
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);

                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // The first card is selected only when the list is non-empty and no card is stored,
            // e.g. three cards and an empty "DebitCard" lead to setData(0), while an earlier
            // choice is kept.
            if (Info.debitCard_list.size() > 0)
                if (Info.getPreferenceItem(activity, "DebitCard", "").length() == 0)
                    setData(0);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // The "False" token carries the error text in the event itself, not in a JSON body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
