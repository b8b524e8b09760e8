package com.brimevik.push;

import static com.brimevik.push.PushSteps.*;
import static com.brimevik.push.PushTest.pushFundRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The notification kinds MyFCMListenerService tells apart, the checks on a PIN answer, and when a token is sent. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {

    private static void leaveApp() throws Exception {
        start();
        AppJourney.logIn();
        AppJourney.closeAll();
    }

    @Test
    public void aFundRequestNotificationAsksForThePinToAcceptOrDecline() throws Exception {
        leaveApp();
        pushFundRequest();
        Notification notification = lastNotification();
        assertEquals(2, notification.actions.length);
        for (String answer : new String[]{"ACCEPT", "DECLINE"}) {
            Notification.Action action = action(notification, answer);
            assertEquals(answer, action.getRemoteInputs()[0].getResultKey());
            assertEquals("Enter your pin here", action.getRemoteInputs()[0].getLabel().toString());
        }
        assertTrue(AppData.ShowPendingScreen);
    }

    @Test
    public void aPlainMessageOnlyOpensTheApp() throws Exception {
        leaveApp();
        PushHost.deliver(message("alert", "Your card was loaded", "FundRequested", "N", "badge", "0"));
        assertNull(lastNotification().actions);
        Intent open = send(lastNotification().contentIntent, null);
        assertNull(open.getStringExtra("TransactionId"));
        AppJourney.start(MainActivity.class, open);
        AppJourney.settle();
        assertEquals(0, calls("/ApproveDeclinePendingPayments"));
    }

    @Test
    public void aPinTypedIntoDeclineDeclinesWithoutPaying() throws Exception {
        leaveApp();
        pushFundRequest();
        AppJourney.start(MainActivity.class, reply(action(lastNotification(), "DECLINE"), "1234"));
        AppJourney.settle();
        assertEquals(245.00, wallet().getDouble("availableBalance"), 0.001);
        assertEquals("7002", wallet().getJSONArray("pending").getJSONObject(0).getString("transactionId"));
    }

    @Test
    public void aWrongPinTypedIntoTheNotificationIsRefused() throws Exception {
        leaveApp();
        pushFundRequest();
        AppJourney.start(MainActivity.class, reply(action(lastNotification(), "ACCEPT"), "9999"));
        AppJourney.settle();
        assertTrue(alertShown("Invalid PIN"));
        assertEquals(245.00, wallet().getDouble("availableBalance"), 0.001);
        assertEquals(2, wallet().getJSONArray("pending").length());
    }

    @Test
    public void eachNotificationAnswersItsOwnRequest() throws Exception {
        leaveApp();
        pushFundRequest();
        Notification first = lastNotification();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PushHost.deliver(message("alert", "Corner Store requests $30.00", "FundRequested", "Y", "badge", "2", "TransactionId", "7002"));
        AppJourney.start(MainActivity.class, reply(action(first, "DECLINE"), "1234"));
        AppJourney.settle();
        assertEquals("7002", wallet().getJSONArray("pending").getJSONObject(0).getString("transactionId"));
    }

    @Test
    public void theInAppPinDialogNeedsAPin() throws Exception {
        start();
        AppJourney.logIn();
        pushFundRequest();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppJourney.idle();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((TextView) pin.findViewById(R.id.pinEditText)).setText(" ");
        pin.findViewById(R.id.okBtn).performClick();
        AppJourney.settle();
        assertEquals("Enter PIN ", toast());
        assertEquals(0, calls("/ApproveDeclinePendingPayments"));
    }

    @Test
    public void aTokenIssuedBeforeLoginIsNotSent() throws Exception {
        start();
        PushHost.newToken("fcm-token-early");
        AppJourney.settle();
        assertEquals(0, calls("/SavePushNotificationToken"));
    }
}
