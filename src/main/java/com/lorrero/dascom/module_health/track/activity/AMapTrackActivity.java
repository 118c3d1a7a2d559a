package com.lorrero.dascom.module_health.track.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrero.dascom.module_health.track.BaseTrackActivity;

/**
 * Starts (or, with the track state "restart", resumes) the recording of a track: the recording
 * page opens, with its count-down for a new track, and this entry closes.
 */
public class AMapTrackActivity extends BaseTrackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, CutScenesActivity.class));
        finish();
    }
}
