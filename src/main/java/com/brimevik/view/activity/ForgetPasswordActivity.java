/*
 * Screen that takes a username and posts a password-reset request while a background plays behind
 * the form. ForgetPassword sends the request through the shared service-call manager. The reply
 * comes back as a CustomEvent on EventBus, which is registered only between onStart and onStop.
 * mainView plays either image files found in a folder on external storage or a built-in frame
 * animation. onResume fills mainViewImages from the bitmap list shared in
 * LoginActivity.arrayListBitmap, or downloads three images chosen for the screen density and
 * stores them there first. A CountDownTimer then cycles those images.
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
import android.widget.TextView;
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends Activity {

    private MyEditText username;
    private Activity activity;
    private LinearLayout username_container, layout_forget;
    TextView tv_view;

    LottieAnimationView animation_view;

    /**
     * Request code that requestPermissions passes and onRequestPermissionsResult matches.
     */
    private final static int WRITE_PERMISSION = 1;
    private AnimationDrawable animationDrawable;

    private ImageView logo_view, mainView;

    /**
     * Used as the loop index in downlaodImages; onConfigurationChanged resets it.
     */
    int loaderValue = 0;

    /**
     * getImages fills this and pictureDirectory. They only hold usable values after getImages has
     * returned true.
     */
    private String[] sNamelist;

    private File pictureDirectory;

    ImageLoader mImageLoader;

    String serverUrl;
    /**
     * Nine ids in three groups of three, at indexes 0–2, 3–5 and 6–8. downlaodImages copies one
     * group, chosen by screen density and size.
     */
    private String[] locIds = {"138", "139", "140", "141", "142", "143", "144", "145", "146"};
    /**
     * Cleared and refilled on each download. onPostExecute compares its size with the number of
     * decoded results.
     */
    private final ArrayList<String> backgroundImageUrl = new ArrayList<String>();

    String urlLink;

    ImageView mainViewImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_activity);

        activity = ForgetPasswordActivity.this;

        tv_view = (TextView) findViewById(R.id.tv_view);

        final MyButton submitButton = (MyButton) findViewById(R.id.submit_btn);
        username = (MyEditText) findViewById(R.id.et_username);
        animation_view = (LottieAnimationView) findViewById(R.id.animation_view);

        mainView = (ImageView) findViewById(R.id.mainView);
        logo_view = (ImageView) findViewById(R.id.logo_view);
        layout_forget = (LinearLayout) findViewById(R.id.layout_forget);
        mainViewImages = (ImageView) findViewById(R.id.mainViewImages);

        layout_forget = (LinearLayout) findViewById(R.id.layout_forget);
        // The cast holds only while layout_forget sits inside a LinearLayout; any other parent
        // type would throw ClassCastException. The 60 margins are raw pixels, not dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout_forget.getLayoutParams();
        params.bottomMargin = 60;
        params.topMargin = 60;

        layout_forget.setLayoutParams(params);

        submitButton.setTransformationMethod(null);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only username shows a toast and sends nothing.
                // Connectivity is checked before any request, so an offline tap only shows the
                // alert.
                if (username.getText().toString().trim().length() > 0) {
                    if (Connection.CheckInternet(getApplicationContext()))
                        ForgetPassword();
                    else
                        Connection.showAlert(ForgetPasswordActivity.this);
                } else
                    Toast.makeText(activity, getString(R.string.IDS_USERNAME_VALIDATION), Toast.LENGTH_SHORT).show();
            }
        });

        AppData.activityResumed();

        setConditions();
    }

    /**
     * Returns true right away below API 23 or when the permission is already granted. Otherwise it
     * shows the rationale dialog or asks the system directly, and returns false. The answer
     * arrives later in onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                setAlert();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        switch (requestCode) {
            case WRITE_PERMISSION:

                // A denial brings the rationale dialog back. An empty grantResults array, as from
                // a cancelled request, falls to the else branch and builds the background anyway.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    setAlert();
                } else {
                    setConditions();
                }
                return;
        }
    }

    /**
     * Uses the folder images when getImages finds at least one, and otherwise the built-in looping
     * frame animation. Both paths fade mainView in.
     */
    private void setConditions() {
        if (getImages()) {
            addPicturesOnExternalStorageIfExist(pictureDirectory, sNamelist);
        } else {
            mainView.setImageResource(R.drawable.animation_background);
            // The cast works only because the resource is a frame animation; any other drawable
            // type would throw ClassCastException.
            animationDrawable = (AnimationDrawable) mainView.getDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.start();

            Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            mainView.setAnimation(animation);
            animation.start();
        }
    }

    private void setAlert() {
        AlertDialog.Builder badgePermission = new AlertDialog.Builder(activity);
        badgePermission.setCancelable(true);
        badgePermission.setTitle("Permission necessary");
        badgePermission.setMessage("Write external storage permission is necessary to write event!!!");
        // The Yes button asks again with the same request code, so its answer comes back through
        // onRequestPermissionsResult. The dialog has no negative button and can be dismissed.
        badgePermission.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION);
            }
        });

        AlertDialog alert = badgePermission.create();
        alert.show();
    }
    /**
     * Besides answering, this sets pictureDirectory and sNamelist. It returns false when storage
     * is not mounted, when the folder is missing, when list() returns null, or when no name ends
     * in .jpeg, .jpg or .png. The suffix test is case-sensitive, so "photo.JPG" is skipped.
     */
    private boolean getImages() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {

            File sdCard = Environment.getExternalStorageDirectory();
            pictureDirectory = new File(sdCard, "Wallet/tunity/Images");

            if (!pictureDirectory.exists()) {
                LogFile.d("c", "NoFoundExternalDirectory");
                return false;
            } else {
                FilenameFilter fileName = new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.endsWith(".jpeg") || name.endsWith(".jpg") || name.endsWith(".png");
                    }
                };

                sNamelist = pictureDirectory.list(fileName);
                if (sNamelist != null) {
                    if (sNamelist.length == 0) {
                        LogFile.d("c", "No pictures in directory.");
                        return false;
                    }
                    return true;
                } else
                    return false;
            }
        } else
            return false;
    }

    /**
     * Starts from the blank animation drawable and adds each file as a 4000 ms frame. Files that
     * Drawable.createFromPath cannot decode are skipped, so the animation can end up with fewer
     * frames than names.
     */
    private void addPicturesOnExternalStorageIfExist(File picturedir, String[] fileName) {
        mainView.setImageResource(R.drawable.blank_animation_background);
        animationDrawable = (AnimationDrawable) mainView.getDrawable();
        for (String file : fileName) {
            LogFile.d("c", picturedir.getPath() + "/" + file);
            Drawable frame = Drawable.createFromPath(picturedir.getPath() + "/" + file);
            if (frame != null) {
                animationDrawable.addFrame(frame, 4000);
            }
        }

        animationDrawable.setOneShot(false);
        animationDrawable.start();

        Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
        mainView.setAnimation(animation);
        animation.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null or empty shared list starts a new download. Otherwise the cached bitmaps are
        // shown without touching the network.
        if (LoginActivity.arrayListBitmap != null && LoginActivity.arrayListBitmap.size() > 0) {
            setImage(LoginActivity.arrayListBitmap);
        } else {
            downlaodImages(ChannelID.getValue().getchannelID());
        }
        AppData.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppData.activityPaused();
    }


    public void ForgetPassword() {

        // The loader stays visible until onEventMainThread receives one of the two Forget tokens.
        loaderShow();


        JSONObject jsonObject = JsonBuilder.forgetPassword(username.getText().toString().trim());
        String url = UrlBuilder.forgetPassword();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(ForgetPasswordActivity.this, Request.Method.POST, url, jsonObject, "Forget");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while this screen is stopped are not delivered to it, so a reply that
        // arrives after onStop never hides the loader here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the slideshow while the screen is hidden. onResume, which runs after onStart,
        // builds a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);

    }


    /**
     * EventBus calls onEventMainThread on the main thread, which is why views are changed
     * directly. If the reply lacks "success" or "errorMessage", the values stay false and "", so
     * the reply is treated as a failure and the field is cleared. On success the server's
     * errorMessage text is still what the toast shows before finish. Other tokens are ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        if (customEvent.getToken().equalsIgnoreCase("Forget True")) {
            loaderHide();
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            String errorMessage = "";
            try {
                errorMessage = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            if (success) {
                Toast.makeText(ForgetPasswordActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(ForgetPasswordActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                username.setText("");
            }
        } else if (customEvent.getToken().equalsIgnoreCase("Forget False")) {
            Utils.showMessage(ForgetPasswordActivity.this, customEvent.getErrorMessage());
            loaderHide();
        }
    }

    /**
     * Chooses three location ids for this screen, builds one image URL per id, keeps only the
     * well-formed ones and downloads them off the main thread.
     */
    public void downlaodImages(int id) {

        String[] imageResolution = new String[3];

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        float widthDpi = metrics.xdpi;
        float heightDpi = metrics.ydpi;
        // Physical size in inches comes from pixels divided by dots per inch. For example,
        // 1600×2560 pixels at 320 dpi on both axes gives 5×8 inches and a diagonal of about 9.43,
        // which is below the 10-inch cut-off.
        float widthInches = widthPixels / widthDpi;
        float heightInches = heightPixels / heightDpi;
        double diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
        int densityDpi = getResources().getDisplayMetrics().densityDpi;

        // Low density takes 0–2. Medium takes 3–5 on screens of 10 inches or more and 0–2
        // otherwise. High runs on into the extra-high case, which overwrites its copy, so high and
        // extra-high both end with 6–8 at 10 inches or more and 3–5 otherwise. Every other density
        // takes 6–8.
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                System.arraycopy(locIds, 0, imageResolution, 0, 3);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                if (diagonalInches >= 10)
                    System.arraycopy(locIds, 3, imageResolution, 0, 3);
                else
                    System.arraycopy(locIds, 0, imageResolution, 0, 3);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                if (diagonalInches >= 10)
                    System.arraycopy(locIds, 6, imageResolution, 0, 3);
                else
                    System.arraycopy(locIds, 0, imageResolution, 0, 3);
                // falls through to the extra-high density selection
            case DisplayMetrics.DENSITY_XHIGH:
                if (diagonalInches >= 10)
                    System.arraycopy(locIds, 6, imageResolution, 0, 3);
                else
                    System.arraycopy(locIds, 3, imageResolution, 0, 3);
                break;
            default:
                if (diagonalInches >= 10)
                    System.arraycopy(locIds, 6, imageResolution, 0, 3);
                else
                    System.arraycopy(locIds, 6, imageResolution, 0, 3);
                break;
        }

        serverUrl = UrlBuilder.SERVER_API_URL;
        String newStr = serverUrl.substring(0, 15);

        backgroundImageUrl.clear();
        for (loaderValue = 0; loaderValue < imageResolution.length; loaderValue++) {
            if (newStr.equalsIgnoreCase("https://staging")) {
                // For example, id 13600000 and location "144" append
                // "channelId=13600000&locId=144" to the server base.
                urlLink = AppData.getImageServerUrl("") + "channelId=" + id + "&locId=" + imageResolution[loaderValue];
            } else {
                urlLink = AppData.getImageServerUrl("Prod") + "channelId=" + id + "&locId=" + imageResolution[loaderValue];
            }
            try {
                // only well-formed links are queued for download
                new URL(urlLink);
                backgroundImageUrl.add(urlLink);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // Each call starts its own task, so repeated resumes or rotations before the cache fills
        // can run several downloads at once.
        new DownloadImageTask().execute(backgroundImageUrl);
    }

    /**
     * Fetches the URLs in order on a background thread. An IOException on one URL is printed and
     * that image is left out, so the list comes back shorter. A stream that BitmapFactory cannot
     * decode adds a null entry instead. The finally blocks close the stream and disconnect even
     * when reading fails.
     */
    private class DownloadImageTask
            extends AsyncTask<ArrayList<String>, Void, ArrayList<Bitmap>> {
        @Override
        protected ArrayList<Bitmap> doInBackground(ArrayList<String>... params) {
            ArrayList<Bitmap> bitmapArrayList = new ArrayList<Bitmap>();
            ArrayList<String> url = params[0];
            for (int i = 0; i < url.size(); i++) {
                try {
                    System.out.println(url.get(i));
                    URL uri = new URL(url.get(i));
                    System.out.println("URI" + uri);
                    URLConnection connection = uri.openConnection();
                    try {
                        InputStream inputStream = connection.getInputStream();
                        try {
                            Bitmap bitmapIcons = BitmapFactory.decodeStream(inputStream);
                            bitmapArrayList.add(bitmapIcons);
                        } finally {
                            inputStream.close();
                        }
                    } finally {
                        if (connection instanceof HttpURLConnection) {
                            ((HttpURLConnection) connection).disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bitmapArrayList;
        }
        @Override
        protected void onPostExecute(ArrayList<Bitmap> result) {
            System.out.println("Download------------------");
            // Runs on the main thread. Results are kept only if every URL gave an entry; a short
            // list is dropped, and the next onResume tries again. addAll appends to the shared
            // list without clearing it first.
            if (backgroundImageUrl.size() == result.size()) {
                LoginActivity.arrayListBitmap.addAll(result);
                System.out.println("Complete---------------");
                setImage(LoginActivity.arrayListBitmap);
            }
        }
    }

    /**
     * At most one timer runs: setImage cancels the old one before starting another, and onStop
     * cancels it too.
     */
    CountDownTimer countDownTimer;

    /**
     * Index of the next bitmap to show; onTick wraps it back to 0 after 3.
     */
    int value = 0;

    /**
     * A single bitmap is shown without a timer. For a longer list, a timer switches the image
     * every 4000 ms for 300000000 ms, about 83 hours. Because value wraps at 3, only the first
     * three bitmaps cycle, and the list needs at least three entries.
     */
    public void setImage(final ArrayList<Bitmap> bitmaps) {

        if (bitmaps != null && bitmaps.size() > 0) {
            if (bitmaps.size() == 1) {
                mainViewImages.setImageBitmap(bitmaps.get(0));
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(300000000, 4000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (value == 3) {
                            value = 0;
                        }
                        mainViewImages.setImageBitmap(bitmaps.get(value));
                        value++;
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
        // Resetting both indices restarts the slideshow from the first image. The same
        // cache-or-download choice as onResume then runs again.
        loaderValue = 0;
        value = 0;
        if (LoginActivity.arrayListBitmap != null && LoginActivity.arrayListBitmap.size() > 0) {
            setImage(LoginActivity.arrayListBitmap);
        } else
            downlaodImages(ChannelID.getValue().getchannelID());

    }

    /**
     * Shows the Lottie loader while a reset request is in flight.
     */
    public void loaderShow() {
        animation_view.setVisibility(View.VISIBLE);

    }

    /**
     * Called for both the success and the failure reply, so the loader goes away either way.
     */
    public void loaderHide() {
        animation_view.setVisibility(View.GONE);
    }
}
