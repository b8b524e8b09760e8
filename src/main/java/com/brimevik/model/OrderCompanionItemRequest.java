package com.brimevik.model;

/**
 * Request body part: Gson writes these field names as the keys of each "items" entry.
 */
public class OrderCompanionItemRequest {

    private String firstName;
    private String lastName;
    private int age;

    public OrderCompanionItemRequest(String firstName, String lastName, int age) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.age = age;
    }
}
