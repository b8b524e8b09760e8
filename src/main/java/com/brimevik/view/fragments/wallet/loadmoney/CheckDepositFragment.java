/*
 * Runs a mobile check deposit screen. The user photographs the front and then the back of a check,
 * types an amount and submits. Submitting starts a chain of server calls whose replies all arrive
 * in onEventMainThread as CustomEvent objects, each keyed by a token string of the form "NAME
 * True" or "NAME False". The chain authenticates, saves the typed amount, uploads each side,
 * fetches an image quality result, checks that its amount equals the typed one, submits the check
 * and posts an update record, then pops the fragment on success. The steps are linked through
 * shared fields: the session token, the side in checkImage, the two data holders, the status
 * model, the saved submission id and the customer name.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.FTNISubmissionsData;
import com.brimevik.model.FTNIUpdateData;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ftni.MitekTransactionStatusModel;
import com.brimevik.model.ftni.PaymentResultModel;
import com.brimevik.model.ftni.SessionModel;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the two camera tiles, start over and submit. The host must be a
 * FragmentActivity, because a successful update reply casts the activity to one to pop the back
 * stack.
 */
public class CheckDepositFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code for the camera capture launched by dispatchTakePictureIntent; onActivityResult
     * reads the photo back from fileUri under this code.
     */
    public static final int CAPTURE_INTENT_CALLED = 13;
    /**
     * Request code for a gallery pick whose image is uploaded at once instead of previewed. The
     * three request codes 13, 2 and 10 differ, so each onActivityResult branch matches only its
     * own launch.
     */
    private static final int PICK_FROM_GALLARY = 2;
    /**
     * Request code for the combined camera and storage permission prompt, matched in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST_CODE = 300;
    /**
     * Request code used by takePictureIntent for a gallery pick whose image is previewed like a
     * camera shot.
     */
    public static final int MEDIA_TYPE_IMAGE = 10;
    private Activity activity;
    private Uri selectedImageUri;
    /**
     * Content URI of the file the camera writes into; it is set just before the capture starts and
     * read back when the capture returns.
     */
    private Uri fileUri = null;
    private String mPath = null;
    private ImageView fontImage, backImage;
    /**
     * Side the next image belongs to. The camera tile clicks set it, and the upload chain later
     * reuses it to track whether the front or the back upload is in flight.
     */
    private CHECK_IMAGE checkImage;
    /**
     * Session token from the authentication reply. It stays empty until then, and
     * callFTNICheckImage sends nothing while it is empty.
     */
    private String FTNI_Token = "";
    /**
     * Starts as an empty model so it is non-null before the first image quality reply replaces it.
     */
    private MitekTransactionStatusModel mitekTransactionStatusModel = new MitekTransactionStatusModel();
    private MyEditText et_amount;
    private MyTextView txt_not_matched, pageTitle;
    private Button btn_submit, btn_start_over;
    /**
     * Holds the two base64 images and the typed amount; start over replaces it, which drops any
     * images captured earlier.
     */
    private FTNISubmissionsData ftniSubmissionsData;
    private TextView subtitle;
    String currentPhotoPath;
    /**
     * Id returned by the submission save. setUpdateData copies whatever value this field holds at
     * that moment, so the update carries the id only if the save reply arrived first.
     */
    private String ftniSubmissionId;
    private FTNIUpdateData ftniUpdateData;
    /**
     * First and last name from the customer info reply, joined by a space and sent as
     * NameOnAccount; it stays null until that reply succeeds.
     */
    private String userName;
    /**
     * Allows one repeat of authentication after a failed reply. Each submit click resets it, so
     * one click authenticates at most twice.
     */
    private boolean ftniAuthRetried;


    /**
     * Registered in onCreateView for "DebitBalance" broadcasts and removed in onDestroyView; it
     * only logs the message extra.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            LogFile.d("receiver", "Got message: " + message);
        }

    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached activity is used by every later call in this class, including network calls,
        // toasts and string lookups.
        activity = super.getActivity();
        // Asks the host header to change its text through a local broadcast with action "Header";
        // only receivers inside this app process get it.
        Intent headerUpdate = new Intent("Header");
        headerUpdate.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerUpdate);
        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view does, not as long as the fragment.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("DebitBalance"));
        View view = inflater.inflate(R.layout.fragment_check_deposit, container, false);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_MONEY));
        et_amount = view.findViewById(R.id.et_amount);
        subtitle = view.findViewById(R.id.tv_check_deposit_title);
        // Stays hidden until the deposit fee reply fills in its text.
        subtitle.setVisibility(View.GONE);
        fontImage = view.findViewById(R.id.img_front_image);
        backImage = view.findViewById(R.id.img_back_image);
        txt_not_matched = view.findViewById(R.id.tv_check_image_match);
        btn_start_over = view.findViewById(R.id.btn_start_over);
        ChannelColor.dynamicBackgroundResource(btn_start_over, activity);
        btn_submit = view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);
        // Only submit is wired here; initView wires the camera tiles and start over through
        // getView().
        btn_submit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs getView(), which returns the view only after onCreateView has returned,
        // so initView runs here.
        initView();
    }

    private void initView() {
        // Both requests start as soon as the view is ready; their replies fill userName and the
        // fee subtitle.
        getCustomerInfo();
        getMobileDepositFee();
        getView().findViewById(R.id.rl_back_camera).setOnClickListener(this);
        getView().findViewById(R.id.rl_front_camera).setOnClickListener(this);
        getView().findViewById(R.id.btn_start_over).setOnClickListener(this);
        // Fresh holders for this screen; start over replaces them again.
        ftniSubmissionsData = new FTNISubmissionsData();
        ftniUpdateData = new FTNIUpdateData();

    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus delivers server replies to onEventMainThread only while this fragment is
        // registered, which is between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After onStop, replies that arrive while another screen covers this one are no longer
        // handled by this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
    }

    /**
     * Starts the camera at once when CAMERA is already granted; otherwise it asks, and the capture
     * continues from onRequestPermissionsResult. It returns false on both paths, and onClick does
     * not use the result.
     */
    private boolean checkCallPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePictureIntent();
        } else {
            askCallPermission(true);
        }
        return false;
    }

    private void askCallPermission(boolean isPermitted) {
        // Asks for camera and external storage together under one request code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // Only the first result is checked. That is CAMERA, because it comes first in the
                // requested array, so the capture starts even if storage is denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                } else {
                    // Permission Denied
                    // If the user checked "Never ask again"
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        Toast.makeText(activity, "Go to app settings to enable storage and camera permission.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, for any request code, ends at the cancel toast below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_INTENT_CALLED) {
                // An EXTRA_OUTPUT capture returns no image data, so the photo is read back from
                // the URI that dispatchTakePictureIntent passed to the camera.
                selectedImageUri = fileUri;
                try {
                    InputStream is = activity.getContentResolver().openInputStream(selectedImageUri);
                    // decodeBitmap returns null on a read or decode failure; in that case nothing
                    // is stored and no preview or tick is shown.
                    Bitmap bitmap = decodeBitmap(is);
                    if (bitmap != null) {
                        String imageBaseString = convertBitmapToString(bitmap);
                        if (checkImage == CHECK_IMAGE.FRONT) {
                            ftniSubmissionsData.setCheckFront(imageBaseString);
                            fontImage.setImageBitmap(bitmap);
                            getView().findViewById(R.id.img_front_tick).setVisibility(View.VISIBLE);
                        } else if (checkImage == CHECK_IMAGE.BACK) {
                            ftniSubmissionsData.setCheckBack(imageBaseString);
                            backImage.setImageBitmap(bitmap);
                            getView().findViewById(R.id.img_back_tick).setVisibility(View.VISIBLE);
                            // Submit appears once the back image is stored. onClick refuses a back
                            // capture until the front tick is showing.
                            btn_submit.setVisibility(View.VISIBLE);
                        }
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Gallery result shown as a preview. The picked content URI is resolved to a file path
            // through the MediaStore DATA column and decoded from that path.
            if (requestCode == MEDIA_TYPE_IMAGE) {
                Uri imageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Get the cursor
                Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
                // decodeFile returns null when the path cannot be decoded, which leaves the data
                // holder and the previews unchanged.
                Bitmap bitmap = BitmapFactory.decodeFile(imgDecodableString);
                if (bitmap != null) {
                    String imageBaseString = convertBitmapToString(bitmap);
                    if (checkImage == CHECK_IMAGE.FRONT) {
                        ftniSubmissionsData.setCheckFront(imageBaseString);
                        fontImage.setImageBitmap(bitmap);
                        getView().findViewById(R.id.img_front_tick).setVisibility(View.VISIBLE);
                    } else if (checkImage == CHECK_IMAGE.BACK) {
                        ftniSubmissionsData.setCheckBack(imageBaseString);
                        backImage.setImageBitmap(bitmap);
                        getView().findViewById(R.id.img_back_tick).setVisibility(View.VISIBLE);
                        btn_submit.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Gallery result uploaded at once, with side 0 for the front and 1 for the back.
            // Nothing is sent unless FTNI_Token is already set, because callFTNICheckImage returns
            // early on an empty token.
            if (requestCode == PICK_FROM_GALLARY && resultCode == Activity.RESULT_OK) {
                Uri imageUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Get the cursor
                Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
                Bitmap bitmap = BitmapFactory.decodeFile(imgDecodableString);
                if (bitmap != null) {
                    String imageBaseString = convertBitmapToString(bitmap);
                    if (checkImage == CHECK_IMAGE.FRONT) {
                        ftniSubmissionsData.setCheckFront(imageBaseString);
                        callFTNICheckImage(0, imageBaseString);
                    } else if (checkImage == CHECK_IMAGE.BACK) {
                        ftniSubmissionsData.setCheckBack(imageBaseString);
                        callFTNICheckImage(1, imageBaseString);
                    }
                }
            }
        } else {
            Toast.makeText(activity, "You have cancelled...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compresses at JPEG quality 10, then base64-encodes with NO_WRAP so the result is a single
     * line. Base64 turns every 3 bytes into 4 characters, so a 30,000 byte JPEG becomes a 40,000
     * character string.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_front_camera:
                checkImage = CHECK_IMAGE.FRONT;
                checkCallPermission();
                break;
            case R.id.rl_back_camera:
                // The back capture is refused until the front tick is visible. The tick appears
                // only after a front image decoded, so the front is always stored before the back.
                if (getView().findViewById(R.id.img_front_tick).getVisibility() == View.GONE) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_FIRST_CAPTURE_FRONT_IMAGE), Toast.LENGTH_SHORT).show();
                    return;
                }
                checkImage = CHECK_IMAGE.BACK;
                checkCallPermission();
                break;
            case R.id.btn_start_over:
                // Start over clears the ticks, the previews and the mismatch text and replaces
                // both data holders. FTNI_Token, the status model and the submission id keep their
                // values.
                getView().findViewById(R.id.img_back_tick).setVisibility(View.GONE);
                getView().findViewById(R.id.img_front_tick).setVisibility(View.GONE);
                fontImage.setImageDrawable(activity.getDrawable(R.drawable.ic_camera));
                backImage.setImageDrawable(activity.getDrawable(R.drawable.ic_camera));
                txt_not_matched.setVisibility(View.GONE);
                ftniSubmissionsData = new FTNISubmissionsData();
                ftniUpdateData = new FTNIUpdateData();
                btn_start_over.setVisibility(View.GONE);
                break;
            case R.id.btn_submit:
                // Only emptiness is checked here. Non-numeric text is caught later, when
                // setSubmissionData parses it after authentication succeeds.
                if (TextUtils.isEmpty(et_amount.getText().toString().trim())) {
                    Toast.makeText(activity, "Please enter deposit amount", Toast.LENGTH_SHORT).show();
                } else {
                    // Resetting the flag lets the chain started by this click retry authentication
                    // once.
                    ftniAuthRetried = false;
                    callFTNIAuthentication();
                }
                break;
        }
    }

    /**
     * Marks which side an image belongs to. checkImage holds null, not DEFAULT, until a camera
     * tile is clicked.
     */
    private enum CHECK_IMAGE {
        DEFAULT,
        FRONT,
        BACK
    }

    /* Image Utilities */
    private Bitmap decodeBitmap(InputStream inputStream) {

        // Bytes are copied in 1024-byte chunks until read returns -1, so the whole image is held
        // in memory before decoding starts.
        int length = 1024;

        Bitmap bitmap = null;
        BitmapFactory.Options o;

        ByteArrayOutputStream outputStream;
        ByteArrayInputStream optionsStream = null;
        ByteArrayInputStream imageStream = null;

        try {
            Log.e("PARENT- ", "BITMAP: InputStream- " + inputStream.toString());

            outputStream = new ByteArrayOutputStream();

            byte[] bufferResize = new byte[length];
            int len;
            while (((len = inputStream.read(bufferResize)) > -1)) {
                outputStream.write(bufferResize, 0, len);
            }
            outputStream.flush();

            // Two streams are needed because the bounds pass consumes optionsStream, and the full
            // decode must start again from the first byte.
            optionsStream = new ByteArrayInputStream(outputStream.toByteArray());
            imageStream = new ByteArrayInputStream(outputStream.toByteArray());

            //getting the bounds of the image file
            o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel
            // memory is allocated.
            o.inJustDecodeBounds = true;
            o.inPreferredConfig = Bitmap.Config.RGB_565;
            o.inDither = true;
            BitmapFactory.decodeStream(optionsStream, null, o);

            int height_tmp = o.outHeight;
            int width_tmp = o.outWidth;

            // The full decode keeps the original size and uses RGB_565 at 2 bytes per pixel. A
            // 4000 by 3000 photo is 12,000,000 pixels, which needs 24,000,000 bytes.
            o.inJustDecodeBounds = false;
            o.inPreferredConfig = Bitmap.Config.RGB_565;
            o.inDither = true;
            bitmap = BitmapFactory.decodeStream(imageStream, null, o);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (optionsStream != null)
                    optionsStream.close();
                if (imageStream != null)
                    imageStream.close();

            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * Requests the customer's profile, used for the name on the account.
     */
    public void getCustomerInfo() {
        // No loading indicator is shown for this call; its reply arrives under the token
        // "GET_CUSTOMER_INFO True" or "GET_CUSTOMER_INFO False".
        String url = UrlBuilder.getCustomInfo();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET
                        , url, null, "GET_CUSTOMER_INFO");
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // currentPhotoPath records the file path, but the result handler reads the photo through
        // fileUri instead.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle the capture intent; nothing then
        // happens and no message is shown.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider gives the camera app a content URI for a file in this app's folder.
                // The authority string must match a provider declared in the manifest, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(activity,
                        "com.tunity.wallet.fileprovider",
                        photoFile);
                fileUri = photoURI;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_INTENT_CALLED);
            }
        }
    }

    /**
     * Opens the system image picker; the result is handled under MEDIA_TYPE_IMAGE, where it is
     * previewed rather than uploaded.
     */
    private void takePictureIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(intent, MEDIA_TYPE_IMAGE);
    }

    private void getMobileDepositFee() {
        try {
            // Without a connection nothing is sent and no alert is shown, unlike the deposit calls
            // below, which call showAlert.
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                String url = UrlBuilder.getMobileDepositFee();
                ModelManager.getInstance().getCommonServiceCallManager()
                        .serviceCallJsonObjectWithHeader(activity, Request.Method.GET
                                , url, null, "MOBILE_DEPOSIT_FEE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callFTNIAuthentication() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Username", UrlBuilder.getFTNIUsername());
                // The password is chosen by the API base URL: a URL containing "staging" gets the
                // staging password, and any other URL gets the production one.
                if (UrlBuilder.SERVER_API_URL.contains("staging")) {
                    jsonObject.put("Password", UrlBuilder.getFTNIPassword());
                } else {
                    jsonObject.put("Password", UrlBuilder.getFTNIProductionPassword());
                }
                ModelManager.getInstance().getCommonServiceCallManager()
                        .serviceCallJsonObject(activity,
                                Request.Method.POST, UrlBuilder.FTNIAuthUrl(), jsonObject, "FTNI_AUTH");

            } else {
                Connection.showAlert(activity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one side of the check; every caller in this class passes 0 for the front and 1 for
     * the back.
     */
    private void callFTNICheckImage(int side, String base64Image) {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                // The indicator is shown first, then dismissed again if the token or the image is
                // empty. No reply event follows such an early return, so the chain stops here.
                if (TextUtils.isEmpty(FTNI_Token) || TextUtils.isEmpty(base64Image)) {
                    Utils.dismissLoading(activity);
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Side", side);
                jsonObject.put("Base64Image", base64Image);
                ModelManager.getInstance().getCommonServiceCallManager()
                        .serviceCallJsonObject(activity,
                                Request.Method.POST, UrlBuilder.FTNICheckImage(FTNI_Token), jsonObject, "FTNI_CHECK_IMAGE");
            } else {
                Connection.showAlert(activity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Utils.dismissLoading(activity);
        }
    }

    private void callFTNIRetrieveIQA() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                String deviceModel = Build.MODEL;
                String deviceBrand = Build.MANUFACTURER;
                JSONObject jsonObject = new JSONObject();
                // A new random UUID is sent as DeviceId on every call, so no two calls share an
                // id.
                jsonObject.put("DeviceId", UUID.randomUUID().toString());
                jsonObject.put("DeviceDescription", deviceBrand + " " + deviceModel);
                ModelManager.getInstance().getCommonServiceCallManager()
                        .serviceCallJsonObject(activity,
                                Request.Method.POST, UrlBuilder.FTNIRetrieveIQA(FTNI_Token), jsonObject, "FTNI_IQA");

            } else {
                Connection.showAlert(activity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Runs only after a passing image quality reply, and compares the amount read from the check
     * with the typed amount before sending anything.
     */
    private void callFTNISubmitCheck() {
        if (mitekTransactionStatusModel == null) {
            return;
        }
        // The comparison is exact on doubles. Typed "25.5" equals a read 25.50, but typed "25.5"
        // against a read 25.49 shows the mismatch text, offers start over and hides submit.
        if (mitekTransactionStatusModel.Amount != Double.parseDouble(et_amount.getText().toString().trim())) {
            txt_not_matched.setVisibility(View.VISIBLE);
            txt_not_matched.setText(activity.getString(R.string.IDS_DEPOSIT_AMOUNT_DOES_NOT_MATCH));
            btn_start_over.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.GONE);
            return;
        }

        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                Calendar cal = Calendar.getInstance();
                java.util.Date currentLocalTime = cal.getTime();
                // The format uses a 12-hour clock with an AM/PM marker, so hour 14 becomes "02"
                // plus the PM marker; the same string is sent as both AsOfDate and PayDate.
                String date = (String) DateFormat.format("yyyy-MM-dd hh:mm:ss a", new java.util.Date());

                JSONObject jsonObject = new JSONObject();
                // All check fields come from the image quality reply, and the name from the
                // customer info reply. JSONObject.put with a null value removes the key, so
                // NameOnAccount is left out while userName is null.
                jsonObject.put("AccountNumber", mitekTransactionStatusModel.AccountNumber);
                jsonObject.put("ABANumber", mitekTransactionStatusModel.ABANumber);
                jsonObject.put("CheckType", 0);
                jsonObject.put("CheckNumber", mitekTransactionStatusModel.CheckNumber);
                jsonObject.put("NameOnAccount", userName);
                jsonObject.put("Endorsement", "");
                jsonObject.put("AsOfDate", date);
                jsonObject.put("EPayCustomerId", 0);
                jsonObject.put("Amount", mitekTransactionStatusModel.Amount);
                jsonObject.put("PayDate", date);

                ModelManager.getInstance().getCommonServiceCallManager()
                        .serviceCallJsonObject(activity,
                                Request.Method.POST, UrlBuilder.FTNISubmitCheck(FTNI_Token), jsonObject, "FTNI_SUBMIT_CHECK");

            } else {
                Connection.showAlert(activity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Utils.dismissLoading(activity);
        }
    }

    //Send FTNI submission data to the server
    private void callSaveFTNISubmissionData() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                // Gson turns the holder into JSON text, which is parsed again into a JSONObject
                // because the service call takes one; any failure is printed and nothing is sent.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(ftniSubmissionsData));
                String url = UrlBuilder.SaveFTNISubmissionsData();
                ModelManager.getInstance().getCommonServiceCallManager()
                        .serviceCallJsonObjectWithHeader(activity, Request.Method.POST
                                , url, jsonObject, "SAVE_FTNI_SUBMISSION");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Send FTNI update data to the server
    private void callSaveFTNIUpdateData() {
        try {
            if (Connection.CheckInternet(activity)) {
                Utils.showLoading(activity);
                // Uses the same conversion as the submission save; a successful reply closes this
                // screen.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(ftniUpdateData));
                String url = UrlBuilder.UpdateFTNISubmissionsData();
                ModelManager.getInstance().getCommonServiceCallManager()
                        .serviceCallJsonObjectWithHeader(activity, Request.Method.POST
                                , url, jsonObject, "UPDATE_FTNI_SUBMISSION");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback method that receives all server responses.
     */
    public void onEventMainThread(CustomEvent res) {
        // Replies whose token contains "Balance" or "SAVE_FTNI_SUBMISSION" keep the loading
        // indicator up; every other reply dismisses it before the branches below run.
        if (!res.getToken().contains("Balance")
                && !res.getToken().contains("SAVE_FTNI_SUBMISSION")) {
            Utils.dismissLoading(activity);
        }
        // Tokens are compared case-insensitively against the whole string, and the else-if chain
        // lets each reply reach at most one branch.
        if (res.getToken().equalsIgnoreCase("FTNI_AUTH True")) {
            try {
                JSONObject responseString = res.getJsonObject();
                Gson gson = new Gson();
                SessionModel response = gson.fromJson(responseString.toString(), new TypeToken<SessionModel>() {
                }.getType());
                // setSubmissionData parses the amount before the token is stored. A non-numeric
                // amount throws NumberFormatException here, so the toast shows and no image is
                // uploaded.
                setSubmissionData();
                FTNI_Token = response.EncryptedToken;
                checkImage = CHECK_IMAGE.FRONT;
                // The chain always restarts from the front image, whichever side was captured
                // last; the FTNI_CHECK_IMAGE replies then move on to the back and the quality
                // check.
                callFTNICheckImage(0, ftniSubmissionsData.getCheckFront());
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "Please enter a valid deposit amount", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("FTNI_AUTH False")) {
            try {
                // One retry per submit click; a second failure shows the failure toast and the
                // chain ends.
                if (!ftniAuthRetried) {
                    ftniAuthRetried = true;
                    callFTNIAuthentication();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_FTNI_SUBMIT_REQUEST_FAILURE), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("FTNI_CHECK_IMAGE True")) {
            try {
                // A True reply for an image upload only shows the event's error message and does
                // not continue the chain.
                Toast.makeText(activity, res.getErrorMessage(), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("FTNI_CHECK_IMAGE False")) {
            try {
                // A False reply advances the chain: after the front it uploads the back, and after
                // the back it requests the quality result. The auth branch therefore sets
                // checkImage to FRONT before the first upload.
                if (checkImage == CHECK_IMAGE.FRONT) {
                    checkImage = CHECK_IMAGE.BACK;
                    callFTNICheckImage(1, ftniSubmissionsData.getCheckBack());
                } else {
                    callFTNIRetrieveIQA();
                }
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("FTNI_IQA True")) {
            try {
                JSONObject responseString = res.getJsonObject();
                Gson gson = new Gson();
                // The parsed model replaces the placeholder, and callFTNISubmitCheck and
                // setUpdateData read it again later.
                mitekTransactionStatusModel = gson.fromJson(responseString.toString(), new TypeToken<MitekTransactionStatusModel>() {
                }.getType());

                // A failed quality check shows the server's IQAMessage and offers start over
                // instead of submitting.
                if (mitekTransactionStatusModel.IQAPassed) {
                    callFTNISubmitCheck();
                } else {
                    btn_submit.setVisibility(View.GONE);
                    btn_start_over.setVisibility(View.VISIBLE);
                    txt_not_matched.setText(mitekTransactionStatusModel.IQAMessage);
                    txt_not_matched.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("FTNI_IQA False")) {
            System.out.println(res.toString());
            try {
                txt_not_matched.setText(activity.getString(R.string.IDS_FTNI_SUBMIT_REQUEST_FAILURE));
                txt_not_matched.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
                btn_start_over.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("FTNI_SUBMIT_CHECK True")) {
            try {
                JSONObject responseString = res.getJsonObject();
                Gson gson = new Gson();
                PaymentResultModel paymentResultModel = gson.fromJson(responseString.toString(), new TypeToken<PaymentResultModel>() {
                }.getType());
                // ItemNumber is the last value the update record needs; the other values come from
                // the status model, the typed amount and the saved submission id.
                setUpdateData(paymentResultModel.ItemNumber);
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("FTNI_SUBMIT_CHECK False")) {
            try {
                txt_not_matched.setText(activity.getString(R.string.IDS_FTNI_SUBMIT_REQUEST_FAILURE));
                txt_not_matched.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
                btn_start_over.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("SAVE_FTNI_SUBMISSION True")) {
            try {
                boolean isSuccess = false;
                try {
                    // A missing success key or bad JSON leaves isSuccess false.
                    isSuccess = res.getJsonObject().getBoolean("success");
                    if (isSuccess) {
                        JSONObject responseString = res.getJsonObject();
                        try {
                            // Stored for setUpdateData, which runs only after the check submit
                            // reply.
                            ftniSubmissionId = responseString.getJSONObject("data").getString("ftniSubmissionId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException je) {
                }

                if (isSuccess) {
                    Info.response = activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE);
                } else {
                    String errorMessage = "";
                    try {
                        errorMessage = res.getJsonObject().getString("errorMessage");
                    } catch (JSONException je) {
                    }
                    Info.response = errorMessage;
                }
                Info.response = null;
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("SAVE_FTNI_SUBMISSION False")) {

        } else if (res.getToken().equalsIgnoreCase("UPDATE_FTNI_SUBMISSION True")) {
            try {
                boolean isSuccess = false;
                try {
                    isSuccess = res.getJsonObject().getBoolean("success");
                } catch (JSONException je) {
                }

                // Only a successful update pops this fragment off the back stack; a failed update
                // leaves the screen open.
                if (isSuccess) {
                    Info.response = activity.getString(R.string.IDS_CHECK_DEPOSIT_SUCCESS_MESSAGE);
                    Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStackImmediate();

                } else {
                    String errorMessage = "";
                    try {
                        errorMessage = res.getJsonObject().getString("errorMessage");
                    } catch (JSONException je) {
                    }
                    Info.response = errorMessage;
                }
                Info.response = null;
            } catch (Exception e) {

            }
        } else if (res.getToken().equalsIgnoreCase("UPDATE_FTNI_SUBMISSION False")) {

        } else if (res.getToken().equalsIgnoreCase("MOBILE_DEPOSIT_FEE True")) {
            boolean isSuccess = false;
            try {
                isSuccess = res.getJsonObject().getBoolean("success");
            } catch (JSONException je) {
            }

            if (isSuccess) {
                JSONObject responseString = res.getJsonObject();
                try {
                    String depositFee = responseString.getJSONObject("data").getString("mobileDepositFee");
                    String subtitleContent = activity.getString(R.string.IDS_MOBILE_CHECK_DEPOSIT_CONTENT);
                    // The fee replaces the placeholder "Sx.xx" in the string resource, so a fee of
                    // "1.50" appears where "Sx.xx" was. Text without the placeholder is shown
                    // unchanged.
                    subtitleContent = subtitleContent.replace("Sx.xx", depositFee);
                    subtitle.setText(subtitleContent);
                    subtitle.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (res.getToken().equalsIgnoreCase("GET_CUSTOMER_INFO True")) {
            // The top of the method has already dismissed the indicator for this token, so this
            // second dismiss has no further effect.
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = res.getJsonObject().getBoolean("success");
            } catch (JSONException je) {
            }
            if (isSuccess) {
                // If fromJson returns null, userName keeps its previous value.
                CustomerInfo customerInfo = CustomerInfo.fromJson(res.getJsonObject());
                if (customerInfo != null) {
                    userName = customerInfo.getFirstName() + " " + customerInfo.getLastName();
                }
            } else {
                String errorMessage;
                try {
                    errorMessage = res.getJsonObject().getString("errorMessage");
                } catch (JSONException je) {
                    errorMessage = activity.getString(R.string.failure);
                }
                Info.response = errorMessage;
                Info.response = null;
            }
        }
    }

    /**
     * Builds the update record from the saved submission id, the typed amount parsed again, the
     * quality reply fields and the item number. A parse failure throws out to the calling event
     * branch, whose catch ends the chain without sending.
     */
    private void setUpdateData(long itemNumber) {
        ftniUpdateData.setFtniSubmissionId(ftniSubmissionId);
        ftniUpdateData.setCustomerEnteredAmount(Double.valueOf(et_amount.getText().toString().trim()));
        ftniUpdateData.setFtniIqaAmount(mitekTransactionStatusModel.Amount);
        ftniUpdateData.setFtniIqaAbaNumber(mitekTransactionStatusModel.ABANumber);
        ftniUpdateData.setFtniIqaAccountNumber(mitekTransactionStatusModel.AccountNumber);
        ftniUpdateData.setFtniIqaCheckNumber(Integer.valueOf(mitekTransactionStatusModel.CheckNumber));
        ftniUpdateData.setFtniIqaPassed(mitekTransactionStatusModel.IQAPassed);
        ftniUpdateData.setFtniItemNumber(itemNumber);
        callSaveFTNIUpdateData();
    }

    /**
     * Only the typed amount is added here, because the images were stored when they were captured.
     * Double.valueOf throws NumberFormatException on text such as "12,50", and the auth branch
     * turns that into a toast before any save is sent.
     */
    private void setSubmissionData() {
        ftniSubmissionsData.setCustomerEnteredAmount(Double.valueOf(et_amount.getText().toString().trim()));
        callSaveFTNISubmissionData();
    }
}
