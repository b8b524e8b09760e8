package com.brimevik.loadmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.loadmoney.LoadSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.loadmoney.BankTellerLoadWebFragment;
import com.brimevik.view.fragments.wallet.loadmoney.CheckDepositFragment;
import com.brimevik.view.fragments.wallet.loadmoney.LoadMoneyFragment;
import com.brimevik.view.fragments.wallet.loadmoney.LoadMoneyToPayMerchant;
import com.brimevik.view.fragments.wallet.loadmoney.MainLoadMoneyFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loading the wallet. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoneyTest {

    /** The dashboard's Load Funds quick link lists the ways to load, and a choice opens its screen. */
    @Test
    public void loadFundsListsTheWaysToLoad() throws Exception {
        server();
        MainActivity main = logIn();
        tapTile(main, R.string.IDS_LOAD_FUNDS_TITLE);
        assertScreen(main, MainLoadMoneyFragment.class);
        layout(main);
        String options = texts(view(main, R.id.option_list));
        for (int option : new int[]{R.string.IDS_LOAD_MONEY_US_BANK, R.string.IDS_LOAD_MONEY_CREDIT_CARD, R.string.IDS_ADD_NEW_BANK_ACCOUNT,
                R.string.IDS_ADD_NEW_CREDIT_CARD, R.string.IDS_US_BANK_TELLER_LOAD_CAPS}) {
            assertTrue(options, options.contains(main.getString(option)));
        }
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_LOAD_MONEY_US_BANK));
        assertScreen(main, LoadMoneyFragment.class);
        assertEquals("Home Checking XXXX6789", text(screen(main), R.id.txt_loadFromNumber));
    }

    /**
     * Load Funds > Load money from US bank loads the wallet from the primary bank account on LoadMoneyFragment (the side
     * menu's wallet grid opens LoadMoneyFragment_New for the same job).
     */
    @Test
    public void loadsTheWalletFromTheLinkedBank() throws Exception {
        server();
        MainActivity main = logIn();
        tapTile(main, R.string.IDS_LOAD_FUNDS_TITLE);
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_LOAD_MONEY_US_BANK));
        Fragment load = screen(main);
        assertScreen(main, LoadMoneyFragment.class);
        assertEquals("Home Checking XXXX6789", text(load, R.id.txt_loadFromNumber));

        type(load, R.id.et_amount, "40");
        type(load, R.id.entr_pin, "1234");
        click(load, R.id.load_funds_btn);
        assertEquals("You loaded $40 to your account.", alertMessage());
        confirm();

        assertEquals(290.00, account("wallet").getDouble("currentBalance"), 0.001);
        assertEquals("$290.00", Info.currentBalance);
        assertEquals("EFT-1001", lastBody("/LoadMoneyWithPaymentMethod").getString("eftId"));
    }

    /** Load Funds > Load money from credit card loads the wallet from the verified card, with its CVV. */
    @Test
    public void loadsTheWalletFromTheVerifiedCard() throws Exception {
        server();
        MainActivity main = logIn();
        tapTile(main, R.string.IDS_LOAD_FUNDS_TITLE);
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_LOAD_MONEY_CREDIT_CARD));
        Fragment load = screen(main);
        assertScreen(main, LoadMoneyFragment.class);
        assertEquals("Travel Visa XXXX1111  (Visa)", text(load, R.id.txt_loadFromNumber));

        type(load, R.id.entr_cvv, "123");
        type(load, R.id.et_amount, "25.50");
        type(load, R.id.entr_pin, "1234");
        click(load, R.id.load_funds_btn);

        assertEquals(main.getString(R.string.IDS_MONEY_LOADED), toast());
        assertEquals(270.50, account("wallet").getDouble("availableBalance"), 0.001);
        assertEquals("CC-2001", lastBody("/LoadMoneyWithPaymentMethod").getString("cardId"));
    }

    /** From the wallet grid: LOAD MONEY lists From Credit Card when the server allows card loads, and it loads from the verified card. */
    @Test
    public void theWalletGridLoadsFromTheVerifiedCard() throws Exception {
        server();
        MainActivity main = logInAndOpenTab(R.id.layout_mobile_wallet);
        tapTile(main, R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_FROM_CREDIT_CARD);
        Fragment load = screen(main);
        assertEquals("Travel Visa XXXX1111  (Visa)", text(load, R.id.txt_loadFromNumber));
        type(load, R.id.entr_cvv, "123");
        type(load, R.id.et_amount, "10");
        type(load, R.id.entr_pin, "1234");
        click(load, R.id.load_funds_btn);
        assertEquals("CC-2001", lastBody("/LoadMoneyWithPaymentMethod").getString("cardId"));
        assertEquals(255.00, account("wallet").getDouble("availableBalance"), 0.001);
    }

    /** After a load the balance refresh closes the load screen only, back to the ways to load. */
    @Test
    public void aLoadGoesBackOneScreen() throws Exception {
        server();
        MainActivity main = logIn();
        tapTile(main, R.string.IDS_LOAD_FUNDS_TITLE);
        tapRow(main, R.id.option_list, main.getString(R.string.IDS_LOAD_MONEY_CREDIT_CARD));
        Fragment load = screen(main);
        type(load, R.id.entr_cvv, "123");
        type(load, R.id.et_amount, "5");
        type(load, R.id.entr_pin, "1234");
        click(load, R.id.load_funds_btn);
        assertScreen(main, MainLoadMoneyFragment.class);
    }

    /** Load money > US bank teller load shows the teller instructions page for the wallet number. */
    @Test
    public void bankTellerShowsTheInstructionsForMyNumber() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, R.string.IDS_US_BANK_TELLER_LOAD_CAPS);
        assertScreen(main, BankTellerLoadWebFragment.class);
        assertEquals(AppData.TELLER_US_BANK + "&mdn=2025550147", loadedUrl(main, R.id.webViewChart));
    }

    /**
     * The check-deposit screen, opened by the wallet grid's own loadMoneyClick (no tile lists it), shows the
     * server's fee; the two photos come back from the camera and the deposit needs the amount. The check-deposit service
     * reads the check ($125.40 in the account file): a differing amount is refused, the matching one is submitted and the
     * wallet server records it.
     */
    @Test
    public void checkDepositIsSubmittedWithTheAmountOfTheCheck() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_LOADMONEY_ONETOUCH);
        pickLoadItem(main, "US_CHECK_DEPOSIT");
        assertScreen(main, CheckDepositFragment.class);
        Fragment deposit = screen(main);
        assertEquals("Deposit a check by taking photos of both sides. A fee of 1.50 applies.", text(deposit, R.id.tv_check_deposit_title));

        photograph(main, deposit, R.id.rl_front_camera);
        photograph(main, deposit, R.id.rl_back_camera);
        assertEquals(View.VISIBLE, deposit.getView().findViewById(R.id.img_back_tick).getVisibility());
        assertEquals(View.VISIBLE, deposit.getView().findViewById(R.id.btn_submit).getVisibility());
        click(deposit, R.id.btn_submit);
        assertEquals("Please enter deposit amount", toast());

        type(deposit, R.id.et_amount, "100");
        click(deposit, R.id.btn_submit);
        assertEquals("The deposit amounts do not match.", text(deposit, R.id.tv_check_image_match));
        click(deposit, R.id.btn_start_over);
        photograph(main, deposit, R.id.rl_front_camera);
        photograph(main, deposit, R.id.rl_back_camera);
        type(deposit, R.id.et_amount, "125.40");
        click(deposit, R.id.btn_submit);
        assertEquals("Your check was submitted for deposit.", toast());
        JSONArray deposits = account("loadMoney").getJSONArray("checkDeposits");
        JSONObject recorded = deposits.getJSONObject(deposits.length() - 1);
        assertEquals(125.40, recorded.getDouble("customerEnteredAmount"), 0.001);
        assertEquals(1052, recorded.getJSONObject("update").getInt("ftniIqaCheckNumber"));
        assertEquals(880001, recorded.getJSONObject("update").getLong("ftniItemNumber"));  // the service's submission id
    }

    /** The pay-at-merchant screen, opened by the wallet grid's own loadMoneyClick (no tile lists it), shows the issued barcode. */
    @Test
    public void merchantLoadShowsTheIssuedBarcode() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_LOADMONEY_ONETOUCH);
        pickLoadItem(main, "IDS_FROM_MERCHANT");
        assertScreen(main, LoadMoneyToPayMerchant.class);
        assertFalse(lastBody("/GenerateLoadItBarCode").getBoolean("isPayment"));
        assertEquals(View.VISIBLE, screen(main).getView().findViewById(R.id.imageViewResult).getVisibility());
        assertFalse(screen(main).getView().findViewById(R.id.btn_generate).isEnabled());
    }
}
