package com.brimevik.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.model.ListMenuItem;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;


import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The taps a user makes on the app shell and the home screen. */
final class ShellSteps {

    private ShellSteps() {
    }

    /** Starts the stand-in with the account file and a device key store, as in a fresh app process. */
    static WalletApiServer server() throws Exception {
        return AppJourney.server();
    }

    /** The products the account links (the server's GetActiveAccountTypes answer). */
    static void link(WalletApiServer server, String... products) throws Exception {
        server.account().getJSONObject("shell").put("linkedAccounts", new JSONArray(products));
    }

    static JSONObject shell() throws Exception {
        return WalletApiServer.start().account().getJSONObject("shell");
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

    static void tap(MainActivity main, int id) {
        view(main, id).performClick();
        AppJourney.settle();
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

    /** The drawer's items, as titles. */
    static List<String> drawer(MainActivity main) {
        ListView list = main.findViewById(R.id.list_slidermenu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((ListMenuItem) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** Opens the side menu and taps the item with the given title. */
    static void tapDrawer(MainActivity main, String title) {
        AppJourney.click(main, R.id.imgMenu);
        ListView list = main.findViewById(R.id.list_slidermenu);
        int position = drawer(main).indexOf(title);
        if (position < 0) {
            throw new AssertionError("no menu item " + title + " in " + drawer(main));
        }
        list.performItemClick(null, position, 0);
        AppJourney.settle();
    }

    /** Taps, inside the row of a list that shows the given text, the view with the given id. */
    static void tapRow(RecyclerView list, String text, int clickable) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (texts(holder.itemView).contains(text)) {
                holder.itemView.findViewById(clickable).performClick();
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Taps the row showing the given text in the list of the dialog on top (a picker), laid out as on a 1080x1920 screen. */
    static void pick(String text) {
        View root = alert().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RecyclerView list = root.findViewById(R.id.rv_layout);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                AppJourney.settle();
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Every text of a list's rows, joined. */
    static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.append(texts(holder.itemView));
        }
        return out.toString();
    }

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

    /** The calls the stand-in received whose path ends with the given text, each as path?query body. */
    static List<String> calls(String pathEnd) throws Exception {
        List<String> found = new ArrayList<>();
        for (String[] call : WalletApiServer.start().calls()) {
            if (call[1].endsWith(pathEnd)) {
                found.add(call[1] + "?" + call[2] + " " + call[3]);
            }
        }
        return found;
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String alertMessage() {
        return String.valueOf(shadowOf(alert()).getMessage());
    }

    static void confirm() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppJourney.settle();
    }
}
