/*
 * Lets the user choose a photo from documents or take one with the camera, crop it to a 256x256
 * square, and upload it as a Base64 JPEG. It then reloads the profile's config details and shows
 * the returned image URL in the round image view. Clicks open a chooser panel, which leads through
 * a runtime permission check and then a chain of activity results: capture or pick, then crop,
 * then upload. Network calls are tagged strings, and their results come back as EventBus events,
 * which are received only between onStart and onStop. The fields fileUri and user carry state
 * across these asynchronous steps.
 */
package com.brimevik.view.fragments.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.CircularImageView;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ConfigDetails;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on its own views, so every wired view is routed through the single onClick
 * switch below.
 */
public class AddProfileFragmet extends Fragment implements View.OnClickListener {
    private Activity activity;

    /**
     * Permission request codes, matched in onRequestPermissionsResult; 200 is storage only and 300
     * is camera plus storage.
     */
    private static final int STORAGEREQUEST_CODE = 200;
    private static final int CAMERA_REQUEST_CODE = 300;
    /**
     * Activity request codes, matched in onActivityResult: 13 for camera capture, 2 for the
     * document picker (below) and 1 for crop (PIC_CROP).
     */
    public static final int CAPTURE_INTENT_CALLED = 13;
    public static final int MEDIA_TYPE_IMAGE = 10;
    /**
     * Content URI the camera was told to write to; it is set when the capture intent is launched
     * and read back when that result arrives.
     */
    private Uri fileUri = null;
    MyTextView upload_pics,pageTitle;
    RelativeLayout rv_details_photo,rv_cancel;
    CircularImageView captureCircleImage;
    private static final int PICK_FROM_GALLARY = 2;
    TextView tv_choosePic;
    TextView tv_takepic;
    private Uri selectedImageUri;
    private String mPath = null;
    /**
     * Absolute path of the latest file made by createImageFile.
     */
    String currentPhotoPath;
    /**
     * Last config successfully parsed from the server; used to redraw the stored photo if encoding
     * a cropped image fails.
     */
    ConfigDetails user;

