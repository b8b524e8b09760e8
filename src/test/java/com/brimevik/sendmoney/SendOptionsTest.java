package com.brimevik.sendmoney;

import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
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

/** P4.1 picking how to send money, from the dashboard's SEND OPTIONS quick link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class SendOptionsTest {

    private static void tapOption(MainActivity main, int title) {
        ListView options = screen(main).getView().findViewById(R.id.option_list);
        layout(main.getWindow().getDecorView());
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i)).contains(main.getString(title))) {
                options.performItemClick(options.getChildAt(i), i, i);
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no option " + main.getString(title) + " in " + texts(options));
    }

    @Test
    public void listsTheWaysToSendAndOpensTheChosenOne() throws Exception {
        AppJourney.server();
        MainActivity main = AppJourney.logIn();
        tapTile(main, R.id.rv_goldenwallet, R.string.IDS_SEND_MONEY_OTIONS);
        Fragment options = screen(main);
        assertTrue(options instanceof MainSendMoneyFragment);
        String shown = texts(options.getView().findViewById(R.id.option_list));
        for (int title : new int[]{R.string.DS_SEND_MONEY_TO_VIRTUAL_CARD, R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET,
                R.string.main_transfer_to_bank, R.string.IDS_TRANSFER_NON_US_BANK_CAPS}) {
            assertTrue(shown, shown.contains(main.getString(title)));
        }
        tapOption(main, R.string.DS_SEND_MONEY_TO_VIRTUAL_CARD);
        assertTrue(screen(main) instanceof MoveMoneyDebitCardFragment);
        main.getSupportFragmentManager().popBackStack();
        tapOption(main, R.string.main_transfer_to_bank);
        assertTrue(screen(main) instanceof TransferToBankFragmentNew);
        main.getSupportFragmentManager().popBackStack();
        tapOption(main, R.string.IDS_TRANSFER_NON_US_BANK_CAPS);
        assertTrue(screen(main) instanceof TransferToOutSideTheUSFragment);
        main.getSupportFragmentManager().popBackStack();

        tapOption(main, R.string.IDS_SEND_MONEY_TO_ANOTHER_WALLET);
        Fragment form = screen(main);
        assertTrue(form instanceof MoveMoneyFragment);
        type(form, R.id.et_amount, "5");
        type(form, R.id.et_acc_mobile, "2025550123");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);
        assertEquals(245.0 - 5.0, available(), 0.001);
    }
}
