/*
 * Receives a JSON login-state message from a paired Wearable node, stores its four fields in the
 * app's shared preferences, then rebroadcasts the raw text locally with action ACTION_SEND and a
 * "message" extra. Messages on other paths fall through to the base class.
 */
package com.brimevik.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.brimevik.utils.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ListenerService extends WearableListenerService {

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

        if (messageEvent.getPath().equals("/message_path")) {

            String message = new String(messageEvent.getData());
            try {
                // Each getter throws if its key is missing or has the wrong type, so fields before
                // the bad one are already committed and later ones are skipped; the broadcast
                // below still goes out either way.
                JSONObject jsonObject = new JSONObject(message);
                Preferences.writeBoolean(getApplicationContext(), Preferences.LOGIN, jsonObject.getBoolean("Login"));
                Preferences.writeString(getApplicationContext(), Preferences.SECURITY_CODE, jsonObject.getString("SecurityCode"));
                Preferences.writeString(getApplicationContext(), Preferences.MDN, jsonObject.getString("MobileNo"));
                Preferences.writeString(getApplicationContext(), Preferences.ACCOUNT_TYPE, jsonObject.getString("AccountType"));

            } catch (JSONException e) {
                // Malformed payload: the message is still broadcast below
            }

            // Broadcast the received message locally
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        } else {
            super.onMessageReceived(messageEvent);
        }
    }

}
