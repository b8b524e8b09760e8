// Stand-in for the wallet back end: the answers for P1 the start, log-in and sign-up.
// The account's "login" holds the credentials, the security code the server sends by SMS, the other accounts (those
// registered through sign-up join them) and the sign-up look-ups; "user" is the log-in answer's data (every account sees it).
// Unlinking a device drops its push token from "push"; once the account is closed ("closed" under "settings") its user cannot log in.
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/accounts/Login", LoginRoutes::login);
        server.on("/mobilewallet/UnlinkAccount", call -> {
            remove(call.account.getJSONObject("push").getJSONArray("devices"), "pushToken", call.json().optString("pushToken"));
            return ok();
        });
        server.on("/accounts/ValidateSecuriyCode", call -> {
            JSONObject body = call.json();
            JSONObject login = call.account.getJSONObject("login");
            return known(login, body.optString("userName")) && login.getString("securityCode").equals(body.optString("securityCode"))
                    ? ok() : fail("This security code does not match the one sent to your mobile number.");
        });
        server.on("/accounts/ForgetPassword", call -> known(call.account.getJSONObject("login"), call.json().optString("userName"))
                ? ok().put("errorMessage", "A temporary password has been sent to your registered email address.")
                : fail("No account was found for this user name."));
        server.on("/accounts/ForgetUsername", call -> call.account.getJSONObject("user").getString("mdn").equals(call.json().optString("mdn"))
                ? ok().put("errorMessage", "Your user name has been sent by SMS to your mobile number.")
                : fail("No account was found for this mobile number."));
        server.on("/accounts/InitRegistration", call -> ok(lookups(call)));
        server.on("/mobilewallet/GetCountryCodeList", call -> ok(lookups(call).getJSONArray("countryList")));
        server.on("/mobilewallet/GetMobileWalletLogo", call -> CommonRoutes.placeholderPng());
        server.on("/accounts/ValidateUser", LoginRoutes::validateUser);
        server.on("/accounts/Registration", LoginRoutes::signUp);
    }

    /** A device is trusted when it sends the account's security code, or when the account file trusts it outright. */
    private static Object login(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject login = call.account.getJSONObject("login");
        String password = password(login, body.optString("userName"));
        if (password == null || !password.equals(body.optString("password"))) {
            return fail("Invalid user name or password.");
        }
        if (login.getString("userName").equalsIgnoreCase(body.optString("userName")) && call.account.getJSONObject("settings").optBoolean("closed")) {
            return fail("This account is closed.");
        }
        JSONObject user = new JSONObject(call.account.getJSONObject("user").toString());
        user.put("trustDevice", user.optBoolean("trustDevice") || login.getString("securityCode").equals(body.optString("securityCode")));
        return ok(user);
    }

    private static Object validateUser(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        String text = body.optString("text");
        if (body.optString("key").equals("username") && known(call.account.getJSONObject("login"), text)) {
            return fail("This user name is already taken.");
        }
        if (body.optString("key").equals("mobile") && call.account.getJSONObject("user").getString("mdn").equals(text)) {
            return fail("This mobile number is already registered.");
        }
        return ok(new JSONObject().put("showAlternateSMS", false));
    }

    private static Object signUp(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject login = call.account.getJSONObject("login");
        if (known(login, body.optString("userName"))) {
            return fail("This user name is already taken.");
        }
        if (!body.optString("password").equals(body.optString("confirmedPassword"))) {
            return fail("The passwords do not match.");
        }
        if (!body.optString("pin").equals(body.optString("confirmPin"))) {
            return fail("The PINs do not match.");
        }
        if (!body.optString("emailAddress").equalsIgnoreCase(body.optString("confirmedEmail"))) {
            return fail("The email addresses do not match.");
        }
        login.getJSONArray("registered").put(new JSONObject()
                .put("userName", body.getString("userName"))
                .put("password", body.getString("password"))
                .put("mobileNumber", body.optString("mobileNumber"))
                .put("emailAddress", body.optString("emailAddress")));
        return ok();
    }

    private static JSONObject lookups(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("login").getJSONObject("registration");
    }

    private static boolean known(JSONObject login, String userName) throws Exception {
        return password(login, userName) != null;
    }

    /** The password of the account's user or of another account, or null for an unknown name. */
    private static String password(JSONObject login, String userName) throws Exception {
        if (login.getString("userName").equalsIgnoreCase(userName)) {
            return login.getString("password");
        }
        JSONArray registered = login.getJSONArray("registered");
        for (int i = 0; i < registered.length(); i++) {
            if (registered.getJSONObject(i).getString("userName").equalsIgnoreCase(userName)) {
                return registered.getJSONObject(i).getString("password");
            }
        }
        return null;
    }
}
