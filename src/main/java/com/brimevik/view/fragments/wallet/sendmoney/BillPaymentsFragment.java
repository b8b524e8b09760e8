/*
 * Shows the bill payments layout and sends its title "Pay Bills" to header listeners through a
 * local "Header" broadcast. While its view exists, it listens for local "Move_FingerPrint"
 * broadcasts, registering the receiver in onCreateView and removing it in onDestroyView.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;

public class BillPaymentsFragment extends Fragment {

    /**
     * Reads the "message" extra and logs it; the comparison result is not used for anything.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            message.equalsIgnoreCase("withFingerprint");
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        Intent iHeader = new Intent("Header");
        iHeader.putExtra("message", "Pay Bills");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(iHeader);

        // Registered once per created view; onDestroyView removes it, so the registrations stay
        // balanced as the view is recreated.
        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View v = inflater.inflate(R.layout.fragments_bill_payments, container, false);
        Constants.setHeaderContent(getActivity(), v,0);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView while getActivity() is still available.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
        super.onDestroyView();
    }
}
