/*
 * Shows a bottom dialog with three share targets (a WeChat chat, WeChat Moments and the community)
 * for content described by the caller's parameter map. The constructor sizes the panel from
 * mScreenWidth. Keyed on fromWhere, it also prepares shareBitmap: four sources load ShareImg
 * through the shared image loader and fall back to the launcher icon, and ShareTrackActivity
 * decodes ShareImg as a local file. A tap closes the menu and routes to showWechat,
 * showWechatFriends or shareCommunityDialog. The WeChat paths send shareBitmap for those five
 * sources and a fresh screenshot from makeBitmap for any other source, while the community path
 * collects text in ArticleShareDialog and posts it through shareToCommunity.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.ScreenShot;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.wechatshare.WechatShareManager;
import com.lorrero.dascom.lib_base.widget.share.ArticleShareDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.WriteBlogResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareMenuPop extends Dialog implements View.OnClickListener {

    /**
     * Path of the most recent screenshot written by makeBitmap; being static, it is shared by
     * every instance and overwritten on each call.
     */
    public static String pngpath;
    private final WechatShareManager shareManager;
    /**
     * Caller-supplied keys read here are mScreenWidth, fromWhere, ShareImg, setStyle, ShareTitle
     * and ShareId; the whole map is also handed to WechatShareManager.shareByWebchat.
     */
    private final Map<String, Object> mParameters;
    /**
     * Result of the last makeBitmap call; null until a screenshot has been taken.
     */
    private Bitmap bitmap = null;
    private final Context mContext;
    /**
     * Image sent to WeChat for the five special sources. For the four remote sources it is filled
     * by the loader callback, so it stays null until that callback runs; for ShareTrackActivity it
     * is decoded in the constructor.
     */
    private Bitmap shareBitmap;


    public ShareMenuPop(Activity context, Map<String, Object> mParameters) {
        super(context, R.style.DialogStyleBottom);
        this.mContext = context;
        this.mParameters = mParameters;
        setContentView(R.layout.share);
        shareManager = WechatShareManager.getInstance(context);
        //微信好友
        RelativeLayout rl_wechat = findViewById(R.id.rl_wechat);
        //朋友圈
        RelativeLayout rl_wechatFriends = findViewById(R.id.rl_wechatFriends);
        //社区
        RelativeLayout rl_community = findViewById(R.id.rl_community);
        LinearLayout shart_part = findViewById(R.id.shart_part);
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) shart_part.getLayoutParams(); //取控件当前的布局参数
        // The map value is unboxed from Object, so mScreenWidth must be present and stored as an
        // Integer: a missing key throws NullPointerException and any other type throws
        // ClassCastException.
        linearParams.width = (int) mParameters.get("mScreenWidth");// 控件的宽设成屏幕宽度
        shart_part.setLayoutParams(linearParams); //使设置好的布局参数应用到控件



        rl_wechat.setOnClickListener(this);
        rl_wechatFriends.setOnClickListener(this);
        rl_community.setOnClickListener(this);
        this.setCanceledOnTouchOutside(true);

        // The literal is compared against the map value, so a missing or unknown fromWhere matches
        // no branch and leaves shareBitmap null.
        if ("clubCollectionDetailActivity".equals(mParameters.get("fromWhere"))) {
            String ShareImg = (String) mParameters.get("ShareImg");
            BaseApplication.getImageLoaderIntance().loadImage(ShareImg, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                    // A failed load falls back to the launcher icon so the share still carries an
                    // image; a cancelled load leaves shareBitmap unchanged.
                    shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_launcher);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    shareBitmap = loadedImage;
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } else if ("AdvertisePagerActivity".equals(mParameters.get("fromWhere"))) {
            String setStyle = (String) mParameters.get("setStyle");
            String ShareImg = (String) mParameters.get("ShareImg");
            // Only this source controls the community entry: setStyle "1" shows it, and any other
            // value or none hides it. Other sources keep the visibility set in the layout.
            if ("1".equals(setStyle)) {
                rl_community.setVisibility(View.VISIBLE);
            } else {
                rl_community.setVisibility(View.GONE);
            }
            BaseApplication.getImageLoaderIntance().loadImage(ShareImg, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                    shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_launcher);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    shareBitmap = loadedImage;
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } else if ("AdDetailActivity".equals(mParameters.get("fromWhere"))) {
            String ShareImg = (String) mParameters.get("ShareImg");
            BaseApplication.getImageLoaderIntance().loadImage(ShareImg, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                    shareBitmap =
                            BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_launcher);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    shareBitmap = loadedImage;
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

        } else if ("AdvertDetailActivity".equals(mParameters.get("fromWhere"))) {
            String ShareImg = (String) mParameters.get("ShareImg");
            BaseApplication.getImageLoaderIntance().loadImage(ShareImg, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                    shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_launcher);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    shareBitmap = loadedImage;
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } else if ("ShareTrackActivity".equals(mParameters.get("fromWhere"))){
            // Here ShareImg is a file path, decoded synchronously in the constructor;
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            shareBitmap = BitmapFactory.decodeFile((String) mParameters.get("ShareImg"));
        }
    }


    @Override
    public void onClick(View view) {
        // The menu is closed before any branch runs, so it does not stay open after a choice.
        this.dismiss();
        int i = view.getId();
        if (i == R.id.rl_wechat) {
            showWechat();

        } else if (i == R.id.rl_wechatFriends) {

            showWechatFriends();

        } else if (i == R.id.rl_community) {
            //社区
            shareCommunityDialog();

        }
    }


    /**
     * Share target 1 is passed for Moments, and 0 in showWechat for a friend chat. The four
     * remote-image sources and ShareTrackActivity send shareBitmap; every other source sends a
     * fresh screenshot.
     */
    public void showWechatFriends() {
        // The screenshot is taken before the source check, so a PNG is written and pngpath updated
        // even when shareBitmap is sent instead.
        Bitmap qrcode = makeBitmap((Activity) mContext);

        if (Utils.isWeixinAvilible(mContext)) {
            if ("clubCollectionDetailActivity".equals(mParameters.get("fromWhere")) || "AdvertisePagerActivity".equals(mParameters.get("fromWhere"))
                    || "AdDetailActivity".equals(mParameters.get("fromWhere"))
                    || "AdvertDetailActivity".equals(mParameters.get("fromWhere"))
                    || "ShareTrackActivity".equals(mParameters.get("fromWhere"))) {
                shareManager.shareByWebchat(shareBitmap, mParameters, 1);
            } else {
                shareManager.shareByWebchat(qrcode, mParameters, 1);
            }
        } else {
            // SimpleHUD.showInfoMessage first closes any current HUD and hides this one after one
            // second.
            SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
        }
    }

    /**
     * Same flow as showWechatFriends with share target 0; the screenshot is likewise taken before
     * the check.
     */
    public void showWechat() {
        Bitmap pic = makeBitmap((Activity) mContext);
        if (Utils.isWeixinAvilible(mContext)) {
            if ("clubCollectionDetailActivity".equals(mParameters.get("fromWhere")) || "AdvertisePagerActivity".equals(mParameters.get("fromWhere"))
                    || "AdDetailActivity".equals(mParameters.get("fromWhere"))
                    || "AdvertDetailActivity".equals(mParameters.get("fromWhere"))
                    || "ShareTrackActivity".equals(mParameters.get("fromWhere"))) {
                shareManager.shareByWebchat(shareBitmap, mParameters, 0);
            } else {
                shareManager.shareByWebchat(pic, mParameters, 0);
            }
        } else {
            SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端");
        }
    }

    /**
     * Opens ArticleShareDialog and fills its title only when ShareTitle is non-empty, so the
     * dialog keeps its own title otherwise; ShareImg is loaded into its image through Glide. Its
     * view fields are used only after shareDialog(mContext) has run. Cancel just closes it, and
     * confirm closes it and then posts through shareToCommunity.
     */
    private void shareCommunityDialog() {
        String ShareTitle = (String) mParameters.get("ShareTitle");
        String ShareImg = (String) mParameters.get("ShareImg");
        ArticleShareDialog.getInstance().shareDialog(mContext);
        if (ShareTitle != null && !ShareTitle.isEmpty()) {
            ArticleShareDialog.getInstance().article_share_title.setText(ShareTitle);
        }
        GlideUtils.displayNormal(mContext, ArticleShareDialog.getInstance().article_share_image, ShareImg);

        // Tapping the text box makes it focusable, focuses it and asks the input method to show
        // the soft keyboard with no flags.
        ArticleShareDialog.getInstance().dialog_content.setOnClickListener(view -> {
            //让输入框获取焦点
            ArticleShareDialog.getInstance().dialog_content.setFocusable(true);
            //请求获得焦点
            ArticleShareDialog.getInstance().dialog_content.requestFocus();
            //允许触摸时获取焦点
            ArticleShareDialog.getInstance().dialog_content.setFocusableInTouchMode(true);
            //打开小键盘
            InputMethodManager imm = (InputMethodManager) ArticleShareDialog.getInstance().dialog_content.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(ArticleShareDialog.getInstance().dialog_content, 0);
        });

        ArticleShareDialog.getInstance().left_btn.setOnClickListener(v -> {
            ArticleShareDialog.getInstance().dialog.dismiss();
        });
        ArticleShareDialog.getInstance().right_btn.setOnClickListener(v -> {
            ArticleShareDialog.getInstance().dialog.dismiss();
            shareToCommunity();
        });
    }

    /**
     * Builds a post request from the shared base parameters plus the text, fixed auth and rtype
     * values, and ShareId as rid. An empty text box sends its hint instead of the typed text.
     */
    private void shareToCommunity() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        String shareId = (String) mParameters.get("ShareId");
        String dialog_content_text = ArticleShareDialog.getInstance().dialog_content.getText().toString();
        if (TextUtils.isEmpty(dialog_content_text)) {
            dialog_content_text = (String) ArticleShareDialog.getInstance().dialog_content.getHint();
        }
        map.put("text", dialog_content_text);
        map.put("auth", 1);
        map.put("rtype", 2);
        map.put("rid", shareId);
        ApiImpl api = new ApiImpl();
        // Both outcomes close the main SimpleHUD dialog. Result 0000 toasts success and posts the
        // string Refresh4 on the default EventBus. Result 9999 toasts the server message, or a
        // fixed article-ID text when that message contains 文章. Any other code shows nothing, and a
        // null response shows the server-error string.
        api.WriteBlog(new CallBack<WriteBlogResponse>(mContext) {
            @Override
            public void onNext(WriteBlogResponse resp) {
                super.onNext(resp);
                SimpleHUD.dismiss();
                if (null != resp) {
                    String resultCode = resp.getResultCode();
                    if ("0000".equals(resultCode)) {
                        ToastUtils.showToastBgShort("发布成功");
                        EventBus.getDefault().post("Refresh4");
                    } else if ("9999".equals(resultCode)) {
                        String message = resp.getRespMsg();
                        if (message.contains("文章")){
                            ToastUtils.showToastBgShort("文章ID有误");
                        }else {
                            ToastUtils.showToastBgShort(resp.getRespMsg());
                        }
                    }
                } else {
                    ToastUtils.showToastCentre(mContext,R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, map);
    }


    /**
     * Writes a screenshot of the activity to a timestamped PNG under SharedUtils.initPath(), then
     * reads it back scaled by SharedUtils.compressBySize with 800 and 1280. runOnUiThread runs the
     * action at once when called on the UI thread, as it is from onClick, so bitmap is set before
     * the return. From another thread the action is queued and the earlier bitmap is returned.
     */
    public Bitmap makeBitmap(Activity mActivity) {
        try {
            mActivity.runOnUiThread(() -> {
                pngpath =
                        SharedUtils.initPath() + System.currentTimeMillis() + ".png";
                File picture = new File(pngpath);
                ScreenShot.shoot(mActivity, picture);
                bitmap =
                        SharedUtils.compressBySize(pngpath, 800, 1280);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
