/*
 * Runs each wireless menu action after openWireless and checks the screen text, the server's
 * record for a line via line(...), and the raw request log via calls(). There are two lines,
 * 700101 and 700102, and the first is selected at start. Choosing position 1 in the line dropdown
 * selects the second. Most actions are reached through tapMenu, and confirm() answers the prompts
 * that follow.
 */
package com.brimevik.wireless;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wireless.WirelessSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Each wireless job, from the launcher through the stand-in's answer to the screen. */
@RunWith(RobolectricTestRunner.class)
public class WirelessJobsTest {

    /**
     * Calls AppJourney.server() before every test, so no test body calls it.
     */
    @Before
    public void server() throws Exception {
        AppJourney.server();
    }

    @Test
    public void seeLineBalancesAndUsageThenSwitchLine() throws Exception {
        MainActivity main = openWireless();
        assertEquals("$15.00", text(main, R.id.pending_balance));
        assertTrue(shown(main, R.id.option_list).contains("1.2 GB " + main.getString(R.string.of) + " 3 GB"));
        ListView menu = (ListView) view(main, R.id.option_list);
        // The second menu row's bottom must lie within the list's height, so at least two rows
        // show without scrolling.
        assertTrue("no menu row shows in the window", menu.getChildCount() > 1 && menu.getChildAt(1).getBottom() <= menu.getHeight());

        click(screen(main), R.id.dropdown_icon);
        pick(1);
        assertEquals("$4.50", text(main, R.id.pending_balance));
        assertTrue(shown(main, R.id.option_list).contains("4.8 GB " + main.getString(R.string.of) + " 5 GB"));
    }

