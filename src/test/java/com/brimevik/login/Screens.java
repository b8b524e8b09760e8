package com.brimevik.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brimevik.AppJourney;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * AppJourney's launch/start/next, with the activity lifecycle Android runs: a screen that another covers is paused and
 * stopped (destroyed if it finished), and the screens still in front are closed after the test. The screens subscribe to EventBus from
 * onStart to onStop, so a screen left started would also take the next screens' answers.
 */
final class Screens {

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    private Screens() {
    }

    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        AppJourney.idle();
        return controller.get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = follow(from);
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** The intent {@code from} started; {@code from} is now covered: paused and stopped, and destroyed if it finished. */
    static Intent follow(Activity from) {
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
        AppJourney.idle();
        return intent;
    }

    /** Leaves the app: every screen still in front is stopped and destroyed. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
        AppJourney.idle();
    }
}
