/*
 * Shows a competition ranking page in a WebView. The URL is built from the lorrero_php string
 * resource, the activeid intent extra and the userid stored in preferences. On API 23 and above,
 * the title bar is made taller to sit under a transparent status bar. Page scripts reach the
 * activity through the bridge named "control": they can finish with a result or open the person
 * detail, team detail or personal profile screens. All four bridge methods share one 500 ms
 * debounce through lastTime. A close button finishes the activity, and a share button shows a
 * bottom sheet that is created once and then reused.
 */
package com.lorrero.dascom.newcompete.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.module_compete.newcompete.activity.CompetePersonDetailActivitity;
import com.lorrero.dascom.module_compete.newcompete.activity.CompeteTeamDetailActivity;
import com.lorrero.dascom.home.customview.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 排行榜
 */
public class NewCompeteBillboardActivity extends RootActivity implements View.OnClickListener {
    private WebView mWebView;
    private String nextPageUrl;
    private TextView noMessage;
    private TextView tv_close;
    private RelativeLayout title;
    /**
     * Status bar height in pixels; it is set only on API 23 and above.
     */
    private int statusBarHeight;
    /**
     * Read from the "login" preferences with a default of 0, and used in the ranking URL;
     * personInfo later overwrites it with the tapped user's id.
     */
    private Integer userid;
    private int activeid;
    /**
     * Created on the first share click and reused for every later one.
     */
    private ShareMenuPop shareMenuWindow;

