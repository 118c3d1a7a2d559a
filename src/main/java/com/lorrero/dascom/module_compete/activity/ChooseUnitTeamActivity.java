/*
 * Lets a signed-in user choose how to take part in a competition: create a team, join one, or go
 * straight to the competition run screen. onCreate sizes the status-bar spacer, binds the
 * clickable views, reads the competition id, title and type from the launching Intent, and then
 * asks the server which of the three entries to show. The server also returns a create level. That
 * level is kept as text and passed, together with the aid, to the create and join screens.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetPermissionResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.Map;

/**
 * 赛事部分，创建或加入分队
 */
public class ChooseUnitTeamActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_back;

    private RelativeLayout rl_create_team;

    private RelativeLayout rl_join_team;

    private RelativeLayout rl_success;

    private TextView tv_go_compete;

    /**
     * userid comes from LoginInfoSp, and aid, title and type come from the Intent extras "aid",
     * "title" and "atype". isPermission holds the server's create level as a string and stays null
     * until getPermission's response arrives, so a tap before then forwards null.
     */
    private int userid;
    private String aid;
    private String title;
    private String type;
    private String isPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_unit_team);

        init();
        initView();
        initData();
    }

    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(ChooseUnitTeamActivity.this);
        StatusBarCompat.compat(ChooseUnitTeamActivity.this,Color.TRANSPARENT);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        // The spacer gets the status bar's height so content starts below the transparent status
        // bar. The cast requires the spacer's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_status_bar.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = statusBarHeight;
        tv_status_bar.setLayoutParams(lp);
        // Registered with ViewManager so haveToSignUp can later finish this activity by its class.
        ViewManager.getInstance().addSingActivity(this);
    }

    private void initView(){
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        rl_success = findViewById(R.id.rl_success);

        rl_create_team = findViewById(R.id.rl_create_team);
        rl_create_team.setOnClickListener(this);

        rl_join_team = findViewById(R.id.rl_join_team);
        rl_join_team.setOnClickListener(this);

        tv_go_compete = findViewById(R.id.tv_go_compete);
        tv_go_compete.setOnClickListener(this);
    }

    private void initData(){
        userid = LoginInfoSp.getInstance(this).getUserId();
        aid = getIntent().getStringExtra("aid");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("atype");

        // getPermission must run after aid is read, because aid is the only request parameter it
        // adds to the common base parameters.
        getPermission();
    }

    // 获取创建/加入分队的权限及权限等级
    public void getPermission(){
        // The loading HUD is dismissed in whichever of onComplete or onError the callback reaches.
        SimpleHUD.showLoadingMessage(ChooseUnitTeamActivity.this, "加载中...", true);
        Map<String,Object> paramsMap = HttpReqParaCommon.getBasePhpRequest(this);
        paramsMap.put("aid",aid);

        ApiImpl impl = new ApiImpl();
        impl.getPermissionRequest(new CallBack<GetPermissionResponse>(getApplicationContext()) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(GetPermissionResponse response) {
                // Each entry is shown only when its flag equals exactly 1; any other value hides
                // it, so createGroup 0 and createGroup 2 both hide the create entry.
                if(response.getCreateGroup()==1){
                    rl_create_team.setVisibility(View.VISIBLE);
                }else{
                    rl_create_team.setVisibility(View.GONE);
                }
                if(response.getJoinGroup()==1){
                    rl_join_team.setVisibility(View.VISIBLE);
                }else{
                    rl_join_team.setVisibility(View.GONE);
                }
                if(response.getJoinActive()==1){
                    rl_success.setVisibility(View.VISIBLE);
                }else{
                    rl_success.setVisibility(View.GONE);
                }

                // Appending an empty string turns the numeric level into text; for example, 3
                // becomes "3", which the next screens receive as the "permission" extra.
                isPermission = response.getCreateLevel()+"";
            }
        }, paramsMap);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.iv_back){
            // The back icon and the system back key both close the screen through haveToSignUp.
            haveToSignUp();
        }else if(id==R.id.rl_create_team){// 创建组队
            ViewManager.getInstance().createTeamActivity(this);
            // Both keys are "listName:" or "listGPid:" followed by the user id and the aid; for
            // example, user 12 with aid "7" gives "listName:127". Both entries are reset to empty
            // before the create screen opens.
            PreferenceHelper.put(getApplicationContext(), "compete_team", "listName:"+userid+aid, "");
            PreferenceHelper.put(getApplicationContext(), "compete_team", "listGPid:"+userid+aid, "");

            Intent intent = new Intent(this,CreateUnitTeamActivity.class);
            intent.putExtra("fromWhere","ChooseUnitTeamActivity");
            intent.putExtra("aid",aid);
            intent.putExtra("permission",isPermission);
            startActivity(intent);
        }else if(id==R.id.rl_join_team){//加入组队
            ViewManager.getInstance().addTeamActivity(this);

            Intent intent = new Intent(this,FirstTeamListActivity.class);
            intent.putExtra("permission",isPermission);
            intent.putExtra("aid",aid);
            intent.putExtra("fromWhere","ChooseUnitTeamActivity");
            startActivity(intent);
        }else if(id==R.id.tv_go_compete){//去赛事跑步
            // Navigation goes through an ARouter path rather than a class reference, carrying the
            // same aid, title and type this screen received.
            ARouter.getInstance()
                    .build("/module_compete/OldCompeteActivity")
                    .withString("fromActivity","ChooseUnitTeamActivity")
                    .withString("aid",aid)
                    .withString("title",title)
                    .withString("atype",type)
                    .navigation();

            LogUtils.d("aid:" + aid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A loading HUD appears only when the network is up and the returning screen reported
        // RESULT_OK; any other result is ignored.
        if (NetworkUtils.isConnected() && resultCode == RESULT_OK) {
            SimpleHUD.showLoadingMessage(ChooseUnitTeamActivity.this, "加载中...", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this activity; haveToSignUp also asks ViewManager
        // to finish it by class.
        haveToSignUp();
    }

    /**
     * 关闭本页面
     */
    public void haveToSignUp() {
        // Closing goes through ViewManager by class, which matches the addSingActivity
        // registration made in init.
        ViewManager.getInstance().finishActivity(ChooseUnitTeamActivity.class);
    }
}
