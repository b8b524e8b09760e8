/*
 * Drives a buy or sell screen for crypto currencies: it loads supported and owned currencies,
 * order types, payment accounts and the customer's currency symbol through tagged network
 * requests, and handles each reply in onEventMainThread by matching its token. The selected
 * currency, trade side and recurrence live in static fields of Info, which the handlers, the click
 * switch and the order builder all read. Text watchers keep the quantity, unit price and amount
 * fields consistent by calling SetScreen or SetScreen1, and CalledMethod breaks the loop between
 * them. Submitting validates the inputs, may ask to confirm a recurring schedule, and posts one
 * ORDER_CRYPTO request whose reply re-enables the button.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.InvestmentCurrencyType;
import com.brimevik.model.ModelManager;
import com.brimevik.model.OrderTypesItem;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.TimeInForceItem;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.adapters.debitcard.OrderTypeAdapter;
import com.brimevik.view.fragments.crypto.latest.adapter.CryptoAdapter;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on its own views through the single onClick switch, so a view registered with
 * setOnClickListener(this) does something only if that switch has a case for its id.
 */
public class BuySellFragment extends Fragment implements View.OnClickListener {
    private Activity activity;
    private MyTextView btn_buy, btn_sell, selected_crypto_name, cust_currency, crypto_symbol, receipt_header_text, receipt_title_text, selected_crypto_symbol, selected_crypto_price, crypto_total, loadmths, receipt_title1_text_text, crypto_transactionfee, crypto_paymentfee, txt_loadto, repeat_daily, repeat_weekly, repeat_biweekly, repeat_monthly, txt_transaction_date, txt_transaction_time, buy_sell;
    private MyButton btn_submit;
    /**
     * crypto_qty is the quantity, et_amount the money amount and crypto_price the unit price.
     * paymentMethod shows the chosen account's cardNo and opens the account picker when tapped.
     */
    private MyEditText crypto_qty, et_amount, crypto_price, paymentMethod, selectedOrderType, selectedTimeInForce;
    /**
     * Payment accounts as maps keyed by name, id, cardNo, ddaAcc, currentBal, availableBal and
     * status. The picker and the order read cardNo and id from them, and when the list is built
     * here entry 0 is the Mobile Wallet.
     */
    private List<Map<String, Object>> cardList = new ArrayList<>();
    /**
     * cardId is the id of the chosen account, which for the Mobile Wallet entry is the stored
     * MobileNo preference. cryptoPrice holds the total with fees that SetScreen or SetScreen1
     * computed last, and it is sent as the order amount. cryptoamount is set only from the first
     * supported currency. orderTypeId and timeInForceId stay null until an order-type reply or a
     * picker sets them.
     */
    private String cardId, cryptoPrice, cryptoamount = "", orderTypeId, timeInForceId;
    private Dialog dropDownDialog;
    /**
     * Holds the schedule date and time. Until the pickers change it, it keeps the moment this
     * fragment object was created; orderCryptoAPI formats it in GMT.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Holds the text a SetScreen method last wrote into another field. Each text watcher skips
     * recomputing when its field's new text equals this value, so a value written by code does not
     * start the opposite computation and bounce back. An empty value means a zero result was just
     * cleared.
     */
    private String CalledMethod = "";
    private RecyclerView crypto_list;
    CryptoAdapter adapter;
    ScrollView scrollView;
    /**
     * cryptoList is what the carousel shows and what clicks index into. After setInitialData it is
     * the same object as supported_crypto_list on the buy tab or owned_crypto_list on the sell
     * tab, not a copy.
     */
    private List<CryptoCurrency> cryptoList, owned_crypto_list, supported_crypto_list;
    /**
     * Fee inputs of the selected currency, set by setFees. The fee is percentMarkup times the
     * trade value plus transactionFee, so a markup of 0.01 on a value of 200 with a fee of 1.5
     * gives 3.5. Both stay null until a SUPPORTED_CRYPTO reply lists the selected currency.
     */
    Float transactionFee, percentMarkup;
    // Each supported currency's fee and markup, by currency id, from the SUPPORTED_CRYPTO response.
    private Map<Integer, InvestmentCurrencyType> currencyFees = new HashMap<>();
    private ImageView repeatCheckboxImage, selectedOrderTypeImage, selectedTimeInForceImage;
    private LinearLayout repeatCheckboxLayout;
    private LinearLayout expiry_date_layout;
    private MyTextView selected_paymentmenthod;
    /**
     * Prefix for the money texts that SetScreen1 writes; it is set by the PORTFOLIO_TOTAL_VALUE
     * reply.
     */
    String customerCurrencySymbol;
    /**
     * The buy or sell order-type list that setDefaultDropDownList chose for the current tab; the
     * order-type picker shows it.
     */
    ArrayList<OrderTypesItem> orderTypesItemMainList;
    ArrayList<OrderTypesItem> buyOrderTypesItemArrayList, sellOrderTypesItemArrayList;
    /**
     * Time-in-force choices of the order type picked last, or of the first order type of the tab
     * after a tab change.
     */
    ArrayList<TimeInForceItem> timeInForceItemArrayList;
    JSONObject buyOrderType, sellOrderType;
    int selectedOrderId = 0;
    /**
     * 0 on the buy tab and 1 on the sell tab. SetScreen and SetScreen1 subtract the fee from the
     * total on sell and add it on buy.
     */
    String tabSelection = "0";

    public BuySellFragment() {
    }

