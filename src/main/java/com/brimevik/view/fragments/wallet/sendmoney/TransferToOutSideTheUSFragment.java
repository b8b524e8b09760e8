/*
 * Shows a screen for sending money to a bank outside the US: the user picks a country, enters an
 * amount and ticks supplier types, and the screen asks the server for matching suppliers before
 * moving on. On creation it loads countries, and a successful country reply starts the supplier
 * type load. The transfer button, or a "Move_FingerPrint" local broadcast, runs validation and
 * then posts the supplier query. All three server replies arrive as CustomEvent objects in
 * onEventMainThread, told apart by the request tag plus " True" or " False". The chosen country,
 * the amount and the results are kept in static fields of Info, which the next screen and a later
 * onResume read back.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SupplierList;
import com.brimevik.model.SupplierTypeList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.SupplierTypeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferToOutSideTheUSFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private MyTextView pendingBalance;
    private MyTextView availableBalance;
    private MyEditText et_amount;
    private MyTextView myTextView2;
    private MyTextView txt_Country_Name;
    private Activity activity;
    private View view_select_country, view_amount;
    private MyButton transferMoneyBtn;
    /**
     * Each entry is a map with keys "id" and "countryName", built in the GET_COUNTRY handler; it
     * stays null until that reply arrives, which the dropdown checks before showing.
     */
    private List<Map<String, Object>> countryList;
    private RecyclerView recyclerView;
    /**
     * Filled from the GET_SUPPLIER_TYPE_LIST reply; the isSelected flags on its items decide both
     * validation and which ids getSupplierList sends.
     */
    private List<SupplierTypeList> supplierTypeList;
    private SupplierTypeAdapter supplierTypeAdapter;
    private SharedPreferences sharedPreferences;
    private boolean isAnySupplierSelected=false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        // Tells the hosting activity, through a local broadcast on the "Header" action, which
        // title to show: the fixed "mWallet-" prefix followed by the localized caption.
        final Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // onStart unregisters and registers this receiver again, so it ends up registered once
        // whether or not this call ran first.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Move_FingerPrint"));
        View rootView = inflater.inflate(R.layout.fragment_transfer_to_outside_us, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        ((MainActivity) activity).getPin();
        boolean isNeedToGoBack = Info.isNeedToGoBack;

        Constants.setHeaderContent(activity, rootView, 0);
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        txt_Country_Name = (MyTextView) rootView.findViewById(R.id.txt_Country_Name);
        myTextView2 = (MyTextView) rootView.findViewById(R.id.myTextView2);
        // The subtitle text holds a "[%#]" token that is replaced by the stored "MCASH_NAME"
        // preference, with "" passed as the fallback argument.
        myTextView2.setText(getActivity().getResources().getString(R.string.IDS_NON_US_BANK_SUBTITLE).replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "")));
        et_amount = (MyEditText) rootView.findViewById(R.id.et_amount);
        transferMoneyBtn = (MyButton) rootView.findViewById(R.id.request_funds_btn);
        view_select_country = rootView.findViewById(R.id.view_select_country);
        view_amount = rootView.findViewById(R.id.view_amount);
        // The amount underline starts in the focused colour; onFocusChange switches it between
        // sign_in_color and grey_line afterwards.
        view_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

        et_amount.setOnFocusChangeListener(this);
        txt_Country_Name.setOnClickListener(this);
        // Binds the recycler view now, while supplierTypeList is still null; the
        // GET_SUPPLIER_TYPE_LIST handler rebuilds the adapter once data arrives.
        setSupplierTypeAdapter();
        transferMoneyBtn.setTransformationMethod(null);
        transferMoneyBtn.setOnClickListener(this);


        // Offline, only an alert is shown and nothing loads, so countryList stays null and tapping
        // the country label gives the "no country" toast.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getCountryList();
        }

        setValues();
        AppData.activityResumed();
        return rootView;
    }

    /**
     * Empty balance strings in Info are replaced by "  0.00" (two leading spaces) and written
     * back, so Info keeps that text for later reads.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }

        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }

        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    /**
     * update amount and country
     */
    private void updateUIAsPerLastScreen() {
        // Runs from onResume, so coming back from the supplier screen refills the country and
        // amount saved in Info. An amount of 0.0 counts as none; 12.5 shows as "12.5", 100 as
        // "100.0", and the cursor moves to the end.
        if (Info.transfer_outside_country != null && !Info.transfer_outside_country.equalsIgnoreCase("")) {
            txt_Country_Name.setText(Info.transfer_outside_country);
        }
        if (Info.amountToTransfer != 0.0) {
            et_amount.setText(String.valueOf(Info.amountToTransfer));
            et_amount.setSelection(et_amount.getText().length());
        }
    }


    /**
     * The button is disabled before the request so a second tap cannot send another query; it is
     * enabled again on the offline path here and in the GET_SUPPLIER_LIST handler when no supplier
     * comes back or the call fails.
     */
    private void executionProcess() {
        if (validate()) {
            transferMoneyBtn.setEnabled(false);
            if (Connection.CheckInternet(activity)) {
                getSupplierList();
            } else {
                transferMoneyBtn.setEnabled(true);
                Connection.showAlert(activity);
            }
        }
    }

    private void navigateToSwiftFillForm() {
        // Requires et_amount to hold a parseable number. Empty or non-numeric text throws
        // NumberFormatException, and validate() checks this before the request is sent.
        Info.amountToTransfer = Double.valueOf(et_amount.getText().toString());
        // Replaces the frame_container content with the supplier list screen and adds it to the
        // back stack under its simple class name, so Back returns here.
        TransferToOutSideSupplierListScreen transferToOutSideSupplierListScreen = new TransferToOutSideSupplierListScreen();
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_container, transferToOutSideSupplierListScreen, transferToOutSideSupplierListScreen.getClass().getSimpleName());
        ft.addToBackStack(transferToOutSideSupplierListScreen.getClass().getSimpleName());
        ft.commit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the amount field is handled; its focus state picks the underline colour,
        // highlighted while editing and grey otherwise.
        if (v == et_amount) {
            if (et_amount.hasFocus()) {
                view_amount.setBackgroundColor(Constants.setColor(activity, R.color.sign_in_color));

            } else {

                view_amount.setBackgroundColor(Constants.setColor(activity, R.color.grey_line));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUIAsPerLastScreen();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();

    }

    /**
     * The receiver and the EventBus subscription are dropped here and again in onDetach and
     * onDestroy; onStart adds both back, so events that arrive while the screen is stopped are not
     * handled by it.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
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

    @Override
    public void onClick(View v) {
        // Only the country label and the transfer button are wired to this listener.
        switch (v.getId()) {
            case R.id.txt_Country_Name:
                showCountryCodeDropDownDialog();
                break;
            case R.id.request_funds_btn:
                executionProcess();
                break;
        }
    }

    private void showCountryCodeDropDownDialog() {
        /**
         * Dialog for country code selection
         */
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        // A fully transparent window background, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        MyTextView txt_Title = (MyTextView) dialog.findViewById(R.id.title_name);
        ListView creditCardList = (ListView) dialog.findViewById(R.id.credit_card_list);

        txt_Title.setText(activity.getString(R.string.select_country));
        // The dialog is shown only when countries exist; otherwise a toast appears and the item
        // listener below is attached to a dialog that is never shown.
        if (countryList != null && countryList.size() > 0) {
            CountryCodeDropDownAdapter adapter = new CountryCodeDropDownAdapter(activity, countryList);
            creditCardList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
        }

        creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes countryList directly because the adapter holds that same
                // list. The name is kept for display and for onResume, and the id is what
                // getSupplierList sends.
                txt_Country_Name.setText(countryList.get(position).get("countryName").toString());
                Info.transfer_outside_country = countryList.get(position).get("countryName").toString();
                Info.transfer_outside_countryId = countryList.get(position).get("id").toString();
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks in a fixed order and reports only the first failure: country, then amount, then
     * supplier types. The country check only asks whether the label has text, which the dropdown
     * or onResume sets. For example, with a country chosen and amount "", the amount toast shows
     * and the field takes focus.
     */
    public boolean validate() {
        boolean isValid = true;

        if (txt_Country_Name.getText().length() == 0) {
            isValid = false;
            Toast.makeText(activity, getString(R.string.please_select_country), Toast.LENGTH_LONG).show();

        } else if (et_amount.getText().length() == 0 || !isValidAmount()) {
            isValid = false;
            et_amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
        } else if (!isAnySupplierSelected()) {
            isValid = false;
            Toast.makeText(activity, getString(R.string.IDS_OUTSIDE_US_SELECT_SUPPLIER), Toast.LENGTH_LONG).show();
        }
        return isValid;
    }

    /**
     * Passes whatever Double.valueOf accepts: "12.50" gives true and "12,50" gives false, so the
     * parse in navigateToSwiftFillForm succeeds for any amount that passed here.
     */
    private boolean isValidAmount() {
        try {
            Double.valueOf(et_amount.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean isAnySupplierSelected() {
        // Returns on the first selected item; a non-empty list with nothing ticked gives false.
        if (supplierTypeList != null && supplierTypeList.size() > 0) {
            for (SupplierTypeList object : supplierTypeList) {
                if (object.isSelected()) {
                    return true;
                }
            }
            return false;
        }
        // with no supplier types to choose from, the check passes
        return true;
    }

    /**
     * Adapter for the country dropdown; each row shows the "countryName" of its map, and the
     * position doubles as the item id.
     */
    public class CountryCodeDropDownAdapter extends BaseAdapter {

        public Activity context;
        public List<Map<String, Object>> list;
        public LayoutInflater inflater;

        public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder holder;
            // A new row inflates its layout and caches the text view in a ViewHolder tag; a
            // recycled row reuses that holder, avoiding another findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                vi = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.dropDownText = (MyTextView) vi
                        .findViewById(R.id.dropdown_text);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The cast holds because the GET_COUNTRY handler builds every entry as a HashMap.
            HashMap<String, Object> country = (HashMap<String, Object>) list.get
                    (position);

            holder.dropDownText.setText(country.get("countryName").toString());

            return vi;
        }

        public class ViewHolder {
            MyTextView dropDownText;
        }
    }

    //WEB SERVICE CALL
    public void getCountryList() {
        // The loading indicator is dismissed in onEventMainThread once a reply tagged
        // "GET_COUNTRY" arrives.
        Utils.showLoading(activity);

        String subURL = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, subURL, null, "GET_COUNTRY");

    }

    /**
     * Called only after a non-empty country list, so supplier types always load second.
     */
    public void getSupplierTypeList() {
        Utils.showLoading(activity);

        String subURL = UrlBuilder.getSupplierTypeList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, subURL, null, "GET_SUPPLIER_TYPE_LIST");

    }

    public void getSupplierList() {
        Utils.showLoading(activity);
        // Puts the ids of the selected supplier types into the shared Info.selectedSupplierTypeId
        // list, emptied first. The list stays empty when supplierTypeList is null.
        Info.selectedSupplierTypeId.clear();
        if (supplierTypeList != null) {
            for (SupplierTypeList object :
                    supplierTypeList) {
                if (object.isSelected()) {
                    Info.selectedSupplierTypeId.add(Integer.valueOf(object.getId()));
                }
            }
        }
        // The body carries the country id chosen in the dropdown, the raw amount text and the
        // selected ids; ticking types with ids 3 and 7 sends [3, 7].
        JSONObject params = JsonBuilder.getSupplierList(Info.transfer_outside_countryId, et_amount.getText().toString(), Info.selectedSupplierTypeId);
        String subURL = UrlBuilder.getSupplierList();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.POST, subURL, params, "GET_SUPPLIER_LIST");
    }

    public void ListOfAccount() {
        Utils.showLoading(activity);

        String subURL = UrlBuilder.getAllAchAccounts();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, Request.Method.GET, subURL, null, "GET_ACCOUNTS");

    }

    private void resetFields() {
        transferMoneyBtn.setEnabled(true);
        txt_Country_Name.setText("");
        et_amount.setText("");
        et_amount.requestFocus();
    }

    // WEB SERVICE  CALL COMPLETED

    @Override
    public void onStart() {
        super.onStart();

        // The unregister comes first because LocalBroadcastManager keeps one entry per
        // registerReceiver call, and unregisterReceiver removes every entry for that receiver; the
        // pair leaves exactly one registration.
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /**
     * This function is used to show the alert dialog
     *
     * @param msg for alert dialog message
     */
    private void showMyDialog(String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage(msg);
        alert.setCancelable(false);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so views are changed
     * directly here. Each branch compares the token, ignoring case, with a request tag plus "
     * True" or " False".
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GET_COUNTRY" + " True")) {
            // A missing or non-boolean "success" leaves this false, so such a reply takes the
            // failure branch.
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                countryList = new ArrayList<>();
                ArrayList<CountryNameList> listname = new ArrayList<>();
                listname = CountryNameList.listFromJson(event.getJsonObject());

                if (listname != null && listname.size() > 0) {
                    for (CountryNameList countryNameList : listname) {
                        Map<String, Object> ll = new HashMap<>();
                        ll.put("id", countryNameList.getId());
                        ll.put("countryName", countryNameList.getCountryName());
                        countryList.add(ll);
                    }
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The error text is parked in Info.response for the alert below; on success with
                // no countries, Info.response keeps whatever it held before.
                Info.response = message;
                countryList = new ArrayList<>();

            }
            Utils.dismissLoading(activity);
            // An empty list, from failure or from no countries, alerts and pops the back stack,
            // leaving this screen; otherwise the list is published to Info.countryList and the
            // supplier type load follows.
            if (countryList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                fm.popBackStack();
            } else {
                Info.countryList = countryList;
                getSupplierTypeList();
            }
            // Cleared so a later alert cannot show this message again.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY" + " False")) {
            // On a failed call only an alert is shown; countryList is unchanged and no supplier
            // types are requested.
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST" + " True")) {
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                supplierTypeList = new ArrayList<>();
                supplierTypeList = SupplierTypeList.listFromJson(event.getJsonObject());
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                supplierTypeList = new ArrayList<>();

            }
            Utils.dismissLoading(activity);
            // As with countries, an empty result alerts and leaves the screen.
            if (supplierTypeList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                fm.popBackStack();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                supplierTypeAdapter.notifyDataSetChanged();
            }
            Info.response = null;
            // Runs on every outcome, rebuilding the adapter over the current supplierTypeList so
            // the recycler shows the newly parsed items.
            setSupplierTypeAdapter();
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST" + " False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST" + " True")) {
            boolean success = false;
            Utils.dismissLoading(activity);
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The parsed suppliers stay in Info.supplierList for the next screen to read.
                Info.supplierList = new ArrayList<>();
                Info.supplierList = SupplierList.listFromJson(event.getJsonObject());
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = message;
                Info.supplierList = new ArrayList<>();

            }
            Utils.dismissLoading(activity);
            // No suppliers keeps the user here with the button enabled again; any suppliers move
            // on to the next screen.
            if (Info.supplierList.size() == 0) {
                transferMoneyBtn.setEnabled(true);
                Utils.showAlert(activity, Info.response);

            } else {
                navigateToSwiftFillForm();
            }
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST" + " False")) {
            // Re-enabled because executionProcess disabled it before the call.
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }
    }

    /*<<<<<<<<<<<<<<<<<<<Fingerprint code Start from here >>>>>>>>>>>>>*/
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            // Only the "message" extra is read, and every message, matched or not, leads on to the
            // refresh and transfer below.
            if (message.equalsIgnoreCase("withFingerprint")) {
            }
            // Refreshes the balances, then runs the same validate-and-query path as the transfer
            // button.
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    /*<<<<<<<<<<<<<<<<<<<Fingerprint code end >>>>>>>>>>>>>*/
    public void setSupplierTypeAdapter() {
        // Each call makes a new LinearLayoutManager and a new adapter over the current
        // supplierTypeList object itself, so the flags on its items are the ones validate and
        // getSupplierList read.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        supplierTypeAdapter = new SupplierTypeAdapter((ArrayList<SupplierTypeList>) supplierTypeList, getActivity());
        recyclerView.setAdapter(supplierTypeAdapter);
    }

}
