/*
 * Volley network stack that wraps every request before HurlStack sends it. On the first attempt it
 * sets a retry policy with an 1800 ms timeout. It then copies the extra headers, adds a bearer
 * token read from app preferences under "ApiAccessToken", and passes the result to HurlStack.
 * Failures are logged and rethrown unchanged. The Context given at construction is used only for
 * that preference read.
 */
package com.brimevik.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class CustomHurlStack extends HurlStack {
    private Context context;

    public CustomHurlStack(Context context) {
        super();
        this.context = context;

    }

    public CustomHurlStack(Context context, UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter, sslSocketFactory);
        this.context = context;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeOut = 1800;
        // The policy is replaced only before the first attempt, so a retry keeps the grown
        // timeout; with Volley's default backoff multiplier of 1, the 1800 ms timeout becomes 3600
        // ms on the retry.
        if (request.getRetryPolicy() == null || request.getRetryPolicy().getCurrentRetryCount() == 0) {
            request.setRetryPolicy(new DefaultRetryPolicy(timeOut, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        // Copying leaves the caller's map untouched; an Authorization entry already in it is
        // overwritten by the token.
        Map<String, String> headers = new HashMap<String, String>(additionalHeaders);
        String accessToken = Info.getPreferenceItem(context, "ApiAccessToken", "");
        if (accessToken != null && !accessToken.equalsIgnoreCase("")) {
            headers.put("Authorization", "Bearer " + accessToken);
        }

        // Only header names are logged so the access token stays out of the log
        LogFile.e("Debug : ", "CustomHurlStack Header : " + headers.keySet().toString() + request.getUrl());
        // Both failures are logged and rethrown, so the network layer can retry a timeout or
        // report the proper error.
        try {
            return super.executeRequest(request, headers);
        } catch (IOException ie) {
            LogFile.e("Debug : ", "CustomHurlStack error: " + ie.toString());
            throw ie;
        } catch (AuthFailureError e) {
            LogFile.e("Debug : ", "CustomHurlStack error : " + additionalHeaders.toString());
            throw e;
        }
    }
}
