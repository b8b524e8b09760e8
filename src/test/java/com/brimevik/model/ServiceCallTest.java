/*
 * Registers a plain subscriber on the default EventBus, makes calls through the
 * CommonServiceCallManager, and reads the token of each CustomEvent it receives. The token is the
 * tag passed to the call followed by True for an answer or False for a failure. Each test
 * unregisters in finally, so the subscriber stops receiving events even when an assert fails.
 */
package com.brimevik.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.volley.Request;
import com.brimevik.AppJourney;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The contract every screen rests on: a call through ModelManager ends in a sticky "TAG True" / "TAG False" event. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallTest {

    /** Subscribes as the screens do. */
    public static class Screen {
        /**
         * Holds events in arrival order; the tests read them by position.
         */
        final List<CustomEvent> events = new ArrayList<>();

        /**
         * EventBus finds this method by its onEventMainThread name and calls it on the main
         * thread, so events appear only once the main looper runs.
         */
        public void onEventMainThread(CustomEvent event) {
            events.add(event);
        }
    }

    @Test
    public void answerArrivesAsTrueEventAndFailureAsFalseEvent() throws Exception {
        AppJourney.server();
        // A bare activity supplies the context the manager's calls take.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        try {
            CommonServiceCallManager manager = ModelManager.getInstance().getCommonServiceCallManager();
            manager.serviceCallJsonObject(activity, Request.Method.POST, UrlBuilder.login(),
                    JsonBuilder.login(AppJourney.USER, AppJourney.PASSWORD, "untrustedDevice"), "Login");
            // The answer comes back asynchronously, so the test waits for the first event before
            // checking it.
            AppJourney.waitUntil(() -> !screen.events.isEmpty());
            assertEquals("Login True", screen.events.get(0).getToken());
            assertTrue(screen.events.get(0).getJsonObject().getBoolean("success"));

            // A path the server does not know brings a failure, reported as the False event for
            // the tag "Nothing".
            manager.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, UrlBuilder.SERVER_API_URL + "/no/such/call", null, "Nothing");
            AppJourney.waitUntil(() -> screen.events.size() == 2);
            assertEquals("Nothing False", screen.events.get(1).getToken());
        } finally {
            EventBus.getDefault().unregister(screen);
        }
    }

    /** An answer slower than the first attempt's 1.8 s timeout is fetched again by the retry. */
    @Test
    public void aTimedOutAttemptIsRetried() throws Exception {
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] attempts = {0};
        AppJourney.server().on("/test/SlowOnce", call -> {
            // Only the first call sleeps, for 2.5 s, past the first attempt's timeout; the second
            // call answers at once.
            if (attempts[0]++ == 0) {
                Thread.sleep(2500);
            }
            return new JSONObject().put("success", true);
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        try {
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                    Request.Method.GET, UrlBuilder.SERVER_API_URL + "/test/SlowOnce", null, "Slow");
            AppJourney.waitUntil(() -> !screen.events.isEmpty());
            // The first event received is already the True one, so the timed-out attempt raised no
            // False event before the retry answered.
            assertEquals("Slow True", screen.events.get(0).getToken());
        } finally {
            EventBus.getDefault().unregister(screen);
        }
    }
}
