/*
 * Displays one user's blood-pressure history as a chart with an analysis panel. The chart can show
 * any one of five reading types, chosen from a popup menu. Readings come from a Handler-driven
 * HTTP task that caches every record in the local database. When the device is offline, or the
 * server answers with an error, the readings are read back from that database instead. Each batch
 * is merged into a per-type list and drawn by NewBloodView. When a point is chosen, its callback
 * fills the panel and fetches detail for the reading. Article and advert requests fill the other
 * sections. The flag isRefresh controls whether onResume reloads all of this.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundConfig;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.MyListView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BloodInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BloodInfoDataResponse;
import com.lorrero.dascom.lib_http.response.BloodResponse;
import com.lorrero.dascom.lib_http.response.GetBloodArticleListResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.utils.AdvertRecommendUtils;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.ArticleContentActivity;
import com.lorrero.dascom.module_health.activity.SelectBloodArticleActivity;
import com.lorrero.dascom.module_health.adapter.BloodBloodArticleAdapter;
import com.lorrero.dascom.module_health.shop.activity.GoodsListActivity;
import com.lorrero.dascom.module_health.view.NewBloodManageActivity;
import com.lorrero.dascom.module_health.view.NewBloodPercentView;
import com.lorrero.dascom.module_health.view.NewBloodView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that a single onClick switches on view id for every tappable
 * view wired in initView.
 */
