/*
 * Shows the logged-in user's sign-up details for one sport activity, whose id arrives as the "aid"
 * intent extra. onCreate inflates the binding and then calls initData, which reads the id, the
 * stored title and the user id, starts the details request and asks SignUpShareUtil whether the
 * invite row may be shown. requestData fills the views from the response in a lifecycle coroutine
 * and is run again on every onResume. The fields infoResponse and shareJudge are filled by these
 * asynchronous results and read later by onClick, which handles the back, team and invite actions.
 * shareUrl sends a WeChat mini-program card whose JPEG thumbnail is compressed to at most 120 KB.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.BitmapUtil
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.Constants
import com.lorrero.dascom.lib_base.utils.PictureUtil
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.CompeteHeaderResponse
import com.lorrero.dascom.lib_http.response.SignUpShareJudgeResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse
import com.lorrero.dascom.lib_http.result.CallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.lib_http.utils.SignUpShareUtil
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.adapter.MySignUpInfoAdapter
import com.lorrero.dascom.module_compete.databinding.ActivityMySportInfoBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportMyInfoSouvenirAdapter
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

/**
 * 我的报名信息
 */
class SportMyInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Activity id from the launching intent, sent with every request and placed in the shared
     * mini-program path; a missing extra becomes the text "null" through toString.
     */
    private lateinit var aid: String
    /**
     * Latest sign-up details; it stays null until a request succeeds, so tapping the team row
     * before then does nothing.
     */
    var infoResponse: SportMyInfoResponse? = null
    private lateinit var binding: ActivityMySportInfoBinding
    /**
     * Share rules from SignUpShareUtil; they are passed on to SportEntriesUtils when the invite
     * row is tapped, and are null until that callback runs.
     */
    private var shareJudge: SignUpShareJudgeResponse? = null
    /**
     * Current user id from LoginInfoSp, written into the mini-program page path by shareUrl.
     */
    private var userid = 0
    private var sportTitle: String? = ""
    /**
     * The binding must be inflated before initData, because the callbacks it starts write to
     * binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySportInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar)
        initData()
        initListener()
    }

    private fun initData() {
        aid = intent.getStringExtra("aid").toString()
        // Uses the default "报名详情" when the stored title is absent.
        sportTitle = getSharedPreferences(SportConstant.SPORT_CONSTANT, MODE_PRIVATE).getString(SportConstant.SPORT_TITLE, "报名详情")
        userid = LoginInfoSp.getInstance(mActivity).userId
        // onResume also calls requestData, so opening the screen starts the details request twice.
        requestData()
        // appShare "0" hides the invite row and "1" shows it; any other value leaves the row's
        // visibility unchanged.
        SignUpShareUtil.getInstance().getSignUpShareData(mActivity, aid, object : SignUpShareUtil.SignUpShareListener {
            override fun shareData(judgeResponse: SignUpShareJudgeResponse?) {
                shareJudge = judgeResponse
                shareJudge?.let {
                    if ("0" == it.appShare) {
                        binding.llInvite.visibility = View.GONE
                    } else if ("1" == it.appShare) {
                        binding.llInvite.visibility = View.VISIBLE
                    }
                }
            }

            override fun shareError() {
                // A failed share lookup hides the invite row.
                binding.llInvite.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading here lets the team row reflect changes made on the team screens that onClick
        // opens.
        requestData()
    }

    /**
     * Shows a loading HUD, builds the base request parameters plus aid, then fetches in
     * lifecycleScope so the work is cancelled with the activity. Any exception is printed and
     * shown as a toast.
     */
    private fun requestData() {
        SimpleHUD.showLoadingMessage(this, R.string.loading, true)
        val request: MutableMap<String?, Any?> = HttpReqParaCommon.getBasePhpRequest(this)
        request["aid"] = aid
        lifecycleScope.launch {
            try {
                val sportMyInfoResponseBaseResult = RequestNetwork.getSportMySignupInfo(request as Map<String, Any>)
                infoResponse = sportMyInfoResponseBaseResult.data
                infoResponse?.let {
                    binding.tvNickName.text = LoginInfoSp.getInstance(mActivity).nickName
                    // An empty sign-up time leaves the text that the view already holds.
                    if (it.signuptime.isNotEmpty()) {
                        binding.tvSignUpTime.text = it.signuptime
                    }
                    // isfree 0 hides the goods tag, and every other value shows it.
                    if (it.isfree == 0) {
                        binding.tvGoodsTags.visibility = View.GONE
                    } else {
                        binding.tvGoodsTags.visibility = View.VISIBLE
                    }
                    infoResponse = it
                    if (!TextUtils.isEmpty(it.target)) {
                        binding.llTarget.visibility = View.VISIBLE
                        binding.tvTarget.text = it.target
                    } else {
                        binding.llTarget.visibility = View.GONE
                    }
                    if (TextUtils.isEmpty(it.statistics)) {
                        binding.llStartTime.visibility = View.GONE
                    } else {
                        binding.llStartTime.visibility = View.VISIBLE
                        binding.tvStartTime.text = it.statistics
                    }
                    // For example, a groupname "A队" with isexam 1 gives the text "A队(申请中)", and
                    // the span from index 2 to 7 colours only the suffix.
                    if (it.group != null && !TextUtils.isEmpty(it.group.groupname)) {
                        binding.llTeam.visibility = View.VISIBLE
                        val groupName = it.group.groupname
                        val groupState = if (it.group.isexam == 1) "(申请中)"
                        else ""
                        val spannableString = SpannableString("$groupName$groupState")
                        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_f58c28)), groupName.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        binding.tvMyTeam.text = spannableString
                    } else {
                        // With no group, the row offers team selection and is shown only when
                        // isjoin is 1.
                        binding.tvMyTeam.text = "点击选择分队"
                        if (it.isjoin == 1) {
                            binding.llTeam.visibility = View.VISIBLE
                        } else {
                            binding.llTeam.visibility = View.GONE
                        }
                    }
                    // When userinfo is empty the block is hidden. Otherwise it is shown only if
                    // signupinfo is non-null and non-empty, and in every other case its visibility
                    // is left as it was.
                    if (it.userinfo.isEmpty()) {
                        binding.signUpInfoLl.visibility = View.GONE
                    } else {
                        if (it.signupinfo != null) {
                            if (it.signupinfo!!.isNotEmpty()) {
                                binding.signUpInfoLl.visibility = View.VISIBLE
                                val adapter = MySignUpInfoAdapter(mActivity, it.signupinfo)
                                binding.signUpListView.adapter = adapter
                            }
                        }
                    }
                    // Each load sets up a fresh adapter, so repeated loads replace the souvenir
                    // rows instead of adding to them. An empty or null list leaves the view
                    // untouched.
                    val order: List<SportMyInfoResponse.Order>? = it.order
                    if (order != null) {
                        if (order.isNotEmpty()) {
                            binding.rvSouvenir.visibility = View.VISIBLE
                            binding.rvSouvenir.layoutManager = LinearLayoutManager(this@SportMyInfoActivity)
                            var adapter = SportMyInfoSouvenirAdapter()
                            binding.rvSouvenir.adapter = adapter
                            adapter.addData(order)
                        }
                    }
                }
            } catch (e: Exception) {
                // The toast shows only the exception message.
                e.printStackTrace()
                ToastUtils.showShortToast(e.message)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvMyTeam.setOnClickListener(this)
        binding.llInvite.setOnClickListener(this)
    }

    /**
     * The view id picks the action; an unmatched or null view does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> finish()
            // With a named group the team detail screen opens for that group id; otherwise the
            // team selection screen opens with "-1".
            binding.tvMyTeam.id -> infoResponse?.let {
                if (it.group != null && !TextUtils.isEmpty(it.group.groupname)) {
                    SportUnitTeamDetailActivity.launchActivity(this@SportMyInfoActivity, aid, it.group.groupid, "", "")
                } else {
                    SportSelTeamActivity.launchActivity(this@SportMyInfoActivity, aid, "-1", "", "", "")
                }
            }
            binding.llInvite.id -> {
                // "0" and the current shareJudge, which may still be null, are passed through to
                // the share helper.
                SportEntriesUtils.getShareDataAndShow(mActivity, aid, "0", shareJudge)
            }
        }
    }

    /**
     * Fetches the activity name and logo through the callback API and closes the dialog once they
     * arrive. Only the first list element is read. A non-empty logo URL is loaded as a bitmap with
     * Glide before sharing; otherwise the picture at Config.path() plus userId plus "_sport.png"
     * is shared.
     */
    private fun getSportActLogoName(dialog: BottomMenuDialog) {
        val request: MutableMap<String?, Any?> = HttpReqParaCommon.getBasePhpRequest(mActivity)
        request["aid"] = aid
        val api: Api = ApiImpl()
        api.sportActLogoName(object : CallBack<List<CompeteHeaderResponse?>>(mActivity) {
            override fun onNext(headerResponses: List<CompeteHeaderResponse?>) {
                super.onNext(headerResponses)
                dialog.dismiss()
                val title = headerResponses[0]?.info?.activename
                val imgUrl = headerResponses[0]?.info?.logo
                if (!TextUtils.isEmpty(imgUrl)) {
                    Glide.with(mActivity).asBitmap().load(imgUrl).apply(GlideUtils.options).into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            shareUrl(title!!, resource)
                        }

                        // Nothing needs to be released, because the bitmap is only used at once in
                        // onResourceReady.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                } else {
                    val cutBitmap = PictureUtil.getSmallBitmap(Config.path() + LoginInfoSp.getInstance(mActivity).userId + "_sport.png")
                    shareUrl(title!!, cutBitmap)
                }
            }
        }, request)
    }

    /**
     * Builds the mini-program object and the message, compresses the cover into thumbData, and
     * sends the request to chat through an IWXAPI created with Constants.WECHAT_APP_ID.
     */
    fun shareUrl(title: String, bitmap: Bitmap) {
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(applicationContext, Constants.WECHAT_APP_ID)
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0 //正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = Constants.WECHAT_APP_MINI_ID //小程序原始id
        // The page path carries both the activity id and the sharing user's id as query
        // parameters.
        miniProgramObj.path = "/signUp/signUp/signUp?aid=$aid&userid=$userid" //小程序页面路径

        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title // 小程序消息title
        msg.description = "小程序消息"
        var bmp = bitmap //小程序消息封面图片，小于128k
        val outputStream = ByteArrayOutputStream()
        var initialQuality = Bitmap.CompressFormat.JPEG
        var compressRate = 75
        // The cover starts at JPEG quality 75. While the output exceeds 122880 bytes (120 × 1024),
        // the quality drops by the step that BitmapUtil.setSubstractSize returns for the current
        // size in KB, and the original bitmap is compressed again into the cleared stream. For
        // example, a 200 KB result at 75 is redone at 75 minus the step returned for 200.
        bmp.compress(initialQuality, compressRate, outputStream)
        while (outputStream.toByteArray().size > 120 * 1024) {
            val inSampleSize = BitmapUtil.setSubstractSize(outputStream.toByteArray().size / 1024)
            outputStream.reset()
            compressRate -= inSampleSize
            bmp.compress(Bitmap.CompressFormat.JPEG, compressRate, outputStream)
        }
        msg.thumbData = outputStream.toByteArray()
        val req = SendMessageToWX.Req()
        // The transaction tag is "miniProgram" followed by the current time in milliseconds.
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        // Sends the card to a chat session rather than to the timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession //WXSceneTimeline：分享到朋友圈
        //WXSceneSession：分享到聊天界面
        //WXSceneFavorite：收藏
        wxApi.sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // A null type yields the millisecond timestamp alone.
        return if (type == null) System.currentTimeMillis().toString() else "$type" + System.currentTimeMillis()
    }

    companion object {
        /**
         * Starts this screen with aid as the "aid" extra, which initData reads.
         */
        fun launchActivity(activity: Activity, aid: String) {
            Intent(activity, SportMyInfoActivity::class.java)
                .apply {
                    putExtra("aid", aid)
                    activity.startActivity(this)
                }
        }
    }
}
