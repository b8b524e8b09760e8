package com.brimevik.loadmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.model.ListMenuItem;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The taps a user makes on the load-money, funding-account and request screens of the running app. */
final class LoadSteps {

    private LoadSteps() {
    }

    /** Logs in and opens the side menu item with the given title. */
    static MainActivity openFromMenu(int title) throws Exception {
        AppJourney.server();
        MainActivity main = AppJourney.logIn();
        menu(main, title);
        return main;
    }

    /** Opens the side menu item with the given title. */
    static void menu(MainActivity main, int title) {
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((ListMenuItem) drawer.getAdapter().getItem(i)).getTitle().equalsIgnoreCase(main.getString(title))) {
                drawer.performItemClick(null, i, 0);
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + main.getString(title));
    }

    static JSONObject data(String key) throws Exception {
        return WalletApiServer.start().account().getJSONObject(key);
    }

    /** The calls the stand-in received whose path ends with pathEnd, as their bodies. */
    static String body(String pathEnd) throws Exception {
        String last = null;
        for (String[] call : WalletApiServer.start().calls()) {
            if (call[1].endsWith(pathEnd)) {
                last = call[3];
            }
        }
        if (last == null) {
            throw new AssertionError("no call to " + pathEnd);
        }
        return last;
    }

    static Fragment screen(MainActivity main) {
        AppJourney.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Lays a window out as a 1080x1920 screen does, so that lists and grids create their rows. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AppJourney.idle();
    }

    /** Taps the tile (wallet grid or dashboard quick link) with the given title. */
    static void tapTile(MainActivity main, int gridId, int title) {
        layout(main.getWindow().getDecorView());
        RecyclerView grid = screen(main).getView().findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.tv_title)).getText().toString().trim().equalsIgnoreCase(main.getString(title))) {
                tile.findViewById(R.id.rl_menu).performClick();
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no tile " + main.getString(title) + " in " + texts(grid));
    }

    /** Taps the row of a list on the screen whose texts contain the given text. */
    static void tapRow(MainActivity main, int listId, String text) {
        layout(main.getWindow().getDecorView());
        ListView list = screen(main).getView().findViewById(listId);
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        AppJourney.settle();
    }

    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Taps the row with the given text in the list of the picker dialog on top. */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        layout(dialog.getWindow().getDecorView());
        ListView list = dialog.findViewById(R.id.credit_card_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                ((AdapterView.OnItemClickListener) list.getOnItemClickListener()).onItemClick(list, row, i, 0);
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    /** Every text shown under a view, joined. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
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

    static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    static void type(Fragment screen, int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
    }

    static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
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

    /** The page a web screen shows, after the page reports it has finished loading; then the last URL it loaded. */
    static String finishPage(Fragment screen, String url) {
        WebView web = screen.getView().findViewById(R.id.webViewChart);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        AppJourney.idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    static String loadedUrl(Fragment screen) {
        return shadowOf((WebView) screen.getView().findViewById(R.id.webViewChart)).getLastLoadedUrl();
    }

    static void assertScreen(MainActivity main, Class<? extends Fragment> type) {
        Fragment shown = screen(main);
        if (!type.isInstance(shown)) {
            throw new AssertionError("expected " + type.getSimpleName() + ", shown " + (shown == null ? null : shown.getClass().getSimpleName()));
        }
    }
}
