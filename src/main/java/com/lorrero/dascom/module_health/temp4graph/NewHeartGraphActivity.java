/*
 * Shows a heart-rate chart one page of up to nine readings at a time, with the selected reading's
 * time and value in the title bar. On start and on pull-to-refresh, when the network is connected,
 * the activity asks the server for 27 readings, saves every returned reading to the local database
 * and shows the first nine. When the chart asks for the next page ("r") or the previous one ("l"),
 * the page is read from the database using the timeStamp and beforeStamp anchors. An empty "r"
 * page falls back to fetching 28 more readings from the server and querying the database again.
 * The selected reading's time and index are kept across pages so the chart can highlight it again,
 * and the scroll offset fades in the title bar background.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.HeartRateInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataRequest;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartDataResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.NewHeartView;
import com.lorrero.dascom.module_health.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the scroll listener so the ObservableScrollView can report scroll offsets to
 * onScrollChanged and pull-to-refresh to onRefreshed.
 */
public class NewHeartGraphActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener{
    /**
     * Number of readings requested from the server on the first load and on refresh (flag 0).
     */
    private static final int DATA_COUNT = 27;
    /**
     * Number of readings requested when an "r" page finds nothing locally (flag 1).
     */
    private static final int LOAD_MORE = 28;
    private String mDeviceSerial;    //手环设备
    private String userId;
    private DBManager dbManager ;
    /**
     * Holds the server's reading list from the last first-load response; the first nine readings
     * are copied from it into mSendList.
     */
    private List<HeartDataResponse.HeartRateDataBean> mRemoteList;
    /**
     * Reused for every page; each path clears it before filling it again, because the first-load
     * path only appends to it.
     */
    private List<HeartDataResponse.HeartRateDataBean> mSendList;    //传送到页面上去的数据
    /**
     * Result of the most recent database page query; its first and last record times become the
     * new paging anchors.
     */
    private List<HeartRateInfo> mLocalList;
    private Context mContext;
    private ObservableScrollView mScrollView;
    private NewHeartView mHeartView;
    private TextView tvStatusBar;
    private TextView tvTitle, tvHeartRateNum;
    private int mStatusBarHeight;
    private RelativeLayout rlTitle, rlNoData;
    /**
     * Refreshed from the chart's height on every scroll event and used as the scroll distance over
     * which the title bar fades in.
     */
    private int height;

