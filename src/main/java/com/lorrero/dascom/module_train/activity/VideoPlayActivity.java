/*
 * Runs one training session from a server plan through to the finish screen. It fetches the plan
 * and checks which clips, pictures and audio files are missing locally, including a shared zip of
 * voice and sound resources. It downloads those, unzips the shared resources and merges each
 * action's clips into one video with EpEditor. It then plays each action as an intro clip with
 * voice, then the merged clip with counting tips, rest countdowns and looping background music.
 * Control passes through callbacks and mHandler messages, so most steps run on the main thread in
 * a fixed chain: request, public resources, download, merge, duration read, then play. indexPlay,
 * isPlayOver and indexMerge are shared across all these steps and say where the session stands.
 */
package com.lorrero.dascom.module_train.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.ActionIdBean;
import com.lorrero.dascom.lib_db.entity.VideoClassBean;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.PubResInfo;
import com.lorrero.dascom.lib_http.response.train.VideoInfo;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DownFileManager;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.entity.VideoPlayInfo;
import com.lorrero.dascom.module_train.utils.TrainUtils;
import com.lorrero.dascom.module_train.view.DownloadProgressBar;
import com.lorrero.dascom.module_train.view.PlayerController;
import com.lorrero.dascom.module_train.view.TopSeekBar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;

/**
 * 巩固训练页面播放音视频
 */
public class VideoPlayActivity extends Activity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener {
    private static final String TAG = VideoPlayActivity.class.getName();
    private static final Logger mlog = Logger.getLogger(VideoPlayActivity.class);
    //训练类别id
    private String id_2;
    //训练类别名称
    private String className;
    //上下床
    private int type;
    //用户id
    private int userId;

    /**
     * Holds every VideoInfo in server order; mergeRule is applied to each index in turn, so this
     * order decides the order of videoPlayList and where rests fall.
     */
    private List<VideoInfo> response = null;
    /**
     * Keyed by getV_d value, holding the local .mp4 path; startMerge reads the duration of each
     * path into videoTime under the same key, which mergeRule then looks up.
     */
    private Map<String,String> videoUrl;
    private Map<String,Integer> videoTime;
    /**
     * Keyed by remote URL, holding the expected size in bytes from the server; computeFileSize
     * compares local file lengths against it and sums its values for the total shown during
     * download.
     */
    private Map<String,Integer> fileSizeMap;

    /**
     * urlList and fileList are parallel: the URL at index i is saved to the path at index i.
     * needDownList/needSaveList and localUrlList/localFileList are split from them and must stay
     * index-aligned the same way.
     */
    private List<String> urlList, needDownList, needSaveList, fileList, localUrlList, localFileList;
    /**
     * One list of clips per action whose merged file is missing; needMergeRoute holds the output
     * path at the same index, and indexMerge walks both together.
     */
    private List<List<EpVideo>> needMergeList;
    private List<String> needMergeRoute;
    /**
     * videoPlayList gets one entry per action of type 2 or 3; introduceVideoList gets one only
     * when that action has getR_d clips. indexPlay indexes both.
     */
    private List<VideoPlayInfo> introduceVideoList , videoPlayList;

    //休息倒计时
    private List<Integer> restList;
    /**
     * Keyed by the videoPlayList index that follows the rest, as a string, holding the rest length
     * in seconds; restList holds the same index as an Integer for the contains check in OVER_PLAY.
     */
    private Map<String,Integer> restTimeList;
    private RelativeLayout rlRestCountDown;
    private TextView tvCountdown;
    private ImageView ivSkip;
    private CountDownTimer restTimer;

    /**
     * One retriever is reused for every duration read, at startMerge and at GET_VIDEO_DURATION,
     * and is released in onDestroy.
     */
    private MediaMetadataRetriever retriever;
    /**
     * Sum in bytes of the fileSizeMap values, accumulated by computeFileSize and converted there
     * to megabytes.
     */
    private long fileLength = 0;
    private Api mApi = null;

    private PlayerController controller;
    private MediaPlayer videoPlayer;//视频播放器
    private MediaPlayer soundPlayer;//语音介绍播放器
    private MediaPlayer bgMusicPlayer;//背景音播放器
    /**
     * Plays the per-action voice clips at their rule times; indexSound keeps the last sample id it
     * started so pause and resume can target it.
     */
    private SoundPool soundPool;//音效播放器
    private int indexSound;//音效下标
    private FrameLayout flController, downLoadLayout;
    private SurfaceHolder holder;
    private GifImageView gifDefault;
    private TextView currentTime, tvGoOn, tvExit, tvActionName;
    private ImageView tvChangeSize , ivActionPic;
    private  LinearLayout lookDetailLayout;
    private RelativeLayout rlPausePlay;
    private SurfaceView videoSuf;
    /**
     * Set by the surface callbacks; onRestart re-registers the surface when it reads false here.
     */
    private boolean isSurfaceCreated = false;
    private int indexMerge = 0;//合并到哪一个
    private int indexPlay = 0;//播哪个；

    private int hours;
    private int minutes;
    private int seconds;
    /**
     * Grows by 1000 on each ALL_TIME tick; it feeds the elapsed-time label and is uploaded in
     * exitPlay as whole seconds.
     */
    private int curTime;  //当前播放总时间
    /**
     * Last position read in getCurPosition, in milliseconds of the current merged video; exitPlay
     * adds it to the finished actions' durations.
     */
    private int curVideoTime;//当前视频的播放总时间

    private Context mContext;
    private PowerManager.WakeLock mWakeLock;

    /**
     * mTimer/mTask drive the once-a-second ALL_TIME tick; changeTextTimer/changeTextTimerTask
     * drive the 3-2-1-go images shown while the countdown clip plays.
     */
    private TimerTask mTask, changeTextTimerTask;
    private Timer mTimer, changeTextTimer;
    private SoundPool tipSound; //提示音播放器
    private SoundPool didiSound; //滴滴声播放器
    /**
     * Maps count numbers 1 to 64 to the SoundPool sample ids that LOAD_TIPS loads from the
     * numbered files in pubRes.
     */
    private Map<Integer, Integer> tipSoundId; //声音资源id--->map
    private int didiSoundId; //滴滴声音

    private DBManager dbManager;
    private CommonDialog exitDialog;
    private DownloadProgressBar progressBar;
    private ImageView ivDownLoadPic;
    private TopSeekBar mTopBar;

    private int downLoadNum;//下载文件数量
    private Thread downLoadThread;
    /**
     * Per action, the merged video's length in milliseconds, filled in by GET_VIDEO_DURATION;
     * exitPlay and the top bar read it.
     */
    private Float[] videoMergeTimeList;//记录已合成视频长度，用来设置上面总进度条

    /**
     * Set when leaving the screen through onPause or the details button, so onRestart shows the
     * pause panel; onActivityResult clears it.
     */
    private boolean isShowPlay = true;
    private boolean isPause = false;//是否暂停过
    /**
     * Cleared while switching actions and set again when the intro's second voice clip ends;
     * getCurPosition starts rule voice clips only while it is true.
     */
    private boolean changeStatue = true;//判断是否合成好video

    //当前视频 右上角动画播放 的下标
    private int indexss = 0;
    //加载tips(下标) 是否已经播放完, 0未播放完、1只支持速度播放一遍、其他支持力量、速度
    private int isPlayOver = 0;
    /**
     * Last count number played, so one count is not played again by a later poll inside the same
     * one-second window.
     */
    private int noRepeat = 0;//避免重复播放tips

    //用来判断是否应该调取下载总数接口。
    private String pubDownLoadFile = "";
    /**
     * Chooses between UN_ZIP and LOAD_TIPS in startMerge; LOAD_TIPS is posted only after unzipping
     * finishes, because the tip files live in the unzipped pubRes folder.
     */
    private boolean needUnzip = true;//是否需要解压公共资源（第一次拿到数据必须解压，下次再进来就不一定了）
    /**
     * URL of the public resource zip from getR_u; getPubDownLoadNum reads the file name from it
     * after downloads finish.
     */
    private String zipPath;

    /**
     * onKeyDown treats Back as pause or exit only at 2; at any lower value Back cancels the
     * pending work and finishes.
     */
    private int downLoadState = 0;//0 初始、1 已下载(合成中)、2 已合成
    /**
     * Set by Back before playback is ready; startMerge, MERGE_VIDEO, DOWNLOAD_VIDEO and the
     * download loop check it so they stop starting new work.
     */
    private boolean outDownload = false;//是否已经退出

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        mContext = this;

        // Saves the day the session started under a per-user key; exitPlay reads it back and
        // uploads it as "date".
        int userid = LoginInfoSp.getInstance(VideoPlayActivity.this).getUserId();
        TrainInfoSp.getInstance().setTrainSpData("train_start_train_time_" + userid, TrainUtils.getCurrentDayTime() + "");

        // initData sets basePath and sends the first request, and initMediaPlayer creates the
        // controller and flController that recoveryPlayView and the listeners use later.
        initData();
        initMediaPlayer();
        initView();

