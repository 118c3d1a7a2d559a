/*
 * Contract for a presenter whose start method runs its initial setup.
 */
package com.lorrero.dascom.lib_base.base;

public interface BasePresenter {

    /**
     * 初始化方法
     */
    void start();
}
