// Stand-in for the wallet back end: the answers for send money (to wallets, banks and abroad, bill pay), read from
// the "sendMoney" key of the account file; a send lowers the balance under the "wallet" key.
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

final class SendMoneyRoutes {

    private SendMoneyRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/mobilewallet/MoveMoney", SendMoneyRoutes::moveMoney);
        server.on("/mobilewallet/TransfertoBankFromMwallet", SendMoneyRoutes::toLinkedBank);
        server.on("/mobilewallet/TransferFundNonLinkedAC", SendMoneyRoutes::toTypedBank);

        server.on("/mobilewallet/GetCountryList", call -> ok(data(call).getJSONArray("countries")));
        server.on("/mobilewallet/GetSupplierTypeList", call -> ok(data(call).getJSONArray("supplierTypes")));
        server.on("/mobilewallet/SupplierList", SendMoneyRoutes::suppliers);
        server.on("/mobilewallet/GetAvailableCurrencies", call -> ok(data(call).getJSONArray("currencies")));
        server.on("/mobilewallet/InitFundTransferOutsideUS", call ->
                ok(new JSONObject().put("availableBalance", money(wallet(call).getDouble("availableBalance")))));
        server.on("/mobilewallet/FundTransferOutsideUS", SendMoneyRoutes::swift);
        server.on("/mobilewallet/GetBankAccountType", call -> ok(data(call).getJSONArray("bankAccountTypes")));
        server.on("/mobilewallet/GetOwnershipTypes", call -> ok(data(call).getJSONArray("ownershipTypes")));
        server.on("/mobilewallet/BeneficiaryBankRequiredInformation", SendMoneyRoutes::beneficiaryFields);
        server.on("/mobilewallet/FundTransferUsingPayQuicker", SendMoneyRoutes::payQuicker);

        server.on("/mobilewallet/GetPaymentMethods", call -> ok(sigue(call).getJSONArray("paymentMethods")));
        server.on("/mobilewallet/AgentsOrSubAgents", SendMoneyRoutes::agents);
        server.on("/mobilewallet/SigueCurrencyAndAgentLocation", call -> ok(new JSONObject()
                .put("currency", sigue(call).getJSONArray("currencies"))
                .put("agentLocation", select(sigue(call).getJSONArray("agentLocations"), "agentId", call.json().optString("agentId")))));
        server.on("/mobilewallet/InitSigueInfoData", call -> ok(sigue(call).getJSONObject("info")));
        server.on("/mobilewallet/GetRegisteredSender", call -> ok(sigue(call).getJSONObject("sender")));
        server.on("/mobilewallet/GetAllBeneficiary", SendMoneyRoutes::receivers);
        server.on("/mobilewallet/GetBeneficiaryDetails", call -> {
            JSONObject receiver = find(sigue(call).getJSONArray("receivers"), "recieverId", call.param("beneficiaryId"));
            return receiver == null ? fail("Receiver not found") : ok(receiver);
        });
        server.on("/mobilewallet/FundTransferUsingSigue", SendMoneyRoutes::sigueTransfer);

        server.on("/mobilewallet/Provider/", SendMoneyRoutes::providers);
        server.on("/mobilewallet/Product/", call -> ok(select(topUp(call).getJSONArray("products"), "providerCode", call.param("providerCode"))));
        server.on("/mobilewallet/SendValue/", SendMoneyRoutes::sendValues);
        server.on("/mobilewallet/FundTransferToPrepaidWirelessAccount", SendMoneyRoutes::topUpTransfer);

        server.on("/mobilewallet/FundTransferUsingAxeOrUnionPay", SendMoneyRoutes::unionPay);

