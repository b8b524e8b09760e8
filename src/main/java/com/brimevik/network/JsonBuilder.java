/*
 * Turns the values for one app request into a JSON body. Each public builder wraps its arguments
 * as key/value Pairs in a fixed order and passes them to addParams or addParamsNew. These create a
 * new JSONObject, drop null values and return it. Builders that need nested objects call
 * addParamsNew inside the argument list of addParams, so each inner object is finished before the
 * outer one is filled. VerifyIdentityQUE is the one builder that fills its JSONObject directly.
 * The class has no fields, so every call works only on its own arguments and what it returns.
 */
package com.brimevik.network;

import android.util.Pair;

import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.ProductListFromTriggerRequest;
import com.brimevik.model.SQSProductId;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is static and the class keeps no state, so a body never depends on an earlier call.
 * JSON keys are string literals written in each method and sometimes differ from the parameter
 * names, so renaming a parameter leaves the payload unchanged while editing a literal changes what
 * is sent.
 */
public class JsonBuilder {

    /**
     * A null acctInfo gives an empty object {}, because addParams leaves out null values instead
     * of writing JSON null.
     */
    public static JSONObject setPrimaryAchAccount(String acctInfo) {
        return addParams(new Pair<String, Object>("acctInfo", acctInfo));
    }

    /**
     * Gives exactly the same body as setPrimaryAchAccount for the same input, so nothing in the
     * JSON tells the two operations apart.
     */
    public static JSONObject deleteAchAccount(String acctInfo) {
        return addParams(new Pair<String, Object>("acctInfo", acctInfo));
    }

    /**
     * A null cardId gives {}; any String, including "", is sent unchanged, for example
     * {"cardId":""}.
     */
    public static JSONObject setPrimaryCreditCard(String cardId) {
        return addParams(new Pair<String, Object>("cardId", cardId));
    }

    /**
     * Gives the same body as setPrimaryCreditCard for the same cardId.
     */
    public static JSONObject deleteCreditCard(String cardId) {
        return addParams(new Pair<String, Object>("cardId", cardId));
    }

    /**
     * The mdn String goes in unchanged; it is not trimmed or validated here.
     */
    public static JSONObject getActiveAccountTypes(String mdn) {
        return addParams(new Pair<String, Object>("mdn", mdn));
    }

    /**
     * The primitive int is boxed to a non-null Integer, so the key is always present and is
     * written as a JSON number, for example triggerId 0 gives {"triggerId":0}.
     */
    public static JSONObject createPaymentForTrigger(int triggerId) {
        return addParams(new Pair<String, Object>("triggerId", triggerId));
    }

    /**
     * The short overload. approve is a String, so a value such as "true" is sent as the JSON
     * string "true", not as a boolean.
     */
    public static JSONObject approveDeclinePendingPayments(String userPinCode, String transactionId, String approve) {
        return addParams(
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("transactionId", transactionId),
                new Pair<String, Object>("approve", approve)
        );
    }

    /**
     * The long overload writes the same first three keys as the short one, then the purchase
     * details. Null details are left out, so calling it with only the pin, id and approve values
     * gives the same JSON as the short overload.
     */
    public static JSONObject approveDeclinePendingPayments(String userPinCode,
                                                           String transactionId,
                                                           String approve,
                                                           String tipAmount,
                                                           String size,
                                                           String quantity,
                                                           String shippingAddress,
                                                           String productID) {

        // Numeric-looking Strings stay strings, for example quantity "2" is sent as
        // "quantity":"2". Keys are written in argument order, though a JSONObject keeps no
        // promised key order when serialised.
        return addParams(
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("transactionId", transactionId),
                new Pair<String, Object>("approve", approve),
                new Pair<String, Object>("tipAmount", tipAmount),
                new Pair<String, Object>("size", size),
                new Pair<String, Object>("quantity", quantity),
                new Pair<String, Object>("shippingAddress", shippingAddress),
                new Pair<String, Object>("productID", productID)

        );
    }

    /**
     * Uses addParamsNew, but an Integer is not an ArrayList, so the result matches what addParams
     * would give: an id of 5 gives {"id":5}, and a null id gives {}.
     */
    public static JSONObject setCommunicationMessageRead(Integer id) {
        return addParamsNew(new Pair<String, Object>("id", id));
    }

    /**
     * Either argument may be null and is then left out, so the body can carry just one of the two
     * identifiers.
     */
    public static JSONObject forgetUsername(String mdn, String mobileWalletNumber) {
        return addParams(
                new Pair<String, Object>("mdn", mdn),
                new Pair<String, Object>("mobileWalletNumber", mobileWalletNumber)
        );
    }

    /**
     * All three values are Strings placed unchanged; comments is not shortened, so long text
     * passes through as is.
     */
    public static JSONObject createTroubleTicket(String subject, String comments, String ttType) {
        return addParams(
                new Pair<String, Object>("subject", subject),
                new Pair<String, Object>("comments", comments),
                new Pair<String, Object>("ttType", ttType)
        );

    }

    /**
     * A single-key body; a null userName gives {}.
     */
    public static JSONObject forgetPassword(String userName) {
        return addParams(
                new Pair<String, Object>("userName", userName)
        );

    }

    /**
     * currency is placed as given; no case change or code check is made here.
     */
    public static JSONObject setCustomerCurrency(String currency) {
        return addParams(
                new Pair<String, Object>("currency", currency)
        );
    }

    /**
     * Null password values are left out instead of being sent as JSON null, so the receiver sees a
     * missing key rather than an empty one.
     */
    public static JSONObject changePassword(String userName, String oldPassword, String newPassword, String securityCode) {
        return addParams(
                new Pair<String, Object>("userName", userName),
                new Pair<String, Object>("oldPassword", oldPassword),
                new Pair<String, Object>("newPassword", newPassword)
        );
    }

    /**
     * amount is a String, so "10.50" is sent as "amount":"10.50"; nothing here parses or rounds
     * it.
     */
    public static JSONObject transferFundFromPrepaidDebitCard(String userPinCode,
                                                              String amount,
                                                              String debitCardId,
                                                              String description) {
        return addParams(
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("debitCardId", debitCardId),
                new Pair<String, Object>("description", description)
        );
    }

    /**
     * Any of the three values may be null and is then left out, giving a body with fewer keys.
     */
    public static JSONObject savePushNotificationToken(String pushToken,
                                                       String deviceType,
                                                       String appName
    ) {
        return addParams(
                new Pair<String, Object>("pushToken", pushToken),
                new Pair<String, Object>("deviceType", deviceType),
                new Pair<String, Object>("appName", appName));

    }

    /**
     * Two-key body; a null pin leaves only alternateId.
     */
    public static JSONObject changeAlternateId(String alternateId,
                                               String pin
    ) {
        return addParams(
                new Pair<String, Object>("alternateId", alternateId),
                new Pair<String, Object>("pin", pin));

    }

    /**
     * Uses the same pushToken and deviceType keys as savePushNotificationToken, without appName.
     */
    public static JSONObject unLinkAccount(String pushToken,
                                           String deviceType
    ) {
        return addParams(
                new Pair<String, Object>("pushToken", pushToken),
                new Pair<String, Object>("deviceType", deviceType));

    }

    /**
     * newMdn and countryCode are separate keys; nothing here joins them into one number.
     */
    public static JSONObject changeMobileWalletNumber(String platformId,
                                                      String newMdn,
                                                      String countryCode
    ) {
        return addParams(
                new Pair<String, Object>("platformId", platformId),
                new Pair<String, Object>("newMdn", newMdn),
                new Pair<String, Object>("countryCode", countryCode));

    }

    /**
     * If both toMdn and toEmailAddress are null the result is {}, so any check that at least one
     * was given has to happen before this call.
     */
    public static JSONObject referAFriend(String toMdn,
                                          String toEmailAddress) {
        return addParams(
                new Pair<String, Object>("toMdn", toMdn),
                new Pair<String, Object>("toEmailAddress", toEmailAddress));

    }

    /**
     * Single-key body built from the companion card id.
     */
    public static JSONObject reorderCompanionCard(String companionCardId
    ) {
        return addParams(
                new Pair<String, Object>("companionCardId", companionCardId));

    }

    /**
     * The first JSON key is literally "key" and carries the caller's key argument; "text" carries
     * the value to check.
     */
    public static JSONObject validateUser(String key, String text, String countryCodeId) {
        return addParams(
                new Pair<String, Object>("key", key),
                new Pair<String, Object>("text", text),
                new Pair<String, Object>("countryCodeId", countryCodeId)
        );
    }

