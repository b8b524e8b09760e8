/*
 * Fetches the current Firebase token on the IntentService worker thread and stores it under RegID,
 * both through Info and in the unified_tunity preferences file. It then sends the token to the
 * server and subscribes to each topic in TOPICS. SENT_TOKEN_TO_SERVER in the default preferences
 * records whether that sequence ran without an exception. A local REGISTRATION_COMPLETE broadcast
 * is sent in either case, so listeners can stop waiting.
 */
package com.brimevik.pushnotification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvilor.https.webservice.RegisterService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            LogFile.i(TAG, "GCM Registration Token: " + token);

            Info.setPreferenceItem(this, "RegID", token);
            // A failure writing this second copy is only logged and does not stop the server send.
            try {
                SharedPreferences myPrefs = getSharedPreferences("unified_tunity",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putString("RegID", token);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendRegistrationToServer(token);

            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
            subscribeTopics(token);

        } catch (Exception e) {
            // Any exception from the token fetch, the Info write, the server send or the topic
            // subscription lands here and records false.
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }

        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String token) {

        RegisterService reg = new RegisterService(this);
        reg.GetResponse(token);

    }

    private void subscribeTopics(String token) throws IOException {
        for (String topic : TOPICS) {
            FirebaseMessaging pubSub = FirebaseMessaging.getInstance();
            // subscribeToTopic returns a Task that completes in the background, so this loop ends
            // before any subscription is confirmed.
            pubSub.subscribeToTopic(topic);
        }
    }
}
