/*
 * Carries a flat record of string, number and true/false values read from JSON, built by the
 * static fromJson from a response's "data" object. fromJson pulls "data" out with org.json, turns
 * it back into text and lets Gson fill each field by its @SerializedName key. The rest of the
 * class is plain getters and setters that neither check nor convert. Every field is a wrapper type
 * or String, so a key missing from "data" leaves null rather than false or zero, and callers must
 * test for null before unboxing.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable lets a whole instance go through Java serialization. No field is transient, so
 * every value Gson filled travels with it, and bytes written earlier only read back while
 * serialVersionUID stays the same.
 */
public class ConfigDetails  implements Serializable {

    /**
     * 3892162318337983471
     */
    private static final long serialVersionUID = 3892162318337983471L;
    @SerializedName("addAchMaxInitialLoadAmount")
    @Expose
    private String addAchMaxInitialLoadAmount;
    /**
     * Gson's String reading accepts a JSON number or boolean as well as text, so
     * "debitCardSupplierId": 42 arrives as "42" and true as "true". No String field here is
     * trimmed or parsed further.
     */
    @SerializedName("debitCardSupplierId")
    @Expose
    private String debitCardSupplierId;

    @SerializedName("customerId")
    @Expose
    private String customerId;
    /**
     * Integer fields such as this one take a JSON whole number or a quoted one like "7", and stay
     * null when the key is absent. A value such as 7.5 or "abc" makes Gson throw
     * JsonSyntaxException, which fromJson does not catch.
     */
    @SerializedName("channelId")
    @Expose
    private Integer channelId;
    @SerializedName("mdn")
    @Expose
    private String mdn;
    /**
     * Boolean flags read JSON true and false directly. A quoted value goes through
     * Boolean.parseBoolean, so "true" in any letter case gives true and anything else, such as
     * "yes" or "1", gives false. An unquoted number such as 1 is rejected with
     * JsonSyntaxException.
     */
    @SerializedName("showLoadMoney")
    @Expose
    private Boolean showLoadMoney;
    @SerializedName("transferToDebitCard")
    @Expose
    private Boolean transferToDebitCard;
    @SerializedName("messageForDebitCard")
    @Expose
    private Boolean messageForDebitCard;
    @SerializedName("bgColor")
    @Expose
    private String bgColor;
    @SerializedName("customerCurrency")
    @Expose
    private String customerCurrency;
    @SerializedName("languageID")
    @Expose
    private Integer languageID;
    @SerializedName("showMusicToWallet")
    @Expose
    private Boolean showMusicToWallet;
    @SerializedName("showCryptoToWallet")
    @Expose
    private Boolean showCryptoToWallet;
    @SerializedName("channelDomain")
    @Expose
    private String channelDomain;
    @SerializedName("showMobileWallet")
    @Expose
    private Boolean showMobileWallet;
    @SerializedName("showWireless")
    @Expose
    private Boolean showWireless;
    @SerializedName("showDebitCardWallet")
    @Expose
    private Boolean showDebitCardWallet;
    @SerializedName("noUrl")
    @Expose
    private String noUrl;
    @SerializedName("hasVirtualCard")
    @Expose
    private Boolean hasVirtualCard;
    /**
     * The key keeps its leading lower-case m, and the accessors are spelled getmCashName and
     * setmCashName. Renaming the accessors changes nothing Gson reads, since Gson sets the field
     * itself.
     */
    @SerializedName("mCashName")
    @Expose
    private String mCashName;
    @SerializedName("channelName")
    @Expose
    private String channelName;
    @SerializedName("lastAppImageUpdatedDate")
    @Expose
    private String lastAppImageUpdatedDate;
    @SerializedName("allowCCLoad")
    @Expose
    private Boolean allowCCLoad;
    @SerializedName("allowACHLoad")
    @Expose
    private Boolean allowACHLoad;
    @SerializedName("enableMarketPlace")
    @Expose
    private Boolean enableMarketPlace;
    @SerializedName("marketPlaceURL")
    @Expose
    private String marketPlaceURL;
    @SerializedName("enableVideoSearch")
    @Expose
    private Boolean enableVideoSearch;
    @SerializedName("userGuideUrl")
    @Expose
    private String userGuideUrl;
    @SerializedName("allowInstantManualVerificationACH")
    @Expose
    private Boolean allowInstantManualVerificationACH;
    @SerializedName("isInternationalCustomer")
    @Expose
    private Boolean isInternationalCustomer;
    @SerializedName("customerCurrencySymbol")
    @Expose
    private String customerCurrencySymbol;
    @SerializedName("pendingPaymentFontColor")
    @Expose
    private String pendingPaymentFontColor;
    @SerializedName("customerCurrencyShortSymbol")
    @Expose
    private String customerCurrencyShortSymbol;
    @SerializedName("virtualDebitCardOnly")
    @Expose
    private Boolean virtualDebitCardOnly;
    @SerializedName("enableMobileDeposit")
    @Expose
    private Boolean enableMobileDeposit;
    /**
     * A JSON 2 arrives as 2.0 and a missing key as null; the value is kept exactly as parsed, with
     * no rounding.
     */
    @SerializedName("mobileDepositFee")
    @Expose
    private Double mobileDepositFee;
    @SerializedName("approveForFutureTrans")
    @Expose
    private Boolean approveForFutureTrans;
    @SerializedName("pendingPaymentLabel")
    @Expose
    private String pendingPaymentLabel;
    @SerializedName("enableSendReceiveCrypto")
    @Expose
    private Boolean enableSendReceiveCrypto;
    @SerializedName("atmMarkup")
    @Expose
    private Integer atmMarkup;
    @SerializedName("profileImageURL")
    @Expose
    private String profileImageURL;
    @SerializedName("showBillpay")
    @Expose
    private Boolean showBillpay;
    @SerializedName("qrCodeEnabled")
    @Expose
    private Boolean qrCodeEnabled;
    @SerializedName("enablePreciousMetalsTrading")
    @Expose
    private Boolean enablePreciousMetalsTrading;
    @SerializedName("hideCreditCardLoad")
    @Expose
    private Boolean hideCreditCardLoad;
    @SerializedName("showKYCImageUploadUS")
    @Expose
    private Boolean showKYCImageUploadUS;
    @SerializedName("allowCheckbookLoad")
    @Expose
    private Boolean allowCheckbookLoad;
    /**
     * This flag and migrationPQAlertMessage are separate keys. Nothing here requires the message
     * when the flag is true, so a reader must handle a null message alongside a true flag.
     */
    @SerializedName("migrationPQAlert")
    @Expose
    private Boolean migrationPQAlert;
    @SerializedName("migrationPQAlertMessage")
    @Expose
    private String migrationPQAlertMessage;