public class NewBloodActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as the "count" parameter of every server request. queryFromDB also parses it as the row
     * limit, so both sources return at most 24 records per page.
     */
    private static final String REQ_COUNT = "24";
    public static final int GLOBAL_TYPE_SPORT_LABEL =161;
    /**
     * Sent as the "position" parameter of every blood-data request, next to the start time.
     */
    private static final String REQ_DIRECTION = "left";

    private TextView mTvBloodTitle;
    private TextView mTvSugarTime;
    private TextView mTvBloodType;
    private FlingLayout mFlingLayout;
    private NewBloodView mNewBloodView;

    private LinearLayout mLayoutNoData;
    private RelativeLayout mRlSugarDetail;
    private TextView mTvBloodValue;
    private TextView mTvBloodFlag;
    private View line_view;
    private LinearLayout ll_about_pressure;
    private TextView mTvBloodEvaluate;
    private TextView mTvSportLabel;
    private TextView mTvSugarValue;
    private TextView mTvMbValue;
    private LinearLayout mLlMb;
    private NewBloodPercentView hpv_sugar;
    private TextView tv_high_pressure_range;
    private TextView tv_check_data;

    /**
     * Selected chart type, "0" to "4", set only by MyPopWindow. It picks which of the five lists
     * is merged and drawn, which panel layout onUpdateUI uses and which detail entry is read. It
     * starts at "0" to match the base radio button checked on the first popup.
     */
    private String mBloodType = "0";
    /**
     * Filter passed to the database query. Types "0", "1" and "2" use their own value, while types
     * "3" and "4" reuse "0".
     */
    private String timeTag = "0";
    /**
     * "1" marks a fresh load from the newest time, used on create, on a type switch and on the
     * pull gesture. "0" marks paging to older data through onLoadMore. It is sent as "future", and
     * updateUI turns it into the chart's boolean (true when "0").
     */
    private String mReqFuture = "1";
    private MyListView mListView;
    private List<GetBloodArticleListResponse.ListBean> articleList;
    private LinearLayout ll_article;

    private ImageView iv_left_article;
    private LinearLayout ll_line_data;
    private Context mContext;
    private TextView tv_more_article;
    private LinearLayout rl_title;
    private RelativeLayout rl_no_data;
    private CustomRoundImageView no_data_image;
    private RequestManager manager;
    private RoundAngleImageView advert_image;
    private TextView advert_title, advert_text;
    private LinearLayout advert_ll;
    private LinearLayout rl_blood_pressure;
    /**
     * Detail entries from getBloodInfo for the chosen reading. Entry 0 serves types 0 to 2, entry
     * 2 serves type 3 and entry 1 serves type 4; onClick uses the same mapping for the detail
     * screen.
     */
    private List<BloodInfoDataResponse> mBloodInfoDataResponses;
    private RelativeLayout rl_sugar_analyse;
    private RelativeLayout rl_bottom_btn;
    private TextView tv_data_upload;
    private TextView tv_sugar_manage;
    private TextView tv_sugar_meat;
    private LinearLayout ll_add_method_selection;
    private RelativeLayout rl_add_auto;
    private TextView tv_add_manual;
    private TextView tv_sjly;
    private TextView tv_ssy;
    private View v_space;
    private TextView tv_szy;
    private TextView tv_ycxy;
    /**
     * Last reading handed to onUpdateUI, kept so the tag editor opened from tv_control_set can
     * receive it and its device serial and user number.
     */
    private BloodResponse mCurrBloodResponse;
    private RelativeLayout rl_control;
    /**
     * 血压数据
     */
    private List<BloodResponse> mBaseList = new ArrayList<>();
    /**
     * There is one list per chart type, matched by addNewDataIntoList and updateUI. clearList
     * empties all five on every full reload, so each list only ever holds the pages loaded since
     * then.
     */
    private List<BloodResponse> mMorningList = new ArrayList<>();
    private List<BloodResponse> mBeforeSleepList = new ArrayList<>();
    private List<BloodResponse> mPulseList = new ArrayList<>();
    private List<BloodResponse> mAverageList = new ArrayList<>();
    /**
     * When 0, onResume reloads everything. onClick sets it to 1 before opening the tag editor, the
     * article list or the detail screen, so returning keeps the current chart. Upload and manual
     * add set it back to 0 so new data is fetched on return.
     */
    private int isRefresh = 0;
    //编辑操作标识1表示编辑跳转，不需要重新获取数据。
    private int screenWidth;

    /**
     * Receives the blood-data task result, whose what of 54 matches the Task id created in
     * requestBloodData. An arg1 of 200 carries the JSON text in obj; an arg1 of 500 falls back to
     * the database. Returning false lets the message reach Handler.handleMessage, which this plain
     * Handler leaves empty.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 54) {
                if (msg.arg1 == 200) {
                    try {
                        // A JSONException from malformed text stops dealBlood before its final
                        // updateUI, so the chart keeps whatever it showed before.
                        dealBlood(msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (msg.arg1 == 500) {
                    // Style 0 means queryFromDB only merges the rows and does not push the newest
                    // one into the analysis panel.
                    queryFromDB(timeTag, getStartTime(), 0);
                    // The redraw is posted 200 ms later on the same handler rather than run
                    // inline. It reads mBloodType at run time, so a type switched in between is
                    // the one drawn.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateUI(mBloodType);
                        }
                    }, 200L);
                }
            }

            return false;
        }
    });

    /**
     * Turns one server page into chart data. An empty answer only adjusts the empty-state layout.
     * Otherwise each JSON object becomes a BloodResponse and is also written to the database. The
     * first record updates the analysis panel, and the batch is merged into the list for the
     * current type. Both paths end in updateUI.
     */
    private void dealBlood(Object obj) throws JSONException {
        String bloodJson = (String) obj;
        if (bloodJson == null || "".equals(bloodJson) || "[]".equals(bloodJson)) {
            // While paging older data (mReqFuture "0"), an empty page leaves the existing chart
            // and panels untouched instead of switching to the empty-state layout.
            if (!mReqFuture.equals("0")) {
                //没有数据的时候 缺省图片布局
                if ("0".equals(mBloodType)) {
                    rl_no_data.setVisibility(View.VISIBLE);
                    rl_blood_pressure.setVisibility(View.GONE);
                    mLayoutNoData.setVisibility(View.GONE);
                    rl_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    rl_no_data.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    rl_no_data.setVisibility(View.GONE);
                    mLayoutNoData.setVisibility(View.VISIBLE);
                    ll_line_data.setVisibility(View.GONE);
                    rl_sugar_analyse.setVisibility(View.GONE);
                    line_view.setVisibility(View.GONE);
                }
            }

        } else {
            Log.d("获取血压数据", "dealBlood: " + bloodJson);
            // Both placeholders are hidden before parsing, so a page that parses into zero objects
            // still shows the chart area; updateUI below then decides from the merged list.
            mLayoutNoData.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.GONE);
            if ("0".equals(mBloodType)) {
                rl_blood_pressure.setVisibility(View.VISIBLE);
                ll_line_data.setVisibility(View.VISIBLE);
            } else {
                line_view.setVisibility(View.VISIBLE);
                ll_line_data.setVisibility(View.VISIBLE);
                rl_sugar_analyse.setVisibility(View.VISIBLE);
            }
            // The JSONArray constructor throws JSONException on text that is not an array, and the
            // handler above catches it.
            JSONArray jsonArray = new JSONArray(bloodJson);
            List<BloodResponse> strBloodData = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tempObj = jsonArray.getJSONObject(i);
                if (tempObj != null) {
                    BloodResponse bloodRes = new BloodResponse();
                    // optString yields an empty string for a missing key, so absent fields reach
                    // the UI as empty text, which onUpdateUI renders as "--".
                    bloodRes.setHighblood(tempObj.optString("highblood"));
                    bloodRes.setLowblood(tempObj.optString("lowblood"));
                    bloodRes.setPulserate(tempObj.optString("pulserate"));
                    bloodRes.setDate(tempObj.optString("recordtime"));
                    bloodRes.setPulseresult(tempObj.optString("pulseresult"));
                    bloodRes.setPulseresultcontent(tempObj.optString("pulseresultcontent"));
                    bloodRes.setBloodresultcontent(tempObj.optString("bloodresultcontent"));
                    bloodRes.setRecordtime(tempObj.optString("date"));
                    // "diffrence" and "average" are copied only when present and non-null, so
                    // otherwise the BloodResponse keeps its own default for them.
                    if (!tempObj.isNull("diffrence")) {
                        bloodRes.setDiffrence(tempObj.optString("diffrence"));
                    }
                    if (!tempObj.isNull("average")) {
                        bloodRes.setAverage(tempObj.optString("average"));
                    }
                    bloodRes.setBlooddataid(tempObj.optString("blooddataid"));
                    bloodRes.setSporttag(tempObj.optString("sporttag"));
                    bloodRes.setType(tempObj.optString("timetag"));
                    // The user id comes from the login preferences rather than the JSON.
                    // saveBloodData uses it as the first database key, so cached rows belong to
                    // the signed-in user.
                    bloodRes.setUserid(LoginInfoSp.getInstance(mContext).getUserId() + "");
                    // optInt returns 0 when "tag" is missing. onUpdateUI shows the extra label
                    // only for tag 1 or 2, so such records show none.
                    int tag = tempObj.optInt("tag");
                    bloodRes.setTag(tag);
                    bloodRes.setDevicename(tempObj.optString("devicename"));
                    strBloodData.add(bloodRes);
                    //保存数据
                    saveBloodData(bloodRes);
                }
            }
            // Element 0 becomes the reading shown in the analysis panel. The card refresh and that
            // panel update happen only when the page held at least one object.
            if (strBloodData.size() > 0) {
                CommonUtils.updateCardData(mContext);
                mOnAllCallback.onUpdateUI(strBloodData.get(0), mBloodType);
            }

            // The batch is merged into the list for mBloodType as it stands when the answer
            // arrives, which is not necessarily the type that was requested.
            addNewDataIntoList(mBloodType, strBloodData);

            // The advert row is visible only while no BLE blood-pressure device is bound, and it
            // is refreshed on every non-empty page.
            if (!HealthDeviceUtil.hasBindBleBloodDevice()) {
                advert_ll.setVisibility(View.VISIBLE);  // 没有设备 显示广告位
            } else {
                advert_ll.setVisibility(View.GONE);
            }
        }
        // Runs on both branches. After a fresh load the lists were cleared, so an empty answer
        // leaves the list empty and updateUI shows the same empty state again.
        updateUI(mBloodType);
    }

    /**
     * Copies the displayed fields of one reading into a BloodInfo entity. The user id, date,
     * record time and type are passed to insertBloodInfo separately as the keys of the stored row.
     */
    private void saveBloodData(BloodResponse bloodRes) {
        BloodInfo bloodInfo = new BloodInfo();
        bloodInfo.setBloodDate(bloodRes.getDate());
        bloodInfo.setBloodresultcontent(bloodRes.getBloodresultcontent());
        bloodInfo.setBloodType(bloodRes.getType());
        bloodInfo.setHighBlood(bloodRes.getHighblood());
        bloodInfo.setLowBlood(bloodRes.getLowblood());
        bloodInfo.setPulserate(bloodRes.getPulserate());
        bloodInfo.setPulseresultcontent(bloodRes.getPulseresultcontent());
        bloodInfo.setPulseresult(bloodRes.getPulseresult());
        bloodInfo.setRecordTime(bloodRes.getRecordtime());
        bloodInfo.setUserId(bloodRes.getUserid());
        bloodInfo.setDiffrence(bloodRes.getDiffrence());
        bloodInfo.setAverage(bloodRes.getAverage());
        bloodInfo.setSporttag(bloodRes.getSporttag());
        bloodInfo.setDevicename(bloodRes.getDevicename());
        DBManager.getInstance(mContext).insertBloodInfo(bloodRes.getUserid(), bloodRes.getDate(), bloodRes.getRecordtime(), bloodRes.getType(), bloodInfo);
    }

    /**
     * Background container and image that ThemeUtils fills from the current health background
     * configuration.
     */
    private View newBloodBackgroundView;
    private ImageView newBloodBackgroundImage;

    /**
     * Builds the page and wires the theme background, but loads no data itself. Because isRefresh
     * starts at 0, the onResume that follows creation performs the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_blood);
        mContext = this;
        newBloodBackgroundView = findViewById(R.id.new_blood_background_view);
        newBloodBackgroundImage = findViewById(R.id.new_blood_background_image);
        // Applies the stored background immediately, before any change event arrives.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, newBloodBackgroundView, newBloodBackgroundImage);
        // The observer is bound to this activity's lifecycle. Later background changes are applied
        // while the page is active, and null configurations are ignored.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, new Observer<HealthBackgroundConfig>() {
            @Override
            public void onChanged(HealthBackgroundConfig healthBackgroundConfig) {
                if (healthBackgroundConfig != null) {
                    ThemeUtils.getInstance().updateHealthBackground(healthBackgroundConfig, newBloodBackgroundView, newBloodBackgroundImage);
                }
            }
        });
        initView();
        // Resets paging to a fresh load. It equals the field's initial value, so the first
        // onResume always starts from the newest data.
        mReqFuture = "1";
    }

    /**
     * UI初始化
     */
    private void initView() {
        // The placeholder view tv_status_bar is given the exact status bar height so the title row
        // starts below the status bar, which is drawn with dark text.
        int height = StatusBarCompat.getStatusBarHeight(mContext);
        StatusBarCompat.compat(this, 0);
        StatusBarCompat.setStatusTextColor(true, this);
        TextView viewById = $(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        viewById.setLayoutParams(layoutParams);
        // A Glide RequestManager bound to this activity. The advert handler uses it, so image
        // loads follow the activity's lifecycle.
        manager = Glide.with(this);
        $(R.id.iv_back).setOnClickListener(this);

        rl_title = $(R.id.rl_title);
        mTvBloodTitle = $(R.id.tv_blood_title);
        mTvSugarTime = $(R.id.tv_sugar_time);
        $(R.id.ll_blood_type).setOnClickListener(this);
        mTvBloodType = $(R.id.tv_blood_type);

        mFlingLayout = $(R.id.flingLayout);
        // Only downward pulls are allowed. FOnScrollListener reacts to the release of such a pull.
        mFlingLayout.setCanPullUp(false);
        mFlingLayout.setOnScrollListener(new FOnScrollListener());
        mNewBloodView = $(R.id.new_blood_view);
        // The chart reports paging needs and point selection through mOnAllCallback, the same
        // callback the activity calls after each load.
        mNewBloodView.setOnCallback(mOnAllCallback);

        line_view = $(R.id.line_view);
        ll_about_pressure = $(R.id.ll_about_pressure);
        mLayoutNoData = $(R.id.ll_no_data);
        //缺省图片
        rl_no_data = $(R.id.rl_no_data); // 空数据时 显示的一页
        no_data_image = $(R.id.no_data_image);
        rl_blood_pressure = $(R.id.rl_blood_pressure);

        advert_ll = $(R.id.advert_ll);
        advert_title = $(R.id.advert_title);
        advert_text = $(R.id.advert_text);
        advert_image = $(R.id.advert_image);

        //血糖趋势分析------------------------------------
        rl_sugar_analyse = $(R.id.rl_sugar_analyse);
        mRlSugarDetail = $(R.id.rl_sugar_detail);
        mRlSugarDetail.setOnClickListener(this);
        mTvBloodValue = $(R.id.tv_blood_value);
        mTvBloodFlag = $(R.id.tv_sugar_tip);
        mTvBloodEvaluate = $(R.id.tv_sugar_level);
        mTvSportLabel = $(R.id.tv_blood_sport_label);
        $(R.id.tv_control_set).setOnClickListener(this);
        mTvSugarValue = $(R.id.tv_sugar_value);
        mLlMb = $(R.id.ll_mb);
        mTvMbValue = $(R.id.tv_mb_value);
        tv_ssy = $(R.id.tv_ssy);
        tv_szy = $(R.id.tv_szy);
        tv_ycxy = $(R.id.tv_ycxy);
        tv_high_pressure_range = $(R.id.tv_high_pressure_range);
        v_space = $(R.id.v_space);
        //底部更多操作
        rl_bottom_btn = $(R.id.rl_bottom_btn);
        tv_data_upload = $(R.id.tv_data_upload);
        tv_sugar_manage = $(R.id.tv_sugar_manage);
        tv_sugar_meat = $(R.id.tv_sugar_meat);

        tv_check_data = $(R.id.tv_check_data);
        ll_add_method_selection = $(R.id.ll_add_method_selection);
        rl_add_auto = $(R.id.rl_add_auto);
        tv_add_manual = $(R.id.tv_add_manual);

        hpv_sugar = $(R.id.hpv_sugar);
        rl_control = $(R.id.rl_control);
        tv_data_upload.setOnClickListener(this);
        tv_sugar_manage.setOnClickListener(this);
        tv_check_data.setOnClickListener(this);
        rl_add_auto.setOnClickListener(this);
        tv_add_manual.setOnClickListener(this);

        ll_article = findViewById(R.id.ll_article);
        ll_line_data = findViewById(R.id.ll_line_data);
        ll_article.setVisibility(View.GONE);
        iv_left_article = findViewById(R.id.iv_left_article);
        tv_more_article = findViewById(R.id.tv_more_article);
        tv_more_article.setOnClickListener(this);
        tv_sjly = findViewById(R.id.tv_sjly);

        // Screen width minus 15 dp, used as the reference width when advert images are scaled to
        // keep their aspect ratio.
        screenWidth = CommonUtils.getScreenWidth(Utils.getContext()) - CommonUtils.dip2px(Utils.getContext(), 15);

        mListView = findViewById(R.id.lv_article);
        // A colour of 0 is fully transparent, so tapped rows show no highlight.
        mListView.setSelector(new ColorDrawable(0));
        // The row position indexes articleList directly. This matches because the adapter shows
        // the first three items of that same list in order.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                // articleList is null until the article request succeeds, and taps are ignored
                // until then.
                if (articleList != null) {
                    String url = articleList.get(i).getUrl();
                    String aid = articleList.get(i).getAid();
                    String picurl = articleList.get(i).getPicurl();
                    String title = articleList.get(i).getTitle();
                    Intent intent = new Intent(NewBloodActivity.this, ArticleContentActivity.class);
                    intent.putExtra("nextPageUrl", url);
                    intent.putExtra("essayAid", aid);
                    intent.putExtra("shareUrl", url);
                    intent.putExtra("ShareImg", picurl);
                    intent.putExtra("ShareInfo", title);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reloads only when isRefresh is 0. It clears all five lists first so points from an earlier
     * visit are not merged twice, then requests chart data and articles again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh == 0) {
            clearList();
            loadData(getStartTime(), mBloodType, mReqFuture, timeTag);
            getBloodArticleData();
        }
    }

    /**
     * Online, it requests one page from the server, and the answer arrives on mHandler. It also
     * requests the advert, which answers on handler with what 1. Offline, it shows a notice, reads
     * the same page from the database and redraws 200 ms later. The parameters mBloodType and
     * timeTag shadow the fields of the same names, while the delayed redraw reads the field.
     */
    private void loadData(String startTime, String mBloodType, String mReqFuture, String timeTag) {
        if (NetworkUtils.isConnected()) {
            requestBloodData(startTime, REQ_DIRECTION, mBloodType, REQ_COUNT, mReqFuture);
            AdvertRecommendUtils.getInstance().advertRecommend(handler, 2);   //请求广告位
        } else {
            SimpleHUD.showInfoMessage(this, "网络不可用");
            // Style 1 makes queryFromDB also push the newest cached row into the analysis panel,
            // standing in for the first-record update dealBlood does online.
            queryFromDB(timeTag, startTime, 1);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateUI(NewBloodActivity.this.mBloodType);
                }
            }, 200L);
        }
    }

    /*
     *获取血压结论详情 ， 血压 竖线标签
     */
    public void getBloodInfoData(String blooddataid) {
        Map<String, Object> mMap = HttpReqParaCommon.getBasePhpRequest(this);
        mMap.put("id", blooddataid);
        ApiImpl api = new ApiImpl();
        api.getBloodInfo(new BaseCallBack<List<BloodInfoDataResponse>>(this) {
            @Override
            public void onSuccess(List<BloodInfoDataResponse> bloodInfoDataResponses) {
                mBloodInfoDataResponses = bloodInfoDataResponses;
                if (mBloodInfoDataResponses != null && mBloodInfoDataResponses.size() > 0) {
                    // The id is stored only on entry 0, so the detail screen always takes the id
                    // from there, whichever entry supplies tag and value.
                    mBloodInfoDataResponses.get(0).setId(blooddataid);
                    switch (mBloodType) {
                        case "0":
                        case "1":
                        case "2":
                            BloodInfoDataResponse bloodInfoDataResponse = mBloodInfoDataResponses.get(0);
                            hpv_sugar.setBloodType(1);
                            mTvSugarValue.setText(bloodInfoDataResponse.getHighbloodval() + "/" + bloodInfoDataResponse.getLowbloodval());
                            // The pulse row hides when the pulse rate is empty or "0", so a
                            // reading without pulse shows only pressure values.
                            if (TextUtils.isEmpty(bloodInfoDataResponse.getPulserate()) || "0".equals(bloodInfoDataResponse.getPulserate())) {
                                mLlMb.setVisibility(View.GONE);
                            } else {
                                mLlMb.setVisibility(View.VISIBLE);
                                mTvMbValue.setText(bloodInfoDataResponse.getPulserate());
                            }
                            mTvBloodEvaluate.setText(bloodInfoDataResponse.getStatestr());
                            tv_high_pressure_range.setText(bloodInfoDataResponse.getJgjy());
                            // States "1" to "4" map to bar heights of 25, 50, 75 and 100 with
                            // level backgrounds 1 to 4; for example, "3" gives 75 with level 3.
                            // Any other state leaves the bar and background from the previous
                            // reading.
                            switch (bloodInfoDataResponse.getState()) {
                                case "1":
                                    hpv_sugar.setBarChartData(25);
                                    mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level1);
                                    break;
                                case "2":
                                    hpv_sugar.setBarChartData(50);
                                    mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level2);
                                    break;
                                case "3":
                                    hpv_sugar.setBarChartData(75);
                                    mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level3);
                                    break;
                                case "4":
                                    hpv_sugar.setBarChartData(100);
                                    mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level4);
                                    break;
                            }
                            break;
                        case "3":
                            BloodInfoDataResponse pulseInfo = mBloodInfoDataResponses.get(2);
                            // For type 3 the percent view is switched to its mode 3 and the value
                            // shown is the averaged difference from entry 2.
                            hpv_sugar.setBloodType(3);
                            mTvSugarValue.setText(pulseInfo.getDiffrenceavg());
                            mLlMb.setVisibility(View.GONE);
                            mTvBloodEvaluate.setText(pulseInfo.getStatestr());
                            tv_high_pressure_range.setText(pulseInfo.getJgjy());
                            setPercentViewData(pulseInfo.getState());
                            break;
                        case "4":
                            BloodInfoDataResponse averageInfo = mBloodInfoDataResponses.get(1);
                            // For type 4 the view is switched to mode 2 and shows the averaged
                            // value from entry 1.
                            hpv_sugar.setBloodType(2);
                            mTvSugarValue.setText(averageInfo.getAverageavg());
                            mLlMb.setVisibility(View.GONE);
                            mTvBloodEvaluate.setText(averageInfo.getStatestr());
                            tv_high_pressure_range.setText(averageInfo.getJgjy());
                            setPercentViewData(averageInfo.getState());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        }, mMap);

    }

    /**
     * Maps a five-step state to the bar in steps of 20: "1" gives 20, "3" gives 60 and "5" gives
     * 100. The background resource for each state is fixed by the switch. An unknown or other
     * state changes nothing.
     */
    private void setPercentViewData(String state) {
        switch (state) {
            case "1":
                hpv_sugar.setBarChartData(20);
                mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level3);
                break;
            case "2":
                hpv_sugar.setBarChartData(40);
                mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level1);
                break;
            case "3":
                hpv_sugar.setBarChartData(60);
                mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level2);
                break;
            case "4":
                hpv_sugar.setBarChartData(80);
                mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level1);
                break;
            case "5":
                hpv_sugar.setBarChartData(100);
                mTvBloodEvaluate.setBackgroundResource(R.drawable.bg_blood_sugar_level3);
                break;
        }
    }

    /**
     * Requests the first page of four articles of type "1". On success it stores the list and lets
     * the response's sdrecord flag choose the bottom controls. onComplete then dismisses the
     * progress HUD and renders articleList.
     */
    public void getBloodArticleData() {
        Map<String, Object> mMap = HttpReqParaCommon.getBasePhpRequest(this);
        mMap.put("page", 0);
        mMap.put("num", 4);
        mMap.put("type", "1");
        ApiImpl api = new ApiImpl();
        api.getBloodArticleList(new BaseCallBack<GetBloodArticleListResponse>(this) {
            @Override
            public void onSuccess(GetBloodArticleListResponse response) {
                articleList = response.getList();

                String sdrecord = response.getSdrecord();
                // "0" shows the single upload/manage bar and "1" shows the automatic/manual
                // choice. A null or any other value leaves both as they were.
                if (sdrecord != null) {
                    if ("0".equals(sdrecord)) {
                        rl_bottom_btn.setVisibility(View.VISIBLE);
                        ll_add_method_selection.setVisibility(View.GONE);
                    } else if ("1".equals(sdrecord)) {
                        rl_bottom_btn.setVisibility(View.GONE);
                        ll_add_method_selection.setVisibility(View.VISIBLE);
                    }
                }
                Log.e("articleTag", "getFoodData:" + articleList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
                dealSugarArticleList();
            }
        }, mMap);
    }

    /**
     * Shows at most three articles. With four, the first three are shown and the "more" link and
     * icon appear; with two, both are shown and the link is hidden. An empty or null list hides
     * the whole section.
     */
    private void dealSugarArticleList() {
        if (articleList != null && articleList.size() > 0) {
            ll_article.setVisibility(View.VISIBLE);
            List<GetBloodArticleListResponse.ListBean> articleShowList;//显示在页面
            if (articleList.size() > 3) {
                tv_more_article.setVisibility(View.VISIBLE);
                iv_left_article.setVisibility(View.VISIBLE);
                // subList returns a view over articleList, so the click handler's indexes 0 to 2
                // refer to the same objects the adapter shows.
                articleShowList = articleList.subList(0, 3);
            } else {
                tv_more_article.setVisibility(View.GONE);
                iv_left_article.setVisibility(View.GONE);
                articleShowList = articleList;
            }
            BloodBloodArticleAdapter articleAdapter = new BloodBloodArticleAdapter(this, articleShowList);
            mListView.setAdapter(articleAdapter);
        } else {
            ll_article.setVisibility(View.GONE);
        }
    }

    /**
     * 请求血压数据
     */
    private void requestBloodData(String starttime, String direction, String type, String count, String tab) {
        HashMap<String, Object> tag = new HashMap<>();
        Hashtable<String, String> httpRequest = new Hashtable<String, String>();
        // The user id is appended to an empty string so the numeric id is sent as text, like every
        // other value in the table.
        httpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId() + "");
        httpRequest.put("starttime", starttime);
        httpRequest.put("position", direction);
        httpRequest.put("mark", type);
        httpRequest.put("count", count);
        httpRequest.put("future", tab);
        tag.put("request", httpRequest);
        Task task = new Task(54, tag);
        HttpApi send = new HttpApi(mContext, mHandler, task);
        send.start();
    }

    /**
     * Offline and error path. It hides the analysis panel, reads up to REQ_COUNT cached rows
     * filtered by the time tag and start time, and converts them back to BloodResponse. The rows
     * are merged into the list for mBloodType; the type parameter is only the database filter.
     */
    private void queryFromDB(String type, String starttime, int style) {
        rl_sugar_analyse.setVisibility(View.GONE);
        List<BloodInfo> bloodInfoList;
        int reqCount;
        try {
            // Parsing the constant "24" gives 24. The fallback of 27 applies only if the constant
            // is ever changed to non-numeric text.
            reqCount = Integer.parseInt(REQ_COUNT);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            reqCount = 27;
        }
        String userid = LoginInfoSp.getInstance(mContext).getUserId() + "";
        bloodInfoList = DBManager.getInstance(mContext).queryBloodContent(userid, type, starttime, reqCount);
        // A null result leaves every list untouched. An empty result merges nothing and also skips
        // the panel update.
        if (bloodInfoList != null) {
            List<BloodResponse> bloodList = new ArrayList<>();
            for (BloodInfo bloodInfo : bloodInfoList) {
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
                bloodResponse.setDiffrence(bloodInfo.getDiffrence());
                bloodResponse.setAverage(bloodInfo.getAverage());
                bloodResponse.setSporttag(bloodInfo.getSporttag());
                bloodResponse.setUsernum(bloodInfo.getUsernum());
                bloodResponse.setDeviceSerial(bloodInfo.getDeviceSerial());
                bloodResponse.setState(bloodInfo.getState());
                bloodResponse.setBloodPackage(bloodInfo.getBloodPackage());
                bloodResponse.setDevicename(bloodInfo.getDevicename());
                bloodList.add(bloodResponse);
            }
            addNewDataIntoList(mBloodType, bloodList);
            // Only style 1, the offline load, fills the panel from the first row. The server-error
            // path (style 0) leaves the panel as it was.
            if (style == 1 && bloodList.size() > 0) {
                mOnAllCallback.onUpdateUI(bloodList.get(0), mBloodType);
            }
        }
    }

    /**
     * Shared with NewBloodView. The chart calls onLoadMore when it needs points older than
     * startTime and onUpdateUI when a point is selected. The activity calls onUpdateUI itself with
     * the first record of each load.
     */
    private NewBloodView.OnCallback mOnAllCallback = new NewBloodView.OnCallback() {
        @Override
        public void onLoadMore(String startTime) {

            // An empty start time gives nothing to page from, so no request is made and mReqFuture
            // keeps its value.
            if (TextUtils.isEmpty(startTime)) return;
            // Switching to "0" before loading makes an empty answer leave the chart alone in
            // dealBlood and tells NewBloodView through updateUI that these are older points.
            mReqFuture = "0";
            loadData(startTime, mBloodType, mReqFuture, timeTag);
        }

        @Override
        public void onUpdateUI(BloodResponse bloodRes, String mBloodTag) {
            // The panel is shown only online because its analysis text comes from
            // getBloodInfoData. The visibility is set even when bloodRes is null.
            if (!NetworkUtils.isConnected()) {
                rl_sugar_analyse.setVisibility(View.GONE);
            } else {
                rl_sugar_analyse.setVisibility(View.VISIBLE);
            }
            if (bloodRes == null) {
                return;
            }
            String time = bloodRes.getDate();
            if (!TextUtils.isEmpty(time)) {
                try {
                    // The date is a count of seconds since the epoch, and multiplying by 1000
                    // gives milliseconds for formatting: "1000" becomes 1,000,000 ms. A
                    // non-numeric date is caught, and then neither the titles nor the detail
                    // request are updated.
                    time = DateUtil.getDateStr("yyyy/MM/dd HH:mm", Long.parseLong(time) * 1000);
                    mTvBloodTitle.setText(time);
                    mTvSugarTime.setText(time);
                    String blooddataid = bloodRes.getBlooddataid();
                    if (!TextUtils.isEmpty(blooddataid)) {
                        getBloodInfoData(blooddataid);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A device name of "--" or null hides the source line and the extra pressure
                // section. A real name is shown through the sugar_source_text format, and one
                // specific device name also reveals ll_about_pressure.
                if ("--".equals(bloodRes.getDevicename()) || bloodRes.getDevicename() == null) {
                    tv_sjly.setVisibility(View.GONE);
                    ll_about_pressure.setVisibility(View.GONE);
                } else {
                    tv_sjly.setVisibility(View.VISIBLE);
                    String string = getResources().getString(R.string.sugar_source_text);
                    tv_sjly.setText(String.format(string, bloodRes.getDevicename()));
                    if ("WSW-7".equals(bloodRes.getDevicename())) {
                        ll_about_pressure.setVisibility(View.VISIBLE);
                    } else {
                        ll_about_pressure.setVisibility(View.GONE);
                    }
                }
                String str = bloodRes.getBloodresultcontent();
                if (TextUtils.isEmpty(str)) {

                }
                // Chooses the panel layout for the current type. Types 0 to 2 show the pressure
                // pair, the time-of-day tag and the exercise label. Type 3 shows the difference
                // value and type 4 the average value, and both hide the pulse row, the control
                // link and the tag label.
                switch (mBloodType) {
                    case "0":
                    case "1":
                    case "2":
                        mTvBloodFlag.setText("血压分析");
                        tv_ssy.setVisibility(View.VISIBLE);
                        v_space.setVisibility(View.VISIBLE);
                        rl_control.setVisibility(View.VISIBLE);
                        tv_szy.setText("舒张压");
                        tv_ycxy.setText("异常血压");
                        try {
                            // Tag 1 shows the morning label "晨起" and tag 2 the before-sleep label
                            // "睡前". Any other tag, including the 0 that optInt gives for a missing
                            // key, hides the label.
                            if (bloodRes.getTag() == 1) {
                                tv_sugar_meat.setVisibility(View.VISIBLE);
                                tv_sugar_meat.setText("晨起");
                            } else if (bloodRes.getTag() == 2) {
                                tv_sugar_meat.setVisibility(View.VISIBLE);
                                tv_sugar_meat.setText("睡前");

                            } else {
                                tv_sugar_meat.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            ToastUtils.showLongToastSafe("数字解析异常" + e.getLocalizedMessage());
                        }
                        // The pair is shown only when both values are present, for example
                        // "135/85". Otherwise the panel shows "--".
                        if (!TextUtils.isEmpty(bloodRes.getHighblood()) && !TextUtils.isEmpty(bloodRes.getLowblood())) {
                            mTvBloodValue.setText(bloodRes.getHighblood() + "/" + bloodRes.getLowblood());
                        } else {
                            mTvBloodValue.setText("--");
                        }
                        String sporttag = bloodRes.getSporttag();
                        // Codes "1" and "2" show before-exercise and after-exercise labels. "0"
                        // and unknown codes hide the label but still set the no-exercise text,
                        // which onClick forwards to the tag editor as labelText.
                        if ("0".equals(sporttag)) {
                            mTvSportLabel.setVisibility(View.GONE);
                            mTvSportLabel.setText("无运动");
                        } else if ("1".equals(sporttag)) {
                            mTvSportLabel.setVisibility(View.VISIBLE);
                            mTvSportLabel.setText("运动前");
                        } else if ("2".equals(sporttag)) {
                            mTvSportLabel.setVisibility(View.VISIBLE);
                            mTvSportLabel.setText("运动后");
                        } else {
                            mTvSportLabel.setVisibility(View.GONE);
                            mTvSportLabel.setText("无运动");
                        }
                        break;
                    case "3":
                        mTvBloodFlag.setText("脉压差分析");
                        tv_ssy.setVisibility(View.GONE);
                        v_space.setVisibility(View.GONE);
                        tv_sugar_meat.setVisibility(View.GONE);
                        rl_control.setVisibility(View.GONE);
                        mLlMb.setVisibility(View.GONE);
                        tv_szy.setText("正常");
                        tv_ycxy.setText("异常");
                        if (!TextUtils.isEmpty(bloodRes.getDiffrence())) {
                            mTvBloodValue.setText(bloodRes.getDiffrence());
                        } else {
                            mTvBloodValue.setText("--");
                        }
                        break;
                    case "4":
                        mTvBloodFlag.setText("平均动脉压分析");
                        tv_ssy.setVisibility(View.GONE);
                        v_space.setVisibility(View.GONE);
                        tv_sugar_meat.setVisibility(View.GONE);
                        rl_control.setVisibility(View.GONE);
                        mLlMb.setVisibility(View.GONE);
                        tv_szy.setText("正常");
                        tv_ycxy.setText("异常");
                        if (!TextUtils.isEmpty(bloodRes.getAverage())) {
                            mTvBloodValue.setText(bloodRes.getAverage());
                        } else {
                            mTvBloodValue.setText("--");
                        }
                        break;
                }
            }
            // Stored even when the date was empty, so the tag editor can still receive the
            // reading. A null reading returns earlier and keeps the previous one.
            mCurrBloodResponse = bloodRes;
        }
    };

    /**
     * Routes a batch to the list that matches the type code. A code outside "0" to "4" matches no
     * case and the batch is dropped.
     */
    private void addNewDataIntoList(String type, List<BloodResponse> newBloodList) {
        switch (type) {
            case "0":
                addNewDataIntoList(mBaseList, newBloodList);
                break;
            case "1":
                addNewDataIntoList(mMorningList, newBloodList);
                break;
            case "2":
                addNewDataIntoList(mBeforeSleepList, newBloodList);
                break;
            case "3":
                addNewDataIntoList(mPulseList, newBloodList);
                break;
            case "4":
                addNewDataIntoList(mAverageList, newBloodList);
                break;
        }
    }


    /**
     * 把新加载的数据并入已有数据并排序
     * @param bloodList
     */
    private void addNewDataIntoList(List<BloodResponse> bloodList, List<BloodResponse> newBloodList) {
        List<BloodResponse> strBloodData = new ArrayList<>();//存放所有数据。
        strBloodData.addAll(bloodList);//添加旧数据
        strBloodData.addAll(newBloodList);//添加最新加载数据。
        bloodList.clear();
        bloodList.addAll(strBloodData);
        Collections.sort(bloodList);//排序。
    }

    /**
     * Draws the list that belongs to the type code. A code outside "0" to "4" draws nothing.
     */
    private void updateUI(String type) {
        switch (type) {
            case "0":
                updateUI(mBaseList, type);
                break;
            case "1":
                updateUI(mMorningList, type);
                break;
            case "2":
                updateUI(mBeforeSleepList, type);
                break;
            case "3":
                updateUI(mPulseList, type);
                break;
            case "4":
                updateUI(mAverageList, type);
                break;
        }
    }

    private void updateUI(List<BloodResponse> bloodList, String type) {
        // Paging loads (mReqFuture "0") are passed to the chart as true, and fresh loads as false.
        boolean future = "0".equals(mReqFuture) ? true : false;
        // A non-empty list shows the chart. The analysis panel is shown only for types other than
        // "0" and only when online. The merged list is then handed to NewBloodView.
        if (bloodList.size() > 0) { //加载完数据之后刷新UI
            //有数据时
            if ("0".equals(mBloodType)) {
                rl_no_data.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.GONE);
                rl_blood_pressure.setVisibility(View.VISIBLE);
                ll_line_data.setVisibility(View.VISIBLE);
            } else {
                rl_no_data.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.GONE);
                ll_line_data.setVisibility(View.VISIBLE);//血压折线图
                if (NetworkUtils.isConnected()) { //判断有无网络
                    rl_sugar_analyse.setVisibility(View.VISIBLE);
                }
                line_view.setVisibility(View.VISIBLE);
            }
            // The chart receives the whole merged list for the type, not just the latest page.
            mNewBloodView.updateUI(bloodList, type, future);
        } else {
            // An empty list uses the same two empty-state layouts as dealBlood. The panel text is
            // then reset to "--" with the column labels of the current type, so values from
            // another type do not remain.
            if ("0".equals(mBloodType)) {
                rl_no_data.setVisibility(View.VISIBLE);
                rl_blood_pressure.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.GONE);
                rl_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                rl_no_data.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                rl_no_data.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.VISIBLE);
                ll_line_data.setVisibility(View.GONE); //血压 折线图不是缺省图
                rl_sugar_analyse.setVisibility(View.GONE);
                line_view.setVisibility(View.GONE);
            }
            switch (mBloodType) {
                case "0":
                case "1":
                case "2":
                    mTvBloodFlag.setText("血压分析");
                    mTvBloodValue.setText("--");
                    mTvBloodEvaluate.setText("--");
                    mTvSportLabel.setText("--");
                    tv_ssy.setVisibility(View.VISIBLE);
                    v_space.setVisibility(View.VISIBLE);
                    tv_szy.setText("舒张压");
                    tv_ycxy.setText("异常血压");
                    break;
                case "3":
                    mTvBloodFlag.setText("脉压差分析");
                    mTvBloodValue.setText("--");
                    mTvBloodEvaluate.setText("--");
                    tv_ssy.setVisibility(View.GONE);
                    v_space.setVisibility(View.GONE);
                    tv_szy.setText("正常");
                    tv_ycxy.setText("异常");
                    break;
                case "4":
                    mTvBloodFlag.setText("平均动脉压分析");
                    mTvBloodValue.setText("--");
                    mTvBloodEvaluate.setText("--");
                    tv_ssy.setVisibility(View.GONE);
                    v_space.setVisibility(View.GONE);
                    tv_szy.setText("正常");
                    tv_ycxy.setText("异常");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dispatches taps by view id. Screens that should not trigger a reload on return set isRefresh
     * to 1 first, and upload and manual add set it to 0.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.ll_blood_type) {
            showTypeMenu();
        } else if (i == R.id.tv_control_set) {
            //跳转编辑页面
            isRefresh = 1;
            Intent intent = new Intent(this, NewBloodTagActivity.class);
            // The editor receives the texts currently shown in the panel together with the reading
            // object, so it opens with the same values the user sees.
            intent.putExtra("time", mTvBloodTitle.getText().toString());
            intent.putExtra("xyValue", mTvBloodValue.getText().toString());
            intent.putExtra("mbValue", mTvMbValue.getText().toString());
            intent.putExtra("response", mCurrBloodResponse);
            // Reads fields of mCurrBloodResponse, which onUpdateUI sets whenever a reading is
            // displayed.
            intent.putExtra("deviceSerial",mCurrBloodResponse.getDeviceSerial());
            intent.putExtra("userNum",mCurrBloodResponse.getUsernum());
            intent.putExtra("labelText",mTvSportLabel.getText().toString());
            // The editor's answer comes back through onActivityResult under request code 1011.
            startActivityForResult(intent, 1011);
        } else if (i == R.id.tv_more_article) {
            isRefresh = 1;
            Intent intent = new Intent(this, SelectBloodArticleActivity.class);
            intent.putExtra("title", "推荐阅读");
            startActivity(intent);
        } else if (i == R.id.rl_sugar_detail) {
            isRefresh = 1;
            // Uses the same entry mapping as getBloodInfoData: entry 0 for types 0 to 2, entry 2
            // for type 3 and entry 1 for type 4. Nothing opens until a detail response has been
            // stored.
            if (mBloodInfoDataResponses != null && mBloodInfoDataResponses.size() > 0) {
                BloodInfoDataResponse bloodInfo = null;
                switch (mBloodType) {
                    case "0":
                    case "1":
                    case "2":
                        bloodInfo = mBloodInfoDataResponses.get(0);
                        break;
                    case "3":
                        bloodInfo = mBloodInfoDataResponses.get(2);
                        break;
                    case "4":
                        bloodInfo = mBloodInfoDataResponses.get(1);
                        break;
                }
                if (bloodInfo != null) {
                    Intent intent = new Intent(this, NewBloodDefinitionActivity.class);
                    // The id comes from entry 0 because that is the only entry getBloodInfoData
                    // tags with the reading id.
                    intent.putExtra("id", mBloodInfoDataResponses.get(0).getId());
                    intent.putExtra("tag", bloodInfo.getTag());
                    intent.putExtra("val", bloodInfo.getVal());
                    startActivity(intent);
                }
            }
        } else if (i == R.id.tv_sugar_manage) {
            Intent intent = new Intent(this, NewBloodManageActivity.class);
            startActivity(intent);

        } else if (i == R.id.tv_data_upload || i == R.id.rl_add_auto) {
            // Setting 0 here makes onResume fetch fresh data when the upload or manual-entry
            // screen closes.
            isRefresh = 0;
            //数据同步
            ARouter.getInstance().build("/module_health/activity/NewBleBloodUploadActivity").navigation();
        } else if (i == R.id.tv_add_manual) {
            isRefresh = 0;
            //手动添加数据
            ARouter.getInstance().build("/module_health/activity/HandAddBodyDataActivity").withString("fromWhere", "1").navigation();

        }
    }

    /**
     * Only request 1011 with result 3022 is handled. The returned sporttag text replaces the
     * exercise label, hidden for the no-exercise text and shown otherwise. Lists are not reloaded,
     * since the editor was opened with isRefresh 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == 1011 && resultCode == 3022){
            if (Objects.equals(data.getStringExtra("sporttag"), "无运动")){
                mTvSportLabel.setVisibility(View.GONE);
                mTvSportLabel.setText(data.getStringExtra("sporttag"));
            } else {
                mTvSportLabel.setVisibility(View.VISIBLE);
                mTvSportLabel.setText(data.getStringExtra("sporttag"));
            }
        }
    }

    /**
     * mCurrSelected holds the radio id of the current type, so re-selecting the same item only
     * closes the popup. mMyPopWindow is created once and reused.
     */
    private int mCurrSelected;
    private MyPopWindow mMyPopWindow;

    /**
     * The first call creates the popup, wires the five radio buttons to it, checks the base type
     * and shows it. Later calls toggle the existing popup, shown or dismissed, and then check the
     * radio button for the current type.
     */
    private void showTypeMenu() {
        View popView = getLayoutInflater().inflate(R.layout.layout_blood_graph_popmenu, null);
        RadioButton base = (RadioButton) popView.findViewById(R.id.tv_base_blood);
        RadioButton morning = (RadioButton) popView.findViewById(R.id.tv_morning_blood);
        RadioButton beforeSleep = (RadioButton) popView.findViewById(R.id.tv_before_sleep_blood);
        RadioButton pulse = (RadioButton) popView.findViewById(R.id.tv_pulse_blood);
        RadioButton average = (RadioButton) popView.findViewById(R.id.tv_average_blood);
        if (mMyPopWindow == null) {
            mMyPopWindow = new MyPopWindow(mContext);
            mMyPopWindow.setContentView(popView);
            base.setOnClickListener(mMyPopWindow);
            morning.setOnClickListener(mMyPopWindow);
            beforeSleep.setOnClickListener(mMyPopWindow);
            pulse.setOnClickListener(mMyPopWindow);
            average.setOnClickListener(mMyPopWindow);
            mCurrSelected = R.id.tv_base_blood;
            base.setChecked(true);
            mMyPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            mMyPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // The colour 0xffffff has an alpha byte of 0, so the drawable is fully transparent. It
            // still gives the popup a background, together with focus and outside-touch dismissal.
            mMyPopWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
            mMyPopWindow.setFocusable(true);
            mMyPopWindow.setOutsideTouchable(true);
            showOfficially();
        } else {
            if (mMyPopWindow.isShowing()) {
                mMyPopWindow.dismiss();
            } else {
                showOfficially();
            }
            switch (mBloodType) {
                case "0":
                    base.setChecked(true);
                    break;
                case "1":
                    morning.setChecked(true);
                    break;
                case "2":
                    beforeSleep.setChecked(true);
                    break;
                case "3":
                    pulse.setChecked(true);
                    break;
                case "4":
                    average.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Dims the activity window to 80% opacity while the popup is visible. The dismiss listener
     * restores full opacity, whether the popup is closed by a tap outside or by a selection.
     */
    private void showOfficially() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        mMyPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Anchored below the type selector and shifted 50 pixels left.
        mMyPopWindow.showAsDropDown($(R.id.ll_blood_type), -50, 0, Gravity.BOTTOM);
    }

    /**
     * The popup is also the click listener of its radio buttons. Choosing a different type sets
     * mBloodType, timeTag and the title, clears all lists and starts a fresh load. Every click
     * dismisses the popup.
     */
    private class MyPopWindow extends PopupWindow implements View.OnClickListener {
        public MyPopWindow(Context mContext) {
            super(mContext);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (mCurrSelected != id) {
                if (id == R.id.tv_base_blood) {
                    mBloodType = "0";
                    timeTag = "0";
                    mTvBloodType.setText(getResources().getString(R.string.base_blood));
                } else if (id == R.id.tv_morning_blood) {
                    mBloodType = "1";
                    timeTag = "1";
                    mTvBloodType.setText(getResources().getString(R.string.morning_blood));
                } else if (id == R.id.tv_before_sleep_blood) {
                    mBloodType = "2";
                    timeTag = "2";
                    mTvBloodType.setText(getResources().getString(R.string.before_sleep_blood));
                } else if (id == R.id.tv_pulse_blood) {
                    mBloodType = "3";
                    // Types 3 and 4 use time tag "0", so offline they read the same cached rows as
                    // type 0.
                    timeTag = "0";
                    mTvBloodType.setText(getResources().getString(R.string.pulse_blood));
                } else if (id == R.id.tv_average_blood) {
                    mBloodType = "4";
                    timeTag = "0";
                    mTvBloodType.setText(getResources().getString(R.string.average_blood));
                }
                // All five lists are emptied, not only the new type's. Data left from a previous
                // type is dropped, and the new list starts empty before its first page merges in.
                clearList();

                // 切换血压type的时候，把请求类型置为上滚刷新1
                mReqFuture = "1";
                loadData(getStartTime(), mBloodType, mReqFuture, timeTag);
                mCurrSelected = id;
            }
            dismiss();
        }
    }


    /**
     * Returns the current time plus one hour, in whole seconds, as text. For example,
     * 1,000,000,000,500 ms gives 1,000,000,000 s and then "1000003600". The extra hour keeps
     * readings stamped slightly ahead of the device clock within the first page.
     */
    private String getStartTime() {
        //当前时间往后一小时
        return System.currentTimeMillis() / 1000 + 3600 + "";
    }

    /**
     * Removes pending messages and posted runnables from both handlers. This stops delayed
     * redraws, queued results and advert updates from touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Empties all five per-type lists. It is called before every full reload and type switch, so
     * merges start from empty.
     */
    private void clearList() {
        mBaseList.clear();
        mMorningList.clear();
        mBeforeSleepList.clear();
        mPulseList.clear();
        mAverageList.clear();
    }

    /**
     * Handles a released downward pull. When the fling layout reports state 2 with more than 200
     * pixels of movement and the chart's group index is above 0, it marks the load as fresh and
     * redraws the current list. No request is made.
     */
    protected class FOnScrollListener implements FlingLayout.OnScrollListener {
        @Override
        public void onScrollChange(FlingLayout flingLayout, int state) {
            //获取第几个条目
            int groupIndex = mNewBloodView.getGroupIndex();
            //拉动距离大于200并且groupIndex大于0
            if (state == 2 && flingLayout.getMoveY() > 200 && groupIndex > 0) {
                mReqFuture = "1";
                updateUI(mBloodType);
            }
        }

        @Override
        public void onScroll(FlingLayout flingLayout, float moveX) {

        }
    }

    /**
     * Receives the advert result as what 1 with a Bundle. The head image goes to the full-page
     * empty-state image and the tail image to the advert row. The title and text fill the row, and
     * both views open the goods list for the bundle's classify id.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = (Bundle) msg.obj;
                String title = (String) bundle.get("title");
                String detailed = (String) bundle.get("detailed");
                String headimg = (String) bundle.get("headimg");
                String tailimg = (String) bundle.get("tailimg");
                String classifyId = (String) bundle.get("classifyid");


                manager.asBitmap().load(headimg).apply(GlideUtils.option_device_recommen_image).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int bitmapW = bitmap.getWidth();
                        int bitmapH = bitmap.getHeight();
                        // The height keeps the image's aspect ratio at the reference width,
                        // computed in integers with the multiplication first. For example, a width
                        // of 1040 and a 750×300 bitmap give 1040 × 300 / 750 = 416. A result of 0
                        // skips the update and leaves the view as it was.
                        int viewH = screenWidth * bitmapH / bitmapW;

                        if (viewH > 0) {
                            ViewGroup.LayoutParams lp = no_data_image.getLayoutParams();
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = viewH;
                            no_data_image.setLayoutParams(lp);
                            no_data_image.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

                advert_title.setText(title);
                advert_text.setText(detailed);

                // Loaded the same way as the head image, but sized into the advert row instead of
                // the empty-state image.
                manager.asBitmap().load(tailimg).apply(GlideUtils.option_device_recommen_image).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int bitmapW = bitmap.getWidth();
                        int bitmapH = bitmap.getHeight();
                        int viewH = screenWidth * bitmapH / bitmapW;

                        if (viewH > 0) {
                            ViewGroup.LayoutParams lp = advert_image.getLayoutParams();
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = viewH;
                            advert_image.setLayoutParams(lp);
                            advert_image.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

                // Both listeners are replaced each time an advert arrives and capture that
                // advert's classify id. DataParseUtil converts the id to an int before it is
                // passed to GoodsListActivity.
                rl_no_data.setOnClickListener(view -> {
                    Intent go = new Intent();
                    go.setClass(NewBloodActivity.this, GoodsListActivity.class);
                    go.putExtra("classifyid", DataParseUtil.StringToInt(classifyId));
                    go.putExtra("fromWhere", "BloodSugarActivity");
                    startActivity(go);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                });


                advert_ll.setOnClickListener(view -> {
                    Intent go = new Intent();
                    go.setClass(NewBloodActivity.this, GoodsListActivity.class);
                    go.putExtra("classifyid", DataParseUtil.StringToInt(classifyId));
                    go.putExtra("fromWhere", "BloodSugarActivity");
                    startActivity(go);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                });
            }
        }
    };

    /**
     * Inclusive range test on instants. Equality with either end returns true at once; otherwise
     * the time must be strictly after the start and before the end. With a start of 10 and an end
     * of 20 (ms), 20 gives true and 21 gives false. A start later than the end is true only at the
     * two endpoints.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime.getTime() == startTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }
}
