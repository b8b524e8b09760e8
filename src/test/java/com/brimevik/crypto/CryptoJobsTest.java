/*
 * Drives each crypto and metals feature of MainActivity end to end under Robolectric. Each test
 * opens the portfolio screen, acts on its fragments by view id through the CryptoSteps and
 * AppJourney helpers, and then checks two things: what the screen shows, and what the local API
 * server started by AppJourney.server() holds. The server side is read through account() for
 * stored balances, holdings and orders, and through calls() or lastBody() for the requests it
 * received. Switching to metals replaces the portfolio's tab fragments with metal ones, so a test
 * fetches a tab again after switching instead of reusing the earlier reference.
 */
package com.brimevik.crypto;

import static com.brimevik.AppJourney.*;
import static com.brimevik.crypto.CryptoSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.AccountActivityFragment;
import com.brimevik.view.fragments.crypto.CryptoDetailFragment;
import com.brimevik.view.fragments.crypto.PendingOrderFragment;
import com.brimevik.view.fragments.crypto.latest.BuySellFragment;
import com.brimevik.view.fragments.crypto.latest.BuySellMetalFragment;
import com.brimevik.view.fragments.crypto.latest.MktValuesFragment;
import com.brimevik.view.fragments.crypto.latest.MktValuesMetalFragment;
import com.brimevik.view.fragments.crypto.latest.MyPortfolioFragment;
import com.brimevik.view.fragments.crypto.latest.SendReceiveFragment;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each crypto and metals job, from the launcher through the stand-in's answer to the screen. */
@RunWith(RobolectricTestRunner.class)
public class CryptoJobsTest {

    /**
     * Runs before every test, so each test talks to a running server before it opens any screen.
     */
    @Before
    public void server() throws Exception {
        AppJourney.server();
    }

    /**
     * Returns the highest Y value plotted in the portfolio line chart. The tests compare it with
     * the shown balance to tell which data set the chart was built from.
     */
    private static float chartTop(MainActivity main) {
        return ((LineChart) view(portfolio(main), R.id.chart_portfolio)).getData().getYMax();
    }

    @Test
    public void openPortfolioValueAndGraphForCryptoThenMetals() throws Exception {
        MainActivity main = openPortfolio();
        assertEquals("27600.00", text(portfolio(main), R.id.tv_portfolio_balance));
        // For the whole portfolio, the chart's peak equals the current balance of 27600.
        assertEquals(27600f, chartTop(main), 0.01f);

        // After the switch, both the balance text and the chart must come from metal data, here
        // 3000.
        switchToMetals(main);
        assertEquals("3000.00", text(portfolio(main), R.id.tv_portfolio_balance));
        assertEquals(3000f, chartTop(main), 0.01f);
    }

    @Test
    public void seeHoldingsRecentActivityAndPendingOrders() throws Exception {
        MainActivity main = openPortfolio();
        Fragment holdings = inner(main);
        assertTrue(holdings instanceof MyPortfolioFragment);
        // Two holdings rows and two recent-activity rows are expected, plus the single pending
        // order that cancelPendingOrder later removes.
        assertEquals(2, rowCount(holdings, R.id.portfolio_list));
        assertEquals(2, rowCount(holdings, R.id.activity_list));
        assertEquals(1, rowCount(holdings, R.id.pending_order_list));
    }

    @Test
    public void seeMarketValuesOfCurrenciesAndMetals() throws Exception {
        MainActivity main = openPortfolio();
        Fragment market = tab(main, 1);
        assertTrue(market instanceof MktValuesFragment);
        WebView chart = (WebView) view(market, R.id.webViewChart);
        // The market tab starts on the first currency, BTC. The right arrow moves the same WebView
        // on to the next currency, ETH.
        assertTrue(shadowOf(chart).getLastLoadedUrl().contains("Pages/CryptoChart.aspx?android=Y&symbol=BTC"));
        click(market, R.id.rightArrow);
        assertTrue(shadowOf(chart).getLastLoadedUrl().contains("symbol=ETH"));

        switchToMetals(main);
        // The tab is looked up again because switching to metals puts a MktValuesMetalFragment in
        // place of the old fragment.
        market = tab(main, 1);
        assertTrue(market instanceof MktValuesMetalFragment);
        assertTrue(shadowOf((WebView) view(market, R.id.webViewChart)).getLastLoadedUrl().contains("symbol=AU"));
    }

