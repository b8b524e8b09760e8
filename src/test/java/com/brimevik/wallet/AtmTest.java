/*
 * Drives the ATM cash screen through one withdrawal request and one ATM search, both on the same
 * fragment instance. The request is checked on screen (status and a seven-character code) and in
 * the wallet account's balance. The search is checked by the size of the result list and by the
 * user still being on the ATM screen.
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.ATMTransactionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cash at an ATM with a code. No menu of the app adds the ATM tile (the wallet grid never lists it), so the
 * screen is placed as MobileWalletDashboardFragment.walletMenuClick would place it.
 */
@RunWith(RobolectricTestRunner.class)
public class AtmTest {

    @Test
    public void requestsACashCodeAndFindsAtmsByZip() throws Exception {
        server();
        MainActivity main = openWallet();
        showScreen(main, new ATMTransactionsFragment());
        Fragment atm = screen(main);

        type(atm, R.id.et_amtWithdraw, "20");
        click(atm, R.id.submitRequestButton);
        assertEquals("APPROVED", text(atm, R.id.currentStatus));
        assertEquals(7, ((TextView) atm.getView().findViewById(R.id.approveCode)).getText().length());
        // 222.50 is 22.50 below the $245.00 that WalletHomeTest shows on the dashboard, so the
        // debit is larger than the 20 typed; this number moves with the starting balance and with
        // whatever else the server deducts.
        assertEquals(222.50, account("wallet").getDouble("availableBalance"), 0.001);

        ((CheckBox) atm.getView().findViewById(R.id.zipCodeCheckbox)).setChecked(true);
        // The checkbox is ticked before the field is filled and the search is tapped, so the
        // search runs by ZIP; 62701 is expected to return 2 ATMs.
        type(atm, R.id.zipCodeEditText, "62701");
        click(atm, R.id.locateATMButton);
        assertEquals(2, ((RecyclerView) atm.getView().findViewById(R.id.atmList)).getAdapter().getItemCount());
        // Searching keeps the user on the ATM screen instead of opening another one.
        assertTrue(screen(main) instanceof ATMTransactionsFragment);
    }
}