    @SerializedName("migrationMessage")
    @Expose
    private String migrationMessage;

    /**
     * message and isSuccess are read from inside "data" like every other field, not from the top
     * level of the response fromJson receives. A status placed beside "data" therefore leaves both
     * null.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("isSuccess")
    @Expose
    private Boolean isSuccess;

    public String getAddAchMaxInitialLoadAmount() {
        return addAchMaxInitialLoadAmount;
    }

    /**
     * Gson writes fields directly by reflection and never calls setters, so logic added to a
     * setter does not run for values loaded through fromJson.
     */
    public void setAddAchMaxInitialLoadAmount(String addAchMaxInitialLoadAmount) {
        this.addAchMaxInitialLoadAmount = addAchMaxInitialLoadAmount;
    }

    public String getDebitCardSupplierId() {
        return debitCardSupplierId;
    }

    public void setDebitCardSupplierId(String debitCardSupplierId) {
        this.debitCardSupplierId = debitCardSupplierId;
    }
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getMdn() {
        return mdn;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    /**
     * Getters hand back the wrapper exactly as stored. A null flag unboxed in a condition such as
     * if (config.getShowLoadMoney()) throws NullPointerException, while
     * Boolean.TRUE.equals(config.getShowLoadMoney()) treats null as false.
     */
    public Boolean getShowLoadMoney() {
        return showLoadMoney;
    }

    public void setShowLoadMoney(Boolean showLoadMoney) {
        this.showLoadMoney = showLoadMoney;
    }

    public Boolean getTransferToDebitCard() {
        return transferToDebitCard;
    }

    public void setTransferToDebitCard(Boolean transferToDebitCard) {
        this.transferToDebitCard = transferToDebitCard;
    }

    public Boolean getMessageForDebitCard() {
        return messageForDebitCard;
    }

    public void setMessageForDebitCard(Boolean messageForDebitCard) {
        this.messageForDebitCard = messageForDebitCard;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getCustomerCurrency() {
        return customerCurrency;
    }

    public void setCustomerCurrency(String customerCurrency) {
        this.customerCurrency = customerCurrency;
    }

    public Integer getLanguageID() {
        return languageID;
    }

    public void setLanguageID(Integer languageID) {
        this.languageID = languageID;
    }

    public Boolean getShowMusicToWallet() {
        return showMusicToWallet;
    }

    public void setShowMusicToWallet(Boolean showMusicToWallet) {
        this.showMusicToWallet = showMusicToWallet;
    }

    public Boolean getShowCryptoToWallet() {
        return showCryptoToWallet;
    }

    public void setShowCryptoToWallet(Boolean showCryptoToWallet) {
        this.showCryptoToWallet = showCryptoToWallet;
    }

    public String getChannelDomain() {
        return channelDomain;
    }

    public void setChannelDomain(String channelDomain) {
        this.channelDomain = channelDomain;
    }

    public Boolean getShowMobileWallet() {
        return showMobileWallet;
    }

    public void setShowMobileWallet(Boolean showMobileWallet) {
        this.showMobileWallet = showMobileWallet;
    }

    public Boolean getShowWireless() {
        return showWireless;
    }

    public void setShowWireless(Boolean showWireless) {
        this.showWireless = showWireless;
    }

    public Boolean getShowDebitCardWallet() {
        return showDebitCardWallet;
    }

    public void setShowDebitCardWallet(Boolean showDebitCardWallet) {
        this.showDebitCardWallet = showDebitCardWallet;
    }

    public String getNoUrl() {
        return noUrl;
    }

    public void setNoUrl(String noUrl) {
        this.noUrl = noUrl;
    }

    public Boolean getHasVirtualCard() {
        return hasVirtualCard;
    }

    public void setHasVirtualCard(Boolean hasVirtualCard) {
        this.hasVirtualCard = hasVirtualCard;
    }

    public String getmCashName() {
        return mCashName;
    }

    public void setmCashName(String mCashName) {
        this.mCashName = mCashName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getLastAppImageUpdatedDate() {
        return lastAppImageUpdatedDate;
    }

    public void setLastAppImageUpdatedDate(String lastAppImageUpdatedDate) {
        this.lastAppImageUpdatedDate = lastAppImageUpdatedDate;
    }

    public Boolean getAllowCCLoad() {
        return allowCCLoad;
    }

    public void setAllowCCLoad(Boolean allowCCLoad) {
        this.allowCCLoad = allowCCLoad;
    }

    public Boolean getAllowACHLoad() {
        return allowACHLoad;
    }

    public void setAllowACHLoad(Boolean allowACHLoad) {
        this.allowACHLoad = allowACHLoad;
    }

    public Boolean getEnableMarketPlace() {
        return enableMarketPlace;
    }

    public void setEnableMarketPlace(Boolean enableMarketPlace) {
        this.enableMarketPlace = enableMarketPlace;
    }

    public String getMarketPlaceURL() {
        return marketPlaceURL;
    }

    public void setMarketPlaceURL(String marketPlaceURL) {
        this.marketPlaceURL = marketPlaceURL;
    }

    public Boolean getEnableVideoSearch() {
        return enableVideoSearch;
    }

    public void setEnableVideoSearch(Boolean enableVideoSearch) {
        this.enableVideoSearch = enableVideoSearch;
    }

    public String getUserGuideUrl() {
        return userGuideUrl;
    }

    public void setUserGuideUrl(String userGuideUrl) {
        this.userGuideUrl = userGuideUrl;
    }

    public Boolean getAllowInstantManualVerificationACH() {
        return allowInstantManualVerificationACH;
    }

    public void setAllowInstantManualVerificationACH(Boolean allowInstantManualVerificationACH) {
        this.allowInstantManualVerificationACH = allowInstantManualVerificationACH;
    }

    /**
     * Returns null when "data" had no "isInternationalCustomer" key or held JSON null for it.
     */
    public Boolean getIsInternationalCustomer() {
        return isInternationalCustomer;
    }

    public void setIsInternationalCustomer(Boolean isInternationalCustomer) {
        this.isInternationalCustomer = isInternationalCustomer;
    }

    public String getCustomerCurrencySymbol() {
        return customerCurrencySymbol;
    }

    public void setCustomerCurrencySymbol(String customerCurrencySymbol) {
        this.customerCurrencySymbol = customerCurrencySymbol;
    }

    public String getPendingPaymentFontColor() {
        return pendingPaymentFontColor;
    }

    public void setPendingPaymentFontColor(String pendingPaymentFontColor) {
        this.pendingPaymentFontColor = pendingPaymentFontColor;
    }

    public String getCustomerCurrencyShortSymbol() {
        return customerCurrencyShortSymbol;
    }

    public void setCustomerCurrencyShortSymbol(String customerCurrencyShortSymbol) {
        this.customerCurrencyShortSymbol = customerCurrencyShortSymbol;
    }

    public Boolean getVirtualDebitCardOnly() {
        return virtualDebitCardOnly;
    }

    public void setVirtualDebitCardOnly(Boolean virtualDebitCardOnly) {
        this.virtualDebitCardOnly = virtualDebitCardOnly;
    }

    public Boolean getEnableMobileDeposit() {
        return enableMobileDeposit;
    }

    public void setEnableMobileDeposit(Boolean enableMobileDeposit) {
        this.enableMobileDeposit = enableMobileDeposit;
    }

    /**
     * A null fee means the key was missing, so a caller doing arithmetic must decide what null
     * stands for before unboxing.
     */
    public Double getMobileDepositFee() {
        return mobileDepositFee;
    }

    public void setMobileDepositFee(Double mobileDepositFee) {
        this.mobileDepositFee = mobileDepositFee;
    }

    public Boolean getApproveForFutureTrans() {
        return approveForFutureTrans;
    }

    public void setApproveForFutureTrans(Boolean approveForFutureTrans) {
        this.approveForFutureTrans = approveForFutureTrans;
    }

    public String getPendingPaymentLabel() {
        return pendingPaymentLabel;
    }

    public void setPendingPaymentLabel(String pendingPaymentLabel) {
        this.pendingPaymentLabel = pendingPaymentLabel;
    }

    public Boolean getEnableSendReceiveCrypto() {
        return enableSendReceiveCrypto;
    }

    public void setEnableSendReceiveCrypto(Boolean enableSendReceiveCrypto) {
        this.enableSendReceiveCrypto = enableSendReceiveCrypto;
    }

    public Integer getAtmMarkup() {
        return atmMarkup;
    }

    public void setAtmMarkup(Integer atmMarkup) {
        this.atmMarkup = atmMarkup;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public Boolean getShowBillpay() {
        return showBillpay;
    }

    public void setShowBillpay(Boolean showBillpay) {
        this.showBillpay = showBillpay;
    }

    public Boolean getQrCodeEnabled() {
        return qrCodeEnabled;
    }

    public void setQrCodeEnabled(Boolean qrCodeEnabled) {
        this.qrCodeEnabled = qrCodeEnabled;
    }

    public Boolean getEnablePreciousMetalsTrading() {
        return enablePreciousMetalsTrading;
    }

    public void setEnablePreciousMetalsTrading(Boolean enablePreciousMetalsTrading) {
        this.enablePreciousMetalsTrading = enablePreciousMetalsTrading;
    }

    public Boolean getHideCreditCardLoad() {
        return hideCreditCardLoad;
    }

    public void setHideCreditCardLoad(Boolean hideCreditCardLoad) {
        this.hideCreditCardLoad = hideCreditCardLoad;
    }

    public Boolean getShowKYCImageUploadUS() {
        return showKYCImageUploadUS;
    }

    public void setShowKYCImageUploadUS(Boolean showKYCImageUploadUS) {
        this.showKYCImageUploadUS = showKYCImageUploadUS;
    }

    public Boolean getAllowCheckbookLoad() {
        return allowCheckbookLoad;
    }

    public void setAllowCheckbookLoad(Boolean allowCheckbookLoad) {
        this.allowCheckbookLoad = allowCheckbookLoad;
    }

    public Boolean getMigrationPQAlert() {
        return migrationPQAlert;
    }

    public void setMigrationPQAlert(Boolean migrationPQAlert) {
        this.migrationPQAlert = migrationPQAlert;
    }
    public String getMigrationPQAlertMessage() {
        return migrationPQAlertMessage;
    }

    public void setMigrationPQAlertMessage(String migrationPQAlertMessage) {
        this.migrationPQAlertMessage = migrationPQAlertMessage;
    }
    /**
     * Returns null when "data" had no isSuccess key, so null and false are distinct outcomes for a
     * caller to tell apart.
     */
    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the record built from jResponse's "data" object, or null when "data" is absent or is
     * not a JSON object. For example, {"data":{"channelId":7,"showLoadMoney":true}} gives
     * channelId 7, showLoadMoney true and every other field null, while {"data":[]} gives null. A
     * null jResponse throws NullPointerException, which the catch does not handle.
     */
    public static ConfigDetails fromJson(JSONObject jResponse){
        ConfigDetails configDetails = null;
        // Gson is created per call and kept local. With its default settings it skips keys that
        // match no field, so extra entries in "data" are ignored.
        Gson gson = new Gson();
        try {
            // getJSONObject throws JSONException when "data" is missing, is JSON null, or holds an
            // array, string or number. That exception is the only failure turned into a null
            // result.
            JSONObject details = jResponse.getJSONObject("data");
            // The object is written back to text so Gson can parse it. A value of the wrong shape
            // for its field, such as an object where a String is expected, raises
            // JsonSyntaxException, which is not a JSONException and so leaves this method.
            configDetails = gson.fromJson(details.toString(),ConfigDetails.class);

        }catch (JSONException exp){
            // no usable "data" object: result stays null
        }
        return configDetails;
    }
}
