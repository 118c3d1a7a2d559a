package com.lorrero.dascom.module_health.shop.view;

/**
 * 改变数量回调 数量   加  /减 后要实时显示文字
 */

public interface IChangeCoutCallback {
    /**
     * Called with the new count after each increase or decrease so the shown text updates at once.
     */
    public void change(int cout);
}
