/*
 * Read-only text and value option plus a dateTimeRequired flag, which is false unless reflection
 * sets it.
 */
package com.brimevik.model;

public class TimeInForceItem {

    private String text;
    private String value;
    private boolean dateTimeRequired;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public boolean isDateTimeRequired() {
        return dateTimeRequired;
    }
}
