/*
 * Tests of the wireless screens that drive the running app through AppJourney and WirelessSteps.
 * Each test opens the Wireless tab and taps and types as a user would, then checks the toast or
 * alert text, the account data under line(...), or what calls() holds. Some tests first change the
 * account data, before or after the screen opens, to reach a branch: another ratePlanId, or no
 * callRouting key. A refused form is checked both by its message and by the named request being
 * absent from calls().
 */
package com.brimevik.wireless;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wireless.WirelessSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks and branches the wireless jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WirelessRulesTest {

    @Before
    public void server() throws Exception {
        AppJourney.server();
    }

    @Test
    public void reminderFormRefusesLowThresholdsAndMissingContact() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.main_reminders);
        // Waits for the threshold field to hold text, so the form has its loaded values before the
        // test types over them.
        waitUntil(() -> !text(main, R.id.et_minute_threshold).isEmpty());

        // Three refusals in a row, each with its own toast. The threshold 10 is too low. The
        // threshold 20 passes, but neither an e-mail nor a mobile is given. The five-digit mobile
        // 20255 is refused as a phone number.
        type(screen(main), R.id.et_minute_threshold, "10");
        click(screen(main), R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_LOW_MINUTE_THRESHOLD_VALIDATION), toast());

        type(screen(main), R.id.et_minute_threshold, "20");
        type(screen(main), R.id.et_email_address_1, "");
        type(screen(main), R.id.et_acc_mobile, "");
        click(screen(main), R.id.btn_submit);
        assertEquals(main.getString(R.string.please_enter_email_or_mobile), toast());

        type(screen(main), R.id.et_acc_mobile, "20255");
        click(screen(main), R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_PHONENUMBER_DESCRIPTION_HOME), toast());
        assertFalse(calls().contains("SetReminder"));
    }

    @Test
    public void serverFailureAnswerIsShown() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.main_reminders);
        waitUntil(() -> !text(main, R.id.et_minute_threshold).isEmpty());
        type(screen(main), R.id.et_email_address_1, "demo.user@");
        click(screen(main), R.id.btn_submit);
        assertEquals("Invalid e-mail address: demo.user@", toast());
        assertEquals("demo.user@example.com", line("700101").getJSONObject("reminder").getString("emailAddress1"));
    }

    @Test
    public void cashCardMustSuitTheLinesRatePlan() throws Exception {
        MainActivity main = openWireless();
        click(screen(main), R.id.addCashBtn);
        // The plan changes after the screen has opened and before the submit, so the submit gets
        // the rate-plan refusal and the line's cash stays at 15.0.
        line("700101").put("ratePlanId", 12);
        click(screen(main), R.id.submit_btn);
        confirm();
        assertEquals("Invalid cash card for this line's rate plan", toast());
        assertEquals(15.0, line("700101").getDouble("cash"), 0.001);
    }

    @Test
    public void ratePlanChoiceShowsItsFeeAndReset() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_MANAGE_RATE_PLANS);
        click(screen(main), R.id.dropdown_rateplan);
        pick(2);
        assertEquals(View.GONE, view(main, R.id.amount_pay_layout).getVisibility());
        assertFalse(view(main, R.id.amount_to_pay_txt).isShown());
        assertEquals(View.GONE, view(main, R.id.reset_plan).getVisibility());

        click(screen(main), R.id.dropdown_rateplan);
        pick(0);
        // Entry 0 is chosen, then reset is tapped and confirmed, then the submit is confirmed. The
        // request must carry ratePlanItemId 111 with an empty pin and isReset true.
        tap(view(main, R.id.reset_plan));
        settle();
        confirm();
        click(screen(main), R.id.submit_btn);
        confirm();
        assertTrue(calls().contains("\"ratePlanItemId\":\"111\",\"pin\":\"\",\"isReset\":\"true\""));
    }

    @Test
    public void eachLineIsSuspendedThenUnsuspendedFromTheLinesList() throws Exception {
        MainActivity main = openWireless();
        tapDrawer(main, R.string.IDS_WIRELESS_CAPS, R.string.IDS_UNSUSPEND_ACCOUNT);
        tap(row(main, R.id.common_listview, "(202) 555-0188"));
        confirm();
        assertEquals("1", line("700102").getString("statusCode"));
        assertEquals("0", line("700101").getString("statusCode"));

        tap(row(main, R.id.common_listview, "(202) 555-0188"));
        confirm();
        assertEquals("0", line("700102").getString("statusCode"));
        assertTrue(calls().contains("UnSuspendWirelessAccount?activationId=700102"));
    }

    @Test
    public void usageHistoryNeedsTheLinesFeature() throws Exception {
        MainActivity main = openWireless();
        click(screen(main), R.id.dropdown_icon);
        // Picks the second entry of the line dropdown before usage history is opened, which then
        // shows the not-available alert.
        pick(1);
        tapMenu(main, R.string.IDS_USAGE_HISTORY);
        assertEquals(main.getString(R.string.IDS_NOT_AVAILABLE_TEXT), alertMessage());
    }

    @Test
    public void balancesAndMenuShowWhenCallRoutingFails() throws Exception {
        // With callRouting removed before the screen opens, the balance and the usage analysis
        // entry must still show.
        account("wireless").remove("callRouting");
        MainActivity main = openWireless();
        assertEquals("$15.00", text(main, R.id.pending_balance));
        assertTrue(shown(main, R.id.option_list).contains(main.getString(R.string.IDS_USAGE_ANALYSIS)));
    }

    @Test
    public void ratePlanSubmitAsksForAPlanWhenTheLinesPlanIsNotOffered() throws Exception {
        // Set before the screen opens, so the rate plan screen starts with plan 14. A submit
        // without a choice asks for a plan and sends no ReplenishMonth.
        line("700101").put("ratePlanId", 14);
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_MANAGE_RATE_PLANS);
        click(screen(main), R.id.submit_btn);
        assertEquals(main.getString(R.string.IDS_SELECT_PLAN), toast());
        assertFalse(calls().contains("ReplenishMonth"));
    }

    @Test
    public void reminderThresholdOfOnlyAPointIsRefused() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.main_reminders);
        waitUntil(() -> !text(main, R.id.et_minute_threshold).isEmpty());
        // A lone point gets the same low-threshold toast as 10.
        type(screen(main), R.id.et_minute_threshold, ".");
        click(screen(main), R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_LOW_MINUTE_THRESHOLD_VALIDATION), toast());
        assertFalse(calls().contains("SetReminder"));
    }

    @Test
    public void callRoutingOptionsShowOnceAfterComingBack() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_CALL_ROUTING_STRATEGY_SMALL);
        // Clicks on the activity itself rather than on screen(main), then goes back. The routing
        // list must then hold 3 entries, not a second copy of them.
        AppJourney.click(main, R.id.layout_videoSearch);
        settle();
        main.onBackPressed();
        settle();
        assertEquals(3, ((ListView) view(main, R.id.list_rotuing)).getAdapter().getCount());
    }

    @Test
    public void payWithNoCashCardForThePlanSendsNothing() throws Exception {
        MainActivity main = openWireless();
        // With ratePlanId 99, submit and confirm must not lead to ReplenishCashCard.
        line("700101").put("ratePlanId", 99);
        click(screen(main), R.id.addCashBtn);
        click(screen(main), R.id.submit_btn);
        confirm();
        assertFalse(calls().contains("ReplenishCashCard"));
    }
}
