// Stand-in for the wallet back end: the answers for wireless lines, read from and written to the account's "wireless" data;
// an order paid from the mobile wallet lowers the balance under "wallet".
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

final class WirelessRoutes {

    private static final String[] LINE_KEYS = {"mobileNumber", "formatedMobileNumber", "activationId", "statusCode", "description"};
    private static final String[] BALANCE_KEYS = {"dueDate", "endDate", "dayLeft", "dayPercent", "voice", "totalMinutes", "minutesPercent",
            "sms", "totalSms", "smsPercent", "mms", "data", "totalWebData", "dataPercent", "enableFeature"};

    private WirelessRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/cellular/GetAllMDNs", call -> {
            JSONArray lines = wireless(call).getJSONArray("lines");
            JSONArray out = new JSONArray();
            for (int i = 0; i < lines.length(); i++) {
                out.put(new JSONObject(lines.getJSONObject(i), LINE_KEYS));
            }
            return ok(out);
        });
        server.on("/cellular/GetCellularBalances", call -> withLine(call, call.param("activationId"), line -> {
            JSONObject balances = new JSONObject(line, BALANCE_KEYS);
            return ok(balances.put("cashBalance", groupedMoney(line.getDouble("cash"))).put("status", line.getString("description")).put("message", ""));
        }));
        server.on("/mobilewallet/SuspendWirelessAccount", call -> suspend(call, true));
        server.on("/mobilewallet/UnSuspendWirelessAccount", call -> suspend(call, false));
        server.on("/mobilewallet/GetPhoneATA", call -> ok(wireless(call).getJSONObject("callRouting")));
        server.on("/mobilewallet/SetCallroutingStrategy", call -> {
            JSONObject routing = wireless(call).getJSONObject("callRouting");
            if (find(routing.getJSONArray("routing"), "id", call.param("routingOption")) == null) {
                return fail("Please select call routing strategy option");
            }
            routing.put("strategyId", call.param("routingOption"));
            return ok(routing);
        });
        server.on("/cellular/GetAutopayList", call -> withLine(call, call.param("activationId"), line -> {
            JSONObject autoPay = line.getJSONObject("autoPay");
            return ok(new JSONArray().put(new JSONObject().put("ratePlanName", plan(call, line).getString("ratePlanName"))
                    .put("paymentMethod", autoPay.getString("paymentMethod")).put("autoPayStatus", autoPay.getBoolean("autoPayStatus"))));
        }));
        server.on("/cellular/ChangeAutopayStatus", call -> withLine(call, call.json().optString("activationId"), line -> {
            String status = call.json().optString("status");
            if (!status.equals("Y") && !status.equals("N")) {
                return fail("Unknown autopay status");
            }
            line.getJSONObject("autoPay").put("autoPayStatus", status.equals("Y"));
            return ok(line.getJSONObject("autoPay"));
        }));
        server.on("/cellular/GetReplenishRatePlans", call -> withLine(call, call.param("activationId"), line -> {
            JSONArray plans = wireless(call).getJSONArray("ratePlans");
            JSONArray out = new JSONArray();
            for (int i = 0; i < plans.length(); i++) {
                out.put(new JSONObject(plans.getJSONObject(i).toString()).put("currentRatePlanId", line.getInt("ratePlanId")));
            }
            return ok(out);
        }));
        server.on("/cellular/ReplenishMonth", call -> withMdn(call, line -> {
            JSONObject body = call.json();
            JSONObject plan = find(wireless(call).getJSONArray("ratePlans"), "itemId", body.optString("ratePlanItemId"));
            if (plan == null) {
                return fail("Please select a rate plan");
            }
            if ("true".equals(body.optString("isReset")) && !plan.getBoolean("allowRatePlanResets")) {
                return fail(plan.getString("ratePlanName") + " cannot be reset");
            }
            JSONObject answer = order(call, line, plan.getString("ratePlanName"), plan.getString("monthlyFee"), body.optString("paymentMethod"), "Rate plan");
            if (answer.getBoolean("success")) {
                line.put("ratePlanId", plan.getInt("ratePlanId"));
            }
            return answer;
        }));
        server.on("/cellular/GetRateplanCashCards", call -> withLine(call, call.param("activationId"), line -> {
            JSONArray cards = wireless(call).getJSONArray("cashCards");
            JSONArray out = new JSONArray();
            for (int i = 0; i < cards.length(); i++) {
                if (cards.getJSONObject(i).getInt("ratePlanId") == line.getInt("ratePlanId")) {
                    out.put(cards.getJSONObject(i));
                }
            }
            return out.length() == 0 ? fail("No cash cards for this rate plan") : ok(out);
        }));
        server.on("/cellular/ReplenishCashCard", call -> withMdn(call, line -> {
            JSONObject card = find(wireless(call).getJSONArray("cashCards"), "itemId", call.json().optString("accessoryItemId"));
            if (card == null || card.getInt("ratePlanId") != line.getInt("ratePlanId")) {
                return fail("Invalid cash card for this line's rate plan");
            }
            JSONObject answer = order(call, line, card.getString("accessoryName"), groupedMoney(card.getDouble("accessoryRetailPrice")),
                    call.json().optString("paymentMethod"), "Cash card");
            if (answer.getBoolean("success")) {
                line.put("cash", line.getDouble("cash") + card.getDouble("accessoryRetailPrice"));
            }
            return answer;
        }));
        server.on("/cellular/GetFeatureList", call -> withLine(call, call.param("activationId"), line -> ok(line.getJSONArray("features"))));
        server.on("/cellular/SuspendUnsuspendSMSData", call -> withLine(call, call.json().optString("activationId"), line -> {
            JSONObject feature = find(line.getJSONArray("features"), "featureName", call.json().optString("featureCode"));
            String action = call.json().optString("actionCode");
            if (feature == null || !action.equals("Add") && !action.equals("Remove")) {
                return fail("Unknown feature or action");
            }
            feature.put("linkText", action.equals("Add") ? "Y" : "N");
            return ok(feature);
        }));
        server.on("/cellular/GetBillCycles", call -> withLine(call, call.param("activationId"), line -> {
            JSONArray out = new JSONArray();
            for (Iterator<String> cycles = line.getJSONObject("billCycles").keys(); cycles.hasNext(); ) {
                out.put(new JSONObject().put("billCycleEndDate", cycles.next()));
            }
            return ok(out);
        }));
        server.on("/cellular/GetUsageDetails", call -> withLine(call, call.param("activationId"), line -> {
            JSONObject cycle = line.getJSONObject("billCycles").optJSONObject(call.param("billCycleEndDate"));
            if (cycle == null) {
                return fail("No usage for bill cycle " + call.param("billCycleEndDate"));
            }
            JSONObject out = new JSONObject().put("voice", new JSONArray()).put("sms", new JSONArray()).put("webData", new JSONArray()).put("wifi", new JSONArray());
            String type = call.param("detailType");
            String key = type.equals("V") ? "voice" : type.equals("S") ? "sms" : type.equals("D") ? "webData" : type.equals("W") ? "wifi" : null;
            return key == null ? fail("Unknown usage type") : ok(out.put(key, cycle.getJSONArray(key)));
        }));
        server.on("/cellular/GetPaymentHistory", call -> withLine(call, call.param("activationId"), line -> ok(line.getJSONArray("payments"))));
        server.on("/cellular/GetReminder", call -> withLine(call, call.param("activationId"), line -> ok(new JSONArray().put(line.getJSONObject("reminder")))));
        server.on("/cellular/SetReminder", call -> withLine(call, call.json().optString("activationId"), line -> setReminder(call, line)));
        server.on("/cellular/GetCarriersList", call -> ok(wireless(call).getJSONArray("carriers")));
    }

    private interface LineAnswer {
        JSONObject answer(JSONObject line) throws Exception;
    }

    private static JSONObject wireless(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("wireless");
    }

    private static JSONObject withLine(WalletApiServer.Call call, String activationId, LineAnswer answer) throws Exception {
        JSONObject line = find(wireless(call).getJSONArray("lines"), "activationId", activationId);
        return line == null ? fail("No wireless line with activation id " + activationId) : answer.answer(line);
    }

    private static JSONObject withMdn(WalletApiServer.Call call, LineAnswer answer) throws Exception {
        String mdn = call.json().optString("mdnToRecharge");
        JSONObject line = find(wireless(call).getJSONArray("lines"), "mobileNumber", mdn);
        return line == null ? fail("No wireless line " + mdn) : answer.answer(line);
    }

    private static JSONObject plan(WalletApiServer.Call call, JSONObject line) throws Exception {
        return find(wireless(call).getJSONArray("ratePlans"), "ratePlanId", line.getString("ratePlanId"));
    }

    private static JSONObject suspend(WalletApiServer.Call call, boolean suspend) throws Exception {
        return withLine(call, call.param("activationId"), line -> {
            if (suspend == line.getString("statusCode").equals("1")) {
                return fail("The line is already " + (suspend ? "suspended" : "active"));
            }
            line.put("statusCode", suspend ? "1" : "0").put("description", suspend ? "Suspended" : "Active");
            return ok(new JSONObject(line, LINE_KEYS));
        });
    }

    /** A paid order: recorded in the line's payment history (and, paid by mobile wallet, taken from it), answered with its order id. */
    private static JSONObject order(WalletApiServer.Call call, JSONObject line, String product, String price, String paymentMethod, String recordType)
            throws Exception {
        if (!paymentMethod.equals("CC") && !paymentMethod.equals("MW")) {
            return fail("Please select a payment mode");
        }
        if (paymentMethod.equals("MW")) {
            if (amount(price) > wallet(call).getDouble("availableBalance")) {
                return fail("Insufficient funds in your mobile wallet");
            }
            addToWallet(call, -amount(price));
        }
        String orderId = String.valueOf(next(wireless(call), "nextOrderId"));
        line.getJSONArray("payments").put(new JSONObject().put("paymentId", orderId)
                .put("paymentDate", today()).put("paymentAmount", price)
                .put("paymentType", paymentMethod.equals("CC") ? "Credit Card" : "Mobile Wallet").put("productName", product)
                .put("mobileNumber", line.getString("mobileNumber")).put("billingStatus", "Paid").put("recordType", recordType));
        return ok(new JSONObject().put("orderID", orderId));
    }

    private static JSONObject setReminder(WalletApiServer.Call call, JSONObject line) throws Exception {
        JSONObject body = call.json();
        for (String key : new String[]{"emailAddress1", "emailAddress2", "emailAddress3"}) {
            String email = body.optString(key);
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail("Invalid e-mail address: " + email);
            }
        }
        String mobile = body.optString("alertMobileNumber");
        if (!mobile.isEmpty() && !mobile.matches("\\d{10}")) {
            return fail("Invalid mobile number: " + mobile);
        }
        line.put("reminder", new JSONObject().put("mobileNumber", mobile)
                .put("emailAddress1", body.optString("emailAddress1")).put("emailAddress2", body.optString("emailAddress2"))
                .put("emailAddress3", body.optString("emailAddress3")).put("lowCashBalance", threshold(body, "lowCashThreshold"))
                .put("lowDataThreshold", threshold(body, "lowDataThreshold")).put("lowSmsThreshold", threshold(body, "lowSmsThreshold"))
                .put("lowMinsThreshold", threshold(body, "lowMinsThreshold")).put("lowDataOnDemand", body.optBoolean("lowDataOnDemand"))
                .put("lowSmsOnDemand", body.optBoolean("lowSmsOnDemand")).put("lowMinOnDemand", body.optBoolean("lowMinOnDemand"))
                .put("receiveAccountSummary", body.optBoolean("receiveSummary")).put("showOnDemandOption", line.getJSONObject("reminder").getBoolean("showOnDemandOption"))
                .put("summaryType", body.optString("summaryOption")).put("carrierId", body.optInt("carrierId")));
        return ok(line.getJSONObject("reminder"));
    }

    /** "-1" is what the app sends for a threshold left empty. */
    private static String threshold(JSONObject body, String key) {
        String value = body.optString(key);
        return value.equals("-1") ? "" : value;
    }
}
