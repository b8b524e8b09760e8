/*
 * Drives the running app from the Account tab through two settings screens and checks both what
 * the server account holds and what the app saved locally. The language case picks a row in the
 * languages list, confirms, then follows the restart into a new main activity and reads the saved
 * language there; the currency case picks from a dropdown and submits.
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.preference.Preference;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.CustomerCurrencyFragment;
import com.brimevik.view.fragments.settings.LanguagesFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the app language (kept when the restarted app reads the config) and choosing the display currency. */
@RunWith(RobolectricTestRunner.class)
public class LanguageCurrencyTest {

    @Test
    public void changesTheLanguageOnTheServerAndRestartsTheApp() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_LANGUAGES_CAP);
        Fragment languages = screen(main);
        assertTrue(languages instanceof LanguagesFragmentNew);
        layout(main);
        RecyclerView list = languages.getView().findViewById(R.id.recyclerLanguageName);
        // The tap goes to the row's button, not the row itself, and the row is found by its
        // localized Spanish label.
        tap(row(list, main.getString(R.string.IDS_SPANISH)).findViewById(R.id.buttonLanguage));
        confirm();
        // Choosing Spanish is expected to reach the server account as language id 3.
        assertEquals(3, account("user").getInt("languageID"));
        MainActivity restarted = next(main, MainActivity.class);
        settle();
        // The restarted activity must hold the same id in its local preference; reading back the
        // default 1 would mean the choice was not kept.
        assertEquals("3", Preference.getPreferenceItem(restarted, "languagePrefernce", "selectedLanguage", "1"));
    }

    @Test
    public void choosesTheDisplayCurrency() throws Exception {
        MainActivity main = openSettings();
        tapTile(main, R.string.IDS_SET_CURRENCY);
        Fragment form = screen(main);
        assertTrue(form instanceof CustomerCurrencyFragment);
        click(form, R.id.currency);
        pick("Mexican Peso");
        click(form, R.id.submit_currency);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        // The chosen currency must be stored both on the server account and in the app's local
        // preferences.
        assertEquals("MXN", account("user").getString("customerCurrency"));
        assertEquals("MXN", Info.getPreferenceItem(main, "CUST_CURRENCY", ""));
    }
}
