/*
 * Shows the customer's addresses screen with three parts: the address from the personal info, one
 * primary mailing address, and a list of the other shipping addresses. Each onResume runs two GET
 * requests through the shared service call manager. Their results come back as CustomEvent objects
 * on the EventBus, are matched by token strings, and are drawn into text views and a RecyclerView
 * adapter. Deleting takes two steps: a delete icon asks MainActivity for a fingerprint alert and
 * stores the record id, then a local "Delete_Address_FingerPrint" broadcast supplies the PIN and
 * the receiver sends the DELETE. Add and edit actions replace frame_container with another
 * fragment and push it on the back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.CustomerShippingAddress;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MyShippingAddressFragment extends Fragment implements View.OnClickListener {

    private Activity activity = null;
    /**
     * The first four views are filled by setPrimaryAccountAddress from the personal info; the four
     * tvMailing views are filled by setPrimaryMailingAddress from the address flagged as primary.
     */
    private MyTextView tvNickname = null, tvAddress = null, tvCity = null, tvZip = null, tvMailingNickname, tvMailingAddress, tvMailingCity, tvMailingZip;
    private MyTextView pageTitle;
    public RecyclerView account_list;
    private LatestOthersAddressAdapter adapter;
    private LinearLayout llParent, llPrimaryMailingView;
    private String id = "";
    private boolean whichAcc = false;
    /**
     * Set only by a successful personal-info response; the ic_edit click does nothing while it is
     * still null.
     */
    private CustomerPersonalInfo customerPersonalInfo;
    /**
     * Holds the address whose Primary value is "TRUE". It is reset to null and its view hidden on
     * every successful shipping response, so a primary that no longer exists disappears from the
     * screen.
     */
    private HashMap<String, Object> primaryMailingMap;
   /**
    * Non-primary addresses, rebuilt on each shipping response; the adapter is given this same list
    * instance.
    */
   private List<Map<String, Object>> list;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because later callbacks (the receiver, the adapter's click handlers, the
        // event handler) all use this reference rather than calling getActivity().
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The same "Header" broadcast with message "mWallet-" is sent again in onResume, so the
        // header is set both on first display and on return from a child fragment.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // First registration of the delete receiver. onResume unregisters before it registers
        // again, so the receiver is never registered twice; onPause, onStop, onDetach and
        // onDestroy all unregister it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Delete_Address_FingerPrint"));
        // Must be set before any delete response or fingerprint broadcast arrives, because both
        // read or write the "Pin" entry here.
        sf = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_my_addresses, container, false);
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_MY_ADDRESSES_CAPS), true));
        account_list = (RecyclerView) view.findViewById(R.id.other_address_list);
        account_list.setNestedScrollingEnabled(false);
        ImageView addAccountIcon = (ImageView) view.findViewById(R.id.add_account);
        tvNickname = (MyTextView) view.findViewById(R.id.nickname_text);
        tvAddress = (MyTextView) view.findViewById(R.id.address);
        tvCity = (MyTextView) view.findViewById(R.id.city);
        tvZip = (MyTextView) view.findViewById(R.id.zip);

        tvMailingNickname = (MyTextView) view.findViewById(R.id.primary_mail_nickname_text);
        tvMailingAddress = (MyTextView) view.findViewById(R.id.primary_mail_address);
        tvMailingCity = (MyTextView) view.findViewById(R.id.primary_mail_city);
        tvMailingZip = (MyTextView) view.findViewById(R.id.primary_mail_zip);

        llParent = (LinearLayout) view.findViewById(R.id.ll_parent_view);
        llPrimaryMailingView = (LinearLayout) view.findViewById(R.id.ll_primary_mailing_view);
        // All four clickable icons route to onClick below, which switches on the view id.
        view.findViewById(R.id.ic_edit).setOnClickListener(this);
        view.findViewById(R.id.icon_primary_mail_delete).setOnClickListener(this);
        view.findViewById(R.id.icon_primary_mail_edit).setOnClickListener(this);
        addAccountIcon.setOnClickListener(this);
        return view;
    }

    /**
     * Both requests start only when a connection is available; otherwise only the alert is shown
     * and the screen keeps its current data.
     */
    private void getServiceData() {
        if (Connection.CheckInternet(activity)) {
            getShippingData();
            getPersonalInfo();
        } else
            Connection.showAlert(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opened with no arguments, which distinguishes adding from the edit paths that pass a
            // "map" argument.
            case R.id.add_account:
                AddShippingAddressFragment fragment = new AddShippingAddressFragment();
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            case R.id.ic_edit:
                // Ignores the tap until the personal-info response has populated
                // customerPersonalInfo.
                if (customerPersonalInfo == null)
                    return;
                Fragment fragment_update_info = new UpdatePersonalInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PERSONAL_INFO", customerPersonalInfo);
                fragment_update_info.setArguments(bundle);
                FragmentTransaction transaction_update = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction_update.replace(R.id.frame_container, fragment_update_info, fragment_update_info.getClass().getSimpleName());
                transaction_update.addToBackStack(fragment_update_info.getClass().getSimpleName());
                transaction_update.commit();
                break;
            case R.id.icon_primary_mail_delete:
                ((MainActivity) activity).fingerPrintAlert();
                recordIdToDelete = primaryMailingMap.get("RecordId").toString();
                break;
            case R.id.icon_primary_mail_edit:
                // Edits the primary address by passing its map under "map"; unlike the row edit
                // handler, no "pos" argument is added.
                Fragment fragment1 = new AddShippingAddressFragment();
                Bundle args = new Bundle();
                args.putSerializable("map", primaryMailingMap);
                fragment1.setArguments(args);
                FragmentTransaction transaction1 = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction1.replace(R.id.frame_container, fragment1, fragment1.getClass().getSimpleName());
                transaction1.addToBackStack(fragment1.getClass().getSimpleName());
                transaction1.commit();
                break;
        }
    }

    /**
     * Written by whichever delete icon was tapped last, either the primary one or a row's, and
     * read by mFingerPrint when it sends the delete.
     */
    String recordIdToDelete;

    int pos=-1;
   private SharedPreferences sf;

    /**
     * Counts '#' characters in s; for example "a#b##" returns 3 and an empty string returns 0.
     */
    public  int countNoOfMessage(String s) {
        int i = 0;
        for (int j = 0; j < s.length(); j++) {
            if (s.charAt(j) == '#') {
                i++;
            }
        }
        return i;
    }

    /**
     * Runs on first display and on every return from an add or edit fragment, so the lists are
     * always re-fetched from the server rather than updated locally.
     */
    @Override
    public void onResume() {
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        super.onResume();
        // Unregistering first is needed because onCreateView has already registered the receiver
        // on first display, and registering again would deliver each broadcast twice.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Delete_Address_FingerPrint"));
        AppData.activityResumed();
        getServiceData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * GET without a body; the service manager posts the result with token
     * "GET_SHIPPING_ADDRESSES", which onEventMainThread matches with " True" or " False" appended.
     */
    private void getShippingData() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerShippingAddress();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                        null, "GET_SHIPPING_ADDRESSES");
    }

    private void getPersonalInfo() {
        Utils.showLoading(activity);
        String url = UrlBuilder.getCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                        null, "GET_CUSTOMER_PERSONAL_INFO");
    }

    /**
     * The PIN travels in the URL built by UrlBuilder; when id is null no request is sent.
     */
    private void deleteMessage(String id, String pinStr) {
        Utils.showLoading(activity);
        if (id != null) {
            String url = UrlBuilder.deleteShippingAddress(id, pinStr);
            ModelManager.getInstance().getCommonServiceCallManager().
                    serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, url,
                            null, "DELETE_SHIPPING_ADDRESS");
        }
    }

    /**
     * EventBus delivery is active only between onStart and onStop, so responses that arrive after
     * onStop never reach this fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event token, compared ignoring case; the " True" and " False" suffixes
     * separate a response that arrived from a failed call.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES True")) {
            Utils.dismissLoading(activity);
            llParent.setVisibility(View.VISIBLE);
            boolean isSuccess = false;
            String erroMsg = "";
            try {
                // A missing or non-boolean "success" throws JSONException, which is swallowed, so
                // isSuccess stays false and the error branch runs.
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                list = new ArrayList<>();
                primaryMailingMap = null;
                llPrimaryMailingView.setVisibility(View.GONE);
                // Each address is copied into a map keyed by field name; the adapter,
                // setPrimaryMailingAddress and AddShippingAddressFragment all read these exact
                // keys.
                ArrayList<CustomerShippingAddress> customerShippingAddresses = CustomerShippingAddress.listFromJson(event.getJsonObject());
                if (customerShippingAddresses != null && customerShippingAddresses.size() > 0){

                    for (CustomerShippingAddress shippingAddress: customerShippingAddresses) {

                        Map<String,Object> map = new HashMap<>();
                        map.put("Primary",    shippingAddress.getIsDefault());
                        map.put("RecordId",   shippingAddress.getRecordId());
                        map.put("CustomerId",   shippingAddress.getCustomerId());
                        map.put("NameOfAccount",   shippingAddress.getNameOfAccount());
                        map.put("firstName",   shippingAddress.getFirstName());
                        map.put("lastName",   shippingAddress.getLastName());
                        map.put("NickName",   shippingAddress.getNickName());
                        map.put("address",   shippingAddress.getAddress());
                        map.put("address2",   shippingAddress.getAddress2());
                        map.put("Address3",   shippingAddress.getAddress3());
                        map.put("city",   shippingAddress.getCity());
                        map.put("state",   shippingAddress.getState());
                        map.put("zip",   shippingAddress.getZip());
                        map.put("Country",   shippingAddress.getCountry());
                        map.put("DaytimePhone",   shippingAddress.getDaytimePhone());
                        map.put("emailaddress",   shippingAddress.getEmailAddress());

                        // Compared ignoring case, so "true" also counts. A primary address goes to
                        // the mailing view and not to the list; if several are flagged, each call
                        // overwrites the view and the last one is shown.
                        if (shippingAddress.getIsDefault().equalsIgnoreCase("TRUE")){
                            setPrimaryMailingAddress(map);
                            continue;
                        }
                        list.add(map);
                    }
                }
            } else {
                try {
                    erroMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The error text is kept in Info.response only until this handler finishes; it is
                // cleared below once the list has been redrawn.
                Info.response = erroMsg;
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);

            // An empty list removes the adapter so old rows vanish. Otherwise a new adapter and
            // layout manager are created on every response instead of updating the old one.
            if (list.size() == 0){
                account_list.setAdapter(null);
            }
            else{
                adapter = new LatestOthersAddressAdapter(activity, list);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                account_list.setLayoutManager(manager);
                account_list.setAdapter(adapter);
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("DELETE_SHIPPING_ADDRESS True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            String erroMsg = "";
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
                // After a successful delete the PIN used for it (val) is encrypted and saved as
                // "Pin", so a later fingerprint delete can decrypt and reuse it. The data is then
                // fetched again to redraw both sections.
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(val));
                editor.apply();
                Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();

                getServiceData();
            } else {
                try {
                    erroMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // Shown directly as a toast; the "" + prefix turns a null response into the text
                // "null" rather than throwing.
                Info.response = erroMsg;
                Toast.makeText(activity, ""+Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("DELETE_SHIPPING_ADDRESS False")) {
            Utils.dismissLoading(activity);
            Toast.makeText(activity, "Unable to delete", Toast.LENGTH_SHORT).show();
        }else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            Utils.dismissLoading(activity);
            llParent.setVisibility(View.VISIBLE);
            boolean isSuccess = false;
            String erroMsg = "";
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (isSuccess) {
               // Parsed from the same JSON object; setPrimaryAccountAddress then fills the top
               // section.
               customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());
                setPrimaryAccountAddress();
            } else {
                try {
                    erroMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = erroMsg;
                // Replaces the field with an empty list, but the RecyclerView keeps its current
                // adapter and rows until the next shipping response.
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * A message of "withFingerprint" means the stored encrypted "Pin" is decrypted and reused; any
     * other message is taken as the PIN the user typed. In both cases val is set first, then the
     * delete is sent for recordIdToDelete.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils utls = new Utils(activity);
                String encrypteValue = sf.getString("Pin", "");
                val = utls.decryptInfo(encrypteValue);
                LogFile.d("receiver", "Got message: " + message);
            } else {
                val = message;

            }
            deleteMessage(recordIdToDelete,val);
        }
    };String val="";

    /**
     * Unregisters here as well, so broadcasts are not handled while the fragment is paused; any
     * exception from the call is ignored.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mFingerPrint);
            LogFile.d("registerReceiver", "NOOOOOO");
        } catch (Exception e) {
        }
    }



    private void setPrimaryAccountAddress() {
        if (customerPersonalInfo != null) {
            // The middle name is included only when it is non-empty.
            if (!TextUtils.isEmpty(customerPersonalInfo.getMiddleName()))
                tvNickname.setText(customerPersonalInfo.getFirstName() + " " + customerPersonalInfo.getMiddleName() + " " + customerPersonalInfo.getLastName());
            else
                tvNickname.setText(customerPersonalInfo.getFirstName() + " " + customerPersonalInfo.getLastName());
            // Address lines are joined with ", ", and the state is upper-cased, e.g. city "Austin"
            // and state "tx" give "Austin, TX".
            tvAddress.setText(customerPersonalInfo.getAddress() + ", " + customerPersonalInfo.getAddress1());
            tvCity.setText(customerPersonalInfo.getCity() + ", " + customerPersonalInfo.getState().toUpperCase());
            tvZip.setText(customerPersonalInfo.getZip());
        }
    }

    /**
     * Called once per primary address while the shipping response is parsed; a null map leaves the
     * view as it is.
     */
    private void setPrimaryMailingAddress(Map<String, Object> map) {
        if (map != null) {
            tvMailingNickname.setText(map.get("NickName").toString());
            // All three lines are joined even when blank, so "1 Main", "", "" displays as "1 Main,
            // , ".
            tvMailingAddress.setText(map.get("address").toString() + ", " + map.get("address2").toString() + ", " + map.get("Address3").toString());
            tvMailingCity.setText(map.get("city") + ", " + map.get("state").toString().toUpperCase());
            tvMailingZip.setText(map.get("zip").toString());
            // The cast holds because every map is built as a HashMap in onEventMainThread.
            primaryMailingMap = (HashMap<String, Object>) map;
            llPrimaryMailingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads rows from the list handed in at construction; a fresh adapter is built for every
     * non-empty response rather than notifying this one.
     */
    private class LatestOthersAddressAdapter extends RecyclerView.Adapter {

        private List<Map<String, Object>> list;

        private LatestOthersAddressAdapter(Activity activity, List<Map<String, Object>> asList) {

            this.list = asList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shipping_address, parent, false);
            return new LatestShippingAddressViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because every row map is built as a HashMap in the shipping response
            // handler.
            HashMap<String, Object> map = (HashMap<String, Object>) list.get(position);
            LatestShippingAddressViewHolder viewHolder = (LatestShippingAddressViewHolder) holder;

            viewHolder.nickName.setText(map.get("NickName").toString());
            viewHolder.address.setText(map.get("address").toString() + ", " + map.get("address2").toString() + ", " + map.get("Address3").toString());
            viewHolder.city.setText(map.get("city") + ", " + map.get("state").toString().toUpperCase());
            viewHolder.zip.setText(map.get("zip").toString());
            // Storing the bound row's map in the holder lets the click handlers created once in
            // the constructor act on whichever row the recycled holder shows now.
            viewHolder.MyMap=map;
        }

        @Override
        public int getItemCount() {

            // Logged on every call; RecyclerView calls this often during layout.
            LogFile.e("getItemCount",""+list.size());
            return list.size();
        }

        public class LatestShippingAddressViewHolder extends RecyclerView.ViewHolder {
            private MyTextView nickName, address, city, zip;

            private ImageView icon_delete, icon_edit;
            private CheckBox set_default;
           HashMap<String, Object> MyMap;

            public LatestShippingAddressViewHolder(View itemView) {
                super(itemView);

                nickName = (MyTextView) itemView.findViewById(R.id.nickname_text);
                address = (MyTextView) itemView.findViewById(R.id.address);
                city = (MyTextView) itemView.findViewById(R.id.city);
                zip = (MyTextView) itemView.findViewById(R.id.zip);
                icon_delete = (ImageView) itemView.findViewById(R.id.icon_delete);
                icon_edit = (ImageView) itemView.findViewById(R.id.icon_edit);
                set_default = (CheckBox) itemView.findViewById(R.id.set_default_check);
                icon_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       ((MainActivity) activity).fingerPrintAlert();
                       // Same two-step delete as the primary address: the alert first, then the id
                       // that the fingerprint receiver will delete.
                       recordIdToDelete = MyMap.get("RecordId").toString();
                    }
                });
                icon_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Fragment fragment = new AddShippingAddressFragment();
                        Bundle args = new Bundle();
                        // The index comes from indexOf, which compares HashMaps by content, so two
                        // rows with identical fields both report the lower index.
                        args.putString("pos", list.indexOf(MyMap)+"");
                        args.putSerializable("map", MyMap);
                        fragment.setArguments(args);
                        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        transaction.addToBackStack(fragment.getClass().getSimpleName());
                        transaction.commit();

                    }
                });

            }
        }
    }

}
