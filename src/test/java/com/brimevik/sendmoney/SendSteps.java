package com.brimevik.sendmoney;

import static org.robolectric.Shadows.shadowOf;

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
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The taps a user makes to send money, on the screens of the running app. */
final class SendSteps {

    /** A tall phone screen, so that the long forms and lists lay all their rows out. */
    static final String SCREEN = "w411dp-h2400dp";

    private SendSteps() {
    }

    /** Logs in, taps the Mobile wallet tab and then the MOVE MONEY tile of the wallet grid. */
    static MainActivity openMoveMoney() throws Exception {
        MainActivity main = AppJourney.logIn();
        AppJourney.click(main, R.id.layout_mobile_wallet);
        AppJourney.settle();
        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        return main;
    }

    /** This part's data in the account file, as the stand-in holds it now. */
    static JSONObject data() throws Exception {
        return WalletApiServer.start().account().getJSONObject("sendMoney");
    }

    static double available() throws Exception {
        return WalletApiServer.start().account().getJSONObject("wallet").getDouble("availableBalance");
    }

    static int calls(String pathEnd) throws Exception {
        int n = 0;
        for (String[] call : WalletApiServer.start().calls()) {
            n += call[1].endsWith(pathEnd) ? 1 : 0;
        }
        return n;
    }

    static JSONObject lastBody(String pathEnd) throws Exception {
        JSONObject body = null;
        for (String[] call : WalletApiServer.start().calls()) {
            if (call[1].endsWith(pathEnd)) {
                body = new JSONObject(call[3]);
            }
        }
        return body;
    }

    static Fragment screen(MainActivity main) {
        AppJourney.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Lays the window out, so that lists and grids create their rows. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        AppJourney.idle();
    }

    /** Taps the tile of the wallet grid whose title is the given string. */
    static void tapTile(MainActivity main, int title) {
        tapTile(main, R.id.list_menu, title);
    }

    /** Taps the tile whose title is the given string in a grid of the screen (the wallet grid, the dashboard's quick links). */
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
        throw new AssertionError("no tile " + main.getString(title));
    }

    /**
     * From the wallet's MOVE MONEY grid: NON-US BANK, then the country at countryRow, the amount and the provider type named
     * type, then Proceed; returns the screen that follows.
     */
    static Fragment startAbroad(MainActivity main, int countryRow, String amount, String type) {
        tapTile(main, R.string.IDS_TRANSFER_NON_US_BANK_CAPS);
        Fragment start = screen(main);
        click(start, R.id.txt_Country_Name);
        pick(countryRow);
        type(start, R.id.et_amount, amount);
        if (type != null) {
            tapRow(start.getView().findViewById(R.id.recycler_view), type, R.id.checkImageLayout);
        }
        click(start, R.id.request_funds_btn);
        return screen(main);
    }

    /** On the provider list, picks the provider named name and taps Proceed; returns the form that opens. */
    static Fragment chooseProvider(MainActivity main, String name) {
        Fragment list = screen(main);
        tapRow(list.getView().findViewById(R.id.recycler_view), name, R.id.img_selection);
        click(list, R.id.buttonProceedOption);
        return screen(main);
    }

    /** Taps the view viewId inside the row of a RecyclerView that shows text (scrolling the list to each row). */
    static void tapRow(RecyclerView list, String text, int viewId) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list.getRootView());
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            seen.append(texts(row));
            if (texts(row).contains(text)) {
                row.findViewById(viewId).performClick();
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + seen);
    }

    /** The texts of every row of a RecyclerView (scrolling the list to each row). */
    static String rows(RecyclerView list) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list.getRootView());
            seen.append(texts(list.findViewHolderForAdapterPosition(i).itemView)).append('\n');
        }
        return seen.toString();
    }

    /** Taps the row at position of the list in the picker dialog on top (the app's credit_card_list dialogs). */
    static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.credit_card_list);
        View row = list.getAdapter().getView(position, null, list);
        ((AdapterView.OnItemClickListener) list.getOnItemClickListener()).onItemClick(list, row, position, 0);
        AppJourney.settle();
    }

    /** Taps the row showing text in the picker dialog on top whose list is a RecyclerView (popup_layout_new). */
    static void pickRow(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_layout);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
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

    static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
        AppJourney.settle();
    }

    /** Presses the positive button of the alert on top. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppJourney.settle();
    }

    static String alert() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
