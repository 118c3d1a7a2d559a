/*
 * Shows a paged, pull-to-refresh list of the teams for one event, whose id comes from the intent's
 * activeid extra, and a search box that swaps the list for a card showing one matching team. A
 * load goes from a refresh to getAllCompeteTeamList, which asks for 10 items per page. Its onNext
 * stores the response as JSON in preferences, and its onComplete reads the stored data back into
 * the list. The shared page field is set before each request and read again inside the callbacks,
 * so it decides whether a response replaces the cache or is merged into it. onCreate sets up the
 * views and the list widget before refreshPage fires the first load, because the callbacks use
 * them.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteAllTeamListResponse;
import com.lorrero.dascom.lib_http.response.SearchAllTeamResult;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.CompeteMemberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部分队
 */
public class MoreTeamActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView back2uppage;
    private Object headPic;
    private Object nickName;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private int page;
    private ArrayList<Map<String, Object>> competeListData;
    private int userid;
    private CompeteMemberAdapter competeMemberAdapter;
    private String isCreatTeam;//是否具有创建分队资格
    private Context mContext;//上下文对象
    private String activeid;// 赛事id
    /**
     * Request code for the create-team screen; when that screen returns, onActivityResult reloads
     * the list from page 0 whatever the result code.
     */
    private static int REQUEST_CODE = 100;
    private ImageView iv_right;
    private String groupLevel;
    private String groupid;
    private TextView title;
    private TextView noMessage;
    private CircleImageView iv_header;
    private ImageView iv_my_team;
    private RelativeLayout rl_no_data;
    private TextView tv_team_name;
    private TextView tv_slogan;
    private RelativeLayout rl_search_team;
    private EditText etTeamName;
    private String gid;
    private ImageView iv_more_sign;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_team);

        mContext = this;

        init();
        initView();
        // initData runs before refreshPage, so userid and activeid are set when the first request
        // builds its parameters and cache key.
        initData();
        initPull2RefreshView();
        refreshPage();
    }

    /**
     * Starts a pull-down refresh on the list widget, whose listener loads page 0; without a
     * network connection it does nothing and the current list stays.
     */
    private void refreshPage()
    {
        if (NetworkUtils.isConnected())
        {
            if (mPullListView != null)
            {
                mPullListView.doPullRefreshing(true, 0L);
            }
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    private void init()
    {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_statusBar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) tv_statusBar.getLayoutParams();
        localLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = statusBarHeight;
        tv_statusBar.setLayoutParams(localLayoutParams);

    }

    private void initData()
    {
        userid = LoginInfoSp.getInstance(this).getUserId();
        activeid = getIntent().getStringExtra("activeid");
    }

    private void initPull2RefreshView()
    {
        mPullListView = findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                if (NetworkUtils.isConnected())
                { // 有网络
                    // Resetting page to 0 sends offset 0, makes onNext overwrite the cache, and
                    // makes onComplete rebuild the adapter from scratch.
                    page = 0;
                    getAllCompeteTeamList();
                }
                else
                {
                    // No request is sent, so no callback will close the refresh indicator; it is
                    // closed here instead.
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {// 底部FootView显示
                if (NetworkUtils.isConnected())
                {
                    // page is raised before the request so that its offset is page * 10, e.g. page
                    // 2 asks for items 20 to 29; onError lowers it again if the request fails.
                    page = page + 1;
                    getAllCompeteTeamList();
                }
                else
                {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });

        // Pull-up loading starts off with the footer hidden; it is turned on only after a load
        // returns at least a full page of 10 items.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mPullListView.setScrollLoadEnabled(true);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                try
                {
                    // position indexes competeListData directly, and each value is cast to String;
                    // any exception in the lookup, the casts or the navigation is caught and only
                    // printed.
                    Map<String, Object> stringObjectMap = competeListData.get(position);
                    String activeId = (String) stringObjectMap.get("activeid");
                    String groupLevel = (String) stringObjectMap.get("groupLevel");
                    String isLeader = (String) stringObjectMap.get("isLeader");
                    String groupId = (String) stringObjectMap.get("groupid");
                    ARouter.getInstance()
                            .build("/module_compete/UnitTeamDetailActivity")
                            .withString("aid", activeId)
                            .withString("fromWhere", "AdvertisePagerActivity")
                            .withString("permission", groupLevel)
                            .withString("isLeader", isLeader)
                            .withString("gpid", groupId)
                            .navigation();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Used after later pages: the adapter gets the whole merged list, and the end check compares
     * its size with what full pages would hold. For example, with page 2, (2 + 1) * 10 = 30 are
     * expected, so 27 items means the last page was short, and pull-up is turned off with the
     * footer hidden. This relies on the adapter created by refreshCompeteTeamData.
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> competeListData)
    {
        // Returns without touching any view when no list has been loaded yet.
        if (competeListData == null)
        {
            return;
        }
        if (competeListData.size() > 0)
        {// 请求到数据时加载刷新数据
            competeMemberAdapter.refresh(competeListData);

            int realItemCount = competeListData.size();
            int pageInitItemCount = (page + 1) * 10;
            if (realItemCount < pageInitItemCount)
            {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            }
            else
            {// 否则解除
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        }
        else
        {// 没有请求到数据时显示无数据提示
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Description:将服务器返回数据添加到本地
     * @param context （上下文对象）
     * @param result （服务器返回json串）
     * @param key （键）
     * @return 合并后的分队列表
     */
    public ArrayList<Map<String, Object>> dealCompeteTeamList(Context context, String result, String key)
    {
        // Reads the earlier pages cached under key, parses both JSON strings, appends the new
        // page's grouplist to the cached one, and writes the result back. The rewritten cache
        // holds only grouplist, so top-level fields such as iscr and groupLevel from the page-0
        // response are dropped; refreshCompeteTeamData has already read them into fields. addAll
        // does not remove duplicates, so any item that the server returns in two pages is listed
        // twice.
        String s = PreferenceHelper.get(context, "compete_team", key, "");
        Map<String, Object> map = JsonUtil.GsonToMap(s);
        ArrayList<Map<String, Object>> datas = (ArrayList<Map<String, Object>>) map.get("grouplist");

        Map<String, Object> stringObjectMapNew = JsonUtil.GsonToMap(result);
        ArrayList<Map<String, Object>> datasNew = (ArrayList<Map<String, Object>>) stringObjectMapNew.get("grouplist");

        // The cached pages come first and the new page after, so list positions follow the
        // server's order.
        datas.addAll(datasNew);

        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("grouplist", datas);
        String cacheJson = JsonUtil.GsonString(stringStringMap);
        // Written back under the same key, so the next page merges onto this list.
        PreferenceHelper.put(context, "compete_team", key, cacheJson);
        return datas;
    }

    /**
     * 分页请求全部分队列表，结果缓存到本地
     */
    public void getAllCompeteTeamList()
    {
        Map<String, Object> paramsMap = HttpReqParaCommon.getBasePhpRequest(this);
        // Both branches give page * 10, with num fixed at 10; for example, page 3 requests start
        // 30 and num 10.
        paramsMap.put("start", page != 0 ? page * 10 : 0);
        paramsMap.put("num", 10);
        paramsMap.put("activeid", activeid);
        new ApiImpl().getAllCompeteTeamRequest(new CallBack<CompeteAllTeamListResponse>(getApplicationContext())
        {

            @Override
            public void onComplete()
            {
                // page is read when the callback runs: page 0 rebuilds the list from the fresh
                // cache, and a later page refreshes the existing adapter with the merged list held
                // in competeListData.
                if (page == 0)
                {
                    mPullListView.onPullDownRefreshComplete();
                    refreshCompeteTeamData();
                }
                else
                {
                    mPullListView.onPullUpRefreshComplete();
                    loadOver2refreshView(competeListData);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                // A failed load-more rolls page back, so the next pull-up asks for the same offset
                // again; both indicators are closed, and the empty hint appears only if nothing
                // has been loaded so far.
                if (page > 0)
                {
                    page = page - 1;
                }
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                if (competeListData == null || competeListData.size() == 0)
                {
                    noMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(CompeteAllTeamListResponse response)
            {
                // The response object is turned back into JSON for storage; the cache key is
                // "MoreTeamActivity:" followed directly by userid and then activeid, e.g. user 12
                // and event "34" give "MoreTeamActivity:1234".
                String jsonGson = JsonUtil.GsonString(response);
                if (page == 0)
                {
                    // Page 0 replaces the whole cache, dropping earlier pages, and leaves
                    // competeListData alone; onComplete fills it by reading this cache back
                    // through refreshCompeteTeamData.
                    PreferenceHelper.put(getApplicationContext(), "compete_team", "MoreTeamActivity:" + userid + activeid, jsonGson);
                }
                else
                {
                    // Later pages are merged into the cache, and competeListData takes the merged
                    // list, which onComplete hands to loadOver2refreshView.
                    competeListData = dealCompeteTeamList(MoreTeamActivity.this, jsonGson, "MoreTeamActivity:" + userid + activeid);
                }
            }
        }, paramsMap);
    }

    /**
     * Rebuilds the list from the page-0 cache. It takes groupid from the first team, which the add
     * button sends as gpid, shows the add button only when iscr is "1", and creates a new adapter
     * each time. Fewer than 10 items means one page held everything, so pull-up is turned off.
     */
    private void refreshCompeteTeamData()
    {
        String s = PreferenceHelper.get(this, "compete_team", "MoreTeamActivity:" + userid + activeid, "");
        Map<String, Object> map = JsonUtil.GsonToMap(s);
        competeListData = (ArrayList<Map<String, Object>>) map.get("grouplist");
        if (competeListData != null && competeListData.size() > 0)
        {
            Map<String, Object> stringObjectMap = competeListData.get(0);
            groupid = (String) stringObjectMap.get("groupid");
        }

        // These top-level fields exist only in a page-0 cache, which is the only case in which
        // this method runs.
        isCreatTeam = (String) map.get("iscr");
        groupLevel = (String) map.get("groupLevel");

        //右上角加号
        if (iv_right != null)
        {
            // TextUtils.equals handles a null isCreatTeam, which hides the button.
            if (TextUtils.equals("1", isCreatTeam))
            {
                iv_right.setImageResource(R.drawable.base_add);
                iv_right.setVisibility(View.VISIBLE);
            }
            else
            {
                iv_right.setVisibility(View.GONE);
            }
        }

        if (null != competeListData && competeListData.size() > 0) //判断列表数据长度
        {
            competeMemberAdapter = new CompeteMemberAdapter(this, competeListData, "moreTeam");
            mLvContent.setAdapter(competeMemberAdapter);
            int realItemCount = competeListData.size();
            int pageInitItemCount = 10;
            if (realItemCount < pageInitItemCount)
            {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            }
            else
            {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        }
        else
        {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    private void initView()
    {
        title = (TextView) findViewById(R.id.tv_center);
        title.setText("分队列表");
        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        iv_right.setVisibility(View.GONE);
        iv_right.setOnClickListener(this);
        noMessage = findViewById(R.id.default_background_gray_text);
        back2uppage = (ImageView) findViewById(R.id.iv_back);
        back2uppage.setOnClickListener(this);
        back2uppage.setVisibility(View.VISIBLE);
        rl_search_team = (RelativeLayout) findViewById(R.id.rl_search_team);
        rl_search_team.setOnClickListener(this);

        iv_header = findViewById(R.id.iv_header);
        iv_my_team = findViewById(R.id.iv_my_team);
        iv_more_sign = findViewById(R.id.iv_more_sign);
        tv_team_name = findViewById(R.id.tv_team_name);
        tv_slogan = findViewById(R.id.tv_slogan);
        rl_no_data = findViewById(R.id.rl_no_data);

        etTeamName = (EditText) $(R.id.et_team_name);
        etTeamName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // This runs on every keystroke, so each edit sends a search request. Clearing the
                // field shows a toast and brings back the full list instead.
                if (TextUtils.isEmpty(etTeamName.getText().toString()))
                {
                    // Hides the search card and the no-match view and shows the full list again.
                    rl_search_team.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.GONE);
                    mPullListView.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast("请输入分队名称");
                }
                else
                {
                    searchTeam(etTeamName.getText().toString());
                }
            }
        });

        etTeamName.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the keyboard's search action starts a search; returning true consumes every
                // editor action, search or not.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    String s = etTeamName.getText().toString();
                    if (!TextUtils.isEmpty(s))
                    {
                        searchTeam(etTeamName.getText().toString());
                    }
                    else
                    {
                        ToastUtils.showShortToast("请输入分队名称");
                    }
                }
                return true;
            }
        });
    }

    /**
     * Sends the keyword with the user and event ids. On a result, only the first match is shown,
     * in the rl_search_team card, and its groupid is kept in gid so that tapping the card opens
     * that team. An empty grouplist shows rl_no_data, and a null response hides both the list and
     * the card.
     */
    private void searchTeam(String keyword)
    {
        Map<String, Object> paramsMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        paramsMap.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        paramsMap.put("activeid", activeid);
        paramsMap.put("keyword", keyword);
        new ApiImpl().searchGroupAllList(new CallBack<SearchAllTeamResult>(mContext)
        {
            @Override
            public void onNext(SearchAllTeamResult searchAllTeamResult)
            {
                super.onNext(searchAllTeamResult);
                if (null != searchAllTeamResult)
                {
                    List<SearchAllTeamResult.GrouplistBean> grouplist = searchAllTeamResult.getGrouplist();
                    if (null != grouplist)
                    {
                        if (grouplist.size() > 0)
                        {
                            rl_no_data.setVisibility(View.GONE);
                            mPullListView.setVisibility(View.GONE);
                            rl_search_team.setVisibility(View.VISIBLE);
                            iv_my_team.setVisibility(View.GONE);
                            // Only index 0 is read even when the server returns several matches.
                            SearchAllTeamResult.GrouplistBean grouplistBean = grouplist.get(0);
                            String logo = grouplistBean.getLogo();
                            GlideUtils.displayHeadIcon(mContext, logo, iv_header);
                            tv_team_name.setText(grouplistBean.getGroupname());
                            tv_slogan.setText(grouplistBean.getDescription());
                            gid = grouplistBean.getGroupid();
                        }
                        else
                        {
                            rl_search_team.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                            mPullListView.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        // A null grouplist leaves whatever views were showing as they were.
                        return;
                    }
                }
                else
                {
                    rl_search_team.setVisibility(View.GONE);
                    mPullListView.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
            }

            @Override
            public void onComplete()
            {
                super.onComplete();
            }
        }, paramsMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return to this screen with the create-team request code reloads from page 0,
        // including a cancel.
        if (requestCode == REQUEST_CODE)
        {
            refreshPage();
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.iv_back)
        {
            finish();
        }
        else if (id == R.id.iv_more_list)
        {
            // The add button navigates only after a page-0 load has set groupid from the first
            // team; it passes that id as gpid and the same response's groupLevel as permission. It
            // starts the screen for a result so that returning reloads the list.
            if (!TextUtils.isEmpty(groupid))
            {
                ARouter.getInstance()
                        .build("/module_compete/CreateUnitTeamActivity")
                        .withString("aid", activeid)
                        .withString("fromWhere", "AdvertisePagerActivity")
                        .withString("gpid", groupid)
                        .withString("permission", groupLevel)
                        .navigation(mActivity, REQUEST_CODE);
            }
        }
        else if (id == R.id.rl_search_team)
        {
            // Opens the detail screen for gid, the team shown by the last successful search, along
            // with the groupLevel from the last page-0 load.
            ARouter.getInstance().build("/module_compete/UnitTeamDetailActivity")
                    .withString("aid", activeid)
                    .withString("fromWhere", "AdvertisePagerActivity")
                    .withString("permission", groupLevel)
                    .withString("gpid", gid)
                    .navigation();
        }
    }
}
