/*
 * Collects every answer of the multi-screen sign-up in one object: the screens fill it through
 * setters, then it is serialised whole, each field becoming one key. Apart from a user name and
 * password getter it offers no reads, so values flow one way, from the setters into the request.
 * Nothing here checks or trims a value, and confirmation pairs such as password and
 * confirmedPassword are both sent as set.
 */
package com.brimevik.model;

/**
 * Registration request: Signup_MultiScreen.registration() sends it through Gson, so the field names
 * are the request keys.
 */
public class SignupSubmit {

    /**
     * A primitive, so it always reaches the request, as 0 if setChannelId was never called; unset
     * String fields stay null, and a default Gson leaves those out of the JSON.
     */
    private int channelId;
    private String country;
    private String referCode;
    private String firstName;
    /**
     * Spelled with a lower-case n, unlike firstName, and that spelling is the key sent; renaming
     * the field renames the key.
     */
    private String lastname;
    private String emailAddress;
    private String confirmedEmail;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zipCode;
    private String userName;
    private String password;
    private String confirmedPassword;
    private String pin;
    private String confirmPin;
    private String securityQuestion;
    private String securityAnswer;
    /**
     * The birth date travels as three separate strings, with no check here that day, month and
     * year form a real date.
     */
    private String dobMonth;
    private String dobDay;
    private String dobYear;
    private String countryCode;
    private String mobileNumber;
    private String displayCurrency;
    private String socialSecurityNumber;
    private String typeOfGovernmentId;
    private String governmentIdNumber;
    /**
     * Both ID images are Strings, so each image must already be in text form before it is set.
     */
    private String idFrontImage;
    private String idBackImage;
    private String cardType;
    private String nameOnCard;
    private String cardNumber;
    private String cardExpiry;
    private String cardCVV;
    private String cardNickname;
    /**
     * The amount is a String, not a number, so its format, including the decimal separator, is
     * whatever the caller passes.
     */
    private String amountLoad;
    /**
     * isVirtualCard, isPhysicalCard, eSign and isAggreed are all Strings, so any text set is sent
     * as given; only alternateSMSEnabled below is a JSON boolean.
     */
    private String isVirtualCard;
    private String isPhysicalCard;
    private String eSign;
    /**
     * The key keeps this spelling, isAggreed, just as its setter does.
     */
    private String isAggreed;
    /**
     * The alternate SMS fields belong together: enabled defaults to false, and the country, code
     * id and number stay null until set.
     */
    private boolean alternateSMSEnabled;
    private String alternateSMSCountry;
    private String alternateSMSCountryCodeId;
    private String alternateSMSNumber;

    /**
     * Only userName and password have getters; every other field is write-only from outside the
     * class.
     */
    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setConfirmedEmail(String confirmedEmail) {
        this.confirmedEmail = confirmedEmail;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmedPassword(String confirmedPassword) {
        this.confirmedPassword = confirmedPassword;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setConfirmPin(String confirmPin) {
        this.confirmPin = confirmPin;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public void setSecurityAnswer(String securityAnswer) {
        this.securityAnswer = securityAnswer;
    }

    public void setDobMonth(String dobMonth) {
        this.dobMonth = dobMonth;
    }

    public void setDobDay(String dobDay) {
        this.dobDay = dobDay;
    }

    public void setDobYear(String dobYear) {
        this.dobYear = dobYear;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setDisplayCurrency(String displayCurrency) {
        this.displayCurrency = displayCurrency;
    }

    public void setSocialSecurityNumber(String socialSecurityNumber) {
        this.socialSecurityNumber = socialSecurityNumber;
    }

    public void setTypeOfGovernmentId(String typeOfGovernmentId) {
        this.typeOfGovernmentId = typeOfGovernmentId;
    }

    public void setGovernmentIdNumber(String governmentIdNumber) {
        this.governmentIdNumber = governmentIdNumber;
    }

    public void setIdFrontImage(String idFrontImage) {
        this.idFrontImage = idFrontImage;
    }

    public void setIdBackImage(String idBackImage) {
        this.idBackImage = idBackImage;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardExpiry(String cardExpiry) {
        this.cardExpiry = cardExpiry;
    }

    public void setCardCVV(String cardCVV) {
        this.cardCVV = cardCVV;
    }

    public void setCardNickname(String cardNickname) {
        this.cardNickname = cardNickname;
    }

    public void setAmountLoad(String amountLoad) {
        this.amountLoad = amountLoad;
    }

    public void setIsVirtualCard(String isVirtualCard) {
        this.isVirtualCard = isVirtualCard;
    }

    public void setIsPhysicalCard(String isPhysicalCard) {
        this.isPhysicalCard = isPhysicalCard;
    }

    public void setIsAggreed(String isAggreed) {
        this.isAggreed = isAggreed;
    }

    public void setAlternateSMSEnabled(boolean alternateSMSEnabled) {
        this.alternateSMSEnabled = alternateSMSEnabled;
    }

    public void setAlternateSMSCountry(String alternateSMSCountry) {
        this.alternateSMSCountry = alternateSMSCountry;
    }

    public void setAlternateSMSCountryCodeId(String alternateSMSCountryCodeId) {
        this.alternateSMSCountryCodeId = alternateSMSCountryCodeId;
    }

    public void setAlternateSMSNumber(String alternateSMSNumber) {
        this.alternateSMSNumber = alternateSMSNumber;
    }

    /**
     * The lower-case e after set mirrors the field eSign; Gson reads the field itself, so the key
     * is eSign whatever this method is called.
     */
    public void seteSign(String eSign) {
        this.eSign = eSign;
    }
}
