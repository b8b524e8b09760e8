/*
 * Sets up ACRA crash reporting when the process starts, and serves as a static holder for app-wide
 * values. These values are server URLs derived from one production base, mutable session strings,
 * row type codes and an activity-visibility flag. It also offers helpers that broadcast a launcher
 * badge count and read a string from SharedPreferences. Every static member is shared across the
 * whole process, so any class can read or overwrite it.
 */
package com.brimevik.appdata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.brimevik.BuildConfig;
import com.brimevik.R;
import com.brimevik.util.LogFile;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

import java.util.List;

/**
 * ACRA reads this annotation at init: reports go to the configured mail address, and TOAST mode
 * shows the crash_toast_text string resource to the user when a crash is reported.
 */
@ReportsCrashes(
        mailTo = "support@wallet-support.example",
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.crash_toast_text)
public class AppData extends Application {

    /**
     * Evaluated once at class load with "Prod", so every URL constant below is built from the
     * production base; other arguments select the staging base instead.
     */
    public static final String COMMON_BASE_URL_FOR_USE = getServerUrl("Prod");

    /**
     * Resolves to "Wallet/tunity/Images" in this build because FLAVOR is "tunity"; the next line
     * differs only in its leading folder.
     */
    public static final String IMAGE_PATH = "Wallet/"+ BuildConfig.FLAVOR + "/Images";
    public static final String IMAGE_PATH2 = "WalletIL/"+ BuildConfig.FLAVOR + "/Images";

    /**
     * The base ends in "/", so each suffix starts directly with a path; constants ending in "="
     * expect the caller to append an id or number.
     */
    public static final String SUPPORT_LINK_URLS = COMMON_BASE_URL_FOR_USE + "Pages/RenderPageData.aspx?linkid=";
    public static final String GRAPH_URL = COMMON_BASE_URL_FOR_USE + "Pages/RenderPageData.aspx?graph=Y&activationid=";
    public static final String MAKE_ILD_CALLS = COMMON_BASE_URL_FOR_USE + "Pages/RenderPageData.aspx?debitild=Y&mdn=";
    public static final String DIRECT_DEPOSIT = COMMON_BASE_URL_FOR_USE + "Pages/RenderPageData.aspx?debitdeposit=y";
    public static final String TELLER_US_BANK = COMMON_BASE_URL_FOR_USE + "Pages/RenderPageData.aspx?page=TellerUsBank";
    public static final String CRYPTO_IMAGES_URL = COMMON_BASE_URL_FOR_USE + "content/images/crypto/";
    public static final String LIVE_CHAT_URL =  COMMON_BASE_URL_FOR_USE + "pages/chat.aspx?custid=";
    public static final String CHECK_BOOK_IO =  COMMON_BASE_URL_FOR_USE + "pages/checkbook/";
    public static final String NEXT_STEP_URL =  COMMON_BASE_URL_FOR_USE + "pages/checkbook/sendtopage.html";



    /**
     * All of these start as empty strings and hold values for the running process only; nothing
     * here persists them.
     */
    public static String USERNAME = "";
    public static String PASSWORD = "";
    public static String MDN = "";
    public static String CODE = "";
    public static String TOKEN = "";
    public static String ChannelID = "";
    public static String ChannelName = "";
    public static String CUSTOMERID = "";
    /**
     * These are boxed Booleans, so assigning null and then unboxing one to a boolean would throw
     * NullPointerException.
     */
    public static Boolean ShowPendingScreen = false;
    public static Boolean ShowLoadMoney = false;

    /**
     * These are distinct codes from 0 to 4; they must stay distinct if they are compared to tell
     * row kinds apart.
     */
    public static int TYPE_HEADING = 0;
    public static int TYPE_SUB_HEADING = 1;
    public static int TYPE_TEXT = 2;
    public static int TYPE_IMAGE = 3;
    public static int TYPE_LINE = 4;

    // Called when the application is starting, before any other application objects have been created.
    @Override
    public void onCreate() {
        // The framework requires the super call; ACRA.init then runs before any other app code, so
        // its crash handler covers everything that follows.
        super.onCreate();

        // The following line triggers the initialization of ACRA
        ACRA.init(this);

    }

    /**
     * One flag for the whole process rather than per activity; it stays false until
     * activityResumed is first called.
     */
    private static boolean activityVisible;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    /**
     * The flag only reflects the latest call, so if activity B resumes before activity A pauses,
     * the flag ends up false even though B is showing.
     */
    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * Matching on "Prod" is exact and case-sensitive, so "prod" or "Staging" both return the
     * staging base, and a null env throws NullPointerException.
     */
    public static String getServerUrl(String env){
        if(env.equals("Prod"))
            return "https://wallet-api.example/AppDataAPIV2/";
        else
            return "https://staging.wallet-api.example/AppDataAPIV2/";
    }

    /**
     * Follows the same rule as getServerUrl; the result ends in "?" so callers append query
     * parameters directly.
     */
    public static String getImageServerUrl(String env){
        if(env.equals("Prod"))
            return "https://wallet-api.example/AppDataAPIV2/api/mobilewallet/GetImage?";
        else
            return "https://staging.wallet-api.example/AppDataAPIV2/api/mobilewallet/GetImage?";
    }


    /**
     * A null or non-numeric count falls back to 0 (for example "abc" gives 0 and "5" gives 5), and
     * the method returns without broadcasting when no launcher activity is found.
     */
    public static void updateIconBadge(Activity activity, String count) {
        int badgeCount = 0;
        try {
            badgeCount = Integer.parseInt(count);
        }catch (Exception e) {
            badgeCount = 0;
        }
        String launcherClassName = getLauncherClassName(activity);
        if (launcherClassName == null) {
            return;
        }

        // Launchers that listen for this action read the three extras; the broadcast gives no
        // result back, so a launcher that ignores it leaves no trace.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", activity.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);

        activity.sendBroadcast(intent);
    }

    /**
     * Queries every activity matching MAIN/LAUNCHER and returns the class name of the first one
     * whose package equals this app's package, compared case-insensitively; it returns null if
     * none matches.
     */
    public static String getLauncherClassName(Context context) {

        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                String className = resolveInfo.activityInfo.name;
                return className;
            }
        }
        return null;
    }

    /**
     * key names the preferences file and subKey names the entry; defaultvalue is returned when the
     * entry is absent, and the value read is written to LogFile.
     */
    public static String getPreferenceItem(String key, Activity activity, String subKey, String defaultvalue) {

        SharedPreferences sharedPreferences = activity.getSharedPreferences(key, Context.MODE_PRIVATE);

        String value = sharedPreferences.getString(subKey, defaultvalue);

        LogFile.i("GetPreference =" + subKey, value);

        return value;
    }

}
