/*
 * Shows club activity search results. A keyword comes from the launching intent or the edit box
 * and is sent to the club activity API. The response JSON is cached in preferences under a
 * per-user key, and the list is rebuilt from that cache. A new search asks for page 0 and resets
 * page and keywords; pulling up asks for the next page with the same keywords, merges it into the
 * cached JSON and hands the merged list to the adapter. The cache passes data between callbacks:
 * onNext writes it and onComplete reads it, and isPull2End then decides whether pull-up loading
 * stays enabled.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;
import com.lorrero.dascom.module_community.club.adapter.ClubActivityAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 活动搜索结果界面
 **/
public class ClubActivitySearchResult extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * Keyword passed in by the caller under "searchCount"; a non-empty value starts a search as
     * soon as the view is built.
     */
    private String searchCount = "";
    private EditText searchActivity;
    private ImageView back;
    private Drawable clearIcon;
    private TextView search;
    /**
     * Mode of the right-hand button: 0 means it acts as cancel and closes the screen, 1 means the
     * text was edited since the last search and a tap runs a new search.
     */
    private int state = 0;
    private TextView default_background_gray_text;
    private PullToRefreshListView mPullListView;//上下拉列表
    private ListView mLvContent;
    /**
     * Refreshed by each getBasePhpRequest call and used to build the preference cache key, so the
     * key matches the user of the latest request.
     */
    private int userid;
    /**
     * Rows of the current result, taken from the "info" array of the cached JSON; item clicks
     * index into it by position, so it must be the same list the adapter shows.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    /**
     * Zero-based page of the last request; reset to 0 by a new search and raised by pull-up.
     */
    private int page;
    //当前搜索所用的关键词，加载更多时沿用
    private String keywords = "";
    private ClubActivityAdapter clubActivityAdapter;
    //加载更多时旧数据
    private Map<String, Object> oldData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_search_result);
        mContext = this;
        // init looks up the status bar view, so it has to run after setContentView.
        init();
        //スクリーンキーボードポップアップウィンドウ表示を隠す
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
    }

    private void init() {
        // Sizes the placeholder status bar view to the real status bar height so the content
        // starts below the transparent status bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tvStatusBar = ((TextView) findViewById(R.id.tv_status_bar));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tvStatusBar.setLayoutParams(layoutParams);
    }

    private void initView() {
        // Appending "" turns the extra into a String for the empty check below.
        searchCount = getIntent().getStringExtra("searchCount") + "";
        back = ((ImageView) findViewById(R.id.back));
        back.setOnClickListener(this);
        searchActivity = (EditText) findViewById(R.id.search_activity);
        //传值过来，设置editText的显示内容
        if(!searchCount.isEmpty()){
            searchActivity.setText(searchCount);
            // The loading HUD is dismissed in both onComplete and onError of getClubActivityData.
            SimpleHUD.showLoadingMessage(mContext, "加载中", true);
            getClubActivityData(searchActivity.getText().toString().trim());
        }
        clearIcon = getResources().getDrawable(R.drawable.temp_icon_clear_pwd);
        // Fixed bounds are needed because setCompoundDrawables draws the drawable only within the
        // bounds set on it.
        clearIcon.setBounds(0, 0, 40, 40);
        default_background_gray_text = (TextView) findViewById(R.id.default_background_gray_text);
        searchActivity.setCompoundDrawables(null, null, clearIcon, null);

        search = (TextView) findViewById(R.id.search);
        search.setOnClickListener(this);
        search.setText("取消");
        clearIcon.setVisible(true, false);
        // Treats a finger lift over the right-hand drawable as a tap on the clear icon; returning
        // false lets the EditText still handle the touch itself.
        searchActivity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = searchActivity.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Example: width 600, right padding 20 and an icon 40 wide give a limit of 540, so
                // any lift with x above 540 clears the text.
                if (event.getX() > searchActivity.getWidth()
                        - searchActivity.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    // Clearing fires the TextWatcher below, which switches the button to search
                    // mode with state 1.
                    searchActivity.setText("");
                }
                return false;
            }
        });
        searchActivity.addTextChangedListener(new TextWatcher() {
            //输入文字后的状态
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The icon is put back on each edit because afterTextChanged removes it once the
                // box is empty, so it shows only while there is text.
                searchActivity.setCompoundDrawables(null, null, clearIcon, null);
                search.setText("搜索");
                state = 1;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            //编辑框里的文字为空的时候状态
            @Override
            public void afterTextChanged(Editable editable) {
                if (searchActivity.getText().toString().isEmpty()) {
                    searchActivity.setCompoundDrawables(null, null, null, null);
                }
            }
        });

        // The keyboard action runs the search directly, so the button goes back to cancel mode
        // with state 0.
        searchActivity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) searchActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search.setText("取消");
                state = 0;
                SimpleHUD.showLoadingMessage(mContext, "加载中", true);
                getClubActivityData(searchActivity.getText().toString().trim());
                return false;
            }
        });

        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        // Only pull-up is used; the pull-down handler is empty and pull-down is disabled below.
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // page is incremented before the request and is rolled back on error, so a
                    // failed load-more asks for the same page next time.
                    page++;
                    getMoreClubActivityData(page);
                } else {
                    // Without a network the footer is closed at once and page is left unchanged.
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }

            }
        });
        // Both pulls start disabled with the footer hidden; isPull2End enables pull-up once a full
        // page of results is shown.
        mPullListView.setPullRefreshEnabled(false);
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);

        mLvContent.setVerticalScrollBarEnabled(false);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows are maps parsed from the JSON, so values are read by key and cast to
                // String.
                String nextPageUrl = (String) clubActivityDataList.get(i).get("url");
                String clubaid = (String) clubActivityDataList.get(i).get("clubaid");
                String join = (String) clubActivityDataList.get(i).get("join");
                String racestate = (String) clubActivityDataList.get(i).get("racestate");
                Intent intent = null;
                if(racestate == null){
                    return;
                }
                // Only racestate "3" opens the detail screen; any other value, or a missing one,
                // leaves intent null and the click is ignored.
                switch (racestate) {
                    case "3":
                        intent = new Intent(mContext, ClubActivityDetailActivity.class);
                        intent.putExtra("join", join);
                        break;
                }
                if (intent == null) {
                    return;
                }
                intent.putExtra("clubaid", clubaid);
                intent.putExtra("nextPageUrl", nextPageUrl);
                // The detail screen opens only when the row has a non-empty url.
                if (!"".equals(nextPageUrl) && nextPageUrl != null && intent != null) {
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.search) {
            if (state == 0) {
                finish();
            } else {
                SimpleHUD.showLoadingMessage(mContext, "加载中", true);
                InputMethodManager imm = (InputMethodManager) searchActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Unlike the keyboard-action path, this removes every space from the keyword, so
                // "club run" is sent as "clubrun".
                getClubActivityData(searchActivity.getText().toString().replaceAll(" ", "").trim());
                search.setText("取消");
                state = 0;
            }
        }
    }

    /**
     * Starts a new search from page 0 and stores page and keywords so later pull-ups continue this
     * query. The response is not shown directly: onNext saves it to preferences and onComplete
     * reloads the list from there through refreshClubActivityData.
     */
    private void getClubActivityData(final String keyword) {
        Map<String, Object> stringObjectMap = getBasePhpRequest();
        stringObjectMap.put("page", 0);
        stringObjectMap.put("num", 10);
        stringObjectMap.put("type", 0);
        stringObjectMap.put("keywords", keyword);
        Log.e("yanwei", "内容是 :" + keyword);
        page = 0;
        keywords = keyword;
        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onComplete() {
                refreshClubActivityData();
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // Timeouts and connect or host failures show the network message and hide the
                // list; any other error shows the no-result text instead.
                if (e instanceof SocketTimeoutException) {
                    mLvContent.setVisibility(View.GONE);
                    default_background_gray_text.setVisibility(View.VISIBLE);
                    default_background_gray_text.setText("网络不可用，请稍后重试");
                    return;
                } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Log.e("yanwei", "网络不可用");
                    mLvContent.setVisibility(View.GONE);
                    default_background_gray_text.setVisibility(View.VISIBLE);
                    default_background_gray_text.setText("网络不可用，请稍后重试");
                    return;
                }
                mLvContent.setVisibility(View.GONE);
                default_background_gray_text.setVisibility(View.VISIBLE);
                default_background_gray_text.setText("未查到结果，换个词试试");
            }

            @Override
            public void onNext(ClubActivityDataResponse response) {
                String data = JsonUtil.GsonString(response);
                if(data.isEmpty()){
                    default_background_gray_text.setVisibility(View.VISIBLE);
                    default_background_gray_text.setText("未查到结果，换个词试试");
                }
                // Overwrites this user's cached result, replacing whatever an earlier search or
                // load-more left there, so merges in dealClubActivityData start from this page.
                PreferenceHelper.put(mContext, "club_activity", "ClubOfflineFragment:" + userid, data);
            }
        }, stringObjectMap);
    }
    //构建请求的公共参数
    public Map<String, Object> getBasePhpRequest() {
        // Builds a fresh map on each call with the shared auth and client fields, to which callers
        // add page, num, type and keywords; as a side effect it stores the current user id in
        // userid.
        userid = LoginInfoSp.getInstance(this).getUserId();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("accessToken", Config.ACCESSTOKEN);
        requestMap.put("clientVersion", Config.CLIENTVERSION);
        requestMap.put("clientName", "iLorreroAndroid_");
        requestMap.put("version", "1.0");
        return requestMap;
    }

    //读取缓存的搜索结果并刷新列表
    private void refreshClubActivityData() {
        // Reads the JSON that onNext just cached; an empty string means nothing was stored and the
        // screen is left as it is.
        String temp = PreferenceHelper.get(mContext, "club_activity", "ClubOfflineFragment:" + userid, "");
        Log.e("yanwei", "json == " + temp);
        if ("".equals(temp)) {
            return;
        }
        Map<String, Object> temp_map = JsonUtil.GsonToMap(temp);
        // An empty "info" list shows the no-result text and returns before any adapter is created.
        clubActivityDataList = (ArrayList<Map<String, Object>>) temp_map.get("info");
        if (clubActivityDataList.size() > 0) {
            mLvContent.setVisibility(View.VISIBLE);
            default_background_gray_text.setVisibility(View.GONE);
        } else {
            mLvContent.setVisibility(View.GONE);
            default_background_gray_text.setVisibility(View.VISIBLE);
            default_background_gray_text.setText("未查到结果，换个词试试");
            return;
        }
        // A new adapter is set on each fresh search, built on the list just read.
        clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubActivitySearchResult");
        mLvContent.setAdapter(clubActivityAdapter);

        // For page 0 with a page size of 10, pull-up is enabled only when at least 10 rows came
        // back.
        isPull2End(clubActivityDataList, mPullListView, 10, 0);
    }

    /**
     * [上拉加载，判断是否到尾页，设置上下拉控件状态]
     *
     * @param datas           [存放数据的地方]
     * @param mPullListView   [上下拉控件]
     * @param page_size       [页容量]
     * @param page_            [当前数据集上的请求次数]
     */
    public void isPull2End(ArrayList<Map<String, Object>> datas, PullToRefreshListView mPullListView, int page_size, int page_) {
        // Rows expected so far are page_size × (page_ + 1); fewer means the last request returned
        // a short page, so the end was reached. Example: after page 1 with size 10, 20 rows are
        // expected; 17 rows disables pull-up, while 20 keeps it on.
        int page_total = page_ + 1;
        if (datas.size() < page_size * page_total) {
            //上拉
            mPullListView.setPullLoadEnabled(false);
            //此时 需要让上下拉控件那一块空间隐藏掉
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
        } else {
            mPullListView.setPullLoadEnabled(true);
            //此时 需要让上下拉控件那一块空间可见
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
    }
    //加载更多
    public void getMoreClubActivityData(int page) {
        // Same request as getClubActivityData but with the given page and the saved keywords, so
        // the next page follows the last search even if the box text has changed since.
        Map<String, Object> basePhpRequest = getBasePhpRequest();
        basePhpRequest.put("page",page);
        basePhpRequest.put("num", 10);
        basePhpRequest.put("type", 0);
        basePhpRequest.put("keywords",keywords);

        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onComplete() {
                // oldData is the merged map built in onNext; loadOver2refreshView returns null
                // when that merge had no cache to start from.
                clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubActivitySearchResult.this.page--;
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubActivityDataResponse response) {
                String data = JsonUtil.GsonString(response);
                // Merges the new page into the cached result and rewrites the cache, so it holds
                // the rows loaded so far for this search.
                oldData = dealClubActivityData(mContext, data, "ClubOfflineFragment:" + userid);
            }
        }, basePhpRequest);
    }
    /**
     * [上拉,加载更多数据]
     * @param oldData         [旧数据的Map<String,Object>]
     * @param adapter         [适配器]
     * @param mPullListView   [上拉控件]
     */
    public ArrayList<Map<String, Object>> loadOver2refreshView(
            Map<String, Object> oldData, ClubBaseAdapter adapter, PullToRefreshListView mPullListView) {
        // Null oldData means dealClubActivityData found no cache, so nothing is refreshed.
        if (oldData == null) {
            return null;
        }
        ArrayList<Map<String, Object>> dataList = (ArrayList<Map<String, Object>>) oldData
                .get("info");
        // The adapter gets the whole merged list, not only the new page.
        adapter.refresh(dataList);
        // Uses the page field, so the check counts every page requested; for example page 2 needs
        // 30 rows to keep pull-up on.
        isPull2End(dataList, mPullListView, 10, page);
        return dataList;
    }


    /**
     * [活动界面上拉加载更多处理的数据]
     * @param mContext
     * @param data         [    服务器返回的数据]
     * @param fileType     [缓存键，根据fragment类型区分]
     * @return				 [处理后的数据]
     */
    public Map<String, Object> dealClubActivityData(Context mContext, String data,
                                                    String fileType) {

        // Without a cached result there is nothing to append to, so null is returned.
        String temp = PreferenceHelper.get(mContext, "club_activity", fileType, "");
        if ("".equals(temp)) {
            return null;
        }
        Map<String, Object> temp_map = JsonUtil.GsonToMap(temp);
        String title = (String) temp_map.get("title");
        ArrayList<Map<String, Object>> team_actual_result = (ArrayList<Map<String, Object>>) temp_map
                .get("info");
        // An empty response string returns the cached map untouched and writes nothing.
        if ("".equals(data)) {
            return temp_map;
        }
        // Appends the new page's "info" rows to the cached list; for example 10 cached rows plus
        // 10 new rows gives 20.
        team_actual_result
                .addAll((ArrayList<Map<String, Object>>) JsonUtil.GsonToMap(
                        data).get("info"));
        // The merged map keeps only "title" and "info"; any other top-level keys of the cached
        // JSON are dropped from the rewritten cache.
        Map<String, Object> result   =new HashMap<String, Object>();
        result.put("title", title);
        result.put("info", team_actual_result);
        // Writing the merge back lets the next load-more append to this merged list.
        PreferenceHelper.put(mContext, "club_activity", fileType,
                JsonUtil.GsonString(result));
        return result;
    }
}
