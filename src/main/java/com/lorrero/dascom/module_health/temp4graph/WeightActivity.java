/*
 * Shows a user's weight history as a horizontally slidable chart in a pull-to-refresh scroll view,
 * with the value and record time of the centred point shown below it. A pull-down refresh asks the
 * server for the newest records and replaces all shown data. Sliding to the left edge first loads
 * older records from the local database and otherwise asks the server for them. Server replies
 * come back through a Handler that rebuilds the lists and redraws the chart. Four lists share one
 * index per record and are always prepended together, so index 0 holds the record added last.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_http.response.WeightDataResponse;
import com.lorrero.dascom.lib_http.response.WeightResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;
import com.lorrero.dascom.module_health.view.WeightView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the chart's slide listener, the refresh listener and the click handler for the back
 * button.
 */
public class WeightActivity extends BaseActivity implements WeightView.OnSlideFinishListener,
        PullToRefreshBase.OnRefreshListener<ScrollView>, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvWeightTitle;
    private ImageView ivWeightTitle;
    private View titleLine;
    private Context mContext;
    private TextView tvTime;
    private WeightView mWeightView;
    /**
     * Index of the point the chart is centred on; it shifts by the number of prepended records so
     * the same record stays centred.
     */
    private int posCenter;
    /**
     * mWeightDatas, mRecordTimes, mPointValues and mXAxisValus are parallel lists: index i in each
     * describes the same record, and times are in seconds.
     */
    private ArrayList<WeightResponse> mWeightDatas;
    private ArrayList<Long> mRecordTimes;
    private ArrayList<Float> mPointValues;
    private ArrayList<String> mXAxisValus;
    private WeightHandler mHandler;
    /**
     * Used to push the pull-down start time one day past now, e.g. now = 1000 s gives 87,400 s.
     */
    public final long ONEDAY = 60 * 60 * 24;// 一天的秒钟数
    private PullToRefreshScrollView mPullScrollView;
    private RelativeLayout rlShowData;
    private RiseNumberTextView tvRiseValue;
    private int userId;
    private DBManager dbManager;
    /**
     * True while the current load is a pull-down refresh, false while loading older records; the
     * reply handler reads it to decide between replacing and prepending.
     */
    private boolean pulltoRefresh;
    private RelativeLayout rlNullData;
    /**
     * Set to true in onDestroy.
     */
    private boolean isInterrupt;
    /**
     * 手机屏幕宽度
     **/
    public int W;
    /**
     * 手机屏幕高度
     **/
    public int H;
    /**
     * 是否PAD
     **/
    public boolean isPad = false;
    /**
     * 每次查询条数
     */
    private final int REQUSTCount = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_weight);
        // 初始化数据库变量
        dbManager = DBManager.getInstance(mContext);
        mWeightDatas = new ArrayList<WeightResponse>();
        mRecordTimes = new ArrayList<Long>();
        mPointValues = new ArrayList<Float>();
        mXAxisValus = new ArrayList<String>();
        mHandler  = new WeightHandler();

        // The user id is the key for both the database queries and the server request.
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        initView();
        // Starts the first load through the refresh listener registered in initView rather than
        // calling the download directly.
        mPullScrollView.doPullRefreshing(true, 400);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

    private void initView() {
// 兼容版状态栏
        StatusBarCompat.compat(this, 0);

        // Sizes the placeholder view to the status bar height so content starts below the bar.
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        statusBar.setLayoutParams(layoutParams);

        // 初始化顶部控件
        tvWeightTitle = (TextView) findViewById(R.id.tv_title);
        ivWeightTitle = (ImageView) findViewById(R.id.iv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        titleLine = (View) findViewById(R.id.title_line);
        ivBack.setOnClickListener(this);
        tvWeightTitle.setText("体重");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 屏幕实际宽度（像素个数）
        int screenWidthPix = dm.widthPixels;
        // 屏幕实际高度（像素个数）
        int screenHeightPix = dm.heightPixels;
        // Physical diagonal in inches is the diagonal in pixels over 160 × density, e.g. 1080×1920
        // at density 3 gives ≈2203 / 480 ≈ 4.6 inches.
        double diagonalPixels = Math.sqrt(Math.pow(screenWidthPix, 2) + Math.pow(screenHeightPix, 2));
        // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        float density = dm.density;
// 屏幕尺寸
        double screenInches = diagonalPixels / (160.0f * density);
        W = dm.widthPixels;
        H = dm.heightPixels;
        // A diagonal of 7 inches or more counts as a pad.
        if (screenInches >= 7.0) {
            isPad = true;
        } else {
            isPad = false;
        }
        // 获取pullToRefresh
        mPullScrollView = (PullToRefreshScrollView) this.findViewById(R.id.pullRefreshView);
        mPullScrollView.setOnRefreshListener(this);

        // 设置view
        ScrollView sv1 = mPullScrollView.getRefreshableView();
        sv1.setVerticalScrollBarEnabled(false);
        sv1.setVerticalFadingEdgeEnabled(false);
        sv1.setHorizontalFadingEdgeEnabled(false);
        // The chart, time and value views live in this inflated child, so they are looked up on it
        // and not on the activity.
        View view = LayoutInflater.from(mContext).inflate(R.layout.temp_weight_child_layout, null);

        mWeightView = (WeightView) view.findViewById(R.id.rl_showWeightView);
        mWeightView.setOnSlideFinishListener(this);

        sv1.addView(view);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvRiseValue = (RiseNumberTextView) view.findViewById(R.id.tv_Weightvalue);
        rlShowData = (RelativeLayout) view.findViewById(R.id.rl_show_data);
        rlNullData = (RelativeLayout) view.findViewById(R.id.rl_null_data);
    }

    /**
     * Called when the chart stops sliding; it picks the record to show and loads older data when
     * the left edge (index 0) is reached.
     */
    @Override
    public void slideFinish(int position) {
        Log.v("WEI", "停止后的position:" + position);
        posCenter = position;
        // A negative position means the chart has no point, so the empty-data panel is shown.
        if (position <= -1) {
            showNullDataUI();
            return;
        }
        // Clamps past-the-end positions, so with 5 records a position of 7 becomes 4 and takes the
        // right-edge branch below.
        if (position > (mWeightDatas.size() - 1)) {
            position = (mWeightDatas.size() - 1);
        }
        // 判断是否到 最右边
        if (position == (mWeightDatas.size() - 1)) {
            showDataResultUI(position);
            SimpleHUD.showInfoMessage(mContext, "没有更多数据");
            return;
        }
        // 如果是第一位，要从0开始
        if (position == 0) {// 读取更多，加上已显示的 所需的startTime
            long startTime = getWeightStartTime(mRecordTimes);
            ArrayList<WeightInfo> moreList = dbManager.queryWeightInfo(String.valueOf(userId), String.valueOf(startTime));
            if (moreList.size() == 0) {
                pulltoRefresh = false;
                SimpleHUD.showLoadingMessage(mContext, "正在加载...", true);
                pullToRefreshDownloadData();
                return;
            } else {
                // Prepending moreList.size() records shifts every index, so adding the count keeps
                // the same record centred, e.g. 0 + 12 = 12.
                posCenter = posCenter + moreList.size();
                parseLocalDataList(moreList);
                mWeightView.setPointes(mPointValues, mXAxisValus, posCenter);
            }
        }
        showDataResultUI(posCenter);
    }

    /**
     * 从服务器请求体重数据，无网络时从数据库读取
     */
    private void pullToRefreshDownloadData() {
        // Builds a request for either newer data (pull-down) or older data, and falls back to the
        // database when there is no network.
        int future = 0;
        long startTime = 0;
        String pos = "";
        // 下拉刷新
        if (pulltoRefresh) {
            pos = "Left";
            // Pull-down asks from one day past now, with future = 1 and position "Left", so the
            // newest records are included.
            startTime = System.currentTimeMillis() / 1000 + ONEDAY;
            future = 1;
        } else {
            // Loading older data starts from the time of the record at index 0, with future = 0
            // and position "Right".
            startTime = getWeightStartTime(mRecordTimes);
            pos = "Right";
            future = 0;
        }
        boolean isOpenNet = NetworkUtils.isConnected();
        // Without a network the refresh spinner is ended here, because no reply will reach the
        // handler to end it.
        if (!isOpenNet) {
            SimpleHUD.showInfoMessage(mContext, "网络不可用");
            mPullScrollView.onPullDownRefreshComplete();
            startTime = getWeightStartTime(mRecordTimes);
            ArrayList<WeightInfo> moreList = dbManager.queryWeightInfo(String.valueOf(userId), String.valueOf(startTime));
            // Offline records are prepended, even for a pull-down, and posCenter is shifted by
            // their count.
            posCenter = posCenter + moreList.size();
            parseLocalDataList(moreList);
            mWeightView.setPointes(mPointValues,mXAxisValus,posCenter);
            // With posCenter 0, nothing was loaded or shown, so the result panel is not filled.
            if (posCenter != 0) {
                showDataResultUI(posCenter - 1);
            }
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("starttime", startTime);
        map.put("position", pos);
        map.put("future", future);
        map.put("count", REQUSTCount);
        // Task id 123 is the message code the handler's switch matches on for the reply.
        Task task = new Task(123, map);
        HttpApi httpApi = new HttpApi(mContext, mHandler, task);
        httpApi.start();

    }

    /**
     * Converts database rows into server response objects and prepends each row to all four lists,
     * so the last row of dataList ends at index 0.
     */
    private void parseLocalDataList(ArrayList<WeightInfo> dataList) {
        for (WeightInfo info : dataList) {
            long recordTime = Long.valueOf(info.getRecordeTime());
            String recordTimeNoSec = DateUtil.getDateStr("yyyy/MM/dd", recordTime * 1000);
            WeightResponse wr = new WeightResponse(String.valueOf(info.getId()), info.getUserId(), info.getRecordeTime(),
                    info.getBMI(), info.getBMR(), info.getWeight(), info.getHeight(),
                        info.getTimeStamp());
            mWeightDatas.add(0, wr);
            mRecordTimes.add(0,recordTime);
            // Dropping the first five characters of "yyyy/MM/dd" leaves the "MM/dd" axis label.
            mXAxisValus.add(0, recordTimeNoSec.substring(5));
            mPointValues.add(0, Float.valueOf(info.getWeight()));
        }
    }

    /**
     * 计算下次请求的 查询时间
     */
    private Long getWeightStartTime(ArrayList<Long> list1) {
        // Returns the time in seconds of the record at index 0, or the current time when the list
        // is null or empty.
        Long startTime;
        if (list1 != null && list1.size() > 0) {
            startTime = list1.get(0);
        } else {
            startTime = System.currentTimeMillis() / 1000;
        }
        return startTime;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clears the lists and drops pending handler messages so a late server reply cannot reach
        // a destroyed activity.
        if (mRecordTimes != null) {
            mRecordTimes.clear();
            mRecordTimes = null;
        }

        if (mPointValues != null) {
            mPointValues.clear();
            mPointValues = null;
        }

        if (mXAxisValus != null) {
            mXAxisValus.clear();
            mXAxisValus = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        isInterrupt = true;
        super.onDestroy();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Marks the load as a refresh so the reply replaces the lists instead of prepending.
        pulltoRefresh = true;
        pullToRefreshDownloadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    /**
     * Empties all four parallel lists together so their indices stay aligned.
     */
    private void clearList(ArrayList<WeightResponse> dataList) {
        mWeightDatas.clear();
        mRecordTimes.clear();
        mPointValues.clear();
        mXAxisValus.clear();
    }

    /**
     * Shows today's date with the empty-data panel, since there is no record time to show.
     */
    private void showNullDataUI() {
        String currentDate = DateUtil.getFormatAfterDate(DateUtil.getHyphenDate());// 获取当前日期和星期
        tvTime.setText(currentDate);
        rlShowData.setVisibility(View.INVISIBLE);
        rlNullData.setVisibility(View.VISIBLE);
    }

    /**
     * poss must be a valid index into mWeightDatas and mRecordTimes.
     */
    private void showDataResultUI(int poss) {
        rlShowData.setVisibility(View.VISIBLE);
        rlNullData.setVisibility(View.INVISIBLE);
        setTime(poss);
        setRiseAnim(poss);
    }

    /**
     * 上升动画
     */
    private void setRiseAnim(int position) {
        String weights = mWeightDatas.get(position).getWeight();
        tvRiseValue.setText(weights);
        // Animates towards the weight rounded half-up to one decimal, e.g. "65.25" becomes 65.3,
        // over 1000 ms.
        tvRiseValue.withNumber(BigDecimalUtil.round(Float.parseFloat(weights),1,BigDecimal.ROUND_HALF_UP));
        tvRiseValue.setDuration(1000L);
        tvRiseValue.start();
    }

    /**
     * 设置 时间
     */
    private void setTime(int poss) {
        // Record times are stored in seconds, so they are multiplied by 1000 for the date
        // formatter.
        long recordTime = mRecordTimes.get(poss);
        String time = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", recordTime * 1000);
        String currentDate = DateUtil.getFormatAfterDate(time);// 获取记录日期和星期
        tvTime.setText(currentDate);
    }

    /**
     * 解析返回的数据
     */
    private void parseDataList(ArrayList<WeightResponse> dataList) {
        // Prepends each record to the four lists, reversing the reply's order, so the reply's last
        // item ends at index 0.
        for (WeightResponse bean : dataList) {
            long recordTime = Long.valueOf(bean.getRecordtime());
            String recordTimeNoSec = DateUtil.getDateStr("yyyy/MM/dd", recordTime * 1000);
            mWeightDatas.add(0, bean);
            mRecordTimes.add(0,recordTime);
            mXAxisValus.add(0, recordTimeNoSec.substring(5));
            mPointValues.add(0, Float.valueOf(bean.getWeight()));
        }
    }

    /**
     * Handles the server reply on the thread the handler was created on, so it can update views.
     */
    private class WeightHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 123:
                    SimpleHUD.dismiss();
                    WeightDataResponse response = (WeightDataResponse) msg.obj;
                    if (response != null) {
                        String code = response.getCode();
                        // Only code "0000" with a non-empty list changes the chart; any other
                        // reply shows "no more data" when loading older records and is silent on
                        // pull-down.
                        if (code.equals("0000")) {
                            ArrayList<WeightResponse> weightData = response.getWeightData();
                            if (weightData != null && weightData.size() > 0) {
// 下拉刷新
                                if (pulltoRefresh) {
                                    // A pull-down reply replaces everything shown, so the lists
                                    // are emptied first.
                                    clearList(weightData);

                                    parseDataList(weightData);


                                    // Stores every fresh record in the database so later slides to
                                    // the left edge can read it locally.
                                    for (WeightResponse bean : weightData) {
                                        WeightInfo info = new WeightInfo();
                                        info.setBMI(bean.getBMI());
                                        info.setBMR(bean.getBMR());
                                        info.setHeight(bean.getHeight());
                                        info.setRecordeTime(bean.getRecordtime());
                                        info.setTimeStamp(bean.getTimestamp());
                                        info.setUserId(bean.getUserid());
                                        info.setWeight(bean.getWeight());
                                        info.setId(Long.valueOf(bean.getId()));
                                        dbManager.insertWeightInfo(info);
                                    }

                                    // Centres on the end of the list; the record shown is
                                    // posCenter - 1, the last index, e.g. 30 records shows index
                                    // 29.
                                    posCenter = mPointValues.size();
                                } else {// 加载更早的数据
                                    parseDataList(weightData);
                                    // As with local loads, adding the reply's count keeps the
                                    // previously centred record in place.
                                    posCenter = posCenter + weightData.size();
                                }
                                mWeightView.setPointes(mPointValues, mXAxisValus, posCenter);
                                showDataResultUI(pulltoRefresh ? posCenter - 1 : posCenter);
                            } else {
                                if (!pulltoRefresh) {
                                    SimpleHUD.showInfoMessage(mContext, "没有更多数据");
                                }

                            }
                        } else {
                            if (!pulltoRefresh) {
                                SimpleHUD.showInfoMessage(mContext, "没有更多数据");
                            }

                        }

                    } else {
                        // A null reply shows the empty-data panel.
                        showNullDataUI();
                    }

                    // Runs for every reply to this task, so the refresh spinner always stops once
                    // the server answers.
                    mPullScrollView.onPullDownRefreshComplete();
                    break;
            }

        }
    }

}
