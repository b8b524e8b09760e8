package com.brimevik.loadmoney;

import static com.brimevik.AppJourney.screen;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

/** The taps a user makes on the load-money, funding-account and request screens of the running app. */
final class LoadSteps {

    private LoadSteps() {
    }

    /** Logs in and opens the side menu item with the given title. */
    static MainActivity openFromMenu(int title) throws Exception {
        AppJourney.server();
        MainActivity main = AppJourney.logIn();
        AppJourney.tapDrawer(main, title);
        return main;
    }

    /** The page a web screen shows, after the page reports it has finished loading; then the last URL it loaded. */
    static String finishPage(Fragment screen, String url) {
        WebView web = screen.getView().findViewById(R.id.webViewChart);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        AppJourney.idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    static void assertScreen(MainActivity main, Class<? extends Fragment> type) {
        Fragment shown = screen(main);
        if (!type.isInstance(shown)) {
            throw new AssertionError("expected " + type.getSimpleName() + ", shown " + (shown == null ? null : shown.getClass().getSimpleName()));
        }
    }
}
