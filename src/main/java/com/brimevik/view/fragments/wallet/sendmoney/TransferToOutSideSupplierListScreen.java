/*
 * Shows the wallet's pending and available balances with a list of outside-US transfer suppliers,
 * and moves to the transfer form of the chosen supplier. Supplier data, selection index and
 * balances all live in static fields of Info that other screens share. Pressing proceed, or a
 * "Move_FingerPrint" local broadcast, runs executionProcess, which calls validate and then routes
 * on the substring found in the selected supplier's action page. LinksAsync sends a currency
 * request whose answer comes back through EventBus to onEventMainThread, which fills
 * Info.linkList. The receiver and the EventBus subscription are registered in onCreateView and
 * onStart and removed in onStop, onDetach and onDestroy.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.SupplierList;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.TransferOutSideSupplierListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Lists the suppliers for a transfer outside the US and opens the form of the selected one.
 */
public class TransferToOutSideSupplierListScreen extends Fragment implements View.OnClickListener{

    /**
     * Host activity, cached in onCreateView; the receiver, navigation and lifecycle methods all
     * use it, so they rely on onCreateView having run first.
     */
    private Activity activity;
    private SharedPreferences sharedPreferences;
    private MyTextView pendingBalance;
    private MyTextView availableBalance;
    private MyButton buttonProceedOption;
    private RecyclerView recyclerView;

    private MyTextView txtAccountType;


