/*
 * Shows the mobile wallet home screen: pending, available and optional crypto balances above a
 * menu of wallet actions, where each row opens another fragment or a browser page, and the last
 * row asks to suspend or unsuspend the wallet. When its view is created it fires GET requests
 * tagged "MainPageBalance", "CryptoBal", "AllowCheckbookLoad", "NEXT_STEPS" and
 * "GET_MCOMMUNICATION_MSGS", plus "MARKET_PLACE" when that feature is enabled. Replies come back
 * through EventBus into onEventMainThread and are matched by the tag followed by " True" or "
 * False". The handlers store results in static Info fields and preferences, and the balance
 * handlers send a local "Balance" broadcast that this fragment's own receiver turns into a redraw
 * through setValues. EventBus registration lasts from onStart to onStop and the receiver from
 * onCreateView to onDestroyView, so replies that arrive while the fragment is stopped are not
 * handled here.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ListItem;
import com.brimevik.model.MarketPlaceToken;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NextStepsData;
import com.brimevik.model.NextStepsList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.MainMobileWalletAdapter;
import com.brimevik.view.adapters.NextStepsListAdapter;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.settings.Fragment_Video_capture;
import com.brimevik.view.fragments.settings.NextStepsActionsFragment;
import com.brimevik.view.fragments.settings.VerifyIdentity;
import com.brimevik.view.fragments.wallet.loadmoney.MainLoadMoneyFragment;
import com.brimevik.view.fragments.wallet.requestfunds.MainRequestFundsFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MainSendMoneyFragment;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment;
import com.brimevik.view.fragments.wallet.walletIdManagement.MainWalletIdFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Wallet home fragment; most of its state lives in static Info fields so that other screens and
 * later instances see the same balances and flags.
 */
public class MainMobileWalletFragment extends Fragment {
	private final String TAG = MainMobileWalletFragment.class.getName();
	private Activity activity;
	private SharedPreferences sharedPreferences;
	private MyTextView pendingBalance, availableBalance, crypto_balance;
	/**
	 * Menu rows in display order; a clicked position indexes straight into this list, and the
	 * click handler treats its last element as the suspend row.
	 */
	private ArrayList<ListItem> headings = new ArrayList<ListItem>();
	/**
	 * Set to true when the "LinkedAcc" preference contains "DC".
	 */
	private boolean debitCardEnabled = false;
	/**
	 * Stays -1 until the suspend alert is confirmed; 0 means suspend and 1 means unsuspend.
	 * Suspension reads it to pick the URL and the reply handler reads it again to pick the new
	 * "mWalletSuspend" value, so it must not change between the request and its reply.
	 */
	private int flag = -1;
	/**
	 * Filled only by a successful "MARKET_PLACE" reply and appended to the marketplace URL; it
	 * stays null until that reply arrives.
	 */
	String accessToken;
	private LinearLayout cryptoLayout;

	// Handler for received Intents. This will be called whenever an Intent
	// with an action named "Balance" is broadcasted.
	private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Get extra data included in the Intent
			String message = intent.getStringExtra("message");
			setValues();
			adapter.notifyDataSetChanged();
			LogFile.d("receiver", "Got message: " + message);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Cached because the asynchronous reply handlers and dialog callbacks all need a Context
		// after this method returns.
		activity = super.getActivity();

