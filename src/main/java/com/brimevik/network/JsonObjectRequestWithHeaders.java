/*
 * Volley JSON object request that adds a bearer token as its only header, read from the
 * "ApiAccessToken" preference through the stored Context. When the token is empty or missing, no
 * Authorization header is sent.
 */
package com.brimevik.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRequestWithHeaders extends JsonObjectRequest {
    private Context context;

    public JsonObjectRequestWithHeaders(Context context, int method, String URL, JSONObject jsonRequest,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, URL, jsonRequest, listener, errorListener);
        this.context = context;

    }

    public JsonObjectRequestWithHeaders(String URL, JSONObject jsonRequest,
                                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Volley's four-argument JsonObjectRequest picks GET when jsonRequest is null and POST
        // otherwise; the context field is left unset.
        super(URL, jsonRequest, listener, errorListener);

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map is built on each call, so headers from the parent class are replaced rather
        // than extended.
        Map<String, String> headers = new HashMap<String, String>();
        String accessToken = Info.getPreferenceItem(context, "ApiAccessToken", "");
        if (accessToken != null && !accessToken.equalsIgnoreCase("")) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        // Only header names are logged so the access token stays out of the log
        LogFile.e("Debug : ", "Header : " + headers.keySet().toString());
        return headers;
    }
}
