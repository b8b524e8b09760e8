/*
 * Checks the text protocol between the phone and watch sides of the app as routed by WearHost.
 * Commands such as Pending_List:NA or Pending_Action with a PIN, flag and id go to the phone. Its
 * replies begin with a kind and an S or F result, with # between fields. The tests cover how watch
 * screens render those replies, the keypad's four-digit PIN rule, what happens when no node is
 * linked, and malformed commands the phone must ignore. Tests that call unlink() call
 * WearHost.reset() before asserting, since its link flag is static and shared with later tests.
 */
package com.brimevik.push;

import static com.brimevik.AppJourney.*;
import static com.brimevik.push.PushSteps.*;
import static com.brimevik.push.WatchTest.answer;
import static com.brimevik.push.WatchTest.openRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brimevik.R;
import com.brimevik.view.MobileGridViewFragmentActivity;
import com.brimevik.view.PendingDetailActivity;
import com.brimevik.view.adapters.PendingPaymentWearableAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** How the watch reads the phone's answers, the watch's PIN check, and the requests the phone does not answer. */
@RunWith(RobolectricTestRunner.class)
public class WatchRulesTest {

    @Test
    public void withNothingPendingTheWatchShowsOnlyTheBalance() throws Exception {
        start();
        logIn();
        // The decline button sends false, as theWatchSendsOnlyAFourDigitPin shows; declining both
        // 7001 and 7002 empties the pending list.
        ask("Pending_Action:1234:false:7001");
        ask("Pending_Action:1234:false:7002");
        MobileGridViewFragmentActivity watch = openWatch();
        // An empty list comes back as the bare PendingS, and the pager then holds a single page,
        // the balance.
        assertEquals("PendingS", fromPhone().get(fromPhone().size() - 1));
        assertEquals(1, ((ViewGroup) watch.findViewById(R.id.pager)).getChildCount());
        assertTrue(page(watch).contains("$250.00|$245.00|"));
    }

    @Test
    public void twoRequestsInARowAreEachAnsweredForTheirOwnCommand() throws Exception {
        start();
        logIn();
        openWatch();
        int before = fromPhone().size();
        // deliver takes the receiving node first, so both commands reach the phone's services
        // directly, one right after the other.
        WearHost.deliver("phone", "watch", "/data_message_path", "Pending_List:NA");
        WearHost.deliver("phone", "watch", "/data_message_path", "Mobile_Wallet:NA");
        // Replies are matched with contains rather than by position, since the test does not fix
        // the order of the two answers.
        waitUntil(() -> fromPhone().size() == before + 2);
        List<String> replies = fromPhone().subList(before, before + 2);
        assertTrue(replies.toString(), replies.contains("MobileS#$250.00#$245.00#2"));
        assertTrue(replies.toString(), replies.contains(
                "PendingS#12/12/2026:Dinner split:-$15.00:7001:Payment Request#12/13/2026:Cotton T-shirt:-$30.00:7002:5501"));
    }

    @Test
    public void theWatchScreenOpenedAgainAfterLeavingItShowsTheBalance() throws Exception {
        start();
        logIn();
        MobileGridViewFragmentActivity left = openWatch();
        left.finish();
        follow(left);
        MobileGridViewFragmentActivity watch = openWatch();
        assertTrue(page(watch).contains("$250.00|$245.00|"));
    }

    @Test
    public void theWatchScreenLeftAndReturnedToShowsTheBalanceAgain() throws Exception {
        start();
        logIn();
        MobileGridViewFragmentActivity watch = openWatch();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(watch);  // the user leaves the screen and returns
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(watch);
        settle();
        // The watch face is laid out again after the resume before its page text is read.
        layoutWatchFace(watch);
        assertFalse(loading());
        assertTrue(page(watch).contains("$250.00|$245.00|"));
    }

    @Test
    public void theWatchOutOfReachOfThePhoneTakesDownTheLoading() throws Exception {
        start();
        // With no connected node the watch can never get an answer, yet the loading indicator must
        // still be dismissed.
        WearHost.unlink();
        openWatch();
        WearHost.reset();  // linked again for the tests that follow
        assertFalse(loading());
    }

    @Test
    public void anAnswerThatCannotReachThePhoneTakesDownTheLoading() throws Exception {
        PendingDetailActivity detail = openRequest("12/12/2026");
        // Unlinking only after the detail screen is open leaves just the answer's send without a
        // node.
        WearHost.unlink();
        answer(detail, R.id.txt_accept, "1234");
        WearHost.reset();  // linked again for the tests that follow
        assertFalse(loading());
    }

