/*
 * Shows a user's heart-rate records as a horizontally scrolling bar chart, with the value and time
 * of the bar under a fixed indicator. A programmatic pull-down refresh calls getHeartData, which
 * asks the server for records, saves any that come back into HeartDB, then rebuilds mDatas from
 * the database through loadColumnarData. mDatas always holds zero-rate padding bars around the
 * real records, which are inserted from index mStartPosition. Scrolling to the oldest records
 * fetches older ones ("load more"). mLastIndicatorPosition is shared by the loader, the scroll and
 * click listeners and the adapter's highlighting.
 */
package com.lorrero.dascom.home.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.db.HeartDB;
import com.lorrero.dascom.home.adapter.ColumnarAdapter;
import com.lorrero.dascom.home.entity.HeartRateData;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SharedPerferenceUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.util.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.HeartDataRequest;
import com.lorrero.dascom.module.http.HeartDataResponse;
import com.lorrero.dascom.util.SystemUtil;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心率柱状图
 */

public class HeartTrendActivity extends AppCompatActivity implements WDKFieldManager {
    private static final String TAG = "HeartTrendActivity";
    public AppAction mAppAction;
    public LorreroApplication mApplication;
    public static double mScreenInch;
    public static int[] mScreenRealSize;
    private Context mContext;
    private HeartDB mHeartDB;
    private SharedPerferenceUtil mSpUtil;
    /**
     * Together with mDeviceSerial, this keys every HeartDB save and query made here.
     */
    private int mUserid;
    private String mDeviceSerial;
    private PullToRefreshScrollView mPullScrollView;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ColumnarAdapter mAdapter;
    /**
     * Bar data: four zero-rate padding entries, then real records sorted oldest to newest, then
     * four more padding entries. A size of 8 or less therefore means there are no real records.
     */
    private ArrayList<HeartRateData> mDatas;
    private ImageView mImgIndicator;//标记激活柱形图的图片
    private TextView mTvNoMeasureHint;
    private TextView mTvHeartMeasureValue;
    private TextView mTvMeasureTime;
    private static final int DATA_COUNT=30;//每页显示30个数据
    /**
     * Index in mDatas of the highlighted bar. It stays -1 until the first load sets it.
     */
    private int mLastIndicatorPosition = -1;//记录上一次标记位置
    /**
     * Index where loaded records are inserted, and also the index of the oldest real record.
     * Indicator positions at or below it trigger a load of older data.
     */
    private int mStartPosition = 4;//起始激活的位置4(双数)，表示前4后3个数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_trend);
        mContext = this;
        mDatas = new ArrayList<HeartRateData>();
        mScreenInch = SystemUtil.getScreenInch(this);
        mScreenRealSize = SystemUtil.getPhoneRealSize(this);
        StatusBarCompat.compat(this, getResources().getColor(R.color.headColor));
        // Dismissed only in getHeartData's onCompleted/onError, or by the scroll listener's next
        // call.
        SimpleHUD.showLoadingMessage(mContext, "加载中...", false);
        init();
        initDatas();
        initPulltoRefreshView();
        initViews();
        // Runs before any data exists, so it hides the chart. Passing true keeps the "no
        // measurement" hint hidden until a real load has finished.
        initColumnar(true);
        // Must follow initPulltoRefreshView, because it fires the refresh listener registered
        // there, which starts the first network request.
        refresh();
    }

    private void init() {
        //title
        RelativeLayout title = (RelativeLayout) findViewById(R.id.title_heart_columnar);
        ImageView img_back = (ImageView) title.findViewById(R.id.iv_left);
        TextView tv_title = (TextView) title.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.heart_trend));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserid = HomeUtil.getUserid(mContext);
        mHeartDB = HeartDB.getInstance(mContext);
        mSpUtil = new SharedPerferenceUtil(mContext, "DeviceManager.p");
        // An empty serial is used as is when nothing has been stored.
        mDeviceSerial = mSpUtil.getParam("tw_deviceSerial", "").toString();
        mApplication = (LorreroApplication)mContext.getApplicationContext();
        mAppAction = mApplication.getAppAction();
    }

    private void initDatas() {
        mDatas.clear();
        // Runs from 0 through 7 inclusive, giving 8 padding entries: indexes 0–3 before the
        // insertion point and 4–7 after it.
        for (int i = 0; i <= 7; i++) {
            HeartRateData data = new HeartRateData();
            data.setHeartRate(0);
            mDatas.add(data);
        }
    }

    private void initPulltoRefreshView() {
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_scroll_view);
        // 设置刷新和加载更多监听函数
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (NetUtils.checkNetWorkStatu(mContext)) {
                    // 当前时间加一天（秒）
                    long time = (System.currentTimeMillis()/1000) + 1*24*60*60;
                    // 0：刷新最新数据
                    getHeartData((int) time,DATA_COUNT,0);
                } else {
                    // Without a request, no callback would end the pull, so it is completed here.
                    mPullScrollView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, R.string.network_isnot_available);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        ScrollView internalScrollView = mPullScrollView.getRefreshableView();
        // 显示滚动条
        internalScrollView.setVerticalScrollBarEnabled(true);
        // 去掉左右滑动特效
        internalScrollView.setHorizontalFadingEdgeEnabled(false);
        // 去掉上下滑动特效
        internalScrollView.setVerticalFadingEdgeEnabled(false);

        // The body is added into the refreshable ScrollView. initViews must run after this, or its
        // lookups would not find these views.
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.activity_heart_trend_body, null);
        internalScrollView.addView(mainView);
    }

    private void initViews() {
        mPullScrollView.setHeaderTextColor("#ffffff"); //更新头部文字颜色
        mPullScrollView.setLoadingDrawable(getResources().getDrawable(R.drawable.sport_pull_down));//设置下拉图片
        // Searching from the window root finds views both in the inflated body and in the activity
        // layout.
        View internalScrollView = mPullScrollView.getRefreshableView().getRootView();//整个滑动布局
        mTvHeartMeasureValue = (TextView) internalScrollView.findViewById(R.id.tv_heart_measure_value);
        mTvNoMeasureHint = (TextView) findViewById(R.id.tv_no_measure_hint);
        mTvMeasureTime = (TextView) internalScrollView.findViewById(R.id.tv_measure_time);
        mRecyclerView = (RecyclerView) internalScrollView.findViewById(R.id.recyclerView);//横向滚动柱形图
        mImgIndicator = (ImageView) findViewById(R.id.iv_indicator);//指示标记图片
    }

    private void initColumnar(boolean refresh) {
        // Only the 8 padding entries are present.
        if (mDatas.size() <= 8) {
            //无数据
            if (!refresh) {
                mTvNoMeasureHint.setVisibility(View.VISIBLE);
            }
            mTvMeasureTime.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mImgIndicator.setVisibility(View.GONE);

        } else {
            mTvNoMeasureHint.setVisibility(View.GONE);
            mTvMeasureTime.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mImgIndicator.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on each call, so a refresh rebuilds the
            // chart from scratch. Stacking from the end puts the newest bars in view.
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            // 从末尾开始排列
            mLayoutManager.setStackFromEnd(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new ColumnarAdapter(this, mDatas);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.updateColumnarColor(mLastIndicatorPosition);
            // 添加滚动监听
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int position = getIndicatorPosition();
                        // The indicator has reached the oldest real record or a leading padding
                        // bar, so older records are requested.
                        if (position <= mStartPosition && mDatas.size() > 8) {// 到达起始位置，加载更多
                            SimpleHUD.showLoadingMessage(mContext, "加载中...", false);
                            // The time of the bar under the indicator becomes the query start, so
                            // the next page is taken from before it.
                            HeartRateData data = mDatas.get(getIndicatorPosition());
                            // 1：加载更多
                            getHeartData((int)data.getRecordTime(),DATA_COUNT,1);
                        }else {
                            // Snaps the list to the rounded first-visible position, so a bar sits
                            // exactly under the indicator after a fling.
                            mLastIndicatorPosition = getIndicatorPosition();
                            mAdapter.updateFirstShow();
                            mAdapter.updateColumnarColor(getIndicatorPosition());
                            mLayoutManager.scrollToPositionWithOffset(getScrollOffsetPosition(), 0);
                        }
                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Updates the readout on every scroll frame with whatever bar is currently
                    // under the indicator.
                    HeartRateData data = mDatas.get(getIndicatorPosition());
                    updateUI(data);
                }
            });
            mAdapter.setItemClickListener(new ColumnarAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Clicks only act from the first real position up to below size - 4. Scrolling to
                    // position - 4 keeps the clicked bar under the indicator, matching
                    // handleLoadMore.
                    if (position >= mStartPosition && position < mDatas.size() - 4) {
                        if (mLastIndicatorPosition != position) {
                            mLastIndicatorPosition = position;
                            // 移动到标记位置的前4个位置
                            mLayoutManager.scrollToPositionWithOffset(position - 4, 0);
                            mAdapter.updateFirstShow();
                            mAdapter.updateColumnarColor(position);
                            HeartRateData data = mDatas.get(position);
                            updateUI(data);
                        }
                    }
                }
            });
        }
    }
    private void updateUI(HeartRateData data) {
        // Padding bars show "0" here.
        mTvHeartMeasureValue.setText(data.getHeartRate()+"");
        // Record times are stored in seconds. A time of 0, as on padding bars, leaves the previous
        // time text in place.
        long time = (data.getRecordTime()) * 1000L;
        if (time > 0) {
            String measure_data = DateUtils.formatDate("yyyyMMdd", time);
            String currbirthday = DateUtils.formatDate("yyyy", System.currentTimeMillis());
            // Compares the record's yyyyMMdd string with the current year's prefix. Records from
            // this year drop the year from the display.
            if (measure_data.startsWith(currbirthday)) {
                //今年
                mTvMeasureTime.setText(DateUtils.formatDate("M-d HH:mm:ss", time));
            } else {
                mTvMeasureTime.setText(DateUtils.formatDate("yy-M-d HH:mm:ss", time));
            }
        }
    }
    /**
     * 手动刷新一次
     */
    private void refresh() {
        // Passes through the refresh listener, so the network check and loading flow match a
        // manual pull.
        if (mPullScrollView != null) {
            mPullScrollView.doPullRefreshing(true, 0);
        }
    }

    //联网获取数据
    private void getHeartData(final int time, int count, final int flag) {
        final HeartDataRequest request = new HeartDataRequest();
        request.setUserid(mUserid);
        request.setStarttime(time);
        request.setNum(count); //返回心率记录条数
        // onNext stores the data, and onCompleted rebuilds the chart. If no onNext arrives,
        // onCompleted still shows whatever is already in the database.
        mAppAction.getHeartData(new CallBack<HeartDataResponse>(mContext) {
            @Override
            public void onNext(HeartDataResponse response) {
                super.onNext(response);
                String json = JsonUtil.GsonString(response);
                LogHelper.d(TAG, "json = " + json);
                // 保存服务器数据到本地数据库
                saveServerDataToDB(response);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                SimpleHUD.dismiss();
                mPullScrollView.onPullDownRefreshComplete();
                // Refresh resets mDatas to padding only, so the reload replaces the old records
                // rather than adding to them.
                if (flag == 0) {
                    initDatas();
                }
                // Reads from the local database, not from the response, so saved records appear
                // even when the server returns nothing new.
                int size = loadColumnarData(time,DATA_COUNT,flag);
                if (size > 0) {
                    if (mAdapter != null) {
                        mAdapter.updateDatas(mDatas);
                    }
                }
                if (flag == 0) {
                    // 刷新数据
                    initColumnar(false);
                } else {
                    // 加载更多
                    handleLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading indicators are cleared. The chart and mDatas stay as
                // they were.
                super.onError(e);
                SimpleHUD.dismiss();
                mPullScrollView.onPullDownRefreshComplete();
            }
        }, request);
    }

    private void saveServerDataToDB(HeartDataResponse response){
        List<HeartDataResponse.HeartRateDataBean> heartRateData = response.getHeartRateData();
        if(heartRateData != null && heartRateData.size() > 0){
            for (int i = 0; i < heartRateData.size(); i++) {
                HeartDataResponse.HeartRateDataBean data = heartRateData.get(i);
                Map<String,Object> map = new HashMap<String,Object>();
                map.put("heartMeasureTime",data.getRecordtime());
                map.put("heartMeasureValue",data.getHeartrate());
                // Each server record is saved on its own, keyed by the current user and device
                // serial.
                mHeartDB.saveHeartRateData(mUserid,mDeviceSerial,map,0);
            }
        }
    }
    /**
     * 加载柱形图数据
     *
     * @param time 刷新数据的时间期限
     * @param count 刷新数据的数据个数
     * @param flag  标记是刷新(0) or 加载更多
     */
    private int loadColumnarData(long time,int count,int flag) {
        // Asks HeartDB for at most count records for this user and device, using time as the
        // bound.
        final List<HeartRateData> list = mHeartDB.queryHeartRateData(mUserid,mDeviceSerial,time,count);
        // 判断是否还有更多数据
        if (list.size() <= 0 && mDatas.size() > 8) {
            SimpleHUD.showInfoMessage(mContext,"没有更多数据了~");
        }
        // 排序(时间顺序按时间从小到大)
        Collections.sort(list, new Comparator<HeartRateData>() {
            @Override
            public int compare(HeartRateData o1, HeartRateData o2) {
                // Explicit comparison sorts by record time ascending without subtracting long
                // values.
                return o1.getRecordTime() > o2.getRecordTime() ? 1
                        : (o1.getRecordTime() < o2.getRecordTime() ? -1 : 0);
            }
        });
        for (int i = 0; i < list.size(); i++) {
            HeartRateData data = list.get(i);
            data.setFirstShow(true);
            // Each record goes in at 4 + i, keeping the batch ascending and placing it before any
            // records already present. Older pages therefore end up on the left.
            mDatas.add(mStartPosition + i, data);
        }
        if (flag == 0) {
            // 刷新数据
            mLastIndicatorPosition = mDatas.size() - mStartPosition - 1;// 记录标记位置
        } else {
            // 加载更多
            mLastIndicatorPosition = mStartPosition - 1 + list.size();
            mLastIndicatorPosition = mLastIndicatorPosition < mStartPosition ? mStartPosition : mLastIndicatorPosition;
        }
        return list.size();
    }

    private void handleLoadMore() {
        mAdapter.updateColumnarColor(mLastIndicatorPosition);
        // Scrolls four positions before the highlighted bar, so it lands at the indicator slot
        // without the user seeing a jump.
        mLayoutManager.scrollToPositionWithOffset(mLastIndicatorPosition - 4, 0);
    }

    private int getIndicatorPosition() {
        // The indicator sits half a visible page (ITEM_NUM / 2) to the right of the first visible
        // bar.
        return getScrollOffsetPosition() + ColumnarAdapter.ITEM_NUM / 2;
    }

    /**
     * 按滚动偏移量四舍五入得到的首个可见柱形图位置
     */
    private int getScrollOffsetPosition() {
        // Adding 0.5 before truncating rounds to the nearest bar. For example, an offset of 250
        // with an item width of 100 gives 2.5 + 0.5 = 3.
        return (int) (mRecyclerView.computeHorizontalScrollOffset() * 1.0f / mAdapter.getItemWidth() + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
