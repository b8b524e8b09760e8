/*
 * Exercises changing and resetting the debit card PIN from the card home, including the checks
 * that refuse bad input before any request is sent. The helper openChangePin selects the physical
 * card, which is the only kind that offers Change PIN, and enter fills the old, new and confirm
 * fields and submits. The tests then check the PIN stored for a card or the wallet on the fake
 * server, the message shown, and which endpoints were called.
 */
package com.brimevik.debitcard;

import static com.brimevik.AppJourney.*;
import static com.brimevik.debitcard.CardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.DebitChangePinFragment;
import com.brimevik.view.fragments.debitcard.DebitForgotPinFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the card PIN (through the card-data pages) and resetting a forgotten PIN, and the PIN checks. */
@RunWith(RobolectricTestRunner.class)
public class CardPinTest {

    /**
     * Opens Change PIN for the physical card, card 502, whose current PIN is 2468, and fails at
     * once if a different screen opens.
     */
    private MainActivity openChangePin() throws Exception {
        MainActivity main = openCardHome();
        click(screen(main), R.id.btn_physical);
        tapTile(main, R.string.IDS_CHANGE_MWALLET_PIN_CAPS);
        assertTrue(screen(main) instanceof DebitChangePinFragment);
        return main;
    }

    /**
     * Types all three fields before submitting, so each call checks one complete entry.
     */
    private void enter(MainActivity main, String oldPin, String newPin, String confirmPin) {
        type(screen(main), R.id.et_old_pin, oldPin);
        type(screen(main), R.id.et_new_pin, newPin);
        type(screen(main), R.id.et_confirm_pin, confirmPin);
        click(screen(main), R.id.btn_submit);
    }

    @Test
    public void changesThePhysicalCardsPinOnTheCardDataPage() throws Exception {
        server();
        // Supplier "3" routes the PIN change through the card-data pages, so the pintoken request
        // must appear in the calls.
        account("shell").getJSONObject("config").put("debitCardSupplierId", "3");
        MainActivity main = openChangePin();
        enter(main, "2468", "9753", "9753");
        assertEquals(main.getString(R.string.IDS_SUCCESS_TITLE), alertMessage());
        assertEquals("9753", debitCard("502").getString("pin"));
        assertTrue(calls().contains("/Pages/CommonDataHandler.ashx?Req=pintoken"));
    }

    @Test
    public void anotherCardChosenFromTheDropdownHasItsPinChanged() throws Exception {
        server();
        // Makes card 501 physical too, so the dropdown lists two cards; the test then checks that
        // picking "Personal Visa" changes card 502's PIN.
        debitCard("501").put("cardTypeAlias", "P");
        MainActivity main = openChangePin();
        click(screen(main), R.id.dropdown_debit_card);
        pick("Personal Visa");
        enter(main, "2468", "9753", "9753");
        assertEquals("9753", debitCard("502").getString("pin"));
    }

    @Test
    public void withNoSavedCardTheFetchedCardIsShownAndItsPinChanged() throws Exception {
        server();
        MainActivity main = logIn();
        // Opens the screen straight after login, without visiting the card home first, so it must
        // fetch the card itself; 1357 is card 501's current PIN.
        showScreen(main, new DebitChangePinFragment());
        assertEquals("XXXX XXXX XXXX 4821", text(main, R.id.dropdown_debit_card));
        enter(main, "1357", "9753", "9753");
        assertEquals("9753", debitCard("501").getString("pin"));
    }

    @Test
    public void forgottenPinIsResetAfterLogInAndSecurityCode() throws Exception {
        server();
        MainActivity main = openChangePin();
        click(screen(main), R.id.text_forget_pin);
        assertTrue(screen(main) instanceof DebitForgotPinFragment);
        type(screen(main), R.id.et_username, USER);
        type(screen(main), R.id.et_password, PASSWORD);
        click(screen(main), R.id.btn_submit);
        // The security code step appears only after the login fields are accepted, and the new-PIN
        // step only after the code is accepted.
        type(screen(main), R.id.et_security_code, "482913");
        click(screen(main), R.id.btn_submit);
        type(screen(main), R.id.et_new_pin, "4321");
        type(screen(main), R.id.et_confirm_pin, "4321");
        click(screen(main), R.id.btn_submit);
        // The reset PIN is stored on the wallet record, not on a card record.
        assertEquals("4321", account("wallet").getString("pin"));
        assertFalse(screen(main) instanceof DebitForgotPinFragment);
    }

    @Test
    public void samePinUnmatchedConfirmationAndShortLostCardPinAreRefusedBeforeSending() throws Exception {
        server();
        MainActivity main = openChangePin();
        enter(main, "2468", "2468", "2468");
        assertEquals(main.getString(R.string.new_pin_should_be_different), toast());
        enter(main, "2468", "9753", "9754");
        assertEquals(main.getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION), toast());

        main.onBackPressed();
        settle();
        tapTile(main, R.string.IDS_REPORT_CARD_LOST_CAPS);
        // A three-digit PIN is refused on the lost-card form before anything is sent.
        type(screen(main), R.id.et_pin, "135");
        click(screen(main), R.id.submit_btn);
        assertEquals(main.getString(R.string.IDS_INVALID_PIN), toast());
        // None of the three PIN or lost-card endpoints may appear, which shows that every refusal
        // above happened in the app.
        assertFalse(calls().contains("/debitcard/DebitCardChangePin") || calls().contains("/debitcard/SetDebitCardToken")
                || calls().contains("/debitcard/DebitCardReportStolen"));
    }
}
