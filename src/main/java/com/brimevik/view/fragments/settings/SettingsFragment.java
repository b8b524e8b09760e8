/*
 * Builds the settings menu screen. On view creation it sends a header broadcast, may jump straight
 * to a product or camera screen based on static flags in Info, then fills a list of ListItem rows
 * and routes taps to confirmation dialogs, a chat activity or a replacement fragment. Sign-out and
 * unlink clear the cached balances in Info and send a logout JSON message to connected wearable
 * nodes on a background thread. Unlink and close-account requests go through the shared
 * service-call manager under a tag. Their results come back as CustomEvent objects on the
 * EventBus, received between onStart and onStop, and the token decides the cleanup and the move to
 * LoginActivity.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.brimevik.R;
import com.brimevik.kinesisvideo.demoapp.fragment.CameraFragment;
import com.brimevik.kinesisvideo.demoapp.fragment.SQSProductIdFragment;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.adapters.SettingsAdapter;
import com.brimevik.view.fragments.CreateTroubleTicketFragment;
import com.brimevik.view.fragments.wallet.MyShippingAddressFragment;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GoogleApiClient callback interfaces are implemented so this fragment can be passed to the
 * client builder; all three callback bodies are empty.
 */
public class SettingsFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Used as the log tag when displayView finds no fragment for a tapped title.
     */
    private String TAG = SettingsFragment.class.getName();
    /**
     * Cached in onCreateView and used by every later helper, dialog and event handler; it stays
     * null until onCreateView has run.
     */
    private Activity activity;
    /**
     * Row models shared by reference with SettingsAdapter; the click handlers look rows up by
     * position, so this list must stay in the order the adapter shows.
     */
    private ArrayList<ListItem> headings = new ArrayList<>();
    String verifyAcc = "0", unVerifyCredit = "0";
    /**
     * Built in onCreateView, connected only from the sign-out/unlink confirmation, and
     * disconnected in onPause, onStop and onDestroy when it is connected.
     */
    GoogleApiClient googleClient;
    private boolean isAlreadyLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        // Sends an in-process broadcast with action "Header", so any receiver registered for that
        // action gets the "message" extra.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Each static flag is reset after use so the redirect happens once. Both checks can fire
        // in one pass; the camera transaction is committed second and ends on top.
        if (Info.isComeFromStream){
            navigateToProductScreen(false);
            Info.isComeFromStream = false;
        }

        if (Info.isProductScreen){
            navigateToProductScreen(true);
            Info.isProductScreen = false;
        }
        Constants.setHeaderContent(activity, view, 5);
        ListView listView = view.findViewById(R.id.option_list);
        // The rows are rebuilt every time the view is recreated, for example on return from the
        // back stack; the method clears the list first so rows are not duplicated.
        makeSettingOptionsListItems();
        SettingsAdapter settingsAdapter = new SettingsAdapter(activity, headings);
        listView.setAdapter(settingsAdapter);
        settingsAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap checks connectivity first; when offline only the alert is shown, even
                // for entries such as the chat that do not go through displayView.
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    // Rows are matched by localized title, ignoring case, rather than by position.
                    // The special titles are handled here, and everything else goes to
                    // displayView, which matches the title again.
                    if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_SIGN_OUT))) {
                        // Type 0 means sign out; showLogOutAlert treats any other value (1 here)
                        // as unlink.
                        showLogOutAlert(0);
                    } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_UNLINK_ACCOUNT))) {
                        showLogOutAlert(1);
                    } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CLOSEACCOUNT_CAPS))) {
                        showCloseAccountAlert();
                    } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_LIVE_CHAT))) {
                        goToLiveChatWindowActivity();
                    } else {
                        displayView(position);
                    }
                }
            }
        });

        // channel to the paired wearable
        googleClient = new GoogleApiClient.Builder(activity)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        return view;
    }

    /**
     * Builds the rows in display order. The always-present rows total 12; the verify row is
     * inserted third only when LinkedAcc contains "MW" and either flag equals "1". For example,
     * LinkedAcc "MW,BA" with verifyCreditCard "1" gives 13 rows.
     */
    private void makeSettingOptionsListItems() {

        // Any loading indicator still showing is dismissed before the menu is built.
        Utils.dismissLoading(activity);
        headings.clear();

        if (!Info.getPreferenceItem(activity, "enableVideoSearch", "").equalsIgnoreCase("false")){
            Info.getPreferenceItem(activity, "enableVideoSearch", "").equalsIgnoreCase("true");
        }

        headings.add(new ListItem(activity.getString(R.string.IDS_NEXT_STEPS), R.drawable.ic_next_steps, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_TROUBLE_TICKET_CAPS), R.drawable.icon_trouble, true));
        // This is a substring test, so any stored value containing "MW" anywhere qualifies.
        if (Info.getPreferenceItem(activity, "LinkedAcc", "").contains("MW")) {
            if (Info.verifyAccount.equalsIgnoreCase("1") || Info.verifyCreditCard.equalsIgnoreCase("1")) {
                headings.add(new ListItem(activity.getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS), R.drawable.verify_micro_transaction, true));
            }
        }
        headings.add(new ListItem(activity.getString(R.string.IDS_LINKS_CAP), R.drawable.icon_link, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_MREFER), R.drawable.icon_refer, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_LANGUAGES_CAP), R.drawable.icon_languages, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_ABOUT_CAP), R.drawable.icon_about, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_CHANGE_PASSWORD_CAPS), R.drawable.icon_change_password, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_SET_CURRENCY), R.drawable.icon_set_currency, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_MY_ADDRESSES_CAPS), R.drawable.address_listing, true));
        // The last three rows are handled directly by onItemClick with dialogs rather than by
        // displayView.
        headings.add(new ListItem(activity.getString(R.string.IDS_SIGN_OUT), R.drawable.icon_signout, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_CLOSEACCOUNT_CAPS), R.drawable.icon_close_account, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_UNLINK_ACCOUNT), R.drawable.icon_unlink, true));

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart lets onEventMainThread receive the UNLINK_ACCOUNT and
        // CLOSE_ACCOUNT results while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // disconnect is only called on a connected client; the same guard appears in onStop and
        // onDestroy.
        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleClient != null && googleClient.isConnected()) {
            googleClient.disconnect();
        }
        // Unregistering here means results posted while the fragment is stopped are not delivered
        // to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; SendToDataLayerThread does not wait on this callback and uses blocking await
     * calls instead.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Shared by sign-out (type 0) and unlink (any other type). Only the title and message differ;
     * the Yes handler branches on type again after the common cleanup.
     */
    private void showLogOutAlert(final int type) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                if (type == 0) {
                    builder.setTitle(getString(R.string.IDS_SIGN_OUT));
                    builder.setMessage(getString(R.string.IDS_LOGOUT_DESC));
                } else {
                    builder.setTitle(getString(R.string.IDS_UNLINK_ACCOUNT));
                    builder.setMessage(getString(R.string.unlink_alert));
                }
                        // Not cancelable, so back press and outside taps do not dismiss the
                        // dialog; the user must choose Yes or No.
                        builder.setCancelable(false)
                        .setPositiveButton(getString(R.string.IDS_YES), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                // Resets the static balance and availability fields in Info, so
                                // screens that read them do not keep the previous account's
                                // values.
                                Info.showVirtualCardLink = false;
                                Info.currentBalance = "$0.00";
                                Info.availableBalance = "$0.00";
                                Info.availableVirtualCardBalance = "$0.00";
                                Info.availablePhysicalCardBalance = "$0.00";
                                Info.cryptoBalance = "$0.00";
                                Info.bankAccountAvailable = "";
                                Info.creditCardAvailable = "";

                                String logoutInfoValueForWatch = "";
                                // The payload tells the watch the user is logged out, with empty
                                // code, number and account type and Login false; a JSONException
                                // here leaves the object partly filled.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("SecurityCode", "");
                                    jsonObject.put("MobileNo", "");
                                    jsonObject.put("Login", false);
                                    jsonObject.put("AccountType", "");
                                } catch (JSONException e) {
                                }

                                logoutInfoValueForWatch = jsonObject.toString();
                                // connect() starts the connection without waiting for it, so
                                // isConnected is usually still false and connect is requested
                                // again. The message is sent on a separate thread whose await
                                // calls block there instead of on the UI thread.
                                googleClient.connect();
                                if (!googleClient.isConnected()) {
                                    googleClient.connect();
                                }
                                // The payload is sent under the path "/logout_notification" to
                                // each node the client reports as connected.
                                new SendToDataLayerThread("/logout_notification", logoutInfoValueForWatch).start();
                                // Sign-out goes to login at once. Unlink only starts the request;
                                // navigation waits for the UNLINK_ACCOUNT event.
                                if (type == 0) {
                                    switchToLogin();

                                    // The SignOut flag is written after switchToLogin has started
                                    // LoginActivity and finished this activity; apply() persists
                                    // it asynchronously.
                                    SharedPreferences prefs = activity.getSharedPreferences(
                                            "unified_tunity", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString("SignOut", "1");
                                    editor.apply();
                                } else {
                                    // The dialog is cancelled right after the request is sent. The
                                    // result, and the loading dismissal, come later in
                                    // onEventMainThread.
                                    UnlinkAccount();

                                }
                                dialog.cancel();
                            }
                        })

                        .setNegativeButton(getString(R.string.IDS_NO), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                // Get the AlertDialog from create()
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }

    /**
     * Yes calls closeAccount, which shows the loading indicator before sending the DELETE request;
     * the indicator is dismissed by the CLOSE_ACCOUNT event handler.
     */
    private void showCloseAccountAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setTitle(getString(R.string.IDS_CLOSEACCOUNT_CAPS));
                builder.setMessage(getString(R.string.IDS_CLOSEACCOUNT_MESSAGE));
                builder.setCancelable(false)
                        .setPositiveButton(getString(R.string.IDS_YES), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                                closeAccount();
                                dialog.cancel();

                            }
                        })

                        .setNegativeButton(getString(R.string.IDS_NO), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                // Get the AlertDialog from create()
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }

    /**
     * NEW_TASK plus CLEAR_TOP starts LoginActivity. Only the MobileNo preference is cleared, the
     * toast text is a fixed English string, and the host activity is finished so the back button
     * does not return to it.
     */
    private void switchToLogin() {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Toast.makeText(activity, "Logged out Successfully", Toast.LENGTH_LONG).show();
        Info.setPreferenceItem(activity, "MobileNo", "");
        activity.startActivity(loginIntent);
        activity.finish();
        if (activity != null)
            activity.finish();
    }

    /**
     * Issues a GET tagged "GET_STREAM_NAME"; the event handler in this fragment has branches only
     * for the unlink and close-account tokens.
     */
    void getStreamName() {
        String url = UrlBuilder.getStreamName();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_STREAM_NAME");
    }


    /**
     * Maps a tapped title to the fragment to open. A title with no match leaves fragment null, and
     * only an error is logged with no transaction.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_VIDEO_SEARCH))) {
            fragment = new CameraFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_UPLOAD_TO_SEARCH))) {
            fragment = new UploadToSearchFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_NEXT_STEPS))) {
            fragment = new NextStepsFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_USER_GUIDE))) {
            try {
                Info.getPreferenceItem(activity, "userGuideUrl", "");
                fragment = new UserGuideFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_TROUBLE_TICKET_CAPS))) {
            fragment = new CreateTroubleTicketFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS))) {
            fragment = new VerifyMicroDepositFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_LINKS_CAP))) {
            fragment = new LinksFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MREFER))) {
            fragment = new ReferAFriendFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_LANGUAGES_CAP))) {
            fragment = new LanguagesFragmentNew();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_ABOUT_CAP))) {
            fragment = new AboutFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CHANGE_PASSWORD_CAPS))) {
            fragment = new ChangePasswordFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_SET_CURRENCY))) {
            fragment = new CustomerCurrencyFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MY_ADDRESSES_CAPS))) {
            fragment = new MyShippingAddressFragment();
        }

        if (fragment != null) {
            // Replaces the content of frame_container and records a back-stack entry named after
            // the fragment class, so Back returns to this settings list.
            FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.commit();
        } else {
            // error in creating fragment
            LogFile.e(TAG, "Error in creating fragment");
        }
    }

    /**
     * Builds a chat configuration bundle with a licence number and a group id. The bundle and
     * visitor name and email extras are passed to ChatWindowActivity, which opens as a separate
     * activity.
     */
    private void goToLiveChatWindowActivity() {
        Intent intent = new Intent(activity, ChatWindowActivity.class);
        ChatWindowConfiguration.Builder builder = new ChatWindowConfiguration.Builder();
        builder.setLicenceNumber("YOUR_LICENCE_NUMBER");
        builder.setGroupId("77");
        Bundle chatConfigurationBundle = builder.build().asBundle();

        intent.putExtra("KEY_VISITOR_NAME", "Android Widget Example");
        intent.putExtra("KEY_VISITOR_EMAIL", "visitor@mail.example");
        intent.putExtras(chatConfigurationBundle);
        startActivity(intent);
    }

    /**
     * Shows LiveChatFragment inside frame_container with a back-stack entry, instead of opening a
     * separate chat activity.
     */
    private void goToLiveChatWindowFragment() {
        LiveChatFragment fragment = new LiveChatFragment();
        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, (Fragment) fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }


    /**
     * UNLINK_ACCOUNT
     */

    public void UnlinkAccount() {
        // The request body is built from the stored RegID preference and the platform string
        // "android".
        JSONObject jsonObject = JsonBuilder.unLinkAccount(
                Info.getPreferenceItem(activity, "RegID", ""),
                "android"
        );
        String url = UrlBuilder.unLinkAccount();
        // Sent as PUT with tag "UNLINK_ACCOUNT"; the handler below expects the result token to be
        // that tag followed by " True" or " False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, jsonObject, "UNLINK_ACCOUNT");

    }/**
     * CLOSE_ACCOUNT
     */

    public void closeAccount() {
        String url = UrlBuilder.closeAccount();
        Utils.showLoading(activity);
        // Sent as DELETE with no body and tag "CLOSE_ACCOUNT"; the loading indicator shown just
        // before stays up until the matching event arrives.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, url, null, "CLOSE_ACCOUNT");
    }


    /**
     * By the EventBus naming convention, events are delivered here on the main thread, so dialogs,
     * toasts and navigation can run directly. A token ending in "True" means a response arrived;
     * its "success" field decides the outcome.
     */
    public void onEventMainThread(CustomEvent eventObject) {

        // For unlink, both outcomes end the same way: loading dismissed, default preferences
        // cleared and a move to login. Only success also clears the named preferences and image
        // files; on failure the server's error is stored in Info.response and not shown.
        if (eventObject.getToken().equalsIgnoreCase("UNLINK_ACCOUNT True")) {
            boolean success = false;
            try {
                // getBoolean throws when "success" is missing or not a boolean; the exception is
                // swallowed, so success stays false and the failure branch runs.
                success = eventObject.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                SharedPreferences prefs = activity.getSharedPreferences(
                        "unified_tunity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.apply();

                File dir = new File(
                        Environment.getExternalStorageDirectory().getAbsolutePath(),
                        "Wallet/tunity/Images"
                );
                // Deletes each entry one level deep, then the directory itself.
                if (dir.exists()) {
                    String[] children = dir.list();
                    for (String aChildren : children) {
                        new File(dir.getPath(), aChildren).delete();
                    }
                    dir.delete();
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = eventObject.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
            }
            Utils.dismissLoading(activity);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // The default shared preferences are cleared in both outcomes, unlike the named
            // "unified_tunity" file, which is cleared only on success.
            sharedPreferences.edit().clear().apply();
            switchToLogin();
        } else if (eventObject.getToken().equalsIgnoreCase("UNLINK_ACCOUNT False")) {
            Utils.showMessage(activity, eventObject.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (eventObject.getToken().equalsIgnoreCase("CLOSE_ACCOUNT True")) {

            // For close-account, a failed "success" shows the server message and returns early.
            // The user stays on settings with preferences intact; only success clears data and
            // leaves.
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = eventObject.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {

                SharedPreferences prefs = activity.getSharedPreferences(
                        "unified_tunity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.apply();

                File dir = new File(
                        Environment.getExternalStorageDirectory().getAbsolutePath(),
                        "Wallet/tunity/Images"
                );
                if (dir.exists()) {
                    String[] children = dir.list();
                    for (String aChildren : children) {
                        new File(dir.getPath(), aChildren).delete();
                    }
                    dir.delete();
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = eventObject.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Utils.showMessage(activity, errorMessage);
                // The early return skips the preference clearing and navigation below.
                return;
            }
            Utils.dismissLoading(activity);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            sharedPreferences.edit().clear().apply();
            // On success the flow goes to the close-account variant of the login switch, with its
            // own message and a full Info preference clear.
            switchToLoginAfterCloseAccount();
        } else if (eventObject.getToken().equalsIgnoreCase("CLOSE_ACCOUNT False")) {

            // A " False" token carries its error on the event itself rather than in the JSON body,
            // so it is shown directly.
            Utils.showMessage(activity, eventObject.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }


    /**
     * Same navigation as switchToLogin, but the toast uses a localized string and
     * Info.clearPreferenceItem replaces clearing only MobileNo.
     */
    private void switchToLoginAfterCloseAccount() {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Toast.makeText(
                activity,
                activity.getResources().getString(
                        R.string.account_closed_successfully
                ),
                Toast.LENGTH_LONG
        ).show();
        Info.clearPreferenceItem(activity);

        activity.startActivity(loginIntent);
        activity.finish();
        if (activity != null)
            activity.finish();
    }

    /**
     * true opens CameraFragment and false opens SQSProductIdFragment. It is called from
     * onCreateView and uses getActivity() directly, so the fragment must already be attached.
     */
    public void navigateToProductScreen(boolean isCameraScreen) {

        Fragment fragment = null;
        if (isCameraScreen)
            fragment = new CameraFragment();
        else
            fragment = new SQSProductIdFragment();

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * A worker thread that sends one message to every connected wearable node through the outer
     * googleClient.
     */
    class SendToDataLayerThread extends Thread {
        String path;
        String message;

        // Constructor to send a message to the data layer
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        public void run() {
            // await() blocks this worker thread until the node list is available, which is why the
            // send runs on its own thread.
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await();

            for (Node node : nodes.getNodes()) {
                // Nodes are handled one by one; each send blocks until its result arrives. The
                // message is encoded with the platform default charset and each result is only
                // logged.
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient, node.getId(), path, message.getBytes()).await();
                if (result.getStatus().isSuccess()) {
                    LogFile.v("myTag", "Message: {" + message + "} sent to: " + node.getDisplayName());
                } else {
                    // Log an error
                    LogFile.v("myTag", "ERROR: failed to send Message");
                }
            }
        }
    }
}
