package com.brimevik.view.fragments.crypto.latest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.databinding.FragmentMktValuesBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.metal.MetalType;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.adapter.MetalsMenuAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Market values of the channel's precious metals, laid out as MktValuesFragment.
 */
public class MktValuesMetalFragment extends Fragment implements OnItemSelection {

    private FragmentMktValuesBinding binding;
    private MetalsMenuAdapter metalsMenuAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMktValuesBinding.inflate(inflater, container, false);
        binding.listCurrencyMenu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        metalsMenuAdapter = new MetalsMenuAdapter(getActivity(), this, new ArrayList<>());
        binding.listCurrencyMenu.setAdapter(metalsMenuAdapter);
        binding.leftArrow.setOnClickListener(v -> step(-1));
        binding.rightArrow.setOnClickListener(v -> step(1));

        Utils.showLoading(getActivity());
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(),
                0, UrlBuilder.getMetalTypesByChannel(), null, "MKT_METAL_TYPES");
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
        if (event.getToken().equalsIgnoreCase("MKT_METAL_TYPES True")) {
            Utils.dismissLoading(getActivity());
            if (!event.getJsonObject().optBoolean("success")) {
                Utils.showMessage(getActivity(), event.getJsonObject().optString("errorMessage", getString(R.string.failure)));
                return;
            }
            ArrayList<MetalType> metals = MetalType.listFromJson(event.getJsonObject());
            if (metals != null && metals.size() > 0) {
                metals.get(0).setSelected(true);
                metalsMenuAdapter.setListData(metals);
                getItem(metals.get(0));
            }
        } else if (event.getToken().equalsIgnoreCase("MKT_METAL_TYPES False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), event.getErrorMessage());
        }
    }

    private void step(int by) {
        List<MetalType> metals = metalsMenuAdapter.getListData();
        int position = -1;
        for (int i = 0; i < metals.size(); i++) {
            if (metals.get(i).isSelected()) {
                position = i;
            }
        }
        position += by;
        if (position >= 0 && position < metals.size()) {
            for (MetalType metal : metals) {
                metal.setSelected(false);
            }
            metals.get(position).setSelected(true);
            metalsMenuAdapter.notifyDataSetChanged();
            binding.listCurrencyMenu.scrollToPosition(position);
            getItem(metals.get(position));
        }
    }

    @Override
    public <T> void getItem(T item) {
        MktValuesFragment.loadChart(getActivity(), binding.webViewChart, ((MetalType) item).getCurrencySymbol());
    }
}
