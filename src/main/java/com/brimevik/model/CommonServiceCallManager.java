/*
 * Sends JSON requests through Volley and reports every outcome as a sticky EventBus CustomEvent,
 * so screens learn of results by subscribing rather than through a return value. Each public
 * method logs the URL and body, builds a request (a plain JsonObjectRequest or one of the app's
 * request subclasses), attaches a retry policy with a 50-second initial timeout and adds it to a
 * queue obtained from Utils for the given activity. A success posts the caller's token plus "
 * True" with the response, and a failure posts the token plus " False" with a message and a null
 * payload. An HTTP 401 instead sends the user to login through Utils and writes a SignOut flag to
 * shared preferences, and posts no event. The class keeps no state, and the activity passed in
 * supplies the queue, resources and preferences.
 */
package com.brimevik.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.brimevik.R;
import com.brimevik.network.JsonArrayRequestWithHeaders;
import com.brimevik.network.JsonObjectRequestWithHeaders;
import com.brimevik.network.JsonObjectRequestWithHeadersPCI;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of calls; each call's activity and token
 * live only in the listeners it creates.
 */
public class CommonServiceCallManager {


    /**
     * Performs a json object request to given url.
     *
     * @param activityInstance activity instance
     * @param methodType       GET  = Method.GET,  POST=Method.POST
     * @param url              url to request of
     * @param jsonObj          object which will send for request
     * @param token            key name for response identification
     */
    public void serviceCallJsonObject(final Activity activityInstance, int methodType, String url, JSONObject jsonObj,
                                      final String token) {

        // A null URL is logged as an empty string, but the URL itself is passed to the request
        // unchanged.
        LogFile.e("Debug : " + token + " URL: ", ((url != null) ? url : ""));
        // The body is logged, or the placeholder "Null" if there is none; a null jsonObj is still
        // handed to the request as is.
        LogFile.e("Debug : " + token + " Request packet: ", ((jsonObj != null) ? jsonObj.toString() : "Null"));

        // The listeners are anonymous classes that capture token and activityInstance, which is
        // why both parameters are final; they run later, when Volley delivers the result, not
        // while this method runs.
        JsonObjectRequest request = new JsonObjectRequest(methodType, url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response is logged as "Response Null" but is still posted unchanged in
                // the event below.
                LogFile.e("Debug : " + token + " success response: ", "Debug " + ((response != null) ? response.toString() : "Response Null"));
                // The event name is the token plus " True", so token "profile" gives "profile
                // True", with an empty message and the response. postSticky keeps this as the
                // latest sticky CustomEvent, so a subscriber that registers after the reply still
                // gets it, and a later event for any token replaces it.
                EventBus.getDefault().postSticky(new CustomEvent(token + " True", "", response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley's own message is used when present; otherwise the app's general error
                // string from the activity's resources is used, so the message passed on is never
                // null.
                String errorMessage = "";
                if (error.getMessage() != null) {
                    errorMessage = error.getMessage();
                } else {
                    errorMessage = activityInstance.getResources().getString(R.string.error_general_message);
                }

                LogFile.e("Debug : " + token + " Failed response :", errorMessage);

                // networkResponse is null when no HTTP reply arrived, as on a timeout, so it is
                // checked before statusCode is read; only status 401 takes the sign-out path, and
                // every other failure posts a False event.
                if (((error.networkResponse != null)) && ((error.networkResponse.statusCode == 401))) {
                    // On a 401 no CustomEvent is posted, so a screen waiting for this token's
                    // False event hears nothing; the switch to login happens before the flag is
                    // written.
                    Utils.switchToLogin(activityInstance);
                    // Stores SignOut = "1" in the private preferences file named here; apply()
                    // updates the in-memory value at once and writes to disk later.
                    SharedPreferences sharedPreferences = activityInstance.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("SignOut", "1");
                    editor.apply();
                } else {
                    // Example: token "profile" failing with a timeout posts "profile False" with
                    // the error message and a null payload, so subscribers must not read the
                    // response of a False event.
                    EventBus.getDefault().postSticky(new CustomEvent(token + " False", errorMessage, null));
                }
            }
        });

        // Adding request to request queue
        DefaultRetryPolicy policy = new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The same policy is built in every method: a 50000 ms initial timeout with Volley's
        // default retry count (one) and backoff multiplier (1), so the single retry waits up to
        // 50000 + 50000 × 1 = 100000 ms.
        request.setRetryPolicy(policy);
        // Nothing is returned to the caller; the posted event is its only signal that the request
        // finished.
        Utils.getVolleyRequestQueue(activityInstance).add(request);
    }