    /**
     * profileImage is put in as a single String, whatever its length, with no change to its
     * content.
     */
    public static JSONObject uploadProfile(String profileImage) {
        return addParams(
                new Pair<String, Object>("profileImage", profileImage)
        );
    }

    /**
     * Takes an Integer, so debitCardId is sent as a JSON number, for example {"debitCardId":12}.
     * Other builders in this class send debitCardId as a String, such as "12".
     */
    public static JSONObject removeDebitCard(Integer debitCardId) {
        return addParams(
                new Pair<String, Object>("debitCardId", debitCardId));
    }

    /**
     * The boolean is boxed and never null, so isPayment is always present, including as false.
     */
    public static JSONObject generateLoadItBarCode(boolean isPayment) {
        return addParams(
                new Pair<String, Object>("isPayment", isPayment));
    }

    /**
     * cardNumber is placed unchanged; no masking or format check happens here.
     */
    public static JSONObject activatePhysicalCard(String cardNumber) {
        return addParams(
                new Pair<String, Object>("cardNumber", cardNumber));
    }

    /**
     * orderVirtualCardAfterDoc and orderPhysicalCardAfterDoc give the same body for the same
     * softFailureId.
     */
    public static JSONObject orderVirtualCardAfterDoc(String softFailureId) {
        return addParams(
                new Pair<String, Object>("softFailureId", softFailureId));
    }

    /**
     * Same key and value as orderVirtualCardAfterDoc.
     */
    public static JSONObject orderPhysicalCardAfterDoc(String softFailureId) {
        return addParams(
                new Pair<String, Object>("softFailureId", softFailureId));
    }

    /**
     * The amount stays a String under the key requestedAmount.
     */
    public static JSONObject requestedAmount(String requestedAmount) {
        return addParams(
                new Pair<String, Object>("requestedAmount", requestedAmount));
    }
    /**
     * Single-key body; a null referenceId gives {}.
     */
    public static JSONObject referenceId(String referenceId) {
        return addParams(
                new Pair<String, Object>("referenceId", referenceId));
    }

    /**
     * Coordinates, postal code and record count are all Strings, so latitude "40.7" is sent as
     * "40.7". Any subset may be null and is left out.
     */
    public static JSONObject ATMLocations(String latitude, String longitude, String postalCode, String recordCount) {
        return addParams(
                new Pair<String, Object>("latitude", latitude),
                new Pair<String, Object>("longitude", longitude),
                new Pair<String, Object>("postalCode", postalCode),
                new Pair<String, Object>("recordCount", recordCount));
    }

    /**
     * Four string filters; null ones are left out, so the body holds only the filters that were
     * given.
     */
    public static JSONObject agentSubAgent(String cityName, String stateName, String countryId, String paymentMethodId) {
        return addParams(
                new Pair<String, Object>("cityName", cityName),
                new Pair<String, Object>("stateName", stateName),
                new Pair<String, Object>("countryId", countryId),
                new Pair<String, Object>("paymentMethodId", paymentMethodId));
    }

    /**
     * Same keys in the same order as currency() below; the two give identical bodies for identical
     * arguments.
     */
    public static JSONObject agentLocation(String countryId, String cityName, String paymentMethodId, String agentId) {
        return addParams(
                new Pair<String, Object>("countryId", countryId),
                new Pair<String, Object>("cityName", cityName),
                new Pair<String, Object>("paymentMethodId", paymentMethodId),
                new Pair<String, Object>("agentId", agentId));
    }


	/**
	 * Two-key body made from the country and payment method ids.
	 */
	public static JSONObject initSigueSenderInfo(String countryId, String paymentMethodId){
		return addParams(
				new Pair<String, Object>("countryId", countryId),
				new Pair<String, Object>("paymentMethodId", paymentMethodId));
	}

    /**
     * Same body as agentLocation for the same arguments.
     */
    public static JSONObject currency(String countryId, String cityName, String paymentMethodId, String agentId) {
        return addParams(
                new Pair<String, Object>("countryId", countryId),
                new Pair<String, Object>("cityName", cityName),
                new Pair<String, Object>("paymentMethodId", paymentMethodId),
                new Pair<String, Object>("agentId", agentId));
    }

    /**
     * Four fields; mWalletNumber keeps its lower-case m in the key.
     */
    public static JSONObject createMWalletNickname(String firstName, String lastName, String nickName, String mWalletNumber) {
        return addParams(
                new Pair<String, Object>("firstName", firstName),
                new Pair<String, Object>("lastName", lastName),
                new Pair<String, Object>("nickName", nickName),
                new Pair<String, Object>("mWalletNumber", mWalletNumber));
    }

    /**
     * Same fields as createMWalletNickname, with nickNameId added first to name the record being
     * changed.
     */
    public static JSONObject updateMWalletNickname(String nickNameId, String firstName, String lastName, String nickName, String mWalletNumber) {
        return addParams(
                new Pair<String, Object>("nickNameId", nickNameId),
                new Pair<String, Object>("firstName", firstName),
                new Pair<String, Object>("lastName", lastName),
                new Pair<String, Object>("nickName", nickName),
                new Pair<String, Object>("mWalletNumber", mWalletNumber));
    }

    /**
     * Six strings; amount stays text and nickName is left out when null.
     */
    public static JSONObject addAchAccount(String routingNumber, String accountNumber, String typeOfBankAccount, String nameOnAccount, String amount, String nickName) {
        return addParams(
                new Pair<String, Object>("routingNumber", routingNumber),
                new Pair<String, Object>("accountNumber", accountNumber),
                new Pair<String, Object>("typeOfBankAccount", typeOfBankAccount),
                new Pair<String, Object>("nameOnAccount", nameOnAccount),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("nickName", nickName)
        );
    }

    /**
     * Ten string fields for the identity check. Date of birth is passed as separate month and year
     * strings with no day key. Nulls are left out.
     */
    public static JSONObject VerifyIdentity(String firstName, String lastName, String address, String city, String state, String zip,
                                            String ssn, String dobMonth, String dobYear, String email) {

        return addParams(
                new Pair<String, Object>("firstName", firstName),
                new Pair<String, Object>("lastName", lastName),
                new Pair<String, Object>("address", address),
                new Pair<String, Object>("city", city),
                new Pair<String, Object>("state", state),
                new Pair<String, Object>("zip", zip),
                new Pair<String, Object>("ssn", ssn),
                new Pair<String, Object>("dobMonth", dobMonth),
                new Pair<String, Object>("dobYear", dobYear),
                new Pair<String, Object>("email", email)
        );
    }


    /**
     * Fills the JSONObject directly instead of using addParams. The presence of each questionType
     * key is decided by the matching answer argument, not by the questionType value itself.
     */
    public static JSONObject VerifyIdentityQUE(String idNumber, String answer1, String questionType1,
                                               String answer2, String questionType2, String answer3, String questionType3, String answer4, String questionType4) {

        JSONObject jsonObject = new JSONObject();
        try {

            // idNumber is added only when it is not null.
            if (idNumber != null)
                jsonObject.put("idNumber", idNumber);

            // When answer1 is non-null but questionType1 is null, JSONObject.put with a null value
            // removes the mapping, so the key stays absent.
            if (answer1 != null)
                jsonObject.put("questionType1", questionType1);

            // Same gate as above, for the second question pair.
            if (answer2 != null)
                jsonObject.put("questionType2", questionType2);

            // Same gate, for the third question pair.
            if (answer3 != null)
                jsonObject.put("questionType3", questionType3);

            // Same gate, for the fourth question pair.
            if (answer4 != null)
                jsonObject.put("questionType4", questionType4);

        } catch (Exception e) {
            // Any exception is printed and the method goes on to return the keys added before it.
            e.printStackTrace();
        }

        // Returns a non-null object, which may be {} when every gating argument is null.
        return jsonObject;
    }

    /**
     * Single accountNumber body; ImageUploadUrl below gives the same JSON for the same value.
     */
    public static JSONObject provider(String accountNumber) {
        return addParams(
                new Pair<String, Object>("accountNumber", accountNumber)
        );
    }
    /**
     * Same body as provider for the same accountNumber.
     */
    public static JSONObject ImageUploadUrl(String accountNumber) {
        return addParams(
                new Pair<String, Object>("accountNumber", accountNumber)
        );
    }

