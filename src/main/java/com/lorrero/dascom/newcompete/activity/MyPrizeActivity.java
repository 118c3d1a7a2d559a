/*
 * Lists the current user's prizes for one activity, ten per page, loading further pages on
 * pull-up. The page 0 response is cached as JSON in the "new_compete" preferences under a key
 * built from the user id. Each later page is appended to that cached list, written back and shown
 * in full. The page field and oldData are shared between the pull listener and the request
 * callbacks: onNext stores or merges, onCompleted redraws from oldData, and onError rolls the page
 * back. On API level 23 and above the title bar is also extended under a transparent status bar.
 */
package com.lorrero.dascom.newcompete.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.customview.MyListView;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.LoadingLayout;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.MyPrizeDataResponse;
import com.lorrero.dascom.newcompete.adapter.MyPrizeAdapter;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyPrizeActivity extends RootActivity implements View.OnClickListener {
    private PullToRefreshScrollView mPullScrollView;
    private MyListView mListView;
    private LoadingLayout footerLayout;
    /**
     * Index of the last page requested: 0 for the first load, raised before each pull-up request
     * and lowered again if that request fails.
     */
    private int page;
    private int userid;
    private View viewChild;
    private MyPrizeAdapter myPrizeAdapter;
    private ArrayList<Map<String, Object>> myPrizeData;
    /**
     * Map holding a "myPrize" list that onCompleted passes to refreshMyPrizeData; filled from the
     * cache for page 0 and from dealMyPrizeData for later pages.
     */
    private Map<String, Object> oldData;
    private String activeId;
    private TextView tv_compete_timeout;
    private ScrollView mScrollView;

    private int statusBarHeight;
    private RelativeLayout title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prize);
        MainService.addActivity(this);
        init();
        // Read before getMyPrizeData(0) below, since the user id goes into the request body and
        // into the cache key.
        userid = PreferenceHelper.get(this, "login", "userid", 0);
        activeId = getIntent().getStringExtra("activeid");
        initView();
        initPull2RefreshView();
        getMyPrizeData(0);
    }

    private void initView() {
        tv_compete_timeout = (TextView) findViewById(R.id.tv_compete_timeout);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    private void initPull2RefreshView() {
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_2refresh);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            // Without a network the page is not advanced and the pull is closed at once, so a
            // later pull asks for the same page.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    page++;
                    getMyPrizeData(page);
                    LogHelper.v("lixz", "start onRefreshNew");
                } else {
                    mPullScrollView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        mPullScrollView.setPullLoadEnabled(true);
        mPullScrollView.setPullRefreshEnabled(false);
        mPullScrollView.setVerticalScrollBarEnabled(false);
        mPullScrollView.setVerticalFadingEdgeEnabled(false);
        mPullScrollView.setHorizontalFadingEdgeEnabled(false);//去除上下左右四个边框
        View child = LayoutInflater.from(this).inflate(R.layout.new_compete_prize_list, null);
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.addView(child);
        mListView = (MyListView) child.findViewById(R.id.lv_my_prize);
        // ColorDrawable(0) is fully transparent, so tapped rows show no highlight.
        mListView.setSelector(new ColorDrawable(0));
    }

    /**
     * The parameter is also kept as a string so each callback knows whether this was the first
     * load ("0"), whatever the page field holds when the reply comes.
     */
    public void getMyPrizeData(int page) {
        Map<String, Object> myPrizeDataRequest = getRequestMessage();
        myPrizeDataRequest.put("page", page);
        myPrizeDataRequest.put("activeid", activeId);
        myPrizeDataRequest.put("num", 10);
        final String pages = page + "";
        appAction.getMyPrizeData(new CallBack<MyPrizeDataResponse>(this) {
            @Override
            public void onCompleted() {
                // For the first page the list is read back from the cache written by onNext. If
                // nothing was cached, the method returns before redrawing or closing the pull.
                if("0".equals(pages)) {
                    String firstData = PreferenceHelper.get(MyPrizeActivity.this, "new_compete", "myPrizeDataResponse:" + userid, "");
                    if("".equals(firstData)) {
                        return;
                    }
                    oldData = JsonUtil.GsonToMap(firstData);
                }
                refreshMyPrizeData(oldData);
                mPullScrollView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //刷新失败回调执行
                mPullScrollView.onPullUpRefreshComplete();
                // A failed first load shows the timeout text; a failed later page lowers page
                // again so the next pull requests the same page.
                if("0".equals(pages)) {
                    tv_compete_timeout.setVisibility(View.VISIBLE);
                } else {
                    MyPrizeActivity.this.page--;
                }
            }

            @Override
            public void onNext(MyPrizeDataResponse myPrizeDataResponse) {
                // The response is turned back into JSON so it can be cached as is or merged as a
                // plain map.
                String json = JsonUtil.GsonString(myPrizeDataResponse);
                LogHelper.v("yushan", "myPrizeDataResponse:" + json);
                if("0".equals(pages)) {
                    PreferenceHelper.put(MyPrizeActivity.this, "new_compete", "myPrizeDataResponse:" + userid, json);
                } else {
                    oldData = dealMyPrizeData(json);
                }
            }
        }, myPrizeDataRequest);
    }

    /**
     * Appends the new page's "myPrize" entries to the cached list and saves the merged map; for
     * example, 10 cached plus 7 new gives 17 stored and returned. Returns null when nothing is
     * cached or json is empty, and refreshMyPrizeData then does nothing. Only the "myPrize" key is
     * kept in the merged map.
     */
    private Map<String, Object> dealMyPrizeData(String json) {
        Map<String, Object> finalData = null;
        String oldJson = PreferenceHelper.get(this, "new_compete", "myPrizeDataResponse:" + userid, "");
        if(!"".equals(oldJson)) {
            oldData = JsonUtil.GsonToMap(oldJson);
            ArrayList<Map<String, Object>> dataList = (ArrayList<Map<String, Object>>) oldData.get("myPrize");
            if(!"".equals(json)) {
                ArrayList<Map<String, Object>> newDataList = (ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(json).get("myPrize");
                dataList.addAll(newDataList);
                finalData = new HashMap<>();
                finalData.put("myPrize", dataList);
                String finalJson = JsonUtil.GsonString(finalData);
                PreferenceHelper.put(this, "new_compete", "myPrizeDataResponse:" + userid, finalJson);
            }
        }
        return finalData;
    }

    /**
     * Common fields for every request: user id, access token and fixed client identifiers; callers
     * add the page-specific fields.
     */
    private Map<String, Object> getRequestMessage() {
        Map<String, Object> request = new HashMap<>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", "4.3.1");
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        return request;
    }

    /**
     * A null map leaves the list unchanged; an empty list shows the timeout text instead of rows.
     */
    private void refreshMyPrizeData(Map<String, Object> loadData) {
        if(loadData != null) {
            myPrizeData = (ArrayList<Map<String, Object>>)loadData.get("myPrize");
            if(myPrizeAdapter == null) {
                myPrizeAdapter = new MyPrizeAdapter(this, myPrizeData);
                mListView.setAdapter(myPrizeAdapter);
            } else {
                myPrizeAdapter.refresh(myPrizeData);
            }
            // Example for the check below: on page 1, a total of 17 items is under 10 × 2 = 20, so
            // load-more is switched off, while 20 items keep it on.
            if(myPrizeData.size() > 0) {
                myPrizeAdapter = new MyPrizeAdapter(this, myPrizeData);
                mListView.setAdapter(myPrizeAdapter);
                // Fewer than 10 items per loaded page means the last page was reached, so
                // load-more is turned off and its footer hidden.
                if(myPrizeData.size() < 10 * (page + 1)) {
                    mPullScrollView.setPullLoadEnabled(false);
                    mPullScrollView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
                } else {
                    mPullScrollView.setPullLoadEnabled(true);
                    mPullScrollView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
            } else {
                tv_compete_timeout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void init(){
        // Runs only on API 23 and above; earlier versions keep the layout's own title height.
        if(Build.VERSION.SDK_INT > 22) {
            statusBarHeight = getStatusBarHeight();
            Log.e("yushan", "statusBarHeight:" + statusBarHeight);
            title = (RelativeLayout) findViewById(R.id.my_prize_title);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) title.getLayoutParams();
            //计算toolbar高度 = 状态栏高度 + 实际内容高度 = statusBarHeight + 50dp
            float density = getResources().getDisplayMetrics().density;
            // For example, a 63 px status bar at density 3 gives 63 + 150 = 213 px.
            lp.height = (int) (statusBarHeight + 50 * density);
            title.setLayoutParams(lp);
            View decorView = getWindow().getDecorView();
            // The title is stretched first; then the decor view's system UI flags are set and the
            // status bar color is made transparent.
            int option = 1280;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the platform's internal status_bar_height dimension id by reflection and converts
        // it to pixels; any exception along the way falls back to a fixed 75 px.
        int statusBarHeight;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = 75;
        }
        return statusBarHeight;
    }
    @Override
    public void onClick(View view) {
        // Only the close button is handled; it finishes the activity.
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
        }
    }
}
