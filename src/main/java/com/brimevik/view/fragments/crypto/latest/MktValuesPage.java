package com.brimevik.view.fragments.crypto.latest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentMktValuesBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * A market values page: a menu of the channel's symbols (arrows step through it) above the market
 * chart page of the selected one. The subclass fills the menu from the answer of its list request.
 */
public abstract class MktValuesPage extends Fragment {

    private FragmentMktValuesBinding binding;

    abstract RecyclerView.Adapter<?> menu();

    abstract String listUrl();

    /** The list request's tag; its answer arrives as the tag plus " True" or " False". */
    abstract String listTag();

    /** Fills the menu from a successful list answer and selects its first entry. */
    abstract void showList(JSONObject json);

    abstract int selected();

    /** Selects the menu entry at position and shows its chart. */
    abstract void select(int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMktValuesBinding.inflate(inflater, container, false);
        binding.listCurrencyMenu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.listCurrencyMenu.setAdapter(menu());
        binding.leftArrow.setOnClickListener(v -> step(-1));
        binding.rightArrow.setOnClickListener(v -> step(1));

        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                Request.Method.GET, listUrl(), null, listTag());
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
        if (event.getToken().equalsIgnoreCase(listTag() + " True")) {
            Utils.dismissLoading(getActivity());
            if (!event.getJsonObject().optBoolean("success")) {
                Utils.showMessage(getActivity(), event.getJsonObject().optString("errorMessage", getString(R.string.failure)));
                return;
            }
            showList(event.getJsonObject());
        } else if (event.getToken().equalsIgnoreCase(listTag() + " False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), event.getErrorMessage());
        }
    }

    private void step(int by) {
        int position = selected() + by;
        if (position >= 0 && position < binding.listCurrencyMenu.getAdapter().getItemCount()) {
            select(position);
            binding.listCurrencyMenu.scrollToPosition(position);
        }
    }

    /**
     * The server's market chart page of one symbol, the same page CryptoDetailFragment shows
     * (range "4", one month).
     */
    void loadChart(String symbol) {
        binding.webViewChart.setWebViewClient(new WebViewClient());
        binding.webViewChart.getSettings().setJavaScriptEnabled(true);
        binding.webViewChart.loadUrl(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CryptoChart.aspx?android=Y&symbol=" + symbol
                + "&customerID=" + Info.getPreferenceItem(getActivity(), "CUSTOMERID", "") + "&range=4");
    }
}
