/*
 * Full-screen recording view for a track in progress. When the global TRACK_STATE is "end" it
 * first counts down 3, 2, 1, GO on a Timer and then shows the record page; otherwise it shows the
 * record page at once. Public change methods take in track points, time, distance, steps and
 * state, and update the views on the UI thread. The buttons switch between a running set, a paused
 * set and a lock mode that only the slide-to-unlock view can leave. When the end button reports
 * finish, the saved current track is cleared and the user goes either back to the start screen or
 * on to the share screen.
 */
package com.lorrero.dascom.module_health.track.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.LatLng;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/module_health/activity/CutScenesActivity")
public class CutScenesActivity extends BaseDrawTrackActivity implements View.OnClickListener {

    /**
     * View fields are bound in initView, which onCreate calls before initData, so the button-state
     * helpers can use them from then on.
     */
    private RelativeLayout rl_cut_scenes, rl_record, rl_button_2;
    private TextView tv_status_bar;
    private LinearLayout ll_walk, ll_button_1;
    private View up_line, down_line;
    private DINCondTextView tv_num, tv_record_time, ctv_step_num, ctv_speed_num, tv_record_dis;
    private RotateButton iv_track_over;
    private ImageView iv_hide_btn, iv_return_map, iv_pause, iv_lock, iv_continue;

    private TimerTask countDownTask;
    private Timer timer;
    /**
     * Countdown counter: each timer tick decrements it first, so the value 4 yields "3", "2", "1",
     * "GO" and then a final tick that ends the countdown.
     */
    private int time = 4;
    /**
     * Latest time and distance strings and the countdown label; mTrackDis is compared as text
     * ("0.00", "0.01") when the track ends.
     */
    private String num, trackTime, mTrackDis;
    private int trackStep, trackSpeed;
    private List<List<LatLng>> trackData;
    private int mPedFlag;
    private SlideUnlockView slideUnlockView;
    /**
     * Set by lockStateButton and cleared only in setUnLocked; while true, back presses are ignored
     * and trackStateChange leaves the buttons alone.
     */
    private boolean isLocked;
    private long dis;

