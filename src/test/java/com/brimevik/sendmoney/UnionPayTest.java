/*
 * Covers sending money abroad through UnionPay, a single form whose send button moves through
 * three steps: bank details, beneficiary details, then the security PIN. One test completes all
 * three steps. It checks the balance, the return to the supplier list and the nested beneficiary
 * and supplier objects in the body. The other test leaves one required field empty at each step.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideSupplierListScreen_New;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutsideUSAUsingUnionPay;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sending money abroad through UnionPay (bank, beneficiary, intermediary steps), and the fields each step requires. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class UnionPayTest {

    /**
     * Starts an abroad transfer with the second choice (index 1) and amount 100, then picks
     * UnionPay.
     */
    private Fragment openForm(MainActivity main) {
        startAbroad(main, 1, "100", "Bank deposit");
        Fragment form = chooseProvider(main, "UnionPay");
        assertTrue(form instanceof TransferToOutsideUSAUsingUnionPay);
        return form;
    }

    @Test
    public void sendsMoneyThroughTheThreeSteps() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        type(form, R.id.edt_account_number, "6222020200112233");
        type(form, R.id.edt_bank_name, "BDO Unibank");
        type(form, R.id.edt_bank_swift_code, "BNORPHMM");
        type(form, R.id.edt_purpose_of_payment, "Family support");
        // The same button advances each step; the third press sends.
        click(form, R.id.buttonSendMoney);
        type(form, R.id.edt_beneficiary_name, "Jose Cruz");
        type(form, R.id.edt_beneficiary_address, "12 Rizal St");
        type(form, R.id.edt_beneficiary_city, "Manila");
        type(form, R.id.edt_beneficiary_postal_code, "1000");
        click(form, R.id.buttonSendMoney);
        type(form, R.id.edt_security_pin, "1234");
        click(form, R.id.buttonSendMoney);

        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        assertTrue(screen(main) instanceof TransferToOutSideSupplierListScreen_New);
        // The 100 typed at the start debits 106: 245 - 106 = 139.
        assertEquals(245.0 - 106.0, available(), 0.001);
        JSONObject sent = lastBody("/FundTransferUsingAxeOrUnionPay");
        assertEquals("Jose Cruz", sent.getJSONObject("beneficiaryInformation").getString("beneficiaryName"));
        // The body nests the beneficiary and the supplier as JSON objects.
        assertEquals(15, sent.getJSONObject("supplier").getInt("mcnSupplierId"));
    }

    @Test
    public void eachStepRequiresItsFields() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        type(form, R.id.edt_account_number, "6222020200112233");
        type(form, R.id.edt_bank_name, "BDO Unibank");
        // The swift code and purpose are left empty; the swift code message must come first.
        click(form, R.id.buttonSendMoney);
        assertEquals(main.getString(R.string.IDS_Please_enter_Bank_Swift_Code), toast());
        type(form, R.id.edt_bank_swift_code, "BNORPHMM");
        type(form, R.id.edt_purpose_of_payment, "Family support");
        click(form, R.id.buttonSendMoney);
        type(form, R.id.edt_beneficiary_name, "Jose Cruz");
        // Step two with only the name stops at the address.
        click(form, R.id.buttonSendMoney);
        assertEquals(main.getString(R.string.IDS_Please_enter_Beneficiary_Address), toast());
        type(form, R.id.edt_beneficiary_address, "12 Rizal St");
        type(form, R.id.edt_beneficiary_city, "Manila");
        type(form, R.id.edt_beneficiary_postal_code, "1000");
        click(form, R.id.buttonSendMoney);
        // Two presses: the first leaves step two, and the second tries to send without a PIN.
        click(form, R.id.buttonSendMoney);
        assertEquals(main.getString(R.string.IDS_Please_enter_pin), toast());
        // None of the refusals may reach the transfer endpoint.
        assertEquals(0, calls("/FundTransferUsingAxeOrUnionPay"));
    }
}
