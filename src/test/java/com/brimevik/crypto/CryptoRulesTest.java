/*
 * Checks the crypto screens' input rules and the server's refusals by driving the running app
 * under Robolectric. Each test opens the portfolio, picks an inner tab (2 for buy/sell, 3 for
 * send/receive), types into fields and taps submit. It then reads the resulting toast or alert,
 * the calls sent, and the fake server's account data that `account(...)` returns. `server()` runs
 * before every test, so each test starts from the same seeded balances and holdings.
 */
package com.brimevik.crypto;

import static com.brimevik.AppJourney.*;
import static com.brimevik.crypto.CryptoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The order form's and the send form's checks, buy versus sell, and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class CryptoRulesTest {

    @Before
    public void server() throws Exception {
        // Runs before each test, so holdings and balances changed by one test do not carry over
        // into the next.
        AppJourney.server();
    }

    @Test
    public void orderNeedsQuantityAndLimitOrderNeedsPrice() throws Exception {
        MainActivity main = openPortfolio();
        Fragment order = tab(main, 2);
        // Submits with the quantity left empty; the refusal is an alert dialog here, while the
        // later refusals in this test arrive as toasts.
        click(order, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_BUY_SELL_NO_AMOUNT_ALERT), alertMessage());

        click(order, R.id.selectedOrderType);
        // Index 1 in the order-type list is the choice that asks for a price, and the request
        // sends it as orderType "2", as checked below.
        pick(1);
        // Clears the price so that only the missing price can cause the refusal, since a quantity
        // is typed next.
        type(order, R.id.crypto_price, "");
        type(order, R.id.crypto_qty, "0.1");
        click(order, R.id.btn_submit);
        assertEquals("Please enter price per unit.", toast());

        type(order, R.id.crypto_price, "40000");
        type(order, R.id.crypto_qty, "0.1");
        click(order, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_TRADE_PROCESSED), toast());
        // Reads the server's stored pending orders after the accepted limit order; the expected
        // total of 2 counts the order just placed.
        assertEquals(2, account("crypto").getJSONArray("pendingOrders").length());
        assertTrue(calls().contains("\"pricePerUnit\":\"40000\",\"orderType\":\"2\""));
    }

    @Test
    public void orderWithOnlyADecimalPointAsksForAQuantity() throws Exception {
        MainActivity main = openPortfolio();
        Fragment order = tab(main, 2);
        // A lone "." is treated the same as an empty quantity: the same alert appears and no
        // PurchaseOrder request is sent.
        type(order, R.id.crypto_qty, ".");
        click(order, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_BUY_SELL_NO_AMOUNT_ALERT), alertMessage());
        assertFalse(calls().contains("PurchaseOrder"));
    }

    @Test
    public void orderNeedsAnOrderType() throws Exception {
        JSONArray buyTypes = account("crypto").getJSONObject("orderTypes").getJSONObject("buy").getJSONArray("orderTypes");
        // Changes the seeded buy order types before the app loads them, so the form opens with the
        // first type removed.
        buyTypes.remove(0);
        MainActivity main = openPortfolio();
        Fragment order = tab(main, 2);
        type(order, R.id.crypto_qty, "0.1");
        click(order, R.id.btn_submit);
        assertEquals("Please choose Order Type.", toast());
        assertFalse(calls().contains("PurchaseOrder"));
    }

    @Test
    public void sellTakesFromTheHolding() throws Exception {
        MainActivity main = openPortfolio();
        Fragment order = tab(main, 2);
        click(order, R.id.btn_sell);
        type(order, R.id.crypto_qty, "0.1");
        click(order, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_TRADE_PROCESSED), toast());
        // The holding under key "1" starts at 0.5, as the next test shows, and falls by the 0.1
        // sold.
        assertEquals(0.4, account("crypto").getJSONObject("holdings").getDouble("1"), 1e-9);
        // Credited to the wallet: 0.1 x $41,900 less the fee ($1.50 + 1% = $43.40).
        assertEquals(245 + 4146.60, account("wallet").getDouble("availableBalance"), 0.001);
        assertTrue(calls().contains("\"tradeType\":\"S\""));
    }

    @Test
    public void serverRefusesSellingMoreThanHeldAndBuyingMoreThanTheWalletHolds() throws Exception {
        MainActivity main = openPortfolio();
        Fragment order = tab(main, 2);
        click(order, R.id.btn_sell);
        type(order, R.id.crypto_qty, "5");
        click(order, R.id.btn_submit);
        // Selling 5 against a 0.5 holding is refused by the server, not by the form; the toast and
        // the unchanged holding confirm that nothing moved.
        assertEquals("You hold only 0.5000 BTC", toast());
        assertEquals(0.5, account("crypto").getJSONObject("holdings").getDouble("1"), 1e-9);

        click(order, R.id.btn_buy);
        type(order, R.id.crypto_qty, "0.1");
        click(order, R.id.btn_submit);
        // Buying 0.1 is refused because the wallet's 245 cannot cover it, and neither the holding
        // nor the balance changes.
        assertEquals("Insufficient funds in your mobile wallet", toast());
        assertEquals(0.5, account("crypto").getJSONObject("holdings").getDouble("1"), 1e-9);
        assertEquals(245, account("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void sendNeedsCurrencyQuantityAndAValidAddressWithinTheHolding() throws Exception {
        MainActivity main = openPortfolio();
        Fragment send = tab(main, 3);
        // Each submit stops at the first empty field, in this order: currency, then quantity, then
        // the send-to address.
        click(send, R.id.btn_send_crypto);
        assertEquals("Please select available currency", toast());

        click(send, R.id.selectCryptoCurrency);
        pick(1);
        click(send, R.id.btn_send_crypto);
        assertEquals("Please enter quantity", toast());

        type(send, R.id.crypto_qty, "1");
        click(send, R.id.btn_send_crypto);
        assertEquals("Please enter send to", toast());

        type(send, R.id.sendTo, "0x12ab");
        click(send, R.id.btn_send_crypto);
        // A complete form first opens a confirm dialog; the send request goes out only after its
        // confirm button is tapped and the looper settles.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        settle();
        // "0x12ab" is too short for an Ethereum address, so the server answers with this refusal.
        assertEquals("Invalid Ethereum address", toast());

        type(send, R.id.sendTo, "0x1111111111111111111111111111111111111111");
        type(send, R.id.crypto_qty, "10");
        click(send, R.id.btn_send_crypto);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        settle();
        // The ETH holding is 3.0 under key "2", so a send of 10 is refused and the holding stays
        // the same.
        assertEquals("Insufficient ETH balance: you hold 3.0000", toast());
        assertEquals(3.0, account("crypto").getJSONObject("holdings").getDouble("2"), 1e-9);
    }
}
