/*
 * Callback interface through which a finished page load reports its URL.
 */
package com.brimevik.callback;

public interface OnWebViewLoadingFinished {
    void onPageLoadingFinished(String url);
}
