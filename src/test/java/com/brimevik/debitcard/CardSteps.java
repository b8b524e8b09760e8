package com.brimevik.debitcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.model.ListMenuItem;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The taps a card holder makes, on the screens of the running app. */
final class CardSteps {

    private CardSteps() {
    }

    /** The "cards" part of the account the stand-in answers from (reset for each test by AppJourney.server()). */
    static JSONObject cards() throws Exception {
        return WalletApiServer.start().account().getJSONObject("cards");
    }

    static JSONObject wallet() throws Exception {
        return WalletApiServer.start().account().getJSONObject("wallet");
    }

    static JSONObject debitCard(String id) throws Exception {
        JSONArray debit = cards().getJSONArray("debit");
        for (int i = 0; i < debit.length(); i++) {
            if (debit.getJSONObject(i).getString("id").equals(id)) {
                return debit.getJSONObject(i);
            }
        }
        return null;
    }

    /** Keeps only the account's debit cards of the given kinds ("V", "P") and, if asked, its companion cards. */
    static void keepCards(String aliases, boolean companions) throws Exception {
        JSONArray debit = cards().getJSONArray("debit");
        for (int i = debit.length() - 1; i >= 0; i--) {
            if (!aliases.contains(debit.getJSONObject(i).getString("cardTypeAlias"))) {
                debit.remove(i);
            }
        }
        if (!companions) {
            cards().put("companions", new JSONArray());
        }
    }

    /** Logs in and taps the Debit card tab of the bottom bar. */
    static MainActivity openCardHome() throws Exception {
        MainActivity main = AppJourney.logIn();
        AppJourney.click(main, R.id.layout_debit_card);
        AppJourney.settle();
        return main;
    }

    static Fragment screen(MainActivity main) {
        AppJourney.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static View view(MainActivity main, int id) {
        return screen(main).getView().findViewById(id);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** Lays the window out as a 1080x1920 screen does, so that lists and grids create their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AppJourney.idle();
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

    /** Taps the tile of the card home grid whose title is the given string. */
    static void tapTile(MainActivity main, int title) {
        layout(main);
        RecyclerView grid = (RecyclerView) view(main, R.id.list_virtual_menu);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.tv_title)).getText().toString().trim().equalsIgnoreCase(main.getString(title))) {
                tile.findViewById(R.id.rl_menu).performClick();
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no tile " + main.getString(title) + " in " + tiles(main));
    }

    /** The side menu's items, each as "category/title". */
    static String drawer(MainActivity main) {
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            ListMenuItem item = (ListMenuItem) drawer.getAdapter().getItem(i);
            out.append(item.getCategoryName()).append('/').append(item.getTitle()).append('|');
        }
        return out.toString();
    }

    /** Taps the side menu item with the given title in the Debit card section. */
    static void tapDrawer(MainActivity main, int title) {
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            ListMenuItem item = (ListMenuItem) drawer.getAdapter().getItem(i);
            if (item.getTitle().equalsIgnoreCase(main.getString(title))
                    && item.getCategoryName().equalsIgnoreCase(main.getString(R.string.IDS_DEBIT_CARD_CAPS))) {
                drawer.performItemClick(null, i, 0);
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + main.getString(title) + " in " + drawer(main));
    }

    /** The row of a list whose texts contain the given text. */
    static View row(MainActivity main, int listId, String text) {
        layout(main);
        ListView list = (ListView) view(main, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Taps the row of a list whose texts contain the given text. */
    static void tapRow(MainActivity main, int listId, String text) {
        View row = row(main, listId, text);
        ListView list = (ListView) view(main, listId);
        list.performItemClick(row, list.getPositionForView(row), 0);
        AppJourney.settle();
    }

    /** Every text shown under a view, joined. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static void type(MainActivity main, int id, String text) {
        ((TextView) view(main, id)).setText(text);
    }

    static void click(MainActivity main, int id) {
        view(main, id).performClick();
        AppJourney.settle();
    }

    /** Presses the positive (OK) button of the alert on top. */
    static void confirm() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppJourney.settle();
    }

    static String alertMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String loadedUrl(MainActivity main, int webViewId) {
        return shadowOf((WebView) view(main, webViewId)).getLastLoadedUrl();
    }

    /** The paths the stand-in received, in order. */
    static String calls() throws Exception {
        StringBuilder out = new StringBuilder();
        for (String[] call : WalletApiServer.start().calls()) {
            out.append(call[0]).append(' ').append(call[1]).append('?').append(call[2]).append('|');
        }
        return out.toString();
    }
}