    /**
     * 页面最小时间戳
     */
    private int timeStamp;
    /**
     * Taken from the first reading of the first load; an "l" page that contains this time turns
     * first-draw mode back on.
     */
    private String firstTime; //页面最大时间戳
    /**
     * Time of the first reading of the current page and the anchor for "l" queries; timeStamp
     * holds the last reading's time and is the anchor for "r" queries.
     */
    private int beforeStamp; //继续加载的最小时间戳
    /**
     * Compared, as a string, with each record time on a new page to decide whether the chart's
     * highlight should be restored.
     */
    private int selectStamp; //选中的时间戳
    /**
     * Index of the selected point; initial loads and refreshes set it to 8, the last slot of a
     * nine-reading page.
     */
    private int position;
    private ImageView ivBack; //返回


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_graph);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        initTitle();
        // initData must run before initView, because initView clears mSendList and may send a
        // request that writes to the lists.
        initData();
        initView();
    }

    private void initTitle() {
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        tvStatusBar = findViewById(R.id.tv_status_bar);
        // Sizes the placeholder view to the status bar height, so the layout under the transparent
        // status bar starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar
                .getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;
    }

    /**
     * 初始化控件
     *
     */
    private void initView() {
        mHeartView = findViewById(R.id.sv_heart_graph);
        rlTitle = findViewById(R.id.layout_title);
        rlNoData = findViewById(R.id.rl_no_data);
        tvTitle = findViewById(R.id.tv_title);
        tvStatusBar = findViewById(R.id.tv_status_bar);
        mScrollView = findViewById(R.id.sv_heart_details);
        tvHeartRateNum = findViewById(R.id.tv_heart_rate);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The chart is started with an empty list, so it draws with no data until the first
        // response arrives.
        mHeartView.setRemoteStepList(new ArrayList<HeartDataResponse.HeartRateDataBean>());
        mHeartView.start();
        mHeartView.setStepDetailCallBack(new NewHeartView.StepDetailCallBack() {
            // Called when a point is selected; it stores the point's index and time so the
            // selection can be restored after paging, then updates the title and the heart-rate
            // text.
            @Override
            public void sendDetail(HeartDataResponse.HeartRateDataBean stepDetailBean, int pos) {
                position = pos;
                selectStamp = stepDetailBean.getRecordtime();
                // The seconds value is cast to long before multiplying by 1000; an int product
                // would overflow for present-day timestamps.
                long timeMills = (long) stepDetailBean.getRecordtime() * 1000;
                String time = DateUtil.getDateStr("yyyyMMdd", timeMills);
                String shortTime = DateUtil.getDateStr("M月d日 HH:mm", timeMills);
                String year = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                // If the reading's yyyyMMdd string starts with the current year, the short format
                // without a year is used; otherwise a two-digit year is added.
                if (!TextUtils.isEmpty(time) && time.startsWith(year)) {
                    tvTitle.setText(shortTime);
                } else {
                    String longTime = DateUtil.getDateStr("yy年M月d日 HH:mm", timeMills);
                    tvTitle.setText(longTime);
                }
                tvHeartRateNum.setText((stepDetailBean.getHeartrate()) + "");
            }

            // The chart asks for another page with "r" or "l"; any other value does nothing after
            // the selection is cleared.
            @Override
            public void sendStepDay(String RL) {
                // Clears the highlight first; it comes back only if the selected reading's time
                // appears on the new page.
                mHeartView.setLocation(-1);
                if ("r".equals(RL)) {   //加载靠右侧日的
                    //查询本地数据（timestamp后的九条数据）
                    mLocalList = dbManager.queryHeartRateData(userId, mDeviceSerial, timeStamp, 9);
                    // Up to nine readings after timeStamp come from the local database; the
                    // chart's zero value and first-draw flag are set before the page is rebuilt.
                    if (mLocalList.size() > 0) {
                        int tenData = dbManager.queryZeroData(userId, mDeviceSerial, timeStamp, 1);
                        mHeartView.setZeroData(tenData);
                        mHeartView.setFirstDraw(false);
                        mSendList.clear();
                        for (HeartRateInfo heartRateInfo : mLocalList) {
                            HeartDataResponse.HeartRateDataBean heartRateDataResponse = new HeartDataResponse.HeartRateDataBean();
                            heartRateDataResponse.setHeartrate(heartRateInfo.getHeartRate());
                            heartRateDataResponse.setRecordtime(Integer.parseInt(heartRateInfo.getRecordTime()));
                            mSendList.add(heartRateDataResponse);
                            if (heartRateInfo.getRecordTime().equals(String.valueOf(selectStamp))) {
                                // The saved index is reused as is; this assumes the selected
                                // reading lands in the same slot on the new page.
                                mHeartView.setLocation(position);
                            }
                        }
                        mHeartView.setRemoteStepList(mSendList);
                        // The new page's last reading becomes the "r" anchor and its first reading
                        // becomes the "l" anchor.
                        timeStamp = Integer.parseInt(mLocalList.get(mLocalList.size() - 1).getRecordTime());
                        beforeStamp = Integer.parseInt(mLocalList.get(0).getRecordTime());
                        // A zero result leaves the chart's previous tenth value in place.
                        int tenth = dbManager.queryTenData(userId, mDeviceSerial, timeStamp, 1);
                        if (tenth != 0) {
                            mHeartView.setTenData(tenth);
                        }
                        mHeartView.start();
                    } else {
                        // No local readings after timeStamp, so 28 more are fetched from the
                        // server; the flag-1 branch of onNext then queries the database again from
                        // the same timeStamp.
                        getHeartData(timeStamp, LOAD_MORE, 1);

                    }
                } else if ("l".equals(RL)) {   //加载靠左侧日的
                    // Up to nine readings before beforeStamp; whether to fetch from the server is
                    // never decided here, so an empty result only shows a toast.
                    mLocalList = dbManager.queryHeartBeforeData(userId, mDeviceSerial, beforeStamp, 9);
                    if (mLocalList.size() > 0) {
                        mHeartView.setFirstDraw(false);
                        mSendList.clear();
                        for (HeartRateInfo heartRateInfo : mLocalList) {
                            HeartDataResponse.HeartRateDataBean heartRateDataResponse = new HeartDataResponse.HeartRateDataBean();
                            heartRateDataResponse.setHeartrate(heartRateInfo.getHeartRate());
                            heartRateDataResponse.setRecordtime(Integer.parseInt(heartRateInfo.getRecordTime()));
                            // Inserting at index 0 reverses the query order; given how the anchors
                            // are read below, this means the query returns the newest reading
                            // first.
                            mSendList.add(0, heartRateDataResponse);
                            if (heartRateInfo.getRecordTime().equals(String.valueOf(selectStamp))) {
                                mHeartView.setLocation(position);
                            }
                            if (heartRateInfo.getRecordTime().equals(String.valueOf(firstTime))) {
                                // Reaching the page that holds the first-load reading restores the
                                // chart's first-draw mode.
                                mHeartView.setFirstDraw(true);
                            }
                        }
                        mHeartView.setRemoteStepList(mSendList);
                        // Because of the reversal, the query's first element is the last reading
                        // shown, so it becomes timeStamp, and the query's last element becomes
                        // beforeStamp.
                        timeStamp = Integer.parseInt(mLocalList.get(0).getRecordTime());
                        beforeStamp = Integer.parseInt(mLocalList.get(mLocalList.size() - 1).getRecordTime());
                        int tenth = dbManager.queryTenData(userId, mDeviceSerial, timeStamp, 1);
                        if (tenth != 0) {
                            mHeartView.setTenData(tenth);
                        }
                        mHeartView.start();
                    } else {//没有更多数据了
                        ToastUtils.showToastCentre(mContext, "没有更多数据了");
                    }
                }
            }
        });
        mScrollView.setScrollViewListener(this);
        // The first load only runs when the network is connected; otherwise a message is shown and
        // the chart stays empty.
        if (NetworkUtils.isConnected()) {//有网
            mSendList.clear();
            position = 8;
            mHeartView.setLocation(position);
            // The start time is the current epoch second plus 86,400 seconds (one day), so the
            // request covers readings up to a day ahead of now.
            getHeartData((int) (System.currentTimeMillis() / 1000 + 24 * 3600), DATA_COUNT, 0);
        } else {
            SimpleHUD.showInfoMessage(mContext, R.string.net_not_available);
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        mDeviceSerial = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        userId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        mRemoteList = new ArrayList<>();
        mSendList = new ArrayList<>();
        mLocalList = new ArrayList<>();
    }


    /**
     * 请求心率数据
     *
     * @param starttime
     * @param num
     * @param flag
     */
    private void getHeartData(int starttime, int num, final int flag) {
        // Flag 0 rebuilds the first page from the response. Any other flag saves the response and
        // then pages forward from the database using the current timeStamp.
        HeartDataRequest heartDataRequest = new HeartDataRequest();
        heartDataRequest.setUserid(LoginInfoSp.getInstance(mContext).getUserId());
        heartDataRequest.setStarttime(starttime);
        heartDataRequest.setNum(num);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getHeartData(new CallBack<HeartDataResponse>(mContext) {
            @Override
            public void onNext(HeartDataResponse heartDataResponse) {
                super.onNext(heartDataResponse);
                JsonUtil.GsonString(heartDataResponse);
                // Every returned reading is written to the database before it is displayed, so
                // later paging and the flag-1 branch can find it locally.
                saveServerDataToDB(heartDataResponse);
                if (flag == 0) {//第一次加载数据
                    // With ten or more readings, nine are shown and the tenth is given to the
                    // chart separately. For example, 27 readings show indices 0–8, pass index 9's
                    // rate to setTenData, and set timeStamp to index 8's time.
                    if (heartDataResponse.getHeartRateData().size() >= 10) {
                        mRemoteList = heartDataResponse.getHeartRateData();
                        for (int i = 0; i < 9; i++) {
                            mSendList.add(mRemoteList.get(i));
                        }
                        mHeartView.setFirstDraw(true);
                        mHeartView.setTenData(mRemoteList.get(9).getHeartrate());
                        mHeartView.setRemoteStepList(mSendList);
                        timeStamp = mRemoteList.get(8).getRecordtime();
                        // The first reading is both the initial selection and the "l" anchor,
                        // which matches setLocation(8) made before the request.
                        selectStamp = beforeStamp = mRemoteList.get(0).getRecordtime();
                        firstTime = String.valueOf(mRemoteList.get(0).getRecordtime());
                        tvHeartRateNum.setText((mRemoteList.get(0).getHeartrate()) + "");
                        long timeMills = (long) beforeStamp * 1000;
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(DateUtil.getDateStr("M月d日 HH:mm", timeMills));
                    } else if (heartDataResponse.getHeartRateData().size() > 0) {
                        // With one to nine readings, the whole list is shown and the last
                        // reading's rate is passed as the tenth value.
                        mRemoteList = heartDataResponse.getHeartRateData();
                        mHeartView.setFirstDraw(true);
                        mHeartView.setTenData(mRemoteList.get(mRemoteList.size() - 1).getHeartrate());
                        mHeartView.setRemoteStepList(mRemoteList);
                        timeStamp = mRemoteList.get(mRemoteList.size() - 1).getRecordtime();
                        firstTime = String.valueOf(mRemoteList.get(0).getRecordtime());
                        selectStamp = beforeStamp = heartDataResponse.getHeartRateData().get(0).getRecordtime();
                        tvHeartRateNum.setText((mRemoteList.get(0).getHeartrate()) + "");
                        long timeMills = (long) beforeStamp * 1000;
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(DateUtil.getDateStr("M月d日 HH:mm", timeMills));
                    } else {//没有数据
                        // An empty response swaps the chart for the no-data layout and hides the
                        // title.
                        rlNoData.setVisibility(View.VISIBLE);
                        mHeartView.setVisibility(View.INVISIBLE);
                        tvTitle.setVisibility(View.INVISIBLE);
                    }
                    mHeartView.start();
                } else { //加载靠右侧日的
                    // Re-reads the page after timeStamp from the database, now that the fetched
                    // readings have been saved; the zero, tenth and location values are not
                    // updated on this path.
                    mLocalList = dbManager.queryHeartRateData(userId, mDeviceSerial, timeStamp, 9);
                    if (mLocalList.size() > 0) {
                        mSendList.clear();
                        for (HeartRateInfo heartRateInfo : mLocalList) {
                            HeartDataResponse.HeartRateDataBean heartRateDataResponse = new HeartDataResponse.HeartRateDataBean();
                            heartRateDataResponse.setHeartrate(heartRateInfo.getHeartRate());
                            heartRateDataResponse.setRecordtime(Integer.parseInt(heartRateInfo.getRecordTime()));
                            mSendList.add(heartRateDataResponse);
                        }
                        mHeartView.setRemoteStepList(mSendList);
                        mHeartView.start();
                        timeStamp = Integer.parseInt(mLocalList.get(mLocalList.size() - 1).getRecordTime());
                        beforeStamp = Integer.parseInt(mLocalList.get(0).getRecordTime());
                    } else {//没有更多数据了
                        ToastUtils.showToastCentre(mContext, "没有更多数据了");
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The HUD is dismissed both on completion and on error, so it does not stay on
                // screen after a failed request.
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, heartDataRequest);
    }
    /**
     * 把服务器的数据存储到数据库
     */
    private void saveServerDataToDB(HeartDataResponse heartRateDataResponse) {
        // A null or empty list inserts nothing; otherwise each reading becomes one HeartRateInfo
        // row for the logged-in user and the bound device serial.
        List<HeartDataResponse.HeartRateDataBean> remoteList = heartRateDataResponse.getHeartRateData();
        if (remoteList != null && remoteList.size() > 0) {
            for (int i = 0; i < remoteList.size(); i++) {
                HeartDataResponse.HeartRateDataBean heartRateData = remoteList.get(i);
                HeartRateInfo heartRateInfo = new HeartRateInfo();
                heartRateInfo.setUserId(LoginInfoSp.getInstance(mContext).getUserId() + "");
                heartRateInfo.setDeviceSerial(mDeviceSerial);
                // Record times are stored as strings; the paging code parses them back with
                // Integer.parseInt.
                heartRateInfo.setRecordTime(heartRateData.getRecordtime() + "");
                heartRateInfo.setHeartRate(heartRateData.getHeartrate());
                // Every row saved from the server is stored with state 0.
                heartRateInfo.setState(0);
                DBManager.getInstance(mContext).insertHeartRate(heartRateInfo);
            }
        }
    }
    /**
     * 滚动视图发生变化
     *
     * @param scrollView scrollview
     * @param l
     * @param t          top
     * @param oldL
     * @param oldT
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldL, int oldT) {
        // Below the fade threshold, the alpha ramps linearly from 0 to 255 as the scroll
        // approaches height, the chart's height. For example, with height 200 and t 100, alpha is
        // 127.
        height = mHeartView.getHeight();
        // A negative offset changes nothing. If the chart height is 0, only t = 0 reaches this
        // branch; 0/0 gives NaN, which casts to alpha 0.
        if (t <= height && t >= 0) {
            tvStatusBar.setBackgroundColor(Color.argb((int) ((float) t / height * 255), 60, 59, 64));
            rlTitle.setBackgroundColor(Color.argb((int) ((float) t / height * 255), 60, 59, 64));
        } else if (t > height) {
            // Past the threshold, the backgrounds are fully opaque.
            tvStatusBar.setBackgroundColor(Color.argb(255, 60, 59, 64));
            rlTitle.setBackgroundColor(Color.argb(255, 60, 59, 64));
        }
    }

    @Override
    public void onRefreshed() {
        // Refresh repeats the first load: it clears the page, selects slot 8 and requests 27
        // readings starting one day after now.
        if (NetworkUtils.isConnected()) {   //有网
            mSendList.clear();
            position = 8;
            mHeartView.setLocation(position);
            getHeartData((int) (System.currentTimeMillis() / 1000 + 24 * 3600), DATA_COUNT, 0);
        } else {
            SimpleHUD.showInfoMessage(mContext, R.string.net_not_available);
        }
    }
}
