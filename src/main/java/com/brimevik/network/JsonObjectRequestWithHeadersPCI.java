/*
 * Volley JSON object request for calls made with a card token. Its headers carry a fixed API
 * version, an Origin of UrlBuilder.SERVER_API_URL, a JSON accept type and a bearer token read from
 * the "PCI_CARD_TOKEN" preference. No status or body handling is added beyond JsonObjectRequest.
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

public class JsonObjectRequestWithHeadersPCI extends JsonObjectRequest {
    private Context context;

    public JsonObjectRequestWithHeadersPCI(Context context, int method, String URL, JSONObject jsonRequest,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, URL, jsonRequest, listener, errorListener);
        this.context = context;
    }

    public JsonObjectRequestWithHeadersPCI(String URL, JSONObject jsonRequest,
                                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(URL, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        String accessToken = Info.getPreferenceItem(context,
                "PCI_CARD_TOKEN", "");
        // The version and Origin values are constants, the same on every request of this class.
        headers.put("X-MyPayQuicker-Version", "2020.02.24");
        headers.put("Origin", UrlBuilder.SERVER_API_URL);
        // Unlike the other request classes here, this header is always set, so an empty stored
        // token sends "Bearer " with nothing after it.
        headers.put("Authorization", "Bearer" + " "
                + accessToken);
        headers.put("accept", "application/json");
        // Only header names are logged so the card token stays out of the log
        LogFile.e("Debug : ", "Header : " + headers.keySet().toString());
        return headers;
    }
}
