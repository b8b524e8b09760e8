/*
 * Runs a mobile top-up transfer to another country, from picking a country through to posting the
 * payment. onCreateView requests the country list and the opening balance. Verify then loads
 * providers for the entered mobile number, a provider pick loads its products, and a product pick
 * loads its send values. Send posts the transfer. Replies come back through the EventBus as tagged
 * events in onEventMainThread, which fill the shared Info lists that each pick dialog shows. The
 * fields strCountryID, providerCode, productcode and sendValueCode carry each choice into the next
 * request.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCurrency;
import com.brimevik.model.CountryData;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.ProductListData_Beans;
import com.brimevik.model.ProviderListData_Beans;
import com.brimevik.model.SendValueList;
import com.brimevik.model.SendValueListBeans;
import com.brimevik.model.Supplier;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.sendmoney.CountryAdapter;
import com.brimevik.view.adapters.sendmoney.ProductAdapter;
import com.brimevik.view.adapters.sendmoney.ProviderAdapter;
import com.brimevik.view.adapters.sendmoney.SendValueAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the choices made so far in plain fields, so the order of picks matters: country, then
 * mobile number and verify, then provider, product and optional send value, then PIN.
 */
public class TransferToOutSideUsingWireless extends Fragment {

    Context context;
    private SharedPreferences sf;
    private MyTextView txt_wirelesstitle, txt_providerName, txt_productName, txt_Country_Name, txt_sendValue, pageTitle;
    private MyButton buttonSendMoney, buttonverify;
    MyEditText edtNameOnAccount, edtOtherDescription, et_pin;
    private MyTextView txtHeadingDsc, pendingBalance, availableBalance, txtAvailableBalance;
    /**
     * amountValue is the selected supplier's amount, read in onCreateView; amtValue is the amount
     * actually sent, chosen in setfundTransfer.
     */
    Double amountValue, amtValue;
    /**
     * Each code is set by its pick listener and stays null until that pick happens;
     * setfundTransfer parses strCountryID as an integer.
     */
    String strCountryID, providerCode, productcode;
    ArrayList<String> providerList = new ArrayList<>();
    AlertDialog myDialog;
    ListView recyclerView;
    ProviderAdapter.RecyclerViewClick provider_listeners;
    ProductAdapter.RecyclerViewClick product_listeners;
    SendValueAdapter.RecyclerViewClick sendValue_listeners;


    List<Supplier> supplierTypeID = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    CountryAdapter.RecyclerViewClick listener;
    TextView tv_select;
    RecyclerView rv_layout;
    View viewProvider, view_Product, view_pin, view_sendValue;
    /**
     * mcnSupplierId is copied from the selected supplier in updateUIAsPerLastScreen and sent with
     * the transfer.
     */
    int counrtId, mcnSupplierId;


    ArrayList<CountryData> countryData = new ArrayList<>();
    ArrayList<ProductListData_Beans> productListData_beans = new ArrayList<>();
    /**
     * Filled only by fundTranfers, which parses providers into beans instead of into
     * Info.providerList.
     */
    ArrayList<ProviderListData_Beans> providerListData_beans = new ArrayList<>();
    /**
     * Empty means no send value has been picked; setfundTransfer then falls back to amountValue.
     * onProductClick resets it to empty.
     */
    String sendValueCode = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // onStart unregisters and registers this receiver again, so after onStart there is exactly
        // one registration, whatever happened here.
        LocalBroadcastManager.getInstance(context).registerReceiver(mFingerPrint,
                new IntentFilter("Move_FingerPrint"));

        View view = inflater.inflate(R.layout.fragment_transfer_to_outside_wireless, container, false);

        sf = context.getSharedPreferences("unified_tunity", Context.MODE_PRIVATE);
        int selectedLocalPosition = 9;
        Constants.setHeaderContent(getActivity(), view, selectedLocalPosition);

        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        pageTitle.setText(Utils.capSentence(context.getApplicationContext().getString(R.string.IDS_TRANSFER_NON_US_BANK_CAPS), true));

