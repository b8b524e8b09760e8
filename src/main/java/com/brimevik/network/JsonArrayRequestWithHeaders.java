/*
 * Volley request that sends a JSON array or object as its body and always parses the reply as a
 * single JSONObject. Both constructors turn the body into a string at once, so the body must not
 * be null, and later changes to it are not sent. getHeaders supplies only an Authorization header
 * from the "ApiAccessToken" preference. parseNetworkResponse turns any decoding or JSON error into
 * a ParseError for the error listener.
 */
package com.brimevik.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayRequestWithHeaders extends JsonRequest<JSONObject> {
    private Context context;

    public JsonArrayRequestWithHeaders(Context context, int method, String url, JSONArray jsonRequest,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // JsonRequest sends this string as UTF-8 with a JSON content type.
        super(method, url, jsonRequest.toString(), listener, errorListener);
        this.context = context;
    }

    public JsonArrayRequestWithHeaders(Context context, int method, String url, JSONObject jsonRequest,
                                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest.toString(), listener, errorListener);
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        String accessToken = Info.getPreferenceItem(context, "ApiAccessToken", "");
        if (accessToken != null && !accessToken.equalsIgnoreCase("")) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        // Only header names are logged so the access token stays out of the log
        LogFile.e("Debug : ", "Header : " + headers.keySet().toString());
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, so the reply decodes
            // correctly when the server names its charset.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Cache headers are parsed so Volley can cache the reply; a top-level JSON array in
            // the reply fails here as a JSONException.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
