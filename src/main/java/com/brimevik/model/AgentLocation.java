/*
 * Holds an agent location's id and name and builds one from the nested "agentLocation" object of a
 * response, not from a "data" key as the other models here do.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentLocation {
    String agentLocationId,agentLocationName;

    public AgentLocation() {
    }

    public String getAgentLocationId() {
        return agentLocationId;
    }

    public void setAgentLocationId(String agentLocationId) {
        this.agentLocationId = agentLocationId;
    }

    public String getAgentLocationName() {
        return agentLocationName;
    }

    public void setAgentLocationName(String agentLocationName) {
        this.agentLocationName = agentLocationName;
    }

    /**
     * Returns null when "agentLocation" is absent or not an object, so callers must check for
     * null.
     */
    public static AgentLocation fromJson(JSONObject object) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(object.getJSONObject("agentLocation").toString(), AgentLocation.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
