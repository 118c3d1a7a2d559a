/*
 * Shows one training camp as a horizontal date wheel above a vertical list of camp days, keeps the
 * two in step, and offers a menu to cancel, redo or leave the camp plan. initData asks the server
 * for the camp's status and sends the locally cached version. mergeData then either refetches and
 * caches the full camp detail and reruns initData, or merges the per-day states into the cached
 * detail and passes it to update, which fills both views. When the wheel settles, requestScroll
 * finds the centered date in the list; when the list settles, scrollToPosition finds the top row's
 * date on the wheel. Both lookups run on a worker thread and post the scroll back to the UI
 * thread.
 */
package com.lorrero.dascom.module_train.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.CampDetail;
import com.lorrero.dascom.lib_http.response.train.CampDetailData;
import com.lorrero.dascom.lib_http.response.train.CancelCampCustomize;
import com.lorrero.dascom.lib_http.response.train.ReCustomizationResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.CampDateAdapter;
import com.lorrero.dascom.module_train.adapter.TrainDayAdapter;
import com.lorrero.dascom.module_train.entity.CampData;
import com.lorrero.dascom.module_train.utils.TrainRequest;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 查看营期
 */
public class CampActivity extends BaseTrainActivity implements View.OnClickListener {

    /**
     * Camp id from the intent extra "id". It is sent as c_id or cid and is part of both cache
     * keys.
     */
    private String cid;
    /**
     * Preference key for the cached camp version, built in initData from the user id, camp id and
     * type.
     */
    private String campVersion;
    /**
     * Preference key for the cached full camp detail as JSON, built from the same parts as
     * campVersion. Inside mergeData a local variable of the same name hides this field.
     */
    private String campData;
    /**
     * Intent extra "type", 0 if absent. It decides which menu items show and what they do, and it
     * is sent with each camp request.
     */
    private int type;
    private TextView tv_title;
    private RecyclerView rv_date;
    private TextView tv_gray;
    /**
     * One seventh of the screen width, so seven dates fill the wheel. The gray marker covers slot
     * index 3, the middle slot.
     */
    private int itemWidth;
    private ImageView iv_share;
    private LinearLayoutManager layoutManager;
    private CampDateAdapter campDateAdapter;
    private TrainRequest trainRequest;

    /**
     * Wheel contents: three "-1" padding entries, every camp day, then three more padding entries,
     * so the first and last real day can reach the middle slot. For example, a 10-day camp gives
     * 16 entries, with real days at indexes 3 to 12.
     */
    private ArrayList<String> dateList = new ArrayList<>();
    /**
     * Padding entries. requestScroll ignores "-1", so settling on padding selects nothing in the
     * list.
     */
    private List<String> sande = Arrays.asList("-1", "-1", "-1");
    private boolean isAddData;
    private PullToRefreshListView ptr_listView;
    private ListView listView;
    private TrainDayAdapter trainDayAdapter;
    /**
     * listview展示的数据
     */
    private List<CampData.CLBean> trainDayData = new ArrayList<>();
    /**
     * Wheel index last passed to requestScroll. It starts at -1 so the first settled position
     * normally differs from it and triggers a lookup.
     */
    private int lastPosition = -1;
    /**
     * A wheel click sets this, so the next idle callback keeps the clicked index instead of
     * deriving one from the visible range. The idle handler clears it.
     */
    private boolean isScrollOrClick;
    /**
     * Wheel index whose date drives the list. It is set by clicks or computed when the wheel stops
     * scrolling.
     */
    private int currentPosition;
    /**
     * Created with the activity on the main thread, so posted runnables run there. It is used to
     * touch views from worker threads and after adapter changes.
     */
    private Handler handler = new Handler();
    /**
     * Server's current time in epoch seconds, as set by mergeData. initWheelData then replaces it
     * with its "yyyy/M/d" form, which the wheel adapter and the list-to-wheel lookup compare
     * against.
     */
    private String today;
    /**
     * True when the current time is past the camp's end. Both views then jump to their ends
     * instead of to today.
     */
    private boolean isBeyond;
    private String tc_n;
    private int LastPosition;
    /**
     * Index of today's entry in the day list, found by mergeData. It stays 0 if no day matches.
     */
    private int listViewLastPosition;
    /**
     * Confirmation dialog, recreated each time the menu opens. getReCustomization shows the most
     * recent one.
     */
    private CommonDialog commonDialog;
    //是退出营期还是重新制定还是取消制定
    private boolean isCancelOrAgain;

