package com.brimevik.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared screen helpers (loading dialog, messages, number formats, the request queues) and the
 * encryption of values kept in preferences, such as the saved user name, password and PIN.
 */
public class Utils {

    /**
     * Set by the first switchToLogin after a 401, so the other requests failing with it do not
     * open the login screen again. MainActivity clears it when it starts.
     */
    public static boolean IS_SESSION_EXPIRED = false;

    /**
     * A wallet number handed to the next send or request screen, which fills it in once and
     * clears it.
     */
    public static String NewNickName = "";

    private static ProgressDialog progressDialog;
    private static RequestQueue deleteQueue;

    // The AES key lives in its own private file, so clearing the preference files that hold the
    // encrypted values does not lose it.
    private static final String KEY_FILE = "utils_cipher";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SecretKeySpec key;

    public Utils(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
        String stored = prefs.getString("key", null);
        if (stored == null) {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            stored = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString("key", stored).apply();
        }
        key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    /**
     * Returns Base64 of a random IV followed by the AES-GCM ciphertext, so the same value encrypts
     * differently each time.
     */
    public String encryptInfo(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, result, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Callers pass the stored entry or its default: null and "" come back unchanged (nothing is
     * saved), and a value that does not decrypt with this key gives "".
     */
    public String decryptInfo(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Shows one loading dialog at a time; a second call replaces the first.
     */
    public static void showLoading(Activity activity) {
        dismissLoading(activity);
        progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.IDS_LOADING), true);
    }

    /**
     * Safe to call when no dialog is showing.
     */
    public static void dismissLoading(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.IDS_OK), null)
                .show();
    }

    public static void showAlert(Activity activity, String message) {
        showMessage(activity, message);
    }

    /**
     * Lower-cases text and capitalises its first letter, and with eachWord the first letter of
     * every word: "NEXT STEPS" gives "Next Steps".
     */
    public static String capSentence(String text, boolean eachWord) {
        StringBuilder result = new StringBuilder(text.toLowerCase());
        for (int i = 0; i < result.length(); i++) {
            if (i == 0 || (eachWord && Character.isWhitespace(result.charAt(i - 1)))) {
                result.setCharAt(i, Character.toUpperCase(result.charAt(i)));
            }
        }
        return result.toString();
    }

    /**
     * Formats with pattern and '.' as decimal separator whatever the app language, because
     * callers parse some results back with Float.valueOf.
     */
    public static String formatDouble(double value, RoundingMode roundingMode, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(roundingMode);
        return format.format(value);
    }

    public static String formatDouble(double value) {
        return formatDouble(value, RoundingMode.HALF_UP, "0.00");
    }

    /**
     * Money amount with two decimals: 0 gives "0.00".
     */
    public static String formatDoubleTrade(double value) {
        return formatDouble(value);
    }

    /**
     * Money amount for display only, with thousands separators: 1234.5 gives "1,234.50".
     */
    public static String formatDoubleTrades(double value) {
        return formatDouble(value, RoundingMode.HALF_UP, "#,##0.00");
    }

    /**
     * Quantity with up to four decimals: 2.5 gives "2.5" and 0 gives "0".
     */
    public static String formatDoubleTradeFour(double value) {
        return formatDouble(value, RoundingMode.HALF_UP, "0.####");
    }

    /**
     * The app's shared queue (see CustomVolleyRequestQueue).
     */
    public static RequestQueue getVolleyRequestQueue(Activity activity) {
        return CustomVolleyRequestQueue.getInstance(activity.getApplicationContext()).getRequestQueue();
    }

    /**
     * A separate queue with Volley's default stack, used for DELETE requests.
     */
    public static synchronized RequestQueue getVolleyRequestQueueDelete(Activity activity) {
        if (deleteQueue == null) {
            deleteQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        return deleteQueue;
    }

    /**
     * Ends an expired session (HTTP 401): opens the login screen and closes activity. MobileNo is
     * blanked so that LoginActivity does not forward straight back to MainActivity.
     */
    public static void switchToLogin(Activity activity) {
        if (IS_SESSION_EXPIRED) {
            return;
        }
        IS_SESSION_EXPIRED = true;
        // No event follows a 401, so the screen's loading dialog is closed here with its activity.
        dismissLoading(activity);
        Info.setPreferenceItem(activity, "MobileNo", "");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Locale code for the language ids of LoginActivity's language list; unknown ids give English.
     */
    public static String getLanguageLocaleByCode(int languageId) {
        switch (languageId) {
            case 3:
                return "es";
            case 4:
                return "pt";
            case 5:
                return "fr";
            case 6:
                return "it";
            case 7:
                return "de";
            case 8:
                return "ru";
            case 9:
                return "pl";
            case 10:
                return "ar";
            case 11:
                return "el";
            case 12:
                return "vi";
            case 13:
                return "ko";
            case 14:
                return "id";
            case 15:
                return "th";
            case 16:
                return "tr";
            case 17:
                return "ja";
            default:
                return "en";
        }
    }

    public static int setColor(Activity activity, int id) {
        return Constants.setColor(activity, id);
    }

    public static void hideKeyboard(Activity activity) {
        Constants.closeKeyboard(activity, activity.getWindow().getDecorView().getWindowToken());
    }
}
