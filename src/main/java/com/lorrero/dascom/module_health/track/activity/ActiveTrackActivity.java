/*
 * Shows a track recording in progress: the map, the distance, time and step readouts, and three
 * control layouts for running, paused and locked. Service callbacks store the latest values in
 * fields and post view updates to the UI thread. The shared state in Constants.TRACK_STATE decides
 * which buttons show at creation, after unlocking and on state changes, and currentState filters
 * out repeated state reports. Turning the screen off or pressing Home locks the controls behind
 * the slide-unlock view. OnFinish(1) clears saved track data and either opens ShareTrackActivity
 * with the results or, for a near-zero distance, resets the shared state and goes back to
 * StartTrackActivity.
 */
package com.lorrero.dascom.module_health.track.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.AMapUtil;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.DINCondTextView;
import com.lorrero.dascom.lib_base.widget.RotateButton;
import com.lorrero.dascom.lib_base.widget.SlideUnlockView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.DailyUseFragment;
import com.lorrero.dascom.module_health.track.BaseDrawTrackActivity;
import com.lorrero.dascom.module_health.track.utils.SoundPoolUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_health/activity/ActiveTrackActivity")
public class ActiveTrackActivity extends BaseDrawTrackActivity implements View.OnClickListener{

    private AMap aMap;
    private ImageView iv_compass,iv_location,iv_back,iv_track_pause,iv_track_lock,iv_continue;
    private RotateButton iv_track_over;
    private LinearLayout ll_track_data,ll_button_1,ll_no_permission_data;
    private RelativeLayout rl_button_2,rl_step_num;
    private TextView ctv_track_dis,ctv_track_time,ctv_step_num;
    private DINCondTextView ctv_no_permission_track_dis,ctv_no_permission_track_time;
    private MapView mMapView;
    private SlideUnlockView slideUnlockView;
    /**
     * mPedFlag 1 picks the layout without a step count; trackStep holds the latest value from
     * scenesStepChange.
     */
    private int mPedFlag,trackStep;
    /**
     * mTrackDis and trackTime come from trackTimeChange and are shown on screen and sent on
     * finish; currentState is the last track state this activity acted on.
     */
    private String mTrackDis,currentState,trackTime;
    /**
     * isMove2Location is true until the first location update that arrives while a map exists;
     * isLocked is set by lockStateButton, cleared by setUnLocked, and blocks Back and automatic
     * button changes.
     */
    private boolean isMove2Location=true,isLocked;
    /**
     * Replaced whole by each locationClientChange, and sent to the share screen as JSON when the
     * track ends.
     */
    private List<List<LatLng>> trackData = new ArrayList<>();