		// Tells local "Header" listeners which screen is now showing.
		Intent headerIntent = new Intent("Header");
		headerIntent.putExtra("message", "mWallet-");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);

		// Register to receive messages.
		// We are registering an observer (mBalanceReceiver) to receive Intents
		// with actions named "Balance".
		LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("Balance"));

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_main_mobile_wallet, container, false);

		// Every preference read in this method comes from this private store.
		sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

		// "Forgot" is checked first, so "Alternate" is only looked at when "Forgot" is not "true".
		// Each one opens the row at a fixed index through displayView, whose catch logs any index
		// outside the current list.
		if (sharedPreferences.getString("Forgot", "").equalsIgnoreCase("true"))
			displayView(13);
		else {
			if (sharedPreferences.getString("Alternate", "").equalsIgnoreCase("true"))
				displayView(16);
		}

		Constants.setHeaderContent(activity, rootView, 0);

		// These views must be found before setValues runs, because setValues writes into them
		// without null checks.
		pendingBalance = rootView.findViewById(R.id.pending_balance);
		availableBalance = rootView.findViewById(R.id.available_balance);
		crypto_balance = rootView.findViewById(R.id.crypto_balance);
		cryptoLayout = rootView.findViewById(R.id.layout_crypto_balance);
		ListView optionList = rootView.findViewById(R.id.option_list);

		if (Info.getPreferenceItem(activity, "LinkedAcc", "").contains("DC"))
			debitCardEnabled = true;

		// The list is built before the adapter below takes it. setValues then shows the cached
		// Info balances at once, before any reply arrives.
		makeMobileWalletItemList();
		setValues();

		// Requests the current wallet balance; the reply is tagged "MainPageBalance".
		getCommunicationMessage();

		getCryptoBalance();

		getChannelAllowCheckbookLoad();

		getNextSteps();

		// Uses the same exact-"true" test as the marketplace menu row, so the token is only
		// fetched when that row exists.
		String isMarketPlace = Info.getPreferenceItem(activity, "enableMarketPlace", "");

		if (isMarketPlace.equalsIgnoreCase("true")) {
			getMarketPlaceToken();
		}

		// The adapter keeps a reference to headings, so later edits to that list show up after
		// notifyDataSetChanged.
		adapter = new MainMobileWalletAdapter(activity, headings);
		optionList.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogFile.d(TAG, "onItemClick: " + position);
				// Any row is blocked while offline; the connection alert is shown and nothing is
				// opened.
				if (!Connection.CheckInternet(activity)) {
					Connection.showAlert(activity);
					return;
				}
				// The last row always opens the suspend or unsuspend confirmation instead of going
				// through displayView.
				if (position == (headings.size() - 1)) {
					showAlert();
					return;
				}

				displayView(position);
			}
		});

		// Starts a loading spinner; it is dismissed in the "GET_MCOMMUNICATION_MSGS" handler.
		getMCommunicationList();
		return rootView;
	}

	// Make Mobile Wallet Item List
	private void makeMobileWalletItemList() {
		headings.clear();
		headings.add(new ListItem(activity.getString(R.string.IDS_TRANSACTION_HISTORY).toUpperCase(), R.drawable.history, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_PENDING_PAYMENT_CAPS), R.drawable.pending_funds, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_REQUEST_FUNDS_CAPS), R.drawable.request_funds, true));
		if (!Info.getPreferenceItem(activity, "showLoadMoney", "").equalsIgnoreCase("false"))
			headings.add(new ListItem(activity.getString(R.string.IDS_LOADMONEY_ONETOUCH), R.drawable.load_funds, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_MOVE_MONEY_CAPS), R.drawable.move_money, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS), R.drawable.icon_contact, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_NOTIFICATION), R.drawable.ic_notification, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS), R.drawable.icon_manage_account, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS), R.drawable.icon_schedule, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_PIN_MANAGEMENT_CAPS), R.drawable.icon_pin_management, true));
		headings.add(new ListItem(activity.getString(R.string.IDS_MOBILE_WALLET_NUMBER_CAPS), R.drawable.icon_mobile_wallet_number, true));



		String isMarketPlace = Info.getPreferenceItem(activity, "enableMarketPlace", "");

		// Only a value equal to "true", ignoring case, passes both tests; an empty or missing
		// value adds no row.
		if (!isMarketPlace.equalsIgnoreCase("false"))
			if (isMarketPlace.equalsIgnoreCase("true"))
				headings.add(new ListItem(activity.getString(R.string.IDS_MARKET_PLACE), R.drawable.market_place, true));


		headings.add(new ListItem(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT), R.drawable.icon_unsuspend, true));
	}
	/**
	 * Posts to the UI thread so the dialog can also be built when this is called from a worker
	 * thread. The dialog cannot be dismissed by tapping outside it.
	 */
	private void showAlert(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.alert_suspend))
						.setCancelable(false)
						.setPositiveButton(activity.getString(R.string.IDS_OK), new android.content.DialogInterface.OnClickListener() {
							public void onClick(final android.content.DialogInterface dialog, final int id) {
								// A missing "mWalletSuspend" preference defaults to "0" and is
								// treated as active, so OK requests a suspension (flag 0). Any
								// other value requests an unsuspension (flag 1).
								if (Info.getPreferenceItem(activity, "mWalletSuspend", "0").equalsIgnoreCase("0")) {
									flag = 0;
									Suspension();
								} else {
									flag = 1;
									Suspension();
								}
								dialog.cancel();
							}
						})
						.setNegativeButton(activity.getString(R.string.IDS_CANCEL), new android.content.DialogInterface.OnClickListener() {
							public void onClick(final android.content.DialogInterface dialog, final int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	/**
	 * Displays the fragment for the selected list item
	 */
	private void displayView(int position) {
		// update the main content by replacing fragments
		Fragment fragment = null;
		try {
			if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_TRANSACTION_HISTORY))) {
				fragment = new TransactionHistoryFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_PENDING_PAYMENT_CAPS))) {
				fragment = new PendingPaymentsFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_REQUEST_FUNDS_CAPS))) {
				fragment = new MainRequestFundsFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_LOADMONEY_ONETOUCH))) {
				fragment = new MainLoadMoneyFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.main_transfer_to_bank))) {
				fragment = new TransferToBankFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MOVE_MONEY_CAPS))) {
				fragment = new MainSendMoneyFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_CAPS))) {
				fragment = new MoveMoneyDebitCardFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_NOTIFICATION)) || headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_ALERTS))) {
				fragment = new MCommunicationFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS)) || headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CONTACT))) {
				fragment = new NickNameFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS))) {
				fragment = new ManageAccountFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_SCHEDULED_TRANSACTION_CAPS))) {
				fragment = new ScheduleTransactionFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_PIN_MANAGEMENT_CAPS))) {
				fragment = new WalletChangePinFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CHANGE_MWALLET_PIN_CAPS))) {
				fragment = new WalletChangePinFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_FORGOT_PIN_CAPS))) {
				fragment = new WalletForgotPinFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS))) {
				fragment = new VerifyMicroDepositFragment();
			} else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MOBILE_WALLET_NUMBER_CAPS))) {
				fragment = new MainWalletIdFragment();
			}
			else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_SHIPPING_ADDRESS_CAPS))) {
				fragment = new MyShippingAddressFragment();
			}
			else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_MARKET_PLACE))) {
				// Builds marketPlaceURL + "?key=" + accessToken and opens it in an outside
				// activity with NEW_TASK. fragment stays null on this path, so the "Error in
				// creating fragment" log below also runs.
				String domainUrl = Info.getPreferenceItem(activity, "marketPlaceURL", "");
				if(domainUrl != null) {
					String url =  domainUrl +"?key="+accessToken ;
					Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getActivity().startActivity(i);
				}
			}
			else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_VIDEO_SEARCH))) {
				fragment = new Fragment_Video_capture();
			}
			else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT))) {
				fragment = new UpdateAlternateSecurityNumberFragment();
			}



			// Replaces the whole frame_container and pushes the change on the back stack under the
			// fragment's simple class name, so Back returns to this wallet screen.
			if (fragment != null) {
				FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
				fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
				fragmentTransaction.commit();
			} else {
				LogFile.e(TAG, "Error in creating fragment");
			}
		} catch (Exception e) {
			LogFile.e(TAG, "Error in creating fragment");
		}

	}

	// Set values
	private void setValues() {
		// Empty balances are written back to Info as "  0.00", with two leading spaces, so other
		// readers of Info also see the default from now on.
		if (Info.currentBalance.equalsIgnoreCase("")) {
			Info.currentBalance = "  0.00";
		}
		if (Info.availableBalance.equalsIgnoreCase("")) {
			Info.availableBalance = "  0.00";
		}
		// This runs only when the last crypto reply had a total of at least 1, and it then shows
		// the row.
		if(Info.showCryptoBalance == View.VISIBLE) {
			crypto_balance.setText(Info.cryptoBalance);
			// Only ever set to VISIBLE here. Once the crypto row is shown it stays shown until the
			// view is rebuilt, even if a later reply sets the flag to GONE.
			cryptoLayout.setVisibility(Info.showCryptoBalance);
		}
		pendingBalance.setText(Info.currentBalance);
		availableBalance.setText(Info.availableBalance);


	}

	/**
	 * Assigned in onCreateView; both the balance receiver and the suspension handler call
	 * notifyDataSetChanged on it.
	 */
	private MainMobileWalletAdapter adapter;

	// Suspension Request
	public void Suspension() {
		Utils.showLoading(activity);
		String url = "";
		if (flag == 0) {
			url = UrlBuilder.suspendAccount();
		} else if (flag == 1) {
			url = UrlBuilder.unSuspendAccount();
		}
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, url, null, "WalletSuspension");
	}

	@Override
	public void onStart() {
		super.onStart();
		// EventBus finds onEventMainThread by its name, so that method must keep its name and its
		// public access.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onCreateView; without it the receiver would keep firing
		// setValues on views that are gone.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
	}

	// Get Current Balance
	public void getCommunicationMessage() {
		Utils.showLoading(activity);

		String url = UrlBuilder.getCurrentmCashBalance();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "MainPageBalance");
	}

	/**
	 * The reply sets Info.allowCheckbookLoad, which navigateToNexStepScreen reads to choose a
	 * checking-account screen.
	 */
	public void getChannelAllowCheckbookLoad() {

		String url = UrlBuilder.getChannelAllowCheckbookLoad();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "AllowCheckbookLoad");
	}

	/**
	 * The reply fills Info.cryptoBalance and Info.showCryptoBalance, which setValues reads after
	 * the "Balance" broadcast.
	 */
	public void getCryptoBalance() {
		String url = UrlBuilder.getInvestmentTotalBalance();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "CryptoBal");
	}

	/**
	 * Dispatches every event by its token. A token that matches no branch still dismisses the
	 * loading spinner, so events meant for other screens can close it while this fragment is
	 * registered.
	 */
	public void onEventMainThread(CustomEvent event) {
		boolean success = false;
		if (event.getToken().equalsIgnoreCase("WalletSuspension True")) {
			Utils.dismissLoading(activity);
			try {
				// A missing or non-boolean "success" leaves success false, which sends the reply
				// down the failure path.
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (success) {
				// The new stored state is the opposite of the request: a successful suspend (flag
				// 0) stores "1" and a successful unsuspend stores "0".
				if (flag == 0) {
					Info.setPreferenceItem(activity, "mWalletSuspend", "1");
				} else if (flag == 1) {
					Info.setPreferenceItem(activity, "mWalletSuspend", "0");
				}

				Toast.makeText(activity, activity.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
			} else {
				String errorMessage = "";
				try {
					errorMessage = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				// The server's errorMessage is preferred; an empty or missing one falls back to
				// the generic failure text. Either one is also kept in Info.response.
				if (!errorMessage.equalsIgnoreCase("")) {
					Info.response = errorMessage;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
			}

			Utils.dismissLoading(activity);
			adapter.notifyDataSetChanged();

		} else if (event.getToken().equalsIgnoreCase("WalletSuspension False")) {
			LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + event.getErrorMessage());
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("MainPageBalance True")) {
			Utils.dismissLoading(activity);
			boolean success1 = false;
			try {
				success1 = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (success1) {
				CurrentMCashBalanceResponse response = CurrentMCashBalanceResponse.fromJson(event.getJsonObject());
				if (response != null) {
					Info.currentBalance = response.getCurrentBalance();
					Info.availableBalance = response.getAvailableBalance();
					Info.pendingCount = response.getPendingTransactionCount();
					// A status of "Y", ignoring case, marks the wallet active ("0"); any other
					// status marks it suspended ("1").
					if (response.getStatus().equalsIgnoreCase("Y"))
						Info.setPreferenceItem(activity, "mWalletSuspend", "0");
					else
						Info.setPreferenceItem(activity, "mWalletSuspend", "1");



					String str = response.getAlternateSmsNumber();
					// A "-" from the server means no value and is stored as an empty preference.
					if(str.equalsIgnoreCase("-"))
						Info.setPreferenceItem(activity, "AlternateNo", "");
					else
						Info.setPreferenceItem(activity, "AlternateNo", str);

					str = response.getCarrierID();
					if(str.equalsIgnoreCase("-"))
						Info.setPreferenceItem(activity, "CarId", "");
					else
						Info.setPreferenceItem(activity, "CarId", str);



					// This broadcast reaches this fragment's own receiver, which redraws the
					// balances from the Info fields set above.
					Intent balanceIntent = new Intent("Balance");
					balanceIntent.putExtra("message", "mWallet-Updated Balance");
					LocalBroadcastManager.getInstance(activity).sendBroadcast(balanceIntent);
					// Shows the pending transaction count on the launcher icon badge.
					AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
				} else {
					LogFile.e("Debug : ", "Debug Login Success User object null");
				}
			}
		} else if (event.getToken().equalsIgnoreCase("MainPageBalance False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
		else if (event.getToken().equalsIgnoreCase("CryptoBal True")) {
			Utils.dismissLoading(activity);
			boolean status = false;
			try {
				status = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (status) {
				// str keeps "" and str2 keeps "0" if either key is missing, which hides the crypto
				// row. The row is visible only when totalBalance truncates to at least 1: "12.75"
				// gives 12 and shows it, while "0.99" gives 0 and hides it. The text shown is
				// currentTotalBalance, not totalBalance.
				String str = "";
				String str2 = "0";
				try {
					String currentTotal = event.getJsonObject().getJSONObject("data").getString("currentTotalBalance");
					str2 = event.getJsonObject().getJSONObject("data").getString("totalBalance");
					str = currentTotal;
				} catch (JSONException e) {
				}
				Info.cryptoBalance = str;
				if(Float.valueOf(str2).longValue() <= 0L)
					Info.showCryptoBalance = View.GONE;
				else
					Info.showCryptoBalance = View.VISIBLE;


				Intent balanceIntent = new Intent("Balance");
				balanceIntent.putExtra("message", "mWallet-Updated Balance");
				LocalBroadcastManager.getInstance(activity).sendBroadcast(balanceIntent);

			}

		}
		else if (event.getToken().equalsIgnoreCase("NEXT_STEPS True")) {
			Utils.dismissLoading(activity);
			boolean success1 = false;
			try {
				success1 = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (success1) {
				// Each item's content key is swapped for its localized title through
				// getStringById, and items with an unknown key (empty title) are dropped. The
				// dialog and navigateToNexStepScreen later match on that localized title.
				NextStepsData response = NextStepsData.fromJson(event.getJsonObject());
				if (response != null) {
					ArrayList<NextStepsList> listItem = response.getProfileStatusItems();
					Info.allCompleted = response.isAllCompleted();
					if (listItem != null && listItem.size() > 0) {
						Info.nextStepsLists.clear();
						for (NextStepsList nl : listItem) {
							if (!getStringById(nl.getContentKey()).equalsIgnoreCase("")) {
								nl.setContentKey(getStringById(nl.getContentKey()));
								Info.nextStepsLists.add(nl);
							}
						}

						// When steps remain and not all are completed, "isNextStepShown" is reset
						// from "true" to "false" so the steps can be shown again.
						if(Info.nextStepsLists != null && Info.nextStepsLists.size() >0) {
							String isShowNS = Info.getPreferenceItem(activity, "isNextStepShown", "false");

							if (Info.allCompleted == false && isShowNS.equalsIgnoreCase("true"))
								Info.setPreferenceItem(activity, "isNextStepShown", "false");
						}

					} else {
						// An empty or missing item list replaces the shared list with a fresh
						// empty one instead of clearing it in place.
						Info.nextStepsLists = new ArrayList<>();
					}

				}
			} else {
				Info.nextStepsLists = new ArrayList<>();
				LogFile.e("Debug : ", "Debug NEXT_STEPS Success User object null");
			}
		} else if (event.getToken().equalsIgnoreCase("NEXT_STEPS False")) {
			LogFile.e("Debug : ", "Debug NEXT_STEPS False error message : " + event.getErrorMessage());
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("AllowCheckbookLoad True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
			try {
				isSuccess = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (isSuccess) {
				boolean isAllowLoad = false;
				try {
					// A missing "allowCheckbookLoad" field leaves it false, so the plain
					// add-checking-account screen is used.
					isAllowLoad = event.getJsonObject().getJSONObject("data").getBoolean("allowCheckbookLoad");
				} catch (JSONException e) {
				}

				Info.allowCheckbookLoad = isAllowLoad;

			}
		}else if (event.getToken().equalsIgnoreCase("MARKET_PLACE True")) {
			Utils.dismissLoading(activity);
			boolean success1 = false;
			try {
				success1 = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (success1) {
				MarketPlaceToken response = MarketPlaceToken.fromJson(event.getJsonObject());
				if (response != null) {
					// Kept only in this fragment instance; a new instance has to fetch the token
					// again before the marketplace link carries a key.
					accessToken = response.getAccessToken();
				}


			}
		} else if (event.getToken().equalsIgnoreCase("MARKET_PLACE False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
		else if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {
			Utils.dismissLoading(activity);
			boolean response = false;
			try {
				response = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}
			if (response) {
				// Each message is copied into a map, and Info.unreadCount is overwritten on every
				// pass, so it ends up holding the unread count of the last message in the list. An
				// empty list leaves it unchanged.
				ArrayList<CommunicationMessage> obj = CommunicationMessage.listFromJson(event.getJsonObject());
				if (obj != null && obj.size() > 0) {
					for (CommunicationMessage o : obj) {
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("isPriority", o.getIsPriority());
						item.put("messageId", o.getId());
						item.put("type", o.getMessageTypeId());
						item.put("message", o.getMessage());
						item.put("language", o.getLanguageId());
						item.put("date", o.getMessageDate());
						item.put("subject", o.getSubject());
						item.put("optionalImage", o.getOptional());
						item.put("unreadCount", o.getUnreadCount());
						Info.unreadCount = o.getUnreadCount();
					}
				}
			}else {
				String strErroMsg ="";
				try {
					strErroMsg = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}
				Info.response=strErroMsg;
				// A failed reply resets the unread count to "0" and keeps the server error text,
				// possibly empty, in Info.response.
				Info.unreadCount = "0";
			}
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}  else {
			Utils.dismissLoading(activity);
		}
	}

	/**
	 * The reply fills Info.nextStepsLists and Info.allCompleted.
	 */
	private void getNextSteps() {

		String url=UrlBuilder.GetNextSteps();

		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "NEXT_STEPS");
	}

	/**
	 * Fetches the token that is appended to the marketplace URL in displayView.
	 */
	private void getMarketPlaceToken() {

		String url = UrlBuilder.getMarketPlace();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "MARKET_PLACE");
	}

	/**
	 * Builds a full-width dialog with no title and a transparent background that lists
	 * Info.nextStepsLists. Picking an item closes the dialog and opens that step's screen, and the
	 * proceed button only closes it.
	 */
	private void showAccountTypeDropDownDialog() {
		final Dialog dlg = new Dialog(activity);
		dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dlg.setContentView(R.layout.next_steps_listview);
		dlg.setCancelable(false);
		dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams MyParams = new WindowManager.LayoutParams();
		MyParams.copyFrom(dlg.getWindow().getAttributes());
		MyParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		dlg.getWindow().setAttributes(MyParams);

		MyButton btnProceed = (MyButton) dlg.findViewById(R.id.buttonProceedOption);
		ListView nextStepsList = (ListView) dlg.findViewById(R.id.listViewNextSteps);

		// The dialog is shown only when there are steps; otherwise a toast is shown. The listeners
		// below are attached in both cases.
		if (Info.nextStepsLists != null && Info.nextStepsLists.size() > 0) {
			NextStepsListAdapter arrayAdapter = new NextStepsListAdapter(activity, Info.nextStepsLists);
			nextStepsList.setAdapter(arrayAdapter);
			arrayAdapter.notifyDataSetChanged();
			dlg.show();
		} else {
			Toast.makeText(activity, "No Next Steps Found!", Toast.LENGTH_SHORT).show();
		}

		nextStepsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dlg.dismiss();
				// By now each content key holds the localized title set in the "NEXT_STEPS"
				// handler, which is what navigateToNexStepScreen compares against.
				navigateToNexStepScreen(Info.nextStepsLists.get(position).getContentKey());
			}
		});
		btnProceed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
	}

	/**
	 * Matches a localized step title, ignoring case, to a screen. Some titles share a target, and
	 * the debit card actions pass a Title and a Key argument to NextStepsActionsFragment.
	 */
	private void navigateToNexStepScreen(String title) {
		Activity activity = this.activity;
		// Fallback page opened in the browser when no screen matches the title
		String url = "https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN", "");
		Fragment fragment = null;

		if (title.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_IDENTITY))) {
			fragment = new VerifyIdentity();
			Bundle arguments = new Bundle();
			arguments.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
			arguments.putString("Key", "VERIFY_IDENTITY");
			fragment.setArguments(arguments);
		} else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_CREDITCARD)) || title.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_DEBITCARD))) {
			fragment = new AddCreditCardFragment();
		}
		else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION)) || title.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT))) {
			fragment = new VerifyMicroDepositFragment();

		}
		else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH))) {
			fragment = new VerifyMicroDepositFragment();
		}
		else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC))) {
			// When checkbook loading is allowed, the shared Info.allowCheckBookType is set to
			// "BANK_ACCOUNT" before the checkbook screen opens.
			if(Info.allowCheckbookLoad) {
				Info.allowCheckBookType = "BANK_ACCOUNT";
				fragment = new AllowCheckbookFragment();
			}
			else
				fragment = new AddCheckingAccountFragment();
		}
		else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD))) {
			fragment = new NextStepsActionsFragment();
			Bundle arguments = new Bundle();
			arguments.putString("Title", activity.getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD));
			arguments.putString("Key", "ADD_VIRTUAL_DEBITCARD");
			fragment.setArguments(arguments);
		}
		else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD))) {
			fragment = new NextStepsActionsFragment();
			Bundle arguments = new Bundle();
			arguments.putString("Title", activity.getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD));
			arguments.putString("Key", "ADD_PHYSICAL_DEBITCARD");
			fragment.setArguments(arguments);
		}
		else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC))) {
			fragment = new NextStepsActionsFragment();
			Bundle arguments = new Bundle();
			arguments.putString("Title", activity.getString(R.string.IDS_ADD_INTERNATIONAL_VDC));
			arguments.putString("Key", "ADD_INT_DEBITCARD");
			fragment.setArguments(arguments);
		}
		else if (title.equalsIgnoreCase(activity.getString(R.string.IDS_ADD_COMPANION_CARD))) {
			fragment = new NewOrderCardFragment();
		}

		// Uses the same replace-and-back-stack transaction as displayView.
		if (fragment != null) {
			FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
			fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
			fragmentTransaction.commit();
		} else {
			// url is built by string concatenation, so it is never null; when no title matches,
			// the browser is always opened before the error is logged.
			if (url != null) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(i);
			}
			LogFile.e("TAG", "Error in creating fragment");
		}
	}

	/**
	 * Maps a server content key to its localized string. Any key not listed returns "", which the
	 * "NEXT_STEPS" handler uses to drop that item.
	 */
	public String getStringById(String id) {
		String str = "";
		switch (id) {
			case "IDS_VERIFY_IDENTITY":
				str = getActivity().getResources().getString(R.string.IDS_VERIFY_IDENTITY);
				break;
			case "IDS_ATTACH_CREDITCARD":
				str = getActivity().getResources().getString(R.string.IDS_ATTACH_CREDITCARD);
				break;
			case "IDS_ATTACH_DEBITCARD":
				str = getActivity().getResources().getString(R.string.IDS_ATTACH_DEBITCARD);
				break;
			case "IDS_VERIFY_MICRO_TRANSACTION":
				str = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION);
				break;
			case "IDS_VERIFY_MICRO_TRANSACTION_DEBIT":
				str = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT);
				break;
			case "IDS_VERIFY_MICRO_TRANSACTION_ACH":
				str = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH);
				break;
			case "IDS_ATTACH_USCHECKING_ACC":
				str = getActivity().getResources().getString(R.string.IDS_ATTACH_USCHECKING_ACC);
				break;
			case "IDS_ADD_VIRTUAL_DEBITCARD":
				str = getActivity().getResources().getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD);
				break;
			case "IDS_ADD_PERSONALIZED_DEBITCARD":
				str = getActivity().getResources().getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD);
				break;
			case "IDS_ADD_COMPANION_CARD":
				str = getActivity().getResources().getString(R.string.IDS_ADD_COMPANION_CARD);
				break;
			case "IDS_ADD_INTERNATIONAL_VDC":
				str = getActivity().getResources().getString(R.string.IDS_ADD_INTERNATIONAL_VDC);
				break;



		}
		return str;
	}

	/**
	 * Sizes the list view to fit all its rows so it does not scroll on its own inside a scrolling
	 * parent. The height is each row's measured height minus 10, summed, plus one divider between
	 * each pair of rows. Example: 3 rows of 60 px with 2 px dividers give 3 × 50 + 2 × 2 = 154 px.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// Measuring with 0, 0 means UNSPECIFIED in both dimensions, so each row reports its
			// natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight()-10;
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Shows a loading spinner; the "GET_MCOMMUNICATION_MSGS" reply dismisses it and updates
	 * Info.unreadCount.
	 */
	private void getMCommunicationList() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getMCommunicationMessages();
		ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_MCOMMUNICATION_MSGS");
	}
}
