/*
 * Opens Change Password from the Account tab, fills its three fields through enter, and checks the
 * toast, the stored login password and which screen is shown afterwards. The validation case
 * reuses one form for all of its attempts. The other cases each start from openSettings.
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the password, the checks on its three fields, and the server refusing a wrong current password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private Fragment open(MainActivity main) {
        tapTile(main, R.string.IDS_CHANGE_PASSWORD_CAPS);
        assertTrue(screen(main) instanceof ChangePasswordFragment);
        return screen(main);
    }

    /**
     * Each call types all three fields and then submits, so one form can be reused for every case.
     */
    private void enter(Fragment form, String oldPassword, String newPassword, String confirmation) {
        type(form, R.id.et_old_password, oldPassword);
        type(form, R.id.et_new_password, newPassword);
        type(form, R.id.et_confirm_password, confirmation);
        click(form, R.id.btn_submit);
    }

    @Test
    public void changesThePasswordUsedToLogIn() throws Exception {
        MainActivity main = openSettings();
        enter(open(main), PASSWORD, "N3wPassw0rd", "N3wPassw0rd");
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals("N3wPassw0rd", account("login").getString("password"));
        // After success the app goes back to the settings screen.
        assertTrue(screen(main) instanceof SettingsFragment_New);
    }

    @Test
    public void emptySameOrUnmatchedPasswordsAreRefusedBeforeSending() throws Exception {
        MainActivity main = openSettings();
        Fragment form = open(main);
        // The checks are met in this order: empty current, empty new, new equal to current, empty
        // confirmation, then a confirmation that does not match. Each attempt breaks only the
        // field under test.
        enter(form, "", "N3wPassw0rd", "N3wPassw0rd");
        assertEquals(main.getString(R.string.IDS_OLD_PASWORD_VALIDATION), toast());
        enter(form, PASSWORD, "", "");
        assertEquals(main.getString(R.string.IDS_NEW_PASWORD_VALIDATION), toast());
        enter(form, PASSWORD, PASSWORD, PASSWORD);
        assertEquals(main.getString(R.string.new_password_should_be_different), toast());
        enter(form, PASSWORD, "N3wPassw0rd", "");
        assertEquals(main.getString(R.string.IDS_CONFIRM_NEW_PASWORD_VALIDATION), toast());
        enter(form, PASSWORD, "N3wPassw0rd", "N3wPassw0rx");
        assertEquals(main.getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION), toast());
        // No request to the change-password endpoint proves that every refusal above happened in
        // the app before sending.
        assertEquals(0, calls("/accounts/ChangePassword"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedByTheServer() throws Exception {
        MainActivity main = openSettings();
        Fragment form = open(main);
        enter(form, "NotMyPassw0rd", "N3wPassw0rd", "N3wPassw0rd");
        // The server's refusal must leave the stored password as it was and keep the form open.
        assertEquals("The current password is not correct.", toast());
        assertEquals(PASSWORD, account("login").getString("password"));
        assertTrue(screen(main) instanceof ChangePasswordFragment);
    }
}
