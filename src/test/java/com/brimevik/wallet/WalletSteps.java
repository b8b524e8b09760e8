package com.brimevik.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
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

/** The taps a wallet user makes, on the screens of the running app. */
final class WalletSteps {

    private WalletSteps() {
    }

    /** Logs in and taps the Mobile wallet tab of the bottom bar. */
    static MainActivity openWallet() throws Exception {
        MainActivity main = AppJourney.logIn();
        AppJourney.click(main, R.id.layout_mobile_wallet);
        AppJourney.settle();
        return main;
    }

    static JSONObject wallet() throws Exception {
        return WalletApiServer.start().account().getJSONObject("wallet");
    }

    static Fragment screen(MainActivity main) {
        AppJourney.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Lays the window out as a 1080x1920 screen does, so that lists and grids create their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AppJourney.idle();
    }

    /** Taps the tile of the wallet home grid whose title is the given string. */
    static void tapTile(MainActivity main, int title) {
        layout(main);
        RecyclerView grid = screen(main).getView().findViewById(R.id.list_menu);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.tv_title)).getText().toString().trim().equalsIgnoreCase(main.getString(title))) {
                tile.findViewById(R.id.rl_menu).performClick();
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no tile " + main.getString(title));
    }

    /** Opens the side menu and taps the item with the given title. */
    static void tapDrawer(MainActivity main, String title) {
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((ListMenuItem) drawer.getAdapter().getItem(i)).getTitle().equalsIgnoreCase(title)) {
                drawer.performItemClick(null, i, 0);
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Taps the row of a list whose texts contain the given text (the row's own listener, or the list's). */
    static void tapRow(MainActivity main, int listId, String text) {
        layout(main);
        ListView list = screen(main).getView().findViewById(listId);
        View row = row(list, text);
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, list.getPositionForView(row), 0);
        }
        AppJourney.settle();
    }

    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Taps a row of the list in the picker dialog on top. */
    static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.credit_card_list);
        View row = list.getAdapter().getView(position, null, list);
        ((AdapterView.OnItemClickListener) list.getOnItemClickListener()).onItemClick(list, row, position, 0);
        AppJourney.settle();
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

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
