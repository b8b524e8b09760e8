/*
 * Posts a push notification token to the server, but only when a non-empty API access token is
 * stored in preferences. The JSON body comes from JsonBuilder and the URL from UrlBuilder, and the
 * request carries headers through JsonObjectRequestWithHeaders. Each call builds a fresh Volley
 * queue and stops it once the request finishes. The outcome is kept only in response2 and the log.
 */
package com.garvilor.https.webservice;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.brimevik.BuildConfig;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.JsonObjectRequestWithHeaders;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import org.json.JSONObject;

public class RegisterService {

    private Context context;
    /**
     * Written by the listeners: "True" after a successful response and empty after an error; it
     * starts empty and is not read within this class.
     */
    private String response2 = "";

    public RegisterService(Context context) {
        this.context = context;
    }

    public void GetResponse(String token) {
        final JSONObject jsonobject;

        // An empty default makes a missing preference count as absent in the check below.
        String ApiAccessToken = Info.getPreferenceItem(context, "ApiAccessToken","");

        // Both null and an empty token skip the request entirely; only a log line is written.
        if (ApiAccessToken != null && !ApiAccessToken.equalsIgnoreCase("")) {

            // Sends the platform label "android"; the flavor "mwallet", in any letter case, is
            // sent as "unified services", and other flavors are sent unchanged, for example
            // "tunity" in this build.
            jsonobject = JsonBuilder.savePushNotificationToken(token, "android",
                    BuildConfig.FLAVOR.equalsIgnoreCase("mwallet") ? "unified services" : BuildConfig.FLAVOR);
            String url = UrlBuilder.savePushNotificationToken();

            // Neither listener retries; each one only updates response2 and logs.
            JsonObjectRequestWithHeaders req = new JsonObjectRequestWithHeaders(context, Request.Method.POST ,url, jsonobject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    response2 = "True";
                    LogFile.e("Debug FCM Token register: Request Packet: ", jsonobject.toString());
                    LogFile.e("Debug FCM Token register: Response : ", response2);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    response2 = "";
                    LogFile.d("Debug FCM Token register: error response : ", error.toString());
                }
            });

            // Starts with a default stack; only on KitKat and older is a TLSSocketFactory
            // supplied, and any exception there reverts to a plain HurlStack.
            HurlStack hurlStack = new HurlStack();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                try {

                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        hurlStack = new HurlStack(null, new TLSSocketFactory());
                    } else hurlStack = new HurlStack();

                } catch (Exception e) {
                    hurlStack = new HurlStack();
                    LogFile.i("NetworkClient", "can no create custom socket factory");
                }
            }

            // This queue is separate from the CustomVolleyRequestQueue singleton, and
            // Volley.newRequestQueue starts it right away.
            final RequestQueue queue = Volley.newRequestQueue(context, hurlStack);
            // Registered before the request is added so that the finish event cannot be missed; it
            // stops this one-off queue after its single request ends, whether it succeeded or
            // failed.
            queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                @Override
                public void onRequestFinished(Request<Object> request) {
                    queue.stop();
                }
            });
            queue.add(req);

        } else {
            LogFile.e("Debug : Register FCM token to Server ", "Authorization not initialized. API Call not required ");
        }

    }
}
