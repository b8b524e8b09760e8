/*
 * A phone number, name and email held together; all three are set in the constructor, and nothing
 * in the class changes them afterwards.
 */
package com.brimevik.model;

public class PhoneContacts {

    private String phoneNumber;
    private String name;
    private String email;

    public PhoneContacts(String phoneNumber, String name, String email) {
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
