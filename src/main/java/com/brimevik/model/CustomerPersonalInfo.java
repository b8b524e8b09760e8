/*
 * Holds a customer's names, contact details, birth date, home address and a separate ship-to
 * address, parsed by objectFromJson from the "data" object of a response. Gson fills each instance
 * field from the key of the same name; keys with no field are ignored and fields with no key stay
 * null. After parsing, the setters can change only the home address, email and contact number.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerPersonalInfo implements Serializable {

    /**
     * Kept fixed so that Java serialization still reads instances written before fields were added
     * or removed. Gson skips this field because it is static.
     */
    private static final long serialVersionUID = 1L;
    private String firstName;
    private String middleName;
    private String lastName;
    private String address;
    private String address1;
    private String city;
    private String state;
    private String country;
    private String zip;
    private String emailAddress;
    private String dateOfBirth;
    private String contactNumber;
    /**
     * The ship-to fields are parsed independently of the home address; nothing here copies one to
     * the other.
     */
    private String shipToFirstName;
    private String shipToLastName;
    private String shipToAddress;
    private String shipToAddress2;
    private String shipToCity;
    private String shipToState;
    private String shipToZip;
    private String shipToCountry;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZip() {
        return zip;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getShipToFirstName() {
        return shipToFirstName;
    }

    public String getShipToLastName() {
        return shipToLastName;
    }

    public String getShipToAddress() {
        return shipToAddress;
    }

    public String getShipToAddress2() {
        return shipToAddress2;
    }

    public String getShipToCity() {
        return shipToCity;
    }

    public String getShipToState() {
        return shipToState;
    }

    public String getShipToZip() {
        return shipToZip;
    }

    public String getShipToCountry() {
        return shipToCountry;
    }

    /**
     * Each setter stores its value as given, including null or empty, with no checks.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * Returns null, not an empty object, when "data" is missing or is not an object, so check
     * before calling getters. A field value of the wrong JSON type, such as an object, makes Gson
     * throw JsonSyntaxException, which is not caught here.
     */
    public static CustomerPersonalInfo objectFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CustomerPersonalInfo.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
