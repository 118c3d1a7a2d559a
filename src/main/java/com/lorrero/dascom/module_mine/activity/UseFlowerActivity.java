/*
 * Lets the user spend a "flower" to fill in walking data for a past day, picked from a swipeable
 * month calendar. Each month is one 7-column grid inside a flipper. Swiping builds a new grid and
 * adapter for the adjacent month, and only back swipes fetch that month from the server. Each
 * month's response is cached as JSON in preferences under "userId:yyyy-MM", and refreshPage always
 * rebuilds the grid from that cache, never from the response object. A valid tap enables the
 * confirm button, which opens a dialog and then sends the request; on success the day is added to
 * the cached month, the selection is cleared and the calendar steps back to the current month. The
 * back button returns the remaining flower count to the caller.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_base.widget.RecipeViewFlipper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetSportDateResponse;
import com.lorrero.dascom.lib_http.response.SetSportDateResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.CalendarAdapter;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UseFlowerActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Per-day messages from the month response; for "limit" flowers, tapping a day listed here
     * shows its mes text in red instead of the generic selection text.
     */
    private List<GetSportDateResponse.MessageBean> mFlowerDate;
    private Context mContext;

    private CommonDialog resultDialog;
    private CommonDialog requestDialog;
    private TextView tv_select;
    private TextView tv_select_data;

    private Task task;

    private ImageView iv_back;

    /**
     * Text shown under the calendar for the tapped day; clickDay and clickMonth below are the
     * zero-padded day and month used to build onClickTime.
     */
    private String clickData;
    private String clickDay;
    private String clickMonth;

    private boolean isSelectedData;

    private TextView tv_net_exception;
    private LinearLayout ll_NoPrescri;
    private RelativeLayout rl_show_arlet;
    private static final String LOADING = "正在加载...";
    private static final String NOMORE = "没有更多数据";
    private String NET_STATE = "网络不可用";

    /**
     * Set after a forward swipe so the next back swipe skips the loading HUD.
     */
    boolean isAlert = false;
    private String mDirection_lift = "left";
    protected static int CASE = 0;
    /**
     * Net swipe count: minus one per forward month, plus one per back month; addTextToTopTextView
     * rebinds the grid and clears the selection only when this is 0.
     */
    private int value = 0;
    private String mUserId = "";

    private GestureDetector gestureDetector = null;
    public CalendarAdapter adapter = null;
    private RecipeViewFlipper flipper = null;
    private NoScrollGridView gridView = null;
    private LinearLayout rootCalenderLinearLayout;
    private TextView tView;
    private String flowerType;
    private String currentMonth;
    private int flowerNum;
    /**
     * Result list of the last redemption in this screen, stored in onNext; it stays null until one
     * arrives, and its first element carries the remaining count and the status.
     */
    private List<SetSportDateResponse.ListBean> setSportDate;
    private String onClickTime;
    /**
     * Passed to every newly built adapter, but only when flowerType is "limit".
     */
    private String limitTime;
    private String fid;
    /**
     * Deadline string from the cached month response, a date and a time separated by a space; its
     * date part limits both back swipes and taps.
     */
    private String theOldestData;
    private long dayFlag;

    private int jumpMonth = 0;      // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private int jumpYear = 0;       // 滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
    private int m_Year = 0;
    private int m_Month = 0;
    private int m_Day = 0;
    private int gvFlag = 0;         // 每次添加gridview到viewflipper中时给的标记
    /**
     * Starts as an empty list so checkIsDone can run before any month is loaded; refreshPage
     * replaces it with the cached list.
     */
    private List<GetSportDateResponse.ListBean> mSportDate = new LinkedList<>();
    private int mSportCount = 40;
    private String mClickMonth;

    /**
     * Cleared on every tap and on destroy; set to the unpadded year-month-day of a tap that falls
     * inside the shown month.
     */
    public static String Container = "";
    /**
     * These click* fields are filled in rememberClickData and read back by jumCurrentMonth.
     */
    private int clickM_year;
    private int clickM_day;
    private int clickJumpYear;
    private int clickJumpMonth;
    private int clickM_month;
    private int clickGvFlag;
    private boolean isRemove = false;

    public static View previousOnclickDateView;
    public static int previousOnclickDateViewPosition[] = new int[3];

    /**
     * Captures today's date once; every adapter gets these as its base, plus the jumpMonth and
     * jumpYear offsets.
     */
    public UseFlowerActivity() {
        m_Year = DateUtil.getYear(); // 获取当前的年份
        m_Month = DateUtil.getMonth();// 获取当前的月份
        m_Day = DateUtil.getDay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_use_flower);
        mUserId = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        Intent intent = getIntent();
        // Defaults to -1 when the caller passes no count; this value is returned by onClick on
        // back.
        flowerNum = intent.getIntExtra("flowerNum", -1);
        flowerType = intent.getStringExtra("flowerType");
        limitTime = intent.getStringExtra("limitTime");
        fid = intent.getStringExtra("fid");
        setStatusBarColor(R.id.tv_status_bar, 0);
        initView();
        // initCalendar must run before any fetch or cache read, because addTextToTopTextView
        // inside it sets currentMonth, which is both the walkdate parameter and the cache key.
        initCalendar();
        if (!NetworkUtils.isConnected()) {
            // Offline, the page shows whatever was cached for this month earlier; with no cached
            // entry the grid stays empty.
            refreshPage();
            SimpleHUD.showInfoMessage(mContext, NET_STATE);
        } else {
            SimpleHUD.showLoadingMessage(mContext, LOADING, true);
            getSportDateMessage();
        }
    }
    /**
     * Restores the offsets captured at the tap, then steps one month at a time toward offset 0.
     * For example, jumpMonth -2 gives two enterNextMonth calls, ending at 0 with the current month
     * titled. The sign is checked on each pass, but it cannot flip before reaching 0 because each
     * step moves by exactly one.
     */
    private void jumCurrentMonth() {
        m_Day = clickM_day;
        m_Month = clickM_month;
        m_Year = clickM_year;
        jumpYear = clickJumpYear;
        jumpMonth = clickJumpMonth;
        gvFlag = clickGvFlag;
        int k;
        if (jumpMonth < 0) {
            k = 0 - jumpMonth;
        } else {
            k = jumpMonth;
        }
        // 滑向当前月
        for (int i = 0; i < k; i++) {
            if (jumpMonth < 0) {
                enterNextMonth(gvFlag);
            } else {
                enterPrevMonth(gvFlag);
            }
        }
    }
    /**
     * The confirm button starts disabled with no listener; only rememberClickData attaches one.
     */
    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tView = findViewById(R.id.tv_title);
        tv_select = findViewById(R.id.tv_select);
        tv_select.setClickable(false);
        tv_select.setOnClickListener(null);
        tv_select_data = findViewById(R.id.tv_select_data);
    }

    private void getSportDateMessage() {
        Map<String, Object> additions = HttpReqParaCommon.getBasePhpRequest(this);
        // The month is captured now, so the response is cached under the month actually requested
        // even if the user swipes before it arrives.
        final String requestMonth = currentMonth;
        additions.put("walkdate", requestMonth);
        additions.put("fid", fid);
        ApiImpl apiIM = new ApiImpl();
        apiIM.getSportDateMessage(new CallBack<GetSportDateResponse>(getApplicationContext()) {

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
                // Renders from the cache for the currentMonth of this moment, which may differ
                // from requestMonth if the user has swiped since.
                refreshPage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // On error nothing is rendered; the page keeps its previous state.
                Log.e("yushan", e + "");
            }

            @Override
            public void onNext(GetSportDateResponse response) {
                super.onNext(response);
                String str = JsonUtil.GsonString(response);
                Log.e("yushan", str);
                // onNext only caches the response; drawing happens in onComplete through
                // refreshPage.
                PreferenceHelper.put(UseFlowerActivity.this, "mine_flower", mUserId + ":" + requestMonth, str);
            }
        }, additions);
    }

    private void setSportDateMessage() {
        Map<String, Object> additions = HttpReqParaCommon.getBasePhpRequest(this);
        // Sends the zero-padded yyyy-MM-dd of the tapped day, built in the item click handler.
        additions.put("walkdate", onClickTime);
        additions.put("fid", fid);
        ApiImpl apiIM = new ApiImpl();
        apiIM.setSportDateMessage(new CallBack<SetSportDateResponse>(getApplicationContext()) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mContext, LOADING, true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
                // Reads the first element of the list stored by onNext, so a non-empty list must
                // have arrived before completion.
                flowerNum = setSportDate.get(0).getNowmum();
                // Status 1 means success; any other value only shows the failure dialog and keeps
                // the selection.
                if (1 == setSportDate.get(0).getResultStatus()) {
                    resultDialog("success", "补救数据成功");
                    tv_select_data.setVisibility(View.INVISIBLE);
                    tv_select.setClickable(false);
                    tv_select.setOnClickListener(null);
                    tv_select.setText("请选择日期");
                    tv_select.setBackground(getResources().getDrawable(R.drawable.bg_unselect_use_flower));
                    // Jumping back first sets currentMonth to the month at offset 0, and that
                    // month's cache entry is what saveState and refreshPage then read.
                    jumCurrentMonth();
                    saveState();
                    refreshPage();
                } else {
                    resultDialog("fail", "操作失败，请稍候重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // The error message is split on '#', and the first segment is shown only when the
                // second is "9999". For example, "text#9999" shows "text". A null message becomes
                // "null", which has one segment, so nothing is shown beyond dismissing the HUD.
                String error[] = String.valueOf(e.getMessage()).split("#");
                if (error.length > 1) {
                    if (error[1].equals("9999")) {
                        resultDialog("error", error[0]);
                    }
                }
            }

            @Override
            public void onNext(SetSportDateResponse response) {
                super.onNext(response);
                setSportDate = response.getList();
            }
        }, additions);
    }

    /**
     * Returns without touching the grid when the month has no cached JSON, so a freshly built grid
     * may have no adapter until the fetch completes and calls this again.
     */
    private void refreshPage() {
        String json = PreferenceHelper.get(UseFlowerActivity.this, "mine_flower", mUserId + ":" + currentMonth, "");
        if ("".equals(json)) {
            return;
        }
        GetSportDateResponse sportDateResponse = JsonUtil.GsonToBean(json, GetSportDateResponse.class);
        theOldestData = sportDateResponse.getDeadline();
        mSportDate = sportDateResponse.getList();
        mFlowerDate = sportDateResponse.getMessage();
        // 更新flipper
        gridView.setAdapter(adapter);
        adapter.setData(mSportDate);
    }
    // 后台补完数据后，需要主动改变本地保存的小红花UI效果
    private void saveState() {
        // Works on the entry for currentMonth as it stands when called and does nothing if that
        // entry is missing.
        String json = PreferenceHelper.get(UseFlowerActivity.this, "mine_flower", mUserId + ":" + currentMonth, "");
        if ("".equals(json)) {
            return;
        }
        GetSportDateResponse sportDateResponse = JsonUtil.GsonToBean(json, GetSportDateResponse.class);
        List<GetSportDateResponse.ListBean> lists = sportDateResponse.getList();
        // The added entry carries only the day (onClickTime) with an empty walkdate; that is
        // enough for checkIsDone to match it and for the adapter to receive it on the next
        // refreshPage.
        GetSportDateResponse.ListBean listBean = new GetSportDateResponse.ListBean();
        listBean.setDay(onClickTime);
        listBean.setWalkdate("");
        lists.add(listBean);
        String str = JsonUtil.GsonString(sportDateResponse);
        PreferenceHelper.put(UseFlowerActivity.this, "mine_flower", mUserId + ":" + currentMonth, str);
    }

    /**
     * Clears the flipper and adds one grid for offset 0 at index 0; the adapter starts with the
     * still-empty mSportDate, so days appear only after refreshPage.
     */
    private void initCalendar() {
        rootCalenderLinearLayout = findViewById(R.id.root_calendar_layout_id);
        gestureDetector = new GestureDetector(mContext, new MyGestureListener());
        flipper = findViewById(R.id.flipper);
        flipper.setDisplayedChild(0);
        flipper.removeAllViews();
        adapter = new CalendarAdapter(mContext, 0, 0, m_Year, m_Month, m_Day, flowerType);
        adapter.setData(mSportDate);
        // 设置门限时间
        if ("limit".equals(flowerType)) {
            adapter.setLimitTime(limitTime);
        }
        addGridView();
        gridView.setAdapter(adapter);
        flipper.addView(gridView, 0);
        addTextToTopTextView(tView, gvFlag);
    }

    /**
     * 手指左右滑动事件
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A forward swipe is when the touch moves more than one pixel to the left. It is
            // compared against today in the "yyyy年M月" form, the same unpadded form
            // addTextToTopTextView writes, so forward swiping stops at the current month.
            if (e1.getX() - e2.getX() > 1) {
                if (!DateUtil.getDateStr("yyyy年M月", new Date()).equals(tView.getText().toString().trim())) {
                    enterNextMonth(0);
                    isAlert = true;
                } else {
                    SimpleHUD.showInfoMessage(mContext, NOMORE);
                }
                return true;

            } else if (e1.getX() - e2.getX() < -1) {
                // 判断是否有历史数据
                boolean judgeNext =true;
                // Back swipes stop when the deadline's year and month equal those of the shown
                // month. Both are split on '-', so the deadline month must be two digits like
                // currentMonth: a deadline "Y-03-10 ..." against currentMonth "Y-03" shows the
                // no-more hint.
                if (theOldestData != null) {
                    String str =theOldestData.split(" ")[0];
                    String lastMonth = str.split("-")[1];
                    String lastYear = str.split("-")[0];
                    String systemMonth = currentMonth.split("-")[1];
                    String systemYear = currentMonth.split("-")[0];
                    if (lastMonth.equals(systemMonth) && lastYear.equals(systemYear)) {
                        judgeNext = false;
                        SimpleHUD.showInfoMessage(mContext, NOMORE);
                        return judgeNext;
                    }
                }

                if (judgeNext) {
                    if (!isAlert) {
                        SimpleHUD.showLoadingMessage(mContext, LOADING, true);
                    }
                    isAlert = false;
                    // enterPrevMonth must run before isLoadingDatabase, because it updates
                    // currentMonth to the month the fetch then requests.
                    enterPrevMonth(0);
                    isLoadingDatabase();
                }
                return true;
            }
            // Motions of one pixel or less are not consumed.
            return false;
        }
    }
    /**
     *呈现resultDialog
     */
    private void resultDialog(String resultType, String resultMessage) {
        if (resultDialog == null) {
            resultDialog = new CommonDialog(this, "flower_result");
        }
        resultDialog.tv_result_hint.setText(resultMessage);
        if ("fail".equals(resultType) || "error".equals(resultType)) {
            resultDialog.iv_signal.setImageResource(R.drawable.icon_use_flower_fail);
            resultDialog.tv_end.setTextColor(getResources().getColor(R.color.gray_66));
        } else if ("success".equals(resultType)) {
            resultDialog.iv_signal.setImageResource(R.drawable.icon_use_flower_success);
            resultDialog.tv_end.setTextColor(getResources().getColor(R.color.new_club_item));
        }
        resultDialog.setOnClickOutside(false);
        resultDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void confirmListener(String message) {

            }
            @Override
            public void cancleListener() {
                resultDialog.dismiss();
            }
        });
        resultDialog.show();
    }
    /**
     * 呈现requestDialog
     */
    private void requestDialog() {
        if (requestDialog == null) {
            requestDialog = new CommonDialog(this, "flower_request");
        }
        if ("limit".equals(flowerType)) {
            requestDialog.tv_result_hint.setText("确认为该日补数据吗？\n此操作将消耗一朵限时小红花");
        } else {
            requestDialog.tv_result_hint.setText("确认为该日补数据吗？\n此操作将消耗一朵通用小红花");
        }
        requestDialog.setOnClickOutside(false);
        requestDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void confirmListener(String message) {
                requestDialog.dismiss();
                setSportDateMessage();
            }

            @Override
            public void cancleListener() {
                requestDialog.dismiss();
            }
        });
        requestDialog.show();
    }

    /*
     *移动到下一个月
    */
    private void enterNextMonth(int gvFlag) {
        isRemove = true;
        value--;
        addGridView();
        jumpMonth++; // 下一个月
        adapter = new CalendarAdapter(mContext, jumpMonth, jumpYear, m_Year, m_Month, m_Day, flowerType);
        // 预设门限时间
        if ("limit".equals(flowerType)) {
            adapter.setLimitTime(limitTime);
        }
        addTextToTopTextView(tView, gvFlag + 1);
        refreshPage();
        flipper.addView(gridView, gvFlag + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    /**
     * 是否需要从数据库中加载更多的数据
     */
    public void isLoadingDatabase() {
        if (NetworkUtils.isConnected()) {
            if(null != mSportDate) {
                loadMoreSportDate(dayFlag);
            } else {
                SimpleHUD.dismiss();
            }
        } else {
            ToastUtils.showToastCentre(UseFlowerActivity.this, NET_STATE);
            SimpleHUD.dismiss();
        }
    }

    /*
     *移动到上一个月
     */
    private void enterPrevMonth(final int gvFlag) {
        isRemove = true;
        value++;
        addGridView();
        jumpMonth--; // 上一个月
        adapter = new CalendarAdapter(mContext, jumpMonth, jumpYear, m_Year, m_Month, m_Day, flowerType);
        // 预设门限时间
        if ("limit".equals(flowerType)) {
            adapter.setLimitTime(limitTime);
        }
        addTextToTopTextView(tView, gvFlag + 1);
        refreshPage();
        flipper.addView(gridView, gvFlag + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_out));
        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * 创建GridView
     */
    private void addGridView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        gridView = new NoScrollGridView(mContext);
        gridView.setNumColumns(7);
        gridView.setVerticalSpacing(0);
        gridView.setHorizontalSpacing(0);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setGravity(Gravity.CENTER_HORIZONTAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setLayoutParams(params);

        gridView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Container = "";
                // 点击任何一个item，得到这个item的日期(排除前天和后台的)
                int startPosition = CalendarAdapter.lastMonthPos;
                int endPosition = CalendarAdapter.nextMonthPos;

                // Read before the bounds check, but used only after it passes.
                int temp_day = adapter.getDateByClickItem(position).getDay();
                int temp_year = adapter.getShowYear();
                int temp_month = adapter.getShowMonth();

                if (position < startPosition) {
                    return;
                }
                if (position >= endPosition) {
                    return;
                }
                mClickMonth = "";
                mClickMonth = temp_month + "";

                // For "limit" flowers the range narrows further: positions below nextMonthPosLimit
                // or at or after lastMonthPosLimit are ignored.
                if ("limit".equals(flowerType)) {
                    if (position < CalendarAdapter.nextMonthPosLimit) {
                        return;
                    }
                    if (position >= CalendarAdapter.lastMonthPosLimit) {
                        return;
                    }
                }

                // 获取点击的日期
                if (temp_day < 10) {
                    clickDay = "0" + temp_day;
                } else {
                    clickDay = temp_day + "";
                }
                if (temp_month < 10) {
                    clickMonth = "0" + temp_month;
                } else {
                    clickMonth = temp_month + "";
                }

                Container = temp_year + "-" + mClickMonth + "-" + temp_day;
                onClickTime = temp_year+"-"+clickMonth+"-"+clickDay;

                if ("limit".equals(flowerType)) {
                    // With no message list loaded, taps on "limit" flowers are ignored; each
                    // walkdate is parsed as three dash-separated numbers, and the first match
                    // wins.
                    if (null == mFlowerDate) {
                        return;
                    }
                    for (int i = 0; i <mFlowerDate.size(); i++){
                        String date = mFlowerDate.get(i).getWalkdate();
                        String mes = mFlowerDate.get(i).getMes();
                        String[]  strs = date.split("-");
                        if (strs.length <= 0) {
                            return;
                        }
                        int year = Integer.parseInt(strs[0]);
                        int month = Integer.parseInt(strs[1]);
                        int day = Integer.parseInt(strs[2]);
                        if (year==temp_year && month==temp_month &&day== temp_day){
                            clickData = mes;
                            tv_select_data.setTextColor(Color.RED);
                            break;
                        } else {
                            clickData = "已选择"+ temp_year +"年"+temp_month+"月"+temp_day+"日";
                            tv_select_data.setTextColor(getResources().getColor(R.color.flower_tip_text));
                        }
                    }
                } else {
                    clickData = "已选择"+ temp_year +"年"+temp_month+"月"+temp_day+"日";
                    tv_select_data.setTextColor(getResources().getColor(R.color.flower_tip_text));
                }
                String userClickTime = onClickTime;
                // The tap is dropped silently unless DateUtil.isContainFutureDateNotToday accepts
                // the system time against the clicked day, and then the clicked day against the
                // deadline's date part.
                if (!DateUtil.isContainFutureDateNotToday(DateUtil.getSystemTime(), userClickTime)) {
                    return;
                }
                String myTime = userClickTime;
                // A null deadline means no month response has been cached for this page yet.
                if (null == theOldestData) {
                    return;
                }
                String time = theOldestData.split(" ")[0];
                if (!DateUtil.isContainFutureDateNotToday(myTime, time)) {
                    return;
                }

                boolean isDone = checkIsDone(onClickTime);
                if (!isDone){
                    // The remaining count is checked only after a redemption in this screen;
                    // before that setSportDate is null, and the selection is allowed whatever
                    // flowerNum holds.
                    if (null != setSportDate) {
                        int remainData = setSportDate.get(0).getNowmum();
                        if (remainData <= 0) {
                            tv_select_data.setVisibility(View.INVISIBLE);
                            tv_select.setClickable(false);
                            tv_select.setOnClickListener(null);
                            tv_select.setText("请选择日期");
                            tv_select.setBackground(getResources().getDrawable(R.drawable.bg_unselect_use_flower));
                            ToastUtils.showToastCentre(UseFlowerActivity.this, "没有小红花可用，加油健走吧");
                        } else {
                            rememberClickData(temp_year, temp_month, temp_day);
                        }
                    } else {
                        rememberClickData(temp_year, temp_month, temp_day);
                    }

                } else {
                    // Days already in mSportDate, including those added by saveState, cannot be
                    // redeemed again.
                    ToastUtils.showToastCentre(UseFlowerActivity.this, "该日数据满满，不需要补了");
                }
            }
        });
    }

    /**
     * Snapshots the tapped day and the current offsets for jumCurrentMonth, then turns the confirm
     * button on with this activity as its listener.
     */
    private void rememberClickData(int temp_year, int temp_month, int temp_day) {
        clickM_day = temp_day;
        clickM_month = temp_month;
        clickM_year = temp_year;
        clickJumpYear = jumpYear;
        clickJumpMonth = jumpMonth;
        clickGvFlag = gvFlag;

        tv_select_data.setVisibility(View.VISIBLE);
        tv_select_data.setText(clickData);
        tv_select.setText("选好了");
        tv_select.setClickable(true);
        tv_select.setOnClickListener(this);
        tv_select.setBackground(getResources().getDrawable(R.drawable.bg_select_use_flower));
        adapter.notifyDataSetChanged();
    }

    /**
     * Compares exact strings, so stored days must use the same zero-padded yyyy-MM-dd form as
     * onClickTime; mSportDate must be non-null.
     */
    private boolean checkIsDone(String onClickTime) {
        for (int i = 0; i < mSportDate.size(); i++) {
            if (onClickTime.equals(mSportDate.get(i).getDay())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Container is static, so it is cleared here so that no tap outlives this screen.
        Container = "";
        super.onDestroy();
    }

    /**
     * The title is unpadded while currentMonth is padded: month 3 gives title "Y年3月" and
     * currentMonth "Y-03".
     */
    public void addTextToTopTextView(TextView view, final int gvFlag) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(adapter.getShowYear()).append("年").append(adapter.getShowMonth()).append("月");
        if (adapter.getShowMonth() < 10) {
            currentMonth = adapter.getShowYear() + "-" + 0 + adapter.getShowMonth();
        } else {
            currentMonth = adapter.getShowYear() + "-" + adapter.getShowMonth();
        }
        view.setText(textDate);
        // 每次点击月份，清空上次和下次月份的点击事件
        if (value == 0) {
            isRemove = false;
            Container = "";
            // Rebinding here gives a new grid an adapter even when refreshPage finds no cache.
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The argument is not used; nothing is fetched while currentMonth is still null.
     */
    private boolean loadMoreSportDate(long a) {
        if (null==currentMonth){
            return false;
        }
        getSportDateMessage();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            Intent intent = new Intent();
            // Returns flowerNum, which onComplete updates after each redemption, under result code
            // 122.
            intent.putExtra("flowerNum", flowerNum);
            setResult(122, intent);
            finish();
        } else if (id == R.id.tv_select) {
            requestDialog();
        }
    }
}
