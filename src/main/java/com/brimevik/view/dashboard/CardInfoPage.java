package com.brimevik.view.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.brimevik.appdata.AppData;
import com.brimevik.databinding.InfodetailsBinding;

/**
 * A card page opened from the dashboard's card pager: the server's card page for the customer id
 * in the arguments, with the marker of the card (virtual or physical) and of the view.
 */
abstract class CardInfoPage extends Fragment {

    /** The query after Pages/CardDetails.aspx?customerID=...; picks the card and the view. */
    abstract String markers();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InfodetailsBinding binding = InfodetailsBinding.inflate(inflater, container, false);
        WebView webView = binding.webViewChart;
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?customerID="
                + requireArguments().getString("customerID", "") + markers());
        return binding.getRoot();
    }
}