    @Override
    public int getContentViewById() {
        return R.layout.activity_camp;
    }

    @Override
    public void initView(Bundle bundle) {

        cid = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        finishActivity(iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rv_date = (RecyclerView) findViewById(R.id.rv_date);
        tv_gray = (TextView) findViewById(R.id.tv_gray);
        //屏幕的宽度
        int screenWidth = CommonUtils.getScreenWidth(mContext);
        //rv_date中每个Item的宽度
        itemWidth = screenWidth / 7;
        // The gray view is one item wide and shifted three items right, marking the fourth of
        // seven slots. Example: on a 1080 px screen items are 154 px wide and the marker starts at
        // x = 462.
        tv_gray.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        tv_gray.setX(itemWidth * 3);

        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_date.setLayoutManager(layoutManager);
        // Snapping stops each fling on whole items, so the slot under the marker holds exactly one
        // date.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rv_date);

        ptr_listView = (PullToRefreshListView) findViewById(R.id.ptr_listView);
        // Both pull gestures are off, so the widget only hosts the inner ListView.
        ptr_listView.setPullLoadEnabled(false);
        ptr_listView.setPullRefreshEnabled(false);
        listView = ptr_listView.getRefreshableView();
        listView.setDividerHeight(0);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        trainDayAdapter = new TrainDayAdapter(trainDayData, mActivity);
        listView.setAdapter(trainDayAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    // The top row is mapped back to the wheel only when the list stops, not on
                    // every scroll frame.
                    case SCROLL_STATE_IDLE:
                        getListViewFirstViewDate();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's share icon is reused as a "more" button that opens the plan menu.
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.train_more);
        iv_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each tap builds a new popup and a new dialog. The text and visibility of the two menu
        // items depend on type.
        if (id == R.id.iv_share) {
            //调整内容 自定义布局 inflate 显示位置 showAtLocation showAsDropDown
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.layout_exit_camp, null);
            ImageView iv_triangle = (ImageView) contentView.findViewById(R.id.iv_triangle);
            TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            View view_line = contentView.findViewById(R.id.view_line);
            TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            // Types 1 and 3 offer a single action, so the cancel item and its divider are hidden.
            view_line.setVisibility(type == 1 || type == 3 ? View.GONE : View.VISIBLE);
            tv_cancel.setVisibility(type == 1 || type == 3 ? View.GONE : View.VISIBLE);
            if (type == 1) {
                tv_confirm.setText(getResources().getString(R.string.train_cancel_plan));
            }
            if (type == 2) {
                tv_confirm.setText(getResources().getString(R.string.train_again_plan));
            }

            if (type == 3) {
                tv_confirm.setText(getResources().getString(R.string.train_exit_camp));
            }
            // 1.创建一个PopupWindow
            PopupWindow popupWindow = new PopupWindow();
            // 2.设置PopupWindow的内容
            popupWindow.setContentView(contentView);
            // 3.设置PopupWindow的宽高
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置点击外部可关闭popuWindow
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            //获取宽高
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv_confirm.measure(h, h);
            iv_triangle.measure(width, height);

            // 4.和哪个控件对齐
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // The x offset moves the popup left by the confirm item's width minus twice its
                // right padding, 6 dp and half the triangle width; y lifts it by the triangle's
                // height. Example: width 300, padding 30, 6 dp = 18 px and triangle width 30 give
                // 300 - 60 - 18 - 15 = 207 px to the left.
                popupWindow.showAsDropDown(iv_share, -(tv_confirm.getMeasuredWidth() - tv_confirm.getPaddingRight() * 2 - CommonUtils.dip2px(mContext, 6) - iv_triangle.getMeasuredWidth() / 2),
                        -iv_triangle.getMeasuredHeight());
            }

            //弹框确认是否退出营期或修改制定、一键重新制定、退出营期
            commonDialog = new CommonDialog(mContext, "train_camp_custom");
            commonDialog.setListener(new CommonDialog.CallBackListener() {
                @Override
                public void cancleListener() {
                    //点击取消按钮
                    commonDialog.dismiss();
                }

                @Override
                public void confirmListener(String result) {
                    //点击确定按钮
                    commonDialog.dismiss();
                    //第1步：退出营期或修改制定、一键重新制定、退出营期
                    if (type == 1 || type == 3) {
                        cancelCampCustomize(cid, type);
                    }
                    if (type == 2) {
                        if (!isCancelOrAgain) {
                            cancelCampCustomize(cid, type);
                        } else {
                            //第2步：重新跳转到制定页
                            ARouter.getInstance().build("/module_train/activity/InformationActivity").withInt("isCustomize", 1).navigation();
                        }
                    }
                }
            });


            //点击取消按钮
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // Marks the dialog as a cancellation, so confirming it calls
                    // cancelCampCustomize.
                    isCancelOrAgain = false;
                    commonDialog.setHintResult(getResources().getString(R.string.train_cancel_custom));
                    commonDialog.show();

                }
            });

            //点击确定按钮
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // For type 2 the dialog appears only after the server accepts the redo request
                    // in getReCustomization. Types 1 and 3 show it at once with their own hint.
                    isCancelOrAgain = true;
                    if (type == 1) {
                        commonDialog.setHintResult(getResources().getString(R.string.train_cancel_custom));
                        commonDialog.show();
                    }
                    if (type == 2) {
                        getReCustomization();
                    }
                    if (type == 3) {
                        commonDialog.setHintResult(getResources().getString(R.string.train_cancel_camp));
                        commonDialog.show();
                    }
                }
            });

        }

    }


    /**
     * 选中日期，listView跳转到指定日期
     *
     * @param date
     */
    private void scrollToPosition(final String date) {

        // An empty date cannot match any wheel entry, so nothing is scheduled.
        if (TextUtils.isEmpty(date)) {
            return;
        }

        ThreadFactorys.start(new Runnable() {
            @Override
            public void run() {
                try {

                    LastPosition = layoutManager.findFirstVisibleItemPosition();
                    for (int dateIndex = 0; dateIndex < dateList.size(); dateIndex++) {
                        // Each entry has 年 and 月 replaced with "/", so either form compares equal
                        // to the "yyyy/M/d" string passed in. Padding "-1" never matches.
                        String Date = dateList.get(dateIndex).replace("年", "/").replace("月", "/");
                        Log.i("CampActivity", "date:" + date + "\tDate:" + Date);
                        if (date.equals(Date)) {
                            final int centerIndex = dateIndex;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //让选中日期居中
                                    layoutManager.scrollToPositionWithOffset(centerIndex - 3, 0);
                                }
                            });
                            // The search stops at the first match.
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化滑轮RecyclerView数据
     *
     * @param cstartTime 营期开始时间
     * @param cendTime   营期结束时间
     * @param cName      营期名称
     */
    public void initWheelData(String cstartTime, String cendTime, String cName) {
        // Runs once, because isAddData blocks later calls. This matters because the method parses
        // today as seconds and then overwrites it with a formatted date.
        if (!isAddData) {
            tv_title.setText(cName);
            // Start, end and today arrive as epoch seconds and are converted to milliseconds for
            // Date.
            long currentTime = Long.parseLong(cstartTime) * 1000;
            long endTime = Long.parseLong(cendTime) * 1000;
            long today1 = Long.parseLong(this.today) * 1000;
            if (today1 > endTime) {
                isBeyond = true;
            }
            SimpleDateFormat dateFormat = TrainUtils.getSimpleDateFormat("yyyy/M/d");
            List<String> days = TrainUtils.getDays(new Date(currentTime), new Date(endTime));
            this.today = dateFormat.format(new Date(today1));
            // Builds padding, then the days from start to end, then padding. Passing size as the
            // index appends at the end.
            this.dateList.addAll(sande);
            this.dateList.addAll(days);
            this.dateList.addAll(this.dateList.size(), sande);
            campDateAdapter = new CampDateAdapter(this.dateList, itemWidth, this.today);
            rv_date.setAdapter(campDateAdapter);
            // For a finished camp, the wheel scrolls to its end. Otherwise the loop finds today
            // and requests index i - 3 so today lands in the middle slot; if today is not a camp
            // day, no scroll happens.
            if (isBeyond) {
                rv_date.scrollToPosition(this.dateList.size() - 3);
            } else {
                for (int i = 0; i < this.dateList.size(); i++) {
                    if (this.today.equals(this.dateList.get(i))) {
                        rv_date.scrollToPosition(i - 3);
                    }
                }
            }

            //滑动监听
            rv_date.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Direction of the most recent scroll step, read when the wheel goes idle.
                boolean isLeftOrRight = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();

                        Log.i("CampActivity", "firstPosition:" + firstPosition + "\tlastItemPosition:" + lastItemPosition + "\ttotalItemCount:" + totalItemCount);
                        // After a drag, the selected index is derived from the last visible item,
                        // normally last - 4 (last 12 gives 8). If the last visible item is the
                        // final padding entry and the last step moved toward later dates, last - 3
                        // gives size - 4, the last real day.
                        if (!isScrollOrClick) {
                            if (lastItemPosition == totalItemCount - 1 && isLeftOrRight) {
                                currentPosition = lastItemPosition - 3;
                            } else {
                                currentPosition = lastItemPosition - 4;
                            }
                            Log.i("CampActivity", "lastItemPosition:" + lastItemPosition + "::" + (lastItemPosition - 3));

                        }
                        // Reset so that only the idle callback right after a click uses the
                        // clicked index.
                        isScrollOrClick = false;
                        // Only a change of index reaches requestScroll. A negative or out-of-range
                        // index throws inside the try and is caught.
                        try {
                            if (lastPosition != currentPosition) {
                                String date = dateList.get(currentPosition);
                                requestScroll(date);
                                lastPosition = currentPosition;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //记录滑动方向
                    if (dx > 0) {
                        isLeftOrRight = true; //true代表往右滑
                    } else {
                        isLeftOrRight = false;//false代表往左滑，包括不滑
                    }
                }
            });
            //RecyclerView的回调点击滚动
            campDateAdapter.setMyClickListener(new CampDateAdapter.OnMyClickListener() {
                @Override
                public void onClick(View view, int position) {
                    isScrollOrClick = true;
                    currentPosition = position;
                    int size = dateList.size();
                    // Positions 2 to size - 3 are centered by pixel distance. The two entries at
                    // each end are handled by scrolling the wheel to that end. The index was
                    // stored first, so the next idle callback selects it.
                    if (size > 2) {
                        if (position > 1 && position < size - 2) {
                            moveToCenter(view);
                        } else if (position >= 0 && position < 2) {
                            rv_date.smoothScrollToPosition(0);
                        } else {
                            rv_date.smoothScrollToPosition(size - 1);
                        }
                    }
                }
            });
            // Marks the wheel as built, so later updates skip all of the above.
            isAddData = true;
        }
    }

    /**
     * 获取ListView第一个可见的Item时间
     * 根据时间顶部的滑轮的日期跳转到相应的日期
     */
    private void getListViewFirstViewDate() {
        try {

            // The row date is taken from the data list at the first visible position and is in
            // epoch seconds.
            int firstVisibleItem = listView.getFirstVisiblePosition();
            String campDetailDate = trainDayData.get(firstVisibleItem).getC_d();
            listView.getChildAt(firstVisibleItem);
            // findViewById searches the list's children and returns the first view with this id,
            // which is used as the top row's date label.
            TextView tv_date = (TextView) listView.findViewById(R.id.tv_date);
            SimpleDateFormat simpleDateFormat = TrainUtils.getSimpleDateFormat("yyyy/M/d");
            // Rows labelled "今天" or "明天" are mapped from the today string; other rows format their
            // own c_d. The tomorrow case adds 24 h to today's parsed midnight, so it works only
            // after initWheelData has stored today as "yyyy/M/d". Before that the parse fails and
            // the exception is caught.
            if ("今天".equals(tv_date.getText().toString())) {
                scrollToPosition(today);
            } else if ("明天".equals(tv_date.getText().toString())) {
                Date todayDate = simpleDateFormat.parse(today);
                long trainDayTime = todayDate.getTime() + 24 * 3600 * 1000;
                scrollToPosition(simpleDateFormat.format(new Date(trainDayTime)));
            } else {
                scrollToPosition(simpleDateFormat.format(new Date(Long.parseLong(campDetailDate) * 1000)));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the list row whose day formats to the given wheel date and selects it on the UI
     * thread. Padding "-1" and empty dates are skipped.
     */
    private void requestScroll(final String date) {
        if (TextUtils.isEmpty(date) || "-1".equals(date)) {
            return;
        }
        ThreadFactorys.start(new Runnable() {
            @Override
            public void run() {
                for (int trainDayIndex = 0; trainDayIndex < trainDayData.size(); trainDayIndex++) {
                    String campDate = trainDayData.get(trainDayIndex).getC_d();
                    SimpleDateFormat dateFormat = TrainUtils.getSimpleDateFormat("yyyy/M/d");
                    // c_d is in epoch seconds. It is multiplied by 1000 and formatted like the
                    // wheel entries so the strings can be compared directly.
                    String m = dateFormat.format(new Date(Long.parseLong(campDate) * 1000));
                    if (date.equals(m)) {
                        final int selectIndex = trainDayIndex;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listView.setSelection(selectIndex);
                            }
                        });
                        break;
                    }
                }

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Cache keys are per user, camp and type, so each combination has its own version and
        // detail. Example: user 5, camp "12", type 2 gives "camp_version_5_12_2".
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        campVersion = "camp_version_" + userId + "_" + cid + "_" + type;
        campData = "camp_detail_" + userId + "_" + cid + "_" + type;
        SimpleHUD.showLoadingMessage(mActivity, getResources().getString(R.string.loading), true);
        // On a first visit the stored version and cached detail are both empty, so mergeData
        // fetches the full detail whatever version the server returns.
        String local_campVersion = TrainInfoSp.getInstance().getTrainSpData(campVersion, "");
        Map<String, Object> campDetailRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        campDetailRequest.put("c_id", cid);
        campDetailRequest.put("c_v", local_campVersion);
        campDetailRequest.put("type", type);
        // The loading HUD stays up through a refetch and is dismissed in mergeData after the day
        // loop.
        new ApiImpl().getCampDetail(new CallBack<CampDetail>(mContext) {

            @Override
            public void onNext(CampDetail data) {
                super.onNext(data);
                mergeData(data);
            }
        }, campDetailRequest);
    }

    /**
     * 第一次进入营期或者服务器下发的版本号与本地不一致时请求营期详情
     *
     * @param cid
     */
    private void getCampDetailData(String cid) {
        // Stores the full detail as JSON under the campData key and reruns initData. mergeData has
        // already saved the new version, so if the server reports that version again, the second
        // pass merges.
        Map<String, Object> detailDataRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        detailDataRequest.put("c_id", cid);
        detailDataRequest.put("type", type);
        new ApiImpl().getCampDetailData(new CallBack<CampDetailData>(mContext) {

            @Override
            public void onNext(CampDetailData data) {
                super.onNext(data);
                // A null response leaves the cache empty, so the next initData fetches the detail
                // again.
                if (data != null) {
                    String campDetailData = JsonUtil.GsonString(data);
                    TrainInfoSp.getInstance().setTrainSpData(campData, campDetailData);
                    initData();
                }
            }
        }, detailDataRequest);
    }


    /**
     * 将营期详情数据与本地某一天的请求结果进行合并，得到完整的营期数据，
     *
     * @param campDetail 某一天的营期状态
     */
    private void mergeData(CampDetail campDetail) {
        // The old version must be read before it is overwritten below; otherwise the comparison
        // would compare the new version with itself.
        String local_campVersion = TrainInfoSp.getInstance().getTrainSpData(campVersion, "");
        if (campDetail == null) {
            return;
        }
        TrainInfoSp.getInstance().setTrainSpData(campVersion, campDetail.getC_v());
        String campDetailData = TrainInfoSp.getInstance().getTrainSpData(campData, "");
        if (!TextUtils.equals(local_campVersion, campDetail.getC_v()) || TextUtils.isEmpty(campDetailData)) {
            // The cache is cleared before refetching. A failed fetch then leaves it empty, which
            // forces another full fetch on the next visit even though the new version is already
            // stored.
            TrainInfoSp.getInstance().setTrainSpData(campData, "");
            getCampDetailData(cid);
            return;
        }

        final CampData campData = JsonUtil.GsonToBean(campDetailData, CampData.class);

        List<CampData.CLBean> campList = campData.getC_l();
        List<CampDetail.CPBean> c_p = campDetail.getC_p();

        String s_t = campDetail.getS_t();
        String e_t = campDetail.getE_t();
        // Start and end times from the status response replace those in the cached detail.
        campData.setS_t(s_t);
        campData.setE_t(e_t);

        today = campDetail.getC_t();

        String tomorrow = "";
        try {
            tomorrow = (Long.parseLong(today) + 86400L) + "";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        boolean isException = false;
        // c_p and the cached c_l are matched by index. An empty or different c_d at any index
        // shows an error and stops, and nothing is displayed. If c_l is shorter, the out-of-range
        // access is caught on each remaining iteration and those days are skipped.
        for (int index = 0; index < c_p.size(); index++) {
            try {
                final CampData.CLBean clBean = campList.get(index);
                if (TextUtils.isEmpty(clBean.getC_d()) || !clBean.getC_d().equals(c_p.get(index).getC_d())) {
                    SimpleHUD.dismiss();
                    isException = true;
                    ((BaseTrainActivity) mActivity).showInfoMessage("数据异常");
                    break;
                }
                clBean.setState(c_p.get(index).getC_s());
                // Compares the day's c_d with the server's c_t as strings. Below zero marks the
                // day as past (0); zero marks it as today (1) and records its index for list
                // positioning; above zero marks it as future (2).
                final int compareTo = clBean.getC_d().compareTo(campDetail.getC_t());
                Log.i("CampActivity", "compareTo：" + compareTo);
                if (compareTo < 0) {
                    //服务器的今天时间比营期时间大，说明此天所属营期的时间已过
                    clBean.setIsToday(0);
                } else if (compareTo == 0) {
                    //服务器的返回时间与营期时间相等，说明此天所属今天
                    clBean.setIsToday(1);
                    listViewLastPosition = index;
                } else if (compareTo > 0) {
                    //服务器的今天时间比营期时间小，说明此天为以后天数
                    clBean.setIsToday(2);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // update runs only if every day lined up. On a mismatch the HUD was already dismissed
        // inside the loop.
        if (!isException) {
            SimpleHUD.dismiss();
            update(campData);
        }
    }

    /**
     * 主界面数据更新，请求成功后或者本地有数据时显示主界面
     *
     * @param campData 营期数据
     */
    private void update(CampData campData) {
        if (campData == null)
            return;
        String cstartTime = campData.getS_t();
        String cendTime = campData.getE_t();
        String cName = campData.getC_n();
        tc_n = cName;
        // The wheel is built before the list is filled. Because initWheelData runs only once, a
        // later update would still add its days to the list.
        initWheelData(cstartTime, cendTime, cName);
        List<CampData.CLBean> campList = campData.getC_l();
        // The days are appended to the list, not replacing it.
        this.trainDayData.addAll(campList);
        trainDayAdapter.notifyDataSetChanged();
        // Selection is posted so it follows the adapter change. For a finished camp it passes
        // size, one beyond the last row; otherwise it selects today's row.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isBeyond) {
                    listView.setSelection(trainDayData.size());
                } else {
                    listView.setSelection(listViewLastPosition);
                }
            }
        });
    }

    /**
     * Scrolls the wheel horizontally by the distance between the tapped item's center and the
     * screen center. Example: a 1080 px screen and a 154 px item at x = 770 give 770 - 540 + 77 =
     * 307 px to the right.
     */
    private void moveToCenter(View view) {
        //view当前的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int x2 = location[0];
        int w2 = view.getWidth();

        //计算view到中心的距离
        int screenWidth = CommonUtils.getScreenWidth(mContext);
        int center = screenWidth / 2;
        int viewCenter = w2 / 2;

        int distance = x2 - center + viewCenter;
        rv_date.smoothScrollBy(distance, 0);
    }

    /**
     * Accessors for the camp id, name and type. tc_n stays null until update runs.
     */
    public String getId() {
        return cid;
    }

    public String getTc_n() {
        return tc_n;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a session for this type has started and reached 100 percent, today's row is marked
        // with state "1" in memory, so the list shows the change without a reload.
        Boolean is_begin_progress = TrainInfoSp.getInstance().getTrainSpData("is_begin_train_camp", false);
        Integer train_percent = PreferenceHelper.get(mActivity, "health_train", "train_percent_" + type, 0);
        if (is_begin_progress
                && train_percent == 100) {
            if (trainDayData != null && trainDayAdapter != null && trainDayData.size() > 0) {
                for (int i = 0; i < trainDayData.size(); i++) {
                    if (trainDayData.get(i).getIsToday() == 1) {
                        trainDayData.get(i).setState("1");
                        trainDayAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        // The start flag is cleared on every resume, so the mark above applies only to the first
        // resume after a session starts.
        TrainInfoSp.getInstance().setTrainSpData("is_begin_train_camp", false);
        //判断当前训练状态，是否取消暂停的状态。状态为true
        TrainInfoSp.getInstance().setTrainSpData("is_action_progress", true);


    }

    /**
     * 退出营期、改变制定等
     */
    private void cancelCampCustomize(String campId, int type) {
        // This method's type parameter hides the field of the same name; the caller passes the
        // field.
        Map<String, Object> cancelCampCustomizeRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        cancelCampCustomizeRequest.put("type", type);
        cancelCampCustomizeRequest.put("cid", campId);
        new ApiImpl().cancelCampCustomize(new CallBack<List<CancelCampCustomize>>(mActivity) {
            @Override
            public void onStart() {
                // The HUD is shown when the call starts and dismissed on either completion or
                // error.
                super.onStart();
                SimpleHUD.showLoadingMessage(mActivity, getResources().getString(R.string.loading), true);
            }

            @Override
            public void onNext(List<CancelCampCustomize> data) {
                super.onNext(data);
                if (data != null && data.size() > 0) {
                    // Flag "1" means success: it sets train_refresh_data to true and closes the
                    // screen. Any other flag shows a failure toast, and an empty list does
                    // nothing.
                    if ("1".equals(data.get(0).getFlag())) {
                        TrainInfoSp.getInstance().setTrainSpData("train_refresh_data", true);
                        finish();
                    } else {
                        ToastUtils.showShortToastSafe("操作失败");
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, cancelCampCustomizeRequest);
    }


    /**
     * 体能训练接口
     * 重新制定
     */
    private void getReCustomization() {
        // Sends only the base parameters, with no camp id or type.
        Map<String, Object> reCustomizationRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().reCustomization(new CallBack<ReCustomizationResponse>(mActivity) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mActivity, getResources().getString(R.string.loading), true);
            }

            @Override
            public void onNext(ReCustomizationResponse data) {
                super.onNext(data);
                if (data != null) {
                    // Flag "1" opens the confirmation dialog with the redo hint. Since
                    // isCancelOrAgain is true at that point, confirming opens the customization
                    // page. Any other flag toasts the server's tip.
                    if ("1".equals(data.getFlag())) {
                        commonDialog.setHintResult(getResources().getString(R.string.train_again_custom));
                        commonDialog.show();
                    } else {
                        ToastUtils.showShortToastSafe(data.getAddTips());
                    }

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, reCustomizationRequest);
    }
}
