package com.brimevik.wallet;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

/** The taps a wallet user makes, on the screens of the running app. */
final class WalletSteps {

    private WalletSteps() {
    }

    /** Logs in and taps the Mobile wallet tab of the bottom bar. */
    static MainActivity openWallet() throws Exception {
        return AppJourney.logInAndOpenTab(R.id.layout_mobile_wallet);
    }
}
