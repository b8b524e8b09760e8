package com.brimevik.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.WearableListenerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test stand-in for the host of the Wearable message API (Google Play services linking a phone and its watch), which
 * is not on this machine: Wearable.NodeApi and Wearable.MessageApi (play-services-wearable 17.1.0, classes zzfp and
 * zzfc) are shadowed. The phone program sees one connected node, "watch"; the watch program (com.brimevik.view and
 * com.brimevik.service) sees "phone"; after unlink(), neither sees any node. A message sent to a node goes, as the
 * host sends it, to the MESSAGE_RECEIVED services that the manifest declares for its path on that node's side, on the
 * main looper. Its shadows are set for all tests in robolectric.properties.
 */
public final class WearHost {

    /** Every message sent, as {from node, path, text}. */
    private static final List<String[]> SENT = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, WearableListenerService> RUNNING = new HashMap<>();
    private static Context runningIn;
    private static volatile boolean linked = true;

    private WearHost() {
    }

    /** Forgets the messages of an earlier test and links the devices again. */
    public static void reset() {
        SENT.clear();
        linked = true;
    }

    /** The other device is out of reach: no node is connected until the next reset. */
    public static void unlink() {
        linked = false;
    }

    public static List<String[]> sent() {
        return new ArrayList<>(SENT);
    }

    /** The text of the last message sent on the path, or null. */
    public static String lastSent(String path) {
        String last = null;
        for (String[] message : sent()) {
            last = message[1].equals(path) ? message[2] : last;
        }
        return last;
    }

    private static boolean onWatch(String className) {
        String pkg = className.substring(0, className.lastIndexOf('.'));
        return pkg.equals("com.brimevik.view") || pkg.equals("com.brimevik.service");
    }

    private static String nodeOf(Context context) {
        return onWatch(context.getClass().getName()) ? "watch" : "phone";
    }

    /** Hands the message to the services of the node's side, as the host does on the receiving device. */
    public static void deliver(String toNode, String fromNode, String path, String text) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://" + fromNode + path))
                .setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(intent, 0)) {
            String name = info.serviceInfo.name;
            if (onWatch(name) == toNode.equals("watch")) {
                service(name).onMessageReceived(event(fromNode, path, text));
            }
        }
    }

    private static WearableListenerService service(String name) {
        if (runningIn != RuntimeEnvironment.getApplication()) {
            RUNNING.clear();
            runningIn = RuntimeEnvironment.getApplication();
        }
        return RUNNING.computeIfAbsent(name, n -> {
            try {
                return Robolectric.buildService(Class.forName(n).asSubclass(WearableListenerService.class)).create().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static MessageEvent event(String fromNode, String path, String text) {
        return new MessageEvent() {
            @Override
            public int getRequestId() {
                return 0;
            }

            @Override
            public String getPath() {
                return path;
            }

            @Override
            public byte[] getData() {
                return text.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getSourceNodeId() {
                return fromNode;
            }
        };
    }

    @Implements(className = "com.google.android.gms.wearable.internal.zzfp", isInAndroidSdk = false)
    public static class Nodes {
        @Implementation
        protected PendingResult<NodeApi.GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
            String peer = nodeOf(client.getContext()).equals("watch") ? "phone" : "watch";
            Node node = new Node() {
                @Override
                public String getId() {
                    return peer;
                }

                @Override
                public String getDisplayName() {
                    return peer;
                }

                @Override
                public boolean isNearby() {
                    return true;
                }
            };
            return PendingResults.immediatePendingResult(new NodeApi.GetConnectedNodesResult() {
                @Override
                public List<Node> getNodes() {
                    return linked ? Collections.singletonList(node) : Collections.emptyList();
                }

                @Override
                public Status getStatus() {
                    return Status.RESULT_SUCCESS;
                }
            });
        }
    }

    @Implements(className = "com.google.android.gms.wearable.internal.zzfc", isInAndroidSdk = false)
    public static class Messages {
        @Implementation
        protected PendingResult<MessageApi.SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
            String from = nodeOf(client.getContext());
            String text = new String(data, StandardCharsets.UTF_8);
            SENT.add(new String[]{from, path, text});
            new Handler(Looper.getMainLooper()).post(() -> deliver(nodeId, from, path, text));
            return PendingResults.immediatePendingResult(new MessageApi.SendMessageResult() {
                @Override
                public int getRequestId() {
                    return SENT.size();
                }

                @Override
                public Status getStatus() {
                    return Status.RESULT_SUCCESS;
                }
            });
        }
    }
}
