/*
 * Playback waits for the SurfaceView's surface. surfaceCreated builds the MediaPlayer and prepares
 * it asynchronously, and once prepared, playback and the countdown loop start. Completion calls
 * finishTask, which sends the task request and closes the screen. release() stops the loop and
 * frees the player, and it is called from both surfaceDestroyed and onDestroy.
 */
package com.lorrero.dascom.module_compete.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_compete.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A competition task that is done by watching a video ("videoUrl") to its end: the time left is
 * shown while it plays; at the end the server is asked to check the user's tasks (task 115) and
 * the screen closes with RESULT_OK, so the task list reloads.
 */
public class MovieTaskPlayActivity extends BaseActivity implements SurfaceHolder.Callback {

    private MediaPlayer mediaPlayer;
    private TextView tv_video_time;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every 500 ms for as long as it stays posted, even while nothing plays. It
     * updates the label only during playback, and only removeCallbacks in release stops it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // The time left is converted from ms to whole seconds. For example, a duration of
                // 125000 and a position of 3400 leave 121600 ms, which is 121 s and shows "02:01".
                // Math.max keeps a position past the end at 00:00.
                int left = Math.max(0, mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) / 1000;
                tv_video_time.setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_play);
        tv_video_time = findViewById(R.id.tv_video_time);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        SurfaceView sv_play = findViewById(R.id.sv_play);
        sv_play.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getIntent().getStringExtra("videoUrl"));
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                handler.post(tick);
            });
            mediaPlayer.setOnCompletionListener(mp -> finishTask());
            // Returning true marks the error as handled, so MediaPlayer does not then call the
            // completion listener. Returning false would make a failed video count as a finished
            // task.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                ToastUtils.showShortToastSafe("视频播放失败");
                return true;
            });
            // Preparation runs without blocking. The prepared listener starts playback later, when
            // the stream is ready.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToastSafe("视频播放失败");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is destroyed when the screen goes to the background. A new player is built
        // when it returns, so playback starts again from the beginning.
        release();
    }

    private void finishTask() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(this).getUserId());
        map.put("taskid", getIntent().getStringExtra("taskid"));
        map.put("gettime", getIntent().getStringExtra("gettime"));
        // The request is started and the screen finishes at once, without waiting for the answer.
        // RESULT_OK is set whatever the server replies.
        new HttpApi(this, new Task(Task.LORRERO_COMPETE_TOUCHOFF, map)).start();
        setResult(RESULT_OK);
        finish();
    }

    private void release() {
        // Removing tick ends the self-repeating loop. Setting the field to null makes the second
        // call, from onDestroy after surfaceDestroyed, skip the release.
        handler.removeCallbacks(tick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
