/*
 * Read-only relationship id and name; lacking setters, the fields are filled only by reflection.
 */
package com.brimevik.model;

public class Sigue_RelationType {

    private String relationshipId;
    private String relationshipName;

    public String getRelationshipId() {
        return relationshipId;
    }

    public String getRelationshipName() {
        return relationshipName;
    }
}
