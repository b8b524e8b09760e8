/*
 * Shows a list of links fetched from the server. On view creation it broadcasts a header update,
 * shows any links already held in the static Info.linkList, and, if online, starts a GET tagged
 * "GET_LINK_DATA". The reply arrives as a CustomEvent through EventBus, which the fragment
 * receives only between onStart and onStop. The handler rebuilds Info.linkList from the JSON and
 * rebinds the ListView.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MLinksModel;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.LinkAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LinksFragment extends Fragment {
    private ListView lv;
    private MyTextView page_title;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        View rootView = inflater.inflate(R.layout.link, container, false);
        Constants.setHeaderContent(activity, rootView,9);
        page_title = rootView.findViewById(R.id.pageTitle);
        page_title.setText(activity.getResources().getString(R.string.IDS_MLINKS));
        lv = rootView.findViewById(R.id.lv);
        if (Connection.CheckInternet(activity)) {
            LinksAsync();
        } else {
            Connection.showAlert(activity);
        }
        // Info.linkList is static and outlives this fragment, so links from an earlier visit
        // appear before the new request answers. When it is null, the list stays empty until the
        // reply comes in.
        if (Info.linkList != null) {
            LinkAdapter apAdapter = new LinkAdapter(activity, Info.linkList);
            lv.setAdapter(apAdapter);
        }
        AppData.activityResumed();
        return rootView;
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
     * The loading indicator stays up until onEventMainThread dismisses it for a True or False
     * reply to the "GET_LINK_DATA" tag passed as the last argument.
     */
    private void LinksAsync() {
        Utils.showLoading(activity);
       String GET_URL = UrlBuilder.mCashLinks("MW");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, GET_URL, null, "GET_LINK_DATA");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration pairs with unregistration in onStop, so a reply posted while the fragment
        // is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus runs a method with this name on the main thread, which the Toast and adapter calls
     * need. Only the two GET_LINK_DATA tokens, compared case-insensitively, are handled; other
     * events are ignored.
     */
    public void onEventMainThread(final CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("GET_LINK_DATA True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            // A missing or non-boolean "success" leaves success false, which sends the reply down
            // the error branch.
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Info.response = "success";
                // The list is replaced, not appended to, so it holds only this reply's links. A
                // null or empty parse result leaves it empty.
                Info.linkList = new ArrayList<>();
                ArrayList<MLinksModel> mLinksModelArrayList = MLinksModel.listFromJson(customEvent.getJsonObject());

                if (mLinksModelArrayList != null && mLinksModelArrayList.size() > 0) {
                    for (MLinksModel mLinksModel : mLinksModelArrayList) {
                        // Each link becomes a map with the keys "heading" (the name) and "url"
                        // (the link), and this is the form LinkAdapter is given.
                        Map<String, Object> link = new HashMap<>();
                        String name = mLinksModel.getName();
                        String Link = mLinksModel.getLink();
                        link.put("heading", name);
                        link.put("url", Link);
                        Info.linkList.add(link);
                    }
                }
            } else {
                String error = "";
                try {
                    // A missing errorMessage keeps the empty string, so the toast shows no text.
                    error = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = error;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                Info.linkList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // Both branches leave response and linkList non-null, so the list is rebound on every
            // True reply, to an empty list on failure.
            if (Info.response != null && Info.linkList != null) {
                LinkAdapter apAdapter = new LinkAdapter(activity, Info.linkList);
                lv.setAdapter(apAdapter);
            }
            // The shared status is reset after use so it does not carry over into the next reply.
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_LINK_DATA False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
}
