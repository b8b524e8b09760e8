/*
 * Runs a multi-step sign-up wizard inside one activity. A single SignupSubmit object collects the
 * user's input screen by screen and is posted as JSON at the end. currentScreen selects the
 * section that setUI shows. The Next button runs that screen's validator, which copies the fields
 * into the submit object only when every check passes, and then moves to the next step. The picker
 * lists come from an init-registration request. That reply, the live username and mobile checks
 * and the address autocomplete are all handled in onEventMainThread, matched by tokens such as
 * "GET_INIT_REGISTRATION True" and "... False"; the bus is registered in onStart and unregistered
 * in onStop.
 */
package com.brimevik.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.SignupMultiscreenBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.Signup.CardType;
import com.brimevik.model.Signup.CountryList;
import com.brimevik.model.Signup.Currency;
import com.brimevik.model.Signup.GovernmentId;
import com.brimevik.model.Signup.StateListSignup;
import com.brimevik.model.SignupSubmit;
import com.brimevik.model.Signup_Registration;
import com.brimevik.model.ValidateUserKey;
import com.brimevik.model.location.AddressComponent;
import com.brimevik.model.location.LocationDetails;
import com.brimevik.model.location.LocationModel;
import com.brimevik.model.location.Prediction;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.adapters.SignupCardAdapter;
import com.brimevik.view.adapters.Signup_Country_Adapter;
import com.brimevik.view.adapters.Signup_CurrencyAdapter;
import com.brimevik.view.adapters.Signup_GovermentIDAdapter;
import com.brimevik.view.adapters.State_Signup_Adapter;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemSelection so SignupCardAdapter can report the chosen card type through getItem,
 * and OnFocusChangeListener so onFocusChange can mark a field that is left empty when the user
 * moves away from it.
 */
public class Signup_MultiScreen extends Activity implements View.OnClickListener, OnItemSelection, View.OnFocusChangeListener {
    Activity activity;
    String country_name = null;
    /**
     * Collects the id of every country in the init-registration country list, appended in the same
     * loop that fills countryCodeList.
     */
    ArrayList<String> number = new ArrayList<>();
    /**
     * Month names from the month string array. A name's 0-based index here is how both the card
     * expiry and the birth month become numbers, so the array has to be in calendar order starting
     * at January.
     */
    private ArrayList<String> monthCount = new ArrayList<>();
    /**
     * Card expiry years: the current year and the 24 after it, 25 entries, filled in initView.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Birth years, newest first. With current year Y the list runs from Y-18 down to Y-89, 72
     * entries, so no birth year under 18 years back can be picked.
     */
    private ArrayList<String> birthYearList = new ArrayList<>();
    /**
     * Days 1 to 31 as text, offered the same way for every month.
     */
    private ArrayList<String> dayList = new ArrayList<>();
    /**
     * Maps built from the init reply, with keys id, countryCode, countryText and countryName. They
     * back the country and phone-code pickers and turn a chosen name or code text back into an id.
     * The list is null until that reply arrives.
     */
    private List<Map<String, Object>> countryCodeList;
    /**
     * Same keys as countryCodeList but built from the full country list; only the alternate-SMS
     * country picker reads it.
     */
    private List<Map<String, Object>> allCountryList;
    /**
     * Each map holds text, which is shown, and value, which is stored as the state for US
     * addresses.
     */
    private List<Map<String, Object>> stateList;
    /**
     * Keys currencySymbolText, currencySymbol and alternateSymbolText; the picker writes
     * currencySymbol into tvCurrency.
     */
    private List<Map<String, Object>> currencylist;
    /**
     * ID types with keys id and name, used when strCountryID is not "1".
     */
    private List<Map<String, Object>> govermentidlist;
    /**
     * ID types used when strCountryID is "1". The picker, its click listener and the id lookup in
     * account_Mobile_Verification must all pick the same list, so that a position or a name points
     * at the same entry.
     */
    private List<Map<String, Object>> govermentUsidlist;
    /**
     * Card types for the add-card step. validateAddCardSection maps the chosen name back to a type
     * id through this list.
     */
    private ArrayList<CardType> cardList;
    /**
     * Click callbacks built once in initView and handed to each picker adapter. Each one writes
     * the chosen entry into its field and then dismisses myDialog.
     */
    Signup_Country_Adapter.RecyclerViewClick listener;
    State_Signup_Adapter.RecyclerViewClick statelistener;
    Signup_CurrencyAdapter.RecyclerViewClick currencylistener;
    Signup_GovermentIDAdapter.RecyclerViewClick govermentIDlistener;
    RecyclerView rv_layout;
    /**
     * The picker dialog that is currently open. The callbacks dismiss it after a choice, so every
     * picker stores its dialog here before showing it.
     */
    AlertDialog myDialog;
    TextView tv_select;
    LottieAnimationView animation_view;
    private SignupMultiscreenBinding binding;
    /**
     * countryCode value of the chosen phone-code entry; it is sent with every mobile-number check.
     */
    String countryCode;
    /**
     * value of the chosen state. account_Address stores it as the state for US addresses instead
     * of the shown text.
     */
    String stateID;
    String countryUSA;
    /**
     * countryCode of the country picked on the account step. When it is "1" the code adds the
     * social-security field, uses the US ID list and always offers the optional card step; for
     * other values those depend on isInternationalVDCP.
     */
    String strCountryID;
    String strCountryIDSms;
    /**
     * Icons used inside setError, for failed fields and for passed fields.
     */
    Drawable errorIcon, tickIcon;
    /**
     * mobileNumber is "Y" while the last validation request was for the mobile number and ""
     * otherwise; the ValidateUser reply reads it to decide which field to mark.
     */
    String username = "", mobileNumber = "";
    /**
     * Accumulates every step's validated values; registration serialises it with Gson as the
     * request body.
     */
    SignupSubmit signupSubit;
    boolean isLastName, isEmail, isConfirmEmail;
    boolean isUsername, isPassword, isConfirmPassword, isPin, isConfirmPin, isSecurityQue, isSecurityAns, isMonth, isDay, isYear;
    boolean isAddress1, isAddress2, isCity, isState, isZipCpde;
    boolean isCountryCode, isCurrency, isSsn, isGovID;
    /**
     * Content URI of the file the camera writes to. It is saved in onSaveInstanceState so
     * onActivityResult can still find the photo if the activity is recreated while the camera app
     * is open.
     */
    private Uri fileUri = null;
    /**
     * Which side of the ID the pending capture is for; it is also saved across recreation.
     */
    private CHECK_IMAGE checkImage;
    /**
     * Absolute path of the file created most recently by createImageFile.
     */
    String currentPhotoPath;
    private Uri selectedImageUri;
    private boolean isUsedZipCode;
    private boolean isUsedCurrentLocation;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    /**
     * Latitude and longitude of the last fix given to the location callback, kept as text.
     */
    private String lat, lon;
    private MyTextView pageTitle;
    private TextView subtitle;
    /**
     * Taken from the init reply; lets countries whose countryCode is not "1" still reach the
     * optional card step.
     */
    private boolean isInternationalVDCP = false;
    /**
     * Set only by a successful username check and cleared by a failed one. account_Security will
     * not advance while it is false.
     */
    private boolean isVerified = false;
    /**
     * True only when the init reply allows physical-card fulfilment and is not virtual-only. setUI
     * also requires countryCode "1" before it shows the physical option.
     */
    private boolean isDebitCardAvailableToFulfill = false;
    /**
     * Agreement document URL from the init reply. Tapping the agreement text does nothing while it
     * is empty.
     */
    private String agreementLink = "";
    private String showKYCImageUploadUS = "";
    /**
     * Whether the last successful user check asked for the alternate-SMS fields.
     */
    private boolean showAlternate;
    /**
     * HTML that embeds the agreement document in an iframe; it is loaded into the agreement
     * WebView.
     */
    String doc;
    /**
     * userName is "Y" while the last validation request was for the username, like mobileNumber
     * above. It stays null until one of the two watchers has run.
     */
    private String userName;
    /**
     * Card choices on the optional card step; virtual starts selected. Each tap toggles one
     * choice. Both are copied into signupSubit as the text "true" or "false" when the user leaves
     * that step.
     */
    private boolean isVirtual = true,isPhysical=false;
    private String ftniSubmissionId;

    /**
     * Current wizard step. initView moves it to ACCOUNT, and setUI shows the section for whatever
     * value it holds.
     */
    private SIGNUP_SCREENS currentScreen = SIGNUP_SCREENS.DEFAULT;
    /**
     * Request codes: CAMERA_REQUEST_CODE for the combined camera and storage permission request,
     * LOCATION_PERMISSION_REQUEST_CODE for fine location, and CAPTURE_INTENT_CALLED for the camera
     * activity result.
     */
    private static final int CAMERA_REQUEST_CODE = 300;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 2021;
    public static final int CAPTURE_INTENT_CALLED = 1300;


