package com.brimevik.push;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test stand-in for Google's push host (Play services and Firebase Cloud Messaging), which is not on this machine.
 * It starts Firebase as the app's process start does, hands messages and new tokens to the service that the manifest
 * declares for com.google.firebase.MESSAGING_EVENT, and (its shadows are set for all tests in robolectric.properties)
 * reports Play services present where a test installs them, gives the token it issued and takes topic subscriptions.
 */
public final class PushHost {

    private static String token;
    private static boolean playServices;
    private static final List<String> TOPICS = new ArrayList<>();

    private PushHost() {
    }

    /** Starts Firebase for this test's application; {@code issued} is the token the host has for this device. */
    public static void reset(String issued) {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        token = issued;
        playServices = false;
        TOPICS.clear();
    }

    /** Play services are installed on this device (else the check is the real one, which finds none here). */
    public static void installPlayServices() {
        playServices = true;
    }

    public static List<String> topics() {
        return new ArrayList<>(TOPICS);
    }

    /** Delivers a data message from the app's sender, as FCM does. */
    public static void deliver(Map<String, String> data) {
        Context app = RuntimeEnvironment.getApplication();
        Bundle message = new Bundle();
        message.putString("from", app.getString(R.string.gcm_defaultSenderId));
        data.forEach(message::putString);
        service().onMessageReceived(new RemoteMessage(message));
        AppJourney.idle();
    }

    /** Tells the app of a new token, as FCM does when it issues one. */
    public static void newToken(String issued) {
        token = issued;
        service().onNewToken(issued);
        AppJourney.idle();
    }

    private static FirebaseMessagingService service() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        try {
            return Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService.class)).create().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class PlayServices {
        @RealObject
        private GoogleApiAvailability real;

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return playServices ? ConnectionResult.SUCCESS : reflector(Availability.class, real).isGooglePlayServicesAvailable(context);
        }
    }

    @ForType(GoogleApiAvailability.class)
    interface Availability {
        @Direct
        int isGooglePlayServicesAvailable(Context context);
    }

    @Implements(value = FirebaseInstanceId.class, isInAndroidSdk = false)
    public static class InstanceId {
        @Implementation
        protected String getToken() {
            return token;
        }
    }

    @Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
    public static class Messaging {
        @Implementation
        protected Task<Void> subscribeToTopic(String topic) {
            TOPICS.add(topic);
            return Tasks.forResult(null);
        }
    }
}
