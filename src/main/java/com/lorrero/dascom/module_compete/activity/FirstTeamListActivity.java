/*
 * Shows a paged list of first-level teams for one activity (`aid`), with a name search box and a
 * shortcut row for the last chosen team. A pull-down refresh requests page 0 and stores the whole
 * response in `PreferenceHelper` under a key built from user id and `aid`. A pull-up requests the
 * next page, and `dealCompeteTeamList` appends it to that cached `groupList`. Each request's
 * `onComplete` then rebuilds or refreshes the adapter from the shared `competeListData`. The
 * `fromWhere` and `permission` extras decide what a pick does. It either broadcasts the choice to
 * a `Compete:CreateUnitTeamActivity` receiver and closes, or opens `SecondTeamListActivity` or
 * `UnitTeamDetailActivity`.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
 * One screen instance owns all state below; the list callbacks, the search callback and the click
 * handler all read and write these fields.
 */
public class FirstTeamListActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_choose_team, rl_no_data;
    private RelativeLayout rl_search_team;
    private TextView tv_choose;
    private TextView tv_search_team;
    private RelativeLayout noMessage;
    private UnitTeamListAdapter unitTeamListAdapter;
    private ListView mLvContent;
    private PullToRefreshListView mPullListView;
    private ImageView iv_right;
    /**
     * Sent as `gpid` with every list request; nothing in this class reassigns it.
     */
    private String gpid = "-1";
    /**
     * Sent as `type` with every list request; `initData` sets it to "1" or "2" from `fromWhere`.
     */
    private String type = "1";
    private String aid;
    /**
     * Zero-based page index. Page 0 replaces the cached list, while any later page is appended to
     * it.
     */
    private int page;
    /**
     * Accumulated rows shown in the list; a row tap indexes it directly by the clicked position.
     */
    private ArrayList<Map<String, Object>> competeListData;
    private Context mContext;
    private String isPermission;
    private String fromWhere;
    private ImageView back2uppage;
    /**
     * Group id of the row last tapped here; when set, `onClick` prefers it over the cached id.
     */
    private String neatGPid;
    /**
     * Name shown in the shortcut row. It starts as the first `>` segment of the cached name and
     * `chooseCache` updates it.
     */
    private String firstTeam;
    private String canCreateGroup;
    private TextView tv_more_list;
    /**
     * Id and level of the latest search hit, both read when the search result row is tapped.
     */
    private String gid;
    private String level;
    private EditText et_team_name;
    private TextView title;
    private int userid;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_team_list);
        ViewManager.getInstance().addTeamActivity(this);
        mContext = FirstTeamListActivity.this;
        init();
        initView();
        initData();
        initPull2RefreshView();
        // Starts an initial pull-down refresh so page 0 loads without a gesture; with no network
        // nothing is requested and the list stays empty.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        }

    }
    /**
     * Sizes a placeholder view to the status bar height, so content starts below the now
     * transparent status bar.
     */
    private void init() {
        int statuBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this,Color.TRANSPARENT);
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        // The cast requires the placeholder's parent layout to be a `LinearLayout`.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = statuBarHeight;
        statusBar.setLayoutParams(params);
    }

    private void initData() {
        // The user id and `aid` are concatenated into every cache key, so cached lists are kept
        // per user and per activity.
        userid = LoginInfoSp.getInstance(this).getUserId();
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("fromWhere");
        aid = intent.getStringExtra("aid");
        isPermission = intent.getStringExtra("permission");
        canCreateGroup = intent.getStringExtra("canCreateGroup");
        // The create button appears only when the extra is exactly "1"; a missing extra hides it.
        if ("1".equals(canCreateGroup)) {
            tv_more_list.setVisibility(View.VISIBLE);
            tv_more_list.setText("创建");
        } else {
            tv_more_list.setVisibility(View.GONE);
        }
        // The key joins user id and `aid` with no separator, e.g. user 42 and aid "7" give
        // "listName:427". The stored value is `>`-separated, and segment "1" is its first part, so
        // "A>B>C" yields "A" and an empty value yields "".
        String compete_team = PreferenceHelper.get(getApplicationContext(), "compete_team", "listName" + ":" + userid + aid, "");
        firstTeam = dealData(compete_team, "1");
        // `fromWhere` picks the title, the request type and whether the search box is visible; any
        // other value keeps type "1" and the title unchanged.
        if ("CreateUnitTeamActivity".equals(fromWhere)) {
            title.setText("选择分队归属");
            type = "1";
            et_team_name.setVisibility(View.GONE);
            // The shortcut row appears only when a cached first-level name exists.
            if (firstTeam != null && !"".equals(firstTeam)) {
                rl_choose_team.setVisibility(View.VISIBLE);
                tv_choose.setText(firstTeam);
            } else {
                rl_choose_team.setVisibility(View.GONE);
            }
        } else if ("ChooseUnitTeamActivity".equals(fromWhere) || "AdvertisePagerActivity".equals(fromWhere)) {
            title.setText("加入分队");
            type = "2";
            et_team_name.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        title = findViewById(R.id.tv_center);
        iv_right = findViewById(R.id.iv_more_list);
        iv_right.setVisibility(View.GONE);
        tv_more_list = findViewById(R.id.tv_more_list);
        tv_more_list.setOnClickListener(this);
        noMessage = findViewById(R.id.default_background_gray_text);
        back2uppage = findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        back2uppage.setVisibility(View.VISIBLE);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        rl_choose_team = (RelativeLayout) findViewById(R.id.rl_first_team);
        rl_choose_team.setOnClickListener(this);
        rl_choose_team.setVisibility(View.GONE);
        rl_search_team = (RelativeLayout) findViewById(R.id.rl_search_team);
        rl_search_team.setOnClickListener(this);
        rl_search_team.setVisibility(View.GONE);
        tv_search_team = (TextView) findViewById(R.id.tv_search_team);
        tv_choose = (TextView) findViewById(R.id.tv_first_team_name);
        et_team_name = (EditText) findViewById(R.id.et_team_name);
        // Searches on every edit, so each keystroke sends a new search request.
        et_team_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box hides the search hit and the no-data view and brings the list
                // back.
                if (TextUtils.isEmpty(et_team_name.getText().toString())) {
                    rl_search_team.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.GONE);
                    mLvContent.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast("请输入分队名称");
                } else {
                    searchTeam(et_team_name.getText().toString());
                }
            }
        });
        // Lets the keyboard's search action trigger the same search.
        et_team_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = et_team_name.getText().toString();
                    if (!TextUtils.isEmpty(str)) {
                        searchTeam(str);
                    } else {
                        ToastUtils.showShortToast("请输入分队名称");
                    }
                }
                // Returning true consumes every editor action, not only the search action.
                return true;
            }
        });
    }

    /**
     * Sends userid, `aid` and the keywords on top of the common request parameters. A non-null
     * result replaces the list with a single matching team row and stores its `gid` and `level`
     * for `onClick`. A null result shows the no-data view instead. Errors fall to the callback's
     * own handling.
     */
    private void searchTeam(String keywords) {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        basePhpRequest.put("aid", aid);
        basePhpRequest.put("keywords", keywords);
        new ApiImpl().searchGroupList(
                new CallBack<SearchTeamResult>(mContext) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SearchTeamResult o) {
                        super.onNext(o);
                        if (null != o) {
                            rl_search_team.setVisibility(View.VISIBLE);
                            gid = o.getGroupid();
                            level = o.getLevel();
                            rl_no_data.setVisibility(View.GONE);
                            mLvContent.setVisibility(View.GONE);
                            tv_search_team.setText(o.getGroupname());
                        } else {
                            rl_search_team.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                },
                basePhpRequest
        );
    }

    /**
     * A pull-down resets to page 0 and a pull-up advances one page. When offline, either gesture
     * is completed at once so its spinner stops, and a message is shown.
     */
    private void initPull2RefreshView() {
        mPullListView = findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Undoes the list hiding done by a search hit.
                mLvContent.setVisibility(View.VISIBLE);
                if (NetworkUtils.isConnected()) {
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
                    // The page is advanced before the request; `onError` steps it back so a retry
                    // asks for the same page.
                    page++;
                    getAllUnitTeamList();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        // Load-more starts disabled; `refreshCompeteTeamData` and `loadOver2refreshView` re-enable
        // it only after a full page of 20 arrives.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        // `mLvContent` is first assigned here, so the text watcher and search callback rely on
        // this having run in `onCreate`.
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mPullListView.setScrollLoadEnabled(true);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String group_name = (String) (competeListData.get(position).get("gname"));
                neatGPid = (String) competeListData.get(position).get("gid");
                // Coming from `CreateUnitTeamActivity`, permission "2" broadcasts the pick and
                // closes this screen, while any other permission opens the second-level list.
                // Coming from `ChooseUnitTeamActivity` or `AdvertisePagerActivity`, permission "1"
                // opens the team detail and any other permission opens the second-level list.
                if ("CreateUnitTeamActivity".equals(fromWhere)) {
                    if ("2".equals(isPermission)) {
                        Intent intent = new Intent("Compete:CreateUnitTeamActivity");
                        intent.putExtra("listName", group_name);
                        intent.putExtra("listGPid", neatGPid);
                        intent.putExtra("gpid", neatGPid);
                        sendBroadcast(intent);
                        // Updates the shortcut row and `firstTeam` before leaving, so returning to
                        // this screen shows the pick.
                        chooseCache(group_name);
                        finish();
                    } else {
                        Intent intent = new Intent(FirstTeamListActivity.this, SecondTeamListActivity.class);
                        intent.putExtra("gpid", neatGPid);
                        intent.putExtra("permission", isPermission);
                        intent.putExtra("canCreateGroup", canCreateGroup);
                        intent.putExtra("listName", group_name);
                        intent.putExtra("activeid", aid);
                        intent.putExtra("fromWhere", fromWhere);
                        // Cached before `startActivity` so this screen already shows the pick when
                        // the user navigates back.
                        chooseCache(group_name);
                        startActivity(intent);
                    }
                } else if ("ChooseUnitTeamActivity".equals(fromWhere) || "AdvertisePagerActivity".equals(fromWhere)) {
                    if ("1".equals(isPermission)) {
                        Intent intent = new Intent(FirstTeamListActivity.this, UnitTeamDetailActivity.class);
                        intent.putExtra("gpid", neatGPid);
                        intent.putExtra("aid", aid);
                        intent.putExtra("fromWhere", fromWhere);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(FirstTeamListActivity.this, SecondTeamListActivity.class);
                        intent.putExtra("gpid", neatGPid);
                        intent.putExtra("permission", isPermission);
                        intent.putExtra("canCreateGroup", canCreateGroup);
                        intent.putExtra("activeid", aid);
                        intent.putExtra("fromWhere", fromWhere);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void chooseCache(String group_name) {
        firstTeam = group_name;
        rl_choose_team.setVisibility(View.VISIBLE);
        tv_choose.setText(group_name);
    }

    /**
     * Called after a later page has been merged, with the whole accumulated list. A null list
     * changes nothing, and an empty one shows the empty view.
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> data) {
        if (data == null) {
            return;
        }
        if (data.size() > 0) {
            mPullListView.setVisibility(View.VISIBLE);
            // Expects the adapter built by the page-0 refresh to exist already.
            unitTeamListAdapter.refresh(data);
            // The threshold counts every page so far, because `data` is cumulative. On page 1, 35
            // rows is below 40, so that was the last page; 40 rows keeps load-more on.
            if (data.size() < (page + 1) * 20) {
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
     * Reads the JSON cached under `listResponse` and takes its `groupList`. It then parses the new
     * page's `groupList`, appends it after the cached rows, and writes the merged list back under
     * the same key. The merged list is also returned so the caller can show it.
     */
    public ArrayList<Map<String, Object>> dealCompeteTeamList(Context context, String data, String listResponse) {
        String competeListData = PreferenceHelper.get(context, "compete_team", listResponse, "");
        Map<String, Object> mapCompete = JsonUtil.GsonToMap(competeListData);
        ArrayList<Map<String, Object>> cacheData = (ArrayList<Map<String, Object>>) mapCompete.get("groupList");
        Map<String, Object> result = JsonUtil.GsonToMap(data);
        ArrayList<Map<String, Object>> listData = (ArrayList<Map<String, Object>>) result.get("groupList");
        cacheData.addAll(listData);
        Map<String, Object> finalData = new HashMap<>();
        finalData.put("groupList", cacheData);
        PreferenceHelper.put(context, "compete_team", listResponse, JsonUtil.GsonString(finalData));
        return cacheData;
    }

    /**
     * Requests page `page` of 20 teams. `onNext` only writes the cache, and `onComplete` then
     * reads the cache back into the list, so the list always shows what was stored.
     */
    public void getAllUnitTeamList() {
        SimpleHUD.showLoadingMessage(this, "加载中...", true);
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(FirstTeamListActivity.this);
        basePhpRequest.put("gpid", gpid);
        basePhpRequest.put("aid", aid);
        basePhpRequest.put("type", type);
        basePhpRequest.put("page", page);
        basePhpRequest.put("num", 20);
        new ApiImpl().getUnitListTeamRequest(new CallBack<GetUnitTeamListResponse>(getApplicationContext()) {

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // Page 0 rebuilds the adapter from the freshly written cache; later pages refresh
                // the adapter with the merged list.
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
                // Steps back the page advanced by the failed pull-up; page 0 never goes negative.
                if (page > 0) {
                    page--;
                }
                SimpleHUD.dismiss();
                // Both gestures are completed, since the failure can come from either one.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // The empty view is shown only when nothing has loaded yet; rows already on screen
                // are kept.
                if (competeListData == null || competeListData.size() == 0) {
                    mPullListView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(GetUnitTeamListResponse getUnitTeamListResponse) {
                // The response is re-serialized to JSON so both the overwrite and the append path
                // store the same shape.
                String jresp = JsonUtil.GsonString(getUnitTeamListResponse);
                if (page == 0) {
                    // Page 0 overwrites the cache under "FirstTeamListActivity:" plus user id and
                    // `aid`, which drops any pages appended earlier.
                    PreferenceHelper.put(getApplicationContext(), "compete_team", "FirstTeamListActivity" + ":" + userid + aid, jresp);
                } else {
                    competeListData = dealCompeteTeamList(FirstTeamListActivity.this, jresp, "FirstTeamListActivity" + ":" + userid + aid);

                }
            }
        }, basePhpRequest);

    }

    /**
     * Loads the page-0 cache into `competeListData` and builds a new adapter on it. A list shorter
     * than 20 means there is no further page, so load-more is turned off. An empty or missing
     * `groupList` shows the empty view.
     */
    private void refreshCompeteTeamData() {
        String response = PreferenceHelper.get(FirstTeamListActivity.this, "compete_team", "FirstTeamListActivity" + ":" + userid + aid, "");
        Map<String, Object> compete_team = JsonUtil.GsonToMap(response);
        if (!"".equals(compete_team) && !"{}".equals(compete_team)) {
            competeListData = (ArrayList<Map<String, Object>>) compete_team.get("groupList");
            if (competeListData != null && competeListData.size() > 0) {
                mPullListView.setVisibility(View.VISIBLE);
                // A new adapter replaces any earlier one on every page-0 refresh.
                unitTeamListAdapter = new UnitTeamListAdapter(this, competeListData, fromWhere);
                mLvContent.setAdapter(unitTeamListAdapter);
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
        } else if (id == R.id.rl_first_team) {
            Intent intent_first = new Intent();
            // The cached group id uses the same ">"-separated, per-user-and-activity key form as
            // the cached name. The id of a row tapped on this screen takes precedence over it.
            String data = PreferenceHelper.get(getApplicationContext(), "compete_team", "listGPid" + ":" + userid + aid, "");
            // Only the first `>` segment of the cached id is used, matching how the cached name is
            // read in `initData`.
            String gPid = dealData(data, "1");
            if (!TextUtils.isEmpty(neatGPid)) {
                gPid = neatGPid;
            }
            // Permission "2" hands the cached choice straight back by broadcast and closes; any
            // other permission opens the second-level list under that group.
            if ("2".equals(isPermission)) {
                intent_first = new Intent("Compete:CreateUnitTeamActivity");
                intent_first.putExtra("listName", firstTeam);
                intent_first.putExtra("gpid", gPid);
                sendBroadcast(intent_first);
                finish();
            } else {
                intent_first.setClass(FirstTeamListActivity.this, SecondTeamListActivity.class);
                intent_first.putExtra("gpid", gPid);
                intent_first.putExtra("permission", isPermission);
                intent_first.putExtra("canCreateGroup", canCreateGroup);
                intent_first.putExtra("listName", firstTeam);
                intent_first.putExtra("activeid", aid);
                intent_first.putExtra("fromWhere", fromWhere);
                startActivity(intent_first);
            }
        } else if (id == R.id.rl_search_team) {
            // Compares the user's permission with the searched team's level as numbers. Both must
            // be numeric strings, and `level` is set only after a search has returned a result.
            // For example, permission "3" and level "2" drill into the second-level list, while
            // equal values open the detail screen.
            if (Integer.valueOf(isPermission) > Integer.valueOf(level)) {
                Intent intent = new Intent(FirstTeamListActivity.this, SecondTeamListActivity.class);
                intent.putExtra("gpid", gid);
                intent.putExtra("permission", isPermission);
                intent.putExtra("canCreateGroup", canCreateGroup);
                intent.putExtra("listName", firstTeam);
                intent.putExtra("activeid", aid);
                intent.putExtra("fromWhere", fromWhere);
                startActivity(intent);
            } else if (Integer.valueOf(isPermission) == Integer.valueOf(level)) {
                Intent intent = new Intent(FirstTeamListActivity.this, UnitTeamDetailActivity.class);
                intent.putExtra("gpid", gid);
                intent.putExtra("aid", aid);
                intent.putExtra("fromWhere", fromWhere);
                startActivity(intent);
            } else {
                // When the permission is below the team's level, the found team itself is sent
                // back as the choice, using the name shown in the search row, and this screen
                // closes.
                Intent intent = new Intent("Compete:CreateUnitTeamActivity");
                intent.putExtra("listName", tv_search_team.getText().toString());
                intent.putExtra("gpid", gid);
                sendBroadcast(intent);
                finish();
            }
        } else if (id == R.id.tv_more_list) {
            // Opens the create screen for the same activity, tagging itself as the caller through
            // `fromWhere`.
            Intent intent_second = new Intent(FirstTeamListActivity.this, CreateUnitTeamActivity.class);
            intent_second.putExtra("aid", aid);
            intent_second.putExtra("fromWhere", "FirstTeamListActivity");
            intent_second.putExtra("permission", isPermission);
            startActivity(intent_second);
        }
    }

    // Picks the segment for the given level ("1".."3") from a ">"-separated value.
    private String dealData(String data, String operation) {
        String level_data = "";
        String[] split = data.split(">");
        switch (operation) {
            case "1":
                if (split.length > 0) {
                    level_data = split[0];
                }
                break;
            case "2":
                if (split.length > 1) {
                    level_data = split[1];
                }
                break;
            case "3":
                if (split.length > 2) {
                    level_data = split[2];
                }
                break;
        }
        return level_data;
    }
}
