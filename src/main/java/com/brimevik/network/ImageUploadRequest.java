/*
 * Volley request that sends a base64 string as the raw body and delivers the reply as a JSONObject
 * to the listener given at construction. The string is sent as its UTF-8 bytes. No content type is
 * set here, so Volley's default body content type applies.
 */
package com.brimevik.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.brimevik.util.LogFile;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadRequest extends Request<JSONObject> {
    String base64ImageString;
    public static final String IMG = "image/jpeg";
    public static final String PDF = "application/pdf";
    private static final String PART_FILE = "";
    private final Response.Listener<JSONObject> mListener;

    public ImageUploadRequest(int method, String url, String base64ImageString, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.base64ImageString = base64ImageString;

    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] body = null;
        try {
            // A null string gives a null body, so no bytes are written.
            if (base64ImageString != null) {
                body = base64ImageString.getBytes("utf-8");
            }
            return body;
        } catch (UnsupportedEncodingException uee) {
            LogFile.e("Debug :  ImageUploadRequest: Exception::  ", uee.toString());
        }
        return null;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        JSONObject jsonResponse = null;
        try {
            // Decoded with the platform default charset. On non-JSON content, jsonResponse stays
            // null and is still delivered as a success, with a null cache entry so nothing is
            // cached.
            jsonResponse = new JSONObject(new String(response.data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Response.success(jsonResponse, null);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}
