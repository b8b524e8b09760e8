/*
 * Builds the account settings screen and acts on its choices. onCreateView broadcasts a header
 * message, may jump straight to a camera or product screen based on one-shot flags in Info,
 * colours two header strips from a stored preference, and builds a wearable API client.
 * onActivityCreated then fills a four-column grid through makeSettingOptionsListItems, and taps
 * come back through getItem to settingMenuClick, which either pushes a fragment onto the back
 * stack or opens a sign-out, unlink or close-account dialog. Unlink and close-account send network
 * requests whose results arrive as CustomEvent objects on the EventBus; on success
 * onEventMainThread wipes local data and returns to LoginActivity.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.brimevik.customui.MyTextView;
import com.brimevik.kinesisvideo.demoapp.fragment.CameraFragment;
import com.brimevik.kinesisvideo.demoapp.fragment.SQSProductIdFragment;
import com.brimevik.model.AppSettingItem;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.adapters.SettingsAdapter_New;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.CreateTroubleTicketFragment;
import com.brimevik.view.fragments.wallet.MyShippingAddressFragment;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid taps reach this class through OnItemSelection.getItem; the GoogleApiClient callback methods
 * and onClick are implemented with empty bodies to satisfy their interfaces.
 */
public class SettingsFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static String IS_BACK = "is_back";
    public static String SETTING_MENU = "setting_menu";
    Activity activity;
    private String TAG = SettingsFragment.class.getName();
    /**
     * Must be assigned before makeSettingOptionsListItems runs, because every item reads its
     * ordinal; getItem later accepts only items that carry the SETTING_SCREEN ordinal.
     */
    private MenuScreen currentScreen;
    private View rootView;
    private boolean isAlreadyLogin = false;
    RecyclerView list_settingmenu;

    SettingsAdapter_New settingsAdapter_new;
    MyTextView heading_name;

    LinearLayout lv_debit, strip_layout;

    /**
     * Built in onCreateView but connected only in the sign-out/unlink confirm handler; onPause,
     * onStop and onDestroy disconnect it when it is connected.
     */
    GoogleApiClient googleClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached so that dialog callbacks, event handlers and helper methods all share one
        // Activity reference.
        activity = super.getActivity();
        // Sends a local broadcast with action "Header" so that any receiver registered in the app
        // can update the header; the message extra is passed as given.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View view = inflater.inflate(R.layout.fragment_settings_new, container, false);
        // Both Info flags are one-shot: each is reset right after use, so the redirect happens
        // once. If both are set, two transactions are committed and the camera screen, added last,
        // ends up on top.
        if (Info.isComeFromStream) {
            navigateToProductScreen(false);
            Info.isComeFromStream = false;
        }
        if (Info.isProductScreen) {
            navigateToProductScreen(true);
            Info.isProductScreen = false;
        }
        Constants.setHeaderContent(activity, view, 5);

        heading_name = (MyTextView) view.findViewById(R.id.heading_name);
        heading_name.setVisibility(View.VISIBLE);
        heading_name.setText(Utils.capSentence(activity.getApplicationContext().getString(R.string.IDS_ACCOUNT_MENU), true));
        heading_name.setTextColor(Color.WHITE); // it stands on the page dynamicCheck colours

        lv_debit = (LinearLayout) view.findViewById(R.id.lv_debit);
        strip_layout = (LinearLayout) view.findViewById(R.id.strip_layout);

        // The client is only built here; its connect call comes later in the sign-out/unlink
        // confirm handler.
        googleClient = new GoogleApiClient.Builder(activity).addApi(Wearable.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

        // Must run after lv_debit and strip_layout are looked up, since dynamicCheck sets their
        // backgrounds.
        dynamicColorChanges();
        return view;
    }

    /**
     * initView runs here rather than in onCreateView because it needs getView(), which is non-null
     * only after onCreateView has returned the view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    /**
     * Builds the grid's items in display order. Each AppSettingItem carries a label, icon, the
     * current screen ordinal and a SettingMenuItems ordinal, and settingMenuClick maps that
     * ordinal back to an action. With four columns, 13 items fill 4 rows with one item in the last
     * row; with the micro-deposit item there are 14, leaving two in the last row.
     */
    private void makeSettingOptionsListItems() {
        Utils.dismissLoading(activity);

        ArrayList<AppSettingItem> settingList = new ArrayList<AppSettingItem>();

        // True only when the stored value equals "true" ignoring case; "false", an empty value or
        // anything else gives false.
        boolean appVideoSearch = Info.getPreferenceItem(activity, "enableVideoSearch", "").equalsIgnoreCase("false") ? false : Info.getPreferenceItem(activity, "enableVideoSearch", "").equalsIgnoreCase("true");

        AppSettingItem key_nextStepsItem = new AppSettingItem(getActivity().getString(R.string.IDS_NEXT_STEPS).toUpperCase(), R.drawable.blue_next_step, currentScreen.ordinal(), SettingMenuItems.IDS_NEXT_STEPS.ordinal());
        settingList.add(key_nextStepsItem);

        AppSettingItem key_troubleTicketItem = new AppSettingItem(getActivity().getString(R.string.IDS_TROUBLE_TICKET_CAPS).toUpperCase(), R.drawable.blue_trouble_ticket, currentScreen.ordinal(), SettingMenuItems.IDS_TROUBLE_TICKET_CAPS.ordinal());
        settingList.add(key_troubleTicketItem);

        // The micro-deposit item appears only when the LinkedAcc preference contains "MW" and
        // either Info verification flag is "1". Leaving it out does not change other items'
        // actions, because actions are keyed by enum ordinal, not list position.
        if (Info.getPreferenceItem(activity, "LinkedAcc", "").contains("MW") && (Info.verifyAccount.equalsIgnoreCase("1") || Info.verifyCreditCard.equalsIgnoreCase("1"))) {
            AppSettingItem key_verifymicrodepositItem = new AppSettingItem(getActivity().getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS).toUpperCase(), R.drawable.blue_verify_micro_new, currentScreen.ordinal(), SettingMenuItems.IDS_VERIFY_MICRO_DEPOSITS_CAPS.ordinal());
            settingList.add(key_verifymicrodepositItem);
        }

        AppSettingItem key_resourceItem = new AppSettingItem(getActivity().getString(R.string.IDS_LINKS_CAP).toUpperCase(), R.drawable.blue_resource, currentScreen.ordinal(), SettingMenuItems.IDS_LINKS_CAP.ordinal());
        settingList.add(key_resourceItem);

        AppSettingItem key_referAFriendItem = new AppSettingItem(getActivity().getString(R.string.IDS_REFER_A_FRIEND).toUpperCase(), R.drawable.blue_refer_friend, currentScreen.ordinal(), SettingMenuItems.IDS_REFER_A_FRIEND.ordinal());
        settingList.add(key_referAFriendItem);

        AppSettingItem key_languageItem = new AppSettingItem(getActivity().getString(R.string.IDS_LANGUAGES_CAP).toUpperCase(), R.drawable.blue_language, currentScreen.ordinal(), SettingMenuItems.IDS_LANGUAGES_CAP.ordinal());
        settingList.add(key_languageItem);

        AppSettingItem key_aboutUsItem = new AppSettingItem(getActivity().getString(R.string.IDS_ABOUT_CAP).toUpperCase(), R.drawable.blue_aboutus, currentScreen.ordinal(), SettingMenuItems.IDS_ABOUT_CAP.ordinal());
        settingList.add(key_aboutUsItem);

        AppSettingItem key_changePasswordItem = new AppSettingItem(getActivity().getString(R.string.IDS_CHANGE_PASSWORD_CAPS).toUpperCase(), R.drawable.blue_change_password, currentScreen.ordinal(), SettingMenuItems.IDS_CHANGE_PASSWORD_CAPS.ordinal());
        settingList.add(key_changePasswordItem);

        AppSettingItem key_setCurrencyItem = new AppSettingItem(getActivity().getString(R.string.IDS_SET_CURRENCY).toUpperCase(), R.drawable.blue_currency, currentScreen.ordinal(), SettingMenuItems.IDS_SET_CURRENCY.ordinal());
        settingList.add(key_setCurrencyItem);

        AppSettingItem key_changeBillingAddressItem = new AppSettingItem(getActivity().getString(R.string.IDS_MY_ADDRESSES_CAPS).toUpperCase(), R.drawable.blue_change_address, currentScreen.ordinal(), SettingMenuItems.IDS_MY_ADDRESSES_CAPS.ordinal());
        settingList.add(key_changeBillingAddressItem);

        AppSettingItem key_signOutItem = new AppSettingItem(getActivity().getString(R.string.IDS_SIGN_OUT).toUpperCase(), R.drawable.blue_signout, currentScreen.ordinal(), SettingMenuItems.IDS_SIGN_OUT.ordinal());
        settingList.add(key_signOutItem);

        AppSettingItem key_closeAccountItem = new AppSettingItem(getActivity().getString(R.string.IDS_CLOSEACCOUNT_CAPS).toUpperCase(), R.drawable.blue_close_acc, currentScreen.ordinal(), SettingMenuItems.IDS_CLOSEACCOUNT_CAPS.ordinal());
        settingList.add(key_closeAccountItem);

        AppSettingItem key_unlinkAccountItem = new AppSettingItem(getActivity().getString(R.string.IDS_UNLINK_ACCOUNT).toUpperCase(), R.drawable.blue_unlinkacc, currentScreen.ordinal(), SettingMenuItems.IDS_UNLINK_ACCOUNT.ordinal());
        settingList.add(key_unlinkAccountItem);

        AppSettingItem key_addProfilePicItem = new AppSettingItem(getActivity().getString(R.string.IDS_Add_ProfilePic).toUpperCase(), R.drawable.addprofile, currentScreen.ordinal(), SettingMenuItems.IDS_Add_ProfilePic.ordinal());
        settingList.add(key_addProfilePicItem);

        // Hands the complete list to the adapter, which was created empty in initView.
        settingsAdapter_new.refreshList(settingList);
    }

    /**
     * If the view is gone, the grid cannot be set up, so the method returns before building
     * anything.
     */
    private void initView() {
        if (getView() == null) {
            return;
        }

        // The fragment passes itself as the OnItemSelection listener, so taps come back to
        // getItem.
        settingsAdapter_new = new SettingsAdapter_New(getContext(), new ArrayList<AppSettingItem>(), this);
        list_settingmenu = (RecyclerView) getView().findViewById(R.id.list_settingmenu);
        list_settingmenu.setLayoutManager(new GridLayoutManager(getActivity(), 4)); // four menu items per row
        // Fixed size tells RecyclerView that changes to the adapter's content do not change the
        // list's own size; nested scrolling is turned off so the grid does not take part in a
        // scrolling parent's nested scrolling.
        list_settingmenu.setHasFixedSize(true);
        list_settingmenu.setNestedScrollingEnabled(false);
        list_settingmenu.setAdapter(settingsAdapter_new);

        setGridMenu();
    }

    /**
     * Sets the screen first because makeSettingOptionsListItems reads currentScreen.ordinal() for
     * every item.
     */
    private void setGridMenu() {
        currentScreen = MenuScreen.SETTING_SCREEN;
        makeSettingOptionsListItems();
    }


    /**
     * Generic callback from the adapter. Objects that are not AppSettingItem, and items tagged
     * with a screen other than SETTING_SCREEN, are ignored.
     */
    @Override
    public <T> void getItem(T type) {
        if (type instanceof AppSettingItem) {
            AppSettingItem currentMenu = ((AppSettingItem) type);
            if (currentMenu.getCurrentScreen() == MenuScreen.SETTING_SCREEN.ordinal()) {
                settingMenuClick(currentMenu.getCurrentMenu());
            }
        }
    }

    /**
     * Compares the tapped ordinal with each SettingMenuItems constant in turn. Most entries push a
     * fragment through menuActon; sign-out and unlink share one dialog, told apart by 0 or 1;
     * close-account has its own dialog. An ordinal that matches nothing does nothing.
     */
    private void settingMenuClick(int itemID) {
        Utils.dismissLoading(activity);
        if (itemID == SettingMenuItems.IDS_VIDEO_SEARCH.ordinal()) {
            menuActon(new CameraFragment());
        } else if (itemID == SettingMenuItems.IDS_UPLOAD_TO_SEARCH.ordinal()) {
            menuActon(new UploadToSearchFragment());
        } else if (itemID == SettingMenuItems.IDS_NEXT_STEPS.ordinal()) {
            menuActon(new NextStepsFragment());
        } else if (itemID == SettingMenuItems.IDS_USER_GUIDE.ordinal()) {
            try {
                String Url = Info.getPreferenceItem(activity, "userGuideUrl", "");
                menuActon(new UserGuideFragment());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (itemID == SettingMenuItems.IDS_TROUBLE_TICKET_CAPS.ordinal()) {
            menuActon(new CreateTroubleTicketFragment());
        } else if (itemID == SettingMenuItems.IDS_VERIFY_MICRO_DEPOSITS_CAPS.ordinal()) {
            menuActon(new VerifyMicroDepositFragment());
        } else if (itemID == SettingMenuItems.IDS_LINKS_CAP.ordinal()) {
            menuActon(new LinksFragment());
        } else if (itemID == SettingMenuItems.IDS_REFER_A_FRIEND.ordinal()) {
            menuActon(new ReferAFriendFragment());
        } else if (itemID == SettingMenuItems.IDS_LANGUAGES_CAP.ordinal()) {
            menuActon(new LanguagesFragmentNew());
        } else if (itemID == SettingMenuItems.IDS_ABOUT_CAP.ordinal()) {
            menuActon(new AboutFragment());
        } else if (itemID == SettingMenuItems.IDS_CHANGE_PASSWORD_CAPS.ordinal()) {
            menuActon(new ChangePasswordFragment());
        } else if (itemID == SettingMenuItems.IDS_SET_CURRENCY.ordinal()) {
            menuActon(new CustomerCurrencyFragment());
        } else if (itemID == SettingMenuItems.IDS_MY_ADDRESSES_CAPS.ordinal()) {
            menuActon(new MyShippingAddressFragment());
        } else if (itemID == SettingMenuItems.IDS_SIGN_OUT.ordinal()) {
            showLogOutAlert(0);
        } else if (itemID == SettingMenuItems.IDS_UNLINK_ACCOUNT.ordinal()) {
            showLogOutAlert(1);
        } else if (itemID == SettingMenuItems.IDS_CLOSEACCOUNT_CAPS.ordinal()) {
            showCloseAccountAlert();
        } else if (itemID == SettingMenuItems.IDS_Add_ProfilePic.ordinal()) {
            menuActon(new AddProfileFragmet());
        }
    }

    /**
     * Replaces whatever is in frame_container and records the transaction on the back stack under
     * the fragment's simple class name, so Back returns to this screen. A null fragment is
     * ignored.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Sends a GET request tagged "GET_STREAM_NAME"; the service manager delivers results for
     * tagged requests as CustomEvent objects on the EventBus.
     */
    void getStreamName() {
        final String url = UrlBuilder.getStreamName();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "GET_STREAM_NAME");
    }

    /**
     * Registration here pairs with the unregister in onStop, so events are received only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Disconnects only a client that is currently connected; the same check is repeated in onStop
     * and onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * Its ordinal is stored in each grid item so getItem can tell which screen produced a tap.
     */
    private enum MenuScreen {
        DEFAULT, SETTING_SCREEN,
    }

    /**
     * Ordinals act as menu item ids: makeSettingOptionsListItems writes them into items and
     * settingMenuClick compares against them, so both sides stay in step as long as they use this
     * enum. DEFAULT takes ordinal 0.
     */
    private enum SettingMenuItems {
        DEFAULT, IDS_NEXT_STEPS,IDS_USER_GUIDE, IDS_TROUBLE_TICKET_CAPS, IDS_VERIFY_MICRO_DEPOSITS_CAPS, IDS_LINKS_CAP, IDS_REFER_A_FRIEND, IDS_LANGUAGES_CAP, IDS_ABOUT_CAP, IDS_CHANGE_PASSWORD_CAPS, IDS_SET_CURRENCY, IDS_MY_ADDRESSES_CAPS, IDS_SIGN_OUT, IDS_CLOSEACCOUNT_CAPS, IDS_UNLINK_ACCOUNT,IDS_Add_ProfilePic,IDS_VIDEO_SEARCH, IDS_UPLOAD_TO_SEARCH
    }

    /**
     * Turns a ChatWindowConfiguration into a Bundle of extras, adds the visitor name and email
     * extras, and starts ChatWindowActivity with them.
     */
    private void goToLiveChatWindowActivity() {
        Intent intent = new Intent(activity, ChatWindowActivity.class);
        final ChatWindowConfiguration chatWindowConfiguration = new ChatWindowConfiguration.Builder()
                .setLicenceNumber("YOUR_LIVECHAT_LICENCE_NUMBER")
                .setGroupId("77")
                .build();
        final Bundle extras = chatWindowConfiguration.asBundle();
        intent.putExtra("KEY_VISITOR_NAME", "Android Widget Example");
        intent.putExtra("KEY_VISITOR_EMAIL", "visitor@mail.example");
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Uses the same replace-and-back-stack pattern as menuActon, reaching the fragment manager
     * through the cached activity instead of getActivity().
     */
    private void goToLiveChatWindowFragment() {
        LiveChatFragment liveChatFragment = new LiveChatFragment();
        final FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, liveChatFragment, liveChatFragment.getClass().getSimpleName());
        ft.addToBackStack(liveChatFragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Shows one confirm dialog for two actions: type 0 means sign out and any other value means
     * unlink. It is built on the UI thread and is not cancelable, so only Yes or No closes it.
     */
    private void showLogOutAlert(int type) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                if (type == 0) {
                    alertDialog.setTitle(getString(R.string.IDS_SIGN_OUT));
                    alertDialog.setMessage(getString(R.string.IDS_LOGOUT_DESC));
                } else {
                    alertDialog.setTitle(getString(R.string.IDS_UNLINK_ACCOUNT));
                    alertDialog.setMessage(getString(R.string.unlink_alert));
                }
                alertDialog
                        .setCancelable(false)
                        .setPositiveButton(
                                getString(R.string.IDS_YES),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        // Before either path, resets the cached balance strings
                                        // and card flags in Info and clears the TIMER preference.
                                        Info.showVirtualCardLink = false;
                                        Info.currentBalance = "$0.00";
                                        Info.availableBalance = "$0.00";
                                        Info.availableVirtualCardBalance = "$0.00";
                                        Info.availablePhysicalCardBalance = "$0.00";
                                        Info.cryptoBalance = "$0.00";
                                        Info.bankAccountAvailable = "";
                                        Info.creditCardAvailable = "";
                                        Info.setPreferenceItem(activity, "TIMER", "");
                                        // Payload for the wearable logout notification, with empty
                                        // fields and Login set to false. The puts use non-null
                                        // keys with string or boolean values, so the empty catch
                                        // is not reached in practice.
                                        JSONObject jsonObject2 = new JSONObject();
                                        try {
                                            jsonObject2.put("SecurityCode", "");
                                            jsonObject2.put("MobileNo", "");
                                            jsonObject2.put("Login", false);
                                            jsonObject2.put("AccountType", "");
                                        } catch (JSONException e) {
                                        }
                                        String jsonString2 = jsonObject2.toString();
                                        googleClient.connect();
                                        if (!googleClient.isConnected())
                                            googleClient.connect();
                                        // The send runs on its own thread because the Wearable
                                        // calls inside use blocking await().
                                        new SendToDataLayerThread("/logout_notification", jsonString2).start();

                                        // Sign-out goes to the login screen at once and marks
                                        // SignOut as "1" in the private preferences file. Unlink
                                        // only sends the request; the move to login happens later
                                        // in onEventMainThread, and only when the server reports
                                        // success.
                                        if (type == 0) {
                                            switchToLogin();
                                            SharedPreferences.Editor editoru = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit();
                                            editoru.putString("SignOut", "1");
                                            editoru.apply();
                                        } else {
                                            UnlinkAccount();
                                        }
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(
                                getString(R.string.IDS_NO),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        dialog.cancel();
                                    }
                                });
                alertDialog.create().show();
            }
        });
    }

    /**
     * Yes calls closeAccount, whose result comes back as a CLOSE_ACCOUNT event; No just closes the
     * dialog.
     */
    private void showCloseAccountAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setTitle(getString(R.string.IDS_CLOSEACCOUNT_CAPS));
                alertDialog.setMessage(getString(R.string.IDS_CLOSEACCOUNT_MESSAGE));
                alertDialog
                        .setCancelable(false)
                        .setPositiveButton(
                                getString(R.string.IDS_YES),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        closeAccount();

                                        dialog.cancel();

                                    }
                                })
                        .setNegativeButton(
                                getString(R.string.IDS_NO),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        dialog.cancel();
                                    }
                                });

                alertDialog.create().show();
            }
        });
    }

    /**
     * NEW_TASK together with CLEAR_TOP starts the login screen fresh, and finishing this activity
     * removes it from the back stack. Only the MobileNo preference is cleared here.
     */
    private void switchToLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Toast.makeText(activity, "Logged out Successfully", Toast.LENGTH_LONG).show();
        Info.setPreferenceItem(activity, "MobileNo", "");
        activity.startActivity(intent);
        activity.finish();
        if (activity != null)
            activity.finish();
    }

    /**
     * Shows a loading indicator and sends a PUT with the stored RegID and the platform string
     * "android". Both branches of the UNLINK_ACCOUNT handling in onEventMainThread dismiss the
     * indicator.
     */
    public void UnlinkAccount() {
        Utils.showLoading(getActivity());
        JSONObject requestObject = JsonBuilder.unLinkAccount(Info.getPreferenceItem(activity, "RegID", ""), "android");
        String url = UrlBuilder.unLinkAccount();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, requestObject, "UNLINK_ACCOUNT");
    }

    /**
     * DELETE request with no body; the CLOSE_ACCOUNT events it produces dismiss the loading
     * indicator shown here.
     */
    public void closeAccount() {
        String url = UrlBuilder.closeAccount();
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, url, null, "CLOSE_ACCOUNT");
    }

    /**
     * Same navigation as switchToLogin, but it shows the account-closed message and clears all
     * preferences through Info.clearPreferenceItem rather than just MobileNo.
     */
    private void switchToLoginAfterCloseAccount() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Toast.makeText(activity, activity.getResources().getString(R.string.account_closed_successfully), Toast.LENGTH_LONG).show();
        Info.clearPreferenceItem(activity);
        activity.startActivity(intent);
        activity.finish();
        if (activity != null)
            activity.finish();
    }

    /**
     * true opens CameraFragment and false opens SQSProductIdFragment, pushed onto the back stack
     * the same way as in menuActon.
     */
    public void navigateToProductScreen(boolean isCameraModule) {
        Fragment fragment;
        if (isCameraModule){
            fragment = new CameraFragment();
        }else {
            fragment = new SQSProductIdFragment();
        }
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }


    /**
     * EventBus delivers this on the main thread because of the method name. Tokens are the request
     * tag followed by True or False and are compared ignoring case. For a True token, a missing or
     * non-boolean "success" field leaves success false and takes the error branch.
     */
    public void onEventMainThread(CustomEvent event) {

        String response = "";

        if (event.getToken().equalsIgnoreCase("UNLINK_ACCOUNT True")) {
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // On success, clears the private preferences file, deletes the direct entries of the
            // images directory and then the directory itself, clears the default shared
            // preferences, and finally goes to login.
            if (success) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                File timeDirectory = new File(path, "Wallet/tunity/Images");
                if (timeDirectory.exists()) {
                    for (String child : timeDirectory.list()) {
                        File file = new File(timeDirectory.getPath(), child);
                        file.delete();
                    }
                    timeDirectory.delete();
                }
                PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();
                switchToLogin();

            } else {
                // If "errorMessage" is missing, the exception skips the toast and Info.response is
                // set to the empty string.
                try {
                    response = event.getJsonObject().getString("errorMessage");
                    Toast.makeText(getActivity(), event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                }
                Info.response = response;
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("UNLINK_ACCOUNT False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CLOSE_ACCOUNT True")) {
            Utils.dismissLoading(activity);
            boolean success = false;

            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (success) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                File timeDirectory = new File(path, "Wallet/tunity/Images");
                if (timeDirectory.exists()) {
                    for (String child : timeDirectory.list()) {
                        File file = new File(timeDirectory.getPath(), child);
                        file.delete();
                    }
                    timeDirectory.delete();
                }
                PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().apply();

                switchToLoginAfterCloseAccount();

            } else {
                try {
                    response = event.getJsonObject().getString("errorMessage");
                    Toast.makeText(getActivity(), event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                }
                Info.response = response;
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("CLOSE_ACCOUNT False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Sends one string message, as bytes in the platform default charset, to every wearable node
     * connected when it runs.
     */
    class SendToDataLayerThread extends Thread {
        String path;
        String message;

        // Constructor for sending a message to the connected wearable nodes
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        /**
         * If no nodes are connected, the loop body never runs and the client is simply
         * disconnected. Each send waits for its result before the next node is tried.
         */
        public void run() {
            // A client of its own keeps the send going after this fragment pauses or stops.
            GoogleApiClient client = new GoogleApiClient.Builder(activity.getApplicationContext()).addApi(Wearable.API).build();
            client.connect();
            // Send the message to every connected node
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(client).await();
            for (Node node : nodes.getNodes()) {
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(client, node.getId(), path, message.getBytes()).await();
                if (result.getStatus().isSuccess()) {
                    LogFile.v("myTag", "Message: {" + message + "} sent to: " + node.getDisplayName());
                } else {
                    // Log an error
                    LogFile.v("myTag", "ERROR: failed to send Message");
                }
            }
            client.disconnect();
        }
    }

    /**
     * The fragment's own client needs no follow-up once connected, because the actual send runs on
     * SendToDataLayerThread's separate client.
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

    @Override
    public void onClick(View view) {

    }

    /**
     * Reads the BGColor preference and picks a fixed hex colour by name, ignoring case. An empty
     * or unrecognised value falls to the final branch. Called from onCreateView, while
     * getContext() is still attached.
     */
    public void dynamicColorChanges() {

        if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck("#000000");
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck("#FF0000");
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck("#008000");
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck("#1ad800");
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck("#374185");
            LogFile.e("Color : ", "Purple");
        }
        else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("KinesisBlue")){
            dynamicCheck("#283655");
        }
        else {
            dynamicCheck("#0000FF");
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Color.parseColor accepts the #RRGGBB strings passed here and throws IllegalArgumentException
     * on a malformed one. Both strips get the same colour, so both views must already have been
     * found.
     */
    public void dynamicCheck(String color){
        lv_debit.setBackgroundColor(Color.parseColor(color));
        strip_layout.setBackgroundColor(Color.parseColor(color));
    }
}
