/*
 * Shows one activity's competition trends as a pull-to-refresh list that loads 10 items per page.
 * onCreate sets up the views, reads activeid and version from the intent and the user id from
 * login info, and starts a pull-down refresh if the network is connected. Each load calls
 * getAllCompeteTrendsList with an offset taken from page. The callback's onNext stores the
 * response JSON in preferences under a key built from user id and activity id: the first page
 * replaces the stored data and later pages are appended to it. onComplete then fills the list from
 * that stored data, and the page field is the state shared between the listeners, the request and
 * the callback.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.TrendsListAdapter;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Title: MoreTrendsActivity.java
 * @Description: 更多竞赛动态页面  分页
 */
public class MoreTrendsActivity extends BaseActivity implements View.OnClickListener {
    private TextView title,noMessage;//中间标题
    private ImageView iv_right;//右侧图标
    private ImageView back2uppage;
    private TrendsListAdapter competeTrendsAdapter = null;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Zero-based page index: the request offset is page*10, pull-down resets it to 0, pull-up
     * increments it, and onError steps it back.
     */
    private int page;
    /**
     * Rows shown by the adapter, which item clicks index by position; set from the stored first
     * page in refreshCompeteTeamData and replaced with the merged list on later pages.
     */
    private ArrayList<Map<String, Object>> trendsListData;
    /**
     * A version of "6" selects the alternate trends request in getAllCompeteTrendsList.
     */
    private String activeid,version;
    private Integer userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_trends);
        init();
        initView();
        initData();
        initPull2RefreshView();
        // Without a connection nothing loads here, and the list stays empty until the user pulls.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        }
    }

    private void init() {
        int barheight= StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this,0);
        TextView view = (TextView) findViewById(R.id.tv_status_bar);
        // The cast assumes the status-bar view sits inside a LinearLayout; its height is set to
        // the status bar height read before compat runs.
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = barheight;
        view.setLayoutParams(layoutParams);
    }

    private void initData() {
        activeid = getIntent().getStringExtra("activeid");
        version = getIntent().getStringExtra("version");
        // userid goes into the preference key together with activeid, so each user and activity
        // keeps its own stored list.
        userid = LoginInfoSp.getInstance(this).getUserId();
    }

    private void initView() {
        title=(TextView)findViewById(R.id.tv_center);
        title.setText("竞赛动态");

        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        iv_right.setVisibility(View.GONE);
        //无消息的时候显示
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);

        back2uppage=(ImageView)findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        back2uppage.setVisibility(View.VISIBLE);
    }

    private void initPull2RefreshView() {

        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);

        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            /**
             *       下拉刷新
             */

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                if (NetworkUtils.isConnected()) {
                    // Resetting page makes the callback treat the reply as a first page,
                    // overwriting the stored data and rebuilding the adapter.
                    page = 0;
                    getAllCompeteTrendsList();
                } else {
                    // The refresh is ended at once so the header does not stay in its loading
                    // state when no request is sent.
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");

                }

            }

            /**
             *        上拉加载更多
             */

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // page is raised before the request; onError lowers it again so the same page
                    // is requested on the next pull-up.
                    page++;
                    getAllCompeteTrendsList();
                } else {

                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }

            }

        });

        //屏蔽.禁止上拉
        mPullListView.setPullLoadEnabled(false);
        // 隐藏底部加载布局
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);

        mLvContent = mPullListView.getRefreshableView();

        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);

        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Type "1" opens the task screen for this activity; "2" and "3" open the
                // checkpoint screen using the row's activeid, descid2 as pointid, and trackid; any
                // other type does nothing.
                String type = (String) trendsListData.get(position).get("type");
                String version = (String)trendsListData.get(position).get("version");
                if ("1".equals(type)) {
                    Intent intent = new Intent(MoreTrendsActivity.this, CompeteTaskActivity.class);
                    intent.putExtra("belong", 2);
                    intent.putExtra("belongid", activeid);
                    intent.putExtra("userid", userid);
                    startActivity(intent);
                } else if ("2".equals(type) || "3".equals(type)) {
                    Intent intent = new Intent(MoreTrendsActivity.this, PassingPointActivity.class);
                    intent.putExtra("activeid", (String) trendsListData.get(position).get("activeid"));
                    intent.putExtra("pointid", (String) trendsListData.get(position).get("descid2"));
                    intent.putExtra("trackid", (String) trendsListData.get(position).get("trackid"));
                    startActivity(intent);
                }

            }

        });
        mPullListView.setScrollLoadEnabled(true);
    }

    /**
     * Reads the stored JSON for key, appends the new reply's "dynamic" rows to the stored
     * "dynamic" rows, writes the merged list back and returns it; for example, 10 stored rows plus
     * 10 new rows return and store 20.
     */
    public ArrayList<Map<String, Object>> dealCompeteTrendList(Context context, String trendsJson, String key) {
        Map<String, Object> oldData = JsonUtil.GsonToMap(PreferenceHelper.get(context, "compete_trends", key, ""));
        ArrayList<Map<String, Object>> trendsListOldData = (ArrayList<Map<String, Object>>) oldData.get("dynamic");
        Map<String, Object> newData = JsonUtil.GsonToMap(trendsJson);
        ArrayList<Map<String, Object>> trendsListNewData = (ArrayList<Map<String, Object>>) newData.get("dynamic");
        trendsListOldData.addAll(trendsListNewData);

        Map<String, Object> data = new HashMap<>();
        data.put("dynamic", trendsListOldData);
        PreferenceHelper.put(context, "compete_trends", key, JsonUtil.GsonString(data));
        return trendsListOldData;
    }

    /**
     * Runs after a later page; the adapter must already exist from the first-page load. With
     * page=1 and 20 rows, 20 < 20 is false so pull-up stays on; with 15 rows it is turned off
     * because the last page came back short.
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> trendsListData) {
        if(trendsListData == null) return;
        if (trendsListData.size() > 0) {
            competeTrendsAdapter.refresh(trendsListData);
            if (trendsListData.size() < (page+1) * 10) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            // Reached when the merged list is empty.
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    public void getAllCompeteTrendsList() {
        Map<String, Object> requestParameter = HttpReqParaCommon.getBasePhpRequest(this);
        // The offset equals page*10 in both branches, e.g. page 2 gives start 20.
        int start = (page == 0 ? 0 : page*10);
        requestParameter.put("start", start);
        requestParameter.put("num", 10);//分页
        requestParameter.put("activeid", activeid);
        ApiImpl apiImpl = new ApiImpl();
        // Both endpoints share the same callback, so storage and display work the same whatever
        // the version.
        if("6".equals(version)) {
            apiImpl.getAllCompeteTrendRequest6(new MyCallBack<>(mActivity), requestParameter);
        }else{
            apiImpl.getAllCompeteTrendRequest(new MyCallBack<>(mActivity), requestParameter);
        }
    }

    private void refreshCompeteTeamData() {
        // Rebuilds the list from the stored first page, not from the callback result, so the shown
        // data matches what onNext saved.
        Map<String, Object> initData = JsonUtil.GsonToMap(PreferenceHelper.get(this, "compete_trends", "MoreTrendsActivity:" + userid + activeid, ""));
        if (initData != null) trendsListData =(ArrayList<Map<String, Object>>)initData.get("dynamic");
        if (trendsListData != null && trendsListData.size() > 0) {
            competeTrendsAdapter = new TrendsListAdapter(this, trendsListData);
            mLvContent.setAdapter(competeTrendsAdapter);
            noMessage.setVisibility(View.GONE);
            // A first page with fewer than 10 rows means there are no more pages, so loading more
            // is disabled.
            if (trendsListData.size() < 10) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The type parameter is generic; onNext turns any result back into JSON with Gson before
     * storing it.
     */
    class MyCallBack<CompeteAllTrendListResponse> extends CallBack<CompeteAllTrendListResponse> {
        public MyCallBack(Context context) {
            super(context);
        }

        @Override
        public void onComplete() {
            // page tells which pull started the request: 0 means pull-down, so the list is
            // rebuilt; otherwise the appended list is refreshed.
            if (page == 0) {
                mPullListView.onPullDownRefreshComplete();
                refreshCompeteTeamData();
            } else {
                mPullListView.onPullUpRefreshComplete();
                loadOver2refreshView(trendsListData);
            }
        }

        @Override
        public void onError(Throwable error) {
            super.onError(error);
            // The step back only applies to later pages; page 0 is never lowered below zero.
            if (page > 0) page--;
            // Both directions are completed because the error path does not track which pull
            // started the request.
            mPullListView.onPullDownRefreshComplete();
            mPullListView.onPullUpRefreshComplete();
            if (trendsListData == null || trendsListData.size() == 0) {
                // The empty hint is shown only when no rows are on screen, so an error while
                // loading more keeps the existing list.
                noMessage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNext(CompeteAllTrendListResponse result) {
            String trendsJson = JsonUtil.GsonString(result);
            if (page == 0) {
                // The first page replaces the stored data, dropping earlier pages, so later
                // pull-ups append to this fresh first page.
                PreferenceHelper.put(getApplicationContext(), "compete_trends", "MoreTrendsActivity:" + userid + activeid, trendsJson);
            } else {
                // Later pages are merged into storage, and the merged list becomes trendsListData
                // for onComplete to show.
                trendsListData = dealCompeteTrendList(MoreTrendsActivity.this, trendsJson, "MoreTrendsActivity:" + userid + activeid);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back icon is registered with this listener, and it closes the screen.
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
