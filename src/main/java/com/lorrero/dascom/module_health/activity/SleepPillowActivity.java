/*
 * Shows a user's sleep sessions and the detail of the selected one. The session list is fetched
 * from the server 30 entries at a time, or rebuilt from the local database when offline. Loaded
 * sessions accumulate in innerData, which feeds the SleepPillowView bar chart. Selecting an entry
 * on the chart sets the type-specific layout and calls requestSleepDetail, which dispatches on the
 * type string "1" to "4". Each of the four detail loaders either reads the DBManager cache keyed
 * by record time when offline, or requests the server and stores the result under that key; it
 * then hands the bean to a renderer that fills labels, spans and charts. lastUploadTime and
 * getMore drive paging back through older sessions, and results from the history and upload
 * screens reset that state and reload.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.NewShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BreathArrBean;
import com.lorrero.dascom.lib_db.entity.EvaluateBean;
import com.lorrero.dascom.lib_db.entity.HeartArrBean;
import com.lorrero.dascom.lib_db.entity.InfoBean;
import com.lorrero.dascom.lib_db.entity.PtShortInfoBean;
import com.lorrero.dascom.lib_db.entity.SleepArrBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowInfo;
import com.lorrero.dascom.lib_db.entity.SleepPtShortDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepTwDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepWswDataDetail;
import com.lorrero.dascom.lib_db.entity.SleepWswInfo;
import com.lorrero.dascom.lib_db.entity.StartTimeBean;
import com.lorrero.dascom.lib_db.entity.TurnArrBean;
import com.lorrero.dascom.lib_db.entity.TwInfoBean;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SleepDataInfoBean;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.SleepNapAdapter;
import com.lorrero.dascom.module_health.utils.LineChartUtils;
import com.lorrero.dascom.module_health.utils.PeriodLineChartUtils;
import com.lorrero.dascom.module_health.view.SleepPercentView;
import com.lorrero.dascom.module_health.view.SleepPillowView;
import com.lorrero.dascom.module_health.view.VerticalScrollView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All click handling for the screen goes through onClick, which dispatches on view id, so any new
 * clickable view needs both a setOnClickListener(this) in initView and a branch there.
 */
