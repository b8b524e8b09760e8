/*
 * Lets the user start a product search from the live camera, a gallery image or a gallery video,
 * uploads the picture or video frames, and opens a product screen with the matches. An image pick
 * is sent as one Base64 JPEG. A video pick sends a frame at 5% of its length, and each upload
 * response then sends the next frame at 20%, 30%, 50% and 70%, with the shared counter field
 * tracking progress. Each response's product and confidence are appended to terminal_array, which
 * is posted to the product-list endpoint after the image response or the fifth video response. The
 * reply comes back through EventBus to onEventMainThread, which only receives it while the
 * fragment is registered between onStart and onStop.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.kinesisvideo.demoapp.fragment.CameraFragment;
import com.brimevik.kinesisvideo.demoapp.fragment.SQSProductIdFragment;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.network.ImageUploadRequest;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below are shared by the click listeners, the pick result and the Volley callbacks, so
 * they carry search state across asynchronous calls.
 */
public class Fragment_Video_capture extends Fragment {
    private final static String TAG = "";
    RelativeLayout rl_livecapture, rl_upload_videoSearch, rl_upload_imageSearch, rl_viewSearch,rl_cancel;
    LinearLayout ll_text;

    /**
     * Used as the request code for both the image pick and the video pick; onActivityResult tells
     * them apart by selection, not by this code.
     */
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 1;


    private static final int OPEN_DOCUMENT_CODE = 0;

    String stringUri;
    /**
     * Set to "1" for a video search and "2" for an image search before the picker opens; the
     * upload callback reads it when each response arrives.
     */
    String selection = "";

    private SharedPreferences sharedPreferences;

    private final static int FILE_SELECT_CODE = 11;

    private int REQUEST_CODE_PERMISSIONS = 101;

    /**
     * Checked when the view is created; a denial is only reported with a toast and does not block
     * the picks.
     */
    private final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * File-system path of the picked video, from getPath; every frame is read again from this
     * path.
     */
    String real_path;

    /**
     * Frames taken at 5%, 20%, 30%, 50% and 70% of the video's duration, in that order.
     */
    Bitmap bm1, bm2, bm3, bm4, bm5;
    Boolean status = false;

    /**
     * duration is the video length in milliseconds. counter is 1 after the first frame is sent,
     * rises with each response, and reaches 6 when the fifth response arrives, which is when the
     * list request goes out.
     */
    int duration = 0;
    int counter = 0;
    /**
     * Passed to the next screen as its "flag" argument; "1" marks a search where the server
     * reported no product list, "0" any other.
     */
    String checkFlag="0";


    private Activity activity;
    Bitmap bitmap;
    /**
     * Raised to 1 by an image pick and lowered again by getProductListFromTrigger when it sends
     * the list, so a single image response is enough to trigger the request.
     */
    int cameraCounter;
    /**
     * Created on the first upload and cleared in onDestroy.
     */
    private RequestQueue requestQueue;

    public Fragment_Video_capture() {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout;
        layout = inflater.inflate(R.layout.fragment_video_capture, container, false);
        // Cached because the click listeners and network callbacks use it after the view is built.
        activity = super.getActivity();


        sharedPreferences = getActivity().getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(), layout, 0);


        // Flags in Info set elsewhere cause an immediate jump on creation: isComeFromStream opens
        // SQSProductIdFragment and isProductScreen opens CameraFragment. Each flag is cleared
        // afterwards, so returning here does not jump again.
        if (Info.isComeFromStream) {
            navigateToProductScreen(false);
            Info.isComeFromStream = false;
        }
        if (Info.isProductScreen) {
            navigateToProductScreen(true);
            Info.isProductScreen = false;
        }

