/*
 * Lets a user send coins from their portfolio holdings to an address, or pick any channel currency
 * and show its receive address. onCreateView wires the views and asks for the channel's currency
 * list, and onResume asks for the portfolio holdings. Each request goes through the common service
 * manager with a tag, and its reply comes back as a CustomEvent on EventBus to onEventMainThread.
 * A send runs in this order: pick a currency, which also loads its wallet address, then enter
 * quantity or amount, then validate, snapshot the form, estimate fees, confirm in the fee dialog,
 * send, and show a success alert that reloads the portfolio. fromTab, sendCurrencyId and the
 * static Info.selectedCrypto are shared by the selection handler, the conversions and the request
 * builders.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InvestmentCurrencyType;
import com.brimevik.model.ModelManager;
import com.brimevik.model.MyPortfolio;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves every tap target, and it chooses by view id.
 */
public class SendReceiveFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private MyTextView btn_send, btn_receive, selectCryptoCurrency, requestedCryptoCurrency, receivedTo, sendFrom, receivedHint;
    private MyTextView totalValue, availableQuantity, crypto_symbol, cust_currency;
    private MyButton btn_send_crypto;
    private MyEditText crypto_qty, et_amount, sendTo;
    private LinearLayout send_layout, receive_layout, received_to_layout;
    /**
     * The send list is built from portfolio replies and the receive list from channel currency
     * replies. Both are null until their first successful reply, and showDropDownDialog checks for
     * that.
     */
    private List<CryptoCurrency> supported_crypto_list, allCurrencyList;
    private double  availableQty;
    /**
     * An empty sendCurrencyId means no send currency is chosen; SetScreen, SetScreen1 and validate
     * all check it, and clearAllFields resets it. receivedHintMsg keeps the unaltered hint
     * template, so each new selection substitutes into the original text.
     */
    private String sendCurrencyId = "", receiveCurrencyId = "", receivedHintMsg;
    /**
     * fromTab holds "SEND" or "RECEIVE" and is set by whichever selector was tapped. It decides
     * which list the dropdown shows, which id is used for the wallet lookup and which address
     * field the reply fills. currentPriceStr is set in the same item click as sendCurrencyId, so
     * it is non-null whenever that guard passes.
     */
    private String fromTab = "SEND", currentPriceStr;
    /**
     * A snapshot of the send form taken in executionProcess. Both the fee estimate and the final
     * send read these fields, so a confirmed send carries exactly the values that were estimated,
     * even if the inputs change while the fee dialog is open.
     */
    private String qty, amount, currency, to, from;
    /**
     * Kept as a field so the dialog's button lambdas can dismiss it.
     */
    private Dialog feeDialog;
    private MyEditText quantity;
    private ImageView img_closed;
    // Last value written by a conversion, so the other field's watcher ignores it
    private String CalledMethod = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cached once; every later dialog, toast, string lookup and network call uses this
        // reference.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_send_receive, container, false);
        initViews(view);
        // Falls back to "USD" when no customer currency preference is stored; executionProcess
        // later reads this text into the currency sent with the request.
        cust_currency.setText(Info.getPreferenceItem(activity.getBaseContext(), "CUST_CURRENCY", "USD"));
        receivedHintMsg = activity.getString(R.string.IDS_CRYPTO_RECEIVE_HINT_TWO);
        // Until a receive currency is picked, the hint shows the template with its fixed coin word
        // removed.
        receivedHint.setText(receivedHintMsg.replace("Bitcoin ", ""));
        setOnClickListener();

        /*Fetching all crypto currency types of the channel*/
        if (!Connection.CheckInternet(activity)) {

            Connection.showAlert(activity);

        } else {

            getAllCryptoCurrency();

        }

        AppData.activityResumed();
        return view;

    }

    /**
     * Beyond the click listeners, this installs two watchers that keep the amount and quantity
     * fields converting into each other.
     */
    private void setOnClickListener() {

        btn_send.setOnClickListener(this);
        btn_receive.setOnClickListener(this);
        btn_send_crypto.setOnClickListener(this);
        selectCryptoCurrency.setOnClickListener(this);
        requestedCryptoCurrency.setOnClickListener(this);
        received_to_layout.setOnClickListener(this);
        img_closed.setOnClickListener(this);

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When SetScreen has just written the amount field, its text equals CalledMethod,
                // so this watcher skips the reverse conversion and the two fields do not keep
                // rewriting each other. If a user types exactly the last converted text, that edit
                // is also not converted.
                if (!CalledMethod.equals(editable.toString())) {
                    SetScreen1();
                }
            }
        });

        crypto_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same guard in the other direction: text written by SetScreen1 matches
                // CalledMethod, so no quantity-to-amount pass follows.
                if (!CalledMethod.equals(editable.toString())) {
                    SetScreen();
                }
            }
        });

    }

    /**
     * Fills the amount field as quantity times the selected coin's price. For example, quantity
     * "2" at price "150.5" gives 301.0 before Utils.formatDoubleTrade formats it. Both strings are
     * parsed as doubles. Unparsable text counts as 0.
     */
    public void SetScreen() {
        // Without a chosen send currency, the quantity typed is wiped and the user is told to pick
        // one first.
        if (!sendCurrencyId.equals("")) {
            double amountValue = 0.0, returnValue = 0.0, amountQuantity = 0.0;
            LogFile.e("dd", "SetScreen: ");
            String getAmount = crypto_qty.getText().toString();
            if (!getAmount.equals("")) {
                try {
                    amountQuantity = Double.valueOf(getAmount);
                } catch (Exception e) {
                }
            }
            if (!currentPriceStr.equals("")) {
                try {
                    amountValue = Double.valueOf(currentPriceStr);
                } catch (Exception e) {
                }
            }

            // Info.selectedCrypto is set together with sendCurrencyId on selection and nulled by
            // clearAllFields; while it is null no conversion happens.
            if (Info.selectedCrypto != null) {

                returnValue = amountQuantity * amountValue;

                CalledMethod = Utils.formatDoubleTrade(returnValue);
                // A result that formats to zero clears the amount instead. CalledMethod becomes ""
                // first, so the empty text written next matches the guard and the amount watcher
                // does not convert back. For example, quantity "0" gives 0.0, whose formatted text
                // is cleared.
                if (!CalledMethod.equalsIgnoreCase("0") && !CalledMethod.equalsIgnoreCase("0.00")) {
                    et_amount.setText(CalledMethod);
                } else {
                    CalledMethod = "";
                    et_amount.setText("");
                }
            }
        } else {
            crypto_qty.setText("");
            Toast.makeText(activity, "Please select available currency", Toast.LENGTH_LONG).show();
        }
    }

    private void initViews(View view) {

        img_closed = view.findViewById(R.id.img_closed);
        btn_send = view.findViewById(R.id.btn_send);
        btn_receive = view.findViewById(R.id.btn_receive);
        selectCryptoCurrency = view.findViewById(R.id.selectCryptoCurrency);
        requestedCryptoCurrency = view.findViewById(R.id.requestedCryptoCurrency);
        receivedTo = view.findViewById(R.id.receivedTo);
        sendFrom = view.findViewById(R.id.sendFrom);
        receivedHint = view.findViewById(R.id.hintMessageTwo);
        availableQuantity = view.findViewById(R.id.availableQuantity);
        totalValue = view.findViewById(R.id.crypto_total_value);
        crypto_symbol = view.findViewById(R.id.crypto_symbol);
        cust_currency = view.findViewById(R.id.cust_currency);
        btn_send_crypto = view.findViewById(R.id.btn_send_crypto);
        ChannelColor.dynamicBackgroundResource(btn_send_crypto, activity);
        send_layout = view.findViewById(R.id.sendCryptoLayout);
        receive_layout = view.findViewById(R.id.receiveCryptoLayout);
        received_to_layout = view.findViewById(R.id.receivedToLayout);
        sendTo = view.findViewById(R.id.sendTo);
        et_amount = view.findViewById(R.id.et_amount);
        // The filter also runs on text set from code, so converted values written into either
        // field must fit 20 integer digits and 6 decimals as well.
        et_amount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(20, 6)});
        crypto_qty = view.findViewById(R.id.crypto_qty);
        crypto_qty.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(20, 6)});
    }

    /**
     * Converts the amount field back into a quantity by dividing it by the price parsed from
     * currentPriceStr. For example, amount "301" at price "150.5" gives 2.0, which
     * Utils.formatDoubleTradeFour then formats. When the price string parses to 0 or fails to
     * parse, the selected coin's getCurrentValue() is used as the divisor instead.
     */
    public void SetScreen1() {
        if (!sendCurrencyId.equals("")) {
            LogFile.e("dd", "SetScreen1: ");
            double amountValue = 0.0, returnValue = 0.0, amount = 0.0;
            String getAmount = et_amount.getText().toString();
            if (!currentPriceStr.equals("")) {
                try {
                    amountValue = Double.valueOf(currentPriceStr);
                } catch (Exception e) {
                }
            }
            if (!getAmount.equals("")) {
                try {
                    amount = Double.valueOf(getAmount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (Info.selectedCrypto != null) {
                returnValue = amountValue == 0 ? amount / Info.selectedCrypto.getCurrentValue() : amount / amountValue;

                // The formatted text is stored before setText, so the quantity watcher recognises
                // it and skips a second conversion.
                CalledMethod = Utils.formatDoubleTradeFour(returnValue);
                if (!CalledMethod.equalsIgnoreCase("0") && !CalledMethod.equalsIgnoreCase("0.00")) {
                    crypto_qty.setText(CalledMethod);
                } else {
                    // A zero quantity empties the field, with CalledMethod reset so that the empty
                    // text is skipped by the watcher.
                    CalledMethod = "";
                    crypto_qty.setText("");
                }
            }
        } else {
            et_amount.setText("");
            Toast.makeText(activity, "Please select available currency", Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Shows the loading indicator and requests the user's portfolio under the tag
     * GET_AVAILABLE_CURRENCY. Both reply branches in onEventMainThread dismiss the indicator. It
     * is called on every resume and after a successful send is acknowledged.
     */
    public void getAvailableCryptoCurrency() {

        Utils.showLoading(activity);

        /*Get data from the user portfolio and get available cypto from it*/

        String url = UrlBuilder.getMyPortfolio();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, url, null, "GET_AVAILABLE_CURRENCY");

    }

    /**
     * Requests every currency type of the channel under the tag ALL_CRYPTO_CURRENCY. No loading
     * indicator is shown here, although the reply branches still call dismissLoading.
     */
    public void getAllCryptoCurrency() {

        String url = UrlBuilder.getCurrencyTypesByChannel();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "ALL_CRYPTO_CURRENCY");
    }


    /**
     * Looks up the wallet address for the currency just picked: the send id when fromTab is
     * "SEND", otherwise the receive id. The reply writes into sendFrom or receivedTo by the same
     * fromTab test.
     */
    public void getWalletAccountDetails() {

        Utils.showLoading(activity);

        String url = "";
        if (fromTab.equals("SEND")) {

            url = UrlBuilder.getWalletAccountDetails(sendCurrencyId);

        } else {

            url = UrlBuilder.getWalletAccountDetails(receiveCurrencyId);

        }

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url,
                null, "GET_ACCOUNT_DETAILS");


    }

    /**
     * Posts the snapshot fields from executionProcess as a JSON body; its reply, tagged
     * GET_TRANSACTION_FEE, opens the fee dialog.
     */
    private void estimateTransactionFees() {

        try {

            Utils.showLoading(activity);

            String url = UrlBuilder.estimateTransactionFees();

            JSONObject obj = new JSONObject();
            obj.put("cryptoCurrencyId", sendCurrencyId);
            obj.put("quantity", qty);
            obj.put("amount", amount);
            obj.put("currency", currency);
            obj.put("sendFrom", from);
            obj.put("sendTo", to);

            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
                    obj, "GET_TRANSACTION_FEE");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the same body as the estimate plus the selected coin's current price per coin.
     * Info.selectedCrypto must still be set when the user confirms in the fee dialog.
     */
    private void sendCrypto() {

        try {

            Utils.showLoading(activity);

            String url = UrlBuilder.sendCrypto();

            JSONObject obj = new JSONObject();
            obj.put("cryptoCurrencyId", sendCurrencyId);
            obj.put("quantity", qty);
            obj.put("amount", amount);
            obj.put("currency", currency);
            obj.put("sendFrom", from);
            obj.put("sendTo", to);
            obj.put("currentpricepercoin", Info.selectedCrypto.getCurrentValue());

            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url,
                    obj, "SEND_CRYPTO");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers CustomEvent here on the main thread, and only while the fragment is
     * registered between onStart and onStop. Tokens are the request tag followed by " True" when a
     * reply body arrived or " False" when the request failed, compared ignoring case. In each True
     * branch a missing or non-boolean "success" counts as false, and Info.response holds the
     * server's errorMessage only until the end of that branch.
     */
    public void onEventMainThread(CustomEvent event) {

        if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCY True")) {

            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                // After a refresh on the send tab the form is cleared, so the selection and inputs
                // do not refer to an entry of the list being replaced.
                if (fromTab.equals("SEND")) {
                    clearAllFields();
                }

                // The list is replaced even when the reply holds no items, so an empty portfolio
                // leaves an empty list and the dropdown then shows the "none available" toast.
                supported_crypto_list = new ArrayList<>();

                ArrayList<MyPortfolio> listOfValues = MyPortfolio.listFromJson(event.getJsonObject());

                if (listOfValues != null) {

                    if (listOfValues.size() > 0) {

                        for (MyPortfolio data : listOfValues) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            String name = data.getCurrencyName();
                            String symbol = data.getCurrencySymbol();
                            Double quantity = Double.valueOf(data.getCurrencyValue());
                            String current_value = String.valueOf(data.getCurrencyPercentage());
                            String total_value = data.getEachCurrencyTotalValue();
                            String cryptoCurrencyId = data.getCurrencyId();

                            Double totalValue = 0d;
                            try {
                                // A non-numeric current quantity leaves totalValue at 0 instead of
                                // failing the whole list.
                                totalValue = Double.valueOf(data.getCurrentQuantity());
                            } catch (Exception ignored) {
                            }


                            /*Sending all cypto data to supported_crypto_list*/

                            supported_crypto_list.add(new CryptoCurrency(0, name, symbol,
                                    quantity, totalValue, total_value, current_value, 0.00,
                                    name.toLowerCase().contains("lincoln") ? R.drawable.icon_lincoin : R.drawable.kinesis_money,
                                    cryptoCurrencyId));
                        }
                    }
                }

            } else {

                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = errorMessage;
            }

            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_AVAILABLE_CURRENCY False")) {

            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("ALL_CRYPTO_CURRENCY True")) {


            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                // Rebuilds the receive list from scratch on each successful reply, with the same
                // empty-list behaviour as the portfolio branch.
                allCurrencyList = new ArrayList<>();
                ArrayList<InvestmentCurrencyType> listOfValues = InvestmentCurrencyType.listFromJson(event.getJsonObject());

                if (listOfValues != null) {

                    if (listOfValues.size() > 0) {

                        for (InvestmentCurrencyType data : listOfValues) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            String total_value = data.getPrice();
                            int currencyId = data.getCurrencyId();
                            String name = data.getCurrencyName();
                            String symbol = data.getCurrencySymbol();
                            Float transactionFee = Float.valueOf(data.getTransactionFee());
                            Float cond_max = Float.valueOf(data.getPercentMarkup());
                            // The current total value passes through a float before widening back
                            // to double, so only float precision, about seven significant digits,
                            // survives.
                            Double quantity = Float.valueOf((float) data.getCurrentTotalValue()).doubleValue();

                            allCurrencyList.add(new CryptoCurrency(currencyId, name, symbol,
                                    quantity,
                                    0.00d, total_value, "", 0.00d,
                                    name.toLowerCase().contains("lincoln") ? R.drawable.icon_lincoin : R.drawable.kinesis_money,
                                    ""));
                        }
                    }
                }

            } else {

                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = errorMessage;
            }

            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("ALL_CRYPTO_CURRENCY False")) {

            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("GET_ACCOUNT_DETAILS True")) {

            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                JSONObject object = event.getJsonObject();

                try {

                    JSONObject dataObject = object.getJSONObject("data");
                    // An empty wallet address leaves the address field as it was; a missing "data"
                    // or "walletAddress" key is printed and nothing is set.
                    if (!dataObject.getString("walletAddress").equals("")) {

                        if (fromTab.equals("SEND")) {
                            sendFrom.setText(dataObject.getString("walletAddress"));
                        } else {
                            receivedTo.setText(dataObject.getString("walletAddress"));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {

                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = errorMessage;
                Toast.makeText(activity, "" + errorMessage, Toast.LENGTH_LONG).show();

                // On a failed lookup the address field of the active tab is emptied, so no address
                // from an earlier currency stays shown.
                if (fromTab.equals("SEND")) {

                    sendFrom.setText("");

                } else {

                    receivedTo.setText("");

                }
            }

            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_ACCOUNT_DETAILS False")) {

            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_TRANSACTION_FEE True")) {

            // The send button, disabled in executionProcess, is re-enabled as soon as either fee
            // reply arrives.
            btn_send_crypto.setEnabled(true);

            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                JSONObject object = event.getJsonObject();

                try {

                    // The reply must hold data.low, data.medium and data.high, each with gasPrice,
                    // gasLimit and networkFee. Any missing key throws, and then no dialog is
                    // shown.
                    JSONObject dataObject = object.getJSONObject("data");

                    JSONObject lowObject = dataObject.getJSONObject("low");

                    String lowGasPrice = "";
                    String lowGasLimit = "";
                    String lowNetworkFee = "";

                    lowGasPrice = lowObject.getString("gasPrice");
                    lowGasLimit = lowObject.getString("gasLimit");
                    lowNetworkFee = lowObject.getString("networkFee");

                    System.out.println("Low Gas Price--------- " + lowGasPrice);
                    System.out.println("Low Gas Limit--------- " + lowGasLimit);
                    System.out.println("Low Network Fee--------- " + lowNetworkFee);

                    JSONObject mediumObject = dataObject.getJSONObject("medium");

                    String mediumGasPrice = "";
                    String mediumGasLimit = "";
                    String mediumNetworkFee = "";

                    mediumGasPrice = mediumObject.getString("gasPrice");
                    mediumGasLimit = mediumObject.getString("gasLimit");
                    mediumNetworkFee = mediumObject.getString("networkFee");

                    System.out.println("medium Gas Price--------- " + mediumGasPrice);
                    System.out.println("medium Gas Limit--------- " + mediumGasLimit);
                    System.out.println("medium Network Fee--------- " + mediumNetworkFee);

                    JSONObject highObject = dataObject.getJSONObject("high");

                    String highGasPrice = "";
                    String highGasLimit = "";
                    String highNetworkFee = "";

                    highGasPrice = highObject.getString("gasPrice");
                    highGasLimit = highObject.getString("gasLimit");
                    highNetworkFee = highObject.getString("networkFee");

                    System.out.println("high Gas Price--------- " + highGasPrice);
                    System.out.println("high Gas Limit--------- " + highGasLimit);
                    System.out.println("high Network Fee--------- " + highNetworkFee);

                    // The nine values are passed on as the server's strings, unconverted.
                    showFeesDialog(lowGasPrice, lowGasLimit, lowNetworkFee, mediumGasPrice, mediumGasLimit, mediumNetworkFee,
                            highGasPrice, highGasLimit, highNetworkFee);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {

                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = errorMessage;
                Toast.makeText(activity, "" + errorMessage, Toast.LENGTH_LONG).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("GET_TRANSACTION_FEE False")) {

            btn_send_crypto.setEnabled(true);

            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);

        } else if (event.getToken().equalsIgnoreCase("SEND_CRYPTO True")) {

            // Re-enables the button that the fee dialog's confirm action disabled.
            btn_send_crypto.setEnabled(true);

            boolean isSuccess = false;

            try {
                isSuccess = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }

            if (isSuccess) {

                JSONObject object = event.getJsonObject();
                try {

                    JSONObject dataObject = object.getJSONObject("data");

                    // The status value is not used, but reading it means the success alert only
                    // appears when data.status is present.
                    String status = dataObject.getString("status");

                    showSuccessAlert();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {

                String errorMessage = "";

                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                Info.response = errorMessage;
                Toast.makeText(activity, "" + errorMessage, Toast.LENGTH_LONG).show();
            }

            Utils.dismissLoading(activity);
            Info.response = null;

        } else if (event.getToken().equalsIgnoreCase("SEND_CRYPTO False")) {

            btn_send_crypto.setEnabled(true);

            Utils.showMessage(activity, event.getErrorMessage());

            Utils.dismissLoading(activity);

        }
    }

    /**
     * The alert cannot be dismissed by back or outside taps, so only its button closes it. That
     * button reloads the portfolio, and when fromTab is still "SEND" the reply handler also clears
     * the send form.
     */
    private void showSuccessAlert() {

        new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage(activity.getString(R.string.IDS_SEND_CRYPTO_SUCCESS))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                        getAvailableCryptoCurrency();

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show();
    }

    /**
     * Resets every send-side input and the send selection. Nulling Info.selectedCrypto and
     * emptying sendCurrencyId stops both conversions until a new currency is picked. Receive-side
     * fields are left untouched.
     */
    private void clearAllFields() {

        crypto_symbol.setText("");
        crypto_qty.setText("");
        et_amount.setText("");
        sendTo.setText("");
        sendFrom.setText("");
        selectCryptoCurrency.setText(activity.getString(R.string.IDS_SELECT_CURRENCY));
        totalValue.setText("");
        availableQuantity.setText("");
        sendCurrencyId = "";

        Info.selectedCrypto = null;


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_send:

                // Switching to the send tab only restyles the tabs and layouts; the send form
                // keeps its contents.
                btn_receive.setTextColor(Constants.setColor(activity, R.color.textColor));
                btn_receive.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                btn_send.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                btn_send.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                send_layout.setVisibility(View.VISIBLE);
                receive_layout.setVisibility(View.GONE);

                break;

            case R.id.btn_receive:

                // Switching to the receive tab clears the send form first, so a half-filled send
                // does not survive a tab change.
                clearAllFields();

                btn_send.setTextColor(Constants.setColor(activity, R.color.textColor));
                btn_send.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                btn_receive.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                btn_receive.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                receive_layout.setVisibility(View.VISIBLE);
                send_layout.setVisibility(View.GONE);
                break;

            case R.id.btn_send_crypto:

                executionProcess();

                break;

            case R.id.selectCryptoCurrency:
                // fromTab is set before the dialog opens, because the dialog and its item handler
                // both read it to pick the list.
                fromTab = "SEND";
                showDropDownDialog();
                break;

            case R.id.requestedCryptoCurrency:
                fromTab = "RECEIVE";
                showDropDownDialog();

                break;

            case R.id.receivedToLayout:
                // Copies the receive address to the clipboard only when one is shown; an empty
                // address does nothing.
                String text = receivedTo.getText().toString().trim();

                if (!text.equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", text);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();

                }

                break;

            case R.id.img_closed:

                sendTo.setText("");

                break;

            default:
                break;


        }

    }

    /**
     * Captures the form into members before the fee estimate, because estimateTransactionFees and
     * sendCrypto read those members. The button is re-enabled when a reply arrives.
     */
    private void executionProcess() {

        if (validate()) {

            // Disabling first blocks repeated taps while the estimate is pending; without a
            // network connection the button is re-enabled at once.
            btn_send_crypto.setEnabled(false);

            boolean isNetWorkAvailable = Connection.CheckInternet(activity);

            if (isNetWorkAvailable) {

                qty = crypto_qty.getText().toString();
                currency = cust_currency.getText().toString();
                amount = et_amount.getText().toString();
                to = sendTo.getText().toString();
                from = sendFrom.getText().toString();

                estimateTransactionFees();

            } else {

                Connection.showAlert(activity);

                btn_send_crypto.setEnabled(true);

            }

        }

    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and, for the text
     * fields, moves focus there. For example, with a currency chosen but an empty quantity, only
     * "Please enter quantity" is shown. Neither the amount nor the sender address is checked.
     */
    public boolean validate() {

        boolean isValidate = true;

        if (sendCurrencyId.equals("")) {
            Toast.makeText(activity, "Please select available currency", Toast.LENGTH_LONG).show();
            isValidate = false;
        } else if (crypto_qty.getText().length() == 0) {
            Toast.makeText(activity, "Please enter quantity", Toast.LENGTH_LONG).show();
            crypto_qty.requestFocus();
            isValidate = false;
        } else if (sendTo.getText().length() == 0) {
            Toast.makeText(activity, "Please enter send to", Toast.LENGTH_LONG).show();
            sendTo.requestFocus();
            isValidate = false;
        }


        return isValidate;
    }

    /**
     * Shows the low, medium and high fee tiers in a dialog that cannot be cancelled by back or
     * outside taps. Cancel only dismisses it, since the fee reply has already re-enabled the send
     * button. Confirm disables the button again and sends the snapshot taken in executionProcess.
     */
    private void showFeesDialog(String lowGasPrice, String lowGasLimit, String lowNetworkFee, String mediumGasPrice,
                                String mediumGasLimit, String mediumNetworkFee, String highGasPrice, String highGasLimit, String highNetworkFee) {

        feeDialog = new Dialog(activity);
        feeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feeDialog.setContentView(R.layout.crypto_table_view_dialog_layout);
        feeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        feeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        feeDialog.setCancelable(false);

        MyTextView title = feeDialog.findViewById(R.id.title_name);
        MyTextView lowCost = feeDialog.findViewById(R.id.lowNetworkFee);
        MyTextView lowGas = feeDialog.findViewById(R.id.lowGasLimit);
        MyTextView lowPrice = feeDialog.findViewById(R.id.lowGasPrice);

        MyTextView mediumCost = feeDialog.findViewById(R.id.mediumNetworkFee);
        MyTextView mediumGas = feeDialog.findViewById(R.id.mediumGasLimit);
        MyTextView mediumPrice = feeDialog.findViewById(R.id.mediumGasPrice);

        MyTextView highCost = feeDialog.findViewById(R.id.highNetworkFee);
        MyTextView highGas = feeDialog.findViewById(R.id.highGasLimit);
        MyTextView highPrice = feeDialog.findViewById(R.id.highGasPrice);

        MyButton cancelButton = feeDialog.findViewById(R.id.cancelButton);
        MyButton confirmButton = feeDialog.findViewById(R.id.confirmButton);

        title.setText("Estimated Transaction Fee");

        lowCost.setText(lowNetworkFee);
        lowGas.setText(lowGasLimit);
        lowPrice.setText(lowGasPrice);

        mediumCost.setText(mediumNetworkFee);
        mediumGas.setText(mediumGasLimit);
        mediumPrice.setText(mediumGasPrice);

        highCost.setText(highNetworkFee);
        highGas.setText(highGasLimit);
        highPrice.setText(highGasPrice);

        cancelButton.setOnClickListener(v -> {
            feeDialog.dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            feeDialog.dismiss();
            btn_send_crypto.setEnabled(false);
            sendCrypto();
        });

        feeDialog.show();


    }

    /**
     * Builds a list dialog from the portfolio list when fromTab is "SEND", and from the channel
     * list otherwise. It is shown only when that list is non-empty; otherwise a toast appears.
     * Positions in the click handler index the same list the adapter was given.
     */
    private void showDropDownDialog() {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        MyTextView title = dialog.findViewById(R.id.title_name);
        ListView list = dialog.findViewById(R.id.credit_card_list);

        title.setText("Select Currency");

        if (fromTab.equals("SEND")) {

            if (supported_crypto_list != null && supported_crypto_list.size() > 0) {

                CommonDropDownAdapter listViewAdapter = new CommonDropDownAdapter(activity, supported_crypto_list);
                list.setAdapter(listViewAdapter);
                listViewAdapter.notifyDataSetChanged();
                dialog.show();

            } else {

                Toast.makeText(activity, activity.getString(R.string.IDS_NO_CRYPTO_CURRENCY_AVAILABLE), Toast.LENGTH_SHORT).show();

            }


        } else {

            if (allCurrencyList != null && allCurrencyList.size() > 0) {

                CommonDropDownAdapter listViewAdapter = new CommonDropDownAdapter(activity, allCurrencyList);
                list.setAdapter(listViewAdapter);
                listViewAdapter.notifyDataSetChanged();
                dialog.show();

            } else {

                Toast.makeText(activity, activity.getString(R.string.IDS_NO_CRYPTO_CURRENCY_AVAILABLE), Toast.LENGTH_SHORT).show();

            }

        }


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Choosing a send currency records its id, price and available quantity, and
                // empties both inputs so old numbers are not converted at the new price.
                if (fromTab.equals("SEND")) {
                    Info.selectedCrypto = supported_crypto_list.get(position);
                    sendCurrencyId = String.valueOf(supported_crypto_list.get(position).getCurrencyId());
                    currentPriceStr = String.valueOf(supported_crypto_list.get(position).getCurrentValue());
                    selectCryptoCurrency.setText(supported_crypto_list.get(position).getName());
                    crypto_symbol.setText(supported_crypto_list.get(position).getSymbol());
                    totalValue.setText(supported_crypto_list.get(position).getPrice());
                    availableQty = supported_crypto_list.get(position).getTotalValue();
                    availableQuantity.setText(String.valueOf(supported_crypto_list.get(position).getTotalValue()));
                    crypto_qty.setText("");
                    et_amount.setText("");
                } else {
                    requestedCryptoCurrency.setText(allCurrencyList.get(position).getName());
                    receivedHint.setText(receivedHintMsg.replace("Bitcoin",allCurrencyList.get(position).getName()));
                    // The receive id comes from getId, while the send id comes from getCurrencyId.
                    receiveCurrencyId = String.valueOf(allCurrencyList.get(position).getId());
                }
                // Either way, the wallet address for the new choice is fetched next and the dialog
                // closes.
                getWalletAccountDetails();
                dialog.dismiss();

            }
        });

    }

    /**
     * Reloads the portfolio every time the fragment resumes, including its first appearance, so
     * the send list reflects current holdings.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppData.activityResumed();

        getAvailableCryptoCurrency();

    }

    @Override
    public void onPause() {
        super.onPause();

        AppData.activityPaused();

    }


    /**
     * Adapter for the currency dropdown. It shows only each entry's name and uses the position as
     * the item id.
     */
    public class CommonDropDownAdapter extends BaseAdapter {

        public Activity context;
        public LayoutInflater inflater;
        public List<CryptoCurrency> list;

        public CommonDropDownAdapter(Activity context, List<CryptoCurrency> findList) {
            super();
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.list = findList;
        }


        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public int getCount() {

            return list.size();
        }

        public class ViewHolder {
            MyTextView bt;

        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final ViewHolder holder;

            // A new row is inflated only when no recycled view is given; recycled rows reuse the
            // text view stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.usage_history_dropdown_view, null);
                holder.bt = convertView.findViewById(R.id.dropdown_text);
                convertView.setTag(holder);


            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.bt.setText(list.get(position).getName());

            return convertView;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration lasts from here until onStop, so replies that arrive while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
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

    /**
     * The pattern allows at most digitsBeforeDecimal integer digits and digitsAfterDecimal
     * decimals, or empty, or a lone dot. It is tested against the text as it would be after the
     * edit. For example, with (20, 6), "1.23456" accepts a sixth decimal, and "1.234567" then
     * rejects a seventh decimal.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        private Pattern mPattern;

        DecimalDigitsInputFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
            // The quantifier on the integer digits is possessive, and the empty alternative
            // between the bars lets an empty field match.
            mPattern = Pattern.compile(
                    "[0-9]{0," + digitsBeforeDecimal + "}+((\\.[0-9]{0," + digitsAfterDecimal + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The candidate text is the kept prefix, the inserted text and the kept suffix. A
            // deletion arrives with an empty source and is checked the same way.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            // Returning "" drops the edit entirely; returning null accepts the typed text
            // unchanged.
            if (!matcher.matches())
                return "";
            return null;
        }
    }
}
