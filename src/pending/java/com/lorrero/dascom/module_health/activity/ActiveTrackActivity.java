/*
 * Runs the live track-recording screen on an AMap map. Once registered as CutScenesActivity's
 * listener, it receives the growing list of location points, the elapsed time and distance
 * strings, and step counts, keeps the latest values in fields, and updates its text views through
 * runOnUiThread. While Constants.IS_START_TRACK is set, each location update also redraws the
 * route. Turning the screen off, pressing home or tapping the lock button hides the controls
 * behind a slide-to-unlock bar, and only setUnLocked brings them back. Finishing the round button
 * ends the track and opens either the start screen, for a near-zero distance, or the share screen
 * with the collected time, distance, steps and points.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.AMapUtil;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.HomeListener;
import com.lorrero.dascom.lib_base.utils.ScreenListener;
import com.lorrero.dascom.lib_base.widget.CustomTextView;
import com.lorrero.dascom.lib_base.widget.RotateButton;
import com.lorrero.dascom.lib_base.widget.SlideUnlockView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.service.AMapService;
import com.lorrero.dascom.module_health.fragment.DailyUseFragment;

import java.util.ArrayList;

@Route(path = "/module_health/activity/ActiveTrackActivity")
public class ActiveTrackActivity extends BaseActivity implements View.OnClickListener,
        SlideUnlockView.OnUnLockListener, CutScenesActivity.OnLocationClientChangeListener {

    private MapView mMapView;
    private AMap aMap;
    private ImageView iv_compass;
    private ImageView iv_location;
    private ImageView iv_back;
    private RotateButton iv_track_over;
    private LinearLayout ll_track_data;
    private TextView ctv_track_time;
    private TextView ctv_track_dis;
    private TextView ctv_step_num;
    private ImageView iv_track_pause;
    private ImageView iv_track_lock;
    private ImageView iv_continue;
    private ArrayList<LatLng> trackData;
    private RelativeLayout rl_button_2;
    private LinearLayout ll_button_1;
    private HomeListener mHomeListener;


    /**
     * Stays true until the first location point has moved the camera; after that the camera only
     * follows when the zoom rank changes.
     */
    private boolean isMove2Location = true;
    /**
     * Holds the zoom level last applied in locationClientChange, compared with
     * Constants.MAP_SCALE_RANK to detect a zoom change; it starts at 18, the same value the
     * short-track branch resets the rank to.
     */
    private int initMapScale = 18;

    private RelativeLayout rl_step_num;

    /**
     * trackTime and mTrackDis come from trackTimeChange and trackStep from scenesStepChange; all
     * three are read when the track finishes to fill the share screen's extras.
     */
    private String trackTime;
    private String mTrackDis;
    private int trackStep;

    private ScreenListener mScreenListener;
    /**
     * True while the slide-unlock bar is shown; onBackPressed ignores the back key in that state.
     */
    private boolean isLocked;
    private SlideUnlockView slideUnlockView;
    /**
     * Read once in initData; the value 1 selects the no-permission layout and suppresses the step
     * count.
     */
    private int mPedFlag;
    private LinearLayout ll_no_permission_data;
    private CustomTextView ctv_no_permission_track_dis;
    private CustomTextView ctv_no_permission_track_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_track);
        // Adding the activity to the track list lets ViewManager.finishAllTrackActivity close it
        // together with the other track screens when a track is too short.
        ViewManager.getInstance().addTrackActivity(ActiveTrackActivity.this);
        ActiveTrackActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewManager.getInstance().addFarmActivity(ActiveTrackActivity.this);
        // Registering here makes this activity the receiver of location, time and step callbacks;
        // onDestroy removes it again.
        CutScenesActivity.cutScenesActivity.setOnLocationClientChangeListener(this);
        initView();
        initData();

        AMapUtil maputil = AMapUtil.getIntense(this);
        // The map needs mMapView, so this runs after initView; locationClientChange checks aMap
        // for null, which covers callbacks that arrive before this assignment.
        aMap = maputil.initMap(mMapView, savedInstanceState);


        lockedScreen();

    }

    /**
     * 锁屏监听
     */
    private void lockedScreen() {
        mScreenListener = new ScreenListener(this);
        mScreenListener.begin(new ScreenListener.ScreenStateListener() {

            @Override
            public void onUserPresent() {

            }

            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                isLocked = true;
                ll_button_1.setVisibility(View.GONE);
                slideUnlockView.setVisibility(View.VISIBLE);
            }
        });

        // This listener is started in onResume and stopped in onPause, so home presses are only
        // caught while the screen is in the foreground.
        mHomeListener = new HomeListener(this);
        mHomeListener.setInterface(new HomeListener.KeyFun() {
            @Override
            public void home() {
                isLocked = true;
                ll_button_1.setVisibility(View.GONE);
                slideUnlockView.setVisibility(View.VISIBLE);
            }

            @Override
            public void longHome() {

            }

            @Override
            public void recent() {

            }
        });
    }

    private void initView() {
        mMapView = ((MapView) this.findViewById(R.id.amap));
        iv_compass = ((ImageView) this.findViewById(R.id.iv_compass));
        iv_location = ((ImageView) this.findViewById(R.id.iv_location));
        iv_back = ((ImageView) this.findViewById(R.id.iv_return_map));
        ll_track_data = ((LinearLayout) this.findViewById(R.id.ll_track_data));
        ctv_track_dis = ((TextView) this.findViewById(R.id.ctv_track_dis));
        ctv_track_time = ((TextView) this.findViewById(R.id.ctv_track_time));
        ctv_step_num = ((TextView) this.findViewById(R.id.ctv_step_num));
        rl_step_num = ((RelativeLayout) this.findViewById(R.id.rl_step_num));

        iv_track_pause = ((ImageView) this.findViewById(R.id.iv_track_pause));
        ll_button_1 = ((LinearLayout) this.findViewById(R.id.ll_button_1));
        rl_button_2 = ((RelativeLayout) this.findViewById(R.id.rl_button_2));
        iv_track_over = ((RotateButton) this.findViewById(R.id.iv_track_over));
        iv_track_over.setOnRecordListener(new RotateButton.OnRecordListener() {
            @Override
            public void OnRecordStartClick() {
            }

            @Override
            public void OnFinish(int recordTime) {
                // Only a recordTime of 1 ends the track; any other value is ignored.
                if (recordTime == 1) {
                    // Clearing this flag stops locationClientChange from drawing any further
                    // points.
                    Constants.IS_START_TRACK = false;
                    DailyUseFragment.mAdapter.notifyDataSetChanged();
                    Intent intent = new Intent("action_cancel_notification");
                    sendBroadcast(intent);
                    Log.e("TrackLog", "trackDis:" + mTrackDis);
                    // Distance is compared as the formatted string, so "0.00" or "0.01" counts as
                    // too short, while "0.02" goes on to the share screen.
                    if ("0.00".equals(mTrackDis) || "0.01".equals(mTrackDis)) {
                        Constants.END_LINE = false;
                        // Resets the zoom rank so the next track starts at 18, the value
                        // initMapScale also starts with.
                        Constants.MAP_SCALE_RANK = 18;
                        ViewManager.getInstance().finishAllTrackActivity();
                        Intent intent2 = new Intent(ActiveTrackActivity.this, StartTrackActivity.class);
                        intent2.putExtra("endReason", "toShort");
                        startActivity(intent2);
                        finish();
                    } else {
                        Constants.END_LINE = true;
                        Intent intent3 = new Intent(ActiveTrackActivity.this, ShareTrackActivity.class);
                        intent3.putExtra("fromWhere", "ActiveTrackActivity");
                        intent3.putExtra("trackTime", trackTime);
                        intent3.putExtra("trackDis", mTrackDis);

                        intent3.putExtra("trackStep", trackStep + "");
                        // Steps per minute are trackStep times 60 divided by the seconds parsed
                        // from trackTime, then cast to int; for example, 1200 steps over 600
                        // seconds gives 120.
                        int stepRxPerMin = (int) (trackStep * 60 / DateUtil.formatTurnSecond(trackTime));
                        intent3.putExtra("stepRatePer_1min", stepRxPerMin + "");

                        intent3.putParcelableArrayListExtra("trackLine", trackData);
                        startActivity(intent3);
                    }
                    // Runs after either branch has started its next screen; only the short-track
                    // branch finishes this activity.
                    AMapService.getInstance().stopTrack();

                }

            }
        });

        // 0x00000000 has zero alpha, so the button's inner circle and ring are drawn fully
        // transparent.
        iv_track_over.setInnerCircleColor(0x00000000);
        iv_track_over.setAnnulusColor(0x00000000);
        iv_track_lock = ((ImageView) this.findViewById(R.id.iv_track_lock));
        slideUnlockView = ((SlideUnlockView) this.findViewById(R.id.slideUnlockView));
        slideUnlockView.setOnUnLockListener(this);

        iv_continue = ((ImageView) this.findViewById(R.id.iv_continue));
        iv_back.setOnClickListener(this);
        iv_compass.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        iv_track_pause.setOnClickListener(this);
        iv_track_lock.setOnClickListener(this);
        iv_continue.setOnClickListener(this);

        ll_no_permission_data = ((LinearLayout) this.findViewById(R.id.ll_no_permission_data));
        ctv_no_permission_track_dis = ((CustomTextView) this.findViewById(R.id.ctv_no_permission_track_dis));
        ctv_no_permission_track_time = ((CustomTextView) this.findViewById(R.id.ctv_no_permission_track_time));

    }

    private void initData() {
        mPedFlag = LoginInfoSp.getInstance(ActiveTrackActivity.this).getPedFlag();
        // A pedometer flag of 1 shows the no-permission block; INVISIBLE rather than GONE keeps
        // the hidden block's space in the layout.
        if (mPedFlag == 1) {
            ll_track_data.setVisibility(View.INVISIBLE);
            ll_no_permission_data.setVisibility(View.VISIBLE);
        } else {
            ll_track_data.setVisibility(View.VISIBLE);
            ll_no_permission_data.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AMap's MapView needs each lifecycle event forwarded, which is also why onResume, onPause
        // and onSaveInstanceState each call into mMapView.
        mMapView.onDestroy();
        if (CutScenesActivity.cutScenesActivity != null) {
            CutScenesActivity.cutScenesActivity.setOnLocationClientChangeListener(null);
        }
        if (mScreenListener != null) {
            mScreenListener.unregisterListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        mHomeListener.startListen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mHomeListener.stopListen();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // While locked, the result is set but the back key neither finishes nor reaches the
        // default handling.
        setResult(RESULT_OK);
        if (!isLocked) {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return_map) {
            finish();
        } else if (id == R.id.iv_compass) {
            // A bearing of 0 turns the map back to north-up.
            CameraUpdateFactory cf = new CameraUpdateFactory();
            aMap.animateCamera(cf.changeBearing(0));
        } else if (id == R.id.iv_location) {
            // no location received yet
            if (trackData == null || trackData.isEmpty()) {
                return;
            }
            // Centres on the newest recorded point at the current zoom rank.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    trackData.get(trackData.size() - 1), Constants.MAP_SCALE_RANK));
        } else if (id == R.id.iv_track_pause) {
            // Pause and continue only swap which button row is visible here.
            ll_button_1.setVisibility(View.GONE);
            rl_button_2.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_track_lock) {

            // Locking does the same as onScreenOff and the home key, hiding the main buttons and
            // showing the slide bar.
            isLocked = true;
            ll_button_1.setVisibility(View.GONE);
            slideUnlockView.setVisibility(View.VISIBLE);


        } else if (id == R.id.iv_continue) {
            ll_button_1.setVisibility(View.VISIBLE);
            rl_button_2.setVisibility(View.GONE);
        }

    }

    @Override
    public void setUnLocked(boolean b) {
        // Only a completed slide, where b is true, unlocks; the slider is reset so it can be used
        // again, and IS_RUN_ON_BACK is cleared.
        if (b) {
            slideUnlockView.reset();
            isLocked = false;
            Constants.IS_RUN_ON_BACK = false;
            slideUnlockView.setVisibility(View.GONE);
            ll_button_1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void locationClientChange(ArrayList<LatLng> trackData1) {
        // Stores the caller's list object itself, so the point removed below also disappears from
        // that list.
        trackData = trackData1;
        // The camera moves on the first point, or whenever the zoom rank has changed; for example,
        // after a change to 16 it animates to zoom 16 and records 16 so later points leave the
        // camera alone.
        if (initMapScale != Constants.MAP_SCALE_RANK || isMove2Location) {
            if (aMap != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        trackData.get(trackData.size() - 1), Constants.MAP_SCALE_RANK));
                isMove2Location = false;
            }

            initMapScale = Constants.MAP_SCALE_RANK;
        }
        if (Constants.IS_START_TRACK) {
            AMapUtil maputil = AMapUtil.getIntense(this);
            // The line is drawn before the jump check below, so it uses the list that still
            // includes the newest point.
            maputil.drawSmoothLine(trackData);
        }
        if (trackData.size() > 1) {
            // Filters jumps of 100 m or more between the last two points: the first three in a row
            // each drop the newest point, the fourth is kept and the counter resets, and any
            // shorter step also resets the counter, which lives in Constants rather than in this
            // activity.
            if (AMapUtils.calculateLineDistance(trackData.get(trackData.size() - 2), trackData.get(trackData.size() - 1)) >= 100) {//判断是否有超速点
                Constants.MISTAKE_DOTS++;
                if (Constants.MISTAKE_DOTS <= 3) {
                    Log.e("TrackLog", "距离超过100米舍弃");
                    trackData.remove(trackData.size() - 1);
                } else {
                    Constants.MISTAKE_DOTS = 0;
                }
            } else {
                Constants.MISTAKE_DOTS = 0;
            }
        }
    }

    @Override
    public void trackTimeChange(final String trackTime, final String trackDis) {
        // The fields are written on the calling thread, and the views are only touched inside
        // runOnUiThread.
        this.trackTime = trackTime;
        mTrackDis = trackDis;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mPedFlag == 1) {
                    ctv_no_permission_track_dis.setText(mTrackDis);
                    ctv_no_permission_track_time.setText(ActiveTrackActivity.this.trackTime);
                } else {
                    ctv_track_dis.setText(mTrackDis);
                    ctv_track_time.setText(ActiveTrackActivity.this.trackTime);
                }

            }
        });

    }

    @Override
    public void scenesStepChange(final int step, int stepSpeed) {
        // The step count is always stored for the finish screen, but it is only shown when the
        // pedometer flag is not 1.
        trackStep = step;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mPedFlag != 1) {
                    ctv_step_num.setText(ActiveTrackActivity.this.trackStep + "");
                }
            }
        });
    }
}
