/*
 * Shows one level of a competition's team hierarchy (the child groups of the group `gpid` within
 * activity `activeid`) as a paged pull-to-refresh list, with a name search for the join-team
 * flows. `getAllUnitTeamList` fetches 20 groups per page. Its response goes through
 * SharedPreferences under the key "ThirdTeamListActivity:" + userid + activeid, not straight to
 * the adapter. Page 0 overwrites that cache and `refreshCompeteTeamData` rebuilds the adapter from
 * it; later pages are appended by `dealCompeteTeamList` and shown by `loadOver2refreshView`.
 * Choosing a group either broadcasts the chosen ">"-joined name/id path back to
 * CreateUnitTeamActivity or opens the next hierarchy or detail screen, depending on `fromWhere`
 * and the permission level.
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
import android.view.inputmethod.EditorInfo;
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

public class ThirdTeamListActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private TextView tv_more_list;
    private ImageView iv_right;
    private RelativeLayout noMessage;
    private ImageView back2uppage;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private RelativeLayout rl_choose_team;
    private TextView tv_choose;
    private RelativeLayout rl_no_data;
    private RelativeLayout rl_search_team;
    private TextView tv_search_team;
    private EditText et_team_name;
    /**
     * Logged-in user id; concatenated with activeid to build the per-user, per-activity cache
     * keys.
     */
    private int userid;
    private String fromWhere;
    private String activeid;
    private String listName;
    /**
     * The ">"-joined path of group ids received as "listGPid"; a chosen gid is appended to it with
     * ">" when broadcasting.
     */
    private String GPid;
    /**
     * Id of the parent group whose children this screen lists; sent as "gpid" in every list
     * request.
     */
    private String gpid;
    /**
     * Permission level as a numeric string; compared with "3", with "4" and with a search result's
     * level to decide where a selection leads.
     */
    private String isPermission;
    private String canCreateGroup;
    /**
     * Third ">"-separated segment of the cached "listName:" path, or "" when that path has fewer
     * than three segments.
     */
    private String thirdTeam;
    private UnitTeamListAdapter unitTeamListAdapter;
    /**
     * The list bound to the adapter and indexed by row position on item clicks; replaced from the
     * cache on page 0 and by the merged list on later pages.
     */
    private ArrayList<Map<String, Object>> competeListData;
    private int page;//page=0是刷新列表第一页数据，page>0分页加载下一页数据
    /**
     * Group id of the latest search hit; only set by `searchTeam` and read when the search row is
     * clicked.
     */
    private String gid;
    /**
     * Level of the latest search hit, parsed as an integer against isPermission when the search
     * row is clicked.
     */
    private String level;
    /**
     * Sent as "type" in list requests; set to "1" by both known `fromWhere` branches and left null
     * otherwise.
     */
    private String type;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_team_list);
        // Registered in the team-activity group so that `finishAllTeamActivity` can close this
        // screen together with the other team screens after a choice.
        ViewManager.getInstance().addTeamActivity(this);
        mContext = this;
        // The order matters: `initView` must bind the views before `initData` changes their
        // visibility and text. `initPull2RefreshView` assigns `mLvContent`, which the search
        // callbacks use.
        init();
        initView();
        initData();
        initPull2RefreshView();
        // The initial load is triggered through the pull-down listener so that `page` is reset to
        // 0 and the refresh header animates. When offline, nothing is loaded until the user pulls.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        }

    }

    /**
     * Title：init<br/>
     * <p>
     * Description: 设置兼容全面屏显示的状态栏<br/>
     * </p>
     */
    private void init() {
        // A placeholder view in the layout is resized to the real status bar height, so content
        // starts below it on full-screen devices.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams(); //获取当前控件的布局对象
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;//宽度
        linearParams.height = statusBarHeight;//高度
        tvStatusBar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(this).getUserId();
        fromWhere = getIntent().getStringExtra("fromWhere");
        activeid = getIntent().getStringExtra("activeid");
        listName = getIntent().getStringExtra("listName");
        canCreateGroup = getIntent().getStringExtra("canCreateGroup");
        // Overrides the "create" button set up in `initView`; it stays only when the caller passed
        // canCreateGroup "1".
        if ("1".equals(canCreateGroup)) {
            tv_more_list.setVisibility(View.VISIBLE);
            tv_more_list.setText("创建");
        } else {
            tv_more_list.setVisibility(View.GONE);
        }
        GPid = getIntent().getStringExtra("listGPid");
        gpid = getIntent().getStringExtra("gpid");
        isPermission = getIntent().getStringExtra("permission");
        // For example, a cached name path "A>B>C" gives thirdTeam "C", while "A>B" gives "".
        thirdTeam = dealData(PreferenceHelper.get(getApplicationContext(), "compete_team",
                "listName:" + userid + activeid, ""), "3");
        if ("CreateUnitTeamActivity".equals(fromWhere)) {
            title.setText("选择分队归属");
            type = "1";
            et_team_name.setVisibility(View.GONE);
            // The remembered third-level team is offered as a shortcut row only if it belongs to
            // this parent. For example, with a cached id path "10>20>30", segment index 1 is "20",
            // and the row shows only when the gpid extra is also "20".
            if (thirdTeam != null && !"".equals(thirdTeam)) {
                String fourthTeam = dealData(PreferenceHelper.get(getApplicationContext(),
                        "compete_team", "listGPid:" + userid + activeid, ""), "2");
                if (fourthTeam.equals(gpid)) {
                    rl_choose_team.setVisibility(View.VISIBLE);
                    tv_choose.setText(thirdTeam);
                } else {
                    rl_choose_team.setVisibility(View.GONE);
                }
            } else {
                rl_choose_team.setVisibility(View.GONE);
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
        tv_more_list.setVisibility(View.VISIBLE);
        tv_more_list.setText("创建");
        tv_more_list.setOnClickListener(this);
        noMessage = (RelativeLayout) findViewById(R.id.default_background_gray_text);
        back2uppage = (ImageView) findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        back2uppage.setVisibility(View.VISIBLE);
        rl_choose_team = (RelativeLayout) findViewById(R.id.rl_third_team);
        rl_choose_team.setOnClickListener(this);
        rl_choose_team.setVisibility(View.GONE);
        tv_choose = (TextView) findViewById(R.id.tv_third_team_name);
        rl_search_team = (RelativeLayout) findViewById(R.id.rl_search_team);
        rl_search_team.setOnClickListener(this);
        rl_search_team.setVisibility(View.GONE);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_search_team = (TextView) findViewById(R.id.tv_search_team);
        et_team_name = (EditText) findViewById(R.id.et_team_name);
        // Every edit that leaves text fires a search request, so typing "abc" sends three
        // searches. Clearing the box restores the full list and hides the search and no-data rows.
        et_team_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
        // Returns true for every editor action, so the keyboard action is always consumed here;
        // only the search action triggers a query.
        et_team_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
     * Title：searchTeam<br/>
     * <p>
     * Description: 搜索分队<br/>
     * </p>
     *
     * @param teamName
     */
    private void searchTeam(String teamName) {
        // The search is scoped to this activity id and the current user, and is not limited to the
        // current parent gpid.
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        basePhpRequest.put("aid", activeid);
        basePhpRequest.put("keywords", teamName);
        ApiImpl api = new ApiImpl();
        api.searchGroupList(new CallBack<SearchTeamResult>(mContext) {
            @Override
            public void onNext(SearchTeamResult searchTeamResult) {
                super.onNext(searchTeamResult);
                // A non-null result is treated as exactly one match: it replaces the list with a
                // single clickable row and saves gid and level for `onClick`.
                if (searchTeamResult != null) {
                    gid = searchTeamResult.getGroupid();
                    level = searchTeamResult.getLevel();
                    rl_search_team.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                    mLvContent.setVisibility(View.GONE);
                    tv_search_team.setText(searchTeamResult.getGroupname());
                } else {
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
        }, basePhpRequest);
    }

    /**
     * Title: initPull2RefreshView<br/>
     * <p>
     * Description: 下拉刷新上拉加载更多View<br/>
     * </p>
     */
    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Pull-down always restarts from page 0, so `onComplete` takes the path that
                    // rebuilds the adapter from the cache.
                    page = 0;
                    getAllUnitTeamList();
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // `page` is incremented before the request; `onError` decrements it again so
                    // that a failed page is requested once more on the next pull-up.
                    page++;
                    getAllUnitTeamList();
                } else {
                    // When offline, the pending refresh state is ended, so the footer does not
                    // stay in loading mode.
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

        });
        // Manual pull-up is off until a response shows at least a full page. The page-size checks
        // in `refreshCompeteTeamData` and `loadOver2refreshView` switch it on or off.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mPullListView.setScrollLoadEnabled(true);

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as the index into competeListData, which is
                // the same list the adapter was given.
                String gname = (String) competeListData.get(position).get("gname");
                String gid = (String) competeListData.get(position).get("gid");
                if ("CreateUnitTeamActivity".equals(fromWhere)) {
                    // In the creation flow, only permission "4" can pick a group here. It
                    // broadcasts the extended paths, for example listName "A>B" plus gname "C"
                    // gives "A>B>C". It then closes every registered team screen.
                    if ("4".equals(isPermission)) {
                        Intent createTeamBroadcastIntent = new Intent("Compete:CreateUnitTeamActivity");
                        createTeamBroadcastIntent.putExtra("listName", listName + ">" + gname);
                        createTeamBroadcastIntent.putExtra("listGPid", GPid + ">" + gid);
                        createTeamBroadcastIntent.putExtra("gpid", gid);
                        sendBroadcast(createTeamBroadcastIntent);
                        chooseCache(gname);
                        ViewManager.getInstance().finishAllTeamActivity();
                    }
                } else if ("ChooseUnitTeamActivity".equals(fromWhere) || "AdvertisePagerActivity".equals(fromWhere)) {
                    // Permission "3" stops at this level and opens the group's detail page; any
                    // other permission goes one level deeper into ForthTeamListActivity with this
                    // row's gid as the new parent.
                    if ("3".equals(isPermission)) {
                        Intent intent = new Intent(ThirdTeamListActivity.this, UnitTeamDetailActivity.class);
                        intent.putExtra("gpid", gid);
                        intent.putExtra("aid", activeid);
                        intent.putExtra("fromWhere", fromWhere);
                        startActivity(intent);
                    } else {
                        Intent forthTeamIntent = new Intent(ThirdTeamListActivity.this, ForthTeamListActivity.class);
                        forthTeamIntent.putExtra("gpid", gid);
                        forthTeamIntent.putExtra("permission", isPermission);
                        forthTeamIntent.putExtra("canCreateGroup", canCreateGroup);
                        forthTeamIntent.putExtra("activeid", activeid);
                        forthTeamIntent.putExtra("fromWhere", fromWhere);
                        startActivity(forthTeamIntent);
                    }
                }
            }
        });
    }

    /**
     * Title：chooseCache<br/>
     * <p>
     * Description: 显示选择的分队<br/>
     * </p>
     *
     * @param gname
     */
    private void chooseCache(String gname) {
        rl_choose_team.setVisibility(View.VISIBLE);
        tv_choose.setText(gname);
    }

    /**
     * Handles pages after the first; it expects `unitTeamListAdapter` to have been created by a
     * page-0 load. A null list is ignored, and an empty one switches to the empty-state view.
     */
    private void loadOver2refreshView(final ArrayList<Map<String, Object>> competeApointTeamList) {
        if (competeApointTeamList == null) return;
        if (competeApointTeamList.size() > 0) {
            mPullListView.setVisibility(View.VISIBLE);
            unitTeamListAdapter.refresh(competeApointTeamList);
            // The merged list holds all pages loaded so far, so a full set is 20 * (page + 1). For
            // example, on page 1 with 35 items, 35 < 40 means no further page and pull-up is
            // disabled.
            if (competeApointTeamList.size() < 20 * (page + 1)) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            mPullListView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Merges a new page into the cache. It parses the cached JSON, appends the new response's
     * "groupList" entries to the cached "groupList", writes the combined list back under the same
     * key and returns it. The page-0 response must already be cached there.
     */
    public ArrayList<Map<String, Object>> dealCompeteTeamList(Context context, String result, String sharedPreference) {
        //对缓存的列表数据进行处理
        Map<String, Object> listData = JsonUtil.GsonToMap(PreferenceHelper.get(context, "compete_team", sharedPreference, ""));
        ArrayList<Map<String, Object>> teamCacheData = (ArrayList<Map<String, Object>>) listData.get("groupList");
        //对获取的新数据进行处理
        Map<String, Object> resultMap = JsonUtil.GsonToMap(result);
        ArrayList<Map<String, Object>> teamAllData = (ArrayList<Map<String, Object>>) resultMap.get("groupList");
        teamCacheData.addAll(teamAllData);
        Map<String, Object> totalMap = new HashMap<>();
        totalMap.put("groupList", teamCacheData);
        // Writing the merged list back keeps the cache matching what is displayed, so the next
        // page is appended to all earlier ones.
        PreferenceHelper.put(context, "compete_team", sharedPreference, JsonUtil.GsonString(totalMap));
        return teamCacheData;
    }

    /**
     * Control splits across the callbacks. `onNext` only updates the cache (or competeListData for
     * later pages), and `onComplete` updates the views from that state. The views therefore change
     * after the whole response has been handled.
     */
    public void getAllUnitTeamList() {
        //加载动画
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this);
        basePhpRequest.put("gpid", gpid);
        basePhpRequest.put("aid", activeid);
        basePhpRequest.put("type", type);
        basePhpRequest.put("page", page);
        // The page size of 20 must match the constants 20 used in `refreshCompeteTeamData` and
        // `loadOver2refreshView` to decide whether more pages exist.
        basePhpRequest.put("num", 20);
        ApiImpl api = new ApiImpl();
        api.getUnitListTeamRequest(new CallBack<GetUnitTeamListResponse>(getApplicationContext()) {

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // Page 0 re-reads the list from the cache and builds a fresh adapter. Later pages
                // reuse the adapter with the merged list that `onNext` stored in competeListData.
                if (page == 0) {
                    mPullListView.onPullDownRefreshComplete();
                    refreshCompeteTeamData();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeListData);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // Both refresh states are ended because the failing request may have come from
                // either a pull-down or a pull-up.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                if (page > 0) {
                    page--;
                }
                // Previously loaded rows stay visible after a failed request; the empty view is
                // shown only when nothing has been loaded yet.
                if (competeListData == null || competeListData.size() == 0) {
                    mPullListView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(GetUnitTeamListResponse getUnitTeamListResponse) {
                String resultJson = JsonUtil.GsonString(getUnitTeamListResponse);
                // Page 0 replaces the whole cache entry with the raw response, dropping any pages
                // merged earlier.
                if (page == 0) {//刷新一般设置Adapter
                    PreferenceHelper.put(getApplicationContext(), "compete_team", "ThirdTeamListActivity:" + userid + activeid, resultJson);
                } else {
                    // Later pages are appended to the cached list, and the combined result becomes
                    // the new competeListData.
                    competeListData = dealCompeteTeamList(ThirdTeamListActivity.this, resultJson, "ThirdTeamListActivity:" + userid + activeid);
                }
            }
        }, basePhpRequest);
    }

    /**
     * Title: refreshCompeteTeamData<br/>
     * <p>
     * Description: 创建组队Adapter时用缓存数据<br/>
     * </p>
     */
    private void refreshCompeteTeamData() {
        // The list comes only from the cache entry written in `onNext`, keyed by user id and
        // activity id. The adapter is rebuilt only when the parsed cache has a "groupList".
        Map<String, Object> teamListData = JsonUtil.GsonToMap(PreferenceHelper.get(this, "compete_team", "ThirdTeamListActivity:" + userid + activeid, ""));
        if (teamListData != null && teamListData.get("groupList") != null) {
            competeListData = (ArrayList<Map<String, Object>>) teamListData.get("groupList");
            if (competeListData.size() > 0) {
                mPullListView.setVisibility(View.VISIBLE);
                unitTeamListAdapter = new UnitTeamListAdapter(this, competeListData, fromWhere);
                mLvContent.setAdapter(unitTeamListAdapter);
                // Fewer than 20 groups on the first page means there is nothing more to load, so
                // the pull-up footer is hidden.
                if (competeListData.size() < 20) {
                    mPullListView.setPullLoadEnabled(false);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
                } else {
                    mPullListView.setPullLoadEnabled(true);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
            } else {
                mPullListView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_third_team) {
            // This local gpid is segment index 2 of the cached id path (for "10>20>30" it is "30")
            // and hides the field of the same name. It is broadcast together with the remembered
            // thirdTeam name.
            String gpid = dealData(PreferenceHelper.get(getApplicationContext(), "compete_team", "listGPid:" + userid + activeid, ""), "3");
            if ("4".equals(isPermission)) {
                Intent createTeamBroadcastIntent = new Intent("Compete:CreateUnitTeamActivity");
                createTeamBroadcastIntent.putExtra("listName", listName + ">" + thirdTeam);
                createTeamBroadcastIntent.putExtra("gpid", gpid);
                sendBroadcast(createTeamBroadcastIntent);
                chooseCache(thirdTeam);
                ViewManager.getInstance().finishAllTeamActivity();
            }
        } else if (id == R.id.rl_search_team) {
            // The row is only visible after a successful search, so level is set by then. A
            // permission above the hit's level opens the hit in SecondTeamListActivity, an equal
            // permission opens its detail page, and any other value picks it directly.
            if (Integer.valueOf(isPermission) > Integer.valueOf(level)) {
                Intent secondTeamIntent = new Intent(ThirdTeamListActivity.this, SecondTeamListActivity.class);
                secondTeamIntent.putExtra("gpid", gid);
                secondTeamIntent.putExtra("permission", isPermission);
                secondTeamIntent.putExtra("listName", listName + ">" + thirdTeam);
                secondTeamIntent.putExtra("activeid", activeid);
                secondTeamIntent.putExtra("fromWhere", fromWhere);
                startActivity(secondTeamIntent);
            } else if(Integer.valueOf(isPermission) == Integer.valueOf(level)){
                Intent intent = new Intent(ThirdTeamListActivity.this, UnitTeamDetailActivity.class);
                intent.putExtra("gpid", gid);
                intent.putExtra("aid", activeid);
                intent.putExtra("fromWhere", fromWhere);
                startActivity(intent);
            } else {
                // Here the searched group is picked directly. The broadcast carries listName + ">"
                // + the shown group name, and only this screen is finished, not the whole
                // team-activity group.
                Intent createTeamBroadcastIntent = new Intent("Compete:CreateUnitTeamActivity");
                createTeamBroadcastIntent.putExtra("listName", listName + ">" + tv_search_team.getText().toString());
                createTeamBroadcastIntent.putExtra("gpid", gid);
                sendBroadcast(createTeamBroadcastIntent);
                finish();
            }
        } else if (id == R.id.tv_more_list) {//使用更过列表位置
            // The create button always starts CreateUnitTeamActivity with this screen named as its
            // origin, whatever flow opened this screen.
            Intent createUnitTeamIntent = new Intent(ThirdTeamListActivity.this, CreateUnitTeamActivity.class);
            createUnitTeamIntent.putExtra("aid", activeid);
            createUnitTeamIntent.putExtra("fromWhere", "ThirdTeamListActivity");
            createUnitTeamIntent.putExtra("permission", isPermission);
            startActivity(createUnitTeamIntent);
        }
    }

    /**
     * Returns one ">"-separated segment of a cached path: level "1", "2" or "3" selects index 0, 1
     * or 2. For example, "A>B>C" with level "2" gives "B", and "A>B" with level "3" gives "". Any
     * other level value also gives "".
     */
    private String dealData(String resultSharedPreference, String level) {
        String dealedData = "";
        // String.split drops trailing empty strings, so a path ending in ">" yields fewer segments
        // and the later levels resolve to "".
        String[] result = resultSharedPreference.split(">");
        switch (level) {
            case "1":
                if (result.length > 0) {
                    dealedData = result[0];
                }
                break;
            case "2":
                if (result.length > 1) {
                    dealedData = result[1];
                }
                break;
            case "3":
                if (result.length > 2) {
                    dealedData = result[2];
                }
                break;
        }
        return dealedData;
    }


}
