/*
 * Checks that a customer with no debit card account is sent from the card home to the web order
 * page. That page is handed its session data by script and, on reaching a #success address, is
 * closed back to the dashboard with the account types fetched again.
 */
package com.brimevik.debitcard;

import static com.brimevik.AppJourney.*;
import static com.brimevik.debitcard.CardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.network.UrlBuilder;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer without a debit card account orders one from the Debit card tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderDebitCardTest {

    @Test
    public void debitCardTabWithoutACardOpensTheOrderPage() throws Exception {
        server();
        account("shell").put("linkedAccounts", new JSONArray().put("MW").put("WA"));
        keepCards("", false);
        MainActivity main = openCardHome();
        Fragment order = screen(main);
        assertTrue(order instanceof NextStepsActionsFragment);
        assertEquals(AppData.NEXT_STEP_URL, loadedUrl(main, R.id.webViewChart));

        JSONObject user = account("user");
        // The script passes the server URL with a trailing slash, the user's access token, the
        // language, the ADD_PHYSICAL_DEBITCARD action and the channel domain.
        assertEquals("javascript:setInitialData('" + UrlBuilder.SERVER_API_URL + "/','" + user.getString("apiAccessToken")
                + "','en','ADD_PHYSICAL_DEBITCARD','" + user.getString("channelDomain") + "')", finishPage(order, AppData.NEXT_STEP_URL));

        // The count is taken before the success page so the assertion below proves exactly one
        // more fetch of the account types.
        int asked = calls("/GetActiveAccountTypes");
        finishPage(order, AppData.NEXT_STEP_URL + "#success");
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("NextStepsActionsFragment"));
        assertTrue(screen(main) instanceof Fragment_DashBoard);
        assertEquals(asked + 1, calls("/GetActiveAccountTypes"));
    }
}
