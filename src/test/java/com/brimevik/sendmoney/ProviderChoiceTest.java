/*
 * Checks that the provider picked on the list decides which form opens and what it shows. The
 * first test opens SWIFT, goes back and opens PayQuicker from the same list, checking each form's
 * amount or currency; the second taps Proceed with no provider selected.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideSupplierListScreen_New;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingPayQuicker;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSwift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing a provider and the payout currency: the provider chosen decides which form opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class ProviderChoiceTest {

    @Test
    public void theChosenProviderOpensItsOwnFormWithItsPayoutCurrency() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        startAbroad(main, 0, "100", "Bank deposit");
        Fragment swift = chooseProvider(main, "SWIFT wire");
        assertTrue(swift instanceof TransferToOutSideUsingSwift);
        // The 100 typed on the first screen reaches the SWIFT form's amount field as 115.0.
        assertEquals("115.0", text(swift, R.id.edtAmount));

        // Popping the back stack returns to the provider list, so a second provider can be chosen
        // without starting over.
        main.getSupportFragmentManager().popBackStack();
        assertTrue(screen(main) instanceof TransferToOutSideSupplierListScreen_New);
        Fragment payQuicker = chooseProvider(main, "PayQuicker");
        assertTrue(payQuicker instanceof TransferToOutSideUsingPayQuicker);
        assertEquals("MXN", text(payQuicker, R.id.et_transfer_currency));
        click(payQuicker, R.id.txtCurrency);
        // The third currency row replaces the default MXN with PHP.
        pick(2);
        assertEquals("PHP", text(payQuicker, R.id.txtCurrency));
    }

    @Test
    public void proceedingWithoutChoosingAProviderIsRefused() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment list = startAbroad(main, 0, "100", "Bank deposit");
        click(list, R.id.buttonProceedOption);
        assertTrue(screen(main) instanceof TransferToOutSideSupplierListScreen_New);
        // With no row selected, Proceed leaves the list open and shows the select-a-supplier
        // message.
        assertEquals(main.getString(R.string.IDS_OUTSIDE_US_SELECT_ONE_SUPPLIER), toast());
    }
}
