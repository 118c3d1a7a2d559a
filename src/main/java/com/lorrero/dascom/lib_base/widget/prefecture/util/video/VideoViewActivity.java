/*
 * Plays one video full screen, taking its path and cover image from the launching Intent. onCreate
 * binds the views, then initData sets up tap detection, reads the screen size, loads the cover and
 * starts loading the path, and setListener attaches the player and seek bar callbacks. A Handler
 * drives the shared display state. A PROGRESS message re-posts itself each second to refresh the
 * seek bar, time text and buffer bar. A delayed HIDE_MEDIACONTROLLER message hides the bottom bar
 * five seconds after the last interaction, and taps, clicks and seek bar touches restart that
 * timer. onDestroy drops all pending messages before stopping playback.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;

import java.util.HashMap;

public class VideoViewActivity extends VideoBaseActivity implements View.OnClickListener{

    /**
     * Display width in pixels, read in initData; onPrepared sizes the video to fill this width.
     */
    private int screenWidth;
    /**
     * Lets a single tap toggle the bottom bar; kept in step by hideMediaController and
     * showMediaController.
     */
    private boolean isShowMediaController = false;
    private static final int PROGRESS = 0;
    private static final int HIDE_MEDIACONTROLLER = 1;
    private int videoWidth;
    private int videoHeight;
    private VideoView vv;
    private LinearLayout llBottom;
    private TextView tvCurrentTime;
    private SeekBar seekbarVideo;
    private TextView tvDuration;
    private Button btnStartPause;
    private Utils utils;
    private GestureDetector detector;
    private int screenHeight;
    /**
     * When true, each progress tick also copies the buffer percentage into the secondary progress;
     * nothing in this class sets it to false.
     */
    private boolean isNetUri  = true;
    /**
     * Default source, replaced in initData by the Intent's "action-video_data" extra whenever an
     * Intent is present.
     */
    public String URL = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    /**
     * Width-to-height ratio of the video, computed in onPrepared and used to derive the displayed
     * height.
     */
    private float scale;
    private ImageView restart_video, close_video, cover_image;
    private String thumbUrl;

    /**
     * Bound to the looper of the thread that constructs the activity, so its messages touch views
     * on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESS:
                    // Positions are in milliseconds, the same unit as the seek bar maximum set
                    // from the duration in onPrepared.
                    int currentPosition = vv.getCurrentPosition();
                    seekbarVideo.setProgress(currentPosition);
                    tvCurrentTime.setText(utils.stringForTime(currentPosition));
                    if(isNetUri) {
                        /**
                         * 如果是网络资源，要监听缓存
                         * */
                        int buffer = vv.getBufferPercentage();//0~100
                        // Scales the buffer percentage to seek bar units, multiplying before
                        // dividing to keep integer precision: 40% of a 120000 ms maximum gives
                        // 4800000 / 100 = 48000.
                        int totalBuffer = buffer * seekbarVideo.getMax();
                        int secondaryProgress = totalBuffer / 100;
                        seekbarVideo.setSecondaryProgress(secondaryProgress);
                    } else {
                        seekbarVideo.setSecondaryProgress(0);
                    }
                    //延时发消息
                    sendEmptyMessageDelayed(PROGRESS,1000);
                    break;
                // Posted with a five-second delay by every interaction handler, so the bar hides
                // only after five seconds with no touch.
                case HIDE_MEDIACONTROLLER:
                    hideMediaController();
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        initView();
        initData();
        setListener();
    }

    /**
     * Initialisiere ansichten
     */
    private void initView() {
        StatusBarCompat.compat(this,0);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tvCurrentTime = (TextView) findViewById(R.id.tv_current_time);
        seekbarVideo = (SeekBar) findViewById(R.id.seekbar_video);
        tvDuration = (TextView) findViewById(R.id.tv_duration);
        btnStartPause = (Button) findViewById(R.id.btn_start_pause);
        vv = (VideoView) findViewById(R.id.vv);
        restart_video = (ImageView) findViewById(R.id.restart_video);
        close_video = (ImageView) findViewById(R.id.close_video);
        cover_image = (ImageView) findViewById(R.id.cover_image);
        // The loading indicator stays up until onPrepared or onError dismisses it, or initData
        // dismisses it when there is no network.
        SimpleHUD.showLoadingMessage(mContext, getResources().getString(R.string.loading),true);
        btnStartPause.setOnClickListener(this);
        // Closing uses the same exit animation as the back key.
        close_video.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.scale_in);
        });
    }
    /**
     * 竖屏显示时点返回按钮，退出当前activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, returning true, so that finishing always goes through the custom
        // exit animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.scale_in);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        if (v == btnStartPause) {
            setStartOrPause();
        }
        // Removing before re-posting keeps at most one pending hide message, so any click restarts
        // the full five seconds.
        handler.removeMessages(HIDE_MEDIACONTROLLER);
        handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 5000);

    }
    private void setStartOrPause() {
        // The icon shows the action the next press will perform: pause while playing, start while
        // paused.
        if (vv.isPlaying()) {
            vv.pause();
            btnStartPause.setBackgroundResource(R.drawable.icon_video_start);
        } else {
            vv.start();
            Log.e("获得稍后阅读："," vv.start()1111111  ");
            btnStartPause.setBackgroundResource(R.drawable.icon_video_pause);
        }
    }
    private void initData() {
        //工具类
        utils = new Utils();
        //手势识别器
        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            //长按
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            //双击
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            //单击
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only for a tap that is not part of a double tap. When hiding, the pending
                // hide is cancelled; when showing, a hide is scheduled five seconds out.
                if (isShowMediaController) {
                    //隐藏
                    hideMediaController();
                    //把隐藏消息移除
                    handler.removeMessages(HIDE_MEDIACONTROLLER);
                } else {
                    //显示
                    showMediaController();
                    //隐藏消息
                    handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 5000);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        //得到屏幕的宽和高
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the pixel size of the default display.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        boolean networkAvailable = Utils.isNetworkAvailable(this);
        Intent intent = getIntent();
        // Missing extras come back null, so URL and thumbUrl may be null after this.
        if (intent != null) {
            URL = intent.getStringExtra("action-video_data");
            thumbUrl = intent.getStringExtra("action-data-video_thumbUrl");
        }
        // Without network the path is never set, so onPrepared never runs, the cover image stays
        // visible, and the loading indicator must be dismissed here instead.
        if (networkAvailable) {
            setVideoPlayer(URL);
        } else {
            SimpleHUD.dismiss();
        }
        Glide.with(mContext)
                .load(thumbUrl)
                .apply(GlideUtils.option_shop_customer_image_big)
                .into(cover_image);
        // Shown after completion, when the player is not playing, so setStartOrPause takes its
        // start branch and the video plays again from the beginning.
        restart_video.setOnClickListener(view -> {
            restart_video.setVisibility(View.GONE);
            cover_image.setVisibility(View.GONE);
            setStartOrPause();
        });
    }

    private void setListener() {
        //设置视频的准备的监听
        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation succeeded: drop the loading indicator and reveal the video beneath
                // the cover.
                SimpleHUD.dismiss();
                cover_image.setVisibility(View.GONE);

                //得到视频的宽和高
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                // For a 1920x1080 video the scale is about 1.78, so on a 1080-pixel-wide screen
                // the height set below is 1080 / 1.78, about 607 pixels.
                scale = (float) videoWidth / (float) videoHeight;
                //得到视频总时长
                int duration = vv.getDuration();
                //设置滚动条的最大值
                seekbarVideo.setMax(duration);
                //把总时长设置给，tvDuration
                tvDuration.setText(utils.stringForTime(duration));
                //开始播放
                vv.start();
                //发消息
                handler.sendEmptyMessage(PROGRESS);
                //隐藏控制面板
                hideMediaController();
                //设置播放视频的大小
                vv.setVideoSize(screenWidth, (int) (screenWidth / scale));
                //不监听进度
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {

                    }
                });
                // Syncs the button icon with the real player state after the start call.
                if (vv.isPlaying()) {
                    btnStartPause.setBackgroundResource(R.drawable.icon_video_pause);
                } else {
                    btnStartPause.setBackgroundResource(R.drawable.icon_video_start);
                }
            }
        });

        //2.设置视频出错的监听
        vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                SimpleHUD.dismiss();
                Toast.makeText(VideoViewActivity.this, "播放出错了哦", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });

        //设置视频播放完成的监听
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the display to zero and brings back the cover and restart button; the
                // PROGRESS chain keeps running.
                seekbarVideo.setProgress(0);
                tvCurrentTime.setText("00:00");
                restart_video.setVisibility(View.VISIBLE);
                cover_image.setVisibility(View.VISIBLE);
            }
        });

        //设置丝滑条状态改变的监听
        seekbarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The PROGRESS tick also changes progress but with fromUser false, so only user
                // drags reach seekTo and no feedback loop forms.
                if (fromUser) {
                    vv.seekTo(progress);
                }
            }
            //当手指触摸的时候
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While a finger is on the bar the hide timer is cancelled; onStopTrackingTouch
                // re-arms it.
                handler.removeMessages(HIDE_MEDIACONTROLLER);
            }

            //当手指离开的时候
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 5000);
            }
        });

    }
    private void hideMediaController() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the video does not shift
        // when it toggles.
        llBottom.setVisibility(View.INVISIBLE);
        isShowMediaController = false;
    }
    /**
     * 4.显示视频控制面板
     */
    public void showMediaController()
    {
        llBottom.setVisibility(View.VISIBLE);
        isShowMediaController = true;
    }
    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Clears every pending message first, so no PROGRESS tick can reach vv after it is
            // nulled below.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        vv.stopPlayback();
        vv = null;
        super.onDestroy();
    }

    /**
     * 8.屏幕的触屏事件
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector so single taps can toggle the control bar.
        detector.onTouchEvent(event);
        //判断当手指抬起的时候,要不要将控制面板隐藏
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Every finger lift restarts the hide timer. Earlier hide messages are removed
            // first.
            handler.removeMessages(HIDE_MEDIACONTROLLER);
            handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 5000);
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setVideoPlayer(String path) {
        vv.setVideoPath(path);
        // Clears any pending messages, then begins the progress chain before preparation finishes.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(PROGRESS);
    }
    /**
     * 解决系统错误所在wrapper上下文设置
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        // Wraps the base context so AUDIO_SERVICE is always fetched from the application context;
        // all other services resolve normally.
        Context cxt = new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        };

        super.attachBaseContext(cxt);
    }
    /**
     * 获取网络视频的第一帧
     *
     * @param url 视频的网络地址
     */
    public static Bitmap getVideoThumb(String url) {
        // Retrieves a frame from a video URL, setting the data source only for paths starting with
        // "http".
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                media.setDataSource(url, new HashMap());
            }
            // getFrameAtTime takes microseconds, so 5 * 1000 asks for the frame at 5 milliseconds.
            return media.getFrameAtTime(5 * 1000);
        } finally {
            try {
                // Release runs on every exit path; a failure is only logged so it cannot mask the
                // returned frame or the original exception.
                media.release();
            } catch (Exception e) {
                Log.e("VideoViewActivity", "release failed", e);
            }
        }
    }

}
