/*
 * Shows a barcode for paying a retail merchant and counts down how long it stays valid. When the
 * view is created, initViews asks the server for a barcode identifier. The reply arrives through
 * EventBus in onEventMainThread, tagged with the request name plus " True" or " False". On success
 * the identifier is drawn as a Code 128 image, and a CountDownTimer shows the remaining time
 * (expiry minus creation time) on the button. When time runs out, alertShow lets the user request
 * a fresh code or leave the screen. EventBus registration is tied to onStart and onStop.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PayMerchant;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadMoneyToPayMerchant extends Fragment implements View.OnClickListener{
	private Activity mactivity;
	MyButton btn_generate;
	MyTextView pageTitle;
	ImageView imageViewResult;
	/**
	 * The single live countdown. It is replaced on each successful reply and cancelled in
	 * onDestroyView.
	 */
	private CountDownTimer cTimer;
	public LoadMoneyToPayMerchant() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mactivity = super.getActivity();
		View rootView = inflater.inflate(
				R.layout.fragment_loadmoneytopaymerchant, container, false);
		initViews(rootView);		
		Constants.setHeaderContent(getActivity(), rootView, 9);
		return rootView;
	}

	private void initViews(View rootView) {
		imageViewResult = (ImageView) rootView.findViewById(R.id.imageViewResult);
		pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
		btn_generate = (MyButton) rootView.findViewById(R.id.btn_generate);
		pageTitle.setText(mactivity.getString(R.string.IDS_RETAIL_MERCHNAT));
		// The request is sent from view setup, so each newly created view fetches its own barcode.
		generateLoadItBarCode();

	}

	public void generateLoadItBarCode() {
		// The loading indicator stays up until onEventMainThread receives either outcome tag for
		// this request.
		Utils.showLoading(mactivity);
		JSONObject jsonObject = JsonBuilder.generateLoadItBarCode(false);
		String url = UrlBuilder.generateLoadItBarCode();
		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(mactivity,
						Request.Method.POST, url, jsonObject,
						"GENERATE_LOAD_IT_BARCODE_LOAD");
	}

	/**
	 * The event token is the request tag followed by " True" or " False", compared ignoring case.
	 * If the "success" field is missing or not a boolean, it counts as failure, and only the
	 * loading indicator is dismissed.
	 */
	public void onEventMainThread(CustomEvent customEvent) {
		if (customEvent.getToken().equalsIgnoreCase(
				"GENERATE_LOAD_IT_BARCODE_LOAD True")) {
			Utils.dismissLoading(mactivity);
			boolean success = false;
			try {
				success = customEvent.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}
			if (success) {
				PayMerchant bar = PayMerchant.fromJson(customEvent
						.getJsonObject());
				if (bar != null) {
					String barCodeNo = bar.getBarcodeIdentifier();

					// Validity is the difference between two millisecond timestamp strings. For
					// example, createdTs "1000000" and expiryTs "1300000" give 300000 ms, a
					// five-minute countdown. A non-numeric value throws NumberFormatException,
					// which is not caught here.
					final long validityMillis = Long.parseLong(bar.getExpiryTs())
							- Long.parseLong(bar.getCreatedTs());
					// Any earlier countdown is stopped so that two timers never write to the
					// button at once.
					if (cTimer != null)
						cTimer.cancel();
					cTimer = new CountDownTimer(
							validityMillis, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							// Example: 125000 ms left gives 125 s, then minutes 2 and seconds 5,
							// which displays as "02 : 05".
							long seconds = (millisUntilFinished / 1000);

							long minutes = seconds / 60;
							seconds = seconds % 60;
							String secs;
							if (seconds < 10)
								secs = "0" + seconds;
							else
								secs = "" + seconds;

							// Under one minute the minutes show as "00". At ten minutes or more
							// they are not padded.
							if (minutes < 1)
								btn_generate.setText("00" + " : " + secs);
							else if (minutes >= 10)
								btn_generate.setText(minutes + " : " + secs);
							else
								btn_generate.setText("0" + minutes + " : "
										+ secs);
						}

						@Override
						public void onFinish() {
							// Expiry re-enables the button and asks whether to create a new code.
							btn_generate.setEnabled(true);
							alertShow();
						}
					};

					// The button is disabled while the code is valid, because it is being used to
					// display the countdown.
					btn_generate.setEnabled(false);
					imageViewResult.setVisibility(View.VISIBLE);
					cTimer.start();

					// Render the identifier as a Code 128 barcode bitmap
					try {
						// Get device width
						DisplayMetrics displaymetrics = new DisplayMetrics();
						// The barcode is encoded at the full display width and a fixed height of
						// 150 pixels.
						mactivity.getWindowManager().getDefaultDisplay()
								.getMetrics(displaymetrics);

						// Generate BarCode
						Hashtable<EncodeHintType, Object> hint = new Hashtable<EncodeHintType, Object>();
						hint.put(EncodeHintType.ERROR_CORRECTION,
								ErrorCorrectionLevel.L);
						BitMatrix bitMatrix = new Code128Writer().encode(
								barCodeNo, BarcodeFormat.CODE_128,
								displaymetrics.widthPixels, 150, hint);
						int width = bitMatrix.getWidth();
						int height = bitMatrix.getHeight();
						Bitmap bmp = Bitmap.createBitmap(width, height,
								Bitmap.Config.ARGB_8888);
						// Each set module of the matrix becomes a black pixel and every other
						// pixel becomes white.
						for (int x = 0; x < width; x++) {
							for (int y = 0; y < height; y++) {
								bmp.setPixel(x, y,
										bitMatrix.get(x, y) ? Color.BLACK
												: Color.WHITE);
							}
						}
						imageViewResult.setImageBitmap(bmp);
					} catch (Exception e) {
						// Any encoding or drawing failure appears as a toast with the exception
						// message. The countdown has already started by this point.
						Toast.makeText(mactivity, e.getMessage(),
								Toast.LENGTH_LONG).show();
					}

				}
			}
		} else if (customEvent.getToken().equalsIgnoreCase(
				"GENERATE_LOAD_IT_BARCODE_LOAD False")) {
			Utils.showMessage(getActivity(),
					customEvent.getErrorMessage());
			Utils.dismissLoading(mactivity);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(LoadMoneyToPayMerchant.this);
	}

	@Override
	public void onDestroyView() {
		// The timer is cancelled before the view is torn down; otherwise onTick and onFinish would
		// keep touching the destroyed button.
		if (cTimer != null) {
			cTimer.cancel();
			cTimer = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(LoadMoneyToPayMerchant.this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(LoadMoneyToPayMerchant.this);
	}

	@Override
	public void onResume() {
		super.onResume();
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
		EventBus.getDefault().register(LoadMoneyToPayMerchant.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	/**
	 * The dialog cannot be dismissed by tapping outside it. Yes requests a new barcode. No closes
	 * the dialog and pops the back stack, leaving this screen.
	 */
	public void alertShow() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
		builder.setTitle(mactivity.getApplicationContext().getString(
				R.string.IDS_BARCODE_ALERT));
		builder.setCancelable(false)
				.setPositiveButton(
						mactivity.getApplicationContext().getString(
								R.string.IDS_YES),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The expired image is hidden until the new reply makes it visible
								// again.
								imageViewResult.setVisibility(View.INVISIBLE);
								generateLoadItBarCode();
								dialog.cancel();
							}
						})
				.setNegativeButton(
						mactivity.getApplicationContext().getString(
								R.string.IDS_NO),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								((FragmentActivity) mactivity)
										.getSupportFragmentManager()
										.popBackStack();
							}
						});
		AlertDialog alert11 = builder.create();
		alert11.show();
	}
}
