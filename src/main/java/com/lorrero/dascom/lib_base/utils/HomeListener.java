/*
 * Registers a receiver for the system's close-dialogs broadcast and maps its "reason" extra to the
 * home, recent or long-home callback of the KeyFun set through setInterface. startListen and
 * stopListen register and unregister the receiver on the context given at construction, so both
 * must be called on the same instance. Broadcasts that arrive before a KeyFun is set are dropped.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the Home and Recent-apps keys (the system's close-dialogs broadcast) while listening.
 */
public class HomeListener {

    public interface KeyFun {
        void home();

        void recent();

        /** A long press of the home key (the assistant). */
        void longHome();
    }

    private final Context context;
    private KeyFun keyFun;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // Broadcasts without a reason, or before setInterface, end here, and any reason other
            // than the three below is also ignored.
            if (keyFun == null || reason == null) {
                return;
            }
            if ("homekey".equals(reason)) {
                keyFun.home();
            } else if ("recentapps".equals(reason)) {
                keyFun.recent();
            } else if ("assist".equals(reason)) {
                keyFun.longHome();
            }
        }
    };

    public HomeListener(Context context) {
        this.context = context;
    }

    public void setInterface(KeyFun keyFun) {
        this.keyFun = keyFun;
    }

    @SuppressWarnings("deprecation")
    public void startListen() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopListen() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // calling stopListen without startListen, or twice, does nothing.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
