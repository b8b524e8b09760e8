// Stand-in for the wallet back end: the answers for the mobile wallet (balance, history, payment requests,
// notifications, contacts, schedules, PIN, wallet number, alternate numbers, suspension, ATM cash-out), read from
// and written to the "wallet" key of the account file; a new wallet number replaces the user's "mdn" in memory.
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/mobilewallet/GetCurrentmCashBalance", call -> {
            JSONObject w = wallet(call);
            return ok(new JSONObject()
                    .put("currentBalance", money(w.getDouble("currentBalance")))
                    .put("availableBalance", money(w.getDouble("availableBalance")))
                    .put("pendingTransactionCount", String.valueOf(w.getJSONArray("pending").length()))
                    .put("status", w.getBoolean("suspended") ? "N" : "Y")
                    .put("alternateSmsNumber", w.getString("alternateSmsNumber"))
                    .put("carrierID", w.getString("carrierID")));
        });
        server.on("/mobilewallet/GetmCashTransactionHistory", WalletRoutes::history);
        server.on("/mobilewallet/SuspendAccount", call -> suspend(call, true));
        server.on("/mobilewallet/UnSuspendAccount", call -> suspend(call, false));

        server.on("/mobilewallet/GetPendingPayments", call -> ok(wallet(call).getJSONArray("pending")));
        server.on("/mobilewallet/ApproveDeclinePendingPayments", WalletRoutes::approveDecline);

        server.on("/mobilewallet/GetMCommunicationMessages", call -> {
            JSONArray messages = wallet(call).getJSONArray("messages");
            int unread = 0;
            for (int i = 0; i < messages.length(); i++) {
                unread += messages.getJSONObject(i).getBoolean("read") ? 0 : 1;
            }
            JSONArray data = new JSONArray();
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);
                data.put(new JSONObject(m.toString()).put("unreadCount", String.valueOf(unread)));
            }
            return ok(data);
        });
        server.on("/mobilewallet/SetCommunicationMessageRead", call -> {
            JSONObject m = find(wallet(call).getJSONArray("messages"), "id", String.valueOf(call.json().opt("id")));
            if (m == null) {
                return fail("Message not found");
            }
            m.put("read", true);
            return ok();
        });
        server.on("/mobilewallet/DeleteMCommunication", call ->
                remove(wallet(call).getJSONArray("messages"), "id", call.param("messageId")) ? ok() : fail("Message not found"));
        server.on("/mobilewallet/GetmCommunicationImage", call -> CommonRoutes.placeholderPng());

        server.on("/mobilewallet/GetNickNames", call -> ok(wallet(call).getJSONArray("nicknames")));
        server.on("/mobilewallet/GetMwalletNicknames", call -> {
            JSONArray nicknames = wallet(call).getJSONArray("nicknames");
            JSONArray data = new JSONArray();
            for (int i = 0; i < nicknames.length(); i++) {
                JSONObject n = nicknames.getJSONObject(i);
                data.put(new JSONObject().put("nickName", n.getString("nickName")).put("mWalletNumber", n.getString("mWalletNumber")));
            }
            return ok(data);
        });
        server.on("/mobilewallet/CreateMwalletNickname", call -> saveNickname(call, null));
        server.on("/mobilewallet/UpdateMwalletNickname", call -> {
            JSONObject n = find(wallet(call).getJSONArray("nicknames"), "nickNameId", call.json().optString("nickNameId"));
            return n == null ? fail("Contact not found") : saveNickname(call, n);
        });
        server.on("/mobilewallet/DeleteMwalletNickname", call ->
                remove(wallet(call).getJSONArray("nicknames"), "nickNameId", call.param("nicknameId")) ? ok() : fail("Contact not found"));

        server.on("/mobilewallet/GetScheduledTransaction", call -> ok(wallet(call).getJSONArray("schedules")));
        server.on("/mobilewallet/AddScheduleTransactions", WalletRoutes::addSchedule);
        server.on("/mobilewallet/DeleteScheduledTransaction", call ->
                remove(wallet(call).getJSONArray("schedules"), "id", call.param("id")) ? ok() : fail("Scheduled transaction not found"));

        server.on("/mobilewallet/ChangeMobileWalletPin", call ->
                pinOk(call, call.param("oldPin")) ? setPin(wallet(call), call.param("newPin")) : fail("Invalid old PIN"));
        server.on("/mobilewallet/ForgotPin", call -> setPin(wallet(call), call.param("newPin")));

        server.on("/mobilewallet/ChangeMobileWalletNumber", call -> {
            String number = call.json().optString("newMdn");
            if (!number.matches("\\d{10,}")) {
                return fail("Enter a valid mobile wallet number");
            }
            call.account.getJSONObject("user").put("mdn", number);
            return ok();
        });
        server.on("/mobilewallet/ChangeAlternateId", WalletRoutes::changeAlternateId);
        server.on("/mobilewallet/GenerateSMSCaptchaforAlternateNumber", call -> {
            JSONObject body = call.json();
            boolean remove = "true".equals(body.optString("removeRequest"));
            String number = body.optString("alternateNumber");
            if (!remove && !number.matches("\\d{10,}")) {
                return fail("Enter a valid phone number");
            }
            wallet(call).put("pendingAlternateNumber", remove ? "-" : number);
            return ok();
        });
        server.on("/mobilewallet/ChangeAlternateSmsNumber", call -> {
            JSONObject body = call.json();
            JSONObject login = call.account.getJSONObject("login");
            JSONObject w = wallet(call);
            if (!login.getString("userName").equalsIgnoreCase(body.optString("userName"))
                    || !login.getString("password").equals(body.optString("password"))) {
                return fail("Invalid user name or password");
            }
            if (!w.getString("smsCode").equals(body.optString("smsCode")) || !w.has("pendingAlternateNumber")) {
                return fail("Invalid security code");
            }
            w.put("alternateSmsNumber", w.remove("pendingAlternateNumber"));
            return ok();
        });

        server.on("/mobilecash/GetAtmMarkupFee", call -> ok(new JSONObject().put("atmMarkupFee", money(atm(call).getDouble("markupFee")))));
        server.on("/mobilecash/RequestStatus", call -> ok(atm(call).optJSONObject("request") == null ? new JSONObject() : atm(call).getJSONObject("request")));
        server.on("/mobilecash/RequestFunds", WalletRoutes::requestCash);
        server.on("/mobilecash/UpdateStatus", call -> {
            JSONObject w = wallet(call);
            JSONObject request = atm(call).optJSONObject("request");
            if (request == null || !request.getString("referenceId").equals(call.json().optString("referenceId"))) {
                return fail("No open cash request with this reference");
            }
            w.put("availableBalance", w.getDouble("availableBalance") + request.getDouble("held"));
            atm(call).remove("request");
            return ok();
        });
        server.on("/mobilecash/GetCashOutAtmLocations", call -> {
            JSONObject body = call.json();
            String zip = body.optString("postalCode");
            if (zip.isEmpty() && body.optString("latitude").isEmpty()) {
                return fail("Enter a zip code or use your location");
            }
            JSONArray all = atm(call).getJSONArray("locations");
            JSONArray data = new JSONArray();
            for (int i = 0; i < all.length() && data.length() < body.optInt("recordCount", 5); i++) {
                if (zip.isEmpty() || all.getJSONObject(i).getString("postalCode").equals(zip)) {
                    data.put(all.getJSONObject(i));
                }
            }
            return data.length() == 0 ? fail("No ATMs found near " + zip) : ok(data);
        });
    }

    /** The whole history (newest first), or with days=N the entries of the N days up to the newest one, which stands for today. */
    private static Object history(WalletApiServer.Call call) throws Exception {
        JSONArray history = wallet(call).getJSONArray("history");
        if (call.param("days").isEmpty() || history.length() == 0) {
            return ok(history);
        }
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MM/dd/yyyy");
        LocalDate since = LocalDate.parse(history.getJSONObject(0).getString("date"), format).minusDays(Long.parseLong(call.param("days")));
        JSONArray recent = new JSONArray();
        for (int i = 0; i < history.length(); i++) {
            if (LocalDate.parse(history.getJSONObject(i).getString("date"), format).isAfter(since)) {
                recent.put(history.get(i));
            }
        }
        return ok(recent);
    }

    private static Object approveDecline(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject w = wallet(call);
        if (!pinOk(call, body.optString("userPinCode"))) {
            return fail("Invalid PIN");
        }
        JSONObject request = find(w.getJSONArray("pending"), "transactionId", body.optString("transactionId"));
        if (request == null) {
            return fail("Payment request not found");
        }
        if (!"true".equals(body.optString("approve"))) {
            remove(w.getJSONArray("pending"), "transactionId", request.getString("transactionId"));
            return ok();
        }
        if ("Y".equals(request.getString("shippingAddress"))
                && (body.optString("shippingAddress").isEmpty() || "N".equals(body.optString("shippingAddress")))) {
            return fail("Select a shipping address");
        }
        // A merchant order asks for the quantity: the price is charged once for each item.
        String quantity = body.optString("quantity", "1");
        if ("Y".equals(request.getString("quantity")) && !quantity.matches("[1-9]\\d*")) {
            return fail("Enter the quantity");
        }
        double amount = Math.abs(amount(request.getString("amount"))) * ("Y".equals(request.getString("quantity")) ? Integer.parseInt(quantity) : 1);
        if ("Y".equals(request.getString("tip"))) {
            amount += body.optDouble("tipAmount", 0);
        }
        if (amount > w.getDouble("availableBalance")) {
            return fail("Insufficient funds");
        }
        addToWallet(call, -amount);
        remove(w.getJSONArray("pending"), "transactionId", request.getString("transactionId"));
        String date = today();
        JSONArray history = new JSONArray().put(new JSONObject()
                .put("date", date)
                .put("description", "Money sent to " + request.getString("merchant"))
                .put("tranType", "0")
                .put("amount", "-" + money(amount))
                .put("balanceAmount", money(w.getDouble("currentBalance"))));
        for (int i = 0; i < w.getJSONArray("history").length(); i++) {
            history.put(w.getJSONArray("history").get(i));
        }
        w.put("history", history);
        return ok().put("triggerOrderDetails", new JSONObject()
                .put("orderNumber", request.getString("transactionId"))
                .put("orderDate", date)
                .put("orderFor", request.getString("description"))
                .put("amount", String.format(Locale.US, "%.2f", amount))
                .put("paidTo", request.getString("merchant")));
    }

    private static Object saveNickname(WalletApiServer.Call call, JSONObject existing) throws Exception {
        JSONObject body = call.json();
        String number = body.optString("mWalletNumber");
        if (body.optString("nickName").isEmpty() || body.optString("firstName").isEmpty() || body.optString("lastName").isEmpty()) {
            return fail("Enter the name and nickname of the contact");
        }
        if (!number.matches("\\d{10,}")) {
            return fail("Enter a valid mobile wallet number");
        }
        JSONObject w = wallet(call);
        JSONObject contact = existing;
        if (contact == null) {
            contact = new JSONObject().put("nickNameId", String.valueOf(next(w, "nextId")));
            w.getJSONArray("nicknames").put(contact);
        }
        contact.put("nickName", body.optString("nickName")).put("mWalletNumber", number)
                .put("firstName", body.optString("firstName")).put("lastName", body.optString("lastName"));
        return ok();
    }

    private static Object addSchedule(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        if (!pinOk(call, body.optString("pin"))) {
            return fail("Invalid PIN");
        }
        double amount = amount(body.optString("amount"));
        if (amount <= 0) {
            return fail("Enter a valid amount");
        }
        String to = body.optString("mobileNumber").isEmpty() ? body.optString("EftIdNickName") : body.optString("mobileNumber");
        String when = "onetime".equals(body.optString("schedType"))
                ? "on " + body.optString("oneTime")
                : body.optString("schedType") + " from " + body.optString("startDate")
                        + ("true".equals(body.optString("continuous")) ? "" : " to " + body.optString("endDate"));
        JSONObject w = wallet(call);
        w.getJSONArray("schedules").put(new JSONObject()
                .put("id", String.valueOf(next(w, "nextId")))
                .put("description", body.optString("action") + " " + money(amount) + " " + to + " " + when));
        return ok();
    }

    private static Object changeAlternateId(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject w = wallet(call);
        if (!pinOk(call, body.optString("pin"))) {
            return fail("Invalid PIN");
        }
        String id = body.optString("alternateId");
        if (id.isEmpty()) {
            return fail("Enter an alternate ID");
        }
        JSONArray taken = w.getJSONArray("takenAlternateIds");
        for (int i = 0; i < taken.length(); i++) {
            if (taken.getString(i).equalsIgnoreCase(id)) {
                return ok(new JSONObject()
                        .put("isAlternateIdAvailable", "false")
                        .put("alternateIdMessage", id + " is taken. Choose one of these:")
                        .put("alternateIdSuggestions", new JSONArray().put(id + "1").put(id + "2").put(id + "_1").put(id + "_w")));
            }
        }
        w.put("alternateId", id);
        return ok(new JSONObject().put("isAlternateIdAvailable", "true").put("alternateIdMessage", ""));
    }

    private static Object requestCash(WalletApiServer.Call call) throws Exception {
        JSONObject w = wallet(call);
        JSONObject atm = atm(call);
        double amount = amount(call.json().optString("requestedAmount"));
        if (amount <= 0) {
            return fail("Enter a valid amount");
        }
        double held = amount + atm.getDouble("markupFee");
        if (atm.optJSONObject("request") != null) {
            return fail("A cash request is already open");
        }
        if (held > w.getDouble("availableBalance")) {
            return fail("Insufficient funds for this withdrawal and its fee");
        }
        w.put("availableBalance", w.getDouble("availableBalance") - held);
        int next = next(w, "nextId");
        atm.put("request", new JSONObject()
                .put("authorizationCode", String.format(Locale.US, "%07d", next * 7919 % 10000000))
                .put("requestStatus", "APPROVED")
                .put("validUntil", new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(new Date(System.currentTimeMillis() + 3600000L)))
                .put("referenceId", "ATM" + next)
                .put("held", held));
        return ok();
    }

    private static Object suspend(WalletApiServer.Call call, boolean suspended) throws Exception {
        JSONObject w = wallet(call);
        if (w.getBoolean("suspended") == suspended) {
            return fail(suspended ? "The wallet is already suspended" : "The wallet is not suspended");
        }
        w.put("suspended", suspended);
        return ok();
    }

    private static Object setPin(JSONObject w, String pin) throws Exception {
        if (!pin.matches("\\d{4}")) {
            return fail("The PIN must be 4 digits");
        }
        w.put("pin", pin);
        return ok();
    }

    private static JSONObject atm(WalletApiServer.Call call) throws Exception {
        return wallet(call).getJSONObject("atm");
    }
}
