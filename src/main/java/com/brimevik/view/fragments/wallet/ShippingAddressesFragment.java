/*
 * Lists the customer's shipping addresses in a RecyclerView and lets the user add, edit or delete
 * an address. Every onResume reloads the data through getServiceData and getShippingData, which
 * send a GET tagged "GET_SHIPPING_ADDRESSES", and onEventMainThread turns the reply into row maps
 * for the adapter. Deleting takes two steps. A row's delete icon calls
 * MainActivity.fingerPrintAlert and records the row's RecordId in recordIdToDelete. A later
 * "Delete_Address_FingerPrint" local broadcast supplies the pin to mFingerPrint, which calls
 * deleteMessage. After a successful delete the pin is stored encrypted under "Pin" in the
 * preferences and the list is reloaded.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

/**
 * The fragment is its own click listener, and only the add icon is routed to it.
 */
public class ShippingAddressesFragment extends Fragment implements View.OnClickListener {

    /**
     * Recreated on each successful load and attached to account_list.
     */
    private LatestShippingAddressAdapter adapter;
    private Activity activity = null;
    /**
     * One map per address, with the keys written in onEventMainThread and read by the adapter and
     * the edit screen.
     */
    private List<Map<String, Object>> list;
    public RecyclerView account_list;
    private String id = "";
    private boolean whichAcc = false;
    int pos = -1;
    /**
     * The pin used for the latest delete: set by mFingerPrint before the request, then read when
     * the delete succeeds so it can be stored back.
     */
    String val = "";
    /**
     * Opened in onCreateView, and both the receiver and the delete-success branch read or write
     * its "Pin" entry.
     */
    private SharedPreferences sharedPreferences;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intent intent2 = new Intent("Header");
        // The header text includes the shipping-address title, and onResume sends the same
        // broadcast again.
        intent2.putExtra("message", "mWallet-"+activity.getString(R.string.IDS_SHIPPING_ADDRESS_CAPS));

        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2);


        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        View rootview = inflater.inflate(R.layout.fragment_shipping_addresses, container, false);

        Constants.setHeaderContent(activity, rootview, 0);

        account_list = (RecyclerView) rootview.findViewById(R.id.shipping_address_list);


        ImageView addAccount = (ImageView) rootview.findViewById(R.id.add_account);

        // Clicks go to this fragment's onClick, which dispatches on the view id.
        addAccount.setOnClickListener(this);


        return rootview;
    }

    /**
     * When the device is offline, an alert is shown and no loading indicator or request is
     * started.
     */
    private void getServiceData() {
        if (Connection.CheckInternet(activity)) {
            getShippingData();

        } else {
            Connection.showAlert(activity);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_account:
                AddShippingAddressFragment fragment = new AddShippingAddressFragment();
                FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                // The class's simple name serves both as the fragment tag and as the back-stack
                // entry name.
                fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                fragmentTransaction.commit();
                break;

        }
    }


    /**
     * Receives the result of the pin or fingerprint prompt. The "message" extra must be present,
     * because a null value fails on equalsIgnoreCase. "withFingerprint" means the stored "Pin"
     * preference is decrypted and used, with "" as the default when none is stored. Any other
     * value is itself used as the pin.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
                Utils util = new Utils(activity);
                val = util.decryptInfo(sharedPreferences.getString("Pin", ""));
                LogFile.d("receiver", "Got message: " + message);
            } else {
                val = message;
            }
            // Deletes the row recorded by the last delete-icon tap. When recordIdToDelete is still
            // null, deleteMessage sends no request.
            deleteMessage(recordIdToDelete, val);


        }
    };
    /**
     * Counts '#' characters: "x#y" gives 1 and "" gives 0. A null argument throws at
     * string.length().
     */
    public int countNoOfMessage(String string) {
        int count = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '#') {
                ++count;
            }
        }
        return count;
    }



    @Override
    public void onResume() {

        // The header is sent again on each resume so the title returns after coming back from the
        // add or edit screen.
        Intent intent2 = new Intent("Header");
        intent2.putExtra("message", "mWallet-"+activity.getString(R.string.IDS_SHIPPING_ADDRESS_CAPS));

        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2);

        super.onResume();
        // The receiver is registered on every resume, since onPause unregisters it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Delete_Address_FingerPrint"));
        AppData.activityResumed();
        // Reloading on every resume makes additions and edits made on the pushed screens visible
        // when the user returns.
        getServiceData();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // LocalBroadcastManager.unregisterReceiver returns without error for a receiver that is
        // not registered, so repeating it after onPause or onStop does no harm.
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
     * Shows the loading indicator and sends the GET. The reply is handled in onEventMainThread
     * under "GET_SHIPPING_ADDRESSES" with a " True" or " False" suffix.
     */
    private void getShippingData() {

        String getCustomerShippingAddress_URL = null;

        Utils.showLoading(activity);

        getCustomerShippingAddress_URL = UrlBuilder.getCustomerShippingAddress();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, getCustomerShippingAddress_URL,
                        null,  "GET_SHIPPING_ADDRESSES");

    }

    /**
     * The pin travels in the URL built together with the record id, and the outcome arrives as a
     * "DELETE_SHIPPING_ADDRESS" event.
     */
    private void deleteMessage(String id, String finalPin) {

        String deleteCustomerShippingAddress_URL = null;

        Utils.showLoading(activity);

        if (id != null) {
            deleteCustomerShippingAddress_URL = UrlBuilder.deleteShippingAddress(id, finalPin);

            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(activity, Request.Method.DELETE, deleteCustomerShippingAddress_URL,
                            null,  "DELETE_SHIPPING_ADDRESS");
        }


    }

    /**
     * Written by a row's delete icon and read by mFingerPrint, so it always refers to the most
     * recently tapped row.
     */
    String recordIdToDelete;


    @Override
    public void onStart() {
        super.onStart();
        // Events are handled only while the fragment is started, because onStop unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);

        EventBus.getDefault().unregister(this);
    }

    // Called on the main thread when a CustomEvent is posted
    public void onEventMainThread(CustomEvent event) {
        // A " True" token means a JSON body arrived, and its own "success" flag decides which
        // branch runs. A " False" token carries only an error message.
        if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES True")) {

            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" leaves the flag false and leads to the error
                // branch.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                list = new ArrayList<>();

                ArrayList<CustomerShippingAddress> payeeList = CustomerShippingAddress.listFromJson(event.getJsonObject());

                if (payeeList != null && payeeList.size() > 0) {
                    for (CustomerShippingAddress payee : payeeList) {
                        Map<String, Object> addAccAndNextScreen = new HashMap<>();

                        String isDefault = payee.getIsDefault();
                        String recordId = payee.getRecordId();
                        String customerId = payee.getCustomerId();
                        String NameOfAccount = payee.getNameOfAccount();
                        String FirstName = payee.getFirstName();
                        String LastName = payee.getLastName();
                        String NickName = payee.getNickName();
                        String address = payee.getAddress();
                        String address2 = payee.getAddress2();
                        String address3 = payee.getAddress3();
                        String city = payee.getCity();
                        String state = payee.getState();
                        String zip = payee.getZip();
                        String country = payee.getCountry();
                        String daytimePhone = payee.getDaytimePhone();
                        String emailaddress = payee.getEmailAddress();

                        // The key spellings are mixed ("Address3", "Country", "emailaddress"). The
                        // adapter and the edit screen read them by these exact strings, so a
                        // renamed key must change in every place.
                        addAccAndNextScreen.put("Primary", isDefault);
                        addAccAndNextScreen.put("RecordId", recordId);
                        addAccAndNextScreen.put("CustomerId", customerId);
                        addAccAndNextScreen.put("NameOfAccount", NameOfAccount);
                        addAccAndNextScreen.put("firstName", FirstName);
                        addAccAndNextScreen.put("lastName", LastName);
                        addAccAndNextScreen.put("NickName", NickName);
                        addAccAndNextScreen.put("address", address);
                        addAccAndNextScreen.put("address2", address2);
                        addAccAndNextScreen.put("Address3", address3);
                        addAccAndNextScreen.put("city", city);
                        addAccAndNextScreen.put("state", state);
                        addAccAndNextScreen.put("zip", zip);
                        addAccAndNextScreen.put("Country", country);
                        addAccAndNextScreen.put("DaytimePhone", daytimePhone);
                        addAccAndNextScreen.put("emailaddress", emailaddress);

                        list.add(addAccAndNextScreen);
                    }
                }
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                // The server's error text, or "" when absent, is kept in the shared static field
                // so the toast below can show it.
                Info.response = errorMsg;
                list = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // An empty list shows a toast of Info.response and detaches the adapter. After a
            // successful reply with no addresses, the toast shows whatever value Info.response
            // already held.
            if (list.size() == 0) {
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
                account_list.setAdapter(null);
            } else {
                adapter = new LatestShippingAddressAdapter(activity, list);
                // A new layout manager is set on every load along with the new adapter.
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
                account_list.setLayoutManager(layoutManager1);
                account_list.setAdapter(adapter);
            }
            // Reset so that other screens reading the shared field do not see this value.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_SHIPPING_ADDRESSES False")) {

            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("DELETE_SHIPPING_ADDRESS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // Stores the pin that was just used for the delete, encrypted, so a later
                // "withFingerprint" delete decrypts and reuses it.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Pin", new Utils(activity).encryptInfo(val));
                editor.apply();


                Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                // Reloads the list so the deleted row disappears.
                getServiceData();
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                Info.response = errorMsg;
                // The "" prefix turns a null Info.response into the text "null" instead of passing
                // null to the toast.
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();

            }
            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("DELETE_SHIPPING_ADDRESS False")) {
            // The request failed as a whole, so only a fixed message is shown.
            Toast.makeText(activity, "Unable to delete", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * The receiver registered in onResume is removed here. Any exception from unregistering is
     * caught and ignored.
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

    /**
     * RecyclerView adapter over the address maps. It reaches the fragment's activity and
     * recordIdToDelete through the outer instance.
     */
    private class LatestShippingAddressAdapter extends RecyclerView.Adapter {

        private List<Map<String, Object>> list;

        /**
         * The activity argument is not stored, and the holders use the fragment's own activity
         * field.
         */
        private LatestShippingAddressAdapter(Activity activity, List<Map<String, Object>> list) {
            this.list = list;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_shipping_address, viewGroup, false);
            return new LatestShippingAddressViewHolder(view1);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {


            // The cast holds because onEventMainThread builds every row as a HashMap.
            HashMap mapList = (HashMap) list.get(i);

            LatestShippingAddressViewHolder MyViewHolder = (LatestShippingAddressViewHolder) viewholder;

            MyViewHolder.nickName.setText(mapList.get("NickName").toString());

            // Joins the three address lines with ", ": "1 Main St", "Apt 2", "" gives "1 Main St,
            // Apt 2, ". Each of these values must be non-null for toString to succeed.
            String addressString = mapList.get("address").toString() + ", " + mapList.get("address2").toString() + ", " + mapList.get("Address3").toString();

            MyViewHolder.address.setText(addressString);

            // The state is upper-cased after the city: "Austin" and "tx" give "Austin, TX".
            MyViewHolder.city.setText(mapList.get("city") + ", " + mapList.get("state").toString().toUpperCase());

            MyViewHolder.zip.setText(mapList.get("zip").toString());

            // The listeners are created once per holder in its constructor, so they read the row
            // data from this field, which every bind refreshes.
            MyViewHolder.MyMap = mapList;

            // Only a "Primary" value equal to "TRUE", ignoring case, shows the checkbox, and it is
            // shown deactivated. Any other value hides it.
            if (mapList.get("Primary").toString().equalsIgnoreCase("TRUE")) {
                MyViewHolder.set_default.setVisibility(View.VISIBLE);
                MyViewHolder.set_default.setActivated(false);
            } else {
                MyViewHolder.set_default.setVisibility(View.GONE);
            }

        }

        public int getItemCount() {
            // Logs the row count on each call and returns it.
            LogFile.e("getItemCount", "" + list.size());
            return list.size();
        }

        public class LatestShippingAddressViewHolder extends RecyclerView.ViewHolder {

            HashMap MyMap;
            private MyTextView nickName;
            private MyTextView address;
            private MyTextView city;
            private MyTextView zip;
            private ImageView icon_delete;
            private ImageView icon_edit;
            private CheckBox set_default;

            public LatestShippingAddressViewHolder(View view) {
                super(view);

                nickName = (MyTextView) view.findViewById(R.id.nickname_text);
                address = (MyTextView) view.findViewById(R.id.address);
                city = (MyTextView) view.findViewById(R.id.city);
                zip = (MyTextView) view.findViewById(R.id.zip);
                icon_delete = (ImageView) view.findViewById(R.id.icon_delete);
                icon_edit = (ImageView) view.findViewById(R.id.icon_edit);
                set_default = (CheckBox) view.findViewById(R.id.set_default_check);

                // The listeners are attached once per holder, and they read MyMap at click time,
                // so they act on the row currently bound.
                icon_delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        ((MainActivity)activity).fingerPrintAlert();
                        // mFingerPrint reads this id when the prompt's result broadcast arrives
                        // and passes it to deleteMessage.
                        recordIdToDelete = MyMap.get("RecordId").toString();
                    }
                });

                icon_edit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        Fragment fragment = new AddShippingAddressFragment();
                        Bundle b = new Bundle();
                        // The position is sent as a string from indexOf, which compares maps by
                        // equality. Equal maps therefore resolve to the first match, and a map not
                        // in the list gives "-1".
                        b.putString("pos", list.indexOf(MyMap) + "");
                        // The row's HashMap is sent as a Serializable, so the edit screen receives
                        // the same keys that are written in onEventMainThread.
                        b.putSerializable("map", MyMap);

                        fragment.setArguments(b);
                        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
                        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
                        fragmentTransaction.commit();

                    }
                });
            }
        }
    }
}
