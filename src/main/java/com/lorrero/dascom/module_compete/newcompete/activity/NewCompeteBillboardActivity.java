/*
 * Shows a competition leaderboard page in a WebView and wraps it with native controls: a share
 * sheet, a menu popup with rules, tasks, a QR card and a full-score card, and a badge for unread
 * tasks. onCreate runs init, initView, initData and initWebView in that order. For versions other
 * than 4, 5 and 6, initData requests the task list; the reply arrives on handler and is matched
 * against rows in DBManager to set the badge and possibly show a one-time measurement reminder.
 * The page's JavaScript calls back through JsInteration, registered as "control", to close the
 * screen, open person or team details, open a profile after a friend check, or launch a WeChat
 * mini program. The static unReadMark mirrors the badge state.
 */
package com.lorrero.dascom.module_compete.newcompete.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4compete.utils.ImageLoader;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.CompeteTaskInfo;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.device.TempDelete;
import com.lorrero.dascom.lib_http.response.temp4club.ActivePageConfig;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.CompeteTaskListResp;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.ActiveIntroduceActivity;
import com.lorrero.dascom.module_compete.customview.CompeteMenuPop;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity;
import com.lorrero.dascom.module_compete.temp4competetask.alarm.AlertManagerActivity;
import com.lorrero.dascom.module_compete.temp4competetask.weidgt.MyCustomDialog;
import com.lorrero.dascom.module_compete.temp4region.utils.EncodingHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own View.OnClickListener, so the header's share, close, back and menu views
 * all route to onClick, while items inside the menu popup go through itemOnClick instead.
 */
