/*
 * Lets the user repost an article with optional text and a visibility choice of public or friends
 * only. The intent supplies the article image, title, blog id and a flag asking for a callback. On
 * start it queries the user's mute status, which later decides which EventBus strings are posted.
 * After a successful repost it posts those strings, calls the static listener if the intent asked
 * for it, closes the screen and shows a toast.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.OfficialResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ForwardDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvSendForward;
    private ImageView ivArticlePic;
    private TextView tvArticleTitle;
    private String articleImg;
    private String articleTitle;
    private String bid;
    /**
     * When true, a successful repost calls the static mListener, so setSendForwardListener must be
     * called before this screen sends.
     */
    private boolean registCallBack;
    private RelativeLayout rlArtcile;
    /**
     * Static, so one listener is shared by every instance and the most recent
     * setSendForwardListener call wins.
     */
    private static SendForwardListener mListener;
    private Context mContext;
    private ContainsEmojiEditText etForwardText;
    private TextView tv_permissions_choose;
    /**
     * Stays "0" until getOfficial answers, so a repost sent before that reply is handled as not
     * muted.
     */
    private String isBlack = "0"; //0：未禁言  1：禁言
    private int permissionType = 1;//权限选择,1-公开 2-仅朋友

    public interface SendForwardListener {
        void sendForward();
    }

    public static void setSendForwardListener(SendForwardListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_details);
        mContext = this;
        articleImg = getIntent().getStringExtra("articleImg");
        articleTitle = getIntent().getStringExtra("articleTitle");
        bid = getIntent().getStringExtra("bid");
        registCallBack = getIntent().getBooleanExtra("registCallBack", false);
        ivArticlePic = findViewById(R.id.iv_article_pic);
        ivBack = findViewById(R.id.iv_back);
        tvArticleTitle = findViewById(R.id.tv_article_title);
        tvSendForward = findViewById(R.id.tv_send_forward);
        rlArtcile = findViewById(R.id.rl_article);
        etForwardText = findViewById(R.id.et_forward_text);
        tv_permissions_choose = findViewById(R.id.tv_permissions_choose);

        ivBack.setOnClickListener(this);
        tvSendForward.setOnClickListener(this);
        rlArtcile.setOnClickListener(this);
        tv_permissions_choose.setOnClickListener(this);

        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(params);

        //加载数据
        if (!TextUtils.isEmpty(articleImg)) {
            // An empty image string hides the picture instead of loading it.
            GlideUtils.displayHeadIcon(mContext, articleImg, ivArticlePic);
        } else {
            ivArticlePic.setVisibility(View.GONE);
        }
        tvArticleTitle.setText(articleTitle);

        //查询禁言状态
        getOfficial();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_send_forward) {
            forwardFriendTalk();
        } else if (id == R.id.tv_permissions_choose) {
            showPermissionsPopWindow();
        }
    }

    /**
     * Stores the mute flag from the response. A null response keeps the current value.
     */
    private void getOfficial() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        new ApiImpl().getOfficial(new BaseCallBack<OfficialResponse>(this) {
            @Override
            public void onSuccess(OfficialResponse response) {
                if (response != null) {
                    isBlack = response.getIsblack();
                }
            }
        }, map);
    }

    private void forwardFriendTalk() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("fromposition", 2);
        map.put("feedtype", 1);
        // Carries the value chosen in the popup, 1 for public or 2 for friends only, and 1 if no
        // choice is made.
        map.put("auth", permissionType);
        map.put("blogid", bid);
        // The user's text is sent as typed and may be empty.
        map.put("transmitstr", etForwardText.getText().toString());
        new ApiImpl().forwardFriendTalk(new BaseCallBack<CommonResponse>(mContext) {
            @Override
            public void onSuccess(CommonResponse responseData) {
                // Picks the event by mute state and visibility: not muted always posts
                // ReleaseFinish_3; muted with public posts ReleaseFinish_0; muted with friends
                // only posts ReleaseFinish_3.
                if (isBlack.equals("0")) {
                    //如果没禁言
                    EventBus.getDefault().post("ReleaseFinish_3");
                } else {
                    EventBus.getDefault().post(permissionType == 1 ? "ReleaseFinish_0" : "ReleaseFinish_3");
                }
                // Refresh4 is posted after every successful repost, whatever the mute state or
                // visibility.
                EventBus.getDefault().post("Refresh4");
                if (registCallBack) {
                    mListener.sendForward();
                }
                // The screen finishes before the toast is shown.
                finish();
                ToastUtils.showToastBgShort("转发成功");
            }
        }, map);
    }

    /**
     * 权限选择
     */
    private void showPermissionsPopWindow() {
        // Shows a two-option popup; each option sets permissionType, copies its own label onto the
        // chooser and closes the popup. Focusable plus outside-touchable lets a tap outside
        // dismiss it without changing the choice. It drops below the chooser, offset 15 pixels
        // left and 15 pixels down.
        View view = getLayoutInflater().inflate(R.layout.popwindow_permissions_choose, null);
        PopupWindow pup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_open = view.findViewById(R.id.tv_open);
        TextView tv_friends = view.findViewById(R.id.tv_friends);
        tv_open.setOnClickListener(v -> {
            permissionType = 1;
            tv_permissions_choose.setText(tv_open.getText().toString());
            pup.dismiss();
        });
        tv_friends.setOnClickListener(v -> {
            permissionType = 2;
            tv_permissions_choose.setText(tv_friends.getText().toString());
            pup.dismiss();
        });
        pup.setOutsideTouchable(true);
        pup.setFocusable(true);
        pup.showAsDropDown(tv_permissions_choose, -15, 15);
    }
}
