/*
 * Bridges a WebView page's JavaScript to native screens and data: each method exposed with
 * @JavascriptInterface takes either a JSON string or plain strings from page script, reads fields
 * out of it and hands them to an ARouter route or a shared helper. The class keeps no state of its
 * own; the only state touched lives in static helpers such as Config, Constants, LoginInfoSp and
 * PreferenceHelper. The getter methods return the user id, token and client version to the page as
 * strings. Handlers that wrap parsing in try/catch print and swallow malformed input, while those
 * marked @Throws let a JSONException escape back to the bridge.
 */
package com.lorrero.dascom.lib_base.web

import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.Constants
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.widget.SimpleHUD

import org.json.JSONException
import org.json.JSONObject

/**
 * Declared open so a WebView host can subclass it; only the members marked open can be overridden,
 * the rest are fixed.
 */
open class CommonJsInteration {
    /**
     * 留言板
     */
    @JavascriptInterface
    fun enterMessageBoard(jsonObject: String) {
        // Any parse failure lands in the catch below, so bad JSON only prints a stack trace and
        // opens nothing.
        try {
            val obj = JSONObject(jsonObject)
            // optString returns an empty string for an absent key, so missing fields travel on as
            // "" rather than null.
            val userId = obj.optString("userid")
            val aid = obj.optString("aid")
            val tid = obj.optString("tid")

            // Only tid equal to "0" blocks entry with a toast; any other value, including an empty
            // one, goes on to the message board.
            if ("0" == tid) {
                ToastUtils.showCommonToastBg("您还未解锁途经点，无法留言")
            } else {
                LogUtils.d("userId:$userId , aid:$aid , tid:$tid")
                // The waypoint id is passed under the key pointid, not tid.
                ARouter.getInstance().build("/module_compete/compete_six/MessageBoardActivity").withString("pointid", tid).withString("aid", aid).navigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 各种比赛（H5 页面）
     */
    @JavascriptInterface
    fun enterComp(jsonObject: String) {
        try {
            val obj = JSONObject(jsonObject)
            val userId = obj.optString("userid")
            //比赛aid
            val aid = obj.optString("aid")
            //比赛版本，决定跳转的页面
            val version = obj.optString("version")
            LogUtils.d("userId:$userId , aid:$aid , version:$version")
            // Version picks the screen: "0" opens OldCompeteActivity with atype 2, "3" or "4" the
            // same screen with atype 1, "5" CompeteDetailActivity with atype 4, "6"
            // NewCompeteDetail6Activity. Any other version, including "", does nothing. Example:
            // {"aid":"12","version":"4"} opens OldCompeteActivity with aid 12 and atype 1.
            if ("0" == version) {
                ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                        .withString("aid", aid)
                        .withString("atype", "2")
                        .navigation()

            } else if ("3" == version || "4" == version) {
                ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                        .withString("aid", aid)
                        .withString("atype", "1")
                        .navigation()
            } else {
                if ("5" == version) {
                    ARouter.getInstance().build("/module_compete/activity/CompeteDetailActivity")
                            .withString("aid", aid)
                            .withString("title", "")
                            .withString("atype", "4")
                            .navigation()
                }else if ("6" == version) {
                   // This route takes the id under activeid instead of aid.
                   ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity")
                            .withString("activeid", aid)
                            .navigation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 报名
     */
    @JavascriptInterface
    fun enterSignUp(jsonObject: String) {
        try {
            val obj = JSONObject(jsonObject)
            val userId = obj.optString("userid")
            //活动id
            val sid = obj.optString("sid")
            //大赛标志
            val source = obj.optString("source")
            //活动图片的url
            val url = obj.optString("url")
            // The source flag is written to the lorrero_sp preferences before navigating; it is
            // the only value from this call that outlives it.
            PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, source)
            LogUtils.d("userId:$userId , sid:$sid, source:$source, url:$url")
            // The activity id sid is forwarded under the key aid.
            ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                    .withString("url", url)
                    .withString("aid", sid)
                    .navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 投票
     */
    @JavascriptInterface
    fun enterVote(jsonObject: String) {
        try {
            val obj = JSONObject(jsonObject)
            val userId = obj.optString("userid")
            //比赛ID
            val aid = obj.optString("aid")
            val version = obj.optString("version")
            val atype = obj.optString("atype")
            //投票ID
            val vid = obj.optString("vid")
            //投票类型
            val vtype = obj.optString("vtype")
            //投票页面H5
            val url = obj.optString("url")
            //标题
            val title = obj.optString("title")
            //分享图标
            val shareLogo = obj.optString("shareLogo")
            LogUtils.d("userId:$userId , aid:$aid, version:$version, atype:$atype, vid:$vid, vtype:$vtype, url:$url, title:$title")
            // Only vtype, title, url, aid and shareLogo reach the helper, with a literal "0" in
            // fifth place; version, atype and vid are just logged.
            Utils.jumpVoteLottery(vtype, title, url, aid, "0", shareLogo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 自定义活动发起
     */
    @JavascriptInterface
    fun customize() {
        // Takes no input from the page; edit_or_modify is always "0" on this path.
        ARouter.getInstance().build("/module_compete/activity/ApplyActionActivity")
                .withString("edit_or_modify", "0")
                .navigation()
    }
    /**
     * 自定义活动反馈
     */
    @JavascriptInterface
    fun customApplyRecord() {
        ARouter.getInstance().build("/module_compete/activity/ApplyRecordActivity")
                .navigation()
    }

    /**
     * 提供给H5的用户ID
     */
    @JavascriptInterface
    open fun toH5UserId():String {
        // Reads the stored login info through the application context on each call, so the page
        // sees whatever user id is saved at that moment.
        return LoginInfoSp.getInstance(Utils.getContext()).userId.toString()
    }
    /**
     * 提供给H5的用户token
     */
    @JavascriptInterface
    open fun toH5UserToken():String {
        // Returns the static token value current at call time; nothing here refreshes it.
        return Config.ACCESSTOKEN
    }
    /**
     * 提供给H5的客户端版本
     */
    @JavascriptInterface
    open fun toH5ClientVersion():String {
        return Config.CLIENTVERSION
    }

    /**
     * wx jump
     */
    @JavascriptInterface
    open fun jumpWeChatProgram(miniPath : String){
        val appid = Constants.WECHAT_APP_ID
        val miniId =Constants.WECHAT_APP_MINI_ID
        // The install check comes first; without the client an info message is shown and no
        // request is built or sent.
        if (Utils.isWeixinAvilible(Utils.getContext())) {
            // A new API object is created on every call with the configured app id.
            val api = WXAPIFactory.createWXAPI(Utils.getContext(), appid)
            val req = WXLaunchMiniProgram.Req()
            req.userName = miniId// 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
            // When the path is empty, req.path is left unset and the request carries only the mini
            // program id.
            if (!TextUtils.isEmpty(miniPath)){//路径不为空的时候，跳到对应的页面，否则跳到首页
                req.path = miniPath
            }
            // The boolean result of sendReq is not checked, so a rejected request gives the page
            // no feedback.
            api.sendReq(req)
        } else {
            SimpleHUD.showInfoMessage(Utils.getContext(), "您尚未安装微信客户端")
        }
    }
    /**
     * 查看活动申请详情，入参company，concent，id，status，timestamp
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    open fun ViewActivityDetails(json: String) {
        // No try block here, so malformed JSON throws JSONException out of this method, as its
        // @Throws declares.
        val obj = JSONObject(json)
        val company = obj.optString("company")
        val content = obj.optString("concent")  //拼写错误
        val id = obj.optString("id")//申请记录的ID
        //审核状态
        val status = obj.optString("status")
        // Company and timestamp are read but not forwarded; only id, status and the concent text
        // go to the detail screen.
        val timestamp = obj.optString("timestamp")
        ARouter.getInstance().build("/module_compete/activity/ApplyRecordDetailActivity")
                .withString("recordId", id)
                .withString("reviewStatus", status)
                .withString("reviewContent", content)
                .navigation()
    }

    /**
     * 分享到微信
     * sharePlatform 分享平台1：为微信好友 2：为微信朋友圈 3：保存图片到本地
     * shareType 分享方式 1：为分享链接 其他：带分享图片
     */
    @JavascriptInterface
    open fun ShareToWechat(json: String,) {
        LogUtils.d("json:" + json)
        var sharePlatform: Int//分享平台
        var shareType: Int//分享类型
        // Gson maps the JSON onto WxShareInfo, and the cast assumes the result is non-null.
        val wxInfo = GsonUtil.GsonToBean(json, WxShareInfo::class.java) as WxShareInfo
        sharePlatform = wxInfo.getSharePlatform()
        shareType = wxInfo.getShareType()
        // Platform 1 calls shareUrlOrPic with first argument 0, platform 2 with 1. shareType 1
        // passes null as the image, and any other type passes getShareImage(). Platform 3 saves
        // the picture, and other platforms are ignored. Example: sharePlatform 2, shareType 1
        // calls shareUrlOrPic(1, url, text, title, null).
        when (sharePlatform) {
            1 -> {
                if (shareType == 1) {
                    CommonUtils.shareUrlOrPic(0, wxInfo.getShareUrl(), wxInfo.getShareText(), wxInfo.getShareTitle(), null)
                } else {
                    CommonUtils.shareUrlOrPic(0, wxInfo.getShareUrl(), wxInfo.getShareText(), wxInfo.getShareTitle(), wxInfo.getShareImage())
                }
            }
            2 -> {
                if (shareType == 1) {
                    CommonUtils.shareUrlOrPic(1, wxInfo.getShareUrl(), wxInfo.getShareText(), wxInfo.getShareTitle(), null)
                } else {
                    CommonUtils.shareUrlOrPic(1, wxInfo.getShareUrl(), wxInfo.getShareText(), wxInfo.getShareTitle(), wxInfo.getShareImage())
                }
            }
            3 -> {
                CommonUtils.savePicToLocal(wxInfo)
            }
        }
    }


    /**
     * js调用复制文本
     */
    @JavascriptInterface
    fun CopyTextFun(str:String) {
        // The string from the page is copied as is, with no trimming or length check.
        CommonUtils.copyToClipboard(str)
    }

    /**
     * 大赛签组报名  ID，标题
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun SignUpPackageV1(json: String) {
        // Like ViewActivityDetails, a parse error propagates instead of being caught.
        val obj = JSONObject(json)
        LogUtils.d("json:" + json)
        val id = obj.optString("id")
        val title = obj.optString("title")
        // The id goes out under aid, with from fixed to "1".
        ARouter.getInstance().build("/module_compete/sport_entries/activity/SportSelSouvenirAgainActivity")
                .withString("aid", id)
                .withString("title", title)
                .withString("from", "1")
                .navigation()
    }


    /**
     * 跳转比赛
     */
    @JavascriptInterface
    fun enterCompetition(type: String, aid: String) {
        LogUtils.d("type:" + type + "  , aid:" + aid)
        // Takes two plain strings instead of JSON, with its own numbering: "5" gives
        // OldCompeteActivity with atype 1, "6" the same with atype 2, "8" CompeteDetailActivity
        // with atype 4 and "9" NewCompeteDetail6Activity. Other types do nothing. Note that "5"
        // and "6" here route differently from version "5" and "6" in enterComp.
        when (type) {
            "5" -> {
                ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                        .withString("aid", aid)
                        .withString("title", "")
                        .withString("atype", "1")
                        .navigation()
            }
            "6" -> {
                ARouter.getInstance().build("/module_compete/OldCompeteActivity")
                        .withString("aid", aid)
                        .withString("title", "")
                        .withString("atype", "2")
                        .navigation()
            }
            "8" -> {
                ARouter.getInstance().build("/module_compete/activity/CompeteDetailActivity")
                        .withString("aid", aid)
                        .withString("title", "")
                        .withString("atype", "4")
                        .navigation()
            }
            "9" -> {
                ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity")
                        .withString("activeid", aid)
                        .navigation()
            }
        }
    }


    /**
     * 我的勋章-勋章详情
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun MedalDetails(json: String) {
        val obj = JSONObject(json)
        LogUtils.d("json:" + json)
        val id = obj.optString("id")
        val type = obj.optString("type")
        // The medal type is forwarded unchanged along with from "1".
        ARouter.getInstance().build("/module_mine/activity/MedalDetailActivity")
                .withString("id", id)
                .withString("from", "1")
                .withString("type", type)
                .navigation()
    }

    /**
     * 跳转至话题广场
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun JumpTopicSquare(json: String) {
        val obj = JSONObject(json)
        LogUtils.d("json:" + json)
        val id = obj.optString("id")
        // The topic id is sent under topicId, with from fixed to "1".
        ARouter.getInstance().build("/module_community/activity/TopicSquareActivity")
                .withString("topicId", id)
                .withString("from", "1")
                .navigation()
    }

    /**
     * 发布动态，带上话题ID和名称
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun PublishUpdates(json: String) {
        val obj = JSONObject(json)
        LogUtils.d("json:" + json)
        val id = obj.optString("id")
        val name = obj.optString("name")
        // The publish screen expects the keys mTopicId and mTopicName; an absent id or name
        // arrives as an empty string.
        ARouter.getInstance().build("/module_community/activity/SendTalkActivity")
                .withString("mTopicId", id)
                .withString("mTopicName", name)
                .navigation()

    }

    /**
     * 跳转至体重体脂页
     */
    @JavascriptInterface
    fun JumpWeightPage() {
        // Opens the weight and body fat screen with no extras.
        ARouter.getInstance().build("/module_health/WeightFatActivity").navigation()
    }

}
