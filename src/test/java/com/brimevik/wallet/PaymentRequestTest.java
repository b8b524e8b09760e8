/*
 * Tests answering a pending payment request from its detail screen, either with the PIN dialog or
 * with a fingerprint. Results are read back from the wallet balance, the pending list and the last
 * body sent to ApproveDeclinePendingPayments. Each test first opens a request through openRequest.
 * The account starts at 245.00 with two pending requests. Approving "Dinner split" leaves 230.00
 * and approving "Cotton T-shirt" leaves 213.00; a decline or a refused PIN leaves the balance
 * unchanged.
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;
import com.brimevik.view.fragments.wallet.PendingPaymentsFragment_new;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Approving or declining a payment request with the wallet PIN or a fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest {

    /**
     * Calls server(), logs into the wallet and opens the request whose row shows the given
     * description. Both screens are asserted along the way, so a failure here points at navigation
     * rather than at the answer.
     */
    private MainActivity openRequest(String description) throws Exception {
        server();
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_PENDING_PAYMENT_CAPS);
        assertTrue(screen(main) instanceof PendingPaymentsFragment_new);
        tapRow(main, R.id.listItems, description);
        assertTrue(screen(main) instanceof HistoryDetailsFragment_new);
        return main;
    }

    /**
     * Taps accept or decline on the current detail screen, then types the PIN into the dialog that
     * the tap opens.
     */
    private void answerWithPin(MainActivity main, int button, String pin) {
        click(screen(main), button);
        typePinInDialog(pin);
    }

    @Test
    public void approvingAMerchantOrderSendsSizeQuantityTipAndAddress() throws Exception {
        MainActivity main = openRequest("Cotton T-shirt");
        Fragment detail = screen(main);
        type(detail, R.id.et_size, "M");
        type(detail, R.id.et_quantity, "1");
        type(detail, R.id.et_tip, "2");
        ((Spinner) detail.getView().findViewById(R.id.et_ShippingAddress)).setSelection(1);
        answerWithPin(main, R.id.accept, "1234");

        assertEquals(main.getString(R.string.IDS_PENDINGPAYMENTS_APPROVED), toast());
        // 245.00 down to 213.00 means 32.00 is taken for this order, with size M, quantity 1 and
        // tip 2 filled in.
        assertEquals(213.00, account("wallet").getDouble("availableBalance"), 0.001);
        JSONObject sent = lastBody("/ApproveDeclinePendingPayments");
        assertEquals("M", sent.getString("size"));
        assertEquals("1", sent.getString("quantity"));
        assertEquals("2", sent.getString("tipAmount"));
        assertEquals("202", sent.getString("shippingAddress"));
        // After an approval the app returns to the pending payments list.
        assertTrue(screen(main) instanceof PendingPaymentsFragment_new);
    }

    @Test
    public void aFingerprintConfirmsTheRequestWithTheStoredPin() throws Exception {
        ShadowFingerprintManager fingerprints = enrollFingerprint();
        MainActivity main = openRequest("Dinner split");
        // The PIN is stored in the "unified_tunity" preferences through Utils.encryptInfo once the
        // request is open. The fingerprint path reads it from there, and the server then sees
        // "1234" in userPinCode.
        main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit().putString("Pin", new Utils(main).encryptInfo("1234")).apply();
        click(screen(main), R.id.accept);
        // The shadow reports a successful scan; settle() lets the app's reaction and its request
        // complete before the asserts.
        fingerprints.authenticationSucceeds();
        settle();
        assertEquals("1234", lastBody("/ApproveDeclinePendingPayments").getString("userPinCode"));
        assertEquals(230.00, account("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void aFingerprintAfterReturningToTheAppStillConfirms() throws Exception {
        ShadowFingerprintManager fingerprints = enrollFingerprint();
        MainActivity main = openRequest("Dinner split");
        main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit().putString("Pin", new Utils(main).encryptInfo("1234")).apply();
        // The app goes to the background and comes back; the screen keeps its view.
        for (ActivityController<?> controller : ReflectionHelpers.<List<ActivityController<?>>>getStaticField(AppJourney.class, "OPEN")) {
            if (controller.get() == main) {
                // Only the controller holding this activity is cycled through pause, stop, restart
                // and resume. AppJourney's OPEN list is read by reflection to find it.
                controller.pause().stop().restart().resume();
            }
        }
        settle();
        click(screen(main), R.id.accept);
        fingerprints.authenticationSucceeds();
        settle();
        assertEquals(230.00, account("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void decliningRemovesTheRequestWithoutPaying() throws Exception {
        MainActivity main = openRequest("Dinner split");
        // This request has no tip field, unlike the merchant order above.
        assertEquals(View.GONE, screen(main).getView().findViewById(R.id.tipLayout).getVisibility());
        answerWithPin(main, R.id.decline, "1234");
        assertEquals(main.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED), toast());
        assertEquals(245.00, account("wallet").getDouble("availableBalance"), 0.001);
        // Declining takes the pending count from 2 to 1 while the balance stays at 245.00.
        assertEquals(1, account("wallet").getJSONArray("pending").length());
    }

    @Test
    public void aWrongPinIsRefusedByTheServerAndShown() throws Exception {
        MainActivity main = openRequest("Dinner split");
        answerWithPin(main, R.id.accept, "9999");
        // The server refuses 9999 and its message is shown as a toast; both requests stay pending
        // and the detail screen stays open.
        assertEquals("Invalid PIN", toast());
        assertEquals(2, account("wallet").getJSONArray("pending").length());
        assertTrue(screen(main) instanceof HistoryDetailsFragment_new);
    }
}
