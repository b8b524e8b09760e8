/*
 * Shows the list of suppliers for sending money outside the US and routes the user to the transfer
 * form that matches the chosen one. The list is drawn from the shared Info.supplierList, and row
 * taps come back through getItem to mark a selection. The Proceed button, or a "Move_FingerPrint"
 * local broadcast, runs validation and then replaces the main container with the matching form
 * fragment, keyed by substrings of the selected entry's action page. A currency lookup sends its
 * request with a tag, and onEventMainThread turns the tagged reply into Info.linkList. Colours
 * follow the stored "BGColor" preference.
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
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.brimevik.view.adapters.TransferOutSideSupplierListAdapter_New;
import com.brimevik.view.dashboard.OnItemSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment Show the Outside USA Supplier List
 */
public class TransferToOutSideSupplierListScreen_New extends Fragment implements View.OnClickListener , OnItemSelection {
    /**
     * Host activity cached in onCreateView and used by every later method, including the receiver
     * unregistering in the lifecycle callbacks.
     */
    private Activity activity;
    private SharedPreferences sharedPreferences;
    private RecyclerView recyclerView;
    /**
     * Of these, pendingBalance is filled from Info.availableBalance by setValues. pageTitle and
     * txt_currentBal get fixed strings.
     */
    private MyTextView availableBalance, pageTitle,  pendingBalance,txtAccountType,txt_currentBal;
    private MyButton buttonProceedOption;
    /**
     * Created in setSupplierTypeAdapter. getItem uses it, so a selection callback can only be
     * handled after onCreateView has run.
     */
    TransferOutSideSupplierListAdapter_New adapter;
    RelativeLayout rv_logo;
    LinearLayout strip_layout,lv_mcn;

