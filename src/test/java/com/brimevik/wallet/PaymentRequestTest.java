package com.brimevik.wallet;

import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;
import com.brimevik.view.fragments.wallet.PendingPaymentsFragment_new;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** P3.3 approving or declining a payment request with the wallet PIN. */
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

    private void answerWithPin(MainActivity main, int button, String pin) {
        click(screen(main), button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pinEditText)).setText(pin);
        dialog.findViewById(R.id.okBtn).performClick();
        AppJourney.settle();
    }

    @Test
    public void approvingPaysTheRequestFromTheWallet() throws Exception {
        MainActivity main = openRequest("Dinner split");
        answerWithPin(main, R.id.accept, "1234");
        assertEquals(main.getString(R.string.IDS_PENDINGPAYMENTS_APPROVED), toast());
        assertEquals(230.00, wallet().getDouble("availableBalance"), 0.001);
        assertEquals(1, wallet().getJSONArray("pending").length());
        assertTrue(screen(main) instanceof PendingPaymentsFragment_new);
    }

    @Test
    public void decliningRemovesTheRequestWithoutPaying() throws Exception {
        MainActivity main = openRequest("Dinner split");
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