    /**
     * Three lookup fields; null ones are left out.
     */
    public static JSONObject product(String accountNumber, String countryId, String providerCode) {
        return addParams(
                new Pair<String, Object>("accountNumber", accountNumber),
                new Pair<String, Object>("countryId", countryId),
                new Pair<String, Object>("providerCode", providerCode)
        );
    }

    /**
     * Adds productCode to the keys used by product(); values are placed as given.
     */
    public static JSONObject sendValue(String productCode, String providerCode, String countryId, String accountNumber) {
        return addParams(
                new Pair<String, Object>("productCode", productCode),
                new Pair<String, Object>("providerCode", providerCode),
                new Pair<String, Object>("countryId", countryId),
                new Pair<String, Object>("accountNumber", accountNumber)
        );
    }


    /**
     * Credentials are placed in plain JSON fields; a null securityCode is left out, so the body
     * has only userName and password.
     */
    public static JSONObject login(String userName, String password, String securityCode) {
        return addParams(
                new Pair<String, Object>("userName", userName),
                new Pair<String, Object>("password", password),
                new Pair<String, Object>("securityCode", securityCode)
        );
    }


    /**
     * Three fields; a null mdn is left out.
     */
    public static JSONObject validateSecurityCode(String userName, String securityCode, String mdn) {

        return addParams(
                new Pair<String, Object>("userName", userName),
                new Pair<String, Object>("securityCode", securityCode),
                new Pair<String, Object>("mdn", mdn)
        );
    }

    /**
     * Twelve string fields. Prices, volumes and expireDateTimeInUTC are passed as preformatted
     * text and are not parsed or converted here.
     */
    public static JSONObject purchaseOrder(String currencyId,
                                           String volumePurchase,
                                           String price,
                                           String currency,
                                           String tradeType,
                                           String loadMethod,
                                           String loadMethodId,
                                           String pricePerUnit,
                                           String orderType,
                                           String timeInForce,
                                           String expireDateTimeInUTC,
                                           String currentPricePerCoin) {

        // Keys are written in argument order; when two keys are equal the later put replaces the
        // earlier one, and here all twelve are different.
        return addParams(
                new Pair<String, Object>("currencyId", currencyId),
                new Pair<String, Object>("volumePurchase", volumePurchase),
                new Pair<String, Object>("price", price),
                new Pair<String, Object>("currency", currency),
                new Pair<String, Object>("tradeType", tradeType),
                new Pair<String, Object>("loadMethod", loadMethod),
                new Pair<String, Object>("loadMethodId", loadMethodId),
                new Pair<String, Object>("pricePerUnit", pricePerUnit),
                new Pair<String, Object>("orderType", orderType),
                new Pair<String, Object>("timeInForce", timeInForce),
                new Pair<String, Object>("expireDateTimeInUTC", expireDateTimeInUTC),
                new Pair<String, Object>("currentPricePerCoin", currentPricePerCoin)
        );
    }

    /**
     * stolenDate is a String, so any date formatting must be done before this call.
     */
    public static JSONObject debitCardReportStolen(String mdn, String status, String pin, String stolenDate, String debitCardId) {
        return addParams(
                new Pair<String, Object>("mdn", mdn),
                new Pair<String, Object>("status", status),
                new Pair<String, Object>("pin", pin),
                new Pair<String, Object>("stolenDate", stolenDate),
                new Pair<String, Object>("debitCardId", debitCardId)
        );
    }

    /**
     * Four fields, including the old and new PIN as plain strings.
     */
    public static JSONObject debitCardChangePin(String mdn, String debitCardId, String oldPin, String newPin) {
        return addParams(
                new Pair<String, Object>("mdn", mdn),
                new Pair<String, Object>("debitCardId", debitCardId),
                new Pair<String, Object>("oldPin", oldPin),
                new Pair<String, Object>("newPin", newPin)
        );
    }

    /**
     * Only the three PIN fields are sent; no mdn or card id is included in this body.
     */
    public static JSONObject debitCardChangePinPCI(String oldPin, String newPin, String confirmNewPin) {
        return addParams(
                new Pair<String, Object>("oldPin", oldPin),
                new Pair<String, Object>("newPin", newPin),
                new Pair<String, Object>("confirmNewPin", confirmNewPin)
        );
    }

    /**
     * Same purpose of keys as transferFundFromPrepaidDebitCard, plus mdn, with debitCardId as a
     * String.
     */
    public static JSONObject transferFundtoPrepaidDebitCard(String mdn, String debitCardId, String userPinCode, String amount, String description) {
        return addParams(
                new Pair<String, Object>("mdn", mdn),
                new Pair<String, Object>("debitCardId", debitCardId),
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("description", description)
        );
    }

    /**
     * Two strings; status is sent as text.
     */
    public static JSONObject changeAutoPayStatus(String activationId, String status) {
        return addParams(
                new Pair<String, Object>("activationId", activationId),
                new Pair<String, Object>("status", status)
        );
    }

    /**
     * The JSON key is spelled "celluarMdn", so the value from cellularMdn goes out under that
     * exact key; changing the literal changes the payload.
     */
    public static JSONObject suspendUnSuspendSMSData(String activationId, String cellularMdn, String featureCode, String actionCode) {
        return addParams(
                new Pair<String, Object>("activationId", activationId),
                new Pair<String, Object>("celluarMdn", cellularMdn),
                new Pair<String, Object>("featureCode", featureCode),
                new Pair<String, Object>("actionCode", actionCode)
        );
    }

    /**
     * Two-key body; the mdn and card id are placed as given.
     */
    public static JSONObject suspendUnSuspendDebitCard(String mdn, String debitCardId) {
        return addParams(
                new Pair<String, Object>("mdn", mdn),
                new Pair<String, Object>("debitCardId", debitCardId)
        );
    }

    /**
     * amount and description are strings; a null description is left out.
     */
    public static JSONObject moveMoney(String userPinCode, String toMdn, String amount, String description) {
        return addParams(
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("toMdn", toMdn),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("description", description)
        );
    }

    /**
     * Two-argument overload; gives a subset of the five-argument overload's keys.
     */
    public static JSONObject loadMoneyTomCashCard(String userPinCode, String amount) {
        return addParams(
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("amount", amount)
        );
    }

    /**
     * Single companionCardId body, the same shape as reorderCompanionCard.
     */
    public static JSONObject suspend_UnsuspendComapnioncard(String companionCardId) {
        return addParams(
                new Pair<String, Object>("companionCardId", companionCardId)
        );
    }

    /**
     * Longer overload adds eftId, cardId and cvv; null ones are left out, so calling it with those
     * three as null gives the same JSON as the two-argument overload.
     */
    public static JSONObject loadMoneyTomCashCard(String userPinCode, String amount, String eftId, String cardId, String cvv) {
        return addParams(
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("eftId", eftId),
                new Pair<String, Object>("cardId", cardId),
                new Pair<String, Object>("cvv", cvv)
        );
    }

    /**
     * acctInfo uses the same key as the ACH account builders above.
     */
    public static JSONObject transferToBankFromMWallet(String userPinCode, String amount,
                                                       String description, String acctInfo) {
        return addParams(
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("description", description),
                new Pair<String, Object>("acctInfo", acctInfo)
        );
    }

    /**
     * accountType is an Integer and is sent as a JSON number, while the other fields stay strings.
     */
    public static JSONObject transferFundNonLinkedAC(String routingNumber, String accountNumber, Integer accountType, String nameOnAccount, String pin, String amount, String description) {
        return addParams(
                new Pair<String, Object>("routingNumber", routingNumber),
                new Pair<String, Object>("accountNumber", accountNumber),
                new Pair<String, Object>("accountType", accountType),
                new Pair<String, Object>("nameOnAccount", nameOnAccount),
                new Pair<String, Object>("pin", pin),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("description", description)

        );
    }

    /**
     * Seven strings; tip and requestShippingAddress are sent as text, not as number or boolean.
     */
    public static JSONObject requestFunds(String mobileWalletNumber, String userPinCode, String amount, String requestedFrom,
                                          String description, String tip, String requestShippingAddress) {
        return addParams(
                new Pair<String, Object>("mobileWalletNumber", mobileWalletNumber),
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("requestedFrom", requestedFrom),
                new Pair<String, Object>("description", description),
                new Pair<String, Object>("tip", tip),
                new Pair<String, Object>("requestShippingAddress", requestShippingAddress)
        );
    }

