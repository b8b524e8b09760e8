/*
 * Drives the account menu after sign-in: the settings grid and its tiles, the server-provided
 * links and the about screen. It also covers signing out, unlinking, closing the account and the
 * user guide. Tests find screens with screen(main) and lay views out before reading list rows.
 * They check started intents, stored preferences and the counts or state the fake server records.
 * The sign-out, unlink and close tests answer the confirmation dialog with confirm() and then
 * follow the started login activity.
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.AppSettingItem;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.AboutFragment;
import com.brimevik.view.fragments.settings.LinksFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;
import com.brimevik.view.fragments.settings.UserGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account menu, links, about, sign out, unlink, close account, user guide. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {

    @Test
    public void theAccountTabOpensTheSettingsGrid() throws Exception {
        MainActivity main = openSettings();
        assertTrue(screen(main) instanceof SettingsFragment_New);
        // The grid is laid out before reading, so its rows exist.
        layout(main);
        RecyclerView grid = screen(main).getView().findViewById(R.id.list_settingmenu);
        // Tile texts and expected titles are both upper-cased, so the comparison ignores case.
        String tiles = texts(grid).toUpperCase();
        for (int title : new int[]{R.string.IDS_NEXT_STEPS, R.string.IDS_TROUBLE_TICKET_CAPS, R.string.IDS_LINKS_CAP, R.string.IDS_CHANGE_PASSWORD_CAPS,
                R.string.IDS_SIGN_OUT, R.string.IDS_UNLINK_ACCOUNT}) {
            assertTrue(tiles, tiles.contains(main.getString(title).toUpperCase()));
        }
    }

    @Test
    public void linksAreListedFromTheServer() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_LINKS_CAP);
        assertTrue(screen(main) instanceof LinksFragment);
        layout(main);
        String shown = texts(screen(main).getView().findViewById(R.id.lv));
        assertTrue(shown, shown.contains("Fees and limits") && shown.contains("Help center"));
        // Taps the link button inside the fees row; the link must arrive as the data of the
        // activity started next.
        tap(row((ViewGroup) view(main, R.id.lv), "Fees and limits").findViewById(R.id.link_btnlist));
        assertEquals("http://wallet-api.example/store/mcash/fees.aspx", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** The links screen first shows the list it kept; the currency screen leaves its currencies in that same list. */
    @Test
    public void linksOpenAfterTheCurrencyScreen() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_SET_CURRENCY);
        // Leaves the currency screen by popping the back stack, then lets pending work finish
        // before opening links.
        main.getSupportFragmentManager().popBackStack();
        settle();
        tapTile(main, R.string.IDS_LINKS_CAP);
        layout(main);
        assertTrue(texts(screen(main).getView().findViewById(R.id.lv)).contains("Terms and conditions"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPolicy() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_ABOUT_CAP);
        assertTrue(screen(main) instanceof AboutFragment);
        assertTrue(texts(screen(main).getView()).contains(main.getString(R.string.IDS_PROGRAM_VERSION)));
        click(screen(main), R.id.btn_policy);
        // The policy link is started through the application, so its shadow is read here, not the
        // activity's.
        Intent browser = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("https://wallet-api.example/store/mcash/privacy.aspx", browser.getDataString());
    }

    @Test
    public void signingOutReturnsToTheLogin() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_SIGN_OUT);
        confirm();
        // Signing out clears the stored mobile number and writes a SignOut flag of 1 in the app
        // preferences.
        assertEquals("", Info.getPreferenceItem(main, "MobileNo", ""));
        assertEquals("1", main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).getString("SignOut", ""));
        assertTrue(main.isFinishing());
        LoginActivity login = next(main, LoginActivity.class);
        // peek leaves the login's started intents in place; null means the login did not move on
        // by itself.
        assertNull("the login screen stays", shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void unlinkingTellsTheServerAndReturnsToTheLogin() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_UNLINK_ACCOUNT);
        confirm();
        // Unlinking makes one server call, starts the login and empties the stored password.
        assertEquals(1, calls("/mobilewallet/UnlinkAccount"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).getString("Password", ""));
    }

    @Test
    public void closingTheAccountClosesItOnTheServerAndReturnsToTheLogin() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_CLOSEACCOUNT_CAPS);
        confirm();
        // The fake server now marks the account closed.
        assertTrue(account("settings").getBoolean("closed"));
        assertEquals(main.getString(R.string.account_closed_successfully), toast());
        LoginActivity login = next(main, LoginActivity.class);
        assertNull("the login screen stays", shadowOf(login).peekNextStartedActivity());
        // Signing in again with the same credentials must be refused.
        type(login, R.id.et_username, USER);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.sign_in_btn);
        // Waits until the refusal toast appears, since it comes after the sign-in request.
        waitUntil(() -> "This account is closed.".equals(toast()));
        assertNull("a closed account stays out", shadowOf(login).peekNextStartedActivity());
    }

    /**
     * The settings grid lists no user guide tile (it has no icon; settingMenuClick still opens it): the grid's own callback is
     * handed the item a tile would carry, and settingMenuClick places the screen.
     */
    @Test
    public void theUserGuideShowsTheChannelsGuidePage() throws Exception {
        MainActivity main = openSettings();
        ((SettingsFragment_New) screen(main)).getItem(new AppSettingItem(main.getString(R.string.IDS_USER_GUIDE), 0,
                ordinal(SettingsFragment_New.class, "MenuScreen", "SETTING_SCREEN"),
                ordinal(SettingsFragment_New.class, "SettingMenuItems", "IDS_USER_GUIDE")));
        // settle lets the fragment transaction finish before the manager is inspected.
        settle();
        FragmentManager screens = main.getSupportFragmentManager();
        assertTrue(screens.findFragmentByTag("UserGuideFragment") instanceof UserGuideFragment);
        // The top back-stack entry carries the same name as the tag, and the web view must have
        // loaded the guide page.
        assertEquals("UserGuideFragment", screens.getBackStackEntryAt(screens.getBackStackEntryCount() - 1).getName());
        assertEquals("https://wallet-api.example/store/userguide", loadedUrl(main, R.id.webView));
    }
}
