/*
 * Turns a list of strings into JSON array text for a greenDAO column and back again with Gson; a
 * null or empty list is saved as an empty string, never as null.
 */
package com.lorrero.dascom.lib_db.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

//跳绳照片
public class SkippingDataConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            TypeToken<List<String>> listType = new TypeToken<List<String>>() {
            };
            // Gson returns null for an empty string, so a stored "" comes back as null rather than
            // as an empty list.
            return new Gson().fromJson(databaseValue, listType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            String json = new Gson().toJson(entityProperty);
            if (!TextUtils.isEmpty(json)) {
                return json;
            } else {
                return "";
            }
        }
    }
}
