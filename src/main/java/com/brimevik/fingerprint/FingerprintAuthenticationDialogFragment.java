/*
 * Builds an AlertDialog that stacks a fingerprint panel above a password panel and shows only one,
 * chosen by the stage set on the FingerprintDialog base before creation. In the fingerprint stage
 * onResume starts a sensor read with the stored crypto object, and the base class's onPause
 * cancels it, so listening lasts only while the dialog is resumed. Both paths end in
 * LoginActivity.onPurchased, so the host activity must be a LoginActivity.
 */
package com.brimevik.fingerprint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.brimevik.R;
import com.brimevik.databinding.FingerprintDialogBackupBinding;
import com.brimevik.databinding.FingerprintDialogContentBinding;
import com.brimevik.view.activity.LoginActivity;

/**
 * The log-in screen's fingerprint dialog. In the FINGERPRINT stage it listens for a finger and hands
 * "withFingerprint" to LoginActivity.onPurchased, which then logs in with the saved password. In the
 * NEW_FINGERPRINT_ENROLLED stage (the key was invalidated by a new enrolment) the password is typed instead.
 */
public class FingerprintAuthenticationDialogFragment extends FingerprintDialog {

    /**
     * Fingerprint half, whose status text shows the sensor's help and error messages.
     */
    private FingerprintDialogContentBinding content;
    private FingerprintDialogBackupBinding backup;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        content = FingerprintDialogContentBinding.inflate(getActivity().getLayoutInflater());
        backup = FingerprintDialogBackupBinding.inflate(getActivity().getLayoutInflater());
        // Both bindings are inflated without a parent and stacked vertically in this plain
        // container, which becomes the dialog's custom view.
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(content.getRoot());
        view.addView(backup.getRoot());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.IDS_TOUCH_ID)
                .setView(view)
                .setNegativeButton(R.string.IDS_CANCEL, null);
        if (stage == Stage.FINGERPRINT) {
            backup.getRoot().setVisibility(View.GONE);
        } else {
            content.getRoot().setVisibility(View.GONE);
            // With the fingerprint half gone, the password description is hidden too, leaving the
            // rest of the password half.
            backup.passwordDescription.setVisibility(View.GONE);
            builder.setPositiveButton(R.string.IDS_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The checkbox choice is saved under the fingerprint-preference key before
                    // logging in; apply() writes asynchronously, so the value is in memory at once
                    // and on disk later.
                    getActivity().getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit()
                            .putBoolean(getString(R.string.use_fingerprint_to_authenticate_key), backup.useFingerprintInFutureCheck.isChecked())
                            .apply();
                    ((LoginActivity) getActivity()).onPurchased(backup.password.getText().toString());
                }
            });
        }
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the password stage no sensor read starts and the crypto object goes unused.
        if (stage == Stage.FINGERPRINT) {
            // A fresh signal on each resume, because onPause cancels and nulls the previous one.
            cancellationSignal = new CancellationSignal();
            FingerprintManagerCompat.from(getActivity()).authenticate(cryptoObject, 0, cancellationSignal,
                    new FingerprintManagerCompat.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                            // Nulled first so the onPause run by dismiss() does not cancel an
                            // authentication that already succeeded.
                            cancellationSignal = null;
                            ((LoginActivity) getActivity()).onPurchased("withFingerprint");
                            dismiss();
                        }

                        @Override
                        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                            // Sensor help and error texts are shown as given; the dialog stays
                            // open.
                            content.fingerprintStatus.setText(helpString);
                        }

                        @Override
                        public void onAuthenticationError(int errMsgId, CharSequence errString) {
                            content.fingerprintStatus.setText(errString);
                        }
                    }, null);
        }
    }
}
