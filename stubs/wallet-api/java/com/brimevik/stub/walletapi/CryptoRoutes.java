// Stand-in for the wallet back end: the answers for crypto and metals, read from and written to the account's "crypto" data
// (a market order paid from or credited to the mobile wallet also changes "wallet").
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

final class CryptoRoutes {

    private CryptoRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/investment/GetCurrencyTypesByChannel", call -> ok(currencyTypes(crypto(call), false)));
        server.on("/investment/GetCustomerInvestments", call -> ok(currencyTypes(crypto(call), true)));
        server.on("/investment/GetMyPortfolio", call -> ok(portfolio(crypto(call), "currencies", "holdings", false)));
        server.on("/buysellmetal/GetMyPortfolio", call -> ok(portfolio(crypto(call), "metals", "metalHoldings", true)));
        server.on("/investment/GetPortfolioTotalValue",
                call -> totalValue(crypto(call), "currencies", "holdings", "currencyId", call.param("currencyId")));
        server.on("/buysellmetal/GetPortfolioTotalValue",
                call -> totalValue(crypto(call), "metals", "metalHoldings", "currencySymbol", call.param("precMetalSymbol")));
        server.on("/investment/GetTotalPortfolioGraphData",
                call -> graph(crypto(call), "currencies", "holdings", "currencySymbol", call.param("currencySymbol")));
        server.on("/buysellmetal/GetTotalPortfolioGraphData", call -> graph(crypto(call), "metals", "metalHoldings", "currencyId",
                "0".equals(call.param("metalId")) ? "" : call.param("metalId")));
        server.on("/investment/GetRecentActivities", call -> ok(crypto(call).getJSONArray("activities")));
        server.on("/buysellmetal/GetMetalsOrderHistory", call -> ok(crypto(call).getJSONArray("metalOrders")));
        server.on("/investment/GetUnSetteledOrders", call -> ok(crypto(call).getJSONArray("pendingOrders")));
        server.on("/investment/CancelOrder", CryptoRoutes::cancelOrder);
        server.on("/investment/GetSupportedOrderTypes", call -> ok(crypto(call).getJSONObject("orderTypes")));
        server.on("/investment/PurchaseOrder", CryptoRoutes::purchaseOrder);
        server.on("/buysellmetal/GetMetalTypesByChannel", call -> ok(metalTypes(crypto(call))));
        server.on("/buysellmetal/PurchaseOrder", CryptoRoutes::purchaseMetal);
        server.on("/investment/GetWalletAccountDetails", call -> {
            JSONObject currency = find(crypto(call).getJSONArray("currencies"), "currencyId", call.param("cryptoCurrencyId"));
            return currency == null ? fail("No wallet for this currency")
                    : ok(new JSONObject().put("walletAddress", currency.getString("walletAddress")));
        });
        server.on("/investment/EstimateTransactionFee", call -> {
            JSONObject currency = find(crypto(call).getJSONArray("currencies"), "currencyId", call.json().optString("cryptoCurrencyId"));
            if (currency == null) {
                return fail("Please select available currency");
            }
            double fee = currency.getDouble("transactionFee");
            return ok(new JSONObject().put("low", fee(fee, 10)).put("medium", fee(fee * 2, 20)).put("high", fee(fee * 3, 30)));
        });
        server.on("/investment/SendCrypto", CryptoRoutes::sendCrypto);
    }

    private static JSONObject crypto(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("crypto");
    }

    private static String quantity(double value) {
        return String.format(Locale.US, "%.4f", value);
    }

    private static double held(JSONObject crypto, String holdings, Object id) throws Exception {
        return crypto.getJSONObject(holdings).optDouble(String.valueOf(id), 0);
    }

    /** The channel's currencies (or, with owned, those held, with the held quantity as their value). */
    private static JSONArray currencyTypes(JSONObject crypto, boolean owned) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray currencies = crypto.getJSONArray("currencies");
        for (int i = 0; i < currencies.length(); i++) {
            JSONObject c = currencies.getJSONObject(i);
            double quantity = held(crypto, "holdings", c.get("currencyId"));
            if (owned && quantity <= 0) {
                continue;
            }
            out.put(new JSONObject().put("currencyId", c.getInt("currencyId")).put("currencyName", c.getString("currencyName"))
                    .put("currencySymbol", c.getString("currencySymbol")).put("currentTotalValue", owned ? quantity : c.getDouble("price"))
                    .put("price", groupedMoney(c.getDouble("price"))).put("transactionFee", String.valueOf(c.getDouble("transactionFee")))
                    .put("percentMarkup", String.valueOf(c.getDouble("percentMarkup"))).put("imageIconPath", "")
                    .put("currencyBidValue", String.format(Locale.US, "%.2f", c.getDouble("bidPrice"))).put("bidPrice", groupedMoney(c.getDouble("bidPrice"))));
        }
        return out;
    }

    private static JSONArray metalTypes(JSONObject crypto) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray metals = crypto.getJSONArray("metals");
        for (int i = 0; i < metals.length(); i++) {
            JSONObject m = metals.getJSONObject(i);
            out.put(new JSONObject().put("currencyId", m.getInt("currencyId")).put("currencyName", m.getString("currencyName"))
                    .put("currencySymbol", m.getString("currencySymbol")).put("price", groupedMoney(m.getDouble("price")))
                    .put("currentTotalValue", m.getDouble("price")).put("imageIconPath", "").put("imageIconName", "")
                    .put("transactionFee", m.getDouble("transactionFee")).put("percentMarkup", m.getDouble("percentMarkup"))
                    .put("currencyBidValue", m.getDouble("bidPrice")).put("bidPrice", String.format(Locale.US, "%.2f", m.getDouble("bidPrice"))));
        }
        return out;
    }

    /** Holdings with quantity, price, value and the week's change. */
    private static JSONArray portfolio(JSONObject crypto, String assets, String holdings, boolean metal) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray list = crypto.getJSONArray(assets);
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            double quantity = held(crypto, holdings, a.get("currencyId"));
            if (quantity <= 0) {
                continue;
            }
            double price = a.getDouble("price");
            JSONObject row = new JSONObject().put("currencyName", a.getString("currencyName")).put("currencySymbol", a.getString("currencySymbol"))
                    .put("currencyValue", String.format(Locale.US, "%.2f", price)).put("currentQuantity", quantity(quantity))
                    .put("currencyPercentage", String.format(Locale.US, "%.2f", change(a))).put("eachCurrencyTotalValue", groupedMoney(quantity * price))
                    .put("totalBalance", groupedMoney(quantity * price)).put("imageIconPath", "").put("imageIconName", "");
            row.put("currencyId", metal ? (Object) a.getInt("currencyId") : String.valueOf(a.getInt("currencyId")));
            out.put(row);
        }
        return out;
    }

    private static double change(JSONObject asset) throws Exception {
        JSONArray history = asset.getJSONArray("history");
        double first = history.getDouble(0);
        return (history.getDouble(history.length() - 1) - first) * 100 / first;
    }

    /** The value of all holdings, or of the one asset whose key matches. */
    private static JSONObject totalValue(JSONObject crypto, String assets, String holdings, String key, String only) throws Exception {
        double total = 0;
        double start = 0;
        JSONArray list = crypto.getJSONArray(assets);
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            double quantity = held(crypto, holdings, a.get("currencyId"));
            if (quantity <= 0 || !only.isEmpty() && !a.optString(key).equalsIgnoreCase(only)) {
                continue;
            }
            total += quantity * a.getDouble("price");
            start += quantity * a.getJSONArray("history").getDouble(0);
        }
        double percent = start == 0 ? 0 : Math.round((total - start) * 10000 / start) / 100.0;
        return ok(new JSONObject().put("percentageChange", percent).put("customerCurrencySymbol", crypto.getString("customerCurrencySymbol"))
                .put("isMetalAvailable", crypto.getJSONObject("metalHoldings").length() > 0)
                .put("totalValue", String.format(Locale.US, "%.2f", total)).put("count", Math.round(percent))
                .put("arrowDirection", total >= start ? "up" : "down").put("profilLossAmount", String.format(Locale.US, "%.2f", total - start)));
    }

    /** The week's value of all holdings (or of one asset), one point a day. */
    private static JSONObject graph(JSONObject crypto, String assets, String holdings, String key, String only) throws Exception {
        double[] points = new double[7];
        JSONArray list = crypto.getJSONArray(assets);
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            double quantity = held(crypto, holdings, a.get("currencyId"));
            if (!only.isEmpty() && !a.optString(key).equalsIgnoreCase(only)) {
                continue;
            }
            for (int d = 0; d < 7; d++) {
                points[d] += quantity * a.getJSONArray("history").getDouble(d);
            }
        }
        JSONArray columns = new JSONArray();
        for (double p : points) {
            columns.put(p);
        }
        return ok(new JSONObject().put("columns", columns));
    }

    private static JSONObject cancelOrder(WalletApiServer.Call call) throws Exception {
        JSONArray pending = crypto(call).getJSONArray("pendingOrders");
        for (int i = 0; i < pending.length(); i++) {
            JSONObject order = pending.getJSONObject(i);
            if (order.getString("Id").equals(call.param("id")) && order.getString("CryptoID").equals(call.param("cryptoId"))) {
                pending.remove(i);
                return ok(new JSONObject().put("id", call.param("id")).put("status", "Cancelled"));
            }
        }
        return fail("Order #" + call.param("id") + " is no longer open");
    }

    private static JSONObject purchaseOrder(WalletApiServer.Call call) throws Exception {
        JSONObject crypto = crypto(call);
        JSONObject body = call.json();
        JSONObject currency = find(crypto.getJSONArray("currencies"), "currencyId", body.optString("currencyId"));
        double volume = body.optDouble("volumePurchase", 0);
        boolean buy = "B".equalsIgnoreCase(body.optString("tradeType"));
        if (currency == null) {
            return fail("Please select a currency");
        }
        if (!(volume > 0)) {
            return fail("Please enter a quantity");
        }
        String symbol = currency.getString("currencySymbol");
        String id = String.valueOf(currency.getInt("currencyId"));
        double held = held(crypto, "holdings", id);
        if (!buy && volume > held) {
            return fail("You hold only " + quantity(held) + " " + symbol);
        }
        boolean limitOrder = "2".equals(body.optString("orderType"));
        double limit = body.optDouble("pricePerUnit", 0);
        if (limitOrder && !(limit > 0)) {
            return fail("Please enter the limit price");
        }
        double price = buy ? currency.getDouble("price") : currency.getDouble("bidPrice");
        double fee = currency.getDouble("transactionFee") + currency.getDouble("percentMarkup") * volume * price;
        double total = buy ? volume * price + fee : volume * price - fee;
        boolean fromWallet = !limitOrder && "MW".equalsIgnoreCase(body.optString("loadMethod"));
        if (fromWallet && buy && total > wallet(call).getDouble("availableBalance")) {
            return fail("Insufficient funds in your mobile wallet");
        }
        String orderId = String.valueOf(next(crypto, "nextOrderId"));
        String side = buy ? "Buy" : "Sell";
        if (limitOrder) {
            crypto.getJSONArray("pendingOrders").put(new JSONObject().put("Id", orderId).put("CryptoID", id).put("CryptoCurrencyId", id)
                    .put("CryptoCurrencySymbol", symbol).put("Volume", body.getString("volumePurchase")).put("TradeType", side)
                    .put("Description", "Limit " + side.toLowerCase() + "~" + body.getString("volumePurchase") + " " + symbol + " @ " + groupedMoney(limit))
                    .put("CurrentStatus", "Open").put("Date", now()).put("Currency", body.optString("currency"))
                    .put("DisplayPrice", groupedMoney(limit)).put("PricePerCoin", String.valueOf(limit)).put("AtPrice", String.valueOf(limit)));
        } else {
            crypto.getJSONObject("holdings").put(id, buy ? held + volume : held - volume);
            if (fromWallet) {
                addToWallet(call, buy ? -total : total);
            }
            crypto.getJSONArray("activities").put(new JSONObject().put("date", now())
                    .put("description", (buy ? "Bought " : "Sold ") + currency.getString("currencyName")).put("tradeType", side)
                    .put("currentStatus", "Settled").put("volume", body.getString("volumePurchase")).put("displayPrice", groupedMoney(price))
                    .put("currencySymbol", symbol).put("transactionFee", groupedMoney(fee))
                    .put("totalCost", groupedMoney(total)));
        }
        return ok(new JSONObject().put("orderId", orderId));
    }

    private static JSONObject purchaseMetal(WalletApiServer.Call call) throws Exception {
        JSONObject crypto = crypto(call);
        JSONObject body = call.json();
        JSONObject metal = find(crypto.getJSONArray("metals"), "currencyId", body.optString("metalId"));
        double volume = body.optDouble("volumePurchase", 0);
        boolean buy = "buy".equalsIgnoreCase(body.optString("tradeType"));
        if (metal == null) {
            return fail("Please select a metal");
        }
        if (!(volume > 0)) {
            return fail("Please enter an amount");
        }
        String id = String.valueOf(metal.getInt("currencyId"));
        double held = held(crypto, "metalHoldings", id);
        if (!buy && volume > held) {
            return fail("You hold only " + quantity(held) + " Oz of " + metal.getString("currencyName"));
        }
        double cost = body.optDouble("price", 0);
        double fee = metal.getDouble("transactionFee") + metal.getDouble("percentMarkup") * cost;
        double total = buy ? cost + fee : cost - fee;
        boolean fromWallet = body.optInt("paymentMethod") == 1;
        if (fromWallet && buy && total > wallet(call).getDouble("availableBalance")) {
            return fail("Insufficient funds in your mobile wallet");
        }
        crypto.getJSONObject("metalHoldings").put(id, buy ? held + volume : held - volume);
        if (fromWallet) {
            addToWallet(call, buy ? -total : total);
        }
        crypto.getJSONArray("metalOrders").put(new JSONObject().put("orderDesc", (buy ? "Bought " : "Sold ") + metal.getString("currencyName"))
                .put("metalQuantity", quantity(volume)).put("metalCost", groupedMoney(cost)).put("transactionFee", groupedMoney(fee))
                .put("orderTotal", groupedMoney(total)).put("orderDate", now()).put("orderType", buy ? "Buy" : "Sell")
                .put("orderStatus", "Settled").put("transactionSource", fromWallet ? "Mobile Wallet" : "Debit Card"));
        return ok(new JSONObject().put("orderId", String.valueOf(next(crypto, "nextOrderId"))).put("status", "Settled"));
    }

    /** Checks the address against the currency's own address form, and the quantity against the holding. */
    private static JSONObject sendCrypto(WalletApiServer.Call call) throws Exception {
        JSONObject crypto = crypto(call);
        JSONObject body = call.json();
        JSONObject currency = find(crypto.getJSONArray("currencies"), "currencyId", body.optString("cryptoCurrencyId"));
        if (currency == null) {
            return fail("Please select available currency");
        }
        String id = String.valueOf(currency.getInt("currencyId"));
        String to = body.optString("sendTo").trim();
        String own = currency.getString("walletAddress");
        boolean ethereum = own.startsWith("0x");
        boolean valid = ethereum ? to.matches("0x[0-9a-fA-F]{40}") : to.matches("(bc1|[13])[a-zA-HJ-NP-Z0-9]{25,59}");
        if (!valid || to.equalsIgnoreCase(own)) {
            return fail("Invalid " + currency.getString("currencyName") + " address");
        }
        double quantity = body.optDouble("quantity", 0);
        double held = held(crypto, "holdings", id);
        if (!(quantity > 0) || quantity > held) {
            return fail("Insufficient " + currency.getString("currencySymbol") + " balance: you hold " + quantity(held));
        }
        crypto.getJSONObject("holdings").put(id, held - quantity);
        crypto.getJSONArray("activities").put(new JSONObject().put("date", now()).put("description", "Sent " + currency.getString("currencyName") + " to " + to)
                .put("tradeType", "Send").put("currentStatus", "Submitted").put("volume", body.getString("quantity"))
                .put("displayPrice", groupedMoney(currency.getDouble("price"))).put("currencySymbol", currency.getString("currencySymbol"))
                .put("transactionFee", groupedMoney(currency.getDouble("transactionFee"))).put("totalCost", groupedMoney(quantity * currency.getDouble("price"))));
        return ok(new JSONObject().put("status", "Submitted"));
    }

    private static JSONObject fee(double networkFee, int gasPrice) throws Exception {
        return new JSONObject().put("gasPrice", String.valueOf(gasPrice)).put("gasLimit", "21000").put("networkFee", String.format(Locale.US, "%.2f", networkFee));
    }
}