    private static final int CAMERA_WITH_DATA = 3023;
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private String status, fromActivity;
    private String nickname, headpic, isFriend;
    private String arrstatus, isAttendActivity;

    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    private Uri photoUri = null;
    private String picPath;
    private BottomMenuDialog bottomMenuDialog;
    private Handler mHandler = new Handler();
    private static final long minintervalTime = 500;
    /**
     * One debounce timestamp in milliseconds, shared by finishPage, personCompete, teamCompete and
     * personInfo. Because they share it, a call to any one of them blocks all four for 500 ms. It
     * starts at 0, so the first call passes.
     */
    private double lastTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_compete_billboard);
        MainService.addActivity(this);

        init();
        initView();
        initData();
        initWebView();
    }

    /**
     * 修改头部样式
     */
    private void init() {
        if (Build.VERSION.SDK_INT > 22) {
            // Must be computed before the title bar height below, which depends on it.
            statusBarHeight = getStatusBarHeight();
            Log.e("logger_b", "statusBarHeight:" + statusBarHeight);
            title = findViewById(R.id.my_prize_title);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) title.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            // The title bar becomes the status bar height plus 50 dp, converted to pixels. For
            // example, a 72 px status bar at density 3.0 gives 72 + 150 = 222 px.
            lp.height = (int) (statusBarHeight + 50 * density);

            title.setLayoutParams(lp);

            View decorView = getWindow().getDecorView();
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN draws content under the status bar,
            // which the enlarged title bar then covers.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
    }

    private int getStatusBarHeight() {
        // Returned unchanged if any step of the reflective lookup throws.
        int statusBarHeight = 75;
        try {
            // Reads the platform's internal status_bar_height resource id through reflection, then
            // converts that dimension to pixels with the app's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.new_compete_webView);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        // The activity itself handles both clicks in onClick, switching on the view id.
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    private void initData() {
        userid = PreferenceHelper.get(this, "login", "userid", 0);
        // Defaults to 0 when the extra is missing, which then appears as "activeid/0" in the URL.
        activeid = getIntent().getIntExtra("activeid", 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "SdCardPath"})
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        ws.setBuiltInZoomControls(true); //启用内置缩放控件
        ws.setSupportZoom(false);//设置是否支持变焦
        ws.setUseWideViewPort(true);//缩放至屏幕的大小
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 缓存模式
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();// 设置定位的数据库路径
        ws.setGeolocationDatabasePath(dir);
        ws.setDomStorageEnabled(true);

        // Registered under "control" before the first load, so the page's scripts can call the
        // four bridge methods.
        mWebView.addJavascriptInterface(new JsInteration(), "control");

        // 辅助网页实现浏览器对话框等效果
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Always false, so every link opens inside this WebView and the activity
                    // itself intercepts none.
                    return false;
                }

                /**
                 * 网页加载完成关闭提示
                 */
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    SimpleHUD.dismiss();
                }

                /**
                 * 网页加载错误关闭提示
                 */
                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // Replaces the page with noMessage, which keeps whatever text it already
                    // holds.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    SimpleHUD.dismiss();
                    view.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                }
            });
        }
        // Builds the URL from path segments. For example, with activeid 12 and userid 34 the URL
        // is the base string followed by "CompetitionInfoShow/GroupRankNew/activeid/12/userid/34".
        String url = getResources().getString(R.string.lorrero_php)
                + "CompetitionInfoShow/GroupRankNew/activeid/" + activeid + "/userid/" + userid;
        updateWebContent(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void updateWebContent(String url) {
        // Null or empty goes to the empty-state UI; otherwise the network check decides between
        // loading the page and showing the offline message.
        if (url != null && !url.equals("")) {
            if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
                mWebView.setVisibility(View.GONE);
                noMessage.setVisibility(View.VISIBLE);
                noMessage.setText("网络不可用,请稍候重试");
                SimpleHUD.showInfoMessage(NewCompeteBillboardActivity.this, "网络不可用");
            } else {
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                //加载需要显示的网页
                mWebView.loadUrl(url);
            }
        } else {
            setNullUI();
        }
    }

    public void setNullUI() {
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy, and the field is cleared
        // after it.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
        mWebView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.iv_share:
                // Builds the share sheet only once, passing the screen width in pixels under
                // "mScreenWidth"; later clicks reuse the same instance.
                if (shareMenuWindow == null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    //取得窗口属性
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    //窗口的宽度
                    int mScreenWidth = dm.widthPixels;
                    Map<String, Object> parameters = new HashMap<>();
                    parameters.put("mScreenWidth", mScreenWidth);
                    shareMenuWindow = new ShareMenuPop(this, parameters);
                }
                // Gravity, animation and cancelability are reapplied before every show; the sheet
                // then appears at the bottom, horizontally centred.
                Window window = shareMenuWindow.getWindow();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setWindowAnimations(R.style.AnimBottom);
                shareMenuWindow.setCancelable(true);
                shareMenuWindow.show();
                break;
            default:
                break;
        }
    }

    /**
     * 将json格式的字符串转换为map对象
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        Map<String, Object> map = null;
        try {
            jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            map = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    public class JsInteration {

        /**
         * Shows the message in a toast and returns it as the "return" extra with RESULT_OK, then
         * finishes. The call is skipped if any bridge method was accepted in the last 500 ms.
         */
        @JavascriptInterface
        public void finishPage(String message) {
            Toast.makeText(NewCompeteBillboardActivity.this, "js调用了java函数并传递了参数：" + message, Toast.LENGTH_SHORT).show();
            Log.v("logger_a", "Prefecture:" + message);
            long currTime = System.currentTimeMillis();
            if (currTime - lastTime > minintervalTime) {
                Intent intent = new Intent();
                intent.putExtra("return", message);
                setResult(RESULT_OK, intent);
                finish();
                lastTime = currTime;
            }
        }

        /**
         * 个人
         */
        @JavascriptInterface
        public void personCompete(String message) {
            Log.v("logger_c", "person:" + message);
            long currTime = System.currentTimeMillis();
            if (currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent intent = new Intent(NewCompeteBillboardActivity.this, CompetePersonDetailActivitity.class);
                intent.putExtra("title", (String) map.get("title"));
                intent.putExtra("url", (String) map.get("url"));
                startActivity(intent);
                lastTime = currTime;
            }
        }

        /**
         * 团队
         */
        @JavascriptInterface
        public void teamCompete(String message) {
            Log.v("logger_c", "team:" + message);
            long currTime = System.currentTimeMillis();
            if (currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent intent = new Intent(NewCompeteBillboardActivity.this, CompeteTeamDetailActivity.class);
                intent.putExtra("title", (String) map.get("title"));
                intent.putExtra("url", (String) map.get("url"));
                startActivity(intent);
                lastTime = currTime;
            }
        }

        /**
         * 跳转个人中心
         */
        @JavascriptInterface
        public void personInfo(String message) {
            Log.v("logger_c", "personInfo:" + message);
            long currTime = System.currentTimeMillis();
            if (currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                // Converts the string id to a number and stores it in the activity's userid field,
                // replacing the value read from preferences.
                userid = Integer.parseInt(((String) map.get("userid")));//TA的id
                nickname = (String) map.get("nickname");
                headpic = (String) map.get("headpic");
                if (((String) map.get("isFriend")).equals("0")) {
                    isFriend = "no";
                } else if (((String) map.get("isFriend")).equals("1")) {
                    isFriend = "yes";
                } else {
                    isFriend = "myself";
                }

                fromActivity = "ChartInfoActivity";

                Intent intent = new Intent(NewCompeteBillboardActivity.this, PersonalMaterialActivity.class);
                intent.putExtra("userid", userid);
                intent.putExtra("nickname", nickname);
                intent.putExtra("headpic", headpic);
                intent.putExtra("isFriend", isFriend);
                intent.putExtra("fromActivity", fromActivity);
                startActivity(intent);
                lastTime = currTime;
            }
        }


    }
}
