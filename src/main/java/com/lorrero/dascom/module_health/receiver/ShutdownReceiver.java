/*
 * On a shutdown broadcast, writes 1 to stepLastNum in the step_lastnum preferences and resets
 * INSTALL_TAG in step_runtime to false.
 */
package com.lorrero.dascom.module_health.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrero.dascom.lib_base.utils.PreferenceHelper;

import org.apache.log4j.Logger;

public class ShutdownReceiver extends BroadcastReceiver {
    private static final Logger mlog = Logger.getLogger(ShutdownReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        // 收到关机之后执行代码
        if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
            mlog.error("devuser 收到关机广播");
            PreferenceHelper.put(context,"step_lastnum","stepLastNum",1);
            // Resetting the flag lets SeltStartingReceiver find it false and set it again on the
            // next boot.
            PreferenceHelper.put(context,"step_runtime","INSTALL_TAG",false);
            mlog.error("devuser 关机写入完成");
        }
    }
}
