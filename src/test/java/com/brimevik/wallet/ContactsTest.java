/*
 * Adds a contact through the add form, then deletes another from the list, rereading the account's
 * nicknames array after each step. The array goes from 1 entry (Ana) to 2, then back to 1. The new
 * contact therefore sits at index 1 after the add and at index 0 once Ana is gone.
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddNickNameFragment;
import com.brimevik.view.fragments.wallet.NickNameFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding and deleting wallet contacts (nicknames). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void addsAContactAndDeletesAnother() throws Exception {
        server();
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_NICKNAME_MANAGEMENT_CAPS);
        // The add button lives on the list screen, so the list must be open before the form can be
        // reached.
        click(screen(main), R.id.add_nickname);
        Fragment add = screen(main);
        assertTrue(add instanceof AddNickNameFragment);
        type(add, R.id.et_nickname, "Bo");
        type(add, R.id.et_wallet_number, "2025550199");
        type(add, R.id.et_firstname, "Bo");
        type(add, R.id.et_lastname, "Li");
        click(add, R.id.btn_submit);

        JSONArray contacts = account("wallet").getJSONArray("nicknames");
        assertEquals("2025550199", contacts.getJSONObject(1).getString("mWalletNumber"));
        assertTrue(screen(main) instanceof NickNameFragment);

        // The delete icon is looked up inside the row whose text matches "Ana"; confirm() answers
        // the prompt before the array is reread.
        tap(row(main, R.id.listItems, "Ana").findViewById(R.id.icon_delete));
        confirm();
        contacts = account("wallet").getJSONArray("nicknames");
        assertEquals(1, contacts.length());
        assertEquals("Bo", contacts.getJSONObject(0).getString("nickName"));
    }
}
