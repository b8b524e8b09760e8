package com.brimevik.view.adapters;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/**
 * Dropdown of the customer's companion cards, laid out as DebitCardAdapter's. Each row shows the
 * "firstName" and "cardNumber" keys of its map, for example "Sam (4111)".
 */
public class CompanionCardAdapter extends DebitCardAdapter {

    public CompanionCardAdapter(Activity activity, List<Map<String, Object>> list) {
        super(activity, list);
    }

    @Override
    String text(Map<String, Object> card) {
        return card.get("firstName") + " (" + card.get("cardNumber") + ")";
    }
}
