package com.brimevik.wallet;

import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P3.1 the wallet home and its grids; P3.11 suspending and unsuspending the wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {

    @Test
    public void walletTabShowsBalanceAndSwitchesBetweenGrids() throws Exception {
        AppJourney.server();
        MainActivity main = openWallet();
        Fragment home = screen(main);
        assertTrue(home instanceof MobileWalletDashboardFragment);
        assertEquals("$245.00", ((TextView) home.getView().findViewById(R.id.available_balance)).getText().toString());

        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        TextView subGrid = home.getView().findViewById(R.id.tv_current_menu);
        assertEquals(main.getString(R.string.IDS_MOVE_MONEY_CAPS), subGrid.getText().toString());

        main.onBackPressed();
        AppJourney.settle();
        assertEquals(View.GONE, subGrid.getVisibility());
        assertTrue(screen(main) instanceof MobileWalletDashboardFragment);
    }

    @Test
    public void switchSuspendsAndSideMenuUnsuspendsTheWallet() throws Exception {
        AppJourney.server();
        MainActivity main = openWallet();
        screen(main).getView().findViewById(R.id.switch_suspend).performClick();
        confirm();
        assertTrue(wallet().getBoolean("suspended"));

        tapDrawer(main, main.getString(R.string.IDS_UNSUSPEND_ACCOUNT));
        confirm();
        assertFalse(wallet().getBoolean("suspended"));
        assertTrue(screen(main) instanceof MobileWalletDashboardFragment);
    }
}
