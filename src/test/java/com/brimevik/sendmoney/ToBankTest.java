/*
 * Drives transfers from the wallet to a bank account through the bank transfer tile of the
 * move-money area. One test uses the linked primary account already shown on the form. The other
 * switches to the other-account tab and types routing and account numbers. Both check the toast,
 * the balance left from 245 and the body sent to the matching endpoint.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.TransferToBankFragmentNew;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Transferring wallet money to a US bank account, linked or typed in, and the checks on the typed-in account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class ToBankTest {

    /**
     * Opens the form from its tile and fails early if another screen came up.
     */
    private Fragment openForm(MainActivity main) {
        tapTile(main, R.string.main_transfer_to_bank);
        Fragment form = screen(main);
        assertTrue(form instanceof TransferToBankFragmentNew);
        return form;
    }

    @Test
    public void transfersToTheLinkedPrimaryAccount() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        // The linked account is shown ending in its last four digits.
        assertTrue(text(form, R.id.et_acc_mobile).endsWith("6789"));
        type(form, R.id.et_amount, "40");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals(245.0 - 40.0, available(), 0.001);
        // The linked account is sent by its server reference, not by the digits shown.
        assertEquals("EFT-1001", lastBody("/TransfertoBankFromMwallet").getString("acctInfo"));
    }

    @Test
    public void transfersToATypedInAccount() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        click(form, R.id.tabOther);
        // On the other-account tab the linked account field is hidden.
        assertFalse(form.getView().findViewById(R.id.et_acc_mobile).isShown());
        type(form, R.id.edtNameOnAccount, "Demo User");
        type(form, R.id.edtRoutingNumber, "011000015");
        type(form, R.id.edtAccountNumber, "55512345");
        // The confirmation differs in its last digit, so the first send must stop with the
        // not-matched message before any later check is reached.
        type(form, R.id.edtConfirmAccountNumber, "55512344");
        click(form, R.id.request_funds_btn);
        assertEquals(main.getString(R.string.ID_ACC_NO_NOT_MATCHED), toast());
        type(form, R.id.edtConfirmAccountNumber, "55512345");
        click(form, R.id.txt_AccountType);
        // The second account type in the list (index 1) reaches the server as 30.
        pick(1);
        type(form, R.id.et_amount, "25");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        assertEquals(245.0 - 25.0, available(), 0.001);
        JSONObject sent = lastBody("/TransferFundNonLinkedAC");
        assertEquals("55512345", sent.getString("accountNumber"));
        assertEquals(30, sent.getInt("accountType"));
    }
}
