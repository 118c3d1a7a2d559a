/*
 * Shows a user's weight records as a line chart nine points at a time, with a header giving the
 * picked record's time, weight, BMI, BMI class and change to its neighbouring record. On creation
 * or refresh it asks the server through HttpApi when the network is up, and otherwise reads the
 * local database and posts a delayed message. Both results come back through mHandler, which
 * computes per-record weight differences with competeWeightChange and fills the first window with
 * launchData. Server records are also written to the database so they can be paged offline later.
 * Swipe callbacks from the chart page the window: online by slicing mResponseList with index and
 * pendingRight in goLeft and goRight, offline by querying the database around the shown records
 * and rebuilding the window. mChangeWeight must be built from a list before any window is sliced
 * from it, because windows read it by position.
 */
package com.lorrero.dascom.module_health.fragment.graphfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_http.response.WeightDataResponse;
import com.lorrero.dascom.lib_http.response.WeightResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.temp4graph.DeleteWeightActivity;
import com.lorrero.dascom.module_health.view.NewWeightView;
import com.lorrero.dascom.module_health.view.ObservableScrollView;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment implements the scroll and click listener interfaces, but both of those callbacks
 * are empty; the pull that reloads data goes through FOnScrollListener on the FlingLayout instead.
 */
public class WeightHistoryFragment extends BaseFragment  implements ObservableScrollView.ScrollViewListener,
        View.OnClickListener {
    private Context mContext;
    private FlingLayout mScrollView;//上下拉刷新控件
    private NewWeightView mWeightView;//折线
    private RelativeLayout rlNoData;
    private DBManager dbManager;
    private TextView tvWeightRecordTime, tvWeightNum, tvDiffBefore, tvWeightBMI, tvWeightExplain;
    /**
     * Record time of the point last picked on the chart; after a page move it decides whether that
     * point stays highlighted.
     */
    private String timeSelect = "";
    /**
     * Exclusive end of the nine-record window into mResponseList after launchData and after each
     * page move, so 9 means records 0 to 8 are shown.
     */
    private int index = 9;
    public static final String FORMAT_DATE = "M-d HH:mm";
    public final long ONEDAY = (long) 24 * 60 * 60;        //一天的秒数
    /**
     * Position last reported by the chart for the picked point; reused to restore the highlight
     * after paging.
     */
    private int position;
    private int mStatusBarHeight;
    private ImageView ivDiffBefore;
    /**
     * Set by a right move, or by a left move that did not reach the first window; goLeft then
     * first takes 9 off index so it lands on the window before the one shown.
     */
    private boolean pendingRight = false;
    /**
     * Record time of entry 0 of the list that filled the header; goLeft turns the chart's
     * first-draw flag on for any window that contains it.
     */
    private String firstTime;
    /**
     * True until launchData has filled the header once; refreshes set it back so a reload rewrites
     * the header.
     */
    private boolean isFirst = true;
    private int height;
    /**
     * Weight change for every record of the current list, aligned with it by index: entry k is
     * weight k+1 minus weight k, and the last entry is the 9999 marker.
     */
    private ArrayList<Float> mChangeWeight;
    /**
     * The slice of differences matching mNowList, read by sendDetail to fill the change text.
     */
    private ArrayList<Float> mNowWeight;
    /**
     * Records read from the database when offline; each offline page move replaces its content
     * with the neighbouring block.
     */
    private ArrayList<WeightResponse> mLocalList;
    private ArrayList<WeightResponse> mNowList;
    /**
     * Full list from the last accepted server response; online paging slices its windows from this
     * list without further requests.
     */
    private ArrayList<WeightResponse> mResponseList;
    /**
     * Value of msg.what for the message getLocalData posts; the handler's other case, 123, matches
     * the Task id used in getServerData.
     */
    private static final int GET_LOCAL_DATA = 0x2C;
    /**
     * Both data sources end here; handleMessage runs on the looper of the thread that created the
     * Handler, which lets the Timer thread in getLocalData hand its result over instead of
     * touching views itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_LOCAL_DATA:
                    mChangeWeight.clear();
                    // Bound one day past the current time in seconds, the same form getLocalData
                    // and getServerData use.
                    String localTime = String.valueOf(System.currentTimeMillis() / 1000 + ONEDAY);

                    // The database is queried again here instead of reading msg.obj; differences
                    // are computed from this result while launchData slices mLocalList, pairing
                    // the two lists entry by entry.
                    ArrayList<WeightInfo> localTemp = dbManager.queryAllWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), localTime);
                    ArrayList<WeightResponse> localData = new ArrayList<>();
                    if (localTemp.size() > 0) {
                        for (WeightInfo time : localTemp) {
                            WeightResponse weightInfoTemp = new WeightResponse();
                            weightInfoTemp.setBMI(time.getBMI());
                            weightInfoTemp.setBMR(time.getBMR());
                            weightInfoTemp.setHeight(time.getHeight());
                            weightInfoTemp.setRecordtime(time.getRecordeTime());
                            weightInfoTemp.setTimestamp(time.getTimeStamp());
                            weightInfoTemp.setUserid(time.getUserId());
                            weightInfoTemp.setWeight(time.getWeight());
                            localData.add(weightInfoTemp);
                        }
                    }
                    // competeWeightChange has to run before launchData, whose loops read
                    // mChangeWeight at the same indexes as the records.
                    competeWeightChange(localData);
                    launchData(1, mLocalList);
                    // After launchData has set its nine-record window, the chart is given the
                    // whole mLocalList and restarted, so the first offline view shows every record
                    // getLocalData loaded.
                    mWeightView.setRemoteStepList(mLocalList);
                    mWeightView.start();
                    break;
                case 123: {
                    // The progress HUD is dismissed before the result is examined, so it goes away
                    // on every outcome.
                    SimpleHUD.dismiss();
                    WeightDataResponse weightResponse = (WeightDataResponse) msg.obj;
                    if ( weightResponse == null) {
                        rlNoData.setVisibility(View.VISIBLE);
                        mWeightView.setVisibility(View.INVISIBLE);
                    } else {
                        // Only code "0000" shows data; a null response or any other code shows the
                        // empty view and hides the chart.
                        if (weightResponse.getCode().equals("0000")) {
                            rlNoData.setVisibility(View.GONE);
                            mWeightView.setVisibility(View.VISIBLE);
                            // All four lists are emptied before the new data is stored, so a
                            // reload never mixes with the previous one.
                            mResponseList.clear();
                            mNowList.clear();
                            mChangeWeight.clear();
                            mNowWeight.clear();
                            mResponseList = weightResponse.getWeightData();
                            competeWeightChange(mResponseList);
                            launchData(0, mResponseList);
                        } else {
                            rlNoData.setVisibility(View.VISIBLE);
                            mWeightView.setVisibility(View.INVISIBLE);
                        }
                    }


                    break;
                }
            }
        }
    };


    /**
     * Fills the first window from listTemp; with i 0 (server data) it also writes every record to
     * the database, with i 1 (local data) it does not. With 10 or more records it shows records 0
     * to 8 and passes record 9's weight as tenData, the point after the window; with fewer it
     * shows all of them and passes the last record's weight. mChangeWeight must already hold one
     * entry per record.
     */
    private void launchData(int i, ArrayList<WeightResponse> listTemp) {
        mNowList.clear();
        mNowWeight.clear();

        // The first window is always drawn with the first-draw flag on; page moves turn it off
        // unless the window holds firstTime.
        mWeightView.setFirstDraw(true);
        if (listTemp.size() >= 10) {
            for (int j = 0; j < 9; j++) {
                mNowList.add(listTemp.get(j));
                mNowWeight.add(mChangeWeight.get(j));
            }
            mWeightView.setTenData(Float.parseFloat(listTemp.get(9).getWeight()));
        } else {
            for (int j = 0; j < listTemp.size(); j++) {
                mNowList.add(listTemp.get(j));
                mNowWeight.add(mChangeWeight.get(j));
            }
            if (listTemp.size() > 0) {
                mWeightView.setTenData(Float.parseFloat(listTemp.get(listTemp.size() - 1).getWeight()));
            }

        }


        // The header is filled only on the first load after creation or refresh, from entry 0 of
        // listTemp.
        if (isFirst && listTemp.size() > 0) {
            if (mNowWeight.size() > 0) {
                firstTime = listTemp.get(0).getRecordtime();
                tvWeightRecordTime.setText(DateUtil.getDateStr(FORMAT_DATE, Long.parseLong(listTemp.get(0).getRecordtime()) * 1000));
                tvWeightNum.setText(listTemp.get(0).getWeight());
                tvWeightBMI.setText(listTemp.get(0).getBMI());
                tvWeightExplain.setText(competeWeightExplain(Float.parseFloat(listTemp.get(0).getBMI())));
                // The sign of the difference picks the icon: positive (the next record is heavier)
                // shows icon_low_before, negative shows icon_height_before, zero hides it.
                if (mNowWeight.get(0) > 0) {
                    ivDiffBefore.setVisibility(View.VISIBLE);
                    ivDiffBefore.setImageResource(R.drawable.icon_low_before);
                } else if (mNowWeight.get(0) < 0) {
                    ivDiffBefore.setVisibility(View.VISIBLE);
                    ivDiffBefore.setImageResource(R.drawable.icon_height_before);
                } else {
                    ivDiffBefore.setVisibility(View.GONE);
                }
                // This check reads entry 0, the same entry as the text set below.
                if (WDKTool.round(Math.abs(mNowWeight.get(0)), 1, 5) == 0) {
                    tvDiffBefore.setText("0");
                } else if (mNowWeight.get(0) == 9999) {
                    ivDiffBefore.setVisibility(View.GONE);
                    tvDiffBefore.setText("持平");
                } else {
                    tvDiffBefore.setText(String.valueOf(WDKTool.round(Math.abs(mNowWeight.get(0)), 1, 5)));
                }
                isFirst = false;
            }
        }
        mWeightView.setRemoteStepList(mNowList);
        mWeightView.start();

        // index becomes 9, the exclusive end of the window just shown, which goLeft and goRight
        // start from.
        index = 9;
        if (i == 0) {
            if (listTemp != null && listTemp.size() > 0) {
                for (WeightResponse localWeight : listTemp) {
                    WeightInfo weightInfoTemp = new WeightInfo();
                    weightInfoTemp.setBMI(localWeight.getBMI());
                    weightInfoTemp.setBMR(localWeight.getBMR());
                    weightInfoTemp.setHeight(localWeight.getHeight());
                    weightInfoTemp.setRecordeTime(localWeight.getRecordtime());
                    weightInfoTemp.setTimeStamp(localWeight.getTimestamp());
                    weightInfoTemp.setUserId(localWeight.getUserid());
                    weightInfoTemp.setWeight(localWeight.getWeight());
                    // Unlike the local path in the handler, the server id is copied into each
                    // stored row.
                    weightInfoTemp.setId(Long.valueOf(localWeight.getId()));
                    dbManager.insertWeightInfo("" + LoginInfoSp.getInstance(mContext).getUserId(), weightInfoTemp);
                }
            } else {
                // An empty server list shows the empty view and stores nothing.
                rlNoData.setVisibility(View.VISIBLE);
                mWeightView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (listTemp.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                mWeightView.setVisibility(View.INVISIBLE);
            }
        }

    }







@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
        dbManager = DBManager.getInstance(mContext);
        // Lists are created here, before onCreateView starts any load that fills them.
        mResponseList = new ArrayList<>();
        mNowList = new ArrayList<>();
        mLocalList = new ArrayList<>();
        mChangeWeight = new ArrayList<>();
        mNowWeight = new ArrayList<>();
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_weight_history, container, false);
        initView(v);
        // An empty list is drawn first so the chart has something to show before the load answers.
        mWeightView.setRemoteStepList(new ArrayList<WeightResponse>());
        mWeightView.start();
        mWeightView.setStepDetailCallBack(new NewWeightView.StepDetailCallBack() {
            @Override
            public void sendDetail(WeightResponse stepDetail, int position) {
                // Kept so the highlight can be restored after the next page move.
                WeightHistoryFragment.this.position = position;
                timeSelect = stepDetail.getRecordtime();
                String recordTime = stepDetail.getRecordtime();
                String canScrollYear = DateUtil.getDateStr("yyyyMMdd", Long.parseLong(recordTime) * 1000);
                String curYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                // Records from the current year omit the year; records from other years use the
                // longer form that includes it.
                if (!TextUtils.isEmpty(canScrollYear) && canScrollYear.startsWith(curYear)) {
                    String time = DateUtil.getDateStr(FORMAT_DATE, Long.parseLong(stepDetail.getRecordtime()) * 1000);
                    tvWeightRecordTime.setText(time);
                } else {
                    String time = DateUtil.getDateStr("yyyy-M-d HH:mm", Long.parseLong(stepDetail.getRecordtime()) * 1000);
                    tvWeightRecordTime.setText(time);
                }
                recordTime = stepDetail.getRecordtime();
                tvWeightNum.setText(stepDetail.getWeight());
                tvWeightBMI.setText(stepDetail.getBMI());
                tvWeightExplain.setText(competeWeightExplain(Float.parseFloat(stepDetail.getBMI())));
                // A full window maps the chart position in reverse: position p reads entry 8 - p,
                // so position 0 reads entry 8 and position 8 reads entry 0. A shorter window reads
                // entry p directly. In this branch the 9999 marker is positive and is shown as a
                // number; only the shorter branch turns it into 无.
                if (mNowWeight.size() >= 9) {
                    if (mNowWeight.get(8 - position) > 0) {
                        ivDiffBefore.setVisibility(View.VISIBLE);
                        ivDiffBefore.setImageResource(R.drawable.icon_low_before);
                        tvDiffBefore.setText(String.valueOf(WDKTool.round(Math.abs(mNowWeight.get(8 - position)), 1, 5)));
                    } else if (mNowWeight.get(8 - position) < 0) {
                        ivDiffBefore.setVisibility(View.VISIBLE);
                        ivDiffBefore.setImageResource(R.drawable.icon_height_before);

                        tvDiffBefore.setText(String.valueOf(WDKTool.round(Math.abs(mNowWeight.get(8 - position)), 1, 5)));
                    } else {
                        ivDiffBefore.setVisibility(View.GONE);
                        // A zero change hides the icon and shows 持平.
                        tvDiffBefore.setText("持平");

                    }
                } else {
                    if (mNowWeight.get(position) > 0) {
                        ivDiffBefore.setVisibility(View.VISIBLE);
                        ivDiffBefore.setImageResource(R.drawable.icon_low_before);
                        // The 9999 marker means the record has no later neighbour, so the icon is
                        // hidden and 无 is shown.
                        if (mNowWeight.get(position) == 9999) {
                            ivDiffBefore.setVisibility(View.GONE);
                            tvDiffBefore.setText("无");
                        } else {
                            tvDiffBefore.setText(String.valueOf(WDKTool.round(Math.abs(mNowWeight.get(position)), 1, 5)));
                        }
                    } else if (mNowWeight.get(position) < 0) {
                        ivDiffBefore.setVisibility(View.VISIBLE);
                        ivDiffBefore.setImageResource(R.drawable.icon_height_before);

                        tvDiffBefore.setText(String.valueOf(WDKTool.round(Math.abs(mNowWeight.get(position)), 1, 5)));
                    } else {
                        ivDiffBefore.setVisibility(View.GONE);
                        tvDiffBefore.setText("持平");
                    }
                }
            }

            @Override
            public void sendStepDay(String stepDay) {
                if ("r".equals(stepDay)) {
                    // pendingRight is set before either path, so a later online goLeft first steps
                    // index back one window.
                    pendingRight = true;
                    if (NetworkUtils.isConnected()) {
                        goRight(mResponseList);
                    } else {
                        String time = String.valueOf(System.currentTimeMillis() / 1000 + ONEDAY);
                        // Fewer than 9 local records means there is no further block; the early
                        // return also skips the highlight reset at the end of this method.
                        if (mLocalList.size() < 9) {
                            ToastUtils.showToastCentre(mContext, "没有更多数据了");
                            return;
                        } else {
                            // The last shown record's time anchors the query for the next block.
                            String time1 = mLocalList.get(mLocalList.size() - 1).getRecordtime();
                            ArrayList<WeightInfo> resultTemp = dbManager.queryLessThanWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), time1);
                            if (resultTemp.size() > 0) {
                                mLocalList.clear();
                                for (WeightInfo temp : resultTemp) {
                                    WeightResponse tempStep = new WeightResponse();
                                    tempStep.setBMI(temp.getBMI());
                                    tempStep.setBMR(temp.getBMR());
                                    tempStep.setHeight(temp.getHeight());
                                    tempStep.setRecordtime(temp.getRecordeTime());
                                    tempStep.setTimestamp(temp.getTimeStamp());
                                    tempStep.setUserid(temp.getUserId());
                                    tempStep.setWeight(temp.getWeight());
                                    mLocalList.add(tempStep);

                                }
                                // stepTen comes from queryZeroWeightInfo and goes to setZeroData;
                                // step comes from queryRTenWeightInfo and serves both as tenData
                                // and as the end point in rebuildLocalWindow.
                                Float stepTen = dbManager.queryZeroWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), time1);
                                Float step = dbManager.queryRTenWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), time1);
                                // Rebuilding before the chart restarts keeps mNowWeight matched to
                                // the new mLocalList for later sendDetail calls.
                                rebuildLocalWindow(step);
                                mWeightView.setZeroData(stepTen);
                                mWeightView.setTenData(step);
                                mWeightView.setFirstDraw(false);
                                mWeightView.setRemoteStepList(mLocalList);
                                mWeightView.start();

                            } else {
                                ToastUtils.showToastCentre(mContext, "没有更多数据了");
                                return;
                            }
                        }

                    }

                } else if("l".equals(stepDay)) {
                    if (NetworkUtils.isConnected()) {
                        goLeft(mResponseList);
                    } else {
                        String time3 = String.valueOf(System.currentTimeMillis() / 1000 + ONEDAY);
                        if (mLocalList.size() > 0) {
                            // Left moves offline are anchored on the first shown record.
                            String time2 = mLocalList.get(0).getRecordtime();
                            ArrayList<WeightInfo> resultTemp = dbManager.queryAgoWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), time2);
                            if (resultTemp.size() > 0) {
                                mLocalList.clear();
                                for (WeightInfo temp : resultTemp) {
                                    WeightResponse tempStep = new WeightResponse();
                                    tempStep.setBMI(temp.getBMI());
                                    tempStep.setBMR(temp.getBMR());
                                    tempStep.setHeight(temp.getHeight());
                                    tempStep.setRecordtime(temp.getRecordeTime());
                                    tempStep.setTimestamp(temp.getTimeStamp());
                                    tempStep.setUserid(temp.getUserId());
                                    tempStep.setWeight(temp.getWeight());
                                    mLocalList.add(tempStep);

                                }
                                // For left moves the queries swap roles: queryLTenWeightInfo feeds
                                // setZeroData, and queryZeroWeightInfo feeds setTenData and
                                // rebuildLocalWindow.
                                Float stepTen = dbManager.queryLTenWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), time2);
                                Float step = dbManager.queryZeroWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), time2);
                                rebuildLocalWindow(step);
                                mWeightView.setZeroData(stepTen);
                                mWeightView.setTenData(step);
                                mWeightView.setFirstDraw(false);
                                mWeightView.setRemoteStepList(mLocalList);
                                mWeightView.start();
                            } else {
                                // No older records: the toast is shown without returning, so the
                                // highlight reset below still runs.
                                ToastUtils.showToastCentre(mContext, "没有更多数据了");
                            }
                        } else {
                            ToastUtils.showToastCentre(mContext, "没有更多数据了");
                            return;
                        }
                    }
                }
                // The highlight is cleared, then set back to the stored position only if the
                // picked record's time is in the new window; after paging away from the picked
                // point no point stays selected.
                mWeightView.setLocation(-1);
                for (int j = 0; j < mNowList.size(); j++) {
                    if (timeSelect.equals(mNowList.get(j).getRecordtime())) {
                        mWeightView.setLocation(position);
                    }
                }

            }
        });
        // Pulling up is disabled; only the pull handled by FOnScrollListener reloads.
        mScrollView.setCanPullUp(false);
        mScrollView.setOnScrollListener(new FOnScrollListener());
        // 获取查询时间  number   Unix时间戳,到秒即可

        long time = System.currentTimeMillis() / 1000 + ONEDAY;
        //判断网络
        if (NetworkUtils.isConnected()) {
            // Online loads always start from the newest end with a bound one day past now; offline
            // reads the database instead.
            getServerData("Left", 1, time);
        } else {
            getLocalData();
        }
        return v;
        }