    // 默认的地图级别
    private int initMapScale = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate starts and binds the recording service, and its callbacks write into
        // the views found in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_track);
        ViewManager.getInstance().addTrackActivity(this);
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        // initView must run first, because initData changes the visibility of views it looks up.
        initView();
        initData();
        SoundPoolUtil.getInstance(this).initMediaPlayer(); // 初始化语音播放控件
        // Seeding from the shared state means a first trackStateChange that repeats the current
        // state is ignored.
        currentState = Constants.TRACK_STATE;
        // aMap stays null until this line, so the compass button and locationClientChange rely on
        // it having run.
        aMap = AMapUtil.getIntense(this).initMap(mMapView,savedInstanceState);
    }

    @Override
    public void onScreenOff() {
        // Turning the screen off and pressing Home both lock the controls in the same way.
        lockStateButton();
    }

    @Override
    public void home() {
        lockStateButton();
    }

    /**
     * 初始化view
     */
    private void initView(){

        mMapView = (MapView) findViewById(R.id.amap);
        iv_compass = (ImageView)findViewById(R.id.iv_compass);
        iv_location = (ImageView)findViewById(R.id.iv_location);
        iv_back = (ImageView)findViewById(R.id.iv_return_map);

        ll_track_data = (LinearLayout)findViewById(R.id.ll_track_data);

        ctv_track_dis = (TextView)findViewById(R.id.ctv_track_dis);
        ctv_track_time = (TextView)findViewById(R.id.ctv_track_time);
        ctv_step_num = (TextView)findViewById(R.id.ctv_step_num);
        rl_step_num = (RelativeLayout) findViewById(R.id.rl_step_num);

        ll_button_1 = (LinearLayout)findViewById(R.id.ll_button_1);
        rl_button_2 = (RelativeLayout)findViewById(R.id.rl_button_2);

        iv_track_over = (RotateButton) findViewById(R.id.iv_track_over);
        // The finish button reports back through OnFinish on this activity.
        iv_track_over.setOnRecordListener(this);
        iv_track_over.setInnerCircleColor(0);
        iv_track_over.setAnnulusColor(0);
        slideUnlockView = (SlideUnlockView) findViewById(R.id.slideUnlockView);
        slideUnlockView.setOnUnLockListener(this);
        iv_continue = (ImageView) findViewById(R.id.iv_continue);
        iv_track_pause = (ImageView) findViewById(R.id.iv_track_pause);
        iv_track_lock = (ImageView) findViewById(R.id.iv_track_lock);

        //点击事件
        iv_back.setOnClickListener(this);
        iv_compass.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        iv_track_pause.setOnClickListener(this);
        iv_track_lock.setOnClickListener(this);
        iv_continue.setOnClickListener(this);

        //无步数权限布局
        ll_no_permission_data = (LinearLayout) findViewById(R.id.ll_no_permission_data);
        ctv_no_permission_track_dis = (DINCondTextView)findViewById(R.id.ctv_no_permission_track_dis);
        ctv_no_permission_track_time = (DINCondTextView)findViewById(R.id.ctv_no_permission_track_time);
    }

    private void initData(){
        // 加载以下状态 使用按钮或者保存数据
        mPedFlag = LoginInfoSp.getInstance(this).getPedFlag();
        String track_data = PreferenceHelper.get(this, "track_data", "currentTrack", "");
        if ("".equals(track_data)) {
            // 无缓存数据，预留判断
        }
        // With INVISIBLE, the hidden layout still takes up its space, so the screen keeps the same
        // arrangement whichever set is shown.
        if (mPedFlag == 1) {
            ll_track_data.setVisibility(View.INVISIBLE);
            ll_no_permission_data.setVisibility(View.VISIBLE);
        } else {
            ll_track_data.setVisibility(View.VISIBLE);
            ll_no_permission_data.setVisibility(View.INVISIBLE);
        }

        // pause_self and pause show the paused buttons, and every other state, including start and
        // stop_pause, shows the running buttons.
        switch (Constants.TRACK_STATE) {
            case "pause_self": //振动暂停
            case "pause":      //手动控制暂停
                pauseStateButton();
                break;
            default:                          // 开始，重启两种状态下
                runStateButton();
                break;
        }
    }

    @Override
    public void OnFinish(int time) {
        // Only time == 1 ends the track; any other value leaves everything as it is.
        if (time == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DailyUseFragment.refreshAdapter();
                }
            });
            // Blanking the saved track means the next initData reads the empty default from
            // currentTrack.
            PreferenceHelper.put(this, "track_data", "currentTrack", ""); // 重置保存日常数据
            PreferenceHelper.put(this, "track_level", "level", ""); // 重置保存日常数据
            this.sendBroadcast(new Intent("action_cancel_notification"));  // 移除通知
            // This compares strings exactly: "0.00" or "0.01" takes the too-short path, while
            // "0.02" goes on to the share screen.
            if (!"0.00".equals(mTrackDis) && !"0.01".equals(mTrackDis)) {
                Constants.END_LINE = true; // 置终点，标记为终点位置
                Intent intent = new Intent(this, ShareTrackActivity.class);
                intent.putExtra("fromWhere", "ActiveTrackActivity");
                intent.putExtra("trackTime", trackTime);
                intent.putExtra("trackDis", mTrackDis);
                intent.putExtra("trackStep", "" + trackStep);
                intent.putExtra("mPedFlag", "" + mPedFlag);
                // trackStep*60 is divided by formatTurnSecond(trackTime) and truncated to int; for
                // example, 1200 steps with a returned value of 600 gives 120.
                int stepRatePer_1min = (int) ((trackStep*60)/DateUtil.formatTurnSecond(trackTime));
                intent.putExtra("stepRatePer_1min", "" + stepRatePer_1min);
                intent.putExtra("trackLine", JsonUtil.GsonString(trackData));
                intent.putExtra("trackversion", Constants.TRACK_DATA_VERSION);
                startActivity(intent);
            } else {
                // Resets the shared state before leaving, so the next recording starts fresh; a
                // scale rank of 18 matches the default of initMapScale.
                Constants.TRACK_STATE = "end";
                Constants.END_LINE = false; // 置否，标记为起点位置
                Constants.MAP_SCALE_RANK = 18;
                // Closes every activity in the track group, then opens the start screen with
                // endReason "toShort"; finish() ends this activity as well.
                ViewManager.getInstance().finishAllTrackActivity();
                Intent intent = new Intent(this, StartTrackActivity.class);
                intent.putExtra("endReason","toShort");
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The result is set even while locked, but in that case Back does nothing, so the slider
        // is the only way to unlock.
        setResult(RESULT_OK);
        if (isLocked) {
            return;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_return_map) {
            // Swaps this screen for CutScenesActivity rather than stacking on top of it.
            startActivity(new Intent(this, CutScenesActivity.class));
            finish();
        } else if (i == R.id.iv_compass) {
            CameraUpdateFactory factory = new CameraUpdateFactory();
            // A bearing of 0 turns the map back to north-up.
            CameraUpdate bearingCameraUpdate = factory.changeBearing(0);
            aMap.animateCamera(bearingCameraUpdate);
        } else if (i == R.id.iv_location) {
            if (trackData == null || trackData.size() == 0) {
                return;
            }
        } else if (i == R.id.iv_continue) {
            // Updating currentState here as well means a later stop_pause report from the service
            // is seen as no change and does not play the restart sound a second time.
            Constants.TRACK_STATE = "stop_pause";
            Constants.IS_NEED_INIT_DEV = true;
            SoundPoolUtil.getInstance(this).voicePlay("restart");
            //按照当前状态更新按钮
            currentState = Constants.TRACK_STATE;
            runStateButton();
        }
    }


    /**
     * 轨迹数据回调
     */
    public void locationClientChange(List<List<LatLng>> trackData) {
        this.trackData = trackData;
        // Runs on the first update or when the shared scale rank has changed; isMove2Location is
        // cleared only once the map exists.
        if (initMapScale != Constants.MAP_SCALE_RANK || isMove2Location) {
            if (aMap !=null){
                isMove2Location = false;
            }
            initMapScale = Constants.MAP_SCALE_RANK;
        }
        "start".equals(Constants.TRACK_STATE);
    }

    public void trackTimeChange(String time, String distance) {
        // Both fields are written on the calling thread and read inside the posted runnable, and
        // mPedFlag decides which pair of views gets them.
        trackTime = time;
        mTrackDis = distance;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPedFlag == 1) {
                    ctv_no_permission_track_dis.setText(mTrackDis);
                    ctv_no_permission_track_time.setText(trackTime);
                }else{
                    ctv_track_dis.setText(mTrackDis);
                    ctv_track_time.setText(trackTime);
                }
            }
        });
    }

    public void scenesStepChange(int trackStep, int currentTotalStep) {
        // Only the first argument is stored; the second does not change anything here.
        this.trackStep = trackStep;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mPedFlag != 1) {
                        // 坚持页面显示
                        ctv_step_num.setText(""+ActiveTrackActivity.this.trackStep);
                    }
                }
            });
    }

    public void trackStateChange(String state) {
        // A state equal to currentState returns at once, so sounds and button changes happen only
        // on a real change.
        if (!currentState.equals(state)) {
            currentState = state;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The switch reads the shared Constants.TRACK_STATE, not the state argument;
                    // values such as "pause" or "end" only update currentState.
                    switch (Constants.TRACK_STATE) {
                        // 此处应该只有振动暂停
                        case "pause_self":
                            SoundPoolUtil.getInstance(ActiveTrackActivity.this).voicePlay("pause");
                            //未锁屏时按照当前状态更新按钮
                            if (!isLocked) {
                                pauseStateButton();
                            }
                            break;
                        // 此处应该重启和开始状态
                        case "start":
                        case "stop_pause":
                            SoundPoolUtil.getInstance(ActiveTrackActivity.this).voicePlay("restart");
                            //未锁屏时按照当前状态更新按钮
                            if (!isLocked) {
                                runStateButton();
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void setUnLocked(boolean isUnlock) {
        // Only a completed unlock (true) is handled; false changes nothing.
        if (isUnlock) {
            slideUnlockView.reset();
            isLocked = false;
            Constants.IS_RUN_ON_BACK = false;
            slideUnlockView.setVisibility(View.GONE);
            // Uses the same state-to-button mapping as initData.
            switch (Constants.TRACK_STATE) {
                case "pause_self": //振动暂停
                case "pause":      //手动控制暂停
                    pauseStateButton();
                    break;
                default:                         // 开始，重启两种状态下
                    runStateButton();
                    break;
            }
        }
    }

    /**
     * 轨迹进行时界面
     */
    private void runStateButton(){
        // Running shows the first button group and hides the paused group.
        ll_button_1.setVisibility(View.VISIBLE);
        rl_button_2.setVisibility(View.GONE);
    }
    /**
     * 轨迹暂停时界面
     */
    private void pauseStateButton(){
        ll_button_1.setVisibility(View.GONE);
        rl_button_2.setVisibility(View.VISIBLE);
    }

    /**
     * 轨迹锁屏时界面
     */
    private void lockStateButton(){
        // Locking hides both button groups, leaving the slide-unlock view as the only control.
        isLocked = true;
        ll_button_1.setVisibility(View.GONE);
        rl_button_2.setVisibility(View.GONE);
        slideUnlockView.setVisibility(View.VISIBLE);
    }

}
