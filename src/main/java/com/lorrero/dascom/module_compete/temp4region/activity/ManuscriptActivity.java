/*
 * Shows a web page, taken from the intent's url extra, in a WebView under a bar with a vote count
 * and a comment count. onCreate copies the intent extras into fields, registers a broadcast
 * receiver and sets up views and WebView settings; onResume then loads the page, or shows retry
 * text when there is no network. A vote tap sends an HttpApi task whose reply comes back through
 * the handler to CallBackResult, which raises the vote count when status is "1". A comment tap
 * opens DiscussActivity, and comment results arrive as broadcasts that raise the comment count;
 * the receiver is unregistered in onDestroy.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_compete.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ManuscriptActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = DiscussActivity.class.getSimpleName();
    private WebView webView;
    //获取上个界面传过来的内容

    private String vid,cid,votenum,topiccount,url;

    /**
     * tv_zan and tv_comment start from the votenum and topiccount strings and are parsed as
     * integers when raised; tv_networkState shows network errors and doubles as the retry button.
     */
    private TextView tv_zan, tv_comment,tv_networkState;

    private ImageView iv_back,iv_right;

    /**
     * Static, so every instance of this activity shares it; it holds the last vote text read in
     * CallBackResult.
     */
    private static String number;
    /**
     * Set in initData and sent as the userid parameter of each vote request.
     */
    private String userid;
    /**
     * Shown when a vote is tapped offline and when HttpApi replies with arg1 -100.
     */
    public static final String NETWORK_STATE_STRING = "网络不可用";
    public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
    /**
     * Shown only on a WebView timeout; tapping the text retries the load.
     */
    public static final String LOAD_NETWORK_TIMEOUT = "加载超时啦,请点击重试";

    public static final String NETWORK_NOT_USER = "网络不可用,请稍后重试";


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // sendVoteRequest uses this Task id, so this branch only handles vote replies
                // from HttpApi.
                case Task.LORRERO_COMMENT:
                    // The return leaves the handler at once, so no other arg1 branch runs for an
                    // offline reply.
                    if (msg.arg1==-100){
                        SimpleHUD.showInfoMessage(ManuscriptActivity.this, NETWORK_STATE_STRING);
                        return;//网络状态不可用
                    }
                    // Only 1 and -1 are handled further; any other arg1 leaves the HUD as it is.
                    // On success msg.obj must be a String, since CallBackResult casts it.
                    if (msg.arg1==1){
                        SimpleHUD.dismiss();
                        CallBackResult(msg.obj);
                    }else if (msg.arg1==-1){
                        SimpleHUD.showInfoMessage(ManuscriptActivity.this, AMEND_FAILURE_STRING);

                    }
                    break;
            }
        };

    };
        /**
         * Handles the two comment result actions registered in registerReceiver; it runs on the
         * main thread, so it can touch views directly.
         */
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("com.action.discuss.sucessed")){
                // 更新UI
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SimpleHUD.showSuccessMessage(ManuscriptActivity.this, "评论成功");
                        }
                    }, 1500);
                    String comment = tv_comment.getText().toString().trim();
                    // The count text is expected to hold a plain integer, so "12" becomes "13".
                    int value = Integer.parseInt(comment) + 1;
                    tv_comment.setText(value + "");//设置评论数量
                }else if (action.equals("com.action.discuss_failed")){
                    SimpleHUD.showInfoMessage(ManuscriptActivity.this, "评论失败");

                }

            }
        };
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_manuscript);
            Intent intent=getIntent();
            vid = intent.getStringExtra("vid");
            cid = intent.getStringExtra("cid");
            votenum = intent.getStringExtra("votenum");
            topiccount = intent.getStringExtra("topiccount");
            url = intent.getStringExtra("url");

            // 注册广播
            registerReceiver();
            // initView must run before initData, which writes into the views that initView looks
            // up.
            init();
            initView();
            initData();
            initWebView();

        }

    /**
     * Sizes the tv_status_bar placeholder to the status bar height after the bar is made
     * transparent (ARGB 0), so the layout below starts under the bar.
     */
    private void init(){
        //设置statusbar的高度
        int mStatusBarHeight= StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0x00000000);
        TextView mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTvStatusBar.getLayoutParams();// 取控件当前的布局参数
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = mStatusBarHeight;

        mTvStatusBar.setLayoutParams(lp);// 使设置好的布局参数应用到状态栏控件
    }

    /**
     * The same receiver is registered with two filters; the single unregisterReceiver call in
     * onDestroy removes both.
     */
    public void registerReceiver(){
            // 注册的是是否评论监听事件
        IntentFilter succesedFilter = new IntentFilter("com.action.discuss.sucessed");
        registerReceiver(broadcastReceiver, succesedFilter);
        IntentFilter failedFilter = new IntentFilter("com.action.discuss_failed");
        registerReceiver(broadcastReceiver, failedFilter);
    }

    private void initView() {

        iv_back=(ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        tv_zan=(TextView) findViewById(R.id.tv_zan);
        tv_zan.setVisibility(View.VISIBLE);
        tv_zan.setOnClickListener(this);
        tv_comment=(TextView) findViewById(R.id.tv_comment);
        tv_comment.setVisibility(View.VISIBLE);
        tv_comment.setOnClickListener(this);
        iv_right=(ImageView) findViewById(R.id.iv_more_list);
        // The right-hand menu icon is hidden on this screen.
        iv_right.setVisibility(View.GONE);
        tv_networkState=(TextView) findViewById(R.id.tv_networkState);
        tv_networkState.setOnClickListener(this);

    }

    private void initData() {
        // Concatenating with "" turns whatever getUserId returns into a String for the request
        // map.
        userid=""+ LoginInfoSp.getInstance(this).getUserId();
        tv_zan.setText(votenum);
        tv_comment.setText(topiccount);

    }

        /**
         * Only configures settings; the page itself and the WebViewClient are set in onResume.
         */
        private void initWebView(){
        webView = (WebView) findViewById(R.id.commont_WebView);
            // 启用JS
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // 允许访问文件
            webSettings.setAllowFileAccess(true);
            // 允许双击缩放图片
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            //增加localStorage 方法支持
            webSettings.setDomStorageEnabled(true);


        }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "ManuscriptActivity ---->  onResume()");


        // Runs on every resume, so returning from DiscussActivity reloads the page.
        if (HttpApi.isNetworkAvailable(this)){
                tv_networkState.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
         }else {
             SimpleHUD.dismiss();
             webView.setVisibility(View.GONE);
             tv_networkState.setVisibility(View.VISIBLE);
             tv_networkState.setText(NETWORK_NOT_USER);
            }

        // A new client instance replaces the previous one on each resume.
        webView.setWebViewClient(new MyWebViewClient() );
   }

    /**
     * 用于回调结果，并根据结果信息，更新页面数据
     * @param obj
     */
    protected void CallBackResult(Object obj) {
        String json = (String) obj;
        if ("".equals(json)) {
            Log.d(TAG, "Server return null String！");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(json);
                String status = jsonObj.optString("status");
                String messageid = jsonObj.optString("messageid");
                String message=jsonObj.optString("message");
                if ("0".equals(status)) {
                    //status 返回值为0 提示错误信息即可
                    SimpleHUD.showInfoMessage(ManuscriptActivity.this,message);
                }else if("1".equals(status)) {
                     try {
                         //输入判断
                         number=tv_zan.getText().toString().trim();
                         int value = Integer.parseInt(number)+1;
                         tv_zan.setText(""+value);
                     } catch (NumberFormatException e) {
                         e.printStackTrace();
                     }
                     SimpleHUD.showSuccessMessage(ManuscriptActivity.this,"投票+1");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches by view id; any other view id is ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_zan) {
            sendVoteRequest();
        } else if (id == R.id.tv_comment) {
            sendCommentRequest();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_networkState) {//重新联网
            // The WebView is shown before the network check, then hidden again if there is still
            // no network.
            tv_networkState.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (HttpApi.isNetworkAvailable(this)){
                webView.loadUrl(url);
            }else {
                webView.setVisibility(View.GONE);
                tv_networkState.setVisibility(View.VISIBLE);
                tv_networkState.setText(NETWORK_NOT_USER);
            }
        }
    }

    private void sendCommentRequest() {
        // Only vid and cid are passed on; the comment result comes back later as a broadcast, not
        // as an activity result.
        Intent intent = new Intent(this, DiscussActivity.class);
        intent.putExtra("vid",vid);
        intent.putExtra("cid",cid);
        startActivity(intent);
    }

    /**
     * Builds the parameters userid, vid and cid. HttpApi gets the handler, so the reply comes back
     * as a Task.LORRERO_COMMENT message.
     */
    private void sendVoteRequest() {
        if (HttpApi.isNetworkAvailable(this)){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("userid", userid);
            map.put("vid", vid);
            map.put("cid",cid);
            Task task = new Task(Task.LORRERO_COMMENT, map);
            new HttpApi(this, handler, task).start();
        }else {
            SimpleHUD.showInfoMessage(this, NETWORK_STATE_STRING);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        unregisterReceiver(broadcastReceiver);
        finish();
    }


    @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity; false is returned for every key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            finish();

        }

         return false;

    }

    //1.自定义类型继承 WebViewClient.
    private  class MyWebViewClient extends WebViewClient{

        //在开始加载这个网页的时候使用
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The loading HUD stays up until onPageFinished, or until onReceivedError on a
            // timeout. While a page loads, the WebView is disabled.
            SimpleHUD.showLoadingMessage(ManuscriptActivity.this,R.string.loading,true);
            webView.setEnabled(false);//加载网页期间禁用网页控件
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Dismisses the HUD and enables the WebView again; this is the normal end of the loading
         * state that onPageStarted began.
         */
        public void onPageFinished(WebView view, String url) {
            SimpleHUD.dismiss();
            webView.setEnabled(true);//取消加载,并启用网页控件
        }


        //b.自定义异常处理

        public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
            // Only a timeout swaps the page for the tappable retry text. Other load errors leave
            // the WebView as it is.
            if (errorCode==WebViewClient.ERROR_TIMEOUT){
                tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
                tv_networkState.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                SimpleHUD.dismiss();
            }
        }

            //c.自定义链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true stops the system from
            // handling the URL elsewhere.
            view.loadUrl(url);
            return true;
        }
    }

    }
