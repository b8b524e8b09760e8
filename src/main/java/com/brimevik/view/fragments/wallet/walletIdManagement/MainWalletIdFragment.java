/*
 * Shows the wallet ID management menu, or skips past it, depending on the stored mobile number.
 * When the view is built, it sends a local header broadcast and checks the counter in count. It
 * then either moves on to the mobile wallet dashboard or calls makeDebitCardOptionsListItems. That
 * method fills the three-entry list or jumps straight to ManagingWalletNumberFragment. A tap on a
 * list row goes to displayView, which matches the row title and opens the chosen screen in
 * frame_container, adding it to the back stack.
 */
package com.brimevik.view.fragments.wallet.walletIdManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ListItem;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.MainDebitCardAdapter;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.UpdateAlternateSecurityNumberFragment;

import java.util.ArrayList;

public class MainWalletIdFragment extends Fragment {
    private View rootView;
    private MainDebitCardAdapter adapter;
    private Activity activity;
    private MyTextView txtNoRecords;

    private ArrayList<ListItem> headings = new ArrayList<ListItem>();
    private ListView listView;
    private int flag;

    private LinearLayout layout_balances;

    /**
     * Counts completed list builds for this fragment instance. It is 0 on first creation and
     * returns to 0 after a list is shown, but stays at 1 after a direct jump. So when this same
     * instance builds its view again, it goes to the dashboard instead.
     */
    Integer count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();
        // The broadcast goes only to receivers registered with LocalBroadcastManager in this app.
        // It carries the header text under the "message" key.
        Intent in = new Intent("Header");
        in.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(in);
        rootView = inflater.inflate(R.layout.fragment_new_debit_card, container,
                false);
        layout_balances = (LinearLayout) rootView.findViewById(R.id.layout_balances);
        layout_balances.setVisibility(View.GONE);
        Constants.setHeaderContent(activity, rootView, 0);
        txtNoRecords = (MyTextView) rootView.findViewById(R.id.txtNoRecords);

        listView = (ListView) rootView.findViewById(R.id.option_list);
        // With count at 1, the dashboard replaces this fragment and the options list below stays
        // empty and unused.
        if (count == 1) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            MobileWalletDashboardFragment fragment = new MobileWalletDashboardFragment();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.replace(R.id.frame_container, fragment);
            transaction.addToBackStack(MobileWalletDashboardFragment.class.getCanonicalName());
            transaction.commit();
        } else {
            makeDebitCardOptionsListItems();
            // For a "999111" number this restores count to 0, because the helper already
            // decremented it. For any other number, including a missing one, count ends at 1.
            count++;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes headings, so it must stay in step with the list handed to
                // the adapter.
                displayView(position);
            }
        });
        return rootView;
    }

    /**
     * Clears the headings first so that a rebuilt view never shows duplicate rows.
     */
    private void makeDebitCardOptionsListItems() {
        headings.clear();
        String mobileNo = Info.getPreferenceItem(activity, "MobileNo", "");
        // With no stored number, nothing is added or opened, and the screen stays with an empty
        // list.
        if (mobileNo != null && !mobileNo.equalsIgnoreCase("")) {
            if (mobileNo.substring(0, 6).equalsIgnoreCase("999111")) {
                // Cancels the count++ that follows in onCreateView, so this number shows the menu
                // every time the view is built.
                count--;
                headings.add(new ListItem(activity
                        .getString(R.string.IDS_MOBILE_WALLET_NUMBER)
                        .toUpperCase(), R.drawable.icon_mobile_wallet_number,
                        true));
                // The order of these adds sets the row order. displayView matches by title, not
                // position, so reordering them is harmless there.
                headings.add(new ListItem(activity
                        .getString(R.string.IDS_MANAGE_ALTERNATE_ID)
                        .toUpperCase(), R.drawable.alternateid_icon, true));
                headings.add(new ListItem(
                        activity.getString(
                                R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER)
                                .toUpperCase(),
                        R.drawable.icon_manage_notification_number, true));

                // A new adapter is built on each call and wraps the same headings list that
                // displayView reads.
                adapter = new MainDebitCardAdapter(activity, headings);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                // Other numbers go straight to the wallet number screen
                Bundle bundle = new Bundle();
                // Has the same effect as tapping the wallet number row, passing "N" for
                // SHOWALTERNATE.
                bundle.putString("SHOWALTERNATE", "N");
                Fragment fragment = new ManagingWalletNumberFragment();
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = ((FragmentActivity) activity)
                        .getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                // Adding to the back stack lets the user return to this fragment, and when they
                // do, count is 1.
                ft.addToBackStack(fragment.getClass().getSimpleName());
                ft.commit();
            }
        }
    }

    /**
     * Picks the target fragment by comparing the tapped row's title with the upper-cased resource
     * strings. The comparison ignores case, so it matches the titles built in
     * makeDebitCardOptionsListItems.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        String title = headings.get(position).getTitle();
        Bundle bundle = new Bundle();
        if (title.equalsIgnoreCase(activity.getString(
                R.string.IDS_MOBILE_WALLET_NUMBER).toUpperCase())) {
            bundle.putString("SHOWALTERNATE", "N");
            fragment = new ManagingWalletNumberFragment();
        } else if (title.equalsIgnoreCase(activity.getString(
                R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER)
                .toUpperCase())) {
            // Gets an empty bundle, since it sets no SHOWALTERNATE value.
            fragment = new UpdateAlternateSecurityNumberFragment();
        } else if (title.equalsIgnoreCase(activity
                .getString(R.string.IDS_MANAGE_ALTERNATE_ID).toUpperCase())) {
            // Opens the same fragment as the wallet number row, but passes "Y" instead of "N".
            bundle.putString("SHOWALTERNATE", "Y");
            fragment = new ManagingWalletNumberFragment();
        }

        // The fragment stays null only when a title matches none of the three strings. In that
        // case the code only logs and does not navigate.
        if (fragment != null) {
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = ((FragmentActivity) activity)
                    .getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.commit();
        } else {
            LogFile.e("MainDebitCardFragment :", "Error in creating fragment");
        }
    }

}
