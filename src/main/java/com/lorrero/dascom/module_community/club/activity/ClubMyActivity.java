/*
 * Shows the signed-in user's club activities in one of two layouts, chosen by the "leaderlevel"
 * intent extra. Levels "11" to "14" get two fragment tabs (launched and attended); any other value
 * gets a pull-to-refresh list. The list path keeps the last server response as JSON in preferences
 * under a per-user key. A pull-down fetches page 0, overwrites that cache and rebuilds the adapter
 * from it. A pull-up fetches the next page, appends it to the cached list, saves it and refreshes
 * the adapter. onCreate must run init, initView and initData before choosing a layout, because
 * both layouts use the views and the choice reads leaderlevel.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubMyActivityDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.module_community.club.fragment.ClubAttendFragment;
import com.lorrero.dascom.module_community.club.fragment.ClubLaunchFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的活动
 */
public class ClubMyActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;

    private FragmentTransaction trans;// 事务
    private FragmentManager manager; // fragment管理器

    /**
     * Fragment currently visible in the content container; switchContent hides it when another tab
     * is chosen.
     */
    private Fragment mCurrFragment;

    private RadioGroup radioGroup;              // 选项组
    private TabRadioButton radioBtn_launch, radioBtn_attend;    // 领队Tab切换选项

    private ArrayList<Fragment> fragmentList;  // fragment集合

    private ClubAttendFragment clubAttendFragment;
    private ClubLaunchFragment clubLaunchFragment;

    private View iv_action_left, iv_action_right;               // Tab导航按钮

    private View back;

    /**
     * Read from the launching intent; it is null when the extra is absent, and null selects the
     * list layout.
     */
    private String leaderlevel;   // 领队级别

    /**
     * Rows shown by the list, rebuilt from the cache. After a non-empty load, index 0 holds a
     * blank row that is added locally and never stored in the cache.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList; // 我的活动数据
    private ListView mLvContent;
    private ClubActivityAdapter clubActivityAdapter;
    private PullToRefreshListView mPullListView; // 滚动列表控件
    private Integer userid;
    /**
     * Zero-based index of the last page loaded. A pull-down resets it to 0, and
     * loadOver2refreshView uses it to judge whether more pages may exist.
     */
    private int page; // 页码
    private RelativeLayout rl_club_activity;

    private RelativeLayout default_background_gray_text;
    /**
     * Merged cache map produced by the latest load-more onNext and handed to loadOver2refreshView
     * in onComplete; it is null when no cache existed.
     */
    private Map<String, Object> oldData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_my_activity);
        // The user id is sent with every request and forms the cache key "ClubMyActivity:" plus
        // the id.
        userid = LoginInfoSp.getInstance(this).getUserId();

        init();
        initView();
        initData();

        // 普通用户：滚动列表展示，领队（各类型）展示Fragment
        if ("11".equals(leaderlevel) || "12".equals(leaderlevel) || "13".equals(leaderlevel) || "14".equals(leaderlevel)) {
            initFragmentTab();
        } else {// 普通用户（滚动列表）
            initPull2RefreshView();
            // Online, a pull-down refresh is started on the list; offline, only the response
            // cached earlier is shown, if there is one.
            if (NetworkUtils.isConnected()) {
                if (mPullListView != null) {
                    mPullListView.doPullRefreshing(true, 0);
                }
            } else {
                refreshClubActivityData();
            }
        }
    }

    //设置状态栏高度
    private void init() {
        // Makes the status bar transparent and sizes the tv_status_bar placeholder to its height,
        // so content starts below the bar; the cast requires the placeholder's parent to be a
        // LinearLayout.
        int mStatusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;
        mTvStatusBar.setLayoutParams(layoutParams);
    }

    private void initPull2RefreshView() {
        rl_club_activity.setVisibility(View.GONE);
        mPullListView.setVisibility(View.VISIBLE);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Offline pulls end the refresh state at once and show a message instead of
                // sending a request.
                if (NetworkUtils.isConnected()) {
                    getClubActivityData();
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The page is advanced before the request and is rolled back on error, so a
                    // failed load-more retries that page on the next pull.
                    page++;
                    getMoreClubActivityData(page);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });

        // 底部是否已经加载完毕
        mPullListView.setPullLoadEnabled(false);        // 是否能加载数据
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);    // 是否显示脚布局

        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        //设置这个 ListView 的背景选择器。这个选择器被用来向用户显示当前选择的内容。
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mPullListView.setScrollLoadEnabled(true);

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The values are cast to String, so these keys must hold strings in the cached
                // JSON.
                String url = (String) clubActivityDataList.get(position).get("url");
                String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
                String racestate = (String) clubActivityDataList.get(position).get("racestate");
                String version = (String) clubActivityDataList.get(position).get("version");
                Intent intent = null;
                // Only rows whose racestate is "3" open ClubActivityDetailActivity, with join "1"
                // and the row's clubaid. Other states and rows without a racestate do nothing, and
                // the detail page starts only when the row's url is non-empty.
                if (racestate != null) {
                    switch (racestate) {
                        case "3":
                            intent = new Intent(ClubMyActivity.this, ClubActivityDetailActivity.class);
                            intent.putExtra("join", "1");
                            intent.putExtra("clubaid", clubaid);
                            break;
                    }
                    // 跳转到下一级界面
                    if (intent == null) {
                        return;
                    }
                    intent.putExtra("nextPageUrl", url);
                    if (!"".equals(url) && url != null) {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 下拉刷新 获取活动数据
     */
    public void getClubActivityData() {
        // Always requests page 0 with num 10 and type 1 and resets page, so a successful pull-down
        // drops any pages appended by earlier load-mores.
        Map<String, Object> request = getBasePhpRequest();
        request.put("page", 0);
        request.put("num", 10);
        request.put("type", 1);
        page = 0;
        new ApiImpl().getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(ClubMyActivity.this) {

            @Override
            public void onError(Throwable e) {
                // On failure, falls back to the cache only if nothing is displayed yet. It then
                // shows the list or the gray empty view depending on whether any rows are present.
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                if (clubActivityDataList == null) {
                    refreshClubActivityData();
                }
                if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    mPullListView.setVisibility(View.GONE);
                    default_background_gray_text.setVisibility(View.VISIBLE);
                } else {
                    mPullListView.setVisibility(View.VISIBLE);
                    default_background_gray_text.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                // Rebuilds the list from the cache written in onNext; if no response arrived, the
                // previously cached data is shown again.
                mPullListView.onPullDownRefreshComplete();
                refreshClubActivityData();
            }

            @Override
            public void onNext(ClubMyActivityDataResponse response) {
                // Stores the whole response, replacing the earlier cache, so after a successful
                // pull-down the cache holds only page 0.
                String data = JsonUtil.GsonString(response);
                PreferenceHelper.put(getApplicationContext(), "club_activity", "ClubMyActivity:" + userid, data);
            }
        }, request);
    }

    /**
     * 上拉加载 获取活动数据
     */
    public void getMoreClubActivityData(int page) {
        // Uses the same parameters as the pull-down, except that the page index comes from the
        // caller.
        Map<String, Object> request = getBasePhpRequest();
        request.put("page", page);
        request.put("num", 10);
        request.put("type", 1);
        new ApiImpl().getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(ClubMyActivity.this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubMyActivity.this.page--;
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onComplete() {
                // Redraws from the merged map kept by onNext. When that map is null the list stays
                // as it is, but the empty view is still hidden.
                loadOver2refreshView(oldData);
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubMyActivityDataResponse response) {
                String data = JsonUtil.GsonString(response);
                // Merging needs an existing cache; without one, dealClubActivityData returns null
                // and the new page is not shown.
                oldData = dealClubActivityData(getApplicationContext(), data, "ClubMyActivity:" + userid);
            }
        }, request);
    }


    /**
     * 加载到新的数据与旧数据合并，保存到本地
     */
    public Map<String, Object> dealClubActivityData(Context context, String data, String key) {
        // Returns null when nothing is cached. When data is an empty string, it returns the cached
        // map unchanged and does not save.
        String oldclubhealth = PreferenceHelper.get(context, "club_activity", key, "");
        if ("".equals(oldclubhealth)) {
            return null;
        }

        Map<String, Object> oldDataMap = JsonUtil.GsonToMap(oldclubhealth);
        String oldTitle = (String) oldDataMap.get("title");

        ArrayList<Map<String, Object>> oldDataList = (ArrayList<Map<String, Object>>) oldDataMap.get("info");
        if ("".equals(data)) {
            return oldDataMap;
        }

        Map<String, Object> mapData = JsonUtil.GsonToMap(data);
        ArrayList<Map<String, Object>> newDataList = (ArrayList<Map<String, Object>>) mapData.get("info");
        // Appends the new page after the cached rows in place; for example, 10 cached rows plus a
        // page of 4 gives 14 rows.
        oldDataList.addAll(newDataList);

        // The saved map keeps only "title" and "info"; any other top-level keys of the cached
        // response are dropped.
        Map<String, Object> newData = new HashMap<>();
        newData.put("title", oldTitle);
        newData.put("info", oldDataList);
        PreferenceHelper.put(context, "club_activity", key, JsonUtil.GsonString(newData));

        return newData;
    }

    /**
     * 加载数据，并刷新滚动列表
     */
    private void loadOver2refreshView(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        // The merged list read from the cache has no placeholder, so one blank row is added at
        // index 0 before the adapter is refreshed.
        clubActivityDataList = (ArrayList<Map<String, Object>>) data.get("info");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("text", "");
        clubActivityDataList.add(0, map);
        clubActivityAdapter.refresh(clubActivityDataList);

        // 控制滚动列表是否加载完毕
        if (clubActivityDataList.size() <= (page + 1) * 10) {
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
        } else {
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Common parameters sent with both list requests; callers add page, num and type.
     */
    private Map<String, Object> getBasePhpRequest() {
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", Config.CLIENTVERSION);
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        return request;
    }

    /**
     * 刷新活动列表
     */
    private void refreshClubActivityData() {
        // Reads the per-user cache; when nothing is cached, the views are left as they are.
        String data = PreferenceHelper.get(getApplicationContext(), "club_activity", "ClubMyActivity:" + userid, "");
        if ("".equals(data)) {
            return;
        }
        Map<String, Object> datamap = JsonUtil.GsonToMap(data);
        clubActivityDataList = (ArrayList<Map<String, Object>>) datamap.get("info");
        if (clubActivityDataList.size() > 0) {
            mPullListView.setVisibility(View.VISIBLE);
            default_background_gray_text.setVisibility(View.GONE);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("text", "");
            // A blank row with an empty "text" is put at index 0, presumably as a header. The size
            // check below allows for it, and it shifts click positions by one.
            clubActivityDataList.add(0, map);
            // A new adapter is set on every call, so each pull-down rebuilds the list from scratch
            // instead of refreshing the old adapter.
            clubActivityAdapter = new ClubActivityAdapter(ClubMyActivity.this,
                    clubActivityDataList, "clubMyActivity");
            mLvContent.setAdapter(clubActivityAdapter);
            // 控制滚动列表是否加载完毕
            if (clubActivityDataList.size() <= 10) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            mPullListView.setVisibility(View.GONE);
            default_background_gray_text.setVisibility(View.VISIBLE);
        }
    }

    /**
     *   初始化 fragment导航tab
     */
    private void initFragmentTab() {
        // Leader levels hide the list and show the tab container; the list's listeners are never
        // set up on this path.
        mPullListView.setVisibility(View.GONE);
        rl_club_activity.setVisibility(View.VISIBLE);

        clubAttendFragment = new ClubAttendFragment();
        clubLaunchFragment = new ClubLaunchFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(clubAttendFragment);
        fragmentList.add(clubLaunchFragment);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioBtn_launch = (TabRadioButton) findViewById(R.id.radioBtn_launch);
        radioBtn_attend = (TabRadioButton) findViewById(R.id.radioBtn_attend);
        // The launch tab is shown and checked first; the attend fragment is added only when its
        // tab is first picked. The buttons are checked before the listener is attached, so this
        // does not call switchContent.
        mCurrFragment = clubLaunchFragment;
        radioBtn_attend.setChecked(false);
        radioBtn_launch.setChecked(true);
        iv_action_left = findViewById(R.id.iv_action_left);
        iv_action_right = findViewById(R.id.iv_action_right);
        manager = getSupportFragmentManager(); // 获得fragment管理器
        trans = manager.beginTransaction();        // 开启事务
        trans.replace(R.id.content, mCurrFragment);    // 设置默认显示的碎片
        trans.commitAllowingStateLoss();            // 必须提交
        // 设置RadioGroup 键控监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A fresh transaction is stored in the shared trans field before switchContent
                // commits it, because a committed transaction cannot be reused.
                trans = manager.beginTransaction();
                if (checkedId == R.id.radioBtn_launch) {
                    switchContent(clubLaunchFragment);
                    // iv_action_left is visible while the launch tab is chosen, and
                    // iv_action_right while the attend tab is chosen.
                    iv_action_right.setVisibility(View.INVISIBLE);
                    iv_action_left.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radioBtn_attend) {
                    switchContent(clubAttendFragment);
                    iv_action_left.setVisibility(View.INVISIBLE);
                    iv_action_right.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * When the target differs from the current fragment, hides the current one, then adds the
     * target on first use or shows it afterwards, so both fragments are kept instead of replaced.
     * Choosing the current fragment just commits the empty transaction. This needs trans to hold a
     * new, uncommitted transaction.
     */
    private void switchContent(Fragment fragment) {
        if (mCurrFragment != null && mCurrFragment != fragment) {
            if (!fragment.isAdded()) {
                trans.hide(mCurrFragment).add(R.id.content, fragment).commitAllowingStateLoss();
            } else {
                trans.hide(mCurrFragment).show(fragment).commitAllowingStateLoss();
            }
        } else {
            trans.commitAllowingStateLoss();
        }
        mCurrFragment = fragment;
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("我的活动");
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        rl_club_activity=(RelativeLayout) findViewById(R.id.rl_club_activity);
        // 初始化滚动列表
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        default_background_gray_text = (RelativeLayout) findViewById(R.id.default_background_gray_text);
    }

    private void initData() {
        Intent intent = getIntent();
        // May be null; any value other than "11" to "14" leads to the list layout.
        leaderlevel = intent.getStringExtra("leaderlevel");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
