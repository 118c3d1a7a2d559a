/*
 * Shows a paged grid of club live broadcasts that loads more items when the user pulls up.
 * onCreate builds the views and requests page 0, and each pull-up asks for the next page of 20
 * items. Page 0's response is saved as JSON in preferences under a per-user key, and later pages
 * are appended to that saved record and saved again. After each successful response, the whole
 * merged list is read back and handed to the grid adapter. Tapping an item opens the broadcast
 * detail screen with that item's fields.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.DirectBroadcastDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.adapter.ClubBroadcastAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubMoreBroadcastActivity extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private ImageView back2uppage;

    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;
    private View viewChild;
    private MyGridView gv_broadcast;

    /**
     * Number of the last page requested; pull-up increments it and a failed request moves it back
     * by one.
     */
    private int page;
    private Integer userid;
    /**
     * Merged result (title plus "info" list) that is shown in the grid; it is null while nothing
     * is saved for this user.
     */
    private Map<String, Object> oldData;
    private ClubBroadcastAdapter broadcastAdapter;
    /**
     * The current "info" list, which the grid adapter shows and the item click reads by position.
     */
    private ArrayList<Map<String, Object>> broadcastInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_more_broadcast);
        userid = LoginInfoSp.getInstance(this).getUserId();
        page = 0;
        // initPull2RefreshView must run before the first request, because the callbacks use
        // mPullScrollView and gv_broadcast.
        init();
        initView();
        initPull2RefreshView();
        getDirectBroadcastData(page);
    }

    private void init(){
        // The status bar is made transparent, and a spacer view is sized to its height so that the
        // title row is not drawn beneath it.
        int statusbar_height = StatusBarCompat.getStatusBarHeight(this);
        //讲Activity的背景颜色 同通知栏颜色整合 达到类似原生的目的
        StatusBarCompat.compat(this, Color.TRANSPARENT);

        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = statusbar_height;
        tv_status_bar.setLayoutParams(linearParams);
    }

    private void initPull2RefreshView(){
        mPullScrollView = (PullToRefreshScrollView)findViewById(R.id.pull_2refresh);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With no network the page counter is left alone and the pull is ended at once, so
                // the next pull asks for the same page again.
                if(NetworkUtils.isConnected()){
                    page++;
                    getDirectBroadcastData(page);
                }else{
                    mPullScrollView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        mPullScrollView.setPullLoadEnabled(true);
        // Only pull-up (load more) is enabled; the pull-down handler above is empty.
        mPullScrollView.setPullRefreshEnabled(false);
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false); //上下滑动到头部和底部时，再往前滑动，不显示阴影渐变色效果
        mScrollView.setHorizontalFadingEdgeEnabled(false); //左右滑动到最左边和最右边再往左滑动和右滑动或者往右滑动和左滑动时,不显示阴影渐变色效果
        // The grid layout is inflated and placed inside the refreshable ScrollView, so
        // gv_broadcast must be looked up from viewChild and not from the activity.
        viewChild = LayoutInflater.from(this).inflate(R.layout.temp_club_more_direct_broadcast, null);
        mScrollView.addView(viewChild);
        initRefreshView();
    }

    private void initView(){
        title = (TextView) findViewById(R.id.title);
        title.setText("活动现场直播");
        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);
    }

    private void initRefreshView(){
        gv_broadcast = (MyGridView) viewChild.findViewById(R.id.gv_broadcast);
        gv_broadcast.setSelector(new ColorDrawable(0));
        gv_broadcast.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes broadcastInfoList, which holds the full merged list shown by
                // the adapter; the values are cast to String as they were parsed from the saved
                // JSON.
                String liveUrl = (String) broadcastInfoList.get(position).get("url");
                String liveid = (String) broadcastInfoList.get(position).get("liveid");
                String join = (String) broadcastInfoList.get(position).get("join");
                String arrstatus = (String) broadcastInfoList.get(position).get("arrstatus");

                Intent intent = new Intent(ClubMoreBroadcastActivity.this, ClubBroadcastDetailActivity.class);
                intent.putExtra("nextPageUrl", liveUrl);
                intent.putExtra("isAttendActivity", join);
                intent.putExtra("liveid", liveid);
                intent.putExtra("arrstatus", arrstatus);
                startActivity(intent);
            }
        });

    }

    public void getDirectBroadcastData(final int page) {
        Map<String, Object> request = getBasePhpRequest();
        request.put("page", page);
        request.put("num", 20);

        // The page number is kept as a string so the callbacks can tell the first page ("0") from
        // later ones.
        final String pages = page + "";

        new ApiImpl().getDirectBroadcastData(new CallBack<DirectBroadcastDataResponse>(this){

            @Override
            public void onNext(DirectBroadcastDataResponse response) {
                String newDataResult = JsonUtil.GsonString(response);
                // Page 0 overwrites the saved record with the fresh response, which drops any
                // pages appended earlier. A later page is merged into it instead: for example, 20
                // saved items plus 20 new ones are saved as 40.
                if("0".equals(pages)){
                    PreferenceHelper.put(ClubMoreBroadcastActivity.this, "club_activity", "ClubMoreBroadcastActivity:" + String.valueOf(userid), newDataResult);//以userid区分保存
                }else{
                    oldData = dealClubActivityData(ClubMoreBroadcastActivity.this, newDataResult, "ClubMoreBroadcastActivity:" + String.valueOf(userid));
                }
            }

            @Override
            public void onComplete() {
                // For page 0, the data is read back from preferences rather than from the
                // response. If nothing is stored, it returns before refreshing the grid and before
                // ending the pull.
                if("0".equals(pages)){
                    String oldDataResult = PreferenceHelper.get(ClubMoreBroadcastActivity.this, "club_activity", "ClubMoreBroadcastActivity:" + String.valueOf(userid), "");//读取以userid区分保存的数据
                    if ("".equals(oldDataResult)) {
                        return;
                    }
                    oldData = JsonUtil.GsonToMap(oldDataResult);
                }
                // A null oldData, which happens when a later page found no saved record, leaves
                // the grid unchanged.
                refreshDirectBroadcastData(oldData);
                mPullScrollView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The parameter page shadows the field, so the field is written through the outer
                // instance. Moving it back means the next pull retries the page that failed; for
                // example, a failed page 2 sets the counter to 1, and the next pull asks for 2
                // again.
                if (page > 0) {
                    ClubMoreBroadcastActivity.this.page = page - 1;
                }
                mPullScrollView.onPullUpRefreshComplete();
            }
        } , request);
    }

    /**
     * 获取php的公共请求信息
     */
    private Map<String, Object> getBasePhpRequest(){
        // Fields sent with every request; getDirectBroadcastData adds page and num to this map.
        Map<String, Object> baseinfo = new HashMap<String, Object>();
        baseinfo.put("userid", userid);
        baseinfo.put("accessToken", Config.ACCESSTOKEN);
        baseinfo.put("clientVersion", Config.CLIENTVERSION);
        baseinfo.put("clientName", "iLorreroAndroid_");
        baseinfo.put("version", "1.0");
        return baseinfo;
    }

    /**
     * 刷新现场直播列表
     */
    private void refreshDirectBroadcastData(Map<String, Object> oldData){
        if(oldData == null){
            return;
        }
        // The list is taken from the "info" key, and the adapter is created once and then only
        // given each new merged list.
        broadcastInfoList = (ArrayList<Map<String, Object>>) oldData.get("info");
        if (null == broadcastAdapter){
            broadcastAdapter = new ClubBroadcastAdapter(this, broadcastInfoList);
            gv_broadcast.setAdapter(broadcastAdapter);
        }
        else{
            broadcastAdapter.refresh(broadcastInfoList);
        }
    }

    /**
     * 处理活动新数据，追加到已保存的数据之后
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> dealClubActivityData(Context context, String result, String activityKey){

        // The saved record comes from page 0's response; without it there is nothing to append to,
        // so null is returned and the caller skips the refresh.
        String oldDataResult = PreferenceHelper.get(context, "club_activity", activityKey, "");//读取以userid区分保存的数据
        Map<String, Object> oldDataMap;

        if ("".equals(oldDataResult)){
            return null;
        }
        oldDataMap = JsonUtil.GsonToMap(oldDataResult);
        String oldTitle = (String) oldDataMap.get("title");//标题
        ArrayList<Map<String, Object>> oldDataList = (ArrayList<Map<String, Object>>) oldDataMap.get("info"); //原有的内容

        // An empty result keeps the saved map as it is and does not write to preferences.
        if ("".equals(result)){
            return oldDataMap;
        }
        else{//直播数据
            Map<String, Object> newDataMap = JsonUtil.GsonToMap(result);
            List<Map<String, Object>> newDataList = (ArrayList<Map<String, Object>>) newDataMap.get("info"); //新获取的内容
            // New items go after the old ones, in the order the server returned them. No check is
            // made for duplicates, so a page fetched twice appears twice.
            oldDataList.addAll(newDataList); //新数据追加列表的最后
            Map<String, Object> dataResult = new HashMap<String, Object>();
            // The title is kept from the saved record, and only the "info" list grows.
            dataResult.put("title", oldTitle);
            dataResult.put("info", oldDataList);
            // The merged map is saved again so that the next page is appended to it, and it is
            // returned so the caller can display it.
            PreferenceHelper.put(context, "club_activity", activityKey, JsonUtil.GsonString(dataResult));//以userid区分保存
            return dataResult;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.back){//点击左上角返回按钮
            finish();
        }
    }

}
