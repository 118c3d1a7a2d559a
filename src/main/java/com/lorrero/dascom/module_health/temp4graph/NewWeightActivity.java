/*
 * Shows a user's weight records as a chart of nine-record pages, with a header for the selected
 * record's weight, BMI, BMI band and change against the next record. On create and on refresh the
 * data comes from the server when the network is connected, otherwise from the local database.
 * Both paths end in mHandler, which builds the change list with competeWeightChange and fills the
 * first page with launchData; server records are also written into the database. Swipes reported
 * by NewWeightView page through mResponseList online via goLeft and goRight, or run a new database
 * query offline, and taps report the selected record back for the header. The measure button
 * checks Bluetooth and BLE permissions before starting WeightMeasureActivity, and a successful
 * measurement or deletion reloads everything.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_http.response.WeightDataResponse;
import com.lorrero.dascom.lib_http.response.WeightResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.WeightMeasureActivity;
import com.lorrero.dascom.module_health.view.NewWeightView;
import com.lorrero.dascom.module_health.view.ObservableScrollView;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述:体重
 */
public class NewWeightActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener, View.OnClickListener {

    /**
     * Message code for the delayed local load that getLocalData posts and mHandler handles.
     */
    private static final int GET_LOCAL_DATA = 44;
    /**
     * Request code for WeightMeasureActivity; an OK result reloads the data.
     */
    public static final int REQUEST_CODE_WEIGHT = 161;
    /**
     * Request code for DeleteWeightActivity; an OK result also reloads the data.
     */
    public static final int REFRESH_DATA = 2737;
    /**
     * One day in seconds, added to the current time in seconds so that queries with that end time
     * also take records stamped up to a day ahead.
     */
    public final long ONEDAY = 86400;

    private TextView tvTitle;

    private NewWeightView mWeightView;

    /**
     * Chart height, re-read on every scroll event to scale the title fade.
     */
    private int height;
    private RelativeLayout rlTitle;
    private RelativeLayout rlNoData;
    private int mStatusBarHeight;
    private ObservableScrollView mScrollView;
    private Context mContext;
    private TextView tvStatusBar;
    /**
     * Full record list from the server; goLeft and goRight page through it while online.
     */
    private ArrayList<WeightResponse> mResponseList;
    /**
     * Records the chart is currently drawing, at most nine in a page.
     */
    private ArrayList<WeightResponse> mNowList;
    /**
     * Per-record weight changes built by competeWeightChange, index-aligned with the list they
     * were computed from.
     */
    private ArrayList<Float> mChangeWeight;
    /**
     * Changes for mNowList, entry for entry, read by sendDetail for the selected record.
     */
    private ArrayList<Float> mNowWeight;
    /**
     * Records shown offline, loaded from the database and replaced on each offline swipe that
     * finds data.
     */
    private ArrayList<WeightResponse> mLocalList;
    /**
     * While true, launchData fills the header from the first record and then clears the flag; the
     * measure and delete results set it again.
     */
    private boolean isFirst = true;
    private DBManager dbManager;
    /**
     * Recordtime of the last record the user selected, used after a swipe to decide whether the
     * selection marker stays.
     */
    private String timeSelect = "";
    /**
     * Chart position of that selection as reported by sendDetail.
     */
    private int position;
    // 滑动的起始位置
    private int index = 9;
    private ImageView ivBack, ivDelete;
    // 画布向右划过
    private boolean movedRight = false;

    private TextView tvWeightNum, tvDiffBefore, tvWeightBMI, tvWeightExplain;
    /**
     * Recordtime of the first record launchData loaded; goLeft marks the page that holds it with
     * setFirstDraw(true).
     */
    private String firstTime;
    private ImageView ivDiffBefore;

