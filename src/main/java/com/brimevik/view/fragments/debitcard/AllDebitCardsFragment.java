/*
 * Lists the customer's debit cards and lets the user suspend or unsuspend one by tapping its row.
 * Creating the view requests the card list. The reply arrives as an EventBus CustomEvent whose
 * token is the request tag followed by " True" or " False". onEventMainThread turns the cards into
 * maps, saves the first card to preferences and fills the ListView. A row tap stores the card's id
 * and status in fields, showAlert asks for confirmation, and Suspension sends a PUT whose reply
 * triggers a new list request. EventBus registration lasts from onStart to onStop.
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllDebitCardsFragment extends Fragment {

    private ListView listView;
    private Activity activity ;
    private List<Map<String,Object>> list;
    /**
     * Set from the tapped row and read by Suspension; it stays empty until a row is tapped.
     */
    private String DebitCardID = "";
    /**
     * The tapped row's isSuspended text. showAlert chooses unsuspend when it is "True" and suspend
     * otherwise.
     */
    private String status = "";
    private View rootView;

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Rebuilds the content by calling onCreateView again, which reassigns rootView,
        // rebroadcasts the header and requests the card list again when online.
        ViewGroup vg = (ViewGroup) getView();
        vg.removeAllViewsInLayout();
        View vi = onCreateView(getActivity().getLayoutInflater(), vg, null);
        vg.addView(vi);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();
        // Sent through LocalBroadcastManager, so only receivers in this app process see it.
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);

        rootView = inflater.inflate(
				R.layout.fragment_common_listview, container, false);
        // The header is drawn now only if a card was saved earlier; otherwise setData draws it
        // once the list arrives.
        if( Info.getPreferenceItem(activity, "DebitCard", "").length() > 0 ){
            Constants.setHeaderWithNoDropDown(activity, rootView, 1);

        }
        listView 				= (ListView) rootView.findViewById(R.id.common_listview);

		// Without a connection, only an alert is shown and no request is made, so the list stays
		// empty until the view is created again.
		if(!Connection.CheckInternet(activity)){
			Connection.showAlert(activity);
		}else{
		    DebitCards();
		}
        return rootView;
    }

    private void showAlert() {

        // The dialog cannot be dismissed by back or outside taps. OK chooses the direction from
        // the stored status, and Cancel only closes it.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity );
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // A card whose status is "True" (already suspended) gets
                                // Suspension(0), the unsuspend call; "False" gets Suspension(1).
                                if(status.equalsIgnoreCase("True")){
                                    Suspension(0);
                                }else{
                                    Suspension(1);
                                }

                                dialog.cancel();

                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL),	new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

	private void setValues(){
		// A new adapter wrapping the current list is built for each list response.
		AllDebitCardListAdapter adapter = new AllDebitCardListAdapter(activity, list);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

    /**
     * The reply comes back asynchronously through onEventMainThread with the LIST_OF_DEBIT_CARDS
     * tag, and the loading indicator is dismissed there.
     */
    public void DebitCards(){
        Utils.showLoading(activity);
        String URL = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, URL,  null,"LIST_OF_DEBIT_CARDS");

    }

    /**
     * Saves the chosen card's number and id from this fragment's list. cardTypeAlias and
     * availableBal are read from Info.list at the same index. DebitSuspend becomes "1" when the
     * status is "False" and "0" otherwise.
     */
    private void setData( int selected ){

        Info.setPreferenceItem(activity, "DebitCard", list.get(selected).get("cardNo").toString() );
        Info.setPreferenceItem(activity, "DebitCardID", list.get(selected).get("id").toString() );
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.list.get(selected).get("cardTypeAlias").toString() );
        Info.txtDebitCardBalance = Info.list.get(selected).get("availableBal").toString();
        if( list.get(selected).get("status").toString().equalsIgnoreCase("False") ){
            Info.setPreferenceItem(activity, "DebitSuspend", "1" );
        }else{
            Info.setPreferenceItem(activity, "DebitSuspend", "0" );
        }

        Constants.setHeaderWithNoDropDown(activity, rootView, 1);
    }

    /**
     * 1 selects the suspend URL and 0 the unsuspend URL. Any other value leaves the URL empty. The
     * body uses the row id recorded on tap.
     */
    public void Suspension(int suspensionStatus){
        Utils.showLoading(activity);
        // MobileNo is read from preferences with a null default.
        JSONObject jsonObject = JsonBuilder.suspendUnSuspendDebitCard(Info.getPreferenceItem(activity,"MobileNo",null),DebitCardID);
        String URL = "";
        if (suspensionStatus == 1) {
            URL = UrlBuilder.suspendDebitCard();
        } else if (suspensionStatus == 0) {
            URL = UrlBuilder.unSuspendDebitCard();
        }

        // The reply is delivered to onEventMainThread under the SUSPEND_DEBITCARD tag.
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.PUT, URL, jsonObject, "SUSPEND_DEBITCARD");
    }

    /**
     * Counts '#' characters, so "a#b#c" gives 2 and an empty string gives 0.
     */
    private int countNoOfMessage(String msg){
	    int Count = 0;
	    for (int i = 0; i < msg.length(); i++)
        {
            if (msg.charAt(i) == '#')
                Count++;
        }
	    return Count;
    }

    /**
     * One row per card map, with the nickname as heading and the card number as detail.
     */
    private class AllDebitCardListAdapter extends BaseAdapter {

		class ViewHolder {
			MyTextView text_heading, text_detail;
			ImageView icon_toggle, icon;
			LinearLayout row_layout;
		}

		private LayoutInflater inflater;
		private List<Map<String,Object>> list;
        AllDebitCardListAdapter(Activity activity,List<Map<String, Object>> parseDebitCardObject) {
			list = parseDebitCardObject;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses convertView and its tagged ViewHolder when one is given, and inflates only
			// for new rows.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.row_suspend_list, null);
				holder.text_heading = (MyTextView) convertView.findViewById(R.id.text_heading);
				holder.text_detail = (MyTextView) convertView.findViewById(R.id.text_detail);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.icon_toggle = (ImageView) convertView.findViewById(R.id.icon_toggle);
				holder.row_layout = (LinearLayout) convertView.findViewById(R.id.row_layout);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The cast relies on each entry being a HashMap, as the maps built in
			// onEventMainThread are.
			final HashMap<String, Object> MyMap = (HashMap<String, Object>)(list.get(position));
			holder.text_heading.setText(MyMap.get("name").toString());
			holder.text_detail.setText(MyMap.get("cardNo").toString());

			// "False" (not suspended) shows toggle_off with icon_unsuspend; any other status shows
			// toggle_on with icon_suspended.
			if( MyMap.get("status").toString().equalsIgnoreCase("False") ){
				holder.icon_toggle.setImageResource(R.drawable.toggle_off);
				holder.icon.setImageResource(R.drawable.icon_unsuspend);
			}else{
				holder.icon_toggle.setImageResource(R.drawable.toggle_on);
				holder.icon.setImageResource(R.drawable.icon_suspended);
			}

			// The listener is set on every bind, so a reused row acts on the card it now shows. It
			// copies id and status into fields before opening the dialog.
			holder.row_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(Connection.CheckInternet(activity)){
						DebitCardID = MyMap.get("id").toString();
						status = MyMap.get("status").toString();
						showAlert();
					}else{
						Connection.showAlert(activity);
					}
				}
			});

			return convertView;
		}
	}

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tokens are the request tag plus " True" or " False", matched ignoring case. " True" replies
     * are checked for a "success" flag in their JSON body, and " False" replies show the event's
     * error message.
     */
    public void  onEventMainThread(CustomEvent event) {
        boolean isSuccess = false;
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS" + " " + "True")) {
            Utils.dismissLoading(activity);
            try {
                // A missing or non-boolean "success" leaves isSuccess false and sends the reply
                // down the failure branch.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                ArrayList<DebitCards> response;
                // A fresh list is made, so a reply with no cards leaves it empty; setValues is
                // then skipped and the ListView keeps its previous adapter.
                list = new ArrayList<Map<String, Object>>();

                response = DebitCards.listFromJson(event.getJsonObject());
                if (response != null && response.size() > 0) {
                    Map<String, Object> map;
                    for (DebitCards objDC : response) {
                        map = new HashMap<String, Object>();
                        String ID = objDC.getId();
                        String name = objDC.getNickName();
                        String cardNo = objDC.getCardNumber();
                        String ddaAcc = objDC.getDdaAccountNumber();
                        String currentBal = objDC.getCurrentBalance();
                        String availableBal = objDC.getAvailableBalance();
                        // The card's isSuspended text; this local hides the status field inside
                        // the loop.
                        String status = objDC.getIsSuspended();
                        map.put("cardTypeAlias", objDC.getCardTypeAlias());
                        map.put("name", name);
                        map.put("id", ID);
                        map.put("cardNo", cardNo);
                        map.put("ddaAcc", ddaAcc);
                        map.put("currentBal", currentBal);
                        map.put("availableBal", availableBal);
                        map.put("status", status);
                        list.add(map);
                    }
                }
            } else {
                String errMsg = "";
                try {
                    errMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The error text is only stored in Info.response, falling back to the failure
                // string when it is absent; this branch does not display it.
                if (!errMsg.equalsIgnoreCase("")) {
                    Info.response = errMsg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                list = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // With three cards, the card at index 0 is saved to preferences and three rows are
            // shown.
            if (list.size() > 0) {
                setData(0);
                setValues();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS" + " " + "False")) {
            Utils.showMessage(activity,event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD" + " " + "True")) {
            Utils.dismissLoading(activity);
            try{
                isSuccess = event.getJsonObject().getBoolean("success");
            }catch (JSONException e){}

            // Success shows a short success toast; otherwise the server's errorMessage, or the
            // failure string, is toasted.
            if(isSuccess) {
                Toast.makeText(activity,activity.getString(R.string.IDS_SUCCESS_TITLE),Toast.LENGTH_SHORT).show();
            }else {
                String errMsg = "";
                try{
                    errMsg = event.getJsonObject().getString("errorMessage");
                }catch(JSONException e){}
                if (!errMsg.equalsIgnoreCase("")){
                    Info.response = errMsg;
                }else{
                    Info.response = activity.getString(R.string.failure);
                }

                Toast.makeText(activity,Info.response,Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            // The card list is requested again whatever the success flag was, so the toggles are
            // redrawn from the server's reply.
            DebitCards();
        } else if (event.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD" + " " + "False")) {
            Utils.showMessage(activity,event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
