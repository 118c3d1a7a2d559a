/*
 * Shows a club's list of activities with pull-down refresh, pull-up paging and a keyword search
 * box that opens a search-result screen. A pull-down request caches the raw first-page response in
 * preferences under a key built from the user id, then rebuilds the list from that cache. A
 * pull-up request merges the next page into the same cached entry and refreshes the adapter from
 * the merged list. The fields page and userid are shared between these paths, and
 * getBasePhpRequest must run before any cache access so that userid is current.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;
import com.lorrero.dascom.module_community.club.adapter.ClubActivityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubMoreActivity extends BaseActivity implements View.OnClickListener {
    private View back;
    private TextView title;
    private EditText mInputActivitySearch;
    private ImageView mClearInput;
    private ImageView mSearchActivity;
    /**
     * Backs the adapter and is indexed directly by item clicks, so row 0 is always the empty
     * placeholder row once data is shown.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;//俱乐部活动数据信息列表
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private ClubActivityAdapter clubActivityAdapter; //活动列表数据的adapter
    private TextView default_background_gray_text;
    /**
     * Holds the merged result built in a pull-up onNext until onComplete hands it to
     * loadOver2refreshView.
     */
    private Map<String, Object> oldData;
    /**
     * Zero-based index of the last page requested; reset to 0 by a pull-down refresh and advanced
     * by each pull-up.
     */
    private int page;
    /**
     * Filled in by getBasePhpRequest and used in the preference key "ClubOfflineFragment:<userid>"
     * under which the list is cached.
     */
    private int userid;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_more_activity);
        mContext = this;
        // Keeps the keyboard closed when the screen opens, even though the search field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        init();
        initView();
    }

    /**
     * Sizes the tv_status_bar view to the status-bar height, so the title bar sits below the
     * system status bar.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView status = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        status.setLayoutParams(layoutParams);
    }

    private void initView() {
        title = findViewById(R.id.title);
        title.setText("更多活动");
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        mInputActivitySearch = findViewById(R.id.input_activity_search);
        mSearchActivity = findViewById(R.id.iv_search);
        mClearInput = findViewById(R.id.clear_input);
        mSearchActivity.setOnClickListener(this);
        mClearInput.setOnClickListener(this);
        default_background_gray_text = findViewById(R.id.default_background_gray_text);
        // Together these callbacks show the clear icon on any edit and hide it again once the text
        // is empty, so pressing clear shows it and then hides it in one change.
        mInputActivitySearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                mClearInput.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = mInputActivitySearch.getText().toString();
                //如果 字符串为空，则隐藏清除按钮。
                if (input.isEmpty()) {
                    mClearInput.setVisibility(View.INVISIBLE);
                }
            }
        });
        mInputActivitySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key strips every space, not just the ends, so " club run "
                // is sent as "clubrun".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mInputActivitySearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() supplies the window token; the search field is expected to
                    // hold focus when its own editor action fires.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent intent = new Intent(ClubMoreActivity.this, ClubActivitySearchResult.class);
                    intent.putExtra("searchCount", mInputActivitySearch.getText().toString().replaceAll(" ", "").trim());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        mPullListView = findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down without network ends the refresh animation at once and shows the
                // offline message instead of requesting data.
                if (NetworkUtils.isConnected()) {
                    getClubActivityData();//获取活动数据
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    default_background_gray_text.setVisibility(View.VISIBLE);
                    default_background_gray_text.setText("网络不可用，请稍后重试");
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The page is incremented before the request and decremented again on
                    // failure, so a failed load is asked for again on the next pull-up.
                    page++;
                    getMoreClubActivityData(page);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });
        // Pull-up loading stays off until isPull2End sees a full page; scroll loading is enabled
        // so it can start automatically once allowed.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();// 获取ListView
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mPullListView.setScrollLoadEnabled(true);
        // Starts a pull-down refresh straight away, which calls onPullDownToRefresh and so loads
        // the first page when the screen opens.
        if (NetworkUtils.isConnected() && mPullListView != null) {
            mPullListView.doPullRefreshing(true, 0l);
        }
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position includes the placeholder row at index 0, which has no racestate and so
                // opens nothing.
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String isJoined = (String) clubActivityDataList.get(position).get("join");
                String racestate = (String) clubActivityDataList.get(position).get("racestate");
                String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
                String activetitle = (String) clubActivityDataList.get(position).get("activetitle");
                String version = (String) clubActivityDataList.get(position).get("version");
                if (racestate != null) {

                    Intent intent = null;
                    // Only racestate "3" builds an intent; any other state returns without
                    // navigating.
                    switch (racestate) {
                        case "3":
                            //俱乐部报名
                            intent = new Intent(mContext, ClubActivityDetailActivity.class);
                            intent.putExtra("join", isJoined);
                            intent.putExtra("clubaid", clubaid);
                            break;
                    }
                    if (intent == null) {
                        return;
                    }
                    intent.putExtra("nextPageUrl", nextPageUrl);
                    // The detail screen opens only when the item carries a non-empty url.
                    if (!"".equals(nextPageUrl) && nextPageUrl != null && intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Requests page 0 with 10 items and empty keywords, then resets page so the next pull-up asks
     * for page 1.
     */
    private void getClubActivityData() {
        Map<String, Object> map = getBasePhpRequest();
        map.put("page", 0);
        map.put("num", 10);
        map.put("type", 0);
        map.put("keywords", "");
        page = 0;
        // Calls run in this order: onNext writes the raw response to the cache, and onComplete
        // rebuilds the list from that cache.
        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onComplete() {
                mPullListView.onPullDownRefreshComplete();
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // The empty-state text appears only when nothing is on screen; a failed refresh
                // keeps a list that is already shown.
                if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                    default_background_gray_text.setText("还没有任何活动");
                }
            }

            @Override
            public void onNext(ClubActivityDataResponse response) {
                String result = JsonUtil.GsonString(response);
                PreferenceHelper.put(mContext, "club_activity", "ClubOfflineFragment:" + userid, result);
            }
        }, map);
    }

    /**
     * Receives page already advanced by onPullUpToRefresh; it also sets the field, which the error
     * path reverts.
     */
    public void getMoreClubActivityData(int page) {// 上拉加载
        Map<String, Object> map = getBasePhpRequest();
        map.put("page", page);// 页数
        map.put("num", 10);// 每页显示的条数
        map.put("type", 0);
        map.put("keywords", "");
        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onNext(ClubActivityDataResponse response) {
                String result1 = JsonUtil.GsonString(response);
                // Merges this page into the cached list and rewrites the cache. The result is null
                // when no first page was cached.
                oldData = dealClubActivityData(mContext, result1, "ClubOfflineFragment:" + userid);
            }

            @Override
            public void onComplete() {
                // The list returned here, placeholder included, replaces clubActivityDataList so
                // item clicks line up with the rows shown.
                clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }

            /**
             * 请求异常后的回调方法。
             *
             * @param e 异常信息
             */
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reverts the field, not the parameter, so the next pull-up asks for the same page
                // again.
                ClubMoreActivity.this.page--;
                mPullListView.onPullUpRefreshComplete();
            }
        }, map);
    }

    /**
     * @param mContext 上下文
     * @param result   获取请求的json
     * @param key      本地保存数据的key
     * @description 当上拉加载时， 此方法将本地和新请求到的俱乐部活动列表数据合并并且保存到本地
     */
    public Map<String, Object> dealClubActivityData(Context mContext, String result, String key) {
        String oldJsonString;
        Map<String, Object> oldMap;//保存原本保存在本地的俱乐部活动列表数据
        ArrayList<Map<String, Object>> oldList;//本地的俱乐部列表数据(需合并的旧数据)
        ArrayList<Map<String, Object>> newList;//新请求下来的俱乐部列表数据
        Map<String, Object> newMap;// 新请求下来的俱乐部列表数据
        String newJsonString;
        Map<String, Object> map = new HashMap<>(); // 保存最终俱乐部列表数据
        oldJsonString = PreferenceHelper.get(mContext, "club_activity", key, "");
        if ("".equals(oldJsonString)) {
            return null;
        }
        oldMap = JsonUtil.GsonToMap(oldJsonString);
        String oldTitle = (String) oldMap.get("title");
        oldList = (ArrayList<Map<String, Object>>) oldMap.get("info");
        newJsonString = result;
        if ("".equals(newJsonString)) {
            return oldMap;
        }
        newMap = JsonUtil.GsonToMap(newJsonString);
        newList = (ArrayList<Map<String, Object>>) newMap.get("info");
        // 合並新舊两条数据
        oldList.addAll(newList);
        map.put("title", oldTitle);
        map.put("info", oldList);
        PreferenceHelper.put(mContext, "club_activity", key, JsonUtil.GsonString(map));
        return map;
    }

    /**
     * Rebuilds the list from the cached first page. A missing cache entry leaves the current list
     * and adapter untouched.
     */
    private void refreshClubActivityData() {

        String json = PreferenceHelper.get(mContext, "club_activity", "ClubOfflineFragment:" + userid, "");
        if ("".equals(json)) {
            return;
        }
        Map<String, Object> responseData = JsonUtil.GsonToMap(json);//将JSON字符串转换成map集合
        clubActivityDataList = (ArrayList<Map<String, Object>>) responseData.get("info");
        if (clubActivityDataList.size() > 0) {
            default_background_gray_text.setVisibility(View.GONE);
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubMoreActivity");
            Map<String, Object> map = new HashMap<>();
            map.put("text", ""); //这条数据只是为了占位， 控制滑动控件向下滑动时， 空出最上边那一行的空间;假的
            // The placeholder is inserted after the adapter is built but before setAdapter, so the
            // adapter shows it as the first row; list positions therefore count it, and the item
            // click handler reads from this same list.
            // The count passed here excludes the placeholder, so a first page of 10 real items
            // gives 10, which is not below 10 * (0 + 1), and pull-up loading is enabled.
            isPull2End(clubActivityDataList, mPullListView, 10, 0);
            clubActivityDataList.add(0, map);
            mLvContent.setAdapter(clubActivityAdapter);

        } else {
            // An empty list still gets an adapter, so an earlier list is cleared before the
            // empty-state text is shown.
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubMoreActivity");
            mLvContent.setAdapter(clubActivityAdapter);
            default_background_gray_text.setVisibility(View.VISIBLE);
            default_background_gray_text.setText("还没有任何活动");
        }
    }

    //判断上拉是否到底
    public void isPull2End(ArrayList<Map<String, Object>> list, PullToRefreshListView mPullListView, int num, int page) {
        //结束后返回的总记录数小于请求的每页显示条数则到底
        if (list.size() < num * (page + 1)) {//不可以加载更多
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
        } else {//可以加载更多
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * @description 返回获取访问服务器的基本参数
     */
    public Map<String, Object> getBasePhpRequest() {
        // 请求参数列表
        LoginInfoSp loginInfo = LoginInfoSp.getInstance(this);
        userid = loginInfo.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        map.put("accessToken", Config.ACCESSTOKEN);
        map.put("clientVersion", Config.CLIENTVERSION);
        map.put("clientName", "iLorreroAndroid_");
        map.put("version", "1.0");
        return map;
    }

    /**
     * Returns null when the merge had no cached data. Otherwise it checks paging on the merged
     * list before adding the placeholder, so the count covers real items only. It then puts the
     * placeholder at the top and pushes the list into adapter.
     */
    public ArrayList<Map<String, Object>> loadOver2refreshView(Map<String, Object> oldData, ClubBaseAdapter adapter, PullToRefreshListView mPullListView) {
        if (oldData == null) {
            return null;
        }
        ArrayList<Map<String, Object>> returnDataList = (ArrayList<Map<String, Object>>) oldData.get("info");
        //判断上拉是否到底
        isPull2End(returnDataList, mPullListView, 10, page);
        Map<String, Object> map = new HashMap<>();
        map.put("text", "");
        returnDataList.add(0, map);
        adapter.refresh(returnDataList);
        return returnDataList;

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.iv_search) {
            // Spaces are removed before the empty check, so input made only of spaces counts as
            // empty and shows a prompt.
            if ("".equals(mInputActivitySearch.getText().toString().replaceAll(" ", "").trim())) {
                ToastUtils.showToastCentre(this, "请输入关键字");
            } else {
                Intent intent = new Intent(ClubMoreActivity.this, ClubActivitySearchResult.class);
                intent.putExtra("searchCount", mInputActivitySearch.getText().toString().replaceAll(" ", "").trim());
                startActivity(intent);

            }
        } else if (id == R.id.clear_input) {
            // Setting empty text fires the TextWatcher, which hides the clear icon.
            mInputActivitySearch.setText("");
        }
    }

}