    /**
     * Created on the thread that builds the activity, so both the HTTP reply and the delayed local
     * load are handled on that thread and may update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Case 123 is the server reply; the number matches the task id getServerData
                // passes to HttpApi.
                case 123:
                    SimpleHUD.dismiss();
                    WeightDataResponse mResponse = (WeightDataResponse) msg.obj;
                    if (mResponse != null) {
                        // Only code "0000" counts as data; any other code or a null reply shows
                        // the no-data layout and hides the chart.
                        if (mResponse.getCode().equals("0000")) {
                            mResponseList.clear();
                            mNowList.clear();
                            mChangeWeight.clear();
                            mNowWeight.clear();
                            // The cleared list is then replaced by the reply's own list, so later
                            // paging reads the server's objects.
                            mResponseList = mResponse.getWeightData();
                            competeWeightChange(mResponseList);
                            launchData(0, mResponseList);
                        } else {
                            rlNoData.setVisibility(View.VISIBLE);
                            mWeightView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        rlNoData.setVisibility(View.VISIBLE);
                        mWeightView.setVisibility(View.INVISIBLE);
                    }
                    break;
                // Offline path: changes are computed from every stored record up to now plus a
                // day, while the page comes from mLocalList, which getLocalData filled before
                // posting this message. msg.obj is not read here; the database is queried again.
                case GET_LOCAL_DATA:
                    mChangeWeight.clear();
                    long endTime = System.currentTimeMillis() / 1000 + ONEDAY;
                    long userId = LoginInfoSp.getInstance(mContext).getUserId();
                    final ArrayList<WeightInfo> localData = dbManager.queryAllWeightInfo(String.valueOf(userId), String.valueOf(endTime));
                    ArrayList<WeightResponse> responseArray = new ArrayList<>();
                    if (localData.size() > 0) {
                        for (WeightInfo weightInfo : localData) {
                            WeightResponse response = new WeightResponse();
                            response.setBMI(weightInfo.getBMI());
                            response.setBMR(weightInfo.getBMR());
                            response.setHeight(weightInfo.getHeight());
                            response.setRecordtime(weightInfo.getRecordeTime());
                            response.setTimestamp(weightInfo.getTimeStamp());
                            response.setUserid(weightInfo.getUserId());
                            response.setWeight(weightInfo.getWeight());
                            responseArray.add(response);
                        }
                    }
                    competeWeightChange(responseArray);
                    launchData(1, mLocalList);
                    // Handing mLocalList to the chart after launchData leaves the chart drawing
                    // the whole offline list instead of launchData's nine-record window.
                    mWeightView.setRemoteStepList(mLocalList);
                    mWeightView.start();
                    break;
            }
        }
    };

    /**
     * Fills the first page from mList and, on the first load, the header. flag 0 means server
     * data, which is also stored in the database; flag 1 means local data. mChangeWeight must
     * already hold the changes for mList, since it is read at the same indexes. Example: with 12
     * records, records 0–8 are shown, record 9's weight becomes the "ten" edge value, and index is
     * left at 9 for goRight.
     */
    private void launchData(int flag, ArrayList<WeightResponse> mList) {
        mNowList.clear();
        mNowWeight.clear();
        mWeightView.setFirstDraw(true);
        // With ten or more records the tenth (index 9) is only the edge value just past the page;
        // with fewer, the page holds them all and the last one's weight is used as the edge.
        if (mList.size() >= 10) {
            for (int i = 0; i < 9; i++) {
                mNowList.add(mList.get(i));
                mNowWeight.add(mChangeWeight.get(i));
            }
            mWeightView.setTenData(Float.parseFloat(mList.get(9).getWeight()));
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mNowList.add(mList.get(i));
                mNowWeight.add(mChangeWeight.get(i));
            }
            if (mList.size() > 0) {
                mWeightView.setTenData(Float.parseFloat(mList.get(mList.size() - 1).getWeight()));
            }
        }

        // The header uses record 0. mNowWeight.get(0) is record 1's weight minus record 0's, so a
        // positive value shows icon_low_before and a negative one icon_height_before.
        if (isFirst && mList.size() > 0 && mNowWeight.size() > 0) {
            firstTime = mList.get(0).getRecordtime();
            // Recordtime is in seconds, so it is multiplied by 1000 before formatting.
            tvTitle.setText(DateUtil.getDateStr("M月d日 HH:mm", Long.parseLong(mList.get(0).getRecordtime()) * 1000L));
            tvWeightNum.setText(mList.get(0).getWeight());
            tvWeightBMI.setText(mList.get(0).getBMI());
            tvWeightExplain.setText(competeWeightExplain(Float.parseFloat(mList.get(0).getBMI())));
            if (mNowWeight.get(0) > 0) {
                ivDiffBefore.setVisibility(View.VISIBLE);
                ivDiffBefore.setImageResource(R.drawable.icon_low_before);
            } else if (mNowWeight.get(0) < 0) {
                ivDiffBefore.setVisibility(View.VISIBLE);
                ivDiffBefore.setImageResource(R.drawable.icon_height_before);
            } else {
                ivDiffBefore.setVisibility(View.GONE);
            }
            // The rounded absolute change decides the text. A value that rounds to 0 shows "0".
            // The 9999 marker of a record with nothing after it shows "无" and hides the arrow. Any
            // other value shows the rounded magnitude.
            if (WDKTool.round(Math.abs(mNowWeight.get(0)), 1, 5) == 0) {
                tvDiffBefore.setText("0");
            } else {
                if (mNowWeight.get(0) == 9999) {
                    ivDiffBefore.setVisibility(View.GONE);
                    tvDiffBefore.setText("无");
                } else {
                    tvDiffBefore.setText(String.valueOf(WDKTool.round(Math.abs(mNowWeight.get(0)), 1, 5)));
                }
            }
            isFirst = false;
        }

