/*
 * Shows the logged-in user's sign-up details for one sports activity, identified by the aid extra,
 * and lets them share it. onCreate wires the views and reads aid, a title preference and the user
 * id. Every onResume then refetches the sign-up record and fills in the time, target, form entries
 * and prize/souvenir list. The invite button opens a bottom menu: one option opens the in-app
 * invite screen, and the other fetches the activity's name and logo and sends a WeChat
 * mini-program card whose path carries aid and userId.
 */
package com.lorrero.dascom.module_compete.personal_sports_entries.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BitmapUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteHeaderResponse;
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.InviteFriendActivity;
import com.lorrero.dascom.module_compete.adapter.MySignUpInfoAdapter;
import com.lorrero.dascom.module_compete.personal_sports_entries.adapter.SportPersonalInfoAdapter;
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/**
 * 作用：我的报名列表详情
 */
public class PersonalInfoShowActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Same object as this; kept as the Context passed to callbacks, adapters, Glide and the menu
     * dialog.
     */
    private PersonalInfoShowActivity mContext;
    private TextView personal_sign_time;
    private LinearLayout personal_sign_info_ll;
    private NoScrollListview personal_sign_list_view;
    private RecyclerView prize_souvenir_rc_view;
    /**
     * Replaced in initData by the intent's aid extra, which is null if the caller set none. It is
     * sent with every request and put into the shared path.
     */
    private String aid = "";
    private ImageView iv_back;
    private LinearLayout ll_invite;//点击分享
    /**
     * Logged-in user id, read once in initData and appended to the shared mini-program path.
     */
    private int userId;
    private String sportTitle;
    private TextView tv_goodsTags;
    private LinearLayout ll_target;
    private TextView tv_target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_show);
        mContext = this;
        StatusBarCompat.compat(this, 0);
        // The placeholder view at the top is given the status bar's height, so the rest of the
        // layout starts below the system bar.
        TextView view = findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        view.setLayoutParams(layoutParams);
        // initView must run before any request callback, because onSuccess writes to these views.
        // requestData waits for onResume, which the lifecycle runs after onCreate.
        initView();
        initData();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        personal_sign_time = findViewById(R.id.personal_sign_time);
        ll_target = findViewById(R.id.ll_target);
        tv_target = findViewById(R.id.tv_target);
        personal_sign_info_ll = findViewById(R.id.personal_sign_info_ll);
        personal_sign_list_view = findViewById(R.id.personal_sign_list_view);
        prize_souvenir_rc_view = findViewById(R.id.prize_souvenir_rc_view);
        ll_invite = findViewById(R.id.ll_invite);
        tv_goodsTags = findViewById(R.id.tv_goodsTags);
        iv_back.setOnClickListener(this);
        ll_invite.setOnClickListener(this);
    }


    private void initData() {
        aid = getIntent().getStringExtra("aid");
        SharedPreferences sp = getSharedPreferences(SportConstant.INSTANCE.getSPORT_CONSTANT(), Context.MODE_PRIVATE);
        // Falls back to the default title text when the preference has no entry.
        sportTitle = sp.getString(SportConstant.INSTANCE.getSPORT_TITLE(), "报名详情");
        userId = LoginInfoSp.getInstance(mContext).getUserId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so the details refresh after
        // coming back from the invite screen. Each run builds new adapters.
        requestData();
    }

    private void requestData() {
        // Common base parameters plus the activity id. Nothing in onSuccess runs if the parsed
        // entity is null.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("aid", aid);
        ApiImpl apiImpl = new ApiImpl();
        BaseCallBack<SportMyInfoResponse> myInfoResponseBaseCallBack = new BaseCallBack<SportMyInfoResponse>(mContext) {
            @Override
            public void onSuccess(SportMyInfoResponse entity) {
                if (entity != null) {
                    // Only isfree == 0 hides the tag; any other value, such as 1 or 2, shows it.
                    if (entity.getIsfree() == 0) {
                        tv_goodsTags.setVisibility(View.GONE);
                    } else {
                        tv_goodsTags.setVisibility(View.VISIBLE);
                    }

                    // An empty sign-up time leaves the text view with its layout default.
                    if (!entity.getSignuptime().isEmpty()) {
                        personal_sign_time.setText(entity.getSignuptime());
                    }
                    if (entity.getTarget() == null || TextUtils.isEmpty(entity.getTarget())) {
                        ll_target.setVisibility(View.GONE);
                    } else {
                        ll_target.setVisibility(View.VISIBLE);
                        tv_target.setText(entity.getTarget());
                    }

                    // The form section is hidden only when userinfo is empty. With userinfo
                    // present but signupinfo null or empty, the section keeps its current
                    // visibility and no adapter is set.
                    if (!entity.getUserinfo().isEmpty()) {
                        if (entity.getSignupinfo() != null && !entity.getSignupinfo().isEmpty()) {
                            personal_sign_info_ll.setVisibility(View.VISIBLE);
                            MySignUpInfoAdapter adapter = new MySignUpInfoAdapter(mContext, entity.getSignupinfo());
                            personal_sign_list_view.setAdapter(adapter);
                        }
                    } else {
                        personal_sign_info_ll.setVisibility(View.GONE);
                    }
                    // With a null or empty order list the recycler is left as it was. Otherwise a
                    // fresh layout manager and adapter are attached on each refresh.
                    List<SportMyInfoResponse.Order> order = entity.getOrder();
                    if (order != null && order.size() > 0) {
                        prize_souvenir_rc_view.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        prize_souvenir_rc_view.setLayoutManager(linearLayoutManager);
                        SportPersonalInfoAdapter infoAdapter = new SportPersonalInfoAdapter();
                        prize_souvenir_rc_view.setAdapter(infoAdapter);
                        infoAdapter.addData(order);
                    }
                }
            }
        };
        apiImpl.getSportMySignupInfo(myInfoResponseBaseCallBack, map);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_invite) {
            // The wechat button fetches the logo and title before the dialog is dismissed. The
            // lorrero button opens the in-app invite screen with this activity id.
            BottomMenuDialog dialog = new BottomMenuDialog(mContext, R.style.BottomMenu, 8);
            // Without WeChat installed, only a toast is shown and the menu stays open.
            dialog.id_iv_wechat.setOnClickListener((view) -> {
                if (Utils.isInstalledWx()) {
                    getSportActLogoName(dialog);
                } else {
                    ToastUtils.showToastBlackBg(getResources().getString(R.string.base_no_install_wx));
                }

            });
            // Tags the invite with type "sport" alongside aid for the invite screen.
            dialog.id_iv_lorrero.setOnClickListener((view) -> {
                dialog.dismiss();
                Intent intent = new Intent(mContext, InviteFriendActivity.class);
                intent.putExtra("type", "sport");
                intent.putExtra("aid", aid);
                startActivity(intent);
            });
            dialog.tv_cancle.setOnClickListener((view) -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /***
     * 获得分享图片的url
     */
    private void getSportActLogoName(BottomMenuDialog menuDialog) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("aid", aid);
        ApiImpl apiImpl = new ApiImpl();
        // The menu is dismissed only when this request succeeds. Element 0 of the response
        // supplies both the title and the logo, so the call expects at least one entry.
        apiImpl.sportActLogoName(new BaseCallBack<List<CompeteHeaderResponse>>(mContext) {
            @Override
            public void onSuccess(List<CompeteHeaderResponse> response) {
                menuDialog.dismiss();
                String sportTitle = response.get(0).getInfo().getActivename();
                String logoUrl = response.get(0).getInfo().getLogo();
                // Glide loads the logo asynchronously and sharing starts in onResourceReady.
                // Nothing is kept after sharing, so onLoadCleared has nothing to release.
                if (!TextUtils.isEmpty(logoUrl)) {
                    Glide.with(mContext).asBitmap()
                            .load(logoUrl)
                            .apply(GlideUtils.options)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    shareUrl(sportTitle, resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                } else {
                    // Without a logo URL, a locally stored image named userId followed by
                    // _sport.png under Config.path() is scaled down by PictureUtil and shared
                    // instead.
                    Bitmap logo = PictureUtil.getSmallBitmap(Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_sport.png");
                    shareUrl(sportTitle, logo);
                }
            }
        }, map);

    }


    /***
     * 微信好友
     */
    private void shareUrl(String title, Bitmap bit) {
        // A new API handle is created per share, from the application context rather than the
        // activity.
        IWXAPI mWechatApi = WXAPIFactory.createWXAPI(PersonalInfoShowActivity.this.getApplicationContext(), Constants.WECHAT_APP_ID);
        WXMiniProgramObject mini = new WXMiniProgramObject();
        //mini  低版本的应用地址
        mini.webpageUrl = "http://www.qq.com";
        mini.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
        mini.userName = Constants.WECHAT_APP_MINI_ID; //小程序原始id
        // The card opens the mini-program page with aid and userId as query parameters; for
        // example, aid 12 and userId 5 give ?aid=12&userid=5.
        mini.path = "/signUp/signUp/signUp?aid=" + aid + "&userid=" + userId;
        WXMediaMessage msg = new WXMediaMessage(mini);
        msg.title = title; // mini标题
        msg.description = "小程序消息"; // mini消息（低版本）

        // 分享 压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at JPEG quality 75 and re-encodes until the thumbnail is at most 120 KB (122880
        // bytes). Each pass lowers quality by BitmapUtil.setSubstractSize of the current size in
        // KB; for example, a 200 KB result passes 200, and the returned step is subtracted from
        // 75.
        int quality = 75;
        bit.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length > 120 * 1024) {//循环判断如果压缩后图片是否大于120kb,大于继续压缩
            int setSubstract = BitmapUtil.setSubstractSize((baos.toByteArray().length / 1024));
            baos.reset();//重置baos即清空baos
            quality -= setSubstract;
            bit.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
        }
        msg.thumbData = baos.toByteArray(); //封面图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Scene 0 is SendMessageToWX.Req.WXSceneSession, a chat with a contact rather than the
        // timeline.
        req.scene = 0;
        mWechatApi.sendReq(req);
    }

    /**
     * Makes a request tag by appending System.currentTimeMillis() to type, such as "miniProgram"
     * followed by the millisecond count; a null type gives the bare count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Entry point for callers; it puts aid into the extra that initData reads.
     */
    public static void launchActivity(Activity activity, String aid) {
        Intent intent = new Intent(activity, PersonalInfoShowActivity.class);
        intent.putExtra("aid", aid);
        activity.startActivity(intent);
    }
}
