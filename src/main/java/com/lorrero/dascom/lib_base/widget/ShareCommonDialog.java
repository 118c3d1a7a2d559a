/*
 * Bottom dialog with three share icons, each of which dismisses the dialog when tapped. The WeChat
 * chat and Moments icons then pass the caller's parameter map to WechatShareManager as scene 0 or
 * scene 1. They do so only when WeChat is installed and "fromWhere" is "1". The community icon
 * only dismisses.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.wechatshare.WechatShareManager;

import java.util.Map;

public class ShareCommonDialog extends Dialog implements View.OnClickListener {
    private final WechatShareManager shareManager;
    private ImageView scqTxt;
    private ImageView wxTxt;
    private ImageView scTxt;
    private Bitmap shareBitmap;
    private Map<String, Object> mParameters;
    private Context mContext;

    /**
     * parameters must be non-null because it is read here, and its "ShareImg" value, if present,
     * must be a String or the cast throws.
     */
    public ShareCommonDialog(Activity context, Map<String, Object> parameters) {
        super(context, R.style.DialogStyleBottom);
        setContentView(R.layout.share_common_dialog);
        mContext = context;
        mParameters = parameters;
        scTxt = (ImageView) findViewById(R.id.iv_share_community);
        scqTxt = (ImageView) findViewById(R.id.iv_share_WechatFriends);//分享朋友圈
        wxTxt = (ImageView) findViewById(R.id.iv_share_wechat);//分享到微信好友单聊

        // The shared manager instance is obtained with the activity as context.
        shareManager = WechatShareManager.getInstance(mContext);

        scTxt.setOnClickListener(this);
        scqTxt.setOnClickListener(this);
        wxTxt.setOnClickListener(this);
        this.setCanceledOnTouchOutside(true);

        String image = (String) mParameters.get("ShareImg");

        if ("1".equals(mParameters.get("fromWhere"))) {
        }

    }


    @Override
    public void onClick(View v) {
        // Dismissal comes first for every icon, so a share or a hint message happens after the
        // dialog is gone.
        dismiss();
        int id = v.getId();
        if (id != R.id.iv_share_community) {
            if (id == R.id.iv_share_wechat) {
                showWechat();
            } else if (id == R.id.iv_share_WechatFriends) {
                showWechatFriends();
            }
        }
    }

    //微信朋友圈
    private void showWechatFriends() {
        boolean wechatInstalled = Utils.isWeixinAvilible(mContext);
        if (wechatInstalled) {
            if ("1".equals(mParameters.get("fromWhere"))) {
                // Writes into the caller's map, so "ShareWay" stays 2 after the dialog closes.
                mParameters.put("ShareWay", 2);
                // The last argument 1 is the Moments scene; showWechat passes 0 for a one-to-one
                // chat.
                shareManager.shareByWebchat(shareBitmap, mParameters, 1);
            }
        } else {
            // Shown when Utils.isWeixinAvilible reports false; no share is attempted.
            SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
        }
    }

    //分享到微信好友单聊
    private void showWechat() {
        boolean wechatInstalled = Utils.isWeixinAvilible(mContext);
        if (wechatInstalled) {
            if ("1".equals(mParameters.get("fromWhere"))) {
                mParameters.put("ShareWay", 2);
                shareManager.shareByWebchat(shareBitmap, mParameters, 0);
            }
        } else {
            SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
        }
    }


}