        mWeightView.setRemoteStepList(mNowList);
        mWeightView.start();

        // index points one past the shown page, which is where goRight starts the next page.
        index = 9;//下次滑动初始值
        // Each server record is written to the database with its server id under the logged-in
        // user; an empty server list shows the no-data layout instead.
        if (flag == 0) {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    WeightInfo mInfo = new WeightInfo();
                    mInfo.setBMI(mList.get(i).getBMI());
                    mInfo.setBMR(mList.get(i).getBMR());
                    mInfo.setHeight(mList.get(i).getHeight());
                    mInfo.setRecordeTime(mList.get(i).getRecordtime());
                    mInfo.setTimeStamp(mList.get(i).getTimestamp());
                    mInfo.setUserId(mList.get(i).getUserid());
                    mInfo.setWeight(mList.get(i).getWeight());
                    mInfo.setId(Long.valueOf(mList.get(i).getId()));
                    dbManager.insertWeightInfo(LoginInfoSp.getInstance(mContext).getUserId() + "", mInfo);
                }
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                mWeightView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mList.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                mWeightView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chart first gets an empty list so it can draw before any data arrives; the tap and
        // swipe callback and the scroll listener are set before the first load starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        mResponseList = new ArrayList<>();
        mNowList = new ArrayList<>();
        mLocalList = new ArrayList<>();
        mChangeWeight = new ArrayList<>();
        mNowWeight = new ArrayList<>();

        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // The spacer view takes the measured status bar height, which keeps the content below the
        // transparent status bar.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.height = mStatusBarHeight;
        initView();
        mWeightView.setRemoteStepList(new ArrayList<WeightResponse>());
        mWeightView.start();

