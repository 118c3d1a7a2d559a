/*
 * Shows one user's blood pressure history as a scrollable chart with three views: all readings,
 * morning readings and night readings. Each view keeps its own records, axis labels, high/low
 * point lists, pulse list, center index and last position. Data comes from an HTTP task with id 54
 * whose reply returns through dealResult and is parsed in dealBlood. Each reading is written to
 * the local database, and the parsed lists either replace the current type's lists (pull-down
 * refresh) or are prepended to them (load more), then go to BloodView.setPointes. When the chart
 * reports a settled point through actionEnd, that record fills the detail panel, and reaching
 * index 0 asks for older records; without network, checkIsNetWorkConnection rebuilds the current
 * type's data from the database.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.MyHandler;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BloodInfo;
import com.lorrero.dascom.lib_http.response.BloodResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.BloodTypePop;
import com.lorrero.dascom.module_health.view.BloodView;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 血压曲线图
 */

public class BloodActivity extends BaseActivity implements MyHandler.DealResult, View.OnClickListener, BloodView.IActionEndListener {

    private static final String LOADING = "正在加载...";
    private static final String NO_MORE = "没有更多数据";
    /**
     * Taken from LoginInfoSp in onCreate as a string; used both as the request's userid and as the
     * key for every database query and insert.
     */
    private String mUserId;
    private Context mContext;
    private Activity mActivity;
    private boolean isLoadMoreDialog = false;
    private ProgressDialog mDialog;
    /**
     * Set when a request starts and cleared in dealResult, so at most one task 54 is in flight;
     * sendGetBloodDateMessage silently drops calls while it is true.
     */
    private boolean downloading = false;
    private PullToRefreshScrollView mPullScrollView;
    /**
     * The chart view; it is inflated inside the pull-to-refresh scroll view, so it is null until
     * initPulltoRefreshView has run.
     */
    private BloodView mBloodHView;
    /**
     * Index 0 holds high (systolic) values and index 1 low values, parallel to mBloodBaseDate and
     * mXAxisBaseValus; the morning and night arrays follow the same layout.
     */
    private List<Integer>[] mBasePointValus;
    private ScrollView mScrollView;
    /**
     * The center index last handed to setPointes for the "all" type; read and written only through
     * getBloodCenter and changeBloodCenter.
     */
    private int mBloodBaseCenter = 0;
    private MyHandler mHandler;
    /**
     * Last chart position reported through actionEnd for the "all" type; reset to 0 when the type
     * is chosen again from the popup.
     */
    private int posOfBaseList;
    private View viewChild;
    private ArrayList<String> groups;
    private boolean isLoading = false;
    /**
     * The type on screen; every per-type getter and branch keys on this field, not on a parameter,
     * so it must be set before they run.
     */
    private String bloodType = BASE_TYPE;
    /**
     * The blood pressure type of the request in flight.
     */
    private String mRequestType = BASE_TYPE;
    /**
     * Sent as the request's "position" value on every call in this class.
     */
    private String mDirection_lift = "left";
    private int[] mAres = {30, 60, 22, 22, 22, 24};
    /**
     * Sent as the request's "count" value, so each page asks for up to 16 readings.
     */
    private int mBloodCount = 16;
    public static final String BASE_TYPE = "0";//全部血压
    public static final String MORNING_TYPE = "1";//晨起血压
    public static final String NIGHT_TYPE = "2";//晚间血压
    private List<BloodResponse> mBloodBaseDate;
    private List<String[]> mXAxisBaseValus;
    public static int REFURBISH_DEFAULT = 0;
    public final static int REFURBISH_BLOOD = REFURBISH_DEFAULT + 2;
    private DBManager dbManager;
    private List<Integer>[] mMoringPointValus;
    private List<String[]> mXAxisBaseMorningDate;
    private List<BloodResponse> mBloodMorningDate;
    private List<Integer>[] mNrightPointValus;
    private List<String[]> mXAxisBaseNightDate;
    private List<BloodResponse> mBloodNightDate;
    /**
     * Captured once in onCreate and shown as the time in the empty-state panel, so it does not
     * advance while the screen stays open.
     */
    private String currentTime;
    private int posOfMorningList;
    private int posOfnightList;
    private int mBloodMoringCenter = 0;
    private int mBloodNightCenter = 0;
    private static int REFURBISH_BLOOD_FLAG;

    private String NET_STATE = "网络不可用";
    private ImageView ivBack;

