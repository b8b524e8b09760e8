/*
 * Runs a portfolio screen that switches between crypto and metal holdings. It shows a seven-day
 * line chart and the total value, and hosts child screens for portfolio, market values, buy/sell
 * and send/receive in one container. Which holdings apply is kept in selectedType, set from stored
 * preferences and the crypto/gold toggle; each tab switch or reload reads it to pick the crypto or
 * metal requests and child fragments. Requests go out through the shared service-call manager and
 * their results return as EventBus events. The total value is then re-sent as a local broadcast
 * that this same fragment parses into its header, while a second local broadcast lets child
 * screens ask for a reload or open a detail, account-activity or pending-order screen over the
 * container.
 */
package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.metal.MyPortfolioMetals;
import com.brimevik.model.portfoliograph.GraphModel;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.crypto.AccountActivityFragment;
import com.brimevik.view.fragments.crypto.CryptoDetailFragment;
import com.brimevik.view.fragments.crypto.PendingOrderFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.json.JSONException;

/**
 * Receivers are registered in onCreateView and removed in onDestroyView, while the EventBus
 * subscription spans onStart to onStop, so network results arriving while stopped are not handled
 * here.
 */
public class CryptoPortfolioFragment extends Fragment implements View.OnClickListener {

    /**
     * Ordinals are what selectedType stores: DEFAULT 0, CRYPTO 1, METAL 2; the checks against the
     * literal 1 elsewhere mean CRYPTO.
     */
    enum PortfolioType {
        DEFAULT, CRYPTO, METAL
    }

    /**
     * Host activity cached in onCreateView; the request helpers and the loading dialog use it, so
     * they must not run before the view is created.
     */
    private Activity activity;
    LineChart portfolioChart;
    View rootView;
    /**
     * Stays -1 when neither crypto nor metals is enabled in preferences; every branch that tests
     * selectedType == 1 then takes the metal path.
     */
    int selectedType = -1;
    private CardView card_CryptoGoldButton;
    private MyTextView tv_BuyCrypto, tv_BuyGold;
    private LinearLayout layout;
    TabLayout tab_portfolio;
    /**
     * view_tab is shown with the My Portfolio tab; view_tabs is shown only while an
     * account-activity or pending-order screen is stacked on the container.
     */
    View view_tab, view_tabs;

    /**
     * Returns a new fragment with no arguments; all setup comes from preferences and Info flags
     * read in onCreateView.
     */
    public static CryptoPortfolioFragment getInstance() {
        return new CryptoPortfolioFragment();
    }

    /**
     * Parses the colon-joined percentage, total and count text built in onEventMainThread and
     * writes it into the balance header views.
     */
    private final BroadcastReceiver mPortfolioBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("message");
                StringTokenizer strk = new StringTokenizer(message, ":");
                String percentageChange = strk.nextToken();
                String TotalValue = strk.nextToken();
                // A message with fewer than three tokens makes nextToken throw, and the catch only
                // logs it, leaving the header unchanged.
                String count = strk.nextToken();

