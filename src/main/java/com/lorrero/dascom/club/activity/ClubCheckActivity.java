/*
 * Runs the on-site check-in screen for one club activity, identified by the "clubaid" intent
 * extra: a Baidu map marks the venue, live location fixes decide the state of the check-in button,
 * and a grid lists the members. onCreate builds the views, map and location client, then starts
 * two asynchronous requests. Each request's onNext caches the response JSON in preferences under a
 * key that ends with the user id, and its onCompleted reads that cache back to update the UI. The
 * location client runs between onStart and onStop. Each fix recomputes the distance to the venue
 * and either re-evaluates the button through refreshActivityInfo or, once isOver is true,
 * refetches the activity info.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mobstat.StatService;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.club.adapter.ClubSignedMemberAdapter;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.home.customview.MyGridView;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.ClubActivityCheckInResponse;
import com.lorrero.dascom.module.http.ClubActivityInfoDataResponse;
import com.lorrero.dascom.module.http.ClubActivityMemberDataResponse;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.utils.ToastUtil;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubCheckActivity extends RootActivity implements View.OnClickListener {
    private TextView tv_right;
    private TextView title;
    private ImageView iv_right;
    private TextView tv_address;
    private TextView tv_address_name;
    private Button btn_check;
    private MapView mMapView;
    private ImageView back;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    public MyLocationListener myListener = new MyLocationListener();
    private MyLocationListener mLocationListener;
    /**
     * Distance in meters from the latest location fix to the venue; refreshActivityInfo treats
     * anything under 5000 as having arrived.
     */
    private double distance;
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;
    private MyGridView gv_member;
    private ClubSignedMemberAdapter adapter;
    /**
     * Venue longitude and latitude as decimal-degree strings; the listener uses these defaults
     * until refreshClubActivityView replaces them with the activity's own coordinates.
     */
    private String lng = "116.404269";
    private String lat = "39.915378";
    /**
     * Radius in meters; getDistance multiplies the central angle by it, so distances come out in
     * meters.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    /**
     * Wall-clock milliseconds taken at each location fix and compared against starttime and
     * endtime.
     */
    private long currentTime;
    /**
     * Start and end times as millisecond strings, built by appending "000" to the server's value,
     * so Long.parseLong can compare them with currentTime.
     */
    private String starttime = "0";
    private String endtime = "0";
    private RelativeLayout rl_all_chart_info;
    private TextView tv_club_member_number;
    private String activeid;
    private String activename;
    private int userid;
    private String usercount;
    private ArrayList<Map<String, Object>> clubActivityInfoList;
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private View viewChild;
    private String signtime;
    private LinearLayout ll_club_member;
    private TextView tv_address_prompt;
    private TextView tv_time_prompt;
    /**
     * Once true, later location fixes stop re-evaluating the button and refetch the activity info
     * instead.
     */
    private Boolean isOver;
    /**
     * Makes sure the map is centered and the venue marker added only once, even though the
     * activity info can be fetched many times.
     */
    private Boolean isFirst;
    private String opensign;
    private String inituserid;
    private ObjectAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before setContentView because the layout inflates a MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_club_check);
        MainService.addActivity(this);
        // The user id defaults to 0 when it is absent; it goes into every request and into the
        // preference cache keys.
        userid = PreferenceHelper.get(this, "login", "userid", 0);
        activeid = getIntent().getStringExtra("clubaid");
        isFirst = true;
        isOver = false;
        // Order matters: initView finds mMapView before initMap uses it, and initPull2RefreshView
        // inflates viewChild before initRefreshView looks up views inside it.
        initView();
        initPull2RefreshView();
        initMap();
        initLocation();
        // Both requests are asynchronous, so the info and member sections fill in whenever their
        // responses finish.
        getClubActivityInfoData();
        getClubActivityMemberData();
    }

    @SuppressLint("InflateParams")
    private void initPull2RefreshView() {
        // Both pull directions are disabled and the refresh callbacks are empty, so the
        // pull-to-refresh widget only serves as a scrolling container for the inflated check-in
        // layout.
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_2refresh);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        mPullScrollView.setPullRefreshEnabled(false);
        mPullScrollView.setPullLoadEnabled(false);
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);// 纵向滚动条
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        // The layout is inflated with no parent and then attached as the scroll view's only child.
        viewChild = LayoutInflater.from(this).inflate(R.layout.activity_club_checked, null);
        mScrollView.addView(viewChild);
        initRefreshView();
    }

    /**
     * 设置View属性
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("现场签到");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("刷新");
        tv_right.setOnClickListener(this);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        mMapView = (MapView) findViewById(R.id.b_mapView);
    }

    /**
     * 刷新控件
     */
    private void initRefreshView() {
        // Every view here belongs to viewChild rather than the activity's own layout, so the
        // lookups go through viewChild.findViewById.
        ll_club_member = (LinearLayout) viewChild.findViewById(R.id.ll_club_member);
        rl_all_chart_info = (RelativeLayout) viewChild.findViewById(R.id.rl_all_chart_info);
        rl_all_chart_info.setOnClickListener(this);
        tv_club_member_number = (TextView) viewChild.findViewById(R.id.tv_club_member_number);
        gv_member = (MyGridView) viewChild.findViewById(R.id.gv_member);
        gv_member.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gv_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ClubCheckActivity.this, PersonalMaterialActivity.class);
                FriendDB friendDB = new FriendDB(ClubCheckActivity.this);
                // The member's "userid" arrives as a string inside the cached JSON map and is
                // parsed to compare it with the logged-in userid. The nickname and logo are kept
                // as raw Objects and cast when they are put in the intent.
                clubMemberId = Integer.valueOf((String) clubActivityDataList.get(position).get("userid"));
                nickName = clubActivityDataList.get(position).get("nickname");
                headPic = clubActivityDataList.get(position).get("userlogo");
                // The friend lookup runs even for the user's own entry. An empty map means the
                // member is not a friend, which sends "no" with chum 0; otherwise the stored chum
                // value is passed on.
                Map<String, Object> map = friendDB.queryFriendInfoByfriendid(clubMemberId);
                if (clubMemberId == userid) {
                    intent.putExtra("isFriend", "myself");
                } else {
                    if (map.isEmpty()) {
                        intent.putExtra("isFriend", "no");
                        intent.putExtra("chum", 0);
                    } else {
                        intent.putExtra("isFriend", "yes");
                        int chum = (int) map.get("chum");
                        intent.putExtra("chum", chum);
                    }
                }
                intent.putExtra("userid", clubMemberId);
                intent.putExtra("nickname", (String) nickName);
                intent.putExtra("headpic", (String) headPic);
                intent.putExtra("fromActivity", "ClubCheckActivity");
                startActivity(intent);
            }
        });
        btn_check = (Button) viewChild.findViewById(R.id.btn_check);
        btn_check.setOnClickListener(this);
        tv_address_prompt = (TextView) viewChild.findViewById(R.id.tv_address_prompt);
        tv_address = (TextView) viewChild.findViewById(R.id.tv_address);
        tv_address_name = (TextView) viewChild.findViewById(R.id.tv_address_name);
        tv_time_prompt = (TextView) viewChild.findViewById(R.id.tv_time_prompt);
    }

    /**
     * The "join" value from the activity info. "2" makes the listener use the open-check-in
     * wording, "1" selects the signed text after check-in, and "0" keeps refreshActivityInfo from
     * enabling the button.
     */
    private String join;

    /**
     * 获取现场签到
     */
    public void ClubActivityCheckIn() {
        // Sends the activity id plus inituserid, which is only set once refreshClubActivityView
        // has run.
        Map<String, Object> clubActivityCheckInRequest = getBasePhpRequest();
        clubActivityCheckInRequest.put("clubaid", activeid);
        clubActivityCheckInRequest.put("inituserid", inituserid);
        appAction.ClubActivityCheckIn(new CallBack<ClubActivityCheckInResponse>(getApplicationContext()) {
            @Override
            public void onCompleted() {
                // 如果参加，则签到，没参加，则开启签到
                if ("1".equals(join)) {
                    btn_check.setText("已签到");
                    ToastUtil.showCenter(getApplicationContext(), "签到成功");
                } else {
                    btn_check.setText("已开启签到");
                    ToastUtil.showCenter(getApplicationContext(), "开启签到成功");
                }
                // Setting signtime to "1" sends any later refreshActivityInfo call into its
                // already-signed branch, which also sets isOver.
                signtime = "1";
                btn_check.setEnabled(false);
                btn_check.setBackgroundResource(R.drawable.btn_checked);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ClubActivityCheckInResponse clubActivityCheckInResponse) {
                String json = JsonUtil.GsonString(clubActivityCheckInResponse);
                LogHelper.v("lixz", "clubActivityCheckInResponse:" + json);
            }
        }, clubActivityCheckInRequest);
    }

    /**
     * 获取活动详情
     */
    public void getClubActivityInfoData() {
        Map<String, Object> clubActivityInfoDataRequest = getBasePhpRequest();
        clubActivityInfoDataRequest.put("clubaid", activeid);
        // onNext only logs and caches the response; the UI update waits for onCompleted, which
        // reads the cached JSON back.
        appAction.getClubActivityInfoData(new CallBack<ClubActivityInfoDataResponse>(getApplicationContext()) {
            @Override
            public void onCompleted() {
                refreshClubActivityView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ClubActivityInfoDataResponse clubActivityInfoDataResponse) {
                String json = JsonUtil.GsonString(clubActivityInfoDataResponse);
                LogHelper.v("lixz", "clubActivityMemberDataResponse:" + json);
                PreferenceHelper.put(getApplicationContext(), "club_activity", "ClubCheckActivityInfo:" + userid, json);
            }
        }, clubActivityInfoDataRequest);
    }

    private String address;

    /**
     * 刷新界面显示
     */
    private void refreshClubActivityView() {
        // Reads the info response from the preference cache. An empty string, meaning nothing has
        // been cached yet, skips the whole update, and every field comes from the first element of
        // "info".
        String json = PreferenceHelper.get(this, "club_activity", "ClubCheckActivityInfo:" + userid, "");
        Map<String, Object> clubActivityData = JsonUtil.GsonToMap(json);
        if (!"".equals(json)) {
            clubActivityInfoList = (ArrayList<Map<String, Object>>) clubActivityData.get("info");
            lng = (String) clubActivityInfoList.get(0).get("lng");
            lat = (String) clubActivityInfoList.get(0).get("lat");
            address = (String) clubActivityInfoList.get(0).get("address");
            activename = (String) clubActivityInfoList.get(0).get("activename");
            starttime = (String) clubActivityInfoList.get(0).get("starttime");
            // Appending "000" turns a seconds value into milliseconds, e.g. "1500000000" becomes
            // "1500000000000".
            starttime = starttime + "000";
            if (starttime != null) {
                isOver = false;
            } else {
                isOver = true;
            }
            endtime = (String) clubActivityInfoList.get(0).get("endtime");
            endtime = endtime + "000";
            opensign = (String) clubActivityInfoList.get(0).get("opensign");
            signtime = (String) clubActivityInfoList.get(0).get("signtime");
            inituserid = (String) clubActivityInfoList.get(0).get("inituserid");
            signtimedesc = (String) clubActivityInfoList.get(0).get("signtimedesc");
            // join, opensign and signtime set here drive the branches in refreshActivityInfo on
            // the next location fix.
            join = (String) clubActivityInfoList.get(0).get("join");
            tv_address.setText(address);
            tv_address_name.setText(activename);
            if (signtimedesc != null) {
                tv_time_prompt.setText("签到时间：" + signtimedesc);
            }
            // This runs on every info refresh, including the repeated refetches once isOver is
            // set, so the flag keeps the camera from jumping and stops duplicate markers.
            if (isFirst) {
                // lat and lng must parse as doubles; the LatLng takes latitude first.
                LatLng cenpt = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                // 定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14).build();
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                // 改变地图状态
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
                // 在百度地图上添加Marker，实现标记
                OverlayOptions ooA = new MarkerOptions().position(cenpt)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.baidumap_sign)).zIndex(4).draggable(true);
                mBaiduMap.addOverlay(ooA);
                isFirst = false;
            }
        }
    }

    /**
     * 获取成员数据
     */
    public void getClubActivityMemberData() {
        Map<String, Object> clubActivityMemberDataRequest = getBasePhpRequest();
        // Requests the first page of at most 20 entries with type 2. refreshClubActivityData
        // depends on this 20 when it decides whether to show the "all members" row.
        clubActivityMemberDataRequest.put("page", 0);
        clubActivityMemberDataRequest.put("num", 20);
        clubActivityMemberDataRequest.put("clubaid", activeid);
        clubActivityMemberDataRequest.put("type", 2);
        appAction.getClubActivityMemberData(new CallBack<ClubActivityMemberDataResponse>(getApplicationContext()) {
            @Override
            public void onCompleted() {
                // Both completion and error restore the refresh text and stop the spinning icon
                // that onClick started.
                tv_right.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                if (animator != null) {
                    animator.cancel();
                }
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tv_right.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                if (animator != null) {
                    animator.cancel();
                }
            }

            @Override
            public void onNext(ClubActivityMemberDataResponse clubActivityMemberDataResponse) {
                String json = JsonUtil.GsonString(clubActivityMemberDataResponse);
                LogHelper.v("lixz", "clubActivityMemberDataResponse:" + json);
                PreferenceHelper.put(getApplicationContext(), "club_activity", "ClubCheckActivityMember:" + userid, json);
            }
        }, clubActivityMemberDataRequest);
    }

    /**
     * 获取basePHPRequest
     *
     * @return BasePhpRequest
     */
    public Map<String, Object> getBasePhpRequest() {
        // Common fields sent with every request in this screen; callers add their own keys to the
        // returned mutable map.
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", "4.3.1");
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        return request;
    }

    private void refreshClubActivityData() {
        // Reads the member response from the cache. A usercount of "0" leaves the member section
        // hidden, and a non-empty "info" list shows the grid.
        String json = PreferenceHelper.get(this, "club_activity", "ClubCheckActivityMember:" + userid, "");
        Map<String, Object> clubActivityData = JsonUtil.GsonToMap(json);
        usercount = (String) clubActivityData.get("usercount");
        if (!"0".equals(usercount)) {
            clubActivityDataList = (ArrayList<Map<String, Object>>) clubActivityData.get("info");
            if (clubActivityDataList.size() > 0) {
                ll_club_member.setVisibility(View.VISIBLE);
                adapter = new ClubSignedMemberAdapter(this, clubActivityDataList);
                gv_member.setAdapter(adapter);
                // More than 20 members means the grid holds only the first page, so a row that
                // opens the full list is shown. For example, usercount "35" displays "(35人)".
                if (Integer.parseInt(usercount) > 20) {
                    rl_all_chart_info.setVisibility(View.VISIBLE);
                    tv_club_member_number.setText("(" + usercount + "人)");
                }
            }
        }
    }

    /**
     * 获取两坐标的距离
     *
     * @param longitude1 经度1
     * @param latitude1  纬度1
     * @param longitude2 经度2
     * @param latitude2  纬度2
     * @return 两点距离
     */
    public double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Haversine formula: with both points in radians, the central angle is
        // 2·asin(√(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlng/2))), which is scaled by
        // EARTH_RADIUS and rounded to 4 decimals. For example, two points 0.01° of latitude apart
        // on the same longitude give an angle of about 1.745e-4 rad, or about 1113.19 m.
        double Lat1 = rad(latitude1);
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;
        double b = rad(longitude1) - rad(longitude2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Converts degrees to radians, e.g. 180 becomes π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_check:
                // 统计点击签到
                StatService.onEvent(this, "sign", "签到按钮", 1);
                ClubActivityCheckIn();
                break;
            case R.id.rl_all_chart_info:
                Intent intent = new Intent(this, ClubMemberActivity.class);
                intent.putExtra("fromWhere", "ClubCheckActivity");
                intent.putExtra("clubaid", activeid);
                startActivity(intent);
                break;
            case R.id.tv_right:
                // Swaps the refresh text for a spinning icon; the member request's completion or
                // error callback undoes this.
                tv_right.setVisibility(View.GONE);
                iv_right.setImageResource(R.drawable.club_refresh);
                iv_right.setVisibility(View.VISIBLE);
                // The icon turns once every 5 s, and a repeat count of ObjectAnimator.INFINITE
                // repeats it indefinitely.
                animator = ObjectAnimator.ofFloat(iv_right, "rotation", 0f, 360f);
                animator.setDuration(5000);
                animator.setRepeatCount(ObjectAnimator.INFINITE); // 循环播放
                animator.start();
                getClubActivityMemberData();
                break;
        }
    }

    /**
     * 百度地图相关
     */
    private void initMap() {
        // Removes the MapView's child view at index 2 and hides the zoom controls. mBaiduMap must
        // be fetched here because onStart uses it.
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
    }

    private void initLocation() {
        // The client is only configured here; onStart starts it. It asks for GPS fixes in bd09ll
        // coordinates with a scan span of 3000 ms, and each fix is delivered to
        // MyLocationListener.
        mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
        mLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(3000);
        mLocationClient.setLocOption(option);
    }

    private String signtimedesc;
    private Integer clubMemberId;
    private Object nickName;
    private Object headPic;

    /**
     * 定位成功，刷新查看活动信息的显示
     *
     * @param buttonText 按钮显示的文字
     */
    private void refreshActivityInfo(String buttonText) {
        // Chooses the button's text, background and enabled state from signtime, distance, times
        // and flags. signtime "0" means not yet checked in. Within 5000 m, before the start the
        // button only gets its label, after the end it is closed and disabled, and between the two
        // it is enabled when join is not "0" and either this is the opener's "开启签到" or opensign is
        // "1". For example, at 4800 m with the start passed, the end still ahead, join "1" and
        // opensign "1", it shows "签到" and is enabled.
        if ("0".equals(signtime)) {
            if (distance < 5000.0) {
                tv_address_prompt.setText("已到达活动地点");
                if (Long.parseLong(starttime) >= currentTime) {
                    btn_check.setText(buttonText);
                } else {
                    if (Long.parseLong(endtime) <= currentTime) {
                        tv_address_prompt.setVisibility(View.INVISIBLE);
                        isOver = true;
                        btn_check.setEnabled(false);
                        //按钮为签到时显示签到已关闭，否则显示已关闭签到
                        if ("签到".equals(buttonText)) {
                            btn_check.setText("签到已关闭");
                        } else {
                            btn_check.setText("已关闭签到");
                        }
                        btn_check.setBackgroundResource(R.drawable.btn_check_overtime);
                    } else {
                        if (!"0".equals(join)) {
                            btn_check.setText(buttonText);
                            //如果是开启签到，则可以点击
                            if ("开启签到".equals(buttonText)) {
                                btn_check.setBackgroundResource(R.drawable.btn_check_requirement);
                                btn_check.setEnabled(true);
                            } else {
                                //如果签到开启，则可以点击，显示签到
                                if ("1".equals(opensign)) {
                                    btn_check.setBackgroundResource(R.drawable.btn_check_requirement);
                                    btn_check.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            } else {
                // Outside 5000 m only the label changes; the enabled state stays as it was.
                tv_address_prompt.setText("还未到达活动地点");
                btn_check.setText(buttonText);
            }
        } else {
            // Already checked in: isOver stops further evaluation. While endtime is still ahead
            // the button shows the signed text, otherwise the closed text.
            if (signtime != null) {
                tv_address_prompt.setVisibility(View.INVISIBLE);
                isOver = true;
                if (Long.parseLong(endtime) >= currentTime) {
                    if ("签到".equals(buttonText)) {
                        btn_check.setText("已签到");
                    } else {
                        btn_check.setText("已开启签到");
                    }
                    btn_check.setBackgroundResource(R.drawable.btn_checked);
                } else {
                    if ("签到".equals(buttonText)) {
                        btn_check.setText("签到已关闭");
                    } else {
                        btn_check.setText("已关闭签到");
                    }
                    btn_check.setBackgroundResource(R.drawable.btn_check_overtime);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        if (mLocationClient != null && !mLocationClient.isStarted())
            mLocationClient.start();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
        }
        // The map view is destroyed and set to null last, so any location callback arriving later
        // is dropped by the listener's mMapView check.
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 必须调用MapView的onResume()
        if (mMapView != null) {
            // The null check covers calls made after onDestroy has cleared mMapView.
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 必须调用MapView的onPause()
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix is ignored when it is null or when the map has already been destroyed.
            if (location != null && mMapView != null) {
                MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                        .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                // Both points are passed longitude first to match getDistance's parameter order,
                // the device fix first and the venue second.
                distance = getDistance(location.getLongitude(), location.getLatitude(), Double.parseDouble(lng),
                        Double.parseDouble(lat));
                currentTime = System.currentTimeMillis();
                if (!isOver) {
                    // The button update is posted with runOnUiThread so the view changes run on
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // join "2" selects the open-check-in wording; any other value,
                            // including null, selects the plain check-in wording.
                            if ("2".equals(join)) {
                                String buttonText = "开启签到";
                                refreshActivityInfo(buttonText);
                            } else {
                                String buttonText = "签到";
                                refreshActivityInfo(buttonText);
                            }

                        }
                    });
                } else {
                    // After isOver is set, every fix triggers another info request, whose
                    // completion refreshes the address and time texts.
                    getClubActivityInfoData();
                }
            }

        }

        @Override
        public void onConnectHotSpotMessage(String message, int state) {

        }
    }
}
