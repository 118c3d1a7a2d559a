/*
 * Shows a community article in a WebView and lets the user like, comment on, forward, collect and
 * share it from a bottom bar. onCreate reads the article's counts, flags and share data from the
 * launching Intent, fills the bar, and then calls initWebView (which loads linkUrl) and initData
 * (which decides whether sharing is offered). Clicks go through onClick to other activities, the
 * share popup or the collect requests. Likes go through getChangePraise. Like, collect and comment
 * changes are posted on the default EventBus so other pages refresh, and the activity itself
 * listens for comment count updates while registered between onCreate and onDestroy.
 */
package com.lorrero.dascom.module_community.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.lorrero.dascom.lib_base.base.BaseActivity;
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

public class ArticleDetailsActivity extends BaseActivity implements View.OnClickListener{

    private TextView tvThumbNum,tvCommentNum;
    private CheckBox cbThumb;
    /**
     * All of these come from Intent extras in onCreate. praiseCount and reBlogCount must hold
     * integer strings, because Integer.parseInt throws on null or non-numeric text.
     */
    private String praiseCount,reBlogCount,isPraise,blogId,blogCircleId,appType,shareId,shareImage,shareTitle,shareLink,bid,linkUrl,articleImg,articleTitle;
    /**
     * position defaults to 0 when the extra is absent; getChangePraise skips its EventBus notice
     * only when it is -1. mScreenWidth is the display width in pixels, handed to the share popup.
     */
    private int position,mScreenWidth;
    private ShareMenuPop shareMenuWindow;
    private ImageView ivBack, iv_collect_article;
    private RelativeLayout rlForward,rl_share,rlComment,rlThumb,rl_collect_article;
    /**
     * ignoreChecked is true once the article counts as liked, so later checkbox changes only show
     * a toast. isCollect mirrors the collect icon and picks between collect and cancel in onClick.
     */
    private boolean ignoreChecked,isCollect=false;
    private Drawable drawableCollect;
    private Context mContext;
    private String isCollectState;
    private WebView mWebView;
    /**
     * Panel shown instead of the WebView when there is no link, no connection or a connect error.
     */
    private RelativeLayout rlNoNetWord;//是否联网

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_article_details);
        mContext = ArticleDetailsActivity.this;
        // Registered here and unregistered in onDestroy so onEventMsg only receives events while
        // the page exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        praiseCount = intent.getStringExtra("praiseCount");
        reBlogCount = intent.getStringExtra("reBlogCount");
        isPraise = intent.getStringExtra("isPraise");
        blogId = intent.getStringExtra("blogId");
        blogCircleId = intent.getStringExtra("blogCircleId");
        appType = intent.getStringExtra("appType");
        linkUrl = intent.getStringExtra("linkUrl");
        isCollectState = intent.getStringExtra("isCollect");
        articleImg = intent.getStringExtra("articleImg");
        articleTitle = intent.getStringExtra("articleTitle");
        shareId = intent.getStringExtra("shareId");
        shareImage = intent.getStringExtra("shareImage");
        shareTitle = intent.getStringExtra("shareTitle");
        shareLink = intent.getStringExtra("shareLink");
        bid = intent.getStringExtra("bid");
        position = getIntent().getIntExtra("position", 0);

        StatusBarCompat.compat(this,0);
        // The placeholder view is stretched to the real status bar height so content starts below
        // the bar after StatusBarCompat.compat.
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(layoutParams);

        DisplayMetrics mMetricsDis = new DisplayMetrics();
        Display mDisplay = this.getWindowManager().getDefaultDisplay();
        mDisplay.getMetrics(mMetricsDis);
        mScreenWidth = mMetricsDis.widthPixels;

        rlNoNetWord = findViewById(R.id.rl_networkState);
        rlForward = findViewById(R.id.rl_share_article);
        rl_share = findViewById(R.id.rl_share);
        rlComment = findViewById(R.id.rl_comment);
        rlThumb = findViewById(R.id.rl_thumb);
        rl_collect_article = findViewById(R.id.rl_collect_article);
        tvThumbNum = findViewById(R.id.tv_thum_num);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        cbThumb = findViewById(R.id.cb_thumb);
        ivBack = findViewById(R.id.iv_back);
        iv_collect_article = findViewById(R.id.iv_collect_article);
        // A zero count hides the label but still stores "0", so getChangePraise can parse it and
        // add one: 0 becomes 1.
        if (Integer.parseInt(praiseCount) > 0) {
            tvThumbNum.setVisibility(View.VISIBLE);
            tvThumbNum.setText(praiseCount);
        } else {
            tvThumbNum.setVisibility(View.GONE);
            tvThumbNum.setText("0");
        }

        if (Integer.parseInt(reBlogCount) > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(reBlogCount);
        } else {
            tvCommentNum.setVisibility(View.GONE);
            tvCommentNum.setText("0");
        }
        // A missing or empty flag counts as not collected. Values other than "0" or "1" leave
        // isCollect false and keep the layout's own icon.
        if (isCollectState == null || TextUtils.isEmpty(isCollectState)) {
            isCollectState = "0";
        }
        //默认显示收藏按钮
        rl_collect_article.setVisibility(View.VISIBLE);
        rl_collect_article.setOnClickListener(this);
        //1表示收藏，0表示未收藏
        if ("0".equals(isCollectState)) {
            isCollect = false;
            iv_collect_article.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect, null));
        } else if ("1".equals(isCollectState)) {
            isCollect = true;
            iv_collect_article.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect_already, null));
        }
        // The checkbox state is set before its listener is attached, so restoring an existing like
        // sends no request.
        if ("1".equals(isPraise)) {
            ignoreChecked = true;
            cbThumb.setChecked(true);
        } else {
            ignoreChecked = false;
            cbThumb.setChecked(false);
        }

        //分享
        rlForward.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        rlThumb.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        iv_collect_article.setOnClickListener(this);
        //点赞
        cbThumb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //已点赞过则只提示
                if (ignoreChecked) {
                    ToastUtils.showToastBgShort("您已经赞过");
                } else {
                    ignoreChecked = true;
                    getChangePraise(blogId,appType);
                }
                cbThumb.setChecked(true);
            }
        });

        //加载webview
        mWebView = findViewById(R.id.wv_article_details);
        initWebView();
        initData();
        //转发发送后关闭当前页面
        ForwardDetailsActivity.setSendForwardListener(new ForwardDetailsActivity.SendForwardListener() {
            @Override
            public void sendForward() {
                finish();
            }
        });

    }
    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setSupportZoom(false);//不支持缩放
        // Wide viewport plus overview mode lets pages wider than the screen be shown zoomed out to
        // fit its width.
        webSettings.setUseWideViewPort(true);//,将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load of linkUrl go to the network, which is why
        // updateWebContent checks connectivity first.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式：android提供了四种模式：LOAD_CACHE_ELSE_NETWORK 只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据；LOAD_DEFAULT 根据cache-control决定是否从网络上取数据；LOAD_CACHE_ONLY不管什么样的情况不管网络的状况如何，只从本地获取数据；LOAD_NO_CACHE不管什么样的情况都会从网络获取数据

        webSettings.setSavePassword(true);//设置是否保存密码
        webSettings.setSaveFormData(true);//设置是否保存表单数据
        webSettings.setJavaScriptEnabled(true);//设置支持javaScript脚本
        webSettings.setGeolocationEnabled(true);//设置是否开启定位功能

        //设置定位的数据库路径
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        //开启DOM storage API 功能
        //允许HTTPS页面加载HTTP内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片
        if (mWebView != null) {
            WebChromeClient wvcc = new WebChromeClient();
            mWebView.setWebChromeClient(wvcc);
            // The same WebChromeClient instance set on the WebView is passed to StatService so its
            // web tracking hooks into that client.
            StatService.trackWebView(this, mWebView, wvcc);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The loading HUD shown here and in updateWebContent is dismissed by
                    // onPageFinished or onReceivedError.
                    SimpleHUD.showLoadingMessage(ArticleDetailsActivity.this, R.string.loading, true);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // 网页加载完毕
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    // 网络连接错误、超时等
                    if (errorCode == android.webkit.WebViewClient.ERROR_CONNECT) {
                        rlNoNetWord.setVisibility(View.VISIBLE);
                    }
                    mWebView.setVisibility( View.GONE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets this WebView load followed links itself instead of
                    // handing them to another app.
                    return false;
                }
            });
        }
        //webView加载链接
        updateWebContent(linkUrl);
    }

    /**
     * Sharing is offered only when a shareId was passed and ArticleOperateUtil reports share type
     * "1". If that call fails, the collect button is hidden as well.
     */
    private void initData(){
        if (shareId != null) {
            ArticleOperateUtil.getInstance().articleOperate(mContext, shareId, new ArticleOperateUtil.ArticleOperateInterface() {
                @Override
                public void operateSuccess(String shareType, String shareType2) {
                    if ("1".equals(shareType)) {
                        rl_share.setVisibility(View.VISIBLE);
                        rl_share.setOnClickListener(ArticleDetailsActivity.this);
                    } else {
                        rl_share.setVisibility(View.GONE);
                    }
                }

                @Override
                public void operateError() {
                    rl_share.setVisibility(View.GONE);
                    rl_collect_article.setVisibility(View.GONE);
                }
            });
        } else {
            rl_share.setVisibility(View.GONE);
        }
    }
    /**
     * 加载webview
     */
    private void updateWebContent(String linkUrl) {
        // Null or empty links show the no-network panel without trying to load.
        if(linkUrl==null || linkUrl.equals("")){
            mWebView.setVisibility(View.GONE);
            rlNoNetWord.setVisibility(View.VISIBLE);
            return;
        }
        if(!NetworkUtils.isConnected()){
            mWebView.setVisibility(View.GONE);
            rlNoNetWord.setVisibility(View.VISIBLE);
            SimpleHUD.showInfoMessage(ArticleDetailsActivity.this, "网络不可用");
            return;
        }
        SimpleHUD.showLoadingMessage(ArticleDetailsActivity.this, "加载中...", true);
        rlNoNetWord.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(linkUrl);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Forwarding passes the article image, title and bid. Closing this page after a sent
        // forward is handled by the listener set in onCreate.
        if (id == R.id.rl_share_article) {//转发
            Intent intent = new Intent(this, ForwardDetailsActivity.class);
            intent.putExtra("registCallBack",true);
            intent.putExtra("articleImg",articleImg);
            intent.putExtra("articleTitle",articleTitle);
            intent.putExtra("bid",bid);
            startActivity(intent);
        } else if (id == R.id.rl_comment) {//评论
            Intent intent_comm = new Intent(this,CommentDetailsActivity.class);
            intent_comm.putExtra("blogId",blogId);
            intent_comm.putExtra("appType",appType);
            intent_comm.putExtra("blogCircleId",blogCircleId);
            startActivity(intent_comm);
        } else if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.iv_collect_article) {//收藏
            // The collect request runs only when Utils.isFastDoubleClick() returns true.
            if (Utils.isFastDoubleClick()) {
                if (isCollect) {
                    // appType "1" or "2" maps to dotype 1 and "3" or "4" to dotype 2. Any other
                    // appType sends no collect or cancel request.
                    if ("1".equals(appType) || "2".equals(appType)) {
                        cancelCollect(DataParseUtil.StringToInt(blogId), 1);
                    } else if ("3".equals(appType) || "4".equals(appType)) {
                        cancelCollect(DataParseUtil.StringToInt(blogId), 2);
                    }

                } else {
                    if ("1".equals(appType) || "2".equals(appType)) {
                        collectCommunity(DataParseUtil.StringToInt(blogId),1);
                    } else if ("3".equals(appType) || "4".equals(appType)) {
                        collectCommunity(DataParseUtil.StringToInt(blogId),2);
                    }
                }
            }
        } else if (id == R.id.rl_share) {//分享
            // The popup is built once, from the share fields as they stand on the first click, and
            // is reused for later clicks.
            if (shareMenuWindow ==null) {
                Map<String, Object> contentMap = new HashMap<>();
                contentMap.put("mScreenWidth",mScreenWidth);
                contentMap.put("fromWhere","AdvertisePagerActivity");
                contentMap.put("setStyle","1");
                contentMap.put("ShareId",shareId);
                contentMap.put("ShareUrl",shareLink);
                contentMap.put("ShareInfo",shareTitle);
                contentMap.put("ShareImg",shareImage);
                contentMap.put("ShareTitle",shareTitle);
                contentMap.put("ShareWay",3);
                Log.e("分享  ","AdvertisePager");
                shareMenuWindow = new ShareMenuPop(this,contentMap);
            }
            Window window = shareMenuWindow.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The window animation style comes from the module_health R class, not this module's
            // R.
            window.setWindowAnimations(com.lorrero.dascom.module_health.R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
        }
    }

    /**
     * 点赞
     */
    private void getChangePraise(String blogId,String appType) {
        Map<String, Object> hashMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        // A null or empty blogId is sent as 0. Any other value must parse as an int or parseInt
        // throws.
        hashMap.put("blogid", Integer.parseInt(blogId==null||"".equals(blogId)?"0":blogId));
        hashMap.put("apptype", appType);

        new ApiImpl().getChangePraise(new CallBack<String>(mContext) {
            @Override
            public void onNext(String data) {
                if (data != null) {
                    // Only a reply of "1" counts as success and bumps the shown count by one, for
                    // example "5" to "6". Other non-null replies change nothing.
                    if ("1".equals(data)) {
                        tvThumbNum.setVisibility(View.VISIBLE);
                        String numb = tvThumbNum.getText().toString();
                        int num = Integer.parseInt(numb) + 1;
                        tvThumbNum.setText(String.valueOf(num));
                        if (position!=-1) {
                            // The Bundle carries praise_flag 1 and the list position so a
                            // subscriber can update that one item's like count.
                            Bundle bundle = new Bundle();
                            // 标记-点赞数改变
                            bundle.putInt("praise_flag",1);
                            bundle.putInt("praise_position",position);
                            EventBus.getDefault().post(bundle);
                            //刷新互动界面
                            EventBus.getDefault().post("Refresh4");
                        }
                    }
                } else {
                    ToastUtils.showToastCentre(mContext, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, hashMap);
    }

    /**
     * 收藏文章
     */
    private void collectCommunity(int id, int dotype){
        // The third argument 1 asks for a collect, while cancelCollect passes 0. The lambda then
        // switches the icon, sets isCollect and posts "Refresh4".
        CollectEssayUtil.getInstance().TrendCollectOrCancel(id, dotype, 1, () -> {
            isCollect = true;
            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_success));
            drawableCollect = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect_already, null);
            iv_collect_article.setImageDrawable(drawableCollect);
            //刷新动态页
            EventBus.getDefault().post("Refresh4");
        });
    }

    /**
     * 取消收藏
     * @param id
     * @param dotype
     */
    private void cancelCollect(int id, int dotype) {
        CollectEssayUtil.getInstance().TrendCollectOrCancel(id, dotype, 0, () -> {
            isCollect = false;
            ToastUtils.showToastBgShort(mContext.getResources().getString(R.string.collect_cancel));
            drawableCollect = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_essay_collect, null);
            iv_collect_article.setImageDrawable(drawableCollect);
            //刷新动态页
            EventBus.getDefault().post("Refresh4");
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventBusMsg msg) {
        // Both msg.getCode() and blogId must be non-null here, since equals is called on them.
        if (msg.getCode().equals("updateNumber")){
            if (blogId.equals(msg.getId())){
                //如果是自己的互动评论，点击，更新页面
                if (DataParseUtil.StringToInt(msg.getMsg()) > DataParseUtil.StringToInt(reBlogCount)) {
                    tvCommentNum.setVisibility(View.VISIBLE);
                    tvCommentNum.setText(msg.msg);
                }
                //评论数刷新回来
                EventBus.getDefault().post("Refresh4");
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
