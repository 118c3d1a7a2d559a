/*
 * Shows a paged list of vote activities, loaded either for one activity (by activeid, 10 items per
 * page) or for a region (by gid), and opens a web contribution screen when an item is tapped.
 * onCreate reads the intent extras and user id, clears this screen's cached entry in the
 * "compete_vote" preferences, wires the pull-to-refresh list and, when online, starts a refresh.
 * Each request serializes its response to JSON in onNext: the first page overwrites the cached
 * entry, and later pages are merged into it by dealCompeteVoteList. onComplete then shows the
 * data, either by rebuilding the adapter from the cache or by refreshing the existing adapter. The
 * field page, the list competeVoteDataList and the cache key "MoreVoteActivity:" + userid +
 * activeid are the state these callbacks share.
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
import com.lorrero.dascom.lib_http.response.CompeteAllVoteListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.VoteListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MoreVoteActivity extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private ImageView back;
    private ImageView back2uppage;
    private ImageView iv_right; // 右上角列表显示图
    private int userid;
    private TextView noMessage;
    /**
     * Zero-based page index with 10 items per page; 0 selects the replace-and-rebuild path in
     * onComplete, anything higher selects the append path.
     */
    private int page;

    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private VoteListAdapter voteListAdapter;
    /**
     * Backs the adapter and item clicks; it is always the "votelist" array parsed from the cached
     * JSON, so positions in the ListView match indexes here.
     */
    private ArrayList<Map<String, Object>> competeVoteDataList;
    private String activeid;// 活动id
    private String gid; // 地区id
    /**
     * Only the exact value "RegionActivity" switches loading to the region request; any other
     * value, or none, uses the activity request.
     */
    private String  fromWhere;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_vote);
        init();
        initView();
        initData();
        // Empties the cached entry for this user and activity, so a list cached on an earlier
        // visit is not shown or merged before the first response arrives.
        PreferenceHelper.put(getApplicationContext(), "compete_vote", "MoreVoteActivity:" + userid+activeid, "");
        initPull2RefreshView();
        // The first page is only requested on open when a connection exists; offline the list
        // starts empty until the user pulls.
        if(NetworkUtils.isConnected()){
            if(mPullListView != null){
                mPullListView.doPullRefreshing(true, 0);
            }
        }
    }

    private void init() {
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        int color = 0;
        StatusBarCompat.compat(this, color);

        // Sizes the placeholder view to the status bar height so the title bar sits below the
        // status bar.
        TextView textView = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusHeight;
        textView.setLayoutParams(layoutParams);
    }

    private void initPull2RefreshView(){
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Resetting to 0 makes onNext overwrite the cache and onComplete rebuild the
                    // adapter instead of appending.
                    page = 0;
                    if ("RegionActivity".equals(fromWhere)){
                        getRegionVoteData();
                    }else {
                        getCompeteVoteData();
                    }
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Incremented before the request because getCompeteVoteData derives its start
                    // offset from page, e.g. page 2 requests items 20 to 29.
                    page++;
                    if ("RegionActivity".equals(fromWhere)){
                        getRegionVoteData();
                    }else {
                        getCompeteVoteData(); // 请求竞争数据
                    }
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        // Pull-up starts disabled; refreshCompeteVoteData and loadOver2refreshView enable it only
        // after a full page of 10 items arrives.
        mPullListView.setPullLoadEnabled(false);// 上拉加载是否可用，false为禁用
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);// 加载更多的提示不可见
        // 获取ListView对象
        mLvContent = mPullListView.getRefreshableView();
        // 去掉分割线
        mLvContent.setDivider(null);
        // 将ListView已点击处于的背景色设置为透明色(防止背景色的改变)
        mLvContent.setSelector(android.R.color.transparent);
        // 去掉ListView边缘的渐变效果
        mLvContent.setFadingEdgeLength(0);
        // 滑动到底部时自动加载更多
        mPullListView.setScrollLoadEnabled(true);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only votetype "2" or "3" opens a screen; taps on items of any other type do
                // nothing.
                String votetype = (String) competeVoteDataList.get(position).get("votetype");
                Intent intent = new Intent();
            if ("3".equals(votetype) || "2".equals(votetype)) {// 报名投稿活动  // 现在新增votetype为2 的H5 投票
                intent.setClass(MoreVoteActivity.this, NewContributeActivity.class);
                intent.putExtra("type", votetype);
                // name, url, voteid and shareLogo must be present in the item map, because
                // toString is called on each directly.
                intent.putExtra("title", competeVoteDataList.get(position).get("name").toString());
                // The detail page is loaded from the item URL with "/version/5.0.0" appended.
                intent.putExtra("url", competeVoteDataList.get(position).get("url").toString() + "/version/5.0.0");
                intent.putExtra("activeId", competeVoteDataList.get(position).get("voteid").toString());
                intent.putExtra("shareLogo", competeVoteDataList.get(position).get("shareLogo").toString());// 在分享的时候用的参数（展示图地址）
                startActivity(intent);
            }
            }
        });
    }


    /**获取地区投票数据
     */
    public void getRegionVoteData(){
        // The region request sends only uid and gid on top of the common parameters, with no start
        // or num.
        Map<String, Object> map = HttpReqParaCommon.getPhpRequest(MoreVoteActivity.this);
        map.put("uid", userid);
        map.put("gid", gid);
        // Forcing page to 0 means each region response replaces the cache and takes the first-page
        // branch in onComplete, even after a pull-up.
        page = 0;
        new ApiImpl().getRegionVoteData(new CallBack<CompeteAllVoteListResponse>(this) {
            @Override
            public void onComplete() {
                if(page == 0){
                    mPullListView.onPullDownRefreshComplete();
                    refreshCompeteVoteData();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeVoteDataList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both completion calls are made because the failed request may have come from
                // either a pull-down or a pull-up.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // The empty message appears only when nothing has been shown yet; a failed later
                // page keeps the existing list visible.
                if(competeVoteDataList == null || competeVoteDataList.size() == 0){
                    noMessage.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNext(CompeteAllVoteListResponse map) {
                // The typed response is turned back into JSON so it can be cached and later read
                // as generic maps.
                String result = JsonUtil.GsonString(map);
                if(page ==0){
                    // The first page is only cached here; onComplete reads it back and builds the
                    // list.
                    PreferenceHelper.put(getApplicationContext(), "compete_vote", "MoreVoteActivity:" +userid+activeid, result);
                }else {
                    competeVoteDataList = dealCompeteVoteList(getApplicationContext(), result, "MoreVoteActivity:"+userid+activeid);
                }
            }
        },map);
    }

    public void getCompeteVoteData(){
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(MoreVoteActivity.this);
        // Offset of the first item to fetch, e.g. page 0 gives start 0 and page 3 gives start 30,
        // matching num = 10.
        int txtPag = 0;
        if(page != 0){
            txtPag = page*10;
        }
        map.put("start", txtPag);
        map.put("num", 10);
        map.put("activeid", activeid);
        new ApiImpl().getCompeteVoteData(new CallBack<CompeteAllVoteListResponse>(this) {
            @Override
            public void onComplete() {
                if(page == 0){
                    mPullListView.onPullDownRefreshComplete();
                    refreshCompeteVoteData();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeVoteDataList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back the increment from onPullUpToRefresh, so the next pull-up asks for
                // the same page again.
                if(page > 0) page--;
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                if(competeVoteDataList == null || competeVoteDataList.size() == 0){
                    noMessage.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNext(CompeteAllVoteListResponse map) {
                String result = JsonUtil.GsonString(map);
                if(page ==0){
                    PreferenceHelper.put(getApplicationContext(), "compete_vote", "MoreVoteActivity:" + userid+activeid, result);
                }else {
                    competeVoteDataList = dealCompeteVoteList(getApplicationContext(), result, "MoreVoteActivity:"+userid+activeid);
                }
            }
        },map);
    }
    /**组装响应的列表
     * @param context
     * @param voteList
     * @param key
     * @return
     */
    public ArrayList<Map<String, Object>> dealCompeteVoteList(Context context,String voteList,String key){
        // Parses the cached entry; its "votelist" array holds every item loaded so far for this
        // key.
        Map<String, Object> spMapData = JsonUtil.GsonToMap(PreferenceHelper.get(context, "compete_vote",key, ""));
        ArrayList<Map<String, Object>> onLineData = (ArrayList<Map<String, Object>>) spMapData.get("votelist");
        Map<String, Object> mapRes = JsonUtil.GsonToMap(voteList);
        ArrayList<Map<String, Object>> competeData = (ArrayList<Map<String, Object>>) mapRes.get("votelist");
        //已有的数据与请求到的数据合并
        onLineData.addAll(competeData);
        //新数据存入sharePreference中
        Map<String ,Object> newSpData = new HashMap<>();
        newSpData.put("votelist", onLineData);
        // The cache is rewritten with only the "votelist" key, and this merged list becomes the
        // adapter's data.
        PreferenceHelper.put(context, "compete_vote", key, JsonUtil.GsonString(newSpData));
        //返回结果
        return onLineData;
    }
    /**请求到数据后将数据存入页面加载适配器
     * @param datelist		页面加载的数据集合
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> datelist) {
        // Requires voteListAdapter to exist already, since it was built by refreshCompeteVoteData
        // for the first page.
        if(datelist == null){
            return;
        } else {
            if(datelist.size()>0){
                voteListAdapter.refresh(datelist);
                // A short last page ends paging: with page 1, a total of 15 items is under 20, so
                // pull-up is disabled; exactly 20 keeps it enabled.
                if (datelist.size() < (page + 1) * 10) {
                    mPullListView.setPullLoadEnabled(false);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
                }else {
                    mPullListView.setPullLoadEnabled(true);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
            }else {
                noMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**从SharedPreferences中获取数据页面展示
     */
    private void refreshCompeteVoteData(){
        // Reads the entry written by onNext for page 0; an empty or missing entry shows the empty
        // message instead of a list.
        Map<String, Object> spMapData = JsonUtil.GsonToMap(PreferenceHelper.get(this, "compete_vote", "MoreVoteActivity:" + userid+activeid, ""));
        if(spMapData == null || spMapData.size() == 0){
            noMessage.setVisibility(View.VISIBLE);
        } else {
            noMessage.setVisibility(View.GONE);
            competeVoteDataList = (ArrayList<Map<String, Object>>) spMapData.get("votelist");
            if(competeVoteDataList.size() > 0){
                // A new adapter is built for every first-page load, so a pull-down fully replaces
                // what was shown.
                voteListAdapter = new VoteListAdapter(MoreVoteActivity.this, competeVoteDataList);
                mLvContent.setAdapter(voteListAdapter);
                // Fewer than 10 items means the first page was not full, so there is nothing more
                // to load.
                if (competeVoteDataList.size() < 10) {
                    mPullListView.setPullLoadEnabled(false);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
                }else {
                    mPullListView.setPullLoadEnabled(true);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
            } else {
                noMessage.setVisibility(View.VISIBLE);
            }
        }
    }
    private void initView() {
        title = (TextView) findViewById(R.id.tv_center);
        title.setText("投票活动");// 设置title
        // 上面返回按钮
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        back.setVisibility(View.VISIBLE);
        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        iv_right.setVisibility(View.GONE);

        // 下拉刷新和上推加载的布局
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        // This view stays hidden until a load ends with no items to show.
        noMessage.setText("暂无更多投票");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 活动id
        activeid = getIntent().getStringExtra("activeid");
        gid = getIntent().getStringExtra("gid");
        fromWhere = getIntent().getStringExtra("fromWhere");

        // The user id is part of the cache key, so different users keep separate cached lists for
        // the same activity.
        userid = LoginInfoSp.getInstance(this).getUserId();
    }

}
