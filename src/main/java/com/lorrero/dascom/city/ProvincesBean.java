/*
 * Parses one province and its cities from JSON, building a CitiesBean for each city object; the
 * serialization and database conversions return null.
 */
package com.lorrero.dascom.city;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 省列表，直辖市区也可以认为是省 
 */
public class ProvincesBean extends BaseBean<ProvincesBean> {
    public String pro_code = null;
    public String pro_name = null;
    
    /**
     * Appended to by parseJSON and never cleared, so a second parse of the same bean duplicates
     * the cities.
     */
    public ArrayList<CitiesBean> cities = new ArrayList<CitiesBean>();
    @Override
    public ProvincesBean parseJSON(JSONObject jsonObj) {
        pro_code = jsonObj.optString("pro_code");
        pro_name = jsonObj.optString("pro_name");
        
        
        JSONArray jsonArr = jsonObj.optJSONArray("cities");
        // No cities key or an empty array leaves the list empty; elements that optJSONObject
        // returns as null are skipped.
        if(jsonArr != null && jsonArr.length() > 0){
        	int len = jsonArr.length();
        	for(int i=0; i<len; i++){
        		JSONObject jsonObj_city = jsonArr.optJSONObject(i);
	        	if(jsonObj_city != null){
	        		CitiesBean mbean = new CitiesBean();
	        		mbean.parseJSON(jsonObj_city);
	        		cities.add(mbean);        		
	        	}        	
        	}
        }

        
        return this;
    }
    @Override
    public JSONObject toJSON() {
        return null;
    }
    @Override
    public ProvincesBean cursorToBean(Cursor cursor) {
        return null;
    }
    @Override
    public ContentValues beanToValues() {
        return null;
    }
}
