/*
 * Shows the wallet's debit card menu. On creation it asks the server which card types the customer
 * may use; the reply comes back through EventBus as a CustomEvent whose token is the request tag
 * plus " True" or " False". That reply sets static flags in Info, and those flags decide which
 * rows the list shows. When a virtual or physical card is offered, a second request fetches
 * balances, which are stored in Info and copied into the header. Tapping a row opens the matching
 * card screen in frame_container.
 */
package com.brimevik.view.fragments.debitcard;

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

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.MainDebitCardAdapter;
import com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;

public class NewDebitCardFragment extends Fragment {
    private View rootView;
    /**
     * Rows of the option list in display order; a clicked position indexes straight into this
     * list, so it must stay in step with the adapter built from it.
     */
    private ArrayList<ListItem> headings = new ArrayList<>();
    private ListView listView;
    private MainDebitCardAdapter adapter;
    /**
     * Cached in onCreateView and used for strings, dialogs and service calls; displayView casts it
     * to FragmentActivity, so the host must be one.
     */
    private Activity activity;
    private LinearLayout layout_balances, layout_pending_balance, layout_available_balance;
    private MyTextView txtNoRecords, hdr_physicalbal, hdr_virtualbal;
    private View card1, card2, card3, card4, card5;
    private MyTextView card_name1, card_bal1, card_name2, card_bal2, card_name3, card_bal3, card_name4, card_bal4, card_name5, card_bal5;
    private LinearLayout layout_card1, layout_card2, layout_card3, layout_card4, layout_card5;
private int flag;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity();