    // Sercive Replenishment
    public static JSONObject replenishMonth(String mdnToRecharge, String ratePlanId, String paymentMethod, String ratePlanItemId, String pin, String isReset) {
        // isReset is a String, so the caller picks its text; no boolean conversion happens here.
        return addParams(
                new Pair<String, Object>("mdnToRecharge", mdnToRecharge),
                new Pair<String, Object>("ratePlanId", ratePlanId),
                new Pair<String, Object>("paymentMethod", paymentMethod),
                new Pair<String, Object>("ratePlanItemId", ratePlanItemId),
                new Pair<String, Object>("pin", pin),
                new Pair<String, Object>("isReset", isReset)

        );
    }

    /**
     * Four fields; accessoryItemId replaces the rate-plan keys used by replenishMonth.
     */
    public static JSONObject replenishCashCard(String mdnToRecharge, String accessoryItemId, String paymentMethod, String pin) {
        return addParams(
                new Pair<String, Object>("mdnToRecharge", mdnToRecharge),
                new Pair<String, Object>("accessoryItemId", accessoryItemId),
                new Pair<String, Object>("paymentMethod", paymentMethod),
                new Pair<String, Object>("pin", pin)

        );
    }

    /**
     * Sixteen string settings for alerts; thresholds stay text and null ones are left out, so a
     * partial update sends only the given fields.
     */
    public static JSONObject setReminder(String activationId,
                                         String lowMinsThreshold,
                                         String lowSmsThreshold,
                                         String lowDataThreshold,
                                         String lowCashThreshold,
                                         String emailAddress1,
                                         String emailAddress2,
                                         String emailAddress3,
                                         String receiveSummary,
                                         String summaryOption,
                                         String alertMobileNumber,
                                         String lowMinOnDemand,
                                         String lowSmsOnDemand,
                                         String lowDataOnDemand,
                                         String carrierId,
                                         String cellularMdn) {
        // Keys match the parameter names one for one, in the same order.
        return addParams(
                new Pair<String, Object>("activationId", activationId),
                new Pair<String, Object>("lowMinsThreshold", lowMinsThreshold),
                new Pair<String, Object>("lowSmsThreshold", lowSmsThreshold),
                new Pair<String, Object>("lowDataThreshold", lowDataThreshold),
                new Pair<String, Object>("lowCashThreshold", lowCashThreshold),
                new Pair<String, Object>("emailAddress1", emailAddress1),
                new Pair<String, Object>("emailAddress2", emailAddress2),
                new Pair<String, Object>("emailAddress3", emailAddress3),
                new Pair<String, Object>("receiveSummary", receiveSummary),
                new Pair<String, Object>("summaryOption", summaryOption),
                new Pair<String, Object>("alertMobileNumber", alertMobileNumber),
                new Pair<String, Object>("lowMinOnDemand", lowMinOnDemand),
                new Pair<String, Object>("lowSmsOnDemand", lowSmsOnDemand),
                new Pair<String, Object>("lowDataOnDemand", lowDataOnDemand),
                new Pair<String, Object>("carrierId", carrierId),
                new Pair<String, Object>("cellularMdn", cellularMdn)

        );
    }

    /**
     * Five fields, including credentials and smsCode, all as plain strings.
     */
    public static JSONObject changeAlternateSmsNumber(String newMdn, String countryID, String userName, String password, String smsCode) {
        return addParams(
                new Pair<String, Object>("newMdn", newMdn),
                new Pair<String, Object>("countryID", countryID),
                new Pair<String, Object>("userName", userName),
                new Pair<String, Object>("password", password),
                new Pair<String, Object>("smsCode", smsCode)
        );
    }

    /**
     * removeRequest is a String flag, sent as given.
     */
    public static JSONObject generateSMSCaptchaForAlternateNumber(String removeRequest, String alternateNumber) {
        return addParams(
                new Pair<String, Object>("removeRequest", removeRequest),
                new Pair<String, Object>("alternateNumber", alternateNumber)

        );
    }

    /**
     * Gives the same body as verifyMicroDeposits for the same arguments.
     */
    public static JSONObject verifyCustomerCreditCard(String id,
                                                      String deposit1, String deposit2) {
        return addParams(
                new Pair<String, Object>("id", id),
                new Pair<String, Object>("deposit1", deposit1),
                new Pair<String, Object>("deposit2", deposit2)

        );
    }

    /**
     * Same three keys as verifyCustomerCreditCard.
     */
    public static JSONObject verifyMicroDeposits(String id,
                                                 String deposit1, String deposit2) {
        return addParams(
                new Pair<String, Object>("id", id),
                new Pair<String, Object>("deposit1", deposit1),
                new Pair<String, Object>("deposit2", deposit2)

        );
    }

    /**
     * Twenty-two schedule fields, all Strings. The key for the nickname is written "EftIdNickName"
     * with a capital E, unlike eftId.
     */
    public static JSONObject addScheduleTransactions(String action,
                                                     String eftId,
                                                     String eftIdNickName,
                                                     String nameOnAccount,
                                                     String achRouting,
                                                     String achAccount,
                                                     String achAccountType,
                                                     String mobileNumber,
                                                     String amount,
                                                     String pin,
                                                     String schedType,
                                                     String oneTime,
                                                     String dayOfWeek,
                                                     String dayOfMonth,
                                                     String weekOfMonth,
                                                     String weekDay,
                                                     String startDate,
                                                     String endDate,
                                                     String continuous,
                                                     String description,
                                                     String isMcashPaymentRequest,
                                                     String requesterMdn

    ) {
        // Schedule choice fields such as oneTime, dayOfWeek and continuous are all optional here;
        // a null one is left out and is never sent as JSON null.
        return addParams(
                new Pair<String, Object>("action", action),
                new Pair<String, Object>("eftId", eftId),
                new Pair<String, Object>("EftIdNickName", eftIdNickName),
                new Pair<String, Object>("nameOnAccount", nameOnAccount),
                new Pair<String, Object>("achRouting", achRouting),
                new Pair<String, Object>("achAccount", achAccount),
                new Pair<String, Object>("achAccountType", achAccountType),
                new Pair<String, Object>("mobileNumber", mobileNumber),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("pin", pin),
                new Pair<String, Object>("schedType", schedType),
                new Pair<String, Object>("oneTime", oneTime),
                new Pair<String, Object>("dayOfWeek", dayOfWeek),
                new Pair<String, Object>("dayOfMonth", dayOfMonth),
                new Pair<String, Object>("weekOfMonth", weekOfMonth),
                new Pair<String, Object>("weekDay", weekDay),
                new Pair<String, Object>("startDate", startDate),
                new Pair<String, Object>("endDate", endDate),
                new Pair<String, Object>("continuous", continuous),
                new Pair<String, Object>("description", description),
                new Pair<String, Object>("isMcashPaymentRequest", isMcashPaymentRequest),
                new Pair<String, Object>("requesterMdn", requesterMdn)
        );
    }

    /**
     * Seventeen address fields; address2 and address3 are left out when null.
     */
    public static JSONObject updateCustomerShippingAddress(String userPinCode,
                                                           String isDefault,
                                                           String recordId,
                                                           String customerId,
                                                           String nameOfAccount,
                                                           String firstName,
                                                           String lastName,
                                                           String nickName,
                                                           String address,
                                                           String address2,
                                                           String address3,
                                                           String city,
                                                           String state,
                                                           String zip,
                                                           String country,
                                                           String daytimePhone,
                                                           String emailAddress) {
        // Keys match the parameter names exactly, including nameOfAccount.
        return addParams(
                new Pair<String, Object>("userPinCode", userPinCode),
                new Pair<String, Object>("isDefault", isDefault),
                new Pair<String, Object>("recordId", recordId),
                new Pair<String, Object>("customerId", customerId),
                new Pair<String, Object>("nameOfAccount", nameOfAccount),
                new Pair<String, Object>("firstName", firstName),
                new Pair<String, Object>("lastName", lastName),
                new Pair<String, Object>("nickName", nickName),
                new Pair<String, Object>("address", address),
                new Pair<String, Object>("address2", address2),
                new Pair<String, Object>("address3", address3),
                new Pair<String, Object>("city", city),
                new Pair<String, Object>("state", state),
                new Pair<String, Object>("zip", zip),
                new Pair<String, Object>("country", country),
                new Pair<String, Object>("daytimePhone", daytimePhone),
                new Pair<String, Object>("emailAddress", emailAddress)
        );
    }

