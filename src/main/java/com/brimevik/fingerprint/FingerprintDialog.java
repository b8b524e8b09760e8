package com.brimevik.fingerprint;

import android.app.DialogFragment;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * What the log-in and the money-action fingerprint dialogs share: the stage they open in, the
 * crypto object a finger unlocks, and listening for a finger only while the dialog is in front.
 */
public abstract class FingerprintDialog extends DialogFragment {

    public enum Stage {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED
    }

    FingerprintManagerCompat.CryptoObject cryptoObject;
    Stage stage = Stage.FINGERPRINT;
    CancellationSignal cancellationSignal;

    public void setCryptoObject(FingerprintManagerCompat.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
