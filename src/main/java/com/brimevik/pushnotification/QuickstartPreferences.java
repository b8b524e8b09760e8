/*
 * Holds the preference key and the broadcast action that RegistrationIntentService uses to report
 * token state.
 */
package com.brimevik.pushnotification;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
