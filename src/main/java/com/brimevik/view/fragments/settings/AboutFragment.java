package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.util.Calendar;

public class AboutFragment extends Fragment{

    private MyTextView pageTitle;
    MyTextView heading_name;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here so that onCreateView, which runs after onCreate, can use it for
        // broadcasts, strings and the package manager.
        activity = getActivity();

    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.about, container, false);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = (MyTextView)view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_ABOUT_TITLE));
        MyButton copyright, button_1, button_2, button_3, button_4,button_5,button_6;
        copyright = (MyButton)view.findViewById(R.id.btn_copy);
        button_1 = (MyButton)view.findViewById(R.id.btn_prog);
        button_2 = (MyButton)view.findViewById(R.id.btn_resc);
        button_3 = (MyButton)view.findViewById(R.id.btn_manuf);
        button_4 = (MyButton)view.findViewById(R.id.btn_device);
        button_5 = (MyButton)view.findViewById(R.id.btn_version);
        button_6 = (MyButton)view.findViewById(R.id.btn_policy);
        String versionName = "";
        // If the package lookup fails, versionName stays empty, so the version button shows only
        // its label followed by a space.
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        LogFile.e("Version", versionName);
        String ver_txt = activity.getString(R.string.IDS_PROGRAM_VERSION) + " " + versionName;
        // Build.VERSION.RELEASE is the device's Android release string, for example "14", shown
        // after the version label.
        String ver_nam = activity.getString(R.string.abt_btn_ver) + " " + Build.VERSION.RELEASE;
        button_1.setText(ver_txt);
        button_5.setText(ver_nam);
        button_3.setText("Manufacturer: Sample Vendor");
        // Clearing the transformation method turns off a button's default text transformation,
        // such as all caps, so each label keeps the case it was given.
        copyright.setTransformationMethod(null);
        button_1.setTransformationMethod(null);
        button_2.setTransformationMethod(null);
        button_3.setTransformationMethod(null);
        button_4.setTransformationMethod(null);
        button_5.setTransformationMethod(null);
        button_6.setTransformationMethod(null);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        String copy_year = copyright.getText().toString().replace("2016",String.valueOf(year));
        copyright.setText(copy_year);

        button_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host part comes from the CHANNEL_DOMAIN preference and is read each time the
                // button is clicked.
                String link = "https://"+Info.getPreferenceItem(v.getContext(), "CHANNEL_DOMAIN", "") + "/store/mcash/privacy.aspx";
                if (link != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().getApplicationContext().startActivity(intent);
                }
            }
        });

        // Marks the app as resumed when the view is built, as onResume does below.
        AppData.activityResumed();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the activityResumed calls, so AppData sees this screen leave the foreground.
        AppData.activityPaused();
    }

}
