/*
 * Shows the club tab: a header with the user's member and leader status, then live broadcasts, an
 * activity list, a points leaderboard and recommended items. Each section is filled from a
 * per-user JSON cache in PreferenceHelper. A pull-down refresh fires five requests through
 * ApiImpl: each onNext writes its response into the cache, and each onComplete redraws its section
 * from that cache, so the screen and the offline fallback share one path. Without a network,
 * onCreateView draws straight from whatever is cached. The header's action link is driven by
 * sentTitle, which refreshClubViewInfo and its helpers set and onClick reads to choose the page to
 * open.
 */
package com.lorrero.dascom.module_community.club;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubBillboardDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubRecommendDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.DirectBroadcastDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.UserClubInfoResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubApplyAuthenticationActivity;
import com.lorrero.dascom.module_community.club.activity.ClubBroadcastDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMoreActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMoreBillboardActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMyActivity;
import com.lorrero.dascom.module_community.club.activity.ClubRuleActivity;
import com.lorrero.dascom.module_community.club.activity.ClubSearchAreaActivity;
import com.lorrero.dascom.module_community.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.module_community.club.adapter.ClubBillboardAdapter;
import com.lorrero.dascom.module_community.club.adapter.ClubBroadcastAdapter;
import com.lorrero.dascom.module_community.club.adapter.ClubRecommendAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Header, "more" rows and search row clicks come through onClick here; list and grid item clicks
 * use anonymous listeners installed in initRefreshView.
 */
public class ClubFragment extends ClubRootFragment implements View.OnClickListener{

    /**
     * Set from getActivity() in onCreateView and used afterwards for inflation, request callbacks,
     * preferences and intents.
     */
    private Context mContext;
    /**
     * Root layout returned by onCreateView; it holds the pull-to-refresh container, while the
     * section views live in viewChild.
     */
    private View clubView;
    /**
     * Built once in onCreateView and passed to every podium avatar load in refreshBillboardData.
     */
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Request code for the application page opened from tv_apply_insider; onActivityResult
     * re-fetches user info only for this code together with result code 1.
     */
    private final int JUMP_TO_AUTHENTICATION = 1;
    //memberlevel,会员等级；leaderlevel,领队等级；prestige,会员声望值；ruleurl,规则地址链接；
    // restvalue，距离下次升级声望值；memberstatus,会员认证状态
    private String memberlevel, leaderlevel, restvalue, ruleurl, prestige, memberstatus, sentTitle;

    //精选专栏
    private MyGridView gv_broadcast;
    private TextView tv_broadcast_title;
    /**
     * Rows from the cached broadcast response's info list; the grid click listener indexes into it
     * by position, so it must be the same list the current adapter shows.
     */
    private ArrayList<Map<String, Object>> broadcastInfoList;
    private ClubBroadcastAdapter broadcastAdapter;

    //活动排行榜
    private ArrayList<Map<String, Object>>  clubBillboardDataList;
    /**
     * Leaderboard entries after the first three, which go to the podium views instead; rebuilt
     * from scratch on each refreshBillboardData call.
     */
    private ArrayList<Map<String, Object>>  otherBillboardData;
    private ClubBillboardAdapter            clubBillboardAdapter;
    private CircleImageView club_first_head, club_second_head, club_third_head;
    private TextView club_first_rank, club_second_rank, club_third_rank, club_first_name, club_second_name,
            club_third_name, club_first_score, club_second_score, club_third_score;
    /**
     * Podium blocks, each hidden when the leaderboard has fewer entries than its place.
     */
    private RelativeLayout club_first, club_second, club_third;
    private TextView tv_billboard_title;
    /**
     * List for rank four onward, fed from otherBillboardData.
     */
    private NoScrollListview lv_billboard;
    private RelativeLayout rl_more_billboard;

    //活动列表
    private TextView tv_activity_title;
    /**
     * Cached activity rows; the activity click listener reads racestate, url, clubaid and join
     * from the entry at the clicked position.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private ClubActivityAdapter clubActivityAdapter;
    private RelativeLayout rl_more_activity;
    private TextView tv_my_activity;
    private NoScrollListview lv_activity;
    /**
     * Whole activity section, made visible once cached activity data has at least one row.
     */
    private LinearLayout item_club_activity;

    //推荐活动
    private TextView tv_recommend_title;
    /**
     * Cached recommendation rows; the recommendation click listener reads jump and share fields
     * from the entry at the clicked position.
     */
    private ArrayList<Map<String, Object>> clubRecommendDataList;
    private ClubRecommendAdapter clubRecommendAdapter;
    private NoScrollListview lv_recommend;