    /**
     * requestData must not be null: the getters run while the arguments are built, before
     * addParams is called. Each getter's null result is left out.
     */
    public static JSONObject updateCustomerInfo(CustomerPersonalInfo requestData) {
        return addParams(
                new Pair<String, Object>("firstName", requestData.getFirstName()),
                new Pair<String, Object>("middleName", requestData.getMiddleName()),
                new Pair<String, Object>("lastName", requestData.getLastName()),
                new Pair<String, Object>("address", requestData.getAddress()),
                new Pair<String, Object>("address1", requestData.getAddress1()),
                new Pair<String, Object>("city", requestData.getCity()),
                new Pair<String, Object>("state", requestData.getState()),
                new Pair<String, Object>("country", requestData.getCountry()),
                new Pair<String, Object>("zip", requestData.getZip()),
                new Pair<String, Object>("emailAddress", requestData.getEmailAddress()),
                new Pair<String, Object>("dateOfBirth", requestData.getDateOfBirth()),
                new Pair<String, Object>("contactNumber", requestData.getContactNumber()),
                new Pair<String, Object>("shipToFirstName", requestData.getShipToFirstName()),
                new Pair<String, Object>("shipToLastName", requestData.getShipToLastName()),
                new Pair<String, Object>("shipToAddress", requestData.getShipToAddress()),
                new Pair<String, Object>("shipToAddress2", requestData.getShipToAddress2()),
                new Pair<String, Object>("shipToCity", requestData.getShipToCity()),
                new Pair<String, Object>("shipToState", requestData.getShipToState()),
                new Pair<String, Object>("shipToZip", requestData.getShipToZip()),
                new Pair<String, Object>("shipToCountry", requestData.getShipToCountry())

        );
    }

    /**
     * verifyCard is a primitive boolean, so it is always in the body, including as false, unlike
     * the String fields.
     */
    public static JSONObject addCreditCard(String cardNumber,
                                           String cardType,
                                           String cardExpirationMonth,
                                           String cardExpirationYear,
                                           String cardNameOnCard,
                                           String nickName,
                                           String firstName,
                                           String lastName,
                                           String addressLine1,
                                           String addressLine2,
                                           String city,
                                           String state,
                                           String zip,
                                           String country,
                                           boolean verifyCard) {
        // Fifteen pairs in argument order; the card number is placed as given.
        return addParams(
                new Pair<String, Object>("cardNumber", cardNumber),
                new Pair<String, Object>("cardType", cardType),
                new Pair<String, Object>("cardExpirationMonth", cardExpirationMonth),
                new Pair<String, Object>("cardExpirationYear", cardExpirationYear),
                new Pair<String, Object>("cardNameOnCard", cardNameOnCard),
                new Pair<String, Object>("nickName", nickName),
                new Pair<String, Object>("firstName", firstName),
                new Pair<String, Object>("lastName", lastName),
                new Pair<String, Object>("addressLine1", addressLine1),
                new Pair<String, Object>("addressLine2", addressLine2),
                new Pair<String, Object>("city", city),
                new Pair<String, Object>("state", state),
                new Pair<String, Object>("zip", zip),
                new Pair<String, Object>("country", country),
                new Pair<String, Object>("verifyCard", verifyCard)
        );
    }

    /**
     * Same card and address fields as addCreditCard, led by cardId and without verifyCard.
     */
    public static JSONObject updateCreditCard(String cardId,
                                              String cardNumber,
                                              String cardType,
                                              String cardExpirationMonth,
                                              String cardExpirationYear,
                                              String cardNameOnCard,
                                              String nickName,
                                              String firstName,
                                              String lastName,
                                              String addressLine1,
                                              String addressLine2,
                                              String city,
                                              String state,
                                              String zip,
                                              String country) {
        return addParams(
                new Pair<String, Object>("cardId", cardId),
                new Pair<String, Object>("cardNumber", cardNumber),
                new Pair<String, Object>("cardType", cardType),
                new Pair<String, Object>("cardExpirationMonth", cardExpirationMonth),
                new Pair<String, Object>("cardExpirationYear", cardExpirationYear),
                new Pair<String, Object>("cardNameOnCard", cardNameOnCard),
                new Pair<String, Object>("nickName", nickName),
                new Pair<String, Object>("firstName", firstName),
                new Pair<String, Object>("lastName", lastName),
                new Pair<String, Object>("addressLine1", addressLine1),
                new Pair<String, Object>("addressLine2", addressLine2),
                new Pair<String, Object>("city", city),
                new Pair<String, Object>("state", state),
                new Pair<String, Object>("zip", zip),
                new Pair<String, Object>("country", country)
        );
    }

    /**
     * Uses addParamsNew so supplierTypes becomes a JSON array. For example a list of 1 and 3 gives
     * "supplierTypes":[1,3], an empty list gives [], and a null list leaves the key out.
     */
    public static JSONObject getSupplierList(String id,
                                             String amount,
                                             ArrayList<Integer> supplierTypes) {
        return addParamsNew(
                new Pair<String, Object>("id", id),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("supplierTypes", supplierTypes)
        );
    }
    /**
     * Two-key body built with addParams.
     */
    public static JSONObject cancel_order(String id,
                                             String cryptoId) {
        return addParams(
                new Pair<String, Object>("id", id),
                new Pair<String, Object>("cryptoId", cryptoId)
        );
    }

    /**
     * Wraps the product ids in a ProductListFromTriggerRequest before building the body.
     */
    public static JSONObject productListFromTrigger(ArrayList<SQSProductId> supplierTypes) {
        // addParamsNew keeps only Integer list elements, so the items are serialised first.
        ProductListFromTriggerRequest request = new ProductListFromTriggerRequest();
        // The caller's list is handed to the request object and is then not read again in this
        // method.
        request.setItems(supplierTypes);
        // The result of toJson is put under supplierTypes as it is, unless it is an ArrayList, in
        // which case only its Integer elements are kept.
        return addParamsNew(
                new Pair<String, Object>("supplierTypes", ProductListFromTriggerRequest.toJson(request))
        );
    }

    /**
     * amount is a Float and goes in as a JSON number. A NaN or infinite amount makes put throw;
     * addParamsNew catches it, so supplierTypes is left out.
     */
    public static JSONObject BeneficiaryBankRequiredInformation(Integer mcnSupplierId,
                                                                Integer countryId,
                                                                Float amount,
                                                                ArrayList<Integer> supplierTypes) {
        // Four pairs; the Integer ids go in as JSON numbers.
        return addParamsNew(

                new Pair<String, Object>("mcnSupplierId", mcnSupplierId),
                new Pair<String, Object>("countryId", countryId),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("supplierTypes", supplierTypes)
        );
    }