    public static BuySellFragment newInstance(String param1, String param2) {
        BuySellFragment fragment = new BuySellFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the views and listeners, resets the shared recurrence and trade-side state to a
     * one-off buy, and starts the network requests whose replies fill the screen later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_buy_sell, container, false);
        btn_submit = view.findViewById(R.id.btn_submit);
        ChannelColor.dynamicBackgroundResource(btn_submit, activity);
        scrollView = view.findViewById(R.id.scrollView);
        crypto_list = view.findViewById(R.id.crypto_list);
        selectedOrderTypeImage = view.findViewById(R.id.selectedOrderTypeImage);
        selectedTimeInForceImage = view.findViewById(R.id.selectedTimeInForceImage);
        selectedOrderType = view.findViewById(R.id.selectedOrderType);
        selectedTimeInForce = view.findViewById(R.id.selectedTimeInForce);
        selected_crypto_name = view.findViewById(R.id.selected_crypto_name);
        selected_paymentmenthod = view.findViewById(R.id.selected_paymentmenthod);
        receipt_title1_text_text = view.findViewById(R.id.receipt_title1_text_text);
        crypto_transactionfee = view.findViewById(R.id.crypto_transactionfee);
        crypto_paymentfee = view.findViewById(R.id.crypto_paymentfee);
        cust_currency = view.findViewById(R.id.cust_currency);
        crypto_symbol = view.findViewById(R.id.crypto_symbol);
        receipt_title_text = view.findViewById(R.id.receipt_title_text);
        selected_crypto_symbol = view.findViewById(R.id.selected_crypto_symbol);
        crypto_qty = view.findViewById(R.id.crypto_qty);
        et_amount = view.findViewById(R.id.et_amount);
        // The amount keeps at most 5 fraction digits and the quantity at most 4. An edit that
        // would go past either limit is dropped whole.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 5)});
        crypto_qty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 4)});
        crypto_price = view.findViewById(R.id.crypto_price);
        selected_crypto_price = view.findViewById(R.id.selected_crypto_price);
        crypto_total = view.findViewById(R.id.crypto_total);
        paymentMethod = view.findViewById(R.id.et_acc_mobile);
        loadmths = view.findViewById(R.id.loadmths);
        expiry_date_layout = view.findViewById(R.id.expiry_date_layout);
        txt_transaction_date = view.findViewById(R.id.txt_transaction_date);
        txt_transaction_time = view.findViewById(R.id.txt_transaction_time);
        buy_sell = view.findViewById(R.id.buy_sell);
        repeatCheckboxLayout = view.findViewById(R.id.repeatCheckboxLayout);
        repeatCheckboxImage = view.findViewById(R.id.repeatCheckboxImage);
        repeatCheckboxImage.setVisibility(View.GONE);
        repeat_daily = view.findViewById(R.id.repeat_daily);
        repeat_weekly = view.findViewById(R.id.repeat_weekly);
        repeat_biweekly = view.findViewById(R.id.repeat_biweekly);
        repeat_monthly = view.findViewById(R.id.repeat_monthly);
        // Info is shared static state, so any recurrence left by an earlier screen is cleared
        // here. The repeat tick above starts hidden to match.
        Info.reccuring = false;
        Info.reccuringType = "";
        // The customer currency code is sent with each order; USD is used when no preference is
        // stored.
        cust_currency.setText(Info.getPreferenceItem(activity.getBaseContext(), "CUST_CURRENCY", "USD"));
        // The screen opens on the buy side, and tabSelection starts at 0 to match.
        Info.tradeType = "B";
        crypto_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        crypto_list.setLayoutManager(linearLayoutManager);
        selectedOrderTypeImage.setOnClickListener(this);
        selectedTimeInForceImage.setOnClickListener(this);
        selectedOrderType.setOnClickListener(this);
        selectedTimeInForce.setOnClickListener(this);

        cryptoList = new ArrayList<>();
        supported_crypto_list = new ArrayList<>();
        owned_crypto_list = new ArrayList<>();
        // On focus the cursor moves to the end of the price text, so typed digits are appended.
        crypto_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ((EditText) view).setSelection(((EditText) view).getText().length());
                }
            }
        });
        // The adapter must exist before the SUPPORTED_CRYPTO reply arrives, because that reply
        // calls setListData on it.
        setAdapter();
        getTotalPortFolioValues();
        btn_buy = view.findViewById(R.id.btn_buy);
        btn_sell = view.findViewById(R.id.btn_sell);
        txt_loadto = view.findViewById(R.id.txt_loadto);
        receipt_header_text = view.findViewById(R.id.receipt_header_text);
        // Sends the SUPPORTED_CRYPTO, OWNED_CRYPTO and SUPPORTED_ORDER_TYPES requests without
        // waiting. SetScreen below writes results only once Info.selectedCrypto is not null.
        getPortFolioCryptos();
        SetScreen();
        paymentMethod.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        btn_sell.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        repeat_daily.setOnClickListener(this);
        repeat_weekly.setOnClickListener(this);
        repeat_biweekly.setOnClickListener(this);
        repeat_monthly.setOnClickListener(this);
        txt_transaction_date.setOnClickListener(this);
        txt_transaction_time.setOnClickListener(this);
        repeatCheckboxLayout.setOnClickListener(this);
        repeatCheckboxImage.setOnClickListener(this);

        // Typing an amount derives the quantity through SetScreen1. When SetScreen writes
        // et_amount, it first sets CalledMethod to the same text, so this watcher skips and the
        // loop stops.
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!CalledMethod.equals(s.toString())) {
                    SetScreen1();
                }
            }
        });

        // Changing the unit price recomputes through SetScreen1 from the current amount, so the
        // amount stays and the quantity changes.
        crypto_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!CalledMethod.equals(s.toString())) {
                    SetScreen1();
                }
            }
        });

        // Typing a quantity derives the amount, fee and total through SetScreen. When SetScreen1
        // writes crypto_qty, it has set CalledMethod to the same text, so this watcher skips.
        crypto_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!CalledMethod.equals(s.toString())) {
                    SetScreen();
                }
            }
        });

        String LinkedAcc = "";
        LinkedAcc = Info.getPreferenceItem(activity, "LinkedAcc", "");
        // A linked-account value containing DC fetches the debit cards. Any other value offers
        // only the Mobile Wallet entry and selects it at once.
        if (LinkedAcc.contains("DC")) {
            DebitCards();
        } else {
            Info.debitCard_list = new ArrayList<>();
            Map<String, Object> NoCard = new HashMap<>();
            NoCard.put("name", "Mobile Wallet");
            NoCard.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
            NoCard.put("cardNo", "Mobile Wallet");
            NoCard.put("ddaAcc", "Mobile Wallet");
            NoCard.put("currentBal", "0");
            NoCard.put("availableBal", "0");
            NoCard.put("status", "Active");
            Info.debitCard_list.add(NoCard);
            cardList = Info.debitCard_list;
            // Selecting entry 0 also fills cardId, which orderCryptoAPI sends.
            paymentMethod.setText(cardList.get(0).get("cardNo").toString());
            selected_paymentmenthod.setText(cardList.get(0).get("cardNo").toString());
            cardId = cardList.get(0).get("id").toString();
        }
        return view;
    }

    /**
     * Builds a new carousel adapter over the current cryptoList. The click handler reads the
     * cryptoList field when a click arrives, so it follows later reassignments. A click selects
     * the currency and loads its fees, prefers the bid value over the current value for the unit
     * price, then clears the old inputs and recomputes.
     */
    private void setAdapter() {
        adapter = new CryptoAdapter(getContext(), (view, position) -> {
            LogFile.d("sss", "clicked position:" + position);
            CryptoCurrency item = cryptoList.get(position);
            selected_crypto_name.setText(item.getName());
            Info.selectedCrypto = item;
            setFees(item);
            crypto_symbol.setText(item.getSymbol());
            if (item.getCurrencyBidValue() != null) {
                receipt_title1_text_text.setText("@ " + item.getCurrencyBidValue());
                crypto_price.setText(item.getCurrencyBidValue());
            } else {
                receipt_title1_text_text.setText("@ " + item.getPrice());
                // Without a bid value, the price field gets the formatted current value while the
                // receipt shows the getPrice text.
                crypto_price.setText(Utils.formatDoubleTrade(item.getCurrentValue()));
            }
            // Clearing fires the text watchers, which recompute from the emptied inputs unless the
            // empty text equals CalledMethod.
            clearAllFields();
            SetScreen();
        }, cryptoList);
        crypto_list.setAdapter(adapter);
    }

    // Sets transactionFee and percentMarkup to the given currency's. A currency missing from the
    // SUPPORTED_CRYPTO response keeps the values already set.
    private void setFees(CryptoCurrency item) {
        InvestmentCurrencyType currencyType = currencyFees.get(item.getId());
        if (currencyType != null) {
            transactionFee = Float.valueOf(currencyType.getTransactionFee());
            percentMarkup = Float.valueOf(currencyType.getPercentMarkup());
        }
    }

    /**
     * Requests the customer's debit cards. The LIST_OF_DEBIT_CARD reply rebuilds cardList with the
     * Mobile Wallet entry first.
     */
    public void DebitCards() {
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARD");
    }

    /**
     * Blanks the receipt and amount fields but keeps the unit price and the chosen currency.
     */
    private void clearAllFields() {
        receipt_title_text.setText("");
        selected_crypto_symbol.setText("");
        crypto_qty.setText("");
        et_amount.setText("");
        selected_crypto_price.setText("");
        crypto_total.setText("");
    }

    /**
     * Works from quantity times unit price. Example: quantity 2 at price 100.5 gives a value of
     * 201. With percentMarkup 0.01 and transactionFee 1.5 the fee is 3.51, so the total is 204.51
     * on buy and 197.49 on sell, and that total becomes cryptoPrice.
     */
    public void SetScreen() {
        LogFile.e("dd", "SetScreen: ");
        String Amount = crypto_qty.getText().toString();
        double Amt = 0;
        if (!Amount.equals("")) {
            try {
                // The quantity is parsed as a double. An empty or unparseable
                // field counts as 0.
                Amt = Double.valueOf(Amount).doubleValue();
            } catch (Exception ex) {
                Amt = 0;
            }
        }

        String Price = crypto_price.getText().toString();
        double Price1 = 0;
        if (!Price.equals("")) {
            try {
                Price1 = Double.valueOf(Price).doubleValue();
            } catch (Exception ex) {
                Price1 = 0;
            }
        }
        // Nothing is written while Info.selectedCrypto is null. The receipt texts repeat the
        // quantity exactly as typed, without formatting.
        if (Info.selectedCrypto != null) {
            receipt_title_text.setText(("" + Amount) + " " + Info.selectedCrypto.getSymbol());
            selected_crypto_symbol.setText(("" + Amount) + " " + Info.selectedCrypto.getSymbol());
            Double totalValue = Amt * Price1;
            CalledMethod = Utils.formatDoubleTrade(totalValue);
            // A value that formats as 0 or 0.00 empties the amount and leaves the fee, value,
            // total and cryptoPrice from the previous computation. CalledMethod becomes empty, so
            // et_amount's watcher ignores the cleared text.
            if (CalledMethod.equalsIgnoreCase("0") || CalledMethod.equalsIgnoreCase("0.00")) {
                CalledMethod = "";
                et_amount.setText("");
            } else {
                // et_amount is written before the fee is computed. An exception in the fee math is
                // only printed, and the earlier fee and total texts stay.
                try {
                    et_amount.setText("" + CalledMethod);
                    Double transactionFees = (percentMarkup * totalValue) + transactionFee;
                    crypto_transactionfee.setText(Utils.formatDoubleTrade(transactionFees));
                    selected_crypto_price.setText(Utils.formatDoubleTrade(totalValue));
                    Double total = 0.0;
                    if (tabSelection.equalsIgnoreCase("1")) {
                        total = totalValue - transactionFees;
                    } else {
                        total = totalValue + transactionFees;
                    }
                    crypto_total.setText(Utils.formatDoubleTradeFour(total));
                    cryptoPrice = String.valueOf(Utils.formatDoubleTrade(total));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Shows the markup factor itself rather than a money amount.
            crypto_paymentfee.setText(String.valueOf(percentMarkup));
        }
    }

    /**
     * Derives the quantity as the amount divided by the unit price. Example: an amount of 250 at
     * price 125 gives quantity 2. With percentMarkup 0.01 and transactionFee 1.5 the fee is 4, so
     * the total is 254 on buy and 246 on sell.
     */
    public void SetScreen1() {
        LogFile.e("dd", "SetScreen1: ");
        String Purchase_amount = et_amount.getText().toString();
        String Price = crypto_price.getText().toString();
        // The receipt shows the price as typed, not formatted.
        receipt_title1_text_text.setText("@ " + Price);

        double Price1 = 0;
        if (!Price.equals("")) {
            try {
                Price1 = Double.valueOf(Price).doubleValue();
            } catch (Exception ex) {
                Price1 = 0;
            }
        }

        double Purchase_amount1 = 0;
        if (!Purchase_amount.equals("")) {
            try {
                Purchase_amount1 = Double.valueOf(Purchase_amount).doubleValue();
            } catch (Exception ex) {
                ex.printStackTrace();
                Purchase_amount1 = 0;
            }
        }
        if (Info.selectedCrypto != null) {
            // An empty or 0 price falls back to the currency's current value. For example, with a
            // current value of 50, an amount of 100 gives quantity 2.
            Double cryptoPrice1 = Purchase_amount1 / ((Price1 == 0) ? Info.selectedCrypto.getCurrentValue() : Price1);
            CalledMethod = Utils.formatDoubleTradeFour(cryptoPrice1);
            // A quantity that formats as 0 or 0.00 empties crypto_qty. CalledMethod is emptied
            // too, so crypto_qty's watcher skips the empty text.
            if (CalledMethod.equalsIgnoreCase("0") || CalledMethod.equalsIgnoreCase("0.00")) {
                CalledMethod = "";
                crypto_qty.setText("");
            } else {
                crypto_qty.setText("" + CalledMethod);
            }
            receipt_title_text.setText("" + Utils.formatDoubleTradeFour(cryptoPrice1) + " " + Info.selectedCrypto.getSymbol());
            selected_crypto_symbol.setText("" + Utils.formatDoubleTradeFour(cryptoPrice1) + " " + Info.selectedCrypto.getSymbol());
            // With no amount the total is blanked, while the fee and value texts keep their last
            // values.
            if (Purchase_amount1 == 0 && Purchase_amount1 == 0) {
                crypto_total.setText("");
            } else {
                try {
                    // The total is first set to the plain amount and then replaced by the
                    // fee-adjusted value below. Money texts here carry customerCurrencySymbol,
                    // which SetScreen's do not.
                    crypto_total.setText(Utils.formatDoubleTrade(Purchase_amount1));
                    Double transactionFees = (percentMarkup * Purchase_amount1) + transactionFee;
                    crypto_transactionfee.setText(customerCurrencySymbol + " " + Utils.formatDoubleTrade(transactionFees));
                    selected_crypto_price.setText(customerCurrencySymbol + " " + Utils.formatDoubleTrades(Purchase_amount1));
                    Double total = 0.0;
                    if (tabSelection.equalsIgnoreCase("1")) {
                        total = Purchase_amount1 - transactionFees;
                    } else {
                        total = Purchase_amount1 + transactionFees;
                    }
                    crypto_total.setText(customerCurrencySymbol + " " + Utils.formatDoubleTrade(total));
                    cryptoPrice = String.valueOf(Utils.formatDoubleTrade(total));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the account picker over cardList, titled for payment on buy and for withdrawal on
     * sell. An empty list shows a toast instead of the dialog. Picking a row copies its cardNo
     * into both payment texts and its id into cardId, which orderCryptoAPI sends.
     */
    private void showDropDownDialog() {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = dropDownDialog.findViewById(R.id.credit_card_list);
        if (Info.tradeType.equals("B")) {
            title_name.setText("Select Payment Method");
        } else {
            title_name.setText("Select Withdraw Method");
        }
        if (cardList.size() > 0) {
            DebitCardAdapter debitCardAdapter = new DebitCardAdapter(activity, cardList);
            credit_card_list.setAdapter(debitCardAdapter);
            debitCardAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selected_paymentmenthod.setText(cardList.get(i).get("cardNo").toString());
                paymentMethod.setText(cardList.get(i).get("cardNo").toString());
                cardId = cardList.get(i).get("id").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    /**
     * Starts three independent requests and waits for none of them. Each reply is handled by its
     * own token branch in onEventMainThread.
     */
    public void getPortFolioCryptos() {
        String url = UrlBuilder.getCurrencyTypesByChannel();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "SUPPORTED_CRYPTO");

        getCustomerInvestments();
        getSupportedOrderTypes();
    }

    public void getCustomerInvestments() {
        String url = UrlBuilder.getCustomerInvestments();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "OWNED_CRYPTO");
    }

    public void getSupportedOrderTypes() {
        String url = UrlBuilder.getSupportedOrderTypes();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "SUPPORTED_ORDER_TYPES");
    }

    /**
     * Runs checks before the order is sent. A recurring order needs an explicit OK naming the side
     * and the period, with codes D, W, 2W and M mapped to their labels; Cancel re-enables submit.
     * A one-off order whose total in cryptoPrice is 0 or less shows an error instead. Recurring
     * orders skip that total check.
     */
    public void orderCryptos() {
        if (Info.reccuring) {
            String typeDisplay = "";
            if (Info.reccuringType.equalsIgnoreCase("D")) {
                typeDisplay = getString(R.string.IDS_DAILY);
            } else if (Info.reccuringType.equalsIgnoreCase("W")) {
                typeDisplay = getString(R.string.IDS_WEEKLY);
            } else if (Info.reccuringType.equalsIgnoreCase("2W")) {
                typeDisplay = getString(R.string.IDS_EVERY_WEEKS);
            } else if (Info.reccuringType.equalsIgnoreCase("M")) {
                typeDisplay = getString(R.string.IDS_MONTHLY);
            }

            String trade = "";
            if (Info.tradeType.equalsIgnoreCase("B")) {
                trade = getString(R.string.IDS_BUY);
            } else if (Info.tradeType.equalsIgnoreCase("S")) {
                trade = getString(R.string.IDS_SELL);
            }
            new AlertDialog.Builder(activity)
                    .setTitle("Alert!")
                    .setMessage("Are you sure you wish to schedule this " + trade + " transaction to repeat " + typeDisplay + " ?")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            orderCryptoAPI();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            btn_submit.setEnabled(true);
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else if (Double.parseDouble(cryptoPrice) <= 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("Alert!")
                    .setMessage(getString(R.string.IDS_crypto_Net_Proceeding_Error))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            orderCryptoAPI();
        }
    }

    /**
     * Shows the loading indicator and posts the order. The schedule time from myCalendar is
     * written in GMT with the pattern yyyyMMdd-HH:mm:ss a, so the local time is shifted by the
     * device's offset from GMT.
     */
    private void orderCryptoAPI() {
        Utils.showLoading(activity);
        String url = UrlBuilder.purchaseOrder();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HH:mm:ss a", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateString = sdf.format(myCalendar.getTime());
        // Sends, in this order: currency id, quantity as typed, the total, customer currency, side
        // B or S, payment type, account id, unit price as typed, order type, time in force,
        // schedule time and cryptoamount. The payment type is MW when the shown account text
        // contains Mobile Wallet and DC otherwise.
        JSONObject jsObj = JsonBuilder.purchaseOrder(String.valueOf(Info.selectedCrypto.getId()), crypto_qty.getText().toString(), cryptoPrice, cust_currency.getText().toString(), Info.tradeType, paymentMethod.getText().toString().contains("Mobile Wallet") ? "MW" : "DC", cardId, crypto_price.getText().toString(), orderTypeId, timeInForceId, dateString, cryptoamount);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsObj, "ORDER_CRYPTO");
    }

    @Override
    public void onClick(View view) {
        LogFile.e("sss", "onClick: " + view.getId());
        switch (view.getId()) {
            // The buy tab restyles both tabs, switches labels to loading, sets tradeType to B and
            // tab 0, then reloads the carousel with supported currencies and the buy order types.
            // setInitialData must run after tradeType changes because it picks its list from
            // tradeType.
            case R.id.btn_buy:
                btn_buy.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                btn_buy.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                btn_sell.setTextColor(Constants.setColor(activity, R.color.textColor));
                btn_sell.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                btn_submit.setText(R.string.buycrypto);
                txt_loadto.setText(R.string.loadto);
                receipt_header_text.setText(R.string.youarebuy);
                Info.tradeType = "B";
                loadmths.setText(R.string.loadmethod);
                paymentMethod.setHint("Select Payment Method");
                buy_sell.setText("Total Cost");
                tabSelection = "0";
                setInitialData();
                setDefaultDropDownList();
                break;
            // While no owned currencies are loaded, the sell tab is refused with a dialog.
            // Otherwise it mirrors the buy case with tradeType S and tab 1.
            case R.id.btn_sell:
                if (owned_crypto_list != null && owned_crypto_list.size() > 0) {
                    btn_buy.setTextColor(Constants.setColor(activity, R.color.textColor));
                    btn_buy.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                    btn_sell.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                    btn_sell.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                    btn_submit.setText(R.string.sellcrypto);
                    txt_loadto.setText(R.string.withdrawto);
                    receipt_header_text.setText(R.string.youaresell);
                    loadmths.setText(R.string.withdrawto);
                    Info.tradeType = "S";
                    paymentMethod.setHint("Select Withdraw Method");
                    buy_sell.setText("Net Proceeds");
                    tabSelection = "1";
                    setInitialData();
                    setDefaultDropDownList();
                } else {
                    showMyDialog(activity.getResources().getString(R.string.IDS_NO_CURRENCY));
                }
                break;
            // The checks run in this order and stop at the first failure: unit price present,
            // order type chosen, time in force chosen, then quantity.
            case R.id.btn_submit:
                String confirmAmount = crypto_qty.getText().toString();
                if (crypto_price.getText().toString().equals("")) {
                    Toast.makeText(activity,"Please enter price per unit.",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (orderTypeId == null || orderTypeId.equals("")){
                    Toast.makeText(activity,"Please choose Order Type.",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (timeInForceId == null || timeInForceId.equals("")){
                    Toast.makeText(activity,"Please choose Time In force.",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The quantity must be a positive number and a currency must be selected. A lone
                // decimal point counts as no quantity. The button is disabled
                // before ordering so that a second tap cannot send a duplicate. The ORDER_CRYPTO
                // response, or the confirm dialog's cancel, enables it again.
                if (!confirmAmount.equals("") && !confirmAmount.equals("0") && !confirmAmount.equals(".")
                        && Info.selectedCrypto != null && Float.valueOf(confirmAmount) > 0) {
                    btn_submit.setEnabled(false);
                    orderCryptos();
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle(getString(R.string.IDS_ALERT))
                            .setMessage(getString(R.string.IDS_BUY_SELL_NO_AMOUNT_ALERT))
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
                break;
            case R.id.dropDownView:
                showDropDownDialog();
            case R.id.selectedOrderType:
            case R.id.selectedOrderTypeImage:
                showOderTypeDropDownDialog("Main_List");
                break;
            case R.id.et_acc_mobile:
                showDropDownDialog();
                break;
            case R.id.layout_debit_card:
                showDropDownDialog();
                break;

            // Tapping the tick turns recurrence off and clears the period buttons and the period
            // code.
            case R.id.repeatCheckboxImage:
                Info.reccuring = false;
                ClearReccuringSelection();
                repeatCheckboxImage.setVisibility(View.GONE);
                break;

            // Turning recurrence on selects daily at once through a simulated tap, so recurrence
            // starts with code D.
            case R.id.repeatCheckboxLayout:
                Info.reccuring = true;
                repeat_daily.performClick();
                repeatCheckboxImage.setVisibility(View.VISIBLE);
                break;

            // Each period button first resets all four buttons to unselected and clears the code.
            // It highlights itself and sets its code only while recurrence is on, so with
            // recurrence off a tap only clears.
            case R.id.repeat_biweekly:
                ClearReccuringSelection();
                if (Info.reccuring) {
                    repeat_biweekly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent_select));
                    repeat_biweekly.setTextColor(getResources().getColor(R.color.text_color));
                    Info.reccuringType = "2W";
                }
                break;

            case R.id.repeat_daily:
                ClearReccuringSelection();
                if (Info.reccuring) {
                    repeat_daily.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent_select));
                    repeat_daily.setTextColor(getResources().getColor(R.color.text_color));
                    Info.reccuringType = "D";
                }
                break;

            case R.id.repeat_monthly:
                ClearReccuringSelection();
                if (Info.reccuring) {
                    repeat_monthly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent_select));
                    repeat_monthly.setTextColor(getResources().getColor(R.color.text_color));
                    Info.reccuringType = "M";
                }
                break;

            case R.id.repeat_weekly:
                ClearReccuringSelection();
                if (Info.reccuring) {
                    repeat_weekly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent_select));
                    repeat_weekly.setTextColor(getResources().getColor(R.color.text_color));
                    Info.reccuringType = "W";
                }
                break;
            case R.id.selectedTimeInForceImage:
            case R.id.selectedTimeInForce:
                showOderTypeDropDownDialog("Sub_List");
                break;

            // The earliest date that can be picked is one day after the current moment.
            case R.id.txt_transaction_date:
                DatePickerDialog transaction_date_picker = new DatePickerDialog(activity, transaction_date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                transaction_date_picker.getDatePicker().setMinDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
                transaction_date_picker.show();
                break;

            // Opens in 24-hour mode at the stored hour and minute.
            case R.id.txt_transaction_time:
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, transaction_time, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                break;
        }
    }

    /**
     * Stores the picked day in myCalendar, keeping its time of day, and shows it as MM/dd/yyyy.
     */
    DatePickerDialog.OnDateSetListener transaction_date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/dd/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            txt_transaction_date.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Stores the hour and minute, keeping the date and the seconds, and shows them as hh:mm:ss a
     * in US format.
     */
    TimePickerDialog.OnTimeSetListener transaction_time = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            myCalendar.set(Calendar.HOUR_OF_DAY, hour);
            myCalendar.set(Calendar.MINUTE, minute);

            String myFormat = "hh:mm:ss a";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            txt_transaction_time.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Resets all four period buttons to the unselected look and empties Info.reccuringType.
     * Callers set a new code afterwards when one is needed.
     */
    private void ClearReccuringSelection() {
        repeat_daily.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent));
        repeat_daily.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        repeat_weekly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent));
        repeat_weekly.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        repeat_biweekly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent));
        repeat_biweekly.setTextColor(getResources().getColor(R.color.bottom_bar_text));

        repeat_monthly.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_transparent));
        repeat_monthly.setTextColor(getResources().getColor(R.color.bottom_bar_text));
        Info.reccuringType = "";
    }

    /**
     * Shows a modal message with one OK button; because it is not cancelable, back and taps
     * outside do not close it.
     */
    private void showMyDialog(String msg) {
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

    /**
     * Points cryptoList at the list for the current side and rebuilds the carousel. An empty list
     * leaves no adapter and blank fields. Otherwise the first currency becomes
     * Info.selectedCrypto, its fees are loaded, the price prefers the bid value, and the screen is
     * recomputed.
     */
    public void setInitialData() {
        if (Info.tradeType.equalsIgnoreCase("B")) {
            cryptoList = supported_crypto_list;
        } else {
            cryptoList = owned_crypto_list;
        }
        if (cryptoList.size() == 0) {
            crypto_list.setAdapter(null);
            clearAllFields();
        } else {
            crypto_list.setAdapter(null);
            setAdapter();
            adapter.setSelected(0);
            CryptoCurrency item = cryptoList.get(0);
            Info.selectedCrypto = item;
            setFees(item);
            selected_crypto_name.setText(item.getName());
            crypto_symbol.setText(item.getSymbol());
            if (Info.selectedCrypto.getCurrencyBidValue() != null) {
                receipt_title1_text_text.setText("@ " + item.getCurrencyBidValue());
                crypto_price.setText(Info.selectedCrypto.getCurrencyBidValue());
            } else {
                receipt_title1_text_text.setText("@ " + item.getPrice());
                crypto_price.setText(Utils.formatDoubleTrade(Info.selectedCrypto.getCurrentValue()));
            }
            SetScreen();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        // onEventMainThread receives CustomEvent posts only while this fragment is registered,
        // between onStart and onStop. Anything posted outside that window is not delivered here.
        super.onStart();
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
    }

    /**
     * Runs on the main thread for each CustomEvent and dispatches on its token, which is a request
     * tag followed by True or False, compared ignoring case. Tokens not listed here are ignored.
     */
    public void onEventMainThread(CustomEvent event) throws JSONException {
        boolean success;
        // Rebuilds owned_crypto_list, which both gates and feeds the sell tab; the carousel is not
        // touched. On failure the list is emptied, so selling is refused. Owned entries keep the
        // reply's bid value and bid price.
        if (event.getToken().equalsIgnoreCase("OWNED_CRYPTO True")) {
            String resultResponse = "";
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // JSON error
            }
            if (success) {
                owned_crypto_list = new ArrayList<>();
                ArrayList<InvestmentCurrencyType> supportedCurrency = InvestmentCurrencyType.listFromJson(event.getJsonObject());
                if (supportedCurrency != null && supportedCurrency.size() > 0) {
                    for (InvestmentCurrencyType currencyType : supportedCurrency) {
                        Map<String, Object> data = new HashMap<>();
                        String price = currencyType.getPrice();
                        int currencyId = currencyType.getCurrencyId();
                        String sourceName = currencyType.getCurrencyName();
                        String sourceSymbol = currencyType.getCurrencySymbol();
                        // The value passes through float before it becomes a Double, so only float
                        // precision is kept.
                        Double sourceBalence = Double.valueOf(Float.valueOf((float) currencyType.getCurrentTotalValue()));
                        double v = R.drawable.kinesis_money;
                        String source = "";
                        // Names containing lincoln, in any case, get their own icon; all others
                        // use the default one.
                        if (sourceName.toLowerCase().contains("lincoln")) {
                            v = R.drawable.icon_lincoin;
                        }
                        String currencyBidValue = currencyType.getCurrencyBidValue();
                        String bidPrice = currencyType.getBidPrice();
                        owned_crypto_list.add(new CryptoCurrency(currencyId, sourceName, sourceSymbol, sourceBalence, Double.valueOf((double) 0), price, 0, "", v, source, currencyBidValue, bidPrice));
                    }
                    LogFile.d("TAG", "this is list" + owned_crypto_list.toString());
                }
            } else {
                try {
                    resultResponse = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // JSON error
                }
                Info.response = resultResponse;
                try {
                    owned_crypto_list = new ArrayList<>();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("SUPPORTED_CRYPTO True")) {
            String resultResponse = "";
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // JSON error
            }
            if (success) {
                supported_crypto_list = new ArrayList<>();
                ArrayList<InvestmentCurrencyType> supportedCurrency = InvestmentCurrencyType.listFromJson(event.getJsonObject());
                if (supportedCurrency != null && supportedCurrency.size() > 0) {
                    for (InvestmentCurrencyType currencyType : supportedCurrency) {
                        Map<String, Object> data = new HashMap<>();
                        String price = currencyType.getPrice();
                        int currencyId = currencyType.getCurrencyId();
                        String sourceName = currencyType.getCurrencyName();
                        String sourceSymbol = currencyType.getCurrencySymbol();

                        // Each currency's fee and markup are kept by id. setFees copies those of the
                        // selected currency into transactionFee and percentMarkup.
                        currencyFees.put(currencyId, currencyType);
                        Double sourceBalence = Double.valueOf(Float.valueOf((float) currencyType.getCurrentTotalValue()));
                        int v = R.drawable.kinesis_money;
                        String source = "";
                        if (sourceName.toLowerCase().contains("lincoln")) {
                            v = R.drawable.icon_lincoin;
                        }
                        supported_crypto_list.add(new CryptoCurrency(currencyId, sourceName, sourceSymbol, sourceBalence, Double.valueOf((double) 0), price, "", Double.valueOf((double) 0), v, source));
                    }
                    LogFile.d("TAG", "this is list" + supported_crypto_list.toString());

                    // cryptoList is emptied and refilled in place rather than replaced.
                    if (cryptoList != null) {
                        cryptoList.clear();
                    } else {
                        cryptoList = new ArrayList<>();
                    }
                    cryptoList.addAll(supported_crypto_list);
                    CryptoCurrency item = cryptoList.get(0);
                    Info.selectedCrypto = item;
                    setFees(item);
                    selected_crypto_name.setText(item.getName());
                    crypto_symbol.setText(item.getSymbol());
                    if (Info.selectedCrypto.getCurrencyBidValue() != null) {
                        receipt_title1_text_text.setText("@ " + item.getCurrencyBidValue());
                        crypto_price.setText(Info.selectedCrypto.getCurrencyBidValue());
                    } else {
                        receipt_title1_text_text.setText("@ " + item.getPrice());
                        crypto_price.setText(Utils.formatDoubleTrade(Info.selectedCrypto.getCurrentValue()));
                    }
                    // cryptoamount is set only here, from the first currency, and later selections
                    // do not change it.
                    cryptoamount = Utils.formatDoubleTrade(Info.selectedCrypto.getCurrentValue());
                    SetScreen();
                }
            } else {
                try {
                    resultResponse = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // JSON error
                }
                Info.response = resultResponse;
                try {
                    cryptoList = new ArrayList<>();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With nothing to show, the carousel loses its adapter and the stored error message is
            // shown in a toast; Info.response is cleared afterwards.
            if (cryptoList.size() == 0) {
                crypto_list.setAdapter(null);
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            } else {
                adapter.setListData(cryptoList);
                adapter.notifyDataSetChanged();
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD True")) {
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // JSON error
            }
            if (success) {
                Info.debitCard_list = new ArrayList<>();
                Map<String, Object> NoCard = new HashMap<>();
                NoCard.put("name", "Mobile Wallet");
                NoCard.put("id", Info.getPreferenceItem(activity, "MobileNo", ""));
                NoCard.put("cardNo", "Mobile Wallet");
                NoCard.put("ddaAcc", "Mobile Wallet");
                NoCard.put("currentBal", "0");
                NoCard.put("availableBal", "0");
                NoCard.put("status", "Active");
                Info.debitCard_list.add(NoCard);
                Map<String, Object> map;
                ArrayList<DebitCards> debitCards = DebitCards.listFromJson(event.getJsonObject());
                if (debitCards != null && debitCards.size() > 0) {
                    for (DebitCards debitCards1 : debitCards) {
                        map = new HashMap<>();
                        String cardId = debitCards1.getId();
                        String cardName = debitCards1.getNickName();
                        String cardNumber = debitCards1.getCardNumber();
                        String cardDdAccountNumber = debitCards1.getDdaAccountNumber();
                        String cardCurrentBalance = debitCards1.getCurrentBalance();
                        String cardAvailableBalance = debitCards1.getAvailableBalance();
                        String cardSuspendedStatus = debitCards1.getIsSuspended();
                        map.put("cardTypeAlias", debitCards1.getCardTypeAlias());
                        map.put("name", cardName);
                        map.put("id", cardId);
                        map.put("cardNo", cardNumber);
                        map.put("ddaAcc", cardDdAccountNumber);
                        map.put("currentBal", cardCurrentBalance);
                        map.put("availableBal", cardAvailableBalance);
                        map.put("status", cardSuspendedStatus);
                        Info.debitCard_list.add(map);
                    }
                }
            } else {
                String resultResponse1 = "";
                try {
                    resultResponse1 = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    // JSON error
                }
                if (!resultResponse1.equalsIgnoreCase("")) {
                    Info.response = resultResponse1;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                try {
                    Info.debitCard_list = new ArrayList<>();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An empty list shows a toast and pops this screen off the back stack. Otherwise the
            // first entry becomes the selected account.
            cardList = Info.debitCard_list;
            if (Info.debitCard_list.size() == 0) {
                Toast.makeText(activity, activity.getString(R.string.no_record_found), Toast.LENGTH_SHORT).show();
                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
            }
            Utils.dismissLoading(activity);
            if (cardList.size() > 0) {
                paymentMethod.setText(cardList.get(0).get("cardNo").toString());
                selected_paymentmenthod.setText(cardList.get(0).get("cardNo").toString());
                cardId = cardList.get(0).get("id").toString();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD False")) {
            // A failed card request only shows its error message.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("ORDER_CRYPTO True")) {
            // The button is re-enabled before the reply body is checked, so both success and error
            // allow another submit. Success shows a toast and scrolls to the top without clearing
            // the inputs. Failure shows the errorMessage, or a generic failure text, in a toast.
            btn_submit.setEnabled(true);
            Utils.dismissLoading(activity);
            String resultResponse = "";
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // JSON error
            }
            if (success) {
                Toast.makeText(activity, activity.getResources().getString(R.string.IDS_TRADE_PROCESSED), Toast.LENGTH_SHORT).show();
                Utils.dismissLoading(activity);
                btn_submit.setEnabled(true);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            } else {
                try {
                    resultResponse = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    resultResponse = activity.getString(R.string.failure);
                }
                Info.response = resultResponse;
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                Info.response = null;
            }
        } else if (event.getToken().equalsIgnoreCase("ORDER_CRYPTO False")) {
            // On a request-level failure the button is re-enabled and the error is shown.
            btn_submit.setEnabled(true);
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SUPPORTED_ORDER_TYPES True")) {
            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // JSON error
            }
            if (success) {
                // Reads data.buy and data.sell. A reply without either object throws JSONException
                // out of this method.
                buyOrderType=event.getJsonObject().getJSONObject("data").getJSONObject("buy");
                sellOrderType=event.getJsonObject().getJSONObject("data").getJSONObject("sell");
                Log.e("Crypto buyOrderType","onEventMainThread: "+buyOrderType.toString());
                Log.e("Crypto sellOrderType",sellOrderType.toString());
                buyOrderTypesItemArrayList= OrderTypesItem.listFromJson(buyOrderType);
                sellOrderTypesItemArrayList=OrderTypesItem.listFromJson(sellOrderType);
                Log.e("Crypto buyOrderType","buyOrderTypesItemArrayList size:  "+buyOrderTypesItemArrayList.size());
                Log.e("Crypto buyOrderType","SellOrderTypesItemArrayList size:  "+sellOrderTypesItemArrayList.size());

                // A buy type named Market, compared ignoring case, becomes the default order type
                // and disables the price field. If several match, the last one wins.
                for (int i=0;i<buyOrderTypesItemArrayList.size();i++){

                    if (buyOrderTypesItemArrayList.get(i).getText().equalsIgnoreCase("Market")){
                        selectedOrderType.setText(buyOrderTypesItemArrayList.get(i).getText());
                        orderTypeId=buyOrderTypesItemArrayList.get(i).getValue();
                        crypto_price.setEnabled(false);
                    }

                }
                // Only the time-in-force lists of sell order types are searched. The last one
                // named Immediate or Cancel becomes the default on either tab.
                for (int i=0;i<sellOrderTypesItemArrayList.size();i++){

                    for (TimeInForceItem timeInForceItem : sellOrderTypesItemArrayList.get(i).getTimeInForce()) {
                        if (timeInForceItem.getText().equalsIgnoreCase("Immediate or Cancel")){
                            selectedTimeInForce.setText(timeInForceItem.getText());
                            timeInForceId=timeInForceItem.getValue();
                        }
                    }
                }
                // Prepares the current tab's order-type list, which also resets the time-in-force
                // choices to those of its first type.
                setDefaultDropDownList();
            }
        }
        else if (event.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE True")) {
            // Only the customer currency symbol is kept from this reply; the loading indicator is
            // dismissed both before and after.
            Utils.dismissLoading(activity);

            success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                // JSON error
            }
            if (success) {

                PortfolioTotalValue portfolioTotalValue = PortfolioTotalValue.fromJson(event.getJsonObject());
                if (portfolioTotalValue != null) {
                    customerCurrencySymbol = portfolioTotalValue.getCustomerCurrencySymbol();

                }


            } else {
                LogFile.e("Debug : ", "Debug " + "Login Success User object null");
            }

            Utils.dismissLoading(activity);

        }
    }

    /**
     * Reads the buy and sell order-type lists from SUPPORTED_ORDER_TYPES and does nothing more
     * while the active one is missing or empty. The time-in-force choices start from the first
     * order type of the active tab.
     */
    private void setDefaultDropDownList() {
        if (Info.tradeType.equalsIgnoreCase("B")) {
            orderTypesItemMainList=buyOrderTypesItemArrayList;
        } else {
            orderTypesItemMainList=sellOrderTypesItemArrayList;
        }
        if (orderTypesItemMainList == null || orderTypesItemMainList.isEmpty()) {
            return;
        }
        timeInForceItemArrayList=orderTypesItemMainList.get(0).getTimeInForce();
        Log.e("Crypto buyOrderType","orderTypesItemMainList size:  "+orderTypesItemMainList.size());
        Log.e("Crypto buyOrderType","timeInForceItemArrayList size:  "+timeInForceItemArrayList.size());

        selectedOrderId=0;
    }

    /**
     * Opens one picker for either the order type (Main_List) or the time in force (any other
     * type). The same adapter class receives both lists and the type. The dialog opens only while
     * orderTypesItemMainList has entries; for time in force, the rows come from
     * timeInForceItemArrayList.
     */
    private void showOderTypeDropDownDialog(final String type) {
        // This local dialog is separate from the dropDownDialog field, so it and the account
        // picker do not share a reference.
        final Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title_name = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView credit_card_list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);

        if (type.equalsIgnoreCase("Main_List")){
            title_name.setText(activity.getResources().getString(R.string.ID_SELECT_ORDER_TYPE));
        }else {
            title_name.setText(activity.getResources().getString(R.string.ID_SELECT_TIME_IN_FORCE));
        }
        if (orderTypesItemMainList != null && orderTypesItemMainList.size() > 0) {
            OrderTypeAdapter orderTypeAdapter = new OrderTypeAdapter(activity, orderTypesItemMainList,timeInForceItemArrayList,type);
            credit_card_list.setAdapter(orderTypeAdapter);
            orderTypeAdapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(activity, "No Order type Found!", Toast.LENGTH_SHORT).show();
        }

        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (type.equalsIgnoreCase("Main_List")){
                    String orderType=orderTypesItemMainList.get(i).getText();
                    selectedOrderType.setText(orderType);
                    // Picking an order type replaces the time-in-force choices with that type's
                    // list and blanks the shown time in force. timeInForceId is kept only when the
                    // new type offers it; otherwise a new choice is required from the Sub_List dialog.
                    timeInForceItemArrayList=orderTypesItemMainList.get(i).getTimeInForce();
                    selectedTimeInForce.setText("");
                    String keptTimeInForceId="";
                    for (TimeInForceItem timeInForceItem : timeInForceItemArrayList) {
                        if (timeInForceItem.getValue().equals(timeInForceId)) {
                            keptTimeInForceId=timeInForceId;
                        }
                    }
                    timeInForceId=keptTimeInForceId;
                    orderTypeId=orderTypesItemMainList.get(i).getValue();
                    // An order type whose name contains Market, matched case-sensitively here,
                    // locks the price and resets it to the bid value or the current value. Other
                    // types unlock the field for a typed price.
                    if (orderType.contains("Market"))
                    {
                        crypto_price.setEnabled(false);
                        if(Info.selectedCrypto.getCurrencyBidValue()!=null){
                            crypto_price.setText(Info.selectedCrypto.getCurrencyBidValue());
                        }
                        else{
                            crypto_price.setText(Utils.formatDoubleTrade(Info.selectedCrypto.getCurrentValue()));
                        }
                        crypto_price.setAlpha((float) 0.7);
                    }else {
                        crypto_price.setEnabled(true);
                        crypto_price.setAlpha(1);
                    }
                    dropDownDialog.dismiss();
                }else {
                    String time=timeInForceItemArrayList.get(i).getText();
                    // A time in force that needs a date and time shows the expiry block; any other
                    // hides it.
                    if (timeInForceItemArrayList.get(i).isDateTimeRequired()){
                        expiry_date_layout.setVisibility(View.VISIBLE);
                    }else {
                        expiry_date_layout.setVisibility(View.GONE);
                    }
                    // Submit checks timeInForceId, so a pick here satisfies that check.
                    timeInForceId=timeInForceItemArrayList.get(i).getValue();
                    selectedTimeInForce.setText(time);
                    dropDownDialog.dismiss();
                }
            }
        });
    }

    /**
     * The PORTFOLIO_TOTAL_VALUE reply supplies customerCurrencySymbol.
     */
    public void getTotalPortFolioValues() {
        String url = UrlBuilder.getPortfolioTotalValue();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "PORTFOLIO_TOTAL_VALUE");
    }

    public void onButtonPressed(Uri uri) {
    }

    /**
     * Rejects any edit whose resulting text is not a plain decimal within the digit limits. With
     * (20, 4), a fifth digit after the point in 1.2345 is dropped, while 1.2345, 12 and .5 are all
     * kept.
     */
    class DecimalDigitsInputFilter implements InputFilter {

        private Pattern mPattern;

        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // DecimalDigitsInputFilter(20, 5) allows up to 20 integer digits and up to 5 fraction
            // digits. A lone "." or an empty string also matches.
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
        }

        /**
         * Runs for every insert, delete or replace, and deletions are checked too. For example,
         * removing the point from 1.2345 gives 12345, which is still accepted.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The pattern is tested against the text the edit would produce. Returning "" drops
            // the inserted characters; returning null accepts the edit unchanged.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            Matcher matcher = mPattern.matcher(result);
            if (!matcher.matches())
                return "";
            return null;
        }
    }
}
