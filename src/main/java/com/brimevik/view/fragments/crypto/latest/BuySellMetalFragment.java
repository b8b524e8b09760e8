/*
 * Runs a buy-or-sell screen for metals. It loads metal types, payment sources and the user's metal
 * holdings, keeps an amount field and an ounce-quantity field in step at the selected metal's bid
 * value, and posts a purchase order. Each server request carries a tag, and its answer arrives as
 * a CustomEvent whose token is dispatched in onEventMainThread to a handler. Events are received
 * only between onStart and onStop. Trade side, recurrence choice and the payment list live in
 * static fields on Info, so they outlive this fragment; initView resets the recurrence fields.
 * Selling needs a loaded portfolio with a positive quantity of the current metal, and submitting
 * keeps the button disabled until the order response arrives or the user cancels.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.databinding.FragmentBuySellMetalBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.model.metal.MetalType;
import com.brimevik.model.metal.MyPortfolioMetals;
import com.brimevik.model.metal.PurchaseOrderRequestData;
import com.brimevik.model.metal.PurchaseOrderResponseData;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.adapter.MetalsAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every view wired in initView, and as the OnItemSelection listener
 * handed to MetalsAdapter.
 */
public class BuySellMetalFragment extends Fragment implements View.OnClickListener, OnItemSelection {

    /**
     * Set in onCreateView; every view access goes through it, so view-touching methods only work
     * after the view is created.
     */
    private FragmentBuySellMetalBinding binding;

    /**
     * Currently selected metal; null until the metal types load or the user picks one. The
     * conversions, the fee and the sell check all read from it.
     */
    private MetalType metalType;

    private MetalsAdapter metalsAdapter;

    /**
     * Re-entry guard: while the amount watcher writes the converted quantity, this flag makes the
     * quantity watcher skip, so the two fields never feed each other in a loop.
     */
    private boolean isAmountChanged = false;

    /**
     * Set while the quantity field drives the amount; the amount watcher checks it and skips.
     */
    private boolean isUnitChanged = false;

    /**
     * Ordinal of Transaction: -1 before any side is picked, then 1 for BUY or 2 for SELL.
     */
    int transactionType = -1;

    /**
     * Payment sources as maps keyed name, id, cardNo, ddaAcc, currentBal, availableBal and status,
     * with cardTypeAlias on server cards. Index 0 is picked by default, and cardNo is the label
     * shown.
     */
    private List<Map<String, Object>> cardList = new ArrayList<Map<String, Object>>();
    /**
     * Id of the chosen payment entry, sent as paymentMethodId with the order.
     */
    private String cardId;

    /**
     * Holdings from the portfolio request; stays null until that response succeeds, and while null
     * the sell side cannot be chosen.
     */
    ArrayList<MyPortfolioMetals> myPortfolioArrayList;

