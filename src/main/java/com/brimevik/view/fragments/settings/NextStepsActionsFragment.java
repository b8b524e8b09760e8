/*
 * Shows a server-hosted next-steps web page inside a WebView and hands it session data. The page
 * URL comes from AppData.NEXT_STEP_URL. After the first page load that is not a success page,
 * MyBrowser calls the page's setInitialData JavaScript function with the API URL, access token,
 * language code, the bundle's Key and the channel domain. When a loaded URL contains "#success",
 * the fragment pops itself off the back stack and opens the linked accounts screen. The loading
 * indicator is shown on each page start and dismissed on finish or error. The keyboard resize mode
 * set on creation is reset to pan in onDestroy.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

/**
 * Fragment class for show NEXT STEPS.
 */
public class NextStepsActionsFragment extends Fragment {

    private WebView webView; //WebView variable
    private View rootView;
    private Activity activity;
    private int flag;
    private String screenTitle= "";
    private String key= "";
    /**
     * This flag is set on the first non-success page finish, so setInitialData is injected at most
     * once per fragment instance. Later page loads only dismiss the loader.
     */
    private boolean isJavascriptCalled = false;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // Resize mode lets the WebView shrink above the keyboard while this screen is up;
        // onDestroy restores pan mode.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // ================ GETTING DYNAMIC TITLE FROM BUNDLE =============== //
        Bundle bundle = this.getArguments();
        if(bundle != null){
            screenTitle = bundle.getString("Title");
            // Key is passed to the page as the fourth setInitialData argument. Both fields stay
            // empty strings when no argument bundle was set.
            key = bundle.getString("Key");
        }

        // ================ SETTING TITLE =============== //
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        Utils.dismissLoading(activity);
        Utils.showLoading(activity);
        rootView = inflater.inflate(R.layout.fragment_next_steps_action, container, false);

        Constants.setHeaderContent(activity, rootView,0);

        // ================ SETTING WEBVIEW =============== //
        webView = rootView.findViewById(R.id.webViewChart);
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript must be on for the setInitialData call made from onPageFinished. No-cache
        // mode makes each load fetch the page afresh rather than reuse a cached copy.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // load the next steps page in the webview
        webView.loadUrl(AppData.NEXT_STEP_URL);
        System.out.println("trace__"+AppData.NEXT_STEP_URL);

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
            LogFile.e("URL : ","onPageStarted url "+url);

            // The loader is shown on every navigation, including the one started by
            // webView.loadUrl in onCreateView. Each finish and error path dismisses it.
            Utils.showLoading(activity);
        }

        @Override
        public void onPageFinished (WebView view, String url){

            super.onPageFinished(view, url);
            // The page signals completion by navigating to a URL containing "#success".
            // popBackStack removes this fragment before LinkedAccounts opens the next screen.
            if(url.contains("#success")){
                LogFile.e("URL : ","if.  onPageFinished url "+url);
                Utils.dismissLoading(activity);
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                MainActivity.LinkedAccounts(activity);
            }else {
                if (isJavascriptCalled == false) {
                    isJavascriptCalled = true;
                    LogFile.e("URL : ","else. onPageFinished url "+url);
                    // Stored language ids are mapped through getLanguageNameByCode, with "1" as
                    // the default. For example, a stored "2" sends "es", and no stored value sends
                    // "en".
                    String langPrefId = Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1");
                    String name = getLanguageNameByCode(langPrefId);
                    String channelDomain = Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");

                    // Each value is wrapped in single quotes and concatenated into one JavaScript
                    // call. The API base URL gets a trailing slash, and a missing token or channel
                    // domain is sent as an empty string.
                    webView.loadUrl("javascript:setInitialData('"+ UrlBuilder.SERVER_API_URL+"/','"+Info.getPreferenceItem(activity, "ApiAccessToken", "")+"','"+name+"','"+key+"','" + channelDomain + "')");
                    // the access token is masked in the log
                    LogFile.e("URL : ","javascript javascript:setInitialData('"+ UrlBuilder.SERVER_API_URL+"/','"+"***"+"','"+name+"','"+key+"','" + channelDomain + "')");
                    Utils.dismissLoading(activity);
                } else {
                    LogFile.e("URL : ","else. onPageFinished url "+url);
                    Utils.dismissLoading(activity);
                }
            }
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);
        }

        /**
         * The deprecated overload is still delivered on older Android versions, so both overloads
         * dismiss the loader.
         */
        @SuppressWarnings("deprecation")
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Deferring to the base class lets the WebView load every link itself, so in-page
            // navigation still reaches onPageStarted and onPageFinished.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The base WebViewClient implementation cancels the load. The dialog only tells the
            // user, and its one button just closes it.
            super.onReceivedSslError(view, handler, error);
            Utils.dismissLoading(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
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
     * Maps stored language ids to codes: "1" to "en", "2" to "es", "3" to "ru". Any other id falls
     * back to "en".
     */
    public static String getLanguageNameByCode(String languageCode) {
        switch (languageCode){
            case "1":
                return "en";

            case "2":
                return "es";

            case "3":
                return "ru";

            default:
                return "en";

        }
    }

}
