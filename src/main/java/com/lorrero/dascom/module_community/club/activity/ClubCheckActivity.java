/*
 * Shows a club activity's on-site check-in page. It loads the activity details and the signed-in
 * members from the server, stores each response as JSON in preferences keyed by the user id, then
 * rebuilds the page from that stored JSON. The check-in button either requests camera permission
 * and opens the scanner (join "1") or opens a confirmation dialog that starts or moves check-in
 * (join "2"). A successful ClubActivityCheckIn reloads both info and members. A broadcast carrying
 * qrtime, or a launch from the scanner with sendResult set, sends the check-in request directly.
 * The QR icon fetches an expiry and a timestamp, then shows a dialog whose code is regenerated on
 * a timer until the dialog is dismissed.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.ImageLoaderUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_base.widget.scan.encoding.EncodingHelper;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityCheckInResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityInfoDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityMemberDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.QrCodePara;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.adapter.ClubSignedMemberAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles clicks for back, refresh, view-all-members and the check-in button; most state fields
 * below are copied from the last stored activity info by refreshClubCheckInView.
 */
public class ClubCheckActivity extends BaseActivity implements View.OnClickListener {

    private ScrollView mScrollView;
    private PullToRefreshScrollView mPullScrollView;
    private View viewChild;

    private ImageView back;
    private TextView title;
    private TextView tv_right;
    private ImageView iv_right;
    /**
     * Rotation of the refresh icon, created on each refresh tap and cancelled when the member
     * request completes or fails, or when the activity is destroyed.
     */
    private ObjectAnimator animator;

    private CommonDialog locationDialog;
    private CommonDialog gpsDialog;
    private CommonDialog checkInDialog;

    private ImageView iv_activity_bg;
    private LinearLayout ll_club_member;
    private RelativeLayout rl_all_chart_info;
    private TextView tv_club_member_number;
    private MyGridView gv_member;
    private ClubSignedMemberAdapter adapter;
    /**
     * Member rows from the last stored member response; the grid's item click reads userid,
     * username and logo from the map at the tapped position.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private Button btn_check;

    private TextView tv_address_prompt;
    private TextView tv_address;
    private TextView tv_address_name;
    private TextView tv_time_prompt;
    private ImageView tv_data_scan;
    private TextView tv_time_after;

    private TextView tv_address_after;

    /**
     * Logged-in user's id, read in initData; it forms the preference keys
     * "ClubCheckActivityInfo:<id>" and "ClubCheckActivityMember:<id>" and is compared with
     * inituserid and with tapped member ids.
     */
    private int userid = 0;
    /**
     * Activity id from the "clubaid" extra; it is sent with every activity request and embedded in
     * the QR payload.
     */
    private String activeid;
    //活动人数
    private String usercount = "0";

    //表明用户是否参与该活动
    private String join = "0";

    //默认经纬度：天安门-广场中心
    private String lng = "116.404269";
    private String lat = "39.915378";
    private String address;
    private String activename;
    //默认的开始时间和结束时间
    private String starttime = "0";
    /**
     * After a refresh, starttime and endtime hold millisecond strings, because "000" is appended
     * to the server values; endtime is parsed with Long.parseLong and compared with
     * System.currentTimeMillis.
     */
    private String endtime = "0";
    private double distance;
    //描述是否开启签到，1开启；0未开启
    private String opensign;
    //查询是否签到，0未签到；1已签到
    private String signtime;
    //活动发起人id
    private String inituserid;

    private boolean isMove2Location = true;

    /**
     * 用于接收该页面是否需要向外返回扫描结果
     **/
    private boolean sendResult = false;

    //是否已获取数据
    private boolean getDataSuccess = false;

    /**
     * Server text for the check-in time; when not null it is written into both the before and
     * after time labels.
     */
    private String signtimedesc;

    /**
     * First element of the stored "info" list.
     */
    private Map<String, Object> clubActivityInfo;

    /**
     * Value of the "fromActivity" extra; "CaptureActivity" together with sendResult makes the
     * first completed info load end with a check-in.
     */
    private String fromWhere;

    /**
     * isFriend, relation, clubMemberId, nickName and headPic are overwritten on each grid tap and
     * passed to the personal page route.
     */
    private String isFriend;
    private int relation;
    private Integer clubMemberId;
    private Object nickName;
    private Object headPic;
    private DBManager dbManager;

