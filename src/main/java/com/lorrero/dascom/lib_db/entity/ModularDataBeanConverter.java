/*
 * Keeps a list of ModularDataBean in one text column as a Gson JSON array and parses it back on
 * load; null and empty lists are both written as null, so an empty list reads back as null.
 */
package com.lorrero.dascom.lib_db.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ModularDataBeanConverter implements PropertyConverter<List<ModularDataBean>, String> {

    @Override
    public List<ModularDataBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken carries the element type, so Gson builds ModularDataBean
            // objects rather than generic maps.
            TypeToken<List<ModularDataBean>> listType = new TypeToken<List<ModularDataBean>>() {
            };
            return new Gson().fromJson(databaseValue, listType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<ModularDataBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
