/*
 * Shows a sleep history as a nine-bar chart, with the details of one selected night below it. At
 * start and on refresh it asks the server for 27 records up to one day past now when the network
 * is up, and otherwise reads local database rows. Server records are stored in the database, so
 * later left and right paging through the chart callback reads nine-row pages from there, and
 * falls back to the server when a right page finds no rows. The fields lastTime and frontTime hold
 * the sleep dates at the two edges of the shown page, and isOver marks that right paging has run
 * out. A scroll listener fades the title bar in as the details scroll over the chart.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.SleepMonitorBean;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SleepDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.ObservableScrollView;
import com.lorrero.dascom.module_health.view.SleepMonitorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class SleepMonitorActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {

    private SleepMonitorView mSleepView;
    private List<SleepDataResponse.SleepDetailsBean> mResponseList;
    private Context mContext;
    private RelativeLayout rlTitle;
    private RelativeLayout rlNoData;
    private TextView tvTitle;
    private TextView tvStatusBar;
    private int mStatusBarHeight;
    private int height;
    private ObservableScrollView mScrollView;
    private TextView tvWalkNum;
    private TextView tvDeepTime;
    private TextView tvStopTime;
    private TextView tvStartTime;
    private TextView tvSleepMin;
    private TextView tvSleepHour;
    private ImageView ivBack;
    private String firstTime;
    private String timeSelect = "";
    private int position;
    private ArrayList<SleepDataResponse.SleepDetailsBean> mNowList;

    /**
     * Seconds in a day, 86400, since every timestamp here is in seconds and is multiplied by 1000
     * only when formatted.
     */
    public final long ONEDAY = 24 * 60 * 60L;
    private int index = 9;
    /**
     * Stays true until the first non-empty server response fills the detail texts; after that,
     * responses redraw the bars but leave those texts alone.
     */
    private boolean isFirst = true;
    private TextView tvSleepH;
    private TextView tvSleepM;
    /**
     * Sleep date of the bar at the right edge of the current page; right paging queries from here.
     */
    private String lastTime;
    /**
     * Sleep date of the bar at the left edge of the current page; left paging queries from here.
     */
    private String frontTime;
    private DBManager dbManager;
    /**
     * Rows read by getLocalData, held until the delayed message hands them to the chart.
     */
    private ArrayList<SleepDataResponse.SleepDetailsBean> mLocalList;
    private boolean needRefresh = false;
    /**
     * Set once a page has fewer than nine rows past its edge, so further right paging only shows a
     * toast; left paging and refresh clear it.
     */
    private boolean isOver = false;
    private static final int GET_LOCAL_DATA = 44;
    /**
     * Created on the thread that builds the activity, so handleMessage runs on the UI thread even
     * though the timer in getLocalData posts from a background thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_LOCAL_DATA) {
                // Hands the whole of mLocalList to the chart, not the message's obj.
                mSleepView.setRemoteStepList(mLocalList);
                mSleepView.start();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_monitor);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        mResponseList = new ArrayList<>();
        mNowList = new ArrayList<>();
        mLocalList = new ArrayList<>();
        //获取顶部 statusBar 高度
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        // The status bar is made transparent and tvStatusBar is sized to its height, so the title
        // colour set in onScrollChanged also shows behind the status bar.
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        tvStatusBar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;
        //初始化视图
        initView();
        // The chart is started on an empty list so it draws before any data arrives.
        mSleepView.setRemoteStepList(new ArrayList<SleepDataResponse.SleepDetailsBean>());
        mSleepView.start();
        //柱状图点击返回数据
        mSleepView.setStepDetailCallBack(new SleepMonitorView.StepDetailCallBack() {
            @Override
            public void sendDetail(SleepDataResponse.SleepDetailsBean sleepDetailsBean, int location) {
                // position and timeSelect record the tapped bar; timeSelect lets sendStepDay
                // restore the highlight when that date appears on a new page.
                position = location;
                timeSelect = sleepDetailsBean.getSleepDate();
                String time = sleepDetailsBean.getSleepDate();
                String formatData = DateUtil.getDateStr("yyyyMMdd", Long.parseLong(time) * 1000);
                String formatDataM = DateUtil.getDateStr("M月d日", Long.parseLong(time) * 1000);
                String formatDataY = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                // A date in the current year shows only month and day; any other year also shows a
                // two-digit year.
                if (!TextUtils.isEmpty(formatData) && formatData.startsWith(formatDataY)) {
                    tvTitle.setText(formatDataM);
                } else {
                    String formatDataY_M = DateUtil.getDateStr("yy年M月d日", Long.parseLong(time) * 1000);
                    tvTitle.setText(formatDataY_M);
                }
                setSleepHour(sleepDetailsBean);
                tvStartTime.setText(sleepDetailsBean.getStartTime());
                tvStopTime.setText(sleepDetailsBean.getEndTime());
                int deep = sleepDetailsBean.getDeepTime();
                // deepTime is in minutes: 0 gives "0小时", 45 gives "45分钟", 135 gives "2小时15分钟".
                if (deep < 60) {
                    if (deep % 60 == 0) {
                        tvDeepTime.setText(deep / 60 + "小时");
                    } else {
                        tvDeepTime.setText(deep % 60 + "分钟");
                    }
                } else {
                    tvDeepTime.setText(deep / 60 + "小时" + deep % 60 + "分钟");
                }

                tvWalkNum.setText(sleepDetailsBean.getWalkTime());
            }

            @Override
            public void sendStepDay(String state) {
                // Stays empty when a page comes from the server or nothing was loaded, so the
                // highlight loop below restores nothing in those cases.
                List<SleepDataResponse.SleepDetailsBean> shownList = new ArrayList<>();
                if ("r".equals(state)) {
                    // lastTime is null until a server or local load has set it, so right paging
                    // before any data only shows the toast.
                    if (isOver || lastTime == null) {
                        ToastUtils.showToastCentre(mContext, "没有更多数据了");
                        return;
                    } else {
                        ArrayList<SleepMonitorBean> localData = dbManager.queryR9Data("" + LoginInfoSp.getInstance(mContext).getUserId(), lastTime);
                        // Up to nine rows fill a page; when more than eight come back, row 8
                        // becomes the new right edge. Fewer than nine means this is the last page,
                        // so isOver is set.
                        if (localData.size() > 0) {
                            if (localData.size() > 8) {
                                lastTime = localData.get(8).getSleepDate();
                            } else {
                                lastTime = localData.get(localData.size() - 1).getSleepDate();
                                isOver = true;
                            }
                            frontTime = localData.get(0).getSleepDate();
                            List<SleepDataResponse.SleepDetailsBean> tempDetailList = new ArrayList<>();
                            for (SleepMonitorBean bean : localData) {
                                SleepDataResponse.SleepDetailsBean sleepDetailsBean = new SleepDataResponse.SleepDetailsBean();
                                sleepDetailsBean.setSleepHour(bean.getSleepHour());
                                sleepDetailsBean.setSleepDate(bean.getSleepDate());
                                sleepDetailsBean.setStartTime(bean.getStartTime());
                                sleepDetailsBean.setSleepTime(bean.getSleepTime());
                                sleepDetailsBean.setEndTime(bean.getEndTime());
                                sleepDetailsBean.setDeepTime(bean.getDeepTime());
                                sleepDetailsBean.setWalkTime(bean.getWalkTime());
                                tempDetailList.add(sleepDetailsBean);
                            }
                            mSleepView.setFirstDraw(false);
                            mSleepView.setRemoteStepList(tempDetailList);
                            shownList = tempDetailList;
                            mSleepView.start();
                        } else {
                            // No local rows past lastTime: the server is asked for 27 records from
                            // that timestamp, and its response replaces the chart and rewrites
                            // both edges.
                            getServerData(Long.parseLong(lastTime));
                        }
                    }
                } else if ("l".equals(state)) {
                    //从数据库查找该值之后的数据
                    ArrayList<SleepMonitorBean> localData = dbManager.queryL9Data("" + LoginInfoSp.getInstance(mContext).getUserId(), frontTime);
                    if (localData.size() > 0) {
                        // The left query returns rows starting from frontTime; row 0 becomes the
                        // new right edge and row 8, or the last row, the new left edge.
                        lastTime = localData.get(0).getSleepDate();
                        if (localData.size() > 8) {
                            frontTime = localData.get(8).getSleepDate();
                        } else {
                            frontTime = localData.get(localData.size() - 1).getSleepDate();
                        }
                        isOver = false;
                        List<SleepDataResponse.SleepDetailsBean> tempDetailList = new ArrayList<>();
                        // Rows are copied in reverse so the list has the same bar order as the
                        // pages built by right paging and by the server path.
                        for (int i = localData.size() - 1; i >= 0; i--) {

                            SleepDataResponse.SleepDetailsBean sleepDetailsBean = new SleepDataResponse.SleepDetailsBean();
                            sleepDetailsBean.setSleepHour(localData.get(i).getSleepHour());
                            sleepDetailsBean.setSleepDate(localData.get(i).getSleepDate());
                            sleepDetailsBean.setStartTime(localData.get(i).getStartTime());
                            sleepDetailsBean.setSleepTime(localData.get(i).getSleepTime());
                            sleepDetailsBean.setEndTime(localData.get(i).getEndTime());
                            sleepDetailsBean.setDeepTime(localData.get(i).getDeepTime());
                            sleepDetailsBean.setWalkTime(localData.get(i).getWalkTime());
                            tempDetailList.add(sleepDetailsBean);
                        }
                        mSleepView.setFirstDraw(false);
                        mSleepView.setRemoteStepList(tempDetailList);
                        shownList = tempDetailList;
                        mSleepView.start();
                    } else {
                        ToastUtils.showToastCentre(mContext, "没有更多数据了");
                    }

                }
                // The highlight is cleared on every page change. It is restored only when the
                // selected date is one of the bars now shown, at that bar's column (bar i of the
                // list is column 8 - i). Pages requested from the server do not bring it back.
                mSleepView.setLocation(-1);
                for (int i = 0; i < shownList.size(); i++) {
                    String date = shownList.get(i).getSleepDate();
                    if (timeSelect.equals(date)) {
                        // Only bars 0 to 8 map to columns; with more rows, a match at index 9 or
                        // above would give a negative column.
                        mSleepView.setLocation(8 - i);
                    }
                }
            }
        });

        mScrollView.setScrollViewListener(this);
        //加载当前时间加一天的时间戳之前的 27 条数据
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        long ts = currentTimeMillis + ONEDAY;
        if (NetworkUtils.isConnected()) {
            getServerData(ts);
        } else {
            getLocalData();
        }
    }

    /**
     * getSleepHour holds minutes. 45 shows "45" with only the minute label, 120 shows "2" with
     * only the hour label, 135 shows "2" and "15" with both. A negative value returns early and
     * leaves the views as they were.
     */
    private void setSleepHour(SleepDataResponse.SleepDetailsBean sleepDetailsBean) {
        int sleepHour = sleepDetailsBean.getSleepHour();
        if (sleepHour < 0) {
            return;
        }
        if (sleepHour < 60) {
            tvSleepMin.setVisibility(View.VISIBLE);
            tvSleepM.setVisibility(View.VISIBLE);
            tvSleepHour.setVisibility(View.GONE);
            tvSleepH.setVisibility(View.GONE);
            tvSleepMin.setText(String.valueOf(sleepHour % 60));
        } else {
            if (sleepHour % 60 == 0) {
                tvSleepMin.setVisibility(View.GONE);
                tvSleepM.setVisibility(View.GONE);
                tvSleepHour.setVisibility(View.VISIBLE);
                tvSleepH.setVisibility(View.VISIBLE);
                tvSleepHour.setText(String.valueOf(sleepHour / 60));
            } else {
                tvSleepMin.setVisibility(View.VISIBLE);
                tvSleepM.setVisibility(View.VISIBLE);
                tvSleepHour.setVisibility(View.VISIBLE);
                tvSleepH.setVisibility(View.VISIBLE);
                tvSleepHour.setText(String.valueOf(sleepHour / 60));
                tvSleepMin.setText(String.valueOf(sleepHour % 60));
            }
        }
    }

    /**
     * Offline path: reads stored rows up to now for the logged-in user and shows them only if
     * there are at least nine; otherwise only a toast appears and the chart keeps its previous
     * bars.
     */
    private void getLocalData() {
        // Both unit labels are hidden here, and nothing on this path fills the detail texts.
        tvSleepH.setVisibility(View.GONE);
        tvSleepM.setVisibility(View.GONE);
        final ArrayList<SleepMonitorBean> localData = dbManager.querySleepInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), String.valueOf(System.currentTimeMillis() / 1000));
        if (localData.size() >= 9) {
            mLocalList.clear();
            for (SleepMonitorBean bean : localData) {
                SleepDataResponse.SleepDetailsBean sleepDetailsBean = new SleepDataResponse.SleepDetailsBean();
                sleepDetailsBean.setSleepHour(bean.getSleepHour());
                sleepDetailsBean.setSleepDate(bean.getSleepDate());
                sleepDetailsBean.setSleepTime(bean.getSleepTime());
                sleepDetailsBean.setStartTime(bean.getStartTime());
                sleepDetailsBean.setEndTime(bean.getEndTime());
                sleepDetailsBean.setDeepTime(bean.getDeepTime());
                sleepDetailsBean.setWalkTime(bean.getWalkTime());
                mLocalList.add(sleepDetailsBean);
            }
            // The chart update is delayed 500 ms on a one-shot Timer that cancels itself after
            // posting GET_LOCAL_DATA to mHandler.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = GET_LOCAL_DATA;
                    message.obj = localData;
                    mHandler.sendMessage(message);
                    timer.cancel();
                }
            }, 500);
            // Unlike the server path, all rows go to the chart, so the edges are the first and
            // last rows rather than row 8.
            lastTime = localData.get(localData.size() - 1).getSleepDate();
            frontTime = localData.get(0).getSleepDate();
        } else {
            ToastUtils.showToastCentre(mContext, "没有更多数据了");
        }
    }


    /**
     * ts is a timestamp in seconds; the server is asked for 27 records counted from it.
     */
    private void getServerData(long ts) {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        basePhpRequest.put("startTime", ts);
        basePhpRequest.put("count", 27);
        new ApiImpl().getSleepData(new CallBack<SleepDataResponse>(mContext) {

            @Override
            public void onNext(SleepDataResponse response) {
                super.onNext(response);
                if (mResponseList != null) {
                    mResponseList.clear();
                }
                mNowList.clear();
                //目标睡眠
                mSleepView.setTargetLine(response.getTargetLine());
                // mResponseList is replaced by the response's list, which may be null; the null
                // check below then shows the no-data state.
                mResponseList = response.getSleepDetails();
                if (mResponseList != null && mResponseList.size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                    mSleepView.setVisibility(View.VISIBLE);
                    // Every record is written to the database under the user id and its sleep
                    // date, which is what later left and right paging reads.
                    for (SleepDataResponse.SleepDetailsBean bean : mResponseList) {
                        SleepMonitorBean tempBean = new SleepMonitorBean();
                        tempBean.setSleepHour(bean.getSleepHour());
                        tempBean.setSleepTime(bean.getSleepTime());
                        tempBean.setStartTime(bean.getStartTime());
                        tempBean.setEndTime(bean.getEndTime());
                        tempBean.setDeepTime(bean.getDeepTime());
                        tempBean.setSleepDate(bean.getSleepDate());
                        tempBean.setWalkTime(bean.getWalkTime());
                        tempBean.setUserId(LoginInfoSp.getInstance(mContext).getUserId());
                        dbManager.insertSleepInfo(LoginInfoSp.getInstance(mContext).getUserId(), bean.getSleepDate(), tempBean);
                    }
                    // Sends the first record's sleep date and minutes in a broadcast with the
                    // action "action_refresh_sleep_data".
                    Intent intent = new Intent("action_refresh_sleep_data");
                    intent.putExtra("sleepTime", mResponseList.get(0).getSleepDate());
                    intent.putExtra("sleepValue", mResponseList.get(0).getSleepHour());
                    sendBroadcast(intent);
                    mSleepView.setFirstDraw(true);
                    if (mResponseList.size() <= 0) {
                        ToastUtils.showToastCentre(mContext, "没有更多数据了");
                        return;
                    }
                    // With 27 records, records 0 to 8 become bars, record 9's minutes go to
                    // setTenData, and record 8's date becomes lastTime. With 5 records, all five
                    // become bars, record 4's minutes go to setTenData, and isOver is set.
                    if (mResponseList.size() >= 10) {
                        for (int i = 0; i < 9; i++) {
                            mNowList.add(mResponseList.get(i));
                        }
                        mSleepView.setTenData(mResponseList.get(9).getSleepHour());
                        lastTime = mResponseList.get(8).getSleepDate();
                    } else {
                        for (int i = 0; i < mResponseList.size(); i++) {
                            mNowList.add(mResponseList.get(i));
                        }
                        mSleepView.setTenData(mResponseList.get(mResponseList.size() - 1).getSleepHour());
                        lastTime = mResponseList.get(mResponseList.size() - 1).getSleepDate();
                        isOver = true;
                    }
                    frontTime = mResponseList.get(0).getSleepDate();
                    // The detail panel is filled from record 0 on the first non-empty response
                    // only, using the same date and duration formatting as sendDetail.
                    if (isFirst && mResponseList.size() > 0) {
                        firstTime = mResponseList.get(0).getSleepDate();
                        tvTitle.setVisibility(View.VISIBLE);
                        String formatData = DateUtil.getDateStr("yyyyMMdd", Long.parseLong(firstTime) * 1000);
                        String formatDataM = DateUtil.getDateStr("M月d日", Long.parseLong(firstTime) * 1000);
                        String formatDataY = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                        if (!TextUtils.isEmpty(formatData) && formatData.startsWith(formatDataY)) {
                            tvTitle.setText(formatDataM);
                        } else {
                            String formatDataY_M = DateUtil.getDateStr("yy年M月d日", Long.parseLong(firstTime) * 1000);
                            tvTitle.setText(formatDataY_M);
                        }
                        setSleepHour(mResponseList.get(0));
                        tvStartTime.setText(mResponseList.get(0).getStartTime());
                        tvStopTime.setText(mResponseList.get(0).getEndTime());
                        int deep = mResponseList.get(0).getDeepTime();
                        if (deep < 60) {
                            if (deep % 60 == 0) {
                                tvDeepTime.setText(deep / 60 + "小时");
                            } else {
                                tvDeepTime.setText(deep % 60 + "分钟");
                            }
                        } else {
                            tvDeepTime.setText(deep / 60 + "小时" + deep % 60 + "分钟");
                        }
                        tvWalkNum.setText(mResponseList.get(0).getWalkTime());
                        isFirst = false;
                    }
                    if (mNowList.size() > 0) {
                        mSleepView.setRemoteStepList(mNowList);
                        mSleepView.start();
                    }
                    index = 9;
                } else {
                    // A null or empty list shows the no-data panel, hides the chart, puts "--" in
                    // the title and hides both unit labels.
                    rlNoData.setVisibility(View.VISIBLE);
                    mSleepView.setVisibility(View.INVISIBLE);
                    tvTitle.setText("--");
                    tvSleepH.setVisibility(View.GONE);
                    tvSleepM.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any request error shows the no-data panel and hides the chart; lastTime,
                // frontTime and the stored rows are left unchanged.
                rlNoData.setVisibility(View.VISIBLE);
                mSleepView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

        }, basePhpRequest);
    }

    /**
     * Binds every view used by the other methods; it must run before any of them, which is why
     * onCreate calls it before touching mSleepView.
     */
    private void initView() {
        mSleepView = findViewById(R.id.sv_sleep_monitor);
        rlTitle = findViewById(R.id.layout_title);
        rlNoData = findViewById(R.id.rl_no_data);
        tvTitle = findViewById(R.id.tv_title);
        tvStatusBar = findViewById(R.id.tv_status_bar);
        mScrollView = findViewById(R.id.sv_sleep_details);
        tvSleepHour = findViewById(R.id.tv_sleep_hour);
        tvSleepH = findViewById(R.id.tv_sleep_h);
        tvSleepMin = findViewById(R.id.tv_sleep_min);
        tvSleepM = findViewById(R.id.tv_sleep_m);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvStopTime = findViewById(R.id.tv_stop_time);
        tvDeepTime = findViewById(R.id.tv_deep_sleep);
        tvWalkNum = findViewById(R.id.tv_walk_num);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SleepMonitorActivity.this.finish();
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        //顶部临界值
        height = mSleepView.getHeight();
        if (y <= height && y >= 0) {
            // Alpha grows linearly with scroll: with a 600 px chart, y = 300 gives 127.5, which
            // casts to 127. Past the chart, the colour is fully opaque; a negative y leaves the
            // colour as it was.
            float scale = (float) y / height;
            float alpha = 255 * scale;
            tvStatusBar.setBackgroundColor(Color.argb((int) alpha, 60, 59, 64));
            rlTitle.setBackgroundColor(Color.argb((int) alpha, 60, 59, 64));
        } else if (y > height) {
            tvStatusBar.setBackgroundColor(Color.argb(255, 60, 59, 64));
            rlTitle.setBackgroundColor(Color.argb(255, 60, 59, 64));
        }
    }

    @Override
    public void onRefreshed() {
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // 当前时间加一天
        long ts = currentTimeMillis + ONEDAY;
        // Column 8 is bar 0, the first record of the reloaded page.
        mSleepView.setLocation(8);
        // isOver is cleared so right paging works again; isFirst is not reset, so a server refresh
        // redraws the bars but keeps the detail texts.
        isOver = false;
        if (NetworkUtils.isConnected()) {
            getServerData(ts);
        } else {
            getLocalData();
        }
    }
}
