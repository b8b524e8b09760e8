package com.brimevik.wallet;

import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;
import com.brimevik.view.fragments.wallet.PendingPaymentsFragment_new;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** P3.3 approving or declining a payment request with the wallet PIN or a fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest {

    private MainActivity openRequest(String description) throws Exception {
        AppJourney.server();
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_PENDING_PAYMENT_CAPS);
        assertTrue(screen(main) instanceof PendingPaymentsFragment_new);
        tapRow(main, R.id.listItems, description);
        assertTrue(screen(main) instanceof HistoryDetailsFragment_new);
        return main;
    }

    private static String[] lastCall(String pathEnd) throws Exception {
        String[] last = null;
        for (String[] call : WalletApiServer.start().calls()) {
            if (call[1].endsWith(pathEnd)) {
                last = call;
            }
        }
        return last;
    }

    private void answerWithPin(MainActivity main, int button, String pin) {
        click(screen(main), button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pinEditText)).setText(pin);
        dialog.findViewById(R.id.okBtn).performClick();
        AppJourney.settle();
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
        assertEquals(213.00, wallet().getDouble("availableBalance"), 0.001);
        JSONObject sent = new JSONObject(lastCall("/ApproveDeclinePendingPayments")[3]);
        assertEquals("M", sent.getString("size"));
        assertEquals("1", sent.getString("quantity"));
        assertEquals("2", sent.getString("tipAmount"));
        assertEquals("202", sent.getString("shippingAddress"));
        assertTrue(screen(main) instanceof PendingPaymentsFragment_new);
    }

    @Test
    public void aFingerprintConfirmsTheRequestWithTheStoredPin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        MainActivity main = openRequest("Dinner split");
        main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit().putString("Pin", new Utils(main).encryptInfo("1234")).apply();
        click(screen(main), R.id.accept);
        fingerprints.authenticationSucceeds();
        AppJourney.settle();
        assertTrue(lastCall("/ApproveDeclinePendingPayments")[3].contains("\"userPinCode\":\"1234\""));
        assertEquals(230.00, wallet().getDouble("availableBalance"), 0.001);
    }

    @Test
    public void decliningRemovesTheRequestWithoutPaying() throws Exception {
        MainActivity main = openRequest("Dinner split");
        assertEquals(View.GONE, screen(main).getView().findViewById(R.id.tipLayout).getVisibility());
        answerWithPin(main, R.id.decline, "1234");
        assertEquals(main.getString(R.string.IDS_PENDINGPAYMENTS_DECLINED), toast());
        assertEquals(245.00, wallet().getDouble("availableBalance"), 0.001);
        assertEquals(1, wallet().getJSONArray("pending").length());
    }

    @Test
    public void aWrongPinIsRefusedByTheServerAndShown() throws Exception {
        MainActivity main = openRequest("Dinner split");
        answerWithPin(main, R.id.accept, "9999");
        assertEquals("Invalid PIN", toast());
        assertEquals(2, wallet().getJSONArray("pending").length());
        assertTrue(screen(main) instanceof HistoryDetailsFragment_new);
    }
}
