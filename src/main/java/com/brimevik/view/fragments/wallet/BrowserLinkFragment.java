/*
 * Shows a support page in a WebView by appending the "link" argument to AppData.SUPPORT_LINK_URLS
 * and loading that URL with caching turned off. Connectivity is checked first; without it only an
 * alert is shown and nothing loads. LoadLink shows a non-cancelable progress dialog and builds the
 * URL in the background step. It then dismisses the dialog and hands the URL to the WebView, which
 * does the fetching.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.network.Connection;
import com.brimevik.util.LogFile;

/**
 * Fragment to display browser
 */

public class BrowserLinkFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = BrowserLinkFragment.class.getName();
    private WebView webView;
    private FragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached here, so onCreateView and LoadLink rely on onCreate having run
        // first.
        activity = super.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intent intent = new Intent("Header");
        // Sets the header to the support section through the same "Header" broadcast that the
        // other wallet screens use.
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_SUPPORT));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_browserlinks, container, false);
        webView = (WebView) view.findViewById(R.id.webViewAboutus);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the WebView fetch the page from the network each time.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        boolean isInternetPresent = Connection.CheckInternet(activity);
        if (!isInternetPresent) {
            Connection.showAlert(activity);
        } else {
            try {
                Bundle bundle = getArguments();
                // Without arguments the WebView stays blank. A missing "link" key is appended as
                // the text "null".
                if (bundle != null) {
                    String linkid = getArguments().getString("link");
                    new LoadLink(activity, linkid).execute();
                }

            } catch (Exception e) {
                LogFile.e(TAG, e.toString());
            }
        }

        return view;
    }

    @Override
    public void onClick(View view) {
    }

    private class LoadLink extends AsyncTask<Void, Void, Void> {
        ProgressDialog dial;
        Activity hostActivity;
        String linkid = "";
        private String strUrl;
        LoadLink(Activity mactivity, String linkID) {
            hostActivity = mactivity;
            dial = new ProgressDialog(hostActivity);
            dial.setCancelable(false);
            dial.setMessage(activity.getString(R.string.IDS_LOADING));

            this.linkid = linkID;


        }

        @Override
        protected void onPreExecute() {
            dial.show();


        }

        @Override
        protected Void doInBackground(Void... params) {
            // Only string concatenation happens here; onPostExecute reads strUrl afterwards on the
            // main thread.
            strUrl = AppData.SUPPORT_LINK_URLS + linkid;

            return null;
        }

        @Override
        protected void onPostExecute(final Void unused) {
            // The dialog closes before loading starts, so it covers only the URL step and not the
            // page load.
            dial.dismiss();
            try {
                webView.loadUrl(strUrl);
            } catch (Exception e) {
                LogFile.e(TAG, e.toString());
            }
        }
    }

}
