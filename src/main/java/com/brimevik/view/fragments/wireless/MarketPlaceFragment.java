/*
 * Requests a market-place token when the view is created, then loads the stored "marketPlaceURL"
 * with that token in a JavaScript-enabled WebView. The page loads only when a successful
 * "MARKET_PLACE True" answer arrives. That answer is received only while the fragment is started,
 * between the EventBus registration in onStart and its removal in onStop.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.databinding.FragmentMarketplaceBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MarketPlaceToken;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

/**
 * The market-place tab: asks for a market-place access token, then shows the channel's
 * marketPlaceURL (from the config details) with that token as its key.
 */
public class MarketPlaceFragment extends Fragment {
    private Activity activity;
    private FragmentMarketplaceBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("Header").putExtra("message", "mWallet-"));
        binding = FragmentMarketplaceBinding.inflate(inflater, container, false);
        binding.header.pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_MARKET_PLACE), true));
        // A plain WebViewClient keeps the page's own links inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                UrlBuilder.getMarketPlace(), null, "MARKET_PLACE");
        return binding.getRoot();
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

    // "MARKET_PLACE False" is shown by MainActivity, which also handles this token.
    public void onEventMainThread(CustomEvent event) {
        // Both the token and the answer's "success" flag must hold; for any other event the
        // WebView loads nothing.
        if (event.getToken().equalsIgnoreCase("MARKET_PLACE True") && event.getJsonObject().optBoolean("success")) {
            MarketPlaceToken token = MarketPlaceToken.fromJson(event.getJsonObject());
            // A token that fails to parse leaves the WebView unloaded.
            if (token != null) {
                // With stored address P and access token T, the loaded URL is "P?key=T".
                binding.webView.loadUrl(Info.getPreferenceItem(activity, "marketPlaceURL", "") + "?key=" + token.getAccessToken());
            }
        }
    }
}
