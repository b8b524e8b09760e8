/*
 * Wraps one private SharedPreferences file named by PREF_NAME, with typed read and write helpers
 * keyed by the constants below. Each call fetches the preferences, and a fresh editor where
 * needed, through the context it is given.
 */
package com.brimevik.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    public static final String PREF_NAME = "mWalletData";
    public static final int MODE = Context.MODE_PRIVATE;

    public static final String LOGIN = "login";
    public static final String SECURITY_CODE= "security_code";
    public static final String MDN= "mdn";
    public static final String ACCOUNT_TYPE= "account_type";

    public static void writeBoolean(Context context, String key, boolean value) {
        // commit() writes synchronously to disk before returning, so the value is saved by the
        // time the caller continues. Its success result is not checked.
        getEditor(context).putBoolean(key, value).commit();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }


    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void clearAllPreference(Context context) {
        // Unlike the writes, clearing uses apply(), which updates memory at once and writes to
        // disk in the background.
        getEditor(context).clear().apply();
    }

}