    //搜索专区
    private RelativeLayout rl_search_area;

    //俱乐部头部信息
    private ImageView iv_leader_icon, iv_rule;
    /**
     * Shows the outsider or insider image depending on whether memberstatus is 0 or 1.
     */
    private CircleImageView iv_sign;
    /**
     * tv_apply_insider is the header's action link: its text, colour and clickability follow
     * member and leader status, and onClick reads sentTitle to pick its target.
     */
    private TextView tv_club_grade, tv_score, tv_prompt, tv_apply_insider;
    /**
     * Divider shown with tv_apply_insider and hidden together with it for verified members.
     */
    private View insider_line;
    private LinearLayout club_insider;
    private View line_info;

    //整体模块的linearlayout
    private LinearLayout item_club_direct_broadcast, item_club_recommend, item_club_billboard;

    /**
     * Pull-to-refresh wrapper; its pull-down listener runs all five fetches, and every request's
     * callbacks stop its indicator.
     */
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView; // LIST
    private View viewChild; // 新页面显示的部分
    /**
     * Views must be bound through initPull2RefreshView, which calls initRefreshView, before any
     * refresh method runs, because those methods write straight to the view fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated without a parent; the returned view is attached by the fragment machinery.
        clubView = LayoutInflater.from(mContext).inflate(R.layout.temp_fragment_club, null);
        imageLoader = BaseApplication.getImageLoaderIntance();
        // No memory cache but disc cache, one placeholder for loading, empty and failed loads, and
        // RGB_565 bitmaps scaled exactly.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .showStubImage(R.drawable.temp_club_more_activity_head)
                .showImageForEmptyUri(R.drawable.temp_club_more_activity_head)
                .showImageOnFail(R.drawable.temp_club_more_activity_head)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        // Must come before the branch below, since it binds every view field that the renderers
        // and request callbacks use.
        initPull2RefreshView();
        if (NetworkUtils.isConnected()) {
            if(mPullScrollView!=null){
                // Starting the widget's own refresh hands loading to the pull-down listener, so
                // the online start and a manual pull share one code path.
                mPullScrollView.doPullRefreshing(true, 0);
            }
        }else{
            // Offline, each section shows its last cached copy; sections with nothing cached keep
            // their layout defaults.
            refreshClubViewInfo();
            refreshDirectBroadcastData();
            refreshClubActivityData();
            refreshBillboardData();
            refreshRecommendData();
        }
        return clubView;
    }

    /**
     * Registers the refresh listener, configures the inner ScrollView, inflates the content layout
     * into it and then binds its views.
     */
    private void initPull2RefreshView(){
        mPullScrollView = (PullToRefreshScrollView) clubView.findViewById(R.id.pull_2refresh);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Without a connection the indicator is stopped at once and a message is shown,
                // leaving the cached content on screen.
                if (NetworkUtils.isConnected()) {
                    getUserClubInfo();
                    getDirectBroadcastData();
                    getClubActivityData();
                    getBillboardData();
                    getRecommendData();
                } else {
                    mPullScrollView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getActivity(),"暂时无网络链接");
                }
            }
            // Pull-up does nothing; only pull-down refreshes this screen.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        // The widget wraps a ScrollView; its scroll bar and fading edges are switched off.
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);// 是否要显示滚动条
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.temp_layout_club_fragment, null);
        // The content layout becomes the ScrollView's single child, which is why initRefreshView
        // searches viewChild and not clubView.
        mScrollView.addView(viewChild);
        initRefreshView();
    }

    /**
     * Fetches recommended items with the base request unchanged; onNext caches the whole response
     * as JSON under recommend: plus userid, and onComplete draws it through refreshRecommendData.
     */
    public void getRecommendData(){
        Map<String, Object> baseRequest = getBasePhpRequest();
        new ApiImpl().getClubRecommendData(new CallBack<ClubRecommendDataResponse>(mContext){
            @Override
            public void onComplete() {
                // Each of the five requests stops the indicator on completion and on error, so a
                // failure in one does not leave the indicator running.
                mPullScrollView.onPullDownRefreshComplete();
                refreshRecommendData();
            }

            @Override
            public void onError(Throwable e) {
                // The base callback's error handling runs first; the cache is left untouched, so
                // the section keeps its previous content.
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(ClubRecommendDataResponse clubRecommendDataResponse) {
                // Serialized with Gson so that refreshRecommendData can read it back as a map with
                // title and info keys.
                String infoString = JsonUtil.GsonString(clubRecommendDataResponse);
                PreferenceHelper.put(mContext, "club_recommend", "recommend:"+userid, infoString);
            }
        }, baseRequest);
    }

    public void getBillboardData(){
        Map<String, Object> baseRequest = getBasePhpRequest();
        // Adds type 1 to the base request before calling the leaderboard endpoint.
        baseRequest.put("type", 1);
        new ApiImpl().getClubBillboardData(new CallBack<ClubBillboardDataResponse>(mContext){
            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                refreshBillboardData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(ClubBillboardDataResponse clubBillboardDataResponse) {
                String infoString = JsonUtil.GsonString(clubBillboardDataResponse);
                // The key includes userid, so each user has a separate cached leaderboard.
                PreferenceHelper.put(mContext, "club_billboard", "billboard:"+userid, infoString);
            }
        }, baseRequest);
    }

    public void getClubActivityData(){
        Map<String, Object> baseRequest = getBasePhpRequest();
        // Asks for page 0 with num 3 and type 0; refreshClubActivityData shows whatever list comes
        // back in full.
        baseRequest.put("page", 0);
        baseRequest.put("num", 3);
        baseRequest.put("type", 0);
        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext){
            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                String infoString = JsonUtil.GsonString(clubActivityDataResponse);
                PreferenceHelper.put(mContext, "club_activity", "activity:"+userid, infoString);
            }
        }, baseRequest);
    }

    public void getDirectBroadcastData(){
        Map<String, Object> baseRequest = getBasePhpRequest();
        // Page 0 with num 4 for the broadcast grid.
        baseRequest.put("page", 0);
        baseRequest.put("num", 4);
        new ApiImpl().getDirectBroadcastData(new CallBack<DirectBroadcastDataResponse>(mContext){
            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                refreshDirectBroadcastData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(DirectBroadcastDataResponse directBroadcastDataResponse) {
                String infoString = JsonUtil.GsonString(directBroadcastDataResponse);
                PreferenceHelper.put(mContext, "club_broadcast", "broadcast:"+userid, infoString);
            }
        }, baseRequest);
    }

    /**
     * Unlike the other fetches, header data is not cached as a JSON blob: saveUserClubInfo stores
     * it field by field in the shared login preferences, and onComplete redraws the header from
     * there.
     */
    public void getUserClubInfo(){
        Map<String, Object> baseRequest = getBasePhpRequest();
        new ApiImpl().getClubUserInfo(new CallBack<UserClubInfoResponse>(mContext){
            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                refreshClubViewInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(UserClubInfoResponse userClubInfoResponse) {
                saveUserClubInfo(userClubInfoResponse);
            }
        }, baseRequest);
    }

    /**
     * An empty string means nothing has been cached yet, so the section keeps its layout default.
     * An empty "info" list hides the old rows but never hides the section.
     */
    private void refreshRecommendData(){
        String clubBroadcastData = PreferenceHelper.get(mContext, "club_recommend", "recommend:"+userid, "");
        if("".equals(clubBroadcastData)){
            return ;
        }else{
            Map<String, Object> responseMap = JsonUtil.GsonToMap(clubBroadcastData);
            String title = (String) responseMap.get("title");
            clubRecommendDataList = (ArrayList<Map<String, Object>>) responseMap.get("info");

            if (title != null && !"".equals(title)) {
                tv_recommend_title.setText(title);
            }
            if(clubRecommendDataList.size()>0){
                item_club_recommend.setVisibility(View.VISIBLE);
                lv_recommend.setVisibility(View.VISIBLE);
                clubRecommendAdapter = new ClubRecommendAdapter(mContext, clubRecommendDataList);
                lv_recommend.setAdapter(clubRecommendAdapter);
            }else{
                lv_recommend.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Reads the cached leaderboard and splits it: entries 0 to 2 fill the first, second and third
     * podium blocks, and the rest go to lv_billboard. With 5 entries the podium shows indices 0, 1
     * and 2 and the list gets 3 and 4; with 2 entries the third block and the list are hidden.
     */
    private void refreshBillboardData(){
        String clubBillboardData = PreferenceHelper.get(mContext, "club_billboard", "billboard:" + userid, "");
        if ("".equals(clubBillboardData)) {
            return;
        } else {
            Map<String, Object> responseMap = JsonUtil.GsonToMap(clubBillboardData);
            String title = (String) responseMap.get("title");
            clubBillboardDataList = (ArrayList<Map<String, Object>>) responseMap.get("info");
            otherBillboardData = new ArrayList<Map<String, Object>>();
            // Collects every entry after third place; for three or fewer entries this stays empty.
            for(int i=0;i<clubBillboardDataList.size();i++){
                if(i>2){
                    otherBillboardData.add(clubBillboardDataList.get(i));
                }
            }
            // A missing or empty title keeps the current heading text.
            if (title != null && !"".equals(title)) {
                tv_billboard_title.setText(title);
            }
            // An empty info list hides the first podium block but leaves item_club_billboard as it
            // was.
            if(clubBillboardDataList.size()>0){
                item_club_billboard.setVisibility(View.VISIBLE);
                club_first.setVisibility(View.VISIBLE);
                String head_first = (String)clubBillboardDataList.get(0).get("userlogo");
                // A failing image load is printed, and the name and score are still set.
                try{
                    imageLoader.displayImage(head_first, club_first_head, options);
                }catch(Exception e){
                    e.printStackTrace();
                }
                club_first_name.setText((String)clubBillboardDataList.get(0).get("username"));
                club_first_score.setText((String)clubBillboardDataList.get(0).get("usernum"));
            }else{
                club_first.setVisibility(View.GONE);
            }
            if(clubBillboardDataList.size()>1){
                club_second.setVisibility(View.VISIBLE);
                String head_second = (String)clubBillboardDataList.get(1).get("userlogo");
                try{
                    imageLoader.displayImage(head_second, club_second_head, options);
                }catch(Exception e){
                    e.printStackTrace();
                }
                club_second_name.setText((String)clubBillboardDataList.get(1).get("username"));
                club_second_score.setText((String)clubBillboardDataList.get(1).get("usernum"));
            }else{
                club_second.setVisibility(View.GONE);
            }
            if(clubBillboardDataList.size()>2){
                club_third.setVisibility(View.VISIBLE);
                String head_third = (String)clubBillboardDataList.get(2).get("userlogo");
                try{
                    imageLoader.displayImage(head_third, club_third_head, options);
                }catch(Exception e){
                    e.printStackTrace();
                }
                club_third_name.setText((String)clubBillboardDataList.get(2).get("username"));
                club_third_score.setText((String)clubBillboardDataList.get(2).get("usernum"));
            }else{
                club_third.setVisibility(View.GONE);
            }
            // The adapter is created only when a fourth entry exists, so otherBillboardData is
            // never shown empty.
            if(clubBillboardDataList.size()>3){
                lv_billboard.setVisibility(View.VISIBLE);
                clubBillboardAdapter = new ClubBillboardAdapter(mContext, otherBillboardData);
                lv_billboard.setAdapter(clubBillboardAdapter);
            }else{
                lv_billboard.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Draws the cached activity list; an empty cache returns early, and an empty info list hides
     * only lv_activity, not the whole section.
     */
    private void refreshClubActivityData(){
        String clubActivityData = PreferenceHelper.get(mContext, "club_activity", "activity:" + userid, "");
        if ("".equals(clubActivityData)) {
            return;
        } else {
            Map<String, Object> responseMap = JsonUtil.GsonToMap(clubActivityData);
            String title = (String) responseMap.get("title");
            clubActivityDataList = (ArrayList<Map<String, Object>>) responseMap.get("info");
            if (title != null && !"".equals(title)) {
                tv_activity_title.setText(title);
            }
            if(clubActivityDataList.size()>0){
                item_club_activity.setVisibility(View.VISIBLE);
                lv_activity.setVisibility(View.VISIBLE);
                clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubFragment");
                lv_activity.setAdapter(clubActivityAdapter);
            }else{
                lv_activity.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Draws the cached broadcast grid the same way: nothing cached means no change, and an empty
     * info list hides the grid but not the section.
     */
    private void refreshDirectBroadcastData(){
        String clubBroadcastData = PreferenceHelper.get(mContext, "club_broadcast", "broadcast:"+userid, "");
        if("".equals(clubBroadcastData)){
            return ;
        }else{
            Map<String, Object> responseMap = JsonUtil.GsonToMap(clubBroadcastData);
            String title = (String) responseMap.get("title");
            broadcastInfoList = (ArrayList<Map<String, Object>>) responseMap.get("info");
            if (title != null && !"".equals(title)) {
                tv_broadcast_title.setText(title);
            }
            // A new adapter is built on every refresh instead of updating the old one, so the grid
            // always reflects the newest cache.
            if(broadcastInfoList.size()>0){
                item_club_direct_broadcast.setVisibility(View.VISIBLE);
                gv_broadcast.setVisibility(View.VISIBLE);
                broadcastAdapter = new ClubBroadcastAdapter(mContext, broadcastInfoList);
                gv_broadcast.setAdapter(broadcastAdapter);
            }else{
                gv_broadcast.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the header from the login preferences written by saveUserClubInfo. memberstatus 0
     * or 1 picks the sign image, and only 1 hides the action link. memberlevel 1 to 12 picks the
     * grade text and calls otherViewRefresh; any other value leaves grade, score and leader views
     * as they were.
     */
    private void refreshClubViewInfo(){
        memberlevel = PreferenceHelper.get(mContext, "login", "memberlevel", "");
        // Read with the capitalised key Leaderlevel, matching the key saveUserClubInfo writes; the
        // two must change together.
        leaderlevel = PreferenceHelper.get(mContext, "login", "Leaderlevel", "");
        prestige = PreferenceHelper.get(mContext, "login", "prestige", "");
        ruleurl = PreferenceHelper.get(mContext, "login", "ruleurl", "");
        restvalue = PreferenceHelper.get(mContext, "login", "restvalue", "");
        memberstatus = PreferenceHelper.get(mContext, "login", "memberstatus", "");
        // Reset before the level switches so that, unless otherViewRefresh overrides it, the
        // action link opens the member application page.
        sentTitle = "申请认证会员";
        if("0".equals(memberstatus)){
            iv_sign.setImageResource(R.drawable.temp_club_outsider);
        }else if("1".equals(memberstatus)){
            iv_sign.setImageResource(R.drawable.temp_club_insider);
            tv_apply_insider.setVisibility(View.GONE);
            insider_line.setVisibility(View.GONE);
        }
        switch (memberlevel){
            case "1":
                tv_club_grade.setText("初入江湖");
                otherViewRefresh();
                break;
            case "2":
                tv_club_grade.setText("崭露头角");
                otherViewRefresh();
                break;
            case "3":
                tv_club_grade.setText("江湖新秀");
                otherViewRefresh();
                break;
            case "4":
                tv_club_grade.setText("小有名气");
                otherViewRefresh();
                break;
            case "5":
                tv_club_grade.setText("名声大震");
                otherViewRefresh();
                break;
            case "6":
                tv_club_grade.setText("名动一方");
                otherViewRefresh();
                break;
            case "7":
                tv_club_grade.setText("名扬四海");
                otherViewRefresh();
                break;
            case "8":
                tv_club_grade.setText("名声显赫");
                otherViewRefresh();
                break;
            case "9":
                tv_club_grade.setText("风云人物");
                otherViewRefresh();
                break;
            case "10":
                tv_club_grade.setText("功成名遂");
                otherViewRefresh();
                break;
            case "11":
                tv_club_grade.setText("德高望重");
                otherViewRefresh();
                break;
            case "12":
                tv_club_grade.setText("一代宗师");
                otherViewRefresh();
                // Hidden right after otherViewRefresh showed it, because the top grade has no next
                // level to report.
                tv_prompt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows prestige, the points still needed and the leader section, then sets the action link by
     * leaderlevel. 1 and 3 offer a leader application, 2 shows non-clickable pending text in the
     * info colour, and 11 to 14 switch to starting an activity. Other values leave the link as
     * refreshClubViewInfo left it.
     */
    private void otherViewRefresh(){
        tv_score.setText(prestige);
        tv_prompt.setVisibility(View.VISIBLE);
        club_insider.setVisibility(View.VISIBLE);
        line_info.setVisibility(View.VISIBLE);
        // With restvalue 120, the prompt reads the fixed prefix, then 120, then the suffix.
        tv_prompt.setText("距离下次升级："+restvalue+" 声望值");
        switch (leaderlevel){
            case "1":
                tv_apply_insider.setVisibility(View.VISIBLE);
                tv_apply_insider.setText("申请成为领队");
                sentTitle = "申请成为领队";
                tv_apply_insider.setClickable(true);
                tv_apply_insider.setTextColor(mContext.getResources().getColor(R.color.new_club_item));
                insider_line.setVisibility(View.VISIBLE);
                break;
            case "11":
                clubLeaderView();
                break;
            // Levels 12 to 14 set a coloured icon before clubLeaderView makes it visible; level 11
            // shows whatever image the icon view already holds.
            case "12":
                iv_leader_icon.setImageResource(R.drawable.temp_leader_level_red);
                clubLeaderView();
                break;
            case "13":
                iv_leader_icon.setImageResource(R.drawable.temp_leader_level_purple);
                clubLeaderView();
                break;
            case "14":
                iv_leader_icon.setImageResource(R.drawable.temp_leader_level_yellow);
                clubLeaderView();
                break;
            case "2":
                tv_apply_insider.setVisibility(View.VISIBLE);
                tv_apply_insider.setText("领队资格审核中…");
                // Made non-clickable, and sentTitle is not changed here, so it keeps the value set
                // in refreshClubViewInfo.
                tv_apply_insider.setClickable(false);
                tv_apply_insider.setTextColor(mContext.getResources().getColor(R.color.club_info_text));
                insider_line.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv_apply_insider.setVisibility(View.VISIBLE);
                tv_apply_insider.setText("申请成为领队");
                sentTitle = "申请成为领队";
                tv_apply_insider.setClickable(true);
                tv_apply_insider.setTextColor(mContext.getResources().getColor(R.color.new_club_item));
                insider_line.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shared by leader levels 11 to 14: shows the leader icon and turns the action link into the
     * start-activity entry, which onClick maps to the activity creation page.
     */
    private void clubLeaderView(){
        iv_leader_icon.setVisibility(View.VISIBLE);
        tv_apply_insider.setVisibility(View.VISIBLE);
        tv_apply_insider.setText("发起活动");
        sentTitle = "发起活动";
        tv_apply_insider.setClickable(true);
        tv_apply_insider.setTextColor(mContext.getResources().getColor(R.color.new_club_item));
        insider_line.setVisibility(View.VISIBLE);
    }

    /**
     * Writes each header field into the login preferences; refreshClubViewInfo reads them back
     * under the same keys once the request completes.
     */
    private void saveUserClubInfo(UserClubInfoResponse userClubInfoResponse){
        PreferenceHelper.put(mContext, "login", "memberlevel", userClubInfoResponse.getMemberlevel());
        PreferenceHelper.put(mContext, "login", "Leaderlevel", userClubInfoResponse.getLeaderlevel());
        PreferenceHelper.put(mContext, "login", "prestige", userClubInfoResponse.getPrestige());
        PreferenceHelper.put(mContext, "login", "ruleurl", userClubInfoResponse.getRuleurl());
        PreferenceHelper.put(mContext, "login", "restvalue", userClubInfoResponse.getRestvalue());
        PreferenceHelper.put(mContext, "login", "memberstatus", userClubInfoResponse.getMemberstatus());
    }

    /**
     * Binds every section view inside viewChild and installs click listeners. Item listeners read
     * the list fields that the refresh methods replace, so a click always uses the data behind the
     * adapter currently set.
     */
    private void initRefreshView(){
        item_club_direct_broadcast = (LinearLayout) viewChild.findViewById(R.id.item_club_direct_broadcast);
        item_club_activity = (LinearLayout) viewChild.findViewById(R.id.item_club_activity);
        item_club_recommend = (LinearLayout) viewChild.findViewById(R.id.item_club_recommend);
        item_club_billboard = (LinearLayout) viewChild.findViewById(R.id.item_club_billboard);

        //初始化头像部分
        tv_my_activity = (TextView) viewChild.findViewById(R.id.tv_my_activity);
        tv_my_activity.setOnClickListener(this);
        iv_rule = (ImageView) viewChild.findViewById(R.id.iv_rule);
        iv_rule.setOnClickListener(this);
        tv_apply_insider = (TextView) viewChild.findViewById(R.id.tv_apply_insider);
        tv_apply_insider.setOnClickListener(this);
        iv_sign = (CircleImageView) viewChild.findViewById(R.id.iv_sign);
        tv_club_grade = (TextView) viewChild.findViewById(R.id.tv_club_grade);
        iv_leader_icon = (ImageView) viewChild.findViewById(R.id.iv_leader_icon);
        tv_score = (TextView) viewChild.findViewById(R.id.tv_score);
        tv_prompt = (TextView) viewChild.findViewById(R.id.tv_prompt);
        insider_line = (View) viewChild.findViewById(R.id.insider_line);
        club_insider = (LinearLayout) viewChild.findViewById(R.id.club_insider);
        line_info = (View) viewChild.findViewById(R.id.line_info);

        //推荐活动
        tv_recommend_title = (TextView) viewChild.findViewById(R.id.tv_recommend_title);
        lv_recommend = (NoScrollListview) viewChild.findViewById(R.id.lv_recommend);
        // A transparent selector removes the default press highlight on rows; the grid and the
        // other lists use the same setting.
        lv_recommend.setSelector(new ColorDrawable(Color.TRANSPARENT));
        lv_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // goodsId and accessUrl are turned into strings by concatenation and packed into
                // AdJumpParam for Utils.advJump, which also receives the item's jumptype.
                String goodsId=clubRecommendDataList.get(position).get("goodsId")+"";
                String accessUrl=clubRecommendDataList.get(position).get("accessUrl")+"";
                String jumpType = (String) clubRecommendDataList.get(position).get("jumptype");
                AdJumpParam adJumpParam = new AdJumpParam();
                adJumpParam.setGoodsId(goodsId);
                adJumpParam.setUrl(accessUrl);
                // When Utils.advJump invokes this callback, it logs a StatService event and opens
                // the collection detail page through ARouter, but only if RecommendUrl is
                // non-empty.
                Utils.advJump("", jumpType, adJumpParam, new Utils.AdvToLink() {
                    @Override
                    public void method() {
                        StatService.onEvent(getContext(), "lorrero_circle_ad", "万步圈广告位", 1);
                        String nextPageUrl = (String) clubRecommendDataList.get(position).get("RecommendUrl");
                        String shareImg = (String) clubRecommendDataList.get(position).get("ShareImg");
                        String shareUrl = (String) clubRecommendDataList.get(position).get("ShareUrl");
                        String shareInfo = (String) clubRecommendDataList.get(position).get("ShareInfo");
                        String RecommendTitle = (String) clubRecommendDataList.get(position).get("RecommendTitle");
                        String isShare = (String) clubRecommendDataList.get(position).get("isshare");

                        if (!TextUtils.isEmpty(nextPageUrl)) {
                            // The share address is passed under both shareUrl and ShareUrl, so the
                            // target can read either key.
                            ARouter.getInstance().build("/module_community/club/activity/ClubCollectionDetailActivity")
                                    .withString("nextPageUrl", nextPageUrl)
                                    .withString("RecommendTitle", RecommendTitle)
                                    .withString("shareUrl", shareUrl)
                                    .withString("ShareUrl", shareUrl)
                                    .withString("ShareImg", shareImg)
                                    .withString("ShareInfo", shareInfo)
                                    .withString("isShare", isShare)
                                    .navigation();
                        }
                    }
                });
            }
        });

        //直播
        tv_broadcast_title = (TextView) viewChild.findViewById(R.id.tv_broadcast_title);
        gv_broadcast = (MyGridView) viewChild.findViewById(R.id.gv_broadcast);
        gv_broadcast.setSelector(new ColorDrawable(Color.TRANSPARENT)); //透明

        gv_broadcast.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Passes the item's url, liveid and arrstatus, with join sent under the name
                // isAttendActivity.
                String nextPageUrl = (String) broadcastInfoList.get(position).get("url");
                String liveid = (String) broadcastInfoList.get(position).get("liveid");
                String join = (String) broadcastInfoList.get(position).get("join");
                String arrstatus = (String) broadcastInfoList.get(position).get("arrstatus");
                Intent intent = new Intent(mContext, ClubBroadcastDetailActivity.class);
                intent.putExtra("nextPageUrl", nextPageUrl);
                intent.putExtra("isAttendActivity", join);
                intent.putExtra("liveid", liveid);
                intent.putExtra("arrstatus", arrstatus);
                startActivity(intent);
            }
        });

        //活动列表
        tv_activity_title = (TextView) viewChild.findViewById(R.id.tv_activity_title);
        rl_more_activity = (RelativeLayout) viewChild.findViewById(R.id.rl_more_activity);
        rl_more_activity.setOnClickListener(this);
        lv_activity = (NoScrollListview) viewChild.findViewById(R.id.lv_activity);
        lv_activity.setSelector(new ColorDrawable(Color.TRANSPARENT));

        lv_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only items whose racestate is 3 open ClubActivityDetailActivity; any other or
                // missing state returns without navigating, and a state-3 item still needs a
                // non-empty url.
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
                String join = (String) clubActivityDataList.get(position).get("join");
                String status = (String) clubActivityDataList.get(position).get("racestate");
                String version = (String) clubActivityDataList.get(position).get("version");

                Intent intent = null;
                if (status != null) {
                    switch (status) {
                        case "3":
                            intent = new Intent(mContext, ClubActivityDetailActivity.class);
                            intent.putExtra("join", join);
                            intent.putExtra("clubaid", clubaid);
                            break;
                    }
                }
                if(intent == null){
                    return;
                }else{
                    intent.putExtra("nextPageUrl", nextPageUrl);
                }
                if (!"".equals(nextPageUrl) && nextPageUrl != null && intent != null) {
                    startActivity(intent);
                }
            }
        });

        //积分榜单
        tv_billboard_title = (TextView) viewChild.findViewById(R.id.tv_billboard_title);
        rl_more_billboard = (RelativeLayout) viewChild.findViewById(R.id.rl_more_billboard);
        rl_more_billboard.setOnClickListener(this);

        // Rank labels are forced visible here; each podium block's own visibility is set later by
        // refreshBillboardData.
        club_second = (RelativeLayout) viewChild.findViewById(R.id.club_second);
        club_second_rank = (TextView) viewChild.findViewById(R.id.club_second_rank);
        club_second_rank.setVisibility(View.VISIBLE);
        club_second_head = (CircleImageView)viewChild.findViewById(R.id.club_second_head);
        club_second_name = (TextView) viewChild.findViewById(R.id.club_second_name);
        club_second_score = (TextView) viewChild.findViewById(R.id.club_second_score);

        club_first = (RelativeLayout) viewChild.findViewById(R.id.club_first);
        club_first_rank = (TextView) viewChild.findViewById(R.id.club_first_rank);
        club_first_rank.setVisibility(View.VISIBLE);
        club_first_head = (CircleImageView)viewChild.findViewById(R.id.club_first_head);
        club_first_name = (TextView) viewChild.findViewById(R.id.club_first_name);
        club_first_score = (TextView) viewChild.findViewById(R.id.club_first_score);

        club_third = (RelativeLayout) viewChild.findViewById(R.id.club_third);
        club_third_rank = (TextView) viewChild.findViewById(R.id.club_third_rank);
        club_third_rank.setVisibility(View.VISIBLE);
        club_third_head = (CircleImageView)viewChild.findViewById(R.id.club_third_head);
        club_third_name = (TextView) viewChild.findViewById(R.id.club_third_name);
        club_third_score = (TextView) viewChild.findViewById(R.id.club_third_score);
        lv_billboard = (NoScrollListview) viewChild.findViewById(R.id.lv_billboard);
        lv_billboard.setSelector(new ColorDrawable(Color.TRANSPARENT));

        rl_search_area = (RelativeLayout) viewChild.findViewById(R.id.rl_search_area);
        rl_search_area.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. The rule page opens only when ruleurl is non-empty; the
     * more-activity, more-billboard and search rows open their pages with no extras; my-activity
     * passes leaderlevel.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.iv_rule) {
            intent = new Intent(mContext, ClubRuleActivity.class);
            intent.putExtra("ruleurl", ruleurl);
            if(!"".equals(ruleurl) && ruleurl != null){
                startActivity(intent);
            }
        } else if (id == R.id.tv_apply_insider) {
            intent = new Intent(mContext, ClubApplyAuthenticationActivity.class);
            String nextUrl = null;
            // A null sentTitle is switched as empty text, because switching on a null String
            // throws; an unmatched title leaves nextUrl null, and nothing opens.
            switch(sentTitle == null ? "" : sentTitle){
                case "申请认证会员":
                    // Each page address carries userid and Config.ACCESSTOKEN as query parameters.
                    nextUrl = "https://wap.club-app.example/h5/applyManage/index_1.html?userid="
                            + userid + "&accessToken=" + Config.ACCESSTOKEN;
                    break;
                case "申请成为领队":
                    nextUrl = "https://wap.club-app.example/h5/applyLeader/index_1.html?userid="
                            + userid + "&accessToken=" + Config.ACCESSTOKEN;
                    break;
                case "发起活动":
                    nextUrl = "https://wap.club-app.example/h5/startactivity/index_1.html?userid="
                            + userid + "&accessToken=" + Config.ACCESSTOKEN;
                    break;
            }
            intent.putExtra("sentTitle", sentTitle);
            intent.putExtra("nextUrl", nextUrl);
            if(!"".equals(nextUrl) && nextUrl != null){
                // Started for a result so that onActivityResult can refresh the header after the
                // application page reports success.
                startActivityForResult(intent, JUMP_TO_AUTHENTICATION);
            }
        } else if (id == R.id.rl_more_activity) {
            intent = new Intent(mContext, ClubMoreActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_more_billboard) {
            intent = new Intent(mContext, ClubMoreBillboardActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_search_area) {
            intent = new Intent(mContext, ClubSearchAreaActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_my_activity) {
            intent = new Intent(mContext, ClubMyActivity.class);
            intent.putExtra("leaderlevel", leaderlevel);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from that page triggers getUserClubInfo, whose onComplete redraws the
        // header from the newly saved values.
        if(requestCode == JUMP_TO_AUTHENTICATION && resultCode == 1){
            getUserClubInfo();
        }
    }

}
