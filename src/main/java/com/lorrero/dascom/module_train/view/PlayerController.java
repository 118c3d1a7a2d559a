/*
 * Overlays the video training player with the action title, circular progress, remaining time and
 * pause, previous, next and details buttons. Playback is driven through the ControlOper set by
 * setMediaPlayer. show starts a self-reposting Runnable that reads position and duration every 200
 * ms while updating is true and a player is set. The pause view, rest view, a null player and
 * detaching from the window all stop that loop, and recoveryPlay hides the pause and rest views
 * and restarts it.
 */
package com.lorrero.dascom.module_train.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.module_train.R;

import java.util.Locale;

/**
 * 视频训练的控制层（layout_controller）：当前动作名、圆环进度和剩余时间，暂停、上一个、下一个、查看详情。
 * 显示时每 200 毫秒向播放方读一次进度（播放方借这次读取来播放提示音）。
 */
public class PlayerController extends FrameLayout implements View.OnClickListener {
    /**
     * Delay between progress reads, in milliseconds.
     */
    private static final long UPDATE_INTERVAL = 200;

    /**
     * Public so the playing page can reach the next and previous buttons directly.
     */
    public ImageView ivNext;
    public ImageView ivPrev;
    private final TextView actionName;
    private final TextView time;
    private final RoundProgressBar progressBar;
    private ControlOper player;
    private View pauseView;
    private View restView;
    /**
     * True only while the update Runnable is scheduled; show checks it so two loops never run at
     * once.
     */
    private boolean updating;

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            // The loop ends itself and clears the flag once the player is removed or updating is
            // turned off between ticks.
            if (player == null || !updating) {
                updating = false;
                return;
            }
            setProgress();
            postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public PlayerController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_controller, this, true);
        actionName = findViewById(R.id.action_name);
        time = findViewById(R.id.time);
        progressBar = findViewById(R.id.controller_progress);
        ivNext = findViewById(R.id.iv_next);
        ivPrev = findViewById(R.id.iv_prev);
        ivNext.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        findViewById(R.id.pause).setOnClickListener(this);
        findViewById(R.id.tv_details).setOnClickListener(this);
    }

    /**
     * 放进播放页的控制层容器
     */
    public void setAnchorView(ViewGroup anchorView) {
        // A view can have only one parent, and addView would throw if this one were still attached
        // elsewhere.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        anchorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaPlayer(ControlOper player) {
        this.player = player;
        // Clearing the player also stops the loop, so it never calls a null player.
        if (player == null) {
            updating = false;
            removeCallbacks(updateProgress);
        }
    }

    public void setActionName(int index, int size, String name) {
        // index is zero-based; index 0 of 5 actions named "Squat" shows "1/5  Squat".
        actionName.setText(String.format(Locale.getDefault(), "%d/%d  %s", index + 1, size, name));
    }

    public void show() {
        setVisibility(VISIBLE);
        // Does nothing when a loop is already running or no player is set.
        if (!updating && player != null) {
            updating = true;
            post(updateProgress);
        }
    }

    /**
     * 暂停时显示的暂停页，控制层停止读取进度
     */
    public void setPauseView(View pauseView) {
        this.pauseView = pauseView;
        stopUpdate();
    }

    /**
     * 动作间休息时显示的倒计时页，控制层停止读取进度
     */
    public void setRestView(View restView) {
        this.restView = restView;
        stopUpdate();
    }

    public void doPauseResume() {
        if (player == null) {
            return;
        }
        // Toggles playback; when playing but canPause is false, nothing happens.
        if (player.isPlaying()) {
            if (player.canPause()) {
                player.pause();
            }
        } else {
            player.start();
        }
    }

    /**
     * 从暂停或详情页回来：进度接着显示
     */
    public void recoveryPlay() {
        if (pauseView != null) {
            pauseView.setVisibility(GONE);
        }
        if (restView != null) {
            restView.setVisibility(GONE);
        }
        // Restarts progress reading after both overlay views are hidden.
        show();
    }

    /**
     * 新动作开始：进度归零
     */
    public void rollBack() {
        // Also clears the time text, so the previous action's remaining time is not shown for the
        // new one.
        progressBar.setProgress(0);
        time.setText("");
    }

    /**
     * 动作播放完：进度画满
     */
    public void fullCircle() {
        progressBar.setProgress(progressBar.getMax());
    }

    private void stopUpdate() {
        updating = false;
        removeCallbacks(updateProgress);
    }

    private void setProgress() {
        // The position is read before the playing check, so each tick reads it even while not
        // playing; the display changes only while playing.
        int position = player.getCurPosition();
        if (!player.isPlaying()) {
            return;
        }
        int duration = player.getDuration();
        // A duration of 0 or less leaves the display unchanged. With duration 95000 ms and
        // position 20000 ms, 75 seconds remain, which shows as "01:15". A position past the end
        // shows "00:00".
        if (duration > 0) {
            progressBar.setMax(duration);
            progressBar.setProgress(position);
            int left = Math.max(duration - position, 0) / 1000;
            time.setText(String.format(Locale.getDefault(), "%02d:%02d", left / 60, left % 60));
        }
    }

    @Override
    public void onClick(View v) {
        // Button taps are ignored until a player is set.
        if (player == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.pause) {
            player.playPause();
        } else if (id == R.id.iv_next) {
            player.playNext();
        } else if (id == R.id.iv_prev) {
            player.playPrev();
        } else if (id == R.id.tv_details) {
            player.lookDetails();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the Runnable does not keep reposting on a detached view.
        stopUpdate();
        super.onDetachedFromWindow();
    }

    /**
     * 播放页实现的播放操作
     */
    public interface ControlOper {
        void start();

        void pause();

        /**
         * Treated as milliseconds, like getCurPosition, since the remaining time is divided by
         * 1000 to get seconds.
         */
        int getDuration();

        int getCurPosition();

        boolean isPlaying();

        boolean canPause();

        void playPause();

        void playNext();

        void playPrev();

        void lookDetails();
    }
}
