// Stand-in for the wallet back end: the answers for settings and visual search.
// The account's "settings" holds the personal info, the addresses, the useful links, the trouble tickets, the language ids
// the channel offers, the identity record (SSN, follow-up questions and their answers), the products the visual search
// knows (with the colour a picture of each has) and the past searches. Changes that other screens read land where those
// read them: the password under "login", the language and currency under "user", a purchase under "wallet".
// The visual-search image host (images.mwallet-backend.example/Prod/postImage/) answers here too: it matches a picture
// to the product whose colour is nearest to the picture's average colour.
package com.brimevik.stub.walletapi;

import static com.brimevik.stub.walletapi.WalletApiServer.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

final class SettingsRoutes {

    /** A frame matches a product when its score is at least this. */
    private static final double MATCH = 0.8;

    private SettingsRoutes() {
    }

    static void register(WalletApiServer server) {
        server.on("/accounts/ChangePassword", SettingsRoutes::changePassword);
        server.on("/mobilewallet/SetCustomerCurrency", SettingsRoutes::setCurrency);
        server.on("/mobilewallet/SetCustomerLanguage", call -> {
            JSONArray offered = settings(call).getJSONArray("languageIds");
            for (int i = 0; i < offered.length(); i++) {
                if (String.valueOf(offered.getInt(i)).equals(call.param("langId"))) {
                    call.account.getJSONObject("user").put("languageID", offered.getInt(i));
                    return ok(null);
                }
            }
            return fail("This language is not offered.");
        });
        server.on("/mobilewallet/MCashLinks", call -> ok(settings(call).getJSONArray("links")));
        server.on("/mobilewallet/CreateTroubleTicket", SettingsRoutes::createTicket);
        server.on("/mobilewallet/CloseAccount", call -> {
            settings(call).put("closed", true);
            return ok(null);
        });
        server.on("/mobilewallet/UploadProfileImage", call -> {
            String image = call.json().optString("profileImage");
            if (image.isEmpty()) {
                return fail("No picture was received.");
            }
            settings(call).put("profileImage", image);
            return ok(null);
        });

        server.on("/mobilewallet/GetCustomerPersonalInfo", call -> ok(settings(call).getJSONObject("personalInfo")));
        server.on("/mobilewallet/UpdateCustomerPersonalInfo", SettingsRoutes::updatePersonalInfo);
        server.on("/mobilewallet/GetCustomerShippingAddress", call -> ok(settings(call).getJSONArray("shippingAddresses")));
        server.on("/mobilewallet/UpdateCustomerShippingAddress", SettingsRoutes::saveAddress);
        server.on("/mobilewallet/DeleteShippingAddress", call -> {
            if (!pinOk(call, call.param("userPinCode"))) {
                return fail("Invalid PIN");
            }
            JSONArray addresses = settings(call).getJSONArray("shippingAddresses");
            for (int i = 0; i < addresses.length(); i++) {
                if (addresses.getJSONObject(i).getString("recordId").equals(call.param("recordId"))) {
                    addresses.remove(i);
                    return ok(null);
                }
            }
            return fail("Address not found");
        });

        server.on("/mobilewallet/GetCustomerInfoData", call -> {
            JSONObject data = new JSONObject(settings(call).getJSONObject("personalInfo").toString());
            return ok(data.put("ssn", identity(call).getString("ssn")));
        });
        server.on("/mobilewallet/USOnlyCustomerKYC/", SettingsRoutes::verifyIdentity);
        server.on("/mobilewallet/USOnlyCustomerKYCQuestionAnswer/", SettingsRoutes::answerQuestions);

        server.on("/Prod/postImage/", SettingsRoutes::matchPicture);
        server.on("/mobilewallet/ProductListFromTrigger", SettingsRoutes::productsFound);
        server.on("/mobilewallet/ProductListSearchHistory", call -> ok(settings(call).getJSONArray("searchHistory")));
        server.on("/mobilewallet/CreatePaymentForTrigger", SettingsRoutes::buy);
    }

    private static JSONObject changePassword(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        JSONObject login = call.account.getJSONObject("login");
        // The caller is the signed-in user; the app sends the user name only when the device stored it (ValidateSecurityCode).
        String userName = body.optString("userName");
        if (!userName.isEmpty() && !login.getString("userName").equalsIgnoreCase(userName)
                || !login.getString("password").equals(body.optString("oldPassword"))) {
            return fail("The current password is not correct.");
        }
        if (body.optString("newPassword").length() < 8) {
            return fail("The new password must have at least 8 characters.");
        }
        login.put("password", body.getString("newPassword"));
        return ok(null);
    }

    private static JSONObject setCurrency(WalletApiServer.Call call) throws Exception {
        String currency = call.json().optString("currency");
        JSONArray offered = call.account.getJSONObject("sendMoney").getJSONArray("currencies");
        for (int i = 0; i < offered.length(); i++) {
            if (offered.getJSONObject(i).getString("currencySymbol").equals(currency)) {
                call.account.getJSONObject("user").put("customerCurrency", currency);
                return ok(null);
            }
        }
        return fail("The currency " + currency + " is not offered.");
    }

