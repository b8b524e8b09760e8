/*
 * Builds a three-column grid of debit-card send-money options and opens the screen for the option
 * the user picks. Creating the view broadcasts a "Header" message and registers a receiver for
 * "DebitBalance", which onDestroyView unregisters. Once the activity exists, initView wires an
 * empty adapter into the RecyclerView and fills it for the SENDMONEY screen. Each menu item
 * carries the ordinal of its screen and of its option. The adapter holds this fragment as its
 * OnItemSelection, and getItem matches those two ordinals to choose a fragment. menuActon then
 * swaps that fragment into the activity's container and adds it to the back stack.
 */
package com.brimevik.view.fragments.debitcard.sendmoney;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.VirtualMenuItem;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.debitcard.sendmoney.DebitCardMainSendMoneyAdapter_New;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.debitcard.MoveMoneyToMobileWalletFragment;

import java.util.ArrayList;

public class DebitCardMainSendMoneyFragment_New extends Fragment implements OnItemSelection, View.OnClickListener {

    /*
     * 1. To Mobile Wallet (only when enabled in preferences)
     * 2. Pay Bills
     * 3. Apple Pay
     * 4. Android Pay
     * 5. Samsung Pay
     * 6. PayPal / Venmo
     * */
    DebitCardMainSendMoneyAdapter_New debitCardMainSendMoneyAdapter_new;
    RecyclerView list_send_menu;
    Activity activity;
    /**
     * One Bundle lives as long as this fragment: getItem writes SCREEN_TYPE into it and menuActon
     * attaches it as the arguments of the fragment being opened.
     */
    Bundle bundle = new Bundle();
    private View rootView;
    /**
     * Its ordinal is stamped into every item built, and getItem compares against it to accept only
     * items from the send-money screen.
     */
    private MenuScreen currentScreen;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();

        // Sent on every view creation so whatever listens for "Header" is told this screen is
        // showing.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Registered with each new view and unregistered in onDestroyView, so registrations stay
        // paired with the view lifecycle.
        LocalBroadcastManager.getInstance(activity).
                registerReceiver(mBalanceReceiver, new IntentFilter("DebitBalance"));

        rootView = inflater.inflate(R.layout.fragment_debit_card_main_send_money_new, container, false);

        ((ImageView) rootView.findViewById(R.id.dropdown_icon)).setVisibility(View.GONE);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        // Uses the activity captured in onCreateView, the same instance the receiver was
        // registered with.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * Only logs the "message" extra it receives; it changes no state of this fragment.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Runs from onActivityCreated because the RecyclerView lives in the view inflated by
     * onCreateView; with no view it does nothing.
     */
    private void initView() {
        if (getView() == null)
            return;
        // The adapter starts with an empty list; makeDebitCardOptionsListItems later fills it
        // through refreshList.
        debitCardMainSendMoneyAdapter_new = new DebitCardMainSendMoneyAdapter_New(getContext(), new ArrayList<>(), this);
        list_send_menu = (RecyclerView) getView().findViewById(R.id.list_send_menu);
        // Three columns: six options fill two rows, and with the wallet option hidden the five
        // options lay out as 3 + 2.
        list_send_menu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list_send_menu.setHasFixedSize(true);
        list_send_menu.setNestedScrollingEnabled(false);
        list_send_menu.setAdapter(debitCardMainSendMoneyAdapter_new);

        currentScreen = MenuScreen.SENDMONEY;
        setGridMenu(currentScreen);
    }

    /**
     * Items store these values as ordinals (DEFAULT 0, SENDMONEY 1), and getItem compares them as
     * ints, not enum values.
     */
    private enum MenuScreen {
        DEFAULT,
        SENDMONEY
    }

    /**
     * Only SENDMONEY builds items; DEFAULT leaves the adapter's list as it was.
     */
    private void setGridMenu(MenuScreen screen) {
        switch (screen) {
            case SENDMONEY:
                makeDebitCardOptionsListItems();
                break;
        }
    }

    /**
     * Each option's ordinal, 1 through 6, identifies it inside a VirtualMenuItem; DEFAULT (0) is
     * never given to an item.
     */
    private enum DebitCardMenuItems {
        DEFAULT,
        IDS_TO_MOBILE_WALLET_CAPS,
        IDS_Bill_PAYMENTS_ECOMMERCE_CAPS,
        IDS_APPLE_PAY_CAPS,
        IDS_ANDROID_PAY_CAPS,
        IDS_SAMSUNG_PAY_CAPS,
        IDS_PAYPAL_VENMO_CAPS
    }

