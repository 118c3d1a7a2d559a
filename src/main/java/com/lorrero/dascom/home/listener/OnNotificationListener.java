package com.lorrero.dascom.home.listener;

/**
 * @ClassName: OnNotificationListener
 * @Description: 【通知变更】
 *
 */
public interface OnNotificationListener {
    /**
     * Signals that something has changed, with no details; receivers must fetch the new state
     * themselves.
     */
    void notification();
}
