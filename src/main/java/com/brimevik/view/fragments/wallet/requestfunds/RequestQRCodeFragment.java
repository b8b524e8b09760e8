/*
 * Shows a request-funds screen that turns the stored mobile number into a QR code with the user's
 * round profile picture stamped in its center, and lets the user email that image. initView, run
 * from onActivityCreated, starts a customer-info request and builds the QR bitmap, whose center
 * image comes either from a bundled drawable or from a stored image loaded by Glide, cropped to a
 * circle and bordered before being drawn over the code into imgQRCode. Network results arrive as
 * CustomEvent objects in onEventMainThread, which receives them only while registered between
 * onStart and onStop. Emailing reads the bitmap back out of imgQRCode, compresses it to JPEG,
 * Base64-encodes it and posts it with the typed address.
 */
package com.brimevik.view.fragments.wallet.requestfunds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.util.barcodescanner.QRCodeEncoder;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestQRCodeFragment extends Fragment implements View.OnClickListener {

        private MyTextView pageTitle;
        /**
         * Serves both as the display target and as the source of the bitmap that gets emailed;
         * until bitmapOverlayToCenter has run it may hold no BitmapDrawable, in which case
         * sendQrCodeViaEmail returns without sending.
         */
        private ImageView imgQRCode;
        private MyEditText etEmail;
        /**
         * Acts as the send button; it is made unclickable while a send request is in flight and
         * clickable again on either SEND_QR_CODE outcome.
         */
        private MyTextView tvEmailQRCode;

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {

            return inflater.inflate(R.layout.fragment_request_qr_code,
                    container, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // initView relies on getView, which is available here because onCreateView has already
            // returned the inflated layout; if it is null nothing is set up.
            initView();

        }

        @Override
        public void onStart() {
            super.onStart();
            // Registration is paired with unregistration in onStop, so events posted outside the
            // started window are not handled by this fragment.
            EventBus.getDefault().register(RequestQRCodeFragment.this);
        }

        @Override
        public void onStop() {
            super.onStop();
            EventBus.getDefault().unregister(RequestQRCodeFragment.this);
        }

        @Override
        public void onResume() {
            super.onResume();

        }

        private void initView() {

            View view = getView();

            if (view == null) {
                return;
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }


            //get customer details
            getCustomInfo();

            //set header content
            Constants.setHeaderContent(getActivity(), view, 9);

            pageTitle = view.findViewById(R.id.pageTitle);
            pageTitle.setVisibility(View.VISIBLE);
            pageTitle.setText(getActivity().getApplicationContext().getString(R.string.IDS_REQUEST_FUND_QR_Code));

            imgQRCode = view.findViewById(R.id.img_qr_image);
            etEmail = view.findViewById(R.id.et_Email);

            // The same MobileNo preference, defaulting to empty, is both the QR payload and the
            // displayed account number.
            String txtPhoneNo = Info.getPreferenceItem(getActivity(), "MobileNo", "");
            generateQRCode(txtPhoneNo);

            MyTextView tvAccount = view.findViewById(R.id.tv_account_number);
            // For example "5551234567" is shown as "MW#  555-123-4567".
            tvAccount.setText("MW#  " + formatPhoneNumber(Info.getPreferenceItem(getActivity(), "MobileNo", "")));

            tvEmailQRCode = view.findViewById(R.id.tv_email_qr_code);
            tvEmailQRCode.setOnClickListener(this);



        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.tv_email_qr_code) {
                sendQrCodeViaEmail();
            }

        }

        private void sendQrCodeViaEmail() {

            // An empty or whitespace-only address shows a hint toast and sends nothing.
            if (!TextUtils.isEmpty(etEmail.getText().toString().trim())) {

                // No BitmapDrawable means the QR has not been drawn yet, so there is nothing to
                // send.
                if (!(imgQRCode.getDrawable() instanceof BitmapDrawable))
                    return;
                Bitmap qrBitmap = ((BitmapDrawable) imgQRCode.getDrawable()).getBitmap();

                String imageData = convertBitmapToString(qrBitmap);

                // An empty encoded string skips the request.
                if (!TextUtils.isEmpty(imageData))
                    sendQRCodeToEmail(etEmail.getText().toString().trim(), imageData);


            } else {

                Toast.makeText(getActivity(), getString(R.string.IDS_REQUEST_FUND_QR_Code_Email_Desc), Toast.LENGTH_SHORT).show();
            }

        }

        private void getCustomInfo() {
            Utils.showLoading(getActivity());
            String requestURL = UrlBuilder.getCustomInfo();
            // The reply comes back to onEventMainThread under the tokens "GET_CUSTOM_INFO_QR True"
            // or "GET_CUSTOM_INFO_QR False".
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, requestURL, null, "GET_CUSTOM_INFO_QR");
        }

        private void sendQRCodeToEmail(String email, String imageData) {

            Utils.showLoading(getActivity());
            // Blocks repeat taps until a SEND_QR_CODE True or False event re-enables the button.
            tvEmailQRCode.setClickable(false);

            JSONObject requestObj = JsonBuilder.sendQRCodeParams(email, imageData);
            String requestURL = UrlBuilder.sendQRCodeEmail();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, requestURL, requestObj, "SEND_QR_CODE");

        }

        /**
         * Dispatches on the event token, compared case-insensitively; "True" tokens carry a JSON
         * body to inspect, "False" tokens carry an error message, and any other token is ignored.
         */
        public void onEventMainThread(CustomEvent event) {


            if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_QR True")) {

                Utils.dismissLoading(getActivity());

                boolean status = false;
                CustomerInfo customerInfo;

                try {
                    // If "success" is missing or not a boolean the exception is swallowed and
                    // status stays false, so the error branch runs.
                    status = event.getJsonObject().getBoolean("success");
                } catch (JSONException e) {
                }

                if (status) {

                    customerInfo = CustomerInfo.fromJson(event.getJsonObject());

                    if (customerInfo != null) {
                        MyTextView txtName = getView().findViewById(R.id.tv_username);

                        // The displayed name is first and last name joined by one space.
                        String userName = customerInfo.getFirstName() + " " + customerInfo.getLastName();
                        txtName.setText(userName);
                    }

                } else {
                    String errorMsg;
                    try {
                        // Uses the server's errorMessage when present, otherwise the generic
                        // failure string.
                        errorMsg = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                        errorMsg = getActivity().getString(R.string.failure);
                    }
                    Info.response = errorMsg;
                    Info.response = null;
                    Utils.showMessage(getActivity(), errorMsg);
                }

            } else if (event.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_QR False")) {

                // On the False token the text comes from the event itself, not from a JSON body.
                Utils.showMessage(getActivity(), event.getErrorMessage());
                Utils.dismissLoading(getActivity());

            } else if (event.getToken().equalsIgnoreCase("SEND_QR_CODE True")) {

                Utils.dismissLoading(getActivity());
                // Re-enabled before the body is checked, so the user can retry whether or not the
                // send succeeded.
                tvEmailQRCode.setClickable(true);

                boolean status = false;

                try {
                    status = event.getJsonObject().getBoolean("success");
                } catch (JSONException e) {
                }

                if (status) {
                    Toast.makeText(getActivity(), getString(R.string.IDS_REQUEST_FUND_QR_Send_Email_Success), Toast.LENGTH_SHORT).show();
                } else {
                    String errorMsg;
                    try {
                        errorMsg = event.getJsonObject().getString("errorMessage");
                    } catch (JSONException e) {
                        errorMsg = getActivity().getString(R.string.failure);
                    }
                    Info.response = errorMsg;
                    Info.response = null;
                    Utils.showMessage(getActivity(), errorMsg);
                }

            } else if (event.getToken().equalsIgnoreCase("SEND_QR_CODE False")) {

                Utils.showMessage(getActivity(), event.getErrorMessage());
                Utils.dismissLoading(getActivity());
                tvEmailQRCode.setClickable(true);
            }

        }

        private void generateQRCode(String txtPhoneNo) {

            // Sizes the code to the screen's smaller side so it fits in either orientation; a
            // 1080x1920 display gives 1080 px.
            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            int smallerDimension = width < height ? width : height;

            // A WriterException is only logged, leaving imgQRCode without a bitmap, so emailing
            // then does nothing.
            final QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(txtPhoneNo, null, BarcodeFormat.QR_CODE.toString(), smallerDimension);

            try {

                final Bitmap qrImage = qrCodeEncoder.encodeAsBitmap();

                // With no stored USER_IMAGE the bundled profilepicblack drawable is used at once;
                // otherwise Glide loads the stored value at 100x100 and the overlay is drawn
                // later, when the load completes.
                if (TextUtils.isEmpty(Info.getPreferenceItem(getActivity(), "USER_IMAGE", ""))) {

                    bitmapOverlayToCenter(qrImage, getCroppedBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.profilepicblack)));

                } else {

                    Glide.with(getActivity())
                            .load(Info.getPreferenceItem(getActivity(), "USER_IMAGE", ""))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>(100, 100) {

                                @Override
                                public void onResourceReady(Bitmap loadedImage, GlideAnimation anim) {

                                    // Runs asynchronously after the load; qrImage is captured as
                                    // final so the callback can use it.
                                    bitmapOverlayToCenter(qrImage, getCroppedBitmap(loadedImage));

                                }
                            });

                }

            } catch (WriterException e) {
                e.printStackTrace();
            }

        }

        /**
         * Draws bitmap2, bordered and centered, on top of bitmap1 and puts the result in
         * imgQRCode; with a 1080 px code and a 190 px bordered image the offset is 1080*0.5 -
         * 190*0.5 = 445 on each axis.
         */
        public void bitmapOverlayToCenter(Bitmap bitmap1, Bitmap bitmap2) {
            bitmap2 = addBorderToCircularBitmap(bitmap2, 5, Color.WHITE);

            int bitmap1Width = bitmap1.getWidth();
            int bitmap1Height = bitmap1.getHeight();
            int bitmap2Width = bitmap2.getWidth();
            int bitmap2Height = bitmap2.getHeight();

            Bitmap bmOverlay = Bitmap.createBitmap(bitmap1Width, bitmap1Height, Bitmap.Config.ARGB_8888);
            Canvas bmCanvas = new Canvas(bmOverlay);
            // A white layer goes under the QR so any transparent pixels in it come out white in
            // the final image.
            bmCanvas.drawColor(Color.WHITE);

            Bitmap finalBitmap = Bitmap.createBitmap(bitmap1Width, bitmap1Height, bitmap1.getConfig());

            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawBitmap(bmOverlay, new Matrix(), null);
            canvas.drawBitmap(bitmap1, new Matrix(), null);
            canvas.drawBitmap(bitmap2, (float) (bitmap1Width * 0.5 - bitmap2Width * 0.5), (float) (bitmap1Height * 0.5 - bitmap2Height * 0.5), null);

            imgQRCode.setImageBitmap(finalBitmap);
            imgQRCode.setVisibility(View.VISIBLE);
        }


        private Bitmap getCroppedBitmap(Bitmap bmp) {
            // Forces 150x150 regardless of aspect ratio, so non-square images are stretched.
            bmp = Bitmap.createScaledBitmap(bmp, 150, 150, false);
            Bitmap output = Bitmap.createBitmap(bmp.getWidth(),
                    bmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-0xbdbdbe);

            // Draws a circle of radius 75 centered at (75,75); SRC_IN then keeps only the image
            // pixels inside it, leaving the corners transparent.
            canvas.drawCircle(bmp.getWidth() / 2, bmp.getHeight() / 2,
                    bmp.getWidth() / 2, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bmp, rect, rect, paint);
            return output;
        }


        protected Bitmap addBorderToCircularBitmap(Bitmap srcBitmap, int boarderWidth, int boarderColor) {

            // Rescales to 180x180, so the 150 px circle from getCroppedBitmap is enlarged here.
            srcBitmap = Bitmap.createScaledBitmap(srcBitmap, 180, 180, false);

            // The output is square and grows by the border on both sides: 180 + 5*2 = 190.
            int dstBitmapWidth = srcBitmap.getWidth() + boarderWidth * 2;
            Bitmap dstBitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapWidth, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstBitmap);
            canvas.drawBitmap(srcBitmap, boarderWidth, boarderWidth, null);

            Paint paint = new Paint();
            paint.setColor(boarderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(boarderWidth);
            paint.setAntiAlias(true);
            // The stroke straddles the path, so the radius is pulled in by half the width: 190/2 -
            // 5/2 = 95 - 2 = 93 with integer division, keeping the ring inside the bitmap.
            canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, canvas.getWidth() / 2 - boarderWidth / 2, paint);
            // Recycles only the scaled copy; its pixels were already drawn into dstBitmap.
            srcBitmap.recycle();

            return dstBitmap;
        }

        private String formatPhoneNumber(String phoneNumber) {

            // Inserts a dash before the 4th and 7th characters, so "5551234567" becomes
            // "555-123-4567"; input of three characters or fewer gets no dash, and 15 is only the
            // initial capacity.
            StringBuilder stringBuilder = new StringBuilder(15);
            char[] digits = phoneNumber.toCharArray();

            for (int index = 0; index < digits.length; index++) {
                if (index == 3)
                    stringBuilder.append("-");
                else if (index == 6)
                    stringBuilder.append("-");

                stringBuilder.append(digits[index]);
            }

            return stringBuilder.toString();

        }

        public String convertBitmapToString(Bitmap bitmap) {

            String encodedImage = "";

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG quality 10 of 100 keeps the payload small at heavy loss, and NO_WRAP below
            // yields a single-line Base64 string for the JSON body.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();

            if (byteArray != null)
                encodedImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);

            // Returns the empty string when no bytes were encoded, which makes sendQrCodeViaEmail
            // skip the request.
            return encodedImage;
        }

    }
