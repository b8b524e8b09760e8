/*
 * Uses PushSteps and PushHost to give the app a logged-in user, deliver FCM data messages, and act
 * on the resulting notifications as the notification shade would. It then checks the server calls
 * made and the wallet account. pushFundRequest comes from PushTest. When an answer is refused, the
 * wallet keeps the 245.00 balance and the two pending requests asserted here.
 */
package com.brimevik.push;

import static com.brimevik.AppJourney.*;
import static com.brimevik.push.PushSteps.*;
import static com.brimevik.push.PushTest.pushFundRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;

import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The notification kinds MyFCMListenerService tells apart, the checks on a PIN answer, and when a token is sent. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {

    /**
     * Logs in first so that a session exists, then closes the app's screens before any message is
     * pushed.
     */
    private static void leaveApp() throws Exception {
        start();
        logIn();
        closeAll();
    }

    @Test
    public void aFundRequestNotificationAsksForThePinToAcceptOrDecline() throws Exception {
        leaveApp();
        pushFundRequest();
        Notification notification = lastNotification();
        // A fund-request notification carries exactly two actions, each with a remote input keyed
        // by the action's own title and labelled for the PIN.
        assertEquals(2, notification.actions.length);
        for (String answer : new String[]{"ACCEPT", "DECLINE"}) {
            Notification.Action action = action(notification, answer);
            assertEquals(answer, action.getRemoteInputs()[0].getResultKey());
            assertEquals("Enter your pin here", action.getRemoteInputs()[0].getLabel().toString());
        }
        // Receiving the request also sets AppData.ShowPendingScreen.
        assertTrue(AppData.ShowPendingScreen);
    }

    @Test
    public void aPlainMessageOnlyOpensTheApp() throws Exception {
        leaveApp();
        // With FundRequested set to "N", the message is a plain one: it has no actions, and
        // tapping it opens the app without a TransactionId.
        PushHost.deliver(message("alert", "Your card was loaded", "FundRequested", "N", "badge", "0"));
        assertNull(lastNotification().actions);
        Intent open = send(lastNotification().contentIntent, null);
        assertNull(open.getStringExtra("TransactionId"));
        start(MainActivity.class, open);
        settle();
        // Opening the app from that notification must not approve or decline any pending payment.
        assertEquals(0, calls("/ApproveDeclinePendingPayments"));
    }

    @Test
    public void aWrongPinTypedIntoTheNotificationIsRefused() throws Exception {
        leaveApp();
        pushFundRequest();
        // "9999" is typed as the PIN into the ACCEPT reply, and the app is started with the intent
        // that the reply fires.
        start(MainActivity.class, reply(action(lastNotification(), "ACCEPT"), "9999"));
        settle();
        assertTrue(alertShown("Invalid PIN"));
        // A refused PIN leaves the balance and both pending requests untouched.
        assertEquals(245.00, account("wallet").getDouble("availableBalance"), 0.001);
        assertEquals(2, account("wallet").getJSONArray("pending").length());
    }

    @Test
    public void eachNotificationAnswersItsOwnRequest() throws Exception {
        leaveApp();
        pushFundRequest();
        Notification first = lastNotification();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A second request, 7002, arrives after the first notification has been posted.
        PushHost.deliver(message("alert", "Corner Store requests $30.00", "FundRequested", "Y", "badge", "2", "TransactionId", "7002"));
        // Declining through the first notification must answer the first request, leaving 7002 as
        // the first pending entry and the balance unchanged.
        start(MainActivity.class, reply(action(first, "DECLINE"), "1234"));
        settle();
        assertEquals(245.00, account("wallet").getDouble("availableBalance"), 0.001);
        assertEquals("7002", account("wallet").getJSONArray("pending").getJSONObject(0).getString("transactionId"));
    }

    @Test
    public void theInAppPinDialogNeedsAPin() throws Exception {
        start();
        logIn();
        pushFundRequest();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // A PIN of a single space counts as missing: a toast asks for the PIN and no approve or
        // decline call is made.
        typePinInDialog(" ");
        assertEquals("Enter PIN ", toast());
        assertEquals(0, calls("/ApproveDeclinePendingPayments"));
    }

    @Test
    public void aTokenIssuedBeforeLoginIsNotSent() throws Exception {
        // The token arrives with no user logged in, and no save-token call may follow.
        start();
        PushHost.newToken("fcm-token-early");
        settle();
        assertEquals(0, calls("/SavePushNotificationToken"));
    }
}
