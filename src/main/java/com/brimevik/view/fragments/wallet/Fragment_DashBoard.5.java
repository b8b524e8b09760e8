package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.model.AppDashboardItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import com.brimevik.view.fragments.settings.VerifyIdentity;

/**
 * Dashboard screen that routes menu taps, item selections and next-step labels to other screens by
 * swapping fragments into R.id.frame_container, with each swap added to the back stack.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished {
    private Activity activity;
    Dialog dialog;
    TextView tv_manualVerification, tv_cancel, tv_instanceVerification;
    Bundle bundle;

    /**
     * Compared by ordinal in getItem, so reordering these constants changes which screen counts as
     * GOLDEN_SCREEN (now ordinal 1).
     */
    private enum MenuScreen {
        DEFAULT, GOLDEN_SCREEN
    }

    /**
     * Maps a next-step label to a screen and shows it. Labels are matched case-insensitively
     * against localized resource strings, so nextSteps must be non-null and in the app's current
     * language. The first matching branch wins. Unmatched labels open the channel site in a
     * browser instead.
     */
    private void navigateToNexStepScreen(String nextSteps) {
        Fragment fragment = null;
        String channel = ("https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", ""));
        String url = null;
        if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_IDENTITY))) {
            fragment = new VerifyIdentity();
            Bundle bundle = new Bundle();
            bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            bundle.putString("Key", "VERIFY_IDENTITY");
            fragment.setArguments(bundle);
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_CREDITCARD)) ||
                nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBITCARD))) {
            fragment = new AddCreditCardFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION)) ||
                nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT))) {
            fragment = new VerifyMicroDepositFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH))) {
            fragment = new VerifyMicroDepositFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC))) {
            // The preference is stored as a string and counts only when it equals "true" in any
            // case. Both it and Info.allowCheckbookLoad must hold to offer the choice dialog.
            if (Info.getPreferenceItem(activity, "allowInstantManualVerificationACH", "").equalsIgnoreCase("true") && Info.allowCheckbookLoad) {
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so the user must pick instant, manual or cancel.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.instance_mannual_dialog);
                tv_manualVerification = (TextView) dialog.findViewById(R.id.tv_manualVerification);
                tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                tv_instanceVerification = (TextView) dialog.findViewById(R.id.tv_instanceVerification);
                // Cancel only closes the dialog and leaves the current screen as it is.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                tv_instanceVerification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        // Set before navigating, as on every path that opens
                        // AllowCheckbookFragment.
                        Info.allowCheckBookType = "BANK_ACCOUNT";
                        Fragment fragment = new AllowCheckbookFragment();
                        // Assumes the host activity is a FragmentActivity; any other host throws
                        // ClassCastException.
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                                .getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment,
                                fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                });
                tv_manualVerification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        Fragment fragment = new AddCheckingAccountFragment();
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                                .getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment,
                                fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();
                    }
                });
                dialog.show();
                // Returns so the shared transaction below does not also run; the dialog buttons do
                // the navigation themselves.
                return;
            } else {
                if (Info.allowCheckbookLoad) {
                    Info.allowCheckBookType = "BANK_ACCOUNT";
                    Fragment fragment11 = new AllowCheckbookFragment();
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) this.activity)
                            .getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment11,
                            fragment11.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment11.getClass().getSimpleName());
                    fragmentTransaction.commit();
                } else {
                    Fragment fragment11 = new AddCheckingAccountFragment();
                    FragmentTransaction fragmentTransaction = ((FragmentActivity) this.activity)
                            .getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frame_container, fragment11,
                            fragment11.getClass().getSimpleName());
                    fragmentTransaction.addToBackStack(fragment11.getClass().getSimpleName());
                    fragmentTransaction.commit();
                }
            }

            if (Info.allowCheckbookLoad) {
                Info.allowCheckBookType = "BANK_ACCOUNT";
                fragment = new AllowCheckbookFragment();
            } else {
                fragment = new AddCheckingAccountFragment();
            }
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD))) {
            fragment = new NextStepsActionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
            bundle.putString("Key", "ADD_VIRTUAL_DEBITCARD");
            fragment.setArguments(bundle);
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD))) {
            fragment = new NextStepsActionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
            bundle.putString("Key", "ADD_PHYSICAL_DEBITCARD");
            fragment.setArguments(bundle);
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC))) {
            fragment = new NextStepsActionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC));
            bundle.putString("Key", "ADD_INT_DEBITCARD");
            fragment.setArguments(bundle);
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_COMPANION_CARD))) {
            fragment = new NewOrderCardFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_BUY_CRYPTO_CURRENCY))) {
            Info.ShowBuy = true;
            fragment = new CryptoPortfolioFragment();
        } else if (nextSteps.equalsIgnoreCase(activity.getString(R.string.IDS_REFER_FRIENDS))) {
            fragment = new ReferAFriendFragment();
        } else {
            // unknown step: open the channel site in a browser
            url = channel;
        }
        // The tag and the back-stack entry are both the fragment's simple class name.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                    .getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment,
                    fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } else {
            if (url != null) {
                // Reached only for labels that matched no branch.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Needed when starting an activity from a non-activity context; here it also opens
                // the browser in its own task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
            }
            LogFile.e("TAG", "Error in creating fragment");
        }
    }

    /**
     * Sends the request tagged "AllowCheckbookLoad" through the common service manager. Nothing is
     * returned here.
     */
    public void getChannelAllowCheckbookLoad() {
        String urlChannelAllowCheckbookLoad = UrlBuilder.getChannelAllowCheckbookLoad();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, urlChannelAllowCheckbookLoad, null, "AllowCheckbookLoad");
    }

    /**
     * Modal message dialog. It cannot be dismissed by back or outside tap, only by Ok.
     */
    private void showMyDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.IDS_WALLET_ICON);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }
        );
        builder.show();
    }

    /**
     * Sends the verified-credit-card list request tagged "GET_VERIFIED_CREDITCARD".
     */
    public void ListOfVerifiedCreditCards() {
        String urlVerifiedCreditCards = UrlBuilder.getVerifiedCreditCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, urlVerifiedCreditCards, null, "GET_VERIFIED_CREDITCARD");

    }

    /**
     * Sends the bank account list request tagged "GET_BANK_ACC_LOAD".
     */
    public void ListOfBankAccount() {
        String urlAchAccountList = UrlBuilder.getAchAccountList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, urlAchAccountList, null, "GET_BANK_ACC_LOAD");
    }

    // ---get mobile communication list---//
    private void getMCommunicationList() {
        String urlgetMCommunication = UrlBuilder.getMCommunicationMessages();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, urlgetMCommunication, null, "GET_MCOMMUNICATION_MSGS");
    }

    /**
     * Routes dashboard taps. The wallet actions share MobileWalletDashboardFragment and differ
     * only by the WALLET_SCREEN value stored first: "2" for send, "3" for load or add payment, "4"
     * for request. Each action sets the tab highlight before choosing the fragment.
     */
    @Override
    public void onClick(View view) {
        Fragment fragment = null;
        switch (view.getId()) {
            case R.id.lv_request_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                // IS_WALLET and WALLET_SCREEN are preference keys defined by
                // MobileWalletDashboardFragment. They are written before the fragment is created
                // and committed.
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "4");
                fragment = new MobileWalletDashboardFragment();
                break;
            // Same target and screen value as lv_request_money, for the button form of the
            // control.
            case R.id.btn_request_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "4");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.lv_send_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                fragment = new MobileWalletDashboardFragment();
                break;
            // btn_send_money and btn_send_moneys lead to the same screen "2".
            case R.id.btn_send_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.btn_send_moneys:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "2");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.lv_schedule_trans:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                fragment = new ScheduleTransactionFragment();
                break;
            case R.id.lv_notification:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                fragment = new MCommunicationFragment();
                break;
            case R.id.lv_addMoneyLoad:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                fragment = new PendingPaymentsFragment_new();
                break;
            case R.id.lv_addPayment:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "3");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.lv_nicknames:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                fragment = new NickNameFragment();
                break;
            case R.id.btn_change_pin:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new WalletChangePinFragment();
                break;
            case R.id.btn_load_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.IS_WALLET, true);
                Info.setPreferenceItem(getContext(), MobileWalletDashboardFragment.WALLET_SCREEN, "3");
                fragment = new MobileWalletDashboardFragment();
                break;
            case R.id.lv_account_address:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new MyShippingAddressFragment();
                break;
            case R.id.btn_change_password:
                ((MainActivity) activity).setTabBackground("ACCOUNT", activity);
                fragment = new ChangePasswordFragment();
                break;
            // Handled in place, so fragment stays null and no transaction runs.
            case R.id.btn_activate_Card:
                activateCard();
                break;
            case R.id.lv_move_money:
                ((MainActivity) activity).setTabBackground("MOBILE WALLET", activity);
                // Clears stored outside-transfer data so the transfer flow starts empty.
                Info.clearAllDataTransferOutside();
                fragment = new TransferToOutSideTheUSFragment_New();
                break;
        }
        // Ids not listed above leave fragment null and do nothing.
        if (fragment != null) {
            // Every target gets the same shared bundle field, which may be null.
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                    .getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment,
                    fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    /**
     * Only AppDashboardItem values are handled; any other type is ignored. Items from screens
     * other than GOLDEN_SCREEN are ignored too.
     */
    @Override
    public <T> void getItem(T t) {
        if (t instanceof AppDashboardItem) {
            AppDashboardItem appDashboardItem = (AppDashboardItem) t;
            if (appDashboardItem.getCurrentScreen() == MenuScreen.GOLDEN_SCREEN.ordinal()) {
                goldenMenuClick(appDashboardItem.getCurrentMenu());
            }
        }
    }
}
