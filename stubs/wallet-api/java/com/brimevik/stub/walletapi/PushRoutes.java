// Stand-in for the wallet back end: the answers for push and the watch (the push token of each device, kept under
// the "push" key of the account file). The watch's other calls are the wallet's, cards' and wireless' own routes.
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

final class PushRoutes {

    private PushRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/mobilewallet/SavePushNotificationToken", call -> {
            JSONObject body = call.json();
            String token = body.optString("pushToken");
            if (token.isEmpty()) {
                return fail("Push token is required");
            }
            JSONArray devices = call.account.getJSONObject("push").getJSONArray("devices");
            remove(devices, "pushToken", token);
            devices.put(new JSONObject().put("pushToken", token)
                    .put("deviceType", body.optString("deviceType"))
                    .put("appName", body.optString("appName")));
            return ok();
        });
    }
}
