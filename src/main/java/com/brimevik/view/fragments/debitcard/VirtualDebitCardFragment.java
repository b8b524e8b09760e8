/*
 * Shows the virtual debit card as a web page inside a WebView. onCreateView sets the header and
 * title, turns on JavaScript, disables caching, and loads the page from the common base URL plus
 * the path built by GetURL from saved preferences. MyBrowser ties the app's loading indicator to
 * page events: it is shown when a page starts, and hidden when the page finishes or any of its
 * error callbacks fires. Every link is followed inside the same WebView.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

public class VirtualDebitCardFragment extends Fragment {

    private int flag;

    private View rootView;
    private Activity activity;
    TextView pageTitle;

    private WebView webView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        rootView = inflater.inflate(R.layout.fragment_virtual_debit_card, container, false);
        Constants.setVirtualDebitCardHeader(activity, rootView);
        pageTitle = rootView.findViewById(R.id.pageTitle);
        String map = activity.getString(R.string.IDS_VIRTUAL_DEBIT_CARD);
        map = Utils.capSentence(map, true);
        pageTitle.setText(map);

        webView = (WebView) rootView.findViewById(R.id.webViewChart);
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of using a cached
        // copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String url = GetURL();
        LogFile.d("TETS SS", "onCreateView: " + AppData.COMMON_BASE_URL_FOR_USE + url);
        webView.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + url);

        return rootView;

    }

    /**
     * Builds the relative page path with the query parameters android=Y, channelId and customerID.
     * A missing ChannelID falls back to a fixed default, and a missing CUSTOMERID leaves
     * customerID empty.
     */
    String GetURL() {
        String userID = Info.getPreferenceItem(getActivity(), "CUSTOMERID", "");
        String connection = "Pages/CardDetails.aspx?android=Y&channelId=";
        connection = connection + Info.getPreferenceItem(getActivity(), "ChannelID", "10400000");
        connection = connection + "&customerID=" + userID;

        return connection;
    }


    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        /**
         * Each page start shows the indicator again, including links followed through
         * shouldOverrideUrlLoading.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            Utils.showLoading(activity);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Utils.dismissLoading(activity);


        }

        /**
         * Both this callback and the deprecated one below hide the indicator, so it is dismissed
         * whichever one the platform version calls.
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
         * HTTP error statuses for any resource, not only the main page, also hide the indicator,
         * even while the page is still loading.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            Utils.dismissLoading(activity);

        }


        /**
         * Loading the url itself and returning true keeps every navigation inside this WebView
         * instead of passing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
            // an invalid certificate always stops the load; the user is only told why
            handler.cancel();
            // The dialog is built on the fragment's activity; its only button dismisses it and
            // leaves the WebView as it is.
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            final android.app.AlertDialog dialog = builder.create();
            dialog.show();
        }
    }


}
