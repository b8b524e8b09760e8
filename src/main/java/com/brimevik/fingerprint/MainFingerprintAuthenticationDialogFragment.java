/*
 * Shows a fingerprint panel or a PIN panel above shared buttons, switching between them through
 * the pinEntry flag and updateViews. In the fingerprint stage onResume listens for a finger,
 * falling back to PIN entry when there is no sensor or no enrolled finger; after a new enrolment
 * it opens in PIN entry. Every result goes through finish, which stops listening, hands the result
 * to the host MainActivity and dismisses.
 */
package com.brimevik.fingerprint;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.brimevik.R;
import com.brimevik.databinding.FingerprintMainDialogBackupBinding;
import com.brimevik.databinding.FingerprintMainDialogContainerBinding;
import com.brimevik.databinding.FingerprintMainDialogContentBinding;
import com.brimevik.view.activity.MainActivity;

/**
 * Confirms a money action for MainActivity.fingerPrintAlert: a fingerprint gives "withFingerprint"
 * (the screens then use the stored PIN), the PIN entry gives the typed PIN. The result goes to
 * MainActivity.onPurchased, which broadcasts it to the screen that asked.
 */
public class MainFingerprintAuthenticationDialogFragment extends FingerprintDialog {

    /**
     * True while the PIN panel is shown; once set it stays set until the view is created again.
     */
    private boolean pinEntry;
    /**
     * Kept from onCreateView so onResume and finish can reach the host activity.
     */
    private Activity activity;
    private FingerprintMainDialogContainerBinding buttons;
    private FingerprintMainDialogContentBinding content;
    private FingerprintMainDialogBackupBinding backup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        buttons = FingerprintMainDialogContainerBinding.inflate(inflater, container, false);
        // The panels go into buttonPanel's parent at indexes 0 and 1, so they sit ahead of that
        // parent's existing children.
        ViewGroup panel = (ViewGroup) buttons.buttonPanel.getParent();
        content = FingerprintMainDialogContentBinding.inflate(inflater, panel, false);
        backup = FingerprintMainDialogBackupBinding.inflate(inflater, panel, false);
        panel.addView(content.getRoot(), 0);
        panel.addView(backup.getRoot(), 1);
        content.fingerprintDescription.setText("Touch the fingerprint sensor");
        backup.newFingerprintEnrolledDescription.setText("A new fingerprint was added to this device. Enter your PIN.");
        buttons.cancelButton.setText(R.string.IDS_CANCEL);
        buttons.cancelButton.setOnClickListener(v -> dismiss());
        // The first press in fingerprint mode only switches to PIN entry; later presses submit the
        // PIN.
        buttons.secondDialogButton.setOnClickListener(v -> {
            if (!pinEntry) {
                showPinEntry();
                return;
            }
            String pin = backup.password.getText().toString().trim();
            // A blank or all-space PIN shows the PIN prompt in the description and leaves the
            // dialog open.
            if (pin.isEmpty()) {
                backup.passwordDescription.setText(R.string.IDS_PIN_NUMBER);
                return;
            }
            // The checkbox is visible only in this stage, so its choice is saved only here.
            if (stage == Stage.NEW_FINGERPRINT_ENROLLED) {
                activity.getSharedPreferences("unified_tunity", Activity.MODE_PRIVATE).edit()
                        .putBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                                backup.useFingerprintInFutureCheck.isChecked()).apply();
            }
            finish(pin);
        });
        // Set before updateViews, which reads it to pick the visible panel and the button label.
        pinEntry = stage == Stage.NEW_FINGERPRINT_ENROLLED;
        backup.newFingerprintEnrolledDescription.setVisibility(pinEntry ? View.VISIBLE : View.GONE);
        backup.useFingerprintInFutureCheck.setVisibility(pinEntry ? View.VISIBLE : View.GONE);
        updateViews();
        return buttons.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pinEntry) {
            return;
        }
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(activity);
        // Without a sensor or an enrolled finger, PIN entry is shown at once instead of listening.
        if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            showPinEntry();
            return;
        }
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                finish("withFingerprint");
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                content.fingerprintStatus.setText(helpString);
            }

            // A finger that did not match keeps the read going; only the status text changes.
            @Override
            public void onAuthenticationFailed() {
                content.fingerprintStatus.setText("Fingerprint not recognized. Try again.");
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                content.fingerprintStatus.setText(errString);
            }
        }, null);
    }

    private void showPinEntry() {
        // Cancels any running read before switching, so the sensor is not left listening behind
        // the PIN panel.
        stopListening();
        pinEntry = true;
        updateViews();
    }

    private void updateViews() {
        content.getRoot().setVisibility(pinEntry ? View.GONE : View.VISIBLE);
        backup.getRoot().setVisibility(pinEntry ? View.VISIBLE : View.GONE);
        buttons.secondDialogButton.setText(pinEntry ? getString(R.string.IDS_OK) : "Use PIN");
    }

    private void finish(String result) {
        // Stopping first cancels the signal still held after a fingerprint success; the onPause
        // that follows dismiss then finds nothing to cancel.
        stopListening();
        ((MainActivity) activity).onPurchased(result);
        dismiss();
    }
}
