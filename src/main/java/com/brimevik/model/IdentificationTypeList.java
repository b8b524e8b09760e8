/*
 * Represents one identification type as an id and a display name. listFromJson reads them from the
 * "identificationTypes" array nested inside the response's "data" object.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentificationTypeList {
	
	private String identificationTypeId;
	private String identificationTypeName;
	public String getIdentificationTypeId() {
		return identificationTypeId;
	}
	public void setIdentificationTypeId(String identificationTypeId) {
		this.identificationTypeId = identificationTypeId;
	}
	public String getIdentificationTypeName() {
		return identificationTypeName;
	}
	public void setIdentificationTypeName(String identificationTypeName) {
		this.identificationTypeName = identificationTypeName;
	}
	
	public static ArrayList<IdentificationTypeList> listFromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		ArrayList<IdentificationTypeList> identificationTypeList;
		try {
			// Two lookups run in a row. A missing "data" object, or a missing or non-array
			// "identificationTypes", throws JSONException, and either case falls back to an empty
			// list.
			identificationTypeList = gson.fromJson(jsonObject.getJSONObject("data").getJSONArray("identificationTypes").toString(),
					new TypeToken<List<IdentificationTypeList>>(){}.getType());
		} catch (JSONException e) {
			identificationTypeList = new ArrayList<IdentificationTypeList>();
		}
		
		return identificationTypeList;
		
	}
	
	

}
