/*
 * Shows one activity's map board. It downloads a per-activity zip (a JSON text and a map jpg) and
 * a shared material zip (a JSON text and gif files), unpacks both into a storage folder, and
 * caches the parsed JSON and the map path in the "new_compete" preferences so later visits can
 * skip extraction. Control runs from onCreate through downLoadFile, readZipFile or the cached city
 * data, then downloadLotteryFile and readLotteryZipFile or the cached gif data, and finally
 * initialiseImage, pointArriveInfo and initIndexData. The shared fields cityInfo, gifInfo,
 * picturePath, lastpointid, userx, usery, islock and lotteryinfo feed the zoomable map view, the
 * avatar drawing and the tap handler. Taps on map points and prize markers, and clicks on the left
 * and right function lists, open detail, lottery, prize or H5 screens; some of these return a
 * result that triggers an index refresh.
 */
package com.lorrero.dascom.module_compete.newcompete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.internal.LinkedTreeMap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.databinding.BaseFinishingProgressDialogBinding;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DownloadUtil;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SignUpShareJudgeResponse;
import com.lorrero.dascom.lib_http.response.compete.Active6Idex;
import com.lorrero.dascom.lib_http.response.compete.MyActProgress;
import com.lorrero.dascom.lib_http.response.compete.ProgressBean;
import com.lorrero.dascom.lib_http.response.compete.ReceiveAward;
import com.lorrero.dascom.lib_http.response.compete.UpointArriveInfo;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.SignUpShareUtil;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.ArticleMoreActivity;
import com.lorrero.dascom.module_compete.activity.MoreTrendsActivity;
import com.lorrero.dascom.module_compete.activity.MoreVoteActivity;
import com.lorrero.dascom.module_compete.compete_six.LotteryListActivity;
import com.lorrero.dascom.module_compete.compete_six.MessageBoardActivity;
import com.lorrero.dascom.module_compete.compete_six.PassingPointDetailActivity;
import com.lorrero.dascom.module_compete.compete_six.SixMyPrizesActivity;
import com.lorrero.dascom.module_compete.compete_six.SixPrizeDetailActivity;
import com.lorrero.dascom.module_compete.newcompete.adapter.CompeteDetailFunctionItemAdapter;
import com.lorrero.dascom.module_compete.newcompete.adapter.FinishingProgressAdapter;
import com.lorrero.dascom.module_compete.newcompete.entity.CityInfo;
import com.lorrero.dascom.module_compete.newcompete.entity.GifInfo;
import com.lorrero.dascom.module_compete.newcompete.subscaleview.ImageSource;
import com.lorrero.dascom.module_compete.newcompete.subscaleview.SubsamplingScaleImageView;
import com.lorrero.dascom.module_compete.newcompete.weight.CityInfoPrizeDialog;
import com.lorrero.dascom.module_compete.newcompete.weight.CompeteCityInfo;
import com.lorrero.dascom.module_compete.newcompete.weight.CompeteMedal;
import com.lorrero.dascom.module_compete.newcompete.weight.ResultPrizeDialog;
import com.lorrero.dascom.module_compete.newcompete.weight.WithCoverView;
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity;
import com.lorrero.dascom.module_compete.utils.CommonRequestData;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * 赛事详情新版
 *
 */
public class NewCompeteDetail6Activity extends BaseActivity implements View.OnClickListener {
    public static boolean unReadMark;
    /**
     * Set on each downLoadFile call to the activity zip address with a time query. refreshView
     * downloads it again when the server reports "renewal" as "1".
     */
    private String url;// 下载路径
    /**
     * Address of the shared material zip, which holds gif info and gifs. It carries the same
     * timestamp as url. refreshView downloads it again, after a delay, when "imgeupdate" is "1".
     */
    private String lotteryUrl;//抽奖活动资源下载路径
    /**
     * Logged-in user id, read in initData. Every preference key in this class joins it with
     * activeId, so cached data is kept per user and activity.
     */
    private Integer userid;
    private String activeId;
    /**
     * Filled by the share lookup callback in updateUi and handed to the share helper when tv_right
     * is clicked.
     */
    private SignUpShareJudgeResponse shareJudge;//分享

    private TextView tv_right;

    //左右功能入口
    private RecyclerView rv_left_function, rv_right_function;
    /**
     * Kept with rightAdapter so updateShowTip can change a tip on one entry in place and redraw
     * the list.
     */
    private List<Active6Idex.Rgnrk> rightItems;
    private CompeteDetailFunctionItemAdapter rightAdapter;

    private ShareMenuPop shareMenuWindow;

    private RelativeLayout ll_hint;//温馨提示
    private TextView tv_hint_title, tv_hint_lite_title;

    /**
     * Type value from the index response's ActTips. The value "4" makes toPage ignore every
     * function entry click.
     */
    private String competeState;

    private final String showMedalAndPoint = "1";

    /**
     * Lists of maps that showMedalAndPoint and showPointInfo read. Only the first entry is
     * checked, and a dialog is shown only when its "flag" is the string "1".
     */
    private ArrayList<Map<String, Object>> showMedal, showPoint;
    /**
     * One of three panels that are switched as a group: rl_load while downloading, rl_content
     * after the server answers, and rl_compete_timeout on failure.
     */
    private RelativeLayout rl_load;
    private ImageView iv_load;
    private ProgressBar progressbar;

    private RelativeLayout rl_content;
    private RelativeLayout rl_compete_timeout;//赛事超时


    /**
     * Parsed from the material zip's .txt entry, or from the cached "gifInfo:" preference. Its
     * time is sent as "imgeupdate" in both server requests.
     */
    private GifInfo gifInfo;
    /**
     * Parsed from the activity zip's .txt entry, or from the cached "cityInfo:" preference. The
     * first data entry supplies point lists, prize coordinates, logo size and renewal time.
     */
    private CityInfo cityInfo;

    /**
     * Passed as an extra to the task screen from toPage.
     */
    private ArrayList<CompeteTaskListResp.DataBean.InfoBean> mTaskList;//赛事任务集合
    /**
     * Zoomable map view that draws points, gifs, prizes and avatars. onDestroy sets it to null,
     * and refreshView returns early when it is null.
     */
    private WithCoverView imageView;


    private DisplayImageOptions options;
    private Bitmap userHeaderPicture;
    private SharedPreferences sharep;
    private String haspop, popuserid;
    /**
     * Half-width, in map source pixels, of a prize marker's hit box. isClickedMap recomputes it
     * from the city logo size and never lets it fall below 40.
     */
    private int signSize = 40;
    /**
     * Size of the decoded map bitmap. initialiseImage fills it and uses it to work out the zoom
     * limits.
     */
    private float mapHeight, mapWidth;