    /**
     * Takes many registration fields. channelId is an Integer and every other field is a String.
     */
    public static JSONObject registration(Integer channelId, String country, String referCode,
                                          String firstName,
                                          String lastName,
                                          String emailAddress,
                                          String confirmedEmail,
                                          String address1,
                                          String address2,
                                          String city,

                                          String state,
                                          String zipCode,
                                          String userName,
                                          String password,
                                          String confirmedPassword,
                                          String pin,
                                          String confirmPin,
                                          String securityQuestion,

                                          String securityAnswer, String dobMonth, String dobDay, String dobYear,
                                          String countryCode,
                                          String mobileNumber,
                                          String displayCurrency,
                                          String socialSecurityNumber,
                                          String typeOfGovernmentId,
                                          String governmentIdNumber,
                                          String idFrontImage,
                                          String idBackImage,

                                          String cardType, String nameOnCard, String cardNumber, String cardExpiry, String cardCVV,
                                          String loadingAmount, String amountLoad,
                                          String isVirtualCard,
                                          String isPhysicalCard,
                                          String debitCardNickName,
                                          String physicalNickName,

                                          String govtBirthMonth,
                                          String govtBirthDay,
                                          String govtBirthYear,
                                          String monthGovIssueDate,
                                          String dayGovIssueDate,
                                          String yearGovIssueDate,
                                          String monthGovExpDate,
                                          String dayGovExpDate,
                                          String yearGovExpDate,
                                          String eSign,
                                          String isAggreed,
                                          String idologyResult,
                                          String idologyDocumentType,
                                          String idologyQueryId,
                                          String idologyNumber

    ) {
        // Some keys differ from the parameter names, for example "lastname" for lastName and
        // "IdologyQueryId" for idologyQueryId, so the literal strings decide what is sent. Null
        // fields are left out. This flat body has no list values, so addParamsNew behaves the same
        // as addParams here.
        return addParamsNew(
                new Pair<String, Object>("channelId", channelId),
                new Pair<String, Object>("country", country),
                new Pair<String, Object>("referCode", referCode),

                new Pair<String, Object>("firstName", firstName),
                new Pair<String, Object>("lastname", lastName),

                new Pair<String, Object>("emailAddress", emailAddress),
                new Pair<String, Object>("confirmedEmail", confirmedEmail),

                new Pair<String, Object>("address1", address1),
                new Pair<String, Object>("address2", address2),

                new Pair<String, Object>("city", city),
                new Pair<String, Object>("state", state),
                new Pair<String, Object>("zipCode", zipCode),

                new Pair<String, Object>("userName", userName),
                new Pair<String, Object>("password", password),
                new Pair<String, Object>("confirmedPassword", confirmedPassword),
                new Pair<String, Object>("pin", pin),
                new Pair<String, Object>("confirmPin", confirmPin),
                new Pair<String, Object>("securityQuestion", securityQuestion),
                new Pair<String, Object>("securityAnswer", securityAnswer),
                new Pair<String, Object>("dobMonth", dobMonth),
                new Pair<String, Object>("dobDay", dobDay),
                new Pair<String, Object>("dobYear", dobYear),
                new Pair<String, Object>("countryCode", countryCode),
                new Pair<String, Object>("mobileNumber", mobileNumber),
                new Pair<String, Object>("displayCurrency", displayCurrency),

                new Pair<String, Object>("socialSecurityNumber", socialSecurityNumber),
                new Pair<String, Object>("typeOfGovernmentId", typeOfGovernmentId),
                new Pair<String, Object>("governmentIdNumber", governmentIdNumber),
                new Pair<String, Object>("idFrontImage", idFrontImage),
                new Pair<String, Object>("idBackImage", idBackImage),

                new Pair<String, Object>("cardType", cardType),
                new Pair<String, Object>("nameOnCard", nameOnCard),
                new Pair<String, Object>("cardNumber", cardNumber),
                new Pair<String, Object>("cardExpiry", cardExpiry),
                new Pair<String, Object>("cardCVV", cardCVV),

                new Pair<String, Object>("amountLoad", amountLoad),
                new Pair<String, Object>("isVirtualCard", isVirtualCard),
                new Pair<String, Object>("isPhysicalCard", isPhysicalCard),
                new Pair<String, Object>("debitCardNickName", debitCardNickName),
                new Pair<String, Object>("physicalNickName", physicalNickName),
                new Pair<String, Object>("govtBirthMonth", govtBirthMonth),
                new Pair<String, Object>("govtBirthDay", govtBirthDay),
                new Pair<String, Object>("govtBirthYear", govtBirthYear),
                new Pair<String, Object>("monthGovIssueDate", monthGovIssueDate),
                new Pair<String, Object>("dayGovIssueDate", dayGovIssueDate),
                new Pair<String, Object>("yearGovIssueDate", yearGovIssueDate),
                new Pair<String, Object>("monthGovExpDate", monthGovExpDate),
                new Pair<String, Object>("dayGovExpDate", dayGovExpDate),
                new Pair<String, Object>("yearGovExpDate", yearGovExpDate),
                new Pair<String, Object>("eSign", eSign),
                new Pair<String, Object>("isAggreed", isAggreed),
                new Pair<String, Object>("idologyResult", idologyResult),
                new Pair<String, Object>("idologyDocumentType", idologyDocumentType),
                new Pair<String, Object>("IdologyQueryId", idologyQueryId),
                new Pair<String, Object>("IdologyNumber", idologyNumber)
        );
    }

    /**
     * Builds a body with three nested objects, bankInformation, BeneficiaryBankInformation and
     * supplier, under a top-level pin.
     */
    public static JSONObject FundTransferUsingPayQuicker(String pin,
                                                         String accountType,
                                                         String bankAccountOwnerShipType,
                                                         String bankName,
                                                         String description,
                                                         String beneficiaryName,
                                                         String beneficiaryAddressLine1,
                                                         String beneficiaryAddressLine2,
                                                         String beneficiaryCity,
                                                         String beneficiaryState,
                                                         String beneficiaryZipCode,
                                                         String beneficiaryPhoneNumber,
                                                         String beneficiaryNationality,
                                                         String beneficiaryCountryOfBirth,
                                                         String beneficiaryBankName,
                                                         String bankCode,
                                                         String swiftCode,
                                                         String bankAccountNumber,
                                                         String bankAddress,
                                                         String bankCity,
                                                         String bankRegion,
                                                         String bankPostalCode,
                                                         String bankAchAba,
                                                         String bankBranchCode,
                                                         String bankBsbCode,
                                                         String bankClabe,
                                                         String bankCurp,
                                                         String bankNuban,
                                                         String bankRfc,
                                                         String bankSortCode,
                                                         String bankTransitCode,
                                                         String beneficiaryAccountNumber,
                                                         String beneficiaryTaxId,
                                                         String accountNumber,
                                                         Integer mcnSupplierId,
                                                         Integer countryId,
                                                         Float amount,
                                                         ArrayList<Integer> supplierTypes) {
        // Each nested addParamsNew call returns a non-null object, so each nested key is present
        // even when all its inner values are null, for example "bankInformation":{}. The inner
        // "bankName" keys sit in different objects and do not collide.
        return addParams(
                new Pair<String, Object>("pin", pin),
                new Pair<String, Object>("bankInformation", addParamsNew(
                        new Pair<String, Object>("accountType", accountType),
                        new Pair<String, Object>("bankAccountOwnerShipType", bankAccountOwnerShipType),
                        new Pair<String, Object>("bankName", bankName),
                        new Pair<String, Object>("description", description)
                )),
                new Pair<String, Object>("BeneficiaryBankInformation", addParamsNew(
                        new Pair<String, Object>("beneficiaryName", beneficiaryName),
                        new Pair<String, Object>("beneficiaryAddressLine1", beneficiaryAddressLine1),
                        new Pair<String, Object>("beneficiaryAddressLine2", beneficiaryAddressLine2),
                        new Pair<String, Object>("beneficiaryCity", beneficiaryCity),
                        new Pair<String, Object>("beneficiaryState", beneficiaryState),
                        new Pair<String, Object>("beneficiaryZipCode", beneficiaryZipCode),
                        new Pair<String, Object>("beneficiaryPhoneNumber", beneficiaryPhoneNumber),
                        new Pair<String, Object>("beneficiaryNationality", beneficiaryNationality),
                        new Pair<String, Object>("beneficiaryCountryOfBirth", beneficiaryCountryOfBirth),
                        new Pair<String, Object>("bankName", beneficiaryBankName),
                        new Pair<String, Object>("bankCode", bankCode),
                        new Pair<String, Object>("swiftCode", swiftCode),
                        new Pair<String, Object>("bankAccountNumber", bankAccountNumber),
                        new Pair<String, Object>("bankAddress", bankAddress),
                        new Pair<String, Object>("bankCity", bankCity),
                        new Pair<String, Object>("bankRegion", bankRegion),
                        new Pair<String, Object>("bankPostalCode", bankPostalCode),

                        new Pair<String, Object>("bankAchAba", bankAchAba),
                        new Pair<String, Object>("bankBranchCode", bankBranchCode),
                        new Pair<String, Object>("bankBsbCode", bankBsbCode),

                        new Pair<String, Object>("bankClabe", bankClabe),
                        new Pair<String, Object>("bankCurp", bankCurp),
                        new Pair<String, Object>("bankNuban", bankNuban),
                        new Pair<String, Object>("bankRfc", bankRfc),
                        new Pair<String, Object>("bankSortCode", bankSortCode),
                        new Pair<String, Object>("bankTransitCode", bankTransitCode),
                        new Pair<String, Object>("beneficiaryAccountNumber", beneficiaryAccountNumber),
                        new Pair<String, Object>("beneficiaryTaxId", beneficiaryTaxId),
                        new Pair<String, Object>("accountNumber", accountNumber)
                )),
                new Pair<String, Object>("supplier", addParamsNew(new Pair<String, Object>("mcnSupplierId", mcnSupplierId),
                        new Pair<String, Object>("countryId", countryId),
                        new Pair<String, Object>("amount", amount),
                        new Pair<String, Object>("supplierTypes", supplierTypes)))

        );
    }

