/*
 * Shows the user's past searches in a list and refreshes them from the server each time the view
 * is created. onCreateView binds the RecyclerView to the shared Info.viewpastsearch list.
 * getSearchHistory then sends a GET request tagged "VIEWPAST_HISTORY" while a loading indicator
 * shows. The reply arrives as a CustomEvent through EventBus in onEventMainThread, which rebuilds
 * the shared list and swaps in a fresh adapter. The fragment registers on EventBus in onStart and
 * unregisters in onStop, so replies are handled only while it is started.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.model.View_Past_History;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.ViewPastSearchAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class Fragment_ViewPastSearch extends Fragment {

    private Activity activity;
    RecyclerView rv_view_search;
    LinearLayoutManager linearLayoutManager;
    ViewPastSearchAdapter viewPastSearchAdapter;
    RelativeLayout rl_newcapture;
    ImageView img_backserach;
    private SharedPreferences sharedPreferences;

    public Fragment_ViewPastSearch() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_viewpastsearch, container, false);

        activity = getActivity();
        sharedPreferences = activity.getSharedPreferences("unified_tunity", activity.MODE_PRIVATE);
        Constants.setHeaderContent(getActivity(),rootView,0);
        rv_view_search =  rootView.findViewById(R.id.rv_view_search);


        linearLayoutManager = new LinearLayoutManager(activity);
        rv_view_search.setLayoutManager(linearLayoutManager);
        // The adapter starts on whatever Info.viewpastsearch still holds from an earlier visit, so
        // old rows show until a successful reply replaces them.
        viewPastSearchAdapter = new ViewPastSearchAdapter(activity, Info.viewpastsearch);
        rv_view_search.setAdapter(viewPastSearchAdapter);
        rl_newcapture = (RelativeLayout)rootView.findViewById(R.id.rl_newcapture);
        img_backserach = (ImageView) rootView.findViewById(R.id.img_backserach);
        // The capture area and the back icon do the same thing: both return to the previous screen
        // through the activity's back handling.
        rl_newcapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        img_backserach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        getSearchHistory();
        return rootView;
    }

    /**
     * Handles only the two tokens for this request. "VIEWPAST_HISTORY True" carries a parsed JSON
     * reply and "VIEWPAST_HISTORY False" carries an error message; any other token is ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        boolean sucess = false;
        String errorMessage = "";
        if (event.getToken().equalsIgnoreCase("VIEWPAST_HISTORY True")) {
            Utils.dismissLoading(activity);
            // A missing or non-boolean "success" field leaves sucess false, so the reply goes down
            // the error branch.
            try {
                sucess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (sucess) {
                // Clearing first keeps a repeated reply from doubling the rows. If the reply has
                // no records, the list stays empty and the screen shows no rows.
                Info.viewpastsearch.clear();
               ArrayList<View_Past_History>  m_Data =View_Past_History.listFromJson(event.getJsonObject());
                if(m_Data!=null && m_Data.size()>0) {
                    for (View_Past_History WD : m_Data) {
                        // Each record becomes one map keyed by field name. For example, a reply
                        // with three records leaves three maps in the shared list, in reply order.
                        Map<String, Object> datum = new HashMap<String, Object>();
                        datum.put("searchDate", WD.getSearchDate());
                        datum.put("SearchDisplayDate", WD.getSearchDisplayDate());
                        datum.put("triggerId",WD.getTriggerId());
                        datum.put("productId",WD.getProductId());
                        datum.put("productName",WD.getProductName());
                        datum.put("productDescription",WD.getProductDescription());
                        datum.put("priceOfProduct",WD.getPriceOfProduct());
                        datum.put("imageOfProduct",WD.getImageOfProduct());
                        datum.put("triggerType",WD.getTriggerType());
                        datum.put("externalWebPageURL",WD.getExternalWebPageURL());
                        Info.viewpastsearch.add(datum);
                        Info.productListFromTriggerList=ProductListFromTrigger.listFromJson(event.getJsonObject());

                        Utils.dismissLoading(activity);
                    }
                }
            }else{
                // The server's "errorMessage" replaces Info.response only when it is non-empty;
                // otherwise the toast shows whatever Info.response already held. This branch does
                // not clear the list, so earlier rows stay.
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            // A new adapter is set on both branches so the RecyclerView rebinds to the current
            // contents of the shared list.
            ViewPastSearchAdapter viewPastSearchAdapter = new ViewPastSearchAdapter(activity, Info.viewpastsearch);
            rv_view_search.setAdapter(viewPastSearchAdapter);

            Utils.dismissLoading(activity);
        } else if(event.getToken().equalsIgnoreCase("VIEWPAST_HISTORY False")) {
            // On this token the event's own error message is shown through Utils.showMessage, and
            // the list is left unchanged.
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

    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here pairs with the unregister in onStop, so events posted while the
        // fragment is stopped do not reach it.
        EventBus.getDefault().register(this);
    }
    private void getSearchHistory(){
        // The indicator shown here is dismissed in onEventMainThread for both reply tokens.
        Utils.showLoading(activity);
        String url = UrlBuilder.getSearchHistory();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,null, "VIEWPAST_HISTORY");
    }
}
