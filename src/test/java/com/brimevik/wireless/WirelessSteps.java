package com.brimevik.wireless;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.model.ListItem;
import com.brimevik.model.ListMenuItem;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The taps a wireless customer makes, on the screens of the running app. */
final class WirelessSteps {

    private WirelessSteps() {
    }

    /** The "wireless" part of the account the stand-in answers from (reset for each test by AppJourney.server()). */
    static JSONObject wireless() throws Exception {
        return WalletApiServer.start().account().getJSONObject("wireless");
    }

    static JSONObject line(String activationId) throws Exception {
        JSONArray lines = wireless().getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONObject(i).getString("activationId").equals(activationId)) {
                return lines.getJSONObject(i);
            }
        }
        throw new AssertionError("no line " + activationId);
    }

    /** Logs in and taps the Wireless tab of the bottom bar. */
    static MainActivity openWireless() throws Exception {
        MainActivity main = AppJourney.logIn();
        AppJourney.click(main, R.id.layout_wireless);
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

    static void type(MainActivity main, int id, String text) {
        ((TextView) view(main, id)).setText(text);
    }

    static void click(MainActivity main, int id) {
        layout(main);
        view(main, id).performClick();
        AppJourney.settle();
    }

    /** Lays the window out as a 1080x1920 screen does, so that lists create their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AppJourney.idle();
    }

    /** Taps the entry of the wireless home menu with the given title. */
    static void tapMenu(MainActivity main, int title) {
        ListView menu = (ListView) view(main, R.id.option_list);
        ListAdapter items = menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i) instanceof ListItem && ((ListItem) items.getItem(i)).getTitle().equalsIgnoreCase(main.getString(title))) {
                menu.performItemClick(null, i, 0);
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + main.getString(title));
    }

    /** Taps the side menu item with the given title in the Wireless section. */
    static void tapDrawer(MainActivity main, int title) {
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            ListMenuItem item = (ListMenuItem) drawer.getAdapter().getItem(i);
            if (item.getTitle().equalsIgnoreCase(main.getString(title))
                    && item.getCategoryName().equalsIgnoreCase(main.getString(R.string.IDS_WIRELESS_CAPS))) {
                drawer.performItemClick(null, i, 0);
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + main.getString(title));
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

    static void tapRow(MainActivity main, int listId, String text) {
        View row = row(main, listId, text);
        ListView list = (ListView) view(main, listId);
        list.performItemClick(row, list.getPositionForView(row), 0);
        AppJourney.settle();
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

    static String shown(MainActivity main, int id) {
        layout(main);
        return texts(view(main, id));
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

    /** The calls the stand-in received, each as "METHOD path?query body". */
    static String calls() throws Exception {
        StringBuilder out = new StringBuilder();
        for (String[] call : WalletApiServer.start().calls()) {
            out.append(call[0]).append(' ').append(call[1]).append('?').append(call[2]).append(' ').append(call[3]).append('|');
        }
        return out.toString();
    }
}
