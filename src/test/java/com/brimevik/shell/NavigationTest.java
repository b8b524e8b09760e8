/*
 * Robolectric tests of MainActivity's shell: drawer entries, bottom tabs, back stack and outside
 * launches all depend on the product codes set through ShellSteps.link. drawer(main) returns the
 * menu as text, and backStack returns the entry names bottom first. Intents the app starts are
 * read from the application's shadow. With no codes set, the account shows drawer sections for the
 * wallet, wireless and debit cards.
 */
package com.brimevik.shell;

import static com.brimevik.AppJourney.*;
import static com.brimevik.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.MCommunicationFragment;
import com.brimevik.view.fragments.wireless.MarketPlaceFragment;
import com.livechatinc.inappchat.ChatWindowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The main screen's navigation, built from the account's linked products. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void mainScreenBuildsDrawerAndTabsFromLinkedProducts() throws Exception {
        server();
        MainActivity main = logIn();
        assertTrue(screen(main) instanceof Fragment_DashBoard);
        String menu = drawer(main);
        for (int title : new int[]{R.string.IDS_MOBILE_WALLET_CAPS, R.string.IDS_WIRELESS_CAPS, R.string.IDS_DEBIT_CARD_CAPS,
                R.string.IDS_VIRTUAL_DEBIT_CARD, R.string.IDS_PHISICAL_DEBIT_CARD_CAPS}) {
            // Each title is wrapped in "/" and "|", so it matches only a whole menu entry and
            // never part of a longer title.
            assertTrue(menu, menu.contains("/" + main.getString(title) + "|"));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_debit_card).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_crypto).getVisibility());
        // Logging in is expected to have called each of these endpoints at least once.
        for (String path : Arrays.asList("/GetActiveAccountTypes", "/GetConfigDetails", "/GetBillPayOption", "/cellular/GetAllMDNs",
                "/GetCustomerUnVerifiedCreditCard", "/GetUnVerifiedAchAccounts")) {
            assertTrue(path, calls(path) > 0);
        }
    }

    @Test
    public void walletOnlyAccountHasNoWirelessSectionAndItsTabOpensTheShop() throws Exception {
        server();
        link("MW");
        MainActivity main = logIn();
        String menu = drawer(main);
        assertTrue(menu, menu.contains("/" + main.getString(R.string.IDS_MOBILE_WALLET_CAPS) + "|"));
        assertFalse(menu, menu.contains("/" + main.getString(R.string.IDS_WIRELESS_CAPS) + "|"));
        assertFalse(menu, menu.contains("/" + main.getString(R.string.IDS_DEBIT_CARD_CAPS) + "|"));
        List<String> stack = backStack(main);
        // The last two entries show the wallet dashboard directly beneath the home screen, which
        // is on top.
        assertEquals(Arrays.asList("MobileWalletDashboardFragment", "Fragment_DashBoard"), stack.subList(stack.size() - 2, stack.size()));

        // Without a wireless product, the wireless tab starts an outside activity for the rate
        // plan page with the customer id instead of opening a screen.
        AppJourney.click(main, R.id.layout_wireless);
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://wallet-api.example/management/customerpos/en/rateplan/pos.aspx?redirect=1&cust=1000001",
                shop.getDataString());
    }

    @Test
    public void theFirstLinkedSectionSitsBelowTheHomeScreen() throws Exception {
        server();
        MainActivity main = logIn();
        String[][] mixes = {{"WA"}, {"MC"}, {"DC", "WA"}, {"MW", "DC"}};
        // first[i] is the screen expected for mixes[i]. The first code in a mix decides, so {"DC",
        // "WA"} puts the debit card screen below home, not wireless, and MC alone gives settings.
        String[] first = {"MainWirelessFragment", "SettingsFragment_New", "MainDebitCardFragment_New", "MobileWalletDashboardFragment"};
        for (int i = 0; i < mixes.length; i++) {
            link(mixes[i]);
            // LinkedAccounts is called on the same activity to rebuild the shell from the changed
            // codes without logging in again.
            MainActivity.LinkedAccounts(main);
            settle();
            List<String> stack = backStack(main);
            // The linked section is second from the top, and home is always on top.
            assertEquals(first[i], stack.get(stack.size() - 2));
            assertEquals("Fragment_DashBoard", stack.get(stack.size() - 1));
        }
    }

    @Test
    public void drawerTabsAndBackMoveBetweenScreens() throws Exception {
        server();
        MainActivity main = logIn();
        AppJourney.click(main, R.id.imgMenu);
        tapDrawer(main, R.string.IDS_NOTIFICATION);
        assertTrue(screen(main) instanceof MCommunicationFragment);

        AppJourney.click(main, R.id.layout_account);
        assertTrue(screen(main) instanceof SettingsFragment_New);
        // Opening settings from the notification screen leaves only home and settings on the back
        // stack, so the notification screen is not kept.
        assertEquals(Arrays.asList("Fragment_DashBoard", "SettingsFragment_New"), backStack(main));

        main.onBackPressed();
        settle();
        assertTrue(screen(main) instanceof Fragment_DashBoard);
    }

    @Test
    public void backOnTheHomeScreenAsksOnceThenCloses() throws Exception {
        server();
        MainActivity main = logIn();
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), toast());
        // The first press only warns.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second press closes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void chatOpensWithTheCustomersNameAndEmail() throws Exception {
        server();
        MainActivity main = logIn();
        AppJourney.click(main, R.id.imgChat);
        settle();
        // Opening chat fetches the customer info, whose name and email then fill in the chat
        // window's visitor details.
        assertTrue(calls("/mobilewallet/GetCustomerInfo") > 0);
        ChatWindowActivity chat = next(main, ChatWindowActivity.class);
        String shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Visitor: Dana Miller"));
        assertTrue(shown, shown.contains("E-mail: demo.user@example.com"));
    }

    @Test
    public void marketPlaceTabShowsTheShopWithItsToken() throws Exception {
        server();
        MainActivity main = logIn();
        AppJourney.click(main, R.id.layout_marketplace);
        settle();
        assertTrue(screen(main) instanceof MarketPlaceFragment);
        // The marketplace web view loads the store address with a key for this customer.
        assertEquals("https://wallet-api.example/store/marketplace?key=mp-token-1000001", loadedUrl(main, R.id.webView));
    }

    @Test
    public void walletTabWithoutALinkedWalletOpensTheOrderPage() throws Exception {
        server();
        // With only the wireless product, the wallet tab has no wallet to show, so it opens the
        // order page through an ACTION_VIEW intent.
        link("WA");
        MainActivity main = logIn();
        AppJourney.click(main, R.id.layout_mobile_wallet);
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://wallet-api.example/store/mcash/order.aspx?cust=1000001", shop.getDataString());
    }
}
