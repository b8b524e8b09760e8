/*
 * Drives sign-up through the screens as a user would. openSignup taps sign up on the launched
 * log-in activity and waits for the currency field to read USD. fillAccountAndAddress and
 * fillSecurityAndWallet then walk the panels in order, and each next() taps tv_next and waits for
 * the following panel to become visible. The helpers choose, type, lookUp and sign act on views
 * found by id, and find searches a view tree for a TextView with exactly the given text. The first
 * test checks the registration body that was posted and that the new credentials log in; the
 * others check that validation keeps the user on the current step.
 */
package com.brimevik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.activity.Signup_MultiScreen;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** "Sign up" on the log-in screen, through every step of Signup_MultiScreen, back to the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    /**
     * NEW_USER and NEW_PASSWORD are typed in the security step and are later expected back,
     * already filled in, on the log-in screen, so both checks rely on these same values.
     */
    private static final String NEW_USER = "new.wallet.user";
    private static final String NEW_PASSWORD = "Abcdef1!";
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each sign-up starts from the server state AppJourney
        // prepares; lastBody later reads requests back from it.
        AppJourney.server();
    }

    @Test
    public void registerANewAccount() throws Exception {
        Signup_MultiScreen screen = openSignup();
        fillAccountAndAddress(screen);
        fillSecurityAndWallet(screen);
        // With no funding card chosen, the next button shows the skip label;
        // aChosenFundingCardMustBeFilledIn checks that the label changes once a card is picked.
        assertEquals(screen.getString(R.string.IDS_NEXT_STEPS_SKIP), text(screen, R.id.tv_next).getText().toString());
        next(screen, R.id.lv_add_optional_debit);  // the funding card is skipped
        next(screen, R.id.lv_approval);
        // The signature is drawn before the agreement box is ticked; the eSign value checked below
        // must come out longer than 100 characters.
        sign(screen.findViewById(R.id.signature_view));
        AppJourney.click(screen, R.id.chk_agreement);
        next(screen, R.id.lv_welcome);

        // lastBody returns the JSON the app posted to the registration call, so these asserts
        // check the form values as sent rather than as shown.
        JSONObject sent = AppJourney.lastBody("/accounts/Registration");
        assertEquals(NEW_USER, sent.getString("userName"));
        // The country goes out as "1" although "United States" was chosen, and the state as "CA"
        // although "California" was chosen.
        assertEquals("1", sent.getString("country"));
        assertEquals("CA", sent.getString("state"));
        assertEquals("San Francisco", sent.getString("city"));  // filled by the address look-up
        assertEquals("94105", sent.getString("zipCode"));
        // March was picked by name and is sent as its month number, 3.
        assertEquals("3", sent.getString("dobMonth"));
        // isAggreed is sent as the string "true" after the chk_agreement tap.
        assertEquals("true", sent.getString("isAggreed"));
        assertTrue(sent.getString("eSign").length() > 100);

        // Tapping tv_next on the welcome panel leaves sign-up; the log-in screen that opens
        // already holds the new user name and password.
        AppJourney.click(screen, R.id.tv_next);
        LoginActivity login = AppJourney.next(screen, LoginActivity.class);
        assertEquals(NEW_USER, text(login, R.id.et_username).getText().toString());
        assertEquals(NEW_PASSWORD, text(login, R.id.et_password).getText().toString());
        AppJourney.click(login, R.id.sign_in_btn);
        // The sign-in answer arrives asynchronously, so the test waits until an activity has been
        // started before reading it.
        AppJourney.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        AppJourney.next(login, MainActivity.class);  // the new account logs in
    }

    @Test
    public void aChosenFundingCardMustBeFilledIn() throws Exception {
        Signup_MultiScreen screen = openSignup();
        fillAccountAndAddress(screen);
        fillSecurityAndWallet(screen);
        // Picking a card changes the next button from the skip label to the sign-up label, and the
        // card's fields then become required.
        choose(screen, R.id.tv_debit_card, "Visa");
        assertEquals(screen.getString(R.string.IDS_NEXT_SIGNUP), text(screen, R.id.tv_next).getText().toString());
        AppJourney.click(screen, R.id.tv_next);
        // Tapping next with no name on the card puts an error on that field, and lv_add_funds
        // stays visible instead of the flow moving on.
        assertEquals(screen.getString(R.string.IDS_PLEASE_ENTER_NAME_ON_CARD), String.valueOf(text(screen, R.id.et_name_on_card).getError()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lv_add_funds).getVisibility());
    }

    @Test
    public void emptyAccountFieldsKeepTheFirstStep() throws Exception {
        Signup_MultiScreen screen = openSignup();
        // On an untouched first step, the country is the field flagged first; the first-name error
        // shows up only after a country is chosen.
        AppJourney.click(screen, R.id.tv_next);
        assertEquals(screen.getString(R.string.IDS_NON_US_BANK_COUNTRY), String.valueOf(text(screen, R.id.tv_country).getError()));
        choose(screen, R.id.tv_country, "United States");
        AppJourney.click(screen, R.id.tv_next);
        assertNotNull(text(screen, R.id.et_firstname).getError());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lv_account_info).getVisibility());
        // isShown also requires every parent to be visible, so it is false while the security
        // panel is hidden.
        assertFalse(screen.findViewById(R.id.et_username).isShown());  // the security step's fields wait for their step
    }

    @Test
    public void aTakenUserNameIsRefusedByTheServerAndBlocksTheSecurityStep() throws Exception {
        Signup_MultiScreen screen = openSignup();
        fillAccountAndAddress(screen);
        // AppJourney.USER is a name the server already holds, so its answer to the user-name check
        // is the taken message, which arrives later and is waited for.
        type(screen, R.id.et_username, AppJourney.USER);
        AppJourney.waitUntil(() -> "This user name is already taken.".contentEquals(text(screen, R.id.tv_usernamematch).getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_usernamematch).getVisibility());
        // With the name refused, tapping next must leave lv_account_security showing.
        AppJourney.click(screen, R.id.tv_next);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lv_account_security).getVisibility());
    }

    /**
     * Starts from the launched log-in activity, as a user would, and returns the sign-up activity
     * that its sign-up button started.
     */
    private static Signup_MultiScreen openSignup() throws Exception {
        Activity login = AppJourney.launch();
        AppJourney.click(login, R.id.sign_up_btn);
        Signup_MultiScreen screen = AppJourney.next(login, Signup_MultiScreen.class);
        AppJourney.waitUntil(() -> "USD".contentEquals(text(screen, R.id.tv_currency).getText()));  // InitRegistration answered
        return screen;
    }

    /** The ACCOUNT and ADDRESS steps (the address is picked from the look-up's suggestions). */
    private static void fillAccountAndAddress(Signup_MultiScreen screen) {
        // The country is chosen first, since the first step flags it before the name fields.
        choose(screen, R.id.tv_country, "United States");
        type(screen, R.id.et_firstname, "Nora");
        type(screen, R.id.et_lastname, "Lind");
        type(screen, R.id.et_email, "nora.lind@example.com");
        type(screen, R.id.et_confirm_email, "nora.lind@example.com");
        next(screen, R.id.lv_account_address);

        // Choosing the suggested full street fills the city, "San Francisco", and the zip code,
        // "94105", that the registration body is later checked for.
        lookUp(screen, "1 Main", "1 Main Street, San Francisco, CA, USA");
        // The state is still chosen by hand after the look-up.
        choose(screen, R.id.tv_state, "California");
        next(screen, R.id.lv_account_security);
    }

    /** The SECURITY and WALLET steps; the server checks the user name and the mobile number as they are typed. */
    private static void fillSecurityAndWallet(Signup_MultiScreen screen) {
        type(screen, R.id.et_username, NEW_USER);
        // When the server accepts a user name, the field's error text is set to the IDS_VALID
        // string, so success is marked by that string rather than by a null error; the wait covers
        // the asynchronous check.
        AppJourney.waitUntil(() -> screen.getString(R.string.IDS_VALID).equals(String.valueOf(text(screen, R.id.et_username).getError())));
        type(screen, R.id.et_password, NEW_PASSWORD);
        type(screen, R.id.et_confirmPassword, NEW_PASSWORD);
        type(screen, R.id.et_pin, "2468");
        type(screen, R.id.et_confirm_pin, "2468");
        type(screen, R.id.et_security_Question, "First pet?");
        type(screen, R.id.et_security_answer, "Rex");
        choose(screen, R.id.tv_month, "March");
        choose(screen, R.id.tv_day, "1");
        // The year is worked out from today, the current year minus 18, so the birth date stays 18
        // years back whenever the test runs; choose then checks that the field shows that year.
        choose(screen, R.id.tv_year, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 18));
        next(screen, R.id.lv_MobileVerification);

        choose(screen, R.id.tv_country_code, "United States (+1)");
        type(screen, R.id.et_Mobile_number, "2025550123");
        // The mobile number is checked by the server the same way, and IDS_VALID again marks
        // acceptance.
        AppJourney.waitUntil(() -> screen.getString(R.string.IDS_VALID).equals(String.valueOf(text(screen, R.id.et_Mobile_number).getError())));
        type(screen, R.id.et_social_security, "123456789");
        choose(screen, R.id.tv_govId, "Driving License");
        type(screen, R.id.et_govIdNumber, "D1234567");
        // The wallet step ends on lv_add_funds, where the caller either picks a funding card or
        // skips it.
        next(screen, R.id.lv_add_funds);
    }

    /** Types the start of the street (the suggestions asked for show with the next letter) and taps a suggestion under the field. */
    private static void lookUp(Activity screen, String typed, String suggestion) {
        ViewRootImpl window = screen.getWindow().getDecorView().getViewRootImpl();
        window.dispatchAppVisibility(true);  // the window is shown and has the focus, as on a device: the suggestions need both
        ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
        // Idling the main looper for 100 ms lets the visibility and focus changes be processed
        // before the field takes focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.findViewById(R.id.et_address_1).requestFocus();
        // For "1 Main" this types "1 Mai" and then "1 Main"; the suggestion list read below is the
        // one the second step brings up.
        type(screen, R.id.et_address_1, typed.substring(0, typed.length() - 1));
        AppJourney.settle();
        type(screen, R.id.et_address_1, typed);
        AppJourney.settle();
        // The popup is the latest ListPopupWindow Robolectric recorded; its root is laid out so
        // that the rows exist before find searches them.
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        AppJourney.layout(list.getRootView());
        View row = find(list, suggestion);
        // performItemClick needs the row's adapter position and item id as well as the view, so
        // both are looked up from the list.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppJourney.settle();
    }

    /**
     * The wait is needed because a panel may change only after a server answer.
     */
    private static void next(Activity screen, int panel) {
        AppJourney.click(screen, R.id.tv_next);
        AppJourney.waitUntil(() -> screen.findViewById(panel).getVisibility() == View.VISIBLE);
    }

    private static void type(Activity screen, int id, String value) {
        AppJourney.type(screen, id, value);
        // Idles after typing so that text listeners and posted work run before the next step.
        AppJourney.idle();
    }

    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Taps the field, then the row with this text in the list that opens. */
    private static void choose(Activity screen, int field, String row) {
        AppJourney.click(screen, field);
        // The list opens in a dialog, and the most recently shown dialog is taken as the one just
        // opened.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        View view = find(dialogs.get(dialogs.size() - 1).getWindow().getDecorView(), row);
        // The matching TextView may sit deep inside a row layout, so the loop climbs until it
        // reaches the row that is the direct child of a RecyclerView or ListView.
        while (!(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        // A ListView fires its item listener through performItemClick, while a RecyclerView row is
        // clicked directly.
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        AppJourney.idle();
        // The field must then show exactly the tapped row's text, for example "California" in
        // tv_state.
        assertEquals(row, text(screen, field).getText().toString());
    }

    /**
     * Searches depth-first, testing the view itself before its children in index order. It returns
     * the first TextView whose text equals the given text, or null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's stroke across the signature pad. */
    private static void sign(View pad) {
        // All three events share t as their down time and are 10 ms apart, forming one gesture
        // from (10,10) through (60,40) to (120,30).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 30, 0));
    }
}
