package com.lorrero.dascom.home.step.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * The periodic job StepService schedules: each run starts the step service again, which does
 * nothing when it is already running.
 */
public class KeepAliveService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        startService(new Intent(this, StepService.class));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
