/*
 * Shows a community post as a web page in a WebView and lets the user praise it, open its
 * comments, collect or uncollect it and share it. onCreate reads the post id, counts, praise state
 * and collect state from the launching Intent and sets up the bottom bar from them. initWebView
 * then configures the WebView and loads linkUrl through updateWebContent. Page JavaScript reaches
 * the app through a PayJsInterface registered under the name "control". Praise and collect results
 * update the bar and post "Refresh4" on EventBus, and onEventMsg takes comment-count updates while
 * the activity stays registered between onCreate and onDestroy.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.ArticleOperateUtil;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.EventBusMsg;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.CollectEssayUtil;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* @desc   {圈子详情页}
*/
public class TalkDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate; the network callbacks, the collect callbacks and
     * PayJsInterface all use it for resources and for starting activities.
     */
    private Context mContext;
    /**
     * Screen width in pixels, read once in onCreate; it is only passed to the share popup.
     */
    private int mScreenWidth;
    private WebView mWebView;
    private CheckBox cbThumbStats;
    private TextView tvThumb, tvComment;
    private RelativeLayout rlNoNetWord, rlComment, rlThumb, rl_collect_article, rl_share;
    private ImageView ivBack, iv_collect_article;

    /**
     * All are Intent extras read in onCreate. praiseCount and reBlogCount must hold decimal
     * integers, because onCreate passes them straight to Integer.parseInt.
     */
    private String blogId, blogCircleId, praiseCount, reBlogCount, linkUrl, appType, fromWhere,shareId;
    private String isPraise;//判断是否点赞===0:否；1：点过赞
    private String articleTitle, articleImg, isCollectState;//0：未收藏，1：已收藏
    private ShareMenuPop shareMenuWindow;
    /**
     * Mirrors the collect icon. onClick reads it to choose between cancelCollect and
     * collectCommunity, and only their callbacks change it after onCreate.
     */
    private boolean isCollect = false;
    /**
     * True once the post counts as praised, either from the Intent's isPraise or after a praise
     * request is sent. The checkbox listener reads it so that a post is never sent a second praise
     * request.
     */
    private boolean ignoreChecked;
    /**
     * List position of the post on the calling screen, defaulting to 0. It is echoed back in the
     * praise Bundle, and a value of -1 stops that Bundle from being posted.
     */
    private int position;
    /**
     * Holds the last collect icon set by the collect or cancel callbacks.
     */
    private Drawable drawableCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_details);
        mContext = this;
        // Registered here and unregistered in onDestroy, so onEventMsg only fires while this
        // screen exists.
        EventBus.getDefault().register(this);
        final Intent intent = getIntent();
        blogId = intent.getStringExtra("blogId");
        blogCircleId = intent.getStringExtra("blogCircleId");
        shareId = intent.getStringExtra("shareId");
        appType = intent.getStringExtra("appType");
        linkUrl = intent.getStringExtra("linkUrl");
        isPraise = intent.getStringExtra("isPraise");
        praiseCount = intent.getStringExtra("praiseCount");
        reBlogCount = intent.getStringExtra("reBlogCount");
        position = intent.getIntExtra("position", 0);
        fromWhere = intent.getStringExtra("fromWhere");
        isCollectState = intent.getStringExtra("isCollect");
        articleImg = intent.getStringExtra("ShareImage");
        articleTitle = intent.getStringExtra("ShareTitle");
        // After StatusBarCompat.compat, the placeholder TextView is sized to the status bar height
        // so that the page content starts below the bar.
        StatusBarCompat.compat(this, 0);
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;// 宽度占满父布局
        linearParams.height = StatusBarCompat.getStatusBarHeight(this);// 高度设为状态栏高度
        statusBar.setLayoutParams(linearParams); //使设置好的布局参数应用到状态栏占位控件上
        //获取宽、高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;// 屏幕宽（像素，如：480px）
        rlNoNetWord = (RelativeLayout) findViewById(R.id.rl_networkState);
        rlComment = (RelativeLayout) findViewById(R.id.rl_comment);
        rlThumb = (RelativeLayout) findViewById(R.id.rl_thumb);
        tvThumb = (TextView) findViewById(R.id.tv_thum_num);
        tvComment = (TextView) findViewById(R.id.tv_comment_num);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        cbThumbStats = (CheckBox) findViewById(R.id.cb_thumb);

        rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        rl_collect_article = (RelativeLayout) findViewById(R.id.rl_collect_article);
        iv_collect_article = (ImageView) findViewById(R.id.iv_collect_article);

        rlThumb.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        cbThumbStats.setOnClickListener(this);
        iv_collect_article.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        // Only a screen opened as "relatedArticles" asks the server, through initData, which of
        // share and collect to show. Collect is made visible at once, and the server's answer can
        // hide it again. Any other caller hides both buttons.
        if ("relatedArticles".equals(fromWhere)) {
            initData();
            rl_collect_article.setVisibility(View.VISIBLE);
        } else {
            rl_collect_article.setVisibility(View.GONE);
            rl_share.setVisibility(View.GONE);
        }

        // The checkbox state is set before its listener is attached further down, so this initial
        // setChecked never triggers a praise request.
        if ("1".equals(isPraise)) {
            ignoreChecked = true;
            cbThumbStats.setChecked(true);
        } else {
            ignoreChecked = false;
            cbThumbStats.setChecked(false);
        }

        // A missing or empty extra is treated as "0" (not collected). Any value other than "0" or
        // "1" leaves isCollect false and keeps the icon from the layout.
        if (isCollectState == null || TextUtils.isEmpty(isCollectState)) {
            isCollectState = "0";  //未收藏
        }
        if ("0".equals(isCollectState)) {
            //未收藏
            isCollect = false;
            iv_collect_article.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect, null));
        } else if ("1".equals(isCollectState)) {
            //已收藏
            isCollect = true;
            iv_collect_article.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect_already, null));
        }

        // Praising is one-way: the box always ends up checked. Trace for a post not yet praised:
        // the tap gives isChecked true with ignoreChecked false, so the flag is set and
        // getChangePraise is sent. Trace for a post already praised: the tap unchecks the box,
        // which shows the toast, and setChecked(true) re-enters the listener, where the early
        // return stops it.
        cbThumbStats.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This return ends the re-entry caused by the setChecked(true) call below, so no
                // second toast or request follows.
                if (isChecked && ignoreChecked) {
                    return;
                }
                //当前点击之前是否点过赞
                if (ignoreChecked) {
                    ToastUtils.showToastBgShort("您已经赞过");
                } else {
                    ignoreChecked = true;
                    getChangePraise(blogId, appType);
                }
                cbThumbStats.setChecked(true);
            }
        });

        // Counts above zero are shown. Zero or negative counts hide the badge but still set its
        // text to "0", because getChangePraise adds one to the displayed text; for example "0"
        // becomes "1" after a successful praise.
        if (Integer.parseInt(praiseCount) > 0) {
            tvThumb.setVisibility(View.VISIBLE);
            tvThumb.setText(praiseCount);
        } else {
            tvThumb.setVisibility(View.GONE);
            tvThumb.setText("0");
        }

        // Same rule as the praise badge, for the comment count. onEventMsg can later replace this
        // text with a higher number.
        if (Integer.parseInt(reBlogCount) > 0) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(reBlogCount);
        } else {
            tvComment.setVisibility(View.GONE);
            tvComment.setText("0");
        }

        mWebView = findViewById(R.id.wv_article_details);
        initWebView();
    }
    /**
     * 设置收藏和分享
     */
    private void initData() {
        // With a shareId, ArticleOperateUtil reports the share and collect flags: "1" shows a
        // button, anything else hides it, and an error hides both. Without a shareId only share is
        // hidden, so collect keeps the visibility set in onCreate.
        if(shareId!=null) {
            ArticleOperateUtil.getInstance().articleOperate(mContext, shareId, new ArticleOperateUtil.ArticleOperateInterface() {
                @Override
                public void operateSuccess(String isShare, String isCollect) {
                    if ("1".equals(isShare)) {
                        rl_share.setVisibility(View.VISIBLE);
                        rl_share.setOnClickListener(TalkDetailsActivity.this);
                    } else {
                        rl_share.setVisibility(View.GONE);
                    }
                    if ("1".equals(isCollect)) {
                        rl_collect_article.setVisibility(View.VISIBLE);
                        // Once shown, the whole collect row gets the click listener, and onClick
                        // handles the row and the icon the same way.
                        rl_collect_article.setOnClickListener(TalkDetailsActivity.this);
                    } else {
                        rl_collect_article.setVisibility(View.GONE);
                    }

                }

                @Override
                public void operateError() {
                    rl_share.setVisibility(View.GONE);
                    rl_collect_article.setVisibility(View.GONE);
                }
            });
        }else{
            rl_share.setVisibility(View.GONE);
        }
    }

    /**
     * initWebView:(初始化webview).
     *
     */
    private void initWebView() {
        // The WebView is configured completely, including the JavaScript bridge and its clients,
        // before updateWebContent loads the first URL.
        mWebView.setDrawingCacheEnabled(true);
        final WebSettings settings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//设置水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Every page loaded in this WebView, including pages it navigates to, can call the
        // PayJsInterface methods as "control".
        mWebView.addJavascriptInterface(new PayJsInterface(), "control");
        settings.setBuiltInZoomControls(true);
        // Built-in zoom controls are enabled, but setSupportZoom(false) keeps zooming off.
        settings.setSupportZoom(false);
        // A wide viewport combined with overview mode scales the page so that its full width fits
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不设缓存
        settings.setSavePassword(true);
        settings.setSaveFormData(true);// 保存表单数据
        //启用js
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);//启用地理定位
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());//设置定位的数据库路径
        settings.setDomStorageEnabled(true);//配置适当的 DOM 存储使用
        // The mixed content mode is only set when SDK_INT is above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        settings.setBlockNetworkImage(false);//不阻塞网络图片加载
        if (mWebView != null) {
            final WebChromeClient wvcc = new WebChromeClient();
            mWebView.setWebChromeClient(wvcc);
            // Baidu StatService tracks this WebView through the same chrome client that the
            // WebView uses.
            StatService.trackWebView(this, mWebView, wvcc);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The loading HUD is shown at the start of each page and dismissed when the
                    // page finishes or fails. updateWebContent shows it once more before loadUrl.
                    SimpleHUD.showLoadingMessage(TalkDetailsActivity.this, R.string.loading, true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // Only connection errors show the no-network layout, but any reported error
                    // hides the WebView.
                    if (errorCode == ERROR_CONNECT) {
                        rlNoNetWord.setVisibility(View.VISIBLE);
                    }
                    mWebView.setVisibility(View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(TalkDetailsActivity.this, url, linkUrl)) {
                        return true;
                    }
                    return false;
                }
            });
        }
        updateWebContent(linkUrl);
    }

    /**
     * updateWebContent:(加载网页，无网络或地址为空时显示无网络页).
     *
     * @param url 网页地址
     */
    private void updateWebContent(String url) {
        // A null or empty URL shows the no-network layout without any message or loading HUD.
        if (url != null && !url.equals("")) {
            // 能联网
            if (NetworkUtils.isConnected()) {
                SimpleHUD.showLoadingMessage(TalkDetailsActivity.this, "加载中...", true);
                rlNoNetWord.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl(url);
            } else {                                      // 不能联网
                mWebView.setVisibility(View.GONE);
                rlNoNetWord.setVisibility(View.VISIBLE);
                SimpleHUD.showInfoMessage(TalkDetailsActivity.this, "网络不可用");
                return;
            }
        } else {
            mWebView.setVisibility(View.GONE);
            rlNoNetWord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 圈子h5使用
     */
    public class PayJsInterface {
        /**
         * Opens TopicSquareActivity for the topic id given by the page, passed as the "topicId"
         * extra.
         */
        @JavascriptInterface
        public void goToTheTopic(String dasTopicId) {//圈子进入话题
            Intent intent = new Intent(mContext, TopicSquareActivity.class);
            intent.putExtra("topicId", dasTopicId);
            mContext.startActivity(intent);
        }

        @JavascriptInterface
        public String toH5UserId() {//获取用户id
            // Returns the stored user id from LoginInfoSp, converted to a string for JavaScript.
            return String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        }

        @JavascriptInterface
        public String toH5UserToken() {//获取accesstoken
            // Returns whatever value Config.ACCESSTOKEN holds at the moment of the call.
            return Config.ACCESSTOKEN;
        }

        @JavascriptInterface
        public String toH5ClientVersion() {//获取客户端版本号
            return Config.CLIENTVERSION;
        }

        /*
        * 拉起微信小程序
        * */
        @JavascriptInterface
        public void jumpWeChatProgram(String path) {
            String wechatAppId = Constants.WECHAT_APP_ID;
            String WechatAppMiniId = Constants.WECHAT_APP_MINI_ID;
            // If Utils.isWeixinAvilible reports that WeChat is available, a launch request for the
            // mini program is built and sent. Otherwise only an info message is shown.
            if (Utils.isWeixinAvilible(mActivity)) {
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wechatAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = WechatAppMiniId; // 填小程序原始id
                req.miniprogramType = 0;// 0：正式版，1：开发版，2：体验版
                // A null or empty path leaves req.path unset.
                if (path != null && !TextUtils.isEmpty(path)) {
                    req.path = path; //拉起小程序页面的可带参路径，如不填默认拉起小程序首页
                }
                api.sendReq(req);

            } else {
                SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view. The checkbox and the thumb row are also
        // registered with this listener but have no branch here, so the checkbox's own change
        // listener does the praising.
        int id = view.getId();
        if (id == R.id.rl_comment) {//跳转评论页
            Intent intent = new Intent(this, CommentDetailsActivity.class);
            intent.putExtra("blogId", blogId);//圈子blogId
            intent.putExtra("appType", appType);//圈子apptype
            intent.putExtra("blogCircleId", blogCircleId);
            startActivity(intent);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_collect_article || id == R.id.rl_collect_article) {//文章收藏
            // The collect actions run only when Utils.isFastDoubleClick returns true. appType "1"
            // or "2" maps to flag 1 and "3" or "4" maps to flag 2; any other appType does nothing.
            // blogId is converted to an int by DataParseUtil.StringToInt.
            if (Utils.isFastDoubleClick()) {
                if (isCollect) {
                    if ("1".equals(appType) || "2".equals(appType)) {
                        cancelCollect(DataParseUtil.StringToInt(blogId), 1);//文章
                    } else if ("3".equals(appType) || "4".equals(appType)) {
                        cancelCollect(DataParseUtil.StringToInt(blogId), 2);//教练问答
                    }
                } else {
                    if ("1".equals(appType) || "2".equals(appType)) {
                        collectCommunity(DataParseUtil.StringToInt(blogId), 1);//文章
                    } else if ("3".equals(appType) || "4".equals(appType)) {
                        collectCommunity(DataParseUtil.StringToInt(blogId), 2);//教练问答
                    }
                }
            }
        } else if (id == R.id.rl_share) {//文章分享
            // The popup is built on the first share tap and then reused. Its map holds the share
            // fields as they were at that moment.
            if (shareMenuWindow == null) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("mScreenWidth", mScreenWidth);//屏幕宽度
                map.put("fromWhere", "AdvertisePagerActivity");
                map.put("setStyle", "1");//设置弹窗样式
                map.put("ShareId", shareId);
                map.put("ShareUrl", linkUrl);
                map.put("ShareInfo", articleTitle);//副标题
                map.put("ShareImg", articleImg);//分享文章封面
                map.put("ShareTitle", articleTitle);//标题
                map.put("ShareWay", 3);//分享途径==3：文章分享：
                Log.e("分享  ", "AdvertisePager");
                shareMenuWindow = new ShareMenuPop(this, map);
            }
            Window window = shareMenuWindow.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The bottom slide animation style is taken from the module_health resources.
            window.setWindowAnimations(com.lorrero.dascom.module_health.R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        }
    }

    /**
     * getChangePraise:圈子点赞接口. <br/>
     *
     * @param blogId
     */
    private void getChangePraise(String blogId, String appType) {
        // Starts from the common PHP request parameters, then adds blogid (a null or empty id
        // becomes 0) and apptype.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("blogid", Integer.parseInt(blogId == null || "".equals(blogId) ? "0" : blogId));
        map.put("apptype", appType);
        new ApiImpl().getChangePraise(new CallBack<String>(mContext) {

            @Override
            public void onNext(String data) {
                if (data != null) {
                    // Only the reply "1" counts as success; any other non-null reply changes
                    // nothing. On success the displayed number goes up by one, for example "5"
                    // becomes "6". Unless position is -1, a Bundle with praise_flag 1 and the
                    // position is posted, followed by "Refresh4".
                    if ("1".equals(data)) {
                        tvThumb.setVisibility(View.VISIBLE);
                        tvThumb.setText(String.valueOf(Integer.parseInt(tvThumb.getText().toString()) + 1));
                        if (position != -1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("praise_flag", 1);
                            bundle.putInt("praise_position", position);
                            EventBus.getDefault().post(bundle);
                            EventBus.getDefault().post("Refresh4");
                        }
                    }
                } else {
                    // A null reply shows the server-error toast, and the checkbox stays checked.
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable msg) {
                super.onError(msg);
            }
        }, map);
    }

    /**
     * 收藏文章/教练问答
     */
    private void collectCommunity(int blogId, int flag) {
        // The third argument is 1 here and 0 in cancelCollect. The callback sets isCollect to
        // true, shows the collected icon and toast, and posts "Refresh4".
        CollectEssayUtil.getInstance().TrendCollectOrCancel(
                blogId, flag, 1, () -> {
                    isCollect = true;
                    ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_success));
                    drawableCollect = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect_already, null);
                    iv_collect_article.setImageDrawable(drawableCollect);
                    EventBus.getDefault().post("Refresh4");
                });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(int blogId, int flag) {
        // Mirror of collectCommunity: the callback sets isCollect to false, restores the
        // uncollected icon and posts "Refresh4".
        CollectEssayUtil.getInstance().TrendCollectOrCancel(
                blogId, flag, 0, () -> {
                    isCollect = false;
                    ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_cancel));
                    drawableCollect = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect, null);
                    iv_collect_article.setImageDrawable(drawableCollect);
                    EventBus.getDefault().post("Refresh4");
                });
    }
    //----------------------消息总线接收、发送------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventBusMsg event) {
        // Only the "updateNumber" code is handled, and only for this post's blogId, so blogId must
        // be non-null here. The new count is shown only if it is larger than the reBlogCount from
        // the Intent, which is never updated. For example, with reBlogCount "3", a message of "5"
        // shows 5 and a message of "2" leaves the badge unchanged. "Refresh4" is posted for a
        // matching post in either case.
        switch (event.getCode()) {
            case "updateNumber"://文章  互动数据更新（评论数）
                if (blogId.equals(event.getId())) {
                    int msgnum = DataParseUtil.StringToInt(event.getMsg());
                    int localnum = DataParseUtil.StringToInt(reBlogCount);
                    if (msgnum > localnum) {
                        tvComment.setVisibility(View.VISIBLE);
                        tvComment.setText(event.msg);
                    }
                   EventBus.getDefault().post("Refresh4");
                }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further EventBus deliveries to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
