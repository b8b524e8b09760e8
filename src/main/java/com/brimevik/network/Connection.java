/*
 * Two static helpers: CheckInternet reads the active network, and showAlert tells the user when
 * there is none.
 */
package com.brimevik.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brimevik.R;

/**
 * Checked before each server call: without a connected network the screen shows showAlert instead
 * of sending the request.
 */
public class Connection {

    public static boolean CheckInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which counts as offline, as does a network
        // that exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showAlert(Activity activity) {
        // Neither back nor an outside tap dismisses the dialog; only OK closes it.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.no_internet_connection))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.IDS_OK), null)
                .show();
    }
}
