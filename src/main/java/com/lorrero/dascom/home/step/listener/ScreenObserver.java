/*
 * Turns the system's screen-on, screen-off and user-present broadcasts into calls on one
 * ScreenStateListener. startObserver stores the listener, registers the private receiver for those
 * three actions and reports the present screen state at once. shutdownObserver unregisters the
 * receiver and drops the listener. shutdownObserver must follow a startObserver, because
 * unregisterReceiver throws for a receiver that is not registered.
 */
package com.lorrero.dascom.home.step.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Tells a listener when the screen goes on or off and when the user unlocks the phone.
 */
public class ScreenObserver {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context mContext;
    private ScreenStateListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Once shutdownObserver has cleared the listener, a broadcast that was already queued
            // is dropped here.
            if (mListener == null || action == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mListener.onUserPresent();
            }
        }
    };

    public ScreenObserver(Context context) {
        mContext = context;
    }

    /** Starts listening and reports the current screen state at once. */
    public void startObserver(ScreenStateListener listener) {
        // listener must not be null, because it is called directly below.
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mReceiver, filter);
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // If the power service is missing, the screen counts as off. Either way the listener gets
        // one call before any broadcast arrives, so it starts from a known state.
        if (manager != null && manager.isInteractive()) {
            mListener.onScreenOn();
        } else {
            mListener.onScreenOff();
        }
    }

    public void shutdownObserver() {
        mContext.unregisterReceiver(mReceiver);
        mListener = null;
    }
}
