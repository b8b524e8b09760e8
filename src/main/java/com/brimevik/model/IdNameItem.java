package com.brimevik.model;

/**
 * A list entry the server sends as an id and a display name.
 */
public class IdNameItem {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
