/*
 * Fills a wallet summary screen on a watch from shared state once its WatchViewStub has inflated
 * the layout for the screen shape. The two balances come from static fields of Constants, the
 * wallet number from a stored preference, and the timestamp from the clock at inflation time. None
 * of them update while the view stays shown.
 */
package com.brimevik.view.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimevik.R;
import com.brimevik.utils.Constants;
import com.brimevik.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WalletMainFragment extends Fragment {
    private Activity activity;
    private TextView txt_AvailableBalance, txt_PendingBalance, txt_mobileWalletNumber, txt_Date;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
      View  view = inflater.inflate(R.layout.activity_mobile_wallet_main, container, false);

        final WatchViewStub stub = (WatchViewStub) view.findViewById(R.id.mobile_watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                // These lookups wait for the stub's layout, since the views do not exist before it
                // inflates.
                txt_mobileWalletNumber = (TextView) stub.findViewById(R.id.txt_mobile_wallet_number);
                txt_PendingBalance = (TextView) stub.findViewById(R.id.txt_pending_balance);
                txt_AvailableBalance = (TextView) stub.findViewById(R.id.txt_available_balance);
                txt_Date = (TextView) stub.findViewById(R.id.txt_date);

                // The pending view shows currentBalance and the available view shows
                // availableBalance, each as it stands when this runs.
                txt_PendingBalance.setText(Constants.currentBalance);
                txt_AvailableBalance.setText(Constants.availableBalance);

                // With no stored "mdn" value, the label is shown with nothing after it.
                String mobileWalletNumber = getString(R.string.mobile_wallet_number)+ Preferences.readString(activity, "mdn", "");
                txt_mobileWalletNumber.setText(mobileWalletNumber);

                // Locale.US fixes the digits and AM/PM marker whatever the device locale. hh is
                // 12-hour, so an afternoon time reads like "02:30 PM".
                String str = "As of now " + new SimpleDateFormat("dd/MM/yyyy hh:mm a",Locale.US).format(new Date());
                txt_Date.setText(str);
            }
        });
        return view;
    }
}