public class NewCompeteBillboardActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mLayoutTitle;
    private int mLayoutTitleHeight;
    private int mStatusBarHeight;
    private TextView mTvStatusBar;
    private WebView mWebView;
    private String version;
    private String isInviteable;
    private ImageView iv_share;
    private TextView tv_unread_task_mark;
    private TextView tv_close;
    private int screenWidth;
    private int screenHeight;
    /**
     * Leaderboard URL passed in by the caller; it is read only when version is "6", and in that
     * case it is loaded instead of the built group-rank URL.
     */
    private String rankUrl;
    private int mScreenWidth;
    private String nextPageUrl;
    /**
     * Filled in initWebView during onCreate and encoded into the QR card by doEWMprocess, which
     * can only run later from a menu tap.
     */
    private String signUpPage;

    /**
     * Task list from the latest successful reply, handed to CompeteTaskActivity as the tasklist
     * extra; it stays null until such a reply arrives.
     */
    private ArrayList<CompeteTaskListResp.DataBean.InfoBean> mTaskList;
    /**
     * Set when the task-list reply arrives; the loading HUD is dismissed from the handler only
     * when this and card_flag are both true.
     */
    private boolean taskList_flag;
    private boolean card_flag;//暂时仅用为taskList_flag区分true
    /**
     * Static, so the last computed badge state stays readable from other classes after this screen
     * is gone; every place that changes the badge visibility writes it in step.
     */
    public static boolean unReadMark = false;
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;
    private Drawable cachedImage;
    private Bitmap qrCodeBitmap;

    private CompeteMenuPop competeMenuPop;
    private ShareMenuPop shareMenuWindow;
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Stays null unless the first page-config entry has flag 1; the full-score card item passes it
     * as AdvUrl either way.
     */
    private String fullScoreUrl;
    private ImageView iv_menu;
    private String activename;
    private String logourl;
    private String activeid;
    private String isFriend;
    private String fromActivity;
    private Integer userid;

    /**
     * Per-user flag read from the pop.pre preferences under the key made of the user id followed
     * by haspop; "-1" means the measurement reminder has not been shown for that user yet.
     */
    private String haspop;
    private SharedPreferences sharep;
    private String arrstatus;
    private String status;
    private int statusBarHeight;
    private RelativeLayout title;
    private String popuserid;
    private View view_bottom_line;
    private ImageView iv_back;
    private DBManager dbManager;
    private PopupWindow menu;
    private ImageView iv_ewm;
    private LinearLayout ll_ewm_compete;
    private ImageView img_ewm_compete;
    private TextView tv_ewm_compete;
    private TextView tv_ewm_compete_notify;
    private String isAttendActivity;//是否为活动参赛者
    private String picPath;
    /**
     * Checked before the task reply dismisses the HUD; it starts true.
     */
    private boolean isContextLive = true;


    private Handler mHandler = new Handler();

    /**
     * Debounce window in milliseconds shared by the JavaScript bridge methods finishPage,
     * personCompete, teamCompete and personInfo.
     */
    private static final long minintervalTime = 500;

    /**
     * Time of the last accepted bridge call in milliseconds, held as a double; it starts at 0, so
     * the first call always passes the debounce.
     */
    private double lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_compete_billboard);
        // The database handle must exist before initData, because the task reply and
        // setReadTaskMark both query it.
        dbManager = DBManager.getInstance(this);
        // The order matters: initData changes visibility on views that initView looks up, and
        // initWebView builds its URLs from activeid, version and rankUrl, which initData reads
        // from the intent.
        init();
        initView();
        initData();
        initWebView();
    }

    private void init() {
        // Sizes the placeholder view at the top to the real status bar height; a width of -1 is
        // MATCH_PARENT.
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);

        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        lp.width = -1;
        lp.height = mStatusBarHeight;
        mTvStatusBar.setLayoutParams(lp);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the tv_task menu item uses to start CompeteTaskActivity; on
        // RESULT_OK the returned tasklist extra makes the badge be recomputed.
        switch (requestCode) {
            case 1://任务页面
                switch (resultCode){
                case RESULT_OK://返回任务列表
                    // The returned list is only checked for null here; setReadTaskMark then
                    // decides the badge from the database rows.
                    ArrayList<CompeteTaskListResp.DataBean.InfoBean> taskArray = (ArrayList<CompeteTaskListResp.DataBean.InfoBean>) data.getSerializableExtra("tasklist");
                    if(taskArray!=null){
                        setReadTaskMark(taskArray);
                    }
                    break;
            }
    }
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.new_compete_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        billboard_title = (TextView) findViewById(R.id.billboard_title);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(this);
        view_bottom_line = (View) findViewById(R.id.view_bottom_line);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_unread_task_mark = (TextView) findViewById(R.id.tv_unread_task_mark);
    }

    /**
     * The badge is decided from the local database, not from the tasks passed in. Each pass
     * queries every row for this activity and user, and any row with isreadtask 1 raises the
     * badge. The outer loop stops after the first pass that finds such a row. With rows of
     * isreadtask 0 and 1, the first pass raises the badge. An empty taskArray runs no query and
     * hides the badge.
     */
    private void setReadTaskMark(ArrayList<CompeteTaskListResp.DataBean.InfoBean> taskArray) {
        boolean isUnReadMark = false;
        for (int i = 0; i < taskArray.size(); i++) {
            CompeteTaskListResp.DataBean.InfoBean infoBean = taskArray.get(i);
            List<CompeteTaskInfo> list = dbManager.queryCompeteTaskList(activeid, userid + "");
            if (!isUnReadMark) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getIsreadtask() == 1) {
                        isUnReadMark = true;
                        break;
                    }
                }
            }
            if (isUnReadMark) {
                break;
            }
        }
        if (isUnReadMark) {
            unReadMark = true;
            tv_unread_task_mark.setVisibility(View.VISIBLE);
        } else {
            unReadMark = false;
            tv_unread_task_mark.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Reads whether the reminder has already been shown for the logged-in user; popuserid and
        // userid both hold that same logged-in id.
        sharep = getSharedPreferences("pop.pre", MODE_PRIVATE);
        popuserid = LoginInfoSp.getInstance(this).getUserId() + "";
        haspop = sharep.getString(popuserid + "haspop", "-1");
        Intent intent = getIntent();
        // The intent must carry extras, since getExtras() is dereferenced directly for logo and
        // activename.
        logourl = intent.getExtras().getString("logo");
        activename = intent.getExtras().getString("activename");
        userid = LoginInfoSp.getInstance(this).getUserId();
        activeid = getIntent().getStringExtra("activeid");
        version = getIntent().getStringExtra("version");
        isInviteable = getIntent().getStringExtra("isInviteable");
        if ("6".equals(version)) {
            rankUrl = getIntent().getStringExtra("rankUrl");
        }
        // Versions 4, 5 and 6 get the share icon, title and close text. All other versions get the
        // menu and back icons and request the task list, so only they drive the badge and the
        // reminder dialog.
        if ("4".equals(version) || "5".equals(version) || "6".equals(version)) {
            iv_share.setVisibility(View.VISIBLE);
            billboard_title.setVisibility(View.VISIBLE);
            tv_close.setVisibility(View.VISIBLE);
            iv_menu.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
        } else {
            iv_share.setVisibility(View.GONE);
            billboard_title.setVisibility(View.GONE);
            tv_close.setVisibility(View.GONE);
            iv_menu.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            initTaskData();
        }

        // screenWidth and screenHeight size the QR popup in initMenu, while mScreenWidth, taken
        // from DisplayMetrics, is handed to the share sheet.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("mScreenWidth", mScreenWidth);
        paramsMap.put("ShareWay", 2);
        // The share sheet is built eagerly here, so the null checks in onClick and itemOnClick
        // only create one if this line has not run.
        shareMenuWindow = new ShareMenuPop(this,paramsMap);

        // Fetches this activity's page config to learn whether a full-score card URL exists.
        activePageConfig();
    }

    private void activePageConfig() {
        Api api = new ApiImpl();
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("aid", activeid);
        // A loading HUD is shown at start and dismissed on completion or error; on success the
        // list is handed to isShowFullScore.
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
            public void onNext(List<ActivePageConfig> s) {
                super.onNext(s);
                isShowFullScore(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, params);
    }

    /**
     * Only the first config entry counts, and only when its flag is 1; a null or empty list leaves
     * fullScoreUrl unchanged.
     */
    private void isShowFullScore(List<ActivePageConfig> s) {
        if (s != null && s.size() > 0) {
            if (s.get(0).flag == 1) {
                fullScoreUrl = s.get(0).url;
            }
        }
    }

    /**
     * Requests the first page of tasks, page 0 with 10 items, for belong 2 and belongid activeid;
     * the reply is handled in handler under Task.LORRERO_COMPETE_TASKLIST.
     */
    private void initTaskData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clientVersion", Config.CLIENTVERSION);
        paramsMap.put("clientName", "iLorreroAndroid_");
        paramsMap.put("accessToken", Config.ACCESSTOKEN);
        paramsMap.put("version", "1.0");
        paramsMap.put("userid", userid);
        paramsMap.put("belong", 2);
        paramsMap.put("belongid", activeid);
        paramsMap.put("page", 0);
        paramsMap.put("num", 10);
        Task task = new Task(Task.LORRERO_COMPETE_TASKLIST, paramsMap);
        HttpApi httpApi = new HttpApi(this, handler, task);
        httpApi.start();
    }

    /**
     * Processes the task-list reply on the main thread, where this field is created with the
     * activity. The handler treats arg1 1 with resultCode "0000" as the success path. Any other
     * reply, including arg1 -100, leaves isUnReadMark false and so hides the badge.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Task.LORRERO_COMPETE_TASKLIST:
                    boolean isUnReadMark = false;
                    taskList_flag = true;
                    // The HUD is dismissed here only once this flag and card_flag are both true
                    // and the screen is still marked live.
                    if (taskList_flag && card_flag && isContextLive) {
                        SimpleHUD.dismiss();
                    }
                    if (msg.arg1 == -100) {
                    } else if (msg.arg1 == 1) {
                        CompeteTaskListResp response3 = (CompeteTaskListResp) msg.obj;
                        if ("0000".equals(response3.getResultCode())) {
                            // Only the info list of the first data element is used.
                            mTaskList = response3.getData().get(0).getInfo();
                            StringBuffer haspects = new StringBuffer("");
                            if (mTaskList != null && mTaskList.size() > 0) {
                                for (int i = 0; i < mTaskList.size(); i++) {
                                    CompeteTaskListResp.DataBean.InfoBean infoBean = mTaskList.get(i);
                                    // A task with no local row counts as new: a row is inserted
                                    // with isreadtask 1 and the badge is raised. A task whose
                                    // stored gettime differs from the server's counts as updated,
                                    // so its time is refreshed and the badge is raised too.
                                    CompeteTaskInfo dbCompeteTask = dbManager.queryCompeteTask(activeid, infoBean.getTaskid(), userid + "");
                                    if (dbCompeteTask==null) {
                                        CompeteTaskInfo competeTaskInfo = new CompeteTaskInfo();
                                        competeTaskInfo.setIsreadtask(1);
                                        competeTaskInfo.setTaskid(infoBean.getTaskid());
                                        competeTaskInfo.setBelongid(activeid);
                                        competeTaskInfo.setUserid(userid + "");
                                        competeTaskInfo.setGettime(infoBean.getGettime());
                                        dbManager.insertCompeteTaskInfo(competeTaskInfo);
                                        isUnReadMark = true;
                                    } else {
                                        if (!dbCompeteTask.getGettime().equals(infoBean.getGettime())) {//若已存在已读信息，修改更新时间，即最新任务
                                            dbCompeteTask.setGettime(infoBean.getGettime());
                                            dbManager.updateCompeteTaskInfo(dbCompeteTask);
                                            isUnReadMark = true;
                                        }
                                    }
                                    // Tasks whose itemid is 401 or 402 append that id and a comma
                                    // to haspects. For example, itemids 401, 300 and 402 give
                                    // "401,402,", and that string later picks which reminder
                                    // dialog to show.
                                    String linkid = infoBean.getItemid();
                                    if (linkid != null && "401".equals(linkid)) {//业务id
                                        haspects.append("401" + ",");//该id是测量id
                                    }
                                    if (linkid != null && "402".equals(linkid)) {//业务id
                                        haspects.append("402" + ",");//该id是测量id
                                    }
                                }
                                // If no task was new or changed, any stored row still marked
                                // isreadtask 1 keeps the badge on.
                                List<CompeteTaskInfo> list = dbManager.queryCompeteTaskList(activeid, userid + "");
                                if (!isUnReadMark) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getIsreadtask() == 1) {
                                            isUnReadMark = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            // The flag is committed before the dialog appears, so the reminder
                            // shows once per user in these preferences even if the screen closes
                            // before the user answers. "401,402," shows the combined dialog with
                            // code 2, and a single id passes that id as the code. With neither id
                            // present, nothing is written and haspop stays "-1", so a later reply
                            // can still show the reminder.
                            if ("-1".equals(haspop)) {//本地为-1表示尚未弹出过提醒
                                if (haspects.toString().indexOf("401") != -1 && haspects.toString().indexOf("402") != -1) {//含有401和402
                                    SharedPreferences.Editor editor = sharep.edit().putString(popuserid + "haspop", "1");//只弹出一次
                                    editor.commit();
                                    haspop = "1";
                                    displayAlarmDialog("新任务需要进行血压和血糖测量，是否设定提醒？", 2);
                                } else if (haspects.toString().indexOf("401") != -1 && haspects.toString().indexOf("402") == -1) {//含有401
                                    SharedPreferences.Editor editor = sharep.edit().putString(popuserid + "haspop", "1");//只弹出一次
                                    editor.commit();
                                    haspop = "1";
                                    displayAlarmDialog("新任务需要进行血糖测量，是否设定提醒？", 401);
                                } else if (haspects.toString().indexOf("401") == -1 && haspects.toString().indexOf("402") != -1) {//含有402
                                    SharedPreferences.Editor editor = sharep.edit().putString(popuserid + "haspop", "1");//只弹出一次
                                    editor.commit();
                                    haspop = "1";
                                    displayAlarmDialog("新任务需要进行血压测量，是否设定提醒？", 402);
                                } else if (haspects.toString().indexOf("401") == -1 && haspects.toString().indexOf("402") == -1) {//含有非血糖血压测量提醒

                                }
                            }
                        }
                    }
                    // unReadMark is kept in step with the badge visibility.
                    if (isUnReadMark) {
                        unReadMark = true;
                        tv_unread_task_mark.setVisibility(View.VISIBLE);
                    } else {
                        unReadMark = false;
                        tv_unread_task_mark.setVisibility(View.GONE);
                    }
            }
        }
    };

    /**
     * If the user accepts, the code (2, 401 or 402, as chosen in the handler) is forwarded as the
     * data extra to AlertManagerActivity; declining only dismisses the dialog.
     */
    private void displayAlarmDialog(String messages, int data) {
        MyCustomDialog alarmDialog = new MyCustomDialog(NewCompeteBillboardActivity.this, R.style.loginDialog, 2);
        alarmDialog.setTitle("测量提醒");
        alarmDialog.setMessage(messages);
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
                Intent intent = new Intent(NewCompeteBillboardActivity.this, AlertManagerActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                alarmDialog.dismiss();
            }
        });
        alarmDialog.show();
    }

    private TextView noMessage;
    private TextView billboard_title;

    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        // 设置WebView的滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Each load fetches from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // 设置WebView属性，能够执行JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);

        // The page's JavaScript reaches JsInteration through the global name control; it is
        // registered before any URL is loaded.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            StatService.trackWebView(this, mWebView, new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                //页面加载完成时
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }

                //页面加载出错时
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    if (mWebView != null) {
                        mWebView.setVisibility(View.GONE);
                    }
                    noMessage.setVisibility(View.VISIBLE);

                }
            });

        }
        //*****************************相关页面跳转*****************************************
        signUpPage = UrlContanier.php_base + "NewLorrero/App/Api/index.php/ActiveManage/activeInfo?aid=" + activeid;//报名页面
        String nextPageUrl;
        // With activeid 12 and userid 34, the non-6 branch builds a URL ending in
        // GroupRankNew/activeid/12/userid/34/version/5.0.0/fishide/1. The chosen URL passes
        // through Utils.addVersion before it is loaded.
        if ("6".equals(version)) {
            nextPageUrl = rankUrl;
        } else {
            nextPageUrl = UrlContanier.lorrero_php + "CompetitionInfoShow/GroupRankNew/activeid/" + activeid + "/userid/" + userid + "/version/5.0.0/fishide/1";
        }
        updateWebContent(Utils.addVersion(nextPageUrl));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 更新页面UI
     *
     * @param nextPageUrl2 要加载的页面地址
     */
    public void updateWebContent(String nextPageUrl2) {
        // A null or empty URL shows the empty view. When offline, the page is hidden, the notice
        // text is set and a HUD message appears; only a connected device makes the WebView visible
        // and loads the URL.
        if (nextPageUrl2 == null || nextPageUrl2.equals("")) {
            setNullUI();
        } else {
            boolean isConnected = NetworkUtils.isConnected();
            if (!isConnected) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(nextPageUrl2);
            }
        }
    }

    /**
     * 该webview什么东西都没有时显示的页面
     */
    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy() and the field is cleared
        // afterwards, so later null checks, such as the one in onReceivedError, see null rather
        // than a destroyed view.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // shareMenuWindow is normally built in initData; this rebuild, with a freshly measured
        // screen width, runs only if it is still null.
        if (id == R.id.iv_share) {
            if (shareMenuWindow == null) {
                DisplayMetrics dm = new DisplayMetrics();
                NewCompeteBillboardActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                Map<String,Object> paramsMap = new HashMap<>();
                paramsMap.put("mScreenWidth", screenWidth);
                paramsMap.put("ShareWay", 2);
                shareMenuWindow = new ShareMenuPop(NewCompeteBillboardActivity.this,paramsMap);
            }
            Window window = shareMenuWindow.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        } else if (id == R.id.tv_close || id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_menu) {
            // A new menu popup is created on every tap and anchored to view_bottom_line;
            // itemOnClick relies on competeMenuPop holding the popup that was just shown.
            competeMenuPop = new CompeteMenuPop(NewCompeteBillboardActivity.this, itemOnClick);
            competeMenuPop.showPopupWindow(view_bottom_line);
        }
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_card) {
                competeMenuPop.dismiss();
                initMenu();
            } else if (id == R.id.tv_regulation) {
                competeMenuPop.dismiss();
                Intent intent2 = new Intent(NewCompeteBillboardActivity.this, ActiveIntroduceActivity.class);
                intent2.putExtra("isInviteable", isInviteable);
                // activeid must be a decimal integer string here, or Integer.valueOf throws
                // NumberFormatException.
                intent2.putExtra("activeid", Integer.valueOf(activeid));//转化为int类型
                intent2.putExtra("from", "CompetCardAavtivty");
                startActivity(intent2);
            } else if (id == R.id.tv_share) {
                competeMenuPop.dismiss();
                if (shareMenuWindow == null) {
                    Map<String,Object> paramsMap = new HashMap<>();
                    paramsMap.put("mScreenWidth", mScreenWidth);
                    paramsMap.put("ShareWay", 2);
                    shareMenuWindow = new ShareMenuPop(NewCompeteBillboardActivity.this,paramsMap);
                }
                Window window = shareMenuWindow.getWindow();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setWindowAnimations(R.style.AnimBottom);
                shareMenuWindow.setCancelable(true);
                shareMenuWindow.show();
            } else if (id == R.id.tv_task) {
                competeMenuPop.dismiss();
                // Started with request code 1 so onActivityResult can recompute the badge from the
                // returned tasklist; mTaskList can still be null if no successful task reply has
                // arrived.
                Intent intent3 = new Intent(NewCompeteBillboardActivity.this, CompeteTaskActivity.class);
                intent3.putExtra("userid", userid);
                intent3.putExtra("belong", 2);
                intent3.putExtra("belongid", activeid + "");
                intent3.putExtra("tasklist", mTaskList);
                startActivityForResult(intent3, 1);
            } else if (id == R.id.tv_full_card) {
                // Opens the full-score card with whatever fullScoreUrl holds, which is null when
                // the page config did not enable it.
                ARouter.getInstance()
                        .build("/module_compete/AdvertDetailActivity")
                        .withString("fromActivity", "NewCompeteDetailActivity")
                        .withString("title", "满分卡")
                        .withString("AdvUrl", fullScoreUrl)
                        .navigation();
            }
        }
    };

    private Uri photoUri = null;

    //初始化二维码见面弹出框
    private void initMenu() {
        // Builds a fresh QR card popup on each call and fills it through doEWMprocess. It is then
        // sized to four fifths of the screen width and half the height plus 55 px; for example, a
        // 1080 x 1920 screen gives 864 x 1015.
        View popView = getLayoutInflater().inflate(R.layout.temp_card_popwindow, null);
        iv_ewm = (ImageView) popView.findViewById(R.id.iv_qr_image);
        ll_ewm_compete = (LinearLayout) popView.findViewById(R.id.ll_ewm_compete);
        ll_ewm_compete.setVisibility(View.VISIBLE);
        img_ewm_compete = (ImageView) popView.findViewById(R.id.img_ewm_compete);
        tv_ewm_compete = (TextView) popView.findViewById(R.id.tv_ewm_compete);
        tv_ewm_compete_notify = (TextView) popView.findViewById(R.id.tv_ewm_compete_notify);
        tv_ewm_compete_notify.setText("扫一扫即可看竞赛名片");
        doEWMprocess();
        menu = new PopupWindow(popView, screenWidth * 4 / 5, screenHeight / 2 + 55);
        // setTouchable(false) stops the popup's own views from receiving touches, while touches
        // outside it are still allowed.
        menu.setTouchable(false);
        menu.setOutsideTouchable(true);
        menu.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        show();
    }

    /**
     * Shows the popup in the window of view_bottom_line, centred vertically, with no offset.
     */
    private void show() {
        // 显示窗口
        menu.showAtLocation(view_bottom_line,
                Gravity.CENTER_VERTICAL, 0, 0); // 设置layout在PopupWindow中显示的位置

    }

    private ImageLoader loader = new ImageLoader();

    /*****
     * 二维码显示
     *
     *****/
    public void doEWMprocess() {
        // EncodingHandler gets this activity through a static field, which is assigned before
        // createQRCode is called below.
        EncodingHandler.cnt = this;
        // The callback redraws the logo whenever it receives a non-null drawable. The return value
        // decides what is drawn right now: the returned drawable, or the launcher icon when it is
        // null. Either way the logo gets 10 px rounded corners.
        cachedImage = loader.loadDrawable(logourl, img_ewm_compete, new ImageLoader.ImageCallback() {//*************设置竞赛图标
            @Override
            public void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl) {
                if (imageDrawable != null) {
                    img_ewm_compete.setBackgroundDrawable(new BitmapDrawable(toRoundCorner(((BitmapDrawable) imageDrawable).getBitmap(), 10)));
                }
            }
        });
        if (cachedImage != null) {
            img_ewm_compete.setBackgroundDrawable(new BitmapDrawable(toRoundCorner(((BitmapDrawable) cachedImage).getBitmap(), 10)));
        } else {
            img_ewm_compete.setBackgroundDrawable(new BitmapDrawable(toRoundCorner(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_launcher)).getBitmap(), 10)));
        }
        if (activename != null) {
            tv_ewm_compete.setText(activename);//*************************设置竞赛标题
        }
        // Both branches encode the same text: the scan_description string, then
        // "**type=9**active_url=", then signUpPage. The size is 300 dp converted to pixels, and
        // the rounded launcher icon is embedded as the logo. The first branch sets iv_ewm only
        // when encoding succeeds; the second sets it after the try with whatever qrCodeBitmap then
        // holds.
        if (cachedImage != null) {
            try {
                qrCodeBitmap = EncodingHandler.createQRCode(
                        getResources().getString(R.string.scan_description)
                                + "**type=9**active_url=" + signUpPage, //*****************************设置竞赛二维码详情
                        CommonUtils.dip2px(this, 300), toRoundCorner(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_launcher)).getBitmap(), 10), false);
                iv_ewm.setBackgroundDrawable(new BitmapDrawable(qrCodeBitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                qrCodeBitmap = EncodingHandler.createQRCode(getResources().getString(
                        R.string.scan_description)
                                + "**type=9**active_url=" + signUpPage, //*****************************设置竞赛二维码详情
                        CommonUtils.dip2px(this, 300), toRoundCorner(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_launcher)).getBitmap(), 10), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            iv_ewm.setBackgroundDrawable(new BitmapDrawable(qrCodeBitmap));
        }
    }


    /**
     * 获得圆角图片的方法
     *
     * @param bitmap
     * @param roundPx 圆角半径
     * @return
     */
    Bitmap toRoundCorner(Bitmap bitmap, int roundPx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Only the alpha of this colour affects the result, because SRC_IN keeps source pixels
        // wherever the painted shape is opaque.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx2 = roundPx;
        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so everything outside the rounded rectangle has
        // zero alpha after compositing.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx2, roundPx2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private String nickname;
    private String headpic;

    public class JsInteration {
        @JavascriptInterface
        public void finishPage(String var) {
            // The toast appears on every call, including calls the debounce then drops.
            runOnUiThread(() -> Toast.makeText(NewCompeteBillboardActivity.this, "js调用了java函数并传递了参数：" + var, Toast.LENGTH_SHORT).show());

            Log.v("lixz", "Prefecture:" + var);
            double currentTime = System.currentTimeMillis();
            // An accepted call returns var to the starting activity as the return extra, with
            // RESULT_OK, and closes this screen.
            if (currentTime - lastTime > minintervalTime) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("return", var);
                setResult(RESULT_OK, returnIntent);
                finish();
                lastTime = currentTime;
            }
        }

        @JavascriptInterface
        public void personCompete(String var) {
            Log.v("yanwei", "person:" + var);

            double currentTime = System.currentTimeMillis();
            if (currentTime - lastTime > minintervalTime) {
                Map<String, Object> json2Map = getMapForJson(var);
                Intent intent = new Intent(NewCompeteBillboardActivity.this, CompetePersonDetailActivitity.class);
                intent.putExtra("title", (String) json2Map.get("title"));
                intent.putExtra("url", (String) json2Map.get("url"));
                startActivity(intent);
                lastTime = currentTime;
            }
        }

        @JavascriptInterface
        public void teamCompete(String var) {
            Log.v("yanwei", "team:" + var);
            double currentTime = System.currentTimeMillis();
            if (currentTime - lastTime > minintervalTime) {
                Map<String, Object> json2Map = getMapForJson(var);
                Intent intent = new Intent(NewCompeteBillboardActivity.this, CompeteTeamDetailActivity.class);
                intent.putExtra("title", (String) json2Map.get("title"));
                intent.putExtra("url", (String) json2Map.get("url"));
                startActivity(intent);
                lastTime = currentTime;
            }
        }

        /**
         * 接口回调用户详细信息，参数为JSON字符串，包含userid、nickname、headpic
         */
        @JavascriptInterface
        public void personInfo(String var) {
            Log.v("yanwei", "personInfo:" + var);
            final double currentTime = System.currentTimeMillis();
            if (currentTime - lastTime > minintervalTime) {
                Map<String, Object> json2Map = getMapForJson(var);
                // userid must arrive as a JSON string, because it is cast to String before
                // parsing. This local userid shadows the field and holds the tapped user, not the
                // logged-in one.
                Integer userid = Integer.parseInt((String) json2Map.get("userid"));
                //如果是自己点自己的头像，不需要在进行好友关系的判断
                if (LoginInfoSp.getInstance(NewCompeteBillboardActivity.this).getUserId() == userid.intValue()) {
                    isFriend = "myself";
                    fromActivity = "ChartInfoActivity";
                    ARouter.getInstance()
                            .build("/path/PersonalMaterialActivity")
                            .withInt("chum", -1)
                            .withString("isFriend", isFriend)
                            .withInt("userid", userid)
                            .withString("nickname", nickname)
                            .withString("headpic", headpic)
                            .withString("fromActivity", fromActivity)
                            .navigation();
                    lastTime = currentTime;
                } else {
                    // For anyone else, nickname and headpic come from var, and the profile opens
                    // only after getIsFriend replies: flag "1" gives yes, "0" gives no and
                    // anything else gives myself. lastTime is set inside that reply, so the
                    // debounce window runs from the response, not from the tap.
                    nickname = (String) json2Map.get("nickname");
                    headpic = (String) json2Map.get("headpic");
                    Api api = new ApiImpl();
                    Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(NewCompeteBillboardActivity.this);
                    params.put("fuid", userid);
                    api.getIsFriend(new BaseCallBack<TempDelete>(NewCompeteBillboardActivity.this) {
                        @Override
                        public void onSuccess(TempDelete data) {
                            if (data != null) {
                                if (data.getFlag().equals("1")) {
                                    isFriend = "yes";
                                } else if (data.getFlag().equals("0")) {
                                    isFriend = "no";
                                } else {
                                    isFriend = "myself";
                                }
                                fromActivity = "ChartInfoActivity";
                                ARouter.getInstance()
                                        .build("/path/PersonalMaterialActivity")
                                        .withInt("chum", -1)
                                        .withString("isFriend", isFriend)
                                        .withInt("userid", userid)
                                        .withString("nickname", nickname)
                                        .withString("headpic", headpic)
                                        .withString("fromActivity", fromActivity)
                                        .navigation();
                                lastTime = currentTime;
                            }
                        }
                    }, params);
                }
            }
        }


        @JavascriptInterface
        public void jumpWeChatProgram(String msgTeb) {
            // Not debounced. When WeChat is installed, this sends a launch request for the release
            // build of the mini program whose ids come from Constants.
            String APP_ID = Constants.WECHAT_APP_ID;
            String MINI_ID = Constants.WECHAT_APP_MINI_ID;
            if (Utils.isWeixinAvilible(mActivity)) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id
                req.userName = MINI_ID;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

                // A non-empty msgTeb is used as the page path inside the mini program; an empty or
                // null one leaves path unset.
                if (msgTeb != null && !TextUtils.isEmpty(msgTeb)) {
                    //（如pages/index? id = 123）;
                    req.path = msgTeb;
                }
                api.sendReq(req);
            } else {
                // The message is posted to the UI thread, because bridge calls arrive on a
                // background thread.
                runOnUiThread(() -> SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端"));
            }
        }
    }

    /**
     * Copies each top-level key of a JSON object into a HashMap, keeping values exactly as
     * JSONObject.get returns them, so nested objects and numbers stay JSON objects or boxed
     * numbers rather than strings. For example, "{}" yields an empty map. Text that does not parse
     * as a JSON object is caught and printed, and the method returns null.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