    @Test
    public void analyseUsageGraphOfEachLine() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_USAGE_ANALYSIS);
        // The graph URL ends with the selected line's activation id, 700101 here and 700102 after
        // the switch.
        assertTrue(loadedUrl(main, R.id.graph_webView).endsWith("graph=Y&activationid=700101"));

        // Back returns to the menu so the line dropdown can be used again.
        main.onBackPressed();
        settle();
        click(screen(main), R.id.dropdown_icon);
        pick(1);
        tapMenu(main, R.string.IDS_USAGE_ANALYSIS);
        assertTrue(loadedUrl(main, R.id.graph_webView).endsWith("graph=Y&activationid=700102"));
    }

    @Test
    public void turnAutopayOnThenOff() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_MANAGE_AUTOPAY);
        tapRow(main, R.id.trans_list, "Unlimited Talk & Text");
        // The 600 ms idle lets the delayed dialog appear; the first tap turns autopay on only once
        // acceptBtn is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.acceptBtn));
        settle();
        assertTrue(line("700101").getJSONObject("autoPay").getBoolean("autoPayStatus"));

        tapRow(main, R.id.trans_list, "Unlimited Talk & Text");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        assertFalse(line("700101").getJSONObject("autoPay").getBoolean("autoPayStatus"));
        assertTrue(calls().contains("\"activationId\":\"700101\",\"status\":\"N\""));
    }

    @Test
    public void changeRatePlan() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_MANAGE_RATE_PLANS);
        assertEquals("Unlimited Talk & Text", text(main, R.id.dropdown_rateplan));

        click(screen(main), R.id.dropdown_rateplan);
        // Plan position 1 costs $40.00; submitting and confirming returns order id 4100 and moves
        // the line to rate plan 12.
        pick(1);
        assertTrue(text(main, R.id.amount_to_pay_txt).endsWith("$40.00"));
        click(screen(main), R.id.submit_btn);
        confirm();
        assertEquals(main.getString(R.string.your_order_id) + " 4100", alertMessage());
        assertEquals(12, line("700101").getInt("ratePlanId"));
    }

    @Test
    public void turnSmsFeatureOff() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_MANAGE_FEATURES);
        // Tapping the SMS row sends actionCode "Remove" and sets the line's first feature's
        // linkText to "N".
        tapRow(main, R.id.common_listview, "SMS");
        assertEquals("N", line("700101").getJSONArray("features").getJSONObject(0).getString("linkText"));
        assertTrue(calls().contains("\"featureCode\":\"SMS\",\"actionCode\":\"Remove\""));
    }

    @Test
    public void seeUsageHistoryPerBillCycle() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_USAGE_HISTORY);
        assertEquals("12/15/2026", text(main, R.id.bill_cycle_text));
        assertTrue(shown(main, R.id.trans_list).contains("2025550199"));

        click(screen(main), R.id.plan_type_text);
        // Plan type position 2 lists the incoming entries.
        pick(2);
        assertTrue(shown(main, R.id.trans_list).contains("INCOMING"));

        click(screen(main), R.id.bill_cycle_text);
        pick(1);
        // The bill cycle at position 1 leaves the list with no adapter at all.
        assertEquals(null, ((ListView) view(main, R.id.trans_list)).getAdapter());
    }

    @Test
    public void seePaymentHistory() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_PAYMENT_HISTORY);
        String history = shown(main, R.id.mcommunictns_listview);
        // The list text is passed as the assertion message so a failure shows what was listed.
        assertTrue(history, history.contains("$25.00") && history.contains("P-3101"));
    }

    @Test
    public void setUsageReminder() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.main_reminders);
        // The field is prefilled with the line's current threshold, 30, before it is changed to
        // 20.
        assertEquals("30", text(main, R.id.et_minute_threshold));

        type(screen(main), R.id.et_minute_threshold, "20");
        click(screen(main), R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals("20", line("700101").getJSONObject("reminder").getString("lowMinsThreshold"));
    }

    @Test
    public void suspendTheLine() throws Exception {
        MainActivity main = openWireless();
        // This menu entry, titled IDS_UNSUSPEND_ACCOUNT_SMALL, suspends the line. It asks for
        // confirmation first and sends a PUT with activationId 700101.
        tapMenu(main, R.string.IDS_UNSUSPEND_ACCOUNT_SMALL);
        assertEquals("Are you sure you want to continue?", alertMessage());
        confirm();
        assertEquals(main.getString(R.string.IDS_SUCCESS_TITLE), toast());
        assertEquals("Suspended", line("700101").getString("description"));
        assertTrue(calls().contains("PUT /AppDataAPIV2/api/mobilewallet/SuspendWirelessAccount?activationId=700101"));
    }

    @Test
    public void chooseCallRoutingStrategy() throws Exception {
        MainActivity main = openWireless();
        tapMenu(main, R.string.IDS_CALL_ROUTING_STRATEGY_SMALL);
        ListView options = (ListView) view(main, R.id.list_rotuing);
        assertEquals("Ring both together", options.getAdapter().getItem(2));

        // Position 2, "Ring both together", is saved as strategyId "3", one above its list
        // position.
        options.performItemClick(null, 2, 2);
        click(screen(main), R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals("3", account("wireless").getJSONObject("callRouting").getString("strategyId"));
    }

    @Test
    public void addCashWithCashCard() throws Exception {
        MainActivity main = openWireless();
        click(screen(main), R.id.addCashBtn);
        // The add-cash screen reuses the dropdown_rateplan field and starts on the $10 card.
        assertEquals("$10 Cash Card", text(main, R.id.dropdown_rateplan));

        click(screen(main), R.id.dropdown_rateplan);
        pick(1);
        click(screen(main), R.id.submit_btn);
        confirm();
        assertEquals(main.getString(R.string.your_order_id) + " 4100", alertMessage());
        // Buying the $20 card leaves the line's cash at 35.0 and adds the purchase as the second
        // payment entry.
        assertEquals(35.0, line("700101").getDouble("cash"), 0.001);
        assertEquals("$20 Cash Card", line("700101").getJSONArray("payments").getJSONObject(1).getString("productName"));
    }
}
