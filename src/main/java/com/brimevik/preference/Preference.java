/*
 * Reads and writes string values in named private SharedPreferences files, opened through the
 * given Activity. Both methods reassign the shared static myPrefs, so it always holds whichever
 * file was opened last.
 */
package com.brimevik.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.brimevik.util.LogFile;

public class Preference {
    public static final String languagePrefernce = "languagePrefernce";
    public static final String selectedLanguage = "selectedLanguage";
    private static SharedPreferences myPrefs;

    public static void setPreference(Activity activity, String prfName, String key, String value) {
        myPrefs = activity.getSharedPreferences(prfName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = myPrefs.edit();
        edit.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the new value.
        edit.apply();
    }

    public static String getPreferenceItem(Activity activity, String prfName, String key, String value) {
        myPrefs = activity.getSharedPreferences(prfName, Context.MODE_PRIVATE);
        // The value argument is only the default, returned when key is absent from the file.
        String storedValue = myPrefs.getString(key, value);
        LogFile.i(prfName + " =" + key, storedValue);
        return storedValue;
    }
}
