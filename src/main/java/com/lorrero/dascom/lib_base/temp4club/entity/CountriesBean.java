/*
 * Holds one country read from JSON (code, name and its provinces) and, separately, a list of
 * DataBean entries, each a province name with its city names, which only the getter and setter
 * fill. parseJSON copies the two country fields and builds one ProvincesBean per province object
 * through that bean's own parseJSON. It returns this same instance so the call can be chained.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家列表。两种来源：本地cityjson（parseJSON，国家-省-市三级）和服务器下发的城市列表
 * （Gson解析，data里每项是一个省和它的城市名）。
 */
public class CountriesBean extends BaseBean<CountriesBean> {
    public String country_code = null;
    public String country_name = null;
    /**
     * parseJSON only appends here, so a second call on the same instance adds the provinces again
     * after the first ones.
     */
    public ArrayList<ProvincesBean> provinces = new ArrayList<ProvincesBean>();

    /**
     * Null until setData is called; parseJSON never reads or writes it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String province;
        private List<String> citys;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public List<String> getCitys() {
            return citys;
        }

        public void setCitys(List<String> citys) {
            this.citys = citys;
        }
    }

    @Override
    public CountriesBean parseJSON(JSONObject jsonObj) {
        // optString gives an empty string for a missing key, so after parsing these two fields are
        // no longer null.
        country_code = jsonObj.optString("country_code");
        country_name = jsonObj.optString("country_name");
        JSONArray jsonArr = jsonObj.optJSONArray("provinces");
        // A missing or empty array leaves the list as it was; entries that are not objects are
        // skipped by the null check below.
        if (jsonArr != null && jsonArr.length() > 0) {
            int len = jsonArr.length();
            for (int i = 0; i < len; i++) {
                JSONObject jsonObj_pro = jsonArr.optJSONObject(i);
                if (jsonObj_pro != null) {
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
