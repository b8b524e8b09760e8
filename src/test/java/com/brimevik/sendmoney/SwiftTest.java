/*
 * Drives the SWIFT wire path of sending money abroad through the running app under Robolectric,
 * using the AppJourney and SendSteps steps for tapping, typing and server checks. Each test starts
 * the fake server and opens the move-money area. openForm then starts an abroad transfer of 100
 * and picks the SWIFT provider. fill completes the form, and the tests check toasts, the
 * confirmation screen, the wallet balance and the JSON bodies the server received.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSwift;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSwiftConfirmation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sending money abroad by SWIFT wire (form, then confirmation), and the beneficiary fields the form requires. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class SwiftTest {

    /**
     * Starts an abroad transfer with the first choice (index 0), amount 100 and the bank deposit
     * method, then picks the SWIFT provider. The instanceof check fails the test early if another
     * screen opened.
     */
    private Fragment openForm(MainActivity main) {
        startAbroad(main, 0, "100", "Bank deposit");
        Fragment form = chooseProvider(main, "SWIFT wire");
        assertTrue(form instanceof TransferToOutSideUsingSwift);
        return form;
    }

    /**
     * Fills every field the form checks, so a test can then blank one field to hit its message.
     * The SWIFT code is typed in lower case so the send tests can see it upper-cased. pick(0)
     * takes the first account type, which reaches the server as 3.
     */
    private void fill(Fragment form) {
        type(form, R.id.edtNameOnAccount, "Maria Lopez");
        type(form, R.id.edtSwiftNumber, "bcmrmxmm");
        type(form, R.id.edtAccountNumber, "012345678901234567");
        type(form, R.id.edtShortCode, "012");
        click(form, R.id.txtAccountType);
        pick(0);
        type(form, R.id.edtPin, "1234");
        type(form, R.id.edtDescription, "Family support");
        type(form, R.id.edtAddressOne, "Av. Juarez 12");
        type(form, R.id.edtCity, "Guadalajara");
        type(form, R.id.edtPostalCode, "44100");
    }

    @Test
    public void wiresMoneyAfterConfirming() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        fill(form);
        click(form, R.id.buttonSendMoney);
        Fragment confirmation = screen(main);
        assertTrue(confirmation instanceof TransferToOutSideUsingSwiftConfirmation);
        assertEquals("Maria Lopez", text(confirmation, R.id.txtNameOnAccount));
        // Nothing may reach the transfer endpoint before the second tap; the first send only opens
        // the confirmation.
        assertEquals(0, calls("/FundTransferOutsideUS"));

        click(confirmation, R.id.buttonSendMoney);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        // The 100 typed at the start is sent as a total of 115, and the balance drops by that
        // total: 245 - 115 = 130.
        assertEquals(245.0 - 115.0, available(), 0.001);
        JSONObject sent = lastBody("/FundTransferOutsideUS");
        assertEquals("BCMRMXMM", sent.getString("swiftNumber"));
        assertEquals(115.0, sent.getDouble("totalAmount"), 0.001);
        assertEquals(3, sent.getInt("accountType"));
    }

    @Test
    public void theBeneficiarysNameSwiftCodeAndAddressAreRequired() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        // An empty form stops at the first check, the name on the account.
        click(form, R.id.buttonSendMoney);
        assertEquals(main.getString(R.string.IDS_PLEASE_NAME_ON_ACCOUNT), toast());
        fill(form);
        // Blanking one field at a time after fill shows the checks are separate: first the SWIFT
        // code, then the first address line.
        type(form, R.id.edtSwiftNumber, "");
        click(form, R.id.buttonSendMoney);
        assertEquals(main.getString(R.string.IDS_PLEASE_SWIFT_NUMBER), toast());
        type(form, R.id.edtSwiftNumber, "BCMRMXMM");
        type(form, R.id.edtAddressOne, "");
        click(form, R.id.buttonSendMoney);
        assertEquals(main.getString(R.string.IDS_PLEASE_ADDRESS), toast());
        // After each refusal the form stays on screen.
        assertTrue(screen(main) instanceof TransferToOutSideUsingSwift);
    }

    @Test
    public void aSecondFingerprintConfirmationWhileTheTransferRunsSendsItOnce() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        fill(form);
        click(form, R.id.buttonSendMoney);
        // Two fingerprint confirmations arrive back to back before settle() lets the request
        // finish. Only one transfer call and one debit of 115 may result.
        main.onPurchased("withFingerprint");
        main.onPurchased("withFingerprint");
        settle();
        assertEquals(1, calls("/FundTransferOutsideUS"));
        assertEquals(245.0 - 115.0, available(), 0.001);
    }

    @Test
    public void aRefusedTransferCanBeSentAgain() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        fill(form);
        // A wrong PIN passes the form checks and is refused by the server on the confirmation
        // screen.
        type(form, R.id.edtPin, "9999");
        click(form, R.id.buttonSendMoney);
        Fragment confirmation = screen(main);
        click(confirmation, R.id.buttonSendMoney);
        assertEquals("The PIN is not correct", toast());
        // The confirmation's send button must be enabled again after the refusal, so the user can
        // retry.
        assertTrue(confirmation.getView().findViewById(R.id.buttonSendMoney).isEnabled());
    }

    @Test
    public void aSwiftCodeTypedInLowerCaseIsSentInLatinCapitalsInTurkish() throws Exception {
        server();
        // The account's languageID is set to 16 before the app is opened.
        account("user").put("languageID", 16);
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        fill(form);
        // The code holds two lower-case i letters, which a locale-sensitive upper-casing can turn
        // into a non-Latin capital. The server must still get plain ASCII CITIUS33.
        type(form, R.id.edtSwiftNumber, "citius33");
        click(form, R.id.buttonSendMoney);
        click(screen(main), R.id.buttonSendMoney);
        assertEquals("CITIUS33", lastBody("/FundTransferOutsideUS").getString("swiftNumber"));
    }
}
