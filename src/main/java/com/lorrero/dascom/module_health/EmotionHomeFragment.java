/*
 * Hosts the emotion home page in a WebView with pull-to-refresh and a tap-to-retry placeholder.
 * initData, reached from onCreateView, builds the page address from the base emotion URL plus the
 * user id, access token, client version and status bar height, then sets up the WebView and loads
 * the page. Refresh and retry reload that same address. The WebViewClient stops the refresh and
 * HUD when a page finishes, and shows the placeholder on load errors and on main-frame 404 or 500
 * responses. Pages call back through the object registered as "control" to open a second web
 * screen or to toggle swiping of the enclosing pager.
 */
package com.lorrero.dascom.module_health;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mobstat.StatService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.web.CommonJsInteration;
import com.lorrero.dascom.lib_base.widget.CustomViewPager;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_health.activity.EmotionSecondWebPageActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class EmotionHomeFragment extends BaseFragment implements View.OnClickListener {
    private WebView emotion_webView;
    private SmartRefreshLayout emotion_refresh;
    /**
     * Built once in initData and reused by refresh, retry and the check for links to other sites.
     */
    private String url;
    /**
     * Taken in onCreate, so it is already set when initData reads the user id and when the HUD is
     * shown.
     */
    private FragmentActivity mContext;
    private RelativeLayout noMessage;
    /**
     * Set only through setBaseViewPager; setCanSwipe dereferences it.
     */
    private CustomViewPager baseViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emotion_home, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        emotion_refresh = view.findViewById(R.id.emotion_refresh);
        emotion_webView = view.findViewById(R.id.emotion_webView);
        noMessage = view.findViewById(R.id.rl_networkState);
        initData();
    }

    public void initData() {
        url = UrlContanier.newHomeEmotionUrl;
        int userID = LoginInfoSp.getInstance(mContext).getUserId();
        // The user id is appended with no separator, so it continues whatever the base string ends
        // with; the other values follow as named query parameters.
        url += userID + "&accessToken=" + Config.ACCESSTOKEN + "&clientVersion=" + Config.CLIENTVERSION + "&statusBarHeight=" + Utils.getStatusBarHeight();
        noMessage.setOnClickListener(this);
        emotion_webView.setDrawingCacheEnabled(true);
        // The page sees this object as the JavaScript global "control"; it is registered before
        // the first loadUrl, so that page can already use it.
        emotion_webView.addJavascriptInterface(new EmotionJsInterface(), "control");
        emotion_webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = emotion_webView.getSettings();
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        //启用本地DOM存储API供JavaScript使用
        webSettings.setDomStorageEnabled(true);
        //启用数据库API供JavaScript使用
        webSettings.setDatabaseEnabled(true);
        //设置可以缩放（WebView的网页放大缩小功能）用setSupportZoom()方法来设定WebView是否能够支持缩放功能
        //该方法接收的参数是一个布尔值。若设置成false则不能进行网页缩放。默认值为true。
        webSettings.setBuiltInZoomControls(true);
        //将图片调整到适合WebView的大小 setUseWideViewPort(true):将整个网页放到webview容器中，并且可以缩放。 默认为false。
        // 和setLoadWithOverviewMode(true)(将图片调整到适合webview的大小)同时使用效果更佳
        webSettings.setUseWideViewPort(true);
        //用setLoadWithOverviewMode()方法来设定WebView是否使用预览模式加载界面。用该方法加载网页时，
        // 网页会自动缩放到适应WebView组件尺寸的大小。该方法接收的参数是一个布尔值，为true时表示使用预览模式加载网页，为false则不使用预览模式。需要注意的是，该方法仅适用于WebView加载的网页中不存在viewport meta标签的网页。
        // 而对于存在该标签的网页，系统则使用viewport的设置进行加载。
        webSettings.setLoadWithOverviewMode(true);
        //设置是否保存表单数据
        webSettings.setSaveFormData(true);
        //设置是否支持缩放，用于控制WebView是否支持网页缩放功能。该方法只接收一个布尔值。默认值为true。值得注意的是，该方法仅对内置缩放机制的WebView有效。
        webSettings.setSupportZoom(false);
        //加载缓存否则网络
        if (NetworkUtils.isConnected()) {
            // The cache mode is chosen only here, so refresh and retry keep it even if
            // connectivity has changed since.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //根据 cache-control 决定是否从网络上取数据
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //没网，则从本地获取，即离线加载
        }
        //https页面不加载http脚本等主动混合内容，http图片和音视频照常加载
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setBlockNetworkImage(false);
        if (emotion_webView != null) {
            emotion_webView.setWebChromeClient(mWebChromeClient);
            // The same chrome client instance is given to both the WebView and Baidu StatService's
            // web view tracking.
            StatService.trackWebView(mContext, emotion_webView, mWebChromeClient);
            emotion_webView.setWebViewClient(mWebViewClient);
        }
        updateWebContent(url);
        // Pull-to-refresh reloads the same address; the spinner stops in onPageFinished, or at
        // once in the offline branch of updateWebContent.
        emotion_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                updateWebContent(url);
            }
        });
    }

    /**
     * Only passes the title on to the default handling.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // a link or redirect to another site opens outside, away from the bridge
            return Utils.openOtherSite(getActivity(), url, EmotionHomeFragment.this.url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            emotion_refresh.finishRefresh();
        }

        // Cancelling stops the load on any certificate error; unlike the other error callbacks,
        // this one shows no placeholder.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            if (null != handler) {
                handler.cancel();
            }

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // 服务端返回404或500时显示空页面
            int stateCode = errorResponse.getStatusCode();
            // Only 404 and 500 on the main frame replace the page with the placeholder; other HTTP
            // errors leave the WebView visible.
            if (request.isForMainFrame() && (404 == stateCode || 500 == stateCode)) {
                setNullUI();
                SimpleHUD.dismiss();
            }
        }

        // Any load error reported through this callback hides the WebView and shows the retry
        // placeholder.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            setNullUI();
            SimpleHUD.dismiss();
        }
    };

    /**
     * A null or empty address only shows the placeholder. Offline, it also shows a message and
     * stops the refresh spinner, because no page will finish to do that. Online, the placeholder
     * is hidden before loading.
     */
    public void updateWebContent(String url) {
        if (null == url || url.isEmpty()) {
            setNullUI();
        } else {
            if (!NetworkUtils.isConnected()) {
                emotion_webView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
                emotion_refresh.finishRefresh();
            } else {
                noMessage.setVisibility(View.GONE);
                emotion_webView.setVisibility(View.VISIBLE);
                //加载数据
                emotion_webView.loadUrl(url);
            }
        }
    }

    /**
     * Only swaps visibility; the error callbacks dismiss the HUD separately.
     */
    public void setNullUI() {
        emotion_webView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    /**
     * The placeholder is the only view registered here, and a tap on it retries the same address.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_networkState) {
            updateWebContent(url);
        }
    }

    // 自定义js交互对象
    private class EmotionJsInterface extends CommonJsInteration {
        /**
         * 跳转h5
         *
         * @param jsonParams
         */
        @JavascriptInterface
        public void jumpH5(String jsonParams) {
            // Called from page script; when DoubleClickUtils reports a fast repeat, the call is
            // dropped, so a double tap opens the second screen once.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            JSONObject json;
            // Expects JSON with a "url" string, such as {"url":"..."}; a missing key or malformed
            // text throws JSONException, which is only printed, so nothing opens.
            try {
                json = new JSONObject(jsonParams);
                String url = json.getString("url");
                Intent toSecondWebPage = new Intent(mContext, EmotionSecondWebPageActivity.class);
                toSecondWebPage.putExtra("second_url", url);
                startActivity(toSecondWebPage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 控制app页面滑动，"1"为关闭滑动，其他为开启
         * @param param
         */
        @JavascriptInterface
        public void setCanSwipe(String param) {
            // Bridge methods run on a WebView background thread, so the pager change is posted to
            // the UI thread; "1" disables swiping and any other value, null included, enables it.
            ThreadUtil.runOnUiThread(() -> {
                if ("1".equals(param)) {
                    baseViewPager.setSwipeEnabled(false);
                } else {
                    baseViewPager.setSwipeEnabled(true);
                }
            });
        }
    }

    /**
     * Must be called before the page calls setCanSwipe, which uses this pager without a null
     * check.
     */
    public void setBaseViewPager(CustomViewPager baseViewPager) {
        this.baseViewPager = baseViewPager;
    }
}