    /**
     * The host must be a MainActivity, because the view is set up with a cast to it before getPin
     * is called. Steps are ordered so that each view is found before it is used: the adapter needs
     * recyclerView, dynamicColorChanges needs the button and both strips, and setValues needs
     * pendingBalance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();
        Intent headerMessage = new Intent("Header");
        headerMessage.putExtra("message", "mWallet-");
        // Sends the header text to listeners of the "Header" action before the layout is even
        // inflated.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerMessage);
        // The first registration of the receiver. onStart unregisters and registers it again, so
        // it ends up registered only once.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
        View view = inflater.inflate(R.layout.fragment_transfer_to_outside_supplier_list_new, container, false);
        sharedPreferences = activity.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        ((MainActivity) activity).getPin();
        Constants.setHeaderContent(activity, view, 9);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(activity.getResources().getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS), true));
        strip_layout=(LinearLayout) view.findViewById(R.id.strip_layout);
        lv_mcn=(LinearLayout) view.findViewById(R.id.lv_mcn);
        pendingBalance = view.findViewById(R.id.pending_balance);
        recyclerView = view.findViewById(R.id.recycler_view);
        txtAccountType = view.findViewById(R.id.txtAccountType);
        txt_currentBal = view.findViewById(R.id.txt_currentBal);
        txt_currentBal.setText(activity.getApplicationContext().getString(R.string.IDS_CURRENT_BALANCE)+":");
        buttonProceedOption = (MyButton) view.findViewById(R.id.buttonProceedOption);
        buttonProceedOption.setTransformationMethod(null);
        buttonProceedOption.setOnClickListener(this);
        // Binds the list before the connectivity check, so rows show even when offline; the alert
        // only warns.
        setSupplierTypeAdapter();
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        }
        dynamicColorChanges();
        setValues();
        return view;
    }

    /**
     * Replaces an empty balance string with "  0.00" (two leading spaces). Both fields must be
     * non-null, since equalsIgnoreCase is called on them. Only the available balance is shown
     * here; the current balance is just normalised.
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
     * Reacts to the "Move_FingerPrint" local broadcast by refreshing the balance and then running
     * the same proceed path as the button. The intent must carry a "message" extra, because
     * equalsIgnoreCase is called on it.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (message.equalsIgnoreCase("withFingerprint")) {
            }
            setValues();
            executionProcess();
            LogFile.d("receiver", "Got message: " + message);

        }
    };

    /**
     * Passes this fragment to the adapter as the OnItemSelection listener, so a row selection
     * calls getItem with the row position.
     */
    public void setSupplierTypeAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
         adapter = new TransferOutSideSupplierListAdapter_New(Info.supplierList, getActivity(), this);
        recyclerView.setAdapter(adapter);
    }


    private void updateUIAsPerLastScreen() {
        if (Info.transfer_outside_country != null && !Info.transfer_outside_country.equalsIgnoreCase("")) {
        }

    }


    /**
     * Move to the Next Screen
     */
    private void executionProcess() {
        // Validation runs first, so an empty or unsupported selection shows a toast and nothing
        // navigates.
        if (validate()) {
            // Connectivity is checked again at proceed time, because the check in onCreateView
            // only warns.
            if (Boolean.valueOf(Connection.CheckInternet(activity))) {
                // Branches are tried in order with case-sensitive contains, so an action page
                // holding two keys goes to whichever key is tested first. The last two keys both
                // lead to the same form. These six keys match the six that validate accepts, so
                // every validated selection reaches a branch.
                if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding")) {
                    navigateToWirelessFillForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift")) {
                    navigateToSwiftFillForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker")) {
                    navigateToPayQuickerForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue")) {
                    navigateToSigueForm();
                }else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay")) {
                    navigateToUnionPayFillForm();
                } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")) {
                    navigateToUnionPayFillForm();
                }
            } else {
                Connection.showAlert(activity);
            }
        }

    }


    /**
     * Validate the Selection
     */
    public boolean validate() {
        // Starts false, so only the branch that accepts one of the six known action-page keys
        // returns true.
        boolean validate = false;
        if (!isAnySupplierSelected()) {
            Toast.makeText(activity, getString(R.string.IDS_OUTSIDE_US_SELECT_ONE_SUPPLIER), Toast.LENGTH_LONG).show();
        } else if (Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Swift") || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("ding") || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("payquicker") || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("Sigue") || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("union_pay") || Info.supplierList.get(Info.selectedSupplierPos).getActionPage().contains("axe_pay")) {
            validate = true;
        } else {
            // A selected supplier whose action page has none of the known keys gets this toast
            // instead of a form.
            Toast.makeText(activity, "Coming soon..", Toast.LENGTH_LONG).show();
        }
        return validate;
    }


    private boolean isAnySupplierSelected() {
        // A null or empty supplier list counts as not selected (false), as does a non-empty list
        // with no selected item.
        boolean isAnySupplierSelected = false;
        if (Info.supplierList != null && Info.supplierList.size() > 0) {
            // Stops at the first entry whose flag is set; how many entries are selected does not
            // matter.
            for (SupplierList supplierList : Info.supplierList) {
                if (supplierList.isSelected()) {
                    return true;
                }
            }
            isAnySupplierSelected = false;
        }
        return isAnySupplierSelected;
    }


    /**
     * STEP 1 : Navigate to the Union Pay Fill Form
     */
    private void navigateToUnionPayFillForm() {
        // Each navigate method replaces the content of frame_container and adds the transaction to
        // the back stack under the fragment's simple class name, so Back returns to this list.
        // commit must run before the activity saves its state.
        TransferToOutsideUSAUsingUnionPay fragment = new TransferToOutsideUSAUsingUnionPay();
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }
    /**
     * STEP 1 : Navigate to the Swift Fill Form
     */
    private void navigateToSwiftFillForm() {
        TransferToOutSideUsingSwift fragment = new TransferToOutSideUsingSwift();
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }


    /**
     * STEP 1 : Navigate to the Wireless Fill Form
     */
    private void navigateToWirelessFillForm() {
        TransferToOutSideUsingWireless fragment = new TransferToOutSideUsingWireless();
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }


    /**
     * STEP 2 : Navigate to the PayQuicker Fill Form
     */
    private void navigateToPayQuickerForm() {
        Fragment fragment = new TransferToOutSideUsingPayQuicker();
        Bundle args = new Bundle();
        // Sends the selected supplier's total cost as a string under "totalCost".
        args.putString("totalCost", String.valueOf(Info.supplierList.get(Info.selectedSupplierPos).getTotalCost()));
        fragment.setArguments(args);
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();

    }

    /**
     * STEP 2 : Navigate to the Sigue Fill Form
     */
    private void navigateToSigueForm() {
        Fragment fragment = new TransferToOutSideUsingSigue();
        Bundle args = new Bundle();
        // String.valueOf turns a null country into the text "null" rather than leaving the
        // argument out.
        args.putString("country", String.valueOf(Info.transfer_outside_country));
        args.putString("id", String.valueOf(Info.transfer_outside_countryId));
        fragment.setArguments(args);
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause, so AppData is told each time this screen's
        // visibility changes.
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
        // onStop, onDetach and onDestroy all unregister the receiver. Unregistering a receiver
        // that is not registered with LocalBroadcastManager does nothing.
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
        // Only the proceed button is wired to this listener. Other ids fall through with no
        // action.
        switch (v.getId()) {
            case R.id.buttonProceedOption:
                executionProcess();
                break;
        }
    }

    public void LinksAsync() {
        // A loading indicator stays up until onEventMainThread dismisses it for this request's
        // reply.
        Utils.showLoading(activity);
        String url = UrlBuilder.getAvailableCurrencies();
        // The tag "GET_AVAILABLE_CURRENCIES" is the one onEventMainThread matches, followed by "
        // True" for a reply and " False" for a failed call.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCIES");

    }
    @Override
    public void onStart() {
        super.onStart();
        // Registers with EventBus on each start. onStop unregisters, so events are handled only
        // while the fragment is started.
        EventBus.getDefault().register(this);
        // Unregistering first removes the registration made in onCreateView. LocalBroadcastManager
        // would otherwise keep both and deliver each broadcast twice.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    private void showMyDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
    /**
     * Get the response form the server and pass the control accordingly
     * @param customEvent is the object
     */
    public void onEventMainThread(CustomEvent customEvent) {
        // EventBus delivers onEventMainThread on the main thread, so the views and toasts here can
        // be touched directly. Events with other tokens are ignored.
        if (customEvent.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(activity);
            JSONObject responseJsonObject = customEvent.getJsonObject();
            boolean success = false;
            try {
                // If "success" is missing or not a boolean, it stays false and the reply takes the
                // error branch.
                success = responseJsonObject.getBoolean("success");
            } catch (JSONException e) {

            }
            if (success) {
                // The list is replaced even when the reply holds no currencies, leaving it empty
                // rather than stale.
                Info.linkList = new ArrayList<>();
                ArrayList<CountryCurrency> countryCurrenciesList = CountryCurrency.listFromJson(responseJsonObject);
                if (countryCurrenciesList != null && countryCurrenciesList.size() > 0) {
                    for (CountryCurrency objLinkCategory : countryCurrenciesList) {
                        Map<String, Object> linkCategoryMap = new HashMap<String, Object>();
                        String currencySymbol = objLinkCategory.getCurrencySymbol();
                        String currencySymbolText = objLinkCategory.getCurrencySymbolText();
                        // Each currency becomes a map whose "value" is the currency symbol and
                        // whose "text" is its symbol text.
                        linkCategoryMap.put("value", currencySymbol);
                        linkCategoryMap.put("text", currencySymbolText);
                        Info.linkList.add(linkCategoryMap);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    errorMessage = responseJsonObject.getString("errorMessage");
                } catch (JSONException e) {

                }
                // With no "errorMessage" in the reply, the toast shows whatever Info.response
                // already held.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
            // Cleared after either outcome, so the next reply's toast does not reuse this message.
            Info.response = null;


        } else if (customEvent.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES False")) {
            // On a failed call, the message comes from the event itself rather than from a JSON
            // body.
            String errorMessage = customEvent.getErrorMessage();
            Utils.showMessage(activity, errorMessage);
            Utils.dismissLoading(activity);
        }
    }

    /**
     * The item must be an Integer row position. Any other type throws ClassCastException at the
     * cast.
     */
    @Override
    public <T> void getItem(T t) {
    /**
     * get the selected item and pass the flag to manupaulate the view accordingly
     */
        adapter.setSelected((Integer) t);
    }
    /**
     * Compares the "BGColor" preference case-insensitively, reading it again for each test. An
     * unset preference (the "" default) or any unlisted value falls to the last branch. For
     * example, "red" or "RED" both take the Red branch, while "Orange" takes the last one.
     */
    public void dynamicColorChanges()
    {
        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            dynamicCheck(R.drawable.button_design_black,"#000000","#ffffff");
            LogFile.e("Color : ", "Black");
        }
        else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            dynamicCheck(R.drawable.button_design_red,"#FF0000","#ffffff");
            LogFile.e("Color : ", "Red");
        }  else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            dynamicCheck(R.drawable.btn_background_border_green,"#008000","#ffffff");
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            dynamicCheck(R.drawable.button_design_lime,"#1ad800","#ffffff");
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            dynamicCheck(R.drawable.button_design_purple,"#374185","#ffffff");
            LogFile.e("Color : ", "Purple");
        }
        else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            dynamicCheck(R.drawable.button_design_kinesisblue,"#283655","#ffffff");
        }
        else {
            dynamicCheck(R.drawable.button_design_blue,"#0000FF","#ffffff");
            LogFile.e("Color : ", "Blue");
        }
    }
    /**
     * The first colour string paints both strip_layout and lv_mcn, and the second sets the button
     * text. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void dynamicCheck(int button_design, String headcolor, String color){
        buttonProceedOption.setBackgroundResource(button_design);
        buttonProceedOption.setTextColor(Color.parseColor(color));
        strip_layout.setBackgroundColor(Color.parseColor(headcolor));
        lv_mcn.setBackgroundColor(Color.parseColor(headcolor));
    }
}
