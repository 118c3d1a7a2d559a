/*
 * Runs an exercise-tracking screen: a Timer-driven countdown, then a live record view showing
 * elapsed time, step count, step speed and a distance derived from steps. After the countdown, or
 * at once when Constants.IS_START_TRACK says a track is already running, it binds and starts
 * AMapService. The service then calls locationClientChange, trackTimeChange and scenesStepChange,
 * and each one updates this screen and is relayed to whatever listener was set through
 * setOnLocationClientChangeListener. A lock mode, entered from the lock button, screen-off or the
 * Home key, hides the controls until the slide view calls setUnLocked. A completed hold on the
 * finish button opens StartTrackActivity or ShareTrackActivity, depending on the distance.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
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
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/module_health/activity/CutScenesActivity")
public class CutScenesActivity extends BaseActivity implements View.OnClickListener,
        AMapService.OnLocationClientChangeListener, SlideUnlockView.OnUnLockListener {
    /**
     * Request code for ActiveTrackActivity, used in onActivityResult to recognise a return from
     * the map screen.
     */
    private static final int REQUEST_CUT_SCENES_CAMERA = 1370;
    /**
     * Static handle to the running instance, assigned in onCreate.
     */
    public static CutScenesActivity cutScenesActivity;
    private RelativeLayout rl_cut_scenes, rl_record, rl_button_2;
    private TextView tv_status_bar;
    private CustomTextView tv_num, tv_record_time, ctv_step_num, ctv_speed_num,
            tv_record_dis;
    private ImageView iv_hide_btn, iv_return_map, iv_pause, iv_lock, iv_continue;
    private RotateButton iv_track_over;
    private LinearLayout ll_walk, ll_button_1;
    private Timer timer;
    private String num;
    /**
     * The countdown starts one above the first digit shown, because the task decrements before
     * displaying: 4 gives 3, 2, 1, GO, and the service starts on the fifth tick.
     */
    private int time = 4;
    private TimerTask countDownTask;
    private SlideUnlockView slideUnlockView;
    private boolean isLocked;
    private boolean isBound;
    private View up_line, down_line;
    private ArrayList<LatLng> trackData;
    private int trackStep, trackSpeed, mPedFlag;
    private AMapService aMapService;
    private String trackTime;
    private OnLocationClientChangeListener onLocationClientChangeListener;
    /**
     * Distance in kilometres as text, recomputed from steps in scenesStepChange and checked in
     * OnFinish; it starts at "0.00" so finishing before any step counts as too short.
     */
    private String mTrackDis = "0.00";
    private long dis;
    ScreenListener mScreenListener;
    private HomeListener mHomeListener;
    /**
     * Tracking callbacks reach this activity only after this connection registers it with the
     * bound service.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            aMapService = ((AMapService.MyBinder) service).getService();
            aMapService.setOnLocationClientChangeListener(CutScenesActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_scenes);
        ViewManager.getInstance().addTrackActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        cutScenesActivity = this;
        initView();
        initData();
        initTimer();
        if (Constants.IS_START_TRACK) {//已在运动途中
            Intent mIntentService = new Intent(this, AMapService.class);
            // isBound remembers whether binding succeeded, so onDestroy unbinds only a connection
            // that exists.
            isBound = bindService(mIntentService, mServiceConnection, Context.BIND_AUTO_CREATE);//开启绑定
            startService(mIntentService);
            // When resuming a track already in progress, the countdown is skipped and the record
            // view is shown at once.
            afterCountDownTask();
        } else {
            // The first tick runs immediately and each later one runs 1000 ms after the previous.
            timer.schedule(countDownTask, 0, 1000);
        }
        lockedScreen();
    }

    /**
     * Both the screen-off callback and the Home-key callback apply the same locked layout as the
     * lock button, and they also hide the rl_button_2 panel, so controls are hidden in every
     * state.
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
                rl_button_2.setVisibility(View.GONE);
                ll_button_1.setVisibility(View.GONE);
                slideUnlockView.setVisibility(View.VISIBLE);
                iv_hide_btn.setVisibility(View.GONE);
            }
        });
        mHomeListener = new HomeListener(this);
        mHomeListener.setInterface(new HomeListener.KeyFun() {
            @Override
            public void recent() {

            }

            @Override
            public void longHome() {
            }

            @Override
            public void home() {
                isLocked = true;
                rl_button_2.setVisibility(View.GONE);
                ll_button_1.setVisibility(View.GONE);
                slideUnlockView.setVisibility(View.VISIBLE);
                iv_hide_btn.setVisibility(View.GONE);
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Home listener is active only while this screen is in the foreground, because it is
        // started in onResume and stopped in onPause.
        mHomeListener.startListen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHomeListener.stopListen();
    }

    private void initTimer() {
        // The Timer runs its task on its own daemon thread, which is why every view update below
        // goes through runOnUiThread.
        timer = new Timer(true);
        countDownTask = new TimerTask() {
            @Override
            public void run() {
                // Trace with time starting at 4: the ticks show "3", "2", "1", then time reaches 0
                // and shows "GO", and at -1 the tracking starts.
                time--;
                if (time == 0) {
                    num = "GO";
                } else if (time < 0) {
                    // Cancelling the task stops further ticks, while the Timer object itself is
                    // cancelled only in onDestroy.
                    countDownTask.cancel();
                    Intent mIntentService = new Intent(CutScenesActivity.this, AMapService.class);
                    isBound = bindService(mIntentService, mServiceConnection, Context.BIND_AUTO_CREATE);//开启绑定
                    startService(mIntentService);//开启服务
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The daily-use list is refreshed before the layout switches, on the
                            // UI thread because the adapter belongs to views.
                            DailyUseFragment.mAdapter.notifyDataSetChanged();
                            afterCountDownTask();
                        }
                    });
                    // The return skips the digit update below, so tv_num is not written after the
                    // countdown ends.
                    return;
                } else {
                    num = time + "";
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_num.setText(num);
                    }
                });
            }
        };
    }

    /**
     * Switches from the countdown look to the record layout. When mPedFlag is 1, the walk row and
     * its two divider lines are made invisible, which keeps their space, instead of being removed.
     */
    private void afterCountDownTask() {
        rl_cut_scenes.setBackgroundResource(R.drawable.bg_cut_scenes);
        tv_status_bar.setBackgroundResource(R.color.color_tab_bg);
        tv_num.setVisibility(View.GONE);
        rl_record.setVisibility(View.VISIBLE);
        if (mPedFlag == 1) {
            ll_walk.setVisibility(View.INVISIBLE);
            up_line.setVisibility(View.INVISIBLE);
            down_line.setVisibility(View.INVISIBLE);
        } else {
            ll_walk.setVisibility(View.VISIBLE);
            up_line.setVisibility(View.VISIBLE);
            down_line.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Only the value 1 of this flag is tested, in afterCountDownTask.
        mPedFlag = LoginInfoSp.getInstance(this).getPedFlag();
    }

    private void initView() {
        rl_cut_scenes = (RelativeLayout) findViewById(R.id.rl_cut_scenes);
        tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        tv_num = (CustomTextView) findViewById(R.id.tv_num);
        ll_walk = (LinearLayout) findViewById(R.id.ll_walk);
        up_line = findViewById(R.id.up_line);
        down_line = findViewById(R.id.down_line);
        rl_record = (RelativeLayout) findViewById(R.id.rl_record_page);
        tv_record_time = (CustomTextView) findViewById(R.id.tv_record_time);
        ctv_step_num = (CustomTextView) findViewById(R.id.ctv_step_num);
        ctv_speed_num = (CustomTextView) findViewById(R.id.ctv_speed_num);
        tv_record_dis = (CustomTextView) findViewById(R.id.tv_record_dis);
        iv_hide_btn = (ImageView) findViewById(R.id.iv_hide_btn);
        iv_return_map = (ImageView) findViewById(R.id.iv_return_map);
        iv_pause = (ImageView) findViewById(R.id.iv_pause);
        iv_lock = (ImageView) findViewById(R.id.iv_lock);
        iv_track_over = (RotateButton) findViewById(R.id.iv_track_over);
        iv_track_over.setOnRecordListener(new RotateButton.OnRecordListener() {
            @Override
            public void OnRecordStartClick() {

            }

            @Override
            public void OnFinish(int shortCost) {
                // Only a shortCost of 1 ends the training, and any other value is ignored.
                if (shortCost == 1) {//完成训练
                    Constants.IS_START_TRACK = false;
                    DailyUseFragment.mAdapter.notifyDataSetChanged();
                    if (aMapService != null) {
                        aMapService.cancelNotification();
                    }
                    Log.e("trackdebug", "mTrackDis:" + mTrackDis);
                    // Only distance strings exactly equal to "0.00" or "0.01" count as too short
                    // and lead back to StartTrackActivity with the reason "toShort".
                    if ("0.00".equals(mTrackDis) || "0.01".equals(mTrackDis)) {//运动距离太短
                        Constants.END_LINE = false;
                        Constants.MAP_SCALE_RANK = 18;
                        // Closes every activity registered through addTrackActivity, which
                        // includes this one because onCreate registered it.
                        ViewManager.getInstance().finishAllTrackActivity();//关闭所有和运动轨迹相关页面
                        Intent intent = new Intent(CutScenesActivity.this, StartTrackActivity.class);
                        intent.putExtra("endReason", "toShort");
                        startActivity(intent);
                        finish();
                    } else {
                        Constants.END_LINE = true;
                        Intent intent = new Intent(CutScenesActivity.this, ShareTrackActivity.class);
                        intent.putExtra("fromWhere", "ActiveTrackActivity");
                        intent.putExtra("trackTime", trackTime);
                        intent.putExtra("trackDis", mTrackDis);
                        intent.putExtra("trackStep", trackStep + "");
                        // Steps per minute are computed as steps × 60 ÷ seconds: if
                        // formatTurnSecond turns trackTime into 600 seconds, 1200 steps give 120.
                        int rate = (int) (trackStep * 60 / DateUtil.formatTurnSecond(trackTime));
                        intent.putExtra("stepRatePer_1min", rate + "");
                        intent.putParcelableArrayListExtra("trackLine", trackData);
                        startActivity(intent);
                    }
                    // The service's tracking is stopped in both branches, after the next screen
                    // has been started.
                    AMapService.getInstance().stopTrack();
                }
            }
        });
        iv_track_over.setInnerCircleColor(0);
        iv_track_over.setAnnulusColor(0);
        ll_button_1 = (LinearLayout) findViewById(R.id.ll_button_1);
        rl_button_2 = (RelativeLayout) findViewById(R.id.rl_button_2);
        slideUnlockView = (SlideUnlockView) findViewById(R.id.slideUnlockView);
        slideUnlockView.setOnUnLockListener(this);
        iv_continue = (ImageView) findViewById(R.id.iv_continue);
        iv_hide_btn.setOnClickListener(this);
        iv_return_map.setOnClickListener(this);
        iv_pause.setOnClickListener(this);
        iv_lock.setOnClickListener(this);
        iv_continue.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer keeps the countdown task from touching views after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        if (mScreenListener != null) {
            mScreenListener.unregisterListener();
        }
        // The service is unbound here; started, it keeps running.
        if (mServiceConnection != null) {
            if (isBound) {
                unbindService(mServiceConnection);
            }
            // Clearing the field means a repeated onDestroy pass skips the unbinding.
            mServiceConnection = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When IS_RUN_ON_BACK is set, the screen stays locked after the return from the map.
        if (requestCode == REQUEST_CUT_SCENES_CAMERA && !Constants.IS_RUN_ON_BACK) {//从地图界面返回
            isLocked = false;
            slideUnlockView.setVisibility(View.GONE);
            ll_button_1.setVisibility(View.VISIBLE);
            iv_hide_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set even when the press is ignored, and while locked the back press does
        // nothing else.
        this.setResult(RESULT_OK);
        if (!isLocked) {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_hide_btn) {
            this.finish();
        } else if (id == R.id.iv_return_map) {
            Intent intent = new Intent(this, ActiveTrackActivity.class);
            startActivityForResult(intent, REQUEST_CUT_SCENES_CAMERA);
        } else if (id == R.id.iv_pause) {
            // Pause and continue only swap ll_button_1 and rl_button_2 and toggle the hide button.
            // Neither one signals the service.
            ll_button_1.setVisibility(View.GONE);
            rl_button_2.setVisibility(View.VISIBLE);
            iv_hide_btn.setVisibility(View.GONE);
        } else if (id == R.id.iv_lock) {
            // Lock sets isLocked, which blocks onBackPressed until setUnLocked or onActivityResult
            // clears it.
            isLocked = true;
            ll_button_1.setVisibility(View.GONE);
            slideUnlockView.setVisibility(View.VISIBLE);
            iv_hide_btn.setVisibility(View.GONE);
        } else if (id == R.id.iv_continue) {
            ll_button_1.setVisibility(View.VISIBLE);
            rl_button_2.setVisibility(View.GONE);
            iv_hide_btn.setVisibility(View.VISIBLE);
        }
    }

    public void setOnLocationClientChangeListener(OnLocationClientChangeListener
                                                          onLocationClientChangeListener) {
        this.onLocationClientChangeListener = onLocationClientChangeListener;
    }

    @Override
    public void locationClientChange(ArrayList<LatLng> list) {
        // trackData refers to the service's list object itself, so the outlier removal below
        // changes that same list. The relay call happens before that filtering.
        trackData = list;
        if (onLocationClientChangeListener != null) {
            onLocationClientChangeListener.locationClientChange(trackData);
        }
        //剔除与上一点距离过大的定位点
        if (trackData.size() > 1) {
            float lineDistance = AMapUtils.calculateLineDistance(trackData.get(trackData.size() - 2),
                    trackData.get(trackData.size() - 1));//最后一个LatLng和上一个LatLng直线距离
            // A point 100 m or more from the previous one is dropped up to three times in a row.
            // On the fourth such jump MISTAKE_DOTS reaches 4, the point is kept and the counter
            // resets. Any point closer than 100 m also resets the counter.
            if (lineDistance >= 100) {
                Constants.MISTAKE_DOTS++;
                if (Constants.MISTAKE_DOTS <= 3) {//i≤3
                    Log.e("trackdebug", "距离超过100米舍弃");
                    trackData.remove(trackData.size() - 1);//舍弃
                } else {//i>3
                    Constants.MISTAKE_DOTS = 0;//置为0
                    //本次获得的Point点不舍弃
                }
            } else {
                Constants.MISTAKE_DOTS = 0;
            }
        }
    }

    //米转公里,截断保留2位小数,并返回string
    private String getFormKM(long m) {
        // The metres are truncated, not rounded, so 12345 m gives km 12, hm 3, tm 4, which yields
        // "12.34".
        int km = (int) (m / 1000);
        int hm = (int) ((m % 1000) / 100);
        int tm = (int) ((m % 100) / 10);
        return km + "." + hm + tm;
    }

    @Override
    public void trackTimeChange(String time, String trackDis) {
        // The trackDis argument is not used. Both the screen and the relayed call carry the
        // step-derived mTrackDis instead.
        trackTime = time;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_record_time.setText(trackTime);
                tv_record_dis.setText(mTrackDis);
            }
        });
        if (onLocationClientChangeListener != null) {
            onLocationClientChangeListener.trackTimeChange(time, mTrackDis);
        }
    }

    @Override
    public void scenesStepChange(int step, int stepSpeed) {
        // The fields keep the latest values, so the UI runnable and the rate computed in OnFinish
        // read the current step count.
        trackStep = step;
        trackSpeed = stepSpeed;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ctv_step_num.setText(trackStep + "");
                ctv_speed_num.setText(trackSpeed + "");
            }
        });
        //算出公里数
        int stepWith = LoginInfoSp.getInstance(this).getStepWidth();
        // A stored step width of 0 means the default stride of 0.68 m is used. Otherwise the width
        // is multiplied by 0.01, so 1000 steps at width 70 give 1000 × 0.70 ÷ 1000 = 0.7 km,
        // rounded to two places with mode 1.
        if (stepWith == 0) {
            float stepKm = trackStep * 0.68F / 1000.0F;
            stepKm = BigDecimalUtil.round(stepKm, 2, 1);
            mTrackDis = stepKm + "";
        } else {
            float stepKm = trackStep * (stepWith * 0.01F) / 1000.0F;
            stepKm = BigDecimalUtil.round(stepKm, 2, 1);
            mTrackDis = stepKm + "";
        }
        if (onLocationClientChangeListener != null) {
            onLocationClientChangeListener.scenesStepChange(step, stepSpeed);
        }
    }

    @Override
    public void setUnLocked(boolean lock) {
        // Only a true value unlocks, and it also clears IS_RUN_ON_BACK so that later map returns
        // restore the controls.
        if (lock) {
            slideUnlockView.reset();
            isLocked = false;
            Constants.IS_RUN_ON_BACK = false;
            slideUnlockView.setVisibility(View.GONE);
            ll_button_1.setVisibility(View.VISIBLE);
            iv_hide_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors the service's callbacks so that another screen registered here receives the same
     * location, time and step updates as this activity.
     */
    public interface OnLocationClientChangeListener {
        void locationClientChange(ArrayList<LatLng> list);

        void trackTimeChange(String str, String trackDis);

        void scenesStepChange(int i, int speed);
    }
}
