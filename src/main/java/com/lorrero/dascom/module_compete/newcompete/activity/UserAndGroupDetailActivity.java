/*
 * Shows a detail card for either a single user or a team in a competition, chosen by the
 * "activityType" intent extra. onCreate first sizes the title bar to sit under a transparent
 * status bar. initView then labels up to five rows for the chosen kind, and initData picks the
 * avatar placeholder and starts the matching billboard request. The callback stores the response
 * as JSON in the "club_activity" preferences under a key ending in the user id, and on completion
 * refreshView reads that JSON back to fill or hide each row. The userid field is set while the
 * request map is built, which must happen before the callback forms its key.
 */
package com.lorrero.dascom.module_compete.newcompete.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GroupBillboardDataResponse;
import com.lorrero.dascom.lib_http.response.UserBillboardDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_compete.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserAndGroupDetailActivity extends BaseActivity implements View.OnClickListener {
    private CircleImageView new_compete_head;
    private TextView new_compete_sign;
    private LinearLayout ll_compete_first_line;
    private TextView tv_compete_first_line;
    private LinearLayout ll_compete_second_line;
    private TextView tv_compete_second_line;
    private LinearLayout ll_compete_third_line;
    private TextView tv_compete_third_line;
    private LinearLayout ll_compete_fourth_line;
    private TextView tv_compete_fourth_line;
    private LinearLayout ll_compete_fifth_line;
    private TextView tv_compete_fifth_line;
    /**
     * Glide options for the avatar, chosen per type in initData; they stay null when the type is
     * neither "user" nor "group".
     */
    private RequestOptions options;
    /**
     * Either "user" or "group" from the intent; any other value, or none, leaves the layout's own
     * labels and starts no request.
     */
    private String type;
    private TextView tv_first_line_num, tv_second_line_num,
            tv_third_line_num, tv_fourth_line_num, tv_fifth_line_num;
    private TextView tv_compete_name,tv_compete_group;
    /**
     * Filled by getRequestMessage from the login store; it forms part of the preference key both
     * when onNext writes and when refreshView reads, so both sides use the same id.
     */
    private Integer userid;
    /**
     * Pixel height of the status bar, measured only on API 23 and above; otherwise it stays 0 and
     * the title keeps its layout height.
     */
    private int statusBarHeight;
    private RelativeLayout title;
    private TextView tv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_and_group_detail);
        // init must follow setContentView because it looks up the title view, and it does not
        // depend on type.
        init();
        type = getIntent().getStringExtra("activityType");
        // initView runs before initData so the rows are found and labelled before any response can
        // fill them.
        initView();
        initData();
    }

    private void initData() {
        // Each kind has its own default drawable for both placeholder and error; RGB_565 decoding
        // uses two bytes per pixel instead of four for ARGB_8888.
        if ("user".equals(type)) {
            options = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.head_default)
                    .error(R.drawable.head_default)
                    .priority(Priority.HIGH);
            getUserBillboardData();
        } else if ("group".equals(type)) {
            options = new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.team_default_head)
                    .error(R.drawable.team_default_head)
                    .priority(Priority.HIGH);
            getGroupBillboardData();
        }

    }

    private void initView() {
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        tv_compete_name = (TextView) findViewById(R.id.tv_compete_name);
        new_compete_sign = (TextView) findViewById(R.id.new_compete_sign);
        new_compete_head = (CircleImageView) findViewById(R.id.new_compete_head);
        tv_compete_group = (TextView)findViewById(R.id.tv_compete_group);
        //第一行
        ll_compete_first_line = (LinearLayout) findViewById(R.id.ll_compete_first_line);
        tv_compete_first_line = (TextView) findViewById(R.id.tv_compete_first_line);
        tv_first_line_num = (TextView) findViewById(R.id.tv_first_line_num);
        //第二行
        ll_compete_second_line = (LinearLayout) findViewById(R.id.ll_compete_second_line);
        tv_compete_second_line = (TextView) findViewById(R.id.tv_compete_second_line);
        tv_second_line_num = (TextView) findViewById(R.id.tv_second_line_num);
        //第三行
        ll_compete_third_line = (LinearLayout) findViewById(R.id.ll_compete_third_line);
        tv_compete_third_line = (TextView) findViewById(R.id.tv_compete_third_line);
        tv_third_line_num = (TextView) findViewById(R.id.tv_third_line_num);
        //第四行
        ll_compete_fourth_line = (LinearLayout) findViewById(R.id.ll_compete_fourth_line);
        tv_compete_fourth_line = (TextView) findViewById(R.id.tv_compete_fourth_line);
        tv_fourth_line_num = (TextView) findViewById(R.id.tv_fourth_line_num);
        //第五行
        ll_compete_fifth_line = (LinearLayout) findViewById(R.id.ll_compete_fifth_line);
        tv_compete_fifth_line = (TextView) findViewById(R.id.tv_compete_fifth_line);
        tv_fifth_line_num = (TextView) findViewById(R.id.tv_fifth_line_num);

        // User mode uses four rows with the fifth hidden and shows the team name line; group mode
        // shows all five rows and hides the team name line, because refreshView puts the team name
        // into tv_compete_name instead.
        if ("user".equals(type)) {
            tv_compete_group.setVisibility(View.VISIBLE);
            ll_compete_fifth_line.setVisibility(View.GONE);
            new_compete_sign.setText("个人");
            tv_compete_first_line.setText("个人排名");
            tv_compete_second_line.setText("团队排名");
            tv_compete_third_line.setText("行进里程");
            tv_compete_fourth_line.setText("万步率");
        } else if ("group".equals(type)) {
            // Sets the team default at once, so it shows before Glide loads the logo.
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
     * Reads the cached response rather than the callback argument, so the display comes from
     * whatever was last stored under this user's key. Each row is hidden when its value is the
     * empty string and otherwise receives the value as text; this method only hides rows and never
     * makes one visible again.
     */
    private void refreshView(String type) {
        if ("user".equals(type)) {
            String json = PreferenceHelper.get(getApplicationContext(), "club_activity",
                    "userBillboardDataResponse:" + userid, "");
            // An empty result means nothing is stored for this user, so the view keeps its labels
            // and placeholder.
            if ("".equals(json)) {
                return;
            }
            // Every field is expected as a string; the first entry of Rankinfo is the one shown,
            // and nothing is drawn when Rankinfo is empty or absent.
            Map<String, Object> userBillboardMap = JsonUtil.GsonToMap(json);
            ArrayList<Object> Rankinfo = (ArrayList<Object>) userBillboardMap.get("Rankinfo");
            if (Rankinfo == null || Rankinfo.isEmpty()) {
                return;
            }
            Map<String, Object> rankInfo = (Map<String, Object>) Rankinfo.get(0);

            String logo = (String) rankInfo.get("logo");
            String username = (String) rankInfo.get("username");
            String groupname = (String) rankInfo.get("groupname");
            String rownum = (String) rankInfo.get("rownum");
            String grouprownum = (String) rankInfo.get("grouprownum");
            String juli = (String) rankInfo.get("juli");
            String rate = (String) rankInfo.get("rate");

            // The logo is loaded with the user options chosen in initData.
            GlideUtils.displayImage(mActivity, logo, new_compete_head, options);
            tv_compete_name.setText(username);
            tv_compete_group.setText(groupname);
            // rownum, grouprownum, juli and rate fill rows one to four in that order, matching the
            // labels set in initView.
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
            if ("".equals(juli)) {
                ll_compete_third_line.setVisibility(View.GONE);
            } else {
                tv_third_line_num.setText(juli);
            }
            if ("".equals(rate)) {
                ll_compete_fourth_line.setVisibility(View.GONE);
            } else {
                tv_fourth_line_num.setText(rate);
            }
        } else if ("group".equals(type)) {
            String json = PreferenceHelper.get(getApplicationContext(), "club_activity",
                    "groupBillboardDataResponse:" + userid, "");
            // Same early exit as the user branch when no group data is stored for this user.
            if ("".equals(json)) {
                return;
            }
            Map<String, Object> groupBillboardMap = JsonUtil.GsonToMap(json);
            ArrayList<Object> Rankinfo = (ArrayList<Object>) groupBillboardMap.get("Rankinfo");
            if (Rankinfo == null || Rankinfo.isEmpty()) {
                return;
            }
            Map<String, Object> rankInfo = (Map<String, Object>) Rankinfo.get(0);

            String logo = (String) rankInfo.get("logo");
            String groupname = (String) rankInfo.get("groupname");
            String membernum = (String) rankInfo.get("membernum");
            String username = (String) rankInfo.get("username");
            String grouprownum = (String) rankInfo.get("grouprownum");
            String juli = (String) rankInfo.get("juli");
            String rate = (String) rankInfo.get("rate");

            GlideUtils.displayImage(mActivity, logo, new_compete_head, options);
            tv_compete_name.setText(groupname);
            // membernum, username, grouprownum, juli and rate fill rows one to five, so the
            // username appears under the in-team champion label.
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
            if ("".equals(juli)) {
                ll_compete_fourth_line.setVisibility(View.GONE);
            } else {
                tv_fourth_line_num.setText(juli);
            }
            if ("".equals(rate)) {
                ll_compete_fifth_line.setVisibility(View.GONE);
            } else {
                tv_fifth_line_num.setText(rate);
            }
        }
    }

    private void getUserBillboardData() {
        // Building the map also sets the userid field that onNext needs for its key.
        Map<String, Object> requestMessage = getRequestMessage();
        new ApiImpl().getUserBillboardData(new CallBack<UserBillboardDataResponse>(getApplicationContext()) {
            @Override
            public void onComplete() {
                refreshView("user");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(UserBillboardDataResponse userBillboardDataResponse) {
                // The parsed response is turned back into JSON and saved under
                // "userBillboardDataResponse:" plus the id, for example
                // "userBillboardDataResponse:42" for id 42; a null id gives the suffix "null".
                String json = JsonUtil.GsonString(userBillboardDataResponse);
                PreferenceHelper.put(getApplicationContext(), "club_activity",
                        "userBillboardDataResponse:" + userid, json);
            }
        }, requestMessage);
    }

    private void getGroupBillboardData() {
        Map<String, Object> requestMessage = getRequestMessage();
        // The group request sends the group id the map passed, when it passed one, in addition to
        // the common parameters.
        String groupId = getIntent().getStringExtra("groupid");
        if (groupId != null) {
            requestMessage.put("groupid", groupId);
        }
        new ApiImpl().getGroupBillboardData(new CallBack<GroupBillboardDataResponse>(getApplicationContext()) {
            @Override
            public void onComplete() {
                // Same order as the user request: onNext stores the JSON and this refresh reads it
                // back.
                refreshView("group");
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base CallBack; the view is not refreshed.
                super.onError(e);
            }

            @Override
            public void onNext(GroupBillboardDataResponse groupBillboardDataResponse) {
                String json = JsonUtil.GsonString(groupBillboardDataResponse);
                // Stored under "groupBillboardDataResponse:" plus the id of the logged-in user,
                // not the group id, so refreshView's group branch finds it under the same key.
                PreferenceHelper.put(getApplicationContext(), "club_activity",
                        "groupBillboardDataResponse:" + userid, json);
            }
        }, requestMessage);
    }

    /**
     * Reads the logged-in user id into the userid field as a side effect, then returns a new
     * mutable HashMap holding userid, the shared access token and the "activeid" extra under
     * "aid". A missing extra puts null under "aid", which HashMap accepts, and callers may add
     * entries because the map is new each time.
     */
    private Map<String, Object> getRequestMessage() {
        userid = LoginInfoSp.getInstance(this).getUserId();
        String aid = getIntent().getStringExtra("activeid");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userid", userid);
        requestMap.put("accessToken", Config.ACCESSTOKEN);
        requestMap.put("aid", aid);
        return requestMap;
    }

    private void init() {
        // Only from API 23 on (SDK_INT greater than 22) is the layout drawn under a transparent
        // status bar; older versions keep the default title height.
        if (Build.VERSION.SDK_INT > 22) {
            statusBarHeight = getStatusBarHeight();
            Log.e("devtag", "statusBarHeight:" + statusBarHeight);

            //设置布局的高度
            title = (RelativeLayout) findViewById(R.id.user_detail_title);
            RelativeLayout.LayoutParams paramsTitle = (RelativeLayout.LayoutParams) title.getLayoutParams();
            final float scale = getResources().getDisplayMetrics().density;
            // The title height is the status bar plus 50dp in pixels; with a 72px status bar and
            // density 3.0 it is 72 + 150 = 222px.
            paramsTitle.height = (int) (statusBarHeight + 50 * scale);
            title.setLayoutParams(paramsTitle);

            // Lets content extend under the status bar, which the taller title makes room for; the
            // transparent colour then lets the title show through.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Finds the platform's internal status_bar_height dimension id by reflection and resolves it
     * to pixels for the current display. Any failure along the way, such as the class or field not
     * being reachable, makes it return a fixed 75 instead.
     */
    private int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        int statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // The field holds a resource id; it is read as an object and parsed from its string
            // form before being resolved to pixels.
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = 75;
        }
        return statusBarHeight;
    }

    @Override
    public void onClick(View v) {
        // Only the close text registers this listener, so clicks from any other id do nothing.
        if (v.getId() == R.id.tv_close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears Glide's load on the avatar only when the activity is neither destroyed nor
        // finishing. An IllegalArgumentException from Glide is swallowed, so super.onDestroy
        // always runs.
        if(!isDestroyed()&&!isFinishing()){
            try{
                if(new_compete_head!=null){
                    Glide.with(mActivity).clear(new_compete_head);
                }
            }catch (IllegalArgumentException e){

            }
        }
        super.onDestroy();
    }
}
