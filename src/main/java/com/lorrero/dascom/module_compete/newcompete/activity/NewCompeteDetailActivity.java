/*
 * Shows a competition map for one activity. It fetches the activity's task list and page config,
 * then gets two zip packages: one with a JSON city description and a .jpg map, and one with a JSON
 * GIF description and .gif files. Both are unpacked into one directory and their JSON is cached in
 * preferences. Once the city data and map picture are known, initialiseImage loads the map into
 * the WithCoverView and getActiveUserData fetches user and group positions, which are cached and
 * then drawn by refreshView, while reLoadView draws the previous cached positions first. Task
 * results from a Handler drive the unread red dot and a one-time measurement reminder, and map
 * taps are resolved by isClickedMap into point, marker or prize hits. The chain needs its order:
 * downLoadFile sets both URLs, the map package leads to downloadLotteryFile, and the material step
 * starts the image and data steps.
 */
package com.lorrero.dascom.module_compete.newcompete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.internal.LinkedTreeMap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DownloadUtil;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.CompeteTaskInfo;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ActiveUserDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ActivePageConfig;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.ActiveIntroduceActivity;
import com.lorrero.dascom.module_compete.newcompete.entity.CityInfo;
import com.lorrero.dascom.module_compete.newcompete.entity.GifInfo;
import com.lorrero.dascom.module_compete.newcompete.subscaleview.ImageSource;
import com.lorrero.dascom.module_compete.newcompete.subscaleview.SubsamplingScaleImageView;
import com.lorrero.dascom.module_compete.newcompete.weight.CompeteCityInfo;
import com.lorrero.dascom.module_compete.newcompete.weight.CompeteMedal;
import com.lorrero.dascom.module_compete.newcompete.weight.WithCoverView;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity;
import com.lorrero.dascom.module_compete.temp4competetask.alarm.AlertManagerActivity;
import com.lorrero.dascom.module_compete.temp4competetask.weidgt.MyCustomDialog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The activity is its own click listener; onClick dispatches on the view id for the buttons wired
 * in initView.
 */