    /**
     * Local receiver for the "Move_FingerPrint" action: it refreshes the balance labels and then
     * runs the same proceed flow as the button, so the same validation and routing apply.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            message.equalsIgnoreCase("withFingerprint");
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + message);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        // Asks the host, through a local broadcast, to set the header title to "mWallet-" followed
        // by the non-US bank transfer string.
        Intent intent = new Intent("Header");
        // below is the string you want to send
        intent.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS));
        // send the string to update the header
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // now register a broadcast receiver for the FingerPrint
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint,
                new IntentFilter("Move_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_transfer_to_outside_supplier_list, container, false);

        // Opens the private preferences file under this fixed name; the handle is kept in a field.
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);

        ((MainActivity) activity).getPin();


        // The cast on the line above means the host activity has to be a MainActivity, or creating
        // the view fails.
        Constants.setHeaderContent(activity, view,0);

        pendingBalance = view.findViewById(R.id.pending_balance);
        availableBalance = view.findViewById(R.id.available_balance);
        recyclerView = view.findViewById(R.id.recycler_view);

        txtAccountType = view.findViewById(R.id.txtAccountType);

        buttonProceedOption = view.findViewById(R.id.buttonProceedOption);
        buttonProceedOption.setTransformationMethod(null);

        buttonProceedOption.setOnClickListener(this);

        // Builds the list before the connectivity check, so suppliers are shown even when offline;
        // the check only raises an alert.
        setSupplierTypeAdapter();

        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }

        setValues();
        boolean isNeedToGoBack =  Info.isNeedToGoBack;

        return view;
    }


    /**
     *To set values to UI
     */
    private void setValues(){

        // Both balances have to be non-null, since equalsIgnoreCase is called on them. An empty
        // value is written back to Info as "  0.00", so later screens that read Info also see that
        // placeholder.
        if(Info.currentBalance.equalsIgnoreCase("")){
            Info.currentBalance="  0.00";
        }


        if(Info.availableBalance.equalsIgnoreCase("")){
            Info.availableBalance="  0.00";
        }

        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);


    }



    /**
     * Binds a vertical list to Info.supplierList itself, so isAnySupplierSelected and
     * executionProcess later read the selection state from the same SupplierList objects.
     */
    public void setSupplierTypeAdapter() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        TransferOutSideSupplierListAdapter transferOutsideSupplierAdapter = new TransferOutSideSupplierListAdapter(Info.supplierList, getActivity());
        recyclerView.setAdapter(transferOutsideSupplierAdapter);

    }


    /**
     * to update UI as per last screen selection
     */
    private void updateUIAsPerLastScreen() {
        if (Info.transfer_outside_country != null) {
            Info.transfer_outside_country.equalsIgnoreCase("");
        }
    }



    /**
     * Runs only when validate passes, and still rechecks connectivity before leaving the screen.
     * The item is taken at Info.selectedSupplierPos, which this class reads but never sets.
     */
    private void executionProcess(){
        if(validate()){

            if(Connection.CheckInternet(activity)){

                // The checks are case-sensitive and tried in this order, so the first match wins.
                // For example, an action page "ding_topup" goes to the wireless form, and both
                // "union_pay" and "axe_pay" open the Union Pay form. An action page that matches
                // none of them does nothing here, but validate already rejects such a page.
                if(Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding")){
                    navigateToWirelessFillForm();
                }
                else if(Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift")){
                    navigateToSwiftFillForm();
                }
                else if(Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker")){
                    navigateToPayQuickerForm();
                }
                else if(Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay")){
                    navigateToUnionPayFillForm();
                }
                else if(Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")){
                    navigateToUnionPayFillForm();
                }
                else if(Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue")){
                    navigateToSigueForm();
                }

            }
            else {
                Connection.showAlert(activity);
            }
        }
    }


    /**
     * Returns true only when some list entry is flagged selected and the entry at
     * Info.selectedSupplierPos has an action page containing one of the six routed keys. Otherwise
     * it shows a toast and returns false: one asking the user to pick a supplier, or "Coming
     * soon.." for a supplier with no form.
     */
    public boolean validate(){
        boolean result = false;

        if(!isAnySupplierSelected()){
            Toast.makeText(activity, getString(R.string.IDS_OUTSIDE_US_SELECT_ONE_SUPPLIER),Toast.LENGTH_LONG).show();
        }
        else if(!(Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift") || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding")
                || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue") || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker")
                || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay") || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")
                )){
            Toast.makeText(activity, "Coming soon..",Toast.LENGTH_LONG).show();
        }

        else {
            result = true;
        }

        return result;
    }

    /**
     * Returns false for a null or empty list, and when a non-empty list has no entry marked
     * selected.
     */
    private boolean isAnySupplierSelected(){
        boolean result = false;

        // The flag starts false and only turns true on the first selected entry, so a single
        // selected item among many is enough.
        if(Info.supplierList!=null && Info.supplierList.size()>0){
            result = false;

            for(SupplierList supplierList : Info.supplierList){
                if(supplierList.isSelected()){
                    result = true;
                    break;
                }
            }
        }

        return result;
    }



    /**
     * moving to next screen with selected model
     *
     */
    private void navigateToSwiftFillForm() {
        TransferToOutSideUsingSwift transferToOutsideFragment = null;

        transferToOutsideFragment = new TransferToOutSideUsingSwift();

        // Replaces the content of frame_container with the form and pushes the change onto the
        // back stack, using the form's simple class name as both tag and stack name, so Back
        // returns to this list.
        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, transferToOutsideFragment, transferToOutsideFragment.getClass().getSimpleName());
        //to keep the current fragment to backstack
        fragmentTransaction.addToBackStack(transferToOutsideFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }


    /**
     * moving to next screen with selected Union pay
     *
     */
    private void navigateToUnionPayFillForm() {
        // Shared by the "union_pay" and "axe_pay" action pages; no arguments are passed to the
        // form.
        TransferToOutsideUSAUsingUnionPay transferToOutsideFragment = null;
        transferToOutsideFragment = new TransferToOutsideUSAUsingUnionPay();

        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, transferToOutsideFragment, transferToOutsideFragment.getClass().getSimpleName());
        //to keep the current fragment to backstack
        fragmentTransaction.addToBackStack(transferToOutsideFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    private void navigateToWirelessFillForm() {
        TransferToOutSideUsingWireless transferToOutsideFragment = null;
        transferToOutsideFragment = new TransferToOutSideUsingWireless();

        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, transferToOutsideFragment, transferToOutsideFragment.getClass().getSimpleName());
        //to keep the current fragment to backstack
        fragmentTransaction.addToBackStack(transferToOutsideFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Passes the selected supplier's total cost to the form as a string under "totalCost".
     */
    private void navigateToPayQuickerForm() {

        TransferToOutSideUsingPayQuicker transferToOutsideFragment = null;
        transferToOutsideFragment = new TransferToOutSideUsingPayQuicker();

        Bundle bundle=new Bundle();
        bundle.putString("totalCost",String.valueOf(Info.supplierList.get(Info.selectedSupplierPos).getTotalCost()));
        transferToOutsideFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, transferToOutsideFragment, transferToOutsideFragment.getClass().getSimpleName());
        //to keep the current fragment to backstack
        fragmentTransaction.addToBackStack(transferToOutsideFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    private void navigateToSigueForm() {
        TransferToOutSideUsingSigue transferToOutsideFragment = null;
        transferToOutsideFragment = new TransferToOutSideUsingSigue();

        Bundle bundle=new Bundle();
        // String.valueOf turns a null country into the text "null", so the form always gets a
        // value under "country" and "id".
        bundle.putString("country",String.valueOf(Info.transfer_outside_country));
        bundle.putString("id",String.valueOf(Info.transfer_outside_countryId));
        transferToOutsideFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.frame_container, transferToOutsideFragment, transferToOutsideFragment.getClass().getSimpleName());
        //to keep the current fragment to backstack
        fragmentTransaction.addToBackStack(transferToOutsideFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Paired with activityPaused in onPause, so AppData is told when this screen comes to the
        // front and when it leaves.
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
        // The receiver and the EventBus subscription are released here, and again in onDetach and
        // onDestroy.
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
    public void onClick(View view) {
        // Only the proceed button is handled; clicks from any other view are ignored.
        switch (view.getId()){
            case R.id.buttonProceedOption:
                executionProcess();
                break;
        }
    }

    /**
     * Shows the loading indicator and sends a GET for the available currencies with the tag
     * "GET_AVAILABLE_CURRENCIES". The result arrives later as a CustomEvent whose token is that
     * tag followed by " True" or " False".
     */
    public void LinksAsync() {

        Utils.showLoading(activity);

        String url = UrlBuilder.getAvailableCurrencies();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader
                (activity, Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCIES");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with EventBus here and unregisters in onStop, so events are delivered only
        // while the fragment is started. The receiver is removed before it is added again, which
        // keeps a restart from leaving a second registration that would deliver each broadcast
        // twice.
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /**
     * Builds a dialog that can't be cancelled by touching outside it or pressing Back; its Ok
     * button only dismisses it.
     */
    private void showMyDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    /**
     * With greenrobot EventBus, a method of this name is called on the main thread, so it can
     * touch views and show toasts directly.
     */
    public void onEventMainThread(CustomEvent customEvent) {

        // Matches the token built from the tag that LinksAsync sends; " True" means a response
        // came back, while " False" carries an error message from the call manager.
        if (customEvent.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES" + " True")) {
            Utils.dismissLoading(activity);

            boolean isSuccess = false;

            try {
                // A missing or non-boolean "success" key throws and leaves isSuccess false, which
                // sends the response down the error branch.
                isSuccess = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // treated as a failed response
            }

            if (isSuccess) {

                // Info.linkList is replaced on every successful response, so an empty or missing
                // currency array leaves it empty rather than keeping older entries.
                Info.linkList = new ArrayList<>();

                ArrayList<CountryCurrency> countryCurrencyArrayList = CountryCurrency.listFromJson(customEvent.getJsonObject());

                if (countryCurrencyArrayList != null && countryCurrencyArrayList.size() > 0) {

                    for (CountryCurrency countryCurrency : countryCurrencyArrayList) {
                        // Each currency becomes a two-key map, with "value" holding the currency
                        // symbol and "text" holding the symbol text, in the order the JSON gave
                        // them.
                        Map<String, Object> data = new HashMap<>();
                        String value = countryCurrency.getCurrencySymbol();
                        String text = countryCurrency.getCurrencySymbolText();

                        data.put("value", value);
                        data.put("text", text);
                        Info.linkList.add(data);
                    }
                }
            } else {
                String message = "";

                try {
                    message = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // no error message in the response
                }

                // A non-empty "errorMessage" from the server replaces Info.response before the
                // toast. Without one, the toast shows whatever Info.response already held.
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;
                }

                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }

            Utils.dismissLoading(activity);
            // Clears Info.response after each handled response, so an old message is not shown for
            // a later failure.
            Info.response = null;

        } else if (customEvent.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES" + " False")) {
            // On a failed call, the message carried by the event is shown to the user and the
            // loading indicator is dismissed.
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        }

    }

}