public class SleepPillowActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mRlTitle;
    private ImageView mIvBack, mIvHistory, mIvShare;

    private VerticalScrollView mScrollView;

    private RelativeLayout mRlWeightFat, mRlSleepValue;
    private TextView mTvUploadDate;
    private TextView mTvSleepTime, mTvSleepHour, mTvSleepMinute, mTvHourStr;
    private SleepPillowView mSleepPillowView;
    private TextView mTvDeviceType;
    private TextView mTvSleepTip, mTvSleepValue, mTvSleepUnit, mTvSleepLevel, mTvSleepContent;
    private SleepPercentView mHpvSugar;

    private LinearLayout mLlInSleepTime, mLlOutSleepTime,
            mLl_center_sober, mLlNightNum;
    private TextView mTvInSleepTime, mTvInSleepTimeStatus,
            mTvOutSleepTime, mTvOutSleepTimeStatus,
            mTvInSleepTimeDuration, mTvInSleepTimeDurationStatus,
            mTvActualSleepTimeDuration, mTvActualSleepTimeDurationStatus,
            mTvCenterSober, mTvCenterSoberStatus,
            mTvNightNum, mTvNightNumStatus;
    private LinearLayout mLlSleepTime;
    private RelativeLayout mRlNoData;
    private TextView mTvNoData;

    private RelativeLayout mRlSugarPeriod, mRlHeart,
            mRlBreathe, mRlTurn;
    private TextView mTvSleepPeriodTip, mTvHeartTip,
            mTvBreatheTip, mTvTurnTip;
    private LineChart mChartPeriod, mChartHeart,
            mChartBreathe, mChartTurn;
    private LinearLayout mLlPeriodTime;
    private TextView mTvDeepSleepCountPer, mTvDeepSleepCountTime,
            mTvCenterSleepCountPer, mTvCenterSleepCountTime,
            mTvShallowSleepCountPer, mTvShallowSleepCountTime,
            mTvSoberCountPer, mTvSoberCountTiem;
    private TextView mTvPeriodStartTime, mTvPeriodEndTime,
            mTvHeartRate, mTvRespiratoryRate,
            mTvTurnRate, tv_app_tips;

    private RelativeLayout mRlBottomBtn;
    private TextView mTvSleepImprove, mTvDataUpload,
            mTvCheckData;
    private TextView mTvStatusBar;
    private RelativeLayout mRlAppCode;
    private ImageView mIvSleepEvaluate;
    private ImageView sleepPillowBackgroundImage;
    private View sleepPillowBackgroundView;

    private DBManager dbManager;
    private GridLayout mGlPillowInfo;
    private LinearLayout mLlTwInfo;
    private TextView mTvTwStartTime, mTvTwEndTime, mTvTwDeepTime, mTvTwSoberNum;//TW深睡和醒来时间

    private RelativeLayout mRlSugarAnalyse;
    /**
     * Evaluation from the last type "2" detail that was rendered. Only setResponsePtData assigns
     * it, and it is not cleared when another type is selected, so onClick passes the most recent
     * pillow evaluation along with mSid.
     */
    private EvaluateBean mEvaluate;
    /**
     * Id of the session currently selected on the chart, stored as text by dateWheelChanged. The
     * evaluation screen receives extras only when this is non-empty and mEvaluate is non-null.
     */
    private String mSid;
    //智能枕头短睡眠
    private LinearLayout mLlPtShortInfo;
    private TextView mTvPtShortStartTime, mTvPtShortEndTime,
            mTvPtShortHeartRate, mTvPtShortBreatheRate;

    /**
     * Paging cursor in epoch seconds, sent as the request timestamp. 0 means unset, and
     * requestSleepDataInfo then substitutes the current time. getMoreData moves it to the record
     * time of the last element of innerData, and both result handlers in onActivityResult reset it
     * to 0.
     */
    private long lastUploadTime;//主页面显示的最后一次上传的时间戳
    private TextView mTvTurnStatus, mTvHeartStatus,
            mTvRespiratoryStatus;
    private ImageView mIvSleepPeriodBtn, mIvHeartBtn,
            mIvBreatheBtn, mIvTurnBtn;
    /**
     * Once true, getMoreData issues no further requests. It is set when a page comes back empty
     * while sessions are already loaded or a previous page came back empty, and it is cleared only
     * in onActivityResult.
     */
    private boolean getMore;//是否加载了更多数据标记位
    private TextView tv_desc_3;
    private TextView tv_total_sleep_duration;
    private GridLayout gl_wsw_info;
    private TextView tv_in_wsw_time, tv_in_wsw_time_status, tv_out_wsw_time, tv_out_wsw_time_status;
    private TextView tv_sleep_1, tv_sleep_2, tv_sleep_3, tv_sleep_4;
    private LinearLayout ll_nap;
    private ImageView iv_nap_desc;
    private RecyclerView rv_nap;
    private LinearLayout ll_desc;

    /*  Data
     ******************************************/
    private int userid;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Sessions loaded so far, in arrival order. Each page is appended, the chart passes indexes
     * into this list to dateWheelChanged, and its last element supplies the cursor for the next
     * page. It is cleared only on a delete or change result.
     */
    private ArrayList<SleepPillowInfo> innerData = new ArrayList<>();

    private SleepNapAdapter sleepNapAdapter;
    /**
     * Backing list shared with sleepNapAdapter from initView onward. setResponseWswData replaces
     * its contents in place and then notifies the adapter, so this list instance must stay the one
     * the adapter holds.
     */
    private List<SleepWswInfo.NapBean> dataNap = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_pillow);
        // Needed before anything loads, because both the offline list path and the detail loaders
        // read and write through this manager.
        dbManager = DBManager.getInstance(this);

        sleepPillowBackgroundView = findViewById(R.id.sleep_pillow_background_view);
        sleepPillowBackgroundImage = findViewById(R.id.sleep_pillow_background_image);
        // Applies the current health background to the two background views first, then observes
        // change events with this activity as lifecycle owner so later updates are pushed to the
        // same views; null events are ignored.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, sleepPillowBackgroundView, sleepPillowBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, healthBackgroundConfig -> {
            if (healthBackgroundConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(healthBackgroundConfig, sleepPillowBackgroundView, sleepPillowBackgroundImage);
            }
        });

        // Order matters: initView binds the view fields and creates the nap adapter, init sizes
        // the status bar placeholder, and only then may initData start loading, because its
        // callbacks write into those views.
        initView();
        init();
        initData();
    }

    private void initData() {
        CommonUtils.setAppColor(SleepPillowActivity.this, "我在万步健康APP记录睡眠情况，扫描二维码，和我一起记录吧！", tv_app_tips);
        // Must be read before checkWifi, since requestSleepDataInfo and requestSleepDetail both
        // put this id into their request maps.
        userid = LoginInfoSp.getInstance(this).getUserId();
        checkWifi();
    }

    /**
     * 检查网络连接，若有网络，请求网络数据
     */
    public void checkWifi() {
        // Offline path: shows a message and rebuilds list beans from the locally stored sessions,
        // so that setSleepPillow can treat them like a server page. An empty or null result shows
        // the no-data view instead.
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(this, "网络不可用");
            List<SleepPillowInfo> sleepPillowDataArrayList = dbManager.queryAllSleepData();
            if (sleepPillowDataArrayList == null || sleepPillowDataArrayList.size() == 0) {
                showNoneView(true);
            } else {
                showNoneView(false);
                // Only sid, type, sleep time and record time are copied into each rebuilt bean.
                // total_sleep_duration, long_sleep and nap are not set here, so the type "4"
                // extras in dateWheelChanged and requestSleepDetail get whatever the bean holds by
                // itself.
                List<SleepDataInfoBean.ListBean> list = new ArrayList<>();
                //存在本地数据 则先展示
                for (int i = 0; i < sleepPillowDataArrayList.size(); i++) {
                    SleepPillowInfo sleepPillowData = sleepPillowDataArrayList.get(i);
                    SleepDataInfoBean.ListBean listBean = new SleepDataInfoBean.ListBean();

                    // The stored numeric id becomes the sid text, which setSleepPillow parses back
                    // to a long. This keeps the round trip through ListBean lossless for numeric
                    // ids.
                    String sid = String.valueOf(sleepPillowData.getId());
                    if (!TextUtils.isEmpty(sid)) {
                        listBean.setSid(sid);
                    }
                    listBean.setType(sleepPillowData.getType());
                    listBean.setSleepTime(sleepPillowData.getSleepTime());
                    listBean.setRecordtime(String.valueOf(sleepPillowData.getRecordtime()));
                    list.add(listBean);
                }
                // setSleepPillow also queues an insert of each rebuilt session back into the
                // database on a background thread, so offline display rewrites the rows it just
                // read.
                setSleepPillow(list);
            }

        } else {
            // The loading HUD shown here is dismissed by both onNext and onError in
            // requestSleepDataInfo.
            SimpleHUD.showLoadingMessage(this, "加载中...", true);
            requestSleepDataInfo();
        }
    }

    /**
     * 请求睡眠数据概略信息，30条
     */
    private void requestSleepDataInfo() {
        // On the first request, or after a reset, the cursor becomes now in seconds. For example,
        // 1,700,000,000,123 ms becomes 1,700,000,000. The request then asks for 30 sessions
        // relative to that timestamp.
        if (lastUploadTime == 0) {
            lastUploadTime = System.currentTimeMillis() / 1000;
        }
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(this);
        request.put("userid", userid);
        request.put("num", 30);
        request.put("timestamp", lastUploadTime);

        new ApiImpl().getSleepDataInfo(new CallBack<SleepDataInfoBean>(this) {
            @Override
            public void onNext(SleepDataInfoBean body) {
                super.onNext(body);
                SimpleHUD.dismiss();
                // A non-empty page is appended through setSleepPillow. An empty page means either
                // the end of paging, when data already exists, or no data at all, when nothing was
                // ever loaded.
                List<SleepDataInfoBean.ListBean> list = body.getList();
                if (list != null && list.size() > 0) {
                    showNoneView(false);
                    setSleepPillow(list);
                } else {
                    // With sessions already shown, an empty page only toasts and sets getMore,
                    // which turns later getMoreData calls into no-ops until onActivityResult
                    // clears it. With nothing shown, the no-data view is displayed.
                    if (getMore || innerData.size() > 0) {

                        getMore = true;
                        ToastUtils.showToastWhiteBg("没有更多数据了");
                    } else {
                        showNoneView(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, request);
    }

    /**
     * 展示无数据页面和表格页面
     *
     * @param isShow 是否显示
     */
    private void showNoneView(boolean isShow) {
        // Switches between the no-data layout and the scroll view. History and share buttons are
        // hidden together with the scroll view, so neither can act on an empty screen.
        if (isShow) {
            mRlNoData.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
            mIvHistory.setVisibility(View.GONE);
            mIvShare.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            mIvHistory.setVisibility(View.VISIBLE);
            mIvShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 整合数据，显示表格
     *
     * @param sleepPillowArray
     */
    private void setSleepPillow(List<SleepDataInfoBean.ListBean> sleepPillowArray) {
        // Converts each server or rebuilt bean into a SleepPillowInfo, appends it to innerData and
        // persists it. It then redraws the chart from the whole accumulated list and re-registers
        // the selection listener, replacing the one set by a previous page.
        for (int i = 0; i < sleepPillowArray.size(); i++) {
            final SleepDataInfoBean.ListBean sleepPillowData = sleepPillowArray.get(i);

            String sleepTime = sleepPillowData.getSleepTime();
            String hourStr = getHourTimeStr(sleepTime);
            String minuteStr = getMinuteTimeStr(sleepTime);
            // recordtime arrives as a string of epoch seconds. It is multiplied by 1000 because
            // DateUtil.getDateStr takes milliseconds, and a non-numeric value throws
            // NumberFormatException here.
            String dateStr = DateUtil.getDateStr("HH:mm",
                    Long.parseLong(sleepPillowData.getRecordtime()) * 1000);
            // A single-digit minute is padded so that the float built below keeps minutes in two
            // decimal places. Without padding, 7 hours 5 minutes would become 7.5 instead of 7.05.
            if (!TextUtils.isEmpty(minuteStr) && minuteStr.length() == 1) {
                minuteStr = "0" + minuteStr;
            }
            // Encodes the duration as hours.minutes rather than as a fraction of an hour.
            // "7小时25分钟" gives hour "7" and minute "25", hence 7.25; "45分钟" gives hour "0", hence
            // 0.45.
            float time = Float.parseFloat(hourStr + "." + minuteStr);

            // The constructor receives the year ("yyyy"), the month and day ("MM/dd"), the clock
            // time ("HH:mm") and the encoded duration, all derived from the same record time.
            final SleepPillowInfo sleepMonitor = new SleepPillowInfo(DateUtil.getDateStr("yyyy",
                    Long.parseLong(sleepPillowData.getRecordtime()) * 1000),
                    DateUtil.getDateStr("MM/dd", Long.parseLong(sleepPillowData.getRecordtime()) * 1000),
                    dateStr,
                    time);

            sleepMonitor.setSleepTime(sleepTime);
            sleepMonitor.setRecordtime(Long.parseLong(sleepPillowData.getRecordtime()));
            sleepMonitor.setType(sleepPillowData.getType());
            sleepMonitor.setTotal_sleep_duration(sleepPillowData.getTotal_sleep_duration());
            sleepMonitor.setLong_sleep(sleepPillowData.getLong_sleep());
            sleepMonitor.setNap(sleepPillowData.getNap());

            // A sid that does not parse as a long is only logged. The session is still added, with
            // its id left unset, and the later String.valueOf in dateWheelChanged then reflects
            // that unset id.
            String sid = sleepPillowData.getSid();
            try {
                if (!TextUtils.isEmpty(sid)) {
                    sleepMonitor.setId(Long.parseLong(sleepPillowData.getSid()));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The session is appended on the calling thread but stored on a background thread, so
            // the database may briefly lag behind innerData.
            innerData.add(sleepMonitor);
            //新增的数据放在数据库
            ThreadManager.runOnBackgroundThread(() -> dbManager.insertSleepData(sleepMonitor));

        }

        //设置数据到首页卡片
        setHealthSleepValue();
        // Receives the full accumulated list, so after paging the chart shows all loaded pages,
        // not just the newest one.
        mSleepPillowView.setBarChartData(innerData);

        mSleepPillowView.setOnFoodDateChangedListener(new SleepPillowView.OnDateChangedListener() {
            @Override
            public void dateWheelChanged(int i) {
                // Index guard for positions reported by the chart view.
                if (i > innerData.size()) return;
                SleepPillowInfo sleepPillowData = innerData.get(i);

                // The record time is in seconds, so it is multiplied by 1000 to get the
                // millisecond value DateUtil expects.
                mTvUploadDate.setText(DateUtil.getDateStr("yyyy/MM/dd", sleepPillowData.getRecordtime() * 1000));

                String sleepTime = sleepPillowData.getSleepTime();
                String hourTimeStr = getHourTimeStr(sleepTime);
                // A duration under one hour (hour string "0") hides both the hour number and its
                // unit, leaving only the minutes visible.
                if (hourTimeStr.equals("0")) {
                    mTvHourStr.setVisibility(View.GONE);
                    mTvSleepHour.setVisibility(View.GONE);
                } else {
                    mTvHourStr.setVisibility(View.VISIBLE);
                    mTvSleepHour.setVisibility(View.VISIBLE);
                    mTvSleepHour.setText(hourTimeStr);
                }
                mTvSleepMinute.setText(getMinuteTimeStr(sleepTime));

                String type = sleepPillowData.getType();
                String total_sleep_duration = sleepPillowData.getTotal_sleep_duration();
                // The nap total is shown only for type "4" sessions whose value is not the "--"
                // placeholder. The text is set either way.
                tv_total_sleep_duration.setVisibility("4".equals(type) && !"--".equals(total_sleep_duration) ? View.VISIBLE : View.GONE);
                tv_total_sleep_duration.setText("小睡 " + sleepPillowData.getTotal_sleep_duration());
                
                mSid = String.valueOf(sleepPillowData.getId());

                // setSleepType must run before requestSleepDetail. For type "4",
                // requestSleepDetail then overrides the period card and grid visibility according
                // to long_sleep, and the reverse order would undo that override.
                setSleepType(type);
                requestSleepDetail(sleepPillowData, type);
            }

            @Override
            public void getMoreData() {
                // Pages backwards using the last loaded session's record time as the cursor.
                // Nothing is requested while getMore is set.
                if (!NetworkUtils.isConnected()) {
                    SimpleHUD.showInfoMessage(SleepPillowActivity.this, "网络不可用");
                } else {
                    if (!getMore) {
                        // With no session loaded there is no oldest record to page back from.
                        if (innerData == null || innerData.size() == 0) {
                            return;
                        }
                        SimpleHUD.showLoadingMessage(SleepPillowActivity.this, "加载中...", true);
                        // If the cursor already equals the oldest record time, the same page was
                        // already requested, so no new request is sent for it.
                        if (lastUploadTime != innerData.get(innerData.size() - 1).getRecordtime()) {
                            lastUploadTime = innerData.get(innerData.size() - 1).getRecordtime();
                            requestSleepDataInfo();
                        }
                    }
                }
            }
        });

        // Resets the chart selection to index 0, the first session appended to innerData.
        mSleepPillowView.setClickPosition(0);
    }

    /**
     * 从日期字符串中截取分钟数
     *
     * @param sleepTime 日期字符串
     * @return 分钟数
     */
    private String getMinuteTimeStr(String sleepTime) {
        // "小时" is two characters, hence the +2. For "7小时25分钟" the result is substring(3, 5) =
        // "25"; for "45分钟" it is "45". Strings with no "分钟", such as "8小时", yield "0".
        if ((sleepTime.contains("小时")) && (sleepTime.contains("分钟"))) {
            return sleepTime.substring(sleepTime.indexOf("小时") + 2, sleepTime.indexOf("分钟"));
        }
        if ((sleepTime.contains("分钟"))) {
            return sleepTime.substring(0, sleepTime.indexOf("分钟"));
        }

        return "0";
    }

    /**
     * 从日期字符串中截取小时数
     *
     * @param sleepTime 日期字符串
     * @return 小时数
     */
    private String getHourTimeStr(String sleepTime) {
        // For "7小时25分钟" the result is "7"; strings without "小时", such as "45分钟", yield "0", which
        // dateWheelChanged uses to hide the hour views.
        if (sleepTime.contains("小时")) {
            return sleepTime.substring(0, sleepTime.indexOf("小时"));
        }
        return "0";
    }

    /**
     * 设置数据到首页卡片
     */
    private void setHealthSleepValue() {
        CommonUtils.updateCardData(mActivity);
    }

    /**
     * 请求睡眠数据细节-根据类型获取不同实体
     *
     * @param sleepPillowData 主页面显示的对象
     * @param type            数据类型
     */
    private void requestSleepDetail(SleepPillowInfo sleepPillowData, String type) {
        // The message is only informational: the method continues, and each type loader below
        // falls back to the local cache by its own connectivity check.
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(this, "网络不可用");
        }
        Long sid = sleepPillowData.getId();
        Long recordtime = sleepPillowData.getRecordtime();

        // userid, sid and type form the detail request. The record time is not sent; it is passed
        // separately to each loader as the cache key.
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(this);
        request.put("userid", userid);
        request.put("sid", sid);
        request.put("type", type);

        // Type strings select the loader. A type outside "1" to "4" requests nothing, leaving the
        // layout chosen by setSleepTypeVisibility with no new data.
        if (type.equals("1")) {
            //TW数据
            setTwData(recordtime, request);
        } else if (type.equals("2")) {
            //智能枕头数据
            setPtData(recordtime, request, type);
        } else if (type.equals("3")) {
            //智能枕头短睡眠数据
            setPtShortData(recordtime, request);
        } else if ("4".equals(type)) {
            String long_sleep = sleepPillowData.getLong_sleep();
            // long_sleep "1" shows the period card and the type "4" time grid, and "0" hides them.
            // Any other value keeps the visibility that setSleepTypeVisibility already applied.
            if ("1".equals(long_sleep)){
                mRlSugarPeriod.setVisibility(View.VISIBLE);
                gl_wsw_info.setVisibility(View.VISIBLE);
            } else if ("0".equals(long_sleep)){
                mRlSugarPeriod.setVisibility(View.GONE);
                gl_wsw_info.setVisibility(View.GONE);
            }
            setWswData(recordtime, request, type);

        }

    }

    /**
     * 智能枕头短睡眠数据
     */
    private void setPtShortData(long recordtime, Map<String, Object> request) {
        // Offline, the cached short-sleep info stored under this record time is rendered directly.
        // setResponsePtShort returns at once if nothing was cached.
        if (!NetworkUtils.isConnected()) {
            setResponsePtShort(dbManager.querySleepPtShortData(recordtime));
            return;
        }
        new ApiImpl().getSleepPtShortDataDetail(new CallBack<SleepPtShortDataDetailBean>(this) {
            @Override
            public void onNext(SleepPtShortDataDetailBean body) {
                super.onNext(body);
                SimpleHUD.dismiss();
                // Only a non-null info is shown and cached. Its id is overwritten with the record
                // time before the insert, so the offline query by record time finds it again.
                if (body != null) {
                    PtShortInfoBean info = body.getInfo();
                    if (info != null) {
                        setResponsePtShort(info);
                        //如果有睡眠数据就加到数据库中 方便下次离线查询
                        info.setId(recordtime);
                        dbManager.insertSleepPtShortData(info);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                SimpleHUD.dismiss();
                super.onError(e);
            }
        }, request);
    }

    private void setResponsePtShort(PtShortInfoBean ptShortInfoBean) {
        // A null bean, such as an empty cache lookup, leaves the short-sleep card as it was.
        if (ptShortInfoBean == null) return;
        mTvPtShortStartTime.setText(ptShortInfoBean.getStartTime());
        mTvPtShortEndTime.setText(ptShortInfoBean.getEndTime());
        // The unit is enlarged to 20 dp starting right after the number. "62次/分" gets the span
        // over indexes 2 to 5, the "次/分" part.
        String heartStr = ptShortInfoBean.getAvgheart() + "次/分";
        SpannableString spanString = new SpannableString(heartStr);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(20, true);
        spanString.setSpan(span, ptShortInfoBean.getAvgheart().length(), heartStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPtShortHeartRate.setText(spanString);

        String breatheStr = ptShortInfoBean.getAvgbreath() + "次/分";
        SpannableString breatheSpan = new SpannableString(breatheStr);
        AbsoluteSizeSpan breatheSizeSpan = new AbsoluteSizeSpan(20, true);
        breatheSpan.setSpan(breatheSizeSpan, ptShortInfoBean.getAvgbreath().length(), breatheStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPtShortBreatheRate.setText(breatheSpan);
    }

    /**
     * 智能枕头长睡眠数据
     *
     * @param recordtime 记录的时间
     * @param request    请求参数
     */
    private void setPtData(long recordtime, Map<String, Object> request, final String type) {
        // Offline, the detail cached for this record time is rendered. Online, the server body is
        // rendered and then stored under the record time, even when that body is null.
        if (!NetworkUtils.isConnected()) {
            SleepPillowDataDetailBean bean = dbManager.querySleepPtData(recordtime);
            setResponsePtData(recordtime, bean, type);
            return;
        }
        new ApiImpl().getSleepPtDataDetail(new CallBack<SleepPillowDataDetailBean>(this) {
            @Override
            public void onNext(SleepPillowDataDetailBean body) {
                super.onNext(body);
                SimpleHUD.dismiss();
                // Rendering happens before the insert and on the callback's thread, so a slow
                // database write delays only the end of the callback, not the drawing.
                setResponsePtData(recordtime, body, type);
                dbManager.insertSleepPtData(recordtime, body);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, request);

    }

    private void setWswData(long recordtime, Map<String, Object> request, String type) {
        if (!NetworkUtils.isConnected()) {
            // Offline path mirrors setPtData: the cached detail for this record time goes straight
            // to the renderer, which returns early on null.
            SleepWswDataDetail bean = dbManager.querySleepWswData(recordtime);
            setResponseWswData(recordtime, bean,type);
            return;
        }
        new ApiImpl().getSleepWswDataDetail(new CallBack<SleepWswDataDetail>(this) {
            @Override
            public void onNext(SleepWswDataDetail body) {
                super.onNext(body);
                SimpleHUD.dismiss();
                setResponseWswData(recordtime, body,type);
                // Unlike the pillow loaders, the Wsw body is stored on a background thread after
                // it is rendered.
                ThreadManager.runOnBackgroundThread(() ->
                        dbManager.insertSleepWswData(recordtime, body));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, request);
    }

    /**
     * 设置Wsw数据展示
     *
     * @param recordtime
     * @param body       数据
     */
    private void setResponseWswData(long recordtime, SleepWswDataDetail body,String type) {
        // Renders the type "4" detail. Info and nap are applied first, so a body with no sleep
        // array still updates the time grid and the nap list before the early return below.
        if (body == null) {
            return;
        }
        SleepWswInfo info = null;
        // Two accessors can carry the same part of the body. The primary getter is preferred and
        // the *Bean getter is the fallback; the same pattern is used for every part read in this
        // class.
        if (body.getInfo() == null) {
           info = body.getInfoBean();
        }else {
            info=body.getInfo();
        }
        // Fills only the type "4" start and end time grid. The second argument is not read by that
        // overload.
        setSleepTimeStatus(info,0);
        List<SleepWswInfo.NapBean> nap = info == null ? null : info.getNap();
        // An absent or empty nap list hides the nap section. Otherwise the shared dataNap list is
        // refilled and the adapter is told the whole data set changed.
        if (nap==null || nap.size() <= 0) {
            ll_nap.setVisibility(View.GONE);
        }else {
            ll_nap.setVisibility(View.VISIBLE);
            dataNap.clear();
            dataNap.addAll(nap);
            sleepNapAdapter.notifyDataSetChanged();
        }

        SleepArrBean sleepArr = null;
        if (body.getSleepArr() == null) {
            sleepArr= body.getSleepArrBean();
        }else {
            sleepArr=body.getSleepArr();
        }
        if (sleepArr == null) {
            return;
        }

        // The sleep array is copied field by field into a fresh bean before setSleepPeriod reads
        // it on a background thread.
        SleepArrBean sleepArrBean = new SleepArrBean();
        sleepArrBean.setRate(sleepArr.getRate());
        sleepArrBean.setDeepper(sleepArr.getDeepper());
        sleepArrBean.setInper(sleepArr.getInper());
        sleepArrBean.setLigtper(sleepArr.getLigtper());
        sleepArrBean.setWakeper(sleepArr.getWakeper());

        sleepArrBean.setDeeplen(sleepArr.getDeeplen());
        sleepArrBean.setInlen(sleepArr.getInlen());
        sleepArrBean.setLightlen(sleepArr.getLightlen());
        sleepArrBean.setWakelen(sleepArr.getWakelen());

        String time = null;
        // The chart start time comes from the info's start timestamp when it parses as a number.
        // The "--" placeholder, an empty value or an unparseable value keeps the record time
        // passed in.
        if (info != null && info.getStartTime() != null) {
            time = info.getStartTime().getTimestamp();
        } else if (info != null && info.getStartTimeBean() != null) {
            time = info.getStartTimeBean().getTimestamp();
        }
        if (!TextUtils.isEmpty(time) && !"--".equals(time)) {
            try {
                recordtime = Long.parseLong(time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // recordtime here is in seconds, either the session's record time or the parsed start
        // timestamp, and setSleepPeriod derives the chart's start and end labels from it.
        setSleepPeriod(recordtime, sleepArrBean,type);
    }

    /**
     * 从服务器获取的最新数据设置给首页和表格
     *
     * @param recordtime 记录的时间
     * @param body       数据
     */
    private void setResponsePtData(long recordtime, SleepPillowDataDetailBean body, final String type) {
        // Renders the type "2" detail in a fixed order: evaluation, time statistics, sleep period,
        // heart rate, breathing rate and turns. Each part is skipped by its own renderer when
        // absent, so a partial body updates only the parts it carries.
        if (body == null) {
            return;
        }
        //智能枕头专属睡眠评估
        if (body.getEvaluate() == null) {
            // The resolved evaluation is also kept in the field so onClick can pass it to the
            // evaluation screen.
            mEvaluate = body.getEvaluateBean();
        }else {
            mEvaluate = body.getEvaluate();
        }

        //智能枕头专属睡眠评估
        setSleepEvaluate(mEvaluate);

        //入睡时间和起床时间
        InfoBean info = null;
        if (body.getInfo() == null) {
            info = body.getInfoBean();
        } else {
            info = body.getInfo();
        }
        setSleepTimeStatus(info);

        SleepArrBean sleepArr = null;
        //睡眠分期数据
        if (body.getSleepArr() == null) {
            sleepArr = body.getSleepArrBean();
            // The sleep array is passed along as is. setSleepPeriod checks for null and empty
            // rates itself, and the record time is used unchanged as the chart start.
            setSleepPeriod(recordtime, sleepArr,type);
        } else {
            setSleepPeriod(recordtime, body.getSleepArr(),type);
        }

        //心率
        HeartArrBean heartArr = null;
        if (body.getHeartArr() == null) {
            heartArr = body.getHeartArrBean();
        } else {
            heartArr = body.getHeartArr();
        }
        if (heartArr != null) {
            // Heart rate uses 150 as the chart range and the "sleep_heart_rate" chart setting.
            // Nothing on the card changes when the array or its rate is absent.
            setHeartRateData(heartArr.getRate(), mTvHeartRate,mTvHeartStatus,
                    heartArr.getAvgheart(), heartArr.getTag(), heartArr.getState(), mChartHeart,
                    150.0F, "sleep_heart_rate");
        }

        //呼吸率
        BreathArrBean breathArr = null;
        if (body.getBreathArr() == null) {
            breathArr = body.getBreathArrBean();
        } else {
            breathArr = body.getBreathArr();
        }
        if (breathArr != null) {
            // Breathing rate follows the same path as heart rate but with a range of 30 and the
            // "sleep_breath_rate" chart setting.
            setHeartRateData(breathArr.getRate(), mTvRespiratoryRate, mTvRespiratoryStatus,
                    breathArr.getAvgbreath(), breathArr.getTag(), breathArr.getState(), mChartBreathe,
                    30.0F, "sleep_breath_rate");
        }

        //转身
        if (body.getTurnArr() == null) {
            // Either source may be null; setTurnNumData returns at once in that case.
            TurnArrBean turnArrBean = body.getTurnArrBean();
            setTurnNumData(turnArrBean);
        } else {
            TurnArrBean turnArr = body.getTurnArr();
            setTurnNumData(turnArr);
        }

    }

    /**
     * 设置转身图
     *
     * @param turnArrBean 数据
     */
    private void setTurnNumData(TurnArrBean turnArrBean) {
        // Turn values are drawn with a range of 0 to 3 in "次". The average and tag are set
        // whenever the rate string is non-empty, even if the chart data fails to parse and the
        // chart is skipped.
        if (turnArrBean == null) return;
        String rate = turnArrBean.getRate();
        if (!TextUtils.isEmpty(rate)) {
            int[] data = StringToIntArray(rate);
            if (data != null) {
                LineChartUtils turnChart = new LineChartUtils(this, false, false, mChartTurn);
                turnChart.showChart(0, 3, "次", data);
            }
            mTvTurnRate.setText(turnArrBean.getAvgturn() + "次");
            mTvTurnStatus.setText(turnArrBean.getTag());
            setTurnLabelBackground(mTvTurnStatus, turnArrBean.getState());
        }
    }


    /**
     * 设置心率和呼吸率的数据
     *
     * @param rate         图表数据
     * @param tag          状态标签
     * @param avg          平均值
     * @param chartSetting 图表类型
     * @param valueTV      显示平均值的控件
     * @param statusTV     显示状态的控件
     * @param type         状态
     * @param chart        图表控件
     * @param range        动态范围
     */
    private void setHeartRateData(String rate, TextView valueTV,TextView statusTV, String avg, String tag, String type, LineChart chart,
                                  float range, String chartSetting) {
        // An empty rate string skips the whole update, so the card keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(rate)) {
            setHeartAndRespiratoryData(valueTV,statusTV, avg, tag, type, rate, chart, range, chartSetting);
        }
    }

    /**
     * 将字符串数组转成int数组
     *
     * @param rateStr 数据
     * @return 转换成功的数组
     */
    private int[] StringToIntArray(String rateStr) {
        try {
            // Keeps only the text between the first "[" and the first "]". For "[60, 62,,64]" the
            // parts are "60", " 62", "" and "64", giving {60, 62, 0, 64}, since empty parts leave
            // 0. Missing brackets or a non-integer part make the method return null.
            rateStr = rateStr.substring(rateStr.indexOf("[") + 1, rateStr.indexOf("]"));
            String[] heartRateList = rateStr.split(",");
            // 将字符转为整数
            int[] data = new int[heartRateList.length];
            for (int i = 0; i < heartRateList.length; i++) {
                String timeStr = heartRateList[i];
                if (!TextUtils.isEmpty(timeStr)) {
                    data[i] = Integer.parseInt(timeStr.trim());
                }
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 设置心率和呼吸率的数据
     *
     * @param rate         图表数据
     * @param state         状态
     * @param tag          状态标签
     * @param avg          平均值
     * @param chartSetting 图表类型
     * @param tvAvg        显示平均值的控件
     * @param statusTV      状态
     *  @param chart        图表控件
     * @param range        动态范围
     */
    private void setHeartAndRespiratoryData(TextView tvAvg, TextView statusTV, String avg, String tag, String state, String rate,
                                            LineChart chart, float range, String chartSetting) {
        // Only when the series parses are the chart, the average text, the tag and the tag
        // background updated together; a null result changes none of them.
        int[] data = StringToIntArray(rate);
        if (data != null) {
            LineChartUtils heartRateChart = new LineChartUtils(this, true, true, chart);
            heartRateChart.setType(chartSetting);
            heartRateChart.showChart(0, range, "次/分", data);
            tvAvg.setText(avg + "次/分");
            statusTV.setText(tag);
            setLabelBackground(statusTV, state);
        }
    }

    /**
     * 不同标签设置不同的背景和颜色
     *
     * @param state
     * @param textView
     */
    private void setLabelBackground(TextView textView, String state) {
        // state must be empty or an integer string. 1, 2 and 3 map to the level2, level1 and
        // level3 backgrounds; any other number leaves the current background.
        if (TextUtils.isEmpty(state)) return;
        int type = Integer.parseInt(state);
        switch (type) {
            case 1:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level2));
                break;
            case 2:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level1));
                break;
            case 3:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level3));
                break;
        }

    }

    /**
     * 不同标签设置不同的背景和颜色
     *
     * @param state
     * @param textView
     */
    private void setTurnLabelBackground(TextView textView, String state) {
        // Turns have two states: 1 maps to level2 and 2 maps to level3. Other numbers keep the
        // current background, and a non-integer state throws from parseInt.
        if (TextUtils.isEmpty(state)) return;
        int type = Integer.parseInt(state);
        switch (type) {
            case 1:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level2));
                break;
            case 2:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level3));
                break;
        }

    }


    /**
     * 不同标签设置不同的背景和颜色
     *
     * @param state
     * @param textView
     */
    private void setEvaluateLabelBackground(TextView textView, String state) {
        // Same mapping as setLabelBackground with a fourth state: 4 maps to the level4 background.
        if (TextUtils.isEmpty(state)) return;
        int type = Integer.parseInt(state);
        switch (type) {
            case 1:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level2));
                break;
            case 2:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level1));
                break;
            case 3:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level3));
                break;
            case 4:
                textView.setBackground(getDrawable(R.drawable.bg_blood_sugar_level4));
                break;
        }

    }

    /**
     * 更新数据到首页和表格
     *
     * @param recordtime 入睡时间戳
     * @param sleepArr   数据
     */
    private void setSleepPeriod(final long recordtime, final SleepArrBean sleepArr,final String type) {
        // Parses the per-minute stage series on a background thread, then posts all view updates
        // to the main thread, so the chart object and labels are touched only there.
        if (sleepArr != null) {
            ThreadManager.runOnBackgroundThread(() -> {
                String rate = sleepArr.getRate();
                // Besides empty, the literal text "null" also counts as no data. In that case
                // nothing is updated and the previous period card stays.
                if (TextUtils.isEmpty(rate)||"null".equals(rate)) {
                    return;
                }
                final PeriodLineChartUtils periodChart = new PeriodLineChartUtils(this, mChartPeriod);
                // The start time is handed to the chart as seconds narrowed to int.
                periodChart.setStartTime((int) recordtime);

                // 截取，转换成字符数组
                rate = rate.substring(rate.indexOf("[") + 1, rate.indexOf("]"));
                String[] heartRateList = rate.split(",");
                // 将字符转为浮点数
                final float[] data = new float[heartRateList.length];
                for (int i = 0; i < heartRateList.length; i++) {
                    String timeStr = heartRateList[i];
                    if (!TextUtils.isEmpty(timeStr)) {
                        try {
                            data[i] = Float.parseFloat(timeStr.trim());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                ThreadManager.runOnMainThread(() -> {
                    mTvPeriodStartTime.setText(timeFormat.format(new Date(recordtime * 1000)));
                    // Each sample covers one minute, so the end is start + (n - 1) × 60 seconds.
                    // With 481 samples starting at 23:00 the end label reads 07:00; a single
                    // sample gives equal start and end.
                    mTvPeriodEndTime.setText(timeFormat.format(new Date((recordtime + (data.length - 1 > 0 ? data.length - 1 : 0) * 60) * 1000)));
                    periodChart.showChart(-2, 3, data,type);

                    mTvDeepSleepCountPer.setText(sleepArr.getDeepper() + "%");
                    mTvCenterSleepCountPer.setText(sleepArr.getInper() + "%");
                    mTvShallowSleepCountPer.setText(sleepArr.getLigtper() + "%");
                    mTvSoberCountPer.setText(sleepArr.getWakeper() + "%");

                    // Stage lengths are integer minutes as strings. For example, "125" is shown as
                    // "2小时5分钟".
                    mTvDeepSleepCountTime.setText(getSleepAllTimeString(Integer.parseInt(sleepArr.getDeeplen())));
                    mTvCenterSleepCountTime.setText(getSleepAllTimeString(Integer.parseInt(sleepArr.getInlen())));
                    mTvShallowSleepCountTime.setText(getSleepAllTimeString(Integer.parseInt(sleepArr.getLightlen())));
                    mTvSoberCountTiem.setText(getSleepAllTimeString(Integer.parseInt(sleepArr.getWakelen())));
                });
            });
        }
    }

    /**
     * 设置状态颜色
     *  @param eviTV
     * @param tag
     */
    private void setSleepTimeStateColor(TextView eviTV, String tag) {
        // Colour is chosen by substring: a tag containing "正常" gets weight_type_two, one
        // containing "偏短" gets color_F5C86E, and any other non-empty tag gets color_f99881. An
        // empty tag leaves the colour unchanged.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (tag.contains("正常")) {
            eviTV.setTextColor(getResources().getColor(R.color.weight_type_two));
        } else if (tag.contains("偏短")) {
            eviTV.setTextColor(getResources().getColor(R.color.color_F5C86E));
        } else {
            eviTV.setTextColor(getResources().getColor(R.color.color_f99881));
        }
    }

    /**
     * Type "4" overload: fills only the start and end cells of the Wsw grid, each taken from the
     * primary getter or its *Bean fallback and skipped when both are null.
     */
    private void setSleepTimeStatus(SleepWswInfo info, int i) {
        if (info != null){
            //入睡时间
            StartTimeBean startTime = null;
            if (info.getStartTime() == null) {
                startTime = info.getStartTimeBean();
            }else {
                startTime = info.getStartTime();
            }
            if (startTime != null) {
                tv_in_wsw_time.setText(startTime.getVal());
                tv_in_wsw_time_status.setText(startTime.getTag());
                setSleepTimeStateColor(tv_in_wsw_time_status, startTime.getTag());
            }
            //起床时间
            StartTimeBean endTime = null;
            if (info.getEndTime() == null) {
                endTime = info.getEndTimeBean();
            } else {
                endTime = info.getEndTime();
            }
            if (endTime != null) {
                tv_out_wsw_time.setText(endTime.getVal());
                tv_out_wsw_time_status.setText(endTime.getTag());
                setSleepTimeStateColor(tv_out_wsw_time_status, endTime.getTag());
            }
        }
    }


    /**
     * 设置入睡时间和起床时间
     *
     * @param info
     */
    private void setSleepTimeStatus(InfoBean info) {
        // Type "2" overload: fills six cells, namely start, end, sleep duration, actual sleep,
        // wake count and leave-bed count. Each value is shown with its tag and tag colour, and a
        // cell whose value is absent is left unchanged.
        if (info != null) {
            //入睡时间
            StartTimeBean startTime = null;
            if (info.getStartTime() == null) {
                startTime = info.getStartTimeBean();
            }else {
                startTime = info.getStartTime();
            }
            if (startTime != null) {
                mTvInSleepTime.setText(startTime.getVal());
                mTvInSleepTimeStatus.setText(startTime.getTag());
                setSleepTimeStateColor(mTvInSleepTimeStatus, startTime.getTag());
            }
            //起床时间
            StartTimeBean endTime = null;
            if (info.getEndTime() == null) {
                endTime = info.getEndTimeBean();
            } else {
                endTime = info.getEndTime();
            }
            if (endTime != null) {
                mTvOutSleepTime.setText(endTime.getVal());
                mTvOutSleepTimeStatus.setText(endTime.getTag());
                setSleepTimeStateColor(mTvOutSleepTimeStatus, endTime.getTag());
            }

            //睡眠时长
            StartTimeBean sleepTime = null;
            if (info.getSleepTime() == null) {
                sleepTime = info.getSleepTimeBean();
            }else {
                sleepTime = info.getSleepTime();

            }
            if (sleepTime != null) {
                String timeStr = sleepTime.getVal();
                // A bare minute count gets its unit appended so the span helper can find it. "45"
                // becomes "45分钟", while "7小时25分钟" is left unchanged.
                if (!timeStr.contains("分钟")) {
                    timeStr = timeStr + "分钟";
                }
                mTvInSleepTimeDuration.setText(getTimeSizeSpannable(timeStr));
                mTvInSleepTimeDurationStatus.setText(sleepTime.getTag());
                setSleepTimeStateColor(mTvInSleepTimeDurationStatus, sleepTime.getTag());
            }
            StartTimeBean relsleepTime = null;
            if (info.getRelsleepTime() == null) {
                relsleepTime = info.getRelsleepTimeBean();
            } else {
                relsleepTime = info.getRelsleepTime();
            }
            if (relsleepTime != null) {
                // The actual sleep value gets no unit appended, so getTimeSizeSpannable enlarges
                // only the units already present in the text.
                mTvActualSleepTimeDuration.setText(getTimeSizeSpannable(relsleepTime.getVal()));
                mTvActualSleepTimeDurationStatus.setText(relsleepTime.getTag());
                setSleepTimeStateColor(mTvActualSleepTimeDurationStatus, relsleepTime.getTag());
            }

            //醒来次数
            StartTimeBean wakeTimes = null;
            if (info.getWakeTimes() == null) {
                wakeTimes = info.getWakeTimesBean();
            } else {
                wakeTimes = info.getWakeTimes();
            }
            if (wakeTimes != null) {
                // The "次" suffix is added so getNumSizeSpannable, which always enlarges the final
                // character, styles the unit and not a digit.
                mTvCenterSober.setText(getNumSizeSpannable(wakeTimes.getVal() + "次"));
                mTvCenterSoberStatus.setText(wakeTimes.getTag());
                setSleepTimeStateColor(mTvCenterSoberStatus, wakeTimes.getTag());
            }
            //离床次数
            StartTimeBean leaveBedTimes = null;
            if (info.getLeaveBedTimes() == null) {
                leaveBedTimes = info.getLeaveBedTimesBean();
            } else {
                leaveBedTimes = info.getLeaveBedTimes();
            }
            if (leaveBedTimes != null) {
                mTvNightNum.setText(getNumSizeSpannable(leaveBedTimes.getVal() + "次"));
                mTvNightNumStatus.setText(leaveBedTimes.getTag());
                setSleepTimeStateColor(mTvNightNumStatus, leaveBedTimes.getTag());
            }
        }
    }

    /**
     * 设置睡眠分析的文案
     *
     * @param mEvaluate
     */
    private void setSleepEvaluate(EvaluateBean mEvaluate) {
        //根据状态设置分型背景
        if (mEvaluate != null) {
            // The score must be numeric text, because the same string is parsed as a float for the
            // percent view.
            mTvSleepValue.setText(mEvaluate.getScore());
            mHpvSugar.setBarChartData(Float.parseFloat(mEvaluate.getScore()));
            mTvSleepLevel.setText(mEvaluate.getTag());
            mTvSleepContent.setText(mEvaluate.getDesc());
            setEvaluateLabelBackground(mTvSleepLevel, mEvaluate.getState());
        }
    }

    /**
     * TW型数据
     *
     * @param recordTime 睡眠数据的时间戳
     * @param request    请求参数
     */
    private void setTwData(long recordTime, Map<String, Object> request) {
        // Offline, the cached TW info for this record time is rendered. Online, a non-null info is
        // rendered, re-keyed by record time and stored, just as in setPtShortData.
        if (!NetworkUtils.isConnected()) {
            setTwResponseData(dbManager.querySleepTwShortData(recordTime));
            return;
        }
        new ApiImpl().getSleepTwDataDetail(new CallBack<SleepTwDataDetailBean>(this) {
            @Override
            public void onNext(SleepTwDataDetailBean body) {
                super.onNext(body);
                SimpleHUD.dismiss();
                TwInfoBean info = body.getInfo();
                if (info != null) {
                    setTwResponseData(info);
                    //如果有睡眠数据就加到数据库中 方便下次离线查询
                    info.setId(recordTime);
                    dbManager.insertSleepTwShortData(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, request);
    }

    /**
     * TW型展示数据
     *
     * @param infoBean TW型数据
     */
    private void setTwResponseData(TwInfoBean infoBean) {
        // Start and end times must be non-null once the bean is present. A "次日" prefix is drawn at
        // 15 dp by styling the first two characters.
        if (infoBean == null) return;
        String startTime = infoBean.getStartTime();

        if (startTime.startsWith("次日")) {
            SpannableString spanString = new SpannableString(startTime);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
            spanString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTwStartTime.setText(spanString);
        } else {
            mTvTwStartTime.setText(startTime);
        }
        String endTime = infoBean.getEndTime();

        if (endTime.startsWith("次日")) {
            SpannableString spanString = new SpannableString(endTime);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
            spanString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTwEndTime.setText(spanString);
        } else {
            mTvTwEndTime.setText(endTime);
        }
        // Deep sleep time is in minutes, and the wake count gets a "次" suffix. For example, 95
        // minutes displays as "1小时35分钟".
        String timeStr = getSleepAllTimeString(infoBean.getDeepTime());
        mTvTwDeepTime.setText(getTimeSizeSpannable(timeStr));
        String numStr = infoBean.getWakeTime() + "次";
        mTvTwSoberNum.setText(getNumSizeSpannable(numStr));
    }

    /**
     * 获取数字带单位的SpannableString
     *
     * @param numStr 字符串
     * @return
     */
    private SpannableString getNumSizeSpannable(String numStr) {
        // Enlarges only the last character to 18 dp, which is the unit. For "3次" the span covers
        // index 1 to 2. Empty input yields an empty SpannableString.
        if (!TextUtils.isEmpty(numStr)) {
            SpannableString spanString = new SpannableString(numStr);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(18, true);
            spanString.setSpan(span, numStr.length() - 1, numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanString;
        }
        return new SpannableString("");
    }

    /**
     * 获取时间带单位的SpannableString
     *
     * @param timeStr 字符串
     * @return
     */
    private SpannableString getTimeSizeSpannable(String timeStr) {
        // Enlarges each unit that is present to 18 dp. For "7小时25分钟" the spans cover indexes 1 to
        // 3 ("小时") and 5 to 7 ("分钟"); for "45分钟" only 2 to 4 is styled.
        if (!TextUtils.isEmpty(timeStr)) {
            boolean isBigTime = timeStr.contains("小时");
            boolean isMinuteTime = timeStr.contains("分钟");
            SpannableString spanString = new SpannableString(timeStr);
            if (isBigTime) {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(18, true);
                spanString.setSpan(span, timeStr.indexOf("小时"), timeStr.indexOf("小时") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (isMinuteTime) {
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(18, true);
                spanString.setSpan(span, timeStr.indexOf("分钟"), timeStr.indexOf("分钟") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spanString;
        }
        return new SpannableString("");
    }

    /**
     * Applies the visibility set for the type, then the source label. Types "2" and "3" share one
     * label, and an unknown type keeps the previous label text.
     */
    private void setSleepType(String type) {
        setSleepTypeVisibility(type);
        if (type.equals("1")) {
            mTvDeviceType.setText("数据来源： TW338");
        } else if (type.equals("2") || type.equals("3")) {
            mTvDeviceType.setText("数据来源： 智能枕头");
        } else if ("4".equals(type)) {
            mTvDeviceType.setText("数据来源：WSW-7");
        }
    }

    private void setSleepTypeVisibility(String type) {
        // Visibility is driven by the type string. Type "2" shows the pillow analysis, the grid,
        // the heart, breathing and turn cards; type "4" shows the Wsw grid, the nap list and the
        // description. The period card is shown for both "2" and "4".
        mLlTwInfo.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
        mLlPtShortInfo.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        mRlSugarAnalyse.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        mGlPillowInfo.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        tv_desc_3.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        mRlSugarPeriod.setVisibility("2".equals(type) || "4".equals(type) ? View.VISIBLE : View.GONE);
        mRlHeart.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        mRlBreathe.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        mRlTurn.setVisibility(type.equals("2") ? View.VISIBLE : View.GONE);
        mLlPtShortInfo.setVisibility(type.equals("3") ? View.VISIBLE : View.GONE);
        gl_wsw_info.setVisibility("4".equals(type) ? View.VISIBLE : View.GONE);
        ll_nap.setVisibility("4".equals(type) ? View.VISIBLE : View.GONE);
        ll_desc.setVisibility(!"4".equals(type) ? View.GONE : View.VISIBLE);

        // The four legend labels under the period chart depend on the type. Type "4" replaces the
        // middle stages with light sleep and "快速眼动", while other types keep whatever the labels
        // last held.
        if ("2".equals(type)) {
            tv_sleep_1.setText("深睡");
            tv_sleep_2.setText("中睡");
            tv_sleep_3.setText("浅睡");
            tv_sleep_4.setText("清醒");
        }else if ("4".equals(type)) {
            tv_sleep_1.setText("深睡");
            tv_sleep_2.setText("浅睡");
            tv_sleep_3.setText("快速眼动");
            tv_sleep_4.setText("清醒");
        }
    }

    /**
     * 根据睡眠数组和深睡得分规则返回分钟为单位的打分数组
     *
     * @return 分钟为单位的打分数组
     */
    private int[] getMinuteScore(int[] rateArray) {

        // Averages per-second values into per-minute scores. With 130 inputs the output has 130 /
        // 60 + 1 = 3 slots. Slot 0 receives the sum of inputs 0 to 61 divided by 60 when i reaches
        // 61, and slot 1 the sum of 62 to 121 when i reaches 121.
        int[] minuteArray = new int[rateArray.length / 60 + 1];
        int score = 0;
        int index = 0;

        for (int i = 0; i < rateArray.length; i++) {
            score += rateArray[i];
            if (i > 60 * (index + 1)) {
                minuteArray[index] = score / 60;
                score = 0;
                index++;
            }
        }

        // 将最后一个不满一分钟
        if (score != 0) {
            // Any leftover sum goes into the last slot. In the 130-input example, inputs 122 to
            // 129 are summed and divided by 60, so a partial minute is averaged over a full 60.
            minuteArray[minuteArray.length - 1] = score / 60;
        }

        return minuteArray;
    }

    private void initView() {
        mLlPtShortInfo = (LinearLayout) findViewById(R.id.ll_pt_short_info);
        mTvPtShortStartTime = (TextView) findViewById(R.id.tv_pt_short_start_time);
        mTvPtShortEndTime = (TextView) findViewById(R.id.tv_pt_short_end_time);
        mTvPtShortHeartRate = (TextView) findViewById(R.id.tv_pt_short_heart_rate);
        mTvPtShortBreatheRate = (TextView) findViewById(R.id.tv_pt_short_breathe_rate);
        mLlInSleepTime = (LinearLayout) findViewById(R.id.ll_in_sleep_time);
        mLlOutSleepTime = (LinearLayout) findViewById(R.id.ll_out_sleep_time);
        mLl_center_sober = (LinearLayout) findViewById(R.id.ll_center_sober);
        mLlNightNum = (LinearLayout) findViewById(R.id.ll_night_num);
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        mTvPeriodStartTime = (TextView) findViewById(R.id.tv_period_start_time);
        mTvPeriodEndTime = (TextView) findViewById(R.id.tv_period_end_time);
        mTvHeartRate = (TextView) findViewById(R.id.tv_heart_rate);
        tv_app_tips = (TextView) findViewById(R.id.tv_app_tips);
        mTvRespiratoryRate = (TextView) findViewById(R.id.tv_respiratory_rate);
        mTvTurnRate = (TextView) findViewById(R.id.tv_turn_rate);
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        // The back, history and share buttons route through onClick. History and share are later
        // hidden by showNoneView when there is no data.
        mIvBack.setOnClickListener(this);
        mIvHistory = (ImageView) findViewById(R.id.iv_history);
        mIvHistory.setOnClickListener(this);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mIvShare.setOnClickListener(this);

        mScrollView = (VerticalScrollView) findViewById(R.id.scrollView);

        mRlWeightFat = (RelativeLayout) findViewById(R.id.rl_weight_fat);
        mTvUploadDate = (TextView) findViewById(R.id.tv_upload_date);
        mTvSleepTime = (TextView) findViewById(R.id.tv_sleep_time);
        mLlSleepTime = (LinearLayout) findViewById(R.id.ll_sleep_time);
        mTvSleepHour = (TextView) findViewById(R.id.tv_sleep_hour);
        mTvHourStr = (TextView) findViewById(R.id.tv_hour_str);
        mTvSleepMinute = (TextView) findViewById(R.id.tv_sleep_minute);
        mSleepPillowView = (SleepPillowView) findViewById(R.id.sleepPillowView);
        mTvDeviceType = (TextView) findViewById(R.id.tv_device_type);
        mRlSugarAnalyse = (RelativeLayout) findViewById(R.id.rl_sugar_analyse);
        mTvSleepTip = (TextView) findViewById(R.id.tv_sleep_tip);
        mRlSleepValue = (RelativeLayout) findViewById(R.id.rl_sleep_value);
        mTvSleepValue = (TextView) findViewById(R.id.tv_sleep_value);
        mTvSleepUnit = (TextView) findViewById(R.id.tv_sleep_unit);
        mTvSleepLevel = (TextView) findViewById(R.id.tv_sleep_level);
        mHpvSugar = (SleepPercentView) findViewById(R.id.hpv_sugar);
        mTvSleepContent = (TextView) findViewById(R.id.tv_sleep_content);
        mTvInSleepTime = (TextView) findViewById(R.id.tv_in_sleep_time);
        mTvInSleepTimeStatus = (TextView) findViewById(R.id.tv_in_sleep_time_status);

        mTvOutSleepTime = (TextView) findViewById(R.id.tv_out_sleep_time);
        mTvOutSleepTimeStatus = (TextView) findViewById(R.id.tv_out_sleep_time_status);

        mTvInSleepTimeDuration = (TextView) findViewById(R.id.tv_in_sleep_time_duration);
        mTvInSleepTimeDurationStatus = (TextView) findViewById(R.id.tv_in_sleep_time_duration_status);

        mTvActualSleepTimeDuration = (TextView) findViewById(R.id.tv_actual_sleep_time_duration);
        mTvActualSleepTimeDurationStatus = (TextView) findViewById(R.id.tv_actual_sleep_time_duration_status);

        mTvCenterSober = (TextView) findViewById(R.id.tv_center_sober);
        mTvCenterSoberStatus = (TextView) findViewById(R.id.tv_center_sober_status);
        mTvNightNum = (TextView) findViewById(R.id.tv_night_num);
        mTvNightNumStatus = (TextView) findViewById(R.id.tv_night_num_status);

        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTvNoData = (TextView) findViewById(R.id.tv_no_data);
        mRlSugarPeriod = (RelativeLayout) findViewById(R.id.rl_sugar_period);
        mTvSleepPeriodTip = (TextView) findViewById(R.id.tv_sleep_period_tip);
        mChartPeriod = (LineChart) findViewById(R.id.chart_period);
        mLlPeriodTime = (LinearLayout) findViewById(R.id.ll_period_time);
        mTvDeepSleepCountPer = (TextView) findViewById(R.id.tv_deep_sleep_count_per);
        mTvDeepSleepCountTime = (TextView) findViewById(R.id.tv_deep_sleep_count_time);
        mTvCenterSleepCountPer = (TextView) findViewById(R.id.tv_center_sleep_count_per);
        mTvCenterSleepCountTime = (TextView) findViewById(R.id.tv_center_sleep_count_time);
        mTvShallowSleepCountPer = (TextView) findViewById(R.id.tv_shallow_sleep_count_per);
        mTvShallowSleepCountTime = (TextView) findViewById(R.id.tv_shallow_sleep_count_time);
        mTvSoberCountPer = (TextView) findViewById(R.id.tv_sober_count_per);
        mTvSoberCountTiem = (TextView) findViewById(R.id.tv_sober_count_tiem);

        mRlHeart = (RelativeLayout) findViewById(R.id.rl_heart);
        mTvHeartTip = (TextView) findViewById(R.id.tv_heart_tip);
        mChartHeart = (LineChart) findViewById(R.id.chart_heart);
        mRlBreathe = (RelativeLayout) findViewById(R.id.rl_breathe);
        mTvBreatheTip = (TextView) findViewById(R.id.tv_breathe_tip);
        mChartBreathe = (LineChart) findViewById(R.id.chart_breathe);
        mRlTurn = (RelativeLayout) findViewById(R.id.rl_turn);
        mTvTurnTip = (TextView) findViewById(R.id.tv_turn_tip);
        mChartTurn = (LineChart) findViewById(R.id.chart_turn);

        mRlBottomBtn = (RelativeLayout) findViewById(R.id.rl_bottom_btn);
        mTvDataUpload = (TextView) findViewById(R.id.tv_data_upload);
        mTvDataUpload.setOnClickListener(this);
        mTvSleepImprove = (TextView) findViewById(R.id.tv_sleep_improve);
        mTvSleepImprove.setOnClickListener(this);
        mTvCheckData = (TextView) findViewById(R.id.tv_check_data);
        mTvCheckData.setOnClickListener(this);
        mRlAppCode = (RelativeLayout) findViewById(R.id.rl_app_code);
        mIvSleepEvaluate = (ImageView) findViewById(R.id.iv_sleep_evaluate);
        mIvSleepEvaluate.setOnClickListener(this);

        mGlPillowInfo = (GridLayout) findViewById(R.id.gl_pillow_info);

        mLlTwInfo = (LinearLayout) findViewById(R.id.ll_tw_info);
        mTvTwSoberNum = (TextView) findViewById(R.id.tv_tw_sober_num);//TW醒来次数
        mTvTwDeepTime = (TextView) findViewById(R.id.tv_tw_deep_time);//TW深睡时间
        mTvTwEndTime = (TextView) findViewById(R.id.tv_tw_end_time);//TW起床时间
        mTvTwStartTime = (TextView) findViewById(R.id.tv_tw_start_time);//TW入睡时间
        mTvRespiratoryStatus = (TextView) findViewById(R.id.tv_respiratory_status);
        mTvTurnStatus = (TextView) findViewById(R.id.tv_turn_status);
        mTvHeartStatus = (TextView) findViewById(R.id.tv_heart_status);
        mIvSleepPeriodBtn = (ImageView) findViewById(R.id.iv_sleep_period_btn);
        mIvHeartBtn = (ImageView) findViewById(R.id.iv_heart_btn);
        mIvBreatheBtn = (ImageView) findViewById(R.id.iv_breathe_btn);
        mIvTurnBtn = (ImageView) findViewById(R.id.iv_turn_btn);
        mIvSleepPeriodBtn.setOnClickListener(this);
        mIvHeartBtn.setOnClickListener(this);
        mIvBreatheBtn.setOnClickListener(this);
        mIvTurnBtn.setOnClickListener(this);
        tv_desc_3 = (TextView) findViewById(R.id.tv_desc_3);
        tv_total_sleep_duration = (TextView) findViewById(R.id.tv_total_sleep_duration);
        gl_wsw_info = (GridLayout) findViewById(R.id.gl_wsw_info);
        tv_in_wsw_time = (TextView) findViewById(R.id.tv_in_wsw_time);
        tv_in_wsw_time_status = (TextView) findViewById(R.id.tv_in_wsw_time_status);
        tv_out_wsw_time = (TextView) findViewById(R.id.tv_out_wsw_time);
        tv_out_wsw_time_status = (TextView) findViewById(R.id.tv_out_wsw_time_status);
        tv_sleep_1 = (TextView) findViewById(R.id.tv_sleep_1);
        tv_sleep_2 = (TextView) findViewById(R.id.tv_sleep_2);
        tv_sleep_3 = (TextView) findViewById(R.id.tv_sleep_3);
        tv_sleep_4 = (TextView) findViewById(R.id.tv_sleep_4);
        ll_nap = (LinearLayout) findViewById(R.id.ll_nap);
        iv_nap_desc = (ImageView) findViewById(R.id.iv_nap_desc);
        rv_nap = (RecyclerView) findViewById(R.id.rv_nap);
        ll_desc = (LinearLayout) findViewById(R.id.ll_desc);

        iv_nap_desc.setOnClickListener(this);

        // The adapter is bound to the dataNap instance here, which is why setResponseWswData
        // mutates that list instead of replacing it.
        rv_nap.setLayoutManager(new LinearLayoutManager(this));
        sleepNapAdapter = new SleepNapAdapter(dataNap);
        rv_nap.setAdapter(sleepNapAdapter);
    }

    private void init() {
        // The placeholder view takes the status bar's height so the layout below starts under the
        // transparent bar. Its parent must use RelativeLayout.LayoutParams, or the cast fails.
        int statusHeight = StatusBarCompat.getStatusBarHeight(SleepPillowActivity.this);
        StatusBarCompat.compat(SleepPillowActivity.this, Color.TRANSPARENT);
        // 沉浸式黑色字体
        StatusBarCompat.setStatusTextColor(true, SleepPillowActivity.this);
        TextView statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusHeight;
        statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Share first switches the screen into capture mode through changView, then captures the
        // scroll view after a delay, and the share menu's dismiss callback restores normal mode.
        if (id == R.id.iv_share) {
            SimpleHUD.showLoadingMessage(SleepPillowActivity.this, "加载中...", true);
            changView("cut");
            // The 500 ms delay lets the visibility changes from changView be laid out and drawn
            // before the scroll view is captured into a bitmap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Long currentTime = System.currentTimeMillis();
                    // The capture path is unique per click because it uses the current millisecond
                    // time. It is also passed to the share menu as the image location.
                    String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + "View_" + currentTime + ".jpg";
                    // 获取截图
                    Bitmap scrollViewBitmap = PictureUtil.getScrollViewBitmap(mScrollView, path);
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int mScreenWidth = metrics.widthPixels;
                    HashMap<String, Object> shareParms = new HashMap<>();
                    shareParms.put("mScreenWidth", mScreenWidth);
                    shareParms.put("fromWhere", "SleepPillowActivity");
                    shareParms.put("ShareImg", path);
                    shareParms.put("ShareWay", 2);
                    NewShareMenuPop shareMenuPop = new NewShareMenuPop(SleepPillowActivity.this, shareParms, scrollViewBitmap);
                    shareMenuPop.setOnPageStateChangedListener(new NewShareMenuPop.OnPageStateChangedListener() {
                        @Override
                        public void dismissPage() {
                            changView("dismiss");
                        }
                    });
                    Window dialogWindow = shareMenuPop.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setWindowAnimations(R.style.AnimBottom);
                    // The share menu is non-cancelable, so it closes only through its own
                    // controls, which run dismissPage and restore the hidden buttons.
                    shareMenuPop.setCancelable(false);
                    shareMenuPop.show();
                    SimpleHUD.dismiss();
                }
            }, 500);
        } else if (id == R.id.iv_sleep_evaluate) {
            // The evaluation screen always opens. The score, description, tag and state extras are
            // added only when a pillow evaluation and a session id are both present.
            Intent intent = new Intent(this, SleepEvaluateActivity.class);
            if (mEvaluate != null && !TextUtils.isEmpty(mSid)) {
                intent.putExtra("sleep_data_id", mSid);
                intent.putExtra("sleep_evaluate_score", mEvaluate.getScore());
                intent.putExtra("sleep_evaluate_desc", mEvaluate.getDesc());
                intent.putExtra("sleep_evaluate_tag", mEvaluate.getTag());
                intent.putExtra("sleep_evaluate_state", mEvaluate.getState());
            }
            startActivity(intent);
        } else if (id == R.id.iv_sleep_period_btn) {
            // The four detail buttons open the same screen and differ only in the "tid" extra: 1
            // for the period, 2 for heart rate, 3 for breathing and 4 for turns.
            Intent intent = new Intent(this, IndicatorsDetailsActivity.class);
            intent.putExtra("tid", 1);
            startActivity(intent);
        } else if (id == R.id.iv_heart_btn) {
            Intent intent = new Intent(this, IndicatorsDetailsActivity.class);
            intent.putExtra("tid", 2);
            startActivity(intent);
        } else if (id == R.id.iv_breathe_btn) {
            Intent intent = new Intent(this, IndicatorsDetailsActivity.class);
            intent.putExtra("tid", 3);
            startActivity(intent);
        } else if (id == R.id.iv_turn_btn) {
            Intent intent = new Intent(this, IndicatorsDetailsActivity.class);
            intent.putExtra("tid", 4);
            startActivity(intent);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_history) {
            Intent intent = new Intent(this, SleepRecordActivity.class);
            // Results from this screen come back in onActivityResult and are matched there by
            // result code, not by this request code.
            startActivityForResult(intent, 2336);
        } else if (id == R.id.tv_sleep_improve) {
            Intent intent = new Intent(this, SleepImproveActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_data_upload) {
            // Navigation to the upload screen happens only when Utils.isBleUploadData() allows it;
            // otherwise the tap does nothing.
            if (Utils.isBleUploadData()) {
                ARouter.getInstance().build("/module_health/activity/NewSleepMonitorUploadActivity").navigation(SleepPillowActivity.this, 2336);
            }

        } else if (id == R.id.iv_nap_desc) {
            // Single-button dialog explaining that sleep shorter than three hours is recorded as a
            // nap; both callbacks just dismiss it.
            new InfoDialog(mActivity, "时长小于3小时的睡眠，记录为小睡。", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    dialog.dismiss();

                }

                @Override
                public void onCancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            }).setConfirmText("我知道了").show();
        }
    }

    //点击分享按钮后，隐藏不需要出现在截屏图中的元素，或修改其内容
    private void changView(String code) {
        // "cut" shows the app code block and hides the evaluate and detail buttons so they stay
        // out of the capture. Any other code restores them.
        if (code.equals("cut")) {
            mRlAppCode.setVisibility(View.VISIBLE);
            mIvSleepEvaluate.setVisibility(View.INVISIBLE);
            mIvSleepPeriodBtn.setVisibility(View.INVISIBLE);
            mIvHeartBtn.setVisibility(View.INVISIBLE);
            mIvBreatheBtn.setVisibility(View.INVISIBLE);
            mIvTurnBtn.setVisibility(View.INVISIBLE);
        } else {//恢复隐藏的元素
            mRlAppCode.setVisibility(View.GONE);
            mIvSleepEvaluate.setVisibility(View.VISIBLE);
            mIvSleepPeriodBtn.setVisibility(View.VISIBLE);
            mIvHeartBtn.setVisibility(View.VISIBLE);
            mIvBreatheBtn.setVisibility(View.VISIBLE);
            mIvTurnBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1234 with isDelete set clears all paging state and requests the newest page
        // directly, without the offline check or loading HUD that checkWifi adds.
        if (resultCode == 1234) {
            boolean isDelete = data.getBooleanExtra("isDelete", false);
            if (isDelete) {
                innerData.clear();
                lastUploadTime = 0;
                getMore = false;
                // lastUploadTime is already 0 here, so this request starts again from the current
                // time rather than from the old cursor.
                requestSleepDataInfo();
            }
        } else if (resultCode == 1236) {
            //判断是否有修改睡眠日期数据,已修改,则reset lastupdatetime，并刷新数据
            boolean isChange = data.getBooleanExtra("isChange", false);
            if (isChange) {
                lastUploadTime = 0;
                getMore = false;
                // The chart selection is reset before innerData is cleared. checkWifi then reloads
                // from the network, or from the database when offline.
                mSleepPillowView.setClickPosition(0);
                innerData.clear();
                checkWifi();
            }
        }
    }

    /**
     * Converts minutes to text: 125 gives "2小时5分钟", 120 gives "2小时", 45 gives "45分钟", and 0 gives
     * "0小时0分钟". Negative input yields negative parts.
     */
    private String getSleepAllTimeString(int leftTime) {
        int hour;
        int minute;
        String sleepAllTime = "0小时0分钟";
        if (leftTime != 0) {
            hour = leftTime / 60;
            minute = leftTime % 60;
            if (hour != 0) {
                if (minute != 0) {
                    sleepAllTime = hour + "小时" + minute + "分钟";
                } else {
                    sleepAllTime = hour + "小时";
                }

            } else {
                sleepAllTime = minute + "分钟";
            }
        }
        return sleepAllTime;
    }
}
