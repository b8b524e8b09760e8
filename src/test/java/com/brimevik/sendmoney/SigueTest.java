/*
 * Exercises the Sigue cash pick-up form. openForm reaches it and sets the payment method, and
 * chooseAgent then verifies a city and picks agent, currency and location, which each test does
 * before the receiver section. The tests send to a saved receiver and read the request, get the
 * answers for an empty or agentless city and a missing receiver, check that cancelling the
 * sender's date picker leaves the receiver's picker writing to the right field, and check what a
 * saved receiver fills.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSigue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sending money abroad through Sigue (cash pick-up at an agent), and the receiver fields the server requires. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class SigueTest {

    private Fragment openForm(MainActivity main) {
        // Cash pick-up is chosen on the first screen so that Sigue is offered; the payment method
        // is then set on the form itself.
        startAbroad(main, 0, "100", "Cash pick-up");
        Fragment form = chooseProvider(main, "Sigue");
        assertTrue(form instanceof TransferToOutSideUsingSigue);
        click(form, R.id.tv_paymentmethod);
        pickRow("CASH PICKUP");
        return form;
    }

    /** Picks cash pick-up at an agent in Guadalajara, paid out in MXN. */
    private void chooseAgent(Fragment form) {
        type(form, R.id.et_City, "Guadalajara");
        type(form, R.id.et_state, "Jalisco");
        // The city is verified before the agent, currency and location pickers are used.
        click(form, R.id.btn_verify);
        click(form, R.id.tv_agents);
        pickRow("Elektra");
        click(form, R.id.tv_currency);
        pickRow("MXN");
        click(form, R.id.tv_agentLocation);
        pickRow("Elektra Centro");
    }

    @Test
    public void sendsMoneyForCashPickUpToASavedReceiver() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        chooseAgent(form);
        // The sender's fields are already filled, here with the first name Demo.
        assertEquals("Demo", text(form, R.id.et_SenderfirstName));
        click(form, R.id.tv_reciverName);
        pickRow("Maria Lopez");
        // Picking the saved receiver fills the receiver's fields, such as the city.
        assertEquals("Guadalajara", text(form, R.id.et_receivercity));
        type(form, R.id.et_securityPin, "1234");
        click(form, R.id.buttonFundTransfer);

        assertEquals("Your Funds Transfer has been Processed", alertMessage());
        // 104 leaves the account for the 100 sent: 245 - 104 = 141.
        assertEquals(245.0 - 104.0, available(), 0.001);
        JSONObject sent = lastBody("/FundTransferUsingSigue");
        assertEquals("501", sent.getString("agentId"));
        // The agent and receiver ids in the body come from the picked agent and the saved
        // receiver.
        assertEquals("8001", sent.getJSONObject("beneficiaryInformation").getString("recieverId"));
    }

    @Test
    public void aCityWithoutAgentsIsAnsweredAndTheReceiverIsRequired() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        click(form, R.id.btn_verify);
        // An empty city is refused with the app's own string; Tijuana then gets the server's
        // no-agent answer.
        assertEquals(main.getString(R.string.please_enter_city), alertMessage());
        type(form, R.id.et_City, "Tijuana");
        type(form, R.id.et_state, "Baja California");
        click(form, R.id.btn_verify);
        assertEquals("No agent pays out in Tijuana", alertMessage());

        chooseAgent(form);
        type(form, R.id.et_securityPin, "1234");
        click(form, R.id.buttonFundTransfer);
        // With no receiver picked, the receiver requirement comes back as a toast and nothing is
        // deducted.
        assertEquals("The receiver's FirstName is required", toast());
        assertEquals(245.0, available(), 0.001);
    }

    @Test
    public void theReceiversDateOfBirthGoesToTheReceiverAfterTheSendersPickerWasCancelled() throws Exception {
        server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        chooseAgent(form);
        String senderDob = text(form, R.id.et_Senderdob);
        click(form, R.id.et_Senderdob);
        // The sender's picker is cancelled, not answered, before the receiver's picker is opened.
        ShadowDialog.getLatestDialog().cancel();
        click(form, R.id.et_receiverDob);
        pickDate(1985, 6, 15);
        // The month is given zero-based, so 6 is shown as 07, and the sender's date stays as it
        // was.
        assertEquals("07/15/1985", text(form, R.id.et_receiverDob));
        assertEquals(senderDob, text(form, R.id.et_Senderdob));
    }

    @Test
    public void aSavedReceiversReasonDoesNotFillTheAccountTypeOrTheBank() throws Exception {
        server();
        JSONObject info = account("sendMoney").getJSONObject("sigue").getJSONObject("info");
        // The stored lists are edited before openMoveMoney, so the form loads a first account type
        // and a first bank that both have id 30.
        info.getJSONArray("accountType").getJSONObject(0).put("accountTypeId", "30");
        info.getJSONArray("banks").getJSONObject(0).put("bankId", "30");
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        chooseAgent(form);
        click(form, R.id.tv_reciverName);
        pickRow("Maria Lopez");
        assertEquals("Family support", text(form, R.id.tv_receiverReason));
        // Only the reason is filled from the saved receiver; the account type and the bank stay
        // empty.
        assertEquals("", text(form, R.id.tv_accountType));
        assertEquals("", text(form, R.id.tv_banks));
    }
}
