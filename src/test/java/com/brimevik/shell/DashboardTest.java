/*
 * Robolectric tests of the home dashboard's figures, quick links, next steps, money moves,
 * companion loads, referrals and security list. Each test starts the fake server and may edit an
 * account section ("wallet", "cards", "shell", "user") before logIn. It then drives views by id
 * with the AppJourney helpers. Money moves and invites are checked both on screen, through toasts,
 * alerts and fragments, and in the account data afterwards. Validation tests also count endpoint
 * calls, to show that a rejected form sends nothing.
 */
package com.brimevik.shell;

import static com.brimevik.AppJourney.*;
import static com.brimevik.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.Fragment_Security_items;
import com.brimevik.view.fragments.wallet.PendingPaymentsFragment_new;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.VerifyIdentity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's overview, quick links, next steps, money moves and referrals. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void homeShowsBalancesInOutAndRecentTransactions() throws Exception {
        server();
        MainActivity main = logIn();
        // The available and pending balances are shown with a leading space. The other amounts
        // have none, so the formatting differs per field.
        assertEquals(" $245.00", text(main, R.id.available_balance));
        assertEquals(" $250.00", text(main, R.id.pending_balance));
        assertEquals("$27,600.00", text(main, R.id.digital_currency_balance));
        assertEquals("3000.00", text(main, R.id.tv_precious_metals_balance));
        assertEquals("$100.00", text(main, R.id.money_in_amt));
        assertEquals("$20.00", text(main, R.id.money_out_amt));
        // The money in and money out totals are labelled with the month name in parentheses.
        assertEquals("(December)", text(main, R.id.month_In));
        // rows joins the list's row texts, so a received entry and a -$20.00 debit must both
        // appear. The joined text doubles as the failure message.
        String recent = rows((RecyclerView) view(main, R.id.trans_list));
        assertTrue(recent, recent.contains("Money received from 2025550188") && recent.contains("-$20.00"));
        // The chart page address carries the wallet's mobile number and isIpad=true.
        assertEquals("https://wallet-api.example/AppDataAPIV2/Pages/TransactionChart.aspx?mdn=2025550147&isIpad=true",
                loadedUrl(main, R.id.webViewTransChart));
    }

    @Test
    public void quickLinkOpensItsFeature() throws Exception {
        server();
        MainActivity main = logIn();
        // The quick link is found by its title string. The tap goes to the row's rl_menu view,
        // which handles the click.
        tap(row(main, R.id.rv_goldenwallet, main.getString(R.string.IDS_TRANSACTION_HISTORY)).findViewById(R.id.rl_menu));
        settle();
        assertTrue(screen(main) instanceof TransactionHistoryFragment);
        main.onBackPressed();
        settle();
        click(screen(main), R.id.lv_addMoneyLoad);
        assertTrue(screen(main) instanceof PendingPaymentsFragment_new);
    }

    @Test
    public void cardStepAsksToVerifyIdentityFirst() throws Exception {
        server();
        MainActivity main = logIn();
        // The account has earned one badge so far.
        assertEquals("Account Badges: 1", text(main, R.id.tv_badges));
        // With the first profile status item incomplete, tapping the personalized card step shows
        // a verification alert instead of the order.
        tap(row(main, R.id.rv_nextstep, main.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD)).findViewById(R.id.ItemName));
        settle();
        assertEquals("Your Account is not verified, Please press Ok to verify your identity.", alertMessage());
        // Confirming the alert leads to identity verification.
        confirm();
        assertTrue(screen(main) instanceof VerifyIdentity);
    }

    @Test
    public void withIdentityVerifiedTheCardStepOpensTheCardOrder() throws Exception {
        server();
        // Marking profileStatusItems[0] complete before login is what lets the card step skip the
        // alert.
        account("shell").getJSONObject("nextSteps").getJSONArray("profileStatusItems").getJSONObject(0).put("isComplete", true);
        MainActivity main = logIn();
        tap(row(main, R.id.rv_nextstep, main.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD)).findViewById(R.id.ItemName));
        settle();
        assertTrue(screen(main) instanceof NextStepsActionsFragment);
        // The action screen chooses its content from the "Key" argument.
        assertEquals("ADD_PHYSICAL_DEBITCARD", screen(main).getArguments().getString("Key"));
    }

    @Test
    public void moveMoneyFromWalletToCardWithPin() throws Exception {
        server();
        MainActivity main = logIn();
        click(screen(main), R.id.txt_move_from);
        // The source and target are picked by row text in the picker that each field opens.
        pickRow("Mobile wallet:2025550147");
        click(screen(main), R.id.txt_move_to);
        pickRow("Virtual Visa");
        type(screen(main), R.id.moveMoneyamount, "20");
        click(screen(main), R.id.btn_transferNow);

        // The transfer is sent only after the PIN confirmation.
        enterPin(main, "1234");

        // The wallet starts at the $245.00 shown on home, so moving 20 leaves 225.
        assertEquals(225.0, account("wallet").getDouble("availableBalance"), 0.001);
        JSONObject card = account("cards").getJSONArray("debit").getJSONObject(0);
        // The first debit card, Virtual Visa, is the target that receives the 20.
        assertEquals(270.0, card.getDouble("availableBalance"), 0.001);
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
    }

    @Test
    public void withoutADebitCardTheMoveMoneyPanelIsHidden() throws Exception {
        server();
        // Turning off showDebitCardWallet in the user data hides the panel.
        account("user").put("showDebitCardWallet", false);
        MainActivity main = logIn();
        assertEquals(View.GONE, view(main, R.id.lv_moveMoney).getVisibility());
        // isShown is false because it also checks every ancestor, and the panel above is GONE.
        assertFalse(view(main, R.id.btn_transferNow).isShown());
    }

    @Test
    public void moveMoneyNeedsBothAccountsAndAnAmount() throws Exception {
        server();
        MainActivity main = logIn();
        click(screen(main), R.id.btn_transferNow);
        // With nothing selected, the source check fails first. The message is the app's own text.
        assertEquals("Select Move Form", toast());
        click(screen(main), R.id.txt_move_from);
        pickRow("Virtual Visa");
        click(screen(main), R.id.btn_transferNow);
        // With a source but no target and no amount, the amount message appears, so no target
        // check runs before the amount check.
        assertEquals("Enter Amount", toast());
        // Neither rejection reached the transfer endpoint.
        assertEquals(0, calls("/TransferFundFromPrepaidDebitCard"));
    }

    @Test
    public void loadACompanionCard() throws Exception {
        server();
        MainActivity main = logIn();
        assertEquals(View.VISIBLE, view(main, R.id.lv_transCompanion).getVisibility());
        click(screen(main), R.id.txt_companion_card);
        // The companion picker lists the holder's name and the masked card number.
        pickRow("Sam (XXXX XXXX XXXX 3310)");
        type(screen(main), R.id.companion_Card_amount, "15");
        click(screen(main), R.id.btn_transferCard);
        // A successful load is reported in an alert, not a toast.
        assertEquals(main.getString(R.string.IDS_SUCCESS_TITLE), alertMessage());
        assertEquals(30.0, account("cards").getJSONArray("companions").getJSONObject(0).getDouble("cardBalance"), 0.001);
        // The companion card is expected at 30 after the 15 load, and the wallet at 245 - 15 =
        // 230.
        assertEquals(230.0, account("wallet").getDouble("availableBalance"), 0.001);
    }

    @Test
    public void companionLoadNeedsACardAndAnAmount() throws Exception {
        server();
        MainActivity main = logIn();
        click(screen(main), R.id.btn_transferCard);
        assertEquals("Select Companion Card", toast());
        click(screen(main), R.id.txt_companion_card);
        pickRow("Sam (XXXX XXXX XXXX 3310)");
        // The card is checked before the amount, and neither failure calls SendMoney.
        click(screen(main), R.id.btn_transferCard);
        assertEquals("Enter Amount", toast());
        assertEquals(0, calls("/debitcard/SendMoney"));
    }

    @Test
    public void inviteAFriendByEmail() throws Exception {
        server();
        MainActivity main = logIn();
        type(screen(main), R.id.refer_edtemail, "friend@example.com");
        click(screen(main), R.id.btn_Email_Now);
        assertEquals(main.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS), alertMessage());
        // The invite is recorded in the shell section's referrals with the address.
        assertEquals("friend@example.com", account("shell").getJSONArray("referrals").getJSONObject(0).getString("toEmailAddress"));

        type(screen(main), R.id.refer_edtemail, "friend@example.com");
        click(screen(main), R.id.btn_Email_Now);
        // Inviting the same address a second time is refused with a toast.
        assertEquals("This friend has already been invited.", toast());
    }

    @Test
    public void securityActivityList() throws Exception {
        server();
        MainActivity main = logIn();
        click(screen(main), R.id.btn_security);
        assertTrue(screen(main) instanceof Fragment_Security_items);
        String shown = rows((RecyclerView) view(main, R.id.rv_security_items));
        // Each security entry shows the event and the IP address.
        assertTrue(shown, shown.contains("Failed login") && shown.contains("198.51.100.7"));
    }
}
