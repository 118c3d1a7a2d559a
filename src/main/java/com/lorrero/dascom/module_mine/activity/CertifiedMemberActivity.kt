/*
 * Runs the screen where a user applies to become a certified member by confirming a mobile number
 * with a slider check and an SMS code. The slider listener stores a code and timestamp in
 * serverCode and currentCodeTime. The SMS request and the final submit both require serverCode to
 * be non-empty. When the SMS countdown ends, serverCode is cleared, so the slider must be passed
 * again before another code can be requested. A successful submit sets isPass, and onBackPressed
 * returns isPass to the caller under result code 1.
 */
package com.lorrero.dascom.module_mine.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.LoginVerifySlider
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.view.SMSAuthCode
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.databinding.ActivityCertifiedMemberBinding

/**
 * @Description:    申请认证会员
 */
class CertifiedMemberActivity :BaseActivity() {

    /**
     * Inflated lazily on first access; setContentView in onCreate is that first access, so every
     * later use sees the same inflated views.
     */
    private val binding: ActivityCertifiedMemberBinding by lazy {
        ActivityCertifiedMemberBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)

        StatusBarUtils.setStatus(this,binding.topTitle.tvStatusBar,false)
        binding.topTitle.tvTitle.text = "申请认证会员"
        binding.topTitle.ivBack.setOnClickListener {
            onBackPressed()
        }
        initView()
    }

    /**
     * Empty means the slider check has not been passed; getSmsCode and the next-button checks both
     * stop on an empty value.
     */
    var serverCode = ""//验证码ID
    var currentCodeTime = ""//时间戳

    fun initView() {
        val content="我已阅读并同意《万步健走俱乐部章程》"
        val spannable= SpannableString(content)
        // The span runs from indexOf("《"), which is 7, to the fixed end index 18, which is the
        // full length of content, so it covers the bracketed title; any change to the text needs
        // that 18 recomputed.
        spannable.setSpan(object: ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.new_club_item)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Opens the routed web page with the club-rules URL and a fromActivity value of
                // "5".
                ARouter.getInstance()
                    .build("/module_health/AdvertisePagerActivity")
                    .withString("AdvUrl", UrlContanier.apply_club_manage)
                    .withString("fromActivity", "5")
                    .navigation()
            }
        },content.indexOf("《",0,false),18,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvRule.text=spannable
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the tap background on the link.
        binding.tvRule.movementMethod= LinkMovementMethod.getInstance()
        binding.tvRule.highlightColor = resources.getColor(android.R.color.transparent)


        // On success the slider hands back the code and timestamp that getVerificationCode later
        // sends as imageCode and longTime.
        loginVerifySlider = LoginVerifySlider(this, binding.layoutSliderValidation.sb,
            object : LoginVerifySlider.VerifySliderListener {
                override fun success(serverCode: String, currentCodeTime: String) {
                    this@CertifiedMemberActivity.serverCode = serverCode
                    this@CertifiedMemberActivity.currentCodeTime = currentCodeTime
                    LogUtils.d("serverCode:$serverCode ,currentCodeTime:$currentCodeTime")
                }
            })
        // The same slider object serves as the seek bar's change listener, so dragging the bar
        // drives the verification.
        binding.layoutSliderValidation.sb.setOnSeekBarChangeListener(loginVerifySlider)

        binding.cbEasy.isChecked = true
        binding.smsCode.init()
        binding.smsCode.setHintText("请输入验证码")
        binding.smsCode.setAgain("获取验证码")
        // A tap on the SMS button goes through getSmsCode's checks. When the countdown ends,
        // seekBarCanClick resets the slider state.
        binding.smsCode.setOnGetSms(object : SMSAuthCode.OnGetSms {
            override fun doSubmitSms() {
                getSmsCode()
            }

            override fun timerEnd() {
                seekBarCanClick()
            }
        })

        // The checks run in order and only the first failing one shows its toast. For example, a
        // valid number with no slider code stops at the slider prompt even if the SMS box is
        // empty.
        binding.btnNext.setOnClickListener {
            when {
                TextUtils.isEmpty(binding.regMobile.text.toString()) ->
                    ToastUtils.showCommonToastBg("请输入手机号")
                !CommonUtils.validateMobliePhone(binding.regMobile.text.toString()) ->
                    ToastUtils.showCommonToastBg("请输入正确手机号")
                TextUtils.isEmpty(serverCode) ->
                    ToastUtils.showCommonToastBg("请先滑动滑块完成验证")
                TextUtils.isEmpty(binding.smsCode.getPass()) ->
                    ToastUtils.showCommonToastBg("请输入验证码")
                !binding.cbEasy.isChecked ->
                    ToastUtils.showCommonToastBg("请阅读并同意俱乐部章程")
                else -> {
                    getCertifiedSubmit(binding.regMobile.text.toString(),binding.smsCode.getPass())
                }
            }
        }
    }

    /**
     * Repeats the first three next-button checks; the agreement checkbox and the SMS code are not
     * needed just to request a code.
     */
    private fun getSmsCode() {
        when {
            TextUtils.isEmpty(binding.regMobile.text.toString()) ->
                ToastUtils.showCommonToastBg("请输入手机号")
            !CommonUtils.validateMobliePhone(binding.regMobile.text.toString()) ->
                ToastUtils.showCommonToastBg("请输入正确手机号")
            TextUtils.isEmpty(serverCode) ->
                ToastUtils.showCommonToastBg("请先滑动滑块完成验证")
            else -> getVerificationCode(binding.regMobile.text.toString(), "")
        }
    }

    /**
     * 获取短信验证码（点击按钮）
     */
    fun getVerificationCode(mobile: String, authCode: String) {
        // The request carries the phone number plus the slider's code and timestamp. The countdown
        // starts only after the server answers with success.
        val api = ApiImpl()
        val map = HttpReqParaCommon.getBasePhpRequest(this)
        map["phone"] = mobile
        map["imageCode"] = serverCode//图片验证ID
        map["longTime"] = currentCodeTime//验证时间
        api.getCertifiedVerifyCode(object : BaseCallBack<CommonResponse>(this) {
            override fun onSuccess(t: CommonResponse) {
                binding.smsCode.doTimeStart()
            }
        }, map)
    }
    /**
     * Set to 1 only by a successful submit; onBackPressed reads it to choose the delayed or
     * immediate exit.
     */
    var isPass=0//认证会员 1:是认证会员

    /**
     * 申请认证会员
     */
    fun getCertifiedSubmit(mobile: String, authCode: String) {
        val api = ApiImpl()
        val map = HttpReqParaCommon.getBasePhpRequest(this)
        map["mobile"] = mobile
        map["code"] = authCode
        api.getCertifiedSubmit(object : BaseCallBack<CommonResponse>(this) {
            override fun onSuccess(t: CommonResponse) {
                // Stops the SMS countdown before leaving, so its timerEnd path is not left
                // running.
                binding.smsCode.doTimeEnd()
                isPass=1
                onBackPressed()
            }
        }, map)
    }

    private fun seekBarCanClick() {
        // Clearing serverCode makes both request paths ask for the slider again.
        serverCode = ""
        loginVerifySlider?.setSeekBarClickable()
    }

    var loginVerifySlider: LoginVerifySlider? = null

    /**
     * Both branches put isPass in the result under result code 1. After a successful
     * certification, the Handler on the current thread delays finishing by 2000 ms while the
     * success toast shows.
     */
    override fun onBackPressed() {
        if(isPass == 1){
            ToastUtils.showCommonToastBg("认证成功，当前万步网账号已成功绑定该手机号")
            Handler().postDelayed({
                val intent = Intent()
                intent.putExtra("isPass",isPass)
                setResult(1, intent)
                finish()
            }, 2000)
        }else{
            val intent = Intent()
            intent.putExtra("isPass",isPass)
            setResult(1, intent)
            finish()
        }
    }
}
