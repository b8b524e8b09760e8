package com.brimevik.shell;

import static com.brimevik.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.BrowserLinkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;

/** P2.16–P2.18: what the shell does for other screens (PIN or fingerprint confirmation, titles, balances) and the support page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Test
    public void p2_16_aFingerprintConfirmsTheMoneyMoveWithTheStoredPin() throws Exception {
        WalletApiServer server = server();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        MainActivity main = AppJourney.logIn();
        main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit().putString("Pin", new Utils(main).encryptInfo("1234")).apply();
        assertTrue(main.getPin());

        tap(main, R.id.txt_move_from);
        pick("Virtual Visa");
        type(main, R.id.moveMoneyamount, "50");
        tap(main, R.id.btn_transferNow);
        DialogFragment confirm = (DialogFragment) main.getFragmentManager().findFragmentByTag("myFragment");
        assertTrue(confirm.getDialog().isShowing());
        fingerprints.authenticationSucceeds();
        AppJourney.settle();

        assertTrue(calls("/TransferFundFromPrepaidDebitCard").get(0).contains("\"userPinCode\":\"1234\""));
        assertEquals(295.0, server.account().getJSONObject("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void theConfirmationReachesOnlyTheScreenThatAsked() throws Exception {
        server();
        MainActivity main = AppJourney.logIn();
        main.onPurchased("1234");
        AppJourney.settle();
        assertTrue(calls("/TransferFundFromPrepaidDebitCard").isEmpty());
        assertTrue(calls("/TransferFundtoPrepaidDebitCard").isEmpty());

        tap(main, R.id.txt_move_from);
        pick("Virtual Visa");
        type(main, R.id.moveMoneyamount, "10");
        tap(main, R.id.btn_transferNow);
        DialogFragment confirm = (DialogFragment) main.getFragmentManager().findFragmentByTag("myFragment");
        confirm.getView().findViewById(R.id.cancel_button).performClick();
        AppJourney.settle();
        assertTrue(calls("/TransferFundFromPrepaidDebitCard").isEmpty());
    }

    @Test
    public void p2_17_titlesAndBalanceRefreshForOtherScreens() throws Exception {
        WalletApiServer server = server();
        MainActivity main = AppJourney.logIn();
        TextView title = main.findViewById(R.id.heading_text);
        assertEquals(Utils.capSentence(main.getString(R.string.IDS_DASH_BOARDS), true).trim(), title.getText().toString().trim());
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("Header").putExtra("message", "mWallet-MOVE MONEY"));
        AppJourney.idle();
        assertEquals("Move Money ", title.getText().toString());

        List<String> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("Balance"));
        server.account().getJSONObject("wallet").put("availableBalance", 300.0);
        main.getCommunicationMessage();
        AppJourney.settle();
        assertEquals("$300.00", Info.availableBalance);
        assertTrue(heard.contains("mWallet-Updated Balance"));
    }

    @Test
    public void p2_18_supportLinkPageShowsTheLinksAddress() throws Exception {
        server();
        MainActivity main = AppJourney.logIn();
        BrowserLinkFragment page = new BrowserLinkFragment();
        Bundle link = new Bundle();
        link.putString("link", "7");
        page.setArguments(link);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, page, "BrowserLinkFragment")
                .addToBackStack("BrowserLinkFragment").commit();
        AppJourney.settle();
        assertEquals(AppData.SUPPORT_LINK_URLS + "7", shadowOf((WebView) view(main, R.id.webViewAboutus)).getLastLoadedUrl());
        assertEquals("Support ", ((TextView) main.findViewById(R.id.heading_text)).getText().toString());
    }
}