    final int PIC_CROP = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached once here; the other methods use this field for context, strings, toasts and
        // loading dialogs.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_addprofile, container, false);
        Constants.setHeaderContent(activity, view, 9) ;
        upload_pics = (MyTextView)view.findViewById(R.id.upload_pics);
        pageTitle = (MyTextView)view.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_Add_ProfilePic));
        rv_details_photo = (RelativeLayout)view.findViewById(R.id.rv_details_photo);
        rv_cancel = (RelativeLayout)view.findViewById(R.id.rv_cancel);
        captureCircleImage = (CircularImageView)view.findViewById(R.id.captureCircleImage);
        tv_choosePic = (TextView)view.findViewById(R.id.tv_choosePic);
        tv_takepic = (TextView)view.findViewById(R.id.tv_takepic);
        captureCircleImage.setOnClickListener(this);
        tv_choosePic.setOnClickListener(this);
        tv_takepic.setOnClickListener(this);
        rv_cancel.setOnClickListener(this);
        upload_pics.setOnClickListener(this);
        // Loads the current profile image as soon as the screen opens; the reply is handled in
        // onEventMainThread under the tag GET_CONFIG_DETAILS_PROFILE.
        getConfigDetails();
        AppData.activityResumed();
        return  view;
    }
    /**
     * Shows the loading indicator, which onEventMainThread dismisses on both the True and the
     * False result for the UPLOAD_PROFILE tag.
     */
    public void uploadProfilePic(String stringBase64){
        Utils.showLoading(activity);
        JSONObject details = JsonBuilder.uploadProfile(stringBase64);
        String url = UrlBuilder.uploadProfilePic();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, details, "UPLOAD_PROFILE");
    }
    /**
     * Needs the fragment's view to exist already, since getView() returns null before onCreateView
     * has returned.
     */
    private void initView() {
        View view = getView();
        view.findViewById(R.id.captureCircleImage).setOnClickListener(this);
    }
    /**
     * GET with no body; the parsed result ends up in the user field and in the image view.
     */
    public void getConfigDetails(){
        Utils.showLoading(activity);
        String detailsURL = UrlBuilder.getConfigDetailsURl();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, detailsURL, null, "GET_CONFIG_DETAILS_PROFILE");
    }
    @Override
    public void onClick(View v) {
        // Tapping the image or the upload label reveals the chooser panel; both choose and take
        // hide it again before starting their permission flow.
        switch(v.getId()){
            case R.id.captureCircleImage:
            case R.id.upload_pics :
                rv_details_photo.setVisibility(View.VISIBLE);
                break;
            case R.id.rv_cancel :
                rv_details_photo.setVisibility(View.GONE);
                break;
            case R.id.tv_choosePic :
                rv_details_photo.setVisibility(View.GONE);
                checkStoragePermission();
                break;
            case R.id.tv_takepic :
                rv_details_photo.setVisibility(View.GONE);
                checkCallPermission();
                break;
        }
    }
    /**
     * Launches the camera only when both CAMERA and WRITE_EXTERNAL_STORAGE are already granted,
     * otherwise asks for both; it returns false in every branch.
     */
    private boolean checkCallPermission() {
        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            dispatchTakePictureIntent();
        } else { askCallPermission(true);
        }

        return false;
    }
    /**
     * With isCamera true, requests camera and storage together under code 300; otherwise requests
     * storage alone under 200. The answer arrives asynchronously in onRequestPermissionsResult.
     */
    private void askCallPermission(boolean isCamera) {
        if (isCamera)
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    CAMERA_REQUEST_CODE);
        else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , STORAGEREQUEST_CODE);
        }
    }
    /**
     * Does nothing unless some app can handle the capture intent. If the image file cannot be
     * created, the IOException is swallowed and no camera is launched.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }if (photoFile != null) {
                 // FileProvider turns the private file into a content URI the camera app can write
                 // to; the authority must match a provider declared in the manifest.
                 Uri photoURI = FileProvider.getUriForFile(activity,
                        "com.tunity.wallet.fileprovider",
                        photoFile);
                // The assignment inside the call also stores the URI in fileUri, because the
                // capture result is read from that file rather than from the returned intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri = photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_INTENT_CALLED);
            }
        }
    }
    private void gallaryIntent(){
        // Opens the system document picker over the external images collection; the chosen URI
        // comes back under PICK_FROM_GALLARY.
        Intent pickPhoto = new Intent(Intent.ACTION_OPEN_DOCUMENT,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, PICK_FROM_GALLARY);
    }
    private File createImageFile() throws IOException {
        // The name is JPEG_ plus the current time to the second; createTempFile adds a unique
        // suffix and .jpg, so two captures in the same second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures folder; files here are removed with the app.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,".jpg",storageDir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results follow the order of the requested array, so index 0 is CAMERA and index 1
        // is WRITE_EXTERNAL_STORAGE.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();

                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CAMERA)) {
                    // Shown only when the system will no longer show a rationale for either
                    // permission, which is the case after the user chose not to be asked again.
                    Toast.makeText(activity, "Go to app settings to enable storage and camera permission.", Toast.LENGTH_LONG).show();
                }
                break;
            // Storage only; a grant goes straight to the document picker.
            case STORAGEREQUEST_CODE:
                // only the storage permission is requested here
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gallaryIntent();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity, "Go to app settings to enable storage and camera permission.", Toast.LENGTH_LONG).show();

                }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, whether from camera, picker or crop, ends the flow with the cancelled
        // toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTURE_INTENT_CALLED) {
                // The camera wrote to the EXTRA_OUTPUT file, so the stored fileUri is passed on to
                // crop instead of reading data from the intent.
                selectedImageUri = fileUri;
                performCrop(selectedImageUri);
            } else if (requestCode == PICK_FROM_GALLARY) {
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the selected document's URI as the intent data.
                    Uri uri = data.getData();
                    performCrop(uri);
                }
            } else if (requestCode == PIC_CROP) {
                // Crop returns the bitmap inline under the "data" extra because performCrop asked
                // for return-data.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    Bitmap selectedBitmap = extras.getParcelable("data");
                    captureCircleImage.setImageBitmap(selectedBitmap);
                    // Encoding or upload setup failure: the loading dialog is closed and the
                    // previously loaded server photo is redrawn over the new preview.
                    try {
                        String stringBase64 = convertBitmapToString(selectedBitmap);
                        captureCircleImage.setImageBitmap(selectedBitmap);
                        uploadProfilePic(stringBase64);
                    }  catch (Exception e) {
                        e.printStackTrace();
                        Utils.dismissLoading(activity);
                        if (user != null) {
                            setPreferenceItem(user);
                        }
                        Toast.makeText(activity, "Image could not be uploaded...", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }else {
            Toast.makeText(activity, "You have cancelled...", Toast.LENGTH_LONG).show();
        }
    }
    public String convertBitmapToString(Bitmap profileBitMap){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 10 of 100 keeps the payload small; with a 256x256 crop the JPEG is usually only
        // a few kilobytes.
        profileBitMap.compress(Bitmap.CompressFormat.JPEG, 10,byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();
        // NO_WRAP produces one unbroken line with no newline characters, so the string can go
        // straight into the JSON body.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }
    /**
     * Reads the whole stream into memory and decodes it twice: first only the bounds, then the
     * full bitmap in RGB_565 (two bytes per pixel). Any exception is printed and null is returned.
     * The caller keeps ownership of inputStream; only the two in-memory copies are closed here.
     */
    private Bitmap decodeBitmap(InputStream inputStream) {
        Bitmap destinationBitmap = null;
        InputStream contentImagestream = null;
        InputStream verifyTypeInputStream = null;
        try {
            Log.e("PARENT- ", "BITMAP: InputStream- " + inputStream.toString());
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;

            // read returns -1 at end of stream, so the loop copies every chunk until then.
            while ((len = inputStream.read(buffer)) > -1) {
                byteBuffer.write(buffer, 0, len);
            }

            byteBuffer.flush();
            // Two separate streams are needed because the bounds-only decode consumes the first
            // one.
            verifyTypeInputStream = new ByteArrayInputStream(byteBuffer.toByteArray());
            contentImagestream = new ByteArrayInputStream(byteBuffer.toByteArray());

            BitmapFactory.Options scalingBitmapFactory = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
            // outWidth and outHeight.
            scalingBitmapFactory.inJustDecodeBounds = true;
            scalingBitmapFactory.inPreferredConfig = Bitmap.Config.RGB_565;
            scalingBitmapFactory.inDither = true;
            BitmapFactory.decodeStream(verifyTypeInputStream , null, scalingBitmapFactory);

            final int requiredHeight = scalingBitmapFactory.outHeight;
            final int requiredWidth = scalingBitmapFactory.outWidth;

            // Cleared so that the second pass decodes real pixels using the same options object.
            scalingBitmapFactory.inJustDecodeBounds = false;
            scalingBitmapFactory.inPreferredConfig = Bitmap.Config.RGB_565;
            scalingBitmapFactory.inDither = true;
            destinationBitmap = BitmapFactory.decodeStream(contentImagestream, null,
                    scalingBitmapFactory);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (verifyTypeInputStream != null) {
                    verifyTypeInputStream.close();
                }
                if (contentImagestream != null) {
                    contentImagestream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return destinationBitmap;
    }
   /**
    * Builds an untitled dialog that cannot be cancelled by back or an outside touch, from the same
    * layout as the fragment, and wires only the cancel view.
    */
   public void cameraDialog(){
       final Dialog dialog = new Dialog(activity);
       dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
       dialog.setCancelable(false);
       dialog.setContentView(R.layout.fragment_addprofile);
       TextView tv_manualVerification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
       TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
       TextView tv_instanceVerification = (TextView) dialog.findViewById(R.id.tv_instanceVerification);
       tv_cancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                dialog.cancel();
           }
       });
   }
    /**
     * Storage-only counterpart of checkCallPermission; it also always returns false.
     */
    private boolean checkStoragePermission() {
        if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            askCallPermission(false);
        } else {
           gallaryIntent();
        }
        return false;
    }
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so no network events are delivered while the
        // fragment is stopped.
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
    public void onResume() {
        // Hides the host activity's showProfile view for as long as this screen is in front.
        super.onResume();
        ((MainActivity) getActivity()).showProfile.setVisibility(View.GONE);
        AppData.activityResumed();
    }
    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
    @Override
    public void onStart() {
        super.onStart();
        // greenrobot EventBus calls the onEventMainThread methods of registered subscribers on the
        // UI thread, which lets the handler touch views directly.
        EventBus.getDefault().register(this);
    }
    /**
     * Tokens are the request tag plus " True" or " False", compared case-insensitively. A True
     * token only means a response arrived; the JSON "success" flag still decides the outcome.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("UPLOAD_PROFILE True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                JSONObject jsonObject = customEvent.getJsonObject();
                // A missing or non-boolean "success" throws here and leaves isSuccess false, so no
                // toast and no reload follow.
                isSuccess = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                Toast.makeText(activity, "Image Updated...", Toast.LENGTH_SHORT).show();
                // After a successful upload the config is fetched again, so the image view ends up
                // showing the server's URL rather than only the local bitmap.
                getConfigDetails();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("UPLOAD_PROFILE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }else if (customEvent.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS_PROFILE True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                JSONObject jsonObject = customEvent.getJsonObject();
                isSuccess = jsonObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                user = ConfigDetails.fromJson(customEvent.getJsonObject());
                if (user != null) {
                    ((MainActivity) getActivity()).showProfile.setVisibility(View.GONE);
                     setPreferenceItem(user);
                }
            } else {
                // Uses the server's errorMessage when present, otherwise the generic failure
                // string.
                String failure = null;
                try {
                    failure = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    failure = activity.getString(R.string.failure);
                }
                // Info.response holds the message only while showMessage runs and is cleared right
                // after.
                Info.response = failure;
                Utils.showMessage(activity, failure);
                Info.response = null;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS_PROFILE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
    /**
     * Relabels the upload button as a change-photo action and has Glide load the profile image URL
     * into the round view.
     */
    private void setPreferenceItem(ConfigDetails user) {
        upload_pics.setText(activity.getString(R.string.IDS_Change_Photo));
        if(user != null){
            String imageURL = user.getProfileImageURL();
            Glide.with(activity).load(imageURL).into(captureCircleImage);
        }else {
            LogFile.e("Debug : ", "Debug Login Success User object null");
        }
    }
    /**
     * Requests a 1:1 crop scaled to 256x256, returned inline as a bitmap. The read and write grant
     * flags let the crop app open the content URI. If no app handles the intent, only a toast is
     * shown and nothing is uploaded.
     */
    private void performCrop(Uri picUri) {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cropIntent.setDataAndType(picUri, "image/*");
            cropIntent.putExtra("crop", true);
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            cropIntent.putExtra("return-data", true);
            startActivityForResult(cropIntent, PIC_CROP);
        } catch (ActivityNotFoundException anfe) {
            String errorMessage = "Whoops - your device doesn't support the crop action!";
            Toast toast = Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
