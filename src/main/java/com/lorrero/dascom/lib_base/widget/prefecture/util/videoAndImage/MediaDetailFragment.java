/*
 * Shows one image or one local video, chosen by the type argument that newInstance stores in the
 * Bundle and onCreate reads back. For a video, tapping the thumbnail swaps the image layout for
 * the video layout, sets the path and starts playback. The prepared listener then sizes the seek
 * bar to the duration, starts the video and shows the control bar. A shared Handler drives the
 * timing: PROGRESS messages refresh the seek bar, time and buffer once a second and post
 * themselves again, and HIDE_MEDIACONTROLLER hides the bar five seconds after the last button
 * press or seek. Hiding the page and onDestroy clear the messages and stop the video; completion
 * only swaps back to the thumbnail.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.prefecture.util.BitmapUtils;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageEntity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoEntity;
import com.lorrero.dascom.lib_base.widget.prefecture.util.video.VideoView;

import java.io.File;

/**
 * Shows one image (type 0) or one local video (type 1) chosen from the arguments. The video is
 * only loaded when the user taps the thumbnail, and only if the network was available when the
 * view was created or the file exists on the device.
 */
public class MediaDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * Values of Message.what that the handler switches on; a PROGRESS message also causes the
     * handler to post another one.
     */
    private static final int PROGRESS = 0;// 定义几个常量，用来标示Handler中信息
    private static final int HIDE_MEDIACONTROLLER = 1;
    private ImageEntity mImageUrl;
    private VideoEntity mVideoUrl;
    private VideoPlayOnClick videoPlayListener;
    private VideoView vv;
    private boolean isShowMediaController = false;// 控制面板默认是不显示的
    /**
     * Pixel size of the current video, filled in onPrepared.
     */
    private int videoWidth, videoHeight;
    private SeekBar seekbarVideo;
    private Button btnStartPause;
    private TextView tvCurrentTime, tvDuration;
    private RelativeLayout image_rl, video_rl;
    private ImageView mImageView, video_pic;
    private Bitmap mBitmap;
    private LinearLayout llBottom;
    /**
     * Any value other than 0 or 1 leaves both entities null, so neither the image nor the video
     * branch runs and only the inflated layout shows.
     */
    private int type;// 用来判断传进来的是照片还是视频
    private int position;// 当前点击的照片或者视频的位置
    private Utils utils;
    private int screenWidth;
    private int screenHeight;
    /**
     * Read once in onCreateView; onClick uses this snapshot, so a later change in connectivity
     * does not affect whether the path is set.
     */
    private boolean networkAvailable;
    // 获取播放视频的宽度和高度的比例
    private float scale;

    /** The activity this fragment is attached to (as BaseFragment.getLifecycleActivity). */
    private FragmentActivity getLifecycleActivity() {
        // May be null once the fragment is detached; onDestroy checks for that before calling
        // Glide.
        return getActivity();
    }
    /**
     * Handler操作:
     * 1、每隔一秒更新进度条进度
     * 2、隐藏控制面板
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // One PROGRESS message keeps the loop alive, because each one posts the next a
                // second later until the queue is cleared in setVideoPlayer, setUserVisibleHint or
                // onDestroy.
                case PROGRESS:
                    //获取当前播放的位置
                    int currentPosition = vv.getCurrentPosition();
                    //设置进度条进度
                    seekbarVideo.setProgress(currentPosition);
                    //设置播放时间
                    tvCurrentTime.setText(utils.stringForTime(currentPosition));
                    //设置缓存时间
                    int secondaryProgress = vv.getBufferPercentage()* seekbarVideo.getMax()/100;
                    // The buffer percentage is scaled to the seek bar's range, which onPrepared
                    // sets to the duration; for example, 40 percent of a 60000 max gives 24000.
                    seekbarVideo.setSecondaryProgress(secondaryProgress);
                    //每隔一秒更新进度
                    sendEmptyMessageDelayed(PROGRESS,1000);
                    break;
                case HIDE_MEDIACONTROLLER:
                    hideMediaController();// 隐藏控制面板
                    break;
            }
        }
    };

    /**
     * 创建一个新实例
     */
    public static MediaDetailFragment newInstance(int position, int type, ImageEntity imageUrl, VideoEntity videoUrl) {

        // Passing the arguments through a Bundle lets them survive the fragment being recreated.
        // Both entities are stored even though only one is used, and onCreate picks one by type.
        MediaDetailFragment fragment = new MediaDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("data-image", imageUrl);
        args.putParcelable("data-video", videoUrl);
        args.putInt("data-position", position);
        args.putInt("data-type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes getArguments is non-null, so the fragment must be built with newInstance.
        type = getArguments().getInt("data-type");
        position = getArguments().getInt("data-position");

        if (type == 0) {// 照片
            mImageUrl = getArguments().getParcelable("data-image");
        } else if (type == 1) {// 视频
            mVideoUrl = getArguments().getParcelable("data-video");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.temp_media_info_fragment, container, false);
        image_rl = v.findViewById(R.id.image_rl);
        mImageView = v.findViewById(R.id.image);
        video_pic = v.findViewById(R.id.video_pic);
        video_rl = v.findViewById(R.id.video_rl);
        llBottom = v.findViewById(R.id.ll_bottom);
        tvCurrentTime = v.findViewById(R.id.tv_current_time);
        seekbarVideo = v.findViewById(R.id.seekbar_video);
        tvDuration = v.findViewById(R.id.tv_duration);
        btnStartPause = v.findViewById(R.id.btn_start_pause);
        vv = v.findViewById(R.id.vv);
        btnStartPause.setOnClickListener(this);
        utils = new Utils();

        WindowManager wm = (WindowManager) getLifecycleActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        networkAvailable = Utils.isNetworkAvailable(getLifecycleActivity());
        if (type == 0) {// 照片
            video_pic.setVisibility(View.GONE);
            // An image is first decoded to a thumbnail bitmap, and Glide is given that bitmap
            // rather than the path; mBitmap holds it until onDestroy.
            mBitmap = BitmapUtils.getThumbnail(getLifecycleActivity(), mImageUrl.getUrl());
            Glide.with(getLifecycleActivity())
                    .load(mBitmap)
                    .into(mImageView);
        } else if (type == 1) {// 视频
            video_pic.setVisibility(View.VISIBLE);
            // For a video, Glide is given the local file URI so the image view shows a frame as
            // the thumbnail.
            Glide.with(getLifecycleActivity())
                    .load(Uri.fromFile(new File(mVideoUrl.getVideoUrl())))
                    .into(mImageView);
            mImageView.setOnClickListener(this);
            video_pic.setOnClickListener(this);
        }
        // Listeners are attached to the video view for both types, because vv is in the layout
        // either way.
        setListener();
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden during playback, pending messages are dropped, playback stops
        // and the thumbnail layout returns; a paused video is left as it is.
        if (!isVisibleToUser) {
            if (vv != null && vv.isPlaying()) {
                if (handler != null)
                    handler.removeCallbacksAndMessages(null);
                vv.stopPlayback();
                btnStartPause.setBackgroundResource(R.drawable.icon_video_start);
                image_rl.setVisibility(View.VISIBLE);
                video_rl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the image view first drops its reference to the bitmap before the field is
        // nulled.
        mImageView.setImageBitmap(null);
        if (mBitmap != null) {
            mBitmap = null;
        }
        // Glide.with throws on a destroyed activity, so the clear is skipped in that case, and the
        // catch absorbs the same exception if it is still thrown.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isDestroyed() && !getLifecycleActivity().isFinishing()) {
            try {
                Glide.with(this).clear(mImageView);
            } catch (IllegalArgumentException e) {
            }
        }
        // Once cleared, handler and vv are set to null, which is why setUserVisibleHint checks
        // both for null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (vv != null) {
            vv.stopPlayback();
            vv = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the thumbnail and its play icon open the video panel.
        if (id == R.id.image || id == R.id.video_pic) {
            image_rl.setVisibility(View.GONE);
            video_rl.setVisibility(View.VISIBLE);
            // Without network a path is set only when the file exists on the device.
            if (networkAvailable || new File(mVideoUrl.getVideoUrl()).exists()) {
                setVideoPlayer(mVideoUrl.getVideoUrl());
            }
            // Start is called right after the path is set; onPrepared also starts playback and
            // sets the button icon.
            setStartOrPause();
        } else if (id == R.id.btn_start_pause) {
            setStartOrPause();
            // Each press restarts the five-second countdown to hide the control bar.
            handler.removeMessages(HIDE_MEDIACONTROLLER);//移除隐藏的消息
            handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER,5000);//5秒之后隐藏
        }
    }

    /**
     * 播放视频
     */
    public void setVideoPlayer(String video_Url) {
        vv.setVideoPath(video_Url);
        // Clearing every message first leaves a single PROGRESS loop running and cancels any
        // pending hide.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(PROGRESS);
    }

    /**
     * 点击播放和暂停按钮
     */
    private void setStartOrPause() {
        // The toggle follows the player's current state, so after each call the icon shows the
        // action the next press will take.
        if (vv.isPlaying()) {
            vv.pause();// 暂停播放
            btnStartPause.setBackgroundResource(R.drawable.icon_video_start);// 将按钮设置为播放~图
        } else {
            vv.start();// 开始播放
            Log.e("获得稍后阅读：", " vv.start()1111111  ");
            btnStartPause.setBackgroundResource(R.drawable.icon_video_pause);// 将按钮设置为暂停~图
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // 当资源加载好时，回调方法
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();// 视频的宽（分辨率 ） 属于视频的基本信息
                videoHeight = mp.getVideoHeight();// 视频高（分辨率）
                // Aspect ratio as width over height; for example, 1920 by 1080 gives about 1.78.
                // Float division by a zero height gives infinity or NaN rather than throwing.
                scale = (float) videoWidth / (float) videoHeight;
                //初始化视频最大进度和视频最大的时间
                int duration = vv.getDuration();//得到总进度、
                // Setting the max to the duration makes progress values positions in the video, so
                // they can be passed straight to seekTo.
                seekbarVideo.setMax(duration);
                tvDuration.setText(utils.stringForTime(duration));

                vv.start();// 播放视频

                // Starts the once-a-second refresh of the bar and the time.
                handler.sendEmptyMessage(PROGRESS);

                showMediaController();

                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                    }
                });

                // The icon is set from the actual state after start.
                if (vv.isPlaying()) {
                    btnStartPause.setBackgroundResource(R.drawable.icon_video_pause);
                } else {
                    btnStartPause.setBackgroundResource(R.drawable.icon_video_start);
                }
            }
        });

        // 播放过程中出现错误，回调该方法。
        vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The error is only reported with a toast. Returning true means the completion
                // listener is not also called for this error.
                Toast.makeText(getLifecycleActivity(), "播放出错了哦", Toast.LENGTH_SHORT).show();
                return true;// true,系统不去处理；false,系统也去处理。一般返回true
            }
        });

        // 当视频正常播放完成时，回调的方法
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the bar and the time reset and the thumbnail layout returns.
                seekbarVideo.setProgress(0);
                tvCurrentTime.setText(("00:00"));
                video_rl.setVisibility(View.GONE);
                image_rl.setVisibility(View.VISIBLE);
            }
        });

        //监听滑动进度条准备度过程
        seekbarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //當進度條改變的时候执行的方法、
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the handler's own setProgress calls also trigger this
                // callback and must not move playback.
                if (fromUser) {
                    vv.seekTo(progress);
                }
            }

            //开始滑动执行的方法、
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The pending hide is cancelled while the user drags so the bar stays visible; on
                // release the five-second timer starts again.
                handler.removeMessages(HIDE_MEDIACONTROLLER);
            }

            //停止滑动执行的方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.sendEmptyMessageDelayed(HIDE_MEDIACONTROLLER, 5000);
            }
        });
    }

    /**
     * 隐藏控制面板
     */

    private void hideMediaController() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        llBottom.setVisibility(View.INVISIBLE);
        isShowMediaController = false;// 更新控制面板是否显示的变量
    }


    /**
     * 显示控制面板
     */
    public void showMediaController() {
        llBottom.setVisibility(View.VISIBLE);
        isShowMediaController = true;// 更新控制面板是否显示的变量
    }

    public void setVideoPlayOnClick(VideoPlayOnClick videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    private interface VideoPlayOnClick {
        void videoPlay(int position);
    }
}
