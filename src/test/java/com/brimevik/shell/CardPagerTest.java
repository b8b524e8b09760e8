package com.brimevik.shell;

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

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.PhysicalBankInfo;
import com.brimevik.view.dashboard.ViewDetails;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P2.9–P2.11: the home screen's card pager (activation, orders after document approval, card pages). */
@RunWith(RobolectricTestRunner.class)
public class CardPagerTest {

    private static final String PAGES = "https://wallet-api.example/AppDataAPIV2/Pages/CardDetails.aspx?customerID=1000001";

    @Test
    public void p2_11_cardDetailsAndBankInfoOpenFromTheCardPages() throws Exception {
        server();
        MainActivity main = AppJourney.logIn();
        firstCardPageLoaded(main);
        tap(main, R.id.card_details);
        assertTrue(screen(main) instanceof ViewDetails);
        assertEquals(PAGES + "&isFrontImage=true&view=details", shadowOf((WebView) view(main, R.id.webViewChart)).getLastLoadedUrl());

        main.onBackPressed();
        AppJourney.settle();
        firstCardPageLoaded(main);
        ((ViewPager2) view(main, R.id.lineChartViewPager)).setCurrentItem(1);
        tap(main, R.id.bank_info);
        assertTrue(screen(main) instanceof PhysicalBankInfo);
        assertEquals(PAGES + "&isPhysical=true&view=bankinfo", shadowOf((WebView) view(main, R.id.webViewChart)).getLastLoadedUrl());
    }

    @Test
    public void p2_9_activateTheReceivedPhysicalCard() throws Exception {
        WalletApiServer server = server();
        JSONObject physical = debit(server).getJSONObject(1).put("status", "PENDING_ACTIVATION");
        MainActivity main = AppJourney.logIn();
        firstCardPageLoaded(main);
        ((ViewPager2) view(main, R.id.lineChartViewPager)).setCurrentItem(1);
        AppJourney.idle();
        assertEquals(View.VISIBLE, view(main, R.id.btn_activate_card).getVisibility());

        tap(main, R.id.btn_activate_card);
        activate("4147202299400000");
        assertEquals("No card waiting for activation with this number", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.btn_activate_card);
        activate("4147 2022 9940 7730");
        assertEquals("ACTIVATED", physical.getString("status"));
        assertEquals(main.getString(R.string.IDS_SUCCESS_TITLE), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p2_10_orderThePhysicalCardOnceItsDocumentsAreApproved() throws Exception {
        WalletApiServer server = server();
        debit(server).remove(1);
        server.account().getJSONObject("cards").getJSONObject("documents")
                .put("physicalSoftFailure", true).put("physicalSoftFailureId", "SF-9").put("physicalDocumentApproved", true);
        MainActivity main = AppJourney.logIn();
        assertEquals(View.VISIBLE, view(main, R.id.btn_physicalorderCard).getVisibility());
        tap(main, R.id.btn_physicalorderCard);
        assertTrue(calls("/OrderPhysicalCardAfterDocumentApproved").get(0).contains("\"softFailureId\":\"SF-9\""));
        JSONObject ordered = debit(server).getJSONObject(1);
        assertEquals("P", ordered.getString("cardTypeAlias"));
        assertEquals("PENDING_ACTIVATION", ordered.getString("status"));
        assertEquals(2, ((ViewPager2) view(main, R.id.lineChartViewPager)).getAdapter().getItemCount());
    }

    @Test
    public void documentsUnderReviewShowTheReviewStateInsteadOfTheOrder() throws Exception {
        WalletApiServer server = server();
        debit(server).remove(1);
        server.account().getJSONObject("cards").getJSONObject("documents").put("physicalSoftFailure", true)
                .put("physicalSoftFailureId", "SF-9").put("physicalDocumentApproved", false).put("physicalDocumentWait", true);
        MainActivity main = AppJourney.logIn();
        assertEquals(View.VISIBLE, view(main, R.id.btn_doc_physicalreview).getVisibility());
        assertEquals(View.GONE, view(main, R.id.btn_physicalorderCard).getVisibility());
    }

    private static JSONArray debit(WalletApiServer server) throws Exception {
        return server.account().getJSONObject("cards").getJSONArray("debit");
    }

    /** The first card page's web view reports its page as loaded, as the device's WebView does. */
    private static void firstCardPageLoaded(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView pages = (RecyclerView) ((ViewPager2) view(main, R.id.lineChartViewPager)).getChildAt(0);
        WebView page = pages.getChildAt(0).findViewById(R.id.web_wallet);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        AppJourney.idle();
    }

    private static void activate(String number) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.card_Number)).setText(number);
        dialog.findViewById(R.id.btn_activate_physicalcard).performClick();
        AppJourney.settle();
    }
}
