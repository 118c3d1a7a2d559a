package com.lorrero.dascom.lib_base.temp4club.entity;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A bean that reads itself from JSON (parseJSON) and, for beans kept in a table, converts to and
 * from its database row.
 */
public abstract class BaseBean<T> implements Serializable {

    public abstract T parseJSON(JSONObject jsonObj);

    public abstract JSONObject toJSON();

    public abstract T cursorToBean(Cursor cursor);

    public abstract ContentValues beanToValues();
}
