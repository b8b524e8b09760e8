package com.brimevik.settings;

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
import com.brimevik.fingerprint.MainFingerprintAuthenticationDialogFragment;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The taps a user makes on the account screens of the running app. */
final class SettingsSteps {

    private SettingsSteps() {
    }

    /** Logs in and taps the Account tab of the bottom bar. */
    static MainActivity openSettings() throws Exception {
        AppJourney.server();
        MainActivity main = AppJourney.logIn();
        AppJourney.click(main, R.id.layout_account);
        AppJourney.settle();
        return main;
    }

    static JSONObject account() throws Exception {
        return WalletApiServer.start().account();
    }

    static JSONObject settings() throws Exception {
        return account().getJSONObject("settings");
    }

    /** How many calls the stand-in received on paths ending with pathEnd. */
    static int calls(String pathEnd) throws Exception {
        int count = 0;
        for (String[] call : WalletApiServer.start().calls()) {
            count += call[1].endsWith(pathEnd) ? 1 : 0;
        }
        return count;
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

    /** Taps the tile of the account grid whose title is the given string. */
    static void tapTile(MainActivity main, int title) {
        layout(main);
        RecyclerView grid = screen(main).getView().findViewById(R.id.list_settingmenu);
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

    /** The row of a list or grid under the screen whose texts contain the given text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Taps the row of a list view whose texts contain the given text. */
    static void tapRow(MainActivity main, ListView list, String text) {
        layout(main);
        View row = row(list, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
        AppJourney.settle();
    }

    /** Taps the row with the given text in the list of the picker dialog on top. */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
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

    static void type(Fragment screen, int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
    }

    static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        AppJourney.settle();
    }

    /** Presses the positive (Yes / OK) button of the alert on top. */
    static void confirm() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppJourney.settle();
    }

    /** Answers the PIN prompt MainActivity shows before a change is sent (no fingerprint on this device). */
    static void enterPin(MainActivity main, String pin) {
        View dialog = pinPrompt(main).getView();
        ((TextView) dialog.findViewById(R.id.password)).setText(pin);
        dialog.findViewById(R.id.second_dialog_button).performClick();
        AppJourney.settle();
    }

    static MainFingerprintAuthenticationDialogFragment pinPrompt(MainActivity main) {
        AppJourney.idle();
        for (android.app.Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof MainFingerprintAuthenticationDialogFragment) {
                return (MainFingerprintAuthenticationDialogFragment) fragment;
            }
        }
        return null;
    }

    /** Lets the clock run, for the screens that act after a delay. */
    static void runClock(int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
        AppJourney.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
