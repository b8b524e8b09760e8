/*
 * Exercises the accounts a wallet is loaded from: the accounts-on-file list, linking a bank by
 * hand or through the check-book web page, adding a card from the scanner, editing a card and
 * verifying micro deposits for banks and cards. Every outcome is checked in the loadMoney section
 * of the server's account data as well as on screen. fillBankForm is shared with LoadRulesTest,
 * and accountRow and rows read the list through its adapter.
 */
package com.brimevik.loadmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.loadmoney.LoadSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddCheckingAccountFragment;
import com.brimevik.view.fragments.wallet.AddCreditCardFragment;
import com.brimevik.view.fragments.wallet.AllowCheckbookFragment;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

/**
 * The funding accounts on file. The card scan's result (card.io's CreditCard) loads only when Robolectric
 * rewrites io.card.payment (robolectric.properties: instrumentedPackages), as its classes carry no stack map frames.
 */
@RunWith(RobolectricTestRunner.class)
public class FundingAccountsTest {

    /** The row of the accounts list with the given text, as the list's adapter draws it. */
    private static View accountRow(MainActivity main, String text) {
        // Each row is drawn through the adapter with no recycled view, so rows scrolled off screen
        // are found too; the first row whose texts contain the given text wins.
        ListView list = screen(main).getView().findViewById(R.id.listItems);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        // No match fails the test with the texts of every row, which rows() builds.
        throw new AssertionError("no row with " + text + " in " + rows(main));
    }

    private static String rows(MainActivity main) {
        ListView list = screen(main).getView().findViewById(R.id.listItems);
        StringBuilder out = new StringBuilder();
        // The adapter check lets rows() report an empty string when the list has no adapter, so
        // building the failure message cannot throw.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    /** The accounts on file list; one is deleted and another made primary. */
    @Test
    public void deletesAnAccountAndSetsAnotherPrimary() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_MANAGE_ACCOUNT_ON_FILE_CAPS);
        assertScreen(main, ManageAccountFragment.class);
        assertEquals(View.GONE, accountRow(main, "Payroll").findViewById(R.id.icon_delete).getVisibility());

        accountRow(main, "Rainy Day").findViewById(R.id.icon_delete).performClick();
        idle();
        confirm();
        // Three banks are on file at the start, so two remain after Rainy Day is deleted.
        JSONArray banks = account("loadMoney").getJSONArray("banks");
        assertEquals(2, banks.length());
        assertFalse(rows(main).contains("Rainy Day"));

