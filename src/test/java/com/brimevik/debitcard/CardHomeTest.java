/*
 * Checks what the debit card home and the pages opened from its grid show. These include the
 * balance and tiles for each card, the virtual card and payroll web pages, the bank details, the
 * Apple Pay explainer, and the international-calls page and its dial intent. Each test seeds the
 * server, opens the card home through CardSteps, taps tiles or card tabs, and compares the visible
 * text, loaded URLs or started intents with the seeded account data.
 */
package com.brimevik.debitcard;

import static com.brimevik.AppJourney.*;
import static com.brimevik.debitcard.CardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.debitcard.VirtualDebitCardFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.PayrollFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.USBankAccountFragment;
import com.brimevik.view.fragments.debitcard.sendmoney.InformationalScreenFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card home, the virtual card, spending, loading the card and international calls. */
@RunWith(RobolectricTestRunner.class)
public class CardHomeTest {

    @Test
    public void cardHomeShowsEachCardsBalanceAndMenu() throws Exception {
        server();
        MainActivity main = openCardHome();
        assertTrue(screen(main) instanceof MainDebitCardFragment_New);
        // The virtual card is selected first: $250 and no Change PIN tile. The physical card shows
        // $80 and does offer Change PIN.
        assertEquals("$250.00", text(main, R.id.available_balance));
        assertTrue(tiles(main).contains("Transaction History"));
        assertFalse(tiles(main).contains("Change PIN"));

        click(screen(main), R.id.btn_physical);
        assertEquals("$80.00", text(main, R.id.available_balance));
        assertTrue(tiles(main).contains("Change PIN"));
    }

    @Test
    public void backLeavesTheCardHomeOpenedWithoutInternet() throws Exception {
        server();
        MainActivity main = logIn();
        // Goes offline after login, so the card home opens without fresh data; back must still
        // leave it.
        offline(main);
        click(main, R.id.layout_debit_card);
        assertTrue(screen(main) instanceof MainDebitCardFragment_New);
        main.onBackPressed();
        assertFalse(screen(main) instanceof MainDebitCardFragment_New);
    }

    @Test
    public void virtualCardTileShowsTheCardPage() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_VIRTUAL_DEBIT_CARD);
        assertTrue(screen(main) instanceof VirtualDebitCardFragment);
        JSONObject user = account("user");
        // The card page URL is built from the base URL and the user's channelId and customerId, so
        // any change in the seed data changes the expected URL.
        assertEquals(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetails.aspx?android=Y&channelId=" + user.getLong("channelId")
                + "&customerID=" + user.getString("customerId"), loadedUrl(main, R.id.webViewChart));
    }

    @Test
    public void moveMoneyGridExplainsApplePay() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        tapTile(main, R.string.IDS_APPLE_PAY_CAPS);
        assertTrue(screen(main) instanceof InformationalScreenFragment);
        // The explainer's options sit in a RecyclerView, which needs a layout pass before its row
        // texts can be read.
        layout(main);
        assertTrue(texts(view(main, R.id.option_list)).contains(main.getString(R.string.IDS_APPLE_PAY_TITLE_1)));
    }

    @Test
    public void loadMoneyGridShowsPayrollAndBankDetailsOfTheCard() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_FROM_PAYROLL_CAPS);
        assertTrue(screen(main) instanceof PayrollFragment);
        // The payroll page carries the selected card's id, 501, which is the virtual card shown by
        // default.
        assertTrue(loadedUrl(main, R.id.webViewChart).startsWith(AppData.DIRECT_DEPOSIT + "&debitcardid=501"));

        main.onBackPressed();
        // Waits for the back navigation to finish before the next tile is tapped on the card home.
        settle();
        tapTile(main, R.string.IDS_US_BANK_ACCOUNT_CAPS);
        assertTrue(screen(main) instanceof USBankAccountFragment);
        assertEquals("121000358", text(main, R.id.txtRoutingNumber));
        assertEquals("7700012345", text(main, R.id.txtAccountNumber));
    }

    @Test
    public void ildCallsPageIsForTheWalletNumber() throws Exception {
        server();
        MainActivity main = openCardHome();
        tapTile(main, R.string.IDS_MAKE_ILD_CALLS);
        assertTrue(screen(main) instanceof MakeILDCallsFragment);
        // The wallet's phone number is appended to the calls URL.
        assertEquals(AppData.MAKE_ILD_CALLS + "2025550147", loadedUrl(main, R.id.graph_webView));

        // Grants CALL_PHONE first, so the place-call button starts an ACTION_CALL intent that the
        // shadow can record.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen(main), R.id.btn_placeCall);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-555-0100", call.getDataString());
    }
}
