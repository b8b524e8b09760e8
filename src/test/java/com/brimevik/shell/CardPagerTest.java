/*
 * Robolectric tests that drive the home screen's card pager, changing the account's "cards" data
 * before logIn to decide which card pages and buttons appear. Each test starts the fake server,
 * logs in to get MainActivity, and where a card page's buttons matter, first has page 0's web view
 * report its page as loaded through firstCardPageLoaded. Later assertions read the same JSON
 * objects again. They therefore expect activating or ordering a card to change that account data
 * in place.
 */
package com.brimevik.shell;

import static com.brimevik.AppJourney.*;
import static com.brimevik.shell.ShellSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.PhysicalBankInfo;
import com.brimevik.view.dashboard.ViewDetails;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's card pager (activation, orders after document approval, card pages). */
@RunWith(RobolectricTestRunner.class)
public class CardPagerTest {

    /**
     * The card pages' base address for customer 1000001. Each card action appends its own flags,
     * so the two pages' addresses differ only in the query suffix.
     */
    private static final String PAGES = "https://wallet-api.example/AppDataAPIV2/Pages/CardDetails.aspx?customerID=1000001";

    @Test
    public void cardDetailsAndBankInfoOpenFromTheCardPages() throws Exception {
        server();
        MainActivity main = logIn();
        firstCardPageLoaded(main);
        click(screen(main), R.id.card_details);
        assertTrue(screen(main) instanceof ViewDetails);
        // Page 0's details view loads the base address plus isFrontImage=true and view=details.
        assertEquals(PAGES + "&isFrontImage=true&view=details", loadedUrl(main, R.id.webViewChart));

        main.onBackPressed();
        settle();
        // After going back, the first card page is reported loaded again, as at the start, before
        // the pager moves to page 1.
        firstCardPageLoaded(main);
        ((ViewPager2) view(main, R.id.lineChartViewPager)).setCurrentItem(1);
        // Page 1 is the physical card, so its bank info opens PhysicalBankInfo with
        // isPhysical=true in the address.
        click(screen(main), R.id.bank_info);
        assertTrue(screen(main) instanceof PhysicalBankInfo);
        assertEquals(PAGES + "&isPhysical=true&view=bankinfo", loadedUrl(main, R.id.webViewChart));
    }

    @Test
    public void activateTheReceivedPhysicalCard() throws Exception {
        server();
        // Index 1 of the debit list backs pager page 1. Setting it to PENDING_ACTIVATION before
        // login is what shows the activate button there. The object is kept so the test can read
        // the status after activation.
        JSONObject physical = debit().getJSONObject(1).put("status", "PENDING_ACTIVATION");
        MainActivity main = logIn();
        firstCardPageLoaded(main);
        ((ViewPager2) view(main, R.id.lineChartViewPager)).setCurrentItem(1);
        // idle runs the work the page change posted before visibility is checked.
        idle();
        assertEquals(View.VISIBLE, view(main, R.id.btn_activate_card).getVisibility());

        click(screen(main), R.id.btn_activate_card);
        // A number with no pending card is refused with a toast, so the dialog has to be opened
        // again for the second try.
        activate("4147202299400000");
        assertEquals("No card waiting for activation with this number", toast());
        click(screen(main), R.id.btn_activate_card);
        // The accepted number is typed in groups of four with spaces, so the activation form
        // accepts the spaced form.
        activate("4147 2022 9940 7730");
        assertEquals("ACTIVATED", physical.getString("status"));
        assertEquals(main.getString(R.string.IDS_SUCCESS_TITLE), toast());
    }

    @Test
    public void orderThePhysicalCardOnceItsDocumentsAreApproved() throws Exception {
        server();
        // Removing index 1 leaves no physical card, which is the case where ordering one is
        // offered.
        debit().remove(1);
        // A soft failure with id SF-9 and approved documents is the state in which the order
        // button shows.
        account("cards").getJSONObject("documents")
                .put("physicalSoftFailure", true).put("physicalSoftFailureId", "SF-9").put("physicalDocumentApproved", true);
        MainActivity main = logIn();
        assertEquals(View.VISIBLE, view(main, R.id.btn_physicalorderCard).getVisibility());
        click(screen(main), R.id.btn_physicalorderCard);
        // The order request carries the soft failure id taken from the documents data.
        assertEquals("SF-9", lastBody("/OrderPhysicalCardAfterDocumentApproved").getString("softFailureId"));
        JSONObject ordered = debit().getJSONObject(1);
        assertEquals("P", ordered.getString("cardTypeAlias"));
        assertEquals("PENDING_ACTIVATION", ordered.getString("status"));
        // The card that the order appended becomes a second pager page, so the pager is rebuilt
        // after ordering.
        assertEquals(2, ((ViewPager2) view(main, R.id.lineChartViewPager)).getAdapter().getItemCount());
    }

    @Test
    public void documentsUnderReviewShowTheReviewStateInsteadOfTheOrder() throws Exception {
        server();
        debit().remove(1);
        // The same soft failure, but the documents are not approved and are still waiting, so the
        // review button replaces the order button.
        account("cards").getJSONObject("documents").put("physicalSoftFailure", true)
                .put("physicalSoftFailureId", "SF-9").put("physicalDocumentApproved", false).put("physicalDocumentWait", true);
        MainActivity main = logIn();
        assertEquals(View.VISIBLE, view(main, R.id.btn_doc_physicalreview).getVisibility());
        assertEquals(View.GONE, view(main, R.id.btn_physicalorderCard).getVisibility());
    }

    private static JSONArray debit() throws Exception {
        return account("cards").getJSONArray("debit");
    }

    /** The first card page's web view reports its page as loaded, as the device's WebView does. */
    private static void firstCardPageLoaded(MainActivity main) {
        // Laying out first gives the pager attached page views to look up.
        layout(main);
        // ViewPager2 holds its pages in an internal RecyclerView, which is its child 0.
        RecyclerView pages = (RecyclerView) ((ViewPager2) view(main, R.id.lineChartViewPager)).getChildAt(0);
        WebView page = pages.getChildAt(0).findViewById(R.id.web_wallet);
        // Robolectric's WebView loads nothing and never calls back, so the test calls
        // onPageFinished itself with the last requested address.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // idle runs what the callback posted on the main looper.
        idle();
    }

    private static void activate(String number) {
        // The activation form is the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.card_Number)).setText(number);
        dialog.findViewById(R.id.btn_activate_physicalcard).performClick();
        // settle lets the activation request and its reply finish before the caller asserts.
        settle();
    }
}