        server.on("/mobilewallet/InitBillPayData", call -> ok(new JSONObject()
                .put("categories", billPay(call).getJSONArray("categories"))
                .put("identificationTypes", billPay(call).getJSONArray("identificationTypes"))
                .put("productTypes", billPay(call).getJSONArray("productTypes"))
                .put("qpcCodes", billPay(call).getJSONArray("qpcCodes"))
                .put("occupations", billPay(call).getJSONArray("occupations"))));
        server.on("/mobilewallet/GetSigueCountryList", call -> ok(data(call).getJSONArray("countries")));
        server.on("/mobilewallet/GetStates", call -> ok(billPay(call).getJSONArray("states")));
        server.on("/mobilewallet/GetBillPaymentSubCategory", call ->
                ok(select(billPay(call).getJSONArray("subCategories"), "categoryId", call.param("categoryId"))));
        server.on("/mobilewallet/GetBiller", call ->
                ok(select(billPay(call).getJSONArray("billers"), "subCategoryName", call.param("subCategoryName"))));
        server.on("/mobilewallet/GetBillerInformation", call -> {
            JSONObject biller = find(billPay(call).getJSONArray("billers"), "billerName", call.param("billerName"));
            return biller == null ? fail("Biller not found") : ok(biller);
        });
        server.on("/mobilewallet/GetIdentificationInformation", SendMoneyRoutes::identification);
        server.on("/mobilewallet/BillPaymentCalculateFee", SendMoneyRoutes::billFee);
        server.on("/mobilewallet/BillPaymentCreateTransaction", SendMoneyRoutes::payBill);
        server.on("/mobilewallet/BillPayTransactionReceipt", SendMoneyRoutes::receipt);
        server.on("/mobilewallet/GetAllTransactionDetails", call -> ok(billPay(call).getJSONArray("payments")));
        server.on("/mobilewallet/BillPaymentCancelTransaction", SendMoneyRoutes::cancelBill);
    }

    private static JSONObject moveMoney(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        String to = body.optString("toMdn");
        if (to.equals(call.account.getJSONObject("user").optString("mdn")) || find(data(call).getJSONArray("walletUsers"), "mobileNo", to) == null) {
            return fail("No wallet with the number " + to);
        }
        return debit(call, body.optString("userPinCode"), amount(body.opt("amount")), 0);
    }

    private static JSONObject toLinkedBank(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject bank = find(call.account.getJSONObject("loadMoney").getJSONArray("banks"), "eftId", body.optString("acctInfo"));
        if (bank == null || !bank.optBoolean("verified")) {
            return fail("Choose a verified bank account");
        }
        return debit(call, body.optString("userPinCode"), amount(body.opt("amount")), 0);
    }

    private static JSONObject toTypedBank(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        if (!body.optString("routingNumber").matches("\\d{9}")) {
            return fail("The routing number must have 9 digits");
        }
        if (!body.optString("accountNumber").matches("\\d{4,17}")) {
            return fail("The account number is not valid");
        }
        return debit(call, body.optString("pin"), amount(body.opt("amount")), 0);
    }

    /** The providers of the chosen types that serve the country and the amount, each with its fee and total. */
    private static JSONObject suppliers(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        double amount = amount(body.opt("amount"));
        if (amount <= 0) {
            return fail("Enter a valid amount");
        }
        if (amount > wallet(call).getDouble("availableBalance")) {
            return fail("The amount is more than your available balance");
        }
        String types = String.valueOf(body.opt("supplierTypes")).replace(" ", "");
        JSONArray all = data(call).getJSONArray("suppliers");
        JSONArray data = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            boolean typeChosen = types.matches(".*[\\[,]" + s.getInt("supplierTypeId") + "[,\\]].*");
            if (typeChosen && s.getJSONArray("countries").toString().contains("\"" + body.optString("id") + "\"")
                    && amount <= s.getDouble("masterMaxAmount")) {
                double fee = s.getDouble("transactionFee");
                data.put(new JSONObject().put("mcnSupplierId", s.getInt("mcnSupplierId")).put("mcnSupplierName", s.getString("mcnSupplierName"))
                        .put("actionPage", s.getString("actionPage")).put("supplierTypeId", s.getInt("supplierTypeId"))
                        .put("amount", amount).put("transactionFee", fee).put("transactionCost", fee).put("additionalCost", 0.0)
                        .put("totalCost", amount + fee).put("masterMaxAmount", s.getDouble("masterMaxAmount"))
                        .put("channelMaxAmount", s.getDouble("masterMaxAmount")).put("isActive", true)
                        .put("speedOfDelivery", s.getString("speedOfDelivery")).put("transferInCurrency", s.getString("transferInCurrency"))
                        .put("logo", "https://wallet-api.example/AppDataAPIV2/api/mobilewallet/GetImage?supplier=" + s.getInt("mcnSupplierId")));
            }
        }
        return data.length() == 0 ? fail("No provider sends this amount to this country") : ok(data);
    }

    private static JSONObject beneficiaryFields(WalletApiServer.Call call) throws Exception {
        JSONObject supplier = supplier(call, call.json().optInt("mcnSupplierId"));
        if (supplier == null) {
            return fail("Unknown provider");
        }
        JSONArray names = supplier.optJSONArray("beneficiaryFields");
        JSONArray data = new JSONArray();
        for (int i = 0; names != null && i < names.length(); i++) {
            data.put(new JSONObject().put("name", names.getString(i)).put("value", ""));
        }
        return ok(data);
    }

    private static JSONObject swift(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        for (String key : new String[]{"nameOnAccount", "swiftNumber", "accountNumber", "address1", "city"}) {
            if (body.optString(key).trim().isEmpty()) {
                return fail("The beneficiary's " + key + " is required");
            }
        }
        return abroad(call, body, body.optString("pin"));
    }

    private static JSONObject payQuicker(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject beneficiary = body.optJSONObject("BeneficiaryBankInformation");
        JSONObject bank = body.optJSONObject("bankInformation");
        if (beneficiary == null || bank == null || beneficiary.optString("beneficiaryName").trim().isEmpty()) {
            return fail("The beneficiary's name is required");
        }
        if (bank.optString("accountType").isEmpty() || bank.optString("bankAccountOwnerShipType").isEmpty()) {
            return fail("Choose the account type and the account owner");
        }
        return abroad(call, body, body.optString("pin"));
    }

    /** A transfer through a provider: its amount plus the provider's fee leave the wallet. */
    private static JSONObject abroad(WalletApiServer.Call call, JSONObject body, String pin) throws Exception {
        JSONObject chosen = body.optJSONObject("supplier");
        JSONObject supplier = chosen == null ? null : supplier(call, chosen.optInt("mcnSupplierId"));
        if (supplier == null) {
            return fail("Unknown provider");
        }
        return debit(call, pin, amount(chosen.opt("amount")), supplier.getDouble("transactionFee"));
    }

    private static JSONObject agents(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONArray all = sigue(call).getJSONArray("agents");
        JSONArray data = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject agent = all.getJSONObject(i);
            if (agent.getString("countryId").equals(body.optString("countryId"))
                    && agent.getJSONArray("cities").toString().toLowerCase(Locale.US).contains("\"" + body.optString("cityName").toLowerCase(Locale.US) + "\"")) {
                data.put(new JSONObject().put("id", agent.getString("id")).put("name", agent.getString("name")));
            }
        }
        return ok(data).put("errorMessage", data.length() == 0 ? "No agent pays out in " + body.optString("cityName") : "");
    }

    private static JSONObject receivers(WalletApiServer.Call call) throws Exception {
        JSONArray all = sigue(call).getJSONArray("receivers");
        JSONArray data = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            if (r.getString("receiverCountryName").equalsIgnoreCase(call.param("countryName"))) {
                data.put(new JSONObject().put("receiverId", r.getString("recieverId"))
                        .put("receiverName", r.getString("receiverFirstName") + " " + r.getString("receiverLastName")));
            }
        }
        return data.length() == 0 ? fail("No saved receivers in " + call.param("countryName")) : ok(data);
    }

    private static JSONObject sigueTransfer(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        if (body.optString("paymentMethodId").isEmpty() || body.optString("agentId").isEmpty() || body.optString("currencyId").isEmpty()) {
            return fail("Choose the payment method, the agent and the currency");
        }
        JSONObject sender = body.optJSONObject("senderInformation");
        JSONObject receiver = body.optJSONObject("beneficiaryInformation");
        for (String key : new String[]{"senderFirstName", "senderLastName", "senderPhone"}) {
            if (sender == null || sender.optString(key).isEmpty()) {
                return fail("The sender's " + key.substring(6) + " is required");
            }
        }
        for (String key : new String[]{"receiverFirstName", "receiverLastName", "receiverCityName"}) {
            if (receiver == null || receiver.optString(key).isEmpty()) {
                return fail("The receiver's " + key.substring(8) + " is required");
            }
        }
        return abroad(call, body, body.optString("pin"));
    }

    /** The operators of the country whose calling code starts the mobile number. */
    private static JSONObject providers(WalletApiServer.Call call) throws Exception {
        String number = call.param("accountNumber");
        JSONArray countries = data(call).getJSONArray("countries");
        for (int i = 0; i < countries.length(); i++) {
            if (number.startsWith(countries.getJSONObject(i).getString("countryCode"))) {
                JSONArray operators = select(topUp(call).getJSONArray("providers"), "countryId", countries.getJSONObject(i).getString("id"));
                if (operators.length() > 0) {
                    return ok(operators);
                }
            }
        }
        return fail("No operator found for the number " + number);
    }

    private static JSONObject sendValues(WalletApiServer.Call call) throws Exception {
        JSONObject product = find(topUp(call).getJSONArray("products"), "productCode", call.param("productCode"));
        if (product == null) {
            return fail("Unknown product");
        }
        JSONArray values = new JSONArray();
        for (int i = 0; i < product.getJSONArray("sendValues").length(); i++) {
            String value = product.getJSONArray("sendValues").getString(i);
            values.put(new JSONObject().put("text", "$" + value + ".00").put("value", value));
        }
        return ok(new JSONObject().put("sendValue", values).put("displaySendValue", values.length() > 1));
    }

    private static JSONObject topUpTransfer(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject product = find(topUp(call).getJSONArray("products"), "productCode", body.optString("productCode"));
        if (product == null || !product.getString("providerCode").equals(body.optString("providerCode"))) {
            return fail("Choose an operator and a product");
        }
        if (!product.getJSONArray("sendValues").toString().contains("\"" + new java.math.BigDecimal(amount(body.opt("amount"))).stripTrailingZeros().toPlainString() + "\"")) {
            return fail("This product cannot send " + body.opt("amount"));
        }
        JSONObject supplier = supplier(call, body.optJSONObject("supplier") == null ? 0 : body.getJSONObject("supplier").optInt("mcnSupplierId"));
        if (supplier == null) {
            return fail("Unknown provider");
        }
        return debit(call, body.optString("pin"), amount(body.opt("amount")), supplier.getDouble("transactionFee"));
    }

    private static JSONObject unionPay(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject bank = body.optJSONObject("bankInformation");
        JSONObject beneficiary = body.optJSONObject("beneficiaryInformation");
        if (bank == null || bank.optString("accountNumber").isEmpty() || bank.optString("swiftCode").isEmpty()) {
            return fail("The bank account and SWIFT code are required");
        }
        if (beneficiary == null || beneficiary.optString("beneficiaryName").isEmpty() || beneficiary.optString("beneficiaryCity").isEmpty()) {
            return fail("The beneficiary's name and city are required");
        }
        return abroad(call, body, body.optString("pin"));
    }

    private static JSONObject identification(WalletApiServer.Call call) throws Exception {
        JSONObject type = find(billPay(call).getJSONArray("identificationTypes"), "identificationTypeName", call.param("IdentificationTypeName"));
        if (type == null) {
            return fail("Unknown identification type");
        }
        JSONObject data = new JSONObject();
        for (String key : new String[]{"numberRequired", "deliveryDateRequired", "voidDateRequired", "issueDateRequired", "issueCountryRequired",
                "issuePlaceRequired", "bothSidesRequired", "isMainCountryIdentification", "isForeignIdentification"}) {
            data.put(key, type.optBoolean(key));
        }
        return ok(data);
    }

    private static JSONObject billFee(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject biller = find(billPay(call).getJSONArray("billers"), "billerId", body.optString("billerId"));
        if (biller == null) {
            return fail("Choose a biller");
        }
        double amount = amount(body.opt("amount"));
        if (amount <= 0) {
            return fail("Enter a valid amount");
        }
        double fee = biller.getDouble("fee");
        return ok(new JSONObject().put("originAmount", money(amount)).put("destinationAmount", money(amount)).put("paymentFee", money(fee))
                .put("totalAmount", money(amount + fee)).put("billerName", biller.getString("billerName")).put("deliveryOption", "Next business day")
                .put("rules", new JSONArray().put(new JSONObject().put("name", "Cancellation").put("message", "You can cancel this payment until it is sent."))));
    }

    private static JSONObject payBill(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject biller = find(billPay(call).getJSONArray("billers"), "billerId", body.optString("billerId"));
        if (biller == null) {
            return fail("Choose a biller");
        }
        if (biller.getString("billerInstructions").contains("zip") && body.optString("billerZip").isEmpty()) {
            return fail("This biller needs the service zip code").put("data", new JSONObject().put("MissingBillerZip", true)
                    .put("DynamicDataElements", new JSONObject().put("QPC", new JSONArray()).put("PRODUCT TYPE", new JSONArray())));
        }
        double amount = amount(body.opt("amount"));
        JSONObject answer = debit(call, body.optString("pin"), amount, biller.getDouble("fee"));
        if (!answer.getBoolean("success")) {
            return answer;
        }
        int id = next(billPay(call), "nextId");
        billPay(call).getJSONArray("payments").put(new JSONObject().put("transactionId", "BP-" + id).put("transactionReferenceId", "REF-" + id)
                .put("createTransationKey", "KEY-" + id).put("billerId", biller.getString("billerId")).put("billerName", biller.getString("billerName"))
                .put("originAmount", String.format(Locale.US, "%.2f", amount)).put("createdDate", today())
                .put("status", "Active").put("receiptId", "RC-" + id).put("accountNumber", body.optString("accountNumber")));
        return ok(new JSONObject().put("messageText", "Payment sent").put("receiptNumber", "RC-" + id)
                .put("billPaymentText", "<b>" + money(amount) + "</b> to " + biller.getString("billerName") + " for account " + body.optString("accountNumber")));
    }

    private static JSONObject receipt(WalletApiServer.Call call) throws Exception {
        JSONObject payment = find(billPay(call).getJSONArray("payments"), "receiptId", call.json().optString("receiptNumber"));
        if (payment == null) {
            return fail("Receipt not found");
        }
        return ok(new JSONObject().put("template", "<html><body><h3>Receipt " + payment.getString("receiptId") + "</h3><p>"
                + payment.getString("billerName") + ": $" + payment.getString("originAmount") + " (" + payment.getString("status") + ")</p></body></html>"));
    }

    private static JSONObject cancelBill(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject payment = find(billPay(call).getJSONArray("payments"), "transactionId", body.optString("transactionId"));
        if (payment == null || !payment.getString("createTransationKey").equals(body.optString("createTransationKey"))) {
            return fail("Payment not found");
        }
        if (!payment.getString("status").equals("Active")) {
            return fail("This payment can no longer be cancelled");
        }
        payment.put("status", "Cancelled");
        addToWallet(call, amount(payment.getString("originAmount")));
        return ok();
    }

    /** Checks the PIN and the amount, then takes the amount and the fee from the wallet balance. */
    private static JSONObject debit(WalletApiServer.Call call, String pin, double amount, double fee) throws Exception {
        if (!pinOk(call, pin)) {
            return fail("The PIN is not correct");
        }
        if (amount <= 0) {
            return fail("Enter a valid amount");
        }
        if (amount + fee > wallet(call).getDouble("availableBalance")) {
            return fail("Insufficient funds");
        }
        addToWallet(call, -amount - fee);
        return ok();
    }

    private static JSONObject supplier(WalletApiServer.Call call, int id) throws Exception {
        return find(data(call).getJSONArray("suppliers"), "mcnSupplierId", String.valueOf(id));
    }

    private static JSONArray select(JSONArray list, String key, String value) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(key).equalsIgnoreCase(value)) {
                out.put(list.getJSONObject(i));
            }
        }
        return out;
    }

    private static JSONObject data(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("sendMoney");
    }

    private static JSONObject sigue(WalletApiServer.Call call) throws Exception {
        return data(call).getJSONObject("sigue");
    }

    private static JSONObject topUp(WalletApiServer.Call call) throws Exception {
        return data(call).getJSONObject("topUp");
    }

    private static JSONObject billPay(WalletApiServer.Call call) throws Exception {
        return data(call).getJSONObject("billPay");
    }
}
