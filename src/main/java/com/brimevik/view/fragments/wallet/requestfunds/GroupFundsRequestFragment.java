/*
 * Shows a request-funds web page in a WebView and hands it its start-up data once it has loaded.
 * The fragment arguments supply a page key and a title. onCreateView loads AppData.CHECK_BOOK_IO,
 * and the inner WebViewClient shows a loading indicator when a page starts and dismisses it when
 * the page finishes or an error arrives. When a finished page has the same origin as that URL, the
 * client runs setInitialData with the API URL, access token, language code and page key. The first
 * finished URL containing "#success" pops the back stack instead.
 */
package com.brimevik.view.fragments.wallet.requestfunds;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

public class GroupFundsRequestFragment extends Fragment {

    private Activity activity;
    private View rootView;
    private int flag;
    private WebView webView;
    MyTextView pageTitles;
    /**
     * pageKey is the fourth argument passed to setInitialData. Both values are read from the
     * "PageKey" and "PageTitle" arguments in onCreateView.
     */
    private String pageKey = "";
    private String pageTitle = "";
    /**
     * Latches on the first "#success" page, so a later finish with that marker goes to the else
     * branch and the back stack is popped only once.
     */
    private boolean isSuccess = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        activity = super.getActivity();
        // Resizes the window for the keyboard while this page is open; onDestroy switches it back
        // to ADJUST_PAN.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The arguments must be present. Both places in MainRequestFundsFragment that create this
        // fragment set "PageKey" and "PageTitle".
        Bundle bundle = getArguments();
        pageKey = bundle.getString("PageKey");
        pageTitle = bundle.getString("PageTitle");

        rootView = inflater.inflate(R.layout.fragment_allow_checkbook,
                container, false);

        Constants.setHeaderContent(activity, rootView, 9);

        pageTitles = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitles.setText(pageTitle);
        webView = (WebView) rootView.findViewById(R.id.webViewChart);

        // The client is set before loadUrl so the first page's start and finish callbacks already
        // go through MyBrowser.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript must be on because onPageFinished calls setInitialData through a javascript:
        // URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The loaded URL is exactly AppData.CHECK_BOOK_IO, which is also the base that
        // isCheckBookPage compares origins against.
        StringBuilder sb = new StringBuilder();
        sb.append(AppData.CHECK_BOOK_IO);

        webView.loadUrl(sb.toString());
        LogFile.e("URL : " , sb.toString());

        return rootView;
    }

    @Override
    public void onDestroy() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        super.onDestroy();
    }

    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the loader only while the fragment is attached to its activity.
            if (isAdded()) {
                Utils.showLoading(activity);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // For example, a page finishing at ".../page#success" while isSuccess is false closes
            // this screen. Any other URL falls through to the injection check.
            if (url.contains("#success") && !isSuccess) {
                isSuccess = true;
                LogFile.e("URL : ", "if.  onPageFinished url " + url);
                Utils.dismissLoading(activity);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                fragmentManager.popBackStack();
            } else {
                LogFile.e("URL : ", "else. onPageFinished url " + url);
                // Only pages on the same scheme, host and port as the base get the data. A finish
                // on any other origin just dismisses the loader.
                if (isCheckBookPage(url)) {
                    StringBuilder sb = new StringBuilder();
                    String app_preferences = "languagePrefernce";
                    // With no saved language the default "1" is used, which getLanguageNameByCode
                    // turns into "en".
                    String language = Preference.getPreferenceItem(activity, app_preferences, "selectedLanguage", "1");
                    String languageCode = getLanguageNameByCode(language);
                    String accType = Info.allowCheckBookType;

                    // With language "2" and key GROUP_FUND_REQUEST this builds
                    // javascript:setInitialData('<api url>/','<token>','es','GROUP_FUND_REQUEST'),
                    // each value wrapped in single quotes.
                    sb.append("javascript:setInitialData('"
                            + UrlBuilder.SERVER_API_URL + "/','"
                            + Info.getPreferenceItem(activity, "ApiAccessToken", "") + "','"
                            + languageCode + "','"
                            + pageKey + "')");

                    // A javascript: URL runs the script in the current page rather than navigating
                    // away.
                    webView.loadUrl(sb.toString());
                }

                Utils.dismissLoading(activity);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Each error callback dismisses the loader so it does not stay on screen after a
            // failed load. This overload carries a request object; the one below carries a code
            // and a URL.
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogFile.e("URL : ", " onReceivedError url " + failingUrl);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Fires for HTTP error responses on any resource, not only the main page.
            super.onReceivedHttpError(view, request, errorResponse);
            Utils.dismissLoading(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogFile.e("URL : ", " shouldOverrideUrlLoading url " + url);
            // Only logs; the super result lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Invalid certificates are never accepted; the user is only informed.
            handler.cancel();
            // The dialog only informs the user; the cancel button has no listener and just closes
            // it.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", null);
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    private static boolean isCheckBookPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(AppData.CHECK_BOOK_IO);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    /**
     * Maps the stored language preference: "1" to "en", "2" to "es", "3" to "ru", and anything
     * else to "en". The code must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static String getLanguageNameByCode(String code) {

        String language = null;

        switch (code) {
            case "1":
                language = "en";
                break;
            case "2":
                language = "es";
                break;
            case "3":
                language = "ru";
                break;
            default:
                language = "en";
                break;
        }

        return language;
    }
}
