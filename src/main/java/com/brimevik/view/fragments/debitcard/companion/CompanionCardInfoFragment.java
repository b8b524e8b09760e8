/*
 * Screen showing the details of one companion card, picked from a list loaded from the server. On
 * creation it sets the header title, registers a "DebitBalance" receiver, requests the card list
 * when online and fills the fields from values already held in Info. The response comes back
 * through EventBus as a CustomEvent. On success Info.companion_List is rebuilt as one map per card
 * and the card whose number is stored in the "CompanionCard" preference is chosen, or else the
 * first card. setData writes the chosen card into preferences and Info, and setValues copies Info
 * into the views. The dialog lets the user pick another card through the same setData path.
 */
package com.brimevik.view.fragments.debitcard.companion;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.CompanionCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/*
 * This is the View for the fragment pages.
 */
public class CompanionCardInfoFragment extends Fragment {

	private Activity activity;

	private View rootView;

	private LinearLayout debitCardDetailsLayout;

	/**
	 * availableBalance is updated only for a non-empty balance, while the other fields are always
	 * overwritten.
	 */
	private MyTextView availableBalance, txtFirstName, txtLastName, txtMobileWallet, txtCardNumber, txtAvailableBalance, txtStatus;

	private Dialog dialog;

	private int flag;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = super.getActivity();

