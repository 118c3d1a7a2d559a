/*
 * When the application is created, adds a new TrainFragment at index 0 of the shared ViewManager.
 * The termination and memory callbacks do nothing.
 */
package com.lorrero.dascom.module_train;

import com.lorrero.dascom.lib_base.base.ApplicationDelegate;
import com.lorrero.dascom.lib_base.base.ViewManager;

public class TrainDelegate implements ApplicationDelegate {
    @Override
    public void onCreate() {
        ViewManager.getInstance().addFragment(0,new TrainFragment());
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
