/*
 * Read-only call record of date, from, to, call type and minutes, all strings; with no setters,
 * only reflection fills them.
 */
package com.brimevik.model;

public class Wifi {

    private String date;
    private String from;
    private String to;
    private String callType;
    private String minutes;

    public String getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getCallType() {
        return callType;
    }

    public String getMinutes() {
        return minutes;
    }
}
