/*
 * Displays one WebView per URL in a list, each page loaded from the network with JavaScript on,
 * and tells the caller when the page for the first URL has finished loading. Binding configures
 * the row's WebView, attaches a fresh MyBrowser client and loads the URL at that position.
 * MyBrowser shows a blocking loading dialog from page start until the page finishes or an error
 * arrives. refreshList replaces the contents of the same URL list the adapter was built with and
 * redraws all rows.
 */
package com.brimevik.view.adapters.dashboard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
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

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;

import java.util.ArrayList;

/**
 * Account Graph adapter class
 */
public class Dashboard_Debitcard extends RecyclerView.Adapter<Dashboard_Debitcard.ViewHolder> {

    /**
     * Holds the list passed to the constructor, not a copy, so refreshList also changes the
     * caller's list.
     */
    private ArrayList<String> webUrls = new ArrayList<>();
    private Context context;
    /**
     * Receives the URL of the first list entry once its page has finished loading.
     */
    private OnWebViewLoadingFinished onWebViewLoadingFinished;

    public Dashboard_Debitcard(Context context, ArrayList<String> IDs, OnWebViewLoadingFinished onWebViewLoadingFinished) {
        this.context = context;
        this.webUrls = IDs;
        this.onWebViewLoadingFinished = onWebViewLoadingFinished;
    }

    public void refreshList(ArrayList<String> newUrls) {
        // A null or empty list is ignored, so the rows keep showing the previous URLs.
        if (newUrls != null && newUrls.size() > 0) {
            webUrls.clear();
            webUrls.addAll(newUrls);
            // Redraws all rows, which rebinds each WebView and reloads its page.
            notifyDataSetChanged();
        }
    }

    /**
     * ViewHolder class for RecyclerView
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView webView;
        TextView bank_info, card_details, activate_physical_card;

        public ViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_wallet);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.inflate_debitcard_graph_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.webView.getSettings().setLoadsImagesAutomatically(true);
        // The client is replaced on every bind, so a recycled WebView reports its new page to a
        // client and dialog of its own. It is set before loadUrl so that the first page events
        // reach it.
        holder.webView.setWebViewClient(new MyBrowser(holder.bank_info, holder.card_details, holder.activate_physical_card));
        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every bind fetch the page from the network instead of reusing cached
        // content.
        holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        holder.webView.setHorizontalScrollBarEnabled(false);
        // Loading happens on each bind, so scrolling a row back into view reloads its page.
        holder.webView.loadUrl(webUrls.get(position));
        holder.webView.setBackgroundColor(context.getResources().getColor(R.color.portfolio_blue));

    }

    @Override
    public int getItemCount() {
        return webUrls != null ? webUrls.size() : 0;
    }

    private class MyBrowser extends WebViewClient {
        TextView view_info, view_d, activate_physical_card;
        /**
         * One dialog per client; it is replaced on each page start and dismissed when loading ends
         * or fails.
         */
        ProgressDialog progressDialog;

        public MyBrowser(TextView view_info, TextView view_d, TextView activate_physical_card) {
            this.view_d = view_d;
            this.view_info = view_info;
            this.activate_physical_card = activate_physical_card;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // A page that starts again before it finishes closes its earlier dialog first.
                if (progressDialog != null) progressDialog.dismiss();
                progressDialog = new ProgressDialog(context);
                // Not cancelable, so the user waits until a finish or error callback dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setMessage(context.getString(R.string.IDS_LOADING));
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only an exact string match with the first URL fires the callback. Rows for other
            // URLs, and pages whose URL differs from the first entry, never do.
            if (url.equals(webUrls.get(0))) {
                onWebViewLoadingFinished.onPageLoadingFinished(url);
            }
            try {
                // isShowing is checked so that a dialog already dismissed, for example by an error
                // callback, is not dismissed again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Older platform versions call this signature instead of the request-based one, so both
         * dismiss the dialog.
         */
        @Deprecated
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                if(progressDialog!=null&& progressDialog.isShowing()){
                    progressDialog.dismiss();
                }}catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Any HTTP error response reported for the view ends the loading dialog.
            super.onReceivedHttpError(view, request, errorResponse);
            try{
                if(progressDialog!=null&& progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in this same view and returning true keeps navigation inside the
            // row; the new page opens another dialog through onPageStarted.
            view.loadUrl(url);
            return true;
        }

        // Stops loading a page with an invalid certificate and tells the user
        @Override
        public void onReceivedSslError(final WebView view,
                                       final SslErrorHandler handler, final SslError error) {

            // Cancelling refuses the connection, so the page is not shown.
            handler.cancel();

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            // The only button closes the message, and the page stays unloaded.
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
