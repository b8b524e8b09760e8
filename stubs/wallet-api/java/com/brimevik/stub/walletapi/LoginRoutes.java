// Stand-in for the wallet back end: the answers for the start, log-in and sign-up.
// The account's "login" holds the credentials, the security code the server sends by SMS, the other accounts (those
// registered through sign-up join them) and the sign-up look-ups; "user" is the log-in answer's data (every account sees it).
// Unlinking a device drops its push token from "push"; once the account is closed ("closed" under "settings") its user cannot log in.
// The sign-up address look-up (the place autocomplete and details
// service at maps.googleapis.com) answers from the addresses under "outsideServices" "places".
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
        server.on("/place/autocomplete/json", LoginRoutes::placeSuggestions);
        server.on("/place/details/json", LoginRoutes::placeDetails);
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

    /** The addresses whose description holds the typed text (ignoring case), at most five, as the service suggests them. */
    private static Object placeSuggestions(WalletApiServer.Call call) throws Exception {
        JSONArray places = call.account.getJSONObject("outsideServices").getJSONArray("places");
        JSONArray predictions = new JSONArray();
        for (int i = 0; i < places.length() && predictions.length() < 5; i++) {
            String description = description(places.getJSONObject(i));
            if (description.toLowerCase().contains(call.param("input").trim().toLowerCase())) {
                predictions.put(new JSONObject().put("description", description).put("place_id", places.getJSONObject(i).getString("placeId")));
            }
        }
        return new JSONObject().put("predictions", predictions).put("status", predictions.length() > 0 ? "OK" : "ZERO_RESULTS");
    }

    /** The chosen address in parts (street number, route, city, state, ZIP, country), each with the service's type names. */
    private static Object placeDetails(WalletApiServer.Call call) throws Exception {
        JSONObject place = find(call.account.getJSONObject("outsideServices").getJSONArray("places"), "placeId", call.param("placeid"));
        if (place == null) {
            return new JSONObject().put("status", "NOT_FOUND");
        }
        String[] street = place.getString("street").split(" ", 2);
        JSONArray parts = new JSONArray().put(part(street[0], "street_number")).put(part(street[1], "route"))
                .put(part(place.getString("city"), "locality")).put(part(place.getString("state"), "administrative_area_level_1"))
                .put(part(place.getString("country"), "country")).put(part(place.getString("zip"), "postal_code"));
        return new JSONObject().put("status", "OK").put("result", new JSONObject().put("address_components", parts));
    }

    private static String description(JSONObject place) throws Exception {
        return place.getString("street") + ", " + place.getString("city") + ", " + place.getString("stateCode") + ", " + place.getString("country");
    }

    private static JSONObject part(String name, String type) throws Exception {
        return new JSONObject().put("long_name", name).put("types", new JSONArray().put(type));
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