                ((MyTextView) getView().findViewById(R.id.tv_portfolio_balance)).setText(TotalValue);
                ((MyTextView) getView().findViewById(R.id.tv_percentage)).setText("(" + count + "%)");
                ((MyTextView) getView().findViewById(R.id.tv_change_txt)).setText(percentageChange + "% in last 7 Days");
                float per = Float.valueOf(percentageChange).floatValue();
                int imgResource;
                // A change of exactly 0 or below shows the down arrow; only a positive change
                // shows the up arrow.
                if (per > 0) {
                    imgResource = R.drawable.arrow_up;
                } else {
                    imgResource = R.drawable.arrow_down;
                }
                ((ImageView) getView().findViewById(R.id.img_arrow)).setImageResource(imgResource);
                ((ImageView) getView().findViewById(R.id.img_arrow)).setVisibility(View.VISIBLE);

            } catch (Exception throwables) {
                throwables.printStackTrace();
            }
        }
    };

    /**
     * Handles SwitchViewTAB broadcasts: 'PORTFOLIO' reloads chart and totals, any other message
     * opens a screen above the current tab.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("message");
                if (message.equalsIgnoreCase("PORTFOLIO")) {
                    // A chosen crypto reloads both requests by its symbol and currency id; a
                    // chosen metal uses its id for the graph and its symbol for the totals; with
                    // neither, the whole portfolio of the current type is reloaded.
                    if (intent.getExtras().get("CRYPTO_DATA") != null) {
                        CryptoCurrency cryptoData = (CryptoCurrency) intent.getExtras().get("CRYPTO_DATA");
                        getTotalPortFolioGraph(cryptoData.getSymbol());
                        getTotalPortFolioValues(cryptoData.getCurrencyId());
                    } else if (intent.getExtras().get("METALS_DATA") != null) {
                        MyPortfolioMetals metalFolio = (MyPortfolioMetals) intent.getExtras().get("METALS_DATA");
                        getTotalPortFolioGraphMetal(metalFolio.getCurrencyId().toString());
                        getTotalPortFolioValuesMetal(metalFolio.getCurrencySymbol());
                    } else {
                        //call graph api when nothing is selected
                        if (selectedType == 1) {
                            getTotalPortFolioGraph("");
                            getTotalPortFolioValues("");
                        } else {
                            getTotalPortFolioGraphMetal("");
                            getTotalPortFolioValuesMetal("");
                        }
                    }
                } else {
                    // The default CryptoDetailFragment is kept for any message other than ACACT or
                    // PENO, and receives the message text under 'MSG'.
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    Fragment newFragment = new CryptoDetailFragment();

                    if (message.equalsIgnoreCase("ACACT")) {
                        view_tab.setVisibility(View.GONE);
                        view_tabs.setVisibility(View.VISIBLE);
                        // The stored PORTFOLIO marker is what backPressHandle checks to return to
                        // My Portfolio.
                        Info.setPreferenceItem(getContext(), "PORTFOLIO", "ACACT");
                        newFragment = AccountActivityFragment.newInstance(selectedType);
                    } else if (message.equalsIgnoreCase("PENO")) {
                        view_tab.setVisibility(View.GONE);
                        view_tabs.setVisibility(View.VISIBLE);
                        Info.setPreferenceItem(getContext(), "PORTFOLIO", "PENO");
                        newFragment = new PendingOrderFragment();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("MSG", message);
                        newFragment.setArguments(bundle);
                    }
                    // add rather than replace keeps the current tab fragment under the new one,
                    // and the back stack entry lets back navigation pop it; a later SwitchTab
                    // replace removes both from the container.
                    transaction.add(R.id.cryptoframe_container, newFragment);
                    transaction.addToBackStack(newFragment.getClass().getSimpleName());
                    transaction.commit();
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // The Header broadcast with 'mWallet-' goes to whatever receiver listens on that action;
        // the two receivers registered just before it stay active until onDestroyView.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "mWallet-");

        LocalBroadcastManager.getInstance(activity).registerReceiver(mPortfolioBalanceReceiver, new IntentFilter("TotalPortFolioValue"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver, new IntentFilter("SwitchViewTAB"));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        rootView = inflater.inflate(R.layout.fragment_crypto_portfolio, container, false);

        Constants.setHeaderContent(activity, rootView, 0);
        layout = rootView.findViewById(R.id.layout);
        initBuySellGoldSection(rootView);
        layout.setBackgroundColor(activity.getColor(R.color.transparent));
        view_tab = rootView.findViewById(R.id.view_tab);

        view_tabs = rootView.findViewById(R.id.view_tabs);
        view_tabs.setVisibility(View.GONE);
        tab_portfolio = rootView.findViewById(R.id.tab_portfolio);
        // createTab needs rootView, view_tab and selectedType already set, which is why it follows
        // initBuySellGoldSection and the view lookups; its first tab is added before the listener
        // below exists, so it loads MyPortfolioFragment itself.
        createTab();
        setVerticalDividerBetweenTabs();
        if (tab_portfolio != null) {
            // Selecting and reselecting both pass the tab text to SwitchTab, so select() on any
            // tab reloads its screen; matching ignores case, so 'MY PORTFOLIO' matches 'My
            // Portfolio'.
            tab_portfolio.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    String tabName = tab.getText().toString();
                    SwitchTab(tabName);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    String tabName = tab.getText().toString();
                    SwitchTab(tabName);
                }
            });
        }

        // One-shot flags open a given tab at startup and are cleared so each fires once. Tab
        // indices follow createTab: 1 market values, 2 buy/sell, 3 send/receive, which exists only
        // for crypto with its preference on; a missing tab makes getTabAt return null and the
        // catch absorbs the failure.
        if (Info.ShowBuy) {
            Info.ShowBuy = false;
            SwitchTab("Buy / Sell");
            try {
                tab_portfolio.getTabAt(2).select();
            } catch (Exception e) {
            }
        }

        if (Info.ShowMkt) {
            Info.ShowMkt = false;
            SwitchTab("MKT VALUES");
            try {
                tab_portfolio.getTabAt(1).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (Info.ShowSendReceive) {
            Info.ShowSendReceive = false;
            // A single space matches no named tab, so SwitchTab falls through to its send/receive
            // branch.
            SwitchTab(" ");
            try {
                tab_portfolio.getTabAt(3).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The chart must be found before the requests go out, since their responses draw into it.
        portfolioChart = rootView.findViewById(R.id.chart_portfolio);
        if (selectedType == 1) {
            getTotalPortFolioGraph("");
            getTotalPortFolioValues("");
        } else {
            getTotalPortFolioGraphMetal("");
            getTotalPortFolioValuesMetal("");
        }
        return rootView;
    }

    private void setVerticalDividerBetweenTabs() {
        // Child 0 of the TabLayout is the strip holding the tab views; a 1x1 gray drawable with
        // SHOW_DIVIDER_MIDDLE draws a thin line only between tabs, not at the ends.
        LinearLayout tabStrip = ((LinearLayout) tab_portfolio.getChildAt(0));
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.GRAY);
        drawable.setSize(1, 1);
        tabStrip.setDividerDrawable(drawable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only while started does this fragment receive the result events handled in
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Uses the same activity-scoped manager the receivers were registered with in
        // onCreateView.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mPortfolioBalanceReceiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    /**
     * Shows the loading dialog and requests the crypto total, narrowed by '?currencyId=' when an
     * id is given; the reply arrives tagged PORTFOLIO_TOTAL_VALUE in onEventMainThread.
     */
    public void getTotalPortFolioValues(String cryptoId) {
        Utils.showLoading(activity);
        String APIURl = TextUtils.isEmpty(cryptoId) ? UrlBuilder.getPortfolioTotalValue() : UrlBuilder.getPortfolioTotalValue() + "?currencyId=" + cryptoId;
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, APIURl, null, "PORTFOLIO_TOTAL_VALUE");
    }

    /**
     * Metal totals pass the symbol, or an empty string, to UrlBuilder and share the
     * PORTFOLIO_TOTAL_VALUE tag with crypto, so one handler serves both.
     */
    public void getTotalPortFolioValuesMetal(String currencySymbol) {
        Utils.showLoading(activity);
        String APIURl = TextUtils.isEmpty(currencySymbol) ? UrlBuilder.getMetalPortfolioValue("") : UrlBuilder.getMetalPortfolioValue(currencySymbol);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, APIURl, null, "PORTFOLIO_TOTAL_VALUE");
    }

    public void getTotalPortFolioGraph(String cryptoId) {
        Utils.showLoading(activity);
        // Appends '?currencySymbol=' with the given value only when it is non-empty; the reply
        // shares the PORTFOLIO_GRAPH tag with the metal graph.
        String APIURl = TextUtils.isEmpty(cryptoId) ? UrlBuilder.getTotalPortfolioGraphData() : UrlBuilder.getTotalPortfolioGraphData() + "?currencySymbol=" + cryptoId;
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, APIURl, null, "PORTFOLIO_GRAPH");
    }

    public void getTotalPortFolioGraphMetal(String currencySymbol) {
        Utils.showLoading(activity);
        // An empty metal symbol becomes '0' for the graph URL, unlike the totals request, which
        // passes the empty string on.
        String APIURl = TextUtils.isEmpty(currencySymbol) ? UrlBuilder.getPortfolioGraphData("0") : UrlBuilder.getPortfolioGraphData(currencySymbol);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, APIURl, null, "PORTFOLIO_GRAPH");
    }

    /**
     * EventBus calls methods with this name on the main thread; only tokens equal, ignoring case,
     * to a request tag followed by ' True' are handled, and any other token is ignored.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE True")) {
            boolean val = false;
            Utils.dismissLoading(activity);
            try {
                // A missing or non-boolean 'success' field counts as failure.
                val = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                val = false;
            }

            if (val) {
                PortfolioTotalValue portfolioTotalValue = PortfolioTotalValue.fromJson(customEvent.getJsonObject());
                if (portfolioTotalValue != null) {
                    String percentageChange = String.valueOf(portfolioTotalValue.getPercentageChange());
                    String TotalValue = String.valueOf(portfolioTotalValue.getTotalValue());
                    String count = String.valueOf(portfolioTotalValue.getCount());
                    // Joins the numbers with ':' in the order the TotalPortFolioValue receiver
                    // reads them: percentage 2.5, total 1500.0 and count 3 give '2.5:1500.0:3',
                    // shown as balance 1500.0, '(3%)' and '2.5% in last 7 Days'.
                    String String = percentageChange + ":" + TotalValue + ":" + count;
                    Intent intent = new Intent("TotalPortFolioValue");
                    intent.putExtra("message", String);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                }
            } else {
                LogFile.e("Debug : ", "Debug Login Success User object null");
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_GRAPH True")) {
            boolean val = false;
            Utils.dismissLoading(activity);
            try {
                val = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
                val = false;
            }

            if (val) {
                GraphModel portfolioGraph = GraphModel.fromJson(customEvent.getJsonObject());
                // The chart is redrawn only when the model has at least one column; otherwise the
                // previous chart stays as it is.
                if (portfolioGraph != null && portfolioGraph.getColumns() != null) {
                    if (portfolioGraph.getColumns().size() > 0) {
                        setChartView(portfolioGraph);
                    }
                }
            }
            Utils.dismissLoading(activity);
        }
    }

    /**
     * Every call clears the stored PORTFOLIO marker and replaces the whole container, removing any
     * detail, account or pending screen added by the broadcast receiver.
     */
    void SwitchTab(String tabName) {

        Fragment newFragment;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Info.setPreferenceItem(getContext(), "PORTFOLIO", "");
        // My Portfolio is the only branch that reloads chart and totals and shows the summary
        // block; the others hide it.
        if (tabName.equalsIgnoreCase("My Portfolio")) {
            newFragment = new MyPortfolioFragment();
            view_tab.setVisibility(View.VISIBLE);
            view_tabs.setVisibility(View.GONE);
            if (selectedType == 1) {
                getTotalPortFolioGraph("");
                getTotalPortFolioValues("");
            } else {
                getTotalPortFolioGraphMetal("");
                getTotalPortFolioValuesMetal("");
            }
            rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.VISIBLE);

        } else if (tabName.equalsIgnoreCase("MKT Values")) {
            // Market values and buy/sell pick the crypto fragment only when selectedType is 1, and
            // the metal one otherwise, including the unset -1.
            newFragment = selectedType == 1 ? new MktValuesFragment() : new MktValuesMetalFragment();
            view_tab.setVisibility(View.GONE);
            view_tabs.setVisibility(View.GONE);

            rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.GONE);

        } else if (tabName.equalsIgnoreCase("Buy / Sell")) {
            newFragment = selectedType == 1 ? new BuySellFragment() : new BuySellMetalFragment();
            view_tab.setVisibility(View.GONE);
            view_tabs.setVisibility(View.GONE);
            try {

                rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            view_tab.setVisibility(View.GONE);
            view_tabs.setVisibility(View.GONE);
            // Any other text, including the single space, opens send/receive.
            newFragment = new SendReceiveFragment();
            rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.GONE);
        }

        transaction.replace(R.id.cryptoframe_container, newFragment).commit();
    }

    /**
     * Returns false after going back to My Portfolio when an account-activity or pending-order
     * screen is recorded in preferences, and true otherwise.
     */
    public boolean backPressHandle() {
        if (Info.getPreferenceItem(getContext(), "PORTFOLIO", "").equalsIgnoreCase("PENO") || Info.getPreferenceItem(getContext(), "PORTFOLIO", "").equalsIgnoreCase("ACACT")) {
            SwitchTab("My Portfolio");
            Info.setPreferenceItem(getContext(), "PORTFOLIO", "");
            return false;
        } else
            return true;
    }

    /**
     * setData runs before the styling calls; the chart is display-only with touch, axes, legend,
     * description and markers off, and its line is revealed with a one-second animation along x.
     */
    private void setChartView(GraphModel portfolioGraph) {
        portfolioChart.setBackgroundColor(Color.TRANSPARENT);

        portfolioChart.getDescription().setEnabled(false);

        portfolioChart.setTouchEnabled(false);

        setData(portfolioGraph);

        portfolioChart.setDrawGridBackground(false);
        portfolioChart.setDrawBorders(false);
        portfolioChart.setDrawMarkers(false);
        portfolioChart.getDescription().setEnabled(false);
        portfolioChart.getAxisLeft().setEnabled(false);
        portfolioChart.getAxisRight().setEnabled(false);

        XAxis xAxis = portfolioChart.getXAxis();
        xAxis.setEnabled(false);
        portfolioChart.animateX(1000);
        Legend l = portfolioChart.getLegend();
        l.setEnabled(false);
        portfolioChart.setVisibility(View.VISIBLE);
    }

    private void setData(GraphModel model) {
        ArrayList<Entry> values = new ArrayList<>();

        int index = 0;
        // Each column value becomes one point at x equal to its position, narrowed to float:
        // columns [10.0, 12.5] give points (0, 10.0) and (1, 12.5).
        for (Double count : model.getColumns()) {
            double val = count;
            values.add(new Entry(index, (float) val));
            index++;
        }

        LineDataSet set1;

        // Later loads reuse the first data set and swap its values, so the styling from the first
        // load is kept; the set, the data and the chart are each notified so the new points are
        // measured.
        if (portfolioChart.getData() != null &&
                portfolioChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) portfolioChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            portfolioChart.getData().notifyDataChanged();
            portfolioChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            // First load: a white 2-pixel line with zero-radius circles and zero-size value text,
            // so only the line is visible.
            set1.setDrawIcons(false);

            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.TRANSPARENT);
            set1.setLineWidth(2f);
            set1.setCircleRadius(0f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(0f);
            set1.setDrawFilled(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            portfolioChart.setData(data);
        }
    }

    /**
     * Decides selectedType from the CRYPTO_ENABLED and METALS_ENABLED preferences, matched by
     * containing 'TRUE' in any case: crypto alone gives 1, metals alone 2, both show the toggle
     * card and start on crypto, neither leaves -1.
     */
    private void initBuySellGoldSection(View view) {
        card_CryptoGoldButton = view.findViewById(R.id.card_crypto_header);
        tv_BuyCrypto = view.findViewById(R.id.tv_crypto);
        tv_BuyGold = view.findViewById(R.id.tv_buy_sell_gold);

        if (Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) {
            selectedType = PortfolioType.CRYPTO.ordinal();
        }

        if (Info.getPreferenceItem(getContext(), "METALS_ENABLED", "false").toUpperCase().contains("TRUE")) {
            selectedType = PortfolioType.METAL.ordinal();
        }

        if ((Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") && Info.getPreferenceItem(getContext(), "METALS_ENABLED", "false").toUpperCase().contains("TRUE"))) {
            card_CryptoGoldButton.setVisibility(View.VISIBLE);
            selectedType = PortfolioType.CRYPTO.ordinal();
        } else card_CryptoGoldButton.setVisibility(View.GONE);

        // Both toggle texts get this listener even when the card is hidden.
        tv_BuyCrypto.setOnClickListener(this);
        tv_BuyGold.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View view) {
        // Tapping the already active option returns early; otherwise the two labels swap
        // highlight, selectedType changes and the tabs are rebuilt so the Send / Receive tab and
        // the data follow the new type.
        switch (view.getId()) {
            case R.id.tv_buy_sell_gold:
                if (selectedType == PortfolioType.METAL.ordinal())
                    return;
                tv_BuyGold.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                tv_BuyGold.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                tv_BuyCrypto.setTextColor(Constants.setColor(activity, R.color.textColor));
                tv_BuyCrypto.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                selectedType = PortfolioType.METAL.ordinal();
                tab_portfolio.removeAllTabs();
                createTab();
                // select() reaches SwitchTab through the tab listener whether the tab counts as
                // newly selected or reselected, so My Portfolio reloads for the new type.
                tab_portfolio.getTabAt(0).select();
                break;
            case R.id.tv_crypto:
                if (selectedType == PortfolioType.CRYPTO.ordinal())
                    return;
                tv_BuyCrypto.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                tv_BuyCrypto.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                tv_BuyGold.setTextColor(Constants.setColor(activity, R.color.textColor));
                tv_BuyGold.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                selectedType = PortfolioType.CRYPTO.ordinal();
                tab_portfolio.removeAllTabs();
                createTab();
                tab_portfolio.getTabAt(0).select();
                break;
        }
    }

    /**
     * Adds the three fixed tabs with the first selected, plus Send / Receive only for crypto when
     * 'enableSendReceiveCrypto' is 'true' ignoring case; it then loads MyPortfolioFragment
     * directly so the container is filled even before any tab listener is attached.
     */
    public void createTab() {
        rootView.findViewById(R.id.ll_my_portfolio).setVisibility(View.VISIBLE);
        tab_portfolio.addTab(tab_portfolio.newTab().setText("MY PORTFOLIO"), true);
        tab_portfolio.addTab(tab_portfolio.newTab().setText("MKT VALUES"), false);
        tab_portfolio.addTab(tab_portfolio.newTab().setText("BUY / SELL"), false);
        if (selectedType == 1) {
            if(Info.getPreferenceItem(activity, "enableSendReceiveCrypto", "").equalsIgnoreCase("true"))
                tab_portfolio.addTab(tab_portfolio.newTab().setText("SEND / RECEIVE"), false);
        }
        view_tab.setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().replace(R.id.cryptoframe_container, new MyPortfolioFragment()).commit();
    }


}
