// Stand-in for the wallet back end: the answers for load money and request funds. Funding accounts (banks and
// cards with their primary flags and micro-deposit amounts), load limits and request history live under the
// account file's "loadMoney" key; a load raises the balance under "wallet". A check deposit is kept as the app submits it.
// The check-deposit service (FTNI's, at mobile2.ftnirdc.com) keeps its sessions under "outsideServices" "checkDeposit", and
// reads no picture: the check photographed is the first of its "checks" not yet deposited.
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.UUID;

final class LoadMoneyRoutes {

    private LoadMoneyRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/mobilewallet/GetAchAccountList", call -> list(banks(call), true, b -> new JSONObject()
                .put("nickName", b.getString("nickName")).put("eftId", b.getString("eftId"))
                .put("achType", b.getString("achType")).put("shortName", mask(b.getString("accountNumber")))
                .put("primaryAccount", b.getString("primaryAccount"))));
        server.on("/mobilewallet/GetAllAchAccounts", call -> list(banks(call), false, b -> new JSONObject()
                .put("nickName", b.getString("nickName")).put("acctInfo", b.getString("eftId"))
                .put("achType", b.getString("achType")).put("shortName", mask(b.getString("accountNumber")))
                .put("status", b.getBoolean("verified") ? "Verified" : "Pending Verification")
                .put("primaryAccount", b.getString("primaryAccount"))
                .put("isPendingtransaction", b.optString("isPendingtransaction", "False"))));
        server.on("/mobilewallet/GetAllCreditCards", call -> list(cards(call), false, LoadMoneyRoutes::cardRow));
        server.on("/mobilewallet/GetVerifiedCreditCards", call -> list(cards(call), true, LoadMoneyRoutes::cardRow));
        server.on("/mobilewallet/GetCreditcardOption", call -> done(new JSONObject().put("allowCreditCardLoad", String.valueOf(
                call.account.getJSONObject("user").optBoolean("allowCCLoad") && find(cards(call), "verified", "true") != null))));
        server.on("/mobilewallet/GetUnVerifiedAchAccounts", call -> unverified(banks(call), b -> new JSONObject()
                .put("achAccountNumber", b.getString("eftId"))
                .put("displayName", b.getString("nickName") + " " + mask(b.getString("accountNumber")))));
        server.on("/mobilewallet/GetCustomerUnVerifiedCreditCard", call -> unverified(cards(call), c -> new JSONObject()
                .put("cardId", c.getString("cardId")).put("nickName", c.getString("nickName"))
                .put("cardNumber", mask(c.getString("cardNumber"))).put("typeOfCard", c.getString("cardType"))));
        server.on("/mobilewallet/GetLastFailedVerification", call -> done(new JSONObject().put("lastFailure", data(call).optString("lastFailure"))));
        server.on("/mobilewallet/DeleteAchAccount", call ->
                remove(banks(call), "eftId", call.json().optString("acctInfo")) ? done(new JSONObject()) : fail("Account not found."));
        server.on("/mobilewallet/DeleteCreditCard", call ->
                remove(cards(call), "cardId", call.json().optString("cardId")) ? done(new JSONObject()) : fail("Account not found."));
        server.on("/mobilewallet/SetPrimaryAchAccount", call -> primary(banks(call), "eftId", call.json().optString("acctInfo"), "primaryAccount"));
        server.on("/mobilewallet/SetPrimaryCreditCard", call -> primary(cards(call), "cardId", call.json().optString("cardId"), "primaryCard"));
        server.on("/mobilewallet/AddAchAccount", LoadMoneyRoutes::addBank);
        server.on("/mobilewallet/AddCreditCard", call -> saveCard(call, null));
        server.on("/mobilewallet/UpdateCreditCard", call -> {
            JSONObject card = find(cards(call), "cardId", call.json().optString("cardId"));
            return card == null ? fail("Card not found.") : saveCard(call, card);
        });
        server.on("/mobilewallet/VerifyCardType", call -> {
            String number = call.json().optString("cardNumber");
            if (!luhn(number)) {
                return fail("Invalid card number.");
            }
            boolean debit = false;
            JSONArray prefixes = data(call).getJSONArray("debitCardPrefixes");
            for (int i = 0; i < prefixes.length(); i++) {
                debit |= number.startsWith(prefixes.getString(i));
            }
            return done(new JSONObject().put("cardType", debit ? "debit" : "credit"));
        });
        server.on("/mobilewallet/GetCreditCardDetailsById", call -> {
            JSONObject card = find(cards(call), "cardId", call.param("cardId"));
            if (card == null) {
                return fail("Card not found.");
            }
            JSONObject details = new JSONObject(card.toString()).put("cardNumber", mask(card.getString("cardNumber")));
            details.remove("microDeposits");
            return done(details);
        });
        server.on("/mobilewallet/GetDefaultLoadMethod", call -> {
            JSONObject limits = data(call).getJSONObject("limits");
            JSONObject answer = new JSONObject().put("loadMethod", "NA").put("loadText", "")
                    .put("ccLoadAmtWithoutVerification", limits.getString("ccLoadAmtWithoutVerification"))
                    .put("ccLoadAmtWithVerification", limits.getString("ccLoadAmtWithVerification"));
            JSONObject card = find(cards(call), "primaryCard", "true");
            JSONObject bank = find(banks(call), "primaryAccount", "true");
            if (card != null && card.getBoolean("verified")) {
                answer.put("loadMethod", "ccp").put("cardId", card.getString("cardId")).put("nickName", card.getString("nickName"))
                        .put("cardNumber", mask(card.getString("cardNumber"))).put("cardType", card.getString("cardType"))
                        .put("loadText", "One touch load uses your primary card " + card.getString("nickName") + ".");
            } else if (bank != null && bank.getBoolean("verified")) {
                answer.put("loadMethod", "eft").put("nickName", bank.getString("nickName"))
                        .put("loadText", "One touch load uses your primary bank account " + bank.getString("nickName") + ".");
            }
            return done(answer);
        });
        server.on("/mobilewallet/VerifyMicroDeposits", call -> verify(call, banks(call), "eftId"));
        server.on("/mobilewallet/VerifyCustomerCreditCard", call -> verify(call, cards(call), "cardId"));
        server.on("/mobilewallet/LoadMoneyWithPaymentMethod", LoadMoneyRoutes::load);
        server.on("/mobilewallet/RequestFunds", LoadMoneyRoutes::requestFunds);
        server.on("/mobilewallet/SendQRCodeEmail", call -> {
            JSONObject in = call.json();
            if (!in.optString("emailAddress").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail("Please enter a valid e-mail address.");
            }
            if (in.optString("qRCodeImage").isEmpty()) {
                return fail("The QR code image is missing.");
            }
            data(call).getJSONArray("qrCodeEmails").put(in.getString("emailAddress"));
            return done(new JSONObject());
        });
        server.on("/blackhawk/GenerateLoadItBarCode", call -> {
            long now = System.currentTimeMillis();
            return done(new JSONObject().put("barcodeIdentifier", String.valueOf(98000000000L + now % 1000000000L))
                    .put("createdTs", String.valueOf(now)).put("expiryTs", String.valueOf(now + 15 * 60 * 1000)));
        });
        server.on("/mobilewallet/GetMobileDipositFee", call -> done(new JSONObject().put("mobileDepositFee", data(call).getJSONObject("limits").getString("mobileDepositFee"))));
        server.on("/mobilewallet/SaveFTNISubmissionsData", call -> {
            String id = nextId(call, "FTNI");
            data(call).getJSONArray("checkDeposits").put(call.json().put("ftniSubmissionId", id));
            return done(new JSONObject().put("ftniSubmissionId", id));
        });
        server.on("/mobilewallet/UpdateFTNISubmissionsData", call -> {
            JSONObject update = call.json();
            JSONObject deposit = find(data(call).getJSONArray("checkDeposits"), "ftniSubmissionId", update.optString("ftniSubmissionId"));
            if (deposit == null) {
                return fail("No check deposit with this submission id.");
            }
            deposit.put("update", update);
            return done(new JSONObject());
        });
        server.on("/Authentication/api/Session", call -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            checkService(call).getJSONObject("sessions").put(token, new JSONObject().put("userName", call.json().optString("Username")));
            return new JSONObject().put("EncryptedToken", token);
        });
        server.on("/Mobile/api/CheckImage/", LoadMoneyRoutes::checkImage);
        server.on("/Mobile/api/IQA/", LoadMoneyRoutes::checkReading);
        server.on("/Mobile/api/Check/", LoadMoneyRoutes::submitCheck);
    }

    private interface Row {
        JSONObject of(JSONObject item) throws Exception;
    }

    private static JSONObject data(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("loadMoney");
    }

    private static JSONArray banks(WalletApiServer.Call call) throws Exception {
        return data(call).getJSONArray("banks");
    }

    private static JSONArray cards(WalletApiServer.Call call) throws Exception {
        return data(call).getJSONArray("cards");
    }

    /** This part's success form: it also carries an empty errorMessage. */
    private static JSONObject done(Object data) throws Exception {
        return ok(data).put("errorMessage", "");
    }

    /** The whole list, or with onlyVerified the verified entries; no verified card is the server's failure form. */
    private static JSONObject list(JSONArray items, boolean onlyVerified, Row row) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (!onlyVerified || items.getJSONObject(i).getBoolean("verified")) {
                out.put(row.of(items.getJSONObject(i)));
            }
        }
        return out.length() == 0 && onlyVerified ? fail("No record found.") : done(out);
    }

    private static JSONObject unverified(JSONArray items, Row row) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (!items.getJSONObject(i).getBoolean("verified")) {
                out.put(row.of(items.getJSONObject(i)));
            }
        }
        return out.length() == 0 ? fail("No record found.") : done(out);
    }

    private static JSONObject cardRow(JSONObject c) throws Exception {
        boolean expired = YearMonth.of(c.getInt("cardExpirationYear"), c.getInt("cardExpirationMonth")).isBefore(YearMonth.now());
        return new JSONObject().put("cardId", c.getString("cardId")).put("nickName", c.getString("nickName"))
                .put("cardNumber", mask(c.getString("cardNumber"))).put("cardType", c.getString("cardType"))
                .put("cardExpires", c.getString("cardExpirationMonth") + "/" + c.getString("cardExpirationYear"))
                .put("expired", String.valueOf(expired)).put("primaryCard", c.getString("primaryCard"));
    }

    private static String mask(String number) {
        return "XXXX" + number.substring(Math.max(0, number.length() - 4));
    }

    private static JSONObject primary(JSONArray items, String key, String value, String flag) throws Exception {
        JSONObject item = find(items, key, value);
        if (item == null) {
            return fail("Account not found.");
        }
        if (!item.getBoolean("verified")) {
            return fail("Please verify the micro deposits before making this account primary.");
        }
        for (int i = 0; i < items.length(); i++) {
            items.getJSONObject(i).put(flag, "false");
        }
        item.put(flag, "true");
        return done(new JSONObject());
    }

    private static String nextId(WalletApiServer.Call call, String prefix) throws Exception {
        return prefix + "-" + next(data(call), "nextId");
    }

    /** Two amounts of 1 to 15 cents, fixed by the account or card number so that a test can read them back. */
    private static JSONArray microDeposits(String number) {
        int seed = Math.abs(number.hashCode());
        return new JSONArray().put(String.format("0.%02d", 1 + seed % 15)).put(String.format("0.%02d", 1 + seed / 15 % 15));
    }

    /** ABA routing number: nine digits with the 3-7-1 checksum. */
    private static boolean validRouting(String routing) {
        if (!routing.matches("\\d{9}")) {
            return false;
        }
        int[] weights = {3, 7, 1, 3, 7, 1, 3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += weights[i] * (routing.charAt(i) - '0');
        }
        return sum % 10 == 0;
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static Object addBank(WalletApiServer.Call call) throws Exception {
        JSONObject in = call.json();
        String routing = in.optString("routingNumber");
        String account = in.optString("accountNumber");
        if (!validRouting(routing)) {
            return fail("Invalid routing number.");
        }
        if (!account.matches("\\d{4,17}")) {
            return fail("Invalid account number. It must have 4 to 17 digits.");
        }
        JSONArray banks = banks(call);
        for (int i = 0; i < banks.length(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            if (bank.getString("routingNumber").equals(routing) && bank.getString("accountNumber").equals(account)) {
                return fail("This bank account is already linked.");
            }
        }
        banks.put(new JSONObject().put("eftId", nextId(call, "EFT")).put("nickName", in.optString("nickName"))
                .put("achType", in.optString("typeOfBankAccount")).put("nameOnAccount", in.optString("nameOnAccount"))
                .put("routingNumber", routing).put("accountNumber", account).put("initialAmount", in.optString("amount"))
                .put("verified", false).put("primaryAccount", "false").put("microDeposits", microDeposits(account)));
        return done(new JSONObject());
    }

    /** Adds a card (card null) or updates one; a masked number on update keeps the number on file. */
    private static Object saveCard(WalletApiServer.Call call, JSONObject card) throws Exception {
        JSONObject in = call.json();
        String number = in.optString("cardNumber");
        boolean update = card != null;
        if (update && number.equals(mask(card.getString("cardNumber")))) {
            number = card.getString("cardNumber");
        }
        if (!luhn(number)) {
            return fail("Invalid card number.");
        }
        YearMonth expiry;
        try {
            expiry = YearMonth.of(Integer.parseInt(in.optString("cardExpirationYear")), Integer.parseInt(in.optString("cardExpirationMonth")));
        } catch (RuntimeException e) {
            return fail("Invalid expiration date.");
        }
        if (expiry.isBefore(YearMonth.now())) {
            return fail("The card has expired.");
        }
        if (!update) {
            card = new JSONObject().put("cardId", nextId(call, "CC")).put("verified", false).put("primaryCard", "false")
                    .put("microDeposits", microDeposits(number));
            cards(call).put(card);
        }
        for (String key : new String[]{"cardType", "cardExpirationMonth", "cardExpirationYear", "cardNameOnCard", "nickName",
                "firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "zip", "country"}) {
            card.put(key, in.optString(key));
        }
        card.put("cardNumber", number);
        return done(new JSONObject());
    }

    private static Object verify(WalletApiServer.Call call, JSONArray items, String key) throws Exception {
        JSONObject in = call.json();
        JSONObject item = find(items, key, in.optString("id"));
        if (item == null || item.getBoolean("verified")) {
            return fail("No pending micro deposits for this account.");
        }
        JSONArray expected = item.getJSONArray("microDeposits");
        BigDecimal first = new BigDecimal(expected.getString(0));
        BigDecimal second = new BigDecimal(expected.getString(1));
        try {
            BigDecimal one = new BigDecimal(in.optString("deposit1"));
            BigDecimal two = new BigDecimal(in.optString("deposit2"));
            if ((one.compareTo(first) == 0 && two.compareTo(second) == 0) || (one.compareTo(second) == 0 && two.compareTo(first) == 0)) {
                item.put("verified", true);
                data(call).put("lastFailure", "");
                return done(new JSONObject());
            }
        } catch (NumberFormatException e) {
            // an amount that is not a number fails like a wrong one
        }
        data(call).put("lastFailure", "Your last verification of " + item.getString("nickName") + " failed: the amounts did not match.");
        return fail("The micro deposit amounts do not match.");
    }

    /** The amount as sent, or null when it is no number of at most two decimals. */
    private static BigDecimal amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(value.trim());
            return amount.scale() > 2 ? null : amount.setScale(2);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Object load(WalletApiServer.Call call) throws Exception {
        JSONObject in = call.json();
        if (!pinOk(call, in.optString("userPinCode"))) {
            return fail("Invalid PIN.");
        }
        boolean byCard = !in.optString("cardId").isEmpty();
        JSONObject source = byCard ? find(cards(call), "cardId", in.optString("cardId")) : find(banks(call), "eftId", in.optString("eftId"));
        if (source == null || !source.getBoolean("verified")) {
            return fail("Please select a verified " + (byCard ? "card." : "bank account."));
        }
        if (byCard && !in.optString("cvv").matches("Amex".equalsIgnoreCase(source.getString("cardType")) ? "\\d{4}" : "\\d{3}")) {
            return fail("Invalid CVV.");
        }
        JSONObject limits = data(call).getJSONObject("limits");
        BigDecimal min = new BigDecimal(limits.getString("minLoad"));
        BigDecimal max = new BigDecimal(limits.getString(byCard ? "maxCardLoad" : "maxBankLoad"));
        BigDecimal amount = amount(in.optString("amount"));
        if (amount == null || amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            return fail("The amount must be between " + min + " and " + max + ".");
        }
        addToWallet(call, amount.doubleValue());
        return done(new JSONObject());
    }

    private static Object requestFunds(WalletApiServer.Call call) throws Exception {
        JSONObject in = call.json();
        if (!pinOk(call, in.optString("userPinCode"))) {
            return fail("Invalid PIN.");
        }
        String from = in.optString("requestedFrom").replaceAll("\\D", "");
        if (from.length() != 10) {
            return fail("Please enter a valid mobile wallet number.");
        }
        if (from.equals(in.optString("mobileWalletNumber"))) {
            return fail("You cannot request funds from your own wallet.");
        }
        BigDecimal amount = amount(in.optString("amount"));
        if (amount == null || amount.signum() <= 0) {
            return fail("Please enter a valid amount.");
        }
        data(call).getJSONArray("requests").put(new JSONObject().put("requestId", nextId(call, "RQ")).put("requestedFrom", from)
                .put("amount", amount.toPlainString()).put("description", in.optString("description"))
                .put("tip", in.optString("tip")).put("status", "Pending"));
        return done(new JSONObject());
    }

    private static JSONObject checkService(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("outsideServices").getJSONObject("checkDeposit");
    }

    /** The session named by the last part of the path (the token the service gave), or null. */
    private static JSONObject session(WalletApiServer.Call call) throws Exception {
        return checkService(call).getJSONObject("sessions").optJSONObject(call.path.substring(call.path.lastIndexOf('/') + 1));
    }

    /** Keeps one side's image (Side 0 the front, 1 the back); an accepted image is answered with no content, the app's cue to go on. */
    private static Object checkImage(WalletApiServer.Call call) throws Exception {
        JSONObject session = session(call);
        JSONObject in = call.json();
        if (session == null || in.optString("Base64Image").isEmpty()) {
            return fail("No session or no image.");
        }
        session.put(in.optInt("Side") == 0 ? "front" : "back", in.getString("Base64Image"));
        return "";
    }

    /** The image check: it passes with both sides kept, and gives the amount and numbers of the check being deposited. */
    private static Object checkReading(WalletApiServer.Call call) throws Exception {
        JSONObject session = session(call);
        if (session == null) {
            return fail("No session.");
        }
        JSONArray checks = checkService(call).getJSONArray("checks");
        int i = 0;
        while (i < checks.length() && checks.getJSONObject(i).has("itemNumber")) {
            i++;
        }
        boolean passed = session.has("front") && session.has("back") && i < checks.length();
        JSONObject reading = new JSONObject().put("HasTransactionId", passed).put("HasFrontImage", session.has("front"))
                .put("HasBackImage", session.has("back")).put("IQAPerformed", true).put("IQAPassed", passed)
                .put("IQAMessage", passed ? "" : "The check could not be read. Please take both photos again.");
        if (passed) {
            JSONObject check = checks.getJSONObject(i);
            session.put("check", i);
            reading.put("Amount", check.getDouble("amount")).put("CheckNumber", check.getString("checkNumber"))
                    .put("ABANumber", check.getString("abaNumber")).put("AccountNumber", check.getString("accountNumber"));
        }
        return reading;
    }

    /** Submits the check the session read: it gets the next item number and counts as deposited. */
    private static Object submitCheck(WalletApiServer.Call call) throws Exception {
        JSONObject session = session(call);
        if (session == null || !session.has("check")) {
            return fail("No check was read in this session.");
        }
        JSONObject check = checkService(call).getJSONArray("checks").getJSONObject(session.getInt("check"));
        check.put("itemNumber", next(checkService(call), "nextItemNumber"));
        return new JSONObject().put("ItemNumber", check.getLong("itemNumber")).put("Amount", check.getDouble("amount"))
                .put("AccountMask", mask(check.getString("accountNumber"))).put("PayDate", call.json().optString("PayDate"))
                .put("Status", 0).put("StatusFlag", "Accepted").put("Message", "The check was accepted for deposit.");
    }
}
