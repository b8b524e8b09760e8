package com.brimevik.debitcard;

import static com.brimevik.AppJourney.*;
import static com.brimevik.debitcard.CardSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P7.2 a customer without a debit card account orders one from the Debit card tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderDebitCardTest {

    @Test
    public void debitCardTabWithoutACardOpensTheOrderPage() throws Exception {
        server();
        account("shell").put("linkedAccounts", new JSONArray().put("MW").put("WA"));
        keepCards("", false);
        MainActivity main = openCardHome();
        assertTrue(screen(main) instanceof NextStepsActionsFragment);
        assertEquals("ADD_PHYSICAL_DEBITCARD", screen(main).getArguments().getString("Key"));
        assertEquals(AppData.NEXT_STEP_URL, loadedUrl(main, R.id.webViewChart));
    }
}
