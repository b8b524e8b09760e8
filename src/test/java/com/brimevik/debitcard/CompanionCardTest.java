/*
 * Drives the companion-card screens through MainActivity under Robolectric, then checks both what
 * is drawn and the account data the server holds. Each test calls server() and logs in before
 * acting. Loads, suspensions, deactivations and orders are checked by re-reading the cards and
 * wallet sections, not the screen alone.
 */
package com.brimevik.debitcard;

import static com.brimevik.AppJourney.*;
import static com.brimevik.debitcard.CardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.companion.CompanionCardInfoFragment;
import com.brimevik.view.fragments.debitcard.companion.MainCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Managing companion cards, the companion card screen (info, activate, deactivate), ordering one. */
@RunWith(RobolectricTestRunner.class)
public class CompanionCardTest {

    /**
     * Re-reads the first companion card on each call, so assertions see what the server holds
     * after the last action.
     */
    private static JSONObject companion() throws Exception {
        return account("cards").getJSONArray("companions").getJSONObject(0);
    }

    @Test
    public void loadsAndSuspendsACompanionCardFromTheWallet() throws Exception {
        server();
        MainActivity main = logIn();
        tapDrawer(main, R.string.IDS_COMAPNION_DEBIT_CARD_CAPS);
        assertTrue(screen(main) instanceof MainNewCompanionCardFragment);
        View row = row(main, R.id.option_list, "Sam Doe");
        assertTrue(texts(row), texts(row).contains("$15.00"));
        assertFalse("re-order is offered only for a pending order", row.findViewById(R.id.lv_companioncard).isShown());

        ((TextView) row.findViewById(R.id.et_loadAmount)).setText("10");
        click(screen(main), R.id.load_funds_btn);
        // Worked numbers: the card's 15.00 plus the 10 typed gives 25, and the wallet's available
        // balance falls by the same 10 to 235.
        assertEquals(25.0, companion().getDouble("cardBalance"), 0.001);
        assertEquals(235.0, account("wallet").getDouble("availableBalance"), 0.001);

        tapDrawer(main, R.string.IDS_COMAPNION_DEBIT_CARD_CAPS);
        tap(row(main, R.id.option_list, "Sam Doe").findViewById(R.id.status_icon));
        // settle() lets the tap finish before confirm() answers the suspension's confirmation;
        // suspendStatus is stored as the string "true".
        settle();
        confirm();
        assertEquals("true", companion().getString("suspendStatus"));
    }

    @Test
    public void deactivatingOneOfTwoCompanionCardsInTheWalletListsTheOther() throws Exception {
        server();
        // Added before logIn so the app loads two cards; parsing the first card's text makes a
        // separate copy, changed only in id, first name and card number, so its last name stays
        // Doe.
        account("cards").getJSONArray("companions").put(new JSONObject(companion().toString())
                .put("id", "702").put("firstName", "Kim").put("cardNumber", "XXXX XXXX XXXX 4420"));
        MainActivity main = logIn();
        tapDrawer(main, R.string.IDS_COMAPNION_DEBIT_CARD_CAPS);
        tap(row(main, R.id.option_list, "Sam Doe").findViewById(R.id.icon_delete));
        confirm();
        assertEquals(1, account("cards").getJSONArray("companions").length());
        // layout() is run so the list reflects the removal before its texts are read.
        layout(main);
        assertFalse(texts(view(main, R.id.option_list)).contains("Sam Doe"));
        assertTrue(texts(view(main, R.id.option_list)).contains("Kim Doe"));
    }

    @Test
    public void companionScreenShowsTheCardOpensActivationAndDeactivates() throws Exception {
        server();
        MainActivity main = logIn();
        // Reached here from the virtual debit card screen's companion button, not from the drawer
        // entry used above.
        tapDrawer(main, R.string.IDS_VIRTUAL_DEBIT_CARD);
        click(screen(main), R.id.btn_companion);
        assertTrue(screen(main) instanceof MainCompanionCardFragment);

        tapRow(main, R.id.option_list, main.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS));
        assertTrue(screen(main) instanceof CompanionCardInfoFragment);
        assertEquals("Sam", text(main, R.id.txtFirstName));
        assertEquals("Activated", text(main, R.id.txtStatus));
        main.onBackPressed();
        settle();

        tapRow(main, R.id.option_list, main.getString(R.string.IDS_ACTIVE_CAMPION_CARD_CAPS));
        // Activation leaves the app: the row starts another activity with the activation page as
        // its data, which Robolectric records.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("https://wallet-api.example/store/mcash/activatedebitcard.aspx", web.getDataString());

        tapRow(main, R.id.option_list, main.getString(R.string.IDS_DEACTIVE_CAPS));
        confirm();
        // Zero cards left: the default data holds only Sam's card, so deactivating from this
        // screen empties the list.
        assertEquals(0, account("cards").getJSONArray("companions").length());
    }

    @Test
    public void ordersANewCompanionCardPaidByTheCardOnFile() throws Exception {
        server();
        MainActivity main = openCardHome();
        // The order form, reached from the card home's tile, shows the paying card on file and the
        // total before anything is typed.
        tapTile(main, R.string.IDS_CARD_CAMPION_CAPS);
        assertTrue(screen(main) instanceof NewOrderCardFragment);
        assertEquals("Visa ending 1111", text(main, R.id.txtPayFrom));
        assertEquals("$12.45", text(main, R.id.txtTotalAmount));
        type(screen(main), R.id.edtFirstNameCompanion, "Lee");
        type(screen(main), R.id.edtLastNameCompanion, "Doe");
        type(screen(main), R.id.edtAgeCompanion, "16");
        type(screen(main), R.id.edtEmailAddress, "lee@example.com");
        click(screen(main), R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        // The order is appended after Sam's card, at index 1, and is held with the status Pending
        // Order.
        JSONObject ordered = account("cards").getJSONArray("companions").getJSONObject(1);
        assertEquals("Lee", ordered.getString("firstName"));
        assertEquals("Pending Order", ordered.getString("status"));
    }
}
