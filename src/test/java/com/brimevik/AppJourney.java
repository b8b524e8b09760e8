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
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
