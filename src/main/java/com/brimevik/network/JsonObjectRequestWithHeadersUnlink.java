/*
 * Volley JSON object request that adds a bearer token as its only header, read straight from the
 * "unified_tunity" shared preferences file rather than through the Info helper. A null context is
 * checked first, so getHeaders never dereferences it and then returns an empty map.
 */
package com.brimevik.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brimevik.util.LogFile;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRequestWithHeadersUnlink extends JsonObjectRequest {
    private Context context;

    public JsonObjectRequestWithHeadersUnlink(Context context, int method, String URL, JSONObject jsonRequest,
                                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, URL, jsonRequest, listener, errorListener);
        this.context = context;
    }

    /**
     * The context is never set here, so getHeaders adds no Authorization header.
     */
    public JsonObjectRequestWithHeadersUnlink(String URL, JSONObject jsonRequest,
                                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(URL, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map is built on each call, so Volley's default empty headers are replaced rather
        // than extended.
        Map<String, String> headers = new HashMap<String, String>();
        if (context != null) {
            // The token must be stored in the "unified_tunity" file under "ApiAccessToken"; an
            // empty or missing value adds no header.
            SharedPreferences sharedPreferencesUnified = context.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
            String accessToken = sharedPreferencesUnified.getString("ApiAccessToken", "");
            if (accessToken != null && !accessToken.equalsIgnoreCase("")) {
                headers.put("Authorization", "Bearer " + accessToken);
            }
        }
        // Only header names are logged so the access token stays out of the log
        LogFile.e("Debug : ", "Header : " + headers.keySet().toString());
        return headers;
    }
}
