/*
 * Hosts the check-book page in a WebView and drives it through one WebViewClient. Creating the
 * view switches the window to resize for the keyboard and loads AppData.CHECK_BOOK_IO. Each
 * finished load of a page under that address injects the API base, access token, language and
 * account kind through setInitialData, and the first finished "#success" URL pops this screen. A
 * spinner runs from each page start to its finish or error, and onDestroy restores the pan
 * keyboard mode.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.wallet.requestfunds.GroupFundsRequestFragment;

/**
 * Links a bank account instantly through the check-book web page. The account kind is taken from
 * Info.allowCheckBookType, which callers set before opening this screen. When the page reaches a
 * "#success" URL the screen closes.
 */
public class AllowCheckbookFragment extends Fragment {

    private Activity activity;
    private WebView webView;
    /**
     * Set on the first "#success" URL, so a later one does not pop the back stack a second time.
     */
    private boolean isSuccess = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Resize mode shrinks the window above the soft keyboard so the page's lower fields can
        // scroll into view; onDestroy switches back to pan mode for the screens that follow.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View rootView = inflater.inflate(R.layout.fragment_allow_checkbook, container, false);
        Constants.setHeaderContent(activity, rootView, 9);
        ((MyTextView) rootView.findViewById(R.id.pageTitle)).setText(R.string.IDS_ADD_BANK_ACCOUNT);

        webView = (WebView) rootView.findViewById(R.id.webViewChart);
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network instead of reusing a cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(AppData.CHECK_BOOK_IO);
        return rootView;
    }

    @Override
    public void onDestroy() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // isAdded keeps the spinner from being shown once the fragment has left its activity,
            // since page starts can still arrive from the WebView.
            if (isAdded()) {
                Utils.showLoading(activity);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The success check comes first, so a "#success" address under CHECK_BOOK_IO counts as
            // success and gets no injected data. Once isSuccess is set, such an address falls
            // through to the injection branch.
            if (url.contains("#success") && !isSuccess) {
                isSuccess = true;
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            } else if (url.startsWith(AppData.CHECK_BOOK_IO)) {
                // The language code comes from the preference, with "1" when none was stored, and
                // is turned into a name by GroupFundsRequestFragment.getLanguageNameByCode.
                String language = Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1");
                // Arguments: API base with a trailing slash, access token, language code, account kind.
                webView.loadUrl("javascript:setInitialData('"
                        + UrlBuilder.SERVER_API_URL + "/','"
                        + Info.getPreferenceItem(activity, "ApiAccessToken", "") + "','"
                        + GroupFundsRequestFragment.getLanguageNameByCode(language) + "','"
                        + Info.allowCheckBookType + "')");
                LogFile.e("URL : ", "onPageFinished url " + url);
            }
            // Runs for every finished page, success or not, so the spinner from onPageStarted is
            // closed.
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load instead of proceeding over the failed certificate; the
            // dialog only informs the user, and its button just closes it.
            handler.cancel();
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.notification_error_ssl_cert_invalid)
                    .setNegativeButton("cancel", null)
                    .show();
        }
    }
}
