/*
 * Covers the card-to-wallet amount checks, a server failure, and how the card home, bottom bar and
 * drawer change with the kinds of card an account holds. Tests reshape the seeded cards with
 * keepCards before opening the app, or remove the only card during the run. They then check which
 * card tabs, tiles and drawer entries are visible.
 */
package com.brimevik.debitcard;

import static com.brimevik.AppJourney.*;
import static com.brimevik.debitcard.CardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transfer amount checks, a failure answer, and what an account with one kind of card is offered. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    @Test
    public void missingAmountIsRefusedAndTooLargeAnAmountGetsTheServersFailure() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        tapTile(main, R.string.IDS_TO_MOBILE_WALLET_CAPS);
        // Counts the calls sent so far, so that a refusal made in the app can be shown to send
        // nothing.
        int before = calls("");
        type(screen(main), R.id.et_pin, "1234");
        click(screen(main), R.id.request_funds_btn);
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), toast());
        assertEquals(before, calls(""));

        type(screen(main), R.id.et_amount, "1000");
        type(screen(main), R.id.et_pin, "1234");
        click(screen(main), R.id.request_funds_btn);
        // A 1000 transfer passes the app's checks, and the server refuses it because the card
        // holds 250; the balance stays the same.
        assertEquals("Insufficient funds", toast());
        assertEquals(250.0, debitCard("501").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void virtualOnlyAccountGetsTheVirtualTabAndItsMenu() throws Exception {
        server();
        keepCards("V", false);
        MainActivity main = openCardHome();
        assertEquals(View.VISIBLE, view(main, R.id.btn_virtical).getVisibility());
        assertEquals(View.GONE, view(main, R.id.btn_physical).getVisibility());
        assertEquals(View.GONE, view(main, R.id.btn_companion).getVisibility());
        assertTrue(tiles(main).contains("Virtual Debit Card"));
        assertFalse(tiles(main).contains("Change PIN"));
        assertTrue(drawer(main).contains(main.getString(R.string.IDS_VIEW_TRANSACTIONS)));

        // Leaving for the dashboard and coming back must still show the only card's $250.
        click(main, R.id.layout_dashboard);
        click(main, R.id.layout_debit_card);
        assertEquals("$250.00", text(main, R.id.available_balance));
    }

    @Test
    public void physicalOnlyAccountGetsThePhysicalTabAndItsMenu() throws Exception {
        server();
        keepCards("P", false);
        MainActivity main = openCardHome();
        assertEquals(View.GONE, view(main, R.id.btn_virtical).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.btn_physical).getVisibility());
        assertEquals("$80.00", text(main, R.id.available_balance));
        assertTrue(tiles(main).contains("Change PIN"));
        assertFalse(tiles(main).contains("Virtual Debit Card"));
    }

    @Test
    public void companionOnlyAccountHasNoDebitCardTabOrSideMenuSection() throws Exception {
        server();
        // With an empty alias string, `"".contains(alias)` is false for "V" and "P", so every card
        // with an alias is removed and only the companion cards are kept.
        keepCards("", true);
        account("cards").put("isCompanionCardUser", true);
        MainActivity main = logIn();
        assertEquals(View.GONE, main.findViewById(R.id.layout_debit_card).getVisibility());
        // Checks for the section header, "Debit card" followed by "/", which would head the
        // drawer's debit card section.
        assertFalse(drawer(main).contains(main.getString(R.string.IDS_DEBIT_CARD_CAPS) + "/"));
    }

    @Test
    public void removingTheOnlyCardTakesTheDebitCardTabAndSideMenuSectionAway() throws Exception {
        server();
        keepCards("V", false);
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_REMOVE_DEBIT_CARD);
        // The first confirm removes the card and the second dismisses the success alert, after
        // which the tab and drawer section must be gone.
        confirm();
        confirm();
        assertEquals(View.GONE, main.findViewById(R.id.layout_debit_card).getVisibility());
        assertFalse(drawer(main).contains(main.getString(R.string.IDS_DEBIT_CARD_CAPS) + "/"));
    }
}
