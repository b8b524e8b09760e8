/*
 * Runs the sign-in screen and decides on creation whether to skip it. When a stored logout time
 * exists and the stored customer flags mark a trusted device, it goes straight to MainActivity;
 * otherwise it wires the username and password fields, the buttons and the background slideshow.
 * On API 23 and above, with a secure lock screen and enrolled fingerprints, it creates keystore
 * keys and can turn the password field into a fingerprint prompt. Sign-in sends a login request,
 * sometimes after an unlink request, and onEventMainThread receives the results as CustomEvents.
 * On success it stores the returned user settings and opens either the security-code screen or
 * MainActivity.
 */
package com.brimevik.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.fingerprint.FingerprintAuthenticationDialogFragment;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.LanguageList;
import com.brimevik.model.ModelManager;
import com.brimevik.model.User;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.JsonObjectRequestWithHeadersUnlink;
import com.brimevik.network.UrlBuilder;
import com.brimevik.preference.Preference;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * This constant and WRITE_PERMISSION share the value 1, so onRequestPermissionsResult's single
     * case receives the results of requestPermission and of setAlert's literal 1 request alike.
     */
    private final static int ASK_MULTIPLE_PERMISSION_REQUEST_CODE = 1;
    private final static int WRITE_PERMISSION = 1;
    /**
     * Alias of the AndroidKeyStore key that PasswordClickListener loads to initialise the cipher
     * handed to the fingerprint dialog.
     */
    public static final String DEFAULT_KEY_NAME = "default_key";
    /**
     * Tag under which both fingerprint dialog stages are shown through the fragment manager.
     */
    private static final String DIALOG_FRAGMENT_TAG = "myFragment";
    /**
     * Alias of a second key that onCreate generates with the same parameters as the default one.
     */
    private static final String KEY_NAME_NOT_INVALIDATED = "key_not_invalidated";
    /**
     * Static, so the downloaded background bitmaps outlive this activity instance; onResume and
     * onConfigurationChanged reuse them when the list is non-empty instead of downloading again.
     */
    public static ArrayList<Bitmap> arrayListBitmap = new ArrayList<>();
    Activity activity;
    private String version = "";
    private LinearLayout layout_login;
    private MyEditText username, password;
    private LinearLayout username_container;
    private View vw_password, vw_username;
    private ImageView mainView;
    private MyTextView txt_view;
    private String[] sNamelist;
    private File pictureDirectory;
    private AnimationDrawable animationDrawable;
    private Button mShowHide;
    private MyTextView forget_password_text, forget_username_text;
    private SharedPreferences sharedPreferences;
    private LinearLayout lv_log;
    @Inject
    KeyGenerator mKeyGenerator;
    @Inject
    KeyStore mKeyStore;
    /**
     * Nine ids read as three blocks of three; downlaodImages copies one block, starting at index
     * 0, 3 or 6, chosen from screen density and diagonal size.
     */
    private String[] locIds = {"138", "139", "140", "141", "142", "143", "144", "145", "146"};
    /**
     * Set to true only after onCreate has created the keys; the username TextWatcher reads it to
     * decide whether a fingerprint tap may be offered.
     */
    private boolean is_FingerprintEnabled = false;
    LottieAnimationView animation_view;
    ImageView img_user;
    String urlLink;

    ImageView mainViewImages;
    CountDownTimer countDownTimer;
    ImageLoader mImageLoader;
    String serverUrl;
    /**
     * Security code sent with the login request: the decrypted stored code when the typed username
     * matches the stored one, otherwise the literal "untrustedDevice", which onEventMainThread
     * checks after a successful login.
     */
    private String code = "";

    /**
     * Loop index for building the three image URLs; reset to 0 before each download and on
     * configuration change.
     */
    int loaderValue = 0;
    /**
     * URLs built for the current download; onPostExecute compares its size with the number of
     * decoded bitmaps before caching them.
     */
    private ArrayList<String> backgroundImageUrl = new ArrayList<>();
    /**
     * Index of the next bitmap the rotation timer shows; it wraps from 3 back to 0.
     */
    int value = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Asks Google Play services to update the security provider; both failures are ignored so
        // the screen still opens with whatever provider the device has.
        try
        {
            ProviderInstaller.installIfNeeded(this);
        }
        catch (GooglePlayServicesRepairableException e)
        {
            // Google Play services is out of date, disabled, etc.
        }
        catch (GooglePlayServicesNotAvailableException e)
        {
            // The ProviderInstaller is not able to install an up-to-date Provider.
        }
        activity = this;
        // The language list is built and the stored locale applied before setContentView, so the
        // layout inflates with the chosen language's resources.
        initializeLanguage();

        setDefaultLocale(this);
        setContentView(R.layout.login_activity);
        // The "unified_tunity" file holds the encrypted Username and Password plus the SignOut,
        // RegID, SMS_Code, Pin and Version entries used below.
        sharedPreferences = getSharedPreferences("unified_tunity", MODE_PRIVATE);

        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Stored as "versionName:versionCode", for example "2.1:34"; a failed lookup leaves
            // the empty string.
            version = pinfo.versionName + ":" + pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // doNothing
        }

        LogFile.e("Version", version);
        String smsCode = sharedPreferences.getString("SMS_Code", "");
        LogFile.e("SMS_Code : ", "" + smsCode);

        smsCode.equalsIgnoreCase("true");

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Version", version);
        editor.apply();
        LogFile.e("Updated Version : ", sharedPreferences.getString("Version", "0"));

        // Stored logout time in milliseconds, "0" when unset; a non-numeric stored value makes
        // Long.parseLong throw here.
        long currentTime = Constants.currentTimeInMilliSecond();
        long oldTime = Long.parseLong(Info.getPreferenceItem(getBaseContext(), "Logout_Time", "0"));
        LogFile.e("Current Millis : ", "" + currentTime);
        LogFile.e("Old Millis : ", "" + oldTime);

        // When oldTime is 0 no auto-login is tried. For example, with a logout at 10,000,000 and
        // now at 12,000,000, the difference of 2,000,000 is under 3,600,000 ms (one hour), so the
        // first branch runs.
        if (oldTime != 0) {
            if ((currentTime - oldTime) < 3600000L) {
                //with in 60 minutes  // 1 hour
                Info.setPreferenceItem(getBaseContext(), "Logout_Time", "" + Constants.currentTimeInMilliSecond());

                // Auto-login requires isValidCustomer to be something other than "0" and both
                // SecurityCode and MobileNo to be non-empty; the same test appears in both
                // branches, and only the within-hour branch refreshes Logout_Time.
                if (!Info.getPreferenceItem(LoginActivity.this, "isValidCustomer", "0").equalsIgnoreCase("0") && !TextUtils.isEmpty(Info.getPreferenceItem(LoginActivity.this, "SecurityCode", "")) && !TextUtils.isEmpty(Info.getPreferenceItem(LoginActivity.this, "MobileNo", ""))) {
                    LogFile.e("Debug : ", "Debug Login  ->>   test 1");
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish() does not return from onCreate, so the view setup below still runs
                    // for this closing instance.
                    finish();
                }
            } else {
                //greater than 60 minutes
                if (!Info.getPreferenceItem(LoginActivity.this, "isValidCustomer", "0").equalsIgnoreCase("0") && !TextUtils.isEmpty(Info.getPreferenceItem(LoginActivity.this, "SecurityCode", "")) && !TextUtils.isEmpty(Info.getPreferenceItem(LoginActivity.this, "MobileNo", ""))) {
                    LogFile.e("Debug : ", "Debug Login  ->>   test 2");
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    LogFile.e("Debug : ", "Debug Login  ->>   test 3");
                }
            }
        }

        layout_login = findViewById(R.id.layout_login);
        username = findViewById(R.id.et_username);
        password = findViewById(R.id.et_password);
        mShowHide = findViewById(R.id.password_show_hide);
        mShowHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly TYPE_CLASS_TEXT means the password is currently visible, so it is masked
                // again and the button offers Show. Changing the input type moves the cursor,
                // hence the selection reset to the end in both branches.
                if (password.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    password.setSelection(password.getText().length()); // put the cursor at the end
                    mShowHide.setText(R.string.ID_SHOW);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                    password.setSelection(password.getText().length());
                    mShowHide.setText(R.string.ID_HIDE);
                }
            }
        });
        Button signup = findViewById(R.id.sign_up_btn);
        MyButton signin = findViewById(R.id.sign_in_btn);
        vw_password = findViewById(R.id.view_password);
        vw_username = findViewById(R.id.view_username);
        animation_view = findViewById(R.id.animation_view);
        forget_password_text = findViewById(R.id.forget_password_text);
        forget_username_text = findViewById(R.id.forget_username_text);
        forget_password_text.setOnClickListener(this);
        forget_username_text.setOnClickListener(this);
        mainView = findViewById(R.id.mainView);
        mainViewImages = findViewById(R.id.mainViewImages);
        // Prefills the username with the decrypted stored one; any exception during decryption
        // leaves the field empty.
        try {
            username.setText(new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Username", "")));
        } catch (Exception z) {

        }

        // A null transformation method stops the button from transforming its label, for example
        // into all caps, so the text shows as written.
        signin.setTransformationMethod(null);

        lv_log = findViewById(R.id.lv_log);


        layout_login.setBackgroundResource(R.drawable.corner_curve);
        layout_login.setPadding(20, 20, 20, 40);
        forget_username_text.setPadding(0, 15, 0, 0);
        // The cast needs layout_login's parent to give LinearLayout.LayoutParams; any exception,
        // including a ClassCastException, is printed and the margins stay unchanged.
        try {
            layout_login = findViewById(R.id.layout_login);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout_login.getLayoutParams();
            params.bottomMargin = 60;
            params.topMargin = 20;
            layout_login.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        signup.setVisibility(View.VISIBLE);
        signup.setTransformationMethod(null);
        signup.setOnClickListener(this);

        vw_username.setBackgroundColor(Constants.setColor(this, R.color.sign_in_color));

        password.setOnFocusChangeListener(this);
        username.setOnFocusChangeListener(this);
        signin.setOnClickListener(this);
        // Chooses the background: pictures from external storage when present, otherwise the
        // built-in looping animation.
        setConditions();

        // When extras are present, callers must put both Username and Password, because get
        // returns null for a missing key and calling toString on it throws.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (!TextUtils.isEmpty(getIntent().getExtras().get("Username").toString())) {
                username.setText(getIntent().getExtras().get("Username").toString());
            }

            if (!TextUtils.isEmpty(getIntent().getExtras().get("Password").toString())) {
                password.setText(getIntent().getExtras().get("Password").toString());
            }

        }


        // The keystore and the AES key generator both use the AndroidKeyStore provider; failures
        // are rethrown unchecked, so the activity does not continue without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            } catch (KeyStoreException e) {
                throw new RuntimeException("Failed to get an instance of KeyStore", e);
            }
            try {
                mKeyGenerator = KeyGenerator
                        .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
            }
            // An AES/CBC/PKCS7 cipher matching the parameters createKey gives the keys; it is
            // handed to the first PasswordClickListener.
            final Cipher defaultCipher = getObject();
            final KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            FingerprintManagerCompat fpManager = FingerprintManagerCompat.from(LoginActivity.this);
            // Without a secure lock screen or enrolled fingerprints the password stays an ordinary
            // typed field. The early return also skips the username TextWatcher and the
            // AppData.activityResumed() call at the end of onCreate.
            if (!keyguardManager.isKeyguardSecure()) {
                password.setFocusableInTouchMode(true);
                password.setFocusable(true);
                password.setOnClickListener(null);
                return;
            } else {
                if (!fpManager.hasEnrolledFingerprints()) {
                    password.setFocusableInTouchMode(true);
                    password.setFocusable(true);
                    password.setOnClickListener(null);
                    return;
                }
            }
            // Keys are generated on each onCreate that reaches this point, before fingerprint use
            // is marked as enabled.
            createKey(DEFAULT_KEY_NAME);
            createKey(KEY_NAME_NOT_INVALIDATED);
            is_FingerprintEnabled = true;

            // The fingerprint route opens only when the field's username equals the stored
            // decrypted one, ignoring case, and a non-empty stored password exists. In that case
            // the field can't take focus and a tap opens the dialog instead.
            if (new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Username", "")).equalsIgnoreCase(username.getText().toString())) {
                if (new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Password", "")).length() > 0) {
                    password.setFocusable(false);
                    password.setOnClickListener(new PasswordClickListener(defaultCipher, DEFAULT_KEY_NAME));
                } else {
                    password.setFocusableInTouchMode(true);
                    password.setFocusable(true);
                    password.setOnClickListener(null);
                }
            } else {
                password.setFocusableInTouchMode(true);
                password.setFocusable(true);
                password.setOnClickListener(null);
            }
        } else {
            password.setFocusableInTouchMode(true);
            password.setFocusable(true);
            password.setOnClickListener(null);
            is_FingerprintEnabled = false;
        }

        // Applies the rule from onCreate again on every username edit: typing a different name
        // restores typed password entry, and going back to the stored name brings back the
        // fingerprint tap with a fresh cipher.
        username.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (is_FingerprintEnabled) {
                    if (new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Username", "")).equalsIgnoreCase(username.getText().toString())) {
                        if (new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Password", "")).length() > 0) {
                            password.setFocusable(false);
                            password.setOnClickListener(new PasswordClickListener(getObject(), DEFAULT_KEY_NAME));
                        } else {
                            password.setFocusableInTouchMode(true);
                            password.setFocusable(true);
                            password.setOnClickListener(null);
                        }
                    } else {
                        password.setFocusableInTouchMode(true);
                        password.setFocusable(true);
                        password.setOnClickListener(null);
                    }
                } else {
                    password.setFocusableInTouchMode(true);
                    password.setFocusable(true);
                    password.setOnClickListener(null);
                }
            }
        });

        // Also called in onResume.
        AppData.activityResumed();
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is currently granted to the app.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION);
    }

    /**
     * Only the first grant result is read, and an empty result array, as from a cancelled request,
     * does nothing. A denial on API 23 and above shows a dialog whose OK asks again and returns
     * without redrawing the background; a grant reruns setConditions so pictures in external
     * storage can be used.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ASK_MULTIPLE_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    String[] permissionsWithWritePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    boolean writePermissionWasGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    if (!writePermissionWasGranted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showMessageOKCancel(getString(R.string.all_permission_required),
                                    (dialog, which) -> {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(permissionsWithWritePermission, ASK_MULTIPLE_PERMISSION_REQUEST_CODE);
                                        }
                                    }
                            );
                            return;
                        }
                        setConditions();
                    } else {
                        setConditions();
                    }
                }
            default:
                break;
        }

    }

    /**
     * OK runs the given listener; Cancel only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();

    }

    /**
     * getImages must run first, because it fills pictureDirectory and sNamelist as side effects.
     * The fallback casts the view's drawable to AnimationDrawable, so animation_background has to
     * be an animation-list resource.
     */
    private void setConditions() {
        if (getImages()) {
            addPicturesOnExternalStorageIfExist(pictureDirectory, sNamelist);
        } else {
            mainView.setImageResource(R.drawable.animation_background);
            animationDrawable = (AnimationDrawable) mainView.getDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
            Animation aniFade = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            mainView.setAnimation(aniFade);
            aniFade.start();
        }
    }

    /**
     * Explains the need for storage access and requests it with request code 1, so the answer
     * reaches the ASK_MULTIPLE_PERMISSION_REQUEST_CODE case.
     */
    private void setAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_required_write_external));
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        ActivityCompat.requestPermissions(
                                activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1
                        );
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns true only when storage is mounted, read-only included, the Wallet/tunity/Images
     * directory exists, and it lists at least one .jpeg, .jpg or .png name. The suffix test is
     * case-sensitive, so "photo.JPG" is skipped. list returns null on an I/O error or for a
     * non-directory, which also gives false.
     */
    private boolean getImages() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            File externalStorageDir = Environment.getExternalStorageDirectory();
            pictureDirectory = new File(externalStorageDir, "Wallet/tunity/Images");
            if (!pictureDirectory.exists()) {
                LogFile.d("Activity", "NoFoundExternalDirectory");
                return false;
            }
            FilenameFilter fileNameFilter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return (name.endsWith(".jpeg") || (name.endsWith(".jpg")) || (name.endsWith(".png")));
                }
            };

            sNamelist = pictureDirectory.list(fileNameFilter);
            if (sNamelist != null) {
                if (sNamelist.length == 0) {
                    LogFile.d("Activity", "No pictures in directory.");
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Starts from the blank animation resource and adds each file as a 4000 ms frame. Files that
     * Drawable.createFromPath can't decode return null and are skipped, so a folder of three files
     * with one unreadable image gives a two-frame loop.
     */
    private void addPicturesOnExternalStorageIfExist(final File directoryForPhotos, final String[] pictures) {
        mainView.setImageResource(R.drawable.blank_animation_background);
        animationDrawable = (AnimationDrawable) mainView.getDrawable();
        for (String picturePath : pictures) {
            LogFile.d("Activity", directoryForPhotos.getPath() + '/' + picturePath);
            Drawable frame = Drawable.createFromPath(directoryForPhotos.getPath() + '/' + picturePath);
            if (frame != null) {
                animationDrawable.addFrame(frame, 4000);
            }
        }

        animationDrawable.setOneShot(false);
        animationDrawable.start();
        Animation aniFade = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        mainView.setAnimation(aniFade);
        aniFade.start();
    }

    /**
     * Returns null below API 23; callers that use the result run only on API 23 or above.
     */
    private Cipher getObject() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                throw new RuntimeException("Failed to get an instance of Cipher", e);
            }
        }
        return null;
    }

    /**
     * The sentinel "withFingerprint" means the stored password is decrypted into the field; any
     * other string is used as the password itself. The keyboard is hidden and loginCall then
     * validates and sends.
     */
    public void onPurchased(String str) {
        if (str.equalsIgnoreCase("withFingerprint")) {
            password.setText(new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Password", "")));
        } else {
            password.setText(str);
        }
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(username.getWindowToken(), 0);
        loginCall();
    }

    /**
     * load(null) initialises the AndroidKeyStore before generating. The key allows encryption and
     * decryption with CBC and PKCS7 and requires user authentication, so a cipher built on it is
     * usable only after the user authenticates. The builder is set only on API 23 and above, and
     * onCreate calls this method only there.
     */
    public void createKey(String keyName) {
        try {
            mKeyStore.load(null);
            KeyGenParameterSpec.Builder builder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder = new KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mKeyGenerator.init(builder.build());
            }
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.sign_in_btn:
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(username.getWindowToken(), 0);

                // Without connectivity an alert is shown and no request is sent.
                if (!Connection.CheckInternet(LoginActivity.this))
                    Connection.showAlert(LoginActivity.this);
                else {
                    // With SignOut set to "1" and a username that differs from the stored one, the
                    // device is unlinked first and the login follows. A matching username, or a
                    // decryption exception, goes straight to loginCall.
                    if (sharedPreferences.getString("SignOut", "").equalsIgnoreCase("1")) {
                        try {
                            if (new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Username", "")).equalsIgnoreCase(username.getText().toString())) {
                                loginCall();
                            } else {
                                UnlinkAccount();
                            }
                        } catch (Exception e) {
                            loginCall();
                        }
                    } else {
                        loginCall();
                    }
                }
                break;
            // Sign-up wipes both the "unified_tunity" file and the default shared preferences,
            // then replaces this screen with the sign-up flow.
            case R.id.sign_up_btn:
                SharedPreferences sharedPreferences = activity.getSharedPreferences("unified_tunity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();

                intent = new Intent(activity, Signup_MultiScreen.class);
                startActivity(intent);
                finish();
                break;
            case R.id.forget_password_text:
                intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.forget_username_text:
                startActivity(new Intent(this, ForgetUserNameActivity.class));
                break;


        }
    }

    /**
     * Sends a PUT with the stored RegID and "android". Both the response and the error callback
     * call loginCall, so the login is sent either way. On a response both preference stores are
     * cleared first, so loginCall no longer finds a stored username and sends "untrustedDevice".
     * The timeout is 50,000 ms, with Volley's default retry count and backoff.
     */
    public void UnlinkAccount() {
        JSONObject jsonObject = JsonBuilder.unLinkAccount(sharedPreferences.getString("RegID", ""), "android");
        String url = UrlBuilder.unLinkAccount();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequestWithHeadersUnlink(activity,
                Request.Method.PUT, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug : Unlink URL: ", url == null ? "" : url);
                        LogFile.e("Debug : Unlink Request packet: ", jsonObject.toString());
                        LogFile.e("Debug : Unlink response", response != null ? response.toString() : "Null");
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("unified_tunity", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        editor.apply();
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();
                        loginCall();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogFile.e("Debug : Unlink URL: ", url == null ? "" : url);
                LogFile.e("Debug : Unlink Request packet: ", jsonObject.toString());
                LogFile.e("Debug : Unlink error", error.toString());


                loginCall();
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Utils.getVolleyRequestQueue(activity).add(jsonObjectRequest);
    }

    /**
     * Sends the same unlink body through the common service call manager; its tag "Unlink" matches
     * the "Unlink True" and "Unlink False" tokens that onEventMainThread handles.
     */
    public void UnlinkAccountOld() {
        String unlinkUrl = UrlBuilder.unLinkAccount();
        String pushtokenid = sharedPreferences.getString("RegID", "");
        JSONObject jsonPush = JsonBuilder.unLinkAccount(pushtokenid, "android");
        LogFile.e("Debug : ", "Debug: pushToken  " + pushtokenid);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, unlinkUrl, jsonPush, "Unlink");
    }

    /**
     * Nothing is sent unless Validate passes. The trimmed username is compared with the stored one
     * ignoring case: a stored "user1" with "User1 " typed matches and sends the stored security
     * code, while any other name sends "untrustedDevice". The request is posted under the "Login"
     * tag.
     */
    private void loginCall() {
        if (Validate()) {
            SharedPreferences sharedPreferences = getSharedPreferences("unified_tunity", Activity.MODE_PRIVATE);
            if (new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Username", "")).equalsIgnoreCase(username.getText().toString().trim())) {
                code = new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("SecurityCode", ""));
                LogFile.e("Debug : ", "Debug Login  ->>   test 4");
            } else {
                code = "untrustedDevice";
                LogFile.e("Debug : ", "Debug Login  ->>   test 5");
            }
            AppData.USERNAME = username.getText().toString().trim();
            JSONObject jsonLogin = JsonBuilder.login(username.getText().toString().trim(), password.getText().toString().trim(), code);
            String loginUrl = UrlBuilder.login();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.POST, loginUrl, jsonLogin, "Login");
        }
    }

    /**
     * Colours the underline of the field whose focus changed: the sign-in colour while focused,
     * grey otherwise.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_password:
                if (password.hasFocus()) {
                    vw_password.setBackgroundColor(Constants.setColor(this, R.color.sign_in_color));
                } else {
                    vw_password.setBackgroundColor(Constants.setColor(this, R.color.grey_line));
                }
                break;

            case R.id.et_username:
                if (username.hasFocus()) {
                    vw_username.setBackgroundColor(Constants.setColor(this, R.color.sign_in_color));
                } else {
                    vw_username.setBackgroundColor(Constants.setColor(this, R.color.grey_line));
                }
                break;
        }
    }

    /**
     * Checks the username first, so only one toast shows at a time. Lengths are checked before
     * trimming, so a username of spaces passes here and loginCall sends it trimmed to an empty
     * string.
     */
    private boolean Validate() {
        if (username.getText().toString().length() == 0) {
            username.requestFocus();
            Toast.makeText(getApplicationContext(), getString(R.string.IDS_USERNAME_VALIDATION), Toast.LENGTH_SHORT).show();

            return false;
        } else if (password.getText().toString().length() == 0) {
            password.requestFocus();
            Toast.makeText(getApplicationContext(), getString(R.string.IDS_PASSWORD_VALIDATION), Toast.LENGTH_SHORT).show();

            return false;
        } else {
            return true;
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

        AppData.activityPaused();
    }

    /**
     * With cached bitmaps, any running rotation timer is cancelled before setImage starts a new
     * one; an empty cache starts a download for the channel id from ChannelID.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (arrayListBitmap != null && arrayListBitmap.size() > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            setImage(arrayListBitmap);
        } else {
            downlaodImages(ChannelID.getValue().getchannelID());
        }
        AppData.activityResumed();
    }


    /**
     * The security-code screen opens without finishing this one, so back returns here.
     */
    public void goToSecurityScreen() {
        startActivity(new Intent(this, ValidateSecurityCode.class));
    }

    /**
     * Reads "selectedLanguage" from the "languagePrefernce" store, defaulting to "1", maps the id
     * to a language code through Utils, and applies it as the default locale and the resource
     * configuration. A non-numeric stored value makes Integer.parseInt throw.
     */
    public static void setDefaultLocale(Activity activity) {
        final String languageCode = Utils.getLanguageLocaleByCode(Integer.parseInt(Preference.getPreferenceItem(activity, "languagePrefernce", "selectedLanguage", "1")));
        final Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        final Configuration configuration = new Configuration();
        configuration.locale = locale;
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    /**
     * Refills the shared list with 16 entries, each an id, a localised name, a code and an
     * unselected flag. The ids are not in order, so the list order is the order of these lines.
     * The names are read before setDefaultLocale runs in onCreate, so they come from the locale
     * already in effect.
     */
    private void initializeLanguage() {
        Info.languageLists.clear();
        Info.languageLists.add(new LanguageList(1, getResources().getString(R.string.IDS_ENGLISH), "en", false));
        Info.languageLists.add(new LanguageList(10, getResources().getString(R.string.IDS_ARABIC), "ar", false));
        Info.languageLists.add(new LanguageList(5, getResources().getString(R.string.IDS_FRENCH), "fr", false));
        Info.languageLists.add(new LanguageList(11, getResources().getString(R.string.IDS_GREEK), "el", false));
        Info.languageLists.add(new LanguageList(7, getResources().getString(R.string.IDS_GERMAN), "de", false));
        Info.languageLists.add(new LanguageList(14, getResources().getString(R.string.IDS_INDONESIAN), "id", false));
        Info.languageLists.add(new LanguageList(6, getResources().getString(R.string.IDS_ITALIAN), "it", false));
        Info.languageLists.add(new LanguageList(17, getResources().getString(R.string.IDS_JAPANESE), "ja", false));
        Info.languageLists.add(new LanguageList(13, getResources().getString(R.string.IDS_KOREAN), "ko", false));
        Info.languageLists.add(new LanguageList(4, getResources().getString(R.string.IDS_PORTUGUESE), "pt", false));
        Info.languageLists.add(new LanguageList(9, getResources().getString(R.string.IDS_POLISH), "pl", false));
        Info.languageLists.add(new LanguageList(8, getResources().getString(R.string.IDS_RUSSIAN), "ru", false));
        Info.languageLists.add(new LanguageList(3, getResources().getString(R.string.IDS_SPANISH), "es", false));
        Info.languageLists.add(new LanguageList(16, getResources().getString(R.string.IDS_TURKISH), "tr", false));
        Info.languageLists.add(new LanguageList(15, getResources().getString(R.string.IDS_THAI), "th", false));
        Info.languageLists.add(new LanguageList(12, getResources().getString(R.string.IDS_VIETNAMESE), "vi", false));

    }

    /**
     * Counts '#' characters: "a#b#c" gives 2 and an empty string gives 0.
     */
    private int countNoOfMessage(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '#')
                count++;
        }
        return count;
    }


    /**
     * Registering in onStart and unregistering in onStop means onEventMainThread receives
     * CustomEvents only while the activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        // The rotation timer is cancelled here so it stops updating the view while the activity is
        // stopped.
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the fingerprint dialog for a password tap when the username still matches the stored
     * one.
     */
    private class PasswordClickListener implements View.OnClickListener {

        Cipher mCipher;
        String mKeyName;

        PasswordClickListener(Cipher cipher, String keyName) {
            mCipher = cipher;
            mKeyName = keyName;
        }

        @Override
        public void onClick(View v) {
            // Checked again on each tap because the username may have changed since the listener
            // was attached; a mismatch or an empty stored password makes the field typeable again.
            if (new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Username", "")).equalsIgnoreCase(username.getText().toString())) {
                if (new Utils(LoginActivity.this).decryptInfo(sharedPreferences.getString("Password", "")).length() > 0) {
                    boolean keyInvalidated = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Initialising with the key succeeds while the key is valid.
                        // KeyPermanentlyInvalidatedException means the key can no longer be used,
                        // and then keyInvalidated stays false. Any other keystore or cipher
                        // failure is rethrown unchecked.
                        try {
                            mKeyStore.load(null);
                            SecretKey key = (SecretKey) mKeyStore.getKey(DEFAULT_KEY_NAME, null);
                            mCipher.init(Cipher.ENCRYPT_MODE, key);
                            keyInvalidated = true;
                        } catch (KeyPermanentlyInvalidatedException e) {
                            keyInvalidated = false;
                        } catch (KeyStoreException | CertificateException
                                | UnrecoverableKeyException | IOException
                                | NoSuchAlgorithmException | InvalidKeyException e) {
                            throw new RuntimeException("Failed to init Cipher", e);
                        }
                    }
                    // keyInvalidated is true after a successful init, which shows the normal
                    // FINGERPRINT stage; false shows the NEW_FINGERPRINT_ENROLLED stage, still
                    // with the same cipher.
                    if (keyInvalidated) {
                        FingerprintAuthenticationDialogFragment fragment = new FingerprintAuthenticationDialogFragment();
                        fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(mCipher));
                        boolean useFingerprintPreference = sharedPreferences.getBoolean(getString(R.string.use_fingerprint_to_authenticate_key), true);
                        if (useFingerprintPreference) {
                            fragment.setStage(FingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
                        } else {
                            fragment.setStage(FingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
                        }
                        fragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
                    } else {
                        FingerprintAuthenticationDialogFragment fragment = new FingerprintAuthenticationDialogFragment();
                        fragment.setCryptoObject(
                                new FingerprintManagerCompat.CryptoObject(mCipher));
                        fragment.setStage(FingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
                        fragment.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
                    }
                } else {
                    password.setFocusableInTouchMode(true);
                    password.setFocusable(true);
                }
            } else {
                password.setFocusableInTouchMode(true);
                password.setFocusable(true);
            }
        }
    }

    /**
     * EventBus calls this on the main thread for every CustomEvent posted while registered; the
     * token is compared ignoring case.
     */
    public void onEventMainThread(CustomEvent event) {
        String errormessage = "";
        boolean isSuccess = false;

        // A missing or non-boolean "success" leaves isSuccess false, so the error branch runs.
        if (event.getToken().equalsIgnoreCase("Login True")) {
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // doNothing
            }

            if (isSuccess) {
                User user = User.fromJson(event.getJsonObject());
                if (user != null) {
                    LogFile.e("Debug : ", "Debug Login Success");
                    if (code.equalsIgnoreCase("untrustedDevice")) {
                        Info.clearPreferenceItem(activity);
                    }
                    AppData.CUSTOMERID = user.getCustomerId();
                    AppData.ChannelID = "" + user.getChannelId();
                    Info.setPreferenceItem(activity, "CUSTOMERID", AppData.CUSTOMERID);
                    Info.setPreferenceItem(activity, "ChannelID", AppData.ChannelID);
                    Info.setPreferenceItem(activity, "Password", new Utils(LoginActivity.this).encryptInfo(AppData.PASSWORD));

                    AppData.CODE = user.getSecurityCode();
                    LogFile.e("Debug : ", "Debug Login Success user.getSecurityCode() received");
                    Info.apiAccessToken = user.getApiAccessToken();
                    // This editor is applied here for the Password and applied again below with
                    // Pin and SMS_Code when the device is not trusted.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (Info.apiAccessToken != null && Info.apiAccessToken.length() > 0) {
                        Info.setPreferenceItem(this, "ApiAccessToken", Info.apiAccessToken);
                    }
                    edit.putString("Password", new Utils(LoginActivity.this).encryptInfo(password.getText().toString()));
                    edit.apply();

                    AppData.TOKEN = "" + user.isTrustDevice();

                    AppData.MDN = user.getMdn();
                    AppData.ShowLoadMoney = user.isShowLoadMoney();
                    Info.setPreferenceItem(this, "AccountNo", "" + user.getChannelId());
                    Info.setPreferenceItem(this, "MobileNo", AppData.MDN);
                    Info.setPreferenceItem(this, "MoveFundToWallet", "" + user.isTransferToDebitCard());
                    Info.setPreferenceItem(this, "BGColor", user.getBgColor());
                    Info.setPreferenceItem(this, "BX_MDN", user.getSecondaryMdn());
                    Info.setPreferenceItem(this, "CUST_CURRENCY", user.getCustomerCurrency());
                    Info.setPreferenceItem(this, "AllowACHLoad", user.isAllowACHLoad());
                    Info.setPreferenceItem(this, "AllowCCLoad", user.isAllowCCLoad());
                    Info.setPreferenceItem(this, "showLoadMoney", user.isShowLoadMoney());
                    Info.setPreferenceItem(this, "enableMarketPlace", user.isEnableMarketPlace());
                    Info.setPreferenceItem(this, "marketPlaceURL", user.getMarketPlaceURL());
                    Info.setPreferenceItem(this, "userGuideUrl", user.getUserGuideUrl());
                    Info.setPreferenceItem(this, "pendingPaymentFontColor", user.getPendingPaymentFontColor());
                    Info.setPreferenceItem(this, "enableVideoSearch", user.isEnableVideoSearch());

                    Info.setPreferenceItem(this, "isInternationalCustomer", user.isInternationalCustomer());
                    Info.setPreferenceItem(this, "allowInstantManualVerificationACH", user.isAllowInstantManualVerificationACH());
                    Info.setPreferenceItem(this, "customerCurrencyShortSymbol", user.getCustomerCurrencyShortSymbol());
                    Info.setPreferenceItem(this, "pendingPaymentLabel", user.getPendingPaymentLabel());
                    Info.setPreferenceItem(this, "virtualDebitCardOnly", user.isVirtualDebitCardOnly());

                    Info.setPreferenceItem(this, "enableSendReceiveCrypto", user.isEnableSendReceiveCrypto());

                    Info.setPreferenceItem(this, "EnableMobileDeposit", user.getEnableMobileDeposit());
                    Info.setPreferenceItem(this, "MobileDepositFee", user.getMobileDepositFee());

                    Info.setPreferenceItem(this, "ApproveForFutureTrans", user.getApproveForFutureTrans());
                    // The server's language id is saved both as LANG_ID and as the selected
                    // language, then applied at once so the next screen opens in it.
                    int languageId = user.getLanguageID();
                    Info.setPreferenceItem(this, "LANG_ID", "" + user.getLanguageID());
                    Preference.setPreference(activity, "languagePrefernce", "selectedLanguage", String.valueOf(languageId));
                    setDefaultLocale(this);

                    Info.setPreferenceItem(this, "MUSIC_ENABLED", "" + user.isShowMusicToWallet());
                    Info.setPreferenceItem(this, "CRYPTO_ENABLED", "" + user.isShowCryptoToWallet());
                    Info.setPreferenceItem(this, "CHANNEL_DOMAIN", user.getChannelDomain());
                    Info.setPreferenceItem(this, "MW_ENABLED", "" + user.isShowMobileWallet());
                    Info.setPreferenceItem(this, "WIRELESS_ENABLED", user.isShowWireless());
                    Info.setPreferenceItem(this, "DEBITCARD_ENABLED", user.isShowDebitCardWallet());
                    Info.setPreferenceItem(this, "DEBITCARD_URL", user.isSuccess());
                    Info.setPreferenceItem(this, "VIRTUAL_ENABLED", user.isHasVirtualCard());
                    Info.setPreferenceItem(this, "MCASH_NAME", user.getmCashName());
                    Info.setPreferenceItem(this, "MCHANNEL_NAME", user.getChannelName());
                    Info.setPreferenceItem(this, "MAX_INITIAL_LOAD_AMOUNT", user.getAddAchMaxInitialLoadAmount());
                    AppData.ChannelName = user.getChannelName();
                    LogFile.e("Debug : ", "Debug Login Success user.isTrustDevice() " + user.isTrustDevice());
                    // isValidCustomer is the flag onCreate tests for auto-login. It is written
                    // here and read back at once: "0" clears the Pin, sets SMS_Code and opens the
                    // security-code screen, while "1" opens MainActivity and finishes this one.
                    if (user.isTrustDevice()) {
                        Info.setPreferenceItem(this, "isValidCustomer", "1");
                    } else {
                        Info.setPreferenceItem(this, "isValidCustomer", "0");
                    }
                    Info.response = getString(R.string.IDS_SUCCESS_TITLE);

                    if (Info.getPreferenceItem(this, "isValidCustomer", "0").equalsIgnoreCase("0")) {
                        edit.putString("Pin", "");
                        edit.putString("SMS_Code", "true");
                        edit.apply();
                        goToSecurityScreen();
                    } else if (Info.getPreferenceItem(this, "isValidCustomer", "0").equalsIgnoreCase("1")) {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }


                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            } else {
                // A failed login marks the customer as not valid and shows the server's
                // errorMessage; when that is missing the toast is empty. Info.response is cleared
                // after either path.
                Info.setPreferenceItem(this, "isValidCustomer", "0");
                try {
                    errormessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // doNothing
                }
                Info.response = errormessage;
                Toast.makeText(this, Info.response, Toast.LENGTH_LONG).show();
            }
            Info.response = "";
        } else if (event.getToken().equalsIgnoreCase("Login False")) {
            // A "Login False" event shows the event's error message in a dialog.
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("Unlink True")) {
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // doNothing
            }
            // A successful unlink clears both preference stores before loginCall, just as
            // UnlinkAccount does. A failed one only keeps the errorMessage in Info.response and
            // shows nothing.
            if (isSuccess) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("unified_tunity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
                PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();
                loginCall();
            } else {
                try {
                    errormessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // doNothing
                }
                Info.response = errormessage;
            }
        } else if (event.getToken().equalsIgnoreCase("Unlink False")) {
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    /**
     * Picks three consecutive ids from locIds by density bucket and diagonal: low density uses
     * 0-2, medium uses 3-5 at 10 inches or more and 0-2 below, high and xhigh use 6-8 or 3-5, and
     * any other density uses 6-8. For example, 1600 by 2560 pixels at 320 dpi on both axes gives 5
     * by 8 inches and a diagonal of about 9.43, so xhigh takes indexes 3-5.
     */
    public void downlaodImages(int channelIds) {
        String[] strings = new String[3];
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        int widthPx = metrics.widthPixels;
        int heightPx = metrics.heightPixels;
        float dense = metrics.density;
        float widthDi = metrics.xdpi;
        float heightDi = metrics.ydpi;
        float widthInches = widthPx / widthDi;
        float heightInches = heightPx / heightDi;
        // Find the size of the display
        double diagonalInches = Math.sqrt((widthInches * widthInches)
                + (heightInches * heightInches));
        int densitys = getResources().getDisplayMetrics().densityDpi;
        switch (densitys) {
            case DisplayMetrics.DENSITY_LOW:
                System.arraycopy(locIds, 0, strings, 0, strings.length);
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                if (diagonalInches >= 10) {
                    System.arraycopy(locIds, 3, strings, 0, strings.length);
                } else {
                    System.arraycopy(locIds, 0, strings, 0, strings.length);
                }
                break;

            case DisplayMetrics.DENSITY_HIGH:
                if (diagonalInches >= 10) {
                    System.arraycopy(locIds, 6, strings, 0, strings.length);
                } else {
                    System.arraycopy(locIds, 3, strings, 0, strings.length);
                }
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                if (diagonalInches >= 10) {
                    System.arraycopy(locIds, 6, strings, 0, strings.length);
                } else {
                    System.arraycopy(locIds, 3, strings, 0, strings.length);
                }
                break;

            default:
                if (diagonalInches >= 10) {
                    System.arraycopy(locIds, 6, strings, 0, strings.length);
                } else {
                    System.arraycopy(locIds, 6, strings, 0, strings.length);
                }
                break;
        }
        serverUrl = UrlBuilder.SERVER_API_URL;

        String str = serverUrl.substring(0, 15);


        loaderValue = 0;


        // Clearing the static cache here means an onResume during the download finds it empty.
        arrayListBitmap.clear();
        backgroundImageUrl.clear();

        while (loaderValue < 3) {
            if (str.equalsIgnoreCase("https://staging")) {
                urlLink = AppData.getImageServerUrl("") + "channelId=" + channelIds + "&locId=" + strings[loaderValue];
            } else {
                urlLink = AppData.getImageServerUrl("Prod") + "channelId=" + channelIds + "&locId=" + strings[loaderValue];
            }
            try {
                // Building a URL only checks the string; a malformed one is skipped and never
                // reaches the download list.
                URL url = new URL(urlLink);
                backgroundImageUrl.add(urlLink);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            loaderValue++;
        }
        // The task fetches on a background thread and delivers its result through onPostExecute on
        // the main thread.
        new DownloadImageTask().execute(backgroundImageUrl);
    }


    /**
     * Fetches each URL in order and closes the stream in finally. An IOException skips that URL,
     * while data that can't be decoded adds a null bitmap, which still counts toward the size.
     */
    private class DownloadImageTask extends AsyncTask<ArrayList<String>, Void, ArrayList<Bitmap>> {
        @Override
        protected ArrayList<Bitmap> doInBackground(ArrayList<String>... profileImage) {
            Bitmap bitmap;
            ArrayList<String> urls = profileImage[0];
            ArrayList<Bitmap> bitmapArrayList = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {

                try {
                    InputStream in;
                    System.out.println(urls.get(i));
                    in = new URL(urls.get(i)).openConnection().getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    bitmapArrayList.add(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            return bitmapArrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> bitmapArrayList) {
            // The cache is filled and the rotation started only when every URL produced an entry.
            // A failed fetch leaves the cache empty, so the next onResume downloads again.
            if (backgroundImageUrl.size() == bitmapArrayList.size()) {
                arrayListBitmap.addAll(bitmapArrayList);
                setImage(arrayListBitmap);
            }
        }
    }

    /**
     * A single bitmap is shown as it is. More than one starts a timer that ticks at once and then
     * every 4000 ms for 300,000,000 ms, about 83 hours, showing indexes 0, 1 and 2 in turn. The
     * wrap at 3 assumes exactly three bitmaps.
     */
    public void setImage(final ArrayList<Bitmap> bitmap) {
        if (bitmap != null && bitmap.size() > 0) {
            if (bitmap.size() == 1) {
                mainViewImages.setImageBitmap(bitmap.get(0));

            } else {

                countDownTimer = new CountDownTimer(300000000, 4000) {


                    public void onTick(long millisUntilFinished) {
                        if (value == 3) {
                            value = 0;
                        }
                        mainViewImages.setImageBitmap(bitmap.get(value));
                        value++;
                    }

                    public void onFinish() {

                    }
                }.start();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The indices are reset so the rotation restarts from the first image; the cached bitmaps
        // are reused, or a download starts when there are none.
        super.onConfigurationChanged(newConfig);
        loaderValue = 0;
        value = 0;
        if (arrayListBitmap != null && arrayListBitmap.size() > 0) {
            setImage(arrayListBitmap);
        } else {
            downlaodImages(ChannelID.getValue().getchannelID());
        }
    }

    /**
     * Shows the Lottie loading animation; loaderHide removes it from the layout with GONE.
     */
    public void loaderShow() {
        animation_view.setVisibility(View.VISIBLE);
    }

    public void loaderHide() {
        animation_view.setVisibility(View.GONE);
    }

}
