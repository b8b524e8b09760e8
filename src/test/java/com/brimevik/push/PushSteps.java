package com.brimevik.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.MobileGridViewFragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the push and watch tests do: start the hosts, read the account, and act on notifications. */
final class PushSteps {

    private PushSteps() {
    }

    /** The stand-in server, the push host and the watch link, fresh for a test. */
    static void start() throws Exception {
        AppJourney.server();
        PushHost.reset("fcm-token-1");
        WearHost.reset();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A data message as the wallet server sends it through FCM: key, value, key, value... */
    static Map<String, String> message(String... pairs) {
        Map<String, String> data = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        return data;
    }

    static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static Notification lastNotification() {
        List<Notification> all = notifications();
        return all.get(all.size() - 1);
    }

    static Notification.Action action(Notification notification, String title) {
        for (Notification.Action action : notification.actions) {
            if (action.title.toString().equals(title)) {
                return action;
            }
        }
        throw new AssertionError("no action " + title);
    }

    /** Types the text into the action's reply field and sends it, as the notification shade does; returns the started intent. */
    static Intent reply(Notification.Action action, String text) throws Exception {
        Intent results = new Intent();
        Bundle typed = new Bundle();
        typed.putCharSequence(action.getRemoteInputs()[0].getResultKey(), text);
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), results, typed);
        return send(action.actionIntent, results);
    }

    /** Fires the pending intent (a tap) and returns the activity intent it started. */
    static Intent send(PendingIntent pendingIntent, Intent fillIn) throws Exception {
        pendingIntent.send(app(), 0, fillIn);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether an alert with the message is on the screen. */
    static boolean alertShown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return true;
            }
        }
        return false;
    }

    /** Starts the watch program from its launcher; the phone answers it through the host. */
    static MobileGridViewFragmentActivity openWatch() {
        MobileGridViewFragmentActivity watch = AppJourney.start(MobileGridViewFragmentActivity.class,
                new Intent(app(), MobileGridViewFragmentActivity.class));
        AppJourney.settle();
        layoutWatchFace(watch);
        return watch;
    }

    /** Lays the window out as a 320x320 watch face does, so that lists create their rows. */
    static void layoutWatchFace(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 320);
        AppJourney.idle();
    }

    /** A swipe from right to left across the watch's pager: the next page. */
    static void swipeToNextPage(Activity watch) {
        View pager = watch.findViewById(R.id.pager);
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 280, 160, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 160, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 40, 160, 0));
        layoutWatchFace(watch);
    }

    /** The texts of the page of the watch's pager that is showing. */
    static String page(Activity watch) {
        return AppJourney.texts(watch.findViewById(R.id.pager));
    }

    /** What the node ("phone" or "watch") sent through the host, in order. */
    static List<String> from(String node) {
        List<String> out = new ArrayList<>();
        for (String[] message : WearHost.sent()) {
            if (message[0].equals(node)) {
                out.add(message[2]);
            }
        }
        return out;
    }

    static List<String> fromPhone() {
        return from("phone");
    }

    /** Sends a request as the watch does, on /data_message_path, and returns the phone's answer. */
    static String ask(String request) {
        int before = fromPhone().size();
        WearHost.deliver("phone", "watch", "/data_message_path", request);
        AppJourney.waitUntil(() -> fromPhone().size() > before);
        return fromPhone().get(before);
    }
}
