/*
 * Shows a blood-fat or uric-acid web page in a WebView and, when opened from BloodFatActivity, a
 * horizontal strip of tags above it. The tags are parsed from the "analyseJson" extra. onCreate
 * calls initView, which runs initData and then initListener. initData reads the intent extras,
 * sets up the WebView and loads nextPageUrl. initListener then builds the tag strip from the
 * parsed JSON, so it must run after initData. Tapping a tag reloads the page with that entry's
 * values in the query string. myWebChromeClient moves full-screen video into a separate overlay,
 * and JsInteration lets page script read the current user id.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.response.BloodFatNameBean;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BloodFatNameAdapter;

import java.util.ArrayList;
import java.util.Map;

public class BloodfatUricacidActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_fat_acid_back;
    private RelativeLayout rl_blood_fat_acid_title;
    private TextView title_text;
    private TextView tv_networkState;
    private RecyclerView blood_fat_detail;
    /**
     * Holds this activity itself; it is passed wherever a Context is needed.
     */
    private BloodfatUricacidActivity mContext;
    private WebView fat_acid_webView;
    /**
     * nextPageUrl is the first page loaded and also the reference URL given to
     * Utils.openOtherSite. analyseJson carries the "bodyFat" list, and id_2 is appended as "id="
     * to each tag page URL.
     */
    private String from,nextPageUrl,analyseJson,id_2;
    /**
     * position is the index of the tag selected at start. It defaults to -1 when the intent has no
     * "position" extra.
     */
    private int mStatusBarHeight,userid,position;
    private ArrayList<Map<String, Object>> bodyFatData;
    private TextView tvStatusBar;
    private RelativeLayout noMessage;
    private myWebChromeClient xwebchromeclient;
    /**
     * xCustomView is non-null only while a full-screen view from the page is shown. The callback
     * is kept so the WebView can be told when that view is hidden.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private ViewGroup video_fullView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloodfat_uricacid);
        mContext=this;
        initView();
    }

    private void initView() {
        mStatusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        StatusBarCompat.compat(this, 0);
        StatusBarCompat.setStatusTextColor(true, BloodfatUricacidActivity.this);
        tvStatusBar = (TextView) findViewById(R.id.tv_status_fat_acid_bar);
        // The spacer's height is set to the status bar height so the title bar starts below the
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = mStatusBarHeight;
        iv_fat_acid_back = findViewById(R.id.iv_fat_acid_back);
        rl_blood_fat_acid_title = findViewById(R.id.rl_blood_fat_acid_title);
        title_text = findViewById(R.id.title_text);
        blood_fat_detail = findViewById(R.id.blood_fat_detail);
        fat_acid_webView=findViewById(R.id.fat_acid_webView);
        // The container a full-screen video is shown in, over the whole page
        video_fullView = new FrameLayout(this);
        video_fullView.setVisibility(View.GONE);
        // addContentView places the overlay above the inflated layout and stretches it over the
        // whole window.
        addContentView(video_fullView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv_networkState=findViewById(R.id.tv_networkState);
        noMessage=findViewById(R.id.rl_networkState);
        // initData must come first, because initListener parses analyseJson and reads userid, id_2
        // and position, which initData fills in.
        initData();
        initListener();
    }

    private void initListener() {
        iv_fat_acid_back.setOnClickListener(this);
        Map<String, Object> map = JsonUtil.GsonToMap(analyseJson);
        // If the JSON does not parse to a map, no tag strip or click handler is set up.
        if (map != null) {
            bodyFatData =(ArrayList<Map<String, Object>>) map.get("bodyFat");
            ArrayList<BloodFatNameBean> bloodFatNameList = new ArrayList<>();
            for (int i = 0; i < bodyFatData.size(); i++) {
                Map<String, Object> map1 = bodyFatData.get(i);
                String string = (String) map1.get("tag");
                // Only the first whitespace-separated word of each tag becomes the label; for
                // example, a tag "TC 5.2" is shown as "TC".
                String[] split = string.split("\\s+");
                // Status 0 means unselected and 1 means selected, as the click listener below sets
                // them.
                BloodFatNameBean bloodFatNameBean = new BloodFatNameBean(split[0], 0);
                bloodFatNameList.add(bloodFatNameBean);
            }
            LinearLayoutManager manager = new LinearLayoutManager(BloodfatUricacidActivity.this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            blood_fat_detail.setLayoutManager(manager);
            BloodFatNameAdapter nameAdapter = new BloodFatNameAdapter(mContext, bloodFatNameList);
            // Scrolls the strip toward the preselected tag. The tag is then marked selected before
            // the adapter is attached, so the first bind already shows it highlighted.
            moveToPosition(blood_fat_detail, position);
            BloodFatNameBean bloodFatNameBean = bloodFatNameList.get(position);
            bloodFatNameBean.setStatus(1);
            blood_fat_detail.setAdapter(nameAdapter);
            nameAdapter.setOnItemClickListener(new BloodFatNameAdapter.OnItemClickListener() {
                @Override
                public void onItemListener(int position) {
                    // Afterwards exactly one bean has status 1, the tapped one, and
                    // notifyDataSetChanged redraws every item.
                    for (int i = 0; i < bloodFatNameList.size(); i++) {
                        if (i == position) {
                            BloodFatNameBean bloodFatNameBean = bloodFatNameList.get(i);
                            bloodFatNameBean.setStatus(1);
                        } else {
                            BloodFatNameBean bloodFatNameBean = bloodFatNameList.get(i);
                            bloodFatNameBean.setStatus(0);
                        }
                    }
                    nameAdapter.notifyDataSetChanged();
                    String val=(String) bodyFatData.get(position).get("val");
                    String state=(String) bodyFatData.get(position).get("state");
                    String statestr=(String) bodyFatData.get(position).get("statestr");
                    // The user id follows UrlContanier.bloodFatHtml directly, then the tag index
                    // and the tapped entry's fields. For example, with userid 12, a tap on index 2
                    // and val "5.1", the URL continues "12&tag=2&val=5.1&state=…".
                    String uriParam=userid+"&tag="+position+"&val="+val+"&state="+state+"&statestr="+statestr+"&id="+id_2;
                    updateWebContent(UrlContanier.bloodFatHtml+uriParam);
                }
            });
        }
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        analyseJson = getIntent().getStringExtra("analyseJson");
        nextPageUrl = getIntent().getStringExtra("nextPageUrl");
        position=intent.getIntExtra("position",-1);
        id_2=intent.getStringExtra("id");
        // Only a caller that passes "BloodFatActivity" gets the tag strip, light status text and
        // dark title bar. Any other caller gets the purine explanation title and no strip.
        if ("BloodFatActivity".equals(from)){
            blood_fat_detail.setVisibility(View.VISIBLE);
            StatusBarCompat.setStatusTextColor(false, this);
            title_text.setText(getResources().getString(R.string.detail_data));
            title_text.setTextColor(getResources().getColor(R.color.white));
            tvStatusBar.setBackgroundColor(getResources().getColor(R.color.color_2c2b31));
            rl_blood_fat_acid_title.setBackgroundColor(getResources().getColor(R.color.color_2c2b31));
            iv_fat_acid_back.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.topbar_back_normal,null));
        }else {
            blood_fat_detail.setVisibility(View.GONE);
            title_text.setText(getResources().getString(R.string.food_purine_explain));
        }
        // A background colour of 0 is fully transparent, so the layout behind shows until the page
        // paints.
        fat_acid_webView.setBackgroundColor(0);
        WebSettings webSettings = fat_acid_webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Web database files go in an app-private "database" directory.
        String path = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(path);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setSaveFormData(true);
        // The cache mode is chosen once, at setup. When offline, cached copies are used even if
        // stale, and the network is tried only when nothing is cached.
        if (NetworkUtils.isConnected()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //5.0以上开启混合模式加载
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        fat_acid_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a link or redirect to another site opens outside, away from the bridge
                if (Utils.openOtherSite(BloodfatUricacidActivity.this, url, nextPageUrl)) {
                    return true;
                }
                view.loadUrl(url);
                Log.e("TAG", "shouldOverrideUrlLoading: " );
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows the loading HUD when online, or a network-unavailable
                // message when offline.
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.showLoadingMessage(BloodfatUricacidActivity.this, R.string.loading, true);
                } else {
                    SimpleHUD.showInfoMessage(BloodfatUricacidActivity.this, "网络不可用");
                }

            }
            @Override
            public void onPageFinished(WebView view, String url) {
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.dismiss();
                }
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failures of the main document swap in the no-network panel; failed images
                // or scripts are ignored.
                if (!request.isForMainFrame())
                    return;
                SimpleHUD.showInfoMessage(BloodfatUricacidActivity.this, "网络不可用");
                fat_acid_webView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled and the loading HUD is cleared.
                SimpleHUD.dismiss();
                if (handler != null) {
                    handler.cancel();
                }
            }
        });
        xwebchromeclient = new myWebChromeClient();
        fat_acid_webView.setWebChromeClient(xwebchromeclient);
        // The same chrome client passed to the WebView is registered with StatService, so both see
        // its callbacks.
        StatService.trackWebView(this, fat_acid_webView, xwebchromeclient);
        // The page reaches JsInteration as the global object "android".
        fat_acid_webView.addJavascriptInterface(new JsInteration(), "android");
        updateWebContent(nextPageUrl);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_fat_acid_back) {
            finish();
        }
    }
    public void updateWebContent(String url) {
        SimpleHUD.showLoadingMessage(this,"加载中...",true);
        // A null or empty URL goes to the empty panel. Offline, the panel is shown with a retry
        // message and nothing is loaded. Otherwise the panel is hidden and the URL is loaded.
        if (url != null && !url.equals("")) {
            if (!NetworkUtils.isConnected()) {
                fat_acid_webView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                tv_networkState.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                noMessage.setVisibility(View.GONE);
                fat_acid_webView.setVisibility(View.VISIBLE);
                fat_acid_webView.loadUrl(url);
            }
        } else {
            setNullUI();
        }
    }
    public void setNullUI(){
        fat_acid_webView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }
    /**
     * If item n is on screen, the strip scrolls by that child's left offset so the item lines up
     * with the start. For example, with firstItem 3 and n 5, the child at index 2 is used.
     * Otherwise smoothScrollToPosition brings n into view.
     */
    public void moveToPosition(RecyclerView mRecyclerView, int n) {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            if (n >= firstItem && n <= lastItem) {
                int left = blood_fat_detail.getChildAt(n - firstItem).getLeft();
                blood_fat_detail.smoothScrollBy(left,0);
            } else {
                blood_fat_detail.smoothScrollToPosition(n);
            }
        }
    }
    //全屏h5系列的api
    public class myWebChromeClient extends WebChromeClient {
        /**
         * Landscape is requested before the check. If a full-screen view is already shown, the new
         * one is dismissed at once through its own callback and the existing one stays.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //if a view already exists then immediately terminate the new one 如果view 已经存在，则立即终止
            BloodfatUricacidActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏
            fat_acid_webView.setVisibility(View.INVISIBLE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }
        @Override
        public void onHideCustomView() {
            // Returns early when no full-screen view is shown, so the stored callback is not
            // invoked.
            if (xCustomView == null)
                return;
            BloodfatUricacidActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            video_fullView.removeView(xCustomView);
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            // The WebView is told the view is gone only after the overlay is emptied; then the
            // page is shown again.
            xCustomViewCallback.onCustomViewHidden();
            fat_acid_webView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        // Frees the WebView's resources when the activity ends.
        if (fat_acid_webView != null) {
            fat_acid_webView.destroy();
        }
        super.onDestroy();
    }
    //供页面获取当前用户id
    public class JsInteration {
        @JavascriptInterface
        public int userId() {
            return userid;
        }
    }
}
