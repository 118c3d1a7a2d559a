/*
 * Holds a city's code and name parsed from one JSON object, the leaf of the country, province and
 * city tree; toJSON, cursorToBean and beanToValues return null.
 */
package com.lorrero.dascom.city;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

/**
 * 城市列表 
 */
public class CitiesBean extends BaseBean<CitiesBean> {
    public String city_code = null;
    public String city_name = null;    
    @Override
    public CitiesBean parseJSON(JSONObject jsonObj) {
        // Missing keys give empty strings, replacing the null defaults.
        city_code = jsonObj.optString("city_code");
        city_name = jsonObj.optString("city_name");
        

        
        return this;
    }
    @Override
    public JSONObject toJSON() {
        return null;
    }
    @Override
    public CitiesBean cursorToBean(Cursor cursor) {
        return null;
    }
    @Override
    public ContentValues beanToValues() {
        return null;
    }
}
