/*
 * Parses one country and its provinces from JSON, passing each province object to
 * ProvincesBean.parseJSON, which in turn builds that province's cities; the other conversions
 * return null.
 */
package com.lorrero.dascom.city;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 国家列表 
 */
public class CountriesBean extends BaseBean<CountriesBean> {
    public String country_code = null;
    public String country_name = null;
    /**
     * Created empty with the bean and only appended to by parseJSON, so parsing the same bean
     * twice adds every province again.
     */
    public ArrayList<ProvincesBean> provinces = new ArrayList<ProvincesBean>();
    @Override
    public CountriesBean parseJSON(JSONObject jsonObj) {
        country_code = jsonObj.optString("country_code");
        country_name = jsonObj.optString("country_name");
        
        if(country_code.equals("10")){
        	System.out.println("c");
        }
        
        JSONArray jsonArr = jsonObj.optJSONArray("provinces");
        // A missing or empty provinces array leaves the list empty; non-object elements are
        // skipped, so list positions can differ from array indices.
        if(jsonArr != null && jsonArr.length() > 0){
        	int len = jsonArr.length();
        	for(int i=0; i<len; i++){
        		JSONObject jsonObj_pro = jsonArr.optJSONObject(i);
	        	if(jsonObj_pro != null){
	        		ProvincesBean mbean = new ProvincesBean();
	        		mbean.parseJSON(jsonObj_pro);
	        		provinces.add(mbean);        		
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
    public CountriesBean cursorToBean(Cursor cursor) {
        return null;
    }
    @Override
    public ContentValues beanToValues() {
        return null;
    }
}
