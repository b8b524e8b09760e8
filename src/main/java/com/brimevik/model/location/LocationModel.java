package com.brimevik.model.location;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Place autocomplete answer of the location service (UrlBuilder.getLocationURL): the whole answer, no "data".
 */
public class LocationModel {

    private ArrayList<Prediction> predictions;

    public ArrayList<Prediction> getPredictions() {
        return predictions;
    }

    public static LocationModel fromJson(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), LocationModel.class);
    }
}
