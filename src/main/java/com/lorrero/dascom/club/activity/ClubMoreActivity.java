/*
 * Shows a pull-to-refresh list of club activities with a keyword search box that opens a separate
 * results screen. A pull-down, also started once at launch when the network is up, asks for page
 * 0, stores the response JSON in preferences under a key built from the user id, and rebuilds the
 * adapter from that stored copy. A pull-up asks for the next page, appends its "info" rows to the
 * stored rows, writes the merge back and refreshes the adapter from it. After each load,
 * isPull2End compares the row count with page size times pages to decide whether load-more stays
 * on. Tapping a row opens one of several detail screens chosen from the row's "version" and
 * "racestate" values.
 */
package com.lorrero.dascom.club.activity;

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
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragmentActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubBaseAdapter;
import com.lorrero.dascom.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.ClubActivityDataResponse;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.utils.ToastUtil;
import com.lorrero.dascom.view.prefecture.ContributeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Also serves as the click listener for the back button, the search icon and the clear icon, all
 * dispatched in onClick.
 */
public class ClubMoreActivity extends RootFragmentActivity implements View.OnClickListener {
    private TextView title;
    private View back;

    private ListView mLvContent; // 刷新列表
    private Context mContext;
    private PullToRefreshListView mPullListView; //可刷新的listview
    private TextView default_background_gray_text; //刷新数据的时候显示的文字

    /**
     * Set in the load-more onNext from dealClubActivityData and read in the following onCompleted;
     * when it is null, loadOver2refreshView returns null and the adapter is not refreshed.
     */
    private Map<String, Object> oldData;  //加载更多的时候保存下来旧的数据，用于跟新的数据merge

    /**
     * Index 0 holds a placeholder map with an empty "text" value, so item-click positions match
     * list indexes; tapping position 0 reads a map with none of the row keys, so every lookup is
     * null and no screen opens.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList; //俱乐部活动数据列表
    private ClubActivityAdapter clubActivityAdapter; //俱乐部活动适配器

    /**
     * Holds 0 after a pull-down, goes up by one per pull-up and down by one when that request
     * fails.
     */
    private int page; //俱乐部活动上拉加载的页码
    /**
     * Filled by getBasePhpRequest before each request and used in the preferences key, so each
     * user id gets its own stored list.
     */
    private int userid;

