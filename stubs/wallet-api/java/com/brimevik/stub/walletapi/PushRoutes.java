// Stand-in for the wallet back end: the answers for P12 push and the watch (the push token of each device, kept under
// the "push" key of the account file). The watch's other calls are the wallet's, cards' and wireless' own routes.
package com.brimevik.stub.walletapi;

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
                return new JSONObject().put("success", false).put("errorMessage", "Push token is required");
            }
            JSONArray devices = call.account.getJSONObject("push").getJSONArray("devices");
            for (int i = devices.length() - 1; i >= 0; i--) {
                if (token.equals(devices.getJSONObject(i).getString("pushToken"))) {
                    devices.remove(i);
                }
            }
            devices.put(new JSONObject().put("pushToken", token)
                    .put("deviceType", body.optString("deviceType"))
                    .put("appName", body.optString("appName")));
            return new JSONObject().put("success", true);
        });
    }
}
