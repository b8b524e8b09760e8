/*
 * Lists companion cards, each row offering a deactivate button, a suspend toggle, a wallet-only
 * toggle and an amount field. Deactivate and suspend changes are confirmed in a dialog, show a
 * loader and hand a request to the common service call manager from ModelManager, with a string
 * tag naming the call. Typed amounts go into amountArray, one entry per position, which callers
 * read through GetAmountArray; the wallet-only toggle edits the card in the list and redraws.
 * Tapping the companion card label passes the card to the OnItemSelection listener when one was
 * given.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCompanionCardAdapter extends BaseAdapter {
	private Activity activity;

	private ArrayList<CompanionCard> cards = new ArrayList<CompanionCard>();
	private OnItemSelection onItemSelection;
	/**
	 * One entry per card position, holding "id_amount_walletOnly" or an empty string once the
	 * field is cleared. It stays null when the adapter is built with no cards, and its length is
	 * fixed at construction.
	 */
	private String[] amountArray;

	public NewCompanionCardAdapter(Activity activity, ArrayList<CompanionCard> cards, OnItemSelection onItemSelection) {
		super();
		this.activity = activity;
		this.cards = cards;
		this.onItemSelection = onItemSelection;
		if (cards.size() > 0) {
			amountArray = new String[cards.size()];
		}

	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int i) {
		return cards.get(i);
	}

	/**
	 * Every row reports id 0, so ids do not tell rows apart.
	 */
	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * Returns the array itself, so it shows amounts typed so far; entries for rows never edited
	 * stay null.
	 */
	public String[] GetAmountArray() {
		return amountArray;
	}

	/**
	 * Overwritten each time a row is bound, so it holds the flag of the most recently drawn card
	 * and is only read within that same getView call.
	 */
	boolean mobileWalletOnly;

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is ignored, so each row gets its own
		// listeners and the text watcher below is attached to a field no other row uses.
		View vi = mInflater.inflate(R.layout.row_companion_card, null);
		final MyTextView headerName = (MyTextView) vi.findViewById(R.id.headerName);
		final MyTextView tvVisaCard = (MyTextView) vi.findViewById(R.id.visacard);
		final MyTextView tvCompanionCard = (MyTextView) vi.findViewById(R.id.tv_companioncard);
		LinearLayout lvShowPendingLayout = (LinearLayout) vi.findViewById(R.id.show_pending_layout);
		LinearLayout lv_companioncard = (LinearLayout) vi.findViewById(R.id.lv_companioncard);
		final ImageView imgIcon = (ImageView) vi.findViewById(R.id.heading_icon);
		final ImageView statusIcon = (ImageView) vi.findViewById(R.id.status_icon);
		final ImageView accountType_statusIcon = (ImageView) vi.findViewById(R.id.accountTypeStatusIcon);
		ImageView delete_icon = (ImageView) vi.findViewById(R.id.icon_delete);
		final MyTextView card_name = (MyTextView) vi.findViewById(R.id.card_name);
		final MyTextView wallet_number_text = (MyTextView) vi.findViewById(R.id.wallet_number_text);
		final MyTextView wallet_bal = (MyTextView) vi.findViewById(R.id.wallet_bal);
		final MyTextView card_bal = (MyTextView) vi.findViewById(R.id.card_bal);
		MyEditText et_loadAmount = (MyEditText) vi.findViewById(R.id.et_loadAmount);

		// Any exception while binding is caught below and ignored, and the row is returned with
		// whatever was bound before it.
		try {
			final CompanionCard companionCard = cards.get(position);
			if (companionCard != null) {

				delete_icon.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.runOnUiThread(new Runnable() {
							public void run() {
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
								// The card number fills "####" after lower-casing and dropping
								// "xxxx" and spaces, so "XXXX XXXX XXXX 1234" becomes "1234".
								alertDialogBuilder.setMessage(activity.getString(R.string.IDS_DEACTIVE_COMPANOIN_CARD_MSS).replace("####", companionCard.getCardNumber().toLowerCase().replace("xxxx", "").replace(" ", ""))).setCancelable(false).setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										Utils.showLoading(activity);
										// The card id goes both into the JSON body and into the
										// companionCardId query parameter of the DELETE URL.
										String json = "{\"companionCardId\":" + companionCard.getId() + "}";
										try {
											JSONObject JsonBody = new JSONObject(json);
											String deactivateCompanionCard_url = UrlBuilder.deactivateCompanionCard() + "?companionCardId=" + companionCard.getId();
											ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectDeleteWithHeader(activity, Request.Method.DELETE, deactivateCompanionCard_url, JsonBody, "DEACTIVATE_COMPANION_CARD");
										}
										catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
								AlertDialog alertDialog = alertDialogBuilder.create();
								alertDialog.show();
							}
						});
					}
				});
				statusIcon.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.e("status_icon", "onClick: status_icon");
						activity.runOnUiThread(new Runnable() {
							public void run() {
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
								final String status = companionCard.getStatus();
								// A status containing "suspend" in any case gets the restore
								// wording and, on confirm, the unsuspend URL; any other status
								// gets the unsuspend-account wording and the suspend URL. The
								// status is read once when the dialog opens and reused on confirm.
								alertDialogBuilder.setMessage(activity.getString(R.string.IDS_CARD_SUSPEND_MSG).replace("####", companionCard.getCardNumber().toLowerCase().replace("xxxx", "").replace(" ", "")).replace("(***)", status.toLowerCase().contains("suspend") ? activity.getString(R.string.IDS_RESTORE) : activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT))).setCancelable(false).setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										Utils.showLoading(activity);
										String urlSuspend_UnsuspendComapnionCard = status.toLowerCase().contains("suspend") ? UrlBuilder.unsuspendCompanionCard(companionCard.getId()) : UrlBuilder.suspendCompanionCard(companionCard.getId());

										// The body from JsonBuilder and the URL both carry the
										// card id, and the request is sent as a PUT.
										JSONObject jsonObject = JsonBuilder.suspend_UnsuspendComapnioncard(companionCard.getId());
										ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, urlSuspend_UnsuspendComapnionCard, jsonObject, "SUSPEND_UNSUSPEND_COMPANION_CARD");
									}
								}).setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
								AlertDialog alertDialog = alertDialogBuilder.create();
								alertDialog.show();
							}
						});
					}
				});
				// Restores the amount typed earlier for this position, so "42_100_true" shows
				// "100". A null entry, an empty one or one whose first underscore is at index 0 or
				// absent clears the field.
				if (amountArray[position] != null && amountArray[position].indexOf("_") > 0) {
					et_loadAmount.setText(amountArray[position].split("_")[1]);
				}
				else {
					et_loadAmount.setText("");
				}
				// Attached after the text is restored, so setting the saved value does not write
				// back into the array.
				et_loadAmount.addTextChangedListener(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable editable) {
						if (amountArray != null) {
							if (editable.toString().length() > 0) {
								// For example card id 42, text "100" and not wallet-only store
								// "42_100_false".
								amountArray[position] = companionCard.getId() + "_" + editable.toString() + "_" + companionCard.isMobileWalletOnly();
							}
							else {
								amountArray[position] = "";
							}
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});

				card_name.setText(companionCard.getFirstName() + " " + companionCard.getLastName());
				wallet_number_text.setText(companionCard.getCardNumber());

				wallet_bal.setText(activity.getString(R.string.IDS_WALLET_BALANCE) + " " +
						companionCard.getAvailableBalance());
				// Only the exact string "0" hides the card balance; a value such as "0.00" is
				// still shown.
				if (!companionCard.getCardBalance().equalsIgnoreCase("0")) {
					card_bal.setText(activity.getString(R.string.IDS_CARD_BALANCE) + " " +
							companionCard.getCardBalance());
				}
				else {
					card_bal.setVisibility(View.GONE);

				}
				String statusKey = companionCard.getStatusKey();
				String suspendStatus = companionCard.getSuspendStatus();
				mobileWalletOnly = companionCard.isMobileWalletOnly();
				// Default image for every row; the status-key branches below may switch it.
				statusIcon.setImageResource(R.drawable.toggle_on);

				if (companionCard.getStatus().equalsIgnoreCase("Pending Order")) {
					lv_companioncard.setVisibility(View.VISIBLE);
				}

				// Only "Activated" cards get an enabled wallet-only toggle whose image follows the
				// flag; all other statuses disable it, hide the Visa label and show toggle_on_new.
				if (companionCard.getStatus().equalsIgnoreCase("Activated")) {
					accountType_statusIcon.setEnabled(true);
					accountType_statusIcon.setClickable(true);
					if (!mobileWalletOnly) {
						accountType_statusIcon.setImageResource(R.drawable.toggle_on);
					}
					else {
						accountType_statusIcon.setImageResource(R.drawable.toggle_on_new);

					}
				}
				else {
					accountType_statusIcon.setEnabled(false);
					tvVisaCard.setVisibility(View.GONE);
					accountType_statusIcon.setImageResource(R.drawable.toggle_on_new);
				}

				// Status key "a" with suspendStatus "false" shows delete, toggle_off and the
				// unsuspend-account heading; with "true" it shows toggle_on and the suspended icon
				// and hides delete. Any other key keeps the layout defaults apart from the toggle
				// image set above.
				if (statusKey.equalsIgnoreCase("a") && suspendStatus.equalsIgnoreCase("false")) {
					delete_icon.setVisibility(View.VISIBLE);
					statusIcon.setImageResource(R.drawable.toggle_off);
					imgIcon.setImageResource(R.drawable.icon_unsuspend);
					headerName.setText(activity.getString(R.string.IDS_UNSUSPEND_ACCOUNT));
					lvShowPendingLayout.setVisibility(View.VISIBLE);

				} else if (statusKey.equalsIgnoreCase("a") && suspendStatus.equalsIgnoreCase("true")) {
					statusIcon.setImageResource(R.drawable.toggle_on);
					imgIcon.setImageResource(R.drawable.icon_suspended);
					headerName.setText(activity.getString(R.string.IDS_UNSUSPEND));
					delete_icon.setVisibility(View.GONE);
					lvShowPendingLayout.setVisibility(View.VISIBLE);
				}
				accountType_statusIcon.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						// Flips the flag on the card held in the list, then notifyDataSetChanged
						// redraws, picking the toggle image from the new value; getCards exposes
						// the changed flag.
						cards.get(position).setMobileWalletOnly(!companionCard.isMobileWalletOnly());
						notifyDataSetChanged();
					}
				});

				tvCompanionCard.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// Without a listener the tap does nothing.
						if (onItemSelection == null) {
							return;
						}
						onItemSelection.getItem(cards.get(position));
					}
				});
			}
		}
		catch (Exception e) {
		}
		return vi;
	}

	/**
	 * Returns the same list the adapter renders, including wallet-only flags changed by the
	 * toggle.
	 */
	public ArrayList<CompanionCard> getCards() {
		return cards;
	}
}
