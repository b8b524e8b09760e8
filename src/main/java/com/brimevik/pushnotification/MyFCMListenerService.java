/*
 * Handles Firebase Cloud Messaging traffic. onNewToken passes each new token to RegisterService,
 * and onMessageReceived reads the alert, FundRequested and badge fields of a data message. When
 * there is no MainActivity instance, or the activity is not visible, the message becomes a
 * status-bar notification through sendNotification. Otherwise an in-app dialog is posted to the
 * main thread, with approve and decline choices when FundRequested is Y. The static
 * mNotificationManager is assigned in onMessageReceived before setupChannels and sendNotification
 * use it, so those two depend on that call order.
 */
package com.brimevik.pushnotification;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.garvilor.https.webservice.RegisterService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.activity.WearNotificationActivity;

import java.util.Map;

public class MyFCMListenerService extends FirebaseMessagingService {

    public static final String MWALLET_CHANNEL_ID = "MWALLET_CHANNEL_ID";
    public static NotificationManager mNotificationManager;
    private static final String TAG = "MyFCMListenerService";
    String alertMsg = "";

    @Override
    public void onMessageReceived(RemoteMessage message) {

        LogFile.i(TAG, "onMessageReceived: " + message.toString());

        String from = message.getFrom();
        final Map data = message.getData();
        LogFile.d(TAG, "Bundle: " + data.toString());
        LogFile.d(TAG, "From: " + from);

        mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. setupChannels runs on every message,
        // and recreating an existing channel id does not reset the user's settings for that
        // channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            setupChannels();
        }
        if (from.startsWith("/topics/")) {
            // message received from some topic.
        } else {
            // normal downstream message.
        }
        LogFile.i(TAG, "Received message");

        String icon_badge = "";

