package com.brimevik.sendmoney;

import static com.brimevik.sendmoney.SendSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P4.2 sending money to another wallet user, and the amount checks on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SendSteps.SCREEN)
public class WalletToWalletTest {

    private Fragment openForm(MainActivity main) {
        tapTile(main, R.string.IDS_TO_ANOTHER_WALLET);
        Fragment form = screen(main);
        assertTrue(form instanceof MoveMoneyFragment_New);
        return form;
    }

    private void send(Fragment form, String amount, String to, String pin) {
        type(form, R.id.et_amount, amount);
        type(form, R.id.et_acc_mobile, to);
        type(form, R.id.et_pin, pin);
        click(form, R.id.request_funds_btn);
    }

    @Test
    public void sendsMoneyToAContactPickedFromTheList() throws Exception {
        AppJourney.server();
        MainActivity main = openMoveMoney();
        Fragment form = openForm(main);
        click(form, R.id.dropDownView);
        pick(0);
        assertEquals("2025550188", text(form, R.id.et_acc_mobile));
        send(form, "20", "2025550188", "1234");
        assertEquals(225.0, available(), 0.001);
        assertEquals("2025550188", lastBody("/MoveMoney").getString("toMdn"));
        assertTrue(toast().contains(main.getString(R.string.IDS_LOAD_MONEY_SUCCESS)));
    }
}