    private int statusBarHeight;
    /**
     * Folder returned by setMkdir, ending in a slash. Extracted files are written here with every
     * '/' in the entry name replaced by '_'.
     */
    private String basePath;
    private String picturePath;
    private String gifPath;
    /**
     * Id returned by the index request. It stays "0" until then; a positive value enables the
     * share lookup, and toPage passes it on as "aid" to the sport entries route.
     */
    private String bmid = "0";
    /**
     * Lock flag from the user map info. The tap handler opens a point's details only when it is
     * "0".
     */
    private String islock;
    /**
     * User position in map source coordinates. It is used to draw and center the avatar and to
     * hit-test taps on it.
     */
    private float userx, usery;
    /**
     * Index of the last reached point, parsed in refreshView. It stays -999 until data arrives,
     * and point indices below it count as reached in the tap handler.
     */
    private int lastpointid = -999;
    /**
     * Teammate position and point id. They are passed to the map view and hit-tested in
     * isClickedMap as id -2.
     */
    private float groupx, groupy;
    private int groupLastPointId = -1;
    private String nextjuli = "0";
    /**
     * Latest position response. The tap handler reads its lotawards to find the award type and
     * lottery id for a tapped prize.
     */
    private UpointArriveInfo upointArriveInfo;
    /**
     * Pop-up data held until the disclaimer check calls back, which then passes it to
     * showDialogInfo.
     */
    private UpointArriveInfo.ShowPoint upointArriveInfoShowPoint;
    /**
     * On the update action, restarts the whole download and extract chain. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("DialogClickListener.Update.Action")) {
                //初始化图片数据
                downLoadFile();
            }
        }
    };
    /**
     * Raw "lotawards" list from the cached position JSON. Each element is a map with at least
     * "pointid" and "loturl" strings, as read by the tap handler.
     */
    private List lotteryinfo;
    private boolean isInit = false;
    /**
     * Avatar URL from the first user map entry; loadHeaderImg does nothing when it is empty.
     */
    private String userLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: basePath must exist before extraction writes into it, initView must
        // find imageView before a cached path can reach initialiseImage synchronously, and
        // initData must set activeId before downLoadFile builds the URLs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_compete_6);
        basePath = setMkdir(this);
        firstIn = true;
        initView();
        initData();
        downLoadFile();
        IntentFilter intentFilter = new IntentFilter("DialogClickListener.Update.Action");
        // The receiver is registered only after the first download starts, so the update action
        // can restart the chain at any later time.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(this).getUserId();
        // Activity id from the "activeid" extra. It names the activity zip and is part of every
        // request and cache key.
        activeId = getIntent().getStringExtra("activeid");


    }

    private void downLoadFile() {

        // Both URLs get the same millisecond timestamp in their query, so the query string is
        // different on every call.
        long timeMillis = System.currentTimeMillis();
        url = UrlContanier.upload_files + "active_zip/" + activeId + ".zip" + "?time=" + timeMillis;
        lotteryUrl = UrlContanier.upload_files + "material/material.zip" + "?time=" + timeMillis;
        // The local path is the one DownloadUtil derives from the URL; whether that file exists
        // decides between downloading, extracting and using the cache.
        File file = new File(DownloadUtil.getFilePath(url));
        if (!file.exists()) {
            file.mkdirs();
            // When the file is missing the download is started here, and the result comes back
            // through the listener registered below.
            DownloadUtil.getInstance().downloadFile(url);
        } else {
            //如果文件存在则判断cityInfo缓存是否存在  存在说明前一次存入成功，不在操作文件解压
            String cityInfoString = PreferenceHelper.get(this, "new_compete", "cityInfo:" + userid + activeId, "");
            if (cityInfoString == null || "".equals(cityInfoString)) {
                try {
                    // Parses the downloaded zip; on success it goes on to downloadLotteryFile.
                    readZipFile(DownloadUtil.getFilePath(url));
                } catch (Exception e) {
                    e.printStackTrace();
                    failedLoad();
                    //如果时解压失败则删除文件，重新下载
                    FileUtil.deleteFile(DownloadUtil.getFilePath(url));
                }
            } else {
                // Cached city JSON skips extraction and goes straight to the material stage.
                cityInfo = JsonUtil.GsonToBean(cityInfoString, CityInfo.class);
                downloadLotteryFile();
            }
        }
        // One listener serves both downloads. onDownloadOver tells them apart by whether the file
        // path contains "material".
        DownloadUtil.getInstance().setOnDataDownloadListener(new DownloadUtil.OnDataDownloadListener() {
            @Override
            public void onDownloadPrepare(long num) {
                rl_load.setVisibility(View.VISIBLE);
                rl_content.setVisibility(View.GONE);
                rl_compete_timeout.setVisibility(View.GONE);
                // Shows the loading panel with an animated gif while bytes arrive.
                GlideUtils.displayGif(iv_load.getContext(), iv_load, R.drawable.base_compete_load);
            }

            @Override
            public void onDownloadLoading(long num) {
                LogUtils.d("下载进度：" + num);
                if (progressbar != null) {
                    // The progress value is passed to the bar as a plain int; its range depends on
                    // DownloadUtil.
                    progressbar.setProgress((int) num);
                }
            }

            @Override
            public void onDownloadOver(String filePath) {
                // Only the loading panel is hidden here. The content panel appears later in
                // successLoad, once the position request succeeds.
                rl_load.setVisibility(View.GONE);
                if (filePath.contains("material")) {
                    try {
                        // Material zip: parsing it can start the map setup when cityInfo and
                        // picturePath are already known.
                        readLotteryZipFile(filePath);
                    } catch (Exception e) {
                        failedLoad();
                    }
                } else {
                    try {
                        // Activity zip: parsing it leads on to the material stage. On this path an
                        // exception only switches to the timeout panel.
                        readZipFile(filePath);
                    } catch (Exception e) {
                        failedLoad();
                    }
                }
            }

            @Override
            public void onDownloadError(String error) {
                failedLoad();
            }
        });
    }

    /**
     * Mirrors downLoadFile for the material zip. It downloads when the file is missing, extracts
     * when the gif cache or picturePath is missing, and otherwise restores gifInfo from the cache.
     */
    private void downloadLotteryFile() {
        File file = new File(DownloadUtil.getFilePath(lotteryUrl));
        if (!file.exists()) {
            file.mkdirs();
            DownloadUtil.getInstance().downloadFile(lotteryUrl);
        } else {
            String gifInfoString = PreferenceHelper.get(this, "new_compete", "gifInfo:" + userid + activeId, "");
            picturePath = PreferenceHelper.get(this, "new_compete", "picturePath:" + userid + activeId, "");
            // picturePath is read from preferences here, so a path saved by an earlier readZipFile
            // lets this branch skip extraction of the activity image.
            if (gifInfoString == null || "".equals(gifInfoString) || picturePath == null) {
                try {
                    readLotteryZipFile(DownloadUtil.getFilePath(lotteryUrl));
                } catch (Exception e) {
                    failedLoad();
                    //如果时解压失败则删除文件，重新下载
                    FileUtil.deleteFile(DownloadUtil.getFilePath(lotteryUrl));
                }
            } else {
                gifInfo = JsonUtil.GsonToBean(gifInfoString, GifInfo.class);
                // Map setup needs both the city data and the gif data. Without cityInfo this
                // branch stops after restoring gifInfo.
                if (cityInfo != null) {
                    // initialiseImage runs first so the map view has its image and tap handler
                    // before pointArriveInfo's response calls refreshView.
                    initialiseImage();
                    pointArriveInfo();
                    initIndexData();
                }
            }
        }
    }

    /**
     * 加载失败
     */
    private void failedLoad() {
        // Posted to the UI thread, so it can be called from download or extraction callbacks on
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleHUD.dismiss();
                // The null guard covers calls that arrive before initView has found these panels.
                if (rl_compete_timeout != null && rl_content != null && rl_load != null) {
                    rl_compete_timeout.setVisibility(View.VISIBLE);
                    rl_content.setVisibility(View.GONE);
                    rl_load.setVisibility(View.GONE);
                }
            }
        });

    }

    private void successLoad() {
        // Reveals the content panel and hides the other two; it is called from the position
        // request's success callback.
        if (rl_content != null && rl_compete_timeout != null && rl_load != null) {
            rl_compete_timeout.setVisibility(View.GONE);
            rl_load.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the index data (share id, tips, side functions) and hands the result to updateUi.
     * onActivityResult calls it again after the prize, task or lottery screens return OK.
     */
    private void initIndexData() {
        Api api = new ApiImpl();
        Map<String, Object> paras = HttpReqParaCommon.getBasePhpRequest(this);
        paras.put("aid", activeId);
        // renewaltime comes from the first city data entry and is 0 when cityInfo or its data is
        // missing or empty; imgeupdate is the gif info time, or 0 when there is no gifInfo.
        paras.put("renewaltime", cityInfo == null || cityInfo.getData() == null || cityInfo.getData().size() <= 0 ? 0 : cityInfo.getData().get(0).getRenewaltime());
        paras.put("imgeupdate", gifInfo != null ? gifInfo.getTime() : 0);
        api.active6Idex(new BaseCallBack<Active6Idex>(this) {

            @Override
            public void onSuccess(Active6Idex active6Idex) {
                updateUi(active6Idex);
            }
        }, paras);
    }

    /**
     * Requests the user's map position, lock state and lottery awards with the same parameters as
     * initIndexData, then drives the map refresh and the arrival pop-up.
     */
    private void pointArriveInfo() {
        Api api = new ApiImpl();
        Map<String, Object> paras = HttpReqParaCommon.getBasePhpRequest(this);
        paras.put("aid", activeId);
        paras.put("renewaltime", cityInfo == null || cityInfo.getData() == null || cityInfo.getData().size() <= 0 ? 0 : cityInfo.getData().get(0).getRenewaltime());
        paras.put("imgeupdate", gifInfo != null ? gifInfo.getTime() : 0);
        api.upointArriveInfo(new BaseCallBack<UpointArriveInfo>(this) {

            @Override
            public void onSuccess(UpointArriveInfo normalResponse) {
                upointArriveInfo = normalResponse;
                //解析完成关闭进度条
                successLoad();
                // The response is written as JSON under
                // "ActiveUserDataResponse_6:<userid>:<activeId>" before refreshView runs, because
                // refreshView reads it back from that key rather than from the object.
                PreferenceHelper.put(mActivity, "new_compete", "ActiveUserDataResponse_6" + ":" + String.valueOf(userid) + ":" + activeId, JsonUtil.GsonString(normalResponse));
                refreshView();
                // Stored before disclaimer runs, because the disclaimer callback reads this field
                // to decide which pop-up to show.
                upointArriveInfoShowPoint = normalResponse.getShowPoint();
                disclaimer();
            }
        }, paras);
    }


    /**
     * 赛事主页
     *
     * @param bean
     */
    private void updateUi(Active6Idex bean) {
        try {
            bmid = bean.getBmid();
            // A bmid that is not a number throws and is caught below, leaving tv_right as it was;
            // a bmid of "0" or below hides the share button.
            if (Integer.parseInt(bmid) > 0) {
                SignUpShareUtil.getInstance().getSignUpShareData(mActivity, bmid, new SignUpShareUtil.SignUpShareListener() {
                    @Override
                    public void shareData(SignUpShareJudgeResponse shareData) {
                        shareJudge = shareData;
                        // 分享标志 0：不分享，1：分享
                        if ("0".equals(shareJudge.getAppShare())) {
                            tv_right.setVisibility(View.GONE);
                        } else if ("1".equals(shareJudge.getAppShare())) {
                            tv_right.setText("分享");
                            tv_right.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void shareError() {
                        tv_right.setVisibility(View.GONE);
                    }
                });
            } else {
                tv_right.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Active6Idex.ActTips hint = bean.getActTips();
        String state = hint.getType();
        String title = hint.getDesc1();
        String title2 = hint.getDesc2();
        // Saved so toPage can block navigation when the type is "4".
        competeState = state;


        // Type "1" shows both hint lines with the server texts.
        if ("1".equals(state)) {
            try {
                ll_hint.setVisibility(View.VISIBLE);
                tv_hint_lite_title.setVisibility(View.VISIBLE);
                tv_hint_title.setText(title);
                tv_hint_lite_title.setText(title2);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if ("2".equals(state)) {
            ll_hint.setVisibility(View.VISIBLE);
            tv_hint_lite_title.setVisibility(View.VISIBLE);
            tv_hint_title.setText(title);
            tv_hint_lite_title.setText(title2);
            if (TextUtils.isEmpty(title2)) {
                // The new layout params replace the title's original rules, so it centers
                // vertically and horizontally inside the hint bar.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tv_hint_lite_title.setVisibility(View.GONE);
                tv_hint_title.setLayoutParams(params);
            }
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(title2)) {
                ll_hint.setVisibility(View.GONE);
            }
        } else if ("3".equals(state)) {
            ll_hint.setVisibility(View.VISIBLE);
            tv_hint_title.setText(title);
            tv_hint_lite_title.setVisibility(View.GONE);

        } else if ("4".equals(state)) {
            ll_hint.setVisibility(View.VISIBLE);
            tv_hint_title.setText("您未在该竞赛中");
            tv_hint_lite_title.setVisibility(View.GONE);
        } else {
            ll_hint.setVisibility(View.GONE);
        }
        List<Active6Idex.Lgnrk> leftItems = bean.getLgnrk();
        rightItems = bean.getRgnrk();
        // Adapters are built with side values 1 and 2. toPage branches on its first argument being
        // 1 or 2, so the left list maps to 1 and the right to 2.
        CompeteDetailFunctionItemAdapter leftAdapter = new CompeteDetailFunctionItemAdapter(leftItems, 1);
        rv_left_function.setAdapter(leftAdapter);
        // The lambda reads the bmid field when it is clicked, so a later updateUi value is the one
        // used.
        leftAdapter.setOnUserClickItem((position, item) -> toPage(position, item, bmid));

        rightAdapter = new CompeteDetailFunctionItemAdapter(rightItems, 2);
        rv_right_function.setAdapter(rightAdapter);
        rightAdapter.setOnUserClickItem((position, item) -> toPage(position, item, bmid));


    }


    /**
     * 显示弹窗
     *
     * @param bean
     */
    private void showDialogInfo(UpointArriveInfo.ShowPoint bean) {
        // This runs after the asynchronous disclaimer check, so it returns when the activity is
        // finishing, destroyed or detached rather than showing a dialog on a dead window.
        if (isFinishing() || isDestroyed() || getWindow() == null || getWindow().getDecorView() == null || !getWindow().getDecorView().isAttachedToWindow()) {
            return;
        }
        if (bean == null) {
            return;
        }
        String type = bean.getType();
        // Only types "1", "2" and "3" produce a dialog; any other type shows nothing.
        if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
            CityInfoPrizeDialog dialog = new CityInfoPrizeDialog(this);
            dialog.show();
            dialog.setData(bean);
            dialog.setOnConfirm(which -> {
                // Button 1 opens the reached point's details, 2 opens the H5 lottery with token,
                // user id and status bar height, and 3 claims the prize only when the award type
                // is "2".
                if (which == 1) {
                    String pointid = bean.getLastpointid();
                    passingPointDetail(activeId, pointid);
                } else if (which == 2) {//跳去用户抽奖
                    String lotteryid = bean.getLotteryid();
                    final int statusBarHeight = Utils.getStatusBarHeight();
                    String competeCityIntent = Utils.addVersion(UrlContanier.php_base + "h5/Lottery/index.html?lotteryid=" + lotteryid + "&accessToken=" + Config.ACCESSTOKEN + "&userid=" + LoginInfoSp.getInstance(mActivity).getUserId() + "&statusBarHeight=" + statusBarHeight);
                    competeLottery(competeCityIntent);
                } else if (which == 3) {//领奖
                    if ("2".equals(bean.getAwardtype())) {
                        ReceiveAward(bean.getLastpointid(), bean.getLotteryid());
                    }
                }
            });
        }
    }

    /**
     * 用户主动领奖
     *
     * @param pointid
     * @param awardid
     */
    private void ReceiveAward(String pointid, String awardid) {
        // Claims a prize for a point and award. Flag "1" or "2" opens the result dialog in mode
        // "1", flag "0" or "3" opens it in mode "2", and any other flag shows nothing.
        Map<String, Object> paras = HttpReqParaCommon.getBasePhpRequest(this);
        paras.put("pointid", pointid);
        paras.put("aid", activeId);
        paras.put("awardid", awardid);
        new ApiImpl().receiveAward(new BaseCallBack<ReceiveAward>(this) {
            @Override
            public void onSuccess(ReceiveAward bean) {
                if ("2".equals(bean.getFlag()) || "1".equals(bean.getFlag())) {
                    ResultPrizeDialog prizeDialog = new ResultPrizeDialog(NewCompeteDetail6Activity.this);
                    prizeDialog.show();
                    prizeDialog.setData("1");
                } else if ("0".equals(bean.getFlag()) || "3".equals(bean.getFlag())) {
                    ResultPrizeDialog prizeDialog = new ResultPrizeDialog(NewCompeteDetail6Activity.this);
                    prizeDialog.show();
                    prizeDialog.setData("2");
                }
            }
        }, paras);
    }

    private void initView() {
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // Colors the status bar placeholder view found just above it.
        setStatusBarColor(R.id.tv_status_bar, 0);

        TextView title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        title.setText("活动看板");

        rv_left_function = (RecyclerView) findViewById(R.id.rv_left_function);
        rv_right_function = (RecyclerView) findViewById(R.id.rv_right_function);

        ll_hint = (RelativeLayout) findViewById(R.id.ll_hint);
        tv_hint_title = (TextView) findViewById(R.id.tv_hint_title);
        tv_hint_lite_title = (TextView) findViewById(R.id.tv_hint_lite_title);


        rl_load = (RelativeLayout) findViewById(R.id.rl_load);
        iv_load = (ImageView) findViewById(R.id.iv_load);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        imageView = findViewById(R.id.imageView);
        // Sets the map view to its version 6 drawing mode.
        imageView.setCompeteVersion(6);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_location).setOnClickListener(this);
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        rl_compete_timeout = (RelativeLayout) findViewById(R.id.rl_compete_timeout);
        // Reads a "haspop" marker from the "pop.pre" file; the key is built from popuserid.
        sharep = getSharedPreferences("pop.pre", MODE_PRIVATE);
        haspop = sharep.getString(popuserid + "haspop", "-1");

        // The animation listener only logs when an animation completes.
        imageView.setWithOnAnimationEventListener(new SubsamplingScaleImageView.OnAnimationEventListener() {
            @Override
            public void onComplete() {
                Log.e("compete6", "onComplete");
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
     * Routes a function entry click by side (1 left, 2 right) and entry id. Nothing happens while
     * competeState is "4", or for an id with no branch.
     */
    private void toPage(int index, Active6Idex.Gnrk item, String bmid) {
        String id = item.getId();
        if ("4".equals(competeState)) {
            return;
        }
        // Left side: 1 opens the strategy H5 page, 2 articles, 3 trends, 4 the message board and 5
        // voting. Right side: 1 the full-score card, 2 the prize list, 3 my prizes, 4 tasks, 5
        // progress, 6 sport entries and 7 the billboard.
        if (index == 1 && "1".equals(id)) {
            String AdvUrl = Utils.addVersion(UrlContanier.php_base + "h5/activityStrategy/index.html?aid=" + activeId + "&userid=" + userid + "&accessToken=" + Config.ACCESSTOKEN);
            ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                    .withString("AdvUrl", AdvUrl)
                    .withString("fromActivity", "4")
                    .navigation();
        } else if (index == 1 && "2".equals(id)) {//文章
            Intent intent = new Intent(mActivity, ArticleMoreActivity.class);
            intent.putExtra("title", item.getName());
            intent.putExtra("gid", item.getGid());
            intent.putExtra("sid", item.getSid());
            startActivity(intent);
        } else if (index == 1 && "3".equals(id)) {//动态
            Intent intent = new Intent(this, MoreTrendsActivity.class);
            intent.putExtra("activeid", activeId);
            intent.putExtra("version", "6");
            startActivity(intent);
        } else if (index == 1 && "4".equals(id)) {//留言板
            String lastpid = item.getLastpid();
            // A last point id of "0" means no point has been unlocked yet, so the board, which
            // needs a point id, is not opened.
            if ("0".equals(lastpid)) {
                ToastUtils.showCommonToastBg("您还未解锁途经点，无法留言");
            } else {
                Intent intent = new Intent(mActivity, MessageBoardActivity.class);
                intent.putExtra("aid", activeId);
                intent.putExtra("pointid", lastpid);
                startActivity(intent);
            }
        } else if (index == 1 && "5".equals(id)) {//投票
            Intent intent = new Intent(this, MoreVoteActivity.class);
            intent.putExtra("activeid", activeId);
            startActivity(intent);
        } else if (index == 2 && "1".equals(id)) {//满分卡
            String AdvUrl = Utils.addVersion(UrlContanier.php_base + "NewLorrero/App/Api/index.php/CompetitionInfoShow/myMfkInfo?" + "aid=" + activeId + "&userid=" + userid);
            ARouter.getInstance().build("/module_compete/AdvertDetailActivity")
                    .withString("fromActivity", "NewCompeteDetailActivity")
                    .withString("title", "满分卡")
                    .withString("AdvUrl", AdvUrl)
                    .navigation();
        } else if (index == 2 && "2".equals(id)) {//奖品
            Intent intent = new Intent(mActivity, LotteryListActivity.class);
            intent.putExtra("aid", activeId);
            // Opened for a result: an OK result reloads the index data in onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_PRIZE_TASK);
        } else if (index == 2 && "3".equals(id)) {//我的奖品
            Intent intent = new Intent(this, SixMyPrizesActivity.class);
            intent.putExtra("aid", activeId);
            startActivity(intent);
        } else if (index == 2 && "4".equals(id)) {//任务
            Intent intent = new Intent(this, CompeteTaskActivity.class);
            intent.putExtra("userid", userid);
            intent.putExtra("belong", 2);
            intent.putExtra("belongid", String.valueOf(activeId));
            intent.putExtra("tasklist", mTaskList);
            startActivityForResult(intent, REQUEST_CODE_PRIZE_TASK);
        } else if (index == 2 && "5".equals(id)) {//完赛进度
            // An empty progress URL falls back to the native progress dialog built from the API;
            // otherwise the H5 page is opened.
            if (TextUtils.isEmpty(item.getWsjdurl())) {
                initMyActProgress();
            } else {
                //跳转 H5 页面
                ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                        .withString("AdvUrl", item.getWsjdurl())
                        .withString("fromActivity", "4")
                        .navigation();
            }
        } else if (index == 2 && "6".equals(id)) {
            ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                    .withString("url", item.getUrl())
                    .withString("aid", bmid)
                    .navigation();
        } else if (index == 2 && "7".equals(id)) {//榜单
            Intent intent = new Intent(mActivity, NewCompeteBillboardActivity.class);
            intent.putExtra("activename", item.getName());
            intent.putExtra("version", "6");
            intent.putExtra("activeid", activeId);
            intent.putExtra("rankUrl", item.getRankurl());
            startActivity(intent);
        }
    }

    /**
     * 赛事进度
     */
    private void initMyActProgress() {
        // Fetches the user's progress and fills the bottom dialog in layout mode 12 with a title,
        // logo, date range, tip, state badge and six stat tiles.
        Map<String, Object> paras = HttpReqParaCommon.getBasePhpRequest(this);
        paras.put("aid", activeId);
        new ApiImpl().myActProgress(new BaseCallBack<MyActProgress>(this) {
            @Override
            public void onSuccess(MyActProgress myActProgress) {
                BottomMenuDialog dialog = new BottomMenuDialog(NewCompeteDetail6Activity.this, R.style.BottomMenu, 12);
                dialog.show();
                BaseFinishingProgressDialogBinding inflate = dialog.getFinishingProgressBinding(12);
                inflate.tvTitle.setText(myActProgress.getActName());
                GlideUtils.displayCustomIcon(NewCompeteDetail6Activity.this, inflate.rvImg, myActProgress.getActLogo(), R.drawable.temp_ad_default);
                String actStime = myActProgress.getActStime();
                String actEtime = myActProgress.getActEtime();
                if (!TextUtils.isEmpty(actStime) && !TextUtils.isEmpty(actEtime)) {
                    // Times arrive as Unix seconds and are multiplied by 1000 for the formatter;
                    // for example "1700000000" becomes 1700000000000 ms. If either time is empty
                    // the time row is hidden.
                    long startMillis = Long.parseLong(actStime) * 1000;
                    long endMillis = Long.parseLong(actEtime) * 1000;
                    String compatTime = DateUtil.formatTime1(startMillis, "yyyy.MM.dd");
                    String compatTime1 = DateUtil.formatTime1(endMillis, "yyyy.MM.dd");
                    inflate.tvTime.setText("活动时间：" + compatTime + "-" + compatTime1);
                    inflate.tvTime.setVisibility(View.VISIBLE);
                } else {
                    inflate.tvTime.setVisibility(View.GONE);
                }
                inflate.tvInfo.setText(myActProgress.getTip());
                int actState = myActProgress.getActState();
                // The badge background is cast to GradientDrawable so its stroke can be recolored
                // to match the text, at a width of 1 dp.
                GradientDrawable gradientDrawable = (GradientDrawable) inflate.tvZt.getBackground();
                // States 1 to 5 map to five labels and colors; any other state keeps the layout's
                // default badge.
                if (actState == 1) {
                    inflate.tvZt.setText("未开始");
                    inflate.tvZt.setTextColor(getResources().getColor(R.color.color_71a9f5));
                    gradientDrawable.setStroke(Utils.dp2Px(1), getResources().getColor(R.color.color_71a9f5));
                } else if (actState == 2) {
                    inflate.tvZt.setText("待开始");
                    inflate.tvZt.setTextColor(getResources().getColor(R.color.color_71a9f5));
                    gradientDrawable.setStroke(Utils.dp2Px(1), getResources().getColor(R.color.color_71a9f5));
                } else if (actState == 3) {
                    inflate.tvZt.setText("进行中");
                    inflate.tvZt.setTextColor(getResources().getColor(R.color.color_f58c28));
                    gradientDrawable.setStroke(Utils.dp2Px(1), getResources().getColor(R.color.color_f58c28));
                } else if (actState == 4) {
                    inflate.tvZt.setText("已完赛");
                    inflate.tvZt.setTextColor(getResources().getColor(R.color.color_46aa32));
                    gradientDrawable.setStroke(Utils.dp2Px(1), getResources().getColor(R.color.color_46aa32));
                } else if (actState == 5) {
                    inflate.tvZt.setText("已结束");
                    inflate.tvZt.setTextColor(getResources().getColor(R.color.color_888888));
                    gradientDrawable.setStroke(Utils.dp2Px(1), getResources().getColor(R.color.color_888888));
                }
                // Tile order is fixed: zero-based position 4 is the distance the user has covered,
                // the one tile the click listener below reacts to.
                List<ProgressBean> data = new ArrayList<>();
                data.add(new ProgressBean("人", myActProgress.getTotalUser(), "总参与人数"));
                data.add(new ProgressBean("人", myActProgress.getTotalFinishUser(), "总完赛人数"));
                data.add(new ProgressBean("km", myActProgress.getTotalDistance(), "总里程"));
                data.add(new ProgressBean("个", myActProgress.getTotalPoints(), "总途经点"));
                data.add(new ProgressBean("km", myActProgress.getUserDistance(), "已行进里程"));
                data.add(new ProgressBean("个", myActProgress.getUserPoint(), "已解锁途径点"));
                FinishingProgressAdapter finishingProgressAdapter = new FinishingProgressAdapter(data);
                inflate.rvData.setAdapter(finishingProgressAdapter);
                finishingProgressAdapter.finishingProgressOnClickListener(new FinishingProgressAdapter.OnClickListener() {
                    @Override
                    public void clickPosition(int position) {
                        // Tapping the distance tile closes the dialog and opens the detail page
                        // for this activity and user.
                        if (position == 4) {
                            dialog.dismiss();
                            String url = UrlContanier.php_base + "NewLorrero/App/Api/index.php/CompetitionInfoShow/detail?activeid=" + activeId + "&userid=" + LoginInfoSp.getInstance(mActivity).getUserId();
                            ARouter.getInstance()
                                    .build("/module_health/AdvertisePagerActivity")
                                    .withString("AdvUrl", url)
                                    .withString("fromActivity", "5")
                                    .navigation();
                        }
                    }
                });
                // The close icon only dismisses the dialog.
                inflate.ivGb.setOnClickListener(v -> dialog.dismiss());
            }
        }, paras);
    }

    private void showMedalAndPoint() {
        // Shows the medal dialog when the first medal entry is flagged "1" and has an "info" map,
        // then shows the point info after it is dismissed; in every other case the point info is
        // shown straight away.
        try {
            if (showMedal != null && showMedal.size() > 0) {
                if (TextUtils.equals("1", (String) showMedal.get(0).get("flag"))) {
                    // Gson parses nested JSON objects into LinkedTreeMap, so "info" is read as
                    // one.
                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) showMedal.get(0).get("info");
                    if (linkedTreeMap != null) {
                        CompeteMedal competeMedal = new CompeteMedal(mActivity);
                        if (!competeMedal.isShowing()) {
                            competeMedal.show();
                            competeMedal.setContent(mActivity, linkedTreeMap);
                            competeMedal.setOnDismissListener(dialog -> showPointInfo());
                        }
                    }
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

    private void showPointInfo() {
        // Looks up the flagged point id in the first city data's point list and shows the banner
        // and description of the first match; exceptions are logged and swallowed.
        try {
            if (showPoint != null && showPoint.size() > 0 && cityInfo != null) {
                if (TextUtils.equals("1", (String) showPoint.get(0).get("flag"))) {
                    String point = (String) showPoint.get(0).get("point");
                    List<CityInfo.DataBean.PointListBean> pointList = cityInfo.getData().get(0).getPointList();
                    for (CityInfo.DataBean.PointListBean pointListBean : pointList) {
                        if (TextUtils.equals(point, pointListBean.getPointid())) {
                            String banner = pointListBean.getBanner();
                            String description = pointListBean.getDescription();
                            showCityInfo(banner, description);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压缩功能.
     * 将zipFile中的文件解压到basePath目录下.
     * 抽奖用压缩文件
     */
    public void readLotteryZipFile(String zipFile) throws Exception {
        // Entries are listed through a ZipInputStream, but each entry's bytes are read through the
        // ZipFile opened on the same path.
        ZipFile zfile = new ZipFile(zipFile);
        ZipInputStream zis = null;
        try {
        FileInputStream fis = new FileInputStream(zipFile);
        BufferedInputStream bis = new BufferedInputStream(fis);
        zis = new ZipInputStream(bis);
        ZipEntry ze;
        while ((ze = zis.getNextEntry()) != null) {
            if (!ze.isDirectory()) {
                // Any entry whose name contains ".txt" is taken as gif info JSON; if there are
                // several, the last one parsed wins, and the cache is overwritten each time.
                if (ze.getName().contains(".txt")) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            zfile.getInputStream(ze)));
                    // Lines are joined without separators, which is enough for JSON, where line
                    // breaks do not matter.
                    StringBuffer sb = new StringBuffer("");
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    String gifInfoString = sb.toString();
                    gifInfo = JsonUtil.GsonToBean(gifInfoString, GifInfo.class);
                    PreferenceHelper.put(this, "new_compete", "gifInfo:" + userid + activeId, gifInfoString);
                    br.close();
                }
                if (ze.getName().contains(".gif")) {
                    // Nested names are flattened: an entry "a/b.gif" is written to basePath +
                    // "a_b.gif".
                    gifPath = basePath + ze.getName().replace("/", "_");
                    File file = new File(basePath);
                    if (!file.exists()) {
                        //不存在则创建
                        file.mkdir();
                    }
                    File pictureFile = new File(file + "/", ze.getName().replace("/", "_"));
                    // An existing file is deleted first; if the delete fails, the entry is skipped
                    // and the old file stays.
                    if (!pictureFile.exists()) {
                        copyFile(zfile.getInputStream(ze), gifPath);
                    } else {
                        if (FileUtil.deleteFile(gifPath)) {
                            copyFile(zfile.getInputStream(ze), gifPath);
                        }
                    }
                }
            }
        }
        // The map setup starts here only when the activity zip stage has already provided cityInfo
        // and picturePath.
        if (cityInfo != null && picturePath != null) {
            initialiseImage();
            pointArriveInfo();
            initIndexData();
        }
        // closeEntry is called once after the loop; the finally block then closes both the stream
        // and the zip file, even on exceptions.
        zis.closeEntry();
        } finally {
            if (zis != null) {
                zis.close();
            }
            zfile.close();
        }
    }

    /**
     * 解压缩功能.
     * 将zipFile中的文件解压到basePath目录下.
     */
    public void readZipFile(String zipFile) throws Exception {
        // Same walk as readLotteryZipFile, but the .txt entry becomes cityInfo and the .jpg entry
        // becomes the map image.
        ZipFile zfile = new ZipFile(zipFile);
        ZipInputStream zis = null;
        try {
        FileInputStream fis = new FileInputStream(zipFile);
        BufferedInputStream bis = new BufferedInputStream(fis);
        zis = new ZipInputStream(bis);
        ZipEntry ze;
        while ((ze = zis.getNextEntry()) != null) {
            if (!ze.isDirectory()) {
                if (ze.getName().contains(".txt")) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            zfile.getInputStream(ze)));
                    StringBuffer sb = new StringBuffer("");
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    String cityInfoString = sb.toString();
                    cityInfo = JsonUtil.GsonToBean(cityInfoString, CityInfo.class);
                    // The raw JSON is cached, so the next downLoadFile with the zip present can
                    // skip extraction.
                    PreferenceHelper.put(this, "new_compete", "cityInfo:" + userid + activeId, cityInfoString);
                    br.close();
                }
                if (ze.getName().contains(".jpg")) {
                    picturePath = basePath + ze.getName().replace("/", "_");
                    // The path is saved before the copy, so downloadLotteryFile can later find the
                    // map image without extracting this zip again.
                    PreferenceHelper.put(this, "new_compete", "picturePath:" + userid + activeId, picturePath);
                    File file = new File(basePath);
                    if (!file.exists()) {
                        //不存在则创建
                        file.mkdir();
                    }
                    File pictureFile = new File(file + "/", ze.getName().replace("/", "_"));
                    if (!pictureFile.exists()) {
                        copyFile(zfile.getInputStream(ze), picturePath);
                    } else {
                        if (FileUtil.deleteFile(picturePath)) {
                            copyFile(zfile.getInputStream(ze), picturePath);
                        }
                    }
                }
            }
        }
        if (cityInfo != null && picturePath != null) {
            // Moves on to the material stage only when both the city JSON and the map image were
            // found in the zip.
            downloadLotteryFile();
        }
        zis.closeEntry();
        } finally {
            if (zis != null) {
                zis.close();
            }
            zfile.close();
        }
    }

    /**
     * Picks external storage when FileUtil reports it is available, otherwise the app file path,
     * and creates a DCIM/NewCompete/.nomedia/ folder there. The trailing slash lets callers simply
     * append file names.
     */
    public static String setMkdir(Context context) {
        String storageDir = "";
        if (FileUtil.checkSDCard()) {
            storageDir = Config.EXTERNAL_FILE_PATH + File.separator + Environment.DIRECTORY_DCIM + File.separator + "NewCompete" + File.separator + ".nomedia/";
        } else {
            storageDir = Config.FILE_PATH + File.separator + Environment.DIRECTORY_DCIM + File.separator + "NewCompete" + File.separator +  ".nomedia/";
        }
        File file = new File(storageDir);
        if (!file.exists()) {
            //不存在则创建
            file.mkdirs();
            Log.e("compete6", "目录不存在   创建目录    ");
        } else {
            Log.e("compete6", "目录存在");
        }
        return storageDir;
    }

    /**
     * Streams the input to the path in 1 KB chunks. On success both streams are closed; any
     * failure is rethrown as a RuntimeException, which the zip readers' callers catch as
     * Exception.
     */
    public void copyFile(InputStream input, String patch) {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(patch);
            int bytes;
            byte[] buff = new byte[1024];
            while ((bytes = input.read(buff)) != -1) {
                output.write(buff, 0, bytes);
            }
            output.close();
            // Cleared after the normal close, so the finally block does not close the output a
            // second time.
            output = null;
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void refreshView() {
        // Rebuilds map state from the cached position JSON rather than from the response object;
        // with nothing cached it returns without touching the view.
        String activeinfo = null;
        activeinfo = PreferenceHelper.get(this, "new_compete", "ActiveUserDataResponse_6" + ":" + String.valueOf(userid) + ":" + activeId, "");
        if ("".equals(activeinfo)) {
            return;
        }
        Log.e("地图详情   ", activeinfo);
        // Values are cast straight to String and then parsed, so the numeric fields must arrive as
        // JSON strings for these casts to work.
        Map<String, Object> map = JsonUtil.GsonToMap(activeinfo);
        List usermapinfo = (List) map.get("usermapinfo");
        lotteryinfo = (List) map.get("lotawards");
        String str = (String) map.get("renewal");
        String imgeupdate = (String) map.get("imgeupdate");
        if ("1".equals(str)) {
            //说明地图信息需要更新
            DownloadUtil.getInstance().downloadFile(url);
        }
        if ("1".equals(imgeupdate)) {
            //说明地图gif和抽奖信息需要更新
            new Handler().postDelayed(() ->
                            DownloadUtil.getInstance().downloadFile(lotteryUrl)
                    , 3 * 1000);
        }

        // Only the first user map entry is used. Its coordinates are parsed as whole numbers, so
        // "120" gives 120.0f.
        if (usermapinfo != null && usermapinfo.size() != 0) {
            Map um = (Map) usermapinfo.get(0);
            lastpointid = Integer.parseInt((String) um.get("lastpointid"));
            userx = (float) Integer.parseInt((String) um.get("userx"));
            usery = (float) Integer.parseInt((String) um.get("usery"));
            nextjuli = (String) um.get("nextjuli");
            userLogo = (String) um.get("logo");
            islock = (String) um.get("islock"); //0解锁，1未解锁
            // imageView is null after onDestroy, so a late response stops here.
            if (imageView == null) {
                return;
            }
            imageView.setIsLock(islock);
            imageView.setNextDistance(nextjuli);
        }
        if (imageView == null) {
            return;
        }
        if (lotteryinfo != null && lotteryinfo.size() > 0) {
            imageView.setLotteryinfo(lotteryinfo);
        }
        // The current city is only set once a point has been reached; the initial -999 skips it.
        if (lastpointid > 0) {
            imageView.setNowCityId(lastpointid);
        }
        imageView.setCityInfo(cityInfo);
        imageView.setGifInfo(gifInfo);
        // Pushes city data, gifs, the user and teammate positions to the view before the image
        // listener is attached.
        imageView.setCurrentLocal(new PointF(userx, usery), lastpointid);
        imageView.setGroupCurrentLocal(new PointF(groupx, groupy), groupLastPointId);
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
                LogUtils.d("=======onReady"+userLogo);
            }

            @Override
            public void onImageLoaded() {
                // Marks the avatar as requested once the map image has loaded, then draws it.
                isLoadHeader = true;
                loadHeaderImg(userLogo);
                LogUtils.d("=======onImageLoaded");
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                LogUtils.d("=======onPreviewLoadError");
            }

            @Override
            public void onImageLoadError(Exception e) {
                LogUtils.d("=======onImageLoadError");
            }

            @Override
            public void onTileLoadError(Exception e) {
                LogUtils.d("=======onTileLoadError");
            }

            @Override
            public void onPreviewReleased() {
                LogUtils.d("=======onPreviewReleased");
            }
        });
        if (!isLoadHeader) {
            // If the image has not reported loaded yet, the avatar is also requested after 500 ms;
            // onImageLoaded will request it again when it fires.
            new Handler().postDelayed(() -> {
                loadHeaderImg(userLogo);
            }, 500);
        }

    }

    boolean isLoadHeader = false;

    private void loadHeaderImg(String userLogo) {
        // Loads the avatar as a bitmap through Glide, draws it at the user's position and point,
        // and scrolls the map there.
        if (!TextUtils.isEmpty(userLogo)) {
            GlideUtils.displayNormalCustomTarget(mActivity, userLogo, new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    userHeaderPicture = resource;
                    imageView.setHeaderPic6(userHeaderPicture, userx, usery, lastpointid);
                    Log.e("compete6","头像加载：onLoadingComplete "+imageView.isReady());
                    imageView.move2CurrentPosition(userx, usery);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    Log.e("compete6","头像加载：onLoadFailed");

                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // The platform's config_showNavigationBar flag gives the default; a "qemu.hw.mainkeys"
        // system property of "1" forces no bar and "0" forces a bar.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // The property is read by reflection on a hidden platform class; any failure keeps the
            // resource-based answer.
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

    private int getNavigationBarHeight() {
        Resources resources = this.getResources();
        // Reads the platform's navigation bar dimension by name; it is only called after
        // checkDeviceHasNavigationBar returns true.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + height);
        return height;
    }

    private int getStatusBarHeight() {
        // Reads the internal status_bar_height dimension by reflection and returns 75 px when that
        // fails.
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            return result = 75;
        }
        return result;
    }

    private void initialiseImage() {
        // The whole map is decoded only to read its width and height, then recycled straight away.
        // If decoding fails, the sizes keep their old values.
        try {
            FileInputStream fis = new FileInputStream(picturePath);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(fis);
            } finally {
                fis.close();
            }
            mapHeight = bitmap.getHeight();
            mapWidth = bitmap.getWidth();
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the scale setup runs once, after the view has real
                // dimensions.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int cx = imageView.getWidth();//获取宽
                int cy = imageView.getHeight();
                Log.e("compete6", imageView.getHeight() + "," + imageView.getWidth() + ":::" + statusBarHeight);
                // Passes the view center, the statusBarHeight field, and the map height minus the
                // reflected status bar height.
                imageView.setCenterPosition(cx / 2, cy / 2, statusBarHeight, (int) mapHeight - getStatusBarHeight());
                try {
                    // heightRatio is the view height divided by the map height. For example, a
                    // 1600 px view over an 800 px map gives 2.
                    float heightRatio = cy / mapHeight;
                    float widthPixels = getResources().getDisplayMetrics().widthPixels;
                    float heightPixels = getResources().getDisplayMetrics().heightPixels;
                    //长图才用到按宽算
                    float min = mapHeight > mapWidth ? widthPixels / mapWidth : (heightPixels - Utils.dp2Px(45)) / mapHeight;//最小缩放
                    float initialScale = heightRatio >= 1 ? heightRatio : 1f;//初始缩放
                    if (min < 0.5f) {
                        min = 0.5f;
                    }
                    imageView.setMinScale(min);
                    // The zoom ceiling is one above initialScale, which is heightRatio but never
                    // below 1: a ratio of 2 gives a maximum of 3, and a ratio of 0.8 gives 2.
                    imageView.setMaxScale(initialScale + 1);
                    LogUtils.d("minScale: " + min + ",    initScale:" + initialScale + ",    widthPixels:" + widthPixels + ",   mapWidth:" + mapWidth);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (checkDeviceHasNavigationBar(this)) {
            // The view gets the navigation bar height only when the device reports a bar.
            imageView.setNavigationBarHeight(getNavigationBarHeight());
        }
        imageView.setImage(ImageSource.uri(picturePath));
        imageView.setMinimumScaleType(3);
        imageView.setPanLimit(1);
        // Single taps are turned into map source coordinates and hit-tested by isClickedMap; each
        // returned id is handled in turn.
        final GestureDetector tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                if (imageView.isReady()) {
                    PointF sPin = imageView.viewToSourceCoord(motionEvent.getX(), motionEvent.getY());
                    List<Integer> idList = isClickedMap((int) sPin.x, (int) sPin.y);
                    for (int i = 0; i < idList.size(); i++) {
                        int Id = idList.get(i);
                        String award_type = "0";
                        String lotteryid = "0";
                        String award_pointid = "0";
                        // For example, with lastpointid 3 and islock "0", tapping point 1 opens
                        // its details and tapping point 5 shows the locked toast. With islock "1"
                        // every id, even a negative one, shows the toast.
                        if (Id >= 0 && Id < lastpointid && "0".equals(islock)) {
                            try {
                                CityInfo.DataBean.PointListBean pointListBean = cityInfo.getData().get(0).getPointList().get(Id);
                                passingPointDetail(activeId, pointListBean.getPointid());
                            } catch (Exception e) {
                                Log.e("compete6", "" + e);
                            }

                        } else if (Id >= lastpointid || "1".equals(islock)) {
                            ToastUtils.showCommonToastBg("该节点未解锁，加油哦~");
                        }
                        // Prize ids come from isClickedMap as -i-10 for list index i, and are
                        // matched against -pointid-9. For pointid "3", the expected id is -12,
                        // which is index 2, so a match needs a point id one above its list index.
                        if (Id <= -10 && lotteryinfo != null) {
                            for (int j = 0; j < lotteryinfo.size(); j++) {
                                String lotteryPointid = (String) ((Map) lotteryinfo.get(j)).get("pointid");
                                if (upointArriveInfo != null) { // 压缩包和后台可能存在短暂的不一致，所以增加判断，防止闪退
                                    List<UpointArriveInfo.Lotaward> list = upointArriveInfo.getLotawards();
                                    for (int i1 = 0; i1 < list.size(); i1++) {
                                        UpointArriveInfo.Lotaward lotaward = list.get(i1);
                                        String pointid = lotaward.getPointid();
                                        // Takes the type and lottery id of the first server award
                                        // with the same point id.
                                        if (Integer.parseInt(lotteryPointid) == Integer.parseInt(pointid)) {
                                            award_type = lotaward.getType();
                                            lotteryid = lotaward.getLotteryid();
                                            award_pointid = pointid;
                                            break;
                                        }
                                    }
                                }
                                if (Id == (-Integer.parseInt(lotteryPointid) - 9)) {
                                    // -Id-10 recovers the list index; for -12 that is 2, so the
                                    // prize counts as reached when lastpointid is above 2.
                                    if ((-Id - 10) < lastpointid) {
                                        // Type "1" opens the entry's loturl with the status bar
                                        // height appended; type "2" opens the prize detail for
                                        // that point and award.
                                        if ("1".equals(award_type)) {//跳去用户抽奖
                                            int statusBarHeight = getStatusBarHeight();
                                            String competeCityIntent = (String) ((Map) lotteryinfo.get(j)).get("loturl");
                                            competeLottery(competeCityIntent + "&statusBarHeight=" + statusBarHeight);
                                        } else if ("2".equals(award_type)) {//跳去奖品详情
                                            Intent intent = new Intent(mActivity, SixPrizeDetailActivity.class);
                                            intent.putExtra("aid", activeId);
                                            intent.putExtra("pointid", award_pointid);
                                            intent.putExtra("awardid", lotteryid);
                                            startActivity(intent);
                                        }
                                        // Handling one matching lottery entry ends the scan of
                                        // lotteryinfo for this id.
                                        break;
                                    } else {
                                        ToastUtils.showCommonToastBg("此地有奖，到达后可抽取哦~");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Single tap: Image not ready", Toast.LENGTH_SHORT).show();
                }
                // The tap is always reported as consumed.
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is fed to the gesture detector, and its result is returned as the
                // touch result.
                return tapDetector.onTouchEvent(event);
            }
        });
    }

    private void disclaimer() {
        // The arrival pop-up is shown when the disclaimer check calls back, whatever hasConfirmed
        // is.
        CommonRequestData.isConfirmDiscl(mActivity, activeId, "0", new CommonRequestData.DisclaimerCallback() {
            @Override
            public void onCallback(boolean hasConfirmed) {
                // 免责声明回调
                showDialogInfo(upointArriveInfoShowPoint);
            }
        });
    }

    /**
     * 赛事城市信息
     *
     * @param url
     * @param info
     */
    public void showCityInfo(String url, String info) {
        // One dialog instance is created lazily and reused; a call while it is showing, or with
        // neither a banner nor a text, does nothing.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(info)) {
            //若没有为该节点配置图片和描述信息，就不弹框
            LogUtils.i("url and info is empty");
            return;
        }
        if (competeCityInfo == null) {
            competeCityInfo = new CompeteCityInfo(mActivity);
        }
        if (competeCityInfo.isShowing()) {
            return;
        }
        competeCityInfo.show();
        competeCityInfo.setContent(mActivity, url, info);
    }

    CompeteCityInfo competeCityInfo;
    private boolean firstIn;
    private TextView mTvStatusBar;
    /**
     * One request code is shared by the prize list, task and lottery screens, so an OK result from
     * any of them reloads the index data.
     */
    private final int REQUEST_CODE_PRIZE_TASK = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PRIZE_TASK && resultCode == RESULT_OK) {
            initIndexData();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is recycled, its animator is closed and the field is set to null, so later
        // callbacks that check imageView stop early.
        if (imageView != null) {
            imageView.recycle();
            imageView.closeAnimator();
            imageView = null;
        }
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (!isDestroyed() && !isFinishing()) {
            try {
                if (iv_load != null) {
                    // The Glide clear is wrapped because Glide throws IllegalArgumentException for
                    // a context whose activity is already destroyed.
                    Glide.with(iv_load.getContext()).clear(iv_load);
                }
            } catch (IllegalArgumentException e) {
            }
        }
        super.onDestroy();
    }
    // 判断点击地图点线
    private List<Integer> isClickedMap(float pX, float pY) {
        // Hit-tests a tap in map source coordinates. A point dot within 25 px adds index i; a
        // prize marker within signSize adds -i-10 only while no dot has been hit in this call; the
        // avatar box adds -1 and the teammate box -2.
        int id = -999;
        List<Integer> integers = new ArrayList<>();
        // pointFs and the city point list are indexed together, so the point list must have at
        // least as many entries as pointFs.
        if (imageView != null && imageView.pointFs != null && imageView.pointFs.size() > 0) {
            for (int i = 0; i < imageView.pointFs.size(); i++) {
                LogUtils.d("px:" + pX + ",   py:" + pY + ",    imageView.pointFs.get(i).y：" + imageView.pointFs.get(i).y);
                if (imageView.pointFs.get(i).x - 25 <= pX
                        && imageView.pointFs.get(i).x + 25 >= pX && imageView.pointFs.get(i).y - 25 <= pY && imageView.pointFs.get(i).y + 25 >= pY) {
                    //圆点
                    integers.add(i);
                    id = i;
                }

                if (cityInfo.getData().get(0).getLogoSize() != null) {
                    // The logo size is taken as dp, converted to pixels, truncated, then scaled by
                    // 3/4. Size 40 at density 3 gives 120 and then 90; at density 1 it gives 30,
                    // which is raised to 40.
                    signSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(cityInfo.getData().get(0).getLogoSize()), getResources().getDisplayMetrics()) * 3 / 4;
                    if (signSize < 40) {
                        signSize = 40;
                    }
                }
                Log.e("compete6", "signSize:" + signSize);
                //奖品
                String coord_prize = cityInfo.getData().get(0).getPointList().get(i).getCoord_prize();
                // coord_prize is "x,y" in source pixels; an empty string means the point has no
                // prize marker.
                if (!"".equals(coord_prize)) {
                    String[] coordStrings = coord_prize.split(",");
                    if (Integer.parseInt(coordStrings[0]) - signSize <= pX && Integer.parseInt(coordStrings[0]) + signSize >= pX
                            && Integer.parseInt(coordStrings[1]) - signSize <= pY && Integer.parseInt(coordStrings[1]) + signSize >= pY) {
                        if (id == -999){
                            //已命中圆点时不再记录奖品
                            id = -i - 10;
                            integers.add(id);
                        }

                    }
                }
            }
            // The avatar box spans 25 px either side of the user x, from 200 px to 25 px above the
            // user y, which is the area above the position.
            if (userx - 25 <= pX && userx + 25 >= pX && usery - 200 <= pY && usery - 25 >= pY) {
                //点击自己的头像
                integers.add(-1);
            }
            if (groupx - 25 <= pX && groupx + 25 >= pX && groupy - 200 <= pY && groupy - 25 >= pY) {
                //点击队友的头像
                integers.add(-2);
            }
        }
        return integers;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_location) {
            // Scrolls the map back to the user's position.
            imageView.move2CurrentPosition(userx, usery);
        } else if (id == R.id.tv_right) {//分享
            // Sharing uses bmid and the share data fetched in updateUi.
            SportEntriesUtils.INSTANCE.getShareDataAndShow(mActivity, bmid, "0", shareJudge);
        }
    }

    /**
     * 抽奖
     *
     * @param url 地址
     */
    private void competeLottery(String url) {
        // Opens the lottery screen for a result, so an OK return reloads the index data.
        Intent intent = new Intent(this, NewCompeteLotteryActivity.class);
        intent.putExtra("nextPageUrl", url);
        startActivityForResult(intent, REQUEST_CODE_PRIZE_TASK);
    }

    /**
     * 查看途经点详情
     *
     * @param aid
     * @param pointid
     */
    private void passingPointDetail(String aid, String pointid) {
        // Opens the detail screen of one passing point for this activity.
        Intent intent = new Intent(this, PassingPointDetailActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("pointid", pointid);
        startActivity(intent);
    }

    private void updateShowTip(String gid, String tip) {
        // Sets the tip on the first right-side entry whose id equals gid and redraws the whole
        // list; it does nothing before updateUi has built the right list.
        if (rightAdapter == null || rightItems == null) {
            return;
        }
        for (int i = 0; i < rightItems.size(); i++) {
            Active6Idex.Rgnrk rankItem = rightItems.get(i);
            if (gid.equals(rankItem.getId())) {
                rankItem.setShowtip(tip);
                break;
            }
        }
        rightAdapter.notifyDataSetChanged();
    }

}
