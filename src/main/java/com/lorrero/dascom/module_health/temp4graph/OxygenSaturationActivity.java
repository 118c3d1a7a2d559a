/*
 * Shows a watch user's blood-oxygen history as day, week or month line charts with min/max/average
 * figures, plus a help block and an ad carousel. On create, the activity first asks the server
 * whether any data exists; if none, it shows a no-data layout, otherwise it opens the day tab.
 * Each tab, arrow, swipe or calendar pick calls one of three detail requests with a timestamp in
 * seconds. Each response stores the neighbouring periods' timestamps for the arrows and then runs
 * updateAllUI, which merges the points into fixed chart slots. The static timeInMillis and
 * selectTimeType are shared by every path and decide which period and which request the next
 * navigation uses.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.view.CustomImageSpan;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_base.widget.healthdata.OxygenDayView;
import com.lorrero.dascom.lib_base.widget.healthdata.OxygenMonthView;
import com.lorrero.dascom.lib_base.widget.healthdata.OxygenWeekView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.OxygenWatchResponse;
import com.lorrero.dascom.lib_http.response.WatchFunctionsNoResponse;
import com.lorrero.dascom.lib_http.response.watch.MonthAndYear;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.version1.view.CalendarDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 手表血氧饱和度页面
 */
public class OxygenSaturationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Anchor date in milliseconds for the calendar dialog. It is set to now on create and on every
     * tab switch, and is moved by setCacheTime whenever navigation picks a positive target.
     */
    public static long timeInMillis;
    private RelativeLayout rl_no_data;
    private RelativeLayout rl_analyse;
    private OxygenSaturationActivity mContext;
    private ImageView iv_oxygen_back;
    private LinearLayout rl_have_data;
    private TextView select_day;
    private TextView select_week;
    private TextView select_month;
    private RelativeLayout rl_custom_oxygen_line;
    private TextView custom_oxygen_num;
    private OxygenDayView oxygen_day;
    private OxygenWeekView oxygen_week;
    private OxygenMonthView oxygen_month;
    /**
     * Timestamps in seconds of the previous (Left) and next (Right) period, copied from the last
     * response of the matching request. A value of 0 means there is no such period: the arrow is
     * drawn greyed out, and the detail request ignores it because it rejects values of 0 or less.
     */
    private Integer dayLeft = 0;
    private Integer dayRight = 0;
    private Integer weekLeft = 0;
    private Integer weekRight = 0;
    private Integer monthLeft = 0;
    private Integer monthRight = 0;
    private TextView tv_statistics_title;
    private TextView oxygen_low_num;
    private TextView oxygen_high_num;
    private TextView oxygen_average_num;
    private TextView temp_no_data;
    /**
     * Chart slots for the period currently shown. setSelectData indexes them by the position the
     * chart reports, so they must have been filled by updateAllUI before a chart click or slide
     * arrives.
     */
    private ArrayList<OxygenWatchResponse.ListBean> dayBeans;
    private ArrayList<OxygenWatchResponse.ListBean> weekBeans;
    private ArrayList<OxygenWatchResponse.ListBean> monthBeans;
    private LinearLayout ll_oxygen;
    private TextView oxygen_select_time;
    private ImageView oxygen_pre_date;
    private ImageView oxygen_next_date;
    private TextView oxygen_date;
    private CalendarDialog calendarDialog;
    private int year;
    private float startX;
    private float startY;
    /**
     * Minimum horizontal travel, converted from 60 dp to pixels, before handleSwipe treats a
     * gesture on the chart area as a page change.
     */
    private final float swipeThreshold = Utils.dp2Px(60.0F);  //滑动的距离
    /**
     * Result of the existence check. updateAllUI and the ad click listener read its ad list, and
     * on the initial path it is set before any detail request is made.
     */
    private WatchFunctionsNoResponse noAllResponse;
    private CarouselFragment mAdFragment;
    private LinearLayout rl_oxygen_container;
    private int userId;
    private String startTime;
    private ImageView oxygen_calendar_enter;
    private View oxygen_about;
    private View oxygen_advert;
    /**
     * Current dimension: 1 = day, 2 = week, 3 = month. Every navigation branch and every UI update
     * switches on it.
     */
    private int selectTimeType = 1;
    private TextView tv_oxygen_about;
    private View oxygen_watch;
    private View oxygenBackgroundView;
    private ImageView oxygenBackgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oxygen_saturation);
        mContext = this;
        
        // The background must be set up before initView, and initView before initData. initData
        // registers listeners on views that initView looks up, and starts the request whose
        // callback fills those views.
        initHealthBg();
        initView();
        initData();
    }

    /**
     * 初始化健康底图配置
     */
    private void initHealthBg() {
        oxygenBackgroundView = findViewById(R.id.oxygen_background_view);
        oxygenBackgroundImage = findViewById(R.id.oxygen_background_image);
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, oxygenBackgroundView, oxygenBackgroundImage);
        // LiveData observation is tied to this activity's lifecycle. A config change made while
        // the page is open repaints the background without a reload, and null configs are ignored.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, oxygenBackgroundView, oxygenBackgroundImage);
            }
        });
    }

    private void initView() {
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        iv_oxygen_back = findViewById(R.id.iv_oxygen_back);
        initStatus(tv_status_bar);

        rl_no_data = findViewById(R.id.rl_no_data);
        rl_have_data = findViewById(R.id.rl_have_data);
        rl_analyse = findViewById(R.id.rl_analyse);
        select_day = findViewById(R.id.select_day);
        select_week = findViewById(R.id.select_week);
        select_month = findViewById(R.id.select_month);
        oxygen_pre_date = findViewById(R.id.oxygen_pre_date);
        oxygen_next_date = findViewById(R.id.oxygen_next_date);
        oxygen_date = findViewById(R.id.oxygen_date);
        oxygen_calendar_enter = findViewById(R.id.oxygen_calendar_enter);
        rl_custom_oxygen_line = findViewById(R.id.rl_custom_oxygen_line);
        custom_oxygen_num = findViewById(R.id.custom_oxygen_num);
        temp_no_data = findViewById(R.id.temp_no_data);
        ll_oxygen = findViewById(R.id.ll_oxygen);
        oxygen_select_time = findViewById(R.id.oxygen_select_time);
        oxygen_day = findViewById(R.id.oxygen_day);
        oxygen_week = findViewById(R.id.oxygen_week);
        oxygen_month = findViewById(R.id.oxygen_month);
        tv_statistics_title = findViewById(R.id.tv_statistics_title);
        oxygen_low_num = findViewById(R.id.oxygen_low_num);
        oxygen_high_num = findViewById(R.id.oxygen_high_num);
        oxygen_average_num = findViewById(R.id.oxygen_average_num);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        oxygen_about = inflater.inflate(R.layout.layout_oxygen_about, null);
        oxygen_advert = inflater.inflate(R.layout.layout_emotion_advert, null);
        oxygen_watch = inflater.inflate(R.layout.layout_oxygen_watch, null);
        tv_oxygen_about = oxygen_watch.findViewById(R.id.tv_oxygen_about);
        rl_oxygen_container = findViewById(R.id.rl_oxygen_container);
        //广告位，高宽比110/345
        int adHeight = (int) (Utils.getScreenWidthDp(mActivity) - 30) * 110 / 345;

        FragmentManager fragmentManager = getSupportFragmentManager();
        mAdFragment = (CarouselFragment) fragmentManager.findFragmentById(R.id.fragment_emotion_ad);
        mAdFragment.setFragmentManager(fragmentManager);
        mAdFragment.setCornerRadius(10.0F);
        mAdFragment.setImgMargin(0);
        mAdFragment.setImgHeight(adHeight);
        mAdFragment.setOnClickListener(competeListener);
        
        // The carousel starts hidden. Later code only feeds it images through updateDatas and adds
        // or removes the inflated advert view from the container.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(mAdFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initData() {
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        Calendar calendar = Calendar.getInstance();
        // Seeds both the shared anchor time and the "current year" that the date labels compare
        // against, to decide whether to print the year.
        timeInMillis = calendar.getTimeInMillis();
        year = calendar.get(Calendar.YEAR);
        // Starts the asynchronous existence check. The chart and statistics only appear once its
        // callback picks the no-data or have-data layout.
        isExistYearData();
        select_day.setOnClickListener(this);
        select_week.setOnClickListener(this);
        select_month.setOnClickListener(this);
        iv_oxygen_back.setOnClickListener(this);
        oxygen_pre_date.setOnClickListener(this);
        oxygen_next_date.setOnClickListener(this);
        oxygen_calendar_enter.setOnClickListener(this);
        //组合文本和图标
        String text = getResources().getString(R.string.watch_oxygen_content);
        SpannableString spannableString = new SpannableString(text);
        // 创建 ImageSpan
        CustomImageSpan imageSpan = new CustomImageSpan(mContext, R.drawable.icon_watch_oxygen_refresh);
        // 计算图标在文本中的插入位置
        int startIndex = text.indexOf("刷新");
        // 用 ImageSpan 替换"刷新"所在位置的文本
        spannableString.setSpan(imageSpan, startIndex, startIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置到 TextView
        tv_oxygen_about.setText(spannableString);

        // The listener returns true for every action, so this view keeps receiving the gesture
        // through ACTION_UP or ACTION_CANCEL. The start point saved on DOWN is then compared with
        // the end point to measure the swipe.
        rl_custom_oxygen_line.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录按下的位置
                    startX = event.getX();
                    startY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 处理滑动完成的情况
                    float endX = event.getX();
                    float endY = event.getY();
                    handleSwipe(endX - startX, endY - startY);
                    break;
            }

            // 返回 true 表示事件已经处理完毕
            return true;
        });

        // Each chart reports a tapped or slid-to point index back into setSelectData, which reads
        // that index from the matching dayBeans, weekBeans or monthBeans list.
        oxygen_day.setDayClickAction(this::setSelectData);
        oxygen_day.setDaySlidingAction(this::setSelectData);

        oxygen_week.setWeekClickAction(this::setSelectData);
        oxygen_week.setWeekSlidingAction(this::setSelectData);

        oxygen_month.setMonthClickAction(this::setSelectData);
        oxygen_month.setMonthSlidingAction(this::setSelectData);
    }

    /**
     * Asks the server whether the user has any oxygen records, passing the user id and the fixed
     * argument 6. It also stores startTime for the calendar dialog and the response for the ad
     * list.
     */
    private void isExistYearData() {
        Api api = new ApiImpl();
        api.watchFunctionsNoData(new BaseCallBack<WatchFunctionsNoResponse>(this) {
            @Override
            public void onSuccess(WatchFunctionsNoResponse watchFunctionsNoResponse) {
                noAllResponse = watchFunctionsNoResponse;
                startTime = watchFunctionsNoResponse.getStartTime();
                // A false flag means no records: only the no-data layout stays visible, and no
                // detail request is made on this path.
                if (!watchFunctionsNoResponse.getFlag()) {
                    rl_no_data.setVisibility(View.VISIBLE);
                    rl_have_data.setVisibility(View.GONE);
                    rl_analyse.setVisibility(View.GONE);
                    //清空容器，再根据设备型号添加说明和手表提示，或说明和广告
                    rl_oxygen_container.removeAllViews();
                    // The container is filled according to the stored device model. For "WSW-7" it
                    // gets the help view and the watch tip. For any other model it gets the help
                    // view and the ad block, and the ad block is dropped again when the server
                    // sent no ad entries.
                    if ("WSW-7".equals(SharedUtils.getDeviceModel(mContext))){
                        rl_oxygen_container.addView(oxygen_about);
                        rl_oxygen_container.addView(oxygen_watch);
                    }else{
                        rl_oxygen_container.addView(oxygen_about);
                        rl_oxygen_container.addView(oxygen_advert);
                        List<WatchFunctionsNoResponse.ReconBean> recon = watchFunctionsNoResponse.getRecon();
                        if (recon != null && !recon.isEmpty()) {
                            // The carousel receives one image value per ad entry, in server order,
                            // which keeps carousel positions aligned with the recon indices used
                            // by the click listener.
                            Object[] arrays = new Object[recon.size()];
                            for (int i = 0; i < recon.size(); i++) {
                                arrays[i] = recon.get(i).getImg();
                            }
                            mAdFragment.updateDatas(arrays, R.drawable.selector_indicator);
                        } else {
                            rl_oxygen_container.removeView(oxygen_advert);
                        }
                    }
                } else {
                    rl_no_data.setVisibility(View.GONE);
                    rl_have_data.setVisibility(View.VISIBLE);
                    rl_analyse.setVisibility(View.VISIBLE);
                    // With data present, the day tab is opened, which also triggers the first
                    // detail request for the current time.
                    selectOxygenShow(1);
                }

            }
        }, userId, 6);

    }

    /**
     * Resets all three tabs and charts to unselected and hidden, then highlights and shows only
     * the requested one. A type outside 1..3 therefore leaves everything hidden and sends no
     * request.
     */
    private void selectOxygenShow(int type) {
        select_day.setBackground(null);
        select_week.setBackground(null);
        select_month.setBackground(null);
        select_day.setTextColor(getResources().getColor(R.color.color_888888, null));
        select_week.setTextColor(getResources().getColor(R.color.color_888888, null));
        select_month.setTextColor(getResources().getColor(R.color.color_888888, null));
        oxygen_day.setVisibility(View.GONE);
        oxygen_week.setVisibility(View.GONE);
        oxygen_month.setVisibility(View.GONE);
        // A tab switch always restarts at the present: the anchor goes back to now, and the
        // request below uses the current time in seconds.
        timeInMillis = System.currentTimeMillis();
        //判断类型然后请求接口，传递当前时间
        if (type == 1) {
            selectTimeType = 1;
            select_day.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.glass_tab_selected, null));
            select_day.setTextColor(getResources().getColor(R.color.color_333333, null));
            oxygen_day.setVisibility(View.VISIBLE);
            tv_statistics_title.setText(getResources().getString(R.string.oxygen_day_statistics));
            // Detail requests take seconds as an int, so the millisecond clock is divided by 1000
            // before the cast.
            int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
            getOxygenDayDetails(currentTimeMillis);
        } else if (type == 2) {
            selectTimeType = 2;
            select_week.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.glass_tab_selected, null));
            select_week.setTextColor(getResources().getColor(R.color.color_333333, null));
            oxygen_week.setVisibility(View.VISIBLE);
            tv_statistics_title.setText(getResources().getString(R.string.oxygen_week_statistics));
            int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
            getOxygenWeekDetails(currentTimeMillis);
        } else if (type == 3) {
            selectTimeType = 3;
            select_month.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.glass_tab_selected, null));
            select_month.setTextColor(getResources().getColor(R.color.color_333333, null));
            oxygen_month.setVisibility(View.VISIBLE);
            tv_statistics_title.setText(getResources().getString(R.string.oxygen_month_statistics));
            int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
            getOxygenMonthDetails(currentTimeMillis);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_oxygen_back) {
            finish();
        } else if (view.getId() == R.id.select_day) {
            // Tab taps go through the shared fast-click check, so rapid repeated taps do not fire
            // overlapping requests. The arrows below are not guarded this way.
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                selectOxygenShow(1);
            }
        } else if (view.getId() == R.id.select_week) {
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                selectOxygenShow(2);
            }
        } else if (view.getId() == R.id.select_month) {
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                selectOxygenShow(3);
            }
        } else if (view.getId() == R.id.oxygen_pre_date) {//上一个
            // The previous arrow uses the Left timestamp from the last response of the current
            // dimension. When that is 0, setCacheTime keeps the old anchor and the detail request
            // returns at once, so a greyed arrow does nothing.
            if (selectTimeType == 1) {
                //day
                setCacheTime(dayLeft);
                getOxygenDayDetails(dayLeft);
            } else if (selectTimeType == 2) {
                //week
                setCacheTime(weekLeft);
                getOxygenWeekDetails(weekLeft);
            } else if (selectTimeType == 3) {
                //month
                setCacheTime(monthLeft);
                getOxygenMonthDetails(monthLeft);
            }
        } else if (view.getId() == R.id.oxygen_next_date) {//下一个
            // The next arrow uses the Right timestamp in the same way as the previous arrow, with
            // the same no-op when it is 0.
            if (selectTimeType == 1) {
                //day
                setCacheTime(dayRight);
                getOxygenDayDetails(dayRight);
            } else if (selectTimeType == 2) {
                //week
                setCacheTime(weekRight);
                getOxygenWeekDetails(weekRight);
            } else if (selectTimeType == 3) {
                //month
                setCacheTime(monthRight);
                getOxygenMonthDetails(monthRight);
            }
        } else if (view.getId() == R.id.oxygen_calendar_enter) {//日历
            // The dialog is created before the flag request, because the flag callback writes into
            // calendarDialog. Day and week views ask for month-level flags, while the month view
            // asks for year-level flags, all around the current anchor time.
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) {
                if (selectTimeType == 1) {
                    //day时间年月判断
                    showCalendar(selectTimeType);
                    getCalendarMonthData(timeInMillis);
                } else if (selectTimeType == 2) {
                    showCalendar(selectTimeType);
                    getCalendarMonthData(timeInMillis);

                } else if (selectTimeType == 3) {
                    showCalendar(selectTimeType);
                    getCalendarYearData(timeInMillis);
                }
            }

        }
    }

    /**
     * 处理左右滑动，获取上一个或后一个
     */
    private void handleSwipe(float deltaX, float deltaY) {
        // A swipe counts as horizontal when its horizontal distance exceeds its vertical distance.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            // 横向滑动距离大于竖向滑动距离
            if (Math.abs(deltaX) > swipeThreshold) {
                // 判断滑动方向
                if (deltaX < 0) {
                    // 向左滑动
                    if (selectTimeType == 1) {
                        //day下一个
                        setCacheTime(dayRight);
                        // A leftward swipe (negative deltaX) moves to the next period, using the
                        // same Right timestamps as the next arrow. For example, deltaX = -150 with
                        // deltaY = 40 pages forward when the threshold is below 150 px.
                        getOxygenDayDetails(dayRight);
                    } else if (selectTimeType == 2) {
                        //week下一个
                        setCacheTime(weekRight);
                        getOxygenWeekDetails(weekRight);
                    } else if (selectTimeType == 3) {
                        //month下一个
                        setCacheTime(monthRight);
                        getOxygenMonthDetails(monthRight);
                    }
                } else if (deltaX > 0) {
                    // 向右滑动
                    if (selectTimeType == 1) {
                        //day上一个
                        setCacheTime(dayLeft);
                        // A rightward swipe moves to the previous period using the Left
                        // timestamps, which mirrors the previous arrow.
                        getOxygenDayDetails(dayLeft);
                    } else if (selectTimeType == 2) {
                        //week上一个
                        setCacheTime(weekLeft);
                        getOxygenWeekDetails(weekLeft);
                    } else if (selectTimeType == 3) {
                        //month上一个
                        setCacheTime(monthLeft);
                        getOxygenMonthDetails(monthLeft);
                    }
                }
            }
        }
    }

    /**
     * 按当前显示的折线图区域判断触摸位置，所有情况均交给父类分发
     *
     * @param ev 触摸事件
     * @return 父类的分发结果
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Collects the on-screen rectangles of the three charts and of the swipe area, then tests
        // the touch point against the chart that is visible. When neither the day nor the week
        // chart is visible, the month chart's rectangle is used.
        Rect oxygen_day_rect = new Rect();
        Rect oxygen_week_rect = new Rect();
        Rect oxygen_month_rect = new Rect();
        Rect rl_custom_oxygen_line_rect = new Rect();
        // 获取各视图的可见区域
        oxygen_day.getGlobalVisibleRect(oxygen_day_rect);
        oxygen_week.getGlobalVisibleRect(oxygen_week_rect);
        oxygen_month.getGlobalVisibleRect(oxygen_month_rect);
        rl_custom_oxygen_line.getGlobalVisibleRect(rl_custom_oxygen_line_rect);
        if (oxygen_day.getVisibility() == View.VISIBLE) {
            if (oxygen_day_rect.contains((int) ev.getX(), (int) ev.getY())) {
                // 点击事件在区域内，进行处理
                return super.dispatchTouchEvent(ev);
            } else if (rl_custom_oxygen_line_rect.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
        } else if (oxygen_week.getVisibility() == View.VISIBLE) {
            if (oxygen_week_rect.contains((int) ev.getX(), (int) ev.getY())) {
                // 点击事件在区域内，进行处理
                return super.dispatchTouchEvent(ev);
            } else if (rl_custom_oxygen_line_rect.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
        } else {
            if (oxygen_month_rect.contains((int) ev.getX(), (int) ev.getY())) {
                // 点击事件在区域内，进行处理
                return super.dispatchTouchEvent(ev);
            } else if (rl_custom_oxygen_line_rect.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
        }
        // Touches outside every tested rectangle also reach the parent dispatch, so the result is
        // the same for any touch position.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Requests calendar flags at month granularity (oxygenType "1") for the given millisecond
     * time, sent as seconds in "day". The response's list and Left/Right values are passed to the
     * dialog that showCalendar created most recently.
     */
    public void getCalendarMonthData(Long time) {
        Map<String, Object> paraMets = HttpReqParaCommon.getJavaRequest(mContext);
        Api api = new ApiImpl();
        paraMets.put("oxygenType", "1");
        paraMets.put("day", time / 1000);
        api.oxygenWatchCalendar(new BaseCallBack<MonthAndYear>(mContext) {
            @Override
            public void onSuccess(MonthAndYear monthAndYear) {
                calendarDialog.updateFlagData(monthAndYear.getList(),
                        monthAndYear.getLeft(), monthAndYear.getRight());
            }
        }, paraMets);
    }

    /**
     * Same as the month variant but with oxygenType "2", which the month view uses to get
     * year-level flags.
     */
    public void getCalendarYearData(Long time) {
        Map<String, Object> paraMets = HttpReqParaCommon.getJavaRequest(mContext);
        Api api = new ApiImpl();
        paraMets.put("oxygenType", "2");
        paraMets.put("day", time / 1000);
        api.oxygenWatchCalendar(new BaseCallBack<MonthAndYear>(mContext) {
            @Override
            public void onSuccess(MonthAndYear monthAndYear) {
                calendarDialog.updateFlagData(monthAndYear.getList(),
                        monthAndYear.getLeft(), monthAndYear.getRight());
            }
        }, paraMets);
    }

    private void showCalendar(int type) {
        // A new dialog is built on every open with the view type as a string and the first-record
        // time from the existence check. This replaces the field that the flag callbacks write
        // into.
        calendarDialog = new CalendarDialog(mContext, String.valueOf(type), null, mContext, startTime);
        // 获取 Window 对象
        Window window = calendarDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 设置 Dialog 底部居中
        window.setWindowAnimations(R.style.AnimBottom);
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        calendarDialog.show();
        // The picked time is formatted to a yyyyMMdd string and parsed back, which drops the time
        // of day. The result is the local midnight of the chosen date, in milliseconds.
        calendarDialog.selectTime(aLong -> {
            String time = DateUtil.getDateStr("yyyyMMdd", aLong);
            long selectDay = DateUtil.parseDateStr2Millis("yyyyMMdd", time);
            analysisData(selectDay);
        });
    }

    /**
     * 按日历选中的日期刷新数据
     *
     * @param timeInMillis 13位数
     *                     时间戳
     */
    public void analysisData(long timeInMillis) {

        // Converts the millisecond pick to int seconds, makes it the new anchor, and reloads the
        // dimension that opened the calendar.
        int currentTimeMillis = (int) (timeInMillis / 1000);
        setCacheTime(currentTimeMillis);
        //判断以哪种维度进入的日历，使用哪种api请求接口刷新ui
        if (selectTimeType == 1) {
            //day
            getOxygenDayDetails(currentTimeMillis);
        } else if (selectTimeType == 2) {
            //week
            getOxygenWeekDetails(currentTimeMillis);
        } else if (selectTimeType == 3) {
            //month
            getOxygenMonthDetails(currentTimeMillis);
        }
    }

    /**
     * 缓存最新选择日期
     */
    private void setCacheTime(int date) {
        //如果选中时间戳有效
        if (date > 0) {
            // Converts seconds back to milliseconds in long arithmetic. For example, 1700000000
            // becomes 1700000000000, which would overflow an int multiply. Non-positive inputs
            // leave the anchor unchanged.
            timeInMillis = date * 1000L;
        }
    }

    /**
     * 日请求接口
     */
    private void getOxygenDayDetails(int selectTime) {
        // A value of 0 or less is the "no neighbour" marker from the arrow fields, so no request
        // is sent.
        if (selectTime <= 0) {
            return;
        }
        Api api = new ApiImpl();
        api.oxygenWatchDayDetails(new BaseCallBack<OxygenWatchResponse>(mContext) {
            @Override
            public void onSuccess(OxygenWatchResponse response) {
                // The Left/Right neighbours from this day response drive the arrow icons, a greyed
                // icon for 0 and an active icon otherwise, and they are stored for the next arrow
                // tap or swipe.
                dayLeft = response.getLeft();
                dayRight = response.getRight();
                if (dayLeft == 0) {
                    oxygen_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_virtual, null));
                } else {
                    oxygen_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_real, null));
                }
                if (dayRight == 0) {
                    oxygen_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_virtual, null));
                } else {
                    oxygen_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_real, null));
                }
                // The selected day is formatted to yyyy-MM-dd so its year can be compared with the
                // current year. The label includes the year only when the two differ.
                String time = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000L);
                String[] split = time.split("-");
                if (year != DataParseUtil.StringToInt(split[0])) {
                    oxygen_date.setText(DateUtil.getDateStr("yyyy年MM月dd日", (long) selectTime * 1000L));
                } else {
                    oxygen_date.setText(DateUtil.getDateStr("MM月dd日", (long) selectTime * 1000L));
                }

                // Chart, statistics and container refresh run only after the date label and arrows
                // are updated, and they all use the same selectTime.
                updateAllUI(selectTime, response);
            }
        }, userId, selectTime);
    }

    /**
     * 周请求接口
     */
    private void getOxygenWeekDetails(int selectTime) {
        if (selectTime <= 0) {
            return;
        }
        Api api = new ApiImpl();
        api.oxygenWatchWeekDetails(new BaseCallBack<OxygenWatchResponse>(mContext) {
            @Override
            public void onSuccess(OxygenWatchResponse response) {
                // Week neighbours follow the same 0 / non-zero rule as the day request.
                weekLeft = response.getLeft();
                weekRight = response.getRight();
                if (weekLeft == 0) {
                    oxygen_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_virtual, null));
                } else {
                    oxygen_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_real, null));
                }
                if (weekRight == 0) {
                    oxygen_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_virtual, null));
                } else {
                    oxygen_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_real, null));
                }
                String time = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000L);
                String[] split = time.split("-");
                // The month is passed zero-based (text month minus 1). The returned week dates are
                // strings in the "yyyy年MM月dd日" form that setWeekCustomLine parses.
                List<String> weekDates = DateUtil.getWeekDates(DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]) - 1,
                        DataParseUtil.StringToInt(split[2]));
                // Splitting the first and last week dates on "年" separates the year from the
                // month-day part. The label always shows the last date without its year, and shows
                // the first date with its year only if that year differs from the current one.
                String[] split1 = weekDates.get(0).split("年");
                String[] split_end = weekDates.get(weekDates.size() - 1).split("年");
                String bloodOxygenData = getResources().getString(R.string.blood_oxygen_data);
                if (year != DataParseUtil.StringToInt(split1[0])) {
                    String data = String.format(bloodOxygenData, weekDates.get(0), split_end[1]);
                    oxygen_date.setText(data);
                } else {
                    String data = String.format(bloodOxygenData, split1[1], split_end[1]);
                    oxygen_date.setText(data);
                }
                updateAllUI(selectTime, response);
            }
        }, userId, selectTime);
    }

    /**
     * 月请求接口
     */
    private void getOxygenMonthDetails(int selectTime) {
        if (selectTime <= 0) {
            return;
        }
        Api api = new ApiImpl();
        api.oxygenWatchMonthDetails(new BaseCallBack<OxygenWatchResponse>(mContext) {
            @Override
            public void onSuccess(OxygenWatchResponse response) {
                // Month neighbours follow the same rule. The label is "yyyy年MM月" for another year
                // and "MM月" for the current year.
                monthLeft = response.getLeft();
                monthRight = response.getRight();
                if (monthLeft == 0) {
                    oxygen_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_virtual, null));
                } else {
                    oxygen_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_real, null));
                }
                if (monthRight == 0) {
                    oxygen_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_virtual, null));
                } else {
                    oxygen_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_real, null));
                }
                String time = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000L);
                String[] split = time.split("-");
                if (year != DataParseUtil.StringToInt(split[0])) {
                    oxygen_date.setText(DateUtil.getDateStr("yyyy年MM月", (long) selectTime * 1000L));
                } else {
                    oxygen_date.setText(DateUtil.getDateStr("MM月", (long) selectTime * 1000L));
                }
                updateAllUI(selectTime, response);
            }
        }, userId, selectTime);
    }

    /**
     * 刷新所有ui
     */
    private void updateAllUI(int selectTime, OxygenWatchResponse response) {
        // A non-empty list shows the chart area and preloads the selection text from the last
        // point. An empty or null list shows the no-data text and hides the chart area with
        // INVISIBLE, so the layout keeps its space.
        List<OxygenWatchResponse.ListBean> list = response.getList();
        if (list != null && !list.isEmpty()) {
            temp_no_data.setVisibility(View.GONE);
            ll_oxygen.setVisibility(View.VISIBLE);
            oxygen_select_time.setVisibility(View.VISIBLE);
            // The day view shows the last point's average. Week and month views fill the shared
            // range string with that point's min and max.
            OxygenWatchResponse.ListBean lineBean = list.get(list.size() - 1);
            String bloodOxygenData = getResources().getString(R.string.blood_oxygen_data);
            if (selectTimeType == 1) {
                oxygen_select_time.setText(lineBean.getText());
                custom_oxygen_num.setText(String.valueOf(lineBean.getAvg()));
                tv_statistics_title.setText(getResources().getString(R.string.oxygen_day_statistics));
            } else if (selectTimeType == 2) {
                oxygen_select_time.setText(lineBean.getText());
                custom_oxygen_num.setText(String.format(bloodOxygenData, lineBean.getMin().toString(), lineBean.getMax().toString()));
                tv_statistics_title.setText(getResources().getString(R.string.oxygen_week_statistics));
            } else if (selectTimeType == 3) {
                oxygen_select_time.setText(lineBean.getText());
                custom_oxygen_num.setText(String.format(bloodOxygenData, lineBean.getMin().toString(), lineBean.getMax().toString()));
                tv_statistics_title.setText(getResources().getString(R.string.oxygen_month_statistics));
            }
        } else {
            temp_no_data.setVisibility(View.VISIBLE);
            ll_oxygen.setVisibility(View.INVISIBLE);
            oxygen_select_time.setVisibility(View.INVISIBLE);
        }

        // A null or zero value in the overall statistics is shown as "--" rather than a number,
        // and each of the three is checked separately.
        if (response.getMax() != null && response.getMax() != 0) {
            oxygen_high_num.setText(String.valueOf(response.getMax()));
        } else {
            oxygen_high_num.setText("--");
        }
        if (response.getMin() != null && response.getMin() != 0) {
            oxygen_low_num.setText(String.valueOf(response.getMin()));
        } else {
            oxygen_low_num.setText("--");
        }
        if (response.getAvg() != null && response.getAvg() != 0) {
            oxygen_average_num.setText(String.valueOf(response.getAvg()));
        } else {
            oxygen_average_num.setText("--");
        }
        // The container is rebuilt on every data refresh. Models other than "WSW-7" get the ad
        // block above the help view, with the ad dropped when there are no ad entries. "WSW-7"
        // gets the help view only.
        rl_oxygen_container.removeAllViews();
        if (!"WSW-7".equals(SharedUtils.getDeviceModel(mContext))){
            rl_oxygen_container.addView(oxygen_advert);
            rl_oxygen_container.addView(oxygen_about);
            // This reads the stored existence response, so updateAllUI relies on isExistYearData
            // having succeeded first, as it does on the initial path.
            List<WatchFunctionsNoResponse.ReconBean> recon = noAllResponse.getRecon();
            if (recon != null && !recon.isEmpty()) {
                Object[] arrays = new Object[recon.size()];
                for (int i = 0; i < recon.size(); i++) {
                    arrays[i] = recon.get(i).getImg();
                }
                mAdFragment.updateDatas(arrays, R.drawable.selector_indicator);
            } else {
                rl_oxygen_container.removeView(oxygen_advert);
            }
        }else{
            rl_oxygen_container.addView(oxygen_about);
        }
        //自定义折线
        if (selectTimeType == 1) {
            //需要固定的点，在自定义折线图中固定点对象，匹配接口中数据然后替换
            dayBeans = setDayCustomLine(selectTime);
            // Every fixed slot whose record time equals a returned point's record time is replaced
            // by that point. Slots with no match keep their zero placeholder, so the chart always
            // has the full slot count however few points came back.
            for (int i = 0; i < dayBeans.size(); i++) {
                // The null check on list sits inside the loop condition, so a null list leaves all
                // slots as placeholders instead of failing.
                for (int j = 0; list != null && j < list.size(); j++) {
                    if (dayBeans.get(i).getRecordTime().equals(list.get(j).getRecordTime())) {
                        dayBeans.set(i, list.get(j));
                    }
                }
            }
            oxygen_day.setCurrentCount(dayBeans);
        } else if (selectTimeType == 2) {
            //需要固定的点，在自定义折线图中固定点对象，匹配接口中数据然后替换
            weekBeans = setWeekCustomLine(selectTime);
            for (int i = 0; i < weekBeans.size(); i++) {
                for (int j = 0; list != null && j < list.size(); j++) {
                    if (weekBeans.get(i).getRecordTime().equals(list.get(j).getRecordTime())) {
                        weekBeans.set(i, list.get(j));
                    }
                }
            }
            oxygen_week.setCurrentCount(weekBeans);
        } else if (selectTimeType == 3) {
            //需要固定的点，在自定义折线图中固定点对象，匹配接口中数据然后替换
            monthBeans = setMonthCustomLine(selectTime);
            for (int i = 0; i < monthBeans.size(); i++) {
                for (int j = 0; list != null && j < list.size(); j++) {
                    if (monthBeans.get(i).getRecordTime().equals(list.get(j).getRecordTime())) {
                        monthBeans.set(i, list.get(j));
                    }
                }
            }
            oxygen_month.setCurrentCount(monthBeans);
        }
    }

    /**
     * 滑动、点击下刷新数值
     *
     * @param position 点击位置
     */
    private void setSelectData(int position) {
        // Updates the selection text only for points that carry data. Placeholder slots, built
        // with zeros, fail the check, and the previous text is left in place.
        String bloodOxygenData = getResources().getString(R.string.blood_oxygen_data);
        if (selectTimeType == 1) {
            OxygenWatchResponse.ListBean lineBean = dayBeans.get(position);
            if (lineBean.getAvg() != null && lineBean.getAvg() != 0) {
                oxygen_select_time.setText(lineBean.getText());
                custom_oxygen_num.setText(String.valueOf(lineBean.getAvg()));
            }
        } else if (selectTimeType == 2) {
            OxygenWatchResponse.ListBean lineBean = weekBeans.get(position);
            // Week and month check the average for null but the maximum for zero before printing
            // the min–max range.
            if (lineBean.getAvg() != null && lineBean.getMax() != 0) {
                oxygen_select_time.setText(lineBean.getText());
                custom_oxygen_num.setText(String.format(bloodOxygenData, lineBean.getMin().toString(), lineBean.getMax().toString()));
            }
        } else if (selectTimeType == 3) {
            OxygenWatchResponse.ListBean lineBean = monthBeans.get(position);
            if (lineBean.getAvg() != null && lineBean.getMax() != 0) {
                oxygen_select_time.setText(lineBean.getText());
                custom_oxygen_num.setText(String.format(bloodOxygenData, lineBean.getMin().toString(), lineBean.getMax().toString()));
            }
        }
    }

    /**
     * 自定义日折线图，0点到24点，每小时一个点，总共25个点
     *
     * @return List
     */
    private ArrayList<OxygenWatchResponse.ListBean> setDayCustomLine(int selectTime) {
        // Builds 25 hourly slots for the selected day, from "00:00" through "24:00". Hours below
        // 10 get a leading zero so the text matches the "yyyy-MM-dd HH:mm" pattern.
        String time = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000L);
        ArrayList<OxygenWatchResponse.ListBean> listBeans = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            if (i < 10) {
                long date = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", time + " 0" + i + ":00");
                // Each slot is built from its time in seconds, zeros and an empty string, and is
                // replaced later only if a returned point has the same record time.
                listBeans.add(new OxygenWatchResponse.ListBean((int) (date / 1000), 0, 0, 0, ""));
            } else {
                long date = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm", time + " " + i + ":00");
                listBeans.add(new OxygenWatchResponse.ListBean((int) (date / 1000), 0, 0, 0, ""));
            }
        }
        return listBeans;
    }

    /**
     * 自定义周折线图，所在周每天一个点
     *
     * @return List
     */
    private ArrayList<OxygenWatchResponse.ListBean> setWeekCustomLine(int selectTime) {
        // Builds one slot per date that DateUtil.getWeekDates returns for the selected day's week,
        // each at the local start of that date in seconds.
        String time = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000L);
        String[] split1 = time.split("-");
        ArrayList<OxygenWatchResponse.ListBean> listBeans = new ArrayList<>();
        List<String> weekDates = DateUtil.getWeekDates(DataParseUtil.StringToInt(split1[0]),
                DataParseUtil.StringToInt(split1[1]) - 1, DataParseUtil.StringToInt(split1[2]));
        for (int i = 0; i < weekDates.size(); i++) {
            long date = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", weekDates.get(i));
            listBeans.add(new OxygenWatchResponse.ListBean((int) (date / 1000), 0, 0, 0, ""));
        }
        return listBeans;
    }

    /**
     * 自定义月折线图，所在月每天一个点
     *
     * @return List
     */
    private ArrayList<OxygenWatchResponse.ListBean> setMonthCustomLine(int selectTime) {
        // Builds one slot per day of the selected month. The month dates are returned without a
        // year, so the year from the selected day is prepended with "年" before parsing them with
        // the full pattern.
        String time = DateUtil.getDateStr("yyyy-MM-dd", (long) selectTime * 1000L);
        String[] split1 = time.split("-");
        ArrayList<OxygenWatchResponse.ListBean> listBeans = new ArrayList<>();
        List<String> everyDayList = DateUtil.getMonthDates(DataParseUtil.StringToInt(split1[0]), DataParseUtil.StringToInt(split1[1]) - 1);
        for (int i = 0; i < everyDayList.size(); i++) {
            long date = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", split1[0] + "年" + everyDayList.get(i));
            listBeans.add(new OxygenWatchResponse.ListBean((int) (date / 1000), 0, 0, 0, ""));
        }
        return listBeans;
    }

    /**
     * 广告轮播的点击事件
     */
    private final CarouselFragment.OnCarouselClickListener competeListener = new CarouselFragment.OnCarouselClickListener() {
        @Override
        public void onCarouselClick(int position) {
            // Carousel positions are shifted down by one before indexing the ad list, so positions
            // 0 and 1 both open the first entry, and position 3 opens entry 2.
            if (position > 0) {
                position--;
            }
            StatService.onEvent(mContext, "compete_ad", "竞赛广告位", 1);
            List<WatchFunctionsNoResponse.ReconBean> recon = noAllResponse.getRecon();
            // The bounds and null check means a position past the end of the ad list only records
            // the analytics event and opens nothing.
            if (null != recon && recon.size() > position) {
                WatchFunctionsNoResponse.ReconBean bean = recon.get(position);
                Utils.goToGoodsDetail(bean.getArg());
            }
        }
    };
}
