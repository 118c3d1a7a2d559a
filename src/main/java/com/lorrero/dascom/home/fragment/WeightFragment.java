/*
 * Shows one user's weight history as a slidable chart, with the selected record's weight and time
 * beneath it, filled from a local WeightDB and from paged server requests. Records are turned by
 * parseDataList into four parallel lists that the chart and the text views read by index.
 * WeightHandler applies server replies and the first chart draw on the main thread. The
 * pulltoRefresh flag and posCenter are shared between the slide callback, the request builder and
 * the handler. Together they decide whether a reply replaces the lists or extends them, and which
 * index stays selected.
 */
package com.lorrero.dascom.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.db.WeightDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;
import com.lorrero.dascom.module_health.view.WeightView;
import com.lorrero.dascom.home.entity.WeightData;
import com.lorrero.dascom.home.entity.WeightDataInfo;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.util.BigDecimalUtils;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.HttpUtil;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 体重
 */
public class WeightFragment extends RootFragment implements WeightView.OnSlideFinishListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {

    private View containView;

    private PullToRefreshScrollView mPullScrollView;

    private WeightHandler mHandler;

    private WeightView weightView;

    private RiseNumberTextView tv_RiseValue;

    private TextView tv_time;

    /**
     * Chart y values. With mXAxisValus, mRecordTimes and mWeightDatas it forms four parallel lists
     * that parseDataList grows together, so one index picks the same record in each list.
     */
    private ArrayList<Float> mPointValues;

    private ArrayList<String> mXAxisValus;

    private ArrayList<Long> mRecordTimes;

    private ArrayList<WeightDataInfo> mWeightDatas;

    private WeightDB weightDb;

    /**
     * True when the pending request came from a pull-down or a resume refresh, so its reply
     * replaces the lists. False when it came from sliding to index 0, so its reply is added in
     * front of the current lists.
     */
    private boolean pulltoRefresh;

    /**
     * Seconds in one day. Request times here are in seconds, taken as System.currentTimeMillis() /
     * 1000.
     */
    public final long ONEDAY = 86400;

    /**
     * Screen size in pixels, set in initView.
     */
    public int W;
    public int H;
    public boolean isPad = false;// true为平板

    private int userid;
    private RelativeLayout rl_show_data;

    private RelativeLayout rl_null_data;

    /**
     * Index of the selected record in the parallel lists. Whenever records are inserted in front
     * of it, it is shifted by their count so it stays on the same record.
     */
    private int posCenter;

    /**
     * Number of records asked for in each request.
     */
    private final int REQUSTCount = 30;


    /**
     * Set in onDestroy so that a reply arriving afterwards as message 123 is ignored.
     */
    private boolean isInterrupt;

    public WeightFragment() {
    }

    /**
     * Lazily creates one shared instance. The method is synchronized so that two concurrent first
     * calls cannot create two instances.
     */
    public static synchronized WeightFragment getInstance() {
        if (mFragment == null) {
            mFragment = new WeightFragment();
        }
        return mFragment;
    }

