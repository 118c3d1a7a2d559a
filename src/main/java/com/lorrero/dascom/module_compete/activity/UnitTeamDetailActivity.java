package com.lorrero.dascom.module_compete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetUnitTeamDataResponse;
import com.lorrero.dascom.lib_http.response.SendSubmitResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.List;
import java.util.Map;

/***
 * 竞赛模块：队伍详情页（单位队伍）
 *
 */

public class UnitTeamDetailActivity extends BaseActivity  implements View.OnClickListener{

    private ImageView iv_back;
    private ImageView iv_unit_team_pic;
    private CircleImageView civ_header;
    private TextView tv_team_name;//队伍名称
    private TextView tv_leader_name;//队长姓名
    private RelativeLayout rl_team_belong,rl_team_belong_5;
    private TextView tv_belong_name,tv_belong_name_5;
    private RelativeLayout rl_slogan,rl_slogan_5;
    private TextView tv_team_slogan,tv_team_slogan_5;
    private RelativeLayout rl_team_member;
    private TextView tv_team_num;
    private View line_last;
    private RelativeLayout rl_member_review;
    private TextView tv_examine_member;
    private TextView tv_submit;



    /**
     * Rebuilt on every response by joining the group names with ">", then shown in both belong
     * rows.
     */
    private String belong ="";
    private String userInfo;
    /**
     * Sent to the server and to the next screens under the key "gid".
     */
    private String gpid;
    /**
     * Starts as the "permission" extra, then is replaced by the server's group level on each
     * response; "1" hides both belong rows.
     */
    private String isPermission;//权限
    /**
     * Null until the first response; set to "1" when type is 104, otherwise "0"; a type of 999
     * leaves the previous value unchanged.
     */
    private String isLeader;//1：队长、0：非队长
    private int userid;
    private String aid;
    private String fromWhere;
    /**
     * Power id of the first entry in the response's powers; stays 0 before any response, which
     * sends a non-leader click to sendSubmitRequest.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come first because init, initView and initData all look up views;
        // initView must run before initData, which changes their visibility.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_team_detail);
        init();
        initView();
        initData();
        //注册刷新详情的广播
        IntentFilter filter=new IntentFilter();
        filter.addAction("Compete:UnitTeamManageActivity");
        // Every broadcast with this action re-runs getTeamInfo until onDestroy unregisters the
        // receiver.
        registerReceiver(mReceiver, filter);
    }

    //状态栏适配
    private void init(){
        // Sizes the status-bar placeholder to the real status bar height; the cast below needs the
        // placeholder's parent to be a LinearLayout.
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tvStatus = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvStatus
                .getLayoutParams();
        linearParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = statusHeight;
        tvStatus.setLayoutParams(linearParams);
    }

    private void initView() {
        iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_unit_team_pic = (ImageView)findViewById(R.id.iv_unit_team_pic);
        civ_header = (CircleImageView)findViewById(R.id.civ_header);
        tv_team_name = (TextView)findViewById(R.id.tv_team_name);
        tv_leader_name = (TextView)findViewById(R.id.tv_leader_name);
        rl_team_belong = (RelativeLayout)findViewById(R.id.rl_team_belong);
        rl_team_belong_5 = (RelativeLayout)findViewById(R.id.rl_team_belong_5);
        tv_belong_name = (TextView)findViewById(R.id.tv_belong_name);
        tv_belong_name_5 = (TextView)findViewById(R.id.tv_belong_name_5);
        rl_slogan = (RelativeLayout)findViewById(R.id.rl_slogan);
        rl_slogan_5 = (RelativeLayout)findViewById(R.id.rl_slogan_5);
        tv_team_slogan = (TextView)findViewById(R.id.tv_team_slogan);
        tv_team_slogan_5 =(TextView)findViewById(R.id.tv_team_slogan_5);
        rl_team_member = (RelativeLayout) findViewById(R.id.rl_team_member);
        tv_team_num = (TextView) findViewById(R.id.tv_team_num);
        line_last = (View)findViewById(R.id.line_last);
        rl_member_review = (RelativeLayout) findViewById(R.id.rl_member_review);
        tv_examine_member = (TextView)findViewById(R.id.tv_examine_member);
        tv_submit = (TextView)findViewById(R.id.tv_submit);


        // Only these four views react to taps; all of them go through onClick.
        iv_back.setOnClickListener(this);
        rl_team_member.setOnClickListener(this);
        rl_member_review.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    private void initData() {
        //跟个人相关的数据
        userid = LoginInfoSp.getInstance(this).getUserId();
        fromWhere = getIntent().getStringExtra("fromWhere");
        aid = getIntent().getStringExtra("aid");
        gpid = getIntent().getStringExtra("gpid");
        isPermission = getIntent().getStringExtra("permission");//队伍权限
        userInfo = getIntent().getStringExtra("userInfo");
        // userInfo "1" selects the "_5" variant with the circle header and slogan_5; any other
        // value, null included, selects the plain picture and slogan.
        if ("1".equals(userInfo)) {
            iv_unit_team_pic.setVisibility(View.GONE);
            civ_header.setVisibility(View.VISIBLE);
            rl_slogan.setVisibility(View.GONE);
            rl_slogan_5.setVisibility(View.VISIBLE);
        } else {
            iv_unit_team_pic.setVisibility(View.VISIBLE);
            civ_header.setVisibility(View.GONE);
            rl_slogan.setVisibility(View.VISIBLE);
            rl_slogan_5.setVisibility(View.GONE);
        }
        //进此页面隐藏 所属队伍
        if ("1".equals(isPermission)) {//没资格是1
            rl_team_belong.setVisibility(View.GONE);
            rl_team_belong_5.setVisibility(View.GONE);
        }
        getTeamInfo();

    }

    //所属队伍是否显示的逻辑
    private void teamBelong(List<GetUnitTeamDataResponse.ResultBean.GroupListBean> list) {
        // With userInfo "1", the _5 belong row shows only when the group list has entries;
        // otherwise the plain row always shows, even for an empty list.
        if ("1".equals(userInfo)) {//员工
            if (list != null && list.size()>0) {//显示
                rl_team_belong.setVisibility(View.GONE);
                rl_team_belong_5.setVisibility(View.VISIBLE);
            } else {//隐藏
                rl_team_belong.setVisibility(View.GONE);
                rl_team_belong_5.setVisibility(View.GONE);
            }
        } else {//普通
            rl_team_belong.setVisibility(View.VISIBLE);
            rl_team_belong_5.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the view id; each branch reads state that getTeamInfo fills in, so results
        // before the first response use the defaults.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_team_member) {
            //分队成员
            Intent intent = new Intent(this, UnitTeamManageActivity.class);
            intent.putExtra("aid", aid);
            intent.putExtra("gid", gpid);
            // A leader passes the original fromWhere along; anyone else is sent on as if coming
            // from ChooseUnitTeamActivity.
            if ("1".equals(isLeader)) {//队长
                intent.putExtra("fromWhere", fromWhere);
            } else {
                intent.putExtra("fromWhere", "ChooseUnitTeamActivity");
            }
            intent.putExtra("todo", "manage");
            intent.putExtra("userInfo", userInfo);
            // onActivityResult refreshes only for request 1095, so returning with 1093 or 1094
            // triggers no refetch there.
            startActivityForResult(intent, 1093);
        } else if (id == R.id.rl_member_review) {
            //待审核成员
            Intent intent2 = new Intent(this, UnitTeamManageActivity.class);
            intent2.putExtra("aid", aid);
            intent2.putExtra("gid", gpid);
            intent2.putExtra("fromWhere", fromWhere);
            intent2.putExtra("todo", "examine");
            startActivityForResult(intent2, 1094);
        } else if (id == R.id.tv_submit) {
            //底部按钮
            if ("AdvertisePagerActivity".equals(fromWhere)){//来自于参加
                // Only a leader who came from AdvertisePagerActivity opens the editor; everyone
                // outside AdvertisePagerActivity submits, whatever the type.
                if ("1".equals(isLeader)) {//队长：点击进入编辑界面
                    //清空存储的名称和标识
                    PreferenceHelper.put(getApplicationContext(), "compete_team",  "listName:" + userid + aid, "");
                    PreferenceHelper.put(getApplicationContext(), "compete_team",  "listGPid:" + userid + aid, "");
                    Intent intent1212 = new Intent(this, CreateUnitTeamActivity.class);
                    intent1212.putExtra("fromWhere", "UnitTeamDetailActivity");
                    intent1212.putExtra("gid", gpid);
                    intent1212.putExtra("aid", aid);
                    intent1212.putExtra("permission", isPermission);//创建队伍页面的使用
                    startActivityForResult(intent1212, 1095);//进入到编辑页面
                } else {//非队长
                    // Non-leaders with power 105 or 106 cancel; any other type, including the
                    // default 0, submits.
                    if (type == 105 || type == 106 ){//105、106 取消
                       cancelSubmitRequest();
                    } else {//其余提交
                        sendSubmitRequest();
                    }
                }
            }else {
                sendSubmitRequest();
            }
        }
    }

    /***
     * 队伍详情请求接口（以及按钮和所属队伍的逻辑）
     *
     */
    public void getTeamInfo() {
        // The loading HUD is dismissed in either onComplete or onError.
        SimpleHUD.showLoadingMessage(this,"加载中...",true);
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("gid",gpid);
        params.put("aid",aid);
        new ApiImpl().getUnitListTeamDataRequest(new CallBack<GetUnitTeamDataResponse>(getApplicationContext()) {
            @Override
            public void onComplete() {
               SimpleHUD.dismiss();
                // Reads isLeader, which onNext sets, to decide whether this screen joins the
                // ViewManager team stack that finishAllTeamActivity later closes.
                if ("AdvertisePagerActivity".equals(fromWhere)){
                    if (!"1".equals(isLeader)){
                        //非队长时加入队伍页面栈，提交后统一关闭
                        ViewManager.getInstance().addTeamActivity(UnitTeamDetailActivity.this);
                    }
                }else if ("ChooseUnitTeamActivity".equals(fromWhere)) {//从选择队伍过来时加入队伍页面栈，提交后统一关闭
                    ViewManager.getInstance().addTeamActivity(UnitTeamDetailActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(GetUnitTeamDataResponse response) {
                // Chains getResult().getGroupinfo() and the others without null checks, so a
                // missing part of the response throws here.
                String logo = response.getResult().getGroupinfo().getLogo();//队伍图片
                String groupname = response.getResult().getGroupinfo().getGroupname();//队伍名字

                String nickname = response.getResult().getUserinfo().getNickname();//队长姓名

                List<GetUnitTeamDataResponse.ResultBean.GroupListBean> groupList = response.getResult().getGroupList();
                // Reset before joining so a refresh doesn't append to the old text; names A, B, C
                // give "A>B>C", and an empty list leaves "".
                belong="";
                for (int i = 0; i < groupList.size(); i++) {
                    if (i == groupList.size() - 1) {
                        belong += groupList.get(i).getGname();
                    } else {
                        belong += groupList.get(i).getGname() + ">";
                    }
                }

                String description = response.getResult().getDescription();//队伍口号
                String totalMember = "分队成员：(" + response.getResult().getGroupUserNum() + ")";//队员人数
                String verifyMember = "待审核成员：" + response.getResult().getGroupUserNoNum() + "人";//待审核人数

                //组队状态=104 需要按钮的显示
                type = response.getResult().getPowers().get(0).getPowerid();
                String powerdesc = response.getResult().getPowers().get(0).getPowerdesc();

                //加入方式
                String jointype = response.getResult().getJointype();

                //加载图片的
                GlideUtils.displayCustomIcon(iv_unit_team_pic.getContext(), iv_unit_team_pic, logo, R.drawable.icon_default_team_header);
                GlideUtils.displayCustomIcon(civ_header.getContext(), civ_header, logo, R.drawable.icon_default_team_header);

                //赋值
                tv_team_name.setText(groupname);
                tv_leader_name.setText(nickname);
                tv_belong_name.setText(belong);
                tv_belong_name_5.setText(belong);
                tv_team_slogan.setText(description);
                tv_team_slogan_5.setText(description);
                tv_team_num.setText(totalMember);
                tv_examine_member.setText(verifyMember);

                // With 999 the button is hidden and isLeader and the review row are not touched.
                if (type==999){//999 隐藏底部按钮
                    tv_submit.setVisibility(View.GONE);

                }else{
                    tv_submit.setVisibility(View.VISIBLE);
                    // The button label comes straight from the server's power description.
                    tv_submit.setText(powerdesc);
                    if (type==104){
                        isLeader = "1";//是队长

                        // Only inside the 104 branch does jointype "2" show the review row and its
                        // divider; for other types the review row keeps its previous visibility.
                        if ("2".equals(jointype)){//显示待审核成员
                            rl_member_review.setVisibility(View.VISIBLE);//显示
                            line_last.setVisibility(View.VISIBLE);
                        }else {
                            rl_member_review.setVisibility(View.GONE);//隐藏
                            line_last.setVisibility(View.GONE);
                        }

                    } else {
                        isLeader = "0";//不是队长
                    }

                }

                // The server's group level replaces the extra value, so the belong rows below
                // follow the server rather than the launching screen.
                isPermission = response.getResult().getGroupLevel();

                List<GetUnitTeamDataResponse.ResultBean.GroupListBean> groupList1 = response.getResult().getGroupList();

                //所属队伍的隐藏与显示
                if ("1".equals(isPermission)){//没有资格隐藏
                    rl_team_belong.setVisibility(View.GONE);
                    rl_team_belong_5.setVisibility(View.GONE);
                }else {//有资格，保持原判断逻辑
                    teamBelong(groupList1);//所属队伍是否显示的逻辑
                }
            }
        }, params);
    }

    /***
     * 底部按钮取消请求接口
     *
     */
    public void cancelSubmitRequest() {
        SimpleHUD.showLoadingMessage(this,"加载中...",true);
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("gid",gpid);
        params.put("aid",aid);
        new ApiImpl().cancelSubmitRequest(new CallBack<SendSubmitResponse>(getApplicationContext()) {

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // A leader from AdvertisePagerActivity closes only this screen; every other case
                // closes all activities in the ViewManager team stack.
                if ("AdvertisePagerActivity".equals(fromWhere)){
                    if ("1".equals(isLeader)) {
                        finish();
                    } else {
                        ViewManager.getInstance().finishAllTeamActivity();
                    }
                }else {
                    ViewManager.getInstance().finishAllTeamActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(SendSubmitResponse response) {
            }
        }, params);
    }

    /***
     * 底部按钮请求接口
     *
     */
    public void sendSubmitRequest() {
        SimpleHUD.showLoadingMessage(this,"加载中...",true);
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("gid",gpid);
        params.put("aid",aid);
        // Same gid and aid parameters and the same completion logic as cancelSubmitRequest; only
        // the API call differs.
        new ApiImpl().sendSubmitRequest(new CallBack<SendSubmitResponse>(getApplicationContext()) {

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // Leaders from AdvertisePagerActivity finish this screen alone; others close the
                // whole team stack, which includes this screen if onComplete of getTeamInfo added
                // it.
                if ("AdvertisePagerActivity".equals(fromWhere)){
                    if ("1".equals(isLeader)) {
                        finish();
                    } else {
                        ViewManager.getInstance().finishAllTeamActivity();
                    }
                }else {
                    ViewManager.getInstance().finishAllTeamActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(SendSubmitResponse response) {
            }
        }, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when a network is connected and the editor opened with request 1095
        // returns result code 1096.
        if (NetworkUtils.isConnected()) {
            //返回刷新列表
            if (requestCode == 1095 && resultCode == 1096) {
                getTeamInfo();
            }
        }
    }

    //刷新详情页面广播
    private BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any received broadcast with the registered action refetches the whole page,
            // resetting the texts, type and isLeader.
            getTeamInfo();
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; it runs before super.onDestroy.
        if(mReceiver!=null){
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }
}
