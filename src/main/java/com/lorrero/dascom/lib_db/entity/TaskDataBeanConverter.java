/*
 * Converts a list of TaskDataBean to and from a JSON string with Gson, so greenDAO can store the
 * whole list in one text column and rebuild it when reading.
 */
package com.lorrero.dascom.lib_db.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TaskDataBeanConverter implements PropertyConverter<List<TaskDataBean>, String> {

    @Override
    public List<TaskDataBean> convertToEntityProperty(String databaseValue) {

        if (databaseValue == null) {
            return null;
        } else {
            // An anonymous TypeToken keeps the List<TaskDataBean> element type, which erasure
            // would otherwise lose, so Gson builds TaskDataBean objects.
            TypeToken<List<TaskDataBean>> listType = new TypeToken<List<TaskDataBean>>() {
            };
            return new Gson().fromJson(databaseValue, listType.getType());
        }
    }

    @Override
    public String convertToDatabaseValue(List<TaskDataBean> entityProperty) {
        // Empty and null lists are both stored as null, so an empty list is read back as null
        // rather than as an empty list.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
