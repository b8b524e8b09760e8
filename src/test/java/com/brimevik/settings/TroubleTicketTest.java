/*
 * Opens the trouble ticket form from the Account tab and submits it once complete and several
 * times with fields missing. It checks the toast, the stored ticket list and the screen shown
 * afterwards.
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.CreateTroubleTicketFragment;
import com.brimevik.view.fragments.settings.SettingsFragment_New;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening a trouble ticket, and the fields the form requires. */
@RunWith(RobolectricTestRunner.class)
public class TroubleTicketTest {

    private Fragment open(MainActivity main) {
        tapTile(main, R.string.IDS_TROUBLE_TICKET_CAPS);
        assertTrue(screen(main) instanceof CreateTroubleTicketFragment);
        return screen(main);
    }

    @Test
    public void sendsTheTicketToSupport() throws Exception {
        MainActivity main = openSettings();
        Fragment form = open(main);
        click(form, R.id.dropdown_rateplan);
        pick("General Customer Support");
        type(form, R.id.et_subject, "Card not received");
        type(form, R.id.et_description, "My debit card has not arrived after two weeks.");
        click(form, R.id.submit_btn);
        // A sent ticket shows the success title, is stored first in the account's ticket list and
        // returns to settings.
        assertEquals(main.getString(R.string.IDS_SUCCESS_TITLE), toast());
        JSONObject ticket = account("settings").getJSONArray("tickets").getJSONObject(0);
        assertEquals("Card not received", ticket.getString("subject"));
        // Choosing General Customer Support is expected to be sent as ticket type 2.
        assertEquals("2", ticket.getString("ttType"));
        assertTrue(screen(main) instanceof SettingsFragment_New);
    }

    @Test
    public void theTypeSubjectAndDescriptionAreRequired() throws Exception {
        MainActivity main = openSettings();
        Fragment form = open(main);
        // Each submit fills one more field, so the checks are met in order: type, then subject,
        // then description.
        click(form, R.id.submit_btn);
        assertEquals(main.getString(R.string.IDS_VALIDATE_TICKET_TYPE), toast());
        click(form, R.id.dropdown_rateplan);
        pick("Other");
        click(form, R.id.submit_btn);
        assertEquals(main.getString(R.string.IDS_VALIDATE_SUBJECT), toast());
        type(form, R.id.et_subject, "Question");
        click(form, R.id.submit_btn);
        assertEquals(main.getString(R.string.IDS_VALIDATE_DESCRIPTION), toast());
        // No call to the create-ticket endpoint shows that the form refused all three attempts
        // before sending.
        assertEquals(0, calls("/mobilewallet/CreateTroubleTicket"));
    }
}
