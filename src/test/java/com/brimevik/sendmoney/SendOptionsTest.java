/*
 * Opens the send-money chooser from the dashboard quick link instead of the wallet grid, confirms
 * that all four send options are listed, then opens each in turn. Three are only checked for the
 * screen they open and are popped off the back stack; the wallet-to-wallet one is filled and sent,
 * and the drop in balance confirms the transfer.
 */
package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.TransferToBankFragmentNew;
import com.brimevik.view.fragments.wallet.sendmoney.MainSendMoneyFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideTheUSFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picking how to send money, from the dashboard's SEND OPTIONS quick link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class SendOptionsTest {

    @Test
    public void listsTheWaysToSendAndOpensTheChosenOne() throws Exception {
        server();
        // logIn, not openMoveMoney, because the quick link is on the dashboard.
        MainActivity main = logIn();
        tapTile(main, R.string.IDS_SEND_MONEY_OTIONS);
        Fragment options = screen(main);
        assertTrue(options instanceof MainSendMoneyFragment);
        // All row texts are read at once, so a missing title shows the whole list in the failure
        // message.
        String shown = texts(options.getView().findViewById(R.id.option_list));
        for (int title : new int[]{R.string.DS_SEND_MONEY_TO_VIRTUAL_CARD, R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET,
                R.string.main_transfer_to_bank, R.string.IDS_TRANSFER_NON_US_BANK_CAPS}) {
            assertTrue(shown, shown.contains(main.getString(title)));
        }
        tapRow(main, R.id.option_list, main.getString(R.string.DS_SEND_MONEY_TO_VIRTUAL_CARD));
        assertTrue(screen(main) instanceof MoveMoneyDebitCardFragment);
        // Popping after each check brings the option list back for the next tap.
        main.getSupportFragmentManager().popBackStack();
        tapRow(main, R.id.option_list, main.getString(R.string.main_transfer_to_bank));
        assertTrue(screen(main) instanceof TransferToBankFragmentNew);
        main.getSupportFragmentManager().popBackStack();
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));
        assertTrue(screen(main) instanceof TransferToOutSideTheUSFragment);
        main.getSupportFragmentManager().popBackStack();

        tapRow(main, R.id.option_list, main.getString(R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET));
        Fragment form = screen(main);
        assertTrue(form instanceof MoveMoneyFragment);
        type(form, R.id.et_amount, "5");
        type(form, R.id.et_acc_mobile, "2025550123");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        // Five is deducted: 245 - 5 = 240.
        assertEquals(245.0 - 5.0, available(), 0.001);
    }
}
