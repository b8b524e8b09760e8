package com.brimevik.shell;

import static com.brimevik.AppJourney.account;

import com.brimevik.view.activity.MainActivity;

import androidx.fragment.app.FragmentManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The taps a user makes on the app shell and the home screen. */
final class ShellSteps {

    private ShellSteps() {
    }

    /** The products the account links (the server's GetActiveAccountTypes answer). */
    static void link(String... products) throws Exception {
        account("shell").put("linkedAccounts", new JSONArray(products));
    }

    /** The back stack, bottom first, by entry name (the fragments' class names). */
    static List<String> backStack(MainActivity main) {
        FragmentManager fm = main.getSupportFragmentManager();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            names.add(fm.getBackStackEntryAt(i).getName());
        }
        return names;
    }
}
