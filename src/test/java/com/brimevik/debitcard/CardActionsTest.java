/*
 * Drives the debit card actions end to end under Robolectric: transaction history, card details,
 * lost-card reports, removal, suspension and moving money from the card to the wallet. Each test
 * seeds the fake server with `server()` and may edit its account data before or during the run. It
 * opens the card home, taps grid tiles, the drawer or switches, and confirms dialogs. It then
 * checks the screen shown, the text on it, the toast or alert, and the card records stored on the
 * server, using `debitCard(id)` from CardSteps.
 */
package com.brimevik.debitcard;

import static com.brimevik.AppJourney.*;
import static com.brimevik.debitcard.CardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.brimevik.R;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.CardStolenFragment;
import com.brimevik.view.fragments.debitcard.DebitCardInfoFragment;
import com.brimevik.view.fragments.debitcard.MoveMoneyToMobileWalletFragment;
import com.brimevik.view.fragments.debitcard.ViewTransactionFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

/** Transactions, card details, lost card, removal, suspension, card to wallet. */
@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {

    @Test
    public void transactionHistoryListsTheCardsEntriesAndPendingOnRequest() throws Exception {
        // Tests in this class call `server()` themselves, because the class has no @Before method.
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        assertTrue(screen(main) instanceof ViewTransactionFragment);
        // Lays out the list so that RecyclerView creates its rows before their texts are read.
        layout(main);
        String rows = texts(view(main, R.id.trans_list));
        assertTrue(rows, rows.contains("$42.10") && rows.contains("$300.00"));
        // Pending entries are hidden at first; the $12.50 entry appears only after the pending
        // toggle is tapped.
        assertFalse(rows.contains("$12.50"));

        click(screen(main), R.id.show_pending_layout);
        layout(main);
        assertTrue(texts(view(main, R.id.trans_list)).contains("$12.50"));
    }

    @Test
    public void cardInfoRevealsTheNumberThroughTheCardDataPages() throws Exception {
        server();
        // Supplier id "3" makes card details come through the card-data pages, as the Req=pci call
        // asserted below shows; it is set before login so the app reads it.
        account("shell").getJSONObject("config").put("debitCardSupplierId", "3");
        MainActivity main = openCardHome();
        // Selects the virtual card tab, so the info shown is for card 501, whose full number ends
        // in 4821.
        click(screen(main), R.id.btn_virtical);
        tapTile(main, R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS);
        assertTrue(screen(main) instanceof DebitCardInfoFragment);
        assertEquals("4147202211884821", text(main, R.id.txtCardNumber));
        assertEquals("DEMO USER", text(main, R.id.txtNicName));
        assertEquals("121000358", text(main, R.id.txtRoutingNumber));
        assertTrue(calls().contains("/Pages/CommonDataHandler.ashx?Req=pci"));
    }

    @Test
    public void reportingTheCardLostSuspendsIt() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_REPORT_CARD_LOST_CAPS);
        assertTrue(screen(main) instanceof CardStolenFragment);
        type(screen(main), R.id.et_pin, "1357");
        // Tapping the date field opens a date picker; pressing its positive button accepts the
        // preset date, so the form has both a PIN and a date.
        click(screen(main), R.id.et_date);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(screen(main), R.id.submit_btn);
        assertEquals("LOST", debitCard("501").getString("status"));
        assertTrue(debitCard("501").getBoolean("isSuspended"));
        // After a successful report the PIN field is cleared.
        assertEquals("", text(main, R.id.et_pin));
    }

    @Test
    public void aLostCardReportIsConfirmedAndClosesTheScreen() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_REPORT_CARD_LOST_CAPS);
        type(screen(main), R.id.et_pin, "1357");
        click(screen(main), R.id.et_date);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(screen(main), R.id.submit_btn);
        // The confirmation alert begins with the order-id label; dismissing it with `confirm()`
        // leaves the lost-card screen.
        assertTrue(alertMessage().startsWith(main.getString(R.string.your_order_id)));
        confirm();
        assertFalse(screen(main) instanceof CardStolenFragment);
    }

    @Test
    public void removingTheCardClosesIt() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_REMOVE_DEBIT_CARD);
        // The first `confirm()` answers the removal question and the second dismisses the success
        // alert. Only after both is card 501 gone from the server.
        confirm();
        assertEquals("Card close successfully", alertMessage());
        confirm();
        assertNull(debitCard("501"));
    }

    @Test
    public void aFailedRemovalSaysWhyAndStopsLoading() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_REMOVE_DEBIT_CARD);
        // Removes card 501 from the server between the tile tap and the confirmation, so the
        // removal request finds no card. The app must show the error and turn off its loading
        // state.
        keepCards("P", true);
        confirm();
        assertEquals("Debit card not found", alertMessage());
        assertFalse(loading());
    }

    @Test
    public void sideMenuSuspendsTheOnlyCard() throws Exception {
        server();
        // Leaves only virtual card 501 and drops the companion cards, so the drawer's suspend item
        // acts on that single card.
        keepCards("V", false);
        MainActivity main = openCardHome();
        tapDrawer(main, R.string.IDS_DEBIT_CARD_CAPS, R.string.IDS_UNSUSPEND_ACCOUNT);
        confirm();
        assertEquals(main.getString(R.string.IDS_SUCCESS_TITLE), toast());
        assertTrue(debitCard("501").getBoolean("isSuspended"));
    }

    /** A second virtual card, suspended and listed last, leaves the switch showing the selected card: tapping it suspends that card. */
    @Test
    public void theSuspendSwitchFollowsTheSelectedCard() throws Exception {
        server();
        // Copies card 501 through a JSON string round trip, so changing the copy's id, number and
        // suspended flag leaves the original untouched.
        account("cards").getJSONArray("debit").put(new JSONObject(debitCard("501").toString())
                .put("id", "503").put("cardNumber", "XXXX XXXX XXXX 9901").put("isSuspended", true));
        MainActivity main = openCardHome();
        click(screen(main), R.id.switch_suspend);
        confirm();
        assertTrue(debitCard("501").getBoolean("isSuspended"));
    }

    @Test
    public void movesMoneyFromTheCardToTheWallet() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        tapTile(main, R.string.IDS_TO_MOBILE_WALLET_CAPS);
        assertTrue(screen(main) instanceof MoveMoneyToMobileWalletFragment);
        assertEquals("$250.00", text(main, R.id.txt_available_balance));
        // The card starts at $250; moving 25 leaves 225 on card 501 and raises the wallet to 270.
        type(screen(main), R.id.et_amount, "25");
        type(screen(main), R.id.et_pin, "1234");
        click(screen(main), R.id.request_funds_btn);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals(225.0, debitCard("501").getDouble("availableBalance"), 0.001);
        assertEquals(270.0, account("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void aFingerprintConfirmsTheCardToWalletMoveWithTheStoredPin() throws Exception {
        server();
        ShadowFingerprintManager fingerprints = enrollFingerprint();
        MainActivity main = openCardHome();
        // Stores an encrypted PIN in the app's preferences before the move screen opens, since a
        // successful fingerprint supplies that stored PIN.
        main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit().putString("Pin", new Utils(main).encryptInfo("1234")).apply();
        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        tapTile(main, R.string.IDS_TO_MOBILE_WALLET_CAPS);
        type(screen(main), R.id.et_amount, "25");
        // Tapping the PIN field with a fingerprint enrolled starts fingerprint authentication in
        // place of typing.
        click(screen(main), R.id.et_pin);
        fingerprints.authenticationSucceeds();
        // Moves the main looper clock forward 300 ms so that work posted with a delay after
        // authentication runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertEquals(225.0, debitCard("501").getDouble("availableBalance"), 0.001);
    }
}
