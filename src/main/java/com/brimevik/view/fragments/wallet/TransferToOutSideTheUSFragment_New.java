/*
 * Lets the user pick a destination country, enter an amount and choose supplier types, then
 * fetches matching suppliers and opens the supplier list screen. Creating the view requests the
 * country list. A successful, non-empty country reply then triggers the supplier-type request,
 * while an empty reply of either kind shows an alert and pops the back stack. Server replies
 * arrive as CustomEvent objects through EventBus in onEventMainThread, matched by request tag plus
 * " True" or " False". Selections, amount, supplier ids, supplier list and balances are shared
 * with other screens through static fields on Info.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.brimevik.view.adapters.SupplierTypeAdapter_New;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideSupplierListScreen_New;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the transfer button and the country label. It is also the focus listener
 * of the amount field, but that callback does nothing.
 */
public class TransferToOutSideTheUSFragment_New extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {

    // Field Name Variable
    private MyTextView txt_Country_Name, pageTitle, pendingBalance, availableBalance, txt_currentBal, myTextView2;
    private MyButton transferMoneyBtn;
    private MyEditText et_amount;
    private Activity activity;
    private SharedPreferences sharedPreferences;
    /**
     * Each map holds an "id" and a "countryName" entry built from the GET_COUNTRY reply. It stays
     * null until that reply arrives, and the dropdown reads it by position.
     */
    private List<Map<String, Object>> countryList;

    LinearLayout lv_debit;
    private View  view_select_country, view_amount;
    RelativeLayout rv_logo;
    LinearLayout strip_layout;

    private RecyclerView recyclerView;
    /**
     * Stays null until a GET_SUPPLIER_TYPE_LIST reply is handled. validate and getSupplierList
     * read the selected flag of each item, which the adapter built over this list presumably
     * toggles.
     */
    private List<SupplierTypeList> supplierTypeList;
    private SupplierTypeAdapter_New supplierTypeAdapter;
    private boolean isAnySupplierSelected = false;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Broad cast receiver
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

        // Runs when a "Move_FingerPrint" local broadcast arrives while the receiver is registered.
        // It refreshes the balance text and then goes through the same validation and supplier
        // request path as the transfer button.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must carry a "message" string extra, because the next line calls a
            // method on the value.
            String str_receive = intent.getStringExtra("message");
            if (str_receive.equalsIgnoreCase("withFingerprint")) {

            }
            setValues();
            executionProcess();

            LogFile.d("receiver", "Got message: " + str_receive);
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cached once and used by every method here, including the receiver and the event handler.
        activity = super.getActivity();