        rl_cancel = (RelativeLayout) layout.findViewById(R.id.rl_cancel);
        rl_cancel.setVisibility(View.INVISIBLE);
        // Cancel only brings the option buttons back. It touches neither the request queue nor
        // counter, so uploads already queued still run.
        rl_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rl_upload_videoSearch.setVisibility(View.VISIBLE);
                ll_text.setVisibility(View.VISIBLE);
                rl_upload_imageSearch.setVisibility(View.VISIBLE);
                rl_viewSearch.setVisibility(View.VISIBLE);
                rl_livecapture.setVisibility(View.VISIBLE);
                rl_cancel.setVisibility(View.INVISIBLE);
            }
        });


        ll_text = (LinearLayout) layout.findViewById(R.id.ll_text);

        rl_livecapture = (RelativeLayout) layout.findViewById(R.id.rl_livecapture);
        rl_upload_videoSearch = (RelativeLayout) layout.findViewById(R.id.rl_upload_videoSearch);


        rl_upload_imageSearch = (RelativeLayout) layout.findViewById(R.id.rl_upload_imageSearch);


        // Replaces the container with the camera screen and adds it to the back stack, so Back
        // returns here.
        rl_livecapture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CameraFragment newFragment = new CameraFragment();
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, newFragment, newFragment.getClass().getSimpleName());
                transaction.addToBackStack(newFragment.getClass().getSimpleName());
                transaction.commit();

            }
        });
        rl_viewSearch = (RelativeLayout) layout.findViewById(R.id.rl_viewSearch);
        rl_upload_videoSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                selection = "1";
                select_Video();
            }
        });

        rl_upload_imageSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                selection = "2";
                SELECT_IMAGE();
            }
        });
        rl_viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_ViewPastSearch newFragment = new Fragment_ViewPastSearch();
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, newFragment, newFragment.getClass().getSimpleName());
                transaction.addToBackStack(newFragment.getClass().getSimpleName());
                transaction.commit();

            }
        });
        // Asks only when at least one of the two storage permissions is missing; the answer
        // arrives in onRequestPermissionsResult.
        if (!allPermissionsGranted()) {
            requestPermissions(
                    REQUIRED_PERMISSIONS,
                    REQUEST_CODE_PERMISSIONS);
        }

        return layout;
    }


    /**
     * Posts one Base64 image to the upload URL. In a video search each success callback sends the
     * next frame itself, so the five frames go one after another, never in parallel.
     */
    void uploadImageData(final String value) {
        ImageUploadRequest jsObjRequest = new ImageUploadRequest(
                Request.Method.POST, UrlBuilder.imageUploadUrl(), value,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug :  ImageUploadRequest: url ", UrlBuilder.imageUploadUrl());
                        LogFile.e("Debug :  ImageUploadRequest: response:  ", response.toString());

                        // An image search needs no further uploads; its single response goes
                        // straight on to the product-list step.
                        if (selection.equalsIgnoreCase("2")) {

                            Toast toast = Toast.makeText(activity, "Analyzing file...", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            if (response != null) {
                                getProductListFromTrigger(response);
                            }

                        } else if (selection.equalsIgnoreCase("1")) {
                            // Each response triggers the upload of the next frame, taken further into the video
                            Bitmap b = null;
                            if (counter == 1) {
                                // Take a 10 s clip: duration is 10,000 ms, so 20% is 2,000,000
                                // µs. The long cast comes before the multiply, so the microsecond
                                // value cannot overflow int for long clips.
                                long timeUs = ((long) duration * 1000 * 20) / 100;
                                bm2 = retriveVideoFrameFromVideo(real_path, timeUs);

                                b = bm2;

                            } else if (counter == 2) {
                                // Same conversion at 30%: a 10,000 ms clip gives 3,000,000 µs.
                                long timeUs = ((long) duration * 1000 * 30) / 100;
                                bm3 = retriveVideoFrameFromVideo(real_path, timeUs);
                                Toast toast = Toast.makeText(activity, "Analyzing file...", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                b = bm3;

                            } else if (counter == 3) {
                                long timeUs = ((long) duration * 1000 * 50) / 100;
                                Toast toast = Toast.makeText(activity, "Analyzing file...", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                bm4 = retriveVideoFrameFromVideo(real_path, timeUs);

                                b = bm4;

                            } else if (counter == 4) {
                                long timeUs = ((long) duration * 1000 * 70) / 100;
                                Toast toast = Toast.makeText(activity, "Analyzing file...", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                bm5 = retriveVideoFrameFromVideo(real_path, timeUs);

                                b = bm5;

                            }
                            // After the fourth response counter is 5 and no branch above takes a
                            // frame, so b stays null and the fifth response goes to the else
                            // branch. Each response is still passed on so its product is added to
                            // terminal_array.
                            if (counter < 5 && b != null) {
                                String s = convertBitmapToString(b);
                                uploadImageData(s);
                                counter++;
                                if (response != null) {
                                    getProductListFromTrigger(response);
                                }

                            } else {
                                // Raising counter to 6 before the call is what makes
                                // getProductListFromTrigger send the collected list for the fifth
                                // response.
                                counter++;
                                if (response != null) {
                                    getProductListFromTrigger(response);
                                    Utils.dismissLoading(activity);
                                }
                            }


                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed upload ends a video search, since the next frame is only sent from the
                // success callback.
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.toString());
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.getMessage());
                Utils.dismissLoading(activity);
            }
        });

        // Adding request to request queue
        if (requestQueue == null) {
            // Rebuilt here after onDestroy has stopped and cleared the old queue.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(jsObjRequest);
    }

    /**
     * Compresses to JPEG at quality 50 and Base64-encodes with DEFAULT flags, which wrap the text
     * with line breaks; the string becomes the upload body value.
     */
    public String convertBitmapToString(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] imageByte = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageByte, Base64.DEFAULT);
    }

    /**
     * Opens the gallery image picker; the choice returns to onActivityResult.
     */
    private void SELECT_IMAGE() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_TAKE_GALLERY_VIDEO);
    }

    /**
     * Opens the gallery video picker under the same request code as the image picker.
     */
    private void select_Video() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_TAKE_GALLERY_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick that carries data is handled; a cancelled picker leaves all state
        // unchanged.
        if (requestCode == REQUEST_TAKE_GALLERY_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    terminal_array = new JSONArray();
                    if (selection.equalsIgnoreCase("2")) {
                        Uri selectedImageUri = data.getData();
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImageUri);
                            String s = convertBitmapToString(bitmap);
                            // cameraCounter goes to 1 so that the response to this upload triggers
                            // the list request.
                            cameraCounter++;
                            uploadImageData(s);
                            Toast toast = Toast.makeText(activity, "Uploading file…", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            // While the upload runs, only the cancel control stays visible.
                            rl_upload_videoSearch.setVisibility(View.INVISIBLE);
                            ll_text.setVisibility(View.INVISIBLE);
                            rl_upload_imageSearch.setVisibility(View.INVISIBLE);
                            rl_viewSearch.setVisibility(View.INVISIBLE);
                            rl_livecapture.setVisibility(View.INVISIBLE);
                            rl_cancel.setVisibility(View.VISIBLE);


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (selection.equalsIgnoreCase("1")) {

                        // The path is used twice: by MediaPlayer to read the duration and by
                        // MediaMetadataRetriever to read frames.
                        real_path = getPath(data.getData());
                        MediaPlayer mp = real_path == null ? null : MediaPlayer.create(activity, Uri.parse(real_path));
                        if (mp == null) {
                            Toast.makeText(activity, "Unable to open the selected video.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // duration in milliseconds; frame times are converted to microseconds, as expected by getFrameAtTime
                        duration = mp.getDuration();
                        // First frame at 5%: a 10,000 ms clip gives 500,000 µs.
                        long timeUs = ((long) duration * 1000 * 5) / 100;
                        // The player is only needed for the duration, so it is released before any
                        // frame is read.
                        mp.release();
                        bm1 = retriveVideoFrameFromVideo(real_path, timeUs);
                        if (bm1 == null) {
                            Toast.makeText(activity, "Unable to read the selected video.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String s = convertBitmapToString(bm1);

                        uploadImageData(s);
                        // The option buttons are hidden one second later rather than at once.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(activity, "Uploading file…", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                rl_upload_videoSearch.setVisibility(View.INVISIBLE);
                                ll_text.setVisibility(View.INVISIBLE);
                                rl_upload_imageSearch.setVisibility(View.INVISIBLE);
                                rl_viewSearch.setVisibility(View.INVISIBLE);
                                rl_livecapture.setVisibility(View.INVISIBLE);
                                rl_cancel.setVisibility(View.VISIBLE);
                            }
                        }, 1000);


                        // uploadImageData only queues the request, and Volley delivers responses
                        // on a later main-thread turn, so the first response already sees counter
                        // set to 1.
                        counter = 1;
                    }
                }
            }
        }
    }


    /**
     * Entries are appended once per upload response. A new pick starts an empty array, so a list
     * request carries only the entries of its own search.
     */
    JSONArray terminal_array = new JSONArray();

    /**
     * Gets api calls response
     *
     * @param eventObj the event obj
     **/
    public void onEventMainThread(CustomEvent eventObj) {
        // Handles the product-list reply. A successful reply with products opens
        // SQSProductIdFragment with flag "0". A successful empty reply whose errorMessage is
        // "product list not found." opens it with flag "1". Any other empty reply stays on this
        // screen.
        if (eventObj.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String error = "";
            try {
                // A missing or non-boolean success field leaves isSuccess false, so the reply is
                // treated as a failure.
                isSuccess = eventObj.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }
            if (isSuccess == true) {
                // The parsed list is kept in Info, where the next screen can reach it.
                Info.productListFromTriggerList = ProductListFromTrigger.listFromJson(eventObj.getJsonObject());
                if (Info.productListFromTriggerList != null && Info.productListFromTriggerList.size() > 0) {
                    navigateToProductScreen(false);
                    Info.isComeFromStream = false;
                    checkFlag="0";
                    return;

                } else {

                    try {
                        error = eventObj.getJsonObject().getString("errorMessage");
                        if (error.equalsIgnoreCase("product list not found.")) {
                            checkFlag="1";
                            navigateToProductScreen(false);
                            Info.isComeFromStream = false;
                        }

                    } catch (JSONException e) {
                    }

                }


            } else {

                try {
                    error = eventObj.getJsonObject().getString("errorMessage");
                    Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                }

                // Info.response is set to the error here and set to null again a few lines further
                // on, before the method returns.
                Info.response = error;
                Info.productListFromTriggerList = new ArrayList<>();
            }

            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (eventObj.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER False")) {
            // A reply under the False token empties the shared list that Info holds.
            Info.productListFromTriggerList.clear();
            Utils.dismissLoading(activity);
        } else if (eventObj.getToken().equalsIgnoreCase("POST_IMAGE_CALL True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String error = "";
            try {
                isSuccess = eventObj.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }
            // For an image post, success only dismisses the loading indicator; on failure the
            // error and an empty list are stored in Info.
            if (isSuccess == false) {

                try {
                    error = eventObj.getJsonObject().getString("errorMessage");

                } catch (JSONException e) {
                }

                Info.response = error;
                Info.productListFromTriggerList = new ArrayList<>();
            }

            Utils.dismissLoading(activity);

        } else if (eventObj.getToken().equalsIgnoreCase("POST_IMAGE_CALL False")) {
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStop() {
        // Paired with the registration in onStart, so events reach this fragment only while it is
        // started.
        super.onStop();
        // Unregister
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and clearing the queue means a later upload builds a new one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Appends one {trigger_id, score} entry built from the response's product and confidence
     * fields. It posts the whole array when the video search is finished (counter 6) or an image
     * search is pending (cameraCounter 1), and returns true only then. If either field is missing,
     * JSONObject.get throws, the entry is not appended and false is returned.
     */
    boolean getProductListFromTrigger(JSONObject response) {
        Boolean IsContain = false;
        final JSONObject object = new JSONObject();
        try {
            object.put("trigger_id", response.get("product"));
            object.put("score", response.get("confidence"));
            terminal_array.put(object);

            if (counter == 6 || cameraCounter == 1) {


                String url = UrlBuilder.getProductListFromTrigger();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonArrayWithHeader(getActivity(), Request.Method.POST, url, terminal_array, "PRODUCT_LIST_FROM_TRIGGER");
                // Lowering cameraCounter back to 0 stops later responses from sending the list
                // again.
                cameraCounter=cameraCounter-1;
                return true;
            }

        } catch (JSONException e) {
        }
        return IsContain;
    }

    /**
     * Two seconds after the call, clears isComeFromStream and pops the top entry off the back
     * stack.
     */
    public void navigateToProductScreen() {
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        Info.isComeFromStream = false;
                        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();

                    }
                }, 2000);
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Checks the current grant state again instead of reading grantResults; a denial only
            // shows a toast.
            if (!allPermissionsGranted()) {
                Toast.makeText(
                       activity,
                        "Permissions not granted by the user.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted, and true only when every one is.
     */
    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * timeUs is passed straight to getFrameAtTime, which takes microseconds; callers pass
     * duration-scaled microsecond values. The result is null if the source cannot be read, and the
     * retriever is released either way.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath, long timeUs) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();

            mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever.getFrameAtTime(timeUs);
        } catch (Exception e) {
            // frame could not be read; whatever was obtained is returned
        } finally {
            if (mediaMetadataRetriever != null) {
                // release is declared to throw IOException in the SDK this compiles against, so it
                // is caught here; the retriever is freed whether or not a frame was read.
                try { mediaMetadataRetriever.release(); } catch (IOException ignored) { }
            }
        }
        return bitmap;
    }

    /**
     * Reads the file path of the picked item from the MediaStore DATA column, which has the same
     * name for images and videos. Returns null when the query gives no cursor. The finally block
     * closes the cursor even though the value is returned from inside the try.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } else
            return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to AppData so it can track whether the screen is in the foreground.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        // Registration makes onEventMainThread receive posted events on the main thread until
        // onStop.
        super.onStart();
        // Event Bus Register
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces the container with CameraFragment when true or SQSProductIdFragment when false,
     * passes checkFlag as the "flag" argument, and adds the screen to the back stack. Uses
     * getActivity(), so it must run while the fragment is attached.
     */
    public void navigateToProductScreen(boolean isComeFromMainCamera) {
        Fragment newFragment;
        if (isComeFromMainCamera) {
            newFragment = new CameraFragment();
        } else {
            newFragment = new SQSProductIdFragment();
        }
        Bundle bundle=new Bundle();
        bundle.putString("flag",checkFlag);
        newFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, newFragment, newFragment.getClass().getSimpleName());
        transaction.addToBackStack(newFragment.getClass().getSimpleName());
        transaction.commit();
    }
}
