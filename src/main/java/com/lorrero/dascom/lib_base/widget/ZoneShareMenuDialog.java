/*
 * Builds a full-screen bottom share dialog from a parameter map. The constructor fills a poster
 * view with the zone name, user, content, sign-up time, QR code and header picture. It also turns
 * the ShareChannels string into a row of extra channel icons and starts an asynchronous
 * invitation-code request. A click on one of the fixed buttons dismisses the dialog, notifies the
 * page listener and captures the poster into ShareBitmapA, which the WeChat share and save actions
 * then use. The mini program channel loads a thumbnail with Glide and sends a mini program message
 * through the WeChat SDK.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.adapter.CompeteZoneShareAdapter;
import com.lorrero.dascom.lib_base.adapter.ShareChannelsAdapter;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ClipboardUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.wechatshare.WechatShareManager;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.InvitationCodeResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every button action starts from the map given to the constructor, which is kept for the dialog's
 * whole life.
 */
public class ZoneShareMenuDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplied by the caller and read by key in the constructor and again on clicks (ShareImg,
     * ShareWxImage); it is also passed whole to shareByWebchat.
     */
    private final Map<String, Object> mParameters;
    private final WechatShareManager shareManager;
    /**
     * The poster container that cutShareBitmap captures, so whatever it shows at click time is
     * what gets shared or saved.
     */
    private final RelativeLayout rl_zone_share_cut;
    private final Context mContext;
    /**
     * Optional; while it is null, clicks only dismiss the dialog and no page is notified.
     */
    private OnPageStateChangedListener onPageStateChangedListener;
    /**
     * Read from the map under lorreroAid and used both for router navigation and in the mini
     * program path.
     */
    private String aid;
    /**
     * Public keys that callers use to put the aid and the visibility flag into the parameter map.
     */
    public static String lorreroAid = "lorrero_aid";
    public static String lorreroVisibility = "lorrero_share_visibility";
    /**
     * Stays null when zoneTitleList is empty, and the channel click listener is then never
     * installed.
     */
    private ShareChannelsAdapter channelsAdapter;
    /**
     * Null until the request in invitationCode() succeeds; the new-user channel and the copy
     * button read it.
     */
    private String invitationCode;
    /**
     * Replaced on each click by cutShareBitmap; it can be null if the capture returns null and
     * BitmapFactory.decodeFile also fails.
     */
    private Bitmap ShareBitmapA;

    public interface OnPageStateChangedListener {
        void dismissPage();
    }

    /**
     * Passes an empty title list, which hides the other-channel row and leaves channelsAdapter
     * null.
     */
    public ZoneShareMenuDialog(Activity context, Map<String, Object> mParameters) {
        this(context, mParameters, new ArrayList<>());
    }

    public ZoneShareMenuDialog(Activity context, Map<String, Object> mParameters, List<String> zoneTitleList) {
        super(context, R.style.DialogStyleBottom);
        mContext = context;
        this.mParameters = mParameters;
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.layout_zone_share_new);
        Objects.requireNonNull(getWindow()).setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shareManager = WechatShareManager.getInstance(context);

        // Started here so that the code can arrive before the new-user channel or the copy button
        // is used.
        invitationCode();

        RelativeLayout rl_wdwx = findViewById(R.id.rl_close);
        RelativeLayout rl_wechat = findViewById(R.id.rl_wechat);
        RelativeLayout rl_WechatFriends = findViewById(R.id.rl_WechatFriends);
        RelativeLayout rl_lorreroFriends = findViewById(R.id.rl_lorreroFriends);
        RelativeLayout rl_save_pic = findViewById(R.id.rl_save_pic);

        rl_zone_share_cut = findViewById(R.id.rl_zone_share_cut);
        ImageView rl_top_bj = findViewById(R.id.rl_top_bj);
        TextView zone_share_name = findViewById(R.id.zone_share_name);
        TextView zone_share_sign_time = findViewById(R.id.zone_share_sign_time);

        CircleImageView header_photo_zone = findViewById(R.id.header_photo_zone);
        TextView share_user_name_zone = findViewById(R.id.share_user_name_zone);
        TextView zone_share_content = findViewById(R.id.zone_share_content);
        CustomRadiusImageView zone_share_qr_code = findViewById(R.id.zone_share_qr_code);

        TextView invite_code = findViewById(R.id.invite_code_tv);//显示邀请码
        RelativeLayout otherShareChannel = findViewById(R.id.rl_other_share_channel);//其他渠道
        TextView posterShareTv = findViewById(R.id.poster_share_tv);//海报
        ImageView closeShareImage = findViewById(R.id.close_share);//关闭
        RecyclerView channelsRecycler = findViewById(R.id.other_channel_recycler);//适配器展示渠道
        RelativeLayout copyCode = findViewById(R.id.rl_copy_code);//复制邀请码布局
        // Icon ids in ShareChannels order; the channel click listener maps adapter positions back
        // to these ids.
        ArrayList<Integer> integers = new ArrayList<>();
        String strSupport = (String) mParameters.get("WxShare");
        //ShareChannels: 分享渠道 int  多个用,分割 1 新人专享 2 邀友加入  3 小程序
        String shareChannels = (String) mParameters.get("ShareChannels");
        // For example, "1,3" with WxShare "1" yields the new-user and mini icons, while with
        // WxShare "0" only the new-user icon remains. Codes are compared exactly, so unknown codes
        // and codes with spaces such as " 2" are skipped.
        if (shareChannels != null && !shareChannels.isEmpty()) {
            String[] split = shareChannels.split(",");
            for (String item : split) {
                if ("1".equals(item)) {
                    integers.add(R.drawable.icon_share_invite_new_user);
                } else if ("2".equals(item)) {
                    integers.add(R.drawable.icon_share_invite_friend);
                } else if ("3".equals(item) && "1".equals(strSupport)) {
                    integers.add(R.drawable.icon_share_wechat_mini);
                }
            }
        }

        // Whether the row is shown depends on zoneTitleList and not on integers, so a non-empty
        // title list with no valid channel codes shows an empty row.
        if (zoneTitleList.isEmpty()) {
            otherShareChannel.setVisibility(View.GONE);
        } else {
            otherShareChannel.setVisibility(View.VISIBLE);
            //设置LayoutManager为LinearLayoutManager
            //设置布局管理器 设置水平滚动方向
            channelsRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            channelsAdapter = new ShareChannelsAdapter(mContext, integers);
            channelsRecycler.setAdapter(channelsAdapter);
        }
        // Vertical list of zone titles; an empty list shows no rows.
        RecyclerView zone_recycler = findViewById(R.id.rv_list);
        zone_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CompeteZoneShareAdapter zoneShareAdapter = new CompeteZoneShareAdapter(zoneTitleList);
        zone_recycler.setAdapter(zoneShareAdapter);

        // All of these views are routed to onClick; the channel icons use the adapter listener
        // instead.
        rl_wdwx.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        rl_WechatFriends.setOnClickListener(this);
        rl_lorreroFriends.setOnClickListener(this);
        rl_save_pic.setOnClickListener(this);
        closeShareImage.setOnClickListener(this);
        copyCode.setOnClickListener(this);

        setCanceledOnTouchOutside(true);
        String zone_name = (String) this.mParameters.get("ZoneName");
        zone_share_name.setText(zone_name);
        String nickName = (String) this.mParameters.get("NickName");
        share_user_name_zone.setText(nickName);

        String user_header = (String) this.mParameters.get("UserHeader");
        // TextUtils.isEmpty already covers null; without a URL the header keeps its layout
        // default.
        if (user_header != null && !TextUtils.isEmpty(user_header)) {
            GlideUtils.displayHeaderNormal(mContext, header_photo_zone, user_header);
        }
        String zone_content = (String) this.mParameters.get("ZoneContent");
        if (!TextUtils.isEmpty(zone_content)) {
            zone_content = "　　" + zone_content.replace("\n", "\n　　");
        }
        zone_share_content.setText(zone_content);
        String ZoneTime = (String) this.mParameters.get("ZoneTime");
        zone_share_sign_time.setText(String.format(mContext.getResources().getString(R.string.zone_share_sign_up_time), ZoneTime));
        String ZoneCode = (String) this.mParameters.get("ZoneCode");//二维码
        // The QR code loads asynchronously into the poster, so a capture taken before the load
        // finishes will not include it.
        if (ZoneCode != null && !TextUtils.isEmpty(ZoneCode)) {
            Glide.with(mContext)
                    .load(ZoneCode)
                    .apply(GlideUtils.option_shop_customer)
                    .into(zone_share_qr_code);
        }
        String threeCodePic = (String) this.mParameters.get("ZonePic");
        if (threeCodePic != null && !TextUtils.isEmpty(threeCodePic)) {
            GlideUtils.displayCustomIcon(mContext, rl_top_bj, threeCodePic, R.drawable.icon_zone_share_header_default);
        }
        //设置显示隐藏
        String lorrero_share_visibility = (String) this.mParameters.get(lorreroVisibility);
        aid = (String) this.mParameters.get(lorreroAid);
        // Any other value, including a missing key, leaves the layout's own visibility unchanged.
        if ("0".equals(lorrero_share_visibility)) {
            rl_lorreroFriends.setVisibility(View.GONE);
        } else if ("1".equals(lorrero_share_visibility)) {
            rl_lorreroFriends.setVisibility(View.VISIBLE);
        }
        //分享渠道点击
        if (channelsAdapter != null) {
            // The position is used as the adapter index and looked up in the integers list, so
            // each item acts by the channel icon it shows, whatever the order of ShareChannels.
            channelsAdapter.setShareChannelsListener(position -> {
                int channel = integers.get(position);
                // The new-user channel turns the dialog into the invite-code view in place. It shows
                // the code and the copy button and hides the channel row and the close image.
                if (channel == R.drawable.icon_share_invite_new_user) {
                    // invitationCode is filled by an asynchronous request. If it has not returned
                    // yet, the request is sent again and the view is not shown.
                    if (invitationCode == null) {
                        invitationCode();
                        return;
                    }
                    invite_code.setVisibility(View.VISIBLE);
                    invite_code.setText(String.format(mContext.getResources()
                            .getString(R.string.my_invite_code), invitationCode));

                    // rl_wdwx is the rl_close view, so showing it gives this mode a close control
                    // in place of closeShareImage.
                    rl_wdwx.setVisibility(View.VISIBLE);
                    otherShareChannel.setVisibility(View.GONE);
                    closeShareImage.setVisibility(View.GONE);
                    copyCode.setVisibility(View.VISIBLE);

                    posterShareTv.setTextColor(mContext.getResources().getColor(R.color.color_666666,null));
                    posterShareTv.setTextSize(17);
                    posterShareTv.setText(mContext.getResources().getString(R.string.writer_invite_code));
                    posterShareTv.setTypeface(null, Typeface.NORMAL);
                    // The cast requires the poster text's parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) posterShareTv.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    posterShareTv.setLayoutParams(layoutParams);
                } else if (channel == R.drawable.icon_share_invite_friend) {
                    // Opens the invite page with type sport and the aid, which may be null, then
                    // closes the dialog.
                    ARouter.getInstance().build("/module_compete/activity/InviteFriendActivity").withString("type", "sport").withString("aid", aid).navigation();
                    dismiss();
                } else if (channel == R.drawable.icon_share_wechat_mini) {
                    // The mini program channel shares only when ShareWxImage is present. The bitmap is loaded
                    // asynchronously and becomes the mini program thumbnail.
                    String shareWxImage = (String) this.mParameters.get("ShareWxImage");
                    if (shareWxImage != null) {
                        // Only onResourceReady acts, so a failed load sends nothing and leaves the
                        // dialog open.
                        Glide.with(mContext).asBitmap().load(shareWxImage).apply(GlideUtils.options).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                //设置给小程序的logo
                                shareUrl(zone_name, resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Requests the user's invitation code using the base request parameters. Only a successful
     * response writes invitationCode, so after a failure the field keeps its previous value.
     */
    private void invitationCode() {
        Map<String, Object> hashMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().userInvitationCode(new BaseCallBack<InvitationCodeResponse>(mContext) {
            @Override
            public void onSuccess(InvitationCodeResponse invitationCodeResponse) {
                invitationCode = invitationCodeResponse.getCode();
            }
        }, hashMap);
    }

    /**
     * Every click, including close and copy, dismisses the dialog, notifies the listener and
     * captures a new poster bitmap before the view id is checked.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (onPageStateChangedListener != null) {
            onPageStateChangedListener.dismissPage();
        }
        cutShareBitmap();
        int id = v.getId();
        if (id == R.id.rl_wechat) {
            if (Utils.isWeixinAvilible(mContext)) {
                // The last argument picks the target, 0 for rl_wechat and 1 for rl_WechatFriends;
                // WechatShareManager interprets it.
                shareManager.shareByWebchat(ShareBitmapA, mParameters, 0);
            } else {
                SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
            }
        } else if (id == R.id.rl_WechatFriends) {
            if (Utils.isWeixinAvilible(mContext)) {
                shareManager.shareByWebchat(ShareBitmapA, mParameters, 1);
            } else {
                SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
            }
        } else if (id == R.id.rl_close || id == R.id.close_share) {
            this.dismiss();
        } else if (id == R.id.rl_lorreroFriends) {
            ARouter.getInstance().build("/module_compete/activity/InviteFriendActivity").withString("type", "sport").withString("aid", aid).navigation();
        } else if (id == R.id.rl_copy_code) {
            // Copies whatever invitationCode holds at click time, which is null if the request has
            // not succeeded.
            ClipboardUtils.copyTextToClipboard(mContext, invitationCode);
        } else {
            if (id == R.id.rl_save_pic) {
                // Saving runs only when the permission callback reports true; a denial does
                // nothing.
                XxPermissionsUtil.getInstance().XxPermissionReadMediaImages(mContext, flag -> {
                    if (flag) {
                        //保存图片 到相册
                        PictureUtil.saveCutPic(mContext, ShareBitmapA, (String) mParameters.get("ShareImg"));
                        ToastUtils.showToastBlackBg("保存成功");
                        String[] paths = new String[]{(String) mParameters.get("ShareImg")};
                        String[] mimeTypes = new String[]{"image/jpeg", "image/png"};
                        MediaScannerConnection.scanFile(mContext, paths, mimeTypes, (path, uri) ->
                                Log.e("ZoneShareMenuDialog", "path = " + path));
                    }
                });
            }
        }
    }

    public void setOnPageStateChangedListener(OnPageStateChangedListener onPageStateChangedListener) {
        this.onPageStateChangedListener = onPageStateChangedListener;
    }

    /**
     * Builds a unique path under DCIM/Camera from the current milliseconds, such as
     * View_<millis>.jpg, and asks PictureUtil for a bitmap of the poster view. If the helper
     * returns null, the bitmap is read back from that path instead.
     */
    private void cutShareBitmap() {
        Long tsLong = System.currentTimeMillis();
        String ts = tsLong.toString();
        String pathImage = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" +
                "View_" + ts + ".jpg";
        Bitmap getBitmap = PictureUtil.getRelativeViewBitmap(rl_zone_share_cut, pathImage);
        if (getBitmap == null) {
            ShareBitmapA = BitmapFactory.decodeFile(pathImage);
        } else {
            ShareBitmapA = getBitmap;
        }
    }

    /**
     * Registers the app with the SDK, builds the mini program path, sends the message to a chat
     * session and then closes the dialog.
     */
    private void shareUrl(String zoneName, Bitmap ZoneBitmap) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getContext(), Constants.WECHAT_APP_ID, false);
        wxapi.registerApp(Constants.WECHAT_APP_ID);

        String originalId = Constants.WECHAT_APP_MINI_ID;
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        //构建URL(注意下面的参数，请核对一下是否有中文汉字如果直接传过去会后台接收不到的，使用URLEncoder转码一下会更好)
        StringBuilder url = new StringBuilder();
        // Gives, for example, /signUp/signUp/signUp?aid=A&userid=42&source=24&clientVersion=V.
        // Values are appended without encoding, and a null aid becomes the text null.
        url.append("/signUp/signUp/signUp?");
        url.append("aid").append("=").append(aid);
        url.append("&").append("userid").append("=").append(userid);
        url.append("&").append("source").append("=").append("24");
        url.append("&").append("clientVersion").append("=").append(Config.CLIENTVERSION);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = originalId;
        miniProgramObj.path = url.toString();
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObj);

        mediaMessage.title = zoneName;                    // 小程序消息title
        mediaMessage.description = "万步小程序";               // 小程序消息desc
        // The thumbnail is held to about 30 KB by bmpToByteArray.
        mediaMessage.thumbData = bmpToByteArray(ZoneBitmap, 30);
        //必须使用req.message = msg和SendMessageToWX.Req.WXSceneSession两个参数，其他的不管能发送但是无法拉起小程序。
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;   // 目前支持会话
        wxapi.sendReq(req);
        dismiss();
    }

    /**
     * Encodes as JPEG at 100, then keeps re-encoding at 100, 95, 90 and so on while the size in
     * whole KB is above max. The integer division lets 30.9 KB count as 30 and pass for max 30. If
     * even quality 0 is too large, the loop stops once quality reaches -5 and returns the
     * oversized quality-0 bytes.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int max) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        while (output.toByteArray().length / 1024 > max && quality >= 0) {  //循环判断压缩过得图片大小是否大于限制大小
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 5;
        }
        return output.toByteArray();
    }

    /**
     * Returns the current milliseconds, prefixed by type when it is not null, so "img" gives img
     * followed by the millis.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
