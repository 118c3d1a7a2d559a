/*
 * Shows the signed-in user's VIP status, benefit list and purchasable plans, and runs a plan
 * purchase through WeChat Pay. onCreate builds the binding, then initData loads VIP info (cached
 * JSON first, else a request), registers PayBroadcast and requests the plan list, and initViews
 * wires the buttons. A purchase flows from the buy button to showPayDialog, then dayActivePayment
 * creates an order and stores it in vipPayBean, and openWeiXin decrypts its pay parameters and
 * launches WeChat. The outcome returns as a broadcast to PayBroadcast, which calls payStatus to
 * ask the server for the order state before posting an EventBus status and refreshing the view.
 * vipPackage, selectedPosition, selectedAgree and vipPayBean are the state shared along that path.
 */
package com.lorrero.dascom.module_mine.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.pay.PayResult
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.theme.HealthBackgroundConfig
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager
import com.lorrero.dascom.lib_base.theme.ThemeUtils
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.EventBusMsg
import com.lorrero.dascom.lib_http.response.UserVipBody
import com.lorrero.dascom.lib_http.response.UserVipInfoResponse
import com.lorrero.dascom.lib_http.response.UserVipPackageResponse
import com.lorrero.dascom.lib_http.response.VipOrderPayResponse
import com.lorrero.dascom.lib_http.response.VipOrderQueryResponse
import com.lorrero.dascom.lib_http.response.daycompete.DayActivePayment
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys
import com.lorrero.dascom.lib_http.utils.SharedPreUtils
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.adapter.VIPBenefitAdapter
import com.lorrero.dascom.module_mine.adapter.VIPPriceAdapter
import com.lorrero.dascom.module_mine.databinding.ActivityVipdetailsBinding
import com.lorrero.dascom.module_mine.utils.EncryptUtils
import com.lorrero.dascom.module_mine.utils.VipUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * 会员详情页面
 */
class VIPDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Event code carried by every EventBusMsg that postAiHealthVipPayStatus sends, so
         * subscribers can pick out VIP payment results.
         */
        private const val EVENT_CODE_AI_HEALTH_VIP_PAY_STATUS = "ai_health_vip_pay_status"
    }
    lateinit var binding: ActivityVipdetailsBinding
    /**
     * Service terms page URL, built from php_base in initData and passed to setVIPTextViewColor
     * together with vipAutoRenewal.
     */
    private var vipService: String = ""
    private var vipAutoRenewal: String = ""
    /**
     * Set in onCreate after initViews has run, which works because the llRecharge listener only
     * reads it when tapped.
     */
    private var managerUrl: String = ""
    /**
     * Plans returned by getVipPackage; it stays empty until that request succeeds with a non-empty
     * list, and selectedPosition indexes into it.
     */
    var vipPackage: List<UserVipPackageResponse?> = ArrayList()
    /**
     * Starts at 0 to match the first plan, whose price getVipPackage shows by default; the price
     * adapter callback changes it.
     */
    var selectedPosition = 0
    /**
     * The buy button refuses to continue while this is false, and payStatus clears it after a
     * confirmed payment.
     */
    var selectedAgree = false
    data class VIPBenefit(
        val title: String,
        val description: String,
        val icon: Int
    )
    /**
     * Cleared and refilled on every showVipBenefitsDetails call, so repeated status updates do not
     * add duplicate rows.
     */
    private val benefits = mutableListOf<VIPBenefit>()
    data class VIPPlan(
        val duration: String,
        val price: String
    )
    private var userId = 0
    /**
     * Registered in initData and unregistered in onDestroy; the null check there keeps
     * unregisterReceiver to a single call.
     */
    private var payBroadcast: PayBroadcast? = null
    private var vipBackgroundView: View? = null
    private var vipBackgroundImage: ImageView? = null
    /**
     * Assigned only when dayActivePayment's order request succeeds; payStatus reads its orderNo,
     * and reading a lateinit before assignment throws.
     */
    lateinit var vipPayBean: VipOrderPayResponse
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initData and initViews run, because both write to its
        // views.
        binding = ActivityVipdetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initViews()
        managerUrl = UrlContanier.php_base + "/h5/MemberDocxH5/renewIOS.html"
        //后台图片背景
        vipBackgroundView = binding.root.findViewById(R.id.vip_background_view)
        vipBackgroundImage = binding.root.findViewById(R.id.vip_background_image)
        // Applies the current background config once; the observer below repaints the same two
        // views whenever a new non-null config is published.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mActivity!!, vipBackgroundView, vipBackgroundImage)
        // Observing with this activity as lifecycle owner stops updates once the activity is
        // destroyed.
        HealthBackgroundEventManager.bgConfigChanged.observe(this) { config: HealthBackgroundConfig? ->
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, vipBackgroundView, vipBackgroundImage)
            }
        }
    }

    private fun initData() {
        initStatus(binding.tvStatusBar)
        vipService = UrlContanier.php_base + "/h5/MemberDocxH5/index.html"
        vipAutoRenewal = UrlContanier.php_base + "/h5/MemberDocxH5/renew.html"
        userId = LoginInfoSp.getInstance(mActivity).userId
        // Cached VIP info is stored per user under "USER_VIP_INFO" plus the user id, for example
        // "USER_VIP_INFO42" for user 42; the default is an empty string.
        val planDate = SharedPreUtils.getParam(
            mActivity, "USER_VIP_INFO$userId", "") as String
        // A cached record is shown without any request; the network lookup runs only when nothing
        // is cached for this user.
        if (!TextUtils.isEmpty(planDate)) {
            val response = Gson().fromJson<UserVipInfoResponse>(planDate,
                object : TypeToken<UserVipInfoResponse?>() {}.type)
            updateVipStatus(response)
        } else {
            getVipInfoState()
        }
        // The filter uses the same action string that PayBroadcast checks, so only that action
        // triggers the payment-result handling.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.lorrero.dascom.wxapi.WXPayEntryActivity")
        payBroadcast = PayBroadcast()
        // From Android 13 a runtime receiver can be marked not exported, which limits delivery to
        // broadcasts sent from this app; older versions use the plain overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(payBroadcast, intentFilter)
        }
        // The plan request runs whether or not cached VIP info was found.
        getVipPackage()
    }

    private fun initViews() {
        // 返回按钮点击事件
        binding.VIPBack.setOnClickListener {
            finish() // 结束当前Activity
        }

        // Flips the agreement flag and swaps the check icon to match it.
        binding.rlAgreeService.setOnClickListener {
            if (!selectedAgree) {
                selectedAgree = true
                binding.agreeService.setImageResource(R.drawable.icon_vip_agree_service)
            } else {
                selectedAgree = false
                binding.agreeService.setImageResource(R.drawable.icon_vip_no_agree_service)
            }
        }
        val scoreNoticeText: String = getResources().getString(R.string.vip_service_terms)
        CommonUtils.setVIPTextViewColor(
            this, scoreNoticeText, vipService, vipAutoRenewal,
            binding.tvServiceTerms)
        binding.confirmToMember.setOnClickListener {
            // Ignores rapid repeat taps so that one burst of taps opens a single payment dialog.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (!selectedAgree) {
                ToastUtils.showCommonToastBg("请先同意服务协议")
            } else {
                // Only "2" is added, so showPayDialog shows the WeChat row and hides the Alipay
                // row.
                val payTypes = JSONArray()
                payTypes.put("2")
                // vipPackage is empty until the package request succeeds, so tapping buy before
                // then does nothing.
                val selectedPackage = vipPackage.getOrNull(selectedPosition) ?: return@setOnClickListener
                // getOrNull above guarantees selectedPosition is a valid index here, which
                // dayActivePayment relies on later when it indexes vipPackage directly.
                showPayDialog(CommonUtils.convertFenToYuan(selectedPackage.price), payTypes)
            }
        }
        binding.llRecharge.setOnClickListener {
            // The action depends on the label's current text: the recharge label scrolls down to
            // the plans, and the manager label (set by updateVipStatus when autoRenew is 1) opens
            // the management page.
            if (binding.rechargeMember.text == resources.getString(R.string.recharge_member)) {
                binding.vipScroll.fullScroll(View.FOCUS_DOWN)
            } else if (binding.rechargeMember.text == resources.getString(R.string.vip_go_manger)) {
                // Routes to the web page activity with managerUrl and an empty title; the target
                // is resolved by ARouter path, not by class.
                ARouter.getInstance()
                    .build("/module_health/activity/WebPageActivity")
                    .withString("param_url", managerUrl)
                    .withString("param_title", "")
                    .withString("from", "1")
                    .navigation()
            }
        }

    }

    /**
     * Hides the day count, unit and recharge row and shows only the prompt to open a VIP
     * membership.
     */
    private fun showNoMember(){
        binding.remainingDaysNum.visibility = View.GONE
        binding.tvVipUnit.visibility = View.GONE
        binding.llRecharge.visibility = View.GONE
        binding.tvVipTip.visibility = View.VISIBLE
        binding.tvVipTip.text = resources.getString(R.string.to_open_vip)
    }

    /**
     * Only changes visibility; the callers in updateVipStatus set the tip, unit and number texts
     * afterwards.
     */
    private fun showMember(){
        binding.remainingDaysNum.visibility = View.VISIBLE
        binding.tvVipUnit.visibility = View.VISIBLE
        binding.llRecharge.visibility = View.VISIBLE
        binding.tvVipTip.visibility = View.VISIBLE
    }
    /**
     * Only the first four permissions are examined, and only ids 1 to 4 produce rows. For example,
     * ids [2, 5, 1, 3, 4] give the AI assistant, ad-free and coupon rows in that order: 5 matches
     * no case, and the 4 at index 4 lies past the limit.
     */
    private fun showVipBenefitsDetails(permissions: List<UserVipInfoResponse.PermissionsBean>){
        // 添加权益项
        benefits.clear()
        var code = 0
        val length = permissions.size
        for ( i in 0 until length){
            if (i < 4){
                code = permissions[i].id
                if (code < 5){
                    when (code) {
                        1 -> {
                            benefits.add(VIPBenefit("免广告", "免除app内所有第三方广告，畅享纯净清爽的使用体验。", R.drawable.icon_vip_ad_free))
                        }
                        2 -> {
                            benefits.add(VIPBenefit("AI健康助手", "AI健康分析与测评、智能改善建议，随时提问，助力健康。", R.drawable.icon_vip_ai_health_assessment))
                        }
                        3 -> {
                            benefits.add(VIPBenefit("月月领劵", "每月发放2张优惠券，购买万步商城商品，立享超值优惠。", R.drawable.icon_vip_coupon))
                        }
                        4 -> {
                            benefits.add(VIPBenefit("专属活动", "免费报名官方运营的指定会员活动，轻松体验运动乐趣。", R.drawable.icon_vip_member_event))
                        }
                    }
                }
            }
        }

        // 创建适配器
        val adapter = VIPBenefitAdapter(this, benefits)
        // A new adapter replaces the old one, so the list always shows the current contents of
        // benefits.
        binding.listViewService.adapter = adapter
    }

    /**
     * An empty or failed response leaves vipPackage empty, so the buy button stays inert and the
     * price label keeps its layout text.
     */
    private fun getVipPackage() {
        val param = UserVipBody(userId)
        val api: Api = ApiImpl()
        api.userVipPackageDetails(object : BaseCallBack<List<UserVipPackageResponse>>(
            this@VIPDetailsActivity) {
            override fun onSuccess(t: List<UserVipPackageResponse>) {
                if (t.isNotEmpty()) {
                    vipPackage = t
                    // Uses the first plan as the default so the button text and tip agree with
                    // selectedPosition 0.
                    val plansBean: UserVipPackageResponse? = t?.get(0)
                    // The confirm_play_text format receives the plan price as converted by
                    // convertFenToYuan.
                    binding.confirmToMember.text =
                        java.lang.String.format(resources.getString(R.string.confirm_play_text),
                            CommonUtils.convertFenToYuan(plansBean!!.price))
                    // Plan types 1 to 3 get the fixed text meaning "cancels on expiry"; types 4, 5
                    // and 6 fill vip_value_info with the price and the unit month, quarter or
                    // year. Any other type leaves the tip as it was.
                    when (plansBean.planType) {
                        1, 2, 3 -> {
                            binding.tvSelectedTip.visibility = View.VISIBLE
                            binding.tvSelectedTip.text = "到期自动取消"
                        }
                        4 -> {
                            binding.tvSelectedTip.visibility = View.VISIBLE
                            binding.tvSelectedTip.text =
                                java.lang.String.format(
                                    resources.getString(R.string.vip_value_info),
                                    CommonUtils.convertFenToYuan(plansBean.price),
                                    "月"
                                )
                        }
                        5 -> {
                            binding.tvSelectedTip.visibility = View.VISIBLE
                            binding.tvSelectedTip.text =
                                java.lang.String.format(
                                    resources.getString(R.string.vip_value_info),
                                    CommonUtils.convertFenToYuan(plansBean.price),
                                    "季"
                                )
                        }
                        6 -> {
                            binding.tvSelectedTip.visibility = View.VISIBLE
                            binding.tvSelectedTip.text =
                                java.lang.String.format(
                                    resources.getString(R.string.vip_value_info),
                                    CommonUtils.convertFenToYuan(plansBean.price),
                                    "年"
                                )
                        }
                    }
                    // Horizontal list of plans; the adapter reports taps through
                    // certifiedCallback.
                    val adapter = VIPPriceAdapter(this@VIPDetailsActivity, t as java.util.ArrayList<UserVipPackageResponse>)
                    binding.rvVipPlans.layoutManager = LinearLayoutManager(this@VIPDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvVipPlans.adapter = adapter
                    adapter.certifiedCallback(object : VIPPriceAdapter.CertifiedCallback{
                        override fun callback(position: Int) {
                            // Stored before the labels change, because dayActivePayment and
                            // payStatus later read the plan at this index.
                            selectedPosition = position
                            val plansBean: UserVipPackageResponse? = t?.get(position)
                            binding.confirmToMember.text =
                                java.lang.String.format(resources.getString(R.string.confirm_play_text),
                                    CommonUtils.convertFenToYuan(plansBean!!.price))
                            // Repeats the first-plan labeling rules above for the tapped plan, so
                            // the button price and tip always describe the current selection.
                            when (plansBean.planType) {
                                1, 2, 3 -> {
                                    binding.tvSelectedTip.visibility = View.VISIBLE
                                    binding.tvSelectedTip.text = "到期自动取消"
                                }
                                4 -> {
                                    binding.tvSelectedTip.visibility = View.VISIBLE
                                    binding.tvSelectedTip.text =
                                        java.lang.String.format(
                                            resources.getString(R.string.vip_value_info),
                                            CommonUtils.convertFenToYuan(plansBean.price),
                                            "月"
                                        )
                                }
                                5 -> {
                                    binding.tvSelectedTip.visibility = View.VISIBLE
                                    binding.tvSelectedTip.text =
                                        java.lang.String.format(
                                            resources.getString(R.string.vip_value_info),
                                            CommonUtils.convertFenToYuan(plansBean.price),
                                            "季"
                                        )
                                }
                                6 -> {
                                    binding.tvSelectedTip.visibility = View.VISIBLE
                                    binding.tvSelectedTip.text =
                                        java.lang.String.format(
                                            resources.getString(R.string.vip_value_info),
                                            CommonUtils.convertFenToYuan(plansBean.price),
                                            "年"
                                        )
                                }
                            }
                        }

                    })
                }
            }
        }, param)
    }

    /**
     * onError is empty, so a failed lookup leaves the previously shown status untouched.
     */
    internal fun getVipInfoState() {
        VipUtils.getInstance().getVipInfo(mActivity, object : VipUtils.VipInfoListener {
            override fun onSuccess(response: UserVipInfoResponse) {
                updateVipStatus(response)
            }

            override fun onError() {}
        })
    }

    /**
     * Rebuilds the benefit list, then chooses one display state from isVip, expireDate, remainDays
     * and autoRenew.
     */
    private fun updateVipStatus(response: UserVipInfoResponse) {
        // 填充权益数据
        val permissions =
            response.permissions
        showVipBenefitsDetails(permissions)
        val expireDate: String?
        var vipType: Int?
        var remainDays: Int
        // For non-VIP users, no expiry date or remainDays of -30 or less shows the not-a-member
        // state. Values from -29 to 0 show the expired state with the absolute day count, so -12
        // shows "12". A positive remainDays changes neither the visibility nor the texts.
        if (!response?.isVip!!) {
            binding.tvPostponeDate.visibility = View.GONE
            expireDate = response.expireDate
            if (expireDate == null || expireDate.isEmpty()) {
                showNoMember()
            } else {
                remainDays = response.remainDays
                if (remainDays <= -30) {
                    showNoMember()
                } else if (remainDays <= 0) {
                    showMember()
                    binding.tvVipTip.text = resources.getString(R.string.vip_fail)
                    binding.remainingDaysNum.text = Math.abs(remainDays).toString()
                }
            }
            binding.tvOpenVip.text = resources.getString(R.string.open_vip_service)
        } else {
            binding.tvPostponeDate.visibility = View.VISIBLE
            binding.tvOpenVip.text = resources.getString(R.string.continue_vip_service)
            showMember()
            vipType = response.autoRenew
            // Without auto-renew, 7 or fewer remaining days show the count (5 shows "5"); more
            // days put the expiry date into the number field with the expire unit. The purchase
            // controls stay visible so the plan can be extended.
            if (vipType == 0) {
                remainDays = response.remainDays
                if (remainDays <= 7) {
                    binding.tvVipTip.text = resources.getString(R.string.remaining_day_text1)
                    binding.remainingDaysNum.text = Math.abs(remainDays).toString()
                } else {
                    binding.tvVipTip.text = resources.getString(R.string.vip_will)
                    binding.tvVipUnit.text = resources.getString(R.string.vip_expire)
                    binding.remainingDaysNum.text = response.expireDate
                }
                binding.rlVipFee.visibility = View.VISIBLE
                binding.confirmToMember.visibility = View.VISIBLE
                binding.rlAgreeService.visibility = View.VISIBLE
            } else if (vipType == 1) {
                binding.tvVipTip.text = resources.getString(R.string.vip_will)
                binding.tvVipUnit.text = resources.getString(R.string.vip_doing)
                binding.remainingDaysNum.text = response.expireDate
                binding.rechargeMember.text = resources.getString(R.string.vip_go_manger)
                binding.rlVipFee.visibility = View.GONE
                binding.confirmToMember.visibility = View.GONE
                binding.rlAgreeService.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a new bottom dialog, shows only the pay rows named in payType, and preselects WeChat.
     * Any exception while setting it up is printed and no dialog appears.
     */
    private fun showPayDialog(vipPackage: String, payType: JSONArray) {
        try {
            val bottomDialog = BottomMenuDialog(this, R.style.BottomMenu, 6)
            if (bottomDialog.isShowing) {
                return
            }
            // Each flag becomes 1 if its type code appears anywhere in payType: "1" for the Alipay
            // row, "2" for the WeChat row.
            var paySet = 0
            var payVx = 0
            var i = 0
            val len = payType.length()
            while (i < len) {
                val type = payType.optString(i)

                if ("1" == type) {
                    paySet = 1
                } else if ("2" == type) {
                    payVx = 1
                }
                i++
            }
            bottomDialog!!.tv_title.text = "VIP会员"
            bottomDialog!!.iv_close.visibility = View.VISIBLE
            bottomDialog!!.rl_ali.visibility = if (paySet != 0) View.VISIBLE else View.GONE
            bottomDialog!!.rl_weixin.visibility = if (payVx != 0) View.VISIBLE else View.GONE
            bottomDialog!!.tv_time.visibility = View.GONE
            // The amount arrives already converted to yuan, and the pay button text embeds it.
            bottomDialog!!.tv_money.text = vipPackage
            bottomDialog!!.tv_pay.text = "确认支付${vipPackage}元"
            bottomDialog!!.cb_ali.isChecked = false
            bottomDialog!!.cb_wx.isChecked = true
            // Either checked box leads to the same dayActivePayment call before the dialog closes;
            // with neither box checked a toast asks for a method and the dialog stays open.
            bottomDialog!!.tv_pay.setOnClickListener {
                if (bottomDialog!!.cb_ali.isChecked) {
                    dayActivePayment()
                    bottomDialog!!.dismiss()
                } else if (bottomDialog!!.cb_wx.isChecked) {
                    dayActivePayment()
                    bottomDialog!!.dismiss()
                } else if (!bottomDialog!!.cb_ali.isChecked && !bottomDialog!!.cb_wx.isChecked) {
                    ToastUtils.showToastBlackBg("请选择支付方式")
                }
            }
            bottomDialog!!.iv_close.setOnClickListener { bottomDialog!!.dismiss() }
            bottomDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { })
            // Not cancelable, so back presses and outside taps do nothing; only the close icon or
            // the pay button dismiss it.
            bottomDialog!!.setCancelable(false)
            bottomDialog!!.show()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 处理支付宝支付结果
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val payResult = PayResult(msg.obj as MutableMap<String?, String?>)
                    val resultInfo = payResult.result //同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        postAiHealthVipPayStatus(false)
                    }
                    //判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payStatus()
                        LogUtils.pInfo(this@VIPDetailsActivity.javaClass.simpleName, " pay_success " + payResult)
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtils.showToastBlackBg("支付失败")
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payStatus()
                        ToastUtils.showToastBlackBg("取消支付")
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.showToastBlackBg("网络连接出错")
                    } else {
                        ToastUtils.showToastBlackBg("支付错误,请联系客服")
                        LogUtils.pInfo(this@VIPDetailsActivity.javaClass.simpleName, " pay_failed: " + payResult)
                    }
                }
            }
        }
    }

    /**
     * Creates a server order for the selected plan's type and this user. Only the success path
     * continues: it stores the order for payStatus and hands it straight to openWeiXin.
     */
    private fun dayActivePayment() {
        val plansBean: UserVipPackageResponse? = vipPackage[selectedPosition]
        val param = UserVipBody(plansBean?.planType,userId)
        val api: Api = ApiImpl()
        api.userVipOrderCreatePay(object : BaseCallBack<VipOrderPayResponse>(
            this@VIPDetailsActivity
        ) {
            override fun onSuccess(t: VipOrderPayResponse) {
                vipPayBean = t
                openWeiXin(t)
            }
        }, param)
    }

    private fun openZhiFuBao(payIndexResponse: DayActivePayment) {
        try {
            val data = payIndexResponse.sdk
            val unData: String = EncryptUtils.decryptAES(data, "YOUR_AES_KEY_HERE")
            val jsonPay = JSONObject(unData)
            val json = jsonPay.optJSONObject("Alipay")
            val string = json!!.optString("alipayString")
            Log.e("解密", "openZhiFuBao")
            ThreadFactorys.start {
                // 构造PayTask 对象
                val alipay = PayTask(mActivity)
                // 调用支付接口，获取支付结果
                val result = alipay.payV2(string, true)
                val msg = Message.obtain()
                msg.what = 1
                msg.obj = result
                mHandler.sendMessage(msg)
            }
        } catch (e: Exception) {
            LogUtils.pInfo(javaClass.simpleName, " PAY_GET 异常：" + e.message)
        }
    }

    /**
     * Opens WeChat with the order's pay request. The result does not come back from this call; it
     * arrives later as the broadcast that PayBroadcast handles.
     */
    internal fun openWeiXin(payIndexResponse: VipOrderPayResponse) {
        try {
            val api: IWXAPI =
                WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
            val wXAPISupportApi = api.wxAppSupportAPI
            // Stops with a toast when WeChat is missing or its supported API level is below the
            // SDK's pay minimum, before anything is registered or decrypted.
            if (wXAPISupportApi < Build.PAY_SUPPORTED_SDK_INT) {
                ToastUtils.showToastBlackBg("未安装微信或者该版本不支持支付")
                return
            }
            // 将该app注册到微信
            api.registerApp("YOUR_WX_APP_ID")
            // payParams holds AES-encrypted JSON; after decryption its appid, partnerid, prepayid,
            // noncestr, timestamp, package and sign fields fill the PayReq.
            val unData: String = EncryptUtils.decryptAES(payIndexResponse.payParams, "YOUR_AES_KEY_HERE")
            Log.e("解密", "openWeiXin")
            val payJson = JSONObject(unData)
            val request = PayReq()
            request.appId = payJson.optString("appid")
            request.partnerId = payJson.optString("partnerid")
            request.prepayId = payJson.optString("prepayid")
            request.nonceStr = payJson.optString("noncestr")
            request.timeStamp = payJson.optString("timestamp")
            request.packageValue = payJson.optString("package")
            request.sign = payJson.optString("sign")
            // Hands the request to WeChat; a failure in decryption or JSON parsing lands in the
            // catch below, which only logs the error and posts no pay status.
            api.sendReq(request)
            LogUtils.pInfo(javaClass.simpleName, " 正常调起支付")
        } catch (e: Exception) {
            LogUtils.pInfo(javaClass.simpleName, " PAY_GET 异常：" + e.message)
        }
    }

    /**
     * Asks the server for the real order state instead of trusting the client result, because both
     * success and cancel paths end up here.
     */
    private fun payStatus() {
        val order_no = vipPayBean.orderNo
        val param = UserVipBody(userId,order_no)
        val api: Api = ApiImpl()
        api.userVipOrderQuery(object : BaseCallBack<VipOrderQueryResponse>(mActivity) {
            override fun onSuccess(t: VipOrderQueryResponse?) {
                ToastUtils.showToastBlackBg(t!!.tradeStateDesc)
                // Success depends on an exact match of tradeStateDesc with the payment-success
                // text; any other description counts as failure and posts a false status.
                val isSuccess = TextUtils.equals(t.tradeStateDesc, "支付成功")
                if (!isSuccess) {
                    postAiHealthVipPayStatus(false)
                    return
                }
                postAiHealthVipPayStatus(true)
                // On success the app-wide "vip_pay_success" broadcast goes out, the page scrolls
                // to the top and the agreement is reset, so the next purchase needs a new
                // confirmation.
                sendBroadcast(Intent("vip_pay_success"))
                binding.vipScroll.fullScroll(View.FOCUS_UP)
                if (selectedAgree) {
                    selectedAgree = false
                    binding.agreeService.setImageResource(R.drawable.icon_vip_no_agree_service)
                }
                // The refreshed status arrives asynchronously; its updateVipStatus may set the
                // purchase controls visible again for an active plan without auto-renew,
                // overriding the hide below.
                getVipInfoState()
                val type: Int? = vipPackage[selectedPosition]?.planType
                // Plan types 4, 5 and 6 hide the purchase controls right after payment; types 1 to
                // 3 keep them visible.
                if (type == 4 || type == 5 || type == 6) {
                    binding.rlVipFee.visibility = View.GONE
                    binding.confirmToMember.visibility = View.GONE
                    binding.rlAgreeService.visibility = View.GONE
                }
            }
        }, param)
    }
    /**
     * Posts "1" for success and "0" for failure under EVENT_CODE_AI_HEALTH_VIP_PAY_STATUS with an
     * empty second field. Failure can be posted more than once per attempt, for example by
     * onReceive and then by payStatus.
     */
    internal fun postAiHealthVipPayStatus(isSuccess: Boolean) {
        EventBus.getDefault().post(
            EventBusMsg(
                EVENT_CODE_AI_HEALTH_VIP_PAY_STATUS, "", if (isSuccess) "1" else "0"
            )
        )
    }


    /**
     * 微信支付广播接收者
     *
     */
    inner class PayBroadcast : BroadcastReceiver() {
        /**
         * Handles the WeChat pay result, which arrives as the int extra "code". A missing extra
         * reads as -5, which matches no case, so only the failure status is posted.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val wxCode = intent.action
            Log.e("VIP wx_code", "onReceive: $wxCode")
            if (TextUtils.isEmpty(wxCode)) {
                return
            }
            if (wxCode == "com.lorrero.dascom.wxapi.WXPayEntryActivity") {
                // 支付结果回调
                val errCode: Int = intent.getIntExtra("code", -5)
                // Any non-zero code posts failure first. For -2 (cancel) payStatus still queries
                // the server, so a true status can follow if the order was in fact paid.
                if (errCode != 0) {
                    postAiHealthVipPayStatus(false)
                }
                Log.e("VIP wx_code", "onReceive: $errCode")
                // 0 checks the order with the server, -2 checks it and shows the cancel toast, and
                // -1 only shows the error toast with no server check.
                when (errCode) {
                    0 -> payStatus()
                    -2 -> {
                        payStatus()
                        ToastUtils.showToastBlackBg("取消支付")
                        LogUtils.pInfo("VIPDetailsActivity", "-- 用户不支付了，点击取消，返回APP。Constant.RESULT_FLAG:")
                    }

                    -1 -> {
                        ToastUtils.showToastBlackBg("支付异常")
                        LogUtils.pInfo(
                            "VIPDetailsActivity",
                            "-- 签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。"
                        )
                    }
                }
            }
        }
    }

    /**
     * Unregisters the receiver from initData before super.onDestroy, so no payment result is
     * delivered to a destroyed activity.
     */
    override fun onDestroy() {
        if (null != payBroadcast) {
            unregisterReceiver(payBroadcast)
            payBroadcast = null
        }
        super.onDestroy()
    }
}