        View view = inflater.inflate(R.layout.fragment_transfer_to_outside_us_new, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        ((MainActivity) activity).getPin();
        boolean isNeedToGoBack = Info.isNeedToGoBack;
        Constants.setHeaderContent(activity, view, 0);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS), true));

        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);

        recyclerView = view.findViewById(R.id.recycler_view);
        txt_Country_Name = (MyTextView) view.findViewById(R.id.txt_Country_Name);
        myTextView2 = (MyTextView) view.findViewById(R.id.myTextView2);
        txt_currentBal = (MyTextView) view.findViewById(R.id.txt_currentBal);

        txt_currentBal.setText(activity.getApplicationContext().getString(R.string.IDS_CURRENT_BALANCE) + ":");

        // Replaces the "[%#]" placeholder in the subtitle with the stored MCASH_NAME preference,
        // or with nothing if that preference is not set.
        myTextView2.setText(getActivity().getResources().getString(R.string.IDS_NON_US_BANK_SUBTITLE).replace("[%#]", Info.getPreferenceItem(activity.getBaseContext(), "MCASH_NAME", "")));

        et_amount = (MyEditText) view.findViewById(R.id.et_amount);
        transferMoneyBtn = (MyButton) view.findViewById(R.id.request_funds_btn);
        strip_layout = (LinearLayout) view.findViewById(R.id.strip_layout);
        lv_debit = (LinearLayout) view.findViewById(R.id.lv_debit);

        view_select_country = view.findViewById(R.id.view_select_country);

        et_amount.setOnFocusChangeListener(this);

        txt_Country_Name.setOnClickListener(this);
        // At this point supplierTypeList is still null. The adapter is rebuilt once supplier types
        // arrive.
        setSupplierTypeAdapter();

        // Clearing the transformation stops the theme from altering the label, for example by
        // forcing all caps, so the text shows as written.
        transferMoneyBtn.setTransformationMethod(null);
        transferMoneyBtn.setOnClickListener(this);

        // When offline, only the alert is shown and no country list is requested. Opening the
        // dropdown later then only shows the "no country" toast.
        if (!Connection.CheckInternet(activity)) {

            Connection.showAlert(activity);
        } else {
            getCountryList();
        }
        setValues();

        dynamicColorChanges();

        AppData.activityResumed();

        return view;
    }


    /**
     * Turns empty static balances into "  0.00", with two leading spaces, so the label is never
     * blank. Only availableBalance is shown, and it goes into the pendingBalance view.
     */
    private void setValues() {
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        pendingBalance.setText(Info.availableBalance);
    }


    /**
     * Refills the view from the values saved in Info when the user comes back to this screen. An
     * amount of 0 means none was saved. A saved 25.5 shows as "25.5", and 100 shows as "100.0"
     * because String.valueOf formats a double.
     */
    private void updateUIAsPerLastScreen() {
        if (Info.transfer_outside_country != null && !Info.transfer_outside_country.equalsIgnoreCase("")) {
            txt_Country_Name.setText(Info.transfer_outside_country);
        }

        if (Info.amountToTransfer != 0) {
            et_amount.setText(String.valueOf(Info.amountToTransfer));
            // Puts the cursor after the restored text.
            et_amount.setSelection(et_amount.getText().length());
        }

    }

    /**
     * Validation comes first. The button is then disabled so repeated taps do not send duplicate
     * requests, and both GET_SUPPLIER_LIST outcomes in onEventMainThread enable it again.
     */
    private void executionProcess() {
        if (validate()) {
            if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                transferMoneyBtn.setEnabled(false);
                getSupplierList();
            } else {
                Connection.showAlert(activity);
            }
        }
    }

    // Stores the amount and opens the supplier list screen
    private void navigateToSwiftFillForm() {

        // Saved so that onResume can refill the field when the user comes back. validate() checks
        // that the text parses as a number.
        Info.amountToTransfer = Double.valueOf(et_amount.getText().toString());
        TransferToOutSideSupplierListScreen_New swiftFillFormFragment = new TransferToOutSideSupplierListScreen_New();
        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity)
                .getSupportFragmentManager().beginTransaction();
        // Replacing the fragment while adding it to the back stack lets Back return here, where
        // onResume restores the saved country and amount.
        fragmentTransaction.replace(R.id.frame_container, swiftFillFormFragment,
                swiftFillFormFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(swiftFillFormFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs after creation and after returning from the supplier list screen.
        updateUIAsPerLastScreen();

        AppData.activityResumed();

    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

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
        // Dispatches by view id. The transfer button starts the supplier request, and the country
        // label opens the picker.
        switch (v.getId()) {
            case R.id.request_funds_btn:
                executionProcess();
                break;
            case R.id.txt_Country_Name:
                showCountryCodeDropDownDialog();

                break;


            default:
                break;

        }

    }

    /**
     * Show country code drop down dialog
     */
    private void showCountryCodeDropDownDialog() {

        // A new dialog is built on every tap, so it always reflects the current countryList.
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        // A transparent window background lets the rounded or shaped background of the layout show
        // without the default dialog frame.
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        MyTextView titleName = (MyTextView) dropDownDialog
                .findViewById(R.id.title_name);
        ListView creditCardList = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        titleName.setText(activity.getString(R.string.select_country));

        // Check country list is not null and having size > 0 then set
        if (countryList != null && countryList.size() > 0) {

            CountryCodeDropDownAdapter dropDownAdapter = new CountryCodeDropDownAdapter(activity, countryList);
            creditCardList.setAdapter(dropDownAdapter);
            dropDownAdapter.notifyDataSetChanged();
            dropDownDialog.show();

        } else {
            // Reached when the app was offline at start, when the country reply has not arrived
            // yet, or when the reply was empty.
            Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
        }
        // Country click listener
        creditCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
                // The position indexes countryList directly because the adapter was built over
                // that same list. Both name and id go to Info, and the id is later sent in
                // getSupplierList.
                txt_Country_Name.setText(countryList.get(position).get("countryName").toString());

                Info.transfer_outside_country = countryList.get(position).get("countryName").toString();
                Info.transfer_outside_countryId = countryList.get(position).get("id").toString();
                dropDownDialog.dismiss();
            }
        });

    }


    // validate method.......
    public boolean validate() {
        // Checks run in order: country, then amount, then supplier. The first failure shows a
        // toast and returns false. The country check looks only at the label text, so a name
        // restored from Info in onResume also passes.
        if (txt_Country_Name.getText().length() == 0) {
            Toast.makeText(activity, getString(R.string.please_select_country), Toast.LENGTH_LONG).show();
            return false;
        } else if (et_amount.getText().length() == 0 || !isNumber(et_amount.getText().toString())) {
            et_amount.requestFocus();
            Toast.makeText(activity, getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_LONG).show();
            return false;
        } else if (!isAnySupplierSelected()) {
            Toast.makeText(activity, getString(R.string.IDS_OUTSIDE_US_SELECT_SUPPLIER), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Accepts any text that Double.valueOf can parse and rejects the rest by catching
     * NumberFormatException.
     */
    private boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns true while the type list is null or empty, so a selection is required only once
     * types have loaded. For a list of A unselected and B selected, the loop stops at B and
     * returns true.
     */
    private boolean isAnySupplierSelected() {
        boolean isAnyselected = true;

        if (supplierTypeList != null && supplierTypeList.size() > 0) {
            isAnyselected = false;
            for (SupplierTypeList supplierTypeListItems : supplierTypeList) {
                if (supplierTypeListItems.isSelected()) {
                    isAnyselected = true;
                    break;
                }
            }
        }

        return isAnyselected;
    }


    /**
     * Requests the country list
     */
    public void getCountryList() {
        // The spinner is dismissed in onEventMainThread when the GET_COUNTRY reply arrives.
        Utils.showLoading(activity);

        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_COUNTRY");
    }

    /**
     * Requests the supplier type list
     */
    public void getSupplierTypeList() {
        Utils.showLoading(activity);

        String url = UrlBuilder.getSupplierTypeList();
        // The tag "GET_SUPPLIER_TYPE_LIST" identifies the reply in onEventMainThread. This request
        // is sent only after a non-empty country list has loaded.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_SUPPLIER_TYPE_LIST");
    }

    /**
     * Requests the supplier list for the selected country, amount and supplier types
     */
    public void getSupplierList() {
        Utils.showLoading(activity);
        // The shared id list is cleared first so ids from an earlier request do not pile up. It is
        // then refilled with the currently selected types.
        Info.selectedSupplierTypeId.clear();
        if (supplierTypeList != null) {
            for (SupplierTypeList supplierTypeListItems : supplierTypeList) {
                if (supplierTypeListItems.isSelected()) {
                    Info.selectedSupplierTypeId.add(supplierTypeListItems.getId());
                }
            }
        }
        // The amount is sent as the raw field text, which validate has already checked as numeric.
        JSONObject jsonObj = JsonBuilder.getSupplierList(Info.transfer_outside_countryId, et_amount.getText().toString(), Info.selectedSupplierTypeId);

        String url = UrlBuilder.getSupplierList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObj, "GET_SUPPLIER_LIST");
    }


    /**
     * Requests all ACH accounts
     */
    public void ListOfAccount() {
        Utils.showLoading(activity);

        String url = UrlBuilder.getAllAchAccounts();
        // Uses the same request call as the other requests, tagged "GET_ACCOUNTS".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_ACCOUNTS");
    }

    private void resetFields() {
        // Re-enables the button and clears the country label and amount, then focuses the amount
        // field.
        transferMoneyBtn.setEnabled(true);
        txt_Country_Name.setText("");

        et_amount.setText("");
        et_amount.requestFocus();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered each time the fragment starts. It is unregistered in onStop, and again in
        // onDetach and onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        // greenrobot EventBus delivers events to methods named onEventMainThread on the UI thread,
        // so the handler below can update views directly.
        EventBus.getDefault().register(this);
    }

    /**
     * Show My Dialog
     *
     * @param msg - message
     */
    private void showMyDialog(String msg) {
        // Builds a non-cancelable alert whose only button, "Ok", dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    /*
     * Event subscribes all the response from server
     */
    public void onEventMainThread(CustomEvent event) {
        // A " True" tag means a response body arrived, and its "success" flag decides the outcome.
        // A " False" tag carries an error message from the event instead. If "success" is missing
        // or is not a boolean, the JSONException is caught and the reply counts as a failure.
        if (event.getToken().equalsIgnoreCase("GET_COUNTRY" + " " + "True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                isSuccess = false;
            }

            if (isSuccess) {
                // The list is rebuilt from scratch on each reply, so a second reply replaces the
                // countries rather than appending to them.
                countryList = new ArrayList<Map<String, Object>>();
                ArrayList<CountryNameList> countryNameList = CountryNameList.listFromJson(event.getJsonObject());

                // CHECK COUNTRY LIST IS NOT NULL
                if (countryNameList != null && countryNameList.size() > 0) {
                    for (CountryNameList listItems : countryNameList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("id", listItems.getId());
                        map.put("countryName", listItems.getCountryName());
                        countryList.add(map);
                        map = null;
                    }
                }

            } else {
                String errorMsg = "";
                try {
                    // On failure, "errorMessage" is kept in Info.response for the alert below. If
                    // it is missing, the alert text is empty.
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMsg = "";
                }
                Info.response = errorMsg;
                countryList = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // An empty list, whether from failure or from a reply with no countries, shows the
            // alert and leaves the screen by popping the back stack. Otherwise the list is
            // published to Info.countryList and the supplier-type request follows.
            if (countryList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                fragmentManager.popBackStack();
            } else {
                Info.countryList = countryList;

                getSupplierTypeList();
            }

            // Cleared so the error text of this reply is not reused by a later alert.
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY" + " " + "False")) {
            Utils.dismissLoading(activity);
            // A failed call only shows the error. The screen stays open and no further request is
            // made.
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST" + " " + "True")) {
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                isSuccess = false;
            }

            if (isSuccess) {
                supplierTypeList = new ArrayList<SupplierTypeList>();
                // On success the parsed list replaces the empty list assigned just before it.
                supplierTypeList = SupplierTypeList.listFromJson(event.getJsonObject());
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMsg = "";
                }
                Info.response = errorMsg;
                supplierTypeList = new ArrayList<>();
            }
            Utils.dismissLoading(activity);
            // Follows the same rule as countries: an empty type list shows the alert and pops the
            // back stack.
            if (supplierTypeList.size() == 0) {
                Utils.showAlert(activity, Info.response);
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                fragmentManager.popBackStack();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                supplierTypeAdapter.notifyDataSetChanged();
            }

            Utils.dismissLoading(activity);
            Info.response = null;
            // Builds a new adapter around the list assigned above. The adapter created in
            // onCreateView still holds the earlier, possibly null, list.
            setSupplierTypeAdapter();
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_TYPE_LIST" + " " + "False")) {
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST" + " " + "True")) {
            Utils.dismissLoading(getActivity());
            // Re-enables the button that executionProcess disabled, whatever this reply contains.
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            boolean isSuccess = false;
            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                isSuccess = false;
            }

            if (isSuccess) {
                Info.supplierList = new ArrayList<SupplierList>();
                Info.supplierList = SupplierList.listFromJson(event.getJsonObject());
            } else {
                String errorMsg = "";
                try {
                    errorMsg = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errorMsg = "";
                }
                Info.response = errorMsg;
                Info.supplierList = new ArrayList<SupplierList>();

            }
            Utils.dismissLoading(activity);
            // When no suppliers come back, "errorMessage" is read again from the body. If it is
            // absent, the exception is caught and printed and no alert appears.
            if (Info.supplierList.size() == 0) {
                try {
                    Info.response = event.getJsonObject().getString("errorMessage");
                    Utils.showAlert(activity, Info.response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only a non-empty supplier list moves on. navigateToSwiftFillForm then saves the
                // amount in Info.
                navigateToSwiftFillForm();
            }

            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_SUPPLIER_LIST" + " " + "False")) {
            Utils.dismissLoading(getActivity());
            // A failed call also re-enables the button so the user can try again.
            transferMoneyBtn.setEnabled(true);
            Utils.dismissLoading(activity);
            Utils.showAlert(activity, event.getErrorMessage());
        }
    }

    // Inner Class
    public class CountryCodeDropDownAdapter extends BaseAdapter {
        public Activity context;
        public LayoutInflater inflater;
        public List<Map<String, Object>> list;

        /**
         * Keeps a reference to the same list passed in, which is countryList, so rows and
         * positions match the click handler.
         */
        public CountryCodeDropDownAdapter(Activity context, List<Map<String, Object>> list) {
            // copy the context
            this.context = context;

            // Inflator service
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id, because the maps carry no numeric key of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates the layout and stores its text view in the tag. A recycled row
            // reuses the stored view instead of looking it up again.
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                viewHolder.bt = (MyTextView) convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // The cast holds because onEventMainThread fills countryList only with HashMap
            // instances.
            HashMap<String, Object> map = (HashMap<String, Object>) list
                    .get(position);
            viewHolder.bt.setText(map.get("countryName").toString());


            viewHolder = null;
            return convertView;
        }

        public class ViewHolder {
            MyTextView bt;

        }
    }

    public void setSupplierTypeAdapter() {
        // The grid set on the next line replaces this horizontal manager, so supplier types appear
        // in two columns.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // On the first call, from onCreateView, the list passed here is null.
        supplierTypeAdapter = new SupplierTypeAdapter_New((ArrayList<SupplierTypeList>) supplierTypeList, getActivity());
        recyclerView.setAdapter(supplierTypeAdapter);
    }


    public void dynamicColorChanges() {
        // Reads the "BGColor" preference and compares it without regard to case. A missing or
        // unmatched value falls through to blue. For example, "red" selects button_design_red, a
        // #FF0000 strip and debit area, and white button text.
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck(R.drawable.button_design_black, "#000000", "#ffffff");
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck(R.drawable.button_design_red, "#FF0000", "#ffffff");
            LogFile.e("Color : ", "Red");

        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck(R.drawable.btn_background_border_green, "#008000", "#ffffff");
            LogFile.e("Color : ", "Green");

        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck(R.drawable.button_design_lime, "#1ad800", "#ffffff");
            LogFile.e("Color : ", "Lime");

        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck(R.drawable.button_design_purple, "#374185", "#ffffff");
            LogFile.e("Color : ", "Purple");

        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            dynamicCheck(R.drawable.button_design_kinesisblue, "#283655", "#ffffff");
        } else {
            dynamicCheck(R.drawable.button_design_blue, "#0000FF", "#ffffff");
            LogFile.e("Color : ", "Blue");

        }
    }


    /**
     * Applies the chosen drawable to the button and one background color to both the strip and the
     * debit layout. Color.parseColor throws on malformed strings, and every caller passes #RRGGBB
     * values.
     */
    public void dynamicCheck(int drawableId, String bgColor, String textColor) {
        transferMoneyBtn.setBackgroundResource(drawableId);
        transferMoneyBtn.setTextColor(Color.parseColor(textColor));
        strip_layout.setBackgroundColor(Color.parseColor(bgColor));
        lv_debit.setBackgroundColor(Color.parseColor(bgColor));
    }

}
