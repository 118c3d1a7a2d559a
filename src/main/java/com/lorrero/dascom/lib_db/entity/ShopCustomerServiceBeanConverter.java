/*
 * Maps a list of strings to one JSON text column and back with Gson, so the whole list sits in a
 * single cell. Null passes through unchanged both ways.
 */
package com.lorrero.dascom.lib_db.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the data list of a customer service message as one JSON text column.
 */
public class ShopCustomerServiceBeanConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken keeps List<String> past erasure, so Gson returns a typed
            // list.
            TypeToken<List<String>> listType = new TypeToken<List<String>>() {
            };
            return new Gson().fromJson(databaseValue, listType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
