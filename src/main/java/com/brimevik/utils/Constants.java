/*
 * Holds app-wide static state: one shared progress dialog, display strings for the balances and
 * the pending count, and a color lookup that works across API levels.
 */
package com.brimevik.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class Constants {

    private static ProgressDialog progressDialog;
    public static String availableBalance= "$0.00", currentBalance= "$0.00", pendingCount= "0";

    public static void showLoading(Activity context, String message) {
        // Dismissing first means at most one dialog is referenced, and an earlier one is closed
        // rather than left showing.
        dismissLoading();
        progressDialog = ProgressDialog.show(context, "", message, true);
    }

    public static void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static int setColor(Activity activity, int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return activity.getResources().getColor(resId);
        } else {
            return ContextCompat.getColor(activity, resId);
        }
    }

}
