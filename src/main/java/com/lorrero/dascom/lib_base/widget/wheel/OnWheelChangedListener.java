package com.lorrero.dascom.lib_base.widget.wheel;

/**
 * 滚轮选中项改变的监听
 */
public interface OnWheelChangedListener {

    /**
     * @param wheel    选中项改变的滚轮
     * @param oldValue 原来选中的位置
     * @param newValue 现在选中的位置
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
