/*
 * Shows one wallet message passed in the arguments under "map", marks it as read on the server and
 * lets the user delete it. onCreateView fills the subject, date and HTML body from the map, hides
 * empty fields, posts a "COMMUNICATION_MESSAGE_READ" request, and for type "8" messages loads an
 * image with Volley's ImageLoader. Deletion follows the same path as the list: onClick stores
 * messageid, showAlert confirms, deleteMessage sends a DELETE tagged "DELETE_MESSAGE", and
 * onEventMainThread pops the back stack on success. Replies reach this fragment only between
 * onStart and onStop, when it is registered on EventBus.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.garvilor.https.webservice.CustomVolleyRequestQueue;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Show details of particular Message
 */
public class MessageDetailsFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    /**
     * Replaced in onCreateView by the map from the arguments, and later read again by onClick for
     * the message id.
     */
    HashMap<String, String> hashMap = new HashMap<>();
    MyTextView subjectText, dateText, messageText;
    private MyTextView page_title;
    private String messageid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent headerUpdate = new Intent("Header");
        headerUpdate.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerUpdate);
        View view = inflater.inflate(R.layout.message_details, container, false);
        Constants.setHeaderContent(activity, view, 9);
        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_NOTIFICATIONS));
        NetworkImageView imageType = (NetworkImageView) view.findViewById(R.id.imageContent);
        ImageView deleteButton = (ImageView) view.findViewById(R.id.img_delete);
        subjectText = (MyTextView) view.findViewById(R.id.subject_text);
        dateText = (MyTextView) view.findViewById(R.id.date_text);
        messageText = (MyTextView) view.findViewById(R.id.message_text);
        messageText.setClickable(true);
        // LinkMovementMethod makes links in the HTML message body tappable.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        Bundle bundle = getArguments();

        hashMap.clear();
        // The arguments must hold "map" with non-null "subject", "date", "message", "type" and
        // "optionalImage" values, because each is trimmed or compared below and a null value
        // throws NullPointerException.
        hashMap = (HashMap<String, String>) bundle.getSerializable("map");

        if(hashMap.get("subject").trim().length() > 0)
            subjectText.setText(hashMap.get("subject"));
        else
            subjectText.setText(hashMap.get("optionalImage"));

        if(hashMap.get("date").trim().length() > 0)
            dateText.setText(hashMap.get("date"));
        else
            dateText.setVisibility(View.GONE);

        if(hashMap.get("message").trim().length() > 0)
            messageText.setText(Html.fromHtml(hashMap.get("message").replace("||",":")));
        else
            messageText.setVisibility(View.GONE);
        LogFile.e("Type : ", "" + hashMap.get("type"));
        try {
            // The read request is sent before the connectivity check. A non-numeric "messageId"
            // throws NumberFormatException, which is caught below, so no read request is sent and
            // Info.unreadCount keeps its old value.
            communicationMessageRead(Integer.parseInt(hashMap.get("messageId")));
            Info.unreadCount = hashMap.get("unreadCount");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // Only type "8" with a second "/" segment loads an image; anything else hides the image view.
            if(hashMap.get("type").equalsIgnoreCase("8") && hashMap.get("optionalImage").split("/").length > 1) {
                imageType.setVisibility(View.VISIBLE);
                String url = UrlBuilder.getMCommunicationImage(hashMap.get("optionalImage").split("/")[1]);
                ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(activity).getImageLoader();
                LogFile.e("Logo : ", "" + url);
                // The logo drawable is used both while loading and on error. The NetworkImageView
                // is also bound to the same URL, and the URL is kept as its tag.
                imageLoader.get(url, ImageLoader.getImageListener(imageType,
                        R.drawable.logo, R.drawable.logo));
                imageType.setImageUrl(url, imageLoader);
                imageType.setTag(url);
            }else
                imageType.setVisibility(View.GONE);
        }
        // The fragment is the click listener itself, and onClick tells buttons apart by view id.
        deleteButton.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        // Only the delete button is handled. Offline taps show the alert and do not store an id.
        if (v.getId() == R.id.img_delete) {
            if (!Connection.CheckInternet(activity)) {
                Connection.showAlert(activity);
            } else {
                messageid = hashMap.get("messageId");
                showAlert();
            }
        }
    }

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
     * Counts '#' characters, so "x#y" gives 1; a null text throws NullPointerException.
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
     * Uses the messageid set by onClick before the confirmation dialog called this.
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
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This handler does not match the "COMMUNICATION_MESSAGE_READ" token, so the read reply is not
     * acted on here. A delete reply is judged by its "success" field in the same way as in the
     * list fragment.
     */
    public void onEventMainThread(CustomEvent event) {
        if(event.getToken().equalsIgnoreCase("DELETE_MESSAGE True")) {
            Utils.dismissLoading(activity);

            String response = null;
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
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

            // On success the back stack is popped, which recreates the list fragment's view; its
            // onCreateView then fetches the list again when online.
            if (Info.response
                    .equalsIgnoreCase("S")) {
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            else {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();

            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("DELETE_MESSAGE False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Posts the JSON body built by JsonBuilder for this id to the read endpoint, tagged
     * "COMMUNICATION_MESSAGE_READ", using getActivity() directly.
     */
    public void communicationMessageRead(int id) {
        JSONObject jsonObject = JsonBuilder.setCommunicationMessageRead(id);
        String url = UrlBuilder.SetCommunicationMessageRead();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url,
                        jsonObject, "COMMUNICATION_MESSAGE_READ");
    }
}
