/*
 * Walks the Sigue bill-payment form reached from the MOVE MONEY grid, with openForm and
 * chooseBiller as shared steps that the tests run in that order. The main path types the payer
 * details, asks for the fee, confirms, sends and prints, checking at each step which layout
 * replaces which button and what the balance is. The other tests stop earlier: at the checks the
 * form makes before it asks the server for a fee, at the extra-details section that follows the
 * amount, and at the pay-on-behalf flag in the fee request.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayUsingSigueFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Paying a bill through Sigue: biller, fee confirmation, payment, receipt; and the checks before the fee is asked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class BillPayTest {

    /**
     * Reaches the form through BILL PAYMENTS and then ADD NEW PAYMENTS, and fails at once if
     * another screen opens.
     */
    private Fragment openForm(MainActivity main) {
        tapTile(main, R.string.IDS_BILL_PAYMENTS);
        tapTile(main, R.string.IDS_ADD_NEW_PAYMENTS);
        Fragment form = screen(main);
        assertTrue(form instanceof BillPayUsingSigueFragment);
        return form;
    }

    /** Chooses category, sub-category and biller (typing its name and tapping the suggestion). */
    private void chooseBiller(Fragment form, int subCategoryRow, String biller) {
        // The category is always the first row of its pick list, while subCategoryRow chooses the
        // sub-category: 0 for City Power and 1 for Metro Water in these tests.
        click(form, R.id.selectCategory);
        pick(0);
        click(form, R.id.selectSubCategory);
        pick(subCategoryRow);
        AutoCompleteTextView search = form.getView().findViewById(R.id.searchBillerName);
        search.setText(biller);
        // Calls the field's item listener directly, as a tap on the first suggestion would, with
        // no parent view, position 0 and id 0.
        search.getOnItemClickListener().onItemClick(null, search, 0, 0);
        settle();
    }

    @Test
    public void paysABillAndPrintsTheReceipt() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        chooseBiller(form, 0, "City Power");
        // The biller's fee is shown as soon as the biller is chosen, before any amount is typed.
        assertEquals("$1.50", text(form, R.id.billerFee));
        type(form, R.id.usd, "40");
        type(form, R.id.accountNumber, "1234567890");
        type(form, R.id.confirmAccountNumber, "1234567890");
        type(form, R.id.phone, "2025550147");
        type(form, R.id.selectCity, "Springfield");
        click(form, R.id.selectIdentificationType);
        pick(0);
        type(form, R.id.identificationNumber, "D1234567");
        type(form, R.id.pin, "1234");
        click(form, R.id.btn_process_payment);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.confirmationLayout).getVisibility());
        assertFalse(form.getView().findViewById(R.id.btn_process_payment).isShown());
        // The total is amount plus fee, 40 + 1.50 = $41.50, and the balance is still untouched at
        // this point.
        assertEquals("$41.50", text(form, R.id.total));
        assertEquals(245.0, available(), 0.001);

        click(form, R.id.btnSendMoney);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.paymentSuccessLayout).getVisibility());
        assertFalse(form.getView().findViewById(R.id.btnSendMoney).isShown());
        assertEquals("Payment sent", text(form, R.id.messageTitle));
        // Only sending deducts: 245 - 41.5 = 203.5.
        assertEquals(245.0 - 41.5, available(), 0.001);
        JSONArray payments = account("sendMoney").getJSONObject("billPay").getJSONArray("payments");
        // The newest stored payment, the last array entry, carries the account number typed above.
        assertEquals("1234567890", payments.getJSONObject(payments.length() - 1).getString("accountNumber"));

        click(form, R.id.btnPrintReceipt);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.printReceipt).getVisibility());
        assertFalse(form.getView().findViewById(R.id.btnPrintReceipt).isShown());
        // Printing asks for the receipt exactly once.
        assertEquals(1, calls("/BillPayTransactionReceipt"));
    }

    @Test
    public void unmatchedAccountNumbersAndAMissingBillerZipAreCaught() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        click(form, R.id.btn_process_payment);
        // With nothing chosen, the first check to fail is the category.
        assertEquals(main.getString(R.string.IDS_PLEASE_SELECT_CATEGORY), toast());
        chooseBiller(form, 1, "Metro Water");
        type(form, R.id.usd, "25.50");
        type(form, R.id.accountNumber, "1234567890");
        type(form, R.id.confirmAccountNumber, "1234567899");
        click(form, R.id.btn_process_payment);
        assertEquals(main.getString(R.string.IDS_ACCOUNT_NUMBER_NOT_MATCHED), toast());
        type(form, R.id.confirmAccountNumber, "1234567890");
        click(form, R.id.btn_process_payment);
        // Once the numbers match, the missing biller ZIP is the next refusal; no fee request has
        // gone out through any of the three refusals.
        assertEquals(main.getString(R.string.IDS_PLEASE_ENTER_BILLER_ZIP), toast());
        assertEquals(0, calls("/BillPaymentCalculateFee"));
    }

    @Test
    public void aLoweredAmountClosesTheExtraDetailsAndALoneDecimalPointIsRefused() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        chooseBiller(form, 0, "City Power");
        type(form, R.id.usd, "3000");
        // 3000 opens the extra-details section, and lowering the amount to 30 closes it again.
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.moreInformationLayout).getVisibility());
        type(form, R.id.usd, "30");
        assertEquals(View.GONE, form.getView().findViewById(R.id.moreInformationLayout).getVisibility());
        type(form, R.id.usd, ".");
        type(form, R.id.accountNumber, "1234567890");
        type(form, R.id.confirmAccountNumber, "1234567890");
        click(form, R.id.btn_process_payment);
        // A lone decimal point counts as no amount, so the refusal names the amount even though
        // both account numbers match.
        assertEquals(main.getString(R.string.IDS_PLEASE_ENTER_AMOUNT_TO_PAY), toast());
    }

    @Test
    public void payingOnBehalfOfSomeoneElseIsSent() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        chooseBiller(form, 0, "City Power");
        type(form, R.id.usd, "40");
        type(form, R.id.accountNumber, "1234567890");
        type(form, R.id.confirmAccountNumber, "1234567890");
        click(form, R.id.payOnBehalfCheckbox);
        type(form, R.id.firstName, "Sam");
        type(form, R.id.lastName, "Miller");
        type(form, R.id.selectCity, "Springfield");
        click(form, R.id.selectIdentificationType);
        pick(0);
        type(form, R.id.identificationNumber, "D1234567");
        type(form, R.id.pin, "1234");
        click(form, R.id.btn_process_payment);
        // The fee request body carries the pay-on-behalf flag set by the checkbox.
        assertTrue(lastBody("/BillPaymentCalculateFee").getBoolean("payOnBehalf"));
    }
}
