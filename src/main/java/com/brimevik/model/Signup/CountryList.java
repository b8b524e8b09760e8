/*
 * A country entry with an id, a code, a text form and a name, all strings; nothing in the class
 * sets them, so they stay null unless filled by reflection.
 */
package com.brimevik.model.Signup;

public class CountryList {

    private String id;
    private String countryCode;
    private String countryText;
    private String countryName;

    public String getId() {
        return id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryText() {
        return countryText;
    }

    public String getCountryName() {
        return countryName;
    }
}
