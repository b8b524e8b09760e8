/*
 * Pays a wallet by handing the QR scanner a synthetic camera frame and then completing the send
 * form it opens. frame builds a 320 by 320 QR image as a single luminance plane behind dynamic
 * proxies of ImageProxy. The test checks that the camera permission was requested, feeds the frame
 * to the fragment's analyze, and expects the send form prefilled with the encoded wallet number.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.camera.core.ImageProxy;
import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.QRCodeScanFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

/**
 * Paying by scanning a wallet QR code. There is no camera here: the scanner asks for the camera permission, which
 * stays unanswered, and the test hands its analyzer one frame holding the QR code another user shows
 * (RequestQRCodeFragment encodes the wallet number), as the camera would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class QrCodePayTest {

    /** A camera frame (luminance plane only) showing the QR code of text. */
    private static ImageProxy frame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320);
        byte[] luminance = new byte[320 * 320];
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                // Rows are stored one after another at index y * 320 + x, dark modules as 0 and
                // light ones as 255.
                luminance[y * 320 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // The plane answers getBuffer with a fresh wrap of the bytes, so every read starts at
        // position 0, getRowStride with 320, and any other method with 1.
        Object plane = Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.PlaneProxy.class},
                (p, m, a) -> m.getName().equals("getBuffer") ? ByteBuffer.wrap(luminance) : m.getName().equals("getRowStride") ? 320 : 1);
        // The image answers getPlanes with its one plane, getWidth and getHeight with 320, and
        // every other method with null.
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[]{ImageProxy.class},
                (p, m, a) -> m.getName().equals("getPlanes") ? new ImageProxy.PlaneProxy[]{(ImageProxy.PlaneProxy) plane}
                        : m.getName().equals("getWidth") || m.getName().equals("getHeight") ? 320 : null);
    }

    @Test
    public void scansAWalletCodeAndSendsMoneyToIt() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        tapTile(main, R.string.IDS_SEND_MONEY_QR_Code);
        Fragment scanner = screen(main);
        assertTrue(scanner instanceof QRCodeScanFragment);
        // The scanner asks for the camera; the request stays unanswered, and the frame is
        // delivered by hand below.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        ((QRCodeScanFragment) scanner).analyze(frame("2025550123"));
        settle();
        Fragment form = screen(main);
        assertTrue(form instanceof MoveMoneyFragment_New);
        assertEquals("2025550123", text(form, R.id.et_acc_mobile));
        type(form, R.id.et_amount, "12.50");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        // 12.50 is deducted, 245 - 12.5 = 232.5, and the request goes to the scanned number.
        assertEquals(245.0 - 12.5, available(), 0.001);
        assertEquals("2025550123", lastBody("/MoveMoney").getString("toMdn"));
    }
}