public class NewCompeteDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * taskList_flag is set when the task list answer arrives; together with card_flag and
     * isContextLive it gates dismissing the loading HUD in the handler.
     */
    private boolean firstIn, taskList_flag, card_flag;
    private RelativeLayout title;
    private Integer userid;
    private SharedPreferences sharep;
    private ImageView iv_prize;
    private GifInfo gifInfo;
    private CityInfo cityInfo;
    private DBManager dbManager;
    private DisplayImageOptions options;
    private String nextjuli = "0";
    private TextView new_compete_taskmark, tv_compete_timeout;
    /**
     * Filled from the showMedal and showPoint arrays of the live user-data response in
     * refreshView; their first entries decide whether medal and point dialogs follow a map
     * animation.
     */
    private ArrayList<Map<String, Object>> showMedal, showPoint;
    private WithCoverView imageView;
    /**
     * Raw list of lottery maps from the "Lotteryinfo" key; tap handling and onActivityResult find
     * entries by their "pointid" text and edit "lotstatus" in place.
     */
    private ArrayList lotteryinfo;
    private RelativeLayout rl_guide, rl_new_compete_task;
    /**
     * Static, so the red-dot state outlives this activity and is shared by every instance; it is
     * always set together with the visibility of new_compete_taskmark.
     */
    public static boolean unReadMark;
    /**
     * Group and user head bitmaps; failed downloads fall back to bundled default drawables, and
     * imageView.setHeadPicture receives them as a pair.
     */
    private Bitmap groupHeadPicture, userHeaderPicture;
    /**
     * Latest task list from the server, passed as a Serializable extra to the task screen in
     * onClick.
     */
    private ArrayList<CompeteTaskListResp.DataBean.InfoBean> mTaskList;
    /**
     * Created while the activity is constructed on the main thread, so the task results HttpApi
     * delivers to it are handled there and may touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int messageAction = msg.what;
            // Becomes 1 when the task list holds anything new or unread; it decides the red dot at
            // the end of this case and stays 0 on error or an empty list.
            int taskListmark = 0;
            switch (messageAction) {
                case Task.LORRERO_COMPETE_TASKLIST:
                    taskList_flag = true;
                    if (taskList_flag && card_flag && isContextLive) {
                        SimpleHUD.dismiss();
                    }
                    // arg1 1 carries a parsed response; -100 does nothing here, so the red dot is
                    // hidden in that case.
                    switch (msg.arg1) {
                        case 1:
                            CompeteTaskListResp result = (CompeteTaskListResp) msg.obj;
                            // Only a result code of "0000" is processed; any other code falls
                            // through and hides the red dot.
                            if ("0000".equals(result.getResultCode())) {
                                // Only the first data block of the response is read.
                                CompeteTaskListResp.DataBean data = result.getData().get(0);
                                mTaskList = data.getInfo();
                                StringBuffer tasktype = new StringBuffer("");
                                if (mTaskList == null || mTaskList.size() <= 0) {
                                    // This break leaves the inner switch, so an empty list still
                                    // reaches the red-dot step below with the mark at 0 and hides
                                    // it.
                                    break;// 任务列表啥都没
                                }
                                for (int i = 0; i < mTaskList.size(); i++) {
                                    CompeteTaskListResp.DataBean.InfoBean map4Task = mTaskList.get(i);
                                    // Local records are keyed by activity id, task id and user id;
                                    // no record means the task is new to this user on this device.
                                    CompeteTaskInfo tempTaskInfo = dbManager.queryCompeteTask(activeId, map4Task.getTaskid(), userid + "");
                                    if (tempTaskInfo == null) {
                                        CompeteTaskInfo competeTaskInfo = new CompeteTaskInfo();
                                        // New tasks are stored with isreadtask 1, the flag that
                                        // the unread checks below and setReadTaskMark look for.
                                        competeTaskInfo.setIsreadtask(1);
                                        competeTaskInfo.setTaskid(map4Task.getTaskid());
                                        competeTaskInfo.setBelongid(activeId);
                                        competeTaskInfo.setUserid(userid + "");
                                        competeTaskInfo.setGettime(map4Task.getGettime());
                                        dbManager.insertCompeteTaskInfo(competeTaskInfo);
                                        taskListmark = 1;
                                    } else {
                                        // A changed gettime also counts as new: the record is
                                        // updated and the mark is raised. The stored gettime must
                                        // not be null for this comparison.
                                        if (!tempTaskInfo.getGettime().equals(map4Task.getGettime())) {
                                            tempTaskInfo.setGettime(map4Task.getGettime());
                                            dbManager.updateCompeteTaskInfo(tempTaskInfo);
                                            taskListmark = 1;
                                        }
                                    }
                                    // Item ids "401" and "402" are collected into tasktype; a list
                                    // holding both gives "401,402,", which picks the combined
                                    // reminder below.
                                    String itemid = map4Task.getItemid();
                                    if (itemid != null && "401".equals(itemid)) {
                                        tasktype.append("401,");
                                    }
                                    if (itemid != null && "402".equals(itemid)) {
                                        tasktype.append("402,");
                                    }

                                }
                                // Read after the inserts above, so records added in this pass are
                                // part of the list.
                                List<CompeteTaskInfo> listTask = dbManager.queryCompeteTaskList(activeId, userid + "");
                                // With nothing new from the server, the dot still shows while some
                                // stored record for this activity and user has isreadtask 1.
                                if (taskListmark == 0) {
                                    boolean taskReadSign = false;
                                    for (int i = 0; i < listTask.size(); i++) {
                                        CompeteTaskInfo competeTaskInfo = listTask.get(i);
                                        if (competeTaskInfo.getIsreadtask() == 1) {
                                            taskReadSign = true;
                                            break;
                                        }
                                    }
                                    if (taskReadSign) {
                                        taskListmark = 1;
                                    }
                                }


                                // haspop starts as "-1" for a user and is written as "1" before
                                // the dialog, so the reminder appears at most once per user on
                                // this device; a list with neither item id leaves it at "-1".
                                if ("-1".equals(haspop)) {
                                    // Both ids present pass type 2 to the reminder; one id alone
                                    // passes that id itself, 401 or 402, with its own message.
                                    if (tasktype.toString().indexOf("401") != -1 && tasktype.toString().indexOf("402") != -1) {
                                        // commit writes synchronously, so the flag is stored
                                        // before the dialog opens.
                                        sharep.edit().putString(popuserid + "haspop", "1").commit();
                                        haspop = "1";
                                        displayAlarmDialog("新任务需要进行血压和血糖测量，是否设定提醒？", 2);
                                    } else if (tasktype.toString().indexOf("401") != -1 && tasktype.toString().indexOf("402") == -1) {
                                        sharep.edit().putString(popuserid + "haspop", "1").commit();
                                        haspop = "1";
                                        displayAlarmDialog("新任务需要进行血糖测量，是否设定提醒？", 401);
                                    } else if (tasktype.toString().indexOf("401") == -1 && tasktype.toString().indexOf("402") != -1) {
                                        sharep.edit().putString(popuserid + "haspop", "1").commit();
                                        haspop = "1";
                                        displayAlarmDialog("新任务需要进行血压测量，是否设定提醒？", 402);
                                    }
                                }
                            }
                            break;
                        case -100:
                            break;
                    }
                    // Runs for every arg1 outcome, so a failed request resets the static
                    // unReadMark to false.
                    if (taskListmark != 0) {//有未读状态标志

                        unReadMark = true;
                        new_compete_taskmark.setVisibility(View.VISIBLE);
                    } else {

                        unReadMark = false;
                        new_compete_taskmark.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };
    /**
     * url and lotteryUrl are rebuilt with a time query by every downLoadFile call; activeId and
     * isInviteable come from the launching intent.
     */
    private String url, activeId, isInviteable;
    /**
     * Pixel height of the decoded map picture, used by initialiseImage to derive the zoom limits.
     */
    private float mapHeight;
    private String lotteryUrl;
    private TextView mTvStatusBar;
    private boolean isInit;
    /**
     * -1 and -999 mean no group position and no user position yet; refreshView skips the animated
     * move while groupLastPointId is -1, and taps compare point indices with lastpointid to tell
     * reached points from locked ones.
     */
    private int groupLastPointId = -1, lastpointid = -999;
    private int mStatusBarHeight;
    /**
     * haspop is the per-user reminder flag read in initView; version is forwarded to the billboard
     * screen.
     */
    private String haspop, popuserid, version;
    private ImageView iv_fullscore_card;
    /**
     * Set by isShowFullScore from the page config and checked as a web URL before it is opened.
     */
    private String fullScoreUrl;

    /**
     * initView runs before initData and downLoadFile because the handler and load callbacks write
     * to the views it binds, and initData sets activeId and userid, which downLoadFile uses for
     * its URLs and cache keys.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_compete);
        dbManager = DBManager.getInstance(this);
        // This HUD is dismissed later by the image onReady, the page-config callbacks or
        // failedLoad.
        SimpleHUD.showLoadingMessage(NewCompeteDetailActivity.this, "加载中…", true);
        init();
        firstIn = true;
        initView();
        initData();
        downLoadFile();
        // Registered here and unregistered in onDestroy; the broadcast reruns the whole download
        // chain.
        IntentFilter intentFilter = new IntentFilter("DialogClickListener.Update.Action");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Chooses per package between downloading and reading the local copy. With no local zip it
     * requests a download and leaves parsing to onDownloadOver. With one, it uses the cached city
     * JSON if present or re-reads the zip. On a read error it shows the failure view, unless
     * positions were already drawn, and deletes the local file, so the next call downloads it
     * again.
     */
    private void downLoadFile() {

        long time = System.currentTimeMillis();
        // The current time is added as a query, e.g. activity 12 gives active_zip/12.zip followed
        // by the time parameter.
        url = UrlContanier.upload_files + "active_zip/" + activeId + ".zip" + "?time=" + time;
        lotteryUrl = UrlContanier.upload_files + "material/" + "material"  + ".zip" + "?time=" + time;

        File file = new File(DownloadUtil.getFilePath(url));
        if (!file.exists()) {
            file.mkdirs();
            DownloadUtil.getInstance().downloadFile(url);
        } else {
            // Cache keys join the prefix, the user id and the activity id with no separator, e.g.
            // user 7 and activity 12 give "cityInfo:712".
            String string = PreferenceHelper.get(this, "new_compete", "cityInfo:" + userid + activeId, "");
            if (string == null || "".equals(string)) {
                try {
                    readZipFile(DownloadUtil.getFilePath(url));
                } catch (Exception e) {
                    if (!isInit) {
                        failedLoad();
                    }
                    FileUtil.deleteFile(DownloadUtil.getFilePath(url));
                }
            } else {
                // With cached city JSON the map zip is not reopened; picturePath is then restored
                // from preferences in downloadLotteryFile.
                cityInfo = JsonUtil.GsonToBean(string, CityInfo.class);
                downloadLotteryFile();

            }
        }
        // One listener serves both packages; onDownloadOver tells them apart by whether the saved
        // path contains "material".
        DownloadUtil.getInstance().setOnDataDownloadListener(new DownloadUtil.OnDataDownloadListener() {
            @Override
            public void onDownloadPrepare(long total) {
            }

            @Override
            public void onDownloadLoading(long total) {
            }

            @Override
            public void onDownloadOver(String path) {
                if(path.contains("material")){
                    try {
                        readLotteryZipFile(path);
                    } catch (Exception e) {
                        if (!isInit) {
                            failedLoad();
                        }
                    }
                }else{
                    try {
                        readZipFile(path);
                    } catch (Exception e) {
                        if (!isInit) {
                            failedLoad();
                        }
                    }
                }

            }

            @Override
            public void onDownloadError(String path) {
                if (!isInit) {
                    failedLoad();
                }

            }
        });
    }
    /**
     * Same pattern as downLoadFile for the material package; lotteryUrl must already be set by
     * downLoadFile. With cached GIF JSON it starts the map and the user data directly, provided
     * cityInfo is known.
     */
    private void downloadLotteryFile() {
        File Lotteryfile = new File(DownloadUtil.getFilePath(lotteryUrl));
        if (!Lotteryfile.exists()) {
            Lotteryfile.mkdirs();
            DownloadUtil.getInstance().downloadFile(lotteryUrl);
        }else{
            // picturePath is restored here because the map zip step is skipped when cached city
            // JSON exists.
            String string = PreferenceHelper.get(this, "new_compete", "gifInfo:" + userid + activeId, "");
            picturePath = PreferenceHelper.get(this, "new_compete", "picturePath:" + userid + activeId, "");
            // A missing GIF description or a null picture path forces a re-read of the material
            // zip.
            if (string == null || "".equals(string) ||picturePath == null) {
                try {
                    readLotteryZipFile(DownloadUtil.getFilePath(lotteryUrl));
                } catch (Exception e) {
                    if (!isInit) {
                        failedLoad();
                    }
                    FileUtil.deleteFile(DownloadUtil.getFilePath(lotteryUrl));
                }
            } else {
                gifInfo = JsonUtil.GsonToBean(string, GifInfo.class);
                // initialiseImage reads the map at picturePath, and both steps wait until the city
                // data is known.
                if (cityInfo != null) {
                    initialiseImage();
                    getActiveUserData();
                }
            }
        }

    }

    /**
     * Wrapped in runOnUiThread because download callbacks also call it; the null check covers
     * calls after onDestroy has cleared imageView.
     */
    private void failedLoad() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleHUD.dismiss();
                if (tv_compete_timeout == null || iv_prize == null || rl_guide == null || imageView == null)
                    return;
                tv_compete_timeout.setVisibility(View.VISIBLE);
                iv_prize.setVisibility(View.GONE);
                rl_guide.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Called from the user-data callback; it reverses failedLoad's hiding of the guide and the map
     * but leaves iv_prize to refreshView.
     */
    private void successLoad() {
        tv_compete_timeout.setVisibility(View.GONE);
        rl_guide.setVisibility(View.VISIBLE);
        if (imageView == null) return;
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * userid and activeId must be set before the task request and the page config, which both send
     * them.
     */
    private void initData() {
        // basePath ends with a slash, so zip entry names are appended directly.
        basePath = setMkdir(this);
        userid = LoginInfoSp.getInstance(NewCompeteDetailActivity.this).getUserId();
        version = getIntent().getStringExtra("version");
        activeId = getIntent().getStringExtra("activeid");
        isInviteable = getIntent().getStringExtra("isInviteable");
        initTaskData();
        activePageConfig();
    }

    /**
     * 红点提示
     * 
     * @param result result
     */
    private void setReadTaskMark(ArrayList<CompeteTaskListResp.DataBean.InfoBean> result) {
        // The list items themselves are not inspected: an empty result hides the dot, otherwise
        // the dot shows when some stored record for this activity and user has isreadtask 1. The
        // store is queried again for each item until such a record is found.
        boolean taskMark = false;
        for (int i = 0; i < result.size(); i++) {
            CompeteTaskListResp.DataBean.InfoBean map = result.get(i);
            List<CompeteTaskInfo> listTask = dbManager.queryCompeteTaskList(activeId, userid + "");
            if (taskMark == false) {
                boolean taskReadSign = false;
                for (int j = 0; j < listTask.size(); j++) {
                    CompeteTaskInfo tempTaskInfo = listTask.get(j);
                    if (tempTaskInfo.getIsreadtask() == 1) {
                        taskReadSign = true;
                        break;
                    }
                }
                if (taskReadSign) {
                    taskMark = true;
                }
            }
            if (taskMark) {
                break;
            }
        }
        if (taskMark) {
            new_compete_taskmark.setVisibility(View.VISIBLE);
            unReadMark = true;
        } else {
            new_compete_taskmark.setVisibility(View.INVISIBLE);
            unReadMark = false;
        }
    }

    /**
     * 获取任务列表数据
     */
    private void initTaskData() {
        // Requests page 0 with up to 10 tasks; the same belong and belongid values go to the task
        // screen in onClick.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clientVersion", Config.CLIENTVERSION);
        map.put("clientName", "iLorreroAndroid_");
        map.put("accessToken", Config.ACCESSTOKEN);
        map.put("version", "1.0");
        map.put("userid", userid);
        map.put("belong", 2);
        map.put("belongid", activeId);
        map.put("page", 0);
        map.put("num", 10);
        // The answer arrives in handler under Task.LORRERO_COMPETE_TASKLIST.
        Task task = new Task(Task.LORRERO_COMPETE_TASKLIST, map);
        HttpApi http = new HttpApi(this, handler, task);
        http.start();
    }

    /**
     * Loads the page config for this activity; the result only decides whether the full-score card
     * is shown.
     */
    private void activePageConfig() {
        Api api = new ApiImpl();
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("aid", activeId);
        // This request shows its own loading HUD and dismisses it on completion or error.
        api.activePageConfig(new CallBack<List<ActivePageConfig>>(mActivity) {


            @Override
            public void onStart() {
                super.onStart();

                SimpleHUD.showLoadingMessage(mActivity, R.string.loading, true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();

            }

            @Override
            public void onNext(List<ActivePageConfig> activePageConfigs) {
                super.onNext(activePageConfigs);
                isShowFullScore(activePageConfigs);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, params);
    }

    /**
     * Only the first config entry is read; flag 1 reveals the card and keeps its url for the click
     * handler, other values leave the card as laid out.
     */
    private void isShowFullScore(List<ActivePageConfig> activePageConfigs) {
        if (activePageConfigs == null || activePageConfigs.size() <= 0) {
            return;
        }
        if (activePageConfigs.get(0).flag == 1) {
            if (iv_fullscore_card == null) return;
            fullScoreUrl = activePageConfigs.get(0).url;
            iv_fullscore_card.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ExtruType is 2, 401 or 402 from the handler and reaches AlertManagerActivity as the int
     * extra "data".
     */
    private void displayAlarmDialog(String content, int ExtruType) {
        final int finalExtruType = ExtruType;
        final MyCustomDialog alarmDialog = new MyCustomDialog(this, R.style.loginDialog, 2);
        alarmDialog.setTitle("测量提醒");
        alarmDialog.setMessage(content);
        alarmDialog.setPositiveText("需要");
        alarmDialog.setNegativeText("不需要");
        alarmDialog.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alarmDialog.dismiss();
            }
        });
        alarmDialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentQd = new Intent(NewCompeteDetailActivity.this, AlertManagerActivity.class);
                intentQd.putExtra("data", finalExtruType);
                startActivity(intentQd);
                alarmDialog.dismiss();
            }
        });
        alarmDialog.show();
    }


    /**
     * Binds views and listeners; the image listener set here stays in force until reLoadView
     * replaces it.
     */
    private void initView() {
        imageView = (WithCoverView) findViewById(R.id.imageView);
        imageView.setLoadStateListener(new WithCoverView.LoadStateListener() {
            @Override
            public void onStateChanged(boolean loadState) {
                if (loadState == false) {
                    if (isInit) {
                    }
                }
            }
        });
        // onReady marks the image as ready and centres on the user when live coordinates have
        // already arrived; refreshView checks imageViewReady to centre the map itself.
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
                SimpleHUD.dismiss();
                imageViewReady = true;
                // Both coordinates must be non-zero, so a user at x 0 or y 0 is not centred here.
                if (userx != 0 && usery != 0) {
                    imageView.move2CurrentPosition(userx, usery);
                }
            }

            @Override
            public void onImageLoaded() {

            }

            @Override
            public void onPreviewLoadError(Exception e) {

            }

            @Override
            public void onImageLoadError(Exception e) {

            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }

        });

        findViewById(R.id.rl_back).setOnClickListener(this);
        iv_prize = (ImageView) findViewById(R.id.iv_prize);
        iv_prize.setOnClickListener(this);
        findViewById(R.id.iv_task).setOnClickListener(this);
        findViewById(R.id.iv_rule).setOnClickListener(this);
        findViewById(R.id.iv_billboard).setOnClickListener(this);
        findViewById(R.id.rl_location).setOnClickListener(this);
        new_compete_taskmark = (TextView) findViewById(R.id.new_compete_taskmark);
        new_compete_taskmark.setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_share).setOnClickListener(this);
        tv_compete_timeout = (TextView) findViewById(R.id.tv_compete_timeout);
        rl_guide = (RelativeLayout) findViewById(R.id.rl_guide);
        iv_fullscore_card = (ImageView) findViewById(R.id.iv_fullscore_card);// 满分卡
        rl_new_compete_task = (RelativeLayout) findViewById(R.id.rl_new_compete_task);

        iv_fullscore_card.setOnClickListener(this);

        // Holds the per-user reminder flags written by the handler.
        sharep = getSharedPreferences("pop.pre", MODE_PRIVATE);
        // The key is the logged-in user id followed by "haspop", so each user has their own
        // reminder state.
        popuserid = LoginInfoSp.getInstance(NewCompeteDetailActivity.this).getUserId() + "";
        haspop = sharep.getString(popuserid + "haspop", "-1");

        /**
         * 动画回调
         */
        imageView.setWithOnAnimationEventListener(new SubsamplingScaleImageView.OnAnimationEventListener() {
            // Fires when a map animation ends, such as the move2Next started by refreshView, and
            // then shows medal and point info for the city reached.
            @Override
            public void onComplete() {
                Log.e("yushan", "onComplete");
                /**
                 * 进入新的城市之后显示勋章和积分
                 */
                showMedalAndPoint();
            }

            @Override
            public void onInterruptedByNewAnim() {

            }

            @Override
            public void onInterruptedByUser() {

            }
        });
    }

    /**
     * 进入城市调用，展示获奖勋章，弹出积分信息
     */
    private void showMedalAndPoint() {
        // A medal dialog opens when the first showMedal entry has flag "1" and a non-null "info"
        // map, and closing it chains into showPointInfo. A list without such a first entry calls
        // showPointInfo at once; a null info map shows nothing. Cast errors are caught and
        // printed.
        try {
            if (showMedal != null && showMedal.size() > 0) {
                if (TextUtils.equals(showMedalAndPoint, (String) showMedal.get(0).get("flag"))) {
                    // The cast expects the map type Gson produces for nested JSON objects.
                    LinkedTreeMap map = (LinkedTreeMap) showMedal.get(0).get("info");
                    if (map == null) {
                        return;
                    }
                    CompeteMedal competeMedal = new CompeteMedal(mActivity);
                    if (competeMedal.isShowing()) {
                        return;
                    }
                    competeMedal.show();
                    competeMedal.setContent(mActivity, map);
                    // The listener is set after show, so point info waits until the medal dialog
                    // is closed.
                    competeMedal.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            showPointInfo();
                        }
                    });
                } else {
                    showPointInfo();
                }
            } else {
                showPointInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入勋章积分信息右侧信息调用
     */
    private void showPointInfo() {
        // Shows the banner and description of the point named by the first showPoint entry when
        // its flag is "1". The id is compared as text with each point's pointid and the first
        // match wins; without cityInfo nothing is shown.
        try {
            if (showPoint != null && showPoint.size() > 0) {
                if (cityInfo == null) {
                    return;
                }
                if (TextUtils.equals(showMedalAndPoint, (String) showPoint.get(0).get("flag"))) {
                    String point = (String) showPoint.get(0).get("point");
                    // Points come from the first data block of the city description, the same list
                    // that isClickedMap and the tap handler index by position.
                    List<CityInfo.DataBean.PointListBean> pointList = cityInfo.getData().get(0).getPointList();
                    for (CityInfo.DataBean.PointListBean pointBean : pointList) {
                        if (TextUtils.equals(point, pointBean.getPointid())) {
                            showCityInfo(pointBean.getBanner(), pointBean.getDescription());
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unpacks the material package: the .txt entry becomes gifInfo and is cached, and .gif entries
     * are copied into basePath. Entries are walked with a ZipInputStream while their bytes are
     * read through the ZipFile, so both handles are closed in finally. Errors, including copy
     * failures, propagate to the caller.
     */
    public void readLotteryZipFile(String filepath) throws Exception {
        ZipFile zipFile = new ZipFile(filepath);
        ZipInputStream zis = null;
        try {
        BufferedInputStream bi = new BufferedInputStream(new FileInputStream(filepath));
        zis = new ZipInputStream(bi);
        ZipEntry ze;
        // Directory entries are skipped; names are matched with contains, not as suffixes.
        while ((ze = zis.getNextEntry()) != null) {
            if (ze.isDirectory()) {
            } else {
                if (ze.getName().contains(".txt")) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(zipFile.getInputStream(ze)));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    String string = sb.toString();
                    // Lines are joined without separators before parsing.
                    gifInfo = JsonUtil.GsonToBean(string, GifInfo.class);
                    PreferenceHelper.put(this, "new_compete", "gifInfo:" + userid + activeId, string);
                    br.close();
                }
                if (ze.getName().contains(".gif")) {
                    // Slashes are flattened so nested entries land in one directory, e.g.
                    // "gif/run.gif" becomes basePath + "gif_run.gif"; gifPath keeps the last one
                    // copied.
                    gifPath = basePath + ze.getName().replace("/", "_");
                    File file = new File(basePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File file1 = new File(file + "/", ze.getName().replace("/", "_"));
                    if (!file1.exists()) {
                        copyFile(zipFile.getInputStream(ze), gifPath);
                    } else {
                        // An existing file is deleted and rewritten; if the delete fails, the old
                        // file stays and the copy is skipped.
                        if (FileUtil.deleteFile(gifPath)) {
                            copyFile(zipFile.getInputStream(ze), gifPath);
                        }
                    }
                }
            }
        }
        // Needs cityInfo and picturePath from the map step; without them the material step ends
        // here.
        if (cityInfo != null && picturePath != null) {
            initialiseImage();
            getActiveUserData();
        }
        zis.closeEntry();
        } finally {
            if (zis != null) {
                zis.close();
            }
            zipFile.close();
        }
    }

    /**
     * Unpacks the map package: the .txt entry becomes cityInfo and a .jpg entry sets picturePath,
     * and both are cached under the user and activity keys. After the entries it moves on to the
     * material package, so the city data is in place before initialiseImage can run.
     */
    public void readZipFile(String filepath) throws Exception {
        ZipFile zipFile = new ZipFile(filepath);
        ZipInputStream zis = null;
        try {
        BufferedInputStream bi = new BufferedInputStream(new FileInputStream(filepath));
        zis = new ZipInputStream(bi);
        ZipEntry ze;
        while ((ze = zis.getNextEntry()) != null) {
            if (ze.isDirectory()) {
            } else {
                if (ze.getName().contains(".txt")) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(zipFile.getInputStream(ze)));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    String string = sb.toString();
                    cityInfo = JsonUtil.GsonToBean(string, CityInfo.class);
                    PreferenceHelper.put(this, "new_compete", "cityInfo:" + userid + activeId, string);
                    br.close();
                }
                if (ze.getName().contains(".jpg")) {
                    // With several .jpg entries, picturePath ends as the last one.
                    picturePath = basePath + ze.getName().replace("/", "_");
                    PreferenceHelper.put(this, "new_compete", "picturePath:" + userid + activeId, picturePath);
                    File file = new File(basePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File file1 = new File(file + "/", ze.getName().replace("/", "_"));
                    if (!file1.exists()) {
                        copyFile(zipFile.getInputStream(ze), picturePath);
                    } else {
                        if (FileUtil.deleteFile(picturePath)) {
                            copyFile(zipFile.getInputStream(ze), picturePath);
                        }
                    }
                }
            }
        }
        // Without both the city JSON and a map picture the chain stops here and the map stays
        // unloaded.
        if (cityInfo != null && picturePath != null) {
            downloadLotteryFile();
        }
        zis.closeEntry();
        } finally {
            if (zis != null) {
                zis.close();
            }
            zipFile.close();
        }
    }

    /**
     * gifPath holds the last GIF entry copied; picturePath is shared by the zip readers, the
     * preferences cache and initialiseImage; basePath comes from setMkdir.
     */
    private String gifPath, picturePath, basePath;

    /**
     * Builds the unpack directory under external storage when FileUtil reports an SD card,
     * otherwise under the internal file path, creates it if missing and returns it. The method is
     * static and keeps no state.
     */
    public static String setMkdir(Context context) {
        String filepath;
        if (FileUtil.checkSDCard()) {
            // The result ends in "DCIM/NewCompete/.nomedia/", with a trailing slash, so callers
            // append file names directly.
            filepath = Config.EXTERNAL_FILE_PATH + File.separator + "DCIM" + File.separator + "NewCompete" + File.separator + ".nomedia/";
        } else {
            filepath = Config.FILE_PATH + File.separator + "DCIM" + File.separator + "NewCompete" + File.separator + ".nomedia/";
        }
        File dirpath = new File(filepath);
        if (!dirpath.exists()) {
            dirpath.mkdirs();
            Log.e("yushan", "目录不存在   创建目录    ");
        } else {
            Log.e("yushan", "目录存在");
        }
        return filepath;
    }

    /**
     * Copies with a 1 KB buffer. A failed copy is thrown on, so the zip is read as failed.
     */
    public void copyFile(InputStream inStream, String path) {
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(path);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, length);
            }
            inStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requests the user and group positions. renewaltime from the city description and imgeupdate
     * from the GIF description, 0 when either is missing, are sent along; the response's renewal
     * and imgeupdate fields then trigger re-downloads in refreshView.
     */
    private void getActiveUserData() {
        Map<String, Object> activeUserDataRequest = getRequestMessage();
        int time = 0;
        if (gifInfo != null) {
            time = gifInfo.getTime();
        }
        int renewaltime = 0;
        if (cityInfo != null) {
            renewaltime = cityInfo.getData().get(0).getRenewaltime();
        }
        activeUserDataRequest.put("renewaltime", renewaltime);
        activeUserDataRequest.put("imgeupdate", time);
        Log.e("地图详情   ", renewaltime + "  " + time);
        Api api = new ApiImpl();
        // The response is not drawn directly: onNext caches it as JSON, and onComplete redraws
        // from that cache, so refreshView and reLoadView read the same format.
        api.getActiveUserData(new CallBack<ActiveUserDataResponse>(mActivity) {
            @Override
            public void onComplete() {
                refreshView();
                successLoad();
            }

            @Override
            public void onError(Throwable e) {
                // On error the map is re-initialised, which draws cached positions through
                // reLoadView if nothing was drawn yet.
                initialiseImage();
                super.onError(e);
            }

            @Override
            public void onNext(ActiveUserDataResponse activeUserDataResponse) {
                String string = JsonUtil.GsonString(activeUserDataResponse);
                PreferenceHelper.put(NewCompeteDetailActivity.this, "new_compete", "ActiveUserDataResponse:" + userid + ":" + activeId, string);
            }
        }, activeUserDataRequest);
    }

    /**
     * Base fields for the user-data request; getActiveUserData adds the two version values.
     */
    private Map<String, Object> getRequestMessage() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userid);
        map.put("accessToken", Config.ACCESSTOKEN);
        map.put("aid", activeId);
        Log.e("地图详情   ", activeId + "  ");
        return map;
    }

    /**
     * Live positions from refreshView in map source pixels, used for centring, tap hit tests and
     * the stored position string.
     */
    private float userx, usery, groupx, groupy;
    private String groupLogo, userLogo, groupId;
    /**
     * Positions read from the cached response by reLoadView, kept apart from the live fields
     * above.
     */
    private int reloadUserx, reloadUsery, reloadGroupx, reloadGroupy;
    private boolean isContextLive = true;

    /**
     * Draws the last cached response before the network answer arrives. It sets isInit, so later
     * load failures keep the map visible and refreshView animates with move2Next instead of
     * placing markers directly. The casts need the cached fields to be JSON strings, and
     * Integer.parseInt needs integer text such as "120".
     */
    private void reLoadView() {
        final String string = PreferenceHelper.get(this, "new_compete", "ActiveUserDataResponse:" + userid + ":" + activeId, "");
        // An empty cache means no response has been stored for this user and activity yet.
        if ("".equals(string)) return;
        Map<String, Object> map = JsonUtil.GsonToMap(string);
        final ArrayList usermapinfo = (ArrayList) map.get("usermapinfo");
        final ArrayList groupmapinfo = (ArrayList) map.get("groupmapinfo");
        lotteryinfo = (ArrayList) map.get("Lotteryinfo");
        String renewal = (String) map.get("renewal");
        String imageupdate = (String) map.get("imgeupdate");
        // renewal "1" re-downloads the map zip; imgeupdate "1" re-downloads the material zip 3000
        // ms later.
        if ("1".equals(renewal)) {
            DownloadUtil.getInstance().downloadFile(url);
        }
        if ("1".equals(imageupdate)) {
            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DownloadUtil.getInstance().downloadFile(lotteryUrl);
                }
            }, 3000);
        }
        // Only the first user entry is used.
        if (usermapinfo.size() != 0) {
            lastpointid = Integer.parseInt((String) ((Map) usermapinfo.get(0)).get("lastpointid"));
            reloadUserx = Integer.parseInt((String) ((Map) usermapinfo.get(0)).get("userx"));
            reloadUsery = Integer.parseInt((String) ((Map) usermapinfo.get(0)).get("usery"));
            nextjuli = (String) ((Map) usermapinfo.get(0)).get("nextjuli");
            userLogo = (String) ((Map) usermapinfo.get(0)).get("logo");
            imageView.setNextDistance(nextjuli);
            // The user head loads asynchronously; if it has not arrived when the heads are set
            // below, the default head is used instead.
            GlideUtils.displayNormalCustomTarget(mActivity, userLogo, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    userHeaderPicture = resource;
                    Log.e("yushan", "onLoadingComplete");
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    userHeaderPicture = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                    Log.e("yushan", "onLoadingFailed");
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        // Only the first group entry is used; without one, groupLogo keeps any value from an
        // earlier call.
        if (groupmapinfo.size() != 0) {
            groupLastPointId = Integer.parseInt((String) ((Map) groupmapinfo.get(0)).get("lastpointid"));
            reloadGroupx = Integer.parseInt((String) ((Map) groupmapinfo.get(0)).get("groupx"));
            reloadGroupy = Integer.parseInt((String) ((Map) groupmapinfo.get(0)).get("groupy"));
            groupLogo = (String) ((Map) groupmapinfo.get(0)).get("logo");
            groupId = (String) ((Map) groupmapinfo.get(0)).get("groupid");

        }if (groupLogo == null) {
            // With no group logo the user head is set alone, or no head at all when the user has
            // no logo either.
            if (userLogo == null) {
                imageView.setHeadPicture(null, null);
            } else {
                if(userHeaderPicture == null){
                    userHeaderPicture = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                }
                imageView.setHeadPicture(userHeaderPicture, null);
            }
        } else {
            // With a group logo both heads are set once the group image loads or fails, falling
            // back to the team and user default drawables.
            GlideUtils.displayNormalCustomTarget(mActivity, groupLogo, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    groupHeadPicture = resource;
                    if(userHeaderPicture == null){
                        userHeaderPicture = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                    }
                    imageView.setHeadPicture(userHeaderPicture, groupHeadPicture);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    groupHeadPicture = BitmapFactory.decodeResource(getResources(), R.drawable.team_default_head);
                    if(userHeaderPicture == null){
                        userHeaderPicture = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                    }
                    imageView.setHeadPicture(userHeaderPicture, groupHeadPicture);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        // The prize button and prize markers show only when the response lists lotteries.
        if (lotteryinfo.size() != 0) {
            iv_prize.setVisibility(View.VISIBLE);
            imageView.setLotteryinfo(lotteryinfo);
        }else{
            iv_prize.setVisibility(View.GONE);
        }
        int lastPointId = lastpointid;
        // A last point id of 0 or below leaves the current city unset.
        if(lastpointid > 0){
            imageView.setNowCityId(lastPointId);
        }
        // Places user and group markers at the cached positions; groupLastPointId stays -1 when
        // there is no group entry.
        imageView.setCurrentLocal(new PointF(reloadUserx, reloadUsery), lastPointId);
        imageView.setGroupCurrentLocal(new PointF(reloadGroupx, reloadGroupy), groupLastPointId);
        // Set before the move, so refreshView and later load failures treat the map as drawn.
        isInit = true;
        imageView.setCityInfo(cityInfo);
        imageView.setGifInfo(gifInfo);
        if (imageViewReady) {
            imageView.move2CurrentPosition(reloadUserx, reloadUsery);
        } else {
            // The image is not ready yet, so this replaces the initView listener: it centres on
            // the cached position once the image is ready and does not set imageViewReady.
            imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
                @Override
                public void onReady() {
                    SimpleHUD.dismiss();
                    imageView.move2CurrentPosition(reloadUserx, reloadUsery);
                }

                @Override
                public void onImageLoaded() {

                }

                @Override
                public void onPreviewLoadError(Exception e) {

                }

                @Override
                public void onImageLoadError(Exception e) {

                }

                @Override
                public void onTileLoadError(Exception e) {

                }

                @Override
                public void onPreviewReleased() {

                }
            });
        }
    }

    /**
     * Draws the live response that getActiveUserData has just cached. It loads the head pictures
     * and shows lottery markers. On a first draw it places the markers directly; after a cached
     * draw it animates to the new spot when the stored position string differs. It ends by storing
     * the current positions for the next comparison.
     */
    private void refreshView() {
        String string = PreferenceHelper.get(this, "new_compete", "ActiveUserDataResponse:" + userid + ":" + activeId, "");
        if ("".equals(string)) return;
        Log.e("地图详情   ", string);
        Map<String, Object> map = JsonUtil.GsonToMap(string);
        final ArrayList usermapinfo = (ArrayList) map.get("usermapinfo");
        final ArrayList groupmapinfo = (ArrayList) map.get("groupmapinfo");
        lotteryinfo = (ArrayList) map.get("Lotteryinfo");
        // The medal and point lists are read only here, from the live response, and are used when
        // the move animation started below completes.
        showPoint = (ArrayList<Map<String, Object>>) map.get("showPoint");
        showMedal = (ArrayList<Map<String, Object>>) map.get("showMedal");

        lotteryinfo = (ArrayList) map.get("Lotteryinfo");
        String renewal = (String) map.get("renewal");
        String imageupdate = (String) map.get("imgeupdate");
        if ("1".equals(renewal)) {
            DownloadUtil.getInstance().downloadFile(url);
        }
        if ("1".equals(imageupdate)) {
            Handler handle = new Handler();
            handle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DownloadUtil.getInstance().downloadFile(lotteryUrl);
                }
            }, 3000);
        }
        // Same parsing as reLoadView but into the live fields; it returns early without storing
        // positions if onDestroy has cleared imageView.
        if (usermapinfo.size() != 0) {
            lastpointid = Integer.parseInt((String) ((Map) usermapinfo.get(0)).get("lastpointid"));
            userx = Integer.parseInt((String) ((Map) usermapinfo.get(0)).get("userx"));
            usery = Integer.parseInt((String) ((Map) usermapinfo.get(0)).get("usery"));
            nextjuli = (String) ((Map) usermapinfo.get(0)).get("nextjuli");
            userLogo = (String) ((Map) usermapinfo.get(0)).get("logo");
            if (imageView == null) return;
            imageView.setNextDistance(nextjuli);
        }
        if (imageView == null) return;
        if (groupmapinfo.size() != 0) {
            groupLastPointId = Integer.parseInt((String) ((Map) groupmapinfo.get(0)).get("lastpointid"));
            groupx = Integer.parseInt((String) ((Map) groupmapinfo.get(0)).get("groupx"));
            groupy = Integer.parseInt((String) ((Map) groupmapinfo.get(0)).get("groupy"));
            groupLogo = (String) ((Map) groupmapinfo.get(0)).get("logo");
            groupId = (String) ((Map) groupmapinfo.get(0)).get("groupid");

        }
        // Without a group logo only the user head is set; with one, the user head is fetched first
        // and downloadGroupHeadPic then sets both.
        if (groupLogo == null) {
            if (userLogo == null) {
                imageView.setHeadPicture(null, null);
            } else {
                GlideUtils.displayNormalCustomTarget(mActivity, userLogo, new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        userHeaderPicture = resource;
                        imageView.setHeadPicture(userHeaderPicture, null);
                        Log.e("yushan", "onLoadingComplete");
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        userHeaderPicture = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                        imageView.setHeadPicture(userHeaderPicture, null);
                        Log.e("yushan", "onLoadingFailed");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        } else {
            if (userLogo == null) {
                downloadGroupHeadPic();
            } else {
                GlideUtils.displayNormalCustomTarget(mActivity, userLogo, new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        userHeaderPicture = resource;
                        downloadGroupHeadPic();
                        Log.e("yushan", "onLoadingComplete");
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        userHeaderPicture = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                        downloadGroupHeadPic();
                        Log.e("yushan", "onLoadingFailed");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }

        }
        if (lotteryinfo.size() != 0) {
            iv_prize.setVisibility(View.VISIBLE);
            imageView.setLotteryinfo(lotteryinfo);
        } else {
            iv_prize.setVisibility(View.GONE);
        }
        int lastPointId = lastpointid;
        if(lastpointid > 0){
            imageView.setNowCityId(lastPointId);
        }
        imageView.setCityInfo(cityInfo);
        imageView.setGifInfo(gifInfo);
        // On a first draw with no cached one, the markers go straight to their positions, and the
        // map centres on the user only if the image is already ready; otherwise the initView
        // onReady does it.
        if (!isInit) {
            Log.e("yushan", "isInit");
            imageView.setCurrentLocal(new PointF(userx, usery), lastPointId);
            imageView.setGroupCurrentLocal(new PointF(groupx, groupy), groupLastPointId);
            if (imageViewReady) {
                Log.e("yushan", "imageViewReady2");
                Log.e("yushan", "imageViewReady2" + userx + "+" + usery + "+" + groupx + "+" + groupy + "+" + lastPointId + "+" + groupLastPointId);
                imageView.move2CurrentPosition(userx, usery);
            }
        } else {
            // Stored as "userx+usery+groupx+groupy" in float text, e.g. a user at 100,200 and a
            // group at 50,60 give "100.0+200.0+50.0+60.0".
            String string1 = PreferenceHelper.get(this, "new_compete",  userid + ":" + activeId, "");
            // Equal or missing previous positions mean no move; a difference triggers the
            // animation.
            if ((userx + "+" + usery + "+" + groupx + "+" + groupy).equals(string1) || "".equals(string1)) {

            } else {
                // The move starts 3000 ms later and is skipped without a group position; its
                // completion fires showMedalAndPoint through the animation listener.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (imageView != null && groupLastPointId != -1) {
                            imageView.move2Next(new PointF(userx, usery), new PointF(groupx, groupy), lastpointid, groupLastPointId);
                        }
                        Log.e("yushan", "sddd" + userx + "+" + usery + "+" + groupx + "+" + groupy + "+" + lastpointid + "+" + groupLastPointId);
                    }
                }, 3000);
            }
        }
        // Written at the end of each draw that reaches this point, so the next visit compares
        // against these positions.
        PreferenceHelper.put(this, "new_compete",  userid + ":" + activeId, userx + "+" + usery + "+" + groupx + "+" + groupy);
    }

    /**
     * Starts from the framework's config_showNavigationBar resource, then lets the
     * qemu.hw.mainkeys system property override it: "1" gives no bar, "0" gives a bar. The
     * property is read by reflection, and a failure keeps the resource value.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // An identifier of 0 means the resource is absent, so hasNavigationBar stays false unless
        // the property says "0".
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    /**
     * Loads the group logo and then sets both heads. A missing user logo leaves the user head
     * null, while a user logo that failed or has not arrived falls back to the default head.
     */
    private void downloadGroupHeadPic() {
        GlideUtils.displayNormalCustomTarget(mActivity, groupLogo, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                groupHeadPicture = resource;
                if (userHeaderPicture == null && userLogo != null) {
                    userHeaderPicture = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                }
                imageView.setHeadPicture(userHeaderPicture, groupHeadPicture);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                groupHeadPicture = BitmapFactory.decodeResource(getResources(), R.drawable.team_default_head);
                if (userHeaderPicture == null && userLogo != null) {
                    userHeaderPicture = BitmapFactory.decodeResource(getResources(), R.drawable.head_default);
                }
                imageView.setHeadPicture(userHeaderPicture, groupHeadPicture);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Reads the framework's navigation_bar_height dimension; it is called only when
     * checkDeviceHasNavigationBar returns true.
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + height);
        return height;
    }

    /**
     * Sets the spacer view at the top to full width and the status bar height reported by
     * StatusBarCompat.
     */
    private void init() {
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);

        // 修改状态栏rel高度
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams. MATCH_PARENT;
        lp.height = mStatusBarHeight;
        mTvStatusBar.setLayoutParams(lp);
    }

    /**
     * 获取狀态栏高度
     */
    private int getStatusBarHeight() {
        // Reads status_bar_height from the internal framework R class by reflection, and a failure
        // returns a fixed 75 pixels. The value goes to setCenterPosition and is appended to
        // lottery URLs.
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            return 75;
        }
        return statusBarHeight;
    }

    private int statusBarHeight;
    /**
     * Set by the initView onReady listener; refreshView and reLoadView check it before centring
     * the map.
     */
    private boolean imageViewReady;

    /**
     * Loads the map picture into the view and wires tap handling. The bitmap is decoded once only
     * to read its height, then recycled. After the first layout pass the view centre and zoom
     * limits are set. If a cached user-data response exists and nothing has been drawn yet,
     * reLoadView draws it at once.
     */
    private void initialiseImage() {
        try {
            // A failed decode leaves mapHeight at its previous value, and the error is only
            // logged.
            InputStream fis = new FileInputStream(picturePath);
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            mapHeight = bitmap.getHeight();
            bitmap.recycle();
        } catch (Exception e) {
            Log.e("yushan", e + "");
        }
        if (imageView != null) {
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on its first call, so the sizing runs once, after the view has real
                    // dimensions.
                    imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = imageView.getWidth();
                    int height = imageView.getHeight();
                    Log.e("yushan", imageView.getHeight() + "," + imageView.getWidth() + ":::" + statusBarHeight);
                    // The view centre is passed along with the map height minus the status bar
                    // height read by reflection.
                    imageView.setCenterPosition(width / 2, height / 2, statusBarHeight, (int) mapHeight - getStatusBarHeight());
                    // The minimum zoom fits the map height to the view height but is not below 1,
                    // and the maximum is one more: a 1800-pixel view over a 1200-pixel map gives
                    // 1.5 and 2.5, and over a 2400-pixel map gives 1 and 2.
                    float heightScale = height / mapHeight;
                    if (heightScale < 1) {
                        heightScale = 1;
                    }
                    imageView.setMinScale(heightScale);
                    imageView.setMaxScale(heightScale + 1);
                }
            });
            // The navigation bar height is given to the view only when a bar is detected.
            if (checkDeviceHasNavigationBar(this)) {
                imageView.setNavigationBarHeight(getNavigationBarHeight());
            }
            imageView.setImage(ImageSource.uri(picturePath));
            imageView.setMinimumScaleType(3);
            imageView.setPanLimit(1);
            // Skipped once reLoadView has run, so later calls from the error path do not redraw
            // the cached state.
            String string = PreferenceHelper.get(this, "new_compete", "ActiveUserDataResponse:" + userid + ":" + activeId, "");
            if (!"".equals(string)) {
                if (isInit == false) {
                    reLoadView();
                }
            }
            // Taps are converted to source coordinates and resolved by isClickedMap into a list of
            // hits, handled in order: non-negative ids are point indices, -1 and -2 are the user
            // and group markers, and -10 or below are prize markers.
            final GestureDetector tapDetector = new GestureDetector(NewCompeteDetailActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (imageView.isReady()) {

                        final PointF sCoord = imageView.viewToSourceCoord(e.getX(), e.getY());
                        List<Integer> isClickedMapList = isClickedMap((int) sCoord.x, (int) sCoord.y);
                        for (int i = 0; i < isClickedMapList.size(); i++) {
                            int pointId = isClickedMapList.get(i);
                            // Points up to lastpointid count as reached and show their banner;
                            // higher ones get the locked toast.
                            if (pointId >= 0 && pointId <= lastpointid) {
                                try {
                                    CityInfo.DataBean.PointListBean pointListBean = cityInfo.getData().get(0).getPointList().get(pointId);
                                    float density = getResources().getDisplayMetrics().density;
                                    showCityInfo(pointListBean.getBanner(), pointListBean.getDescription());
                                } catch (Exception e1) {
                                    Log.e("yushan", e1 + "");
                                }
                            } else if (pointId > lastpointid) {
                                ToastUtils.showShortToastSafe("该节点未解锁，加油哦~");
                            }
                            // The user marker opens the user detail and the group marker the group
                            // detail; groupid is passed in both cases.
                            if (pointId == -1 || pointId == -2) {
                                Intent intent = new Intent(NewCompeteDetailActivity.this, UserAndGroupDetailActivity.class);
                                if (pointId == -1) {
                                    intent.putExtra("activityType", "user");
                                } else if (pointId == -2) {
                                    intent.putExtra("activityType", "group");
                                }
                                intent.putExtra("activeid", activeId);
                                intent.putExtra("groupid", groupId);
                                NewCompeteDetailActivity.this.startActivity(intent);
                            }
                            if (pointId <= (-10)) {
                                for (int j = 0; j < lotteryinfo.size(); j++) {
                                    // Prize hits are encoded as -index-10 and lottery entries
                                    // carry a one-based pointid, so entry p matches when -p-9
                                    // equals the hit: point index 2 gives -12, which matches
                                    // pointid "3".
                                    if (pointId == (-Integer.parseInt((String) ((Map) lotteryinfo.get(j)).get("pointid")) - 9)) {
                                        // The prize is open when its point index is below
                                        // lastpointid, e.g. hit -12 needs lastpointid 3 or more.
                                        if ((-pointId - 10) < lastpointid) {
                                            int statusBarHeight = getStatusBarHeight();
                                            Intent intent = new Intent(NewCompeteDetailActivity.this, NewCompeteLotteryActivity.class);
                                            // The status bar height is appended after "&", so
                                            // loturl must already contain a query.
                                            String urlString = (String) ((Map) lotteryinfo.get(j)).get("loturl") + "&statusBarHeight=" + statusBarHeight;
                                            // The encoded hit, such as "-12", is sent as cityid
                                            // and comes back in onActivityResult to find the same
                                            // entry.
                                            intent.putExtra("cityid", "" + pointId);
                                            intent.putExtra("nextPageUrl", urlString);
                                            startActivityForResult(intent, 0);
                                            break;
                                        } else {
                                            ToastUtils.showShortToastSafe("此地有奖，到达后可抽取哦~");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Single tap: Image not ready", Toast.LENGTH_SHORT).show();
                    }
                    // 表示事件已经被消费，不再通知到其它的 OnGestureListener
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                }


            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return tapDetector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * Shows the banner and text dialog; with both empty it only logs.
     */
    public void showCityInfo(String url, String info) {
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(info)) {
            LogUtils.i("url and info is empty");
            return;
        }
        CompeteCityInfo competeCityInfo = new CompeteCityInfo(mActivity);
        if (competeCityInfo.isShowing()) {
            return;
        }
        competeCityInfo.show();
        competeCityInfo.setContent(mActivity, url, info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the lottery page: a "return" of "0" sets the matching entry's lotstatus to
        // "0" and redraws the prize markers.
        if (requestCode == 0) {
            if (data != null) {
                if (TextUtils.isEmpty(data.getStringExtra("return"))) {
                    return;
                }
                Log.e("yushan", data.getStringExtra("return"));
                if ("0".equals(data.getStringExtra("return"))) {
                    // cityid is the encoded hit, and the same formula as the tap handler finds the
                    // entry.
                    int pointid1 = Integer.parseInt(data.getStringExtra("cityid"));
                    for (int i = 0; i < lotteryinfo.size(); i++) {
                        if (pointid1 == (-Integer.parseInt((String) ((Map) lotteryinfo.get(i)).get("pointid")) - 9)) {
                            ((Map) lotteryinfo.get(i)).put("lotstatus", "0");
                            imageView.setLotteryinfo(lotteryinfo);
                        }
                    }
                }
            }
        }
        // Request 1 is the task screen; its returned list drives setReadTaskMark.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<CompeteTaskListResp.DataBean.InfoBean> result = (ArrayList<CompeteTaskListResp.DataBean.InfoBean>) data.getSerializableExtra("tasklist");
            if (result != null) {
                setReadTaskMark(result);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing imageView makes pending callbacks that test it for null skip their view work.
        if (imageView != null) {
            imageView = null;
        }
        if (broadcastReceiver != null) {
            NewCompeteDetailActivity.this.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Returns the hits at a tapped source point, and overlapping markers give several. Points are
     * hit within 25 pixels of their position and prize markers within signSize of their "x,y"
     * coord_prize. The user and group markers are hit in a box 25 pixels to either side, spanning
     * from 200 to 25 pixels above their position.
     */
    private List<Integer> isClickedMap(float x, float y) {

        final List<Integer> mark = new ArrayList<>();
        if (imageView != null) {
            if (imageView.pointFs != null && imageView.pointFs.size() > 0) {
                // mapId keeps the last point hit across the loop, so once any point has been hit
                // no later prize is added.
                int mapId = -999;
                for (int i = 0; i < imageView.pointFs.size(); i++) {
                    if (imageView.pointFs.get(i).x - 25 <= x && imageView.pointFs.get(i).x + 25 >= x && imageView.pointFs.get(i).y - 25 <= y && imageView.pointFs.get(i).y + 25 >= y) {
                        mark.add(i);
                        mapId = i;
                    }
                    if (cityInfo.getData().get(0).getLogoSize() != null) {
                        // The prize box is three quarters of the city's logoSize converted from dp
                        // to pixels, and at least 40: logoSize "40" at density 3 gives 120 pixels
                        // and a box of 90. Without logoSize the previous value, starting at 40, is
                        // kept.
                        signSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(cityInfo.getData().get(0).getLogoSize()), getResources().getDisplayMetrics()) * 3 / 4;
                        if (signSize < 40) {
                            signSize = 40;
                        }
                    }
                    Log.e("yushan", "signSize:" + signSize);
                    // Points are indexed together with pointFs, so the city point list must be at
                    // least as long as pointFs; an empty coord_prize means no prize at that point.
                    String prize = cityInfo.getData().get(0).getPointList().get(i).getCoord_prize();
                    if (!"".equals(prize)) {
                        String[] split = prize.split(",");
                        if (Integer.parseInt(split[0]) - signSize <= x && Integer.parseInt(split[0]) + signSize >= x && Integer.parseInt(split[1]) - signSize <= y && Integer.parseInt(split[1]) + signSize >= y) {
                            if (mapId == -999) {
                                mapId = -i - 10;
                                mark.add(mapId);
                            }
                        }
                    }
                }
                if (userx - 25 <= x && userx + 25 >= x && usery - 200 <= y && usery - 25 >= y) {
                    mark.add(-1);
                }
                if (groupx - 25 <= x && groupx + 25 >= x && groupy - 200 <= y && groupy - 25 >= y) {
                    mark.add(-2);
                }
            }
        }
        return mark;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.iv_prize) {
            Intent intent_myprize = new Intent(this, MyPrizeActivity.class);
            intent_myprize.putExtra("activeid", activeId);
            startActivity(intent_myprize);
        } else if (id == R.id.iv_billboard) {
            Intent intent = new Intent(this, NewCompeteBillboardActivity.class);
            intent.putExtra("version", version);
            intent.putExtra("activeid", activeId);
            startActivity(intent);
        } else if (id == R.id.iv_task) {
            Intent intent1 = new Intent(this, CompeteTaskActivity.class);
            intent1.putExtra("userid", userid);
            intent1.putExtra("belong", 2);
            intent1.putExtra("belongid", activeId + "");
            // The task screen returns its list under request code 1.
            intent1.putExtra("tasklist", mTaskList);
            startActivityForResult(intent1, 1);
        } else if (id == R.id.iv_rule) {
            Intent intentInstroduceActivity = new Intent(NewCompeteDetailActivity.this, ActiveIntroduceActivity.class);
            intentInstroduceActivity.putExtra("isInviteable", isInviteable);
            // activeId must be integer text here.
            intentInstroduceActivity.putExtra("activeid", Integer.valueOf(activeId));
            intentInstroduceActivity.putExtra("from", "NewCompeteDetailActivity");
            startActivity(intentInstroduceActivity);
        } else if (id == R.id.rl_location) {
            imageView.move2CurrentPosition(userx, usery);
        } else if (id == R.id.iv_share) {
            // The share dialog is built once with the screen width and then reused.
            if (shareMenuWindow == null) {
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                int width = metric.widthPixels;
                Map<String, Object> map = new HashMap<>();
                map.put("mScreenWidth", width);// 显示的屏幕宽度
                map.put("ShareWay", 2);
                shareMenuWindow = new ShareMenuPop(NewCompeteDetailActivity.this, map);
            }
            Window window = shareMenuWindow.getWindow();
            //android:gravity="top|center_horizontal"这个标签对其可能不起作用，需要通过getWindow()一次获得
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        } else if (id == R.id.iv_fullscore_card) {
            //检验url地址
            if (TextUtils.isEmpty(fullScoreUrl) || !Patterns.WEB_URL.matcher(fullScoreUrl).matches()) {
                // Shown when the stored URL is empty or fails Patterns.WEB_URL.
                ToastUtils.showShortToastSafe("数据错误");
                return;
            }
            // Opens the full-score page through an ARouter path.
            ARouter.getInstance().build("/module_compete/AdvertDetailActivity")
                    .withString("fromActivity", "NewCompeteDetailActivity")
                    .withString("title", "满分卡")
                    .withString("AdvUrl", fullScoreUrl).navigation();
        }
    }

    private ShareMenuPop shareMenuWindow;
    /**
     * Prize hit distance in source pixels; isClickedMap recomputes it when logoSize is present.
     */
    private int signSize = 40;
    /**
     * Flag value that turns on the medal and point dialogs.
     */
    private final String showMedalAndPoint = "1";

    /**
     * Registered in onCreate for "DialogClickListener.Update.Action"; it reruns downLoadFile,
     * which builds fresh URLs and re-reads or downloads both packages.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        //在onReceive()方法中定义收到广播后的处理内容
        //Intent内的数据可通过intent.getXXXExtra()取出

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("DialogClickListener.Update.Action")) {
                downLoadFile();
            }
        }
    };
}