    @Test
    public void buyBitcoin() throws Exception {
        MainActivity main = openPortfolio();
        Fragment order = tab(main, 2);
        assertTrue(order instanceof BuySellFragment);
        type(order, R.id.crypto_qty, "0.005");
        click(order, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_TRADE_PROCESSED), toast());
        // The Bitcoin holding goes from 0.5 to 0.505, so the bought quantity is added to what the
        // account already held.
        assertEquals(0.505, account("crypto").getJSONObject("holdings").getDouble("1"), 1e-9);
        assertTrue(calls().contains("\"currencyId\":\"1\",\"volumePurchase\":\"0.005\""));
        // Paid from the wallet: 0.005 x $42,000 plus the fee ($1.50 + 1% = $3.60) is $213.60.
        assertEquals(245 - 213.60, account("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void orderShowsAndSendsTheSelectedCurrencysFee() throws Exception {
        MainActivity main = openPortfolio();
        Fragment order = tab(main, 2);
        // Bitcoin, the first of two currencies: 0.01 x $42,000 = $420, fee $1.50 + 1% = $5.70 (not Ether's $0.75 + 1%).
        type(order, R.id.crypto_qty, "0.01");
        assertEquals("5.70", text(order, R.id.crypto_transactionfee));

        // Ether picked: 1 x $2,200, fee $0.75 + 1% = $22.75, and $2,222.75 sent with the order.
        row((RecyclerView) view(order, R.id.crypto_list), 1).performClick();
        settle();
        type(order, R.id.crypto_qty, "1");
        assertEquals("22.75", text(order, R.id.crypto_transactionfee));
        click(order, R.id.btn_submit);
        // The order's price field carries the cost plus the fee, 2200 + 22.75, and not the cost
        // alone.
        assertEquals("2222.75", lastBody("PurchaseOrder").getString("price"));
    }

    @Test
    public void buyGold() throws Exception {
        MainActivity main = openPortfolio();
        switchToMetals(main);
        Fragment order = tab(main, 2);
        assertTrue(order instanceof BuySellMetalFragment);
        type(order, R.id.et_amount, "199.5");
        // Typing an amount fills in the quantity. A quantity of 0.1 for $199.50 implies a unit
        // price of $1,995.
        assertEquals(0.1, Double.parseDouble(text(order, R.id.et_metal_qty)), 1e-9);
        click(order, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_TRADE_PROCESSED), toast());
        // The gold holding goes from 1.5 to 1.6. The wallet tolerance of 0.006 below lets 245 -
        // 203.495 = 41.505 be stored rounded to cents either way.
        assertEquals(1.6, account("crypto").getJSONObject("metalHoldings").getDouble("1"), 1e-9);
        // Paid from the wallet: $199.50 plus the fee ($2 + 1% = $3.995).
        assertEquals(245 - 203.495, account("wallet").getDouble("availableBalance"), 0.006);
    }

    @Test
    public void sendEtherAndShowMyBitcoinAddress() throws Exception {
        MainActivity main = openPortfolio();
        Fragment send = tab(main, 3);
        assertTrue(send instanceof SendReceiveFragment);
        click(send, R.id.selectCryptoCurrency);
        // Index 1 in the picker is Ether. Its own address must then appear as the sender.
        pick(1);
        assertEquals("0x52908400098527886e0f7030069857d2e4169ee7", text(send, R.id.sendFrom));
        type(send, R.id.crypto_qty, "1.5");
        type(send, R.id.sendTo, "0x1111111111111111111111111111111111111111");
        click(send, R.id.btn_send_crypto);
        // Sending first opens a confirmation dialog, and the transfer goes through only after its
        // confirm button is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        settle();
        assertEquals(main.getString(R.string.IDS_SEND_CRYPTO_SUCCESS), alertMessage());
        assertEquals(1.5, account("crypto").getJSONObject("holdings").getDouble("2"), 1e-9);

        click(send, R.id.btn_receive);
        click(send, R.id.requestedCryptoCurrency);
        // On the receive side, index 0 is Bitcoin, so the Bitcoin receive address is expected.
        pick(0);
        assertEquals("bc1qdemouser0receive0address0btc7k3", text(send, R.id.receivedTo));
    }