    /**
     * Performs a json object request to given url with some header information's.
     *
     * @param activityInstance activity instance
     * @param methodType       GET  = Method.GET,  POST=Method.POST
     * @param url              url to request of
     * @param jsonObj          object which will send for request
     * @param token            key name for response identification
     */
    public void serviceCallJsonObjectWithHeader(final Activity activityInstance, int methodType, String url, JSONObject jsonObj,
                                                final String token) {

        LogFile.e("Debug : " + token + " URL: ", ((url != null) ? url : ""));
        LogFile.e("Debug : " + token + " Request packet: ", ((jsonObj != null) ? jsonObj.toString() : "Null"));

        // Same flow as serviceCallJsonObject, but the request is a JsonObjectRequestWithHeaders
        // that also receives the activity; anything it adds to the request comes from that class.
        JsonObjectRequest request = new JsonObjectRequestWithHeaders(activityInstance, methodType, url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogFile.e("Debug : " + token + " Success response: ", "Debug " + ((response != null) ? response.toString() : "Response Null"));
                EventBus.getDefault().postSticky(new CustomEvent(token + " True", "", response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the plain object and array variants, this handler wraps its work in
                // try/catch, so an exception from resources, Utils.switchToLogin or preferences is
                // printed and swallowed instead of leaving the Volley callback.
                try {
                    String errorMessage = "";
                    if (error.getMessage() != null) {
                        errorMessage = error.getMessage();
                    } else {
                        errorMessage = activityInstance.getResources().getString(R.string.error_general_message);
                    }

                    LogFile.e("Debug : " + token + " Failed response :", errorMessage);

                    if ((error.networkResponse != null) && (error.networkResponse.statusCode == 401)) {
                        Utils.switchToLogin(activityInstance);

                        SharedPreferences sharedPreferences = activityInstance.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("SignOut", "1");
                        editor.apply();
                    } else {
                        EventBus.getDefault().postSticky(new CustomEvent(token + " False", errorMessage, null));
                    }
                } catch (Exception e) {
                    // When this catch runs, no event is posted, so the caller's only trace of the
                    // failure is this stack trace.
                    e.printStackTrace();
                }
            }
        });

        // Adding request to request queue
        DefaultRetryPolicy policy = new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        Utils.getVolleyRequestQueue(activityInstance).add(request);
    }

    /**
     * Performs a json array request to given url with some header information's.
     *
     * @param activityInstance activity instance
     * @param methodType       GET  = Method.GET,  POST=Method.POST
     * @param url              url to request of
     * @param jsonObj          array which will send for request
     * @param token            key name for response identification
     */
    public void serviceCallJsonArrayWithHeader(final Activity activityInstance, int methodType, String url, JSONArray jsonObj,
                                               final String token) {

        LogFile.e("Debug : " + token + " URL: ", ((url != null) ? url : ""));
        LogFile.e("Debug : " + token + " Request packet: ", ((jsonObj != null) ? jsonObj.toString() : "Null"));

        // The request is a JsonArrayRequestWithHeaders typed as JsonRequest<JSONObject>: the body
        // sent is a JSONArray, but the reply is still parsed as a JSONObject, which is what the
        // success listener and the event carry.
        JsonRequest<JSONObject> request = new JsonArrayRequestWithHeaders(activityInstance, methodType, url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogFile.e("Debug : " + token + " Success response: ", "Debug " + ((response != null) ? response.toString() : "Response Null"));
                EventBus.getDefault().postSticky(new CustomEvent(token + " True", "", response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // This handler has no try/catch, so an exception while building the message or
                // switching to login propagates out of the callback.
                String errorMessage = "";
                if (error.getMessage() != null) {
                    errorMessage = error.getMessage();
                } else {
                    errorMessage = activityInstance.getResources().getString(R.string.error_general_message);
                }

                LogFile.e("Debug : " + token + " Failed response :", errorMessage);

                if ((error.networkResponse != null) && (error.networkResponse.statusCode == 401)) {
                    Utils.switchToLogin(activityInstance);

                    SharedPreferences sharedPreferences = activityInstance.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("SignOut", "1");
                    editor.apply();
                } else {
                    EventBus.getDefault().postSticky(new CustomEvent(token + " False", errorMessage, null));
                }
            }
        });

        // Adding request to request queue
        DefaultRetryPolicy policy = new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        Utils.getVolleyRequestQueue(activityInstance).add(request);
    }

    /**
     * Overload that sends a JSONObject body instead of a JSONArray; Java picks it by the static
     * type of jsonObj, so a bare null argument is ambiguous and needs a cast. Apart from the body
     * type it matches the JSONArray version step by step, including the 401 path and a handler
     * without try/catch.
     */
    public void serviceCallJsonArrayWithHeader(final Activity activityInstance, int methodType, String url, JSONObject jsonObj,
                                               final String token) {

        LogFile.e("Debug : " + token + " URL: ", ((url != null) ? url : ""));
        LogFile.e("Debug : " + token + " Request packet: ", ((jsonObj != null) ? jsonObj.toString() : "Null"));

        JsonRequest<JSONObject> request = new JsonArrayRequestWithHeaders(activityInstance, methodType, url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogFile.e("Debug : " + token + " Success response: ", "Debug " + ((response != null) ? response.toString() : "Response Null"));
                EventBus.getDefault().postSticky(new CustomEvent(token + " True", "", response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = "";
                if (error.getMessage() != null) {
                    errorMessage = error.getMessage();
                } else {
                    errorMessage = activityInstance.getResources().getString(R.string.error_general_message);
                }

                LogFile.e("Debug : " + token + " Failed response :", errorMessage);

                // As in every variant, a 401 leaves the subscriber without an event; only the
                // login switch and the SignOut flag mark the outcome.
                if ((error.networkResponse != null) && (error.networkResponse.statusCode == 401)) {
                    Utils.switchToLogin(activityInstance);

                    SharedPreferences sharedPreferences = activityInstance.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("SignOut", "1");
                    editor.apply();
                } else {
                    EventBus.getDefault().postSticky(new CustomEvent(token + " False", errorMessage, null));
                }
            }
        });

        // Adding request to request queue
        DefaultRetryPolicy policy = new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        Utils.getVolleyRequestQueue(activityInstance).add(request);
    }

