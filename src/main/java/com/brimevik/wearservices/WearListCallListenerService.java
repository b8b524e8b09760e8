/*
 * Answers commands from a connected watch on the phone. A text command on "/data_message_path" is
 * mapped by its first ':'-separated field to a server request sent through a Volley queue. The
 * JSON reply is turned into '#'-separated text and sent back on the same path to every connected
 * node, behind a label. The messagePrefix field holds the label of the latest command and is
 * captured when a request is made, so its reply keeps that label. The Wearable client and the
 * queue are created in onCreate and released in onDestroy; replies are sent on their own threads
 * because the Wearable calls block.
 */
package com.brimevik.wearservices;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.brimevik.R;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.JsonObjectRequestWithHeaders;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;

import org.json.JSONArray;
import org.json.JSONObject;

public class WearListCallListenerService extends WearableListenerService {
    private GoogleApiClient mGoogleApiClient;
    /**
     * "Mobile" or "Pending" after those commands and "" after the others; forWatch uses the
     * captured value to choose the reply format.
     */
    private String messagePrefix;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        messagePrefix = "";
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();
        // Connection starts here; every later Wearable call goes through this client.
        mGoogleApiClient.connect();
        mRequestQueue = Volley.newRequestQueue(this);
    }

    @Override
    public void onDestroy() {
        // The queue is stopped before the client disconnects, so no queued requests are dispatched
        // after that.
        mRequestQueue.stop();
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

        LogFile.v("Mobile", "Message path on Mobile: " + messageEvent.getPath());
        if (messageEvent.getPath().equals("/data_message_path")) {
            // The payload is decoded with the platform default charset.
            final String message = new String(messageEvent.getData());
            LogFile.v("Mobile", "Message path on Mobile: " + messageEvent.getPath());
            LogFile.v("Mobile", "Message received on Mobile is: " + message);
            //Send back a response
            switch (message.split(":")[0]) {
                case "Mobile_Wallet":
                    messagePrefix = "Mobile";
                    sendRequest(UrlBuilder.getCurrentmCashBalance(), null);
                    break;
                case "Pending_List":
                    messagePrefix = "Pending";
                    sendRequest(UrlBuilder.getPendingPayments(), null);
                    break;
                // The expected form is "Pending_Action:f1:f2:transactionId". The fields are passed as
                // (f1, transactionId, f2). With fewer than four fields nothing is sent and no reply is
                // made.
                case "Pending_Action":

                    String[] query = message.split(":");
                    if (query.length < 4) {
                        break;
                    }
                    String transactionId = query[3];
                    messagePrefix = "";
                    JSONObject postObj = JsonBuilder.approveDeclinePendingPayments(query[1], transactionId, query[2]);
                    sendRequest(UrlBuilder.approveDeclinePendingPayments(), postObj);
                    break;
                case "Debit_Cards":
                    messagePrefix = "";
                    sendRequest(UrlBuilder.getCustomerDebitCards(), null);
                    break;
                case "Wireless_Lines":
                    messagePrefix = "";
                    sendRequest(UrlBuilder.getGetAllMDNs(), null);
                    break;
                case "Line_Detail":
                    String[] query1 = message.split(":");
                    // Expects "Line_Detail:activationId"; without the id nothing is requested and
                    // no reply is sent.
                    if (query1.length < 2) {
                        break;
                    }
                    String activationID = query1[1];
                    messagePrefix = "";
                    sendRequest(UrlBuilder.getCellularBalances(activationID), null);
                    break;
                default:
                    // An unknown command is answered with "test data" behind the current label,
                    // e.g. "Pendingtest data" after a "Pending_List" command.
                    new SendToDataLayerThread("/data_message_path", "test data").start();
                    break;

            }

        } else {
            super.onMessageReceived(messageEvent);
        }

    }

    /**
     * Uses POST when a body is given and GET otherwise; the reply or error is sent to the watch
     * behind the label that was current at this call.
     */
    private void sendRequest(String url, JSONObject postObj) {
        // One request queue is shared by all requests.
        RequestQueue queue = mRequestQueue;
        // Copied now because a later command can change messagePrefix before this reply arrives.
        final String prefix = messagePrefix;
        // Request a json response from the provided URL.
        JsonObjectRequestWithHeaders jsObjRequest = new JsonObjectRequestWithHeaders(this, postObj == null ? Request.Method.GET : Request.Method.POST, url, postObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        new SendToDataLayerThread("/data_message_path", forWatch(response, prefix), prefix).start();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The watch reads the text after "F#" and fails on an empty one.
                String text = error.getMessage() != null ? error.getMessage() : getString(R.string.error_general_message);
                new SendToDataLayerThread("/data_message_path", "F#" + text, prefix).start();
            }
        });
        // Add the request to the RequestQueue.
        queue.add(jsObjRequest);
    }

    /**
     * The reply in the form the watch reads (MobileGridViewFragmentActivity.getData, PendingDetailActivity.getData):
     * a status letter and '#'-separated fields. "S#current#available#pendingCount" for the balance, "S" and
     * "#date:description:amount:transactionId:type" per entry for the pending list, "S#" and the answer for the
     * other commands, and "F#errorMessage" when the server refuses.
     */
    private String forWatch(JSONObject response, String prefix) {
        // A missing "success" also counts as refusal, e.g.
        // {"success":false,"errorMessage":"Declined"} gives "F#Declined", which is sent as
        // "MobileF#Declined" after a balance command.
        if (!response.optBoolean("success")) {
            return "F#" + response.optString("errorMessage");
        }
        if (prefix.equals("Mobile")) {
            JSONObject balance = response.optJSONObject("data");
            // For data {currentBalance:10, availableBalance:8, pendingTransactionCount:2} this
            // gives "S#10#8#2".
            return "S#" + balance.optString("currentBalance") + "#" + balance.optString("availableBalance")
                    + "#" + balance.optString("pendingTransactionCount");
        }
        if (prefix.equals("Pending")) {
            StringBuilder reply = new StringBuilder("S");
            JSONArray entries = response.optJSONArray("data");
            // A missing "data" array gives just "S"; one entry gives e.g. "S#d:desc:5:t1:p", with
            // the last field taken from "productID".
            for (int i = 0; entries != null && i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                reply.append('#').append(entry.optString("requestDate")).append(':').append(entry.optString("description"))
                        .append(':').append(entry.optString("amount")).append(':').append(entry.optString("transactionId"))
                        .append(':').append(entry.optString("productID"));
            }
            return reply.toString();
        }
        // Any other command gets the whole JSON reply text after "S#".
        return "S#" + response;
    }

    class SendToDataLayerThread extends Thread {
        String path;
        String message;
        String prefix;

        // Constructor for sending information to the Data Layer
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
            // This constructor reads the shared label when the thread is created, not when it
            // runs.
            prefix = messagePrefix;
        }

        SendToDataLayerThread(String p, String msg, String pre) {
            path = p;
            message = msg;
            prefix = pre;
        }

        public void run() {
            // The prefix is the one captured for the command this reply answers.
            message = prefix + message;
            // await blocks until the node list is ready, which is why sending runs on its own
            // thread.
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
            // The message goes to each connected node; with no node connected nothing is sent.
            for (Node node : nodes.getNodes()) {

                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), path, message.getBytes()).await();
                if (result.getStatus().isSuccess()) {
                    LogFile.v("Mobile", "Message: {" + message + "} sent to: " + node.getDisplayName());

                } else {
                    // Log an error
                    LogFile.v("Mobile", "ERROR: failed to send Message");
                }
            }
        }
    }
}
