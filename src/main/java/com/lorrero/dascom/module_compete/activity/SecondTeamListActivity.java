/*
 * Lists the sub-teams under one parent group (gpid) of an activity, loads them from the server 20
 * at a time, and sends a tapped or searched team to a deeper list, a detail screen or back to the
 * team-creation flow. onCreate must run initView before initData, because initData sets text and
 * visibility on views that initView finds. initPull2RefreshView must also run before the first
 * refresh. Each list response is written to the "compete_team" preferences under a key built from
 * user id and activity id: page 0 replaces the cached list, later pages are appended, and
 * onComplete redraws from that cached or merged list. The page field is shared by the pull
 * listeners and the request callbacks, which use it to choose between replacing and appending and
 * to decide whether more pages may exist. Team names and ids are kept as ">"-joined path strings,
 * and dealData picks out their segments.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetUnitTeamListResponse;
import com.lorrero.dascom.lib_http.response.SearchTeamResult;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.UnitTeamListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself with ViewManager as a team activity in onCreate, and the branches that call
 * finishAllTeamActivity rely on that registration; all button clicks come to onClick.
 */
public class SecondTeamListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back2uppage;
    private TextView title;
    private ListView mLvContent;//直接的列表ListView.
    private PullToRefreshListView mPullListView;//包含那个ListView的下拉刷新全套大布局.
    /**
     * Zero-based page index sent with each list request. 0 means a fresh load that replaces the
     * cache, and larger values append. It is reset on pull-down, raised on pull-up and lowered
     * again on error.
     */
    private int page;
    private Context mContext;
    /**
     * Rows currently shown, each a map whose "gname" and "gid" entries are read on item click. It
     * holds the cached page-0 list, or the merged list after later pages.
     */
    private ArrayList<Map<String, Object>> competeListData;
    private UnitTeamListAdapter unitTeamListAdapter;

    private Object headPic;
    /**
     * Combined with activeid in every preference key, so cached lists and remembered choices are
     * kept per user and per activity.
     */
    private int userid;
    private Object nickName;
    private RelativeLayout noMessage;
    private ImageView iv_right;
    private TextView tv_more_list;
    private RelativeLayout rl_choose_team;
    private RelativeLayout rl_search_team;
    private TextView tv_choose;
    /**
     * Caller tag from the intent. Only "CreateUnitTeamActivity", "ChooseUnitTeamActivity" and
     * "AdvertisePagerActivity" set the title, the search box and an item-click route; with any
     * other value, tapping a row does nothing.
     */
    private String fromWhere;
    private String activeid;
    private String gpid;
    /**
     * Permission string from the intent. The values "3" and "2" select item-click routes, and
     * onClick parses it as an integer to compare with a search result's level.
     */
    private String isPermission;
    private String canCreateGroup;
    /**
     * ">"-joined path of the group names above this list; each step down appends ">" plus the
     * chosen name.
     */
    private String listName;
    /**
     * Second segment of the cached name path for this user and activity, or "" when the cache has
     * fewer than two segments.
     */
    private String secondTeam;
    /**
     * Sent as the "type" request parameter; only initData sets it, to "1", and only for the known
     * callers.
     */
    private String type;
    private EditText et_team_name;
    /**
     * Id of the latest search hit, read when the search result row is clicked, together with
     * level.
     */
    private String gid;
    private TextView tv_search_team;
    private RelativeLayout rl_no_data;
    private String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_team_list);
        ViewManager.getInstance().addTeamActivity(this);
        mContext = this;
        // initView must precede initData, which writes to title, tv_more_list, et_team_name and
        // rl_choose_team. initPull2RefreshView must set mPullListView before the refresh call
        // below.
        init();
        initView();
        initData();
        initPull2RefreshView();
        // No request is made here when offline; a later pull-down then only shows the offline
        // message.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        }

    }

    private void init() {
        // Stretches the tv_status_bar spacer to full width and to the measured status bar height,
        // so the layout below starts under the bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        final LinearLayout.LayoutParams textParams =
                (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        textParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        textParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(textParams);
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(SecondTeamListActivity.this).getUserId();
        fromWhere = getIntent().getStringExtra("fromWhere");
        activeid = getIntent().getStringExtra("activeid");
        listName = getIntent().getStringExtra("listName");
        gpid = getIntent().getStringExtra("gpid");
        isPermission = getIntent().getStringExtra("permission");
        canCreateGroup = getIntent().getStringExtra("canCreateGroup");
        // Only the exact string "1" shows the create button, labelled "创建"; a missing extra hides
        // it.
        if ("1".equals(canCreateGroup)) {
            tv_more_list.setVisibility(View.VISIBLE);
            tv_more_list.setText("创建");
        } else {
            tv_more_list.setVisibility(View.GONE);
        }
        // Example: a cached path "Unit>Squad>Team" gives "Squad", while an empty or one-segment
        // cache gives "".
        secondTeam = dealData(PreferenceHelper.get(getApplicationContext(), "compete_team", "listName:" + userid + activeid, ""), "2");
        if ("CreateUnitTeamActivity".equals(fromWhere)) {
            title.setText("选择分队归属");
            type = "1";
            et_team_name.setVisibility(View.GONE);
            if (secondTeam == null || "".equals(secondTeam)) {
                rl_choose_team.setVisibility(View.GONE);
            } else {
                // The remembered team is offered only if the first segment of the cached id path
                // equals this list's gpid, so it belongs to the same parent. For example, cached
                // ids "12>34" with gpid "12" show it, and with gpid "15" hide it.
                if (dealData(PreferenceHelper.get(getApplicationContext(), "compete_team", "listGPid:" + userid + activeid, ""), "1").equals(gpid)) {
                    rl_choose_team.setVisibility(View.VISIBLE);
                    tv_choose.setText(secondTeam);
                } else {
                    rl_choose_team.setVisibility(View.GONE);
                }

            }
        } else if ("ChooseUnitTeamActivity".equals(fromWhere) || "AdvertisePagerActivity".equals(fromWhere)) {
            title.setText("加入分队");
            type = "1";
            et_team_name.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_center);
        title.setText("全部分队");
        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        iv_right.setVisibility(View.GONE);
        tv_more_list = (TextView) findViewById(R.id.tv_more_list);
        tv_more_list.setOnClickListener(this);
        noMessage = (RelativeLayout) findViewById(R.id.default_background_gray_text);
        back2uppage = (ImageView) findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        back2uppage.setVisibility(View.VISIBLE);
        rl_choose_team = (RelativeLayout) findViewById(R.id.rl_second_team);
        rl_choose_team.setOnClickListener(this);
        rl_choose_team.setVisibility(View.GONE);
        tv_choose = (TextView) findViewById(R.id.tv_second_team_name);
        rl_search_team = (RelativeLayout) findViewById(R.id.rl_search_team);
        rl_search_team.setOnClickListener(this);
        rl_search_team.setVisibility(View.GONE);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_search_team = (TextView) findViewById(R.id.tv_search_team);
        et_team_name = (EditText) findViewById(R.id.et_team_name);
        et_team_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text sends a new search request. Clearing the box hides
                // the result and no-data views, shows the list again and prompts for a name.
                String teamName = et_team_name.getText().toString();
                if (!TextUtils.isEmpty(teamName)) {
                    searchTeam(teamName);
                } else {
                    rl_search_team.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.GONE);
                    mLvContent.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast("请输入分队名称");
                }
            }
        });
        et_team_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 3 runs a search, and returning true consumes every editor action.
                if (actionId == 3) {
                    String teamName = et_team_name.getText().toString();
                    if (!TextUtils.isEmpty(teamName)) {
                        searchTeam(teamName);
                    } else {
                        ToastUtils.showShortToast("请输入分队名称");
                    }

                }
                return true;
            }
        });

    }

    /**
     * Asks the server for a group in this activity that matches the keywords. A non-null hit
     * replaces the list with one result row and stores its gid and level for onClick; null shows
     * the no-data view.
     */
    private void searchTeam(String teamName) {
        final Map<String, Object> mParameters = HttpReqParaCommon.getBasePhpRequest(mContext);
        mParameters.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        mParameters.put("aid", activeid);
        mParameters.put("keywords", teamName);
        ApiImpl ai = new ApiImpl();
        ai.searchGroupList(new CallBack<SearchTeamResult>(mContext) {

            @Override
            public void onNext(SearchTeamResult response) {
                super.onNext(response);
                if (response != null) {
                    gid = response.getGroupid();
                    level = response.getLevel();
                    rl_search_team.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    mLvContent.setVisibility(View.GONE);
                    tv_search_team.setText(response.getGroupname());
                } else {
                    // When nothing matches, the list's visibility is left as it was.
                    rl_search_team.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

        }, mParameters);
    }

    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        //为这个刷新控件设置监听器.
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    page = 0;
                    getAllUnitTeamList();
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(SecondTeamListActivity.this.getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // page is incremented before the request and is rolled back in onError if the
                    // request fails, so the next pull-up asks for the same page again.
                    page++;
                    getAllUnitTeamList();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(SecondTeamListActivity.this.getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        // Loading more stays off until a full first page arrives; refreshCompeteTeamData and
        // loadOver2refreshView turn it back on.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);//隐藏底部加载布局

        //mLvContent 即下拉刷新控件内部的 ListView.
        mLvContent = mPullListView.getRefreshableView();
        //去掉 item 之间的分割线
        mLvContent.setDivider(null);
        //取消那个超难看的默认的被点击item的选中灰色效果.
        mLvContent.setSelector(android.R.color.transparent);
        //取消边缘渐变效果.
        mLvContent.setFadingEdgeLength(0);
        //滚动过程中不出现那种小滑条
        mLvContent.setVerticalScrollBarEnabled(false);
        //用于监听滚动到底端时，自动刷新和上拉加载时使用.
        mPullListView.setScrollLoadEnabled(true);
        //监听列表项的点击事件
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped row by position from competeListData, the same list the adapter
                // was last given.
                String groupName = (String) competeListData.get(position).get("gname");
                String unitTeamID = (String) competeListData.get(position).get("gid");
                if ("CreateUnitTeamActivity".equals(fromWhere)) {
                    // Permission "3" ends the create flow here. The broadcast carries the name and
                    // id paths extended by this row, and every registered team activity is then
                    // finished.
                    if ("3".equals(isPermission)) {
                        Intent intent = new Intent("Compete:CreateUnitTeamActivity");
                        intent.putExtra("listName", listName + ">" + groupName);
                        intent.putExtra("listGPid", gpid + ">" + unitTeamID);
                        intent.putExtra("gpid", unitTeamID);
                        sendBroadcast(intent);
                        chooseCache(groupName);
                        ViewManager.getInstance().finishAllTeamActivity();
                    } else {
                        // Other permissions go one level deeper and pass the extended paths, so
                        // the next list can extend them again.
                        Intent intent = new Intent(SecondTeamListActivity.this, ThirdTeamListActivity.class);
                        intent.putExtra("gpid", unitTeamID);
                        intent.putExtra("permission", isPermission);
                        intent.putExtra("canCreateGroup", canCreateGroup);
                        intent.putExtra("listName", listName + ">" + groupName);
                        intent.putExtra("listGPid", gpid + ">" + unitTeamID);
                        intent.putExtra("activeid", activeid);
                        intent.putExtra("fromWhere", fromWhere);
                        chooseCache(groupName);
                        startActivity(intent);
                    }

                } else if ("ChooseUnitTeamActivity".equals(fromWhere)||"AdvertisePagerActivity".equals(fromWhere)) {
                    // In the join flows, permission "2" opens this team's detail, and any other
                    // value opens the third-level list without path extras.
                    if ("2".equals(isPermission)) {
                        Intent detailIntent = new Intent(SecondTeamListActivity.this, UnitTeamDetailActivity.class);
                        detailIntent.putExtra("gpid", unitTeamID);
                        detailIntent.putExtra("aid", activeid);
                        detailIntent.putExtra("fromWhere", fromWhere);
                        startActivity(detailIntent);
                    } else {
                        Intent intent = new Intent(SecondTeamListActivity.this, ThirdTeamListActivity.class);
                        intent.putExtra("gpid", unitTeamID);
                        intent.putExtra("permission", isPermission);
                        intent.putExtra("canCreateGroup", canCreateGroup);
                        intent.putExtra("activeid", activeid);
                        intent.putExtra("fromWhere", fromWhere);
                        startActivity(intent);
                    }
                }

            }
        });

    }

    /**
     * Only shows the remembered-team row with the given name; nothing is written to preferences.
     */
    private void chooseCache(String groupName) {
        rl_choose_team.setVisibility(View.VISIBLE);
        tv_choose.setText(groupName);
    }


    /**
     * Redraws after a later page has loaded. A null list leaves the screen unchanged, and a
     * non-empty one reuses the adapter that refreshCompeteTeamData built for page 0.
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> competeListData) {
        if (competeListData == null) {
            return;
        }
        if (competeListData.size() > 0) {
            mPullListView.setVisibility(View.VISIBLE);
            unitTeamListAdapter.refresh(competeListData);
            // A full set of rows up to this page means more may follow. For example, on page 1 the
            // threshold is 40, so 40 merged rows keep loading on and 35 turn it off.
            if (competeListData.size() < (page + 1) * 20) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);//显示底部加载布局
            }
        } else {
            // An empty merged list swaps the list for the no-message view.
            mPullListView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Appends the new page's groupList to the cached groupList under key, writes the merged list
     * back as JSON and returns it, so the cache and the screen grow together. Rows are added as
     * they come, without checking for rows already cached.
     */
    public ArrayList<Map<String, Object>> dealCompeteTeamList(Context mContext, String strJson, String key) {
        String localStr = PreferenceHelper.get(mContext, "compete_team", key, "");
        Map<String, Object> localMap = JsonUtil.GsonToMap(localStr);
        ArrayList<Map<String, Object>> local_team_data = (ArrayList<Map<String, Object>>) localMap.get("groupList");
        Map<String, Object> serviceMap = JsonUtil.GsonToMap(strJson);
        ArrayList<Map<String, Object>> service_team_data = (ArrayList<Map<String, Object>>) serviceMap.get("groupList");
        // Cached rows stay first, so the rows already on screen keep their positions.
        local_team_data.addAll(service_team_data);
        Map<String, Object> data = new HashMap<>();
        data.put("groupList", local_team_data);
        String dataJson = JsonUtil.GsonString(data);
        PreferenceHelper.put(mContext, "compete_team", key, dataJson);
        return local_team_data;
    }

    /**
     * Requests one page of 20 teams under gpid for the current page; the results pass through the
     * preference cache before they reach the screen.
     */
    public void getAllUnitTeamList() {
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        final Map<String, Object> mParameters = HttpReqParaCommon.getBasePhpRequest(this);
        mParameters.put("gpid", gpid);
        mParameters.put("aid", activeid);
        mParameters.put("type", type);
        mParameters.put("page", page);
        mParameters.put("num", 20);
        ApiImpl ai = new ApiImpl();
        ai.getUnitListTeamRequest(new CallBack<GetUnitTeamListResponse>(getApplicationContext()) {

            @Override
            public void onNext(GetUnitTeamListResponse response) {
                // The whole response is serialized to JSON; the cache readers then pick out its
                // "groupList" entry.
                String strJson = com.lorrero.dascom.lib_base.utils.JsonUtil.GsonString(response);
                // Page 0 overwrites the cache, so a pull-down drops rows merged from earlier
                // pages.
                if (page == 0) {
                    PreferenceHelper.put(SecondTeamListActivity.this.getApplicationContext(), "compete_team", "SecondTeamListActivity:" + userid + activeid, strJson);
                } else {
                    competeListData = dealCompeteTeamList(SecondTeamListActivity.this, strJson, "SecondTeamListActivity:" + userid + activeid);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // The guard keeps a failed page-0 load from making the index negative.
                if (page > 0) {
                    page--;
                }
                // Both refresh states are ended, because this callback cannot tell which gesture
                // started the request.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // The empty view appears only when nothing was loaded before; rows already on
                // screen stay.
                if (competeListData == null || competeListData.size() == 0) {
                    mPullListView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // Page 0 is drawn from the cache that onNext just wrote, and later pages from the
                // merged list that onNext stored in competeListData.
                if (page == 0) {
                    mPullListView.onPullDownRefreshComplete();
                    refreshCompeteTeamData();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeListData);
                }
            }

        }, mParameters);
    }

    /**
     * Builds a new adapter from the cached page-0 list, replacing any earlier one, and sets
     * whether loading more is allowed.
     */
    private void refreshCompeteTeamData() {
        String localStr = PreferenceHelper.get(mContext, "compete_team", "SecondTeamListActivity:" + userid + activeid, "");
        Map<String, Object> localMap = JsonUtil.GsonToMap(localStr);
        // Nothing to show when the cache holds no map or no group list.
        if (localMap == null || localMap.get("groupList") == null) {
            return;
        }
        competeListData = (ArrayList<Map<String, Object>>) localMap.get("groupList");
        if (competeListData.size() > 0) {
            mPullListView.setVisibility(View.VISIBLE);
            unitTeamListAdapter = new UnitTeamListAdapter(this, competeListData, fromWhere);
            mLvContent.setAdapter(unitTeamListAdapter);
            // Fewer than 20 rows means the first page was not full. For example, 12 rows turn
            // loading more off, and exactly 20 turn it on.
            if (competeListData.size() < 20) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);//显示底部加载布局
            }
        } else {
            mPullListView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.rl_second_team) {
            // The remembered team's id is the second segment of the cached id path; if that
            // segment is empty, this list's gpid is used instead.
            String gpid_select = dealData(PreferenceHelper.get(getApplicationContext(), "compete_team", "listGPid:" + userid + activeid, ""), "2");
            if (TextUtils.isEmpty(gpid_select)) {
                gpid_select = gpid;
            }
            // As in the item-click route, permission "3" sends the choice back through the
            // broadcast and finishes every registered team activity; other values open the
            // third-level list.
            if ("3".equals(isPermission)) {
                Intent intent = new Intent("Compete:CreateUnitTeamActivity");
                intent.putExtra("listName", listName + ">" + secondTeam);
                intent.putExtra("gpid", gpid_select);
                sendBroadcast(intent);
                ViewManager.getInstance().finishAllTeamActivity();
            } else {
                Intent intent = new Intent(SecondTeamListActivity.this, ThirdTeamListActivity.class);
                intent.putExtra("gpid", gpid_select);
                intent.putExtra("listName", listName + ">" + secondTeam);
                intent.putExtra("canCreateGroup", canCreateGroup);
                intent.putExtra("permission", isPermission);
                intent.putExtra("activeid", activeid);
                intent.putExtra("fromWhere", fromWhere);
                startActivity(intent);
            }
        } else if (viewId == R.id.rl_search_team) {
            // A search hit is routed by comparing the numeric permission with the hit's level.
            // Higher permission opens this same screen on the hit's group, equal opens its detail,
            // and lower sends the hit to the create flow and finishes only this screen.
            if (Integer.valueOf(isPermission) > Integer.valueOf(level)) {
                Intent intent = new Intent(SecondTeamListActivity.this, SecondTeamListActivity.class);
                intent.putExtra("gpid", gid);
                intent.putExtra("permission", isPermission);
                intent.putExtra("listName", listName + ">" + secondTeam);
                intent.putExtra("activeid", activeid);
                intent.putExtra("fromWhere", fromWhere);
                startActivity(intent);
            } else if (Integer.valueOf(isPermission) == Integer.valueOf(level)) {
                Intent detailIntent = new Intent(SecondTeamListActivity.this, UnitTeamDetailActivity.class);
                detailIntent.putExtra("gpid", gid);
                detailIntent.putExtra("aid", activeid);
                detailIntent.putExtra("fromWhere", fromWhere);
                startActivity(detailIntent);
            } else {
                Intent intent1 = new Intent("Compete:CreateUnitTeamActivity");
                intent1.putExtra("listName", listName + ">" + tv_search_team.getText().toString());
                intent1.putExtra("gpid", gid);
                sendBroadcast(intent1);
                finish();
            }
        } else if (viewId == R.id.tv_more_list) {
            // The create screen receives the activity id and permission, and is told it was opened
            // from here.
            Intent creatIntent = new Intent(this, CreateUnitTeamActivity.class);
            creatIntent.putExtra("aid", activeid);
            creatIntent.putExtra("fromWhere", "SecondTeamListActivity");
            creatIntent.putExtra("permission", isPermission);
            startActivity(creatIntent);
        }
    }

    /**
     * Returns the ">"-separated segment chosen by index "1", "2" or "3" (first, second or third);
     * a shorter path or any other index gives "". Example: "A>B" with "2" gives "B", and with "3"
     * gives "".
     */
    private String dealData(String path, String index) {
        String[] split = path.split(">");
        String team = "";
        switch (index) {
            case "1":
                if (split.length > 0) {
                    team = split[0];
                }
                break;
            case "2":
                if (split.length > 1) {
                    team = split[1];
                }
                break;
            case "3":
                if (split.length > 2) {
                    team = split[2];
                }
                break;
            default:
                break;
        }
        return team;
    }

}
