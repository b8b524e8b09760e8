/*
 * Lists the ways to load money and opens the screen for whichever row the user taps. The rows are
 * built from stored preferences and the static flags in Info. Tapping a row replaces
 * frame_container with the matching fragment and adds it to the back stack. Rows are matched to
 * actions by their displayed title, so makeLoadMoneyOptionsListItems and displayView must use the
 * same string resources. DebitCards sends a request whose EventBus reply refills the static card
 * lists in Info and rebuilds the rows. A local "DebitBalance" receiver, registered in onCreateView
 * and unregistered in onDestroyView, refreshes the list.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.CompanionCardAdapter;
import com.brimevik.view.adapters.MainCompanionCardAdapter;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Loading options to select user can provide
 */
public class MainLoadMoneyFragment extends Fragment {
	private ListView listView;
	private View rootView;
	/**
	 * Rows backing the adapter. They are cleared and refilled on each rebuild, and displayView
	 * looks up the tapped row by position.
	 */
	private ArrayList<ListItem> headings = new ArrayList<ListItem>();
	/**
	 * Recreated on every rebuild. The balance receiver calls notifyDataSetChanged on whichever
	 * instance is current.
	 */
	private MainCompanionCardAdapter adapter;
	private Activity activity;
	/**
	 * The companion card dialog, created anew each time the dropdown is tapped.
	 */
	private Dialog dialog;
	private int flag;
	private boolean debitCardEnabled = false;
	private LinearLayout layCardBalanceMain;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = super.getActivity();
		// Publishes this screen's title as a local broadcast with action "Header", passing the
		// text in the "message" extra.
		Intent intent_money = new Intent("Header");
		intent_money.putExtra("message", "mWallet-"
				+ activity.getString(R.string.IDS_LOADMONEY_ONETOUCH));
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent_money);
		// Registered each time the view is created and unregistered in onDestroyView, so
		// registrations do not pile up across view recreation.
		LocalBroadcastManager.getInstance(activity).registerReceiver(
				mBalanceReceiver, new IntentFilter("DebitBalance"));
		rootView = inflater.inflate(R.layout.fragment_main_load_money,
				container, false);
		layCardBalanceMain = (LinearLayout) rootView
				.findViewById(R.id.layCardBalanceMain);

		ImageView dropdown_image = (ImageView) rootView
				.findViewById(R.id.dropdown_icon);
		// listView must be assigned before makeLoadMoneyOptionsListItems runs, because that method
		// sets the adapter on it.
		listView = (ListView) rootView.findViewById(R.id.option_list);
		/**
		 * Common Header call to show at top of each page
		 * 
		 */
		Constants.setHeaderContent(activity, rootView, 0);

		/**
		 * Build the option list from the stored load permissions
		 */
		makeLoadMoneyOptionsListItems();
		dropdown_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMyDialog();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// When offline, an alert is shown but displayView still runs, so navigation goes
				// ahead anyway.
				if (!Connection.CheckInternet(activity)) {
					Connection.showAlert(activity);
				}
				displayView(position);

			}
		});
		return rootView;
	}

	/**
	 * 
	 * creates necessary and required list items and names and icons of items
	 * and later on updated by service response
	 * 
	 */
	private void makeLoadMoneyOptionsListItems() {
		// The list is cleared first so that repeated calls, including the one after the card list
		// reply, do not duplicate rows. When both AllowACHLoad and AllowCCLoad are "false"
		// (ignoring case), only the teller row appears. A missing preference reads as "", which is
		// not "false", so the full list is built.
		headings.clear();
		if (Info.getPreferenceItem(activity, "AllowACHLoad", "")
				.equalsIgnoreCase("false")
				&& Info.getPreferenceItem(activity, "AllowCCLoad", "")
						.equalsIgnoreCase("false")) {
			headings.add(new ListItem(activity
					.getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS),
					R.drawable.bank_teller_icon, true));
			adapter = new MainCompanionCardAdapter(activity, headings);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {

			// The bank load row appears only when Info.bankAccountAvailable is not "1", and the
			// card load row only when creditCardAvailable is not "1". Example: bank "1", card "0",
			// labels not hidden gives four rows: card load, add bank, add card and teller.
			if (!Info.bankAccountAvailable.equalsIgnoreCase("1")) {
				headings.add(new ListItem(activity
						.getString(R.string.IDS_LOAD_MONEY_US_BANK),
						R.drawable.loadmoneyusbank, true));
			}
			if (!Info.creditCardAvailable.equalsIgnoreCase("1")) {
				// When HIDE_CREDIT_CARD_LOAD is "true", the credit card labels become debit card
				// labels with the same icon. displayView accepts either title for the same action.
				if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase(
						"true")) {
					headings.add(new ListItem(activity
							.getString(R.string.IDS_LOAD_MONEY_DEBIT_CARD),
							R.drawable.loadmoneycreditcard, true));
				} else {
					headings.add(new ListItem(activity
							.getString(R.string.IDS_LOAD_MONEY_CREDIT_CARD),
							R.drawable.loadmoneycreditcard, true));
				}
			}

			headings.add(new ListItem(activity
					.getString(R.string.IDS_ADD_NEW_BANK_ACCOUNT),
					R.drawable.usbankaccounts, true));
			if (Info.getPreferenceItem(getContext(), "HIDE_CREDIT_CARD_LOAD", "").equalsIgnoreCase(
					"true")) {
				headings.add(new ListItem(activity
						.getString(R.string.IDS_ADD_NEW_DEBIT_CARD),
						R.drawable.newcreditcards, true));
			} else {
				headings.add(new ListItem(activity
						.getString(R.string.IDS_ADD_NEW_CREDIT_CARD),
						R.drawable.newcreditcards, true));
			}
			headings.add(new ListItem(activity
					.getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS),
					R.drawable.bank_teller_icon, true));
			adapter = new MainCompanionCardAdapter(activity, headings);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		}

	}

	/**
	 * Finds the action by comparing the tapped row's title with string resources. The first
	 * matching branch wins.
	 */
	private void displayView(int position) {
		Fragment fragment = null;

		if (headings.get(position).getTitle()
				.equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_MONEY_US_BANK))) {

			// Card and bank loads both open LoadMoneyFragment, told apart by the "bankCredit"
			// argument: "1" for bank, "2" for card.
			fragment = new LoadMoneyFragment();
			final Bundle bundle = new Bundle();
			bundle.putString("bankCredit", "1");
			fragment.setArguments(bundle);
			FragmentTransaction ft = ((FragmentActivity) activity)
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.frame_container, fragment, fragment.getClass()
					.getSimpleName());
			ft.addToBackStack(fragment.getClass().getSimpleName());
			ft.commit();
			// This branch commits its own transaction. Clearing the reference keeps the shared
			// commit below from adding the fragment a second time.
			fragment = null;

		}else if(headings.get(position).getTitle()
				.equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_MONEY_CREDIT_CARD))|| headings.get(position).getTitle()
						.equalsIgnoreCase(activity.getString(R.string.IDS_LOAD_MONEY_DEBIT_CARD))){

			fragment = new LoadMoneyFragment();
			final Bundle bundle = new Bundle();
			bundle.putString("bankCredit", "2");
			fragment.setArguments(bundle);
			FragmentTransaction ft = ((FragmentActivity) activity)
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.frame_container, fragment, fragment.getClass()
					.getSimpleName());
			ft.addToBackStack(fragment.getClass().getSimpleName());
			ft.commit();
			fragment = null;
		}
		else if (headings
				.get(position)
				.getTitle()
				.equalsIgnoreCase(
						activity.getString(R.string.IDS_US_BANK_TELLER_LOAD_CAPS))) {

			fragment = new BankTellerLoadWebFragment();

		} else if (headings
				.get(position).getTitle()
				.equalsIgnoreCase(
						activity.getString(R.string.IDS_ADD_NEW_BANK_ACCOUNT))) {

			fragment = new ManageAccountFragment();
			Bundle bundle = new Bundle();
			// Both "add" rows open ManageAccountFragment. The "Section" argument is "BANK" here
			// and "OTHER" for cards.
			bundle.putString("Section", "BANK");
			fragment.setArguments(bundle);

		} else if (headings.get(position).getTitle()
				.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_NEW_CREDIT_CARD))
				|| headings.get(position).getTitle()
						.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_NEW_DEBIT_CARD))) {

			fragment = new ManageAccountFragment();
			Bundle bundle = new Bundle();
			bundle.putString("Section", "OTHER");
			fragment.setArguments(bundle);

		} else if (headings
				.get(position)
				.getTitle()
				.equalsIgnoreCase(
						activity.getString(R.string.IDS_MOBILE_US_CHECK_DEPOSIT))) {

			fragment = new CheckDepositFragment();

		}

		// The replace is tagged and stacked under the fragment's simple class name, so Back
		// returns to this list.
		if (fragment != null) {

			FragmentTransaction ft = ((FragmentActivity) activity)
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.frame_container, fragment, fragment.getClass()
					.getSimpleName());
			ft.addToBackStack(fragment.getClass().getSimpleName());
			ft.commit();

		} else {
			// Reached whenever no shared-commit fragment was set, including after the two branches
			// that commit on their own.
			LogFile.e("MainSendMoneyFragment :", "Error in creating fragment");
		}

	}

	/**
	 * The dialog is built each time but shown only when Info.companion_List has entries. It gets a
	 * transparent window background. Tapping any card simply dismisses it.
	 */
	private void showMyDialog() {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		ListView cardsListDialog = (ListView) dialog
				.findViewById(R.id.credit_card_list);
		TextView mTitle = (TextView) dialog.findViewById(R.id.title_name);
		mTitle.setText(activity.getResources().getString(
				R.string.IDS_COMAPNION_CARD));
		if (Info.companion_List != null && Info.companion_List.size() > 0) {
			CompanionCardAdapter adapter = new CompanionCardAdapter(activity,
					Info.companion_List);
			cardsListDialog.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			dialog.show();
		} else {
			cardsListDialog.setAdapter(null);
		}
		cardsListDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				dialog.dismiss();
			}
		});
	}

	/**
	 * Sends a GET with no body tagged "LIST_OF_DEBIT_CARDS". The loading indicator is dismissed by
	 * onEventMainThread for either outcome.
	 */
	public void DebitCards() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getCustomerDebitCards();
		ModelManager
				.getInstance()
				.getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity,
						Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
	}

	private void setData(int position) {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Events are received only between onStart and onStop.
		EventBus.getDefault().register(MainLoadMoneyFragment.this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(MainLoadMoneyFragment.this);
	}

	@Override
	public void onDestroyView() {
		// The receiver is removed before the view goes away, matching its registration in
		// onCreateView.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mBalanceReceiver);
		super.onDestroyView();
	}

	/**
	 * Result of the DebitCards call
	 * 
	 * stores the card lists and rebuilds the option list
	 */
	public void onEventMainThread(CustomEvent customEvent) {
		// Handles the reply to DebitCards. The "success" field decides the path, and a missing
		// field counts as failure. Either way, the three Info card lists are replaced with new
		// lists and the option rows are rebuilt.
		if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
			Utils.dismissLoading(activity);

			boolean success = false;
			try {
				success = customEvent.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				success = false;
			}
			if (success) {
				// The lists are reset before parsing, so cards from an earlier reply never remain.
				// A null or empty parsed list leaves them empty.
				Info.debitCard_list = new ArrayList<>();
				Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
				Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();
				ArrayList<DebitCards> debitList = DebitCards
						.listFromJson(customEvent.getJsonObject());
				if (debitList != null && debitList.size() > 0) {

					for (DebitCards debitCards : debitList) {
						// Each card becomes a map keyed by cardTypeAlias, name, id, cardNo,
						// ddaAcc, currentBal, availableBal and status. Only those maps are added
						// to Info.
						Map<String, Object> listMap = new HashMap<String, Object>();
						String cardID = debitCards.getId();
						String nickName = debitCards.getNickName();
						String CardNumber = debitCards.getCardNumber();
						String ddaAcc = debitCards.getDdaAccountNumber();
						String currentBal = debitCards.getCurrentBalance();
						String availBal = debitCards.getAvailableBalance();
						String status = debitCards.getIsSuspended();
						String typeAlias = debitCards.getCardTypeAlias();
						listMap.put("cardTypeAlias", typeAlias);
						listMap.put("name", nickName);
						listMap.put("id", cardID);
						listMap.put("cardNo", CardNumber);
						listMap.put("ddaAcc", ddaAcc);
						listMap.put("currentBal", currentBal);
						listMap.put("availableBal", availBal);
						listMap.put("status", status);
						// An alias of "V" (ignoring case), for example "v", goes to the virtual
						// card list. Any other alias goes to the physical card list.
						if (typeAlias.equalsIgnoreCase("V")) {
							Info.debitVirtualCardList.add(listMap);
						} else {
							Info.debitPhysicalCardList.add(listMap);
						}
					}
				}
			} else {
				String errorMsg = "";
				try {
					errorMsg = customEvent.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
					errorMsg = "";
				}
				// The server's errorMessage is kept in Info.response. If it is absent or empty,
				// the generic failure string is used instead.
				if (!errorMsg.equalsIgnoreCase("")) {
					Info.response = errorMsg;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
				Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();
				Info.debitCard_list = new ArrayList<>();
			}
			Utils.dismissLoading(activity);
			makeLoadMoneyOptionsListItems();
		} else if (customEvent.getToken().equalsIgnoreCase(
				"LIST_OF_DEBIT_CARDS False")) {
			// A failed call shows its error message and leaves the Info lists and rows unchanged.
			Utils.showMessage(activity, customEvent.getErrorMessage());

			Utils.dismissLoading(activity);
		}
	}

	/**
	 * Refreshes the option list when a debit balance update is broadcast
	 */
	private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String message = intent.getStringExtra("message");
			// Redraws the current rows with whatever data the adapter holds. The broadcast's
			// message is only logged.
			adapter.notifyDataSetChanged();
			LogFile.d("receiver", "Got message: " + message);
		}
	};
}
