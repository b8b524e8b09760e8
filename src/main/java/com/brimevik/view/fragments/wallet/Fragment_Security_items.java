/*
 * Shows a list of security activity records, each with an activity time, event type and IP
 * address, in a RecyclerView. When its view is created it first attaches any list kept in the
 * static Info.securityitemList from an earlier load. It then requests fresh items with the tag
 * "SECURITY_ITEMS". The reply comes back through EventBus to onEventMainThread, which rebuilds
 * that static list and the adapter. Registration with EventBus happens in onStart, and onStop,
 * onDetach and onDestroy each unregister, so replies are only handled while the fragment is
 * started.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.Security_Items;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.SecurityItemsAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public class Fragment_Security_items extends Fragment {

    /**
     * Taken from getActivity() in onCreateView and used as the context for loading, network calls,
     * adapters and strings.
     */
    private Activity activity;
    RecyclerView rv_security_items;
    SecurityItemsAdapter adapter;
    TextView placeHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_security_items, container, false);
        activity = super.getActivity();

        Constants.setHeaderContent(activity, view, 0);

        rv_security_items = view.findViewById(R.id.rv_security_items);

        // The list from an earlier reply is attached straight away, so a revisit shows old rows
        // until the new request answers.
        if(Info.securityitemList != null){
            adapter = new SecurityItemsAdapter(activity, Info.securityitemList);
            rv_security_items.setAdapter(adapter);
        }
        placeHolder = view.findViewById(R.id.placeHolder);
        // A fresh request is sent every time the view is created, even when a cached list is
        // already shown.
        getAllSecurity();
        return view;
    }

    /**
     * Shows the loading indicator and returns at once. The result is not returned here: it arrives
     * later in onEventMainThread, whose token starts with this tag.
     */
    private void getAllSecurity() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getAllSecurityItems();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "SECURITY_ITEMS");
    }

    public void onEventMainThread(CustomEvent event) {
        Security_Items get2FADevicesObjectList;
        // The tag passed to the service call gets " True" or " False" appended, as the branches
        // here expect. Only the " True" branch reads the JSON body.
        if (event.getToken().equalsIgnoreCase("SECURITY_ITEMS True")) {
            Utils.dismissLoading(activity);

            // A missing or non-boolean "success" field throws JSONException, which is swallowed,
            // so success stays false and the error branch runs.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }

            if (success) {
                // The shared list is replaced rather than appended to. Each successful reply
                // therefore rebuilds it from scratch, and an empty reply leaves it empty.
                Info.securityitemList = new ArrayList<>();
                ArrayList<Security_Items> arrayLists = Security_Items.listFromJson(event.getJsonObject());
                if (arrayLists != null && arrayLists.size() > 0) {
                    for (Iterator<Security_Items> i = arrayLists.iterator(); i.hasNext(); ) {
                        get2FADevicesObjectList = i.next();
                        // Each parsed item is copied into a map with three keys. For example, a
                        // reply with two items yields two maps and two rows.
                        Map<String, Object> map = new HashMap<String, Object>();
                        String activityTime = get2FADevicesObjectList.getActivityTime();
                        String eventType = get2FADevicesObjectList.getEventType();
                        String ipAddress = get2FADevicesObjectList.getIpAddress();
                        map.put("activityTime", activityTime);
                        map.put("eventType", eventType);
                        map.put("ipAddress", ipAddress);
                        Info.securityitemList.add(map);
                        adapter = new SecurityItemsAdapter(activity, Info.securityitemList);
                        rv_security_items.setAdapter(adapter);
                    }
                }

                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String errrorMsg = "";
                try {
                    errrorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errrorMsg;
            }
            // Zero rows shows the placeholder. Otherwise a new adapter is attached together with a
            // vertical LinearLayoutManager.
            if (Info.securityitemList.size() == 0) {
                placeHolder.setVisibility(View.VISIBLE);
            } else {
                adapter = new SecurityItemsAdapter(activity, Info.securityitemList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                rv_security_items.setLayoutManager(layoutManager);
                rv_security_items.setAdapter(adapter);
            }

            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SECURITY_ITEMS False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
     * Registering here pairs with the unregister calls in onStop, onDetach and onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
}
