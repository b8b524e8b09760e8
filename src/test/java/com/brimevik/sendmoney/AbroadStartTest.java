/*
 * Covers starting a transfer abroad on two screens: the newer start screen reached by startAbroad,
 * and the older one reached from the send options. Each picks the first country, an amount and
 * provider types, then asks the server's /SupplierList. The tests check the request body sent, the
 * provider rows shown, and the refusals given before asking or by the server.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.TransferToOutSideTheUSFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideSupplierListScreen_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starting an international transfer (country, amount, provider types), and its checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class AbroadStartTest {

    @Test
    public void listsTheProvidersThatServeTheCountryAndAmount() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        // Country 0, amount 100 and only Bank deposit ticked; success moves on to the provider
        // list screen.
        Fragment providers = startAbroad(main, 0, "100", "Bank deposit");
        assertTrue(providers instanceof TransferToOutSideSupplierListScreen_New);
        String rows = rows(providers.getView().findViewById(R.id.recycler_view));
        assertTrue(rows, rows.contains("SWIFT wire") && rows.contains("PayQuicker") && !rows.contains("Sigue"));
        assertTrue(rows, rows.contains("$115.00"));
        // The country id as sent in the request body.
        assertEquals("484", lastBody("/SupplierList").getString("id"));
    }

    @Test
    public void aSecondSearchOnTheOlderScreenListsOnlyTheTypesNowTicked() throws Exception {
        server();
        MainActivity main = logIn();
        Fragment start = askOnTheOlderScreen(main, "100");
        main.onBackPressed();
        settle();
        // screen(main) is called again to get the fragment now shown after going back.
        start = screen(main);
        tapRow(start.getView().findViewById(R.id.recycler_view), "Cash pick-up", R.id.checkbox);
        click(start, R.id.request_funds_btn);
        // The body lists a single type, so the Bank deposit tick of the first search is not
        // carried into this one.
        assertEquals("[2]", lastBody("/SupplierList").getJSONArray("supplierTypes").toString());
        String rows = rows(screen(main).getView().findViewById(R.id.recycler_view));
        assertTrue(rows, rows.contains("Minutes") && !rows.contains("Next day") && !rows.contains("2-3 business days"));
    }

    @Test
    public void theOlderScreenCanAskAgainAfterTheServerRefusesTheAmount() throws Exception {
        server();
        MainActivity main = logIn();
        Fragment start = askOnTheOlderScreen(main, "900");
        assertEquals("The amount is more than your available balance", alertMessage());
        // After the refusal the request button is enabled again, so the user can ask once more.
        assertTrue(start.getView().findViewById(R.id.request_funds_btn).isEnabled());
    }

    @Test
    public void anEmptyAmountOrNoProviderTypeIsRefusedBeforeAsking() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        // A null provider type ticks nothing; with an empty amount the start screen stays and
        // shows the amount toast.
        Fragment start = startAbroad(main, 0, "", null);
        assertTrue(start instanceof TransferToOutSideTheUSFragment_New);
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), toast());
        type(start, R.id.et_amount, "50");
        click(start, R.id.request_funds_btn);
        assertEquals(main.getString(R.string.IDS_OUTSIDE_US_SELECT_SUPPLIER), toast());
        // Neither refusal reached the server.
        assertEquals(0, calls("/SupplierList"));
    }

    @Test
    public void anAmountAboveTheBalanceGetsTheServersAnswer() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        // 900 is refused by the server rather than locally, so the start screen stays and shows
        // the server's alert.
        assertTrue(startAbroad(main, 0, "900", "Bank deposit") instanceof TransferToOutSideTheUSFragment_New);
        assertEquals("The amount is more than your available balance", alertMessage());
    }

    /** Opens the older send-abroad screen from the send options, asks for bank deposits to the first country. */
    private static Fragment askOnTheOlderScreen(MainActivity main, String amount) {
        tapTile(main, R.string.IDS_SEND_MONEY_OTIONS);
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));
        Fragment start = screen(main);
        click(start, R.id.txt_Country_Name);
        pick(0);
        type(start, R.id.et_amount, amount);
        tapRow(start.getView().findViewById(R.id.recycler_view), "Bank deposit", R.id.checkbox);
        click(start, R.id.request_funds_btn);
        // The start fragment is returned so callers can check its button, or go back and tick
        // other types.
        return start;
    }
}
