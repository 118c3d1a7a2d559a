/*
 * An abstract entity that subclasses fill in for JSON parsing and output and for converting
 * between a database cursor row and ContentValues. T is the subclass's own type.
 */
package com.lorrero.dascom.lib_base.temp4club.entity;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 实体的基类：从JSON解析、转成JSON，与数据库行互转。
 */
public abstract class BaseBean<T> implements Serializable {

    public abstract T parseJSON(JSONObject jsonObj);

    public abstract JSONObject toJSON();

    public abstract T cursorToBean(Cursor cursor);

    public abstract ContentValues beanToValues();
}
