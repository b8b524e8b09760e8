package com.brimevik.view.adapters;

import android.app.Activity;

import com.brimevik.model.Signup.CardType;
import com.brimevik.view.dashboard.OnItemSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dropdown rows of the sign-up debit card types, shown by name as Signup_GovermentIDAdapter shows
 * its entries. A click hands the chosen CardType to the listener.
 */
public class SignupCardAdapter extends Signup_GovermentIDAdapter {

    public SignupCardAdapter(Activity activity, ArrayList<CardType> list, OnItemSelection listener) {
        super(activity, rows(list), (v, position) -> listener.getItem(list.get(position)));
    }

    private static List<Map<String, Object>> rows(ArrayList<CardType> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (CardType card : list) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("name", card.getName());
            rows.add(row);
        }
        return rows;
    }
}
