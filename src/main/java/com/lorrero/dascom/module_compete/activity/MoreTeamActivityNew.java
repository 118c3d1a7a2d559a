/*
 * Shows one level of a competition's group hierarchy as a paged, searchable pull-to-refresh list,
 * identified by the activeid and groupid passed in the launching Intent. A pull-down, a pull-up or
 * a search calls getAllCompeteTeamList, which asks the server for ten rows starting at page * 10.
 * Each response is written as JSON to the "compete_team" preferences: page 0 replaces the entry
 * and later pages are appended to it. When the request completes, the list and its "load more"
 * footer are rebuilt from that stored entry. The page counter, the current keyword and
 * competeListData are shared by these callbacks and by the item click handler, which either opens
 * this screen again for a child group or routes to a detail screen.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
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
import com.lorrero.dascom.lib_http.response.CompeteAllTeamListResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.CompeteMemberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 竞赛 所有分队界面
 *
 */
public class MoreTeamActivityNew extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private ImageView iv_right, back2uppage;
    private TextView noMessage;// 无数据
    private String activeid;
    private String groupid;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Zero-based page index with ten rows per page; it is reset to 0 for each refresh or new
     * search, and incremented for each load-more.
     */
    private int page;
    /**
     * Keyword of the last first-page request, reused by pull-up so that later pages continue the
     * same search.
     */
    private String currentKeyWord = "";
    /**
     * Cumulative rows shown so far, which the click handler indexes by list position; it is
     * replaced on page 0 and grown on later pages.
     */
    private ArrayList<Map<String, Object>> competeListData;
    private CompeteMemberAdapter competeMemberAdapter;
    private RelativeLayout rl_no_data;
    private EditText etTeamName;
    private int userid;
    /**
     * Prefix of the preferences key, completed with userid and activeid in every read and write
     * below.
     */
    private String cache_key = "MoreTeamActivityNew:";
    private String gid;
    private String isCreatTeam;
    private String groupLevel;
    /**
     * Result code that makes onActivityResult reload the list.
     */
    private static int REQUEST_CODE = 100;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_team_new);
        mContext = this;
        // The remaining steps run in this order because requests read the Intent extras set by
        // initData, and refreshPage needs mPullListView, which initPull2RefreshView creates.
        init();
        initView();
        initData();//获取userid activeid groupid
        initPull2RefreshView();
        refreshPage();
    }

    /**
     * 刷新界面
     */
    private void refreshPage() {
        // With no connection nothing loads here; the list stays empty until the user pulls.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                // Asks the list to run its pull-down refresh, which the listener below handles by
                // resetting page and fetching the first page.
                mPullListView.doPullRefreshing(true, 0);
            }
        }
    }

    /**
     * activty顶部状态栏样式
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        // A placeholder view is stretched to the status bar height so content starts below the
        // bar.
        TextView textView = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = (statusBarHeight);
        textView.setLayoutParams(params);
    }


    private void initData() {
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        activeid = getIntent().getStringExtra("activeid");
        groupid = getIntent().getStringExtra("groupid");
    }

    /**
     * 初始化列表控件
     */
    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Pull-down always restarts at page 0 with an empty keyword, so it also clears
                    // an active search.
                    page = 0;
                    getAllCompeteTeamList("");
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The page is advanced before the request; onError moves it back if the
                    // request fails.
                    page++;
                    getAllCompeteTeamList(currentKeyWord);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }

            }
        });
        // Load-more stays off until a full first page proves there may be more rows.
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
                try {
                    int pos = position;
                    Map<String, Object> m = competeListData.get(pos);
                    // Any value other than "0" or "1" falls through both branches, so the tap does
                    // nothing.
                    String islastLevel = (String) m.get("islastLevel");//1表示最后一级，0表示有下一级
                    if ("0".equals(islastLevel)) {//打开下一个页面
                        String groupid = (String) m.get("groupid");
                        // Opens another instance of this screen for the child group under the same
                        // competition, one level deeper.
                        Intent intent = new Intent(MoreTeamActivityNew.this, MoreTeamActivityNew.class);
                        intent.putExtra("activeid", activeid);
                        intent.putExtra("groupid", groupid);
                        startActivity(intent);
                    } else if ("1".equals(islastLevel)) {
                        String activeids = (String) m.get("activeid");//竞赛id
                        String groupLevel = (String) m.get("groupLevel");
                        String isLeader = (String) m.get("isLeader");
                        String gid = (String) m.get("groupid");

                        // A last-level group opens the detail screen by route path, with values
                        // taken from the tapped row.
                        ARouter.getInstance().build("/module_compete/UnitTeamDetailActivity")
                                        .withString("aid", activeids)
                                        .withString("fromWhere", "AdvertisePagerActivity")
                                        .withString("permission", groupLevel)
                                        .withString("isLeader", isLeader)
                                        .withString("userInfo", "1")
                                        .withString("gpid", gid).navigation();


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载更多后刷新控件
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> dataLists) {
        // A null list, for example after a failed load-more that never set competeListData, leaves
        // the view unchanged.
        if (dataLists == null)
            return;

        if (dataLists.size() > 0) {
            competeMemberAdapter.refresh(dataLists);

            // 列表已经显示所有数据时，不再加载更多
            if (dataLists.size() < (page + 1) * 10) {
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
     * Appends the "grouplist" of a new response to the stored list, writes the merged list back
     * under key and returns it; the stored object afterwards holds only "grouplist", without the
     * other top-level fields of the first page.
     */
    public ArrayList<Map<String, Object>> dealCompeteTeamList(Context context, final String sendMessage, final String key) {
        String returnString = PreferenceHelper.get(context, "compete_team", key, "");
        Map<String, Object> map = JsonUtil.GsonToMap(returnString);
        ArrayList<Map<String, Object>> maplist = (ArrayList<Map<String, Object>>) map.get("grouplist");
        Map<String, Object> newMap = JsonUtil.GsonToMap(sendMessage);
        ArrayList<Map<String, Object>> newMapList = (ArrayList<Map<String, Object>>) newMap.get("grouplist");
        // The merged list is built from the stored rows, so page order is kept only if pages
        // arrive in sequence.
        maplist.addAll(newMapList);
        Map<String, Object> saveMap = new HashMap<>();
        saveMap.put("grouplist", maplist);
        PreferenceHelper.put(context, "compete_team", key, JsonUtil.GsonString(saveMap));
        return maplist;
    }

    /**
     * 获取竞赛分队列表
     */
    public void getAllCompeteTeamList(String keyWord) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        int start;
        if (page == 0) {
            start = 0;
        } else {
            // Offset of the first row requested: page 3 asks for rows from 30 to 39.
            start = page * 10;
        }
        map.put("start", start);
        map.put("num", 10);
        map.put("activeid", activeid);
        map.put("groupid", groupid);
        // An empty keyword is left out of the request, which asks for all groups.
        if (!TextUtils.isEmpty(keyWord)) map.put("keyword", keyWord);
        // The keyword is recorded only for a first page, so pull-up requests keep the search that
        // started the current list.
        if (page == 0) currentKeyWord = keyWord;
        new ApiImpl().getAllCompeteTeamRequestNew(new BaseCallBack<CompeteAllTeamListResponse>(getApplicationContext()) {

            @Override
            public void onSuccess(CompeteAllTeamListResponse o) {
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Undoing the increment lets the next pull-up request the same page again.
                if (page > 0) page--;
                // Both refresh states are ended because the request may have come from either
                // gesture.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                if (competeListData == null || competeListData.size() == 0) {
                    noMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(CompeteAllTeamListResponse o) {
                // The whole response is stored as JSON and read back from preferences, instead of
                // being used directly.
                String response = JsonUtil.GsonString(o);
                if (page == 0) {
                    // A first page overwrites the stored entry, discarding rows from an earlier
                    // search or refresh.
                    PreferenceHelper.put(getApplicationContext(), "compete_team", cache_key + userid + activeid, response);
                } else {
                    competeListData = dealCompeteTeamList(MoreTeamActivityNew.this, response, cache_key + userid + activeid);
                }
            }


            @Override
            public void onComplete() {
                if (page == 0) {
                    mPullListView.onPullDownRefreshComplete();
                    // The first page is rendered from the stored entry that onNext has just
                    // written.
                    refreshCompeteTeamData();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeListData);
                }
            }
        }, map);
    }

    private void refreshCompeteTeamData() {
        // Reads the entry written for page 0; "iscr" and "groupLevel" are read from it, and
        // "grouplist" gives the rows.
        String returnString = PreferenceHelper.get(this, "compete_team", cache_key + userid + activeid, "");
        Map<String, Object> map = JsonUtil.GsonToMap(returnString);
        competeListData = (ArrayList<Map<String, Object>>) map.get("grouplist");
        isCreatTeam = (String) map.get("iscr");//0表示不允许创建 1表示允许创建
        groupLevel = (String) map.get("groupLevel");
        if (iv_right != null) {
            // Only "1" shows the add button; any other value, or a missing one, hides it.
            if (TextUtils.equals("1", isCreatTeam)) {
                //表示有权限
                iv_right.setImageResource(R.drawable.base_add);
                iv_right.setVisibility(View.VISIBLE);
            } else {
                iv_right.setVisibility(View.GONE);
            }
        }
        if (competeListData != null && competeListData.size() > 0) {
            rl_no_data.setVisibility(View.GONE);
            mPullListView.setVisibility(View.VISIBLE);
            // A new adapter is created on every first page, so a search or refresh replaces the
            // whole list.
            competeMemberAdapter = new CompeteMemberAdapter(MoreTeamActivityNew.this, competeListData, "moreTeam", "1");
            mLvContent.setAdapter(competeMemberAdapter);
            // A first page of fewer than ten rows cannot have a successor, so the footer is
            // hidden; exactly ten keeps load-more on even if no more rows exist.
            if (competeListData.size() < 10) { // 不够一页，则不显示"加载更多"
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else { // 能够显示一页，则显示加载更多
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            // An empty result only switches to the no-data layout on a first page, leaving earlier
            // rows visible otherwise.
            if (page == 0) {
                rl_no_data.setVisibility(View.VISIBLE);
                mPullListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * findViewById初始化界面
     */
    private void initView() {
        title = (TextView) findViewById(R.id.tv_center);
        title.setText("分队列表");
        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        // Hidden until refreshCompeteTeamData finds the create permission.
        iv_right.setVisibility(View.GONE);
        iv_right.setOnClickListener(this);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        back2uppage = (ImageView) findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        back2uppage.setVisibility(View.VISIBLE);
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        etTeamName = (EditText) $(R.id.et_team_name);
        etTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new first-page search; clearing the field shows a prompt
                // instead of reloading the full list.
                if (TextUtils.isEmpty(etTeamName.getText().toString())) {
                    ToastUtils.showShortToast("请输入分队名称");
                } else {
                    page = 0;
                    getAllCompeteTeamList(etTeamName.getText().toString());
                }
            }
        });
        // Pressing search on the keyboard repeats the current text as a first-page search.
        etTeamName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = etTeamName.getText().toString();
                if (!TextUtils.isEmpty(keyWord)) {
                    page = 0;
                    getAllCompeteTeamList(keyWord);
                } else {
                    ToastUtils.showShortToast("请输入分队名称");
                }
            }
            // Returning true consumes every editor action, not only search.
            return true;
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for REQUEST_CODE reloads the list from the first page, whatever the resultCode.
        if (requestCode == REQUEST_CODE) {
            refreshPage();
        }


    }

    @Override
    public void onClick(View v) {

        // Only the back icon is acted on here; clicks on any other view are ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
