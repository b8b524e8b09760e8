/*
 * Wraps one bill cycle end date and builds a list of them from a response's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillCycleList {
    /**
     * Stored as the raw string from the response; no date parsing or format check happens here.
     */
    private String billCycleEndDate;

    public BillCycleList() {

    }

    public String getBillCycleEndDate() {
        return billCycleEndDate;
    }

    public void setBillCycleEndDate(String billCycleEndDate) {
        this.billCycleEndDate = billCycleEndDate;
    }

    /**
     * An absent or non-array "data" returns a fresh empty list, so callers see an empty list
     * rather than null in that case.
     */
    public static ArrayList<BillCycleList> listFromJson(JSONObject object) {
        ArrayList<BillCycleList> billCycles = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<BillCycleList>>() {
            }.getType();
            billCycles = gson.fromJson(object.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return billCycles;
    }
}
