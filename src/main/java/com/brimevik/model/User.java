/*
 * Holds account details and a large set of feature flags for a user. Gson fills it from a JSON
 * response, and it is passed between Android components as a Parcelable. fromJson takes the object
 * under "data" and lets Gson map its keys onto fields by exact field name, so renaming a field
 * changes which key it reads. writeToParcel and the protected Parcel constructor must stay in
 * lockstep: each moves every field in one fixed order, 19 booleans as bytes, then two ints, then
 * 23 strings.
 */
package com.brimevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements Parcelable {
    /**
     * These four fields are package-private, unlike the rest, but Gson and the parcel code handle
     * them exactly like the private ones.
     */
    String pendingPaymentLabel;
    String marketPlaceURL, userGuideUrl;
    String pendingPaymentFontColor;
    String customerCurrencyShortSymbol;

    public boolean isEnableSendReceiveCrypto() {
        return enableSendReceiveCrypto;
    }

    public void setEnableSendReceiveCrypto(boolean enableSendReceiveCrypto) {
        this.enableSendReceiveCrypto = enableSendReceiveCrypto;
    }

    public String getPendingPaymentLabel() {
        return pendingPaymentLabel;
    }

    public void setPendingPaymentLabel(String pendingPaymentLabel) {
        this.pendingPaymentLabel = pendingPaymentLabel;
    }

    @SerializedName("addAchMaxInitialLoadAmount")
    @Expose
    private String addAchMaxInitialLoadAmount;

    public String getAddAchMaxInitialLoadAmount() {
        return addAchMaxInitialLoadAmount;
    }

    public void setAddAchMaxInitialLoadAmount(String addAchMaxInitialLoadAmount) {
        this.addAchMaxInitialLoadAmount = addAchMaxInitialLoadAmount;
    }

    /**
     * These mobile-deposit settings are held as strings, not booleans, so callers get the raw text
     * from the response and must interpret it themselves.
     */
    private String enableMobileDeposit, mobileDepositFee, approveForFutureTrans;

    public String getEnableMobileDeposit() {
        return enableMobileDeposit;
    }

    public void setEnableMobileDeposit(String enableMobileDeposit) {
        this.enableMobileDeposit = enableMobileDeposit;
    }

    public String getMobileDepositFee() {
        return mobileDepositFee;
    }

    public void setMobileDepositFee(String mobileDepositFee) {
        this.mobileDepositFee = mobileDepositFee;
    }

    public String getApproveForFutureTrans() {
        return approveForFutureTrans;
    }

    public void setApproveForFutureTrans(String approveForFutureTrans) {
        this.approveForFutureTrans = approveForFutureTrans;
    }

    /**
     * Feature switches start false, so a key missing from the JSON leaves that feature off; each
     * one is parceled as a single byte.
     */
    private boolean hasVirtualCard = false;
    private boolean showWireless = false;
    private boolean showDebitCardWallet = false;
    private boolean showMobileWallet = false;
    private boolean showMusicToWallet = false;
    private boolean showCryptoToWallet = false;
    private boolean messageForDebitCard = false;
    private boolean transferToDebitCard = false;
    private boolean showLoadMoney = false;
    private boolean trustDevice = false;
    /**
     * Like every other string field, this token is included whenever the User is written to a
     * Parcel.
     */
    private String apiAccessToken;
    private boolean isSuccess = false;
    /**
     * These two ints have no initializer, so they stay 0 when the JSON omits their keys.
     */
    private int languageID;
    private int channelId;
    private String channelDomain;
    private boolean allowCCLoad = false;
    private boolean allowACHLoad = false;
    private boolean enableMarketPlace = false;
    private String noUrl;
    private boolean enableVideoSearch = false;
    private boolean virtualDebitCardOnly = false;
    private boolean enableSendReceiveCrypto = false;

    public boolean isVirtualDebitCardOnly() {
        return virtualDebitCardOnly;
    }

    public void setVirtualDebitCardOnly(boolean virtualDebitCardOnly) {
        this.virtualDebitCardOnly = virtualDebitCardOnly;
    }

    public String getCustomerCurrencyShortSymbol() {
        return customerCurrencyShortSymbol;
    }

    public void setCustomerCurrencyShortSymbol(String customerCurrencyShortSymbol) {
        this.customerCurrencyShortSymbol = customerCurrencyShortSymbol;
    }

    public String getPendingPaymentFontColor() {
        return pendingPaymentFontColor;
    }

    public void setPendingPaymentFontColor(String pendingPaymentFontColor) {
        this.pendingPaymentFontColor = pendingPaymentFontColor;
    }

    private boolean isInternationalCustomer = false;

    public boolean isInternationalCustomer() {
        return isInternationalCustomer;
    }

    public void setInternationalCustomer(boolean internationalCustomer) {
        isInternationalCustomer = internationalCustomer;
    }

    /**
     * These are the defaults kept when the JSON omits the keys: "USD", an empty string and "Blue".
     * A User rebuilt from a Parcel gets whatever was written instead, so a null customerCurrency
     * comes back null, not "USD".
     */
    private String customerCurrency = "USD";
    private String secondaryMdn = "";
    private String bgColor = "Blue";
    private String mdn;
    private String securityCode;
    private String customerId;
    private String message;
    private String subRole;
    private String role;
    private String mCashName;
    private String channelName;

    private boolean allowInstantManualVerificationACH = false;

    public boolean isAllowInstantManualVerificationACH() {
        return allowInstantManualVerificationACH;
    }

    public void setAllowInstantManualVerificationACH(boolean allowInstantManualVerificationACH) {
        this.allowInstantManualVerificationACH = allowInstantManualVerificationACH;
    }


    public String getUserGuideUrl() {
        return userGuideUrl;
    }

    public void setUserGuideUrl(String userGuideUrl) {
        this.userGuideUrl = userGuideUrl;
    }

    public boolean isEnableVideoSearch() {
        return enableVideoSearch;
    }

    public void setEnableVideoSearch(boolean enableVideoSearch) {
        this.enableVideoSearch = enableVideoSearch;
    }

    public String getMarketPlaceURL() {
        return marketPlaceURL;
    }

    public void setMarketPlaceURL(String marketPlaceURL) {
        this.marketPlaceURL = marketPlaceURL;
    }

    public boolean isEnableMarketPlace() {
        return enableMarketPlace;
    }

    public void setEnableMarketPlace(boolean enableMarketPlace) {
        this.enableMarketPlace = enableMarketPlace;
    }

    public String getNoUrl() {
        return noUrl;
    }

    public void setNoUrl(String noUrl) {
        this.noUrl = noUrl;
    }

    public boolean isAllowCCLoad() {
        return allowCCLoad;
    }

    public void setAllowCCLoad(boolean allowCCLoad) {
        this.allowCCLoad = allowCCLoad;
    }

    public boolean isAllowACHLoad() {
        return allowACHLoad;
    }

    public void setAllowACHLoad(boolean allowACHLoad) {
        this.allowACHLoad = allowACHLoad;
    }

    /**
     * Gson builds instances through this no-arg constructor, which is why the field initializers
     * supply defaults before JSON values are copied in.
     */
    public User() {
    }

    /**
     * Android looks up this public static field by name to rebuild User objects from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads fields in the order writeToParcel
            // wrote them.
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of size slots, all null, for the framework to fill.
            return new User[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance and adds no behavior of its own.
     */
    public static Parcelable.Creator<User> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads must match writeToParcel item for item, because a Parcel stores no field names. Adding
     * or moving a line on only one side shifts every later value into the wrong field. Field
     * initializers run first, then every field is overwritten with what was read.
     */
    protected User(Parcel in) {
        // Each boolean comes back from one byte and any non-zero byte is true, so the 1 and 0
        // written for true and false round-trip exactly.
        hasVirtualCard = in.readByte() != 0;
        showWireless = in.readByte() != 0;
        showDebitCardWallet = in.readByte() != 0;
        showMobileWallet = in.readByte() != 0;
        showMusicToWallet = in.readByte() != 0;
        showCryptoToWallet = in.readByte() != 0;
        messageForDebitCard = in.readByte() != 0;
        transferToDebitCard = in.readByte() != 0;
        showLoadMoney = in.readByte() != 0;
        allowCCLoad = in.readByte() != 0;
        allowACHLoad = in.readByte() != 0;
        enableMarketPlace = in.readByte() != 0;
        allowInstantManualVerificationACH = in.readByte() != 0;
        enableVideoSearch = in.readByte() != 0;
        virtualDebitCardOnly = in.readByte() != 0;
        enableSendReceiveCrypto = in.readByte() != 0;
        isInternationalCustomer = in.readByte() != 0;
        trustDevice = in.readByte() != 0;
        isSuccess = in.readByte() != 0;
        // The two ints sit after all 19 boolean bytes; reading them any earlier would consume flag
        // bytes as part of an int.
        languageID = in.readInt();
        channelId = in.readInt();
        // Strings follow in the same 23-entry order as writeToParcel, and readString gives null
        // back where null was written.
        channelDomain = in.readString();
        customerCurrency = in.readString();
        secondaryMdn = in.readString();
        bgColor = in.readString();
        mdn = in.readString();
        securityCode = in.readString();
        customerId = in.readString();
        message = in.readString();
        subRole = in.readString();
        role = in.readString();
        mCashName = in.readString();
        channelName = in.readString();
        noUrl = in.readString();
        apiAccessToken = in.readString();
        marketPlaceURL = in.readString();
        userGuideUrl = in.readString();
        pendingPaymentFontColor = in.readString();
        customerCurrencyShortSymbol = in.readString();
        pendingPaymentLabel = in.readString();
        enableMobileDeposit = in.readString();
        mobileDepositFee = in.readString();
        approveForFutureTrans = in.readString();
        addAchMaxInitialLoadAmount = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format, and the constructor above reads it back in the
        // same sequence. Example: a User whose only true flag is allowCCLoad writes nine 0 bytes,
        // a 1 as the tenth byte, then nine more 0 bytes, before the two ints.
        dest.writeByte((byte) (hasVirtualCard ? 1 : 0));
        dest.writeByte((byte) (showWireless ? 1 : 0));
        dest.writeByte((byte) (showDebitCardWallet ? 1 : 0));
        dest.writeByte((byte) (showMobileWallet ? 1 : 0));
        dest.writeByte((byte) (showMusicToWallet ? 1 : 0));
        dest.writeByte((byte) (showCryptoToWallet ? 1 : 0));
        dest.writeByte((byte) (messageForDebitCard ? 1 : 0));
        dest.writeByte((byte) (transferToDebitCard ? 1 : 0));
        dest.writeByte((byte) (showLoadMoney ? 1 : 0));
        dest.writeByte((byte) (allowCCLoad ? 1 : 0));
        dest.writeByte((byte) (allowACHLoad ? 1 : 0));
        dest.writeByte((byte) (enableMarketPlace ? 1 : 0));
        dest.writeByte((byte) (allowInstantManualVerificationACH ? 1 : 0));
        dest.writeByte((byte) (enableVideoSearch ? 1 : 0));
        dest.writeByte((byte) (virtualDebitCardOnly ? 1 : 0));
        dest.writeByte((byte) (enableSendReceiveCrypto ? 1 : 0));
        dest.writeByte((byte) (isInternationalCustomer ? 1 : 0));
        dest.writeByte((byte) (trustDevice ? 1 : 0));
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeInt(languageID);
        dest.writeInt(channelId);
        // writeString accepts null, so unset fields such as noUrl survive the round trip as null.
        dest.writeString(channelDomain);
        dest.writeString(customerCurrency);
        dest.writeString(secondaryMdn);
        dest.writeString(bgColor);
        dest.writeString(mdn);
        dest.writeString(securityCode);
        dest.writeString(customerId);
        dest.writeString(message);
        dest.writeString(subRole);
        dest.writeString(role);
        dest.writeString(mCashName);
        dest.writeString(channelName);
        dest.writeString(noUrl);
        dest.writeString(apiAccessToken);
        dest.writeString(marketPlaceURL);
        dest.writeString(userGuideUrl);
        dest.writeString(pendingPaymentFontColor);
        dest.writeString(customerCurrencyShortSymbol);
        dest.writeString(pendingPaymentLabel);
        dest.writeString(enableMobileDeposit);
        dest.writeString(mobileDepositFee);
        dest.writeString(approveForFutureTrans);
        dest.writeString(addAchMaxInitialLoadAmount);
    }

    /**
     * Expects a response shaped like {"data": {...}} and maps the inner object's keys onto fields
     * by name. Keys with no matching field are ignored, and fields with no matching key keep their
     * defaults.
     */
    public static User fromJson(JSONObject jsonObject) {
        User user = null;
        try {
            // getJSONObject throws JSONException when "data" is missing or is not an object. The
            // empty catch turns that into a null return, so callers must check for null.
            JSONObject data = jsonObject.getJSONObject("data");
            Gson gson = new Gson();
            // The data goes through a string because Gson parses text, not org.json objects.
            // Gson's own parse errors are unchecked and pass through this catch block.
            user = gson.fromJson(data.toString(), User.class);
        } catch (JSONException e) {
        }
        return user;
    }

    public boolean isHasVirtualCard() {
        return hasVirtualCard;
    }

    public void setHasVirtualCard(boolean hasVirtualCard) {
        this.hasVirtualCard = hasVirtualCard;
    }

    public boolean isShowWireless() {
        return showWireless;
    }

    public void setShowWireless(boolean showWireless) {
        this.showWireless = showWireless;
    }

    public boolean isShowDebitCardWallet() {
        return showDebitCardWallet;
    }

    public void setShowDebitCardWallet(boolean showDebitCardWallet) {
        this.showDebitCardWallet = showDebitCardWallet;
    }

    public boolean isShowMobileWallet() {
        return showMobileWallet;
    }

    public void setShowMobileWallet(boolean showMobileWallet) {
        this.showMobileWallet = showMobileWallet;
    }

    public boolean isShowMusicToWallet() {
        return showMusicToWallet;
    }

    public void setShowMusicToWallet(boolean showMusicToWallet) {
        this.showMusicToWallet = showMusicToWallet;
    }

    public boolean isShowCryptoToWallet() {
        return showCryptoToWallet;
    }

    public void setShowCryptoToWallet(boolean showCryptoToWallet) {
        this.showCryptoToWallet = showCryptoToWallet;
    }

    public boolean isMessageForDebitCard() {
        return messageForDebitCard;
    }

    public void setMessageForDebitCard(boolean messageForDebitCard) {
        this.messageForDebitCard = messageForDebitCard;
    }

    public boolean isTransferToDebitCard() {
        return transferToDebitCard;
    }

    public void setTransferToDebitCard(boolean transferToDebitCard) {
        this.transferToDebitCard = transferToDebitCard;
    }

    public boolean isShowLoadMoney() {
        return showLoadMoney;
    }

    public void setShowLoadMoney(boolean showLoadMoney) {
        this.showLoadMoney = showLoadMoney;
    }

    public boolean isTrustDevice() {
        return trustDevice;
    }

    public void setTrustDevice(boolean trustDevice) {
        this.trustDevice = trustDevice;
    }

    /**
     * This is backed by the field isSuccess, so Gson reads the JSON key "isSuccess", not
     * "success"; getter names play no part in parsing.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getLanguageID() {
        return languageID;
    }

    public void setLanguageID(int languageID) {
        this.languageID = languageID;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelDomain() {
        return channelDomain;
    }

    public void setChannelDomain(String channelDomain) {
        this.channelDomain = channelDomain;
    }

    public String getCustomerCurrency() {
        return customerCurrency;
    }

    public void setCustomerCurrency(String customerCurrency) {
        this.customerCurrency = customerCurrency;
    }

    public String getSecondaryMdn() {
        return secondaryMdn;
    }

    public void setSecondaryMdn(String secondaryMdn) {
        this.secondaryMdn = secondaryMdn;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getMdn() {
        return mdn;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubRole() {
        return subRole;
    }

    public void setSubRole(String subRole) {
        this.subRole = subRole;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Gson fills this from the JSON key "mCashName", spelled exactly as the field.
     */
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

    public String getApiAccessToken() {
        return apiAccessToken;
    }

    public void setApiAccessToken(String apiAccessToken) {
        this.apiAccessToken = apiAccessToken;
    }
}
