/*
 * Read-only reason id and name; with no setters, only reflection fills them.
 */
package com.brimevik.model;

public class Sigue_ReasonType {

    private String reasonId;
    private String reasonName;

    public String getReasonId() {
        return reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }
}
