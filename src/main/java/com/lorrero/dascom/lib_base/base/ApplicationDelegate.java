package com.lorrero.dascom.lib_base.base;

/**
 * A module's share of the application's life cycle: the application calls each registered
 * delegate from its own onCreate, onTerminate, onLowMemory and onTrimMemory.
 */
public interface ApplicationDelegate {

    void onCreate();

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);
}
