/*
 * Fills the page's horizontal menu with a CurrencyMenuAdapter and turns the "MKT_CURRENCY_TYPES"
 * answer into CryptoCurrency rows. The selection is kept in the adapter. The adapter gets this
 * fragment as its click listener, and onItemClick loads the clicked currency's chart.
 */
package com.brimevik.view.fragments.crypto.latest;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.InvestmentCurrencyType;
import com.brimevik.network.UrlBuilder;
import com.brimevik.view.fragments.crypto.latest.adapter.CurrencyMenuAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Market values of the channel's crypto currencies.
 */
public class MktValuesFragment extends MktValuesPage implements CurrencyMenuAdapter.CurrencyClickListener {

    private CurrencyMenuAdapter currencyMenuAdapter;

    @Override
    RecyclerView.Adapter<?> menu() {
        // Called from onCreateView, so the adapter starts empty and is filled when the list answer
        // arrives.
        currencyMenuAdapter = new CurrencyMenuAdapter(getActivity(), this, new ArrayList<>());
        return currencyMenuAdapter;
    }

    @Override
    String listUrl() {
        return UrlBuilder.getCurrencyTypesByChannel();
    }

    @Override
    String listTag() {
        return "MKT_CURRENCY_TYPES";
    }

    @Override
    void showList(JSONObject json) {
        ArrayList<CryptoCurrency> currencies = new ArrayList<>();
        for (InvestmentCurrencyType type : InvestmentCurrencyType.listFromJson(json)) {
            // Values the type list does not carry get fixed fillers: zeros, an empty string and
            // one shared drawable. The id is also passed again as text.
            currencies.add(new CryptoCurrency(type.getCurrencyId(), type.getCurrencyName(), type.getCurrencySymbol(),
                    type.getCurrentTotalValue(), 0.00d, type.getPrice(), "", 0.00d, R.drawable.kinesis_money,
                    String.valueOf(type.getCurrencyId())));
        }
        // An empty list leaves the menu and the chart as they were.
        if (currencies.size() > 0) {
            currencyMenuAdapter.setListData(currencies);
            currencyMenuAdapter.setSelected(0);
        }
    }

    @Override
    int selected() {
        return currencyMenuAdapter.getSelected();
    }

    @Override
    void select(int position) {
        currencyMenuAdapter.setSelected(position);
    }

    @Override
    public void onItemClick(CryptoCurrency cryptoCurrency) {
        loadChart(cryptoCurrency.getSymbol());
    }
}
