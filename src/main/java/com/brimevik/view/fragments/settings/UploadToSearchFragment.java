/*
 * Lets the user pick a gallery image or a video, turns the image or several video frames into
 * Base64 JPEG text, and posts each one to an image-upload endpoint. Each upload response adds a
 * product/confidence pair to terminal_array. Once enough pairs are in (one for an image, five for
 * a video), the array is posted to fetch a product list. For a video, the uploads run one after
 * another: each response starts the next frame's upload, with counter tracking the step. The
 * product-list result comes back through EventBus events handled on the main thread. A non-empty
 * list pops this screen off the back stack after a short delay.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.network.ImageUploadRequest;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadToSearchFragment extends Fragment {
    /**
     * Chooses how upload responses are handled: "1" means video frames, "2" means a single gallery
     * image. The sheet's click handlers set it before the picker opens.
     */
    String selection = "";
    private Activity activity;
    private MainActivity navActivity;
    BottomSheetDialog bottomSheetDialog;
    Button btn_selectfile;
    /**
     * bm1 to bm5 hold the video frames taken at 5%, 20%, 30%, 50% and 70% of the clip; bitmap
     * holds the picked gallery image.
     */
    Bitmap bitmap, bm1, bm2, bm3, bm4, bm5;
    private static final String TAG = "";
    /**
     * Request code matched in onRequestPermissionsResult against the storage permission request
     * made from onCreateView.
     */
    private int REQUEST_CODE_PERMISSIONS = 101;
    private final String[] REQUIRED_PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
    };
    Boolean status = false;
    private static final int OPEN_DOCUMENT_CODE = 0;
    /**
     * Used for both the image picker and the video picker; selection, not the request code, tells
     * onActivityResult which one returned.
     */
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 1;
    private static final int FILE_SELECT_CODE = 11;

    /**
     * Step of the video upload chain: set to 1 after the first frame is sent, raised once per
     * response, and the product-list request fires when it reaches 6.
     */
    int counter = 0;
    /**
     * Clip length in microseconds, the unit getFrameAtTime expects; frame positions are
     * percentages of it.
     */
    long duration = 0;
    /**
     * Collects one {trigger_id, score} object per upload response and is sent whole as the
     * product-list request body; reset on every new pick.
     */
    JSONArray terminal_array = new JSONArray();
    String real_path, stringUri;
    /**
     * Raised to 1 before an image upload so that the image's single response triggers the
     * product-list request; lowered again once that request is sent.
     */
    int cameraCounter;
    /**
     * Created lazily on first upload and stopped and dropped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        navActivity = (MainActivity) super.getActivity();
        // Broadcasts the screen title under the "Header" action so a local receiver can update the
        // shared header.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_UPLOAD_TO_SEARCH));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.uploadtosearch, container, false);
        Constants.setHeaderContent(activity, view, 0);
        btn_selectfile = view.findViewById(R.id.btn_selectfile);
        btn_selectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is built on every tap, and the field keeps the latest one so
                // onActivityResult can cancel it after a pick.
                bottomSheetDialog = new BottomSheetDialog(activity);
                bottomSheetDialog.setContentView(R.layout.dialog_uploadsearchoption);
                TextView tv_video = bottomSheetDialog.findViewById(R.id.tv_video);
                tv_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selection = "1";
                        select_Video();
                    }
                });
                TextView tv_gallery = bottomSheetDialog.findViewById(R.id.tv_gallery);
                tv_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selection = "2";
                        SELECT_IMAGE();
                    }
                });
                TextView tv_cancel = bottomSheetDialog.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.cancel();
                    }
                });
                bottomSheetDialog.show();
            }
        });
        AppData.activityResumed();
        // Asks for storage access up front; the pickers are still offered if it is refused, and
        // only a toast reports the refusal.
        if (!allPermissionsGranted()) {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
        return view;
    }

    /**
     * Posts one Base64 frame and, on success, either finishes (image) or chains the next frame
     * upload (video). Example for a 10 s video, duration 10,000,000 µs: counter 1 takes the frame
     * at 2,000,000 µs and counter becomes 2; this repeats through counter 4, which takes the
     * 7,000,000 µs frame. At counter 5 no case matches, so counter becomes 6 and the fifth pair
     * triggers the product-list request.
     */
    void uploadImageData(final String encodedFile) {
        ImageUploadRequest mJsonRequest = new ImageUploadRequest(Request.Method.POST, UrlBuilder.imageUploadUrl(), encodedFile,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug :  ImageUploadRequest: url ", UrlBuilder.imageUploadUrl());
                        LogFile.e("Debug :  ImageUploadRequest: response:  ", response.toString());

                        // Image path: one response is enough; with cameraCounter at 1,
                        // getProductListFromTrigger sends the product-list request straight away.
                        if (selection.equalsIgnoreCase("2")) {
                            Utils.dismissLoading(activity);
                            if (response != null) {
                                getProductListFromTrigger(response);
                            }
                        } else if (selection.equalsIgnoreCase("1")) {
                            // Video: upload further frames at growing positions of the clip
                            Bitmap bm = null;
                            switch (counter) {
                                case 1:
                                    // Multiplying before dividing keeps precision in long
                                    // arithmetic: 10,000,000 × 20 / 100 = 2,000,000 µs.
                                    long intialPos1 = (duration * 20) / 100;
                                    bm2 = retriveVideoFrameFromVideo(real_path, intialPos1);
                                    bm = bm2;
                                    break;
                                case 2:
                                    long intialPos2 = (duration * 30) / 100;
                                    bm3 = retriveVideoFrameFromVideo(real_path, intialPos2);
                                    bm = bm3;
                                    break;
                                case 3:
                                    long intialPos3 = (duration * 50) / 100;
                                    bm4 = retriveVideoFrameFromVideo(real_path, intialPos3);
                                    bm = bm4;
                                    break;
                                case 4:
                                    long intialPos4 = (duration * 70) / 100;
                                    bm5 = retriveVideoFrameFromVideo(real_path, intialPos4);
                                    // The loading indicator is dismissed here although the fifth
                                    // upload is still outstanding.
                                    Utils.dismissLoading(activity);
                                    bm = bm5;
                                    break;
                            }
                            // counter is raised only after the next upload is queued. The response
                            // is handled later on the main thread, so it still sees the raised
                            // value. If a frame cannot be read, the chain stops and no further
                            // uploads start.
                            if (counter < 5 && bm != null) {
                                String img = convertBitmapToString(bm);
                                uploadImageData(img);
                                counter++;
                                if (response != null) {
                                    getProductListFromTrigger(response);
                                }
                            } else {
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
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.toString());
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.getMessage());
                Utils.dismissLoading(activity);
            }
        });
        // Reused across the whole chain so the frame uploads share one queue; after onDestroy a
        // new call would build a fresh one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(mJsonRequest);
    }

    /**
     * Compresses at JPEG quality 50 and encodes with Base64.DEFAULT, which wraps lines in the
     * output. A null bitmap would throw here, so callers check for null first.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    private void SELECT_IMAGE() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_TAKE_GALLERY_VIDEO);
    }

    private void select_Video() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, REQUEST_TAKE_GALLERY_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker (any result other than RESULT_OK) or a missing intent does nothing,
        // and the sheet stays open.
        if (requestCode == REQUEST_TAKE_GALLERY_VIDEO && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            } else {
                // Starting a new array drops pairs left from an earlier pick, so each search sends
                // only its own results.
                terminal_array = new JSONArray();
                if (selection.equalsIgnoreCase("2")) {
                    bottomSheetDialog.cancel();
                    Uri selectedImage = data.getData();
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), selectedImage);
                        String result = convertBitmapToString(bitmap);
                        // Must be raised before the upload so the response sees cameraCounter ==
                        // 1; an IOException from decoding skips the upload but leaves the counter
                        // raised.
                        cameraCounter++;
                        uploadImageData(result);
                        Utils.showLoading(getActivity());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (selection.equalsIgnoreCase("1")) {
                    bottomSheetDialog.cancel();
                    Uri videoUri = data.getData();
                    // The content URI is resolved to a file path because both MediaPlayer.create
                    // and MediaMetadataRetriever.setDataSource are given that path.
                    real_path = (getPath(videoUri));
                    MediaPlayer mp = real_path == null ? null : MediaPlayer.create(activity, Uri.parse(real_path));
                    if (mp == null) {
                        return;
                    }
                    // getDuration returns milliseconds; multiplying by 1000 converts to
                    // microseconds, e.g. 10,000 ms becomes 10,000,000 µs.
                    duration = mp.getDuration() * 1000L;
                    // The player is needed only to read the length, so it is released at once.
                    mp.release();
                    long intialPos = (duration * 5) / 100;
                    bm1 = retriveVideoFrameFromVideo(real_path, intialPos);
                    if (bm1 == null) {
                        return;
                    }
                    String result = convertBitmapToString(bm1);
                    uploadImageData(result);
                    Utils.showLoading(getActivity());
                    // Set after queuing the upload; the response handler runs later and reads
                    // counter as 1, which selects the 20% frame next.
                    counter = 1;
                }
            }
        }
    }

    /**
     * greenrobot EventBus calls this method on the main thread for each posted CustomEvent while
     * the fragment is registered (onStart to onStop). The tokens are the tags passed to the
     * service calls, with a "True" or "False" suffix.
     */
    public void onEventMainThread(CustomEvent event) {
        // Token matching ignores case.
        if (event.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER True")) {
            Utils.dismissLoading(activity);
            //Product List from trigger response
            Boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException exception) {
            }
            if (success) {
                // A non-empty list leads to navigation, and the return skips the final dismiss and
                // the reset of Info.response.
                Info.productListFromTriggerList = ProductListFromTrigger.listFromJson(event.getJsonObject());
                if (Info.productListFromTriggerList != null && Info.productListFromTriggerList.size() > 0) {
                    navigateToProductScreen();
                    return;
                } else {
                    String message = null;
                    try {
                        message = event.getJsonObject().getString("errorMessage");
                        // Only this exact message (compared ignoring case) shows a toast and
                        // returns early; other messages fall through to the shared cleanup.
                        if (message.equalsIgnoreCase("product list not found.")) {
                            Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (JSONException j) {
                    }
                }
            } else {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                    Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
                } catch (JSONException j) {
                }
                // Info.response is set to the error here but cleared again a few lines below,
                // before this handler ends.
                Info.response = error;
                Info.productListFromTriggerList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER False")) {
            // A failed product-list call empties the shared list in place.
            Info.productListFromTriggerList.clear();
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("POST_IMAGE_CALL True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException exception) {
            }
            if (!success) {
                String error = "";
                try {
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException j) {
                }
                Info.response = error;
                Info.productListFromTriggerList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("POST_IMAGE_CALL False")) {
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().unregister(UploadToSearchFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Appends the response's product and confidence as one entry, then sends the whole array once
     * a video has reached counter 6 or an image has set cameraCounter to 1. If either key is
     * missing, get throws, the exception is swallowed, nothing is appended, and false is returned.
     */
    boolean getProductListFromTrigger(JSONObject data) {
        boolean response = false;
        JSONObject object = new JSONObject();
        try {
            object.put("trigger_id", data.get("product"));
            object.put("score", data.get("confidence"));
            terminal_array.put(object);
            if (counter == 6 || cameraCounter == 1) {
                String url = UrlBuilder.getProductListFromTrigger();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonArrayWithHeader(getActivity(), Request.Method.POST, url, terminal_array, "PRODUCT_LIST_FROM_TRIGGER");
                response = true;
                // Lowering cameraCounter back to 0 stops a later response from sending the request
                // again.
                cameraCounter--;
            }
        } catch (JSONException e) {
        }
        return response;
    }


    public void navigateToProductScreen() {
        // The no-argument Handler binds to the calling thread's looper, which here is the main
        // thread, since the caller runs from onEventMainThread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set just before popping, so the screen below can see that it was
                // reached from here.
                Info.isComeFromStream = true;
                navActivity.getSupportFragmentManager().popBackStack();
            }
        }, 2000);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Checks the current permission state again rather than reading grantResults; a
            // partial grant still counts as not granted.
            if (!allPermissionsGranted()) {
                Toast.makeText(activity, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false as soon as any listed permission is missing; the empty list would count as
     * granted.
     */
    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * One-argument getFrameAtTime returns the sync frame nearest timeUs, not always the exact
     * frame. Any exception, such as an unreadable path, yields null, and the retriever is released
     * in every case.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath, long timeUs) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever.getFrameAtTime((timeUs));
        } catch (Exception e) {
        } finally {
            if (mediaMetadataRetriever != null) {
                try { mediaMetadataRetriever.release(); } catch (IOException ignored) { }
            }
        }
        return bitmap;
    }

    /**
     * Reads the DATA column of the first row, which holds a file path. Returns null when the query
     * gives no cursor, and the cursor is closed on every other path.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps AppData's resumed/paused state in step with this fragment's lifecycle; onPause
        // below reports the other half.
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
        // Registration begins here; onEventMainThread receives no product-list results before
        // onStart or after onStop.
        EventBus.getDefault().register(UploadToSearchFragment.this);
    }

}
