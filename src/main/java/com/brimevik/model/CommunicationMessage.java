/*
 * One message record, with every field a string, including the priority flag and unread count,
 * plus a parser that lists the records in a response's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunicationMessage {

    private String id;
    /**
     * A string rather than a boolean, so callers compare or parse its text themselves.
     */
    private String isPriority;
    private String languageId;
    private String message;
    private String messageDate;
    private String messageTypeId;
    private String optional;
    private String subject;
    /**
     * A count held as a string; it must be parsed before use as a number.
     */
    private String unreadCount;

    public String getId() {
        return id;
    }

    public String getIsPriority() {
        return isPriority;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public String getOptional() {
        return optional;
    }

    public String getSubject() {
        return subject;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public static ArrayList<CommunicationMessage> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<CommunicationMessage>>() {
                    }.getType());
        } catch (JSONException e) {
            // A JSONException from a missing or non-array "data" key returns an empty list, so
            // callers see no messages.
            return new ArrayList<>();
        }
    }
}
