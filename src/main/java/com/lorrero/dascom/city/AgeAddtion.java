/*
 * Turns the "age" array of a JSON object into a list of Addtion entries, each filled by
 * Addtion.parseJSON; the serialization and database conversions are unimplemented and return null.
 */
package com.lorrero.dascom.city;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AgeAddtion extends BaseBean<AgeAddtion> {

	public ArrayList<Addtion> age;
	@Override
	public AgeAddtion parseJSON(JSONObject jsonObj) {
		JSONArray agearray=jsonObj.optJSONArray("age");
		age=parseArray(agearray);
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	@Override
	public AgeAddtion cursorToBean(Cursor cursor) {
		return null;
	}

	@Override
	public ContentValues beanToValues() {
		return null;
	}
	public ArrayList<Addtion>parseArray(JSONArray jsonArray){
		// Returns null, not an empty list, when the array is absent; otherwise one entry per
		// element, in array order.
		ArrayList<Addtion>beanList=null;
		if(jsonArray!=null){
			
			beanList=new ArrayList<Addtion>();
			int length = jsonArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject object = jsonArray.optJSONObject(i);
				Addtion bean=new Addtion();
				beanList.add(bean.parseJSON(object));
			}
		}
		return beanList;
	}
	
}
