/*
 * Shows a chosen zone's web page in a WebView and turns JavaScript calls from that page into
 * launches of native screens. A local broadcast delivers the zone URL, which is stored and passed
 * to updateWebContent; that method checks the network, records the URL's host and loads the page,
 * and the WebViewClient records each page's URL as it starts loading. Each method on the "control"
 * bridge acts only when the current page's host equals the host last loaded and more than 500 ms
 * have passed since the last accepted call. A second broadcast reloads the stored URL when its
 * flag is "1", and onDestroy unregisters both receivers.
 */
package com.lorrero.dascom.home.tabfragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.activity.IntegralActivity;
import com.lorrero.dascom.home.activity.OneStairsActivity;
import com.lorrero.dascom.home.activity.RegionDetailActivity;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.view.prefecture.ContributeActivity;
import com.lorrero.dascom.view.prefecture.PublishedActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RegionFragment extends RootFragment implements
        TeamFragment.SendUrlIface {

    /**
     * Root view inflated in onCreateView and handed back to the fragment framework.
     */
    private View mContainer;
    private WebView mWebView;
    /**
     * Text shown in place of the WebView when there is no zone URL or no network.
     */
    private TextView noMessage;
    /**
     * Text that setNullUI shows when updateWebContent gets a null or empty URL.
     */
    public static final String NOT_JOIN_REGION = "您还没有加入任何专区";
    /**
     * Set only by the RegionUrl broadcast and reused by questionBR to reload the same page; it
     * stays null until the first such broadcast.
     */
    private String chosenRegionUrl;// 被我们选中要显示的专区的url
    /**
     * Minimum gap in milliseconds between accepted bridge calls; a call is accepted only if it
     * comes strictly more than this after the last accepted one.
     */
    private static final long minintervalTime = 500;
    /**
     * Time of the last bridge call that passed both checks. It starts at 0, so the first call
     * always passes the time check because current epoch millis far exceed 500.
     */
    private long lastTime;
    /**
     * Last "datasuc" extra received; only the value "1" causes a reload.
     */
    private String  sucQuestion;
    /**
     * Host of the URL last passed to loadUrl. It is volatile because bridge methods run on a
     * WebView background thread, while this field is written where broadcasts are handled.
     */
    private volatile String trustedHost;
    /**
     * URL of the page that most recently started loading, written by onPageStarted and read by the
     * bridge checks.
     */
    private volatile String currentPageUrl;

    /**
     * Returns true only when both fields are set and the host parsed from the current page equals
     * the recorded host. If a page loaded from host A navigates to host B, this returns false and
     * bridge calls are dropped until a URL on B is passed to updateWebContent. A URL without a
     * host parses to a null host, and equals(null) returns false.
     */
    private boolean isTrustedPage() {
        // Copies each volatile field once, so both tests use the same values even if the UI thread
        // writes in between.
        String page = currentPageUrl;
        String host = trustedHost;
        return page != null && host != null && host.equals(Uri.parse(page).getHost());
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        mContainer = inflater.inflate(R.layout.fragment_region, null);
        mWebView = (WebView) mContainer
                .findViewById(R.id.fragment_region_webView);
        noMessage = (TextView) mContainer
                .findViewById(R.id.default_background_gray_text);
        // The client and bridge are set up before the receivers below are registered, so the first
        // broadcast can already load a page with the bridge in place.
        initWebView();

        // Receivers are registered on the host activity, so onDestroy must unregister them from
        // that same activity.
        IntentFilter succesedFilter = new IntentFilter("RegionUrl.Update.Action");
        registerAppReceiver(this.broadcastReceiver, succesedFilter);

        IntentFilter successQuestionFilter=new IntentFilter("successQuestion.Update.Action.RegionFragment");
        registerAppReceiver(this.questionBR, successQuestionFilter);

        return mContainer;
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the overload with RECEIVER_NOT_EXPORTED is used, which limits delivery to
        // broadcasts sent from this app; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint({"SetJavaScriptEnabled", "SdCardPath"})
    private void initWebView() {
        mWebView.setDrawingCacheEnabled(true);
        WebSettings ws = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示滚动条
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ws.setBuiltInZoomControls(true);// 显示放大缩小按钮
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true); // 启用地理定位
        // Geolocation data goes to a private app directory named "geolocation".
        ws.setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        ws.setDomStorageEnabled(true);
        // The bridge is added before any loadUrl, so it is present when the first page loads.
        mWebView.addJavascriptInterface(new JsInteration(), "control");
        if (mWebView != null) {
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView itself follow every link, so navigation
                    // stays in this view and each new page fires onPageStarted, which updates
                    // currentPageUrl.
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // This is the URL isTrustedPage tests; it changes as soon as navigation
                    // starts, before the new page's scripts run.
                    currentPageUrl = url;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loading HUD shown by updateWebContent.
                    SimpleHUD.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description,
                            failingUrl);
                    // Hides the HUD on a load error as well, so it does not stay on screen.
                    SimpleHUD.dismiss();
                }
            });
        }
    }

    public void updateWebContent(String url) {
        // A null or empty URL shows the not-joined message. When the fragment is detached,
        // getActivity is null and nothing happens. With no network, the offline message is shown
        // and the method returns without touching the recorded host.
        if (url != null && !url.equals("")) {
            if (getActivity() != null) {
                if (!NetUtils.checkNetWorkStatu(LorreroApplication.getContext())) {
                    mWebView.setVisibility(View.GONE);
                    noMessage.setVisibility(View.VISIBLE);
                    noMessage.setText("网络不可用,请稍候重试");
                    SimpleHUD.showInfoMessage(getActivity(), "网络不可用");
                    return;
                }
                SimpleHUD.showLoadingMessage(getActivity(), "加载中...", true);
                noMessage.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // The host is recorded before loadUrl, so by the time onPageStarted sets
                // currentPageUrl the host check already matches the new page.
                trustedHost = Uri.parse(url).getHost();
                mWebView.loadUrl(url);
            }
        } else {
            setNullUI();
        }
    }

    public void setNullUI() {
        // Public so code outside this class can also switch to the empty state.
        mWebView.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
        noMessage.setText(NOT_JOIN_REGION);
    }

    /**
     * Each method logs its argument, applies the host and time checks, parses the JSON into a map,
     * starts an activity with extras and only then updates lastTime. lastTime is shared by all
     * methods. For example, after a call accepted at t=1000, any call at t=1400 is dropped (gap
     * 400 ≤ 500) and a call at t=1501 is accepted. Dropped calls are ignored, not queued.
     */
    public class JsInteration {

        @JavascriptInterface
        public void voteInfo(final String message) {
            Log.v("xf", "voteInfo:" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                // Passes activeId under the same key and votetype as "type", each cast to String.
                Map<String, Object> map = getMapForJson(message);
                Intent intent = new Intent(getActivity(),PublishedActivity.class);
                intent.putExtra("activeId", (String)map.get("activeId"));
                intent.putExtra("type", (String)map.get("votetype"));
                startActivity(intent);
                lastTime = currTime;
            }
        }

        /**
         * 我要投稿
         *
         * @param message
         */
        @JavascriptInterface
        public void activeInfo(final String message) {
            Log.v("xf", "activeInfo" + message);
            // The statistics event is recorded before the checks, so it counts every call,
            // including dropped ones.
            StatService.onEvent(getActivity(), "submission", "我要投稿", 1);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), ContributeActivity.class);
                // Reads the keys name, url, inteface (spelled that way) and activeId; inteface is
                // passed on as the "menu" extra.
                i.putExtra("title", map.get("name").toString());
                i.putExtra("url", map.get("url").toString());
                i.putExtra("menu", map.get("inteface").toString());
                i.putExtra("activeId", map.get("activeId").toString());
                startActivity(i);
                lastTime = currTime;
            }

        }

        /**
         * 竞赛结果
         *
         * @param message
         */
        @JavascriptInterface
        public void comResult(final String message) {
            Log.v("xf", "comResult:" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), RegionDetailActivity.class);
                // Passes name and url unchanged to RegionDetailActivity.
                i.putExtra("title", map.get("name").toString());
                i.putExtra("url", map.get("url").toString());
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 照片墙
         *
         * @param message
         */
        @JavascriptInterface
        public void phtoesInfo(final String message) {
            Log.v("xf", "phtoesInfo:" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), RegionDetailActivity.class);
                // Uses a fixed title and reads only url from the JSON.
                i.putExtra("title", "照片墙");
                i.putExtra("url", map.get("url").toString());
                i.putExtra("type", "photowall");
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 动态广播
         *
         * @param message
         */
        @JavascriptInterface
        public void dynaInfo(final String message) {
            Log.v("xf", "dynaInfo:" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), RegionDetailActivity.class);
                i.putExtra("title", map.get("name").toString());
                // Appends "/version/1" to the url, so a path ending in "item/5" becomes
                // "item/5/version/1".
                i.putExtra("url", map.get("url").toString() + "/version/1");
                i.putExtra("type", "broadcast");
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 健康问卷
         *
         * @param message
         */
        @JavascriptInterface
        public void healthQuest(final String message) {
            Log.v("xf", "healthQuest" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), RegionDetailActivity.class);
                i.putExtra("title", map.get("name").toString());
                // Appends "/diff/1" and adds "RegionFragment" as the fromActivity extra.
                i.putExtra("url", map.get("url").toString() + "/diff/1");
                i.putExtra("fromActivity", "RegionFragment");
                LogHelper.e("lixz", map.get("url").toString() + "/diff/1");
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 健康百科
         *
         * @param message
         */
        @JavascriptInterface
        public void healthKnowledge(final String message) {
            Log.v("xf", "healthKnowledge" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), RegionDetailActivity.class);
                i.putExtra("title", map.get("name").toString());
                // Same "/version/1" suffix as dynaInfo, with type "healthyknowledge".
                i.putExtra("url", map.get("url").toString() + "/version/1");
                i.putExtra("type", "healthyknowledge");
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 积分兑吧
         *
         * @param message
         */
        @JavascriptInterface
        public void exchangeIntegration(final String message) {
            Log.v("xf", "exchangeIntegration" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                // Opens IntegralActivity rather than RegionDetailActivity, passing url and name
                // unchanged.
                i.setClass(getActivity(), IntegralActivity.class);
                i.putExtra("url", map.get("url").toString());
                i.putExtra("title", map.get("name").toString());
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 封面
         *
         * @param message
         */
        @JavascriptInterface
        public void cover(final String message) {
            Log.v("xf", "cover" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), RegionDetailActivity.class);
                i.putExtra("title", map.get("name").toString());
                // The url is passed without a suffix.
                i.putExtra("url", map.get("url").toString());
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 组织活动
         *
         * @param message
         */
        @JavascriptInterface
        public void activeOrganization(final String message) {
            Log.v("xf", "activeOrganization" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), RegionDetailActivity.class);
                i.putExtra("title", map.get("name").toString());
                // Adds the "/version/1" suffix but sets no type extra.
                i.putExtra("url", map.get("url").toString() + "/version/1");
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 攻略
         *
         * @param message
         */
        @JavascriptInterface
        public void Prefecture(final String message) {
            Log.v("xf", "Prefecture" + message);
            long currTime = System.currentTimeMillis();
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                Map<String, Object> map = getMapForJson(message);
                Intent i = new Intent();
                i.setClass(getActivity(), OneStairsActivity.class);
                // Passes the name under "name" rather than "title" and appends "/gversion/1" for
                // OneStairsActivity.
                i.putExtra("name", map.get("name").toString());
                i.putExtra("url", map.get("url").toString() + "/gversion/1");
                startActivity(i);
                lastTime = currTime;
            }
        }

        /**
         * 首页
         */
        @JavascriptInterface
        public void homepage(final String message) {
            Log.v("xf", "Prefecture" + message);
            long currTime = System.currentTimeMillis();
            // Reads nothing from the message; only the two checks gate it.
            if (isTrustedPage() && currTime - lastTime > minintervalTime) {
                // HomeActivity.activity is removed before exit() and added back after it, so it is
                // out of the application's list only while exit() runs.
                LorreroApplication.LorreroApplicationgetInstance().removeActivitys(
                        HomeActivity.activity);
                LorreroApplication.LorreroApplicationgetInstance().exit();
                LorreroApplication.LorreroApplicationgetInstance().addActivitys(
                        HomeActivity.activity);

                // Sends a broadcast with action "com.return.homepage" and no extras, from the host
                // activity.
                Intent intent = new Intent("com.return.homepage");
                getActivity().sendBroadcast(intent);
                lastTime = currTime;
            }
        }
    }

    /**
     * Stores the RegionUrl extra and loads it. A missing extra gives null, which updateWebContent
     * turns into the not-joined message.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RegionUrl.Update.Action")) {
                chosenRegionUrl=intent.getStringExtra("RegionUrl");
                updateWebContent(chosenRegionUrl);
                Log.e("lixz", "broadcastReceiver:"+chosenRegionUrl);
            }
        }
    };

    /**
     * Reloads the stored URL only when datasuc is "1". If no zone URL has arrived yet,
     * chosenRegionUrl is null and the reload shows the not-joined message.
     */
    BroadcastReceiver questionBR = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("successQuestion.Update.Action.RegionFragment")) {
                sucQuestion=intent.getStringExtra("datasuc");
                if("1".equals(sucQuestion)){
                    updateWebContent(chosenRegionUrl);
                }
                Log.e("lixz", "questionBR:RegionFragment:"+chosenRegionUrl);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView = null;
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        if (questionBR != null) {
            getActivity().unregisterReceiver(questionBR);
        }
    }

    @Override
    public void sendRegionUrlBack(String urlText) {
        Log.e("----------------------", urlText);
    }

    /**
     * 转换成map
     *
     * @param jsonStr
     * @return
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        // Copies each top-level key of the JSON object into a HashMap. Values keep their org.json
        // types: nested objects stay JSONObject, arrays JSONArray, and JSON null becomes
        // JSONObject.NULL. For example, {"name":"A","url":"u"} gives two String entries. Any parse
        // failure prints the stack trace and returns null.
        Map<String, Object> map;
        try {
            // Null or malformed input throws here and is caught below.
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            map = new HashMap<String, Object>();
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

}
