/*
 * Carries an order's card details and billing address as eleven strings, set once in the
 * constructor; with no getters, the values leave the object only through reflective serialization
 * such as Gson.
 */
package com.brimevik.model;

/**
 * Request body part: Gson writes these field names as the keys of "creditCard".
 */
public class OrderCompanionCreditCardRequestItem {

    private String cardNumber;
    private String cardType;
    private String cardExpirationMonth;
    private String cardExpirationYear;
    private String cardNameOnCard;
    private String cvv;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String zip;

    /**
     * Arguments are positional and all strings, so swapping two, such as month and year, still
     * compiles. Each field name becomes its JSON key, so renaming a field changes the request.
     * With Gson's default settings, null arguments are left out of the output.
     */
    public OrderCompanionCreditCardRequestItem(String cardNumber, String cardType, String cardExpirationMonth, String cardExpirationYear, String cardNameOnCard, String cvv, String addressLine1, String addressLine2, String city, String state, String zip) {
        this.cardNumber = cardNumber;
        this.cardType = cardType;
        this.cardExpirationMonth = cardExpirationMonth;
        this.cardExpirationYear = cardExpirationYear;
        this.cardNameOnCard = cardNameOnCard;
        this.cvv = cvv;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }
}
