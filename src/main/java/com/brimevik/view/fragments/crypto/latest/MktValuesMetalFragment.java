/*
 * Fills the page's menu with a MetalsMenuAdapter and keeps the selection as a flag on each
 * MetalType, not in the adapter. select() moves the flag and calls getItem, which loads that
 * metal's chart. The adapter is also given this fragment as its OnItemSelection listener.
 */
package com.brimevik.view.fragments.crypto.latest;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.model.metal.MetalType;
import com.brimevik.network.UrlBuilder;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.adapter.MetalsMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Market values of the channel's precious metals.
 */
public class MktValuesMetalFragment extends MktValuesPage implements OnItemSelection {

    private MetalsMenuAdapter metalsMenuAdapter;

    @Override
    RecyclerView.Adapter<?> menu() {
        metalsMenuAdapter = new MetalsMenuAdapter(getActivity(), this, new ArrayList<>());
        return metalsMenuAdapter;
    }

    @Override
    String listUrl() {
        return UrlBuilder.getMetalTypesByChannel();
    }

    @Override
    String listTag() {
        return "MKT_METAL_TYPES";
    }

    @Override
    void showList(JSONObject json) {
        ArrayList<MetalType> metals = MetalType.listFromJson(json);
        if (metals.size() > 0) {
            metalsMenuAdapter.setListData(metals);
            select(0);
        }
    }

    @Override
    int selected() {
        List<MetalType> metals = metalsMenuAdapter.getListData();
        for (int i = 0; i < metals.size(); i++) {
            if (metals.get(i).isSelected()) {
                return i;
            }
        }
        // Returns -1 when no metal is flagged; step(1) then lands on position 0, while step(-1)
        // gives -2 and is ignored.
        return -1;
    }

    @Override
    void select(int position) {
        List<MetalType> metals = metalsMenuAdapter.getListData();
        for (MetalType metal : metals) {
            // Clears every flag first, so exactly one metal stays selected.
            metal.setSelected(false);
        }
        // position must be inside the list; step() checks this, and showList calls select only
        // when the list is not empty.
        metals.get(position).setSelected(true);
        metalsMenuAdapter.notifyDataSetChanged();
        getItem(metals.get(position));
    }

    @Override
    public <T> void getItem(T item) {
        loadChart(((MetalType) item).getCurrencySymbol());
    }
}
