/*
 * One address part: its long name, read from the long_name key, and its types list; each stays
 * null when absent.
 */
package com.brimevik.model.location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressComponent {

    @SerializedName("long_name")
    private String longName;
    private ArrayList<String> types;

    public String getLongName() {
        return longName;
    }

    public ArrayList<String> getTypes() {
        return types;
    }
}