    private EditText mInputActivitySearch; //搜索框
    private ImageView mSearchActivity; //搜索图片
    private ImageView mClearInput; //清除搜索内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_more_activity);
        MainService.addActivity(this);
        mContext = this;
        // Keeps the keyboard closed when the screen opens, even though the search box is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initView();
    }

    private void initFragmentTab() {
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("更多活动");
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        mInputActivitySearch = (EditText) findViewById(R.id.input_activity_search);
        mSearchActivity = (ImageView) findViewById(R.id.search_activity);
        mClearInput = (ImageView) findViewById(R.id.clear_input);
        mSearchActivity.setOnClickListener(this);
        mClearInput.setOnClickListener(this);

        //搜索框里面的数据
        default_background_gray_text = (TextView) findViewById(R.id.default_background_gray_text);
        mInputActivitySearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon on any change, deletions included; afterTextChanged then
                // hides it again if the box ended up empty.
                mClearInput.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInputActivitySearch.getText().toString().isEmpty()) {
                    mClearInput.setVisibility(View.INVISIBLE);
                }

            }
        });
        //搜索键盘的监听方法
        mInputActivitySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed by returning true; any other
                // action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mInputActivitySearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // All spaces are removed before the check and before sending, so " night run "
                    // is sent as "nightrun" and a box of only spaces is rejected.
                    if ("".equals(mInputActivitySearch.getText().toString().replaceAll(" ", "").trim())) {
                        ToastUtil.showCenter(ClubMoreActivity.this, "请输入关键字");
                    } else {
                        Intent intent = new Intent(ClubMoreActivity.this, ClubActivitySearchResult.class);
                        // The results screen receives the keyword under the extra name
                        // "searchCount".
                        intent.putExtra("searchCount", mInputActivitySearch.getText().toString().replaceAll(" ", "").trim());
                        startActivity(intent);
                    }
                    flag = true;
                }
                return flag;
            }
        });
        //下拉刷新
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    getClubActivityData(); //俱乐部活动
                } else {
                    // 当无网络时，让正在刷新隐藏
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    // This message stays until a later load hides it, either a refresh that finds
                    // rows or a completed load-more.
                    default_background_gray_text.setVisibility(View.VISIBLE);
                    default_background_gray_text.setText("网络不可用，请稍后重试");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    // The page count goes up before the request is sent and is rolled back
                    // when the request fails, so the next pull-up asks for the same page again.
                    page++;
                    getMoreClubActivityData(page);
                } else {
                    // 也让他隐藏
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });
        //刷新设置
        mPullListView.setPullLoadEnabled(false);  //禁止加载更多，将加载更多的选项消失
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null); //去掉listview的分割线
        mLvContent.setSelector(android.R.color.transparent); // 去掉listview的颜色渐变区域，让条目选中的时候不换背景色
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);  //设置不显示滚动条
        mPullListView.setScrollLoadEnabled(true); //设置滚动到底部自动加载更多的功能
        // 在刚刚进行界面显示的时候进行数据的刷新
        if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext()) && mPullListView != null) {
            // Starts a pull-down refresh at once when the network is available; offline, nothing
            // loads until the user pulls down.
            mPullListView.doPullRefreshing(true, 0);
        }
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row value is cast to String; the row maps come from the stored JSON parsed
                // by JsonUtil.GsonToMap.
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String join = (String) clubActivityDataList.get(position).get("join");
                String jump2Where = (String) clubActivityDataList.get(position).get("racestate");
                String activeid = (String) clubActivityDataList.get(position).get("clubaid");
                String activename = (String) clubActivityDataList.get(position).get("activetitle");
                String version = (String) clubActivityDataList.get(position).get("version");
                // 判断版本信息
                if ("4".equals(version)) {
                    Intent intent = new Intent(mContext, NewCompeteDetailActivity.class);
                    intent.putExtra("activeid", activeid);
                    intent.putExtra("fromWhere", "ClubFragment");
                    startActivity(intent);
                } else {
                    // For other versions the racestate value picks the screen; a null or unknown
                    // racestate opens nothing.
                    if (jump2Where != null) {
                        Intent nextActivity = null;
                        switch (jump2Where) {
                            case "1": // 线下活动
                                nextActivity = new Intent(mContext, CompeteDetailsActivity.class);
                                nextActivity.putExtra("activename", activename);
                                nextActivity.putExtra("fromWhere", "ClubOfflineFragment");
                                nextActivity.putExtra("type", "offline");
                                nextActivity.putExtra("activeid", activeid);
                                break;

                            case "2": // 专题文章
                                nextActivity = new Intent(mContext, ContributeActivity.class);
                                nextActivity.putExtra("fromWhere", "ClubOfflineFragment");
                                nextActivity.putExtra("type", "offline");
                                nextActivity.putExtra("activeId", activeid);
                                break;

                            case "3": // 线上或跑团活动
                                nextActivity = new Intent(mContext, ClubActivityDetailActivity.class);
                                nextActivity.putExtra("join", join); // 是否参加过当前活动
                                nextActivity.putExtra("clubaid", activeid);
                                break;

                            default:
                                break;
                        }
                        if (nextActivity != null) {
                            nextActivity.putExtra("nextPageUrl", nextPageUrl);
                        }
                        // A screen opens only when the row's url is non-null and non-empty, so a
                        // racestate "3" row with url "" stays on this list.
                        if (!"".equals(nextPageUrl) && nextPageUrl != null) {
                            if (nextActivity != null) {
                                startActivity(nextActivity);
                            }
                        }
                    }
                }
            }
        });

    }

    //--------------------------------------------俱乐部活动方法--------------------------------------
    //俱乐部活动数据
    private void getClubActivityData() {
        // Asks for the first 10 rows with type 0 and no keyword, and resets page so the next
        // pull-up asks for page 1.
        Map<String, Object> request = getBasePhpRequest();
        request.put("page", 0);
        request.put("num", 10);
        request.put("type", 0);
        request.put("keywords", "");
        page = 0;
        appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onCompleted() {
                // The list is rebuilt from the copy that onNext stored in preferences, not from
                // the response object passed to onNext.
                mPullListView.onPullDownRefreshComplete();
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // The empty-state text appears only when nothing is shown yet; rows already on
                // screen stay after a failed refresh.
                if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                    default_background_gray_text.setText("还没有任何活动");
                }
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                String data = JsonUtil.GsonString(clubActivityDataResponse);
                LogHelper.v("yanwei", "clubActivityDataResponse:" + data);
                //存贮到本地
                PreferenceHelper.put(mContext, "club_activity", "ClubOfflineFragment:" + userid, data);
            }
        }, request);
    }

    /**
     * 加载更多的数据
     */
    public void getMoreClubActivityData(int page) {
        Map<String, Object> request = getBasePhpRequest();
        request.put("page", page);
        request.put("num", 10);
        request.put("type", 0);
        request.put("keywords", "");
        appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onCompleted() {
                //更新界面
                clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
                if (clubActivityDataList != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", "");
                    clubActivityDataList.add(0, map);
                    clubActivityAdapter.refresh(clubActivityDataList);
                }
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment made before the request so the failed page is asked for
                // again next time.
                ClubMoreActivity.this.page--;
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                String data = JsonUtil.GsonString(clubActivityDataResponse);
                LogHelper.v("yanwei", "再次请求:" + data);
                // The merge and the write to preferences happen here, before onCompleted reads
                // oldData.
                oldData = dealClubActivityData(mContext, data, "ClubOfflineFragment:" + userid);
            }
        }, request);
    }

    /**
     * 对旧的数据进行处理，存在本地，同时并将其作为结果返回
     */
    public Map<String, Object> dealClubActivityData(Context mContext, String data, String newData) {
        String oldData = PreferenceHelper.get(mContext, "club_activity", newData, "");
        if ("".equals(oldData)) {
            return null;
        } else {
            // The stored JSON never holds the placeholder row, because the placeholder is only
            // added to lists already parsed into memory.
            Map<String, Object> mapOldData = JsonUtil.GsonToMap(oldData);
            String titleInfo = (String) mapOldData.get("title");
            ArrayList<Map<String, Object>> oldDataList = (ArrayList<Map<String, Object>>) mapOldData.get("info");
            if (!"".equals(data)) {
                String newListdata = data;   //新更新的数据
                Map<String, Object> mapNewData = JsonUtil.GsonToMap(newListdata);
                ArrayList<Map<String, Object>> newDataList = (ArrayList<Map<String, Object>>) mapNewData.get("info");
                oldDataList.addAll(newDataList);
                Map<String, Object> mergeData = new HashMap<>();
                mergeData.put("title", titleInfo);
                mergeData.put("info", oldDataList);
                String mergeString = JsonUtil.GsonString(mergeData);
                //存贮到本地
                PreferenceHelper.put(mContext, "club_activity", newData, mergeString);
                return mergeData;
            }
            return mapOldData;
        }
    }

    //刷新俱乐部活动界面
    private void refreshClubActivityData() {
        // An empty string means nothing has been stored for this user, and the screen is then left
        // as it is.
        String clubActivityDataJson = PreferenceHelper.get(mContext, "club_activity", "ClubOfflineFragment:" + userid, "");
        if (!"".equals(clubActivityDataJson)) {
            Map<String, Object> clubActivityDataMap = JsonUtil.GsonToMap(clubActivityDataJson);
            clubActivityDataList = (ArrayList<Map<String, Object>>) clubActivityDataMap.get("info");
            if (clubActivityDataList.size() > 0) {
                default_background_gray_text.setVisibility(View.GONE);
                // A new adapter is built on each refresh around the parsed list, and the
                // placeholder is inserted into that same list before the adapter is attached.
                clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubMoreActivity");
                Map<String, Object> map = new HashMap<>();
                map.put("text", "");
                clubActivityDataList.add(0, map);
                mLvContent.setAdapter(clubActivityAdapter);
                // The list now holds the fetched rows plus the placeholder; only the fetched rows
                // are counted, so with num 10 and page 0 a full first page of 10 rows turns
                // load-more on, while 9 rows turn it off.
                isPull2End(new ArrayList<>(clubActivityDataList.subList(1, clubActivityDataList.size())), mPullListView, 10, 0);
            } else {
                default_background_gray_text.setVisibility(View.VISIBLE);
                default_background_gray_text.setText("还没有任何活动");
            }
        }
    }

    //根据数据条数判断是否还能加载更多
    public void isPull2End(ArrayList<Map<String, Object>> dataList, PullToRefreshListView mPullListView, int num, int page) {
        // A request for page p with num rows should leave (p + 1) * num rows when more may follow;
        // any fewer means the last page was reached, and load-more is turned off.
        if (dataList.size() < (page + 1) * num) {
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
        } else {
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    //请求基础数据
    public Map<String, Object> getBasePhpRequest() {
        // Re-read from the "login" preferences on every request, with 0 when nothing is stored;
        // this also updates the field used in the storage key before the callbacks run.
        userid = PreferenceHelper.get(mContext, "login", "userid", 0);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userid);
        map.put("accessToken", Config.ACCESSTOKEN); //accessToken
        // Fixed client fields sent with every request next to the user id and the Config access
        // token.
        map.put("clientVersion", "4.3.1");
        map.put("clientName", "iLorreroAndroid_");  //当前客户端的名称
        map.put("version", "1.0");
        return map;
    }

    /**
     * 刷新加载完成的数据
     */
    public ArrayList<Map<String, Object>> loadOver2refreshView(Map<String, Object> data, ClubBaseAdapter adapter, PullToRefreshListView mPullListView) {
        ArrayList<Map<String, Object>> mList = null;
        // A null map means nothing was stored; the method then returns null and leaves the adapter
        // as it was.
        if (data != null) {  //如果什么也没有，就返回空，导致数据消失
            mList = (ArrayList<Map<String, Object>>) data.get("info");
            // The adapter first gets the merged rows without the placeholder; the caller then
            // inserts the placeholder into this same list and refreshes again.
            adapter.refresh(mList);
            // Uses the page field, not a parameter: after page 1, 20 merged rows against (1 + 1) *
            // 10 keeps load-more on, while 14 rows turn it off.
            isPull2End(mList, mPullListView, 10, page);
        }
        return mList;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_activity:
                // A keyword that is empty after removing spaces is rejected here, as in the keyboard
                // search action.
                if ("".equals(mInputActivitySearch.getText().toString().replaceAll(" ", "").trim())) {
                    ToastUtil.showCenter(this, "请输入关键字");
                } else {
                    Intent intent = new Intent(this, ClubActivitySearchResult.class);
                    intent.putExtra("searchCount", mInputActivitySearch.getText().toString().replaceAll(" ", "").trim());
                    startActivity(intent);
                }
                break;
            case R.id.clear_input:
                // Clearing the text also fires the TextWatcher, which then hides the clear icon
                // because the box is empty.
                mInputActivitySearch.setText("");
                break;
            default:
                break;
        }
    }
}
