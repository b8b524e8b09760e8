/*
 * Gathers static helpers used across screens: filling a header strip for a numbered section,
 * formatting phone numbers, appending query parameters to a URI, hiding the keyboard, resolving
 * colors, detecting tablets and reading the time in whole seconds. The header methods read the
 * wallet number, debit card and line number from Info preferences. They load the wallet logo
 * through the shared Volley image loader. setHeaderScreen, setHeaderContent and
 * setHeaderWithNoDropDown also store their section in the static section field, so the last of
 * them called decides what getSection returns.
 */
package com.brimevik.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.network.UrlBuilder;
import com.brimevik.view.activity.Info;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Constants {

    /**
     * Permission request codes. LOCATION_REQUEST works out to 1340, so a result for it can be told
     * apart from one for INITIAL_REQUEST.
     */
    public static final int INITIAL_REQUEST = 1337;
    public static final int LOCATION_REQUEST = INITIAL_REQUEST + 3; // user defined.
    public static final String[] INITIAL_PERMS = {
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Wraps the first three characters in parentheses and puts a dash before the seventh, with no
     * check on length or content. For example, 1234567890 becomes (123) 456-7890, 12 becomes (12
     * and an empty string becomes (. Characters past the tenth are appended unchanged.
     */
    private static String formatPhoneNumber(String s) {
        StringBuilder formatted = new StringBuilder(15);
        char[] x = s.toCharArray();

        formatted.append("(");

        for (int i = 0; i < x.length; ++i) {
            if (i == 3) formatted.append(") ");
            else if (i == 6) formatted.append("-");
            formatted.append(x[i]);
        }
        return formatted.toString();
    }

    public static void setHeaderScreen(Activity activity, int section) {
        setSection(section);
        MyTextView wallet_no_text = (MyTextView) activity.findViewById(R.id.wallet_no_text);
        NetworkImageView logo_view = (NetworkImageView) activity.findViewById(R.id.logo_view);
        LinearLayout strip_layout = (LinearLayout) activity.findViewById(R.id.strip_layout);
        ImageView account_icon = (ImageView) activity.findViewById(R.id.account_icon);
        ImageView dropdown_icon = (ImageView) activity.findViewById(R.id.dropdown_icon);

        String debitCard = Info.getPreferenceItem(activity, "DebitCard", "");
        String wirelessNo = Info.getPreferenceItem(activity, "LineNo", "");


    }

    /**
     * Fills the header inside v by section. Sections 0, 5 and 9 show the formatted wallet number
     * with no dropdown. Section 1 shows the debit card and its icon, plus the wallet number on a
     * second line. Section 2 shows the line number, section 3 shows Info.firstName with the
     * companion card, and section 6 hides the whole strip. Any other section leaves the text as
     * the layout had it, but every section still loads the logo.
     */
    public static void setHeaderContent(Activity activity, View v, int section) {
        setSection(section);
        MyTextView wallet_no_text = (MyTextView) v.findViewById(R.id.wallet_no_text);
        NetworkImageView logo_view = (NetworkImageView) v.findViewById(R.id.logo_view);
        LinearLayout strip_layout = (LinearLayout) v.findViewById(R.id.strip_layout);
        ImageView account_icon = (ImageView) v.findViewById(R.id.account_icon);
        ImageView dropdown_icon = (ImageView) v.findViewById(R.id.dropdown_icon);

        String debitCard = Info.getPreferenceItem(activity, "DebitCard", "");
        String wirelessNo = Info.getPreferenceItem(activity, "LineNo", "");

        if (section == 0 || section == 5) {

            wallet_no_text.setText(activity.getResources().getString(R.string.IDS_MWALLET_NUMBER)
                    + " : " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", "")));
            dropdown_icon.setVisibility(View.GONE);
        } else if (section == 1) {
            wallet_no_text.setText(activity.getResources().getString(R.string.IDS_DEBIT_CARD) + " : "
                    + debitCard);
            account_icon.setImageResource(R.drawable.menu_icon_debit);
            // Section 1 needs wallet_no_text1 to exist in v, because its text is set without a
            // null check.
            MyTextView wallet_no_text1 = (MyTextView) v.findViewById(R.id.wallet_no_text1);
            dropdown_icon.setVisibility(View.VISIBLE);
            wallet_no_text1.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + "</b> " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", ""))));
        } else if (section == 2) {
            wallet_no_text.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_LINES) + "</b>" + " : " + wirelessNo));
            account_icon.setImageResource(R.drawable.menu_icon_wireless);
            dropdown_icon.setVisibility(View.VISIBLE);
        } else if (section == 3) {
            // Read only here, since section 3 is the only one that shows the companion card.
            String companionDebitCard = Info.getPreferenceItem(activity, "CompanionCard", "");
            wallet_no_text.setText(Info.firstName + " (" + companionDebitCard + ") ");
            account_icon.setImageResource(R.drawable.menu_icon_debit);
            dropdown_icon.setVisibility(View.VISIBLE);
        } else if (section == 6) {
            strip_layout.setVisibility(View.GONE);
        } else if (section == 9) {
            wallet_no_text.setText(activity.getResources().getString(R.string.IDS_MWALLET_NUMBER)
                    + " : " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", "")));
            dropdown_icon.setVisibility(View.GONE);
        }

        // getImageListener with 0 for both resource ids shows no placeholder or error image.
        // setImageUrl then binds the view to the same URL, and the tag keeps that URL on the view.
        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(activity)
                .getImageLoader();

        String logoString = UrlBuilder.getWalletLogo();
        LogFile.e("Logo : ", logoString + "");
        imageLoader.get(logoString,
                ImageLoader.getImageListener(logo_view,
                        0, 0));
        logo_view.setImageUrl(logoString, imageLoader);
        logo_view.setTag(logoString);
    }

    /**
     * Shows resourceName after the bold IDS_SELECT_ACCOUNT string, then sets and hides the account
     * icon, shows the dropdown and loads the logo; section is left unchanged. resourceName is
     * parsed as HTML together with the label, so any markup in it takes effect.
     */
    public static void setCreateTroubleTicketHeader(Activity activity, View v, String resourceName) {
        MyTextView wallet_no_text = (MyTextView) v.findViewById(R.id.wallet_no_text);
        NetworkImageView logo_view = (NetworkImageView) v.findViewById(R.id.logo_view);
        ImageView account_icon = (ImageView) v.findViewById(R.id.account_icon);
        ImageView dropdown_icon = (ImageView) v.findViewById(R.id.dropdown_icon);
        wallet_no_text.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_SELECT_ACCOUNT) + "</b> " + resourceName));

        account_icon.setImageResource(R.drawable.menu_icon_wireless);
        account_icon.setVisibility(View.GONE);
        dropdown_icon.setVisibility(View.VISIBLE);

        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(activity)
                .getImageLoader();

        String logoString = UrlBuilder.getWalletLogo();
        LogFile.e("Logo : ", logoString + "");
        imageLoader.get(logoString,
                ImageLoader.getImageListener(logo_view,
                        0, 0));
        logo_view.setImageUrl(logoString, imageLoader);
        logo_view.setTag(logoString);
    }

    /**
     * Only loads the wallet logo into logo_view and leaves section unchanged.
     */
    public static void setVirtualDebitCardHeader(Activity activity, View v) {
        MyTextView wallet_no_text = (MyTextView) v.findViewById(R.id.wallet_no_text);
        NetworkImageView logo_view = (NetworkImageView) v.findViewById(R.id.logo_view);

        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(activity)
                .getImageLoader();

        String logoString = UrlBuilder.getWalletLogo();
        LogFile.e("Logo : ", logoString + "");
        imageLoader.get(logoString,
                ImageLoader.getImageListener(logo_view,
                        0, 0));
        logo_view.setImageUrl(logoString, imageLoader);
        logo_view.setTag(logoString);
    }

    /**
     * Works like setHeaderContent but hides the dropdown first; only sections 1 and 5 show it
     * again. Section 0 shows the bold wallet number with the wallet icon. Sections 1 and 3 show
     * the debit card, plus the wallet number in wallet_no_text1 when that view exists, and section
     * 2 shows the line number. Section 5 shows the debit card in plain text, and other sections
     * only load the logo.
     */
    public static void setHeaderWithNoDropDown(Activity activity, View v, int selection) {
        setSection(selection);
        MyTextView wallet_no_text = (MyTextView) v.findViewById(R.id.wallet_no_text);
        NetworkImageView logo_view = (NetworkImageView) v.findViewById(R.id.logo_view);
        ImageView account_icon = (ImageView) v.findViewById(R.id.account_icon);
        ImageView dropdown_icon = (ImageView) v.findViewById(R.id.dropdown_icon);

        String debitCard = Info.getPreferenceItem(activity, "DebitCard", "");
        String wirelessNo = Info.getPreferenceItem(activity, "LineNo", "");

        dropdown_icon.setVisibility(View.GONE);

        if (selection == 0) {
            wallet_no_text.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + "</b> " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", ""))));
            account_icon.setImageResource(R.drawable.menu_icon_wallet);
        } else if (selection == 1) {
            wallet_no_text.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_DEBIT_CARD) + "</b> : " + debitCard));
            account_icon.setImageResource(R.drawable.menu_icon_debit);
            dropdown_icon.setVisibility(View.VISIBLE);
            MyTextView wallet_no_text1 = (MyTextView) v.findViewById(R.id.wallet_no_text1);
            if (wallet_no_text1 != null)
                wallet_no_text1.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + "</b> " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", ""))));
        } else if (selection == 3) {
            wallet_no_text.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_DEBIT_CARD) + "</b> : " + debitCard));
            account_icon.setImageResource(R.drawable.menu_icon_debit);
            dropdown_icon.setVisibility(View.GONE);
            MyTextView wallet_no_text1 = (MyTextView) v.findViewById(R.id.wallet_no_text1);
            if (wallet_no_text1 != null)
                wallet_no_text1.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + "</b> " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", ""))));
        } else if (selection == 2) {
            wallet_no_text.setText(Html.fromHtml("<b>" + activity.getResources().getString(R.string.IDS_LINES) + "</b> : " + wirelessNo));
            account_icon.setImageResource(R.drawable.menu_icon_wireless);
        } else if (selection == 5) {
            wallet_no_text.setText(activity.getResources().getString(R.string.IDS_DEBIT_CARD) + " : " + debitCard);
            account_icon.setImageResource(R.drawable.menu_icon_debit);
            dropdown_icon.setVisibility(View.VISIBLE);
            MyTextView wallet_no_text1 = (MyTextView) v.findViewById(R.id.wallet_no_text1);
            if (wallet_no_text1 != null)
                wallet_no_text1.setText(activity.getResources().getString(R.string.IDS_MWALLET_NUMBER) + " : " + formatPhoneNumber(Info.getPreferenceItem(activity, "MobileNo", "")));
        }

        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(activity)
                .getImageLoader();

        String logoString = UrlBuilder.getWalletLogo();
        LogFile.e("Logo : ", logoString + "");
        imageLoader.get(logoString,
                ImageLoader.getImageListener(logo_view,
                        0, 0));
        logo_view.setImageUrl(logoString, imageLoader);
        logo_view.setTag(logoString);
    }

    public static int getSection() {
        return section;
    }

    public static void setSection(int section) {
        Constants.section = section;
    }

    /**
     * Starts at -1, a value that no header branch handles, until one of the three header methods
     * sets it.
     */
    public static int section = -1;

    /**
     * A flags value of 0 hides the keyboard no matter how it was shown, provided windowToken
     * belongs to the window that currently has focus.
     */
    public static void closeKeyboard(Context c, IBinder windowToken) {
        InputMethodManager mgr = (InputMethodManager) c
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Formats the current time with second precision and parses it back in the default time zone.
     * So 10:15:30.789 comes back as the epoch milliseconds of 10:15:30.000.
     */
    public static Long currentTimeInMilliSecond() {
        Date parsed = null;
        try {
            Calendar calendar = Calendar.getInstance();
            // Format and parse again so the value is truncated to whole seconds
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = format.format(calendar.getTime());
            parsed = format.parse(date);

        } catch (ParseException ignored) {
        }
        return parsed.getTime();
    }

    /**
     * Appends each map entry as key=value after the URI's existing query, in HashMap iteration
     * order, with no encoding done here. langId=1 is added only when the map has no langId key;
     * the original query is not checked. Four fixed parameters always come last. For a query a=1
     * and a map {b=2}, the result is a=1&b=2&langId=1 followed by the PGM, VER, msg and xy pairs.
     */
    public static URI appendUri(String uri, HashMap<String, String> appendQuery)
            throws URISyntaxException {
        URI oldUri = new URI(uri);

        String newQuery = oldUri.getQuery();

        boolean langIdPresent = false;
        for (java.util.Map.Entry<String, String> entry : appendQuery.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();

            if ("langId".equals(key)) {
                langIdPresent = true;
            }

            if (newQuery == null) {
                newQuery = key + "=" + val;
            } else {
                newQuery += "&" + key + "=" + val;
            }

        }

        if (!langIdPresent) {
            // With no original query and an empty map, langId=1 becomes the whole query, so the
            // appends below never start from null.
            newQuery = (newQuery == null) ? "langId=1" : newQuery + "&langId=1";
        }

        newQuery += "&PGM=3.3.4i";
        newQuery += "&VER=18";
        newQuery += "&msg=000";
        newQuery += "&xy=5078";

        // This multi-argument URI constructor quotes characters that are illegal in a query, such
        // as spaces. It leaves & and = as they are, and keeps scheme, authority, path and fragment
        // from the old URI.
        URI newUri = new URI(oldUri.getScheme(), oldUri.getAuthority(),
                oldUri.getPath(), newQuery, oldUri.getFragment());

        return newUri;
    }

    /**
     * Below Android M the color comes from Resources.getColor; from M on, ContextCompat resolves
     * it using the activity's theme.
     */
    public static int setColor(Activity activity, int id) {
        int val = 0;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            val = activity.getResources().getColor(id);
        } else {
            val = ContextCompat.getColor(activity, id);
        }
        return val;
    }

    /**
     * Returns true only when the screen layout size is XLARGE and the density is one of the four
     * listed. An XLARGE screen at any other density, such as 480 dpi, counts as a handset. The
     * context is cast only in the XLARGE case, so it must then be an Activity.
     */
    public static boolean isTabletDevice(Context activityContext) {
        // Verifies if the Generalized Size of the device is XLARGE to be
        // considered a Tablet
        boolean xlarge = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        if (xlarge) {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = (Activity) activityContext;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // DEFAULT=160, DENSITY_HIGH=240, DENSITY_TV=213, DENSITY_XHIGH=320
            if (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                    || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {

                return true;
            }
        }

        // No else, if failed, must be a handset
        return false;
    }

    /**
     * Returns a fixed name that nothing read at runtime changes.
     */
    public static String getWalletName() {
        String walletname = "Acme Pay";
        return walletname;
    }
}
