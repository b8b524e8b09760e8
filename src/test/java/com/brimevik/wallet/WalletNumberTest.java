/*
 * Tests the wallet number screens. A regular number opens the change form straight from its tile,
 * while a 999111 number opens a menu of settings first. Covered flows are changing the number,
 * picking an alternate ID from suggestions, and changing the alternate SMS number through a
 * credential and SMS-code step. It also checks that a pending alternate-number change keeps its
 * country when reopened, and how the form behaves offline.
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.UpdateAlternateSecurityNumberFragment;
import com.brimevik.view.fragments.wallet.walletIdManagement.MainWalletIdFragment;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet number and alternate ID, the alternate SMS notification number. */
@RunWith(RobolectricTestRunner.class)
public class WalletNumberTest {

    /** Wallet numbers starting 999111 are virtual: they get the menu of the three number settings. */
    private MainActivity openNumberMenu(int menuTitle) throws Exception {
        server();
        // The user's mdn must be set after server() and before openWallet(), so the login already
        // carries the virtual number.
        account("user").put("mdn", "9991110147");
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_MOBILE_WALLET_NUMBER_CAPS);
        assertTrue(screen(main) instanceof MainWalletIdFragment);
        // Menu rows show titles in upper case, so the title resource is upper-cased to match the
        // row text.
        tapRow(main, R.id.option_list, main.getString(menuTitle).toUpperCase());
        return main;
    }

    @Test
    public void changesTheWalletNumber() throws Exception {
        server();
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_MOBILE_WALLET_NUMBER_CAPS);
        Fragment form = screen(main);
        assertTrue(form instanceof ManagingWalletNumberFragment);
        click(form, R.id.txt_Country_Code);
        pick(0);
        type(form, R.id.et_wallet_number, "2025550100");
        click(form, R.id.btn_verify);

        // The new number is saved both on the user account and in the app's "MobileNo" preference.
        assertEquals("2025550100", account("user").getString("mdn"));
        assertEquals("2025550100", Info.getPreferenceItem(main, "MobileNo", ""));
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
    }

    @Test
    public void aTakenAlternateIdGetsSuggestionsAndOneIsChosen() throws Exception {
        MainActivity main = openNumberMenu(R.string.IDS_MANAGE_ALTERNATE_ID);
        Fragment form = screen(main);
        assertTrue(form instanceof ManagingWalletNumberFragment);
        // Suggestions are hidden until an alternate ID has been submitted.
        assertEquals(View.GONE, form.getView().findViewById(R.id.layout_aidmsg).getVisibility());
        assertFalse(form.getView().findViewById(R.id.option2).isShown());
        type(form, R.id.et_alternateId, "demo");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.btn_altid);
        // "demo" is taken, so the server answer makes the form show suggestions; option2 is then
        // the one saved as "demo2".
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.layout_aidmsg).getVisibility());

        tap(form.getView().findViewById(R.id.option2));
        // The PIN is typed again before the second submit.
        type(form, R.id.et_pin, "1234");
        click(form, R.id.btn_altid);
        assertEquals("demo2", account("wallet").getString("alternateId"));
    }

    @Test
    public void changesTheAlternateNotificationNumberWithTheSmsCode() throws Exception {
        MainActivity main = openNumberMenu(R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER);
        Fragment form = screen(main);
        assertTrue(form instanceof UpdateAlternateSecurityNumberFragment);
        // The credential step stays hidden until a new number has been submitted.
        assertEquals(View.GONE, form.getView().findViewById(R.id.credential_layout).getVisibility());
        assertFalse(form.getView().findViewById(R.id.et_security_code).isShown());
        click(form, R.id.txt_Country_Code);
        pick(0);
        type(form, R.id.et_wallet_number, "2025550166");
        click(form, R.id.btn_update_alternate);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.credential_layout).getVisibility());

        type(form, R.id.et_username, USER);
        type(form, R.id.et_password, PASSWORD);
        // Username, password and the SMS code "246810" are sent together on one submit.
        type(form, R.id.et_security_code, "246810");
        click(form, R.id.btn_submit);
        assertEquals("2025550166", account("wallet").getString("alternateSmsNumber"));
    }

    /** Reopened on the credential step, the change still carries the country picked before. */
    @Test
    public void aPendingAlternateNumberChangeKeepsItsCountryWhenReopened() throws Exception {
        MainActivity main = openNumberMenu(R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER);
        Fragment form = screen(main);
        click(form, R.id.txt_Country_Code);
        // pick(1) chooses the second country, which the server receives as countryID "2".
        pick(1);
        type(form, R.id.et_wallet_number, "2025550166");
        click(form, R.id.btn_update_alternate);
        // Popping the back stack leaves the form; reopening it from the menu must resume on the
        // credential step with the country kept.
        main.getSupportFragmentManager().popBackStack();
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER).toUpperCase());
        form = screen(main);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.credential_layout).getVisibility());

        type(form, R.id.et_username, USER);
        type(form, R.id.et_password, PASSWORD);
        type(form, R.id.et_security_code, "246810");
        click(form, R.id.btn_submit);
        assertEquals("2", lastBody("ChangeAlternateSmsNumber").getString("countryID"));
    }

    /** Without internet the country code list never loads: tapping the field says so. */
    @Test
    public void offlineTheCountryCodeFieldSaysTheListIsEmpty() throws Exception {
        server();
        MainActivity main = openWallet();
        // Going offline before the tile is tapped means the form opens without a country list.
        offline(main);
        tapTile(main, R.string.IDS_MOBILE_WALLET_NUMBER_CAPS);
        Fragment form = screen(main);
        click(form, R.id.txt_Country_Code);
        assertEquals(main.getString(R.string.no_country_code_list), toast());
    }

    /** Verify tapped offline says there is no internet and can be tapped again. */
    @Test
    public void offlineVerifyCanBeTappedAgain() throws Exception {
        server();
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_MOBILE_WALLET_NUMBER_CAPS);
        Fragment form = screen(main);
        offline(main);
        type(form, R.id.et_wallet_number, "2025550100");
        click(form, R.id.btn_verify);
        assertEquals(main.getString(R.string.no_internet_connection), alertMessage());
        // The verify button is still enabled after the alert, so the user can retry once back
        // online.
        assertTrue(form.getView().findViewById(R.id.btn_verify).isEnabled());
    }
}
