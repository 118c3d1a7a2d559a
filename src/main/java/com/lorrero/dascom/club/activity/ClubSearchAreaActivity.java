/*
 * Shows a searchable, pull-to-refresh list of walking venues filtered by province, city and typed
 * text, and keeps the results in a per-user SharedPreferences cache. A refresh (pull-down, the
 * search icon or a city chosen in CityDialog) requests page 0 and stores the raw response as the
 * cache; refreshClubActivityData then rebuilds the list from that cache, and it is also what runs
 * directly when there is no network at start. Loading more requests the next page, merges its
 * entries into the cache through dealClubActivityData and redraws with loadOver2refreshView. The
 * cache key, the page counter and searchVal are shared between the two request paths.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.adapter.ClubAreaAdapter;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.ClubSearchAreaDataResponse;
import com.lorrero.dascom.myself.wheel.CityDialog;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClubSearchAreaActivity extends RootActivity implements
        View.OnClickListener, View.OnFocusChangeListener, TextWatcher, CityDialog.SelectInfo {

    private ImageView back2uppage;

    private TextView title;

    private EditText et_search_area;

    private ImageView iv_search_area, iv_club_right;

    private TextView default_background_gray_text;

    private SharedPreferences sp;

    private SharedPreferences.Editor editor;
    /**
     * Positions of the current province and city in the city dialog, computed by saveLastSearch;
     * both are 0 when no city has been chosen.
     */
    private int mProvinceIndex, mCityIndex;

    // 获取屏幕宽度和高度
    private int Swidth, Sheight;
    /**
     * Filters sent with every request; both start empty and change only through selectCity.
     */
    private String province = "";
    private String city = "";

    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private ClubAreaAdapter clubAreaAdapter;
    /**
     * Index of the last page loaded: reset to 0 on each refresh, raised by a pull-up and lowered
     * again if that load fails.
     */
    private int page;
    private RelativeLayout rl_search;
    /**
     * Rows handed to the adapter; index 0 holds a placeholder map with an empty "text", so list
     * positions and list indices match.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private Integer userid;
    /**
     * Merged cache returned by the latest load-more response; onCompleted redraws from it.
     */
    private Map<String, Object> oldData;
    /**
     * Query text of the last refresh; load-more reuses it instead of rereading the edit text, so
     * later pages match the results already shown.
     */
    private String searchVal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_search_area);
        MainService.addActivity(this);

        // Defaults to 0 when no login is stored; it is part of the cache key and is sent as the
        // userid parameter.
        userid = PreferenceHelper.get(this, "login", "userid", 0);

        initView();
        initData();
        initPull2RefreshView();
        // With network a pull-down refresh is started on the list; offline, the cached result of
        // an earlier search is drawn instead.
        if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        } else {
            refreshClubActivityData();
        }
    }

    @SuppressLint("InflateParams")
    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);

        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                if (NetUtils
                        .checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    getClubActivityData();

                    LogHelper.v("clubtag", "start onRefreshNew");
                } else {
                    // No request is sent, so the header is closed here because no onCompleted will
                    // do it.
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(ClubSearchAreaActivity.this, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                if (NetUtils
                        .checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    // The page is advanced before the request is sent and is rolled back in
                    // onError, so a failed load-more asks for the same page on the next pull.
                    page++;
                    getMoreClubActivityData(page);
                    LogHelper.v("clubtag", "ClubAttendFragment:start onLoadNew");
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(ClubSearchAreaActivity.this, "暂时无网络链接");
                }
            }
        });

        // 禁止上拉加载
        mPullListView.setPullLoadEnabled(false);
        /**
         * 隐藏底部加载布局
         */
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        // 不要分割线
        mLvContent.setDivider(null);
        // 不要listview的点击效果
        mLvContent.setSelector(android.R.color.transparent);
        // 不要listview的渐变效果
        mLvContent.setFadingEdgeLength(0);

        // 滑动到底部自动加载
        mPullListView.setScrollLoadEnabled(true);

        // listview 的item点击事件
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position indexes clubActivityDataList directly; position 0 is the placeholder, which
            // has no "url", so tapping it opens nothing. The detail screen starts only for a
            // non-empty URL.
            public void onItemClick(android.widget.AdapterView<?> parent,
                                    View view, int position, long id) {

                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");

                Intent detailIntent = new Intent(ClubSearchAreaActivity.this,
                        ClubAreaDetailActivity.class);
                detailIntent.putExtra("nextPageUrl", nextPageUrl);

                if (!"".equals(nextPageUrl) && nextPageUrl != null) {
                    startActivity(detailIntent);
                }
            }
        });
    }

    /**
     * Requests one further page with the filters and query of the last refresh. The response is
     * merged into the cache and onCompleted redraws from the merged result. onError lowers page
     * only if no newer refresh or pull has changed it meanwhile, so a failed page 2 leaves page at
     * 1.
     */
    public void getMoreClubActivityData(int page) {

        Map<String, Object> clubSearchAreaDataRequest = getBasePhpRequest();
        clubSearchAreaDataRequest.put("provincename", province);
        clubSearchAreaDataRequest.put("cityname", city);
        clubSearchAreaDataRequest.put("searchval", searchVal);
        clubSearchAreaDataRequest.put("page", page);
        appAction.getClubSearchAreaData(new CallBack<ClubSearchAreaDataResponse>(
                this) {

            @Override
            public void onCompleted() {
                loadOver2refreshView(oldData);
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ClubSearchAreaActivity.this.page == page) {
                    ClubSearchAreaActivity.this.page = page - 1;
                }
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubSearchAreaDataResponse clubSearchAreaDataResponse) {

                String json = JsonUtil.GsonString(clubSearchAreaDataResponse);
                LogHelper.v("clubtag", "clubActivityDataResponse:" + json);
                // Null when no refresh has cached a first page yet; loadOver2refreshView then
                // draws nothing.
                oldData = dealClubActivityData(ClubSearchAreaActivity.this, json, "ClubSearchAreaActivity:" +
                        String.valueOf(userid));
            }
        }, clubSearchAreaDataRequest);
    }

    /**
     * Redraws from a merged cache: the copied entries get the placeholder row at index 0 and
     * replace the adapter's content, so the adapter built by refreshClubActivityData must already
     * exist. Null input leaves the screen as it is.
     */
    private void loadOver2refreshView(Map<String, Object> loadData) {
        if (loadData != null) {
            mPullListView.setVisibility(View.VISIBLE);
            default_background_gray_text.setVisibility(View.GONE);
            clubActivityDataList = new ArrayList<Map<String, Object>>(
                    (ArrayList<Map<String, Object>>) loadData.get("info"));
            Map<String, Object> map = new HashMap<>();
            map.put("text", "");
            clubActivityDataList.add(0, map);
            clubAreaAdapter.refresh(clubActivityDataList);
            // Pull-up stays on only while the last page came back full: after page 1 (pages 0 and
            // 1), 20 entries give 20 < 20, false, so loading stays on, while 15 entries turn it
            // off.
            if (clubActivityDataList.size() - 1 < (page + 1) * 10) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(
                        View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout()
                        .setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取场地列表信息
     */
    public void getClubActivityData() {

        // Starts a fresh search from page 0 with the current text; onNext replaces the cache with
        // the response and onCompleted redraws from that cache.
        Map<String, Object> clubSearchAreaDataRequest = getBasePhpRequest();
        clubSearchAreaDataRequest.put("provincename", province);
        clubSearchAreaDataRequest.put("cityname", city);
        searchVal = et_search_area.getText().toString();
        clubSearchAreaDataRequest.put("searchval", searchVal);
        clubSearchAreaDataRequest.put("page", 0);
        // Reset here so the next load-more asks for page 1.
        page = 0;
        appAction.getClubSearchAreaData(new CallBack<ClubSearchAreaDataResponse>(
                this) {

            @Override
            public void onCompleted() {
                mPullListView.onPullDownRefreshComplete();
                refreshClubActivityData();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();

                // On failure the gray text is shown; the list is hidden only when it already had
                // rows.
                if (clubActivityDataList != null && clubActivityDataList.size() > 0) {
                    mPullListView.setVisibility(View.GONE);
                }
                default_background_gray_text.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ClubSearchAreaDataResponse clubSearchAreaDataResponse) {
                String json = JsonUtil.GsonString(clubSearchAreaDataResponse);
                LogHelper.v("clubtag", "clubActivityDataResponse:" + json);
                // Overwrites the cache, dropping the pages that earlier load-more calls had merged
                // in.
                PreferenceHelper.put(ClubSearchAreaActivity.this,
                        "club_activity", "ClubSearchAreaActivity:" +
                                String.valueOf(userid), json);
            }
        }, clubSearchAreaDataRequest);
    }

    /**
     * 场地查询请求的基础参数
     */
    private Map<String, Object> getBasePhpRequest() {
        // Parameters shared by both request paths; callers add the filters, query and page.
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", "4.3.1");
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        return request;
    }

    /**
     * Appends the "info" entries of a new response to those cached under key data, keeps the
     * cached "title", writes the merged map back and returns it. With nothing cached it returns
     * null and stores nothing; with an empty json it returns the parsed cache unchanged. Entries
     * are appended as they arrive, so the cache grows by one page per successful load-more.
     */
    public Map<String, Object> dealClubActivityData(Context mContext,
                                                    String json, String data) {

        String oldData = PreferenceHelper.get(mContext,
                "club_activity", data, "");
        Map<String, Object> finalData = null;

        if (!("".equals(oldData))) {
            // 解析旧数据
            finalData = JsonUtil.GsonToMap(oldData);
            String clubActivity = (String) finalData.get("title");
            ArrayList<Map<String, Object>> dataList = (ArrayList<Map<String, Object>>) finalData
                    .get("info");

            if (!"".equals(json)) {
                Map<String, Object> allData = JsonUtil.GsonToMap(json);
                ArrayList<Map<String, Object>> AlldataList = (ArrayList<Map<String, Object>>) allData
                        .get("info");
                dataList.addAll(AlldataList);
                finalData = new HashMap<>();
                finalData.put("title", clubActivity);
                finalData.put("info", dataList);
                String newData = JsonUtil.GsonString(finalData);
                PreferenceHelper.put(mContext, "club_activity", data, newData);
            }
        }
        return finalData;
    }

    /**
     * Rebuilds the list from the cached first page and creates a new adapter each time; an empty
     * cache string leaves every view as it was.
     */
    private void refreshClubActivityData() {
        String json = PreferenceHelper.get(this, "club_activity", "ClubSearchAreaActivity:" + userid,
                "");
        if (!("".equals(json))) {
            mPullListView.setVisibility(View.VISIBLE);
            default_background_gray_text.setVisibility(View.GONE);
            Map<String, Object> allData = JsonUtil.GsonToMap(json);
            clubActivityDataList = (ArrayList<Map<String, Object>>) allData
                    .get("info");
            // An empty result list shows the gray text and hides the list view.
            if (clubActivityDataList.size() > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", "");
                // The placeholder goes into the same list the adapter receives, so item positions
                // line up with list indices.
                clubActivityDataList.add(0, map);
                clubAreaAdapter = new ClubAreaAdapter(this, clubActivityDataList, "clubSearchAreaActivity");
                mLvContent.setAdapter(clubAreaAdapter);
                // The placeholder is left out of the count, so only 10 results count as a full
                // page of 10.
                if (clubActivityDataList.size() - 1 < 10) {
                    mPullListView.setPullLoadEnabled(false);
                    mPullListView.getFooterLoadingLayout().setVisibility(
                            View.INVISIBLE);
                } else {
                    mPullListView.setPullLoadEnabled(true);
                    mPullListView.getFooterLoadingLayout().setVisibility(
                            View.VISIBLE);
                }
            } else {
                mPullListView.setVisibility(View.GONE);
                default_background_gray_text.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The search field starts unfocusable; only a click on it, handled in onClick, makes it
     * focusable for typing.
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("查询健走场地");

        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);

        iv_club_right = (ImageView) findViewById(R.id.iv_club_right);
        iv_club_right.setOnClickListener(this);
        iv_club_right.setVisibility(View.VISIBLE);

        et_search_area = (EditText) findViewById(R.id.et_search_area);
        et_search_area.setHint(TextUtil.hintSet("请输入场地名称"));
        et_search_area.setFocusable(false);
        et_search_area.setFocusableInTouchMode(false);

        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        rl_search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideKey();
            }
        });

        et_search_area.setOnClickListener(this);
        et_search_area.setOnFocusChangeListener(this);

        et_search_area.addTextChangedListener(this);

        hideKey();

        iv_search_area = (ImageView) findViewById(R.id.iv_search_area);
        iv_search_area.setOnClickListener(this);
        iv_search_area.setImageResource(R.drawable.club_area_search_unfocus);

        default_background_gray_text = (TextView) findViewById(R.id.default_background_gray_text);
    }

    // 隐藏软键盘
    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search_area.getWindowToken(), 0);
    }

    private void initData() {
        sp = getSharedPreferences("myself_city_select.pre", MODE_PRIVATE);
        editor = sp.edit();
        // 获取screen的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size is kept for sizing the CityDialog opened from the right icon.
        Swidth = dm.widthPixels;
        Sheight = dm.heightPixels;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.et_search_area:
                // 在这里进行焦点的切回
                et_search_area.setFocusable(true);
                et_search_area.setFocusableInTouchMode(true);
                break;

            case R.id.iv_search_area:
                // Reads the current text and searches again from page 0.
                getClubActivityData();
                hideKey();
                break;

            case R.id.iv_club_right:
                // Indices are recomputed from the current filters before the dialog opens, so it
                // starts at the last chosen province and city.
                saveLastSearch(province, city);
                CityDialog dialog_city = new CityDialog(
                        ClubSearchAreaActivity.this, Swidth, Sheight,
                        mProvinceIndex, mCityIndex, "ClubSearchAreaActivity");
                dialog_city.selectInfo(ClubSearchAreaActivity.this);
                Window windowCity = dialog_city.getWindow();
                windowCity.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                windowCity.setWindowAnimations(R.style.AnimBottom);
                dialog_city.show(0, mProvinceIndex, mCityIndex);
                break;
        }
    }

    /**
     * Finds 1-based positions of province and city in the bundled cityjson.txt; an empty city
     * resets both to 0. Example: a province at array index 2 whose city sits at index 0 gives
     * mProvinceIndex 3 and mCityIndex 1. A city not found under its province, a province not found
     * or a parsing exception leaves the earlier values in place.
     */
    private void saveLastSearch(String province, String city) {
        if ("".equals(city)) {
            mProvinceIndex = 0;
            mCityIndex = 0;
        } else {
            try {
                String json = CityDialog.loadFromAssert("cityjson.txt", this);
                // 初始化json对象
                JSONObject jsonObject = new JSONObject(json);
                // 根据健值获取json对象中的json数组
                JSONArray countries = jsonObject.optJSONArray("countries");

                //  只取第一个国家
                JSONObject country = (JSONObject) countries.get(0);

                //  获取省
                JSONArray prov = country.getJSONArray("provinces");

                for (int j = 0; j < prov.length(); j++) {
                    //  获取省
                    JSONObject provObject = (JSONObject) prov.get(j);

                    // 获取省名
                    String pro_name = provObject.optString("pro_name");

                    // The scan goes on after a match, so a later province with the same name would
                    // overwrite the indices.
                    if (province.equals(pro_name)) {
                        mProvinceIndex = j + 1;// 板块首部

                        // 市
                        JSONArray citiesArray = provObject.optJSONArray("cities");
                        for (int k = 0; k < citiesArray.length(); k++) {
                            JSONObject cityObject = citiesArray.getJSONObject(k);
                            String city_name = cityObject.optString("city_name");

                            if (city.equals(city_name)) {
                                mCityIndex = k + 1;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            iv_search_area.setImageResource(R.drawable.club_area_search_focus);
        } else {
            iv_search_area.setImageResource(R.drawable.club_area_search_unfocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Callback from CityDialog: stores the chosen filters and reruns the search from page 0.
     */
    @Override
    public void selectCity(String province, String city) {
        this.province = province;
        this.city = city;
        getClubActivityData();
    }

}