        // The country list request is sent before its text view is looked up; that works because
        // the reply handler only fills Info.countryList, which the dialog reads later on click.
        getCountryList();
        // Builds the pick listeners now; each dialog's adapter captures the listener field when it
        // is opened, so these must exist before any click.
        onCountryClick();
        onProductClick();
        onProviderClick();
        onsendValueClick();


        txt_Country_Name = (MyTextView) view.findViewById(R.id.txt_Country_Name);
        txt_Country_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh popup is inflated on every click, and myDialog is pointed at it so the
                // country listener can dismiss the dialog that is showing.
                View rowList = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                final AlertDialog.Builder alBuilder = new AlertDialog.Builder(getActivity());
                tv_select = rowList.findViewById(R.id.tv_select);
                tv_select.setText("Select Country");
                rv_layout = rowList.findViewById(R.id.rv_layout);
                // Rows come from Info.countryList, which the LIST_OF_COUNTRY reply fills; before
                // that reply arrives the dialog opens with no rows.
                CountryAdapter accountTypeAdapter = new CountryAdapter(context, Info.countryList, listener);
                // Span count 1 with orientation 1 (vertical) gives a single-column vertical list.
                GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(getActivity(), 1, 1, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(accountTypeAdapter);
                // The row view was inflated with a null root, so it has no parent here; the check
                // only matters if it was somehow attached elsewhere.
                if (rowList.getParent() != null) {
                    ((ViewGroup) rowList.getParent()).removeView(rowList);
                }
                alBuilder.setView(rowList);
                myDialog = alBuilder.create();
                myDialog.show();
            }
        });

        txt_sendValue = (MyTextView) view.findViewById(R.id.txt_sendValue);
        txt_sendValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View rowList = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                final AlertDialog.Builder alBuilder = new AlertDialog.Builder(getActivity());
                tv_select = rowList.findViewById(R.id.tv_select);
                tv_select.setText("Select Send Value");
                rv_layout = rowList.findViewById(R.id.rv_layout);
                // Info.sendValueList is filled by the LIST_OF_SENDVALUE reply that follows a
                // product pick, and cleared on each new product pick.
                SendValueAdapter accountTypeAdapter =
                        new SendValueAdapter(context, Info.sendValueList, sendValue_listeners);
                GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(getActivity(), 1, 1, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(accountTypeAdapter);
                if (rowList.getParent() != null) {
                    ((ViewGroup) rowList.getParent()).removeView(rowList);
                }
                alBuilder.setView(rowList);
                myDialog = alBuilder.create();
                myDialog.show();
            }
        });

        txt_productName = (MyTextView) view.findViewById(R.id.txt_productName);
        txt_productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View rowList = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                final AlertDialog.Builder alBuilder = new AlertDialog.Builder(getActivity());
                tv_select = rowList.findViewById(R.id.tv_select);
                tv_select.setText("Select Product");
                rv_layout = rowList.findViewById(R.id.rv_layout);
                // Info.productList is filled by the LIST_OF_PRODUCT reply that follows a provider
                // pick.
                ProductAdapter accountTypeAdapter =
                        new ProductAdapter(context, Info.productList, product_listeners);
                GridLayoutManager gridLayoutManager =
                        new GridLayoutManager(getActivity(), 1, 1, false);
                rv_layout.setLayoutManager(gridLayoutManager);
                rv_layout.setAdapter(accountTypeAdapter);
                if (rowList.getParent() != null) {
                    ((ViewGroup) rowList.getParent()).removeView(rowList);
                }
                alBuilder.setView(rowList);
                myDialog = alBuilder.create();
                myDialog.show();
            }
        });

        txt_providerName = (MyTextView) view.findViewById(R.id.txt_providerName);
        txt_providerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View rowList = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
                final AlertDialog.Builder alBuilder = new AlertDialog.Builder(getActivity());
                tv_select = rowList.findViewById(R.id.tv_select);
                tv_select.setText("Select Provider");
                rv_layout = rowList.findViewById(R.id.rv_layout);
                // With no providers loaded the adapter is never set, so the dialog still opens but
                // shows an empty list.
                if (Info.providerList != null && Info.providerList.size() > 0) {
                    ProviderAdapter accountTypeAdapter =
                            new ProviderAdapter(context, Info.providerList, provider_listeners);
                    GridLayoutManager gridLayoutManager =
                            new GridLayoutManager(getActivity(), 1, 1, false);
                    rv_layout.setLayoutManager(gridLayoutManager);
                    rv_layout.setAdapter(accountTypeAdapter);
                }
                if (rowList.getParent() != null) {
                    ((ViewGroup) rowList.getParent()).removeView(rowList);
                }
                alBuilder.setView(rowList);
                myDialog = alBuilder.create();
                myDialog.show();
            }
        });


        // These placeholder views are hidden, and the matching real field shown, as each stage's
        // data arrives.
        viewProvider = view.findViewById(R.id.viewProvider);
        view_Product = view.findViewById(R.id.view_Product);
        view_pin = view.findViewById(R.id.view_pin);
        view_sendValue = view.findViewById(R.id.view_sendValue);

        edtNameOnAccount = (MyEditText) view.findViewById(R.id.edtNameOnAccount);
        edtOtherDescription = (MyEditText) view.findViewById(R.id.edtOtherDescription);
        et_pin = (MyEditText) view.findViewById(R.id.et_pin);
        buttonSendMoney = (MyButton) view.findViewById(R.id.buttonSendMoney);
        buttonverify = (MyButton) view.findViewById(R.id.buttonverify);
        ChannelColor.dynamicBackgroundResource(buttonverify, getActivity());
        ChannelColor.dynamicBackgroundResource(buttonSendMoney, getActivity());

        // Unlike updateUIAsPerLastScreen, this read has no guard, so Info.supplierList must hold
        // an entry at Info.selectedSupplierPos when the view is created.
        amountValue = Info.supplierList.get(Info.selectedSupplierPos).getAmount().doubleValue();

        // Without a connection only an alert is shown, and the available-balance text stays unset
        // until a later INIT_FUND_TRANSFER reply.
        if (!Connection.CheckInternet(context)) {
            Connection.showAlert(getActivity());
        } else {
            initFundTransferOutsideUS();
        }


        buttonSendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validationSend checks the shown provider, product and PIN text; setfundTransfer
                // shows the loading indicator again, which is harmless.
                if (validationSend()) {
                    Utils.showLoading(getActivity());
                    setfundTransfer();
                }
            }
        });

        buttonverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validation requires a country and a mobile number first; the provider field is
                // made visible at once, before the provider reply comes back.
                if (validation()) {
                    setProviderList(edtNameOnAccount.getText().toString());
                    txt_providerName.setVisibility(view.VISIBLE);
                    viewProvider.setVisibility(view.GONE);
                    Utils.showLoading(getActivity());
                }
            }
        });

        pendingBalance = (MyTextView) view.findViewById(R.id.pending_balance);
        txtAvailableBalance = (MyTextView) view.findViewById(R.id.txtAvailableBalance);
        availableBalance = (MyTextView) view.findViewById(R.id.available_balance);
        txt_wirelesstitle = (MyTextView) view.findViewById(R.id.txt_wirelesstitle);

        // Balances come from Info and any earlier entries are restored; both steps need the views
        // looked up above.
        setValues();
        updateUIAsPerLastScreen();

        return view;
    }

    /**
     * Picks the amount and posts the transfer. Example: sendValueCode "10" gives tempAmt 10.0, so
     * amtValue is 10.0 and is sent as Float 10.0; with sendValueCode "" the supplier amount is
     * used instead.
     */
    public void setfundTransfer() {
        Utils.showLoading(getActivity());
        double tempAmt = 0.0;
        // Double.valueOf throws NumberFormatException if the picked value is not numeric.
        if (sendValueCode != null && !sendValueCode.equalsIgnoreCase("")) {
            tempAmt = Double.valueOf(sendValueCode);
            amtValue = tempAmt;
        } else {
            tempAmt = amountValue;
            amtValue = tempAmt;
        }
        // Sends both the chosen amount and the supplier amount. Integer.valueOf(strCountryID)
        // needs a numeric country id, which is only present after a country pick.
        JSONObject jsonRequest = JsonBuilder.FundTransferOutsideUSWireless(
                providerCode, productcode, Float.valueOf(String.valueOf(amtValue)),
                edtNameOnAccount.getText().toString(), strCountryID,
                edtOtherDescription.getText().toString(), et_pin.getText().toString(),
                mcnSupplierId, Integer.valueOf(strCountryID), Float.valueOf(String.valueOf(amountValue)),
                Info.selectedSupplierTypeId);

        String url = UrlBuilder.setFundTransfers();
        // onEventMainThread handles the reply by matching this tag followed by " True" or "
        // False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonRequest, "FUND_TRANSFER_OUT_SIDE");
    }

    /**
     * Asks for the providers serving the given mobile number; the number goes into both the JSON
     * body and the URL builder.
     */
    public void setProviderList(String account) {
        Utils.showLoading(getActivity());
        JSONObject jsonRequest = JsonBuilder.provider(account);

        String url = UrlBuilder.getproviderList(account);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonRequest, "LIST_OF_PROVIDER");

    }

    /**
     * Sent after a provider pick, keyed by number, country id and provider code. The tag's mixed
     * case still matches "LIST_OF_PRODUCT" because the handler compares ignoring case.
     */
    public void getProductList(String account, String countryCode, String providerCode) {
        Utils.showLoading(getActivity());

        JSONObject jsonRequest = JsonBuilder.product(account, countryCode, providerCode);

        String url = UrlBuilder.getproductList(account, countryCode, providerCode);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonRequest, "LIST_OF_Product");
    }

    /**
     * Sent after a product pick; the reply fills Info.sendValueList for the send-value dialog.
     */
    public void getSendvalueList(String priductcode, String providerCode, String countryCode, String account) {
        Utils.showLoading(getActivity());

        JSONObject jsonRequest = JsonBuilder.sendValue(priductcode, providerCode, countryCode, account);

        String url = UrlBuilder.getSendvalueList(priductcode, providerCode, countryCode, account);

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, url, jsonRequest, "LIST_OF_SENDVALUE");
    }

    /**
     * Plain GET with no body; its reply replaces Info.countryList only when it holds at least one
     * country.
     */
    public void getCountryList() {
        Utils.showLoading(getActivity());

        String url = UrlBuilder.getCountryList();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "LIST_OF_COUNTRY");
    }

    /**
     * The position indexes Info.countryList, the same list the adapter shows, using the
     * "countryName" and "id" keys written by the country reply handlers.
     */
    private void onCountryClick() {
        listener = new CountryAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                Map<String, Object> map = Info.countryList.get(position);
                txt_Country_Name.setText(map.get("countryName").toString());
                strCountryID = map.get("id").toString();
                myDialog.dismiss();
            }
        };
    }

    /**
     * Changing product invalidates any earlier send value, so the old choice and list are dropped
     * before the new values are requested.
     */
    private void onProductClick() {
        product_listeners = new ProductAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                Map<String, Object> map = Info.productList.get(position);
                txt_productName.setText(map.get("productText").toString());
                productcode = map.get("productCode").toString();
                // Without this reset, setfundTransfer would send an amount belonging to the
                // previously picked product.
                sendValueCode = "";
                txt_sendValue.setText("");
                Info.sendValueList.clear();

                getSendvalueList(productcode, providerCode, strCountryID, edtNameOnAccount.getText().toString());


                myDialog.dismiss();
            }
        };
    }

    /**
     * The picked "value" string becomes sendValueCode, which setfundTransfer parses as a double.
     */
    private void onsendValueClick() {
        sendValue_listeners = new SendValueAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                Map<String, Object> map = Info.sendValueList.get(position);
                txt_sendValue.setText(map.get("text").toString());
                sendValueCode = map.get("value").toString();

                myDialog.dismiss();
            }
        };
    }

    /**
     * Clearing the product text makes validationSend reject a send until a product is picked for
     * the new provider; the PIN field is revealed at this stage.
     */
    private void onProviderClick() {
        provider_listeners = new ProviderAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View view, int position) {
                Map<String, Object> map = Info.providerList.get(position);
                txt_providerName.setText(map.get("name").toString());
                providerCode = map.get("providerCode").toString();
                txt_productName.setText("");
                // Products are requested with the mobile number currently in the field, which may
                // differ from the number used at verify if it was edited since.
                getProductList(edtNameOnAccount.getText().toString(), strCountryID, providerCode);


                view_Product.setVisibility(view.GONE);
                txt_productName.setVisibility(view.VISIBLE);
                view_pin.setVisibility(view.GONE);
                et_pin.setVisibility(view.VISIBLE);
                myDialog.dismiss();
            }
        };
    }

    /**
     * The INIT_FUND_TRANSFER reply writes data.availableBalance into txtAvailableBalance.
     */
    public void initFundTransferOutsideUS() {
        Utils.showLoading(getActivity());
        String url = UrlBuilder.initFundTransferOutsideUS();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "INIT_FUND_TRANSFER");
    }

    /**
     * Copies the selected supplier's totals and id into Info and this fragment only when the list
     * is non-empty and the position is not -1; otherwise mcnSupplierId stays 0.
     */
    private void updateUIAsPerLastScreen() {
        Double totalAmount = 0.0;
        if (Info.supplierList != null && Info.supplierList.size() > 0 && Info.selectedSupplierPos > -1) {
            totalAmount = (Info.supplierList.get(Info.selectedSupplierPos).getTransactionCost());
            Info.totalTransferAmount = Info.supplierList.get(Info.selectedSupplierPos).getTotalCost();
            Info.amountToTransfer = Info.supplierList.get(Info.selectedSupplierPos).getAmount();
            mcnSupplierId = Info.supplierList.get(Info.selectedSupplierPos).getMcnSupplierId();
        }

        String strWireless = context.getResources().getString(R.string.IDS_OUTSIDE_US_FORM_TITLE);
        // String.replace is case-sensitive and literal, so the title changes only if the resource
        // text contains exactly "swift wire transfer"; otherwise it is shown unchanged.
        strWireless = strWireless.replace("swift wire transfer", "wireless");

        txt_wirelesstitle.setText(strWireless);

        // Earlier entries kept in Info are restored only when non-empty, so a fresh form keeps any
        // layout default.
        if (Info.strNameOnAccount != null && !Info.strNameOnAccount.equalsIgnoreCase("")) {
            edtNameOnAccount.setText(Info.strNameOnAccount);
        }

        if (Info.strOtherDescription != null && !Info.strOtherDescription.equalsIgnoreCase("")) {
            edtOtherDescription.setText(Info.strOtherDescription);
        }
    }

    /**
     * Loads providers through a direct Volley form POST rather than the shared service manager.
     * The number is sent as an accountNumber form field with an Authorization header, and results
     * go into providerListData_beans.
     */
    private void fundTranfers() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, UrlBuilder.getproviderList(""),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("idoput8", "" + response);
                        try {
                            JSONObject jsonBodyObj = new JSONObject(response);
                            // getString turns a JSON boolean into "true", so both a boolean and a
                            // string success flag pass this comparison.
                            if (jsonBodyObj.getString("success").equalsIgnoreCase("true")) {

                                JSONArray jsonArray = jsonBodyObj.getJSONArray("data");

                                for (int i = 0;i<jsonArray.length();i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String providercode = jsonObject.getString("providerCode");
                                    String provider = jsonObject.getString("name");

                                    providerListData_beans.add(new ProviderListData_Beans(provider, providercode));
                                    viewProvider.setVisibility(View.GONE);
                                    txt_providerName.setVisibility(View.VISIBLE);

                                    // The loading indicator is dismissed inside the loop, so it is
                                    // dismissed only when at least one provider is returned.
                                    Utils.dismissLoading(getActivity());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accountNumber",edtNameOnAccount.getText().toString());
                Log.e("lmkgsd",edtNameOnAccount.getText().toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token stored under "ApiAccessToken" is sent as-is; an empty default is used
                // when none is stored.
                String apiToken = Info.getPreferenceItem(context, "ApiAccessToken", "");
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", apiToken);
                return headers;
            }
        };

        // A new request queue is created on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Blank balances are replaced with "  0.00" and written back into Info, so later readers see
     * the padded zero too; both fields must be non-null for equalsIgnoreCase.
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
     * A "Move_FingerPrint" local broadcast refreshes the balance views; the message value is read
     * and logged, but setValues runs whatever it is.
     */
    private final BroadcastReceiver mFingerPrint = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getStringExtra("message");
            if (name.equalsIgnoreCase("withFingerprint")) {
            }
            setValues();
            LogFile.d("receiver", "Got message: " + name);
        }
    };

    /**
     * Checks in order and stops at the first failure, showing a toast and dismissing any loading
     * indicator; the country is checked before the mobile number.
     */
    private boolean validation() {
        boolean isValid = true;

        if (txt_Country_Name.getText().toString().length() == 0) {
            Toast.makeText(context, "Select country name", Toast.LENGTH_SHORT).show();
            Utils.dismissLoading(getActivity());

            return false;
        }
        if (edtNameOnAccount.getText().toString().length() == 0) {
            Toast.makeText(context, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
            Utils.dismissLoading(getActivity());

            return false;
        }
        return isValid;
    }

    /**
     * Checks the displayed provider and product text rather than the stored codes, then the PIN;
     * unlike validation it leaves the loading indicator alone.
     */
    private boolean validationSend() {
        boolean isValid = true;

        if (txt_providerName.getText().toString().length() == 0) {
            Toast.makeText(context, "Select provider name", Toast.LENGTH_SHORT).show();

            return false;
        }
        if (txt_productName.getText().toString().length() == 0) {
            Toast.makeText(context, "Select product name", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (et_pin.getText().toString().length() == 0) {
            Toast.makeText(context, "Enter Your Pin", Toast.LENGTH_SHORT).show();
            return false;
        }
        return isValid;
    }

    /**
     * greenrobot EventBus calls this method on the main thread for each posted CustomEvent while
     * the fragment is registered. Each token has its own block, so an event acts only in the block
     * whose tag matches. A " True" token means a reply arrived, and the body's success flag then
     * decides between the data and the error path.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("LIST_OF_SENDVALUE True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                JSONObject jObj = event.getJsonObject();
                // A missing or non-boolean success field throws, which leaves isSuccess false and
                // sends the reply down the error path.
                isSuccess = jObj.getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                SendValueListBeans sendValueList = SendValueListBeans.fromJson(event.getJsonObject());
                if (sendValueList != null) {
                    ArrayList<SendValueList> list = sendValueList.getSendValue();
                    if (list != null && list.size() > 0) {
                        // The list is replaced only when the reply has at least one value;
                        // onProductClick has already cleared it, so an empty reply leaves it
                        // empty.
                        Info.sendValueList.clear();
                        for (SendValueList sendValue : list) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("text", sendValue.getText());
                            map.put("value", sendValue.getValue());

                            Info.sendValueList.add(map);
                            Utils.dismissLoading(getActivity());
                            txt_sendValue.setVisibility(View.VISIBLE);
                            view_sendValue.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    JSONObject jObj = event.getJsonObject();
                    errorMessage = jObj.getString("errorMessage");
                } catch (JSONException e) {
                }

                // An empty errorMessage keeps any existing Info.response for the toast; nulling it
                // afterwards stops a later failure from reusing stale text.
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_SENDVALUE False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
        if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                JSONObject jObj = event.getJsonObject();
                isSuccess = jObj.getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // An empty country reply leaves the previous Info.countryList in place.
                ArrayList<CountryData> list = CountryData.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    Info.countryList.clear();
                    for (CountryData countryData : list) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("countryName", countryData.getCountryName());
                        map.put("id", countryData.getId());

                        Info.countryList.add(map);
                        Utils.dismissLoading(getActivity());

                    }
                }
            } else {
                String errorMessage = "";
                try {
                    JSONObject jObj = event.getJsonObject();
                    errorMessage = jObj.getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }

        if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                JSONObject jObj = event.getJsonObject();
                isSuccess = jObj.getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // On success the OK button unwinds the back stack through goBack before closing
                // the dialog.
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle("Message")
                        .setMessage("Your Funds Transfer has been Processed")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                goBack();
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();

            } else {
                String errorMessage = "";
                try {
                    JSONObject jObj = event.getJsonObject();
                    errorMessage = jObj.getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("FUND_TRANSFER_OUT_SIDE False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }

        if (event.getToken().equalsIgnoreCase("LIST_OF_PRODUCT True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                JSONObject jObj = event.getJsonObject();
                isSuccess = jObj.getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // The list is cleared before parsing, so an empty reply leaves no products; the
                // Verify button is swapped for Send only when at least one product arrives.
                Info.productList.clear();
                ArrayList<ProductListData_Beans> productList = ProductListData_Beans.listFromJson(event.getJsonObject());
                if (productList != null && productList.size() > 0) {
                    for (ProductListData_Beans list : productList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("productText", list.getProductText());
                        map.put("productCode", list.getProductCode());

                        Info.productList.add(map);
                        buttonverify.setVisibility(View.GONE);
                        buttonSendMoney.setVisibility(View.VISIBLE);
                        Utils.dismissLoading(getActivity());

                    }
                }
            } else {
                String errorMessage = "";
                try {
                    JSONObject jObj = event.getJsonObject();
                    errorMessage = jObj.getString("errorMessage");
                } catch (JSONException e) {
                }
                // Unlike most branches, the error text is stored even when empty and Info.response
                // is not reset to null afterwards.
                Info.response = errorMessage;
                Info.productList.clear();
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_PRODUCT False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }
        if (event.getToken().equalsIgnoreCase("LIST_OF_PROVIDER True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                JSONObject jObj = event.getJsonObject();
                isSuccess = jObj.getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // A successful reply with no providers leaves the list empty, and the provider
                // placeholder view stays visible.
                Info.providerList.clear();
                ArrayList<ProviderListData_Beans> list = ProviderListData_Beans.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    for (ProviderListData_Beans providerData : list) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("name", providerData.getName());
                        map.put("providerCode", providerData.getProviderCode());

                        // Providers are added to Info.providerList, which is cleared before each
                        // successful reply is read.
                        Info.providerList.add(map);
                        viewProvider.setVisibility(View.GONE);
                        txt_providerName.setVisibility(View.VISIBLE);
                        Utils.dismissLoading(getActivity());

                    }
                }
            } else {
                String errorMessage = "";
                try {
                    JSONObject jObj = event.getJsonObject();
                    errorMessage = jObj.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Info.providerList.clear();
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_PROVIDER False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }

        if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                JSONObject jObj = event.getJsonObject();
                isSuccess = jObj.getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                // Currency options are rebuilt into a new Info.linkList with the symbol as "value"
                // and its text label as "text".
                Info.linkList = new ArrayList<>();
                ArrayList<CountryCurrency> currLinkList = CountryCurrency.listFromJson(event.getJsonObject());
                if (currLinkList != null && currLinkList.size() > 0) {
                    for (CountryCurrency countryCurrency : currLinkList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String currencySymbol = countryCurrency.getCurrencySymbol();
                        String currencySymbolText = countryCurrency.getCurrencySymbolText();
                        map.put("value", currencySymbol);
                        map.put("text", currencySymbolText);

                        Info.linkList.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    JSONObject jObj = event.getJsonObject();
                    errorMessage = jObj.getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(context, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCIES False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }

        if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                JSONObject jObj = event.getJsonObject();
                isSuccess = jObj.getBoolean("success");
            } catch (JSONException e) {
            }

            String availableBal = "";
            if (isSuccess) {
                try {
                    JSONObject jObj = event.getJsonObject();
                    JSONObject dataObj = jObj.getJSONObject("data");
                    // A missing data object or balance field leaves availableBal empty, so the
                    // balance text is cleared.
                    availableBal = dataObj.getString("availableBalance");
                } catch (JSONException e) {
                }
                txtAvailableBalance.setText(availableBal);
            } else {
                String errorMessage = "";
                try {
                    JSONObject jObj = event.getJsonObject();
                    errorMessage = jObj.getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                }
                Toast.makeText(context, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("INIT_FUND_TRANSFER False")) {
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(getActivity());
        }

        if (event.getToken().equalsIgnoreCase("GET_COUNTRY True")) {
            Utils.dismissLoading(getActivity());
            boolean isSuccess = false;
            try {
                JSONObject jObj = event.getJsonObject();
                isSuccess = jObj.getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {
                ArrayList<CountryNameList> list = CountryNameList.listFromJson(event.getJsonObject());
                if (list != null && list.size() > 0) {
                    // Countries are appended without clearing Info.countryList first, so repeated
                    // replies add duplicate rows.
                    for (CountryNameList list1 : list) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("id", list1.getId());
                        map.put("countryName", list1.getCountryName());

                        Info.countryList.add(map);
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    JSONObject jObj = event.getJsonObject();
                    errorMessage = jObj.getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errorMessage;
                Info.countryList = new ArrayList<>();
            }
            Utils.dismissLoading(getActivity());
            // If no countries exist after either branch, the alert shows Info.response and the
            // screen pops itself off the back stack.
            if (Info.countryList.size() == 0) {
                Utils.showAlert(getActivity(), Info.response);
                ((FragmentActivity) context).getSupportFragmentManager().popBackStack();
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            Utils.dismissLoading(getActivity());
            Utils.showAlert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * While stopped, the fragment receives neither bus events nor balance broadcasts; onStart
     * registers both again.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering again here and in onDestroy repeats the onStop cleanup;
        // LocalBroadcastManager ignores a receiver that is not registered.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mFingerPrint);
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

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens here rather than in onCreateView, so the replies to requests sent
        // during view creation are delivered only once this runs.
        EventBus.getDefault().register(this);
        // Unregistering first clears the registration made in onCreateView, so the receiver is not
        // registered twice.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mFingerPrint);
        LocalBroadcastManager.getInstance(context).registerReceiver(mFingerPrint, new IntentFilter("Move_FingerPrint"));
    }

    /**
     * Pops four entries only when more than four are on the back stack. Example: a count of 5 pops
     * 4 and leaves 1, while a count of 4 pops nothing. popBackStackImmediate finishes each pop
     * before the next.
     */
    private void goBack() {
        if (((FragmentActivity) context).getSupportFragmentManager().getBackStackEntryCount() > 4) {
            for (int i = 0; i < 4; i++) {
                ((FragmentActivity) context).getSupportFragmentManager()
                        .popBackStackImmediate();
            }
        }
    }
}
