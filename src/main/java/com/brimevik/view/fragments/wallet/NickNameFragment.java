/*
 * Shows the user's saved wallet nicknames in a list and lets them add, edit or delete entries,
 * each change handing off either to AddNickNameFragment or to a server call. onCreateView fetches
 * the list when online; the reply arrives as a CustomEvent through EventBus, which the fragment
 * listens to only between onStart and onStop, and onEventMainThread turns it into row maps for the
 * inner NicknameAdapter. Deleting takes two steps: a row's delete icon stores that row's id in the
 * shared id field, then a confirmation dialog calls deleteMessage with it, and a successful delete
 * starts a fresh fetch. Status text passes through the static Info.response, which the True
 * branches of the handler set, read and clear to null.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.NickNameList;
import com.brimevik.network.Connection;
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

public class NickNameFragment extends Fragment {
    /**
     * Captured in onCreate, which runs before onCreateView. It is the context for every dialog,
     * toast, request and fragment transaction here, and the inner adapter receives it as well.
     */
    private Activity activity = null;
    public ListView nickname_list;
    /**
     * Id of the row awaiting delete confirmation. Only a row's delete icon sets it, and
     * deleteMessage reads it, so the dialog deletes the most recently tapped row.
     */
    private String id = "";
    /**
     * Row maps from the last nickname reply, keyed id, nick_name, first_name, last_name and
     * wallet_number. Each reply replaces the list rather than adding to it.
     */
    private List<Map<String, Object>> list;
    private MyTextView page_title;
    MyTextView mtv_nickname;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Tells the hosting screen, through a local broadcast with action Header, what header text
        // to show. Here the extra is the bare prefix with no page name after it.
        Intent intent = new Intent("Header");

        intent.putExtra("message", "mWallet-");

        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        final View rootView = inflater.inflate(R.layout.fragment_nickname, container, false);

        Constants.setHeaderContent(activity, rootView, 9);

        page_title = rootView.findViewById(R.id.pageTitle);

        page_title.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_NICKNAME_MANAGEMENT_CAPS), true));

        mtv_nickname = rootView.findViewById(R.id.mtv_nickname);
        mtv_nickname.setText(activity.getString(R.string.IDS_NICKNAMES_TITLE));

        nickname_list = rootView.findViewById(R.id.listItems);
        final ImageView add_nickname = rootView.findViewById(R.id.add_nickname);

        // The list is fetched only when a connection is present. Otherwise an alert is shown, and
        // the list stays empty until the view is built again.
        if (Connection.CheckInternet(activity)) {
            NicknameAsyn();
        } else {
            Connection.showAlert(activity);

        }

        // Opens AddNickNameFragment with no arguments, unlike the row edit icon, which passes pos
        // and map. The back stack entry lets Back return here, and the view is then rebuilt, which
        // fetches the list again.
        add_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNickNameFragment fragobj = null;
                fragobj = new AddNickNameFragment();
                FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager()
                        .beginTransaction();
                ft.replace(R.id.frame_container, fragobj, "AddNickNameFragment");
                ft.addToBackStack("AddNickNameFragment");
                ft.commit();
            }
        });

        return rootView;

    }

    /**
     * Counts '#' characters in the string, e.g. "a#b##" gives 3. An empty string gives 0, and null
     * throws NullPointerException.
     */
    public int countNoOfMessage(String log_msg) {
        int x;
        int count = 0;
        for (x = 0; x < log_msg.length(); x++) {

            if (log_msg.charAt(x) == '#') {
                count++;
            }

        }

        return count;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    /**
     * Asks the user to confirm a delete. It is posted through runOnUiThread so it can be called
     * from any thread, and it is non-cancelable, so only OK or Cancel closes it. OK calls
     * deleteMessage, which uses whatever id holds at that moment.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                deleteMessage();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(activity.getString(R.string.IDS_CANCEL), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

		/**
		 * Shows the loading indicator and issues a GET tagged GET_NICKNAMES. onEventMainThread
		 * matches tokens formed from this tag followed by True or False, and dismisses the
		 * indicator there.
		 */
		public void NicknameAsyn() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getNickNames();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_NICKNAMES");
		}

    /**
     * Deletes the nickname whose id the row delete icon stored. The reply is handled under the
     * DELETE_NICKNAME tokens, and on success the list is fetched again.
     */
    public void deleteMessage() {
        Utils.showLoading(activity);
        String url = UrlBuilder.deleteMWalletNickname(id);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, url, null, "DELETE_NICKNAME");

    }



     @Override
     public void onStart() {
         super.onStart();
         // Registering only while started means events posted after onStop are not delivered here,
         // so no handler runs against a stopped fragment.
         EventBus.getDefault().register(this);
     }

     @Override
     public void onStop() {
         super.onStop();
         EventBus.getDefault().unregister(this);
     }

    /**
     * EventBus calls this on the main thread for each posted CustomEvent. The token string chooses
     * the branch, and tokens for other requests fall through untouched.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_NICKNAMES True")) {

            Utils.dismissLoading(activity);
            boolean status = false;

            // A missing or non-boolean success field leaves status false, which sends the reply
            // down the error branch.
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (status) {

                this.list = new ArrayList<Map<String, Object>>();
                ArrayList<NickNameList> myNickNameList = NickNameList.listFromJson(event.getJsonObject());
                if (myNickNameList != null && myNickNameList.size() > 0) {
                    for (NickNameList nickNameids : myNickNameList) {
                        java.util.Map<String, Object> row = new HashMap<>();
                        // This local id shadows the field, so loading the list never changes the
                        // id awaiting deletion.
                        String id = nickNameids.getNickNameId();
                        String nick_name = nickNameids.getNickName();
                        String first_name = nickNameids.getFirstName();
                        String last_name = nickNameids.getLastName();
                        String wallet_num = nickNameids.getmWalletNumber();
                        // Nicknames arrive with # and : written as <==> and >==<, and these calls
                        // restore them, e.g. "Home<==>1" becomes "Home#1". Neither pattern holds a
                        // regex special character.
                        nick_name = nick_name.replaceAll("<==>", "#");
                        nick_name = nick_name.replaceAll(">==<", ":");
                        String desc = String.valueOf(nickNameids.getmWalletNumber());

                        row.put("id", id);
                        row.put("nick_name", nick_name);
                        row.put("first_name", first_name);
                        row.put("last_name", last_name);
                        row.put("wallet_number", wallet_num);
                        this.list.add(row);
                    }

                }
                // Used as the toast text only if the reply produced no rows.
                Info.response =  activity.getString(R.string.no_record_found);
            } else {
                String error_msg = "";
                try {
                    error_msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // An empty or missing errorMessage keeps whatever Info.response already held as
                // the toast text.
                if (!error_msg.equalsIgnoreCase("")) {
                    Info.response = error_msg;
                }
                this.list = new ArrayList<Map<String, Object>>();
            }

            // An empty list clears the adapter, so old rows vanish, and toasts the status text.
            // Otherwise a fresh adapter is built over the new list.
            if (this.list.size() == 0) {
                nickname_list.setAdapter(null);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            } else {
                NicknameAdapter adapter = new NicknameAdapter(activity, this.list);
                nickname_list.setAdapter(adapter);
            }
            // Cleared so the next reply starts from null.
            Info.response = null;
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_NICKNAMES False")) {
            // A False token carries the event's own error message instead of a JSON body, and that
            // message is shown as is.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DELETE_NICKNAME True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (status) {
                // "S" marks success for the check below. Any error text, even an empty one, counts
                // as failure.
                Info.response = "S";
            } else {
                String error_msg = "";
                try {
                    error_msg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error_msg;
            }
            Utils.dismissLoading(activity);

            // On success the list is reloaded so the deleted row disappears. On failure the
            // server's message is toasted, and it is empty when errorMessage was absent.
            if (Info.response.equalsIgnoreCase("S")) {
                NicknameAsyn();
            } else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }
            Info.response = null;

        }else if (event.getToken().equalsIgnoreCase("DELETE_NICKNAME False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        }
    }


    /**
     * Binds each row map to row_nickname, showing nick_name and wallet_number, and wires the edit
     * and delete icons. It reads the list given at construction, so each new reply gets a new
     * adapter.
     */
    private class  NicknameAdapter extends BaseAdapter {
        private List<Map<String, Object>> list;
        private Activity activity;

        private NicknameAdapter(Activity s_activity, List<Map<String, Object>> s_list) {
            this.list = s_list;
            this.activity = s_activity;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int i) {
            return list.get(i);
        }

        /**
         * Every row reports id 0.
         */
        public long getItemId(int i) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            CompleteListViewHolder holder = null;

            // A recycled row view reuses the holder stored in its tag, so the four views are
            // looked up only once per inflated row.
            if (convertView == null) {

                LayoutInflater mInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.row_nickname, null);
                holder = new CompleteListViewHolder(convertView);
                convertView.setTag(holder);

            } else {

                holder = (CompleteListViewHolder) convertView.getTag();
            }

            // Any exception while binding is caught, e.g. a missing key making toString throw. The
            // row view is still returned, keeping whatever text and listeners it held before.
            try {
                final CompleteListViewHolder viewHolder = holder;
                final HashMap MyMap = (HashMap) list.get(position);

                holder.nickName.setText(MyMap.get("nick_name").toString());
                holder.walletNumber.setText(MyMap.get("wallet_number").toString());
                // The row map is stored on the wallet number view, so the edit listener reads the
                // map bound to that view at tap time.
                holder.walletNumber.setTag(MyMap);

                holder.icon_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap tempMap = (HashMap) viewHolder.walletNumber.getTag();
                        AddNickNameFragment fragobj = null;
                        fragobj = new AddNickNameFragment();
                        Bundle args = new Bundle();
                        // pos is found by map equality, so if two rows hold equal maps, the first
                        // one's index is sent. The map itself is passed as a Serializable HashMap.
                        args.putString("pos", "" + list.indexOf(tempMap));
                        args.putSerializable("map", tempMap);
                        fragobj.setArguments(args);
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager()
                                .beginTransaction();
                        ft.replace(R.id.frame_container, fragobj, "AddNickNameFragment");
                        ft.addToBackStack("AddNickNameFragment");
                        ft.commit();
                    }
                });

                holder.icon_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Writes the fragment's id field, which showAlert's OK button later passes
                        // to deleteMessage.
                        id = MyMap.get("id").toString();

                        // Without a connection the confirmation is skipped and only the connection
                        // alert is shown.
                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);

                        } else {

                            showAlert();
                        }

                    }
                });


            } catch (Exception e) {

            }

            return convertView;
        }

        /**
         * Holds the row's two text views and two icons, found once when the row layout is
         * inflated.
         */
        class CompleteListViewHolder {
            private MyTextView nickName;
            private MyTextView walletNumber;
            private ImageView icon_delete, icon_edit;

            public CompleteListViewHolder(View base) {
                nickName = base.findViewById(R.id.nickname_text);
                walletNumber = base.findViewById(R.id.wallet_number_text);
                icon_delete = base.findViewById(R.id.icon_delete);
                icon_edit = base.findViewById(R.id.icon_edit);
            }
        }


    }

}
