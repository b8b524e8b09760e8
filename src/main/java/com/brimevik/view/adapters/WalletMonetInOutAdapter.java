/*
 * Shows each URL in the list inside its own WebView row, with JavaScript on and caching off.
 * WebViewTouchListener pins each gesture's x coordinate to its touch-down point and consumes
 * multi-touch. MyBrowser shows a loading indicator through Utils when a page starts and dismisses
 * it when the page finishes or any error arrives. Links keep loading inside the same WebView. An
 * SSL error shows a message dialog.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.util.Utils;

import java.util.ArrayList;

/**
 * Graph adapter for graph view item
 *
 */
public class WalletMonetInOutAdapter extends RecyclerView.Adapter<WalletMonetInOutAdapter.ViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, so refreshList mutates the
     * caller's list.
     */
    private ArrayList<String> webUrls = new ArrayList<String>();
    private Context context;

    public WalletMonetInOutAdapter(Context context, ArrayList<String> webUrls) {
        this.context = context;
        this.webUrls = webUrls;
    }

    /**
     * A null or empty list is ignored and the old URLs remain; otherwise the list is refilled in
     * place and every row rebinds.
     */
    public void refreshList(ArrayList<String> list) {
        if (list != null && list.size() > 0) {
            webUrls.clear();
            webUrls.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inflate_wallet_graph_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Settings, client and touch listener are reapplied on each bind because holders are
        // reused. Every bind also starts a fresh load of the URL.
        holder.webView.getSettings().setLoadsImagesAutomatically(true);
        holder.webView.setWebViewClient(new MyBrowser());
        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        holder.webView.setHorizontalScrollBarEnabled(false);
        holder.webView.setOnTouchListener(new WebViewTouchListener());
        holder.webView.loadUrl(webUrls.get(position));
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return webUrls != null ? webUrls.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        WebView webView;

        public ViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.web_wallet);
        }
    }

    public static class WebViewTouchListener implements View.OnTouchListener {

        private float downX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Gestures with more than one pointer are consumed here and never reach the WebView,
            // which blocks pinch gestures.
            if (event.getPointerCount() > 1) {
                return true;
            }

            // Lock horizontal position to the touch-down x coordinate
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Remembers where the gesture began so later events can be moved back to this
                    // x.
                    downX = event.getX();
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    // Rewrites x while keeping y, so only vertical movement reaches the page. For
                    // example, a drag from x=100 to x=180 is delivered as x=100.
                    event.setLocation(downX, event.getY());
                    break;
            }

            // Returning false lets the WebView handle the adjusted event normally.
            return false;
        }
    }

    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // The context is cast to Activity. Any exception, including a failed cast, is
                // printed and swallowed so the page load continues.
                Utils.showLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * This request-based overload and the older int-based one both dismiss the indicator, so
         * it closes on whichever callback the platform uses.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            try {
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            try {
                Utils.dismissLoading((Activity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same WebView, and returning true stops the platform from
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The base handler's default is to cancel the load. The dialog that follows only shows
            // a message, and its button just dismisses it.
            super.onReceivedSslError(view, handler, error);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
