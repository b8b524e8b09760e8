/*
 * Drives the bill-payment cancel screen through the running app and checks both the screen and the
 * account data read back afterwards. The first test opens the payment list from the MOVE MONEY
 * grid, views one receipt, cancels the other payment and follows the effect into the stored
 * status, the balance and the list rows. The second opens the generic cancel screen directly and
 * checks only that it appears with its loading dialog closed.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayCancelTransactionFragment;
import com.brimevik.view.fragments.wallet.sendmoney.CancelTransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Viewing the receipts of bill payments and cancelling one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class BillCancelTest {

    @Test
    public void showsAReceiptAndCancelsAPayment() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        tapTile(main, R.string.IDS_BILL_PAYMENTS);
        tapTile(main, R.string.IDS_CANCEL_PAYMENTS);
        Fragment payments = screen(main);
        assertTrue(payments instanceof BillPayCancelTransactionFragment);
        RecyclerView list = payments.getView().findViewById(R.id.cancelTransactionList);
        String shown = rows(list);
        // Both references must be listed before anything is tapped, since the later steps find
        // their rows by these texts.
        assertTrue(shown, shown.contains("REF-4001") && shown.contains("REF-4002"));

        tapRow(list, "REF-4001", R.id.viewReceipt);
        assertEquals(View.VISIBLE, payments.getView().findViewById(R.id.viewReceiptLayout).getVisibility());
        // While the receipt layout is open, the fragment's back handler must answer false.
        assertTrue(((BillPayCancelTransactionFragment) payments).backMenuHandle() == false);
        assertFalse(payments.getView().findViewById(R.id.webView).isShown());

        tapRow(list, "REF-4002", R.id.cancelTransactionButton);
        confirm();
        // Index 1 of the stored payments is read, so this relies on REF-4002 being the second
        // entry.
        assertEquals("Cancelled", account("sendMoney").getJSONObject("billPay").getJSONArray("payments").getJSONObject(1).getString("status"));
        // The starting balance of 245 plus the 25 the cancel is expected to give back, so 270.
        assertEquals(245.0 + 25.0, available(), 0.001);
        shown = rows(list);
        // The cancelled payment drops out of the list while the other stays.
        assertTrue(shown, shown.contains("REF-4001") && !shown.contains("REF-4002"));
    }

    @Test
    public void theCancelTransactionScreenOpensAndItsLoadingEnds() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        showScreen(main, new CancelTransactionFragment());
        assertTrue(screen(main) instanceof CancelTransactionFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
