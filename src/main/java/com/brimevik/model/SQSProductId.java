/*
 * Pairs a score with a trigger id. Instances are read from a "RESULTS" array and are also
 * serialized inside ProductListFromTriggerRequest.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SQSProductId {
    private String score;
    /**
     * Named in snake case, so Gson reads and writes the key "trigger_id" without any naming
     * policy.
     */
    private String trigger_id;

    /**
     * There is no no-argument constructor, so callers must supply both values.
     */
    public SQSProductId(String score, String trigger_id) {
        this.score = score;
        this.trigger_id = trigger_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTrigger_id() {
        return trigger_id;
    }

    public void setTrigger_id(String trigger_id) {
        this.trigger_id = trigger_id;
    }
    /**
     * Reads the upper-case key "RESULTS" rather than "data". Missing or non-array input gives an
     * empty list.
     */
    public static ArrayList<SQSProductId> listFromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONArray("RESULTS").toString(), new TypeToken<List<SQSProductId>>(){}.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

}
