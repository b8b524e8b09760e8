/*
 * Refers a friend from the Refer a Friend screen, once with a number picked from a test contacts
 * provider and once with a typed e-mail address. Both paths choose the country first through open.
 * assertReferred then checks the success alert and the first referral stored on the account.
 */
package com.brimevik.settings;

import static com.brimevik.AppJourney.*;
import static com.brimevik.settings.SettingsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Referring a friend picked from the phone's contacts (by SMS) or by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ReferTest {

    /** The device's contacts: one friend with a phone number. */
    public static class Contacts extends RowProvider {
        /**
         * Every query gets the same single row of display name and number, through RowProvider.
         */
        public Contacts() {
            super(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    "Ana Diaz", "+1 202 555 0188");
        }
    }

    private Fragment open(MainActivity main) {
        tapTile(main, R.string.IDS_REFER_A_FRIEND);
        Fragment form = screen(main);
        assertTrue(form instanceof ReferAFriendFragment);
        click(form, R.id.txt_Country_Name);
        pickRow("United States");
        return form;
    }

    private void assertReferred(MainActivity main, String mdn, String email) throws Exception {
        assertEquals(main.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS), alertMessage());
        // Reads the first stored referral; the channel that was not used must hold an empty
        // string.
        JSONObject referral = account("shell").getJSONArray("referrals").getJSONObject(0);
        assertEquals(mdn, referral.getString("toMdn"));
        assertEquals(email, referral.getString("toEmailAddress"));
    }

    @Test
    public void refersAContactByTextMessage() throws Exception {
        // The provider and the permission are set up before the app starts, so the contact picker
        // can query them.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = openSettings();
        Fragment form = open(main);
        click(form, R.id.dropDownView);
        pick("Ana Diaz");
        // The picked number is shown with its spaces removed.
        assertEquals("+12025550188", texts(form.getView().findViewById(R.id.mob_no_edt)).replace("|", ""));
        click(form, R.id.refer_btnrefer);
        // The server receives the same number without its leading plus sign, and an empty e-mail.
        assertReferred(main, "12025550188", "");
    }

    @Test
    public void refersAFriendByEmail() throws Exception {
        MainActivity main = openSettings();
        Fragment form = open(main);
        type(form, R.id.refer_edtemail, "friend@example.com");
        click(form, R.id.refer_btnrefer);
        // By e-mail, the number sent is empty.
        assertReferred(main, "", "friend@example.com");
    }
}