    /**
     * Last state handled by trackStateChange; repeated reports of the same state are dropped so
     * the voice prompt is not replayed.
     */
    private String currentState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_scenes);
        // Registers this screen with ViewManager so that finishAllTrackActivity can close it
        // together with the other track screens.
        ViewManager.getInstance().addTrackActivity(this);
        setStatusBarColor(R.id.tv_status_bar, 0);
        // initView must run before initData, because initData's button-state calls use the views
        // it binds.
        initView();
        initData();
        SoundPoolUtil.getInstance(this).initMediaPlayer();

        //记录页面
        switch (Constants.TRACK_STATE) {
            case "end":
                // The start voice plays only while SOUND_STATE is false; it plays before the
                // countdown begins.
                if (!Constants.SOUND_STATE) {
                    SoundPoolUtil.getInstance(this).voicePlay("start");
                    Constants.SOUND_STATE = false;
                }
                startCountDownTask();

                break;
            default:

                // Seeding currentState with the current state keeps the first matching
                // trackStateChange call from playing its voice again.
                currentState = Constants.TRACK_STATE;
                afterCountDownTask();

                // After 800 ms the restart voice plays, but only if the state is still "restart"
                // by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("restart".equals(Constants.TRACK_STATE)) {
                            SoundPoolUtil.getInstance(CutScenesActivity.this).voicePlay("restart");
                        }
                    }
                }, 800);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown timer so its task cannot post UI updates after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onScreenOff() {
        // Turning the screen off locks the controls the same way the lock button does.
        lockStateButton();
    }

    @Override
    public void home() {
        lockStateButton();
    }

    private void startCountDownTask() {
        // Daemon timer, so its thread does not keep the process alive. With a delay of 0 and a
        // period of 1000 ms, the page switch happens on the fifth tick, about 4 s after start.
        timer = new Timer(true);
        countDownTask = new TimerTask() {
            public void run() {
                time--;
                if (time == 0) {
                    num = "GO";
                } else if (time < 0) {
                    // On the tick after "GO", time is -1: the task cancels itself and switches to
                    // the record page on the UI thread. The return skips the label update below.
                    countDownTask.cancel();
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            afterCountDownTask();
                        }
                    });
                    return;
                } else {
                    num = time + "";
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The timer thread cannot touch views, so the label text is set on the UI
                        // thread.
                        tv_num.setText(num);
                    }
                });
            }
        };
        timer.schedule(countDownTask, 0, 1000);
    }

    /**
     * Switches from the countdown layout to the record page. It runs either after the countdown or
     * straight from onCreate when a recording is being resumed.
     */
    private void afterCountDownTask() {
        DailyUseFragment.refreshAdapter();
        rl_cut_scenes.setBackgroundResource(R.drawable.bg_cut_scenes);
        tv_status_bar.setBackgroundResource(R.color.color_tab_bg);

        tv_num.setVisibility(View.GONE);
        rl_record.setVisibility(View.VISIBLE);

        // A pedometer flag of 1 hides the walking-stats row and its two divider lines; any other
        // value shows them.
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
        // Reads the pedometer flag here because afterCountDownTask needs it later to decide
        // whether the step row is shown.
        mPedFlag = LoginInfoSp.getInstance(this).getPedFlag();
        switch (Constants.TRACK_STATE) {

            case "pause_self":
            case "pause":
                pauseStateButton();
                break;
            default:
                runStateButton();
                break;
        }
    }

    private void initView() {
        rl_cut_scenes = (RelativeLayout) findViewById(R.id.rl_cut_scenes);
        tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);

        tv_num = (DINCondTextView) findViewById(R.id.tv_num);
        ll_walk = (LinearLayout) findViewById(R.id.ll_walk);
        up_line = findViewById(R.id.up_line);
        down_line = findViewById(R.id.down_line);

        rl_record = (RelativeLayout) findViewById(R.id.rl_record_page);
        tv_record_time = (DINCondTextView) findViewById(R.id.tv_record_time);
        ctv_step_num = (DINCondTextView) findViewById(R.id.ctv_step_num);
        ctv_speed_num = (DINCondTextView) findViewById(R.id.ctv_speed_num);
        tv_record_dis = (DINCondTextView) findViewById(R.id.tv_record_dis);

        iv_hide_btn = (ImageView) findViewById(R.id.iv_hide_btn);
        iv_return_map = (ImageView) findViewById(R.id.iv_return_map);
        iv_pause = (ImageView) findViewById(R.id.iv_pause);
        iv_lock = (ImageView) findViewById(R.id.iv_lock);
        iv_track_over = (RotateButton) findViewById(R.id.iv_track_over);
        // The end button reports back through OnFinish, and the slide view through setUnLocked,
        // both on this activity.
        iv_track_over.setOnRecordListener(this);
        iv_track_over.setInnerCircleColor(Color.TRANSPARENT);
        iv_track_over.setAnnulusColor(Color.TRANSPARENT);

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

    /**
     * Called by the end button; only id 1 ends the track. The UI refresh is posted to the UI
     * thread before the saved track is cleared.
     */
    @Override
    public void OnFinish(int id) {
        if (id == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DailyUseFragment.refreshAdapter();
                }
            });
            //1、正常展示分享报告，将currentTrack置空，意味着正常不记录轨迹，通知栏消失
            PreferenceHelper.put(this, "track_data", "currentTrack", "");
            PreferenceHelper.put(this, "track_level", "level", "");
            sendBroadcast(new Intent("action_cancel_notification"));

            // A distance of "0.00" or "0.01" counts as too short. Global track state is reset,
            // every track screen is closed, and the start screen opens with endReason "toShort".
            if ("0.00".equals(mTrackDis) || "0.01".equals(mTrackDis)) {
                Constants.TRACK_STATE = "end";
                Constants.END_LINE = false;
                Constants.MAP_SCALE_RANK = 18;

                ViewManager.getInstance().finishAllTrackActivity();
                Intent intent = new Intent(this, StartTrackActivity.class);
                intent.putExtra("endReason", "toShort");
                startActivity(intent);
                finish();
            } else {
                Constants.END_LINE = true;
                Intent intent = new Intent(CutScenesActivity.this, ShareTrackActivity.class);
                intent.putExtra("fromWhere", "ActiveTrackActivity");
                intent.putExtra("trackTime", trackTime);
                intent.putExtra("trackDis", mTrackDis);
                intent.putExtra("trackStep", "" + trackStep);
                intent.putExtra("mPedFlag", "" + mPedFlag);
                // Steps per minute: trackStep * 60 divided by the track time in seconds, truncated
                // to int. For example, 1200 steps over 600 seconds gives 120.
                intent.putExtra("stepRatePer_1min", (int) (trackStep * 60 / DateUtil.formatTurnSecond(trackTime)) + "");
                // The track points are sent to the share screen as a Gson JSON string, together
                // with the data version constant.
                intent.putExtra("trackLine", JsonUtil.GsonString(trackData));
                intent.putExtra("trackversion", Constants.TRACK_DATA_VERSION);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // RESULT_OK is set before the lock check, so it is set even when a locked screen swallows
        // the back press.
        setResult(RESULT_OK);
        if (isLocked) {
            return;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_hide_btn) {
            finish();
        } else if (id == R.id.iv_return_map) {
            startActivity(new Intent(this, ActiveTrackActivity.class));
            finish();
        } else if (id == R.id.iv_pause) {
            //控制器的状态置为暂停状态
            Constants.TRACK_STATE = "pause";
            SoundPoolUtil.getInstance(this).voicePlay("pause");
            pauseStateButton();
        } else if (id == R.id.iv_lock) {
            lockStateButton();
        } else if (id == R.id.iv_continue) {
            // Resuming sets "stop_pause" and asks for the device to be initialised again.
            // currentState is updated so the later trackStateChange call for this state does not
            // repeat the restart voice.
            Constants.TRACK_STATE = "stop_pause";
            Constants.IS_NEED_INIT_DEV = true;
            currentState = Constants.TRACK_STATE;
            SoundPoolUtil.getInstance(this).voicePlay("restart");
            runStateButton();
        }
    }

    /**
     * Only stores the point lists; they are read when OnFinish serialises them for the share
     * screen.
     */
    public void locationClientChange(List<List<LatLng>> trackData) {
        this.trackData = trackData;
    }

    /**
     * Can be called off the UI thread: the fields are stored first and then shown on the UI
     * thread.
     */
    public void trackTimeChange(String time, String dis) {
        this.trackTime = time;
        this.mTrackDis = dis;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_record_time.setText(trackTime);
                tv_record_dis.setText(mTrackDis);
            }
        });
    }

    public void scenesStepChange(int stepNum, int stepRatePer_1Min) {
        this.trackStep = stepNum;
        this.trackSpeed = stepRatePer_1Min;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ctv_step_num.setText(trackStep + "");
                ctv_speed_num.setText(trackSpeed + "");
            }
        });
    }

    /**
     * Only acts when the reported state differs from the last one handled. The branch is then
     * chosen by the global TRACK_STATE, not by the argument.
     */
    public void trackStateChange(String state) {
        if (!currentState.equals(state)) {
            currentState = state;
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    switch (Constants.TRACK_STATE) {
                        case "start":
                        case "stop_pause":
                            // For a start or resume, the restart voice plays 500 ms later. While
                            // locked, the buttons stay hidden; setUnLocked restores them later
                            // from TRACK_STATE.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SoundPoolUtil.getInstance(CutScenesActivity.this).voicePlay("restart");
                                }
                            }, 500);
                            if (!isLocked) {
                                runStateButton();
                            }
                            break;
                        case "pause_self":
                            SoundPoolUtil.getInstance(CutScenesActivity.this).voicePlay("pause");
                            if (!isLocked) {
                                pauseStateButton();
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void setUnLocked(boolean isLocked_) {
        if (isLocked_) {
            slideUnlockView.reset();
            isLocked = false;
            Constants.IS_RUN_ON_BACK = false;
            slideUnlockView.setVisibility(View.GONE);
            switch (Constants.TRACK_STATE) {
                case "pause_self":
                case "pause":
                    pauseStateButton();
                    break;
                default:
                    runStateButton();
                    break;
            }
        }
    }

    /**
     * Running set: the first button row and the hide button are visible, and the paused row is
     * hidden.
     */
    private void runStateButton() {

        ll_button_1.setVisibility(View.VISIBLE);
        rl_button_2.setVisibility(View.GONE);
        iv_hide_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Paused set: only the second row (continue/end) is visible; the hide button is gone while
     * paused.
     */
    private void pauseStateButton() {

        ll_button_1.setVisibility(View.GONE);
        rl_button_2.setVisibility(View.VISIBLE);
        iv_hide_btn.setVisibility(View.GONE);
    }

    /**
     * Hides every control except the slide-to-unlock view. The null checks let this run even if
     * the views have not been bound.
     */
    private void lockStateButton() {
        isLocked = true;

        if (ll_button_1 != null) {
            ll_button_1.setVisibility(View.GONE);
        }
        if (rl_button_2 != null) {
            rl_button_2.setVisibility(View.GONE);
        }
        if (slideUnlockView != null) {
            slideUnlockView.setVisibility(View.VISIBLE);
        }
        if (iv_hide_btn != null) {
            iv_hide_btn.setVisibility(View.GONE);
        }

    }
}
