/*
 * Two nested levels, result and then address_components, follow the answer's layout, so reaching a
 * part means calling getResult().getAddressComponents().
 */
package com.brimevik.model.location;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Place details answer of the location service (UrlBuilder.getLocationDetails): the whole answer, no "data".
 */
public class LocationDetails {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static LocationDetails fromJson(JSONObject jsonObject) {
        // Unlike the data-based models, there is no try here; a missing result key simply leaves
        // getResult returning null.
        return new Gson().fromJson(jsonObject.toString(), LocationDetails.class);
    }

    public static class Result {

        @SerializedName("address_components")
        private ArrayList<AddressComponent> addressComponents;

        public ArrayList<AddressComponent> getAddressComponents() {
            return addressComponents;
        }
    }
}
