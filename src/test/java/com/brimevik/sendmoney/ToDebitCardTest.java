/*
 * Covers moving wallet money to the user's virtual debit card from its tile in the move-money
 * area. The tests check the card shown on the form and both local and server refusals. They also
 * check a fingerprint confirmation after the activity is paused and resumed, and that a card
 * cleared by a refusal blocks the next send. Balances start at 245, and the server side is counted
 * with calls and read with lastBody.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** Moving wallet money to my virtual debit card, and a refusal from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class ToDebitCardTest {

    /**
     * Opens the card form from its tile and fails early if another screen came up.
     */
    private Fragment openForm(MainActivity main) {
        tapTile(main, R.string.IDS_TO_VIRTUAL_CARD);
        Fragment form = screen(main);
        assertTrue(form instanceof MoveMoneyDebitCardFragment_New);
        return form;
    }

    @Test
    public void movesMoneyToTheVirtualCard() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        String card = text(form, R.id.et_acc_mobile);
        // The card text doubles as the failure message, so a failing run shows what the field
        // held.
        assertTrue(card, !card.isEmpty());
        type(form, R.id.et_amount, "30");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertEquals(245.0 - 30.0, available(), 0.001);
        assertEquals(1, calls("/TransferFundtoPrepaidDebitCard"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        // With nothing typed, the local amount check answers first.
        click(form, R.id.request_funds_btn);
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), toast());
        type(form, R.id.et_amount, "500");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        // 500 exceeds the 245 balance. The refusal text comes from the server and the balance is
        // unchanged.
        assertEquals("Insufficient funds", toast());
        assertEquals(245.0, available(), 0.001);
    }

    @Test
    public void aFingerprintAfterReturningToTheAppStillMovesTheMoney() throws Exception {
        server();
        ShadowFingerprintManager fingerprint = enrollFingerprint();
        MainActivity main = openMoveMoney();
        // No PIN is typed in this test; the value stored here, encrypted in the app preferences,
        // is the one the body must carry as userPinCode.
        main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit().putString("Pin", new Utils(main).encryptInfo("1234")).apply();
        Fragment form = openForm(main);
        // The app goes to the background and comes back; the screen keeps its view.
        for (ActivityController<?> controller : ReflectionHelpers.<List<ActivityController<?>>>getStaticField(AppJourney.class, "OPEN")) {
            // AppJourney keeps its activity controllers in the static OPEN list; only the one
            // driving this activity is cycled.
            if (controller.get() == main) {
                controller.pause().stop().restart().resume();
            }
        }
        settle();
        type(form, R.id.et_amount, "30");
        // The PIN field is tapped, not typed, and the enrolled fingerprint then reports success.
        click(form, R.id.et_pin);
        fingerprint.authenticationSucceeds();
        // Runs main-looper tasks posted up to 300 ms ahead before settle(), so work the success
        // callback delays also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertEquals(245.0 - 30.0, available(), 0.001);
        assertEquals("1234", lastBody("/TransferFundtoPrepaidDebitCard").getString("userPinCode"));
    }

    @Test
    public void afterARefusalTheClearedCardIsNotUsed() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        type(form, R.id.et_amount, "500");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        // The refused send leaves the card field empty.
        assertEquals("", text(form, R.id.et_acc_mobile));
        type(form, R.id.et_amount, "30");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        // With the card field empty, the next send stops locally and the call count stays at the
        // one refused request.
        assertEquals(main.getString(R.string.IDS_DEBIT_CARD_VALIDATION), toast());
        assertEquals(1, calls("/TransferFundtoPrepaidDebitCard"));
    }
}
