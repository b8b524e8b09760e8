/*
 * Exercises the watch screens against the phone side through WearHost. It covers the phone's reply
 * to each watch command, the login state the phone records for the watch, the balance and pending
 * pages, and answering a request with the watch keypad. openRequest and answer are shared with
 * WatchRulesTest. openRequest logs in and opens the pending page before tapping a row; answer
 * needs a detail screen from it and a PIN of digits only.
 */
package com.brimevik.push;

import static com.brimevik.AppJourney.*;
import static com.brimevik.push.PushSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.utils.Preferences;
import com.brimevik.view.MobileGridViewFragmentActivity;
import com.brimevik.view.PendingDetailActivity;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The phone answering the watch, login and logout on the watch, and the watch program's screens. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    /** Opens the pending list on the watch and taps the request with the description. */
    static PendingDetailActivity openRequest(String description) throws Exception {
        start();
        logIn();
        MobileGridViewFragmentActivity watch = openWatch();
        swipeToNextPage(watch);
        RecyclerView list = watch.findViewById(R.id.listView1);
        // Only rows the RecyclerView has laid out as children are searched; callers pass a date,
        // which the row text contains.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(description)) {
                list.getChildAt(i).performClick();
                return next(watch, PendingDetailActivity.class);
            }
        }
        // Putting every row's text in the failure message shows what was listed instead.
        throw new AssertionError("no request " + description + " in " + texts(list));
    }

    /** Taps accept (or decline) and types the PIN on the watch's keypad, then go. */
    static void answer(PendingDetailActivity detail, int button, String pin) {
        detail.findViewById(button).performClick();
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Indexed by digit value, so '7' - '0' picks keys[7], R.id.seven; a non-digit character
        // falls outside the array.
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
        for (char digit : pin.toCharArray()) {
            keypad.findViewById(keys[digit - '0']).performClick();
        }
        keypad.findViewById(R.id.go).performClick();
        settle();
    }

    /** Account tab, the Sign out tile, Yes. */
    static void signOut(MainActivity main) {
        AppJourney.click(main, R.id.layout_account);
        settle();
        tapTile(main, R.string.IDS_SIGN_OUT);
        confirm();
    }

    @Test
    public void thePhoneAnswersTheWatchsRequests() throws Exception {
        start();
        logIn();
        // Mobile_Wallet is answered with two amounts and the pending count; Pending_List with one
        // #-separated entry per request, its fields joined by colons.
        assertEquals("MobileS#$250.00#$245.00#2", ask("Mobile_Wallet:NA"));
        assertEquals("PendingS#12/12/2026:Dinner split:-$15.00:7001:Payment Request#12/13/2026:Cotton T-shirt:-$30.00:7002:5501",
                ask("Pending_List:NA"));
        assertTrue(ask("Debit_Cards:NA").startsWith("S#{"));
        assertTrue(ask("Wireless_Lines:NA").contains("2025550147"));
        assertTrue(ask("Line_Detail:700101").startsWith("S#{"));
        // Line_Detail is the command expected to fetch the cellular balances, once.
        assertEquals(1, calls("/GetCellularBalances"));
        // Declining request 7001 through the phone leaves one of the two pending.
        assertTrue(ask("Pending_Action:1234:false:7001").startsWith("S#"));
        assertEquals(1, account("wallet").getJSONArray("pending").length());
    }

    @Test
    public void theWatchLearnsOfLoginAndLogout() throws Exception {
        start();
        MainActivity main = logIn();
        // onConnected is called directly, as the wearable connection would, so the login state is
        // written for the watch.
        main.onConnected(null);
        settle();
        // Each default is the opposite of the expected value, so a missing key fails the check.
        assertTrue(Preferences.readBoolean(main, Preferences.LOGIN, false));
        assertEquals("2025550147", Preferences.readString(main, Preferences.MDN, ""));

        signOut(main);
        assertFalse(Preferences.readBoolean(main, Preferences.LOGIN, true));
        assertEquals("", Preferences.readString(main, Preferences.MDN, "-"));
    }

    @Test
    public void theWatchShowsTheBalanceAndThePendingRequests() throws Exception {
        start();
        MainActivity main = logIn();
        main.onConnected(null);
        settle();
        MobileGridViewFragmentActivity watch = openWatch();
        String balance = page(watch);
        assertTrue(balance, balance.contains("$250.00|$245.00|") && balance.contains("2025550147"));
        // The second page lists the pending requests by amount and date.
        swipeToNextPage(watch);
        String requests = page(watch);
        assertTrue(requests, requests.contains("$15.00|12/12/2026|") && requests.contains("$30.00|12/13/2026|"));
    }

    @Test
    public void aRequestIsApprovedOnTheWatchWithThePin() throws Exception {
        PendingDetailActivity detail = openRequest("12/12/2026");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("-$15.00"));
        answer(detail, R.id.txt_accept, "1234");
        assertEquals(detail.getString(R.string.ids_pendingpayments_approved), toast());
        assertTrue(detail.isFinishing());
        assertEquals(230.00, account("wallet").getDouble("availableBalance"), 0.001);
        // The accept button sends true in the command, with the PIN and the request id.
        assertTrue(from("watch").contains("Pending_Action:1234:true:7001"));
    }

    @Test
    public void aFundRequestNotificationOnTheWatchOpensTheRequest() throws Exception {
        start();
        // Sent to the watch on /push; with all fields present it raises a notification on the
        // FUND_REQUESTS channel.
        WearHost.deliver("watch", "phone", "/push",
                "{\"Amount\":\"+$15.00\",\"Requester\":\"Ana Diaz\",\"TransactionId\":\"7001\",\"FundRequested\":\"Y\"}");
        Notification notification = lastNotification();
        assertEquals("FUND_REQUESTS", notification.getChannelId());
        PendingDetailActivity detail = start(PendingDetailActivity.class,
                send(new Notification.WearableExtender(notification).getDisplayIntent(), null));
        String shown = texts(detail.getWindow().getDecorView());
        // The detail shows the amount without its +$ prefix, together with the requester.
        assertTrue(shown, shown.contains("15.00|") && !shown.contains("+$15.00") && shown.contains("Ana Diaz"));
    }
}
