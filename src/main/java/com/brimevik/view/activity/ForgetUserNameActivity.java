/*
 * Shows a screen where the user enters an account number to request a username reminder, over an
 * animated background. The submit button checks the field and connectivity, then posts a request
 * through the shared service call manager. The reply arrives as a CustomEvent over EventBus, which
 * this activity only receives between onStart and onStop. Two image layers run side by side:
 * mainView plays a frame animation built from pictures in external storage, or a bundled fallback.
 * mainViewImages cycles bitmaps held in the static LoginActivity.arrayListBitmap, downloading and
 * adding them there first when that list is empty.
 */
package com.brimevik.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetUserNameActivity extends Activity {
    private static final int WRITE_PERMISSION = 1;
    private Activity activity;
    private MyEditText et_mdn, et_mwnumber;
    private AnimationDrawable animationDrawable;
    private ImageView mainView;
    private File pictureDirectory;
    private String[] sNamelist;
    LottieAnimationView animation_view;
    MyTextView tv_view;
    ImageView logo_view;
    private LinearLayout layout_forget, lv_log;
    String serverUrl,urlLink;
    ImageView mainViewImages;
    ImageLoader mImageLoader;
    int loaderValue = 0;
    /**
     * Nine ids used as three groups of three (indices 0 to 2, 3 to 5, 6 to 8); downlaodImages
     * copies one group into its loader array, picked by density and screen diagonal.
     */
    private String[] locIds = {"138", "139", "140", "141", "142", "143", "144", "145", "146"};
    private final ArrayList<String> backgroundImageUrl = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_user_activity);
        activity = this;
        MyButton btn_verify = (MyButton) findViewById(R.id.submit_btn);
        et_mdn = (MyEditText) findViewById(R.id.et_mdn);
        et_mdn.requestFocus();
        et_mwnumber = (MyEditText) findViewById(R.id.et_mwnumber);
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);
        mainView = (ImageView) findViewById(R.id.mainView);
        tv_view = (MyTextView) findViewById(R.id.tv_view);
        logo_view = (ImageView) findViewById(R.id.logo_view);
        layout_forget = (LinearLayout) findViewById(R.id.layout_forget);
        mainViewImages = (ImageView) findViewById(R.id.mainViewImages);
        btn_verify.setTransformationMethod(null);
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_mdn.getText().toString().trim().length() > 0 ){
                    if (Connection.CheckInternet(getApplicationContext())){
                        ForgetPassword();
                    }else {
                        Connection.showAlert(ForgetUserNameActivity.this);
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.IDS_ACCOUNT_NUMBER_VALIDATION), Toast.LENGTH_SHORT).show();
                }
            }
        });
        layout_forget = (LinearLayout) findViewById(R.id.layout_forget);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout_forget.getLayoutParams();
        // Layout params margins are in raw pixels, so 60 means 60 px on every density, not 60 dp.
        layoutParams.bottomMargin = 60;
        layoutParams.topMargin = 60;
        layout_forget.setLayoutParams(layoutParams);
        /*
        * set global value app is visible
        * */
        AppData.activityResumed();
        // Runs the storage picture lookup and starts the background animation; the same call runs
        // again from onRequestPermissionsResult.
        setConditions();
    }

    /**
     * Returns true at once below API 23 or when the permission is held; otherwise it starts either
     * the rationale dialog or the system request and returns false, so the caller has to wait for
     * onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    setAlert();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION);
                }
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case WRITE_PERMISSION:
                // An empty grantResults array, as for an interrupted request, takes the else
                // branch, so setConditions runs just as on a grant.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    setAlert();
                } else {
                    setConditions();
                }
                break;
            default:
                break;
        }
    }

    private void setConditions() {
        // getImages fills pictureDirectory and sNamelist as a side effect; this order makes sure
        // both are set before addPicturesOnExternalStorageIfExist reads them.
        boolean hasImages = getImages();
        if (hasImages) {
            addPicturesOnExternalStorageIfExist(pictureDirectory, sNamelist);
        } else {
            mainView.setImageResource(R.drawable.animation_background);
            animationDrawable = (AnimationDrawable) mainView.getDrawable();
            // Loops the frames instead of stopping on the last one.
            animationDrawable.setOneShot(false);
            animationDrawable.start();
            Animation animFadeIn = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            mainView.setAnimation(animFadeIn);
            animFadeIn.start();
        }
    }

    private void setAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle("Permission necessary");
        builder.setMessage("Write external storage permission is necessary to write event!!!");
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private boolean getImages() {
        boolean supportsExternalStorage;
        String string = Environment.getExternalStorageState();
        // Read-only media still counts, since the pictures are only listed and read, never
        // written.
        if (Environment.MEDIA_MOUNTED.equals(string) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(string)) {
            supportsExternalStorage = true;
        } else {
            supportsExternalStorage = false;
        }
        if (!supportsExternalStorage) {
            return false;
        }

        File externalDirectory = Environment.getExternalStorageDirectory();
        pictureDirectory = new File(externalDirectory, "Wallet/tunity/Images");
        if (!pictureDirectory.exists()) {
            LogFile.d("c", "NoFoundExternalDirectory");
            return false;
        }

        FilenameFilter filenameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The suffix check is case-sensitive, so a name ending in .JPG is skipped.
                return name.endsWith(".jpeg") || name.endsWith(".jpg") || name.endsWith(".png");
            }
        };
        // list returns null when the path is not a readable directory; that case and an empty
        // match both return false, sending setConditions to the bundled animation.
        sNamelist = pictureDirectory.list(filenameFilter);
        if (sNamelist != null) {
            if (sNamelist.length == 0) {
                LogFile.d("c", "No pictures in directory.");
                return false;
            }
            return true;
        }
        return false;
    }

    private void addPicturesOnExternalStorageIfExist(File pictureDirectory, String[] sNamelist) {

        // Starts from a blank animation so only the stored pictures become frames; addFrame below
        // appends to the drawable taken from it.
        mainView.setImageResource(R.drawable.blank_animation_background);
        animationDrawable = (AnimationDrawable) mainView.getDrawable();

        for (String path : sNamelist) {
            LogFile.d("c", pictureDirectory.getPath() + "/" + path);
            Drawable frame = Drawable.createFromPath(pictureDirectory.getPath() + "/" + path);
            // createFromPath returns null for a file it cannot decode, and such files are skipped:
            // 5 names with 1 bad file give 4 frames of 4000 ms, a 16 second loop.
            if (frame != null) {
                animationDrawable.addFrame(frame, 4000);
            }
        }
        animationDrawable.setOneShot(false);
        animationDrawable.start();
        Animation animFadeIn = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        mainView.setAnimation(animFadeIn);
        animFadeIn.start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bitmap list is static and shared with LoginActivity, so images fetched once are
        // reused on each resume without another request.
        if(LoginActivity.arrayListBitmap != null && LoginActivity.arrayListBitmap.size()>0)
        {
            setImage(LoginActivity.arrayListBitmap);
        }
        else
        {
            downlaodImages(ChannelID.getValue().getchannelID());
        }

        /*
        * Set global value app is visible screen
        * */
        AppData.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        /*
        * Set global for to know the app is back ground
        * */
        AppData.activityPaused();
    }


    public void ForgetPassword()
    {
        // The loader stays visible until onEventMainThread receives one of the two result tokens.
        loaderShow();
        JSONObject json = JsonBuilder.forgetUsername(et_mdn.getText().toString().trim(), et_mdn.getText().toString().trim());
        String url = UrlBuilder.forgetUsername();
        // The tag passed here matches the prefix of the tokens handled in onEventMainThread.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(ForgetUserNameActivity.this, Request.Method.POST, url, json, "ForgetUsername");
    }
    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onStop; events posted while the activity is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the slideshow so onTick no longer updates the view while the activity is not
        // visible.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("ForgetUsername True")){
            loaderHide();
            boolean success = false;
            // Missing keys are swallowed: success stays false and errorMessage stays empty, so a
            // reply without them is handled as a failure with an empty toast.
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String errorMessage = "";
            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            if (success == true){
                // On success the errorMessage field is still what gets shown, then the screen
                // closes.
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
                finish();
            }else{
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                et_mdn.setText("");
            }
        }else if (customEvent.getToken().equalsIgnoreCase("ForgetUsername False")){
            // This token carries its message on the event itself rather than in a JSON body.
            Utils.showMessage(this, customEvent.getErrorMessage());
            loaderHide();
        }
    }


    /*
     * Picks the background image location ids for the screen density and size, then downloads the images*/
    public void downlaodImages(int channelId)
    {
        // Receives the three location ids picked below, one per image to fetch.
        String[] loader = new String[3];

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float dens = dm.density;
        float widthDpi = dm.xdpi;
        float heightDpi = dm.ydpi;
        // Physical size is pixels divided by pixels per inch: 1200 x 1920 px at 160 dpi on both
        // axes gives 7.5 and 12 inches, a diagonal of about 14.2, which counts as 10 inches or
        // more.
        float widthInches = width / widthDpi;
        float heightInches = height / heightDpi;
        double diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
        int densityDpi = getResources().getDisplayMetrics().densityDpi;

        // With densityDpi 160 and that 14.2 inch diagonal, indices 3 to 5 are copied; a 5 inch
        // screen at 160 gets 0 to 2; a density not listed here, such as 480, always gets 6 to 8.
        switch (densityDpi) {
            case 120:   //LDPI
                System.arraycopy( locIds, 0, loader, 0, 3);
                break;
            case 160:  //MDPI
                if (diagonalInches >= 10){
                    System.arraycopy( locIds, 3,loader, 0, 3);
                }else{
                    System.arraycopy( locIds, 0,loader, 0, 3);
                }
                break;
            case 240:  //HDPI
                if (diagonalInches >= 10){
                    System.arraycopy(locIds, 6, loader, 0, 3);
                }else{
                    System.arraycopy( locIds, 0, loader, 0, 3);
                }
                // falls through
            case 320:  //XHDPI
                if (diagonalInches >= 10){
                    System.arraycopy(locIds, 6, loader, 0, 3);
                }else{
                    System.arraycopy( locIds, 3, loader, 0, 3);
                }
                break;
            default:
                if (diagonalInches >= 10){
                    System.arraycopy(locIds, 6, loader, 0, 3);
                }else{
                    System.arraycopy(locIds, 6, loader, 0, 3);
                }
        }

        serverUrl = UrlBuilder.SERVER_API_URL;
        String substring = serverUrl.substring(0, 15);
        loaderValue = 0;
        // Cleared so repeated calls, such as after a configuration change, do not stack earlier
        // urls.
        backgroundImageUrl.clear();
        while (loaderValue < 3) {
            if (substring.equalsIgnoreCase("https://staging")) {
                urlLink = AppData.getImageServerUrl("") + "channelId=" + channelId + "&locId=" + loader[loaderValue];
            } else {
                urlLink = AppData.getImageServerUrl("Prod") + "channelId=" + channelId + "&locId=" + loader[loaderValue];
            }
            try {

                // The URL object is built only to reject malformed strings; a rejected url is
                // logged and left out, so the list can end up with fewer than three entries.
                URL urlI = new URL(urlLink);
                backgroundImageUrl.add(urlLink);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            loaderValue++;
        }
        new DownloadImageTask().execute(backgroundImageUrl);
    }

    private class DownloadImageTask extends AsyncTask<ArrayList<String>, Void, ArrayList<Bitmap>> {

        @Override
        protected ArrayList<Bitmap> doInBackground(ArrayList<String>... params) {
            ArrayList<Bitmap> bm = new ArrayList<Bitmap>();
            URL url;
            ArrayList<String> urlDisplay = params[0];
            // Each url is fetched in turn on the background thread; an IOException skips that url,
            // so the result can be shorter than the input.
            for (int i = 0; i < urlDisplay.size(); i++) {
                try {
                    System.out.println(urlDisplay.get(i));
                    url = new URL(urlDisplay.get(i));
                    System.out.println("URI" + url);

                    InputStream in = url.openConnection().getInputStream();
                    try {
                        // decodeStream returns null for data it cannot decode, and that null is
                        // still added and counted.
                        bm.add(BitmapFactory.decodeStream(in));
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bm;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> result) {
            System.out.println("Download------------------");
            // Bitmaps are kept and shown only when every url produced an entry; if one fetch out
            // of three fails, the shared list stays empty and the next resume downloads again.
            if (backgroundImageUrl.size() == result.size()) {
                LoginActivity.arrayListBitmap.addAll(result);
                System.out.println("Complete---------------");
                setImage(LoginActivity.arrayListBitmap);
            }

        }
    }

    /**
     * Index of the next bitmap to show; it wraps to 0 after reaching 3 and is reset on a
     * configuration change.
     */
    int value = 0;
    CountDownTimer countDownTimer;

    public void setImage(final ArrayList<Bitmap> bitmaps) {
        if (bitmaps != null && bitmaps.size() > 0) {
            // One bitmap is shown directly, with no timer.
            if (bitmaps.size() == 1) {
                mainViewImages.setImageBitmap(bitmaps.get(0));
            } else {
                // Any earlier timer is cancelled first so two timers never swap the same view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Ticks every 4000 ms for 300000000 ms, about 83 hours; onFinish does nothing, so
                // the slideshow then simply stops on its last image.
                countDownTimer = new CountDownTimer(300000000, 4000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (value == 3) {
                            value = 0;
                        }
                        mainViewImages.setImageBitmap(bitmaps.get(value));
                        ++value;
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();

            }
        }

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Restarts the slideshow from the first bitmap; setImage cancels the running timer before
        // it starts a new one.
        loaderValue = 0;
        value = 0;
        if(LoginActivity.arrayListBitmap != null && LoginActivity.arrayListBitmap.size()>0)
        {
            setImage(LoginActivity.arrayListBitmap);
        }
        else
        {
            downlaodImages(ChannelID.getValue().getchannelID());
        }
    }

    /*
     * Show and hide loader
     * */
    public void loaderShow(){
        animation_view.setVisibility(View.VISIBLE);
    }
    public void loaderHide(){
        animation_view.setVisibility(View.GONE);
    }


}