    private static JSONObject createTicket(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        if (body.optString("subject").trim().isEmpty() || body.optString("comments").trim().isEmpty()) {
            return fail("Enter a subject and a description.");
        }
        if (!body.optString("ttType").matches("[12]")) {
            return fail("Choose the kind of ticket.");
        }
        int id = next(settings(call), "nextTicketId");
        settings(call).getJSONArray("tickets").put(new JSONObject().put("ticketId", String.valueOf(id)).put("subject", body.getString("subject"))
                .put("comments", body.getString("comments")).put("ttType", body.getString("ttType")).put("date", today()));
        return ok(new JSONObject().put("ticketId", String.valueOf(id)));
    }

    private static JSONObject updatePersonalInfo(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        for (String key : new String[]{"address", "city", "state", "zip", "country", "contactNumber", "emailAddress"}) {
            if (body.optString(key).trim().isEmpty()) {
                return fail("The field " + key + " is required.");
            }
        }
        JSONObject info = settings(call).getJSONObject("personalInfo");
        for (String key : new String[]{"address", "address1", "city", "state", "zip", "country", "contactNumber", "emailAddress"}) {
            info.put(key, body.optString(key));
        }
        return ok(null);
    }

    /** Adds an address (no record id) or changes one; a default address takes the default from the others. */
    private static JSONObject saveAddress(WalletApiServer.Call call) throws Exception {
        JSONObject body = call.json();
        if (!pinOk(call, body.optString("userPinCode"))) {
            return fail("Invalid PIN");
        }
        for (String key : new String[]{"firstName", "lastName", "nickName", "address", "city", "state", "zip"}) {
            if (body.optString(key).trim().isEmpty()) {
                return fail("The field " + key + " is required.");
            }
        }
        JSONObject s = settings(call);
        JSONArray addresses = s.getJSONArray("shippingAddresses");
        JSONObject address = null;
        String recordId = body.optString("recordId");
        if (recordId.isEmpty()) {
            recordId = String.valueOf(next(s, "nextAddressId"));
            address = new JSONObject().put("recordId", recordId).put("customerId", call.account.getJSONObject("user").getString("customerId"))
                    .put("nameOfAccount", "").put("country", "US");
            addresses.put(address);
        } else {
            for (int i = 0; i < addresses.length(); i++) {
                if (addresses.getJSONObject(i).getString("recordId").equals(recordId)) {
                    address = addresses.getJSONObject(i);
                }
            }
            if (address == null) {
                return fail("Address not found");
            }
        }
        for (String key : new String[]{"firstName", "lastName", "nickName", "address", "address2", "address3", "city", "state", "zip",
                "daytimePhone", "emailAddress"}) {
            address.put(key, body.optString(key));
        }
        boolean isDefault = "true".equalsIgnoreCase(body.optString("isDefault"));
        for (int i = 0; i < addresses.length() && isDefault; i++) {
            addresses.getJSONObject(i).put("isDefault", "False");
        }
        address.put("isDefault", isDefault ? "True" : "False");
        return ok(null);
    }

    /** Checks name, address, SSN and (when sent) date of birth; then the follow-up questions, until they are answered. */
    private static JSONObject verifyIdentity(WalletApiServer.Call call) throws Exception {
        JSONObject info = settings(call).getJSONObject("personalInfo");
        JSONObject identity = identity(call);
        boolean same = call.param("firstname").trim().equalsIgnoreCase(info.getString("firstName"))
                && call.param("lastname").trim().equalsIgnoreCase(info.getString("lastName"))
                && call.param("zip").trim().equals(info.getString("zip"))
                && call.param("status").equalsIgnoreCase(info.getString("state"))
                && call.param("ssn").replace("-", "").equals(identity.getString("ssn").replace("-", ""))
                && (call.param("dobYear").isEmpty() || info.getString("dateOfBirth").matches(call.param("dobMonth") + "/\\d\\d/" + call.param("dobYear")));
        if (!same) {
            return fail("The details do not match our records.")
                    .put("data", new JSONObject().put("KYC_Result", "FAIL").put("KYC_failure_reason", "Details do not match"));
        }
        if (identity.getBoolean("verified")) {
            return ok(new JSONObject().put("KYC_Result", "PASS").put("KYC_id_number", identity.getString("idNumber")));
        }
        JSONArray questions = new JSONArray();
        for (int i = 0; i < identity.getJSONArray("questions").length(); i++) {
            JSONObject q = identity.getJSONArray("questions").getJSONObject(i);
            questions.put(new JSONObject().put("Prompt", q.getString("prompt")).put("Answer", q.getJSONArray("choices")));
        }
        return ok(new JSONObject().put("KYC_Result", "CHALLENGE").put("KYC_id_number", identity.getString("idNumber"))
                .put("data", new JSONObject().put("Questions", new JSONObject().put("Question", questions))));
    }

