/*
 * Shows one week of daily met values as a chart, or an empty-state panel when the server reports
 * no chart data. On start, isExistYearData asks the server whether chart data exists. If it does,
 * getMetWeekDetails loads the current week, fills the header, and hands the list to updateWeekUI,
 * which pads it to a full week for MetWeekView. The arrows, horizontal swipes and the calendar
 * dialog all lead to setCacheTime plus getMetWeekDetails with a seconds timestamp. Shared state
 * links the steps: weekLeft and weekRight come from the last week response, the static
 * timeInMillis seeds the calendar's month query, updateWeekUI reads noAllResponse, and the chart
 * callbacks read weekBeans.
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
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_base.widget.healthdata.MetWeekView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.MetWatchResponse;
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
 * 代谢量
 */
public class MetActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iv_met_back;
    private ImageView met_pre_date, met_next_date, met_calendar_enter;
    private TextView met_date, met_num, day_met_data, tv_no_data, tv_day_date;
    private RelativeLayout rl_no_data;
    private MetActivity mContext;
    private TextView tv_status_bar;
    private int userId;
    /**
     * Kept from the existence check and read again by updateWeekUI for the advert images, so a
     * week can only render after that check has stored a response.
     */
    private WatchFunctionsNoResponse noAllResponse;
    private View met_about, met_advert, met_watch;
    private LinearLayout rl_met_container, ll_have_data, ll_day_met;
    /**
     * Milliseconds of the selected date, shared by every instance because it is static;
     * getCalendarMonthData uses it to pick the month shown in the calendar.
     */
    public static long timeInMillis;
    private CarouselFragment mAdFragment;
    private MetWeekView met_view;
    /**
     * One entry per day of the displayed week, in chart order; chart click and slide positions
     * index into this list.
     */
    private ArrayList<MetWatchResponse.ListBean> weekBeans;
    private CalendarDialog calendarDialog;
    private Calendar calendar;
    /**
     * Taken from the existence response and passed to each new CalendarDialog.
     */
    private String startTime;
    /**
     * Seconds timestamps of the neighbouring weeks from the last week response, where 0 means
     * there is no neighbour; both stay null until the first response arrives.
     */
    private Integer weekLeft, weekRight;
    /**
     * Current year at start; the week label omits the year only when the week's first day falls in
     * this year.
     */
    private int year;
    private View metBackgroundView;
    private ImageView metBackgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_met);
        mContext = this;
        metBackgroundView = findViewById(R.id.met_background_view);
        metBackgroundImage = findViewById(R.id.met_background_image);
        // Applies the stored background once, then re-applies it whenever the observed config
        // changes, with this activity registered as the observer's owner.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, metBackgroundView, metBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, metBackgroundView, metBackgroundImage);
            }
        });
        // initView must run first, because initData sets listeners on the views it finds and the
        // network callbacks write into them.
        initView();
        initData();
    }

    private void initView() {
        tv_status_bar = findViewById(R.id.tv_status_bar);
        iv_met_back = findViewById(R.id.iv_met_back);
        initStatus(tv_status_bar);
        rl_no_data = findViewById(R.id.rl_no_data);
        ll_have_data = findViewById(R.id.ll_have_data);
        //日期切换
        met_pre_date = findViewById(R.id.met_pre_date);
        met_next_date = findViewById(R.id.met_next_date);
        met_date = findViewById(R.id.met_date);
        met_calendar_enter = findViewById(R.id.met_calendar_enter);
        met_num = findViewById(R.id.met_num);
        ll_day_met = findViewById(R.id.ll_day_met);
        day_met_data = findViewById(R.id.day_met_data);
        tv_day_date = findViewById(R.id.tv_day_date);
        tv_no_data = findViewById(R.id.tv_no_data);
        met_view = findViewById(R.id.met_view);

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflated without a parent so that both response paths can add and remove these panels in
        // rl_met_container freely.
        met_about = layoutInflater.inflate(R.layout.layout_met_about, null);
        met_advert = layoutInflater.inflate(R.layout.layout_emotion_advert, null);
        met_watch = layoutInflater.inflate(R.layout.layout_met_watch, null);
        rl_met_container = findViewById(R.id.rl_met_container);
        // Keeps the ad at a 345:110 width-to-height ratio; for a 375dp screen, fillWidth is 345
        // and imgHeight is 110, and for 390dp, 110*360/345 truncates to 114.
        int fillWidth = (int) Utils.getScreenWidthDp(mActivity) - 30;
        int imgHeight = 110 * fillWidth / 345;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast assumes the layout places a CarouselFragment under this id.
        mAdFragment = (CarouselFragment) fragmentManager.findFragmentById(R.id.fragment_emotion_ad);
        mAdFragment.setFragmentManager(fragmentManager);
        mAdFragment.setCornerRadius(10);
        mAdFragment.setImgMargin(0);
        mAdFragment.setImgHeight(imgHeight);
        mAdFragment.setOnClickListener(competeListener);
        // The carousel starts hidden; commitAllowingStateLoss lets the commit go through even
        // after the state has been saved.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(mAdFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initData() {
        // userId must be read before isExistYearData, because that request and every later week
        // request send it.
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        calendar = Calendar.getInstance();
        timeInMillis = calendar.getTimeInMillis();
        year = calendar.get(Calendar.YEAR);
        isExistYearData();
        iv_met_back.setOnClickListener(this);
        met_pre_date.setOnClickListener(this);
        met_next_date.setOnClickListener(this);
        met_calendar_enter.setOnClickListener(this);

        // Returning true for every event, ACTION_DOWN included, keeps the later UP or CANCEL
        // events coming to this view, so the swipe delta can be measured from the down point.
        ll_have_data.setOnTouchListener((v1, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float deltaX = event.getX() - startX;
                    float deltaY = event.getY() - startY;
                    handleSwipe(deltaX, deltaY);
                    break;
            }
            return true;
        });
        // A tap on a day with a null or 0 value is ignored, leaving the detail showing the
        // previously selected day; recordTime is in seconds, so it is multiplied by 1000L before
        // formatting.
        met_view.setWeekClickAction(position -> {
            MetWatchResponse.ListBean listBean = weekBeans.get(position);
            if (listBean.getMet() == null || listBean.getMet() == 0) {
                return;
            }
            day_met_data.setText(String.valueOf(listBean.getMet()));
            String dateStr = DateUtil.getDateStr("MM-dd", listBean.getRecordTime() * 1000L);
            tv_day_date.setText(dateStr);
        });
        // Same selection rule as a tap, applied while the finger drags across the chart.
        met_view.setWeekSlidingAction(position -> {
            MetWatchResponse.ListBean listBean = weekBeans.get(position);
            if (listBean.getMet() == null || listBean.getMet() == 0) {
                return;
            }
            day_met_data.setText(String.valueOf(listBean.getMet()));
            String dateStr = DateUtil.getDateStr("MM-dd", listBean.getRecordTime() * 1000L);
            tv_day_date.setText(dateStr);
        });
    }

    private float startX, startY;
    /**
     * Threshold in pixels, converted from 60dp when the field is initialised.
     */
    private float swipeThreshold = Utils.dp2Px(60);// 滑动阈值

    /**
     * 处理滑动事件
     *
     * @param deltaX 判断X轴方向还是Y轴方向
     * @param deltaY 判断Y轴方向
     */
    private void handleSwipe(float deltaX, float deltaY) {
        // The horizontal test compares |deltaX| against |deltaY|, so only mostly horizontal
        // gestures count, and they must also pass swipeThreshold below.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            if (Math.abs(deltaX) > swipeThreshold) {
                // Swiping left (finger moves toward smaller x) loads the later week from
                // weekRight; swiping right loads weekLeft. Both are null until the first week
                // response arrives, and the swipe is skipped while they are null.
                if (deltaX < 0 && weekRight != null) {
                    // The cached time is updated before the request, so a calendar opened next is
                    // centred on the target week even before the week response arrives.
                    setCacheTime(weekRight);
                    getMetWeekDetails(weekRight);
                } else if (deltaX > 0 && weekLeft != null) {
                    setCacheTime(weekLeft);
                    getMetWeekDetails(weekLeft);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_met_back) {
            finish();
        } else if (v.getId() == R.id.met_pre_date && weekLeft != null) {
            setCacheTime(weekLeft);
            getMetWeekDetails(weekLeft);
        } else if (v.getId() == R.id.met_next_date && weekRight != null) {
            setCacheTime(weekRight);
            getMetWeekDetails(weekRight);
        } else if (v.getId() == R.id.met_calendar_enter) {
            if (!DoubleClickUtils.isEmotionFastDoubleShortClick()) { // 防止快速点击
                // showCalendar must come first, because the month query's callback writes into the
                // calendarDialog it creates.
                showCalendar();
                getCalendarMonthData(timeInMillis);
            }
        }

    }

    /**
     * 是否存在图表数据
     */
    private void isExistYearData() {
        // Sends userId and 4; the response's flag chooses between the empty panel and the week
        // view.
        new ApiImpl().watchFunctionsNoData(new BaseCallBack<WatchFunctionsNoResponse>(this) {
            @Override
            public void onSuccess(WatchFunctionsNoResponse response) {
                noAllResponse = response;
                if (response == null) {
                    return;
                }
                startTime = response.getStartTime();
                boolean flag = response.getFlag();
                // Without data, device model "WSW-7" gets the about and watch panels; other models
                // get about plus the advert, and the advert is removed again when the recon list
                // has no images.
                if (!flag) {
                    rl_no_data.setVisibility(View.VISIBLE);
                    ll_have_data.setVisibility(View.GONE);
                    rl_met_container.removeAllViews();
                    if ("WSW-7".equals(SharedUtils.getDeviceModel(mContext))) {
                        rl_met_container.addView(met_about);
                        rl_met_container.addView(met_watch);
                    } else {
                        rl_met_container.addView(met_about);
                        rl_met_container.addView(met_advert);
                        List<WatchFunctionsNoResponse.ReconBean> reconBeanList = response.getRecon();
                        if (reconBeanList == null || reconBeanList.isEmpty()) {
                            rl_met_container.removeView(met_advert);
                        } else {
                            // Collects one image per recon entry, in list order, for the carousel.
                            Object[] imgs = new Object[reconBeanList.size()];
                            for (int i = 0; i < reconBeanList.size(); i++) {
                                imgs[i] = reconBeanList.get(i).getImg();
                            }
                            mAdFragment.updateDatas(imgs, R.drawable.selector_indicator);
                        }
                    }
                } else {
                    rl_no_data.setVisibility(View.GONE);
                    ll_have_data.setVisibility(View.VISIBLE);
                    // With data, the screen opens on the current week; the seconds value fits an
                    // int, which getMetWeekDetails expects.
                    timeInMillis = System.currentTimeMillis();
                    getMetWeekDetails((int) (System.currentTimeMillis() / 1000));
                }

            }
        }, userId, 4);
    }

    /**
     * 获取代谢量周详情
     *
     * @param dateTime 所选日期的秒级时间戳
     */
    private void getMetWeekDetails(int dateTime) {
        // Zero or negative means there is no week to load.
        if (dateTime <= 0) {
            return;
        }
        new ApiImpl().metWatchWeekDetails(new BaseCallBack<MetWatchResponse>(mContext) {
            @Override
            public void onSuccess(MetWatchResponse response) {
                // The arrow icons only change look here: the virtual drawable marks a missing
                // neighbour (0) and the real one an available week.
                weekLeft = response.getLeft();
                weekRight = response.getRight();
                if (weekLeft == 0) {
                    met_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_virtual, null));
                } else {
                    met_pre_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_left_real, null));
                }
                if (weekRight == 0) {
                    met_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_virtual, null));
                } else {
                    met_next_date.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_arrow_right_real, null));
                }
                // Rebuilds the week from the requested timestamp, not the response. The month is
                // passed minus one, and each returned date is split on 年 into its year and the
                // rest for the label.
                String dateStr = DateUtil.getDateStr("yyyy-MM-dd", dateTime * 1000L);
                String[] split = dateStr.split("-");
                List<String> weekDates = DateUtil.getWeekDates(DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]) - 1, DataParseUtil.StringToInt(split[2]));
                String[] startTime = weekDates.get(0).split("年");
                String[] endTime = weekDates.get(weekDates.size() - 1).split("年");
                // Weeks whose first day lies in another year show the full first date, year
                // included; otherwise both ends are shown without the year.
                if (year != DataParseUtil.StringToInt(startTime[0])) {
                    met_date.setText(weekDates.get(0) + "-" + endTime[1]);
                } else {
                    met_date.setText(startTime[1] + "-" + endTime[1]);
                }
                Integer sum = response.getSum();
                // A null or 0 total is shown as "--" rather than 0.
                if (sum == null || sum == 0) {
                    met_num.setText("--");
                } else {
                    met_num.setText(String.valueOf(sum));
                }
                updateWeekUI(dateTime, response);
            }
        }, userId, dateTime);
    }

    /**
     * Fills the day detail and the panels under the chart, then pads the response into a full week
     * for MetWeekView.
     */
    private void updateWeekUI(int dateTime, MetWatchResponse response) {
        List<MetWatchResponse.ListBean> list = response.getList();
        // INVISIBLE rather than GONE keeps the detail's space, so the layout does not shift
        // between weeks with and without records.
        if (list == null || list.isEmpty()) {
            tv_no_data.setVisibility(View.VISIBLE);
            ll_day_met.setVisibility(View.INVISIBLE);
            tv_day_date.setVisibility(View.INVISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            ll_day_met.setVisibility(View.VISIBLE);
            tv_day_date.setVisibility(View.VISIBLE);
            // The detail starts on the entry at the index MetWeekView.findLastNonZeroIndex returns
            // for this list.
            int endIndex = MetWeekView.findLastNonZeroIndex(list);
            MetWatchResponse.ListBean listBean = list.get(endIndex);
            day_met_data.setText(String.valueOf(listBean.getMet()));
            String dateStr = DateUtil.getDateStr("MM-dd", listBean.getRecordTime() * 1000L);
            tv_day_date.setText(dateStr);
        }
        // The container is rebuilt on every week load, here with the advert above the about panel,
        // the reverse of the empty-state order.
        rl_met_container.removeAllViews();
        if ("WSW-7".equals(SharedUtils.getDeviceModel(mContext))) {
            rl_met_container.addView(met_about);
        } else {
            rl_met_container.addView(met_advert);
            rl_met_container.addView(met_about);
            List<WatchFunctionsNoResponse.ReconBean> reconBeanList = noAllResponse.getRecon();
            if (reconBeanList == null || reconBeanList.isEmpty()) {
                rl_met_container.removeView(met_advert);
            } else {
                Object[] imgs = new Object[reconBeanList.size()];
                for (int i = 0; i < reconBeanList.size(); i++) {
                    imgs[i] = reconBeanList.get(i).getImg();
                }
                mAdFragment.updateDatas(imgs, R.drawable.selector_indicator);
            }
        }

        // Starts from a zero-valued entry for each day of the week, then puts the server entry in
        // the slot whose recordTime equals it exactly; days with no matching entry stay at 0, so
        // the chart always gets the full week.
        weekBeans = setWeekCustomLine(dateTime);
        for (int i = 0; i < weekBeans.size(); i++) {
            for (int j = 0; list != null && j < list.size(); j++) {
                if (weekBeans.get(i).getRecordTime().equals(list.get(j).getRecordTime())) {
                    weekBeans.set(i, list.get(j));
                }
            }
        }
        met_view.setCurrentCount(weekBeans);

    }

    /**
     * 月对应有数据的的日
     *
     * @param timeInMillis 毫秒级时间戳
     */
    public void getCalendarMonthData(Long timeInMillis) {
        // Adds the cached time, converted to seconds (90,500 ms becomes 90), as "day" to the
        // common request parameters. The response's day list and neighbour bounds go to the open
        // dialog.
        Map<String, Object> map = HttpReqParaCommon.getJavaRequest(mContext);
        Api api = new ApiImpl();
        map.put("day", timeInMillis / 1000);
        api.metWatchCalendar(new BaseCallBack<MonthAndYear>(mContext) {
            @Override
            public void onSuccess(MonthAndYear res) {
                calendarDialog.updateFlagData(res.getList(), res.getLeft(), res.getRight());
            }
        }, map);
    }

    /**
     * 缓存图表对应有数据的日
     *
     * @param tempUtc 秒级时间戳
     */
    private void setCacheTime(int tempUtc) {
        // Only positive seconds are stored, so a 0 neighbour value leaves the selection unchanged;
        // the 1000L factor does the multiply in long, where 86,400 s gives 86,400,000 ms without
        // int overflow.
        if (tempUtc > 0) {
            timeInMillis = tempUtc * 1000L;
        }
    }

    /**
     * 弹框
     */
    private void showCalendar() {
        // A new dialog is built on each open, anchored to the bottom edge with the bottom
        // animation and background.
        calendarDialog = new CalendarDialog(mContext, "2", null, mContext, startTime);
        Window dialogWindow = calendarDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialogWindow.setBackgroundDrawableResource(R.drawable.wheel_bg);
        calendarDialog.show();
        calendarDialog.selectTime(millis -> {
            // Formatting the picked millis as yyyyMMdd and parsing them back drops the time of
            // day, so the request uses the start of the chosen day.
            analysisData(DateUtil.parseDateStr2Millis("yyyyMMdd", DateUtil.getDateStr("yyyyMMdd", millis)));
        });
    }

    /**
     * 解析数据
     *
     * @param milliseconds 毫秒级时间戳
     */
    public void analysisData(long milliseconds) {
        // Milliseconds become seconds by integer division, for example 5,999 ms gives 5, then
        // follow the same path as the arrows.
        int tempUtc = (int) (milliseconds / 1000);
        setCacheTime(tempUtc);
        getMetWeekDetails(tempUtc);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect mRect = new Rect();
        Rect mRect4 = new Rect();
        met_view.getGlobalVisibleRect(mRect);
        ll_have_data.getGlobalVisibleRect(mRect4);
        if (met_view.getVisibility() == View.VISIBLE) {
            if (mRect.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
            if (mRect4.contains((int) ev.getX(), (int) ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据日期找到对应周
     *
     * @param dateTime 秒级时间戳
     * @return 该周每日的空数据
     */
    private ArrayList<MetWatchResponse.ListBean> setWeekCustomLine(int dateTime) {
        // Uses the same week calculation as the header label. Each "yyyy年MM月dd日" date is parsed to
        // milliseconds, then stored as seconds with a value of 0.
        String dateStr = DateUtil.getDateStr("yyyy-MM-dd", dateTime * 1000L);
        String[] split = dateStr.split("-");
        ArrayList<MetWatchResponse.ListBean> list = new ArrayList<>();
        List<String> weekDates = DateUtil.getWeekDates(DataParseUtil.StringToInt(split[0]), DataParseUtil.StringToInt(split[1]) - 1, DataParseUtil.StringToInt(split[2]));
        for (int i = 0; i < weekDates.size(); i++) {
            long millis = DateUtil.parseDateStr2Millis("yyyy年MM月dd日", weekDates.get(i));
            list.add(new MetWatchResponse.ListBean((int) (millis / 1000), 0));
        }
        return list;
    }

    /**
     * Every carousel tap logs the "compete_ad" event with a count of 1, whatever the position
     * tapped.
     */
    private final CarouselFragment.OnCarouselClickListener competeListener = new CarouselFragment.OnCarouselClickListener() {

        @Override
        public void onCarouselClick(int position) {
            StatService.onEvent(mContext, "compete_ad", "竞赛广告位", 1);
        }
    };
}
