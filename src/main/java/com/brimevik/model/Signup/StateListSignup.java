/*
 * Read-only text and value pair; with no setters, only reflection can fill its fields.
 */
package com.brimevik.model.Signup;

public class StateListSignup {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
