/*
 * Shows the signed-in user's prizes for one activity in a list inside a pull-up-to-load scroll
 * view, ten per page. onCreate reads the user id and the "activeid" extra, then requests page 0;
 * each pull-up increments page and requests the next one. Each response is cached in preferences
 * under a per-user key. Page 0 replaces that cache, dealMyPrizeData appends later pages to it, and
 * onComplete renders the result through refreshMyPrizeData. The page field, oldData and the cache
 * entry are shared by the callbacks, so rendering relies on onNext having updated them first.
 */
package com.lorrero.dascom.module_compete.newcompete.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.MyListView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.LoadingLayout;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.MyPrizeDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.newcompete.adapter.MyPrizeAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MyPrizeActivity extends BaseActivity implements View.OnClickListener {
    private static final Logger mlog = Logger.getLogger(MyPrizeActivity.class);

    private static final String TAG = "MyPrizeActivity";
    private View viewChild;
    private String activeId;
    private int statusBarHeight;
    private RelativeLayout title;
    private PullToRefreshScrollView mPullScrollView;
    private MyListView mListView;
    private TextView tv_compete_timeout;
    /**
     * Zero-based index of the last requested page. It is incremented on pull-up and rolled back in
     * onError when a later page fails, so the next pull retries the same page. refreshMyPrizeData
     * uses it to decide whether more pages can exist.
     */
    private int page;
    private ArrayList<Map<String,Object>> myPrizeData;
    private MyPrizeAdapter myPrizeAdapter;
    private LoadingLayout footerLayout;
    private ScrollView mScrollView;
    private Map<String,Object> oldData;
    private int userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prize);
        init();
        userid = LoginInfoSp.getInstance(this).getUserId();
        activeId = getIntent().getStringExtra("activeid");
        initView();
        initPull2RefreshView();
        getMyPrizeData(0);

    }
    private void initView(){
        tv_compete_timeout = (TextView) findViewById(R.id.tv_compete_timeout);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }
    private void initPull2RefreshView(){
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_2refresh);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page advances only when online. Offline, the pull is ended at once so the
                // footer does not stay in its loading state, and page is unchanged.
                if (NetworkUtils.isConnected()){
                    page++;
                    getMyPrizeData(page);
                    mlog.debug(TAG+"start onRefreshNew");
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
        mPullScrollView.setHorizontalFadingEdgeEnabled(false);
        // The list layout is inflated without a parent and added as the scroll view's only child,
        // so MyListView scrolls inside the pull-to-refresh container.
        View childView = LayoutInflater.from(this).inflate(R.layout.activity_new_compete_prize_list, null);
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.addView(childView);

        mListView = (MyListView) childView.findViewById(R.id.lv_my_prize);
        mListView.setSelector(new ColorDrawable(0));//这是解决点击ListView中的一项后，该项会被颜色填充的问题。设置参数为透明即可




    }

    /**
     * Requests one page of ten prizes for activeId. The parameter shadows the page field, and
     * pages keeps its string form so the callbacks can compare it with "0" to tell the initial
     * load from a pull-up.
     */
    public void getMyPrizeData(int page) {
        Map<String, Object> baseRequestParam = HttpReqParaCommon.getBasePhpRequest(this);
        baseRequestParam.put("page",page);
        baseRequestParam.put("activeid",activeId);
        baseRequestParam.put("num",10);
        String pages = page + "";
        ApiImpl api = new ApiImpl();
        api.getMyPrizeData(new CallBack<MyPrizeDataResponse>(this) {

            @Override
            public void onComplete() {
                // On the first page, the list is rendered from the cache that onNext writes. An
                // empty cache means nothing is stored for this user, so the placeholder text is
                // shown instead of a list.
                if ("0".equals(pages)) {
                    String myPrizeDataResponseStr = PreferenceHelper.get(MyPrizeActivity.this, "new_compete", "myPrizeDataResponse:" + userid, "");
                    if ("".equals(myPrizeDataResponseStr)) {
                        tv_compete_timeout.setVisibility(View.VISIBLE);
                        return;
                    }
                    oldData = JsonUtil.GsonToMap(myPrizeDataResponseStr);
                }
                // For later pages, oldData is the merged map from dealMyPrizeData. If no cache
                // existed it is null, and refreshMyPrizeData then does nothing.
                refreshMyPrizeData(oldData);
                mPullScrollView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullScrollView.onPullUpRefreshComplete();
                if ("0".equals(pages)) {
                    tv_compete_timeout.setVisibility(View.VISIBLE);
                } else {
                    // Undoes the increment from onPullUpToRefresh; for example, a failed request
                    // for page 2 leaves page at 1.
                    MyPrizeActivity.this.page--;
                }
            }

            @Override
            public void onNext(MyPrizeDataResponse myPrizeDataResponse) {
                String myPrizeDataResponseStr = JsonUtil.GsonString(myPrizeDataResponse);
                mlog.info(TAG + "myPrizeDataResponse:" + myPrizeDataResponseStr);
                // Page 0 overwrites this user's cached response, so pages appended during an
                // earlier visit are dropped.
                if ("0".equals(pages)) {
                    PreferenceHelper.put(MyPrizeActivity.this, "new_compete", "myPrizeDataResponse:" + userid, myPrizeDataResponseStr);
                } else {
                    oldData = dealMyPrizeData(myPrizeDataResponseStr);
                }
            }
        }, baseRequestParam);
    }

    /**
     * Appends the "myPrize" entries of a later page to the cached list and writes the combined map
     * back under the same key, so the cache holds every page loaded so far. It returns null if the
     * cache or the new response string is empty. Example: 10 cached items plus 7 new ones give a
     * stored and returned list of 17, and only the "myPrize" key is kept.
     */
    private Map<String, Object> dealMyPrizeData(String myPrizeDataResponseStr) {
        String myPrizeDataResponseStr1 = PreferenceHelper.get(this, "new_compete", "myPrizeDataResponse:" + userid, "");
        //如果第一次拉取数据时失败了，那么page为0的时候就不会把数据存储到sharepreferrence中。此时上划加载时需要获取数据判断是否有数据
        if ("".equals(myPrizeDataResponseStr1)) {
            return null;
        }
        oldData = JsonUtil.GsonToMap(myPrizeDataResponseStr1);
        ArrayList<Map<String, Object>> myPrize1 = (ArrayList<Map<String, Object>>) oldData.get("myPrize");

        if ("".equals(myPrizeDataResponseStr)) {
            return null;
        }
        Map<String, Object> stringObjectMap = JsonUtil.GsonToMap(myPrizeDataResponseStr);
        ArrayList<Map<String, Object>> myPrize2 = (ArrayList<Map<String, Object>>) stringObjectMap.get("myPrize");

        myPrize1.addAll(myPrize2);
        Map<String, Object> map = new HashMap<>();
        map.put("myPrize", myPrize1);
        String myPrizeDataResponseAllString = JsonUtil.GsonString(map);
        PreferenceHelper.put(this, "new_compete", "myPrizeDataResponse:" + userid, myPrizeDataResponseAllString);
        return map;
    }
    /**
     * Shows the "myPrize" list and decides whether pull-up stays available. Because num is fixed
     * at 10, a full run of pages holds at least 10 * (page + 1) items, and fewer means the last
     * page was short. Example: on page 1, a total of 17 is below 20, so pull-up is disabled and
     * the footer hidden; a total of 20 keeps it enabled. An empty list shows the placeholder text.
     */
    private void refreshMyPrizeData(Map<String, Object> oldData) {
        if (oldData == null){
            return;
        }
        myPrizeData = (ArrayList<Map<String, Object>>) oldData.get("myPrize");
        if (myPrizeAdapter == null) {
            myPrizeAdapter = new MyPrizeAdapter(this, myPrizeData);
            mListView.setAdapter(myPrizeAdapter);
        } else {
            myPrizeAdapter.refresh(myPrizeData);
        }
        if(myPrizeData.size()>0){
            myPrizeAdapter = new MyPrizeAdapter(this, myPrizeData);
            mListView.setAdapter(myPrizeAdapter);
            if(myPrizeData.size()<10 * (page + 1)){
                mPullScrollView.setPullLoadEnabled(false);
                mPullScrollView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else{
                mPullScrollView.setPullLoadEnabled(true);
                mPullScrollView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        }else {
            tv_compete_timeout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * On API 23 and above the layout draws under a transparent status bar. The title bar is
     * therefore made taller by the status bar height so its content stays below it. Example: a 72
     * px status bar at density 3 gives 72 + 50 * 3 = 222 px.
     */
    private void init() {
        if (Build.VERSION.SDK_INT > 22) {
            statusBarHeight = getStatusBarHeight();
            Log.e("devtag","statusBarHeight:"+statusBarHeight);
            title = (RelativeLayout) findViewById(R.id.my_prize_title);
            ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
            layoutParams.height = (int) (statusBarHeight + 50 * getResources().getDisplayMetrics().density);
            title.setLayoutParams(layoutParams);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Reads the platform's status_bar_height dimension id by reflection and resolves it to pixels.
     * Any failure in the lookup leaves the fallback value of 75.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 75;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            finish();
        }
    }
}
