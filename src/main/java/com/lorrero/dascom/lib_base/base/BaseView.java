/*
 * Contract for a view that receives its presenter through setPresenter.
 */
package com.lorrero.dascom.lib_base.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
