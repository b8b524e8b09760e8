package com.brimevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.fingerprint.MainFingerprintAuthenticationDialogFragment;
import com.brimevik.login.AndroidKeyStoreStandIn;
import com.brimevik.model.ListMenuItem;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/** Runs the app as a user does: the launcher from the manifest, the stand-in server answering, the main looper turned. */
public final class AppJourney {

    public static final String USER = "demo.user";
    public static final String PASSWORD = "Passw0rd!";

    /** The screens started and not yet covered (they take the server's answers from onStart to onStop). */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    private AppJourney() {
    }

    /** The wallet API stand-in, started once and reset to the account file for each test (an earlier test's screens are closed). */
    public static WalletApiServer server() throws Exception {
        closeAll();
        // Robolectric keeps the app's statics between tests, where Android would start a new process: forget the earlier tests' screens.
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(LocalBroadcastManager.class, "mInstance");
        clearStatic(Utils.class, "progressDialog");
        Info.verifyAccount = "0";
        Info.verifyCreditCard = "0";
        WalletApiServer server = WalletApiServer.start();
        server.reset();
        return server;
    }

    private static void clearStatic(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts the activity that the manifest names as the launcher, with the intent a launcher sends. */
    public static Activity launch() throws Exception {
        AndroidKeyStoreStandIn.install();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity that {@code from} asked for, and checks that it is of the expected type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = follow(from);
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** The intent {@code from} started; {@code from} is now covered: paused and stopped, and destroyed if it finished. */
    public static Intent follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        for (Iterator<ActivityController<? extends Activity>> it = OPEN.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get() == from) {
                controller.pause().stop();
                if (from.isFinishing()) {
                    controller.destroy();
                }
                it.remove();
            }
        }
        idle();
        return intent;
    }

    /** Leaves the app: every screen still in front is stopped and destroyed. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
        idle();
    }

    /** Waits until the stand-in's answers have reached the screen (Volley answers through the main looper). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The device loses its internet connection. */
    public static void offline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Whether the "Loading..." spinner is still up. */
    public static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Lets the pending requests finish and their answers arrive (no condition to wait for). */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        int seen = -1;
        while (System.currentTimeMillis() - quietSince < 600) {
            int calls = callCount();
            if (calls != seen) {
                seen = calls;
                quietSince = System.currentTimeMillis();
            }
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static int callCount() {
        return received().size();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app and signs in with the account file's user, landing on MainActivity. */
    public static MainActivity logIn() throws Exception {
        Activity login = launch();
        type(login, R.id.et_username, USER);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.sign_in_btn);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class);
        settle();
        return main;
    }

    /** Logs in and taps the given tab of the bottom bar. */
    public static MainActivity logInAndOpenTab(int tab) throws Exception {
        MainActivity main = logIn();
        click(main, tab);
        settle();
        return main;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
        idle();
    }