        // The three reads run in order, and a missing key makes toString throw. So a message
        // without FundRequested never sets ShowPendingScreen, and one without badge leaves
        // icon_badge empty; the exception is swallowed either way.
        try {
            alertMsg = data.get("alert").toString();
            String isFundRequested = data.get("FundRequested").toString();
            if(isFundRequested != null && isFundRequested.equalsIgnoreCase("Y")) {
                AppData.ShowPendingScreen = true;
            }
            icon_badge = data.get("badge").toString();
        } catch (Exception e) {
        }
        if (MainActivity.getInstance() == null) {
            //send notification in notification bar
            sendNotification(data);
        } else {
            AppData.updateIconBadge(MainActivity.getInstance(), icon_badge);

            if (!AppData.isActivityVisible()) {
                //send notification in notification bar
                sendNotification(data);
            } else {
                // onMessageReceived runs on a background thread, while an AlertDialog must be
                // built and shown on the main thread, hence the post to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            alertMsg = data.get("alert").toString();
                            String isFundRequested = data.get("FundRequested").toString();
                            if(isFundRequested != null && isFundRequested.equalsIgnoreCase("Y")) {
                                // A FundRequested of Y, in any letter case, opens the
                                // approve-or-decline dialog. It passes the whole data map so the
                                // transaction id can be read on click; a missing alert or
                                // FundRequested throws above and no dialog appears.
                                showNotificationDialogPendingPayment(alertMsg, data);
                            } else {
                                showNotificationDialog(alertMsg);
                            }

                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }

    @Override
    public void onNewToken(String token) {

        String regid = FirebaseInstanceId.getInstance().getToken();
        LogFile.d("MyInstanceIDListenerService", "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    /**
     * Sends the token to the app's server.
     */
    private void sendRegistrationToServer(String token) {

        RegisterService reg = new RegisterService(this);
        reg.GetResponse(token);

    }

    /**
     * Posts a status-bar notification whose tap opens MainActivity with the alert text, the
     * notification id and, for fund requests, the TransactionId. It also adds a wearable View
     * action that opens WearNotificationActivity with the data fields.
     */
    private void sendNotification(final Map data) {

        // Casting the current time to int keeps only its low 32 bits. The result serves as the
        // notification id and as the request code of both PendingIntents, so messages arriving in
        // different milliseconds get separate entries.
        int notificationId = (int) System.currentTimeMillis();
        String message = "";
        if ((data.get("alert") != null)) {
            message = data.get("alert").toString();
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("notificationId", notificationId);

        // Stays N when FundRequested is missing, because toString throws before the assignment;
        // the catch then leaves the intent with no flags at all. If FundRequested is Y but
        // TransactionId is missing, the value stays Y and the ACCEPT and DECLINE actions are still
        // added below.
        String isFundRequested = "N";

        try {

            isFundRequested = data.get("FundRequested").toString();
            if(isFundRequested != null && isFundRequested.equalsIgnoreCase("Y")) {

                String transactionID = data.get("TransactionId").toString();
                intent.putExtra("TransactionId",transactionID);

                // Both branches clear any activities above an existing MainActivity and reuse that
                // activity. Only the non-fund branch also adds FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

        } catch (Exception e) {
        }
        // The notification id is the request code, so each notification keeps its own extras
        // (its TransactionId). Mutable, so that the ACCEPT/DECLINE replies can add the typed PIN.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        //wear
        Intent i = new Intent(this, WearNotificationActivity.class);
        try{
            Bundle extras=new Bundle();
            // Each data entry is copied as a string. A non-String key or value throws a
            // ClassCastException, which ends the copy and leaves the intent without the data
            // extra.
            for (Object o : data.entrySet()){
                Map.Entry entry = (Map.Entry) o;
                extras.putString((String) entry.getKey(), (String) entry.getValue());
            }
            i.putExtra("data", extras);
        }catch(Exception e){

        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Shares the request code with pendingIntent but targets another component, so the system
        // keeps the two as separate PendingIntents.
        PendingIntent weatintent=PendingIntent.getActivity(this,notificationId,i,PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Action action=new NotificationCompat.Action.Builder(R.drawable.appicon,"View",weatintent).build();

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel id must match the one created in setupChannels. From Android O the channel's
        // lights and sound apply instead of setLights and setSound, and auto-cancel removes the
        // notification once it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, MWALLET_CHANNEL_ID)
                .extend(new NotificationCompat.WearableExtender().addAction(action))
                .setWhen(System.currentTimeMillis())
                .setLights(Color.GREEN, 500, 500)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.appicon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setSound(defaultSoundUri);

        if (isFundRequested != null) {

            try {

                // Both actions carry the same pendingIntent. The PIN typed on a reply is delivered
                // under the RemoteInput key of the tapped action, ACCEPT or DECLINE, and that key
                // is what tells the two actions apart.
                if (isFundRequested.equalsIgnoreCase("Y")) {

                    String KEY_TEXT_REPLY = "ACCEPT";
                    String KEY_TEXT_REPLY1 = "DECLINE";

                    RemoteInput remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY)
                            .setLabel("Enter your pin here").build();
                    RemoteInput remoteInput1 = new RemoteInput.Builder(KEY_TEXT_REPLY1)
                            .setLabel("Enter your pin here").build();

                    NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(
                            android.R.drawable.checkbox_on_background, "ACCEPT", pendingIntent).addRemoteInput(remoteInput).setAllowGeneratedReplies(true).build();

                    NotificationCompat.Action replyAction1 = new NotificationCompat.Action.Builder(
                            android.R.drawable.ic_delete, "DECLINE", pendingIntent).addRemoteInput(remoteInput1).setAllowGeneratedReplies(true).build();

                    notificationBuilder.addAction(replyAction).addAction(replyAction1);
                }

            } catch (Exception e) {

            }
        }
        mNotificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Uses MainActivity.getInstance as the dialog's context, so it must run on the main thread
     * while that instance exists. Its OK button only calls getCommunicationMessage.
     */
    public static void showNotificationDialog(String alertMsg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.getInstance());
        dialog.setMessage(alertMsg);
        dialog.setNeutralButton(R.string.IDS_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                MainActivity.getInstance().getCommunicationMessage();
            }
        });
        dialog.show();
    }

    /**
     * The positive button approves and the negative button declines the TransactionId from data,
     * passing the strings true and false. The id is looked up only when a button is tapped, and
     * Cancel behaves like OK in the plain dialog.
     */
    public static void showNotificationDialogPendingPayment(String alertMsg, final Map data) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.getInstance());
        dialog.setMessage(alertMsg);
        dialog.setPositiveButton(R.string.IDS_ACCOUNT_OR_MOBILE, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        MainActivity.getInstance().ApproveOrDeclineTransaction(data.get("TransactionId").toString(), "true");
                    }
                })
                .setNegativeButton(R.string.IDS_DECLINE, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.getInstance().ApproveOrDeclineTransaction(data.get("TransactionId").toString(), "false");
                    }
                })
                .setNeutralButton(R.string.IDS_CANCEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        MainActivity.getInstance().getCommunicationMessage();
                    }
                });
        dialog.show();
    }


    /**
     * Builds the high-importance channel named by MWALLET_CHANNEL_ID with red lights and
     * vibration. On Android O and later these settings, not the builder's green light, govern
     * notifications. Creation is skipped while mNotificationManager is null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels() {
        String MWALLET_CHANNEL_NAME = "MWalletChannelName";
        String MWALLET_CHANNEL_DESC = "MWalletChannelDescription";

        NotificationChannel Channel = new NotificationChannel(MWALLET_CHANNEL_ID, MWALLET_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH);
        Channel.setDescription(MWALLET_CHANNEL_DESC);
        Channel.enableLights(true);
        Channel.setLightColor(Color.RED);
        Channel.enableVibration(true);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(Channel);
        }
    }

}
