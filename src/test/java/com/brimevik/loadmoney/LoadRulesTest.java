/*
 * Checks the rules applied to typed values on the load, add-bank, add-card, micro-deposit,
 * accounts-on-file and request-funds screens, and the refusals the server sends back. Each screen
 * is opened fresh by a small helper, a bad value is submitted and the toast is compared with the
 * expected message. Where the server refuses, the account data is also checked to be unchanged.
 * Several tests submit twice, fixing the first fault, to prove the order in which the checks run.
 */
package com.brimevik.loadmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.loadmoney.LoadSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The checks the load, funding-account and request screens and the server make on what is typed. */
@RunWith(RobolectricTestRunner.class)
public class LoadRulesTest {

    private static Fragment bankLoad() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_US_BANK);
        return screen(main);
    }

    @Test
    public void aLoadNeedsAnAmountAndAFourDigitPin() throws Exception {
        Fragment load = bankLoad();
        // A valid PIN is typed first so the missing amount is the only fault; then a three-digit
        // PIN after a valid amount shows the PIN check follows the amount check.
        type(load, R.id.entr_pin, "1234");
        click(load, R.id.load_funds_btn);
        assertEquals(load.getString(R.string.IDS_AMOUNT_VALIDATION), toast());
        type(load, R.id.et_amount, "20");
        type(load, R.id.entr_pin, "123");
        click(load, R.id.load_funds_btn);
        assertEquals(load.getString(R.string.IDS_INVALID_PIN), toast());
    }

    @Test
    public void aLoadAboveTheLimitIsRefusedAndTheBalanceKept() throws Exception {
        Fragment load = bankLoad();
        // 2500.01 is one cent above the 2500.00 limit; the balance of 250.00 stays as it was.
        type(load, R.id.et_amount, "2500.01");
        type(load, R.id.entr_pin, "1234");
        click(load, R.id.load_funds_btn);
        assertEquals("The amount must be between 1.00 and 2500.00.", toast());
        assertEquals(250.00, account("wallet").getDouble("currentBalance"), 0.001);
    }

    @Test
    public void aCardLoadNeedsTheCvvAndTheRightCvv() throws Exception {
        server();
        MainActivity main = logIn();
        tapTile(main, R.string.IDS_LOAD_FUNDS_TITLE);
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_LOAD_MONEY_CREDIT_CARD));
        Fragment load = screen(main);
        type(load, R.id.et_amount, "20");
        type(load, R.id.entr_pin, "1234");
        // The first try has no CVV at all; the second types a two-digit CVV with the amount and
        // PIN again.
        click(load, R.id.load_funds_btn);
        assertEquals(main.getString(R.string.IDS_ENTER_CVV), toast());
        type(load, R.id.entr_cvv, "12");
        type(load, R.id.et_amount, "20");
        type(load, R.id.entr_pin, "1234");
        click(load, R.id.load_funds_btn);
        assertEquals("Invalid CVV.", toast());
    }

    /**
     * Reaches the manual bank-account form; fillBankForm from FundingAccountsTest is then used to
     * fill it.
     */
    private static Fragment bankForm() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_ADD_NEW_BANK_ACCOUNT);
        click(screen(main), R.id.btn_mannualverify);
        return screen(main);
    }

    @Test
    public void theRoutingAndAccountNumbersMustBeConfirmed() throws Exception {
        Fragment form = bankForm();
        FundingAccountsTest.fillBankForm(form, "021000021", "44455566");
        // Only the confirm routing number differs, by its last digit; after it is restored the
        // confirm account number differs, showing the routing check comes first.
        type(form, R.id.et_confirm_routing_number, "021000022");
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.routing_number_not_matched), toast());
        type(form, R.id.et_confirm_routing_number, "021000021");
        type(form, R.id.et_confirm_acc_number, "44455567");
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.IDS_ACC_MATCH), toast());
    }

    @Test
    public void theInitialLoadMustBeBetweenOneAndFiveDollars() throws Exception {
        Fragment form = bankForm();
        FundingAccountsTest.fillBankForm(form, "021000021", "44455566");
        // 5.01 is one cent above the 5.00 maximum and 0.99 one cent below the 1.00 minimum, and
        // each has its own message.
        type(form, R.id.et_initial_amount, "5.01");
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.IDS_BANK_ACCOUNT_NOTE_MAX_AMOUNT), toast());
        type(form, R.id.et_initial_amount, "0.99");
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.IDS_BANK_ACCOUNT_NOTE), toast());
    }

    @Test
    public void anInitialLoadThatIsNotANumberIsRefused() throws Exception {
        Fragment form = bankForm();
        FundingAccountsTest.fillBankForm(form, "021000021", "44455566");
        type(form, R.id.et_initial_amount, ".");
        click(form, R.id.btn_submit);
        // A lone point gets the below-minimum message, the same as 0.99.
        assertEquals(form.getString(R.string.IDS_BANK_ACCOUNT_NOTE), toast());
    }

    @Test
    public void theServerRefusesAWrongRoutingNumber() throws Exception {
        Fragment form = bankForm();
        FundingAccountsTest.fillBankForm(form, "021000022", "44455566");
        type(form, R.id.et_initial_amount, "2");
        click(form, R.id.btn_submit);
        // The phone lets the routing number through; the server's refusal leaves the three banks
        // on file unchanged.
        assertEquals("Invalid routing number.", toast());
        assertEquals(3, account("loadMoney").getJSONArray("banks").length());
    }

    private static Fragment cardForm() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_ADD_NEW_CREDIT_CARD);
        click(screen(main), R.id.btn_creditcard);
        Fragment form = screen(main);
        // Visa is picked as the card type up front, so each card test starts past that field.
        click(form, R.id.txt_card_type);
        pick("Visa");
        return form;
    }

    @Test
    public void aCardNeedsItsNumberAndAnExpiryNotPast() throws Exception {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so its value read as a month number is last month: in
        // May it is 4, and April of this year has already passed. In January it is 0, no month at
        // all, so the test is skipped then.
        assumeTrue(now.get(Calendar.MONTH) > 0);
        Fragment form = cardForm();
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.IDS_PLEASE_ENTER_CARD_NUMBER), toast());

        type(form, R.id.et_card_number, "4012888888881881");
        type(form, R.id.et_name, "Dana Miller");
        click(form, R.id.txt_month);
        pick(String.valueOf(now.get(Calendar.MONTH)));
        click(form, R.id.txt_year);
        pick(String.valueOf(now.get(Calendar.YEAR)));
        click(form, R.id.btn_submit);
        assertEquals(form.getString(R.string.expire_month_and_year_not_valid), toast());
    }

    @Test
    public void theServerRefusesACardNumberThatFailsItsCheckDigit() throws Exception {
        Fragment form = cardForm();
        type(form, R.id.et_card_number, "4012888888881882");
        type(form, R.id.et_name, "Dana Miller");
        click(form, R.id.txt_month);
        pick("12");
        click(form, R.id.txt_year);
        pick("2030");
        click(form, R.id.btn_submit);
        // confirm() answers the load-limits alert shown for a new card, after which the server
        // refuses the number: 4012888888881882 fails the Luhn check that 4012888888881881 passes,
        // and the two cards on file stay two.
        confirm();
        assertEquals("Invalid card number.", toast());
        assertEquals(2, account("loadMoney").getJSONArray("cards").length());
    }

    @Test
    public void microDepositsMustBeBetweenOneAndFifteenCents() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS);
        Fragment verify = screen(main);
        click(verify, R.id.dropdown_account);
        pick("Rainy Day");
        // 0.16 is one cent above the .15 maximum.
        type(verify, R.id.et_first_deposit, "0.16");
        type(verify, R.id.et_second_deposit, "0.05");
        click(verify, R.id.btn_verify);
        assertEquals("Invalid Amount for first deposit. Should be between .01 to .15", toast());
    }

    @Test
    public void wrongMicroDepositsAreRefusedAndShownNextTime() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS);
        Fragment verify = screen(main);
        click(verify, R.id.dropdown_account);
        pick("Rainy Day");
        type(verify, R.id.et_first_deposit, "0.05");
        type(verify, R.id.et_second_deposit, "0.12");
        click(verify, R.id.btn_verify);
        assertEquals("The micro deposit amounts do not match.", toast());
        assertFalse(account("loadMoney").getJSONArray("banks").getJSONObject(1).getBoolean("verified"));

        // Reopening the screen from the drawer shows the failure kept from the last attempt, by
        // account name.
        tapDrawer(main, R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS);
        assertEquals("Your last verification of Rainy Day failed: the amounts did not match.", text(screen(main), R.id.txt_error_message));
    }

    @Test
    public void anUnverifiedBankCannotBecomePrimary() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_MANAGE_ACCOUNT_ON_FILE_CAPS);
        ((ListView) view(main, R.id.listItems)).setSelection(1);
        tap(row(main, R.id.listItems, "Rainy Day").findViewById(R.id.setDefaultCheckLayout));
        idle();
        confirm();
        // The refusal leaves Rainy Day's primaryAccount as the string "false".
        assertEquals("Please verify the micro deposits before making this account primary.", toast());
        assertEquals("false", account("loadMoney").getJSONArray("banks").getJSONObject(1).getString("primaryAccount"));
    }

    private static Fragment requestForm() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_REQUEST_FUNDS_CAPS);
        tapTile(main, R.string.IDS_INDIVIDUAL_REQUEST);
        return screen(main);
    }

    @Test
    public void aRequestNeedsAmountRecipientAndPin() throws Exception {
        // Each submit fixes one fault, showing the checks run amount, then recipient number, then
        // PIN.
        Fragment form = requestForm();
        click(form, R.id.request_funds_btn);
        assertEquals(form.getString(R.string.IDS_AMOUNT_VALIDATION), toast());
        type(form, R.id.et_amount, "12");
        click(form, R.id.request_funds_btn);
        assertEquals(form.getString(R.string.IDS_PHONENUMBER_INVALID), toast());
        type(form, R.id.et_acc_mobile, "2025550188");
        click(form, R.id.request_funds_btn);
        assertEquals(form.getString(R.string.IDS_EMPTY_PIN), toast());
    }

    @Test
    public void theServerRefusesARequestToMyOwnWallet() throws Exception {
        Fragment form = requestForm();
        type(form, R.id.et_amount, "12");
        // 2025550147 is the wallet's own number, the mdn the bank-teller page is opened with; the
        // server refuses it and no request is stored.
        type(form, R.id.et_acc_mobile, "2025550147");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        assertEquals("You cannot request funds from your own wallet.", toast());
        assertEquals(0, account("loadMoney").getJSONArray("requests").length());
    }
}
