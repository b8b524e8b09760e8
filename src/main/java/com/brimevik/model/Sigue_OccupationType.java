/*
 * Read-only occupation id and name; with no setters, only reflection can fill these fields.
 */
package com.brimevik.model;

public class Sigue_OccupationType {

    private String occupationId;
    private String occupationName;

    public String getOccupationId() {
        return occupationId;
    }

    public String getOccupationName() {
        return occupationName;
    }
}
