/*
 * Lists the members of one competition team in a pull-to-refresh list, ten rows per page. The
 * activity id and team id come from the Intent. Pulling down reloads page 0, and pulling up
 * fetches the next page. Each response is stored as JSON in the "compete_team" preferences under a
 * key built from the user id and team id. Page 0 replaces that cache and the list is rebuilt from
 * it; later pages are appended to the cached list and the adapter is refreshed. Tapping a member
 * looks them up in the local friends database and opens their profile with the relation found.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteMemberListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.CompeteMemberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分队成员列表
 */
public class CompeteMemberActivity extends BaseActivity implements View.OnClickListener{

    private ImageView back2uppage;
    private ImageView iv_right;
    private TextView title;// 标题
    private TextView noMessage;// No Data

    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private CompeteMemberAdapter competeMemberAdapter;
    /**
     * Zero-based page index; each request starts at page*10. It is reset on pull-down, incremented
     * before a pull-up, and stepped back on error.
     */
    private int page;

    /**
     * relation and isFriend are recomputed on each tap and passed to the profile screen.
     */
    private int relation;
    private String isFriend;
    private int memberId;
    private Object headPic;
    private Object username;

    /**
     * Backing list for the adapter. It is replaced from the cache after page 0 and by the merged
     * list after later pages.
     */
    private ArrayList<Map<String, Object>> competeMemberList;
    private int userid;
    private String activeid;
    private String groupid;
    private String membernum;

    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_team);
        dbManager = DBManager.getInstance(this);
        init();
        initView();
        initData();
        // initPull2RefreshView runs after initView because its callbacks use noMessage and title,
        // which initView sets.
        initPull2RefreshView();

        if(NetworkUtils.isConnected()){
            if(mPullListView!=null){
                // doPullRefreshing triggers onPullDownToRefresh, so the first page loads
                // automatically when online. When offline, no request is made and no adapter is
                // set.
                mPullListView.doPullRefreshing(true,0);
            }
        }
    }

    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(CompeteMemberActivity.this);
        StatusBarCompat.compat(CompeteMemberActivity.this,Color.TRANSPARENT);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        // The cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = statusBarHeight;
        tv_status_bar.setLayoutParams(lp);
    }

    private void initData(){
        page = 0;
        userid = LoginInfoSp.getInstance(this).getUserId();

        activeid = getIntent().getStringExtra("activeid");
        groupid = getIntent().getStringExtra("groupid");
        membernum = getIntent().getStringExtra("membernum");
    }


    // init 2refresh View, including the listView as well.
    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(NetworkUtils.isConnected()){
                    // Resetting to page 0 sends the response down the path that overwrites the
                    // cache instead of appending to it.
                    page = 0;
                    getCompeteTeamMemberData();
                }else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(NetworkUtils.isConnected()){
                    // page is advanced before the request so that its start offset points at the
                    // next ten rows; onError steps it back.
                    page++;
                    getCompeteTeamMemberData();
                }else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        // Pull-up loading starts disabled and is enabled only once a loaded list reaches a full
        // page of rows.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row values are cast as strings. userid is parsed with Integer.valueOf, and
                // username and logo are passed on as the nickname and headpic extras.
                memberId = Integer.valueOf((String)competeMemberList.get(position).get("userid"));
                username = competeMemberList.get(position).get("username");
                headPic = competeMemberList.get(position).get("logo");

                MyFriendsInfo oneFriendData = dbManager.queryMyFriendInfo(memberId);
                // The user's own row is tagged "myself". Otherwise, no database entry gives "no"
                // with relation 0, and a found entry gives "yes" with its chum value as the
                // relation.
                if(memberId == userid){
                    isFriend = "myself";
                }else {
                    if(oneFriendData==null){
                        isFriend = "no";

                        relation = 0;
                    } else{
                        int chum = oneFriendData.getChum();
                        isFriend = "yes";

                        relation = chum;
                    }
                }

                ARouter.getInstance()
                        .build("/path/PersonalMaterialActivity")
                        .withInt("chum", relation)
                        .withString("isFriend", isFriend)
                        .withInt("userid",memberId)
                        .withString("nickname", (String) username)
                        .withString("headpic",(String)headPic)
                        .withString("fromActivity","CompeteMemberActivity")
                        .navigation();
            }
        });
        mPullListView.setScrollLoadEnabled(true);            
    }

    /**
     * the pull2refresh views refresh after loading data
     *
     * @param list The specific data collection will be loaded in the ListView
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> list) {
        // A null list, as when no later page has been merged yet, leaves the view unchanged.
        if(list == null){
            return;
        }
        if (list.size() > 0) {
            competeMemberAdapter.refresh(list);
            // After page n, a full server page means the merged list holds at least (n+1)*10 rows.
            // For example, on page 1 with 15 rows, 15 < 20 turns pull-up off, while 20 rows keeps
            // it on.
            if (list.size() < ((page + 1) * 10)) {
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

    /* 拼接历史数据与最新一页的数据 */
    public ArrayList<Map<String, Object>> dealCompeteMemberData(Context context, String newUsersJson, String preferenceKey){
        //历史数据
        String oldMessageJson = PreferenceHelper.get(context, "compete_team", preferenceKey, "");
        Map<String, Object> oldMessMap = JsonUtil.GsonToMap(oldMessageJson);
        ArrayList<Map<String, Object>> userList = (ArrayList<Map<String, Object>>) oldMessMap.get("userlist");
        //最新一页的数据
        Map<String, Object> newUserMap = JsonUtil.GsonToMap(newUsersJson);
        userList.addAll((ArrayList<Map<String, Object>>) newUserMap.get("userlist"));

        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("userlist", userList);
        PreferenceHelper.put(context, "compete_team", preferenceKey, JsonUtil.GsonString(tempMap));
        return userList;
    }

    /*获取赛事组队成员信息*/
    public void getCompeteTeamMemberData(){
        Map<String,Object> paramsMap = HttpReqParaCommon.getBasePhpRequest(this);
        // Both branches equal page*10; for example, page 2 asks for rows 20 to 29 with num 10.
        paramsMap.put("start",page==0 ? 0 : page*10);
        paramsMap.put("num",10);
        paramsMap.put("activeid",activeid);
        paramsMap.put("groupid",groupid);

        ApiImpl impl = new ApiImpl();
        impl.getCompeteMemberData(new CallBack<List<CompeteMemberListResponse>>(getApplicationContext()) {
            @Override
            public void onComplete() {
                // Page 0 rebuilds the list and adapter from the cache just written in onNext.
                // Later pages refresh the existing adapter with the merged list assembled there.
                if(page==0){
                    mPullListView.onPullDownRefreshComplete();
                    refreshCompeteMemberData();
                }else{
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeMemberList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are closed because the failed request may have come from either
                // pull direction.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                if(page > 0){
                    // Stepping back lets the next pull-up retry the same page.
                    page--;
                }
                // The empty-state text appears only if nothing has been loaded yet.
                if((competeMemberList == null)||(competeMemberList.size()==0)){
                    noMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(List<CompeteMemberListResponse> response) {
                // Only the first element of the response list is used, and it is serialised back
                // to JSON so it can be cached and merged as a map. An empty later page leaves
                // competeMemberList as it was, so loadOver2refreshView shows the earlier rows
                // again.
                if(response.size()>0){
                    CompeteMemberListResponse response1 = response.get(0);
                    String compatJsonData = JsonUtil.GsonString(response1);

                    if(page == 0){
                        // Page 0 overwrites the cache with this page's full JSON, including
                        // usercount.
                        PreferenceHelper.put(getApplicationContext(), "compete_team", "CompeteMemberActivity:" + userid + groupid, compatJsonData);
                    }else {
                        // 组装一页+对应历史缓存数据
                        competeMemberList = dealCompeteMemberData(CompeteMemberActivity.this, compatJsonData, "CompeteMemberActivity:" + userid + groupid);
                    }
                }else{
                    if(page==0){
                        // An empty first page blanks the cache. refreshCompeteMemberData then
                        // clears the list and shows noMessage.
                        PreferenceHelper.put(getApplicationContext(), "compete_team", "CompeteMemberActivity:" + userid + groupid, "");
                    }
                }
            }
        },paramsMap);
    }

    /* refresh the listView to fill the data */
    private void refreshCompeteMemberData() {
        // An empty cache installs an empty adapter and shows noMessage. Otherwise, the cached
        // userlist becomes the adapter's list.
        String cacheData = PreferenceHelper.get(this, "compete_team", "CompeteMemberActivity:" + userid + groupid, "");
        if("".equals(cacheData)){
            title.setText("分队成员");
            competeMemberList = new ArrayList<>();
            competeMemberAdapter = new CompeteMemberAdapter(this, competeMemberList,"member");
            mLvContent.setAdapter(competeMemberAdapter);
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            noMessage.setVisibility(View.VISIBLE);
            return;
        }

        Map<String, Object> saveCompeteMemberMap = JsonUtil.GsonToMap(cacheData);
        // usercount is optional. Without it the title shows no count; with "12" it reads 分队成员(12).
        String usercount = (String) saveCompeteMemberMap.get("usercount");
        competeMemberList = (ArrayList<Map<String, Object>>) saveCompeteMemberMap.get("userlist");
        if(competeMemberList.size()>0){
            noMessage.setVisibility(View.GONE);
            if(usercount==null){
                title.setText("分队成员");
            }else{
                title.setText("分队成员" + "(" + usercount + ")");
            }
            competeMemberAdapter = new CompeteMemberAdapter(this, competeMemberList,"member");
            mLvContent.setAdapter(competeMemberAdapter);

            // Fewer than ten rows means the first page was already short, so no further page is
            // offered.
            if (competeMemberList.size() < 10) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        }else{
            title.setText("分队成员");
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    private void initView(){
        title = findViewById(R.id.tv_center);
        title.setText("分队成员");

        iv_right = findViewById(R.id.iv_more_list);
        // The right-hand list icon is hidden on this screen.
        iv_right.setVisibility(View.GONE);

        noMessage = (TextView) findViewById(R.id.default_background_gray_text);

        back2uppage = (ImageView) findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        back2uppage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.iv_back){
            // The back icon simply finishes this activity.
            finish();
        }
    }
}
