/*
 * Shows the detail card of either a single participant or a team, chosen by the intent's
 * "activityType" extra ("user" or "group"). initView fixes the row labels for that type. initData
 * picks image options for that type and sends the matching billboard request. When the response
 * arrives, it is serialized to JSON and stored in the "club_activity" preferences under a key
 * ending in the current userid. When the request completes, refreshView reads that stored JSON
 * back and fills the rows, hiding any row whose value is an empty string. getRequestMessage must
 * run before the callback fires, because it sets the userid used in both keys.
 */
package com.lorrero.dascom.newcompete.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.GroupBillboardDataResponse;
import com.lorrero.dascom.module.http.UserBillboardDataResponse;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserAndGroupDetailActivity extends RootActivity implements View.OnClickListener {

    /**
     * Either "user" or "group". Any other value leaves the default labels in place and sends no
     * request.
     */
    private String type;
    private int statusBarHeight;
    private TextView tv_close;
    private RelativeLayout title;
    private CircleImageView new_compete_head;
    private TextView tv_compete_name, tv_compete_group;
    private LinearLayout ll_compete_first_line, ll_compete_second_line, ll_compete_third_line, ll_compete_fourth_line, ll_compete_fifth_line;
    private TextView tv_compete_first_line, tv_compete_second_line, tv_compete_third_line, tv_compete_fourth_line, tv_compete_fifth_line;
    private TextView tv_first_line_num, tv_second_line_num, tv_third_line_num, tv_fourth_line_num, tv_fifth_line_num;
    private TextView new_compete_sign;
    /**
     * Logged-in user id, set by getRequestMessage and used as the suffix of the cache keys.
     */
    private Integer userid;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_and_group_detail);
        MainService.addActivity(this);
        init();//设置全透明状态栏
        type = getIntent().getStringExtra("activityType");//获取到Activity的状态是积极分子还是团队
        initView();//初始化控件
        initData();
    }

    /**
     * The two branches differ only in the placeholder drawable used while loading, for an empty
     * URL or on failure. Images are cached on disc but not in memory and decoded as RGB_565.
     */
    private void initData() {
        imageLoader = LorreroApplication.getImageLoaderIntance();
        if ("user".equals(type)) {
            options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true)
                    .showStubImage(R.drawable.head_default)
                    .showImageForEmptyUri(R.drawable.head_default)
                    .showImageOnFail(R.drawable.head_default)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();
            getUserBillboardData();
        } else if ("group".equals(type)) {
            options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true)
                    .showStubImage(R.drawable.team_default_head)
                    .showImageForEmptyUri(R.drawable.team_default_head)
                    .showImageOnFail(R.drawable.team_default_head)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .build();
            getGroupBillboardData();
        }
    }

    private void initView() {
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        tv_compete_name = (TextView) findViewById(R.id.tv_compete_name);
        new_compete_sign = (TextView) findViewById(R.id.new_compete_sign);
        new_compete_head = (CircleImageView) findViewById(R.id.new_compete_head);
        tv_compete_group = (TextView) findViewById(R.id.tv_compete_group);

        ll_compete_first_line = (LinearLayout) findViewById(R.id.ll_compete_first_line);
        tv_compete_first_line = (TextView) findViewById(R.id.tv_compete_first_line);
        tv_first_line_num = (TextView) findViewById(R.id.tv_first_line_num);
        //second
        ll_compete_second_line = (LinearLayout) findViewById(R.id.ll_compete_second_line);
        tv_compete_second_line = (TextView) findViewById(R.id.tv_compete_second_line);
        tv_second_line_num = (TextView) findViewById(R.id.tv_second_line_num);
        //third
        ll_compete_third_line = (LinearLayout) findViewById(R.id.ll_compete_third_line);
        tv_compete_third_line = (TextView) findViewById(R.id.tv_compete_third_line);
        tv_third_line_num = (TextView) findViewById(R.id.tv_third_line_num);
        //fourth
        ll_compete_fourth_line = (LinearLayout) findViewById(R.id.ll_compete_fourth_line);
        tv_compete_fourth_line = (TextView) findViewById(R.id.tv_compete_fourth_line);
        tv_fourth_line_num = (TextView) findViewById(R.id.tv_fourth_line_num);
        //fifth
        ll_compete_fifth_line = (LinearLayout) findViewById(R.id.ll_compete_fifth_line);
        tv_compete_fifth_line = (TextView) findViewById(R.id.tv_compete_fifth_line);
        tv_fifth_line_num = (TextView) findViewById(R.id.tv_fifth_line_num);

        // User mode shows the group name line and four rows: own rank, team rank, distance, rate.
        // Group mode hides the group line, adds a fifth row and relabels the rows as member count,
        // top member, team rank, distance, rate.
        if ("user".equals(type)) {
            tv_compete_group.setVisibility(View.VISIBLE);
            ll_compete_fifth_line.setVisibility(View.GONE);
            new_compete_sign.setText("个人");
            tv_compete_first_line.setText("个人排名");
            tv_compete_second_line.setText("团队排名");
            tv_compete_third_line.setText("行进里程");
            tv_compete_fourth_line.setText("万步率");
        } else if ("group".equals(type)) {
            // The team placeholder is set at once, so the head never shows a person avatar while
            // the group logo loads.
            new_compete_head.setImageResource(R.drawable.team_default_head);
            tv_compete_group.setVisibility(View.GONE);
            ll_compete_fifth_line.setVisibility(View.VISIBLE);
            new_compete_sign.setText("团队");
            tv_compete_first_line.setText("团队人数");
            tv_compete_second_line.setText("队内冠军");
            tv_compete_third_line.setText("团队排名");
            tv_compete_fourth_line.setText("行进里程");
            tv_compete_fifth_line.setText("万步率");
        }

    }

    /**
     * Data comes from the preferences cache, not from the response object directly. If nothing was
     * stored, the view is left unchanged. Only the first entry of the "Rankinfo" list is shown,
     * and a missing or empty list returns without touching the views.
     */
    private void refreshView(String viewType) {//刷新界面
        if ("user".equals(viewType)) {
            // The key must match the one written in getUserBillboardData's onNext,
            // "userBillboardDataResponse:" followed by the userid. For example, userid 42 gives
            // "userBillboardDataResponse:42".
            String dataJson = PreferenceHelper.get(getApplicationContext(), "club_activity", "userBillboardDataResponse:" + userid, "");
            if (!"".equals(dataJson)) {
                Map<String, Object> gsonToMap = JsonUtil.GsonToMap(dataJson);
                ArrayList<Map<String, Object>> arrayList = (ArrayList<Map<String, Object>>) gsonToMap.get("Rankinfo");
                if (arrayList == null || arrayList.isEmpty()) {
                    return;
                }
                Map<String, Object> map = arrayList.get(0);
                String picUrl = (String) map.get("logo");
                String username = (String) map.get("username");
                String groupname = (String) map.get("groupname");
                String rownum = (String) map.get("rownum");
                String grouprownum = (String) map.get("grouprownum");
                String distance = (String) map.get("juli");
                String rate = (String) map.get("rate");

                // Any exception from the image loader is caught and printed, so a bad logo URL
                // does not stop the text rows from being filled.
                try {
                    imageLoader.displayImage(picUrl, new_compete_head, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_compete_name.setText(username);
                tv_compete_group.setText(groupname);
                // An empty-string value hides the whole row, label included. Other values,
                // including null, are passed to setText.
                if ("".equals(rownum)) {
                    ll_compete_first_line.setVisibility(View.GONE);
                } else {
                    tv_first_line_num.setText(rownum);
                }
                if ("".equals(grouprownum)) {
                    ll_compete_second_line.setVisibility(View.GONE);
                } else {
                    tv_second_line_num.setText(grouprownum);
                }
                if ("".equals(distance)) {
                    ll_compete_third_line.setVisibility(View.GONE);
                } else {
                    tv_third_line_num.setText(distance);
                }
                if ("".equals(rate)) {
                    ll_compete_fourth_line.setVisibility(View.GONE);
                } else {
                    tv_fourth_line_num.setText(rate);
                }
            }
        } else if ("group".equals(viewType)) {
            String dataJson = PreferenceHelper.get(getApplicationContext(), "club_activity", "groupBillboardDataResponse:" + userid, "");
            if (!"".equals(dataJson)) {
                Map<String, Object> gsonToMap = JsonUtil.GsonToMap(dataJson);
                ArrayList<Map<String, Object>> arrayList = (ArrayList<Map<String, Object>>) gsonToMap.get("Rankinfo");
                if (arrayList == null || arrayList.isEmpty()) {
                    return;
                }
                Map<String, Object> map = arrayList.get(0);
                String picUrl = (String) map.get("logo");
                String groupname = (String) map.get("groupname");
                // In group mode, the row labelled as the team's top member shows the "username"
                // field.
                String membernum = (String) map.get("membernum");
                String username = (String) map.get("username");
                String grouprownum = (String) map.get("grouprownum");
                String distance = (String) map.get("juli");
                String rate = (String) map.get("rate");

                try {
                    imageLoader.displayImage(picUrl, new_compete_head, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_compete_name.setText(groupname);
                if ("".equals(membernum)) {
                    ll_compete_first_line.setVisibility(View.GONE);
                } else {
                    tv_first_line_num.setText(membernum);
                }
                if ("".equals(username)) {
                    ll_compete_second_line.setVisibility(View.GONE);
                } else {
                    tv_second_line_num.setText(username);
                }
                if ("".equals(grouprownum)) {
                    ll_compete_third_line.setVisibility(View.GONE);
                } else {
                    tv_third_line_num.setText(grouprownum);
                }
                if ("".equals(distance)) {
                    ll_compete_fourth_line.setVisibility(View.GONE);
                } else {
                    tv_fourth_line_num.setText(distance);
                }
                if ("".equals(rate)) {
                    ll_compete_fifth_line.setVisibility(View.GONE);
                } else {
                    tv_fifth_line_num.setText(rate);
                }
            }

        }
    }

    /**
     * onNext stores the serialized response in the cache and onCompleted then redraws from it.
     * onError only calls the base CallBack behaviour, so on failure the screen keeps whatever
     * labels initView set.
     */
    private void getUserBillboardData() {
        Map<String, Object> userBillboardDataRequest = getRequestMessage();
        appAction.getUserBillboardData(new CallBack<UserBillboardDataResponse>(getApplicationContext()) {

            @Override
            public void onCompleted() {
                refreshView("user");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(UserBillboardDataResponse userBillboardDataResponse) {
                String json = JsonUtil.GsonString(userBillboardDataResponse);
                LogHelper.v("compete", "userBillboardDataResponse:" + json);
                PreferenceHelper.put(getApplicationContext(), "club_activity", "userBillboardDataResponse:" + userid, json);
            }
        }, userBillboardDataRequest);
    }

    private void getGroupBillboardData() {
        Map<String, Object> groupBillboardDataRequest = getRequestMessage();
        // The group id is added to the request only when the intent carries it. Without it, the
        // request holds just the common fields.
        String groupId = getIntent().getStringExtra("groupid");
        if (groupId != null) {
            groupBillboardDataRequest.put("groupid", groupId);
        }
        appAction.getGroupBillboardData(new CallBack<GroupBillboardDataResponse>(getApplicationContext()) {

            @Override
            public void onCompleted() {
                refreshView("group");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GroupBillboardDataResponse groupBillboardDataResponse) {
                String json = JsonUtil.GsonString(groupBillboardDataResponse);
                LogHelper.v("compete", "groupBillboardDataResponse:" + json);
                // Written under the group key, which refreshView("group") reads back after
                // completion.
                PreferenceHelper.put(getApplicationContext(), "club_activity", "groupBillboardDataResponse:" + userid, json);
            }
        }, groupBillboardDataRequest);
    }

    /**
     * Builds the common request body: the userid from the "login" preferences (0 when absent), the
     * static Config.ACCESSTOKEN and the activity id from the "activeid" extra as "aid". It also
     * stores userid in the field, which both cache keys depend on.
     */
    private Map<String, Object> getRequestMessage() {
        userid = PreferenceHelper.get(this, "login", "userid", 0);
        String activeId = getIntent().getStringExtra("activeid");
        Map<String, Object> request = new HashMap<>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("aid", activeId);
        return request;
    }

    private void init() {//设置沉浸式状态栏
        // Above API 22 the title bar is enlarged to hold the status bar, since the content is laid
        // out under it. For example, with a 72 px status bar and density 3.0, the height becomes
        // 72 + 50 × 3.0 = 222 px.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            statusBarHeight = getStatusBarHeight();
            Log.e("compete", "statusBarHeight:" + statusBarHeight);
            title = (RelativeLayout) findViewById(R.id.user_detail_title);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) title.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            lp.height = (int) (statusBarHeight + (50 * density));
            title.setLayoutParams(lp);

            final View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Reflection reads the resource id stored in the internal R.dimen class's status_bar_height
     * field, then resolves it to pixels. Any exception along the way leaves the 75 px default.
     */
    private int getStatusBarHeight() {//获取到状态栏的高度
        int height = 75;

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            int height2 = Integer.parseInt(c.getField("status_bar_height")
                    .get(o).toString());
            height = getResources().getDimensionPixelSize(height2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    @Override
    public void onClick(View v) {
        // Only the close text is registered with this listener, and clicking it finishes the
        // activity.
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
        }
    }
}
