/*
 * Covers the PayQuicker transfer form reached through startAbroad and chooseProvider, with
 * bankField and fillBeneficiary as the shared ways to fill it. bankField writes into the bank rows
 * the server describes, matched by hint, and fillBeneficiary fills the fixed beneficiary fields
 * and both country pickers. The tests send a full transfer and read the request body back, check
 * that a country picked after the birth country is the one the supplier gets, stop at missing
 * beneficiary fields, and let the server refuse a wrong PIN.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingPayQuicker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sending money abroad through PayQuicker, and the beneficiary fields the form requires. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class PayQuickerTest {

    private Fragment openForm(MainActivity main) {
        // Country row 0, amount 100 and Bank deposit on the first screen, then PayQuicker in the
        // provider list.
        startAbroad(main, 0, "100", "Bank deposit");
        Fragment form = chooseProvider(main, "PayQuicker");
        assertTrue(form instanceof TransferToOutSideUsingPayQuicker);
        return form;
    }

    /** Types into the bank field rows the server asked for (the hint tells which is which). */
    private void bankField(Fragment form, String hint, String value) {
        RecyclerView rows = form.getView().findViewById(R.id.rv_beneficiaryInfo);
        // The rows are laid out first so the list holds child row views to search.
        layout(rows.getRootView());
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView field = rows.getChildAt(i).findViewById(R.id.et_Name);
            // String.valueOf turns a missing hint into the text "null" instead of throwing, so
            // such a row is simply passed over.
            if (String.valueOf(field.getHint()).equals(hint)) {
                field.setText(value);
                return;
            }
        }
        // Only the rows currently attached are searched, so a field the server did not send fails
        // the test here.
        throw new AssertionError("no field " + hint);
    }

    private void fillBeneficiary(Fragment form) {
        type(form, R.id.et_beneficiaryName, "Maria Lopez");
        type(form, R.id.et_beneficiaryAddress1, "Av. Juarez 12");
        type(form, R.id.et_beneficiaryAddress2, "Centro");
        type(form, R.id.et_beneficiary_city, "Guadalajara");
        type(form, R.id.et_beneficiary_state, "Jalisco");
        type(form, R.id.et_beneficiary_zipcode, "44100");
        type(form, R.id.et_beneficiary_Phone, "523312345678");
        click(form, R.id.et_beneficiary_Nationality);
        // Nationality and country of birth are both set to Mexico.
        pickRow("Mexico");
        click(form, R.id.et_beneficiary_CountryOfBirth);
        pickRow("Mexico");
    }

    @Test
    public void sendsMoneyToABankAccountAbroad() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        assertEquals("MXN", text(form, R.id.et_transfer_currency));
        bankField(form, main.getString(R.string.IDS_Bank_Name), "BBVA Mexico");
        bankField(form, main.getString(R.string.IDS_BANK_ACCOUNT_NUMBER), "012345678901234567");
        click(form, R.id.tv_account_type);
        pickRow("Savings");
        click(form, R.id.tv_account_owner);
        pickRow("Personal");
        fillBeneficiary(form);
        type(form, R.id.et_pin, "1234");
        click(form, R.id.buttonSendMoney);

        assertEquals("Your Funds Transfer has been Processed", alertMessage());
        // 103.5 leaves the balance for the 100 sent: 245 - 103.5 = 141.5.
        assertEquals(245.0 - 103.5, available(), 0.001);
        JSONObject sent = lastBody("/FundTransferUsingPayQuicker");
        assertEquals("BBVA Mexico", sent.getJSONObject("BeneficiaryBankInformation").getString("bankName"));
        // Savings goes out as account type "2", and the Mexico nationality as "484".
        assertEquals("2", sent.getJSONObject("bankInformation").getString("accountType"));
        assertEquals("484", sent.getJSONObject("BeneficiaryBankInformation").getString("beneficiaryNationality"));
    }

    @Test
    public void aCountryPickedAboveAfterTheBirthCountryIsTheOneSentTo() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        fillBeneficiary(form);
        // The destination country is changed to Philippines after fillBeneficiary has already set
        // the birth country.
        click(form, R.id.tv_counrty);
        pickRow("Philippines");
        bankField(form, main.getString(R.string.IDS_Bank_Name), "BDO Unibank");
        bankField(form, main.getString(R.string.IDS_BANK_ACCOUNT_NUMBER), "012345678901");
        click(form, R.id.tv_account_type);
        pickRow("Savings");
        click(form, R.id.tv_account_owner);
        pickRow("Personal");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.buttonSendMoney);

        JSONObject sent = lastBody("/FundTransferUsingPayQuicker");
        // The birth country keeps the Mexico code 484 while the supplier's country id becomes 608
        // for Philippines, so the two pickers must not overwrite each other.
        assertEquals("484", sent.getJSONObject("BeneficiaryBankInformation").getString("beneficiaryCountryOfBirth"));
        assertEquals(608, sent.getJSONObject("supplier").getInt("countryId"));
    }

    @Test
    public void theBeneficiarysAddressAndContactAreRequired() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        click(form, R.id.buttonSendMoney);
        // The first address line is the first refusal; the phone is then cleared so that it is the
        // only gap left.
        assertEquals("Enter BeneficiaryAddressLine1", toast());
        fillBeneficiary(form);
        type(form, R.id.et_beneficiary_Phone, "");
        click(form, R.id.buttonSendMoney);
        assertEquals("Enter Phone Number", toast());
        // Neither refusal reaches the transfer endpoint.
        assertEquals(0, calls("/FundTransferUsingPayQuicker"));
    }

    @Test
    public void aWrongPinGetsTheServersAnswerAndNothingIsSent() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        click(form, R.id.tv_account_type);
        pickRow("Checking");
        click(form, R.id.tv_account_owner);
        pickRow("Personal");
        fillBeneficiary(form);
        type(form, R.id.et_pin, "9999");
        click(form, R.id.buttonSendMoney);
        // The PIN is judged by the server: its message is shown and the balance stays at 245.
        assertEquals("The PIN is not correct", toast());
        assertEquals(245.0, available(), 0.001);
    }
}
