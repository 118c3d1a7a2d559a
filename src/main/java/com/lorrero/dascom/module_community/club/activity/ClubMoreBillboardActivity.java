/*
 * Shows a club member leaderboard: the top three entries on a podium and the remaining ranks in a
 * list below, with a slide-down menu for choosing the leaderboard type. onCreate renders whatever
 * leaderboard is cached in preferences, then requests the type list. When the type list arrives,
 * it is stored in preferences, read back by refreshBillboardType, and that sets responseType and
 * starts a pull refresh. Each network callback writes its response JSON under a per-user
 * preference key, and onComplete reads it back, so fresh and cached data go through the same parse
 * and render path. dealBillboardData must run before refreshBillboardData because it resets the
 * list that the renderer appends to.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.TopMenuLayout;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubBillboardDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubBillboardTypeResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.adapter.BillboardStyleAdapter;
import com.lorrero.dascom.module_community.club.adapter.ClubBillboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubMoreBillboardActivity extends BaseActivity implements View.OnClickListener {
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;
    /*****club_community*********************/
    private View line_more;
    private TextView tv_billboard_title;
    /**
     * The raw "info" list of the last cached leaderboard response, or an empty list when nothing
     * is cached.
     */
    private ArrayList<Map<String, Object>> clubBillboardDataList;
    /**
     * Entries from rank four onward, fed to the list adapter; dealBillboardData replaces it with
     * an empty list and refreshBillboardData fills it.
     */
    private ArrayList<Map<String, Object>> otherBillboardData;
    /**
     * Leaderboard types from the cached type response, indexed in the same order as the rows of
     * the type menu.
     */
    private ArrayList<Map<String, Object>> clubBillboardTypeList;
    private RelativeLayout rl_more_billboard;
    private RelativeLayout club_second, club_first, club_third;
    private TextView club_second_rank, club_first_rank, club_third_rank;
    private CircleImageView club_second_head, club_first_head, club_third_head;
    private TextView club_second_name, club_first_name, club_third_name;
    private TextView club_second_score, club_first_score, club_third_score;
    private NoScrollListview lv_billboard;
    private ClubBillboardAdapter clubBillboardAdapter;

    /*****club_community*********************/
    private LinearLayout item_club_billboard;
    private View viewChild;
    private TextView title;
    private ImageView back2uppage;
    private ImageView iv_middle;
    /*****myclub*********************/
    private TopMenuLayout slide_menu;
    private ListView lv_billboard_style;
    /*****myclub*********************/
    private View shade;



    /**
     * Type id sent as the "type" request parameter; it is 0 until refreshBillboardType sets it
     * from defaultrankid, and a menu pick later changes it.
     */
    private int responseType;
    private Integer userid;
    /**
     * Leaderboard title taken from the cached response's "title" field; it is set to empty when no
     * cache exists.
     */
    private String clubBillboard;
    private String defaultRankId;

    /**
     * Tracks whether the slide menu is open, so the title and arrow clicks can toggle it and the
     * shade click can close it.
     */
    private Boolean theMenuIsShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_more_billboard);
        // The user id is part of every preference key below, so each logged-in user gets a
        // separate cache.
        userid = LoginInfoSp.getInstance(this).getUserId();
        init();
        initView();
        // Inflates the scroll content and immediately renders cached or placeholder data, so the
        // screen is filled before any network reply.
        initPull2RefreshView();
        getBillboardType();
    }

    private void init() {
        // Sizes the tv_status_bar spacer to the status bar height so the content starts below it.
        int status_H = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this,0);
        TextView tv_status_bar= (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams)tv_status_bar.getLayoutParams();
        parms.width = LinearLayout.LayoutParams.MATCH_PARENT;
        parms.height = status_H;
        tv_status_bar.setLayoutParams(parms);
    }

    private void initPull2RefreshView() {
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_2refresh);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Without a connection, the refresh indicator is ended at once so it does not keep
                // spinning, and the last rendered data stays on screen.
                if (NetworkUtils.isConnected()) {
                    getBillboardData();
                } else {
                    mPullScrollView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        // A ScrollView holds a single child, so all leaderboard content lives inside this one
        // inflated view.
        viewChild = LayoutInflater.from(this).inflate(R.layout.temp_item_fragment_billboard, null);
        mScrollView.addView(viewChild);
        initRefreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /***************club_community*************************************/
    public void getBillboardData() {
        // Base parameters plus the currently selected type; the type must be set before this call,
        // or 0 is sent.
        final Map<String, Object> map = getBasePhpRequest();
        map.put("type", responseType);
        new ApiImpl().getClubBillboardData(new CallBack<ClubBillboardDataResponse>(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the cache is left untouched and nothing is re-rendered, so the previous
                // leaderboard stays visible.
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(ClubBillboardDataResponse clubs) {
                String string = JsonUtil.GsonString(clubs);
                // The response is only cached here; rendering happens in onComplete by reading
                // this same key back.
                PreferenceHelper.put(getApplicationContext(), "club_billboard", "moreBillboard:"+userid, string);
            }

            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                // dealBillboardData resets otherBillboardData, which refreshBillboardData then
                // appends to; reversing the order would add rows on top of the last refresh.
                ArrayList<Map<String, Object>> list = dealBillboardData();
                refreshBillboardData(list);
            }
        }, map);
    }

    // 获取排行榜种类
    public void getBillboardType() {
        final Map<String, Object> map = getBasePhpRequest();
        new ApiImpl().getClubBillboardType(new CallBack<ClubBillboardTypeResponse>(getApplicationContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ClubBillboardTypeResponse clubBillboardTypeResponse) {
                String string = JsonUtil.GsonString(clubBillboardTypeResponse);
                // Cached under a per-user key that refreshBillboardType reads back in onComplete.
                PreferenceHelper.put(getApplicationContext(), "club_billboard", "BillboardType:"+userid, string);
            }

            @Override
            public void onComplete() {
                refreshBillboardType();
            }
        }, map);
    }

    public ArrayList<Map<String, Object>> dealBillboardData() {
        // An empty string is the "nothing cached" default, which gives an empty list and a blank
        // title.
        String banner_data = PreferenceHelper.get(getApplicationContext(), "club_billboard", "moreBillboard:"+userid, "");
        if (!"".equals(banner_data)) {
            Map mapFromResponse = JsonUtil.GsonToMap(banner_data);
            clubBillboard = (String) mapFromResponse.get("title");
            // Gson map parsing yields plain lists of maps, so each entry is read by key
            // ("userlogo", "username", "usernum") further down.
            clubBillboardDataList = (ArrayList<Map<String, Object>>) mapFromResponse.get("info");
        } else {
            clubBillboard ="";
            clubBillboardDataList = new ArrayList<Map<String, Object>>();
        }
        otherBillboardData = new ArrayList<Map<String, Object>>();
        ArrayList<Map<String, Object>> theList = new ArrayList<Map<String, Object>>();
        theList.addAll(clubBillboardDataList);
        // pad the list up to ten entries with placeholders
        for (int i = 1; i < 11 - clubBillboardDataList.size(); i++) {
            Map<String, Object> mapdata = new HashMap<String, Object>();
            mapdata.put("userlogo", "--");
            mapdata.put("username", "--");
            mapdata.put("usernum", "");
            mapdata.put("ranknum", "" + (clubBillboardDataList.size() + i));
            theList.add(mapdata);
        }
        return theList;
    }

    public void refreshBillboardData(ArrayList<Map<String, Object>> data) {

        // Only index 3 onward goes to the list; indexes 0 to 2 are drawn in the podium views
        // below.
        for (int i = 0; i < data.size(); i++) {
            if (i > 2) {
                otherBillboardData.add(data.get(i));
            }
        }

        if (!"".equals(clubBillboard) && clubBillboard != null) {
            tv_billboard_title.setText(clubBillboard);
        }

        //第一名
        if (data.size() > 0) {
            item_club_billboard.setVisibility(View.VISIBLE);
            club_first.setVisibility(View.VISIBLE);
            // The rank badge is hidden for placeholder rows, which are recognised by the "--"
            // userlogo.
            club_first_rank.setVisibility(!"--".equals(data.get(0).get("userlogo")) ? View.VISIBLE : View.INVISIBLE);
            String picUrl = (String) data.get(0).get("userlogo");
            if ("--".equals(picUrl)) {
                club_first_head.setImageResource(R.drawable.more_billboard_default_head);
            } else {
                // Loads the avatar URL, falling back to the custom drawable passed as the last
                // argument; placeholder rows skip loading and use the default head.
                GlideUtils.displayCustomIcon(mActivity,club_first_head,picUrl,R.drawable.temp_club_more_activity_head);
            }
            club_first_name.setText((String) data.get(0).get("username"));
            // The casts to String assume the parsed JSON holds these fields as strings.
            club_first_score.setText((String) data.get(0).get("usernum"));
        }

        //第二名
        if (data.size() > 1) {
            club_second.setVisibility(View.VISIBLE);
            club_second_rank.setVisibility(!"--".equals(data.get(1).get("userlogo")) ? View.VISIBLE : View.INVISIBLE);
            String picUrl = (String) data.get(1).get("userlogo");
            if ("--".equals(picUrl)) {
                club_second_head.setImageResource(R.drawable.more_billboard_default_head);
            } else {
                GlideUtils.displayCustomIcon(mActivity,club_second_head,picUrl,R.drawable.temp_club_more_activity_head);
            }
            club_second_name.setText((String) data.get(1).get("username"));
            club_second_score.setText((String) data.get(1).get("usernum"));
        }

        //第三名
        if (data.size() > 2) {
            club_third.setVisibility(View.VISIBLE);
            club_third_rank.setVisibility(!"--".equals(data.get(2).get("userlogo")) ? View.VISIBLE : View.INVISIBLE);
            String picUrl = (String) data.get(2).get("userlogo");
            if ("--".equals(picUrl)) {
                club_third_head.setImageResource(R.drawable.more_billboard_default_head);
            } else {
                GlideUtils.displayCustomIcon(mActivity,club_third_head,picUrl,R.drawable.temp_club_more_activity_head);
            }
            club_third_name.setText((String) data.get(2).get("username"));
            club_third_score.setText((String) data.get(2).get("usernum"));
        }

        // A new adapter is built on every refresh, so the list always reflects the current
        // otherBillboardData.
        if (data.size() > 3) {
            lv_billboard.setVisibility(View.VISIBLE);
            //其他名次
            clubBillboardAdapter = new ClubBillboardAdapter(getApplicationContext(), otherBillboardData);
            lv_billboard.setAdapter(clubBillboardAdapter);
        }
    }

    /**
     * Common request parameters shared by both endpoints; callers add "type" where needed.
     */
    private Map<String, Object> getBasePhpRequest() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", userid);
        map.put("accessToken", Config.ACCESSTOKEN);
        map.put("clientVersion", Config.CLIENTVERSION);
        map.put("clientName", "iLorreroAndroid_");
        map.put("version", "1.0");
        return map;
    }

    /**
     * Binds the views inside the inflated scroll content; it depends on viewChild, so it runs only
     * after initPull2RefreshView has inflated it.
     */
    private void initRefreshView() {
        //排行榜标题
        item_club_billboard = (LinearLayout) viewChild.findViewById(R.id.item_club_billboard);
        tv_billboard_title = (TextView) viewChild.findViewById(R.id.tv_billboard_title);
        tv_billboard_title.setVisibility(View.GONE);
        /*排行榜内容*/
        rl_more_billboard = (RelativeLayout) viewChild.findViewById(R.id.rl_more_billboard);
        rl_more_billboard.setVisibility(View.GONE);
        club_second = (RelativeLayout) viewChild.findViewById(R.id.club_second);
        club_second_rank = (TextView) viewChild.findViewById(R.id.club_second_rank);
        club_second_head = (CircleImageView) viewChild.findViewById(R.id.club_second_head);
        club_second_name = (TextView) viewChild.findViewById(R.id.club_second_name);
        club_second_score = (TextView) viewChild.findViewById(R.id.club_second_score);
        /*club_first排行榜数据*/
        club_first = (RelativeLayout) viewChild.findViewById(R.id.club_first);
        club_first_rank = (TextView) viewChild.findViewById(R.id.club_first_rank);
        club_first_head = (CircleImageView) viewChild.findViewById(R.id.club_first_head);
        club_first_name = (TextView) viewChild.findViewById(R.id.club_first_name);
        club_first_score = (TextView) viewChild.findViewById(R.id.club_first_score);
        /*第三排行榜数据*/
        club_third = (RelativeLayout) viewChild.findViewById(R.id.club_third);
        club_third_rank = (TextView) viewChild.findViewById(R.id.club_third_rank);
        club_third_head = (CircleImageView) viewChild.findViewById(R.id.club_third_head);
        club_third_name = (TextView) viewChild.findViewById(R.id.club_third_name);
        club_third_score = (TextView) viewChild.findViewById(R.id.club_third_score);
        //lv排行榜列表
        lv_billboard = (NoScrollListview) viewChild.findViewById(R.id.lv_billboard);
        lv_billboard.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        line_more = (View) viewChild.findViewById(R.id.line_more);
        line_more.setVisibility(View.GONE);

        // Renders from the cache at startup; with no cache this shows ten placeholder rows.
        refreshBillboardData(dealBillboardData());
    }

    /**
     * Binds the top bar: back finishes, while the title and middle arrow toggle the type menu, and
     * the shade behind the menu closes it.
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("活跃会员周排行");
        title.setOnClickListener(this);
        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);
        iv_middle = (ImageView) findViewById(R.id.iv_middle);
        iv_middle.setVisibility(View.VISIBLE);
        iv_middle.setOnClickListener(this);

        slide_menu = (TopMenuLayout) findViewById(R.id.slide_menu);
        lv_billboard_style = (ListView) findViewById(R.id.lv_billboard_style);
        shade= (View) findViewById(R.id.shade);
        shade.setOnClickListener(this);
    }

    private void refreshBillboardType() {
        String banner_data = PreferenceHelper.get(getApplicationContext(), "club_billboard", "BillboardType:"+userid, "");
        // With no cached types this returns early, so no leaderboard request is started from here
        // and responseType stays 0.
        if ("".equals(banner_data)) {
            return;
        }
        Map mapFromResponse = JsonUtil.GsonToMap(banner_data);
        defaultRankId = (String) mapFromResponse.get("defaultrankid");
        clubBillboardTypeList = (ArrayList<Map<String, Object>>) mapFromResponse.get("info");
        // defaultrankid must be a numeric string; if it is missing or not numeric, parseInt throws
        // NumberFormatException.
        responseType = Integer.parseInt(defaultRankId);
        if (mPullScrollView != null) {
            // Starts the pull refresh whose listener calls getBillboardData, which is why
            // responseType is set just before this.
            mPullScrollView.doPullRefreshing(true, 0L);
        }

        theMenuIsShowing = false;

        // The default id is passed as the selected value so the menu can mark the active type.
        BillboardStyleAdapter stageAdapter = new BillboardStyleAdapter(ClubMoreBillboardActivity.this, clubBillboardTypeList, Integer.parseInt(defaultRankId));
        lv_billboard_style.setAdapter(stageAdapter);
        lv_billboard_style.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private TextView tv_billboard_style;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_billboard_style = (TextView) view.findViewById(R.id.tv_billboard_style);
                // Type ids are taken to be 1-based and in list order; for example, tapping the
                // third row requests type 3.
                int stageNum = position + 1;
                // A fresh adapter with the new selection replaces the old one so the highlighted
                // row follows the pick.
                BillboardStyleAdapter myClubTypeAdapter2 = new BillboardStyleAdapter(ClubMoreBillboardActivity.this, clubBillboardTypeList, stageNum);
                lv_billboard_style.setAdapter(myClubTypeAdapter2);
                String style = (String) clubBillboardTypeList.get(position).get("rankname");
                slide_menu.menuClose();
                showMiddleAnim(false);
                theMenuIsShowing = false;
                title.setText(style);
                responseType = stageNum;
                // Fetches directly without showing the pull indicator; the callbacks still call
                // onPullDownRefreshComplete, and onComplete re-renders.
                getBillboardData();

            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back) {//返回
            finish();
        } else if (viewId != R.id.iv_middle && viewId != R.id.title) {
            if (viewId == R.id.shade) {
                slide_menu.menuClose();
                showMiddleAnim(false);
                theMenuIsShowing = false;
            }
        } else {
            if (!theMenuIsShowing) {
                slide_menu.menuOpen();
                theMenuIsShowing = true;
            } else {
                slide_menu.menuClose();
                theMenuIsShowing = false;
            }
            // The arrow rotation follows the menu state that was just toggled.
            showMiddleAnim(theMenuIsShowing);
        }
    }

    /**
     * Rotates the middle arrow over 500 ms, from 0 to 180 degrees on open and from 180 to 360 on
     * close, so a full open and close cycle returns it to an upright pose.
     */
    public void showMiddleAnim(Boolean show) {

        ObjectAnimator objectAnimator1 = null;
        if (show) {
            objectAnimator1 = ObjectAnimator.ofFloat(iv_middle, "rotation", 0, 180);
            objectAnimator1.setDuration(500);
            show = false;
        } else {
            objectAnimator1 = ObjectAnimator.ofFloat(iv_middle, "rotation", 180, 360);
            objectAnimator1.setDuration(500);
            show = true;
        }

        objectAnimator1.start();
    }
}
