/*
 * Turns a list of naps into one JSON string for a database column and back with Gson. Null passes
 * through unchanged in both directions.
 */
package com.lorrero.dascom.lib_db.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the naps of a SleepWswInfo as one JSON text column.
 */
public class NapBeanConverter implements PropertyConverter<List<SleepWswInfo.NapBean>, String> {

    @Override
    public List<SleepWswInfo.NapBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken subclass keeps the full List<SleepWswInfo.NapBean> type past
            // erasure, so Gson builds NapBean elements instead of generic maps.
            TypeToken<List<SleepWswInfo.NapBean>> listType = new TypeToken<List<SleepWswInfo.NapBean>>() {
            };
            return new Gson().fromJson(databaseValue, listType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<SleepWswInfo.NapBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
