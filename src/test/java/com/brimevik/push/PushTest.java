/*
 * Drives the app through its push paths. A registration token is saved on the server and in
 * preferences. An incoming message becomes an in-app alert while a screen is open, or a
 * notification after closeAll(). A fund request can be approved from the notification's reply
 * action or from the in-app PIN dialog, put off to the pending list, or viewed through the watch
 * action. The fund-request tests share pushFundRequest() and FUND_REQUEST, so the pushed text and
 * the text each screen is checked for stay the same.
 */
package com.brimevik.push;

import static com.brimevik.AppJourney.*;
import static com.brimevik.push.PushSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.pushnotification.MyFCMListenerService;
import com.brimevik.pushnotification.RegistrationIntentService;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.activity.WearNotificationActivity;
import com.brimevik.view.fragments.wallet.PendingPaymentsFragment_new;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Push registration, notifications, answering a fund request from one, and its watch action. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Also the text expected in the in-app dialog and on the watch screen, so editing it keeps
     * those checks in step.
     */
    static final String FUND_REQUEST = "Ana Diaz requests $15.00";

    /** A fund request for the account's pending request 7001, as the server pushes it. */
    static void pushFundRequest() {
        // Arguments alternate key and value; FundRequested "Y" sets this apart from the plain
        // messages in aMessageIsShownInTheAppOrAsANotification, which send "N".
        PushHost.deliver(message("alert", FUND_REQUEST, "FundRequested", "Y", "badge", "2", "TransactionId", "7001"));
    }

    @Test
    public void theDeviceTokenIsRegisteredWithTheServer() throws Exception {
        start();
        PushHost.installPlayServices();
        MainActivity main = logIn();
        // Robolectric records but does not run a service an activity starts, so the intent is
        // taken here and the service is built and given one start command by hand.
        Intent registration = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildService(RegistrationIntentService.class, registration).create().startCommand(0, 1);
        // Waits for exactly one save call before reading the account, since the save need not be
        // done when startCommand returns.
        waitUntil(() -> calls("/SavePushNotificationToken") == 1);
        settle();
        JSONObject device = account("push").getJSONArray("devices").getJSONObject(0);
        assertEquals("fcm-token-1", device.getString("pushToken"));
        assertEquals("android", device.getString("deviceType"));
        assertEquals("fcm-token-1", Info.getPreferenceItem(main, "RegID", ""));
        assertEquals("[global]", PushHost.topics().toString());

        // A refreshed token is saved as a second device entry, read at index 1, while the first
        // stays at index 0.
        PushHost.newToken("fcm-token-2");
        waitUntil(() -> calls("/SavePushNotificationToken") == 2);
        assertEquals("fcm-token-2", account("push").getJSONArray("devices").getJSONObject(1).getString("pushToken"));
    }

    @Test
    public void aMessageIsShownInTheAppOrAsANotification() throws Exception {
        start();
        MainActivity main = logIn();
        // Read before the message so the check after the neutral button counts only the fetch that
        // button causes.
        int balanceCalls = calls("/GetCurrentmCashBalance");
        PushHost.deliver(message("alert", "You received $20.00", "FundRequested", "N", "badge", "3"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You received $20.00", shadowOf(dialog).getMessage().toString());
        // The badge count travels in the most recent broadcast, so the last recorded intent is the
        // one read.
        Intent badge = shadowOf(main.getApplication()).getBroadcastIntents().get(shadowOf(main.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(3, badge.getIntExtra("badge_count", 0));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals(balanceCalls + 1, calls("/GetCurrentmCashBalance"));

        // With no screen open, the same kind of message goes to the notification channel instead
        // of a dialog.
        closeAll();
        PushHost.deliver(message("alert", "Your card was loaded", "FundRequested", "N", "badge", "0"));
        Notification notification = lastNotification();
        assertEquals(MyFCMListenerService.MWALLET_CHANNEL_ID, notification.getChannelId());
        assertEquals("Your card was loaded", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = send(notification.contentIntent, null);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Your card was loaded", open.getStringExtra("message"));
    }

    @Test
    public void aFundRequestIsApprovedWithThePinTypedIntoTheNotification() throws Exception {
        start();
        logIn();
        closeAll();
        pushFundRequest();
        // The ACCEPT action carries a text reply; replying with PIN 1234 yields the intent that
        // MainActivity is then started with.
        Intent answer = reply(action(lastNotification(), "ACCEPT"), "1234");
        start(MainActivity.class, answer);
        settle();
        // The 15.00 request is expected to come off the balance, leaving 230.00, and one of the
        // two pending requests to remain.
        assertEquals(230.00, account("wallet").getDouble("availableBalance"), 0.001);
        assertEquals(1, account("wallet").getJSONArray("pending").length());
        assertFalse(loading());
    }

    @Test
    public void inTheAppAFundRequestIsApprovedWithThePinDialog() throws Exception {
        start();
        logIn();
        pushFundRequest();
        AlertDialog request = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(FUND_REQUEST, shadowOf(request).getMessage().toString());
        request.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run so the PIN dialog opened by the positive button exists before
        // the PIN is typed.
        idle();
        typePinInDialog("1234");
        assertEquals(230.00, account("wallet").getDouble("availableBalance"), 0.001);
        assertEquals(1, account("wallet").getJSONArray("pending").length());
        assertFalse(loading());
    }

    @Test
    public void aFundRequestPutOffLeadsToThePendingList() throws Exception {
        start();
        MainActivity main = logIn();
        pushFundRequest();
        // The neutral button puts the request off unanswered, so it should still wait in the
        // pending list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppJourney.click(main, R.id.layout_mobile_wallet);
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof PendingPaymentsFragment_new);
    }

    @Test
    public void theWatchViewActionShowsTheMessage() throws Exception {
        start();
        logIn();
        closeAll();
        pushFundRequest();
        // The watch action is read through the wearable extender, and its first action is expected
        // to be titled View.
        NotificationCompat.Action view = new NotificationCompat.WearableExtender(lastNotification()).getActions().get(0);
        assertEquals("View", view.getTitle().toString());
        Intent shown = send(view.getActionIntent(), null);
        WearNotificationActivity screen = start(WearNotificationActivity.class, shown);
        assertTrue(texts(screen.getWindow().getDecorView()).contains(FUND_REQUEST));
    }
}