/**
 * Shows the nine records before the current window. index is the exclusive end of the shown
 * window; after a right move pendingRight first takes it back by 9, so index-9 to index-1 is the
 * previous window. Example: with index 18 after one right move, index becomes 9 and records 0 to 8
 * are shown.
 */
private void goLeft(List<WeightResponse> mResponseList) {
    if (pendingRight) {
        index -= 9;
    }

    pendingRight = false;
    // An index below 9 leaves the chart unchanged.
    if (index - 9 >= 0) {

        mNowList.clear();
        mNowWeight.clear();
        mWeightView.setFirstDraw(false);
        // mChangeWeight has the same length as mResponseList, so an i past the end fails on the
        // first get, before either list is changed, and the catch just skips that entry.
        if (mResponseList.size() >= 9) {

            for (int i = index - 9; i < index; i++) {
                try {
                    mNowList.add(mResponseList.get(i));
                    mNowWeight.add(mChangeWeight.get(i));
                    // A window holding the header's record is drawn with the first-draw flag on.
                    if (mResponseList.get(i).getRecordtime().equals(String.valueOf(firstTime))) {
                        mWeightView.setFirstDraw(true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // tenData becomes the record right after the window when one exists; otherwise the
            // previous value stays.
            if (!(mResponseList.size() <= index))
                mWeightView.setTenData(Float.parseFloat(mResponseList.get(index).getWeight()));
            if (mNowList.size() > 0) {
                mWeightView.setRemoteStepList(mNowList);
                mWeightView.start();
            }
        } else {
            // With fewer than 9 records the window takes them all and the toast reports that there
            // is no further data.
            for (int i = 0; i < mResponseList.size(); i++) {
                mNowList.add(mResponseList.get(i));
                mNowWeight.add(mChangeWeight.get(i));
                if (mResponseList.get(i).getRecordtime().equals(String.valueOf(firstTime))) {
                    mWeightView.setFirstDraw(true);

                }
            }
            ToastUtils.showToastCentre(mContext, "没有更多数据了");
        }

    }
    // index stays the end of the shown window. Past the first window, the next left move takes 9
    // off first, so repeated left moves stop at the first window.
    if (index - 9 > 0) {
        pendingRight = true;
    }
}

    /**
     * Shows the nine records from index onward. When ten remain (index + 10 <= size) the record
     * after the window gives tenData and index advances by 9. Example: with 20 records and index
     * 9, records 9 to 17 are shown, record 8 gives zeroData, record 18 gives tenData and index
     * becomes 18.
     */
    private void goRight(List<WeightResponse> mResponseList) {

        if (index + 10 <= mResponseList.size()) {
            mNowList.clear();
            mNowWeight.clear();
            if (mResponseList.size() >= 9) {
                for (int i = 0; i < 9; i++) {
                    mNowList.add(mResponseList.get(index + i));
                    mNowWeight.add(mChangeWeight.get(index + i));
                }


            } else {

                for (int i = 0; i < mResponseList.size(); i++) {
                    mNowList.add(mResponseList.get(index + i));
                    mNowWeight.add(mChangeWeight.get(index + i));
                }
            }

            // zeroData is the record just before the window, set only once index is at least 2.
            if (index - 1 > 0) {
                mWeightView.setZeroData(Float.parseFloat(mResponseList.get(index - 1).getWeight()));
            }
            mWeightView.setTenData(Float.parseFloat(mResponseList.get(index + 9).getWeight()));
            index = index + 9;
        } else {

            // Last, shorter block: records from index to the end, with tenData 0 as nothing
            // follows. Example: 15 records and index 9 show records 9 to 14 and index becomes 18;
            // a further right move finds no records, leaves index at 18 because it already exceeds
            // the size, and the empty window below shows the toast.
            if (mResponseList.size() >= 9) {
                mNowList.clear();
                mNowWeight.clear();
                for (int i = 0; i < (mResponseList.size() - index); i++) {
                    mNowList.add(mResponseList.get(index + i));
                    mNowWeight.add(mChangeWeight.get(index + i));
                }

                if (!(index > mResponseList.size()))
                    index = index + 9;
            } else {
                ToastUtils.showToastCentre(mContext, "没有更多数据了");
            }
            mWeightView.setTenData(0.0F);

        }
        // An empty window is not passed to the chart; the toast is shown instead.
        if (mNowList.size() > 0) {
            mWeightView.setFirstDraw(false);
            mWeightView.setRemoteStepList(mNowList);
            mWeightView.start();
        } else {
            ToastUtils.showToastCentre(mContext, "没有更多数据了");
        }
    }

    /**
     * Fills mNowList and mNowWeight from mLocalList, using the same differences as
     * competeWeightChange. The last record of the window is compared with tenData, the record
     * after the window, or gets the 9999 marker when there is none (tenData 0).
     */
    private void rebuildLocalWindow(Float tenData) {
        mNowList.clear();
        mNowWeight.clear();
        mNowList.addAll(mLocalList);
        // Example: weights 60 and 61 with tenData 62 give differences 1 and 1; with tenData 0 they
        // give 1 and 9999.
        for (int j = 0; j < mLocalList.size(); j++) {
            if (j + 1 < mLocalList.size()) {
                mNowWeight.add(Float.parseFloat(mLocalList.get(j + 1).getWeight()) - Float.parseFloat(mLocalList.get(j).getWeight()));
            } else if (tenData > 0) {
                mNowWeight.add(tenData - Float.parseFloat(mLocalList.get(j).getWeight()));
            } else {
                mNowWeight.add((float) 9999);
            }
        }
    }

    /**
     * Reads local records into mLocalList and lets the handler draw them 500 ms later; with no
     * records it only shows the toast, so the chart and header keep what they had.
     */
    private void getLocalData() {
        mLocalList.clear();
        String time = String.valueOf(System.currentTimeMillis() / 1000 + ONEDAY);
        ArrayList<WeightInfo> localData = dbManager.queryLocalWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), time);
        if (localData.size() > 0) {
            for (WeightInfo steps : localData) {
                WeightResponse localStep = new WeightResponse();
                localStep.setBMI(steps.getBMI());
                localStep.setBMR(steps.getBMR());
                localStep.setHeight(steps.getHeight());
                localStep.setRecordtime(steps.getRecordeTime());
                localStep.setTimestamp(steps.getTimeStamp());
                localStep.setUserid(steps.getUserId());
                localStep.setWeight(steps.getWeight());
                mLocalList.add(localStep);
            }

            // Single-use Timer: it posts GET_LOCAL_DATA once and cancels itself, so no further
            // tasks run and its thread can end.
            final Timer time12 = new Timer();
            time12.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = GET_LOCAL_DATA;
                    message.obj = localData;
                    mHandler.sendMessage(message);
                    time12.cancel();
                }
            }, 500);
        } else {
            ToastUtils.showToastCentre(mContext, "没有更多数据了");
        }
    }

    /**
     * Asks for up to 999 records in one request; the handler's case 123, matching the Task id
     * given here, casts msg.obj to WeightDataResponse, and online paging only slices that list
     * afterwards.
     */
    private void getServerData(String lorr, int i, long time) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("starttime", time);
        map.put("position", lorr);
        map.put("future", i);
        map.put("count", 999);
        Task task = new Task(123, map);
        HttpApi httpApi = new HttpApi(mContext, mHandler, task);
        httpApi.start();
    }

    private void initView(View v) {
        mWeightView = (NewWeightView) v.findViewById(R.id.sv_weight_broken);
        rlNoData = (RelativeLayout) v.findViewById(R.id.rl_no_data);
        mScrollView = (FlingLayout) v.findViewById(R.id.flingLayout);
        tvWeightNum = (TextView) v.findViewById(R.id.tv_weight_num);
        tvDiffBefore = (TextView) v.findViewById(R.id.tv_diff_before);
        tvWeightBMI = (TextView) v.findViewById(R.id.tv_weight_bmi);
        tvWeightExplain = (TextView) v.findViewById(R.id.tv_weight_explain);
        ivDiffBefore = (ImageView) v.findViewById(R.id.iv_diff_before);
        tvWeightRecordTime = (TextView) v.findViewById(R.id.tv_weight_record_time);

        TextView txtManager = (TextView) v.findViewById(R.id.tv_data_manager);
        // setCompoundDrawables uses the drawable's own bounds, so setBounds gives it a 20dp square
        // before it is placed in the right-hand slot.
        Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_rank_setting);
        int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources()
                .getDisplayMetrics());
        drawableLeft.setBounds(0, 0, paddingLeft, paddingLeft);
        txtManager.setCompoundDrawables(null, null, drawableLeft, null);


        v.findViewById(R.id.rl_weight_data_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back to onActivityResult under request code 2737, where
                // RESULT_OK reloads the data.
                Intent intent = new Intent(mActivity, DeleteWeightActivity.class);
                startActivityForResult(intent,2737);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code with RESULT_OK reloads through onRefreshed; any other result leaves
        // the chart as it is.
        if (requestCode == 0xA1 && resultCode == Activity.RESULT_OK) {
            onRefreshed();
        } else if (requestCode == 2737 && resultCode == Activity.RESULT_OK){
            onRefreshed();
        }



    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public void onRefreshed() {
        // isFirst is reset so launchData fills the header again, and the chart location is set to
        // 8 before the reload.
        isFirst = true;
        long time = System.currentTimeMillis() / 1000 + ONEDAY;
        mWeightView.setLocation(8);
        if (NetworkUtils.isConnected())
            getServerData("Left", 1, time);
            else
            getLocalData();
    }
    /**
     * Builds mChangeWeight with one entry per record: entry k is weight k+1 minus weight k, and
     * the last is the 9999 marker for the record with no later one. Walking j from the end and
     * inserting at index 0 keeps the order. Example: weights 60, 61, 59 give 1, -2, 9999. An empty
     * list still yields the single marker.
     */
    private void competeWeightChange(ArrayList<WeightResponse> responseList) {
        mChangeWeight.clear();
        mChangeWeight.add((float) 9999);
        for (int j = responseList.size() - 1; j > 0; j--) {

            float current = Float.parseFloat(responseList.get(j).getWeight());
            float previous = Float.parseFloat(responseList.get(j - 1).getWeight());
            float diff = current - previous;
            mChangeWeight.add(0, diff);

        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }



    /**
     * Classes a BMI value into four bands: below 18.5, from 18.5 up to 24, from 24 up to 28, and
     * 28 or more. Example: 23.9 gives 标准 and 24 gives 超重. Only a NaN fails every test and reaches
     * --.
     */
    private String competeWeightExplain(float parseInt) {
        if (parseInt < 18.5) {
            return "偏瘦";
        } else if (18.5 <= parseInt && parseInt < 24) {
            return "标准";
        } else if (24 <= parseInt && parseInt < 28) {
            return "超重";
        } else if (28 <= parseInt) {
            return "肥胖";
        }

        return "--";
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Listens to the pull gesture on the FlingLayout so a long enough pull reloads the data.
     */
    protected class FOnScrollListener implements FlingLayout.OnScrollListener {


        @Override
        public void onScroll(FlingLayout scrollView, float offset) {

        }

        @Override
        public void onScrollChange(FlingLayout scrollView, int dir) {
            // Only direction 2 with more than 200 of movement reloads; it then repeats the steps
            // of onRefreshed.
            if (dir == 2 && scrollView.getMoveY() > 200) {
                isFirst = true;
                long time = System.currentTimeMillis() / 1000 + ONEDAY;
                mWeightView.setLocation(8);
                if (NetworkUtils.isConnected())
                    getServerData("Left", 1, time);
                    else
                getLocalData();
            }
        }
    }
}
