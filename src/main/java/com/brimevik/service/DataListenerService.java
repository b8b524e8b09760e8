/*
 * Relays Wearable messages sent on one path to the rest of the app as a local broadcast. A Play
 * services client is connected when the service is created and disconnected when it is destroyed.
 * Messages on any other path are handed to the base class.
 */
package com.brimevik.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class DataListenerService extends WearableListenerService {

    GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

        // Only an exact, case-sensitive path match is handled here.
        if (messageEvent.getPath().equals("/data_message_path")) {

            // The payload bytes are decoded with the platform default charset and passed on as raw
            // text, unparsed.
            String message = new String(messageEvent.getData());

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        } else {
            super.onMessageReceived(messageEvent);
        }
    }

}