        // Sends the text "mWallet-" to any local receiver registered for the "Header" action
        // before the layout is inflated.
        Intent intent1 = new Intent("Header");
        intent1.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);

        rootView = inflater.inflate(
                R.layout.fragment_new_debit_card, container, false);
        layout_balances = (LinearLayout) rootView.findViewById(R.id.layout_balances);
        layout_pending_balance = (LinearLayout) rootView.findViewById(R.id.layout_pending_balance);
        layout_available_balance = (LinearLayout) rootView.findViewById(R.id.layout_available_balance);
        Constants.setHeaderContent(activity, rootView, 0);
        txtNoRecords = (MyTextView) rootView.findViewById(R.id.txtNoRecords);

        hdr_physicalbal = (MyTextView) rootView.findViewById(R.id.hdr_physicalbal);
        hdr_virtualbal = (MyTextView) rootView.findViewById(R.id.hdr_virtualbal);
        listView = (ListView) rootView.findViewById(R.id.option_list);
        card1 = rootView.findViewById(R.id.card1);
        card2 = rootView.findViewById(R.id.card2);
        card3 = rootView.findViewById(R.id.card3);
        card4 = rootView.findViewById(R.id.card4);
        card5 = rootView.findViewById(R.id.card5);
        card_name1 = (MyTextView) rootView.findViewById(R.id.card_name1);
        card_bal1 = (MyTextView) rootView.findViewById(R.id.card_bal1);
        card_name2 = (MyTextView) rootView.findViewById(R.id.card_name2);
        card_bal2 = (MyTextView) rootView.findViewById(R.id.card_bal2);
        card_name3 = (MyTextView) rootView.findViewById(R.id.card_name3);
        card_bal3 = (MyTextView) rootView.findViewById(R.id.card_bal3);
        card_name4 = (MyTextView) rootView.findViewById(R.id.card_name4);
        card_bal4 = (MyTextView) rootView.findViewById(R.id.card_bal4);
        card_name5 = (MyTextView) rootView.findViewById(R.id.card_name5);
        card_bal5 = (MyTextView) rootView.findViewById(R.id.card_bal5);
        layout_card1 = (LinearLayout) rootView.findViewById(R.id.layout_card1);
        layout_card2 = (LinearLayout) rootView.findViewById(R.id.layout_card2);
        layout_card3 = (LinearLayout) rootView.findViewById(R.id.layout_card3);
        layout_card4 = (LinearLayout) rootView.findViewById(R.id.layout_card4);
        layout_card5 = (LinearLayout) rootView.findViewById(R.id.layout_card5);
        // With no connection only the alert is shown and no request is made, so the option list is
        // never built and the header keeps whatever balances Info already holds.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            GetAvailableOptions();//API call for the available debit card types
        }

        // The clicked position goes unchanged to displayView, which resolves it against headings
        // rather than the adapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                displayView(position);
            }

        });
        // Fills the header from balances cached in Info by an earlier load; the balances reply
        // later overwrites them and calls this again.
        updateBalance();
        return rootView;
    }

    private void updateBalance() {

        hdr_virtualbal.setText(Info.availableVirtualCardBalance);
        hdr_physicalbal.setText(Info.availablePhysicalCardBalance);
    }

    /**
     * Rebuilds the list from the three Info flags, adding rows in the fixed order virtual,
     * physical, companion. For example, with virtual false and physical and companion true,
     * headings becomes [physical, companion]: position 0 opens the physical card, and the
     * available balance row is hidden. If no flag is set, the list and balances are hidden and the
     * no-records text is shown.
     */
    private void makeDebitCardOptionsListItems() {

        // Clearing first means a repeated reply replaces the rows instead of appending duplicates.
        headings.clear();
        if (Info.showVirtualCardLink || Info.showPhysicalCardLink || Info.showCompanionCardLink) {
            txtNoRecords.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (Info.showVirtualCardLink || Info.showPhysicalCardLink) {
                layout_balances.setVisibility(View.VISIBLE);
            }
            if (Info.showVirtualCardLink) {
                headings.add(new ListItem(activity.getString(R.string.IDS_VIRTUAL_DEBIT_CARD), R.drawable.vitualdebitcard, true));
            } else {
                // The absence of a virtual card hides the available balance row, and the absence
                // of a physical card hides the pending balance row; these rows are only ever
                // hidden here, never shown again.
                layout_available_balance.setVisibility(View.GONE);
            }
            if (Info.showPhysicalCardLink) {
                headings.add(new ListItem(activity.getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS), R.drawable.physicaldebitcard, true));
            } else {
                layout_pending_balance.setVisibility(View.GONE);
            }
            //adding companion card

            if (Info.showCompanionCardLink) {
                headings.add(new ListItem(activity.getString(R.string.IDS_COMAPNION_DEBIT_CARD_CAPS), R.drawable.companioncard, true));

            }
            // A fresh adapter is created on every call, so the list always reflects the current
            // headings.
            adapter = new MainDebitCardAdapter(activity, headings);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            txtNoRecords.setVisibility(View.VISIBLE);
            layout_balances.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the destination by comparing the row's title, case-insensitively, with the same
     * localized strings used to build the rows. The chosen card type is passed to the new fragment
     * as the CARDTYPE argument: V, P or C.
     */
    private void displayView(int position) {
        Bundle data = new Bundle();
        Fragment fragment = null;
        if (headings.get(position).getTitle()
                .equalsIgnoreCase(activity.getString(R.string.IDS_VIRTUAL_DEBIT_CARD))) {
            data.putString("CARDTYPE", "V");
            fragment = new MainDebitCardFragment();
        } else if (headings
                .get(position)
                .getTitle()
                .equalsIgnoreCase(
                        activity
                                .getString(R.string.IDS_PHISICAL_DEBIT_CARD_CAPS))) {
            data.putString("CARDTYPE", "P");
            fragment = new MainDebitCardFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_COMAPNION_DEBIT_CARD_CAPS))) {
            // The companion path resets this shared flag before opening the companion screen.
            Info.mobileWalletOnly = false;
            data.putString("CARDTYPE", "C");
            fragment = new MainNewCompanionCardFragment();
        }

        if (fragment != null) {
            fragment.setArguments(data);
            FragmentManager frag_manager = ((FragmentActivity) activity)
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = frag_manager
                    .beginTransaction();
            // Virtual and physical both use MainDebitCardFragment, so they share a tag and back
            // stack name; only the CARDTYPE argument tells them apart.
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass()
                    .getSimpleName());
            fragmentTransaction.commit();
        } else {
            // error in creating fragment
            LogFile.e("MainDebitCardFragment :", "Error in creating fragment");
        }

    }


    /**
     * Shows the loading indicator; both the success and failure branches of the event handler
     * dismiss it.
     */
    private void GetAvailableOptions() {

        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null, "AVAILABLE_DEBIT_CARDSIN");

    }

    /**
     * Shows no loading indicator of its own; its reply handler still calls dismissLoading.
     */
    private void GetAvailableBalances() {

        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null, "AVAILABLE_DEBIT_BALS");

    }

    /**
     * Replies carry the LIST_OF_COMPANION_CARDS1 tag, which the last branch of the event handler
     * matches.
     */
    private void getCompanionCardList() {

        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null,
                        "LIST_OF_COMPANION_CARDS1");

    }
    /**
     * Registration starts at start and lasts until the view is destroyed, so replies that arrive
     * while the fragment is stopped are still delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Because unregistering happens only in onDestroyView, a restart after onStop finds the
        // subscriber still registered; the check stops it from being registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the registration begun in onStart, so no reply reaches this fragment once its views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this method on the main thread because of its name, so it may touch views
     * directly. Tokens are compared case-insensitively. Replies to the balances and companion
     * requests are handled only when they end in " True".
     */
    public void onEventMainThread(CustomEvent event) {
        boolean status = false;
        if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS" + " " + "True")) {
            Utils.dismissLoading(activity);
            try {
                // A missing or non-boolean success field counts as failure.
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

                status = false;

            }
            if (status) {
                // If parsing yields null, the cached balances and the header stay as they were.
                AvailableDebitCardBalances availableDebitCardBalances = AvailableDebitCardBalances.fromJson(event.getJsonObject());
                if (availableDebitCardBalances != null) {
                    Info.availableVirtualCardBalance = availableDebitCardBalances.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = availableDebitCardBalances.PhysicalCardBalance();
                    updateBalance();
                }
            }

        } else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN"+ " " + "True")) {
            Utils.dismissLoading(activity);
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                status = false;

            }
            if(status) {
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(event.getJsonObject());
                // If parsing yields null, the flags keep their earlier values in Info, and the
                // list below is built from those values.
                if (availableDebitCard != null) {
                    Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();

                    // Balances are fetched only when a virtual or physical card is offered; a
                    // companion-only customer makes no second request.
                    if ( Info.showVirtualCardLink ||  Info.showPhysicalCardLink)
                        GetAvailableBalances();

                }

            } else {
                // Stores the server's errorMessage in Info.response, falling back to the generic
                // failure string when the field is absent or empty.
                String response = "";
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!response.equalsIgnoreCase("")) {
                    Info.response = response;
                } else {
                    Info.response = activity.getString(R.string.failure);

                }
            }
            Utils.dismissLoading(activity);
            // The list is rebuilt whether the call succeeded or not, so on failure it shows
            // whatever the Info flags already hold.
            makeDebitCardOptionsListItems();
        }else if (event.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN" + " " + "False")) {
            // A failed request shows its error and still builds the list from the current Info
            // flags.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
            makeDebitCardOptionsListItems();
        }
        // A separate if rather than else-if, but the tags all differ, so at most one branch runs
        // for each event.
        if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS1" + " " + "True")) {
            Utils.dismissLoading(activity);
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

                status = false;

            }
            if (status) {
                // Cards fill the five fixed slots in response order. For example, three cards fill
                // slots 1 to 3 and leave slots 4 and 5 as the layout set them. A sixth card raises
                // cardNum to 6, which matches no case, so only the first five are shown.
                int cardNum = 1;
                Info.companion_List = new ArrayList<>();
                CompanionCardList companionCardList = CompanionCardList.fromJson(event.getJsonObject());
                if (companionCardList != null && companionCardList.getCards() != null) {
                    for (CompanionCard companionCard_ : companionCardList.getCards()) {
                        switch (cardNum) {
                            case 1:
                                card1.setVisibility(View.VISIBLE);
                                layout_card1.setVisibility(View.VISIBLE);
                                card_bal1.setText(companionCard_.getCardBalance());
                                card_name1.setText(companionCard_.getFirstName() + " " + companionCard_.getLastName());
                                break;
                            case 2:
                                card2.setVisibility(View.VISIBLE);
                                layout_card2.setVisibility(View.VISIBLE);
                                card_bal2.setText(companionCard_.getCardBalance());
                                card_name2.setText(companionCard_.getFirstName() + " " + companionCard_.getLastName());
                                break;
                            case 3:
                                card3.setVisibility(View.VISIBLE);
                                layout_card3.setVisibility(View.VISIBLE);
                                card_bal3.setText(companionCard_.getCardBalance());
                                card_name3.setText(companionCard_.getFirstName() + " " + companionCard_.getLastName());
                                break;
                            case 4:
                                card4.setVisibility(View.VISIBLE);
                                layout_card4.setVisibility(View.VISIBLE);
                                card_bal4.setText(companionCard_.getCardBalance());
                                card_name4.setText(companionCard_.getFirstName() + " " + companionCard_.getLastName());
                                break;
                            case 5:
                                card5.setVisibility(View.VISIBLE);
                                layout_card5.setVisibility(View.VISIBLE);
                                card_bal5.setText(companionCard_.getCardBalance());
                                card_name5.setText(companionCard_.getFirstName() + " " + companionCard_.getLastName());
                                break;
                        }
                        cardNum++;
                    }

                }

            }


        }
    }
}
