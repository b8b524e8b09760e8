/*
 * Currency id and name pair of strings, with getters only and no parser.
 */
package com.brimevik.model;

public class CurrencyList {

    private String currencyId;
    private String currencyName;

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }
}
