/*
 * One autocomplete suggestion: its description, and the place_id key stored as placeId.
 */
package com.brimevik.model.location;

import com.google.gson.annotations.SerializedName;

public class Prediction {

    private String description;
    @SerializedName("place_id")
    private String placeId;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return placeId;
    }
}
