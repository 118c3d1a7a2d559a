/*
 * Holds a province's code and name plus its cities, built from one JSON object whose "cities"
 * array is parsed one element at a time into CitiesBean objects; only parsing is implemented, and
 * the other conversions return null.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProvincesBean extends BaseBean<ProvincesBean> {
	
	public String pro_code = null;
	public String pro_name = null;
	
	/**
	 * Parsing appends to this list, so calling parseJSON twice on one bean duplicates its cities.
	 */
	public ArrayList<CitiesBean> cities = new ArrayList<CitiesBean>();

	@Override
	public ProvincesBean parseJSON(JSONObject jsonObj) {
		this.pro_code = jsonObj.optString("pro_code");
		this.pro_name = jsonObj.optString("pro_name");
		JSONArray jsonArr = jsonObj.optJSONArray("cities");
		if(jsonArr != null && jsonArr.length() > 0) {
			int len = jsonArr.length();
			for(int i = 0; i < len; i++) {
				JSONObject jsonObj_city = jsonArr.optJSONObject(i);
				// Array entries that are not JSON objects are skipped instead of failing the
				// parse.
				if(jsonObj_city != null) {
					CitiesBean mbean = new CitiesBean();
					mbean.parseJSON(jsonObj_city);
					cities.add(mbean);
				}
			}
		}
		return this;
	}

	@Override
	public ContentValues beanToValues() {
		return null;
	}

	@Override
	public ProvincesBean cursorToBean(Cursor cursor) {
		return null;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}


}