        mWeightView.setStepDetailCallBack(new NewWeightView.StepDetailCallBack() {
            @Override
            public void sendDetail(WeightResponse mInfo, final int position) {
                NewWeightActivity.this.position = position;
                timeSelect = mInfo.getRecordtime();
                // A record from the current year shows M月d日 HH:mm in the title. The test is
                // whether its yyyyMMdd string starts with the current yyyy; otherwise the
                // two-digit year is added.
                String timeYear = DateUtil.getDateStr("yyyyMMdd", Long.parseLong(mInfo.getRecordtime()) * 1000);
                String timeText = DateUtil.getDateStr("M月d日 HH:mm", Long.parseLong(mInfo.getRecordtime()) * 1000L);
                String currentYear = DateUtil.getDateStr("yyyy", System.currentTimeMillis());
                if (!TextUtils.isEmpty(timeYear) && timeYear.startsWith(currentYear)) {
                    tvTitle.setText(timeText);
                } else {
                    String timeText2 = DateUtil.getDateStr("yy年M月d日 HH:mm", Long.parseLong(mInfo.getRecordtime()) * 1000L);
                    tvTitle.setText(timeText2);
                }
                mInfo.getRecordtime();
                tvWeightNum.setText(mInfo.getWeight());
                tvWeightBMI.setText(mInfo.getBMI());
                String severt = competeWeightExplain(Float.parseFloat(mInfo.getBMI()));
                tvWeightExplain.setText(severt);
                // With a full page the chart's positions run opposite to mNowWeight, so position p
                // reads entry 8 - p: position 0 is the page's last record and position 8 its
                // first. In this branch a zero change shows "持平".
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
                        tvDiffBefore.setText("持平");
                    }
                } else {
                    // A shorter page reads entry p directly. Its last record carries the positive
                    // 9999 marker, so it first enters the positive branch and then shows "无" with
                    // the arrow hidden.
                    if (mNowWeight.get(position) > 0) {
                        ivDiffBefore.setVisibility(View.VISIBLE);
                        ivDiffBefore.setImageResource(R.drawable.icon_low_before);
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
            public void sendStepDay(String direction) {
                // Online, both directions page through mResponseList in memory and make no
                // request. Offline, each swipe runs a new database query around the page's edge
                // record.
                if ("r".equals(direction)) {
                    movedRight = true;
                    if (NetworkUtils.isConnected()) {
                        goRight(mResponseList);
                    } else {
                        long endTime = System.currentTimeMillis() / 1000 + ONEDAY;
                        // Offline right swipes need a page of at least nine records. The early
                        // returns here and below also skip the selection reset at the end of this
                        // method.
                        if (mLocalList.size() < 9) {
                            ToastUtils.showToastCentre(mContext, "没有更多数据了");
                            return;
                        }
                        // The time of the page's last record is the boundary for the page query
                        // and for both edge-value queries.
                        String  baseTime = mLocalList.get(mLocalList.size() - 1).getRecordtime();
                        //向右滑动，查询比指定时间早的数据
                        ArrayList<WeightInfo> queryLessThan = dbManager.queryLessThanWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), baseTime);
                        if (queryLessThan.size() > 0) {
                            mLocalList.clear();
                            for (WeightInfo weightInfo : queryLessThan) {
                                WeightResponse response = new WeightResponse();
                                response.setBMI(weightInfo.getBMI());
                                response.setBMR(weightInfo.getBMR());
                                response.setHeight(weightInfo.getHeight());
                                response.setRecordtime(weightInfo.getRecordeTime());
                                response.setTimestamp(weightInfo.getTimeStamp());
                                response.setUserid(weightInfo.getUserId());
                                response.setWeight(weightInfo.getWeight());
                                mLocalList.add(response);
                            }
                            //获取当前界最后一天的数据
                            Float queryZeroeWeight = dbManager.queryZeroWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), baseTime);
                            //获取指定时间前第九天的数据，也就是即将看到的最后一天的数据
                            Float queryTenWeight = dbManager.queryRTenWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), baseTime);
                            mWeightView.setZeroData(queryZeroeWeight);
                            mWeightView.setTenData(queryTenWeight);
                            mWeightView.setFirstDraw(false);
                            mWeightView.setRemoteStepList(mLocalList);
                            mWeightView.start();
                        } else {
                            ToastUtils.showToastCentre(mContext, "没有更多数据了");
                            return;
                        }
                    }
                } else if ("l".equals(direction)) {
                    if (NetworkUtils.isConnected()) {
                        goLeft(mResponseList);
                    } else {
                        long endTime = System.currentTimeMillis() / 1000 + ONEDAY;
                        if (mLocalList.size() <= 0) {
                            ToastUtils.showToastCentre(mContext, "没有更多数据了");
                            return;
                        }
                        // Left swipes use the page's first record as the boundary. An empty result
                        // only toasts but, unlike the right swipe, still runs the selection reset
                        // below.
                        String  baseTime = mLocalList.get(0).getRecordtime();
                        //向左滑动，查询比指定时间晚的数据
                        ArrayList<WeightInfo> queryAgo = dbManager.queryAgoWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), baseTime);
                        if (queryAgo.size() > 0) {
                            mLocalList.clear();
                            for (WeightInfo weightInfo : queryAgo) {
                                WeightResponse response = new WeightResponse();
                                response.setBMI(weightInfo.getBMI());
                                response.setBMR(weightInfo.getBMR());
                                response.setHeight(weightInfo.getHeight());
                                response.setRecordtime(weightInfo.getRecordeTime());
                                response.setTimestamp(weightInfo.getTimeStamp());
                                response.setUserid(weightInfo.getUserId());
                                response.setWeight(weightInfo.getWeight());
                                mLocalList.add(response);
                            }
                            //获取之前第九天的数据
                            Float queryLessThenTen = dbManager.queryLTenWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), baseTime);
                            //获取指定时间最前一天的数据
                            Float queryPerZeroWeight = dbManager.queryZeroWeightInfo(String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()), baseTime);
                            mWeightView.setZeroData(queryLessThenTen);
                            mWeightView.setTenData(queryPerZeroWeight);
                            mWeightView.setFirstDraw(false);
                            mWeightView.setRemoteStepList(mLocalList);
                            mWeightView.start();
                        } else {
                            ToastUtils.showToastCentre(mContext, "没有更多数据了");
                        }
                    }
                }
                // After a swipe the selection marker is cleared, and it is restored at the stored
                // position only when the selected recordtime is among mNowList.
                mWeightView.setLocation(-1);
                for (int i = 0; i < mNowList.size(); i++) {
                    if (timeSelect.equals(mNowList.get(i).getRecordtime())) {
                        mWeightView.setLocation(NewWeightActivity.this.position);
                    }
                }
            }

        });
        mScrollView.setScrollViewListener(this);
        // The first load asks for records up to now plus a day, from the server when connected,
        // else from the database.
        long endTime = System.currentTimeMillis() / 1000 + ONEDAY;
        if (NetworkUtils.isConnected()) {
            getServerData("Left", 1, endTime);
        } else {
            getLocalData();
        }
    }

    /**
     * Moves the online page back toward the start of datas. index is one past the shown page after
     * launchData and goRight, so a left move right after a right move first drops it by 9. Trace:
     * after launchData index is 9 and records 0–8 are shown; one goRight with at least 19 records
     * shows 9–17 and leaves 18; the next goLeft cuts it to 9 and shows 0–8 again.
     */
    private void goLeft(List<WeightResponse> datas) {
        if (movedRight) {
            index -= 9;
        }
        movedRight = false;
        // Nothing is redrawn when index is below 9.
        if (index - 9 >= 0) {
            mNowList.clear();
            mNowWeight.clear();
            mWeightView.setFirstDraw(false);
            // A list shorter than nine records is shown whole, followed by the no-more-data toast.
            if (datas.size() >= 9) {
                for (int i = index - 9; i < index; i++) {//切换显示数据
                    mNowList.add(datas.get(i));
                    mNowWeight.add(mChangeWeight.get(i));
                    if (datas.get(i).getRecordtime().equals(String.valueOf(firstTime))) {
                        mWeightView.setFirstDraw(true);
                    }
                }
                // datas.get(index) is the record just past the window, used as the "ten" point;
                // with no record past it, the window's last record is.
                mWeightView.setTenData(Float.parseFloat(datas.get(Math.min(index, datas.size() - 1)).getWeight()));
                if (mNowList.size() > 0) {
                    mWeightView.setRemoteStepList(mNowList);
                    mWeightView.start();
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {//切换显示数据
                    mNowList.add(datas.get(i));
                    mNowWeight.add(mChangeWeight.get(i));
                    if (datas.get(i).getRecordtime().equals(String.valueOf(firstTime))) {
                        mWeightView.setFirstDraw(true);
                    }
                }
                ToastUtils.showToastCentre(mContext, "没有更多数据了");
            }
        }
        // index is lowered by 9 only when the result stays above zero; from 9 it stays at 9.
        if (index - 9 > 0) {
            index -= 9;
        }
    }

    /**
     * Advances the online page by nine records starting at index. With at least index + 10 records
     * there is a full page plus the record after it for the "ten" edge value and, when index
     * exceeds 1, the record before it for the "zero" value; index then grows by 9. Example: 20
     * records at index 9 give page 9–17, zero from record 8, ten from record 18, and index 18.
     */
    private void goRight(List<WeightResponse> datas) {
        if (index + 10 <= datas.size()) {
            mNowList.clear();
            mNowWeight.clear();
            if (datas.size() >= 9) {
                for (int i = 0; i < 9; i++) {
                    mNowList.add(datas.get(index + i));
                    mNowWeight.add(mChangeWeight.get(index + i));
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    mNowList.add(datas.get(index + i));
                    mNowWeight.add(mChangeWeight.get(index + i));
                }
            }

            if (index - 1 > 0) {
                mWeightView.setZeroData(Float.parseFloat(datas.get(index - 1).getWeight()));
            }
            mWeightView.setTenData(Float.parseFloat(datas.get(index + 9).getWeight()));
            index += 9;
        } else {
            if (datas.size() >= 9) {
                mNowList.clear();
                mNowWeight.clear();
                for (int i = 0; i < datas.size() - index; i++) {
                    mNowList.add(datas.get(index + i));
                    mNowWeight.add(mChangeWeight.get(index + i));
                }
                if (index <= datas.size()) {
                    index += 9;
                }
            } else {
                ToastUtils.showToastCentre(mContext, "没有更多数据了");
            }
            mWeightView.setTenData(0);
        }
        // The chart is redrawn only for a non-empty page.
        if (mNowList.size() > 0) {
            mWeightView.setFirstDraw(false);
            mWeightView.setRemoteStepList(mNowList);
            mWeightView.start();
        } else {
            ToastUtils.showToastCentre(mContext, "没有更多数据了");
        }
    }

    /**
     * Loads the offline page for records up to now plus a day, then posts GET_LOCAL_DATA after 500
     * ms through a one-shot Timer. Timer runs its task on its own background thread, so the
     * message to mHandler brings the work back to the handler's thread, and the timer cancels
     * itself once it has sent. With no stored records it only toasts and the chart keeps what it
     * had.
     */
    private void getLocalData() {
        mLocalList.clear();
        long endTime = System.currentTimeMillis() / 1000 + ONEDAY;
        long userId = LoginInfoSp.getInstance(mContext).getUserId();
        final ArrayList<WeightInfo> localData = dbManager.queryLocalWeightInfo(String.valueOf(userId), String.valueOf(endTime));
        if (localData.size() > 0) {
            for (WeightInfo weightInfo : localData) {
                WeightResponse response = new WeightResponse();
                response.setBMI(weightInfo.getBMI());
                response.setBMR(weightInfo.getBMR());
                response.setHeight(weightInfo.getHeight());
                response.setRecordtime(weightInfo.getRecordeTime());
                response.setTimestamp(weightInfo.getTimeStamp());
                response.setUserid(weightInfo.getUserId());
                response.setWeight(weightInfo.getWeight());
                mLocalList.add(response);
            }
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = GET_LOCAL_DATA;
                    msg.obj = localData;
                    mHandler.sendMessage(msg);
                    timer.cancel();
                }
            };
            timer.schedule(task, 500);
        } else {
            ToastUtils.showToastCentre(mContext, "没有更多数据了");
        }
    }

    /**
     * Builds the request for the user's records from endTime, passing the position and future
     * values through and asking for a count of 999. HttpApi is given mHandler and task id 123,
     * which is the mHandler case that reads a WeightDataResponse.
     */
    private void getServerData(String position, int futurn, long endTime) {
        Map<String, Object> pamars = new HashMap<>();
        pamars.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        pamars.put("starttime", endTime);
        pamars.put("position", position);
        pamars.put("future", futurn);
        pamars.put("count", 999);
        Task mTask = new Task(123, pamars);
        HttpApi httpApi = new HttpApi(mContext, mHandler, mTask);
        httpApi.start();
    }

    /**
     * Binds the views. Back closes the screen. Delete opens DeleteWeightActivity under
     * REFRESH_DATA, so an OK result there reloads this screen.
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        mWeightView = (NewWeightView) findViewById(R.id.sv_weight_broken);
        rlTitle = (RelativeLayout) findViewById(R.id.layout_title);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        mScrollView = (ObservableScrollView) findViewById(R.id.sv_weight_details);

        tvWeightNum = (TextView) findViewById(R.id.tv_weight_num);
        tvDiffBefore = (TextView) findViewById(R.id.tv_diff_before);
        tvWeightBMI = (TextView) findViewById(R.id.tv_weight_bmi);
        tvWeightExplain = (TextView) findViewById(R.id.tv_weight_explain);
        ivDiffBefore = (ImageView) findViewById(R.id.iv_diff_before);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        findViewById(R.id.tv_measure_weight).setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewWeightActivity.this.finish();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewWeightActivity.this, DeleteWeightActivity.class);
                startActivityForResult(intent, REFRESH_DATA);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Measuring needs Bluetooth on and, from Android M, the BLE permissions. Each missing step
        // starts its request and returns, and the flow continues in onActivityResult under
        // WDKBTConstant.OPEN_BT or in onRequestPermissionsResult. WeightMeasureActivity starts
        // here only when both are already in place.
        if (v.getId() == R.id.tv_measure_weight) {
            boolean openBT = WDKBTUtil.isBluetoothOpened(mContext);
            if (!openBT) {
                WDKBTUtil.openBT(mContext);
                return;
            }
            boolean isAndroidMOrHigh = WDKTool.isAndroidMOrHigh();
            if (isAndroidMOrHigh) {
                String[] permissions = WDKBTUtil.getBleNeedPermissions(mContext);
                if (permissions != null && permissions.length > 0) {
                    WDKBTUtil.requestBlePermissions((Activity) mContext, permissions);
                    return;
                } else {
                    startActivityForResult(new Intent(mContext, WeightMeasureActivity.class), REQUEST_CODE_WEIGHT);
                }
            } else {
                startActivityForResult(new Intent(mContext, WeightMeasureActivity.class), REQUEST_CODE_WEIGHT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After Bluetooth is turned on, the measure flow resumes with the same permission check as
        // onClick. A successful measurement or deletion sets isFirst so launchData refills the
        // header, then reloads.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WDKBTConstant.OPEN_BT) {
            if (resultCode == RESULT_OK) {
                boolean isAndroidMOrHigh = WDKTool.isAndroidMOrHigh();
                if (isAndroidMOrHigh) {
                    String[] permissions = WDKBTUtil.getBleNeedPermissions(mContext);
                    if (permissions != null && permissions.length > 0) {
                        WDKBTUtil.requestBlePermissions((Activity) mContext, permissions);
                        return;
                    } else {
                        startActivityForResult(new Intent(mContext, WeightMeasureActivity.class), REQUEST_CODE_WEIGHT);
                    }
                } else {
                    startActivityForResult(new Intent(mContext, WeightMeasureActivity.class), REQUEST_CODE_WEIGHT);
                }
            }
        } else if (requestCode == REQUEST_CODE_WEIGHT) {
            if (resultCode == RESULT_OK) {
                isFirst = true;
                onRefreshed();
            }
        } else if (requestCode == REFRESH_DATA) {
            if (resultCode == RESULT_OK) {
                isFirst = true;
                onRefreshed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults is ignored. Any denied permission shows the location hint dialog;
        // the measurement starts only when all are granted.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            List<Integer> errors = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    errors.add(grantResult);
                }
            }
            if (errors.size() > 0) {
                PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.ble_location_permission_hint));
            } else {
                startActivityForResult(new Intent(mContext, WeightMeasureActivity.class), REQUEST_CODE_WEIGHT);
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int alpha = 255;
        // A negative y changes nothing. With a chart height of 0 and y of 0, 0f / 0 is NaN, which
        // the int cast turns into an alpha of 0.
        height = mWeightView.getHeight();
        if (y <= height && y >= 0) {
            // Title and status bar fade in with scroll over the chart's height. Example: y =
            // height / 2 gives alpha 127. Past height they stay fully opaque.
            alpha = (int) ((float) y / height * 255);
            tvStatusBar.setBackgroundColor(Color.argb(alpha, 60, 59, 64));
            rlTitle.setBackgroundColor(Color.argb(alpha, 60, 59, 64));
        } else if (y > height) {
            alpha = 255;
            tvStatusBar.setBackgroundColor(Color.argb(alpha, 60, 59, 64));
            rlTitle.setBackgroundColor(Color.argb(alpha, 60, 59, 64));
        }
    }

    @Override
    public void onRefreshed() {//刷新数据
        long endTime = System.currentTimeMillis() / 1000 + ONEDAY;
        // Moves the chart's selection to position 8, then reloads from the server or the database
        // the same way onCreate does.
        mWeightView.setLocation(8);
        if (NetworkUtils.isConnected()) {
            getServerData("Left", 1, endTime);
        } else {
            getLocalData();
        }
    }

    /**
     * Builds mChangeWeight so that entry k is record k+1's weight minus record k's, and the last
     * entry is the 9999 marker for the record with nothing after it. Example: weights 60, 61, 59
     * give [1, -2, 9999]. An empty or single-record list gives just [9999]. A weight string that
     * does not parse throws NumberFormatException.
     */
    private void competeWeightChange(ArrayList<WeightResponse> datas) { //动态算出体重变化
        mChangeWeight.clear();
        mChangeWeight.add((float) 9999);
        for (int i = datas.size() - 1; i > 0; i--) {
            float changeWeight = Float.parseFloat(datas.get(i).getWeight()) - Float.parseFloat(datas.get(i - 1).getWeight());
            mChangeWeight.add(0, changeWeight);
        }
    }

    /**
     * BMI bands: below 18.5, from 18.5 up to 24, from 24 up to 28, and 28 and above, so 24 itself
     * falls in the third band. NaN fails every comparison and returns "--".
     */
    private String competeWeightExplain(float bmi) {
        if (bmi < 18.5) {
            return "偏瘦";
        } else if (18.5 <= bmi && bmi < 24) {
            return "标准";
        } else if (24 <= bmi && bmi < 28) {
            return "超重";
        } else if (28 <= bmi) {
            return "肥胖";
        }
        return "--";
    }

}
