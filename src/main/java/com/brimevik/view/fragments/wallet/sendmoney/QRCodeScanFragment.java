/*
 * Shows a camera preview with a frame analyzer. Once camera permission is held, startCamera binds
 * a LifecycleCameraController to the view's lifecycle and sets this fragment as the analyzer on
 * the main executor. Each frame is decoded as a QR code. The first code read stops analysis,
 * unbinds the camera and replaces this screen with the send-money form carrying the decoded text.
 * Without permission the fragment asks for it and starts the camera only if the first result is a
 * grant.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.LifecycleCameraController;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.databinding.FragmentBarcodeScannerBinding;
import com.brimevik.util.Constants;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;

/**
 * Scans a wallet QR code (the number RequestQRCodeFragment encodes) with the camera and opens the
 * send-money form with that number as the recipient.
 */
public class QRCodeScanFragment extends Fragment implements ImageAnalysis.Analyzer {

    private FragmentBarcodeScannerBinding binding;
    /**
     * Null until startCamera runs.
     */
    private LifecycleCameraController cameraController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBarcodeScannerBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(getActivity(), binding.getRoot(), 9);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(getString(R.string.IDS_SEND_MONEY_QR_Code));
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            // The answer arrives in onRequestPermissionsResult; a denial leaves the preview empty
            // with no camera started.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, Constants.INITIAL_REQUEST);
        }
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    private void startCamera() {
        cameraController = new LifecycleCameraController(getActivity());
        // The main executor runs analyze on the UI thread, so analyze can commit the fragment
        // transaction directly.
        cameraController.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(getActivity()), this);
        // Binding to the view lifecycle owner starts and stops the camera along with this
        // fragment's view.
        cameraController.bindToLifecycle(getViewLifecycleOwner());
        binding.previewView.setController(cameraController);
    }

    /**
     * Reads a QR code from the luminance plane of one camera frame; a frame without one is skipped.
     */
    @Override
    public void analyze(@NonNull ImageProxy image) {
        try {
            // Plane 0 of the analysis frame's default YUV_420_888 format is the luminance plane,
            // which is all the QR reader needs.
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The row stride is given as the data width and the crop as the image width, so
            // padding bytes at the end of each row are skipped. For example, a 640-pixel-wide
            // frame with a 704-byte stride reads 640 bytes of each 704.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, plane.getRowStride(), image.getHeight(),
                    0, 0, image.getWidth(), image.getHeight(), false);
            // decode throws a ReaderException subclass when the frame holds no readable code; the
            // catch below ignores it.
            String walletNumber = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            if (cameraController != null) {
                // Clearing the analyzer and unbinding stop further frames, so one scan opens one
                // send-money form.
                cameraController.clearImageAnalysisAnalyzer();
                cameraController.unbind();
            }
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, MoveMoneyFragment_New.getInstance(walletNumber), MoveMoneyFragment_New.class.getSimpleName())
                    .addToBackStack(MoveMoneyFragment_New.class.getSimpleName())
                    .commit();
        } catch (ReaderException e) {
            // no QR code in this frame
        } finally {
            // Every frame is closed, read or not, because ImageAnalysis delivers no new frame
            // while one is held open.
            image.close();
        }
    }
}