    public static WeightFragment mFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initObject creates the lists and handler, initView finds the views, and
        // initViewData needs both. The refresh is started last, so everything it uses is ready.
        weightDb = WeightDB.getInstance(getActivity());
        containView = inflater.inflate(R.layout.fragment_glucose, container, false);
        initObject();
        initView();
        initViewData();
        mPullScrollView.doPullRefreshing(true, 400);
        return containView;
    }

    private void initObject() {
        mWeightDatas = new ArrayList<WeightDataInfo>();
        mRecordTimes = new ArrayList<Long>();
        mPointValues = new ArrayList<Float>();
        mXAxisValus = new ArrayList<String>();
        mHandler = new WeightHandler(this);
        userid = LoginUser.getInstance(getActivity()).getUserid();
    }

    private void initView() {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        double x = Math.pow(mDisplayMetrics.widthPixels, 2);
        double y = Math.pow(mDisplayMetrics.heightPixels, 2);
        // screen diagonal in inches
        double size = Math.sqrt(x + y) / (160 * mDisplayMetrics.density);

        W = mDisplayMetrics.widthPixels;
        H = mDisplayMetrics.heightPixels;
        // Example: 1080x1920 pixels at density 3 gives sqrt(1080² + 1920²) / 480 ≈ 4.59 inches, so
        // isPad stays false. A diagonal of 7 inches or more counts as a tablet.
        if (size >= 7) {
            isPad = true;
        } else {
            isPad = false;
        }

        mPullScrollView = (PullToRefreshScrollView) containView
                .findViewById(R.id.pullRefreshView);
        mPullScrollView.setOnRefreshListener(this);
        ScrollView mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);

        // Inflated with no parent, then added as the scroll view's single child. The chart and
        // text views are looked up inside this child.
        View viewChild = LayoutInflater.from(getActivity()).inflate(
                R.layout.weight_child_layout, null);
        weightView = (WeightView) viewChild.findViewById(R.id.rl_showWeightView);
        weightView.setOnSlideFinishListener(this);
        mScrollView.addView(viewChild);

        tv_time = (TextView) viewChild.findViewById(R.id.tv_time);
        tv_RiseValue = (RiseNumberTextView) viewChild.findViewById(R.id.tv_Weightvalue);
        rl_show_data = (RelativeLayout) viewChild.findViewById(R.id.rl_show_data);
        rl_null_data = (RelativeLayout) viewChild.findViewById(R.id.rl_null_data);
    }


    private void initViewData() {
        // An empty store shows the placeholder. Otherwise the lists are filled now, and message
        // 124 is posted 100 ms later to draw the chart with the last index selected.
        ArrayList<WeightDataInfo> tmp = weightDb.selectAll(userid);
        if (tmp.size() <= 0) {
            showNullDataUI();
        } else {
            parseDataList(tmp);
            mHandler.sendEmptyMessageDelayed(124, 100);
        }
    }


    /**
     * Builds the request for one page of records. With no network, it shows a notice and ends the
     * refresh animation so the pull view does not stay in its refreshing state.
     */
    public void pullToRefreshDownloadData() {
        if (!HttpUtil.isNetworkAvailable(getActivity())) {
            SimpleHUD.showInfoMessage(getActivity(), "网络不可用");
            mPullScrollView.onPullDownRefreshComplete();
        } else {
            long starttime;
            String position;
            int future;
            Map<String, Object> map = new HashMap<String, Object>();
            // For a pull-down, starttime is one day ahead of now: at T seconds it is T + 86400,
            // sent with "Left" and future 1. When extending, starttime is the time of the record
            // at index 0, sent with "Right" and future 0.
            if (pulltoRefresh) {
                starttime = System.currentTimeMillis() / 1000 + ONEDAY;
                position = "Left";
                future = 1;
            } else {
                starttime = getWeightStartTime(mRecordTimes);
                position = "Right";
                future = 0;
            }
            map.put("userid", userid);
            map.put("starttime", starttime);
            map.put("position", position);
            map.put("future", future);// 1向前，0向后
            map.put("count", REQUSTCount);
            // Task id 123 matches the case in WeightHandler that reads the reply as WeightData.
            Task task = new Task(123, map);
            HttpApi api = new HttpApi(getActivity(), mHandler, task);
            api.start();
        }
    }


    @Override
    public void slideFinish(int position) {
        Log.v("WEI", "停止后的position:" + position);
        // A position of -1 or less shows the placeholder. A position past the end is clamped to
        // the last index.
        if (position <= -1) {
            showNullDataUI();
        } else {
            if (position > mWeightDatas.size() - 1) {//如果停止位置大于数据总数，即滑到头了
                position = mWeightDatas.size() - 1;//将position赋值为最后一个数来获取数据即可
            }

            posCenter = position;
            if (position == mWeightDatas.size() - 1) {//滑到最后一天，
                //仍显示最后一天的数据，但是不可向后滑动
                showDataResultUI(position);
                SimpleHUD.showInfoMessage(getActivity(), "没有更多数据");
            } else {
                // At index 0, rows are first looked up in the local store from the index-0 time.
                // Only if none are found is the server asked. In that case pulltoRefresh is set
                // false, so the reply is inserted in front and posCenter is shifted by the
                // handler.
                if (position == 0) {//滑到最前端
                    long fromtime = getWeightStartTime(mRecordTimes);
                    ArrayList<WeightDataInfo> tmp = weightDb.selectFromStarttime(fromtime, userid);
                    if (tmp.size() == 0) {
                        pulltoRefresh = false;
                        showDataResultUI(posCenter);
                        SimpleHUD.showLoadingMessage(getActivity(), "正在加载...", true);
                        pullToRefreshDownloadData();
                        return;

                    } else {
                        // The found rows are inserted in front, so the selected record moves up by
                        // their count. Example: at index 0 with 5 rows found, posCenter becomes 5
                        // and the same record stays shown.
                        posCenter = posCenter + tmp.size();
                        parseDataList(tmp);
                        weightView.setPointes(mPointValues, mXAxisValus, posCenter);
                    }
                }
                showDataResultUI(posCenter);

            }
        }
    }

    /**
     * 重量页面paraseData时，获取请求动态数据的startTime
     *
     * @param weightRecordTimes
     */
    private Long getWeightStartTime(ArrayList<Long> weightRecordTimes) {
        // Returns the time of the record at index 0, or the current time in seconds when the list
        // is null or empty.
        Long reuslt = null;
        if (weightRecordTimes != null && weightRecordTimes.size() > 0) {
            reuslt = weightRecordTimes.get(0);
        } else {
            reuslt = System.currentTimeMillis() / 1000;
        }
        return reuslt;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), "体重");

        // The static flag is cleared before downloading, so one raised flag leads to one pull-down
        // style download.
        if (ConfigS.isNeedRefresh) {
            ConfigS.isNeedRefresh = false;
            pulltoRefresh = true;
            pullToRefreshDownloadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "体重");
    }


    /**
     * Pending messages are removed so a queued 124 cannot touch the views. isInterrupt covers a
     * reply that is posted later to this same handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        pulltoRefresh = true;
        pullToRefreshDownloadData();
    }

    /**
     * Pulling up does nothing here.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep it alive. A message that arrives
     * after the fragment is collected is dropped.
     */
    private static class WeightHandler extends Handler {
        private final WeakReference<WeightFragment> wFragment;

        public WeightHandler(WeightFragment fragment) {
            wFragment = new WeakReference<WeightFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            WeightFragment fragment = wFragment.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 123:
                        if (!fragment.isInterrupt) {
                            SimpleHUD.dismiss();
                            WeightData data = (WeightData) msg.obj;
                            Log.v("WEI", " 体重数据返回：" + data + "  下拉哦 " + fragment.pulltoRefresh);
                            if (data != null) {
                                // Only code "0000" is treated as success. Any other code, or an
                                // empty list, shows "no more data", but only when extending, so a
                                // pull-down with nothing new stays silent.
                                if (data.getCode().equals("0000")) {
                                    ArrayList<WeightDataInfo> tmp = data.getWeightData();

                                    if (tmp != null && tmp.size() > 0) {
                                        // A pull-down saves the rows, clears the lists and
                                        // rebuilds them from the reply alone, then selects the
                                        // end. An extension saves the rows, inserts them in front
                                        // and shifts posCenter, so a reply of 30 at index 0 gives
                                        // index 30.
                                        if (fragment.pulltoRefresh) {
                                            fragment.updateCollections(tmp);
                                            fragment.parseDataList(tmp);
                                            fragment.posCenter = fragment.mPointValues.size();
                                        } else {
                                            fragment.weightDb.updateAll(tmp);
                                            fragment.parseDataList(tmp);
                                            fragment.posCenter = fragment.posCenter + tmp.size();
                                        }

                                        fragment.weightView.setPointes(fragment.mPointValues, fragment.mXAxisValus, fragment.posCenter);
                                        // After a pull-down the value passed to setPointes and the
                                        // index shown differ by one. This matches case 124, which
                                        // passes size() and shows size() - 1.
                                        fragment.showDataResultUI(fragment.pulltoRefresh ? fragment.posCenter - 1 : fragment.posCenter);
                                    } else {
                                        // 服务器返回数据为空
                                        if (!fragment.pulltoRefresh) {
                                            SimpleHUD.showInfoMessage(fragment.getActivity(), "没有更多数据");
                                        }
                                    }
                                } else {
                                    if (!fragment.pulltoRefresh) {
                                        SimpleHUD.showInfoMessage(fragment.getActivity(), "没有更多数据");
                                    }
                                }
                            } else {
                                // 没有返回数据
                                SimpleHUD.showInfoMessage(fragment.getActivity(), "网络不给力");
                            }

                            // Reached on every path of a reply that is not interrupted, so the
                            // pull animation always ends.
                            fragment.mPullScrollView.onPullDownRefreshComplete();
                        }
                        break;
                    // First draw after initViewData: setPointes gets size(), while the text shows
                    // index size() - 1.
                    case 124:
                        fragment.weightView.setPointes(fragment.mPointValues, fragment.mXAxisValus, fragment.mWeightDatas.size());
                        fragment.showDataResultUI(fragment.mWeightDatas.size() - 1);
                        break;
                }
            }
        }

    }


    /**
     * Writes the rows to the store, then empties all four lists. It must run before parseDataList,
     * or the reply would be added on top of the old entries.
     */
    private void updateCollections(ArrayList<WeightDataInfo> tmp) {
        weightDb.updateAll(tmp);
        mWeightDatas.clear();
        mRecordTimes.clear();
        mPointValues.clear();
        mXAxisValus.clear();
    }

    private void showNullDataUI() {
        // With no records, the current date is shown and the value panel is hidden.
        String currentTime = DateUtils.getFormatAfterDate(DateUtils.getHyphenDate());// 设置默认时间、值
        tv_time.setText(currentTime);
        rl_show_data.setVisibility(View.INVISIBLE);
        rl_null_data.setVisibility(View.VISIBLE);
    }

    /**
     * Position must be a valid index into mWeightDatas and mRecordTimes, or get() throws.
     */
    private void showDataResultUI(int position) {
        rl_show_data.setVisibility(View.VISIBLE);
        rl_null_data.setVisibility(View.INVISIBLE);
        setTV_Time(position);
        setTV_RiseAnim(position);
    }

    private void setTV_RiseAnim(int position) {
        // Shows the stored string first, then animates toward the value from BigDecimalUtils.round
        // with 1 decimal over 1000 ms. A weight string that is not numeric makes Float.parseFloat
        // throw.
        WeightDataInfo weight = mWeightDatas.get(position);
        String weightValue = weight.getWeight();
        tv_RiseValue.setText(weightValue);
        tv_RiseValue.withNumber(BigDecimalUtils.round(Float.parseFloat(weightValue), 1));
        tv_RiseValue.setDuration(1000);
        tv_RiseValue.start();

    }

    private void setTV_Time(int position) {
        long recordtime = mRecordTimes.get(position);
        String recordtimeStr = DateUtil.formatData("yyyy-MM-dd HH:mm:ss", recordtime);
        tv_time.setText(DateUtils.getFormatAfterDate(recordtimeStr));

    }

    // newest entries are inserted at the front of each list
    private void parseDataList(ArrayList<WeightDataInfo> tmp) {
        // Each record goes to index 0, so the input order is reversed in front of the existing
        // entries: input [a, b, c] followed by old entries [x] gives [c, b, a, x]. Non-numeric
        // time or weight strings make valueOf throw.
        for (WeightDataInfo weight : tmp) {
            long recordtime = Long.valueOf(weight.getRecordtime());
            String dateTime = DateUtil.formatData("yyyy/MM/dd", recordtime);
            mWeightDatas.add(0, weight);
            mRecordTimes.add(0, recordtime);
            // substring(5) drops the "yyyy/" part, so the axis label is MM/dd.
            mXAxisValus.add(0, dateTime.substring(5));
            mPointValues.add(0, Float.valueOf(weight.getWeight()));
        }
    }
}