    /**
     * Performs a json object request to given url with some header information's.
     *
     * @param activityInstance activity instance
     * @param methodType       GET  = Method.GET,  POST=Method.POST
     * @param url              url to request of
     * @param jsonObj          object which will send for request
     * @param token            key name for response identification
     */
    public void serviceCallJsonObjectWithHeaderPCI(final Activity activityInstance, int methodType, String url, JSONObject jsonObj,
                                                   final String token) {

        LogFile.e("Debug : " + token + " URL: ", ((url != null) ? url : ""));
        LogFile.e("Debug : " + token + " Request packet: ", ((jsonObj != null) ? jsonObj.toString() : "Null"));

        // Same as serviceCallJsonObjectWithHeader, including the try/catch in the error handler,
        // but the request is built with JsonObjectRequestWithHeadersPCI; any difference in what is
        // sent comes from that class.
        JsonObjectRequest request = new JsonObjectRequestWithHeadersPCI(activityInstance, methodType, url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogFile.e("Debug : " + token + " Success response: ", "Debug " + ((response != null) ? response.toString() : "Response Null"));
                EventBus.getDefault().postSticky(new CustomEvent(token + " True", "", response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    String errorMessage = "";
                    if (error.getMessage() != null) {
                        errorMessage = error.getMessage();
                    } else {
                        errorMessage = activityInstance.getResources().getString(R.string.error_general_message);
                    }

                    LogFile.e("Debug : " + token + " Failed response :", errorMessage);

                    if ((error.networkResponse != null) && (error.networkResponse.statusCode == 401)) {
                        Utils.switchToLogin(activityInstance);

                        SharedPreferences sharedPreferences = activityInstance.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("SignOut", "1");
                        editor.apply();
                    } else {
                        EventBus.getDefault().postSticky(new CustomEvent(token + " False", errorMessage, null));
                    }
                } catch (Exception e) {
                    // As in the other guarded handlers, an exception here ends the callback with
                    // no event posted.
                    e.printStackTrace();
                }
            }
        });

        // Adding request to request queue
        DefaultRetryPolicy policy = new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        Utils.getVolleyRequestQueue(activityInstance).add(request);
    }

    /**
     * Performs a json object request to given url with some header information's.
     *
     * @param activityInstance activity instance
     * @param methodType       GET  = Method.GET,  POST=Method.POST
     * @param url              url to request of
     * @param jsonObj          object which will send for request
     * @param token            key name for response identification
     */
    public void serviceCallJsonObjectDeleteWithHeader(final Activity activityInstance, int methodType, String url, JSONObject jsonObj,
                                                      final String token) {

        LogFile.e("Debug : " + token + " URL: ", ((url != null) ? url : ""));
        LogFile.e("Debug : " + token + " Request packet: ", ((jsonObj != null) ? jsonObj.toString() : "Null"));

        // The HTTP verb still comes from methodType, so nothing here forces a delete; callers
        // choose it when they call.
        JsonObjectRequest request = new JsonObjectRequestWithHeaders(activityInstance, methodType, url, jsonObj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogFile.e("Debug : " + token + " Success response: ", "Debug " + ((response != null) ? response.toString() : "Response Null"));
                EventBus.getDefault().postSticky(new CustomEvent(token + " True", "", response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Error handling is guarded by the same try/catch as
                // serviceCallJsonObjectWithHeader.
                try {
                    String errorMessage = "";
                    if (error.getMessage() != null) {
                        errorMessage = error.getMessage();
                    } else {
                        errorMessage = activityInstance.getResources().getString(R.string.error_general_message);
                    }

                    LogFile.e("Debug : " + token + " Failed response :", errorMessage);

                    if ((error.networkResponse != null) && (error.networkResponse.statusCode == 401)) {
                        Utils.switchToLogin(activityInstance);

                        SharedPreferences sharedPreferences = activityInstance.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("SignOut", "1");
                        editor.apply();
                    } else {
                        EventBus.getDefault().postSticky(new CustomEvent(token + " False", errorMessage, null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Adding request to request queue
        DefaultRetryPolicy policy = new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        // This method alone adds the request to the queue from Utils.getVolleyRequestQueueDelete
        // instead of getVolleyRequestQueue; the timeout, logging and events match the other
        // methods.
        Utils.getVolleyRequestQueueDelete(activityInstance).add(request);
    }
}
