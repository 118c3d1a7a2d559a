/*
 * Lists walking venues returned by a paged search, filtered by a province and city picked in a
 * dialog and by the text in the search box. A pull-down refresh fetches page 0 and caches the
 * response JSON in preferences under "ClubSearchAreaActivity:" plus the user id.
 * refreshClubActivityData then rebuilds the list and adapter from that cache. Loading more appends
 * each next page into the same cached JSON and re-renders it. Every rendered list gets an empty
 * placeholder row at index 0, which the size checks subtract. Picking a city in the dialog starts
 * a new page-0 search.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.entity.CountriesBean;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.TextUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CityDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubSearchAreaDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.adapter.ClubAreaAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询场地
 */
public class ClubSearchAreaActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher, CityDialog.SelectInfo {
    private TextView title;
    private int Sheight;
    private int Swidth;
    private Integer userid;
    private ImageView back2uppage;
    private ImageView iv_club_right;
    private EditText et_search_area;
    private LinearLayout rl_search;
    private ImageView iv_search_area;
    /**
     * Index of the last page requested. A refresh resets it to 0, each load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private int page;
    private ListView mLvContent;
    private PullToRefreshListView mPullListView;
    /**
     * Merged cache result from the latest load-more response, which onComplete reads. It is null
     * when nothing was cached.
     */
    private Map<String, Object> oldData;
    /**
     * Rows shown in the list, with the empty placeholder map at index 0 ahead of the venue maps.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private ClubAreaAdapter clubAreaAdapter;//健走场地适配器
    private TextView default_background_gray_text;
    /**
     * Province and city sent with each search. Both stay empty until selectCity runs, and while
     * the city is empty saveLastSearch resets the dialog positions to 0.
     */
    private String province = "";
    private String city = "";
    /**
     * Positions of the last chosen province and city within the city list, used to open the dialog
     * at that selection.
     */
    private int mProvinceIndex;
    private int mCityIndex;
    /**
     * Raw city-list JSON from the latest 4433 reply. saveLastSearch parses it into CountriesBean,
     * and it is also passed to CityDialog.
     */
    private String cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_club_search_area);
        // Read once here. It goes into every request and into the cache key, so each login uses
        // its own cache entry.
        userid = LoginInfoSp.getInstance(this).getUserId();
        init();
        initView();
        initData();
        initPull2RefreshView();
        // initPull2RefreshView must precede this because it assigns mPullListView. When online,
        // the list is asked to run a pull-down refresh; when offline, whatever the last successful
        // refresh cached is shown instead.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        } else {
            refreshClubActivityData();
        }

    }

    private void init() {
        //设置状态栏颜色融合
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) this.findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(layoutParams);
    }

    /**
     * 添加下拉刷新组件
     */
    private void initPull2RefreshView() {
        mPullListView = findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 刷新接口
                if (NetworkUtils.isConnected()) {
                    getClubActivityData();
                } else {
                    // Without network the refresh indicator is closed at once so it does not keep
                    // spinning.
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(ClubSearchAreaActivity.this, "暂时无网络链接");
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 加载更多接口
                if (NetworkUtils.isConnected()) {
                    // page is raised before the request so the new value is sent. The request's
                    // onError undoes the increment, so a retry asks for the same page.
                    page++;
                    getMoreClubActivityData(page);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(ClubSearchAreaActivity.this, "暂时无网络链接");
                }

            }
        });
        // Load-more stays off until refreshClubActivityData sees at least 10 venues. That also
        // means clubAreaAdapter exists before loadOver2refreshView calls refresh on it.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);

        mLvContent = mPullListView.getRefreshableView(); // 获取到listview对象

        mLvContent.setDivider(null); // 把每条数据分割符去掉

        mLvContent.setSelector(android.R.color.transparent); // 设置点击item背景色为透明

        mLvContent.setFadingEdgeLength(0); // 去除拉动顶部和底部的阴影

        mPullListView.setScrollLoadEnabled(true); //设置滚动加载模式可用

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Position i indexes clubActivityDataList directly, placeholder included. The
                // placeholder has no "url" key, so url is null and no detail page opens for it.
                String url = (String) clubActivityDataList.get(i).get("url");
                Intent intent = new Intent(ClubSearchAreaActivity.this, ClubAreaDetailActivity.class);
                intent.putExtra("nextPageUrl", url);
                if (!"".equals(url) && url != null) {
                    startActivity(intent);
                }
            }
        }); //设置item点击事件
    }

    /**
     * 添加加载更多的行为
     * page:页码
     */
    public void getMoreClubActivityData(final int page) {
        Map<String, Object> request = getBasePhpRequest();
        request.put("provincename", province);
        request.put("cityname", city);
        request.put("searchval", et_search_area.getText().toString());//搜索输入框内容
        request.put("page", page);
        // Uses the same filters as getClubActivityData but with the requested page. The response
        // is merged into the cached data rather than replacing it.
        new ApiImpl().getClubSearchAreaData(new CallBack<ClubSearchAreaDataResponse>(this) {
            @Override
            public void onNext(ClubSearchAreaDataResponse response) {
                String clubActivityJson = JsonUtil.GsonString(response);
                // dealClubActivityData appends this page's info rows to the cached ones and writes
                // the result back. The cache therefore grows page by page until the next page-0
                // response overwrites it.
                oldData = dealClubActivityData(ClubSearchAreaActivity.this, clubActivityJson, "ClubSearchAreaActivity:" + userid);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubSearchAreaActivity.this.page--;
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onComplete() {
                // Renders the merged data once the request completes; loadOver2refreshView returns
                // at once if oldData is null.
                loadOver2refreshView(oldData);
                mPullListView.onPullUpRefreshComplete();
            }
        }, request);
    }

    /**
     * Re-renders the merged rows into the existing adapter and decides whether more pages may
     * follow, assuming 10 rows per page so that page p should yield (p+1)*10 rows. For example, on
     * page 1 with 20 venues the list holds 21; 21 - 1 = 20 is not below 20, so load-more stays on.
     * With 15 venues, 15 < 20 turns it off.
     */
    private void loadOver2refreshView(final Map<String, Object> oldData) {
        if (oldData == null) {
            return;
        }
        mPullListView.setVisibility(View.VISIBLE);
        default_background_gray_text.setVisibility(View.GONE);
        clubActivityDataList = (ArrayList<Map<String, Object>>) oldData.get("info");
        Map<String, Object> emptyMap = new HashMap<>();
        emptyMap.put("text", "");
        // Adds the same placeholder row at index 0 as refreshClubActivityData does; the size check
        // below subtracts it.
        clubActivityDataList.add(0, emptyMap);
        clubAreaAdapter.refresh(clubActivityDataList);
        if (clubActivityDataList.size() - 1 < (page + 1) * 10) { //单页数据不足10条，加载更多不可用
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);

        } else {  //单页数据大于等于10条，加载更多可用
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下拉刷新
     */
    public void getClubActivityData() {
        // A new search always starts from page 0 and resets the counter, whatever page was loaded
        // before.
        Map<String, Object> request = getBasePhpRequest();
        request.put("provincename", province);
        request.put("cityname", city);
        request.put("searchval", et_search_area.getText().toString());//搜索输入框内容
        request.put("page", 0);
        page = 0;
        new ApiImpl().getClubSearchAreaData(new CallBack<ClubSearchAreaDataResponse>(this) {
            @Override
            public void onNext(ClubSearchAreaDataResponse response) {
                String clubSearchAreaJson = JsonUtil.GsonString(response);
                // Caching this response overwrites any earlier merged pages for this user, so
                // load-more continues from fresh page-0 data.
                PreferenceHelper.put(ClubSearchAreaActivity.this, "club_activity", "ClubSearchAreaActivity:" + userid, clubSearchAreaJson);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // On failure the gray empty-state text is shown, and the list is hidden when it
                // already holds rows.
                if (clubActivityDataList != null && clubActivityDataList.size() > 0) {
                    mPullListView.setVisibility(View.GONE);
                }
                default_background_gray_text.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                mPullListView.onPullDownRefreshComplete();
                // The list and a new adapter are rebuilt from the cache. If onNext did not run,
                // the previously cached data, if any, is shown.
                refreshClubActivityData();
            }
        }, request);
    }

    /**
     * Fields every search request carries: the user id read in onCreate, the access token and
     * client version from Config, and fixed client name and version strings.
     */
    private Map<String, Object> getBasePhpRequest() {
        Map<String, Object> basePhpRequest = new HashMap<String, Object>();
        basePhpRequest.put("userid", userid);
        basePhpRequest.put("accessToken", Config.ACCESSTOKEN);
        basePhpRequest.put("clientVersion", Config.CLIENTVERSION);
        basePhpRequest.put("clientName", "iLorreroAndroid_");
        basePhpRequest.put("version", "1.0");
        return basePhpRequest;
    }

    /**
     * 处理同一个分类内接口调用的多条数据
     * clubActivityJson:上拉加载数据
     * userName:缓存数据的标识
     */
    public Map<String, Object> dealClubActivityData(Context context, String clubActivityJson, String userName) {
        //如果是下拉刷新,传来的值为空("")
        String oldClubActivityJson = PreferenceHelper.get(context, "club_activity", userName, "");
        // With nothing cached there is nothing to merge into, so null is returned and the caller
        // skips rendering.
        if ("".equals(oldClubActivityJson)) {
            return null;
        }
        Map<String, Object> oldDataMaps = JsonUtil.GsonToMap(oldClubActivityJson);
        String title = (String) oldDataMaps.get("title");
        ArrayList<Map<String, Object>> info = (ArrayList<Map<String, Object>>) oldDataMaps.get("info");
        if ("".equals(clubActivityJson)) { //如果是下拉刷新,传来的值为空("")
            return oldDataMaps;
        }
        // The new page's info list is appended after the cached rows, the cached title is kept,
        // and the combined map is written back under the same key. For example, 10 cached rows
        // plus 10 new ones give 20 rows stored and returned.
        Map<String, Object> addDataMaps = JsonUtil.GsonToMap(clubActivityJson);
        ArrayList<Map<String, Object>> addInfo = (ArrayList<Map<String, Object>>) addDataMaps.get("info");
        info.addAll(addInfo);
        Map<String, Object> dataMaps = new HashMap<String, Object>();
        dataMaps.put("title", title);
        dataMaps.put("info", info);
        String newJson = JsonUtil.GsonString(dataMaps);
        PreferenceHelper.put(context, "club_activity", userName, newJson);
        return dataMaps;
    }

    /**
     * 如果返回的数据长度为0，展示文字
     * 否则，展示列表
     */
    private void refreshClubActivityData() {
        // Reads the cache written by the last page-0 response or load-more merge. With no cache
        // the views are left as they are.
        String club_activityJson = PreferenceHelper.get(this, "club_activity", "ClubSearchAreaActivity:" + userid, "");
        if ("".equals(club_activityJson)) {
            return;
        }
        mPullListView.setVisibility(View.VISIBLE);
        default_background_gray_text.setVisibility(View.GONE);
        Map<String, Object> oldDataMaps = JsonUtil.GsonToMap(club_activityJson);
        clubActivityDataList = (ArrayList<Map<String, Object>>) oldDataMaps.get("info");
        if (clubActivityDataList.size() > 0) {
            Map<String, Object> emptyMap = new HashMap<>();
            emptyMap.put("text", "");
            clubActivityDataList.add(0, emptyMap);
            // A new adapter is created on every refresh, replacing the one that
            // loadOver2refreshView later updates.
            clubAreaAdapter = new ClubAreaAdapter(this, clubActivityDataList, "clubSearchAreaActivity");
            mLvContent.setAdapter(clubAreaAdapter);
            // This applies the same threshold as loadOver2refreshView with page 0: fewer than 10
            // venues means there is no further page, so load-more is turned off.
            if (clubActivityDataList.size() - 1 < 10) { //单页数据不足10条，加载更多不可用
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);

            } else {  //单页数据大于等于10条，加载更多可用
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            // An empty result still gets an adapter, and the gray text is shown over the empty
            // list.
            clubAreaAdapter = new ClubAreaAdapter(this, clubActivityDataList, "clubSearchAreaActivity");
            mLvContent.setAdapter(clubAreaAdapter);
            default_background_gray_text.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("查询健走场地");

        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);

        iv_club_right = (ImageView) findViewById(R.id.iv_club_right);
        iv_club_right.setOnClickListener(this);

        iv_club_right.setVisibility(View.VISIBLE);
        //搜索输入框
        et_search_area = (EditText) findViewById(R.id.et_search_area);
        et_search_area.setHint(TextUtil.hintSet("请输入场地名称"));
        // The box starts unfocusable so the keyboard does not open when the screen appears;
        // tapping it makes it focusable through onClick.
        et_search_area.setFocusable(false);
        et_search_area.setFocusableInTouchMode(false);
        rl_search = findViewById(R.id.rl_search);
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the area around the search box closes the keyboard.
                hideKey();
            }
        });
        et_search_area.setOnClickListener(this);
        et_search_area.setOnFocusChangeListener(this);
        et_search_area.addTextChangedListener(this);
        hideKey();
        iv_search_area = (ImageView) findViewById(R.id.iv_search_area);
        iv_search_area.setOnClickListener(this);
        iv_search_area.setImageResource(R.drawable.temp_area_search_unfocus);

        default_background_gray_text = (TextView) findViewById(R.id.default_background_gray_text);
    }

    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager对象
        imm.hideSoftInputFromWindow(et_search_area.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);  //隐藏软键盘
    }

    private void initData() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen size in pixels, passed to CityDialog when it is built.
        Swidth = metrics.widthPixels;
        Sheight = metrics.heightPixels;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.iv_club_right) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("commond", "shopAddress");
            // Requests the city list. The reply is handled in mHandler under what 4433, the same
            // number given to the Task.
            Task cityTask = new Task(4433, map);
            new HttpApi(this, mHandler, cityTask).start();
        } else if (id == R.id.iv_search_area) {
            // Searches from page 0 with the current text and filters, then closes the keyboard.
            getClubActivityData();
            hideKey();
        } else if (id == R.id.et_search_area) {
            et_search_area.setFocusable(true);
            et_search_area.setFocusableInTouchMode(true);
        }
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 4433 is handled. arg1 -100 shows the network-unavailable toast, and arg1 1
            // carries the city-list JSON in obj.
            if (msg.what == 4433) {
                if (msg.arg1 == -100) {
                    ToastUtils.showToastCentre(ClubSearchAreaActivity.this, R.string.net_not_available);
                } else if (msg.arg1 == 1) {//成功
                    cityList = (String) msg.obj;
                    // The positions are computed before the dialog is built so it opens at the
                    // previously chosen province and city.
                    saveLastSearch(cityList, province, city);
                    CityDialog cityDialog = new CityDialog(ClubSearchAreaActivity.this, Swidth, Sheight, mProvinceIndex, mCityIndex, cityList, "ClubSearchAreaActivity");
                    // This activity receives the user's choice through selectCity.
                    cityDialog.selectInfo(ClubSearchAreaActivity.this);
                    Window w = cityDialog.getWindow();
                    w.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    w.setWindowAnimations(R.style.AnimBottom);
                    cityDialog.show(mProvinceIndex, mCityIndex);
                }
            }
        }
    };

    /**
     * 保存上次选择的省市的index，供城市弹窗初始定位
     */
    private void saveLastSearch(String cityList, String lastProvince, String lastCity) {
        // With no city chosen yet, the dialog opens at the first province and city.
        if ("".equals(lastCity)) {
            mProvinceIndex = 0;
            mCityIndex = 0;
            return;
        }
        CountriesBean countriesBean = JsonUtil.GsonToBean(cityList, CountriesBean.class);
        // Scans every province. When a province name matches, its city list is searched and
        // mCityIndex is set at the first equal name. If no city matches, mCityIndex keeps its
        // previous value.
        for (int p = 0; p < countriesBean.getData().size(); p++) {
            CountriesBean.DataBean data = countriesBean.getData().get(p);
            if (lastProvince.equals(data.getProvince())) {
                mProvinceIndex = p;
                List<String> citys = data.getCitys();
                for (int c = 0; c < citys.size(); c++) {
                    if (lastCity.equals(citys.get(c))) {
                        mCityIndex = c;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Swaps the search icon between the focused and unfocused images as the box gains or loses
        // focus.
        if (b) {
            iv_search_area.setImageResource(R.drawable.temp_area_search_focus);
        } else {
            iv_search_area.setImageResource(R.drawable.temp_area_search_unfocus);
        }
    }

    @Override
    public void selectCity(String pcity, String city) {
        // Stores the dialog's choice and reruns the search from page 0 with it.
        this.province = pcity;
        this.city = city;
        getClubActivityData();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
