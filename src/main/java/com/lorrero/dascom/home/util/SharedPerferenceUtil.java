/*
 * Wraps one named SharedPreferences file. The constructor opens it and keeps a single Editor.
 * setParam and getParam choose the typed put or get method from the runtime class of the value or
 * the default. Every write method commits at once.
 */
package com.lorrero.dascom.home.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 共享配置信息工具类
 * 
 */
public class SharedPerferenceUtil {

    /**
     * SharedPreferences的Preference
     */
    private SharedPreferences sp;

    /**
     * sp的编辑对象
     */
    private SharedPreferences.Editor editor;

    /**
     * @param context
     *            上下文
     * @param name
     *            配置文件的名称
     */
    public SharedPerferenceUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_APPEND);
        // Every write method reuses this one editor, and each commit saves all edits pending on
        // it.
        editor = sp.edit();
    }

    /**
     * 保存配置信息
     * 
     * @param key
     *            配置的key
     * @param value
     *            配置的值
     */
    public void setParam(String key, Object value) {
        // The method is chosen by simple class name, for five types only. Any other type, such as
        // Double, writes nothing, although commit still runs, and a null value throws
        // NullPointerException.
        String type = value.getClass().getSimpleName();
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // 提交修改
        editor.commit();
    }

    /**
     * 获取配置信息
     * 
     * @param key
     *            配置的key
     * @param object
     *            配置的默认值
     * @return Object
     */
    public Object getParam(String key, Object object) {
        // The default picks the getter: getParam("count", 0) calls getInt and returns the stored
        // int or 0. A default of an unsupported type returns null, and a stored value of another
        // type makes SharedPreferences throw ClassCastException.
        String type = object.getClass().getSimpleName();

        if ("String".equals(type)) {
            return sp.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) object);
        }
        return null;
    }

    /**
     * 从文件中清除所有的配置
     * 
     * @throws Exception
     */
    public void clearAll() throws Exception {
        // Clearing and then committing removes every key in this file.
        editor.clear();
        editor.commit();
    }

    /**
     * 从文件中清除指定的配置
     * 
     * @param keyString
     *            指定配置的key
     */
    public void remove(String keyString) {
        editor.remove(keyString);
        editor.commit();
    }
}
