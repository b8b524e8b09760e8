/*
 * Pairs a product code with its text and builds a list of these pairs from the "data" array of a
 * JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListData_Beans {

	private String productCode;
	private String productText;


	/**
	 * The class has no no-argument constructor, so Gson does not call this constructor when
	 * deserialising; it fills productCode and productText straight from the JSON keys.
	 */
	public ProductListData_Beans(String productCode, String productText){
		this.productCode=productCode;
		this.productText=productText;
	}

	public String getProductCode() {
		return productCode;
	}


	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductText() {
		return productText;
	}

	public void setProductText(String productText) {
		this.productText = productText;
	}

	/**
	 * Returns an empty list when "data" is missing or is not an array.
	 */
	public static ArrayList<ProductListData_Beans> listFromJson(
			JSONObject jsonObject) {
		try {

			Gson gson = new Gson();

			ArrayList<ProductListData_Beans> orderProductList = gson.fromJson(jsonObject
							.getJSONArray("data").toString(),
					new TypeToken<List<ProductListData_Beans>>() {
					}.getType());

			return orderProductList;

		} catch (JSONException e) {
			return new ArrayList<ProductListData_Beans>();
		}

	}

}
