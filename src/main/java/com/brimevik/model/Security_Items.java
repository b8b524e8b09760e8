/*
 * Models one account activity entry with an IP address, a time and an event type, and reads a list
 * of them from a response's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Security_Items {
    private String ipAddress;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Field declarations sit between accessors; Gson maps by field name, so their order has no
     * effect on parsing.
     */
    private String activityTime;

    /**
     * The activity time is a raw string; no date parsing or time zone handling happens here.
     */
    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    private String eventType;

    /**
     * A missing or non-array "data" returns an empty list.
     */
    public static ArrayList<Security_Items> listFromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<List<Security_Items>>(){}.getType());
        } catch (JSONException e) {
            return new ArrayList<Security_Items>();
        }
    }
}
