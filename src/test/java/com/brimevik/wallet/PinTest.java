/*
 * Tests the PIN change form, its local checks, the fingerprint route for the old PIN, and the
 * forgotten-PIN reset, comparing the account's stored pin with what was typed. openChangePin opens
 * the form from its tile, and each call to enter is one full submission. The account PIN starts as
 * "1234".
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.WalletChangePinFragment;
import com.brimevik.view.fragments.wallet.WalletForgotPinFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Changing and resetting the wallet PIN, and the checks on the PIN fields. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /**
     * Opens the form from the PIN management tile and fails at once if another screen appears.
     */
    private Fragment openChangePin(MainActivity main) {
        tapTile(main, R.string.IDS_PIN_MANAGEMENT_CAPS);
        Fragment form = screen(main);
        assertTrue(form instanceof WalletChangePinFragment);
        return form;
    }

    /**
     * Fills old, new and confirm in that order, then submits once.
     */
    private void enter(Fragment form, String oldPin, String newPin, String confirmPin) {
        type(form, R.id.et_old_pin, oldPin);
        type(form, R.id.et_new_pin, newPin);
        type(form, R.id.et_confirm_pin, confirmPin);
        click(form, R.id.btn_submit);
    }

    @Test
    public void changesThePin() throws Exception {
        server();
        MainActivity main = openWallet();
        enter(openChangePin(main), "1234", "5678", "5678");
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals("5678", account("wallet").getString("pin"));
    }

    @Test
    public void emptySameOrUnmatchedPinsAreRefusedBeforeSending() throws Exception {
        server();
        MainActivity main = openWallet();
        Fragment form = openChangePin(main);
        // All four submissions go to the same form, and each toast names the first rule broken.
        // The rules are checked in this order: empty old PIN, new PIN equal to old, empty confirm,
        // then confirm differing from new.
        enter(form, "", "5678", "5678");
        assertEquals(main.getString(R.string.IDS_OLD_PIN_VALIDATION), toast());
        enter(form, "1234", "1234", "1234");
        assertEquals(main.getString(R.string.new_pin_should_be_different), toast());
        enter(form, "1234", "5678", "");
        assertEquals(main.getString(R.string.IDS_CONFIRM_NEW_PIN_VALIDATION), toast());
        enter(form, "1234", "5678", "5679");
        assertEquals(main.getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION), toast());
        // None of these submissions reaches ChangeMobileWalletPin on the server.
        assertEquals(0, calls("ChangeMobileWalletPin"));
    }

    @Test
    public void aFingerprintGivesTheStoredPinAsTheOldPin() throws Exception {
        server();
        MainActivity main = openWallet();
        // This first change moves the PIN to 5678, so the later change to 2468 only succeeds if
        // the fingerprint path supplies 5678 as the old PIN.
        enter(openChangePin(main), "1234", "5678", "5678");
        Fragment form = openChangePin(main);
        type(form, R.id.et_new_pin, "2468");
        type(form, R.id.et_confirm_pin, "2468");
        // The app learns of the fingerprint through this local broadcast on
        // "ChangePin_FingerPrint" with message "withFingerprint"; the old PIN field is never typed
        // into here.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ChangePin_FingerPrint").putExtra("message", "withFingerprint"));
        // idleFor runs main-looper tasks posted up to 300 ms ahead; settle() then lets the change
        // request finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertEquals("2468", account("wallet").getString("pin"));
    }

    @Test
    public void aWrongOldPinIsRefusedByTheServerAndShown() throws Exception {
        server();
        MainActivity main = openWallet();
        // 4321 passes every local check, so the refusal comes from the server and the PIN stays
        // 1234.
        enter(openChangePin(main), "4321", "5678", "5678");
        assertEquals("Invalid old PIN", toast());
        assertEquals("1234", account("wallet").getString("pin"));
    }

    @Test
    public void resetsAForgottenPinAfterSigningInAgain() throws Exception {
        server();
        MainActivity main = openWallet();
        // The forgotten-PIN link sits on the change form, so the reset is reached through it.
        click(openChangePin(main), R.id.text_forget_pin);
        Fragment reset = screen(main);
        assertTrue(reset instanceof WalletForgotPinFragment);

        type(reset, R.id.et_username, USER);
        type(reset, R.id.et_password, PASSWORD);
        // One submit button drives every reset step: credentials first, which reveals the code
        // field.
        click(reset, R.id.btn_submit);
        assertEquals(View.VISIBLE, reset.getView().findViewById(R.id.code_layout).getVisibility());
        type(reset, R.id.et_security_code, "111111");
        click(reset, R.id.btn_submit);
        // A wrong code keeps the code step open so another code can be tried.
        assertEquals("This security code does not match the one sent to your mobile number.", toast());
        assertEquals(View.VISIBLE, reset.getView().findViewById(R.id.code_layout).getVisibility());
        // "482913" is the accepted code, and it opens the new PIN fields.
        type(reset, R.id.et_security_code, "482913");
        click(reset, R.id.btn_submit);
        assertEquals(View.VISIBLE, reset.getView().findViewById(R.id.pin_layout).getVisibility());
        type(reset, R.id.et_new_pin, "2468");
        type(reset, R.id.et_confirm_pin, "2468");
        click(reset, R.id.btn_submit);
        assertEquals("2468", account("wallet").getString("pin"));
    }
}
