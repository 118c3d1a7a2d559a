package com.lorrero.dascom.module_mine.utils;

/**
 * The friend list's handler: lib_base's MyHandler, which holds its screen weakly and hands each
 * message to a DealResult.
 */
public class MyHandler<T> extends com.lorrero.dascom.lib_base.widget.MyHandler<T> {

    public MyHandler(T t, DealResult dealResult) {
        super(t, dealResult);
    }
}
