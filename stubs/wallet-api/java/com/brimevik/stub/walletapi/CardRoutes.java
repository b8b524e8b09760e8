// Stand-in for the wallet back end: the answers for debit and companion cards, read from and written to the
// "cards" key of the account file (the wallet balance under "wallet" is only changed in memory by card/wallet moves).
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

final class CardRoutes {

    private static final String SITE = "https://wallet-api.example/AppDataAPIV2/";

    private CardRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/debitcard/GetCustomerAvailableDebitCard", CardRoutes::availableCards);
        server.on("/debitcard/GetCustomerDebitCardBalance", call -> ok(new JSONObject()
                .put("virtualCardBalance", balance(firstOfType(call, "V"), "availableBalance"))
                .put("physicalCardBalance", balance(firstOfType(call, "P"), "availableBalance"))));
        server.on("/debitcard/GetCustomerDebitCards", call -> ok(cardList(call, null)));
        server.on("/debitcard/GetDebitCardListByCardType", call -> ok(cardList(call, call.param("cardType"))));
        server.on("/debitcard/GetDebitCardBalance", CardRoutes::cardBalance);
        server.on("/debitcard/GetDebitCardTransactions", CardRoutes::transactions);
        server.on("/debitcard/SuspendDebitCard", call -> suspend(call, true));
        server.on("/debitcard/UnSuspendDebitCard", call -> suspend(call, false));
        server.on("/debitcard/RemoveDebitCard", CardRoutes::removeCard);
        server.on("/debitcard/DebitCardReportStolen", CardRoutes::reportStolen);
        server.on("/debitcard/DebitCardChangePin", CardRoutes::changePin);
        server.on("/debitcard/SetDebitCardToken", CardRoutes::setPinToken);
        server.on("/debitcard/GetDebitCardToken", CardRoutes::cardToken);
        server.on("/Pages/CommonDataHandler.ashx", CardRoutes::cardDataHandler);
        server.on("/Pages/PciCardData.ashx", CardRoutes::pciCardData);
        server.on("/debitcard/TransferFundFromPrepaidDebitCard", call -> {
            JSONObject body = call.json();
            return move(call, body.optString("debitCardId"), body.optString("amount"), body.optString("userPinCode"), false);
        });
        server.on("/debitcard/TransferFundtoPrepaidDebitCard", call -> {
            JSONObject body = call.json();
            return move(call, body.optString("debitCardId"), body.optString("amount"), body.optString("userPinCode"), true);
        });
        server.on("/debitcard/ActivatePhysicalCard", CardRoutes::activatePhysical);
        server.on("/debitcard/OrderVirtualCardAfterDocumentApproved", call -> orderAfterDocuments(call, "V"));
        server.on("/debitcard/OrderPhysicalCardAfterDocumentApproved", call -> orderAfterDocuments(call, "P"));
        server.on("/debitcard/GetCustomerCompanionCards", CardRoutes::companionCards);
        server.on("/debitcard/GetCompanionCardBalance", call -> {
            JSONObject companion = companion(call, call.param("cardId"));
            return companion == null ? fail("Companion card not found")
                    : ok(new JSONObject().put("currentBalance", balance(companion, "cardBalance")));
        });
        server.on("/debitcard/SendMoney", CardRoutes::loadCompanions);
        server.on("/debitcard/SuspendCompanionCard", call -> suspendCompanion(call, true));
        server.on("/debitcard/UnSuspendCompanionCard", call -> suspendCompanion(call, false));
        server.on("/debitcard/DeactivateCompanionCard", CardRoutes::deactivateCompanion);
        server.on("/debitcard/ReOrderCompanionCard", CardRoutes::reorderCompanion);
        server.on("/debitcard/InitCompanionCardOrder", CardRoutes::initCompanionOrder);
        server.on("/debitcard/OrderCompanionCard", CardRoutes::orderCompanion);
    }

    private static JSONObject availableCards(WalletApiServer.Call call) throws Exception {
        JSONObject virtual = firstOfType(call, "V");
        JSONObject physical = firstOfType(call, "P");
        JSONObject data = new JSONObject(cards(call).getJSONObject("documents").toString())
                .put("showVirtualCard", virtual != null)
                .put("showPhysicalCard", physical != null)
                .put("showCompanionCard", cards(call).getJSONArray("companions").length() > 0)
                .put("isCompanionCardUser", cards(call).optBoolean("isCompanionCardUser"))
                .put("virtualCardStatus", virtual == null ? "" : virtual.getString("status"))
                .put("physicalCardStatus", physical == null ? "" : physical.getString("status"))
                .put("activatePhysicalCard", physical != null && "PENDING_ACTIVATION".equals(physical.getString("status")));
        return ok(data);
    }

    private static JSONArray cardList(WalletApiServer.Call call, String alias) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray debit = cards(call).getJSONArray("debit");
        for (int i = 0; i < debit.length(); i++) {
            JSONObject card = debit.getJSONObject(i);
            if (alias == null || alias.equalsIgnoreCase(card.getString("cardTypeAlias"))) {
                list.put(new JSONObject()
                        .put("id", card.getString("id"))
                        .put("nickName", card.getString("nickName"))
                        .put("cardNumber", card.getString("cardNumber"))
                        .put("cardType", card.getString("cardType"))
                        .put("cardTypeAlias", card.getString("cardTypeAlias"))
                        .put("currentBalance", balance(card, "currentBalance"))
                        .put("availableBalance", balance(card, "availableBalance"))
                        .put("ddaAccountNumber", card.getString("ddaAccountNumber"))
                        .put("routingNumber", card.getString("routingNumber"))
                        .put("prn", card.getString("prn"))
                        .put("isSuspended", String.valueOf(card.getBoolean("isSuspended")))
                        .put("supplierId", card.getString("supplierId")));
            }
        }
        return list;
    }

    private static JSONObject cardBalance(WalletApiServer.Call call) throws Exception {
        JSONObject card = card(call, call.param("debitCardId"));
        if (card == null) {
            return fail("Debit card not found");
        }
        return ok(new JSONObject()
                .put("cardType", card.getString("cardTypeAlias"))
                .put("currentBalance", balance(card, "currentBalance"))
                .put("availableBalance", balance(card, "availableBalance"))
                .put("showOrderCard", card.getString("showOrderCard"))
                .put("status", card.getBoolean("isSuspended")));
    }

    private static JSONObject transactions(WalletApiServer.Call call) throws Exception {
        JSONObject card = card(call, call.param("debitCardId"));
        if (card == null) {
            return fail("Debit card not found");
        }
        boolean withPending = "Y".equalsIgnoreCase(call.param("pending"));
        JSONArray list = new JSONArray();
        JSONArray all = card.getJSONArray("transactions");
        for (int i = 0; i < all.length(); i++) {
            if (withPending || !all.getJSONObject(i).getBoolean("pending")) {
                list.put(all.getJSONObject(i));
            }
        }
        return ok(list);
    }

    private static JSONObject suspend(WalletApiServer.Call call, boolean suspended) throws Exception {
        JSONObject card = card(call, call.json().optString("debitCardId"));
        if (card == null) {
            return fail("Debit card not found");
        }
        if (card.getBoolean("isSuspended") == suspended) {
            return fail(suspended ? "The card is already suspended" : "The card is not suspended");
        }
        card.put("isSuspended", suspended);
        return ok();
    }

    private static JSONObject removeCard(WalletApiServer.Call call) throws Exception {
        return remove(cards(call).getJSONArray("debit"), "id", call.json().optString("debitCardId")) ? ok() : fail("Debit card not found");
    }

    private static JSONObject reportStolen(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject card = card(call, body.optString("debitCardId"));
        if (card == null) {
            return fail("Debit card not found");
        }
        if (!card.getString("pin").equals(body.optString("pin"))) {
            return fail("The PIN is not correct");
        }
        card.put("status", body.optString("status").toUpperCase(Locale.US))
                .put("reportedDate", body.optString("stolenDate"))
                .put("isSuspended", true);
        return ok();
    }

    private static JSONObject changePin(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject card = card(call, body.optString("debitCardId"));
        if (card == null) {
            return fail("Debit card not found");
        }
        if (!card.getString("pin").equals(body.optString("oldPin"))) {
            return fail("The old PIN is not correct");
        }
        if (!body.optString("newPin").matches("\\d{4}")) {
            return fail("The new PIN must have 4 digits");
        }
        card.put("pin", body.getString("newPin"));
        return ok();
    }

    /** First step of the PIN change through the card-data pages: checks the old PIN and the new one. */
    private static JSONObject setPinToken(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONArray debit = cards(call).getJSONArray("debit");
        boolean known = false;
        for (int i = 0; i < debit.length(); i++) {
            known |= debit.getJSONObject(i).getString("pin").equals(body.optString("oldPin"));
        }
        if (!known) {
            return fail("The old PIN is not correct");
        }
        if (!body.optString("newPin").matches("\\d{4}") || !body.optString("newPin").equals(body.optString("confirmNewPin"))) {
            return fail("The new PIN must have 4 digits and match its confirmation");
        }
        return ok(new JSONObject().put("status", true));
    }

    private static JSONObject cardToken(WalletApiServer.Call call) throws Exception {
        JSONObject card = firstOfType(call, call.param("cardType"));
        if (card == null) {
            return fail("No card of this type");
        }
        return ok(new JSONObject()
                .put("cardType", card.getString("cardType"))
                .put("userToken", "ut-" + card.getString("id"))
                .put("destToken", "dt-" + card.getString("id"))
                .put("accountNumber", card.getString("ddaAccountNumber"))
                .put("routingNumber", card.getString("routingNumber"))
                .put("debitcardSupplierId", card.getString("supplierId")));
    }

    /** Pages/CommonDataHandler.ashx: Req=authdata gives the card-data access token, Req=pci / pintoken the page to call next. */
    private static JSONObject cardDataHandler(WalletApiServer.Call call) throws Exception {
        JSONObject card = card(call, call.param("usertoken").replaceFirst("^ut-", ""));
        if (card == null) {
            return fail("Unknown user token");
        }
        String req = call.param("Req");
        if ("authdata".equalsIgnoreCase(req)) {
            return new JSONObject().put("access_token", "pci-" + call.param("usertoken"));
        }
        if (!("dt-" + card.getString("id")).equals(call.param("desttoken"))) {
            return fail("Unknown destination token");
        }
        if ("pci".equalsIgnoreCase(req)) {
            return new JSONObject().put("url", SITE + "Pages/PciCardData.ashx?desttoken=" + call.param("desttoken"));
        }
        if ("pintoken".equalsIgnoreCase(req)) {
            return new JSONObject().put("url", SITE + "Pages/PciCardData.ashx?desttoken=" + call.param("desttoken") + "&op=pin");
        }
        return fail("Unknown request");
    }

    /** The card-data page: the full card number, or (op=pin) the new PIN. */
    private static JSONObject pciCardData(WalletApiServer.Call call) throws Exception {
        JSONObject card = card(call, call.param("desttoken").replaceFirst("^dt-", ""));
        if (card == null) {
            return fail("Unknown destination token");
        }
        if ("pin".equals(call.param("op"))) {
            if (!call.param("cardPin").matches("\\d{4}")) {
                return new JSONObject().put("result", false);
            }
            card.put("pin", call.param("cardPin"));
            return new JSONObject().put("result", true);
        }
        return new JSONObject()
                .put("cardNumber", Long.parseLong(card.getString("fullNumber")))
                .put("nameOnCard", card.getString("nameOnCard"));
    }

    /** Moves money between a card and the wallet: both balances change, and the card gets a transaction. */
    private static JSONObject move(WalletApiServer.Call call, String cardId, String amountText, String pin, boolean toCard) throws Exception {
        JSONObject card = card(call, cardId);
        if (card == null) {
            return fail("Debit card not found");
        }
        if (card.getBoolean("isSuspended")) {
            return fail("The card is suspended");
        }
        if (!pinOk(call, pin)) {
            return fail("The PIN is not correct");
        }
        double amount = amount(amountText);
        if (amount <= 0) {
            return fail("Enter a valid amount");
        }
        double from = (toCard ? wallet(call) : card).getDouble("availableBalance");
        if (amount > from) {
            return fail("Insufficient funds");
        }
        double sign = toCard ? 1 : -1;
        add(card, "availableBalance", sign * amount);
        add(card, "currentBalance", sign * amount);
        addToWallet(call, -sign * amount);
        String shown = money(amount);
        JSONArray transactions = new JSONArray().put(new JSONObject()
                .put("transactionDate", today())
                .put("description", toCard ? "From mobile wallet" : "To mobile wallet")
                .put("depositAmount", toCard ? shown : "")
                .put("withdrawalAmount", toCard ? "" : shown)
                .put("pending", false));
        for (int i = 0; i < card.getJSONArray("transactions").length(); i++) {
            transactions.put(card.getJSONArray("transactions").get(i));
        }
        card.put("transactions", transactions);
        return ok();
    }

    private static JSONObject activatePhysical(WalletApiServer.Call call) throws Exception {
        JSONObject physical = firstOfType(call, "P");
        String number = call.json().optString("cardNumber");
        if (physical == null || !"PENDING_ACTIVATION".equals(physical.getString("status"))
                || !physical.getString("fullNumber").equals(number.replace(" ", ""))) {
            return fail("No card waiting for activation with this number");
        }
        physical.put("status", "ACTIVATED");
        return ok();
    }

    /** Orders the card whose documents were approved (the soft-failure id names the order). */
    private static JSONObject orderAfterDocuments(WalletApiServer.Call call, String alias) throws Exception {
        JSONObject documents = cards(call).getJSONObject("documents");
        String prefix = "V".equals(alias) ? "virtual" : "physical";
        String id = call.json().optString("softFailureId");
        if (id.isEmpty() || !id.equals(documents.optString(prefix + "SoftFailureId")) || firstOfType(call, alias) != null) {
            return fail("No approved card order");
        }
        documents.put(prefix + "SoftFailure", false).put(prefix + "SoftFailureId", "");
        String last4 = String.valueOf(5000 + cards(call).getJSONArray("debit").length());
        cards(call).getJSONArray("debit").put(new JSONObject()
                .put("id", String.valueOf(600 + cards(call).getJSONArray("debit").length()))
                .put("nickName", "V".equals(alias) ? "Virtual Visa" : "Personal Visa")
                .put("cardTypeAlias", alias)
                .put("cardType", "V".equals(alias) ? "Virtual Debit Card" : "Physical Debit Card")
                .put("cardNumber", "XXXX XXXX XXXX " + last4)
                .put("fullNumber", "414720229900" + last4)
                .put("nameOnCard", "DEMO USER")
                .put("status", "V".equals(alias) ? "ACTIVATED" : "PENDING_ACTIVATION")
                .put("availableBalance", 0).put("currentBalance", 0)
                .put("ddaAccountNumber", "77000" + last4).put("routingNumber", "121000358").put("prn", "81000" + last4)
                .put("isSuspended", false).put("pin", "0000").put("showOrderCard", "Y").put("supplierId", "3")
                .put("transactions", new JSONArray()));
        return ok();
    }

    private static JSONObject companionCards(WalletApiServer.Call call) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray companions = cards(call).getJSONArray("companions");
        for (int i = 0; i < companions.length(); i++) {
            JSONObject c = new JSONObject(companions.getJSONObject(i).toString());
            c.put("availableBalance", balance(c, "availableBalance"));
            // "withBalance=N" leaves the card balance out: the app asks GetCompanionCardBalance per card.
            c.put("cardBalance", "N".equalsIgnoreCase(call.param("withBalance")) ? "0" : balance(c, "cardBalance"));
            list.put(c);
        }
        JSONObject order = cards(call).getJSONObject("companionOrder");
        return ok(new JSONObject()
                .put("canOrderCards", companions.length() < order.getInt("maxAllowedCards"))
                .put("cards", list));
    }

    /** Loads companion cards from the wallet: each item goes to the card, or to the companion's wallet (mobileWalletOnly). */
    private static JSONObject loadCompanions(WalletApiServer.Call call) throws Exception {
        JSONArray items = call.jsonArray();
        if (items.length() == 0) {
            return fail("Nothing to send");
        }
        double total = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject companion = companion(call, item.optString("companionCardId"));
            if (companion == null || item.optDouble("loadAmount", 0) <= 0) {
                return fail("Enter a valid amount for each companion card");
            }
            if (!"Activated".equalsIgnoreCase(companion.getString("status"))) {
                return fail("The companion card ending in "
                        + companion.getString("cardNumber").substring(companion.getString("cardNumber").length() - 4) + " is not active");
            }
            total += item.getDouble("loadAmount");
        }
        if (total > wallet(call).getDouble("availableBalance")) {
            return fail("Insufficient funds");
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject companion = companion(call, item.optString("companionCardId"));
            add(companion, item.optBoolean("mobileWalletOnly") ? "availableBalance" : "cardBalance", item.getDouble("loadAmount"));
        }
        addToWallet(call, -total);
        return ok();
    }

    private static JSONObject suspendCompanion(WalletApiServer.Call call, boolean suspended) throws Exception {
        JSONObject companion = companion(call, call.json().optString("companionCardId"));
        if (companion == null) {
            return fail("Companion card not found");
        }
        if ("true".equals(companion.getString("suspendStatus")) == suspended) {
            return fail(suspended ? "The card is already suspended" : "The card is not suspended");
        }
        companion.put("suspendStatus", String.valueOf(suspended)).put("status", suspended ? "Suspended" : "Activated");
        return ok();
    }

    /** The card is named by companionCardId in the body or, for a DELETE (sent without a body), in the query. */
    private static JSONObject deactivateCompanion(WalletApiServer.Call call) throws Exception {
        String id = call.json().optString("companionCardId", call.param("companionCardId"));
        JSONObject companion = companion(call, id);
        if (companion == null) {
            return fail("Companion card not found");
        }
        addToWallet(call, companion.getDouble("cardBalance"));
        remove(cards(call).getJSONArray("companions"), "id", id);
        return ok();
    }

    private static JSONObject reorderCompanion(WalletApiServer.Call call) throws Exception {
        JSONObject companion = companion(call, call.json().optString("companionCardId"));
        if (companion == null) {
            return fail("Companion card not found");
        }
        companion.put("status", "Pending Order").put("statusKey", "P");
        return ok();
    }

    private static JSONObject initCompanionOrder(WalletApiServer.Call call) throws Exception {
        JSONObject order = cards(call).getJSONObject("companionOrder");
        return ok(new JSONObject(order.toString())
                .put("noOfCards", cards(call).getJSONArray("companions").length())
                .put("states", new JSONArray())
                .put("cardTypes", new JSONArray()));
    }

    /** Orders companion cards for the people named in "items", paid by a card on file or a new card. */
    private static JSONObject orderCompanion(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject order = cards(call).getJSONObject("companionOrder");
        JSONArray companions = cards(call).getJSONArray("companions");
        JSONArray items = body.optJSONArray("items");
        if (items == null || items.length() == 0) {
            return fail("Name the companion");
        }
        if (companions.length() + items.length() > order.getInt("maxAllowedCards")) {
            return fail("You can have at most " + order.getInt("maxAllowedCards") + " companion cards");
        }
        if (body.optBoolean("useExistingCreditCard")) {
            boolean found = false;
            JSONArray creditCards = order.getJSONArray("creditCards");
            for (int i = 0; i < creditCards.length(); i++) {
                found |= creditCards.getJSONObject(i).getString("cardId").equals(body.optString("existingCreditCardId"));
            }
            if (!found) {
                return fail("The card to pay with was not found");
            }
        } else if (body.optJSONObject("creditCard") == null || body.getJSONObject("creditCard").optString("cardNumber").length() < 12) {
            return fail("Enter the card to pay with");
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.optString("firstName").isEmpty() || item.optString("lastName").isEmpty() || item.optInt("age") < 13) {
                return fail("A companion needs a first and last name and must be at least 13");
            }
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            int number = 700 + companions.length() + 2;
            companions.put(new JSONObject()
                    .put("id", String.valueOf(number))
                    .put("firstName", item.getString("firstName"))
                    .put("lastName", item.getString("lastName"))
                    .put("cardNumber", "XXXX XXXX XXXX " + (4000 + number))
                    .put("mobileWallet", "")
                    .put("availableBalance", 0).put("cardBalance", 0)
                    .put("status", "Pending Order").put("statusKey", "P").put("suspendStatus", "false")
                    .put("isActive", false).put("mobileWalletOnly", false)
                    .put("emailAddress", body.optString("emailAddress")));
        }
        return ok();
    }

    private static JSONObject cards(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("cards");
    }

    private static JSONObject card(WalletApiServer.Call call, String id) throws Exception {
        return find(cards(call).getJSONArray("debit"), "id", id);
    }

    private static JSONObject firstOfType(WalletApiServer.Call call, String alias) throws Exception {
        return find(cards(call).getJSONArray("debit"), "cardTypeAlias", alias);
    }

    private static JSONObject companion(WalletApiServer.Call call, String id) throws Exception {
        return find(cards(call).getJSONArray("companions"), "id", id);
    }

    private static String balance(JSONObject holder, String key) throws Exception {
        return money(holder == null ? 0 : holder.getDouble(key));
    }
}
