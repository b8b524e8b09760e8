/*
 * Request-funds menu screen. On creation it broadcasts a "Header" title, fills a three-entry list
 * (individual request, group request, request history) and shows balances from shared Info fields.
 * Tapping an entry replaces frame_container with the matching fragment and adds it to the back
 * stack. When online it also requests the customer's debit cards, and onEventMainThread receives
 * the outcome through EventBus and rebuilds Info's virtual and physical card lists from it. A
 * "DebitBalance" local broadcast refreshes the balances. That receiver is registered in
 * onCreateView and removed in onDestroyView, while EventBus is registered in onStart and removed
 * in onStop.
 */
package com.brimevik.view.fragments.wallet.requestfunds;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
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
import com.brimevik.view.fragments.wallet.RequestFundFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MainRequestFundsFragment extends Fragment {

	private Activity activity;
	private View rootView;
	private int flag;
	/**
	 * Menu items in display order. displayView chooses the target by comparing titles, not
	 * positions.
	 */
	private ArrayList<ListItem> headings = new ArrayList<ListItem>();
	private MainCompanionCardAdapter adapter;
	private ListView listView;
	private MyTextView pendingBalance, availableBalance;
	private Dialog cardListDialog;
	private boolean debitCardEnabled = false;
	private LinearLayout layCardBalanceMain;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		activity = super.getActivity();
		Intent intent = new Intent("Header");
		// The header message is the "mWallet-" prefix followed by the request-funds title string.
		intent.putExtra("message",
				"mWallet-" + activity.getString(R.string.IDS_REQUEST_FUNDS_CAPS));
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		// Registered for each created view and unregistered in onDestroyView, so every
		// registration is matched by one removal.
		LocalBroadcastManager.getInstance(activity).registerReceiver(
				mBalanceReceiver, new IntentFilter("DebitBalance"));

		rootView = inflater.inflate(R.layout.fragment_main_request_funds,
				container, false);
		layCardBalanceMain = (LinearLayout) rootView.findViewById(R.id.layCardBalanceMain);
		ImageView dropDown = (ImageView) rootView.findViewById(R.id.dropdown_icon);
		pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
		availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);

		listView = (ListView) rootView.findViewById(R.id.option_list);

		Constants.setHeaderContent(activity, rootView, 0);

		// When offline the card request is skipped and the Info card lists keep whatever they held
		// before.
		if (!Connection.CheckInternet(activity)) {
			Connection.showAlert(activity);
		} else {
			DebitCards();
		}

		// Any "LinkedAcc" value containing "DC" sets the flag; otherwise it stays false.
		if (Info.getPreferenceItem(activity, "LinkedAcc", "").contains("DC")) {
			debitCardEnabled = true;
		}
		makeSendMoneyOptionsListItems();
		setValues();

		dropDown.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				showMyDialog();

			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The alert is shown, but displayView still runs, so navigation happens even when
				// offline.
				if (!Connection.CheckInternet(activity)) {
					Connection.showAlert(activity);
				}
				displayView(position);

			}

		});

		return rootView;
	}

	private void setValues() {
		// An empty balance is replaced by "  0.00" in the shared Info field itself before being
		// shown, so the placeholder also stays in Info.
		if (Info.currentBalance.equalsIgnoreCase(""))
			Info.currentBalance = "  0.00";
		if (Info.availableBalance.equalsIgnoreCase(""))
			Info.availableBalance = "  0.00";
		pendingBalance.setText(Info.currentBalance);
		availableBalance.setText(Info.availableBalance);
	}

	private void makeSendMoneyOptionsListItems() {

		// Clearing first keeps the list from doubling when onCreateView runs again for the same
		// instance, as happens on returning from the back stack.
		headings.clear();

		// Titles are upper-cased here, which is why displayView compares them with
		// equalsIgnoreCase against the resource strings.
		headings.add(new ListItem(activity.getString(
				R.string.IDS_INDIVIDUAL_REQUEST).toUpperCase(),
				R.drawable.request_funds, true));
		headings.add(new ListItem(activity.getString(
				R.string.IDS_GROUP_REQUEST).toUpperCase(),
				R.drawable.request_group_money, true));
		headings.add(new ListItem(activity.getString(
				R.string.IDS_REQUEST_FUND_HISTORY).toUpperCase(),
				R.drawable.review_requests, true));

		adapter = new MainCompanionCardAdapter(activity, headings);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void displayView(int position) {

		Fragment fragment = null;

		// For example, tapping the second row gives the upper-cased group-request title, which
		// equals the IDS_GROUP_REQUEST string ignoring case. That opens GroupFundsRequestFragment
		// with key GROUP_FUND_REQUEST.
		if (headings.get(position).getTitle()
				.equalsIgnoreCase(activity.getString(R.string.IDS_INDIVIDUAL_REQUEST))) {
			fragment = new RequestFundFragment();
		}else if(headings.get(position).getTitle()
				.equalsIgnoreCase(activity.getString(R.string.IDS_GROUP_REQUEST))){
			fragment = new GroupFundsRequestFragment();
			Bundle bundle = new Bundle();
			bundle.putString("PageKey","GROUP_FUND_REQUEST");
			bundle.putString("PageTitle",activity.getString(R.string.IDS_GROUP_REQUEST));
			fragment.setArguments(bundle);
		}else if(headings.get(position).getTitle()
				.equalsIgnoreCase(activity.getString(R.string.IDS_REQUEST_FUND_HISTORY))){
			// History reuses the same web fragment. Only the page key and the title differ, and
			// the key reaches the page through setInitialData.
			fragment = new GroupFundsRequestFragment();
			Bundle bundle = new Bundle();
			bundle.putString("PageKey","GROUP_FUND_REQUEST_HISTORY");
			bundle.putString("PageTitle",activity.getString(R.string.IDS_REQUEST_FUND_TRANSACTION_HISTORY));
			fragment.setArguments(bundle);
		}

		if (fragment != null) {
			FragmentManager fragmentManager = ((FragmentActivity) activity)
					.getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			// The tag and back-stack name are the class's simple name, so both web options share
			// "GroupFundsRequestFragment". Popping that entry, by back press or by the "#success"
			// page, returns here.
			transaction.replace(R.id.frame_container, fragment,
					fragment.getClass().getSimpleName());
			transaction.addToBackStack(fragment.getClass().getSimpleName());
			transaction.commit();
		} else {
			// error in creating fragment
			LogFile.e("MainSendMoneyFragment :", "Error in creating fragment");
		}
	}

	private void showMyDialog() {
		// A new dialog is built on every tap and kept in the field so the item listener can
		// dismiss it.
		cardListDialog = new Dialog(activity);
		cardListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cardListDialog.setContentView(R.layout.credit_card_listview);
		cardListDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		ListView listCardView = (ListView) cardListDialog
				.findViewById(R.id.credit_card_list);

		TextView title = (TextView) cardListDialog.findViewById(R.id.title_name);
		title.setText(activity.getResources().getString(R.string.IDS_COMAPNION_CARD));

		// The dialog is shown only when companion_List is non-null and non-empty; otherwise the
		// tap has no visible effect.
		if (Info.companion_List != null) {
			if (Info.companion_List.size() > 0) {
				CompanionCardAdapter adapter = new CompanionCardAdapter(activity,
						Info.companion_List);
				listCardView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				cardListDialog.show();
			} else {
				listCardView.setAdapter(null);
			}
		} else {
			listCardView.setAdapter(null);
		}

		listCardView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Choosing a card only closes the dialog.
				cardListDialog.dismiss();

			}
		});
	}

	/**
	 * A GET with no body, tagged "LIST_OF_DEBIT_CARDS". onEventMainThread handles the outcome
	 * through tokens built from that tag.
	 */
	public void DebitCards() {
		String url = UrlBuilder.getCustomerDebitCards();
		ModelManager mm = ModelManager.getInstance();
		mm.getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
	}

	private void setData(int pos) {
		adapter.notifyDataSetChanged();
	}

	private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The message is only logged; balances are re-read from Info by setValues.
			String message = intent.getStringExtra("message");
			setValues();
			adapter.notifyDataSetChanged();

			LogFile.d("receiver", "Got message: " + message);
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		// Events are delivered to this fragment only between onStart and onStop; a card response
		// posted while stopped is not handled here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mBalanceReceiver);
		super.onDestroyView();
	}

	public void onEventMainThread(CustomEvent event) {
		// The handler matches the tag followed by " True" or " False", ignoring case.
		if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
			Utils.dismissLoading(activity);
			boolean isSuccess = false;
			// A missing or non-boolean "success" throws JSONException, leaves isSuccess false and
			// takes the failure branch.
			try {
				isSuccess = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {

			}
			if (isSuccess) {
				// The lists are replaced rather than appended to, so repeated responses do not
				// pile up cards.
				Info.debitCard_list = new ArrayList<>();
				Info.debitVirtualCardList = new ArrayList<>();
				Info.debitPhysicalCardList = new ArrayList<>();
				ArrayList<DebitCards> debitCards = DebitCards
						.listFromJson(event.getJsonObject());

				if (debitCards != null) {
					if (debitCards.size() > 0) {
						for (DebitCards card : debitCards) {
							// Each card becomes a map under fixed keys ("name", "cardNo",
							// "availableBal", and so on) that readers of the Info lists look up.
							Map<String, Object> map = new HashMap<String, Object>();
							String id = card.getId();
							String nickName = card.getNickName();
							String cardNum = card.getCardNumber();
							String ddaAccNum = card.getDdaAccountNumber();
							String currentBal = card.getCurrentBalance();
							String availBal = card.getAvailableBalance();
							String status = card.getIsSuspended();
							String cardType = card.getCardTypeAlias();

							map.put("cardTypeAlias", cardType);
							map.put("name", nickName);
							map.put("id", id);
							map.put("cardNo", cardNum);
							map.put("ddaAcc", ddaAccNum);
							map.put("currentBal", currentBal);
							map.put("availableBal", availBal);
							map.put("status", status);

							// A type alias of "V" in any case marks a virtual card; every other
							// value is filed as physical.
							if (cardType.equalsIgnoreCase("V")) {
								// it's Virtual Card
								Info.debitVirtualCardList.add(map);

							} else {
								// it's Physical Card
								Info.debitPhysicalCardList.add(map);

							}
						}
					}
				}

			} else {
				// A non-empty "errorMessage" from the response takes precedence; otherwise the
				// generic failure string is stored in Info.response.
				String error = "";
				try {
					error = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {

				}
				if (!error.equalsIgnoreCase("")) {
					Info.response = error;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				// On failure all three lists are emptied so cards from an earlier response are not
				// kept.
				Info.debitVirtualCardList = new ArrayList<>();
				Info.debitPhysicalCardList = new ArrayList<>();
				Info.debitCard_list = new ArrayList<>();
			}

		} else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
			// The " False" token shows the event's error message in place of a parsed result.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}

}