    @Test
    public void seeOneAssetsChartAndValue() throws Exception {
        MainActivity main = openPortfolio();
        tapInRow(inner(main), R.id.portfolio_list, 1, R.id.ll_currency);
        assertEquals("6600.00", text(portfolio(main), R.id.tv_portfolio_balance));
        // Tapping the Ether row shows Ether's value, 6600, but the chart's peak is 6870. This
        // proves the graph was reloaded with ETH history rather than reusing the portfolio total.
        assertEquals(6870f, chartTop(main), 0.01f);
        assertTrue(calls().contains("GetTotalPortfolioGraphData?currencySymbol=ETH"));

        // No screen sends the detail message (name:value:percentage:change:symbol:quantity); it is sent as onReceive reads it.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("SwitchViewTAB").putExtra("message", "Ethereum:6600.00:-3.9:-3.9:ETH:3.0"));
        settle();
        Fragment detail = inner(main);
        assertTrue(detail instanceof CryptoDetailFragment);
        assertEquals("6600.00", text(detail, R.id.crypto_value));
        assertEquals("3.0 ETH", text(detail, R.id.crypto_qty));
        WebView chart = (WebView) view(detail, R.id.webViewChart);
        // The message's ETH symbol, the customer id and range=4 are all built into the chart URL
        // when the detail screen first opens.
        assertTrue(shadowOf(chart).getLastLoadedUrl().endsWith("Pages/CryptoChart.aspx?android=Y&symbol=ETH&customerID=1000001&range=4"));
        click(detail, R.id.btn_1y);
        // The one-year button reloads the same WebView with range=7.
        assertTrue(shadowOf(chart).getLastLoadedUrl().endsWith("&range=7"));
    }

    @Test
    public void seeFullActivityHistory() throws Exception {
        MainActivity main = openPortfolio();
        click(inner(main), R.id.viewyourac);
        Fragment history = inner(main);
        assertTrue(history instanceof AccountActivityFragment);
        assertEquals(2, rowCount(history, R.id.activity_list));
    }

    @Test
    public void cancelPendingOrder() throws Exception {
        MainActivity main = openPortfolio();
        click(inner(main), R.id.view_pending_order);
        Fragment pending = inner(main);
        assertTrue(pending instanceof PendingOrderFragment);
        assertEquals(1, rowCount(pending, R.id.activity_list));

        // Cancel is tapped on the only pending row. Its Yes button then sends CancelOrder with the
        // order id 9001 and currency id 2.
        tapInRow(pending, R.id.activity_list, 0, R.id.btn_cancel);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes));
        settle();
        assertEquals("Your cancellation request processed successfully", toast());
        assertEquals(0, account("crypto").getJSONArray("pendingOrders").length());
        assertTrue(calls().contains("CancelOrder?id=9001&cryptoId=2"));
    }

    @Test
    public void refusedCancelInMyPortfolioShowsWhyAndClosesTheSpinner() throws Exception {
        MainActivity main = openPortfolio();
        // The order is removed only from the server's stored state. The list already on screen
        // still shows it, so the cancel that follows is refused by the server.
        account("crypto").getJSONArray("pendingOrders").remove(0);

        tapInRow(inner(main), R.id.pending_order_list, 0, R.id.btn_cancel);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes));
        settle();
        // The toast shows the server's own reason for the refusal.
        assertEquals("Order #9001 is no longer open", toast());
        // Even when the cancel is refused, the latest dialog, the progress spinner, must be
        // dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
