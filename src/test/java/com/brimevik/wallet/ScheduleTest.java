/*
 * Tests the add-schedule form reached from the scheduled transactions list: one full
 * schedule-and-delete run, and one run through each required field. openForm opens the list from
 * its tile and taps add, asserting both screens. The account starts with one schedule.
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddScheduleTransactionFragment;
import com.brimevik.view.fragments.wallet.ScheduleTransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scheduling, listing and deleting recurring transactions, and the schedule form's required fields. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private Fragment openForm(MainActivity main) {
        tapTile(main, R.string.IDS_SCHEDULED_TRANSACTION_CAPS);
        assertTrue(screen(main) instanceof ScheduleTransactionFragment);
        click(screen(main), R.id.add_schedule_transaction);
        Fragment form = screen(main);
        assertTrue(form instanceof AddScheduleTransactionFragment);
        return form;
    }

    @Test
    public void schedulesAWalletTransferThenDeletesIt() throws Exception {
        server();
        MainActivity main = openWallet();
        Fragment form = openForm(main);
        click(form, R.id.txt_transaction_type);
        // pick(2) chooses the transaction type that needs a destination mobile number, as the
        // validation order in the next test shows.
        pick(2);
        type(form, R.id.et_acc_mobile, "2025550188");
        type(form, R.id.et_amount, "12");
        click(form, R.id.txt_transaction_date);
        // The month argument is zero-based, so 2027, 0, 20 appears in the list row as 01/20/2027.
        pickDate(2027, 0, 20);
        type(form, R.id.et_pin, "1234");
        click(form, R.id.btn_submit);

        assertEquals(2, account("wallet").getJSONArray("schedules").length());
        assertTrue(screen(main) instanceof ScheduleTransactionFragment);
        // The row label joins amount, mobile number and date; deleting that row takes the count
        // from 2 back to 1.
        tap(row(main, R.id.listItems, "$12.00 2025550188 on 01/20/2027").findViewById(R.id.icon_delete));
        confirm();
        assertEquals(1, account("wallet").getJSONArray("schedules").length());
    }

    @Test
    public void theFormNamesEachMissingFieldAndSendsNothing() throws Exception {
        server();
        MainActivity main = openWallet();
        Fragment form = openForm(main);

        // Each submit toasts the first missing item, in this order: type, mobile number, amount,
        // date, empty PIN, and then a 3-digit PIN as invalid.
        click(form, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_TRANSACTION_TYPE_VALIDATION), toast());
        click(form, R.id.txt_transaction_type);
        pick(2);
        click(form, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_PHONENUMBER_INVALID), toast());
        type(form, R.id.et_acc_mobile, "2025550188");
        click(form, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), toast());
        type(form, R.id.et_amount, "12");
        click(form, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_TRANSACTION_DATE_VALIDATION), toast());
        click(form, R.id.txt_transaction_date);
        pickDate(2027, 0, 20);
        click(form, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_EMPTY_PIN), toast());
        type(form, R.id.et_pin, "123");
        click(form, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_INVALID_PIN), toast());

        // None of the six submissions reaches AddScheduleTransactions.
        assertEquals(0, calls("AddScheduleTransactions"));
    }
}
