/*
 * On a completed boot, sets the INSTALL_TAG flag in the step_runtime preferences to true if it
 * reads false, then starts StepService by explicit component name. ShutdownReceiver writes the
 * same flag back to false, so the flag is true from a boot until the next handled shutdown.
 */
package com.lorrero.dascom.module_health.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lorrero.dascom.lib_base.utils.PreferenceHelper;

import org.apache.log4j.Logger;

public class SeltStartingReceiver extends BroadcastReceiver {
    private static final String TAG = SeltStartingReceiver.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(SeltStartingReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged before the action is checked, so every delivered broadcast is recorded, not only
        // boot completion.
        mlog.info(TAG + "收到开机广播");
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            boolean isFirstInstall = (boolean) PreferenceHelper.get(context, "step_runtime", "INSTALL_TAG", false);
            // An already-true flag is not rewritten.
            if (!isFirstInstall) {
                PreferenceHelper.put(context, "step_runtime", "INSTALL_TAG", true);
                mlog.info(TAG + "开机写入完毕");
            }
            Intent mIntent = new Intent();
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setComponent(new ComponentName("com.lorrero.dascom", "com.lorrero.dascom.module_health.temp4step.service.StepService"));
            // The service is started on every boot, whether or not the flag was just written.
            context.startService(mIntent);

        }
    }
}
