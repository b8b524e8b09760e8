// Stand-in for the wallet back end: the answers for the app shell and the dashboard.
// The account's "shell" holds the linked products (LinkedAcc), the config details beside the log-in "user" data, the
// next steps, the security activity, the customer info for the chat, the referrals sent and the market-place token.
// The home screen's money in/out and investment totals are worked out from "wallet" and "crypto".
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DateFormatSymbols;
import java.util.Iterator;
import java.util.Locale;

final class ShellRoutes {

    private ShellRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/mobilewallet/GetActiveAccountTypes", call -> {
            JSONArray linked = shell(call).getJSONArray("linkedAccounts");
            JSONArray data = new JSONArray();
            for (int i = 0; i < linked.length(); i++) {
                data.put(new JSONObject().put("accountType", linked.getString(i)));
            }
            return ok(data);
        });
        server.on("/mobilewallet/GetConfigDetails", call -> {
            JSONObject data = new JSONObject(call.account.getJSONObject("user").toString());
            JSONObject config = shell(call).getJSONObject("config");
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, config.get(key));
            }
            return ok(data);
        });
        server.on("/mobilewallet/GetBillPayOption",
                call -> ok(new JSONObject().put("showBillPay", shell(call).getJSONObject("config").getBoolean("showBillpay"))));
        server.on("/mobilewallet/GetChannelAllowCheckbookLoad",
                call -> ok(new JSONObject().put("allowCheckbookLoad", shell(call).getJSONObject("config").getBoolean("allowCheckbookLoad"))));
        server.on("/mobilewallet/GetNextStepsData", call -> ok(shell(call).getJSONObject("nextSteps")));
        server.on("/accounts/GetAllSecurityItems", call -> ok(shell(call).getJSONArray("securityItems")));
        server.on("/mobilewallet/GetCustomerInfo", call -> ok(shell(call).getJSONObject("customerInfo")));
        server.on("/bestbuy/GetMarketPlaceAccessToken", call -> ok(new JSONObject().put("accessToken", shell(call).getString("marketPlaceToken"))));
        server.on("/mobilewallet/ReferAFriend", ShellRoutes::referAFriend);
        server.on("/mobilewallet/GetMoneyInOutAmount", ShellRoutes::moneyInOut);
        server.on("/investment/GetInvestmentTotalBalance", ShellRoutes::investmentTotal);
    }

    /** One referral per address or number; the user's own are refused. */
    private static JSONObject referAFriend(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        String mdn = body.optString("toMdn").trim();
        String email = body.optString("toEmailAddress").trim();
        if (mdn.isEmpty() && email.isEmpty()) {
            return fail("Enter an e-mail address or a mobile number.");
        }
        if (email.equalsIgnoreCase(shell(call).getJSONObject("customerInfo").getString("emailAddress"))
                || mdn.endsWith(call.account.getJSONObject("user").getString("mdn"))) {
            return fail("You cannot refer yourself.");
        }
        JSONArray referrals = shell(call).getJSONArray("referrals");
        for (int i = 0; i < referrals.length(); i++) {
            JSONObject sent = referrals.getJSONObject(i);
            if (!email.isEmpty() && email.equalsIgnoreCase(sent.getString("toEmailAddress"))
                    || !mdn.isEmpty() && mdn.equals(sent.getString("toMdn"))) {
                return fail("This friend has already been invited.");
            }
        }
        referrals.put(new JSONObject().put("toMdn", mdn).put("toEmailAddress", email));
        return ok(null);
    }

    /** Money in and out of the wallet in the month of its latest transaction. */
    private static JSONObject moneyInOut(WalletApiServer.Call call) throws Exception {
        JSONArray history = wallet(call).getJSONArray("history");
        if (history.length() == 0) {
            return ok(null);
        }
        String month = history.getJSONObject(0).getString("date").substring(0, 2);
        double in = 0;
        double out = 0;
        for (int i = 0; i < history.length(); i++) {
            JSONObject entry = history.getJSONObject(i);
            if (entry.getString("date").startsWith(month)) {
                double amount = amount(entry.getString("amount"));
                if (amount < 0) {
                    out -= amount;
                } else {
                    in += amount;
                }
            }
        }
        return ok(new JSONObject()
                .put("moneyInAmount", groupedMoney(in)).put("moneyOutAmount", groupedMoney(out))
                .put("floatMoneyInAmount", String.format(Locale.US, "%.2f", in))
                .put("floatMoneyOutAmount", String.format(Locale.US, "%.2f", out))
                .put("monthName", new DateFormatSymbols(Locale.US).getMonths()[Integer.parseInt(month) - 1])
                .put("currencySymbol", "$"));
    }

    /** The crypto holdings at today's prices. */
    private static JSONObject investmentTotal(WalletApiServer.Call call) throws Exception {
        JSONObject crypto = call.account.getJSONObject("crypto");
        JSONArray currencies = crypto.getJSONArray("currencies");
        JSONObject holdings = crypto.getJSONObject("holdings");
        double total = 0;
        for (int i = 0; i < currencies.length(); i++) {
            JSONObject currency = currencies.getJSONObject(i);
            total += holdings.optDouble(currency.getString("currencyId"), 0) * currency.getDouble("price");
        }
        return ok(new JSONObject().put("currentTotalBalance", groupedMoney(total)).put("totalBalance", String.format(Locale.US, "%.2f", total)));
    }

    private static JSONObject shell(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("shell");
    }
}
