/*
 * A text and value pair, with no parser or setters.
 */
package com.brimevik.model;

public class SendValueList {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
