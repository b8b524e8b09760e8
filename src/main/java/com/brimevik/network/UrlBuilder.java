/*
 * Builds the request URLs that the app's network code calls. Most methods join the fixed base
 * SERVER_API_URL with a controller/action path and, where they take arguments, a query string made
 * by addParams. Both base constants are read once from AppData when the class initializes. The
 * FTNI-prefixed URL methods choose between two fixed hosts by checking whether that base contains
 * "staging". addParams and addLiveParams turn key-value pairs into a "?"-led query, skip pairs
 * whose value is null and URL-encode each value through encodeParam; some methods skip addParams
 * and write the query by hand.
 */
package com.brimevik.network;

import android.util.Pair;

import com.brimevik.appdata.AppData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static and the class has no mutable fields. Each URL therefore depends only on
 * its arguments and the two base constants, plus, for the card-data URLs, the clock and
 * AppData.CUSTOMERID.
 */
public class UrlBuilder {

    /**
     * Computed once at class initialization by appending "api", with no separator, to the base
     * that AppData returns for "Prod". The endpoint paths below all start with "/", so a base B
     * gives B + "api/accounts/Login" for login(). Because the field is static final, it keeps this
     * first value for as long as the class stays loaded.
     */
    public static final String SERVER_API_URL = AppData.getServerUrl("Prod") + "api";
    /**
     * The same base without "api", used by the image-handler and card-data URLs, which add their
     * own paths. getVirtualCardImage joins "/Handlers/..." to it, while getCardInfoDataURL and
     * getReqPciDataURL join "Pages/..." with no leading slash.
     */
    public static final String SERVER_API_URL_IMAGE = AppData.getServerUrl("Prod");

    /**
     * Returns a fixed account string built from three literals. It takes no input and does not
     * depend on the staging check that the URL methods below use.
     */
    public static String getFTNIUsername() {
        return "WalletMobileServices" + "@" + "WALLET";
    }
    /**
     * Chooses the session endpoint by a substring test on SERVER_API_URL. A base containing
     * "staging" anywhere, in host or path, gets the test host, and anything else gets the other
     * host. String.contains is case-sensitive, so a base holding only "Staging" takes the second
     * branch.
     */
    public static String FTNIAuthUrl() {
        if (SERVER_API_URL.contains("staging")) {
            return "https://test.ftnirdc.com/webapi2/Authentication/api/Session";
        } else {
            return " https://mobile2.ftnirdc.com/Authentication/api/Session";
        }
    }

    /**
     * Uses the same staging test as FTNIAuthUrl. regId is appended without encoding as the last
     * path segment, so it must already be valid in a path. A null regId becomes the text "null"
     * through string concatenation.
     */
    public static String FTNICheckImage(String regId) {
        if (SERVER_API_URL.contains("staging")) {
            return "https://test.ftnirdc.com/webapi2/Mobile/api/CheckImage/"+regId;
        } else {
            return " https://mobile2.ftnirdc.com/Mobile/api/CheckImage/"+regId;
        }
    }
    /**
     * Builds the IQA path under the same host choice, with regId joined unencoded exactly as in
     * FTNICheckImage.
     */
    public static String FTNIRetrieveIQA(String regId) {
        if (SERVER_API_URL.contains("staging")) {
            return "https://test.ftnirdc.com/webapi2/Mobile/api/IQA/"+regId;
        } else {
            return " https://mobile2.ftnirdc.com/Mobile/api/IQA/"+regId;
        }
    }
    /**
     * Submission path for regId. The host rule is the same as in the other three FTNI-prefixed URL
     * builders, so all four always point at the same host for a given SERVER_API_URL.
     */
    public static String FTNISubmitCheck(String regId) {
        if (SERVER_API_URL.contains("staging")) {
            return "https://test.ftnirdc.com/webapi2/Mobile/api/Check/"+regId;
        } else {
            return " https://mobile2.ftnirdc.com/Mobile/api/Check/"+regId;
        }
    }


    /**
     * Parameterless builders like this one return base plus path only. Any request data for these
     * endpoints must be sent by the caller outside the URL.
     */
    public static String SaveFTNISubmissionsData(){
        return SERVER_API_URL+"/mobilewallet/SaveFTNISubmissionsData";
    }
    public static String getMobileDepositFee(){
        return SERVER_API_URL+"/mobilewallet/GetMobileDipositFee";
    }

    public static String UpdateFTNISubmissionsData(){
        return SERVER_API_URL+"/mobilewallet/UpdateFTNISubmissionsData";
    }
    public static String getTotalPortfolioGraphData() {
        return SERVER_API_URL + "/investment/GetTotalPortfolioGraphData";
    }

    public static String approveDeclinePendingPayments() {
        return SERVER_API_URL + "/mobilewallet/ApproveDeclinePendingPayments";
    }