    private void makeDebitCardOptionsListItems() {
        ArrayList<VirtualMenuItem> mainMenuItems = new ArrayList<>();

        // The preference defaults to "True" and is compared ignoring case, so a missing preference
        // still shows the wallet option.
        if (Info.getPreferenceItem(activity, "MoveFundToWallet", "True").equalsIgnoreCase("True"))
            mainMenuItems.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_TO_MOBILE_WALLET_CAPS).toUpperCase(),
                    R.drawable.send_money_to_mobile_wallet,
                    currentScreen.ordinal(), DebitCardMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal()));

        // The remaining five options are always added, in this fixed order, after the optional
        // wallet entry.
        mainMenuItems.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS).toUpperCase(),
                R.drawable.pay_bills_icon,
                currentScreen.ordinal(), DebitCardMenuItems.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS.ordinal()));
        mainMenuItems.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_APPLE_PAY_CAPS).toUpperCase(),
                R.drawable.apple_pay_icon,
                currentScreen.ordinal(), DebitCardMenuItems.IDS_APPLE_PAY_CAPS.ordinal()));
        mainMenuItems.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_ANDROID_PAY_CAPS).toUpperCase(),
                R.drawable.icon_google_logo,
                currentScreen.ordinal(), DebitCardMenuItems.IDS_ANDROID_PAY_CAPS.ordinal()));
        mainMenuItems.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_SAMSUNG_PAY_CAPS).toUpperCase(),
                R.drawable.samsung_pay_icon,
                currentScreen.ordinal(), DebitCardMenuItems.IDS_SAMSUNG_PAY_CAPS.ordinal()));
        mainMenuItems.add(new VirtualMenuItem(getActivity().getString(R.string.IDS_PAYPAL_VENMO_CAPS).toUpperCase(),
                R.drawable.paypal_venmo_icon,
                currentScreen.ordinal(), DebitCardMenuItems.IDS_PAYPAL_VENMO_CAPS.ordinal()));

        // Hands the whole new list to the adapter in one call.
        debitCardMainSendMoneyAdapter_new.refreshList(mainMenuItems);
    }

    /**
     * Anything that is not a VirtualMenuItem, an item from another screen, or an unmatched option
     * ordinal falls through and opens nothing.
     */
    @Override
    public <T> void getItem(T object) {
        if (object instanceof VirtualMenuItem) {
            VirtualMenuItem item = (VirtualMenuItem) object;
            if (item.getCurrentScreen() == MenuScreen.SENDMONEY.ordinal()) {
                if (item.getCurrentMenu() == DebitCardMenuItems.IDS_TO_MOBILE_WALLET_CAPS.ordinal()) {
                    // The wallet screen goes through menuActon too, so it receives the shared
                    // bundle as its arguments.
                    menuActon(new MoveMoneyToMobileWalletFragment());
                } else if (item.getCurrentMenu() == DebitCardMenuItems.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS.ordinal()) {
                    // Options 2 to 6 all open InformationalScreenFragment; only SCREEN_TYPE
                    // differs, holding the option's localized label (not upper-cased) so the
                    // fragment can tell them apart.
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS));
                    menuActon(new InformationalScreenFragment());
                } else if (item.getCurrentMenu() == DebitCardMenuItems.IDS_APPLE_PAY_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_APPLE_PAY_CAPS));
                    menuActon(new InformationalScreenFragment());
                } else if (item.getCurrentMenu() == DebitCardMenuItems.IDS_ANDROID_PAY_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_ANDROID_PAY_CAPS));
                    menuActon(new InformationalScreenFragment());
                } else if (item.getCurrentMenu() == DebitCardMenuItems.IDS_SAMSUNG_PAY_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_SAMSUNG_PAY_CAPS));
                    menuActon(new InformationalScreenFragment());
                } else if (item.getCurrentMenu() == DebitCardMenuItems.IDS_PAYPAL_VENMO_CAPS.ordinal()) {
                    bundle.putString("SCREEN_TYPE", activity.getString(R.string.IDS_PAYPAL_VENMO_CAPS));
                    menuActon(new InformationalScreenFragment());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * A null fragment is ignored; otherwise the shared bundle becomes its arguments before the
     * transaction.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        if (bundle != null)
            fragment.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment replaces whatever is in frame_container, tagged with its simple class name.
        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        // The back-stack entry uses the same name, so pressing back pops the transaction and shows
        // this menu again.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }
}
