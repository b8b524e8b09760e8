/*
 * Covers sending money to another wallet user's mobile number from its tile. The tests cover a
 * local check on an empty amount, a server refusal over the 245 balance, a second send confirmed
 * with the fingerprint, and a recipient picked from the contact list. send types the amount,
 * recipient and PIN, then presses the button, all in one call.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

/** Sending money to another wallet user (PIN typed, or confirmed with the fingerprint), and the amount checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class WalletToWalletTest {

    /**
     * Opens a fresh form from its tile each time it is called, and fails if another screen opened.
     */
    private Fragment openForm(MainActivity main) {
        tapTile(main, R.string.IDS_TO_ANOTHER_WALLET);
        Fragment form = screen(main);
        assertTrue(form instanceof MoveMoneyFragment_New);
        return form;
    }

    private void send(Fragment form, String amount, String to, String pin) {
        type(form, R.id.et_amount, amount);
        type(form, R.id.et_acc_mobile, to);
        type(form, R.id.et_pin, pin);
        click(form, R.id.request_funds_btn);
    }

    @Test
    public void theAmountIsCheckedBeforeSendingAndByTheServer() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        send(form, "", "2025550188", "1234");
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), toast());
        // An empty amount is refused before any request.
        assertEquals(0, calls("/MoveMoney"));
        send(form, "300", "2025550188", "1234");
        assertEquals("Insufficient funds", toast());
        // 300 exceeds 245, so the server refuses and the balance stays.
        assertEquals(245.0, available(), 0.001);
    }

    @Test
    public void confirmsTheNextSendWithTheFingerprint() throws Exception {
        server();
        ShadowFingerprintManager fingerprint = enrollFingerprint();
        MainActivity main = openMoveMoney();
        // The first send is made with a typed PIN.
        send(openForm(main), "20", "2025550188", "1234");

        Fragment form = openForm(main);
        type(form, R.id.et_amount, "15");
        type(form, R.id.et_acc_mobile, "2025550123");
        // The second form is opened anew and its PIN field tapped rather than typed. The body must
        // still carry the PIN typed on the first send.
        click(form, R.id.et_pin);
        fingerprint.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        // Both sends are debited: 245 - 20 - 15 = 210.
        assertEquals(245.0 - 20.0 - 15.0, available(), 0.001);
        assertEquals("1234", lastBody("/MoveMoney").getString("userPinCode"));
    }

    @Test
    public void sendsMoneyToAContactPickedFromTheList() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        click(form, R.id.dropDownView);
        pick(0);
        // Picking the first contact fills the recipient field with its number.
        assertEquals("2025550188", text(form, R.id.et_acc_mobile));
        send(form, "20", "2025550188", "1234");
        assertEquals(225.0, available(), 0.001);
        assertEquals("2025550188", lastBody("/MoveMoney").getString("toMdn"));
        // The success message may hold more text, so only containment is checked.
        assertTrue(toast().contains(main.getString(R.string.IDS_LOAD_MONEY_SUCCESS)));
    }
}
