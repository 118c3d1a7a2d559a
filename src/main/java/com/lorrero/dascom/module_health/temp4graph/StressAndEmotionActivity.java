/*
 * Shows the user's stress readings for one day, week or month, with a chart, summary statistics
 * and a state breakdown. onCreate binds the themed background, then initView binds the views, and
 * initData records the current date, wires listeners and calls getAllData. If its response flag is
 * true, getAllData opens the day tab through selectShow; otherwise it shows the no-data panel.
 * Arrow clicks, horizontal swipes and calendar picks all call setCacheTime and then the loader for
 * the current selectTimeType. Each loader stores the server's previous and next timestamps in the
 * left and right fields, updates the arrows and date label, and passes the response to updateDayUI
 * or updateWeekMonthUI, which overlay the server points on a zero-filled timeline.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_base.widget.healthdata.EmotionDayView;
import com.lorrero.dascom.lib_base.widget.healthdata.EmotionMonthView;
import com.lorrero.dascom.lib_base.widget.healthdata.EmotionRingView;
import com.lorrero.dascom.lib_base.widget.healthdata.EmotionWeekView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.EmotionRingBean;
import com.lorrero.dascom.lib_http.response.StressEmotionDayResponse;
import com.lorrero.dascom.lib_http.response.StressEmotionResponse;
import com.lorrero.dascom.lib_http.response.WatchFunctionsNoResponse;
import com.lorrero.dascom.lib_http.response.watch.MonthAndYear;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.EmotionStateAdapter;
import com.lorrero.dascom.module_health.version1.view.CalendarDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class StressAndEmotionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds this activity; used as the Context for callbacks, the inflater, the calendar dialog
     * and statistics events.
     */
    private StressAndEmotionActivity mContext;
    /**
     * Rebuilt on every load with the about, advert and watch-guide views, in an order that depends
     * on the stored device model.
     */
    private LinearLayout rl_emotion_container;

    private TextView tv_status_bar;
    private ImageView iv_emotion_back;
    private RelativeLayout rl_no_data;
    private LinearLayout rl_have_data;
    private TextView select_day;
    private TextView select_week;
    private TextView select_month;
    //日选择器
    private ImageView iv_pre_date;
    private ImageView iv_next_date;
    private TextView tv_date;
    private ImageView iv_calendar_enter;

    //压力页
    private RelativeLayout rl_select_emotion;
    private RelativeLayout rl_custom_line;
    private LinearLayout ll_emotion;
    private TextView custom_emotion_num;
    private TextView custom_emotion_state;
    /**
     * Shown in the chart area whenever the loaded period has no data points.
     */
    private TextView temp_no_data;
    private TextView emotion_select_time;
    private EmotionDayView emotion_day;
    private EmotionWeekView emotion_week;
    private EmotionMonthView emotion_month;

    //统计
    private RelativeLayout rl_statistics_day;
    private RelativeLayout rl_emotion_day;
    private TextView tv_emotion_day_avg;
    private TextView tv_emotion_day_state;
    private TextView tv_emotion_day_min;
    private TextView tv_emotion_day_line;
    private TextView tv_emotion_day_max;
    private TextView emotion_day_no_data;
    private LinearLayout ll_emotion_state;
    private TextView tv_emotion_day_desc;
    private TextView tv_emotion_day_text;
    private TextView tv_emotion_day_content;
    private ImageView iv_emotion_icon;

    private RelativeLayout rl_statistics_week_month;
    private TextView statistics_we_mon;
    private TextView tv_emotion_we_mon_avg;
    private TextView tv_emotion_we_mon_state;
    private TextView tv_emotion_we_mon_min;
    private TextView tv_emotion_we_mon_line;
    private TextView tv_emotion_we_mon_max;
    private TextView we_mon_no_data;
    private EmotionRingView emotion_ring;
    private ListView emotion_state_list;

    //关于压力
    private View emotion_about;
    //宣传广告
    private View emotion_advert;
    //发送手表引导
    private View emotion_watch;

    /**
     * Carousel declared in the layout; it receives the recon image list from getAllData and both
     * update methods.
     */
    private CarouselFragment mAdFragment;
    /**
     * One entry per hour slot, built by setDayCustomLine with server points swapped in; chart
     * callbacks index it directly, so it must be filled before the day chart reports a position.
     */
    private ArrayList<StressEmotionDayResponse.ListBean> dayBeans;
    /**
     * Per-day slots for the shown week, built by setWeekCustomLine and indexed by the week chart's
     * callbacks.
     */
    private ArrayList<StressEmotionResponse.ListBean> weekBeans;
    /**
     * Per-day slots for the shown month, built by setMonthCustomLine and indexed by the month
     * chart's callbacks.
     */
    private ArrayList<StressEmotionResponse.ListBean> monthBeans;
    /**
     * A new dialog is created in each showCalendar call; the calendar data callbacks always write
     * to the most recently created one.
     */
    private CalendarDialog calendarDialog;
    private Calendar calendar;

    //时间类型：1 日，2 周，3 月
    private int selectTimeType = 1;

    private int selectDayCount = 0;
    private int selectWeekCount = 0;
    private int selectMonthCount = 0;

    //日，周，月左右键
    private int day;
    /**
     * One-based month (Calendar.MONTH + 1), read from the clock once in initData.
     */
    private int month;
    /**
     * Timestamps in seconds of the previous and next periods, copied from the last response. 0
     * means there is no neighbour: the arrow is greyed, setCacheTime ignores it, and the loader
     * returns early, so a tap or swipe does nothing.
     */
    private int dayLeft = 0;
    private int dayRight = 0;
    private int weekLeft = 0;
    private int weekRight = 0;
    private int monthLeft = 0;
    private int monthRight = 0;

    /**
     * Set from the getAllData response and passed to CalendarDialog when it is constructed.
     */
    private String startTime = "";
    private int userId;
    /**
     * Current year at startup; the date label leaves out the year when the shown period starts in
     * this year.
     */
    private int year;

    /**
     * Reference time in milliseconds for calendar queries. selectShow resets it to now, and
     * setCacheTime moves it to whichever period is loaded. It is static, so every instance of this
     * class shares it.
     */
    public static long timeInMillis;

    /**
     * Last getAllData response; both update methods and the carousel click listener read its recon
     * list later, so they rely on getAllData having succeeded first.
     */
    private WatchFunctionsNoResponse noAllResponse;

    //手势滑动
    private float startX; // 用于记录初始按下的X坐标
    private float startY; // 用于记录初始按下的Y坐标
    /**
     * The threshold is 60 dp converted to pixels; at a density of 3 that is 180 px, so a shorter
     * horizontal drag is ignored by handleSwipe.
     */
    private float swipeThreshold = Utils.dp2Px(60); // 滑动距离阈值

    private ImageView stressEmotionBackgroundImage;
    private View stressEmotionBackgroundView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stress_and_emotion);
        mContext = this;

        stressEmotionBackgroundView = findViewById(R.id.stress_emotion_background_view);
        stressEmotionBackgroundImage = findViewById(R.id.stress_emotion_background_image);
        // Applies the stored health background at once; the observer below reapplies it whenever a
        // new non-null config is published.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, stressEmotionBackgroundView, stressEmotionBackgroundImage);
        // Observing with this activity as the lifecycle owner ties delivery to the activity's
        // lifecycle, so no manual unregistration is needed.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, stressEmotionBackgroundView, stressEmotionBackgroundImage);
            }
        });

        // initView must run first, because initData attaches listeners to the views found there
        // and the getAllData callback writes to them.
        initView();
        initData();
    }

    private void initView() {
        tv_status_bar = findViewById(R.id.tv_status_bar);
        iv_emotion_back = findViewById(R.id.iv_emotion_back);
        initStatus(tv_status_bar);
        rl_no_data = findViewById(R.id.rl_no_data);
        rl_have_data = findViewById(R.id.rl_have_data);

        select_day = findViewById(R.id.select_day);
        select_week = findViewById(R.id.select_week);
        select_month = findViewById(R.id.select_month);
        iv_pre_date = findViewById(R.id.iv_pre_date);
        iv_next_date = findViewById(R.id.iv_next_date);
        tv_date = findViewById(R.id.tv_date);
        iv_calendar_enter = findViewById(R.id.iv_calendar_enter);

        rl_custom_line = findViewById(R.id.rl_custom_line);
        ll_emotion = findViewById(R.id.ll_emotion);
        custom_emotion_num = findViewById(R.id.custom_emotion_num);
        custom_emotion_state = findViewById(R.id.custom_emotion_state);
        temp_no_data = findViewById(R.id.temp_no_data);
        emotion_select_time = findViewById(R.id.emotion_select_time);
        emotion_day = findViewById(R.id.emotion_day);
        emotion_week = findViewById(R.id.emotion_week);
        emotion_month = findViewById(R.id.emotion_month);

        rl_statistics_day = findViewById(R.id.rl_statistics_day);
        rl_emotion_day = findViewById(R.id.rl_emotion_day);
        tv_emotion_day_avg = findViewById(R.id.tv_emotion_day_avg);
        tv_emotion_day_state = findViewById(R.id.tv_emotion_day_state);
        tv_emotion_day_min = findViewById(R.id.tv_emotion_day_min);
        tv_emotion_day_line = findViewById(R.id.tv_emotion_day_line);
        tv_emotion_day_max = findViewById(R.id.tv_emotion_day_max);
        emotion_day_no_data = findViewById(R.id.emotion_day_no_data);
        ll_emotion_state = findViewById(R.id.ll_emotion_state);
        tv_emotion_day_desc = findViewById(R.id.tv_emotion_day_desc);
        tv_emotion_day_text = findViewById(R.id.tv_emotion_day_text);
        tv_emotion_day_content = findViewById(R.id.tv_emotion_day_content);
        iv_emotion_icon = findViewById(R.id.iv_emotion_icon);

        rl_statistics_week_month = findViewById(R.id.rl_statistics_week_month);
        statistics_we_mon = findViewById(R.id.statistics_we_mon);
        tv_emotion_we_mon_avg = findViewById(R.id.tv_emotion_we_mon_avg);
        tv_emotion_we_mon_state = findViewById(R.id.tv_emotion_we_mon_state);
        tv_emotion_we_mon_min = findViewById(R.id.tv_emotion_we_mon_min);
        tv_emotion_we_mon_line = findViewById(R.id.tv_emotion_we_mon_line);
        tv_emotion_we_mon_max = findViewById(R.id.tv_emotion_we_mon_max);
        we_mon_no_data = findViewById(R.id.we_mon_no_data);
        emotion_ring = findViewById(R.id.emotion_ring);
        emotion_state_list = findViewById(R.id.emotion_state_list);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so these roots get their layout params only when they are added
        // to rl_emotion_container.
        emotion_about = inflater.inflate(R.layout.layout_emotion_about, null);
        emotion_advert = inflater.inflate(R.layout.layout_emotion_advert, null);
        emotion_watch = inflater.inflate(R.layout.layout_emotion_watch, null);
        rl_select_emotion = emotion_advert.findViewById(R.id.rl_select_emotion);

        rl_emotion_container = findViewById(R.id.rl_emotion_container);

        //轮播图片相关
        int itemImgWidth = (int) Utils.getScreenWidthDp(mActivity) - 30;
        // Keeps a 345:110 width-to-height ratio, with integer division. For example, a 390 dp
        // screen gives a width of 360 and a height of 360 * 110 / 345 = 114.
        int itemImgHeight = itemImgWidth * 110 / 345;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment comes from the layout, so the cast relies on fragment_emotion_ad being
        // declared as a CarouselFragment.
        mAdFragment = (CarouselFragment) fragmentManager.findFragmentById(R.id.fragment_emotion_ad);
        mAdFragment.setFragmentManager(fragmentManager);
        mAdFragment.setCornerRadius(10);// 设置轮播图圆角
        mAdFragment.setImgMargin(0);// 设置左右轮播图图片距离
        mAdFragment.setImgHeight(itemImgHeight);// 设置轮播图高度
        mAdFragment.setOnClickListener(competeListener); // 设置轮播图点击事件

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The carousel starts hidden. commitAllowingStateLoss lets the commit go ahead even if the
        // instance state has already been saved.
        transaction.hide(mAdFragment); // 初始隐藏底部轮播广告
        transaction.commitAllowingStateLoss();
    }

    //轮播图点击事件
    private final CarouselFragment.OnCarouselClickListener competeListener = new CarouselFragment.OnCarouselClickListener() {
        @Override
        public void onCarouselClick(int item) {
            // Positions above zero are shifted down by one before indexing recon: positions 0 and
            // 1 both open entry 0, and position 3 opens entry 2.
            item = item > 0 ? --item : item;
            StatService.onEvent(mContext, "compete_ad", "竞赛广告位", 1);
            List<WatchFunctionsNoResponse.ReconBean> recon = noAllResponse.getRecon();
            // Out-of-range positions are ignored, so a carousel with more pages than recon entries
            // does not throw here.
            if (recon != null && recon.size() > item) {
                Utils.goToGoodsDetail(recon.get(item).getArg());
            }
        }
    };


    private void initData() {
        userId = LoginInfoSp.getInstance(mContext).getUserId();

        calendar = Calendar.getInstance();
        // Starts the calendar reference at the moment the screen opens; selectShow later
        // overwrites it with the current time again.
        timeInMillis = calendar.getTimeInMillis();

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get a calendar month.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The request is asynchronous; the listener setup below runs before its response arrives.
        getAllData();

        // The next arrow starts greyed because today is the latest period; the loaders replace the
        // icon once the server reports a right neighbour.
        iv_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_virtual, null));
        tv_date.setText(DateUtil.getDateStr("MM月dd日", System.currentTimeMillis()));

        iv_emotion_back.setOnClickListener(this);
        select_day.setOnClickListener(this);
        select_week.setOnClickListener(this);
        select_month.setOnClickListener(this);
        iv_pre_date.setOnClickListener(this);
        iv_next_date.setOnClickListener(this);
        iv_calendar_enter.setOnClickListener(this);

        // The charts report a slot index when the user slides or taps; the lambda looks that slot
        // up in the matching list and shows its figures in the statistics header.
        emotion_day.setDaySlidingAction((at) -> setDayStatisticsData(dayBeans.get(at)));
        emotion_day.setDayClickAction((at) -> setDayStatisticsData(dayBeans.get(at)));
        emotion_week.setWeekSlidingAction((at -> setWeekMonthStatisticsData(weekBeans.get(at))));
        emotion_week.setWeekClickAction((at -> setWeekMonthStatisticsData(weekBeans.get(at))));
        emotion_month.setMonthSlidingAction((at -> setWeekMonthStatisticsData(monthBeans.get(at))));
        emotion_month.setMonthClickAction((at -> setWeekMonthStatisticsData(monthBeans.get(at))));

        // A DOWN records the start point, and UP or CANCEL measures the displacement and passes it
        // to handleSwipe. Returning true on DOWN is what makes the later events of the gesture
        // reach this listener.
        rl_custom_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录初始按下的位置
                        startX = event.getX();
                        startY = event.getY();
                        return true; // 事件已处理，不再传递给子视图

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 计算滑动距离和方向
                        float deltaX = event.getX() - startX;
                        float deltaY = event.getY() - startY;
                        handleSwipe(deltaX, deltaY);
                        return true; // 事件已处理，不再传递给子视图
                }
                return true; // 默认事件已处理
            }
        });
    }

    /**
     * Treats a gesture as a swipe only when it is more horizontal than vertical and longer than
     * swipeThreshold. For example, dx = -250 and dy = 40 with a 180 px threshold count as a left
     * swipe, which loads the right (newer) neighbour just like the next arrow. A right swipe loads
     * the left neighbour.
     */
    private void handleSwipe(float deltaX, float deltaY) {
        // 判断是否为左右滑动
        if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > swipeThreshold) {
            // 左右滑动
            if (deltaX < 0) {
                // 向左滑动
                // 执行向左滑动的逻辑（例如切换到下一项）
                if (selectTimeType == 1) {
                    // setCacheTime runs before the request so the calendar reference already
                    // points at the new period; with a 0 neighbour both calls do nothing.
                    setCacheTime(dayRight);
                    getDayStressEmotion(dayRight);
                } else if (selectTimeType == 2) {
                    setCacheTime(weekRight);
                    getWeekStressEmotion(weekRight);
                } else if (selectTimeType == 3) {
                    setCacheTime(monthRight);
                    getMonthStressEmotion(monthRight);
                }
            } else if (deltaX > 0) {
                // 向右滑动
                // 执行向右滑动的逻辑（例如切换到上一项）
                if (selectTimeType == 1) {
                    setCacheTime(dayLeft);
                    getDayStressEmotion(dayLeft);
                } else if (selectTimeType == 2) {
                    setCacheTime(weekLeft);
                    getWeekStressEmotion(weekLeft);
                } else if (selectTimeType == 3) {
                    setCacheTime(monthLeft);
                    getMonthStressEmotion(monthLeft);
                }
            }
        }
    }

    /**
     * Picks the chart to test by visibility, in this order: day, then week, otherwise month.
     * Touches inside the visible chart or the line container take the same default dispatch as the
     * final return.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //自定义line获取
        Rect dayBounds = new Rect();
        Rect weekBounds = new Rect();
        Rect monthBounds = new Rect();
        Rect customBounds = new Rect();
        // Global visible rectangles are compared with the event's coordinates, which at activity
        // level are relative to the window.
        emotion_day.getGlobalVisibleRect(dayBounds);
        emotion_week.getGlobalVisibleRect(weekBounds);
        emotion_month.getGlobalVisibleRect(monthBounds);
        rl_custom_line.getGlobalVisibleRect(customBounds);

        if (emotion_day.getVisibility() == View.VISIBLE) {
            if (dayBounds.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            } else if (customBounds.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
        } else if (emotion_week.getVisibility() == View.VISIBLE) {
            if (weekBounds.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            } else if (customBounds.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
        } else {
            if (monthBounds.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            } else if (customBounds.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
        }
        // Touches outside the chart and the line area reach the default dispatch here.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_emotion_back) {
            finish();
        } else if (i == R.id.select_day) {
            // Repeated fast taps are filtered out, so a double tap does not start two loads of the
            // same tab.
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                selectShow(1);
            }

        } else if (i == R.id.select_week) {
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                selectShow(2);
            }

        } else if (i == R.id.select_month) {
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                selectShow(3);
            }

        } else if (i == R.id.iv_pre_date) {
            // The previous arrow loads the left neighbour for the active period type; when that
            // value is 0, nothing changes.
            if (selectTimeType == 1) {
                setCacheTime(dayLeft);
                getDayStressEmotion(dayLeft);
            } else if (selectTimeType == 2) {
                setCacheTime(weekLeft);
                getWeekStressEmotion(weekLeft);
            } else if (selectTimeType == 3) {
                setCacheTime(monthLeft);
                getMonthStressEmotion(monthLeft);
            }
        } else if (i == R.id.iv_next_date) {
            if (selectTimeType == 1) {
                setCacheTime(dayRight);
                getDayStressEmotion(dayRight);
            } else if (selectTimeType == 2) {
                setCacheTime(weekRight);
                getWeekStressEmotion(weekRight);
            } else if (selectTimeType == 3) {
                setCacheTime(monthRight);
                getMonthStressEmotion(monthRight);
            }
        } else if (i == R.id.iv_calendar_enter) {
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                // Day and week both request month-level calendar flags (type "1"), while month
                // requests year-level flags (type "2"). showCalendar runs first so that the
                // callback finds the new dialog.
                switch (selectTimeType) {
                    case 1:
                        showCalendar(selectTimeType);
                        getCalendarMonthData(timeInMillis);
                        break;
                    case 2:
                        showCalendar(selectTimeType);
                        getCalendarMonthData(timeInMillis);
                        break;
                    case 3:
                        showCalendar(selectTimeType);
                        getCalendarYearData(timeInMillis);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * 获取基础数据，数据权限
     */
    private void getAllData() {
        // Fetches the user's data availability along with startTime and the recon advert list; the
        // trailing 3 is passed to the API as given.
        new ApiImpl().watchFunctionsNoData(new BaseCallBack<WatchFunctionsNoResponse>(mContext) {
            @Override
            public void onSuccess(WatchFunctionsNoResponse response) {
                // Stored before the null check, so a null response also replaces the previous
                // value.
                noAllResponse = response;

                if (response != null) {
                    startTime = response.getStartTime();
                    // A false flag shows the no-data panel; a true flag shows the data panel and
                    // loads today's day view.
                    if (!response.getFlag()) {
                        rl_no_data.setVisibility(View.VISIBLE);
                        rl_have_data.setVisibility(View.GONE);
                        //判断手表型号
                        rl_emotion_container.removeAllViews();

                        // For this one device model the panel shows the about and watch-guide
                        // views; any other model gets about and the advert instead.
                        if ("WSW-7".equals(SharedUtils.getDeviceModel(mContext))) {
                            rl_emotion_container.addView(emotion_about);
                            rl_emotion_container.addView(emotion_watch);
                        } else {
                            rl_emotion_container.addView(emotion_about);
                            rl_emotion_container.addView(emotion_advert);
                            List<WatchFunctionsNoResponse.ReconBean> recon = response.getRecon();
                            if (recon != null && !recon.isEmpty()) {
                                Object[] objAry;
                                objAry = new Object[recon.size()];
                                int j = 0;
                                for (int i = 0; i < recon.size(); i++) {
                                    // j advances in step with i, so each image lands at the same
                                    // index as its recon entry.
                                    objAry[j++] = recon.get(i).getImg();
                                }
                                mAdFragment.updateDatas(objAry, R.drawable.selector_indicator);
                            } else {
                                // Without recon entries, the advert view is taken out again so no
                                // empty carousel area remains.
                                rl_emotion_container.removeView(emotion_advert);
                            }
                        }

                    } else {
                        rl_no_data.setVisibility(View.GONE);
                        rl_have_data.setVisibility(View.VISIBLE);
                        selectShow(1);
                    }

                }
            }
        }, userId, 3);
    }

    /**
     * 视图切换
     */
    private void selectShow(int type) {
        // Resets all three tabs, charts and statistics panels before enabling the chosen one, so
        // only one tab is highlighted and one chart visible. A type outside 1 to 3 leaves
        // everything hidden.
        select_day.setBackground(null);
        select_week.setBackground(null);
        select_month.setBackground(null);
        select_day.setTextColor(getResources().getColor(R.color.color_888888, null));
        select_week.setTextColor(getResources().getColor(R.color.color_888888, null));
        select_month.setTextColor(getResources().getColor(R.color.color_888888, null));
        emotion_day.setVisibility(View.GONE);
        emotion_week.setVisibility(View.GONE);
        emotion_month.setVisibility(View.GONE);
        rl_statistics_day.setVisibility(View.GONE);
        rl_statistics_week_month.setVisibility(View.GONE);

        // Switching tabs always goes back to the current period, so the calendar reference is
        // reset to now.
        timeInMillis = System.currentTimeMillis();

        if (type == 1) {
            selectTimeType = 1;
            select_day.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.glass_tab_selected, null));
            select_day.setTextColor(getResources().getColor(R.color.color_333333, null));
            emotion_day.setVisibility(View.VISIBLE);
            rl_statistics_day.setVisibility(View.VISIBLE);
            // The loaders take seconds since the epoch, so the millisecond clock value is divided
            // by 1000.
            getDayStressEmotion((int) (System.currentTimeMillis() / 1000));
        } else if (type == 2) {
            selectTimeType = 2;
            select_week.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.glass_tab_selected, null));
            select_week.setTextColor(getResources().getColor(R.color.color_333333, null));
            emotion_week.setVisibility(View.VISIBLE);
            rl_statistics_week_month.setVisibility(View.VISIBLE);
            statistics_we_mon.setText(getResources().getString(R.string.emotion_statistics_week));
            getWeekStressEmotion((int) (System.currentTimeMillis() / 1000));
        } else if (type == 3) {
            selectTimeType = 3;
            select_month.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.glass_tab_selected, null));
            select_month.setTextColor(getResources().getColor(R.color.color_333333, null));
            emotion_month.setVisibility(View.VISIBLE);
            rl_statistics_week_month.setVisibility(View.VISIBLE);
            statistics_we_mon.setText(getResources().getString(R.string.emotion_statistics_month));
            getMonthStressEmotion((int) (System.currentTimeMillis() / 1000));
        }
    }

    /**
     * 获取日数据
     *
     * @param selectTime 选定时间
     */
    private void getDayStressEmotion(int selectTime) {
        // 0 is the value a response uses for "no neighbour", so non-positive times return before
        // any request is made.
        if (selectTime <= 0) return;

        new ApiImpl().stressEmotionDayDetails(new BaseCallBack<StressEmotionDayResponse>(mContext) {
            @Override
            public void onSuccess(StressEmotionDayResponse dayResponse) {
                dayLeft = dayResponse.getLeft();
                dayRight = dayResponse.getRight();

                // The arrow icons show whether a neighbour exists: the virtual icon when the value
                // is 0, the real icon otherwise.
                if (dayLeft == 0) {
                    iv_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_virtual, null));
                } else {
                    iv_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_real, null));
                }
                if (dayRight == 0) {
                    iv_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_virtual, null));
                } else {
                    iv_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_real, null));
                }

                // The selected day is formatted as yyyy-MM-dd and split on '-'; when its year
                // differs from the current year, the label includes the year (yyyy年MM月dd日),
                // otherwise it shows only MM月dd日.
                String nowDateStr = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000);
                String[] split = nowDateStr.split("-");
                if (year != DataParseUtil.StringToInt(split[0])) {
                    tv_date.setText(DateUtil.getDateStr("yyyy年MM月dd日", (long) selectTime * 1000));
                } else {
                    tv_date.setText(DateUtil.getDateStr("MM月dd日", (long) selectTime * 1000));
                }

                updateDayUI(selectTime, dayResponse);
            }
        }, userId, selectTime);
    }

    private void getWeekStressEmotion(int selectTime) {
        if (selectTime <= 0) return;

        new ApiImpl().stressEmotionWeekDetails(new BaseCallBack<StressEmotionResponse>(mContext) {
            @Override
            public void onSuccess(StressEmotionResponse weekResponse) {
                weekLeft = weekResponse.getLeft();
                weekRight = weekResponse.getRight();

                if (weekLeft == 0) {
                    iv_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_virtual, null));
                } else {
                    iv_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_real, null));
                }
                if (weekRight == 0) {
                    iv_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_virtual, null));
                } else {
                    iv_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_real, null));
                }

                String nowDateStr = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000);
                String[] nowDateSplit = nowDateStr.split("-");
                // Calendar month numbers are zero-based, so one is subtracted. The week dates come
                // back as yyyy年MM月dd日 strings, which the split on 年 divides into a year and an
                // MM月dd日 part.
                List<String> wds = DateUtil.getWeekDates(DataParseUtil.StringToInt(nowDateSplit[0]), DataParseUtil.StringToInt(nowDateSplit[1]) - 1, DataParseUtil.StringToInt(nowDateSplit[2]));
                String[] wds0Split = wds.get(0).split("年");
                String[] wdsLastSplit = wds.get(wds.size() - 1).split("年");
                // The label runs from the first to the last day of the week; the year is added to
                // the first day only, and only when the first day's year differs from the current
                // year.
                if (year != DataParseUtil.StringToInt(wds0Split[0])) {
                    tv_date.setText(wds.get(0) + "-" + wdsLastSplit[1]);
                } else {
                    tv_date.setText(wds0Split[1] + "-" + wdsLastSplit[1]);
                }

                updateWeekMonthUI(selectTime, weekResponse);
            }
        }, userId, selectTime);
    }

    private void getMonthStressEmotion(int selectTime) {
        if (selectTime <= 0) return;

        new ApiImpl().stressEmotionMonthDetails(new BaseCallBack<StressEmotionResponse>(mContext) {
            @Override
            public void onSuccess(StressEmotionResponse monthResponse) {
                monthLeft = monthResponse.getLeft();
                monthRight = monthResponse.getRight();

                if (monthLeft == 0) {
                    iv_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_virtual, null));
                } else {
                    iv_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_real, null));
                }
                if (monthRight == 0) {
                    iv_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_virtual, null));
                } else {
                    iv_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_real, null));
                }

                String nowDateStr = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000);
                String[] nowDateSplit = nowDateStr.split("-");
                // The month label uses yyyy年MM月 outside the current year and MM月 within it.
                if (year != DataParseUtil.StringToInt(nowDateSplit[0])) {
                    tv_date.setText(DateUtil.getDateStr("yyyy年MM月", (long) selectTime * 1000));
                } else {
                    tv_date.setText(DateUtil.getDateStr("MM月", (long) selectTime * 1000));
                }

                updateWeekMonthUI(selectTime, monthResponse);
            }
        }, userId, selectTime);
    }

    /**
     * Refreshes the day chart, statistics header and container panel. It is called only from the
     * day loader's success callback, after the arrows and label are set.
     */
    private void updateDayUI(int selectTime, StressEmotionDayResponse dayResponse) {
        List<StressEmotionDayResponse.ListBean> list = dayResponse.getList();
        if (list != null && !list.isEmpty()) {
            temp_no_data.setVisibility(View.GONE);
            ll_emotion.setVisibility(View.VISIBLE);
            emotion_select_time.setVisibility(View.VISIBLE);
            tv_emotion_day_state.setVisibility(View.VISIBLE);
            tv_emotion_day_max.setVisibility(View.VISIBLE);
            tv_emotion_day_min.setVisibility(View.VISIBLE);
            ll_emotion_state.setVisibility(View.VISIBLE);
            tv_emotion_day_content.setVisibility(View.VISIBLE);
            iv_emotion_icon.setVisibility(View.VISIBLE);
            emotion_day_no_data.setVisibility(View.GONE);

            tv_emotion_day_line.setText("-");
            // The last point in the list is shown as the initial selection in the header and time
            // label.
            StressEmotionDayResponse.ListBean listBean = list.get(list.size() - 1);
            emotion_select_time.setText(listBean.getHourShow());
            setDayStatisticsData(listBean);

            String stateDesc = dayResponse.getState();
            tv_emotion_day_state.setText(stateDesc);
            setEmotionState(stateDesc, tv_emotion_day_state);

            // avg is unboxed in the band checks below, which pick the summary card colour.
            Integer avg = dayResponse.getAvg();//平均压力值
            StressEmotionDayResponse.EmotionBean emotion = dayResponse.getEmotion();
            tv_emotion_day_avg.setText(String.valueOf(avg));

            tv_emotion_day_line.setVisibility(View.VISIBLE);
            tv_emotion_day_max.setVisibility(View.VISIBLE);
            if (dayResponse.getMax() != null && !"".equals(dayResponse.getMax())) {
                tv_emotion_day_max.setText(String.valueOf(dayResponse.getMax()));
            }
            if (dayResponse.getMin() != null && !"".equals(dayResponse.getMin())) {
                tv_emotion_day_min.setText(String.valueOf(dayResponse.getMin()));
            }

            if (emotion != null) {
                tv_emotion_day_desc.setText(emotion.getStatus());
                tv_emotion_day_text.setText(emotion.getDescription());
                tv_emotion_day_content.setText(emotion.getText());
                GlideUtils.displayNormal(mContext, iv_emotion_icon, emotion.getImage());
            }

            //更新数据与视图相关
            if (avg >= 80) {
                tv_emotion_day_desc.setTextColor(getResources().getColor(R.color.color_8c9cdc, null));
                rl_emotion_day.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_eaeeff_10, null));
            } else if (avg >= 70) {
                tv_emotion_day_desc.setTextColor(getResources().getColor(R.color.color_91cbe9, null));
                rl_emotion_day.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_e9f7ff_10, null));
            } else if (avg >= 60) {
                tv_emotion_day_desc.setTextColor(getResources().getColor(R.color.color_96be2c, null));
                rl_emotion_day.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_e8ffe0_10, null));
            } else if (avg >= 30) {
                tv_emotion_day_desc.setTextColor(getResources().getColor(R.color.color_e4af05, null));
                rl_emotion_day.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_fff8dd_10, null));
            } else {
                tv_emotion_day_desc.setTextColor(getResources().getColor(R.color.color_e6a10f, null));
                rl_emotion_day.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_fff0d1_10, null));
            }

        } else {
            // INVISIBLE, rather than GONE, keeps the header's space so the layout does not shift
            // when a day has no data.
            ll_emotion.setVisibility(View.INVISIBLE);
            emotion_select_time.setVisibility(View.INVISIBLE);
            tv_emotion_day_state.setVisibility(View.GONE);
            tv_emotion_day_max.setVisibility(View.GONE);
            tv_emotion_day_min.setVisibility(View.GONE);
            ll_emotion_state.setVisibility(View.GONE);
            tv_emotion_day_content.setVisibility(View.GONE);
            iv_emotion_icon.setVisibility(View.GONE);
            emotion_day_no_data.setVisibility(View.VISIBLE);
            temp_no_data.setVisibility(View.VISIBLE);

            tv_emotion_day_line.setText(getResources().getString(R.string.default_text));
            tv_emotion_day_avg.setText(getResources().getString(R.string.default_text));
        }

        //关于压力，宣传，广告
        rl_emotion_container.removeAllViews();
        if (!"WSW-7".equals(SharedUtils.getDeviceModel(mContext))) {
            //显示宣传广告
            rl_emotion_container.addView(emotion_advert);
            rl_emotion_container.addView(emotion_about);

            //判断广告位是否显示
            List<WatchFunctionsNoResponse.ReconBean> recon = noAllResponse.getRecon();
            if (recon == null || recon.isEmpty()) {
                rl_emotion_container.removeView(emotion_advert);
            } else {
                Object[] objAry = new Object[recon.size()];
                for (int i = 0; i < recon.size(); i++) {
                    objAry[i] = recon.get(i).getImg();
                }
                mAdFragment.updateDatas(objAry, R.drawable.selector_indicator);
            }
        } else {
            rl_emotion_container.addView(emotion_about);
        }

        // Builds the full-day slot list and overlays server points by equal recordTime. For
        // example, a point stamped at 09:00 replaces slot 9, and slots without a match keep the
        // value 0 and empty labels. If two points share a recordTime, the later one wins.
        dayBeans = setDayCustomLine(selectTime);

        // 遍历 dayBeans
        for (int i = 0; i < dayBeans.size(); i++) {
            StressEmotionDayResponse.ListBean dayBean = dayBeans.get(i);

            // 遍历 list 中的所有数据
            for (int j = 0; list != null && j < list.size(); j++) {
                StressEmotionDayResponse.ListBean listBean = list.get(j);

                // 如果 recordTime 相同，则替换
                if (dayBean.getRecordTime().equals(listBean.getRecordTime())) {
                    dayBeans.set(i, listBean);
                }
            }
        }
        // The chart always gets one entry per slot, whether or not the day has data.
        emotion_day.setCurrentCount(dayBeans);
    }

    private void setDayStatisticsData(StressEmotionDayResponse.ListBean listBean) {
        // A single reading shows as its plain value and state text; the week and month header
        // shows a min-max range instead.
        custom_emotion_num.setText(String.valueOf(listBean.getValue()));
        custom_emotion_state.setText(listBean.getState());
        emotion_select_time.setText(listBean.getHourShow());
    }

    /**
     * Shared by the week and month loaders; selectTimeType decides at the end whether the week or
     * the month chart gets the slot list.
     */
    private void updateWeekMonthUI(int selectTime, StressEmotionResponse weekMonthResponse) {
        List<StressEmotionResponse.ListBean> list = weekMonthResponse.getList();
        if (list != null && !list.isEmpty()) {
            ll_emotion.setVisibility(View.VISIBLE);
            emotion_select_time.setVisibility(View.VISIBLE);
            tv_emotion_we_mon_state.setVisibility(View.VISIBLE);
            tv_emotion_we_mon_max.setVisibility(View.VISIBLE);
            tv_emotion_we_mon_min.setVisibility(View.VISIBLE);
            emotion_ring.setVisibility(View.VISIBLE);
            emotion_state_list.setVisibility(View.VISIBLE);
            we_mon_no_data.setVisibility(View.GONE);
            temp_no_data.setVisibility(View.GONE);

            tv_emotion_we_mon_line.setText("-");
            StressEmotionResponse.ListBean listBean = list.get(list.size() - 1);
            // recordTime is in seconds, so it is multiplied by 1000 before formatting as MM-dd.
            String nowDateStr = DateUtil.getDateStr("MM-dd", (long) listBean.getRecordTime() * 1000);
            emotion_select_time.setText(nowDateStr);
            setWeekMonthStatisticsData(listBean);

            tv_emotion_we_mon_avg.setText(String.valueOf(weekMonthResponse.getAvg()));
            if (weekMonthResponse.getMax() != null && !"".equals(weekMonthResponse.getMax())) {
                tv_emotion_we_mon_max.setText(String.valueOf(weekMonthResponse.getMax()));
            }
            if (weekMonthResponse.getMin() != null && !"".equals(weekMonthResponse.getMin())) {
                tv_emotion_we_mon_min.setText(String.valueOf(weekMonthResponse.getMin()));
            }

            //更新圆环
            ArrayList<Integer> proportions = new ArrayList<>();
            StressEmotionResponse.ProportionBean proportion = weekMonthResponse.getProportion();
            if (proportion != null) {
                double high = proportion.getHigh();
                double medium = proportion.getMedium();
                double normal = proportion.getNormal();
                double relaxed = proportion.getRelaxed();
                double total = proportion.getTotal();

                double pHigh = (high / total) * 100;
                int pHighInt = (int) Math.round(pHigh);
                proportions.add(pHighInt);

                double pMedium = (medium / total) * 100;
                int pMediumInt = (int) Math.round(pMedium);
                proportions.add(pMediumInt);

                double pNormal = (normal / total) * 100;
                int pNormalInt = (int) Math.round(pNormal);
                proportions.add(pNormalInt);

                double pRelaxed = (relaxed / total) * 100;
                int pRelaxedInt = (int) Math.round(pRelaxed);
                proportions.add(pRelaxedInt);

                emotion_ring.setCurrentCount(proportions);

                ArrayList<EmotionRingBean> erbs = new ArrayList<>();
                // Each list row carries a state index from 1 to 4, the count truncated to int, and
                // the same rounded percentage the ring uses.
                erbs.add(new EmotionRingBean(1, (int) high, pHighInt));
                erbs.add(new EmotionRingBean(2, (int) medium, pMediumInt));
                erbs.add(new EmotionRingBean(3, (int) normal, pNormalInt));
                erbs.add(new EmotionRingBean(4, (int) relaxed, pRelaxedInt));
                EmotionStateAdapter emotionStateAdapter = new EmotionStateAdapter(mContext, erbs);
                emotion_state_list.setAdapter(emotionStateAdapter);
            }

            // The state text is shown as received and coloured by setEmotionState; unknown strings
            // keep the previous colour.
            String stateDesc = weekMonthResponse.getState();
            tv_emotion_we_mon_state.setText(stateDesc);
            setEmotionState(stateDesc, tv_emotion_we_mon_state);

            //关于压力
            rl_emotion_container.removeAllViews();
            rl_emotion_container.addView(emotion_about);

        } else {
            ll_emotion.setVisibility(View.INVISIBLE);
            emotion_select_time.setVisibility(View.INVISIBLE);
            tv_emotion_we_mon_state.setVisibility(View.GONE);
            tv_emotion_we_mon_max.setVisibility(View.GONE);
            tv_emotion_we_mon_min.setVisibility(View.GONE);
            emotion_ring.setVisibility(View.GONE);
            emotion_state_list.setVisibility(View.GONE);
            we_mon_no_data.setVisibility(View.VISIBLE);
            temp_no_data.setVisibility(View.VISIBLE);

            tv_emotion_we_mon_line.setText(getResources().getString(R.string.default_text));
            tv_emotion_we_mon_avg.setText(getResources().getString(R.string.default_text));
        }

        //关于压力，宣传，广告
        rl_emotion_container.removeAllViews();
        if (!"WSW-7".equals(SharedUtils.getDeviceModel(mContext))) {
            //显示宣传广告
            rl_emotion_container.addView(emotion_advert);
            rl_emotion_container.addView(emotion_about);

            //判断广告位是否显示
            List<WatchFunctionsNoResponse.ReconBean> recon = noAllResponse.getRecon();
            if (recon == null || recon.isEmpty()) {
                rl_emotion_container.removeView(emotion_advert);
            } else {
                Object[] objAry = new Object[recon.size()];
                for (int i = 0; i < recon.size(); i++) {
                    objAry[i] = recon.get(i).getImg();
                }
                mAdFragment.updateDatas(objAry, R.drawable.selector_indicator);
            }
        } else {
            rl_emotion_container.addView(emotion_about);
        }

        // The slot list is rebuilt only for the active type, so the other chart's list keeps the
        // data from its last load.
        if (selectTimeType == 2) {
            weekBeans = setWeekCustomLine(selectTime);

            // 遍历 weekBeans
            for (int i = 0; i < weekBeans.size(); i++) {
                StressEmotionResponse.ListBean weekBean = weekBeans.get(i);

                // 遍历 list 中的所有数据
                for (int j = 0; list != null && j < list.size(); j++) {
                    StressEmotionResponse.ListBean listBean = list.get(j);

                    // 如果 recordTime 相同，则替换
                    if (weekBean.getRecordTime().equals(listBean.getRecordTime())) {
                        weekBeans.set(i, listBean);
                    }
                }
            }
            emotion_week.setCurrentCount(weekBeans);
        } else if (selectTimeType == 3) {
            monthBeans = setMonthCustomLine(selectTime);

            // 遍历 monthBeans
            for (int i = 0; i < monthBeans.size(); i++) {
                StressEmotionResponse.ListBean monthBean = monthBeans.get(i);

                // 遍历 list 中的所有数据
                for (int j = 0; list != null && j < list.size(); j++) {
                    StressEmotionResponse.ListBean listBean = list.get(j);

                    // 如果 recordTime 相同，则替换
                    if (monthBean.getRecordTime().equals(listBean.getRecordTime())) {
                        monthBeans.set(i, listBean);
                    }
                }
            }
            emotion_month.setCurrentCount(monthBeans);
        }
    }


    /**
     * Maps the four state labels (high, medium, normal, relaxed) to a text colour and a
     * background. Any other string leaves the view's previous styling unchanged.
     */
    private void setEmotionState(String stateDesc, TextView textView) {
        if ("偏高".equals(stateDesc)) {
            textView.setTextColor(getResources().getColor(R.color.color_e76459, null));
            textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_state_e76459_1, null));
        } else if ("中等".equals(stateDesc)) {
            textView.setTextColor(getResources().getColor(R.color.color_f5c86e, null));
            textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_state_f5c86e_1, null));
        } else if ("正常".equals(stateDesc)) {
            textView.setTextColor(getResources().getColor(R.color.color_5a93eb, null));
            textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_state_5a93eb_1, null));
        } else if ("放松".equals(stateDesc)) {
            textView.setTextColor(getResources().getColor(R.color.color_69d2fa, null));
            textView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_emotion_state_69d2fa_1, null));
        }
    }

    private void setWeekMonthStatisticsData(StressEmotionResponse.ListBean listBean) {
        // Shows the slot's range as "min-max"; for example, min 20 and max 45 display as "20-45".
        custom_emotion_num.setText(listBean.getMin() + "-" + listBean.getMax());
        custom_emotion_state.setText(listBean.getState());
        String nowDateStr = DateUtil.getDateStr("MM-dd", (long) listBean.getRecordTime() * 1000);
        emotion_select_time.setText(nowDateStr);
    }

    /**
     * 构建当天时间线
     * 每小时一个点
     */
    private ArrayList<StressEmotionDayResponse.ListBean> setDayCustomLine(int NowDayInt) {
        String dateStr = DateUtil.getDateStr("yyyy-MM-dd", (long) NowDayInt * 1000);
        ArrayList<StressEmotionDayResponse.ListBean> bms = new ArrayList<>();

        Integer value = 0;
        for (int i = 0; i <= 24; i++) {
            if (i < 10) {
                long millis = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", dateStr + " 0" + i + ":00");
                bms.add(new StressEmotionDayResponse.ListBean(((int) (millis / 1000)), value, "", ""));
            } else {
                long millis = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", dateStr + " " + i + ":00");
                bms.add(new StressEmotionDayResponse.ListBean(((int) (millis / 1000)), value, "", ""));
            }
        }
        return bms;
    }

    /**
     * 构建当周时间线
     * 每天一个点
     */
    private ArrayList<StressEmotionResponse.ListBean> setWeekCustomLine(int NowDayInt) {
        String dateStr = DateUtil.getDateStr("yyyy-MM-dd", (long) NowDayInt * 1000);
        String[] split = dateStr.split("-");
        ArrayList<StressEmotionResponse.ListBean> bms = new ArrayList<>();

        Integer value = 0;
        List<String> wds = DateUtil.getWeekDates(DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]) - 1, DataParseUtil.StringToInt(split[2]));
        for (int i = 0; i < wds.size(); i++) {
            long millis = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", wds.get(i));
            bms.add(new StressEmotionResponse.ListBean(((int) (millis / 1000)), value, value, ""));
        }
        return bms;
    }

    /**
     * 构建当月时间线
     * 每天一个点
     */
    private ArrayList<StressEmotionResponse.ListBean> setMonthCustomLine(int NowDayInt) {
        String dateStr = DateUtil.getDateStr("yyyy-MM-dd", (long) NowDayInt * 1000);
        String[] split = dateStr.split("-");
        ArrayList<StressEmotionResponse.ListBean> bms = new ArrayList<>();

        Integer value = 0;
        // The month argument is zero-based, so one is subtracted from the parsed month.
        List<String> wds = DateUtil.getMonthDates(DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]) - 1);
        for (int i = 0; i < wds.size(); i++) {
            long millis = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", split[0] + "年" + wds.get(i));
            bms.add(new StressEmotionResponse.ListBean(((int) (millis / 1000)), value, value, ""));
        }
        return bms;
    }

    private void setCacheTime(int selectTime) {
        // Non-positive values are ignored, so the reference time stays on the current period when
        // a missing neighbour is requested.
        if (selectTime > 0) {
            timeInMillis = (long) selectTime * 1000;
        }
    }

    /**
     * 获取日历月数据
     *
     * @param selectTimeStamp 当前时间戳
     */
    public void getCalendarMonthData(Long selectTimeStamp) {
        Map<String, Object> map = HttpReqParaCommon.getJavaRequest(mContext);
        Api api = new ApiImpl();
        map.put("stressEmotionType", "1");
        map.put("day", selectTimeStamp / 1000);
        api.stressEmotionMonthAndYear(new BaseCallBack<MonthAndYear>(mContext) {
            @Override
            public void onSuccess(MonthAndYear monthAndYear) {
                //更新日历显示
                calendarDialog.updateFlagData(monthAndYear.getList(), monthAndYear.getLeft(), monthAndYear.getRight());
            }
        }, map);
    }

    /**
     * 获取日历年数据
     *
     * @param selectTimeStamp 当前时间戳
     */
    public void getCalendarYearData(Long selectTimeStamp) {
        Map<String, Object> map = HttpReqParaCommon.getJavaRequest(mContext);
        Api api = new ApiImpl();
        map.put("stressEmotionType", "2");
        map.put("day", selectTimeStamp / 1000);
        api.stressEmotionMonthAndYear(new BaseCallBack<MonthAndYear>(mContext) {
            @Override
            public void onSuccess(MonthAndYear monthAndYear) {
                //更新日历显示
                calendarDialog.updateFlagData(monthAndYear.getList(), monthAndYear.getLeft(), monthAndYear.getRight());
            }
        }, map);
    }

    /**
     * 显示底部弹出层
     */
    private void showCalendar(int selectTimeType) {
        calendarDialog = new CalendarDialog(mContext, String.valueOf(selectTimeType), null, mContext, startTime);

        Window window = calendarDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); //dialog显示在底部居中
        window.setWindowAnimations(R.style.AnimBottom); //添加动画
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        calendarDialog.show();//显示对话框
        // The picked timestamp is formatted as yyyyMMdd and parsed back, which moves it to
        // midnight of that day; for example, 15:30 becomes 00:00 of the same date.
        calendarDialog.selectTime(timeStamp -> {
            long calendarDate = DateUtil.parseDateStr2Millis("yyyyMMdd", DateUtil.getDateStr("yyyyMMdd", timeStamp));
            analysisData(calendarDate);
        });
    }

    /**
     * Converts the picked milliseconds to seconds, moves the calendar reference, and loads the
     * picked period with the loader for the active tab.
     */
    public void analysisData(long calendarDate) {
        int selectTime = (int) (calendarDate / 1000);
        setCacheTime(selectTime);
        if (selectTimeType == 1) {
            getDayStressEmotion(selectTime);
        } else if (selectTimeType == 2) {
            getWeekStressEmotion(selectTime);
        } else if (selectTimeType == 3) {
            getMonthStressEmotion(selectTime);
        }
    }
}
