/*
 * An id with a description, both text; the class has no parser, constructor or setters.
 */
package com.brimevik.model;

public class Routing {

    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
