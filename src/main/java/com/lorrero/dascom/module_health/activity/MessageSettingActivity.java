/*
 * Lets the user turn do not disturb on or off for one message type and clear that type's messages.
 * The type arrives as pmType, with a display label pmTypeShow. The switch starts from the stored
 * message_free preference for that type; GetDisturb then asks the server, and SetDisturb sends any
 * change the user makes. Both callbacks write their result back to message_free, where 0 means do
 * not disturb and 1 means remind. The toggled flag, shared by the switch listener and the query
 * callback, keeps a query answer from overriding a choice the user has already made.
 */
package com.lorrero.dascom.module_health.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：消息设置
 */

public class MessageSettingActivity extends BaseActivity {
    private Switch switch_rank;
    private String pmType;
    /**
     * Label inserted into the two descriptions and into the clear-dialog text.
     */
    private String pmTypeShow;
    private boolean toggled;
    // Checked means do not disturb (event 1); once the user toggles, a late query answer no longer syncs.
    private final CompoundButton.OnCheckedChangeListener onDisturbChanged = (buttonView, isChecked) -> {
        toggled = true;
        SetDisturb(isChecked ? "1" : "2");
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        initView();
    }

    private void initView() {
        StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        pm.width = LinearLayout.LayoutParams.MATCH_PARENT;
        pm.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(pm);

        pmType = getIntent().getStringExtra("pmType");
        pmTypeShow = getIntent().getStringExtra("pmTypeShow");

        ImageView iv_back = findViewById(R.id.iv_back);
        switch_rank = findViewById(R.id.switch_rank);
        RelativeLayout rl_clear_message = findViewById(R.id.rl_clear_message);
        TextView tv_desc1 = findViewById(R.id.tv_desc1);
        TextView tv_desc2 = findViewById(R.id.tv_desc2);

        iv_back.setOnClickListener(v -> finish());
        rl_clear_message.setOnClickListener(v -> ClearMessageDialog());
        tv_desc1.setText("开启后，您将不会收到" + pmTypeShow + "相关的手机系统通知栏提醒和消息状态提醒");
        tv_desc2.setText("清空后，所有" + pmTypeShow + "消息记录都将被删除");

        //免打扰消息查询
        GetDisturb();
        //初始化开关状态
        int status = PreferenceHelper.get(mActivity, "message_free", pmType, 1);
        Log.e("@@@", "status: " + status);
        // The initial state is set before the listener is attached, so it does not trigger
        // SetDisturb.
        switch_rank.setChecked(status == 0);
        //设置开关监听
        switch_rank.setOnCheckedChangeListener(onDisturbChanged);
    }

    /**
     * 清空消息
     */
    private void ClearMessageDialog() {
        Dialog dialog = new Dialog(mActivity, R.style.commonDialog_style);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.active_train_dialog, null);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tv_operate1 = (TextView) dialogView.findViewById(R.id.tv_operate1);
        TextView tv_operate2 = (TextView) dialogView.findViewById(R.id.tv_operate2);
        tv_content.setText("确定要删除\n全部" + pmTypeShow + "消息吗？");
        tv_operate1.setText("取消");
        tv_operate2.setText("确定");
        tv_operate1.setTextColor(getResources().getColor(R.color.color_666666));
        tv_operate2.setTextColor(getResources().getColor(R.color.yellow_1));
        tv_operate1.setOnClickListener(v -> dialog.dismiss());
        // Confirming deletes this type's messages through MessageCenterUtil, shows a toast, closes
        // the dialog and opens MessageCenterActivity.
        tv_operate2.setOnClickListener(v -> {
            //删除消息
            MessageCenterUtil.getInstance().deleteLorreRoMessage(this, "0", pmType);
            ToastUtils.showToastBg("已删除");
            dialog.dismiss();
            startActivity(new Intent(this, MessageCenterActivity.class));
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 查询消息免打扰状态
     */
    private void GetDisturb(){
        // The query sends the common request map and the user id, and the answer is a list of type
        // names currently set to do not disturb.
        Map<String, Object> mapPhp = HttpReqParaCommon.getPhpRequest(mActivity);
        ApiImpl api = new ApiImpl();
        BaseCallBack mBaseCallBack = new BaseCallBack<List<String>>(mActivity) {
            @Override
            public void onSuccess(List<String> commonResponse) {
                if (commonResponse != null && commonResponse.size() > 0){
                    // Each returned string is a message type set to do not disturb and is stored
                    // as 0; other types are left as they are, except this screen's type below.
                    for (int i = 0; i < commonResponse.size(); i++) {
                        //0=免打扰，1=需要提醒
                        PreferenceHelper.put(MessageSettingActivity.this.mActivity, "message_free", commonResponse.get(i), 0);
                    }
                }
                // Once the user has toggled, only the list above is stored; this screen's type and
                // the switch keep the user's choice.
                if (toggled) return;
                // Example: a list of ["a","b"] with pmType "b" stores 0 and checks the switch,
                // while a null list or one without pmType stores 1 and unchecks it.
                int status = commonResponse != null && commonResponse.contains(pmType) ? 0 : 1;
                PreferenceHelper.put(MessageSettingActivity.this.mActivity, "message_free", pmType, status);
                if (switch_rank.isChecked() != (status == 0)) {
                    // The listener is detached while syncing, so this change made by code does not
                    // set toggled or send SetDisturb back to the server.
                    switch_rank.setOnCheckedChangeListener(null);
                    switch_rank.setChecked(status == 0);
                    switch_rank.setOnCheckedChangeListener(onDisturbChanged);
                }
            }
        };
        api.GetDisturb(mBaseCallBack, LoginInfoSp.getInstance(mActivity).getUserId(), mapPhp);
    }

    /**
     * 设置消息免打扰状态
     * @param event 1:免打扰   2:需要消息提醒
     */
    private void SetDisturb(String event){
        // Request fields go in mapParam, and the common request map is sent alongside it.
        Map<String, Object> mapPhp = HttpReqParaCommon.getPhpRequest(mActivity);
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("userid", LoginInfoSp.getInstance(mActivity).getUserId());
        mapParam.put("pmType", pmType);
        mapParam.put("event", event);
        ApiImpl api = new ApiImpl();
        BaseCallBack mBaseCallBack = new BaseCallBack<CommonResponse>(mActivity) {
            @Override
            public void onSuccess(CommonResponse response) {
                // The preference is updated only on success, mapping event 1 to 0 and any other
                // event to 1.
                if (TextUtils.equals(event, "1")){
                    PreferenceHelper.put(MessageSettingActivity.this.mActivity, "message_free", pmType, 0);
                } else {
                    PreferenceHelper.put(MessageSettingActivity.this.mActivity, "message_free", pmType, 1);
                }
            }
        };
        api.SetDisturb(mBaseCallBack, mapParam, mapPhp);
    }
}
