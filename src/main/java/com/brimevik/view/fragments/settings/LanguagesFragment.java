/*
 * Lets the user switch the app language among three fixed choices, one button each. onCreateView
 * reads the stored "selectedLanguage" preference (default "1") and highlights the matching button.
 * A click highlights the tapped button at once and passes a click code to launchApplication, which
 * asks for confirmation. On Yes, the locale and resources are switched, the preference is
 * rewritten, the server is told through setLanguage, and MainActivity is started. Three numberings
 * meet here: click codes (English 2, Spanish 1, Russian 3), stored values (English 1, Spanish 2,
 * Russian 3) and server codes (English 1, Spanish 3, Russian 2).
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;

import java.util.Locale;

public class LanguagesFragment extends Fragment implements View.OnClickListener{

    Button lang_btn_eng,lang_btn_esp,lang_btn_pyc;
    Activity activity;
    private enum Language {
        Spanish,
        English,
        Russian }
    Language myLanguage;
    /**
     * Holds the stored value read in onCreateView until a button is tapped, and the click code
     * after that.
     */
    public int selectedLang=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreateView and every dialog callback use it as their context.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Broadcasts the header title within the app; receivers registered for the "Header" action
        // get the text under "message".
        Intent headerintent = new Intent("Header");
        String  header="";
        header += "mWallet-"+ activity.getString(R.string.IDS_LANGUAGE_TITLE);
        headerintent.putExtra("message", header);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerintent);
        View  rootView = inflater.inflate(R.layout.languages, container, false);
        Constants.setHeaderContent(activity,rootView,0);
        lang_btn_eng = (Button) rootView.findViewById(R.id.lang_btneng);
        lang_btn_esp = (Button) rootView.findViewById(R.id.lng_btnesp);
        lang_btn_pyc = (Button) rootView.findViewById(R.id.lng_btnpyc);
        // Clearing the transformation method keeps each button label exactly as written, for
        // example not forced to upper case.
        lang_btn_eng.setTransformationMethod(null);
        lang_btn_esp.setTransformationMethod(null);
        lang_btn_pyc.setTransformationMethod(null);
        lang_btn_eng.setOnClickListener(this);
        lang_btn_esp.setOnClickListener(this);
        lang_btn_pyc.setOnClickListener(this);
        // A missing preference reads as "1", which highlights English. parseInt throws if the
        // stored text is not a whole number.
        selectedLang = Integer.parseInt(Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1"));
        setDefaultLanguageHighlighted(selectedLang);
        AppData.activityResumed();
        return rootView;
    }

    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
    public void setDefaultLocale(Context context, String lang) {
        // Locale.setDefault changes the process-wide default, and updateConfiguration applies the
        // locale to this context's resources so that strings loaded from them afterwards use the
        // new language. The Configuration is built empty except for its locale.
        Locale locale = new Locale(lang);

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updating Config
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The highlight changes before the user confirms. If they pick No, the highlight returns to
     * the stored preference.
     */
    @Override
    public void onClick(View v) {
        // Click codes differ from stored values. For example, tapping English sets 2, which
        // launchApplication maps to locale "en" and stored value "1".
        switch(v.getId()) {
            case R.id.lang_btneng:
                lang_btn_eng.setBackgroundResource(R.drawable.button_cancel_bg);
                lang_btn_esp.setBackgroundResource(R.drawable.button_blue_bg);
                lang_btn_pyc.setBackgroundResource(R.drawable.button_blue_bg);
                    selectedLang=2;
                    launchApplication(selectedLang);

                break;
            case R.id.lng_btnesp:
                lang_btn_esp.setBackgroundResource(R.drawable.button_cancel_bg);
                lang_btn_eng.setBackgroundResource(R.drawable.button_blue_bg);
                lang_btn_pyc.setBackgroundResource(R.drawable.button_blue_bg);
                    selectedLang=1;
                    launchApplication(selectedLang);
                break;
            case R.id.lng_btnpyc:
                lang_btn_pyc.setBackgroundResource(R.drawable.button_cancel_bg);
                lang_btn_eng.setBackgroundResource(R.drawable.button_blue_bg);
                lang_btn_esp.setBackgroundResource(R.drawable.button_blue_bg);
                    selectedLang=3;
                    launchApplication(selectedLang);
                break;
            default:
                break;
        }
    }
    /**
     * Expects a stored value, not a click code: 1 highlights English, 2 Spanish and 3 Russian. The
     * chosen button gets button_cancel_bg and the other two get button_blue_bg.
     */
    private void setDefaultLanguageHighlighted(int defaultLanguage) {
        LogFile.i("SelectedLanguage",String.valueOf(defaultLanguage));
        switch (defaultLanguage) {
            case 1:
                lang_btn_eng.setBackgroundResource(R.drawable.button_cancel_bg);
                lang_btn_esp.setBackgroundResource(R.drawable.button_blue_bg);
                lang_btn_pyc.setBackgroundResource(R.drawable.button_blue_bg);
                break;
            case 2:
                lang_btn_esp.setBackgroundResource(R.drawable.button_cancel_bg);
                lang_btn_eng.setBackgroundResource(R.drawable.button_blue_bg);
                lang_btn_pyc.setBackgroundResource(R.drawable.button_blue_bg);
                break;
            case 3:
                lang_btn_eng.setBackgroundResource(R.drawable.button_blue_bg);
                lang_btn_esp.setBackgroundResource(R.drawable.button_blue_bg);
                lang_btn_pyc.setBackgroundResource(R.drawable.button_cancel_bg);
                break;
            // Any other value falls back to plain colors, red for English and sign_in_color for
            // the other two, instead of the drawables.
            default:
                lang_btn_eng.setBackgroundColor(Constants.setColor(activity,R.color.red));
                lang_btn_esp.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
                lang_btn_pyc.setBackgroundColor(Constants.setColor(activity,R.color.sign_in_color));
                break;
        }
    }

    /**
     * Sends the code as text inside the URL of a PUT with no body. The reply is tagged
     * "SET_CUST_CURRENCY" for whichever handler listens for it.
     */
    public void setLanguage(int currencyCode){
        Utils.showLoading(activity);
        String url = UrlBuilder.setCustomerLanguage(currencyCode+"");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url,null, "SET_CUST_CURRENCY");
    }
    /**
     * Nothing changes until the user picks Yes. No closes the dialog and restores the highlight.
     */
    private void launchApplication(int selectLanguage ){
        // Case labels are click codes. For example, Spanish arrives as 1, switches the locale to
        // "es", stores "2" and sends server code 3.
        switch (selectLanguage){
            case 1:
            {
                AlertDialog.Builder adb=new AlertDialog.Builder(activity);
                adb.setMessage(R.string.IDS_CHANGE_LANGUAGE_NOTIFICATION);
                adb.setPositiveButton(R.string.IDS_YES, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The locale and the stored value are both updated before the server call
                        // and before MainActivity is started.
                        setDefaultLocale(activity, "es");
                        myLanguage = Language.Spanish;
                        Preference.setPreference(activity, "languagePrefernce", "selectedLanguage", "2");
                        dialog.dismiss();
                        setLanguage(3);
                        Intent startMain = new Intent(activity,MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                        // MainActivity in the task, so this screen leaves the back stack when
                        // MainActivity is already there.
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMain);
                    } });
                adb.setNegativeButton(R.string.IDS_NO, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The preference still holds the earlier choice here, because only the Yes
                        // handlers write it.
                        setDefaultLanguageHighlighted(Integer.parseInt(Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1")));
                    }});
                adb.show();
                break;
            }
            case 2:
                AlertDialog.Builder adb=new AlertDialog.Builder(activity);
                adb.setMessage(R.string.IDS_CHANGE_LANGUAGE_NOTIFICATION);
                adb.setPositiveButton(R.string.IDS_YES, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setDefaultLocale(activity, "en");
                        myLanguage = Language.English;
                        // English stores "1" and sends server code 1.
                        Preference.setPreference(activity, "languagePrefernce", "selectedLanguage", "1");
                        dialog.dismiss();
                        setLanguage(1);
                        Intent startMain = new Intent(activity,MainActivity.class);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMain);
                    } });
                adb.setNegativeButton(R.string.IDS_NO, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setDefaultLanguageHighlighted(Integer.parseInt(Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1")));
                    }});
                adb.show();
                break;
            case 3:
                AlertDialog.Builder adb1=new AlertDialog.Builder(activity);
                adb1.setMessage(R.string.IDS_CHANGE_LANGUAGE_NOTIFICATION);
                adb1.setPositiveButton(R.string.IDS_YES, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        setDefaultLocale(activity, "ru");
                        myLanguage = Language.Russian;
                        // This case stores the click code itself. For Russian, the click code and
                        // the stored value are both 3, while the server code is 2.
                        Preference.setPreference(activity, "languagePrefernce", "selectedLanguage", selectLanguage + "");
                        dialog.dismiss();
                        setLanguage(2);
                        Intent startMain = new Intent(activity,MainActivity.class);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMain);
                    } });
                adb1.setNegativeButton(R.string.IDS_NO, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setDefaultLanguageHighlighted(Integer.parseInt(Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1")));
                    }});
                adb1.show();
                break;
            default:
                break;
        }
    }

}
