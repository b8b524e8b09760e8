package com.brimevik.util;

import android.util.Log;

import com.brimevik.BuildConfig;

/**
 * Logging for debug builds only: callers log request packets and responses, which may hold
 * credentials, so a release build writes nothing. A null message is logged as "null".
 */
public class LogFile {

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.v(tag, String.valueOf(msg));
    }
}
