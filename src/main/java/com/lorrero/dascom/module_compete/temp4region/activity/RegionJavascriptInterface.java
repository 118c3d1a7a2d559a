/*
 * Turns navigation calls from region web pages into activity starts; most open
 * RegionDetailActivity with a title and url read from a JSON string the page passes. getIns hands
 * out one shared instance and replaces the static Context and Class on every call, so all later
 * bridge calls use the latest caller's values. setParameter supplies the gid that moreVote
 * forwards. Every method except jumpWeChatProgram checks and updates the shared lastTime, so once
 * one acts, all of them are ignored for the next 500 ms.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.ParserUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_compete.activity.MoreVoteActivity;
import com.lorrero.dascom.module_compete.activity.NewContributeActivity;

import java.util.Map;

/**
 * 专区 H5文件中 js脚本跳转接口类
 */
public class RegionJavascriptInterface {
    private static final long minintervalTime = 500;//两次点击事件最小的间隔时间,防止重复点击
    /**
     * Shared by all throttled methods of the single instance. For example, a voteInfo call
     * accepted at time t makes cover a no-op until after t+500 ms.
     */
    private long lastTime;
    /**
     * Replaced by each getIns call and used to start every screen. jumpWeChatProgram's fallback
     * casts it to Activity, so that path needs an Activity here.
     */
    private static Context mContext;
    /**
     * Created on the first getIns call and reused afterwards, so lastTime and gId carry over
     * between callers.
     */
    private static RegionJavascriptInterface regionJavascriptInterface;
    private String activeId;
    /**
     * Screen opened by Prefecture; replaced on every getIns call.
     */
    private static Class mClass;
    /**
     * Set only by setParameter, from the gid key, and read only by moreVote; null until
     * setParameter runs.
     */
    private String gId;

    /**
     * Creates the instance only if none exists, but always overwrites the context and class first,
     * even when the instance is reused.
     */
    public static RegionJavascriptInterface getIns(Context context,Class mClass) {
        mContext = context;
        RegionJavascriptInterface.mClass = mClass;
        if(regionJavascriptInterface==null){
            regionJavascriptInterface=new RegionJavascriptInterface();
        }
        return regionJavascriptInterface;
    }
    /**
     * Reads activeId and gid with String casts: a missing key gives null, and a non-String value
     * throws ClassCastException.
     */
    public void setParameter(Map<String, Object> eduMap){
        activeId = (String) eduMap.get("activeId");
        gId =(String)eduMap.get("gid");
        activeId = (String) eduMap.get("activeId");
    }



