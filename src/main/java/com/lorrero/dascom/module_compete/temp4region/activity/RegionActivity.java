/*
 * Shows a region's web page in a WebView, with a slide-in popup for switching between the regions
 * that the server returns for this user. onCreate binds the views and reads the "belong" id and
 * "url" extras. It then posts a runnable that starts an HttpApi task 20 ms later. The result
 * arrives in mHandler, which fills regionList, resolves the matching id and URL pair, pushes the
 * id to the JavaScript bridge and loads the page. currentRegionId and currentRegionUrl are shared
 * state, changed by the handler, by popup picks and by two broadcasts, which either replace the
 * URL or reload it after a successful question.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.RegionAndCircleEntity;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.temp4region.adapter.RegionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RegionActivity extends BaseActivity implements View.OnClickListener {
    //存储被选中的专区id
    private String currentRegionId;

    private WebView mWebView;
    private ImageView  iv_back,iv_more_list;
    private TextView tv_center,noMessage;
    private int userid;
    /**
     * Becomes true after the first pick in the popup, and from then on the popup refreshes the
     * existing adapter instead of building a new one.
     */
    private boolean isSelected;
    private PopupWindow popupWindow;
    private ListView competeListView;
    private RegionAdapter regionAdapter;
    /**
     * Shown in place of the page when the URL to load is null or empty.
     */
    public static final String NOT_JOIN_REGION = "您还没有加入任何专区";
    private LinearLayout titleLayout;
    private TextView text_region_title;
    /**
     * Filled only by mHandler, and its indices match the popup list rows.
     */
    private ArrayList<RegionAndCircleEntity.GroupBean>regionList = new ArrayList<RegionAndCircleEntity.GroupBean>();
    /**
     * Used only to delay the first region fetch.
     */
    private Handler handler = new Handler();
    private String sucQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        ViewManager.getInstance().addRegionActivity(this);
        // Views must be bound before initData runs, because the delayed fetch ends in
        // updateWebContent, which touches mWebView and noMessage.
        init();
        initView();
        initData();
        initWebView();
        // These action strings must match the senders exactly, and both receivers are unregistered
        // in onDestroy.
        IntentFilter intentFilter = new IntentFilter("RegionUrl.Update.Action");
        registerAppReceiver(broadcastReceiver, intentFilter);
        IntentFilter intentSuccessQuestion = new IntentFilter("successQuestion.Update.Action.RegionFragment");
        registerAppReceiver(questionBR, intentSuccessQuestion);
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 a runtime receiver needs an explicit export flag, and
        // RECEIVER_NOT_EXPORTED means only this app's own broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 设状态栏的颜色
     */
    private void init() {

        // The placeholder view is sized to the status bar height, so content starts below the now
        // transparent status bar.
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, android.graphics.Color.TRANSPARENT);
        TextView statusBarTextView = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarTextView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = statusHeight;
        statusBarTextView.setLayoutParams(params);
    }

    private void initView() {
        tv_center = (TextView)findViewById(R.id.tv_center);
        tv_center.setText("专区");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_back.setVisibility(View.VISIBLE);
        iv_more_list = (ImageView) findViewById(R.id.iv_more_list);
        iv_more_list.setOnClickListener(this);

        mWebView = (WebView)findViewById(R.id.fragment_region_webView);
        noMessage = (TextView)findViewById(R.id.default_background_gray_text);
        titleLayout = (LinearLayout)findViewById(R.id.ll_content);

    }
    private void initData(){
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(this);
        userid = loginInfoSp.getUserId();
        // The extra may be absent, in which case mHandler finds the region by its URL instead of
        // by its id.
        currentRegionId = getIntent().getStringExtra("belong");
        currentRegionUrl = getIntent().getStringExtra("url");
        // The fetch runs 20 ms later on the main looper, after onCreate has finished.
        handler.postDelayed(runnable,20);

    }
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("fromActivity", "MyCircleActivity");
            // 129: 获取专区列表
            Task os = new Task(Task.LORRERO_GET_MY_REGION_CIRCLE, map);
            // The response comes back to mHandler with msg.what equal to
            // Task.LORRERO_GET_MY_REGION_CIRCLE.
            HttpApi cv = new HttpApi(RegionActivity.this, mHandler, os);
            cv.start();
        }
    };
    /**
     * Holds the URL of the current page, carrying the "/gversion/5.0.0" suffix once the handler or
     * the popup has resolved it, and it is also the reference Utils.openOtherSite compares
     * against.
     */
    private String currentRegionUrl = "";
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);

        WebSettings webSettings = mWebView.getSettings();

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // JavaScript is needed so the page can call the bridge object registered below.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        // Exposed to page scripts as "control", with the gid handed over through setParameter in
        // onResume, in the popup and in mHandler.
        mWebView.addJavascriptInterface(RegionJavascriptInterface.getIns(this,OneStairsActivity.class), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            StatService.trackWebView(this, mWebView, new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // a link or redirect to another site opens outside, away from the bridge
                    if (Utils.openOtherSite(RegionActivity.this, url, currentRegionUrl)) {
                        // Returning true stops the WebView from loading this URL itself.
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Dismisses the loading HUD that updateWebContent shows, both here and in
                    // onReceivedError, so a failed load does not leave it on screen.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                }
            });

        }
    }
    /**
     * webview加载网页
     * @param url
     */
    public void updateWebContent(String url){
        // There are three outcomes: an empty URL shows the not-joined text, no network shows an
        // offline text and a toast, and otherwise the loading HUD is shown and the page loads.
        if (url==null|| url.equals("")){
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText(NOT_JOIN_REGION);
            return;
        }
        if (!NetworkUtils.isConnected()){
            mWebView.setVisibility(View.GONE);
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("网络不可用,请稍候重试");
            SimpleHUD.showInfoMessage(this, "网络不可用");
            return;
        }else {
            SimpleHUD.showLoadingMessage(RegionActivity.this, "加载中...", true);
        }
        noMessage.setVisibility(View.GONE);
        // mWebView is cleared in onDestroy, so a late call skips the load.
        if (mWebView!=null) {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
        }
    }
    @Override
    public void onDestroy() {
        // Cleared before the receivers are unregistered, which is why updateWebContent checks it
        // before loading.
        mWebView = null;
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (questionBR != null) {
            unregisterReceiver(questionBR);
        }
        super.onDestroy();

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_more_list) {
            showRegionPopupWindow();
        }
    }

    /**
     * 弹出专区列表pop
     */
    private void showRegionPopupWindow() {

        final View view = View.inflate(this, R.layout.layout_popmenu_region_list, null);
        ImageView up = (ImageView) view.findViewById(R.id.id_imageUp);
        text_region_title= (TextView)view.findViewById(R.id.text_region_title);
        text_region_title.setText("选择专区");
        // The list view is looked up only on the first call and reused after that.
        if (competeListView==null)
            competeListView = (ListView) view.findViewById(R.id.pop_menu_region_list);
        competeListView.setVerticalScrollBarEnabled(false);
        competeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                popupWindow.dismiss();
                // Appends the same suffix that mHandler and the check loop below use, so URL
                // comparisons line up; for example, groupurl "X" becomes "X/gversion/5.0.0".
                String selectedUrl = regionList.get(i).getGroupurl()+"/gversion/5.0.0";
                String selectedId = regionList.get(i).getGroupid();
                updateWebContent(selectedUrl);
                currentRegionUrl = selectedUrl;
                currentRegionId = selectedId;
                Map<String,Object> parameters = new HashMap<String ,Object>();
                parameters.put("gid",currentRegionId);
                // Sends the newly picked region's gid to the bridge so page calls act on that
                // region.
                RegionJavascriptInterface.getIns(RegionActivity.this,OneStairsActivity.class).setParameter(parameters);
                isSelected = true;

            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (popupWindow == null) {
            // Created once, at 60% of the screen width and full height; on a 1080 px wide screen
            // that gives 648 px.
            popupWindow = new PopupWindow(view, (int)(dm.widthPixels*0.6F), WindowManager.LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setAnimationStyle(R.style.MenuAnimationLeftRight);
        // 0xFFFFFF has a zero alpha byte, so this background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0xFFFFFF);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        //设置背景透明度
        popFadeDegree(0.4F);
        // Stays -1 when no row's suffixed URL matches, and if several rows match, the last one
        // wins.
        int checkId = -1;
        for (int index=0;index<regionList.size();index++){
            String itemUrl = regionList.get(index).getGroupurl()+"/gversion/5.0.0";
            if (currentRegionUrl.equals(itemUrl)){
                checkId = index;
            }
        }
        // Before any pick, a fresh adapter is built and attached; after a pick, the adapter
        // already attached only gets the new checked index and the list.
        if (!isSelected){
            if(regionList != null ) {
                regionAdapter = new RegionAdapter(RegionActivity.this,
                        regionList,checkId);
                competeListView.setAdapter(regionAdapter);
            }
        }else{
            competeListView.setSelection(checkId);
            regionAdapter.setmSelectedId(checkId);
            regionAdapter.refresh(regionList);
        }
        if (!popupWindow.isShowing()) {

            // Anchored to the title layout's window and pinned to the right edge.
            popupWindow.showAtLocation(titleLayout, Gravity.RIGHT, 0, 0);
        }

        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popFadeDegree(1F);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popFadeDegree(1F);
            }
        });
    }
    /**
     * 参数可设置范围为0.0f~1.0f;
     *
     *            参数是float型的0.0到1.0
     */
    private void popFadeDegree(float alpha) {
        // Changes the opacity of the whole activity window, where 1 is normal and lower values dim
        // it.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = alpha;
        this.getWindow().setAttributes(lp);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Sends this screen's gid to the bridge again each time it returns to the front.
        Map<String,Object> parameters = new HashMap<String,Object>();
        parameters.put("gid",currentRegionId);
        RegionJavascriptInterface.getIns(this,OneStairsActivity.class).setParameter(parameters);
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Task.LORRERO_GET_MY_REGION_CIRCLE:
                    //获得专区数据
                    RegionAndCircleEntity obj = (RegionAndCircleEntity) msg.obj;
                    SimpleHUD.dismiss();
                    if (obj!=null) {

                        // Replaces the list with the server's groups so the row indices stay in
                        // step.
                        regionList.clear();
                        regionList.addAll(obj.getGroup());
                        obj.getJumpurl();
                        // With no id, this finds the group whose raw groupurl equals the intent
                        // URL and takes its id and suffixed URL; with an id, it finds the group by
                        // id and takes its suffixed URL. For example, URL "A" with group {id "3",
                        // url "A"} gives id "3" and URL "A/gversion/5.0.0". If nothing matches,
                        // both values stay as they were.
                        for (int index=0;index<obj.getGroup().size();index++){
                            if ("".equals(currentRegionId)||currentRegionId==null) {
                                if (currentRegionUrl.equals(obj.getGroup().get(index).getGroupurl())){
                                    currentRegionId = obj.getGroup().get(index).getGroupid();
                                    currentRegionUrl = obj.getGroup().get(index).getGroupurl()+"/gversion/5.0.0";
                                    break;
                                }
                            }else {
                                if (currentRegionId.equals(obj.getGroup().get(index).getGroupid())) {
                                    currentRegionUrl = obj.getGroup().get(index).getGroupurl() + "/gversion/5.0.0";
                                    break;
                                }
                            }
                        }
                        Map<String,Object> parameters = new HashMap<String ,Object>();
                        parameters.put("gid",currentRegionId);
                        RegionJavascriptInterface.getIns(RegionActivity.this,OneStairsActivity.class).setParameter(parameters);
                        // Falls back to a URL built from the id and user id; for example, id "7"
                        // and userid 12 give ".../gid/7/userid/12/type/1/gversion/5.0.0".
                        if ("".equals(currentRegionUrl)||currentRegionUrl==null){
                            currentRegionUrl = UrlContanier.php_base + "/NewLorrero/App/Groups/index.php/Newgroup/Group/index/gid/"+currentRegionId+"/userid/"+userid+"/type/1/gversion/5.0.0";
                        }
                        updateWebContent(currentRegionUrl);
                        // Hides the list button when there are no regions, and INVISIBLE keeps its
                        // space in the title bar.
                        if (regionList != null&&regionList.size()<1){
                            iv_more_list.setVisibility(View.INVISIBLE);
                        }else {
                            iv_more_list.setVisibility(View.VISIBLE);
                        }
                        // Compares against the raw groupurl without the suffix.
                        int checkId = -1;
                        for (int index=0;index<regionList.size();index++){
                            String itemUrl = regionList.get(index).getGroupurl();
                            if (currentRegionUrl.equals(itemUrl)){
                                checkId = index;
                            }
                        }

                        // This adapter is not attached here; the popup attaches its own on first
                        // open and recomputes the checked row using the suffixed URL.
                        regionAdapter = new RegionAdapter(RegionActivity.this,regionList,checkId);
                    }
                    break;
            }
        }
    };
    /**
     * 专区地址更新，刷新webview
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RegionUrl.Update.Action")) {
                // A missing "RegionUrl" extra yields null, so the page is replaced by the
                // not-joined text.
                currentRegionUrl = intent.getStringExtra("RegionUrl");
                updateWebContent(currentRegionUrl);
            }
        }
    };
    /**
     * 确认前一个提问成功
     */
    BroadcastReceiver questionBR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("successQuestion.Update.Action.RegionFragment")) {
                sucQuestion = intent.getStringExtra("datasuc");
                // Only the value "1" reloads the current page, and any other value is ignored.
                if ("1".equals(sucQuestion)){
                    updateWebContent(currentRegionUrl);
                }
            }
        }
    };
}