        // Only creates the wake lock; onResume acquires it, and the CLOSE_WAKE message releases it
        // 10 seconds after onPause.
        keepWake();
    }

    private void keepWake() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            mWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        }
    }

    private void initData() {
        dbManager = DBManager.getInstance(mContext);
        needDownList = new ArrayList<>();//所有需要下载的文件
        needSaveList = new ArrayList<>();
        localUrlList = new ArrayList<>();
        localFileList = new ArrayList<>();
        urlList = new ArrayList<>();//所有服务器拿到的文件链接
        fileList = new ArrayList<>();//所有服务器拿到的文件
        response = new ArrayList<>();//服务器返回的所有数据

        videoUrl = new HashMap<>();   //video_d,合成时用；   url，videoDuration，fileSize(都是video)
        videoTime = new HashMap<>();
        fileSizeMap = new HashMap<>();

        introduceVideoList = new ArrayList<>();//正常播放列表
        videoPlayList = new ArrayList<>();//合并列表
        restList = new ArrayList<>();//类型为休息的下标集合
        restTimeList = new HashMap<>();//休息的下标，休息时间

        retriever = new MediaMetadataRetriever();//视频时长

        // Every download, merge and pubRes path is built from basePath, so it is set before
        // requestData can run.
        basePath = setMkdir(this);
        tipSoundId = new HashMap<>();

        pubDownLoadFile = PreferenceHelper.get(mContext, "health_train", "PUB_DOWNLOAD_FILE", pubDownLoadFile);

        id_2 = getIntent().getStringExtra("id");
        // The type defaults to 1 when the intent does not carry it; it is sent as "m_type" and
        // also keys the saved percentage.
        type = getIntent().getIntExtra("type", 1);
        className = getIntent().getStringExtra("class_name");
        userId = LoginInfoSp.getInstance(VideoPlayActivity.this).getUserId();
        // The session stops before any network call when 200 MB or less is free.
        if (checkFreeSpace()) {
            requestData(id_2, userId, type);
        } else {
            ToastUtils.showLongToast("磁盘空间不足");
            finish();
        }

    }

    /**
     * 剩余存储空间200M
     */
    public boolean checkFreeSpace() {
        // Usable bytes on external storage; the limit 200 * 1024 * 1024 is 209,715,200 bytes,
        // which still fits in an int.
        long usableSpace = Environment.getExternalStorageDirectory().getUsableSpace();
        Log.e(TAG, " 可用大小:" + (usableSpace / 1024) / 1024);
        if (usableSpace > 200 * 1024 * 1024) {
            return true;
        }
        return false;
    }

    private String basePath;
    /**
     * Builds the local path for every remote file in the plan and appends URL and path to the
     * parallel lists. A null list from the server stops the chain here, leaving the loading screen
     * up.
     */
    private void requestData(String id_2, int userId, int type) {
        mApi = new ApiImpl();
        Map<String, Object> reqMap = HttpReqParaCommon.getBasePhpRequest(this);
        reqMap.put("userid", userId);
        reqMap.put("m_id", id_2);
        reqMap.put("m_type", type);
        mApi.getVideoData(new CallBack<List<VideoInfo>>(mContext) {
            @Override
            public void onNext(List<VideoInfo> videoInfos) {
                super.onNext(videoInfos);
                if (videoInfos != null){
                    for (int i = 0; i < videoInfos.size(); i++) {
                        VideoInfo info = videoInfos.get(i);
                        response.add(info);

                        if (info.getA_p() != null) {
                            String[] split = info.getA_p().split("/");
                            // Local name is getA_d plus "a_p_" plus the last URL segment, e.g.
                            // getA_d "12" and ".../x/pic.png" give download/12a_p_pic.png.
                            // mergeRule rebuilds this same name, so the two must change together.
                            String url = setPath(mContext, basePath + File.separator + "download") + File.separator + info.getA_d() + "a_p_" + split[split.length - 1];
                            fileList.add(url);
                            urlList.add(info.getA_p());
                        }

                        if (info.getA_u() != null) {
                            String[] split = info.getA_u().split("/");
                            // Unlike the picture, no underscore follows "a_u", so "12" and
                            // ".../v.mp3" give 12a_uv.mp3; mergeRule builds the identical string.
                            String url = setPath(mContext, basePath + File.separator + "download") + File.separator  + info.getA_d() + "a_u" + split[split.length - 1];
                            fileList.add(url);
                            urlList.add(info.getA_u());

                            fileSizeMap.put(info.getA_u(), info.getR_size());
                        }

                        if (info.getR_d() != null && info.getR_d().size() > 0) {
                            for (VideoInfo.RDBean rdBean : info.getR_d()) {
                                // Clips are named only by getV_d, so the same clip used by two
                                // actions maps to one local path; selectUnDownList drops such
                                // repeated saves.
                                String videoUrl = setPath(mContext, basePath + File.separator + "download") + File.separator + rdBean.getV_d() + ".mp4";
                                fileList.add(videoUrl);
                                urlList.add(rdBean.getV_u());

                                // The outer class is named because the local String videoUrl hides
                                // the field inside this loop.
                                VideoPlayActivity.this.videoUrl.put(rdBean.getV_d(), videoUrl);
                                fileSizeMap.put(rdBean.getV_u(), rdBean.getV_size());
                            }
                        }
                        if (info.getAu_f() != null && info.getAu_f().size() > 0) {
                            for (VideoInfo.AuFBean auFBean : info.getAu_f()) {
                                String audioUrl = setPath(mContext, basePath + File.separator + "download") + File.separator  + auFBean.getAu_d() + ".mp3";
                                fileList.add(audioUrl);
                                urlList.add(auFBean.getAu_u());

                                fileSizeMap.put(auFBean.getAu_u(), auFBean.getAu_size());
                            }
                        }
                    }
                    // Public resources are requested only after the whole plan is parsed, because
                    // their onComplete builds the download list from fileList.
                    getPublicRes(userId);

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mlog.error("资源错误 getVideoData");
                finish();
            }
        }, reqMap);
    }

    /**
     * Asks the server whether the shared resource zip must be downloaded. When pub_res.zip is
     * missing, the version string is blanked before sending; when it exists, unzipping is skipped
     * unless the reply asks for a new download.
     */
    private void getPublicRes(int userId) {
        String path = basePath + File.separator + "pub_res.zip";
        if (!FileUtil.FileIsExist(path)) {
            pubDownLoadFile = "";
        } else {
            needUnzip = false;
        }
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("userid", userId);
        map.put("r_v", pubDownLoadFile);

        mApi.getPubResources(new CallBack<PubResInfo>(mContext) {
            @Override
            public void onNext(PubResInfo pubResInfo) {
                super.onNext(pubResInfo);
                // The zip URL is kept even when no download is requested, since getPubDownLoadNum
                // reads it after the other downloads finish.
                zipPath = pubResInfo.getResultDic().getR_u();

                // A getR_d of "1" queues the zip first, before selectUnDownList appends the plan
                // files, and needSaveList gets its path at the same index.
                if ("1".equals(pubResInfo.getResultDic().getR_d())) {
                    needUnzip = true;//需要保存、解压文件
                    needDownList.add(zipPath);
                    needSaveList.add(path);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Splits files into missing and present, then downloads when anything is missing
                // or goes straight to merging.
                selectUnDownList(fileList);

                if (needDownList.size() > 0) {
                    //先下载公共资源文件
                    Log.e(TAG, "下载公共资源接口之后");
                    mHandler.sendEmptyMessage(DOWNLOAD_VIDEO);
                } else {
                    //必须在解压播放tip列表之后开始
                    startMerge();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mlog.error("资源错误 getPubResources");
                finish();
            }

        }, map);
    }

    //调一下接口，拿一下下载多少资源。 路径在zipPath
    private void getPubDownLoadNum(String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String downLoadFileName = VideoPlayActivity.getDownLoadFileName(path);
                if (!TextUtils.isEmpty(downLoadFileName)) {
                    pubDownLoadFile = downLoadFileName.substring(0, downLoadFileName.indexOf(".zip"));
                }
                //存起来，下次调取。
                PreferenceHelper.put(mContext, "health_train", "PUB_DOWNLOAD_FILE", pubDownLoadFile);
            }
        }).start();
    }

    //从url中获取文件名字
    public static String getDownLoadFileName(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return "";
        }
        String filename = "";
        try {
            URL url = new URL(urlString);
            URLConnection conn = url.openConnection();
            if (conn == null) {
                return null;
            }
            Map<String, List<String>> hf = conn.getHeaderFields();
            if (hf == null) {
                return null;
            }
            boolean find = false;
            Set<String> skeys = hf.keySet();
            if (skeys == null) {
                return null;
            }
            for (String s : skeys) {
                List<String> values = hf.get(s);
                for (String value : values) {
                    String result;
                    try {
                        result = new String(value.getBytes("ISO-8859-1"), "GBK");
                        int location = result.indexOf("filename");
                        if (location >= 0) {
                            result = result.substring(location + "filename".length());
                            filename = result.substring(result.indexOf("=") + 1);
                            find = true;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                if (find) {
                    break;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (filename == null || "".equals(filename)) {
            filename = urlString.substring(urlString.lastIndexOf("/") + 1);
        }
        return filename;
    }

    /**
     * 闪烁的View
     */
    private void playAnimator() {
        // Fades the countdown image from 0.8 to fully transparent over one second, matching the
        // one-second tick of both countdowns.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvChangeSize, "alpha", 0.8f, 0.0f);
        animator.setDuration(1000);
        animator.start();
    }

    private void initView() {
        mTopBar = findViewById(R.id.top_bar);
        currentTime = findViewById(R.id.time_current);
        tvChangeSize = findViewById(R.id.tv_change_size);

        downLoadLayout = findViewById(R.id.layout_download);
        progressBar = findViewById(R.id.pd_download);
        ivDownLoadPic = findViewById(R.id.iv_download_pic);
        gifDefault = findViewById(R.id.gif_default);

        rlPausePlay = findViewById(R.id.fl_pause);

        lookDetailLayout = findViewById(R.id.ll_look_detail);
        tvGoOn = findViewById(R.id.tv_go_on);
        tvExit = findViewById(R.id.tv_exit);
        ivActionPic = findViewById(R.id.iv_action_pics);
        tvActionName = findViewById(R.id.tv_action_name);
        // Opens the details screen for the current action; the same request code is handled in
        // onActivityResult to resume playback.
        lookDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPlay = true;
                Intent intent = new Intent(mContext, TrainDetailsActivity.class);
                intent.putExtra("videoId", videoPlayList.get(indexPlay).getVideoId());
                intent.putExtra("actionName", videoPlayList.get(indexPlay).getActionName());
                intent.putExtra("introduceVideo", videoPlayList.get(indexPlay).getVideoUrl());
                startActivityForResult(intent, LOOK_DETAILS);
            }
        });
        tvGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 1 resumes the controller's progress instead of resetting it. The 3-2-1
                // ticker is restarted here because playPause cancels it while the countdown clip
                // (isPlayOver 1) is playing.
                recoveryPlayView(1);

                if (changeTextTimer == null && isPlayOver == 1) {
                    changeTextTimer = new Timer();
                    changeTextTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (indexss <= 3) {
                                mHandler.sendEmptyMessage(CHANGE_TEXT);
                            }
                        }
                    };
                    changeTextTimer.schedule(changeTextTimerTask, 0, 1000);
                }

                controller.doPauseResume();
                controller.show();
            }
        });
        // In this dialog the cancel callback is the one that uploads progress and leaves; the
        // confirm callback only closes the dialog.
        exitDialog = new CommonDialog(mContext, "backPlay");
        exitDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                exitPlay();

                exitDialog.dismiss();
            }

            @Override
            public void confirmListener(String s) {
                exitDialog.dismiss();
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });
        rlRestCountDown = findViewById(R.id.rl_rest_countdown);
        tvCountdown = findViewById(R.id.tv_countdown);
        ivSkip = findViewById(R.id.iv_skip);
        // Skips the rest countdown: stops the 3-2-1 ticker, resets the progress bar with mode 2,
        // moves to the next action and cancels the countdown so onFinish does not advance a second
        // time.
        ivSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeTextTimer != null) {
                    changeTextTimer.cancel();
                    changeTextTimer = null;
                }

                recoveryPlayView(2);
                playNextVideo();
                restTimer.cancel();
            }
        });

        createSurface();

    }

    private void createSurface() {
        videoSuf = findViewById(R.id.controll_surfaceView);
        // Keeps the video surface below the window, so the controller and overlay views stay
        // visible on top.
        videoSuf.setZOrderOnTop(false);
        holder = videoSuf.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the player when its surface goes away, since it can no longer draw;
                // onRestart re-registers the callback when this flag is false.
                isSurfaceCreated = false;
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    videoPlayer.stop();
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                isSurfaceCreated = true;
                videoPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }
        });
    }

    /**
     * Works out how far the session got and uploads it. Percent is the finished actions' merged
     * lengths plus the current position over the total. For example, lengths 60000 and 40000 at
     * indexPlay 1 with curVideoTime 10000 give (60000+10000)/100000*100 = 70. The value is capped
     * at 100, saved per type, and sent with the elapsed seconds; the screen closes only on a
     * successful upload.
     */
    private void exitPlay() {
        //统计训练时长
        float allTime = 0;
        for (int i = 0; videoMergeTimeList != null && i < indexPlay; i++) {
            allTime += videoMergeTimeList[i];
        }
        float allTimeList = 0;
        for (int i = 0; videoMergeTimeList != null && i < videoMergeTimeList.length; i++) {
            allTimeList += videoMergeTimeList[i];
        }

        int finishBaifenbi = 0;
        float curAllTime = allTime + curVideoTime;
        if (curAllTime != 0 && allTimeList != 0) {
            finishBaifenbi = (int) (curAllTime / allTimeList * 100);
        }
        PreferenceHelper.put(mContext, "health_train", "train_percent_" + type, Math.min(finishBaifenbi, 100));

        String date = TrainInfoSp.getInstance().getTrainSpData("train_start_train_time_" + userId, "");
        Map<String, Object> reqMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        reqMap.put("userid", userId);
        reqMap.put("m_id", id_2);
        reqMap.put("m_type", type);
        reqMap.put("m_p", Math.min(finishBaifenbi, 100));
        reqMap.put("date", date);
        reqMap.put("m_len", curTime / 1000);
        mApi.uploadProgress(new BaseCallBack<PubResInfo>(mContext) {
            @Override
            public void onSuccess(PubResInfo data) {
                finish();
            }
        }, reqMap);
    }

    /**
     * Prepares playback after all downloads. It first posts unzip or tip loading. It then reads
     * every clip's length, builds the merge lists through mergeRule, and starts the first merge,
     * or jumps to GET_VIDEO_DURATION when every merged file already exists.
     */
    private void startMerge() {
        //退出时 不允许开启合成视频，有重复。
        if (outDownload) return;

        if (needUnzip) {
            mHandler.sendEmptyMessage(UN_ZIP);
        } else {
            //加载提示音
            mHandler.sendEmptyMessage(LOAD_TIPS);
        }

        //拿到下载好的视频  时长
        Set<Map.Entry<String, String>> entries = videoUrl.entrySet();
        // Lengths must be known before mergeRule runs, because it reads videoTime for repeat
        // counts and audio timing.
        for (Map.Entry<String, String> entry : entries) {
            int videoDuration = getVideoDuration(retriever, entry.getValue());
            videoTime.put(entry.getKey(), videoDuration);
            LogUtils.e("entry.getKey():" + entry.getKey() + "  videoDuration:" + videoDuration);
        }

        needMergeList = new ArrayList<>();
        needMergeRoute = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            List<EpVideo> epVideos = mergeRule(i, response.get(i));
            if (epVideos.size() > 0) {
                needMergeList.add(epVideos);
            }
        }

        LogUtils.e("需要合成视频的数量：" + needMergeList.size());

        if (needMergeList.size() > 0 && !outDownload) {
            progressBar.setMergeText("正在为您合成资源，请稍等");
            downLoadState = 1;//已下载
            // Merges run one at a time: each success posts MERGE_VIDEO for the next index until
            // the last, which posts GET_VIDEO_DURATION.
            mergeVideo(mContext, needMergeList.get(0), needMergeRoute.get(0));
        } else {
            mHandler.sendEmptyMessage(GET_VIDEO_DURATION);
        }
    }

    /**
     * Returns the length in milliseconds rounded down to whole seconds, e.g. 12345 becomes 12000;
     * it returns 0 when the file cannot be read or has no duration.
     */
    private int getVideoDuration(MediaMetadataRetriever retriever, String url) {
        int videoDuration = 0;
        try {
            retriever.setDataSource(url);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            //获取视频时长，不满一秒的部分舍去
            if (duration != null) {
                videoDuration = Integer.parseInt(duration);
                videoDuration = videoDuration / 1000 * 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoDuration;
    }

    //pos [ 一整套动作的意思 ]
    private List<EpVideo> mergeRule(int pos, VideoInfo info) {
        int actionType = info.getA_f();
        LogUtils.e("mergeRule  pos: " + pos);
        List<EpVideo> videoList = new ArrayList<>();
        switch (actionType) {
            case 1:
                // The rest is keyed by the index the next action will take, so after action i ends
                // OVER_PLAY looks for i + 1. getA_t is in seconds, since the countdown multiplies
                // it by 1000.
                restList.add(videoPlayList.size());//休息的下标，休息时间
                int time = Integer.parseInt(info.getA_t());
                restTimeList.put(videoPlayList.size() + "", time);
                break;

            case 2:
                List<Integer> timeList = new ArrayList<>();
                VideoPlayInfo videoPlayInfo_2 = new VideoPlayInfo();
                videoPlayInfo_2.setActionName(info.getA_n());
                String[] split_2 = info.getA_p().split("/");
                String a_p_2 = basePath + File.separator + "download" + File.separator + info.getA_d() + "a_p_" + split_2[split_2.length - 1];
                String[] split_22 = info.getA_u().split("/");
                String audioUrl_2 = basePath + File.separator + "download" + File.separator + info.getA_d() + "a_u" + split_22[split_22.length - 1];
                videoPlayInfo_2.setActionPic(a_p_2);
                videoPlayInfo_2.setVideoId(info.getA_d());
                videoPlayInfo_2.setActionType(info.getA_f());
                // For type 2, each clip is repeated getV_r_i times, and allTimes sums getV_a_c *
                // getV_r_i over clips. For example, clips with (2, 5) and (3, 4) give allTimes 22
                // and a merge of 5 copies plus 4 copies. GET_VIDEO_DURATION later divides the
                // merged length by allTimes to get the gap between counts.
                if (info.getR_d().size() > 0) {
                    int allTimes = 0;
                    // Merged output is merge/<getA_d>_merge.mp4; when it already exists no clips
                    // or route are added, and the file is reused as is.
                    String videoUrlMerge_2 = setPath(mContext, basePath + File.separator + "merge") + File.separator + info.getA_d() + "_merge.mp4";
                    videoPlayInfo_2.setVideoMergeUrl(videoUrlMerge_2);
                    // The first clip also serves as the intro video and as the clip shown on the
                    // details screen.
                    videoPlayInfo_2.setVideoUrl(basePath + File.separator + "download" + File.separator + info.getR_d().get(0).getV_d() + ".mp4");
                    for (VideoInfo.RDBean rdBean : info.getR_d()) {
                        int duration_2 = videoTime.get(rdBean.getV_d());
                        timeList.add(duration_2);
                        allTimes += Integer.parseInt(rdBean.getV_a_c()) * Integer.parseInt(rdBean.getV_r_i());
                        videoPlayInfo_2.setAllTimes(allTimes);

                        if (!FileUtil.FileIsExist(videoUrlMerge_2)) {
                            String videoUrl_2 = basePath + File.separator + "download" + File.separator + rdBean.getV_d() + ".mp4";
                            if (rdBean.getV_r_i() != null) {
                                int v_r_i = Integer.parseInt(rdBean.getV_r_i());
                                for (int i = 0; i < v_r_i; i++) {
                                    videoList.add(new EpVideo(videoUrl_2));
                                    LogUtils.e("2_v_u: " + videoUrl_2);
                                }
                            }
                        }
                    }
                    if (!FileUtil.FileIsExist(videoUrlMerge_2)) {
                        needMergeRoute.add(videoUrlMerge_2);
                    }
                }
                // For a rule, getAu_i is the 1-based clip number. Its time is that clip's length
                // times (getAu_r_i - 1), plus getAu_s_t seconds. For example, a 4000 ms clip with
                // getAu_r_i 3 and getAu_s_t 2 gives 4000*2 + 2000 = 10000 ms. With no getAu_r_i
                // only the seconds count, and a time of 0 is never played.
                if (info.getAu_f().size() > 0) {
                    List<VideoPlayInfo.AudioPlayRule> list = new ArrayList<>();
                    for (VideoInfo.AuFBean auFBean : info.getAu_f()) {
                        VideoPlayInfo.AudioPlayRule rule = new VideoPlayInfo.AudioPlayRule();
                        String audeoUrl = basePath + File.separator + "download" + File.separator + auFBean.getAu_d() + ".mp3";
                        for (int i = 0; i < timeList.size(); i++) {
                            if (auFBean.getAu_i().equals((i + 1) + "")) {
                                int playTime;
                                if (!TextUtils.isEmpty(auFBean.getAu_r_i())) {
                                    if (!TextUtils.isEmpty(auFBean.getAu_s_t())) {
                                        playTime = timeList.get(i) * (Integer.parseInt(auFBean.getAu_r_i()) - 1) + Integer.parseInt(auFBean.getAu_s_t()) * 1000;
                                    } else {
                                        playTime = timeList.get(i) * (Integer.parseInt(auFBean.getAu_r_i()) - 1);
                                    }
                                } else {
                                    playTime = !TextUtils.isEmpty(auFBean.getAu_s_t()) ? (Integer.parseInt(auFBean.getAu_s_t()) * 1000) : 0;
                                }
                                rule.setPlayTime(playTime);
                            }
                        }
                        rule.setAudeoUrl(audeoUrl);
                        list.add(rule);
                    }
                    videoPlayInfo_2.setAudioPlayRules(list);
                }
                videoPlayList.add(videoPlayInfo_2);

                // The intro pairs the first clip with the action voice file named from getA_u; it
                // is added only when the action has clips.
                VideoPlayInfo videoPlayInfo_222 = new VideoPlayInfo();
                if (info.getR_d().size() > 0) {
                    videoPlayInfo_222.setVideoUrl(basePath + File.separator + "download" + File.separator + info.getR_d().get(0).getV_d() + ".mp4");
                    videoPlayInfo_222.setAudeoUrl(audioUrl_2);
                    introduceVideoList.add(videoPlayInfo_222);
                }
                break;

            case 3:
                VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
                videoPlayInfo.setActionName(info.getA_n());
                String[] split = info.getA_p().split("/");
                String a_p = basePath + File.separator + "download" + File.separator + info.getA_d() + "a_p_" + split[split.length - 1];
                String[] split2 = info.getA_u().split("/");
                String audioUrl = basePath + File.separator + "download" + File.separator + info.getA_d() + "a_u" + split2[split2.length - 1];


                videoPlayInfo.setActionPic(a_p);
                String videoUrlMerge = setPath(mContext, basePath + File.separator + "merge") + File.separator + info.getA_d() + "_merge.mp4";
                videoPlayInfo.setVideoMergeUrl(videoUrlMerge);
                videoPlayInfo.setVideoUrl(info.getR_d().size() > 0 ? basePath + File.separator + "download" + File.separator + info.getR_d().get(0).getV_d() + ".mp4" : "");
                videoPlayInfo.setVideoId(info.getA_d());
                videoPlayInfo.setActionType(info.getA_f());

                // For type 3, getV_r_i is a length in seconds and the clip is repeated to fill it.
                // For example, 30 seconds over a 7000 ms clip gives 30000/7000 = 4 copies, with at
                // least 1. A clip of length 0 or a length of 0 adds nothing.
                for (int i = 0; i < info.getR_d().size(); i++) {
                    if (!FileUtil.FileIsExist(videoUrlMerge)) {
                        String videoUrl = basePath + File.separator + "download" + File.separator + info.getR_d().get(i).getV_d() + ".mp4";
                        int duration = videoTime.get(info.getR_d().get(i).getV_d());
                        int actionDuration = Integer.parseInt(info.getR_d().get(i).getV_r_i()) * 1000;
                        if (duration != 0 && actionDuration != 0) {
                            int num = actionDuration / duration;
                            if (num == 0) num = 1;
                            LogUtils.e("actionDuration:" + actionDuration + "   videoDuration:" + duration + "  次数 num: " + num);
                            for (int j = 0; j < num; j++) {
                                videoList.add(new EpVideo(videoUrl));
                                LogUtils.e("3_v_u: " + videoUrl);
                            }
                        }
                    }
                }

                // A route is added only when clips were collected, keeping routes aligned with the
                // non-empty lists in needMergeList.
                if (!FileUtil.FileIsExist(videoUrlMerge) && videoList.size() > 0) {
                    needMergeRoute.add(videoUrlMerge);
                }

                if (info.getAu_f().size() > 0) {
                    List<VideoPlayInfo.AudioPlayRule> list = new ArrayList<>();
                    for (VideoInfo.AuFBean auFBean : info.getAu_f()) {
                        VideoPlayInfo.AudioPlayRule rule = new VideoPlayInfo.AudioPlayRule();
                        String audeoUrl = basePath + File.separator + "download" + File.separator + auFBean.getAu_d() + ".mp3";

                        // After the loop this holds the length of the last clip in getR_d; type 3
                        // rules use it and ignore getAu_i.
                        int videoLen_3 = 0;
                        for (int i = 0; i < info.getR_d().size(); i++) {
                            videoLen_3 = videoTime.get(info.getR_d().get(i).getV_d());
                        }
                        int playTime;
                        if (!TextUtils.isEmpty(auFBean.getAu_r_i())) {
                            if (!TextUtils.isEmpty(auFBean.getAu_s_t())) {
                                playTime = (videoLen_3 * (Integer.parseInt(auFBean.getAu_r_i()) - 1)) + Integer.parseInt(auFBean.getAu_s_t()) * 1000;
                            } else {
                                playTime = videoLen_3 * (Integer.parseInt(auFBean.getAu_r_i()) - 1);
                            }
                        } else {
                            playTime = !TextUtils.isEmpty(auFBean.getAu_s_t()) ? (Integer.parseInt(auFBean.getAu_s_t()) * 1000) : 0;
                        }
                        rule.setPlayTime(playTime);
                        rule.setAudeoUrl(audeoUrl);
                        list.add(rule);
                    }
                    videoPlayInfo.setAudioPlayRules(list);
                }

                // Type 3 items tick once a second for the didi and the final 5-4-3-2-1;
                // GET_VIDEO_DURATION recomputes tips only for type 2.
                videoPlayInfo.setTips(1000);//默认1秒
                videoPlayList.add(videoPlayInfo);

                VideoPlayInfo videoPlayInfo3 = new VideoPlayInfo();
                if (info.getR_d().size() > 0) {
                    videoPlayInfo3.setVideoUrl(basePath + File.separator + "download" + File.separator + info.getR_d().get(0).getV_d() + ".mp4");

                    videoPlayInfo3.setAudeoUrl(audioUrl);
                    introduceVideoList.add(videoPlayInfo3);
                }
                break;
        }
        return videoList;
    }

    /**
     * Shows the controller layer and hides download, rest and pause panels. Mode 1 resumes the
     * controller's progress and any other mode resets it; it then re-binds the controls and the
     * title, falling back to a fixed name when the play list is empty.
     */
    private void recoveryPlayView(int type) {
        Log.e(TAG, "恢复播放页面");
        flController.setVisibility(View.VISIBLE);
        downLoadLayout.setVisibility(View.GONE);
        rlRestCountDown.setVisibility(View.GONE);
        rlPausePlay.setVisibility(View.GONE);
        isPause = false;
        controller.setAnchorView(flController);
        if (type == 1) {
            controller.recoveryPlay();
        } else {
            controller.rollBack();//重置进度条
        }
        controller.setMediaPlayer(mPlayerController);
        String actionName = videoPlayList.size() != 0 ? videoPlayList.get(indexPlay).getActionName() : "上肢力量训练";
        controller.setActionName(indexPlay, videoPlayList.size(), actionName);
        showControlBtn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All three players are paused only when videoPlayer exists; isShowPlay makes onRestart
        // show the pause panel on return.
        if (videoPlayer != null) {
            videoPlayer.pause();
            isShowPlay = true;
            if (soundPlayer.isPlaying()) {
                soundPlayer.pause();
            }
            if (bgMusicPlayer.isPlaying()) {
                bgMusicPlayer.pause();
            }
        }
        // The wake lock is released 10 seconds later through the handler instead of right away.
        mHandler.sendEmptyMessageDelayed(CLOSE_WAKE, 10 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //surface 已销毁时重新创建
        if (!isSurfaceCreated) {
            createSurface();
        }
        if (isShowPlay) {
            mPlayerController.playPause();
        }
    }

    /**
     * Called when returning from the details screen. It restarts the 3-2-1 ticker if the countdown
     * clip was playing. For LOOK_DETAILS it resumes playback after 800 ms on a Timer thread,
     * restarting the voice only while the intro stage is active.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isShowPlay = false;

        if (changeTextTimer == null && isPlayOver == 1) {
            changeTextTimer = new Timer();
            changeTextTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (indexss <= 3) {
                        mHandler.sendEmptyMessage(CHANGE_TEXT);
                    }
                }
            };
            changeTextTimer.schedule(changeTextTimerTask, 0, 1000);
        }

        if (requestCode == LOOK_DETAILS) {
            recoveryPlayView(1);
            if (videoPlayer != null && !videoPlayer.isPlaying()) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        videoPlayer.start();
                        if (isPlayOver < 2) {
                            soundPlayer.start();
                        }
                        bgMusicPlayer.start();

                        startTimer();
                        controller.show();
                    }
                }, 800);
            }
        }
    }


    /**
     * Creates three MediaPlayers, for video, intro voice and looping background music, and three
     * SoundPools, for rule voice clips, count tips and the didi. Video and voice players get the
     * prepared and completion listeners that drive the intro-to-merged flow.
     */
    private void initMediaPlayer() {
        soundPlayer = new MediaPlayer();
        soundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        videoPlayer = new MediaPlayer();
        videoPlayer.setOnBufferingUpdateListener(this);
        videoPlayer.setOnPreparedListener(videoPreparListener);
        soundPlayer.setOnPreparedListener(audioPreparListener);
        videoPlayer.setOnCompletionListener(videoCompletionListener);
        soundPlayer.setOnCompletionListener(audioCompletionListener);
        videoPlayer.setOnErrorListener(this);

        controller = new PlayerController(mContext);
        flController = findViewById(R.id.fl_controller);

        bgMusicPlayer = new MediaPlayer();
        bgMusicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        bgMusicPlayer.setLooping(true);
        bgMusicPlayer.setOnPreparedListener(bgPreparListener);
        soundPool = new SoundPool.Builder()
                .setMaxStreams(100)//设置同时播放音频的最大限制
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build();
        //提示音, 播放器
        tipSound = new SoundPool.Builder()
                .setMaxStreams(100)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build();
        //滴滴声, 播放器
        didiSound = new SoundPool.Builder()
                .setMaxStreams(100)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build();

        // SoundPool.load is asynchronous, so a sample is played from this callback, one second
        // after loading ends, rather than right after load.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //加载完成一秒后再播放
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //sampleId : 每次播放声音的id
                        indexSound = sampleId;
                        // The arguments are sample, left and right volume 1, priority 1, no loop,
                        // and normal speed; the id is saved first so pause and resume target this
                        // sound.
                        soundPool.play(sampleId, 1, 1, 1, 0, 1);
                        timer.cancel();
                    }
                }, 1000);
            }
        });

    }

    //播放音频
    private void playAudio(String url) {
        // Each call loads the file as a new sample; playback then follows from the load-complete
        // listener.
        soundPool.load(url, 1);
    }

    //播放计数提示音
    private void playTips(int i) {
        // i is a count number from 1 to 64, matching the files loaded in LOAD_TIPS.
        tipSound.play(tipSoundId.get(i), 1f, 1f, 1, 0, 1);
    }

    //播放滴滴音
    private void playDidi() {
        didiSound.play(didiSoundId, 1f, 1f, 1, 0, 1);
    }

    /**
     * PlayerController calls this to control playback and to poll position. The poll also fires
     * counts, countdowns and rule voice clips during the merged stage.
     */
    private PlayerController.ControlOper mPlayerController = new PlayerController.ControlOper() {
        @Override
        public void start() {
            if (!videoPlayer.isPlaying()) {
                videoPlayer.start();
                // The intro voice resumes only before the merged stage; after that soundPlayer has
                // been reset.
                if (isPlayOver < 2) {
                    soundPlayer.start();
                }
                bgMusicPlayer.start();
                soundPool.resume(indexSound);
                startTimer();
            }
        }

        @Override
        public void pause() {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
                bgMusicPlayer.pause();
                soundPool.pause(indexSound);
            }
            if (soundPlayer.isPlaying()) {
                soundPlayer.pause();
            }
        }

        @Override
        public int getDuration() {
            return videoPlayer.getDuration();
        }

        @Override
        public int getCurPosition() {
            int curPosition = 0;
            // Timing work runs only while the merged video plays and the pause panel is hidden;
            // otherwise 0 is returned.
            if (videoPlayer.isPlaying() && isPlayOver>=2 && !isPause) {
                curPosition = videoPlayer.getCurrentPosition();
                // Work is done at most once per 300 ms of playback, since curVideoTime is updated
                // on every playing poll.
                if (curPosition - curVideoTime >= 300) {
                    mTopBar.setProgressContent(curPosition, indexPlay);
                    int tips = videoPlayList.get(indexPlay).getTips();

                    // A count fires in the first 999 ms of each tips-long interval. For example,
                    // tips 2500 at position 5300 gives 5300 % 2500 = 300, so oneTipTime is 2 and
                    // type 2 plays count 3. noRepeat stops count 3 repeating in that window, and
                    // counts stop after 64.
                    if (curPosition != 0 && tips != 0 && curPosition % tips <= 999) {
                        int oneTipTime = curPosition > 0 ? (curPosition / tips) : 0;
                        if (videoPlayList.get(indexPlay).getActionType() == 2 && oneTipTime < 64 && oneTipTime != noRepeat) {
                            playTips(oneTipTime + 1);
                        } else if (videoPlayList.get(indexPlay).getActionType() == 3) {
                            playDidi();
                            // For type 3 the remaining time picks the last five seconds' number.
                            // For example, a 60000 ms video at 56200 leaves 3800, which plays 4
                            // and shows icon_cd4.
                            int countTime = videoPlayer.getDuration() - curPosition;

                            if (countTime > 4000 && countTime <= 5000) {
                                playTips(5);
                                tvChangeSize.setVisibility(View.VISIBLE);
                                tvChangeSize.setImageResource(R.drawable.icon_cd5);
                                playAnimator();
                            } else if (countTime > 3000 && countTime <= 4000) {
                                playTips(4);
                                tvChangeSize.setVisibility(View.VISIBLE);
                                tvChangeSize.setImageResource(R.drawable.icon_cd4);
                                playAnimator();
                            } else if (countTime > 2000 && countTime <= 3000) {
                                playTips(3);
                                tvChangeSize.setVisibility(View.VISIBLE);
                                tvChangeSize.setImageResource(R.drawable.icon_cd3);
                                playAnimator();
                            } else if (countTime > 1000 && countTime <= 2000) {
                                playTips(2);
                                tvChangeSize.setVisibility(View.VISIBLE);
                                tvChangeSize.setImageResource(R.drawable.icon_cd2);
                                playAnimator();
                            } else if (countTime >= 0 && countTime <= 1000) {
                                playTips(1);
                                tvChangeSize.setVisibility(View.VISIBLE);
                                tvChangeSize.setImageResource(R.drawable.icon_cd1);
                                playAnimator();
                            }
                        }
                        noRepeat = oneTipTime;
                    }

                    //播放音频
                    for (int i = 0; i < videoPlayList.get(indexPlay).getAudioPlayRules().size(); i++) {
                        VideoPlayInfo.AudioPlayRule rule = videoPlayList.get(indexPlay).getAudioPlayRules().get(i);
                        // A rule fires when the position falls in [playTime - 1, playTime + 998],
                        // e.g. playTime 10000 covers 9999 to 10998; rules with playTime 0 are
                        // skipped by the loadTime != 0 check.
                        int loadTime = rule.getPlayTime() > 0 ? (rule.getPlayTime() - 1) : 0;
                        if (loadTime <= curPosition && curPosition <= loadTime + 999 && loadTime != 0 && changeStatue) {
                            playAudio(rule.getAudeoUrl());
                            Log.e(TAG, " 播放 音频  loadTime = " + loadTime);
                        }
                    }
                }
                curVideoTime = curPosition;
            }
            return curPosition;
        }

        @Override
        public boolean isPlaying() {
            return null != videoPlayer ? videoPlayer.isPlaying() : false;
        }

        @Override
        public boolean canPause() {
            return true;
        }

        // Shows the pause panel with the action picture and an "n/total name" title. The 3-2-1
        // ticker is cancelled only while it is still counting (indexss < 4); tvGoOn or
        // onActivityResult restarts it.
        @Override
        public void playPause() {
            flController.setVisibility(View.GONE);
            rlPausePlay.setVisibility(View.VISIBLE);
            isPause = true;
            if (controller != null) {
                showControlBtn();
                if (videoPlayList.size() > 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(videoPlayList.get(indexPlay).getActionPic());
                    ivActionPic.setImageBitmap(bitmap);
                    String actionName = videoPlayList.get(indexPlay).getActionName();
                    tvActionName.setText((indexPlay + 1) + "/" + videoPlayList.size() + "   " + actionName);
                    controller.setPauseView(rlPausePlay);
                    //如果点了继续训练，index就小于4了，这是同一个页面，不能取消。
                    if (changeTextTimer != null && indexss < 4) {
                        changeTextTimer.cancel();
                        changeTextTimer = null;
                    }
                }
            }
        }

        @Override
        public void playNext() {
            // Ignored on the last item. The next item starts again from its intro stage, and rule
            // voices stay silent until its second voice clip ends.
            if (indexPlay < videoPlayList.size() - 1) {

                isPlayOver = 0;//把右上角动画播放置为初始状态
                indexPlay++;
                mTopBar.setProgressContent(0, indexPlay);
                controller.show();
                if (changeTextTimer != null) {
                    changeTextTimer.cancel();
                    changeTextTimer = null;
                }
                changeStatue = false;//切换video时为false
                soundPool.pause(indexSound);
                tvChangeSize.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(START_PLAY_VIDEO);
            }
        }

        @Override
        public void playPrev() {
            // Mirror of playNext, ignored on the first item.
            if (indexPlay > 0) {

                isPlayOver = 0;//把右上角动画播放置为初始状态
                indexPlay--;
                mTopBar.setProgressContent(0, indexPlay);
                controller.show();
                if (changeTextTimer != null) {
                    changeTextTimer.cancel();
                    changeTextTimer = null;
                }
                changeStatue = false;//切换video时为false
                soundPool.pause(indexSound);
                tvChangeSize.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(START_PLAY_VIDEO);
            }
        }

        @Override
        public void lookDetails() {
            if (changeTextTimer != null) {
                changeTextTimer.cancel();
                changeTextTimer = null;
            }
            Intent intent = new Intent(mContext, TrainDetailsActivity.class);
            intent.putExtra("videoId", videoPlayList.get(indexPlay).getVideoId());
            intent.putExtra("actionName", videoPlayList.get(indexPlay).getActionName());
            intent.putExtra("introduceVideo", videoPlayList.get(indexPlay).getVideoUrl());
            startActivityForResult(intent, LOOK_DETAILS);
        }
    };

    @Override
    protected void onDestroy() {
        // The controller is unbound first, then every player and pool is released, and the rest
        // countdown and elapsed-time ticker are stopped.
        controller.setMediaPlayer(null);
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (bgMusicPlayer != null) {
            bgMusicPlayer.release();
            bgMusicPlayer = null;
        }
        if (restTimer != null) {
            restTimer.cancel();
        }
        if (tipSound != null) {
            tipSound.release();
        }
        if (didiSound != null) {
            didiSound.release();
        }
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopTimer();
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "          onError " + what);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }

    /**
     * 缓冲时的回调
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.e(TAG, "加载进度 -- " + percent);
    }

    MediaPlayer.OnPreparedListener videoPreparListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.e(TAG, "onPrepared   video indexPlay = " + indexPlay);
            mp.start();
            showControlBtn();

            // The controller bar is shown only for the merged video; intro clips play without it,
            // and the elapsed-time ticker restarts either way.
            if (isPlayOver >= 2) {
                controller.show();
            }
            controller.setActionName(indexPlay, videoPlayList.size(), videoPlayList.get(indexPlay).getActionName());

            startTimer();
        }
    };
    MediaPlayer.OnPreparedListener audioPreparListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
            // Each voice clip restarts the 3-2-1 sequence from 0, but the ticker starts only for
            // the second clip (isPlayOver 1).
            indexss = 0;
            if (isPlayOver == 1 && changeTextTimer == null) {
                changeTextTimer = new Timer();
                changeTextTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (indexss <= 3) {
                            mHandler.sendEmptyMessage(CHANGE_TEXT);
                        }
                    }
                };
                changeTextTimer.schedule(changeTextTimerTask, 0, 1000);
            }
        }
    };

    MediaPlayer.OnPreparedListener bgPreparListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    };
    /**
     * 视频正常播放完成调用
     */
    MediaPlayer.OnCompletionListener videoCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.e(TAG, "videoCompletionListener onCompletion");
            // During the intro stage the intro video loops until the voice clips finish;
            // soundPlayer, not the video, moves playback on.
            if (isPlayOver < 2) {
                mp.start();
                return;
            }
            mp.reset();
            tvChangeSize.setVisibility(View.GONE);
            // Fills the top bar to this action's full merged length before the one-second pause
            // that leads to OVER_PLAY.
            mTopBar.setProgressContent(videoMergeTimeList[indexPlay], indexPlay);
            controller.fullCircle();
            //            滚动跳转
            mHandler.sendEmptyMessageDelayed(OVER_PLAY, 1000);

        }
    };
    MediaPlayer.OnCompletionListener audioCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.e(TAG, "audioCompletionListener onCompletion");
            mp.reset();

            // The first completion (0 to 1) queues pubRes/321go.mp3 on the same player; the second
            // (1 to 2) switches to the merged video.
            isPlayOver += 1;
            if (isPlayOver < 2) {  //第一次进来
                String yueePath = basePath + File.separator + "pubRes" + File.separator + "321go.mp3";
                try {
                    mp.setDataSource(yueePath);
                    mp.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A clip that cannot be opened counts as finished, so the merged video still
                    // follows instead of the intro video repeating.
                    onCompletion(mp);
                }
            } else {  //第二次进来
                changeStatue = true;//支持力量训练播放结束，可以播放音效
                Log.e(TAG, "changeStatue = true changeStatue = true changeStatue = true");
                tvChangeSize.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(PLAY_MERGE_VIDEO);
            }
        }
    };

    /**
     * Callers check that another action exists before calling; the next item restarts at its intro
     * stage through START_PLAY_VIDEO.
     */
    private void playNextVideo() {
        indexPlay += 1;
        isPlayOver = 0;
        //如果暂停了也要取消
        if (changeTextTimer != null) {
            changeTextTimer.cancel();
            changeTextTimer = null;
        }

        if (videoPlayList.size() == 1) {
            stopTimer();
        }
        mHandler.sendEmptyMessage(START_PLAY_VIDEO);
    }

    /**
     * Passes the hours, minutes and seconds that stringForTime last stored from the elapsed-time
     * tick, not the sum of video lengths.
     */
    private void overPlay() {
        stopTimer();
        tvChangeSize.setVisibility(View.GONE);
        if (changeTextTimer != null) {
            changeTextTimer.cancel();
            changeTextTimer = null;
        }
        Intent toFinishTrain = new Intent(this, FinishTrainActivity.class);
        toFinishTrain.putExtra("id", id_2);
        toFinishTrain.putExtra("type", type);
        toFinishTrain.putExtra("hours", hours);
        toFinishTrain.putExtra("minutes", minutes);
        toFinishTrain.putExtra("seconds", seconds);
        toFinishTrain.putExtra("groups", videoPlayList.size());
        toFinishTrain.putExtra("className", className);
        startActivity(toFinishTrain);
        finish();
    }

    /**
     * EpEditor.mergeByLc writes the clips in order to outputPath. Success moves indexMerge on the
     * UI thread and posts the next merge or GET_VIDEO_DURATION. A failure shows a toast and goes
     * straight to GET_VIDEO_DURATION, which ends the merge chain.
     */
    private void mergeVideo(Context context, List<EpVideo> videoList, String outputPath) {
        LogUtils.e("合并无声视频列表 路径：" + outputPath + " indexMerge:" + indexMerge + "  videoList:" + (videoList != null ? videoList.size() : 0));
        if (videoList.size() >= 1) {
            EpEditor.mergeByLc(context, videoList, new EpEditor.OutputOption(outputPath), new OnEditorListener() {
                @Override
                public void onSuccess() {
                    LogUtils.e("合成视频onSuccess 需要合成视频的数量：" + needMergeList.size() + " indexMerge：" + indexMerge);
                    runOnUiThread(() -> {
                        if (needMergeList.size() - 1 > indexMerge) {
                            indexMerge++;
                            mHandler.sendEmptyMessage(MERGE_VIDEO);
                        } else {
                            mlog.error(" 视频合成 Success");
                            mHandler.sendEmptyMessage(GET_VIDEO_DURATION);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    mlog.error("onFailure = " + "合成失败 " + Thread.currentThread().getName());
                    runOnUiThread(() -> {
                        ToastUtils.showShortToast("视频合成失败");
                        indexMerge++;
                    });
                    mHandler.sendEmptyMessage(GET_VIDEO_DURATION);
                }

                @Override
                public void onProgress(float progress) {
                    Log.e(TAG, "Progress = " + progress);

                }
            });
        } else {//查看是否需要创建文件
            if (indexMerge < videoList.size()) {
                createFile(videoList.get(indexMerge).getVideoPath(), outputPath);
            }
        }
    }

    private void createFile(String path, String rename) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                boolean newFile = file.createNewFile();
                String oldPath = file.getAbsolutePath();
                String newPath = oldPath.replace(path, rename);
                renameFile(oldPath, newPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            String oldPath = file.getAbsolutePath();
            if (!TextUtils.isEmpty(oldPath)) {
                String newPath = file.getAbsolutePath() + rename;
                newPath = oldPath.replace(path, rename);
                renameFile(oldPath, newPath);
            }
        }
    }

    private void renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath)) {
            return;
        }
        if (TextUtils.isEmpty(newPath)) {
            return;
        }
        File oldName = new File(oldPath);
        File newName = new File(newPath);
        boolean rename = oldName.renameTo(newName);

        mlog.error("仅有一个视频 名称修改");

        VideoPlayInfo videoPlayInfo = introduceVideoList.get(indexMerge);
        videoPlayInfo.setVideoUrl(newPath);
        introduceVideoList.set(indexMerge, videoPlayInfo);

        VideoPlayInfo infoPlay = videoPlayList.get(indexMerge);
        infoPlay.setVideoUrl(newPath);
        videoPlayList.set(indexMerge, infoPlay);

        if (needMergeList.size() - 1 > indexMerge) {
            indexMerge++;
            mHandler.sendEmptyMessage(MERGE_VIDEO);
        } else {
            mHandler.sendEmptyMessage(GET_VIDEO_DURATION);
        }
    }

    /**
     * Message codes for mHandler; LOOK_DETAILS also serves as the startActivityForResult request
     * code.
     */
    private static final int MERGE_VIDEO = 0x100010;//合并无声视频
    private static final int ALL_TIME = 0x100011;
    private static final int LOOK_DETAILS = 0x100012;
    private static final int DOWNLOAD_VIDEO = 0x100013;
    private static final int GET_VIDEO_DURATION = 0x100014;//获取视频总时长
    private static final int START_PLAY_VIDEO = 0x100015;//开始播放视频
    private static final int PLAY_MERGE_VIDEO = 0x100016;//播放合成视频
    private static final int UN_ZIP = 0x100017;//解压文件
    private static final int LOAD_TIPS = 0x100018;//加载滴滴音
    private static final int CHANGE_TEXT = 0x100019;//动态改变右上角数字
    private static final int OVER_PLAY = 0x100020;//视频结束
    private static final int CLOSE_WAKE = 0x100021;//释放wakeLock

    /**
     * Every step posted here runs on the main thread, which orders the work coming back from
     * network callbacks, the download thread, EpEditor and Timer threads.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MERGE_VIDEO:
                    Log.e(TAG, "继续合成视频" + !outDownload + " indexMerge:" + indexMerge);
                    if (!outDownload)
                        mergeVideo(mContext, needMergeList.get(indexMerge), needMergeRoute.get(indexMerge));

                    break;

                case ALL_TIME:
                    currentTime.setText(stringForTime(getTime()));
                    break;

                // Size checking and downloads start on a worker thread; the total is rounded half
                // up to one decimal, e.g. 12.345 MB becomes 12.3. An empty list goes straight to
                // merging.
                case DOWNLOAD_VIDEO:
                    if (needDownList.size() > 0) {

                        if (!outDownload) {
                            downLoadThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        float allfileSize = computeFileSize(localFileList, needDownList);
                                        //保留一位小数
                                        BigDecimal bigDecimal = new BigDecimal(allfileSize);
                                        BigDecimal divide = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                                        double totalMb = divide.doubleValue();
                                        Log.e(TAG, "DOWNLOAD_VIDEO  allFileSize:" + allfileSize + " num:" + totalMb + "    " + Thread.currentThread().getName());
                                        downLoadFile(mApi, totalMb);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            downLoadThread.start();
                        }
                    } else {
                        startMerge();
                    }

                    break;

                // Runs once all merges are done. It reads each merged length and, for type 2, sets
                // tips to length / allTimes, e.g. 44000 / 22 = 2000 ms per count. It then fills
                // the top bar with the total, starts the background music and begins the first
                // action.
                case GET_VIDEO_DURATION:
                    downLoadState = 2;
                    mTopBar.setVisibility(View.VISIBLE);
                    recoveryPlayView(1);
                    controller.show();
                    //合成视频完成后再确定按摩手法 数量
                    videoMergeTimeList = new Float[videoPlayList.size()];
                    //重置，防止上一次的点保存在这里播放
                    dbManager.updateVideoData(Long.valueOf(id_2), type + "", userId + "");
                    dbManager.updateActionBeanData(Long.valueOf(id_2), type + "", userId + "");
                    float allTime = 0;
                    for (int i = 0; i < videoPlayList.size(); i++) {
                        VideoPlayInfo videoPlayInfo = videoPlayList.get(i);
                        int videoDuration = getVideoDuration(retriever, videoPlayInfo.getVideoMergeUrl());
                        if (videoPlayInfo.getActionType() == 2) {
                            int allTimes = videoPlayInfo.getAllTimes();
                            if (allTimes != 0) {
                                int tips = videoDuration / allTimes;
                                videoPlayInfo.setTips(tips);
                                videoPlayList.set(i, videoPlayInfo);
                            }
                        }
                        allTime += videoDuration;
                        videoMergeTimeList[i] = (float) videoDuration;
                    }

                    mTopBar.setProgressBackground(allTime, videoPlayList.size(), videoMergeTimeList);
                    try {
                        String bgmusic = basePath + File.separator + "pubRes" + File.separator + "background.mp3";
                        if(!TextUtils.isEmpty(bgmusic)){
                            bgMusicPlayer.setDataSource(bgmusic);
                            bgMusicPlayer.prepareAsync();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mHandler.sendEmptyMessage(START_PLAY_VIDEO);
                    break;

                // Both players are reset and re-prepared; video starts on prepare and loops
                // through the intro stage, while the voice player's completions move the stage on.
                case START_PLAY_VIDEO:
                    videoPlayer.stop();
                    videoPlayer.reset();
                    soundPlayer.stop();
                    soundPlayer.reset();
                    Log.e(TAG, "开始播放介绍视频");
                    try {
                        if (videoPlayList.size() > 0) {
                            videoPlayer.setDataSource(introduceVideoList.get(indexPlay).getVideoUrl());
                            videoPlayer.prepareAsync();

                            // The voice starts on its own prepare, independent of the video.
                            soundPlayer.setDataSource(introduceVideoList.get(indexPlay).getAudeoUrl());
                            soundPlayer.prepareAsync();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The intro video repeats until the voice clips end, so a clip that cannot
                        // be opened counts as finished.
                        audioCompletionListener.onCompletion(soundPlayer);
                    }
                    break;

                case PLAY_MERGE_VIDEO:
                    videoPlayer.stop();
                    videoPlayer.reset();
                    Log.e(TAG, "开始播放合成视频");
                    controller.setVisibility(View.VISIBLE);
                    try {
                        // Plays the merged file for the current action; its completion now goes to
                        // OVER_PLAY because isPlayOver has reached 2.
                        videoPlayer.setDataSource(videoPlayList.get(indexPlay).getVideoMergeUrl());
                        videoPlayer.prepareAsync();
                        controller.show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                // Unzips on the main thread into pubRes; unzipFile posts LOAD_TIPS at its end, so
                // a thrown IOException leaves the tips unloaded.
                case UN_ZIP:
                    try {
                        String pathzip = basePath + File.separator + "pub_res.zip";
                        String newPath = setPubMkdir(mContext);
                        unzipFile(pathzip, newPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                // Loads the 64 count files on a worker thread, padding 1 to 9 to two digits (i 7
                // gives 07.mp3, i 12 gives 12.mp3), then the didi file.
                case LOAD_TIPS:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 1; i < 65; i++) {
                                String tipsPath;
                                if (i < 10) {
                                    tipsPath = basePath + File.separator + "pubRes" + File.separator + "0" + i + ".mp3";
                                } else {
                                    tipsPath = basePath + File.separator + "pubRes" + File.separator + i + ".mp3";
                                }
                                int tipId = tipSound.load(tipsPath, 1);

                                tipSoundId.put(i, tipId);
                                Log.e(TAG, "加载滴滴" + i);
                            }
                            String ddPath = basePath + File.separator + "pubRes" + File.separator + "dd2.mp3";
                            didiSoundId = didiSound.load(ddPath, 1);
                        }
                    }).start();
                    break;

                // Shows 3, 2 and 1 on the first three ticks and "go" on the fourth, then cancels
                // the ticker; every image fades through playAnimator.
                case CHANGE_TEXT:
                    tvChangeSize.setVisibility(View.VISIBLE);
                    if (indexss == 0) {
                        tvChangeSize.setImageResource(R.drawable.icon_cd3);
                        playAnimator();

                    } else if (indexss == 1) {
                        tvChangeSize.setImageResource(R.drawable.icon_cd2);
                        playAnimator();

                    } else if (indexss == 2) {
                        tvChangeSize.setImageResource(R.drawable.icon_cd1);
                        playAnimator();

                    } else {
                        tvChangeSize.setImageResource(R.drawable.icon_go);
                        playAnimator();
                        if (changeTextTimer != null) {
                            changeTextTimer.cancel();
                        }
                    }
                    indexss++;

                    Log.e("yanwei", "indexss = " + indexss);

                    break;

                // After an action ends, a rest recorded for the next index shows a countdown of
                // that many seconds before moving on; otherwise it moves on at once. After the
                // last action it opens the finish screen.
                case OVER_PLAY:
                    if (restList.contains(indexPlay + 1)) {
                        flController.setVisibility(View.GONE);
                        rlRestCountDown.setVisibility(View.VISIBLE);//显示休息倒计时，布局
                        controller.setRestView(rlRestCountDown);
                        long second = restTimeList.get((indexPlay + 1) + "");
                        long milliSecond = second * 1000;
                        restTimer = new CountDownTimer(milliSecond, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Remaining time shown in whole seconds, rounded down.
                                tvCountdown.setText((millisUntilFinished / 1000) + "");
                            }

                            @Override
                            public void onFinish() {
                                if (videoPlayList.size() > 0) {
                                    if (indexPlay != videoPlayList.size() - 1) {
                                        recoveryPlayView(2);
                                        playNextVideo();//播放下一个视频
                                    } else {
                                        overPlay();
                                    }
                                }
                            }
                        };
                        restTimer.start();

                    } else {
                        if (videoPlayList.size() > 1) {
                            if (indexPlay != videoPlayList.size() - 1) {
                                recoveryPlayView(2);
                                playNextVideo();//播放下一个视频
                            } else {
                                overPlay();
                            }
                        } else {
                            overPlay();
                        }
                    }
                    break;
                case CLOSE_WAKE:
                    if (mWakeLock != null) {
                        mWakeLock.release();
                    }
                    break;
            }


        }

        ;
    };

    /**
     * Shows the first file as the loading picture when it is already on disk, otherwise the
     * default animation. It then splits files into those to download and those present. Repeated
     * save paths are removed from both download lists at the same index, keeping them aligned.
     */
    private void selectUnDownList(List<String> fileList) {
        //一进来设置默认图片，并缓存在内存中如果文件存在的话。
        if (fileList.size() > 0) {
            if (FileUtil.FileIsExist(fileList.get(0))) {
                gifDefault.setVisibility(View.GONE);
                ivDownLoadPic.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeFile(fileList.get(0));//加载在内存中
                ivDownLoadPic.setImageBitmap(bitmap);
            } else {
                gifDefault.setVisibility(View.VISIBLE);
                ivDownLoadPic.setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < fileList.size(); i++) {
            if (!FileUtil.FileIsExist(this.fileList.get(i))) {
                needDownList.add(urlList.get(i));
                needSaveList.add(this.fileList.get(i));
            } else {
                localUrlList.add(urlList.get(i));
                localFileList.add(this.fileList.get(i));
            }
        }
        //防止有重名的下载
        for (int i = 0; i < needSaveList.size(); i++) {
            // The inner loop runs from the end down so a removal does not shift entries still to
            // be checked, e.g. [a, b, a] drops index 2.
            for (int j = needSaveList.size() - 1; j > i; j--) {
                if (needSaveList.get(i).equals(needSaveList.get(j))) {
                    needSaveList.remove(j);
                    needDownList.remove(j);
                }
            }
        }
    }

    /**
     * 计算文件大小
     */
    private float computeFileSize(List<String> localUrl_, List<String> url_) throws IOException {

        float totalMb = 0;
        //本地已存在的音视频文件，大小不足的重新下载
        if (localUrlList != null && localUrlList.size() > 0) {
            for (int i = 0; i < localUrlList.size(); i++) {
                if (localUrlList.get(i) != null && (localUrlList.get(i).contains(".mp3") || localUrlList.get(i).contains(".mp4"))) {
                    File file = new File(localUrl_.get(i));
                    long length = file.length();

                    if (fileSizeMap != null && length < fileSizeMap.get(localUrlList.get(i))) {//破损文件
                        needDownList.add(localUrlList.get(i));
                        needSaveList.add(localFileList.get(i));

                        mlog.error("破损文件 需要重新下载  " + localFileList.get(i));

                    }
                }
            }
        }

        //算出所有文件，本地有的、本地没有的
        for (Map.Entry<String, Integer> entry : fileSizeMap.entrySet()) {
            long fileSize = entry.getValue();
            fileLength += fileSize;
            Log.e(TAG, "需要文件大小为：" + fileLength / 1024f / 1024 + "M");
        }
        totalMb = (float)fileLength / 1024f / 1024;
        Log.e(TAG, "所有需要文件大小为：" + totalMb + "M");
        return totalMb;
    }

    /**
     * Starts one download per queued entry and counts finishes. Each success sets the progress to
     * the count, capped at 100, and the shown megabytes to total / 100 * count rounded down to one
     * decimal, e.g. 150.0 with 3 done gives 4.5. Failures also count, so merging starts once every
     * entry has finished.
     */
    private void downLoadFile(Api api, double allfileSize) {
        Log.e("VideoPlayActivity", " 下载所有音视频文件 ----------------- " + Thread.currentThread().getName());
        downLoadNum = 0;
        if (needDownList != null && needDownList.size() > 0) {
            Log.e(TAG, " 所有音视频文件下载开始");
            for (int i = 0; i < needDownList.size(); i++) {
                if (!outDownload) {
                    DownFileManager.getInstance().download(api, needDownList.get(i), needSaveList.get(i), new DownFileManager.CallBack() {
                        @Override
                        public void inProgress(int progress) {
                        }

                        @Override
                        public void onSuccess(String path) {
                            downLoadNum += 1;
                            try {
                                //计算下载的数量
                                double num = (allfileSize / 100) * downLoadNum;
                                BigDecimal bigDecimal = new BigDecimal(num);
                                BigDecimal divide = bigDecimal.setScale(1, BigDecimal.ROUND_FLOOR);
                                double d = divide.doubleValue();

                                //避免读取数据不准，计算出下载
                                d = Math.min(d, allfileSize);
                                //用于右上角展示多少M/多少M
                                progressBar.setProgress(Math.min(downLoadNum, 100), allfileSize, d);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Log.e(TAG, "downLoadNum:" + downLoadNum + "  allFileSize:" + allfileSize + "  " + Thread.currentThread().getName());
                            // When the last finish is a success, the session and action ids are
                            // saved to the database, the zip version is refreshed and unzipping is
                            // forced before merging.
                            if (needDownList.size() == downLoadNum) {
                                progressBar.setProgress(100, allfileSize, allfileSize);
                                Log.e(TAG, " 下载所有音视频文件 成功");

                                VideoClassBean videoClassBean = new VideoClassBean();
                                videoClassBean.setClassId(id_2);
                                videoClassBean.setClassName(className);
                                videoClassBean.setUserId(userId + "");
                                videoClassBean.setRecordTime(System.currentTimeMillis());
                                videoClassBean.setType(type + "");
                                dbManager.insertVideoData(videoClassBean);

                                for (int i = 0; i < response.size(); i++) {
                                    VideoInfo info = response.get(i);
                                    if (info.getA_d() != null) {
                                        ActionIdBean bean = new ActionIdBean();
                                        bean.setActionId(videoClassBean.getId());
                                        bean.setAId(info.getA_d());
                                        bean.setUserId(userId + "");
                                        bean.setType(type + "");
                                        dbManager.insertActionId(bean);
                                    }
                                }
                                getPubDownLoadNum(zipPath);//重新赋值，需要下载的公共资源数量。
                                needUnzip = true;
                                startMerge();
                            }
                        }

                        @Override
                        public void downLoadSize(long fileSize) {
                        }

                        @Override
                        public void onFail() {
                            downLoadNum += 1;
                            //全部下载结束后开始合成
                            if (needDownList.size() == downLoadNum) {
                                startMerge();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShortToast("文件下载失败");
                                }
                            });
                        }
                    });
                } else {
                    // Once Back has set outDownload, no further downloads are started and the
                    // worker thread is interrupted.
                    if (downLoadThread != null) {
                        downLoadThread.interrupt();
                        downLoadThread = null;
                    }
                }
            }
        }
    }

    /**
     * Also stores hours, minutes and seconds in fields that overPlay reads. 3725000 gives
     * "1:02:05", and 65000 gives "01:05".
     */
    private String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder;
        Formatter mFormatter;
        int totalSeconds = timeMs / 1000;

        seconds = totalSeconds % 60;
        minutes = (totalSeconds / 60) % 60;
        hours = totalSeconds / 3600;

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Hides Previous on the first action and Next on the last.
     */
    private void showControlBtn() {
        if (controller != null && controller.ivNext != null && controller.ivPrev != null) {
            if (indexPlay == 0) {
                controller.ivPrev.setVisibility(View.GONE);
            } else {
                controller.ivPrev.setVisibility(View.VISIBLE);
            }
            if (indexPlay == videoPlayList.size() - 1) {
                controller.ivNext.setVisibility(View.GONE);
            } else {
                controller.ivNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reuses one Timer and cancels the old task before scheduling, so a single ALL_TIME tick runs.
     * The first tick fires at once and adds 1000 ms.
     */
    private void startTimer() {

        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimer != null) {
            if (mTask != null) {
                mTask.cancel();
            }
        }
        mTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(ALL_TIME);
            }
        };
        mTimer.schedule(mTask, 0, 1000);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * Elapsed time counts ticks, not playback position, so it includes intro clips; rests and
     * pauses count only while the ticker is running.
     */
    private int getTime() {
        curTime += 1000;
        return curTime;
    }

    private long getContentSize(HttpURLConnection conn) {

        for (int i = 1; ; ++i) {
            String header = conn.getHeaderFieldKey(i);
            if (header == null)
                break;
            if (header.equals("Content-Length")) {
                return Long.parseLong(conn.getHeaderField(i));
            }
        }
        return 0;
    }


    /**
     * Uses the external root when FileUtil.checkSDCard is true, otherwise the internal root. It
     * deletes the older courseDownload folder if present and creates courseResDownload/.nomedia,
     * which becomes basePath.
     */
    public static String setMkdir(Context mContext) {
        String s, oldPath;
        if (FileUtil.checkSDCard()) {
            s = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia";
            oldPath = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "courseDownload" + File.separator + ".nomedia";
        } else {
            s = Config.FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia";
            oldPath = Config.FILE_PATH + "lorrero" + File.separator + "courseDownload" + File.separator + ".nomedia";
        }

        File oldFile = new File(oldPath);
        if (oldFile.exists()) {
            ClearVideoResActivity.deleteFolderFile(oldPath, true);
        }

        File dir = new File(s);
        if (!dir.exists()) {
            dir.mkdirs();// 不存在目录 则创建一个
        }
        return s;
    }

    /**
     * 创建存放公共语音的目录
     */
    public static String setPubMkdir(Context mContext) {
        String s;
        if (FileUtil.checkSDCard()) {
            s = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia" + File.separator + "pubRes";
        } else {
            s = Config.FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia" + File.separator + "pubRes";
        }

        File dir = new File(s);
        if (!dir.exists()) {
            dir.mkdirs();// 不存在目录 则创建一个
        }
        return s;
    }

    /**
     * 创建路径
     */
    public static String setPath(Context mContext, String url) {
        File dir = new File(url);
        if (!dir.exists()) {
            dir.mkdirs();
            Log.e(TAG, "目录不存在   创建目录    ");
        }
        return url;
    }

    /**
     * Extracts the zip into the output directory. Entries whose canonical path falls outside that
     * directory, such as "../x", are skipped. File data is read through the buffered stream around
     * the zip stream, which ends at each entry's end.
     */
    public void unzipFile(String inputFileName, String outputDirectoryName) throws FileNotFoundException, IOException {
        Log.e(TAG, "开始读压缩文件");
        FileInputStream fi = new FileInputStream(inputFileName);
        CheckedInputStream csumi = new CheckedInputStream(fi, new CRC32());
        ZipInputStream in2 = new ZipInputStream(csumi);
        BufferedInputStream bis = new BufferedInputStream(in2);
        String outputDirCanonical = new File(outputDirectoryName).getCanonicalPath() + File.separator;

        ZipEntry ze;
        while ((ze = in2.getNextEntry()) != null) {
            String entryName = ze.getName();
            //跳过解压到目标目录之外的条目
            if (!new File(outputDirectoryName + "/" + entryName).getCanonicalPath().startsWith(outputDirCanonical)) {
                continue;
            }

            if (ze.isDirectory()) {
                File f = new File(outputDirectoryName + "/" + entryName);
                if (f.exists()) {
                } else {
                    f.mkdirs();
                }
            } else {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outputDirectoryName + "/" + entryName));

                int b;
                byte[] buffer = new byte[1024];
                b = bis.read(buffer);
                while (b != -1) {
                    bos.write(buffer, 0, b);
                    b = bis.read(buffer);
                }
                bos.close();
            }
        }
        // Posted only after every entry is written, because LOAD_TIPS reads the extracted count
        // and didi files.
        mHandler.sendEmptyMessage(LOAD_TIPS);  //为加载滴滴音效做准备
        bis.close();
    }

    /**
     * 处理回退事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (downLoadState == 2) {//合成好之后退出
                if (!isPause) {
                    flController.setVisibility(View.GONE);
                    rlPausePlay.setVisibility(View.VISIBLE);
                    isPause = true;
                    if (controller != null) {
                        showControlBtn();
                        if (videoPlayList.size() > 0) {
                            mPlayerController.pause();
                            Bitmap bitmap = BitmapFactory.decodeFile(videoPlayList.get(indexPlay).getActionPic());
                            ivActionPic.setImageBitmap(bitmap);
                            String actionName = videoPlayList.get(indexPlay).getActionName();
                            tvActionName.setText((indexPlay + 1) + "/" + videoPlayList.size() + "   " + actionName);
                            controller.setPauseView(rlPausePlay);

                            if (changeTextTimer != null && indexss < 4) {
                                changeTextTimer.cancel();
                                changeTextTimer = null;
                            }
                        }
                    }
                } else {
                    exitDialog = new CommonDialog(mContext, "backPlay");
                    exitDialog.setListener(new CommonDialog.CallBackListener() {
                        @Override
                        public void cancleListener() {
                            exitPlay();

                            exitDialog.dismiss();
                        }

                        @Override
                        public void confirmListener(String s) {
                            exitDialog.dismiss();
                        }
                    });
                    exitDialog.show();
                }
            } else {//合成中退出
                mHandler.removeMessages(MERGE_VIDEO);
                mHandler.removeMessages(ALL_TIME);
                mHandler.removeMessages(LOOK_DETAILS);
                mHandler.removeMessages(DOWNLOAD_VIDEO);
                mHandler.removeMessages(GET_VIDEO_DURATION);
                mHandler.removeMessages(START_PLAY_VIDEO);
                mHandler.removeMessages(PLAY_MERGE_VIDEO);
                mHandler.removeMessages(UN_ZIP);
                mHandler.removeMessages(LOAD_TIPS);
                mHandler.removeMessages(CHANGE_TEXT);
                mHandler.removeMessages(OVER_PLAY);
                mHandler.removeMessages(CLOSE_WAKE);
                outDownload = true;//退出时，不允许合成
                if (downLoadThread != null) {
                    downLoadThread.interrupt();
                    downLoadThread = null;
                }
                finish();
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
