/*
 * Shows the outcome of a completed sign-up and offers follow-up actions. onCreate reads aid,
 * targetid and opConf from the intent, initialises MobSDK and calls initOpConf, which shows one
 * button for each recognised option label. Clicks open the create-team, join-team or competition
 * pages, or start the invite flow. In that flow, getShareInfo fetches the activity logo and name
 * and loads the logo as a bitmap; showFriendShare then opens a bottom dialog whose WeChat choice
 * sends a mini-program card through shareUrl. Leaving through the title-bar back button or the
 * system back key routes to the health page.
 */
package com.lorrero.dascom.module_compete.daycompete;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteHeaderResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.CreateTeamActivity;
import com.lorrero.dascom.module_compete.activity.InviteFriendActivity;
import com.lorrero.dascom.module_compete.activity.JoinTeamActivity;
import com.lorrero.dascom.module_compete.activity.OldCompeteActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUpResultActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    private final String title = "报名成功";
    private TextView tv_create_team;
    private TextView tv_apply_for_team;
    private TextView tv_invitation;
    private String targetid;
    private String aid;
    private String aTitle;
    private String type;
    private TextView tv_2_compete;
    private List<String> opConf;
    private TextView tv_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_reslut);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_create_team = (TextView) findViewById(R.id.tv_create_team);
        tv_apply_for_team = (TextView) findViewById(R.id.tv_apply_for_team);
        tv_invitation = (TextView) findViewById(R.id.tv_invitation);
        tv_2_compete = (TextView) findViewById(R.id.tv_2_compete);
        tv_2_compete.setOnClickListener(this);
        tv_hint = findViewById(R.id.tv_hint);
        tv_title.setText(title);

        tv_create_team.setOnClickListener(this);
        tv_apply_for_team.setOnClickListener(this);
        tv_invitation.setOnClickListener(this);

        targetid = getIntent().getStringExtra("targetid");
        aid = getIntent().getStringExtra("aid");
        // SignUpActivity's route to this page sets only aid, targetid and opConf, so title and
        // type stay null when arriving from there; they are used only when opening the competition
        // page.
        aTitle = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        opConf = getIntent().getStringArrayListExtra("opConf");
        // Initialised on every creation, before any share action can start.
        MobSDK.init(SignUpResultActivity.this);
        initOpConf();
    }

    private void initOpConf() {
        // With no options, all three action buttons are hidden and the hint keeps whatever
        // visibility the layout gives it.
        if(opConf == null || opConf.size() == 0) {
            tv_create_team.setVisibility(View.GONE);
            tv_apply_for_team.setVisibility(View.GONE);
            tv_invitation.setVisibility(View.GONE);
            return;
        }
        // Labels are matched exactly; unknown labels are ignored and repeats only set the same
        // visibility again. For example, ["加入分队", "邀请"] shows the join and invite buttons, while
        // the create button keeps its layout visibility.
        if(opConf != null && opConf.size() > 0) {
            tv_hint.setVisibility(View.VISIBLE);
            for (String s : opConf) {
                if(TextUtils.equals("创建分队", s)) {
                    tv_create_team.setVisibility(View.VISIBLE);
                } else if(TextUtils.equals("加入分队", s)) {
                    tv_apply_for_team.setVisibility(View.VISIBLE);
                } else if(TextUtils.equals("邀请", s)) {
                    tv_invitation.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            // The title-bar back button does not finish this page; it routes to the health page
            // instead.
            goMinePage();
        } else if (view.getId() == R.id.tv_create_team) {
            Intent intent = new Intent(mActivity, CreateTeamActivity.class);
            intent.putExtra("targetid", targetid);
            intent.putExtra("aid", aid);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_apply_for_team) {
            Intent intent = new Intent(mActivity, JoinTeamActivity.class);
            // JoinTeamActivity receives the target under "tid", while CreateTeamActivity receives
            // it as "targetid".
            intent.putExtra("tid", targetid);
            intent.putExtra("aid", aid);
            intent.putExtra("from", "SignUpResultActivity");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_invitation) {
            getShareInfo();
        } else if (view.getId() == R.id.tv_2_compete) {
            Intent intent = new Intent(this, OldCompeteActivity.class);
            // Always set to "CaptureActivity", whichever way this page was reached.
            intent.putExtra("fromActivity", "CaptureActivity");
            intent.putExtra("aid", aid);
            intent.putExtra("title", aTitle);
            intent.putExtra("atype", type);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and then the health page is opened.
        super.onBackPressed();
        goMinePage();
    }

    private void goMinePage() {
        ARouter.getInstance().build("/module_health/HealthActivity")
                .navigation();
    }

    /**
     * 获取分享信息
     */
    private void getShareInfo() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("aid", aid);
        // Nothing happens when the reply is empty; otherwise the first entry supplies the logo URL
        // and the activity name used as the share title.
        new ApiImpl().actLogoName(new BaseCallBack<List<CompeteHeaderResponse>>(mActivity) {
            @Override
            public void onSuccess(List<CompeteHeaderResponse> result) {
                if (result.size() > 0) {
                    final String imgUrl = result.get(0).getInfo().getLogo();
                    final String activename = result.get(0).getInfo().getActivename();
                    // The image is loaded without a target view only to get the bitmap through
                    // the listener; it is never shown.
                    ImageLoader.getInstance().loadImage(
                            imgUrl,
                            new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    super.onLoadingComplete(imageUri, view, loadedImage);
                                    // A failed load gives no bitmap, so no share dialog appears.
                                    if (loadedImage != null) {
                                        Bitmap bitmap = PictureUtil.compressImage(loadedImage, 30);
                                        showFriendShare(activename, bitmap);
                                    }
                                }
                            }
                    );
                }
            }
        }, map);
    }

    private void showFriendShare(final String title, final Bitmap loadedImage) {
        // Each of the dialog's three buttons gets its own handler; the in-app invite and cancel
        // always dismiss it.
        final BottomMenuDialog dialog = new BottomMenuDialog(mActivity, R.style.BottomMenu, 8);
        dialog.id_iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without WeChat installed, a toast is shown and the dialog stays open so the user
                // can still pick the in-app invite.
                if (Utils.isInstalledWx()) {
                    dialog.dismiss();
                    shareUrl(title, loadedImage);
                } else {
                    ToastUtils.showShortToast(getResources().getString(R.string.base_no_install_wx));
                }
            }
        });
        dialog.id_iv_lorrero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(SignUpResultActivity.this, InviteFriendActivity.class);
                intent.putExtra("aid", aid);
                startActivity(intent);
            }
        });
        dialog.tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消分享
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 分享微信
     * @param loadedImage 缩略图
     */
    private void shareUrl(String loadedActivity, Bitmap loadedImage) {
        // A new API handle is created for each share, using the app id from Constants.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), Constants.WECHAT_APP_ID);
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "http://www.qq.com"; //兼容低版本的网页链接
        miniProgramObject.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = Constants.WECHAT_APP_MINI_ID;     // 小程序原始id
        // The activity id is passed as the scene query parameter of the mini-program page path, so
        // the card opens on this activity.
        miniProgramObject.path = "/pages/oneDayMatch/index?scene=" + aid;
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
        mediaMessage.title = loadedActivity;
        mediaMessage.description = "小程序消息";
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value 80; the thumbnail size
        // depends on the earlier compressImage call.
        loadedImage.compress(Bitmap.CompressFormat.PNG, 80, output);
        mediaMessage.thumbData = output.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a transaction string of "miniProgram" followed by the current time in
        // milliseconds.
        req.transaction = buildTransaction("miniProgram");
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession; //目前只支持会话
        wxApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count; otherwise the count is appended to the
        // type.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Only logs; the inner check adds a second log line when the completed action is a share on
     * the WeChat platform.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtils.i("share complete");
        if (i == Platform.ACTION_SHARE && platform.getName().equals(Wechat.NAME)) {
                LogUtils.i("share complete9" + Wechat.NAME);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.i("share error");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.i("share cancel");
    }
}
