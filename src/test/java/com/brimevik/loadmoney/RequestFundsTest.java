/*
 * Drives the request-funds menu of the running app under Robolectric. Each test calls
 * openFromMenu, which calls AppJourney.server(), logs in and opens the menu item, so no state
 * carries over between tests. It then taps a tile, checks which fragment is shown, types and
 * clicks through the form, and checks two things: what the user sees (a toast, an alert or a text)
 * and what the "loadMoney" section of AppJourney.account recorded.
 */
package com.brimevik.loadmoney;

import static com.brimevik.AppJourney.*;
import static com.brimevik.loadmoney.LoadSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.RequestFundFragment;
import com.brimevik.view.fragments.wallet.requestfunds.GroupFundsRequestFragment;
import com.brimevik.view.fragments.wallet.requestfunds.RequestQRCodeFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requesting money. */
@RunWith(RobolectricTestRunner.class)
public class RequestFundsTest {

    /** Request funds > Individual request asks a contact for money. */
    @Test
    public void requestsMoneyFromAContact() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_REQUEST_FUNDS_CAPS);
        tapTile(main, R.string.IDS_INDIVIDUAL_REQUEST);
        Fragment form = screen(main);
        assertScreen(main, RequestFundFragment.class);
        // Opening the contact drop-down and picking "Ana" should fill the mobile field from that
        // contact, so the number is never typed by hand.
        click(form, R.id.dropDownView);
        pick("Ana");
        assertEquals("2025550188", text(form, R.id.et_acc_mobile));
        // The amount is typed as "12", and the recorded request holds "12.00", so the test also
        // covers how the amount is formatted before it is sent.
        type(form, R.id.et_amount, "12");
        type(form, R.id.et_description, "Lunch");
        type(form, R.id.et_pin, "1234");
        click(form, R.id.request_funds_btn);

        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), toast());
        // Reads entry 0 of "requests", which relies on this request being the first one recorded
        // in this test's account data.
        JSONObject request = account("loadMoney").getJSONArray("requests").getJSONObject(0);
        assertEquals("2025550188", request.getString("requestedFrom"));
        assertEquals("12.00", request.getString("amount"));
        assertEquals("Lunch", request.getString("description"));
    }

    /** The group request and the request history open the check-book page with their page keys. */
    @Test
    public void groupRequestAndHistoryOpenTheCheckbookPage() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_REQUEST_FUNDS_CAPS);
        tapTile(main, R.string.IDS_GROUP_REQUEST);
        Fragment page = screen(main);
        assertScreen(main, GroupFundsRequestFragment.class);
        // The group screen's web view must have loaded the check-book address before finishPage is
        // called on it.
        assertEquals(AppData.CHECK_BOOK_IO, loadedUrl(main, R.id.webViewChart));
        // Only the tail of finishPage's result is checked: the language 'en' and the page key
        // GROUP_FUND_REQUEST that follow the token.
        assertTrue(finishPage(page, AppData.CHECK_BOOK_IO).endsWith("','stand-in-token-1000001','en','GROUP_FUND_REQUEST')"));
        // Finishing the page again at the "#success" address and settling lets the app act on it
        // before the history tile is tapped.
        finishPage(page, AppData.CHECK_BOOK_IO + "#success");
        settle();

        tapTile(main, R.string.IDS_REQUEST_FUND_HISTORY);
        // The history page is told apart from the group page only by its key
        // GROUP_FUND_REQUEST_HISTORY, so only the key and language are checked.
        assertTrue(finishPage(screen(main), AppData.CHECK_BOOK_IO).endsWith("','en','GROUP_FUND_REQUEST_HISTORY')"));
    }

    /** The QR code screen shows my code and name, and e-mails the code. */
    @Test
    public void showsAndEmailsTheRequestQrCode() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_REQUEST_FUNDS_CAPS);
        tapTile(main, R.string.IDS_REQUEST_FUND_QR_Code);
        Fragment qr = screen(main);
        assertScreen(main, RequestQRCodeFragment.class);
        assertEquals("Dana Miller", text(qr, R.id.tv_username));
        // A non-null drawable shows that a QR image was set on the view, not only that the layout
        // was inflated.
        assertNotNull(qr.getView().<ImageView>findViewById(R.id.img_qr_image).getDrawable());

        type(qr, R.id.et_Email, "ana@example.com");
        click(qr, R.id.tv_email_qr_code);
        assertEquals(main.getString(R.string.IDS_REQUEST_FUND_QR_Send_Email_Success), toast());
        assertEquals("ana@example.com", account("loadMoney").getJSONArray("qrCodeEmails").getString(0));
    }

    /** An e-mail address the server refuses is answered with the server's reason. */
    @Test
    public void aRefusedQrCodeEmailSaysWhy() throws Exception {
        MainActivity main = openFromMenu(R.string.IDS_REQUEST_FUNDS_CAPS);
        tapTile(main, R.string.IDS_REQUEST_FUND_QR_Code);
        Fragment qr = screen(main);
        // "ana@example" has no dot after the @, and the expected text comes from the server's
        // refusal, shown as an alert rather than a toast.
        type(qr, R.id.et_Email, "ana@example");
        click(qr, R.id.tv_email_qr_code);
        assertEquals("Please enter a valid e-mail address.", alertMessage());
    }
}
