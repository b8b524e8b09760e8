package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.SendMoneyToPayMerchant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Paying a merchant with a barcode. No menu lists this screen (its grid entry IDS_PAY_MERCHNAT is never added),
 * so the test opens it from the wallet grid the way the grid's own click handler would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class PayMerchantTest {

    @Test
    public void showsAPaymentBarcodeForTheMerchantToScan() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment pay = new SendMoneyToPayMerchant();
        showScreen(main, pay);
        assertTrue(screen(main) instanceof SendMoneyToPayMerchant);
        assertTrue(lastBody("/GenerateLoadItBarCode").getBoolean("isPayment"));
        ImageView barcode = pay.getView().findViewById(R.id.imageViewResult);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());
        assertTrue(!pay.getView().findViewById(R.id.btn_generate).isEnabled());
    }
}
