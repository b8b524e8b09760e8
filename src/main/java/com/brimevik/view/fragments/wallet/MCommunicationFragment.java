/*
 * Lists the user's wallet messages from the server and lets the user open or delete each one.
 * onCreateView sends a "Header" local broadcast, binds the views and, when online, requests the
 * list tagged "GET_MCOMMUNICATION_MSGS". Replies arrive as CustomEvent objects on EventBus, and
 * only while the fragment is registered between onStart and onStop. onEventMainThread matches the
 * request tag plus " True" or " False", stores the parsed messages as maps in the static
 * Info.mCommunicationList and binds them through CommunicationAdapter. To delete, a row stores its
 * id in messageid, showAlert asks for confirmation, deleteMessage sends a DELETE tagged
 * "DELETE_MESSAGE", and a successful reply reloads the list.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

 public class MCommunicationFragment extends Fragment {

    /**
     * Captured in onCreate and used by every later call, including the adapter, dialogs and
     * service calls, so it must be set before onCreateView runs.
     */
    private Activity activity;
    private ListView mcommunictns_listview;
    private MyTextView page_title, placeHolder;
    /**
     * Shared between the adapter's delete click, which writes it, and deleteMessage, which reads
     * it once the user confirms; only the most recently clicked row's id is kept.
     */
    private String messageid = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Local broadcast with action "Header" and message "mWallet-", sent each time the view is
        // created.
        Intent headerUpdate = new Intent("Header");
        headerUpdate.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerUpdate);
        View view = inflater.inflate(R.layout.mcommunications, container, false);
        Constants.setHeaderContent(activity, view, 9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        placeHolder = (MyTextView) view.findViewById(R.id.placeHolder);
        page_title.setText(activity.getResources().getString(R.string.IDS_NOTIFICATIONS));
        mcommunictns_listview = (ListView) view.findViewById(R.id.mcommunictns_listview);

        // Info.response is static state that the event handler writes, so it is cleared before a
        // new request starts.
        Info.response = null;
        // When offline no request is sent, so onEventMainThread never fills the list for this view
        // and only the connection alert appears.
        if (Connection.CheckInternet(activity)) {
            getMCommunicationList();
        } else {
            Connection.showAlert(activity);
        }
        AppData.activityResumed();
        return view;
    }

     @Override
     public void onResume() {
         super.onResume();
         AppData.activityResumed();
     }

     @Override
     public void onPause() {
         super.onPause();
         AppData.activityPaused();
     }

    /**
     * Counts '#' characters in the text, for example "a#b#c" gives 2 and "" gives 0; a null text
     * throws NullPointerException.
     */
    private int countNoOfMessage(String text) {

        int counter = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '#') {
                counter++;
            }
        }

        return counter;
    }

    /**
     * Builds the dialog on the UI thread. It cannot be dismissed by tapping outside, so the user
     * must choose: OK calls deleteMessage with the current messageid, and Cancel only closes the
     * dialog.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setMessage(activity.getString(com.brimevik.R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(com.brimevik.R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        deleteMessage();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton(activity
                                        .getString(com.brimevik.R.string.IDS_CANCEL),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });
    }

    /**
     * The loading indicator shown here is dismissed by onEventMainThread under either the " True"
     * or the " False" token for this tag.
     */
    private void getMCommunicationList() {
        Utils.showLoading(activity);

        String url = UrlBuilder.getMCommunicationMessages();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.GET, url, null,
                        "GET_MCOMMUNICATION_MSGS");
    }

    /**
     * Expects messageid to have been set by the row's delete click before the dialog's OK button
     * calls this.
     */
    private void deleteMessage() {
        Utils.showLoading(activity);

        String url = UrlBuilder.deleteMCommunication(messageid);
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity,
                        Request.Method.DELETE, url, null,
                        "DELETE_MESSAGE");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means replies only reach this
        // fragment while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every posted CustomEvent. The token is the
     * request tag plus " True" or " False", compared case-insensitively. " True" events carry a
     * JSON reply, and " False" events carry an error message.
     */
    public void onEventMainThread(CustomEvent event) {
        if(event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {
            Utils.dismissLoading(activity);
            String response = null;

            boolean success = false;
            // A reply with a missing or non-boolean "success" leaves success false, so it takes
            // the error branch.
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            // The shared list is replaced before parsing, so a failed reply or one with no
            // messages leaves it empty instead of keeping earlier rows.
            Info.mCommunicationList = new ArrayList<>();
            if (success) {
                Info.mCommunicationList = new ArrayList<>();
                // A null or empty result adds no rows, and the empty-list branch below then shows
                // the placeholder.
                ArrayList<CommunicationMessage> communicationMessages = CommunicationMessage.listFromJson(event.getJsonObject());
                if(communicationMessages != null && communicationMessages.size() > 0){
                    for(CommunicationMessage communicationMessage : communicationMessages) {
                        // Each message becomes a map under fixed keys, and both the adapter and
                        // MessageDetailsFragment read these keys by name.
                        Map<String, Object> map = new HashMap<>();
                        map.put("isPriority", communicationMessage.getIsPriority());
                        map.put("messageId", communicationMessage.getId());
                        map.put("type", communicationMessage.getMessageTypeId());
                        map.put("message", communicationMessage.getMessage());
                        map.put("language", communicationMessage.getLanguageId());
                        map.put("date", communicationMessage.getMessageDate());
                        map.put("subject", communicationMessage.getSubject());
                        map.put("optionalImage", communicationMessage.getOptional());
                        map.put("unreadCount", communicationMessage.getUnreadCount());
                        Info.mCommunicationList.add(map);
                    }
                }
            }else {
                // A missing "errorMessage" leaves an empty string in Info.response.
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                response = errorMessage;
                Info.response = response;
            }

            // Each successful load builds a new adapter over the shared list. An empty list clears
            // the adapter and shows the placeholder.
            if(Info.mCommunicationList.size() > 0){
                LogFile.e("List Size : ", "" + Info.mCommunicationList.size());
                mcommunictns_listview.setAdapter(new CommunicationAdapter(activity,
                        Info.mCommunicationList));
            }else {
                Utils.dismissLoading(activity);
                Info.mCommunicationList = new ArrayList<>();
                mcommunictns_listview.setAdapter(null);
                placeHolder.setVisibility(View.VISIBLE);
            }
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
            // The existing list and adapter are left as they were.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }  else if(event.getToken().equalsIgnoreCase("DELETE_MESSAGE True")) {
            Utils.dismissLoading(activity);

            String response = null;
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // "S" is the marker for a successful delete that the check below tests. Otherwise the
            // server's "errorMessage" text, or "" if it is absent, is stored.
            if (success) {
                response = "S";
                Info.response = response;
            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                response = errorMessage;
                Info.response = response;
            }
            Utils.dismissLoading(activity);

            // On success the list is fetched again, so the deleted row disappears. Otherwise the
            // stored error text is shown as a toast, even when it is empty.
            if (Info.response
                    .equalsIgnoreCase("S")) {
               getMCommunicationList();
            }
            else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }
            // Cleared so the next reply starts from null.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("DELETE_MESSAGE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Binds the maps in the list it was given, which is the same object as Info.mCommunicationList
     * at construction, to rows inflated from communication_list_view.
     */
    private class CommunicationAdapter extends BaseAdapter {
        private Activity activity;
        List<Map<String, Object>> list;

        private CommunicationAdapter(Activity a,
                                     List<Map<String, Object>> list2) {
            this.activity = a;
            this.list = list2;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0.
            return 0;
        }

        /**
         * Turns a null map value into "" so the trim and setText calls below do not receive null.
         */
        private String textOf(Object value) {
            return value == null ? "" : value.toString();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final CompleteListViewHolder viewHolder;
            // Rows are recycled: a new view gets a holder stored as its tag, and a reused view
            // gets its holder back from that tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.communication_list_view, null);

                viewHolder = new CompleteListViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CompleteListViewHolder) convertView.getTag();
            }

            // A null text field is shown as empty text, so the row's text and listeners are
            // bound for its current position.
            try {
                // When the subject is blank after trimming, for example "  ", the row shows the
                // "optionalImage" value as its title instead.
                if (textOf(list.get(position).get("subject")).trim().length() > 0)
                    viewHolder.subjectText.setText(textOf(list.get(position).get("subject")));
                else
                    viewHolder.subjectText.setText(textOf(list.get(position).get("optionalImage")));

                // The message is parsed as HTML, so its markup is rendered rather than shown as
                // text.
                viewHolder.moneydesc.setText(Html.fromHtml(textOf(list.get(position).get("message"))));
               viewHolder.historytdate.setText(textOf(list.get(position).get("date")));

                    // The row's map is stored on the message view, so the click listener reads the
                    // map of the position this row was last bound to.
                    viewHolder.moneydesc.setTag(list.get(position));

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // Opens MessageDetailsFragment with the map under "map" and its list index
                        // as a string under "pos". The replace is added to the back stack, so Back
                        // returns to this list.
                        HashMap<String, String> map = (HashMap<String, String>) viewHolder.moneydesc
                                .getTag();
                        MessageDetailsFragment mdf = new MessageDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("pos", "" + list.indexOf(map));
                        bundle.putSerializable("map",map);
                        mdf.setArguments(bundle);
                        FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.frame_container, mdf, "MessageDetailsFragment");
                        ft.addToBackStack("MessageDetailsFragment");
                        ft.commit();


                    }
                });

                    // Connectivity is checked before the id is stored, so offline taps only show
                    // the alert and leave messageid unchanged.
                    viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (!Connection.CheckInternet(activity)) {
                                Connection.showAlert(activity);
                            } else {
                                // position is the final parameter of this getView call, so the id
                                // comes from the row as it is currently bound.
                                messageid = list.get(position).get("messageId").toString();
                                showAlert();
                            }
                        }
                    });
            } catch (Exception e) {
            }

            return convertView;
        }

        /**
         * Holds the four child views, which are looked up once per inflated row and then reused on
         * every bind.
         */
        class CompleteListViewHolder {

            private MyTextView subjectText, moneydesc, historytdate;
            private ImageView img_delete;

            public CompleteListViewHolder(View base) {
                subjectText = (MyTextView) base.findViewById(R.id.subject);
                moneydesc = (MyTextView) base.findViewById(R.id.message);
                historytdate = (MyTextView) base.findViewById(R.id.date);
                img_delete = (ImageView) base.findViewById(R.id.img_delete);

            }
        }

    }

}
