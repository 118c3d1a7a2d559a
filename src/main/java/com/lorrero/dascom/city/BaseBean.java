package com.lorrero.dascom.city;

/**
 * The base of the city and age list entries: lib_base's BaseBean (from and to JSON and database
 * rows).
 */
public abstract class BaseBean<T> extends com.lorrero.dascom.lib_base.temp4club.entity.BaseBean<T> {
}
