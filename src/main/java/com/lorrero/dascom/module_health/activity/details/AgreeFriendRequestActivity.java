/*
 * Shows a screen confirming that a friend or close-friend link with another user is in place,
 * built from intent extras (avatar URL, name, time, relation type and both user ids). Tapping the
 * send button does not open the chat straight away. getFriendStatue first asks the server for the
 * current relation between the logged-in user and the other user. If either relation is still
 * active, the callback routes into the chat screen with the name, ids and avatar. Otherwise it
 * shows a toast.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.FriendStatueResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.util.Map;

public class AgreeFriendRequestActivity extends BaseActivity {
    private Context mContext;
    private ImageView ivBack;
    private TextView tvTitle;
    private CircleImageView headerPic;
    /**
     * These "" defaults are overwritten in onCreate by getStringExtra, which yields null when the
     * extra is absent, so the fields can be null afterwards.
     */
    private String headerUrl = "";
    private String nicName = "";
    private String time = "";
    /**
     * Holds the relation type passed in the "type" extra, not message text; onCreate uses it to
     * pick the greeting line.
     */
    private String content = "";
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvSendMsg;
    /**
     * Id of the other user, sent to the server as "fuserid" and forwarded to the chat screen; 0
     * when the extra is missing.
     */
    private int fuid;
    /**
     * Only forwarded to the chat screen; the status request takes its own user id from stored
     * login info instead.
     */
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_friends);
        mContext = this;
        tvTitle = findViewById(R.id.tv_title);
        headerPic = findViewById(R.id.cv_to_user_header);
        tvTime = findViewById(R.id.tv_left_time);
        tvContent = findViewById(R.id.tv_left_talk_content);
        tvSendMsg = findViewById(R.id.tv_send_msg);
        setStatusBarColor(R.id.tv_status_bar, 0);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerUrl = getIntent().getStringExtra("headerPic");
        nicName = getIntent().getStringExtra("friendName");
        time = getIntent().getStringExtra("time");
        uid = getIntent().getIntExtra("uid",0);
        fuid = getIntent().getIntExtra("fuid",0);
        content = getIntent().getStringExtra("type");

        // The relation may have changed since this screen was opened, so each tap re-queries the
        // server before opening the chat.
        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFriendStatue();
            }
        });

        //显示头像
        GlideUtils.displayCustomIcon(mContext, headerPic, headerUrl, R.drawable.icon_default_header);
        tvTitle.setText(nicName);
        tvTime.setText(time);
        // Only the exact value "friend" selects the friend greeting; any other value, null
        // included, shows the close-friend greeting, and calling equals on the literal avoids a
        // null dereference.
        if ("friend".equals(content)) {
            tvContent.setText("我们已经是好友了,可以开始聊天了！");
        } else {
            tvContent.setText("我们已经是密友了,可以开始聊天了！");
        }
    }

    /**
     * 获取对方的关系
     */
    private void getFriendStatue() {
        Api api = new ApiImpl();
        // Starts from the shared base request parameters and adds the two ids the status endpoint
        // compares.
        Map<String, Object> mapHttp = HttpReqParaCommon.getBasePhpRequest(mContext);
        mapHttp.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        mapHttp.put("fuserid", fuid);
        api.getFriendStatue(new CallBack<FriendStatueResponse>(mContext) {
            // These lifecycle overrides only delegate to CallBack, so loading, completion and
            // error handling are whatever the base class does.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(FriendStatueResponse friendStatueResponse) {
                super.onNext(friendStatueResponse);
                Log.e("yanwei", "friendStatueResponse = " + friendStatueResponse.toString());
                // "0000" is the success code; any other code ends in the generic failure toast
                // without reading the data.
                if ("0000".equals(friendStatueResponse.getResultCode())) {
                    //现在关系是好友或密友
                    if (friendStatueResponse.getData().isChum() || 1 == friendStatueResponse.getData().getIsFriend()) {
                        //进入聊天室
                        ARouter.getInstance().build("/module_mine/activity/FriendTalkingActivity")
                                .withString("fname", nicName)
                                .withInt("uid", uid)
                                .withInt("fuid", fuid)
                                .withString("headpic", headerUrl)
                                .navigation();
                    } else {
                        ToastUtils.showToastCentre(mContext, "好友关系已变更");
                    }
                } else {
                    ToastUtils.showToastCentre(mContext, "服务请求失败");
                }
            }
        }, mapHttp);
    }


}
