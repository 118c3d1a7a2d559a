/*
 * Hosts a web page for a sports-event entry flow in a WebView and links it to native entry
 * screens, location lookup and WeChat sharing. initData only stores the incoming URL in
 * preferences. onResume reads it back and loads it half a second later, so the page is loaded from
 * onResume, not onCreate, and onNewIntent swaps the stored URL before that happens. The page calls
 * back through JsInterface under the name control, and the share button and JS callbacks act on
 * the current aid, which finished page URLs can overwrite. isLocation stops onResume from
 * reloading the page while a location request is in flight.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.BitmapUtil
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.Constants
import com.lorrero.dascom.lib_base.utils.GPSLocationUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.NetworkUtils
import com.lorrero.dascom.lib_base.utils.PermissionUtils
import com.lorrero.dascom.lib_base.utils.PictureUtil
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.ProCityListener
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ThreadUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.web.CommonJsInteration
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CompeteHeaderResponse
import com.lorrero.dascom.lib_http.response.SignUpShareJudgeResponse
import com.lorrero.dascom.lib_http.result.CallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.lib_http.utils.SignUpShareUtil
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySportEntriesBinding
import com.lorrero.dascom.module_compete.personal_sports_entries.activity.PersonalInfoShowActivity
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils

import java.io.ByteArrayOutputStream
import java.io.IOException

class SportEntriesActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivitySportEntriesBinding
    /**
     * Set from the intent, then replaced by the aid query parameter of each finished page and by
     * onNewIntent, so it follows the page the user is on.
     */
    private var aid = ""
    private var userid = 0
    private var from: String? = ""
    /**
     * Kept from the asynchronous share check so the share button can pass it on without asking
     * again.
     */
    private var shareJudge: SignUpShareJudgeResponse? = null
    /**
     * True from confirmLocation until a location result, failure or permission denial resets it.
     * While it is true, onResume skips the delayed reload.
     */
    private var isLocation = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportEntriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initData()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.ivRight.setOnClickListener(this)
    }

    private fun initData() {
        // Clears the invite user and page title left in this preferences file by an earlier entry,
        // before this intent writes its own invite user.
        getSharedPreferences(SportConstant.SPORT_CONSTANT, MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        val url = intent.getStringExtra("url")
        aid = intent.getStringExtra("aid").toString()
        userid = LoginInfoSp.getInstance(mActivity).userId
        val invituser = intent.getStringExtra("invituser")
        from = intent.getStringExtra("from")
        if (!TextUtils.isEmpty(invituser)) {
            val editor = getSharedPreferences(
                SportConstant.SPORT_CONSTANT,
                MODE_PRIVATE
            ).edit()
            editor.putString(SportConstant.SPORT_INVITUSER, invituser)
            editor.apply()
        }
        // When opened from the detail screen the share button stays hidden and no share check
        // runs. Otherwise the check's answer decides: "0" hides, "1" shows, any other value leaves
        // the button as it is, and an error hides it.
        if ("CompeteDetailActivity" == from) {
            binding.ivRight.visibility = View.GONE
        } else {
            SignUpShareUtil.getInstance()
                .getSignUpShareData(mActivity, aid, object : SignUpShareUtil.SignUpShareListener {
                    override fun shareData(judgeResponse: SignUpShareJudgeResponse?) {
                        shareJudge = judgeResponse
                        if ("0" == judgeResponse?.appShare) {
                            binding.ivRight.visibility = View.GONE
                        } else if ("1" == judgeResponse?.appShare) {
                            binding.ivRight.visibility = View.VISIBLE
                        }
                    }

                    override fun shareError() {
                        binding.ivRight.visibility = View.GONE
                    }
                })
        }
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // The name control must match the window.control calls the page makes and the script
        // injected in onPageFinished.
        binding.webView.addJavascriptInterface(JsInterface(), "control")
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        // With caching off, every load and reload fetches the page from the network, which lets
        // onResume show fresh entry status.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        /** 统计webview  */
        val webChromeClient: WebChromeClient = object : WebChromeClient() {
            // Any page whose title differs from the one checked here hides the share button. A
            // share check that answers later with "1" can show it again.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                binding.tvTitle.text = title
                if ("活动详情" != title) {
                    binding.ivRight.visibility = View.GONE
                }
            }
        }
        binding.webView.setWebChromeClient(webChromeClient)
        // The same client instance is set on the WebView first and then handed to the statistics
        // tracker.
        StatService.trackWebView(this, binding.webView, webChromeClient)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // When offline, only a message is shown. The loading HUD is skipped, so
                // onPageFinished only dismisses it when connected.
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.showLoadingMessage(this@SportEntriesActivity, R.string.loading, true)
                } else {
                    SimpleHUD.showInfoMessage(this@SportEntriesActivity, "网络不可用")
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // For example, a page finishing at a URL whose query contains aid=88 makes 88 the
                // aid used by sharing and by registerNow.
                val map =
                    CommonUtils.parseUrlParams(url)
                if (map.containsKey("aid")) {
                    aid = map["aid"]?.toString() ?: ""
                }
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.dismiss()
                }
                // Reads the inner HTML of the first element with class title under #App and hands
                // it to getSportTitle, which stores it as the fallback share title.
                view?.loadUrl("javascript:window.control.getSportTitle(document.getElementById('App').getElementsByClassName('title')[0].innerHTML);")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failed subresources such as images are ignored. Only a failed main page hides
                // the WebView, and only a connection failure also shows the gray placeholder.
                if (request != null && !request.isForMainFrame) return
                SimpleHUD.dismiss()
                val errorCode = error!!.errorCode
                if (errorCode == WebViewClient.ERROR_CONNECT) {
                    binding.defaultBackgroundGrayText.visibility = View.VISIBLE
                }
                binding.webView.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView itself follow every link, so navigation stays
                // in this screen and adds to the history that onBackPressed walks.
                return false
            }
        }
        //缓存这个url
        PreferenceHelper.putSpData("lorrero_sp", "sportentries_activity_url", url)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate as well, so the initial load also goes through this path.
        if (!isLocation) {
            var url =
                PreferenceHelper.getSpData("lorrero_sp", "sportentries_activity_url", "") as String
            // Checked before the version and source suffixes are added, because the suffixed
            // string is never empty. With no stored URL the current page is reloaded instead.
            val hasUrl = !TextUtils.isEmpty(url)
            url = Utils.addVersion(url)
            val source =
                PreferenceHelper.getSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "") as String
            // Example: a stored page URL gets the version added, then "&source=" plus the saved
            // sign-info type, and updateWebContent adds "&newEdition=1" and the version step
            // again.
            url = "$url&source=$source"
            LogUtils.d("onResume: webView.reload()  $url")
            // The 500 ms delay defers the load until after resume has finished.
            Handler().postDelayed({
                if (hasUrl)
                    updateWebContent(url)
                else
                    binding.webView.reload()
            }, 500)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only stores the new URL and aid. The onResume that follows a new intent is what loads
        // it.
        PreferenceHelper.putSpData(
            "lorrero_sp",
            "sportentries_activity_url",
            intent.getStringExtra("url")
        )
        aid = intent.getStringExtra("aid").orEmpty()
        LogUtils.d("onNewIntent:$aid")
    }

    private fun init() {
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        // The status bar is made transparent, so this spacer view is sized to the status bar
        // height to keep the header below it.
        val layoutParams = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this)
        binding.tvStatusBar.layoutParams = layoutParams
    }

    /* 请求webview数据
	 * 
	 */
    private fun updateWebContent(url: String) {
        val connected = NetworkUtils.isConnected()
        // Offline, the WebView is hidden behind the placeholder and no load is started. The next
        // resume tries again.
        if (!connected) {
            binding.webView.visibility = View.GONE
            binding.defaultBackgroundGrayText.visibility = View.VISIBLE
            SimpleHUD.showInfoMessage(this@SportEntriesActivity, "网络不可用")
            return
        }
        SimpleHUD.showLoadingMessage(this@SportEntriesActivity, "加载中...", true)
        binding.defaultBackgroundGrayText.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        // An empty URL opens the team selection screen instead of a page.
        if (!TextUtils.isEmpty(url)) {
            Log.e("DEVLOG", "活动介绍页路径：$url")
            val tempUrl = url + "&newEdition=1"
            val finalWebUrl = Utils.addVersion(tempUrl)
            binding.webView.loadUrl(finalWebUrl)
        } else {
            ToastUtils.showShortToast("没有找到链接")
            startActivity(Intent(this@SportEntriesActivity, SportSelTeamActivity::class.java))
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == binding.ivBack.id) {
            onBackPressed()
        } else if (viewId == binding.ivRight.id) {
            // Shares the aid of the page last finished, with the share settings cached by the
            // earlier share check.
            SportEntriesUtils.getShareDataAndShow(mActivity, aid, "0", shareJudge)
        }
    }

    inner class JsInterface: CommonJsInteration() {

        @JavascriptInterface
        fun registerNow(activitytype: String, statusindex: String, gid: String) {
            Log.i("JsInterface", "registerNow: activitytype: $activitytype | statusindex: $statusindex | aid: $aid | gid: $gid")
            // Uses the activity's current aid rather than a page argument. statusindex must be a
            // decimal integer string, since it goes through toInt.
            SportEntriesUtils.startNextStep(this@SportEntriesActivity, statusindex.toInt(), aid)
        }

        /** 查询报名信息  */
        @JavascriptInterface
        @Throws(IOException::class)
        fun querySportInfo(aid: String) {
            // 保存图像
            PictureUtil.saveImage(scrollViewBitmap, Config.path(), "${userid}_sport.png")
            // 查询报名信息
            SportMyInfoActivity.launchActivity(this@SportEntriesActivity, aid)
        }

        /** 获取活动详情 title  */
        @JavascriptInterface
        fun getSportTitle(title: String) {
            // Stores the title that the script from onPageFinished extracted. getSportActLogoName
            // reads it back when the activity has no logo.
            val editor = getSharedPreferences(
                SportConstant.SPORT_CONSTANT,
                MODE_PRIVATE
            ).edit()
            editor.putString(SportConstant.SPORT_TITLE, title)
            editor.apply()
        }

        /** 选择纪念品  */
        @JavascriptInterface
        fun gotoTooSouvenir(aid: String, platename: String) {
            Log.i("DEVLOG", "gotoTooSouvenir: 进入选择纪念品套餐,$aid")
            SportSelSouvenirAgainActivity.launchActivity(mActivity, aid, platename)
        }

        /** 个人报名信息查询  */
        @JavascriptInterface
        fun personalSportInfo(aid: String) {
            PersonalInfoShowActivity.launchActivity(mActivity, aid)
        }

        /** 个人Web报名成功查看 如果有缺项，则补齐  */
        @JavascriptInterface
        fun personalRegisterNow(aid: String) {
            ARouter.getInstance()
                .build("/module_compete/personal_sports_entries/PersonalSportInfoConfirmActivity")
                .withString("aid", aid)
                .navigation()
        }

        /** 查看个人报名信息（跳转app原生的报名信息去查看）  */
        @JavascriptInterface
        fun seeRegisterInfo(aid: String) {
            ARouter.getInstance()
                .build("/module_compete/personal_sports_entries/PersonalInfoShowActivity")
                .withString("aid", aid)
                .navigation()
        }

        /** 完善进度信息 跳入原生web页面  */
        @JavascriptInterface
        fun completionProgress(aid: String) {
            LogUtils.d("aid:$aid")
            ARouter.getInstance()
                .build("/module_compete/sport_entries/ActivitiesDetailActivity")
                .withString("aid", aid)
                .navigation()
        }

        /** 原生跳小程序  */
        @JavascriptInterface
        override fun jumpWeChatProgram(miniPath: String) {
            val appId = Constants.WECHAT_APP_ID
            val miniId = Constants.WECHAT_APP_MINI_ID
            if (Utils.isWeixinAvilible(Utils.getContext())) {
                val api = WXAPIFactory.createWXAPI(Utils.getContext(), appId)
                val req = WXLaunchMiniProgram.Req()
                req.userName = miniId // 填小程序原始id
                req.miniprogramType = 0 // 0:正式版 1:开发版 2:体验版
                // With an empty path, req.path is left unset and the mini program opens its
                // default page.
                if (!TextUtils.isEmpty(miniPath)) {
                    req.path = miniPath
                }
                api.sendReq(req)
            } else {
                SimpleHUD.showInfoMessage(Utils.getContext(), "您尚未安装微信客户端")
            }
        }

        @JavascriptInterface
        fun confirmLocation() {
            // Set before the permission request, because its dialog pauses and resumes the
            // activity, and a reload there would drop the page that is waiting for
            // ReturnCurrentLocation.
            isLocation = true
            //调用GPS获取城市权限
            XxPermissionsUtil.getInstance().XxPermissionLocation(
                mActivity, PermissionUtils.request13Permissions
            ) { granted: Boolean ->
                if (granted) {
                    //获取定位城市
                    GPSLocationUtils.getInstance().getLocationCity(mActivity, object : ProCityListener {
                        override fun cityLocationChanged(addressName: String?) {
                            LogUtils.pInfo(SportEntriesActivity::class.java,"address:$addressName")
                            // 转义后放入JS字符串参数
                            val escapedAddress = addressName?.replace("\\", "\\\\")?.replace("'", "\\'")
                            // The callback may not arrive on the main thread, and
                            // evaluateJavascript must run there, so the flag reset and the JS call
                            // are posted to the UI thread.
                            ThreadUtil.runOnUiThread {
                                isLocation = false
                                binding.webView.evaluateJavascript("javascript:ReturnCurrentLocation('$escapedAddress')", null)
                            }
                        }
                        override fun cityNameError() {
                            ThreadUtil.runOnUiThread {
                                isLocation = false
                                ToastUtils.showToastBlackBg("获取位置信息失败，请检查是否开启定位服务")
                                //获取定位有误则返回空地址
                                binding.webView.evaluateJavascript("javascript:ReturnCurrentLocation('" + "" + "')", null)
                            }
                        }
                    })
                } else {
                    // Reset after the resume that follows the permission dialog, which keeps the page.
                    binding.webView.post { isLocation = false }
                }
            }
        }
    }

    /**
     * Looks up the activity name and logo for the current aid, then closes the dialog. With a
     * logo, the logo bitmap and activity name are shared once Glide loads them. Without one, a
     * screenshot of the WebView and the stored page title, or the default title, are shared.
     */
    private fun getSportActLogoName(dialog: BottomMenuDialog) {
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity)
        basePhpRequest["aid"] = aid
        val api: Api = ApiImpl()
        api.sportActLogoName(object :
            CallBack<List<CompeteHeaderResponse>>(mActivity) {
            override fun onNext(responses: List<CompeteHeaderResponse>) {
                super.onNext(responses)
                dialog.dismiss()
                val response = responses[0]
                val activename = response?.info?.activename
                val logo = responses[0]?.info?.logo
                if (!TextUtils.isEmpty(logo)) {
                    Glide.with(mActivity).asBitmap()
                        .load(logo)
                        .apply(GlideUtils.options)
                        .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            shareUrl(activename!!, resource)
                        }

                        // Nothing to release, since the bitmap is handed to shareUrl as soon as it
                        // is ready and not kept here.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                } else {
                    val bitmap = scrollViewBitmap
                    val string =
                        getSharedPreferences(
                            SportConstant.SPORT_CONSTANT,
                            MODE_PRIVATE
                        )
                            .getString(SportConstant.SPORT_TITLE, "报名详情")
                    shareUrl(string!!, bitmap)
                }
            }
        }, basePhpRequest)
    }

    // 截取webView的截屏
    val scrollViewBitmap: Bitmap
        get() {
            // Covers only the visible area of the WebView, not the scrolled content. It needs a
            // laid-out view, because Bitmap.createBitmap rejects a zero width or height.
            val bitmap = Bitmap.createBitmap(
                binding.webView.width,
                binding.webView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.webView.draw(canvas)
            return bitmap
        }

    private fun shareUrl(title: String, bitmap: Bitmap) {
        val appId = Constants.WECHAT_APP_ID
        val api = WXAPIFactory.createWXAPI(applicationContext, appId)
        // 初始化一个WXMiniProgramObj对象,填写小程序的原始id
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0
        miniProgramObj.userName = Constants.WECHAT_APP_MINI_ID // 小程序原始id
        // The mini program page gets the current aid and the user id, so the recipient opens this
        // activity's sign-up.
        miniProgramObj.path = "/signUp/signUp/signUp?aid=$aid&userid=$userid&source=13" //小程序页面路径；
        // 小程序消息对象
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title // 小程序消息title
        msg.description = "小程序消息"

        // 小程序消息封面图片，小于128k
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, output)

        // 需要压缩图片
        var options = 75
        // 120 * 1024 = 122880 bytes, which leaves room under the 128k limit. Each pass lowers the
        // JPEG quality from 75 by an amount that BitmapUtil picks from the current size in KB,
        // then recompresses, until the thumbnail fits.
        while (output.toByteArray().size > 120 * 1024) {
            val substractSize = BitmapUtil.setSubstractSize(output.toByteArray().size / 1024)
            output.reset() //清空output
            options -= substractSize
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output)
        }
        msg.thumbData = output.toByteArray()
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        // WXSceneSession sends the card to a single chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // Example: "miniProgram" followed by the current time in milliseconds. A null type gives
        // the milliseconds alone.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    override fun onBackPressed() {
        // goBack()表示返回WebView的上一页面
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
