/*
 * Runs a screen that moves wallet money to a debit card: onCreateView fills labels and balances
 * from shared Info fields and requests the customer's debit cards, and every server reply comes
 * back through onEventMainThread as a CustomEvent whose token is the request tag followed by "
 * True" or " False". The card reply is split into virtual ("V") and physical lists, and the one
 * matching debitCardType becomes cardList, whose first card is preselected. The user can pick
 * another card in a dialog, then submit; executionProcess checks amount, card and a 4-character
 * PIN before posting the transfer. A PIN can also arrive through the "MoveDebit_FingerPrint" local
 * broadcast, which submits on its own. A successful transfer stores the PIN encrypted, fetches the
 * new balance, publishes it to Info and closes the screen.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.DebitCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveMoneyDebitCardFragment_New extends Fragment implements
		View.OnClickListener, View.OnFocusChangeListener  {

	/**
	 * Underline views under the amount, PIN and description fields; onFocusChange recolours each
	 * one when its field gains or loses focus.
	 */
	private View vw_amount, vw_pin, vw_desc;

	private Activity activity;

	private MyTextView availableBalance, pendingBalance, pageTitle;

	private MyEditText amount, pin, toMdn;

	private ActionEditText desc;

	private MyButton movemny;

	private SharedPreferences sf;

	/**
	 * Cards offered in the dropdown. It is empty until the card list reply arrives, then it points
	 * at Info.debitVirtualCardList or Info.debitPhysicalCardList rather than holding its own copy.
	 */
	private List<Map<String, Object>> cardList = new ArrayList<Map<String, Object>>();

	private Dialog dropDownDialog;

	/**
	 * Server id of the chosen card; an empty value means no card is chosen, which validate
	 * rejects. It is set from the first card, from a dialog pick, and cleared by resetFields.
	 */
	private String cardId = "";
	String screenTitle = "";
	/**
	 * "V" selects the virtual card list and title; any other value selects the physical ones. The
	 * default is kept only when the fragment has no arguments.
	 */
	String debitCardType = "P";
	MyTextView mTitleText, myTextView;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		View inflateView;
		// Held in a field because the receiver, dialogs and event handler all use this activity
		// after onCreateView returns.
		activity = super.getActivity();

		Bundle args = getArguments();
		if (args != null) {
			screenTitle = args.getString("Title");
			debitCardType = args.getString("CardType");
		}
		// The receiver is registered in onStart and unregistered in onStop, onDetach and onDestroy.
		// A PIN result can only reach this fragment while it is registered.
		// The layout is inflated before any findViewById call. The receiver is registered after
		// this, and it only touches views from delayed runnables.
		inflateView = inflater.inflate(
				R.layout.fragment_move_money_to_debit_card_new, container, false);

		// This preference file holds the encrypted "Pin"; it is read here and in the receiver, and
		// written after a successful transfer.
		sf = activity.getSharedPreferences("unified_tunity",
				Context.MODE_PRIVATE);

		final boolean isPIN = ((MainActivity) activity).getPin();

		Constants.setHeaderContent(activity, inflateView, 9);
		pageTitle = (MyTextView) inflateView.findViewById(R.id.pageTitle);
		// An empty "Title" argument falls back to the string resource before sentence
		// capitalisation.
		String title = (!screenTitle.equalsIgnoreCase("")) ? screenTitle : activity
				.getResources().getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS);
		title = Utils.capSentence(title, true);
		pageTitle.setText(title);
		pendingBalance = (MyTextView) inflateView
				.findViewById(R.id.pending_balance);
		availableBalance = (MyTextView) inflateView
				.findViewById(R.id.available_balance);

		mTitleText = (MyTextView) inflateView.findViewById(R.id.title_text2);
		// Both title strings are filled with the same two values, the "MCASH_NAME" preference
		// (empty if unset) and the channel name.
		if (debitCardType.equalsIgnoreCase("V")) {
			mTitleText.setText(getString(R.string.IDS_MOVE_MONEY_TO_DEBIT_CARD_TITLE,
					Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
		} else {
			mTitleText.setText(getString(R.string.IDS_MOVE_MONEY_TO_PHYSICAl_DEBIT_CARD_TITLE,
					Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
		}

		myTextView = (MyTextView)inflateView.findViewById(R.id.myTextView2);
		myTextView.setText(getString(R.string.IDS_SEND_MONEY_ACCOUNT_NOTES,
				Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", ""), AppData.ChannelName));
		amount = (MyEditText) inflateView.findViewById(R.id.et_amount);
		toMdn = (MyEditText) inflateView.findViewById(R.id.et_acc_mobile);
		pin = (MyEditText) inflateView.findViewById(R.id.et_pin);
		desc = (ActionEditText) inflateView.findViewById(R.id.et_description);
		movemny = (MyButton) inflateView.findViewById(R.id.request_funds_btn);
		ChannelColor.dynamicBackgroundResource(movemny, activity);

		vw_amount = inflateView.findViewById(R.id.view_amount);
		vw_pin = inflateView.findViewById(R.id.view_pin);
		vw_desc = inflateView.findViewById(R.id.view_description);

		ImageView dropDownIcon = (ImageView) inflateView
				.findViewById(R.id.dropDownView);

		LinearLayout layoutDebitCard = (LinearLayout) inflateView
				.findViewById(R.id.debit_card_layout);

		vw_amount.setBackgroundColor(Constants.setColor(activity,
				R.color.sign_in_color));

		// One listener serves all four fields, but onFocusChange reacts only to amount, pin and
		// desc; the card field has no underline.
		amount.setOnFocusChangeListener(this);
		toMdn.setOnFocusChangeListener(this);
		pin.setOnFocusChangeListener(this);
		desc.setOnFocusChangeListener(this);

		// Clearing the transformation method stops the button from showing its text in all caps.
		movemny.setTransformationMethod(null);

		movemny.setOnClickListener(this);
		layoutDebitCard.setOnClickListener(this);
		dropDownIcon.setOnClickListener(this);
		// Tapping the card number field opens the card dialog, like the icon and the surrounding
		// layout do.
		toMdn.setOnClickListener(this);

		// Offline, no card request is sent, so cardList stays empty and the dropdown only shows
		// the no-record toast.
		if (!Connection.CheckInternet(activity)) {
			Connection.showAlert(activity);
		} else {
			DebitCards();
		}

		setValues();

        AppData.activityResumed();
		// The PIN field becomes tap-only when MainActivity reports the PIN mode and a stored PIN
		// decrypts to a non-empty string. A tap then reaches onClick and the fingerprint prompt;
		// in every other case the PIN is typed.
		if (isPIN) {
			if (new Utils(activity).decryptInfo(sf.getString("Pin", "")).length() > 0) {
				pin.setFocusable(false);
				pin.setOnClickListener(this);
			} else {
				pin.setFocusable(true);
				pin.setOnClickListener(null);
			}
		} else {
			pin.setFocusable(true);
			pin.setOnClickListener(null);
		}

		return inflateView;
	}

	/**
	 * Receives the PIN result while registered between onStart and onStop. In both branches the
	 * PIN field is filled, balances refreshed and the transfer run 200 ms later, without the
	 * button being pressed.
	 */
	private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String message = intent.getStringExtra("message");
			// "withFingerprint" means the PIN is the one stored in preferences, decrypted here.
			if (message.equalsIgnoreCase("withFingerprint")) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						pin.setText(new Utils(activity).decryptInfo(sf
								.getString("Pin", "")));
						setValues();
						executionProcess();
					}
				}, 200);
			} else {
				// any other message is the entered PIN itself
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						pin.setText(message);
						setValues();
						executionProcess();
					}
				}, 200);
			}

			LogFile.d("receiver", "Got message");
		}
	};

	/* method to set values of wallet balance */
	private void setValues() {
		// Empty balances are replaced in the shared Info fields themselves, so other readers also
		// see "  0.00" afterwards.
		if (Info.currentBalance.equalsIgnoreCase("")) {
			Info.currentBalance = "  0.00";
		}
		if (Info.availableBalance.equalsIgnoreCase("")) {
			Info.availableBalance = "  0.00";
		}
		pendingBalance.setText(Info.currentBalance);
		availableBalance.setText(Info.availableBalance);
	}

	// method to validate and transfer money to the debit card
	private void executionProcess() {
		// The amount and card are checked first, and the PIN only after both pass, so at most one
		// toast appears per attempt.
		if (validate()) {

			if (pin.getText().toString().trim().length() == 0) {
				pin.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_EMPTY_PIN),
						Toast.LENGTH_SHORT).show();
			} else if (pin.getText().toString().trim().length() != 4) {
				pin.requestFocus();
				Toast.makeText(activity,
						getString(R.string.IDS_INVALID_PIN),
						Toast.LENGTH_SHORT).show();
			} else {
				// The button stays disabled until a "MOVE_MONEY_TO_DEBIT_CARDS" response arrives,
				// or is enabled again at once when offline. This blocks a second submit while the
				// first request is in flight.
				if (!movemny.isEnabled()) {
					return;
				}
				movemny.setEnabled(false);
				// Offline, the button is re-enabled at once because no reply will come to
				// re-enable it.
				if (Connection.CheckInternet(activity)) {
					MoveMoneyAsyn();
				} else {
					Connection.showAlert(activity);
					movemny.setEnabled(true);
				}
			}

		}
	}

	/* method dropdown dialog to show debit cards */
	private void showDropDownDialog() {
		// A new dialog is built on each call and kept in the field so the item listener can
		// dismiss it.
		dropDownDialog = new Dialog(activity);

		dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dropDownDialog.setContentView(R.layout.credit_card_listview);

		dropDownDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		MyTextView titleView = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
		ListView cardListView = (ListView) dropDownDialog
				.findViewById(R.id.credit_card_list);
		titleView.setText(activity.getString(R.string.IDS_SELECT_DEBIT_CARD));

		// With no cards the dialog is never shown and only a toast appears, though the item
		// listener below is still attached.
		if(cardList.size() > 0) {
			DebitCardAdapter adapter = new DebitCardAdapter(activity, cardList);
			cardListView.setAdapter(adapter);

			adapter.notifyDataSetChanged();

			dropDownDialog.show();
		} else {
			Toast.makeText(activity,activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
		}

		cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long rowId) {
				// The clicked position indexes cardList, the same list the adapter shows, so the
				// number shown and cardId stay matched.
				toMdn.setText(cardList.get(position).get("cardNo").toString());

				cardId = cardList.get(position).get("id").toString();

				dropDownDialog.dismiss();
			}
		});
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// A focused field's underline uses sign_in_color and an unfocused one uses grey_line; the
		// amount underline starts highlighted in onCreateView.
		if (v == amount) {

			if (amount.hasFocus()) {
				vw_amount.setBackgroundColor(Constants.setColor(activity,
						R.color.sign_in_color));
			} else {
				vw_amount.setBackgroundColor(Constants.setColor(activity,
						R.color.grey_line));
			}
		}

		if (v == pin) {
			if (pin.hasFocus()) {
                vw_pin.setBackgroundColor(Constants.setColor(activity,
                        R.color.sign_in_color));
			} else {
				vw_pin.setBackgroundColor(Constants.setColor(activity,
						R.color.grey_line));
			}
		}

		if (v == desc) {
			if (desc.hasFocus()) {
				vw_desc.setBackgroundColor(Constants.setColor(activity,
						R.color.sign_in_color));
			} else {
				vw_desc.setBackgroundColor(Constants.setColor(activity,
						R.color.grey_line));
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
        // Paired with activityPaused in onPause; onCreateView makes the same resumed call.
        AppData.activityResumed();
	}

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

	@Override
	public void onStop() {
		super.onStop();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);

			// EventBus registration is undone at the same three lifecycle points as the receiver.
			EventBus.getDefault().unregister(this);
		
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);

			EventBus.getDefault().unregister(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				mFingerPrint);

			EventBus.getDefault().unregister(this);
		
	}

	@Override
	public void onClick(View v) {
		// Three ids open the card dialog. The PIN id is clickable only in the stored PIN mode set
		// in onCreateView.
		switch (v.getId()) {
		case R.id.request_funds_btn:
			executionProcess();
			break;

		case R.id.dropDownView:
			showDropDownDialog();
			break;

		case R.id.debit_card_layout:
			showDropDownDialog();
			break;

		case R.id.et_acc_mobile:
			showDropDownDialog();
			break;

		case R.id.et_pin:
			// The fingerprint prompt opens only once an amount and a card are present; its result
			// returns through mFingerPrint.
			if (validate()) {
				((MainActivity) activity).fingerPrintAlert();

			}
			break;
		}
	}

	// method to validate entire form
	public boolean validate() {
		// Despite its name, err being true means the form is valid. Checks stop at the first
		// failure, amount before card.
		boolean err = true;
		// Only emptiness is tested; the trimmed amount text is sent as typed by MoveMoneyAsyn.
		if (amount.getText().length() == 0) {
			amount.requestFocus();
			err = false;
			Toast.makeText(activity,
					getString(R.string.IDS_AMOUNT_VALIDATION),
					Toast.LENGTH_SHORT).show();
		} else if (cardId.length() == 0) {
			toMdn.requestFocus();
			err = false;
			Toast.makeText(activity,
					getString(R.string.IDS_DEBIT_CARD_VALIDATION),
					Toast.LENGTH_SHORT).show();
		} 
		return err;
	}
	
	// counts the '#' separators in a message
	private int countNoOfMessage(String message){
		// Returns how many '#' characters occur; for "a#b#c" it gives 2, and for an empty string
		// 0.
		int messageCount = 0 ;
		
		for(int index = 0 ; index < message.length(); index++){
			if(message.charAt(index) == '#'){
				messageCount++;
			}
		}
		
		return messageCount ;		
	}
	

	// method to api call to get customer debit cards
	public void DebitCards() {
		// The loading indicator shown here is dismissed by the matching "LIST_OF_DEBIT_CARDS"
		// branch in onEventMainThread.
		Utils.showLoading(activity);
		String Url = UrlBuilder.getCustomerDebitCards();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, Url, null,
						"LIST_OF_DEBIT_CARDS");

	}

	// method to api call to transfer credit to debit cards
	public void MoveMoneyAsyn() {

		Utils.showLoading(activity);
		// The body carries the "MobileNo" preference, cardId, trimmed PIN and amount, and the
		// description, or "Mobile App" when the trimmed description is empty (e.g. "   ").
		JSONObject postData = JsonBuilder.transferFundtoPrepaidDebitCard(
				Info.getPreferenceItem(activity, "MobileNo", null), cardId, pin
						.getText().toString().trim(),
				amount.getText().toString().trim(), desc.getText().toString()
						.trim().length() > 0 ? desc.getText().toString().trim()
						: "Mobile App");
		String url = UrlBuilder.transferFundToPrepaidDebitCard();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, postData,
						"MOVE_MONEY_TO_DEBIT_CARDS");

	}

	// method to api call to get the current balance
	public void MyTaskForGetCommunicationMessage() {

		// Called only after a successful transfer; its reply closes the screen.
		Utils.showLoading(activity);
		String url = UrlBuilder.getCurrentmCashBalance();
		ModelManager.getInstance().getCommonServiceCallManager()
				.serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
						"GET_CURRENT_BALANCE");
	}

	/**
	 * cardId is cleared along with the card number text, so a further transfer needs a fresh card
	 * choice and validate blocks until one is made.
	 */
	private void resetFields() {
		movemny.setEnabled(true);
		amount.setText("");
		toMdn.setText("");
		cardId = "";
		pin.setText("");
		desc.setText("");
		amount.requestFocus();
	}
	
	@Override
	public void onStart() {
		
		super.onStart();
		
		
			EventBus.getDefault().register(this);
		LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
				new IntentFilter("MoveDebit_FingerPrint"));
		
	} 
	/**
	 * EventBus calls this on the main thread for every CustomEvent while the fragment is
	 * registered; branches are chosen by token, and each one dismisses the loading indicator.
	 */
	public void onEventMainThread(CustomEvent event) {
		if (event.getToken().equalsIgnoreCase(
				"LIST_OF_DEBIT_CARDS True")) {
			boolean status = false;
			try {
				// A reply without a boolean "success" is treated as a failure.
				status = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				status = false;
			}

			if (status) {

				// Each successful reply replaces the shared lists instead of appending to them, so
				// repeated requests do not duplicate cards.
				Info.debitCard_list = new ArrayList<Map<String, Object>>();

				Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
				Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();

				ArrayList<DebitCards> debitCards = DebitCards.listFromJson(event.getJsonObject());
				if (debitCards != null && debitCards.size() > 0) {
					for (DebitCards list : debitCards) {

						Map<String, Object> map = new HashMap<String, Object>();

						String cardId, name, cardNo, ddaAcc, currentBal, availableBal, suspendedStatus,cardtypeAlias;
						cardId = list.getId();
						name = list.getNickName();
						cardNo = list.getCardNumber();
						ddaAcc = list.getDdaAccountNumber();
						currentBal = list.getCurrentBalance();
						availableBal = list.getAvailableBalance();
						suspendedStatus = list.getIsSuspended();
						cardtypeAlias = list.getCardTypeAlias();
						
						map.put("cardTypeAlias", cardtypeAlias);
						map.put("name", name);
						map.put("id", cardId);
						map.put("cardNo", cardNo);
						map.put("ddaAcc", ddaAcc);
						map.put("currentBal", currentBal);
						map.put("availableBal", availableBal);
						map.put("status", suspendedStatus);
						
						// Only alias "V" counts as virtual; any other alias goes to the physical
						// list. Every card also goes into debitCard_list.
						if(cardtypeAlias.equalsIgnoreCase("V")){
							Info.debitVirtualCardList.add(map);	
						}else{
							Info.debitPhysicalCardList.add(map);
						}
						

						Info.debitCard_list.add(map);
					}
				}

			} else {
				String errorMessage = "";
				try {
					errorMessage = event.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
					errorMessage = "";
				}
				if (!errorMessage.equalsIgnoreCase("")) {
					Info.response = errorMessage;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Info.debitCard_list = new ArrayList<Map<String, Object>>();
				
			}

			// The list is picked by the card type this screen was opened with, so a reply holding
			// only virtual cards leaves a physical-card screen with nothing to offer.
			if(debitCardType.equalsIgnoreCase("V")){
				cardList = Info.debitVirtualCardList;
			} else {
				cardList = Info.debitPhysicalCardList;
			}
			// With no matching cards the screen closes itself after the toast.
			if(cardList.size() == 0){
				Toast.makeText(activity,
						activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
						((FragmentActivity) activity)
								.getSupportFragmentManager().popBackStack();
			}
			
			Utils.dismissLoading(activity);

			// The first card is preselected so the form can be submitted without opening the
			// dialog.
			if (cardList.size() > 0) {
				toMdn.setText(cardList.get(0).get("cardNo")
						.toString());

				cardId = cardList.get(0).get("id").toString();
			}
		} else if (event.getToken().equalsIgnoreCase(
				"LIST_OF_DEBIT_CARDS False")) {
			// A failed request leaves cardList as it was and keeps the screen open.
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase(
				"MOVE_MONEY_TO_DEBIT_CARDS True")) {

			Utils.dismissLoading(activity);

			boolean status = false;
			try {
				status = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				status = false;
			}

			if (status) {

				// Storing the entered PIN here means that, next time onCreateView runs with PIN
				// mode on, the PIN field becomes tap-only.
				SharedPreferences.Editor editor = sf.edit();
				editor.putString("Pin",
						new Utils(activity).encryptInfo(pin.getText()
								.toString().trim()));
				editor.apply();

				MyTaskForGetCommunicationMessage();
				Toast.makeText(activity,
						activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE),
						Toast.LENGTH_SHORT).show();
			} else {
				String errorMessage = "";
				try {
					errorMessage = event.getJsonObject().getString(
							"errorMessage");
				} catch (JSONException e) {
					errorMessage = "";
				}
				if (!errorMessage.equalsIgnoreCase("")) {
					Info.response = errorMessage;
				} else {
					Info.response = activity.getString(R.string.failure);
				}
				Toast.makeText(activity, Info.response,
						Toast.LENGTH_LONG).show();
			}
			// Runs on both success and server-reported failure, re-enabling the button and
			// clearing the form.
			resetFields();

			// Info.response is shared state, so it is cleared once the toast has used it.
			Info.response = null;
		} else if (event.getToken().equalsIgnoreCase(
				"MOVE_MONEY_TO_DEBIT_CARDS False")) {

			// A failed request re-enables the button but keeps the entered values for another try.
			movemny.setEnabled(true);
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase(
				"GET_CURRENT_BALANCE True")) {
			boolean status = false;
			try {
				status = event.getJsonObject().getBoolean("success");
			} catch (JSONException e) {
				status = false;
			}

			// On success the shared balances and pending count are updated, a "Balance" broadcast
			// tells other listeners, the badge is set and the labels here are refreshed.
			if (status) {
				CurrentMCashBalanceResponse balanceResponse = CurrentMCashBalanceResponse
						.fromJson(event.getJsonObject());
				if (balanceResponse != null) {
					Info.currentBalance = balanceResponse
							.getCurrentBalance();
					Info.availableBalance = balanceResponse
							.getAvailableBalance();
					Info.pendingCount = balanceResponse
							.getPendingTransactionCount();

					Intent myIntent = new Intent("Balance");
					myIntent.putExtra("message", "mWallet-Updated Balance");
					LocalBroadcastManager.getInstance(activity)
							.sendBroadcast(myIntent);
					            AppData.updateIconBadge(
		                            MainActivity.getInstance(), Info.pendingCount);
					setValues();
					
				} else {
					LogFile
							.e("Debug : ",
									"Debug Login Success User object null");
				}
			}

			// The screen closes after the balance reply whatever its status, which ends a
			// successful transfer flow.
			Info.response = null;
			((FragmentActivity) activity).getSupportFragmentManager()
					.popBackStack();
			Utils.dismissLoading(activity);
		} else if (event.getToken().equalsIgnoreCase(
				"GET_CURRENT_BALANCE False")) {
			// A failed balance request only shows the error; the screen stays open with the old
			// balances.
			LogFile.e("Debug : ", "Debug LinkedAccounts False error message : "
					+ event.getErrorMessage());
			Utils.showMessage(activity, event.getErrorMessage());
			Utils.dismissLoading(activity);
		}

	}


}