    private Dialog zxingDialog;
    private ImageView iv_zxing;
    private RelativeLayout rl_zxing;
    private Timer timer;
    /**
     * Sent unchanged as "qrtime" in the check-in request; it comes from the launch intent or from
     * the broadcast, and defaults to 0.
     */
    private long qrtime;
    /**
     * Seconds between QR regenerations, from the first QrCodePara; at 0 or below no timer is
     * started.
     */
    private int expire;
    /**
     * Timestamp put into the QR payload; each timer tick adds expire, so a start of 1000 with
     * expire 60 gives codes carrying 1060, 1120 and so on.
     */
    private int timestamp;

    private int flag;

    private String imgurl;//活动背景图片
    /**
     * Registered in initView during onCreate, since activity result launchers must be registered
     * before the activity is started.
     */
    private ActivityResultLauncher<String> resultLauncher;//相机权限请求


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_club_check);
        setStatusBarColor(R.id.tv_status_bar, 0);
        dbManager = DBManager.getInstance(this);
        initView();
        initPull2RefreshView();
        // initData starts the info request, so it comes after both view setup calls whose views
        // the request callbacks write into.
        initData();
        // getDataSuccess is set only in the info request's onComplete, so this branch runs only if
        // that callback has already finished; the same check-in also runs from onComplete, and
        // clearing sendResult keeps it to one run.
        if (getDataSuccess) {
            if (sendResult && "CaptureActivity".equals(fromWhere)) {
                ClubActivityCheckIn();
                sendResult = false;
            }
        }
        // Only intents with this action reach mReceiver; on API 33 and above the receiver is
        // registered as not exported, so other apps cannot deliver to it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Check:ClubCheckActivity");//只有持有相同的action的接受者才能接收此广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);//注册广播
        } else {
            registerReceiver(mReceiver, intentFilter);
        }
    }

    private void initData() {
        // userid must be set before getClubActivityInfoData, because the storage keys used by the
        // callbacks include it.
        userid = LoginInfoSp.getInstance(this).getUserId();
        activeid = getIntent().getStringExtra("clubaid");
        fromWhere = getIntent().getStringExtra("fromActivity");
        sendResult = getIntent().getBooleanExtra("sendResult", false);
        qrtime = getIntent().getLongExtra("qrtime", 0L);
        getClubActivityInfoData();
    }

    private void initPull2RefreshView() {
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_2refresh);
        // Both callbacks are empty and both pull directions are disabled below, so the widget
        // serves only as a scroll container.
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
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        // Inflated with no parent and added as the scroll view's child; initRefreshView then looks
        // up the content views inside viewChild rather than the activity layout.
        viewChild = LayoutInflater.from(this).inflate(R.layout.temp_activity_club_checked, null);
        mScrollView.addView(viewChild);
        initRefreshView();
    }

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

        //相机权限申请结果：允许则进入扫码页面
        resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if (result) {
                    // Permission granted: route to the scanner with the activity id and this
                    // activity as origin; denied: show the camera permission hint.
                    ARouter.getInstance().build("/module_mine/CaptureActivity")
                            .withString("activeid", activeid)
                            .withString("fromActivity", "ClubCheckActivity")
                            .navigation();
                } else {
                    PermissionUtils.getInstance().showMessageOKCancel(ClubCheckActivity.this, getResources().getString(R.string.permission_camera_hint));

                }
            }
        });
    }

    private void initRefreshView() {
        iv_activity_bg = (ImageView) viewChild.findViewById(R.id.iv_activity_bg);
        ll_club_member = (LinearLayout) viewChild.findViewById(R.id.ll_club_member);
        rl_all_chart_info = (RelativeLayout) viewChild.findViewById(R.id.rl_all_chart_info);
        rl_all_chart_info.setOnClickListener(this);
        tv_club_member_number = (TextView) viewChild.findViewById(R.id.tv_club_member_number);
        gv_member = (MyGridView) viewChild.findViewById(R.id.gv_member);
        gv_member.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gv_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转到个人信息界面
                int chum; //朋友圈关系
                // The row's userid is stored as a String and converted to Integer; position
                // indexes clubActivityDataList, the same list given to the adapter.
                clubMemberId = Integer.valueOf((String) clubActivityDataList.get(position).get("userid"));
                nickName = clubActivityDataList.get(position).get("username");
                headPic = clubActivityDataList.get(position).get("logo");
                MyFriendsInfo myFriendInfo = dbManager.queryMyFriendInfo(clubMemberId);
                // Your own id gives "myself"; no local friend record gives "no" with relation 0;
                // otherwise "yes" with the record's chum value as relation.
                if (clubMemberId == userid) {
                    isFriend = "myself";
                } else {
                    if (myFriendInfo == null) {
                        isFriend = "no";
                        relation = 0;
                    } else {
                        chum = myFriendInfo.getChum();
                        isFriend = "yes";
                        relation = chum;
                    }
                }
                ARouter.getInstance().build("/path/PersonalMaterialActivity")
                        .withInt("chum", relation)
                        .withString("isFriend", isFriend)
                        .withInt("userid", clubMemberId)
                        .withString("nickname", (String) nickName)
                        .withString("headpic", (String) headPic)
                        .withString("fromActivity", "ClubCheckActivity")
                        .navigation();
            }
        });
        btn_check = (Button) viewChild.findViewById(R.id.btn_check);
        btn_check.setOnClickListener(this);
        tv_address_prompt = (TextView) viewChild.findViewById(R.id.tv_address_prompt);
        tv_address = (TextView) viewChild.findViewById(R.id.tv_address);
        tv_address_name = (TextView) viewChild.findViewById(R.id.tv_address_name);
        tv_time_prompt = (TextView) viewChild.findViewById(R.id.tv_time_prompt);
        tv_data_scan = (ImageView) viewChild.findViewById(R.id.tv_address_scan);
        tv_data_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR icon fetches code parameters first; the dialog opens only after a
                // non-empty response.
                requestPara();
            }
        });
        tv_time_after = (TextView) viewChild.findViewById(R.id.tv_time_after);
        tv_address_after = (TextView) viewChild.findViewById(R.id.tv_address_after);
    }

    /**
     * Sends the check-in request with the activity id, organizer id and qrtime, and empty lat and
     * lng. The response body is ignored, and the page is updated in onComplete from the current
     * join value.
     */
    public void ClubActivityCheckIn() {
        Map<String, Object> maps = HttpReqParaCommon.getBasePhpRequest(this);
        maps.put("clubaid", activeid);
        maps.put("inituserid", inituserid);
        maps.put("lat", "");
        maps.put("lng", "");
        maps.put("qrtime", qrtime);
        new ApiImpl().ClubActivityCheckIn(new CallBack<ClubActivityCheckInResponse>(getApplicationContext()) {
            @Override
            public void onNext(ClubActivityCheckInResponse response) {
            }

            @Override
            public void onComplete() {
                //已参加则显示已签到，否则为开启签到，之后可更改签到地点
                if ("1".equals(join)) {
                    btn_check.setText("已签到");
                    btn_check.setClickable(false);
                    ToastUtils.showToastCentre(getApplicationContext(), "签到成功");
                } else {
                    btn_check.setText("更改签到地点");
                    btn_check.setClickable(true);
                    tv_address_after.setText("已开启签到，无人签到前可更改地点");
                    ToastUtils.showToastCentre(getApplicationContext(), "开启签到成功");
                    tv_data_scan.setVisibility(View.VISIBLE);
                    tv_time_after.setVisibility(View.VISIBLE);
                    tv_address_after.setVisibility(View.VISIBLE);
                    tv_time_prompt.setVisibility(View.GONE);
                    tv_address_prompt.setVisibility(View.GONE);
                }
                // signtime is set to "1" locally so later refreshActivityInfo calls take the
                // signed branch; both reloads then fetch the server's current members and info.
                signtime = "1";
                btn_check.setBackgroundResource(R.drawable.temp_btn_checked);
                getClubActivityMemberData();
                getClubActivityInfoData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error message is split on "#" into text and code; String.valueOf turns a
                // null message into "null", so the split still works. For "Too early#3101",
                // split[1] is "3101", which opens the dialog showing "Too early". Codes not in the
                // list produce no dialog.
                String[] split = String.valueOf(e.getMessage()).split("#");
                if (split.length > 1) {
                    if (split[1].equals("3101") || split[1].equals("3107") || split[1].equals("3103") || split[1].equals("3104") || split[1].equals("3106") || split[1].equals("4111")) {
                        checkInDialog(split);
                    }
                }
            }
        }, maps);
    }

    /**
     * onNext stores the response as JSON and onComplete rebuilds the view from that stored JSON;
     * on error there is no rebuild.
     */
    public void getClubActivityInfoData() {
        Map<String, Object> maps = HttpReqParaCommon.getBasePhpRequest(this);
        maps.put("clubaid", activeid);
        new ApiImpl().getClubActivityInfoData(new CallBack<ClubActivityInfoDataResponse>(getApplicationContext()) {
            @Override
            public void onNext(ClubActivityInfoDataResponse response) {
                String json = JsonUtil.GsonString(response);
                PreferenceHelper.put(getApplicationContext(), "club_activity", "ClubCheckActivityInfo:" + userid, json);
            }

            @Override
            public void onComplete() {
                // Marks that at least one info load has completed; onCreate reads this flag.
                getDataSuccess = true;
                refreshClubCheckInView();
                // A launch from the scanner checks in only after the info load, so that inituserid
                // has been filled in; clearing sendResult stops later reloads from checking in
                // again.
                if (sendResult && "CaptureActivity".equals(fromWhere)) {
                    ClubActivityCheckIn();
                    sendResult = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, maps);
    }

    private void refreshClubCheckInView() {
        // Reads the stored info JSON; an empty string returns before any field changes, so the
        // defaults stay in place.
        String json = PreferenceHelper.get(this, "club_activity", "ClubCheckActivityInfo:" + userid, "");
        Map<String, Object> stringObjectMap = JsonUtil.GsonToMap(json);
        //如果数据为空，则直接返回
        if ("".equals(json)) {
            return;
        }
        // Only the first entry of the "info" list is used.
        ArrayList<Map<String, Object>> info = (ArrayList<Map<String, Object>>) stringObjectMap.get("info");
        Map<String, Object> map = info.get(0);
        clubActivityInfo = map;
        lng = (String) clubActivityInfo.get("lng");
        lat = (String) clubActivityInfo.get("lat");
        address = (String) clubActivityInfo.get("address");
        activename = (String) clubActivityInfo.get("activename");
        // Appending "000" turns a seconds string into a milliseconds string, for example
        // "1650000000" becomes "1650000000000" for the comparison in refreshActivityInfo.
        starttime = (String) clubActivityInfo.get("starttime") + "000";
        endtime = (String) clubActivityInfo.get("endtime") + "000";
        opensign = (String) clubActivityInfo.get("opensign");
        signtime = (String) clubActivityInfo.get("signtime");
        inituserid = (String) clubActivityInfo.get("inituserid");
        signtimedesc = (String) clubActivityInfo.get("signtimedesc");
        join = (String) clubActivityInfo.get("join");
        imgurl = (String) clubActivityInfo.get("imgurl");

        //活动背景
        ImageLoaderUtil.getImageLoader();
        // After the image loads, the view's height is set to keep the bitmap's aspect ratio at the
        // current width. For example, width 1080 and a 800x400 bitmap give 1080*400/800 = 540. Any
        // zero size skips the resize, which also avoids dividing by zero.
        ImageLoaderUtil.displayImage4Detail(imgurl, iv_activity_bg, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                if(view != null && loadedImage!=null){
                    int imageViewW = view.getWidth(); //imageView中得宽度
                    int bitmapW = loadedImage.getWidth();
                    int bitmapH = loadedImage.getHeight();
                    if(imageViewW>0&&bitmapW>0&&bitmapH>0){
                        int imageViewH = imageViewW * bitmapH / bitmapW;
                        view.setLayoutParams(new LinearLayout.LayoutParams(imageViewW, imageViewH));
                    }
                }
            }
        });


        tv_address.setText(address);
        tv_address_name.setText(activename);
        if (signtimedesc != null) {
            tv_time_prompt.setText("签到时间：" + signtimedesc);
            tv_time_after.setText("签到时间：" + signtimedesc);
        }
        //当打开签到时，获取活动人员信息
        if ("1".equals(opensign)) {
            getClubActivityMemberData();
        }
        //获得数据后对界面进行刷新
        if ("2".equals(join)) {
            refreshActivityInfo("开启签到");
        } else {
            refreshActivityInfo("签到");
        }
    }

    //活动成员信息
    public void getClubActivityMemberData() {
        // Requests the first page of 20 members of type 2. Like the info request, it stores the
        // response and then rebuilds from storage; both completion and error stop the refresh
        // animation and bring back the text button.
        Map<String, Object> maps = HttpReqParaCommon.getBasePhpRequest(this);
        maps.put("page", 0);
        maps.put("num", 20);
        maps.put("clubaid", activeid);
        maps.put("type", 2);
        new ApiImpl().getClubActivityMemberData(new CallBack<ClubActivityMemberDataResponse>(getApplicationContext()) {
            @Override
            public void onNext(ClubActivityMemberDataResponse response) {
                String json = JsonUtil.GsonString(response);
                PreferenceHelper.put(getApplicationContext(), "club_activity", "ClubCheckActivityMember:" + userid, json);
            }

            @Override
            public void onComplete() {
                if (animator != null) {
                    animator.cancel();
                }
                tv_right.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (animator != null) {
                    animator.cancel();
                }
                tv_right.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
            }

        }, maps);
    }

    /**
     * A usercount of "0" returns early and leaves the member section unchanged. Otherwise a
     * non-empty list fills the grid, and a count above 20 (the page size requested) shows the
     * view-all row, for example "(35人)" for 35.
     */
    private void refreshClubActivityData() {
        String json = PreferenceHelper.get(this, "club_activity", "ClubCheckActivityMember:" + userid, "");
        Map<String, Object> stringObjectMap = JsonUtil.GsonToMap(json);
        usercount = (String) stringObjectMap.get("usercount");
        //如果数据为空，则直接返回
        if ("0".equals(usercount)) {
            return;
        }
        clubActivityDataList = (ArrayList<Map<String, Object>>) stringObjectMap.get("info");
        if (clubActivityDataList.size() > 0) {
            ll_club_member.setVisibility(View.VISIBLE);
            adapter = new ClubSignedMemberAdapter(this, clubActivityDataList);
            gv_member.setAdapter(adapter);
            //若参与人数大于20人，显示查看全部
            if (Integer.parseInt(usercount) > 20) {
                rl_all_chart_info.setVisibility(View.VISIBLE);
                tv_club_member_number.setText("(" + usercount + "人)");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id: back closes the activity, tv_right reloads, the view-all row
        // opens the member list, and btn_check checks in.
        int id = v.getId();
        if (id == R.id.back) {//关闭
            finish();
        } else if (id == R.id.tv_right) {//刷新
            //点击刷新按钮，按钮文字变为图片，并且文字隐藏，开启旋转动画
            tv_right.setVisibility(View.GONE);
            iv_right.setImageResource(R.drawable.temp_club_refresh);
            iv_right.setVisibility(View.VISIBLE);
            // The rotation repeats indefinitely. It is hidden and stopped when the member
            // request finishes.
            if (animator != null) {
                animator.cancel();
            }
            // One full turn every 5 seconds, repeated; cancelling any earlier animator first keeps
            // repeated taps from stacking rotations.
            animator = ObjectAnimator.ofFloat(iv_right, "rotation", 0f, 360.0f);
            animator.setDuration(5000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            // Both reloads run; only the member request's callbacks stop the animation.
            getClubActivityMemberData();
            getClubActivityInfoData();
        } else if (id == R.id.rl_all_chart_info) {//查看全部成员
            Intent intent = new Intent(this, ClubMemberActivity.class);
            intent.putExtra("fromWhere", "ClubCheckActivity");
            intent.putExtra("clubaid", activeid);
            startActivity(intent);
        } else if (id == R.id.btn_check) {
            // join "1" scans a code after camera permission is granted, handled by resultLauncher;
            // join "2" opens the confirmation dialog; other values do nothing.
            if ("1".equals(join)) {//扫描二维码，先申请相机权限
                if (resultLauncher != null) {
                    resultLauncher.launch(Manifest.permission.CAMERA);
                }
            } else if ("2".equals(join)) {
                checkInDialog(null);
            }
        }
    }

    /**
     * A single CommonDialog is reused. A null split means confirmation mode; otherwise it shows an
     * error from the "text#code" parts. The listener is set again on each call, and confirm
     * dismisses the dialog and sends the check-in again.
     */
    private void checkInDialog(String[] split) {
        if (checkInDialog == null) {
            checkInDialog = new CommonDialog(this, "check_in");
        }
        if (split == null) {
            checkInDialog.tv_start.setVisibility(View.VISIBLE);
            checkInDialog.insider_line.setVisibility(View.VISIBLE);
            // opensign "0" offers to open check-in. opensign "1" allows a change only while
            // usercount is 1 or less, so usercount "2" shows a notice with only the end button.
            if ("0".equals(opensign)) {
                checkInDialog.tv_result_hint.setText("签到地点以您开启签到的\n地点为准，请慎重开启");
                checkInDialog.tv_start.setText("开启");
                checkInDialog.tv_end.setText("取消");
            } else if ("1".equals(opensign)) {
                if (Integer.parseInt(usercount) > 1) {
                    checkInDialog.tv_result_hint.setText("已有人签到，不可变更");
                    checkInDialog.tv_end.setText("确定");
                    checkInDialog.tv_start.setVisibility(View.GONE);
                    checkInDialog.insider_line.setVisibility(View.GONE);
                } else {
                    checkInDialog.tv_result_hint.setText("尚未有人签到，确定要变更吗？");
                    checkInDialog.tv_start.setText("变更");
                    checkInDialog.tv_end.setText("取消");
                }
            }
        } else {
            // The five listed codes get "我知道了"; "4111", the remaining code passed from onError,
            // gets "确定".
            if (split[1].equals("3101") || split[1].equals("3107") || split[1].equals("3103") || split[1].equals("3104") || split[1].equals("3106")) {
                checkInDialog.tv_end.setText("我知道了");
            } else {
                checkInDialog.tv_end.setText("确定");
            }
            checkInDialog.tv_result_hint.setText(split[0]);
            checkInDialog.tv_start.setVisibility(View.GONE);
            checkInDialog.insider_line.setVisibility(View.GONE);
        }
        // Tapping outside does not close the dialog, so the user must choose one of its buttons.
        checkInDialog.setOnClickOutside(false);
        checkInDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                checkInDialog.dismiss();
            }

            @Override
            public void confirmListener(String data) {
                checkInDialog.dismiss();
                ClubActivityCheckIn();
            }
        });
        checkInDialog.show();

    }

    //根据用户对该活动的状态刷新button的显示
    private void refreshActivityInfo(String text) {
        //尚未签到
        if ("0".equals(signtime)) {
            //活动发起人开启签到，其他用户进行签到
            if (TextUtils.equals(inituserid, userid + "")) {
                // While signtime is "0", the organizer, matched by comparing inituserid with
                // userid as text, is prompted to open check-in; other users are prompted to check
                // in.
                tv_address_prompt.setText("请您在确认到达活动地点后，开启签到");
            } else {
                tv_address_prompt.setText("请您在确认到达活动地点后，进行签到");
            }
            // If join is not "0", the button is enabled and labelled with the given text. If join
            // is "0", the button is disabled, and once the current time reaches endtime it shows
            // the ended style. For example, an endtime of "1650000000000" with a later clock gives
            // "活动已结束".
            long startTime = System.currentTimeMillis();
            if (!"0".equals(join)) {
                btn_check.setText(text);
                btn_check.setBackgroundResource(R.drawable.temp_check_requirement);
                btn_check.setEnabled(true);
            } else {
                btn_check.setEnabled(false);
                //活动已结束
                if (startTime >= Long.parseLong(endtime)) {
                    btn_check.setBackgroundResource(R.drawable.temp_check_overtime);
                    btn_check.setText("活动已结束");
                }
            }
        } else {//已签到或已开启签到
            // With a non-null signtime other than "0", the label "签到" shows the participant's
            // signed state; any other label shows the same opened-check-in layout that
            // ClubActivityCheckIn sets.
            if (signtime != null) {
                if ("签到".equals(text)) {
                    btn_check.setText("已签到");
                    btn_check.setClickable(false);
                    tv_address_prompt.setVisibility(View.INVISIBLE);
                } else {
                    btn_check.setText("更改签到地点");
                    btn_check.setClickable(true);
                    tv_address_after.setText("已开启签到，无人签到前可更改地点");
                    tv_data_scan.setVisibility(View.VISIBLE);
                    tv_time_after.setVisibility(View.VISIBLE);
                    tv_address_after.setVisibility(View.VISIBLE);
                    tv_time_prompt.setVisibility(View.GONE);
                    tv_address_prompt.setVisibility(View.GONE);
                }
                btn_check.setBackgroundResource(R.drawable.temp_btn_checked);
            }
        }
    }

    //向后台获取QR二维码生成参数
    private void requestPara() {
        // A loading HUD is shown on start and dismissed on completion or error; only a non-empty
        // list stores the first element's expire and timestamp and opens the dialog.
        Map<String, Object> maps = HttpReqParaCommon.getBasePhpRequest(mActivity);
        new ApiImpl().qrCodePara(new CallBack<List<QrCodePara>>(mActivity) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(mActivity, R.string.loading, false);

            }

            @Override
            public void onNext(List<QrCodePara> response) {
                super.onNext(response);
                if (response != null && response.size() > 0) {
                    QrCodePara qrCodePara = response.get(0);
                    expire = qrCodePara.getExpire();    //二维码有效期
                    timestamp = qrCodePara.getTimestamp();  //用户手中保存的时间戳
                    ZXingDialog();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, maps);
    }

    /**
     * Builds the dialog view, draws the code, replaces any open dialog, and starts the
     * regeneration timer; a dismiss listener stops that timer. Any exception is logged and no
     * dialog is shown.
     */
    public void ZXingDialog() {
        try {
            View view = View.inflate(this, R.layout.layout_com_zxing_dialog, null);
            iv_zxing = (ImageView) view.findViewById(R.id.iv_zxing);
            rl_zxing = (RelativeLayout) view.findViewById(R.id.rl_zxing);
            createZXing();
            DialogListener dialogListener = new DialogListener();
            rl_zxing.setOnClickListener(dialogListener);
            // Dismissing an open dialog runs its dismiss listener, which cancels the current timer
            // before startCountdown below replaces it.
            if (zxingDialog != null && zxingDialog.isShowing()) {
                zxingDialog.dismiss();
                zxingDialog = null;
            }
            zxingDialog = new Dialog(ClubCheckActivity.this, R.style.commonDialog_style);
            zxingDialog.setContentView(view);
            zxingDialog.setCanceledOnTouchOutside(true);
            zxingDialog.show();
            zxingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dia) {
                    endCountdown();
                }
            });
            startCountdown();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("qrdebug", "ZXingDialog() ", e);
        }

    }

    private void createZXing() {
        // The payload is the scan_description text followed by "**"-separated key=value fields for
        // type, activity id, tips and timestamp; a new timestamp produces a different code.
        String description = getResources().getString(R.string.scan_description) + " **type=7**activeid=" + activeid + "**tips=activityCode**timestamp=" + timestamp;
        EncodingHelper eh = new EncodingHelper(ClubCheckActivity.this, description, 300);// 生成二维码
        // The avatar is loaded from the local file <Config.path()><userid>_big.jpg, or from the
        // default header drawable if that file cannot be decoded, and is passed with false to
        // getBitmapWithSingOrBK.
        Bitmap headpic_Bitmap = BitmapFactory.decodeFile(Config.path() + LoginInfoSp.getInstance(this).getUserId() + "_big.jpg");// 本地缓存里面得头像
        if (headpic_Bitmap == null) {
            headpic_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_defult_header, null);
        }
        if (iv_zxing != null && headpic_Bitmap != null) {
            Bitmap zxingBitmap = eh.getBitmapWithSingOrBK(headpic_Bitmap, false);
            iv_zxing.setVisibility(View.VISIBLE);
            iv_zxing.setBackgroundDrawable(new BitmapDrawable(zxingBitmap));
        }
    }

    /**
     * 开始倒计时监听定时器
     */
    private void startCountdown() {
        // With expire 30, the first tick comes after 30000 ms and then every 30000 ms; each tick
        // adds 30 to timestamp and redraws. The work is posted with runOnUiThread because
        // createZXing touches views and the Timer runs on its own thread.
        if (expire <= 0)
            return;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timestamp += expire;
                        createZXing();
                    }
                });
            }
        }, expire * 1000, expire * 1000);//要生成一个新的二维码的间隔时间
    }

    /**
     * 结束倒计时监听定时器
     */
    private void endCountdown() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * A tap on the code's container dismisses the dialog and clears the reference; the dismiss
     * listener then stops the countdown.
     */
    private class DialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.rl_zxing) {
                if (zxingDialog != null && zxingDialog.isShowing()) {
                    zxingDialog.dismiss();
                    zxingDialog = null;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and stops the QR timer and the refresh animation so that no
        // callbacks reach the destroyed activity's views.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);  //销毁广播
        }
        endCountdown();
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives the "Check:ClubCheckActivity" action, takes qrtime (0 if absent), and sends a
     * check-in right away, using inituserid as last loaded.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            qrtime = intent.getLongExtra("qrtime", 0);
            ClubActivityCheckIn();
        }
    };
}
