/*
 * Checks the wallet dashboard after login: its balance, opening and closing a sub-grid, suspending
 * with the switch and unsuspending from the side menu. It also checks that the option list offers
 * the market place. Each test logs in afresh through server() and openWallet().
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.model.ListItem;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.MainMobileWalletFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet home and its grids; suspending and unsuspending the wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {

    @Test
    public void walletTabShowsBalanceAndSwitchesBetweenGrids() throws Exception {
        server();
        MainActivity main = openWallet();
        Fragment home = screen(main);
        assertTrue(home instanceof MobileWalletDashboardFragment);
        assertEquals("$245.00", text(home, R.id.available_balance));

        // A tile that opens a sub-grid keeps the dashboard fragment and shows that grid's caption
        // in tv_current_menu.
        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        TextView subGrid = home.getView().findViewById(R.id.tv_current_menu);
        assertEquals(main.getString(R.string.IDS_MOVE_MONEY_CAPS), subGrid.getText().toString());

        // Back closes the sub-grid first: the caption hides and the dashboard stays, instead of
        // leaving the wallet.
        main.onBackPressed();
        settle();
        assertEquals(View.GONE, subGrid.getVisibility());
        assertTrue(screen(main) instanceof MobileWalletDashboardFragment);
    }

    @Test
    public void switchSuspendsAndSideMenuUnsuspendsTheWallet() throws Exception {
        server();
        MainActivity main = openWallet();
        // The switch asks for confirmation before the account is marked suspended.
        tap(screen(main).getView().findViewById(R.id.switch_suspend));
        confirm();
        assertTrue(account("wallet").getBoolean("suspended"));

        // Unsuspending goes through the drawer entry, is also confirmed, and leaves the user on
        // the dashboard.
        tapDrawer(main, R.string.IDS_UNSUSPEND_ACCOUNT);
        confirm();
        assertFalse(account("wallet").getBoolean("suspended"));
        assertTrue(screen(main) instanceof MobileWalletDashboardFragment);
    }

    @Test
    public void theWalletListOffersTheMarketPlaceWhenItIsEnabled() throws Exception {
        server();
        MainActivity main = openWallet();
        // The option list screen is placed directly rather than reached by a tap.
        showScreen(main, new MainMobileWalletFragment());
        ListView options = screen(main).getView().findViewById(R.id.option_list);
        String titles = "";
        // Titles are joined one per line so a failed assertion prints every offered option.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            titles += ((ListItem) options.getAdapter().getItem(i)).getTitle() + "\n";
        }
        assertTrue(titles, titles.contains(main.getString(R.string.IDS_MARKET_PLACE)));
    }
}