		Intent headerIntent = new Intent("Header");
		headerIntent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS));
		LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);

		// Registered for each created view and unregistered in onDestroyView, so the registration
		// lasts only as long as the view.
		LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
				new IntentFilter("DebitBalance"));

		rootView = inflater.inflate(R.layout.fragment_companinon_card_info, container, false);

		ImageView image = (ImageView) rootView.findViewById(R.id.dropdown_icon);
		LinearLayout walletLay = (LinearLayout) rootView.findViewById(R.id.wallet_and_dropdown_lay);

		debitCardDetailsLayout = (LinearLayout) rootView.findViewById(R.id.debitCardDetailsLayout);
		// Stays hidden until a successful response contains at least one card.
		debitCardDetailsLayout.setVisibility(View.INVISIBLE);

		availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);

		txtFirstName = (MyTextView) rootView.findViewById(R.id.txtFirstName);
		txtLastName = (MyTextView) rootView.findViewById(R.id.txtLastName);
		txtMobileWallet = (MyTextView) rootView.findViewById(R.id.txtMobileWallet);
		txtCardNumber = (MyTextView) rootView.findViewById(R.id.txtCardNumber);
		txtAvailableBalance = (MyTextView) rootView.findViewById(R.id.txtAvailableBalance);
		txtStatus = (MyTextView) rootView.findViewById(R.id.txtStatus);

		// The header content is filled only when a card number was stored by an earlier selection.
		if (Info.getPreferenceItem(activity, "CompanionCard", "").length() > 0) {
			Constants.setHeaderContent(activity, rootView, 3);
		}

		// When offline no request is sent, but setValues below still shows whatever Info held
		// before.
		if (!Connection.CheckInternet(activity)) {
			Connection.showAlert(activity);
		} else {
			getCompanionCardList();
		}

		setValues();

		walletLay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMyDialog();
			}
		});
		return rootView;
	}

	/**
	 * Builds a new dialog each time. It is shown only when the cached list has cards, so with an
	 * empty list nothing appears.
	 */
	private void showMyDialog() {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.credit_card_listview);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		ListView list = (ListView) dialog.findViewById(R.id.credit_card_list);
		TextView title = (TextView) dialog.findViewById(R.id.title_name);
		title.setText(activity.getResources().getString(R.string.IDS_COMAPNION_CARD));

		if (Info.companion_List.size() > 0) {
			CompanionCardAdapter adapter = new CompanionCardAdapter(activity, Info.companion_List);
			list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			dialog.show();
		} else {
			list.setAdapter(null);
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Selecting a row stores that card as the current one and refreshes the fields
				// before the dialog closes.
				setData(position);
				dialog.dismiss();
			}
		});
	}

	/**
	 * The result is delivered to onEventMainThread under the token "LIST_OF_COMPANION_CARDS" with
	 * " True" or " False" appended, and the loading indicator is dismissed there.
	 */
	public void getCompanionCardList() {
		Utils.showLoading(activity);
		String url = UrlBuilder.getCustomerCompanionCards();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_COMPANION_CARDS");
	}

	/*
	 * Stores the selected companion card and shows its details
	 */
	private void setData(int postion) {
		// Keeping the card number in preferences lets the next list load pick the same card again.
		Info.setPreferenceItem(activity, "CompanionCard", Info.companion_List.get(postion).get("cardNumber").toString());
		Info.setPreferenceItem(activity, "CompanionCardID", Info.companion_List.get(postion).get("id").toString());

		Info.firstName = Info.companion_List.get(postion).get("firstName").toString();
		Info.lastName = Info.companion_List.get(postion).get("lastName").toString();
		Info.mobileWalletNumber = Info.companion_List.get(postion).get("mobileWallet").toString();
		Info.companionAvailableBalance = Info.companion_List.get(postion).get("availableBalance").toString();
		Info.companionCardNumber = Info.companion_List.get(postion).get("cardNumber").toString();
		Info.status = Info.companion_List.get(postion).get("status").toString();

		// A status of "False" in any case marks the card suspended with "1", and any other status
		// gives "0".
		if(Info.companion_List.get(postion).get("status").toString().equalsIgnoreCase("False")){
			Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
		}else{
			Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");
		}
		setValues();

		Constants.setHeaderContent(activity, rootView, 3);
	}

	private void setValues() {
		// An empty balance leaves the previous text in the top balance view.
		if(!Info.companionAvailableBalance.equalsIgnoreCase("")){
			availableBalance.setText(Info.companionAvailableBalance);
		}

		txtFirstName.setText(Info.firstName);
		txtLastName.setText(Info.lastName);
		txtMobileWallet.setText(Info.mobileWalletNumber);
		txtCardNumber.setText(Info.companionCardNumber);
		txtAvailableBalance.setText(Info.companionAvailableBalance);
		txtStatus.setText(Info.status);
	}

	/*
	 * Refreshes the shown card details when a balance broadcast is received
	 */
	private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String message = intent.getStringExtra("message");
			// The intent's message is only logged, and the fields are refreshed from Info.
			setValues();
			LogFile.d("receiver", "Got message: " + message);
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		// Paired with the unregister in onStop, so responses reach this fragment only while it is
		// started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
		super.onDestroyView();
	}

	public void onEventMainThread(CustomEvent event) {
		if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS" + " True")) {
			Utils.dismissLoading(activity);

			// A missing or non-boolean "success" field leaves this false, and the response is
			// handled as a failure.
			boolean success = false;
			try {
				success = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
			}

			if (success) {
				// The cached list is replaced before parsing, so cards from an earlier load never
				// remain.
				Info.companion_List = new ArrayList<>();

				CompanionCardList companionCardList = CompanionCardList.fromJson(event.getJsonObject());
				Info.canOrderCards = companionCardList.getCanOrderCards();

				if (companionCardList != null) {

					ArrayList<CompanionCard> cards = companionCardList.getCards();
					if (cards != null && cards.size() > 0) {

						for (CompanionCard CompanionCard : cards) {
							// Each card becomes a map whose keys are the ones setData reads back.
							Map<String, Object> map = new HashMap<>();

							map.put("id", CompanionCard.getId());
							map.put("firstName", CompanionCard.getFirstName());
							map.put("lastName", CompanionCard.getLastName());
							map.put("mobileWallet", CompanionCard.getMobileWallet());
							map.put("availableBalance", CompanionCard.getAvailableBalance());
							map.put("cardNumber", CompanionCard.getCardNumber());
							map.put("status", CompanionCard.getStatus());
							map.put("isActive", CompanionCard.isActive());

							Info.companion_List.add(map);
						}
					}
				}

			} else {
				// On failure the list is emptied and Info.response gets the server's errorMessage,
				// or the generic failure string when none is given.
				String error = "";
				try {
					Info.companion_List = new ArrayList<>();
					error = event.getJsonObject().getString("errorMessage");
				} catch (JSONException e) {
				}

				if (!error.equalsIgnoreCase("")) {
					Info.response = error;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
			}

			Utils.dismissLoading(activity);

			if (Info.companion_List.size() > 0) {
				// Defaults to the first card. For example, with a stored number matching the
				// second of three cards, pos becomes 1.
				int pos = 0;

				for (int i = 0; i < Info.companion_List.size(); i++) {
					if (Info.getPreferenceItem(activity, "CompanionCard", "").equalsIgnoreCase(Info.companion_List.get(i).get("cardNumber").toString())) {
						pos = i;
						break;
					}
				}

				setData(pos);
				debitCardDetailsLayout.setVisibility(View.VISIBLE);
			}
		} else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS" + " False")) {
			// The transport-level failure shows the event's own error message and leaves the
			// cached list untouched.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}
	}
}
