/*
 * Shows one holding's name, value, percentage, 7-day change and quantity, parsed from a
 * colon-separated "MSG" argument, above a chart loaded into a WebView. The chart is a server page
 * whose URL is the base URL plus the symbol, the stored customer ID and a range code. Six range
 * buttons each highlight themselves, reset the others and reload the page with their range code.
 * MyBrowser shows a blocking progress dialog while each page loads and closes it when the page
 * finishes or fails.
 */
package com.brimevik.view.fragments.crypto;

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
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.util.StringTokenizer;

public class CryptoDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by SetValues; onClick reuses symbol to rebuild the chart URL, so SetValues must run
     * before any button click.
     */
    String symbol, qty;
    MyTextView lblCryptoValue, lblCryptoPercentage, lblCryptoChange, lblCryptoName, crypto_qty,
            btn_1h, btn_1d, btn_1w, btn_1m, btn_1y, btn_all;
    ImageView img_arrow;
    private Activity activity;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_crypto_detail, container, false);

        lblCryptoValue = (MyTextView) view.findViewById(R.id.crypto_value);
        lblCryptoPercentage = (MyTextView) view.findViewById(R.id.crypto_percentage);
        lblCryptoChange = (MyTextView) view.findViewById(R.id.crypto_change);
        lblCryptoName = (MyTextView) view.findViewById(R.id.crypto_name);
        crypto_qty = (MyTextView) view.findViewById(R.id.crypto_qty);

        btn_1h = (MyTextView) view.findViewById(R.id.btn_1h);
        btn_1d = (MyTextView) view.findViewById(R.id.btn_1d);
        btn_1w = (MyTextView) view.findViewById(R.id.btn_1w);
        btn_1m = (MyTextView) view.findViewById(R.id.btn_1m);
        btn_1y = (MyTextView) view.findViewById(R.id.btn_1y);
        btn_all = (MyTextView) view.findViewById(R.id.btn_all);

        btn_all.setOnClickListener(this);
        btn_1y.setOnClickListener(this);
        btn_1m.setOnClickListener(this);
        btn_1w.setOnClickListener(this);
        btn_1d.setOnClickListener(this);
        btn_1h.setOnClickListener(this);

        img_arrow = (ImageView) view.findViewById(R.id.img_arrow);

        webView = (WebView) view.findViewById(R.id.webViewChart);

        // The fragment must be created with a "MSG" string argument; without arguments this line
        // throws.
        String message = getArguments().getString("MSG");
        SetValues(message);

        return view;
    }

    /**
     * Expects name:value:percentage:change:symbol, plus a quantity when the symbol is not "TPV".
     * For example "Coin:100:2.5:-1.2:ABC:0.5" shows "(2.5%)", "-1.2% in last 7 Days", a down arrow
     * and "0.5 ABC". Too few tokens throws NoSuchElementException, and consecutive colons count as
     * one separator.
     */
    void SetValues(String msg) {
        StringTokenizer tokenizer = new StringTokenizer(msg, ":");
        lblCryptoName.setText(tokenizer.nextToken());
        String value = tokenizer.nextToken();
        lblCryptoValue.setText(value);

        String percentage = tokenizer.nextToken();
        lblCryptoPercentage.setText("(" + percentage + "%)");

        String change = tokenizer.nextToken();
        symbol = tokenizer.nextToken();
        lblCryptoChange.setText(change + "% in last 7 Days");

        // "TPV" messages have no quantity token and already carry display-ready text in the
        // percentage and change fields.
        if (!symbol.equals("TPV")) {
            float val1 = Float.valueOf(change);
            // A change of exactly 0 is not greater than 0, so it shows the down arrow.
            int icon = val1 > 0 ? R.drawable.arrow_up : R.drawable.arrow_down;
            img_arrow.setImageResource(icon);
            qty = tokenizer.nextToken();
            crypto_qty.setVisibility(View.VISIBLE);
            crypto_qty.setText(qty + " " + symbol);
        } else {
            crypto_qty.setVisibility(View.GONE);
            lblCryptoPercentage.setText(percentage);
            lblCryptoChange.setText(change);

            // The change text may end in the display suffix, for example "3.1% in last 7 Days", so
            // the suffix is stripped before parsing; this gives 3.1 and an up arrow. Anything else
            // left that is not a number makes Float.valueOf throw.
            change = change.replace("% in last 7 Days", "");
            float val1 = Float.valueOf(change);
            int icon = val1 > 0 ? R.drawable.arrow_up : R.drawable.arrow_down;
            img_arrow.setImageResource(icon);
        }

        // The client and settings are applied before the first loadUrl, so the first page already
        // gets the progress dialog and JavaScript.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Range "4" is also what the 1M button sends, so the first chart matches that button.
        String url1 = GetURL(symbol, "4");
        LogFile.d("TETS SS", "onCreateView: " + AppData.COMMON_BASE_URL_FOR_USE + url1);
        webView.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + url1);
    }

    /**
     * For symbol "ABC" and range "4" this returns
     * "Pages/CryptoChart.aspx?android=Y&symbol=ABC&customerID=<stored id>&range=4". The caller
     * adds the base URL, and the customer ID is "" when no preference is stored.
     */
    String GetURL(String symb, String range) {

        String user_id = Info.getPreferenceItem(getActivity(), "CUSTOMERID", "");
        String url0 = "Pages/CryptoChart.aspx?android=Y";
        String url1 = url0 + "&symbol=" + symb;
        String url2 = url1 + "&customerID=" + user_id;
        String url3 = url2 + "&range=" + range;
        return url3;
    }

    @Override
    public void onClick(View view) {
        // The 1M case leaves this default in place, so it reloads with "4".
        String range = "4";
        switch (view.getId()) {
            case R.id.btn_all:
                ClearSelection();
                btn_all.setBackgroundColor(getResources().getColor(R.color.blue_strip));
                btn_all.setTextColor(getResources().getColor(R.color.white));
                range = "8";
                break;
            case R.id.btn_1y:
                ClearSelection();
                btn_1y.setBackgroundColor(getResources().getColor(R.color.blue_strip));
                btn_1y.setTextColor(getResources().getColor(R.color.white));
                range = "7";
                break;
            case R.id.btn_1m:
                ClearSelection();
                btn_1m.setBackgroundColor(getResources().getColor(R.color.blue_strip));
                btn_1m.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.btn_1w:
                ClearSelection();
                btn_1w.setBackgroundColor(getResources().getColor(R.color.blue_strip));
                btn_1w.setTextColor(getResources().getColor(R.color.white));
                range = "3";
                break;
            case R.id.btn_1d:
                ClearSelection();
                btn_1d.setBackgroundColor(getResources().getColor(R.color.blue_strip));
                btn_1d.setTextColor(getResources().getColor(R.color.white));
                range = "2";
                break;
            case R.id.btn_1h:
                ClearSelection();
                btn_1h.setBackgroundColor(getResources().getColor(R.color.blue_strip));
                btn_1h.setTextColor(getResources().getColor(R.color.white));
                range = "1";
                break;
            // Clicks from any other view still reload the chart with range "4".
            default:
                break;
        }

        // Every click reloads the page, even on the button that is already selected.
        String url1 = GetURL(symbol, range);
        webView.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + url1);
    }

    /**
     * Sets all six range buttons back to the unselected colours so the clicked one can then be
     * highlighted alone.
     */
    private void ClearSelection() {
        btn_1h.setBackgroundColor(getResources().getColor(R.color.pale_grey));
        btn_1h.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        btn_1d.setBackgroundColor(getResources().getColor(R.color.pale_grey));
        btn_1d.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        btn_1w.setBackgroundColor(getResources().getColor(R.color.pale_grey));
        btn_1w.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        btn_1m.setBackgroundColor(getResources().getColor(R.color.pale_grey));
        btn_1m.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        btn_1y.setBackgroundColor(getResources().getColor(R.color.pale_grey));
        btn_1y.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        btn_all.setBackgroundColor(getResources().getColor(R.color.pale_grey));
        btn_all.setTextColor(getResources().getColor(R.color.bottom_bar_text));
    }

    /**
     * Shows a non-cancelable progress dialog for each page load. The finish and error callbacks
     * close it, and the next page start closes any earlier one still showing.
     */
    private class MyBrowser extends WebViewClient {
        /**
         * The dialog for the page load in progress; each onPageStarted replaces it.
         */
        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                super.onPageStarted(view, url, favicon);
                // A new page can start before the last one finished, so the old dialog is closed
                // first to avoid stacking dialogs.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(activity);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getString(R.string.IDS_LOADING));
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }// onPageStarted

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        /**
         * Opens every link inside this WebView; returning true tells the WebView the load has been
         * handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The base WebViewClient cancels the request by default, so the page is not loaded
            // after an SSL error.
            super.onReceivedSslError(view, handler, error);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The alert only tells the user; its single button closes the alert and does nothing
            // else.
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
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
}