    private RelativeLayout rlBloodTitle;
    private TextView tvBloodTitle;
    private ImageView ivBloodTitle;
    private View titleLine;
    private BloodTypePop bloodTypePop;
    private RelativeLayout rlBloodData;
    private RelativeLayout rlNullBloodData;
    public final String UPLOAD_ACTION = "action.upload.blood.succeed";
    private TextView tvTime;
    private RiseNumberTextView tvHighPress;
    private RiseNumberTextView tvLowPress;
    private TextView tvNormalBlood;
    private RiseNumberTextView tvPulseData;
    private TextView tvRate;
    /**
     * Each pulse array has a single list holding setPulseY results, parallel to the point lists of
     * the same type.
     */
    private List<Integer>[] mBasePulse;
    private List<Integer>[] mMorningPulse;
    private List<Integer>[] mNightPulse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood);
        mContext = this;
        mActivity = this;
        dbManager = DBManager.getInstance(this);
        // The activity is passed as the DealResult, so replies to tasks started with this handler
        // arrive in dealResult.
        mHandler=new MyHandler(this,this);
        mUserId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        currentTime = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        // Lists must exist before the views and the first refresh can touch them.
        initList();
        initView();
        initPulltoRefreshView();
        // mPullScrollView is only assigned in initPulltoRefreshView, so this call has to come
        // after it.
        mPullScrollView.doPullRefreshing(true, 400);
    }

    /**
     * Generic arrays cannot be created with a type argument, so the point and pulse holders are
     * raw LinkedList arrays; the shapes (two lists for points, one for pulse) are the ones passed
     * to setPointes.
     */
    private void initList() {
        mBloodBaseDate = new LinkedList<>();
        mBloodMorningDate = new LinkedList<>();
        mBloodNightDate = new LinkedList<>();
        mXAxisBaseValus = new LinkedList<>();
        mXAxisBaseMorningDate = new LinkedList<>();
        mXAxisBaseNightDate = new LinkedList<>();
        mBasePointValus = new LinkedList[2];
        mMoringPointValus = new LinkedList[2];
        mNrightPointValus = new LinkedList[2];
        mBasePulse = new LinkedList[1];
        mMorningPulse = new LinkedList[1];
        mNightPulse = new LinkedList[1];
        mBasePulse[0] = new LinkedList<>();
        mMorningPulse[0] = new LinkedList<>();
        mNightPulse[0] = new LinkedList<>();
        mBasePointValus[0] = new LinkedList<>();
        mBasePointValus[1] = new LinkedList<>();
        mMoringPointValus[0] = new LinkedList<>();
        mMoringPointValus[1] = new LinkedList<>();
        mNrightPointValus[0] = new LinkedList<>();
        mNrightPointValus[1] = new LinkedList<>();
    }

    private void initView() {
        // The status bar placeholder view is stretched to the measured status bar height so the
        // title sits below it.
        StatusBarCompat.compat(this, 0);
        TextView tvState = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvState.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvState.setLayoutParams(layoutParams);
        rlBloodTitle = (RelativeLayout) findViewById(R.id.ll_title);
        tvBloodTitle = (TextView) findViewById(R.id.tv_title);
        ivBloodTitle = (ImageView) findViewById(R.id.iv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        titleLine = findViewById(R.id.title_line);
        ivBack.setOnClickListener(this);
        // The initial title must match the string bloodTypeMethod and onClick compare against for
        // the "all" type.
        tvBloodTitle.setText("全部血压");
        rlBloodTitle.setOnClickListener(this);
    }


    /**
     * Matches the tapped popup label against the title strings, resets load-more and that type's
     * saved position, clears the chart and shows the type from cache, database or network.
     * isPopDialog set here stops actionEnd's "no more data" toast on the first settle after the
     * switch.
     */
    private void bloodTypeMethod(String type) {
        isPopDialog = true;
        isLoadMoreDialog = true;
        if ("全部血压".equals(type)) {
            loadMore = false;
            posOfBaseList = 0;
            bloodType = BASE_TYPE;
            // The chart is emptied before the new type's data is drawn, so points of the previous
            // type do not remain.
            mBloodHView.clearDate(false);
            checkIsNetWorkConnection(bloodType);
        } else if (getResources().getString(R.string.lorrero_home_blood_morningtype).equals(type)) {
            loadMore = false;
            isPopDialog = true;
            posOfMorningList = 0;
            bloodType = MORNING_TYPE;
            mBloodHView.clearDate(false);
            checkIsNetWorkConnection(bloodType);
        } else if (getResources().getString(R.string.lorrero_home_blood_nighttype).equals(type)) {
            loadMore = false;
            isPopDialog = true;
            posOfnightList = 0;
            bloodType = NIGHT_TYPE;
            mBloodHView.clearDate(false);
            checkIsNetWorkConnection(bloodType);
        }

    }

    /**
     * Every caller here passes bloodType, and the cached branches use getters that read bloodType,
     * so the parameter and the field must agree.
     */
    private void checkIsNetWorkConnection(String type) {
        // Offline path: the type's lists are rebuilt from the database and replace the in-memory
        // ones, and the method returns without any request.
        if (!NetworkUtils.isConnected()) {
            List<Integer>[] pointValus = dbManager.queryHLBloodInfo(mUserId, type);
            List<Integer>[] pulse = dbManager.queryPressure(mUserId, type);
            List<String[]> xAxisValus = dbManager.queryXValues(mUserId, type);
            List<BloodInfo> bloodInfos = dbManager.queryBloodContent(mUserId, type);
            List<BloodResponse> bloodResponses = new ArrayList<>();
            // Each stored BloodInfo is copied field by field into a BloodResponse, so the offline
            // list has the same shape as parsed network data.
            for (BloodInfo bloodInfo : bloodInfos) {
                BloodResponse bloodResponse = new BloodResponse();
                bloodResponse.setBloodresultcontent(bloodInfo.getBloodresultcontent());
                bloodResponse.setDate(bloodInfo.getBloodDate());
                bloodResponse.setHighblood(bloodInfo.getHighBlood());
                bloodResponse.setLowblood(bloodInfo.getLowBlood());
                bloodResponse.setPulserate(bloodInfo.getPulserate());
                bloodResponse.setPulseresult(bloodInfo.getPulseresult());
                bloodResponse.setPulseresultcontent(bloodInfo.getPulseresultcontent());
                bloodResponse.setRecordtime(bloodInfo.getRecordTime());
                bloodResponse.setType(bloodInfo.getBloodType());
                bloodResponse.setUserid(bloodInfo.getUserId());
                bloodResponses.add(bloodResponse);
            }
            //本地数据库无数据时显示空状态
            if (pointValus[0].size() > 0 && pulse[0].size() > 0) {
                if (type.equals(BASE_TYPE)) {
                    mBasePointValus = pointValus;
                    mBasePulse = pulse;
                    mBloodBaseDate = bloodResponses;
                    mXAxisBaseValus = xAxisValus;
                    // Fifth argument is the last index. The last argument is that index plus the
                    // saved position, or 0 when there are no records; e.g. 10 records and position
                    // 3 give 9 and 12.
                    mBloodHView.setPointes(pointValus, pulse, mBloodHView.getPointColors(), xAxisValus, mBloodBaseDate.size() - 1, (mBloodBaseDate.size() - 1) < 0 ? 0 : mBloodBaseDate.size() - 1 + posOfBaseList);
                } else if (type.equals(MORNING_TYPE)) {
                    mMoringPointValus = pointValus;
                    mMorningPulse = pulse;
                    mBloodMorningDate = bloodResponses;
                    mXAxisBaseMorningDate = xAxisValus;
                    mBloodHView.setPointes(pointValus, pulse, mBloodHView.getPointColors(), xAxisValus, mBloodMorningDate.size() - 1, (mBloodMorningDate.size() - 1) < 0 ? 0 : mBloodMorningDate.size() - 1 + posOfMorningList);
                } else if (type.equals(NIGHT_TYPE)) {
                    mNrightPointValus = pointValus;
                    mNightPulse = pulse;
                    mBloodNightDate = bloodResponses;
                    mXAxisBaseNightDate = xAxisValus;
                    mBloodHView.setPointes(pointValus, pulse, mBloodHView.getPointColors(), xAxisValus, mBloodNightDate.size() - 1, (mBloodNightDate.size() - 1) < 0 ? 0 : mBloodNightDate.size() - 1 + posOfnightList);
                }
            } else {
                // With the current type's list empty, actionEnd finds no record and shows the
                // empty panel.
                actionEnd(0);

            }
            return;
        }
        // Online: a type with no records in memory is requested starting from the current time,
        // while a type already loaded is redrawn from memory without a request.
        if (type.equals(BASE_TYPE)) {
            if (mBloodBaseDate.size() == 0) {
                sendGetBloodDateMessage(true, mUserId, getBloodPulltoRefreshStartTime(), mDirection_lift,
                        bloodType, "" + mBloodCount);
            } else {
                mBloodHView.setPointes(getPonters(), getPulseValues(), mBloodHView.getPointColors(), getXAnixs(), getBloodCenter(), mBloodBaseDate.size() - 1 + posOfBaseList);
            }

        } else if (type.equals(MORNING_TYPE)) {
            if (mBloodMorningDate.size() == 0) {
                sendGetBloodDateMessage(true, mUserId, getBloodPulltoRefreshStartTime(), mDirection_lift,
                        bloodType, "" + mBloodCount);
            } else {
                mBloodHView.setPointes(getPonters(), getPulseValues(), mBloodHView.getPointColors(), getXAnixs(), getBloodCenter(), mBloodMorningDate.size() - 1 + posOfMorningList);
            }

        } else if (type.equals(NIGHT_TYPE)) {
            if (mBloodNightDate.size() == 0) {
                sendGetBloodDateMessage(true, mUserId, getBloodPulltoRefreshStartTime(), mDirection_lift,
                        bloodType, "" + mBloodCount);
            } else {
                mBloodHView.setPointes(getPonters(), getPulseValues(), mBloodHView.getPointColors(), getXAnixs(), getBloodCenter(), mBloodNightDate.size() - 1 + posOfnightList);
            }
        }
    }

    /**
     * True after a type switch or pull refresh until the next actionEnd, which uses it to skip the
     * "no more data" toast once.
     */
    private boolean isPopDialog;

    private void initPulltoRefreshView() {
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pullRefreshView);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A request is already running, so the refresh indicator is closed at once instead
                // of starting a second request that sendGetBloodDateMessage would drop.
                if (downloading) {
                    mPullScrollView.onPullDownRefreshComplete();
                    return;
                }
                // isPulltoRefresh makes dealBlood replace the type's lists rather than prepend to
                // them; BloodView.isMove is a static flag reset so an empty reply is not reported
                // as "no more data".
                isPulltoRefresh = true;
                isPopDialog = true;
                BloodView.isMove = false;
                if (NetworkUtils.isConnected()) {
                    // loadMore false makes the request send future "1".
                    loadMore = false;
                    sendGetBloodDateMessage(true, mUserId, getBloodPulltoRefreshStartTime(), mDirection_lift,
                            bloodType, "" + mBloodCount);
                } else {
                    // Offline: the indicator is closed and the flag cleared here because no reply
                    // will come through dealResult.
                    mPullScrollView.onPullDownRefreshComplete();
                    isPulltoRefresh = false;
                    checkIsNetWorkConnection(bloodType);
                    SimpleHUD.showInfoMessage(mContext, NET_STATE);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The chart and the detail panel live in a separate layout added as the scroll view's
        // child, so their views are found on viewChild, not on the activity.
        viewChild = inflater.inflate(R.layout.temp_bool_layout_child, null);
        mScrollView.addView(viewChild);
        mBloodHView = (BloodView) viewChild.findViewById(R.id.rl_show);
        mBloodHView.setOnEndListener(this);
        tvTime = (TextView) viewChild.findViewById(R.id.tv_time);
        tvHighPress = (RiseNumberTextView) viewChild.findViewById(R.id.tv_high_press);
        tvLowPress = (RiseNumberTextView) viewChild.findViewById(R.id.tv_low_press);
        tvNormalBlood = (TextView) viewChild.findViewById(R.id.tv_normal_blood);
        tvPulseData = (RiseNumberTextView) viewChild.findViewById(R.id.tv_pulse_data);
        tvRate = (TextView) viewChild.findViewById(R.id.tv_rate);
        rlBloodData = (RelativeLayout) viewChild.findViewById(R.id.rl_blood_data);
        rlNullBloodData = (RelativeLayout) viewChild.findViewById(R.id.rl_null_blood_data);
    }

    /**
     * Returns the high/low point arrays of the type in bloodType; any value other than "0" or "1"
     * falls to the night arrays, as in the other per-type getters.
     */
    private List<Integer>[] getPonters() {
        if (bloodType.equals(BASE_TYPE)) {
            return mBasePointValus;
        } else if (bloodType.equals(MORNING_TYPE)) {
            return mMoringPointValus;
        } else {
            return mNrightPointValus;
        }
    }

    public List<Integer>[] getPulseValues() {
        if (bloodType.equals(BASE_TYPE)) {
            return mBasePulse;
        } else if (bloodType.equals(MORNING_TYPE)) {
            return mMorningPulse;
        } else {
            return mNightPulse;
        }
    }

    private List<String[]> getXAnixs() {
        if (bloodType.equals(BASE_TYPE)) {
            return mXAxisBaseValus;
        } else if (bloodType.equals(MORNING_TYPE)) {
            return mXAxisBaseMorningDate;
        } else {
            return mXAxisBaseNightDate;
        }
    }


    /**
     * Current time in whole epoch seconds as a decimal string, used as the start of a first load
     * or refresh.
     */
    private String getBloodPulltoRefreshStartTime() {
        long currTime = System.currentTimeMillis() / 1000;
        String starTime = "" + currTime;
        return starTime;
    }

    /**
     * Chooses the request's "future" flag: true (set by loadMoreBloodDate) sends "0", false sends
     * "1".
     */
    private boolean loadMore = false;

    private void sendGetBloodDateMessage(boolean hasProgress, String userId, String starTime, String position, String markterType, String Count) {
        if (downloading) {
            return;
        }
        downloading = true;
        // The requested type is recorded so dealResult can discard the reply if the user switches
        // type before it arrives.
        mRequestType = markterType;
        isLoading = true;
        HashMap<String, Object> map = new HashMap<String, Object>();
        Hashtable requestMap = new Hashtable();
        requestMap.put("userid", userId);
        requestMap.put("starttime", starTime);
        requestMap.put("position", position);
        requestMap.put("count", Count);
        requestMap.put("mark", markterType);
        if (loadMore) {
            requestMap.put("future", "0");
        } else {
            requestMap.put("future", "1");

        }
        map.put("request", requestMap);
        // The task id 54 is the value dealResult checks in msg.what to recognize this reply.
        Task task = new Task(54, map);
        HttpApi httpApi = new HttpApi(mContext,mHandler,task);
        httpApi.start();
    }

    @Override
    public void dealResult(Message msg, boolean isHaveNetwork) {
        if (msg.what == 54) {
            if (isInterrupt) {
                return;
            }
            // The user switched type while this request ran: the flags are cleared before
            // redrawing so that checkIsNetWorkConnection can start a request for the new type.
            if (!bloodType.equals(mRequestType)) {
                mPullScrollView.onPullDownRefreshComplete();
                isPulltoRefresh = false;
                isLoading = false;
                downloading = false;
                checkIsNetWorkConnection(bloodType);
                return;
            }
            try {
                // A JSONException is only printed, and the indicator and flags below are still
                // reset. NumberFormatException from parsing a non-numeric value is not caught
                // here.
                dealBlood(msg.obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPullScrollView.onPullDownRefreshComplete();
            isPulltoRefresh = false;
        }
        // These two flags are reset for every message the handler delivers, not only task 54.
        isLoading = false;
        downloading = false;

    }

    /**
     * The reply is expected to be a JSON array string. An empty or "[]" reply only shows a message
     * or the empty state; otherwise each item is saved to the database and added to that type's
     * lists before the chart is redrawn.
     */
    private void dealBlood(Object content) throws JSONException {
        String mContent = (String) content;
        if (mContent == null || "".equals(mContent) || mContent.equals("[]")) {
            // Messages are chosen in order: "no more data" after a chart move that is not a
            // refresh, a network message when a refresh got a null reply, otherwise the empty
            // panel only if the current type has no records yet.
            if (BloodView.isMove && !isPulltoRefresh ) {
                SimpleHUD.showInfoMessage(mContext, "没有更多数据");
            } else if (isPulltoRefresh && content == null) {
                SimpleHUD.showInfoMessage(mContext,"网络不给力，请稍后重试");
            } else if (bloodType.equals(BASE_TYPE)) {
                if (mBloodBaseDate.isEmpty()) {
                    setNoneValue();
                }
            } else if (bloodType.equals(MORNING_TYPE)) {
                if (mBloodMorningDate.isEmpty()) {
                    setNoneValue();
                }
            } else if (bloodType.equals(NIGHT_TYPE)) {
                if (mBloodNightDate.isEmpty()) {
                    setNoneValue();
                }
            }
        } else {
            JSONArray jsonArray = new JSONArray(mContent);
            List<BloodResponse> bloodData;
            List<Integer>[] pointValus;
            List<String[]> xAnixDate;
            List<Integer>[] pulseRate;
            if (bloodType.equals(BASE_TYPE)) {
                // A refresh parses into new lists so the old data stays in place until parsing
                // ends; load more writes straight into the type's existing lists.
                if (isPulltoRefresh) {
                    bloodData = new ArrayList<>();
                    xAnixDate = new ArrayList<>();
                    pointValus = new LinkedList[2];
                    pointValus[0] = new LinkedList<Integer>();
                    pointValus[1] = new LinkedList<Integer>();
                    pulseRate = new LinkedList[1];
                    pulseRate[0] = new LinkedList<Integer>();
                } else {
                    bloodData = mBloodBaseDate;
                    xAnixDate = mXAxisBaseValus;
                    pointValus = mBasePointValus;
                    pulseRate = mBasePulse;
                }
            } else if (bloodType.equals(MORNING_TYPE)) {
                if (isPulltoRefresh) {
                    bloodData = new ArrayList<>();
                    xAnixDate = new ArrayList<>();
                    pointValus = new LinkedList[2];
                    pointValus[0] = new LinkedList<Integer>();
                    pointValus[1] = new LinkedList<Integer>();
                    pulseRate = new LinkedList[1];
                    pulseRate[0] = new LinkedList<Integer>();
                } else {
                    xAnixDate = mXAxisBaseMorningDate;
                    bloodData = mBloodMorningDate;
                    pointValus = mMoringPointValus;
                    pulseRate = mMorningPulse;
                }
            } else {
                if (isPulltoRefresh) {
                    bloodData = new ArrayList<>();
                    xAnixDate = new ArrayList<>();
                    pointValus = new LinkedList[2];
                    pointValus[0] = new LinkedList<Integer>();
                    pointValus[1] = new LinkedList<Integer>();
                    pulseRate = new LinkedList[1];
                    pulseRate[0] = new LinkedList<Integer>();
                } else {
                    bloodData = mBloodNightDate;
                    xAnixDate = mXAxisBaseNightDate;
                    pointValus = mNrightPointValus;
                    pulseRate = mNightPulse;
                }
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                BloodResponse bloodResponse = new BloodResponse();
                JSONObject object = jsonArray.getJSONObject(i);
                String highblood = object.getString("highblood");
                String lowBlood = object.getString("lowblood");
                // The response's recordtime is taken from the "date" key and its date from the
                // "recordtime" key; the database insert and the axis labels below use these fields
                // as assigned.
                String recordtime = object.getString("date");
                bloodResponse.setUserid(mUserId);
                bloodResponse.setHighblood(highblood);
                bloodResponse.setLowblood(lowBlood);
                bloodResponse.setPulserate(object.getString("pulserate"));
                bloodResponse.setDate(object.getString("recordtime"));
                bloodResponse.setPulseresult(object.getString("pulseresult"));
                bloodResponse.setPulseresultcontent(object.getString("pulseresultcontent"));
                bloodResponse.setBloodresultcontent(object.getString("bloodresultcontent"));
                bloodResponse.setType(bloodType);
                bloodResponse.setRecordtime(recordtime);
                BloodInfo bloodInfo = new BloodInfo();
                bloodInfo.setBloodDate(bloodResponse.getDate());
                bloodInfo.setBloodresultcontent(bloodResponse.getBloodresultcontent());
                bloodInfo.setBloodType(bloodResponse.getType());
                bloodInfo.setHighBlood(bloodResponse.getHighblood());
                bloodInfo.setLowBlood(bloodResponse.getLowblood());
                bloodInfo.setPulserate(bloodResponse.getPulserate());
                bloodInfo.setPulseresultcontent(bloodResponse.getPulseresultcontent());
                bloodInfo.setPulseresult(bloodResponse.getPulseresult());
                bloodInfo.setRecordTime(bloodResponse.getRecordtime());
                bloodInfo.setUserId(bloodResponse.getUserid());
                // Every parsed reading is written to the local database, which is where the
                // offline path reads it back from.
                dbManager.insertBloodInfo(bloodResponse.getUserid(), bloodResponse.getDate(), bloodResponse.getRecordtime(), bloodResponse.getType(), bloodInfo);
                int higBlood = Integer.parseInt(highblood);
                int lowValue = Integer.parseInt(lowBlood);
                int pulse_rate = Integer.parseInt(object.getString("pulserate"));
                // For a recordtime in "yyyy-MM-dd HH:mm:ss" form, characters 5 to 10 give "MM-dd",
                // turned into "MM/dd", and the last eight minus the seconds give "HH:mm". Shorter
                // strings throw StringIndexOutOfBoundsException.
                xAnixDate.add(0, new String[]{recordtime.substring(5, 10).replace("-", "/"), recordtime.substring(recordtime.length() - 8, recordtime.length() - 3)});
                // Each item is inserted at index 0, so the array's last element ends up first, and
                // load-more pages go ahead of existing records; all five lists stay index-aligned.
                bloodData.add(0, bloodResponse);
                pointValus[0].add(0, higBlood);
                pointValus[1].add(0, lowValue);
                // The pulse is negated before setPulseY, which maps it into the range -80 to 0.
                pulseRate[0].add(0, setPulseY(pulse_rate * -1));
            }
            if (bloodType.equals(BASE_TYPE)) {
                if (isPulltoRefresh) {
                    // For "all" the existing lists are cleared and refilled, but the point and
                    // pulse arrays are then swapped for the new ones. Morning and night swap the
                    // record, axis, point and pulse fields for the new ones.
                    mBloodBaseDate.clear();
                    mXAxisBaseValus.clear();
                    mBasePointValus[0].clear();
                    mBasePointValus[1].clear();
                    mBasePulse[0].clear();
                    mBloodBaseDate.addAll(bloodData);
                    mXAxisBaseValus.addAll(xAnixDate);
                    mBasePointValus = pointValus;
                    mBasePulse = pulseRate;
                }
            } else if (bloodType.equals(MORNING_TYPE)) {
                if (isPulltoRefresh) {
                    mBloodMorningDate = bloodData;
                    mXAxisBaseMorningDate = xAnixDate;
                    mMoringPointValus = pointValus;
                    mMorningPulse = pulseRate;
                }
            } else {
                if (isPulltoRefresh) {
                    mBloodNightDate = bloodData;
                    mXAxisBaseNightDate = xAnixDate;
                    mNrightPointValus = pointValus;
                    mNightPulse = pulseRate;
                }
            }
            // The array length is never negative, so this adds length - 1 to the type's stored
            // center; e.g. center 5 and 16 new items give 21... specifically 5 + 15 = 20, which
            // becomes the new center.
            int center = getBloodCenter() + (jsonArray.length() >= 0 ? jsonArray.length() - 1 : 0);
            int pointCount = changeBloodCenter(center);
            if (bloodType.equals(BASE_TYPE)) {
                // After a refresh the last argument is the new list's last index; after load more
                // it is the new item count minus one plus the saved position, e.g. 16 items and
                // position 2 give 17.
                mBloodHView.setPointes(pointValus, pulseRate, mBloodHView.getPointColors(), xAnixDate, pointCount, isPulltoRefresh ? bloodData.size() - 1 : jsonArray.length() - 1 + posOfBaseList);
            } else if (bloodType.equals(MORNING_TYPE)) {
                mBloodHView.setPointes(pointValus, pulseRate, mBloodHView.getPointColors(), xAnixDate, pointCount, isPulltoRefresh ? bloodData.size() - 1 : jsonArray.length() - 1 + posOfMorningList);
            } else if (bloodType.equals(NIGHT_TYPE)) {
                mBloodHView.setPointes(pointValus, pulseRate, mBloodHView.getPointColors(), xAnixDate, pointCount, isPulltoRefresh ? bloodData.size() - 1 : jsonArray.length() - 1 + posOfnightList);
            }
            // Any HUD still showing is closed once new points are drawn.
            SimpleHUD.dismiss();
        }

    }


    public int getBloodCenter() {
        if (bloodType.equals(BASE_TYPE)) {
            return mBloodBaseCenter;
        } else if (bloodType.equals(MORNING_TYPE)) {
            return mBloodMoringCenter;
        } else {
            return mBloodNightCenter;
        }
    }

    /**
     * Stores the center for the current type and returns it unchanged, so a caller can save and
     * use the value in one step.
     */
    private int changeBloodCenter(int pointCenter) {
        if (bloodType.equals(BASE_TYPE)) {
            mBloodBaseCenter = pointCenter;
        } else if (bloodType.equals(MORNING_TYPE)) {
            mBloodMoringCenter = pointCenter;
        } else {
            mBloodNightCenter = pointCenter;
        }
        return pointCenter;
    }

    private boolean isPulltoRefresh = false;


    private boolean isInterrupt;


    /**
     * Switches the detail area to the empty panel, with zeros and the time captured in onCreate.
     */
    public void setNoneValue() {
        tvTime.setText(currentTime);
        tvHighPress.setText("0");
        tvLowPress.setText("0");
        tvNormalBlood.setText("暂无数据");
        tvPulseData.setText("脉搏     " + 0);
        rlBloodData.setVisibility(View.GONE);
        rlNullBloodData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_title) {
            // A new popup is built on each tap and shown below the title line; its dismiss
            // listener puts the arrow back down.
            bloodTypePop = new BloodTypePop(mActivity, bloodOnClick);
            bloodTypePop.showPopupWindow(titleLine);
            bloodTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivBloodTitle.setImageResource(R.drawable.icon_arrow_below);
                }
            });
            // The current choice is found from the title text, so the title and the popup labels
            // must use the same strings.
            if (bloodTypePop.isShowing()) {
                String bloodTpye = tvBloodTitle.getText().toString();
                if (bloodTpye.equals("全部血压")) {
                    // 黄色代表popwidow 上被选中的项
                    bloodTypePop.tv_baseBlood.setTextColor(getResources().getColor(R.color.yellow));
                    // 灰色背景
                    bloodTypePop.tv_baseBlood.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                } else if (bloodTpye.equals(getResources().getString(R.string.lorrero_home_blood_morningtype))) {
                    bloodTypePop.tv_morningBlood.setTextColor(getResources().getColor(R.color.yellow));
                    bloodTypePop.tv_morningBlood.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                } else if (bloodTpye.equals(getResources().getString(R.string.lorrero_home_blood_nighttype))) {
                    bloodTypePop.tv_nightBlood.setTextColor(getResources().getColor(R.color.yellow));
                    bloodTypePop.tv_nightBlood.setBackgroundColor(getResources().getColor(R.color.gray_pop_bg));
                }

                ivBloodTitle.setImageResource(R.drawable.icon_arrow_top);
            } else {
                ivBloodTitle.setImageResource(R.drawable.icon_arrow_below);
            }
        }
    }

    /**
     * bloodTypeMethod runs before the title changes; it matches the label itself, so the title is
     * only updated for display and for the next highlight in onClick.
     */
    private View.OnClickListener bloodOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_baseBlood) {
                bloodTypeMethod("全部血压");
                tvBloodTitle.setText("全部血压");
                ivBloodTitle.setImageResource(R.drawable.icon_arrow_below);
                bloodTypePop.dismiss();
            } else if (id == R.id.tv_morningBlood) {
                bloodTypeMethod(getResources().getString(R.string.lorrero_home_blood_morningtype));
                tvBloodTitle.setText(getResources().getString(R.string.lorrero_home_blood_morningtype));
                ivBloodTitle.setImageResource(R.drawable.icon_arrow_below);
                bloodTypePop.dismiss();
            } else if (id == R.id.tv_nightBlood) {
                bloodTypeMethod(getResources().getString(R.string.lorrero_home_blood_nighttype));
                tvBloodTitle.setText(getResources().getString(R.string.lorrero_home_blood_nighttype));
                ivBloodTitle.setImageResource(R.drawable.icon_arrow_below);
                bloodTypePop.dismiss();
            }
        }
    };

    @Override
    public void actionEnd(int pointCenter) {
        if (bloodType.equals(BASE_TYPE)) {
            posOfBaseList = pointCenter;
        } else if (bloodType.equals(MORNING_TYPE)) {
            posOfMorningList = pointCenter;
        } else if (bloodType.equals(NIGHT_TYPE)) {
            posOfnightList = pointCenter;
        }
        List<BloodResponse> bloodData = getBloodDate();
        // checkCenter gives -1 only when the type has no records; the branch below repeats
        // setNoneValue's empty-state display.
        int position = checkCenter(bloodData, pointCenter);
        if (position == -1) {
            tvTime.setText(currentTime);
            tvHighPress.setText("0");
            tvLowPress.setText("0");
            tvNormalBlood.setText("暂无数据");
            tvPulseData.setText("脉搏     " + 0);
            rlBloodData.setVisibility(View.GONE);
            rlNullBloodData.setVisibility(View.VISIBLE);
            return;
        }
        rlBloodData.setVisibility(View.VISIBLE);
        rlNullBloodData.setVisibility(View.GONE);
        changeBloodCenter(position);
        BloodResponse bloodResponse = bloodData.get(position);
        tvTime.setText(DateUtil.getFormatAfterDate(bloodResponse.getRecordtime()));
        tvHighPress.setText(bloodResponse.getHighblood());
        // withNumber uses Integer.parseInt, so non-numeric high, low or pulse values throw here.
        tvHighPress.withNumber(Integer.parseInt(bloodResponse.getHighblood()));
        tvHighPress.setDuration(1000);
        tvHighPress.start();
        tvLowPress.setText(bloodResponse.getLowblood());
        tvLowPress.withNumber(Integer.parseInt(bloodResponse.getLowblood()));
        tvLowPress.setDuration(1000);
        tvLowPress.start();
        tvNormalBlood.setText(bloodResponse.getBloodresultcontent());
        tvPulseData.setText(bloodResponse.getPulserate());
        tvPulseData.withNumber(Integer.parseInt(bloodResponse.getPulserate()));
        tvPulseData.setDuration(1000);
        tvPulseData.start();
        tvRate.setText(bloodResponse.getPulseresultcontent());
        // At the last record a toast says there is no more data unless a switch or refresh just
        // happened; at index 0 older records are requested. With a single record the first branch
        // is tested first.
        if (position == bloodData.size() - 1&&!isPopDialog) {
            SimpleHUD.showInfoMessage(mContext, "没有更多数据");
        } else if (position == 0) {
            if (!loadMoreBloodDate()) {
                SimpleHUD.showInfoMessage(mContext, "没有更多数据");
            }
        }
        // Cleared after every settle, so the toast is skipped only once per switch or refresh.
        isPopDialog = false;
    }

    /**
     * Returns false only when the type has no records or the first record's time cannot be parsed.
     * Offline it still returns true but sends nothing, so no toast appears and no data comes.
     */
    private boolean loadMoreBloodDate() {
        loadMore = true;
        // Clearing the refresh flag makes dealBlood prepend the reply instead of replacing the
        // lists.
        isPulltoRefresh = false;
        String startTime = null;
        if (BASE_TYPE.equals(bloodType)) {
            startTime = getBloodRquestTime(mBloodBaseDate);
        } else if (MORNING_TYPE.equals(bloodType)) {
            startTime = getBloodRquestTime(mBloodMorningDate);
        } else if (NIGHT_TYPE.equals(bloodType)) {
            startTime = getBloodRquestTime(mBloodNightDate);
        }
        if (startTime == null) {
            return false;
        }
        if (NetworkUtils.isConnected()) {
            sendGetBloodDateMessage(true, mUserId, startTime, mDirection_lift, bloodType, "" + mBloodCount);
        }
        return true;
    }

    private String getBloodRquestTime(List<BloodResponse> bloodDate) {
        if (bloodDate == null || bloodDate.size() == 0) {
            return null;
        }
        return getBloodStartTime(bloodDate);
    }

    /**
     * Takes the recordtime of the record at index 0, parses it in the default time zone and
     * subtracts one day in seconds; e.g. a record at epoch second 90000 gives "3600". A parse
     * failure is printed and yields null.
     */
    private String getBloodStartTime(List<BloodResponse> bloodDate) {
        try {
            String startTime;
            if (bloodDate != null && bloodDate.size() > 0) {
                BloodResponse startBlood = bloodDate.get(0);
                String startDate = startBlood.getRecordtime();
                SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String afterFormatDate = "" + (temp.parse(startDate).getTime() / 1000 - 24 * 60 * 60);
                startTime = afterFormatDate;
            } else {
                long currTime = System.currentTimeMillis()/ 1000;
                startTime = "" + currTime;

            }
            return startTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clamps a chart position to the list bounds; e.g. with 10 records, 12 becomes 9 and -3
     * becomes 0, and an empty or null list gives -1.
     */
    private int checkCenter(List bloodData, int pCenter) {
        if (bloodData == null || bloodData.size() == 0) {
            return -1;
        }
        if (pCenter <= 0) {
            pCenter = 0;
        } else if (pCenter >= bloodData.size()) {
            pCenter = bloodData.size() - 1;
        }
        return pCenter;
    }

    private List<BloodResponse> getBloodDate() {
        if (bloodType.equals(BASE_TYPE)) {
            return mBloodBaseDate;
        } else if (bloodType.equals(MORNING_TYPE)) {
            return mBloodMorningDate;
        } else {
            return mBloodNightDate;
        }
    }

    /**
     * Negated pulse in, chart value out: pulse 70 gives -70, then -120 + 70 = -50. Pulses of 40 or
     * less (including 0 or negative) become -40 and then -80; 120 gives 0, and above 120 the last
     * check gives 0. The result is always between -80 and 0.
     */
    private int setPulseY(int i) {
        if (i == 0 || i >= -40) {
            i = -40;
        }
        if (i < 0 && i >= -120) {
            i = -120 - i;
        }
        if (i < -120) {
            i = 0;
        }
        return i;
    }

}