    /**
     * 打开投票专区
     * @param content
     */
    @JavascriptInterface
    public void voteInfo(String content) {
        Log.v("xf","voteInfo:"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            // Sends activeId and votetype to PublishedActivity as String extras; missing keys give
            // null extras.
            Map<String,Object> eduMap  = ParserUtil.getMapForJson(content);
            Intent i = new Intent(mContext, PublishedActivity.class);
            i.putExtra("activeId",(String)eduMap.get("activeId"));
            i.putExtra("type",(String)eduMap.get("votetype"));
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 跳转 比赛活动
     * @param content
     */
    @JavascriptInterface
    public void activeInfo(String content){
        Log.v("xf","activeInfo"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap  = ParserUtil.getMapForJson(content);
            String voteType = eduMap.get("votetype").toString();
            Intent i = new Intent();
            // Only votetype "2" or "3" opens NewContributeActivity, with the inteface key sent as
            // menu and sharelogo as shareLogo. Any other type opens nothing but still sets
            // lastTime, blocking calls for the next 500 ms.
            if("3".equals(voteType) || "2".equals(voteType)){
                i.setClass(mContext, NewContributeActivity.class);
                i.putExtra("type",voteType);
                i.putExtra("title",eduMap.get("name").toString());
                i.putExtra("url",eduMap.get("url").toString());
                i.putExtra("menu",eduMap.get("inteface").toString());
                i.putExtra("activeId",eduMap.get("activeId").toString());
                i.putExtra("shareLogo",eduMap.get("sharelogo").toString());
                mContext.startActivity(i);
            }
            lastTime = currentTime;
        }
    }

    /**
     * 跳转中心--》比赛结果页面
     * @param content
     */
    @JavascriptInterface
    public void comResult(String content) {
        Log.v("xf","comResult:"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap = ParserUtil.getMapForJson(content);
            Intent i = new Intent();
            i.setClass(mContext, RegionDetailActivity.class);
            // Passes name and url through unchanged, with no path suffix.
            i.putExtra("title",eduMap.get("name").toString());
            i.putExtra("url",eduMap.get("url").toString());
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 打开 照片墙
     * @param content
     */
    @JavascriptInterface
    public void phtoesInfo(String content){
        Log.v("xf","phtoesInfo:"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap  = ParserUtil.getMapForJson(content);
            Intent i = new Intent();
            i.setClass(mContext, RegionDetailActivity.class);
            // The title is fixed here; only url is read from the page.
            i.putExtra("title","照片墙");
            i.putExtra("url",eduMap.get("url").toString());
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 动态页面
     * @param contentLeft
     */
    @JavascriptInterface
    public void dynaInfo(String contentLeft){
        Log.v("xf","dynaInfo:"+contentLeft);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap = ParserUtil.getMapForJson(contentLeft);
            Intent i = new Intent();
            i.setClass(mContext,RegionDetailActivity.class);
            i.putExtra("title",eduMap.get("name").toString());
            i.putExtra("url",eduMap.get("url").toString()+"/version/1");
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 跳转 健康微测试
     * @param linkname
     */
    @JavascriptInterface
    public void healthQuest(String linkname){
        Log.v("xf","healthQuest"+linkname);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> linknameMap = ParserUtil.getMapForJson(linkname);
            Intent i = new Intent();
            i.setClass(mContext,RegionDetailActivity.class);
            i.putExtra("title",linknameMap.get("name").toString());
            // Appends "/diff/1". The fromActivity value OneStairsActivity makes the opened screen
            // broadcast successQuestion.Update.Action.OneStairsActivity after a successful run.
            i.putExtra("url",linknameMap.get("url").toString()+"/diff/1");
            i.putExtra("fromActivity","OneStairsActivity");
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 专区--》跳转到活动
     * @param content
     */
    @JavascriptInterface
    public void healthKnowledge(String content){
        Log.v("xf","healthKnowledge"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap = ParserUtil.getMapForJson(content);
            Intent i = new Intent();
            i.setClass(mContext, RegionDetailActivity.class);
            i.putExtra("title",eduMap.get("name").toString());
            i.putExtra("url",eduMap.get("url").toString()+"/version/1");
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 积分兑换页面
     * @param content
     */
    @JavascriptInterface
    public void exchangeIntegration(String content){
        Log.v("xf","exchangeIntegration"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap = ParserUtil.getMapForJson(content);
            Intent i = new Intent();
            i.setClass(mContext, RegionDetailActivity.class);
            i.putExtra("title",eduMap.get("name").toString());
            // Passes name and url through as given; cover does the same.
            i.putExtra("url",eduMap.get("url").toString());
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 封面
     * @param content
     */
    @JavascriptInterface
    public void cover(String content){
        Log.v("xf","cover"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap = ParserUtil.getMapForJson(content);
            Intent i = new Intent();
            i.setClass(mContext, RegionDetailActivity.class);
            i.putExtra("title",eduMap.get("name").toString());
            i.putExtra("url",eduMap.get("url").toString());
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 跳到活动--》活动定制
     * @param content
     */
    @JavascriptInterface
    public void activeOrganization(String content){
        Log.v("xf","activeOrganization"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap = ParserUtil.getMapForJson(content);
            Intent i = new Intent();
            i.setClass(mContext, RegionDetailActivity.class);
            i.putExtra("title",eduMap.get("name").toString());
            i.putExtra("url",eduMap.get("url").toString()+"/version/1");
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 专区---》跳转到专区
     * @param content
     */
    @JavascriptInterface
    public void Prefecture(String content){
        Log.v("xf","Prefecture"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            Map<String,Object> eduMap = ParserUtil.getMapForJson(content);
            Intent i = new Intent();
            // Opens the class last given to getIns, not a fixed screen. The page title goes in a
            // name extra rather than title, and gid is read from groupid.
            i.setClass(mContext,mClass);
            i.putExtra("name",eduMap.get("name").toString());
            i.putExtra("url",eduMap.get("url").toString()+"/gversion/5.0.0");
            i.putExtra("gid",eduMap.get("groupid").toString());
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }
    /**
     * 回到专区首页，并关闭其余专区页面
     * @param content
     */
    @JavascriptInterface
    public void homepage(String content){
        Log.v("xf","Prefecture"+content);
        long currentTime = System.currentTimeMillis();
        if( currentTime - lastTime > minintervalTime ){
            // Parses with JsonUtil.GsonToMap rather than ParserUtil and starts RegionActivity with
            // the page's url. Only after that does it ask ViewManager to finish the region
            // screens.
            Map<String,Object> eduMap = JsonUtil.GsonToMap(content);
            Intent i = new Intent(mContext,RegionActivity.class);
            i.putExtra("url", eduMap.get("url").toString());
            mContext.startActivity(i);
            ViewManager.getInstance().finishAllRegionActivity();
            lastTime = currentTime;
        }
    }

    /**
     * 获取所有的 投票列表
     * @param content
     */
    @JavascriptInterface
    public void moreVote(String content) {
        Log.v("xf", "voteInfo:" + content);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > minintervalTime) {
            JsonUtil.GsonToMap(content);
            Intent i = new Intent(mContext, MoreVoteActivity.class);
            // gid comes from setParameter rather than from content, and fromWhere is always
            // RegionActivity.
            i.putExtra("gid",gId);
            i.putExtra("fromWhere", "RegionActivity");
            mContext.startActivity(i);
            lastTime = currentTime;
        }
    }

    /**
     * 点击跳转微信小程序
     * @param path
     */
    @JavascriptInterface
    public void jumpWeChatProgram(String path){
        // Not throttled. The WeChat check and API use the application context from Utils, so they
        // don't depend on mContext. Only the not-installed message uses mContext, cast to Activity
        // so it can post on that Activity's UI thread.
        String APP_ID = Constants.WECHAT_APP_ID;
        String APP_MINI_ID = Constants.WECHAT_APP_MINI_ID;//小程序原始id
        if (Utils.isWeixinAvilible(Utils.getContext())) {
            IWXAPI api = WXAPIFactory.createWXAPI(Utils.getContext(), APP_ID);//第二个参数是指应用在微信开放平台上的AppID
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = APP_MINI_ID; // 填小程序原始id
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版 0正式版， 1 测试版， 2 体验版
            if ((path != null) && (!TextUtils.isEmpty(path)))
            {
                req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
            api.sendReq(req);
        }else{
            ((Activity) mContext).runOnUiThread(() -> SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端"));
        }
    }
}