    @Test
    public void aShortDescriptionIsShownInThePendingRowAsFarAsItReaches() throws Exception {
        start();
        MobileGridViewFragmentActivity watch = openWatch();
        HashMap<String, Object> request = new HashMap<>();
        request.put("date", "12/12/2026");
        request.put("description", "Dinner split");
        request.put("amount", "-$15.00");
        // The adapter is built directly from one row map holding the keys it reads, so no phone
        // reply is needed.
        PendingPaymentWearableAdapter adapter = new PendingPaymentWearableAdapter(watch, Collections.singletonList(request));
        PendingPaymentWearableAdapter.ItemViewHolder row = (PendingPaymentWearableAdapter.ItemViewHolder) adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(row, 0);
        // Dinner split has twelve characters, and the row is expected to show its last eight, er
        // split.
        assertEquals("er split", row.transactionName.getText().toString());
    }

    @Test
    public void aRefusedBalanceIsShownAsTheWatchReadsIt() throws Exception {
        start();
        openWatch();
        // Sent to the watch as the phone's reply; MobileF marks a refused balance and the text
        // after # is expected as the toast.
        WearHost.deliver("watch", "phone", "/data_message_path", "MobileF#Session expired");
        idle();
        assertEquals("Session expired", toast());
    }

    @Test
    public void aWrongPinIsRefusedAndTheRequestStays() throws Exception {
        PendingDetailActivity detail = openRequest("12/12/2026");
        answer(detail, R.id.txt_accept, "9999");
        // 9999 is refused by the phone with F and its message; the detail screen stays open and
        // both pending requests remain.
        assertEquals("F#Invalid PIN", fromPhone().get(fromPhone().size() - 1));
        assertEquals("Invalid PIN", toast());
        assertFalse(detail.isFinishing());
        assertEquals(2, account("wallet").getJSONArray("pending").length());
    }

    @Test
    public void aRequestLeftAndReturnedToIsStillAnswered() throws Exception {
        PendingDetailActivity detail = openRequest("12/12/2026");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);  // the user leaves the screen and returns
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        answer(detail, R.id.txt_accept, "1234");
        assertEquals(detail.getString(R.string.ids_pendingpayments_approved), toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anIncompleteFundRequestShowsNoNotification() throws Exception {
        start();
        WearHost.deliver("watch", "phone", "/push",
                "{\"Amount\":\"+$15.00\",\"Requester\":\"Ana Diaz\",\"TransactionId\":\"7001\",\"FundRequested\":\"Y\"}");
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The cancel above clears the notification the complete message raised, so the empty check
        // sees only what this message, lacking Requester and TransactionId, produces.
        WearHost.deliver("watch", "phone", "/push", "{\"Amount\":\"+$30.00\",\"FundRequested\":\"Y\"}");
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void theWatchSendsOnlyAFourDigitPin() throws Exception {
        PendingDetailActivity detail = openRequest("12/12/2026");
        // Counting the watch's sent messages first lets the check below prove that a three-digit
        // PIN sent nothing.
        int sent = from("watch").size();
        answer(detail, R.id.txt_decline, "123");
        assertEquals("Enter PIN ", toast());
        assertEquals(sent, from("watch").size());

        // The keypad stays open with 123 typed: 4 makes 1234, 5 is ignored at four digits, back
        // removes the 4, 4 restores 1234, and go sends the decline.
        Dialog keypad = ShadowDialog.getLatestDialog();
        keypad.findViewById(R.id.four).performClick();
        keypad.findViewById(R.id.five).performClick();
        assertEquals("1234", ((TextView) keypad.findViewById(R.id.pinEditText)).getText().toString());
        keypad.findViewById(R.id.back_press).performClick();
        keypad.findViewById(R.id.four).performClick();
        keypad.findViewById(R.id.go).performClick();
        settle();
        assertTrue(from("watch").contains("Pending_Action:1234:false:7001"));
        assertEquals(detail.getString(R.string.ids_pendingpayments_declined), toast());
    }

    @Test
    public void incompleteRequestsReachNeitherTheServerNorTheWatch() throws Exception {
        start();
        logIn();
        // The count read with an empty path is compared after both commands, so neither may reach
        // the server.
        int calls = calls("");
        // Pending_Action lacks its flag and id, and Line_Detail lacks its line id; both must be
        // dropped with no reply.
        WearHost.deliver("phone", "watch", "/data_message_path", "Pending_Action:1234");
        WearHost.deliver("phone", "watch", "/data_message_path", "Line_Detail");
        settle();
        assertEquals(calls, calls(""));
        assertTrue(fromPhone().isEmpty());
        // A well-formed command afterwards is still answered, so the dropped ones did not stop the
        // phone from replying.
        assertEquals("test data", ask("Hello"));
    }
}
