/*
 * Shows a usage graph for one wireless line in a WebView, loading a page addressed by the line's
 * saved activation ID, and lets the user switch lines from a dialog. On creation it either uses a
 * line already saved in preferences or, when online, requests the list of lines. The reply arrives
 * as an EventBus event handled on the main thread, which fills the shared Info.wirelessLine_list.
 * Choosing a line writes its fields to preferences and reloads the graph; the user can pick one in
 * the dialog, or the first is taken when none is saved yet. A nested WebViewClient keeps a loading
 * indicator in step with page loads and keeps link navigation inside the same view.
 */
package com.brimevik.view.fragments.wireless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.WirelessLineAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UsageAnalysisFragment extends Fragment {

    private View rootView;
    /**
     * Line picker dialog, rebuilt on each tap of the dropdown icon and kept so the item click
     * handler can dismiss it.
     */
    private Dialog dialog;
    private Activity activity;
    /**
     * Reloaded by setData whenever a different line is chosen.
     */
    private WebView graphView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // Sent through LocalBroadcastManager, so the header text travels only within this app's
        // process.
        Intent messageIntent = new Intent("Header");
        messageIntent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_USAGE_ANALYSIS_SMALL));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(messageIntent);
        rootView = inflater.inflate(R.layout.fragment_usage_analysis, container, false);
        // A saved LineNo means a line was already chosen, so the header is set without fetching
        // the list; otherwise the list is requested only when a connection is available.
        if (Info.getPreferenceItem(activity, "LineNo", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 2);
        } else if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            WirelessLines();
        }
        ImageView dropdownImageView = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        graphView = (WebView) rootView.findViewById(R.id.graph_webView);
        graphView.setWebViewClient(new MyBrowser());
        graphView.getSettings().setLoadsImagesAutomatically(true);
        graphView.getSettings().setJavaScriptEnabled(true);
        graphView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        graphView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        graphView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        graphView.getSettings().setBuiltInZoomControls(true);
        // The graph loads even when no line is saved yet, in which case the ActivationID default
        // "0" is appended to the URL.
        graphView.loadUrl(AppData.GRAPH_URL + Info.getPreferenceItem(activity, "ActivationID", "0").trim());
        LogFile.e("URL : ", AppData.GRAPH_URL + Info.getPreferenceItem(activity, "ActivationID", "0"));

        dropdownImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View value) {
                showMyDialog();
            }
        });
        return rootView;
    }

    /**
     * The dialog is shown only when the shared list has entries; with an empty list the dialog is
     * built but never displayed, so the tap has no visible effect.
     */
    private void showMyDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MyTextView titleText = (MyTextView) dialog.findViewById(R.id.title_name);
        titleText.setText(activity.getString(R.string.IDS_LINES));
        ListView list = (ListView) dialog.findViewById(R.id.credit_card_list);
        if (Info.wirelessLine_list.size() > 0) {
            WirelessLineAdapter adapter = new WirelessLineAdapter(activity, Info.wirelessLine_list);
            list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            list.setAdapter(null);
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The position indexes Info.wirelessLine_list, the same list the adapter was
                // given, so both must not change between showing and tapping.
                setData(position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies the five fields of the chosen map into preferences, then reloads the graph for its
     * activation ID; a null value in any of those map keys makes toString throw here.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "LineNo", Info.wirelessLine_list.get(position).get("formattedMobileNo").toString());
        Info.setPreferenceItem(activity, "LineMobileNo", Info.wirelessLine_list.get(position).get("mobileNo").toString());
        Info.setPreferenceItem(activity, "ActivationID", Info.wirelessLine_list.get(position).get("activationId").toString());
        Info.setPreferenceItem(activity, "Status", Info.wirelessLine_list.get(position).get("status").toString());
        Info.setPreferenceItem(activity, "State", Info.wirelessLine_list.get(position).get("state").toString());

        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            graphView.loadUrl(AppData.GRAPH_URL + Info.getPreferenceItem(activity, "ActivationID", "0").trim());
        }
        // Runs even when offline, so the header shows the newly saved line although the graph
        // still shows the previous one.
        Constants.setHeaderWithNoDropDown(activity, rootView, 2);
    }

    /**
     * Counts '#' characters in the string; for example "a#b#c" gives 2, and an empty string gives
     * 0.
     */
    private int countNoOfMessage(String line) {
        int count = 0;

        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Starts the request and returns at once; the result comes back through onEventMainThread,
     * tagged with the string passed here.
     */
    private void WirelessLines() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getGetAllMDNs();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, Request.Method.GET, url, null, "LIST_OF_WIRELESS_LINES");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering only between onStart and onStop means a reply that arrives while the
        // fragment is stopped is not handled here, and the loading indicator stays up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls methods with this name on the main thread; the token is the tag from
     * WirelessLines followed by True or False.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                // A missing or non-boolean "success" field leaves status false, so the reply is
                // treated as a failure.
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (status) {
                // The shared list is replaced rather than cleared, so an adapter built from the
                // old list keeps its old contents.
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
                ArrayList<AllMDNs> list = AllMDNs.listFromJson(event.getJsonObject());

                // A null or empty parse result leaves the list empty, and then no line is
                // auto-selected below.
                if (list != null && list.size() > 0) {
                    for (AllMDNs obj : list) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("mobileNo", obj.getMobileNumber());
                        map.put("formattedMobileNo", obj.getFormatedMobileNumber());
                        map.put("activationId", obj.getActivationId());
                        map.put("status", obj.getStatusCode());
                        map.put("state", obj.getDescription());
                        Info.wirelessLine_list.add(map);
                    }
                }
            } else {
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // Stores the server's error text in shared state; it stays "" when the reply has
                // no errorMessage field.
                Info.response = response;
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Auto-selects only when nothing was saved before, so a line the user picked earlier
            // is never overwritten by the first entry.
            if (Info.wirelessLine_list.size() > 0 && Info.getPreferenceItem(activity, "LineNo", "").length() == 0) {
                setData(0);
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_WIRELESS_LINES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Every load start shows the loading indicator; page finish and each error callback dismiss
     * it, so a load that ends any of these ways clears it.
     */
    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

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
        }  @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses such as 404 also clear the indicator, even though the page may
            // still render an error body.
            super.onReceivedHttpError(view, request, errorResponse);
            Utils.dismissLoading(activity);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView and returns true so the system does not open
            // an outside browser.
            view.loadUrl(url);

            return true;
        }



        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The load waits on the handler until a button is pressed; both buttons call cancel,
            // so no page is shown over a certificate error.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton("continue", new DialogInterface.OnClickListener()  {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Do not load the page when the certificate is invalid
                    handler.cancel();
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener()  {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
