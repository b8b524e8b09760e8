/*
 * Test steps on the wireless screens of the running app. line() finds one line of the "wireless"
 * account by activationId and returns that stored JSONObject, so tests can read it or change it in
 * place. tapMenu() clicks the wireless home menu entry whose title matches, then settles before
 * returning.
 */
package com.brimevik.wireless;

import static com.brimevik.AppJourney.account;
import static com.brimevik.AppJourney.layout;
import static com.brimevik.AppJourney.settle;
import static com.brimevik.AppJourney.texts;
import static com.brimevik.AppJourney.view;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.model.ListItem;
import com.brimevik.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/** The taps a wireless customer makes, on the screens of the running app. */
final class WirelessSteps {

    private WirelessSteps() {
    }

    static JSONObject line(String activationId) throws Exception {
        JSONArray lines = account("wireless").getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONObject(i).getString("activationId").equals(activationId)) {
                return lines.getJSONObject(i);
            }
        }
        // An unknown activationId fails the test here instead of giving null.
        throw new AssertionError("no line " + activationId);
    }

    /** Logs in and taps the Wireless tab of the bottom bar. */
    static MainActivity openWireless() throws Exception {
        return AppJourney.logInAndOpenTab(R.id.layout_wireless);
    }

    /** Taps the entry of the wireless home menu with the given title. */
    static void tapMenu(MainActivity main, int title) {
        ListView menu = (ListView) view(main, R.id.option_list);
        ListAdapter items = menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Titles are compared with the string resource ignoring case, and entries that are not
            // ListItem are passed over.
            if (items.getItem(i) instanceof ListItem && ((ListItem) items.getItem(i)).getTitle().equalsIgnoreCase(main.getString(title))) {
                menu.performItemClick(null, i, 0);
                settle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + main.getString(title));
    }

    static String shown(MainActivity main, int id) {
        layout(main);
        return texts(view(main, id));
    }
}
