// Stand-in for the LiveChat in-app chat SDK (not served by any reachable registry): only the members this app calls.
package com.livechatinc.inappchat;

import android.os.Bundle;

import java.util.Map;

/**
 * Who is chatting, with which licence and group. Its bundle keys are the ones the app itself puts
 * beside it into the chat window's intent (KEY_VISITOR_NAME, KEY_VISITOR_EMAIL).
 */
public class ChatWindowConfiguration {
    private static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";
    private static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    private static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    private static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    private final String licenceNumber;
    private final String groupId;
    private final String visitorName;
    private final String visitorEmail;
    private final Map<String, String> customVariables;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName,
                                   String visitorEmail, Map<String, String> customVariables) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customVariables = customVariables;
    }

    static ChatWindowConfiguration fromBundle(Bundle bundle) {
        return new ChatWindowConfiguration(bundle.getString(KEY_LICENCE_NUMBER), bundle.getString(KEY_GROUP_ID),
                bundle.getString(KEY_VISITOR_NAME), bundle.getString(KEY_VISITOR_EMAIL), null);
    }

    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LICENCE_NUMBER, licenceNumber);
        bundle.putString(KEY_GROUP_ID, groupId);
        if (visitorName != null) {
            bundle.putString(KEY_VISITOR_NAME, visitorName);
        }
        if (visitorEmail != null) {
            bundle.putString(KEY_VISITOR_EMAIL, visitorEmail);
        }
        return bundle;
    }

    @Override
    public String toString() {
        return "Licence: " + licenceNumber + "\nGroup: " + groupId + "\nVisitor: " + visitorName
                + "\nE-mail: " + visitorEmail + (customVariables != null ? "\n" + customVariables : "");
    }

    public static class Builder {
        private String licenceNumber;
        private String groupId;

        public Builder setLicenceNumber(String licenceNumber) {
            this.licenceNumber = licenceNumber;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * This stub's Builder sets only the licence and group, so build always leaves visitor
         * name, e-mail and custom variables null; the library's Builder can also set visitor name,
         * e-mail and custom parameters.
         */
        public ChatWindowConfiguration build() {
            return new ChatWindowConfiguration(licenceNumber, groupId, null, null, null);
        }
    }
}
