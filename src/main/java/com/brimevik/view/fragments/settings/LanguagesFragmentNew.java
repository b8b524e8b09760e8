/*
 * Lists the languages held in Info.languageLists and switches the app to the one the user
 * confirms. onCreateView reads the stored "selectedLanguage" id and setDefaultLanguage finds the
 * list entry with that id. setLanguageAdapter then builds a LanguagesAdapter that reports a tapped
 * position to onItemSelected. A confirmation dialog then either applies the entry's locale, stores
 * its id, sends that same id to the server and starts MainActivity, or rebuilds the adapter.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.LanguageList;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.LanguagesAdapter;

import java.util.Locale;

public class LanguagesFragmentNew extends Fragment implements LanguagesAdapter.OnItemListener {

    Activity activity;
    private RecyclerView recyclerLanguageName;
    private int selectedLang = 0;
    private MyTextView pageTitle;
    /**
     * Stays -1 when no entry matches the stored id. Only setDefaultLanguage changes it, so a
     * tapped row never moves it.
     */
    private int lastSelectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent headerintent = new Intent("Header");
        String header = "";
        header += "mWallet-";
        headerintent.putExtra("message", header);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerintent);
        View rootView = inflater.inflate(R.layout.languages_new, container, false);
        Constants.setHeaderContent(activity, rootView, 9);

        pageTitle = rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_LANGUAGES_CAP));
        recyclerLanguageName = rootView.findViewById(R.id.recyclerLanguageName);

        // Reads "1" when nothing is stored; parseInt throws if the stored text is not a whole
        // number.
        selectedLang = Integer.parseInt(Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1"));
        setDefaultLanguage(selectedLang);
        setLanguageAdapter();
        AppData.activityResumed();
        return rootView;
    }

    private void setDefaultLanguage(Integer defaultLanguage) {
        // Scans in list order and stops at the first entry whose id equals the stored value. For
        // example, a stored "2" matching the entry at index 1 sets lastSelectedPosition to 1 and
        // marks that entry selected. An empty list leaves the position unchanged.
        for(int i =0;i < Info.languageLists.size() ;i++) {
            if(defaultLanguage == Info.languageLists.get(i).getId()) {
                lastSelectedPosition = i;
                Info.languageLists.get(i).setSelected(true);
                break;
            }
        }
    }

    private void setLanguageAdapter() {
        recyclerLanguageName.setHasFixedSize(true);
        recyclerLanguageName.setNestedScrollingEnabled(false);
        recyclerLanguageName.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The fragment passes itself as the item listener, together with the stored position,
        // which stays fixed while the fragment lives.
        LanguagesAdapter adapter = new LanguagesAdapter(getActivity(), Info.languageLists,this,lastSelectedPosition);
        recyclerLanguageName.setAdapter(adapter);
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
        Locale locale = new Locale(lang);

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updating Config
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }

    /**
     * No loading indicator is shown. The PUT carries the language id inside its URL and has no
     * body, and the reply is tagged "SET_CUST_CURRENCY".
     */
    public void setLanguage(int currencyCode) {
        String url = UrlBuilder.setCustomerLanguage(currencyCode + "");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null, "SET_CUST_CURRENCY");
    }

    @Override
    public void onItemSelected(int position) {
        // The position indexes the same shared list the adapter was built on.
        showDialogToChangeAppLanguage(Info.languageLists.get(position));
    }

    private void showDialogToChangeAppLanguage(LanguageList selectLanguage) {
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setMessage(R.string.IDS_CHANGE_LANGUAGE_NOTIFICATION);
        adb.setPositiveButton(R.string.IDS_YES, new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The locale comes from the entry itself, and the same entry id is both stored and
                // sent, so all three stay in step.
                setDefaultLocale(activity, selectLanguage.getLocale());
                Preference.setPreference(activity, "languagePrefernce", "selectedLanguage", selectLanguage.getId() + "");
                dialog.dismiss();
                Log.d("Language Test","Language test: Language " + selectLanguage.getLanguagesName() + " language Id " + selectLanguage.getId() + " locale "+ selectLanguage.getLocale());
                setLanguage(selectLanguage.getId());
                Intent startMain = new Intent(activity, MainActivity.class);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Set before startActivity so that the flag already holds true when MainActivity
                // is started.
                Info.isNeedToRecreateActivity = true;
                startActivity(startMain);
            }
        });
        adb.setNegativeButton(R.string.IDS_NO, new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A new adapter highlights the stored language again instead of the tapped one.
                setLanguageAdapter();
            }
        });
        adb.show();
    }
}
