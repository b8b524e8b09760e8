/*
 * Opens the transaction history from its wallet tile, then opens one entry by its shown amount. It
 * checks that the detail screen repeats that entry's amount and shows its date. The detail screen
 * expected for this list is the older detail fragment.
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragmentOlder;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet history and one entry's detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyListsTheAccountsEntriesAndOpensOne() throws Exception {
        server();
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        assertTrue(screen(main) instanceof TransactionHistoryFragment);

        // The row is found by the text "$100.00"; the detail must then show the same amount and
        // the date 12/10/2026.
        tapRow(main, R.id.trans_list, "$100.00");
        Fragment detail = screen(main);
        assertTrue(detail instanceof HistoryDetailsFragmentOlder);
        assertEquals("$100.00", text(detail, R.id.transaction_amount));
        assertEquals("12/10/2026", text(detail, R.id.transaction_date));
    }
}
