/*
 * Shows a bottom-sheet dialog with a month calendar in which the user picks two days that have
 * weight data for one device, then passes those days on for comparison. The constructor parses the
 * device list from JSON and builds the device popup and the first calendar page. Every month
 * change builds a fresh grid and adapter, and addTextToTopTextView derives currentMonth, the
 * request date range and the device type before asking the server which days have uploads. Each
 * response is cached in preferences per user and month, and refreshPage reads that cache back to
 * give the adapter the selectable days. Taps on those days toggle entries in the shared clickTime
 * list, which holds at most two, and OK sends them either to DataCompareActivity or out as a
 * broadcast, depending on the caller.
 */
package com.lorrero.dascom.module_health.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_base.widget.RecipeViewFlipper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetSportDateResponse;
import com.lorrero.dascom.lib_http.response.GetUploadDateResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.DataCompareActivity;
import com.lorrero.dascom.module_health.adapter.UploadCalendarAdapter;
import com.lorrero.dascom.module_health.adapter.WeightFatDeviceAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 体重秤筛选，按月展示可选择对比的日期
 */
public class SelectDateDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_cancel; // 取消
    private TextView tv_ok;
    private View view;
    private RecipeViewFlipper flipper = null; // 切换器
    public UploadCalendarAdapter adapter = null;
    private NoScrollGridView gridView = null;
    /**
     * Only jumpMonth changes in this class: the "next" arrow lowers it and the "pre" arrow raises
     * it. Each new UploadCalendarAdapter receives it together with today's date to work out the
     * month it shows.
     */
    private int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
    private int jumpYear = 0; // 滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
    private TextView tv_current_month; // 当前年月
    private ImageView iv_turn_2_next; // 下个月
    private ImageView iv_turn_2_pre; // 上个月
    private int m_Year = 0; // 年
    private int m_Month = 0; // 月
    private int m_Day = 0; // 日
    /**
     * Held as "yyyy/MM" with a zero-padded month, e.g. "2024/03". It matches
     * DateUtil.getDateStr("yyyy/MM", now), which is what limits forward paging, and it is part of
     * the cache key "userId:yyyy/MM".
     */
    private String currentMonth;
    private String currentDeviceName; // 当前选择的设备名称
    private String currentDeviceType;
    private String mUserId = "";
    private String mClickMonth;
    private String clickMonth;
    private String clickDay;
    /**
     * Static and reset by each constructor. Entries look like "2024/3/7", with no zero padding.
     * The grid click handler keeps the list at two entries or fewer by dropping the oldest before
     * adding a third.
     */
    public static List<String> clickTime; // 记录选中的日期
    private String startDate;
    private String endDate;
    private String onClickTime;
    /**
     * Days of the shown month that have uploaded data, taken from the cached "list" field. Only
     * days whose parsed date matches one of these can be selected; while it is null, taps do
     * nothing.
     */
    private List<String> setWeightFatDate;
    private ImageView iv_pop_window;
    private final String NOMORE = "没有更多数据";
    private String NET_STATE = "网络不可用";
    private TextView tv_title;
    private PopupWindow popWindow;
    private RelativeLayout rl_equipment;
    /**
     * True while the device popup is hidden. The arrow click uses it to decide between showing and
     * dismissing.
     */
    private boolean flag = true;
    private List<String> deviceList = new ArrayList<>();
    /**
     * Raw JSON array of device names. It is parsed here for the menu and forwarded unchanged as
     * "TypeList" with the result.
     */
    private String mList;
    private String mFromWhere;
    private LinearLayout rootCalenderLinearLayout;
    private TextView tv_device_name;
    boolean isAlert = false;
    /**
     * Incremented on each step back and decremented on each step forward. It is only counted,
     * never read in this class.
     */
    private int value = 0;

    /**
     * fromWhere picks where the result goes ("WeightFatActivity" opens the compare screen;
     * anything else is broadcast). list is the JSON device list that fills the popup.
     */
    public SelectDateDialog(Context context, int themeResId, String fromWhere, String list) {
        super(context, themeResId);
        Window window = getWindow();
        this.mContext = context;
        this.mFromWhere = fromWhere;
        m_Year = DateUtil.getYear();
        m_Month = DateUtil.getMonth();
        m_Day = DateUtil.getDay();
        clickTime = new ArrayList<>();
        view = LayoutInflater.from(context).inflate(R.layout.bottom_select_date, null);
        // Must run before the device list is applied, because that step writes into tv_device_name
        // and iv_pop_window, which initView looks up.
        initView();
        // Same "yyyy/MM" form as later; addTextToTopTextView recomputes it from the adapter when
        // initCalendar runs.
        if (m_Month < 10) {
            currentMonth = m_Year + "/0" + m_Month;
        } else {
            currentMonth = m_Year + "/" + m_Month;
        }
        this.mList = list;
        deviceList = JsonUtil.GsonToList(mList);
        // With no devices the dropdown arrow is disabled and currentDeviceName stays null, so
        // getUploadDeviceType returns early and no data is requested.
        if (deviceList == null || deviceList.size() == 0) {
            iv_pop_window.setClickable(false);
        } else {
            currentDeviceName = deviceList.get(0);
            tv_device_name.setText(currentDeviceName);
            iv_pop_window.setClickable(true);
        }
        // The order matters: initMenu needs deviceList for its adapter, and initCalendar fires the
        // first request, which needs currentDeviceName already set.
        initMenu();
        initCalendar();
        setContentView(view);

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom edge, with BottomMenuAnim for entry and exit.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnim);

    }

    /*计算开始日期和结束日期*/
    private void calculateDate(int showYear, int showMonth) {
        // Builds the inclusive "yyyy-MM-dd" range of the month for the request. For example,
        // (2024, 2) gives "2024-02-01" to "2024-02-29", and (2023, 11) gives "2023-11-01" to
        // "2023-11-30". Only a year divisible by 4 and not by 100 gets 29 days in February.
        if (showMonth < 10) {
            startDate = showYear + "-0" + showMonth + "-01"; //开始日期
            if (showMonth == 1 || showMonth == 3 || showMonth == 5 || showMonth == 7 || showMonth == 8 || showMonth == 10 || showMonth == 12) {
                endDate = showYear + "-0" + showMonth + "-31"; //结束日期
            } else if (showMonth == 2) {
                if ((showYear % 4) == 0 && (showYear % 100) != 0) {
                    endDate = showYear + "-0" + showMonth + "-" + 29; //结束日期
                } else {
                    endDate = showYear + "-0" + showMonth + "-" + 28; //结束日期
                }
            } else {
                endDate = showYear + "-0" + showMonth + "-30"; //结束日期
            }
        } else {
            startDate = showYear + "-" + showMonth + "-01"; //开始日期
            if (showMonth == 1 || showMonth == 3 || showMonth == 5 || showMonth == 7 || showMonth == 8 || showMonth == 10 || showMonth == 12) {
                endDate = showYear + "-" + showMonth + "-31"; //结束日期
            } else if (showMonth == 2) {
                if ((showYear % 4) == 0 && (showYear % 100) != 0) {
                    endDate = showYear + "-" + showMonth + "-" + 29; //结束日期
                } else {
                    endDate = showYear + "-" + showMonth + "-" + 28; //结束日期
                }
            } else {
                endDate = showYear + "-" + showMonth + "-30"; //结束日期
            }
        }

    }

    private void initView() {
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        rl_equipment = (RelativeLayout) view.findViewById(R.id.rl_equipment); // 仪器筛选布局
        tv_device_name = (TextView) view.findViewById(R.id.tv_device_name);
        iv_pop_window = (ImageView) view.findViewById(R.id.iv_pop_window);
        iv_pop_window.setOnClickListener(this);
        tv_current_month = (TextView) view.findViewById(R.id.tv_current_month);
        iv_turn_2_next = (ImageView) view.findViewById(R.id.iv_turn_2_next);
        iv_turn_2_next.setOnClickListener(this);
        iv_turn_2_pre = (ImageView) view.findViewById(R.id.iv_turn_2_pre);
        iv_turn_2_pre.setOnClickListener(this);
        // The "pre" arrow moves forward in time and the calendar opens on the current month, so it
        // starts disabled. enterPrevMonth enables it again.
        iv_turn_2_pre.setClickable(false); // 默认的时候切到不可点击
    }

    /*获取设备的type,参数是中文*/
    private void getUploadDeviceType() {
        // Without a device name there is nothing to query, so the calendar keeps whatever day list
        // it already had.
        if ("".equals(currentDeviceName) || currentDeviceName == null) {
            return;
        }
        /*获取相应的type*/
        switch (currentDeviceName) {
            case "体重秤":
                currentDeviceType = "1";
                break;
            case "体脂秤":
                currentDeviceType = "2";
                break;
            case "体成分仪":
                currentDeviceType = "3";
                break;
            case "手动添加":
                currentDeviceType = "4";
                break;
        }
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("type", currentDeviceType); //设备的type
        basePhpRequest.put("date", startDate);
        basePhpRequest.put("date1", endDate);

        /*调用接口，查询相应的数据*/
        final String requestMonth = currentMonth;
        new ApiImpl().getUploadDateMessage(new CallBack<GetUploadDateResponse>(mContext) {
            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
                // Reads the cache under the current currentMonth, not requestMonth. If the user
                // has moved on, that month's cached list is shown if it has one.
                refreshPage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                Log.e("weightdev", e + "");
            }

            @Override
            public void onNext(GetUploadDateResponse response) {
                super.onNext(response);
                String sportDate = JsonUtil.GsonString(response);
                Log.e("weightdev", sportDate);
                // The whole response is cached as JSON under file "weight_fat", key userId + ":" +
                // month. refreshPage and the grid's selectable days come only from this cache.
                PreferenceHelper.put(mContext, "weight_fat", mUserId + ":" + requestMonth, sportDate);

            }
        }, basePhpRequest);
    }

    private void refreshPage() {
        // An empty string means no response has been cached for this user and month yet; the grid
        // then keeps its current data.
        String states = PreferenceHelper.get(mContext, "weight_fat", mUserId + ":" + currentMonth, "");
        if ("".equals(states)) {
            return;
        }
        Map<String, Object> dateList = JsonUtil.GsonToMap(states);
        setWeightFatDate = (ArrayList<String>) dateList.get("list");
        // Rebinds the current adapter to the current grid before passing the day list, because
        // both are replaced on every month change.
        gridView.setAdapter(adapter);
        adapter.setData(setWeightFatDate);
        adapter.notifyDataSetChanged();
    }

    /*点击鲜花后，存储数据*/
    private void saveState() {
        String states = PreferenceHelper.get(mContext, "weight_fat", mUserId + ":" + currentMonth, "");
        if ("".equals(states)) {
            return;
        }
        GetSportDateResponse getSportDateResponse = JsonUtil.GsonToBean(states, GetSportDateResponse.class);
        List<GetSportDateResponse.ListBean> list = getSportDateResponse.getList();
        GetSportDateResponse.ListBean listBean = new GetSportDateResponse.ListBean();
        listBean.setDay(onClickTime);
        listBean.setWalkdate("");

        list.add(listBean);
        String sportDate = JsonUtil.GsonString(getSportDateResponse);
        PreferenceHelper.put(mContext, "mine_flower", mUserId + ":" + currentMonth, sportDate);
    }

    private void initCalendar() {
        // The calendar is built once here: a new adapter is created first, because
        // addTextToTopTextView reads its shown year and month, and a grid is created before it,
        // because that method sets the adapter on the grid.
        rootCalenderLinearLayout = (LinearLayout) findViewById(R.id.root_calendar_layout_id);

        flipper = (RecipeViewFlipper) view.findViewById(R.id.rvf_flipper);
        flipper.setDisplayedChild(0);
        flipper.removeAllViews();
        adapter = new UploadCalendarAdapter(mContext, jumpMonth, jumpYear, m_Year, m_Month, m_Day);
        addGridView(); // 添加一个gridView
        addTextToTopTextView(tv_current_month, "current"); // 显示当前的年月日
        flipper.addView(gridView, 0); // 添加一个gridView
    }

    /*上一月*/
    private void enterPrevMonth(int opt) {
        // Moves one month back in time. The new grid must exist before addTextToTopTextView binds
        // the new adapter to it, and the forward arrow is enabled because the calendar now shows a
        // month before the current one.
        value++;
        addGridView(); // 添加一个gridView
        jumpMonth--; // 上一个月
        adapter = new UploadCalendarAdapter(mContext, jumpMonth, jumpYear, m_Year, m_Month, m_Day);
        addTextToTopTextView(tv_current_month, "pre");
        iv_turn_2_pre.setImageResource(R.drawable.icon_2_pre_black);
        iv_turn_2_pre.setClickable(true);
        // The new grid is inserted after the current child, the flipper switches with right-side
        // animations, and child 0, the outgoing grid, is removed, so one grid stays attached
        // between switches.
        flipper.addView(gridView, opt + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_right_out));
        flipper.showPrevious();
        flipper.removeViewAt(0); // 移除第0个
    }

    /*下一月*/
    private void enterNextMonth(int opt) {
        // Moves one month forward. After addTextToTopTextView updates currentMonth, reaching
        // today's month greys out and disables the forward arrow, so the calendar never pages past
        // the current month.
        value--;
        addGridView(); // 添加一个gridView
        jumpMonth++; // 下一个月
        adapter = new UploadCalendarAdapter(mContext, jumpMonth, jumpYear, m_Year, m_Month, m_Day);
        addTextToTopTextView(tv_current_month, "next");
        iv_turn_2_next.setImageResource(R.drawable.icon_2_next_black);
        if (DateUtil.getDateStr("yyyy/MM", new Date()).equals(currentMonth)) {
            iv_turn_2_pre.setImageResource(R.drawable.icon_2_pre_gray);
            iv_turn_2_pre.setClickable(false);
        }
        flipper.addView(gridView, opt + 1);
        flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0); // 移除第0个
    }

    /**
     * 显示当前年月，并请求该月的数据
     */
    public void addTextToTopTextView(TextView view, String value) {
        // Example: a shown month of 3 in 2024 gives the title "三月 2024" and currentMonth
        // "2024/03".
        StringBuffer textDate = new StringBuffer();
        textDate.append(getChineseMonth(adapter.getShowMonth())).append("月").append(" ").append(adapter.getShowYear());
        if (adapter.getShowMonth() < 10) {
            currentMonth = adapter.getShowYear() + "/0" + adapter.getShowMonth();
        } else {
            currentMonth = adapter.getShowYear() + "/" + adapter.getShowMonth();
        }

        view.setText(textDate);
        // When offline, only a notice is shown and no request is sent, so the new adapter gets no
        // day list and no day in that month can be selected.
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(mContext, NET_STATE);
        } else {
            calculateDate(adapter.getShowYear(), adapter.getShowMonth());
            getUploadDeviceType();
        }
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加日历的gridView
     */
    private void addGridView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView = new NoScrollGridView(mContext);
        // Seven columns give one week per row; the adapter decides which day sits in each cell.
        gridView.setNumColumns(7);
        gridView.setVerticalSpacing(0);
        gridView.setHorizontalSpacing(0);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH); // 设置列自动扩展
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setGravity(Gravity.CENTER_HORIZONTAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去掉监听的背景
        gridView.setLayoutParams(params);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int day = adapter.getDateByClickItem(position).getDay();
                int showYear = adapter.getShowYear();
                int showMonth = adapter.getShowMonth();

                // Cells before lastMonthPos or from nextMonthPos on hold days of neighbouring
                // months and are ignored.
                if (position < adapter.lastMonthPos) {
                    return;//上一个月
                } else if (position >= adapter.nextMonthPos) {
                    return;//下一个月
                }

                mClickMonth = "";
                mClickMonth += showMonth;
                if (day < 10) {
                    clickDay = "0" + day;//05
                } else {
                    clickDay = day + "";
                }
                if (showMonth < 10) {
                    clickMonth = "0" + showMonth;
                } else {
                    clickMonth = showMonth + "";
                }
                // The month is left unpadded while the day is padded. For 2024, month 3, day 7
                // this gives "2024-3-07", which is parsed with "yyyy-MM-dd" and compared with each
                // upload date.
                onClickTime = showYear + "-" + mClickMonth + "-" + clickDay;

                long clickDate = DateUtil.parseDateStr2Millis("yyyy-MM-dd", onClickTime);
                if (setWeightFatDate == null) {
                    return;
                }
                // Only a day that appears in the uploaded list changes the selection; the loop
                // stops at the first match.
                for (int i = 0; i < setWeightFatDate.size(); i++) {
                    long resultDate = DateUtil.parseDateStr2Millis("yyyy-MM-dd", setWeightFatDate.get(i));
                    if (clickDate == resultDate) {
                        boolean flag = false;
                        // 与加入列表时的格式一致：年/月/日，月和日都不补零
                        String clickEntry = showYear + "/" + mClickMonth + "/" + day;

                        // Clicking a day already in the list removes it, which toggles it off. A
                        // new day is appended, and if two are already held, the oldest (index 0)
                        // is dropped first. So with ["2024/3/1", "2024/3/5"], clicking 9 leaves
                        // ["2024/3/5", "2024/3/9"].
                        if (clickTime.size() > 0) {
                            Iterator<String> iter = clickTime.iterator();
                            while (iter.hasNext()) { //由于要遍历到最后一个元素,所以不用hasMoreElements
                                String obj = iter.next();
                                if (clickEntry.equals(obj)) {
                                    iter.remove();//遍历时删除元素
                                    flag = true;
                                }
                            }
                            if (!flag) {
                                if (clickTime.size() > 1) {
                                    clickTime.remove(0);
                                }
                                clickTime.add(clickEntry);
                            }
                        } else {
                            clickTime.add(clickEntry);
                        }
                        break;
                    }

                }
                //刷新界面
                adapter.notifyDataSetChanged();
                String result1 = onClickTime;
                String curDate1 = DateUtil.getSystemTime();
                DateUtil.isContainFutureDateNotToday(curDate1, result1);
            }
        });
    }

    /*下拉部分，点击后的事件*/
    private void popWindowDismiss() {
        // Resetting flag here keeps the next arrow tap showing the popup again.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            flag = true;
        }
    }

    private void popWindowShow() {
        popWindow.showAsDropDown(rl_equipment);
        flag = false;
    }

    private void initMenu() {
        View contanContentView = getLayoutInflater().inflate(R.layout.layout_weight_popwindow, null);
        ListView lv_device_menu = (ListView) contanContentView.findViewById(R.id.pop_text);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 90 are raw pixels, not dp.
        layoutParams.setMargins(90, 0, 90, 0);
        contanContentView.setLayoutParams(layoutParams);
        WeightFatDeviceAdapter adapter = new WeightFatDeviceAdapter(mContext, deviceList);
        lv_device_menu.setAdapter(adapter);
        lv_device_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (deviceList.size() > 0) {
                    currentDeviceName = deviceList.get(position);
                    tv_device_name.setText(currentDeviceName);

                    // Selected days came from the previous device's data, so they are cleared
                    // before that device's days are requested.
                    clickTime.clear();
                    // Uses the startDate and endDate of the month already shown, so the grid
                    // reloads for the new device without changing month.
                    getUploadDeviceType();

                    if (popWindow != null && popWindow.isShowing()) { //如果弹出窗口
                        popWindow.dismiss();
                        flag = true;
                    }
                }
            }
        });

        popWindow = new PopupWindow(contanContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setTouchable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // Exactly two days are needed; the click handler never keeps more than two.
            if (clickTime.size() == 0) {
                ToastUtils.showToastWhiteBg("请您选择需要对比的数据");
            } else if (clickTime.size() == 1) {
                ToastUtils.showToastWhiteBg("您只选择了一条数据，无法进行比较");
            } else {
                // 获取日期，跳转对比界面，来自不同界面的不同跳转界面
                if ("WeightFatActivity".equals(mFromWhere)) { // 来自体重的跳转到比较页面
                    Intent intent = new Intent(mContext, DataCompareActivity.class);
                    // Entries are turned from "2024/3/7" into "2024-3-7" before being passed on,
                    // oldest selection as day1.
                    intent.putExtra("day1", clickTime.get(0).replace("/", "-"));
                    intent.putExtra("day2", clickTime.get(1).replace("/", "-"));
                    intent.putExtra("TypeList", mList);
                    intent.putExtra("currentDeviceName", currentDeviceName);
                    intent.putExtra("currentDeviceType", currentDeviceType);
                    mContext.startActivity(intent);
                } else { // 其他来源通过广播返回
                    // Callers other than WeightFatActivity receive the same extras through a
                    // broadcast with this action string, which is kept exactly as written.
                    Intent intent = new Intent("SElECT_SUCCESS_STATE");
                    intent.putExtra("day1", clickTime.get(0).replace("/", "-"));
                    intent.putExtra("day2", clickTime.get(1).replace("/", "-"));
                    intent.putExtra("TypeList", mList);
                    intent.putExtra("currentDeviceName", currentDeviceName);
                    intent.putExtra("currentDeviceType", currentDeviceType);
                    mContext.sendBroadcast(intent);
                }
                dismiss();
            }
        } else if (id == R.id.iv_pop_window) {
            if (flag) { // 点击选择
                popWindowShow();
            } else {
                popWindowDismiss();
            }
        } else if (id == R.id.iv_turn_2_next) {
            isAlert = false;
            // Despite its id, this arrow steps back a month.
            enterPrevMonth(0); // 注意这里是减
        } else if (id == R.id.iv_turn_2_pre) {
            // Forward paging is refused on the current month, matching the disabled state set in
            // enterNextMonth.
            if (!DateUtil.getDateStr("yyyy/MM", new Date()).equals(currentMonth)) {
                enterNextMonth(0);
                isAlert = true;
            } else {
                SimpleHUD.showInfoMessage(mContext, NOMORE);
            }
        }
    }

    /**
     * 将月份数字转为中文
     */
    private String getChineseMonth(int month) {
        // Month numbers 1 to 12 map to Chinese numerals; any other value returns an empty string,
        // so the title shows only "月" and the year.
        if (month == 1) {
            return "一";
        } else if (month == 2) {
            return "二";
        } else if (month == 3) {
            return "三";
        } else if (month == 4) {
            return "四";
        } else if (month == 5) {
            return "五";
        } else if (month == 6) {
            return "六";
        } else if (month == 7) {
            return "七";
        } else if (month == 8) {
            return "八";
        } else if (month == 9) {
            return "九";
        } else if (month == 10) {
            return "十";
        } else if (month == 11) {
            return "十一";
        } else if (month == 12) {
            return "十二";
        }
        return "";
    }


}
