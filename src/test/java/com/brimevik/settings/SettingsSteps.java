package com.brimevik.settings;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The taps a user makes on the account screens of the running app. */
final class SettingsSteps {

    private SettingsSteps() {
    }

    /** Logs in and taps the Account tab of the bottom bar. */
    static MainActivity openSettings() throws Exception {
        AppJourney.server();
        return AppJourney.logInAndOpenTab(R.id.layout_account);
    }

    /** Lets the clock run, for the screens that act after a delay. */
    static void runClock(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        AppJourney.settle();
    }
}