    public static String getCustomerShippingAddress() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerShippingAddress";
    }

    public static String getCustomerPersonalInfo() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerPersonalInfo";
    }

    public static String updateCustomerPersonalInfo() {
        return SERVER_API_URL + "/mobilewallet/UpdateCustomerPersonalInfo";
    }

    public static String fundTransferUsingAxeOrUnionPay() {
        return SERVER_API_URL + "/mobilewallet/FundTransferUsingAxeOrUnionPay";
    }

    /**
     * Uses its own fixed host instead of SERVER_API_URL, so the environment base has no effect
     * here. The stream value is encoded by addParams: "a b" gives ".../sqs/?stream=a+b", and a
     * null stream leaves a bare trailing "?".
     */
    public static String getProductId(String stream) {
        return "https://api.mwallet-backend.example/sqs/" + addParams(new Pair<>("stream", stream));
    }

    public static String getProductListFromTrigger() {
        return SERVER_API_URL + "/mobilewallet/ProductListFromTrigger";
    }

    public static String createPaymentForTrigger() {
        return SERVER_API_URL + "/mobilewallet/CreatePaymentForTrigger";
    }
    public static String login() {
        return SERVER_API_URL + "/accounts/Login";
    }

    /**
     * @return validate security code URL
     */
    public static String validateSecurityCode() {
        return SERVER_API_URL + "/accounts/ValidateSecuriyCode";
    }

    public static String getAllSecurityItems() {
        return SERVER_API_URL + "/accounts/GetAllSecurityItems";
    }

    public static String closeAccount() {
        return SERVER_API_URL + "/mobilewallet/CloseAccount";
    }

    public static String moneyINOUT() {
        return SERVER_API_URL + "/mobilewallet/GetMoneyInOutAmount";
    }

    public static String unLinkAccount() {
        return SERVER_API_URL + "/mobilewallet/UnlinkAccount";
    }

    /**
     * newPin travels in the query string, encoded by encodeParam. With a null newPin only "?"
     * follows the path, because addParams drops null values together with their keys.
     */
    public static String forgotPin(String newPin) {
        return SERVER_API_URL + "/mobilewallet/ForgotPin" + addParams(new Pair<String, Object>("newPin", newPin));
    }

    /**
     * versionName is sent under the key "appName" and android under "android", in argument order.
     * For example, ("v", "1") gives ".../CheckSignIn?appName=v&android=1".
     */
    public static String checkSignIn(String versionName, String android) {
        return SERVER_API_URL + "/accounts/CheckSignIn" + addParams(new Pair<String, Object>("appName", versionName), new Pair<String, Object>("android", android));
    }

    public static String getActiveAccountTypes() {
        return SERVER_API_URL + "/mobilewallet/GetActiveAccountTypes";
    }

    /**
     * Like the other single-key cellular lookups (features, rate plans, cash cards, bill cycles,
     * autopay, reminders, payment history), this passes activationId as its only pair. A null id
     * leaves the path followed by a lone "?".
     */
    public static String getCellularBalances(String activationId) {
        return SERVER_API_URL + "/cellular/GetCellularBalances" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    /**
     * addressID is sent as "recordId" and userPin as "userPinCode". A null for either drops
     * only that key.
     */
    public static String deleteShippingAddress(String addressID, String userPin) {
        return SERVER_API_URL + "/mobilewallet/DeleteShippingAddress" + addParams(
                        new Pair<String, Object>("recordId", addressID), new Pair<String, Object>("userPinCode", userPin));
    }

    public static String getDebitCardBalance(String debitCardId) {
        return SERVER_API_URL + "/debitcard/GetDebitCardBalance" + addParams(new Pair<String, Object>("debitCardId", debitCardId));
    }

    /**
     * Returns the GetPhoneATA action. setCallroutingStrategy writes through
     * SetCallroutingStrategy, so reading and setting the routing option use differently named
     * actions.
     */
    public static String getCallRoutingStrategy() {
        return SERVER_API_URL + "/mobilewallet/GetPhoneATA";
    }

    public static String replenishMonth() {
        return SERVER_API_URL + "/cellular/ReplenishMonth";
    }

    public static String replenishCashCard() {
        return SERVER_API_URL + "/cellular/ReplenishCashCard";
    }

    public static String suspendUnSuspendSMSData() {
        return SERVER_API_URL + "/cellular/SuspendUnsuspendSMSData";
    }

    public static String getFeatureList(String activationId) {
        return SERVER_API_URL + "/cellular/GetFeatureList" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    public static String getReplenishRatePlans(String activationId) {
        return SERVER_API_URL + "/cellular/GetReplenishRatePlans" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    public static String getRatePlanCashCards(String activationId) {
        return SERVER_API_URL + "/cellular/GetRateplanCashCards" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    /**
     * Three keys are added in fixed order, and each null argument is dropped on its own. For
     * example, (id, null, "D") gives "?activationId=id&detailType=D" with no billCycleEndDate key
     * at all.
     */
    public static String getUsageDetails(String activationId, String billCycleEndDate, String detailType) {
        return SERVER_API_URL + "/cellular/GetUsageDetails" + addParams(
                        new Pair<String, Object>("activationId", activationId),
                        new Pair<String, Object>("billCycleEndDate", billCycleEndDate),
                        new Pair<String, Object>("detailType", detailType));
    }

    public static String getBillCycles(String activationId) {
        return SERVER_API_URL + "/cellular/GetBillCycles" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    public static String getCarriersList() {
        return SERVER_API_URL + "/cellular/GetCarriersList";
    }

    public static String getCountryCodeList() {
        return SERVER_API_URL + "/mobilewallet/GetCountryCodeList";
    }

    /**
     * channelId is an int boxed into the Pair, so it is never null and is always sent: 5 gives
     * "?channelId=5".
     */
    public static String initRegistration(int channelId) {
        return SERVER_API_URL + "/accounts/InitRegistration" + addParams(new Pair<String, Object>("channelId", channelId));
    }

    public static String getGetAllMDNs() {
        return SERVER_API_URL + "/cellular/GetAllMDNs";
    }

    public static String GetNextSteps() {
        return SERVER_API_URL + "/mobilewallet/GetNextStepsData";
    }

    public static String getMarketPlace() {
        return SERVER_API_URL + "/bestbuy/GetMarketPlaceAccessToken";
    }

    public static String getMCommunicationMessages() {
        return SERVER_API_URL + "/mobilewallet/GetMCommunicationMessages";
    }

    public static String getMCashTransactionHistory() {
        return SERVER_API_URL + "/mobilewallet/GetmCashTransactionHistory";
    }

    /**
     * Shares its path with getMCashTransactionHistory and only adds the days query. When days is
     * null the two URLs differ only by a trailing "?".
     */
    public static String getDashBoardMCashTransHistory(String days) {
        return SERVER_API_URL + "/mobilewallet/GetmCashTransactionHistory" + addParams(new Pair<String, Object>("days", days));
    }

    public static String changeAutopayStatus() {
        return SERVER_API_URL + "/cellular/ChangeAutopayStatus";
    }

    /**
     * messageId is the single key; a null id produces the path plus "?".
     */
    public static String deleteMCommunication(String messageId) {
        return SERVER_API_URL + "/mobilewallet/DeleteMCommunication" + addParams(new Pair<String, Object>("messageId", messageId));
    }

    public static String getAutopayList(String activationId) {
        return SERVER_API_URL + "/cellular/GetAutopayList" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    public static String mCashLinks(String deviceType) {
        return SERVER_API_URL + "/mobilewallet/MCashLinks" + addParams(new Pair<String, Object>("deviceType", deviceType));
    }

    public static String getReminder(String activationId) {
        return SERVER_API_URL + "/cellular/GetReminder" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    public static String setReminder() {
        return SERVER_API_URL + "/cellular/SetReminder";
    }

    public static String createTroubleTicket() {
        return SERVER_API_URL + "/mobilewallet/CreateTroubleTicket";
    }

    public static String SetCommunicationMessageRead() {
        return SERVER_API_URL + "/mobilewallet/SetCommunicationMessageRead";
    }

    public static String suspendWirelessAccount(String activationId) {
        return SERVER_API_URL + "/mobilewallet/SuspendWirelessAccount" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    public static String setCallroutingStrategy(String routingOption) {
        return SERVER_API_URL + "/mobilewallet/SetCallroutingStrategy" + addParams(new Pair<String, Object>("routingOption", routingOption));
    }

    public static String UnSuspendWirelessAccount(String activationId) {
        return SERVER_API_URL + "/mobilewallet/UnSuspendWirelessAccount" + addParams(new Pair<String, Object>("activationId", activationId));
    }

    public static String suspendDebitCard() {
        return SERVER_API_URL + "/debitcard/SuspendDebitCard";
    }

    public static String getPaymentHistory(String activationId) {
        return SERVER_API_URL + "/cellular/GetPaymentHistory" + addParams(new Pair<String, Object>("activationId", activationId));
    }


    public static String unSuspendDebitCard() {
        return SERVER_API_URL + "/debitcard/UnSuspendDebitCard";
    }

    public static String suspendAccount() {
        return SERVER_API_URL + "/mobilewallet/SuspendAccount";
    }

    public static String unSuspendAccount() {
        return SERVER_API_URL + "/mobilewallet/UnSuspendAccount";
    }

    public static String moveMoney() {
        return SERVER_API_URL + "/mobilewallet/MoveMoney";
    }

    public static String getMWalletNicknames() {
        return SERVER_API_URL + "/mobilewallet/GetMwalletNicknames";
    }

    public static String getScheduledTransaction() {
        return SERVER_API_URL + "/mobilewallet/GetScheduledTransaction";
    }

    public static String deleteScheduledTransaction(String ID) {
        // The ID argument is sent under the lowercase key "id".
        return SERVER_API_URL + "/mobilewallet/DeleteScheduledTransaction" + addParams(new Pair<String, Object>("id", ID));
    }

    public static String setCustomerLanguage(String langId) {
        return SERVER_API_URL + "/mobilewallet/SetCustomerLanguage" + addParams(new Pair<String, Object>("langId", langId));
    }

    public static String setCustomerCurrency() {
        return SERVER_API_URL + "/mobilewallet/SetCustomerCurrency";
    }

    public static String getAvailableCurrencies() {
        return SERVER_API_URL + "/mobilewallet/GetAvailableCurrencies";
    }

    public static String FundTransferOutsideUS() {
        return SERVER_API_URL + "/mobilewallet/FundTransferOutsideUS";
    }

    public static String initFundTransferOutsideUS() {
        return SERVER_API_URL + "/mobilewallet/InitFundTransferOutsideUS";
    }

    public static String deleteMWalletNickname(String nicknameId) {
        // nicknameId is sent under the same key name it has here.
        return SERVER_API_URL + "/mobilewallet/DeleteMwalletNickname" + addParams(new Pair<String, Object>("nicknameId", nicknameId));
    }

    public static String getNickNames() {
        return SERVER_API_URL + "/mobilewallet/GetNickNames";
    }

    public static String addScheduleTransactions() {
        return SERVER_API_URL + "/mobilewallet/AddScheduleTransactions";
    }

    public static String updateCustomerShippingAddress() {
        return SERVER_API_URL + "/mobilewallet/UpdateCustomerShippingAddress";
    }

    public static String requestFunds() {
        return SERVER_API_URL + "/mobilewallet/RequestFunds";
    }

    public static String getSupplierTypeList() {
        return SERVER_API_URL + "/mobilewallet/GetSupplierTypeList";
    }

    public static String getSupplierList() {
        return SERVER_API_URL + "/mobilewallet/SupplierList";
    }

    public static String setFundTransfers() {
        return SERVER_API_URL + "/mobilewallet/FundTransferToPrepaidWirelessAccount";
    }

    public static String setFundTransferUsingPayQuicker() {
        return SERVER_API_URL + "/mobilewallet/FundTransferUsingPayQuicker";
    }

    public static String setBeneficiaryBankRequiredInformation() {
        return SERVER_API_URL + "/mobilewallet/BeneficiaryBankRequiredInformation";
    }

    public static String getCountryList() {
        return SERVER_API_URL + "/mobilewallet/GetCountryList";
    }

    public static String getPaymentMethods() {
        return SERVER_API_URL + "/mobilewallet/GetPaymentMethods";
    }

    public static String getBankAccountType() {
        return SERVER_API_URL + "/mobilewallet/GetBankAccountType";
    }

    public static String getOwnershipTypes() {
        return SERVER_API_URL + "/mobilewallet/GetOwnershipTypes";
    }

    /**
     * The path ends in "/" before the query, giving
     * ".../SendValue/?productCode=...&providerCode=...". Each of the four keys is dropped
     * independently when its argument is null.
     */
    public static String getSendvalueList(String productCode, String providerCode, String countryId, String accountNumber) {
        return SERVER_API_URL + "/mobilewallet/SendValue/" + addParams(
                        new Pair<String, Object>("productCode", productCode),
                        new Pair<String, Object>("providerCode", providerCode),
                        new Pair<String, Object>("countryId", countryId),
                        new Pair<String, Object>("accountNumber", accountNumber)
        );
    }

    // ======================verify USA-SSN (identity)====================================
    public static String VerifyIdentity(String firstName, String lastName, String address, String city, String state, String zipCode, String ssn, String dobMonth, String dobYear, String email) {
        // Ten pairs are added in the order listed. Values pass through encodeParam, so a space in
        // an address becomes "+" and "/" becomes "%2F". A key whose argument is null is left out
        // entirely rather than sent empty.
        return SERVER_API_URL + "/mobilewallet/USOnlyCustomerKYC/" + addParams(
                new Pair<String, Object>("firstname", firstName),
                new Pair<String, Object>("lastname", lastName),
                new Pair<String, Object>("address", address),
                new Pair<String, Object>("city", city),
                new Pair<String, Object>("status", state),
                new Pair<String, Object>("zip", zipCode),
                new Pair<String, Object>("ssn", ssn),
                new Pair<String, Object>("dobMonth", dobMonth),
                new Pair<String, Object>("dobYear", dobYear),
                new Pair<String, Object>("email", email)
        );

    }

    /**
     * Starts from idNumber alone and then appends up to four question/answer blocks, in order 1 to
     * 4, each only when its question is non-null. A non-null question with a null answer sends
     * just the questionTypeN key, because addParams drops the null answer.
     */
    public static String VerifyIdentityQUE(String userID,String ques1,String ques2,String ques3,String ques4,String ans1,String ans2,String ans3,String ans4) {
        String strUrl= SERVER_API_URL + "/mobilewallet/USOnlyCustomerKYCQuestionAnswer/"  + addParams(
                new Pair<String, Object>("idNumber", userID)
        );

        // each answered question is appended to the existing query, so its leading "?" becomes "&"
        if(ques1!=null){
            strUrl = strUrl+addParams(
                    new Pair<String, Object>("questionType1", ques1),
                    new Pair<String, Object>("questionType1Answer", ans1)
            ).replace("?","&");
        }
        // replace swaps every "?" in the fragment, but encodeParam has already turned any "?"
        // inside a value into "%3F", so only the leading separator changes. Since ques2 is
        // non-null, the fragment always holds at least one key.
        if(ques2!=null){
            strUrl = strUrl+addParams(
                    new Pair<String, Object>("questionType2", ques2),
                    new Pair<String, Object>("questionType2Answer", ans2)
            ).replace("?","&");
        }
        if(ques3!=null){
            strUrl = strUrl+addParams(
                    new Pair<String, Object>("questionType3", ques3),
                    new Pair<String, Object>("questionType3Answer", ans3)
            ).replace("?","&");
        }
        if(ques4!=null){
            strUrl = strUrl+addParams(
                    new Pair<String, Object>("questionType4", ques4),
                    new Pair<String, Object>("questionType4Answer", ans4)
            ).replace("?","&");
        }
        // The blocks are independent of one another. Sending questions 1 and 3 but not 2 gives
        // "...&questionType1=a&questionType1Answer=b&questionType3=c&questionType3Answer=d".
        return strUrl;
    }

    public static String getproviderList(String accountNumber) {
        return SERVER_API_URL + "/mobilewallet/Provider/" + addParams(new Pair<String, Object>("accountNumber", accountNumber));
    }

    public static String getproductList(String accountNumber, String countryId, String providerCode) {
        return SERVER_API_URL + "/mobilewallet/Product/" + addParams(
                new Pair<String, Object>("accountNumber", accountNumber),
                new Pair<String, Object>("countryId", countryId),
                new Pair<String, Object>("providerCode", providerCode));
    }

    public static String productList() {
        return SERVER_API_URL + "/mobilewallet/Product/";
    }

    /**
     * The boolean is boxed and never null, so the key is always present and encodes as "true" or
     * "false". The no-argument getAllAchAccounts() returns the same path with no query.
     */
    public static String getAllAchAccounts(boolean isAllowCheckBook) {
        return SERVER_API_URL + "/mobilewallet/GetAllAchAccounts" + addParams(new Pair<String, Object>("isAllowCheckBook", isAllowCheckBook));
    }

    /**
     * Builds the query by hand instead of through addParams. An int needs no encoding, so 7 gives
     * "?channelId=7", the same result addParams would give.
     */
    public static String getMobileWalletLogo(int channelId) {
        return SERVER_API_URL + "/mobilewallet/GetMobileWalletLogo" + "?" + "channelId=" + channelId;
    }

    public static String getAllAchAccounts() {
        return SERVER_API_URL + "/mobilewallet/GetAllAchAccounts";
    }

    public static String setPrimaryAchAccount() {
        return SERVER_API_URL + "/mobilewallet/SetPrimaryAchAccount";
    }

    public static String setPrimaryCreditCard() {
        return SERVER_API_URL + "/mobilewallet/SetPrimaryCreditCard";
    }

    public static String deleteCreditCard() {
        return SERVER_API_URL + "/mobilewallet/DeleteCreditCard";
    }

    public static String deleteAchAccount() {
        return SERVER_API_URL + "/mobilewallet/DeleteAchAccount";
    }

    public static String generateSMSCaptchaForAlternateNumber() {
        return SERVER_API_URL + "/mobilewallet/GenerateSMSCaptchaforAlternateNumber";
    }

    public static String changeAlternateSmsNumber() {
        return SERVER_API_URL + "/mobilewallet/ChangeAlternateSmsNumber";
    }

    public static String getLastFailedVerification() {
        return SERVER_API_URL + "/mobilewallet/GetLastFailedVerification";
    }

    public static String getCustomerUnVerifiedCreditCard() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerUnVerifiedCreditCard";
    }

    public static String getUnVerifiedAchAccounts() {
        return SERVER_API_URL + "/mobilewallet/GetUnVerifiedAchAccounts";
    }

    public static String getCurrentmCashBalance() {
        return SERVER_API_URL + "/mobilewallet/GetCurrentmCashBalance";
    }

    public static String getCompanionCardBalance(String companionCardId) {
        // Calls encodeParam directly, so a null companionCardId is not dropped as it would be in
        // addParams. String.valueOf turns it into "null", giving "?cardId=null".
        return SERVER_API_URL + "/debitcard/GetCompanionCardBalance" + "?" + "cardId=" + encodeParam(companionCardId);
    }

    public static String getCreditCardOption() {
        return SERVER_API_URL + "/mobilewallet/GetCreditcardOption";
    }

    public static String getChannelAllowCheckbookLoad() {
        return SERVER_API_URL + "/mobilewallet/GetChannelAllowCheckbookLoad";
    }

    public static String verifyCustomerCreditCard() {
        return SERVER_API_URL + "/mobilewallet/VerifyCustomerCreditCard";
    }

    public static String verifyMicroDeposits() {
        return SERVER_API_URL + "/mobilewallet/VerifyMicroDeposits";
    }

    public static String transferToBankFromMWallet() {
        return SERVER_API_URL + "/mobilewallet/TransfertoBankFromMwallet";
    }


    public static String transferFundNonLinkedAC() {
        return SERVER_API_URL + "/mobilewallet/TransferFundNonLinkedAC";
    }

    public static String loadMoneyTomCashCard() {
        return SERVER_API_URL + "/mobilewallet/LoadMoneytomCashCard";
    }

    public static String loadMoneyWithPaymentMethod() {
        return SERVER_API_URL + "/mobilewallet/LoadMoneyWithPaymentMethod";
    }

    public static String getDefaultLoadMethod() {
        return SERVER_API_URL + "/mobilewallet/GetDefaultLoadMethod";
    }

    public static String getCustomInfo() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerInfo";
    }

    public static String getCustomInfoData() {
        return SERVER_API_URL + "/mobilewallet/GetCustomerInfoData";
    }

    public static String generateLoadItBarCode() {
        return SERVER_API_URL + "/blackhawk/GenerateLoadItBarCode";
    }

    /**
     * Uses the investment controller with the same action name that getCurrentmCashBalance uses
     * under mobilewallet; the two URLs differ only in that segment.
     */
    public static String getCryptoBalance() {
        return SERVER_API_URL + "/investment/GetCurrentmCashBalance";
    }

    public static String getInvestmentTotalBalance() {
        return SERVER_API_URL + "/investment/GetInvestmentTotalBalance";
    }

    public static String createMWalletNickname() {
        return SERVER_API_URL + "/mobilewallet/CreateMwalletNickname";
    }

    public static String updateMWalletNickname() {
        return SERVER_API_URL + "/mobilewallet/UpdateMwalletNickname";
    }

    public static String addAchAccount() {
        return SERVER_API_URL + "/mobilewallet/AddAchAccount";
    }

    public static String transferFundFromPrepaidDebitCard() {
        return SERVER_API_URL + "/debitcard/TransferFundFromPrepaidDebitCard";
    }

    public static String forgetPassword() {
        return SERVER_API_URL + "/accounts/ForgetPassword";
    }

    public static String getPendingPayments() {
        return SERVER_API_URL + "/mobilewallet/GetPendingPayments";
    }

    public static String getSearchHistory() {
        return SERVER_API_URL + "/mobilewallet/ProductListSearchHistory";
    }

    public static String addCreditCard() {
        return SERVER_API_URL + "/mobilewallet/AddCreditCard";
    }

    public static String OrderCompanionCard() {
        return SERVER_API_URL + "/debitcard/OrderCompanionCard";
    }

    public static String deactivateCompanionCard() {
        return SERVER_API_URL + "/debitcard/DeactivateCompanionCard";
    }

    public static String suspendCompanionCard(String id) {
        return SERVER_API_URL + "/debitcard/SuspendCompanionCard";
    }

    public static String unsuspendCompanionCard(String id) {
        return SERVER_API_URL + "/debitcard/UnSuspendCompanionCard";
    }

    public static String updateCreditCard() {
        return SERVER_API_URL + "/mobilewallet/UpdateCreditCard";
    }

    public static String savePushNotificationToken() {
        return SERVER_API_URL + "/mobilewallet/SavePushNotificationToken";
    }

    public static String changePassword() {
        return SERVER_API_URL + "/accounts/ChangePassword";
    }

    public static String changeMobileWalletNumber() {
        return SERVER_API_URL + "/mobilewallet/ChangeMobileWalletNumber";
    }

    /**
     * creditcardId is sent under the key "cardId".
     */
    public static String getCreditCardDetailsById(String creditcardId) {
        return SERVER_API_URL + "/mobilewallet/GetCreditCardDetailsById" + addParams(new Pair<String, Object>("cardId", creditcardId));
    }

    public static String getInitCompanionCardOrder() {
        return SERVER_API_URL + "/debitcard/InitCompanionCardOrder";
    }

    public static String changeAlternateId() {
        return SERVER_API_URL + "/mobilewallet/ChangeAlternateId";
    }

    public static String getMCommunicationImage(String imageId) {
        // imageId is the only key; addParams drops it when it is null.
        return SERVER_API_URL + "/mobilewallet/GetmCommunicationImage" + addParams(new Pair<String, Object>("imageId", imageId));
    }

    public static String getDataAppImage(String locId) {
        // locId is passed through addParams, so it is encoded and omitted when null.
        return SERVER_API_URL + "/mobilewallet/GetDataAppImage" + addParams(new Pair<String, Object>("locId", locId));
    }

    public static String getWalletLogo() {
        return SERVER_API_URL + "/mobilewallet/GetWalletLogo";
    }

    public static String referAFriend() {
        return SERVER_API_URL + "/mobilewallet/ReferAFriend";
    }

    public static String reOrderCompanionCard() {
        return SERVER_API_URL + "/debitcard/ReOrderCompanionCard";
    }

    public static String validateUser() {
        return SERVER_API_URL + "/accounts/ValidateUser";
    }


    public static String uploadProfilePic() {
        return SERVER_API_URL + "/mobilewallet/UploadProfileImage";
    }


    public static String activatePhysicalCard() {
        return SERVER_API_URL + "/debitcard/ActivatePhysicalCard";
    }

    public static String orderVirtualCardAfterDocumentApproved() {
        return SERVER_API_URL + "/debitcard/OrderVirtualCardAfterDocumentApproved";
    }

    public static String orderPhysicalCardAfterDocumentApproved() {
        return SERVER_API_URL + "/debitcard/OrderPhysicalCardAfterDocumentApproved";
    }

    public static String agentOrSubAgents() {
        return SERVER_API_URL + "/mobilewallet/AgentsOrSubAgents";
    }

    public static String agentLocation() {
        return SERVER_API_URL + "/mobilewallet/AgentLocation";
    }

    public static String initSigueInfoData() {
        return SERVER_API_URL + "/mobilewallet/InitSigueInfoData";
    }

    public static String currency() {
        return SERVER_API_URL + "/mobilewallet/SigueCurrencyAndAgentLocation";
    }

    public static String transferFundToPrepaidDebitCard() {
        return SERVER_API_URL + "/debitcard/TransferFundtoPrepaidDebitCard";
    }

    public static String debitCardReportStolen() {
        return SERVER_API_URL + "/debitcard/DebitCardReportStolen";
    }


    public static String purchaseOrder() {
        return SERVER_API_URL + "/investment/PurchaseOrder";
    }

    public static String debitCardChangePin() {
        return SERVER_API_URL + "/debitcard/DebitCardChangePin";
    }

    public static String getCustomerDebitCards() {
        return SERVER_API_URL + "/debitcard/GetCustomerDebitCards";
    }

    public static String getDebitCardToken(String cardType) {
        // "?cardType=" is part of the literal and the value goes through encodeParam directly. A
        // null cardType therefore becomes "cardType=null" instead of being left out.
        return SERVER_API_URL + "/debitcard/GetDebitCardToken?cardType=" + encodeParam(cardType);
    }

    public static String getCustomerDebitCards(String cardType) {
        // This overload of getCustomerDebitCards targets a different action,
        // GetDebitCardListByCardType, not the no-argument version's path with a filter added. Its
        // null handling is the same as in getDebitCardToken.
        return SERVER_API_URL + "/debitcard/GetDebitCardListByCardType?cardType=" + encodeParam(cardType);
    }

    public static String getCustomerCompanionCards() {
        return SERVER_API_URL + "/debitcard/GetCustomerCompanionCards";
    }
    public static String getCustomerCompanionCardsNO() {
        // Same action as getCustomerCompanionCards, with a fixed withBalance=N query that does not
        // depend on any argument.
        return SERVER_API_URL + "/debitcard/GetCustomerCompanionCards?withBalance=N";
    }

    public static String getAllCreditCards() {
        return SERVER_API_URL + "/mobilewallet/GetAllCreditCards";
    }

    public static String getVerifiedCreditCards() {
        return SERVER_API_URL + "/mobilewallet/GetVerifiedCreditCards";
    }

    public static String getAchAccountList() {
        return SERVER_API_URL + "/mobilewallet/GetAchAccountList";
    }

    public static String getDebitCardTransactions(String cardId, String pendingTransactions) {
        // cardId is sent as "debitCardId" and pendingTransactions as "pending". Either may be
        // null, and then only that key is dropped.
        return SERVER_API_URL + "/debitcard/GetDebitCardTransactions" + addParams(
                new Pair<String, Object>("debitCardId", cardId), new Pair<String, Object>("pending", pendingTransactions));
    }

    public static String changeMobileWalletPin(String oldPin, String newPin) {
        // Both PINs go in the query string, encoded, with oldPin first and newPin second.
        return SERVER_API_URL + "/mobilewallet/ChangeMobileWalletPin" + addParams(
                new Pair<String, Object>("oldPin", oldPin), new Pair<String, Object>("newPin", newPin));
    }

    public static String forgetUsername() {
        return SERVER_API_URL + "/accounts/ForgetUsername";
    }

    public static String getPortfolioTotalValue() {
        return SERVER_API_URL + "/investment/GetPortfolioTotalValue";
    }

    public static String getPortfolioItems() {
        return SERVER_API_URL + "/investment/GetPortfolioItems";
    }

    public static String getCurrencyTypesByChannel() {
        return SERVER_API_URL + "/investment/GetCurrencyTypesByChannel";
    }

    public static String getUnSetteledOrders() {
        return SERVER_API_URL + "/investment/GetUnSetteledOrders";
    }

    public static String getcancelOrder(String id, String cryptoId) {
        // Keys are added as id then cryptoId: with id null and cryptoId "c" the query is
        // "?cryptoId=c".
        return SERVER_API_URL + "/investment/CancelOrder" + addParams(new Pair<String, Object>("id", id), new Pair<String, Object>("cryptoId", cryptoId));
    }

    public static String removeDebitCard() {
        return SERVER_API_URL + "/debitcard/RemoveDebitCard";
    }

    public static String getCustomerInvestments() {
        return SERVER_API_URL + "/investment/GetCustomerInvestments";
    }

    public static String getSupportedOrderTypes() {
        return SERVER_API_URL + "/investment/GetSupportedOrderTypes";
    }

    public static String getMyPortfolio() {
        return SERVER_API_URL + "/investment/GetMyPortfolio";
    }

    public static String getRecentActivities() {
        return SERVER_API_URL + "/investment/GetRecentActivities";
    }

    public static String getCustomerAvailableDebitCards() {
        return SERVER_API_URL + "/debitcard/GetCustomerAvailableDebitCard";
    }

    public static String getCustomerAvailableDebitCardBalances() {
        return SERVER_API_URL + "/debitcard/GetCustomerDebitCardBalance";
    }
    public static String SendMoneyCompanionCard() {
        return SERVER_API_URL + "/debitcard/SendMoney";
    }
    /** START ----- Below methods for bill payment */
    public static String getInitBillPayData(){
        // The bill-payment builders from here to getAllTransactionDetails use the mobilewallet
        // controller. Their single-key variants send the caller's argument under a fixed key named
        // by each endpoint.
        return SERVER_API_URL+"/mobilewallet/InitBillPayData";
    }

    public static String getSubCategoryList(String categoryId) {
        return SERVER_API_URL + "/mobilewallet/GetBillPaymentSubCategory" + addParams(new Pair<String, Object>("categoryId", categoryId));
    }

    public static String getBiller(String key){
        // The key argument is sent under "subCategoryName".
        return SERVER_API_URL + "/mobilewallet/GetBiller" + addParams(new Pair<String, Object>("subCategoryName", key));
    }

    public static String getBillerInformation(String key){
        // The key argument is sent under "billerName".
        return SERVER_API_URL + "/mobilewallet/GetBillerInformation" + addParams(new Pair<String, Object>("billerName", key));
    }

    public static String getIdentificationInformation(String key){
        // The key argument is sent under "IdentificationTypeName", with a capital first letter
        // unlike most other keys here.
        return SERVER_API_URL + "/mobilewallet/GetIdentificationInformation" + addParams(new Pair<String, Object>("IdentificationTypeName", key));
    }

    public static String billPayCalculateFee(){
        return SERVER_API_URL + "/mobilewallet/BillPaymentCalculateFee";
    }

    public static String billPayCreateTransaction(){
        return SERVER_API_URL + "/mobilewallet/BillPaymentCreateTransaction";
    }

    public static String billPayTransactionReceipt(){
        return SERVER_API_URL + "/mobilewallet/BillPayTransactionReceipt";
    }

    public static String getSigueCountryList(){
        return SERVER_API_URL + "/mobilewallet/GetSigueCountryList";
    }

    public static String getTransactionInterval(){
        return SERVER_API_URL + "/mobilewallet/GetTransactionInterval";
    }

    public static String billPaymentCancelTransaction(){
        return SERVER_API_URL + "/mobilewallet/BillPaymentCancelTransaction";
    }

    public static String getAllTransactionDetails(String key){
        // The key argument is sent under "transactionIntervalId"; a null key leaves a bare "?".
        return SERVER_API_URL + "/mobilewallet/GetAllTransactionDetails" + addParams(new Pair<String, Object>("transactionIntervalId", key));
    }

    public static String getStates() {
     return SERVER_API_URL + "/mobilewallet/GetStates";
    }




    /**
     * Returns the same URL as estimateTransactionFees further down, so either method reaches the
     * investment fee-estimate action.
     */
    public static String getTransactionFee() {
        return SERVER_API_URL + "/investment/EstimateTransactionFee";
    }

    public static String getWalletAccountDetails(String cryptoId) {
        // cryptoId is sent under the key "cryptoCurrencyId".
        return SERVER_API_URL + "/investment/GetWalletAccountDetails" + addParams(new Pair<String, Object>("cryptoCurrencyId", cryptoId));
    }

    public static String getRegisteredSender() {
        return SERVER_API_URL + "/mobilewallet/GetRegisteredSender";
    }

    public static String getAllBeneficiaryDetails(String key, String countryName) {
        // The query lists countryName first and then beneficiaryId, the reverse of the argument
        // order; the key argument becomes beneficiaryId.
        return SERVER_API_URL + "/mobilewallet/GetBeneficiaryDetails" + addParams(new Pair<String, Object>("countryName", countryName), new Pair<String, Object>("beneficiaryId", key));
    }

    public static String getAllBeneficiary(String countryName) {
        return SERVER_API_URL + "/mobilewallet/GetAllBeneficiary" + addParams(new Pair<String, Object>("countryName", countryName));
    }

    public static String FundTransferUsingSigue() {
        return SERVER_API_URL + "/mobilewallet/FundTransferUsingSigue";
    }

    public static String Registration() {
        return SERVER_API_URL + "/accounts/Registration";
    }

    public static String estimateTransactionFees() {
        return SERVER_API_URL + "/investment/EstimateTransactionFee";
    }

    public static String sendCrypto() {
        return SERVER_API_URL + "/investment/SendCrypto";
    }

    public static String requestFundsAmount() {
        // Uses the mobilecash controller, so it is a different endpoint from requestFunds(), which
        // targets mobilewallet/RequestFunds.
        return SERVER_API_URL + "/mobilecash/RequestFunds";
    }

    public static String getRequestStatus() {
        return SERVER_API_URL + "/mobilecash/RequestStatus";
    }

    public static String updateRequestStatus() {
        return SERVER_API_URL + "/mobilecash/UpdateStatus";
    }

    public static String getCashOutATMLocations() {
        return SERVER_API_URL + "/mobilecash/GetCashOutAtmLocations";
    }

    public static String getAtmMarkupFee() {
        return SERVER_API_URL + "/mobilecash/GetAtmMarkupFee";
    }

    public static String getConfigDetailsURl() {
        return SERVER_API_URL + "/mobilewallet/GetConfigDetails";
    }

    public static String GetBillPayOption() {
        return SERVER_API_URL + "/mobilewallet/GetBillPayOption";
    }

    public static String sendQRCodeEmail() {
        return SERVER_API_URL + "/mobilewallet/SendQRCodeEmail";
    }

    //metals
    public static String getMetalTypesByChannel() {
        // The metals builders use the buysellmetal controller. purchaseOrderMetal shares the
        // PurchaseOrder action name with purchaseOrder() but not its controller.
        return SERVER_API_URL + "/buysellmetal/GetMetalTypesByChannel";
    }

    public static String getMetalsOrderHistory() {
        return SERVER_API_URL + "/buysellmetal/GetMetalsOrderHistory";
    }

    public static String purchaseOrderMetal() {
        return SERVER_API_URL + "/buysellmetal/PurchaseOrder";
    }

    public static String getMetalPortfolioValue(String symbol) {
        // symbol is sent under "precMetalSymbol" through encodeParam directly, so a null symbol is
        // sent as "null" rather than dropped.
        return SERVER_API_URL + "/buysellmetal/GetPortfolioTotalValue?precMetalSymbol=" + encodeParam(symbol);
    }

    public static String getPortfolioGraphData(String id) {
        // id is sent under "metalId" with the same direct encoding as getMetalPortfolioValue.
        return SERVER_API_URL + "/buysellmetal/GetTotalPortfolioGraphData?metalId=" + encodeParam(id);
    }

    public static String getMyPortfolioMetals() {
        return SERVER_API_URL + "/buysellmetal/GetMyPortfolio";
    }

    public static String getVirtualCardImage(int channelId) {
            // channelId is appended as a plain int, and the method and locId values are fixed in
            // the literal. getPhysicalCardImage differs only in its locId.
            return SERVER_API_URL_IMAGE + "/Handlers/ImageHandler.ashx?method=getVCard&locId=182&channelid=" + channelId;
    }
    public static String getPhysicalCardImage(int channelId) {
        return SERVER_API_URL_IMAGE + "/Handlers/ImageHandler.ashx?method=getVCard&locId=211&channelid=" + channelId;
    }

    public static String getLocationURL(String text,String apiKey){
        // Targets the public Google Places autocomplete endpoint instead of the app's server. Both
        // the search text and the API key are encoded, so "Main St" becomes "input=Main+St".
        return "https://maps.googleapis.com/maps/api/place/autocomplete/json?input="+encodeParam(text)+"&key="+encodeParam(apiKey);
    }

    public static String getLocationDetails(String text,String apiKey){
        // text is sent as the placeid with a fixed sensor=false. As in getLocationURL, a null text
        // or key is sent as the text "null".
        return "https://maps.googleapis.com/maps/api/place/details/json?placeid="+encodeParam(text)+"&sensor=false&key="+encodeParam(apiKey);

    }

    public static String verifyCardType(){
        return SERVER_API_URL + "/mobilewallet/VerifyCardType";
    }

    public static String getCardInfoDataURL(String userToken) {
        // Only userToken is encoded. origin is SERVER_API_URL inserted as is, and CustomerId is
        // AppData.CUSTOMERID concatenated as it stands. ts is System.currentTimeMillis() at call
        // time, so calls made in different milliseconds return different URLs.
        return SERVER_API_URL_IMAGE + "Pages/CommonDataHandler.ashx?Req=authdata&usertoken="+encodeParam(userToken)+"&origin="+SERVER_API_URL+"&CustomerId="+AppData.CUSTOMERID+"&ts="+(System.currentTimeMillis());
    }

    public static String getReqPciDataURL(String reqType, String userToken, String destToken) {
        // reqType, userToken and destToken are each encoded. Unlike getCardInfoDataURL there is no
        // origin key, but CustomerId and ts are built the same way.
        return SERVER_API_URL_IMAGE + "Pages/CommonDataHandler.ashx?Req="+encodeParam(reqType)+"&usertoken="+encodeParam(userToken)+"&desttoken="+encodeParam(destToken)+"&CustomerId="+AppData.CUSTOMERID+"&ts="+(System.currentTimeMillis());
    }

    public static String setDebitCardToken() {
        return SERVER_API_URL + "/debitcard/SetDebitCardToken";
    }




    /**
     * Hold the same two hosts that the FTNI-prefixed URL methods choose between. Those methods
     * write their hosts inline rather than reading these fields.
     */
    public static final String FTNI_API_URL = "https://test.ftnirdc.com/webapi2";              //STAGING
    public static final String FTNI_PRODUCTION_API_URL = " https://mobile2.ftnirdc.com";         //PRODUCTION

    /**
     * Returns a fixed literal. Choosing between this and getFTNIProductionPassword is left to the
     * caller, whereas the FTNI URL methods make the staging choice themselves.
     */
    public static String getFTNIPassword(){
        return "FTNI_PASSWORD";
    }
    public static String getFTNIProductionPassword(){
        return "FTNI_PRODUCTION_PASSWORD";
    }

    /**
     * Fixed URL on its own host, independent of SERVER_API_URL and of the staging check.
     */
    public static String getStreamName(){
        return "https://api.mwallet-backend.example/eyeq-get-stream/";
    }

    /**
     * Fixed upload URL whose "Prod" segment is part of the literal, so it does not follow
     * SERVER_API_URL either.
     */
    public static String imageUploadUrl(){
            return  "https://images.mwallet-backend.example/Prod/postImage/";
    }

    /**
     * Converts any value to text with String.valueOf, so null gives "null", true gives "true" and
     * 5 gives "5". It then form-encodes the text as UTF-8: a space becomes "+", "&" becomes "%26"
     * and "?" becomes "%3F".
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. It
            // rethrows unchecked instead of returning a partial value.
            throw new IllegalStateException(e);
        }
    }

    /*
        Method to get the Parameters of method
        @param:params series of key-value pair with null represent to be ignored
        @return: the concatenated parameter string
     */
    @SafeVarargs
    public static String addParams(Pair<String, Object>... params) {
        // The result always starts with "?", so callers append it directly after a path; with no
        // pairs, or only null-valued ones, the method returns "?" alone. @SafeVarargs is allowed
        // because the method is static, and the generic varargs array is only read here.
        String retString = "?";
        List<Pair<String, Object>> paramList = new ArrayList<Pair<String, Object>>();
        // The pairs are copied into a list and walked in argument order. Keys are added as given,
        // without encoding, so they must already be URL-safe.
        paramList.addAll(Arrays.asList(params));

        for (Pair<String, Object> pair : paramList) {
            // Only a null value skips a pair, and it skips the key as well; any non-null value,
            // including Boolean false or 0, is sent.
            if (pair.second != null)
                retString += pair.first + "=" + encodeParam(pair.second) + "&";
        }

        // Each kept pair leaves a trailing "&", which is trimmed here. The string is never shorter
        // than "?", so charAt stays in range. Example: ("a","1"), ("b",null), ("c","x y") builds
        // "?a=1&c=x+y&" and returns "?a=1&c=x+y".
        if (retString.charAt(retString.length()-1) == '&')
            retString = retString.substring(0, retString.length()-1);

        return retString;
    }
    /**
     * Repeats addParams step for step: "?" prefix, null values skipped, values encoded, last "&"
     * removed. A change to either method does not carry over to the other.
     */
    @SafeVarargs
    public static String addLiveParams(Pair<String, Object>... params) {
        String retString = "?";
        List<Pair<String, Object>> paramList = new ArrayList<Pair<String, Object>>();
        paramList.addAll(Arrays.asList(params));
        for (Pair<String, Object> pair : paramList) {
            if (pair.second != null)
                retString += pair.first + "=" + encodeParam(pair.second) + "&";
        }
        if (retString.charAt(retString.length()-1) == '&')
            retString = retString.substring(0, retString.length()-1);

        return retString;
    }




}
