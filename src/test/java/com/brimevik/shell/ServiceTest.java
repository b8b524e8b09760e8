/*
 * Robolectric tests of what MainActivity does for its screens: confirming a money move with a PIN
 * or a fingerprint, passing that confirmation only to a screen waiting for it, updating the
 * heading and balance, and showing the support link page. The confirmation is a framework
 * DialogFragment tagged "myFragment" in getFragmentManager, not in the support fragment manager.
 */
package com.brimevik.shell;

import static com.brimevik.AppJourney.*;
import static com.brimevik.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.BrowserLinkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowFingerprintManager;

/** What the shell does for other screens (PIN or fingerprint confirmation, titles, balances) and the support page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Test
    public void aFingerprintConfirmsTheMoneyMoveWithTheStoredPin() throws Exception {
        server();
        // The fingerprint is enrolled before login. The returned shadow later reports the
        // successful match.
        ShadowFingerprintManager fingerprints = enrollFingerprint();
        MainActivity main = logIn();
        // The PIN is saved encrypted under "Pin" in "unified_tunity", and getPin reports true once
        // it is there.
        main.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit().putString("Pin", new Utils(main).encryptInfo("1234")).apply();
        assertTrue(main.getPin());

        click(screen(main), R.id.txt_move_from);
        pickRow("Virtual Visa");
        type(screen(main), R.id.moveMoneyamount, "50");
        click(screen(main), R.id.btn_transferNow);
        DialogFragment confirm = (DialogFragment) main.getFragmentManager().findFragmentByTag("myFragment");
        assertTrue(confirm.getDialog().isShowing());
        fingerprints.authenticationSucceeds();
        settle();

        // A fingerprint match sends the stored PIN, decrypted, as userPinCode.
        assertEquals("1234", lastBody("/TransferFundFromPrepaidDebitCard").getString("userPinCode"));
        // Moving 50 from the card into the wallet gives 245 + 50 = 295.
        assertEquals(295.0, account("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void theConfirmationReachesOnlyTheScreenThatAsked() throws Exception {
        server();
        MainActivity main = logIn();
        // With no move waiting, a confirmed PIN calls neither transfer endpoint.
        main.onPurchased("1234");
        settle();
        assertEquals(0, calls("/TransferFundFromPrepaidDebitCard"));
        assertEquals(0, calls("/TransferFundtoPrepaidDebitCard"));

        click(screen(main), R.id.txt_move_from);
        pickRow("Virtual Visa");
        type(screen(main), R.id.moveMoneyamount, "10");
        click(screen(main), R.id.btn_transferNow);
        DialogFragment confirm = (DialogFragment) main.getFragmentManager().findFragmentByTag("myFragment");
        // Cancelling closes the confirmation without any transfer.
        confirm.getView().findViewById(R.id.cancel_button).performClick();
        settle();
        assertEquals(0, calls("/TransferFundFromPrepaidDebitCard"));
    }

    /** A screen's answer that the shell does not handle itself makes it fetch the balance again, for the screens opened next. */
    @Test
    public void titlesAndBalanceRefreshForOtherScreens() throws Exception {
        server();
        MainActivity main = logIn();
        TextView title = main.findViewById(R.id.heading_text);
        assertEquals(Utils.capSentence(main.getString(R.string.IDS_DASH_BOARDS), true).trim(), title.getText().toString().trim());
        // The balance is changed on the server after login, so $300.00 can only come from a new
        // fetch.
        account("wallet").put("availableBalance", 300.0);

        tapTile(main, R.string.IDS_SEND_MONEY_OTIONS);
        // The heading text keeps a trailing space.
        assertEquals("Move Money ", title.getText().toString());
        // Info.availableBalance is the static balance that the screens opened next read.
        assertEquals("$300.00", Info.availableBalance);
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET));
        assertEquals("Send Money To Another Wallet ", title.getText().toString());
        assertEquals("$300.00", text(main, R.id.available_balance));
    }

    @Test
    public void supportLinkPageShowsTheLinksAddress() throws Exception {
        server();
        MainActivity main = logIn();
        BrowserLinkFragment page = new BrowserLinkFragment();
        Bundle link = new Bundle();
        // The link argument "7" is appended to SUPPORT_LINK_URLS to form the page address.
        link.putString("link", "7");
        page.setArguments(link);
        showScreen(main, page);
        assertEquals(AppData.SUPPORT_LINK_URLS + "7", loadedUrl(main, R.id.webViewAboutus));
        assertEquals("Support ", ((TextView) main.findViewById(R.id.heading_text)).getText().toString());
    }
}
