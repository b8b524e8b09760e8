/*
 * Opens the notifications list, reads one message, then deletes it from its detail screen,
 * checking the account's messages array after each step. Opening the message is what sets its read
 * flag. Deleting returns the user to the list.
 */
package com.brimevik.wallet;

import static com.brimevik.AppJourney.*;
import static com.brimevik.wallet.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.MCommunicationFragment;
import com.brimevik.view.fragments.wallet.MessageDetailsFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading and deleting notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void openingAMessageMarksItReadAndDeleteRemovesIt() throws Exception {
        server();
        MainActivity main = openWallet();
        tapTile(main, R.string.IDS_NOTIFICATION);
        assertTrue(screen(main) instanceof MCommunicationFragment);

        tapRow(main, R.id.mcommunictns_listview, "Card shipped");
        Fragment message = screen(main);
        assertTrue(message instanceof MessageDetailsFragment);
        assertEquals("Your card was shipped.", text(message, R.id.message_text));
        // The opened message is read back at index 0, so the account's first message must be the
        // one listed as "Card shipped".
        JSONArray messages = account("wallet").getJSONArray("messages");
        assertTrue(messages.getJSONObject(0).getBoolean("read"));

        click(message, R.id.img_delete);
        confirm();
        // One message is left after the delete, so the account starts with two.
        assertEquals(1, account("wallet").getJSONArray("messages").length());
        assertTrue(screen(main) instanceof MCommunicationFragment);
    }
}
