/*
 * Holds a code/status pair read from JSON; only parsing is implemented, and the other conversions
 * return null.
 */
package com.lorrero.dascom.city;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

public class Addtion extends BaseBean<Addtion> {
	private static final long serialVersionUID = 1L;

	public String code;
	public String status;
	@Override 
	public Addtion parseJSON(JSONObject jsonObj) {
		// optString gives an empty string, not null, for a missing key, so both fields are
		// non-null after parsing.
		code=jsonObj.optString("code");
		status=jsonObj.optString("status");
		return this;
		
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	@Override
	public Addtion cursorToBean(Cursor cursor) {
		return null;
	}

	@Override
	public ContentValues beanToValues() {
		return null;
	}

}
