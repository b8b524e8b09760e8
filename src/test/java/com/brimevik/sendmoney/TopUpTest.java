/*
 * Covers international mobile top-ups, started as an abroad transfer of 10 through the top-up
 * provider. Before the PIN, the form needs a country, a verified mobile number, an operator, a
 * product and a send value. verify picks the country and asks the server for the number's
 * operators. The tests then pick from the dialog lists and check the alert, the balance, the body
 * sent, and how the lists change when the number or product changes.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingWireless;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sending an international mobile top-up, and the fields it requires. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class TopUpTest {

    /**
     * Starts a top-up transfer with the first choice (index 0) and amount 10, then picks the
     * top-up provider; the screen type is checked before use.
     */
    private Fragment openForm(MainActivity main) {
        startAbroad(main, 0, "10", "Mobile top-up");
        Fragment form = chooseProvider(main, "Mobile top-up");
        assertTrue(form instanceof TransferToOutSideUsingWireless);
        return form;
    }

    /** Picks the country, types the mobile number and verifies it, which asks for its operators. */
    private static void verify(Fragment form, String country, String number) {
        click(form, R.id.txt_Country_Name);
        pickRow(country);
        type(form, R.id.edtNameOnAccount, number);
        click(form, R.id.buttonverify);
    }

    @Test
    public void topsUpAMobileAbroad() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        verify(form, "Mexico", "523312345678");
        click(form, R.id.txt_providerName);
        pickRow("Telcel");
        click(form, R.id.txt_productName);
        pickRow("Telcel any amount");
        click(form, R.id.txt_sendValue);
        // The send value chosen here, not the 10 typed when starting, decides the debit: the
        // balance falls by 16 for 15.00, from 245 to 229.
        pickRow("$15.00");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.buttonSendMoney);

        assertEquals("Your Funds Transfer has been Processed", alertMessage());
        assertEquals(245.0 - 16.0, available(), 0.001);
        // The product picked is sent by its product code.
        assertEquals("TLMX-OPEN", lastBody("/FundTransferToPrepaidWirelessAccount").getString("productCode"));
    }

    @Test
    public void theNumberAndAnOperatorForItAreRequired() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        click(form, R.id.txt_Country_Name);
        pickRow("Mexico");
        click(form, R.id.buttonverify);
        // Verifying with no number stops locally. Once a number is typed, exactly one operator
        // lookup reaches the server.
        assertEquals("Enter Mobile Number", toast());
        type(form, R.id.edtNameOnAccount, "4420555123");
        click(form, R.id.buttonverify);
        assertEquals(1, calls("/Provider/"));
        click(form, R.id.buttonSendMoney);
        // Sending before an operator is picked stops with this message and makes no transfer call.
        assertEquals("Select provider name", toast());
        assertEquals(0, calls("/FundTransferToPrepaidWirelessAccount"));
    }

    @Test
    public void aNumberWithNoOperatorIsToldAndTheCountriesStay() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        verify(form, "India", "919812345678");
        // The number's digits appear in the message.
        assertEquals("No operator found for the number 919812345678", toast());
        click(form, R.id.txt_Country_Name);
        // The country list must still offer Mexico after the failed lookup.
        pickRow("Mexico");
        assertEquals("Mexico", text(form, R.id.txt_Country_Name));
    }

    @Test
    public void anotherProductDropsTheSendValueOfTheFirst() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        verify(form, "Mexico", "523312345678");
        click(form, R.id.txt_providerName);
        pickRow("Telcel");
        click(form, R.id.txt_productName);
        pickRow("Telcel any amount");
        click(form, R.id.txt_sendValue);
        pickRow("$25.00");
        click(form, R.id.txt_productName);
        // Switching product after picking 25.00 must drop that value: the body carries an amount
        // of 10, not 25.
        pickRow("Telcel 10 USD");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.buttonSendMoney);

        assertEquals("Your Funds Transfer has been Processed", alertMessage());
        assertEquals(10.0, lastBody("/FundTransferToPrepaidWirelessAccount").getDouble("amount"), 0.001);
    }

    @Test
    public void verifyingAnotherNumberOffersOnlyItsOperators() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        // The first verify uses the number the Mexico tests verify; the second types another
        // number and verifies again.
        verify(form, "Philippines", "523312345678");
        type(form, R.id.edtNameOnAccount, "639171234567");
        click(form, R.id.buttonverify);
        click(form, R.id.txt_providerName);
        String offered = rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_layout));
        // The list read from the latest dialog must offer Globe and not Telcel, the operator the
        // other tests pick for the first number.
        assertTrue(offered, offered.contains("Globe") && !offered.contains("Telcel"));
    }
}