    private static JSONObject answerQuestions(WalletApiServer.Call call) throws Exception {
        JSONObject identity = identity(call);
        if (!identity.getString("idNumber").equals(call.param("idNumber"))) {
            return fail("Unknown verification.").put("data", new JSONObject().put("KYC_Result", "FAIL"));
        }
        JSONArray questions = identity.getJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject q = questions.getJSONObject(i);
            String answer = null;
            for (int n = 1; n <= 4; n++) {
                if (q.getString("prompt").equals(call.param("questionType" + n))) {
                    answer = call.param("questionType" + n + "Answer");
                }
            }
            if (!q.getString("answer").equals(answer)) {
                return fail(answer == null ? "Answer every question." : "The answers do not match our records.")
                        .put("data", new JSONObject().put("KYC_Result", "FAIL"));
            }
        }
        identity.put("verified", true);
        JSONArray steps = call.account.getJSONObject("shell").getJSONObject("nextSteps").getJSONArray("profileStatusItems");
        for (int i = 0; i < steps.length(); i++) {
            if (steps.getJSONObject(i).getString("contentKey").equals("IDS_VERIFY_IDENTITY")) {
                steps.getJSONObject(i).put("isComplete", true);
            }
        }
        return ok(new JSONObject().put("KYC_Result", "PASS").put("KYC_id_number", identity.getString("idNumber")));
    }

    /** The image host: a base64 picture in, the nearest product by average colour and a score out. */
    private static JSONObject matchPicture(WalletApiServer.Call call) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(call.body.trim())));
        if (image == null) {
            return new JSONObject().put("errorMessage", "The picture could not be read.");
        }
        long r = 0;
        long g = 0;
        long b = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        long pixels = (long) image.getWidth() * image.getHeight();
        JSONArray products = settings(call).getJSONArray("products");
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < products.length(); i++) {
            int c = Integer.parseInt(products.getJSONObject(i).getString("color").substring(1), 16);
            double distance = Math.sqrt(Math.pow(r / pixels - ((c >> 16) & 0xff), 2) + Math.pow(g / pixels - ((c >> 8) & 0xff), 2)
                    + Math.pow(b / pixels - (c & 0xff), 2));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = products.getJSONObject(i);
            }
        }
        double score = Math.max(0, 1 - bestDistance / 441.7);
        return new JSONObject().put("product", best.getInt("triggerId")).put("confidence", Math.round(score * 100) / 100.0);
    }

    /** The products the frames matched well enough, best first; each found product joins the past searches. */
    private static JSONObject productsFound(WalletApiServer.Call call) throws Exception {
        JSONArray frames = call.jsonArray();
        JSONArray products = settings(call).getJSONArray("products");
        JSONArray found = new JSONArray();
        JSONArray history = new JSONArray();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            for (int f = 0; f < frames.length(); f++) {
                JSONObject frame = frames.getJSONObject(f);
                if (frame.optString("trigger_id").equals(product.getString("triggerId")) && frame.optDouble("score", 0) >= MATCH) {
                    found.put(product);
                    Date now = new Date();
                    JSONObject past = new JSONObject(product.toString())
                            .put("searchDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(now))
                            .put("SearchDisplayDate", new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(now));
                    past.remove("color");
                    history.put(past);
                    break;
                }
            }
        }
        JSONArray earlier = settings(call).getJSONArray("searchHistory");
        for (int i = 0; i < earlier.length(); i++) {
            history.put(earlier.get(i));
        }
        settings(call).put("searchHistory", history);
        if (found.length() == 0) {
            return ok(found).put("errorMessage", "product list not found.");
        }
        return ok(found);
    }

    /** A purchase becomes a payment request from the product's merchant, approved like any other. */
    private static JSONObject buy(WalletApiServer.Call call) throws Exception {
        String triggerId = call.json().optString("triggerId");
        JSONArray products = settings(call).getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            if (product.getString("triggerId").equals(triggerId)) {
                if (product.getString("triggerType").equalsIgnoreCase("Informational")) {
                    return fail("This product is not for sale.");
                }
                String id = String.valueOf(next(settings(call), "nextTransactionId"));
                wallet(call).getJSONArray("pending").put(new JSONObject()
                        .put("transactionId", id).put("requestDate", today()).put("description", product.getString("productName"))
                        .put("amount", String.format(Locale.US, "-$%.2f", Double.parseDouble(product.getString("priceOfProduct"))))
                        .put("merchant", product.getString("merchant")).put("productID", product.getString("productId"))
                        .put("tip", "N").put("quantity", "Y").put("size", "N").put("shippingAddress", "Y").put("requestAutopay", ""));
                return ok(new JSONObject().put("transactionId", id));
            }
        }
        return fail("Product not found");
    }

    private static JSONObject settings(WalletApiServer.Call call) throws Exception {
        return call.account.getJSONObject("settings");
    }

    private static JSONObject identity(WalletApiServer.Call call) throws Exception {
        return settings(call).getJSONObject("identity");
    }
}
