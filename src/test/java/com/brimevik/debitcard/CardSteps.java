package com.brimevik.debitcard;

import static com.brimevik.AppJourney.account;
import static com.brimevik.AppJourney.layout;
import static com.brimevik.AppJourney.view;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/** The taps a card holder makes, on the screens of the running app. */
final class CardSteps {

    private CardSteps() {
    }

    static JSONObject debitCard(String id) throws Exception {
        JSONArray debit = account("cards").getJSONArray("debit");
        for (int i = 0; i < debit.length(); i++) {
            if (debit.getJSONObject(i).getString("id").equals(id)) {
                return debit.getJSONObject(i);
            }
        }
        return null;
    }

    /** Keeps only the account's debit cards of the given kinds ("V", "P") and, if asked, its companion cards. */
    static void keepCards(String aliases, boolean companions) throws Exception {
        JSONArray debit = account("cards").getJSONArray("debit");
        for (int i = debit.length() - 1; i >= 0; i--) {
            if (!aliases.contains(debit.getJSONObject(i).getString("cardTypeAlias"))) {
                debit.remove(i);
            }
        }
        if (!companions) {
            account("cards").put("companions", new JSONArray());
        }
    }

    /** Logs in and taps the Debit card tab of the bottom bar. */
    static MainActivity openCardHome() throws Exception {
        return AppJourney.logInAndOpenTab(R.id.layout_debit_card);
    }

    /** The titles of the card home grid, as shown. */
    static String tiles(MainActivity main) {
        layout(main);
        RecyclerView grid = (RecyclerView) view(main, R.id.list_virtual_menu);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.append(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().trim()).append('|');
        }
        return out.toString();
    }
}
