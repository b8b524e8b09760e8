/*
 * Shows a page from AppData.MAKE_ILD_CALLS with the trimmed "MobileNo" preference appended in a
 * WebView, plus a button that starts a phone call to a fixed number. The button is made visible in
 * onPageFinished only when the "CARDTYPE" argument is "P". Like the direct-deposit screen, it
 * fetches the debit card list when no card is stored, receives the reply over EventBus while
 * started, rebuilds Info.debitCard_list and may select the first card through setData. On API 23
 * and above a call needs the CALL_PHONE runtime permission: a click checks it, requests it when
 * missing, and onRequestPermissionsResult places the call once it is granted.
 */
package com.brimevik.view.fragments.debitcard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MakeILDCallsFragment extends Fragment {

    private View rootView;
    private WebView graphView;
    private Activity activity;
    private Dialog d;
    MyTextView pageTitle;
    /**
     * Must match the code checked in onRequestPermissionsResult, or the grant result is ignored
     * and no call is placed.
     */
    public static final int ASK_PHONE_PERMISSION_REQUEST_CODE = 7;
    MyButton btn_placeCall;
    /**
     * Stays "" when the argument is missing, and then the call button is never made visible.
     */
    String cardType="";

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
                             Bundle paramBundle) {

        activity = super.getActivity();

        rootView = paramLayoutInflater.inflate(R.layout.fragment_web_data,
                paramViewGroup, false);

        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        String value = Utils.capSentence(activity.getString(R.string.IDS_MAKE_ILD_CALL_SMALL), true);
        pageTitle.setText(value);
        try {

            // getArguments() is null when the fragment is created without a bundle; the catch
            // keeps cardType at "" in that case.
            cardType = getArguments().getString("CARDTYPE");
        }catch (Exception e){
            e.printStackTrace();
        }
        // A stored "DebitCard" skips the fetch; otherwise the card list is requested and handled
        // in onEventMainThread.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 1);
        } else {
            if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
            } else {
                DebitCards();
            }
        }
        btn_placeCall=(MyButton)rootView.findViewById(R.id.btn_placeCall);
        ChannelColor.dynamicBackgroundResource(btn_placeCall,activity);
        btn_placeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 CALL_PHONE is granted at run time and must be checked; on older
                // releases it is granted at install time, so the call starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (CheckContactsPermission()) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:555-555-0100"));
                startActivity(callIntent);
                } else {
                    // The system shows the prompt and the outcome arrives later in
                    // onRequestPermissionsResult, which places the call if the permission was
                    // granted.
                    requestContactsPermission();
                }
                } else {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:555-555-0100"));
                    startActivity(callIntent);
                }
            }
        });

        graphView = (WebView) rootView.findViewById(R.id.graph_webView);

        graphView.setWebViewClient(new MyBrowser());
        graphView.getSettings().setLoadsImagesAutomatically(true);
        graphView.getSettings().setJavaScriptEnabled(true);
        graphView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        graphView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        graphView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        graphView.getSettings().setBuiltInZoomControls(true);
        // Unlike the direct-deposit page, the URL uses the mobile number and not the card id, e.g.
        // a stored " 12345 " is appended as "12345", and "0" is used when none is stored.
        graphView.loadUrl(AppData.MAKE_ILD_CALLS + Info.getPreferenceItem(activity, "MobileNo", "0").trim());
        LogFile.e("URL : ", AppData.GRAPH_URL + Info.getPreferenceItem(activity, "MobileNo", "0"));


        ImageView dropdownImage = (ImageView) rootView.findViewById(R.id.dropdown_icon);

        dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this request code is handled, and super is called only inside this branch.
        if (requestCode == ASK_PHONE_PERMISSION_REQUEST_CODE) {
            // an interrupted request delivers no results
            boolean LocationAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            // A denial places no call; the next tap checks again and asks for the permission once
            // more.
            if (!LocationAccepted) {
                CheckContactsPermission();
            } else {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:555-555-0100"));
                startActivity(callIntent);
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Same picker as on the direct-deposit screen: shown only for a non-empty list, and a picked
     * row goes through setData.
     */
    private void showMyDialog() {
        d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.credit_card_listview);
        d.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView cardList = (ListView) d.findViewById(R.id.credit_card_list);

        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity,
                    Info.debitCard_list);

            cardList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            d.show();
        } else {
            cardList.setAdapter(null);
        }

        cardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                setData(position);
                d.dismiss();
            }
        });
    }


    /**
     * GET request for the customer's debit cards; the reply comes back through onEventMainThread
     * under the "LIST_OF_DEBIT_CARDS" token.
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Pairs a loading indicator with each page load: shown in onPageStarted, dismissed on finish
     * and on every error callback.
     */
    private class MyBrowser extends WebViewClient {
        ProgressDialog progressDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // Only Resources.NotFoundException is caught here; page loading continues even
                // when it is thrown.
                Utils.showLoading(activity);
            }catch (Resources.NotFoundException e){

            }
        }

        // keep links inside this WebView instead of opening a browser
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Because every followed link goes through onPageStarted again, the loading indicator
            // is shown for each page.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the indicator opened in onPageStarted before the button visibility is
            // decided.
            Utils.dismissLoading(activity);
            try {
                // "P".equals tolerates a null cardType, which getString returns when the bundle
                // lacks the key.
                if("P".equals(cardType))
                btn_placeCall.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onReceivedSslError(WebView view,
                                       final SslErrorHandler handler, SslError error) {
            // The base WebViewClient cancels the load; the dialog only informs the user, and its
            // single button just closes it.
            super.onReceivedSslError(view, handler, error);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
        /**
         * Called for resource errors on API 23 and above; dismissing here keeps the indicator from
         * staying up after a failed load.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);

        }

        /**
         * The older overload, called for main-page errors on releases before API 23, so both paths
         * close the indicator.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Utils.dismissLoading(activity);
        }

        /**
         * HTTP error statuses also close the indicator.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Utils.dismissLoading(activity);
        }


    }

    /**
     * Counts '#' characters, e.g. "#x#" gives 2 and "" gives 0; a null argument throws
     * NullPointerException.
     */
    private int countNoOfMessage(String value) {
        int count = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == '#') {
                count++;
            }
        }
        return count;
    }

    /**
     * Stores the chosen card in preferences and Info.txtDebitCardBalance, then reloads; the reload
     * still uses "MobileNo", so the page URL does not change with the card. The position must be
     * within the list and those map values non-null.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();
        graphView.loadUrl(AppData.MAKE_ILD_CALLS + Info.getPreferenceItem(activity, "MobileNo", "0").trim());
        Constants.setHeaderWithNoDropDown(activity, rootView, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a reply arriving after onStop is not delivered to this
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each CustomEvent; only the two card-list tokens are handled.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {

            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String errorMessage = "";
            try {
                // A missing or non-boolean "success" leaves isSuccess false and takes the failure
                // branch.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // Replaced with a fresh list so other screens reading Info.debitCard_list see only
                // this reply's cards.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();

                ArrayList<DebitCards> cardsList= DebitCards.listFromJson(event.getJsonObject());
                if (cardsList!=null && cardsList.size()>0){
                    for (DebitCards list : cardsList) {
                        Map<String, Object> hashDebitCard = new HashMap<String, Object>();
                        String cardId = list.getId();
                        String cardNickName = list.getNickName();
                        String encodedCardNumber = list.getCardNumber();
                        String encodedDdaAccNumber = list.getDdaAccountNumber();
                        String currentBalance = list.getCurrentBalance();
                        String availableBalance = list.getAvailableBalance();
                        hashDebitCard.put("cardTypeAlias", list.getCardTypeAlias());
                        hashDebitCard.put("name", cardNickName);
                        hashDebitCard.put("id", cardId);
                        hashDebitCard.put("cardNo", encodedCardNumber);
                        hashDebitCard.put("ddaAcc", encodedDdaAccNumber);
                        hashDebitCard.put("currentBal", currentBalance);
                        hashDebitCard.put("availableBal", availableBalance);
                        Info.debitCard_list.add(hashDebitCard);
                    }
                }
            } else {
                errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The server's errorMessage is preferred; R.string.failure is used when it is
                // absent or empty.
                if (!errorMessage.equalsIgnoreCase(""))
                    Info.response = errorMessage;
                else
                    Info.response = activity.getString(R.string.failure);

                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // The first card is selected only when cards arrived and none is stored yet; a
            // previous choice is left as it is.
            if (Info.debitCard_list.size() > 0)
                if (Info.getPreferenceItem(activity, "DebitCard", "").length() == 0)
                    setData(0);
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // Transport-level failure: the event's own error text is shown.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
    /**
     * Returns true only when CALL_PHONE is granted to the app.
     */
    public boolean CheckContactsPermission() {

        int ConnectPermissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);

        return ConnectPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for CALL_PHONE under request code 7; the grant result is delivered asynchronously.
     */
    public void requestContactsPermission() {
        String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
        ActivityCompat.requestPermissions(activity, PERMISSIONS, ASK_PHONE_PERMISSION_REQUEST_CODE);
    }

}