        accountRow(main, "Payroll").findViewById(R.id.setDefaultCheckLayout).performClick();
        idle();
        confirm();
        // Making Payroll primary leaves it the only primary: the bank before it is set to "false",
        // and the row's label gains the primary suffix.
        assertEquals("true", banks.getJSONObject(1).getString("primaryAccount"));
        assertEquals("false", banks.getJSONObject(0).getString("primaryAccount"));
        assertTrue(texts(accountRow(main, "Payroll")).contains("Payroll( primary )"));
    }

    /** Load money > Add new bank account > manual entry links a bank account, waiting for its micro deposits. */
    @Test
    public void linksABankAccountByRoutingAndAccountNumber() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_ADD_NEW_BANK_ACCOUNT);
        // The instant-verify button is hidden here, where check-book loads are not switched on;
        // the instant test below sets allowCheckbookLoad first.
        assertFalse(view(main, R.id.btn_instantlyverify).isShown());
        click(screen(main), R.id.btn_mannualverify);
        Fragment form = screen(main);
        assertScreen(main, AddCheckingAccountFragment.class);
        fillBankForm(form, "021000021", "44455566");
        type(form, R.id.et_initial_amount, "2.50");
        click(form, R.id.btn_submit);

        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        // The new bank is appended after the three on file, at index 3, and stays unverified until
        // its micro deposits are checked.
        JSONObject bank = account("loadMoney").getJSONArray("banks").getJSONObject(3);
        assertEquals("Groceries", bank.getString("nickName"));
        assertEquals("44455566", bank.getString("accountNumber"));
        assertFalse(bank.getBoolean("verified"));
        assertScreen(main, ManageAccountFragment.class);
    }

    /**
     * Types the same values into both entry and confirm fields, so a caller can retype one confirm
     * field afterwards to test a mismatch, as LoadRulesTest does.
     */
    static void fillBankForm(Fragment form, String routing, String account) {
        type(form, R.id.et_nickname, "Groceries");
        click(form, R.id.txt_acc_type);
        pick("Checking");
        type(form, R.id.et_acc_name, "Dana Miller");
        type(form, R.id.et_routing_number, routing);
        type(form, R.id.et_confirm_routing_number, routing);
        type(form, R.id.et_acc_number, account);
        type(form, R.id.et_confirm_acc_number, account);
    }

    /** Instant: where the channel allows it, linking opens the check-book page for a bank account. */
    @Test
    public void linksABankInstantlyThroughTheCheckbookPage() throws Exception {
        server();
        // Set before logIn, so the flag is already on when the app starts its session.
        account("shell").getJSONObject("config").put("allowCheckbookLoad", true);
        MainActivity main = logIn();
        tapDrawer(main, R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_ADD_NEW_BANK_ACCOUNT);
        click(screen(main), R.id.btn_instantlyverify);
        Fragment page = screen(main);
        assertScreen(main, AllowCheckbookFragment.class);
        assertEquals(AppData.CHECK_BOOK_IO, loadedUrl(main, R.id.webViewChart));
        // finishPage returns the script the page is given when it finishes loading; only its ends
        // are checked: the server address at the start, and the access token, language and
        // BANK_ACCOUNT action at the end.
        String script = finishPage(page, AppData.CHECK_BOOK_IO);
        assertTrue(script, script.startsWith("javascript:setInitialData('https://wallet-api.example/"));
        assertTrue(script, script.endsWith("','stand-in-token-1000001','en','BANK_ACCOUNT')"));

        finishPage(page, AppData.CHECK_BOOK_IO + "#success");
        settle();
        assertScreen(main, ManageAccountFragment.class);
    }

    /** Adding a card from the accounts screen, its number and expiry read by the card scanner. */
    @Test
    public void addsACardReadByTheScanner() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_ADD_NEW_CREDIT_CARD);
        click(screen(main), R.id.btn_creditcard);
        Fragment form = screen(main);
        assertScreen(main, AddCreditCardFragment.class);
        assertEquals("Miller", text(form, R.id.et_lastname));

        click(form, R.id.img_camera);
        // The camera icon starts the scanner for a result; the test answers it itself with a
        // hand-built CreditCard holding the number, expiry month 11, year 2031 and the holder's
        // name.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        Intent result = new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4012888888881881", 11, 2031, null, null, "Dana Miller"));
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
        // settle() lets the result reach the form, which shows the number in full and the month
        // and year in their two fields.
        settle();
        assertEquals("4012888888881881", text(form, R.id.et_card_number));
        assertEquals("11", text(form, R.id.txt_month));
        assertEquals("2031", text(form, R.id.txt_year));

        click(form, R.id.txt_card_type);
        pick("Visa");
        type(form, R.id.et_nickname, "Groceries");
        click(form, R.id.btn_submit);
        // Submitting a new, unverified card first shows the load limits before and after
        // verification; confirm() accepts them and the card is saved.
        assertEquals("Without verification you can load up to $50.00. Verify your card to load up to $500.00.", alertMessage());
        confirm();

        // Two cards are on file at the start, so the new one lands at index 2.
        JSONObject card = account("loadMoney").getJSONArray("cards").getJSONObject(2);
        assertEquals("4012888888881881", card.getString("cardNumber"));
        assertEquals("Groceries", card.getString("nickName"));
        assertEquals("IL", card.getString("state"));
        assertScreen(main, ManageAccountFragment.class);
    }

    /** Edit: the pencil on a card opens it filled in; the new nickname is saved and the number kept. */
    @Test
    public void editsACardOnFile() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_MANAGE_ACCOUNT_ON_FILE_CAPS);
        // The accounts screen opens on bank accounts; this switches the list to cards before the
        // row is looked up.
        click(screen(main), R.id.credit_card_txt);
        accountRow(main, "Shopping MC").findViewById(R.id.icon_edit).performClick();
        settle();
        Fragment form = screen(main);
        // The form shows the number masked to its last four digits, yet the saved card below still
        // has its full number, so an edit of the nickname alone leaves the number untouched.
        assertEquals("XXXX4444", text(form, R.id.et_card_number));
        assertEquals("2029", text(form, R.id.txt_year));

        type(form, R.id.et_nickname, "Weekend MC");
        click(form, R.id.btn_submit);
        confirm();
        JSONObject card = account("loadMoney").getJSONArray("cards").getJSONObject(1);
        assertEquals("Weekend MC", card.getString("nickName"));
        assertEquals("5555555555554444", card.getString("cardNumber"));
    }

    /** Account > Verify micro deposits verifies a bank account with the two amounts received. */
    @Test
    public void verifiesABankAccountsMicroDeposits() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS);
        Fragment verify = screen(main);
        assertScreen(main, VerifyMicroDepositFragment.class);
        click(verify, R.id.dropdown_account);
        // Rainy Day, the second bank, is verified with 0.11 and 0.05, amounts inside the .01 to
        // .15 range the screen enforces.
        pick("Rainy Day");
        type(verify, R.id.et_first_deposit, "0.11");
        type(verify, R.id.et_second_deposit, "0.05");
        click(verify, R.id.btn_verify);

        assertTrue(account("loadMoney").getJSONArray("banks").getJSONObject(1).getBoolean("verified"));
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
    }

    /** A lone decimal point as a deposit amount is refused like an amount out of range. */
    @Test
    public void aLoneDecimalPointIsRefusedAsADepositAmount() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS);
        Fragment verify = screen(main);
        click(verify, R.id.dropdown_account);
        pick("Rainy Day");
        type(verify, R.id.et_first_deposit, ".");
        type(verify, R.id.et_second_deposit, "0.05");
        click(verify, R.id.btn_verify);

        // The lone point gets the range message meant for out-of-range amounts, and the zero count
        // shows the refusal happens on the phone, before any verification request.
        assertEquals("Invalid Amount for first deposit. Should be between .01 to .15", toast());
        assertEquals(0, calls("/mobilewallet/VerifyMicroDeposits"));
    }

    /** Card: a card's micro deposits are verified on the same screen. */
    @Test
    public void verifiesACardsMicroDeposits() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS);
        Fragment verify = screen(main);
        // Cards use their own dropdown, deposit fields and button, all ending in _cc, on the same
        // screen as banks.
        click(verify, R.id.dropdown_account_cc);
        pick("Shopping MC");
        type(verify, R.id.et_first_deposit_cc, "0.04");
        type(verify, R.id.et_second_deposit_cc, "0.13");
        click(verify, R.id.btn_verify_cc);

        assertTrue(account("loadMoney").getJSONArray("cards").getJSONObject(1).getBoolean("verified"));
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
    }
}
