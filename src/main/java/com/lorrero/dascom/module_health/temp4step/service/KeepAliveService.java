package com.lorrero.dascom.module_health.temp4step.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.temp4step.utils.NetUtil;

/**
 * Periodic job that StepService schedules: when phone step counting is on (system permit 1,
 * pedometer status 1, flag 2, as StepService itself checks) and the step service has stopped, it
 * starts it again.
 */
public class KeepAliveService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        LoginInfoSp sp = LoginInfoSp.getInstance(this);
        boolean stepOn = sp.getSystemPermit() == 1 && sp.getPedStatus() == 1 && sp.getPedFlag() == 2;
        if (stepOn && !NetUtil.isServiceRunning(this, StepService.class.getName())) {
            Intent intent = new Intent(this, StepService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
