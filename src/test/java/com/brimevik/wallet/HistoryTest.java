package com.brimevik.wallet;

import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragmentOlder;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P3.2 the wallet history and one entry's detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyListsTheAccountsEntriesAndOpensOne() throws Exception {
        AppJourney.server();
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        assertTrue(screen(main) instanceof TransactionHistoryFragment);

        tapRow(main, R.id.trans_list, "$100.00");
        Fragment detail = screen(main);
        assertTrue(detail instanceof HistoryDetailsFragmentOlder);
        assertEquals("$100.00", ((TextView) detail.getView().findViewById(R.id.transaction_amount)).getText().toString());
        assertEquals("12/10/2026", ((TextView) detail.getView().findViewById(R.id.transaction_date)).getText().toString());
    }
}