    /**
     * Attached to the free-text card fields, so the Next button label switches between skip and
     * next as the user types.
     */
    TextWatcher skipButtonTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            showSkipButton();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView, which wires every view through it.
        binding = SignupMultiscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        initView();
        // Restores the pending capture's file and side after recreation, so that a camera result
        // delivered to the new instance can still be read and routed to the front or back image.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("fileUri");
            checkImage = (CHECK_IMAGE) savedInstanceState.getSerializable("checkImage");
        }

    }

    /**
     * On start of activity, Register the event bus to listen the events published by volley
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads both values back. Without them a recreated activity would get a camera
        // result with no file to open.
        outState.putParcelable("fileUri", fileUri);
        outState.putSerializable("checkImage", checkImage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells AppData this screen is in the foreground; paired with activityPaused in onPause.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * On stop of activity, Unregister the event bus
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBackPressed() {
        // Back first closes the agreement viewer and brings back the signature panel and buttons.
        // Otherwise it leaves the activity only from the first step, and from any later step it
        // moves back one step, the same way the Previous button does.
        if (binding.llAgreement.getVisibility() == View.VISIBLE) {
            binding.llAgreement.setVisibility(View.GONE);
            binding.llBtnView.setVisibility(View.VISIBLE);
            binding.llSignaturePanel.setVisibility(View.VISIBLE);
        } else {
            if (currentScreen == SIGNUP_SCREENS.ACCOUNT) {
                super.onBackPressed();
            } else {
                previousButtonClickEvent();
            }
        }
    }

    public void initView() {
        // Order matters here. signupSubit must exist before the alternate-SMS toggles write to it,
        // the listener objects must be built before any picker can open, and setUI runs last, once
        // currentScreen is ACCOUNT, so the first section is shown.
        signupSubit = new SignupSubmit();
        //if channel has custom logo, display it
        setAppLogo();
        dynamicColorChanges();
        dynamicBackgroundResource(binding.tvNext, this);
        dynamicBackgroundResource(binding.tvPrevious, this);
        dynamicBackgroundResource(binding.rlRefresh, this);

        // Both icons take their bounds from errorIcon's intrinsic size minus 10 on each axis. With
        // a 48 × 48 error image, for example, both icons are drawn at 38 × 38, even if the tick
        // image has a different size.
        errorIcon = getResources().getDrawable(R.drawable.ic_errors);
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth() - 10, errorIcon.getIntrinsicHeight() - 10));
        tickIcon = getResources().getDrawable(R.drawable.green_tick);
        tickIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth() - 10, errorIcon.getIntrinsicHeight() - 10));

        // The agreement label is the app name followed by the agreement text resource, joined by a
        // space.
        binding.tvAgreementText.setText(getString(R.string.app_name) + " " + getString(R.string.IDS_MYTIME_WALLET_AGREEMENT));

        monthCount.addAll(Arrays.asList(getResources().getStringArray(R.array.month)));
        //dayList
        for (int i = 1; i < 32; i++)
            dayList.add(i + "");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = year; i < year + 25; i++)
            yearList.add(i + "");

        //Birth year dropdown
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int minAgeYear = nowYear - 18;  // We will use this to filter out anyone below 18 years old
        // The loop stops before nowYear - 90, so the oldest year offered is nowYear - 89.
        for (int i = minAgeYear; i > nowYear - 90; i--)
            birthYearList.add(i + "");


        textChange();
        setOnClickListener();
        onFocusChanged();
        onCountryClick();
        onStateClick();
        onCurrencyClick();
        onGovIDClick();

        // Fetches the reference lists. The spinner it shows is hidden when a GET_INIT_REGISTRATION
        // reply arrives.
        initRegistration();
        currentScreen = SIGNUP_SCREENS.ACCOUNT;
        // Tapping the unticked box turns on the alternate SMS option: the tick and the alternate
        // country and number rows appear, and the flag is set in signupSubit.
        binding.checkImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkImage.setVisibility(View.VISIBLE);
                binding.lvAlternateCountry.setVisibility(View.VISIBLE);
                binding.lvAlternateNumber.setVisibility(View.VISIBLE);
                signupSubit.setAlternateSMSEnabled(true);
            }
        });
        // Tapping the tick undoes the option: it hides the rows, clears the alternate number and
        // turns the flag off, so a number typed earlier is not sent.
        binding.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.lvAlternateCountry.setVisibility(View.GONE);
                binding.lvAlternateNumber.setVisibility(View.GONE);
                binding.checkImage.setVisibility(View.GONE);
                binding.etAlternateNumber.setText("");
                signupSubit.setAlternateSMSEnabled(false);
            }
        });
        setUI();
    }

    public void onFocusChanged() {
        // Routes focus changes of these eight fields to onFocusChange, which marks a field that is
        // left empty.
        binding.etFirstname.setOnFocusChangeListener(this);
        binding.etLastname.setOnFocusChangeListener(this);
        binding.etConfirmPin.setOnFocusChangeListener(this);
        binding.etPin.setOnFocusChangeListener(this);
        binding.etCity.setOnFocusChangeListener(this);
        binding.etStateProvince.setOnFocusChangeListener(this);
        binding.etZipcode.setOnFocusChangeListener(this);
        binding.etPostalcode.setOnFocusChangeListener(this);

    }

    /**
     * set application logo
     */
    private void setAppLogo() {
        //set logo
        ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(this).getImageLoader();
        //channel logo URL
        String url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
        LogFile.e("Logosss : ", "" + url);
        // The channel logo is requested through the shared Volley image loader and also set on the
        // network image view by URL; the tag keeps the URL on the view.
        imageLoader.get(url, ImageLoader.getImageListener(binding.header.logoView, 0, 0));
        binding.header.logoView.setImageUrl(url, imageLoader);
        binding.header.logoView.setTag(url);

        ImageLoader imageLoader1 = CustomVolleyRequestQueue.getInstance(this).getImageLoader();
        UrlBuilder.getVirtualCardImage(ChannelID.getValue().getchannelID());
        // The virtual and physical card images for the optional card step are loaded per channel
        // through the same shared image loader.
        binding.imgVirtualCard.setImageUrl(UrlBuilder.getVirtualCardImage(ChannelID.getValue().getchannelID()), imageLoader1);
        binding.imgPhysicalCard.setImageUrl(UrlBuilder.getPhysicalCardImage(ChannelID.getValue().getchannelID()), imageLoader1);

    }

    private void setOnClickListener() {
        // Every control listed here goes to onClick, which switches on the view id; a control
        // added here needs a matching case there.
        binding.tvCountry.setOnClickListener(this);
        binding.tvCountryCode.setOnClickListener(this);
        binding.tvCountryCodeSms.setOnClickListener(this);
        binding.tvState.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvPrevious.setOnClickListener(this);
        binding.rlRefresh.setOnClickListener(this);
        binding.rlFrontCamera.setOnClickListener(this);
        binding.rlBackCamera.setOnClickListener(this);
        binding.tvCurrency.setOnClickListener(this);
        binding.tvGovId.setOnClickListener(this);
        binding.etPassword.setOnClickListener(this);
        binding.tvDebitCard.setOnClickListener(this);
        binding.tvMonthCard.setOnClickListener(this);
        binding.tvYearCard.setOnClickListener(this);
        binding.tvMonth.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.llVirtualCard.setOnClickListener(this);
        binding.llPhysicalCard.setOnClickListener(this);
        binding.tvViewFees.setOnClickListener(this);
        binding.tvGoBack.setOnClickListener(this);
        binding.chkAgreement.setOnClickListener(this);
        binding.tvAgreementText.setOnClickListener(this);
    }

    private void resetAllViews() {
        // Puts every step icon in its grey state and hides every section. setUI calls this first
        // and then colours the icons and shows exactly one section.
        binding.imgHome.setImageResource(R.drawable.home_screen_grey);
        binding.imgLock.setImageResource(R.drawable.key_screen_grey);
        binding.imgLoad.setImageResource(R.drawable.load_screen_grey);
        binding.imgCard.setImageResource(R.drawable.load_mobile_screeen_grey);
        binding.imgOptionalCard.setImageResource(R.drawable.debit_card_screen_grey);
        binding.imgApprove.setImageResource(R.drawable.right_screen_grey);

        binding.lvAccountInfo.setVisibility(View.GONE);
        binding.lvAccountAddress.setVisibility(View.GONE);
        binding.lvAccountSecurity.setVisibility(View.GONE);
        binding.lvMobileVerification.setVisibility(View.GONE);
        binding.lvAddFunds.setVisibility(View.GONE);
        binding.lvAddOptionalDebit.setVisibility(View.GONE);
        binding.lvApproval.setVisibility(View.GONE);
        binding.lvWelcome.setVisibility(View.GONE);
    }

    private void setUI() {
        // Each step after ACCOUNT colours one more icon than the step before it. On WALLET, for
        // example, home, lock and load are coloured and the rest stay grey. Previous is hidden on
        // ACCOUNT and SUCCESS; the steps that do not set it keep whatever visibility it had.
        resetAllViews();
        switch (currentScreen) {
            case ACCOUNT:
                binding.lvAccountInfo.setVisibility(View.VISIBLE);
                binding.tvPrevious.setVisibility(View.GONE);
                binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
                break;
            case ADDRESS:
                binding.lvAccountAddress.setVisibility(View.VISIBLE);
                binding.imgHome.setImageResource(R.drawable.home_screen);

                binding.tvPrevious.setVisibility(View.VISIBLE);
                binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
                break;
            case SECURITY:
                binding.lvAccountSecurity.setVisibility(View.VISIBLE);
                binding.imgHome.setImageResource(R.drawable.home_screen);
                binding.imgLock.setImageResource(R.drawable.key_screen);
                binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
                break;
            case WALLET:
                binding.lvMobileVerification.setVisibility(View.VISIBLE);
                binding.imgHome.setImageResource(R.drawable.home_screen);
                binding.imgLock.setImageResource(R.drawable.key_screen);
                binding.imgLoad.setImageResource(R.drawable.load_screen);
                binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
                break;
            case ADD_CARD:
                binding.lvAddFunds.setVisibility(View.VISIBLE);
                binding.imgHome.setImageResource(R.drawable.home_screen);
                binding.imgLock.setImageResource(R.drawable.key_screen);
                binding.imgLoad.setImageResource(R.drawable.load_screen);
                binding.imgCard.setImageResource(R.drawable.load_mobile_screeen);
                // On entering the card step the label depends only on the card number. After that,
                // showSkipButton updates it from all the card fields, and nextButtonClickEvent
                // reads the label to decide whether to validate.
                if (binding.etCardNumber.getText().toString().length() > 0) {
                    binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
                } else {
                    binding.tvNext.setText(getString(R.string.IDS_NEXT_STEPS_SKIP));
                }
                break;
            case OPTIONAL_CARD:
                binding.lvAddOptionalDebit.setVisibility(View.VISIBLE);
                binding.imgHome.setImageResource(R.drawable.home_screen);
                binding.imgLock.setImageResource(R.drawable.key_screen);
                binding.imgLoad.setImageResource(R.drawable.load_screen);
                binding.imgCard.setImageResource(R.drawable.load_mobile_screeen);
                binding.imgOptionalCard.setImageResource(R.drawable.debit_card_screen);
                binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
                // The physical option appears only when strCountryID is "1" and fulfilment is
                // allowed. This replaces the visibility that was set when the init reply arrived.
                if (TextUtils.isEmpty(strCountryID)
                        || !strCountryID.equalsIgnoreCase("1")) {
                    binding.llPhysicalCard.setVisibility(View.GONE);
                } else if (isDebitCardAvailableToFulfill) {
                    binding.llPhysicalCard.setVisibility(View.VISIBLE);
                } else {
                    binding.llPhysicalCard.setVisibility(View.GONE);
                }
                break;
            case APPROVAL:
                binding.lvApproval.setVisibility(View.VISIBLE);
                binding.imgHome.setImageResource(R.drawable.home_screen);
                binding.imgLock.setImageResource(R.drawable.key_screen);
                binding.imgLoad.setImageResource(R.drawable.load_screen);
                binding.imgCard.setImageResource(R.drawable.load_mobile_screeen);
                binding.imgOptionalCard.setImageResource(R.drawable.debit_card_screen);
                binding.imgApprove.setImageResource(R.drawable.right_screen);
                // On APPROVAL the Next button submits the whole form.
                binding.tvNext.setText(getString(R.string.IDS_PROCESS_ORDER));
                break;
            case SUCCESS:
                binding.lvWelcome.setVisibility(View.VISIBLE);
                binding.imgHome.setImageResource(R.drawable.home_screen);
                binding.imgLock.setImageResource(R.drawable.key_screen);
                binding.imgLoad.setImageResource(R.drawable.load_screen);
                binding.imgCard.setImageResource(R.drawable.load_mobile_screeen);
                binding.imgOptionalCard.setImageResource(R.drawable.debit_card_screen);
                binding.imgApprove.setImageResource(R.drawable.right_screen);
                binding.tvPrevious.setVisibility(View.GONE);
                // After success Previous is hidden and Next leads to the login screen.
                binding.tvNext.setText(getString(R.string.IDS_LOGIN_TO_YOUR_ACCOUNT));
                break;
        }
    }

    private void nextButtonClickEvent() {
        // Runs the current step's validator and advances only when it returns true. A failed
        // validator leaves the step unchanged and has already marked the failing field. APPROVAL
        // does not advance here: it sends the registration, and SUCCESS is set only when the reply
        // arrives.
        switch (currentScreen) {
            case DEFAULT:
                break;
            case ACCOUNT:
                if (Set_AccountInfo_Validation()) {
                    currentScreen = SIGNUP_SCREENS.ADDRESS;
                }
                break;
            case ADDRESS:
                if (account_Address()) {
                    currentScreen = SIGNUP_SCREENS.SECURITY;
                }
                break;
            case SECURITY:
                if (account_Security()) {
                    currentScreen = SIGNUP_SCREENS.WALLET;
                }
                break;
            case WALLET:
                if (account_Mobile_Verification()) {
                    currentScreen = SIGNUP_SCREENS.ADD_CARD;
                }
                break;
            case ADD_CARD:
                // The button label holds the skip state. When it shows the skip text, no card
                // field has content, so the card step is passed without validation and nothing
                // card-related goes into signupSubit. Typing one character in the nickname field,
                // for example, changes the label to next, and from then on every required card
                // field must pass validateAddCardSection.
                if (binding.tvNext.getText().toString().equalsIgnoreCase(getString(R.string.IDS_NEXT_STEPS_SKIP))) {
                    optionalCardShowLogic();
                } else if (validateAddCardSection()) {
                    optionalCardShowLogic();
                }
                break;
            case OPTIONAL_CARD:
                currentScreen = SIGNUP_SCREENS.APPROVAL;
                // The selections are stored as the text "true" or "false".
                signupSubit.setIsVirtualCard(String.valueOf(isVirtual));
                signupSubit.setIsPhysicalCard(String.valueOf(isPhysical));
                break;
            case APPROVAL:
                if (validateSignature()) {
                    registration();
                }
                break;
            case VIEW_FEES:
                break;
            case SUCCESS:
                // Moving to DEFAULT keeps setUI from running below while the activity finishes.
                // The login screen receives the new username and password as extras.
                currentScreen = SIGNUP_SCREENS.DEFAULT;
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("Username", signupSubit.getUserName());
                intent.putExtra("Password", signupSubit.getPassword());
                startActivity(intent);
                finish();
                break;
        }

        // DEFAULT is reached only when leaving for login, so there is no section to show.
        if (currentScreen != SIGNUP_SCREENS.DEFAULT) {
            setUI();
        }
    }

    private void optionalCardShowLogic() {
        // Chooses the step after the card step: OPTIONAL_CARD when strCountryID is "1" or
        // isInternationalVDCP is set, otherwise APPROVAL. The APPROVAL case in
        // previousButtonClickEvent applies the same rule in reverse, so the two must change
        // together.
        if (!TextUtils.isEmpty(strCountryID) && strCountryID.equalsIgnoreCase("1")) {
            currentScreen = SIGNUP_SCREENS.OPTIONAL_CARD;
        } else if (isInternationalVDCP) {
            currentScreen = SIGNUP_SCREENS.OPTIONAL_CARD;
        } else { //View Fees should not be shown for International user without vdcp
            currentScreen = SIGNUP_SCREENS.APPROVAL;
        }
    }

    private void previousButtonClickEvent() {
        // Steps back one section without validating. Values already copied into signupSubit stay
        // there until that step's validator runs again.
        switch (currentScreen) {
            case DEFAULT:
                break;
            case ACCOUNT:
                break;
            case ADDRESS:
                currentScreen = SIGNUP_SCREENS.ACCOUNT;
                break;
            case SECURITY:
                currentScreen = SIGNUP_SCREENS.ADDRESS;
                break;
            case WALLET:
                currentScreen = SIGNUP_SCREENS.SECURITY;
                break;
            case ADD_CARD:
                currentScreen = SIGNUP_SCREENS.WALLET;
                break;
            case OPTIONAL_CARD:
                currentScreen = SIGNUP_SCREENS.ADD_CARD;
                // If the fee image was open when the user left the optional card step, the card
                // details, buttons and link label are restored so the step looks normal on return.
                if (binding.imgViewFees.getVisibility() == View.VISIBLE) {
                    binding.imgViewFees.setVisibility(View.GONE);
                    binding.llOptionalCardDetails.setVisibility(View.VISIBLE);
                    binding.llBtnView.setVisibility(View.VISIBLE);
                    binding.tvViewFees.setText(getString(R.string.IDS_VIEW_FEES));
                }
                break;
            case APPROVAL:
                if (!TextUtils.isEmpty(strCountryID) && strCountryID.equalsIgnoreCase("1")) {
                    currentScreen = SIGNUP_SCREENS.OPTIONAL_CARD;
                } else if (isInternationalVDCP) {
                    currentScreen = SIGNUP_SCREENS.OPTIONAL_CARD;
                } else {
                    currentScreen = SIGNUP_SCREENS.ADD_CARD;
                }
                break;
            case VIEW_FEES:
                break;
            case SUCCESS:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
        // From SUCCESS the login screen has already been started and this activity is finishing,
        // so the UI is not redrawn.
        if (currentScreen != SIGNUP_SCREENS.SUCCESS) {
            setUI();
        }
    }

    /**
     * Set the location
     */
    private void setLocationCallBack() {
        // Builds the callback used by setUpLocationListener. For each reported fix it stores lat
        // and lon. It then reverse-geocodes the last known location of each provider in turn until
        // one yields an address, and switches the address section to state and zip fields or to
        // province and postal fields by comparing the country name with the IDS_SIGNUP_USA string.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    lat = String.valueOf(location.getLatitude());
                    lon = String.valueOf(location.getLongitude());

                    LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                    List<Address> addresses;
                    Geocoder geoCoder = new Geocoder(activity);
                    // A provider is skipped when it has no last known location, when geocoding
                    // returns no address or when geocoding throws. The first provider that yields
                    // an address ends this loop through the break below.
                    for (String provider : lm.getAllProviders()) {
                        Location temp = lm.getLastKnownLocation(provider);
                        if (temp == null) {
                            continue;
                        }
                        try {
                            addresses = geoCoder.getFromLocation(temp.getLatitude(), temp.getLongitude(), 1);
                            if (addresses == null || addresses.size() <= 0) {
                                continue;
                            }
                            country_name = addresses.get(0).getCountryName();
                            String valueId = activity.getApplicationContext().getString(R.string.IDS_SIGNUP_USA);
                            // For the USA the country is filled in and locked so the user cannot
                            // change it. country_name later makes account_Address require a state
                            // and a zip code.
                            if (valueId.equalsIgnoreCase(country_name)) {
                                binding.tvCountry.setText(country_name);
                                binding.tvCountry.setEnabled(false);
                                binding.tvCountry.setFocusable(false);
                                binding.lvState.setVisibility(View.VISIBLE);
                                binding.tvState.setVisibility(View.VISIBLE);
                                binding.lvZip.setVisibility(View.VISIBLE);
                                binding.etZipcode.setVisibility(View.VISIBLE);
                                binding.etStateProvince.setVisibility(View.GONE);
                                binding.lvStatePos.setVisibility(View.GONE);
                                binding.etPostalcode.setVisibility(View.GONE);
                                binding.lvPostalcode.setVisibility(View.GONE);

                            } else {
                                binding.etStateProvince.setVisibility(View.VISIBLE);
                                binding.lvStatePos.setVisibility(View.VISIBLE);
                                binding.etPostalcode.setVisibility(View.VISIBLE);
                                binding.lvPostalcode.setVisibility(View.VISIBLE);
                                binding.lvState.setVisibility(View.GONE);
                                binding.tvState.setVisibility(View.GONE);
                                binding.lvZip.setVisibility(View.GONE);
                                binding.etZipcode.setVisibility(View.GONE);

                            }
                            break;

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    //Stop location updates after the first result
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);

                }
            }
        };
    }

    /**
     * EventBus calls this method on the main thread for each posted CustomEvent. The token names
     * the request and whether it completed, and each branch below handles one token; tokens that
     * match no branch are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_INIT_REGISTRATION True")) {
            binding.animationView.setVisibility(View.GONE);
            boolean isSuccess = false;
            String errorMessage = "";
            // A reply without success or errorMessage keeps the defaults false and "", so it is
            // treated as a failure and shows an empty toast.
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            try {
                errorMessage = event.getJsonObject().getString("errorMessage");

            } catch (JSONException e) {
            }

            if (isSuccess) {
                // The map lists below are rebuilt as new lists, so a second init reply replaces
                // the earlier contents instead of adding to them.
                Signup_Registration initRegistration = Signup_Registration.fromJson(event.getJsonObject());
                ArrayList<CountryList> countryList = initRegistration.getCountryList();
                countryCodeList = new ArrayList<>();
                // Each country becomes a map with the four keys that the adapters and the name and
                // code lookups read.
                if (countryList != null && countryList.size() > 0) {
                    for (CountryList checkCountry : countryList) {
                        String strID = "";
                        String strCountryCode = "";
                        String strCountryText = "";
                        String strCountryName = "";
                        Map<String, Object> countryMap = new HashMap<>();
                        strID = checkCountry.getId();
                        strCountryCode = checkCountry.getCountryCode();
                        strCountryText = checkCountry.getCountryText();
                        strCountryName = checkCountry.getCountryName();
                        countryMap.put("id", strID);
                        countryMap.put("countryCode", strCountryCode);
                        countryMap.put("countryText", strCountryText);
                        countryMap.put("countryName", strCountryName);
                        countryCodeList.add(countryMap);
                        number.add(checkCountry.getId());
                    }
                }

                ArrayList<CountryList> ccountryList = initRegistration.getAllCountryList();
                allCountryList = new ArrayList<>();
                if (ccountryList != null && ccountryList.size() > 0) {
                    for (CountryList checkCountry : ccountryList) {
                        String strID = "";
                        String strCountryCode = "";
                        String strCountryText = "";
                        String strCountryName = "";
                        Map<String, Object> allCountryMap = new HashMap<>();
                        strID = checkCountry.getId();
                        strCountryCode = checkCountry.getCountryCode();
                        strCountryText = checkCountry.getCountryText();
                        strCountryName = checkCountry.getCountryName();
                        allCountryMap.put("id", strID);
                        allCountryMap.put("countryCode", strCountryCode);
                        allCountryMap.put("countryText", strCountryText);
                        allCountryMap.put("countryName", strCountryName);
                        allCountryList.add(allCountryMap);
                    }
                }
                ArrayList<StateListSignup> statelist = initRegistration.getStateList();
                stateList = new ArrayList<>();
                if (statelist != null && statelist.size() > 0) {
                    for (StateListSignup checkstateList : statelist) {
                        String stateText = "";
                        String stateValue = "";
                        Map<String, Object> stateMap = new HashMap<>();
                        stateText = checkstateList.getText();
                        stateValue = checkstateList.getValue();
                        stateMap.put("text", stateText);
                        stateMap.put("value", stateValue);
                        stateList.add(stateMap);
                    }
                }

                ArrayList<Currency> currencyList = initRegistration.getCurrencies();
                currencylist = new ArrayList<>();
                if (currencyList != null && currencyList.size() > 0) {
                    for (Currency currency : currencyList) {
                        String alternateSymbolText = "";
                        String strcurrencySymbol = "";
                        Map<String, Object> curencyMap = new HashMap<>();
                        alternateSymbolText = currency.getAlternateSymbolText();
                        strcurrencySymbol = currency.getCurrencySymbol();
                        curencyMap.put("currencySymbolText", currency.getCurrencySymbolText());
                        curencyMap.put("currencySymbol", strcurrencySymbol);
                        curencyMap.put("alternateSymbolText", alternateSymbolText);
                        // If the reply contains USD it becomes the preselected currency; with no
                        // USD entry the field keeps its previous text.
                        if ("USD".equalsIgnoreCase(currency.getCurrencySymbol())) {
                            binding.tvCurrency.setText(currency.getCurrencySymbol());
                        }
                        currencylist.add(curencyMap);
                    }
                }

                ArrayList<GovernmentId> govermentIds = initRegistration.getGovernmentIds();
                govermentidlist = new ArrayList<>();
                if (govermentIds != null && govermentIds.size() > 0) {
                    for (GovernmentId governmentId : govermentIds) {
                        String strID = "";
                        String strName = "";
                        Map<String, Object> govermentmap = new HashMap<>();
                        strID = governmentId.getId();
                        strName = governmentId.getName();
                        govermentmap.put("id", strID);
                        govermentmap.put("name", strName);
                        govermentidlist.add(govermentmap);

                    }
                }

                ArrayList<GovernmentId> govermentUsIds = initRegistration.getGovernmentUsIds();
                govermentUsidlist = new ArrayList<>();
                if (govermentUsIds != null && govermentUsIds.size() > 0) {
                    for (GovernmentId governmentId : govermentUsIds) {
                        String strID = "";
                        String strName = "";
                        Map<String, Object> govermentmap = new HashMap<>();
                        strID = governmentId.getId();
                        strName = governmentId.getName();
                        govermentmap.put("id", strID);
                        govermentmap.put("name", strName);
                        govermentUsidlist.add(govermentmap);

                    }
                }

                // cardList is kept as returned and may be null or empty; showCardList then opens
                // nothing.
                cardList = initRegistration.getCardTypes();

                // Each optional image is loaded with Glide only when its link is not empty.
                if (!TextUtils.isEmpty(initRegistration.getWelcomeTextImageLink())) {
                    Glide.with(this)
                            .load(initRegistration.getWelcomeTextImageLink())
                            .into(binding.imgWelcome);
                }
                if (!TextUtils.isEmpty(initRegistration.getVisaCardFeeImageLink())) {
                    Glide.with(this)
                            .load(initRegistration.getVisaCardFeeImageLink())
                            .into(binding.imgViewFees);
                }
                // Sets the first physical-card visibility; setUI decides again when the optional
                // card step is entered.
                if (initRegistration.isVirtualDebitCardOnly()){
                    binding.llPhysicalCard.setVisibility(View.GONE);
                }else {
                    if (initRegistration.isDebitCardAvailableToFulfill){
                        binding.llPhysicalCard.setVisibility(View.VISIBLE);
                    }else {
                        binding.llPhysicalCard.setVisibility(View.GONE);
                    }
                }

                isInternationalVDCP = initRegistration.isInternationalVDCP();
                // Stored as one combined flag, so setUI needs only this flag and the country
                // check.
                isDebitCardAvailableToFulfill = initRegistration.isDebitCardAvailableToFulfill() && !initRegistration.isVirtualDebitCardOnly();

                agreementLink = initRegistration.getAgreementLink();
                showKYCImageUploadUS = initRegistration.getShowKYCImageUploadUS();
            } else {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();

            }
        } else if (event.getToken().equalsIgnoreCase("GET_INIT_REGISTRATION False")) {
            binding.animationView.setVisibility(View.GONE);
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("ValidateUser True")) {
            boolean isSuccess = false;
            String errorMessage = "";
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // The userName and mobileNumber flags tell which field this reply belongs to. Each
            // watcher sets one flag to "Y" and clears the other just before it calls ValidateUser.
            if (isSuccess) {
                binding.etUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.green_tick, 0);
                if (userName.equalsIgnoreCase("Y")) {
                    binding.tvUsernamematch.setVisibility(View.GONE);
                    binding.etUsername.setError(getResources().getString(R.string.IDS_VALID), tickIcon);
                    isVerified = true;
                }
                if (mobileNumber.equalsIgnoreCase("Y")) {
                    binding.tvMobileNumbermatch.setVisibility(View.GONE);
                    binding.etMobileNumber.setError(getResources().getString(R.string.IDS_VALID), tickIcon);
                }

                ValidateUserKey validateUser = ValidateUserKey.fromJson(event.getJsonObject());
                if (validateUser != null) {
                    // showAlternate decides whether the alternate-SMS block is visible. Hiding it
                    // also hides the alternate country and number rows.
                    showAlternate = validateUser.isShowAlternateSMS();
                    if (showAlternate) {
                        binding.lvSms.setVisibility(View.VISIBLE);
                        binding.tvSmsInfo.setVisibility(View.VISIBLE);
                    } else {
                        binding.lvSms.setVisibility(View.GONE);
                        binding.tvSmsInfo.setVisibility(View.GONE);
                        binding.lvAlternateCountry.setVisibility(View.GONE);
                        binding.lvAlternateNumber.setVisibility(View.GONE);
                    }
                }
            } else {
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The server message goes through Info.response into the toast and is also written
                // next to whichever field the flags select.
                Info.response = errorMessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                if (mobileNumber.equalsIgnoreCase("Y")) {
                    binding.tvMobileNumbermatch.setVisibility(View.VISIBLE);
                    binding.tvMobileNumbermatch.setTextColor(Color.RED);
                    binding.tvMobileNumbermatch.setText(errorMessage);
                    binding.etMobileNumber.setError(errorMessage, errorIcon);
                }
                if (userName.equalsIgnoreCase("Y")) {
                    binding.tvUsernamematch.setVisibility(View.VISIBLE);
                    binding.tvUsernamematch.setTextColor(Color.RED);
                    binding.tvUsernamematch.setText(errorMessage);
                    binding.etUsername.setError(errorMessage, errorIcon);
                    isVerified = false;
                }
            }
        } else if (event.getToken().equalsIgnoreCase("ValidateUser False")) {

        } else if (event.getToken().equalsIgnoreCase("SIGNUP_REGISTRATION True")) {
            binding.animationView.setVisibility(View.GONE);
            boolean isSuccess = false;
            String registrationUserNameStatus = "";
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // Only a success reply moves the wizard to SUCCESS. A failure keeps the user on
            // APPROVAL and shows a dialog.
            if (isSuccess) {
                currentScreen = SIGNUP_SCREENS.SUCCESS;
                setUI();
            } else {
                try {
                    registrationUserNameStatus = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty errorMessage leaves Info.response unchanged, so the dialog shows
                // whatever was stored there before. Info.response is cleared after the dialog is
                // shown.
                if (!registrationUserNameStatus.equalsIgnoreCase("")) {
                    Info.response = registrationUserNameStatus;
                }
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setMessage(Info.response);
                builder1.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
            binding.animationView.setVisibility(View.GONE);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("SIGNUP_REGISTRATION False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            binding.animationView.setVisibility(View.GONE);
        } else if (event.getToken().equalsIgnoreCase("GET_LOCATION True")) {
            locationUpdate(event);

        } else if (event.getToken().equalsIgnoreCase("GET_LOCATION False")) {
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_LOCATION_DETAILS True")) {
            //set location details to view
            locationDataSetToView(event);
        } else if (event.getToken().equalsIgnoreCase("GET_LOCATION_DETAILS False")) {
            binding.animationView.setVisibility(View.GONE);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }

    private void locationDataSetToView(CustomEvent event) {
        // Fills city, state or province and the postal or zip field from a place-details reply,
        // matching each address component by its types. A later component with the same type
        // overwrites an earlier one. The spinner is hidden only when the reply has address
        // components.
        if (event.getJsonObject() != null) {
            String dataValue = "";
            LocationDetails locationDetails = LocationDetails.fromJson(event.getJsonObject());

            if (locationDetails != null && locationDetails.getResult() != null && locationDetails.getResult().getAddressComponents() != null && locationDetails.getResult().getAddressComponents().size() > 0) {

                ArrayList<AddressComponent> addressComponents = locationDetails.getResult().getAddressComponents();
                for (AddressComponent acomponent : addressComponents) {
                    if (acomponent.getTypes().contains("premise")) {
                        dataValue += acomponent.getLongName();
                    } else if (acomponent.getTypes().contains("route") || acomponent.getTypes().contains("street_number")) {
                        dataValue += acomponent.getLongName();
                    } else if (acomponent.getTypes().contains("postal_town")) {
                        dataValue += acomponent.getLongName();
                    } else if (acomponent.getTypes().contains("sublocality_level_3")) {
                        dataValue += acomponent.getLongName();
                    } else if (acomponent.getTypes().contains("sublocality_level_2")) {
                        dataValue += acomponent.getLongName();
                    } else if (acomponent.getTypes().contains("sublocality_level_3")) {
                        dataValue += acomponent.getLongName();
                    }

                    if (acomponent.getTypes().contains("locality")) {
                        binding.etCity.setText(acomponent.getLongName());
                    }

                    //set city
                    if (acomponent.getTypes().contains("locality")) {
                        binding.etCity.setText(acomponent.getLongName());
                    }

                    //set State
                    if (acomponent.getTypes().contains("administrative_area_level_1")) {
                        binding.etStateProvince.setText(acomponent.getLongName());
                    }

                    //set postal code
                    if (acomponent.getTypes().contains("postal_code")) {
                        // The code goes into both the postal and zip fields, because only one of
                        // them is visible for the chosen country.
                        binding.etPostalcode.setText(acomponent.getLongName());
                        binding.etZipcode.setText(acomponent.getLongName());
                    }

                }

                Utils.hideKeyboard(activity);
                binding.animationView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * get autocomplete location response data. set in adapter
     *
     * @param event
     */
    private void locationUpdate(CustomEvent event) {
        // Turns autocomplete predictions into the dropdown of etAddress1. A reply with no
        // predictions leaves the previous dropdown in place.
        if (event.getJsonObject() != null) {
            LocationModel locationModel = LocationModel.fromJson(event.getJsonObject());
            if (locationModel != null && locationModel.getPredictions() != null && locationModel.getPredictions().size() > 0) {
                ArrayList<Prediction> predictions = locationModel.getPredictions();
                ArrayList<String> description = new ArrayList<String>();
                for (Prediction prediction : predictions) {
                    description.add(prediction.getDescription());
                }
                String[] descriptionArray = description.toArray(new String[description.size()]);
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, descriptionArray);
                binding.etAddress1.setAdapter(adapter);
                // Picking a row looks up the prediction with the same description, ignoring case,
                // and requests its details by place id. If two descriptions are equal, the first
                // one's place id is used.
                binding.etAddress1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                        for (Prediction prediction : locationModel.getPredictions()) {
                            if (prediction.getDescription().equalsIgnoreCase(adapter.getItem(position).toString())) {
                                callLocationDetailsAPI(prediction.getPlaceId());
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles taps by view id. Picker fields open dialogs, while Next and Previous move the
        // wizard.
        switch (v.getId()) {// button click event
            case R.id.tv_country:// click to get country list
                // Before the init reply has arrived there is no country list, so a tap on the
                // country field sends the init request again instead of opening an empty picker.
                if (countryCodeList != null && countryCodeList.size() > 0) {
                    countryList(binding.tvCountry, countryCodeList);
                } else {
                    initRegistration();
                }
                break;


            case R.id.tv_state:// click to state list
                stateList();
                break;

            case R.id.tv_countryCode_sms:// click to get country code list for alternate SMS
                if (allCountryList != null && allCountryList.size() > 0) {
                    countryList(binding.tvCountryCodeSms, allCountryList);
                }
                break;

            case R.id.tv_country_code:// click to get country code
                if (countryCodeList != null && countryCodeList.size() > 0) {
                    countryList(binding.tvCountryCode, countryCodeList);
                }
                break;
            case R.id.tv_currency:// click to get currency list
                currencyList();
                break;
            case R.id.tv_govId:// click to get government Id's
                govIDList();
                break;
            case R.id.tv_debit_card:
                showCardList();
                break;
            case R.id.tv_month_card:
                // The type number selects the list in showDropDownDialog: 0 day, 1 card month, 2
                // card year, 3 birth year, 4 birth month.
                showDropDownDialog(1, binding.tvMonthCard);
                break;
            case R.id.tv_year_card:
                showDropDownDialog(2, binding.tvYearCard);
                break;

            case R.id.tv_month:
                showDropDownDialog(4, binding.tvMonth);
                break;
            case R.id.tv_day:
                showDropDownDialog(0, binding.tvDay);
                break;
            case R.id.tv_year:
                showDropDownDialog(3, binding.tvYear);
                break;

            case R.id.tv_next:
                nextButtonClickEvent();
                break;

            case R.id.tv_previous:
                previousButtonClickEvent();
                break;

            case R.id.rl_refresh:
                binding.signatureView.clear();
                break;

            case R.id.rl_front_camera:
                checkImage = CHECK_IMAGE.FRONT;
                checkCallPermission();
                break;

            case R.id.rl_back_camera:
                // The back image can be taken only after the front one. The front tick shows that
                // the front is done; onActivityResult makes it visible after a front photo
                // decodes.
                if (activity.findViewById(R.id.img_front_tick).getVisibility() == View.GONE) {
                    Toast.makeText(activity, activity.getString(R.string.IDS_FIRST_CAPTURE_FRONT_IMAGE), Toast.LENGTH_SHORT).show();
                } else {
                    checkImage = CHECK_IMAGE.BACK;
                    checkCallPermission();
                }
                break;


            case R.id.tv_view_fees:
                // Toggles the fee image. Showing it hides the card details and buttons and turns
                // the link into a go-back label; a second tap restores them.
                if (binding.imgViewFees.getVisibility() == View.VISIBLE) {
                    binding.imgViewFees.setVisibility(View.GONE);
                    binding.llOptionalCardDetails.setVisibility(View.VISIBLE);
                    binding.llBtnView.setVisibility(View.VISIBLE);
                    binding.tvViewFees.setText(getString(R.string.IDS_VIEW_FEES));
                } else {
                    binding.imgViewFees.setVisibility(View.VISIBLE);
                    binding.llOptionalCardDetails.setVisibility(View.GONE);
                    binding.llBtnView.setVisibility(View.GONE);
                    binding.tvViewFees.setText(getString(R.string.IDS_GO_BACK));
                }
                break;
            case R.id.ll_virtual_card:
                if (isVirtual) {
                    // INVISIBLE keeps the tick's space in the layout, so toggling does not shift
                    // the row.
                    binding.imgTickVirtual.setVisibility(View.INVISIBLE);
                    isVirtual = false;
                } else {
                    binding.imgTickVirtual.setVisibility(View.VISIBLE);
                    isVirtual = true;
                }
                break;
            case R.id.ll_physical_card:
                if (isPhysical) {
                    binding.imgTickPhysical.setVisibility(View.INVISIBLE);
                    isPhysical = false;
                } else {
                    binding.imgTickPhysical.setVisibility(View.VISIBLE);
                    isPhysical = true;
                }
                break;
            case R.id.tv_go_back:
                binding.llAgreement.setVisibility(View.GONE);
                binding.llBtnView.setVisibility(View.VISIBLE);
                binding.llSignaturePanel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_agreement_text:
                if (!TextUtils.isEmpty(agreementLink)) {
                    binding.llSignaturePanel.setVisibility(View.GONE);
                    binding.llAgreement.setVisibility(View.VISIBLE);
                    binding.llBtnView.setVisibility(View.GONE);
                    // http links are rewritten to https and HTML-encoded before being placed in
                    // the iframe source URL.
                    agreementLink = agreementLink.replace("http://", "https://");
                    doc = "<iframe src='http://docs.google.com/viewer?url="
                            + TextUtils.htmlEncode(agreementLink)
                            + "%26embedded=true'"
                            + "width='100%' height='100%'  style='border: none;'></iframe>";
                    WebSettings settings = binding.webAgreementLink.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setAllowFileAccess(true);
                    settings.setPluginState(WebSettings.PluginState.ON);
                    binding.webAgreementLink.invalidate();
                    settings.setDomStorageEnabled(true);
                    settings.setSupportZoom(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setUseWideViewPort(true);
                    // Callback returns false from shouldOverrideUrlLoading, so pages reached from
                    // the agreement keep loading inside this WebView.
                    binding.webAgreementLink.setWebViewClient(new Callback());
                    binding.webAgreementLink.loadData(doc, "text/html", "UTF-8");
                }
                break;
        }
    }

    //get country code list
    public void getCountryCodeList() {
        binding.animationView.setVisibility(View.VISIBLE);
        String url = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_COUNTRY_CODE");
    }

    //initial registration Api
    public void initRegistration() {
        // Requests the channel's registration setup; the reply comes back as the
        // GET_INIT_REGISTRATION True or False event.
        binding.animationView.setVisibility(View.VISIBLE);
        String url = UrlBuilder.initRegistration(ChannelID.getValue().getchannelID());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.GET, url, null, "GET_INIT_REGISTRATION");
    }

    /**
     * Posts a check of a username or a mobile number. type is "username" or "mobile" as the
     * watchers pass it, and countryCode is empty for usernames. The reply is handled under the
     * ValidateUser tokens.
     */
    public void ValidateUser(String type, String data, String countryCode) {
        final JSONObject requestBody = JsonBuilder.validateUser(type, data, countryCode);
        String url = UrlBuilder.validateUser();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.POST, url, requestBody, "ValidateUser");
    }

    private void onCountryClick() {
        // One listener serves three pickers. The adapter passes back the TextView that opened it,
        // and that view's id decides which list the position indexes. Each picker therefore has to
        // be opened with the list named in its case here.
        listener = new Signup_Country_Adapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position, TextView countryList) {

                switch (countryList.getId()) {
                    case R.id.tv_country:
                        Map<String, Object> countrylist = countryCodeList.get(position);
                        binding.tvCountry.setText(countrylist.get("countryName").toString());
                        if (countrylist.get("countryName").toString().equalsIgnoreCase(activity.getApplicationContext().getString(R.string.IDS_SIGNUP_USA))) {
                            binding.tvState.setVisibility(View.VISIBLE);
                            binding.lvState.setVisibility(View.VISIBLE);
                            binding.lvZip.setVisibility(View.VISIBLE);
                            binding.etZipcode.setVisibility(View.VISIBLE);
                            binding.etStateProvince.setVisibility(View.GONE);
                            binding.etPostalcode.setVisibility(View.GONE);
                            binding.lvStatePos.setVisibility(View.GONE);
                            binding.lvPostalcode.setVisibility(View.GONE);
                        } else {
                            binding.etStateProvince.setVisibility(View.VISIBLE);
                            binding.lvStatePos.setVisibility(View.VISIBLE);
                            binding.etPostalcode.setVisibility(View.VISIBLE);
                            binding.lvPostalcode.setVisibility(View.VISIBLE);
                            binding.tvState.setVisibility(View.GONE);
                            binding.etZipcode.setVisibility(View.GONE);
                            binding.lvState.setVisibility(View.GONE);
                            binding.lvZip.setVisibility(View.GONE);
                        }
                        // strCountryID is taken from the countryCode key, not from id. The "1"
                        // test below toggles the SSN field, the notice and the optional-card step
                        // icon.
                        strCountryID = countrylist.get("countryCode").toString();
                        if (!TextUtils.isEmpty(strCountryID) && strCountryID.equalsIgnoreCase("1")) {
                            binding.viewOptionalCard.setVisibility(View.VISIBLE);
                            binding.imgOptionalCard.setVisibility(View.VISIBLE);
                            binding.lvNotice.setVisibility(View.VISIBLE);
                            binding.lvSocialSecurity.setVisibility(View.VISIBLE);
                            binding.etSocialSecurity.setVisibility(View.VISIBLE);
                        } else {
                            if (isInternationalVDCP) {
                                binding.viewOptionalCard.setVisibility(View.VISIBLE);
                                binding.imgOptionalCard.setVisibility(View.VISIBLE);
                            } else {
                                binding.viewOptionalCard.setVisibility(View.GONE);
                                binding.imgOptionalCard.setVisibility(View.GONE);
                            }
                            binding.lvNotice.setVisibility(View.GONE);
                            binding.lvSocialSecurity.setVisibility(View.GONE);
                            binding.etSocialSecurity.setVisibility(View.GONE);
                        }
                        break;

                    case R.id.tv_countryCode_sms:
                        // The alternate-SMS country is written into signupSubit at once, as both
                        // its id and its name.
                        Map<String, Object> allCountrylist = allCountryList.get(position);
                        binding.tvCountryCodeSms.setText(allCountrylist.get("countryText").toString());
                        signupSubit.setAlternateSMSCountryCodeId(allCountrylist.get("id").toString());
                        signupSubit.setAlternateSMSCountry(allCountrylist.get("countryName").toString());
                        break;

                    case R.id.tv_country_code:
                        Map<String, Object> countrylistCode = countryCodeList.get(position);
                        // countryUSA keeps the phone-code display text; countryCode keeps the code
                        // that is sent with mobile checks.
                        countryUSA = countrylistCode.get("countryText").toString();
                        binding.tvCountryCode.setText(countrylistCode.get("countryText").toString());
                        countryCode = countrylistCode.get("countryCode").toString();
                        break;
                }
                myDialog.dismiss();
            }
        };
    }

    private void onStateClick() {
        statelistener = new State_Signup_Adapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                Map<String, Object> statlist = stateList.get(position);
                // stateID is what account_Address stores for US addresses; the shown text is only
                // for display.
                binding.tvState.setText(statlist.get("text").toString());
                stateID = statlist.get("value").toString();
                myDialog.dismiss();
            }
        };
    }

    private void onCurrencyClick() {
        currencylistener = new Signup_CurrencyAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                Map<String, Object> currencyList = currencylist.get(position);
                // Only the symbol is kept. account_Mobile_Verification later reads it back from
                // tvCurrency as the display currency.
                binding.tvCurrency.setText(currencyList.get("currencySymbol").toString());
                myDialog.dismiss();
            }
        };
    }

    private void onGovIDClick() {
        govermentIDlistener = new Signup_GovermentIDAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                Map<String, Object> govermentIDlist;
                // The list chosen here must be the one govIDList gave the adapter, because
                // position indexes into it; both use the same strCountryID test.
                if (!TextUtils.isEmpty(strCountryID) && strCountryID.equalsIgnoreCase("1")) {
                    govermentIDlist = govermentUsidlist.get(position);
                } else {
                    govermentIDlist = govermentidlist.get(position);
                }
                binding.tvGovId.setText(govermentIDlist.get("name").toString());
                // The ID name sets the keyboard of the number field, numeric only for Social
                // Security Number, and clears any number typed earlier. An unlisted name leaves
                // both the input type and the text unchanged.
                if (govermentIDlist.get("name").toString().equalsIgnoreCase("Social Security Number")) {
                    binding.etGovIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    binding.etGovIdNumber.setText("");
                } else if (govermentIDlist.get("name").toString().equalsIgnoreCase("Passport")) {
                    binding.etGovIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.etGovIdNumber.setText("");
                } else if (govermentIDlist.get("name").toString().equalsIgnoreCase("National Id Card")) {
                    binding.etGovIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.etGovIdNumber.setText("");
                } else if (govermentIDlist.get("name").toString().equalsIgnoreCase("CURP")) {
                    binding.etGovIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.etGovIdNumber.setText("");
                } else if (govermentIDlist.get("name").toString().equalsIgnoreCase("Driving License")) {
                    binding.etGovIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.etGovIdNumber.setText("");
                }
                myDialog.dismiss();
            }
        };
    }

    /**
     * get Country code list  and showing in dialog with recycler view
     *
     * @param clicktView
     */
    public void countryList(TextView clicktView, List<Map<String, Object>> list) {
        // Builds a picker dialog over the given list. The clicked TextView is passed to the
        // adapter so the listener knows which field to fill. A null or empty list opens nothing.
        if (list != null && list.size() > 0) {
            View view = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            tv_select = (TextView) view.findViewById(R.id.tv_select);
            tv_select.setText("Select Country");
            rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
            Signup_Country_Adapter adapters = new Signup_Country_Adapter(activity, list, listener, clicktView);
            // A one-column grid, so the entries stack as a single vertical list.
            GridLayoutManager lm = new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false);
            rv_layout.setLayoutManager(lm);
            rv_layout.setAdapter(adapters);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            builder.setView(view);
            // Kept in myDialog so the shared listener can dismiss it after a choice.
            myDialog = builder.create();
            myDialog.show();
        }

    }

    /**
     * get State list  and showing in dialog with recycler view
     */
    public void stateList() {
        // Opens the state picker; statelistener writes the chosen text into tvState and keeps its
        // value in stateID.
        View view = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        tv_select = (TextView) view.findViewById(R.id.tv_select);
        tv_select.setText("Select State");
        rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
        State_Signup_Adapter adapter = new State_Signup_Adapter(activity, stateList, statelistener);
        GridLayoutManager lm = new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(lm);
        rv_layout.setAdapter(adapter);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
    }

    /**
     * get Currency list  and showing in dialog with recycler view
     */
    public void currencyList() {
        // Opens the currency picker over currencylist; currencylistener writes the chosen symbol
        // back.
        View view = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        tv_select = (TextView) view.findViewById(R.id.tv_select);
        tv_select.setText("Select Currency");
        rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
        Signup_CurrencyAdapter adapter = new Signup_CurrencyAdapter(activity, currencylist, currencylistener);
        GridLayoutManager lm = new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(lm);
        rv_layout.setAdapter(adapter);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
    }

    /**
     * get Government ID list  and showing in dialog with recycler view
     */
    public void govIDList() {
        View view = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        tv_select = (TextView) view.findViewById(R.id.tv_select);
        tv_select.setText("Select GovermentID");
        rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
        Signup_GovermentIDAdapter adapter = null;
        // Uses the US ID list when strCountryID is "1" and the general list otherwise;
        // onGovIDClick reads the chosen row with the same test.
        if (!TextUtils.isEmpty(strCountryID) && strCountryID.equalsIgnoreCase("1")) {
            adapter = new Signup_GovermentIDAdapter(activity, govermentUsidlist, govermentIDlistener);
        } else {
            adapter = new Signup_GovermentIDAdapter(activity, govermentidlist, govermentIDlistener);
        }
        GridLayoutManager lm = new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false);
        rv_layout.setLayoutManager(lm);
        rv_layout.setAdapter(adapter);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
    }

    /**
     * Determined if location is enabled or not.
     *
     * @return True if enabled
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    /**
     * Showing enabling GPS dialog.
     */
    public void showGPSNotEnabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_location_required));
        // The positive button opens the system location settings. Nothing here waits for that
        // change, so location has to be triggered again after the user returns.
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            dialog.cancel();
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Request the fine location permission.
     */
    public void requestLocationPermission() {
        // The answer arrives in onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * Start location updates when permission is granted and location is enabled,
     * otherwise ask for the missing permission or setting.
     */
    public void locationCheck() {
        // Three outcomes: updates start when permission is granted and a provider is on; a
        // settings prompt appears when permission is granted but location is off; otherwise the
        // permission is requested.
        if (isLocationPermissionGranted()) {
            if (isLocationEnabled()) {
                setUpLocationListener();
            } else {
                showGPSNotEnabledDialog();
            }
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Get the current location using FusedLocationProviderClient
     */
    public void setUpLocationListener() {
        // for getting the current location
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        // Updates are requested every 2000 ms at high accuracy, but the callback removes itself
        // after handling its first result. Looper.myLooper() makes the callback run on the calling
        // thread's looper, which is the main thread when this is called from the UI.
        LocationRequest mLocationRequest = new LocationRequest()
                .setInterval(2000)
                .setFastestInterval(2000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback,
                Looper.myLooper());

    }

    /**
     * check the geo location permission.
     *
     * @return true if the app has been granted the permission
     */
    public boolean isLocationPermissionGranted() {
        // Only fine location is checked; coarse location alone does not count.
        return (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * VALIDATIONS
     **/
    public static boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;

        // Requires 8 to 20 characters overall, with lookaheads for at least one lowercase letter,
        // one digit, one uppercase letter and one of @ # $ % !. "Abcdef1!" passes; "abcdef1!"
        // fails for lack of an uppercase letter, and "Abcdefg1" fails for lack of a symbol.
        final String PASSWORD_PATTERN = "((?=.*[a-z])(?=.*\\d)(?=.*[A-Z])(?=.*[@#$%!]).{8,20})";

        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * validate the input user email
     *
     * @param email -user email
     * @return True and False
     */
    private boolean isvalidateEmail(String email) {
        boolean isEmail = false;
        Pattern pattern;
        Matcher matcher;
        // The part before @ needs at least two characters: a word character or hyphen, then any
        // word characters, dots or hyphens, then a word character. "ab" passes and "a" fails. The
        // domain needs one or more labels, each ending in a dot, then a final part of 2 or more
        // letters. Matching ignores case.
        pattern = Pattern.compile("^[\\w\\-]([\\.\\w\\-])*[\\w]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
                Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        isEmail = matcher.matches();
        return isEmail;
    }


    private boolean validateSignature() {
        // Requires a drawn signature and then a ticked agreement, in that order. When both are
        // present it stores the signature as Base64 JPEG text together with the agreement flag;
        // when either check fails nothing is stored.
        if (binding.signatureView.isEmpty()) {
            Toast.makeText(this, getString(R.string.IDS_PLEASE_ADD_DIGITAL_SIGNATURE), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!binding.chkAgreement.isChecked()) {
            Toast.makeText(this, getString(R.string.IDS_PLEASE_ACCEPT_THE_AGREEMENT), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            Bitmap bitmap = binding.signatureView.getSignatureBitmap();
            if (signupSubit != null) {
                signupSubit.seteSign(convertBitmapToString(bitmap));
                signupSubit.setIsAggreed(String.valueOf(binding.chkAgreement.isChecked()));
            } else {
                return false;
            }
        }
        return true;
    }

    private void showTextError(TextView textError, String errorMsg) {
        // An empty message clears the error and restores the normal background; any other text
        // shows the error with the warning background.
        if (!TextUtils.isEmpty(errorMsg)) {
            textError.setError(errorMsg);
            textError.setBackgroundResource(R.drawable.bg_validate_color);
        } else {
            textError.setError(null);
            textError.setBackgroundResource(R.drawable.upper_round);
        }
    }

    private void showTextErrorWithIcon(TextView textError, String errorMsg, Boolean isError) {
        // isError selects the error icon and warning background. Otherwise the message is shown
        // with the tick icon, so success messages are also delivered through setError.
        if (isError) {
            textError.setError(errorMsg, errorIcon);
            textError.setBackgroundResource(R.drawable.bg_validate_color);
        } else {
            textError.setError(errorMsg, tickIcon);
            textError.setBackgroundResource(R.drawable.upper_round);
        }
    }

    private boolean validateAddCardSection() {
        // Checks the card fields in screen order and stops at the first problem, marking that
        // field. The values are written to signupSubit only when all checks pass, with the type
        // name turned into its id through cardList.
        if (TextUtils.isEmpty(binding.tvDebitCard.getText().toString().trim())) {
            showTextError(binding.tvDebitCard, getString(R.string.IDS_PLEASE_SELECT_TYPE_OF_CARD));
            return false;
        } else {
            showTextError(binding.tvDebitCard, "");
        }
        if (TextUtils.isEmpty(binding.etNameOnCard.getText().toString().trim())) {
            showTextError(binding.etNameOnCard, getString(R.string.IDS_PLEASE_ENTER_NAME_ON_CARD));
            return false;
        } else {
            showTextError(binding.etNameOnCard, "");
        }
        if (TextUtils.isEmpty(binding.etCardNumber.getText().toString().trim())) {
            showTextError(binding.etCardNumber, getString(R.string.IDS_PLEASE_ENTER_CARD_NUMBER));
            return false;
        } else {
            showTextError(binding.etCardNumber, "");
        }
        if (TextUtils.isEmpty(binding.tvMonthCard.getText().toString().trim())) {
            showTextError(binding.tvMonthCard, getString(R.string.IDS_PLEASE_ENTER_EXPIRY_MONTH));
            return false;
        } else {
            showTextError(binding.tvMonthCard, "");
        }
        if (TextUtils.isEmpty(binding.tvYearCard.getText().toString().trim())) {
            showTextError(binding.tvYearCard, getString(R.string.IDS_PLEASE_ENTER_EXPIRY_YEAR));
            return false;
        } else {
            showTextError(binding.tvYearCard, "");
        }
        // Calendar.MONTH is 0-based like the index into monthCount. With the current month March
        // (2), picking March (2) in the current year is rejected and April (3) is accepted. Month
        // text not found in monthCount leaves month at 0, January.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int month = 0;
        for (int i = 0; i < monthCount.size(); i++) {
            if (monthCount.get(i).equalsIgnoreCase(binding.tvMonthCard.getText().toString())) {
                month = i;
            }
        }
        if (binding.tvYearCard.getText().toString().equalsIgnoreCase(String.valueOf(currentYear))) {
            if (month <= currentMonth) {
                showTextError(binding.tvMonthCard, getString(R.string.IDS_PLEASE_ENTER_VALID_MONTH));
                return false;
            } else {
                showTextError(binding.tvMonthCard, "");
            }

        }
        if (TextUtils.isEmpty(binding.etCvv.getText().toString().trim())) {
            showTextError(binding.etCvv, getString(R.string.IDS_PLEASE_ENTER_CVV));
            return false;
        } else {
            showTextError(binding.etCvv, "");
        }
        if (TextUtils.isEmpty(binding.etInitialLoad.getText().toString().trim())) {
            showTextError(binding.etInitialLoad, getString(R.string.IDS_PLEASE_ENTER_INITIAL_LOAD));
            return false;
        } else {
            showTextError(binding.etInitialLoad, "");
        }
        // If no card type matches the chosen name, setCardType is not called and any earlier value
        // stays.
        for (CardType cardNumber : cardList) {
            if (cardNumber.getName().equalsIgnoreCase(binding.tvDebitCard.getText().toString().trim())) {
                signupSubit.setCardType(cardNumber.getId());
                break;
            }
        }
        signupSubit.setNameOnCard(binding.etNameOnCard.getText().toString().trim());
        signupSubit.setCardNumber(binding.etCardNumber.getText().toString().trim());
        // The expiry is stored as the 1-based month, a slash and the year without a leading zero:
        // April in year Y gives "4/Y".
        signupSubit.setCardExpiry((month + 1) + "/" + binding.tvYearCard.getText().toString().trim());
        signupSubit.setCardCVV(binding.etCvv.getText().toString().trim());
        signupSubit.setCardNickname(binding.etNicknameCard.getText().toString().trim());
        signupSubit.setAmountLoad(binding.etInitialLoad.getText().toString().trim());
        return true;
    }

    public void showCardList() {
        // Passes this activity as the OnItemSelection, so the chosen type arrives in getItem.
        // Nothing opens while cardList is null or empty.
        if (cardList != null && cardList.size() > 0) {
            View view = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            tv_select = (TextView) view.findViewById(R.id.tv_select);
            tv_select.setText("Select Card Type");
            rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
            SignupCardAdapter adapter = new SignupCardAdapter(activity, cardList, this);
            GridLayoutManager lm = new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false);
            rv_layout.setLayoutManager(lm);
            rv_layout.setAdapter(adapter);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            builder.setView(view);
            myDialog = builder.create();
            myDialog.show();
        }
    }

    @Override
    public <T> void getItem(T item) {
        // Called by SignupCardAdapter with the chosen item; items that are not a CardType are
        // ignored. A chosen type also refreshes the skip or next label.
        if (item instanceof CardType) {
            binding.tvDebitCard.setText(((CardType) item).getName());
            showSkipButton();
            if (myDialog != null) {
                myDialog.dismiss();
            }
        }
    }

    /**
     * Shows a drop-down list for the given type and writes the chosen value into tvSelect
     *
     * @param type      -send the type
     * @param tvSelect- select the day,month, year
     */
    private void showDropDownDialog(final int type, final TextView tvSelect) {
        final Dialog cardDialog = new Dialog(activity);
        cardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cardDialog.setContentView(R.layout.credit_card_listview);
        // A transparent window background lets the layout's own shape show.
        cardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        MyTextView title_name = cardDialog.findViewById(R.id.title_name);
        ListView cardList = cardDialog.findViewById(R.id.credit_card_list);
        UsageHistoryDropDownAdapter dropDownAdapter = null;
        // type must be 0 to 4. Any other value leaves dropDownAdapter null, and the setAdapter
        // call below then throws a NullPointerException.
        switch (type) {
            case 0:
                title_name.setText(activity.getString(R.string.select_card_type));
                dropDownAdapter = new UsageHistoryDropDownAdapter(activity, dayList);
                break;
            case 1:
                title_name.setText(activity.getString(R.string.select_month));
                dropDownAdapter = new UsageHistoryDropDownAdapter(activity, monthCount);
                break;
            case 2:
                title_name.setText(activity.getString(R.string.select_year));
                dropDownAdapter = new UsageHistoryDropDownAdapter(activity, yearList);
                break;
            case 3:
                title_name.setText(activity.getString(R.string.select_year));
                dropDownAdapter = new UsageHistoryDropDownAdapter(activity, birthYearList);
                break;
            case 4:
                title_name.setText(activity.getString(R.string.select_month));
                dropDownAdapter = new UsageHistoryDropDownAdapter(activity, monthCount);
                break;
        }

        cardList.setAdapter(dropDownAdapter);
        dropDownAdapter.notifyDataSetChanged();
        cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The same type selects the list that the tapped position indexes. Card month and
                // card year (1 and 2) also refresh the skip or next label, because they count as
                // card fields.
                switch (type) {
                    case 0:
                        tvSelect.setText(dayList.get(position));
                        break;
                    case 1:
                        tvSelect.setText(monthCount.get(position));
                        showSkipButton();
                        break;
                    case 2:
                        tvSelect.setText(yearList.get(position));
                        showSkipButton();
                        break;
                    case 3:
                        tvSelect.setText(birthYearList.get(position));
                        break;
                    case 4:
                        tvSelect.setText(monthCount.get(position));


                        break;
                }
                cardDialog.dismiss();
            }
        });

        cardDialog.show();
    }

    private class Callback extends WebViewClient {
        /**
         * Returning false lets the WebView load every URL it navigates to by itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }
    }

    private boolean checkCallPermission() {
        // Starts the camera only when both the camera and storage permissions are already granted.
        // Otherwise it asks for both and returns, and the user has to tap the camera button again
        // after granting, because the permission result handler does not start the capture. Always
        // returns false.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            askCallPermission(true);
        } else {
            dispatchTakePictureIntent();
        }
        return (false);
    }

    /**
     * Requests both permissions together; the answer arrives in onRequestPermissionsResult under
     * CAMERA_REQUEST_CODE.
     */
    private void askCallPermission(boolean isCamera) {
        // Marshmallow+
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
                }
                break;

            case LOCATION_PERMISSION_REQUEST_CODE:
                // Granted: start updates if a provider is on, otherwise prompt for the location
                // setting. Denied: locationCheck asks for the permission again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isLocationEnabled()) setUpLocationListener();
                    else {
                        showGPSNotEnabledDialog();
                    }
                } else {
                    locationCheck();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result shows the cancelled toast, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            Toast.makeText(activity, "You have cancelled...",
                    Toast.LENGTH_LONG).show();
        } else {
            if (requestCode == CAPTURE_INTENT_CALLED) {
                // The camera wrote the photo into fileUri, so the intent's data is not read. The
                // decoded photo is Base64-encoded and stored as the front or back image according
                // to checkImage, and the tick for that side is shown.
                selectedImageUri = fileUri; //set when the camera intent was dispatched
                try {
                    InputStream inputStream = activity.getContentResolver().openInputStream(selectedImageUri);
                    Bitmap bitmap = decodeBitmap(inputStream);
                    if (bitmap != null) {
                        String strImage = convertBitmapToString(bitmap);
                        if (checkImage == CHECK_IMAGE.FRONT) {
                            binding.imgFrontImage.setImageBitmap(bitmap);
                            signupSubit.setIdFrontImage(strImage);
                            binding.imgFrontTick.setVisibility(View.VISIBLE);

                        } else if (checkImage == CHECK_IMAGE.BACK) {
                            signupSubit.setIdBackImage(strImage);
                            binding.imgBackImage.setImageBitmap(bitmap);
                            binding.imgBackTick.setVisibility(View.VISIBLE);
                        }
                    }
                    // The stream is closed on the normal path; if decoding throws first, the catch
                    // below only logs.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public String convertBitmapToString(Bitmap bitmap) {
        // Compresses to JPEG at quality 10 out of 100 and Base64-encodes the bytes without line
        // breaks, so the text fits in one JSON string field. Used for both ID photos and the
        // signature.
        String value = "";
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        value = Base64.encodeToString(b, Base64.NO_WRAP);
        return value;
    }


    /**
     * To decode Bitmap from InputStream
     *
     * @param inputStream InputStream
     * @return Bitmap
     */
    private Bitmap decodeBitmap(InputStream inputStream) {
        // Copies the whole stream into memory so it can be decoded twice: first only for the
        // dimensions, then in full. No inSampleSize is set, so the photo is decoded at full size
        // in RGB_565, two bytes per pixel; a 4000 × 3000 photo takes about 24 MB. Returns null if
        // reading or decoding fails.
        Bitmap bitmap = null;
        ByteArrayInputStream stream = null;
        ByteArrayInputStream stream2 = null;
        try {
            Log.e("PARENT- ", "BITMAP: InputStream- " + inputStream.toString());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;

            // read returns -1 at the end of the stream; a zero-length read simply loops again.
            while ((len = inputStream.read(buffer)) > -1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            stream = new ByteArrayInputStream(baos.toByteArray());
            stream2 = new ByteArrayInputStream(baos.toByteArray());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
            // allocated.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            BitmapFactory.decodeStream(stream, null, options);
            final int REQUIRED_HEIGHT = options.outHeight;
            final int REQUIRED_WIDTH = options.outWidth;
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            bitmap = BitmapFactory.decodeStream(stream2, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (stream2 != null) {
                    stream2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return bitmap;
    }

    /**
     * dispatch camera intent
     */
    private void dispatchTakePictureIntent() {
        // Asks a camera app to write a full-size photo into a new file, exposed through a
        // FileProvider content URI; fileUri keeps that URI for onActivityResult. If no camera app
        // exists or the file cannot be created, nothing happens and no message appears.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // The authority string has to match the FileProvider declared for the app, or
                // getUriForFile throws.
                fileUri = FileProvider.getUriForFile(activity,
                        "com.tunity.wallet.fileprovider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(takePictureIntent, CAPTURE_INTENT_CALLED);
            }
        }
    }

    /**
     * creates the image file name
     *
     * @return the created image file
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile adds a unique part between the prefix and ".jpg", so two captures within
        // the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app's own external pictures folder.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public boolean Set_AccountInfo_Validation() {

        // Validates the account step from top to bottom, stopping at the first failing field and
        // moving focus to it. On success it stores the channel id, the country id found by name in
        // countryCodeList, both names, the referral code and both email fields.
        if (binding.tvCountry.getText().toString().isEmpty()) {
            binding.tvCountry.setError(getResources().getString(R.string.IDS_NON_US_BANK_COUNTRY), errorIcon);
            binding.tvCountry.requestFocus();
            binding.tvCountry.setBackgroundResource(R.drawable.upper_round);
            return false;
        } else {
            binding.tvCountry.setError(null);
            binding.tvCountry.setBackgroundResource(R.drawable.upper_round);
        }

        if (binding.etFirstname.getText().toString().isEmpty()) {
            binding.etFirstname.setError(getResources().getString(R.string.IDS_FIRST_NAME_CAPS), errorIcon);
            binding.etFirstname.requestFocus();
            binding.etFirstname.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etFirstname.setError(null);
            binding.etFirstname.setBackgroundResource(R.drawable.upper_round);
        }

        if (binding.etLastname.getText().toString().isEmpty()) {
            binding.etLastname.setError(getResources().getString(R.string.IDS_LAST_NAME_CAPS), errorIcon);
            isLastName = false;
            binding.etLastname.requestFocus();
            binding.etLastname.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etLastname.setError(null);
            binding.etLastname.setBackgroundResource(R.drawable.lower_round);
        }

        // The email must match isvalidateEmail, and the confirmation must equal it ignoring case.
        if (binding.etEmail.getText().toString().isEmpty() || !isvalidateEmail(binding.etEmail.getText().toString())) {
            isEmail = false;
            binding.etEmail.requestFocus();
            showTextErrorWithIcon(binding.etEmail, getResources().getString(R.string.IDS_EMAIL_VALIDATION), true);
            return false;
        } else {
            showTextErrorWithIcon(binding.etEmail, getResources().getString(R.string.IDS_EMAILADDRESS), false);
        }
        if (binding.etConfirmEmail.getText().toString().isEmpty()
                || !binding.etConfirmEmail.getText().toString().equalsIgnoreCase(binding.etEmail.getText().toString())) {
            showTextErrorWithIcon(binding.etConfirmEmail, getString(R.string.IDS_EMAILADDRESS_CONFIRM), true);
            isConfirmEmail = false;
            binding.etConfirmEmail.requestFocus();
            return false;
        } else {
            showTextErrorWithIcon(binding.etConfirmEmail, getString(R.string.IDS_SIGNUP_EMAIL_MATCH), false);
        }

        signupSubit.setChannelId(ChannelID.getValue().getchannelID());
        // No match leaves the country unset. Because the loop does not break, the last entry wins
        // when several share the name.
        for (Map<String, Object> values : countryCodeList) {
            if (values.get("countryName").toString().equalsIgnoreCase(binding.tvCountry.getText().toString())) {
                signupSubit.setCountry(values.get("id").toString());
            }
        }
        signupSubit.setFirstName(binding.etFirstname.getText().toString());
        signupSubit.setLastname(binding.etLastname.getText().toString());
        signupSubit.setReferCode(binding.etReferalId.getText().toString());
        signupSubit.setEmailAddress(binding.etEmail.getText().toString());
        signupSubit.setConfirmedEmail(binding.etConfirmEmail.getText().toString());
        return true;
    }

    public boolean account_Security() {
        // Validates the security step in screen order. Besides the non-empty checks it needs a
        // username the server confirmed (isVerified), a password that passes isValidPassword,
        // exact matches for the password and PIN confirmations, and a complete birth date from the
        // pickers.
        if (binding.etUsername.getText().toString().isEmpty()) {
            binding.etUsername.setError(getResources().getString(R.string.IDS_SIGNUP_USERNAME), errorIcon);
            binding.etUsername.setBackgroundColor(getResources().getColor(R.color.white));
            isUsername = false;
            binding.etUsername.requestFocus();
            binding.etUsername.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etUsername.setError(null);
            binding.etUsername.setBackgroundResource(R.drawable.upper_round);
        }

        // A non-empty username is still refused until a ValidateUser reply succeeds; focus returns
        // to the field and no new message is shown.
        if (!isVerified) {
            binding.etUsername.requestFocus();
            return false;
        }
        if (binding.etPassword.getText().toString().isEmpty() || !isValidPassword(binding.etPassword.getText().toString())) {
            showTextErrorWithIcon(binding.etPassword, getString(R.string.IDS_SIGNUP_PASSWORD), true);
            isPassword = false;
            binding.etPassword.requestFocus();
            return false;
        } else {
            showTextErrorWithIcon(binding.etPassword, getString(R.string.IDS_PASSWORD), false);
        }
        //confirm password validation
        if (binding.etConfirmPassword.getText().toString().isEmpty()
                || !binding.etConfirmPassword.getText().toString().equals(binding.etPassword.getText().toString())) {
            // The confirmation has to equal the password exactly, case and spaces included.
            showTextErrorWithIcon(binding.etConfirmPassword, getString(R.string.IDS_CONFIRM_PASS), true);
            isConfirmPassword = false;
            return false;
        } else {
            showTextErrorWithIcon(binding.etConfirmPassword, getString(R.string.IDS_CONFIRM_PASS), false);
        }
        //PIN number validation
        if (binding.etPin.getText().toString().isEmpty()) {
            binding.etPin.setError(getResources().getString(R.string.IDS_PIN_NUMBER), errorIcon);
            isPin = false;
            binding.etPin.requestFocus();
            binding.etPin.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etPin.setError(null);
            binding.etPin.setBackgroundResource(R.drawable.upper_round);
        }

        //Confirm PIN number validation

        if (binding.etConfirmPin.getText().toString().isEmpty()
                || !binding.etConfirmPin.getText().toString().equals(binding.etPin.getText().toString())) {
            binding.etConfirmPin.setError(getResources().getString(R.string.IDS_CONFIRM_PIN_NUMBER), errorIcon);
            isConfirmPin = false;
            binding.etConfirmPin.requestFocus();
            binding.etConfirmPin.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etConfirmPin.setError("", tickIcon);
            binding.etConfirmPin.setBackgroundResource(R.drawable.upper_round);
        }

        //Security Question validation
        if (binding.etSecurityQuestion.getText().toString().isEmpty()) {
            binding.etSecurityQuestion.setError(getResources().getString(R.string.IDS_SECURITY_QUESTION), errorIcon);
            isSecurityQue = false;
            binding.etSecurityQuestion.requestFocus();
            binding.etSecurityQuestion.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etSecurityQuestion.setError(null);
            binding.etSecurityQuestion.setBackgroundResource(R.drawable.upper_round);
        }

        //Security Answer Validation
        if (binding.etSecurityAnswer.getText().toString().isEmpty()) {
            binding.etSecurityAnswer.setError(getResources().getString(R.string.IDS_CREATE_ACC_LOGIN_INFORMATION_SECURITY_ANSWER), errorIcon);
            isSecurityAns = false;
            binding.etSecurityAnswer.requestFocus();
            binding.etSecurityAnswer.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etSecurityAnswer.setError(null);
            binding.etSecurityAnswer.setBackgroundResource(R.drawable.upper_round);
        }

        //Select Month validation
        if (binding.tvMonth.getText().toString().isEmpty()) {
            binding.tvMonth.setError(getResources().getString(R.string.select_month), errorIcon);
            isMonth = false;
            binding.tvMonth.requestFocus();
            binding.tvMonth.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.tvMonth.setError(null);
            binding.tvMonth.setBackgroundResource(R.drawable.upper_round);
        }

        //Select Day Validation
        if (binding.tvDay.getText().toString().isEmpty()) {
            binding.tvDay.setError(getResources().getString(R.string.please_select_month_day), errorIcon);
            isDay = false;
            binding.tvDay.requestFocus();
            binding.tvDay.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.tvDay.setError(null);
            binding.tvDay.setBackgroundResource(R.drawable.upper_round);
        }

        //Select Year Validation
        if (binding.tvYear.getText().toString().isEmpty()) {
            binding.tvYear.setError(getResources().getString(R.string.select_year), errorIcon);
            isYear = false;
            binding.tvYear.requestFocus();
            binding.tvYear.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.tvYear.setError(null);
            binding.tvYear.setBackgroundResource(R.drawable.upper_round);
        }
        signupSubit.setUserName(binding.etUsername.getText().toString());
        signupSubit.setPassword(binding.etPassword.getText().toString());
        signupSubit.setConfirmedPassword(binding.etConfirmPassword.getText().toString());
        signupSubit.setPin(binding.etPin.getText().toString());
        signupSubit.setConfirmPin(binding.etConfirmPin.getText().toString());
        signupSubit.setSecurityQuestion(binding.etSecurityQuestion.getText().toString());
        signupSubit.setSecurityAnswer(binding.etSecurityAnswer.getText().toString());
        // The birth month is stored as index + 1, so "March", index 2, becomes "3".
        for (int index = 0; index < monthCount.size(); index++) {
            if (monthCount.get(index).equalsIgnoreCase(binding.tvMonth.getText().toString())) {
                signupSubit.setDobMonth(String.valueOf(index + 1));
                break;
            }
        }
        signupSubit.setDobDay(binding.tvDay.getText().toString());
        signupSubit.setDobYear(binding.tvYear.getText().toString());
        return true;
    }

    public boolean account_Address() {
        //street address validation
        if (binding.etAddress1.getText().toString().isEmpty()) {
            binding.etAddress1.setError(getResources().getString(R.string.IDS_STREET_ADDRESS), errorIcon);
            isAddress1 = false;
            binding.etAddress1.requestFocus();
            binding.etAddress1.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etAddress1.setError(null);
            binding.etAddress1.setBackgroundResource(R.drawable.upper_round);
        }

        if (binding.etCity.getText().toString().isEmpty()) {
            binding.etCity.setError(getResources().getString(R.string.IDS_CITY), errorIcon);
            isCity = false;
            binding.etCity.requestFocus();
            binding.etCity.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etCity.setError(null);
            binding.etCity.setBackgroundResource(R.drawable.upper_round);
        }

        // country_name is set only by the location callback, so this block applies when the device
        // was located in the USA.
        if (activity.getApplicationContext().getString(R.string.IDS_SIGNUP_USA).equalsIgnoreCase(country_name)) {
            if (binding.tvState.getText().toString().isEmpty()) {
                binding.tvState.setError(getResources().getString(R.string.select_state), errorIcon);
                isState = false;
                binding.tvState.requestFocus();
                binding.tvState.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            } else {
                binding.tvState.setError(null);
                binding.tvState.setBackgroundResource(R.drawable.upper_round);
            }

            if (binding.etZipcode.getText().toString().isEmpty()) {
                binding.etZipcode.setError(getResources().getString(R.string.please_enter_zip), errorIcon);
                isZipCpde = false;
                binding.etZipcode.requestFocus();
                binding.etZipcode.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            } else {
                binding.etZipcode.setError(null);
                binding.etZipcode.setBackgroundResource(R.drawable.upper_round);
            }
        }
        // Here the check uses the country shown in the field, which covers a country picked by
        // hand.
        if (activity.getApplicationContext().getString(R.string.IDS_SIGNUP_USA).equalsIgnoreCase(binding.tvCountry.getText().toString().trim())) {
            if (binding.tvState.getText().toString().isEmpty()) {
                binding.tvState.setError(getResources().getString(R.string.select_state), errorIcon);
                isState = false;
                binding.tvState.requestFocus();
                binding.tvState.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            } else {
                binding.tvState.setError(null);
                binding.tvState.setBackgroundResource(R.drawable.upper_round);
            }

            if (binding.etZipcode.getText().toString().isEmpty()) {
                binding.etZipcode.setError(getResources().getString(R.string.please_enter_zip), errorIcon);
                isZipCpde = false;
                binding.etZipcode.requestFocus();
                binding.etZipcode.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            } else {
                binding.etZipcode.setError(null);
                binding.etZipcode.setBackgroundResource(R.drawable.upper_round);
            }
        }

        if (!activity.getApplicationContext().getString(R.string.IDS_SIGNUP_USA).equalsIgnoreCase(binding.tvCountry.getText().toString().trim())) {
            if (binding.etStateProvince.getText().toString().isEmpty()) {
                binding.etStateProvince.setError(getResources().getString(R.string.state), errorIcon);
                isState = false;
                binding.etStateProvince.requestFocus();
                binding.etStateProvince.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            } else {
                binding.etStateProvince.setError(null);
                binding.etStateProvince.setBackgroundResource(R.drawable.upper_round);
            }

            if (binding.etPostalcode.getText().toString().isEmpty()) {
                binding.etPostalcode.setError(getResources().getString(R.string.IDS_SIGNUP_POSTAL), errorIcon);
                isZipCpde = false;
                binding.etPostalcode.requestFocus();
                binding.etPostalcode.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            } else {
                binding.etPostalcode.setError(null);
                binding.etPostalcode.setBackgroundResource(R.drawable.upper_round);
            }
        }
        signupSubit.setAddress1(binding.etAddress1.getText().toString());
        signupSubit.setAddress2(binding.etAddress2.getText().toString());
        signupSubit.setCity(binding.etCity.getText().toString());

        // This local countryCode holds the country name text and hides the field of the same name.
        String countryCode = binding.tvCountry.getText().toString().trim();
        if (countryCode != null && countryCode.length() > 0) {
            if (countryCode.equalsIgnoreCase(activity.getApplicationContext().getString(R.string.IDS_SIGNUP_USA))) {
                // For the USA the stored state is stateID, the value from the state list, not the
                // text shown.
                signupSubit.setState(stateID);
                signupSubit.setZipCode(binding.etZipcode.getText().toString());
            } else {
                signupSubit.setState(binding.etStateProvince.getText().toString());
                signupSubit.setZipCode(binding.etPostalcode.getText().toString());
            }
        }
        return true;
    }

    public boolean account_Mobile_Verification() {
        //country code validation
        if (binding.tvCountryCode.getText().toString().isEmpty()) {
            binding.tvCountryCode.setError(getResources().getString(R.string.IDS_STREET_ADDRESS), errorIcon);
            isCountryCode = false;
            binding.tvCountryCode.requestFocus();
            binding.tvCountryCode.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.tvCountryCode.setError(null);
            binding.tvCountryCode.setBackgroundResource(R.drawable.upper_round);
        }

        if (binding.etMobileNumber.getText().toString().isEmpty()) {
            binding.etMobileNumber.setError(getResources().getString(R.string.IDS_APARTMENT), errorIcon);
            isAddress2 = false;
            binding.etMobileNumber.requestFocus();
            binding.etMobileNumber.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etMobileNumber.setError(null);
            binding.etMobileNumber.setBackgroundResource(R.drawable.upper_round);
        }

        if (binding.tvCurrency.getText().toString().isEmpty()) {
            binding.tvCurrency.setError(getResources().getString(R.string.IDS_CONFIRM_PASS), errorIcon);
            isCurrency = false;
            binding.tvCurrency.requestFocus();
            binding.tvCurrency.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.tvCurrency.setError(null);
            binding.tvCurrency.setBackgroundResource(R.drawable.upper_round);
        }

        if (!TextUtils.isEmpty(strCountryID) && strCountryID.equalsIgnoreCase("1")) {
            if (TextUtils.isEmpty(binding.etSocialSecurity.getText().toString())) {
                binding.etSocialSecurity.setError(getResources().getString(R.string.IDS_SIGNUP_SOCIAL_SECURITY), errorIcon);
                isSsn = false;
                binding.etSocialSecurity.requestFocus();
                binding.etSocialSecurity.setBackgroundResource(R.drawable.bg_validate_color);
                return false;
            } else {
                binding.etSocialSecurity.setError(null);
                binding.etSocialSecurity.setBackgroundResource(R.drawable.upper_round);
            }
        }

        if (binding.tvGovId.getText().toString().isEmpty()) {
            binding.tvGovId.setError(getResources().getString(R.string.IDS_CONFIRM_PASS), errorIcon);
            isGovID = false;
            binding.tvGovId.requestFocus();
            binding.tvGovId.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.tvGovId.setError(null);
            binding.tvGovId.setBackgroundResource(R.drawable.upper_round);
        }

        if (binding.etGovIdNumber.getText().toString().isEmpty()) {
            binding.etGovIdNumber.setError(getResources().getString(R.string.IDS_CONFIRM_PASS), errorIcon);
            isGovID = false;
            binding.etGovIdNumber.requestFocus();
            binding.etGovIdNumber.setBackgroundResource(R.drawable.bg_validate_color);
            return false;
        } else {
            binding.etGovIdNumber.setError(null);
            binding.etGovIdNumber.setBackgroundResource(R.drawable.upper_round);
        }

        signupSubit.setMobileNumber(binding.etMobileNumber.getText().toString().trim());
        // No break: if several entries share the countryText, the last id wins.
        for (Map<String, Object> values : countryCodeList) {
            if (values.get("countryText").toString().equalsIgnoreCase(binding.tvCountryCode.getText().toString().trim())) {
                signupSubit.setCountryCode(values.get("id").toString());
            }
        }
        signupSubit.setDisplayCurrency(binding.tvCurrency.getText().toString().trim());
        signupSubit.setAlternateSMSNumber(binding.etAlternateNumber.getText().toString().trim());
        signupSubit.setGovernmentIdNumber(binding.etGovIdNumber.getText().toString().trim());
        // The ID name is looked up in the same list that the ID picker used for this country.
        if (!TextUtils.isEmpty(strCountryID) && strCountryID.equalsIgnoreCase("1")) {
            for (Map<String, Object> map : govermentUsidlist) {
                if (map.get("name").toString().equalsIgnoreCase(binding.tvGovId.getText().toString().trim())) {
                    signupSubit.setTypeOfGovernmentId(map.get("id").toString());
                    break;
                }
            }
            signupSubit.setSocialSecurityNumber(binding.etSocialSecurity.getText().toString().trim());

        } else {
            for (Map<String, Object> map : govermentidlist) {
                if (map.get("name").toString().equalsIgnoreCase(binding.tvGovId.getText().toString().trim())) {
                    signupSubit.setTypeOfGovernmentId(map.get("id").toString());
                    break;
                }
            }
        }
        signupSubit.setSocialSecurityNumber(binding.etSocialSecurity.getText().toString().trim());
        return true;
    }

    private void textChange() {
        // Attaches the live checks that run on every edit. Most only mark fields; the username,
        // mobile and address watchers also send network requests.
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A password edit rechecks the criteria and, when the confirmation has text,
                // whether it still matches; trimmed values are compared.
                boolean isValidPass = isValidPassword(s.toString());
                if (!isValidPass) {
                    showTextErrorWithIcon(binding.etPassword, getString(R.string.IDS_SIGNUP_PASS_Criteria), true);
                    if (!TextUtils.isEmpty(binding.etConfirmPassword.getText().toString())) {
                        showTextErrorWithIcon(binding.etConfirmPassword, getString(R.string.IDS_SIGNUP_PASS_Criteria), true);
                    }
                    binding.tvPasswordMatch.setVisibility(View.GONE);
                } else {
                    showTextErrorWithIcon(binding.etPassword, getString(R.string.IDS_VALID_PASSWORD), false);
                    if (!TextUtils.isEmpty(binding.etConfirmPassword.getText().toString())) {
                        if (binding.etConfirmPassword.getText().toString().trim().equals(s.toString().trim())) {
                            binding.tvPasswordMatch.setVisibility(View.VISIBLE);
                            showTextErrorWithIcon(binding.etConfirmPassword, getString(R.string.IDS_PASSWORD_MATCHES), false);
                        } else {
                            showTextErrorWithIcon(binding.etConfirmPassword, getString(R.string.IDS_SIGNUP_PASS_MATCH), true);
                            binding.tvPasswordMatch.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Email and confirmation are compared ignoring case, the same rule
                // Set_AccountInfo_Validation uses.
                boolean isValidEmail = isvalidateEmail(s.toString());
                if (!isValidEmail) {
                    showTextErrorWithIcon(binding.etEmail, getString(R.string.IDS_INVALID_EMAIL), true);
                    binding.tvEmailMatch.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(binding.etConfirmEmail.getText().toString())) {
                        showTextErrorWithIcon(binding.etConfirmEmail, getString(R.string.IDS_INVALID_EMAIL), true);
                    }
                } else {
                    showTextErrorWithIcon(binding.etEmail, getString(R.string.IDS_VALID_EMAIL), false);
                    if (!TextUtils.isEmpty(binding.etConfirmEmail.getText().toString())) {
                        if (binding.etConfirmEmail.getText().toString().equalsIgnoreCase(s.toString())) {
                            binding.tvEmailMatch.setVisibility(View.VISIBLE);
                            showTextErrorWithIcon(binding.etConfirmEmail, getString(R.string.IDS_SIGNUP_EMAIL_MATCH), false);
                        } else {
                            binding.tvEmailMatch.setVisibility(View.GONE);
                            showTextErrorWithIcon(binding.etConfirmEmail, getString(R.string.IDS_SIGNUP_EMAIL_NOT_MATCH), true);
                        }
                    }
                }


            }
        });

        binding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirmation reports a match only once the password itself is valid. With an
                // invalid password both fields show the criteria message.
                boolean isValidPass = isValidPassword(binding.etPassword.getText().toString());
                if (isValidPass) {
                    if (binding.etPassword.getText().toString().trim().equals(s.toString().trim())) {
                        binding.tvPasswordMatch.setVisibility(View.VISIBLE);
                        showTextErrorWithIcon(binding.etConfirmPassword, getString(R.string.IDS_PASSWORD_MATCHES), false);
                    } else {
                        showTextErrorWithIcon(binding.etConfirmPassword, getString(R.string.IDS_SIGNUP_PASS_MATCH), true);
                        binding.tvPasswordMatch.setVisibility(View.GONE);
                    }

                } else {
                    showTextErrorWithIcon(binding.etPassword, getString(R.string.IDS_SIGNUP_PASS_Criteria), true);
                    showTextErrorWithIcon(binding.etConfirmPassword, getString(R.string.IDS_SIGNUP_PASS_Criteria), true);
                    binding.tvPasswordMatch.setVisibility(View.GONE);
                }
            }
        });

        binding.etConfirmEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                boolean isValidEmail = isvalidateEmail(binding.etEmail.getText().toString());
                if (isValidEmail) {
                    if (binding.etEmail.getText().toString().equalsIgnoreCase(s.toString())) {
                        binding.tvEmailMatch.setVisibility(View.VISIBLE);
                        showTextErrorWithIcon(binding.etConfirmEmail, getString(R.string.IDS_SIGNUP_EMAIL_MATCH), false);
                    } else {
                        binding.tvEmailMatch.setVisibility(View.GONE);
                        showTextErrorWithIcon(binding.etConfirmEmail, getString(R.string.IDS_SIGNUP_EMAIL_NOT_MATCH), true);
                    }
                } else {
                    binding.tvEmailMatch.setVisibility(View.GONE);
                    showTextErrorWithIcon(binding.etConfirmEmail, getString(R.string.IDS_INVALID_EMAIL), true);
                    showTextErrorWithIcon(binding.etEmail, getString(R.string.IDS_INVALID_EMAIL), true);
                }
            }
        });

        binding.etConfirmPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (binding.etPin.getText().toString().equalsIgnoreCase(s.toString())) {
                    binding.tvPinMatch.setVisibility(View.VISIBLE);
                } else {
                    binding.etConfirmPin.setError(getResources().getString(R.string.IDS_CONFIRM_PINV), errorIcon);
                }


            }
        });

        binding.etInitialLoad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Values above 0 up to 5 clear the error, so 5 is accepted while 0 and 5.01 show
                // it. Text that is not a number, such as ".", throws inside the try, and the field
                // keeps its previous error state.
                if (s.toString().length() > 0) {
                    try {
                        if (Double.parseDouble(s.toString()) > 0 && Double.parseDouble(s.toString()) <= 5) {
                            binding.etInitialLoad.setError(null);
                        } else {
                            binding.etInitialLoad.setError(getResources().getString(R.string.IDS_LOAD_MONEY_VALIDATION), errorIcon);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });

        binding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six or more characters send a server check on every edit; shorter names show the
                // length error. The flags are set before the call so the reply marks the username.
                if (s.toString().length() > 5) {
                    userName = "Y";
                    mobileNumber = "";
                    ValidateUser("username", binding.etUsername.getText().toString().trim(), "");
                } else {
                    binding.tvUsernamematch.setVisibility(View.GONE);
                    binding.etUsername.setError(getResources().getString(R.string.IDS_SIGNUP_USERNAME_VALIDATION), errorIcon);
                }
            }
        });

        //mobile number
        binding.etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Five or more characters send a check together with the selected phone code; the
                // flags make the reply mark the mobile field.
                if (s.toString().length() > 4) {
                    mobileNumber = "Y";
                    userName = "";
                    ValidateUser("mobile", binding.etMobileNumber.getText().toString().trim(), countryCode);
                } else {
                    binding.tvMobileNumbermatch.setVisibility(View.GONE);
                }
            }
        });

        binding.etAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // From two characters on, each edit asks the autocomplete service for address
                // predictions. The reply arrives as GET_LOCATION and fills the dropdown in
                // locationUpdate.
                if (s.toString().length() > 1) {
                    callLocationAPI(s.toString());
                }
            }
        });

        // The free-text card fields share one watcher that updates the skip or next label.
        binding.etNameOnCard.addTextChangedListener(skipButtonTextWatcher);
        binding.etCardNumber.addTextChangedListener(skipButtonTextWatcher);
        binding.etCvv.addTextChangedListener(skipButtonTextWatcher);
        binding.etInitialLoad.addTextChangedListener(skipButtonTextWatcher);
        binding.etNicknameCard.addTextChangedListener(skipButtonTextWatcher);

    }

    public void dynamicColorChanges() {
        // Colours the background and header from the stored BGColor name, compared ignoring case.
        // An unknown or missing name falls back to #0000FF.
        if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck("#FF0000");
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck("#008000");
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck("#1ad800");
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck("#374185");
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(this, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            dynamicCheck("#283655");
        } else {
            dynamicCheck("#0000FF");
            LogFile.e("Color : ", "Blue");
        }
    }

    public void dynamicCheck(String value) {
        // The same colour goes on both the main background and the header logo bar.
        binding.llBackground.setBackgroundColor(Color.parseColor(value));
        binding.header.rvLogo.setBackgroundColor(Color.parseColor(value));
    }

    public void registration() {
        try {
            // Serialises signupSubit to JSON with Gson, parses that into a JSONObject and posts
            // it. The reply arrives as the SIGNUP_REGISTRATION event. If the JSON cannot be
            // parsed, no request is sent.
            binding.animationView.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            JSONObject parameter = new JSONObject(gson.toJson(signupSubit, SignupSubmit.class));
            String url = UrlBuilder.Registration();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.POST, url, parameter, "SIGNUP_REGISTRATION");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasfocus) {
        // Marks a field as soon as it loses focus while empty. It never clears an error; the
        // validators and watchers do that. A confirm PIN of exactly 4 characters gets the tick.
        switch (v.getId()) {
            case R.id.et_firstname:
                if (!hasfocus) {
                    if (binding.etFirstname.getText().toString().equalsIgnoreCase("")) {
                        binding.etFirstname.setError(getResources().getString(R.string.IDS_FIRST_NAME_CAPS), errorIcon);
                    }
                }
                break;
            case R.id.et_lastname:
                if (!hasfocus) {
                    if (binding.etLastname.getText().toString().equalsIgnoreCase("")) {
                        binding.etLastname.setError(getResources().getString(R.string.IDS_LAST_NAME_CAPS), errorIcon);
                    }
                }
                break;
            case R.id.et_username:
                if (!hasfocus) {
                    if (binding.etUsername.getText().toString().equalsIgnoreCase("")) {
                        binding.etUsername.setError(getResources().getString(R.string.Username), errorIcon);
                        binding.tvUsernamematch.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.et_confirm_pin:
                if (!hasfocus) {
                    if (binding.etConfirmPin.getText().toString().equalsIgnoreCase("")) {
                        binding.etConfirmPin.setError(getResources().getString(R.string.IDS_CONFIRM_PIN_NUMBER), errorIcon);
                    } else if (binding.etConfirmPin.length() == 4) {
                        binding.etConfirmPin.setError("", tickIcon);
                    }
                }
                break;
            case R.id.et_pin:
                if (!hasfocus) {
                    if (binding.etPin.getText().toString().equalsIgnoreCase("")) {
                        binding.etPin.setError(getResources().getString(R.string.IDS_PIN_NUMBER), errorIcon);
                    }
                }
                break;
            case R.id.et_city:
                if (!hasfocus) {
                    if (binding.etCity.getText().toString().equalsIgnoreCase("")) {
                        binding.etCity.setError(getResources().getString(R.string.IDS_SIGNUP_PROVICE), errorIcon);
                    }
                }
                break;
            case R.id.et_state:
                if (!hasfocus) {
                    if (binding.etStateProvince.getText().toString().equalsIgnoreCase("")) {
                        binding.etStateProvince.setError(getResources().getString(R.string.state), errorIcon);
                    }
                }
                break;
            case R.id.et_security_Question:
                if (!hasfocus) {
                    if (binding.etSecurityQuestion.getText().toString().equalsIgnoreCase("")) {
                        binding.etSecurityQuestion.setError(getResources().getString(R.string.IDS_SECURITY_QUE), errorIcon);
                    }
                }
                break;
            case R.id.et_security_answer:
                if (!hasfocus) {
                    if (binding.etSecurityAnswer.getText().toString().equalsIgnoreCase("")) {
                        binding.etSecurityAnswer.setError(getResources().getString(R.string.IDS_CREATE_ACC_LOGIN_INFORMATION_SECURITY_ANSWER), errorIcon);
                    }
                }

                break;

            case R.id.et_postalcode:
                if (!hasfocus) {
                    if (binding.etPostalcode.getText().toString().equalsIgnoreCase("")) {
                        binding.etPostalcode.setError(getResources().getString(R.string.IDS_OUTSIDE_US_FORM_POSTALCODE));
                    }
                }
                break;
        }
    }

    private void callLocationAPI(String text) {
        // The autocomplete key comes from a string resource and is put into the URL that
        // UrlBuilder builds.
        String googleKey = getString(R.string.GOOGLE_API_KEY_FOR_AUTOCOMPLETE);
        String url = UrlBuilder.getLocationURL(text, googleKey);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.GET, url, null, "GET_LOCATION");
    }

    private void callLocationDetailsAPI(String placeId) {
        // Requests the details of the chosen prediction; locationDataSetToView applies the reply
        // to the address fields.
        String googleKey = getString(R.string.GOOGLE_API_KEY_FOR_AUTOCOMPLETE);
        String url = UrlBuilder.getLocationDetails(placeId, googleKey);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(activity, Request.Method.GET, url, null, "GET_LOCATION_DETAILS");
    }

    public static void dynamicBackgroundResource(View view, Context context) {
        // Same BGColor mapping as dynamicColorChanges, but it picks button drawables. It is static
        // so it needs only a context; here it styles Next, Previous and the signature refresh
        // button. Unknown names get the blue drawable.
        if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Black")) {
            view.setBackgroundResource(R.drawable.button_design_black);
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Red")) {
            view.setBackgroundResource(R.drawable.button_design_red);
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Green")) {
            view.setBackgroundResource(R.drawable.btn_background_border_green);
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Lime")) {
            view.setBackgroundResource(R.drawable.button_design_lime);
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("Purple")) {
            view.setBackgroundResource(R.drawable.button_design_purple);
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(context, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            view.setBackgroundResource(R.drawable.button_design_kinesisblue);
        } else {
            view.setBackgroundResource(R.drawable.button_design_blue);
            LogFile.e("Color : ", "Blue");
        }
    }

    private void showSkipButton() {

        // Sets Next to the next label when any of the eight card fields has non-blank text, and to
        // the skip label otherwise. nextButtonClickEvent reads this label on the card step, so the
        // label decides whether the card is validated.
        if (!TextUtils.isEmpty(binding.tvDebitCard.getText().toString().trim())) {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
        } else if (!TextUtils.isEmpty(binding.etNameOnCard.getText().toString().trim())) {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
        } else if (!TextUtils.isEmpty(binding.etCardNumber.getText().toString().trim())) {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
        } else if (!TextUtils.isEmpty(binding.tvMonthCard.getText().toString().trim())) {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
        } else if (!TextUtils.isEmpty(binding.tvYearCard.getText().toString().trim())) {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
        } else if (!TextUtils.isEmpty(binding.etCvv.getText().toString().trim())) {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
        } else if (!TextUtils.isEmpty(binding.etInitialLoad.getText().toString().trim())) {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
        } else if (!TextUtils.isEmpty(binding.etNicknameCard.getText().toString().trim())) {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_SIGNUP));
        } else {
            binding.tvNext.setText(getString(R.string.IDS_NEXT_STEPS_SKIP));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Wizard steps in flow order. DEFAULT marks the state before start and after leaving for
     * login. VIEW_FEES is a no-op in both button handlers.
     */
    private enum SIGNUP_SCREENS {
        DEFAULT,
        ACCOUNT,
        ADDRESS,
        SECURITY,
        WALLET,
        ADD_CARD,
        OPTIONAL_CARD,
        APPROVAL,
        VIEW_FEES,
        SUCCESS
    }

    /**
     * Which ID photo a capture fills; DEFAULT means no side has been chosen yet.
     */
    private enum CHECK_IMAGE {DEFAULT, FRONT, BACK}
}
