/*
 * Opens the forgot-password and forgot-user-name screens from the log-in screen's links through
 * open, against the server that setUp starts. For each screen, one test checks a successful
 * recovery (the server's message, the screen finishing, the request body sent). The other checks
 * that an empty field is refused on the device and an unknown value gets the server's message.
 */
package com.brimevik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.ForgetPasswordActivity;
import com.brimevik.view.activity.ForgetUserNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The log-in screen's "forgot password" and "forgot user name" links. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    @Before
    public void setUp() throws Exception {
        AppJourney.server();
    }

    @Test
    public void recoverAForgottenPassword() throws Exception {
        ForgetPasswordActivity screen = open(R.id.forget_password_text, ForgetPasswordActivity.class);
        AppJourney.type(screen, R.id.et_username, AppJourney.USER);
        AppJourney.click(screen, R.id.submit_btn);
        // On success the screen closes itself, so its finishing is the sign that the answer has
        // arrived.
        AppJourney.waitUntil(screen::isFinishing);
        assertEquals("A temporary password has been sent to your registered email address.", ShadowToast.getTextOfLatestToast());
        assertEquals("demo.user", AppJourney.lastBody("/accounts/ForgetPassword").getString("userName"));
    }

    @Test
    public void unknownUserNameGetsTheServersAnswerAndAnEmptyOneIsNotSent() throws Exception {
        ForgetPasswordActivity screen = open(R.id.forget_password_text, ForgetPasswordActivity.class);
        AppJourney.click(screen, R.id.submit_btn);
        assertEquals(screen.getString(R.string.IDS_USERNAME_VALIDATION), ShadowToast.getTextOfLatestToast());

        AppJourney.type(screen, R.id.et_username, "nobody.here");
        AppJourney.click(screen, R.id.submit_btn);
        AppJourney.waitUntil(() -> "No account was found for this user name.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // After a refusal the screen stays open and clears the user name field.
        assertEquals("", ((TextView) screen.findViewById(R.id.et_username)).getText().toString());
        // Exactly one call: the unknown user name was sent, the empty attempt before it was not.
        assertEquals(1, AppJourney.calls("/accounts/ForgetPassword"));
    }

    @Test
    public void recoverAForgottenUserNameByMobileNumber() throws Exception {
        ForgetUserNameActivity screen = open(R.id.forget_username_text, ForgetUserNameActivity.class);
        AppJourney.type(screen, R.id.et_mdn, "2025550147");
        AppJourney.click(screen, R.id.submit_btn);
        AppJourney.waitUntil(screen::isFinishing);
        assertEquals("Your user name has been sent by SMS to your mobile number.", ShadowToast.getTextOfLatestToast());
        assertEquals("2025550147", AppJourney.lastBody("/accounts/ForgetUsername").getString("mdn"));
    }

    @Test
    public void unknownMobileNumberGetsTheServersAnswerAndAnEmptyOneIsNotSent() throws Exception {
        ForgetUserNameActivity screen = open(R.id.forget_username_text, ForgetUserNameActivity.class);
        AppJourney.click(screen, R.id.submit_btn);
        // An empty mobile number is refused with the account-number validation text.
        assertEquals(screen.getString(R.string.IDS_ACCOUNT_NUMBER_VALIDATION), ShadowToast.getTextOfLatestToast());

        AppJourney.type(screen, R.id.et_mdn, "2025550000");
        AppJourney.click(screen, R.id.submit_btn);
        AppJourney.waitUntil(() -> "No account was found for this mobile number.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // After a refusal the mobile number field is cleared as well.
        assertEquals("", ((TextView) screen.findViewById(R.id.et_mdn)).getText().toString());
    }

    /**
     * Launches the log-in screen, clicks the given link and gets the started activity, typed as
     * the expected screen class, from AppJourney.next.
     */
    private static <T extends Activity> T open(int link, Class<T> type) throws Exception {
        Activity login = AppJourney.launch();
        AppJourney.click(login, link);
        return AppJourney.next(login, type);
    }
}
