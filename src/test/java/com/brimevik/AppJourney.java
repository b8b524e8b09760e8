package com.brimevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brimevik.login.AndroidKeyStoreStandIn;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/** Runs the app as a user does: the launcher from the manifest, the stand-in server answering, the main looper turned. */
public final class AppJourney {

    public static final String USER = "demo.user";
    public static final String PASSWORD = "Passw0rd!";

    private AppJourney() {
    }

    /** The wallet API stand-in, started once and reset to the account file for each test. */
    public static WalletApiServer server() throws Exception {
        WalletApiServer server = WalletApiServer.start();
        server.reset();
        EventBus.getDefault().removeAllStickyEvents();
        return server;
    }

    /** Starts the activity that the manifest names as the launcher, with the intent a launcher sends. */
    public static Activity launch() throws Exception {
        AndroidKeyStoreStandIn.install();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that {@code from} asked for, and checks that it is of the expected type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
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
        try {
            return WalletApiServer.start().calls().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