    /**
     * The top-level countryId and amount, and the supplier's countryId and amount, come from
     * separate parameters and go into separate objects.
     */
    public static JSONObject FundTransferOutsideUSWireless(String providerCode, String productCode,
                                                           Float amount, String accountNumber, String countryId, String description, String pin,
                                                           Integer mcnSupplierId,
                                                           Integer supplierCountryId,
                                                           Float supplierAmount,
                                                           ArrayList<Integer> supplierTypes) {
        // description is put twice with the same value; the second put replaces the first, so the
        // key appears once.
        return addParams(
                new Pair<String, Object>("providerCode", providerCode),
                new Pair<String, Object>("productCode", productCode),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("accountNumber", accountNumber),
                new Pair<String, Object>("countryId", countryId),
                new Pair<String, Object>("description", description),
                new Pair<String, Object>("pin", pin),
                new Pair<String, Object>("description", description),
                new Pair<String, Object>("supplier", addParamsNew(new Pair<String, Object>("mcnSupplierId", mcnSupplierId),
                        new Pair<String, Object>("countryId", supplierCountryId),
                        new Pair<String, Object>("amount", supplierAmount),
                        new Pair<String, Object>("supplierTypes", supplierTypes)))

        );
    }

    /**
     * totalAmount and the supplier amount are Doubles sent as JSON numbers. A NaN totalAmount
     * makes put throw, and the keys after it are then not added.
     */
    public static JSONObject FundTransferOutsideUS(String nameOnAccount, String swiftNumber, String accountNumber,
                                                   String transitNumber, Integer accountType, Double totalAmount, String pin, String description,
                                                   String country, String currency, String address1, String address2, String city, String postalCode, String otherDescription,
                                                   Integer mcnSupplierId,
                                                   Integer countryId,
                                                   Double amount,
                                                   ArrayList<Integer> supplierTypes) {
        // Fifteen top-level pairs followed by the nested supplier object, which is always present
        // even when all its fields are null.
        return addParams(
                new Pair<String, Object>("nameOnAccount", nameOnAccount),
                new Pair<String, Object>("swiftNumber", swiftNumber),
                new Pair<String, Object>("accountNumber", accountNumber),
                new Pair<String, Object>("transitNumber", transitNumber),
                new Pair<String, Object>("accountType", accountType),
                new Pair<String, Object>("totalAmount", totalAmount),
                new Pair<String, Object>("pin", pin),
                new Pair<String, Object>("description", description),
                new Pair<String, Object>("country", country),
                new Pair<String, Object>("currency", currency),
                new Pair<String, Object>("address1", address1),
                new Pair<String, Object>("address2", address2),
                new Pair<String, Object>("city", city),
                new Pair<String, Object>("postalCode", postalCode),
                new Pair<String, Object>("otherDescription", otherDescription),
                new Pair<String, Object>("supplier", addParamsNew(new Pair<String, Object>("mcnSupplierId", mcnSupplierId),
                        new Pair<String, Object>("countryId", countryId),
                        new Pair<String, Object>("amount", amount),
                        new Pair<String, Object>("supplierTypes", supplierTypes)))
        );
    }

    /**
     * Collects sender, receiver and bank details for a transfer.
     */
    public static JSONObject FundTransferUsingSigue(
            String countryName, String city, String state, String paymentMethodId, String agentId,
            String agentLocationId, String currencyId, String pin,

            String senderFirstName,
            String senderMiddleName,
            String senderLastName,
            String senderSecondLastName,
            String senderDob,
            String senderAddressLine1,
            String senderAddressLine2,
            String senderCountry,
            String senderStateName,
            String senderCityName,
            String senderZipcode,
            String senderGenderId,
            String senderOccupationTypeId,
            String senderSendingReasonId,
            String senderRelationshipId,
            String senderPhone,
            String senderCellPhone,
            String senderEmail,
            String senderId,

            String receiverFirstName,
            String receiverMiddleName,

            String receiverLastName,
            String receiverSecondLastName,
            String recieverNickName,
            String receiverDob,
            String receiverAddressLine1,
            String receiverAddressLine2,
            String receiverZipcode,
            String receiverCountry,
            String receiverStateName,
            String receiverCityName,
            String receiverGenderId,
            String receiverOccupationTypeId,
            String receivingReasonId, String receiverBeneficiaryRelationshipId,
            String receiverCellPhone, String receiverPhone, String receiverEmail,
            String recieverId, String accountNumber,
            String accountTypeId,
            String bankId,
            Integer mcnSupplierId,
            Integer countryId,
            Float amount,
            ArrayList<Integer> supplierTypes
    ) {
        // Several inner keys differ from the parameter names, for example senderCountry goes out
        // as senderCountryName and receiverAddressLine1 as receiverAddress1. senderInformation,
        // beneficiaryInformation and supplier are always present, even as {}.
        return addParams(
                new Pair<String, Object>("countryName", countryName),
                new Pair<String, Object>("city", city),
                new Pair<String, Object>("state", state),
                new Pair<String, Object>("paymentMethodId", paymentMethodId),
                new Pair<String, Object>("agentId", agentId),

                new Pair<String, Object>("agentLocationId", agentLocationId),
                new Pair<String, Object>("currencyId", currencyId),
                new Pair<String, Object>("pin", pin),

                new Pair<String, Object>("senderInformation", addParamsNew(
                        new Pair<String, Object>("senderFirstName", senderFirstName),
                        new Pair<String, Object>("senderMiddleName", senderMiddleName),
                        new Pair<String, Object>("senderLastName", senderLastName),
                        new Pair<String, Object>("senderSecondLastName", senderSecondLastName),
                        new Pair<String, Object>("senderDob", senderDob),
                        new Pair<String, Object>("senderAddressLine1", senderAddressLine1),
                        new Pair<String, Object>("senderAddressLine2", senderAddressLine2),
                        new Pair<String, Object>("senderCountryName", senderCountry),
                        new Pair<String, Object>("senderStateName", senderStateName),
                        new Pair<String, Object>("senderCityName", senderCityName),
                        new Pair<String, Object>("senderZipcode", senderZipcode),
                        new Pair<String, Object>("senderGenderId", senderGenderId),
                        new Pair<String, Object>("senderOccupationTypeId", senderOccupationTypeId),
                        new Pair<String, Object>("senderSendingReasonId", senderSendingReasonId),
                        new Pair<String, Object>("senderBeneficiaryRelationshipId", senderRelationshipId),
                        new Pair<String, Object>("senderPhone", senderPhone),
                        new Pair<String, Object>("senderCellPhone", senderCellPhone),
                        new Pair<String, Object>("senderEmail", senderEmail),
                        new Pair<String, Object>("senderId", senderId)
                )),

                new Pair<String, Object>("beneficiaryInformation", addParamsNew(
                        new Pair<String, Object>("receiverFirstName", receiverFirstName),
                        new Pair<String, Object>("receiverMiddleName", receiverMiddleName),

                        new Pair<String, Object>("receiverLastName", receiverLastName),
                        new Pair<String, Object>("receiverSecondLastName", receiverSecondLastName),
                        new Pair<String, Object>("receiverNickName", recieverNickName),
                        new Pair<String, Object>("receiverDob", receiverDob),
                        new Pair<String, Object>("receiverAddress1", receiverAddressLine1),
                        new Pair<String, Object>("receiverAddress2", receiverAddressLine2),
                        new Pair<String, Object>("receiverZipcode", receiverZipcode),
                        new Pair<String, Object>("receiverCountryName", receiverCountry),
                        new Pair<String, Object>("receiverStateName", receiverStateName),
                        new Pair<String, Object>("receiverCityName", receiverCityName),
                        new Pair<String, Object>("receiverGenderId", receiverGenderId),
                        new Pair<String, Object>("receiverOccupationTypeId", receiverOccupationTypeId),
                        new Pair<String, Object>("receivingReasonId", receivingReasonId),
                        new Pair<String, Object>("receiverBeneficiaryRelationshipId", receiverBeneficiaryRelationshipId),
                        new Pair<String, Object>("receiverCellPhone", receiverCellPhone),
                        new Pair<String, Object>("receiverPhone", receiverPhone),
                        new Pair<String, Object>("receiverEmail", receiverEmail),
                        new Pair<String, Object>("recieverId", recieverId),
                        new Pair<String, Object>("accountNumber", accountNumber),
                        new Pair<String, Object>("accountTypeId", accountTypeId),
                        new Pair<String, Object>("bankId", bankId)
                )),
                new Pair<String, Object>("supplier", addParamsNew(new Pair<String, Object>("mcnSupplierId", mcnSupplierId),
                        new Pair<String, Object>("countryId", countryId),
                        new Pair<String, Object>("amount", amount),
                        new Pair<String, Object>("supplierTypes", supplierTypes)))

        );
    }


