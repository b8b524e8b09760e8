/*
 * Wraps a single string value read by Gson from a response's "data" object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardOption {

    /**
     * Gson builds the object through its no-argument constructor, so this "" stays when "data"
     * lacks the key. A JSON null there sets null, and a JSON true becomes "true".
     */
    String allowCreditCardLoad = "";


    public String getAllowCreditCardLoad() {
        return allowCreditCardLoad;
    }

    public void setAllowCreditCardLoad(String allowCreditCardLoad) {
        this.allowCreditCardLoad = allowCreditCardLoad;
    }

    public static CreditCardOption fromJson(JSONObject jResponse){
        CreditCardOption options = null;
        Gson gson = new Gson();
        try {
            JSONObject details = jResponse.getJSONObject("data");
            options = gson.fromJson(details.toString(),CreditCardOption.class);
        }catch (JSONException exp){
            // no usable "data" object: result stays null
        }
        return options;
    }
}
