package com.brimevik.sendmoney;

import static com.brimevik.AppJourney.account;
import static com.brimevik.AppJourney.click;
import static com.brimevik.AppJourney.pick;
import static com.brimevik.AppJourney.screen;
import static com.brimevik.AppJourney.tapRow;
import static com.brimevik.AppJourney.tapTile;
import static com.brimevik.AppJourney.type;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

/** The taps a user makes to send money, on the screens of the running app. */
final class SendSteps {

    /** A tall phone screen, so that the long forms and lists lay all their rows out. */
    static final String SCREEN = "w411dp-h2400dp";

    private SendSteps() {
    }

    /** Logs in, taps the Mobile wallet tab and then the MOVE MONEY tile of the wallet grid. */
    static MainActivity openMoveMoney() throws Exception {
        MainActivity main = AppJourney.logInAndOpenTab(R.id.layout_mobile_wallet);
        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        return main;
    }

    static double available() throws Exception {
        return account("wallet").getDouble("availableBalance");
    }

    /**
     * From the wallet's MOVE MONEY grid: NON-US BANK, then the country at countryRow, the amount and the provider type named
     * type, then Proceed; returns the screen that follows.
     */
    static Fragment startAbroad(MainActivity main, int countryRow, String amount, String type) {
        tapTile(main, R.string.IDS_TRANSFER_NON_US_BANK_CAPS);
        Fragment start = screen(main);
        click(start, R.id.txt_Country_Name);
        pick(countryRow);
        type(start, R.id.et_amount, amount);
        if (type != null) {
            tapRow(start.getView().findViewById(R.id.recycler_view), type, R.id.checkImageLayout);
        }
        click(start, R.id.request_funds_btn);
        return screen(main);
    }

    /** On the provider list, picks the provider named name and taps Proceed; returns the form that opens. */
    static Fragment chooseProvider(MainActivity main, String name) {
        Fragment list = screen(main);
        tapRow(list.getView().findViewById(R.id.recycler_view), name, R.id.img_selection);
        click(list, R.id.buttonProceedOption);
        return screen(main);
    }
}