    public static BuySellMetalFragment newInstance() {
        return new BuySellMetalFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentBuySellMetalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already set the binding, so initView can bind listeners and start the
        // loading requests.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so response events reach this fragment only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.metalList.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        // Starts empty; onMetalTypesByChannelSetup fills it through refreshData.
        metalsAdapter = new MetalsAdapter(getActivity(), this, new ArrayList<>());
        binding.metalList.setAdapter(metalsAdapter);

        // Amount allows up to 5 decimals and quantity up to 4; both allow up to 20 whole digits.
        binding.etAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 5)});
        binding.etMetalQty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(20, 4)});

        binding.tvBuy.setOnClickListener(this);
        binding.tvSell.setOnClickListener(this);

        binding.tvPaymentMethod.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        binding.repeatCheckboxLayout.setOnClickListener(this);
        binding.debitCardLayout.setOnClickListener(this);
        binding.repeatDaily.setOnClickListener(this);
        binding.repeatWeekly.setOnClickListener(this);
        binding.repeatBiweekly.setOnClickListener(this);
        binding.repeatMonthly.setOnClickListener(this);

        // These are static fields on Info, so a value left from earlier would otherwise carry into
        // this screen.
        Info.reccuring = false;
        Info.reccuringType = "";

        // Goes through onClick to onBuyButtonClick, so the screen opens on the buy side with
        // Info.tradeType set to B.
        binding.tvBuy.performClick();

        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." would make Double.valueOf throw, so conversion waits until a digit
                // follows.
                if (!isUnitChanged && !s.toString().equals(".")) {
                    setDataAccordingToAmountChanged(s.toString());
                }
            }
        });

        binding.etMetalQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the amount watcher's guard: skipped while the amount watcher is
                // writing the quantity.
                if (!isAmountChanged && !s.toString().equals(".")) {
                    setDataAccordingToUnitChanged(s.toString());
                }

            }
        });

        dynamicBackgroundResource(binding.btnSubmit, getActivity());

        // Up to three requests start here. Their results come back through onEventMainThread in
        // whatever order the server answers.
        debitCardListPopulate();

        callMetalTypesByChannel();

        getPortFolioListMetal();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                onBuyButtonClick();
                break;
            case R.id.tv_sell:
                onSellButtonClick();
                break;
            case R.id.btn_submit:
                // Disabled at once so a second tap cannot send a duplicate order;
                // submitPurchaseOrder and the PURCHASE_ORDER handlers re-enable it.
                binding.btnSubmit.setEnabled(false);
                submitPurchaseOrder();
                break;
            case R.id.tv_payment_method:
            // The label and its surrounding layout open the same chooser.
            case R.id.debit_card_layout:
                showDropDownDialog();
                break;
            case R.id.repeatCheckboxLayout: {
                // The check image's visibility is the toggle state; unchecking also clears any
                // chosen frequency.
                if (binding.repeatCheckboxImage.getVisibility() == View.VISIBLE) {
                    binding.repeatCheckboxImage.setVisibility(View.GONE);
                    Info.reccuring = false;
                    clearRecurringSelection();
                } else {
                    Info.reccuring = true;
                    binding.repeatCheckboxImage.setVisibility(View.VISIBLE);
                }
            }
            break;
            case R.id.repeat_daily:
                // Codes D, W, 2W and M are stored in Info.reccuringType and later sent as
                // repeatEvent.
                updateRecurringButtonUI(binding.repeatDaily, "D");
                break;
            case R.id.repeat_weekly:
                updateRecurringButtonUI(binding.repeatWeekly, "W");
                break;
            case R.id.repeat_biweekly:
                updateRecurringButtonUI(binding.repeatBiweekly, "2W");
                break;
            case R.id.repeat_monthly:
                updateRecurringButtonUI(binding.repeatMonthly, "M");
                break;
        }
    }

    @Override
    public <T> void getItem(T t) {
        // Items of other types are ignored. A new MetalType replaces the current metal and resets
        // the form through setMetalData.
        if (t == null) {
            return;
        }
        if (t instanceof MetalType) {
            metalType = (MetalType) t;
            if (metalType == null) {
                return;
            }
            setMetalData();
        }
    }

    /**
     * EventBus calls this on the main thread for each CustomEvent. Tokens match the tags passed to
     * the service calls, followed by True or False. Loading is dismissed for any event, and a
     * PORTFOLIO_LIST_METAL False token matches no branch.
     */
    public void onEventMainThread(CustomEvent customEvent) throws JSONException {
        Utils.dismissLoading(getActivity());
        if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD True")) {
            onDebitCardSetup(customEvent);
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARD False")) {
            String message = customEvent.getErrorMessage();
            Utils.showMessage(getActivity(), message);
        } else if (customEvent.getToken().equalsIgnoreCase("METAL_TYPES_BY_CHANNEL True")) {
            onMetalTypesByChannelSetup(customEvent);
        } else if (customEvent.getToken().equalsIgnoreCase("METAL_TYPES_BY_CHANNEL False")) {
            String errorMsg = customEvent.getErrorMessage();
            Utils.showMessage(getActivity(), errorMsg);
        } else if (customEvent.getToken().equalsIgnoreCase("PURCHASE_ORDER True")) {
            // Re-enabled on either result so the user can submit again.
            binding.btnSubmit.setEnabled(true);
            onPurchaseOrderSubmit(customEvent);
        } else if (customEvent.getToken().equalsIgnoreCase("PURCHASE_ORDER False")) {
            binding.btnSubmit.setEnabled(true);
            String errorMsg = customEvent.getErrorMessage();
            Utils.showMessage(getActivity(), errorMsg);
        } else if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_LIST_METAL True")) {
            onPortfolioListValue(customEvent);
        }
    }

    private void onPortfolioListValue(CustomEvent customEvent) {
        // A missing or non-boolean success key counts as failure and leaves the previous list in
        // place.
        boolean success = false;
        try {
            success = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
        }
        if (success) {
            myPortfolioArrayList = MyPortfolioMetals.listFromJson(customEvent.getJsonObject());

        }
    }

    public void getPortFolioListMetal() {
        String portList = UrlBuilder.getMyPortfolioMetals();

        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, portList,
                        null, "PORTFOLIO_LIST_METAL");
    }

    private void onBuyButtonClick() {
        binding.tvBuy.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
        binding.tvBuy.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
        binding.tvSell.setTextColor(Constants.setColor(getActivity(), R.color.textColor));
        binding.tvSell.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        binding.btnSubmit.setText(R.string.buycrypto);
        binding.txtLoadto.setText(getString(R.string.loadto));
        binding.receiptHeaderText.setText(getString(R.string.youarebuy));
        Info.tradeType = "B";
        binding.loadmths.setText(getString(R.string.loadto));
        binding.tvPaymentMethod.setHint("Select Payment Method");
        transactionType = Transaction.BUY.ordinal();
    }

    private void onSellButtonClick() {
        boolean sell = false;
        // Finds the first holding whose symbol equals the current metal's symbol, ignoring case,
        // and stops there. Selling is allowed only if that holding's quantity is non-empty and
        // parses above zero. For example, a matching holding with quantity 0 leaves sell false and
        // shows the no-metals dialog.
        if (myPortfolioArrayList != null && myPortfolioArrayList.size() > 0) {
            for (MyPortfolioMetals myPortfolioMetals : myPortfolioArrayList) {
                if (myPortfolioMetals.getCurrencySymbol().equalsIgnoreCase(metalType.getCurrencySymbol())) {
                    if (!TextUtils.isEmpty(myPortfolioMetals.getCurrentQuantity()) &&
                            Double.parseDouble(myPortfolioMetals.getCurrentQuantity()) > 0) {
                        sell = true;
                    }

                    break;
                }
            }
        }
        if (!sell) {
            showMyDialog(getActivity().getResources().getString(R.string.IDS_NO_METALS));
            return;
        }
        // Styling and labels change only after the check passes, so a refused sell leaves the
        // previous side and Info.tradeType unchanged.
        binding.tvBuy.setTextColor(Constants.setColor(getActivity(), R.color.textColor));
        binding.tvBuy.setBackgroundColor(Constants.setColor(getActivity(), R.color.transparent));
        binding.tvSell.setTextColor(Constants.setColor(getActivity(), R.color.blue_strip));
        binding.tvSell.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_button));
        binding.btnSubmit.setText(R.string.sellcrypto);
        binding.txtLoadto.setText(getString(R.string.withdrawto));
        binding.receiptHeaderText.setText(getString(R.string.youaresell));
        binding.loadmths.setText(getString(R.string.withdrawto));
        Info.tradeType = "S";
        binding.tvPaymentMethod.setHint("Select Withdraw Method");
        transactionType = Transaction.SELL.ordinal();
    }

    private void showMyDialog(String s) {
        AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(s);
        // Not cancelable, so only the Ok button closes it.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    /**
     * Reads the BGColor preference, compared ignoring case, and picks a button drawable. An empty
     * or unmatched value falls back to the blue design. The method is static, so it needs only a
     * view and a context.
     */
    public static void dynamicBackgroundResource(View buttonColor, Context activity) {

        if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Black")) {
            buttonColor.setBackgroundResource(R.drawable.button_design_black);
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Red")) {
            buttonColor.setBackgroundResource(R.drawable.button_design_red);
            LogFile.e("Color : ", "Red");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Green")) {
            buttonColor.setBackgroundResource(R.drawable.btn_background_border_green);
            LogFile.e("Color : ", "Green");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Lime")) {
            buttonColor.setBackgroundResource(R.drawable.button_design_lime);
            LogFile.e("Color : ", "Lime");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("Purple")) {
            buttonColor.setBackgroundResource(R.drawable.button_design_purple);
            LogFile.e("Color : ", "Purple");
        } else if (Info.getPreferenceItem(activity, "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            buttonColor.setBackgroundResource(R.drawable.button_design_kinesisblue);
        } else {
            buttonColor.setBackgroundResource(R.drawable.button_design_blue);
            LogFile.e("Color : ", "Blue");
        }
    }

    /**
     * Clearing both edit fields fires their watchers, which return early on empty text, so no
     * conversion runs.
     */
    private void clearAllFields() {

        binding.tvSelectedMetalsName.setText("");
        binding.tvSelectedMetalsUnit.setText("");
        binding.etMetalQty.setText("");
        binding.etAmount.setText("");
        binding.tvTotal.setText("");
        binding.receiptTitleUnit.setText("0.00 Oz");
        binding.tvSelectedMetalsUnit.setText("0.00 Oz");
        binding.tvTransactionFee.setText("0.00");
    }

    /**
     * Resets all four frequency buttons to unselected and clears the code, but leaves
     * Info.reccuring and the check image as they are.
     */
    private void clearRecurringSelection() {
        binding.repeatDaily.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent));
        binding.repeatDaily.setTextColor(getResources().getColor(R.color.bottom_bar_text));
        binding.repeatWeekly.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent));
        binding.repeatWeekly.setTextColor(getResources().getColor(R.color.bottom_bar_text));
        binding.repeatBiweekly.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent));
        binding.repeatBiweekly.setTextColor(getResources().getColor(R.color.bottom_bar_text));
        binding.repeatMonthly.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent));
        binding.repeatMonthly.setTextColor(getResources().getColor(R.color.bottom_bar_text));
        Info.reccuringType = "";
    }

    private void updateRecurringButtonUI(MyTextView view, String reccuringType) {
        // Frequency taps do nothing unless the repeat checkbox is on; otherwise all four are reset
        // and only the tapped one ends up highlighted.
        if (!Info.reccuring) {
            return;
        }
        clearRecurringSelection();
        view.setBackgroundDrawable(getActivity().getDrawable(R.drawable.bg_trade_transparent_select));
        view.setTextColor(getResources().getColor(R.color.text_color));
        Info.reccuringType = reccuringType;
    }

    private void debitCardListPopulate() {
        // Server cards are fetched only when the LinkedAcc preference contains DC. Otherwise the
        // list holds a single local Mobile Wallet entry, whose id is the stored mobile number, and
        // it is selected at once.
        if (Info.getPreferenceItem(getActivity(), "LinkedAcc", "").contains("DC")) {
            callDebitCards();
        } else {
            Info.debitCard_list = new ArrayList<Map<String, Object>>();
            Map<String, Object> firstCard = new HashMap<String, Object>();
            firstCard.put("name", "Mobile Wallet");
            firstCard.put("id", Info.getPreferenceItem(getActivity(), "MobileNo", ""));
            firstCard.put("cardNo", "Mobile Wallet");
            firstCard.put("ddaAcc", "Mobile Wallet");
            firstCard.put("currentBal", "0");
            firstCard.put("availableBal", "0");
            firstCard.put("status", "Active");
            Info.debitCard_list.add(firstCard);
            // cardList refers to the same list object as Info.debitCard_list.
            cardList = Info.debitCard_list;
            binding.tvPaymentMethod.setText(cardList.get(0).get("cardNo").toString());
            binding.selectedPaymentmenthod.setText(cardList.get(0).get("cardNo").toString());
            cardId = cardList.get(0).get("id").toString();
        }
    }

    private void callDebitCards() {
        // The matching dismissLoading happens in onEventMainThread when any event arrives.
        Utils.showLoading(getActivity());
        String debitCardsURL = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, debitCardsURL,
                        null, "LIST_OF_DEBIT_CARD");
    }

    private void onDebitCardSetup(CustomEvent customEvent) {
        boolean success = false;
        try {
            success = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
        }
        // On success the list starts with the Mobile Wallet entry, followed by one map per server
        // card in response order, so it is never empty on this path.
        if (success) {
            Info.debitCard_list = new ArrayList<Map<String, Object>>();
            Map<String, Object> firstCard = new HashMap<String, Object>();
            firstCard.put("name", "Mobile Wallet");
            firstCard.put("id", Info.getPreferenceItem(getActivity(), "MobileNo", ""));
            firstCard.put("cardNo", "Mobile Wallet");
            firstCard.put("ddaAcc", "Mobile Wallet");
            firstCard.put("currentBal", "0");
            firstCard.put("availableBal", "0");
            firstCard.put("status", "Active");
            Info.debitCard_list.add(firstCard);
            ArrayList<DebitCards> debitCardsArrayList =
                    DebitCards.listFromJson(customEvent.getJsonObject());
            if (debitCardsArrayList != null && debitCardsArrayList.size() > 0) {
                for (DebitCards debitCards : debitCardsArrayList) {
                    Map<String, Object> debitCard = new HashMap<String, Object>();
                    debitCard.put("cardTypeAlias", debitCards.getCardTypeAlias());
                    debitCard.put("name", debitCards.getNickName());
                    debitCard.put("id", debitCards.getId());
                    debitCard.put("cardNo", debitCards.getCardNumber());
                    debitCard.put("ddaAcc", debitCards.getDdaAccountNumber());
                    debitCard.put("currentBal", debitCards.getCurrentBalance());
                    debitCard.put("availableBal", debitCards.getAvailableBalance());
                    // Here status holds the card's suspended flag, where the Mobile Wallet entry
                    // holds the text Active.
                    debitCard.put("status", debitCards.getIsSuspended());
                    Info.debitCard_list.add(debitCard);
                }
            }
        } else {
            // On failure, Info.response keeps the server's errorMessage, or the generic failure
            // text when that is missing or empty, and the list is emptied.
            String errMsg = "";
            try {
                errMsg = customEvent.getJsonObject().getString("errorMessage");

            } catch (JSONException e) {
            }
            if (!errMsg.equalsIgnoreCase("")) {
                Info.response = errMsg;
            } else {
                Info.response = getActivity().getString(R.string.failure);
            }

            Info.debitCard_list = new ArrayList<Map<String, Object>>();
        }
        cardList = Info.debitCard_list;
        // Only the failure path can leave the list empty; the screen then shows a toast and pops
        // itself off the back stack.
        if (Info.debitCard_list.size() == 0) {
            Toast.makeText(getActivity(),
                    getActivity().getString(R.string.no_record_found),
                    Toast.LENGTH_SHORT).show();
            getActivity().getSupportFragmentManager().popBackStack();
        }
        Utils.dismissLoading(getActivity());
        // The pop above does not end this method, and get(0) would throw on an empty list, so it
        // returns here.
        if (cardList.isEmpty()) {
            return;
        }
        binding.tvPaymentMethod.setText(cardList.get(0).get("cardNo").toString());
        binding.selectedPaymentmenthod.setText(cardList.get(0).get("cardNo").toString());
        cardId = cardList.get(0).get("id").toString();
    }

    private void callMetalTypesByChannel() {
        Utils.showLoading(getActivity());
        String metalTypesURL = UrlBuilder.getMetalTypesByChannel();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, metalTypesURL,
                        null, "METAL_TYPES_BY_CHANNEL");
    }

    private void onMetalTypesByChannelSetup(CustomEvent customEvent) {
        boolean success = false;
        try {
            success = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
        }
        if (success) {
            ArrayList<MetalType> metalTypeArrayList =
                    MetalType.listFromJson(customEvent.getJsonObject());
            if (metalTypeArrayList != null && metalTypeArrayList.size() > 0) {
                // The first metal is marked selected and becomes the current metal; setMetalData
                // fills the form from it before the adapter receives the list.
                metalTypeArrayList.get(0).setSelected(true);
                metalType = metalTypeArrayList.get(0);
                setMetalData();
                metalsAdapter.refreshData(metalTypeArrayList);
            }
        } else {
            // This path only records the message in Info.response; nothing is shown from here.
            String errMsg = "";
            try {
                errMsg = customEvent.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            if (!errMsg.equalsIgnoreCase("")) {
                Info.response = errMsg;
            } else {
                Info.response = getActivity().getString(R.string.failure);
            }
        }
    }

    private void showDropDownDialog() {
        final Dialog dropDownDialog = new Dialog(getActivity());
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView titleView = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView cardListView = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        // The title follows the side picked last, read from Info.tradeType.
        if (Info.tradeType.equals("B")) {
            titleView.setText("Select Payment Method");
        } else {
            titleView.setText("Select Withdraw Method");
        }
        // The dialog is shown only when there is at least one entry; otherwise a toast appears
        // instead.
        if (cardList.size() > 0) {
            DebitCardAdapter adapter =
                    new DebitCardAdapter(getActivity(), cardList);
            cardListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            Toast.makeText(getActivity(),
                    getActivity().getString(R.string.no_record_found),
                    Toast.LENGTH_SHORT).show();
        }
        // Choosing a row copies its cardNo into both labels and its id into cardId.
        // submitPurchaseOrder sends cardId and checks the label text to pick the payment type.
        cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                binding.selectedPaymentmenthod.setText(cardList.get(position).get("cardNo").toString());
                binding.tvPaymentMethod.setText(cardList.get(position).get("cardNo").toString());
                cardId = cardList.get(position).get("id").toString();
                dropDownDialog.dismiss();
            }
        });
    }

    private void setMetalData() {
        // Clears the form first so no values computed for the previous metal remain.
        clearAllFields();
        // The display uses the bid price string, while the conversions use the numeric
        // getCurrencyBidValue.
        if (!TextUtils.isEmpty(metalType.getBidPrice())) {
            binding.metalPrice.setText(metalType.getBidPrice());
            binding.receiptTitlePrice.setText("@ "+metalType.getBidPrice()+" " + getActivity().getString(R.string.IDS_PER_Oz));
        } else {
            binding.metalPrice.setText("");
        }
        if (!TextUtils.isEmpty(metalType.getCurrencyName())) {
            binding.tvSelectedMetalsName.setText(metalType.getCurrencyName());
        } else {
            binding.tvSelectedMetalsName.setText("");
        }
        if (metalType.getTransactionFee() != null
                && metalType.getPercentMarkup() != null) {
            double transactionFee = metalType.getTransactionFee();
            double percent = metalType.getPercentMarkup();

            // No amount entered yet, so only the flat fee applies
            double fee = transactionFee + (0 * percent);
            // Shown by plain concatenation without formatting, so a fee of 1.5 displays as 1.5.
            binding.tvTransactionFee.setText(fee + "");
        } else {
            binding.tvTransactionFee.setText("0.00");
        }

        binding.etAmount.setText("");
        binding.etMetalQty.setText("");
    }

    /**
     * Converts a typed amount into ounces and fees. Example with bid value 2000, fee 1.5 and
     * markup 0.01: amount 100 gives quantity 100 / 2000 = 0.05, fee 1.5 + 100 * 0.01 = 2.5 and
     * total 102.5, each passed through the Utils formatters before display.
     */
    private void setDataAccordingToAmountChanged(String amount) {
        if (TextUtils.isEmpty(amount) || metalType == null) {
            return;
        }
        // Set before the quantity field is written, so its watcher does not recompute the amount;
        // cleared at the end.
        isAmountChanged = true;
        // Parsed as a double, so every entered digit takes part in the sums.
        double amt = Double.valueOf(amount);
        // Without a numeric bid value, only the guard flag changes.
        if (metalType.getCurrencyBidValue() != null) {
            double qty = amt / metalType.getCurrencyBidValue();
            binding.etMetalQty.setText("" + Utils.formatDoubleTradeFour(qty));
            binding.receiptTitleUnit.setText(Utils.formatDoubleTradeFour(qty)+" Oz");
            binding.tvSelectedMetalsUnit.setText(Utils.formatDoubleTradeFour(qty)+" Oz");
            if (metalType.getTransactionFee() != null
                    && metalType.getPercentMarkup() != null) {
                double transactionFee = metalType.getTransactionFee();
                double percent = metalType.getPercentMarkup();

                double tFee = transactionFee + (amt * percent);
                binding.tvTransactionFee.setText(Utils.formatDoubleTrade(tFee) + "");

                double amtWithTFee = amt + tFee;
                binding.tvTotal.setText(Utils.formatDoubleTrade(amtWithTFee) + "");
            } else {
                binding.tvTransactionFee.setText("0.00");
            }
        }
        isAmountChanged = false;
    }

    /**
     * Inverse of the amount path. Example with bid value 2000, fee 1.5 and markup 0.01: 0.5 Oz
     * gives amount 1000, fee 1.5 + 1000 * 0.01 = 11.5 and total 1011.5. The percentage applies to
     * the amount, not the quantity.
     */
    private void setDataAccordingToUnitChanged(String unit) {
        if (TextUtils.isEmpty(unit) || metalType == null) {
            return;
        }
        isUnitChanged = true;
        double m = Double.valueOf(unit);
        if (metalType.getCurrencyBidValue() != null) {
            double amt = m * metalType.getCurrencyBidValue();
            binding.etAmount.setText(Utils.formatDoubleTradeFour(amt) + "");
            // The unit labels show the typed number as a Java double prints, without the formatter
            // used on the amount path.
            binding.receiptTitleUnit.setText(m +" Oz");
            binding.tvSelectedMetalsUnit.setText(m +" Oz");
            if (metalType.getTransactionFee() != null
                    && metalType.getPercentMarkup() != null) {
                double transactionFee = metalType.getTransactionFee();
                double percent = metalType.getPercentMarkup();

                double tFee = transactionFee + (amt * percent);
                binding.tvTransactionFee.setText(Utils.formatDoubleTrade(tFee) + "");

                double amtWithTFee = amt + tFee;
                binding.tvTotal.setText(Utils.formatDoubleTrade(amtWithTFee) + "");
            } else {
                binding.tvTransactionFee.setText("0.00");
            }
        }
        isUnitChanged = false;
    }

    /**
     * onClick has already disabled the button. Each early return re-enables it, and a sent order
     * leaves it disabled until the PURCHASE_ORDER response arrives.
     */
    private void submitPurchaseOrder() {
        if (TextUtils.isEmpty(binding.etAmount.getText().toString().trim())) {
            alertShow(getString(R.string.IDS_BUY_SELL_NO_AMOUNT_ALERT));
            binding.btnSubmit.setEnabled(true);
            return;
        }
        if (metalType == null) {
            binding.btnSubmit.setEnabled(true);
            return;
        }
        PurchaseOrderRequestData requestData = new PurchaseOrderRequestData();
        // Defaults to 2 and becomes 1 when the chosen payment label contains Mobile Wallet.
        int paymentType = 2;
        requestData.setMetalId(metalType.getCurrencyId());
        requestData.setSymbol(metalType.getCurrencySymbol());
        // Both values are read back from the text fields, so the request carries what is displayed
        // after any formatting by the converters, not the unrounded results.
        requestData.setPrice(Double.parseDouble(binding.etAmount.getText().toString().trim()));
        requestData.setVolumePurchase(Double.parseDouble(binding.etMetalQty.getText().toString().trim()));
        // Customer currency from preferences, or USD when unset.
        requestData.setCurrency(Info.getPreferenceItem(getActivity().getBaseContext(), "CUST_CURRENCY", "USD"));
        if (binding.tvPaymentMethod.getText().toString().contains("Mobile Wallet")){
            paymentType = 1;
        }
        requestData.setPaymentMethod(paymentType);
        requestData.setPaymentMethodId(cardId);
        String tradeTypeRequest = "";
        String tradeType = "";
        // Trade type is the lowercased IDS_BUY or IDS_SELL string; any other Info.tradeType leaves
        // it empty.
        if (Info.tradeType.equalsIgnoreCase("B")) {
            tradeTypeRequest = getString(R.string.IDS_BUY).toLowerCase();
            tradeType = getString(R.string.IDS_BUY).toLowerCase();
        } else if (Info.tradeType.equalsIgnoreCase("S")) {
            tradeTypeRequest = getString(R.string.IDS_SELL).toLowerCase();
            tradeType = getString(R.string.IDS_SELL).toLowerCase();
        }
        requestData.setTradeType(tradeTypeRequest);
        if (Info.reccuring) {
            // D-daily W-weekly 2W-every two weeks M-monthly
            requestData.setRepeatEvent(Info.reccuringType);
            String frequency = "";
            if (Info.reccuringType.equalsIgnoreCase("D")) {
                frequency = getString(R.string.IDS_DAILY);
            } else if (Info.reccuringType.equalsIgnoreCase("W")) {
                frequency = getString(R.string.IDS_WEEKLY);
            } else if (Info.reccuringType.equalsIgnoreCase("2W")) {
                frequency = getString(R.string.IDS_EVERY_WEEKS);
            } else if (Info.reccuringType.equalsIgnoreCase("M")) {
                frequency = getString(R.string.IDS_MONTHLY);
            }
            // A recurring order needs confirmation: Ok sends it, and Cancel re-enables the button
            // without sending. With no frequency picked, repeatEvent is empty and the message
            // names no frequency.
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle("Alert!")
                    .setMessage("Are you sure you wish to schedule this " + tradeType + " transaction to repeat " +
                            frequency + " ?")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callPurchaseOrderAPI(requestData);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            binding.btnSubmit.setEnabled(true);
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {
            // Non-recurring orders go out at once with an empty repeatEvent.
            requestData.setRepeatEvent("");
            callPurchaseOrderAPI(requestData);
        }


    }

    private void callPurchaseOrderAPI(PurchaseOrderRequestData requestData) {
        Utils.showLoading(getActivity());
        try {
            // Gson turns the request into a JSON string, which is parsed into the JSONObject the
            // service call takes.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(requestData, PurchaseOrderRequestData.class));
            String purchaseOrderURL = UrlBuilder.purchaseOrderMetal();
            ModelManager.getInstance().getCommonServiceCallManager()
                    .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.POST, purchaseOrderURL,
                            jsonObject, "PURCHASE_ORDER");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onPurchaseOrderSubmit(CustomEvent customEvent) {
        // The form and frequency buttons are reset before the result is read, so they clear on
        // success and failure alike.
        clearRecurringSelection();
        clearAllFields();
        boolean success = false;
        try {
            success = customEvent.getJsonObject().getBoolean("success");
        } catch (JSONException e) {
        }
        // A successful response shows a toast only when it parses into PurchaseOrderResponseData.
        if (success) {
            PurchaseOrderResponseData purchaseData =
                    PurchaseOrderResponseData.fromJson(customEvent.getJsonObject());
            if (purchaseData != null) {
                Toast.makeText(getActivity(), getString(R.string.IDS_TRADE_PROCESSED), Toast.LENGTH_SHORT).show();
            }
        } else {
            // When errorMessage is absent, getString throws before Info.response is assigned, so
            // the toast shows whatever Info.response already held.
            try {
                String errMsg = customEvent.getJsonObject().getString("errorMessage");
                Info.response = getActivity().getString(R.string.failure);
                if (TextUtils.isEmpty(errMsg)) {
                    showMyDialog(errMsg);
                } else {
                    Toast.makeText(getActivity(), errMsg, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void alertShow(String msg) {
        // An empty message shows no dialog at all.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        AlertDialog alertDialog =
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.IDS_ALERT))
                        .setMessage(msg)
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            // No action is needed here; AlertDialog buttons dismiss the dialog
                            // themselves.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Rejects any keystroke or paste whose result would break the digit limits, by testing the
     * whole would-be text rather than only the inserted part.
     */
    class DecimalDigitsInputFilter implements InputFilter {
        private Pattern mPattern;

        /**
         * (20, 5) yields [0-9]{0,20} and \.[0-9]{0,5}, tested against the text the edit would
         * produce. The empty alternative between the two pipes lets an empty field match.
         */
        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," +
                    digitsAfterZero + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart
                , int dend) {

            // Rebuilds the text as it would be after the edit: what precedes dstart, the inserted
            // slice, then what follows dend. With limits (20, 4), typing 6 after 1.2345 gives
            // 1.23456, which has five decimals and fails to match.
            Matcher matcher = mPattern.matcher(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            // Returning an empty string drops the inserted text; null keeps the edit as given.
            if (!matcher.matches()) return "";
            return null;
        }
    }

    /**
     * Only the ordinals are used, stored in transactionType.
     */
    private enum Transaction {
        DEFAULT,
        BUY,
        SELL
    }
}
