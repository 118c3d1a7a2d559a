package com.lorrero.dascom.module_compete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteMemberListResponse;
import com.lorrero.dascom.lib_http.response.ExamineMemberListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.MyTeamMemberAdapter;
import com.lorrero.dascom.module_compete.adapter.UnitTeamMemberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describle : 单位战队---圈子分队成员/待审核成员
 */

public class UnitTeamManageActivity extends BaseActivity implements View.OnClickListener{
    private Context mContext;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private TextView tvTiTle;
    private TextView tv_title;
    /**
     * Sent as activeid/groupid for the squad-member request and as aid/gid for the review request;
     * gid is also part of the cache key.
     */
    private String gid,aid;
    private RecyclerView mMemberView;
    /**
     * Zero-based page index with 20 members per page, so page 2 asks for start 40. It is raised
     * before a load-more request and lowered again in onError.
     */
    private int page = 0;
    private ImageView iv_back,ivBack;
    private LinearLayout tvNewLoadMore,tv_load_more;
    private RelativeLayout noMessage;
    private UnitTeamMemberAdapter unitTeamMemberAdapter;
    private MyTeamMemberAdapter mTeamMemberAdapter;
    private NestedScrollView nsv_delete;
    private int userid;
    private String fromWhere,todo;
    private String isFriend;
    private int relation;
    private String userInfo;
    /**
     * All members loaded so far, parsed from the cached JSON's "userlist" array, one map per
     * member with keys such as "userid", "username" and "logo".
     */
    private ArrayList<Map<String, Object>> competeMemberList;
    /**
     * Total member count reported by the server, shown in the title. The broadcast receiver
     * decrements it locally.
     */
    private int useCount;
    private DBManager dbManager;
    private Integer memberId;//点击的成员的ID
    private Object headPic;
    private Object username;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = UnitTeamManageActivity.this;
        setContentView(R.layout.activity_team_manage);
        setStatusBarColor(R.id.tv_status_bar, 0);
        // The database is needed by item clicks to look up friend relations.
        dbManager = DBManager.getInstance(this);
        // Views must be bound before initData runs, because initData sets the title and the
        // visibilities of these views.
        initView();
        initPull2RefreshView();
        initData();
        // The receiver stays registered for the activity's whole life and is unregistered in
        // onDestroy, which keeps the register and unregister calls paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Compete:removeNullMember");
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(this).getUserId();
        aid = getIntent().getStringExtra("aid");
        gid = getIntent().getStringExtra("gid");
        fromWhere = getIntent().getStringExtra("fromWhere");
        todo = getIntent().getStringExtra("todo");
        // When userInfo is "1", item clicks are ignored.
        userInfo = getIntent().getStringExtra("userInfo");
        //判断是从哪个界面进入，来进入判断不同类型的成员
        if("ChooseUnitTeamActivity".equals(fromWhere)){//分队成员界面
            tv_title.setText("分队成员");
            mPullListView.setVisibility(View.VISIBLE);
            nsv_delete.setVisibility(View.GONE);
            //调用刷新方法
            if (NetworkUtils.isConnected()) {
                if(mPullListView != null){
                    // Triggers a refresh on the list, so page 0 is loaded through the same
                    // listener that a manual pull uses.
                    mPullListView.doPullRefreshing(true, 0);
                }

            }
        }else if("AdvertisePagerActivity".equals(fromWhere)){
            if("manage".equals(todo)){//---分队成员,
                tv_title.setText("分队成员");
                mPullListView.setVisibility(View.GONE);
                nsv_delete.setVisibility(View.VISIBLE);
                // Manage mode has no pull-to-refresh, so page 0 (the initial value) is requested
                // directly.
                getCompeteTeamMemberData();
            }else if("examine".equals(todo)){//---待审核成员,
                //设置标题
                tv_title.setText("待审核成员");
                mPullListView.setVisibility(View.VISIBLE);
                nsv_delete.setVisibility(View.GONE);
                //调用刷新方法
                if (NetworkUtils.isConnected()) {
                    if(mPullListView != null){
                        mPullListView.doPullRefreshing(true, 0);
                    }

                }
            }
        }
    }

    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    //执行网络请求,下拉刷新
                    page = 0;
                    if("ChooseUnitTeamActivity".equals(fromWhere)){//分队成员
                        getCompeteTeamMemberData();
                    }else if("AdvertisePagerActivity".equals(fromWhere)){//圈子广告界面
                        if("examine".equals(todo)){//待审核成员
                            // In AdvertisePagerActivity mode only "examine" reloads here, because
                            // "manage" hides this list.
                            getExamineMemberData();
                        }

                    }
                } else {
                    //去除刷新
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    //加载更多
                    page++;
                    if("ChooseUnitTeamActivity".equals(fromWhere)){//分队成员
                        getCompeteTeamMemberData();
                    }else if("AdvertisePagerActivity".equals(fromWhere)){//圈子广告界面
                        if("examine".equals(todo)){//待审核成员
                            getExamineMemberData();
                        }
                    }
                } else {
                    //去除刷新
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });

        // Pull-up loading starts disabled. setListData and loadOver2refreshView enable it once a
        // full page of 20 has arrived.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);

        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mPullListView.setScrollLoadEnabled(true);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings({ "unchecked", "rawtypes" })
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转个人资料编辑界面---个人圈子预览界面--圈子成员预览
                if("1".equals(userInfo)){
                    return;
                }
                // The server sends userid as a string inside the parsed map, hence the cast and
                // the parse. A non-numeric value would throw here.
                memberId = Integer.valueOf((String) competeMemberList.get(position).get("userid"));
                username = competeMemberList.get(position).get("username");
                headPic = competeMemberList.get(position).get("logo");
                //先判断他是不是自己
                MyFriendsInfo queryMyFriend = dbManager.queryMyFriendInfo(memberId);
                // Compares the unboxed member id with the logged-in user's id. The friend lookup
                // result is ignored when they match.
                if(memberId == userid){
                    isFriend = "myself";
                }else {
                    if(null == queryMyFriend){//不是好友
                        // For a non-friend, relation is 0. For a friend, relation takes the stored
                        // chum value.
                        isFriend = "no";
                        relation = 0;
                    }else{
                        int chum = queryMyFriend.getChum();
                        isFriend = "yes";
                        relation = chum;
                    }
                }
                // Opens the profile screen through ARouter, passing the relation, the friend state
                // and the member's id, nickname and avatar taken from the tapped row.
                ARouter.getInstance().build("/path/PersonalMaterialActivity")
                        .withInt("chum", relation)
                        .withString("isFriend", isFriend)
                        .withInt("userid", memberId)
                        .withString("nickname",(String)username)
                        .withString("headpic",(String)headPic)
                        .withString("fromActivity", "CompeteMemberActivity").navigation();
                
            }
        });
    }


    //网络请求--圈子成员--分队成员
    public void getCompeteTeamMemberData() {
        tv_load_more.setVisibility(View.GONE);
        SimpleHUD.showLoadingMessage(UnitTeamManageActivity.this, "加载中...", true);
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(this);
        // Converts the page index to a row offset. For example, page 3 gives start 60 and num 20.
        int start = page == 0 ? 0 : 20 * page;
        request.put("start", start);
        request.put("num", 20);
        request.put("activeid", aid);
        request.put("groupid", gid);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getCompeteMemberData(new CallBack<List<CompeteMemberListResponse>>(getApplicationContext()) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // Page 0 rebuilds adapters from the cache that onNext wrote. Later pages only push
                // the appended list into the existing adapter.
                if (page == 0) {
                    mPullListView.onPullDownRefreshComplete();
                    refreshCompeteMemberData();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeMemberList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // Rolls back the increment from load-more, so the next attempt requests the same
                // page again.
                if (page > 0) {
                    page--;
                }
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // The empty view is shown only when nothing has been loaded yet. A failed later
                // page keeps the rows that are already shown.
                if (null == competeMemberList || competeMemberList.size() == 0) {
                    noMessage.setVisibility(View.VISIBLE);
                    mPullListView.setVisibility(View.GONE);
                    nsv_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(List<CompeteMemberListResponse> temp) {
                //将成员数据解析后把数据缓存到本地
                if (temp.size() > 0) {
                    String jsStr = JsonUtil.GsonString(temp.get(0));
                    if (page == 0) { //首次加载
                        // The first page replaces whatever was cached before under this user and
                        // team key.
                        PreferenceHelper.put(getApplicationContext(), "compete_team", "UnitTeamManageActivity:" + userid + gid, jsStr);
                    } else { //分页加载
                        // For later pages, the new rows are merged into the cache and
                        // competeMemberList becomes the full merged list.
                        competeMemberList = dealCompeteMemberData(UnitTeamManageActivity.this, jsStr, "UnitTeamManageActivity:" + userid + gid);
                    }
                    useCount = temp.get(0).getUsercount(); //获取用户总数
                } else {
                    if (page == 0) {
                        // An empty string marks "no members", which refreshCompeteMemberData
                        // checks before parsing.
                        PreferenceHelper.put(getApplicationContext(), "compete_team", "UnitTeamManageActivity:" + userid + gid, "");
                    }
                }
            }
        }, request);
    }

    //更新成员数据
    @SuppressWarnings("unchecked")
    private void refreshCompeteMemberData() {
        //1. 获取本地缓存的成员数据
        String data = PreferenceHelper.get(this, "compete_team", "UnitTeamManageActivity:" + userid + gid, "");
        // An empty cache means page 0 returned nothing, so only the empty view is shown.
        if ("".equals(data)) {
            noMessage.setVisibility(View.VISIBLE);
            nsv_delete.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
            return;
        }
        // Assumes the cached JSON holds a "userlist" array. The whole response object is what gets
        // cached for both endpoints.
        competeMemberList = (ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(data).get("userlist");
        if (competeMemberList.size() > 0) {
            noMessage.setVisibility(View.GONE);
            if("ChooseUnitTeamActivity".equals(fromWhere)){//分队成员
                mPullListView.setVisibility(View.VISIBLE);
                setListTitle(useCount,"分队成员");
                unitTeamMemberAdapter = new UnitTeamMemberAdapter(this, competeMemberList,"ChooseUnitTeamActivity","","");
                setListData(unitTeamMemberAdapter);
            }else if("AdvertisePagerActivity".equals(fromWhere)){
                if("manage".equals(todo)){//分队成员
                    nsv_delete.setVisibility(View.VISIBLE);
                    setListTitle(useCount, "分队成员");
                    mTeamMemberAdapter = new MyTeamMemberAdapter(mContext,competeMemberList,aid,gid);
                    mMemberView.setAdapter(mTeamMemberAdapter);
                    // A full first page of 20 suggests more may exist, so the manual "load more"
                    // row is shown.
                    if (competeMemberList.size() >= 20) {
                        tv_load_more.setVisibility(View.VISIBLE);
                    } else {
                        tv_load_more.setVisibility(View.GONE);
                    }
                }else if("examine".equals(todo)){//待审核成员
                    mPullListView.setVisibility(View.VISIBLE);
                    setListTitle(useCount,"待审核成员");
                    unitTeamMemberAdapter = new UnitTeamMemberAdapter(this, competeMemberList, "CompeteFragment",gid,aid);
                    setListData(unitTeamMemberAdapter);
                }
            }
        } else {
            noMessage.setVisibility(View.VISIBLE);
            if("ChooseUnitTeamActivity".equals(fromWhere)){//分队成员
                mPullListView.setVisibility(View.GONE);
                setListTitle(useCount,"分队成员");
            }else if("AdvertisePagerActivity".equals(fromWhere)){
                if("manage".equals(todo)){//分队成员
                    nsv_delete.setVisibility(View.GONE);
                    setListTitle(useCount, "分队成员");
                }else if("examine".equals(todo)){//待审核成员
                    mPullListView.setVisibility(View.GONE);
                    setListTitle(useCount,"待审核成员");
                }
            }
        }
    }

    //设置头部title
    private void setListTitle(int useCount,String title) {
        // Omits the count when it is zero. For example, title "分队成员" with useCount 12 becomes
        // "分队成员(12)".
        if(useCount == 0){
            tv_title.setText(title);
        }else{
            tv_title.setText(title+"("+useCount+")");
        }


    }

    //列表展示数据
    private void setListData(UnitTeamMemberAdapter compeTeamMemberAdapter) {
        mLvContent.setAdapter(compeTeamMemberAdapter);
        // Fewer than 20 rows means the first page was the last, so pull-up loading and its footer
        // are turned off.
        if(competeMemberList.size() < 20){
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
        }else{
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    //加载更多的时候执行此方法
    private void loadOver2refreshView(ArrayList<Map<String, Object>> pxPageEntities) {
        // Null when a later page returned no members, since competeMemberList is then left as it
        // was.
        if (pxPageEntities == null) return;
        if (pxPageEntities.size() > 0) {
            if("ChooseUnitTeamActivity".equals(fromWhere)){
                //数据显示在页面上
                mPullListView.setVisibility(View.VISIBLE);
                // The adapter receives the whole merged list, not just the new page.
                unitTeamMemberAdapter.refresh(pxPageEntities);
            }else if("AdvertisePagerActivity".equals(fromWhere)){
                if("manage".equals(todo)){
                    nsv_delete.setVisibility(View.VISIBLE);
                    mTeamMemberAdapter.setData(pxPageEntities);
                }else if("examine".equals(todo)){
                    mPullListView.setVisibility(View.VISIBLE);
                    unitTeamMemberAdapter.refresh(pxPageEntities);
                }
            }

            //未达到请求数量隐藏“加载更多”
            if (pxPageEntities.size() < (page + 1) * 20) {
                tv_load_more.setVisibility(View.GONE);
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                //显示“加载更多”
                tv_load_more.setVisibility(View.VISIBLE);
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            // Reached only when the merged list is empty, which also clears both list containers.
            noMessage.setVisibility(View.VISIBLE);
            nsv_delete.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
        }
    }

    /**
     * 将新一页的成员追加到缓存的成员列表中，并更新缓存
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Map<String, Object>> dealCompeteMemberData(Context context, String temp, String tag) {
        // Requires the page-0 response to be cached already under the same tag. Otherwise the
        // "userlist" lookup on the cached data has nothing to read.
        String nowPageData = PreferenceHelper.get(context, "compete_team", tag, "");
        //1.缓存中的数据
        ArrayList<Map<String, Object>> userList = (ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(nowPageData).get("userlist");
        //2.服务器返回的数据
        ArrayList<Map<String, Object>> resp_list = (ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(temp).get("userlist");
        // New rows are appended after the cached ones, so the order follows the pages. Rows are
        // not checked for duplicates.
        userList.addAll(resp_list);
        //3.返回数据整合
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("userlist", userList);
        //4.将数据缓存
        String cacheData = JsonUtil.GsonString(data);
        // The merged list is stored back under the same tag and only the "userlist" key is kept,
        // so the next page appends to everything loaded so far.
        PreferenceHelper.put(context, "compete_team", tag, cacheData);
        return userList;
    }

    //待审核成员
    public void getExamineMemberData() {
        tv_load_more.setVisibility(View.GONE);
        SimpleHUD.showLoadingMessage(UnitTeamManageActivity.this, "加载中...", true);
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(this);
        // Same paging as the squad-member request, but this endpoint takes the ids under the keys
        // aid and gid.
        int start = page == 0 ? 0 : 20 * page;
        request.put("start", start);
        request.put("num", 20);
        request.put("aid", aid);
        request.put("gid", gid);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getExamineMemberData(new CallBack<ExamineMemberListResponse>(getApplicationContext()) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                if (page == 0) {
                    mPullListView.onPullDownRefreshComplete();
                    refreshCompeteMemberData();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeMemberList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                if (page > 0) {
                    page--;
                }
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                if (null == competeMemberList || competeMemberList.size() == 0) {
                    noMessage.setVisibility(View.VISIBLE);
                    mPullListView.setVisibility(View.GONE);
                    nsv_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(ExamineMemberListResponse temp) {
                //将成员数据解析后把数据缓存到本地
                String jsStr = JsonUtil.GsonString(temp);
                if (page == 0) { //首次加载
                    PreferenceHelper.put(getApplicationContext(), "compete_team", "UnitTeamManageActivity:" + userid + gid, jsStr);
                } else { //分页加载
                    competeMemberList = dealCompeteMemberData(UnitTeamManageActivity.this, jsStr, "UnitTeamManageActivity:" + userid + gid);
                }
                // Total number of members awaiting review, shown by setListTitle.
                useCount = temp.getUsercount(); //获取用户总数
            }
        }, request);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_load_more = (LinearLayout) findViewById(R.id.tv_load_more);
        tv_load_more.setOnClickListener(this);
        nsv_delete = (NestedScrollView) findViewById(R.id.nsv_delete);
        mMemberView = $(R.id.lv_member);
        // Nested scrolling is turned off so that the outer NestedScrollView does the scrolling for
        // the RecyclerView.
        mMemberView.setNestedScrollingEnabled(false);
        mMemberView.setHasFixedSize(true);
        //设置呈现方式 布局管理器
        mMemberView.setLayoutManager(new LinearLayoutManager(this));
        //设置具体每一个itme间的间距。这里为0
        mMemberView.addItemDecoration(new SpaceItemDecoration(0));
        noMessage = (RelativeLayout) findViewById(R.id.default_text);
    }



    //设置item的间隔--设置队员的间隔
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Space in pixels applied on all four sides of each item. This screen passes 0.
         */
        int mSpace;
        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base call resets outRect before the sides are set.
            super.getItemOffsets(outRect, view, parent, state);
            //每个格子四边都设相同的间距
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;
            //第一个格子的顶部间距
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {  //返回
            // The broadcast goes out before finish, so the screen that opened this one can react
            // as it closes.
            Intent intent = new Intent("Compete:UnitTeamManageActivity");
            sendBroadcast(intent);
            finish();
        } else if (id == R.id.tv_load_more) { //加载更多
            // The "load more" row belongs to the manage layout. It always uses the squad-member
            // request, and the callbacks append the next page to the cached list.
            page++;
            getCompeteTeamMemberData();
        }
    }

    //互动消息看 内容界面--更新分队成员数量
    private void updataManageData() {
        // Only the local count and the title change. The list rows are not reloaded.
        useCount--;
        if("ChooseUnitTeamActivity".equals(fromWhere)){//分队成员界面
            setListTitle(useCount, "分队成员");
        }else if("AdvertisePagerActivity".equals(fromWhere)){//圈子广告界面
            if("manage".equals(todo)){//---分队成员,
                setListTitle(useCount, "分队成员");
            }else if("examine".equals(todo)){//---待审核成员,
                setListTitle(useCount, "待审核成员");
            }
        }
    }

    //接收广播
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With refreshPage "1" the sender reports that no members are left, so the empty view
            // replaces both lists. Any other broadcast of this action counts as one removed
            // member.
            if("1".equals(intent.getStringExtra("refreshPage"))){//没有成员的时候
                noMessage.setVisibility(View.VISIBLE);
                mPullListView.setVisibility(View.GONE);
                nsv_delete.setVisibility(View.GONE);
            }else{//从互动消息里面删除成员后
                //修改成员的个数
                updataManageData();
            }
        }
    };
}