    /** Taps a view as a user can: it is shown and has a size on the laid-out window. */
    public static void tap(View view) {
        layout(view.getRootView());
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** The account file as the stand-in holds it now (reset for each test by server()). */
    public static JSONObject account() throws Exception {
        return WalletApiServer.start().account();
    }

    /** One part of the account file, e.g. "wallet" or "cards". */
    public static JSONObject account(String part) throws Exception {
        return account().getJSONObject(part);
    }

    private static List<String[]> received() {
        try {
            return WalletApiServer.start().calls();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The calls the stand-in received, in order, each as "METHOD path?query body|". */
    public static String calls() {
        StringBuilder out = new StringBuilder();
        for (String[] call : received()) {
            out.append(call[0]).append(' ').append(call[1]).append('?').append(call[2]).append(' ').append(call[3]).append('|');
        }
        return out.toString();
    }

    /** How many calls the stand-in received on paths ending with pathEnd. */
    public static int calls(String pathEnd) {
        int count = 0;
        for (String[] call : received()) {
            count += call[1].endsWith(pathEnd) ? 1 : 0;
        }
        return count;
    }

    /** The body of the last call the stand-in received on a path ending with pathEnd. */
    public static JSONObject lastBody(String pathEnd) throws Exception {
        String body = null;
        for (String[] call : received()) {
            if (call[1].endsWith(pathEnd)) {
                body = call[3];
            }
        }
        if (body == null) {
            throw new AssertionError("no call to " + pathEnd);
        }
        return new JSONObject(body);
    }

    /** The screen MainActivity shows (the fragment in its frame). */
    public static Fragment screen(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    public static View view(MainActivity main, int id) {
        return screen(main).getView().findViewById(id);
    }

    public static String text(MainActivity main, int id) {
        return text(screen(main), id);
    }

    public static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    public static void type(Fragment screen, int id, String text) {
        ((TextView) screen.getView().findViewById(id)).setText(text);
        idle();
    }

    /** Taps a view of the screen and lets the answers it asks for arrive. */
    public static void click(Fragment screen, int id) {
        tap(screen.getView().findViewById(id));
        settle();
    }

    /** The web screen's own client reports the page at url as finished, as the device's WebView does; then the last URL it loaded. */
    public static String finishPage(Fragment screen, String url) {
        WebView web = screen.getView().findViewById(R.id.webViewChart);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    public static String loadedUrl(MainActivity main, int webViewId) {
        return shadowOf((WebView) view(main, webViewId)).getLastLoadedUrl();
    }

    /** Places a screen as MainActivity's menus place theirs, by its class name (for the screens no menu opens). */
    public static void showScreen(MainActivity main, Fragment screen) {
        String name = screen.getClass().getSimpleName();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, screen, name).addToBackStack(name).commit();
        settle();
    }

    /** Lays the window out as a 1080x1920 screen does, so that lists and grids create their rows. */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /** Every text shown under a view, joined. */
    public static String texts(View view) {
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

    /** Taps the tile whose title is the given string, in a grid of the screen (a menu grid, the home screen's quick links). */
    public static void tapTile(MainActivity main, int title) {
        layout(main);
        View tile = tile(screen(main).getView(), main.getString(title));
        if (tile == null) {
            throw new AssertionError("no tile " + main.getString(title) + " in " + texts(screen(main).getView()));
        }
        tile.findViewById(R.id.rl_menu).performClick();
        settle();
    }

    private static View tile(View view, String title) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; view instanceof RecyclerView && i < group.getChildCount(); i++) {
            TextView name = group.getChildAt(i).findViewById(R.id.tv_title);
            if (name != null && group.getChildAt(i).findViewById(R.id.rl_menu) != null
                    && name.getText().toString().trim().equalsIgnoreCase(title)) {
                return group.getChildAt(i);
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = tile(group.getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The side menu's items, each as "section/title". */
    public static String drawer(MainActivity main) {
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            ListMenuItem item = (ListMenuItem) drawer.getAdapter().getItem(i);
            out.append(item.getCategoryName()).append('/').append(item.getTitle()).append('|');
        }
        return out.toString();
    }

    /** Taps the first side menu item with the given title. */
    public static void tapDrawer(MainActivity main, int title) {
        tapDrawer(main, null, main.getString(title));
    }

    /** Taps the side menu item with the given title in the given section (one title stands in several sections). */
    public static void tapDrawer(MainActivity main, int section, int title) {
        tapDrawer(main, main.getString(section), main.getString(title));
    }

    private static void tapDrawer(MainActivity main, String section, String title) {
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            ListMenuItem item = (ListMenuItem) drawer.getAdapter().getItem(i);
            if (item.getTitle().equalsIgnoreCase(title) && (section == null || item.getCategoryName().equalsIgnoreCase(section))) {
                drawer.performItemClick(null, i, 0);
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + section + "/" + title + " in " + drawer(main));
    }

    /** The row of a list (or of any view group) whose texts contain the given text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** The row of a list of the screen whose texts contain the given text, the window laid out first. */
    public static View row(MainActivity main, int listId, String text) {
        layout(main);
        return row((ViewGroup) view(main, listId), text);
    }

    /** Taps the row of a list of the screen whose texts contain the given text (the row's own listener, or the list's). */
    public static void tapRow(MainActivity main, int listId, String text) {
        View row = row(main, listId, text);
        ListView list = (ListView) view(main, listId);
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, list.getPositionForView(row), 0);
        }
        settle();
    }

    /** Taps the view viewId inside the row of a RecyclerView that shows text. */
    public static void tapRow(RecyclerView list, String text, int viewId) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            seen.append(texts(row));
            if (texts(row).contains(text)) {
                row.findViewById(viewId).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + seen);
    }

    /** The texts of every row of a RecyclerView. */
    public static String rows(RecyclerView list) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            seen.append(texts(row(list, i))).append('\n');
        }
        return seen.toString();
    }

    /**
     * The row at position of a RecyclerView, scrolled to and laid out; where the list gets no height on the screen (some
     * stand-in layouts), the row its own adapter binds.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            RecyclerView.Adapter adapter = list.getAdapter();
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** Taps the row at position of the list in the picker dialog on top (the app's credit_card_list dialogs). */
    public static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        View row = list.getAdapter().getView(position, null, list);
        list.getOnItemClickListener().onItemClick(list, row, position, 0);
        settle();
    }

    /** Taps the row with the given text in the list of the picker dialog on top (the app's credit_card_list dialogs). */
    public static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        layout(dialog.getWindow().getDecorView());
        ListView list = dialog.findViewById(R.id.credit_card_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.getOnItemClickListener().onItemClick(list, row, i, 0);
                settle();
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    /** Taps the row showing text in the picker dialog on top whose list is a RecyclerView (the app's rv_layout dialogs). */
    public static void pickRow(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        layout(dialog.getWindow().getDecorView());
        RecyclerView list = dialog.findViewById(R.id.rv_layout);
        row(list, text).performClick();
        settle();
    }

    /** Picks the date in the date picker on top and presses OK. */
    public static void pickDate(int year, int month, int dayOfMonth) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, dayOfMonth);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Presses the positive (Yes / OK) button of the alert on top. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    public static String alertMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The ordinal of a constant of a screen's private enum (the menu numbers a grid tile carries). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int ordinal(Class<?> screen, String type, String name) throws Exception {
        return Enum.valueOf((Class) Class.forName(screen.getName() + "$" + type), name).ordinal();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the PIN into the PIN dialog on top (a money action's pinEditText dialog) and taps OK. */
    public static void typePinInDialog(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pinEditText)).setText(pin);
        dialog.findViewById(R.id.okBtn).performClick();
        settle();
    }

    /** The PIN prompt MainActivity shows before a money action is sent, or null. */
    public static MainFingerprintAuthenticationDialogFragment pinPrompt(MainActivity main) {
        idle();
        for (android.app.Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof MainFingerprintAuthenticationDialogFragment) {
                return (MainFingerprintAuthenticationDialogFragment) fragment;
            }
        }
        return null;
    }

    /** Answers MainActivity's PIN prompt (no fingerprint on this device). */
    public static void enterPin(MainActivity main, String pin) {
        View dialog = pinPrompt(main).getView();
        ((TextView) dialog.findViewById(R.id.password)).setText(pin);
        dialog.findViewById(R.id.second_dialog_button).performClick();
        settle();
    }

    /** Gives the device a fingerprint sensor with one finger enrolled and a secure lock screen; returns the sensor. */
    public static ShadowFingerprintManager enrollFingerprint() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        return fingerprints;
    }
}
