/*
 * Fills the screen with a WebView that shows the user guide page. The page address is read from
 * the stored "userGuideUrl" preference each time the view is created.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.databinding.UserguidesBinding;
import com.brimevik.view.activity.Info;

/**
 * Shows the channel's user guide: the page named by the "userGuideUrl" preference (stored from the
 * login reply and the config details).
 */
public class UserGuideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("Header").putExtra("message", "mWallet-"));
        UserguidesBinding binding = UserguidesBinding.inflate(inflater, container, false);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(Info.getPreferenceItem(activity, "userGuideUrl", ""));
        return binding.getRoot();
    }
}