    /**
     * amount is a primitive double and thirdPartyPayment a primitive boolean, so both are boxed
     * and never null.
     */
    public static JSONObject billPayCreateTransaction(String categoryId, String subCategoryId, String billerId,
                                                      String billerName, String billChoice, String billerFee,
                                                      String billerInstructions, String productType, String qpcCode,
                                                      double amount, String accountNumber, String orderNumber,
                                                      String billerZip, String payFrom, String nameInAccount,
                                                      boolean thirdPartyPayment, String customerFirstName,
                                                      String customerLastName, String customerPhoneNumber,
                                                      String customerCity, String customerState,
                                                      String customerAddress1, String customerAddress2,
                                                      String customerZip, String customerMobileNumber,
                                                      String customerDateOfBirth, String customerSsnNumber,
                                                      String customerOccupationId,
                                                      String customerIdentificationTypeId,
                                                      String customerIdentificationNumber,
                                                      String customerIdentificationDocumentDeliveryDate,
                                                      String customerIdentificationVoidDate,
                                                      String customerIdentificationIssueDate,
                                                      String customerIdentificationCountryOfIssuance,
                                                      String customerIdentificationIssuePlace,
                                                      String customerIdentificationBothSides, String customerMainCountryIdentificationDocument,
                                                      String customerForeignIdentificationResidencyDocument,
                                                      String pin
    ) {
        // The customer fields go out under shorter keys, for example customerSsnNumber as
        // "securityNumber" and thirdPartyPayment as "payOnBehalf". A NaN amount makes put throw at
        // "amount", so accountNumber and the later keys are not added while the earlier ones stay.
        return addParams(
                new Pair<String, Object>("categoryId", categoryId),
                new Pair<String, Object>("subCategoryId", subCategoryId),
                new Pair<String, Object>("billerId", billerId),
                new Pair<String, Object>("billerName", billerName),
                new Pair<String, Object>("billChoice", billChoice),
                new Pair<String, Object>("billerFee", billerFee),
                new Pair<String, Object>("billerInstructions", billerInstructions),
                new Pair<String, Object>("productType", productType),
                new Pair<String, Object>("qpcCode", qpcCode),
                new Pair<String, Object>("amount", amount),
                new Pair<String, Object>("accountNumber", accountNumber),
                new Pair<String, Object>("orderNumber", orderNumber),
                new Pair<String, Object>("billerZip", billerZip),
                new Pair<String, Object>("payFrom", payFrom),
                new Pair<String, Object>("nameInAccount", nameInAccount),
                new Pair<String, Object>("payOnBehalf", thirdPartyPayment),
                new Pair<String, Object>("firstName", customerFirstName),
                new Pair<String, Object>("lastName", customerLastName),
                new Pair<String, Object>("phone", customerPhoneNumber),
                new Pair<String, Object>("city", customerCity),
                new Pair<String, Object>("state", customerState),

                new Pair<String, Object>("address1", customerAddress1),
                new Pair<String, Object>("address2", customerAddress2),
                new Pair<String, Object>("zip", customerZip),
                new Pair<String, Object>("mobileNumber", customerMobileNumber),
                new Pair<String, Object>("dateOfBirth", customerDateOfBirth),
                new Pair<String, Object>("securityNumber", customerSsnNumber),
                new Pair<String, Object>("occupationTypeId", customerOccupationId),

                new Pair<String, Object>("identificationTypeId", customerIdentificationTypeId),
                new Pair<String, Object>("identificationNumber", customerIdentificationNumber),
                new Pair<String, Object>("deliveryDate", customerIdentificationDocumentDeliveryDate),
                new Pair<String, Object>("identificationVoidDate", customerIdentificationVoidDate),
                new Pair<String, Object>("identificationIssueDate", customerIdentificationIssueDate),
                new Pair<String, Object>("issueCountry", customerIdentificationCountryOfIssuance),
                new Pair<String, Object>("identificationIssuePlace", customerIdentificationIssuePlace),

                new Pair<String, Object>("bothSides", customerIdentificationBothSides),
                new Pair<String, Object>("mainCountryIdentification", customerMainCountryIdentificationDocument),
                new Pair<String, Object>("foreignIdentification", customerForeignIdentificationResidencyDocument),
                new Pair<String, Object>("pin", pin)
        );
    }

    /**
     * transactionId goes out as receiptNumber and transactionType as receiptFormat. receiptType is
     * a fixed Integer sent with every call.
     */
    public static JSONObject transactionReceipt(String transactionId, String transactionType) {
        return addParams(
                new Pair<String, Object>("receiptNumber", transactionId),
                new Pair<String, Object>("receiptFormat", transactionType),
                new Pair<String, Object>("receiptType", 1052)
        );
    }

    /**
     * amount is a primitive double, so it is always present unless NaN or infinite. The key
     * createTransationKey is spelled as the parameter is.
     */
    public static JSONObject billPaymentCancelTransaction(String createTransationKey,
                                                          String transactionReferenceId,
                                                          String billerId,
                                                          String transactionId,
                                                          double amount) {
        return addParams(
                new Pair<String, Object>("createTransationKey", createTransationKey),
                new Pair<String, Object>("transactionReferenceId", transactionReferenceId),
                new Pair<String, Object>("billerId", billerId),
                new Pair<String, Object>("transactionId", transactionId),
                new Pair<String, Object>("amount", amount)
        );
    }

    /**
     * The QR image String is placed unchanged, next to the email address.
     */
    public static JSONObject sendQRCodeParams(String emailAddress, String qRCodeImage) {
        return addParams(
                new Pair<String, Object>("emailAddress", emailAddress),
                new Pair<String, Object>("qRCodeImage", qRCodeImage)
        );
    }

    // Null values are skipped; a JSON error stops adding further pairs.
    @SafeVarargs
    public static JSONObject addParams(Pair<String, Object>... restParams) {
        // Starts with an empty object. Pairs are handled in the order given, so when two pairs
        // share a key the later value replaces the earlier one.
        JSONObject pairBody = new JSONObject();
        String key;
        Object val;
        try {
            // With no pairs the loop does nothing and the method returns {}.
            for (Pair<String, Object> param : restParams) {
                key = param.first;
                val = param.second;
                // For example, pairs ("a","x"), ("b",null) and ("c",5) give {"a":"x","c":5}.
                if (val != null) {
                    // Values go in as they are. A Float or Double that is NaN or infinite makes
                    // put throw JSONException, which ends the loop at that pair.
                    pairBody.put(key, val);
                }
            }
        } catch (JSONException je) {
        }
        // Returns the object built so far, never null, even after a caught JSONException.
        return pairBody;
    }

    // Like addParams, but lists become JSON arrays holding only their Integer elements.
    @SafeVarargs
    public static JSONObject addParamsNew(Pair<String, Object>... restParams) {
        // Pairs are handled in order, and a later duplicate key replaces the earlier value.
        JSONObject pairBody = new JSONObject();
        String key;
        Object val;
        try {
            for (Pair<String, Object> param : restParams) {
                key = param.first;
                val = param.second;
                if (val != null) {
                    // Only java.util.ArrayList and its subclasses take this branch. Another List,
                    // such as one from Collections.unmodifiableList, is put unchanged in the else
                    // branch.
                    if (val instanceof ArrayList) {
                        JSONArray jsonArray = new JSONArray();
                        // Each element is checked by its exact class. For example, a list holding
                        // 3, "4" and 5L gives [3], and an empty list gives [].
                        for (Object obj : ((ArrayList) val)) {
                            if (obj.getClass() == Integer.class) {
                                jsonArray.put((Integer) obj);
                            }
                        }
                        // The array is put even when no element matched, so the key is present
                        // with [].
                        pairBody.put(key, jsonArray);
                    } else {
                        // Values that are not lists go in as they are, including JSONObjects built
                        // by nested addParamsNew calls.
                        pairBody.put(key, val);
                    }
                }
            }
        } catch (JSONException je) {
        }
        // Returns the object built so far, never null, so callers can nest the result directly as
        // another pair's value.
        return pairBody;
    }


}
