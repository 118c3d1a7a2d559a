/*
 * Holds one city's code and name read from a JSON object; only parsing is implemented, and the
 * other conversions return null.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

public class CitiesBean extends BaseBean<CitiesBean> {

	public String city_code = null; 
	public String city_name = null;

	@Override
	public CitiesBean parseJSON(JSONObject jsonObj) {
		// optString gives an empty string for a missing key, so both fields are non-null after
		// parsing.
		this.city_code = jsonObj.optString("city_code");
		this.city_name = jsonObj.optString("city_name");
		return this;
	}

	@Override
	public ContentValues beanToValues() {
		return null;
	}

	@Override
	public CitiesBean cursorToBean(Cursor cursor) {
		return null;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
