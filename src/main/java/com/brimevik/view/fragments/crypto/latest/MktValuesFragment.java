package com.brimevik.view.fragments.crypto.latest;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentMktValuesBinding;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.InvestmentCurrencyType;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.fragments.crypto.latest.adapter.CurrencyMenuAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Market values of the channel's crypto currencies: a menu of symbols (arrows step through it)
 * above the market chart page of the selected one.
 */
public class MktValuesFragment extends Fragment implements CurrencyMenuAdapter.CurrencyClickListener {

    private FragmentMktValuesBinding binding;
    private CurrencyMenuAdapter currencyMenuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMktValuesBinding.inflate(inflater, container, false);
        binding.listCurrencyMenu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        currencyMenuAdapter = new CurrencyMenuAdapter(getActivity(), this, new ArrayList<>());
        binding.listCurrencyMenu.setAdapter(currencyMenuAdapter);
        binding.leftArrow.setOnClickListener(v -> step(-1));
        binding.rightArrow.setOnClickListener(v -> step(1));

        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                0, UrlBuilder.getCurrencyTypesByChannel(), null, "MKT_CURRENCY_TYPES");
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("MKT_CURRENCY_TYPES True")) {
            Utils.dismissLoading(getActivity());
            if (!event.getJsonObject().optBoolean("success")) {
                Utils.showMessage(getActivity(), event.getJsonObject().optString("errorMessage", getString(R.string.failure)));
                return;
            }
            ArrayList<CryptoCurrency> currencies = new ArrayList<>();
            ArrayList<InvestmentCurrencyType> types = InvestmentCurrencyType.listFromJson(event.getJsonObject());
            if (types != null) {
                for (InvestmentCurrencyType type : types) {
                    currencies.add(new CryptoCurrency(type.getCurrencyId(), type.getCurrencyName(), type.getCurrencySymbol(),
                            type.getCurrentTotalValue(), 0.00d, type.getPrice(), "", 0.00d, R.drawable.kinesis_money,
                            String.valueOf(type.getCurrencyId())));
                }
            }
            if (currencies.size() > 0) {
                currencyMenuAdapter.setListData(currencies);
                currencyMenuAdapter.setSelected(0);
            }
        } else if (event.getToken().equalsIgnoreCase("MKT_CURRENCY_TYPES False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), event.getErrorMessage());
        }
    }

    private void step(int by) {
        int position = currencyMenuAdapter.getSelected() + by;
        if (position >= 0 && position < currencyMenuAdapter.getItemCount()) {
            currencyMenuAdapter.setSelected(position);
            binding.listCurrencyMenu.scrollToPosition(position);
        }
    }

    @Override
    public void onItemClick(CryptoCurrency cryptoCurrency) {
        loadChart(getActivity(), binding.webViewChart, cryptoCurrency.getSymbol());
    }

    /**
     * The server's market chart page of one symbol, the same page CryptoDetailFragment shows
     * (range "4", one month).
     */
    static void loadChart(Activity activity, WebView webView, String symbol) {
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CryptoChart.aspx?android=Y&symbol=" + symbol
                + "&customerID=" + Info.getPreferenceItem(activity, "CUSTOMERID", "") + "&range=4");
    }
}
