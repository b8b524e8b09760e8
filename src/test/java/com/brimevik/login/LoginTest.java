/*
 * Launches LoginActivity under Robolectric against the WalletApiServer that setUp gets from
 * AppJourney.server(). The tests type and click through the log-in, security-code and sign-out
 * screens, then check started activities, toasts, saved preferences and the method, path and body
 * of each call the server recorded. Tests that call untrustDevice edit the server's account before
 * launching, so sign-in passes through ValidateSecurityCode. signInThroughSecurityCode copes with
 * both routes and returns the MainActivity intent, which each test starts or inspects itself.
 */
package com.brimevik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.activity.ValidateSecurityCode;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The launcher, log-in by password or fingerprint, another user, an untrusted device. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The security code typed on ValidateSecurityCode; the tests expect it saved under
     * "SecurityCode" and sent again as securityCode in a later fingerprint log-in.
     */
    private static final String CODE = "482913";
    private WalletApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppJourney.server();
    }

    @Test
    public void launchShowsTheLoginScreen() throws Exception {
        LoginActivity.arrayListBitmap.clear();  // as in a fresh process: the background images are fetched again
        Activity login = AppJourney.launch();
        assertTrue(login instanceof LoginActivity);
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_in_btn).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());  // no session saved: nothing is resumed
        AppJourney.settle();
        // The background-image request is only recorded after settle lets the launch's pending
        // work run.
        assertTrue(AppJourney.calls().contains("/GetImage?channelId=13600000&locId="));
    }

    @Test
    public void aSessionLeftOpenIsResumedAtTheNextLaunch() throws Exception {
        untrustDevice();
        Intent main = signInThroughSecurityCode(AppJourney.USER, AppJourney.PASSWORD);
        // MainActivity is paused and stopped but not destroyed, so the session it opened stays
        // saved for the next launch.
        Robolectric.buildActivity(MainActivity.class, main).setup().pause().stop();  // the user leaves the app

        Activity login = AppJourney.launch();
        // With a saved session, LoginActivity forwards straight to MainActivity and finishes
        // itself.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInWithUserNameAndPassword() throws Exception {
        MainActivity main = AppJourney.start(MainActivity.class, signInThroughSecurityCode(AppJourney.USER, AppJourney.PASSWORD));
        assertEquals("2025550147", Info.getPreferenceItem(main, "MobileNo", ""));
        assertEquals("1", Info.getPreferenceItem(main, "isValidCustomer", ""));
        // lastBody gives the body of the latest call to that path, so it must run after the
        // sign-in has completed.
        JSONObject sent = AppJourney.lastBody("/accounts/Login");
        assertEquals("demo.user", sent.getString("userName"));
        assertEquals("Passw0rd!", sent.getString("password"));
    }

    @Test
    public void wrongPasswordShowsTheServersAnswer() throws Exception {
        Activity login = AppJourney.launch();
        AppJourney.type(login, R.id.et_username, AppJourney.USER);
        AppJourney.type(login, R.id.et_password, "wrong");
        AppJourney.click(login, R.id.sign_in_btn);
        // The server's answer arrives after the click returns, so the test waits for its toast
        // instead of reading it at once.
        AppJourney.waitUntil(() -> "Invalid user name or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused log-in saves "0", not "1", as the valid-customer flag.
        assertEquals("0", Info.getPreferenceItem(login, "isValidCustomer", ""));
    }

    @Test
    public void emptyUserNameOrPasswordIsNotSent() throws Exception {
        Activity login = AppJourney.launch();
        AppJourney.click(login, R.id.sign_in_btn);
        assertEquals(login.getString(R.string.IDS_USERNAME_VALIDATION), ShadowToast.getTextOfLatestToast());
        AppJourney.type(login, R.id.et_username, AppJourney.USER);
        AppJourney.click(login, R.id.sign_in_btn);
        assertEquals(login.getString(R.string.IDS_PASSWORD_VALIDATION), ShadowToast.getTextOfLatestToast());
        // Settling first lets any queued request run, so a count of 0 shows that neither
        // empty-field attempt reached the server.
        AppJourney.settle();
        assertEquals(0, AppJourney.calls("/accounts/Login"));
    }

    @Test
    public void logInWithFingerprint() throws Exception {
        // A fingerprint is enrolled before the first sign-in, so the app can store the password
        // for fingerprint log-in.
        ShadowFingerprintManager fingerprints = AppJourney.enrollFingerprint();
        untrustDevice();
        // Signs in once through the security code, then signs out, which leaves the user name and
        // password saved on the device.
        Activity login = signOut(AppJourney.start(MainActivity.class, signInThroughSecurityCode(AppJourney.USER, AppJourney.PASSWORD)));

        assertEquals(AppJourney.USER, ((TextView) login.findViewById(R.id.et_username)).getText().toString());  // the device remembers the user
        assertFalse(login.findViewById(R.id.et_password).isFocusable());  // the saved password waits for a finger
        AppJourney.click(login, R.id.et_password);
        // The fingerprint prompt is an android.app DialogFragment found by the tag "myFragment",
        // so the platform fragment manager is used, not the support one.
        assertTrue(((DialogFragment) login.getFragmentManager().findFragmentByTag("myFragment")).getDialog().isShowing());
        fingerprints.authenticationSucceeds();  // the finger on the sensor
        AppJourney.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        AppJourney.next(login, MainActivity.class);
        JSONObject sent = AppJourney.lastBody("/accounts/Login");
        assertEquals("Passw0rd!", sent.getString("password"));
        // The code saved at the first sign-in is sent again, so no security-code screen appears
        // this time.
        assertEquals(CODE, sent.getString("securityCode"));
    }

    @Test
    public void signInAsADifferentUserUnlinksThePreviousOne() throws Exception {
        untrustDevice();
        Activity login = signOut(AppJourney.start(MainActivity.class, signInThroughSecurityCode(AppJourney.USER, AppJourney.PASSWORD)));
        // Records how many calls came before the second sign-in, so that only the calls made after
        // it are examined.
        int before = server.calls().size();

        signInThroughSecurityCode(login, "second.user", "Secund0!");
        List<String[]> calls = server.calls().subList(before, server.calls().size());
        // Each recorded call is read as method at index 0, path at index 1 and body at index 3.
        String[] unlink = calls.stream().filter(c -> c[1].endsWith("/mobilewallet/UnlinkAccount")).findFirst().get();
        // reduce keeps the last Login call, which is the second user's, not any earlier one in the
        // slice.
        String[] sent = calls.stream().filter(c -> c[1].endsWith("/accounts/Login")).reduce((a, b) -> b).get();
        assertEquals("PUT", unlink[0]);
        // The previous user must be unlinked before the new user's log-in is sent.
        assertTrue(calls.indexOf(unlink) < calls.indexOf(sent));
        assertEquals("second.user", new JSONObject(sent[3]).getString("userName"));
    }

    @Test
    public void untrustedDeviceIsConfirmedWithTheSecurityCode() throws Exception {
        untrustDevice();
        Activity login = AppJourney.launch();
        AppJourney.type(login, R.id.et_username, AppJourney.USER);
        AppJourney.type(login, R.id.et_password, AppJourney.PASSWORD);
        AppJourney.click(login, R.id.sign_in_btn);
        AppJourney.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        ValidateSecurityCode screen = AppJourney.next(login, ValidateSecurityCode.class);

        // An empty code is rejected on the device with a toast, before any request is made.
        AppJourney.click(screen, R.id.submit_btn);
        assertEquals(screen.getString(R.string.IDS_SECURITYCODE_INVALID), ShadowToast.getTextOfLatestToast());
        // A code of the right form but wrong value is refused by the server, and no activity is
        // started.
        AppJourney.type(screen, R.id.et_security_code, "111111");
        AppJourney.click(screen, R.id.submit_btn);
        AppJourney.waitUntil(() -> "This security code does not match the one sent to your mobile number.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        AppJourney.type(screen, R.id.et_security_code, CODE);
        AppJourney.click(screen, R.id.submit_btn);
        AppJourney.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        AppJourney.next(screen, MainActivity.class);
        assertEquals(CODE, Info.getPreferenceItem(screen, "SecurityCode", ""));
        assertEquals("1", Info.getPreferenceItem(screen, "isValidCustomer", ""));
    }

    /** The account file no longer trusts this device: only the security code does. */
    private void untrustDevice() throws Exception {
        // Changes the account the server answers from, so it must run before the sign-in it should
        // affect.
        server.account().getJSONObject("user").put("trustDevice", false);
    }

    /** Signs in from the launcher (the first time on this device, with the security code); returns the intent for MainActivity. */
    private Intent signInThroughSecurityCode(String user, String password) throws Exception {
        return signInThroughSecurityCode(AppJourney.launch(), user, password);
    }

    /** Signs in from the given login screen; returns the intent for MainActivity. */
    private Intent signInThroughSecurityCode(Activity login, String user, String password) throws Exception {
        AppJourney.type(login, R.id.et_username, user);
        AppJourney.type(login, R.id.et_password, password);
        AppJourney.click(login, R.id.sign_in_btn);
        AppJourney.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity from = login;
        // Only an untrusted device goes through ValidateSecurityCode; a trusted one goes straight
        // to MainActivity, and the follow below handles both cases.
        if (shadowOf(login).peekNextStartedActivity().getComponent().getClassName().equals(ValidateSecurityCode.class.getName())) {
            Activity screen = AppJourney.next(login, ValidateSecurityCode.class);
            AppJourney.type(screen, R.id.et_security_code, CODE);
            AppJourney.click(screen, R.id.submit_btn);
            AppJourney.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
            from = screen;
        }
        Intent main = AppJourney.follow(from);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** Account tab, the Sign out tile, Yes; returns the login screen the app then shows. */
    private static LoginActivity signOut(MainActivity main) {
        // Settling first lets MainActivity finish its start-up calls before the account tab is
        // clicked.
        AppJourney.settle();
        AppJourney.click(main, R.id.layout_account);
        AppJourney.settle();
        AppJourney.tapTile(main, R.string.IDS_SIGN_OUT);
        AppJourney.confirm();
        return AppJourney.next(main, LoginActivity.class);
    }
}
