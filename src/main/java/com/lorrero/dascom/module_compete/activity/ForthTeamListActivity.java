/*
 * Shows the teams of one activity in a pull-to-refresh list, and lets the user open a team's
 * detail screen, search for a team by name, or open the team-creation screen when the launching
 * intent allows it. A pull-down load, which the screen also starts on launch, resets page to 0 and
 * calls getAllUnitTeamList. Its onNext saves the raw response JSON in preferences under a key
 * built from the user id and activity id, and onComplete reads that JSON back through
 * refreshCompeteTeamData to build a fresh adapter. A pull-up load increments page; onNext merges
 * the new groupList into the cached list through dealCompeteTeamList, and onComplete passes the
 * merged list to loadOver2refreshView. A search result replaces the list with a single tappable
 * row.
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

/**
 * Description：单位组队：选择要加入的分队；列表展示该活动的所有分组
 */

public class ForthTeamListActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private ImageView iv_right;
    private RelativeLayout noMessage;
    private ImageView back2uppage;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Zero-based page index sent to the server with 20 items per page; an error on a later page
     * steps it back so the next pull-up asks for the same page again.
     */
    private int page;
    /**
     * Fixed to "1" in initData and sent as the request's "type" field.
     */
    private String type;
    private TextView tv_more_list;
    private Context mContext;
    private String fromWhere;
    private RelativeLayout rl_choose_team;
    private String activeid;
    private String gpid;
    /**
     * Rows behind the list view. A page-0 load replaces it with the cached groupList, and a later
     * page replaces it with the merged list, so list positions index straight into it.
     */
    private ArrayList<Map<String, Object>> competeListData;
    private UnitTeamListAdapter unitTeamListAdapter;
    /**
     * Only the exact value "1" shows the create button.
     */
    private String canCreateGroup;
    /**
     * Part of the preference key that keeps each user's cached team list apart from other users'.
     */
    private int userid;
    private EditText et_team_name;
    private RelativeLayout rl_search_team;
    private TextView tv_search_team;
    /**
     * Group id from the last successful search, used when the single search row is tapped.
     */
    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forth_team_list);
        ViewManager.getInstance().addTeamActivity(this);
        mContext = this;
        // initView must run before initData, because initData writes to title and tv_more_list,
        // which initView looks up.
        init();
        initView();
        initData();
        // This must come before the refresh below, since it is what assigns mPullListView.
        initPull2RefreshView();

        if (NetworkUtils.isConnected() && mPullListView != null) {
            // Starts the first load as a pull-down refresh. Without a connection no load starts
            // here and the list stays empty.
            mPullListView.doPullRefreshing(true, 0);
        }
    }

    private void init() {
        // Sizes the placeholder view tv_status_bar to the status bar's height so the screen
        // content starts below the bar.
        int barHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tv_blank = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams blankParams = (LinearLayout.LayoutParams) tv_blank.getLayoutParams();
        blankParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        blankParams.height = barHeight;
        tv_blank.setLayoutParams(blankParams);
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(this).getUserId();
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("fromWhere");
        activeid = intent.getStringExtra("activeid");
        gpid = intent.getStringExtra("gpid");
        // Replaces the "全部分队" title that initView set.
        title.setText("加入分队");
        type = "1";
        canCreateGroup = intent.getStringExtra("canCreateGroup");
        // A null or missing extra hides the button, overriding the visible state initView gave it.
        if ("1".equals(canCreateGroup)) {
            tv_more_list.setVisibility(View.VISIBLE);
            tv_more_list.setText("创建");
        } else {
            tv_more_list.setVisibility(View.GONE);
        }
    }

    private void initView() {
        title = findViewById(R.id.tv_center);
        title.setText("全部分队");
        iv_right = findViewById(R.id.iv_more_list);
        iv_right.setVisibility(View.GONE);
        noMessage = findViewById(R.id.default_background_gray_text);
        back2uppage = findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        back2uppage.setVisibility(View.VISIBLE);
        tv_more_list = findViewById(R.id.tv_more_list);
        tv_more_list.setVisibility(View.VISIBLE);
        tv_more_list.setText("创建");
        tv_more_list.setOnClickListener(this);
        rl_search_team = findViewById(R.id.rl_search_team);
        rl_search_team.setOnClickListener(this);
        rl_search_team.setVisibility(View.GONE);
        tv_search_team = findViewById(R.id.tv_search_team);
        et_team_name = findViewById(R.id.et_team_name);
        et_team_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit searches right away. Clearing the field hides the search row, brings
                // the full list back and shows a hint.
                if (TextUtils.isEmpty(et_team_name.getText().toString())) {
                    rl_search_team.setVisibility(View.GONE);
                    mLvContent.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast("请输入分队名称");
                } else {
                    searchTeam(et_team_name.getText().toString());
                }
            }
        });
        et_team_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /* 判断是否是搜索键 */
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = et_team_name.getText().toString();
                    if (!TextUtils.isEmpty(keywords)) {
                        searchTeam(keywords);
                    } else {
                        ToastUtils.showShortToast("请输入分队名称");
                    }
                }
                // Returns true for every editor action, so the event is consumed even when no
                // search ran.
                return true;
            }
        });
    }

    private void initPull2RefreshView() {
        mPullListView = findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // A pull-down always starts over from the first page, and the response to that
                    // page overwrites the cache.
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
                    page++;
                    getAllUnitTeamList();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        // Loading by pull-up stays off until a page-0 response holds a full page of 20 rows.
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
                // The row's "gid" is passed to the detail screen under the "gpid" key, together
                // with this screen's activity id and origin.
                String gid = (String) competeListData.get(position).get("gid");
                Intent detailIntent = new Intent(ForthTeamListActivity.this, UnitTeamDetailActivity.class);
                detailIntent.putExtra("gpid", gid);
                detailIntent.putExtra("aid", activeid);
                detailIntent.putExtra("fromWhere", fromWhere);
                startActivity(detailIntent);
            }
        });
    }

    /**
     * Receives the whole merged list, not just the new page. It refreshes the adapter that
     * refreshCompeteTeamData created, so a page-0 load must have succeeded first.
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> data) {
        if (data == null) {
            return;
        }
        if (data.size() > 0) {
            mPullListView.setVisibility(View.VISIBLE);
            unitTeamListAdapter.refresh(data);
            // Fewer rows than (page + 1) pages of 20 means the server has nothing more. For
            // example, on page 1 a merged list of 35 is below 40, so pull-up is turned off.
            if (data.size() < ((page + 1) * 20)) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            // An empty list hides the list and shows the empty-state background instead.
            mPullListView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    //分页加载，将新加载到的数据追加到已拉去到的数据中，并缓存
    public ArrayList<Map<String, Object>> dealCompeteTeamList(Context context, String jsonStr, String key) {
        // Reads the cached JSON under the key, takes its groupList, appends the new response's
        // groupList, saves the grown list back and returns it. It expects a cached groupList
        // already saved by a page-0 load. Example: 20 cached rows plus 20 new rows stores and
        // returns 40.
        Map<String, Object> sharedCacheMap = JsonUtil.GsonToMap(PreferenceHelper.get(context, "compete_team", key, ""));
        ArrayList<Map<String, Object>> sharedCacheList = (ArrayList<Map<String, Object>>) sharedCacheMap.get("groupList");
        ArrayList<Map<String, Object>> resultList1 = (ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(jsonStr).get("groupList");
        sharedCacheList.addAll(resultList1);
        Map<String, Object> resultsCacheMap = new HashMap<>();
        resultsCacheMap.put("groupList", sharedCacheList);
        PreferenceHelper.put(context, "compete_team", key, JsonUtil.GsonString(resultsCacheMap));
        return sharedCacheList;
    }

    public void getAllUnitTeamList() {
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        Map<String, Object> param = HttpReqParaCommon.getBasePhpRequest(this);
        param.put("gpid", gpid);
        param.put("aid", activeid);
        param.put("type", type);
        param.put("page", page);
        // The page size of 20 here matches the thresholds used in loadOver2refreshView and
        // refreshCompeteTeamData.
        param.put("num", 20);
        new ApiImpl().getUnitListTeamRequest(new CallBack<GetUnitTeamListResponse>(getApplicationContext()) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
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
                // Both pull indicators are closed because the error handler does not track which
                // direction started the load.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                if (page > 0) {
                    page--;
                }
                // The empty state appears only if nothing is already on screen, so a failed later
                // page keeps the rows already shown.
                if (competeListData == null || competeListData.size() == 0) {
                    mPullListView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(GetUnitTeamListResponse result) {
                String jsonStr = JsonUtil.GsonString(result);
                if (page == 0) {
                    // Page 0 overwrites the cache and becomes the base for later merges. The key
                    // joins the user id and activity id, e.g. user 7 and activity "12" give
                    // "ForthTeamListActivity:712".
                    PreferenceHelper.put(getApplicationContext(), "compete_team", "ForthTeamListActivity:" + userid + activeid, jsonStr);
                } else {
                    competeListData = dealCompeteTeamList(ForthTeamListActivity.this, jsonStr, "ForthTeamListActivity:" + userid + activeid);
                }
            }
        }, param);
    }

    //更新分队列表数据
    private void refreshCompeteTeamData() {
        // Reads back the JSON that onNext saved for page 0. A new adapter is built on every page-0
        // load, which drops any pages merged before.
        Map<String, Object> resultMap = JsonUtil.GsonToMap(PreferenceHelper.get(this, "compete_team", "ForthTeamListActivity:" + userid + activeid, ""));
        if (!"".equals(resultMap) && !"{}".equals(resultMap)) {
            competeListData = (ArrayList<Map<String, Object>>) resultMap.get("groupList");
            if (competeListData != null && competeListData.size() > 0) {
                mPullListView.setVisibility(View.VISIBLE);
                mLvContent.setVisibility(View.VISIBLE);
                unitTeamListAdapter = new UnitTeamListAdapter(this, competeListData, fromWhere);
                mLvContent.setAdapter(unitTeamListAdapter);
                // A first page shorter than 20 rows is the whole list, so pull-up stays off.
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
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            this.finish();
        } else if (viewId == R.id.tv_more_list) {
            // The create screen is told it came from this screen and is given permission "4" along
            // with the activity id.
            Intent intent = new Intent(ForthTeamListActivity.this, CreateUnitTeamActivity.class);
            intent.putExtra("aid", activeid);
            intent.putExtra("fromWhere", "ForthTeamListActivity");
            intent.putExtra("permission", "4");
            startActivity(intent);
        } else if (viewId == R.id.rl_search_team) {
            // Opens the team found by the last search, using the gid saved in searchTeam.
            Intent detailIntent = new Intent(ForthTeamListActivity.this, UnitTeamDetailActivity.class);
            detailIntent.putExtra("gpid", gid);
            detailIntent.putExtra("aid", activeid);
            detailIntent.putExtra("fromWhere", fromWhere);
            startActivity(detailIntent);
        }
    }

    private void searchTeam(String keywords) {
        Map<String, Object> param = HttpReqParaCommon.getBasePhpRequest(mContext);
        // Reads the user id again from LoginInfoSp instead of using the userid field.
        param.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        param.put("aid", activeid);
        param.put("keywords", keywords);
        new ApiImpl().searchGroupList(new CallBack<SearchTeamResult>(mContext) {
            @Override
            public void onNext(SearchTeamResult searchTeamResult) {
                super.onNext(searchTeamResult);
                // A non-null result shows a single row with the team's name, hides the full list
                // and the empty state, and saves the group id for the row's click. A null result
                // shows the empty state.
                if (searchTeamResult != null) {
                    rl_search_team.setVisibility(View.VISIBLE);
                    noMessage.setVisibility(View.GONE);
                    gid = searchTeamResult.getGroupid();
                    mLvContent.setVisibility(View.GONE);
                    tv_search_team.setText(searchTeamResult.getGroupname());
                } else {
                    rl_search_team.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error and completion handling only pass through to the base callback; the list's
                // visibility is left as it was.
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, param);
    }
}
