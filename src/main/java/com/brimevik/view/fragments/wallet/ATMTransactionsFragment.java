/*
 * Drives the wallet's ATM cash-withdrawal screen, which can submit a withdrawal amount, show or
 * cancel the current request, look up nearby ATMs by device location and/or zip code, and show
 * usage help. Each action shows a loading indicator and sends a JSON request through the shared
 * service-call manager with a tag, and the reply comes back as a CustomEvent on the EventBus.
 * onEventMainThread routes each reply by its token to a handler that switches which layouts are
 * visible. The layout state, the adapter and isBackPressed together decide what backMenuHandle
 * does, and the location flags decide which search fields are sent.
 */
package com.brimevik.view.fragments.wallet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ATMLocationModel;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.ATMListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ATMTransactionsFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private MyEditText et_amtWithdraw;
    private Button btn_submit_request, btn_locate_atm, btn_how_to_use, btn_cancel_request;
    private ImageView btn_close;
    private RecyclerView atm_list_recycler;
    /**
     * Non-null only while an ATM result list has been built and not dismissed; backMenuHandle and
     * the close icon read and clear it to tell whether the list screen is showing.
     */
    private ATMListAdapter adapter = null;
    private LinearLayout submit_request_layout, cancel_request_layout, atm_layout, how_to_use_layout;
    private MyTextView txt_page_title, current_status, approve_code, validity, markupFeeText;
    private MyTextView txt_how_to_use;

    /**
     * Taken from the latest successful status reply and sent back when cancelling, so it stays
     * null until a status reply with data has been handled.
     */
    private String referenceId;
    private NestedScrollView scrollView;
    private CheckBox current_location_checkbox, zip_code_checkbox;
    private MyEditText et_zip_code;
    private LinearLayout layout_zip_code;
    private LocationCallback locationCallback;
    /**
     * Both stay null until the location callback receives its first fix, so a current-location
     * search sent earlier carries nulls.
     */
    private String lat, lon;
    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * These mirror the two checkboxes and choose which search values onClick sends for the locate
     * button.
     */
    private boolean isUsedCurrentLocation, isUsedZipCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        activity = super.getActivity();

        View rootView = inflater.inflate(R.layout.fragment_atm_transactions, container, false);

        Constants.setHeaderContent(activity, rootView, 0);

        initViews(rootView);

        // The status request and the markup-fee request both start here, and their replies arrive
        // later as separate events.
        getRequestStatus();

        getAtmMarkupFee();

        setOnClickListener();

        setHowToUseText();

        // The callback must exist before setUpLocationListener runs, because
        // requestLocationUpdates is given this field.
        setLocationCallBack();

        return rootView;
    }

    /**
     * Receives location updates, stores the latitude and longitude
     * and then stops further updates.
     */
    private void setLocationCallBack() {
        // Keeps only one fix: after storing it, the callback unregisters itself, so a new fix
        // needs another setUpLocationListener call.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // If a result holds several locations, the last one in the list wins, since each
                // pass overwrites lat and lon.
                for (Location location : locationResult.getLocations()) {
                    lat = String.valueOf(location.getLatitude());
                    lon = String.valueOf(location.getLongitude());
                    System.out.println("Latitude" + location.getLatitude());
                    System.out.println("Longtitude" + location.getLongitude());

                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                }
            }
        };
    }

    private void initViews(View view) {
        et_amtWithdraw = view.findViewById(R.id.et_amtWithdraw);
        txt_how_to_use = view.findViewById(R.id.howToUseText);
        txt_page_title = view.findViewById(R.id.pageTitle);
        txt_page_title.setText(R.string.IDS_Atm_transactions);
        atm_list_recycler = view.findViewById(R.id.atmList);
        submit_request_layout = view.findViewById(R.id.submitRequestLayout);
        cancel_request_layout = view.findViewById(R.id.cancelRequestLayout);
        atm_layout = view.findViewById(R.id.atmLayout);
        how_to_use_layout = view.findViewById(R.id.howToUseLayout);
        btn_submit_request = view.findViewById(R.id.submitRequestButton);
        ChannelColor.dynamicBackgroundResource(btn_submit_request, activity);
        btn_locate_atm = view.findViewById(R.id.locateATMButton);
        ChannelColor.dynamicBackgroundResource(btn_locate_atm, activity);
        btn_how_to_use = view.findViewById(R.id.howToUseButton);

        btn_cancel_request = view.findViewById(R.id.cancelRequestButton);
        ChannelColor.dynamicBackgroundResource(btn_cancel_request, activity);
        btn_close = view.findViewById(R.id.closeIcon);
        scrollView = view.findViewById(R.id.atmTransactionsScrollView);
        current_status = view.findViewById(R.id.currentStatus);
        approve_code = view.findViewById(R.id.approveCode);
        markupFeeText = view.findViewById(R.id.markupFee);
        validity = view.findViewById(R.id.validity);
        current_location_checkbox = view.findViewById(R.id.currentLocationCheckbox);
        zip_code_checkbox = view.findViewById(R.id.zipCodeCheckbox);
        et_zip_code = view.findViewById(R.id.zipCodeEditText);
        layout_zip_code = view.findViewById(R.id.zipCodeLayout);
        // The zip field stays hidden until the zip-code checkbox is checked.
        layout_zip_code.setVisibility(View.GONE);
    }

    /**
     * Calling setChecked(false) also fires the checkbox listener, which clears
     * isUsedCurrentLocation and stops any running updates.
     */
    public void setCurrentLocationCheckToFalse() {
        current_location_checkbox.setChecked(false);
    }

    private void setOnClickListener() {
        btn_submit_request.setOnClickListener(this);
        btn_how_to_use.setOnClickListener(this);
        btn_locate_atm.setOnClickListener(this);
        btn_close.setOnClickListener(this);
        btn_cancel_request.setOnClickListener(this);

        current_location_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The flag follows the checkbox even when permission or location services are
                // still missing. Unchecking stops updates already requested.
                isUsedCurrentLocation = isChecked;
                // Updates start only when fine-location permission is granted and MainActivity
                // reports location enabled; otherwise the activity asks for permission or shows
                // its GPS dialog, and the box stays checked.
                if (isChecked) {
                    if (isLocationPermissionGranted()) {
                        if (((MainActivity) getActivity()).isLocationEnabled()) {
                            setUpLocationListener();
                        } else {
                            ((MainActivity) getActivity()).showGPSNotEnabledDialog();
                        }
                    } else {
                        ((MainActivity) getActivity()).requestLocationPermission();
                    }
                } else if (fusedLocationProviderClient != null) {
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                }
            }
        });

        zip_code_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the flag and the zip field's visibility change here; the typed zip code is
                // kept and is read only when the locate button is pressed.
                isUsedZipCode = isChecked;
                if (isChecked) {
                    layout_zip_code.setVisibility(View.VISIBLE);
                } else {
                    layout_zip_code.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A new adapter is built for each result set, so a non-null adapter always holds the most
     * recent search.
     */
    private void setATMListRecycler(ArrayList<ATMLocationModel> data) {
        adapter = new ATMListAdapter(activity, data);
        atm_list_recycler.setLayoutManager(new LinearLayoutManager(activity));
        atm_list_recycler.setAdapter(adapter);
    }

    /**
     * Html.fromHtml turns the bold and font-colour tags into styled spans, so the help text keeps
     * its formatting in a plain text view.
     */
    private void setHowToUseText() {
        Spanned text = Html.fromHtml("<p><b>To make a cash withdrawal:</b> In the <b><font color=#0080FF>Request Withdrawal</font></b> section, enter the amount you would like to withdraw from your mobile wallet account and click the <b><font color=#0067dc>Submit Request</font></b> button.</p>" +
                "<p>If you have enough funds in your mobile wallet account for the requested amount, plus the transaction fee, the <b><font color=#0067dc>Current Request Status</font></b> should display <b><font color=#0067dc>APPROVED</font></b> and a 7 digit code. That code is good for one hour.</p>" +
                "<p>Go to an approved ATM. If you do not know the location of an approved ATM near you fill out the <b><font color=#0067dc>Locate Nearby ATMs</font></b> and click the <b><font color=#0067dc>Locate ATMs</font></b> button. You will be shown a list of up to 5 ATMs closest to you.</p>" +
                "<p>Once at the ATM, enter your mobile wallet number and the 7 digit code that is displayed in the <b><font color=#0067dc>Current Request Status</font></b>. If there are still sufficient funds to cover your withdrawal and the afee you will be asked to confirm the amount you had requested.</p></p><p>Upon confirmation, your funds will be disburssed to you.</p>");
        txt_how_to_use.setText(text);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The fragment receives service replies only between onStart and onStop, so a reply that
        // arrives while it is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    /**
     * checks location permission is granted or not
     *
     * @return true if fine location is granted
     */
    public boolean isLocationPermissionGranted() {
        // Checks only ACCESS_FINE_LOCATION; coarse permission alone returns false.
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart so the bus does not keep a reference to a
        // stopped fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates restart in onResume while the box stays checked.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If location was turned off while the screen was away, unchecking the box clears the flag
        // through its listener; otherwise a checked box restarts updates that onPause removed.
        if (isUsedCurrentLocation && !((MainActivity) getActivity()).isLocationEnabled()) {
            current_location_checkbox.setChecked(false);
        } else if (isUsedCurrentLocation) {
            setUpLocationListener();
        }
    }

    /**
     * Starts location updates to fetch lat lon.
     */
    @SuppressLint("MissingPermission")
    public void setUpLocationListener() {
        // for getting the current location update after every 2 seconds
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        // A new client is taken on each call and requests high-accuracy fixes every 2000 ms,
        // though the callback stops updates after the first fix.
        LocationRequest mLocationRequest = new LocationRequest().setInterval(2000)
                .setFastestInterval(2000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Looper.myLooper() delivers callbacks on the calling thread's looper, so this must run on
        // a thread that has one, such as the main thread.
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitRequestButton:
                // Only emptiness is checked here; the trimmed text is forwarded as-is to
                // JsonBuilder.requestedAmount.
                String withdrawAmount = et_amtWithdraw.getText().toString().trim();
                if (withdrawAmount.equals("")) {
                    Toast.makeText(activity, getString(R.string.IDS_ENTER_AMOUNT), Toast.LENGTH_LONG).show();
                } else {
                    submitRequest(withdrawAmount);
                }
                break;
            case R.id.locateATMButton:

                String zip_code = et_zip_code.getText().toString().trim();
                // Four cases: both boxes checked needs a zip and sends it with lat/lon; neither
                // shows an error; current location only sends lat/lon with an empty zip; zip only
                // sends the zip with empty lat/lon. For example, with only the zip box checked and
                // the field empty, a toast appears and no request is sent.
                if (isUsedCurrentLocation && isUsedZipCode) {
                    if (zip_code.equals("")) {
                        Toast.makeText(activity, getString(R.string.IDS_ENTER_ZIP_CPDE), Toast.LENGTH_SHORT).show();
                    } else {
                        getCashOutATMLocations(lat, lon, zip_code);
                    }
                } else if (!isUsedCurrentLocation && !isUsedZipCode) {
                    Toast.makeText(activity, getString(R.string.IDS_LOCATION_SEARCH_ERROR), Toast.LENGTH_SHORT).show();
                } else if (isUsedCurrentLocation) {
                    getCashOutATMLocations(lat, lon, "");
                } else {
                    if (zip_code.equals("")) {
                        Toast.makeText(activity, getString(R.string.IDS_ENTER_ZIP_CPDE), Toast.LENGTH_SHORT).show();
                    } else {
                        getCashOutATMLocations("", "", zip_code);
                    }
                }
                break;
            case R.id.howToUseButton:
                // Setting isBackPressed to false makes the next back press reload the status
                // screen instead of returning true.
                isBackPressed = false;
                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                atm_list_recycler.setVisibility(View.GONE);
                submit_request_layout.setVisibility(View.GONE);
                cancel_request_layout.setVisibility(View.GONE);
                atm_layout.setVisibility(View.GONE);
                how_to_use_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.closeIcon:
                // Clearing the adapter first means backMenuHandle no longer treats the list as
                // showing; the status reply then restores the main layouts.
                adapter = null;
                getRequestStatus();
                break;
            case R.id.cancelRequestButton:
                showConfirmationDialog();
                break;
        }
    }


    /**
     * for showing confirmation popup to update request status
     */
    private void showConfirmationDialog() {
        // Cancellation needs an explicit Yes; setCancelable(false) stops the dialog being
        // dismissed by tapping outside or pressing back.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.IDS_TOUCH_ID));
        builder.setMessage(getString(R.string.IDS_CANCEL_REQUEST_DESC));
        builder.setCancelable(false)
                .setPositiveButton(getString(R.string.IDS_YES), (dialog, id) -> {
                    dialog.cancel();
                    // The cancel request uses the referenceId saved from the last status reply.
                    updateRequestStatus();
                })
                .setNegativeButton(getString(R.string.IDS_NO), (dialog, id) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * False after the help or ATM-list screen is opened, and set to true by status replies and by
     * every backMenuHandle call.
     */
    boolean isBackPressed;

    /**
     * Returns false after reloading the status screen when the list is showing or isBackPressed is
     * false, and true only when neither holds. Example: after a successful ATM search the adapter
     * is set, so the first back press reloads the status screen and returns false; once the status
     * reply arrives, isBackPressed is true and the adapter is null, so the next press returns
     * true.
     */
    public boolean backMenuHandle() {

        boolean backFlag = true;
        if (adapter != null || !isBackPressed) {
            isBackPressed = true;
            backFlag = false;
            txt_page_title.setText(R.string.IDS_Atm_transactions);
            getRequestStatus();
            adapter = null;
        } else {
            // isBackPressed is already true on this path; the assignment keeps it true.
            isBackPressed = true;
        }

        return backFlag;
    }

    /**
     * EventBus calls this method on the main thread because of its onEventMainThread name. Every
     * reply except the markup fee hides the loading indicator, so the indicator from the first
     * screen load is hidden by the status reply, not the fee reply.
     */
    public void onEventMainThread(CustomEvent event) {
        if (!event.getToken().equalsIgnoreCase("ATM_MARKUP_FEE True")) {
            Utils.dismissLoading(activity);
        }

        // Each token is the request tag from one of the service calls below followed by " True";
        // any other token only reaches the dismiss step above.
        if (event.getToken().equalsIgnoreCase("REQUEST_FUNDS True")) {
            onRequestFundsTrue(event);
        } else if (event.getToken().equalsIgnoreCase("REQUEST_STATUS True")) {
            onRequestStatusTrue(event);
        } else if (event.getToken().equalsIgnoreCase("UPDATE_REQUEST_STATUS True")) {
            onUpdateRequestTrue(event);
        } else if (event.getToken().equalsIgnoreCase("ATM_LOCATIONS True")) {
            OnLocateATMTrue(event);
        } else if (event.getToken().equalsIgnoreCase("ATM_MARKUP_FEE True")) {
            onATMMarkUpFeeTrue(event);
        }
    }


    /**
     * A missing or non-boolean success field counts as failure, and every handler below follows
     * the same rule.
     */
    private void onATMMarkUpFeeTrue(CustomEvent event) {
        boolean success = false;
        try {
            success = event.getJsonObject().getBoolean("success");
        } catch (JSONException ignored) {
        }
        if (success) {
            JSONObject jsonObject = event.getJsonObject();
            String atmMarkupFee = "";
            try {
                atmMarkupFee = jsonObject.getJSONObject("data").getString("atmMarkupFee");
                // The fee from the server replaces the literal "$3.00" in the charge string; if
                // the resource has no such text, the string is shown unchanged. Example: a fee
                // value of "$2.50" turns "$3.00" in the resource text into "$2.50".
                String replace = "$3.00";
                String text = getString(R.string.IDS_Withdraw_Charge);
                markupFeeText.setText(text.replace(replace, atmMarkupFee));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String errorMessage = "";
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignore) {
            }
            // Info.response is a shared static message; an empty or missing errorMessage leaves
            // whatever it already held for the toast.
            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
        // Cleared after each reply so a later handler does not show this message again; the other
        // handlers do the same.
        Info.response = null;
    }

    /**
     * Handles the ATM search reply; a successful reply with a null or empty list is treated like a
     * failure and only shows a toast.
     */
    private void OnLocateATMTrue(CustomEvent event) {
        boolean success = false;
        try {
            success = event.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
            //ignore
        }
        if (success) {
            ArrayList<ATMLocationModel> atmListArray = ATMLocationModel.listFromJson(event.getJsonObject());
            if (atmListArray == null || atmListArray.size() <= 0) {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException ignore) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            } else {
                // Switches to the list-only screen; isBackPressed is set to false so the next back
                // press returns to the status view.
                txt_page_title.setText(R.string.IDS_ATM_Locations);
                setATMListRecycler(atmListArray);
                isBackPressed = false;
                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                atm_list_recycler.setVisibility(View.VISIBLE);
                submit_request_layout.setVisibility(View.GONE);
                cancel_request_layout.setVisibility(View.GONE);
                how_to_use_layout.setVisibility(View.GONE);
                atm_layout.setVisibility(View.GONE);
                // Unchecking both boxes fires their listeners, which clears both flags, hides the
                // zip field and stops location updates before the zip text is cleared.
                current_location_checkbox.setChecked(false);
                zip_code_checkbox.setChecked(false);
                et_zip_code.setText("");
            }
        } else {
            String errorMessage = "";
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignore) {
            }
            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
        Info.response = null;
    }

    /**
     * A successful submit is not shown directly; the status request that follows fills in the code
     * and validity from the server.
     */
    private void onRequestFundsTrue(CustomEvent event) {
        boolean success = false;
        try {
            success = event.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
            //ignore
        }
        if (success) {
            getRequestStatus();
        } else {
            String errorMessage = "";
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignore) {
            }
            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            // The dialog shows errorMessage itself, so a missing message gives an empty body; this
            // path shows no toast.
            new AlertDialog.Builder(activity)
                    .setTitle("Alert")
                    .setMessage("" + errorMessage)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.cancel())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        Info.response = null;
    }

    private void onRequestStatusTrue(CustomEvent event) {
        // Any status reply, success or not, sets isBackPressed to true, so back from the main
        // screen can return true once the adapter is null.
        isBackPressed = true;
        boolean success = false;
        try {
            success = event.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
            //ignore
        }
        if (success) {
            JSONObject jsonObject = event.getJsonObject();
            String authorizationCode;
            String requestStatus;
            String validUntil;
            // All four fields must be present for the active-request view; referenceId is assigned
            // only after the first three fields are read, and the views change only after all
            // four.
            try {
                JSONObject joData = jsonObject.getJSONObject("data");
                authorizationCode = joData.getString("authorizationCode");
                requestStatus = joData.getString("requestStatus");
                validUntil = joData.getString("validUntil");
                // The reference id is also saved to preferences under
                // ATM_TRANSACTION_REFERENCE_ID, as well as kept in the field for cancellation.
                referenceId = joData.getString("referenceId");
                Info.setPreferenceItem(activity, "ATM_TRANSACTION_REFERENCE_ID", referenceId);
                current_status.setText(requestStatus);
                approve_code.setText(authorizationCode);
                validity.setText(validUntil);
                cancel_request_layout.setVisibility(View.VISIBLE);
                atm_layout.setVisibility(View.VISIBLE);
                submit_request_layout.setVisibility(View.GONE);
                how_to_use_layout.setVisibility(View.GONE);
                atm_list_recycler.setVisibility(View.GONE);
            } catch (JSONException e) {
                // A success reply without full data is taken to mean there is no active request,
                // so the submit form is shown instead of the cancel section.
                e.printStackTrace();
                cancel_request_layout.setVisibility(View.GONE);
                atm_layout.setVisibility(View.VISIBLE);
                submit_request_layout.setVisibility(View.VISIBLE);
                how_to_use_layout.setVisibility(View.GONE);
                atm_list_recycler.setVisibility(View.GONE);
            }
        } else {
            String errorMessage = "";
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignore) {
            }
            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
        Info.response = null;
    }

    /**
     * After a successful cancel, the screen goes back to the empty submit form with the amount
     * cleared; referenceId keeps its old value.
     */
    private void onUpdateRequestTrue(CustomEvent event) {
        boolean success = false;
        try {
            success = event.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
            //ignore
        }
        if (success) {
            cancel_request_layout.setVisibility(View.GONE);
            atm_layout.setVisibility(View.VISIBLE);
            submit_request_layout.setVisibility(View.VISIBLE);
            et_amtWithdraw.setText("");
            how_to_use_layout.setVisibility(View.GONE);
            atm_list_recycler.setVisibility(View.GONE);
        } else {
            String errorMessage = "";
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");
            } catch (JSONException ignore) {
            }
            if (!errorMessage.equalsIgnoreCase("")) {
                Info.response = errorMessage;
            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
        Info.response = null;
    }

    /**
     * for fetching the current request status
     */
    private void getRequestStatus() {
        // The reply arrives as a REQUEST_STATUS event, and onRequestStatusTrue chooses between the
        // active-request and submit layouts.
        Utils.showLoading(getActivity());
        String urlGetRequestStatus = UrlBuilder.getRequestStatus();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlGetRequestStatus, null, "REQUEST_STATUS");
    }


    /**
     * @param amount For requesting funds
     */
    public void submitRequest(String amount) {
        // The amount goes unchanged into the JSON body; checking it against the balance is left to
        // the server reply handled in onRequestFundsTrue.
        Utils.showLoading(getActivity());
        JSONObject joSubmitRequest = JsonBuilder.requestedAmount(amount);
        String urlSubmitRequest = UrlBuilder.requestFundsAmount();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, urlSubmitRequest, joSubmitRequest, "REQUEST_FUNDS");
    }

    /**
     * for updating request status
     */
    public void updateRequestStatus() {
        Utils.showLoading(getActivity());
        // referenceId comes from the last status reply; it is null if no status reply with data
        // has been handled.
        JSONObject joUpdateRequestStatus = JsonBuilder.referenceId(referenceId);
        String urlUpdateRequestStatus = UrlBuilder.updateRequestStatus();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, urlUpdateRequestStatus, joUpdateRequestStatus, "UPDATE_REQUEST_STATUS");
    }

    /*
     * for fetching ATM locations
     *@param latitude,longitude,zipCode to match the ATM locations
     */
    public void getCashOutATMLocations(String latitude, String longitude, String zipCode) {
        Utils.showLoading(getActivity());
        // Empty strings mark the unused search mode, and the fourth argument is passed as a fixed
        // value.
        JSONObject joCashOutATMLocations = JsonBuilder.ATMLocations(latitude, longitude, zipCode, "15");
        String urlCashOutATMLocations = UrlBuilder.getCashOutATMLocations();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, urlCashOutATMLocations, joCashOutATMLocations, "ATM_LOCATIONS");
    }

    /*
     * Get ATM markup fee
     */
    private void getAtmMarkupFee() {
        // The reply is handled in onATMMarkUpFeeTrue, and onEventMainThread does not dismiss
        // loading for it, so this indicator relies on another reply, such as the status reply, to
        // be dismissed.
        Utils.showLoading(getActivity());
        String urlATMMarkupFee = UrlBuilder.getAtmMarkupFee();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, urlATMMarkupFee, null, "ATM_MARKUP_FEE");
    }
}
