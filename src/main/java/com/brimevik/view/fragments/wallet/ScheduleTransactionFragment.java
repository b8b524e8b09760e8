/*
 * Shows the user's scheduled transactions in a list and lets the user delete one after a
 * confirmation dialog. The view's creation starts the load through ScheduleAsyn, which sends a GET
 * tagged "GET_SCHEDULE_TRANSACTION". The reply comes back as a CustomEvent on the EventBus, which
 * is registered only between onStart and onStop. onEventMainThread decodes the rows and builds a
 * ScheduleAdapter from them. A row's delete icon stores that row's id in the shared id field, and
 * the dialog's OK button calls deleteMessage, which sends a DELETE for that id. A successful
 * delete reloads the list.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.brimevik.model.ScheduledTransaction;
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

public class ScheduleTransactionFragment extends Fragment {

    /**
     * Captured in onCreate and used by every request, dialog and toast below, so it is null until
     * onCreate has run.
     */
    private Activity activity = null;
    /**
     * Replaced with a new list on each GET result, and each entry holds only the keys "id" and
     * "description".
     */
    private List<Map<String, Object>> list;
    public ListView schedule_list;
    private MyTextView page_title;
    /**
     * Holds the id of the row whose delete icon was tapped last, and it stays empty until a tap.
     * deleteMessage reads this field rather than taking a parameter, so the dialog deletes
     * whichever row set it most recently.
     */
    private String id = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Local broadcast with action "Header", which reaches only receivers in this app process.
        Intent intent2 = new Intent("Header");
        intent2.putExtra("message", "mWallet-");

        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2);

        View rootview = inflater.inflate(R.layout.fragment_schedule_transactions, container, false);

        Constants.setHeaderContent(activity, rootview, 9);

        page_title = (MyTextView) rootview.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_SCHEDULED_TRANSACTION));

        schedule_list = (ListView) rootview.findViewById(R.id.listItems);

        ImageView add_schedule_transaction = (ImageView) rootview.findViewById(R.id.add_schedule_transaction);

        // The load only starts here, so the list is fetched again whenever the view is recreated,
        // for example when the add screen is popped off the back stack.
        if (Connection.CheckInternet(activity)) {
            ScheduleAsyn();
        } else {
            Connection.showAlert(activity);
        }

        // Replaces the content of frame_container with the add screen and adds it to the back
        // stack, so Back returns here and reloads this list.
        add_schedule_transaction.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AddScheduleTransactionFragment fragmentX = new AddScheduleTransactionFragment();
                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragmentX, "AddScheduleTransactionFragment");
                fragmentTransaction.addToBackStack("AddScheduleTransactionFragment");
                fragmentTransaction.commit();
            }

        });

        return rootview;

    }

    /**
     * Counts '#' characters: "a#b#c" gives 2 and an empty string gives 0. A null argument throws
     * at string.length(). Decoded descriptions use '#' for the "<==>" marker, so on them this
     * counts those markers.
     */
    public int countNoOfMessage(String string) {
        int count = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '#')
                ++count;
        }
        return count;
    }

    public void onResume() {
        super.onResume();
        AppData.activityResumed();

    }

    /**
     * Builds and shows the dialog on the UI thread. It cannot be dismissed without pressing a
     * button. OK calls deleteMessage with whatever id holds at that moment, and Cancel only closes
     * the dialog.
     */
    private void showAlert() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(
                                activity.getString(R.string.IDS_OK),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        deleteMessage();
                                        dialog.cancel();
                                    }
                                });
                builder.setNegativeButton(
                        activity.getString(R.string.IDS_CANCEL),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Shows the loading indicator and fires the request without returning a result. The reply is
     * delivered to onEventMainThread with the token "GET_SCHEDULE_TRANSACTION" plus " True" or "
     * False", and the handler dismisses the indicator.
     */
    public void ScheduleAsyn() {

        String GetScheduleTransaction_URL = null;

        Utils.showLoading(activity);

        GetScheduleTransaction_URL = UrlBuilder.getScheduledTransaction();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, GetScheduleTransaction_URL,
                        null, "GET_SCHEDULE_TRANSACTION");

    }

    /**
     * The id field must be set before this call. The outcome arrives as a
     * "DELETE_SCHEDULE_TRANSACTION" event.
     */
    public void deleteMessage() {

        String deleteScheduleTransaction_URL = null;

        Utils.showLoading(activity);

        deleteScheduleTransaction_URL = UrlBuilder.deleteScheduledTransaction(id);

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, deleteScheduleTransaction_URL,
                        null,  "DELETE_SCHEDULE_TRANSACTION");

    }


    /**
     * ListView adapter over the decoded maps, showing each row's description and wiring its delete
     * icon.
     */
    private class ScheduleAdapter extends BaseAdapter {
        private List<Map<String, Object>> list;
        private Activity activity;

        private ScheduleAdapter(Activity activity, List<Map<String, Object>> list) {
            this.list = list;
            this.activity = activity;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so the adapter offers no stable ids.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            CompleteListViewHolder mCompleteListViewHolder;
            // A holder is created once per inflated row view and kept in its tag, so recycled
            // views skip the findViewById lookups.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.row_schedule, null);
                mCompleteListViewHolder = new CompleteListViewHolder(view);

                view.setTag(mCompleteListViewHolder);

            } else {
                mCompleteListViewHolder = (CompleteListViewHolder) view.getTag();
            }
            try {
                // The cast holds because onEventMainThread fills the list with HashMap instances.
                // Any exception thrown while binding, such as a missing key, is caught and the
                // view is returned as it stands.
                final HashMap MyMap = (HashMap) list.get(i);

                mCompleteListViewHolder.txt_description.setText(MyMap.get("description").toString());

                // The listener is set again on every bind so it captures this row's map and not
                // that of an earlier row the view was recycled from.
                mCompleteListViewHolder.icon_delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        // The id is copied into the fragment field before the dialog appears
                        // because deleteMessage reads the field.
                        id = MyMap.get("id").toString();

                        if (!Connection.CheckInternet(activity)) {
                            Connection.showAlert(activity);
                        } else {
                            showAlert();
                        }
                    }
                });
            } catch (Exception e) {

            }
            return view;
        }

        class CompleteListViewHolder {

            private MyTextView txt_description;

            private ImageView icon_delete;

            public CompleteListViewHolder(View view) {

                txt_description = (MyTextView) view.findViewById(R.id.txt_description);
                icon_delete = (ImageView) view.findViewById(R.id.icon_delete);

            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // Called on the main thread when a CustomEvent is posted
    public void onEventMainThread(CustomEvent event) {
        // A " True" token carries a JSON body whose own "success" flag is checked next, while a "
        // False" token only carries an error message. Tokens are compared ignoring case.
        if (event.getToken().equalsIgnoreCase("GET_SCHEDULE_TRANSACTION True")) {

            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" leaves the flag false, and the reply then
                // takes the failure path.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                list = new ArrayList<>();

               ArrayList<ScheduledTransaction> tranList = ScheduledTransaction.listFromJson(event.getJsonObject());

                if (tranList != null && tranList.size() > 0) {
                    for (ScheduledTransaction trcAdr : tranList) {

                        Map<String, Object> createdNotification = new HashMap<>();
                        // This local id shadows the field, so building rows never changes the id
                        // chosen for deletion.
                        String id = trcAdr.getId();
                        String finalData = trcAdr.getDescription();
                        // Decodes the server's markers: "Rent<==>Due>==<5th" becomes
                        // "Rent#Due:5th". These replaceAll patterns contain no regex
                        // metacharacters, so they match literally.
                        finalData = finalData.replaceAll("<==>", "#");
                        finalData = finalData.replaceAll(">==<", ":");


                        createdNotification.put("id", id);
                        createdNotification.put("description", finalData);
                        list.add(createdNotification);
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!(errorMsg.equalsIgnoreCase("")))
                    Info.response = errorMsg;
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // Failure and an empty result both end here: the list is cleared and a "no scheduled
            // transactions" toast is shown.
            if (list.size() == 0) {
                schedule_list.setAdapter(null);
                Toast.makeText(activity, activity.getString(R.string.IDS_NO_SCHEDULE_TRANSACTIONS), Toast.LENGTH_SHORT).show();
            } else {
                ScheduleAdapter adapter = new ScheduleAdapter(activity, list);
                schedule_list.setAdapter(adapter);
            }
            // Info.response is a static field shared with other screens, and it is reset so that a
            // later reader does not see a value left from here.
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_SCHEDULE_TRANSACTION False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("DELETE_SCHEDULE_TRANSACTION True")) {

            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // "S" marks success for the check below. For example, when "success" is false and
                // "errorMessage" is "Not found", the toast shows "Not found" and no reload
                // happens.
                Info.response = "S";
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMsg;

            }
            Utils.dismissLoading(activity);
            // On success the list is fetched again. Otherwise the error text is shown, which is
            // empty when the body had no "errorMessage".
            if (Info.response
                    .equalsIgnoreCase("S")) {
                ScheduleAsyn();
            } else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("DELETE_SCHEDULE_TRANSACTION False")) {

            // The delete request failed as a whole, so the error message is shown and the loading
            // indicator is dismissed.
            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);

        }
    }
}
