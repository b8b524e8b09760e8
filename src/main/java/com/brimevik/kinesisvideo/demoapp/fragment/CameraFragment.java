/*
 * Shows a live camera preview on a TextureView, repeatedly grabs the current frame, encodes it as
 * Base64 JPEG and posts it to an image upload endpoint. The product and confidence from each
 * upload response are collected, and after five results they are posted together to a product-list
 * lookup. The lookup's outcome arrives through EventBus in onEventMainThread, which either stores
 * the matched products and pops the fragment after a delay, or restarts the upload loop. A
 * 30-second CountDownTimer bounds the scan. The shared isLive flag gates the loop, since
 * getVideoFrameAndUpload returns at once while it is false.
 */
package com.brimevik.kinesisvideo.demoapp.fragment;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.brimevik.R;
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
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the TextureView's listener, so opening and releasing the camera follow the
 * lifetime of the texture surface.
 */
public class CameraFragment extends Fragment implements TextureView.SurfaceTextureListener {

    private static final String TAG = CameraFragment.class.getSimpleName();

    /**
     * A reference to the navActivity that I will dock to.
     */
    private MainActivity navActivity;

    public static final String KEY_STREAM_NAME = "streamName";
    public static final String KEY_MEDIA_SOURCE_CONFIGURATION = "mediaSourceConfiguration";
    /**
     * Static, so the number keeps growing across fragment instances; creteDir raises it to name
     * each new capture file.
     */
    private static int imageCount = 0;
    private SharedPreferences sharedPreferences;
    private Button mStartStreamingButton;
    private String mStreamName;
    private Camera mCamera;
    private TextureView textureView;
    private ImageView imageView;
    TextView tv_cancel;
    ImageView img_backserach;
    private File filePath;
    private SurfaceTexture surfaceTexture;
    private TextView txtTimer;
    private ProgressBar progressBar;
    private CountDownTimer timeCounter;
    /**
     * Number of timer ticks so far; it drives both the progress bar and the timer label.
     */
    private int counter = 0;
    /**
     * True while frames should keep being uploaded; cleared by pauseStreaming, stopStreaming and
     * onDestroyView.
     */
    private boolean isLive = false;
    /**
     * Created on first use in getVideoFrameAndUpload and reused after that, so onDestroyView can
     * stop any requests still queued.
     */
    private RequestQueue requestQueue;
    /**
     * Collects one trigger_id/score entry per upload response until a batch of five is posted.
     */
    JSONArray terminal_array = new JSONArray();
    /**
     * Counts down from 5 as results arrive; onEventMainThread sets it back to 5 after the batch
     * answer.
     */
    int counterIndex = 5;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast fails with ClassCastException unless the host activity is a MainActivity.
        navActivity = (MainActivity) super.getActivity();
        int permission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous. If the permission is still missing when the surface
            // appears, onSurfaceTextureAvailable returns without a camera, and onResume tries
            // again while mCamera is null.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    9393);
        }
        boolean value = Info.isVideoAlreadyOpened;
        // Sets the shared flag to true every time this view is created.
        Info.isVideoAlreadyOpened = true;
        View mView = inflater.inflate(R.layout.fragment_camera, container, false);
        sharedPreferences = getActivity().getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        Constants.setHeaderContent(getActivity(), mView, 0);
        tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        img_backserach = (ImageView) mView.findViewById(R.id.img_backserach);

        txtTimer = mView.findViewById(R.id.txtTimer);
        progressBar = mView.findViewById(R.id.progressBar);
        textureView = mView.findViewById(R.id.texture);
        imageView = mView.findViewById(R.id.imageView);
        // Once the texture surface exists, onSurfaceTextureAvailable opens the camera and starts
        // the preview.
        textureView.setSurfaceTextureListener(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The button is only restyled by pause and resume; the two cancel views below carry the
        // click handling.
        mStartStreamingButton = view.findViewById(R.id.start_streaming);
        tv_cancel.setOnClickListener(stopStreamingWhenClicked());
        img_backserach.setOnClickListener(stopStreamingWhenClicked());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes zero sizes because onSurfaceTextureAvailable ignores width and height.
        if (mCamera == null && textureView.isAvailable()) {
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), 0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clearing isLive makes any upload response that still arrives stop at the guard in
        // getVideoFrameAndUpload, and stopping the queue drops pending requests.
        stopTimer();
        isLive = false;
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroyView();
    }

    /**
     * Toggles the scan. Streaming resumes one second after the surface appears, which sets isLive,
     * so a tap after that takes the stop branch: it cancels the timer, restyles the button and
     * pops the back stack 2000 ms later.
     */
    private View.OnClickListener stopStreamingWhenClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLive) {
                    isLive = true;
                    getVideoFrameAndUpload();
                    startTimer();
                } else {
                    stopTimer();
                    pauseStreaming();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Info.isComeFromStream = true;
                            navActivity.getSupportFragmentManager().popBackStack();
                        }
                    }, 2000);
                }
            }
        };
    }

    private void resumeStreaming() {
        try {
            // Remembers the earlier state so that a second upload chain is not started while one
            // is already running. The timer restarts either way, because startTimer cancels any
            // running timer first.
            boolean wasLive = isLive;
            isLive = true;
            Toast.makeText(getActivity(), navActivity.getResources().getString(R.string.IDS_ANALYZING_VIDEO), Toast.LENGTH_SHORT).show();
            mStartStreamingButton.setBackgroundDrawable(ContextCompat.getDrawable(navActivity, R.drawable.capture_now_green_bg));
            mStartStreamingButton.setText(getActivity().getText(R.string.stop_streaming));
            if (!wasLive) {
                getVideoFrameAndUpload();
            }
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only clears the flag and restyles the button. A request already in flight still completes,
     * but its response will not send another frame.
     */
    private void pauseStreaming() {
        try {
            isLive = false;
            mStartStreamingButton.setBackgroundDrawable(ContextCompat.getDrawable(navActivity, R.drawable.capture_now_bg));
            mStartStreamingButton.setText(getActivity().getText(R.string.IDS_CAPTURE_NOW));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the same effect as pauseStreaming.
     */
    private void stopStreaming() {
        try {
            isLive = false;
            mStartStreamingButton.setBackgroundDrawable(ContextCompat.getDrawable(navActivity, R.drawable.capture_now_bg));
            mStartStreamingButton.setText(getActivity().getText(R.string.IDS_CAPTURE_NOW));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Kept even when the permission check below fails.
        surfaceTexture = surface;
        // Without camera permission, no camera is opened and mCamera stays null.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Opens the first back-facing camera. The preview size it reports sets the TextureView's
        // size in pixels, centred in its FrameLayout parent.
        mCamera = Camera.open();
        Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
        textureView.setLayoutParams(new FrameLayout.LayoutParams(
                previewSize.width, previewSize.height, Gravity.CENTER));
        try {
            // An IOException here is ignored and the preview is still started.
            mCamera.setPreviewTexture(surface);
        } catch (IOException t) {
        }

        mCamera.startPreview();

        textureView.setAlpha(1.0f);
        textureView.setRotation(90.0f);
        // Waits 1000 ms after starting the preview before resumeStreaming grabs the first frame.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                resumeStreaming();
            }
        }, 1000);

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Deletes every file in the image directory and the directory itself, then makes the directory
     * again and points filePath at the next numbered PNG. For example, when imageCount is 0 the
     * first call gives CaptureImage1.png. mkdir creates only the last path segment, so the
     * WalletIL/tunity parents must already exist.
     */
    private void creteDir() {
        File myDirectory = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath(), "WalletIL/tunity/Images");
        if (myDirectory.exists()) {

            for (String child : myDirectory.list()) {
                File currentFile = new File(myDirectory.getPath(), child);
                currentFile.delete();
                LogFile.e("Success:::::::::::", "currentFile deleted.." + child);
            }

            myDirectory.delete();
            LogFile.e("Success:::::::::::", "myDirectory deleted..");
        }

        try {
            boolean isCreated = myDirectory.mkdir();
            if (isCreated) {
                LogFile.e("Success:::::::::::", "Directory created");
            } else {
                LogFile.e("Failure:::::::::::", "Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String filepath = myDirectory.getAbsolutePath();
        imageCount++;
        this.filePath = new File(filepath, "CaptureImage" + imageCount + ".png");
    }

    /**
     * Uploads a single frame, shows it in imageView and sends it on a new request queue. The
     * response and any error are only logged.
     */
    private void captureTeamp() {
        Bitmap mBitmap = textureView.getBitmap();
        imageView.setImageBitmap(mBitmap);
        String encodedString = convertBitmapToString(mBitmap);
        ImageUploadRequest imageUploadRequest = new ImageUploadRequest(Request.Method.POST,
                UrlBuilder.imageUploadUrl(),
                encodedString,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug :  ImageUploadRequest: url ", UrlBuilder.imageUploadUrl());
                        LogFile.e("Debug :  ImageUploadRequest: response:  ", response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.toString());
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.getMessage());
            }
        });
        Volley.newRequestQueue(getActivity()).add(imageUploadRequest);
    }

    /**
     * Runs one step of the upload loop. A response goes to getProductListFromTrigger. If that
     * returns false, because fewer than five results are collected or the response lacks the
     * expected keys, the next frame is sent straight away. If it returns true, the loop waits
     * until onEventMainThread restarts it. The error listener only logs, so this chain sends no
     * more frames after an error.
     */
    private void getVideoFrameAndUpload() {
        if (!isLive) {
            return;
        }

        Bitmap mBitmap = textureView.getBitmap();
        String encodedString = convertBitmapToString(mBitmap);
        ImageUploadRequest imageUploadRequest = new ImageUploadRequest(Request.Method.POST,
                UrlBuilder.imageUploadUrl(),
                encodedString,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug :  ImageUploadRequest: url ", UrlBuilder.imageUploadUrl());
                        LogFile.e("Debug :  ImageUploadRequest: response:  ", response.toString());
                        try {
                            if (response != null) {
                                boolean isSuccess = getProductListFromTrigger(response);
                                if (!isSuccess) {
                                    getVideoFrameAndUpload();
                                }
                            } else {
                                getVideoFrameAndUpload();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.toString());
                LogFile.e("Debug :  ImageUploadRequest: error:  ", error.getMessage());
            }
        });
        // Uses a 50000 ms timeout with one retry. The backoff multiplier of 1.0 keeps the retry's
        // timeout at 50000 ms as well.
        imageUploadRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        // Reusing one queue lets onDestroyView stop every request this loop has queued.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(imageUploadRequest);
    }

    /**
     * Encodes the frame as JPEG at quality 100. Base64.DEFAULT inserts line breaks into the
     * output.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        //Bitmap to Base64 String
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Method convert Base64 String to bitmap
     *
     * @param base64String : Base64 String
     * @return Bitmap
     */
    public Bitmap convertBase64ToBitmap(String base64String) throws IllegalArgumentException {
        // Drops everything up to the first comma, so a data-URL prefix such as
        // "data:image/png;base64," is removed. If there is no comma, indexOf gives -1, the start
        // becomes 0 and the whole string is decoded. Malformed Base64 throws
        // IllegalArgumentException, and bytes that are not an image make decodeByteArray return
        // null.
        byte[] decodedString = Base64.decode(base64String.substring(base64String.indexOf(",")  + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    void uploadImageData(String encodedImage) {
        JSONObject jsonImageData = new JSONObject();
        try {
            jsonImageData.put("image", encodedImage);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String url = UrlBuilder.imageUploadUrl();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(),
                Request.Method.POST,
                url,
                null,
                "POST_IMAGE_CALL");
    }

    /**
     * Requests the product id for the fixed stream name "My_Stream" through the shared service
     * manager, with headers, tagged "GET_PRODUCT_ID".
     */
    void getShippingData() {
        String url = UrlBuilder.getProductId("My_Stream");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET,
                url,
                null,
                "GET_PRODUCT_ID");
    }

    /**
     * Adds one entry per upload response and posts the batch when the countdown reaches zero. For
     * example, on the fifth response counterIndex goes from 1 to 0, five entries are posted and
     * true is returned. If "product" or "confidence" is missing, get throws, and false is returned
     * before the entry is added or the count lowered.
     */
    boolean getProductListFromTrigger(JSONObject jsonObject) {
        JSONObject terminal1_json = null;
        terminal1_json = new JSONObject();
        try {
            terminal1_json.put("trigger_id", jsonObject.get("product"));
            terminal1_json.put("score", jsonObject.get("confidence"));
            terminal_array.put(terminal1_json);
            counterIndex--;
            if (counterIndex == 0) {
                String url = UrlBuilder.getProductListFromTrigger();
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonArrayWithHeader(getActivity(),
                        Request.Method.POST,
                        url,
                        terminal_array,
                        "PRODUCT_LIST_FROM_TRIGGER");
                // Starts the next batch empty. The countdown itself is reset only when the
                // lookup's event arrives.
                terminal_array = new JSONArray();
                return true;
            }else{
                return false;
            }
        } catch (JSONException e) {
            // Do Nothing
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop. Under EventBus's naming
        // convention, onEventMainThread is called on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void navigateToProductScreen() {
        // Waits 2000 ms, then sets the shared flag and pops this fragment. Failures, such as the
        // activity already being gone, are only printed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    Info.isComeFromStream = true;
                    navActivity.getSupportFragmentManager().popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
    }

    //onEvent
    public void onEventMainThread(CustomEvent event) {
        // Tokens are compared ignoring case. The "True" branch handles a completed lookup and the
        // "False" branch a failed one. Both reset the countdown before uploading resumes.
        if (event.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER True")) {
            Utils.dismissLoading(getActivity());
            counterIndex = 5;
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // Do Nothing
            }
            String errorMessage;

            // Leaves the screen only when the success flag is true and the parsed list is
            // non-empty. All other outcomes fall through and restart the upload loop.
            if (isSuccess) {
                Info.productListFromTriggerList = ProductListFromTrigger.listFromJson(event.getJsonObject());
                if (Info.productListFromTriggerList != null && Info.productListFromTriggerList.size() > 0) {
                    Toast.makeText(navActivity, "Match found!", Toast.LENGTH_SHORT).show();
                    // stop scanning and leave the screen
                    stopTimer();
                    pauseStreaming();
                    navigateToProductScreen();
                    return;
                }
                Toast.makeText(navActivity, "No matches.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(navActivity, "No matches.", Toast.LENGTH_SHORT).show();
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMessage = "";
                }
                Info.response = errorMessage;
                Info.productListFromTriggerList = new ArrayList<>();
            }
            // Restarts the loop, which returns at once if isLive was cleared meanwhile, for
            // example after the timer finished.
            getVideoFrameAndUpload();
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("PRODUCT_LIST_FROM_TRIGGER False")) {
            counterIndex = 5;
            Info.productListFromTriggerList.clear();
            getVideoFrameAndUpload();
            Utils.dismissLoading(getActivity());
        }
    }

    /**
     * Restarts a 30000 ms timer that ticks every 1000 ms, so about 30 ticks run before onFinish.
     * When it finishes, it pauses streaming and pops the fragment after the usual delay.
     */
    private void startTimer() {
        stopTimer();
        counter = 0;
        timeCounter = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressBar.setProgress(counter);
                // The count is not zero-padded: counter 4 shows "0.4 / 0.30 Seconds" and counter
                // 12 shows "0.12 / 0.30 Seconds".
                txtTimer.setText("0." + counter + " / 0.30 Seconds");
                counter++;
            }

            @Override
            public void onFinish() {
                progressBar.setProgress(30);
                txtTimer.setText("Finish!!");
                pauseStreaming();
                navigateToProductScreen();
            }
        };
        timeCounter.start();
    }

    /**
     * Can safely be called more than once. Nulling the field makes a later call do nothing, and
     * startTimer calls it first.
     */
    public void stopTimer() {
        if (timeCounter != null) {
            timeCounter.cancel();
            timeCounter = null;
        }
    }
}
