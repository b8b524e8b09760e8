/*
 * Turns a fund-request message from a paired Wearable node into a notification that opens the
 * pending-detail screen. The JSON payload is parsed into instance fields. Only when its
 * FundRequested flag is "Y", in any case, is a notification built, and its wearable display intent
 * carries the amount, requester and transaction id. A parse failure is logged and returns without
 * notifying.
 */
package com.brimevik.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.brimevik.R;
import com.brimevik.utils.LogFile;
import com.brimevik.view.PendingDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushListenerService extends WearableListenerService {

    private static final int NOTIFICATION_ID = 100;
    /**
     * These fields keep the values of the last parsed message for as long as the service instance
     * lives; each handled message overwrites all four before they are read.
     */
    private String transactionId = "";
    private String amount = "";
    private String fromAcc = "";
    private String FundRequested = "";


    @Override
    public void onCreate() {
        super.onCreate();


    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

        // This logs every incoming message, whatever its path.
        LogFile.v("Mobile", "Message path on Mobile: " + messageEvent.getPath());

        if (messageEvent.getPath().equals("/push")) {

            String message = new String(messageEvent.getData());
            LogFile.v("Mobile", "Message path on Mobile: " + messageEvent.getPath());
            LogFile.v("Mobile", "Message received on Mobile is: " + message);

            try {

                // getString throws when a key is absent, so a payload missing any of the four keys
                // reaches the catch and no notification appears.
                JSONObject jsonObject = new JSONObject(message);
                amount = jsonObject.getString("Amount");
                fromAcc = jsonObject.getString("Requester");
                transactionId = jsonObject.getString("TransactionId");
                FundRequested = jsonObject.getString("FundRequested");
            } catch (JSONException e) {
                // Malformed payload: no notification is shown
                LogFile.v("Mobile", "Malformed push payload: " + e.getMessage());
                return;
            }

            if (FundRequested != null && FundRequested.equalsIgnoreCase("Y")) {

                Intent pendingIntent = new Intent(this, PendingDetailActivity.class);
                pendingIntent.putExtra("amount", amount);
                pendingIntent.putExtra("fromAcc", fromAcc);
                pendingIntent.putExtra("transactionId", transactionId);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras, so the notification opens with the latest request's values.
                // FLAG_IMMUTABLE stops the receiver from filling in the intent.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                Notification.Builder notificationBuilder = new Notification.Builder(this)
                        .setSmallIcon(R.mipmap.appicon)
                        .extend(new Notification.WearableExtender().setDisplayIntent(resultPendingIntent));

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // From Android O a notification is shown only on a registered channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Re-creating an existing channel id does not add a second channel, so this
                    // can run on every message.
                    notificationManager.createNotificationChannel(new NotificationChannel("FUND_REQUESTS",
                            getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
                    notificationBuilder.setChannelId("FUND_REQUESTS");
                }
                // The fixed id 100 makes each new request replace the previous notification
                // instead of stacking.
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }

        } else {
            super.onMessageReceived(messageEvent);
        }
    }

}
